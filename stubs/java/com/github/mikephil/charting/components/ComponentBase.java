// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.components.ComponentBase (not served by Maven Central).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A part of a chart that can be hidden and has text of its own size (dp) and colour. */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stored as given; the library clamps the text size to 6..24 dp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
