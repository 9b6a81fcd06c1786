/*
 * Stand-in for MPAndroidChart's Entry: one value of a chart data set and the index of its x label.
 * Written for this app; only the members the app and the PieChart stand-in use.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }
}
