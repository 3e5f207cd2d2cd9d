// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.Entry (not served by Maven Central).
package com.github.mikephil.charting.data;

/** One value of a data set: a y value at position x. */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
