package com.velvavia.tmbillmpos.room.repository;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import java.util.ArrayList;
import java.util.List;

public class MposRepository {

    private mydb mposDatabase;

    /**
     * Unlike the list inserts, this runs the insert on the caller's thread and lets any exception
     * from the DAO reach the caller.
     */
    public void insertExpenseCategoryOne(final tmpos_expense_category expense_category_list) {

        mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(expense_category_list);
    }


    public void insertExpenseSubCategory(final ArrayList<tmpos_expense_sub_category> expense_sub_category_list)
    {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    // An empty list starts a thread that inserts nothing. Rows are inserted in
                    // list order, one call per row, with no single transaction around the loop.
                    for (tmpos_expense_sub_category tmpos_expense_sub_category1 : expense_sub_category_list) {

                        mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(tmpos_expense_sub_category1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        };
        // The loop runs on a new thread, so this method returns before any row is written. A
        // caller that reads the sub-categories right after calling this may not see them yet.
        new Thread(runnable).start();

    }

    /**
     * Runs on the caller's thread and does not catch DAO exceptions, unlike the list version
     * above.
     */
    public void insertExpenseSubCategoryOne(final tmpos_expense_sub_category expense_sub_category_list)
    {
        mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(expense_sub_category_list);
    }


    public void insertVirtualCharges(final ArrayList<tmpos_virtual_delivery_charges> charge_list)
    {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    for (tmpos_virtual_delivery_charges virtual_charges : charge_list) {

                        mposDatabase.daoAccessVirtualDeliveryCharges().insertVirtualCharges(virtual_charges);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        };
        // Like the sub-category insert, this returns at once, before the charges are stored. Code
        // that reads virtual charges for a table straight after this call can still get the old
        // set.
        new Thread(runnable).start();
    }


    public List<tmpos_charges> fetchAllCharges(){

        return mposDatabase.daoAccessCharge().fetchAllCharges();
    }


    public List<tmpos_virtual_delivery_charges> getVirtualChargesForTable(int table_id) {

        return mposDatabase.daoAccessVirtualDeliveryCharges().getVirtualChargesForTable(table_id);
    }

    /**
     * Runs the delete on the caller's thread. A following insertVirtualCharges call runs on its
     * own thread, so the two are only ordered if this call finishes first.
     */
    public void deleteVirtualChargesForTable(int table_id){

        mposDatabase.daoAccessVirtualDeliveryCharges().deleteVirtualChargesForTable(table_id);
    }

    /**
     * This returns plain strings rather than charge rows. What each string holds is decided by the
     * DAO query.
     */
    public List<String> fetchItemLevelCharges(int applyon,int billing_flag){

        return mposDatabase.daoAccessCharge().fetchItemLevelCharges(applyon,billing_flag);
    }
    public tmpos_charges fetchItemLevelChargesInfo(int applyon,int billing_flag,String itemid){

        return mposDatabase.daoAccessCharge().fetchItemLevelChargesInfo(applyon,billing_flag,itemid);
    }


    public List<tmpos_charges> fetchItemLevelChargesInfo1(int applyon,int billing_flag,String itemid){

        return mposDatabase.daoAccessCharge().fetchItemLevelChargesInfo1(applyon,billing_flag,itemid);
    }


    public List<tmpos_charges> fetchDefaultChargesByBillingType(int billing_flag){

        return mposDatabase.daoAccessCharge().fetchDefaultChargesByBillingType(billing_flag);
    }

    public List<tmpos_charges> fetchNonDefaultChargesByBillingType(int billing_flag){

        return mposDatabase.daoAccessCharge().fetchNonDefaultChargesByBillingType(billing_flag);
    }

    public List<tmpos_order_charges> fetchAllOrderChargesByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
    }

    /**
     * Returns a single tmpos_order_charges object rather than a list, so the totals arrive in that
     * row's fields.
     */
    public tmpos_order_charges fetchAllOrderChargesSumByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesSumByOrderId(order_id);
    }
    public tmpos_order_charges fetchAllOrderChargesTaxSumByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesTaxSumByOrderId(order_id);
    }

   /**
    * Deletes through the DAO on the caller's thread. Any exception is not caught here.
    */
   public void deleteAllAdditionalCharges(String order_id){

       mposDatabase.daoAccessOrderCharges().deleteAllAdditionalCharges(order_id);
   }

    public List<tmpos_order_charges> fetchAllDefaultOrderCharges(){

        return mposDatabase.daoAccessOrderCharges().fetchAllDefaultOrderCharges();
    }

    public List<tmpos_order_charges> getAppliedCharges(String orderid) {

        return mposDatabase.daoAccessOrderCharges().getAppliedCharges(orderid);
    }

    /**
     * Returns the int count from the DAO update. A zero means no charge row matched the given
     * order id and id.
     */
    public int UpdateChargesValue(double value, String order_id, int id) {

        return mposDatabase.daoAccessOrderCharges().UpdateChargesValue(value, order_id, id);
    }


    /**
     * The date is passed through unchanged, with no time suffix added.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentMode(String StoreId, String todayDate) {

        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentMode(StoreId, todayDate);
    }

    public List<tmpos_order> getFullfiledFreeOrder()
    {
        return mposDatabase.daoAccessOrder().getFullfiledFreeOrder();
    }
    public List<tmpos_order> getFullfiledOrder()
    {
        return mposDatabase.daoAccessOrder().getFullfiledOrder();
    }

    /**
     * The date bounds are widened to whole days before the query. A from_date of the form
     * yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00", and a to_date becomes "yyyy-MM-dd 23:59:59", so
     * both end days are fully included. The dates must therefore be passed without a time part, or
     * the suffix produces an invalid timestamp string. The time strings are passed on unchanged.
     */
    public tmpos_order dateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username)
    {
        return mposDatabase.daoAccessOrder().dateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    /**
     * Same whole-day widening of the date range as dateTimeUser. This returns every matching order
     * instead of a single one.
     */
    public List<tmpos_order> dateTimeUser1(String from_date, String to_date, String from_time, String to_time, String Username)
    {
        return mposDatabase.daoAccessOrder().dateTimeUser1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    /**
     * The dates get the same " 00:00:00" and " 23:59:59" suffixes, so callers pass bare dates. All
     * the single-order and list variants below follow this rule.
     */
    public tmpos_order getQuickBilldateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getQuickBilldateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public tmpos_order getDineIndateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDineIndateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getTakeAwaydateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getTakeAwaydateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getFullfileddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfileddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public List<tmpos_order> getFullfileddateTimeUser1(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfileddateTimeUser1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getFullfiledQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfiledQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getFreedateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFreedateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getCancelledQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getCancelledQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getCancelleddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getCancelleddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getFreeQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFreeQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getDeleteddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDeleteddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getDeleteQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDeleteQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getPendingdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getPendingdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public List<tmpos_order> getPendingQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getPendingQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    // this below item wise queries


    public List<tmpos_order_child> getSoldItemsReportOnlyDate(String from_date,String to_date)
    {
        // Both ends are padded to cover whole days. For example, the same date passed as from_date
        // and to_date selects that one full day.
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDate(from_date+" 00:00:00",to_date+" 23:59:59");
    }

    public List<tmpos_order_child> getSoldItemsReportOnlyDate1(String from_date,String to_date)
    {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDate1(from_date+" 00:00:00",to_date+" 23:59:59");
    }
    public List<tmpos_order_child> getSoldItemsReportOnlyDateFullfiled1(String from_date,String to_date)
    {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDateFullfiled1(from_date+" 00:00:00",to_date+" 23:59:59");
    }
    /**
     * Time-only filters pass the strings through as given. Nothing here adds a date or a seconds
     * part, so they must already be in the form the query expects.
     */
    public List<tmpos_order_child> getSoldItemsReportonlyTime(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTime(from_time,to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyTime1(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTime1(from_time,to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyTimeFullfiled1(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTimeFullfiled1(from_time,to_time);
    }
    /**
     * The state string goes straight to the query, with no date or time limit applied here.
     */
    public List<tmpos_order_child> getSoldItemsReportonlyOrderState(String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyOrderState(order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyOrderType(String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyOrderType(order_type1);
    }
    /**
     * Dates are padded to whole days, and the time strings are passed without change. The query
     * receives four bounds, and how it combines them is up to the DAO.
     */
    public List<tmpos_order_child> getSoldItemsReportdateTime(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTime(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportdateTime1(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTime1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportdateTimeFullfiled1(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeFullfiled1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }

    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatus(String from_date,String to_date,String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderStatus(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1);
    }

    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderType(String from_date,String to_date,String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderType(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_type1);
    }

    public List<tmpos_order_child> getSoldItemsReportorderStatusOrderType(String order_state1,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderStatusOrderType(order_state1,order_type1);
    }
    public List<tmpos_order_child> getSoldItemsReportordertimeOrderStatus(String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportordertimeOrderStatus(from_time, to_time,order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportordertimeOrderType(String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportordertimeOrderType(from_time, to_time,order_type1);
    }
    public List<tmpos_order_child> getSoldItemsReportorderdateOrderStatus(String from_date,String to_date,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderdateOrderStatus(from_date+" 00:00:00",to_date+" 23:59:59", order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportorderdateOrderType(String from_date,String to_date,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderdateOrderType(from_date+" 00:00:00",to_date+" 23:59:59", order_type1);
    }
    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatusOrderType(String from_date,String to_date,String from_time, String to_time,String order_state1,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderStatusOrderType(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }


    // below payment part report queries

    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate(String storeId,String from_date,String to_date){

        // The store id is passed first and the dates are padded to whole days. An end date of
        // yyyy-MM-dd therefore includes payments up to 23:59:59 on that day.
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyDate(storeId,from_date+" 00:00:00",to_date+" 23:59:59");

    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate1(String storeId,String from_date,String to_date){

        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyDate1(storeId,from_date+" 00:00:00",to_date+" 23:59:59");

    }

    /**
     * Only the store id and the raw time strings reach the query. No date bound is applied here.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyTime(String storeId, String from_time, String to_time){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyTime(storeId,from_time,to_time);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderState(String storeId, String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyOrderState(storeId,order_state1);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderType(String storeId, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyOrderType(storeId,order_type1);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTime(String storeId, String from_date, String to_date, String from_time, String to_time){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTime(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatus(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderStatus(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderType(String storeId, String from_date, String to_date, String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderType(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_type1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeorderStatusOrderType(String storeId,String order_state1, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeorderStatusOrderType(storeId,order_state1,order_type1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderStatus(String storeId, String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModetimeOrderStatus(storeId,from_time, to_time,order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderType(String storeId, String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModetimeOrderType(storeId,from_time, to_time,order_type1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderStatus(String storeId, String from_date, String to_date,String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateOrderStatus(storeId,from_date+" 00:00:00",to_date+" 23:59:59", order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderType(String storeId, String from_date, String to_date,String order_type1){
        // The dates reach the query exactly as the caller passed them. No " 00:00:00" or "
        // 23:59:59" suffix is added here, unlike the other date-based payment queries.
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateOrderType(storeId,from_date, to_date,order_type1);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }

    /**
     * Same whole-day padding of the dates. The username is passed as the last argument, after the
     * time bounds.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeStartDayCloseDay(String storeId, String from_date, String to_date, String from_time, String to_time,String username){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeStartDayCloseDay(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,username);
    }

    public void insertCouponTask(tmpos_coupancode_history tmpos_coupancode_history) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try
                {
                    mposDatabase.daoAccessCouponHistory().insertCouponTask(tmpos_coupancode_history);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        };
        // The coupon history row is written on its own thread, so the caller cannot tell whether
        // the insert succeeded. Failures are only printed.
        new Thread(runnable).start();


    }


}
