/*
 * Carries a bill number, order id, total and KOT number; order_total can be set but not read,
 * while the other three have getters.
 */
package com.velvavia.tmbillmpos.model;

/**
 * Bill number and order id of a quick bill just saved, handed to the bill formats.
 */
public class TempOrderClass {

    private int bill_no;
    private String order_id;
    private float order_total;
    /**
     * Until setKot_number is called, getKot_number returns int's default of 0.
     */
    private int kot_number;

    public int getBill_no() {
        return bill_no;
    }

    public void setBill_no(int bill_no) {
        this.bill_no = bill_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_total(float order_total) {
        this.order_total = order_total;
    }

    public int getKot_number() {
        return kot_number;
    }

    public void setKot_number(int kot_number) {
        this.kot_number = kot_number;
    }

}
