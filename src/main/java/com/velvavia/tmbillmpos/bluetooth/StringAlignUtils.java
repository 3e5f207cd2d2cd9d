/*
 * Fits text to a receipt width. format breaks the input into chunks of maxChars with split, then
 * uses pad to add spaces to each chunk according to the alignment, and ends each chunk with a
 * newline.
 */
package com.velvavia.tmbillmpos.bluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * Pads text to a fixed number of characters for a receipt line. Text longer than the width is cut
 * into several lines; every line returned ends with a newline.
 */
public class StringAlignUtils {

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    private final int maxChars;
    private final Alignment alignment;

    public StringAlignUtils(int maxChars, Alignment alignment) {
        this.maxChars = maxChars;
        this.alignment = alignment;
    }

    public String format(String input) {
        StringBuilder where = new StringBuilder();
        // String.valueOf turns a null input into the four-letter text null, so format never throws
        // on null.
        for (String line : split(String.valueOf(input))) {
            // The padding is never negative, because split never makes a chunk longer than
            // maxChars.
            int pad = maxChars - line.length();
            switch (alignment) {
                case RIGHT:
                    pad(where, pad);
                    where.append(line);
                    break;
                case CENTER:
                    // CENTER puts the odd extra space on the right. With width 10 and "abc", the
                    // padding is 7: 3 spaces before and 4 after.
                    pad(where, pad / 2);
                    where.append(line);
                    pad(where, pad - pad / 2);
                    break;
                default:
                    where.append(line);
                    pad(where, pad);
                    break;
            }
            where.append('\n');
        }
        return where.toString();
    }

    /**
     * Every piece is exactly maxChars long except the last. An empty string still gives one empty
     * piece, so format returns a full row of spaces.
     */
    private List<String> split(String s) {
        List<String> lines = new ArrayList<>();
        if (s.isEmpty()) {
            lines.add("");
        }
        for (int i = 0; i < s.length(); i += maxChars) {
            lines.add(s.substring(i, Math.min(s.length(), i + maxChars)));
        }
        return lines;
    }

    /**
     * Appends count spaces; a count of zero or less appends none.
     */
    private static void pad(StringBuilder where, int count) {
        for (int i = 0; i < count; i++) {
            where.append(' ');
        }
    }
}
