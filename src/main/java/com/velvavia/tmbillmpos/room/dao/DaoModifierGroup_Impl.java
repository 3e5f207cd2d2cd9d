/*
 * Stores and reads modifier group rows in the TMpos_Modifier_Groups table through one RoomDatabase
 * handle. The constructor builds an insertion adapter that binds 19 entity fields to an INSERT,
 * plus a reusable DELETE statement, and both are tied to that handle. Inserts and deletes run
 * inside a transaction that commits only if the statement completes. Each read binds its
 * arguments, walks the cursor, copies each row into a new entity by column name, and then closes
 * the cursor and releases the pooled query in a finally block. fetchModifiersGroup joins the
 * item-to-group mapping table so that it returns only the groups linked to one item.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter field has a raw type, so passing an entity to it raises unchecked warnings; this
 * annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaoModifierGroup_Impl implements DaoModifierGroup {
  /**
   * Every insert, delete and query in this class runs against this handle, and each transaction is
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * The adapter compiles the INSERT from createQuery and fills it through bind for each entity
   * that is inserted.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTMpos_Modifier_Groups;

  /**
   * One compiled DELETE is shared across calls. Every acquire must be matched by a release, or the
   * statement is not returned for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifierGroup;

  public DaoModifierGroup_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTMpos_Modifier_Groups = new EntityInsertionAdapter<TMpos_Modifier_Groups>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as a duplicate unique key, throws and undoes
        // this statement instead of replacing or skipping the row. The 19 placeholders map in
        // order to bind indexes 1 to 19, so adding a column means changing both this list and
        // bind.
        return "INSERT OR ABORT INTO `TMpos_Modifier_Groups`(`uniqId`,`id`,`tmpos_id`,`store_id`,`menu_id`,`title`,`subtitle`,`description`,`min`,`max`,`type`,`status`,`rank`,`coc`,`visible_for_coc`,`tags`,`extra_details`,`alternative_title`,`enable_for_print`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TMpos_Modifier_Groups value) {
        if (value.getUniqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUniqId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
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
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getMin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMax());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStatus());
        }
        if (value.getRank() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRank());
        }
        if (value.getCoc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCoc());
        }
        if (value.getVisible_for_coc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVisible_for_coc());
        }
        if (value.getTags() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTags());
        }
        if (value.getExtra_details() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtra_details());
        }
        if (value.getAlternative_title() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlternative_title());
        }
        if (value.getEnable_for_print() == null) {
          stmt.bindNull(19);
        } else {
          // Index 19 is the last placeholder. A twentieth bind would fail because the INSERT
          // declares only 19.
          stmt.bindLong(19, value.getEnable_for_print());
        }
      }
    };
    this.__preparedStmtOfDeleteAllModifierGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM TMpos_Modifier_Groups";
        return _query;
      }
    };
  }

  @Override
  public Long insertModifierGroup(TMpos_Modifier_Groups tmpos_charges) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back, so no partial row is kept.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row as a primitive long, which is autoboxed to Long on
      // return.
      long _result = __insertionAdapterOfTMpos_Modifier_Groups.insertAndReturnId(tmpos_charges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllModifierGroup() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifierGroup.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, so callers cannot
      // tell an empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifierGroup.release(_stmt);
    }
  }

  @Override
  public List<TMpos_Modifier_Groups> fetchAllCharges() {
    // Reads the whole table with no filter or ordering, so rows come back in whatever order SQLite
    // scans them.
    final String _sql = "SELECT * FROM TMpos_Modifier_Groups";
    // The second argument is the number of bind arguments, which is zero here. The pooled query is
    // handed back in finally through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the table's column order. getColumnIndexOrThrow throws if a column is missing
      // from the result.
      final int _cursorIndexOfUniqId = _cursor.getColumnIndexOrThrow("uniqId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfCoc = _cursor.getColumnIndexOrThrow("coc");
      final int _cursorIndexOfVisibleForCoc = _cursor.getColumnIndexOrThrow("visible_for_coc");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfAlternativeTitle = _cursor.getColumnIndexOrThrow("alternative_title");
      final int _cursorIndexOfEnableForPrint = _cursor.getColumnIndexOrThrow("enable_for_print");
      // The list is presized to the cursor's row count, so one read adds rows without resizing.
      final List<TMpos_Modifier_Groups> _result = new ArrayList<TMpos_Modifier_Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TMpos_Modifier_Groups _item;
        _item = new TMpos_Modifier_Groups();
        final Integer _tmpUniqId;
        // The isNull check is needed because getInt returns 0 for a NULL column. For example, a
        // stored NULL uniqId comes back as null and not as 0.
        if (_cursor.isNull(_cursorIndexOfUniqId)) {
          _tmpUniqId = null;
        } else {
          _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
        }
        _item.setUniqId(_tmpUniqId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        // Text columns need no null check, since getString already returns null for a NULL value.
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpMin;
        // A NULL min stays null, which keeps "no minimum recorded" apart from a stored 0.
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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
        final Integer _tmpCoc;
        if (_cursor.isNull(_cursorIndexOfCoc)) {
          _tmpCoc = null;
        } else {
          _tmpCoc = _cursor.getInt(_cursorIndexOfCoc);
        }
        _item.setCoc(_tmpCoc);
        final Integer _tmpVisible_for_coc;
        if (_cursor.isNull(_cursorIndexOfVisibleForCoc)) {
          _tmpVisible_for_coc = null;
        } else {
          _tmpVisible_for_coc = _cursor.getInt(_cursorIndexOfVisibleForCoc);
        }
        _item.setVisible_for_coc(_tmpVisible_for_coc);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final String _tmpAlternative_title;
        _tmpAlternative_title = _cursor.getString(_cursorIndexOfAlternativeTitle);
        _item.setAlternative_title(_tmpAlternative_title);
        final Integer _tmpEnable_for_print;
        // Like the other numeric columns, enable_for_print keeps NULL apart from 0 through isNull
        // before getInt.
        if (_cursor.isNull(_cursorIndexOfEnableForPrint)) {
          _tmpEnable_for_print = null;
        } else {
          _tmpEnable_for_print = _cursor.getInt(_cursorIndexOfEnableForPrint);
        }
        _item.setEnable_for_print(_tmpEnable_for_print);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TMpos_Modifier_Groups> fetchModifiersGroup(Integer item_id) {
    // Starts from the mapping rows for one item and left joins each to its group. GROUP BY g.id
    // merges duplicate mappings to the same group into one row. Results sort by g.type, then by
    // the mapping's rank. For example, groups 3 (type 2, rank 1) and 5 (type 1, rank 4) come back
    // as 5, then 3. A mapping with no matching group yields a row whose g columns are all NULL.
    final String _sql = "SELECT g.* FROM TModifier_Group_Items_Mapping as mgm left join TMPOS_MODIFIER_GROUPS as g\n"
            + "     ON mgm.group_id = g.id\n"
            + "     WHERE mgm.item_id=?\n"
            + "     GROUP BY g.id \n"
            + "     ORDER BY g.type, mgm.rank;";
    // Declares one bind argument, for the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes mgm.item_id=? never true in SQL, so a null item_id returns an empty list
    // and not every mapping.
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and widened to long for binding. For example, item 7 matches rows
      // whose item_id is 7.
      _statement.bindLong(_argIndex, item_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The query selects g.*, so these names resolve to the group table's columns and never to
      // the mapping table's own rank or ids.
      final int _cursorIndexOfUniqId = _cursor.getColumnIndexOrThrow("uniqId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfCoc = _cursor.getColumnIndexOrThrow("coc");
      final int _cursorIndexOfVisibleForCoc = _cursor.getColumnIndexOrThrow("visible_for_coc");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfAlternativeTitle = _cursor.getColumnIndexOrThrow("alternative_title");
      final int _cursorIndexOfEnableForPrint = _cursor.getColumnIndexOrThrow("enable_for_print");
      // Each merged group becomes one entity, so the list size equals the number of distinct g.id
      // values.
      final List<TMpos_Modifier_Groups> _result = new ArrayList<TMpos_Modifier_Groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TMpos_Modifier_Groups _item;
        _item = new TMpos_Modifier_Groups();
        final Integer _tmpUniqId;
        // The same NULL-versus-0 rule as fetchAllCharges applies. An unmatched left-join row
        // therefore gives an entity whose numeric and text fields are all null.
        if (_cursor.isNull(_cursorIndexOfUniqId)) {
          _tmpUniqId = null;
        } else {
          _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
        }
        _item.setUniqId(_tmpUniqId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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
        final Integer _tmpCoc;
        if (_cursor.isNull(_cursorIndexOfCoc)) {
          _tmpCoc = null;
        } else {
          _tmpCoc = _cursor.getInt(_cursorIndexOfCoc);
        }
        _item.setCoc(_tmpCoc);
        final Integer _tmpVisible_for_coc;
        if (_cursor.isNull(_cursorIndexOfVisibleForCoc)) {
          _tmpVisible_for_coc = null;
        } else {
          _tmpVisible_for_coc = _cursor.getInt(_cursorIndexOfVisibleForCoc);
        }
        _item.setVisible_for_coc(_tmpVisible_for_coc);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final String _tmpAlternative_title;
        _tmpAlternative_title = _cursor.getString(_cursorIndexOfAlternativeTitle);
        _item.setAlternative_title(_tmpAlternative_title);
        final Integer _tmpEnable_for_print;
        if (_cursor.isNull(_cursorIndexOfEnableForPrint)) {
          _tmpEnable_for_print = null;
        } else {
          _tmpEnable_for_print = _cursor.getInt(_cursorIndexOfEnableForPrint);
        }
        _item.setEnable_for_print(_tmpEnable_for_print);
        _result.add(_item);
      }
      // The list keeps the query's type-then-rank order, and it is empty when the item has no
      // mappings.
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a column throws partway through
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
