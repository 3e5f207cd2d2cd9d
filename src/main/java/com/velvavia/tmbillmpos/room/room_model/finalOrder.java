/*
 * Bundles one store's data for a single hand-off: a store_id, an Extra_Details object, and four
 * lists holding orders, KOTs, expenses and order charges.
 */
package com.velvavia.tmbillmpos.room.room_model;

import com.velvavia.tmbillmpos.model.Extra_Details;

import java.util.ArrayList;
import java.util.List;

public class finalOrder {

    String store_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * extra_details has no initialiser and stays null until it is set.
     */
    Extra_Details extra_details;

    public Extra_Details getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(Extra_Details extra_details) {
        this.extra_details = extra_details;
    }

    /**
     * Each list starts as an empty ArrayList, so its getter returns a non-null list unless a
     * setter has passed null.
     */
    List<tmpos_order> list =new ArrayList<>();

    public List<tmpos_order> getList() {
        return list;
    }

    /**
     * The setters keep the given reference and the getters return the held one, so changes made
     * through either side show up in this object.
     */
    public void setList(List<tmpos_order> list) {
        this.list = list;
    }

    List<tmpos_kot> kot_list =new ArrayList<>();

    public List<tmpos_kot> getKot_list() {
        return kot_list;
    }

    public void setKot_list(List<tmpos_kot> kot_list) {
        this.kot_list = kot_list;
    }

    List<tmpos_expense> allexpenselist =new ArrayList<>();

    public List<tmpos_expense> getAllexpenselist() {
        return allexpenselist;
    }

    public void setAllexpenselist(List<tmpos_expense> allexpenselist) {
        this.allexpenselist = allexpenselist;
    }

    List<tmpos_order_charges> all_charge_order_list =new ArrayList<>();

    public List<tmpos_order_charges> getAll_charge_order_list() {
        return all_charge_order_list;
    }

    public void setAll_charge_order_list(List<tmpos_order_charges> all_charge_order_list) {
        this.all_charge_order_list = all_charge_order_list;
    }
}
