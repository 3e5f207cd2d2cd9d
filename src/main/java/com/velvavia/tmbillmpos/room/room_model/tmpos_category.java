/*
 * Holds one menu category as plain int and String fields with no checks between them.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A menu category, keyed by the server's category_refid. selected is screen state only.
 */
public class tmpos_category implements Serializable {

    /**
     * category_refid is a primitive int, so an object not yet filled reads 0 here, not null, and a
     * key of 0 cannot be told apart from an unset one.
     */
    private int category_refid;
    private String category_name;
    private String description;
    /**
     * active is an int, not a boolean, so callers compare it with numbers; it reads 0 on a new
     * object.
     */
    private int active;
    private String img_url;
    /**
     * parent_ref_id and category_sort are plain ints read back as set; nothing here checks that a
     * parent exists or that sort values are unique.
     */
    private int parent_ref_id;
    private int category_sort;
    /**
     * timings is one String; nothing here parses it.
     */
    private String timings;
    private String store_id;

    private int selected;

    public tmpos_category() {
    }

    public int getCategory_refid() {
        return category_refid;
    }

    public void setCategory_refid(int category_refid) {
        this.category_refid = category_refid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getParent_ref_id() {
        return parent_ref_id;
    }

    public void setParent_ref_id(int parent_ref_id) {
        this.parent_ref_id = parent_ref_id;
    }

    public int getCategory_sort() {
        return category_sort;
    }

    public void setCategory_sort(int category_sort) {
        this.category_sort = category_sort;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
