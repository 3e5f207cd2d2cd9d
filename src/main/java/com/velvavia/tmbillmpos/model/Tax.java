/*
 * One tax line made of a name, a section, an amount, a percentage, and flags for divided and
 * inclusive tax. Values are stored as given and amount is not computed from tax_percent, so a
 * caller that changes the percent must also reset the amount.
 */
package com.velvavia.tmbillmpos.model;

public class Tax {

    private String name, section;
    private float amount, tax_percent;
    /**
     * Both flags default to false; their accessors use the JavaBean is-prefix for booleans.
     */
    private boolean taxDivided, tax_inclusive;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public boolean isTaxDivided() {
        return taxDivided;
    }

    public void setTaxDivided(boolean taxDivided) {
        this.taxDivided = taxDivided;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(float tax_percent) {
        this.tax_percent = tax_percent;
    }

    public boolean isTax_inclusive() {
        return tax_inclusive;
    }

    public void setTax_inclusive(boolean tax_inclusive) {
        this.tax_inclusive = tax_inclusive;
    }

}
