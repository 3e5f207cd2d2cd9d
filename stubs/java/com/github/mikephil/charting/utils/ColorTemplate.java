// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.utils.ColorTemplate (not served by Maven Central).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour palettes for data sets. */
public class ColorTemplate {

    /**
     * These palettes and getHoloBlue give colours close to the library's but not equal to them, so
     * the shades drawn here differ slightly.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 140), Color.rgb(250, 245, 140), Color.rgb(250, 205, 140), Color.rgb(140, 230, 250), Color.rgb(250, 140, 155)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 80, 135), Color.rgb(250, 150, 100), Color.rgb(250, 210, 135), Color.rgb(105, 165, 135), Color.rgb(55, 105, 180)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(195, 40, 60), Color.rgb(255, 100, 0), Color.rgb(245, 200, 0), Color.rgb(105, 150, 30), Color.rgb(40, 95, 175)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 235, 235), Color.rgb(160, 210, 210), Color.rgb(135, 190, 195), Color.rgb(120, 165, 170), Color.rgb(40, 105, 115)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(65, 40, 70), Color.rgb(110, 65, 70), Color.rgb(135, 135, 90), Color.rgb(160, 170, 175), Color.rgb(65, 145, 120)};
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(45, 205, 115), Color.rgb(240, 195, 15), Color.rgb(230, 125, 35), Color.rgb(50, 150, 220)};

    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
