/*
 * Gson model of the category list response; msg holds the StoreCategory array and is null when the
 * key is missing.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the channel category list response.
 */
public class StoreCategoryMain {

    @SerializedName("msg")
    @Expose
    private List<StoreCategory> msg;

    public List<StoreCategory> getMsg() {
        return msg;
    }
}
