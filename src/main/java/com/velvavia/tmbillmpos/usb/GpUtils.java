/*
 * Copies a Vector of Byte into a new primitive byte array in the same order, for APIs that take
 * byte[].
 */
package com.velvavia.tmbillmpos.usb;

import java.util.Vector;

public class GpUtils {

    public static byte[] ByteTo_byte(Vector<Byte> vector) {
        byte[] bytes = new byte[vector.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = vector.get(i);
        }
        return bytes;
    }
}
