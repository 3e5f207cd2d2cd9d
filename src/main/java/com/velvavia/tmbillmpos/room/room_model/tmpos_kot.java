/*
 * Holds one kot record. It covers ids and numbers, the table, time and date strings, the customer,
 * waiter, delivery, coupon and discount fields, billing and print flags, and a list of
 * tmpos_kot_items. A no-arg constructor keeps the field defaults, and a 25-argument constructor
 * sets the core fields in one call; every other field is filled only through its setter. Each
 * accessor reads or writes a single field with no validation or derivation. Because the class is
 * Serializable and holds the item list, serializing a record also serializes that list and the
 * items in it.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.List;

public class tmpos_kot  implements Serializable  {

    /**
     * Leaves the field defaults in place. status, is_active, billing_type and persons read 1;
     * is_transferred, print_status and draftprint_status read 0; bill_number reads "0"; every
     * field without an initializer reads 0 or null.
     */
    public tmpos_kot() {
    }

    /**
     * Field initializers run before this body, so each argument overrides its default; passing
     * persons as 0, for example, replaces the default of 1. Fields not passed in keep their
     * defaults, including kot_id, order_id, store_id, the coupon, waiter, discount rate and
     * discount type fields, field1 to field4 and the item list. bill_number therefore stays "0".
     */
    public tmpos_kot(String in_time, String out_time, int status, String user_id, int table_id, String kot_note, double amount, int is_active, String kot_date, String createdBy, String createdDate, String modifiedBy, int is_transferred, int billing_type, int print_status, int draftprint_status, int discount_id, int payment_id, int persons, String customer_id, String customer_name, String customer_mobile, String kot_uniqueid, String table_name, int kot_number) {
        try {
            this.in_time = in_time;
            this.out_time = out_time;
            this.status = status;
            this.user_id = user_id;
            this.table_id = table_id;
            // The kot_note parameter is stored in the field note; the class has no field named
            // kot_note.
            this.note = kot_note;
            this.amount = amount;
            this.is_active = is_active;
            this.kot_date = kot_date;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.modifiedBy = modifiedBy;
            this.is_transferred = is_transferred;
            this.billing_type = billing_type;
            this.print_status = print_status;
            this.draftprint_status = draftprint_status;
            this.discount_id = discount_id;
            this.payment_id = payment_id;
            this.persons = persons;
            this.customer_id = customer_id;
            this.customer_name = customer_name;
            this.customer_mobile = customer_mobile;
            this.kot_uniqueid = kot_uniqueid;
            this.table_name = table_name;
            this.kot_number = kot_number;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String customer_mobile;
    /**
     * This String identifier is separate from the int kot_id and kot_number. The full constructor
     * sets it and kot_number but leaves kot_id at 0.
     */
    private String kot_uniqueid;

    /**
     * This String and the int delivery_boy_id below are separate fields with separate accessors,
     * so setting one does not update the other.
     */
    private String deliveryboy_id;
    private float discount_rate;

    private int sendEbillcheck;

    private int showCustomeronbill;
    private int sync_status;

    private int order_id;
    private int delivery_boy_id;
    /**
     * Both coupon values are floats that start at 0, and the type value is a float unlike the int
     * discount_type; no constructor sets either.
     */
    private float couponDisount;
    private float couponDisounttype;

    private String coupon;

    /**
     * waiter and waiter_id are set independently, and nothing here keeps them consistent.
     */
    private String waiter;
    private String waiter_id;

    private String discounted_product_groups;

    private int is_pre_order;

    private String store_id;
    private String custom_bill_number;
    private int kot_number;


    //Table Join
    private String table_name;


    /**
     * Four generic String slots with no meaning fixed in this class; each is stored and returned
     * unchanged.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;

    /**
     * discount_type, discount_id and discount_title are separate fields. Only discount_id is taken
     * by the full constructor, so the other two stay 0 and null there.
     */
    private int discount_type;
    private int kot_id;
    private String in_time;
    private String out_time;
    private int status = 1;
    private String user_id;
    private int table_id;
    private String note;
    /**
     * amount is a double while discount_rate and the coupon fields are floats. Widening a float to
     * a double keeps its binary value, so 0.1f reads back as 0.10000000149011612.
     */
    private double amount;
    private int is_active = 1;
    private String kot_date;
    private String createdBy;
    private String createdDate;
    private String modifiedBy;
    private int is_transferred = 0;
    private int billing_type = 1;
    private int print_status = 0;
    private int draftprint_status = 0;
    private int discount_id;
    private int payment_id;
    private int persons = 1;

    private String customer_id;
    private String customer_name;

    /**
     * The default is the String "0", not null, so a record that was never given a bill number
     * reads "0" and a null test does not detect it.
     */
    private String bill_number = "0";

    private String discount_title;

    private String remote_order_id;


    /**
     * This list has no access modifier, so classes in this package can use it directly; it is null
     * until set. Java serialization of this object writes the list and every element too, and
     * throws NotSerializableException if either the list or an element is not Serializable.
     */
    List<tmpos_kot_items> sync_kot_item_list;

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getKot_uniqueid() {
        return kot_uniqueid;
    }

    public void setKot_uniqueid(String kot_uniqueid) {
        this.kot_uniqueid = kot_uniqueid;
    }

    public String getDeliveryboy_id() {
        return deliveryboy_id;
    }

    public void setDeliveryboy_id(String deliveryboy_id) {
        this.deliveryboy_id = deliveryboy_id;
    }

    public float getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(float discount_rate) {
        this.discount_rate = discount_rate;
    }

    public int getSendEbillcheck() {
        return sendEbillcheck;
    }

    public void setSendEbillcheck(int sendEbillcheck) {
        this.sendEbillcheck = sendEbillcheck;
    }

    public int getShowCustomeronbill() {
        return showCustomeronbill;
    }

    public void setShowCustomeronbill(int showCustomeronbill) {
        this.showCustomeronbill = showCustomeronbill;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getDelivery_boy_id() {
        return delivery_boy_id;
    }

    public void setDelivery_boy_id(int delivery_boy_id) {
        this.delivery_boy_id = delivery_boy_id;
    }

    public float getCouponDisount() {
        return couponDisount;
    }

    public void setCouponDisount(float couponDisount) {
        this.couponDisount = couponDisount;
    }

    public float getCouponDisounttype() {
        return couponDisounttype;
    }

    public void setCouponDisounttype(float couponDisounttype) {
        this.couponDisounttype = couponDisounttype;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    public String getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(String waiter_id) {
        this.waiter_id = waiter_id;
    }

    public String getDiscounted_product_groups() {
        return discounted_product_groups;
    }

    public void setDiscounted_product_groups(String discounted_product_groups) {
        this.discounted_product_groups = discounted_product_groups;
    }

    public int getIs_pre_order() {
        return is_pre_order;
    }

    public void setIs_pre_order(int is_pre_order) {
        this.is_pre_order = is_pre_order;
    }

    public String getCustom_bill_number() {
        return custom_bill_number;
    }

    public void setCustom_bill_number(String custom_bill_number) {
        this.custom_bill_number = custom_bill_number;
    }

    public int getKot_number() {
        return kot_number;
    }

    public void setKot_number(int kot_number) {
        this.kot_number = kot_number;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public int getKot_id() {
        return kot_id;
    }

    public void setKot_id(int kot_id) {
        this.kot_id = kot_id;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getKot_date() {
        return kot_date;
    }

    public void setKot_date(String kot_date) {
        this.kot_date = kot_date;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getIs_transferred() {
        return is_transferred;
    }

    public void setIs_transferred(int is_transferred) {
        this.is_transferred = is_transferred;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }

    public int getPrint_status() {
        return print_status;
    }

    public void setPrint_status(int print_status) {
        this.print_status = print_status;
    }

    public int getDraftprint_status() {
        return draftprint_status;
    }

    public void setDraftprint_status(int draftprint_status) {
        this.draftprint_status = draftprint_status;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getBill_number() {
        return bill_number;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public String getRemote_order_id() {
        return remote_order_id;
    }

    public void setRemote_order_id(String remote_order_id) {
        this.remote_order_id = remote_order_id;
    }

    /**
     * Replaces the "0" default; any String, including null, is stored as given.
     */
    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * record.
     */
    public List<tmpos_kot_items> getSync_kot_item_list() {
        return sync_kot_item_list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setSync_kot_item_list(List<tmpos_kot_items> sync_kot_item_list) {
        this.sync_kot_item_list = sync_kot_item_list;
    }

    public String getStore_id() {
        return store_id;
    }

    /**
     * store_id is set only here, since neither constructor assigns it; it is null until then.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
