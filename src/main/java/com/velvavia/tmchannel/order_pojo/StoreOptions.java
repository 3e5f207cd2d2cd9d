/*
 * Gson model of one channel option, read-only except for check, the row tick that callers toggle
 * with setCheck. Unlike in StoreItems, available is an int, so a missing value reads as 0 and is
 * compared as a number.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one channel option. available is 1 when the option is on; check holds the row's tick.
 */
public class StoreOptions {

    @SerializedName("option_title")
    @Expose
    private String optionTitle;
    @SerializedName("option_group_name")
    @Expose
    private String optionGroupName;
    @SerializedName("option_refid")
    @Expose
    private String optionRefid;
    /**
     * price stays a String as sent, so it must be parsed before any arithmetic.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("available")
    @Expose
    private int available;
    /**
     * check carries no SerializedName or Expose, starts false, and is not derived from available.
     */
    private boolean check;

    public String getOptionTitle() {
        return optionTitle;
    }

    public String getOptionGroupName() {
        return optionGroupName;
    }

    public String getOptionRefid() {
        return optionRefid;
    }

    public String getPrice() {
        return price;
    }

    public int getAvailable() {
        return available;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
