/*
 * Enumerates four receipt variants, named by paper width and Bluetooth use.
 */
package com.velvavia.tmbillmpos.billFormat;

public enum PrinterRecieptType {
    EIGTYMMTHREEINCHRRE,FIFTYEIGHTMMTWOINCHRE,FIFTYEIGHTMMTWOINCHBLUETOOTHRE,
    EIGTYMMTHREEINCHRREBLUETOOTHRE
}
