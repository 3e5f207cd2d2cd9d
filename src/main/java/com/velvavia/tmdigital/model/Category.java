/*
 * Plain holder pairing a category reference id with a boxed Integer active flag, both null until
 * set; unboxing an unset flag throws NullPointerException.
 */
package com.velvavia.tmdigital.model;

public class Category {
    private String category_refid;
    private Integer is_active;

    public String getCategory_refid() {
        return category_refid;
    }

    public void setCategory_refid(String category_refid) {
        this.category_refid = category_refid;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }
}
