/*
 * Makes radio buttons placed freely in a RelativeLayout act as one group. Each RadioButton added
 * as a direct child gets this layout as its check listener. When a button becomes checked, its id
 * is stored and the button that held the previous id is unchecked. The resulting uncheck arrives
 * with isChecked false and is ignored, so checkedId moves only on checks.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that keeps one of its radio buttons checked, like a RadioGroup that allows
 * free placement of the buttons.
 */
public class RelativeRadioGroup extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * -1 means no button has been checked yet. A button without an id also reports -1
     * (View.NO_ID), so each button needs an id for the group to tell it apart and uncheck it.
     */
    private int checkedId = -1;

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            // A button checked in the layout XML is recorded before the listener is attached, so
            // the group starts with it as the checked one.
            if (button.isChecked()) onCheckedChanged(button, true);
            button.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecks are ignored, so unchecking the current button directly leaves checkedId at its
        // id.
        if (!isChecked) return;
        int previous = checkedId;
        checkedId = button.getId();
        // Tapping the already checked button changes nothing; otherwise the old one is found by id
        // anywhere below this layout.
        if (previous != -1 && previous != checkedId) {
            View other = findViewById(previous);
            if (other instanceof RadioButton) ((RadioButton) other).setChecked(false);
        }
    }

    /**
     * -1 while no button is checked.
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
