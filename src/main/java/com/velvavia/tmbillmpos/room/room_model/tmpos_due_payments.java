/*
 * Holds one record of a payment owed on an order by a customer. It covers the amount to pay, the
 * amount received, what is still due, what was waived, payment details, the billing user, a
 * status, creation values and a sync flag. The no-arg constructor leaves every field at its
 * default, and the other constructor fills every field except created_date_time in one call. As in
 * the accessors, the constructors store the amounts as given, with no check that they agree with
 * each other.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

public class tmpos_due_payments  implements Serializable {
    /**
     * This field is package-private and neither constructor sets it, so it stays null until
     * setCreated_date_time is called.
     */
    String created_date_time;

    public tmpos_due_payments() {
    }

    /**
     * Field initializers such as amount_to_pay = 0 run before this body even though they are
     * declared below it, so the arguments always take effect. The body does not derive due_amount:
     * passing 100 to pay, 60 received, 0 waived and a due_amount of 0 stores 0, not 40.
     */
    public tmpos_due_payments(int id, String store_id, String order_id, String cust_mobile, float amount_to_pay, float received_amount, float due_amount, float waived_off, String payment_info, String billing_user_id, int status, Date created, Date created_time, String transaction_id, int sync_flag) {
        this.id = id;
        this.store_id = store_id;
        this.order_id = order_id;
        this.cust_mobile = cust_mobile;
        this.amount_to_pay = amount_to_pay;
        this.received_amount = received_amount;
        this.due_amount = due_amount;
        this.waived_off = waived_off;
        this.payment_info = payment_info;
        this.billing_user_id = billing_user_id;
        this.status = status;
        this.created = created;
        this.created_time = created_time;
        this.transaction_id = transaction_id;
        this.sync_flag = sync_flag;
    }

    private int id;
    private String store_id;
    private String order_id;

    private String cust_mobile;
    private float amount_to_pay = 0;
    private float received_amount = 0;
    private float due_amount = 0;
    private float waived_off = 0;

    private String payment_info; // list of jsons amount and mode

    private String billing_user_id;
    /**
     * No initializer, so after the no-arg constructor status reads 0.
     */
    private int status; // 0 => Not paid, 1=> Paid Full
    /**
     * created and created_time are two independent Date values; neither is derived from the other,
     * and both keep the caller's object reference.
     */
    private Date created;
    private Date created_time;
    private String transaction_id;

    /**
     * The explicit 0 matches the int default; the full constructor overwrites it with its
     * sync_flag argument.
     */
    private int sync_flag = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public void setCust_mobile(String cust_mobile) {
        this.cust_mobile = cust_mobile;
    }

    public float getAmount_to_pay() {
        return amount_to_pay;
    }

    public void setAmount_to_pay(float amount_to_pay) {
        this.amount_to_pay = amount_to_pay;
    }

    public float getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(float received_amount) {
        this.received_amount = received_amount;
    }

    public float getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(float due_amount) {
        this.due_amount = due_amount;
    }

    public float getWaived_off() {
        return waived_off;
    }

    public void setWaived_off(float waived_off) {
        this.waived_off = waived_off;
    }

    public String getPayment_info() {
        return payment_info;
    }

    public void setPayment_info(String payment_info) {
        this.payment_info = payment_info;
    }

    public String getBilling_user_id() {
        return billing_user_id;
    }

    public void setBilling_user_id(String billing_user_id) {
        this.billing_user_id = billing_user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getCreated_time() {
        return created_time;
    }

    public void setCreated_time(Date created_time) {
        this.created_time = created_time;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getCreated_date_time() {
        return created_date_time;
    }

    public void setCreated_date_time(String created_date_time) {
        this.created_date_time = created_date_time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
