/*
 * Gson model that wraps the extras object of an external platform entry; getExtras returns null
 * when the key is absent.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an external platform entry of the order details.
 */
public class ExtPlatform {

    @SerializedName("extras")
    @Expose
    private Extras extras;

    public Extras getExtras() {
        return extras;
    }
}
