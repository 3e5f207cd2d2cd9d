/*
 * Carries one table-to-waiter notification as plain fields; its timestamps stay Strings, so their
 * format and ordering are left to whoever sets them.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A call from a table to the waiters, one row of mpos_waiter_notifications.
 */
public class mpos_waiter_notifications implements Serializable {

    private int id;
    private String store_id;
    private String table_id;
    /**
     * The field is Message with a capital M while its accessors are getMessage and setMessage;
     * code that maps fields by exact name sees Message, and bean-style code sees message.
     */
    private String Message;
    /**
     * status is a plain int that reads 0 on a new object; this class gives no meaning to its
     * values.
     */
    private int status;
    /**
     * created_at and updated_at are neither set nor compared here.
     */
    private String created_at;
    private String updated_at;
    private String username;
    private String table_name;

    public mpos_waiter_notifications() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }
}
