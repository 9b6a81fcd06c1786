/*
 * Looks up the views of ClassActivity's layout, stores them in the activity's fields and wires its
 * handlers. Each of the four buttons forwards its clicks to one activity method, and the pager
 * forwards page selections to onPageSelected. bind must run after the layout is set, because every
 * lookup is required. unbind clears the same six fields it filled.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ClassActivity$$ViewBinder<T extends ClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout;
    // castView then types the same view for the field.
    view = finder.findRequiredView(source, R.id.class_btn_move_left, "field 'btn_move_left' and method 'setWrong'");
    target.btn_move_left = finder.castView(view, R.id.class_btn_move_left, "field 'btn_move_left'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setWrong();
      }
    });
    view = finder.findRequiredView(source, R.id.class_btn_move_right, "field 'btn_move_right' and method 'setRight'");
    target.btn_move_right = finder.castView(view, R.id.class_btn_move_right, "field 'btn_move_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRight();
      }
    });
    view = finder.findRequiredView(source, R.id.class_btn_mark, "field 'btn_mark' and method 'setMark'");
    target.btn_mark = finder.castView(view, R.id.class_btn_mark, "field 'btn_mark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setMark();
      }
    });
    view = finder.findRequiredView(source, R.id.class_btn_sound, "field 'btn_sound' and method 'playSound'");
    target.btn_sound = finder.castView(view, R.id.class_btn_sound, "field 'btn_sound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playSound();
      }
    });
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Only page selection is forwarded; scroll offsets and scroll state changes are ignored.
      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override public void onPageScrollStateChanged(int p0) {
      }
    });
    // The bottom bar is kept as a plain View and gets no listener.
    view = finder.findRequiredView(source, R.id.class_bottom, "field 'mBottom'");
    target.mBottom = view;
  }

  /**
   * Nulls exactly the fields bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btn_move_left = null;
    target.btn_move_right = null;
    target.btn_mark = null;
    target.btn_sound = null;
    target.mViewPager = null;
    target.mBottom = null;
  }
}
