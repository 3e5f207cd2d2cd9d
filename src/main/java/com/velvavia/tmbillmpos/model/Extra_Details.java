/*
 * Mutable holder for order-level figures kept beside a discount and a tax list: exclusive and
 * inclusive tax, total charges, invoice type, a previous order id and a rounded amount. Nothing
 * here computes one value from another, so callers must keep the figures consistent with each
 * other.
 */
package com.velvavia.tmbillmpos.model;

import java.util.ArrayList;

public class Extra_Details {

    /**
     * Package-private and not initialized, so discount and tax both start null; code iterating
     * getTax must check for null first.
     */
    Discount discount;
    ArrayList<Tax> tax;
    /**
     * The float sums start at zero, so an order with no taxes or charges reads 0 without needing a
     * set call.
     */
    private float exlusive_tax = 0;
    private float inclusive_tax = 0;
    private float totalCharges = 0;
    /**
     * Reads B2C until setInvoiceType replaces it.
     */
    private String invoiceType = "B2C";
    private String previous_order_id;
    /**
     * Held as double, unlike the float tax and charge fields, so arithmetic that mixes them widens
     * the floats to double.
     */
    private double roundedAmount;

    public double getRoundedAmount() {
        return roundedAmount;
    }

    public void setRoundedAmount(double roundedAmount) {
        this.roundedAmount = roundedAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPrevious_order_id() {
        return previous_order_id;
    }

    public void setPrevious_order_id(String previous_order_id) {
        this.previous_order_id = previous_order_id;
    }

    public float getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(float totalCharges) {
        this.totalCharges = totalCharges;
    }

    public ArrayList<Tax> getTax() {
        return tax;
    }

    public void setTax(ArrayList<Tax> tax) {
        this.tax = tax;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public float getExlusive_tax() {
        return exlusive_tax;
    }

    public float getInclusive_tax() {
        return inclusive_tax;
    }

    public void setInclusive_tax(float inclusive_tax) {
        this.inclusive_tax = inclusive_tax;
    }

    public void setExlusive_tax(float exlusive_tax) {
        this.exlusive_tax = exlusive_tax;
    }
}
