/*
 * Serializable record of one coupon code use. It holds the code, its type and amount, the customer
 * name and phone, the order_id, a loyalty marker, three Date stamps and a sync_flag. Only plain
 * accessors exist, with no checks or derived values.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

public class tmpos_coupancode_history implements Serializable {

    private int id;

    private String tmpos_id;

    private String store_id;

    /**
     * loged_in is kept as a String, and no code here parses or validates it.
     */
    private String loged_in;

    private String coupan_code;

    private int coupan_code_type;

    /**
     * coupan_code_amt is a float, so amounts with many decimal places may not be stored exactly.
     */
    private float coupan_code_amt;

    private String customer_name;

    private String customer_phone;

    private String order_id;

    /**
     * is_loyalty_coupon is a String, not a boolean, so any test on it must compare text and handle
     * null.
     */
    private String is_loyalty_coupon;

    /**
     * The Date fields stay null until set, and the getters return the stored Date object itself,
     * so calling setTime on it changes this record. Converters.dateToTimestamp turns each one into
     * epoch milliseconds and returns null for an unset field.
     */
    private Date created_at;

    private Date updated_at;


    private Date used_date;


    /**
     * sync_flag is an int starting at 0, and nothing here limits which values it can hold.
     */
    private int sync_flag;

    public String getIs_loyalty_coupon() {
        return is_loyalty_coupon;
    }

    public void setIs_loyalty_coupon(String is_loyalty_coupon) {
        this.is_loyalty_coupon = is_loyalty_coupon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getLoged_in() {
        return loged_in;
    }

    public void setLoged_in(String loged_in) {
        this.loged_in = loged_in;
    }

    public String getCoupan_code() {
        return coupan_code;
    }

    public void setCoupan_code(String coupan_code) {
        this.coupan_code = coupan_code;
    }

    public int getCoupan_code_type() {
        return coupan_code_type;
    }

    public void setCoupan_code_type(int coupan_code_type) {
        this.coupan_code_type = coupan_code_type;
    }

    public float getCoupan_code_amt() {
        return coupan_code_amt;
    }

    public void setCoupan_code_amt(float coupan_code_amt) {
        this.coupan_code_amt = coupan_code_amt;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public Date getUsed_date() {
        return used_date;
    }

    public void setUsed_date(Date used_date) {
        this.used_date = used_date;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }
}
