/*
 * Gson model of the store an order came from. Every field is a String, including the coordinates,
 * so latitude and longitude must be parsed before any arithmetic.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the store an order was placed at.
 */
public class Store {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Values are kept exactly as sent; nothing here checks for an empty or malformed coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("merchant_ref_id")
    @Expose
    private String merchantRefId;

    /**
     * name and merchantRefId are the only fields with getters; id, address and the coordinates are
     * set but never read back here.
     */
    public String getName() {
        return name;
    }

    public String getMerchantRefId() {
        return merchantRefId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchantRefId(String merchantRefId) {
        this.merchantRefId = merchantRefId;
    }
}
