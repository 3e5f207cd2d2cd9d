package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;

import java.util.List;

/**
 * Data access for shift end records, searchable by date, time or store.
 */
public interface DaoAccessShiftEnd {
    List<tmpos_user_shift_end> fetchAllDayEndODateAndTimeShift(String start_date, String end_date, String start_date1, String end_date1);

    List<tmpos_user_shift_end> fetchAllDayEndOnlyDateShift(String start_date, String end_date);

    List<tmpos_user_shift_end> fetchAllDayEndOnlyTimeShift(String start_time, String end_time);

    List<tmpos_user_shift_end> fetchAllDayEndShift();

    List<tmpos_user_shift_end> fetchAllDayEndShift(String store_id);

    public Long insertShitEnd(tmpos_user_shift_end tmpos_user_shift_end1);

    public List<tmpos_user_shift_end> getUnsyncStartCloseShiftDay();

    /**
     * Returns how many rows had their sync flag updated.
     */
    public int updateShiftSyncFlag(List<tmpos_user_shift_end> shiftIds);

    /**
     * Many arguments share the String type, so swapping two of them compiles but writes the wrong
     * column.
     */
    public int updateOnlyOrderGrandTotalShift(float orderGrandTotal, String clos_day, String closing_time, String close_shift, String who_close_shift_who_name, String closing_date, int id, float ordercashtotal, float ordercardtotal, float orderwallettotal, String store_id);

    public List<tmpos_user_shift_end> getAllTodaysDayClosingAmountIsZeroShit(String open_day);

    public tmpos_user_shift_end getPreviousRecordShift(int id);
}
