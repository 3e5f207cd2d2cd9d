/*
 * Gson model of one channel item. The four annotated fields come from the JSON as strings. check
 * has no annotation and is local row state that callers change with setCheck.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one channel item. available is "1" when the item is on; check holds the row's tick.
 */
public class StoreItems {

    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("item_refid")
    @Expose
    private String itemRefid;
    @SerializedName("available")
    @Expose
    private String available;
    /**
     * check starts false after parsing and is not derived from available.
     */
    private boolean check;

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getItemRefid() {
        return itemRefid;
    }

    public String getAvailable() {
        return available;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
