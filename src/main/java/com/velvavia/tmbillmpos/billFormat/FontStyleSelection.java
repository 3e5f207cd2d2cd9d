/*
 * Each text call writes an alignment command, optionally a print-mode command, then the text
 * bytes, and flushes. Images become band-by-band raster commands of one bit per dot. Text and
 * feed/cut methods catch IOException and only log it, so the caller sees no failure, while the
 * image methods and sendData throw it on. The class keeps no state between calls.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * ESC/POS output for a printer stream: text in a print mode, bitmaps as raster images, feed and
 * cut. The int passed with text is the ESC a justification (0 left, 1 centre, 2 right).
 */
public class FontStyleSelection {

    private static final String TAG = "FontStyleSelection";
    // GS v 0 takes at most this many rows per command on common printers.
    private static final int RASTER_BAND_ROWS = 256;

    /**
     * Mode 0x00 clears bold, font B and the size bits, so this and later text is plain font A.
     */
    public void printNormal(String text, int align, OutputStream os) {
        writeText(os, align, 0x00, text);
    }

    /**
     * Mode 0x08 sets only the emphasized bit. ESC ! replaces the whole mode, so any double size or
     * font B set earlier is cleared.
     */
    public void printBold(String text, int align, OutputStream os) {
        writeText(os, align, 0x08, text);
    }

    // Font B, the narrow font.
    public void printSmall(String text, int align, OutputStream os) {
        writeText(os, align, 0x01, text);
    }

    // Plain text in whatever print mode is selected.
    public void printData(String text, int align, OutputStream os) {
        writeText(os, align, -1, text);
    }

    /**
     * Writes exactly the same bytes as printNormal.
     */
    public void setNormal(String text, int align, OutputStream os) {
        writeText(os, align, 0x00, text);
    }

    /**
     * Sends the top rows of the bitmap (at most height rows) as a raster image, 58 mm layouts.
     */
    public void printImage7(String tag, OutputStream os, Bitmap bitmap, int height) throws IOException {
        Log.d(TAG, tag);
        // A height above the bitmap's is cut to the bitmap's height. Zero or negative sends no
        // bytes but still flushes.
        os.write(raster(bitmap, height));
        os.flush();
    }

    /**
     * Same as printImage7, for the 80 mm layouts.
     */
    public void printImage8(String tag, OutputStream os, Bitmap bitmap, int height) throws IOException {
        Log.d(TAG, tag);
        os.write(raster(bitmap, height));
        os.flush();
    }

    public void sendData(OutputStream os, byte[] data) throws IOException {
        os.write(data);
        os.flush();
    }

    /**
     * Feeds 4 lines, then makes a partial cut. The three Bluetooth variants differ only in feed
     * lines: 3, 5 and 6.
     */
    public void feedCut(OutputStream os) {
        feedAndCut(os, 4);
    }

    public void feedCutBluetooth(OutputStream os) {
        feedAndCut(os, 3);
    }

    public void feedCutBluetoothNew(OutputStream os) {
        feedAndCut(os, 5);
    }

    public void feedCutBluetoothNew1(OutputStream os) {
        feedAndCut(os, 6);
    }

    // GS V 66 0: feed to the cutter and cut.
    public static void cutPaper(OutputStream os) {
        try {
            // Function B with n 0 lets the printer feed to its own cut position, unlike
            // feedAndCut, which feeds a fixed number of lines.
            os.write(new byte[]{0x1D, 0x56, 0x42, 0x00});
            os.flush();
        } catch (IOException e) {
            Log.e(TAG, "cut failed", e);
        }
    }

    private void feedAndCut(OutputStream os, int lines) {
        try {
            // ESC d n feeds n lines, then GS V 1 cuts. lines is cast to a byte, so 256 would wrap
            // to 0.
            os.write(new byte[]{0x1B, 0x64, (byte) lines, 0x1D, 0x56, 0x01});
            os.flush();
        } catch (IOException e) {
            Log.e(TAG, "feed and cut failed", e);
        }
    }

    // style < 0 keeps the current print mode (ESC ! n otherwise).
    private void writeText(OutputStream os, int align, int style, String text) {
        try {
            // align is sent as a byte without checking, so values other than 0, 1 and 2 reach the
            // printer unchanged.
            os.write(new byte[]{0x1B, 0x61, (byte) align});
            if (style >= 0) {
                os.write(new byte[]{0x1B, 0x21, (byte) style});
            }
            // Encoded with the platform's default charset and sent with no trailing line feed, so
            // callers add their own newline.
            os.write(text.getBytes());
            os.flush();
        } catch (IOException e) {
            Log.e(TAG, "text write failed", e);
        }
    }

    /**
     * GS v 0 raster commands for the top rows of the bitmap, one command per band of rows. A dot
     * is black where the pixel is opaque and darker than mid grey.
     */
    static byte[] raster(Bitmap bitmap, int height) {
        int width = bitmap.getWidth();
        // Clamped to 0 through the bitmap height. For example, height 1000 on a 600-row bitmap
        // gives 600 rows.
        int rows = Math.max(0, Math.min(height, bitmap.getHeight()));
        // Width is rounded up to whole bytes: 384 px gives 48 bytes and 385 gives 49, with the
        // last byte's spare dots left white.
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bands hold at most 256 rows, so 600 rows makes commands of 256, 256 and 88 rows.
        for (int top = 0; top < rows; top += RASTER_BAND_ROWS) {
            int band = Math.min(RASTER_BAND_ROWS, rows - top);
            out.write(0x1D);
            out.write(0x76);
            out.write(0x30);
            out.write(0x00);
            // xL xH give bytes per row, low byte first; yL yH below give the band's row count the
            // same way.
            out.write(bytesPerRow & 0xFF);
            out.write((bytesPerRow >> 8) & 0xFF);
            out.write(band & 0xFF);
            out.write((band >> 8) & 0xFF);
            for (int y = top; y < top + band; y++) {
                // Reads one row per call into a width-sized buffer, so memory stays at one row
                // whatever the bitmap height.
                bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
                for (int b = 0; b < bytesPerRow; b++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = b * 8 + bit;
                        if (x < width && isDark(pixels[x])) {
                            // The most significant bit is the leftmost dot: bit 0 maps to 0x80 and
                            // bit 7 to 0x01.
                            value |= 0x80 >> bit;
                        }
                    }
                    out.write(value);
                }
            }
        }
        return out.toByteArray();
    }

    static boolean isDark(int pixel) {
        // Pixels under half opacity count as white, whatever their colour.
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Integer luminance with weights 299, 587 and 114 per thousand. Pure red gives
        // 255*299/1000 = 76, which is dark; pure green gives 149, which is light.
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
