/*
 * A mutable row of the summary report. qty is a float so fractional quantities add up, and amount
 * is a double for the money total.
 */
package com.velvavia.tmbillmpos.model;

/**
 * One line of the category-wise sales summary: category title, quantity sold and amount.
 */
public class CategoryWiseSummary {

    private String title;
    private float qty;
    /**
     * A double keeps more precision than the float qty when many sale amounts are added into it.
     */
    private double amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
