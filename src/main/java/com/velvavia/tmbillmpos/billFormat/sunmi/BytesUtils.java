/*
 * Builds a raster command in two steps. initBlackBlock makes the size bytes and the all-black
 * rows, and printBitmap copies that data behind the four command bytes. Each call returns a fresh
 * array and leaves its input unchanged.
 */
package com.velvavia.tmbillmpos.billFormat.sunmi;

/**
 * Raw raster data for the iMin/Sunmi printer services.
 */
public class BytesUtils {

    private static final int BLOCK_ROWS = 24;

    /**
     * A solid black block dots wide and 24 rows high, as the parameter part of a GS v 0 command:
     * xL xH yL yH followed by the rows.
     */
    public static byte[] initBlackBlock(int dots) {
        // For example, 384 dots gives 48 bytes per row and a 4 + 48*24 = 1156 byte array.
        int bytesPerRow = (dots + 7) / 8;
        byte[] data = new byte[4 + bytesPerRow * BLOCK_ROWS];
        data[0] = (byte) (bytesPerRow & 0xFF);
        data[1] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[2] = (byte) BLOCK_ROWS;
        data[3] = 0;
        for (int i = 4; i < data.length; i++) {
            data[i] = (byte) 0xFF;
        }
        return data;
    }

    /**
     * Prefixes raster data (as made by initBlackBlock) with GS v 0 in normal mode.
     */
    public static byte[] printBitmap(byte[] raster) {
        byte[] command = new byte[4 + raster.length];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        System.arraycopy(raster, 0, command, 4, raster.length);
        return command;
    }
}
