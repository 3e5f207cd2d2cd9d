/*
 * Gson maps the response's "data" array onto a list of data elements, which callers read through
 * getDigital_order_list.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a digital order list response: the orders sit under "data".
 */
public class DigitalOrder {

    /**
     * The list has no default, so it stays null when a response has no "data" key, and the getter
     * then returns null.
     */
    @SerializedName("data")
    @Expose
    private List<data> data;

    public List<data> getDigital_order_list() {
        return data;
    }
}
