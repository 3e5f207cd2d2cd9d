// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.components.Legend (not served by Maven Central).
package com.github.mikephil.charting.components;

/**
 * The row of colour squares with labels drawn under a chart. Only the layouts the app asks for are
 * drawn: horizontal, below the chart, left or centred.
 */
public class Legend extends ComponentBase {

    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private boolean wordWrap;

    public void setPosition(LegendPosition position) {
        horizontalAlignment = LegendHorizontalAlignment.LEFT;
    }

    /**
     * Ignored, as are the orientation, draw-inside and form setters below; the library stores each
     * of these, while this stub always draws one horizontal layout below the chart.
     */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }
}
