/*
 * Declares Room access to tmpos_delivery_boy: a per-store list ordered by descending id, a single
 * insert that skips conflicting rows, and a delete that empties the whole table.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;

import java.util.List;

@Dao
public interface DaoAccessDeliveryBoy {
    @Query(" SELECT c.* FROM tmpos_delivery_boy as c where store_id=:store_id  order by c.id DESC")
    List<tmpos_delivery_boy> fetchAllDeliveryBoy(String store_id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertDeliveryBoy(tmpos_delivery_boy deliveryBoy);

    @Query("DELETE FROM tmpos_delivery_boy")
    void deleteAllDeliveryBoys();
}
