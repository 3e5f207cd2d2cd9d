/*
 * Gson model of the option list response: a status string plus the StoreOptions array under
 * store_options, a different key from the msg used by the item and category lists.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the channel option list response.
 */
public class StoreOptionsMain {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("store_options")
    @Expose
    private List<StoreOptions> storeOptions;

    public String getStatus() {
        return status;
    }

    public List<StoreOptions> getStoreOptions() {
        return storeOptions;
    }
}
