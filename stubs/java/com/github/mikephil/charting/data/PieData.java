// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.PieData (not served by Maven Central).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
