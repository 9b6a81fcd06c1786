/*
 * Stand-in for MPAndroidChart's PieData: the x labels and the one data set a PieChart draws.
 * Written for this app; only the members the app and the PieChart stand-in use.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

    private final List<String> mXVals;
    private final PieDataSet mDataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }
}
