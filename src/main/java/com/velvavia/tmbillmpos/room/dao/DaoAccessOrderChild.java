/*
 * Declares access to the order line records held as tmpos_order_child: listing and inserting them,
 * updating one line's tax, fetching lines by order id, and many sold, cancelled, complimentary and
 * fulfilled item reports. Every read returns a plain List, none LiveData, so callers get one
 * result per call. Report filters are passed as Strings for dates, times, order type and order
 * status, in the order each method name lists them.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.List;

public interface DaoAccessOrderChild {
    List<tmpos_order_child> fetchAllOrderChild();

    Long insertOrderChild(tmpos_order_child order_child);

    /**
     * Tax value comes first, then order_id and item_id, both Strings, which together pick the line
     * to change.
     */
    public int updateOrderchildsAfterDiscount(float tax_value, String order_id, String item_id);

    List<tmpos_order_child> getOrderChildOrderIdWise(String orderId);


    /**
     * getOrderChildOrderIdWise, getOrderChildOrderIdWise1 and getOrderChildOrderIdWise2 take the
     * same order id String, so the name alone selects the query.
     */
    List<tmpos_order_child>getOrderChildOrderIdWise1(String order_id);
    List<tmpos_order_child>getOrderChildOrderIdWise2(String order_id);
    /**
     * Only a start date is passed, so this report takes no end date or time range.
     */
    List<tmpos_order_child>getSoldItemsReport(String today_date);

    List<tmpos_order_child>getCancelledItemsReport1();
    List<tmpos_order_child>getComplimentoryItemsReport1();
    /**
     * Overloads the no-argument form above with a start and end date.
     */
    List<tmpos_order_child>getComplimentoryItemsReport1(String startDate,String endDate);

    List<tmpos_order_child>getFullfiledItemsReport1(String startDate, String endDate);
    List<tmpos_order_child>getSoldItemsReport1Today();
    /**
     * Takes a start date and a user name rather than a date range. The OnlyDate, OnlyDate1 and
     * OnlyDateFullfiled1 variants below take identical ranges, so the method name alone selects
     * which query runs.
     */
    List<tmpos_order_child>getSoldItemsReport1(String today_date,String username);
    List<tmpos_order_child>getSoldItemsReportOnlyDate(String startDate,String endDate);
    List<tmpos_order_child>getSoldItemsReportOnlyDateFullfiled1(String startDate,String endDate);
    List<tmpos_order_child>getSoldItemsReportOnlyDate1(String startDate,String endDate);

    List<tmpos_order_child>getSoldItemsReportonlyTime(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportonlyTime1(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportonlyTimeFullfiled1(String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTime(String startDate,String endDate,String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTime1(String startDate,String endDate,String startTime,String endTime);

    List<tmpos_order_child>getSoldItemsReportdateTimeFullfiled1(String startDate,String endDate,String startTime,String endTime);

    /**
     * This and getSoldItemsReportdateTimeOrderStatus share five String parameters; only the name
     * says whether the last one is a type or a status.
     */
    List<tmpos_order_child>getSoldItemsReportdateTimeOrderType(String startDate,String endDate,String startTime,String endTime,String type);

    List<tmpos_order_child>getSoldItemsReportdateTimeOrderStatus(String startDate,String endDate,String startTime,String endTime,String status);

    /**
     * Status comes before type here, as in getSoldItemsReportorderStatusOrderType. Both are
     * String, so a swap still compiles.
     */
    List<tmpos_order_child>getSoldItemsReportdateTimeOrderStatusOrderType(String startDate,String endDate,String startTime,String endTime,String status,String type);

    List<tmpos_order_child>getSoldItemsReportonlyOrderType(String type);

    List<tmpos_order_child>getSoldItemsReportonlyOrderState(String status);

    List<tmpos_order_child>getSoldItemsReportorderStatusOrderType(String orderStatus,String orderType);

    /**
     * In this date-range pair, orderStatus or orderType follows the two dates; the time-range pair
     * below works the same way with start and end times.
     */
    List<tmpos_order_child>getSoldItemsReportorderdateOrderStatus(String startDate,String endDate,String orderStatus);

    List<tmpos_order_child>getSoldItemsReportorderdateOrderType(String startDate,String endDate,String orderType);

    List<tmpos_order_child>getSoldItemsReportordertimeOrderStatus(String startTime,String endTime,String orderStatus);

    List<tmpos_order_child>getSoldItemsReportordertimeOrderType(String startTime,String endTime,String orderType);
}
