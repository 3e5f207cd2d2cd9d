// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.highlight.Highlight (not served by Maven Central).
package com.github.mikephil.charting.highlight;

/** A selected value: the entry's x and y and the index of its data set. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
