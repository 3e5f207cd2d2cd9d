/*
 * Holds an amount and a count, both float primitives defaulting to 0, so the count can hold
 * fractions.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class OverallInfo {

    private float amount;
    private float count;

    public float getAmount() {
        return amount;
    }

    public float getCount() {
        return count;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(float count) {
        this.count = count;
    }
}
