/*
 * Stand-in for MPAndroidChart's Legend: only whether the chart's legend is enabled. The PieChart
 * stand-in draws no legend, so this is state only. Written for this app; only the member it calls.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
