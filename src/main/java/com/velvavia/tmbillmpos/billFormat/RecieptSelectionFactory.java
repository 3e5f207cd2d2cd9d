/*
 * Creates a new layout object on every call, one class per receipt type, with no caching or
 * sharing between calls. A null type throws NullPointerException at the switch, because a Java
 * switch on an enum reads its ordinal. The caller must handle a null result before using it.
 */
package com.velvavia.tmbillmpos.billFormat;

public class RecieptSelectionFactory {
    /**
     * Maps each receipt type to its layout; a type with no case returns null.
     */
    public static PrinterRecieptSelection getInstance(PrinterRecieptType recieptType) {
        PrinterRecieptSelection reciept = null;
        switch (recieptType) {
            case EIGTYMMTHREEINCHRRE:
                reciept = new EightyMMThreeInchReciept();
                break;
            case FIFTYEIGHTMMTWOINCHRE:
                reciept = new FifityEightmmTwoinchReciept();
                break;
            case FIFTYEIGHTMMTWOINCHBLUETOOTHRE:
                reciept = new FifityEightmmTwoinchRecieptBluetooth();
                break;
            case EIGTYMMTHREEINCHRREBLUETOOTHRE:
                reciept = new EightyMMThreeInchRecieptBluetooth();
                break;
        }
        return reciept;
    }
}
