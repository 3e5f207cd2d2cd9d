/*
 * Gson model of one removed option, with the same shape as OptionsToAdd; a missing price reads as
 * 0.0 and a missing title as null.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an option removed from an ordered item.
 */
public class OptionsToRemove {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private double price;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
