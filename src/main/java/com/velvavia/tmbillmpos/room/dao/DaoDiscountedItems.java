/*
 * Declares insert, delete-all and a single-record lookup by a String key for discounted_items.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.discounted_items;

public interface DaoDiscountedItems {
    Long insertTask(discounted_items discounted_items);

    void deleteAllItems();

    discounted_items fetchDiscount(String itemref);
}
