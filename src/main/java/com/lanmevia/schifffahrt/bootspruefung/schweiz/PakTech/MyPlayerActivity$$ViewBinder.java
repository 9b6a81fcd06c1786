/*
 * Connects the close image's click, through a debouncing listener, to the target's close method;
 * no fields are stored.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class MyPlayerActivity$$ViewBinder<T extends MyPlayerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgClose, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  /**
   * bind stores no view references on the target, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
