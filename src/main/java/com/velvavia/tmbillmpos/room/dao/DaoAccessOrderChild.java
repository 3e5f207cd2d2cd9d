package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.List;

public interface DaoAccessOrderChild {
    List<tmpos_order_child> fetchAllOrderChild();

    Long insertOrderChild(tmpos_order_child order_child);

    public int updateOrderchildsAfterDiscount(float discount, String oId, String itmId);

    /**
     * getOrderChildOrderIdWise, getOrderChildOrderIdWise1 and getOrderChildOrderIdWise2 all take
     * one order id string and return a list.
     */
    List<tmpos_order_child> getOrderChildOrderIdWise(String orderId);


    List<tmpos_order_child>getOrderChildOrderIdWise1(String order_id);
    List<tmpos_order_child>getOrderChildOrderIdWise2(String order_id);
    /**
     * Only order_type is passed, so this report takes no date or time range.
     */
    List<tmpos_order_child>getSoldItemsReport(String order_type);

    List<tmpos_order_child>getCancelledItemsReport1();
    List<tmpos_order_child>getComplimentoryItemsReport1();
    /**
     * This overload adds a date range to the no-argument getComplimentoryItemsReport1.
     */
    List<tmpos_order_child>getComplimentoryItemsReport1(String startDate,String endDate);

    List<tmpos_order_child>getFullfiledItemsReport1(String startDate, String endDate);
    List<tmpos_order_child>getSoldItemsReport1Today();
    /**
     * The plain, 1 and Fullfiled1 variants take identical ranges, so the method name alone selects
     * which query runs.
     */
    List<tmpos_order_child>getSoldItemsReport1(String startDate,String endDate);
    List<tmpos_order_child>getSoldItemsReportOnlyDate(String startDate,String endDate);
    List<tmpos_order_child>getSoldItemsReportOnlyDateFullfiled1(String startDate,String endDate);
    List<tmpos_order_child>getSoldItemsReportOnlyDate1(String startDate,String endDate);

    List<tmpos_order_child>getSoldItemsReportonlyTime(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportonlyTime1(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportonlyTimeFullfiled1(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTime(String startDate,String endDate,String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTime1(String startDate,String endDate,String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTimeFullfiled1(String startDate,String endDate,String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTimeOrderType(String startDate,String endDate,String startTime,String endTime,String type);

    List<tmpos_order_child>getSoldItemsReportdateTimeOrderStatus(String startDate,String endDate,String startTime,String endTime,String status);

    /**
     * Type comes before status here. getSoldItemsReportorderStatusOrderType takes status first.
     * Both are String, so a swap still compiles.
     */
    List<tmpos_order_child>getSoldItemsReportdateTimeOrderStatusOrderType(String startDate,String endDate,String startTime,String endTime,String type,String status);

    List<tmpos_order_child>getSoldItemsReportonlyOrderType(String type);

    List<tmpos_order_child>getSoldItemsReportonlyOrderState(String status);

    List<tmpos_order_child>getSoldItemsReportorderStatusOrderType(String orderStatus,String orderType);

    List<tmpos_order_child>getSoldItemsReportorderdateOrderStatus(String startDate,String endDate,String orderStatus);

    List<tmpos_order_child>getSoldItemsReportorderdateOrderType(String startDate,String endDate,String orderType);

    List<tmpos_order_child>getSoldItemsReportordertimeOrderStatus(String startTime,String endTime,String orderStatus);

    List<tmpos_order_child>getSoldItemsReportordertimeOrderType(String startTime,String endTime,String orderType);
}
