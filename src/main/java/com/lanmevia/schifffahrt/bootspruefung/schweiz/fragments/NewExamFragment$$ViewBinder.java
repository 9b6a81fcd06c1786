/*
 * Connects the exam pager's page selection to the fragment: bind looks up the required pager view
 * by id and installs a listener that forwards only onPageSelected to the target, leaving the
 * scroll callbacks empty; unbind releases nothing.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class NewExamFragment$$ViewBinder<T extends NewExamFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes the bind fail if the inflated layout has no examviewer view.
        view = finder.findRequiredView(source, R.id.examviewer, "method 'onPageSelected'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
