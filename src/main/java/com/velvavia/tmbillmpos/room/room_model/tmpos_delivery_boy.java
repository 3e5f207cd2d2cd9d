/*
 * Holds one delivery rider as plain fields, with a boolean selected flag kept beside the stored
 * data.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A delivery rider; pri_id is the local key, id the server's. selected is screen state only.
 */
public class tmpos_delivery_boy implements Serializable {

    /**
     * pri_id and id are separate ints; setting one never changes the other, and both read 0 on a
     * new object.
     */
    private int pri_id;
    private int id;
    private String username;
    private String store_id;
    private String phone;
    private String name;
    /**
     * is_active is an int, unlike the boolean selected, so callers compare it with numbers.
     */
    private int is_active;

    /**
     * selected defaults to false, and since it is not transient it is serialized along with the
     * other fields.
     */
    private boolean selected;

    public tmpos_delivery_boy() {
    }

    public int getPri_id() {
        return pri_id;
    }

    public void setPri_id(int pri_id) {
        this.pri_id = pri_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
