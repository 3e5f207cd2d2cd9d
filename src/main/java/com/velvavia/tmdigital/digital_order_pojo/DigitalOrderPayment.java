/*
 * Gson fills the three fields from one payment object; with getters only, the values come from
 * deserialization alone.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one payment of a digital order.
 */
public class DigitalOrderPayment {

    @SerializedName("payment_option")
    @Expose
    private String payment_option;
    /**
     * The primitive amount and status_flag read 0 when their keys are absent, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("status_flag")
    @Expose
    private int status_flag;

    public String getPayment_option() {
        return payment_option;
    }

    public float getAmount() {
        return amount;
    }

    public int getStatus_flag() {
        return status_flag;
    }
}
