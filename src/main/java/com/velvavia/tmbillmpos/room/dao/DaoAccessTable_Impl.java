/*
 * Reads and writes rows of the tmpos_table SQLite table through Room, mapping each row to and from
 * a tmpos_table object. Writes go through one insertion adapter and three reusable shared
 * statements built once in the constructor; each write runs inside its own transaction on the
 * caller's thread. Counts and the busy-table list are read synchronously, while the other lookups
 * return LiveData that first runs its query on Room's query executor and reruns it whenever the
 * invalidation tracker reports a change to a watched table. Several lookups join tmpos_kot and
 * tmpos_kot_items to attach a bill number and running bill amount to each table.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_table;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements DaoAccessTable against a single RoomDatabase; every statement and query below goes
 * through the __db passed to the constructor, so all instances built on the same database share
 * its transactions and invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTable_Impl implements DaoAccessTable {
  // Database used to open transactions, run cursors, reach the query executor and register
  // invalidation observers; it is fixed for the life of this object.
  private final RoomDatabase __db;

  // Compiles the insert statement and binds a tmpos_table into it; Room reuses the compiled
  // statement across calls to insertTable and insertSingleTables.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_table;

  // Reusable statement that deletes every row; acquire must be paired with release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTable;

  // Reusable delete-by-id statement; its single placeholder is rebound on every call to
  // deleteSingleTable.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTable;

  // Reusable update statement with three placeholders in the order colour, action flag, id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateColour;

  public DaoAccessTable_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created here rather than lazily so that both insert methods share the same
    // compiled statement for this DAO instance.
    this.__insertionAdapterOftmpos_table = new EntityInsertionAdapter<tmpos_table>(__db) {
      @Override
      public String createQuery() {
        // The id is wrapped in nullif(?, 0), so an id of 0 is inserted as NULL, which leaves the
        // key for the database to assign; OR ABORT makes a clash with an existing id throw instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `tmpos_table`(`id`,`table_name`,`is_active`,`max_person`,`department_id`,`table_color`,`table_action_flag`,`order_type_flag`,`billno`,`billamount`,`order_state`,`parent`,`is_preorder`,`is_old_table`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_table value) {
        // Placeholders are bound by position and must line up with the column list in createQuery:
        // 1 is id, 2 table_name and so on up to 14 for is_old_table.
        stmt.bindLong(1, value.getId());
        // Each String column is checked for null and bound with bindNull, since bindString cannot
        // take a null value; primitive columns are bound directly.
        if (value.getTable_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTable_name());
        }
        // Integer getters are bound with bindLong, widening them to the 64-bit integer storage
        // SQLite uses.
        stmt.bindLong(3, value.getIs_active());
        stmt.bindLong(4, value.getMax_person());
        stmt.bindLong(5, value.getDepartment_id());
        if (value.getTable_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTable_color());
        }
        stmt.bindLong(7, value.getTable_action_flag());
        stmt.bindLong(8, value.getOrder_type_flag());
        if (value.getBillno() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBillno());
        }
        // billamount is the only floating-point column and is stored as a REAL through bindDouble.
        stmt.bindDouble(10, value.getBillamount());
        if (value.getOrder_state() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder_state());
        }
        if (value.getParent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParent());
        }
        stmt.bindLong(13, value.getIs_preorder());
        stmt.bindLong(14, value.getIs_old_table());
      }
    };
    // Takes no arguments, so each use is acquire, execute and release with nothing to bind.
    this.__preparedStmtOfDeleteAllTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tmpos_table";
      }
    };
    // The id placeholder is position 1; deleteSingleTable binds the table id there before
    // executing.
    this.__preparedStmtOfDeleteSingleTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tmpos_table WHERE id=?";
      }
    };
    // The SQL sets colour before action flag before the id filter, which is why updateColour binds
    // its arguments in a different order from its parameter list.
    this.__preparedStmtOfUpdateColour = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE tmpos_table SET table_color=?,table_action_flag=? WHERE id=?";
      }
    };
  }

  @Override
  public Long insertTable(tmpos_table tmpos_table) {
    // The insert runs in its own transaction; if insertAndReturnId throws, for example on an id
    // conflict under OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row; the primitive long is boxed
      // into the Long return type, so callers never see null from a completed insert.
      long _result = __insertionAdapterOftmpos_table.insertAndReturnId(tmpos_table);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally so the transaction is closed whether the insert succeeded
      // or threw; it commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Long insertSingleTables(tmpos_table tables) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_table.insertAndReturnId(tables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTable() {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so the compiled statement is not handed to another caller while this delete is still
    // in flight.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is discarded here; callers get
      // no indication of how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release is in finally so a failed delete still returns the statement for reuse.
      __preparedStmtOfDeleteAllTable.release(_stmt);
    }
  }

  @Override
  public int deleteSingleTable(int table_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Rebinding position 1 on every call overwrites the id left over from the previous use of
      // the shared statement.
      _stmt.bindLong(_argIndex, table_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleTable.release(_stmt);
    }
  }

  @Override
  public long updateColour(String colour, int table_id, int table_action_flag) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColour.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null colour is stored as NULL; note that the take-away and home-delivery lookups filter
      // on table_color!='', which a NULL colour never satisfies.
      if (colour == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, colour);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_action_flag);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, table_id);
      // executeUpdateDelete returns the number of rows changed as an int, widened to long here; it
      // is 0 when no row has the given id.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColour.release(_stmt);
    }
  }

  @Override
  public LiveData<List<tmpos_table>> fetchAllTables(List<String> depit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT t.id,t.table_name,t.is_active,t.max_person,t.department_id,t.table_color,t.table_action_flag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("tk.bill_number as billno,SUM(tk.amount) as billamount,t.order_type_flag,t.is_preorder,t.is_old_table FROM tmpos_table as t ");
    _stringBuilder.append("\n");
    // The inner query sums item amounts per kot where both kot and item have status 1; the outer
    // LEFT JOIN then sums those kot totals per table. For example, table 7 with one kot of items
    // 100 and 50 and another kot of item 30 gives inner rows 150 and 30 and a billamount of 180.
    _stringBuilder.append("left join (SELECT table_id,sum(tki.amount) as amount,bill_number FROM tmpos_kot as tk JOIN tmpos_kot_items as tki ON tk.kot_id = tki.kot_id  WHERE tk.status=1 AND tki.status=1 GROUP BY tki.kot_id) as tk on t.id=tk.table_id where t.is_active=1 and t.order_type_flag=0 and t.department_id  IN(");
    final int _inputSize = depit.size();
    // Appends one comma-separated ? per element of depit, so a list of two values yields IN(?,?);
    // an empty list yields IN() with nothing to bind.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("group by t.id");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count because the IN list is the only source of
    // parameters in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in list order starting at index 1; a null element is bound as NULL, and the
    // statement is bound once here and reused on every recompute.
    for (String _item : depit) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // ComputableLiveData runs compute on the database query executor, off the main thread, and
    // pushes each new list to active observers.
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        // The observer is created and registered only on the first compute; later runs reuse it so
        // the tracker does not accumulate duplicate registrations.
        if (_observer == null) {
          // Watching tmpos_kot and tmpos_kot_items as well as tmpos_table makes bill amounts
          // refresh when kots or items change, not only when table rows do.
          _observer = new Observer("tmpos_table","tmpos_kot","tmpos_kot_items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep it alive; the _observer
          // field holds the reference for as long as this ComputableLiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs against the pre-bound statement on each recompute, so the department
        // filter stays the one passed to the original call.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so the
          // aliases in the SELECT, such as billno and billamount, must keep these exact names.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          // billno and billamount come from the LEFT JOIN, so for a table with no open kot they
          // are NULL in the cursor and read back as a null string and 0.0.
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          // order_state and parent are not selected by this query, so the objects built here never
          // have those fields set from the database.
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item_1;
            _item_1 = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item_1.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item_1.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item_1.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item_1.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item_1.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item_1.setTable_action_flag(_tmpTable_action_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item_1.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item_1.setBillamount(_tmpBillamount);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item_1.setOrder_type_flag(_tmpOrder_type_flag);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item_1.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item_1.setIs_old_table(_tmpIs_old_table);
            _result.add(_item_1);
          }
          // The cursor is closed in finally whether mapping succeeds or throws, so each recompute
          // leaves no open cursor behind.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled RoomSQLiteQuery is released only when this LiveData source is garbage
        // collected, because every recompute needs the same bound statement.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<tmpos_table>> fetchAllTables() {
    final String _sql = "SELECT t.id,t.table_name,t.is_active,t.max_person,t.department_id,t.table_color,t.table_action_flag,\n" +
            "tk.bill_number as billno,SUM(tk.amount) as billamount,t.order_type_flag,t.is_preorder,t.is_old_table FROM tmpos_table as t \n" +
            "left join (SELECT table_id,sum(tki.amount) as amount,bill_number FROM tmpos_kot as tk JOIN tmpos_kot_items as tki ON tk.kot_id = tki.kot_id  WHERE tk.status=1 AND tki.status=1 GROUP BY tki.kot_id) as tk on t.id=tk.table_id where t.is_active=1 and t.order_type_flag=0 and t.department_id  \n" +
            "group by t.id";
    // acquire is called with 0 arguments since this SQL contains no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        if (_observer == null) {
          // Like the other joined lookups, the kot and item tables are watched so totals refresh
          // when orders change.
          _observer = new Observer("tmpos_table","tmpos_kot","tmpos_kot_items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item;
            _item = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item.setTable_action_flag(_tmpTable_action_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item.setBillamount(_tmpBillamount);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item.setOrder_type_flag(_tmpOrder_type_flag);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item.setIs_old_table(_tmpIs_old_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public long fetchAllTATables() {
    final String _sql = "SELECT count (t.id) FROM tmpos_table as t where t.order_type_flag=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // A COUNT query yields one row, so moveToFirst normally succeeds; the 0 fallback only covers
      // an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released in finally because nothing else
      // holds this one-shot query.
      _statement.release();
    }
  }

  @Override
  public long fetchAllHDTables() {
    final String _sql = "SELECT count (t.id) FROM tmpos_table as t where t.order_type_flag=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long fetchAllTATablesQuickBill() {
    final String _sql = "SELECT count (t.id) FROM tmpos_table as t where t.order_type_flag=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<tmpos_table>> fetchAllCurrentTakeAwayTables() {
    // Rows with a NULL table_color are excluded as well as empty ones, because a comparison with
    // NULL is never true in SQL.
    final String _sql = "SELECT * FROM tmpos_table  where order_type_flag=1 AND table_color!='' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        if (_observer == null) {
          // Only tmpos_table is watched here, since this query reads no kot data and its billno
          // and billamount come straight from the table's own columns.
          _observer = new Observer("tmpos_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item;
            _item = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item.setTable_action_flag(_tmpTable_action_flag);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item.setOrder_type_flag(_tmpOrder_type_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item.setBillamount(_tmpBillamount);
            final String _tmpOrder_state;
            _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
            _item.setOrder_state(_tmpOrder_state);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            _item.setParent(_tmpParent);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item.setIs_old_table(_tmpIs_old_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<tmpos_table>> fetchAllCurrentHDTables() {
    final String _sql = "SELECT * FROM tmpos_table  where order_type_flag=2 AND table_color!='' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        if (_observer == null) {
          _observer = new Observer("tmpos_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item;
            _item = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item.setTable_action_flag(_tmpTable_action_flag);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item.setOrder_type_flag(_tmpOrder_type_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item.setBillamount(_tmpBillamount);
            final String _tmpOrder_state;
            _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
            _item.setOrder_state(_tmpOrder_state);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            _item.setParent(_tmpParent);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item.setIs_old_table(_tmpIs_old_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<tmpos_table>> fetchTableByDept(int department_id) {
    final String _sql = "SELECT t.id,t.table_name,t.is_active,t.max_person,t.department_id,t.table_color,t.table_action_flag,\n" +
            "tk.bill_number as billno,SUM(tk.amount) as billamount,t.order_type_flag,t.is_preorder,t.is_old_table FROM tmpos_table as t \n" +
            "left join (SELECT table_id,sum(tki.amount) as amount,bill_number FROM tmpos_kot as tk JOIN tmpos_kot_items as tki ON tk.kot_id = tki.kot_id  WHERE tk.status=1 AND tki.status=1 GROUP BY tki.kot_id) as tk on t.id=tk.table_id where t.is_active=1 AND t.order_type_flag=0 AND department_id=? group by t.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // department_id is bound once at call time, so the LiveData keeps reporting that department on
    // every refresh.
    _statement.bindLong(_argIndex, department_id);
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        if (_observer == null) {
          _observer = new Observer("tmpos_table","tmpos_kot","tmpos_kot_items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item;
            _item = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item.setTable_action_flag(_tmpTable_action_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item.setBillamount(_tmpBillamount);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item.setOrder_type_flag(_tmpOrder_type_flag);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item.setIs_old_table(_tmpIs_old_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<tmpos_table> fetchAllBusyTables() {
    final String _sql = "SELECT * from tmpos_table where table_action_flag!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is released in finally alongside the cursor, since this method does not keep
    // the query for later reruns.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
      final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
      final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
      final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
      final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
      final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
      final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
      final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
      final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
      final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
      final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_table _item;
        _item = new tmpos_table();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final int _tmpMax_person;
        _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
        _item.setMax_person(_tmpMax_person);
        final int _tmpDepartment_id;
        _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
        _item.setDepartment_id(_tmpDepartment_id);
        final String _tmpTable_color;
        _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
        _item.setTable_color(_tmpTable_color);
        final int _tmpTable_action_flag;
        _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
        _item.setTable_action_flag(_tmpTable_action_flag);
        final int _tmpOrder_type_flag;
        _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
        _item.setOrder_type_flag(_tmpOrder_type_flag);
        final String _tmpBillno;
        _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        _item.setBillno(_tmpBillno);
        final double _tmpBillamount;
        _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
        _item.setBillamount(_tmpBillamount);
        final String _tmpOrder_state;
        _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
        _item.setOrder_state(_tmpOrder_state);
        final String _tmpParent;
        _tmpParent = _cursor.getString(_cursorIndexOfParent);
        _item.setParent(_tmpParent);
        final int _tmpIs_preorder;
        _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
        _item.setIs_preorder(_tmpIs_preorder);
        final int _tmpIs_old_table;
        _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
        _item.setIs_old_table(_tmpIs_old_table);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<tmpos_table>> fetchTransferTable(int table_id) {
    // A table_id that matches no row simply excludes nothing, so every row is returned.
    final String _sql = "SELECT * from tmpos_table where id!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_id);
    return new ComputableLiveData<List<tmpos_table>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<tmpos_table> compute() {
        if (_observer == null) {
          _observer = new Observer("tmpos_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfMaxPerson = _cursor.getColumnIndexOrThrow("max_person");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfTableColor = _cursor.getColumnIndexOrThrow("table_color");
          final int _cursorIndexOfTableActionFlag = _cursor.getColumnIndexOrThrow("table_action_flag");
          final int _cursorIndexOfOrderTypeFlag = _cursor.getColumnIndexOrThrow("order_type_flag");
          final int _cursorIndexOfBillno = _cursor.getColumnIndexOrThrow("billno");
          final int _cursorIndexOfBillamount = _cursor.getColumnIndexOrThrow("billamount");
          final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsPreorder = _cursor.getColumnIndexOrThrow("is_preorder");
          final int _cursorIndexOfIsOldTable = _cursor.getColumnIndexOrThrow("is_old_table");
          final List<tmpos_table> _result = new ArrayList<tmpos_table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_table _item;
            _item = new tmpos_table();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final int _tmpIs_active;
            _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIs_active(_tmpIs_active);
            final int _tmpMax_person;
            _tmpMax_person = _cursor.getInt(_cursorIndexOfMaxPerson);
            _item.setMax_person(_tmpMax_person);
            final int _tmpDepartment_id;
            _tmpDepartment_id = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartment_id(_tmpDepartment_id);
            final String _tmpTable_color;
            _tmpTable_color = _cursor.getString(_cursorIndexOfTableColor);
            _item.setTable_color(_tmpTable_color);
            final int _tmpTable_action_flag;
            _tmpTable_action_flag = _cursor.getInt(_cursorIndexOfTableActionFlag);
            _item.setTable_action_flag(_tmpTable_action_flag);
            final int _tmpOrder_type_flag;
            _tmpOrder_type_flag = _cursor.getInt(_cursorIndexOfOrderTypeFlag);
            _item.setOrder_type_flag(_tmpOrder_type_flag);
            final String _tmpBillno;
            _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
            _item.setBillno(_tmpBillno);
            final double _tmpBillamount;
            _tmpBillamount = _cursor.getDouble(_cursorIndexOfBillamount);
            _item.setBillamount(_tmpBillamount);
            final String _tmpOrder_state;
            _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
            _item.setOrder_state(_tmpOrder_state);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            _item.setParent(_tmpParent);
            final int _tmpIs_preorder;
            _tmpIs_preorder = _cursor.getInt(_cursorIndexOfIsPreorder);
            _item.setIs_preorder(_tmpIs_preorder);
            final int _tmpIs_old_table;
            _tmpIs_old_table = _cursor.getInt(_cursorIndexOfIsOldTable);
            _item.setIs_old_table(_tmpIs_old_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
