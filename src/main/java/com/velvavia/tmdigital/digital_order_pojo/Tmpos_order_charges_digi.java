/*
 * Describes one charge row of an order together with the tax recorded for it, as read from and
 * written to JSON by Gson under each field's @SerializedName key. The class holds no logic: each
 * method reads or assigns a single field. Being Serializable, it can also go through Java object
 * serialization.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tmpos_order_charges_digi implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    public Boolean getTax_divided() {
        return tax_divided;
    }

    public void setTax_divided(Boolean tax_divided) {
        this.tax_divided = tax_divided;
    }

    /**
     * tax_divided and is_tax_applicable are Booleans, while is_tax_included is an Integer read as
     * a number. All three getters return null when their key is absent.
     */
    @SerializedName("tax_divided")
    @Expose
    private Boolean tax_divided;

    public Object getTax_title() {
        return tax_title;
    }

    public void setTax_title(Object tax_title) {
        this.tax_title = tax_title;
    }

    /**
     * Declared as Object, tax_title and remark take whatever JSON value arrives: Gson yields a
     * String, a Double for any number, a Boolean, a List, a Map or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("tax_title")
    @Expose
    private Object tax_title;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * charge_amount is text, while value, tax_amount and calculated_tax are doubles that default
     * to 0. Doing arithmetic with the amount needs parsing, and Double.parseDouble throws on null
     * or non-numeric text.
     */
    @SerializedName("charge_amount")
    @Expose
    private String charge_amount;
    @SerializedName("value")
    @Expose
    private double value;
    @SerializedName("remark")
    @Expose
    private Object remark;
    @SerializedName("per_or_fixed")
    @Expose
    private Integer per_or_fixed;
    @SerializedName("is_tax_included")
    @Expose
    private Integer is_tax_included;

    public Boolean getIs_tax_applicable() {
        return is_tax_applicable;
    }

    public void setIs_tax_applicable(Boolean is_tax_applicable) {
        this.is_tax_applicable = is_tax_applicable;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }

    @SerializedName("tax_amount")
    @Expose
    private double tax_amount;

    /**
     * tax_amount and calculated_tax are stored separately. Neither is derived here from the other
     * or from value; each getter returns whatever was set or parsed.
     */
    @SerializedName("calculated_tax")
    @Expose
    private double calculated_tax;

    @SerializedName("is_tax_applicable")
    @Expose
    private Boolean is_tax_applicable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCharge_amount() {
        return charge_amount;
    }

    public void setCharge_amount(String charge_amount) {
        this.charge_amount = charge_amount;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Integer getPer_or_fixed() {
        return per_or_fixed;
    }

    public void setPer_or_fixed(Integer per_or_fixed) {
        this.per_or_fixed = per_or_fixed;
    }

    public double getCalculated_tax() {
        return calculated_tax;
    }

    public void setCalculated_tax(double calculated_tax) {
        this.calculated_tax = calculated_tax;
    }

    public Integer getIs_tax_included() {
        return is_tax_included;
    }

    public void setIs_tax_included(Integer is_tax_included) {
        this.is_tax_included = is_tax_included;
    }


}
