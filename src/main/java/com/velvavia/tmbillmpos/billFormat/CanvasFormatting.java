/*
 * Draws single lines of bill text onto an Android Canvas; each helper sets text size, bold or
 * normal typeface and usually alignment on the caller's Paint, then calls drawText with y as the
 * baseline. The Paint is shared and changed in place, so every setting a helper makes stays for
 * whatever is drawn next with it. Left-aligned helpers also fill the caller's Rect with the text's
 * bounds, overloads without x draw from x = 0, and centered helpers treat x as the text's
 * midpoint. The Measure helpers right-align by subtracting the measured text width from a fixed
 * paper width.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.velvavia.R;

public class CanvasFormatting {

    /**
     * Size, typeface and LEFT alignment are set before getTextBounds, so the Rect holds bounds
     * measured at size 20 and normal weight; callers can read re.height() or re.width() afterwards
     * to step y or place the next column. The text must be non-null because text.length() is read
     * before drawing.
     */
    public void textNormalTwentyLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(20);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }
    public void textNormalEighteenLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(18);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    /**
     * Same as the y-only overload but starting at the given x; with LEFT alignment x is where the
     * first glyph begins.
     */
    public void textNormalTwentyLeft(Paint pnt, Canvas canvas, int x, int y, Rect re, String text) {
        pnt.setTextSize(20);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }

    public void textNormalFifteenLeft(Paint pnt, Canvas canvas, int x,int y, Rect re, String text) {
        pnt.setTextSize(15);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }
    public void textNormalFifteenLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(15);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    /**
     * Centered helpers take no Rect and measure nothing; with CENTER alignment the text spreads
     * evenly around x, so passing half the canvas width centers it on the page. CENTER alignment
     * stays on the Paint afterwards.
     */
    public void textNormalTwentyCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(20);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(text, x, y, pnt);
    }

    public void textNormalFifteenCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(15);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(text, x, y, pnt);
    }

    public void textNormalTwelveCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(12);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(text, x, y, pnt);
    }

    public void textBoldFifteenCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(15);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }

    /**
     * At size 25 the bounds written into re are taller than at 20, so callers that step y by
     * re.height() leave larger gaps.
     */
    public void textNormalTwentyFiveLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(25);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    public void textNormalTwentyFiveCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(25);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(text, x, y, pnt);
    }

    public void textNormalTwentyFiveCenterBold(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(25);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }

    /**
     * The typeface is set before getTextBounds, so the Rect reflects bold glyphs, whose width can
     * differ from the normal-weight result for the same string.
     */
    public void textBoldTwentyLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(20);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }
    public void textBoldTwentyLeft(Paint pnt, Canvas canvas, int x,int y, Rect re, String text) {
        pnt.setTextSize(20);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }

    public void textBoldTwentyCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(20);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }

    public void textBoldTwentyCenterTest(Paint pnt, Canvas canvas, int x, int y, String text,float one_char_width) {
        pnt.setTextSize(20);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }
    public void textBoldTwentyFiveLeft(Paint pnt, Canvas canvas,int x, int y, Rect re, String text) {
        pnt.setTextSize(25);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }
    public void textBoldTwentyFiveLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(25);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    /**
     * Right-aligns one line: measureText at size 25 gives the width and x = 565 - width, so text
     * measuring 120 px starts at 445 and ends at 565. Alignment is not set here, so that x is the
     * left edge only while the Paint still has LEFT alignment from an earlier call; after a
     * centered helper the text would be centered on x instead.
     */
    public void textBoldTwentyFiveLeftMeasureThreeInch(Paint pnt, Canvas canvas, Rect re, int y, String text){
        float width;
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.getTextBounds(text, 0, text.length(), re);
        pnt.setTextSize(25);
        width =pnt.measureText(text);
        int total_width = 565; //for 3 inch paper
        width = total_width - width;
        canvas.drawText(text,width ,y , pnt);
    }

    /**
     * Same right-edge placement at size 30, so the same text measures wider and starts further
     * left of 565.
     */
    public void textBoldThirtyLeftMeasureThreeInch(Paint pnt, Canvas canvas, Rect re, int y, String text){
        float width;
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.getTextBounds(text, 0, text.length(), re);
        pnt.setTextSize(30);
        width =pnt.measureText(text);
        int total_width = 565; //for 3 inch paper
        width = total_width - width;
        canvas.drawText(text,width ,y , pnt);
    }

    /**
     * The two-inch variants use 380 as the right edge; text measuring 80 px at size 20 starts at x
     * = 300.
     */
    public void textBoldTwentyLeftMeasureTwoInch(Paint pnt, Canvas canvas, Rect re, int y, String text){
        float width;
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.getTextBounds(text, 0, text.length(), re);
        pnt.setTextSize(20);
        width =pnt.measureText(text);
        int total_width = 380; //for 2 inch paper
        width = total_width - width;
        canvas.drawText(text,width ,y , pnt);
    }

    /**
     * Size 25 against the 380 edge; text wider than 380 px gives a negative x, so it starts left
     * of the canvas and its first characters fall outside it.
     */
    public void textBoldTwentyFiveLeftMeasureTwoInch(Paint pnt, Canvas canvas, Rect re, int y, String text){
        float width;
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.getTextBounds(text, 0, text.length(), re);
        pnt.setTextSize(25);
        width =pnt.measureText(text);
        int total_width = 380; //for 2 inch paper
        width = total_width - width;
        canvas.drawText(text,width ,y , pnt);
    }

    public void textBoldTwentyFiveCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(25);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }

    public void textBoldTwentyTwoLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(22);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    public void textBoldTwentyThreeLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    public void textNormalTwentyThreeLeft(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }


    /**
     * Draws exactly like textNormalTwentyThreeLeft; the loop after drawing then subtracts half the
     * canvas width (integer division, so a 565 px canvas gives 282) from the text length until it
     * is no longer positive, touching only local values.
     */
    public void textNormalTwentyThreeLeftTest(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);

        float char_width = canvas.getWidth()/2;
        float check_width = text.length();
        while (check_width > 0 && char_width > 0){
            check_width =  check_width - char_width;
        }

    }
    /**
     * Draws normal text at size 18, left-aligned from x = 0, and fills re with its bounds at that
     * size.
     */
    public void textNormalTwentyThreeLeft1(Paint pnt, Canvas canvas, int y, Rect re, String text) {
        pnt.setTextSize(18);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, 0, y, pnt);
    }

    public void textNormalTwentyThreeLeft(Paint pnt, Canvas canvas, int x,int y, Rect re, String text) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }
    /**
     * Also sets the Paint color to the black resource resolved through the Context; none of the
     * other helpers set a color, so every later call on this Paint also draws black.
     */
    public void textNormalTwentyThreeLeft(Paint pnt, Canvas canvas, int x,int y, Rect re, String text, Context context) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        pnt.setTextAlign(Paint.Align.LEFT);
        int color_black = ContextCompat.getColor(context,R.color.black);
        pnt.setColor(color_black);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }
    public void textBoldTwentyThreeLeft(Paint pnt, Canvas canvas, int x,int y, Rect re, String text) {
        pnt.setTextSize(23);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pnt.setTextAlign(Paint.Align.LEFT);
        pnt.getTextBounds(text, 0, text.length(), re);
        canvas.drawText(text, x, y, pnt);
    }

    public void textBoldThirtyCenter(Paint pnt, Canvas canvas, int x, int y, String text) {
        pnt.setTextSize(30);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, x, y, pnt);
    }
}
