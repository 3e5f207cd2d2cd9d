/*
 * Holds one store discount as plain fields; rate is stored as given and discount_type is free
 * text, so how the rate is applied is decided outside this class.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A discount the store offers (rate and type), one row of tmpos_discount.
 */
public class tmpos_discount implements Serializable {

    private int id;
    private String discount_name;
    private String discount_type;
    /**
     * rate is a float with about seven significant digits, so 0.1f is held as the nearest binary
     * value, not exactly 0.1; it reads 0.0 on a new object.
     */
    private float rate;
    /**
     * active, status_flag and is_modifiable are int flags with no range check; each reads 0 until
     * set.
     */
    private int active;
    private int status_flag;
    private int is_modifiable;
    /**
     * product_groups is one String; nothing here splits or checks it.
     */
    private String product_groups;
    private String store_id;

    public tmpos_discount() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public int getIs_modifiable() {
        return is_modifiable;
    }

    public void setIs_modifiable(int is_modifiable) {
        this.is_modifiable = is_modifiable;
    }

    public String getProduct_groups() {
        return product_groups;
    }

    public void setProduct_groups(String product_groups) {
        this.product_groups = product_groups;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
