/*
 * Holds a captain's id, name, phone, login name and store; the class has only setters and is not
 * Serializable, so its values are written into it but never read back out through it.
 */
package com.velvavia.tmbillmpos.room.room_model;

/**
 * A captain (waiter) user of the store as the server sends it.
 */
public class tmpos_waiter {

    private int id;
    private String name;
    private String phone;
    private String store_id;
    private String username;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
