/*
 * Records one business day's start and close for a tmpos_id and store. It stores who opened and
 * who closed the day, the petty cash amounts at start and close, the opening, previous closing and
 * current closing balances, the sales and expense totals, comments, an invoice range and a sync
 * flag. Each accessor reads or writes one field with no checks or derivation, so nothing here
 * keeps the closing balance consistent with the opening balance, sales and expenses. Creation and
 * close moments are held both as Date fields and as separate Strings, and keeping the two forms in
 * agreement is left to callers.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-arg constructor exists. Every field
 * therefore starts at its initializer or at the Java default of 0 or null.
 */
public class tmpos_day_end implements Serializable {

    private int id;
    private String tmpos_id = null;
    private String store_id = null;
    private Date start_day_date;
    private Date day_close_date;
    private String day_start_by_user;
    private String day_close_by_user;

    private float day_start_petty_cash_amt = 0;
    private float day_close_petty_cash_amt = 0;
    private String invoice_range = null;

    private String start_day_comment = null;
    private String close_day_comment = null;

    /**
     * These three amounts are Strings while the balances below are floats, so any arithmetic on
     * them needs parsing first and must handle null, their default value.
     */
    private String raw_cash_in_hand;
    private String cash_diff;
    private String close_day_amount;
    /**
     * The balance and total fields all start at 0 and are set independently. For example, an
     * opening balance of 100 with sales of 50 and expenses of 20 still leaves
     * current_closing_balance at 0 until a caller sets it.
     */
    private float opening_balance = 0;
    private float prev_closing_balance = 0;
    private float total_expense = 0;
    private float total_sales = 0;
    private float current_closing_balance = 0;

    private String extra_details;
    private Date created_date;

    /**
     * created_time and close_time are separate Date values from created_date and day_close_date;
     * neither is computed from the other.
     */
    private Date created_time;
    private Date close_time;

    /**
     * No initializer, so a new record reads 0 until setSync_flag is called.
     */
    private int sync_flag;

    /**
     * This field and close_date_time have no access modifier, so any class in this package can
     * read or write them directly without the accessors.
     */
    String created_date_time;

    String close_date_time;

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

    public Date getStart_day_date() {
        return start_day_date;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so a later change to that object shows
     * up in this record. The same holds for every Date setter here.
     */
    public void setStart_day_date(Date start_day_date) {
        this.start_day_date = start_day_date;
    }

    public Date getDay_close_date() {
        return day_close_date;
    }

    public void setDay_close_date(Date day_close_date) {
        this.day_close_date = day_close_date;
    }

    public String getDay_start_by_user() {
        return day_start_by_user;
    }

    public void setDay_start_by_user(String day_start_by_user) {
        this.day_start_by_user = day_start_by_user;
    }

    public String getRaw_cash_in_hand() {
        return raw_cash_in_hand;
    }

    public void setRaw_cash_in_hand(String raw_cash_in_hand) {
        this.raw_cash_in_hand = raw_cash_in_hand;
    }

    public String getCash_diff() {
        return cash_diff;
    }

    public void setCash_diff(String cash_diff) {
        this.cash_diff = cash_diff;
    }

    public String getClose_day_amount() {
        return close_day_amount;
    }

    public void setClose_day_amount(String close_day_amount) {
        this.close_day_amount = close_day_amount;
    }

    public String getDay_close_by_user() {
        return day_close_by_user;
    }

    public void setDay_close_by_user(String day_close_by_user) {
        this.day_close_by_user = day_close_by_user;
    }

    public float getPrev_closing_balance() {
        return prev_closing_balance;
    }

    public void setPrev_closing_balance(float prev_closing_balance) {
        this.prev_closing_balance = prev_closing_balance;
    }

    public float getTotal_expense() {
        return total_expense;
    }

    public void setTotal_expense(float total_expense) {
        this.total_expense = total_expense;
    }

    public float getTotal_sales() {
        return total_sales;
    }

    public void setTotal_sales(float total_sales) {
        this.total_sales = total_sales;
    }

    public float getCurrent_closing_balance() {
        return current_closing_balance;
    }

    public void setCurrent_closing_balance(float current_closing_balance) {
        this.current_closing_balance = current_closing_balance;
    }

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public float getDay_start_petty_cash_amt() {
        return day_start_petty_cash_amt;
    }

    public void setDay_start_petty_cash_amt(float day_start_petty_cash_amt) {
        this.day_start_petty_cash_amt = day_start_petty_cash_amt;
    }

    public float getDay_close_petty_cash_amt() {
        return day_close_petty_cash_amt;
    }

    public void setDay_close_petty_cash_amt(float day_close_petty_cash_amt) {
        this.day_close_petty_cash_amt = day_close_petty_cash_amt;
    }

    public String getInvoice_range() {
        return invoice_range;
    }

    public void setInvoice_range(String invoice_range) {
        this.invoice_range = invoice_range;
    }

    public String getStart_day_comment() {
        return start_day_comment;
    }

    public void setStart_day_comment(String start_day_comment) {
        this.start_day_comment = start_day_comment;
    }

    public String getClose_day_comment() {
        return close_day_comment;
    }

    public void setClose_day_comment(String close_day_comment) {
        this.close_day_comment = close_day_comment;
    }

    public float getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(float opening_balance) {
        this.opening_balance = opening_balance;
    }

    public Date getCreated_time() {
        return created_time;
    }

    public void setCreated_time(Date created_time) {
        this.created_time = created_time;
    }

    public Date getClose_time() {
        return close_time;
    }

    public void setClose_time(Date close_time) {
        this.close_time = close_time;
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

    public String getClose_date_time() {
        return close_date_time;
    }

    public void setClose_date_time(String close_date_time) {
        this.close_date_time = close_date_time;
    }

}
