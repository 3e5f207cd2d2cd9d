/*
 * Serializable holder for a single customer-id key that Gson reads from JSON.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Extras implements Serializable {

    private final static long serialVersionUID = -1524106483276618933L;
    @SerializedName("swiggy_customer_id")
    @Expose
    private String swiggy_customer_id = "0";

    public String getSwiggy_customer_id() {
        return swiggy_customer_id;
    }

    public void setSwiggy_customer_id(String swiggy_customer_id) {
        this.swiggy_customer_id = swiggy_customer_id;
    }

}
