/*
 * Builds a print job by appending each command's bytes to one shared vector in call order;
 * getCommand hands out that same vector to send. The enums carry the numeric parameter each
 * command takes. Nothing is ever cleared, so one instance holds one job.
 */
package com.velvavia.tmbillmpos.usb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Vector;

/**
 * Collects ESC/POS commands for a USB printer into one byte list.
 */
public class EscCommand {

    public enum JUSTIFICATION {
        CENTER(1);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTB(1);

        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum ENABLE {
        OFF(0);

        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        // Returns the live vector, not a copy, so bytes added later show up in it.
        return command;
    }

    // ESC @
    public void initilizePrinter() {
        add(0x1B, 0x40);
    }

    // LF
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    // ESC a n
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    // ESC ! n: font, then the emphasized, double height, double width and underline bits.
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        // Example: FONTB with every flag OFF gives mode 1.
        int mode = font.value
                | (emphasized.value << 3)
                | (doubleHeight.value << 4)
                | (doubleWidth.value << 5)
                | (underline.value << 7);
        add(0x1B, 0x21, mode);
    }

    /**
     * GS v 0 raster image of the bitmap scaled to width dots, height in proportion; each row is
     * padded with white to a whole byte. Bit 0 of mode selects double width.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null) {
            return;
        }
        // Rounds width up to a multiple of 8, so width 380 gives 384 dots.
        int dots = (width + 7) / 8 * 8;
        // Keeps the aspect ratio with integer math: a 200x100 bitmap at width 384 gives height
        // 192, and the floor of 1 stops a very flat image from giving zero rows.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createBitmap(dots, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        // The white fill covers the padding columns beyond width, so they print blank.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, new Paint());
        int bytesPerRow = dots / 8;
        // Bytes per row and height each go as low byte, then high byte.
        add(0x1D, 0x76, 0x30, mode & 1, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        int[] row = new int[dots];
        for (int y = 0; y < height; y++) {
            scaled.getPixels(row, 0, dots, 0, y, dots, 1);
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int p = row[b * 8 + bit];
                    // Weighted luminance from 0 to 255; below 128 counts as a black dot, and the
                    // leftmost pixel lands in the highest bit.
                    int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                    if (luminance < 128) {
                        value |= 0x80 >> bit;
                    }
                }
                add(value);
            }
        }
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
