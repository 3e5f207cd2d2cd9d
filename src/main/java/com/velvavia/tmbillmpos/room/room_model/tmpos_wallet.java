/*
 * A plain serializable data holder for one wallet record: string fields for store, customer phone,
 * name and creator, a float balance, an int active flag, creation and modification timestamps, and
 * an int sync flag. All state sits in fields reached through matching getters and setters, with no
 * validation or derived values, so callers get back exactly what they set.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so instances can pass through Java serialization; every field type used
 * here (int, float, String, Date) is itself serializable.
 */
public class tmpos_wallet implements Serializable {

    private int wallet_id;
    private String store_id;
    private String cust_phone;
    private String wallet_name;
    /**
     * Starts at 0 when the no-argument constructor is used. A float holds about seven significant
     * digits, so large amounts round: 1234567.89f is stored as 1234567.875.
     */
    private float available_balance=0;
    private int is_active;
    private String created_by;
    /**
     * Date and time are kept as separate Date fields, and the modification pair works the same
     * way; nothing here keeps them consistent with each other or with the string copies below.
     */
    private Date created_on;
    private Date createdOnTime;
    private Date modifiedOnDate;
    private Date modifiedOnTime;
    private int sync_flag=0;
    /**
     * Package-private and set by neither constructor, so both strings stay null until their
     * setters run.
     */
    String created_date_time;
    String modified_date_time;

    /**
     * Leaves wallet_id, is_active, available_balance and sync_flag at 0 and every reference field
     * null.
     */
    public tmpos_wallet(){};

    /**
     * Sets every field except the two date-time strings. The Date arguments are stored by
     * reference, so later changes to a passed Date object show through this record.
     */
    public tmpos_wallet(int wallet_id, String store_id, String cust_phone, String wallet_name, float available_balance, int is_active, String created_by, Date created_on, Date createdOnTime, Date modifiedOnDate, Date modifiedOnTime, int sync_flag) {
        this.wallet_id = wallet_id;
        this.store_id = store_id;
        this.cust_phone = cust_phone;
        this.wallet_name = wallet_name;
        this.available_balance = available_balance;
        this.is_active = is_active;
        this.created_by = created_by;
        this.created_on = created_on;
        this.createdOnTime = createdOnTime;
        this.modifiedOnDate = modifiedOnDate;
        this.modifiedOnTime = modifiedOnTime;
        this.sync_flag = sync_flag;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCust_phone() {
        return cust_phone;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public String getWallet_name() {
        return wallet_name;
    }

    public void setWallet_name(String wallet_name) {
        this.wallet_name = wallet_name;
    }

    public float getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(float available_balance) {
        this.available_balance = available_balance;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public Date getCreated_on() {
        return created_on;
    }

    public void setCreated_on(Date created_on) {
        this.created_on = created_on;
    }

    public Date getCreatedOnTime() {
        return createdOnTime;
    }

    public void setCreatedOnTime(Date createdOnTime) {
        this.createdOnTime = createdOnTime;
    }

    public Date getModifiedOnDate() {
        return modifiedOnDate;
    }

    public void setModifiedOnDate(Date modifiedOnDate) {
        this.modifiedOnDate = modifiedOnDate;
    }

    public Date getModifiedOnTime() {
        return modifiedOnTime;
    }

    public void setModifiedOnTime(Date modifiedOnTime) {
        this.modifiedOnTime = modifiedOnTime;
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

    public String getModified_date_time() {
        return modified_date_time;
    }

    public void setModified_date_time(String modified_date_time) {
        this.modified_date_time = modified_date_time;
    }
}
