/*
 * Carries one quantity-based discount as plain fields with no checks, so quantities, dates and the
 * item list are stored exactly as given.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A buy-x-get-y discount over a list of items, one row of discounted_items.
 */
public class discounted_items implements Serializable {

    private int id;
    /**
     * on_qty and get_qty are plain ints with no range check; both read 0 on a new object, and
     * nothing here stops negative values.
     */
    private int on_qty;
    private int get_qty;
    private int discount_id;
    /**
     * item_id_list holds all the item ids in one String, not a List; nothing here splits or
     * validates it, so its format is set by whoever writes it.
     */
    private String item_id_list;
    private String discount_name;
    /**
     * percentage_off is a String, not a number, so any arithmetic needs a parse first, and that
     * parse fails on null or non-numeric text.
     */
    private String percentage_off;
    /**
     * Defaults to false on a new object.
     */
    private boolean has_restrictions;
    private int status;
    private String desc;
    /**
     * to and from are Strings with no format check and no check on their order.
     */
    private String to;
    private String from;

    public discounted_items() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOn_qty() {
        return on_qty;
    }

    public void setOn_qty(int on_qty) {
        this.on_qty = on_qty;
    }

    public int getGet_qty() {
        return get_qty;
    }

    public void setGet_qty(int get_qty) {
        this.get_qty = get_qty;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public String getItem_id_list() {
        return item_id_list;
    }

    public void setItem_id_list(String item_id_list) {
        this.item_id_list = item_id_list;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getPercentage_off() {
        return percentage_off;
    }

    public void setPercentage_off(String percentage_off) {
        this.percentage_off = percentage_off;
    }

    public boolean getHas_restrictions() {
        return has_restrictions;
    }

    public void setHas_restrictions(boolean has_restrictions) {
        this.has_restrictions = has_restrictions;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
