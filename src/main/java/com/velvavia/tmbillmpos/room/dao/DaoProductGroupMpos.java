/*
 * Room DAO contract that inserts one tmpos_product_groups row, aborting on conflict and returning
 * its row id, and deletes every row of that table.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;

@Dao
public interface DaoProductGroupMpos {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insertWallet(tmpos_product_groups tmpos_wallet_obj);
    @Query("DELETE FROM tmpos_product_groups")
    void deleteAllProductG();
}
