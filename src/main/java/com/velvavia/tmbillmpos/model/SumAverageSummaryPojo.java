/*
 * Holds a mode string and two double values. The getter names repeat the get prefix because the
 * fields themselves start with get.
 */
package com.velvavia.tmbillmpos.model;

public class SumAverageSummaryPojo {

    String Mode;
    double getQtyLtr,getfat;

    public String getMode() {
        return Mode;
    }

    /**
     * Assigns to the capitalized field Mode; the lower-case parameter mode does not shadow it,
     * because Java names are case-sensitive.
     */
    public void setMode(String mode) {
        Mode = mode;
    }

    public double getGetQtyLtr() {
        return getQtyLtr;
    }

    public void setGetQtyLtr(double getQtyLtr) {
        this.getQtyLtr = getQtyLtr;
    }

    public double getGetfat() {
        return getfat;
    }

    public void setGetfat(double getfat) {
        this.getfat = getfat;
    }
}
