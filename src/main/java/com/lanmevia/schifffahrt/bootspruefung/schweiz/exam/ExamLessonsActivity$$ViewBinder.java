/*
 * When ButterKnife binds the activity, binds the list view with id categories_lv into its
 * listLesson field, failing if that view is missing; unbind clears the field.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ExamLessonsActivity$$ViewBinder<T extends ExamLessonsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categories_lv, "field 'listLesson'");
    target.listLesson = finder.castView(view, R.id.categories_lv, "field 'listLesson'");
  }

  @Override
  public void unbind(T target) {
    target.listLesson = null;
  }
}
