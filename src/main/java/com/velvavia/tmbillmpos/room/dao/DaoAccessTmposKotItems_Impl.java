/*
 * Reads and writes rows of the tmpos_kot_items table through Room's runtime, implementing
 * DaoAccessTmposKotItems on one RoomDatabase. Writes go through an insertion adapter or reusable
 * shared UPDATE statements, and each runs in its own transaction that commits only if the
 * statement finishes without throwing. Reads bind their arguments into pooled RoomSQLiteQuery
 * objects, walk the cursor and copy each column into a new tmpos_kot_items through its setters.
 * Three reads return LiveData that recomputes on a background executor when the tables they read
 * change; the rest run on the calling thread. The billing reads join tmpos_kot and
 * tmpos_menu_child, so an item shows there only if its ticket row and menu row exist.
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

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds the database, one insertion adapter and five shared UPDATE statements, all made once in
 * the constructor and reused for the life of the object. A shared statement keeps one compiled
 * statement for reuse, so each write method acquires it, binds every placeholder, executes, and
 * releases it in a finally block. Without the release, the holder would still count the statement
 * as taken, and every later call would compile a fresh statement instead of reusing the kept one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmposKotItems_Impl implements DaoAccessTmposKotItems {
  // The single database that every query, transaction and invalidation observer in this class
  // uses; the adapter and statements below are tied to it when they are built.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for a whole tmpos_kot_items entity; insertKotItems is its only
  // user here. The field is declared without a type argument, which is one reason the class
  // suppresses unchecked warnings.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_kot_items;

  // Writes a new status into one item row chosen by id; the row stays in the table, and only its
  // status column changes.
  private final SharedSQLiteStatement __preparedStmtOfDelCanKotItem;

  // Moves one item row to another ticket by rewriting its kot_id, matching the row by its id.
  private final SharedSQLiteStatement __preparedStmtOfTransferKotItem;

  // Rewrites quantity, amount, modifiedBy and modifiedDate of one row chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKOTItemQty;

  // Has the same UPDATE text as the transfer statement but is a separate holder, so
  // changeTransferItem and TransferKotItem each reuse their own compiled statement and never take
  // each other's.
  private final SharedSQLiteStatement __preparedStmtOfChangeTransferItem;

  // Writes tax figures into every item row of a ticket at once, because its WHERE matches kot_id
  // rather than the row id.
  private final SharedSQLiteStatement __preparedStmtOfUpadateOldKotItemTax;

  // Creates the adapter and the five shared statements against the given database. No SQL is
  // compiled here: createQuery is called only when a statement is first acquired, so a mistake in
  // one of the SQL strings shows up on the first call of the method that uses it, not at
  // construction.
  public DaoAccessTmposKotItems_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills the placeholders in exactly the order of the column list in createQuery, so
    // adding, removing or moving a column means changing the list, the VALUES placeholders and the
    // bind index numbers together.
    this.__insertionAdapterOftmpos_kot_items = new EntityInsertionAdapter<tmpos_kot_items>(__db) {
      // Returns the SQL that the adapter compiles on first use and then reuses for each insert.
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint failure abort just this statement and raise an error,
        // which leaves insertKotItems before it marks its transaction successful. The first value
        // is wrapped in nullif(?, 0): an entity with id 0 is inserted with a NULL id, so no
        // explicit key value is supplied, while any other id is inserted as given and a clash with
        // an existing row's key aborts the insert.
        return "INSERT OR ABORT INTO `tmpos_kot_items`(`id`,`kot_id`,`item_id`,`item_name`,`item_price`,`quantity`,`amount`,`note`,`status`,`user_id`,`start_time`,`out_time`,`reason`,`createdBy`,`modifiedBy`,`modifiedDate`,`item_tax_per`,`item_tax_value`,`item_tax_method`,`item_is_devidable`,`item_total_tax_value`,`tax_discount_method`,`product_group_id`,`product_group_name`,`disc_available`,`discounted_price`,`discount_type`,`discount_rate`,`sale_price`,`item_tax_name`,`short_code`,`has_options`,`orderstatus`,`previousstatus`,`statusChangedby`,`comment`,`pricebeforeDiscount`,`modified_discount`,`discount`,`is_complimentary`,`kitchen_dept`,`hsn_code`,`is_open_item`,`discount_name`,`discounted_items`,`category_name`,`food_type`,`store_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each entity getter into its placeholder, numbers 1 to 48, in column order. Numeric
      // getters go straight to bindLong or bindDouble; each String getter is checked first so that
      // a null field is stored as SQL NULL through bindNull instead of being handed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_kot_items value) {
        // The id is always bound as a number, 0 included; it is the nullif in the SQL, not this
        // code, that turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKot_id());
        stmt.bindLong(3, value.getItem_id());
        // item_name may be null; it is then stored as NULL, and the reads later hand that null
        // back through setItem_name.
        if (value.getItem_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItem_name());
        }
        // item_price, quantity and amount all go through bindDouble, so a float value is widened
        // to double first. Widening keeps the float's own rounding: a float 0.1 is stored as
        // 0.10000000149011612, which the reads then bring back through getFloat or getDouble.
        stmt.bindDouble(5, value.getItem_price());
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getAmount());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        // status is stored as an integer; the reads in this class treat 1 and 4 as billable and
        // the two date reports select 3, so this value decides which lists the item appears in.
        stmt.bindLong(9, value.getStatus());
        if (value.getUser_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser_id());
        }
        // start_time and out_time are stored as strings exactly as the entity holds them; nothing
        // here checks their format.
        if (value.getStart_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart_time());
        }
        if (value.getOut_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOut_time());
        }
        if (value.getReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReason());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModifiedBy());
        }
        // modifiedDate is text; the two date reports compare it with BETWEEN, so the form it is
        // written in here decides which ranges it falls into.
        if (value.getModifiedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModifiedDate());
        }
        // Tax per-cent and values are stored as doubles, method and divisibility flag as integers.
        // The billing reads do not use the stored per-cent, method, flag or tax name; they take
        // those four from tmpos_menu_child instead, and only item_tax_value is read back from this
        // table there.
        stmt.bindDouble(17, value.getItem_tax_per());
        stmt.bindDouble(18, value.getItem_tax_value());
        stmt.bindLong(19, value.getItem_tax_method());
        stmt.bindLong(20, value.getItem_is_devidable());
        stmt.bindDouble(21, value.getItem_total_tax_value());
        // tax_discount_method and product_group_id are plain integers; a missing value on the
        // entity is whatever its getter returns, never NULL.
        stmt.bindLong(22, value.getTax_discount_method());
        stmt.bindLong(23, value.getProduct_group_id());
        if (value.getProduct_group_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProduct_group_name());
        }
        // disc_available and discount_type are bound as integers and discount_rate and
        // discounted_price as doubles, matching the int and float setters that the reads use for
        // them.
        stmt.bindLong(25, value.getDisc_available());
        stmt.bindDouble(26, value.getDiscounted_price());
        stmt.bindLong(27, value.getDiscount_type());
        stmt.bindDouble(28, value.getDiscount_rate());
        stmt.bindDouble(29, value.getSale_price());
        if (value.getItem_tax_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getItem_tax_name());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShort_code());
        }
        // has_options, orderstatus, previousstatus, statusChangedby and comment are written here
        // but are not selected by the billing reads, so they come back only through the SELECT *
        // reads.
        if (value.getHas_options() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getHas_options());
        }
        if (value.getOrderstatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOrderstatus());
        }
        if (value.getPreviousstatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPreviousstatus());
        }
        if (value.getStatusChangedby() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStatusChangedby());
        }
        if (value.getComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getComment());
        }
        // The three discount amounts after comment are stored as doubles, and the reads also fetch
        // them with getDouble, so they keep double precision on the way back.
        stmt.bindDouble(37, value.getPricebeforeDiscount());
        stmt.bindDouble(38, value.getModified_discount());
        stmt.bindDouble(39, value.getDiscount());
        stmt.bindLong(40, value.getIs_complimentary());
        // kitchen_dept is an integer column; the billing reads return it as stored, taken from one
        // row of each item group.
        stmt.bindLong(41, value.getKitchen_dept());
        if (value.getHsn_code() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getHsn_code());
        }
        // is_open_item is bound as an integer flag; the code gives it no meaning beyond the stored
        // number.
        stmt.bindLong(43, value.getIs_open_item());
        if (value.getDiscount_name() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDiscount_name());
        }
        if (value.getDiscounted_items() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDiscounted_items());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCategory_name());
        }
        // food_type is an integer, read back with getInt by every read in this class.
        stmt.bindLong(47, value.getFood_type());
        // store_id is the last of the 48 placeholders; the count must equal the column count in
        // createQuery, or compiling or binding the INSERT fails.
        if (value.getStore_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getStore_id());
        }
      }
    };
    // Compiled only on first acquire. Its first placeholder is the new status and its second the
    // row id, the order DelCanKotItem binds them in.
    this.__preparedStmtOfDelCanKotItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot_items SET status=? WHERE id=?";
        return _query;
      }
    };
    // The new kot_id goes first and the item's row id second.
    this.__preparedStmtOfTransferKotItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot_items SET kot_id=? WHERE id=?";
        return _query;
      }
    };
    // Five placeholders in order: quantity, amount, modifiedBy, modifiedDate, and last the row id
    // in the WHERE clause.
    this.__preparedStmtOfUpdateKOTItemQty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot_items SET quantity=?,amount=?,modifiedBy=?,modifiedDate=? WHERE id=?";
        return _query;
      }
    };
    // Same text and placeholder order as the transfer statement above: kot_id first, row id
    // second.
    this.__preparedStmtOfChangeTransferItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot_items SET kot_id=? WHERE id=?";
        return _query;
      }
    };
    // Three placeholders; upadateOldKotItemTax binds one value into the first two, so after it
    // runs both tax columns hold the same figure on every row of the ticket.
    this.__preparedStmtOfUpadateOldKotItemTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_kot_items SET item_tax_value=?, item_total_tax_value=? WHERE kot_id=?";
        return _query;
      }
    };
  }

  // Inserts one entity in a transaction and returns the new row id boxed as a Long. Example: with
  // id 0 the id is bound as NULL, the database assigns a row id such as 12, and 12 is returned. If
  // the insert throws, the success mark is skipped, endTransaction rolls back and the exception
  // reaches the caller, so a failed insert never returns a value.
  @Override
  public Long insertKotItems(tmpos_kot_items tmpos_kot_items) {
    // Room checks the calling thread here, so unless the database allows main-thread queries this
    // must run off the main thread. If the caller is already inside a transaction, this one nests
    // and its work is committed only when the outer transaction commits.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's compiled statement, binds the entity through bind
      // above, executes it and releases the statement again.
      long _result = __insertionAdapterOftmpos_kot_items.insertAndReturnId(tmpos_kot_items);
      // Marked successful only after the insert has returned, so any exception before this point
      // leaves the transaction to be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path: it commits if the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Sets status on the one row whose id is kot_item_id and returns the number of rows changed: 1
  // when that row exists, 0 when none does. The status is written as given; for example writing 3
  // takes the item out of every billing read, which accept only 1 and 4, and puts it into the date
  // reports, which select 3.
  @Override
  public int DelCanKotItem(final int status, final int kot_item_id) {
    // While this call holds the compiled statement, a concurrent call does not wait; the holder
    // compiles a separate statement for it instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelCanKotItem.acquire();
    __db.beginTransaction();
    try {
      // Bound by position: index 1 is SET status and index 2 is WHERE id. Swapping them would
      // write the row id as a status and look up a row by the status value.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_item_id);
      // executeUpdateDelete reports how many rows the UPDATE changed, which becomes the return
      // value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on both paths, committing only if the success mark was set.
      __db.endTransaction();
      // Hands the compiled statement back, after the transaction has ended, so the next call
      // reuses it instead of compiling a new one.
      __preparedStmtOfDelCanKotItem.release(_stmt);
    }
  }

  // Points one item row at ticket newKotId and returns 1 if the row exists, else 0. After the move
  // the item is listed under the table and status of its new ticket, since the billing reads
  // select items through the joined tmpos_kot row.
  @Override
  public int TransferKotItem(final int newKotId, final int kot_item_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTransferKotItem.acquire();
    __db.beginTransaction();
    try {
      // newKotId fills index 1 (SET kot_id) and kot_item_id fills index 2 (WHERE id).
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, newKotId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_item_id);
      // Changing only kot_id leaves amount, quantity and tax fields as they were, so the item
      // carries its own figures to the new ticket.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfTransferKotItem.release(_stmt);
    }
  }

  // Overwrites quantity and amount of one item row and records who changed it and when. The row is
  // chosen by the first argument, which is bound into WHERE id, so the value passed as newKotId
  // must be the item's row id. Amount is stored as given and not recomputed: quantity 3 with
  // amount 150 are written as they are, whatever item_price holds. Returns 1 when the row exists,
  // otherwise 0.
  @Override
  public int updateKOTItemQty(final int newKotId, final float quantity, final float amount,
      final String modifiedBy, final String modifiedDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKOTItemQty.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // quantity and amount arrive as float and are widened to double for binding, keeping their
      // float rounding.
      _stmt.bindDouble(_argIndex, quantity);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 3;
      // A null modifiedBy or modifiedDate is stored as SQL NULL rather than skipped, so passing
      // null clears the earlier value.
      if (modifiedBy == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, modifiedBy);
      }
      // modifiedDate is stored as the given text; the date reports compare this text, so its form
      // decides which report ranges pick the item up.
      _argIndex = 4;
      if (modifiedDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, modifiedDate);
      }
      _argIndex = 5;
      // Index 5 is the WHERE id placeholder and receives newKotId.
      _stmt.bindLong(_argIndex, newKotId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKOTItemQty.release(_stmt);
    }
  }

  // Runs the same kot_id update as TransferKotItem through its own shared statement, moving the
  // row with the given id to ticket newKotId and returning the number of rows changed, 0 or 1.
  @Override
  public int changeTransferItem(final int newKotId, final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeTransferItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 takes the target ticket id and index 2 the item row id, the same order as in
      // TransferKotItem.
      _stmt.bindLong(_argIndex, newKotId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeTransferItem.release(_stmt);
    }
  }

  // Writes new_tax into both item_tax_value and item_total_tax_value on every item row of ticket
  // kotId and returns how many rows changed. Example: a ticket with three item rows and new_tax
  // 4.5 leaves 4.5 in both columns of all three rows, whatever each row's quantity, and returns 3;
  // a kotId with no items returns 0.
  @Override
  public int upadateOldKotItemTax(final int kotId, final float new_tax) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpadateOldKotItemTax.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // One float goes to index 1 and index 2; index 3 selects rows by kot_id, not by row id.
      _stmt.bindDouble(_argIndex, new_tax);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, new_tax);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, kotId);
      // The billing reads recompute the total column as summed quantity times item_tax_value, so
      // after this update they show quantity times 4.5 in the example, while the stored total
      // column holds 4.5.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpadateOldKotItemTax.release(_stmt);
    }
  }

  // Returns an observable, grouped bill for one table: item rows with status 1 or 4 from tickets
  // of the given status on table_id, merged by item_id and item_name with quantity and amount
  // summed. Calling it runs nothing yet; the query first runs on the database's query executor
  // when the LiveData gets an active observer, and again whenever tmpos_kot, tmpos_kot_items or
  // tmpos_menu_child change.
  @Override
  public LiveData<List<tmpos_kot_items>> fetchBillingItems(int status, int table_id) {
    // Columns are renamed with AS to the entity's column names so the lookups below find them.
    // Example: two rows of item 7 with quantities 2 and 3, amounts 100 and 150 and item_tax_value
    // 1.5 become one row with quantity 5, amount 250 and item_total_tax_value 7.5. Columns outside
    // sum(), such as id, kot_id, note and item_tax_value, come from a row of the group that SQLite
    // chooses, not from a stated one. The inner joins drop items with no menu row.
    final String _sql = "SELECT kitms.tax_discount_method,kitms.id,kitms.kot_id,kitms.item_id,kitms.status,sum(kitms.amount) as amount,kitms.note,sum(kitms.quantity) as quantity,kitms.item_name,kitms.modifiedDate,kitms.item_tax_value as item_tax_value,(sum(kitms.quantity) * kitms.item_tax_value) as item_total_tax_value,kitms.product_group_id,kitms.product_group_name,kitms.item_price,kitms.disc_available,kitms.discounted_price,kitms.discount_type,kitms.discount_rate,kitms.sale_price,kitms.pricebeforeDiscount,kitms.modified_discount,kitms.discount,kitms.is_complimentary,kitms.kitchen_dept,kitms.is_open_item,kitms.food_type,kitms.hsn_code,kitms.short_code,kitms.category_name,kitms.reason,tmpos_menu_child.is_devidable as item_is_devidable,tmpos_menu_child.tax_method as item_tax_method,tmpos_menu_child.tax_per as item_tax_per,tmpos_menu_child.item_tax_name as item_tax_name FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id JOIN tmpos_menu_child ON kitms.item_id=tmpos_menu_child.item_id WHERE tmpos_kot.status=? AND tmpos_kot.table_id=? AND (kitms.status = 1 OR kitms.status=4) GROUP BY kitms.item_id,kitms.item_name ORDER BY id ASC";
    // Takes a pooled query object sized for two arguments. It is not released when this method
    // returns, because the LiveData reruns it on every invalidation; finalize below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // This status is compared with tmpos_kot.status, the ticket's status; the item's own status is
    // fixed to 1 or 4 inside the SQL.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    // ComputableLiveData runs compute on the database's query executor, off the calling thread,
    // and posts each result to the LiveData it returns.
    return new ComputableLiveData<List<tmpos_kot_items>>(__db.getQueryExecutor()) {
      // Stays null until the first compute creates and registers it; the null check keeps later
      // recomputes from adding a second observer.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_kot_items> compute() {
        if (_observer == null) {
          // Watches all three tables the SQL reads, including tmpos_menu_child, because tax
          // per-cent, method, divisibility and tax name come from there; a write to any of them
          // marks this LiveData invalid.
          _observer = new InvalidationTracker.Observer("tmpos_kot", "tmpos_kot_items","tmpos_menu_child") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules compute to run again on the executor, so observers get a
              // freshly grouped list after every change.
              invalidate();
            }
          };
          // Registered weakly: the tracker does not keep this observer, and with it the LiveData,
          // alive, so once nothing else refers to the LiveData it can be collected and is no
          // longer refreshed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the pooled statement with its two bound values; the same statement object is reused
        // on each recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name once per compute; getColumnIndexOrThrow throws if a name
          // is missing, so every alias in the SQL must match these names exactly.
          final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // amount here is the group's sum, read back as a float.
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          // quantity is the group's sum too, so the entity carries the total ordered across all of
          // that item's rows.
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
          final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
          final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
          // The product computed in SQL, for example 5 times 1.5 giving 7.5, not the stored
          // item_total_tax_value column.
          final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
          final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
          final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
          // item_price and the other price and discount columns that are not summed come from the
          // group's chosen row, as for id and note.
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
          final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
          final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
          final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
          final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
          final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
          final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
          final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
          final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
          final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
          final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
          // These four come from tmpos_menu_child through the AS aliases, so the entity gets the
          // menu's current tax setup rather than the values stored with the item.
          final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
          final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
          final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
          final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
          // The list is sized to the cursor's row count up front; an empty result gives an empty
          // list, never null.
          final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
          // One entity per grouped row. Columns not in the SELECT, such as user_id, start_time,
          // createdBy, has_options and store_id, are never set here and keep the entity's
          // defaults.
          while(_cursor.moveToNext()) {
            final tmpos_kot_items _item;
            _item = new tmpos_kot_items();
            final int _tmpTax_discount_method;
            // Each getInt, getFloat or getDouble matches the parameter type of the setter it
            // feeds.
            _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
            _item.setTax_discount_method(_tmpTax_discount_method);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpKot_id;
            _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
            _item.setKot_id(_tmpKot_id);
            final int _tmpItem_id;
            _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItem_id(_tmpItem_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final String _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            _item.setModifiedDate(_tmpModifiedDate);
            final float _tmpItem_tax_value;
            _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
            _item.setItem_tax_value(_tmpItem_tax_value);
            final float _tmpItem_total_tax_value;
            _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
            _item.setItem_total_tax_value(_tmpItem_total_tax_value);
            final int _tmpProduct_group_id;
            _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
            _item.setProduct_group_id(_tmpProduct_group_id);
            final String _tmpProduct_group_name;
            _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
            _item.setProduct_group_name(_tmpProduct_group_name);
            final double _tmpItem_price;
            // item_price, sale_price and the discount amounts use getDouble, while amount,
            // quantity and the tax figures use getFloat, each matching its setter.
            _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
            _item.setItem_price(_tmpItem_price);
            final int _tmpDisc_available;
            _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
            _item.setDisc_available(_tmpDisc_available);
            final float _tmpDiscounted_price;
            _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
            _item.setDiscounted_price(_tmpDiscounted_price);
            final int _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.setDiscount_type(_tmpDiscount_type);
            final float _tmpDiscount_rate;
            _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            _item.setDiscount_rate(_tmpDiscount_rate);
            final double _tmpSale_price;
            _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
            _item.setSale_price(_tmpSale_price);
            final double _tmpPricebeforeDiscount;
            _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
            _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
            final double _tmpModified_discount;
            _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
            _item.setModified_discount(_tmpModified_discount);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpIs_complimentary;
            _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
            _item.setIs_complimentary(_tmpIs_complimentary);
            final int _tmpKitchen_dept;
            _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
            _item.setKitchen_dept(_tmpKitchen_dept);
            final int _tmpIs_open_item;
            _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
            _item.setIs_open_item(_tmpIs_open_item);
            final int _tmpFood_type;
            _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
            _item.setFood_type(_tmpFood_type);
            final String _tmpHsn_code;
            _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
            _item.setHsn_code(_tmpHsn_code);
            final String _tmpShort_code;
            _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
            _item.setShort_code(_tmpShort_code);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategory_name(_tmpCategory_name);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            _item.setReason(_tmpReason);
            final int _tmpItem_is_devidable;
            _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
            _item.setItem_is_devidable(_tmpItem_is_devidable);
            final int _tmpItem_tax_method;
            _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
            _item.setItem_tax_method(_tmpItem_tax_method);
            final float _tmpItem_tax_per;
            _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
            _item.setItem_tax_per(_tmpItem_tax_per);
            final String _tmpItem_tax_name;
            _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
            _item.setItem_tax_name(_tmpItem_tax_name);
            _result.add(_item);
          }
          // The returned list becomes the LiveData's next value.
          return _result;
        } finally {
          // The cursor is closed after each compute even if mapping throws; the pooled statement
          // stays open for the next run.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this object is garbage collected; Java gives no
      // promise about when, or whether, finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Same query, arguments, observed tables and mapping as fetchBillingItems; the SQL differs only
  // by an extra space after GROUP BY, which SQLite ignores, so both give equal lists for equal
  // arguments. Each call still builds its own LiveData, observer and pooled query.
  @Override
  public LiveData<List<tmpos_kot_items>> fetchBillingItems1(int status, int table_id) {
    final String _sql = "SELECT kitms.tax_discount_method,kitms.id,kitms.kot_id,kitms.item_id,kitms.status,sum(kitms.amount) as amount,kitms.note,sum(kitms.quantity) as quantity,kitms.item_name,kitms.modifiedDate,kitms.item_tax_value as item_tax_value,(sum(kitms.quantity) * kitms.item_tax_value) as item_total_tax_value,kitms.product_group_id,kitms.product_group_name,kitms.item_price,kitms.disc_available,kitms.discounted_price,kitms.discount_type,kitms.discount_rate,kitms.sale_price,kitms.pricebeforeDiscount,kitms.modified_discount,kitms.discount,kitms.is_complimentary,kitms.kitchen_dept,kitms.is_open_item,kitms.food_type,kitms.hsn_code,kitms.short_code,kitms.category_name,kitms.reason,tmpos_menu_child.is_devidable as item_is_devidable,tmpos_menu_child.tax_method as item_tax_method,tmpos_menu_child.tax_per as item_tax_per,tmpos_menu_child.item_tax_name as item_tax_name FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id JOIN tmpos_menu_child ON kitms.item_id=tmpos_menu_child.item_id WHERE tmpos_kot.status=? AND tmpos_kot.table_id=? AND (kitms.status = 1 OR kitms.status=4) GROUP BY  kitms.item_id,kitms.item_name ORDER BY id ASC";
    // Each call takes its own pooled query, so two LiveData objects from separate calls never
    // share bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    return new ComputableLiveData<List<tmpos_kot_items>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_kot_items> compute() {
        if (_observer == null) {
          // Observes the same three tables as fetchBillingItems, since the joins are the same.
          _observer = new InvalidationTracker.Observer("tmpos_kot", "tmpos_kot_items","tmpos_menu_child") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the executor thread with the two arguments bound when this method was called;
        // they cannot change afterwards.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
          final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
          final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
          // As in fetchBillingItems, this is the SQL product of summed quantity and
          // item_tax_value; a total written by upadateOldKotItemTax into the stored column is not
          // what this field shows.
          final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
          final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
          final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
          final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
          final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
          final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
          final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
          final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
          final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
          final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
          final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
          final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
          final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
          final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
          final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
          final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
          final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
          // Presized from the row count, so the list holds one entry per distinct item and name in
          // the bill.
          final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_kot_items _item;
            _item = new tmpos_kot_items();
            final int _tmpTax_discount_method;
            _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
            _item.setTax_discount_method(_tmpTax_discount_method);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpKot_id;
            _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
            _item.setKot_id(_tmpKot_id);
            final int _tmpItem_id;
            _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItem_id(_tmpItem_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final float _tmpAmount;
            // The summed amount replaces any single row's amount; the entity stands for the whole
            // group.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final String _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            _item.setModifiedDate(_tmpModifiedDate);
            final float _tmpItem_tax_value;
            _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
            _item.setItem_tax_value(_tmpItem_tax_value);
            final float _tmpItem_total_tax_value;
            _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
            _item.setItem_total_tax_value(_tmpItem_total_tax_value);
            final int _tmpProduct_group_id;
            _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
            _item.setProduct_group_id(_tmpProduct_group_id);
            final String _tmpProduct_group_name;
            _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
            _item.setProduct_group_name(_tmpProduct_group_name);
            final double _tmpItem_price;
            _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
            _item.setItem_price(_tmpItem_price);
            final int _tmpDisc_available;
            _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
            _item.setDisc_available(_tmpDisc_available);
            final float _tmpDiscounted_price;
            _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
            _item.setDiscounted_price(_tmpDiscounted_price);
            final int _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.setDiscount_type(_tmpDiscount_type);
            final float _tmpDiscount_rate;
            _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            _item.setDiscount_rate(_tmpDiscount_rate);
            final double _tmpSale_price;
            _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
            _item.setSale_price(_tmpSale_price);
            final double _tmpPricebeforeDiscount;
            _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
            _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
            final double _tmpModified_discount;
            _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
            _item.setModified_discount(_tmpModified_discount);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpIs_complimentary;
            _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
            _item.setIs_complimentary(_tmpIs_complimentary);
            final int _tmpKitchen_dept;
            _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
            _item.setKitchen_dept(_tmpKitchen_dept);
            final int _tmpIs_open_item;
            _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
            _item.setIs_open_item(_tmpIs_open_item);
            final int _tmpFood_type;
            _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
            _item.setFood_type(_tmpFood_type);
            final String _tmpHsn_code;
            _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
            _item.setHsn_code(_tmpHsn_code);
            final String _tmpShort_code;
            _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
            _item.setShort_code(_tmpShort_code);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategory_name(_tmpCategory_name);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            _item.setReason(_tmpReason);
            final int _tmpItem_is_devidable;
            _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
            _item.setItem_is_devidable(_tmpItem_is_devidable);
            final int _tmpItem_tax_method;
            _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
            _item.setItem_tax_method(_tmpItem_tax_method);
            final float _tmpItem_tax_per;
            _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
            _item.setItem_tax_per(_tmpItem_tax_per);
            final String _tmpItem_tax_name;
            _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
            _item.setItem_tax_name(_tmpItem_tax_name);
            // Entries are added in the order the SQL returns them, ascending id.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays bound for the next invalidation.
          _cursor.close();
        }
      }

      // Releasing the pooled query is again left to garbage collection of this object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns an observable list of every item row with status 1 or 4 on tickets of the given status
  // for table_id, one entity per item row, with no grouping or summing. Only tmpos_kot and
  // tmpos_kot_items are joined, so the stored tax fields come back exactly as saved with each
  // item.
  @Override
  public LiveData<List<tmpos_kot_items>> fetchOldKotItems(int status, int table_id) {
    // SELECT * over the join returns the columns of both tables side by side; the mapping below
    // looks many names up twice.
    final String _sql = "SELECT *  FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id  WHERE tmpos_kot.status=? AND tmpos_kot.table_id=? AND (kitms.status = 1 OR kitms.status=4)";
    // Kept for the life of the LiveData and released in finalize, as in the billing reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    // Recomputes on the query executor whenever either joined table changes.
    return new ComputableLiveData<List<tmpos_kot_items>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_kot_items> compute() {
        if (_observer == null) {
          // Only the two joined tables are observed; menu changes do not refresh this list, which
          // reads no menu data.
          _observer = new InvalidationTracker.Observer("tmpos_kot","tmpos_kot_items") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Eleven names are looked up twice under two variable names: kot_id, out_time, status,
          // user_id, note, amount, createdBy, modifiedBy, discount_type, discount_rate and
          // store_id. The same name always gives the same index, so each pair of lookups points at
          // one and the same column.
          final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
          final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
          final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
          final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
          final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // id is looked up once; it is the value the single-row updates in this class match in
          // their WHERE id clause.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfItemKotId = _cursor.getColumnIndexOrThrow("kot_id");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
          final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("note");
          final int _cursorIndexOfItemStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfItemUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfItemOutTime = _cursor.getColumnIndexOrThrow("out_time");
          final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
          final int _cursorIndexOfItemCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
          final int _cursorIndexOfItemModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
          final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
          final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
          final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
          final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
          final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
          final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
          final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
          final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
          final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
          final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
          final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
          final int _cursorIndexOfItemDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
          final int _cursorIndexOfItemDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
          final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
          final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
          final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
          final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
          final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
          final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
          final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
          final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
          final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
          final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
          final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
          final int _cursorIndexOfItemStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // An empty join gives an empty list, not null.
          final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_kot_items _item;
            _item = new tmpos_kot_items();
            // The first block of setters fills fields from the first lookup of each shared name;
            // the later block sets the same fields again from the same columns, so the final
            // values equal the first ones.
            final int _tmpKot_id;
            _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
            _item.setKot_id(_tmpKot_id);
            final String _tmpOut_time;
            _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
            _item.setOut_time(_tmpOut_time);
            final int _tmpStatus;
            // Which table's status this column holds is decided by the cursor's name lookup, so
            // the entity's status cannot separate ticket status from item status.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _item.setModifiedBy(_tmpModifiedBy);
            final int _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.setDiscount_type(_tmpDiscount_type);
            final float _tmpDiscount_rate;
            _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            _item.setDiscount_rate(_tmpDiscount_rate);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpItemKot_id;
            _tmpItemKot_id = _cursor.getInt(_cursorIndexOfItemKotId);
            // Second write of kot_id, from the same column as the first, so the value does not
            // change.
            _item.setKot_id(_tmpItemKot_id);
            final int _tmpItem_id;
            _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItem_id(_tmpItem_id);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            _item.setItem_name(_tmpItem_name);
            final double _tmpItem_price;
            _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
            _item.setItem_price(_tmpItem_price);
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final float _tmpItemAmount;
            _tmpItemAmount = _cursor.getFloat(_cursorIndexOfItemAmount);
            _item.setAmount(_tmpItemAmount);
            final String _tmpItemNote;
            _tmpItemNote = _cursor.getString(_cursorIndexOfItemNote);
            _item.setNote(_tmpItemNote);
            final int _tmpItemStatus;
            _tmpItemStatus = _cursor.getInt(_cursorIndexOfItemStatus);
            _item.setStatus(_tmpItemStatus);
            final String _tmpItemUser_id;
            _tmpItemUser_id = _cursor.getString(_cursorIndexOfItemUserId);
            _item.setUser_id(_tmpItemUser_id);
            final String _tmpStart_time;
            _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStart_time(_tmpStart_time);
            final String _tmpItemOut_time;
            _tmpItemOut_time = _cursor.getString(_cursorIndexOfItemOutTime);
            _item.setOut_time(_tmpItemOut_time);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            _item.setReason(_tmpReason);
            final String _tmpItemCreatedBy;
            _tmpItemCreatedBy = _cursor.getString(_cursorIndexOfItemCreatedBy);
            _item.setCreatedBy(_tmpItemCreatedBy);
            final String _tmpItemModifiedBy;
            _tmpItemModifiedBy = _cursor.getString(_cursorIndexOfItemModifiedBy);
            _item.setModifiedBy(_tmpItemModifiedBy);
            final String _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            _item.setModifiedDate(_tmpModifiedDate);
            // Tax per-cent, value, method and flag here are the stored item values, unlike the
            // billing reads, which take per-cent, method and flag from the menu.
            final float _tmpItem_tax_per;
            _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
            _item.setItem_tax_per(_tmpItem_tax_per);
            final float _tmpItem_tax_value;
            _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
            _item.setItem_tax_value(_tmpItem_tax_value);
            final int _tmpItem_tax_method;
            _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
            _item.setItem_tax_method(_tmpItem_tax_method);
            final int _tmpItem_is_devidable;
            _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
            _item.setItem_is_devidable(_tmpItem_is_devidable);
            final float _tmpItem_total_tax_value;
            // The stored total tax value is returned as written, for example the figure set by
            // upadateOldKotItemTax, not a product of quantity and tax.
            _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
            _item.setItem_total_tax_value(_tmpItem_total_tax_value);
            final int _tmpTax_discount_method;
            _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
            _item.setTax_discount_method(_tmpTax_discount_method);
            final int _tmpProduct_group_id;
            _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
            _item.setProduct_group_id(_tmpProduct_group_id);
            final String _tmpProduct_group_name;
            _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
            _item.setProduct_group_name(_tmpProduct_group_name);
            final int _tmpDisc_available;
            _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
            _item.setDisc_available(_tmpDisc_available);
            final float _tmpDiscounted_price;
            _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
            _item.setDiscounted_price(_tmpDiscounted_price);
            final int _tmpItemDiscount_type;
            _tmpItemDiscount_type = _cursor.getInt(_cursorIndexOfItemDiscountType);
            _item.setDiscount_type(_tmpItemDiscount_type);
            final float _tmpItemDiscount_rate;
            _tmpItemDiscount_rate = _cursor.getFloat(_cursorIndexOfItemDiscountRate);
            _item.setDiscount_rate(_tmpItemDiscount_rate);
            final double _tmpSale_price;
            _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
            _item.setSale_price(_tmpSale_price);
            final String _tmpItem_tax_name;
            _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
            _item.setItem_tax_name(_tmpItem_tax_name);
            final String _tmpShort_code;
            _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
            _item.setShort_code(_tmpShort_code);
            final String _tmpHas_options;
            _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
            _item.setHas_options(_tmpHas_options);
            final String _tmpOrderstatus;
            _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
            _item.setOrderstatus(_tmpOrderstatus);
            final String _tmpPreviousstatus;
            _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
            _item.setPreviousstatus(_tmpPreviousstatus);
            final String _tmpStatusChangedby;
            _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
            _item.setStatusChangedby(_tmpStatusChangedby);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item.setComment(_tmpComment);
            final double _tmpPricebeforeDiscount;
            _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
            _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
            final double _tmpModified_discount;
            _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
            _item.setModified_discount(_tmpModified_discount);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpIs_complimentary;
            _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
            _item.setIs_complimentary(_tmpIs_complimentary);
            final int _tmpKitchen_dept;
            _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
            _item.setKitchen_dept(_tmpKitchen_dept);
            final String _tmpHsn_code;
            _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
            _item.setHsn_code(_tmpHsn_code);
            final int _tmpIs_open_item;
            _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
            _item.setIs_open_item(_tmpIs_open_item);
            final String _tmpDiscount_name;
            _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.setDiscount_name(_tmpDiscount_name);
            final String _tmpDiscounted_items;
            _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
            _item.setDiscounted_items(_tmpDiscounted_items);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategory_name(_tmpCategory_name);
            final int _tmpFood_type;
            _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
            _item.setFood_type(_tmpFood_type);
            final String _tmpItemStore_id;
            _tmpItemStore_id = _cursor.getString(_cursorIndexOfItemStoreId);
            _item.setStore_id(_tmpItemStore_id);
            // Rows are added in the order SQLite returns them; the SQL has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here leaves the pooled query bound for the next recompute.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this object is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Runs the same query and mapping as fetchOldKotItems once, on the calling thread, and returns
  // the list directly. Nothing observes the tables afterwards, so a later change needs another
  // call. Room checks the thread when querying, so unless main-thread queries were allowed this
  // must be called off the main thread.
  @Override
  public List<tmpos_kot_items> fetchOldKotItemsSynch(int status, int table_id) {
    final String _sql = "SELECT *  FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id  WHERE tmpos_kot.status=? AND tmpos_kot.table_id=? AND (kitms.status = 1 OR kitms.status=4)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    // Runs immediately; every row is copied into entities before the cursor is closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Same name as the first kot_id lookup, so this index equals it.
      final int _cursorIndexOfItemKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfItemStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfItemUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfItemOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfItemCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfItemModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfItemDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfItemDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfItemStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // An empty join gives an empty list, not null.
      final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot_items _item;
        _item = new tmpos_kot_items();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpItemKot_id;
        _tmpItemKot_id = _cursor.getInt(_cursorIndexOfItemKotId);
        // Overwrites kot_id with the value already set from the same column.
        _item.setKot_id(_tmpItemKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _item.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpItemAmount;
        _tmpItemAmount = _cursor.getFloat(_cursorIndexOfItemAmount);
        _item.setAmount(_tmpItemAmount);
        final String _tmpItemNote;
        _tmpItemNote = _cursor.getString(_cursorIndexOfItemNote);
        _item.setNote(_tmpItemNote);
        final int _tmpItemStatus;
        _tmpItemStatus = _cursor.getInt(_cursorIndexOfItemStatus);
        _item.setStatus(_tmpItemStatus);
        final String _tmpItemUser_id;
        _tmpItemUser_id = _cursor.getString(_cursorIndexOfItemUserId);
        _item.setUser_id(_tmpItemUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpItemOut_time;
        _tmpItemOut_time = _cursor.getString(_cursorIndexOfItemOutTime);
        _item.setOut_time(_tmpItemOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpItemCreatedBy;
        _tmpItemCreatedBy = _cursor.getString(_cursorIndexOfItemCreatedBy);
        _item.setCreatedBy(_tmpItemCreatedBy);
        final String _tmpItemModifiedBy;
        _tmpItemModifiedBy = _cursor.getString(_cursorIndexOfItemModifiedBy);
        _item.setModifiedBy(_tmpItemModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _item.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _item.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _item.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _item.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _item.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _item.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpItemDiscount_type;
        _tmpItemDiscount_type = _cursor.getInt(_cursorIndexOfItemDiscountType);
        _item.setDiscount_type(_tmpItemDiscount_type);
        final float _tmpItemDiscount_rate;
        _tmpItemDiscount_rate = _cursor.getFloat(_cursorIndexOfItemDiscountRate);
        _item.setDiscount_rate(_tmpItemDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _item.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _item.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _item.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _item.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _item.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _item.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final String _tmpItemStore_id;
        _tmpItemStore_id = _cursor.getString(_cursorIndexOfItemStoreId);
        _item.setStore_id(_tmpItemStore_id);
        _result.add(_item);
      }
      // The entities are detached copies; later database changes do not reach them.
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, because nothing reruns this query;
      // the cursor is closed before the query object goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every item row, whatever its own status, on tickets of table_id whose status is 1; the
  // ticket status is fixed in the SQL. Example: one status-1 ticket holding items in statuses 1, 3
  // and 4 gives three entities here, but two from fetchOldKotItemsSynch(1, table_id), which keeps
  // only items in status 1 or 4.
  @Override
  public List<tmpos_kot_items> fetchOldKotItemsNew(int table_id) {
    final String _sql = "SELECT *  FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id  WHERE tmpos_kot.status=1 AND tmpos_kot.table_id=?";
    // One argument only, the table id; nothing is bound for status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_id);
    // Runs on the calling thread, with the same thread rule as the other synchronous reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Same index as the first kot_id lookup, since the name is the same.
      final int _cursorIndexOfItemKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfItemStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfItemUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfItemOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfItemCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfItemModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfItemDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfItemDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfItemStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // An empty result gives an empty list, not null.
      final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot_items _item;
        _item = new tmpos_kot_items();
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpItemKot_id;
        _tmpItemKot_id = _cursor.getInt(_cursorIndexOfItemKotId);
        _item.setKot_id(_tmpItemKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _item.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpItemAmount;
        _tmpItemAmount = _cursor.getFloat(_cursorIndexOfItemAmount);
        _item.setAmount(_tmpItemAmount);
        final String _tmpItemNote;
        _tmpItemNote = _cursor.getString(_cursorIndexOfItemNote);
        _item.setNote(_tmpItemNote);
        final int _tmpItemStatus;
        _tmpItemStatus = _cursor.getInt(_cursorIndexOfItemStatus);
        // The status set last is read from the same column as the first one, so both writes agree.
        _item.setStatus(_tmpItemStatus);
        final String _tmpItemUser_id;
        _tmpItemUser_id = _cursor.getString(_cursorIndexOfItemUserId);
        _item.setUser_id(_tmpItemUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpItemOut_time;
        _tmpItemOut_time = _cursor.getString(_cursorIndexOfItemOutTime);
        _item.setOut_time(_tmpItemOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpItemCreatedBy;
        _tmpItemCreatedBy = _cursor.getString(_cursorIndexOfItemCreatedBy);
        _item.setCreatedBy(_tmpItemCreatedBy);
        final String _tmpItemModifiedBy;
        _tmpItemModifiedBy = _cursor.getString(_cursorIndexOfItemModifiedBy);
        _item.setModifiedBy(_tmpItemModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _item.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _item.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _item.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _item.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _item.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _item.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpItemDiscount_type;
        _tmpItemDiscount_type = _cursor.getInt(_cursorIndexOfItemDiscountType);
        _item.setDiscount_type(_tmpItemDiscount_type);
        final float _tmpItemDiscount_rate;
        _tmpItemDiscount_rate = _cursor.getFloat(_cursorIndexOfItemDiscountRate);
        _item.setDiscount_rate(_tmpItemDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _item.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _item.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _item.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _item.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _item.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _item.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final String _tmpItemStore_id;
        _tmpItemStore_id = _cursor.getString(_cursorIndexOfItemStoreId);
        _item.setStore_id(_tmpItemStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released, as in the other one-shot reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts a ticket's item rows whose status is 1; rows in status 4, which the billing reads
  // include, are not counted. Example: a ticket with items in statuses 1, 1, 4 and 3 gives 2.
  @Override
  public int fetchKotItemCount(int kot_id) {
    final String _sql = "SELECT COUNT(id) FROM tmpos_kot_items WHERE kot_id=? AND status=1";
    // One argument, the ticket id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kot_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT with no GROUP BY always yields one row, so an empty ticket gives 0 from the count
      // itself; the else branch covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the count, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects item rows with status 1 or 4 on the table's tickets of the given status, but GROUP BY
  // kitms.item_id splits the count into one row per distinct item, and only the first row is read.
  // Example: item 7 in two rows and item 9 in three give rows with counts 2 and 3, and the method
  // returns whichever SQLite emits first; with no matching rows it returns 0.
  @Override
  public int fetchBillingKOTCount(int status, int table_id) {
    // The inner join with tmpos_menu_child leaves out items that have no menu row, as in the
    // billing list.
    final String _sql = "SELECT COUNT(kitms.id) as count FROM tmpos_kot JOIN tmpos_kot_items as kitms ON tmpos_kot.kot_id=kitms.kot_id JOIN tmpos_menu_child ON kitms.item_id=tmpos_menu_child.item_id WHERE tmpos_kot.status=? AND tmpos_kot.table_id=? AND (kitms.status = 1 OR kitms.status=4) GROUP BY kitms.item_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, table_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst fails only when no row matched at all, which the else branch turns into 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one ticket, in every status, straight from tmpos_kot_items with its
  // stored values. No join is made, so items are returned even when the ticket has no tmpos_kot
  // row. Order is whatever SQLite returns, since the SQL has no ORDER BY.
  @Override
  public List<tmpos_kot_items> fetchAllKotItemsSync(int kot_id) {
    final String _sql = "SELECT * from tmpos_kot_items where kot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kot_id);
    // Runs on the calling thread, with Room's main-thread check.
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT * from a single table has each name once, so every column has its own index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // A ticket with no items gives an empty list, not null.
      final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot_items _item;
        _item = new tmpos_kot_items();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _item.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _item.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _item.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _item.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _item.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _item.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _item.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _item.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _item.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _item.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _item.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _item.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _item.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      // Every column of the table is copied, so the entities match the stored rows field for
      // field.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as fetchAllKotItemsSync but keeps only the first row, returning null when
  // the ticket has no items. With several items, which one comes first is not set by the SQL,
  // since it has no ORDER BY.
  @Override
  public tmpos_kot_items fetchAllKotItemstransfer(int kot_id) {
    final String _sql = "SELECT * from tmpos_kot_items where kot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kot_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // Assigned on both branches, so it is either a filled entity or null.
      final tmpos_kot_items _result;
      // moveToFirst fails only on an empty result, which takes the null branch.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot_items();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _result.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _result.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _result.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _result.setReason(_tmpReason);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _result.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _result.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _result.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _result.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _result.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _result.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _result.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _result.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _result.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _result.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _result.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _result.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _result.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _result.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _result.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _result.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _result.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _result.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _result.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _result.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _result.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _result.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _result.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _result.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _result.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _result.setFood_type(_tmpFood_type);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
      } else {
        // A null result means the ticket id matched no item rows; callers must check for it before
        // using the entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists items in status 3 whose modifiedDate lies between the two bounds inclusive, highest id
  // first. modifiedDate is written as a string, so BETWEEN compares text character by character,
  // and the bounds must use the same format and field order as the stored values for the range to
  // work as a time span.
  @Override
  public List<tmpos_kot_items> fetchAllKotItemsDate(String from_date, String to_date) {
    final String _sql = "SELECT * from tmpos_kot_items WHERE modifiedDate BETWEEN ? AND ? AND status=3 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as SQL NULL; any comparison with NULL is never true, so a null
    // from_date or to_date gives an empty list.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    // Runs on the calling thread, with Room's main-thread check.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // No match gives an empty list, not null.
      final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot_items _item;
        _item = new tmpos_kot_items();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _item.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _item.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _item.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _item.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _item.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _item.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _item.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _item.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _item.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _item.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _item.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _item.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _item.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        // Entities come out in the SQL's order, descending id.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same selection as fetchAllKotItemsDate, but compares date(modifiedDate) instead of the raw
  // text. SQLite's date() cuts a recognised time value down to its year-month-day part, so
  // plain-date bounds include items modified at any time on the last day; compared raw, a stored
  // value with a time part is longer than the bare date and sorts after it.
  @Override
  public List<tmpos_kot_items> fetchAllKotItemsDateCancelled(String from_date, String to_date) {
    // When modifiedDate is NULL or a form date() does not recognise, date() yields NULL and
    // coalesce puts the fixed text literal in its place, so the row is compared as that text
    // rather than failing as NULL; whether it then lands in range depends on the bounds.
    final String _sql = "SELECT * from tmpos_kot_items WHERE coalesce(date(modifiedDate),'ouch') BETWEEN ? AND ? AND status=3 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null from_date or to_date still becomes SQL NULL, and BETWEEN against NULL matches no row.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("item_price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfItemTaxPer = _cursor.getColumnIndexOrThrow("item_tax_per");
      final int _cursorIndexOfItemTaxValue = _cursor.getColumnIndexOrThrow("item_tax_value");
      final int _cursorIndexOfItemTaxMethod = _cursor.getColumnIndexOrThrow("item_tax_method");
      final int _cursorIndexOfItemIsDevidable = _cursor.getColumnIndexOrThrow("item_is_devidable");
      final int _cursorIndexOfItemTotalTaxValue = _cursor.getColumnIndexOrThrow("item_total_tax_value");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscAvailable = _cursor.getColumnIndexOrThrow("disc_available");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfOrderstatus = _cursor.getColumnIndexOrThrow("orderstatus");
      final int _cursorIndexOfPreviousstatus = _cursor.getColumnIndexOrThrow("previousstatus");
      final int _cursorIndexOfStatusChangedby = _cursor.getColumnIndexOrThrow("statusChangedby");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfIsComplimentary = _cursor.getColumnIndexOrThrow("is_complimentary");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
      final int _cursorIndexOfDiscountedItems = _cursor.getColumnIndexOrThrow("discounted_items");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // No match gives an empty list, not null.
      final List<tmpos_kot_items> _result = new ArrayList<tmpos_kot_items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_kot_items _item;
        _item = new tmpos_kot_items();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final double _tmpItem_price;
        _tmpItem_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        _item.setItem_price(_tmpItem_price);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        // modifiedDate is returned as stored, not as the date() value used in the WHERE, so
        // callers see the full stored text.
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final float _tmpItem_tax_per;
        _tmpItem_tax_per = _cursor.getFloat(_cursorIndexOfItemTaxPer);
        _item.setItem_tax_per(_tmpItem_tax_per);
        final float _tmpItem_tax_value;
        _tmpItem_tax_value = _cursor.getFloat(_cursorIndexOfItemTaxValue);
        _item.setItem_tax_value(_tmpItem_tax_value);
        final int _tmpItem_tax_method;
        _tmpItem_tax_method = _cursor.getInt(_cursorIndexOfItemTaxMethod);
        _item.setItem_tax_method(_tmpItem_tax_method);
        final int _tmpItem_is_devidable;
        _tmpItem_is_devidable = _cursor.getInt(_cursorIndexOfItemIsDevidable);
        _item.setItem_is_devidable(_tmpItem_is_devidable);
        final float _tmpItem_total_tax_value;
        _tmpItem_total_tax_value = _cursor.getFloat(_cursorIndexOfItemTotalTaxValue);
        _item.setItem_total_tax_value(_tmpItem_total_tax_value);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final int _tmpDisc_available;
        _tmpDisc_available = _cursor.getInt(_cursorIndexOfDiscAvailable);
        _item.setDisc_available(_tmpDisc_available);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final double _tmpSale_price;
        _tmpSale_price = _cursor.getDouble(_cursorIndexOfSalePrice);
        _item.setSale_price(_tmpSale_price);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        _item.setItem_tax_name(_tmpItem_tax_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpHas_options;
        _tmpHas_options = _cursor.getString(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpOrderstatus;
        _tmpOrderstatus = _cursor.getString(_cursorIndexOfOrderstatus);
        _item.setOrderstatus(_tmpOrderstatus);
        final String _tmpPreviousstatus;
        _tmpPreviousstatus = _cursor.getString(_cursorIndexOfPreviousstatus);
        _item.setPreviousstatus(_tmpPreviousstatus);
        final String _tmpStatusChangedby;
        _tmpStatusChangedby = _cursor.getString(_cursorIndexOfStatusChangedby);
        _item.setStatusChangedby(_tmpStatusChangedby);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final double _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getDouble(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final double _tmpModified_discount;
        _tmpModified_discount = _cursor.getDouble(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpIs_complimentary;
        _tmpIs_complimentary = _cursor.getInt(_cursorIndexOfIsComplimentary);
        _item.setIs_complimentary(_tmpIs_complimentary);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.setDiscount_name(_tmpDiscount_name);
        final String _tmpDiscounted_items;
        _tmpDiscounted_items = _cursor.getString(_cursorIndexOfDiscountedItems);
        _item.setDiscounted_items(_tmpDiscounted_items);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      // Entries are in descending id order, as in fetchAllKotItemsDate.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums amount over every item row of one ticket, in any status, unlike the billing reads, which
  // count only status 1 and 4. Example: amounts 100, 250 and 40 give 390. SUM over no rows yields
  // NULL, not 0; moveToFirst still finds that single row, so an empty ticket returns whatever the
  // cursor gives when reading NULL as a float.
  @Override
  public float kot_total_by_kot_id(int kot_id) {
    final String _sql = "SELECT SUM(tmpos_kot_items.amount) from tmpos_kot_items where kot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kot_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // Read as a float, so totals keep only about seven significant digits; for example a sum
        // of 16777217 comes back as 16777216.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is handed back once the single value has been read.
      _statement.release();
    }
  }
}
