/*
 * Models one order as exchanged in JSON through Gson: ids, customer contact, table and timing
 * fields, state, money totals, coupon and delivery details, plus nested lists of order children,
 * payments and charges. Each mapped field's key is fixed by @SerializedName. The class computes
 * nothing: subtotal, taxes, charges, discounts and totals are separate values kept as sent, and no
 * method checks that they agree. Only orderDateTime and sync_time lack annotations.
 */
package com.velvavia.tmdigital.digital_order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException. The charge objects it holds are Serializable.
 */
public class data {

    /**
     * id is a primitive int, so an order parsed without "id" reads 0, which cannot be told apart
     * from a real 0. order_id is a separate string key.
     */
    @SerializedName("id")
    @Expose
    private int id;

    private String orderDateTime;





    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("store_id")
    @Expose
    private String store_id;

    @SerializedName("user_id")
    @Expose
    private String user_id;



    @SerializedName("app_source")
    @Expose
    private String app_source;
    @SerializedName("cust_name")
    @Expose
    private String cust_name;
    @SerializedName("custom_bill_number")
    @Expose
    private String custom_bill_number;
    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("customer_alternative_phone")
    @Expose
    private String customer_alternative_phone;


    @SerializedName("discount_title")
    @Expose
    private String discount_title;

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("line_1")
    @Expose
    private String line_1;
    @SerializedName("line_2")
    @Expose
    private String line_2;
    /**
     * order_level_discount and total_external_discount are doubles, while the subtotal, total, tax
     * and charge fields are floats. Mixing them widens to double, and casting the result back to
     * float can lose precision.
     */
    @SerializedName("order_level_discount")
    @Expose
    private double order_level_discount;
    @SerializedName("delivery_type")
    @Expose
    private String delivery_type;



    public double getTotal_external_discount() {
        return total_external_discount;
    }

    public void setTotal_external_discount(double total_external_discount) {
        this.total_external_discount = total_external_discount;
    }

    @SerializedName("total_external_discount")
    @Expose
    private double total_external_discount;

    @SerializedName("instructions")
    @Expose
    private String instructions;
    /**
     * quantity, order_cancelled_by, billing_type, is_offline_order, digi_order_type and
     * type_of_order are primitive ints. Each reads 0 when its key is missing and is always written
     * on serialization, whereas default Gson output omits null String fields.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * order_level_total_charges, item_level_total_charges and charges_level_total_tax are
     * standalone totals. Nothing here sums the charge rows into them, so a caller editing
     * tmpos_order_charges has to update these itself for them to agree.
     */
    @SerializedName("order_level_total_charges")
    @Expose
    private float order_level_total_charges;
    @SerializedName("order_cancelled_by")
    @Expose
    private int order_cancelled_by;



    @SerializedName("order_level_total_taxes")
    @Expose
    private float order_level_total_taxes;
    @SerializedName("table_name")
    @Expose
    private String table_name;
    @SerializedName("table_id")
    @Expose
    private String table_id;
    /**
     * intime and outtime are plain strings in whatever format the sender used; no parsing or
     * validation happens here.
     */
    @SerializedName("intime")
    @Expose
    private String intime;
    @SerializedName("outtime")
    @Expose
    private String outtime;

    @SerializedName("order_state")
    @Expose
    private String order_state;
    /**
     * For example, with order_subtotal 100, order_level_total_taxes 5 and
     * order_level_total_charges 10, getOrder_total() still returns only what was sent or set; it
     * yields 115 only if the sender supplied 115.
     */
    @SerializedName("order_subtotal")
    @Expose
    private float order_subtotal;

    @SerializedName("order_total")
    @Expose
    private float order_total;
    @SerializedName("billing_type")
    @Expose
    private int billing_type;

    /**
     * A primitive boolean, false when absent. Its getter follows the JavaBean is-prefix and is
     * named isIssectionwisebilling.
     */
    @SerializedName("issectionwisebilling")
    @Expose
    private boolean issectionwisebilling;

    public int getIs_offline_order() {
        return is_offline_order;
    }

    public void setIs_offline_order(int is_offline_order) {
        this.is_offline_order = is_offline_order;
    }

    @SerializedName("is_offline_order")
    @Expose
    private int is_offline_order;



    /**
     * Gson builds the object through the default constructor and leaves absent keys untouched, so
     * initializers survive parsing. An order without "digi_order_type" keeps 0, and one without
     * "order_later_datetime" keeps "" rather than null. An explicit JSON null still replaces the
     * "" with null.
     */
    @SerializedName("digi_order_type")
    @Expose
    private int digi_order_type =0;

    /**
     * Because of the "" default, a check for "no later time" has to treat both empty and null as
     * unset.
     */
    @SerializedName("order_later_datetime")
    @Expose
    private String order_later_datetime="";

    @SerializedName("table_no")
    @Expose
    private String table_no;
    @SerializedName("room_no")
    @Expose
    private String room_no;

    /**
     * cust_lat and cust_lng are strings, so using them as numbers needs parsing, which fails on
     * null or non-numeric text.
     */
    @SerializedName("cust_lat")
    @Expose
    private String cust_lat;

    @SerializedName("cust_lng")
    @Expose
    private String cust_lng;
    @SerializedName("type_of_order")
    @Expose
    private int type_of_order;

    @SerializedName("dunzo_request_id")
    @Expose
    private String dunzo_request_id;

    /**
     * Held as a String: structured content must arrive as an escaped JSON string, because Gson's
     * String mapping rejects a JSON object here.
     */
    @SerializedName("dunzo_task_json")
    @Expose
    private String dunzo_task_json;

    public String getDunzo_task_id() {
        return dunzo_task_id;
    }

    public void setDunzo_task_id(String dunzo_task_id) {
        this.dunzo_task_id = dunzo_task_id;
    }

    @SerializedName("dunzo_task_id")
    @Expose
    private String dunzo_task_id;


    public String getDelivery_boy_state() {
        return delivery_boy_state;
    }

    public void setDelivery_boy_state(String delivery_boy_state) {
        this.delivery_boy_state = delivery_boy_state;
    }

    @SerializedName("delivery_boy_state")
    @Expose
    private String delivery_boy_state;


    public String getCoupan_type() {
        return coupan_type;
    }

    public void setCoupan_type(String coupan_type) {
        this.coupan_type = coupan_type;
    }

    @SerializedName("coupan_type")
    @Expose
    private String coupan_type;




    /**
     * coupan_calculated_amt and coupan_value sit beside coupan_type and coupan_code. Nothing here
     * derives any of them from the others, so changing a coupon means setting each field.
     */
    @SerializedName("coupan_calculated_amt")
    @Expose
    private double coupan_calculated_amt;

    @SerializedName("coupan_value")
    @Expose
    private double coupan_value;
    @SerializedName("paygateway_orderid")
    @Expose
    private String paygateway_orderid;


    /**
     * due_amount is stored, not computed from order_total or the tmpos_order_payment entries.
     */
    public double getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(double due_amount) {
        this.due_amount = due_amount;
    }

    @SerializedName("due_amount")
    @Expose
    private double due_amount;


    public String getCoupan_code() {
        return coupan_code;
    }

    public void setCoupan_code(String coupan_code) {
        this.coupan_code = coupan_code;
    }

    @SerializedName("coupan_code")
    @Expose
    private String coupan_code;

    public double getCharges() {
        return charges;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public float getItem_level_total_charges() {
        return item_level_total_charges;
    }

    /**
     * charges is a double kept separately from the float order_level_total_charges; setting one
     * leaves the other as it was.
     */
    @SerializedName("charges")
    @Expose
    private double charges;

    public Extra_details_Digi getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(Extra_details_Digi extra_details) {
        this.extra_details = extra_details;
    }

    /**
     * Stays null when its key is absent, so the result of getExtra_details() needs a null check
     * before nested values are read.
     */
    @SerializedName("extra_details")
    @Expose
    private Extra_details_Digi extra_details;

    public void setItem_level_total_charges(float item_level_total_charges) {
        this.item_level_total_charges = item_level_total_charges;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_alternative_phone() {
        return customer_alternative_phone;
    }

    public void setCustomer_alternative_phone(String customer_alternative_phone) {
        this.customer_alternative_phone = customer_alternative_phone;
    }

    @SerializedName("item_level_total_charges")
    @Expose
    private float item_level_total_charges;



    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCust_name() {
        return cust_name;
    }
    public String getCustom_bill_number() {
        return custom_bill_number;
    }

    public void setCustom_bill_number(String custom_bill_number) {
        this.custom_bill_number = custom_bill_number;
    }
    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public String getEmail() {
        return email;
    }
    public float getCharges_level_total_tax() {
        return charges_level_total_tax;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime (String intime) {
        this.intime = intime;
    }
    public void setCharges_level_total_tax(float charges_level_total_tax) {
        this.charges_level_total_tax = charges_level_total_tax;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("charges_level_total_tax")
    @Expose
    private float charges_level_total_tax;

    public String getLine_1() {
        return line_1;
    }

    public void setLine_1(String line_1) {
        this.line_1 = line_1;
    }

    public String getLine_2() {
        return line_2;
    }

    public void setLine_2(String line_2) {
        this.line_2 = line_2;
    }

    public double getOrder_level_discount() {
        return order_level_discount;
    }

    public void setOrder_level_discount(double order_level_discount) {
        this.order_level_discount = order_level_discount;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getOrder_level_total_charges() {
        return order_level_total_charges;
    }

    public void setOrder_level_total_charges(float order_level_total_charges) {
        this.order_level_total_charges = order_level_total_charges;
    }

    public int getOrder_cancelled_by() {
        return order_cancelled_by;
    }

    public boolean isIssectionwisebilling() {
        return issectionwisebilling;
    }

    public void setIssectionwisebilling(boolean issectionwisebilling) {
        this.issectionwisebilling = issectionwisebilling;
    }

    public void setOrder_cancelled_by(int order_cancelled_by) {
        this.order_cancelled_by = order_cancelled_by;
    }

    public float getOrder_level_total_taxes() {
        return order_level_total_taxes;
    }

    public void setOrder_level_total_taxes(float order_level_total_taxes) {
        this.order_level_total_taxes = order_level_total_taxes;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }
    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public float getOrder_subtotal() {
        return order_subtotal;
    }

    public void setOrder_subtotal(float order_subtotal) {
        this.order_subtotal = order_subtotal;
    }

    public float getOrder_total() {
        return order_total;
    }

    public void setOrder_total(float order_total) {
        this.order_total = order_total;
    }

    /**
     * These lists stay null when their keys are absent, while an empty JSON array gives an empty
     * list. Loops over getTmpos_order_child(), getTmpos_order_payment() or
     * getTmpos_order_charges() therefore need a null check.
     */
    @SerializedName("tmpos_order_child")
    @Expose
    private List<DigitalOrderItem> tmpos_order_child = null;


    @SerializedName("tmpos_order_payment")
    @Expose
    private List<DigitalOrderPayment> tmpos_order_payment = null;

    public List<Tmpos_order_charges_digi> getTmpos_order_charges() {
        return tmpos_order_charges;
    }

    /**
     * The setters store the reference passed in and the getters return that same reference.
     * Changes made to a list from either side alter this order's contents.
     */
    public void setTmpos_order_charges(List<Tmpos_order_charges_digi> tmpos_order_charges) {
        this.tmpos_order_charges = tmpos_order_charges;
    }

    @SerializedName("tmpos_order_charges")
    @Expose
    private List<Tmpos_order_charges_digi> tmpos_order_charges = null;



    public String getOrderDateTime() {
        return orderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    private String sync_time;

    public int getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }
    public String getDelivery_boy_name() {
        return delivery_boy_name;
    }

    public void setDelivery_boy_name(String delivery_boy_name) {
        this.delivery_boy_name = delivery_boy_name;
    }

    /**
     * delivery_boy_name, delivery_boy_phone and delivery_boy_state are plain strings, null when
     * absent and dropped from default Gson output while null.
     */
    @SerializedName("delivery_boy_name")
    @Expose
    private String delivery_boy_name;



    public String getDelivery_boy_phone() {
        return delivery_boy_phone;
    }

    public void setDelivery_boy_phone(String delivery_boy_phone) {
        this.delivery_boy_phone = delivery_boy_phone;
    }

    @SerializedName("delivery_boy_phone")
    @Expose
    private String delivery_boy_phone;

    @SerializedName("reason")
    @Expose
    private String reason;


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
    public List<DigitalOrderItem> getTmpos_order_child() {
        return tmpos_order_child;
    }

    public void setTmpos_order_child(List<DigitalOrderItem> tmpos_order_child) {
        this.tmpos_order_child = tmpos_order_child;
    }


    public List<DigitalOrderPayment> getTmpos_order_payment() {
        return tmpos_order_payment;
    }

    public void setTmpos_order_payment(List<DigitalOrderPayment> tmpos_order_payment) {
        this.tmpos_order_payment = tmpos_order_payment;
    }
    public int getDigi_order_type() {
        return digi_order_type;
    }

    public void setDigi_order_type(int digi_order_type) {
        this.digi_order_type = digi_order_type;
    }




    public String getOrder_later_datetime() {
        return order_later_datetime;
    }

    public void setOrder_later_datetime(String order_later_datetime) {
        this.order_later_datetime = order_later_datetime;
    }

    public String getTable_no() {
        return table_no;
    }

    public void setTable_no(String table_no) {
        this.table_no = table_no;
    }

    public String getRoom_no() {
        return room_no;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }


    public String getCust_lat() {
        return cust_lat;
    }

    public void setCust_lat(String cust_lat) {
        this.cust_lat = cust_lat;
    }

    public String getCust_lng() {
        return cust_lng;
    }

    public void setCust_lng(String cust_lng) {
        this.cust_lng = cust_lng;
    }

    public int getType_of_order() {
        return type_of_order;
    }

    public void setType_of_order(int type_of_order) {
        this.type_of_order = type_of_order;
    }

    public String getDunzo_request_id() {
        return dunzo_request_id;
    }

    public void setDunzo_request_id(String dunzo_request_id) {
        this.dunzo_request_id = dunzo_request_id;
    }
    public String getDunzo_task_json() {
        return dunzo_task_json;
    }

    public void setDunzo_task_json(String dunzo_task_json) {
        this.dunzo_task_json = dunzo_task_json;
    }
    public double getCoupan_calculated_amt() {
        return coupan_calculated_amt;
    }

    public void setCoupan_calculated_amt(double coupan_calculated_amt) {
        this.coupan_calculated_amt = coupan_calculated_amt;
    }

    public double getCoupan_value() {
        return coupan_value;
    }

    public void setCoupan_value(double coupan_value) {
        this.coupan_value = coupan_value;
    }


    public String getPaygateway_orderid() {
        return paygateway_orderid;
    }

    /**
     * The parameter name differs from the field, but the value still lands in paygateway_orderid
     * under the JSON key "paygateway_orderid".
     */
    public void setPaygateway_orderid(String PaygatewayOrderId) {
        this.paygateway_orderid = PaygatewayOrderId;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    /**
     * bill_number and custom_bill_number are distinct keys and fields; setting one leaves the
     * other unchanged.
     */
    @SerializedName("bill_number")
    @Expose
    private String bill_number;
}
