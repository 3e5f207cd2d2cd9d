/*
 * Describes one tax entry with an integer amount, a section label, a tax_percent and two Boolean
 * flags, taxDivided and tax_inclusive.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Tax {

    /**
     * Every field is a boxed type, so each reads null until set; unboxing an unset flag or number
     * throws NullPointerException.
     */
    private Integer amount;
    private String section;
    private Boolean taxDivided;

    /**
     * An Integer, so fractional percentages cannot be stored here.
     */
    private Integer tax_percent;

    private Boolean tax_inclusive;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public Boolean getTaxDivided() {
        return taxDivided;
    }

    public void setTaxDivided(Boolean taxDivided) {
        this.taxDivided = taxDivided;
    }

    public Integer getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(Integer tax_percent) {
        this.tax_percent = tax_percent;
    }

    public Boolean getTax_inclusive() {
        return tax_inclusive;
    }

    public void setTax_inclusive(Boolean tax_inclusive) {
        this.tax_inclusive = tax_inclusive;
    }
}
