/*
 * Pairs a store id with the per-order List entries; store_id can only be set, while list can be
 * set and read back.
 */
package com.velvavia.tmbillmpos.model;

/**
 * Body of the reduce-stock request: the store and the orders whose stock is taken off.
 */
public class FinalInventoryJson {

    private String store_id;
    /**
     * java.util.List is written out in full because List alone names the model class of this
     * package.
     */
    private java.util.List<List> list;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public java.util.List<List> getList() {
        return list;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }
}
