/*
 * Alternative Gson model for the same order keys as OnlineOrder, with different Java types for
 * several fields. Delivery name and phone are untyped, the temperature is a double and the export
 * flag is boxed. It holds no logic, and which model a caller picks decides how those keys are
 * read.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineOrderClas {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_state")
    @Expose
    private String orderState;
    @SerializedName("json_data")
    @Expose
    private JsonData jsonData;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Untyped, so any JSON value fits: a string stays String, a number becomes Double, an object
     * becomes a map and null stays null. Callers must check the type before using it, and the same
     * holds for the phone field below.
     */
    @SerializedName("deliveryperson_name")
    @Expose
    private Object deliverypersonName;
    @SerializedName("deliveryperson_phone")
    @Expose
    private Object deliverypersonPhone;
    @SerializedName("deliveryperson_current_state")
    @Expose
    private String deliverypersonCurrentState;
    /**
     * Primitive, so a missing or null value reads as 0.0, the same as a real reading of zero.
     */
    @SerializedName("rbt_temprature")
    @Expose
    private double rbtTemprature;
    /**
     * Boxed, so an absent key gives null, and unboxing that value into an int would throw
     * NullPointerException.
     */
    @SerializedName("exported_to_tmbill")
    @Expose
    private Integer exportedToTmbill;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Object getDeliverypersonName() {
        return deliverypersonName;
    }

    public void setDeliverypersonName(Object deliverypersonName) {
        this.deliverypersonName = deliverypersonName;
    }

    public Object getDeliverypersonPhone() {
        return deliverypersonPhone;
    }

    public void setDeliverypersonPhone(Object deliverypersonPhone) {
        this.deliverypersonPhone = deliverypersonPhone;
    }

    public String getDeliverypersonCurrentState() {
        return deliverypersonCurrentState;
    }

    public void setDeliverypersonCurrentState(String deliverypersonCurrentState) {
        this.deliverypersonCurrentState = deliverypersonCurrentState;
    }

    public double getRbtTemprature() {
        return rbtTemprature;
    }

    public void setRbtTemprature(double rbtTemprature) {
        this.rbtTemprature = rbtTemprature;
    }

    public Integer getExportedToTmbill() {
        return exportedToTmbill;
    }

    public void setExportedToTmbill(Integer exportedToTmbill) {
        this.exportedToTmbill = exportedToTmbill;
    }

}
