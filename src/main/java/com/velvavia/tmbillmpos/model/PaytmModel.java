/*
 * Pairs a store id with the list of transactions to save; both fields can only be written.
 */
package com.velvavia.tmbillmpos.model;

/**
 * Body of save_txn_paytm (Gson: the field names are the JSON keys).
 */
public class PaytmModel {

    private String store_id;
    /**
     * java.util.List is spelled out because List names the model class in this package.
     */
    private java.util.List<PaytmFinalClass> list;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setList(java.util.List<PaytmFinalClass> list) {
        this.list = list;
    }

}
