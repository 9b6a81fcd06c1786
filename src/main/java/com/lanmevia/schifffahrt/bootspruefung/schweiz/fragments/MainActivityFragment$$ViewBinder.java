/*
 * Connects MainActivityFragment's views to its fields and click methods. bind looks up each
 * required view by id in source, casts it into the target's field, and attaches a click listener
 * that calls the matching method on the target. unbind clears the four view fields, but the
 * listeners stay attached to the views. bind needs the inflated layout, because every id must
 * already be present in it.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class MainActivityFragment$$ViewBinder<T extends MainActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and method that need this view, and it appears in the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.main_btn_start, "field 'main_btn_start' and method 'start'");
    target.main_btn_start = finder.castView(view, R.id.main_btn_start, "field 'main_btn_start'");
    // The debouncing listener ignores a second tap that arrives in quick succession, so a fast
    // double tap does not launch the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.main_btn_newstart, "field 'main_btn_newstart' and method 'newstart'");
    target.main_btn_newstart = finder.castView(view, R.id.main_btn_newstart, "field 'main_btn_newstart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.newstart();
      }
    });
    view = finder.findRequiredView(source, R.id.main_btn_wordlist, "field 'main_btn_wordlist' and method 'openWordList'");
    target.main_btn_wordlist = finder.castView(view, R.id.main_btn_wordlist, "field 'main_btn_wordlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openWordList();
      }
    });
    // imgMain only receives a field; it gets no click listener.
    target.imgMain = finder.castView((View) finder.findRequiredView(source, R.id.imgMain, "field 'imgMain'"), R.id.imgMain, "field 'imgMain'");
    // new_btn_find is bound only for its click, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.new_btn_find, "method 'startFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startFind();
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to views that are being torn down; the
   * listeners set in bind remain on those views.
   */
  @Override public void unbind(T target) {
    target.main_btn_start = null;
    target.main_btn_newstart = null;
    target.main_btn_wordlist = null;
    target.imgMain = null;
  }
}
