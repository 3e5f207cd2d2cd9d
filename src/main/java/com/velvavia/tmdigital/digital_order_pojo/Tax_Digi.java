/*
 * Carries one tax entry (name, amount, percent and two flags), mapped to JSON by Gson through each
 * field's @SerializedName key. All five fields are boxed types, so every getter returns null when
 * its key is absent, and callers must check before unboxing.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tax_Digi {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private Float amount;

    /**
     * This key is camelCase, "taxDivided", while the other keys use underscores. The JSON has to
     * spell it exactly this way for the field to be filled.
     */
    @SerializedName("taxDivided")
    @Expose
    private Boolean taxDivided;

    @SerializedName("tax_percent")
    @Expose
    private Float tax_percent;

    @SerializedName("tax_inclusive")
    @Expose
    private Boolean tax_inclusive;


    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The amount
     */
    public Float getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(Float amount) {
        this.amount = amount;
    }





    public Boolean getTaxDivided() {
        return taxDivided;
    }

    public void setTaxDivided(Boolean taxDivided) {
        this.taxDivided = taxDivided;
    }

    public Float getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(Float tax_percent) {
        this.tax_percent = tax_percent;
    }

    public Boolean getTax_inclusive() {
        return tax_inclusive;
    }

    public void setTax_inclusive(Boolean tax_inclusive) {
        this.tax_inclusive = tax_inclusive;
    }

}
