/*
 * Holds one option or add-on line attached to an order item as a mutable record, with each private
 * field read and written only through its own getter and setter pair. There is no validation and
 * nothing is derived, so qty, price, total, total_with_tax, tax_per and tax_value are kept exactly
 * as callers set them and are never recomputed. Because the class implements Serializable, every
 * field here is part of its serialized form, including the links order_id, order_item_id and the
 * option group references.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_order_item_option_addon implements Serializable {

    private int sr_no;
    private String order_id;
    private String item_ref_id;
    private String title;
    /**
     * The quantity and amounts are float, so a value such as 0.1 is held only approximately, and
     * any rounding to currency is left to the code that sets or reads it.
     */
    private float qty;
    private float price;
    private float total;
    private float total_with_tax;
    private float tax_per;
    private int tax_method;
    /**
     * is_devidable, tax_method and tax_discount_method are int codes that this class never checks,
     * so it accepts any int.
     */
    private int is_devidable;
    private String item_note;
    private int tax_discount_method;
    private int type;

    /**
     * order_item_id is a long, unlike the int option ids below, so copying it into an int
     * elsewhere needs an explicit narrowing cast.
     */
    private long order_item_id;

    /**
     * option_group_ref_id is a String but option_ref_id is an int, so the first must be compared
     * with equals and the second with ==.
     */
    private String option_group_ref_id;
    private int option_ref_id;
    private String option_group_name;
    private int new_option_id;
    /**
     * tax_value is stored apart from tax_per and total_with_tax, and nothing here keeps the three
     * consistent, so a caller that changes one must update the others itself.
     */
    private float tax_value;

    public int getSr_no() {
        return sr_no;
    }

    public void setSr_no(int sr_no) {
        this.sr_no = sr_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getItem_ref_id() {
        return item_ref_id;
    }

    public void setItem_ref_id(String item_ref_id) {
        this.item_ref_id = item_ref_id;
    }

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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getTotal_with_tax() {
        return total_with_tax;
    }

    public void setTotal_with_tax(float total_with_tax) {
        this.total_with_tax = total_with_tax;
    }

    public float getTax_per() {
        return tax_per;
    }

    public void setTax_per(float tax_per) {
        this.tax_per = tax_per;
    }

    public float getTax_value() {
        return tax_value;
    }

    public void setTax_value(float tax_value) {
        this.tax_value = tax_value;
    }

    public int getTax_method() {
        return tax_method;
    }

    public void setTax_method(int tax_method) {
        this.tax_method = tax_method;
    }

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }

    public String getItem_note() {
        return item_note;
    }

    public void setItem_note(String item_note) {
        this.item_note = item_note;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(long order_item_id) {
        this.order_item_id = order_item_id;
    }

    public String getOption_group_ref_id() {
        return option_group_ref_id;
    }

    public void setOption_group_ref_id(String option_group_ref_id) {
        this.option_group_ref_id = option_group_ref_id;
    }

    public int getOption_ref_id() {
        return option_ref_id;
    }

    public void setOption_ref_id(int option_ref_id) {
        this.option_ref_id = option_ref_id;
    }

    public String getOption_group_name() {
        return option_group_name;
    }

    public void setOption_group_name(String option_group_name) {
        this.option_group_name = option_group_name;
    }

    public int getNew_option_id() {
        return new_option_id;
    }

    public void setNew_option_id(int new_option_id) {
        this.new_option_id = new_option_id;
    }
}
