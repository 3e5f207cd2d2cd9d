/*
 * Declares the data operations on tmpos_customized_discount rows: insert one and get a Long back,
 * delete all, and fetch the active ones.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;

import java.util.List;

public interface DaoAccessCustomizedDiscount {

    public Long insertCustomizedDiscount(tmpos_customized_discount tmpos_customized_discount);


    public void deleteAllCustomizedDiscount();

    List<tmpos_customized_discount> fetchAllActiveCustomiseDiscount();
}
