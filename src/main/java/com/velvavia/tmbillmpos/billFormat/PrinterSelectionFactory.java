/*
 * Maps a PrinterType to a new PrinterSizeSelection implementation on every call. A constant
 * without a matching case returns null, and a null argument makes the switch throw
 * NullPointerException.
 */
package com.velvavia.tmbillmpos.billFormat;

public class PrinterSelectionFactory {
    public static PrinterSizeSelection getInstance(PrinterType printerType){
        PrinterSizeSelection printerSize=null;
        switch (printerType) {
            case EIGTYMMTHREEINCH:
                printerSize = new EightyMMThreeInch();
                break;
            case FIFTYEIGHTMMTWOINCH:
                printerSize = new FifityEightMMTwoInch();
                break;
            case FIFTYEIGHTMMTWOINCHBLUETOOTH:
                printerSize = new FifityEightMMTwoInchBluetooth();
                break;
            case EIGHTYMMTHREEINCHBLUETOOTH:
                printerSize = new EightyMMThreeInchBluetooth();
                break;
        }
        return printerSize;
    }
}
