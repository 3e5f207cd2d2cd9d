// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.formatter.PercentFormatter (not served by Maven Central).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Writes a value as a percentage with one decimal, e.g. "25.0 %". */
public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
