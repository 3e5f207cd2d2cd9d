/*
 * Declares access to tmpos_kot_items rows, which are tied to a KOT id and to a table id plus
 * status. Item lists are offered both as LiveData and as plain lists. The write methods change
 * quantities, tax, status and the KOT an item belongs to.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;

import java.util.List;

public interface DaoAccessTmposKotItems {
    /**
     * This and fetchBillingItems1 take identical parameters and both return LiveData lists.
     */
    LiveData<List<tmpos_kot_items>> fetchBillingItems(int status,int table_id);

    LiveData<List<tmpos_kot_items>> fetchBillingItems1(int status,int table_id);

    int fetchKotItemCount(int kot_id);

    int fetchBillingKOTCount(int status,int table_id);

    LiveData<List<tmpos_kot_items>> fetchOldKotItems(int status,int table_id);

    List<tmpos_kot_items> fetchOldKotItemsNew(int table_id);

    List<tmpos_kot_items> fetchOldKotItemsSynch(int status,int table_id);

    tmpos_kot_items fetchAllKotItemstransfer(int kot_id);

    /**
     * modified_by and modified_date are plain Strings passed in by the caller.
     */
    int updateKOTItemQty(int id,float qty,float amount,String modified_by,String modified_date);

    int upadateOldKotItemTax(int kot_id, float tax);

    Long insertKotItems(tmpos_kot_items tmposKotItem);

    /**
     * Returns a float total for one KOT id.
     */
    float kot_total_by_kot_id(int kot_id);

    List<tmpos_kot_items> fetchAllKotItemsSync(int kot_id);

    List<tmpos_kot_items> fetchAllKotItemsDate(String start_date,String end_date);

    List<tmpos_kot_items> fetchAllKotItemsDateCancelled(String start_date,String end_date);

    /**
     * The argument order is the new status first, then the item's id; swapping them changes the
     * wrong row.
     */
    int DelCanKotItem(int status, int kot_item_id);

    /**
     * Shares its signature with TransferKotItem: the new KOT id first, then the item id.
     */
    int changeTransferItem(int new_kot_id, int kot_item_id);

    int TransferKotItem(int new_kot_id, int kot_item_id);

}
