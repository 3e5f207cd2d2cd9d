/*
 * Serializable bean for one charge. It holds the charge amount, a per_or_fixed marker, tax
 * settings, delivery rules, the items the charge applies to, and a checked flag. Identity rests on
 * charge_id alone: equals and hashCode ignore every other field, so hash-based collections treat
 * charges with the same id as one entry. Everything else is plain getters and setters with no
 * validation.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Objects;

public class tmpos_charges implements Serializable {

    /**
     * amount and applicable_on_amount are doubles, while tax_amount, delivery_free_afteramount and
     * calculate_tax_for_item_charges are floats. Mixing them in one calculation widens float to
     * double and can show small rounding differences.
     */
    private double amount;
    private int is_tax_applicable;
    private int is_tax_included;
    private float tax_amount;

    private boolean isChecked;
    /**
     * tax_title starts as an empty string rather than null, so it can be concatenated or compared
     * without a null check unless a setter passes null.
     */
    private String tax_title = "";
    private int tax_devided =0;

    private String extra_details;

    private int delivery_applicable_platform;

    private boolean applicable_on;

    private double applicable_on_amount;

    private float delivery_free_afteramount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check returns false for null and also lets instances of subclasses
        // compare equal.
        if (!(o instanceof tmpos_charges)) return false;
        tmpos_charges that = (tmpos_charges) o;
        // Only charge_id is compared. Two charges with id 5 and amounts 10.0 and 20.0 are equal,
        // so a HashSet keeps whichever one was added first.
        return charge_id == that.charge_id;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing charge_id alone; for id 5, Objects.hash gives 31 * 1 + 5 = 36.
        // Changing charge_id while the object sits in a HashSet or as a HashMap key leaves it in
        // the wrong bucket, so lookups miss it.
        return Objects.hash(charge_id);
    }


    /**
     * charge_id is declared after equals and hashCode, which Java allows. As an int it defaults to
     * 0, so all charges whose id was never set compare equal.
     */
    private int charge_id;
    private String title;
    private int per_or_fixed;
    private int is_default;

    private String billing_flag;

    private float calculate_tax_for_item_charges;

    private String applicable_on_items;

    private int charge_applicable_on;

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }

    public boolean isApplicable_on() {
        return applicable_on;
    }

    public void setApplicable_on(boolean applicable_on) {
        this.applicable_on = applicable_on;
    }

    public double getApplicable_on_amount() {
        return applicable_on_amount;
    }

    public void setApplicable_on_amount(double applicable_on_amount) {
        this.applicable_on_amount = applicable_on_amount;
    }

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

    public int getDelivery_applicable_platform() {
        return delivery_applicable_platform;
    }

    public void setDelivery_applicable_platform(int delivery_applicable_platform) {
        this.delivery_applicable_platform = delivery_applicable_platform;
    }

    public int getCharge_applicable_on() {
        return charge_applicable_on;
    }

    public float getDelivery_free_afteramount() {
        return delivery_free_afteramount;
    }

    public void setDelivery_free_afteramount(float delivery_free_afteramount) {
        this.delivery_free_afteramount = delivery_free_afteramount;
    }

    public void setCharge_applicable_on(int charge_applicable_on) {
        this.charge_applicable_on = charge_applicable_on;
    }

    public String getApplicable_on_items() {
        return applicable_on_items;
    }

    public void setApplicable_on_items(String applicable_on_items) {
        this.applicable_on_items = applicable_on_items;
    }

    public float getCalculate_tax_for_item_charges() {
        return calculate_tax_for_item_charges;
    }

    public void setCalculate_tax_for_item_charges(float calculate_tax_for_item_charges) {
        this.calculate_tax_for_item_charges = calculate_tax_for_item_charges;
    }

    public int getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(int charge_id) {
        this.charge_id = charge_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPer_or_fixed() {
        return per_or_fixed;
    }

    public void setPer_or_fixed(int per_or_fixed) {
        this.per_or_fixed = per_or_fixed;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getBilling_flag() {
        return billing_flag;
    }

    public void setBilling_flag(String billing_flag) {
        this.billing_flag = billing_flag;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter takes checked and writes the field isChecked, and with the isChecked getter, bean
     * tools see the property as checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIs_tax_applicable() {
        return is_tax_applicable;
    }

    public void setIs_tax_applicable(int is_tax_applicable) {
        this.is_tax_applicable = is_tax_applicable;
    }

    public int getIs_tax_included() {
        return is_tax_included;
    }

    public void setIs_tax_included(int is_tax_included) {
        this.is_tax_included = is_tax_included;
    }

    public float getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(float tax_amount) {
        this.tax_amount = tax_amount;
    }

}
