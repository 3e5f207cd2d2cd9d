/*
 * Gson fills the fields from keys of the same names. All five are floats, so a count arrives as a
 * value like 3.0.
 */
package com.velvavia.tmbillmpos.jsonObject;

/**
 * Totals of the fulfilled orders in the day-end details (Gson).
 */
public class FulfilledOrdersDatachild {

    private float amount;
    /**
     * count has a setter but no getter here, so it is set by Gson or setCount.
     */
    private float count;
    private float discount;
    private float tax;
    /**
     * Coupon discount is kept apart from discount, so a total of both needs getDiscount() plus
     * getCouponDiscount().
     */
    private float couponDiscount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public float getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(float couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

}
