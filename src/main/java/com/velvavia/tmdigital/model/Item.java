/*
 * Holds an item's reference id, short code and boxed Integer active flag; all three are null until
 * set, and the setters accept any value without checks.
 */
package com.velvavia.tmdigital.model;

public class Item {
    private Integer is_active;
    private String item_refid;
    private String short_code;

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getItem_refid() {
        return item_refid;
    }

    public void setItem_refid(String item_refid) {
        this.item_refid = item_refid;
    }

    /**
     * Unboxing a null result to int throws NullPointerException.
     */
    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }
}
