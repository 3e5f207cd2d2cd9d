/*
 * Four layouts: two paper widths, each in a plain and a Bluetooth form.
 */
package com.velvavia.tmbillmpos.billFormat;

/**
 * Bill layouts by paper width and connection; names are used as spelled.
 */
public enum PrinterType {
    EIGTYMMTHREEINCH, FIFTYEIGHTMMTWOINCH, FIFTYEIGHTMMTWOINCHBLUETOOTH, EIGHTYMMTHREEINCHBLUETOOTH
}
