/*
 * Holds the same three identifiers as InventoryJson plus a list of ChildObject entries. It has no
 * order id or state and does not implement Serializable.
 */
package com.velvavia.tmbillmpos.common;

import java.util.ArrayList;
import java.util.List;

public class InventoryJsonNew {

    private int tmpos_id;

    private int warehouse_id;

    private String store_id;

    public int getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(int tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Declared after the accessors and package-private. It starts as an empty ArrayList, so
     * getChildObjectList returns non-null until null is passed to the setter.
     */
    List<ChildObject> childObjectList = new ArrayList<>();

    public List<ChildObject> getChildObjectList() {
        return childObjectList;
    }

    public void setChildObjectList(List<ChildObject> childObjectList) {
        this.childObjectList = childObjectList;
    }


}
