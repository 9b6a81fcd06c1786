/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each required
 * view by id, stores four of them in the fragment's package-visible fields, and attaches debounced
 * click listeners that call into the fragment. The five option pictures get listeners but are not
 * stored; the fragment looks them up itself. unbind clears only the four stored fields.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class PlaceholderExamFragment$$ViewBinder<T extends com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments.PlaceholderExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.imgQuestion, "field 'imgQuestion' and method 'showQuestionFull'");
    target.imgQuestion = finder.castView(view, R.id.imgQuestion, "field 'imgQuestion'");
    // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still pending, so a quick double tap opens one full-screen dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuestionFull();
      }
    });
    target.tvCorrentAnswer = finder.castView(finder.findRequiredView(source, R.id.tvCorrentAnswer, "field 'tvCorrentAnswer'"), R.id.tvCorrentAnswer, "field 'tvCorrentAnswer'");
    view = finder.findRequiredView(source, R.id.imgCorrectAnswer, "field 'imgCorrectAnswer' and method 'showFullScreenCorrent'");
    target.imgCorrectAnswer = finder.castView(view, R.id.imgCorrectAnswer, "field 'imgCorrectAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFullScreenCorrent();
      }
    });
    target.answer = (View) finder.findRequiredView(source, R.id.answer, "field 'answer'");
    // Only a listener is attached here. showAnswerFull receives the tapped view and picks the
    // bitmap slot from its id, so all five options share one handler.
    view = finder.findRequiredView(source, R.id.v_ans1, "method 'showAnswerFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerFull(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ans2, "method 'showAnswerFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerFull(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ans3, "method 'showAnswerFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerFull(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ans4, "method 'showAnswerFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerFull(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ans5, "method 'showAnswerFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerFull(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the field references are dropped.
    target.imgQuestion = null;
    target.tvCorrentAnswer = null;
    target.imgCorrectAnswer = null;
    target.answer = null;
  }
}
