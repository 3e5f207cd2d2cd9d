/*
 * Category row of a list: getters expose the ref id, name and active, while check can only be set.
 */
package com.velvavia.tmdigital.model;

/**
 * A category of a platform store's catalogue; active is 1 when it is on, check holds the row's tick.
 */
public class StoreCategoryDirect {
    private String category_refid;
    private String category_name;
    /**
     * active takes any int; nothing here limits it to 0 and 1.
     */
    private int active;
    private boolean check;

    public String getCategory_refid() {
        return category_refid;
    }

    public void setCategory_refid(String category_refid) {
        this.category_refid = category_refid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
