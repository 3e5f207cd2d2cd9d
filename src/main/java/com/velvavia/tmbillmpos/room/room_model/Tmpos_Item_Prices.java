/*
 * Holds one price variant of an item as plain fields behind getters and setters, with no checks,
 * so whatever a caller sets is exactly what is stored and read back.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * One of several prices of a menu item, one row of Tmpos_Item_Prices.
 */
public class Tmpos_Item_Prices implements Serializable {

    private int id;
    /**
     * The boxed Integer fields here (item_id, menu_id, ref, type, active) start as null rather
     * than 0 and stay null unless set; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer item_id;
    private String short_code;
    private String title;
    private String store_id;
    private Integer menu_id;
    /**
     * price is a primitive double, so it can never be null and reads 0.0 on an object made by the
     * no-arg constructor.
     */
    private double price;
    private Integer ref;
    private Integer type;
    private Integer active;
    private String extra_details;

    /**
     * Leaves id at 0, price at 0.0 and every String and Integer field at null.
     */
    public Tmpos_Item_Prices() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Integer getRef() {
        return ref;
    }

    public void setRef(Integer ref) {
        this.ref = ref;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }
}
