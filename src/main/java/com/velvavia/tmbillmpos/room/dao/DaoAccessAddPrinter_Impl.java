/*
 * Implements the printer-table data access interface on a Room database: the constructor builds
 * one insertion adapter and five reusable update/delete statements, all sharing the same database
 * handle. Every write acquires its statement and opens a transaction, binds arguments by position
 * and executes. It then marks success, ends the transaction and releases the statement in a
 * finally block, so a thrown error leaves nothing committed. Reads build a one-off query, walk the
 * cursor, and copy each of the thirteen columns into a new tmpos_printer through its setters. Rows
 * are split by action_type: zero versus non-zero for the two lists, and an exact match for the
 * single lookup.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;

import java.util.ArrayList;
import java.util.List;

public final class DaoAccessAddPrinter_Impl implements DaoAccessAddPrinter {
  /**
   * Database that every statement and query here is compiled against; its transaction calls
   * bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a whole tmpos_printer; only insertPrinter uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_printer;

  /**
   * Each SharedSQLiteStatement below wraps one fixed SQL string and hands out a compiled statement
   * through acquire, which must be paired with release once the call is done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrinter;

  private final SharedSQLiteStatement __preparedStmtOfActivatePrinter;

  private final SharedSQLiteStatement __preparedStmtOfDeactivatePrinter;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrinter;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrinters;

  public DaoAccessAddPrinter_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery SQL and its bind mapping work as a pair: insertAndReturnId binds a
    // tmpos_printer into the compiled INSERT and executes it.
    this.__insertionAdapterOftmpos_printer = new EntityInsertionAdapter<tmpos_printer>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement, so insertAndReturnId
        // throws rather than replacing or skipping the row. nullif(?, 0) stores an id of 0 as
        // NULL, which lets SQLite pick the key when id is its integer primary key; any other id is
        // written as given.
        return "INSERT OR ABORT INTO `tmpos_printer`(`id`,`device_name`,`device_address`,`activate`,`created_date`,`created_time`,`printer_size`,`printer_port_number`,`no_print_char`,`printer_type`,`action_type`,`printer_support`,`no_of_prints`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_printer value) {
        // Placeholder indexes follow the column list from 1: id is 1, device_name 2, on to
        // no_of_prints at 13. Reordering either side without the other shifts values into the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // String fields get an explicit SQL NULL when null instead of passing null to bindString.
        if (value.getDevice_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice_name());
        }
        if (value.getDevice_address() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_address());
        }
        // Numeric fields are bound directly as longs with no null branch, so this insert never
        // writes NULL into them.
        stmt.bindLong(4, value.getActivate());
        if (value.getCreated_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_date());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_time());
        }
        stmt.bindLong(7, value.getPrinter_size());
        if (value.getPrinter_port_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrinter_port_number());
        }
        stmt.bindLong(9, value.getNo_print_char());
        stmt.bindLong(10, value.getPrinter_type());
        stmt.bindLong(11, value.getAction_type());
        stmt.bindLong(12, value.getPrinter_support());
        stmt.bindLong(13, value.getNo_of_prints());
      }
    };
    this.__preparedStmtOfDeleteAllPrinter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, whatever its action_type.
        final String _query = "DELETE FROM tmpos_printer";
        return _query;
      }
    };
    this.__preparedStmtOfActivatePrinter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement and the deactivate one store activate as 1 or 0; an id with no row
        // updates nothing and raises no error.
        final String _query = "UPDATE  tmpos_printer SET activate=1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeactivatePrinter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  tmpos_printer SET activate=0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrinter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id, unlike updatePrinters, which matches on action_type.
        final String _query = "DELETE FROM tmpos_printer  WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrinters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE matches action_type, not id, so one call rewrites every row sharing that
        // action_type; id, created_date and created_time are left untouched. The nine SET
        // placeholders come first and action_type is the tenth.
        final String _query = "UPDATE tmpos_printer SET device_name =?,device_address=?,activate=?,printer_size=?,printer_port_number=?,no_print_char=?,printer_type=?,no_of_prints=?,printer_support=? WHERE action_type=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertPrinter(tmpos_printer tmpos_printer) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // nothing is committed.
    __db.beginTransaction();
    try {
      // Returns the new row's rowid; with ids of 0 and id as integer primary key, two inserts into
      // an empty table return 1 and then 2.
      long _result = __insertionAdapterOftmpos_printer.insertAndReturnId(tmpos_printer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPrinter() {
    // Release in the finally block returns the statement for reuse even when execution throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrinter.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPrinter.release(_stmt);
    }
  }

  /**
   * Sets activate to 1 only for the row with this id; other rows keep their value, so several rows
   * can be active at once.
   */
  @Override
  public void activatePrinter(int id) {
    SupportSQLiteStatement _stmt = __preparedStmtOfActivatePrinter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding on each call overwrites any value left on the shared statement by a previous call.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfActivatePrinter.release(_stmt);
    }
  }

  /**
   * Sets activate to 0 for the row with this id only, with the same single-placeholder binding as
   * activatePrinter.
   */
  @Override
  public void deactivatePrinter(int id) {
    SupportSQLiteStatement _stmt = __preparedStmtOfDeactivatePrinter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeactivatePrinter.release(_stmt);
    }
  }

  /**
   * An unknown id deletes nothing and raises no error.
   */
  @Override
  public void deletePrinter(int id) {
    SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrinter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrinter.release(_stmt);
    }
  }

  /**
   * The signature lists action_type before printer_support, but the SQL binds printer_support into
   * the ninth SET slot and action_type last as the WHERE value.
   */
  @Override
  public int updatePrinters(String device_name, String device_address, int activate, int printer_size,
      String printer_port_number, int no_print_char, int printer_type, int no_of_prints,
      int action_type, int printer_support) {
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrinters.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Only the three string parameters can be null; each is bound as SQL NULL when it is.
      if (device_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, device_name);
      }
      _argIndex = 2;
      if (device_address == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, device_address);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, activate);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, printer_size);
      _argIndex = 5;
      if (printer_port_number == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, printer_port_number);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, no_print_char);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, printer_type);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, no_of_prints);
      _argIndex = 9;
      // Index 9 is printer_support and 10 is action_type, matching the SQL; swapping these two
      // bindings would update the rows whose action_type equals the printer_support value.
      _stmt.bindLong(_argIndex, printer_support);
      _argIndex = 10;
      _stmt.bindLong(_argIndex, action_type);
      // The count tells callers how many rows matched; 0 means no row has that action_type and
      // nothing changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrinters.release(_stmt);
    }
  }

  /**
   * Despite the method name, only rows with action_type equal to 0 are returned.
   */
  @Override
  public List<tmpos_printer> fetchAllPrinter() {
    final String _sql = "SELECT * FROM tmpos_printer WHERE action_type=0";
    // Acquiring with 0 arguments marks the query as having no bind placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run outside any transaction, unlike the writes above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a renamed column must be changed here too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("device_name");
      final int _cursorIndexOfDeviceAddress = _cursor.getColumnIndexOrThrow("device_address");
      final int _cursorIndexOfActivate = _cursor.getColumnIndexOrThrow("activate");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfPrinterSize = _cursor.getColumnIndexOrThrow("printer_size");
      final int _cursorIndexOfPrinterPortNumber = _cursor.getColumnIndexOrThrow("printer_port_number");
      final int _cursorIndexOfNoPrintChar = _cursor.getColumnIndexOrThrow("no_print_char");
      final int _cursorIndexOfPrinterType = _cursor.getColumnIndexOrThrow("printer_type");
      final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("action_type");
      final int _cursorIndexOfPrinterSupport = _cursor.getColumnIndexOrThrow("printer_support");
      final int _cursorIndexOfNoOfPrints = _cursor.getColumnIndexOrThrow("no_of_prints");
      // Presized to the row count; an empty result yields an empty list, never null.
      final List<tmpos_printer> _result = new ArrayList<tmpos_printer>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row; row order is
      // not fixed because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final tmpos_printer _item;
        _item = new tmpos_printer();
        final int _tmpId;
        // Integer columns are read with getInt and text columns with getString, which returns null
        // for a NULL value.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice_name;
        _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDevice_name(_tmpDevice_name);
        final String _tmpDevice_address;
        _tmpDevice_address = _cursor.getString(_cursorIndexOfDeviceAddress);
        _item.setDevice_address(_tmpDevice_address);
        final int _tmpActivate;
        _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
        _item.setActivate(_tmpActivate);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpCreated_time;
        _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final int _tmpPrinter_size;
        _tmpPrinter_size = _cursor.getInt(_cursorIndexOfPrinterSize);
        _item.setPrinter_size(_tmpPrinter_size);
        final String _tmpPrinter_port_number;
        _tmpPrinter_port_number = _cursor.getString(_cursorIndexOfPrinterPortNumber);
        _item.setPrinter_port_number(_tmpPrinter_port_number);
        final int _tmpNo_print_char;
        _tmpNo_print_char = _cursor.getInt(_cursorIndexOfNoPrintChar);
        _item.setNo_print_char(_tmpNo_print_char);
        final int _tmpPrinter_type;
        _tmpPrinter_type = _cursor.getInt(_cursorIndexOfPrinterType);
        _item.setPrinter_type(_tmpPrinter_type);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        final int _tmpPrinter_support;
        _tmpPrinter_support = _cursor.getInt(_cursorIndexOfPrinterSupport);
        _item.setPrinter_support(_tmpPrinter_support);
        final int _tmpNo_of_prints;
        _tmpNo_of_prints = _cursor.getInt(_cursorIndexOfNoOfPrints);
        _item.setNo_of_prints(_tmpNo_of_prints);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Complement of fetchAllPrinter: rows whose action_type is not 0. A row with a NULL action_type
   * matches neither query, because a comparison with NULL is not true.
   */
  @Override
  public List<tmpos_printer> fetchWholePrinters() {
    final String _sql = "SELECT * FROM tmpos_printer WHERE action_type!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("device_name");
      final int _cursorIndexOfDeviceAddress = _cursor.getColumnIndexOrThrow("device_address");
      final int _cursorIndexOfActivate = _cursor.getColumnIndexOrThrow("activate");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfPrinterSize = _cursor.getColumnIndexOrThrow("printer_size");
      final int _cursorIndexOfPrinterPortNumber = _cursor.getColumnIndexOrThrow("printer_port_number");
      final int _cursorIndexOfNoPrintChar = _cursor.getColumnIndexOrThrow("no_print_char");
      final int _cursorIndexOfPrinterType = _cursor.getColumnIndexOrThrow("printer_type");
      final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("action_type");
      final int _cursorIndexOfPrinterSupport = _cursor.getColumnIndexOrThrow("printer_support");
      final int _cursorIndexOfNoOfPrints = _cursor.getColumnIndexOrThrow("no_of_prints");
      // Row mapping repeats fetchAllPrinter's; a column change must be made here, there and in
      // getSpecificPrinter alike.
      final List<tmpos_printer> _result = new ArrayList<tmpos_printer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_printer _item;
        _item = new tmpos_printer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice_name;
        _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDevice_name(_tmpDevice_name);
        final String _tmpDevice_address;
        _tmpDevice_address = _cursor.getString(_cursorIndexOfDeviceAddress);
        _item.setDevice_address(_tmpDevice_address);
        final int _tmpActivate;
        _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
        _item.setActivate(_tmpActivate);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        final String _tmpCreated_time;
        _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final int _tmpPrinter_size;
        _tmpPrinter_size = _cursor.getInt(_cursorIndexOfPrinterSize);
        _item.setPrinter_size(_tmpPrinter_size);
        final String _tmpPrinter_port_number;
        _tmpPrinter_port_number = _cursor.getString(_cursorIndexOfPrinterPortNumber);
        _item.setPrinter_port_number(_tmpPrinter_port_number);
        final int _tmpNo_print_char;
        _tmpNo_print_char = _cursor.getInt(_cursorIndexOfNoPrintChar);
        _item.setNo_print_char(_tmpNo_print_char);
        final int _tmpPrinter_type;
        _tmpPrinter_type = _cursor.getInt(_cursorIndexOfPrinterType);
        _item.setPrinter_type(_tmpPrinter_type);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        final int _tmpPrinter_support;
        _tmpPrinter_support = _cursor.getInt(_cursorIndexOfPrinterSupport);
        _item.setPrinter_support(_tmpPrinter_support);
        final int _tmpNo_of_prints;
        _tmpNo_of_prints = _cursor.getInt(_cursorIndexOfNoOfPrints);
        _item.setNo_of_prints(_tmpNo_of_prints);
        _result.add(_item);
      }
      // Empty when the table is empty or every row has action_type 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by action_type, the same key updatePrinters writes through.
   */
  @Override
  public tmpos_printer getSpecificPrinter(int action_type) {
    final String _sql = "SELECT * FROM tmpos_printer  WHERE action_type=?";
    // One bind argument, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, action_type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("device_name");
      final int _cursorIndexOfDeviceAddress = _cursor.getColumnIndexOrThrow("device_address");
      final int _cursorIndexOfActivate = _cursor.getColumnIndexOrThrow("activate");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfPrinterSize = _cursor.getColumnIndexOrThrow("printer_size");
      final int _cursorIndexOfPrinterPortNumber = _cursor.getColumnIndexOrThrow("printer_port_number");
      final int _cursorIndexOfNoPrintChar = _cursor.getColumnIndexOrThrow("no_print_char");
      final int _cursorIndexOfPrinterType = _cursor.getColumnIndexOrThrow("printer_type");
      final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("action_type");
      final int _cursorIndexOfPrinterSupport = _cursor.getColumnIndexOrThrow("printer_support");
      final int _cursorIndexOfNoOfPrints = _cursor.getColumnIndexOrThrow("no_of_prints");
      final tmpos_printer _result;
      // Only the first matching row is mapped; if several rows share this action_type, which one
      // comes back is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_printer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDevice_name;
        _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDevice_name(_tmpDevice_name);
        final String _tmpDevice_address;
        _tmpDevice_address = _cursor.getString(_cursorIndexOfDeviceAddress);
        _result.setDevice_address(_tmpDevice_address);
        final int _tmpActivate;
        _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
        _result.setActivate(_tmpActivate);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreated_date(_tmpCreated_date);
        final String _tmpCreated_time;
        _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final int _tmpPrinter_size;
        _tmpPrinter_size = _cursor.getInt(_cursorIndexOfPrinterSize);
        _result.setPrinter_size(_tmpPrinter_size);
        final String _tmpPrinter_port_number;
        _tmpPrinter_port_number = _cursor.getString(_cursorIndexOfPrinterPortNumber);
        _result.setPrinter_port_number(_tmpPrinter_port_number);
        final int _tmpNo_print_char;
        _tmpNo_print_char = _cursor.getInt(_cursorIndexOfNoPrintChar);
        _result.setNo_print_char(_tmpNo_print_char);
        final int _tmpPrinter_type;
        _tmpPrinter_type = _cursor.getInt(_cursorIndexOfPrinterType);
        _result.setPrinter_type(_tmpPrinter_type);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _result.setAction_type(_tmpAction_type);
        final int _tmpPrinter_support;
        _tmpPrinter_support = _cursor.getInt(_cursorIndexOfPrinterSupport);
        _result.setPrinter_support(_tmpPrinter_support);
        final int _tmpNo_of_prints;
        _tmpNo_of_prints = _cursor.getInt(_cursorIndexOfNoOfPrints);
        _result.setNo_of_prints(_tmpNo_of_prints);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
