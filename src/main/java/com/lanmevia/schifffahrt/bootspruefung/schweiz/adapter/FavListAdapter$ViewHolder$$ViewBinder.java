/*
 * Fills FavListAdapter.ViewHolder's two text fields from a row view through ButterKnife's Finder.
 * findRequiredView fails with the field name in its message when an id is missing, and castView
 * converts the view to the field's type. unbind sets both fields back to null.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class FavListAdapter$ViewHolder$$ViewBinder<T extends FavListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fev_exam_list, "field 'textView_lesson'");
    target.textView_lesson = finder.castView(view, R.id.fev_exam_list, "field 'textView_lesson'");
    view = finder.findRequiredView(source, R.id.fev_que_list, "field 'textView_que'");
    target.textView_que = finder.castView(view, R.id.fev_que_list, "field 'textView_que'");
  }

  @Override public void unbind(T target) {
    target.textView_lesson = null;
    target.textView_que = null;
  }
}
