/*
 * Serializable record of one store item: a numeric active flag, id, title, category reference
 * string and short code, plus an isCheck flag that starts false.
 */
package com.velvavia.tmdigital.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing fields makes previously serialized instances fail to deserialize.
 */
public class StoreItemDirect implements Serializable {
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int active;
    private String item_id;
    private String title;
    private String category_ref_ids;
    private String short_code;
    private boolean isCheck =false;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_ref_ids() {
        return category_ref_ids;
    }

    public void setCategory_ref_ids(String category_ref_ids) {
        this.category_ref_ids = category_ref_ids;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }
}
