/*
 * Holds one expense entry as plain fields, carrying its category and sub-category both as ids and
 * as names, so a copy of the names travels with each entry and nothing here keeps them in step
 * with the category tables.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * One expense entry with its category and sub-category names, one row of tmpos_expense.
 */
public class tmpos_expense implements Serializable {

    /**
     * id is the int key while expense_id is a separate String; setting one never changes the
     * other.
     */
    private int id;
    private String expense_id;
    /**
     * category_id and sub_category_id are unchecked ints; nothing here makes sure the sub-category
     * belongs to the category.
     */
    private int category_id;
    private int sub_category_id;
    /**
     * amount is a float, so large sums lose cents: 1234567.89f is stored as 1234567.875.
     */
    private float amount;
    /**
     * expense_date, expense_month and expense_time are three separate Strings; nothing here
     * derives one from another, so a caller must set all three consistently.
     */
    private String expense_date;
    private String expense_month;
    private String expense_time;
    private String description;
    /**
     * is_chargable is an int flag, spelled as shown; it reads 0 unless set.
     */
    private int is_chargable;
    private String category_name;
    private String sub_category_name;
    /**
     * sync_flag is a plain int that reads 0 on a new object.
     */
    private int sync_flag;
    private String user_name;
    private String store_id;
    /**
     * payment_mode is free text with no fixed set of values here.
     */
    private String payment_mode;
    /**
     * field1 to field4 are open String slots with no meaning fixed here; all of them start null.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;

    /**
     * Leaves amount at 0.0, the ids and flags at 0, and every String at null.
     */
    public tmpos_expense() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpense_id() {
        return expense_id;
    }

    public void setExpense_id(String expense_id) {
        this.expense_id = expense_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(int sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getExpense_date() {
        return expense_date;
    }

    public void setExpense_date(String expense_date) {
        this.expense_date = expense_date;
    }

    public String getExpense_month() {
        return expense_month;
    }

    public void setExpense_month(String expense_month) {
        this.expense_month = expense_month;
    }

    public String getExpense_time() {
        return expense_time;
    }

    public void setExpense_time(String expense_time) {
        this.expense_time = expense_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_chargable() {
        return is_chargable;
    }

    public void setIs_chargable(int is_chargable) {
        this.is_chargable = is_chargable;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }
}
