/*
 * Builds printer command bytes: one three-byte mode command whose last byte collects style flags,
 * and fresh three-byte alignment commands. Each style method ORs one bit into that byte and
 * returns this, so bold().height() gives 0x08 | 0x10 = 0x18.
 */
package com.velvavia.tmbillmpos.billFormat;

public class Formatter {
    private byte[] mFormat = {27, 33, 0};

    /**
     * Returns the internal array itself, so later chained calls change bytes already handed out.
     */
    public byte[] get() {
        return mFormat;
    }

    public Formatter bold() {
        mFormat[2] |= 0x8;
        return this;
    }

    public Formatter small() {
        mFormat[2] |= 0x1;
        return this;
    }

    public Formatter height() {
        mFormat[2] |= 0x10;
        return this;
    }

    public Formatter width() {
        mFormat[2] |= 0x20;
        return this;
    }

    public Formatter underlined() {
        mFormat[2] |= (byte) 0x80;
        return this;
    }

    public static byte[] rightAlign() {
        return new byte[]{27, 97, 2};
    }

    public static byte[] leftAlign() {
        return new byte[]{27, 97, 0};
    }

    public static byte[] centerAlign() {
        return new byte[]{27, 97, 1};
    }
}
