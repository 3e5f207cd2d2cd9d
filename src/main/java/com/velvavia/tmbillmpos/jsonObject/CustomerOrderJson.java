/*
 * Holds one order as a flat Serializable bean. It carries identifiers, customer fields such as
 * cust_name and phone, money totals, coupon, delivery and timing fields, a nested Extra_details
 * and a list of Order_item. Every getter returns its field, and every setter overwrites it with no
 * validation, defaulting or derived values. Totals are therefore never computed from the items
 * here. Three kinds of field types are mixed: primitive floats that read 0.0f when unset, Integer
 * and String fields that read null, and untyped Object fields that accept anything.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. A value held in an Object, Extra_details or
 * Order_item field that is not itself serializable makes writeObject throw
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and changing the fields can leave earlier serialized copies unreadable.
 */
public class CustomerOrderJson implements Serializable {


    /**
     * Boxed Integer fields like this one start null. Unboxing one into an int before it is set,
     * for example int x = getId(), throws NullPointerException.
     */
    private Integer id;
    private String order_id;
    private String store_id;
    private Integer table_id;
    private String table_name;
    private Integer billing_type;
    private Integer bill_number;
    private String user_id;
    private String cust_name;
    private String phone;
    /**
     * Like every Object-typed field, email accepts any value without a type check. Readers must
     * cast, and a wrong cast fails only at read time with ClassCastException.
     */
    private Object email;
    private Integer is_guest_mode;
    private String line_1;
    private Object line_2;
    /**
     * Float amounts such as this discount are primitives. They cannot be null, start at 0.0f and
     * are stored approximately, for example 0.1f is held as 0.100000001490116...
     */
    private float order_level_discount;
    private String delivery_type;
    private String instructions;
    /**
     * charges is an Integer, while the two *_total_charges fields are floats. So charges alone can
     * be null and is limited to whole numbers.
     */
    private Integer charges;
    private float item_level_total_charges;
    /**
     * quantity is a float, so fractional values such as 1.5 are representable. When unset it reads
     * 0.0f, not null.
     */
    private float quantity;
    private float order_level_total_charges;
    private float order_level_total_taxes;
    /**
     * order_state is free text. No fixed set of states is enforced here.
     */
    private String order_state;
    private float order_subtotal;
    private float order_total;
    /**
     * The date and time values are kept as raw Strings with no parsing or format check. Any format
     * rules live in the code that fills or reads them.
     */
    private String created_date;
    private String created_time;
    private String orderDateTime;
    /**
     * is_reset, is_guest_mode, is_offline_order and issectionwisebilling are Integers. They accept
     * any integer or null, and nothing limits them to 0 and 1.
     */
    private Integer is_reset;
    private Object reseted_at;
    private Object reseted_by;
    private Object rr_no;
    private Object tsi;
    private Object tvr;
    private String sync_time;
    private Integer cover;
    private float total_external_discount;
    private Integer is_offline_order;
    private Object delivery_boy_name;
    private Object delivery_boy_phone;
    /**
     * coupan_code is Object-typed, while the coupon type, value and calculated amount beneath it
     * are Integers. Those three hold whole numbers only, so a computed 12.5 must be rounded or
     * truncated by whoever sets it.
     */
    private Object coupan_code;
    private Integer coupan_type;
    private Integer coupan_value;
    private Integer coupan_calculated_amt;
    private Integer issectionwisebilling;
    /**
     * due_amount is a primitive float, so an unset value reads 0.0f and looks the same as a
     * genuine zero balance.
     */
    private float due_amount;
    private Object reason;
    private Object table_no;
    private Object room_no;
    private Object paygateway_orderid;
    private Integer order_cancelled_by;
    private Integer digi_order_type;
    private Object order_later_datetime;
    private Object delivery_boy_state;
    private Object dunzo_task_id;
    private Object dunzo_task_json;
    private Object dunzo_request_id;
    /**
     * cust_lat, like cust_lng declared further down, is an Integer. It holds only whole numbers or
     * null.
     */
    private Integer cust_lat;

    /**
     * The backing field is declared in the second field group below. Java allows fields after
     * their accessors, and this returns 0.0f until set.
     */
    public float getCust_paid_amount() {
        return cust_paid_amount;
    }

    public void setCust_paid_amount(float cust_paid_amount) {
        this.cust_paid_amount = cust_paid_amount;
    }

    public Integer getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(Integer waiter_id) {
        this.waiter_id = waiter_id;
    }

    public Integer getType_of_order() {
        return type_of_order;
    }

    public void setType_of_order(Integer type_of_order) {
        this.type_of_order = type_of_order;
    }

    public Integer getRbt_temprature() {
        return rbt_temprature;
    }

    public void setRbt_temprature(Integer rbt_temprature) {
        this.rbt_temprature = rbt_temprature;
    }

    public Integer getCharges_level_total_tax() {
        return charges_level_total_tax;
    }

    public void setCharges_level_total_tax(Integer charges_level_total_tax) {
        this.charges_level_total_tax = charges_level_total_tax;
    }

    public Integer getPrint_status() {
        return print_status;
    }

    public void setPrint_status(Integer print_status) {
        this.print_status = print_status;
    }

    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public Object getCustom_bill_number() {
        return custom_bill_number;
    }

    public void setCustom_bill_number(Object custom_bill_number) {
        this.custom_bill_number = custom_bill_number;
    }

    /**
     * This returns the stored reference, not a copy, so edits made through it change this order.
     * It is null until setExtra_details runs.
     */
    public Extra_details getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(Extra_details extra_details) {
        this.extra_details = extra_details;
    }

    public String getCaptain_name() {
        return captain_name;
    }

    public void setCaptain_name(String captain_name) {
        this.captain_name = captain_name;
    }

    public Object getCustomer_alternative_phone() {
        return customer_alternative_phone;
    }

    public void setCustomer_alternative_phone(Object customer_alternative_phone) {
        this.customer_alternative_phone = customer_alternative_phone;
    }

    public Object getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(Object discount_title) {
        this.discount_title = discount_title;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    /**
     * A second group of fields follows. Declaration position has no effect on behaviour or on the
     * field names.
     */
    private float cust_paid_amount;
    private Integer waiter_id;
    private Integer type_of_order;
    private Integer rbt_temprature;
    private Integer charges_level_total_tax;
    private Integer print_status;
    private String app_source;
    /**
     * custom_bill_number is Object-typed and separate from the Integer bill_number. Nothing here
     * ties the two together.
     */
    private Object custom_bill_number;
    private Extra_details extra_details;
    private String captain_name;
    private Object customer_alternative_phone;
    private Object discount_title;
    /**
     * intime and outtime are raw Strings. Nothing checks their format or that outtime follows
     * intime.
     */
    private String intime;
    private String outtime;

    public Integer getCust_lat() {
        return cust_lat;
    }

    public void setCust_lat(Integer cust_lat) {
        this.cust_lat = cust_lat;
    }

    public Integer getCust_lng() {
        return cust_lng;
    }

    public void setCust_lng(Integer cust_lng) {
        this.cust_lng = cust_lng;
    }

    private Integer cust_lng;
    /**
     * Explicitly null, the same as the default. getOrder_items therefore returns null, not an
     * empty list, until setOrder_items is called, so check for null before iterating.
     */
    private List<Order_item> order_items = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public Integer getTable_id() {
        return table_id;
    }

    public void setTable_id(Integer table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public Integer getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(Integer billing_type) {
        this.billing_type = billing_type;
    }

    public Integer getBill_number() {
        return bill_number;
    }

    public void setBill_number(Integer bill_number) {
        this.bill_number = bill_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCust_name() {
        return cust_name;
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

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Integer getIs_guest_mode() {
        return is_guest_mode;
    }

    public void setIs_guest_mode(Integer is_guest_mode) {
        this.is_guest_mode = is_guest_mode;
    }

    public String getLine_1() {
        return line_1;
    }

    public void setLine_1(String line_1) {
        this.line_1 = line_1;
    }

    public Object getLine_2() {
        return line_2;
    }

    public void setLine_2(Object line_2) {
        this.line_2 = line_2;
    }

    public float getOrder_level_discount() {
        return order_level_discount;
    }

    /**
     * Setters for float fields take a primitive, so null cannot be passed. Clearing a value means
     * storing 0.
     */
    public void setOrder_level_discount(float order_level_discount) {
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

    public Integer getCharges() {
        return charges;
    }

    public void setCharges(Integer charges) {
        this.charges = charges;
    }

    public float getItem_level_total_charges() {
        return item_level_total_charges;
    }

    public void setItem_level_total_charges(float item_level_total_charges) {
        this.item_level_total_charges = item_level_total_charges;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getOrder_level_total_charges() {
        return order_level_total_charges;
    }

    public void setOrder_level_total_charges(float order_level_total_charges) {
        this.order_level_total_charges = order_level_total_charges;
    }

    public float getOrder_level_total_taxes() {
        return order_level_total_taxes;
    }

    public void setOrder_level_total_taxes(float order_level_total_taxes) {
        this.order_level_total_taxes = order_level_total_taxes;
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

    /**
     * This returns the stored total as set. It is not recomputed from order_items, order_subtotal,
     * taxes, charges or discounts, so keeping them consistent falls to whoever sets them.
     */
    public float getOrder_total() {
        return order_total;
    }

    public void setOrder_total(float order_total) {
        this.order_total = order_total;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public Integer getIs_reset() {
        return is_reset;
    }

    public void setIs_reset(Integer is_reset) {
        this.is_reset = is_reset;
    }

    public Object getReseted_at() {
        return reseted_at;
    }

    public void setReseted_at(Object reseted_at) {
        this.reseted_at = reseted_at;
    }

    public Object getReseted_by() {
        return reseted_by;
    }

    public void setReseted_by(Object reseted_by) {
        this.reseted_by = reseted_by;
    }

    public Object getRr_no() {
        return rr_no;
    }

    public void setRr_no(Object rr_no) {
        this.rr_no = rr_no;
    }

    public Object getTsi() {
        return tsi;
    }

    public void setTsi(Object tsi) {
        this.tsi = tsi;
    }

    public Object getTvr() {
        return tvr;
    }

    public void setTvr(Object tvr) {
        this.tvr = tvr;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    public Integer getCover() {
        return cover;
    }

    public void setCover(Integer cover) {
        this.cover = cover;
    }

    public float getTotal_external_discount() {
        return total_external_discount;
    }

    public void setTotal_external_discount(float total_external_discount) {
        this.total_external_discount = total_external_discount;
    }

    public Integer getIs_offline_order() {
        return is_offline_order;
    }

    public void setIs_offline_order(Integer is_offline_order) {
        this.is_offline_order = is_offline_order;
    }

    public Object getDelivery_boy_name() {
        return delivery_boy_name;
    }

    public void setDelivery_boy_name(Object delivery_boy_name) {
        this.delivery_boy_name = delivery_boy_name;
    }

    public Object getDelivery_boy_phone() {
        return delivery_boy_phone;
    }

    public void setDelivery_boy_phone(Object delivery_boy_phone) {
        this.delivery_boy_phone = delivery_boy_phone;
    }

    public Object getCoupan_code() {
        return coupan_code;
    }

    public void setCoupan_code(Object coupan_code) {
        this.coupan_code = coupan_code;
    }

    public Integer getCoupan_type() {
        return coupan_type;
    }

    public void setCoupan_type(Integer coupan_type) {
        this.coupan_type = coupan_type;
    }

    public Integer getCoupan_value() {
        return coupan_value;
    }

    /**
     * Accepts null, which later throws NullPointerException in any caller that unboxes
     * getCoupan_value into an int.
     */
    public void setCoupan_value(Integer coupan_value) {
        this.coupan_value = coupan_value;
    }

    public Integer getCoupan_calculated_amt() {
        return coupan_calculated_amt;
    }

    public void setCoupan_calculated_amt(Integer coupan_calculated_amt) {
        this.coupan_calculated_amt = coupan_calculated_amt;
    }

    public Integer getIssectionwisebilling() {
        return issectionwisebilling;
    }

    public void setIssectionwisebilling(Integer issectionwisebilling) {
        this.issectionwisebilling = issectionwisebilling;
    }

    /**
     * due_amount is not linked to order_total or cust_paid_amount. For example, with a total of
     * 500 and 300 paid, this still reads 0.0f unless setDue_amount(200) was called.
     */
    public float getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(float due_amount) {
        this.due_amount = due_amount;
    }

    public Object getReason() {
        return reason;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public Object getTable_no() {
        return table_no;
    }

    public void setTable_no(Object table_no) {
        this.table_no = table_no;
    }

    public Object getRoom_no() {
        return room_no;
    }

    public void setRoom_no(Object room_no) {
        this.room_no = room_no;
    }

    public Object getPaygateway_orderid() {
        return paygateway_orderid;
    }

    public void setPaygateway_orderid(Object paygateway_orderid) {
        this.paygateway_orderid = paygateway_orderid;
    }

    public Integer getOrder_cancelled_by() {
        return order_cancelled_by;
    }

    public void setOrder_cancelled_by(Integer order_cancelled_by) {
        this.order_cancelled_by = order_cancelled_by;
    }

    public Integer getDigi_order_type() {
        return digi_order_type;
    }

    public void setDigi_order_type(Integer digi_order_type) {
        this.digi_order_type = digi_order_type;
    }

    public Object getOrder_later_datetime() {
        return order_later_datetime;
    }

    public void setOrder_later_datetime(Object order_later_datetime) {
        this.order_later_datetime = order_later_datetime;
    }

    public Object getDelivery_boy_state() {
        return delivery_boy_state;
    }

    public void setDelivery_boy_state(Object delivery_boy_state) {
        this.delivery_boy_state = delivery_boy_state;
    }

    public Object getDunzo_task_id() {
        return dunzo_task_id;
    }

    public void setDunzo_task_id(Object dunzo_task_id) {
        this.dunzo_task_id = dunzo_task_id;
    }

    public Object getDunzo_task_json() {
        return dunzo_task_json;
    }

    public void setDunzo_task_json(Object dunzo_task_json) {
        this.dunzo_task_json = dunzo_task_json;
    }

    public Object getDunzo_request_id() {
        return dunzo_request_id;
    }

    public void setDunzo_request_id(Object dunzo_request_id) {
        this.dunzo_request_id = dunzo_request_id;
    }

    /**
     * This returns the stored list itself, so adding or removing entries through it changes this
     * order's items directly.
     */
    public List<Order_item> getOrder_items() {
        return order_items;
    }

    /**
     * The caller's list is kept without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setOrder_items(List<Order_item> order_items) {
        this.order_items = order_items;
    }

}
