/*
 * Connects the lessons screen's list view to its listLesson field: bind finds categories_lv and
 * stores it, and unbind sets the field to null.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class LernerLessonsActivity$$ViewBinder<T extends LernerLessonsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Same id as the categories screen, because both activities inflate the lesson_categories
        // layout.
        view = finder.findRequiredView(source, R.id.categories_lv, "field 'listLesson'");
        target.listLesson = finder.castView(view, R.id.categories_lv, "field 'listLesson'");
    }
    
    @Override
    public void unbind(T target) {
        target.listLesson = null;
    }
}
