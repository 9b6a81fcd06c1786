/*
 * Fills LessonAdapter.ViewHolder's three text fields and its wrapper view from a row by id through
 * ButterKnife's Finder, and unbind clears all four fields. findRequiredView reports the field name
 * when an id is missing.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class LessonAdapter$ViewHolder$$ViewBinder<T extends LessonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text_lesson_name, "field 'textView_name'");
    target.textView_name = finder.castView(view, R.id.item_text_lesson_name, "field 'textView_name'");
    view = finder.findRequiredView(source, R.id.item_text_description, "field 'textView_description'");
    target.textView_description = finder.castView(view, R.id.item_text_description, "field 'textView_description'");
    view = finder.findRequiredView(source, R.id.item_text_stat, "field 'textView_stat'");
    target.textView_stat = finder.castView(view, R.id.item_text_stat, "field 'textView_stat'");
    view = finder.findRequiredView(source, R.id.lesson_item_wrapper, "field 'wrapper'");
    // The wrapper field is a plain View, so it takes the found view without castView.
    target.wrapper = view;
  }

  @Override public void unbind(T target) {
    target.textView_name = null;
    target.textView_description = null;
    target.textView_stat = null;
    target.wrapper = null;
  }
}
