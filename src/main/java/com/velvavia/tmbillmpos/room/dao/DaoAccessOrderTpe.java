/*
 * Declares order type storage: insert one row for a Long id, delete every row, or list the rows of
 * one store.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;

import java.util.List;

public interface DaoAccessOrderTpe {
    public Long insertOrdertype(tmpos_order_type tmpos_order_type1);

    public void deleteAllOrderType();

    public List<tmpos_order_type> fetchAllOrderTpe(String storeid);
}
