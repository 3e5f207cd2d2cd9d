/*
 * Pair of float totals named totaltaxinc and totaltaxexc, each 0 until set; neither value is
 * derived from the other.
 */
package com.velvavia.tmbillmpos.model;

public class SumAvgPojo {
    private float totaltaxinc;

    public float getTotaltaxinc() {
        return totaltaxinc;
    }

    public void setTotaltaxinc(float totaltaxinc) {
        this.totaltaxinc = totaltaxinc;
    }

    public float getTotaltaxexc() {
        return totaltaxexc;
    }

    public void setTotaltaxexc(float totaltaxexc) {
        this.totaltaxexc = totaltaxexc;
    }

    private float totaltaxexc;


}
