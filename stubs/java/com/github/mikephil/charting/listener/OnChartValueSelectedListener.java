// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.listener.OnChartValueSelectedListener (not served by Maven Central).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
