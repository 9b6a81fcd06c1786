/*
 * Wires StartExamFragment's two buttons: btn_exams calls start and btn_selected_exam calls
 * newstart. Each uses a DebouncingOnClickListener, which drops a click that arrives right after
 * another. Both views are required, so a missing id makes bind throw; unbind has no fields to
 * clear.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class StartExamFragment$$ViewBinder<T extends StartExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_exams, "method 'start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_selected_exam, "method 'newstart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.newstart();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
