/*
 * Declares the Room access methods for the `tmpos_options` table. They can insert or overwrite a
 * single option, clear the whole table, filter options by product and option group, or observe all
 * options sorted by name.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_options;

import java.util.List;

@Dao
public interface DaoAccessOption {
    /**
     * REPLACE deletes any existing row that conflicts on a unique key, then inserts this one. The
     * returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOption(tmpos_options objOptions);

    @Query("DELETE FROM tmpos_options/*_ecom_options*/")
    void deleteAllOptiions();

    /**
     * Both conditions must hold, so an option is returned only if it matches the product and the
     * group.
     */
    @Query("SELECT * from tmpos_options WHERE  product_id=:accno AND option_group_id=:ogId")
    List<tmpos_options> fetchSpecificOptions( String accno, int ogId);

    /**
     * The LiveData re-runs this query whenever the table changes and emits the full list again.
     */
    @Query("select * FROM tmpos_options/*_ecom_options*/ ORDER BY name ASC")
    LiveData<List<tmpos_options>> fetchAllOptions();
}
