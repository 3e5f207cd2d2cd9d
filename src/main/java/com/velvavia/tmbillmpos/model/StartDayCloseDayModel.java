/*
 * Records one business-day session for a store and terminal: who opened and closed it, dates and
 * times, balances, petty cash at start and close, an invoice range, comments and a sync flag.
 * Every getter returns its field and every setter overwrites it, so no balance is derived from the
 * others. Dates, times, users and the invoice range are plain strings with no parsing or format
 * check, so they come back exactly as stored.
 */
package com.velvavia.tmbillmpos.model;

public class StartDayCloseDayModel {


    /**
     * A primitive int, so a record that has not been given an id reads 0.
     */
    private int id;
    private String tmpos_id;
    private String store_id;
    private String start_day_date;
    private String day_close_date;
    private String day_start_by_user;
    private String day_close_by_user;
    /**
     * Five float balances, each explicitly 0. A float keeps about seven significant digits, so
     * 12345.67f is stored as 12345.669921875, and sums of large amounts can show rounding.
     */
    private float opening_balance = 0,prev_closing_balance = 0,total_expense = 0,total_sales = 0,current_closing_balance = 0;
    /**
     * A free-form string; nothing in this class parses or checks its content.
     */
    private String extra_details;
    private String created_date;
    private String created_time;
    private String close_time;
    /**
     * Not initialized, but primitive floats still default to 0, the same as the explicit zeros
     * above.
     */
    private float day_start_petty_cash_amt,day_close_petty_cash_amt;
    private String invoice_range;
    private String start_day_comment;
    private String close_day_comment;
    /**
     * Defaults to 0 until setSync_flag runs; no other setter touches it, so editing balances or
     * comments leaves the flag unchanged.
     */
    private int sync_flag;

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

    public String getStart_day_date() {
        return start_day_date;
    }

    public void setStart_day_date(String start_day_date) {
        this.start_day_date = start_day_date;
    }

    public String getDay_close_date() {
        return day_close_date;
    }

    public void setDay_close_date(String day_close_date) {
        this.day_close_date = day_close_date;
    }

    public String getDay_start_by_user() {
        return day_start_by_user;
    }

    public void setDay_start_by_user(String day_start_by_user) {
        this.day_start_by_user = day_start_by_user;
    }

    public String getDay_close_by_user() {
        return day_close_by_user;
    }

    public void setDay_close_by_user(String day_close_by_user) {
        this.day_close_by_user = day_close_by_user;
    }

    public float getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(float opening_balance) {
        this.opening_balance = opening_balance;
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

    /**
     * Overwrites the stored value only; nothing recomputes it from the opening balance, sales or
     * expense.
     */
    public void setCurrent_closing_balance(float current_closing_balance) {
        this.current_closing_balance = current_closing_balance;
    }

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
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

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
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

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }



}
