/*
 * Holds the display and order state of one table as a serializable mutable record: identity,
 * capacity, department, parent, the preorder and old-table flags, colour, pending bill number and
 * amount, and the order type and action flags. Each field has its own getter and setter, and no
 * field is derived from another. is_selected has no access modifier, so classes in this package
 * can also set it directly without going through its setter.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_table implements Serializable {

    private int id ;
    private String table_name;
    private int max_person;
    private String order_state ;
    private String parent ;

    private int is_preorder  ;
    private int is_old_table  ;

    private int department_id;

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public int getIs_preorder() {
        return is_preorder;
    }

    public void setIs_preorder(int is_preorder) {
        this.is_preorder = is_preorder;
    }

    public int getIs_old_table() {
        return is_old_table;
    }

    public void setIs_old_table(int is_old_table) {
        this.is_old_table = is_old_table;
    }

    private int is_active ;
    /**
     * table_color starts as an empty string rather than null, so String methods can be called on
     * it before a colour is set, whereas billno, order_state and parent start null.
     */
    private String table_color = "" ;

    public int getTable_action_flag() {
        return table_action_flag;
    }

    public void setTable_action_flag(int table_action_flag) {
        this.table_action_flag = table_action_flag;
    }

    /**
     * This flag is declared after its accessors, which makes no difference to behaviour, and it
     * starts at 0.
     */
    private int table_action_flag = 0; //0 :none | 1: virtual kot , 2:BILL,3:Both

    private String billno;
    /**
     * billamount starts at 0 and is not tied to billno, so a table can carry an amount with no
     * bill number, or the reverse.
     */
    private double billamount = 0 ;

    private int order_type_flag = 0 ; // 0 : table order , 1:hd , 2 , takeaway

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getMax_person() {
        return max_person;
    }

    public void setMax_person(int max_person) {
        this.max_person = max_person;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getTable_color() {
        return table_color;
    }

    public void setTable_color(String table_color) {
        this.table_color = table_color;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public double getBillamount() {
        return billamount;
    }

    public void setBillamount(double billamount) {
        this.billamount = billamount;
    }

    public int getOrder_type_flag() {
        return order_type_flag;
    }

    public void setOrder_type_flag(int order_type_flag) {
        this.order_type_flag = order_type_flag;
    }

    /**
     * is_selected is not transient, so a UI selection state stored here is serialized along with
     * the rest of the record.
     */
    boolean is_selected = false ;

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
