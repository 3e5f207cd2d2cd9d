/*
 * Carries one aggregated row per order type: a count, the order total, order-level charges and
 * taxes, a billing type and an extra-info string. Nothing is computed here; unset numbers read
 * zero and the string reads null.
 */
package com.velvavia.tmbillmpos.model;

public class OrderTypeSummary {

    private int cnt;
    /**
     * Three doubles declared together, each starting at 0.0, so an empty group reads as zero
     * totals rather than missing values.
     */
    private double order_total,order_level_total_charges,order_level_total_taxes;
    private String extra_info;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public double getOrder_total() {
        return order_total;
    }

    public void setOrder_total(double order_total) {
        this.order_total = order_total;
    }

    public double getOrder_level_total_charges() {
        return order_level_total_charges;
    }

    public void setOrder_level_total_charges(double order_level_total_charges) {
        this.order_level_total_charges = order_level_total_charges;
    }

    public double getOrder_level_total_taxes() {
        return order_level_total_taxes;
    }

    public void setOrder_level_total_taxes(double order_level_total_taxes) {
        this.order_level_total_taxes = order_level_total_taxes;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }

    /**
     * A primitive int, so an unset billing type reads 0 and cannot be told apart from a billing
     * type actually stored as 0.
     */
    private int billing_type;

}
