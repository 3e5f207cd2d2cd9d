/*
 * Holds one charge record keyed by order_id as a serializable bean, with its amount, the amount it
 * applies on, tax figures and several int flags. Values arrive either through the eleven-argument
 * constructor or one setter at a time. No method derives one field from another, so amount,
 * tax_amount, calculated_tax and applicable_on_amount stay exactly as given.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_order_charges implements Serializable {

    private double amount=0;
    /**
     * tax_title starts as an empty string rather than null, so it can be compared or concatenated
     * without a null check; the numeric initializers here equal Java's own defaults.
     */
    private String tax_title="";
    private int tax_devided=0;
    private float tax_amount=0;
    private double applicable_on_amount=0;

    public double getApplicable_on_amount() {
        return applicable_on_amount;
    }

    public void setApplicable_on_amount(double applicable_on_amount) {
        this.applicable_on_amount = applicable_on_amount;
    }

    public boolean isApplicable_on() {
        return applicable_on;
    }

    public void setApplicable_on(boolean applicable_on) {
        this.applicable_on = applicable_on;
    }

    /**
     * A flag separate from applicable_on_amount; setting one does not change the other.
     */
    private boolean applicable_on =false ;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public float getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(float tax_amount) {
        this.tax_amount = tax_amount;
    }

    public int getPer_or_fixed() {
        return per_or_fixed;
    }

    public void setPer_or_fixed(int per_or_fixed) {
        this.per_or_fixed = per_or_fixed;
    }

    public int getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(int charge_id) {
        this.charge_id = charge_id;
    }

    private int per_or_fixed;
    private int charge_id;

    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public int getTax_devided() {
        return tax_devided;
    }

    public void setTax_devided(int tax_devided) {
        this.tax_devided = tax_devided;
    }


    private int id;
    private String order_id ;
    private String title ;
    private String remark;
    /**
     * Leaves every field at its declared default: 0, false, an empty tax_title, and null for
     * order_id, title and remark.
     */
    public tmpos_order_charges() {
    }
    /**
     * The int parameter named remark is stored in per_or_fixed, not in the String field remark,
     * which stays null. value goes to value while charge_value goes to amount. tax_amount,
     * tax_title, tax_devided, applicable_on, charge_id and id keep their defaults. For example,
     * passing "A1", "Service", 10 and then 1 as the first four arguments gives getValue() 10.0,
     * getPer_or_fixed() 1 and getRemark() null.
     */
    public tmpos_order_charges(String order_id, String title, double value, int remark, int status_flag, int order_billing_flag,
                               int is_default_flag,double charge_value,int is_tax_included,float calculated_tax,double applicable_on_amount) {
        this.order_id = order_id;
        this.title = title;
        this.value = value;
        this.per_or_fixed = remark;
        this.status_flag = status_flag;
        this.order_billing_flag = order_billing_flag;

        this.is_default_flag =is_default_flag;
        this.amount = charge_value;
        this.is_tax_included=is_tax_included;
        this.calculated_tax=calculated_tax;
        this.applicable_on_amount =applicable_on_amount;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private int status_flag;
    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public int getOrder_billing_flag() {
        return order_billing_flag;
    }

    public void setOrder_billing_flag(int order_billing_flag) {
        this.order_billing_flag = order_billing_flag;
    }

    private int order_billing_flag;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Filled from the constructor's value argument, while amount receives charge_value.
     */
    private double value;

    public int getIs_default_flag() {
        return is_default_flag;
    }

    public void setIs_default_flag(int is_default_flag) {
        this.is_default_flag = is_default_flag;
    }

    private int is_default_flag;
    /**
     * An int flag rather than a boolean; which values mean included is decided by the caller.
     */
    private int is_tax_included;

    public int getIs_tax_included() {
        return is_tax_included;
    }

    public void setIs_tax_included(int is_tax_included) {
        this.is_tax_included = is_tax_included;
    }

    public float getCalculated_tax() {
        return calculated_tax;
    }

    public void setCalculated_tax(float calculated_tax) {
        this.calculated_tax = calculated_tax;
    }

    private float calculated_tax;
}
