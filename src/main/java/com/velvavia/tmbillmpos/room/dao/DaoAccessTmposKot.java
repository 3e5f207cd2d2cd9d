package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

import java.util.List;

/**
 * Data access for tmpos_kot rows. Single-row getters return one entity, list methods return lists,
 * and update methods return the number of rows changed.
 */
public interface DaoAccessTmposKot {
    /**
     * LiveData result: observers are re-notified when the underlying table changes, so there is no
     * need to poll.
     */
    LiveData<List<tmpos_kot>> fetchActiveKots(int storeid,int order_type);

    List<tmpos_kot> fetchAllActiveKots();

    tmpos_kot getKOTInfo(int id);

    tmpos_kot fetchKotInfo(int id,int storeid);

    tmpos_kot fetchKotNumber(int id);

    /**
     * Overload taking the id as a String; it is separate from getKOTInfo(int) and may match
     * differently.
     */
    tmpos_kot getKOTInfo(String id);

    Long insertTmposKot(tmpos_kot tmposKot);

    int fetchKotId();

    tmpos_kot fetchCustKotInfo(int cust_id);

    tmpos_kot getKotCust(int cust_id, int orderdate);

    int updateKotStatus(int kot_id,int kot_status,int storeid);

    int updateSingleKotStatus(int kot_id,int kot_status);

    int updateSychStatus(int kot_id);

    int updateOrderSychStatus(int local_id);

    int updateBillNo(int kot_id,int billno,String storeid);

    int paidKOT(int kot_id,String payment_status);

    int updateKotAmount(float kot_amount,int kot_id);

    /**
     * Two overloads: the one with store_id narrows the update to a store.
     */
    int updateKotOrderTotal(int order_id, double order_total);

    int updateKotOrderTotal(int order_id, double order_total, int store_id);

    List<tmpos_kot> fetchKotByDate(String fromdate,String todate);

    List<tmpos_kot> fetchKotsByOrderId(String order_id);

    int updateKotCustomer(String customername,String cust_phone,int kot_id);

    int updateRiderInfo(int runner_id,String runner_name);

    int updateKotOutTime(String out_time,int kot_id);

    List<tmpos_kot> fetchAllKots();

    String getBillNumber(int id,int storeid);


}
