/*
 * Declares inserts, a full delete and several lookups over menu items. The LiveData variants
 * deliver new results whenever the table changes; the List variants run once, on the calling
 * thread.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;

import java.util.List;

/**
 * DAO for the menu items (tmpos_menu_child); DaoAccess_Impl runs the SQL.
 */
public interface DaoAccess {
    /**
     * Returns the new row id. item_id is the table's INTEGER key, so for a row that is inserted
     * the id equals its item_id.
     */
    Long insertTask(tmpos_menu_child note);

    List<Long> insertTask1(List<tmpos_menu_child> note);

    void deleteAllItems();

    LiveData<List<tmpos_menu_child>> fetchAllTasks();

    LiveData<List<tmpos_menu_child>> getTask(String taskId);

    List<tmpos_menu_child> getTask1(String taskId);

    List<tmpos_menu_child> getVegNonveg(int food_type);

    List<tmpos_menu_child> getVeg2();

    List<tmpos_menu_child> getNonVeg2();

    List<tmpos_menu_child> fetchAllTasks1();

    List<tmpos_menu_child> fetchAllShortCode(List<String> cat_id);

    List<tmpos_menu_child> fetchAllShortCode();

    List<tmpos_menu_child> fetchAllTopSoldAmount();

    List<tmpos_menu_child> fetchAllTopSoldQty();

    List<tmpos_menu_child> fetchAllAlphabetically();

    /**
     * Returns one row, or null when the query finds none.
     */
    tmpos_menu_child getFreeItem(int itemid);
}
