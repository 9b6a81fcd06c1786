/*
 * Stand-in for MPAndroidChart's PieDataSet: the slice values of a pie chart with their colours and
 * value-text style. Written for this app; only the members the app and the PieChart stand-in use.
 * The entry list is kept by reference, so entries added after construction are drawn too.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private int[] mColors = {Color.GRAY};
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 13f;

    public PieDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /**
     * Size in dp.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    /**
     * The colour of slice index; colours repeat when there are more slices than colours.
     */
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
