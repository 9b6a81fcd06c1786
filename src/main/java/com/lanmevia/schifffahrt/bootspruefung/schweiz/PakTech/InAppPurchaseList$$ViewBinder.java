/*
 * Wires the purchase screen's layout into an InAppPurchaseList: six buy buttons and five lock
 * images are looked up in the source and stored in the target's fields. Each button also gets a
 * click listener that forwards to the target's single onClick handler. Because findRequiredView is
 * used for every id, a layout missing any of these eleven views fails during bind rather than
 * leaving a null field.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class InAppPurchaseList$$ViewBinder<T extends InAppPurchaseList> implements ViewBinder<T> {
  /**
   * Looks up each view, casts it and stores it on target, then attaches listeners, so every field
   * is set once this returns.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing-view error
    // identifies what the id was meant for.
    view = finder.findRequiredView(source, R.id.btnRemoveAdd, "field 'btnRemoveAdd' and method 'onClick'");
    target.btnRemoveAdd = finder.castView(view, R.id.btnRemoveAdd, "field 'btnRemoveAdd'");
    // The debouncing wrapper drops rapid repeat taps, then passes the tapped view on;
    // target.onClick tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRemoveAddNQ, "field 'btnRemoveAddNQ' and method 'onClick'");
    target.btnRemoveAddNQ = finder.castView(view, R.id.btnRemoveAddNQ, "field 'btnRemoveAddNQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRemoveAddSP1, "field 'btnRemoveAddSP1' and method 'onClick'");
    target.btnRemoveAddSP1 = finder.castView(view, R.id.btnRemoveAddSP1, "field 'btnRemoveAddSP1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRemoveAddSP2, "field 'btnRemoveAddSP2' and method 'onClick'");
    target.btnRemoveAddSP2 = finder.castView(view, R.id.btnRemoveAddSP2, "field 'btnRemoveAddSP2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRemoveAddK, "field 'btnRemoveAddK' and method 'onClick'");
    target.btnRemoveAddK = finder.castView(view, R.id.btnRemoveAddK, "field 'btnRemoveAddK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRemoveAddAll, "field 'btnRemoveAddAll' and method 'onClick'");
    target.btnRemoveAddAll = finder.castView(view, R.id.btnRemoveAddAll, "field 'btnRemoveAddAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lock images are only stored; unlike the buttons they get no click listener.
    target.imgLockNQ = finder.castView((View) finder.findRequiredView(source, R.id.imgLockNQ, "field 'imgLockNQ'"), R.id.imgLockNQ, "field 'imgLockNQ'");
    target.imgLockSP1 = finder.castView((View) finder.findRequiredView(source, R.id.imgLockSP1, "field 'imgLockSP1'"), R.id.imgLockSP1, "field 'imgLockSP1'");
    target.imgLockSP2 = finder.castView((View) finder.findRequiredView(source, R.id.imgLockSP2, "field 'imgLockSP2'"), R.id.imgLockSP2, "field 'imgLockSP2'");
    target.imgLockK = finder.castView((View) finder.findRequiredView(source, R.id.imgLockK, "field 'imgLockK'"), R.id.imgLockK, "field 'imgLockK'");
    target.imgLockAll = finder.castView((View) finder.findRequiredView(source, R.id.imgLockAll, "field 'imgLockAll'"), R.id.imgLockAll, "field 'imgLockAll'");
  }

  /**
   * Clears the eleven view references bind set, so the target no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnRemoveAdd = null;
    target.btnRemoveAddNQ = null;
    target.btnRemoveAddSP1 = null;
    target.btnRemoveAddSP2 = null;
    target.btnRemoveAddK = null;
    target.btnRemoveAddAll = null;
    target.imgLockNQ = null;
    target.imgLockSP1 = null;
    target.imgLockSP2 = null;
    target.imgLockK = null;
    target.imgLockAll = null;
  }
}
