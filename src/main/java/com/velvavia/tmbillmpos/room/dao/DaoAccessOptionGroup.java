/*
 * Declares the Room access methods for the `tmpos_option_groups` table. They can insert or
 * overwrite one group, delete every group, list the groups of a single product, or observe all
 * groups ordered by name.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;

import java.util.List;

@Dao
public interface DaoAccessOptionGroup {
    /**
     * On a key conflict the existing row is removed and replaced by this object instead of raising
     * an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOptionGroup(tmpos_option_groups objOptionGroup);

    /**
     * Removes every option-group row. Options in `tmpos_options` are not touched by this
     * statement.
     */
    @Query("DELETE FROM tmpos_option_groups/*_ecom_option_groups*/")
    void deleteAllOptionGroup();

    /**
     * Returns all groups whose `product_id` equals the argument. A product with no groups gives an
     * empty list.
     */
    @Query("SELECT * FROM tmpos_option_groups WHERE product_id = :accno ")
    List<tmpos_option_groups> fetchSpecificOptionGroup(String accno);

    /**
     * Runs the same filter as `fetchSpecificOptionGroup`, so both methods return the same rows for
     * the same argument.
     */
    @Query("SELECT * FROM tmpos_option_groups WHERE product_id = :id")
    List<tmpos_option_groups> fetchSpecificOptionGroup2(String id);

    // Observable list of all option groups.
    @Query("select * FROM tmpos_option_groups/*_ecom_option_groups*/ ORDER BY name ASC")
    LiveData<List<tmpos_option_groups>> fetchAllOptionGroup();
}
