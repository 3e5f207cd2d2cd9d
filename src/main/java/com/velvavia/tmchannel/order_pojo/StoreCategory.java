/*
 * Gson model of one channel category. All four fields are read-only strings, including active and
 * items, so callers compare text such as "0" rather than numbers.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one channel category. active is "0" when the category is switched off.
 */
public class StoreCategory {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * items is a single String, not a list of item models.
     */
    @SerializedName("items")
    @Expose
    private String items;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getActive() {
        return active;
    }

    public String getItems() {
        return items;
    }
}
