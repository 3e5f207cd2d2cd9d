package com.velvavia.tmbillmpos.room.dao;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

/**
 * Room DAO implementation for the tmpos_kot table. The constructor builds the insert
 * adapter and the shared update statements that the write methods run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmposKot_Impl implements DaoAccessTmposKot {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<tmpos_kot> __insertionAdapterOftmpos_kot;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOutTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBillNo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleKotStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSychStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderSychStatus;

  private final SharedSQLiteStatement __preparedStmtOfPaidKOT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRiderInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotCustomer;

  public DaoAccessTmposKot_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_kot = new EntityInsertionAdapter<tmpos_kot>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a kot_id of 0 into NULL, so a new entity with the default id gets a
        // fresh rowid from SQLite; a nonzero id is inserted as given and, under OR ABORT, a clash
        // with an existing row aborts the statement and throws.
        return "INSERT OR ABORT INTO `tmpos_kot`(`kot_id`,`in_time`,`out_time`,`status`,`user_id`,`table_id`,`note`,`amount`,`is_active`,`kot_date`,`createdBy`,`createdDate`,`modifiedBy`,`is_transferred`,`billing_type`,`print_status`,`draftprint_status`,`discount_id`,`discount_type`,`discount_rate`,`payment_id`,`persons`,`customer_id`,`customer_name`,`bill_number`,`sendEbillcheck`,`showCustomeronbill`,`sync_status`,`order_id`,`delivery_boy_id`,`customer_mobile`,`deliveryboy_id`,`store_id`,`couponDisount`,`couponDisounttype`,`coupon`,`waiter`,`waiter_id`,`discounted_product_groups`,`is_pre_order`,`custom_bill_number`,`kot_number`,`field1`,`field2`,`field3`,`field4`,`table_name`,`kot_uniqueid`,`discount_title`,`remote_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index n here must match the nth column named in createQuery; adding, removing or
      // reordering a column means shifting every index after it in both places.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_kot value) {
        // Bound as a plain long even when 0, because the nullif in the SQL is what maps 0 to NULL.
        stmt.bindLong(1, value.getKot_id());
        // Nullable String fields are bound as SQL NULL rather than skipped, since every
        // placeholder must receive a value.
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
        stmt.bindLong(4, value.getStatus());
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        stmt.bindLong(6, value.getTable_id());
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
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
        stmt.bindLong(14, value.getIs_transferred());
        stmt.bindLong(15, value.getBilling_type());
        stmt.bindLong(16, value.getPrint_status());
        stmt.bindLong(17, value.getDraftprint_status());
        stmt.bindLong(18, value.getDiscount_id());
        stmt.bindLong(19, value.getDiscount_type());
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
        stmt.bindLong(26, value.getSendEbillcheck());
        stmt.bindLong(27, value.getShowCustomeronbill());
        stmt.bindLong(28, value.getSync_status());
        stmt.bindLong(29, value.getOrder_id());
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
        if (value.getStore_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getStore_id());
        }
        stmt.bindDouble(34, value.getCouponDisount());
        // couponDisounttype is bound with bindDouble, so its getter's value is stored as a real
        // number.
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
        if (value.getDiscounted_product_groups() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDiscounted_product_groups());
        }
        stmt.bindLong(40, value.getIs_pre_order());
        if (value.getCustom_bill_number() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCustom_bill_number());
        }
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
        if (value.getRemote_order_id() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRemote_order_id());
        }
      }
    };
    // Each SharedSQLiteStatement is compiled once and handed out through acquire and release; the
    // methods bind every placeholder again on each call, so values never carry over from a
    // previous caller.
    this.__preparedStmtOfUpdateKotOutTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET out_time=? WHERE status=1 AND table_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET status=? WHERE table_id=? AND status=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBillNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET bill_number =? WHERE table_id=? AND status=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleKotStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET status=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSychStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET sync_status=1 WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderSychStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET is_active=0  WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfPaidKOT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET status=? where bill_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRiderInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET deliveryboy_id=? where order_id=?";
        return _query;
      }
    };
    // Sets amount and status together on one kot_id within a single statement, so the two columns
    // cannot be left half-updated.
    this.__preparedStmtOfUpdateKotOrderTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET amount=?,status=? WHERE kot_id=?";
        return _query;
      }
    };
    // Same SQL as the UpdateKotAmount statement; each holds its own prepared statement instance.
    this.__preparedStmtOfUpdateKotOrderTotal_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET amount=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET amount=? WHERE kot_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKotCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot SET customer_name=?,customer_id=?,customer_mobile=? WHERE kot_id=?";
        return _query;
      }
    };
  }

  // Returns the rowid of the inserted row; when kot_id was 0 this is the id SQLite assigned,
  // otherwise it is the kot_id passed in.
  @Override
  public Long insertTmposKot(tmpos_kot tmpos_kot) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      long _result = __insertionAdapterOftmpos_kot.insertAndReturnId(tmpos_kot);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Touches only rows with status 1 for the given table; rows of that table in any other status
  // keep their out_time. Returns the number of rows changed, 0 if none match.
  @Override
  public int updateKotOutTime(String out_time, int table_id) {
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so a failure still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOutTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null out_time writes SQL NULL into out_time instead of leaving the column unchanged.
      if (out_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, out_time);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotOutTime.release(_stmt);
    }
  }

  // Moves every row of the table from prevstatus to status in one statement, so rows in other
  // statuses are left alone. If status equals prevstatus, the matching rows are rewritten
  // unchanged but still counted in the result.
  @Override
  public int updateKotStatus(int status, int table_id, int prevstatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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

  // The parameter order differs from the SQL: bill_no fills the first placeholder, table_id the
  // second and status the third, which is the WHERE filter and not a new value. All rows of the
  // table in that status get the same bill number.
  @Override
  public int updateBillNo(int status, int table_id, String bill_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBillNo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bill_no clears bill_number to SQL NULL on the matching rows.
      if (bill_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bill_no);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, status);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBillNo.release(_stmt);
    }
  }

  // Targets one row by kot_id; returns 0 when no row has that id.
  @Override
  public int updateSingleKotStatus(int status, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleKotStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingleKotStatus.release(_stmt);
    }
  }

  // Always writes sync_status=1; the flag cannot be reset through this method.
  @Override
  public int updateSychStatus(int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSychStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSychStatus.release(_stmt);
    }
  }

  // Sets is_active to 0 for the given kot_id, so the row stays in the table.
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

  // Updates every row whose bill_number equals the argument, so all KOTs sharing a bill move to
  // the same status together.
  @Override
  public int paidKOT(int status, String bill_number) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfPaidKOT.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      // Binding NULL here makes the WHERE bill_number=NULL comparison never true in SQL, so a null
      // bill_number updates no rows and returns 0.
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

  // order_id is compared as text against the order_id column, which the insert binds with
  // bindLong, so a row matches only if SQLite's type affinity rules make the two values compare
  // equal. boy_id is written to deliveryboy_id, not to delivery_boy_id.
  @Override
  public int updateRiderInfo(int boy_id, String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRiderInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, boy_id);
      _argIndex = 2;
      // A null order_id never matches under the = comparison, so nothing is updated and 0 is
      // returned.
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

}
