/*
 * Binds a PlaceholderFragment's card views to its fields and click handlers through ButterKnife's
 * Finder. bind looks up each required view in source and casts it into the matching field. For
 * five of the views it attaches a DebouncingOnClickListener that calls a method on the fragment.
 * unbind later clears the fields. The description string passed with each lookup names the field
 * or method, so a missing id in the layout fails with a message pointing at that member.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class PlaceholderFragment$$ViewBinder<T extends PlaceholderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it and calls back into it long after
   * bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_question_word, "field 'textView_questionWord'");
    target.textView_questionWord = finder.castView(view, R.id.card_question_word, "field 'textView_questionWord'");
    view = finder.findRequiredView(source, R.id.card_text_lesson_name, "field 'textView_lessonName'");
    target.textView_lessonName = finder.castView(view, R.id.card_text_lesson_name, "field 'textView_lessonName'");
    view = finder.findRequiredView(source, R.id.card_counter, "field 'textView_counter'");
    target.textView_counter = finder.castView(view, R.id.card_counter, "field 'textView_counter'");
    view = finder.findRequiredView(source, R.id.card_text_status, "field 'textView_status'");
    target.textView_status = finder.castView(view, R.id.card_text_status, "field 'textView_status'");
    view = finder.findRequiredView(source, R.id.card_text_lesson_name_ans, "field 'textView_lessonNameAns'");
    target.textView_lessonNameAns = finder.castView(view, R.id.card_text_lesson_name_ans, "field 'textView_lessonNameAns'");
    view = finder.findRequiredView(source, R.id.card_answer_word, "field 'textView_answerWord'");
    target.textView_answerWord = finder.castView(view, R.id.card_answer_word, "field 'textView_answerWord'");
    // Both image views get a field and a click handler, so the description names both and the cast
    // uses its own field-only message.
    view = finder.findRequiredView(source, R.id.imgQuestion, "field 'imgQuestion' and method 'showQuestionImage'");
    target.imgQuestion = finder.castView(view, R.id.imgQuestion, "field 'imgQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showQuestionImage();
      }
    });
    view = finder.findRequiredView(source, R.id.imgAnswer, "field 'imgAnswer' and method 'showAnswerImage'");
    target.imgAnswer = finder.castView(view, R.id.imgAnswer, "field 'imgAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAnswerImage();
      }
    });
    view = finder.findRequiredView(source, R.id.card_section_top, "field 'sectionTop' and method 'revealAnswer'");
    // The field is declared as a plain View, so no cast is needed.
    target.sectionTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.revealAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.card_section_answer, "field 'sectionAnswer' and method 'hideAnswer'");
    target.sectionAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideAnswer();
      }
    });
    // The card and its two inner layouts get only a listener and no field; all three call the same
    // flip method.
    view = finder.findRequiredView(source, R.id.card, "method 'flip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.flip();
      }
    });
    view = finder.findRequiredView(source, R.id.linearQuestion, "method 'flip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.flip();
      }
    });
    view = finder.findRequiredView(source, R.id.linearAnswer, "method 'flip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.flip();
      }
    });
  }

  /**
   * Only the ten fields are nulled; the listeners set in bind stay on the views, still holding the
   * target.
   */
  @Override public void unbind(T target) {
    target.textView_questionWord = null;
    target.textView_lessonName = null;
    target.textView_counter = null;
    target.textView_status = null;
    target.textView_lessonNameAns = null;
    target.textView_answerWord = null;
    target.imgQuestion = null;
    target.imgAnswer = null;
    target.sectionTop = null;
    target.sectionAnswer = null;
  }
}
