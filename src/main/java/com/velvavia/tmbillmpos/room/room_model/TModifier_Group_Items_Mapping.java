/*
 * Serializable bean for one mapping row that ties a group_id to an item_id under a menu_id and
 * store_id, along with a short code, item name and rank. It holds no logic: every value goes in
 * and out through plain getters and setters, with no validation or derived fields.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class TModifier_Group_Items_Mapping implements Serializable {
    /**
     * All numeric fields are boxed Integer, so each stays null until set; unboxing one to int
     * without a check throws NullPointerException.
     */
    private  Integer id;
    private String tmpos_id;
    private String store_id;
    private Integer menu_id;
    private Integer group_id;
    private Integer item_id;
    private String short_code;
    private String item_name;
    /**
     * Nothing here orders by rank or gives it a default, so any sort on it must allow null.
     */
    private Integer rank;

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

    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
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

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
