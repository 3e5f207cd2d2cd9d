/*
 * Gson model of a delivery address. The JSON key named in each SerializedName maps onto its field,
 * and Expose marks every field for a Gson configured to honour that annotation. The coordinates
 * are numeric doubles here, unlike the string latitude and longitude of Store.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the customer's delivery address.
 */
public class Address {

    @SerializedName("line_1")
    @Expose
    private String line1;
    @SerializedName("line_2")
    @Expose
    private String line2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("pin")
    @Expose
    private String pin;
    /**
     * When the key is missing, Gson leaves the primitive at its default of 0.0, which looks the
     * same as a real zero coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("sub_locality")
    @Expose
    private String subLocality;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * A missing is_guest_mode key reads as false, the primitive default.
     */
    @SerializedName("is_guest_mode")
    @Expose
    private boolean isGuestMode;

    /**
     * line1 is the only field with a getter; the other fields are written through setters and are
     * not read back anywhere in this class.
     */
    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIsGuestMode(boolean isGuestMode) {
        this.isGuestMode = isGuestMode;
    }
}
