// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.components.YAxis (not served by Maven Central).
package com.github.mikephil.charting.components;

/** A vertical axis; its labels are drawn outside the chart area. */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private float spaceTop = 10f;

    /**
     * Ignored here; the library stores the label position.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room left above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
