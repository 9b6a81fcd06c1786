/*
 * Connects Fav_que_viewFragment to its question pager. bind looks up the required pager in the
 * inflated view and installs a page change listener that forwards only page selections to the
 * fragment's onPageSelected, ignoring scroll events. unbind releases nothing.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class Fav_que_viewFragment$$ViewBinder<T extends Fav_que_viewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_exam_vPager, "method 'onPageSelected'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
