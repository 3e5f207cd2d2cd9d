/*
 * Gson model of the item list response: a status string plus the StoreItems array under msg,
 * either of which is null when its key is absent.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the channel item list response.
 */
public class StoreItemsMain {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<StoreItems> msg;

    public String getStatus() {
        return status;
    }

    public List<StoreItems> getMsg() {
        return msg;
    }
}
