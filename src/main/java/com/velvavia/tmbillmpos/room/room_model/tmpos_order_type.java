/*
 * Carries one order type a store offers, meaning a numeric value, its display title and the owning
 * store id, alongside a separate primary key. Only a no-argument constructor and accessors exist,
 * so every field is filled through setters.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * An order type the store offers (value and title), one row of tmpos_order_type.
 */
public class tmpos_order_type implements Serializable {

    private int pri_id;
    private int value;
    private String title;
    private String storeId;

    public tmpos_order_type() {
    }

    public int getPri_id() {
        return pri_id;
    }

    public void setPri_id(int pri_id) {
        this.pri_id = pri_id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
