/*
 * Implements DaoModifier with Room for the TMpos_Modifiers table. It provides an insert, a
 * delete-all and a filtered read. The constructor builds a reusable insert adapter and a pooled
 * DELETE statement from the given RoomDatabase, and both stay tied to that database for the
 * object's life. The insert and the delete each run inside their own transaction, so a thrown
 * exception leaves nothing committed. fetchModifiers runs a plain query and maps each cursor row
 * into a new entity. The column order in the INSERT text, the bind indices and the read-side
 * column names must stay in step whenever a column is added or moved.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoModifier_Impl implements DaoModifier {
  /**
   * Database every statement runs against; its beginTransaction and endTransaction calls bracket
   * the insert and the delete.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that compiles the INSERT once and reuses it; bind below fills the placeholders for
   * each entity passed in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTMpos_Modifiers;

  /**
   * Pooled DELETE statement; each acquire must be paired with a release so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifier;

  public DaoModifier_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTMpos_Modifiers = new EntityInsertionAdapter<TMpos_Modifiers>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, fail the statement and
        // throw, so the caller's transaction is never marked successful. The 28 placeholders are
        // filled by position in bind, so index n must match the nth column named here; for
        // example, title is the 9th column and is bound at index 9.
        return "INSERT OR ABORT INTO `TMpos_Modifiers`(`id`,`unique_id`,`tmpos_id`,`store_id`,`menu_id`,`group_id`,`item_id`,`short_code`,`title`,`subtitle`,`price`,`description`,`min`,`max`,`extra`,`free`,`has_variants`,`has_customisation`,`has_nested_mg`,`default_selected`,`status`,`rank`,`tags`,`assets`,`extra_details`,`sku`,`defaultQty`,`alternative_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TMpos_Modifiers value) {
        // Each getter is checked for null first so that a missing value is stored as SQL NULL
        // instead of being unboxed, which would throw NullPointerException. A null id is bound as
        // NULL, and the table's own declaration decides what key that row then gets.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUnique_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnique_id());
        }
        if (value.getTmpos_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTmpos_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStore_id());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMenu_id());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroup_id());
        }
        if (value.getItem_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getItem_id());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShort_code());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubtitle());
        }
        // Price is stored through bindDouble, but the read path below rebuilds it with getFloat
        // into a Float.
        if (value.getPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPrice());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getMin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMax());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getExtra());
        }
        if (value.getFree() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getFree());
        }
        // The has_* flags, free and default_selected are bound as whole numbers, and the read path
        // restores them as Integer, not as boolean.
        if (value.getHas_variants() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getHas_variants());
        }
        if (value.getHas_customisation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getHas_customisation());
        }
        if (value.getHas_nested_mg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getHas_nested_mg());
        }
        if (value.getDefault_selected() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDefault_selected());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStatus());
        }
        if (value.getRank() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getRank());
        }
        if (value.getTags() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTags());
        }
        if (value.getAssets() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAssets());
        }
        if (value.getExtra_details() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExtra_details());
        }
        if (value.getSku() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSku());
        }
        if (value.getDefaultQty() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDefaultQty());
        }
        if (value.getAlternative_title() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAlternative_title());
        }
      }
    };
    // Holds one statement text; acquire hands out a compiled copy and release returns it for
    // reuse.
    this.__preparedStmtOfDeleteAllModifier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every modifier row is removed whatever its group or status.
        final String _query = "DELETE FROM TMpos_Modifiers";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the new row. If the insert aborts on a conflict,
   * the exception propagates and endTransaction runs without the success flag, so nothing is
   * committed.
   */
  @Override
  public Long insertCharges(TMpos_Modifiers tmpos_charges) {
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTMpos_Modifiers.insertAndReturnId(tmpos_charges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllModifier() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays with this call until the delete is committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifier.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so callers cannot tell whether the table was
      // already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifier.release(_stmt);
    }
  }

  @Override
  public List<TMpos_Modifiers> fetchModifiers(Integer group_id) {
    // The LEFT JOIN keeps modifiers that have no mapping rows. GROUP BY m.id folds a modifier
    // mapped to several groups back into one row; for example, two mapping rows for id 7 yield a
    // single row for 7. Only rows whose status is exactly 1 pass, and in SQLite's ascending order
    // NULL ranks come first.
    final String _sql = "SELECT m.*,Group_concat(mp.modifier_group_id) AS assigned_groups FROM Tmpos_modifiers AS m LEFT JOIN TMPOS_MODIFIER_GROUPS_MAPPING AS mp ON m.id = mp.modifier_id WHERE  m.group_id =? " + " AND m.status = 1 GROUP  BY m.id ORDER BY m.rank";
    // Pooled query sized for one argument; it must be released after use, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null group_id binds SQL NULL, and m.group_id = NULL is never true in SQL. The result is
    // then an empty list, not the modifiers that have no group.
    if (group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, group_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved once, by name, before the loop; getColumnIndexOrThrow raises
      // IllegalArgumentException if the query stops returning one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
      final int _cursorIndexOfHasVariants = _cursor.getColumnIndexOrThrow("has_variants");
      final int _cursorIndexOfHasCustomisation = _cursor.getColumnIndexOrThrow("has_customisation");
      final int _cursorIndexOfHasNestedMg = _cursor.getColumnIndexOrThrow("has_nested_mg");
      final int _cursorIndexOfDefaultSelected = _cursor.getColumnIndexOrThrow("default_selected");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfAssets = _cursor.getColumnIndexOrThrow("assets");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfDefaultQty = _cursor.getColumnIndexOrThrow("defaultQty");
      final int _cursorIndexOfAlternativeTitle = _cursor.getColumnIndexOrThrow("alternative_title");
      // The list is presized to the cursor's row count, so adding rows does not force it to grow.
      final List<TMpos_Modifiers> _result = new ArrayList<TMpos_Modifiers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TMpos_Modifiers _item;
        _item = new TMpos_Modifiers();
        final Integer _tmpId;
        // isNull is tested before getInt because getInt returns 0 for NULL, which would make a
        // missing id look like id 0; every boxed numeric column below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUnique_id;
        // String columns need no null check, since getString already yields null for SQL NULL.
        _tmpUnique_id = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUnique_id(_tmpUnique_id);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final Integer _tmpMenu_id;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenu_id = null;
        } else {
          _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        }
        _item.setMenu_id(_tmpMenu_id);
        final Integer _tmpGroup_id;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroup_id = null;
        } else {
          _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroup_id(_tmpGroup_id);
        final Integer _tmpItem_id;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItem_id(_tmpItem_id);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final Float _tmpPrice;
        // A NULL price stays null instead of becoming 0.0, so callers can tell an unpriced
        // modifier from a free one.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmpMax);
        final Float _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getFloat(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final Integer _tmpFree;
        if (_cursor.isNull(_cursorIndexOfFree)) {
          _tmpFree = null;
        } else {
          _tmpFree = _cursor.getInt(_cursorIndexOfFree);
        }
        _item.setFree(_tmpFree);
        final Integer _tmpHas_variants;
        if (_cursor.isNull(_cursorIndexOfHasVariants)) {
          _tmpHas_variants = null;
        } else {
          _tmpHas_variants = _cursor.getInt(_cursorIndexOfHasVariants);
        }
        _item.setHas_variants(_tmpHas_variants);
        final Integer _tmpHas_customisation;
        if (_cursor.isNull(_cursorIndexOfHasCustomisation)) {
          _tmpHas_customisation = null;
        } else {
          _tmpHas_customisation = _cursor.getInt(_cursorIndexOfHasCustomisation);
        }
        _item.setHas_customisation(_tmpHas_customisation);
        final Integer _tmpHas_nested_mg;
        if (_cursor.isNull(_cursorIndexOfHasNestedMg)) {
          _tmpHas_nested_mg = null;
        } else {
          _tmpHas_nested_mg = _cursor.getInt(_cursorIndexOfHasNestedMg);
        }
        _item.setHas_nested_mg(_tmpHas_nested_mg);
        final Integer _tmpDefault_selected;
        if (_cursor.isNull(_cursorIndexOfDefaultSelected)) {
          _tmpDefault_selected = null;
        } else {
          _tmpDefault_selected = _cursor.getInt(_cursorIndexOfDefaultSelected);
        }
        _item.setDefault_selected(_tmpDefault_selected);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpAssets;
        _tmpAssets = _cursor.getString(_cursorIndexOfAssets);
        _item.setAssets(_tmpAssets);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final Integer _tmpDefaultQty;
        if (_cursor.isNull(_cursorIndexOfDefaultQty)) {
          _tmpDefaultQty = null;
        } else {
          _tmpDefaultQty = _cursor.getInt(_cursorIndexOfDefaultQty);
        }
        _item.setDefaultQty(_tmpDefaultQty);
        final String _tmpAlternative_title;
        _tmpAlternative_title = _cursor.getString(_cursorIndexOfAlternativeTitle);
        _item.setAlternative_title(_tmpAlternative_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping throws, for
      // example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
