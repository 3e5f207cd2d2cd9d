/*
 * Wraps a list of tmpos_order_payment room_model entries under data; the list is null until
 * setData runs.
 */
package com.velvavia.tmbillmpos.jsonObject;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;

import java.util.List;

public class Payment_modes {

    List<tmpos_order_payment> data;

    public List<tmpos_order_payment> getData() {
        return data;
    }

    public void setData(List<tmpos_order_payment> data) {
        this.data = data;
    }
}
