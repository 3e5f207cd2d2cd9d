/*
 * Holds one order's details as Gson reads them from or writes them to JSON; each field carries the
 * JSON key it maps to. The class is plain getter/setter data with no checks or logic. It is
 * Serializable, which also requires the Charge, ExtPlatform and tax objects held in its lists to
 * be serializable whenever a Details is serialized.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Details implements Serializable {

    /**
     * Kept fixed so that serialized forms stay compatible. Changing it makes previously serialized
     * instances fail to deserialize.
     */
    private final static long serialVersionUID = -6199962012427352075L;
    @SerializedName("coupon")
    @Expose
    private String coupon;
    /**
     * Numeric totals are primitives, so a key that is missing or null in the JSON leaves 0.0
     * instead of failing.
     */
    @SerializedName("total_taxes")
    @Expose
    private double totalTaxes;
    @SerializedName("merchant_ref_id")
    @Expose
    private String merchantRefId;
    @SerializedName("order_level_total_charges")
    @Expose
    private double orderLevelTotalCharges;
    /**
     * The JSON value must be a whole number within int range. A fractional value such as 12.5
     * makes Gson throw during parsing.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("item_level_total_taxes")
    @Expose
    private double itemLevelTotalTaxes;
    @SerializedName("total_external_discount")
    @Expose
    private double totalExternalDiscount;
    @SerializedName("order_total")
    @Expose
    private double orderTotal;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    /**
     * state and order_state are separate keys stored independently, and nothing here keeps them
     * consistent.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Timestamps such as this one and created stay as raw strings, with no date parsing here.
     */
    @SerializedName("delivery_datetime")
    @Expose
    private String deliveryDatetime;
    @SerializedName("item_level_total_charges")
    @Expose
    private double itemLevelTotalCharges;
    @SerializedName("item_taxes")
    @Expose
    private double itemTaxes;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("order_state")
    @Expose
    private String orderState;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("total_charges")
    @Expose
    private double totalCharges;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Lists stay null when the key is absent, so callers must check before iterating. An empty
     * JSON array gives an empty list instead.
     */
    @SerializedName("charges")
    @Expose
    private List<Charge> charges = null;
    @SerializedName("ext_platforms")
    @Expose
    private List<ExtPlatform> extPlatforms = null;
    /**
     * Elements are untyped, so Gson fills them with its generic types: objects become maps,
     * numbers become Double and text becomes String.
     */
    @SerializedName("taxes")
    @Expose
    private List<Object> taxes = null;
    @SerializedName("order_level_total_taxes")
    @Expose
    private double orderLevelTotalTaxes;
    @SerializedName("order_subtotal")
    @Expose
    private double orderSubtotal;

    /**
     * Getters return the stored field directly, so changes made to a returned list also change
     * this object.
     */
    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public double getTotalTaxes() {
        return totalTaxes;
    }

    public void setTotalTaxes(double totalTaxes) {
        this.totalTaxes = totalTaxes;
    }

    public String getMerchantRefId() {
        return merchantRefId;
    }

    public void setMerchantRefId(String merchantRefId) {
        this.merchantRefId = merchantRefId;
    }

    public double getOrderLevelTotalCharges() {
        return orderLevelTotalCharges;
    }

    public void setOrderLevelTotalCharges(double orderLevelTotalCharges) {
        this.orderLevelTotalCharges = orderLevelTotalCharges;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getItemLevelTotalTaxes() {
        return itemLevelTotalTaxes;
    }

    public void setItemLevelTotalTaxes(double itemLevelTotalTaxes) {
        this.itemLevelTotalTaxes = itemLevelTotalTaxes;
    }

    public double getTotalExternalDiscount() {
        return totalExternalDiscount;
    }

    public void setTotalExternalDiscount(double totalExternalDiscount) {
        this.totalExternalDiscount = totalExternalDiscount;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeliveryDatetime() {
        return deliveryDatetime;
    }

    public void setDeliveryDatetime(String deliveryDatetime) {
        this.deliveryDatetime = deliveryDatetime;
    }

    public double getItemLevelTotalCharges() {
        return itemLevelTotalCharges;
    }

    public void setItemLevelTotalCharges(double itemLevelTotalCharges) {
        this.itemLevelTotalCharges = itemLevelTotalCharges;
    }

    public double getItemTaxes() {
        return itemTaxes;
    }

    public void setItemTaxes(double itemTaxes) {
        this.itemTaxes = itemTaxes;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public double getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<Charge> getCharges() {
        return charges;
    }

    /**
     * Setters keep the given list reference without copying it.
     */
    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }

    public List<ExtPlatform> getExtPlatforms() {
        return extPlatforms;
    }

    public void setExtPlatforms(List<ExtPlatform> extPlatforms) {
        this.extPlatforms = extPlatforms;
    }

    public List<Object> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Object> taxes) {
        this.taxes = taxes;
    }

    public double getOrderLevelTotalTaxes() {
        return orderLevelTotalTaxes;
    }

    public void setOrderLevelTotalTaxes(double orderLevelTotalTaxes) {
        this.orderLevelTotalTaxes = orderLevelTotalTaxes;
    }

    public double getOrderSubtotal() {
        return orderSubtotal;
    }

    public void setOrderSubtotal(double orderSubtotal) {
        this.orderSubtotal = orderSubtotal;
    }

}
