// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.charts.BarChart (not served by Maven Central).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/** Vertical bars, one per entry at its x, with a value axis on the left and labels under the bars. */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground;
    private final RectF plot = new RectF();
    private float xMin, xMax, yMin, yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws the full height of each bar's slot behind it in the data set's shadow colour. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** With more entries than this, the values are not written. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The library zooms on a pinch; this chart always shows all bars. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    private float mapX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float mapY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        BarDataSet set = mData.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float dataMin = 0, dataMax = 0;
        xMin = entries.isEmpty() ? 0 : Float.MAX_VALUE;
        xMax = entries.isEmpty() ? 1 : -Float.MAX_VALUE;
        for (BarEntry e : entries) {
            dataMin = Math.min(dataMin, e.getY());
            dataMax = Math.max(dataMax, e.getY());
            xMin = Math.min(xMin, e.getX() - 0.5f);
            xMax = Math.max(xMax, e.getX() + 0.5f);
        }
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : dataMin;
        yMax = Math.max(dataMax, yMin);
        float range = yMax - yMin == 0 ? 1 : yMax - yMin;
        yMax += range * axisLeft.getSpaceTop() / 100f;

        DecimalFormat yFormat = new DecimalFormat(range / Math.max(1, axisLeft.getLabelCount() - 1) >= 1 ? "#,##0" : "#,##0.##");
        float leftRoom = axisWidth(axisLeft, yFormat), rightRoom = axisWidth(axisRight, yFormat);
        float bottomRoom = xAxisHeight(entries);
        plot.set(area.left + leftRoom, area.top + 4 * mDensity, area.right - rightRoom, area.bottom - bottomRoom);
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, mPaint);
        }
        drawYAxis(canvas, axisLeft, yFormat, plot.left - 4 * mDensity, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, yFormat, plot.right + 4 * mDensity, Paint.Align.LEFT);
        drawXAxis(canvas, entries);

        float half = mData.getBarWidth() / 2;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float l = mapX(e.getX() - half), r = mapX(e.getX() + half);
            if (drawBarShadow) {
                mPaint.setColor(set.getBarShadowColor());
                canvas.drawRect(l, plot.top, r, plot.bottom, mPaint);
            }
            float y = e.getY() * mPhaseY;
            float base = mapY(Math.max(yMin, Math.min(0, yMax))), top = mapY(Math.max(yMin, y));
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), mPaint);
            if (mHighlighted != null && mHighlighted.getX() == e.getX()) {
                mPaint.setColor(Color.argb(120, 255, 187, 115));
                canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), mPaint);
            }
            if (entries.size() <= maxVisibleValueCount) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize() * mDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                float ty = drawValueAboveBar ? top - 3 * mDensity : top + mPaint.getFontSpacing();
                canvas.drawText(set.formatValue(e.getY()), (l + r) / 2, ty, mPaint);
            }
        }
    }

    private float axisWidth(YAxis axis, DecimalFormat format) {
        if (!axis.isEnabled()) {
            return 0;
        }
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        return mPaint.measureText(format.format(yMax)) + 8 * mDensity;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, DecimalFormat format, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = Math.max(2, axis.getLabelCount());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        mPaint.setTextAlign(align);
        for (int k = 0; k < count; k++) {
            float v = yMin + (yMax - yMin) * k / (count - 1);
            float y = mapY(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(format.format(v), x, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    /** Positions that get a label: every granularity step, thinned out to at most the label count. */
    private int labelStep() {
        int positions = (int) (xMax - xMin);
        int step = Math.max(1, (int) Math.ceil(xAxis.getGranularity()));
        while (positions / step > Math.max(1, xAxis.getLabelCount())) {
            step++;
        }
        return step;
    }

    private float xAxisHeight(List<BarEntry> entries) {
        if (!xAxis.isEnabled()) {
            return 0;
        }
        mPaint.setTextSize(xAxis.getTextSize() * mDensity);
        float widest = 0;
        for (BarEntry e : entries) {
            widest = Math.max(widest, mPaint.measureText(xAxis.formatLabel(e.getX())));
        }
        double a = Math.toRadians(xAxis.getLabelRotationAngle());
        return (float) (Math.abs(Math.sin(a)) * widest + Math.abs(Math.cos(a)) * mPaint.getFontSpacing()) + 6 * mDensity;
    }

    private void drawXAxis(Canvas canvas, List<BarEntry> entries) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int step = labelStep();
        float shift = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
        mPaint.setTextSize(xAxis.getTextSize() * mDensity);
        float angle = xAxis.getLabelRotationAngle();
        mPaint.setTextAlign(angle == 0 ? Paint.Align.CENTER : angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int p = (int) Math.ceil(xMin); p <= xMax; p += step) {
            float x = mapX(p + shift);
            if (xAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, mPaint);
            }
            mPaint.setColor(xAxis.getTextColor());
            float y = plot.bottom + 3 * mDensity - mPaint.ascent();
            canvas.save();
            canvas.rotate(angle, x, plot.bottom + 3 * mDensity);
            canvas.drawText(xAxis.formatLabel(p), x, angle == 0 ? y : plot.bottom + 3 * mDensity - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            canvas.restore();
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        BarDataSet set = mData.getDataSet();
        if (set.getLabel() != null && !set.getLabel().isEmpty()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!plot.contains(x, y)) {
            return null;
        }
        float half = mData.getBarWidth() / 2;
        for (BarEntry e : mData.getDataSet().getEntries()) {
            if (x >= mapX(e.getX() - half) && x <= mapX(e.getX() + half)) {
                return new Highlight(e.getX(), e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        for (BarEntry e : mData.getDataSet().getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }
}
