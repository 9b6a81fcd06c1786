/*
 * Binder that connects ResultFragments to its layout: bind looks up the two image views, stores
 * them in the fragment's imgD and imgR fields and routes clicks on either to showImgFull, while
 * unbind clears both fields.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ResultFragments$$ViewBinder<T extends ResultFragments> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so both images must
    // exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.imgD, "field 'imgD' and method 'showImgFull'");
    target.imgD = (ImageView) finder.castView(view, R.id.imgD, "field 'imgD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImgFull(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgR, "field 'imgR' and method 'showImgFull'");
    target.imgR = (ImageView) finder.castView(view, R.id.imgR, "field 'imgR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImgFull(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgD = null;
    target.imgR = null;
  }
}
