/*
 * Declares the item-price operations: insert one price row, delete all rows, and list rows for a
 * store id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;

import java.util.List;

public interface DaoAccessItemPrices {
    public Long insertMultiPrices(Tmpos_Item_Prices itemPrices);

    public void deleteAllItemPrices();

    public List<Tmpos_Item_Prices> fetchAllItemPricesDine(String store_id);

}
