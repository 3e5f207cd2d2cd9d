// Stands in for CustomFloatingActionButton's com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton (not served by Maven Central).
package com.robertlevonyan.views.customfloatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A clickable button with an icon and a text label on a coloured circle or square. */
public class FloatingActionButton extends TextView {

    private final GradientDrawable shape = new GradientDrawable();
    private int fabType;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding(dp(8));
        setClickable(true);
        setFocusable(true);
        setBackground(shape);
        updateShape();
    }

    /** 0 circle (default), 1 square, 2 rounded square. */
    public void setFabType(int type) {
        fabType = type;
        updateShape();
    }

    public void setFabText(String text) {
        setText(text);
    }

    public void setFabColor(int color) {
        shape.setColor(color);
    }

    public void setFabIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /** The button's elevation (shadow height) in dp. */
    @Override
    public void setHeight(int height) {
        // Unlike TextView.setHeight, which fixes the view's height in pixels, this override leaves
        // the height alone and sets only the elevation.
        setElevation(dp(height));
    }

    private void updateShape() {
        // A circle holding a label is drawn as a pill.
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(fabType == 1 ? 0 : fabType == 2 ? dp(8) : dp(100));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
