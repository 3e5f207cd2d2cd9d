/*
 * Gson reads a charge object into boxed fields, so any key missing from the response stays null
 * and its getter returns null. A caller that unboxes such a value, for example into a double,
 * throws NullPointerException.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one charge on an item of a digital order.
 */
public class Order_child_charges {

    @SerializedName("charge_title")
    @Expose
    private String charge_title;
    @SerializedName("charge_amount")
    @Expose
    private Double charge_amount;
    /**
     * per_fixed, tax_divided and is_tax_included are Integer flags with no range check.
     */
    @SerializedName("per_fixed")
    @Expose
    private Integer per_fixed;
    @SerializedName("calculated_charge")
    @Expose
    private Double calculated_charge;
    /**
     * calculated_tax is a Float while the other amounts are Double, so arithmetic that mixes them
     * widens it to double.
     */
    @SerializedName("calculated_tax")
    @Expose
    private Float calculated_tax;
    @SerializedName("tax_amount")
    @Expose
    private Double tax_amount;
    @SerializedName("tax_title")
    @Expose
    private String tax_title;
    @SerializedName("tax_divided")
    @Expose
    private Integer tax_divided;
    @SerializedName("is_tax_included")
    @Expose
    private Integer is_tax_included;

    public String getCharge_title() {
        return charge_title;
    }

    public Double getCharge_amount() {
        return charge_amount;
    }

    public Integer getPer_fixed() {
        return per_fixed;
    }

    public Double getCalculated_charge() {
        return calculated_charge;
    }

    public Float getCalculated_tax() {
        return calculated_tax;
    }

    public Double getTax_amount() {
        return tax_amount;
    }

    public String getTax_title() {
        return tax_title;
    }

    public Integer getTax_divided() {
        return tax_divided;
    }

    public Integer getIs_tax_included() {
        return is_tax_included;
    }
}
