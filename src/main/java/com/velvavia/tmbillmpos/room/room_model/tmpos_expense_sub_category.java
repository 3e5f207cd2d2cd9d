/*
 * Holds one expense sub-category with the id of its parent category, stored as plain unchecked
 * fields.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * An expense sub-category under category_id, one row of tmpos_expense_sub_category.
 */
public class tmpos_expense_sub_category implements Serializable {

    /**
     * sub_category_id and category_id are separate ints; both read 0 until set, and nothing here
     * checks that category_id names an existing category.
     */
    private int sub_category_id;
    private int category_id;
    /**
     * The name is kept as given and is null until set.
     */
    private String sub_category_name;
    private String store_id;

    public tmpos_expense_sub_category() {
    }

    public int getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(int sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
