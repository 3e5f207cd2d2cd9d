/*
 * Collects one transaction's ids, status, method, time, amounts, currency and store, plus a nested
 * Payload. Every field is write-only, with setters and no getters.
 */
package com.velvavia.tmbillmpos.model;

/**
 * One card-terminal transaction in a save_txn_paytm body (Gson).
 */
public class PaytmFinalClass {

    private String master_orderid;
    private String transaction_id;
    private String status;
    private String method;
    private String created_at;
    /**
     * amount and amount_paid are Strings, so whatever text the caller passes goes out unchanged,
     * with no rounding or number check.
     */
    private String amount;
    private String amount_paid;
    private String currency;
    private String store_id;
    /**
     * When payload is left null, Gson leaves the key out of the JSON, as it does by default for
     * every null field.
     */
    private Payload payload;

    public void setMaster_orderid(String master_orderid) {
        this.master_orderid = master_orderid;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

}
