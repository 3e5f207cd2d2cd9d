/*
 * Holds the data for a start or close of day sync: customer wallets and their transactions,
 * day-end and shift-end records, plus the store id and the tmpos id. It only stores and returns
 * these values through getters and setters, and the lists are neither checked nor copied, so
 * callers share the lists they pass in. With Gson's default settings the field names become the
 * JSON keys, so renaming a field changes the payload shape.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;

import java.util.List;

public class SyncStartCloseDay {
    /**
     * Each list stays null until its setter is called; nothing here defaults it to empty.
     */
    private  List<tmpos_wallet> cust_wallet;
    private  List<tmpos_wallet_transactions> cust_wallet_transactions;
    private List<tmpos_day_end> day_end;
    private List<tmpos_user_shift_end> shift_end;
    private String store_id;
    private String tmpos_id;

    public List<tmpos_day_end> getDay_end() {
        return day_end;
    }

    public void setDay_end(List<tmpos_day_end> day_end) {
        this.day_end = day_end;
    }

    public List<tmpos_user_shift_end> getShift_end() {
        return shift_end;
    }

    public void setShift_end(List<tmpos_user_shift_end> shift_end) {
        this.shift_end = shift_end;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public List<tmpos_wallet> getCust_wallet() {
        return cust_wallet;
    }

    public void setCust_wallet(List<tmpos_wallet> cust_wallet) {
        this.cust_wallet = cust_wallet;
    }

    public List<tmpos_wallet_transactions> getCust_wallet_transactions() {
        return cust_wallet_transactions;
    }

    public void setCust_wallet_transactions(List<tmpos_wallet_transactions> cust_wallet_transactions) {
        this.cust_wallet_transactions = cust_wallet_transactions;
    }
}
