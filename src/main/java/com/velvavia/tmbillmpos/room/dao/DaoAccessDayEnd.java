/*
 * Declares the Room queries for tmpos_day_end records: insert, bulk update, searches by opening or
 * closing time range or by store, a closing-balance update, and lists of open or unsynced records.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;

import java.sql.Date;
import java.util.List;

@Dao
public interface DaoAccessDayEnd {
    /**
     * With IGNORE, a row that breaks a unique or primary key constraint is skipped and -1 is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertDayEnd(tmpos_day_end notifications);

    @Update
    int updateDaySyncFlag(List<tmpos_day_end> dayEndList);

        /**
         * BETWEEN includes both bounds. A NULL open_datetime or close_datetime fails the test, so
         * records still open are left out.
         */
        @Query(" SELECT c.* FROM tmpos_day_end as c where open_datetime BETWEEN :fdate AND :tdate AND close_datetime BETWEEN :ftime AND :ttime order by c.id DESC")
    List<tmpos_day_end> fetchAllDayEndODateAndTime(String fdate,String tdate,String ftime,String ttime);

    @Query(" SELECT c.* FROM tmpos_day_end as c where open_datetime BETWEEN :fdate AND :tdate order by c.id DESC")
    List<tmpos_day_end> fetchAllDayEndOnlyDate(String fdate,String tdate);

            @Query(" SELECT c.* FROM tmpos_day_end as c where close_datetime BETWEEN :ftime AND :ttime order by c.id DESC")
    List<tmpos_day_end> fetchAllDayEndOnlyTime(String ftime,String ttime);

    @Query(" SELECT c.* FROM tmpos_day_end as c where store_id=:storeid order by c.id DESC")
    List<tmpos_day_end> fetchAllDayEnd(String storeid);

    /**
     * Filters only by store and a closing amount of exactly 0, with no date condition; a NULL
     * amount does not match.
     */
    @Query(" SELECT c.* FROM tmpos_day_end as c where store_id=:storeid and day_closing_amount = 0  order by c.id DESC")
    List<tmpos_day_end> getAllTodaysDayClosingAmountIsZero(String storeid);

    /**
     * Changes the record with this id only if it also has this storeid and a close_datetime in
     * range. Returns the rows changed, which is 0 when any test fails.
     */
    @Query("UPDATE tmpos_day_end Set closing_balance=:orderGrandTotal,calculated_closing_balance=:calculated_closing_balance,physical_closing_balance=:physical_closing_balance,"+
            "remark=:remark WHERE store_id=:storeid and close_datetime BETWEEN :fromdate AND :todate AND id=:closeid ")
    int updateOnlyOrderGrandTotal(float orderGrandTotal, String fromdate, String todate, String storeid, Date currentDate,
                                  Date currentDate1, int closeid, float calculated_closing_balance, float physical_closing_balance, float difference_amount, String remark);

    @Query("UPDATE tmpos_day_end Set closing_balance=:orderGrandTotal,calculated_closing_balance=:calculated_closing_balance,physical_closing_balance=:physical_closing_balance,"+
            "remark=:remark WHERE store_id=:storeid and close_datetime BETWEEN :fromdate AND :todate AND id=:closeid ")
    int updateOnlyOrderGrandTotal1(float orderGrandTotal, String fromdate, String todate, String storeid, String currentDate,
                                  String currentDate1, int closeid, float calculated_closing_balance, float physical_closing_balance, float difference_amount, String remark);

    /**
     * Selects only id and close_datetime of the highest-id row; an empty table yields null.
     */
    @Query("SELECT id,close_datetime from tmpos_day_end ORDER BY id DESC LIMIT 1")
    tmpos_day_end getPreviousRecord(int id);

    @Query(" SELECT c.* FROM tmpos_day_end as c where close_datetime is null order by c.id DESC")
    List<tmpos_day_end> fetchAllDayEndCheckOpeningBalance();

    /**
     * Unsynced records come oldest first.
     */
    @Query(" SELECT c.* FROM tmpos_day_end as c where is_sync=0 order by c.id ASC")
    List<tmpos_day_end> getUnsyncStartCloseDay();

}
