/*
 * Turns a bitmap into ESC/POS bytes for a receipt printer. isDark sets each pixel to black or
 * white, and vertical strips of pixels are packed into column bytes, with one ESC * command per
 * horizontal band. The whole image is built in memory and returned as one array. When the row
 * count is zero, only the ESC 3 and ESC 2 commands are emitted.
 */
package com.velvavia.tmbillmpos.billFormat.sunmi.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * ESC/POS bit-image (ESC *) commands for a bitmap.
 */
public class ESCUtil {

    /**
     * Encodes the top rows of the bitmap (at most height rows) as ESC * column images, one band
     * per line: mode 0 uses 8-dot bands (m = 1), mode 1 uses 24-dot bands (m = 33). The line
     * spacing is set to the band height first and reset to the default (ESC 2) at the end.
     */
    public static byte[] printBitmap(Bitmap bitmap, int height, int mode) {
        // In 24-dot bands each column takes three bytes; in 8-dot bands it takes one byte.
        int bandRows = mode == 1 ? 24 : 8;
        int m = mode == 1 ? 33 : 1;
        int width = bitmap.getWidth();
        // A negative height gives no bands, and a height greater than the bitmap's is cut to the
        // bitmap height.
        int rows = Math.max(0, Math.min(height, bitmap.getHeight()));
        int[] pixels = new int[width * bandRows];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write(0x33);
        out.write(bandRows);
        for (int top = 0; top < rows; top += bandRows) {
            // The last band may be short. For example, 50 rows in 24-dot mode give bands of 24, 24
            // and 2 rows. The y < band check keeps the rest of that band blank, because the pixels
            // buffer still holds the previous band's rows there.
            int band = Math.min(bandRows, rows - top);
            bitmap.getPixels(pixels, 0, width, 0, top, width, band);
            out.write(0x1B);
            out.write(0x2A);
            out.write(m);
            // The width is sent as nL then nH, so 384 becomes 0x80, 0x01.
            out.write(width & 0xFF);
            out.write((width >> 8) & 0xFF);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < bandRows / 8; k++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = k * 8 + bit;
                        if (y < band && isDark(pixels[y * width + x])) {
                            // The topmost dot of each group of eight is the most significant bit.
                            value |= 0x80 >> bit;
                        }
                    }
                    out.write(value);
                }
            }
            // The line feed moves the paper by the band height that ESC 3 set.
            out.write(0x0A);
        }
        out.write(0x1B);
        out.write(0x32);
        return out.toByteArray();
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Integer luma with weights of 299, 587 and 114 per thousand. Pure red gives 76 and prints
        // dark, while pixels under half alpha always count as white.
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
