/*
 * Option row with its group name and short code. Like the category row, it exposes active through
 * a getter but only stores check. item_id names the option as a String.
 */
package com.velvavia.tmdigital.model;

/**
 * An option of a platform store's catalogue; active is 1 when it is on, check holds the row's tick.
 */
public class StoreOptionDirect {
    private String item_id;
    private String title;
    /**
     * active takes any int without a range check.
     */
    private int active;
    private String option_group_name;
    private String short_code;
    private boolean check;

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

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getOption_group_name() {
        return option_group_name;
    }

    public void setOption_group_name(String option_group_name) {
        this.option_group_name = option_group_name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
