/*
 * Serializable bean for one variant of a modifier, carrying the variant's id, title, price, rank
 * and default_selected value, tied to a modifier_id, menu_id, item_id and store. The accessors
 * only store and return values; no price arithmetic or validation happens here.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class TMpos_Modifier_Variant implements Serializable {

    private  Integer id;
    private String tmpos_id;
    private String store_id;
    private Integer modifier_id;
    /**
     * variant_id is a String while the other ids are Integers, so comparing it with a numeric id
     * needs a conversion.
     */
    private String variant_id;
    private String title;
    private Integer menu_id;
    private Integer item_id;
    private String short_code;

    /**
     * price is a boxed Float that is null until set, so arithmetic on it unboxes the value and
     * throws NullPointerException when it is unset.
     */
    private Float price;

    private Integer rank;
    /**
     * default_selected is an Integer rather than a boolean, so any truth test must compare it
     * against a chosen value and handle null.
     */
    private Integer default_selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public Integer getModifier_id() {
        return modifier_id;
    }

    public void setModifier_id(Integer modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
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

    public Integer getDefault_selected() {
        return default_selected;
    }

    public void setDefault_selected(Integer default_selected) {
        this.default_selected = default_selected;
    }
}
