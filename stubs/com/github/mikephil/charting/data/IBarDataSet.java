// Stand-in for MPAndroidChart's IBarDataSet (3.0.x): the entries of one bar series and their colours.
package com.github.mikephil.charting.data;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the bar at index; the colours repeat when there are fewer than bars. */
    int getColor(int index);
}
