/*
 * Links the activity's category list view to the layout view with id categories_lv, failing if the
 * layout lacks it, and sets the field back to null on unbind.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ExamCategoriesActivity$$ViewBinder<T extends ExamCategoriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categories_lv, "field 'listLesson'");
    target.listLesson = finder.<ListView>castView(view, R.id.categories_lv, "field 'listLesson'");
  }

  @Override public void unbind(T target) {
    target.listLesson = null;
  }
}
