/*
 * Groups a store_id with four lists of room_model records: day-end rows, user shift-end rows,
 * wallet transactions and wallets. Each list starts null, and the getters return the stored lists
 * themselves, so edits made through them change this object.
 */
package com.velvavia.tmbillmpos.jsonObject;

import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets Java serialization write this object, but that succeeds only if
 * every element in the lists is itself serializable.
 */
public class SyncStartCloseDayJson implements Serializable {

    /**
     * The explicit null initialisers match the default, so an unset list stays null rather than
     * empty.
     */
    private List<tmpos_day_end> day_end = null;

    private String store_id;

    private List<tmpos_user_shift_end> shift_end = null;

    private List<tmpos_wallet_transactions> cust_wallet_transactions = null;

    private List<tmpos_wallet> cust_wallet = null;


    public List<tmpos_day_end> getDay_end() {
        return day_end;
    }

    public void setDay_end(List<tmpos_day_end> day_end) {
        this.day_end = day_end;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public List<tmpos_user_shift_end> getShift_end() {
        return shift_end;
    }

    public void setShift_end(List<tmpos_user_shift_end> shift_end) {
        this.shift_end = shift_end;
    }

    public List<tmpos_wallet_transactions> getCust_wallet_transactions() {
        return cust_wallet_transactions;
    }

    public void setCust_wallet_transactions(List<tmpos_wallet_transactions> cust_wallet_transactions) {
        this.cust_wallet_transactions = cust_wallet_transactions;
    }

    public List<tmpos_wallet> getCust_wallet() {
        return cust_wallet;
    }

    public void setCust_wallet(List<tmpos_wallet> cust_wallet) {
        this.cust_wallet = cust_wallet;
    }
}
