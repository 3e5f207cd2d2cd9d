/*
 * Three float amounts with plain accessors, each starting at 0.0f.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class ExpenceDataChild {
    private float chargable;
    private float non_chargable;
    private float total;

    public float getChargable() {
        return chargable;
    }

    public void setChargable(float chargable) {
        this.chargable = chargable;
    }

    public float getNon_chargable() {
        return non_chargable;
    }

    public void setNon_chargable(float non_chargable) {
        this.non_chargable = non_chargable;
    }

    /**
     * total is stored independently of the other two fields. Setting chargable to 30 and
     * non_chargable to 20 leaves total at 0.0f until setTotal(50) is called.
     */
    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
