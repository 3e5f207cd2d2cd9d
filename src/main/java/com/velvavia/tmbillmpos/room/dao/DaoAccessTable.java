/*
 * Declares storage for tables: two single-table inserts and observable lists of all tables, of
 * tables by department, of tables by a list of department ids or for a transfer from one table. It
 * also has a plain list of busy tables, a colour update keyed by table id and action flag, a
 * delete by id, and lookups that each return one long value.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_table;

import java.util.List;

public interface DaoAccessTable {
    public Long insertTable(tmpos_table tmpos_table1);

    public Long insertSingleTables(tmpos_table tmpos_table1);

    LiveData<List<tmpos_table>> fetchAllTables();

    public List<tmpos_table> fetchAllBusyTables();

    LiveData<List<tmpos_table>> fetchAllCurrentHDTables();

    public void deleteAllTable();

    LiveData<List<tmpos_table>> fetchAllCurrentTakeAwayTables();

    public long updateColour(String colour, int table_id, int table_action_flag);

    LiveData<List<tmpos_table>> fetchTableByDept(int department);

    public long fetchAllHDTables();

    public long fetchAllTATables();

    public long fetchAllTATablesQuickBill();

    public int deleteSingleTable(int id);

    public LiveData<List<tmpos_table>> fetchTransferTable(final int table_id);

    public LiveData<List<tmpos_table>> fetchAllTables(List<String> departmentId);
}
