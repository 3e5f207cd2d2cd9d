// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (not served by Maven Central).
package com.github.mikephil.charting.formatter;

/** Labels axis position i with the i-th given string (empty outside the array). */
public class IndexAxisValueFormatter {

    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }
}
