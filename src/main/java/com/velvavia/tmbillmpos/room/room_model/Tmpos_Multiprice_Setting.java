/*
 * Keeps settings as an unparsed String; nothing here reads or checks its contents.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * The multi-price settings of a store as a JSON string, one row of Tmpos_Multiprice_Setting.
 */
public class Tmpos_Multiprice_Setting implements Serializable {

    private int id;
    private String store_id;
    /**
     * Starts as null on a new object, so readers must handle a row whose settings were never set.
     */
    private String settings;

    public Tmpos_Multiprice_Setting() {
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

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }
}
