/*
 * Holds the running figures of one order calculation (totals, tax settings, charges, discount,
 * paid amount, order type) as a mutable bean with a getter and setter per field and no logic of
 * its own. Callers fill it in and read it back, and nothing here links one field to another, so
 * setting grandTotal, for example, leaves grandTotal_actual unchanged. Most number fields start at
 * 0, the flags at false and the strings empty, while listWithoutDuplicates stays null until it is
 * set.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;

import java.util.List;

public class CalculationObject {

    private double grandTotal = 0;
    private double grandTotal_actual = 0;
    private boolean taxInclusive = false;
    private double taxPercent=0;
    private double itemleveltotalCharges=0;
    private double chargesamounttoExludefromtax=0;
    private boolean recalculateTax = false;
    private double order_subtotal=0;
    /**
     * taxMethod is a double with no initializer, so it reads 0.0 until setTaxMethod is called. Its
     * getter and setter keep the double type even though the name suggests a choice between modes.
     */
    private double taxMethod;
    private boolean taxDivided=false;
    /**
     * These six fields have package access rather than private, so classes in the common package
     * can read and write them directly and bypass the setters.
     */
    double order_level_total_charges=0;
    double order_level_total_taxes=0;
    double cust_paid_amount=0;
    double discount=0;
    double charges=0;
    /**
     * item_is_devidable is an int, not a boolean; it starts at 0 and the setter accepts any int
     * value.
     */
    int item_is_devidable=0;
    private double virtual_charges=0;
    /**
     * all_charge_string and discount_title start as empty strings rather than null, so their
     * getters return non-null until a caller passes null to a setter.
     */
    private String all_charge_string="";
    private String discount_title="";

    /**
     * Starts null. setListWithoutDuplicates stores the caller's list reference itself, so later
     * changes the caller makes to that list are seen through getListWithoutDuplicates.
     */
    private List<tmpos_order_charges> listWithoutDuplicates;

    /**
     * order_type and order_type_id are public and also have accessors, so code can change them
     * either directly or through the setters.
     */
    public String order_type = "";
    public int order_type_id = 0;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getOrder_type_id() {
        return order_type_id;
    }

    public void setOrder_type_id(int order_type_id) {
        this.order_type_id = order_type_id;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public List<tmpos_order_charges> getListWithoutDuplicates() {
        return listWithoutDuplicates;
    }

    public void setListWithoutDuplicates(List<tmpos_order_charges> listWithoutDuplicates) {
        this.listWithoutDuplicates = listWithoutDuplicates;
    }

    public String getAll_charge_string() {
        return all_charge_string;
    }

    public void setAll_charge_string(String all_charge_string) {
        this.all_charge_string = all_charge_string;
    }

    public double getVirtual_charges() {
        return virtual_charges;
    }

    public void setVirtual_charges(double virtual_charges) {
        this.virtual_charges = virtual_charges;
    }

    public int getItem_is_devidable() {
        return item_is_devidable;
    }

    public void setItem_is_devidable(int item_is_devidable) {
        this.item_is_devidable = item_is_devidable;
    }

    public double getCharges() {
        return charges;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCust_paid_amount() {
        return cust_paid_amount;
    }

    public void setCust_paid_amount(double cust_paid_amount) {
        this.cust_paid_amount = cust_paid_amount;
    }

    public double getGrandTotal_actual() {
        return grandTotal_actual;
    }

    public void setGrandTotal_actual(double grandTotal_actual) {
        this.grandTotal_actual = grandTotal_actual;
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

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public boolean isTaxInclusive() {
        return taxInclusive;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    public double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public double getItemleveltotalCharges() {
        return itemleveltotalCharges;
    }

    public void setItemleveltotalCharges(double itemleveltotalCharges) {
        this.itemleveltotalCharges = itemleveltotalCharges;
    }

    public double getChargesamounttoExludefromtax() {
        return chargesamounttoExludefromtax;
    }

    public void setChargesamounttoExludefromtax(double chargesamounttoExludefromtax) {
        this.chargesamounttoExludefromtax = chargesamounttoExludefromtax;
    }

    public boolean isRecalculateTax() {
        return recalculateTax;
    }

    public void setRecalculateTax(boolean recalculateTax) {
        this.recalculateTax = recalculateTax;
    }

    public double getOrder_subtotal() {
        return order_subtotal;
    }

    public void setOrder_subtotal(double order_subtotal) {
        this.order_subtotal = order_subtotal;
    }

    public double getTaxMethod() {
        return taxMethod;
    }

    public void setTaxMethod(double taxMethod) {
        this.taxMethod = taxMethod;
    }

    public boolean isTaxDivided() {
        return taxDivided;
    }

    public void setTaxDivided(boolean taxDivided) {
        this.taxDivided = taxDivided;
    }
}
