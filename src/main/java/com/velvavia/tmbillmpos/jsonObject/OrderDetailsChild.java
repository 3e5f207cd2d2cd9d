/*
 * A Gson-mapped holder for the amount, count and type of one order type, keyed by field name. It
 * has only setters, so code here can build or change one, while its values are read through
 * serialization.
 */
package com.velvavia.tmbillmpos.jsonObject;

/**
 * Total and count of one order type in the day-end details (Gson).
 */
public class OrderDetailsChild {

    private float amount;
    private float count;
    private String type;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public void setType(String type) {
        this.type = type;
    }

}
