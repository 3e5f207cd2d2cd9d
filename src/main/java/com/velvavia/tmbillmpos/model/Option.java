/*
 * Mutable holder for one chosen option on an item: option id, quantity, an item reference id, an
 * add-on flag and a display name. The numeric fields are boxed Integer with no default, so they
 * read null until set, and unboxing them before then throws NullPointerException.
 */
package com.velvavia.tmbillmpos.model;

public class Option {
    private Integer option_id;

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    private Integer qty;

    public Integer getOption_id() {
        return option_id;
    }

    public void setOption_id(Integer option_id) {
        this.option_id = option_id;
    }

    public String getItem_ref_id() {
        return item_ref_id;
    }

    public void setItem_ref_id(String item_ref_id) {
        this.item_ref_id = item_ref_id;
    }

    public Integer getIsAddOn() {
        return isAddOn;
    }

    public void setIsAddOn(Integer isAddOn) {
        this.isAddOn = isAddOn;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    private String item_ref_id;
    private Integer isAddOn;
    private String option_name;
}
