/*
 * Carries a tax list, an exlusive_tax integer and a totalCharges integer, with Gson annotations
 * mapping the first two to JSON keys.
 */
package com.velvavia.tmbillmpos.jsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Extra_details {

    @SerializedName("tax")
    @Expose
    private List<Tax> tax;


    @SerializedName("exlusive_tax")
    @Expose
    private Integer exlusive_tax;

    private Integer totalCharges;

    public List<Tax> getTax() {
        return tax;
    }

    public void setTax(List<Tax> tax) {
        this.tax = tax;
    }

    public Integer getExlusive_tax() {
        return exlusive_tax;
    }

    public void setExlusive_tax(Integer exlusive_tax) {
        this.exlusive_tax = exlusive_tax;
    }

    public Integer getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(Integer totalCharges) {
        this.totalCharges = totalCharges;
    }
}
