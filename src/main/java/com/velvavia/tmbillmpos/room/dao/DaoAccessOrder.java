package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveData results reach the caller later through an observer. Plain List or tmpos_order results
 * are returned directly, so the calling thread waits for them.
 */
public interface DaoAccessOrder {
    LiveData<List<tmpos_order>>fetchAllOrder(String value);

    LiveData<List<tmpos_order>>DTHfetchAllOrder(String orderState, int flag);

    /**
     * This overload adds a date range to the two-argument form. Which one runs depends only on how
     * many arguments the caller passes.
     */
    LiveData<List<tmpos_order>>DTHfetchAllOrder(String orderState, int flag, String startDate, String endDate);

    LiveData<List<tmpos_order>>fetchEveryOrder();

    LiveData<List<tmpos_order>>fetchAllPendingInventory();

    LiveData<List<tmpos_order>>onlyOrderState(String orderStatus);

    LiveData<List<tmpos_order>>onlyOrderType(String orderType);

    LiveData<List<tmpos_order>>onlyDate(String startDate,String endDate);

    /**
     * Same range as onlyDate, but the list is returned directly instead of through LiveData.
     */
    List<tmpos_order> onlyDate1(String startDate,String endDate);

    LiveData<List<tmpos_order>>onlyTime(String startTime,String endTime);

    LiveData<List<tmpos_order>>dateOrderType(String startDate,String endDate,String orderType);

    LiveData<List<tmpos_order>>dateOrderStatus(String startDate,String endDate,String orderStatus);

    LiveData<List<tmpos_order>>dateTimeOrderStatus(String startDate,String endDate,String startTime,String endTime,String orderStatus);

    LiveData<List<tmpos_order>>dateTimeOrderType(String startDate,String endDate,String startTime,String endTime,String orderType);

    LiveData<List<tmpos_order>>orderStatusOrderType(String orderStatus,String orderType);

    /**
     * Status comes before type here. getSoldItemsReportdateTimeOrderStatusOrderType in
     * DaoAccessOrderChild takes type before status. Both are String, so swapping them still
     * compiles.
     */
    LiveData<List<tmpos_order>>dateTimeOrderStatusOrderType(String startDate,String endDate,String startTime,String endTime,String orderStatus,String orderType);

    LiveData<List<tmpos_order>> timeOrderStatus(String startTime,String endTime,String orderStatus);

    LiveData<List<tmpos_order>>timeOrderType(String startTime,String endTime,String orderType);

    LiveData<List<tmpos_order>> dateTime(String from_date, String to_date, String from_time, String to_time);

    LiveData<List<tmpos_order>>dateTimeDue(String startDate,String endDate,String startTime,String endTime);

    LiveData<List<tmpos_order>>onlyDateDue(String startDate,String endDate);

    LiveData<List<tmpos_order>>onlyTimeDue(String startTime,String endTime);

    List<tmpos_order> fetchAllDueOrders(String startDate, String endDate);

    LiveData<List<tmpos_order>> fetchWholeOrders(String startDate, String endDate);

    LiveData<List<tmpos_order>> fetchWholeOrders1(String startDate, String endDate);
    LiveData<List<tmpos_order>>fetchWholeOrdersbyDateandstatus(String startDate,String endDate,String startTime,String endTime,String orderStatus);
    LiveData<List<tmpos_order>>fetchWholeOrdersbyDate(String startDate, String endDate, String orderType);
    LiveData<List<tmpos_order>> fetchTodaysWholeOrders(String startTime,String endTime);

    /**
     * The three-argument overload also filters by orderType. The two-argument fetchWholeOrders has
     * no type filter.
     */
    LiveData<List<tmpos_order>>fetchWholeOrders(String startDate, String endDate, String orderType);

    LiveData<List<tmpos_order>>fetchWholeOrdersbySummary(String startDate, String endDate, String orderType);

    LiveData<List<tmpos_order>> fetchNewOrder();

    List<tmpos_order> fetchNewOrder1();
    tmpos_order getSpecificOrder(String orderId);
    List<tmpos_order> getPaymentReport();
    tmpos_order getSpecificOrderBill(String bill_no);
    Long insertOrder(tmpos_order order);


    public List<tmpos_order> checkInvertorySuccess(String order_id );

    public void updateAllOrderFlag(int FULLFILLED_order);

    public int updateSingleOrder(String orderId, String orderStatus, float total, float tax, float discount);

    public int updateSingleOrderWithCharges(String orderId, String orderStatus, float total, float tax, float discount, String orderType);

    public int updateOnlyOrderGrandTotal(String orderId, float total);

    public int updateSingleOrderWithCharges1(String orderId, String orderStatus, float total, float tax, float discount, float taxPer, String orderType, int flag);

    public int modifyOrder(String order_id, String ProductDetails,String comments,String orderstatus);

    public int updateOrderInventoryManagementFlagToOne(String orderId);

    public int updateOrderInventoryManagementFlagToTwo(String orderId);

    /**
     * Here total and time are passed as text while tax is a float, so the caller controls how
     * total is formatted.
     */
    public int updateOrderTotalAndOrderLevelCharges(String order_id, String total, float tax, String time);
    public int updateOrderTotalAndOrderLevelChargesAdd(String order_id, String total, float tax, String time);

    public int updateOrderTotalAndOrderLevelChargesAfterDiscount(float totalDiscount, String discountType, String orderType, float totalTax, String orderLevelCharges, String orderId);

    /**
     * Several neighbouring parameters share a type (float, String, float), so a swapped pair still
     * compiles and writes to the wrong column.
     */
    public int updateOrderTotalAndOrderLevelChargesAfterDiscount1(float Discount, String discountValue, String order_type, float total, String taxJson, float orderLevelCharges, float chargesValue, String order_id, int indexPeak);

    public int paidOrder(String order_id,String status);

    public int updateOrderLevelTax(float taxPer,float taxValue,String orderId);

    tmpos_order getBillNumberFromOrderId(String orderServerId);

    /**
     * Both fetchOrderId overloads share a name but return different types: an int for a given
     * applicationId, and a String with no argument.
     */
    int fetchOrderId(String applicationId);

    String fetchOrderId();

    List<OrderTypeSummary> fetchOrderTypeSummary(String startDate, String endDate, String orderType);

    List<CategoryWiseSummary> fetchCategoryWiseSummary( String startDate, String endDate, String orderType);

    tmpos_order getBillNumberForToday(String today, String applicationId);

    public void updateCustInfo(String order_id, String id, String phone);

    /**
     * Returns one order, while dateTimeUser1 takes the same filters and returns a list.
     */
    tmpos_order dateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> dateTimeUser1(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getFullfileddateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getFullfileddateTimeUser1(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getFullfiledQBDITAdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getFullfiledFreeOrder();

    List<tmpos_order> getFullfiledOrder();
    tmpos_order getPendingdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getPendingQBDITAdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getDeleteddateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getDeleteQBDITAdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getDineIndateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getFreedateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getFreeQBDITAdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getQuickBilldateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getTakeAwaydateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    tmpos_order getCancelleddateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);
    List<tmpos_order> getCancelledQBDITAdateTimeUser(String startDate, String endDate, String startTime, String endTime,String userName);



    /**
     * service_charges_value is an int while total is passed as text.
     */
    public  int updateRiderInfo(int service_charges_value, String service_charges_name, String total, String order_id);

    public int update_due_payment(float new_due , String order_id);

    public int update_due_payment_finish(float new_due , String order_id);
    public int update_due_payment_finishNew(float new_due , String order_id);

    void updateCustomerNameAndPhone(String order_id, String customerName, String customerphone);

    /**
     * The parameter is an ArrayList, so a List of another kind must be copied before calling.
     */
    int updateAllOrders(ArrayList<tmpos_order> orders) ;
    void updatePaymentInfo(String orderId, String status);


}
