/*
 * Declares payment mode storage: insert one row for a Long id, delete every row, or list all rows.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;

import java.util.List;

public interface DaoAccessPaymentMode {
    public Long insertPaymentMode(tmpos_payment_mode tmpos_payment_mode1);

    public void deleteAllPaymentMode();

    public List<tmpos_payment_mode> getAllPaymentmode();
}
