/*
 * Holds a store's running numbers as a serializable mutable record: bill and kot numbers for
 * normal, takeaway and bar sections, a secondary bill number, and the next ids for sales and mall
 * reports. Each counter starts at 1 in a new instance and changes only through its setter, since
 * no method here increments anything. Callers must read a value, add to it and write it back
 * themselves, and nothing here guards that sequence against concurrent use.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_tempnumber implements Serializable {

    private int id ;
    /**
     * The counters are int, so adding 1 to Integer.MAX_VALUE wraps to Integer.MIN_VALUE without
     * any error.
     */
    private int bill_number = 1 ;
    private int kot_number = 1 ;
    private int takeawaybill_number = 1 ;
    private int takeawaykot_number = 1 ;
    private String store_id ;
    private int next_sales_report_id = 1 ;

    public int getNext_sales_report_id() {
        return next_sales_report_id;
    }

    public void setNext_sales_report_id(int next_sales_report_id) {
        this.next_sales_report_id = next_sales_report_id;
    }

    public int getSecondary_bill_number() {
        return secondary_bill_number;
    }

    public void setSecondary_bill_number(int secondary_bill_number) {
        this.secondary_bill_number = secondary_bill_number;
    }

    public int getBarSection_bill_number() {
        return barSection_bill_number;
    }

    public void setBarSection_bill_number(int barSection_bill_number) {
        this.barSection_bill_number = barSection_bill_number;
    }

    public int getBarSection_kot_number() {
        return barSection_kot_number;
    }

    public void setBarSection_kot_number(int barSection_kot_number) {
        this.barSection_kot_number = barSection_kot_number;
    }

    /**
     * These three counters are declared after their accessors but start at 1 like the others,
     * while id starts at 0 and store_id at null.
     */
    private int secondary_bill_number = 1 ;
    private int barSection_bill_number = 1 ;
    private int barSection_kot_number = 1 ;

    public int getMall_report_id() {
        return mall_report_id;
    }

    public void setMall_report_id(int mall_report_id) {
        this.mall_report_id = mall_report_id;
    }

    private int mall_report_id = 1 ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBill_number() {
        return bill_number;
    }

    public void setBill_number(int bill_number) {
        this.bill_number = bill_number;
    }

    public int getKot_number() {
        return kot_number;
    }

    public void setKot_number(int kot_number) {
        this.kot_number = kot_number;
    }

    public int getTakeawaybill_number() {
        return takeawaybill_number;
    }

    public void setTakeawaybill_number(int takeawaybill_number) {
        this.takeawaybill_number = takeawaybill_number;
    }

    public int getTakeawaykot_number() {
        return takeawaykot_number;
    }

    public void setTakeawaykot_number(int takeawaykot_number) {
        this.takeawaykot_number = takeawaykot_number;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
