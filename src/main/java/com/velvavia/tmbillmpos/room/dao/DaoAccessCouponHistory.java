/*
 * Room DAO for tmpos_coupancode_history that inserts one row, reads all rows or those of one
 * masterorder_id, and updates a batch.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;

import java.util.List;

@Dao
public interface DaoAccessCouponHistory {

    @Insert
    Long insertCouponTask(tmpos_coupancode_history task);

    @Query("SELECT * FROM tmpos_coupancode_history")
    List<tmpos_coupancode_history> fetchAllCoupnHistory();

    @Query("SELECT * FROM tmpos_coupancode_history WHERE masterorder_id=:masterorder_id")
    List<tmpos_coupancode_history> fetchAllCoupnHistoryByOrderId(String masterorder_id);

    /**
     * Rows are matched by primary key, conflicts are resolved by replacing, and the result is the
     * number of rows changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateCouponHistory(List<tmpos_coupancode_history> dataItem);


}
