/*
 * Holds one payment line of an order: which payment option was used and how much, tagged with the
 * order it belongs to and a status flag. It is a plain serializable bean with a no-argument
 * constructor and field accessors, so it can be filled field by field or built in one call and
 * passed between screens.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * One payment of an order (mode and amount), one row of tmpos_order_payment.
 */
public class tmpos_order_payment implements Serializable {

    private int id;
    private String order_id;
    private String payment_option;
    private float amount;
    private int status_flag;

    public tmpos_order_payment() {
    }

    /**
     * Leaves id at 0; the row id can only be filled in afterwards through setId.
     */
    public tmpos_order_payment(String order_id, String payment_option, float amount, int status_flag) {
        this.order_id = order_id;
        this.payment_option = payment_option;
        this.amount = amount;
        this.status_flag = status_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPayment_option() {
        return payment_option;
    }

    public void setPayment_option(String payment_option) {
        this.payment_option = payment_option;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }
}
