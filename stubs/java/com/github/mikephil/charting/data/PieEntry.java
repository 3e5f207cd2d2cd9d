// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.PieEntry (not served by Maven Central).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A pie slice: its value, its label and an icon. */
public class PieEntry extends Entry {

    private final String label;
    private final Drawable icon;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value);
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
