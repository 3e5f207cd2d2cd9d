/*
 * Carries the discount amount from CheckCustomiseDiscount.checkDiscount, which stays 0 when no
 * rule applies.
 */
package com.velvavia.tmbillmpos.common;

public class CustomiseDiscountResult {

    private float discounted_value = 0;

    public float getDiscounted_value() {
        return discounted_value;
    }

    public void setDiscounted_value(float discounted_value) {
        this.discounted_value = discounted_value;
    }
}
