/*
 * Stores and reads tmpos_kot rows through a RoomDatabase. The constructor prepares one insertion
 * adapter and twelve reusable UPDATE statements. Each update method acquires its statement, binds
 * arguments in placeholder order and executes inside a transaction, then ends the transaction and
 * releases the statement in a finally block. Read methods build a pooled RoomSQLiteQuery per call,
 * look every column up by name and copy rows into tmpos_kot objects; object reads return null and
 * list reads return an empty list when nothing matches. fetchActiveKots instead returns LiveData
 * that re-runs its query whenever the tmpos_kot table changes.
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the tmpos_kot table. The constructor builds the insert
 * adapter and the shared update statements that the write methods run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmposKot_Impl implements DaoAccessTmposKot {
  // Database every method works through. It opens and ends the transactions around writes, runs
  // each cursor query, and supplies the query executor and invalidation tracker that
  // fetchActiveKots depends on. The adapter and all statement wrappers below are bound to this
  // same instance, so they always act on the same database file.
  private final RoomDatabase __db;

  // Insert helper used only by insertTmposKot. It compiles the fifty-placeholder INSERT returned
  // by createQuery and calls bind with each entity before executing, so one compiled statement
  // serves repeated inserts.
  private final EntityInsertionAdapter<tmpos_kot> __insertionAdapterOftmpos_kot;

  // Each SharedSQLiteStatement field wraps one fixed UPDATE. acquire returns the cached compiled
  // statement when no other caller holds it and compiles a fresh one otherwise; release hands it
  // back. That is why every update method releases in its finally block: a statement that is never
  // released stays marked as in use, and every later call would compile a new one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOutTime;

  // Backs updateKotStatus, which moves all KOTs of one table from one bound status value to
  // another in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotStatus;

  // Backs updateBillNo, which stamps one bill number on every KOT of a table that currently has a
  // given status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBillNo;

  // Backs updateSingleKotStatus. It sets status on the rows matching one kot_id and applies no
  // table or status filter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleKotStatus;

  // Backs updateSychStatus. The new sync_status value is written into its SQL rather than bound,
  // so callers cannot choose it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSychStatus;

  // Backs updateOrderSychStatus, which writes is_active=0 for one kot_id and changes nothing else.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderSychStatus;

  // Backs paidKOT, which changes status on every row carrying a given bill number.
  private final SharedSQLiteStatement __preparedStmtOfPaidKOT;

  // Backs updateRiderInfo, which writes deliveryboy_id on all rows whose order_id matches the
  // argument.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRiderInfo;

  // Backs the three-argument updateKotOrderTotal, which writes amount and status together for one
  // kot_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal;

  // Backs the two-argument updateKotOrderTotal overload, which writes only amount. The _1 suffix
  // keeps it apart from the three-argument version's statement, so each overload has its own
  // cached compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal_1;

  // Backs updateKotAmount. Its SQL matches the _1 statement, but it is a separate instance, so
  // calls to both methods at the same moment do not compete for one cached statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotAmount;

  // Backs updateKotCustomer, which rewrites customer_name, customer_id and customer_mobile on one
  // kot_id in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKotCustomer;

  // Only wires the adapter and the twelve statement wrappers to __db. The SQL strings returned by
  // their createQuery methods are compiled later, when the adapter or a statement is first used,
  // so building this object does no database work.
  public DaoAccessTmposKot_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the INSERT text and the per-field binding, while
    // EntityInsertionAdapter itself handles reuse and execution of the compiled statement.
    this.__insertionAdapterOftmpos_kot = new EntityInsertionAdapter<tmpos_kot>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes in bind below: the nth column named is
        // placeholder n, so adding, removing or moving a column means changing both places.
        // nullif(?, 0) turns a kot_id of 0 into NULL. For example, a new tmpos_kot whose kot_id is
        // still 0 is inserted with NULL, which lets SQLite choose the key when kot_id is an
        // integer primary key; any other kot_id is stored as given. OR ABORT makes a constraint
        // conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tmpos_kot`(`kot_id`,`in_time`,`out_time`,`status`,`user_id`,`table_id`,`note`,`amount`,`is_active`,`kot_date`,`createdBy`,`createdDate`,`modifiedBy`,`is_transferred`,`billing_type`,`print_status`,`draftprint_status`,`discount_id`,`discount_type`,`discount_rate`,`payment_id`,`persons`,`customer_id`,`customer_name`,`bill_number`,`sendEbillcheck`,`showCustomeronbill`,`sync_status`,`order_id`,`delivery_boy_id`,`customer_mobile`,`deliveryboy_id`,`store_id`,`couponDisount`,`couponDisounttype`,`coupon`,`waiter`,`waiter_id`,`discounted_product_groups`,`is_pre_order`,`custom_bill_number`,`kot_number`,`field1`,`field2`,`field3`,`field4`,`table_name`,`kot_uniqueid`,`discount_title`,`remote_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fifty fields of one tmpos_kot by 1-based index, in the same order as the column
      // list in createQuery. Every index from 1 to 50 is bound on each call, so no value from a
      // previous entity can linger in the reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_kot value) {
        // kot_id is bound as a number even when it is 0; the nullif in the SQL, not this code, is
        // what turns 0 into NULL.
        stmt.bindLong(1, value.getKot_id());
        // Each nullable String field is bound as SQL NULL when it is null, because bindString does
        // not accept null. The same two-way branch repeats for every text column below.
        if (value.getIn_time() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIn_time());
        }
        if (value.getOut_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOut_time());
        }
        // Numeric fields such as status are bound directly with no null branch, so a field left at
        // 0 is stored as 0 rather than NULL. Queries like fetchAllKots (status=0) therefore match
        // rows inserted with a default status.
        stmt.bindLong(4, value.getStatus());
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        // table_id is stored as a number. Most reads and updates filter on it, so a KOT inserted
        // with the wrong table_id does not show up for its table.
        stmt.bindLong(6, value.getTable_id());
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        // amount is written as a double, and every reader takes it back with getDouble, so the
        // value round-trips without narrowing. updateKotAmount and both updateKotOrderTotal
        // overloads later overwrite this same column.
        stmt.bindDouble(8, value.getAmount());
        stmt.bindLong(9, value.getIs_active());
        if (value.getKot_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKot_date());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedDate());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedBy());
        }
        // is_transferred, billing_type, print_status and draftprint_status are all plain integers
        // here, and the readers restore them with getInt.
        stmt.bindLong(14, value.getIs_transferred());
        stmt.bindLong(15, value.getBilling_type());
        stmt.bindLong(16, value.getPrint_status());
        stmt.bindLong(17, value.getDraftprint_status());
        stmt.bindLong(18, value.getDiscount_id());
        stmt.bindLong(19, value.getDiscount_type());
        // discount_rate goes through bindDouble, which widens the value, and the readers narrow it
        // back with getFloat. The value therefore comes back at float precision, the same as the
        // float that the setter accepts.
        stmt.bindDouble(20, value.getDiscount_rate());
        stmt.bindLong(21, value.getPayment_id());
        stmt.bindLong(22, value.getPersons());
        if (value.getCustomer_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCustomer_id());
        }
        if (value.getCustomer_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCustomer_name());
        }
        if (value.getBill_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBill_number());
        }
        // sendEbillcheck and showCustomeronbill are stored as integers with no null branch, so
        // they are never NULL in rows this adapter writes.
        stmt.bindLong(26, value.getSendEbillcheck());
        stmt.bindLong(27, value.getShowCustomeronbill());
        // Whatever sync_status the entity carries is stored as is; updateSychStatus is the only
        // method here that later changes it, and it always sets 1.
        stmt.bindLong(28, value.getSync_status());
        stmt.bindLong(29, value.getOrder_id());
        // Two rider columns exist: delivery_boy_id is bound here as a number, and deliveryboy_id
        // is bound below as text. updateRiderInfo writes only the text column, deliveryboy_id.
        stmt.bindLong(30, value.getDelivery_boy_id());
        if (value.getCustomer_mobile() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCustomer_mobile());
        }
        if (value.getDeliveryboy_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDeliveryboy_id());
        }
        // store_id is text and may be NULL. No query in this class filters on it, so it is only
        // carried through inserts and full-row reads.
        if (value.getStore_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getStore_id());
        }
        // couponDisount and couponDisounttype both go through bindDouble, and each reader takes
        // them back with getFloat.
        stmt.bindDouble(34, value.getCouponDisount());
        stmt.bindDouble(35, value.getCouponDisounttype());
        if (value.getCoupon() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCoupon());
        }
        if (value.getWaiter() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWaiter());
        }
        if (value.getWaiter_id() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWaiter_id());
        }
        // discounted_product_groups is stored as one opaque string. This class never splits or
        // parses it; it only writes it and reads it back.
        if (value.getDiscounted_product_groups() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDiscounted_product_groups());
        }
        // is_pre_order is a plain integer with no null branch.
        stmt.bindLong(40, value.getIs_pre_order());
        if (value.getCustom_bill_number() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCustom_bill_number());
        }
        // kot_number is a separate integer from kot_id. None of the queries here sort or filter on
        // it; fetchKotNumber looks rows up by kot_id instead.
        stmt.bindLong(42, value.getKot_number());
        if (value.getField1() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getField1());
        }
        if (value.getField2() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getField2());
        }
        if (value.getField3() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getField3());
        }
        if (value.getField4() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getField4());
        }
        if (value.getTable_name() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTable_name());
        }
        if (value.getKot_uniqueid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getKot_uniqueid());
        }
        if (value.getDiscount_title() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDiscount_title());
        }
        // remote_order_id is the fiftieth and last placeholder. The number of ? marks in
        // createQuery must stay at fifty so that these indexes stay valid.
        if (value.getRemote_order_id() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRemote_order_id());
        }
      }
    };
    this.__preparedStmtOfUpdateKotOutTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status=1 is fixed in the SQL, so only status-1 KOTs of the given table get the new
        // out_time; rows of that table at any other status are left alone.
        final String _query = "UPDATE tmpos_kot SET out_time=? WHERE status=1 AND table_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the new and the previous status are bound, so one statement serves any transition.
        // For example, binding (2, 5, 1) turns every status-1 KOT of table 5 into status 2 and
        // leaves status-0 rows of table 5 unchanged.
        final String _query = "UPDATE tmpos_kot SET status=? WHERE table_id=? AND status=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBillNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run bill_number, table_id, status in that order, which fixes the bind
        // indexes that updateBillNo uses.
        final String _query = "UPDATE tmpos_kot SET bill_number =? WHERE table_id=? AND status=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleKotStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on kot_id alone, with no table or status condition, so the caller must already
        // know the exact row.
        final String _query = "UPDATE tmpos_kot SET status=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSychStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value 1 is part of the SQL, so the method bound to this statement takes only the
        // kot_id.
        final String _query = "UPDATE tmpos_kot SET sync_status=1 WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderSychStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only is_active; status, sync_status and amount keep their values.
        final String _query = "UPDATE tmpos_kot SET is_active=0  WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfPaidKOT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters only on bill_number, so every KOT carrying that bill number changes, on any
        // table and at any current status.
        final String _query = "UPDATE tmpos_kot SET status=? where bill_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRiderInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new deliveryboy_id and the second is the order_id filter,
        // which is the order updateRiderInfo binds them in.
        final String _query = "UPDATE tmpos_kot SET deliveryboy_id=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotOrderTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets amount and status in one statement, so no reader can see one of them changed
        // without the other.
        final String _query = "UPDATE tmpos_kot SET amount=?,status=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotOrderTotal_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the same kot_id row as the three-value version but leaves status as it was.
        final String _query = "UPDATE tmpos_kot SET amount=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL is identical to the statement above. updateKotAmount binds a float through this
        // one, while the overload binds a double through the other.
        final String _query = "UPDATE tmpos_kot SET amount=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: three new customer values, then the kot_id filter. updateKotCustomer
        // binds them by these positions.
        final String _query = "UPDATE tmpos_kot SET customer_name=?,customer_id=?,customer_mobile=? WHERE kot_id=?";
        return _query;
      }
    };
  }

  // Inserts one KOT inside its own transaction and returns the rowid SQLite gave the new row.
  // Callers that passed kot_id 0 can use this result as the new row's kot_id, because nullif
  // turned the 0 into NULL.
  @Override
  public Long insertTmposKot(tmpos_kot tmpos_kot) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through bind above and executes the insert. If it
      // throws, for example on an OR ABORT constraint failure, the next line is skipped.
      long _result = __insertionAdapterOftmpos_kot.insertAndReturnId(tmpos_kot);
      // The transaction commits only if this line is reached; endTransaction without it rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open on this
      // thread.
      __db.endTransaction();
    }
  }

  // Stamps out_time on the status-1 KOTs of one table and returns the number of rows changed. A
  // result of 0 means the table had no status-1 KOT. A null out_time is written as SQL NULL,
  // clearing the column.
  @Override
  public int updateKotOutTime(String out_time, int table_id) {
    // The statement is acquired before the transaction starts and released after it ends; the same
    // order is used in every update method below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOutTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Null and non-null times need different bind calls, since bindString rejects null.
      if (out_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, out_time);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      // executeUpdateDelete returns the count of rows the UPDATE matched, e.g. 3 when table_id has
      // three status-1 KOTs.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise, for
      // example when a bind or the update threw.
      __db.endTransaction();
      // Released only after the transaction ends, so the cached statement is handed back once this
      // call has finished with it.
      __preparedStmtOfUpdateKotOutTime.release(_stmt);
    }
  }

  // Moves every KOT of table_id from prevstatus to status and returns how many rows moved. For
  // example, updateKotStatus(2, 5, 1) on a table 5 holding two status-1 KOTs and one status-0 KOT
  // returns 2. Passing equal status and prevstatus rewrites the matching rows unchanged but still
  // counts them.
  @Override
  public int updateKotStatus(int status, int table_id, int prevstatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholder 1 is the new status and placeholder 3 is the filter status, so swapping these
      // two arguments would reverse the transition.
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, prevstatus);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotStatus.release(_stmt);
    }
  }

  // Writes bill_no onto every KOT of table_id whose status equals status, and returns the count.
  // The arguments arrive as (status, table_id, bill_no) but are bound in placeholder order,
  // bill_no first and status last.
  @Override
  public int updateBillNo(int status, int table_id, String bill_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBillNo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bill_no stores SQL NULL, which getBillNumber later returns as null.
      if (bill_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bill_no);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, status);
      // Returns how many KOTs received the bill number, e.g. 3 when the table has three KOTs at
      // that status.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBillNo.release(_stmt);
    }
  }

  // Sets status on the KOT whose kot_id equals id. The result is the number of rows changed, so 0
  // tells the caller that no such kot_id exists.
  @Override
  public int updateSingleKotStatus(int status, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleKotStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // No table_id is checked, so the row is changed whichever table it belongs to.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingleKotStatus.release(_stmt);
    }
  }

  // Sets sync_status to 1 for one kot_id and returns the number of rows changed. This class offers
  // no method to set it back to any other value.
  @Override
  public int updateSychStatus(int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSychStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // kot_id is the only bound value; the 1 being written comes from the SQL.
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSychStatus.release(_stmt);
    }
  }

  // Writes is_active=0 for one kot_id and returns the number of rows changed. The row stays in the
  // table with its status unchanged, so status-based reads such as fetchAllKots still return it.
  @Override
  public int updateOrderSychStatus(int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderSychStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderSychStatus.release(_stmt);
    }
  }

  // Sets status on every KOT that carries bill_number and returns how many changed. Passing null
  // binds NULL, and in SQL bill_number=NULL is never true, so a null argument changes nothing and
  // returns 0.
  @Override
  public int paidKOT(int status, String bill_number) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfPaidKOT.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Status is placeholder 1 and the bill number is placeholder 2, matching the SQL order
      // rather than any other convention.
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      if (bill_number == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bill_number);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfPaidKOT.release(_stmt);
    }
  }

  // Writes boy_id into deliveryboy_id for every row whose order_id equals the given string. It
  // returns the number of rows changed; a null order_id matches no row, because comparing with
  // NULL is never true.
  @Override
  public int updateRiderInfo(int boy_id, String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRiderInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // boy_id is bound as a number even though the insert writes deliveryboy_id as text.
      _stmt.bindLong(_argIndex, boy_id);
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRiderInfo.release(_stmt);
    }
  }

  /*
   * Generated Room DAO implementation for the KOT table.
   */
  @Override
  public int updateKotOrderTotal(int kot_id, double item_amount, int status) {
    // Sets amount and status together on one kot_id and returns the number of rows changed. The
    // SQL order is amount, status, kot_id, so kot_id, the first argument of this method, is bound
    // last.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOrderTotal.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // item_amount replaces the stored amount outright; nothing is added to the previous value.
      _stmt.bindDouble(_argIndex, item_amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 3;
      // kot_id goes into the WHERE clause, so a kot_id with no matching row yields 0 and no write.
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotOrderTotal.release(_stmt);
    }
  }

  // Overload that replaces only amount for one kot_id and leaves status untouched. It uses its own
  // statement, __preparedStmtOfUpdateKotOrderTotal_1, so it never shares one with the
  // three-argument form.
  @Override
  public int updateKotOrderTotal(int kot_id, double item_amount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOrderTotal_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As with the other overload, the new amount replaces the stored value outright rather than
      // adding to it.
      _stmt.bindDouble(_argIndex, item_amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_id);
      // Returns 1 when the kot_id row exists and 0 otherwise, assuming kot_id identifies a single
      // row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotOrderTotal_1.release(_stmt);
    }
  }

  // Replaces amount for one kot_id with a float. bindDouble widens the float exactly, so the
  // stored double keeps the float's binary value: 10.1f is stored as 10.100000381469727, not 10.1.
  @Override
  public int updateKotAmount(float amount, int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotAmount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The widening happens here, when the float argument is passed to bindDouble.
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotAmount.release(_stmt);
    }
  }

  // Rewrites the customer columns of one KOT in a single statement and returns the number of rows
  // changed. A null argument writes SQL NULL into the columns it is bound to rather than keeping
  // the old values.
  @Override
  public int updateKotCustomer(String customer_name, String customer_phone, int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotCustomer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // customer_name fills placeholder 1, the customer_name column.
      if (customer_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_name);
      }
      _argIndex = 2;
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      // the phone parameter appears twice in the query
      _argIndex = 3;
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      // kot_id is the fourth and last placeholder, the WHERE filter.
      _argIndex = 4;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotCustomer.release(_stmt);
    }
  }

  // Returns the largest kot_id in the table, or 0 when the table is empty. For example, with rows
  // 3, 7 and 12, the descending order puts 12 first and only that row is read. Reads run without a
  // transaction.
  @Override
  public int fetchKotId() {
    final String _sql = "select  kot_id from tmpos_kot order by kot_id desc";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments; it must be
    // released in the finally block to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst returns false on an empty cursor, which is the only case that produces 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, so the released object is no
      // longer backing an open cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the full row whose kot_id equals kotid, or null when there is none. The returned
  // object is a plain copy; changing it does not touch the database until one of the write methods
  // is called.
  @Override
  public tmpos_kot fetchKotNumber(int kotid) {
    final String _sql = "select  * from tmpos_kot where kot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kotid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, so a table lacking any of these
      // fifty columns makes the whole call fail rather than return a partial object.
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // Only the first cursor row is copied; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        // getInt on a NULL cell yields 0, so NULL integer columns come back as 0 in the object.
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        // getString returns null for a NULL cell, so text columns keep the difference between NULL
        // and an empty string.
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        // amount is read at double precision, matching the bindDouble used on write.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        // discount_rate, stored as a double, is narrowed here to float, the type the setter takes.
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // No matching kot_id gives null, so callers must null-check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // close and release run even if a getColumnIndexOrThrow or a setter threw.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room DAO implementation for tmpos_kot rows. Each query maps every column of the table by name,
   * so the column list must match the tmpos_kot entity and the table schema.
   */
    // Builds a live, database-backed list of KOT rows for the given status and table,
    // reading each row's columns into tmpos_kot objects.
    @Override
    public LiveData<List<tmpos_kot>> fetchActiveKots(final int status, final int table_id) {
        // status and table_id are both required to match; a table's KOTs at other statuses never
        // appear in this list.
        final String _sql = "SELECT * FROM tmpos_kot WHERE status=? AND table_id=?";
        // The query object is bound once here and reused by every recompute, so the status and
        // table_id of this LiveData are fixed for its whole life; a different filter needs a new
        // call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        _statement.bindLong(_argIndex, table_id);
        // ComputableLiveData runs compute on Room's query executor, off the main thread, when the
        // LiveData first becomes active and again after each invalidate(), and publishes each new
        // list to observers.
        return new ComputableLiveData<List<tmpos_kot>>(__db.getQueryExecutor()) {
            // Holds the table observer; it stays null until the first compute registers it.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<tmpos_kot> compute() {
                // Registration happens once, on the first compute; later recomputes find the
                // observer already set and skip this block.
                if (_observer == null) {
                    // Watches the whole tmpos_kot table, not only matching rows. Any write through
                    // Room to that table, including rows of other tables or statuses, triggers a
                    // re-query.
                    _observer = new InvalidationTracker.Observer("tmpos_kot") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() marks the data stale and schedules compute again, so
                            // observers receive a freshly queried list after each change.
                            invalidate();
                        }
                    };
                    // addWeakObserver keeps only a weak reference, so the tracker does not keep
                    // this LiveData alive after nothing else refers to it.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The query is executed anew on each compute, reading the current rows with the
                // arguments bound at creation.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
                    final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
                    final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
                    final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
                    final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
                    final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
                    final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
                    final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
                    final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
                    final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
                    final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
                    final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
                    final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
                    final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
                    final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
                    final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
                    final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
                    final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
                    final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
                    final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
                    final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
                    final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
                    final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
                    final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
                    final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
                    final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
                    final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
                    final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
                    final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
                    final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
                    final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
                    final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
                    final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
                    final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
                    final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
                    final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
                    final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
                    final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
                    final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
                    final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
                    // The list is presized to the cursor's row count; an empty result still gives
                    // an empty list, never null.
                    final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row exactly
                    // once and is skipped entirely for an empty cursor.
                    while (_cursor.moveToNext()) {
                        final tmpos_kot _item;
                        _item = new tmpos_kot();
                        final int _tmpKot_id;
                        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
                        _item.setKot_id(_tmpKot_id);
                        final String _tmpIn_time;
                        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
                        _item.setIn_time(_tmpIn_time);
                        final String _tmpOut_time;
                        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
                        _item.setOut_time(_tmpOut_time);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpUser_id;
                        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUser_id(_tmpUser_id);
                        final int _tmpTable_id;
                        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
                        _item.setTable_id(_tmpTable_id);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final double _tmpAmount;
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final int _tmpIs_active;
                        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
                        _item.setIs_active(_tmpIs_active);
                        final String _tmpKot_date;
                        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
                        _item.setKot_date(_tmpKot_date);
                        final String _tmpCreatedBy;
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                        _item.setCreatedDate(_tmpCreatedDate);
                        final String _tmpModifiedBy;
                        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        _item.setModifiedBy(_tmpModifiedBy);
                        final int _tmpIs_transferred;
                        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
                        _item.setIs_transferred(_tmpIs_transferred);
                        final int _tmpBilling_type;
                        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
                        _item.setBilling_type(_tmpBilling_type);
                        final int _tmpPrint_status;
                        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
                        _item.setPrint_status(_tmpPrint_status);
                        final int _tmpDraftprint_status;
                        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
                        _item.setDraftprint_status(_tmpDraftprint_status);
                        final int _tmpDiscount_id;
                        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
                        _item.setDiscount_id(_tmpDiscount_id);
                        final int _tmpDiscount_type;
                        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
                        _item.setDiscount_type(_tmpDiscount_type);
                        final float _tmpDiscount_rate;
                        // discount_rate is narrowed to float here, as in the single-row readers.
                        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
                        _item.setDiscount_rate(_tmpDiscount_rate);
                        final int _tmpPayment_id;
                        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
                        _item.setPayment_id(_tmpPayment_id);
                        final int _tmpPersons;
                        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
                        _item.setPersons(_tmpPersons);
                        final String _tmpCustomer_id;
                        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
                        _item.setCustomer_id(_tmpCustomer_id);
                        final String _tmpCustomer_name;
                        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
                        _item.setCustomer_name(_tmpCustomer_name);
                        final String _tmpBill_number;
                        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
                        _item.setBill_number(_tmpBill_number);
                        final int _tmpSendEbillcheck;
                        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
                        _item.setSendEbillcheck(_tmpSendEbillcheck);
                        final int _tmpShowCustomeronbill;
                        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
                        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
                        final int _tmpSync_status;
                        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
                        _item.setSync_status(_tmpSync_status);
                        final int _tmpOrder_id;
                        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
                        _item.setOrder_id(_tmpOrder_id);
                        final int _tmpDelivery_boy_id;
                        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
                        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
                        final String _tmpCustomer_mobile;
                        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
                        _item.setCustomer_mobile(_tmpCustomer_mobile);
                        final String _tmpDeliveryboy_id;
                        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
                        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _item.setStore_id(_tmpStore_id);
                        final float _tmpCouponDisount;
                        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
                        _item.setCouponDisount(_tmpCouponDisount);
                        final float _tmpCouponDisounttype;
                        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
                        _item.setCouponDisounttype(_tmpCouponDisounttype);
                        final String _tmpCoupon;
                        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
                        _item.setCoupon(_tmpCoupon);
                        final String _tmpWaiter;
                        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
                        _item.setWaiter(_tmpWaiter);
                        final String _tmpWaiter_id;
                        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
                        _item.setWaiter_id(_tmpWaiter_id);
                        final String _tmpDiscounted_product_groups;
                        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
                        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
                        final int _tmpIs_pre_order;
                        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
                        _item.setIs_pre_order(_tmpIs_pre_order);
                        final String _tmpCustom_bill_number;
                        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
                        _item.setCustom_bill_number(_tmpCustom_bill_number);
                        final int _tmpKot_number;
                        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
                        _item.setKot_number(_tmpKot_number);
                        final String _tmpField1;
                        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
                        _item.setField1(_tmpField1);
                        final String _tmpField2;
                        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
                        _item.setField2(_tmpField2);
                        final String _tmpField3;
                        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
                        _item.setField3(_tmpField3);
                        final String _tmpField4;
                        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
                        _item.setField4(_tmpField4);
                        final String _tmpTable_name;
                        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
                        _item.setTable_name(_tmpTable_name);
                        final String _tmpKot_uniqueid;
                        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
                        _item.setKot_uniqueid(_tmpKot_uniqueid);
                        final String _tmpDiscount_title;
                        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
                        _item.setDiscount_title(_tmpDiscount_title);
                        final String _tmpRemote_order_id;
                        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
                        _item.setRemote_order_id(_tmpRemote_order_id);
                        _result.add(_item);
                    }
                    // Each compute builds and returns a new list, so an observer holding an
                    // earlier list does not see it change.
                    return _result;
                } finally {
                    // Only the cursor is closed per compute; the query object has to stay alive
                    // because the next recompute reuses it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query object is returned when this ComputableLiveData is garbage
                // collected, since until then any invalidation may need it for another compute.
                _statement.release();
            }
        }.getLiveData();
    }

  // Returns the row matching both kot_id and table_id, or null. For example, kot 12 stored on
  // table 3 is found by fetchKotInfo(12, 3) but fetchKotInfo(12, 4) returns null, so a KOT
  // recorded under another table is not returned.
  @Override
  public tmpos_kot fetchKotInfo(int kotId, int tableId) {
    final String _sql = "SELECT * FROM tmpos_kot WHERE kot_id=? AND table_id=?";
    // A pooled query object sized for two arguments; binding a third index would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // kotId fills the first placeholder and tableId the second, matching the WHERE clause order.
    _statement.bindLong(_argIndex, kotId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tableId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // Only the first matching row is used; the two-column filter normally narrows the result to
      // one row.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        // amount comes back at full double precision.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        // The float read here matches the float setter, as in the other readers.
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // A kot_id missing from that table gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, so an exception during mapping still frees both
      // the cursor and the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Generated DAO implementation. These queries look up a table's KOT row that has
   * a customer set, and the bill number for a table and status.
   * They read query results from the database and map them onto model objects.
   */
  @Override
  public tmpos_kot fetchCustKotInfo(final int table_id) {
    // Looks for a KOT of table_id whose customer_id is set, at any status. NULL customer_ids are
    // also left out, because a != comparison with NULL is never true in SQL. With no ORDER BY,
    // when several rows match, the one returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM tmpos_kot WHERE  table_id=? AND customer_id != ''";
    // A pooled query object for one argument, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // table_id is the only bound value; the customer condition is written into the SQL.
    _statement.bindLong(_argIndex, table_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // Only the first row is copied; the rest of the matches are dropped.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        // customer_id here always passed the != '' filter, so it is a non-empty string.
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // A table with no KOT carrying a customer gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns bill_number from one KOT of table_id at the given status. It returns null both when no
  // row matches and when the first matching row has a NULL bill_number, so callers cannot tell the
  // two apart.
  @Override
  public String getBillNumber(final int status, final int table_id) {
    // LIMIT 1 stops after one row. This suits the way updateBillNo writes one bill number onto all
    // KOTs sharing a table and status.
    final String _sql = "SELECT bill_number FROM tmpos_kot WHERE table_id=? AND status=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The method takes (status, table_id) but binds table_id first, because table_id is the first
    // placeholder in the SQL.
    _statement.bindLong(_argIndex, table_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is bill_number, the only column selected, so no name lookup is needed.
        _result = _cursor.getString(0);
      } else {
        // No matching KOT leaves the result null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one KOT of table_id at the given status that has a non-empty customer_id, or null.
  // GROUP BY collapses rows sharing a customer_id into one; SQLite fills the other selected
  // columns from one row of each group. The groups are then ordered by that kot_id, highest first,
  // and only the top one is kept.
  @Override
  public tmpos_kot getKotCust(int status, int table_id) {
    // LIMIT 1 together with ORDER BY kot_id DESC picks the group row with the highest reported
    // kot_id.
    final String _sql = "SELECT * FROM tmpos_kot WHERE status=? AND table_id=? AND customer_id != '' GROUP BY customer_id ORDER BY kot_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status is bound first and table_id second, in the order of the WHERE clause.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // At most one row exists because of LIMIT 1, so moveToFirst is the only move needed.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        // This customer_id passed the != '' filter in the SQL, so it is never empty or NULL here.
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // No customer-bearing KOT at that status and table gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Implements the KOT data access layer, including the lookup that reads the latest KOT row
   * for a given table and maps its columns onto a tmpos_kot object.
   */
  @Override
  public tmpos_kot getKOTInfo(int table_id) {
    // Returns the KOT of table_id with the highest kot_id at any status, or null if the table has
    // no KOT. For example, with kot_ids 4 and 9 on the table, row 9 is returned even if it has
    // already been billed.
    final String _sql = "SELECT * FROM tmpos_kot WHERE  table_id=? ORDER BY kot_id DESC LIMIT 1";
    // A pooled one-argument query object, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // LIMIT 1 yields at most one row, so this reads the newest KOT or finds none.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        // The status is copied as stored; no status filter was applied, so callers must check it
        // themselves.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // A table with no KOT rows gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Latest KOT (highest kot_id) for the given bill number, or null if none exists.
  @Override
  public tmpos_kot getKOTInfo(String bill_number) {
    // Returns the KOT with the highest kot_id that carries bill_number, at any status and on any
    // table, or null. A null bill_number binds NULL, which never matches in SQL, so null in gives
    // null out.
    final String _sql = "SELECT * FROM tmpos_kot WHERE  bill_number=? ORDER BY kot_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null needs bindNull because bindString rejects null; the resulting comparison with NULL
    // matches nothing.
    if (bill_number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bill_number);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // ORDER BY kot_id DESC LIMIT 1 means this single row is the newest KOT under that bill
      // number.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        // bill_number comes back equal to the argument, since it was the filter.
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // No KOT with that bill number gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every tmpos_kot row with status 0 and maps each column onto a tmpos_kot object.
   */
  @Override
  public List<tmpos_kot> fetchAllKots() {
    // Returns every status-0 KOT across all tables, in no specified order. status=0 is fixed in
    // the SQL, so no argument is bound.
    final String _sql = "SELECT * FROM tmpos_kot WHERE status=0";
    // A pooled query object for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      // Presized to the row count; with no status-0 rows the method returns an empty list, never
      // null.
      final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
      // moveToNext from before the first row visits each row once and skips the loop when the
      // cursor is empty.
      while (_cursor.moveToNext()) {
        final tmpos_kot _item = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _item.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        // Always 0 here, because the WHERE clause admits only status 0.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _item.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _item.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _item.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _item.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        // discount_rate is narrowed to float, matching the float setter.
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _item.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _item.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _item.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _item.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _item.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _item.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _item.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _item.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _item.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _item.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _item.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _item.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _item.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _item.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _item.setRemote_order_id(_tmpRemote_order_id);
        _result.add(_item);
      }
      // Callers own the returned list; it is a new ArrayList on every call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the open KOT rows (status 0) whose bill number matches the given value,
   * mapping every column of each row into a tmpos_kot entity.
   */
  @Override
  public List<tmpos_kot> fetchKotsByOrderId(String orderId) {
    // Matches orderId against bill_number and keeps only status-0 rows. A null orderId binds NULL,
    // which matches nothing, so the result is an empty list.
    final String _sql = "SELECT * FROM tmpos_kot WHERE  bill_number=? AND status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null goes through bindNull because bindString does not accept null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      // Presized to the number of matching rows; no match gives an empty list.
      final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_kot _item = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _item.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _item.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _item.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _item.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _item.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _item.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        // Every row here has bill_number equal to orderId, because that was the filter.
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _item.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _item.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _item.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _item.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _item.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _item.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _item.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _item.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _item.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _item.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _item.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _item.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _item.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _item.setRemote_order_id(_tmpRemote_order_id);
        _result.add(_item);
      }
      // A fresh list per call, in whatever order SQLite returned the rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room implementation of DaoAccessTmposKot. Queries the tmpos_kot table and
   * maps each result row onto a tmpos_kot entity.
   */
  @Override
  public List<tmpos_kot> fetchAllActiveKots() {
    // Returns every status-1 KOT across all tables, in no specified order. These are the same rows
    // whose out_time updateKotOutTime can stamp.
    final String _sql = "SELECT * FROM tmpos_kot where status=1";
    // No arguments, so the pooled query object is sized for zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      // Presized to the row count; an empty table or no status-1 rows gives an empty list.
      final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
      // Visits each status-1 row once, building a new tmpos_kot per row.
      while (_cursor.moveToNext()) {
        final tmpos_kot _item;
        _item = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _item.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        // Always 1 here, since the WHERE clause admits only that status.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _item.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _item.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _item.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _item.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _item.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _item.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _item.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _item.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _item.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _item.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _item.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _item.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _item.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _item.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _item.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _item.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _item.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _item.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _item.setRemote_order_id(_tmpRemote_order_id);
        _result.add(_item);
      }
      // A new list is returned on every call, so callers may modify it freely.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns status-3 KOTs whose createdDate lies between from_date and to_date, both ends
  // included. The comparison is on the stored text, so dates order correctly only when their
  // format sorts as text, e.g. year-month-day; for example, a createdDate equal to to_date is
  // included.
  @Override
  public List<tmpos_kot> fetchKotByDate(String from_date, String to_date) {
    // BETWEEN ? AND ? is inclusive at both ends. If from_date sorts after to_date, no row can
    // match and the list is empty.
    final String _sql = "SELECT * FROM tmpos_kot  WHERE createdDate BETWEEN ? AND ? AND status=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null from_date binds NULL, and BETWEEN with a NULL bound is never true, so the whole
    // result comes back empty.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    // The same rule holds for to_date: a null upper bound matches no row.
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      // Presized to the number of matching rows; no match in range gives an empty list.
      final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot _item;
        _item = new tmpos_kot();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _item.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _item.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        // createdDate comes back as the same text the range was compared against.
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _item.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _item.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _item.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _item.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _item.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _item.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _item.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _item.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _item.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _item.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _item.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _item.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _item.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _item.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _item.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _item.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _item.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _item.setRemote_order_id(_tmpRemote_order_id);
        _result.add(_item);
      }
      // A new list per call, with rows in whatever order SQLite returned them.
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool even if mapping a row
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
