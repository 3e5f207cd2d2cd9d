/*
 * Declares insert, list, rename and delete operations on expense categories, with each category
 * keyed by category_id.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;

import java.util.List;

@Dao
public interface DaoAccessExpenseCategory {
    /**
     * A duplicate category_id throws rather than replacing; otherwise the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT) // Abort on conflict
    public Long insertexpenseCategory(tmpos_expense_category expenseCategory);

    @Query("SELECT * FROM tmpos_expense_category")
    public List<tmpos_expense_category> fetchAllExpenseCategory();

    /**
     * Returns the rows renamed, 0 when no category has that id.
     */
    @Query("UPDATE tmpos_expense_category SET category_name =:category_name WHERE category_id=:category_id")
    public int updateExpenseCategory(String category_name, int category_id);

    @Query("DELETE FROM tmpos_expense_category WHERE category_id=:category_id")
    public void deleteExpenseCategory(int category_id);

    @Query("DELETE FROM tmpos_expense_category")
    public void deleteAllExpenseCategory();

}
