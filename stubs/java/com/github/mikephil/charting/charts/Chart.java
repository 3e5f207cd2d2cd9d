// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.charts.Chart (not served by Maven Central).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws the data it is given, with a legend below it; a tap selects (highlights) the
 * value under the finger and tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected Highlight mHighlighted;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private boolean highlightPerTap = true;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    /** Highlights the first given value; null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        // The library keeps every given highlight and draws each one, while this stub keeps only
        // the first.
        mHighlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    /** Grows the values from nothing to full over the given time. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(new TimeInterpolator() {
                @Override
                public float getInterpolation(float t) {
                    return easing.getInterpolation(t);
                }
            });
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                mPhaseY = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The value drawn at the given point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Draws the data inside the given area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** Fills in the legend's labels and their colours. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !highlightPerTap) {
            return super.onTouchEvent(event);
        }
        // Only lifting the finger selects or clears a value; the library's touch listener also
        // drags, pinch-zooms, double-tap-zooms and flings, none of which this stub does.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (mHighlighted != null && mHighlighted.getX() == h.getX())) {
                mHighlighted = null;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                mHighlighted = h;
                if (listener != null) {
                    listener.onValueSelected(getEntryForHighlight(h), h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(Color.rgb(245, 200, 0));
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (legend.isEnabled()) {
            collectLegend(labels, colors);
        }
        float left = getPaddingLeft() + extraLeft * mDensity;
        float right = getWidth() - getPaddingRight() - extraRight * mDensity;
        // The legend here is always measured and drawn below the chart area; the library also
        // places it above, beside or inside the chart according to its position settings.
        float legendHeight = drawLegend(canvas, labels, colors, left, right, 0, false);
        float bottom = getHeight() - getPaddingBottom() - extraBottom * mDensity - legendHeight;
        drawChart(canvas, new RectF(left, getPaddingTop() + extraTop * mDensity, right, bottom));
        drawLegend(canvas, labels, colors, left, right, bottom, true);
        if (description.isEnabled()) {
            mPaint.setColor(description.getTextColor());
            mPaint.setTextSize(description.getTextSize() * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - mPaint.descent(), mPaint);
        }
    }

    /** Lays the legend out in rows from top (drawing them if draw is set) and returns its height. */
    private float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float left, float right, float top, boolean draw) {
        if (labels.isEmpty()) {
            return 0;
        }
        mPaint.setTextSize(legend.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize() * mDensity;
        float gap = 3 * mDensity;
        float space = legend.getXEntrySpace() * mDensity;
        float rowHeight = Math.max(form, mPaint.getFontSpacing()) + gap;
        List<Integer> rowStarts = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float width = 0;
        for (int i = 0; i < labels.size(); i++) {
            float w = form + gap + mPaint.measureText(labels.get(i));
            if (i == 0 || (legend.isWordWrapEnabled() && width + space + w > right - left)) {
                rowStarts.add(i);
                rowWidths.add(w);
                width = w;
            } else {
                width += space + w;
                rowWidths.set(rowWidths.size() - 1, width);
            }
        }
        if (draw) {
            for (int r = 0; r < rowStarts.size(); r++) {
                int end = r + 1 < rowStarts.size() ? rowStarts.get(r + 1) : labels.size();
                // Any horizontal alignment other than CENTER starts the row at the left edge,
                // while the library puts RIGHT-aligned rows against the right edge.
                float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                        ? left + (right - left - rowWidths.get(r)) / 2 : left;
                float y = top + r * rowHeight + gap;
                for (int i = rowStarts.get(r); i < end; i++) {
                    mPaint.setColor(colors.get(i));
                    canvas.drawRect(x, y + (rowHeight - gap - form) / 2, x + form, y + (rowHeight - gap + form) / 2, mPaint);
                    x += form + gap;
                    mPaint.setColor(legend.getTextColor());
                    canvas.drawText(labels.get(i), x, y + (rowHeight - gap) / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
                    x += mPaint.measureText(labels.get(i)) + space;
                }
            }
        }
        return rowStarts.size() * rowHeight + gap;
    }
}
