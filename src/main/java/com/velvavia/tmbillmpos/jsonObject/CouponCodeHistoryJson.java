/*
 * A request body filled through setters. Gson writes the private fields under their own names, so
 * the JSON keys are store_id and history.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.List;

/**
 * Body of coupon_history (Gson).
 */
public class CouponCodeHistoryJson {

    private String store_id;
    private List<History> history;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

}
