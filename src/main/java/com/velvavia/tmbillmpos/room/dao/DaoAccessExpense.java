/*
 * Declares queries over tmpos_expense that list, total and change expense rows. Totals split rows
 * by the CHARGEABLE text 'YES' or 'NO' and mostly by store. Date filters compare stored text, so
 * values must use one format that sorts the same as the dates.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;

import java.util.List;

@Dao
public interface DaoAccessExpense {

    /**
     * A conflicting key throws instead of inserting; otherwise the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT) // Abort on conflict
    public Long insertexpense(tmpos_expense expense);

    /**
     * Matches the exact text 'YES'; other case or spelling is not matched.
     */
    @Query("SELECT * FROM tmpos_expense WHERE chargeable='YES'")
    public List<tmpos_expense> fetchAllExpenseChargable();

    @Query("SELECT * FROM tmpos_expense WHERE chargeable='NO'")
    public List<tmpos_expense> fetchAllExpenseNonChargable();

    /**
     * Only the four rows with the highest ids.
     */
    @Query("SELECT * FROM tmpos_expense ORDER BY id DESC LIMIT 4")
    public List<tmpos_expense> fetchAllExpense();

    @Query("SELECT * FROM tmpos_expense ORDER BY id DESC")
    public List<tmpos_expense> fetchAllExpense1();

    /**
     * BETWEEN on text is inclusive at both ends and compares characters, so both bounds must use
     * the stored date format.
     */
    @Query("SELECT * FROM tmpos_expense WHERE ON_DATE BETWEEN :fromdate AND :todate ORDER BY ON_DATE DESC LIMIT 4")
    public List<tmpos_expense> fetchAllExpenseNonChargableFromToDate(String fromdate, String todate);

    @Query("SELECT * FROM tmpos_expense WHERE ON_DATE BETWEEN :fromdate AND :todate ORDER BY id DESC")
    public List<tmpos_expense> getFromDatetoToDateExpense(String fromdate, String todate);

    /**
     * SUM yields NULL when no row matches, so callers receive a null Float rather than 0.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE ON_DATE =:date AND  CHARGEABLE ='YES' AND store_id=:storeid")
    public Float getTodayExpenseAmountChargable(String storeid, String date);

    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE ON_DATE =:date AND  CHARGEABLE ='NO' AND store_id=:storeid")
    public Float getTodayExpenseAmountNonChargable1(String storeid, String date);

    /**
     * No store filter: it totals non-chargeable rows from every store in the range.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE ON_DATE BETWEEN :fromdate AND :todate AND  CHARGEABLE ='NO'")
    public Float getTodayExpenseAmountFromToUptoDate(String fromdate,String todate);

    @Query("UPDATE tmpos_expense SET EXPENSE_AMOUNT=:expenseAmount where id=:expenseID")
    public int updateExpenseAmount(float expenseAmount, int expenseID);

    /**
     * The date and time ranges are tested apart, not as one moment. A row matches only if its date
     * is in fromDate..toDate and its own time is in fromTime..toTime, whatever its date.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE date BETWEEN:fromDate AND :toDate AND time BETWEEN:fromTime  AND :toTime AND  CHARGEABLE ='YES' AND store_id=:storeId")
    public Float getTodayDateTimeExpenseAmountChargable(String storeId, String fromDate, String toDate, String fromTime, String toTime);

    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE date BETWEEN:fromDate AND :toDate AND time BETWEEN:fromTime  AND :toTime AND  CHARGEABLE ='NO' AND store_id=:storeId")
    public Float getTodayDateTimeExpenseAmountNonChargable(String storeId, String fromDate, String toDate, String fromTime, String toTime);

    /**
     * SQLite's date('now','localtime','start of month') gives the first day of the current local
     * month, so this totals from that day through today.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE ON_DATE BETWEEN date('now','localtime','start of month') AND date('now','localtime') AND store_id=:storeid")
    public Float getThisMonthExpenseAmount(String storeid);

    /**
     * Same month-to-date total, but anchored on the given date instead of the device clock.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE ON_DATE BETWEEN date(:date,'start of month') AND :date AND store_id=:storeid")
    public Float getThisMonthExpenseAmount1(String storeid, String date);


    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE CHARGEABLE ='YES' AND store_id=:storeid")
    public Float getTodayExpenseAmount(String storeid);

    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE CHARGEABLE ='NO' AND store_id=:storeid")
    public Float getTodayExpenseAmountNonChargable(String storeid);

    /**
     * Totals chargeable rows across all stores.
     */
    @Query("SELECT SUM(EXPENSE_AMOUNT) FROM tmpos_expense WHERE CHARGEABLE ='YES'")
    public Float getTotalExpenseAmount();

    /**
     * Returns nothing, so a caller can't tell whether a row with that id existed.
     */
    @Query("DELETE FROM tmpos_expense WHERE id=:deleteid")
    public void deleteExpense1(int deleteid);

    /**
     * Each expense is matched by primary key; the number of rows changed is returned.
     */
    @Update
    int updateAllExpense(List<tmpos_expense> expenseList);
}
