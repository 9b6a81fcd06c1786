/*
 * Links the two text views of a starred-list row holder to their layout views by id, and sets them
 * back to null on unbind.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class StarredSenAdapter$ViewHolder$$ViewBinder<T extends StarredSenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, naming the quoted field
    // in its message.
    view = finder.findRequiredView(source, R.id.fev_exam_list, "field 'textView_lesson'");
    target.textView_lesson = finder.<TextView>castView(view, R.id.fev_exam_list, "field 'textView_lesson'");
    view = finder.findRequiredView(source, R.id.fev_que_list, "field 'textView_que'");
    target.textView_que = finder.<TextView>castView(view, R.id.fev_que_list, "field 'textView_que'");
  }

  @Override public void unbind(T target) {
    target.textView_lesson = null;
    target.textView_que = null;
  }
}
