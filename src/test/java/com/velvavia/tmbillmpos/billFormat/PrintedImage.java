/*
 * Rebuilds a dot grid from ESC/POS raster bytes or from a bitmap, then answers whether a piece of
 * text appears on it. shows renders the text into candidate templates across sizes, weights,
 * smoothing, sub-dot placing and double drawing. find slides each template over the grid, checks a
 * sparse sample of its ink first, and only then does the full comparison in matches. The grid and
 * the templates both go through threshold, so a pixel counts as ink by the same
 * FontStyleSelection.isDark test on either side.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support: the dots a receipt printer would print, read back from the ESC/POS raster
 * commands (GS v 0) it received, or from a rendered bitmap. shows(text) looks for the text as
 * the layouts draw it (the text sizes and weights of CanvasFormatting), so a test can tell what
 * is on the paper.
 */
public final class PrintedImage {

    /**
     * Text sizes shows tries, smallest first. Each size adds 2 weights x 2 smoothings x 3 placings
     * x 2 drawings, so a miss renders 168 templates in all.
     */
    private static final int[] SIZES = {15, 18, 20, 22, 23, 25, 30};

    /**
     * Rows top to bottom, each indexed by x, with true for an ink dot. Rows from different raster
     * images can differ in length.
     */
    private final boolean[][] dots;
    /**
     * The widest row, which bounds the horizontal search in find; narrower rows answer false past
     * their end through dot.
     */
    private final int width;

    private PrintedImage(boolean[][] dots, int width) {
        this.dots = dots;
        this.width = width;
    }

    /** Stacks every GS v 0 raster image in the bytes, in the order they arrived. */
    public static PrintedImage fromEscPos(byte[] data) {
        List<boolean[]> rows = new ArrayList<>();
        int width = 0;
        int i = 0;
        // Needs the whole 8-byte header in range: GS v 0, a mode byte at i + 3 that is not read,
        // then the width in bytes and the height in rows, both low byte first.
        while (i + 8 <= data.length) {
            if (data[i] == 0x1D && data[i + 1] == 0x76 && data[i + 2] == 0x30) {
                // For example, 0x47 then 0x00 gives 71 bytes, which is 568 dots, the width the 80
                // mm bill test expects.
                int bytesPerRow = (data[i + 4] & 0xFF) | (data[i + 5] & 0xFF) << 8;
                int height = (data[i + 6] & 0xFF) | (data[i + 7] & 0xFF) << 8;
                i += 8;
                // Images are stacked one under another, so the grid is as wide as the widest of
                // them.
                width = Math.max(width, bytesPerRow * 8);
                for (int y = 0; y < height; y++, i += bytesPerRow) {
                    boolean[] row = new boolean[bytesPerRow * 8];
                    for (int x = 0; x < row.length; x++) {
                        // The most significant bit is the leftmost dot: x = 9 reads byte 1 with
                        // mask 0x80 >> 1 = 0x40.
                        row[x] = (data[i + x / 8] & (0x80 >> (x % 8))) != 0;
                    }
                    rows.add(row);
                }
            } else {
                // Any byte that does not start a raster header, such as text or paper commands, is
                // stepped over one at a time.
                i++;
            }
        }
        return new PrintedImage(rows.toArray(new boolean[0][]), width);
    }

    public static PrintedImage of(Bitmap bitmap) {
        return new PrintedImage(threshold(bitmap), bitmap.getWidth());
    }

    int width() {
        return width;
    }

    int height() {
        return dots.length;
    }

    /**
     * Tries every combination in turn and stops at the first match. It returns false only after
     * all 168 templates fail.
     */
    public boolean shows(String text) {
        for (int size : SIZES) {
            for (boolean bold : new boolean[]{false, true}) {
                for (boolean antiAlias : new boolean[]{false, true}) {
                    for (int placing = 0; placing < 3; placing++) {
                        for (int times = 1; times <= 2; times++) {
                            if (find(template(text, size, bold, antiAlias, placing, times))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The text as a layout draws it. Glyphs fall on the dot grid by the fraction of the start
     * position, so placing picks the start the layouts use: at a whole x (left-aligned), ending
     * at a whole x (right-aligned) or centred on a whole x. Some layouts draw a line twice over
     * itself, which thickens smoothed edges: times draws it so.
     */
    private static boolean[][] template(String text, int size, boolean bold, boolean antiAlias, int placing, int times) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(size);
        if (antiAlias) {
            // the page renderer's text: anti-aliased, bold drawn as fake bold
            paint.setAntiAlias(true);
            paint.setFakeBoldText(bold);
        } else {
            // Without anti-aliasing, bold comes from the typeface, and drawing a second time lands
            // on the same dots.
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL));
        }
        // Leaves room for the text with a margin on both sides. The height is twice the size, so
        // the baseline at size * 3 / 2 leaves half a size below it.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        float width = paint.measureText(text);
        // placing 0 starts the text at 0, placing 1 ends it at 0, and placing 2 centres it on 0.
        float start = placing == 0 ? 0 : placing == 1 ? -width : -width / 2;
        for (int i = 0; i < times; i++) {
            // Only the fraction of start is kept, 4 dots in. For placing 1 and a width of 83.4,
            // start is -83.4 and its floor is -84, so the text starts at 4.6 and ends on the whole
            // x 88.
            canvas.drawText(text, 4 + start - (float) Math.floor(start), size * 3 / 2, paint);
        }
        boolean[][] ink = threshold(bitmap);
        // Bounding box of the ink; the text must leave some ink for the crop below to have a size.
        int top = ink.length, bottom = -1, left = bitmap.getWidth(), right = -1;
        for (int y = 0; y < ink.length; y++) {
            for (int x = 0; x < ink[y].length; x++) {
                if (ink[y][x]) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // Cropping drops the blank margins, so leading or trailing spaces in the text matter only
        // through where they move the rest.
        boolean[][] cropped = new boolean[bottom - top + 1][right - left + 1];
        for (int y = top; y <= bottom; y++) {
            System.arraycopy(ink[y], left, cropped[y - top], 0, right - left + 1);
        }
        return cropped;
    }

    /** True where the image has the template's ink (2% may be missing) and little more (8%). */
    private boolean find(boolean[][] t) {
        List<int[]> ink = new ArrayList<>();
        for (int y = 0; y < t.length; y++) {
            for (int x = 0; x < t[y].length; x++) {
                if (t[y][x]) {
                    ink.add(new int[]{x, y});
                }
            }
        }
        // Up to 2% of the template's ink may be missing and 8% extra ink is allowed. With 1200 ink
        // dots that is 24 missing and 96 extra.
        int allowed = ink.size() / 50;
        // Samples about 24 ink dots per position, spread evenly. More than one miss rules the
        // position out before the full comparison runs.
        int step = Math.max(1, ink.size() / 24);
        // Positions keep the template wholly inside the grid in height and within the widest row
        // in width.
        for (int oy = 0; oy + t.length <= dots.length; oy++) {
            for (int ox = 0; ox + t[0].length <= width; ox++) {
                int missed = 0;
                for (int k = 0; k < ink.size() && missed <= 1; k += step) {
                    if (!dot(ox + ink.get(k)[0], oy + ink.get(k)[1])) {
                        missed++;
                    }
                }
                if (missed <= 1 && matches(t, ox, oy, allowed, ink.size() * 2 / 25)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(boolean[][] t, int ox, int oy, int missing, int extra) {
        for (int y = 0; y < t.length; y++) {
            for (int x = 0; x < t[y].length; x++) {
                boolean d = dot(ox + x, oy + y);
                // Each missing dot or stray dot uses up its own budget, and the first budget to go
                // below zero ends the comparison.
                if (t[y][x] && !d && --missing < 0 || !t[y][x] && d && --extra < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean dot(int x, int y) {
        boolean[] row = dots[y];
        // A point past the end of a shorter row counts as no ink.
        return x < row.length && row[x];
    }

    private static boolean[][] threshold(Bitmap bitmap) {
        boolean[][] ink = new boolean[bitmap.getHeight()][bitmap.getWidth()];
        int[] row = new int[bitmap.getWidth()];
        for (int y = 0; y < ink.length; y++) {
            // Reads one row of ARGB pixels at a time into the reused buffer.
            bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
            for (int x = 0; x < row.length; x++) {
                ink[y][x] = FontStyleSelection.isDark(row[x]);
            }
        }
        return ink;
    }
}
