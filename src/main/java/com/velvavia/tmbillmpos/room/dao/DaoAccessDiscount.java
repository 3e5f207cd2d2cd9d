/*
 * Declares Room access to tmpos_discount: a LiveData list of all discounts, newest id first, which
 * Room re-emits when the table changes; a single insert that skips conflicting rows; and a delete
 * that empties the table.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;

import java.util.List;

@Dao
public interface DaoAccessDiscount {
    @Query(" SELECT c.* FROM tmpos_discount as c  order by c.id DESC")
    LiveData<List<tmpos_discount>> fetchAllDiscount();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertDiscounts(tmpos_discount discounts);

    @Query("DELETE FROM tmpos_discount")
    void deleteAllDiscounts();
}
