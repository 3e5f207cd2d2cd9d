/*
 * Declares operations on expense sub-categories, each addressed by the pair of its category_id and
 * sub_category_id. Updates and deletes need both ids to match, so the same sub-category id under
 * another category is left alone.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;

import java.util.List;

@Dao
public interface DaoAccessExpenseSubCategory {
    /**
     * A duplicate key throws instead of inserting; on success the row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT) // Abort on conflict
    public Long insertexpenseSubCategory(tmpos_expense_sub_category expenseSubCategory);

    @Query("SELECT * FROM tmpos_expense_sub_category")
    public List<tmpos_expense_sub_category> fetchAllExpenseSubCategory();

    /**
     * Only sub-categories of the given category; an unknown id gives an empty list.
     */
    @Query("SELECT * FROM tmpos_expense_sub_category WHERE category_id=:category_id")
    public List<tmpos_expense_sub_category> fetchExpenseSubCategoryByCategory(int category_id);

    /**
     * Parameters are bound by name, so the method's argument order (sub-category id before
     * category id) need not match the SQL. The count of renamed rows is returned.
     */
    @Query("UPDATE tmpos_expense_sub_category SET sub_category_name =:sub_category_name WHERE category_id=:category_id AND sub_category_id=:sub_category_id")
    public int updateExpenseSubCategory(String sub_category_name, int sub_category_id, int category_id);

    /**
     * Deletes nothing unless both ids match one row.
     */
    @Query("DELETE FROM tmpos_expense_sub_category WHERE category_id=:category_id AND sub_category_id=:sub_category_id")
    public void deleteExpenseSubCategory(int sub_category_id, int category_id);

    @Query("DELETE FROM tmpos_expense_sub_category")
    public void deleteAllExpenseSubCategory();
}
