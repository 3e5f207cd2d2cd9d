/*
 * Holds one charge row tied to an order, and optionally to a kot and an order item, as a mutable
 * record reached through getter and setter pairs, with no calculation inside. The input settings
 * (charge_amount, per_fixed, the tax fields, applicable_on and its amount) sit beside result
 * fields (calculated_charge, calculated_tax, calculate_tax_for_item_charges). Callers must fill in
 * the results themselves, since no method here derives one value from another. The class does not
 * implement Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
package com.velvavia.tmbillmpos.room.room_model;

public class tmpos_orderchild_charges {
    private int id;
    private int kot_id;
    private String order_id;//One order can have multiple child charges
    /**
     * order_item_id starts at 0 until it is set, and because it is an int it cannot take the long
     * order_item_id of tmpos_order_item_option_addon without a narrowing cast.
     */
    private int order_item_id = 0;
    private String charge_title;
    /**
     * charge_amount and calculated_charge are independent fields, so setting the first leaves the
     * second at its old value, which is 0 in a new instance.
     */
    private double charge_amount = 0;
    private String extra_details;
    private int per_fixed = 0;//1 for fixed , 0 for per
    private int is_tax_included;// 1 :: tax is included in calculated_charge , 0 :: calculated charge excludes tax
    private double calculated_charge = 0;
    private double calculated_tax = 0;// sum of all taxes
    /**
     * This field is a float while calculated_tax is a double, so copying a value from
     * calculated_tax into it loses precision.
     */
    private float calculate_tax_for_item_charges = 0; // tax value for each item charge
    /**
     * is_tax_applicable, is_tax_included and tax_divided are separate int flags that nothing here
     * checks against each other, so any combination, including out-of-range values, is stored as
     * given.
     */
    private int is_tax_applicable;//1 when tax applies to the charge
    private String tax_title;//title of the tax applied to the charge
    private int tax_divided;// 1 or 0 for above tax method
    private double tax_amount;//tax percentage
    private String store_id;
    /**
     * applicable_on_amount and applicable_on start at 0 and false and are set independently, so
     * applicable_on can be true while the amount is still 0.
     */
    private double applicable_on_amount = 0;
    private boolean applicable_on = false;


    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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


    public double getApplicable_on_amount() {
        return applicable_on_amount;
    }


    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public int getTax_divided() {
        return tax_divided;
    }

    public void setTax_divided(int tax_divided) {
        this.tax_divided = tax_divided;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }



    public int getIs_tax_included() {
        return is_tax_included;
    }

    public void setIs_tax_included(int is_tax_included) {
        this.is_tax_included = is_tax_included;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKot_id() {
        return kot_id;
    }

    public void setKot_id(int kot_id) {
        this.kot_id = kot_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(int order_item_id) {
        this.order_item_id = order_item_id;
    }

    public String getCharge_title() {
        return charge_title;
    }

    public void setCharge_title(String charge_title) {
        this.charge_title = charge_title;
    }

    public double getCharge_amount() {
        return charge_amount;
    }

    public void setCharge_amount(double charge_amount) {
        this.charge_amount = charge_amount;
    }

    public int getPer_fixed() {
        return per_fixed;
    }

    public void setPer_fixed(int per_fixed) {
        this.per_fixed = per_fixed;
    }

    public double getCalculated_charge() {
        return calculated_charge;
    }

    public void setCalculated_charge(double calculated_charge) {
        this.calculated_charge = calculated_charge;
    }

    public double getCalculated_tax() {
        return calculated_tax;
    }

    public void setCalculated_tax(double calculated_tax) {
        this.calculated_tax = calculated_tax;
    }

    public float getCalculate_tax_for_item_charges() {
        return calculate_tax_for_item_charges;
    }

    public void setCalculate_tax_for_item_charges(float calculate_tax_for_item_charges) {
        this.calculate_tax_for_item_charges = calculate_tax_for_item_charges;
    }



    public int getIs_tax_applicable() {
        return is_tax_applicable;
    }

    public void setIs_tax_applicable(int is_tax_applicable) {
        this.is_tax_applicable = is_tax_applicable;
    }
}
