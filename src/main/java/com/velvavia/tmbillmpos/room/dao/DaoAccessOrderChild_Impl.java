/*
 * Keeps the order line rows of tmpos_order_child in a Room database, and every method works
 * through the one RoomDatabase handle held in __db. The two writes use helpers built once in the
 * constructor, an insertion adapter and a reusable UPDATE, and each write runs inside its own
 * transaction. Each read takes a pooled RoomSQLiteQuery, binds its String arguments or SQL NULL,
 * runs it, finds column positions by name, and copies every row into a new tmpos_order_child. It
 * then closes the cursor and releases the query in finally. The report reads join tmpos_order,
 * filter by order state, and sum quantity and total per item or title.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of the DaoAccessOrderChild interface: inserting order
 * child rows, updating tax values after a discount, and reading child rows
 * back into entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrderChild_Impl implements DaoAccessOrderChild {
  // The database that every statement in the class runs on. Reads pass their query to __db.query.
  // The two writes bracket their work with its beginTransaction, setTransactionSuccessful and
  // endTransaction calls. Both write helpers built in the constructor are tied to this same
  // instance, so they always take part in the same transactions as the methods that call them.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor and reused by every insertOrderChild call. It
  // supplies the INSERT text and copies an entity's fields into the placeholders. The field is
  // declared as a raw EntityInsertionAdapter, so its type does not limit it to tmpos_order_child.
  // The parameter type of insertOrderChild is what keeps other objects away from the bind method,
  // which casts nothing and expects exactly this entity.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_order_child;

  // Reusable UPDATE used only by updateOrderchildsAfterDiscount. A caller must acquire it, bind
  // all three placeholders, execute it and release it. Each call rebinds every placeholder before
  // executing, so no value from an earlier call can leak into a later one, even though the same
  // compiled statement object may be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderchildsAfterDiscount;

  // Builds both write helpers against the given database. Neither SQL string is compiled here:
  // Room asks createQuery for the text only when a statement is first acquired. A syntax error or
  // wrong column name in either string therefore appears on the first insert or update, not when
  // this object is created, and a unit test that only constructs the DAO will not catch it.
  public DaoAccessOrderChild_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must stay in step. bind puts argument N into the Nth placeholder, and
    // that placeholder belongs to the Nth column named in the INSERT list, for example argument 18
    // to product_group_id and argument 27 to hsn_code. Adding a column means adding it in both
    // places and shifting the index of every later bind call by one.
    this.__insertionAdapterOftmpos_order_child = new EntityInsertionAdapter<tmpos_order_child>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint failure, such as a duplicate key, cancel this one
        // statement and throw an exception. The caller's transaction is then never marked
        // successful and nothing is kept. nullif(?, 0) turns an id of 0 into NULL. When id is the
        // integer primary key, SQLite then chooses the next row id itself. Any other id, say 42,
        // is stored as given and conflicts if 42 already exists.
        return "INSERT OR ABORT INTO `tmpos_order_child`(`id`,`orderMasterId`,`item_id`,`food_type`,`discount`,`image_url`,`price`,`quantity`,`title`,`total`,`total_with_tax`,`tax_per`,`tax_value`,`tax_method`,`is_devidable`,`item_note`,`tax_discount_method`,`product_group_id`,`product_group_name`,`tax_name`,`discounted_price`,`discount_type`,`discount_rate`,`pricebeforeDiscount`,`modified_discount`,`kitchen_dept`,`hsn_code`,`is_open_item`,`category_name`,`short_code`,`has_options`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order_child value) {
        // getId is widened from int to long for bindLong. A new entity that still holds 0 reaches
        // the nullif in the SQL as 0, becomes NULL there, and so gets a key chosen by SQLite. That
        // key is what insertOrderChild returns to its caller.
        stmt.bindLong(1, value.getId());
        // Each object-typed field is checked for null first because bindString does not accept a
        // null value. A null orderMasterId is stored as SQL NULL. Such a row is never matched by
        // the reads below that compare orderMasterId=?, because no comparison with NULL is ever
        // true, so the row can only be reached through fetchAllOrderChild.
        if (value.getOrderMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderMasterId());
        }
        // item_id gets the same null handling. The discount update matches rows on this column and
        // the LEFT JOINs to tmpos_menu_child join on it. A child stored with a NULL item_id is
        // therefore never changed by the update, and the joins find no menu row for it, although
        // the LEFT JOIN still returns the child row itself.
        if (value.getItem_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_id());
        }
        if (value.getFood_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFood_type());
        }
        // Primitive getters cannot return null, so discount and every other numeric column always
        // receive a number from this adapter, never SQL NULL. A field that the caller never
        // assigned is stored with whatever value the object holds for it, which is 0 when the
        // field has no initialiser in the entity.
        stmt.bindDouble(5, value.getDiscount());
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        // Float getters such as getPrice are widened to double when bound. Widening keeps the
        // float's exact binary value, so 0.1f is stored as 0.10000000149011612 and not as 0.1. The
        // getFloat calls in the read methods narrow it back, and the caller sees 0.1f again.
        stmt.bindDouble(7, value.getPrice());
        // quantity is a float, so fractional amounts such as 1.5 are stored as they are. The
        // report queries later add these stored values with sum. For example, 1.5 and 0.5 on two
        // rows of one item give a group quantity of 2.0.
        stmt.bindDouble(8, value.getQuantity());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        // total and total_with_tax are stored exactly as the entity gives them. Nothing in this
        // adapter checks that total_with_tax equals total plus tax_value, so any such relation
        // holds only if the code that builds the entity computes it that way.
        stmt.bindDouble(10, value.getTotal());
        stmt.bindDouble(11, value.getTotal_with_tax());
        stmt.bindDouble(12, value.getTax_per());
        // tax_value is written here on insert. updateOrderchildsAfterDiscount can later overwrite
        // it on its own, and that update leaves total, total_with_tax and the other amounts
        // unchanged.
        stmt.bindDouble(13, value.getTax_value());
        // int fields such as tax_method and is_devidable go through bindLong. Widening an int to
        // long never changes its value, so -1 stays -1. The getInt calls in the reads return
        // exactly the value written here.
        stmt.bindLong(14, value.getTax_method());
        stmt.bindLong(15, value.getIs_devidable());
        if (value.getItem_note() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getItem_note());
        }
        // tax_discount_method is stored as a plain number, with no check on its range.
        // getOrderChildOrderIdWise2 later keeps only rows where it is 0 or 1, so a row written
        // with any other code is left out of that method's result.
        stmt.bindLong(17, value.getTax_discount_method());
        // product_group_id is bound without a null check because it is an int. The product group
        // name, which is a String, may still be null and gets its own null check just below.
        stmt.bindLong(18, value.getProduct_group_id());
        if (value.getProduct_group_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProduct_group_name());
        }
        // tax_name is written here. fetchAllOrderChild, getOrderChildOrderIdWise and
        // getOrderChildOrderIdWise2 read it back, but none of the report queries nor
        // getOrderChildOrderIdWise1 select it, so objects from those methods never carry it.
        if (value.getTax_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTax_name());
        }
        stmt.bindDouble(21, value.getDiscounted_price());
        // discount_type is an int and discount_rate a float. The reads mirror this with getInt and
        // getFloat, so changing the Java type of either field means changing this bind call and
        // every matching get call in the read methods.
        stmt.bindLong(22, value.getDiscount_type());
        stmt.bindDouble(23, value.getDiscount_rate());
        stmt.bindDouble(24, value.getPricebeforeDiscount());
        stmt.bindDouble(25, value.getModified_discount());
        // kitchen_dept is an int code written as a long. The report queries do not combine it
        // across rows; they return it from one row of each group.
        stmt.bindLong(26, value.getKitchen_dept());
        // hsn_code is nullable text. Of the reads, only fetchAllOrderChild and the three
        // getOrderChildOrderIdWise methods select it, so objects in the report lists never have it
        // set.
        if (value.getHsn_code() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHsn_code());
        }
        stmt.bindLong(28, value.getIs_open_item());
        if (value.getCategory_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCategory_name());
        }
        // short_code is read back only by fetchAllOrderChild. No other query in this class selects
        // it, so every other list leaves the field at the value a new object starts with.
        if (value.getShort_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShort_code());
        }
        // has_options is the 31st argument, matching the 31st placeholder. A bind index past 31
        // would fail. A placeholder left unbound would be inserted as NULL. The number of bind
        // calls here must therefore equal the number of ? in createQuery.
        stmt.bindLong(31, value.getHas_options());
      }
    };
    // The statement writes only tax_value. price, total and total_with_tax of the matched rows
    // stay as they were after it runs, so the stored amounts of a row no longer agree with each
    // other unless the caller changes them too.
    this.__preparedStmtOfUpdateOrderchildsAfterDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose orderMasterId and item_id both equal the arguments is changed. If one
        // item appears twice on the same order, both child rows get the same tax_value, not a
        // share of it.
        String _query = "UPDATE tmpos_order_child SET tax_value=? where orderMasterId=? AND item_id=?";
        return _query;
      }
    };
  }

  // Inserts one child row and returns the row id that SQLite assigned or accepted, boxed as a
  // Long. A constraint failure throws out of this method and leaves the table unchanged, instead
  // of returning a value such as -1.
  @Override
  public Long insertOrderChild(tmpos_order_child tmpos_order_child) {
    // Runs the insert in its own transaction. If the caller already holds a transaction, this one
    // becomes nested, and its insert is kept only if the outer transaction also ends successfully.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's statement, calls bind with this entity, executes
      // it and releases the statement. Its result is the new row id, for example the next free key
      // when the entity's id was 0.
      long _result = __insertionAdapterOftmpos_order_child.insertAndReturnId(tmpos_order_child);
      // Reached only if the insert did not throw. Without this call endTransaction would roll the
      // insert back even though it worked.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure. It commits when the transaction was marked successful and
      // rolls back otherwise. The row id computed above is returned only after this finishes.
      __db.endTransaction();
    }
  }

  // Sets tax_value on the child rows of one order and one item, and returns how many rows changed.
  // Example: two matching rows give 2. No match, or either id null, gives 0 and leaves the table
  // as it was.
  @Override
  public int updateOrderchildsAfterDiscount(float tax_value, String order_id, String item_id) {
    // Acquired before the transaction begins and released in finally after it ends. A failure
    // while binding or executing therefore still hands the statement back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderchildsAfterDiscount.acquire();
    // A transaction around a single UPDATE makes the change all-or-nothing, and lets it join a
    // transaction the caller already has open.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The float is widened to double when bound. 12.34f is stored as 12.340000152587890625, not
      // 12.34, so an exact equality test in SQL against the literal 12.34 would not match the
      // stored value.
      _stmt.bindDouble(_argIndex, tax_value);
      _argIndex = 2;
      // A null order_id is bound as SQL NULL. orderMasterId=NULL is never true, so the update then
      // matches nothing, not even rows whose orderMasterId is itself NULL.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      _argIndex = 3;
      // item_id follows the same null rule. A null item_id also makes this call update no rows and
      // return 0.
      if (item_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item_id);
      }
      // executeUpdateDelete returns how many rows the UPDATE changed, and that count becomes the
      // method's result. It is captured before the transaction is marked successful and ended.
      final int _result = _stmt.executeUpdateDelete();
      // Marks the UPDATE for commit. This line is reached only when executeUpdateDelete returned
      // without throwing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the statement back only after endTransaction. If it were never released, each later
      // call would get a newly compiled statement instead of reusing this shared one.
      __preparedStmtOfUpdateOrderchildsAfterDiscount.release(_stmt);
    }
  }

  // Returns every child row of every order, one object per row. The SQL has no ORDER BY, so the
  // order is whatever SQLite produces. An empty table gives an empty list, never null.
  @Override
  public List<tmpos_order_child> fetchAllOrderChild() {
    // SELECT * returns all 31 table columns. This is the one read in the class that fills every
    // field the insert adapter writes, short_code included.
    final String _sql = "SELECT * FROM tmpos_order_child ";
    // A query with no placeholders still takes a pooled RoomSQLiteQuery. The count 0 means it
    // needs no argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // __db.query runs the statement on the calling thread and returns an open cursor. Room rejects
    // this call on the main thread unless the database was built to allow it. Everything after
    // this line is inside try, so the cursor is closed even if a later step throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once, before the loop, so each row is then read by
      // index without repeating the name search. getColumnIndexOrThrow throws
      // IllegalArgumentException for a name the result lacks, and the finally block still closes
      // the cursor when that happens.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      // Sized to the cursor's row count so the list is allocated once. With no rows it is simply
      // an empty list.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once it passes the last, so each
      // row is visited exactly once and an empty cursor skips the loop.
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        // Each row gets its own new object. Changing one returned entry never affects another
        // entry or the database.
        _item = new tmpos_order_child();
        final int _tmpId;
        // id is read with getInt to match setId. It is the same key that insertOrderChild returned
        // as a Long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        // discount is the one amount read with getDouble, matching setDiscount. The other amounts
        // below use getFloat because their setters take floats.
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        // getFloat narrows the stored double. A price written as the double 19.99 reads back as
        // the nearest float, 19.99f.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final String _tmpTax_name;
        _tmpTax_name = _cursor.getString(_cursorIndexOfTaxName);
        // tax_name is copied here. It is one of the four columns that the report queries never
        // select.
        _item.setTax_name(_tmpTax_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        // short_code is read only in this method. Other lists returned by this class leave it at
        // the value a new object starts with.
        _item.setShort_code(_tmpShort_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // Nothing is cached. Every call reads the table again and builds new objects.
      return _result;
    } finally {
      // The cursor is closed before the query is released. After release the RoomSQLiteQuery goes
      // back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Room implementation of DaoAccessOrderChild. The queries below read the order child rows
  // of one order id and map each row onto a tmpos_order_child object.
  @Override
  public List<tmpos_order_child> getOrderChildOrderIdWise(String taskId) {
    // Selects 30 of the 31 columns, all but short_code, for rows whose orderMasterId equals the
    // argument, sorted by id from smallest to largest. The LEFT JOIN to tmpos_menu_child adds no
    // selected column. It repeats a child row once per menu row that shares its item_id, and keeps
    // the row once when there is none. Example: with two menu rows for item X, the child row for X
    // is returned twice.
    final String _sql = "SELECT tmpos_order_child.id,tmpos_order_child.orderMasterId,tmpos_order_child.item_id ,tmpos_order_child.food_type ,tmpos_order_child.discount ,tmpos_order_child.image_url,tmpos_order_child.price,\ntmpos_order_child.quantity ,tmpos_order_child.title ,tmpos_order_child.total,tmpos_order_child.total_with_tax, tmpos_order_child.tax_per ,tmpos_order_child.tax_value ,tmpos_order_child.tax_method,tmpos_order_child.is_devidable,tmpos_order_child.item_note,\ntmpos_order_child.tax_discount_method,tmpos_order_child.product_group_id,tmpos_order_child.product_group_name,tmpos_order_child.discounted_price,tmpos_order_child.discount_type,tmpos_order_child.discount_rate,tmpos_order_child.pricebeforeDiscount,tmpos_order_child.modified_discount,tmpos_order_child.kitchen_dept,tmpos_order_child.is_open_item,tmpos_order_child.tax_name,tmpos_order_child.hsn_code,tmpos_order_child.has_options,tmpos_order_child.category_name\n   FROM tmpos_order_child \nLEFT JOIN tmpos_menu_child \nON tmpos_order_child.item_id = tmpos_menu_child.item_id where tmpos_order_child.orderMasterId=? ORDER BY tmpos_order_child.id ASC";
    // One placeholder, the orderMasterId=? test, so the query is taken with room for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId is bound as SQL NULL, which matches no row. The result is then empty, not the
    // rows that have no order id.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound as text. It is compared with orderMasterId as stored by the insert
      // adapter, which also writes that column with bindString.
      _statement.bindString(_argIndex, taskId);
    }
    // SQLite labels a selected column such as tmpos_order_child.id by its plain name, id. That
    // plain name is what the lookups below use.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookups are by name, so the order of the select list does not matter. tax_name, hsn_code,
      // has_options and category_name sit at the end of the select list and are found the same way
      // as the others.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      // One entry per joined row. The list can be longer than the number of child rows when the
      // join repeats some of them.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // When the join repeats a row, the same id appears more than once in the list.
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpTax_name;
        _tmpTax_name = _cursor.getString(_cursorIndexOfTaxName);
        _item.setTax_name(_tmpTax_name);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        // category_name is set here. short_code is not selected by this query, so every returned
        // object keeps the short_code a new tmpos_order_child starts with.
        _item.setCategory_name(_tmpCategory_name);
        _result.add(_item);
      }
      // Rows arrive sorted by id, smallest first, and are added in that order, so the list stays
      // sorted.
      return _result;
    } finally {
      // Closing and releasing in finally also runs when a lookup throws, so no cursor stays open
      // and no pooled query is lost.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one order's child rows sorted by id, with the same LEFT JOIN as
  // getOrderChildOrderIdWise. Here the join also supplies values: the select list includes
  // tmpos_menu_child.title and tmpos_menu_child.item_tax_name. Both are NULL for a child whose
  // item_id has no menu row, and a child repeats once for each menu row with its item_id.
  @Override
  public List<tmpos_order_child> getOrderChildOrderIdWise1(String taskId) {
    // The select list names two columns called title, one from each table. tax_name and short_code
    // are not selected under those names, so the returned objects keep their starting values for
    // these two fields.
    final String _sql = "SELECT tmpos_order_child.id,tmpos_menu_child.title,tmpos_order_child.orderMasterId,tmpos_order_child.item_id ,tmpos_order_child.food_type ,tmpos_order_child.discount ,tmpos_order_child.image_url,tmpos_order_child.price,\ntmpos_order_child.quantity ,tmpos_order_child.title ,tmpos_order_child.total,tmpos_order_child.total_with_tax, tmpos_order_child.tax_per ,tmpos_order_child.tax_value ,tmpos_order_child.tax_method,tmpos_order_child.is_devidable,tmpos_order_child.item_note,\ntmpos_order_child.tax_discount_method,tmpos_order_child.product_group_id,tmpos_order_child.product_group_name,tmpos_menu_child.item_tax_name,tmpos_order_child.discounted_price,tmpos_order_child.discount_type,tmpos_order_child.discount_rate,tmpos_order_child.pricebeforeDiscount,tmpos_order_child.modified_discount,tmpos_order_child.kitchen_dept,tmpos_order_child.is_open_item,tmpos_order_child.hsn_code,tmpos_order_child.has_options,tmpos_order_child.category_name\nFROM tmpos_order_child \nLEFT JOIN tmpos_menu_child \nON tmpos_order_child.item_id = tmpos_menu_child.item_id where tmpos_order_child.orderMasterId=? ORDER BY tmpos_order_child.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL and yields an empty list, as in the other order lookups.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cursor may hold more rows than the order has children, one per matching menu row,
    // because the join repeats a child for each menu row with its item_id.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Looked up by the name title, which two selected columns share.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      // Uses the same name as _cursorIndexOfTitle, so it resolves to the same position, and both
      // title reads below fetch the same cell.
      final int _cursorIndexOfTitle_1 = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      // category_name is selected in this method, unlike in getOrderChildOrderIdWise2, so this
      // method fills it.
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      // Sized to the joined row count. That count can exceed the order's child count when several
      // menu rows share one item_id.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        // setTitle is called here and again a few lines below. The later call decides the value
        // each object keeps.
        _item.setTitle(_tmpTitle);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTitle_1;
        _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
        _item.setTitle(_tmpTitle_1);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        // tax_value comes from the order child row. It is the value that
        // updateOrderchildsAfterDiscount may have overwritten after the insert.
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        _result.add(_item);
      }
      // Rows are in ascending id order because of the ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room DAO implementation for order-child queries. Each query reads rows from the
   * database and maps each row onto a tmpos_order_child.
   */
  @Override
  public List<tmpos_order_child> getOrderChildOrderIdWise2(final String taskId) {
    // Selects one order's child rows whose tax_discount_method is 0 or 1, joining tmpos_menu_child
    // as the methods above do. The parentheses keep the OR inside the order filter; without them,
    // every row of any order with tax_discount_method=1 would match. There is no ORDER BY, so row
    // order is whatever SQLite produces. category_name and short_code are not selected.
    final String _sql = "SELECT tmpos_order_child.id,tmpos_menu_child.title,tmpos_order_child.orderMasterId,tmpos_order_child.item_id ,tmpos_order_child.food_type ,tmpos_order_child.discount ,tmpos_order_child.image_url,tmpos_order_child.price,\n"
            + "tmpos_order_child.quantity ,tmpos_order_child.title ,tmpos_order_child.total,tmpos_order_child.total_with_tax, tmpos_order_child.tax_per ,tmpos_order_child.tax_value ,tmpos_order_child.tax_method,tmpos_order_child.is_devidable,tmpos_order_child.item_note,\n"
            + "tmpos_order_child.tax_discount_method,tmpos_order_child.product_group_id,tmpos_order_child.product_group_name,tmpos_order_child.discounted_price,tmpos_order_child.discount_type,tmpos_order_child.discount_rate,tmpos_order_child.pricebeforeDiscount,tmpos_order_child.modified_discount,tmpos_order_child.kitchen_dept,tmpos_order_child.is_open_item,tmpos_order_child.tax_name,tmpos_order_child.hsn_code,tmpos_order_child.has_options\n"
            + "FROM tmpos_order_child \n"
            + "LEFT JOIN tmpos_menu_child \n"
            + "ON tmpos_order_child.item_id = tmpos_menu_child.item_id where tmpos_order_child.orderMasterId=? AND (tmpos_order_child.tax_discount_method=0 OR tmpos_order_child.tax_discount_method=1)";
    // Taken with room for one argument, matching the single orderMasterId placeholder. The two
    // tax_discount_method values are literals in the SQL and need no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL, so the orderMasterId test fails for every row and the list is
    // empty.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cursor holds one row per child and matching menu row. A child whose item_id has two menu
    // rows appears twice.
    final Cursor _cursor = __db.query(_statement);
    try {
      // 30 positions are found by name. category_name is absent from this select list and is not
      // looked up.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTitle_1 = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      // tax_discount_method is still read back. In this method its value is always 0 or 1 because
      // of the WHERE clause.
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTitle_1;
        _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
        _item.setTitle(_tmpTitle_1);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpTax_name;
        _tmpTax_name = _cursor.getString(_cursorIndexOfTaxName);
        _item.setTax_name(_tmpTax_name);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        // has_options is the last field set here. category_name and short_code are left at the
        // values a new object starts with.
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // The list keeps cursor order, which this query does not fix.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one combined entry per item_id for fulfilled or free orders whose created_date falls
  // in the range built from today_date, with the largest summed quantity first. quantity and total
  // are sums over the group, and every other column comes from one row of the group that SQLite
  // picks. Example: item 7 with quantity 2 and total 100 on one row, and quantity 3 and total 150
  // on another, gives quantity 5 and total 250, but price and tax_value from only one of the two
  // rows.
  @Override
  public List<tmpos_order_child> getSoldItemsReport(final String today_date) {
    // The WHERE clause tests tor.order_state, which is NULL when a child's orderMasterId matches
    // no order, so the LEFT JOIN ends up keeping only children that belong to an order. Child rows
    // with a NULL item_id form one group of their own, because GROUP BY puts all NULLs together.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_date BETWEEN ? AND ?+'23:59:59')  group by toc.item_id order by quantity DESC";
    // Two placeholders, the lower and upper bound of the created_date range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are filled from the same today_date. If it is null, both become NULL, BETWEEN
    // yields NULL for every row, and the report is empty.
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    _argIndex = 2;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    // Each row of this cursor is a whole group, not a child row. The number of rows is the number
    // of distinct item_id values that passed the filters.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Like every report query in this class, this one selects 27 columns. tax_name, hsn_code,
      // category_name and short_code are neither looked up nor set, so those fields keep the
      // values a new object starts with.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      // quantity is the alias of sum(toc.quantity), and SQLite reports the column under that name.
      // This position therefore holds the group's combined quantity, not one row's quantity.
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        // Reads the summed quantity. In the example above, 2 and 3 read back as 5.0f. Fractional
        // quantities add the same way, so 1.5 and 0.5 give 2.0f.
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        // The summed total of the group. price, in contrast, is taken from one row only and may
        // differ from the price on other rows of the same group.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        // title comes from one row of the group. Grouping is by item_id, so two rows of one item
        // with different titles still give a single entry, shown under one of the two titles.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // Sorted by summed quantity, largest first, by the SQL. Groups with equal sums come in no
      // fixed order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same grouping as getSoldItemsReport, one entry per item_id for fulfilled or free orders. Here
  // the created_date range comes from two separate arguments used exactly as given. BETWEEN is
  // inclusive at both ends, so rows dated exactly from_date or exactly to_date are counted.
  @Override
  public List<tmpos_order_child> getSoldItemsReportOnlyDate(final String from_date,
      final String to_date) {
    // created_date has no table alias, so it names the column of whichever joined table has it,
    // and the bound strings are compared with it directly. When the column holds text, the
    // comparison goes character by character, so the arguments must use the same layout as the
    // stored values for the range to follow the calendar.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_date BETWEEN ? AND ?) group by toc.item_id order by quantity DESC";
    // Two placeholders, from_date then to_date, in the order they appear in the BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes BETWEEN yield NULL, so either argument being null gives an empty list.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    // If to_date sorts before from_date, BETWEEN matches nothing and the list is empty. The
    // arguments are not swapped.
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        // id is the id of one child row in the group, not a key for the group. Looking that id up
        // again returns only that one child row.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        // orderMasterId likewise names just one order that contained the item, even when the group
        // covers many orders.
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // One object per item, ordered by summed quantity, largest first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups per item_id like the other sold-items reports, but filters on created_time instead of a
  // date. Matching times on every day are counted together.
  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyTime(final String from_time,
      final String to_time) {
    // BETWEEN includes both ends. With text times '08:00:00' to '12:00:00', an order at '12:00:00'
    // is counted and one at '12:00:01' is not. A range whose first bound is later, such as
    // '22:00:00' to '02:00:00', matches nothing, so a span across midnight cannot be asked for in
    // one call.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item ,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_time BETWEEN ? AND ?) group by toc.item_id order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either time being null binds NULL and empties the result.
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        // price is taken from one row of the group. If an item was sold at 50 and later at 60, the
        // entry shows one of the two prices, while total adds up both sales.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        // quantity here is the sum over all days whose times fall in the range.
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // One entry per item that sold in the time window on any day.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room DAO implementation for tmpos_order_child. Includes report queries that read sold
   * order items, filtered by order state or by order type, and map each row to a
   * tmpos_order_child.
   */
  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyOrderState(String order_state1) {
    // Groups per item_id over every date, keeping orders whose state is fulfilled or free and also
    // equal to order_state1. The two state tests are joined by AND. When the unqualified
    // order_state resolves to tor.order_state, an argument such as 'cancelled' returns an empty
    // list, and only 'fulfilled' or 'free' can return rows.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (order_state=?) group by toc.item_id order by quantity DESC";
    // One placeholder, for the extra state test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order_state1 binds NULL. order_state=NULL is never true, so the report is empty.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The comparison is exact and case-sensitive under SQLite's default collation, so
      // 'Fulfilled' does not match 'fulfilled'.
      _statement.bindString(_argIndex, order_state1);
    }
    // The query has no date or time bound, so the groups cover the whole history kept in the
    // tables.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        // item_note comes from one child row of the group. Notes written on other sales of the
        // same item do not appear.
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups per item_id over every date for fulfilled or free orders whose billing_type equals
  // order_type1. The argument is bound as text and compared exactly, so it must match the stored
  // billing_type string character for character.
  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyOrderType(String order_type1) {
    // billing_type has no table alias, like created_date in the other reports. It names the column
    // of whichever joined table has it.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (billing_type=?) group by toc.item_id order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order_type1 binds NULL and matches no row.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        // tax_value, like total_with_tax and tax_per, is not summed. An entry shows the tax of one
        // sale while total is the sum of all sales, so the two fields do not combine into a tax
        // figure for the whole group.
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups per item_id for fulfilled or free orders whose created_date is in one range and whose
  // created_time is in another. The two tests are separate: a date range with '09:00:00' to
  // '11:00:00' counts only the morning orders of each day in the range, not one continuous span
  // from the first day's start time to the last day's end time.
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTime(String from_date, String to_date,
      String from_time, String to_time) {
    // The four placeholders appear in the order from_date, to_date, from_time, to_time, and the
    // binds below follow that order. Swapping two binds would compare dates with times.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?)) group by toc.item_id order by quantity DESC";
    // Acquired with four argument slots, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each of the four arguments is checked on its own. Any one of them being null makes its
    // BETWEEN NULL and empties the report.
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
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        // discount and the other discount fields come from a single row of each group. Only
        // quantity and total are combined across rows.
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the date range, the time range and the extra order state test, all joined by AND, and
  // groups per item_id. A row has to pass every test, so each added filter can only shrink the
  // result compared with the single-filter reports.
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatus(String from_date,
      String to_date, String from_time, String to_time, String order_state1) {
    // Placeholders in SQL order: from_date, to_date, from_time, to_time, order_state1.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (order_state=?)) group by toc.item_id order by quantity DESC";
    // Five slots, matching the five placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 5;
    // order_state1 is bound last, at position 5, because its placeholder comes last in the SQL.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        // title is read from one row of the item's group. The grouping is on item_id, so a renamed
        // item still gives one entry per item_id.
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Data access for order child items.
   * The sold-items report queries run against the database and map the result rows onto order child items.
   */
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTimeOrderType(String from_date, String to_date,
      String from_time, String to_time, String order_type1) {
    // Works like getSoldItemsReportdateTimeOrderStatus, except that the fifth argument is compared
    // with billing_type instead of order_state. The state filter stays fulfilled-or-free, and the
    // billing type narrows it further.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (billing_type=?)) group by toc.item_id order by quantity DESC";
    // Five slots, for the two ranges and the billing type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 5;
    // order_type1 fills position 5. A null there empties the report even when the date and time
    // ranges are valid.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        // kitchen_dept is an int read from one row. If an item's rows hold different values, the
        // entry shows only one of them.
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups per item_id over every date and time for orders that are fulfilled or free, whose state
  // equals order_state1, and whose billing type equals order_type1.
  @Override
  public List<tmpos_order_child> getSoldItemsReportorderStatusOrderType(String order_state1,
      String order_type1) {
    // The parentheses group each part of the WHERE, so the state literals in the OR cannot combine
    // with the later tests into a separate branch.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (order_state=? AND billing_type=?) group by toc.item_id order by quantity DESC";
    // Two slots: the state first, then the billing type, following the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either argument binds NULL, which fails its equality test for every row.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    _argIndex = 2;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        // tax_per is the rate from one row. If an item's tax rate changed between sales, only one
        // rate is shown.
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sold-items report queries that filter order children by order time range and by order state
  // or order type, and map each result row into a tmpos_order_child object.
  @Override
  public List<tmpos_order_child> getSoldItemsReportordertimeOrderStatus(String from_time,
      String to_time, String order_state1) {
    // Filters by the time range and the extra order state, with no date bound, and groups per
    // item_id. Example: '18:00:00' to '23:00:00' with 'fulfilled' counts evening sales of
    // fulfilled orders from every day.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_time BETWEEN ? AND ?) AND (order_state=?)) group by toc.item_id order by quantity DESC";
    // Three slots, for from_time, to_time and order_state1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 3;
    // order_state1 is position 3, after the two time bounds.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        // is_open_item is a flag taken from one row of the group. The grouping does not split on
        // it, so one entry can mix rows with different values of the flag.
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Time range plus billing type, with no date bound, giving one entry per item_id. The fixed part
  // of the WHERE excludes every state other than fulfilled and free.
  @Override
  public List<tmpos_order_child> getSoldItemsReportordertimeOrderType(String from_time,
      String to_time, String order_type1) {
    // Placeholders in order: from_time, to_time, then billing_type. If the binds below did not
    // follow this order, a time would be compared with the billing type.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_time BETWEEN ? AND ?) AND (billing_type=?)) group by toc.item_id order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 3;
    // A null billing type binds NULL and empties the result.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        // has_options is copied from one child row. The grouping ignores it.
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date range plus the extra order state, grouped per item_id with no time bound, so every time
  // of day within the date range counts.
  @Override
  public List<tmpos_order_child> getSoldItemsReportorderdateOrderStatus(String from_date, String to_date,
      String order_state1) {
    // from_date and to_date fill the BETWEEN, and order_state1 fills the final equality.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (order_state=?)) group by toc.item_id order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
    _argIndex = 3;
    // order_state1 is at position 3. As in the other reports filtered by state, only 'fulfilled'
    // or 'free' can produce rows when order_state is tor's column.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        // product_group_id and product_group_name come from one row. An item moved between product
        // groups shows only the group of that row.
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date range plus billing type, grouped per item_id, with no time bound.
  @Override
  public List<tmpos_order_child> getSoldItemsReportorderdateOrderType(String from_date, String to_date,
      String order_type1) {
    // The billing type equality comes after the date range in the SQL, so it is the third
    // placeholder.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (billing_type=?)) group by toc.item_id order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
    _argIndex = 3;
    // A null order_type1 binds NULL. The date bounds alone then keep no row.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        // food_type, and image_url below it, come from one row of the group; they are not combined
        // values.
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies all four filters together, date range, time range, order state and billing type, and
  // groups per item_id. Six arguments are bound in SQL order, and any one of them being null
  // empties the result.
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatusOrderType(
      final String from_date, final String to_date, final String from_time, final String to_time,
      final String order_state1, final String order_type1) {
    // The SQL has six placeholders in this order: from_date, to_date, from_time, to_time,
    // order_state1, order_type1. The extra spaces before AND do not change the meaning.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ?  AND ?) AND (created_time BETWEEN ?  AND ?) AND (order_state=?) AND (billing_type=?))  group by toc.item_id order by quantity DESC";
    // Acquired with six argument slots, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 5;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    _argIndex = 6;
    // order_type1 is the sixth and last argument, used for the billing_type test.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        // total is the sum over every child row of the item that passed all four filters.
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sold-items report for one user: orders whose user_id equals username, in state fulfilled or
  // free, within the created_date range built from today_date. Unlike the per-item reports, it
  // groups by the pair (toc.total>0, title), so an item sold both at a price and at zero gives two
  // entries. Example: rows for Tea with totals 20, 30 and 0 give one Tea entry with total 50 and
  // another with total 0.
  @Override
  public List<tmpos_order_child> getSoldItemsReport1(final String today_date,
      final String username) {
    // The user test comes first in the SQL, so it is placeholder 1, and today_date fills
    // placeholders 2 and 3. A row with a NULL total gets NULL for total>0, so it forms a third
    // group for its title.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id  WHERE  tor.user_id=? AND (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_date BETWEEN ? AND ?+'23:59:59')  GROUP by toc.total>0,toc.title  order by quantity DESC ";
    // Three slots: the user, then the two date bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // username goes to position 1 even though it is the second method parameter. The position
    // follows the SQL, not the parameter list.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    // today_date is bound to both position 2 and position 3. If it is null, both become NULL and
    // the report is empty.
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    _argIndex = 3;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        // title is also a grouping key here, so every row of the group shares it. The other
        // columns, apart from the two sums, still come from one row.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Sold-items report queries, which run against the order child table and
   * map each result row into a tmpos_order_child object.
   */
  @Override
  public List<tmpos_order_child> getSoldItemsReport1Today() {
    // Has no placeholder and no date or user filter, so every fulfilled or free order in the
    // tables is counted, grouped by (total>0, title), with the largest summed quantity first.
    // Because items are grouped by title, two different item_id values with the same title merge
    // into one entry.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id  WHERE tor.order_state='fulfilled' OR tor.order_state='free'   GROUP by toc.total>0,toc.title  order by quantity DESC ";
    // Count 0, because the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing limits the dates, so the result covers the whole order history kept in the tables.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        // item_id, like id, comes from one row of the title's group. It names one of possibly
        // several items that share that title.
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date range only, grouped by (total>0, title) rather than by item_id, for fulfilled or free
  // orders. Compared with getSoldItemsReportOnlyDate, two item_id values with one title become one
  // entry here, while one item sold both paid and at zero becomes two.
  @Override
  public List<tmpos_order_child> getSoldItemsReportOnlyDate1(String from_date, String to_date) {
    // BETWEEN on created_date is inclusive at both ends, and the arguments are used as given. When
    // created_date is text that carries a time after the day, a to_date without a time part sorts
    // before every stored value of that last day, so those rows fall outside the range.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_date BETWEEN ? AND ?)  GROUP by toc.total>0,toc.title  order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either bound empties the report, as in the other range filters.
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
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        // total is the sum for the title within its paid or unpaid group. In the unpaid group it
        // is 0 or less.
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date range only, fulfilled orders only, grouped by title alone. Free orders are left out. Paid
  // and zero-total rows of one title are merged into one entry, so Tea rows with totals 20 and 0
  // give a single Tea entry with total 20.
  @Override
  public List<tmpos_order_child> getSoldItemsReportOnlyDateFullfiled1(String from_date, String to_date) {
    // order_state='fulfilled' is the whole state test here; the parentheses around it have no
    // effect.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled') AND (created_date BETWEEN ? AND ?)  GROUP by toc.title  order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from_date binds position 1 and to_date position 2. Either being null empties the list.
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
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        // quantity adds up every fulfilled row of the title, whether priced or not.
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Time range only, on any date, for fulfilled or free orders, grouped by (total>0, title).
  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyTime1(String from_time, String to_time) {
    // A range such as '12:00:00' to '14:00:00' counts the sales in that window on every day. Text
    // times compare correctly only when all use the same zero-padded layout, since '9:00' sorts
    // after '12:00'.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_time BETWEEN ? AND ?)  GROUP by toc.total>0,toc.title  order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either bound empties the result.
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        // title is a grouping key here, so it is the same for every row of the group.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room DAO implementation for order line items. Each query maps every result row onto a new
   * tmpos_order_child, using the column aliases in the SQL.
   */
  // Returns per-title sales totals for fulfilled orders whose created_time lies between the two
  // bounds, with the largest summed quantity first. Only the time of day is compared, so matching
  // times on any date are included.
  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyTimeFullfiled1(String from_time,
      String to_time) {
    // Only 'fulfilled' qualifies, so free orders are left out. Grouping on total>0 as well as
    // title keeps the paid rows and the zero-total rows of one title in separate entries.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled') AND (created_time BETWEEN ? AND ?)  GROUP by toc.total>0,toc.title  order by quantity DESC";
    // Two slots, for from_time and to_time in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is sent as NULL and yields an empty list.
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        // The summed total. For a title's zero-total group it is 0 or negative, never positive.
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date and time ranges together, for fulfilled or free orders, grouped by (total>0, title). Both
  // ranges must hold for a row: the dates pick the days, and the times pick the hours within each
  // day.
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTime1(String from_date, String to_date,
      String from_time, String to_time) {
    // Placeholders in order: from_date, to_date, from_time, to_time.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?))  GROUP by toc.total>0,toc.title  order by quantity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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
    _argIndex = 3;
    // from_time and to_time follow at positions 3 and 4. A null in any of the four arguments
    // empties the result.
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        // quantity sums the rows of the title's paid or unpaid group that passed both ranges.
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Implements the order-child data access object. These queries build sold-item and
   * cancelled-item reports, reading rows from the database cursor into order child records.
   */
 @Override
  public List<tmpos_order_child> getSoldItemsReportdateTimeFullfiled1(final String from_date,
      final String to_date,final String from_time,final String to_time) {
    // The SQL text is passed straight to acquire rather than through a local variable. The query
    // is the getSoldItemsReportdateTime1 filter restricted to 'fulfilled' orders, grouped by
    // (total>0, title), with four placeholders in date-then-time order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?))  GROUP by toc.total>0,toc.title  order by quantity DESC", 4);
    int _argIndex = 1;
    // from_date fills placeholder 1. Each of the four arguments is checked for null and bound as
    // NULL if so, which empties the report.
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
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }

    // The query runs only after all four arguments are bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The new object is declared and created in one statement. The rest of the loop copies
        // columns the same way the other report methods do.
        final tmpos_order_child _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
 // Sums the child rows of cancelled orders only, over every date, grouped by (total>0, title),
 // with the largest summed quantity first. It matches getSoldItemsReport1Today except that the
 // state test is 'cancelled'.
 @Override
  public List<tmpos_order_child> getCancelledItemsReport1() {
    // No placeholders, so the count is 0 and nothing is bound. The WHERE also drops children whose
    // orderMasterId matches no order, since their tor.order_state is NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE tor.order_state='cancelled'  GROUP by toc.total>0,toc.title  order by quantity DESC", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        // quantity is the sum of quantity over the title's rows on cancelled orders.
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * This class implements DaoAccessOrderChild on top of RoomDatabase, reading order child rows for
   * the complimentary-items reports. Every method opens its own cursor and closes it before
   * returning.
   */
  // This variant covers all dates: it totals zero-priced child rows per title across every
  // fulfilled or free order.
  @Override
  public List<tmpos_order_child> getComplimentoryItemsReport1() {
    // toc.total=0 keeps only zero-total rows, so the summed total of every entry is 0, while
    // quantity adds up their quantities. A row whose total is a small non-zero float, such as
    // 0.0001, does not match the test.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id  WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND  toc.total=0  GROUP by toc.title  order by quantity DESC ";
    // Count 0, because this overload takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        // Always 0 here, because every summed row has total 0.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload of getComplimentoryItemsReport1 with a created_date range. It uses the same
  // zero-total filter and per-title grouping, narrowed to dates from from_date to to_date
  // inclusive.
  @Override
  public List<tmpos_order_child> getComplimentoryItemsReport1(String from_date, String to_date) {
    // The date range is ANDed after the zero-total test, so a row must be fulfilled or free, have
    // total 0, and fall in the range.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id  WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND  toc.total=0  AND (created_date BETWEEN ? AND ?)  GROUP by toc.title  order by quantity DESC ";
    // Two slots, for from_date and to_date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either date binds NULL and empties the report.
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
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        // The summed total is 0 for every entry, since only zero-total rows were added.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Runs the fulfilled-items report query over a date range, grouped by item title,
   * and maps each result row into a tmpos_order_child object.
   */
  @Override
  public List<tmpos_order_child> getFullfiledItemsReport1(String start, String end) {
    // Fulfilled orders only, with created_date between start and end inclusive, grouped by title
    // alone, so the paid and zero-total rows of one title merge. Free orders are left out.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id  WHERE tor.order_state='fulfilled'   AND (created_date BETWEEN ? AND ?)  GROUP by toc.title  order by quantity DESC ";
    // Two slots: start, then end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start fills the lower bound. A null start or end binds NULL and empties the list.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        // quantity adds every fulfilled row of the title within the range.
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // The list follows the SQL's order, largest summed quantity first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
