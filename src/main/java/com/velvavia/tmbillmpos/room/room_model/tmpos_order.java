/*
 * Holds a whole bill as a flat set of fields, most of them floats for money and ints for flags,
 * plus lists and an object that gather the bill's lines, payments, customers, charges and due
 * payments into one Serializable object; every accessor only reads or writes its own field, so no
 * total is recomputed when a part changes and callers must keep totals, lists and flags in step
 * themselves.
 */
package com.velvavia.tmbillmpos.room.room_model;

import com.velvavia.tmbillmpos.model.Extra_Details;
import java.io.Serializable;
import java.util.List;

/**
 * One bill: its totals, customer, table, delivery and sync state, one row of tmpos_order.
 * items and order_check_flag are public fields; the DAO reads and writes them directly.
 * The lists, extra_details, createdBy and order_level_total_calculated_tax are no columns:
 * they are filled before an order is sent to the server.
 */
public class tmpos_order implements Serializable {

    /**
     * id is the int key and order_id a separate String; setting one never changes the other, and a
     * new order has id 0 and order_id null.
     */
    private int id;
    private String order_id;
    private String store_id;
    /**
     * table_id is an int and table_name a String copy of the name; nothing here keeps them in
     * step.
     */
    private int table_id;
    private String table_name;
    private String user_id;
    private String cust_name;
    private String phone;
    private String email;
    /**
     * is_guest_mode is an int flag that reads 0 on a new order.
     */
    private int is_guest_mode;
    private String line_1;
    private String line_2;
    /**
     * discount and charges are Strings, not numbers, while the totals beside them are floats, so
     * any sum over them needs a parse first.
     */
    private String discount;
    private String charges;
    private String delivery_type;
    private String instructions;
    /**
     * quantity is an int, so a fractional count such as 1.5 cannot be held here; quantity1 is a
     * separate float, and setting one never changes the other.
     */
    private int quantity;
    /**
     * The money fields are floats with about seven significant digits: 1234567.89f is stored as
     * 1234567.875, so large totals lose cents and sums of many floats drift.
     */
    private float order_level_total_charges;
    private float order_level_total_taxes;
    private String order_state;
    /**
     * order_subtotal and order_total are set independently; nothing here derives the total from
     * the subtotal, charges, taxes or discounts, so a caller that changes one must update the
     * others.
     */
    private float order_subtotal;
    private float order_total;
    /**
     * created_date and created_time are separate Strings with no format check; my_order_date,
     * my_order_time and actual_created_time below are further separate Strings, none derived from
     * another.
     */
    private String created_date;
    private String created_time;
    /**
     * payment is free text; the structured payments go in orderPaymentList, and nothing here keeps
     * the two in step.
     */
    private String payment;
    /**
     * items is a public String, so code can change it without going through any accessor; it has
     * no getter or setter of its own.
     */
    public String items;
    /**
     * order_check_flag can be changed both directly and through getOrder_check_flag and
     * setOrder_check_flag; both paths touch the same field.
     */
    public int order_check_flag;
    /**
     * billing_type, print_status and draftprint_status are int flags whose values this class does
     * not define; each reads 0 on a new order.
     */
    private int billing_type;
    private int print_status;
    private int draftprint_status;
    private int payment_id;
    /**
     * persons is a plain int with no range check.
     */
    private int persons;
    /**
     * bill_number is an int while custom_bill_number is a separate String; neither is derived from
     * the other.
     */
    private int bill_number;
    /**
     * couponDiscount, couponDiscounttotal and couponDiscounttype are read and written
     * independently; couponDiscounttype is an int whose values are given no meaning here.
     */
    private float couponDiscount;
    private float couponDiscounttotal;
    private int couponDiscounttype;
    private String coupon;
    /**
     * due_payment is a float amount and hasDuepayment a separate int flag; nothing here sets the
     * flag when the amount changes or clears it when the amount reaches 0.
     */
    private float due_payment;
    private int hasDuepayment;
    /**
     * sync_status reads 0 on a new order and changes only through its setter.
     */
    private int sync_status;
    private float total_external_discount;
    /**
     * deliveryboy_id, delivery_boy_name and delivery_boy_phone are stored copies; changing a rider
     * elsewhere leaves them as they were on this order.
     */
    private int deliveryboy_id;
    private String delivery_boy_name;
    private String delivery_boy_phone;
    /**
     * inventoryReduced is an int flag; it reads 0 until set, and nothing here changes stock.
     */
    private int inventoryReduced;
    /**
     * couponDisounttotal, spelled as shown, is a separate field from couponDiscounttotal; writing
     * one leaves the other unchanged, so code must use the same one for reading and writing.
     */
    private float couponDisounttotal;
    private int issectionwisebilling;
    /**
     * issectionwisebilling and order_kotflag are int flags with no meaning fixed in this class.
     */
    private int order_kotflag;
    /**
     * cust_paid_amount is not compared with order_total here, so change or shortfall must be
     * worked out by callers.
     */
    private float cust_paid_amount;
    /**
     * waiter is a name String and waiter_id a separate int; nothing here keeps them in step.
     */
    private String waiter;
    private int waiter_id;
    /**
     * rbt_temprature is a float, spelled as shown, and is kept as set.
     */
    private float rbt_temprature;
    private float charges_level_total_tax;
    /**
     * discounted_product_groups is one String; nothing here splits or checks it.
     */
    private String discounted_product_groups;
    private int is_pre_order;
    private String custom_bill_number;
    /**
     * item_level_total_charges, order_level_total_charges and charges_level_total_tax are three
     * separate floats, not sums of one another.
     */
    private float item_level_total_charges;
    /**
     * filed1 to filed4 are used as named: filed1 and filed2 are Strings and filed3 and filed4
     * floats, so a new order reads null for the first two and 0.0 for the others.
     */
    private String filed1;
    /**
     * extra_details1 is a String field distinct from the extra_details object below; setting one
     * never changes the other.
     */
    private String extra_details1;
    private String filed2;
    private float filed3;
    private float filed4;
    /**
     * order_flag is another int flag, separate from order_check_flag and order_kotflag.
     */
    private int order_flag;
    private String discount_title;
    /**
     * bill_prefix_for is an int with no meaning fixed here.
     */
    private int bill_prefix_for;
    /**
     * intime and outtime are Strings; nothing here checks that outtime comes after intime.
     */
    private String intime;
    private String outtime;
    /**
     * isBillModified changes only through its own setter, so changing totals here does not mark
     * the bill modified.
     */
    private int isBillModified;
    private String my_order_date;
    private String my_order_time;
    /**
     * app_source is free text with no fixed set of values here.
     */
    private String app_source;
    private String actual_created_time;
    private float quantity1;

    /**
     * The lists start null, not empty, on a new order, so readers must check for null before
     * iterating.
     */
    private List<tmpos_order_child> orderchildList;
    private List<tmpos_order_payment> orderPaymentList;
    private List<tmpos_customer> customerList;
    private List<tmpos_order_charges> all_charge_order_list;
    private List<tmpos_due_payments> duePayments;
    /**
     * A non-null Extra_Details here must itself be Serializable, or Java serialization of the
     * order throws NotSerializableException.
     */
    private Extra_Details extra_details;
    private String createdBy;
    /**
     * order_level_total_calculated_tax is a separate float from order_level_total_taxes; nothing
     * here copies one into the other.
     */
    private float order_level_total_calculated_tax;

    /**
     * Leaves every int at 0, every float at 0.0 and every String, list and object at null.
     */
    public tmpos_order() {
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

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIs_guest_mode() {
        return is_guest_mode;
    }

    public void setIs_guest_mode(int is_guest_mode) {
        this.is_guest_mode = is_guest_mode;
    }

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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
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

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getOrder_check_flag() {
        return order_check_flag;
    }

    public void setOrder_check_flag(int order_check_flag) {
        this.order_check_flag = order_check_flag;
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

    public int getBill_number() {
        return bill_number;
    }

    public void setBill_number(int bill_number) {
        this.bill_number = bill_number;
    }

    public float getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(float couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public float getCouponDiscounttotal() {
        return couponDiscounttotal;
    }

    public void setCouponDiscounttotal(float couponDiscounttotal) {
        this.couponDiscounttotal = couponDiscounttotal;
    }

    public int getCouponDiscounttype() {
        return couponDiscounttype;
    }

    public void setCouponDiscounttype(int couponDiscounttype) {
        this.couponDiscounttype = couponDiscounttype;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public float getDue_payment() {
        return due_payment;
    }

    public void setDue_payment(float due_payment) {
        this.due_payment = due_payment;
    }

    public int getHasDuepayment() {
        return hasDuepayment;
    }

    public void setHasDuepayment(int hasDuepayment) {
        this.hasDuepayment = hasDuepayment;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public float getTotal_external_discount() {
        return total_external_discount;
    }

    public void setTotal_external_discount(float total_external_discount) {
        this.total_external_discount = total_external_discount;
    }

    public int getDeliveryboy_id() {
        return deliveryboy_id;
    }

    public void setDeliveryboy_id(int deliveryboy_id) {
        this.deliveryboy_id = deliveryboy_id;
    }

    public String getDelivery_boy_name() {
        return delivery_boy_name;
    }

    public void setDelivery_boy_name(String delivery_boy_name) {
        this.delivery_boy_name = delivery_boy_name;
    }

    public String getDelivery_boy_phone() {
        return delivery_boy_phone;
    }

    public void setDelivery_boy_phone(String delivery_boy_phone) {
        this.delivery_boy_phone = delivery_boy_phone;
    }

    public int getInventoryReduced() {
        return inventoryReduced;
    }

    public void setInventoryReduced(int inventoryReduced) {
        this.inventoryReduced = inventoryReduced;
    }

    public float getCouponDisounttotal() {
        return couponDisounttotal;
    }

    public void setCouponDisounttotal(float couponDisounttotal) {
        this.couponDisounttotal = couponDisounttotal;
    }

    public int getIssectionwisebilling() {
        return issectionwisebilling;
    }

    public void setIssectionwisebilling(int issectionwisebilling) {
        this.issectionwisebilling = issectionwisebilling;
    }

    public int getOrder_kotflag() {
        return order_kotflag;
    }

    public void setOrder_kotflag(int order_kotflag) {
        this.order_kotflag = order_kotflag;
    }

    public float getCust_paid_amount() {
        return cust_paid_amount;
    }

    public void setCust_paid_amount(float cust_paid_amount) {
        this.cust_paid_amount = cust_paid_amount;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    public int getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(int waiter_id) {
        this.waiter_id = waiter_id;
    }

    public float getRbt_temprature() {
        return rbt_temprature;
    }

    public void setRbt_temprature(float rbt_temprature) {
        this.rbt_temprature = rbt_temprature;
    }

    public float getCharges_level_total_tax() {
        return charges_level_total_tax;
    }

    public void setCharges_level_total_tax(float charges_level_total_tax) {
        this.charges_level_total_tax = charges_level_total_tax;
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

    public float getItem_level_total_charges() {
        return item_level_total_charges;
    }

    public void setItem_level_total_charges(float item_level_total_charges) {
        this.item_level_total_charges = item_level_total_charges;
    }

    public String getFiled1() {
        return filed1;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }

    public String getExtra_details1() {
        return extra_details1;
    }

    public void setExtra_details1(String extra_details1) {
        this.extra_details1 = extra_details1;
    }

    public String getFiled2() {
        return filed2;
    }

    public void setFiled2(String filed2) {
        this.filed2 = filed2;
    }

    public float getFiled3() {
        return filed3;
    }

    public void setFiled3(float filed3) {
        this.filed3 = filed3;
    }

    public float getFiled4() {
        return filed4;
    }

    public void setFiled4(float filed4) {
        this.filed4 = filed4;
    }

    public int getOrder_flag() {
        return order_flag;
    }

    public void setOrder_flag(int order_flag) {
        this.order_flag = order_flag;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public int getBill_prefix_for() {
        return bill_prefix_for;
    }

    public void setBill_prefix_for(int bill_prefix_for) {
        this.bill_prefix_for = bill_prefix_for;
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

    public int getIsBillModified() {
        return isBillModified;
    }

    public void setIsBillModified(int isBillModified) {
        this.isBillModified = isBillModified;
    }

    public String getMy_order_date() {
        return my_order_date;
    }

    public void setMy_order_date(String my_order_date) {
        this.my_order_date = my_order_date;
    }

    public String getMy_order_time() {
        return my_order_time;
    }

    public void setMy_order_time(String my_order_time) {
        this.my_order_time = my_order_time;
    }

    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public String getActual_created_time() {
        return actual_created_time;
    }

    public void setActual_created_time(String actual_created_time) {
        this.actual_created_time = actual_created_time;
    }

    public float getQuantity1() {
        return quantity1;
    }

    public void setQuantity1(float quantity1) {
        this.quantity1 = quantity1;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing lines through the result
     * changes this order's list.
     */
    public List<tmpos_order_child> getOrderchildList() {
        return orderchildList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this order.
     */
    public void setOrderchildList(List<tmpos_order_child> orderchildList) {
        this.orderchildList = orderchildList;
    }

    public List<tmpos_order_payment> getOrderPaymentList() {
        return orderPaymentList;
    }

    public void setOrderPaymentList(List<tmpos_order_payment> orderPaymentList) {
        this.orderPaymentList = orderPaymentList;
    }

    public List<tmpos_customer> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<tmpos_customer> customerList) {
        this.customerList = customerList;
    }

    public List<tmpos_order_charges> getAll_charge_order_list() {
        return all_charge_order_list;
    }

    public void setAll_charge_order_list(List<tmpos_order_charges> all_charge_order_list) {
        this.all_charge_order_list = all_charge_order_list;
    }

    public List<tmpos_due_payments> getDuePayments() {
        return duePayments;
    }

    public void setDuePayments(List<tmpos_due_payments> duePayments) {
        this.duePayments = duePayments;
    }

    public Extra_Details getExtra_details() {
        return extra_details;
    }

    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setExtra_details(Extra_Details extra_details) {
        this.extra_details = extra_details;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public float getOrder_level_total_calculated_tax() {
        return order_level_total_calculated_tax;
    }

    public void setOrder_level_total_calculated_tax(float order_level_total_calculated_tax) {
        this.order_level_total_calculated_tax = order_level_total_calculated_tax;
    }
}
