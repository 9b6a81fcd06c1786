/*
 * Binds ThemeFragment's sixteen view fields to its layout: eight theme radio buttons, the theme
 * group and font group, five font radio buttons and the applyAndSave button. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids makes bind throw with the quoted field
 * name in the message. castView casts each view to its field's declared type. The applyAndSave
 * view is both stored and given a debounced click listener that forwards the clicked view to
 * target.applyAndSave. unbind sets every bound field back to null.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class ThemeFragment$$ViewBinder<T extends ThemeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup; only the last one, applyAndSave, is still
   * needed after its assignment, for the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.radioButton4, "field 'radioButton4'");
    target.radioButton4 = finder.castView(view, R.id.radioButton4, "field 'radioButton4'");
    view = finder.findRequiredView(source, R.id.radioButton5, "field 'radioButton5'");
    target.radioButton5 = finder.castView(view, R.id.radioButton5, "field 'radioButton5'");
    view = finder.findRequiredView(source, R.id.radioButton6, "field 'radioButton6'");
    target.radioButton6 = finder.castView(view, R.id.radioButton6, "field 'radioButton6'");
    view = finder.findRequiredView(source, R.id.radioButton7, "field 'radioButton7'");
    target.radioButton7 = finder.castView(view, R.id.radioButton7, "field 'radioButton7'");
    view = finder.findRequiredView(source, R.id.radioButton8, "field 'radioButton8'");
    target.radioButton8 = finder.castView(view, R.id.radioButton8, "field 'radioButton8'");
    // radioGroup is cast to the field's RelativeRadioGroup type, while radioGroupFont is cast to a
    // plain RadioGroup.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioGroupFont, "field 'radioGroupFont'");
    target.radioGroupFont = finder.castView(view, R.id.radioGroupFont, "field 'radioGroupFont'");
    view = finder.findRequiredView(source, R.id.font1, "field 'font1'");
    target.font1 = finder.castView(view, R.id.font1, "field 'font1'");
    view = finder.findRequiredView(source, R.id.font2, "field 'font2'");
    target.font2 = finder.castView(view, R.id.font2, "field 'font2'");
    view = finder.findRequiredView(source, R.id.font3, "field 'font3'");
    target.font3 = finder.castView(view, R.id.font3, "field 'font3'");
    view = finder.findRequiredView(source, R.id.font4, "field 'font4'");
    target.font4 = finder.castView(view, R.id.font4, "field 'font4'");
    view = finder.findRequiredView(source, R.id.font5, "field 'font5'");
    target.font5 = finder.castView(view, R.id.font5, "field 'font5'");
    // The description names both the field and the method because this one id serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.applyAndSave, "field 'applyAndSave' and method 'applyAndSave'");
    target.applyAndSave = finder.castView(view, R.id.applyAndSave, "field 'applyAndSave'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run applyAndSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyAndSave(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the fragment's references to views of a destroyed layout; the click
   * listener set in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioButton6 = null;
    target.radioButton7 = null;
    target.radioButton8 = null;
    target.radioGroup = null;
    target.radioGroupFont = null;
    target.font1 = null;
    target.font2 = null;
    target.font3 = null;
    target.font4 = null;
    target.font5 = null;
    target.applyAndSave = null;
  }
}
