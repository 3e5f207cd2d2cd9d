/*
 * Carries one table's waiter call: a flag, the message, the store, a request code and the table's
 * id and name. Serializable lets the whole object be copied into and out of an Intent, and every
 * field is a String or an int, so default serialization handles it with nothing extra.
 */
package com.velvavia.tmbillmpos.model;

import java.io.Serializable;

/**
 * A waiter call from a table, handed between screens as the Intent extra "msg".
 */
public class OpenWaiterCall implements Serializable {

    /**
     * flag and request_code can only be written: they have setters and no getters.
     */
    private int flag;
    private String msg;
    private String store_id;
    private String request_code;
    private String table_id;
    private String table_name;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setRequest_code(String request_code) {
        this.request_code = request_code;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

}
