/*
 * Gson model for one order entry in the list wrapped by OnlineOrderClass. It pairs the order's id
 * and state with an icon string, the nested JsonData payload, check fields and delivery-person
 * fields. It holds no logic.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineOrder {

    /**
     * Boxed, so it is null rather than 0 when the key is missing.
     */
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
     * Primitive flag, so a missing or null value reads as 0; that 0 cannot be told apart from an
     * explicit 0. The wearing_mask field below follows the same rule.
     */
    @SerializedName("exported_to_tmbill")
    @Expose
    private int exported_to_tmbill;

    @SerializedName("wearing_mask")
    @Expose
    private int wearing_mask;

    /**
     * Read as text, so a numeric JSON value here is taken as its digits. OnlineOrderClas maps the
     * same key to a double instead.
     */
    @SerializedName("rbt_temprature")
    @Expose
    private String rbt_temprature;

    /**
     * The delivery-person fields stay null until the server includes them.
     */
    @SerializedName("deliveryperson_name")
    @Expose
    private String deliverypersonName;

    @SerializedName("deliveryperson_phone")
    @Expose
    private String deliverypersonPhone;

    @SerializedName("deliveryperson_current_state")
    @Expose
    private String deliverypersonCurrentState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getExported_to_tmbill() {
        return exported_to_tmbill;
    }

    public void setExported_to_tmbill(int exported_to_tmbill) {
        this.exported_to_tmbill = exported_to_tmbill;
    }

    public String getRbt_temprature() {
        return rbt_temprature;
    }

    public void setRbt_temprature(String rbt_temprature) {
        this.rbt_temprature = rbt_temprature;
    }

    public int getWearing_mask() {
        return wearing_mask;
    }

    public void setWearing_mask(int wearing_mask) {
        this.wearing_mask = wearing_mask;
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

    public String getDeliverypersonName() {
        return deliverypersonName;
    }

    public void setDeliverypersonName(String deliverypersonName) {
        this.deliverypersonName = deliverypersonName;
    }

    public String getDeliverypersonPhone() {
        return deliverypersonPhone;
    }

    public void setDeliverypersonPhone(String deliverypersonPhone) {
        this.deliverypersonPhone = deliverypersonPhone;
    }

    public String getDeliverypersonCurrentState() {
        return deliverypersonCurrentState;
    }

    public void setDeliverypersonCurrentState(String deliverypersonCurrentState) {
        this.deliverypersonCurrentState = deliverypersonCurrentState;
    }

}
