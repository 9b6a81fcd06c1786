/*
 * Binds ResultFragment's three FancyButton fields and four click handlers through ButterKnife's
 * Finder. bind looks up each required view in source, casts it into its field where there is one,
 * and attaches a DebouncingOnClickListener that calls the matching fragment method. unbind nulls
 * the three fields again.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ResultFragment$$ViewBinder<T extends ResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_btn_quit, "field 'result_btn_quit' and method 'quitLesson'");
    target.result_btn_quit = finder.castView(view, R.id.result_btn_quit, "field 'result_btn_quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.quitLesson();
      }
    });
    view = finder.findRequiredView(source, R.id.result_btn_continue, "field 'result_btn_continue' and method 'continueLesson'");
    target.result_btn_continue = finder.castView(view, R.id.result_btn_continue, "field 'result_btn_continue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueLesson();
      }
    });
    view = finder.findRequiredView(source, R.id.result_btn_no_lesson, "field 'result_btn_no_lesson' and method 'noLession'");
    target.result_btn_no_lesson = finder.castView(view, R.id.result_btn_no_lesson, "field 'result_btn_no_lesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.noLession();
      }
    });
    // The result button gets only a listener and no field, so the fragment cannot style or hide it
    // directly.
    view = finder.findRequiredView(source, R.id.result_btn_result, "method 'showResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showResult();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.result_btn_quit = null;
    target.result_btn_continue = null;
    target.result_btn_no_lesson = null;
  }
}
