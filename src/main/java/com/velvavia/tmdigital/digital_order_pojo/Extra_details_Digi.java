/*
 * Built in code through its setters and then written out by Gson, so the SerializedName values fix
 * the JSON keys of the stored text. Only external_order_id can be read back through a getter.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra details of a digital order: taxes, OTP, platform ids and order tags. Stored as JSON with the order.
 */
public class Extra_details_Digi {

    @SerializedName("tax")
    @Expose
    private List<Tax_Digi> tax;
    /**
     * The JSON key comes from the annotation, not the field name, so renaming the field keeps the
     * stored key. exlusive_tax and order_edit are primitives and are always written, as 0 and
     * false when unset. Null object fields are left out under Gson's default settings.
     */
    @SerializedName("exlusive_tax")
    @Expose
    private float exlusive_tax;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("channel_restaurant_name")
    @Expose
    private String channel_restaurant_name;
    @SerializedName("external_order_id")
    @Expose
    private String external_order_id;
    @SerializedName("platform_id")
    @Expose
    private String platform_id;
    /**
     * Declared as ArrayList, so setContents accepts only that type, not any List.
     */
    @SerializedName("contents")
    @Expose
    private ArrayList<String> contents;
    @SerializedName("order_edit")
    @Expose
    private boolean order_edit;

    public void setTax(List<Tax_Digi> tax) {
        this.tax = tax;
    }

    public void setExlusive_tax(float exlusive_tax) {
        this.exlusive_tax = exlusive_tax;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setChannel_restaurant_name(String channel_restaurant_name) {
        this.channel_restaurant_name = channel_restaurant_name;
    }

    public String getExternal_order_id() {
        return external_order_id;
    }

    public void setExternal_order_id(String external_order_id) {
        this.external_order_id = external_order_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public void setOrder_edit(boolean order_edit) {
        this.order_edit = order_edit;
    }
}
