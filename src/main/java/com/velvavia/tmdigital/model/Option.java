/*
 * Holds an option item id, a short code and a boxed Integer active flag, all null until set.
 */
package com.velvavia.tmdigital.model;

public class Option {
    private String option_item_id;
    private String short_code;
    private Integer is_active;

    public String getOption_item_id() {
        return option_item_id;
    }

    public void setOption_item_id(String option_item_id) {
        this.option_item_id = option_item_id;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    /**
     * Returns the boxed value as stored, so an unset flag comes back null rather than zero.
     */
    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }
}
