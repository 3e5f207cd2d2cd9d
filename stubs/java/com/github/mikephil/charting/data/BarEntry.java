// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.BarEntry (not served by Maven Central).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
