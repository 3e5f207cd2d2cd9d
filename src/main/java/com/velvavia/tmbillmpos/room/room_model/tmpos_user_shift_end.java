/*
 * Records one user shift as a serializable mutable record: who started and ended it, start and end
 * dates, opening, previous closing and current closing balances, sales and expense totals, petty
 * cash at day start and close, comments, an invoice range and a sync flag. No balance is computed
 * here, so current_closing_balance is stored exactly as set, whatever opening_balance, total_sales
 * and total_expense hold. Times appear twice, as java.util.Date fields and as the String fields
 * created_date_time and close_date_time, and nothing keeps the two forms in step.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

public class tmpos_user_shift_end implements Serializable {

    private int id ; //pk
    private String tmpos_id ;
    private String store_id ;
    /**
     * Date objects are mutable and the getters return the stored reference itself, so a caller
     * that changes a returned Date also changes this record.
     */
    private Date shift_start_date ;// start of shift
    private Date shift_end_date ;// end of shift
    private String shift_start_by_user ;
    private String shift_end_by_user ;
    /**
     * The balances and totals are float, so currency amounts are held only approximately, and sums
     * may need rounding by the code that uses them.
     */
    private float opening_balance ;
    private float prev_closing_balance ;
    private float total_expense ;
    private float total_sales ;
    private float current_closing_balance ;
    private String extra_details ;
    private Date created_date;
    private Date created_time;

    /**
     * sync_flag is an unchecked int that only changes through its setter, and its values are given
     * meaning by callers.
     */
    private int sync_flag;

    /**
     * created_date_time and close_date_time are package-private, so classes in this package can
     * set them directly without the setters.
     */
    String created_date_time;

    String close_date_time;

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

    /**
     * close_time is declared after its accessors and, like created_time, stays null until it is
     * set.
     */
    private Date close_time;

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

    /**
     * The petty cash amounts are separate from opening_balance and current_closing_balance, so
     * setting one pair leaves the other untouched.
     */
    private float day_start_petty_cash_amt;

    public String getShift_start_comment() {
        return shift_start_comment;
    }

    public void setShift_start_comment(String shift_start_comment) {
        this.shift_start_comment = shift_start_comment;
    }

    public String getShift_end_comment() {
        return shift_end_comment;
    }

    public void setShift_end_comment(String shift_end_comment) {
        this.shift_end_comment = shift_end_comment;
    }

    private float day_close_petty_cash_amt;
    /**
     * invoice_range is a free-form String whose format is fixed only by whoever sets it.
     */
    private String invoice_range;

    public float getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(float opening_balance) {
        this.opening_balance = opening_balance;
    }

    private String shift_start_comment ;
    private String shift_end_comment ;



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

    public Date getShift_start_date() {
        return shift_start_date;
    }

    public void setShift_start_date(Date shift_start_date) {
        this.shift_start_date = shift_start_date;
    }

    public Date getShift_end_date() {
        return shift_end_date;
    }

    public void setShift_end_date(Date shift_end_date) {
        this.shift_end_date = shift_end_date;
    }

    public String getShift_start_by_user() {
        return shift_start_by_user;
    }

    public void setShift_start_by_user(String shift_start_by_user) {
        this.shift_start_by_user = shift_start_by_user;
    }

    public String getShift_end_by_user() {
        return shift_end_by_user;
    }

    public void setShift_end_by_user(String shift_end_by_user) {
        this.shift_end_by_user = shift_end_by_user;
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

}
