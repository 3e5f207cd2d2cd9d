/*
 * Wraps a list of tmpos_coupancode_history rows behind a getter and a setter.
 */
package com.velvavia.tmbillmpos.jsonObject;

import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;

import java.util.ArrayList;
import java.util.List;

public class CouponHistoryJson {

    public List<tmpos_coupancode_history> getHistory() {
        return history;
    }

    public void setHistory(List<tmpos_coupancode_history> history) {
        this.history = history;
    }

    /**
     * This starts as an empty ArrayList, so getHistory is non-null until setHistory replaces it.
     */
    List<tmpos_coupancode_history> history = new ArrayList<>();


}
