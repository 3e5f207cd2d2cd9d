// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.ChartData (not served by Maven Central).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** The data a chart shows; the value settings apply to its data set. */
public abstract class ChartData<T extends DataSet<?>> {

    /**
     * Holds one data set only, where the library keeps a list of them.
     */
    private final T dataSet;

    protected ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public T getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        dataSet.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}
