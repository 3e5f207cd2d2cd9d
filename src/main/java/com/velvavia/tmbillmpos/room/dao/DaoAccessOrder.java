/*
 * Declares the reads and writes on orders held as tmpos_order records. Read methods come in two
 * forms: those returning LiveData give observers a list they can watch, while those returning a
 * plain List or a single tmpos_order give the caller one result. Filters take dates, times, user,
 * order status and order type as separate String arguments, so the compiler cannot catch two
 * swapped filters of the same type. Most update methods pick the row by an order id passed as a
 * String and return an int, and insertOrder returns a Long.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;

public interface DaoAccessOrder {
    LiveData<List<tmpos_order>>fetchAllOrder(String user_id);

    /**
     * The two DTHfetchAllOrder overloads share user name and billing type; the four-argument one
     * also takes from and upto bounds as Strings.
     */
    LiveData<List<tmpos_order>>DTHfetchAllOrder(String username, int billing_type);

    LiveData<List<tmpos_order>>DTHfetchAllOrder(String username, int billing_type, String from, String upto);

    LiveData<List<tmpos_order>>fetchEveryOrder();

    LiveData<List<tmpos_order>>fetchAllPendingInventory();

    LiveData<List<tmpos_order>>onlyOrderState(String orderStatus);

    LiveData<List<tmpos_order>>onlyOrderType(String orderType);

    LiveData<List<tmpos_order>>onlyDate(String startDate,String endDate);

    /**
     * Takes the same arguments as onlyDate but returns a plain List, so the caller gets one
     * snapshot instead of a LiveData to observe.
     */
    List<tmpos_order> onlyDate1(String startDate,String endDate);

    LiveData<List<tmpos_order>>onlyTime(String startTime,String endTime);

    LiveData<List<tmpos_order>>dateOrderType(String startDate,String endDate,String orderType);

    LiveData<List<tmpos_order>>dateOrderStatus(String startDate,String endDate,String orderStatus);

    LiveData<List<tmpos_order>>dateTimeOrderStatus(String startDate,String endDate,String startTime,String endTime,String orderStatus);

    /**
     * dateTimeOrderStatus and dateTimeOrderType differ only in what their last String means, so
     * the method name alone decides which filter is applied.
     */
    LiveData<List<tmpos_order>>dateTimeOrderType(String startDate,String endDate,String startTime,String endTime,String orderType);

    LiveData<List<tmpos_order>>orderStatusOrderType(String orderStatus,String orderType);

    /**
     * Status comes before type here, as in getSoldItemsReportdateTimeOrderStatusOrderType in
     * DaoAccessOrderChild. Both are String, so swapping them still compiles.
     */
    LiveData<List<tmpos_order>>dateTimeOrderStatusOrderType(String startDate,String endDate,String startTime,String endTime,String orderStatus,String orderType);

    LiveData<List<tmpos_order>> timeOrderStatus(String startTime,String endTime,String orderStatus);

    LiveData<List<tmpos_order>>timeOrderType(String startTime,String endTime,String orderType);

    LiveData<List<tmpos_order>> dateTime(String from_date, String to_date, String from_time, String to_time);

    LiveData<List<tmpos_order>>dateTimeDue(String startDate,String endDate,String startTime,String endTime);

    LiveData<List<tmpos_order>>onlyDateDue(String startDate,String endDate);

    LiveData<List<tmpos_order>>onlyTimeDue(String startTime,String endTime);

    /**
     * Returns a plain List, unlike the fetchWholeOrders variants below that return LiveData; it
     * takes a user and a single date.
     */
    List<tmpos_order> fetchAllDueOrders(String user, String today_date);

    LiveData<List<tmpos_order>> fetchWholeOrders(String username, String today_date);

    LiveData<List<tmpos_order>> fetchWholeOrders1(String username, String today_date);
    /**
     * Arguments run user, from, upto, then status before type, all Strings.
     */
    LiveData<List<tmpos_order>>fetchWholeOrdersbyDateandstatus(String username,String from,String upto,String orderStatus,String orderType);
    LiveData<List<tmpos_order>>fetchWholeOrdersbyDate(String user_id, String from, String to);
    LiveData<List<tmpos_order>> fetchTodaysWholeOrders(String username,String today_date);

    /**
     * The three-argument overload takes both ends of the date range. The two-argument
     * fetchWholeOrders takes only the start date.
     */
    LiveData<List<tmpos_order>>fetchWholeOrders(String user_id, String from_date, String upto_date);

    LiveData<List<tmpos_order>>fetchWholeOrdersbySummary(String username, String today_date, String upto);

    LiveData<List<tmpos_order>> fetchNewOrder();

    List<tmpos_order> fetchNewOrder1();
    /**
     * getSpecificOrder looks up by order id and getSpecificOrderBill by bill number; both take
     * Strings and each returns one tmpos_order, not a list.
     */
    tmpos_order getSpecificOrder(String orderId);
    List<tmpos_order> getPaymentReport();
    tmpos_order getSpecificOrderBill(String bill_no);
    Long insertOrder(tmpos_order order);


    public List<tmpos_order> checkInvertorySuccess(String order_id );

    /**
     * Takes only the new flag value and no order id, so its arguments do not narrow the update to
     * one order.
     */
    public void updateAllOrderFlag(int order_check_flag);

    /**
     * Subtotal, total and order-level tax are three adjacent floats, so a swapped pair compiles
     * and writes the wrong amount.
     */
    public int updateSingleOrder(String order_id, String discount_coupon, float order_subtotal, float finalOrderTotalFloat, float order_level_total_taxes);

    public int updateSingleOrderWithCharges(String order_id, String discount_coupon, float order_subtotal, float order_total, float order_level_total_taxes, String discount_coupon_title);

    public int updateOnlyOrderGrandTotal(String orderId, float total);

    /**
     * Unlike the other updateSingleOrder variants this takes no subtotal; after the total and tax
     * it adds discount percentage, discount amount, coupon title and a button type code.
     */
    public int updateSingleOrderWithCharges1(String order_id, String discount_coupon, float finalOrderTotalFloat, float order_level_total_taxes, float disamt_percentage, float disamt_amount, String coupon_title_to_insert, int disamt_btn_type);

    /**
     * order_id comes last, after three other Strings, so an argument put in the wrong place still
     * compiles.
     */
    public int modifyOrder(String order_state, String payment_mode,String cancle_reason,String order_id);

    /**
     * FlagToOne and FlagToTwo take the same single order id; the value written depends on which
     * method is called, not on an argument.
     */
    public int updateOrderInventoryManagementFlagToOne(String orderId);

    public int updateOrderInventoryManagementFlagToTwo(String orderId);

    /**
     * Here the total and the charges are passed as text while the tax is a float, so the caller
     * controls how the total is formatted.
     */
    public int updateOrderTotalAndOrderLevelCharges(String orderTotalFloat, String order_additional_charges, float order_level_total_taxes, String order_id);
    public int updateOrderTotalAndOrderLevelChargesAdd(String orderTotalFloat, String order_additional_charges, float order_level_total_taxes, String order_id);

    /**
     * Here order_id sits third, between the charges text and the tax float; the 1 variant keeps
     * the same first five arguments and adds coupon discount, coupon total, coupon title and a
     * type code.
     */
    public int updateOrderTotalAndOrderLevelChargesAfterDiscount(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, String disc_title);

    public int updateOrderTotalAndOrderLevelChargesAfterDiscount1(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, float couponDiscount, float couponDiscounttotal, String couponDiscounttitle, int coupon_discount_type);

    /**
     * Both arguments are Strings, with state first and order_id second.
     */
    public int paidOrder(String order_state,String order_id);

    /**
     * Tax comes before total and both are floats, so swapping them compiles.
     */
    public int updateOrderLevelTax(float order_level_total_taxes,float order_total,String order_id);

    tmpos_order getBillNumberFromOrderId(String order_id);

    /**
     * Both fetchOrderId overloads share a name but return different types: an int for a given
     * order id, and a String with no argument.
     */
    int fetchOrderId(String oid);

    String fetchOrderId();

    /**
     * Both summaries take the user id and a from/to date range and return report models instead of
     * tmpos_order rows.
     */
    List<OrderTypeSummary> fetchOrderTypeSummary(String userId, String fromDate, String toDate);

    List<CategoryWiseSummary> fetchCategoryWiseSummary( String user_id, String from_date, String to_date);

    tmpos_order getBillNumberForToday(String ResetedDate, String today_date);

    public void updateCustInfo(String cust_phone, String cust_name, String order_id);

    /**
     * Most methods in this block take the same five Strings: start and end date, start and end
     * time, then user name, while getFullfiledFreeOrder and getFullfiledOrder take none. Pairs
     * such as dateTimeUser and dateTimeUser1 differ only in whether one tmpos_order or a List
     * comes back.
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
     * rider_id is an int while the rider's name and phone number are passed as text.
     */
    public  int updateRiderInfo(int rider_id, String rider_name, String rider_mobno, String order_id);

    /**
     * update_due_payment, update_due_payment_finish and update_due_payment_finishNew share one
     * signature, a float amount then a String order id, so only the name chooses which update
     * runs.
     */
    public int update_due_payment(float new_due , String order_id);

    public int update_due_payment_finish(float new_due , String order_id);
    public int update_due_payment_finishNew(float new_due , String order_id);

    /**
     * Name comes before phone here, while updateCustInfo takes phone first; both are Strings, so
     * mixing up the two orders still compiles.
     */
    void updateCustomerNameAndPhone(String customer_name, String customer_phone, String orderid_to_update);

    /**
     * Takes a whole ArrayList of orders at once and returns an int; a List of another kind must be
     * copied into an ArrayList first.
     */
    int updateAllOrders(ArrayList<tmpos_order> orders) ;
    void updatePaymentInfo(String payment_mode, String order_id);


}
