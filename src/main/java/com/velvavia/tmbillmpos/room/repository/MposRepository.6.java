package com.velvavia.tmbillmpos.room.repository;

import androidx.lifecycle.LiveData;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards table, kitchen order, payment, expense and charge requests to the
 * database access objects, with some writes run on a background thread.
 */
public class MposRepository {

    /**
     * Every method reads this field, so it must be set before any call.
     */
    private mydb mposDatabase;

    public LiveData<List<tmpos_table>> fetchTableByDept(int dept_id){
        return mposDatabase.daoAccessTable().fetchTableByDept(dept_id);
    }

    public LiveData<List<tmpos_table>> fetchTransferTable(int table_id){
        return mposDatabase.daoAccessTable().fetchTransferTable(table_id);
    }

    //update table colour
    public long updateColour(String colour,int table_id,int table_action_flag){

        // The count or id from the access object is passed back unchanged.
        long result = mposDatabase.daoAccessTable().updateColour(colour,table_id,table_action_flag);

        return result;
    }

    public Long fetchAllTATables() {
        return mposDatabase.daoAccessTable().fetchAllTATables();
    }

    public Long fetchAllHDTables() {
        return mposDatabase.daoAccessTable().fetchAllHDTables();
    }

    //table department
    public void insertTableDepartment(final ArrayList<tmpos_table_department> table_dept_list){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_table_department obj : table_dept_list){
                        mposDatabase.daoAccessTableDepartment().insertTableDepartment(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments(List<String> oid){
        return mposDatabase.daoAccessTableDepartment().fetchAllTableDepartments(oid);
    }

    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments(){
        return mposDatabase.daoAccessTableDepartment().fetchAllTableDepartments();
    }

    public Long fetchAllTATablesQuickBill() {
        return mposDatabase.daoAccessTable().fetchAllTATablesQuickBill();
    }



    /**
     * Runs on the caller's thread and returns what the access object returns for the insert.
     */
    public Long insertTmposKot(final tmpos_kot tmpos_kot) {
        return mposDatabase.daoAccessTmposKot().insertTmposKot(tmpos_kot);
    }


    public LiveData<List<tmpos_kot>> fetchActiveKots(int status,int table_id){
        return mposDatabase.daoAccessTmposKot().fetchActiveKots(status,table_id);
    }

    public tmpos_kot fetchKotInfo(int kot_id,int table_id) {
        return mposDatabase.daoAccessTmposKot().fetchKotInfo(kot_id,table_id);
    }

    public tmpos_kot fetchCustKotInfo(int table_id) {
        return mposDatabase.daoAccessTmposKot().fetchCustKotInfo(table_id);
    }

    public int fetchKotId() {
        return mposDatabase.daoAccessTmposKot().fetchKotId();
    }

    public tmpos_kot fetchKotNumber(int kot_id) {
        return mposDatabase.daoAccessTmposKot().fetchKotNumber(kot_id);
    }

    public List<tmpos_kot> fetchAllKots(){
        return mposDatabase.daoAccessTmposKot().fetchAllKots();
    }

    public List<tmpos_kot> fetchKotByDate(String from_date,String to_date) {
        return mposDatabase.daoAccessTmposKot().fetchKotByDate(from_date,to_date);
    }

    public List<tmpos_kot> fetchAllActiveKots(){
        return mposDatabase.daoAccessTmposKot().fetchAllActiveKots();
    }

    public int  updateKotStatus(int update_value,int table_id,int status){
        int result_id = mposDatabase.daoAccessTmposKot().updateKotStatus(update_value, table_id, status);
        return result_id;
    }

    public int  updateKotOutTime(String date,int id){
        return mposDatabase.daoAccessTmposKot().updateKotOutTime(date,id);
    }

    public tmpos_kot getKotCust(int status,int table_id){
        return mposDatabase.daoAccessTmposKot().getKotCust(status,table_id);
    }
    /**
     * Two overloads take the table id as an int or as a String; each goes to the access object
     * method with the same parameter type.
     */
    public tmpos_kot getKOTInfo(int table_id){
        return mposDatabase.daoAccessTmposKot().getKOTInfo(table_id);
    }

    public tmpos_kot getKOTInfo(String table_id){
        return mposDatabase.daoAccessTmposKot().getKOTInfo(table_id);
    }

    public int updateSingleKotStatus(int status,int table_id){
        int result_id = mposDatabase.daoAccessTmposKot().updateSingleKotStatus(status, table_id);

        return result_id;
    }

    public void updateSychStatus(final List<tmpos_kot> orderList){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Only each KOT's id is read; the other fields of the objects are ignored. The
                    // thread is started and not awaited, so the change may land after the caller
                    // moves on. The first exception stops the remaining KOTs.
                    for(tmpos_kot obj : orderList){
                        mposDatabase.daoAccessTmposKot().updateSychStatus(obj.getKot_id());

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();

    }

    public void updateOrderSychStatus(final List<tmpos_kot> orderList){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Same rules as updateSychStatus, but goes through the order sync status
                    // update for each KOT id.
                    for(tmpos_kot obj : orderList){
                        mposDatabase.daoAccessTmposKot().updateOrderSychStatus(obj.getKot_id());

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();

    }

    public int  paidKOT(int status,String bill_number){
        int result_id = mposDatabase.daoAccessTmposKot().paidKOT(status,bill_number);
        return result_id;
    }

    public int  updateRiderInfo(int boy_id,String bill_number){
        int result_id = mposDatabase.daoAccessTmposKot().updateRiderInfo(boy_id,bill_number);
        return result_id;
    }

    /**
     * The overload without a status updates only the total.
     */
    public int  updateKotOrderTotal(int kot_id,double total,int status){
        int result_id = mposDatabase.daoAccessTmposKot().updateKotOrderTotal(kot_id,total,status);
        return result_id;
    }

    public int  updateKotOrderTotal(int kot_id,double total){
        int result_id = mposDatabase.daoAccessTmposKot().updateKotOrderTotal(kot_id,total);
        return result_id;
    }

    /**
     * Runs on the caller's thread, unlike the list inserts that start their own thread. The first
     * failing item ends the loop and is only printed; items inserted before it stay, and the
     * caller is not told.
     */
    public void insertKotItems(final ArrayList<tmpos_kot_items> tmpos_kot_items){
        try {
            for(tmpos_kot_items obj : tmpos_kot_items){
                mposDatabase.daoAccessTmposKotItems().insertKotItems(obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //insert single kot item
    public Long insertSingleKotItem(tmpos_kot_items obj){
        return mposDatabase.daoAccessTmposKotItems().insertKotItems(obj);
    }


    public Long insertKotOptionAddonItems(tmpos_kot_option_addon_items obj){
        return mposDatabase.daoAccessTmposKotOptionAddon().insertKotOptionAddonItems(obj);
    }

    public List<tmpos_kot_option_addon_items> fetchAllKOTOptionlist(int id){
        return mposDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(id);
    }
    /**
     * Passes the id and quantity through to the access object; no result is returned.
     */
    public void updateOptionCalculations(int id, float qty){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculations(id,qty);
    }

    public void updateOptionCalculationsForInclusiveTax(int id){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculationsForInclusiveTax(id);
    }

    public void updateOptionCalculationsForExclusivTax(int id){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculationsForExclusivTax(id);
    }

    public List<tmpos_kot_items> fetchAllKotItemsSync(int id){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(id);
    }

    public tmpos_kot_items fetchAllKotItemstransfer(int id){
        return mposDatabase. daoAccessTmposKotItems().fetchAllKotItemstransfer(id);

    }

    public List<tmpos_kot_items> fetchAllKotItemsDate(String from_date ,  String to_date ){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsDate(from_date,to_date);
    }
    public List<tmpos_kot_items> fetchAllKotItemsDateCancelled(String from_date ,  String to_date ){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsDateCancelled(from_date,to_date);
    }

    public float kot_total_by_kot_id(int kot_id){
        return mposDatabase.daoAccessTmposKotItems().kot_total_by_kot_id(kot_id);
    }


    public int fetchBillingKOTCount(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchBillingKOTCount(status, table_id);
    }

    /**
     * If the first call throws, it is tried once more; an exception from that second call is not
     * caught and reaches the caller.
     */
    public LiveData<List<tmpos_kot_items>> fetchBillingItems(int status,int table_id){
        try {
            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems(status, table_id);
        }catch (Exception e){
            e.printStackTrace();

            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems(status, table_id);

        }
    }

    /**
     * Same single retry as fetchBillingItems; a second failure reaches the caller.
     */
    public LiveData<List<tmpos_kot_items>> fetchBillingItems1(int status,int table_id){
        try {
            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems1(status, table_id);
        }catch (Exception e){
            e.printStackTrace();

            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems1(status, table_id);

        }
    }

    public int  updateKOTItemQty(int id,float qty,float total,String modified_by,String modified_date){
        int result = mposDatabase.daoAccessTmposKotItems().updateKOTItemQty(id,qty,total,modified_by,modified_date);
        return result;
    }

    public int  upadateOldKotItemTax(int id,float tax_value){
        int result = mposDatabase.daoAccessTmposKotItems().upadateOldKotItemTax(id,tax_value);
        return result;
    }

    public int  updateKotAmount(float total,int id){
        int result = mposDatabase.daoAccessTmposKot().updateKotAmount(total,id);
        return result;
    }

    public int updateKotCustomer(String name,String mobile,int kot_id){
        int result = mposDatabase.daoAccessTmposKot().updateKotCustomer(name,mobile,kot_id);
        return result;
    }


    /**
     * Same arguments as TransferKotItem but goes through a separate access object update.
     */
    public int changeTransferItem(int new_kot_id,int id){
        int result = mposDatabase.daoAccessTmposKotItems().changeTransferItem(new_kot_id,id);

        return result;
    }

    public LiveData<List<tmpos_kot_items>> fetchOldKotItems(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItems(status, table_id);
    }

    public List<tmpos_kot_items> fetchOldKotItemsSynch(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItemsSynch(status, table_id);
    }

    public List<tmpos_kot_items> fetchOldKotItemsNew(int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItemsNew(table_id);
    }

    // remarks is not stored
    public int DelCanKotItem(int refundstatus,String remarks ,int id){
        int result =mposDatabase.daoAccessTmposKotItems().DelCanKotItem(refundstatus,id);
        return result;
    }

    // after each item, a KOT left without items is closed, and a table left without KOTs loses its colour
    public void DelCanKotItem(final List<tmpos_kot_items> kot_items_list, final int refundstatus, final int table_id){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_kot_items obj : kot_items_list){
                        // Only the item's id is passed; remarks from the single item overload are
                        // not used here either.
                        mposDatabase.daoAccessTmposKotItems().DelCanKotItem(refundstatus,obj.getId());
                        int count = mposDatabase.daoAccessTmposKotItems().fetchKotItemCount(obj.getKot_id());
                        if(count== 0){
                            // The KOT id is passed in the table id position of
                            // updateSingleKotStatus.
                            mposDatabase.daoAccessTmposKot().updateSingleKotStatus(0,obj.getKot_id());
                            int no_of_kots =mposDatabase.daoAccessTmposKotItems().fetchBillingKOTCount(1,table_id);
                            if(no_of_kots ==0) {
                                // An empty colour with action flag 0 marks the table as free once
                                // its last open KOT is gone.
                                mposDatabase.daoAccessTable().updateColour("", table_id, 0);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    /**
     * Moves the item with this id under the KOT with new_kot_id.
     */
    public int TransferKotItem(int new_kot_id,int id){
        int result =mposDatabase.daoAccessTmposKotItems().TransferKotItem(new_kot_id,id);
        return result;
    }

    public int fetchKotItemCount(int kot_id){
        return mposDatabase.daoAccessTmposKotItems().fetchKotItemCount(kot_id);
    }

    /**
     * Reads the bill number of the KOT that matches this status and table.
     */
    public String getBillNumber(int status, int table_id){

        return  mposDatabase.daoAccessTmposKot().getBillNumber(status,table_id);


    }

    /**
     * Writes bill_no to the KOTs that match this status and table; returns the count from the
     * access object.
     */
    public int updateBillNo(int status ,int table_id, String bill_no){
        return mposDatabase.daoAccessTmposKot().updateBillNo(status,table_id, bill_no);
    }

    //Payment mode

    public void insertPaymentMode(final ArrayList<tmpos_payment_mode> payment_mode_list){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_payment_mode obj : payment_mode_list){
                        mposDatabase.daoAccessPaymentMode().insertPaymentMode(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    public List<tmpos_payment_mode> getAllPaymentmode(){
        return  mposDatabase.daoAccessPaymentMode().getAllPaymentmode();
    }


    //Expense-------------
    //insert Expense
    public long insertexpense(final tmpos_expense expense){
            try {
                 mposDatabase.daoAccessExpense().insertexpense(expense);
            }catch (Exception e){
                e.printStackTrace();
                return 0;
            }

        return 1;
    }

    //update all Expense objects
    public void updateAllExpense(final List<tmpos_expense> expenseArrayList){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessExpense().updateAllExpense(expenseArrayList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    //get all Expense
    public List<tmpos_expense> fetchAllExpense(){
        return mposDatabase.daoAccessExpense().fetchAllExpense();
    }

    //get all  total Expense amount
    public long getTotalExpenseAmount(){
        return mposDatabase.daoAccessExpense().getTotalExpenseAmount();
    }

    //get todays Expense amount
    public long getTodayExpenseAmount(String date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmount(date);
    }

    //get Expense amount from date to date
    public long getTodayExpenseAmountFromToUptoDate(String from_date, String to_date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountFromToUptoDate(from_date,to_date);
    }

    //getTodayExpenseAmountNonChargable today date
    public long getTodayExpenseAmountNonChargable(String date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountNonChargable(date);
    }

    //getTodayExpenseAmountChargable
    public long getTodayExpenseAmountChargable(String from_date, String to_date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountChargable(from_date, to_date);
    }


    //non-chargeable Expense amount from date to date
    public long getTodayExpenseAmountNonChargable1(String from_date, String to_date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountNonChargable1(from_date, to_date);
    }


    public long getTodayDateTimeExpenseAmountChargable(String fromdate, String todate,String fromtime,String totime,String u_name){
        return mposDatabase.daoAccessExpense().getTodayDateTimeExpenseAmountChargable( fromdate,  todate, fromtime, totime, u_name);
    }

    public long getTodayDateTimeExpenseAmountNonChargable(String fromdate, String todate, String fromtime, String totime, String u_name){
        return mposDatabase.daoAccessExpense().getTodayDateTimeExpenseAmountNonChargable( fromdate,  todate, fromtime, totime, u_name);

    }

    //Get Expense  fof this month
    public long getThisMonthExpenseAmount(String date){
        return mposDatabase.daoAccessExpense().getThisMonthExpenseAmount(date);
    }

    // Get Expense  fof this month
    public long getThisMonthExpenseAmount1(String year,String month){
        return mposDatabase.daoAccessExpense().getThisMonthExpenseAmount1(year, month);
    }

    // get Expense  date wise
    public List<tmpos_expense> getFromDatetoToDateExpense(String from_date,String to_date){
        return mposDatabase.daoAccessExpense().getFromDatetoToDateExpense(from_date,to_date);
    }

    //get all non-chargeable Expense
    public List<tmpos_expense> fetchAllExpenseNonChargable(){
        return mposDatabase.daoAccessExpense().fetchAllExpenseNonChargable();
    }

    //get all Expense for charges
    public List<tmpos_expense> fetchAllExpenseChargable(){
        return mposDatabase.daoAccessExpense().fetchAllExpenseChargable();
    }

    //get all non-chargeable Expense with date
    public List<tmpos_expense> fetchAllExpenseNonChargableFromToDate(String from_date,String to_date){
        return mposDatabase.daoAccessExpense().fetchAllExpenseNonChargableFromToDate(from_date,to_date);
    }

    //update Expense
    public int updateExpenseAmount(float amount,int id){
        int result =  mposDatabase.daoAccessExpense().updateExpenseAmount(amount,id);
        return result;
    }

    //delete selected Expense
    public void deleteExpense1(int id){
            mposDatabase.daoAccessExpense().deleteExpense1(id);

    }
    //Expense-------------

    //insert ExpenseCategory
    public long insertexpenseCategory(final tmpos_expense_category obj){
        try {
            mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(obj);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
      return 1;
    }

    //get all ExpenseCategory
    public List<tmpos_expense_category> fetchAllExpenseCategory(){
        return mposDatabase.daoAccessExpenseCategory().fetchAllExpenseCategory();
    }

    //update ExpenseCategory
    public int updateExpenseCategory(String name,int id){
        int result =  mposDatabase.daoAccessExpenseCategory().updateExpenseCategory(name,id);
        return result;
    }

    //delete selected ExpenseCategory
    public void deleteExpenseCategory(int id){
        mposDatabase.daoAccessExpenseCategory().deleteExpenseCategory(id);

    }

    //ExpenseSubCategory
    //insert ExpenseSubCategory object
    public long insertexpenseSubCategory(final tmpos_expense_sub_category obj){
        try {
            mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(obj);

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
      return 1;
    }

    //get all ExpenseSubCategory
    public List<tmpos_expense_sub_category> fetchAllExpenseSubCategory(){
        return mposDatabase.daoAccessExpenseSubCategory().fetchAllExpenseSubCategory();
    }

    //get ExpenseSubCategory by category
    public List<tmpos_expense_sub_category> fetchExpenseSubCategoryByCategory(int category_id){
        return mposDatabase.daoAccessExpenseSubCategory().fetchExpenseSubCategoryByCategory(category_id);
    }

    //update ExpenseSubCategory
    public int updateExpenseSubCategory(String sub_category_name,int sub_category_id,int category_id){
        int result =  mposDatabase.daoAccessExpenseSubCategory().updateExpenseSubCategory(sub_category_name,sub_category_id,category_id);
        return result;
    }

    //delete selected ExpenseSubCategory
    public void deleteExpenseSubCategory(int sub_category_id,int category_id){
        mposDatabase.daoAccessExpenseSubCategory().deleteExpenseSubCategory(sub_category_id,category_id);

    }

    /**
     * Runs on the caller's thread; the first failing charge stops the loop, earlier ones stay
     * inserted and the caller is not told.
     */
    public void insertOrderCharges(final List<tmpos_order_charges> charge_list){
        try {
            for (tmpos_order_charges obj : charge_list) {
                mposDatabase.daoAccessOrderCharges().insertOrderCharges(obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //insert charges in thread
    public void insertCharges(final ArrayList<tmpos_charges> charge_list){
        Runnable myrunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_charges obj : charge_list) {
                        mposDatabase.daoAccessCharge().insertCharges(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        Thread mythread = new Thread(myrunnable);
        mythread.start();
    }


    //expense category list insert
    public void insertExpenseCategory(final ArrayList<tmpos_expense_category> expense_category_list){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_expense_category obj : expense_category_list){
                        mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }


}
