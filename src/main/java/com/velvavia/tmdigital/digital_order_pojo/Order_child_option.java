/*
 * Holds one option attached to an order item, as exchanged in JSON through Gson. Each field's
 * @SerializedName fixes its JSON key, and @Expose keeps the field when a Gson instance requires
 * that annotation. Every method only reads or assigns one field, so totals and taxes are kept
 * exactly as received and are never recomputed from price and qty. Implementing Serializable lets
 * instances also go through Java object serialization.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order_child_option implements Serializable {
    /**
     * Boxed Integer fields such as this one stay null when the JSON omits the key. Unboxing the
     * getter result into an int then throws NullPointerException.
     */
    @SerializedName("order_item_id")
    @Expose
    private Integer order_item_id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * tax_value, price, tax_per and total are primitive floats, so a missing key reads back as 0,
     * the same as an explicit zero.
     */
    @SerializedName("tax_value")
    @Expose
    private float tax_value;

    public Integer getOption_ref_id() {
        return option_ref_id;
    }

    public void setOption_ref_id(Integer option_ref_id) {
        this.option_ref_id = option_ref_id;
    }

    /**
     * option_ref_id is held as Integer while option_group_ref_id is a String, so comparing or
     * joining the two needs a conversion.
     */
    @SerializedName("option_ref_id")
    @Expose
    private Integer option_ref_id;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("option_group_name")
    @Expose
    private String option_group_name;
    @SerializedName("item_id")
    @Expose
    private Integer item_id;


    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("tax_per")
    @Expose
    private float tax_per;
    /**
     * tax_method and is_tax_devidable are boxed Booleans with three states: true, false, and null
     * when absent. A test such as if (getTax_method()) throws NullPointerException on null.
     */
    @SerializedName("tax_method")
    @Expose
    private Boolean tax_method;
    @SerializedName("is_tax_devidable")
    @Expose
    private Boolean is_tax_devidable;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("total")
    @Expose
    private float total;
    /**
     * Unlike total, this is a boxed Float. After parsing {"total":5}, getTotal() returns 5.0 while
     * getTotal_with_tax() returns null, not 0.
     */
    @SerializedName("total_with_tax")
    @Expose
    private Float total_with_tax;

    @SerializedName("option_group_ref_id")
    @Expose
    private String option_group_ref_id;

    public String getItem_note() {
        return item_note;
    }

    public void setItem_note(String item_note) {
        this.item_note = item_note;
    }

    @SerializedName("item_note")
    @Expose
    private String item_note;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @SerializedName("type")
    @Expose
    private Integer type;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(Integer order_item_id) {
        this.order_item_id = order_item_id;
    }

    public String getOption_group_ref_id() {
        return option_group_ref_id;
    }

    public void setOption_group_ref_id(String option_group_ref_id) {
        this.option_group_ref_id = option_group_ref_id;
    }

    public String getOption_group_name() {
        return option_group_name;
    }

    public void setOption_group_name(String option_group_name) {
        this.option_group_name = option_group_name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public float getTax_value() {
        return tax_value;
    }

    public void setTax_value(float tax_value) {
        this.tax_value = tax_value;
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


    public Float getTotal_with_tax() {
        return total_with_tax;
    }

    public void setTotal_with_tax(Float total_with_tax) {
        this.total_with_tax = total_with_tax;
    }


    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public float getTax_per() {
        return tax_per;
    }

    public void setTax_per(float tax_per) {
        this.tax_per = tax_per;
    }

    public Boolean getTax_method() {
        return tax_method;
    }

    public void setTax_method(Boolean tax_method) {
        this.tax_method = tax_method;
    }

    public Boolean getIs_tax_devidable() {
        return is_tax_devidable;
    }

    public void setIs_tax_devidable(Boolean is_tax_devidable) {
        this.is_tax_devidable = is_tax_devidable;
    }




}
