/*
 * Holds one expense category as an int id, a name and a store id, with no checks.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * An expense category, one row of tmpos_expense_category.
 */
public class tmpos_expense_category implements Serializable {

    /**
     * category_id is a primitive int, so an unset category reads 0 rather than null.
     */
    private int category_id;
    private String category_name;
    private String store_id;

    public tmpos_expense_category() {
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
