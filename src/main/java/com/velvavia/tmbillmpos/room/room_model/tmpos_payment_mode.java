/*
 * Describes one payment mode a store accepts, by name and store id, as a serializable bean filled
 * through setters. Its text form is just the name, so any adapter that renders items with toString
 * shows the mode name.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A payment mode the store accepts, one row of tmpos_payment_mode.
 */
public class tmpos_payment_mode implements Serializable {

    private int id;
    private String payment_name;
    private String store_id;

    public tmpos_payment_mode() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /** The billing screens list modes in a Spinner and read the chosen mode back as this text. */
    @Override
    public String toString() {
        // Returns null while payment_name is unset.
        return payment_name;
    }
}
