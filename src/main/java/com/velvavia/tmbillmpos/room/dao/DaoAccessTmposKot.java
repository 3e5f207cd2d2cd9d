/*
 * Declares the read and write operations on tmpos_kot records. They come as LiveData streams for
 * observed KOT lists, synchronous lists, single-record lookups, and updates that return an int row
 * count. Records are selected by table id, KOT id, bill number, order id or a date range.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

import java.util.List;

public interface DaoAccessTmposKot {
    /**
     * Returns LiveData, so observers get a new list whenever the underlying rows change, instead
     * of a single snapshot.
     */
    LiveData<List<tmpos_kot>> fetchActiveKots(int status,int table_id);

    List<tmpos_kot> fetchAllActiveKots();

    /**
     * Overloaded with the String version below, which looks up by bill number instead of table id.
     */
    tmpos_kot getKOTInfo(int table_id);

    tmpos_kot fetchKotInfo(int kotId,int tableId);

    tmpos_kot fetchKotNumber(int id);

    tmpos_kot getKOTInfo(String bill_number);

    /**
     * Returns the new row id as a boxed Long rather than a primitive.
     */
    Long insertTmposKot(tmpos_kot tmposKot);

    int fetchKotId();

    tmpos_kot fetchCustKotInfo(int table_id);

    tmpos_kot getKotCust(int status, int table_id);

    /**
     * prevstatus is passed along with the new status and table id.
     */
    int updateKotStatus(int status,int table_id,int prevstatus);

    int updateSingleKotStatus(int status,int id);

    int updateSychStatus(int kot_id);

    int updateOrderSychStatus(int kot_id);

    /**
     * Takes the bill number as a String, unlike the int KOT and table ids.
     */
    int updateBillNo(int status,int table_id,String bill_no);

    int paidKOT(int status,String bill_number);

    int updateKotAmount(float kot_amount,int kot_id);

    /**
     * Two overloads: the one with status also sets the KOT's status.
     */
    int updateKotOrderTotal(int kot_id, double item_amount);

    int updateKotOrderTotal(int kot_id, double item_amount, int status);

    /**
     * The dates are Strings, so any range comparison depends on their text format.
     */
    List<tmpos_kot> fetchKotByDate(String fromdate,String todate);

    List<tmpos_kot> fetchKotsByOrderId(String order_id);

    int updateKotCustomer(String customername,String cust_phone,int kot_id);

    int updateRiderInfo(int boy_id,String order_id);

    int updateKotOutTime(String out_time,int table_id);

    List<tmpos_kot> fetchAllKots();

    String getBillNumber(int status,int table_id);


}
