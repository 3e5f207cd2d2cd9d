/*
 * Holds one order line as plain mutable properties: its price, quantity, tax and kitchen fields,
 * plus the charges and options attached to it. Every setter stores its argument as given, so
 * nothing here checks that total, tax_value and total_with_tax agree with price and quantity. The
 * two lists are handed out by reference, so callers can add to them in place, while a list setter
 * swaps the whole list.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a digital order (tmpos_order_child), filled key by key from the order list response.
 * Its charge and option lists are empty, not null, when the order sends none.
 */
public class DigitalOrderItem {

    /**
     * id is an int while item_id and orderMasterId are Strings, so comparing them needs a
     * conversion.
     */
    private int id;
    private String orderMasterId;
    private String item_id;
    private String food_type;
    private float discount;
    private float price;
    /**
     * Quantity is a float, so a fractional amount such as 0.5 is kept; copying it into an int
     * truncates it to 0.
     */
    private float quantity;
    private String title;
    /**
     * total and total_with_tax sit side by side and neither is derived from the other here, so
     * whoever fills the item must set both.
     */
    private float total;
    private float total_with_tax;
    private float tax_per;
    private float tax_value;
    /**
     * tax_method, is_devidable and discount_type are int flags with no range check; any int is
     * accepted.
     */
    private int tax_method;
    private int is_devidable;
    private String item_note;
    private int product_group_id;
    private int discount_type;
    private String tax_name;
    private String hsn_code;
    private String category_name;
    private String short_code;
    private int kitchen_dept;
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    private List<Order_child_charges> order_child_charges = new ArrayList<>();
    /**
     * Has the same empty-list default as the charges list.
     */
    private List<Order_child_option> order_child_options = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderMasterId() {
        return orderMasterId;
    }

    public void setOrderMasterId(String orderMasterId) {
        this.orderMasterId = orderMasterId;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getProduct_group_id() {
        return product_group_id;
    }

    public void setProduct_group_id(int product_group_id) {
        this.product_group_id = product_group_id;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public int getKitchen_dept() {
        return kitchen_dept;
    }

    public void setKitchen_dept(int kitchen_dept) {
        this.kitchen_dept = kitchen_dept;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this item.
     */
    public List<Order_child_charges> getOrder_child_charges() {
        return order_child_charges;
    }

    /**
     * Replaces the list reference; passing null removes the empty default.
     */
    public void setOrder_child_charges(List<Order_child_charges> order_child_charges) {
        this.order_child_charges = order_child_charges;
    }

    public List<Order_child_option> getOrder_child_options() {
        return order_child_options;
    }

    public void setOrder_child_options(List<Order_child_option> order_child_options) {
        this.order_child_options = order_child_options;
    }
}
