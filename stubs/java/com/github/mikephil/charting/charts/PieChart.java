// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.charts.PieChart (not served by Maven Central).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** A pie: one slice per entry, sized by its share of the total, with an optional hole and centre text. */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText;
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Writes each value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The library lets a drag spin the pie; here the pie keeps its angle. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Friction of the library's spin after a fling; there is no spin here. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    private float total() {
        float total = 0;
        for (PieEntry e : mData.getDataSet().getEntries()) {
            total += Math.abs(e.getY());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = set.getSelectionShift() * mDensity;
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.max(0, Math.min(area.width(), area.height()) / 2 - shift);
        float total = total();
        float angle = rotationAngle;
        float gap = entries.size() > 1 && radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() * mDensity / radius) : 0;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total * 360f * mPhaseY;
            float out = mHighlighted != null && (int) mHighlighted.getX() == i ? shift : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float dx = (float) Math.cos(mid) * out, dy = (float) Math.sin(mid) * out;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy),
                    angle + gap / 2, Math.max(sweep - gap, 0), true, mPaint);
            angle += sweep;
        }
        float inner = radius;
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                mPaint.setColor(transparentCircleColor);
                mPaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, mPaint);
            }
            inner = radius * holeRadius / 100f;
            mPaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, inner, mPaint);
        }
        drawValues(canvas, set, total, inner);
        if (drawCenterText && centerText != null && inner > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTypeface(centerTextTypeface);
            tp.setTextSize(centerTextSize * mDensity);
            int width = (int) (inner * 2 * 0.95f);
            StaticLayout layout = new StaticLayout(centerText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float inner) {
        List<PieEntry> entries = set.getEntries();
        float angle = rotationAngle;
        // With no hole, this stub places values at 0.7 of the radius, while the library places
        // them at 0.64 of it; inside a ring, both use the ring's middle.
        float at = inner > 0 && inner < radius ? (inner + radius) / 2 : radius * 0.7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getY()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = centerX + (float) Math.cos(mid) * at, y = centerY + (float) Math.sin(mid) * at;
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(set.getValueTextSize() * mDensity);
            canvas.drawText(set.formatValue(usePercentValues ? e.getY() / total * 100f : e.getY()), x, y, mPaint);
            if (drawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(entryLabelColor);
                mPaint.setTextSize(entryLabelTextSize * mDensity);
                canvas.drawText(e.getLabel(), x, y + mPaint.getFontSpacing(), mPaint);
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int ix = (int) (x + set.getIconsOffset().x * mDensity), iy = (int) (y + set.getIconsOffset().y * mDensity);
                icon.setBounds(ix - icon.getIntrinsicWidth() / 2, iy - icon.getIntrinsicHeight() / 2,
                        ix + icon.getIntrinsicWidth() / 2, iy + icon.getIntrinsicHeight() / 2);
                icon.draw(canvas);
            }
            angle += sweep;
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            labels.add(String.valueOf(set.getEntries().get(i).getLabel()));
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - centerX, dy = y - centerY;
        float total = total();
        if (radius <= 0 || total <= 0 || Math.hypot(dx, dy) > radius) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getY()) / total * 360f;
            if (angle < start) {
                return new Highlight(i, entries.get(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSet().getEntries().get((int) h.getX());
    }
}
