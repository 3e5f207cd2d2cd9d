/*
 * Declares the queries and writes for tmpos_due_payments, mostly filtered by store id. Rows are
 * added one at a time, read per store, and later changed either by bill number or by whole-entity
 * update.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;

import java.util.List;

@Dao
public interface DaoAccessDuePayments {

    /**
     * A clash on a unique key throws and inserts nothing; on success the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT) // Abort on conflict
    public Long insertDuePayments(tmpos_due_payments duePayments);

    /**
     * Only the given store's due payments are returned.
     */
    @Query("SELECT * FROM tmpos_due_payments WHERE store_id=:storeid")
    public List<tmpos_due_payments> getDuePayments(String storeid);

    @Query("SELECT * FROM tmpos_due_payments where store_id=:storeid")
    public List<tmpos_due_payments> getAllTransactions(String storeid);

    /**
     * Lists rows whose is_sync is 0 for the given store.
     */
    @Query("SELECT * FROM tmpos_due_payments WHERE is_sync =0 AND store_id=:storeid")
    public List<tmpos_due_payments> getUnsyncDuePayments(String storeid);

    @Query("SELECT * FROM tmpos_due_payments WHERE due_amount > 0.0 AND store_id=:storid ")
    public List<tmpos_due_payments> getDuePayments1(String storid);

    /**
     * Matches on bill_no alone, across all stores, and returns how many rows changed, 0 if none.
     */
    @Query("UPDATE tmpos_due_payments SET paid_amount =:paidamount, due_amount =:dueamount WHERE bill_no=:billno")
    public int update_due_payment(float paidamount, float dueamount, String billno );

    @Query("SELECT SUM(due_amount) FROM tmpos_due_payments WHERE store_id=:store_id")
    public float getDueAmount(String store_id);


    /**
     * Rows are matched by primary key; the count of rows updated is returned.
     */
    @Update
    int updateDuePaymentSyncFlag(List<tmpos_due_payments> payments);

    @Query("Delete from tmpos_due_payments WHERE bill_no = :billno")
    int deleteDuePayment(String billno);
}
