/*
 * Stores and reads tmpos_customer rows in one Room database table through the DaoAccessCustomer
 * methods: insert one customer, delete every row, rewrite the profile columns of rows matching a
 * phone, list all rows (as observable LiveData or as a plain list) and look up one row by phone.
 * The constructor builds three reusable write statements once, and every write follows the same
 * order: get the statement, bind its arguments, open a transaction, execute, mark success, end the
 * transaction, then hand the statement back. Reads run a RoomSQLiteQuery, find each column index
 * by name, and copy every column into a new tmpos_customer through its setters.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds no state beyond the database handle and the three statement holders built in the
 * constructor, so one instance can be shared by every caller of the same database.
 */
public final class DaoAccessCustomer_Impl implements DaoAccessCustomer {
  /**
   * Database every method works through; it opens and ends the transactions and runs the SELECT
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Turns one tmpos_customer into a bound INSERT and runs it; used only by insertCustomer.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_customer;

  /**
   * Reusable holder for the unconditional DELETE; acquire must always be paired with release, as
   * deleteAllCustomer does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomer;

  /**
   * Reusable holder for the UPDATE keyed on phone, used by updateCustomer with the same
   * acquire/release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomer;

  /**
   * Only builds the statement holders here; no SQL runs until a DAO method is called, because each
   * createQuery returns text that is compiled on first acquire.
   */
  public DaoAccessCustomer_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with a bind routine whose parameter positions
    // must stay in the same order as the column list.
    this.__insertionAdapterOftmpos_customer = new EntityInsertionAdapter<tmpos_customer>(__db) {
      @Override
      public String createQuery() {
        // The 26 placeholders match the 26 listed columns in order, so id is parameter 1, phone is
        // 9 and createdDate is 26. nullif(?, 0) writes NULL instead of an id of 0, letting the
        // database pick the key for a customer whose id was never set. OR ABORT makes a constraint
        // conflict fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `tmpos_customer`(`id`,`store_id`,`is_guest_mode`,`address_line1`,`address_line2`,`sub_locality`,`email`,`name`,`phone`,`city`,`business_name`,`description`,`fssai`,`panno`,`adhar`,`gstno`,`dob`,`anniversary`,`sync_flag`,`loyalty_points`,`loyalty_tier`,`field1`,`field2`,`pincode`,`state`,`createdDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every field of one customer into the INSERT; String fields that are null are bound
      // as SQL NULL, while the int fields id, is_guest_mode and sync_flag are always bound as
      // numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_customer value) {
        // Id goes to position 1, where nullif maps 0 to NULL; any non-zero id is inserted as
        // given.
        stmt.bindLong(1, value.getId());
        // Null checks are needed because binding a null String directly is rejected; each String
        // column follows this null/bind pattern with its own position.
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        // is_guest_mode is an int, so it is widened to long with no null check; a value of 0 is
        // stored as 0, not NULL.
        stmt.bindLong(3, value.getIs_guest_mode());
        if (value.getAddress_line1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress_line1());
        }
        if (value.getAddress_line2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress_line2());
        }
        if (value.getSub_locality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSub_locality());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getBusiness_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusiness_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getFssai() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFssai());
        }
        if (value.getPanno() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPanno());
        }
        if (value.getAdhar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAdhar());
        }
        if (value.getGstno() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGstno());
        }
        if (value.getDob() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDob());
        }
        if (value.getAnniversary() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAnniversary());
        }
        // sync_flag is the second int column and, like is_guest_mode, is always bound as a number
        // at position 19.
        stmt.bindLong(19, value.getSync_flag());
        // loyalty_points is bound as text, so a value read back later comes out as the same
        // String, not a number.
        if (value.getLoyalty_points() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLoyalty_points());
        }
        if (value.getLoyalty_tier() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLoyalty_tier());
        }
        if (value.getField1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getField1());
        }
        if (value.getField2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getField2());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPincode());
        }
        if (value.getState() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getState());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedDate());
        }
      }
    };
    // Removes every row in the table; there is no WHERE clause, so an empty table simply deletes
    // nothing.
    this.__preparedStmtOfDeleteAllCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_customer";
        return _query;
      }
    };
    // Overwrites sixteen profile columns for rows whose phone matches. id, store_id, sync_flag,
    // the loyalty columns, field1, field2, pincode, state and createdDate are not in the SET list,
    // so this statement never changes them.
    this.__preparedStmtOfUpdateCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 17 placeholders: 16 for the SET list in order (is_guest_mode is 1, phone is 7,
        // anniversary is 16) and a 17th for the WHERE phone.
        final String _query = "UPDATE tmpos_customer SET is_guest_mode=?,address_line1=?,address_line2=?,sub_locality=?,email=?,name=?,phone=?,city=?,business_name=?,description=?,fssai=?,panno=?,adhar=?,gstno=?,dob=?,anniversary=? where phone=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the row id that SQLite assigned or that was
   * given; a nonzero id passed in comes back unchanged.
   */
  @Override
  public Long insertCustomer(tmpos_customer tmpos_customer) {
    // The transaction commits only if setTransactionSuccessful is reached; an exception from the
    // insert skips it and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // For an id of 0, nullif stores NULL, so the returned value is the key the database chose,
      // which callers can copy back into the object.
      Long _result = __insertionAdapterOftmpos_customer.insertAndReturnId(tmpos_customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending in finally ensures the transaction is closed on both success and failure, so the
      // database is not left locked.
      __db.endTransaction();
    }
  }

  /**
   * Deletes all customers inside a transaction and returns nothing, so callers cannot learn how
   * many rows were removed.
   */
  @Override
  public void deleteAllCustomer() {
    // Acquired before the transaction so the finally block can always release it, even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomer.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete is used because DELETE returns no rows; its count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAllCustomer.release(_stmt);
    }
  }

  /**
   * Matches rows by phone and rewrites their profile columns, returning how many rows changed. If
   * several rows share the phone, all are updated; if none match, 0 is returned and nothing is
   * inserted.
   */
  @Override
  public int updateCustomer(int is_guest_mode, String address_line1, String address_line2,
      String sub_locality, String email, String name, String phone, String city,
      String business_name, String description, String fssai, String panno, String adhar,
      String gstno, String dob, String anniversary) {
    // Same acquire-then-transaction order as deleteAllCustomer; the finally block undoes both in
    // reverse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomer.acquire();
    __db.beginTransaction();
    try {
      // Each argument is written at a fixed position that must match the SET order in the UPDATE
      // text; moving a column there means renumbering here.
      int _argIndex = 1;
      long _tmpIsGuestMode;
      // The int is widened to long because bindLong is the only integer binder; values outside the
      // int range cannot reach this point.
      _tmpIsGuestMode = (long)(is_guest_mode);
      _stmt.bindLong(_argIndex, _tmpIsGuestMode);
      _argIndex = 2;
      if (address_line1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address_line1);
      }
      _argIndex = 3;
      if (address_line2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address_line2);
      }
      _argIndex = 4;
      if (sub_locality == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sub_locality);
      }
      _argIndex = 5;
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, email);
      }
      _argIndex = 6;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 7;
      // phone is bound twice, here at position 7 and again at 17, so the SET writes back the same
      // value it matched on and the phone column never changes.
      if (phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phone);
      }
      _argIndex = 8;
      if (city == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, city);
      }
      _argIndex = 9;
      if (business_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, business_name);
      }
      _argIndex = 10;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 11;
      if (fssai == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fssai);
      }
      _argIndex = 12;
      if (panno == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, panno);
      }
      _argIndex = 13;
      if (adhar == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, adhar);
      }
      _argIndex = 14;
      if (gstno == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, gstno);
      }
      _argIndex = 15;
      if (dob == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, dob);
      }
      _argIndex = 16;
      if (anniversary == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anniversary);
      }
      // WHERE phone binding: a null phone becomes phone=NULL, which is never true in SQL, so a
      // null phone updates 0 rows and returns 0.
      _argIndex = 17;
      if (phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phone);
      }
      // Returns the number of rows the UPDATE touched; for example two stored customers with phone
      // "X" and a call with phone "X" returns 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when the success mark was set, otherwise rolls the update back, before the
      // statement is released below.
      __db.endTransaction();
      // Releasing in finally lets the next updateCustomer call reuse the compiled statement even
      // after a failure.
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that reloads the whole table on a background executor when it becomes
   * active and again each time the table is reported changed, so observers see the current list
   * without polling.
   */
  @Override
  public LiveData<List<tmpos_customer>> fetchAllCustomer() {
    final String _sql = "SELECT * FROM tmpos_customer";
    // The query takes no arguments, hence 0; the same statement object is reused for every
    // recompute of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database query executor, not on the thread that
    // called fetchAllCustomer.
    return new ComputableLiveData<List<tmpos_customer>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_customer> compute() {
        // The observer is created only on the first compute, so later recomputes do not register
        // duplicate listeners.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_customer") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to tmpos_customer, such as insertCustomer or deleteAllCustomer, marks
              // the data stale, and invalidate schedules compute to run again.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not by itself keep this LiveData alive after
          // callers drop it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is not closed by the caller; the finally block below closes it after the rows
        // are copied.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name rather than by position, so a reordered table still maps
          // correctly; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          final int _cursorIndexOfIsGuestMode = _cursor.getColumnIndexOrThrow("is_guest_mode");
          final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("address_line1");
          final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("address_line2");
          final int _cursorIndexOfSubLocality = _cursor.getColumnIndexOrThrow("sub_locality");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfFssai = _cursor.getColumnIndexOrThrow("fssai");
          final int _cursorIndexOfPanno = _cursor.getColumnIndexOrThrow("panno");
          final int _cursorIndexOfAdhar = _cursor.getColumnIndexOrThrow("adhar");
          final int _cursorIndexOfGstno = _cursor.getColumnIndexOrThrow("gstno");
          final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
          final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
          final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyalty_points");
          final int _cursorIndexOfLoyaltyTier = _cursor.getColumnIndexOrThrow("loyalty_tier");
          final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
          final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
          final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<tmpos_customer> _result = new ArrayList<tmpos_customer>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop sees every row exactly once and is
          // skipped when there are none.
          while(_cursor.moveToNext()) {
            final tmpos_customer _item;
            _item = new tmpos_customer();
            final int _tmpId;
            // id, is_guest_mode and sync_flag are read as ints; the other columns are read as
            // Strings, which are null for NULL cells.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            final int _tmpIs_guest_mode;
            _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
            _item.setIs_guest_mode(_tmpIs_guest_mode);
            final String _tmpAddress_line1;
            _tmpAddress_line1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _item.setAddress_line1(_tmpAddress_line1);
            final String _tmpAddress_line2;
            _tmpAddress_line2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _item.setAddress_line2(_tmpAddress_line2);
            final String _tmpSub_locality;
            _tmpSub_locality = _cursor.getString(_cursorIndexOfSubLocality);
            _item.setSub_locality(_tmpSub_locality);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpBusiness_name;
            _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusiness_name(_tmpBusiness_name);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpFssai;
            _tmpFssai = _cursor.getString(_cursorIndexOfFssai);
            _item.setFssai(_tmpFssai);
            final String _tmpPanno;
            _tmpPanno = _cursor.getString(_cursorIndexOfPanno);
            _item.setPanno(_tmpPanno);
            final String _tmpAdhar;
            _tmpAdhar = _cursor.getString(_cursorIndexOfAdhar);
            _item.setAdhar(_tmpAdhar);
            final String _tmpGstno;
            _tmpGstno = _cursor.getString(_cursorIndexOfGstno);
            _item.setGstno(_tmpGstno);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            _item.setDob(_tmpDob);
            final String _tmpAnniversary;
            _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
            _item.setAnniversary(_tmpAnniversary);
            final int _tmpSync_flag;
            _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
            _item.setSync_flag(_tmpSync_flag);
            final String _tmpLoyalty_points;
            _tmpLoyalty_points = _cursor.getString(_cursorIndexOfLoyaltyPoints);
            _item.setLoyalty_points(_tmpLoyalty_points);
            final String _tmpLoyalty_tier;
            _tmpLoyalty_tier = _cursor.getString(_cursorIndexOfLoyaltyTier);
            _item.setLoyalty_tier(_tmpLoyalty_tier);
            final String _tmpField1;
            _tmpField1 = _cursor.getString(_cursorIndexOfField1);
            _item.setField1(_tmpField1);
            final String _tmpField2;
            _tmpField2 = _cursor.getString(_cursorIndexOfField2);
            _item.setField2(_tmpField2);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            _item.setPincode(_tmpPincode);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          // Each call returns a new list of new objects, so edits to one emitted list do not
          // affect the table or later emissions.
          return _result;
        } finally {
          // Only the cursor is closed here; the query statement stays alive so the next recompute
          // can rerun it.
          _cursor.close();
        }
      }

      // The shared query statement is returned to Room's pool only when this LiveData object is
      // finalized, since compute may need it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs synchronously on the calling thread and returns the first row with the given phone, or
   * null when none match.
   */
  @Override
  public tmpos_customer getSelectedCustomer(String phone) {
    final String _sql = "SELECT * FROM tmpos_customer where phone=?";
    // One argument slot for the phone in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone is bound as NULL; since phone=NULL never matches, the method then returns null.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    // The query runs immediately; both the cursor and the statement are released in the finally
    // block.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfIsGuestMode = _cursor.getColumnIndexOrThrow("is_guest_mode");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("address_line1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("address_line2");
      final int _cursorIndexOfSubLocality = _cursor.getColumnIndexOrThrow("sub_locality");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfFssai = _cursor.getColumnIndexOrThrow("fssai");
      final int _cursorIndexOfPanno = _cursor.getColumnIndexOrThrow("panno");
      final int _cursorIndexOfAdhar = _cursor.getColumnIndexOrThrow("adhar");
      final int _cursorIndexOfGstno = _cursor.getColumnIndexOrThrow("gstno");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyalty_points");
      final int _cursorIndexOfLoyaltyTier = _cursor.getColumnIndexOrThrow("loyalty_tier");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final tmpos_customer _result;
      // Only the first row is read; when several customers share a phone, which one comes first is
      // not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_customer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final int _tmpIs_guest_mode;
        _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
        _result.setIs_guest_mode(_tmpIs_guest_mode);
        final String _tmpAddress_line1;
        _tmpAddress_line1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _result.setAddress_line1(_tmpAddress_line1);
        final String _tmpAddress_line2;
        _tmpAddress_line2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _result.setAddress_line2(_tmpAddress_line2);
        final String _tmpSub_locality;
        _tmpSub_locality = _cursor.getString(_cursorIndexOfSubLocality);
        _result.setSub_locality(_tmpSub_locality);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpBusiness_name;
        _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
        _result.setBusiness_name(_tmpBusiness_name);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpFssai;
        _tmpFssai = _cursor.getString(_cursorIndexOfFssai);
        _result.setFssai(_tmpFssai);
        final String _tmpPanno;
        _tmpPanno = _cursor.getString(_cursorIndexOfPanno);
        _result.setPanno(_tmpPanno);
        final String _tmpAdhar;
        _tmpAdhar = _cursor.getString(_cursorIndexOfAdhar);
        _result.setAdhar(_tmpAdhar);
        final String _tmpGstno;
        _tmpGstno = _cursor.getString(_cursorIndexOfGstno);
        _result.setGstno(_tmpGstno);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _result.setDob(_tmpDob);
        final String _tmpAnniversary;
        _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
        _result.setAnniversary(_tmpAnniversary);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _result.setSync_flag(_tmpSync_flag);
        final String _tmpLoyalty_points;
        _tmpLoyalty_points = _cursor.getString(_cursorIndexOfLoyaltyPoints);
        _result.setLoyalty_points(_tmpLoyalty_points);
        final String _tmpLoyalty_tier;
        _tmpLoyalty_tier = _cursor.getString(_cursorIndexOfLoyaltyTier);
        _result.setLoyalty_tier(_tmpLoyalty_tier);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _result.setPincode(_tmpPincode);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and row mapping as fetchAllCustomer, but runs once on the calling thread and
   * returns a plain list with no change tracking.
   */
  @Override
  public List<tmpos_customer> fetchAllCustomer1() {
    final String _sql = "SELECT * FROM tmpos_customer";
    // Acquired per call and released in finally, unlike the LiveData version which keeps its
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfIsGuestMode = _cursor.getColumnIndexOrThrow("is_guest_mode");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("address_line1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("address_line2");
      final int _cursorIndexOfSubLocality = _cursor.getColumnIndexOrThrow("sub_locality");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfFssai = _cursor.getColumnIndexOrThrow("fssai");
      final int _cursorIndexOfPanno = _cursor.getColumnIndexOrThrow("panno");
      final int _cursorIndexOfAdhar = _cursor.getColumnIndexOrThrow("adhar");
      final int _cursorIndexOfGstno = _cursor.getColumnIndexOrThrow("gstno");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyalty_points");
      final int _cursorIndexOfLoyaltyTier = _cursor.getColumnIndexOrThrow("loyalty_tier");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      // Presized to the row count; an empty table returns an empty list rather than null.
      final List<tmpos_customer> _result = new ArrayList<tmpos_customer>(_cursor.getCount());
      // Each row becomes a new tmpos_customer with all 26 columns copied through its setters.
      while(_cursor.moveToNext()) {
        final tmpos_customer _item;
        _item = new tmpos_customer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final int _tmpIs_guest_mode;
        _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
        _item.setIs_guest_mode(_tmpIs_guest_mode);
        final String _tmpAddress_line1;
        _tmpAddress_line1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _item.setAddress_line1(_tmpAddress_line1);
        final String _tmpAddress_line2;
        _tmpAddress_line2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _item.setAddress_line2(_tmpAddress_line2);
        final String _tmpSub_locality;
        _tmpSub_locality = _cursor.getString(_cursorIndexOfSubLocality);
        _item.setSub_locality(_tmpSub_locality);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpBusiness_name;
        _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusiness_name(_tmpBusiness_name);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpFssai;
        _tmpFssai = _cursor.getString(_cursorIndexOfFssai);
        _item.setFssai(_tmpFssai);
        final String _tmpPanno;
        _tmpPanno = _cursor.getString(_cursorIndexOfPanno);
        _item.setPanno(_tmpPanno);
        final String _tmpAdhar;
        _tmpAdhar = _cursor.getString(_cursorIndexOfAdhar);
        _item.setAdhar(_tmpAdhar);
        final String _tmpGstno;
        _tmpGstno = _cursor.getString(_cursorIndexOfGstno);
        _item.setGstno(_tmpGstno);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _item.setDob(_tmpDob);
        final String _tmpAnniversary;
        _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
        _item.setAnniversary(_tmpAnniversary);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpLoyalty_points;
        _tmpLoyalty_points = _cursor.getString(_cursorIndexOfLoyaltyPoints);
        _item.setLoyalty_points(_tmpLoyalty_points);
        final String _tmpLoyalty_tier;
        _tmpLoyalty_tier = _cursor.getString(_cursorIndexOfLoyaltyTier);
        _item.setLoyalty_tier(_tmpLoyalty_tier);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _item.setPincode(_tmpPincode);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      // The list is a snapshot; later writes to the table do not update it.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes so the pooled query is not reused while
      // rows are still being read.
      _statement.release();
    }
  }
}
