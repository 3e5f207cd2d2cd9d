/*
 * A serializable data holder for one wallet transaction: the wallet it belongs to, order and
 * transaction id strings, an int credit/debit type, a float amount, a stored balance figure, a
 * creation date and time, a user id and a sync flag. Its single constructor fills all of these,
 * while id and the date-time string are set only through setters. No method checks or computes
 * anything.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

public class tmpos_wallet_transactions implements Serializable {
    /**
     * Not taken by the constructor, so it is 0 until setId runs.
     */
    private int id;
    private int wallet_id;
    private String order_id;
    private int credit_debit_type;
    private float amount;
    private Date created_date;
    private Date created_time;
    private String user_id;
    /**
     * The 0 default is always overwritten by the constructor; the value is stored as given and is
     * not computed from amount.
     */
    private float available_balance=0;
    private int sync_flag=0;
    /**
     * Package-private and not set by the constructor, so it is null until setCreated_date_time
     * runs.
     */
    String created_date_time;
    private String transaction_id;

    /**
     * Parameter order differs from field order: available_balance follows user_id and
     * transaction_id comes before sync_flag, so positional calls must follow this list exactly.
     * There is no no-argument constructor, so instances are built only here.
     */
    public tmpos_wallet_transactions(int wallet_id, String order_id, int credit_debit_type, float amount, Date created_date, Date created_time, String user_id, float available_balance, String transaction_id, int sync_flag) {
        this.wallet_id = wallet_id;
        this.order_id = order_id;
        this.credit_debit_type = credit_debit_type;
        this.amount = amount;
        this.created_date = created_date;
        this.created_time = created_time;
        this.user_id = user_id;
        this.available_balance = available_balance;
        this.transaction_id = transaction_id;
        this.sync_flag = sync_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getCredit_debit_type() {
        return credit_debit_type;
    }

    public void setCredit_debit_type(int credit_debit_type) {
        this.credit_debit_type = credit_debit_type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public Date getCreated_time() {
        return created_time;
    }

    public void setCreated_time(Date created_time) {
        this.created_time = created_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public float getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(float available_balance) {
        this.available_balance = available_balance;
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
