/*
 * Declares storage for shift end records. It inserts one record and finds records by date range,
 * by time range, by both, by one day or with no filter. It also marks a list of records as synced,
 * fills in the closing figures of one record by id, runs a per-user lookup, and looks one record
 * up by id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;

import java.util.List;

/**
 * Data access for shift end records, searchable by date, time or user.
 */
public interface DaoAccessShiftEnd {
    List<tmpos_user_shift_end> fetchAllDayEndODateAndTimeShift(String from_date, String to_date, String from_time, String to_time);

    List<tmpos_user_shift_end> fetchAllDayEndOnlyDateShift(String start_date, String end_date);

    List<tmpos_user_shift_end> fetchAllDayEndOnlyTimeShift(String start_time, String end_time);

    List<tmpos_user_shift_end> fetchAllDayEndShift();

    List<tmpos_user_shift_end> fetchAllDayEndShift(String today_date);

    public Long insertShitEnd(tmpos_user_shift_end tmpos_user_shift_end1);

    public List<tmpos_user_shift_end> getUnsyncStartCloseShiftDay();

    public int updateShiftSyncFlag(List<tmpos_user_shift_end> shift_end_list);

    /**
     * Many neighbouring parameters share a type, floats and strings alike, so swapped arguments
     * still compile. id picks the record.
     */
    public int updateOnlyOrderGrandTotalShift(float closing_cash, String closing_comment, String order_details, String username, String close_date, String close_time, int id, float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range);

    public List<tmpos_user_shift_end> getAllTodaysDayClosingAmountIsZeroShit(String username);

    public tmpos_user_shift_end getPreviousRecordShift(int id);
}
