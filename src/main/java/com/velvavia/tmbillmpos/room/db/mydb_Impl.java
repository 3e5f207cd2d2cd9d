/*
 * Opens and describes the Room database behind mydb and builds its DAOs. createOpenHelper wraps a
 * RoomOpenHelper around an anonymous delegate. Room calls the delegate's createAllTables,
 * dropAllTables and validateMigration while it creates or upgrades the file, and its onOpen hands
 * each opened connection to the base class and its invalidation tracker. The same 44 table names
 * appear in createAllTables, dropAllTables, validateMigration, createInvalidationTracker and
 * clearAllTables, so a table that is added or renamed has to change in all five places, and in the
 * identity hash, at once. Each DAO accessor builds its _Impl on first use and returns that one
 * object afterwards.
 */
package com.velvavia.tmbillmpos.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.velvavia.tmbillmpos.room.dao.DaoAccess;
import com.velvavia.tmbillmpos.room.dao.DaoAccessAddPrinter;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCategory;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCharge;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCouponHistory;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCustomer;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCustomizedDiscount;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDayEnd;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDeliveryBoy;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDiscount;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDuePayments;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpense;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpenseCategory;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpenseSubCategory;
import com.velvavia.tmbillmpos.room.dao.DaoAccessItemPrices;
import com.velvavia.tmbillmpos.room.dao.DaoAccessMposWallet;
import com.velvavia.tmbillmpos.room.dao.DaoAccessMposWalletTransactions;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOption;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOptionGroup;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrder;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderAddOn;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderCharges;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderChild;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderPayment;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderTpe;
import com.velvavia.tmbillmpos.room.dao.DaoAccessPaymentMode;
import com.velvavia.tmbillmpos.room.dao.DaoAccessShiftEnd;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTable;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTableDepartment;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTempNumber;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKot;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKotItems;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKotOptionAddon;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmpos_Multiprice_Setting;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.dao.DaoAccessVirtualDeliveryCharges;
import com.velvavia.tmbillmpos.room.dao.DaoAccessWaiteNotifications;
import com.velvavia.tmbillmpos.room.dao.DaoDiscountedItems;
import com.velvavia.tmbillmpos.room.dao.DaoModifier;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroup;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroupItemsMapping;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroupMapping;
import com.velvavia.tmbillmpos.room.dao.DaoModifierVariants;
import com.velvavia.tmbillmpos.room.dao.DaoProductGroupMpos;
import com.velvavia.tmbillmpos.room.dao.DaoAccess_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessAddPrinter_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCategory_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCharge_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCouponHistory_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCustomer_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessCustomizedDiscount_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDayEnd_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDeliveryBoy_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDiscount_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessDuePayments_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpense_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpenseCategory_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessExpenseSubCategory_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessItemPrices_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessMposWallet_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessMposWalletTransactions_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOption_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOptionGroup_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrder_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderAddOn_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderCharges_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderChild_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderPayment_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessOrderTpe_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessPaymentMode_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessShiftEnd_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTable_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTableDepartment_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTempNumber_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKot_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKotItems_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmposKotOptionAddon_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmpos_Multiprice_Setting_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessTmpos_orderchild_charges_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessVirtualDeliveryCharges_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoAccessWaiteNotifications_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoDiscountedItems_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoModifier_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroup_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroupItemsMapping_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoModifierGroupMapping_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoModifierVariants_Impl;
import com.velvavia.tmbillmpos.room.dao.DaoProductGroupMpos_Impl;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The Room implementation of mydb, which Room.databaseBuilder(...).build() loads by name. It creates
 * every table the DAOs use, with the columns of their insert statements, at version 16 (after
 * MIGRATION_15_16), checks each table after a migration, and hands out one DAO of each kind.
 */
@SuppressWarnings("unchecked")
public final class mydb_Impl extends mydb {
  /**
   * Cached DaoAccess_Impl: null until daoAccess is first called and never reset after that.
   * volatile matters for the unlocked first read in daoAccess; without it, a thread could see the
   * reference before the object's construction is visible to it. Every _dao field below follows
   * the same rule with its own accessor.
   */
  private volatile DaoAccess _daoAccess;

  private volatile DaoDiscountedItems _daoDiscountedItems;

  private volatile DaoModifierGroup _daoModifierGroup;

  private volatile DaoModifier _daoModifier;

  private volatile DaoModifierGroupItemsMapping _daoModifierGroupItemsMapping;

  private volatile DaoModifierGroupMapping _daoModifierGroupMapping;

  private volatile DaoModifierVariants _daoModifierVariants;

  private volatile DaoAccessOption _daoAccessOption;

  private volatile DaoAccessOptionGroup _daoAccessOptionGroup;

  private volatile DaoAccessWaiteNotifications _daoAccessWaiteNotifications;

  private volatile DaoAccessOrder _daoAccessOrder;

  private volatile DaoAccessTmposKot _daoAccessTmposKot;

  private volatile DaoAccessTmposKotItems _daoAccessTmposKotItems;

  private volatile DaoAccessTmposKotOptionAddon _daoAccessTmposKotOptionAddon;

  private volatile DaoAccessOrderChild _daoAccessOrderChild;

  private volatile DaoAccessOrderAddOn _daoAccessOrderAddOn;

  private volatile DaoAccessOrderPayment _daoAccessOrderPayment;

  private volatile DaoAccessItemPrices _daoAccessItemPrices;

  private volatile DaoAccessCharge _daoAccessCharge;

  private volatile DaoAccessVirtualDeliveryCharges _daoAccessVirtualDeliveryCharges;

  private volatile DaoAccessTmpos_Multiprice_Setting _daoAccessTmpos_multiprice_setting;

  private volatile DaoAccessTableDepartment _daoAccessTableDepartment;

  private volatile DaoAccessTable _daoAccessTable;

  private volatile DaoAccessOrderTpe _daoAccessOrderTpe;

  private volatile DaoAccessCategory _daoAccessCategory;

  private volatile DaoAccessTempNumber _daoAccessTempNumber;

  /**
   * Backs daoAccessAddPrinter, whose DAO works on tmpos_printer; stays null until that accessor
   * first runs.
   */
  private volatile DaoAccessAddPrinter _daoAccessAddPrinter;

  private volatile DaoAccessPaymentMode _daoAccessPaymentMode;

  private volatile DaoAccessExpense _daoAccessExpense;

  private volatile DaoAccessExpenseSubCategory _daoAccessExpenseSubCategory;

  private volatile DaoAccessExpenseCategory _daoAccessExpenseCategory;

  private volatile DaoAccessOrderCharges _daoAccessOrderCharges;

  private volatile DaoAccessTmpos_orderchild_charges _daoAccessTmpos_orderchild_charges;

  /**
   * Backs daoAccessCustomer, whose DAO works on tmpos_customer; stays null until that accessor
   * first runs.
   */
  private volatile DaoAccessCustomer _daoAccessCustomer;

  private volatile DaoAccessDeliveryBoy _daoAccessDeliveryBoy;

  private volatile DaoAccessCouponHistory _daoAccessCouponHistory;

  private volatile DaoAccessCustomizedDiscount _daoAccessCustomizedDiscount;

  private volatile DaoAccessDayEnd _daoAccessDayEnd;

  private volatile DaoAccessShiftEnd _daoAccessShiftEnd;

  private volatile DaoAccessMposWallet _daoAccessMposWallet;

  private volatile DaoAccessMposWalletTransactions _daoAccessMposWalletTransactions;

  private volatile DaoAccessDuePayments _daoAccessDuePayments;

  private volatile DaoProductGroupMpos _daoProductGroupMpos;

  private volatile DaoAccessDiscount _daoAccessDiscount;

  /**
   * Room calls this once while the database object is built, and it only describes how to open the
   * file. Nothing is read or written here. The file is opened, and created or migrated, when the
   * returned helper's getWritableDatabase or getReadableDatabase is first called, for example by
   * clearAllTables or by a DAO query.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version given to the delegate with the version stored in the
    // file. A new file gets createAllTables and then onCreate. An older one runs the builder's
    // migrations and then validateMigration. A stored version with no migration path ends in
    // dropAllTables plus createAllTables if a destructive fallback was allowed, and in an
    // IllegalStateException otherwise. The two strings after the delegate are the identity hash
    // and the legacy hash, which are checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs inside the open helper's creation transaction, so if any statement throws, none of
      // the tables is kept and the file stays at version 0 for the next attempt. Every statement
      // uses IF NOT EXISTS, which skips a table that already exists without looking at its
      // columns, so a leftover table with old columns is not repaired here.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key id is AUTOINCREMENT: SQLite records the highest id ever used in its
        // sqlite_sequence table and never hands out a lower one, even after rows are deleted.
        // desc, to and from are SQL keywords, which is why every name is wrapped in backticks. A
        // hand-written query must quote them the same way, as in SELECT `from`, `to` FROM
        // discounted_items, or SQLite reports a syntax error. percentage_off is TEXT, so comparing
        // it with text is done character by character: '9' sorts after '10'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discounted_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `on_qty` INTEGER NOT NULL, `get_qty` INTEGER NOT NULL, `discount_id` INTEGER NOT NULL, `item_id_list` TEXT, `discount_name` TEXT, `percentage_off` TEXT, `has_restrictions` INTEGER NOT NULL, `status` INTEGER NOT NULL, `desc` TEXT, `to` TEXT, `from` TEXT)");
        // Message is the only capitalised column name here. SQLite itself matches column names
        // regardless of case, so a query may write message, but validateMigration compares names
        // as Java strings, and a migration that created the column as message fails that check.
        // table_name is stored beside table_id, so rows already written keep the name they had.
        // created_at and updated_at are TEXT, and sorting on them gives time order only if the
        // stored format puts larger units first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mpos_waiter_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `table_id` TEXT, `Message` TEXT, `status` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `username` TEXT, `table_name` TEXT)");
        // No column is NOT NULL, not even the key. Because id is the lone INTEGER primary key, it
        // is the table's rowid: inserting null for it makes SQLite pick the largest current id
        // plus one. Without AUTOINCREMENT, an id freed by deleting the top row can be used again.
        // Example: with rows 1 to 5, delete row 5 and insert with a null id, and the new row gets
        // 5. Inserting a row whose id already exists collides with that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TModifier_Group_Items_Mapping` (`id` INTEGER, `tmpos_id` TEXT, `store_id` TEXT, `menu_id` INTEGER, `group_id` INTEGER, `item_id` INTEGER, `short_code` TEXT, `item_name` TEXT, `rank` INTEGER, PRIMARY KEY(`id`))");
        // category_refid is the key, NOT NULL and without AUTOINCREMENT, so its value always comes
        // from the inserted object and SQLite never picks one. Two rows with the same
        // category_refid collide, and which one survives depends on the insert's conflict
        // strategy. parent_ref_id and category_sort are NOT NULL integers, so every row carries
        // some number there. Nothing ties parent_ref_id to another row's key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_category` (`category_refid` INTEGER NOT NULL, `category_name` TEXT, `description` TEXT, `active` INTEGER NOT NULL, `img_url` TEXT, `parent_ref_id` INTEGER NOT NULL, `category_sort` INTEGER NOT NULL, `timings` TEXT, `store_id` TEXT, PRIMARY KEY(`category_refid`))");
        // Money and rate columns such as amount, tax_amount, applicable_on_amount and
        // delivery_free_afteramount are REAL, which is eight-byte binary floating point, so
        // decimal sums can pick up tiny errors. For example, 0.1 plus 0.2 reads back as
        // 0.30000000000000004, and an equality test against 0.3 fails. SQLite has no boolean type,
        // so per_or_fixed, is_default, isChecked and is_tax_included are NOT NULL INTEGERs holding
        // whatever numbers the writer stores. applicable_on and charge_applicable_on are two
        // separate columns, as are applicable_on_items (TEXT) and applicable_on_amount (REAL).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_charges` (`charge_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL NOT NULL, `per_or_fixed` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `billing_flag` TEXT, `is_tax_applicable` INTEGER NOT NULL, `is_tax_included` INTEGER NOT NULL, `tax_amount` REAL NOT NULL, `isChecked` INTEGER NOT NULL, `charge_applicable_on` INTEGER NOT NULL, `applicable_on_items` TEXT, `calculate_tax_for_item_charges` REAL NOT NULL, `delivery_applicable_platform` INTEGER NOT NULL, `delivery_free_afteramount` REAL NOT NULL, `tax_title` TEXT, `tax_devided` INTEGER NOT NULL, `applicable_on` INTEGER NOT NULL, `applicable_on_amount` REAL NOT NULL, `extra_details` TEXT)");
        // coupan_code, coupan_code_type, coupan_code_amt and loged_in are the real column names
        // and must be written exactly so. is_loyalty_coupon is TEXT, while sync_flag and
        // coupan_code_type are INTEGER, so a test on is_loyalty_coupon compares stored text, not a
        // number. Nothing makes coupan_code unique, so the same code can appear in any number of
        // rows. order_id is TEXT, the same type as tmpos_order.order_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_coupancode_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmpos_id` TEXT, `store_id` TEXT, `loged_in` TEXT, `coupan_code` TEXT, `coupan_code_type` INTEGER NOT NULL, `coupan_code_amt` REAL NOT NULL, `customer_name` TEXT, `customer_phone` TEXT, `order_id` TEXT, `created_at` TEXT, `updated_at` TEXT, `used_date` TEXT, `sync_flag` INTEGER NOT NULL, `is_loyalty_coupon` TEXT)");
        // phone is TEXT with no unique constraint, so several customers may share one number, and
        // getSelectedCustomer then gets whichever row the query yields first. Keeping phone as
        // TEXT also keeps a leading zero or plus sign, which an INTEGER column would lose: 0981
        // would read back as 981. updateCustomer in DaoAccessCustomer sets the columns from
        // is_guest_mode through anniversary. sync_flag, the loyalty columns, field1, field2,
        // pincode, state and createdDate are not among its parameters. createdDate is camel-cased,
        // unlike created_date in other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `is_guest_mode` INTEGER NOT NULL, `address_line1` TEXT, `address_line2` TEXT, `sub_locality` TEXT, `email` TEXT, `name` TEXT, `phone` TEXT, `city` TEXT, `business_name` TEXT, `description` TEXT, `fssai` TEXT, `panno` TEXT, `adhar` TEXT, `gstno` TEXT, `dob` TEXT, `anniversary` TEXT, `sync_flag` INTEGER NOT NULL, `loyalty_points` TEXT, `loyalty_tier` TEXT, `field1` TEXT, `field2` TEXT, `pincode` TEXT, `state` TEXT, `createdDate` TEXT)");
        // The validity window is split into four TEXT columns: from_date, from_time, to_date and
        // to_time. A range check therefore has to combine date and time itself, and text
        // comparison follows time order only when the format puts larger units first. amount,
        // amount_lower_limit, amount_upper_limit, max_applicable_discount, applicable_on_amount
        // and discount_after_amount are NOT NULL REALs, so each row holds a number in every one of
        // them, possibly 0. order_type (INTEGER) and order_type_new (TEXT) are separate columns,
        // and product_groups is one TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_customized_discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL NOT NULL, `type` INTEGER NOT NULL, `order_type` INTEGER NOT NULL, `order_type_new` TEXT, `applicable_on_amount` REAL NOT NULL, `max_applicable_discount` REAL NOT NULL, `amount_lower_limit` REAL NOT NULL, `amount_upper_limit` REAL NOT NULL, `from_date` TEXT, `from_time` TEXT, `to_date` TEXT, `to_time` TEXT, `discount_day` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `discount_after_amount` REAL NOT NULL, `store_id` TEXT, `is_default` INTEGER NOT NULL, `product_groups` TEXT)");
        // The balance and petty cash columns are NOT NULL REALs, while raw_cash_in_hand, cash_diff
        // and close_day_amount are TEXT. SQLite arithmetic on a TEXT value uses the number it
        // starts with, so '12.5' + 1 gives 13.5, but 'abc' + 1 gives 1, because text that does not
        // start with a number counts as 0. Dates, times, comments and invoice_range are TEXT as
        // well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_day_end` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmpos_id` TEXT, `store_id` TEXT, `start_day_date` TEXT, `day_close_date` TEXT, `day_start_by_user` TEXT, `day_close_by_user` TEXT, `opening_balance` REAL NOT NULL, `prev_closing_balance` REAL NOT NULL, `total_expense` REAL NOT NULL, `total_sales` REAL NOT NULL, `current_closing_balance` REAL NOT NULL, `extra_details` TEXT, `created_date` TEXT, `created_time` TEXT, `close_time` TEXT, `day_start_petty_cash_amt` REAL NOT NULL, `day_close_petty_cash_amt` REAL NOT NULL, `invoice_range` TEXT, `start_day_comment` TEXT, `close_day_comment` TEXT, `raw_cash_in_hand` TEXT, `cash_diff` TEXT, `close_day_amount` TEXT, `sync_flag` INTEGER NOT NULL)");
        // pri_id is the AUTOINCREMENT key. id is a separate NOT NULL INTEGER with no uniqueness,
        // so the same id can be stored twice, and a lookup by id can return several rows.
        // is_active is a NOT NULL INTEGER rather than a boolean. tmpos_order keeps deliveryboy_id
        // as an INTEGER, while tmpos_kot keeps both delivery_boy_id (INTEGER) and deliveryboy_id
        // (TEXT); the schema does not say which of them holds pri_id and which holds id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_delivery_boy` (`pri_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `username` TEXT, `store_id` TEXT, `phone` TEXT, `name` TEXT, `is_active` INTEGER NOT NULL)");
        // discount_type is TEXT here, while tmpos_kot, tmpos_kot_items, tmpos_order_child and
        // tmpos_menu_child store their discount_type as an INTEGER, so a value copied between them
        // changes type. rate is a NOT NULL REAL. active, status_flag and is_modifiable are NOT
        // NULL INTEGER flags. product_groups holds one TEXT value, so SQL can test its contents
        // only with string operations such as LIKE or instr.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discount_name` TEXT, `discount_type` TEXT, `rate` REAL NOT NULL, `active` INTEGER NOT NULL, `status_flag` INTEGER NOT NULL, `is_modifiable` INTEGER NOT NULL, `product_groups` TEXT, `store_id` TEXT)");
        // amount_to_pay, received_amount, due_amount and waived_off are NOT NULL REALs. The table
        // has no CHECK constraint, so any relation among these four amounts holds only as far as
        // the code writing them keeps it. order_id and cust_mobile are TEXT with no uniqueness, so
        // one order may have several rows. payment_info is free TEXT, and created and created_time
        // are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_due_payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `order_id` TEXT, `cust_mobile` TEXT, `amount_to_pay` REAL NOT NULL, `received_amount` REAL NOT NULL, `due_amount` REAL NOT NULL, `waived_off` REAL NOT NULL, `payment_info` TEXT, `billing_user_id` TEXT, `status` INTEGER NOT NULL, `created` TEXT, `created_time` TEXT, `transaction_id` TEXT, `sync_flag` INTEGER NOT NULL)");
        // expense_id (TEXT) is separate from the AUTOINCREMENT id. category_id and sub_category_id
        // are NOT NULL INTEGERs, and category_name and sub_category_name hold copies of names as
        // TEXT, so renaming a category in tmpos_expense_category does not change names already
        // stored here. expense_date, expense_month and expense_time are TEXT. is_chargable and
        // sync_flag are NOT NULL INTEGERs, and field1 to field4 are free TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_expense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expense_id` TEXT, `category_id` INTEGER NOT NULL, `sub_category_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `expense_date` TEXT, `expense_month` TEXT, `expense_time` TEXT, `description` TEXT, `is_chargable` INTEGER NOT NULL, `category_name` TEXT, `sub_category_name` TEXT, `sync_flag` INTEGER NOT NULL, `user_name` TEXT, `store_id` TEXT, `payment_mode` TEXT, `field1` TEXT, `field2` TEXT, `field3` TEXT, `field4` TEXT)");
        // category_id is this table's AUTOINCREMENT key. tmpos_expense and
        // tmpos_expense_sub_category also have a category_id column, a plain NOT NULL INTEGER, and
        // no foreign key links the three, so SQLite neither checks nor cascades a value shared
        // across them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_expense_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_name` TEXT, `store_id` TEXT)");
        // sub_category_id is the AUTOINCREMENT key. category_id is NOT NULL but neither unique nor
        // a foreign key, so any number is accepted, including one with no category row behind it.
        // store_id is nullable TEXT, as in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_expense_sub_category` (`sub_category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `sub_category_name` TEXT, `store_id` TEXT)");
        // Only id and price are NOT NULL; item_id, menu_id, ref, type and active are nullable
        // INTEGERs. A NULL never equals anything in SQL, so a row whose active is NULL is matched
        // neither by active = 1 nor by active = 0; only active IS NULL finds it. The name starts
        // with a capital T, like Tmpos_Multiprice_Setting, while most tables start with lower-case
        // tmpos; SQLite accepts either case in queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tmpos_Item_Prices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER, `short_code` TEXT, `title` TEXT, `store_id` TEXT, `menu_id` INTEGER, `price` REAL NOT NULL, `ref` INTEGER, `type` INTEGER, `active` INTEGER, `extra_details` TEXT)");
        // The KOT table, 50 columns, keyed by the AUTOINCREMENT kot_id. Several columns differ in
        // type from tmpos_order: order_id is a NOT NULL INTEGER here but TEXT there, bill_number
        // is TEXT here but an INTEGER there, and couponDisounttype is a REAL here while
        // tmpos_order's couponDiscounttype is an INTEGER. delivery_boy_id (INTEGER) and
        // deliveryboy_id (TEXT) are two separate columns. couponDisount and couponDisounttype are
        // the real spellings. kot_number is a NOT NULL INTEGER, while kot_uniqueid and
        // remote_order_id are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_kot` (`kot_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `in_time` TEXT, `out_time` TEXT, `status` INTEGER NOT NULL, `user_id` TEXT, `table_id` INTEGER NOT NULL, `note` TEXT, `amount` REAL NOT NULL, `is_active` INTEGER NOT NULL, `kot_date` TEXT, `createdBy` TEXT, `createdDate` TEXT, `modifiedBy` TEXT, `is_transferred` INTEGER NOT NULL, `billing_type` INTEGER NOT NULL, `print_status` INTEGER NOT NULL, `draftprint_status` INTEGER NOT NULL, `discount_id` INTEGER NOT NULL, `discount_type` INTEGER NOT NULL, `discount_rate` REAL NOT NULL, `payment_id` INTEGER NOT NULL, `persons` INTEGER NOT NULL, `customer_id` TEXT, `customer_name` TEXT, `bill_number` TEXT, `sendEbillcheck` INTEGER NOT NULL, `showCustomeronbill` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `delivery_boy_id` INTEGER NOT NULL, `customer_mobile` TEXT, `deliveryboy_id` TEXT, `store_id` TEXT, `couponDisount` REAL NOT NULL, `couponDisounttype` REAL NOT NULL, `coupon` TEXT, `waiter` TEXT, `waiter_id` TEXT, `discounted_product_groups` TEXT, `is_pre_order` INTEGER NOT NULL, `custom_bill_number` TEXT, `kot_number` INTEGER NOT NULL, `field1` TEXT, `field2` TEXT, `field3` TEXT, `field4` TEXT, `table_name` TEXT, `kot_uniqueid` TEXT, `discount_title` TEXT, `remote_order_id` TEXT)");
        // kot_id is a NOT NULL INTEGER with no foreign key, so deleting a KOT row does not delete
        // the rows that carry its kot_id. quantity is REAL, so fractional quantities such as 0.5
        // are stored as given; amount, item_price and the tax and discount columns are REAL too,
        // with binary rounding. has_options is TEXT here but a NOT NULL INTEGER in
        // tmpos_order_child. item_is_devidable and pricebeforeDiscount are the real spellings.
        // orderstatus and previousstatus are TEXT, while status is an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_kot_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_name` TEXT, `item_price` REAL NOT NULL, `quantity` REAL NOT NULL, `amount` REAL NOT NULL, `note` TEXT, `status` INTEGER NOT NULL, `user_id` TEXT, `start_time` TEXT, `out_time` TEXT, `reason` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `modifiedDate` TEXT, `item_tax_per` REAL NOT NULL, `item_tax_value` REAL NOT NULL, `item_tax_method` INTEGER NOT NULL, `item_is_devidable` INTEGER NOT NULL, `item_total_tax_value` REAL NOT NULL, `tax_discount_method` INTEGER NOT NULL, `product_group_id` INTEGER NOT NULL, `product_group_name` TEXT, `disc_available` INTEGER NOT NULL, `discounted_price` REAL NOT NULL, `discount_type` INTEGER NOT NULL, `discount_rate` REAL NOT NULL, `sale_price` REAL NOT NULL, `item_tax_name` TEXT, `short_code` TEXT, `has_options` TEXT, `orderstatus` TEXT, `previousstatus` TEXT, `statusChangedby` TEXT, `comment` TEXT, `pricebeforeDiscount` REAL NOT NULL, `modified_discount` REAL NOT NULL, `discount` REAL NOT NULL, `is_complimentary` INTEGER NOT NULL, `kitchen_dept` INTEGER NOT NULL, `hsn_code` TEXT, `is_open_item` INTEGER NOT NULL, `discount_name` TEXT, `discounted_items` TEXT, `category_name` TEXT, `food_type` INTEGER NOT NULL, `store_id` TEXT)");
        // kot_items_id, option_ref_id, new_option_kot_id and item_ref_id are NOT NULL INTEGERs
        // without foreign keys, while option_group_ref_id is TEXT, so one row mixes integer and
        // text ids. option_qty is REAL, so an option can be counted in fractions. option_total and
        // option_total_with_tax are stored values that SQLite does not compute, so they change
        // only when a writer rewrites them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_kot_option_addon_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` REAL NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER NOT NULL, `item_ref_id` INTEGER NOT NULL)");
        // The primary key is item_id, declared second, not item_refid; item_refid is just a NOT
        // NULL INTEGER and may repeat. item_id has no AUTOINCREMENT and is a rowid alias, so the
        // row id DaoAccess.insertTask returns for an inserted row equals its item_id. Beside
        // sale_price there are sale_price_1 to sale_price_5 and open_price, all NOT NULL REALs.
        // created_at and modified_at are nullable INTEGERs. category_ref_ids and excludePlaforms
        // (spelled so) are single TEXT values. current_stock is REAL, so fractional stock is kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_menu_child` (`item_refid` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `tmpos_menu_id` TEXT, `title` TEXT, `short_code` TEXT, `active` INTEGER NOT NULL, `description` TEXT, `current_stock` REAL NOT NULL, `recommended` INTEGER NOT NULL, `sale_price` REAL NOT NULL, `option_group_ref_id` TEXT, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `itemsub_total` REAL NOT NULL, `category_ref_ids` TEXT, `created_at` INTEGER, `modified_at` INTEGER, `is_devidable` INTEGER NOT NULL, `img_url` TEXT, `food_type` INTEGER NOT NULL, `item_tax_name` TEXT, `kitchen_dept` INTEGER NOT NULL, `product_group` INTEGER NOT NULL, `tax_discount_method` INTEGER NOT NULL, `product_group_name` TEXT, `discounted_price` REAL NOT NULL, `discount_type` INTEGER NOT NULL, `discount_rate` REAL NOT NULL, `store_id` TEXT, `preparation_time` INTEGER NOT NULL, `is_open_item` INTEGER NOT NULL, `hsn_code` TEXT, `modified_discount` REAL NOT NULL, `discounted_list` INTEGER NOT NULL, `sale_price_1` REAL NOT NULL, `sale_price_2` REAL NOT NULL, `sale_price_3` REAL NOT NULL, `sale_price_4` REAL NOT NULL, `sale_price_5` REAL NOT NULL, `category_name` TEXT, `has_modifiers` INTEGER NOT NULL, `is_combo` INTEGER NOT NULL, `excludePlaforms` TEXT, `open_price` REAL NOT NULL, PRIMARY KEY(`item_id`))");
        // The key is uniqId, a nullable INTEGER rowid alias, so inserting null for it makes SQLite
        // assign the largest current value plus one. id is a separate nullable INTEGER with no
        // uniqueness, so two rows can share an id, and a lookup by id may return several. min,
        // max, type, status, rank, coc, visible_for_coc and enable_for_print are nullable
        // INTEGERs, so in SQL a missing value reads as NULL, not 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TMpos_Modifier_Groups` (`uniqId` INTEGER, `id` INTEGER, `tmpos_id` TEXT, `store_id` TEXT, `menu_id` INTEGER, `title` TEXT, `subtitle` TEXT, `description` TEXT, `min` INTEGER, `max` INTEGER, `type` INTEGER, `status` INTEGER, `rank` INTEGER, `coc` INTEGER, `visible_for_coc` INTEGER, `tags` TEXT, `extra_details` TEXT, `alternative_title` TEXT, `enable_for_print` INTEGER, PRIMARY KEY(`uniqId`))");
        // id is a nullable INTEGER rowid-alias key, and idService is a separate nullable INTEGER.
        // modifier_id and modifier_group_id are nullable INTEGERs without foreign keys, so a
        // mapping can outlive the modifier or group it names, and a row with either one NULL is
        // never matched by an equality join.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TMpos_Modifier_Groups_Mapping` (`id` INTEGER, `idService` INTEGER, `tmpos_id` TEXT, `store_id` TEXT, `modifier_id` INTEGER, `modifier_group_id` INTEGER, PRIMARY KEY(`id`))");
        // price is a nullable REAL here, unlike the NOT NULL prices of tmpos_options and
        // tmpos_menu_child. In SQLite, SUM skips NULLs but returns NULL when every value is NULL,
        // while TOTAL returns 0.0 in that case. So a SUM of variant prices where none is set reads
        // as NULL. variant_id is TEXT, while id, modifier_id and item_id are INTEGERs.
        // default_selected is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TMpos_Modifier_Variant` (`id` INTEGER, `tmpos_id` TEXT, `store_id` TEXT, `modifier_id` INTEGER, `menu_id` INTEGER, `rank` INTEGER, `variant_id` TEXT, `title` TEXT, `price` REAL, `item_id` INTEGER, `short_code` TEXT, `default_selected` INTEGER, PRIMARY KEY(`id`))");
        // All 28 columns are nullable, the key id included, so every value may be absent.
        // has_variants, has_customisation, has_nested_mg, default_selected and free are INTEGERs,
        // and a NULL there matches neither = 0 nor = 1. price and extra are nullable REALs. tags,
        // assets and extra_details are single TEXT values. unique_id is TEXT with no unique
        // constraint, so SQLite does not stop two rows from sharing it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TMpos_Modifiers` (`id` INTEGER, `unique_id` TEXT, `tmpos_id` TEXT, `store_id` TEXT, `menu_id` INTEGER, `group_id` INTEGER, `item_id` INTEGER, `short_code` TEXT, `title` TEXT, `subtitle` TEXT, `price` REAL, `description` TEXT, `min` INTEGER, `max` INTEGER, `extra` REAL, `free` INTEGER, `has_variants` INTEGER, `has_customisation` INTEGER, `has_nested_mg` INTEGER, `default_selected` INTEGER, `status` INTEGER, `rank` INTEGER, `tags` TEXT, `assets` TEXT, `extra_details` TEXT, `sku` TEXT, `defaultQty` INTEGER, `alternative_title` TEXT, PRIMARY KEY(`id`))");
        // id is a NOT NULL INTEGER key without AUTOINCREMENT, so the inserted object supplies it,
        // and a second row with the same id collides with the first. settings holds everything
        // else as one TEXT value, which SQL can treat only as a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tmpos_Multiprice_Setting` (`id` INTEGER NOT NULL, `store_id` TEXT, `settings` TEXT, PRIMARY KEY(`id`))");
        // ref_id is the NOT NULL key without AUTOINCREMENT, so ids come from the inserted objects.
        // min_selectable and max_selectable are NOT NULL INTEGERs with no CHECK constraint, so the
        // table accepts a minimum above the maximum. item_ref_ids is one TEXT value, so finding
        // the groups for one item takes a string match such as LIKE or instr, and the table has no
        // index to speed that up. is_addon and active are NOT NULL INTEGER flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_option_groups` (`ref_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `min_selectable` INTEGER NOT NULL, `max_selectable` INTEGER NOT NULL, `active` INTEGER NOT NULL, `item_ref_ids` TEXT, `is_addon` INTEGER NOT NULL, `store_id` TEXT, PRIMARY KEY(`ref_id`))");
        // sr_no is the AUTOINCREMENT key, and ref_id is a NOT NULL INTEGER that can repeat across
        // rows. o_min_selectable, o_max_selectable and o_actual_selectable are stored per option
        // row, apart from min_selectable and max_selectable in tmpos_option_groups, and no trigger
        // or constraint keeps the two in step. sale_price_1 to sale_price_5 mirror the columns of
        // the same names in tmpos_menu_child. opt_grp_ref_ids is one TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_options` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `available` INTEGER NOT NULL, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `opt_grp_ref_ids` TEXT, `item_ref_id_option` INTEGER NOT NULL, `option_tax_amount` REAL NOT NULL, `option_sub_total_with_tax` REAL NOT NULL, `new_option_id` INTEGER NOT NULL, `o_min_selectable` INTEGER NOT NULL, `o_max_selectable` INTEGER NOT NULL, `o_actual_selectable` INTEGER NOT NULL, `identification_num` INTEGER NOT NULL, `option_group_identification_number` INTEGER NOT NULL, `is_selectable` INTEGER NOT NULL, `sale_price_1` REAL NOT NULL, `sale_price_2` REAL NOT NULL, `sale_price_3` REAL NOT NULL, `sale_price_4` REAL NOT NULL, `sale_price_5` REAL NOT NULL, `store_id` TEXT)");
        // The widest table, 73 columns, keyed by the AUTOINCREMENT id; order_id is TEXT with no
        // uniqueness. Several names differ by a letter or a suffix and are all separate columns:
        // couponDiscounttotal and couponDisounttotal, and quantity (INTEGER) and quantity1 (REAL).
        // filed1 and filed2 are nullable TEXT, while filed3 and filed4 are NOT NULL REALs.
        // discount, charges, payment and items are single TEXT values, and no trigger or
        // constraint links them to rows in tables such as tmpos_order_charges or
        // tmpos_order_payment. bill_number is a NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `store_id` TEXT, `table_id` INTEGER NOT NULL, `table_name` TEXT, `user_id` TEXT, `cust_name` TEXT, `phone` TEXT, `email` TEXT, `is_guest_mode` INTEGER NOT NULL, `line_1` TEXT, `line_2` TEXT, `discount` TEXT, `charges` TEXT, `delivery_type` TEXT, `instructions` TEXT, `quantity` INTEGER NOT NULL, `order_level_total_charges` REAL NOT NULL, `order_level_total_taxes` REAL NOT NULL, `order_state` TEXT, `order_subtotal` REAL NOT NULL, `order_total` REAL NOT NULL, `created_date` TEXT, `created_time` TEXT, `payment` TEXT, `items` TEXT, `order_check_flag` INTEGER NOT NULL, `billing_type` INTEGER NOT NULL, `print_status` INTEGER NOT NULL, `draftprint_status` INTEGER NOT NULL, `payment_id` INTEGER NOT NULL, `persons` INTEGER NOT NULL, `bill_number` INTEGER NOT NULL, `couponDiscount` REAL NOT NULL, `couponDiscounttotal` REAL NOT NULL, `couponDiscounttype` INTEGER NOT NULL, `coupon` TEXT, `due_payment` REAL NOT NULL, `hasDuepayment` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, `total_external_discount` REAL NOT NULL, `deliveryboy_id` INTEGER NOT NULL, `delivery_boy_name` TEXT, `delivery_boy_phone` TEXT, `inventoryReduced` INTEGER NOT NULL, `couponDisounttotal` REAL NOT NULL, `issectionwisebilling` INTEGER NOT NULL, `order_kotflag` INTEGER NOT NULL, `cust_paid_amount` REAL NOT NULL, `waiter` TEXT, `waiter_id` INTEGER NOT NULL, `rbt_temprature` REAL NOT NULL, `charges_level_total_tax` REAL NOT NULL, `discounted_product_groups` TEXT, `is_pre_order` INTEGER NOT NULL, `custom_bill_number` TEXT, `item_level_total_charges` REAL NOT NULL, `filed1` TEXT, `extra_details1` TEXT, `filed2` TEXT, `filed3` REAL NOT NULL, `filed4` REAL NOT NULL, `order_flag` INTEGER NOT NULL, `discount_title` TEXT, `bill_prefix_for` INTEGER NOT NULL, `intime` TEXT, `outtime` TEXT, `isBillModified` INTEGER NOT NULL, `my_order_date` TEXT, `my_order_time` TEXT, `app_source` TEXT, `actual_created_time` TEXT, `quantity1` REAL NOT NULL)");
        // order_id is TEXT, the same type as tmpos_order.order_id, with no foreign key, so
        // deleting an order leaves its charge rows. value and amount are two separate NOT NULL
        // REALs, as are calculated_tax and tax_amount. tax_devided is spelled with an e here and
        // in tmpos_charges and tmpos_virtual_delivery_charges, while tmpos_orderchild_charges
        // spells it tax_divided.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order_charges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `title` TEXT, `value` REAL NOT NULL, `remark` TEXT, `status_flag` INTEGER NOT NULL, `order_billing_flag` INTEGER NOT NULL, `is_default_flag` INTEGER NOT NULL, `per_or_fixed` INTEGER NOT NULL, `charge_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `calculated_tax` REAL NOT NULL, `is_tax_included` INTEGER NOT NULL, `tax_title` TEXT, `tax_devided` INTEGER NOT NULL, `tax_amount` REAL NOT NULL, `applicable_on_amount` REAL NOT NULL, `applicable_on` INTEGER NOT NULL)");
        // orderMasterId is camel-cased TEXT. item_id is TEXT here although
        // tmpos_menu_child.item_id is an INTEGER. In a join between the two, SQLite turns the text
        // side into a number before comparing, but item_id = 5 against this column turns 5 into
        // '5', so a stored '05' does not match. food_type is TEXT here and an INTEGER in
        // tmpos_menu_child and tmpos_kot_items. quantity is REAL, and has_options is a NOT NULL
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order_child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderMasterId` TEXT, `item_id` TEXT, `food_type` TEXT, `discount` REAL NOT NULL, `image_url` TEXT, `price` REAL NOT NULL, `quantity` REAL NOT NULL, `title` TEXT, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `product_group_id` INTEGER NOT NULL, `product_group_name` TEXT, `tax_name` TEXT, `discounted_price` REAL NOT NULL, `discount_type` INTEGER NOT NULL, `discount_rate` REAL NOT NULL, `pricebeforeDiscount` REAL NOT NULL, `modified_discount` REAL NOT NULL, `kitchen_dept` INTEGER NOT NULL, `hsn_code` TEXT, `is_open_item` INTEGER NOT NULL, `category_name` TEXT, `short_code` TEXT, `has_options` INTEGER NOT NULL)");
        // sr_no is the AUTOINCREMENT key. order_id and item_ref_id are TEXT, while order_item_id,
        // option_ref_id, type and new_option_id are NOT NULL INTEGERs, none of them foreign keys.
        // qty is REAL. total and total_with_tax are stored numbers that SQLite does not recompute
        // when qty or price changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order_item_option_addon` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` REAL NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
        // The narrowest order table: order_id, payment_option and amount per row, keyed by the
        // AUTOINCREMENT id. Nothing limits an order_id to one row, so a query for one order can
        // return several payment rows. payment_option is free TEXT with no foreign key to
        // tmpos_payment_mode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order_payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `payment_option` TEXT, `amount` REAL NOT NULL, `status_flag` INTEGER NOT NULL)");
        // pri_id is the AUTOINCREMENT key. value is a NOT NULL INTEGER with no uniqueness, so two
        // rows may share a value. storeId is camel-cased, unlike store_id in every other table, so
        // a query or migration copied from another table has to change the name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_order_type` (`pri_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `title` TEXT, `storeId` TEXT)");
        // tax_divided is spelled with an i here and with an e (tax_devided) in tmpos_charges,
        // tmpos_order_charges and tmpos_virtual_delivery_charges, so SQL written for one of those
        // tables fails on this one. kot_id and order_item_id are NOT NULL INTEGERs and order_id is
        // TEXT, none of them foreign keys. calculated_charge, calculated_tax and
        // calculate_tax_for_item_charges are stored REALs, not values SQLite works out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_orderchild_charges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_id` INTEGER NOT NULL, `order_id` TEXT, `order_item_id` INTEGER NOT NULL, `charge_title` TEXT, `charge_amount` REAL NOT NULL, `per_fixed` INTEGER NOT NULL, `calculated_charge` REAL NOT NULL, `calculated_tax` REAL NOT NULL, `calculate_tax_for_item_charges` REAL NOT NULL, `tax_amount` REAL NOT NULL, `is_tax_applicable` INTEGER NOT NULL, `is_tax_included` INTEGER NOT NULL, `tax_title` TEXT, `tax_divided` INTEGER NOT NULL, `extra_details` TEXT, `store_id` TEXT, `applicable_on_amount` REAL NOT NULL, `applicable_on` INTEGER NOT NULL)");
        // Three columns: an AUTOINCREMENT id, payment_name and store_id. payment_name has the same
        // name as the field in PaymentModel. Nothing makes payment_name unique, so the same mode
        // can be stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_payment_mode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_name` TEXT, `store_id` TEXT)");
        // device_address and printer_port_number are TEXT, while GetWifi takes its port as an int
        // and GetBluetooth its address as a String, so the port text has to become a number before
        // it reaches GetWifi. activate, printer_size, no_print_char, printer_type, action_type,
        // printer_support and no_of_prints are NOT NULL INTEGERs.
        // DaoAccessAddPrinter.updatePrinters sets all of these except id, created_date and
        // created_time. action_type has no uniqueness, so getSpecificPrinter may meet several
        // matching rows and then returns the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_printer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_name` TEXT, `device_address` TEXT, `activate` INTEGER NOT NULL, `created_date` TEXT, `created_time` TEXT, `printer_size` INTEGER NOT NULL, `printer_port_number` TEXT, `no_print_char` INTEGER NOT NULL, `printer_type` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `printer_support` INTEGER NOT NULL, `no_of_prints` INTEGER NOT NULL)");
        // id is the AUTOINCREMENT key, and product_group_id is a separate NOT NULL INTEGER that
        // can repeat. tmpos_menu_child.product_group and the product_group_id columns of
        // tmpos_kot_items and tmpos_order_child are plain NOT NULL INTEGERs with no foreign key
        // into this table. is_active is a NOT NULL INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_product_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_group_id` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `product_group_name` TEXT, `store_id` TEXT)");
        // billno is TEXT and billamount a NOT NULL REAL, stored on the table row itself, so they
        // keep whatever was last written until a writer changes them. department_id is a NOT NULL
        // INTEGER with no foreign key into tmpos_table_department. is_preorder lacks the second
        // underscore of is_pre_order in tmpos_order and tmpos_kot. parent and table_color are
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `table_name` TEXT, `is_active` INTEGER NOT NULL, `max_person` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, `table_color` TEXT, `table_action_flag` INTEGER NOT NULL, `order_type_flag` INTEGER NOT NULL, `billno` TEXT, `billamount` REAL NOT NULL, `order_state` TEXT, `parent` TEXT, `is_preorder` INTEGER NOT NULL, `is_old_table` INTEGER NOT NULL)");
        // Four columns: the AUTOINCREMENT id, store_id, department_name and is_active. No foreign
        // key ties tmpos_table.department_id to id here, so deleting a department row leaves table
        // rows unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_table_department` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `department_name` TEXT, `is_active` INTEGER NOT NULL)");
        // Every counter is a NOT NULL INTEGER in the same row, and store_id has no uniqueness, so
        // several rows can exist and a reader must choose which one to use. A counter that is
        // read, increased and written back in separate statements gives two callers the same
        // number if both read before either writes, unless the steps share a transaction. Example:
        // both read bill_number 41, both write 42, and two bills use 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_tempnumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bill_number` INTEGER NOT NULL, `kot_number` INTEGER NOT NULL, `takeawaybill_number` INTEGER NOT NULL, `takeawaykot_number` INTEGER NOT NULL, `store_id` TEXT, `next_sales_report_id` INTEGER NOT NULL, `secondary_bill_number` INTEGER NOT NULL, `barSection_bill_number` INTEGER NOT NULL, `barSection_kot_number` INTEGER NOT NULL, `mall_report_id` INTEGER NOT NULL)");
        // Same shape as tmpos_day_end, with shift_ names: the opening, previous closing, expense,
        // sales and closing balances are NOT NULL REALs. day_start_petty_cash_amt and
        // day_close_petty_cash_amt keep their day_ prefix even here. The table has no
        // raw_cash_in_hand, cash_diff or close_day_amount columns, so SQL written for day end that
        // reads those fails on this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_user_shift_end` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmpos_id` TEXT, `store_id` TEXT, `shift_start_date` TEXT, `shift_end_date` TEXT, `shift_start_by_user` TEXT, `shift_end_by_user` TEXT, `opening_balance` REAL NOT NULL, `prev_closing_balance` REAL NOT NULL, `total_expense` REAL NOT NULL, `total_sales` REAL NOT NULL, `current_closing_balance` REAL NOT NULL, `extra_details` TEXT, `created_date` TEXT, `created_time` TEXT, `close_time` TEXT, `day_start_petty_cash_amt` REAL NOT NULL, `day_close_petty_cash_amt` REAL NOT NULL, `invoice_range` TEXT, `shift_start_comment` TEXT, `shift_end_comment` TEXT, `sync_flag` INTEGER NOT NULL)");
        // This table calls its flag is_per_fixed, where tmpos_charges and tmpos_order_charges say
        // per_or_fixed and tmpos_orderchild_charges says per_fixed. table_id is a NOT NULL INTEGER
        // with no foreign key into tmpos_table. amount, tax_amount and applicable_on_amount are
        // NOT NULL REALs, and active and the tax flags are NOT NULL INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_virtual_delivery_charges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL NOT NULL, `table_id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `is_per_fixed` INTEGER NOT NULL, `is_tax_applicable` INTEGER NOT NULL, `is_tax_included` INTEGER NOT NULL, `tax_amount` REAL NOT NULL, `tax_title` TEXT, `tax_devided` INTEGER NOT NULL, `applicable_on_amount` REAL NOT NULL, `applicable_on` INTEGER NOT NULL)");
        // wallet_id is the AUTOINCREMENT key. cust_phone is TEXT with no unique constraint, so one
        // phone can have several wallets. available_balance is a stored NOT NULL REAL, not derived
        // from tmpos_wallet_transactions, so it changes only when a writer updates it. created_on,
        // createdOnTime, modifiedOn and modifiedOnTime mix naming styles and are all TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_wallet` (`wallet_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `cust_phone` TEXT, `wallet_name` TEXT, `available_balance` REAL NOT NULL, `is_active` INTEGER NOT NULL, `created_by` TEXT, `created_on` TEXT, `createdOnTime` TEXT, `modifiedOn` TEXT, `modifiedOnTime` TEXT, `sync_flag` INTEGER NOT NULL)");
        // wallet_id is a NOT NULL INTEGER with no foreign key to tmpos_wallet. Each row stores its
        // own available_balance beside amount and credit_debit_type. That is a second copy next to
        // tmpos_wallet.available_balance, kept in step only by the writer. transaction_id and
        // order_id are TEXT, and sync_flag is a NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tmpos_wallet_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallet_id` INTEGER NOT NULL, `order_id` TEXT, `credit_debit_type` INTEGER NOT NULL, `amount` REAL NOT NULL, `created_date` TEXT, `created_time` TEXT, `user_id` TEXT, `available_balance` REAL NOT NULL, `transaction_id` TEXT, `sync_flag` INTEGER NOT NULL)");
        // Room's own bookkeeping table, created without backticks and outside the entity list.
        // dropAllTables, clearAllTables and createInvalidationTracker all leave it alone, so it
        // survives both a wipe and a destructive rebuild, and validateMigration does not check it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this statement run again after dropAllTables, when
        // room_master_table still holds the earlier row under the same id, without failing on the
        // key. The value written is the same string passed as both hashes to RoomOpenHelper. On
        // each later open Room reads it back and refuses to open the file with an
        // IllegalStateException when it matches neither hash. So this value, those two arguments
        // and the table definitions have to change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f2a5154eb7deee256825d0a22b237aa6\")");
      }

      // Room calls this only for a destructive rebuild, when no migration path reaches the current
      // version and the builder allowed a destructive fallback, and then runs createAllTables.
      // Every row in these tables is lost. Dropping a table also removes its sqlite_sequence row,
      // so AUTOINCREMENT ids start again at 1. IF EXISTS skips a table that an older file never
      // had. The order of the drops does not matter, since no table has a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `discounted_items`");
        _db.execSQL("DROP TABLE IF EXISTS `mpos_waiter_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `TModifier_Group_Items_Mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_charges`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_coupancode_history`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_customer`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_customized_discount`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_day_end`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_delivery_boy`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_discount`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_due_payments`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_expense`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_expense_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_expense_sub_category`");
        _db.execSQL("DROP TABLE IF EXISTS `Tmpos_Item_Prices`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_kot`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_kot_items`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_kot_option_addon_items`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_menu_child`");
        _db.execSQL("DROP TABLE IF EXISTS `TMpos_Modifier_Groups`");
        _db.execSQL("DROP TABLE IF EXISTS `TMpos_Modifier_Groups_Mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `TMpos_Modifier_Variant`");
        _db.execSQL("DROP TABLE IF EXISTS `TMpos_Modifiers`");
        _db.execSQL("DROP TABLE IF EXISTS `Tmpos_Multiprice_Setting`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_option_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_options`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order_charges`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order_child`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order_item_option_addon`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order_payment`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_order_type`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_orderchild_charges`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_payment_mode`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_printer`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_product_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_table_department`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_tempnumber`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_user_shift_end`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_virtual_delivery_charges`");
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_wallet`");
        // Last entry. A table added to createAllTables needs its DROP here as well: without it, a
        // destructive rebuild keeps the old table, IF NOT EXISTS in createAllTables then leaves
        // its old columns in place, and queries naming the new columns fail with no such column.
        _db.execSQL("DROP TABLE IF EXISTS `tmpos_wallet_transactions`");
      }

      // Called once, after createAllTables, and only when the file is new; never on upgrade or on
      // later opens. mCallbacks is the list of RoomDatabase.Callback objects given to the builder
      // and is null when none was added, hence the null check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once, and callbacks run in the order they were added; a callback that
          // throws stops the ones after it.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration and after the identity hash check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this connection, and until it is set the database reports itself as
        // not open. Setting it before the callbacks means a callback that calls back into the
        // database finds it ready.
        mDatabase = _db;
        // The tracker sets up its temporary log table on this connection. Temporary tables last
        // only as long as one connection, so this must run on every open, and it runs before the
        // callbacks so the tracker is ready before user code touches the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after the builder's migrations have brought an older file up to the current version,
      // and before the identity hash is rewritten. For each table it builds the expected TableInfo
      // from a map of TableInfo.Column(name, type, notNull, primaryKeyPosition), where position 1
      // marks the first key column and 0 a column outside the key. It then reads the real table
      // and throws on the first difference, so tables after a failing one are not examined. No
      // data is changed here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Reading the entries: ("id", "INTEGER", true, 1) is a required column and the first key
        // column, and ("desc", "TEXT", false, 0) is a nullable column outside the key. Room
        // compares types by SQLite affinity, not by the exact text. A migration that declared id
        // as INT or BIGINT still matches INTEGER, and one that declared percentage_off as
        // VARCHAR(20) still matches TEXT. The keyword columns desc, to and from must be
        // backtick-quoted in any ALTER TABLE that touches them.
        final HashMap<String, TableInfo.Column> _columnsdiscounted_items = new HashMap<String, TableInfo.Column>(12);
        _columnsdiscounted_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsdiscounted_items.put("on_qty", new TableInfo.Column("on_qty", "INTEGER", true, 0));
        _columnsdiscounted_items.put("get_qty", new TableInfo.Column("get_qty", "INTEGER", true, 0));
        _columnsdiscounted_items.put("discount_id", new TableInfo.Column("discount_id", "INTEGER", true, 0));
        _columnsdiscounted_items.put("item_id_list", new TableInfo.Column("item_id_list", "TEXT", false, 0));
        _columnsdiscounted_items.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0));
        _columnsdiscounted_items.put("percentage_off", new TableInfo.Column("percentage_off", "TEXT", false, 0));
        _columnsdiscounted_items.put("has_restrictions", new TableInfo.Column("has_restrictions", "INTEGER", true, 0));
        _columnsdiscounted_items.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsdiscounted_items.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        // Inside the map, to and from are plain names without quotes; quoting is needed only
        // inside SQL text.
        _columnsdiscounted_items.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsdiscounted_items.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        // The expected description holds the table name, the column map and empty foreign key and
        // index sets. Because the sets are empty rather than absent, a migration that adds an
        // index or a foreign key to this table also makes the comparison fail.
        final TableInfo _infodiscounted_items = new TableInfo("discounted_items", _columnsdiscounted_items, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices as they
        // stand now. A table that the migrations never created reads back with no columns, so the
        // comparison fails and the Found part of the message shows an empty column list.
        // AUTOINCREMENT is not among what is read, so a recreated table without it still passes.
        final TableInfo _existingdiscounted_items = TableInfo.read(_db, "discounted_items");
        if (! _infodiscounted_items.equals(_existingdiscounted_items)) {
          // Nothing catches this exception here. It travels out of the open helper, the database
          // is not opened, and the call that first needed the database, such as a DAO query,
          // throws. The message lists each column's name, type, notNull and key position on both
          // sides, which shows which column differs.
          throw new IllegalStateException("Migration didn't properly handle discounted_items(com.velvavia.tmbillmpos.room.room_model.discounted_items).\n"
                  + " Expected:\n" + _infodiscounted_items + "\n"
                  + " Found:\n" + _existingdiscounted_items);
        }
        // Message is checked with a capital M. Java string equality is case-sensitive, so a
        // migration that created message in lower case fails here, even though SQLite would treat
        // both spellings as the same column in a query.
        final HashMap<String, TableInfo.Column> _columnsmpos_waiter_notifications = new HashMap<String, TableInfo.Column>(9);
        _columnsmpos_waiter_notifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsmpos_waiter_notifications.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("table_id", new TableInfo.Column("table_id", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("Message", new TableInfo.Column("Message", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsmpos_waiter_notifications.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsmpos_waiter_notifications.put("table_name", new TableInfo.Column("table_name", "TEXT", false, 0));
        final TableInfo _infompos_waiter_notifications = new TableInfo("mpos_waiter_notifications", _columnsmpos_waiter_notifications, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingmpos_waiter_notifications = TableInfo.read(_db, "mpos_waiter_notifications");
        if (! _infompos_waiter_notifications.equals(_existingmpos_waiter_notifications)) {
          throw new IllegalStateException("Migration didn't properly handle mpos_waiter_notifications(com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications).\n"
                  + " Expected:\n" + _infompos_waiter_notifications + "\n"
                  + " Found:\n" + _existingmpos_waiter_notifications);
        }
        // Every entry is notNull false, including id at key position 1. SQLite reports notnull
        // only for columns declared NOT NULL, so a migration that wrote id INTEGER NOT NULL
        // PRIMARY KEY would read back as notNull true and fail this check, even though the stored
        // values would be the same.
        final HashMap<String, TableInfo.Column> _columnsTModifier_Group_Items_Mapping = new HashMap<String, TableInfo.Column>(9);
        _columnsTModifier_Group_Items_Mapping.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTModifier_Group_Items_Mapping.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0));
        _columnsTModifier_Group_Items_Mapping.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        final TableInfo _infoTModifier_Group_Items_Mapping = new TableInfo("TModifier_Group_Items_Mapping", _columnsTModifier_Group_Items_Mapping, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTModifier_Group_Items_Mapping = TableInfo.read(_db, "TModifier_Group_Items_Mapping");
        if (! _infoTModifier_Group_Items_Mapping.equals(_existingTModifier_Group_Items_Mapping)) {
          throw new IllegalStateException("Migration didn't properly handle TModifier_Group_Items_Mapping(com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping).\n"
                  + " Expected:\n" + _infoTModifier_Group_Items_Mapping + "\n"
                  + " Found:\n" + _existingTModifier_Group_Items_Mapping);
        }
        // category_refid is required and the first key column; whether it autoincrements is not
        // part of the check. Column order does not matter because both sides are maps keyed by
        // name, so a migration that appended timings and store_id with ALTER TABLE still matches.
        final HashMap<String, TableInfo.Column> _columnstmpos_category = new HashMap<String, TableInfo.Column>(9);
        _columnstmpos_category.put("category_refid", new TableInfo.Column("category_refid", "INTEGER", true, 1));
        _columnstmpos_category.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_category.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_category.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnstmpos_category.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnstmpos_category.put("parent_ref_id", new TableInfo.Column("parent_ref_id", "INTEGER", true, 0));
        _columnstmpos_category.put("category_sort", new TableInfo.Column("category_sort", "INTEGER", true, 0));
        _columnstmpos_category.put("timings", new TableInfo.Column("timings", "TEXT", false, 0));
        _columnstmpos_category.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_category = new TableInfo("tmpos_category", _columnstmpos_category, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_category = TableInfo.read(_db, "tmpos_category");
        if (! _infotmpos_category.equals(_existingtmpos_category)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_category(com.velvavia.tmbillmpos.room.room_model.tmpos_category).\n"
                  + " Expected:\n" + _infotmpos_category + "\n"
                  + " Found:\n" + _existingtmpos_category);
        }
        // Twenty columns, five of them required REALs: amount, tax_amount,
        // calculate_tax_for_item_charges, delivery_free_afteramount and applicable_on_amount. A
        // migration that declared one of these as DOUBLE or FLOAT still passes, because those get
        // REAL affinity, but DECIMAL or NUMERIC get NUMERIC affinity and fail. Adding a NOT NULL
        // column such as applicable_on with ALTER TABLE ADD COLUMN needs a DEFAULT clause, or
        // SQLite rejects the statement.
        final HashMap<String, TableInfo.Column> _columnstmpos_charges = new HashMap<String, TableInfo.Column>(20);
        _columnstmpos_charges.put("charge_id", new TableInfo.Column("charge_id", "INTEGER", true, 1));
        _columnstmpos_charges.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_charges.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_charges.put("per_or_fixed", new TableInfo.Column("per_or_fixed", "INTEGER", true, 0));
        _columnstmpos_charges.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        _columnstmpos_charges.put("billing_flag", new TableInfo.Column("billing_flag", "TEXT", false, 0));
        _columnstmpos_charges.put("is_tax_applicable", new TableInfo.Column("is_tax_applicable", "INTEGER", true, 0));
        _columnstmpos_charges.put("is_tax_included", new TableInfo.Column("is_tax_included", "INTEGER", true, 0));
        _columnstmpos_charges.put("tax_amount", new TableInfo.Column("tax_amount", "REAL", true, 0));
        _columnstmpos_charges.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnstmpos_charges.put("charge_applicable_on", new TableInfo.Column("charge_applicable_on", "INTEGER", true, 0));
        _columnstmpos_charges.put("applicable_on_items", new TableInfo.Column("applicable_on_items", "TEXT", false, 0));
        _columnstmpos_charges.put("calculate_tax_for_item_charges", new TableInfo.Column("calculate_tax_for_item_charges", "REAL", true, 0));
        _columnstmpos_charges.put("delivery_applicable_platform", new TableInfo.Column("delivery_applicable_platform", "INTEGER", true, 0));
        _columnstmpos_charges.put("delivery_free_afteramount", new TableInfo.Column("delivery_free_afteramount", "REAL", true, 0));
        _columnstmpos_charges.put("tax_title", new TableInfo.Column("tax_title", "TEXT", false, 0));
        _columnstmpos_charges.put("tax_devided", new TableInfo.Column("tax_devided", "INTEGER", true, 0));
        _columnstmpos_charges.put("applicable_on", new TableInfo.Column("applicable_on", "INTEGER", true, 0));
        _columnstmpos_charges.put("applicable_on_amount", new TableInfo.Column("applicable_on_amount", "REAL", true, 0));
        _columnstmpos_charges.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        final TableInfo _infotmpos_charges = new TableInfo("tmpos_charges", _columnstmpos_charges, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_charges = TableInfo.read(_db, "tmpos_charges");
        if (! _infotmpos_charges.equals(_existingtmpos_charges)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_charges(com.velvavia.tmbillmpos.room.room_model.tmpos_charges).\n"
                  + " Expected:\n" + _infotmpos_charges + "\n"
                  + " Found:\n" + _existingtmpos_charges);
        }
        // Only id, coupan_code_type, coupan_code_amt and sync_flag are required. is_loyalty_coupon
        // is expected as nullable TEXT, so adding it as INTEGER, or as TEXT NOT NULL, fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnstmpos_coupancode_history = new HashMap<String, TableInfo.Column>(15);
        _columnstmpos_coupancode_history.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_coupancode_history.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("loged_in", new TableInfo.Column("loged_in", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("coupan_code", new TableInfo.Column("coupan_code", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("coupan_code_type", new TableInfo.Column("coupan_code_type", "INTEGER", true, 0));
        _columnstmpos_coupancode_history.put("coupan_code_amt", new TableInfo.Column("coupan_code_amt", "REAL", true, 0));
        _columnstmpos_coupancode_history.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("customer_phone", new TableInfo.Column("customer_phone", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("used_date", new TableInfo.Column("used_date", "TEXT", false, 0));
        _columnstmpos_coupancode_history.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        _columnstmpos_coupancode_history.put("is_loyalty_coupon", new TableInfo.Column("is_loyalty_coupon", "TEXT", false, 0));
        final TableInfo _infotmpos_coupancode_history = new TableInfo("tmpos_coupancode_history", _columnstmpos_coupancode_history, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_coupancode_history = TableInfo.read(_db, "tmpos_coupancode_history");
        if (! _infotmpos_coupancode_history.equals(_existingtmpos_coupancode_history)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_coupancode_history(com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history).\n"
                  + " Expected:\n" + _infotmpos_coupancode_history + "\n"
                  + " Found:\n" + _existingtmpos_coupancode_history);
        }
        // Twenty-six columns, of which only id, is_guest_mode and sync_flag are required. The rest
        // are nullable TEXT, so a migration adding loyalty_points, pincode, state or createdDate
        // can use a plain ADD COLUMN with no DEFAULT. createdDate is checked with its capital D.
        final HashMap<String, TableInfo.Column> _columnstmpos_customer = new HashMap<String, TableInfo.Column>(26);
        _columnstmpos_customer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_customer.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_customer.put("is_guest_mode", new TableInfo.Column("is_guest_mode", "INTEGER", true, 0));
        _columnstmpos_customer.put("address_line1", new TableInfo.Column("address_line1", "TEXT", false, 0));
        _columnstmpos_customer.put("address_line2", new TableInfo.Column("address_line2", "TEXT", false, 0));
        _columnstmpos_customer.put("sub_locality", new TableInfo.Column("sub_locality", "TEXT", false, 0));
        _columnstmpos_customer.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnstmpos_customer.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnstmpos_customer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnstmpos_customer.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnstmpos_customer.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0));
        _columnstmpos_customer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_customer.put("fssai", new TableInfo.Column("fssai", "TEXT", false, 0));
        _columnstmpos_customer.put("panno", new TableInfo.Column("panno", "TEXT", false, 0));
        _columnstmpos_customer.put("adhar", new TableInfo.Column("adhar", "TEXT", false, 0));
        _columnstmpos_customer.put("gstno", new TableInfo.Column("gstno", "TEXT", false, 0));
        _columnstmpos_customer.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnstmpos_customer.put("anniversary", new TableInfo.Column("anniversary", "TEXT", false, 0));
        _columnstmpos_customer.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        _columnstmpos_customer.put("loyalty_points", new TableInfo.Column("loyalty_points", "TEXT", false, 0));
        _columnstmpos_customer.put("loyalty_tier", new TableInfo.Column("loyalty_tier", "TEXT", false, 0));
        _columnstmpos_customer.put("field1", new TableInfo.Column("field1", "TEXT", false, 0));
        _columnstmpos_customer.put("field2", new TableInfo.Column("field2", "TEXT", false, 0));
        _columnstmpos_customer.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
        _columnstmpos_customer.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnstmpos_customer.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        final TableInfo _infotmpos_customer = new TableInfo("tmpos_customer", _columnstmpos_customer, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_customer = TableInfo.read(_db, "tmpos_customer");
        if (! _infotmpos_customer.equals(_existingtmpos_customer)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_customer(com.velvavia.tmbillmpos.room.room_model.tmpos_customer).\n"
                  + " Expected:\n" + _infotmpos_customer + "\n"
                  + " Found:\n" + _existingtmpos_customer);
        }
        // Required: id, type, order_type, discount_day, is_active and is_default as INTEGER, and
        // amount, applicable_on_amount, max_applicable_discount, amount_lower_limit,
        // amount_upper_limit and discount_after_amount as REAL. Everything else is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnstmpos_customized_discount = new HashMap<String, TableInfo.Column>(20);
        _columnstmpos_customized_discount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_customized_discount.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_customized_discount.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnstmpos_customized_discount.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0));
        _columnstmpos_customized_discount.put("order_type_new", new TableInfo.Column("order_type_new", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("applicable_on_amount", new TableInfo.Column("applicable_on_amount", "REAL", true, 0));
        _columnstmpos_customized_discount.put("max_applicable_discount", new TableInfo.Column("max_applicable_discount", "REAL", true, 0));
        _columnstmpos_customized_discount.put("amount_lower_limit", new TableInfo.Column("amount_lower_limit", "REAL", true, 0));
        _columnstmpos_customized_discount.put("amount_upper_limit", new TableInfo.Column("amount_upper_limit", "REAL", true, 0));
        _columnstmpos_customized_discount.put("from_date", new TableInfo.Column("from_date", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("from_time", new TableInfo.Column("from_time", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("to_date", new TableInfo.Column("to_date", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("to_time", new TableInfo.Column("to_time", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("discount_day", new TableInfo.Column("discount_day", "INTEGER", true, 0));
        _columnstmpos_customized_discount.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnstmpos_customized_discount.put("discount_after_amount", new TableInfo.Column("discount_after_amount", "REAL", true, 0));
        _columnstmpos_customized_discount.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_customized_discount.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        _columnstmpos_customized_discount.put("product_groups", new TableInfo.Column("product_groups", "TEXT", false, 0));
        final TableInfo _infotmpos_customized_discount = new TableInfo("tmpos_customized_discount", _columnstmpos_customized_discount, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_customized_discount = TableInfo.read(_db, "tmpos_customized_discount");
        if (! _infotmpos_customized_discount.equals(_existingtmpos_customized_discount)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_customized_discount(com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount).\n"
                  + " Expected:\n" + _infotmpos_customized_discount + "\n"
                  + " Found:\n" + _existingtmpos_customized_discount);
        }
        // raw_cash_in_hand, cash_diff and close_day_amount are expected as nullable TEXT even
        // though they sit beside REAL balances, so a migration adding them as REAL fails here. The
        // seven REAL balance and petty cash columns are required, as are id and sync_flag.
        final HashMap<String, TableInfo.Column> _columnstmpos_day_end = new HashMap<String, TableInfo.Column>(25);
        _columnstmpos_day_end.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_day_end.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnstmpos_day_end.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_day_end.put("start_day_date", new TableInfo.Column("start_day_date", "TEXT", false, 0));
        _columnstmpos_day_end.put("day_close_date", new TableInfo.Column("day_close_date", "TEXT", false, 0));
        _columnstmpos_day_end.put("day_start_by_user", new TableInfo.Column("day_start_by_user", "TEXT", false, 0));
        _columnstmpos_day_end.put("day_close_by_user", new TableInfo.Column("day_close_by_user", "TEXT", false, 0));
        _columnstmpos_day_end.put("opening_balance", new TableInfo.Column("opening_balance", "REAL", true, 0));
        _columnstmpos_day_end.put("prev_closing_balance", new TableInfo.Column("prev_closing_balance", "REAL", true, 0));
        _columnstmpos_day_end.put("total_expense", new TableInfo.Column("total_expense", "REAL", true, 0));
        _columnstmpos_day_end.put("total_sales", new TableInfo.Column("total_sales", "REAL", true, 0));
        _columnstmpos_day_end.put("current_closing_balance", new TableInfo.Column("current_closing_balance", "REAL", true, 0));
        _columnstmpos_day_end.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        _columnstmpos_day_end.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnstmpos_day_end.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_day_end.put("close_time", new TableInfo.Column("close_time", "TEXT", false, 0));
        _columnstmpos_day_end.put("day_start_petty_cash_amt", new TableInfo.Column("day_start_petty_cash_amt", "REAL", true, 0));
        _columnstmpos_day_end.put("day_close_petty_cash_amt", new TableInfo.Column("day_close_petty_cash_amt", "REAL", true, 0));
        _columnstmpos_day_end.put("invoice_range", new TableInfo.Column("invoice_range", "TEXT", false, 0));
        _columnstmpos_day_end.put("start_day_comment", new TableInfo.Column("start_day_comment", "TEXT", false, 0));
        _columnstmpos_day_end.put("close_day_comment", new TableInfo.Column("close_day_comment", "TEXT", false, 0));
        _columnstmpos_day_end.put("raw_cash_in_hand", new TableInfo.Column("raw_cash_in_hand", "TEXT", false, 0));
        _columnstmpos_day_end.put("cash_diff", new TableInfo.Column("cash_diff", "TEXT", false, 0));
        _columnstmpos_day_end.put("close_day_amount", new TableInfo.Column("close_day_amount", "TEXT", false, 0));
        _columnstmpos_day_end.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_day_end = new TableInfo("tmpos_day_end", _columnstmpos_day_end, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_day_end = TableInfo.read(_db, "tmpos_day_end");
        if (! _infotmpos_day_end.equals(_existingtmpos_day_end)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_day_end(com.velvavia.tmbillmpos.room.room_model.tmpos_day_end).\n"
                  + " Expected:\n" + _infotmpos_day_end + "\n"
                  + " Found:\n" + _existingtmpos_day_end);
        }
        // pri_id is the key (position 1), and id is required but outside the key (position 0). A
        // migration that made id the key instead would swap those positions and fail, even with
        // the same columns and types.
        final HashMap<String, TableInfo.Column> _columnstmpos_delivery_boy = new HashMap<String, TableInfo.Column>(7);
        _columnstmpos_delivery_boy.put("pri_id", new TableInfo.Column("pri_id", "INTEGER", true, 1));
        _columnstmpos_delivery_boy.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnstmpos_delivery_boy.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnstmpos_delivery_boy.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_delivery_boy.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnstmpos_delivery_boy.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnstmpos_delivery_boy.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        final TableInfo _infotmpos_delivery_boy = new TableInfo("tmpos_delivery_boy", _columnstmpos_delivery_boy, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_delivery_boy = TableInfo.read(_db, "tmpos_delivery_boy");
        if (! _infotmpos_delivery_boy.equals(_existingtmpos_delivery_boy)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_delivery_boy(com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy).\n"
                  + " Expected:\n" + _infotmpos_delivery_boy + "\n"
                  + " Found:\n" + _existingtmpos_delivery_boy);
        }
        // discount_type is expected as nullable TEXT; an INTEGER declaration, like discount_type
        // in the KOT and menu tables, would fail. rate is a required REAL.
        final HashMap<String, TableInfo.Column> _columnstmpos_discount = new HashMap<String, TableInfo.Column>(9);
        _columnstmpos_discount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_discount.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0));
        _columnstmpos_discount.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0));
        _columnstmpos_discount.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnstmpos_discount.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnstmpos_discount.put("status_flag", new TableInfo.Column("status_flag", "INTEGER", true, 0));
        _columnstmpos_discount.put("is_modifiable", new TableInfo.Column("is_modifiable", "INTEGER", true, 0));
        _columnstmpos_discount.put("product_groups", new TableInfo.Column("product_groups", "TEXT", false, 0));
        _columnstmpos_discount.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_discount = new TableInfo("tmpos_discount", _columnstmpos_discount, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_discount = TableInfo.read(_db, "tmpos_discount");
        if (! _infotmpos_discount.equals(_existingtmpos_discount)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_discount(com.velvavia.tmbillmpos.room.room_model.tmpos_discount).\n"
                  + " Expected:\n" + _infotmpos_discount + "\n"
                  + " Found:\n" + _existingtmpos_discount);
        }
        // All four amounts are required REALs. A migration adding one of them needs ADD COLUMN ...
        // REAL NOT NULL with a DEFAULT, for example DEFAULT 0, because SQLite refuses a NOT NULL
        // column without a default on an existing table.
        final HashMap<String, TableInfo.Column> _columnstmpos_due_payments = new HashMap<String, TableInfo.Column>(15);
        _columnstmpos_due_payments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_due_payments.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_due_payments.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_due_payments.put("cust_mobile", new TableInfo.Column("cust_mobile", "TEXT", false, 0));
        _columnstmpos_due_payments.put("amount_to_pay", new TableInfo.Column("amount_to_pay", "REAL", true, 0));
        _columnstmpos_due_payments.put("received_amount", new TableInfo.Column("received_amount", "REAL", true, 0));
        _columnstmpos_due_payments.put("due_amount", new TableInfo.Column("due_amount", "REAL", true, 0));
        _columnstmpos_due_payments.put("waived_off", new TableInfo.Column("waived_off", "REAL", true, 0));
        _columnstmpos_due_payments.put("payment_info", new TableInfo.Column("payment_info", "TEXT", false, 0));
        _columnstmpos_due_payments.put("billing_user_id", new TableInfo.Column("billing_user_id", "TEXT", false, 0));
        _columnstmpos_due_payments.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnstmpos_due_payments.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnstmpos_due_payments.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_due_payments.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0));
        _columnstmpos_due_payments.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_due_payments = new TableInfo("tmpos_due_payments", _columnstmpos_due_payments, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_due_payments = TableInfo.read(_db, "tmpos_due_payments");
        if (! _infotmpos_due_payments.equals(_existingtmpos_due_payments)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_due_payments(com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments).\n"
                  + " Expected:\n" + _infotmpos_due_payments + "\n"
                  + " Found:\n" + _existingtmpos_due_payments);
        }
        // Twenty columns: id, category_id, sub_category_id, is_chargable and sync_flag are
        // required INTEGERs and amount is a required REAL. Everything else, including expense_id
        // and field1 to field4, is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnstmpos_expense = new HashMap<String, TableInfo.Column>(20);
        _columnstmpos_expense.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_expense.put("expense_id", new TableInfo.Column("expense_id", "TEXT", false, 0));
        _columnstmpos_expense.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnstmpos_expense.put("sub_category_id", new TableInfo.Column("sub_category_id", "INTEGER", true, 0));
        _columnstmpos_expense.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_expense.put("expense_date", new TableInfo.Column("expense_date", "TEXT", false, 0));
        _columnstmpos_expense.put("expense_month", new TableInfo.Column("expense_month", "TEXT", false, 0));
        _columnstmpos_expense.put("expense_time", new TableInfo.Column("expense_time", "TEXT", false, 0));
        _columnstmpos_expense.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_expense.put("is_chargable", new TableInfo.Column("is_chargable", "INTEGER", true, 0));
        _columnstmpos_expense.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_expense.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", false, 0));
        _columnstmpos_expense.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        _columnstmpos_expense.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnstmpos_expense.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_expense.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", false, 0));
        _columnstmpos_expense.put("field1", new TableInfo.Column("field1", "TEXT", false, 0));
        _columnstmpos_expense.put("field2", new TableInfo.Column("field2", "TEXT", false, 0));
        _columnstmpos_expense.put("field3", new TableInfo.Column("field3", "TEXT", false, 0));
        _columnstmpos_expense.put("field4", new TableInfo.Column("field4", "TEXT", false, 0));
        final TableInfo _infotmpos_expense = new TableInfo("tmpos_expense", _columnstmpos_expense, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_expense = TableInfo.read(_db, "tmpos_expense");
        if (! _infotmpos_expense.equals(_existingtmpos_expense)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_expense(com.velvavia.tmbillmpos.room.room_model.tmpos_expense).\n"
                  + " Expected:\n" + _infotmpos_expense + "\n"
                  + " Found:\n" + _existingtmpos_expense);
        }
        // Three columns; only category_id is required, and it is the key.
        final HashMap<String, TableInfo.Column> _columnstmpos_expense_category = new HashMap<String, TableInfo.Column>(3);
        _columnstmpos_expense_category.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1));
        _columnstmpos_expense_category.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_expense_category.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_expense_category = new TableInfo("tmpos_expense_category", _columnstmpos_expense_category, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_expense_category = TableInfo.read(_db, "tmpos_expense_category");
        if (! _infotmpos_expense_category.equals(_existingtmpos_expense_category)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_expense_category(com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category).\n"
                  + " Expected:\n" + _infotmpos_expense_category + "\n"
                  + " Found:\n" + _existingtmpos_expense_category);
        }
        // Four columns; sub_category_id is the key, and category_id is required but not part of
        // it.
        final HashMap<String, TableInfo.Column> _columnstmpos_expense_sub_category = new HashMap<String, TableInfo.Column>(4);
        _columnstmpos_expense_sub_category.put("sub_category_id", new TableInfo.Column("sub_category_id", "INTEGER", true, 1));
        _columnstmpos_expense_sub_category.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnstmpos_expense_sub_category.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", false, 0));
        _columnstmpos_expense_sub_category.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_expense_sub_category = new TableInfo("tmpos_expense_sub_category", _columnstmpos_expense_sub_category, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_expense_sub_category = TableInfo.read(_db, "tmpos_expense_sub_category");
        if (! _infotmpos_expense_sub_category.equals(_existingtmpos_expense_sub_category)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_expense_sub_category(com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category).\n"
                  + " Expected:\n" + _infotmpos_expense_sub_category + "\n"
                  + " Found:\n" + _existingtmpos_expense_sub_category);
        }
        // read is given the exact mixed-case name Tmpos_Item_Prices, and SQLite finds the table
        // whatever case it was created with. Only id and price are required; item_id, menu_id,
        // ref, type and active are expected nullable, so declaring any of them NOT NULL in a
        // migration fails.
        final HashMap<String, TableInfo.Column> _columnsTmpos_Item_Prices = new HashMap<String, TableInfo.Column>(11);
        _columnsTmpos_Item_Prices.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTmpos_Item_Prices.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0));
        _columnsTmpos_Item_Prices.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnsTmpos_Item_Prices.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTmpos_Item_Prices.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTmpos_Item_Prices.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", false, 0));
        _columnsTmpos_Item_Prices.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsTmpos_Item_Prices.put("ref", new TableInfo.Column("ref", "INTEGER", false, 0));
        _columnsTmpos_Item_Prices.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsTmpos_Item_Prices.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsTmpos_Item_Prices.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        final TableInfo _infoTmpos_Item_Prices = new TableInfo("Tmpos_Item_Prices", _columnsTmpos_Item_Prices, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTmpos_Item_Prices = TableInfo.read(_db, "Tmpos_Item_Prices");
        if (! _infoTmpos_Item_Prices.equals(_existingTmpos_Item_Prices)) {
          throw new IllegalStateException("Migration didn't properly handle Tmpos_Item_Prices(com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices).\n"
                  + " Expected:\n" + _infoTmpos_Item_Prices + "\n"
                  + " Found:\n" + _existingTmpos_Item_Prices);
        }
        // Fifty columns. Types that differ from the similarly named columns of tmpos_order are
        // checked as declared here: order_id as a required INTEGER, bill_number as nullable TEXT
        // and couponDisounttype as a required REAL. A migration that copied these definitions from
        // tmpos_order would fail.
        final HashMap<String, TableInfo.Column> _columnstmpos_kot = new HashMap<String, TableInfo.Column>(50);
        _columnstmpos_kot.put("kot_id", new TableInfo.Column("kot_id", "INTEGER", true, 1));
        _columnstmpos_kot.put("in_time", new TableInfo.Column("in_time", "TEXT", false, 0));
        _columnstmpos_kot.put("out_time", new TableInfo.Column("out_time", "TEXT", false, 0));
        _columnstmpos_kot.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnstmpos_kot.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnstmpos_kot.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0));
        _columnstmpos_kot.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnstmpos_kot.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_kot.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnstmpos_kot.put("kot_date", new TableInfo.Column("kot_date", "TEXT", false, 0));
        _columnstmpos_kot.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0));
        _columnstmpos_kot.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnstmpos_kot.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0));
        _columnstmpos_kot.put("is_transferred", new TableInfo.Column("is_transferred", "INTEGER", true, 0));
        _columnstmpos_kot.put("billing_type", new TableInfo.Column("billing_type", "INTEGER", true, 0));
        _columnstmpos_kot.put("print_status", new TableInfo.Column("print_status", "INTEGER", true, 0));
        _columnstmpos_kot.put("draftprint_status", new TableInfo.Column("draftprint_status", "INTEGER", true, 0));
        _columnstmpos_kot.put("discount_id", new TableInfo.Column("discount_id", "INTEGER", true, 0));
        _columnstmpos_kot.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0));
        _columnstmpos_kot.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0));
        _columnstmpos_kot.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 0));
        _columnstmpos_kot.put("persons", new TableInfo.Column("persons", "INTEGER", true, 0));
        _columnstmpos_kot.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnstmpos_kot.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnstmpos_kot.put("bill_number", new TableInfo.Column("bill_number", "TEXT", false, 0));
        _columnstmpos_kot.put("sendEbillcheck", new TableInfo.Column("sendEbillcheck", "INTEGER", true, 0));
        _columnstmpos_kot.put("showCustomeronbill", new TableInfo.Column("showCustomeronbill", "INTEGER", true, 0));
        _columnstmpos_kot.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0));
        _columnstmpos_kot.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0));
        _columnstmpos_kot.put("delivery_boy_id", new TableInfo.Column("delivery_boy_id", "INTEGER", true, 0));
        _columnstmpos_kot.put("customer_mobile", new TableInfo.Column("customer_mobile", "TEXT", false, 0));
        _columnstmpos_kot.put("deliveryboy_id", new TableInfo.Column("deliveryboy_id", "TEXT", false, 0));
        _columnstmpos_kot.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_kot.put("couponDisount", new TableInfo.Column("couponDisount", "REAL", true, 0));
        _columnstmpos_kot.put("couponDisounttype", new TableInfo.Column("couponDisounttype", "REAL", true, 0));
        _columnstmpos_kot.put("coupon", new TableInfo.Column("coupon", "TEXT", false, 0));
        _columnstmpos_kot.put("waiter", new TableInfo.Column("waiter", "TEXT", false, 0));
        _columnstmpos_kot.put("waiter_id", new TableInfo.Column("waiter_id", "TEXT", false, 0));
        _columnstmpos_kot.put("discounted_product_groups", new TableInfo.Column("discounted_product_groups", "TEXT", false, 0));
        _columnstmpos_kot.put("is_pre_order", new TableInfo.Column("is_pre_order", "INTEGER", true, 0));
        _columnstmpos_kot.put("custom_bill_number", new TableInfo.Column("custom_bill_number", "TEXT", false, 0));
        _columnstmpos_kot.put("kot_number", new TableInfo.Column("kot_number", "INTEGER", true, 0));
        _columnstmpos_kot.put("field1", new TableInfo.Column("field1", "TEXT", false, 0));
        _columnstmpos_kot.put("field2", new TableInfo.Column("field2", "TEXT", false, 0));
        _columnstmpos_kot.put("field3", new TableInfo.Column("field3", "TEXT", false, 0));
        _columnstmpos_kot.put("field4", new TableInfo.Column("field4", "TEXT", false, 0));
        _columnstmpos_kot.put("table_name", new TableInfo.Column("table_name", "TEXT", false, 0));
        _columnstmpos_kot.put("kot_uniqueid", new TableInfo.Column("kot_uniqueid", "TEXT", false, 0));
        _columnstmpos_kot.put("discount_title", new TableInfo.Column("discount_title", "TEXT", false, 0));
        _columnstmpos_kot.put("remote_order_id", new TableInfo.Column("remote_order_id", "TEXT", false, 0));
        final TableInfo _infotmpos_kot = new TableInfo("tmpos_kot", _columnstmpos_kot, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_kot = TableInfo.read(_db, "tmpos_kot");
        if (! _infotmpos_kot.equals(_existingtmpos_kot)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_kot(com.velvavia.tmbillmpos.room.room_model.tmpos_kot).\n"
                  + " Expected:\n" + _infotmpos_kot + "\n"
                  + " Found:\n" + _existingtmpos_kot);
        }
        // Forty-eight columns. has_options is expected as nullable TEXT here, although
        // tmpos_order_child checks it as a required INTEGER. store_id, the last column, is
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnstmpos_kot_items = new HashMap<String, TableInfo.Column>(48);
        _columnstmpos_kot_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_kot_items.put("kot_id", new TableInfo.Column("kot_id", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0));
        _columnstmpos_kot_items.put("item_price", new TableInfo.Column("item_price", "REAL", true, 0));
        _columnstmpos_kot_items.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
        _columnstmpos_kot_items.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_kot_items.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnstmpos_kot_items.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnstmpos_kot_items.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnstmpos_kot_items.put("out_time", new TableInfo.Column("out_time", "TEXT", false, 0));
        _columnstmpos_kot_items.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnstmpos_kot_items.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0));
        _columnstmpos_kot_items.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0));
        _columnstmpos_kot_items.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0));
        _columnstmpos_kot_items.put("item_tax_per", new TableInfo.Column("item_tax_per", "REAL", true, 0));
        _columnstmpos_kot_items.put("item_tax_value", new TableInfo.Column("item_tax_value", "REAL", true, 0));
        _columnstmpos_kot_items.put("item_tax_method", new TableInfo.Column("item_tax_method", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("item_is_devidable", new TableInfo.Column("item_is_devidable", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("item_total_tax_value", new TableInfo.Column("item_total_tax_value", "REAL", true, 0));
        _columnstmpos_kot_items.put("tax_discount_method", new TableInfo.Column("tax_discount_method", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("product_group_id", new TableInfo.Column("product_group_id", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("product_group_name", new TableInfo.Column("product_group_name", "TEXT", false, 0));
        _columnstmpos_kot_items.put("disc_available", new TableInfo.Column("disc_available", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("discounted_price", new TableInfo.Column("discounted_price", "REAL", true, 0));
        _columnstmpos_kot_items.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0));
        _columnstmpos_kot_items.put("sale_price", new TableInfo.Column("sale_price", "REAL", true, 0));
        _columnstmpos_kot_items.put("item_tax_name", new TableInfo.Column("item_tax_name", "TEXT", false, 0));
        _columnstmpos_kot_items.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnstmpos_kot_items.put("has_options", new TableInfo.Column("has_options", "TEXT", false, 0));
        _columnstmpos_kot_items.put("orderstatus", new TableInfo.Column("orderstatus", "TEXT", false, 0));
        _columnstmpos_kot_items.put("previousstatus", new TableInfo.Column("previousstatus", "TEXT", false, 0));
        _columnstmpos_kot_items.put("statusChangedby", new TableInfo.Column("statusChangedby", "TEXT", false, 0));
        _columnstmpos_kot_items.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnstmpos_kot_items.put("pricebeforeDiscount", new TableInfo.Column("pricebeforeDiscount", "REAL", true, 0));
        _columnstmpos_kot_items.put("modified_discount", new TableInfo.Column("modified_discount", "REAL", true, 0));
        _columnstmpos_kot_items.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
        _columnstmpos_kot_items.put("is_complimentary", new TableInfo.Column("is_complimentary", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("kitchen_dept", new TableInfo.Column("kitchen_dept", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0));
        _columnstmpos_kot_items.put("is_open_item", new TableInfo.Column("is_open_item", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0));
        _columnstmpos_kot_items.put("discounted_items", new TableInfo.Column("discounted_items", "TEXT", false, 0));
        _columnstmpos_kot_items.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_kot_items.put("food_type", new TableInfo.Column("food_type", "INTEGER", true, 0));
        _columnstmpos_kot_items.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_kot_items = new TableInfo("tmpos_kot_items", _columnstmpos_kot_items, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_kot_items = TableInfo.read(_db, "tmpos_kot_items");
        if (! _infotmpos_kot_items.equals(_existingtmpos_kot_items)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_kot_items(com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items).\n"
                  + " Expected:\n" + _infotmpos_kot_items + "\n"
                  + " Found:\n" + _existingtmpos_kot_items);
        }
        // Fourteen columns. Only option_group_name, option_group_ref_id and option_name are
        // nullable, all TEXT; the ids, prices, totals and option_qty are required.
        final HashMap<String, TableInfo.Column> _columnstmpos_kot_option_addon_items = new HashMap<String, TableInfo.Column>(14);
        _columnstmpos_kot_option_addon_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_kot_option_addon_items.put("kot_items_id", new TableInfo.Column("kot_items_id", "INTEGER", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_group_name", new TableInfo.Column("option_group_name", "TEXT", false, 0));
        _columnstmpos_kot_option_addon_items.put("option_group_ref_id", new TableInfo.Column("option_group_ref_id", "TEXT", false, 0));
        _columnstmpos_kot_option_addon_items.put("option_ref_id", new TableInfo.Column("option_ref_id", "INTEGER", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_name", new TableInfo.Column("option_name", "TEXT", false, 0));
        _columnstmpos_kot_option_addon_items.put("option_price", new TableInfo.Column("option_price", "REAL", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_tax_amount", new TableInfo.Column("option_tax_amount", "REAL", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_total", new TableInfo.Column("option_total", "REAL", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_total_with_tax", new TableInfo.Column("option_total_with_tax", "REAL", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_qty", new TableInfo.Column("option_qty", "REAL", true, 0));
        _columnstmpos_kot_option_addon_items.put("option_type", new TableInfo.Column("option_type", "INTEGER", true, 0));
        _columnstmpos_kot_option_addon_items.put("new_option_kot_id", new TableInfo.Column("new_option_kot_id", "INTEGER", true, 0));
        _columnstmpos_kot_option_addon_items.put("item_ref_id", new TableInfo.Column("item_ref_id", "INTEGER", true, 0));
        final TableInfo _infotmpos_kot_option_addon_items = new TableInfo("tmpos_kot_option_addon_items", _columnstmpos_kot_option_addon_items, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_kot_option_addon_items = TableInfo.read(_db, "tmpos_kot_option_addon_items");
        if (! _infotmpos_kot_option_addon_items.equals(_existingtmpos_kot_option_addon_items)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_kot_option_addon_items(com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items).\n"
                  + " Expected:\n" + _infotmpos_kot_option_addon_items + "\n"
                  + " Found:\n" + _existingtmpos_kot_option_addon_items);
        }
        // item_refid has key position 0 and item_id position 1, so the key is item_id even though
        // item_refid is listed first, and a migration that keyed the table on item_refid would
        // fail. created_at and modified_at are the only nullable INTEGERs among the 45 columns.
        // Every price, including sale_price_1 to sale_price_5 and open_price, is a required REAL.
        final HashMap<String, TableInfo.Column> _columnstmpos_menu_child = new HashMap<String, TableInfo.Column>(45);
        _columnstmpos_menu_child.put("item_refid", new TableInfo.Column("item_refid", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1));
        _columnstmpos_menu_child.put("tmpos_menu_id", new TableInfo.Column("tmpos_menu_id", "TEXT", false, 0));
        _columnstmpos_menu_child.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_menu_child.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnstmpos_menu_child.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_menu_child.put("current_stock", new TableInfo.Column("current_stock", "REAL", true, 0));
        _columnstmpos_menu_child.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("sale_price", new TableInfo.Column("sale_price", "REAL", true, 0));
        _columnstmpos_menu_child.put("option_group_ref_id", new TableInfo.Column("option_group_ref_id", "TEXT", false, 0));
        _columnstmpos_menu_child.put("tax_per", new TableInfo.Column("tax_per", "REAL", true, 0));
        _columnstmpos_menu_child.put("tax_value", new TableInfo.Column("tax_value", "REAL", true, 0));
        _columnstmpos_menu_child.put("tax_method", new TableInfo.Column("tax_method", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("itemsub_total", new TableInfo.Column("itemsub_total", "REAL", true, 0));
        _columnstmpos_menu_child.put("category_ref_ids", new TableInfo.Column("category_ref_ids", "TEXT", false, 0));
        _columnstmpos_menu_child.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnstmpos_menu_child.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", false, 0));
        _columnstmpos_menu_child.put("is_devidable", new TableInfo.Column("is_devidable", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnstmpos_menu_child.put("food_type", new TableInfo.Column("food_type", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("item_tax_name", new TableInfo.Column("item_tax_name", "TEXT", false, 0));
        _columnstmpos_menu_child.put("kitchen_dept", new TableInfo.Column("kitchen_dept", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("product_group", new TableInfo.Column("product_group", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("tax_discount_method", new TableInfo.Column("tax_discount_method", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("product_group_name", new TableInfo.Column("product_group_name", "TEXT", false, 0));
        _columnstmpos_menu_child.put("discounted_price", new TableInfo.Column("discounted_price", "REAL", true, 0));
        _columnstmpos_menu_child.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0));
        _columnstmpos_menu_child.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_menu_child.put("preparation_time", new TableInfo.Column("preparation_time", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("is_open_item", new TableInfo.Column("is_open_item", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0));
        _columnstmpos_menu_child.put("modified_discount", new TableInfo.Column("modified_discount", "REAL", true, 0));
        _columnstmpos_menu_child.put("discounted_list", new TableInfo.Column("discounted_list", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("sale_price_1", new TableInfo.Column("sale_price_1", "REAL", true, 0));
        _columnstmpos_menu_child.put("sale_price_2", new TableInfo.Column("sale_price_2", "REAL", true, 0));
        _columnstmpos_menu_child.put("sale_price_3", new TableInfo.Column("sale_price_3", "REAL", true, 0));
        _columnstmpos_menu_child.put("sale_price_4", new TableInfo.Column("sale_price_4", "REAL", true, 0));
        _columnstmpos_menu_child.put("sale_price_5", new TableInfo.Column("sale_price_5", "REAL", true, 0));
        _columnstmpos_menu_child.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_menu_child.put("has_modifiers", new TableInfo.Column("has_modifiers", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("is_combo", new TableInfo.Column("is_combo", "INTEGER", true, 0));
        _columnstmpos_menu_child.put("excludePlaforms", new TableInfo.Column("excludePlaforms", "TEXT", false, 0));
        _columnstmpos_menu_child.put("open_price", new TableInfo.Column("open_price", "REAL", true, 0));
        final TableInfo _infotmpos_menu_child = new TableInfo("tmpos_menu_child", _columnstmpos_menu_child, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_menu_child = TableInfo.read(_db, "tmpos_menu_child");
        if (! _infotmpos_menu_child.equals(_existingtmpos_menu_child)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_menu_child(com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child).\n"
                  + " Expected:\n" + _infotmpos_menu_child + "\n"
                  + " Found:\n" + _existingtmpos_menu_child);
        }
        // uniqId is the key and nullable (false, 1), and id is a separate nullable column outside
        // the key. All nineteen columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTMpos_Modifier_Groups = new HashMap<String, TableInfo.Column>(19);
        _columnsTMpos_Modifier_Groups.put("uniqId", new TableInfo.Column("uniqId", "INTEGER", false, 1));
        _columnsTMpos_Modifier_Groups.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("min", new TableInfo.Column("min", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("max", new TableInfo.Column("max", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("coc", new TableInfo.Column("coc", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("visible_for_coc", new TableInfo.Column("visible_for_coc", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("alternative_title", new TableInfo.Column("alternative_title", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups.put("enable_for_print", new TableInfo.Column("enable_for_print", "INTEGER", false, 0));
        final TableInfo _infoTMpos_Modifier_Groups = new TableInfo("TMpos_Modifier_Groups", _columnsTMpos_Modifier_Groups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTMpos_Modifier_Groups = TableInfo.read(_db, "TMpos_Modifier_Groups");
        if (! _infoTMpos_Modifier_Groups.equals(_existingTMpos_Modifier_Groups)) {
          throw new IllegalStateException("Migration didn't properly handle TMpos_Modifier_Groups(com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups).\n"
                  + " Expected:\n" + _infoTMpos_Modifier_Groups + "\n"
                  + " Found:\n" + _existingTMpos_Modifier_Groups);
        }
        // Six nullable columns with id as the key. idService keeps its capital S, and the check
        // compares that exact spelling.
        final HashMap<String, TableInfo.Column> _columnsTMpos_Modifier_Groups_Mapping = new HashMap<String, TableInfo.Column>(6);
        _columnsTMpos_Modifier_Groups_Mapping.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTMpos_Modifier_Groups_Mapping.put("idService", new TableInfo.Column("idService", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups_Mapping.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups_Mapping.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Groups_Mapping.put("modifier_id", new TableInfo.Column("modifier_id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Groups_Mapping.put("modifier_group_id", new TableInfo.Column("modifier_group_id", "INTEGER", false, 0));
        final TableInfo _infoTMpos_Modifier_Groups_Mapping = new TableInfo("TMpos_Modifier_Groups_Mapping", _columnsTMpos_Modifier_Groups_Mapping, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTMpos_Modifier_Groups_Mapping = TableInfo.read(_db, "TMpos_Modifier_Groups_Mapping");
        if (! _infoTMpos_Modifier_Groups_Mapping.equals(_existingTMpos_Modifier_Groups_Mapping)) {
          throw new IllegalStateException("Migration didn't properly handle TMpos_Modifier_Groups_Mapping(com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping).\n"
                  + " Expected:\n" + _infoTMpos_Modifier_Groups_Mapping + "\n"
                  + " Found:\n" + _existingTMpos_Modifier_Groups_Mapping);
        }
        // price is checked as a nullable REAL, so declaring it REAL NOT NULL in a migration fails
        // here, even though tmpos_options checks its price as required.
        final HashMap<String, TableInfo.Column> _columnsTMpos_Modifier_Variant = new HashMap<String, TableInfo.Column>(12);
        _columnsTMpos_Modifier_Variant.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTMpos_Modifier_Variant.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Variant.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Variant.put("modifier_id", new TableInfo.Column("modifier_id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Variant.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Variant.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Variant.put("variant_id", new TableInfo.Column("variant_id", "TEXT", false, 0));
        _columnsTMpos_Modifier_Variant.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTMpos_Modifier_Variant.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsTMpos_Modifier_Variant.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0));
        _columnsTMpos_Modifier_Variant.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnsTMpos_Modifier_Variant.put("default_selected", new TableInfo.Column("default_selected", "INTEGER", false, 0));
        final TableInfo _infoTMpos_Modifier_Variant = new TableInfo("TMpos_Modifier_Variant", _columnsTMpos_Modifier_Variant, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTMpos_Modifier_Variant = TableInfo.read(_db, "TMpos_Modifier_Variant");
        if (! _infoTMpos_Modifier_Variant.equals(_existingTMpos_Modifier_Variant)) {
          throw new IllegalStateException("Migration didn't properly handle TMpos_Modifier_Variant(com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant).\n"
                  + " Expected:\n" + _infoTMpos_Modifier_Variant + "\n"
                  + " Found:\n" + _existingTMpos_Modifier_Variant);
        }
        // Twenty-eight columns, none required. extra and price are nullable REALs, and defaultQty
        // keeps its capital Q in the check.
        final HashMap<String, TableInfo.Column> _columnsTMpos_Modifiers = new HashMap<String, TableInfo.Column>(28);
        _columnsTMpos_Modifiers.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTMpos_Modifiers.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsTMpos_Modifiers.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("min", new TableInfo.Column("min", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("max", new TableInfo.Column("max", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("extra", new TableInfo.Column("extra", "REAL", false, 0));
        _columnsTMpos_Modifiers.put("free", new TableInfo.Column("free", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("has_variants", new TableInfo.Column("has_variants", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("has_customisation", new TableInfo.Column("has_customisation", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("has_nested_mg", new TableInfo.Column("has_nested_mg", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("default_selected", new TableInfo.Column("default_selected", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("assets", new TableInfo.Column("assets", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsTMpos_Modifiers.put("defaultQty", new TableInfo.Column("defaultQty", "INTEGER", false, 0));
        _columnsTMpos_Modifiers.put("alternative_title", new TableInfo.Column("alternative_title", "TEXT", false, 0));
        final TableInfo _infoTMpos_Modifiers = new TableInfo("TMpos_Modifiers", _columnsTMpos_Modifiers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTMpos_Modifiers = TableInfo.read(_db, "TMpos_Modifiers");
        if (! _infoTMpos_Modifiers.equals(_existingTMpos_Modifiers)) {
          throw new IllegalStateException("Migration didn't properly handle TMpos_Modifiers(com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers).\n"
                  + " Expected:\n" + _infoTMpos_Modifiers + "\n"
                  + " Found:\n" + _existingTMpos_Modifiers);
        }
        // Three columns: id is required and the key, while store_id and settings are nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsTmpos_Multiprice_Setting = new HashMap<String, TableInfo.Column>(3);
        _columnsTmpos_Multiprice_Setting.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTmpos_Multiprice_Setting.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnsTmpos_Multiprice_Setting.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
        final TableInfo _infoTmpos_Multiprice_Setting = new TableInfo("Tmpos_Multiprice_Setting", _columnsTmpos_Multiprice_Setting, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTmpos_Multiprice_Setting = TableInfo.read(_db, "Tmpos_Multiprice_Setting");
        if (! _infoTmpos_Multiprice_Setting.equals(_existingTmpos_Multiprice_Setting)) {
          throw new IllegalStateException("Migration didn't properly handle Tmpos_Multiprice_Setting(com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting).\n"
                  + " Expected:\n" + _infoTmpos_Multiprice_Setting + "\n"
                  + " Found:\n" + _existingTmpos_Multiprice_Setting);
        }
        // ref_id, min_selectable, max_selectable, active and is_addon are required INTEGERs, with
        // ref_id as the key; title, description, item_ref_ids and store_id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnstmpos_option_groups = new HashMap<String, TableInfo.Column>(9);
        _columnstmpos_option_groups.put("ref_id", new TableInfo.Column("ref_id", "INTEGER", true, 1));
        _columnstmpos_option_groups.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_option_groups.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_option_groups.put("min_selectable", new TableInfo.Column("min_selectable", "INTEGER", true, 0));
        _columnstmpos_option_groups.put("max_selectable", new TableInfo.Column("max_selectable", "INTEGER", true, 0));
        _columnstmpos_option_groups.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnstmpos_option_groups.put("item_ref_ids", new TableInfo.Column("item_ref_ids", "TEXT", false, 0));
        _columnstmpos_option_groups.put("is_addon", new TableInfo.Column("is_addon", "INTEGER", true, 0));
        _columnstmpos_option_groups.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_option_groups = new TableInfo("tmpos_option_groups", _columnstmpos_option_groups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_option_groups = TableInfo.read(_db, "tmpos_option_groups");
        if (! _infotmpos_option_groups.equals(_existingtmpos_option_groups)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_option_groups(com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups).\n"
                  + " Expected:\n" + _infotmpos_option_groups + "\n"
                  + " Found:\n" + _existingtmpos_option_groups);
        }
        // Twenty-four columns; sr_no is the key, and ref_id is required but outside it. The
        // selectable counts, identification numbers and is_selectable are required INTEGERs, and
        // price, the tax amounts and sale_price_1 to sale_price_5 are required REALs.
        final HashMap<String, TableInfo.Column> _columnstmpos_options = new HashMap<String, TableInfo.Column>(24);
        _columnstmpos_options.put("sr_no", new TableInfo.Column("sr_no", "INTEGER", true, 1));
        _columnstmpos_options.put("ref_id", new TableInfo.Column("ref_id", "INTEGER", true, 0));
        _columnstmpos_options.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_options.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnstmpos_options.put("available", new TableInfo.Column("available", "INTEGER", true, 0));
        _columnstmpos_options.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnstmpos_options.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnstmpos_options.put("opt_grp_ref_ids", new TableInfo.Column("opt_grp_ref_ids", "TEXT", false, 0));
        _columnstmpos_options.put("item_ref_id_option", new TableInfo.Column("item_ref_id_option", "INTEGER", true, 0));
        _columnstmpos_options.put("option_tax_amount", new TableInfo.Column("option_tax_amount", "REAL", true, 0));
        _columnstmpos_options.put("option_sub_total_with_tax", new TableInfo.Column("option_sub_total_with_tax", "REAL", true, 0));
        _columnstmpos_options.put("new_option_id", new TableInfo.Column("new_option_id", "INTEGER", true, 0));
        _columnstmpos_options.put("o_min_selectable", new TableInfo.Column("o_min_selectable", "INTEGER", true, 0));
        _columnstmpos_options.put("o_max_selectable", new TableInfo.Column("o_max_selectable", "INTEGER", true, 0));
        _columnstmpos_options.put("o_actual_selectable", new TableInfo.Column("o_actual_selectable", "INTEGER", true, 0));
        _columnstmpos_options.put("identification_num", new TableInfo.Column("identification_num", "INTEGER", true, 0));
        _columnstmpos_options.put("option_group_identification_number", new TableInfo.Column("option_group_identification_number", "INTEGER", true, 0));
        _columnstmpos_options.put("is_selectable", new TableInfo.Column("is_selectable", "INTEGER", true, 0));
        _columnstmpos_options.put("sale_price_1", new TableInfo.Column("sale_price_1", "REAL", true, 0));
        _columnstmpos_options.put("sale_price_2", new TableInfo.Column("sale_price_2", "REAL", true, 0));
        _columnstmpos_options.put("sale_price_3", new TableInfo.Column("sale_price_3", "REAL", true, 0));
        _columnstmpos_options.put("sale_price_4", new TableInfo.Column("sale_price_4", "REAL", true, 0));
        _columnstmpos_options.put("sale_price_5", new TableInfo.Column("sale_price_5", "REAL", true, 0));
        _columnstmpos_options.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_options = new TableInfo("tmpos_options", _columnstmpos_options, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_options = TableInfo.read(_db, "tmpos_options");
        if (! _infotmpos_options.equals(_existingtmpos_options)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_options(com.velvavia.tmbillmpos.room.room_model.tmpos_options).\n"
                  + " Expected:\n" + _infotmpos_options + "\n"
                  + " Found:\n" + _existingtmpos_options);
        }
        // The largest check, 73 columns. The near-duplicate names are checked separately:
        // couponDiscounttotal and couponDisounttotal, quantity as a required INTEGER and quantity1
        // as a required REAL, filed1 and filed2 as nullable TEXT and filed3 and filed4 as required
        // REALs. A migration that adds quantity1 as plain REAL, without NOT NULL, fails here
        // because it reads back as nullable.
        final HashMap<String, TableInfo.Column> _columnstmpos_order = new HashMap<String, TableInfo.Column>(73);
        _columnstmpos_order.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_order.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_order.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_order.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0));
        _columnstmpos_order.put("table_name", new TableInfo.Column("table_name", "TEXT", false, 0));
        _columnstmpos_order.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnstmpos_order.put("cust_name", new TableInfo.Column("cust_name", "TEXT", false, 0));
        _columnstmpos_order.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnstmpos_order.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnstmpos_order.put("is_guest_mode", new TableInfo.Column("is_guest_mode", "INTEGER", true, 0));
        _columnstmpos_order.put("line_1", new TableInfo.Column("line_1", "TEXT", false, 0));
        _columnstmpos_order.put("line_2", new TableInfo.Column("line_2", "TEXT", false, 0));
        _columnstmpos_order.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnstmpos_order.put("charges", new TableInfo.Column("charges", "TEXT", false, 0));
        _columnstmpos_order.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", false, 0));
        _columnstmpos_order.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0));
        _columnstmpos_order.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnstmpos_order.put("order_level_total_charges", new TableInfo.Column("order_level_total_charges", "REAL", true, 0));
        _columnstmpos_order.put("order_level_total_taxes", new TableInfo.Column("order_level_total_taxes", "REAL", true, 0));
        _columnstmpos_order.put("order_state", new TableInfo.Column("order_state", "TEXT", false, 0));
        _columnstmpos_order.put("order_subtotal", new TableInfo.Column("order_subtotal", "REAL", true, 0));
        _columnstmpos_order.put("order_total", new TableInfo.Column("order_total", "REAL", true, 0));
        _columnstmpos_order.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnstmpos_order.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_order.put("payment", new TableInfo.Column("payment", "TEXT", false, 0));
        _columnstmpos_order.put("items", new TableInfo.Column("items", "TEXT", false, 0));
        _columnstmpos_order.put("order_check_flag", new TableInfo.Column("order_check_flag", "INTEGER", true, 0));
        _columnstmpos_order.put("billing_type", new TableInfo.Column("billing_type", "INTEGER", true, 0));
        _columnstmpos_order.put("print_status", new TableInfo.Column("print_status", "INTEGER", true, 0));
        _columnstmpos_order.put("draftprint_status", new TableInfo.Column("draftprint_status", "INTEGER", true, 0));
        _columnstmpos_order.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 0));
        _columnstmpos_order.put("persons", new TableInfo.Column("persons", "INTEGER", true, 0));
        _columnstmpos_order.put("bill_number", new TableInfo.Column("bill_number", "INTEGER", true, 0));
        _columnstmpos_order.put("couponDiscount", new TableInfo.Column("couponDiscount", "REAL", true, 0));
        _columnstmpos_order.put("couponDiscounttotal", new TableInfo.Column("couponDiscounttotal", "REAL", true, 0));
        _columnstmpos_order.put("couponDiscounttype", new TableInfo.Column("couponDiscounttype", "INTEGER", true, 0));
        _columnstmpos_order.put("coupon", new TableInfo.Column("coupon", "TEXT", false, 0));
        _columnstmpos_order.put("due_payment", new TableInfo.Column("due_payment", "REAL", true, 0));
        _columnstmpos_order.put("hasDuepayment", new TableInfo.Column("hasDuepayment", "INTEGER", true, 0));
        _columnstmpos_order.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0));
        _columnstmpos_order.put("total_external_discount", new TableInfo.Column("total_external_discount", "REAL", true, 0));
        _columnstmpos_order.put("deliveryboy_id", new TableInfo.Column("deliveryboy_id", "INTEGER", true, 0));
        _columnstmpos_order.put("delivery_boy_name", new TableInfo.Column("delivery_boy_name", "TEXT", false, 0));
        _columnstmpos_order.put("delivery_boy_phone", new TableInfo.Column("delivery_boy_phone", "TEXT", false, 0));
        _columnstmpos_order.put("inventoryReduced", new TableInfo.Column("inventoryReduced", "INTEGER", true, 0));
        _columnstmpos_order.put("couponDisounttotal", new TableInfo.Column("couponDisounttotal", "REAL", true, 0));
        _columnstmpos_order.put("issectionwisebilling", new TableInfo.Column("issectionwisebilling", "INTEGER", true, 0));
        _columnstmpos_order.put("order_kotflag", new TableInfo.Column("order_kotflag", "INTEGER", true, 0));
        _columnstmpos_order.put("cust_paid_amount", new TableInfo.Column("cust_paid_amount", "REAL", true, 0));
        _columnstmpos_order.put("waiter", new TableInfo.Column("waiter", "TEXT", false, 0));
        _columnstmpos_order.put("waiter_id", new TableInfo.Column("waiter_id", "INTEGER", true, 0));
        _columnstmpos_order.put("rbt_temprature", new TableInfo.Column("rbt_temprature", "REAL", true, 0));
        _columnstmpos_order.put("charges_level_total_tax", new TableInfo.Column("charges_level_total_tax", "REAL", true, 0));
        _columnstmpos_order.put("discounted_product_groups", new TableInfo.Column("discounted_product_groups", "TEXT", false, 0));
        _columnstmpos_order.put("is_pre_order", new TableInfo.Column("is_pre_order", "INTEGER", true, 0));
        _columnstmpos_order.put("custom_bill_number", new TableInfo.Column("custom_bill_number", "TEXT", false, 0));
        _columnstmpos_order.put("item_level_total_charges", new TableInfo.Column("item_level_total_charges", "REAL", true, 0));
        _columnstmpos_order.put("filed1", new TableInfo.Column("filed1", "TEXT", false, 0));
        _columnstmpos_order.put("extra_details1", new TableInfo.Column("extra_details1", "TEXT", false, 0));
        _columnstmpos_order.put("filed2", new TableInfo.Column("filed2", "TEXT", false, 0));
        _columnstmpos_order.put("filed3", new TableInfo.Column("filed3", "REAL", true, 0));
        _columnstmpos_order.put("filed4", new TableInfo.Column("filed4", "REAL", true, 0));
        _columnstmpos_order.put("order_flag", new TableInfo.Column("order_flag", "INTEGER", true, 0));
        _columnstmpos_order.put("discount_title", new TableInfo.Column("discount_title", "TEXT", false, 0));
        _columnstmpos_order.put("bill_prefix_for", new TableInfo.Column("bill_prefix_for", "INTEGER", true, 0));
        _columnstmpos_order.put("intime", new TableInfo.Column("intime", "TEXT", false, 0));
        _columnstmpos_order.put("outtime", new TableInfo.Column("outtime", "TEXT", false, 0));
        _columnstmpos_order.put("isBillModified", new TableInfo.Column("isBillModified", "INTEGER", true, 0));
        _columnstmpos_order.put("my_order_date", new TableInfo.Column("my_order_date", "TEXT", false, 0));
        _columnstmpos_order.put("my_order_time", new TableInfo.Column("my_order_time", "TEXT", false, 0));
        _columnstmpos_order.put("app_source", new TableInfo.Column("app_source", "TEXT", false, 0));
        _columnstmpos_order.put("actual_created_time", new TableInfo.Column("actual_created_time", "TEXT", false, 0));
        _columnstmpos_order.put("quantity1", new TableInfo.Column("quantity1", "REAL", true, 0));
        final TableInfo _infotmpos_order = new TableInfo("tmpos_order", _columnstmpos_order, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order = TableInfo.read(_db, "tmpos_order");
        if (! _infotmpos_order.equals(_existingtmpos_order)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order(com.velvavia.tmbillmpos.room.room_model.tmpos_order).\n"
                  + " Expected:\n" + _infotmpos_order + "\n"
                  + " Found:\n" + _existingtmpos_order);
        }
        // Eighteen columns; order_id, title, remark and tax_title are the nullable ones.
        // tax_devided is checked with an e.
        final HashMap<String, TableInfo.Column> _columnstmpos_order_charges = new HashMap<String, TableInfo.Column>(18);
        _columnstmpos_order_charges.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_order_charges.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_order_charges.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_order_charges.put("value", new TableInfo.Column("value", "REAL", true, 0));
        _columnstmpos_order_charges.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnstmpos_order_charges.put("status_flag", new TableInfo.Column("status_flag", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("order_billing_flag", new TableInfo.Column("order_billing_flag", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("is_default_flag", new TableInfo.Column("is_default_flag", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("per_or_fixed", new TableInfo.Column("per_or_fixed", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("charge_id", new TableInfo.Column("charge_id", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_order_charges.put("calculated_tax", new TableInfo.Column("calculated_tax", "REAL", true, 0));
        _columnstmpos_order_charges.put("is_tax_included", new TableInfo.Column("is_tax_included", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("tax_title", new TableInfo.Column("tax_title", "TEXT", false, 0));
        _columnstmpos_order_charges.put("tax_devided", new TableInfo.Column("tax_devided", "INTEGER", true, 0));
        _columnstmpos_order_charges.put("tax_amount", new TableInfo.Column("tax_amount", "REAL", true, 0));
        _columnstmpos_order_charges.put("applicable_on_amount", new TableInfo.Column("applicable_on_amount", "REAL", true, 0));
        _columnstmpos_order_charges.put("applicable_on", new TableInfo.Column("applicable_on", "INTEGER", true, 0));
        final TableInfo _infotmpos_order_charges = new TableInfo("tmpos_order_charges", _columnstmpos_order_charges, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order_charges = TableInfo.read(_db, "tmpos_order_charges");
        if (! _infotmpos_order_charges.equals(_existingtmpos_order_charges)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order_charges(com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges).\n"
                  + " Expected:\n" + _infotmpos_order_charges + "\n"
                  + " Found:\n" + _existingtmpos_order_charges);
        }
        // Thirty-one columns. item_id and food_type are expected as nullable TEXT, and has_options
        // as a required INTEGER, the opposite of tmpos_kot_items for has_options. orderMasterId is
        // checked with its capitals.
        final HashMap<String, TableInfo.Column> _columnstmpos_order_child = new HashMap<String, TableInfo.Column>(31);
        _columnstmpos_order_child.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_order_child.put("orderMasterId", new TableInfo.Column("orderMasterId", "TEXT", false, 0));
        _columnstmpos_order_child.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnstmpos_order_child.put("food_type", new TableInfo.Column("food_type", "TEXT", false, 0));
        _columnstmpos_order_child.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
        _columnstmpos_order_child.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnstmpos_order_child.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnstmpos_order_child.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
        _columnstmpos_order_child.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_order_child.put("total", new TableInfo.Column("total", "REAL", true, 0));
        _columnstmpos_order_child.put("total_with_tax", new TableInfo.Column("total_with_tax", "REAL", true, 0));
        _columnstmpos_order_child.put("tax_per", new TableInfo.Column("tax_per", "REAL", true, 0));
        _columnstmpos_order_child.put("tax_value", new TableInfo.Column("tax_value", "REAL", true, 0));
        _columnstmpos_order_child.put("tax_method", new TableInfo.Column("tax_method", "INTEGER", true, 0));
        _columnstmpos_order_child.put("is_devidable", new TableInfo.Column("is_devidable", "INTEGER", true, 0));
        _columnstmpos_order_child.put("item_note", new TableInfo.Column("item_note", "TEXT", false, 0));
        _columnstmpos_order_child.put("tax_discount_method", new TableInfo.Column("tax_discount_method", "INTEGER", true, 0));
        _columnstmpos_order_child.put("product_group_id", new TableInfo.Column("product_group_id", "INTEGER", true, 0));
        _columnstmpos_order_child.put("product_group_name", new TableInfo.Column("product_group_name", "TEXT", false, 0));
        _columnstmpos_order_child.put("tax_name", new TableInfo.Column("tax_name", "TEXT", false, 0));
        _columnstmpos_order_child.put("discounted_price", new TableInfo.Column("discounted_price", "REAL", true, 0));
        _columnstmpos_order_child.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0));
        _columnstmpos_order_child.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0));
        _columnstmpos_order_child.put("pricebeforeDiscount", new TableInfo.Column("pricebeforeDiscount", "REAL", true, 0));
        _columnstmpos_order_child.put("modified_discount", new TableInfo.Column("modified_discount", "REAL", true, 0));
        _columnstmpos_order_child.put("kitchen_dept", new TableInfo.Column("kitchen_dept", "INTEGER", true, 0));
        _columnstmpos_order_child.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0));
        _columnstmpos_order_child.put("is_open_item", new TableInfo.Column("is_open_item", "INTEGER", true, 0));
        _columnstmpos_order_child.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnstmpos_order_child.put("short_code", new TableInfo.Column("short_code", "TEXT", false, 0));
        _columnstmpos_order_child.put("has_options", new TableInfo.Column("has_options", "INTEGER", true, 0));
        final TableInfo _infotmpos_order_child = new TableInfo("tmpos_order_child", _columnstmpos_order_child, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order_child = TableInfo.read(_db, "tmpos_order_child");
        if (! _infotmpos_order_child.equals(_existingtmpos_order_child)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order_child(com.velvavia.tmbillmpos.room.room_model.tmpos_order_child).\n"
                  + " Expected:\n" + _infotmpos_order_child + "\n"
                  + " Found:\n" + _existingtmpos_order_child);
        }
        // Twenty columns with sr_no as the key. order_id, item_ref_id, option_group_ref_id,
        // option_group_name, title and item_note are nullable TEXT, and the rest are required.
        final HashMap<String, TableInfo.Column> _columnstmpos_order_item_option_addon = new HashMap<String, TableInfo.Column>(20);
        _columnstmpos_order_item_option_addon.put("sr_no", new TableInfo.Column("sr_no", "INTEGER", true, 1));
        _columnstmpos_order_item_option_addon.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("item_ref_id", new TableInfo.Column("item_ref_id", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("order_item_id", new TableInfo.Column("order_item_id", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("option_group_ref_id", new TableInfo.Column("option_group_ref_id", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("option_ref_id", new TableInfo.Column("option_ref_id", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("option_group_name", new TableInfo.Column("option_group_name", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("qty", new TableInfo.Column("qty", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("total", new TableInfo.Column("total", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("total_with_tax", new TableInfo.Column("total_with_tax", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("tax_per", new TableInfo.Column("tax_per", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("tax_value", new TableInfo.Column("tax_value", "REAL", true, 0));
        _columnstmpos_order_item_option_addon.put("tax_method", new TableInfo.Column("tax_method", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("is_devidable", new TableInfo.Column("is_devidable", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("item_note", new TableInfo.Column("item_note", "TEXT", false, 0));
        _columnstmpos_order_item_option_addon.put("tax_discount_method", new TableInfo.Column("tax_discount_method", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnstmpos_order_item_option_addon.put("new_option_id", new TableInfo.Column("new_option_id", "INTEGER", true, 0));
        final TableInfo _infotmpos_order_item_option_addon = new TableInfo("tmpos_order_item_option_addon", _columnstmpos_order_item_option_addon, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order_item_option_addon = TableInfo.read(_db, "tmpos_order_item_option_addon");
        if (! _infotmpos_order_item_option_addon.equals(_existingtmpos_order_item_option_addon)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order_item_option_addon(com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon).\n"
                  + " Expected:\n" + _infotmpos_order_item_option_addon + "\n"
                  + " Found:\n" + _existingtmpos_order_item_option_addon);
        }
        // Five columns: id as the key, order_id and payment_option as nullable TEXT, amount as a
        // required REAL and status_flag as a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnstmpos_order_payment = new HashMap<String, TableInfo.Column>(5);
        _columnstmpos_order_payment.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_order_payment.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_order_payment.put("payment_option", new TableInfo.Column("payment_option", "TEXT", false, 0));
        _columnstmpos_order_payment.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_order_payment.put("status_flag", new TableInfo.Column("status_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_order_payment = new TableInfo("tmpos_order_payment", _columnstmpos_order_payment, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order_payment = TableInfo.read(_db, "tmpos_order_payment");
        if (! _infotmpos_order_payment.equals(_existingtmpos_order_payment)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order_payment(com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment).\n"
                  + " Expected:\n" + _infotmpos_order_payment + "\n"
                  + " Found:\n" + _existingtmpos_order_payment);
        }
        // storeId is checked in camel case, so a migration that named it store_id, as in the other
        // tables, fails here. value is required, and title is nullable.
        final HashMap<String, TableInfo.Column> _columnstmpos_order_type = new HashMap<String, TableInfo.Column>(4);
        _columnstmpos_order_type.put("pri_id", new TableInfo.Column("pri_id", "INTEGER", true, 1));
        _columnstmpos_order_type.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        _columnstmpos_order_type.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_order_type.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0));
        final TableInfo _infotmpos_order_type = new TableInfo("tmpos_order_type", _columnstmpos_order_type, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_order_type = TableInfo.read(_db, "tmpos_order_type");
        if (! _infotmpos_order_type.equals(_existingtmpos_order_type)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_order_type(com.velvavia.tmbillmpos.room.room_model.tmpos_order_type).\n"
                  + " Expected:\n" + _infotmpos_order_type + "\n"
                  + " Found:\n" + _existingtmpos_order_type);
        }
        // tax_divided is checked with an i, unlike the tax_devided of the charge tables above.
        // Nineteen columns; only order_id, charge_title, tax_title, extra_details and store_id are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnstmpos_orderchild_charges = new HashMap<String, TableInfo.Column>(19);
        _columnstmpos_orderchild_charges.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_orderchild_charges.put("kot_id", new TableInfo.Column("kot_id", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_orderchild_charges.put("order_item_id", new TableInfo.Column("order_item_id", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("charge_title", new TableInfo.Column("charge_title", "TEXT", false, 0));
        _columnstmpos_orderchild_charges.put("charge_amount", new TableInfo.Column("charge_amount", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("per_fixed", new TableInfo.Column("per_fixed", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("calculated_charge", new TableInfo.Column("calculated_charge", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("calculated_tax", new TableInfo.Column("calculated_tax", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("calculate_tax_for_item_charges", new TableInfo.Column("calculate_tax_for_item_charges", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("tax_amount", new TableInfo.Column("tax_amount", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("is_tax_applicable", new TableInfo.Column("is_tax_applicable", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("is_tax_included", new TableInfo.Column("is_tax_included", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("tax_title", new TableInfo.Column("tax_title", "TEXT", false, 0));
        _columnstmpos_orderchild_charges.put("tax_divided", new TableInfo.Column("tax_divided", "INTEGER", true, 0));
        _columnstmpos_orderchild_charges.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        _columnstmpos_orderchild_charges.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_orderchild_charges.put("applicable_on_amount", new TableInfo.Column("applicable_on_amount", "REAL", true, 0));
        _columnstmpos_orderchild_charges.put("applicable_on", new TableInfo.Column("applicable_on", "INTEGER", true, 0));
        final TableInfo _infotmpos_orderchild_charges = new TableInfo("tmpos_orderchild_charges", _columnstmpos_orderchild_charges, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_orderchild_charges = TableInfo.read(_db, "tmpos_orderchild_charges");
        if (! _infotmpos_orderchild_charges.equals(_existingtmpos_orderchild_charges)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_orderchild_charges(com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges).\n"
                  + " Expected:\n" + _infotmpos_orderchild_charges + "\n"
                  + " Found:\n" + _existingtmpos_orderchild_charges);
        }
        // Three columns: the id key and the nullable payment_name and store_id.
        final HashMap<String, TableInfo.Column> _columnstmpos_payment_mode = new HashMap<String, TableInfo.Column>(3);
        _columnstmpos_payment_mode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_payment_mode.put("payment_name", new TableInfo.Column("payment_name", "TEXT", false, 0));
        _columnstmpos_payment_mode.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_payment_mode = new TableInfo("tmpos_payment_mode", _columnstmpos_payment_mode, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_payment_mode = TableInfo.read(_db, "tmpos_payment_mode");
        if (! _infotmpos_payment_mode.equals(_existingtmpos_payment_mode)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_payment_mode(com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode).\n"
                  + " Expected:\n" + _infotmpos_payment_mode + "\n"
                  + " Found:\n" + _existingtmpos_payment_mode);
        }
        // Thirteen columns. printer_port_number is checked as nullable TEXT, not INTEGER, and
        // no_of_prints, the last column, as a required INTEGER, so a migration adding no_of_prints
        // needs ADD COLUMN with NOT NULL and a DEFAULT.
        final HashMap<String, TableInfo.Column> _columnstmpos_printer = new HashMap<String, TableInfo.Column>(13);
        _columnstmpos_printer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_printer.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0));
        _columnstmpos_printer.put("device_address", new TableInfo.Column("device_address", "TEXT", false, 0));
        _columnstmpos_printer.put("activate", new TableInfo.Column("activate", "INTEGER", true, 0));
        _columnstmpos_printer.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnstmpos_printer.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_printer.put("printer_size", new TableInfo.Column("printer_size", "INTEGER", true, 0));
        _columnstmpos_printer.put("printer_port_number", new TableInfo.Column("printer_port_number", "TEXT", false, 0));
        _columnstmpos_printer.put("no_print_char", new TableInfo.Column("no_print_char", "INTEGER", true, 0));
        _columnstmpos_printer.put("printer_type", new TableInfo.Column("printer_type", "INTEGER", true, 0));
        _columnstmpos_printer.put("action_type", new TableInfo.Column("action_type", "INTEGER", true, 0));
        _columnstmpos_printer.put("printer_support", new TableInfo.Column("printer_support", "INTEGER", true, 0));
        _columnstmpos_printer.put("no_of_prints", new TableInfo.Column("no_of_prints", "INTEGER", true, 0));
        final TableInfo _infotmpos_printer = new TableInfo("tmpos_printer", _columnstmpos_printer, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_printer = TableInfo.read(_db, "tmpos_printer");
        if (! _infotmpos_printer.equals(_existingtmpos_printer)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_printer(com.velvavia.tmbillmpos.room.room_model.tmpos_printer).\n"
                  + " Expected:\n" + _infotmpos_printer + "\n"
                  + " Found:\n" + _existingtmpos_printer);
        }
        // Five columns: product_group_id and is_active are required INTEGERs, and
        // product_group_name and store_id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnstmpos_product_groups = new HashMap<String, TableInfo.Column>(5);
        _columnstmpos_product_groups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_product_groups.put("product_group_id", new TableInfo.Column("product_group_id", "INTEGER", true, 0));
        _columnstmpos_product_groups.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnstmpos_product_groups.put("product_group_name", new TableInfo.Column("product_group_name", "TEXT", false, 0));
        _columnstmpos_product_groups.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        final TableInfo _infotmpos_product_groups = new TableInfo("tmpos_product_groups", _columnstmpos_product_groups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_product_groups = TableInfo.read(_db, "tmpos_product_groups");
        if (! _infotmpos_product_groups.equals(_existingtmpos_product_groups)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_product_groups(com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups).\n"
                  + " Expected:\n" + _infotmpos_product_groups + "\n"
                  + " Found:\n" + _existingtmpos_product_groups);
        }
        // Fourteen columns: table_name, table_color, billno, order_state and parent are nullable
        // TEXT, billamount is a required REAL, and is_preorder and is_old_table are required
        // INTEGERs.
        final HashMap<String, TableInfo.Column> _columnstmpos_table = new HashMap<String, TableInfo.Column>(14);
        _columnstmpos_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_table.put("table_name", new TableInfo.Column("table_name", "TEXT", false, 0));
        _columnstmpos_table.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnstmpos_table.put("max_person", new TableInfo.Column("max_person", "INTEGER", true, 0));
        _columnstmpos_table.put("department_id", new TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnstmpos_table.put("table_color", new TableInfo.Column("table_color", "TEXT", false, 0));
        _columnstmpos_table.put("table_action_flag", new TableInfo.Column("table_action_flag", "INTEGER", true, 0));
        _columnstmpos_table.put("order_type_flag", new TableInfo.Column("order_type_flag", "INTEGER", true, 0));
        _columnstmpos_table.put("billno", new TableInfo.Column("billno", "TEXT", false, 0));
        _columnstmpos_table.put("billamount", new TableInfo.Column("billamount", "REAL", true, 0));
        _columnstmpos_table.put("order_state", new TableInfo.Column("order_state", "TEXT", false, 0));
        _columnstmpos_table.put("parent", new TableInfo.Column("parent", "TEXT", false, 0));
        _columnstmpos_table.put("is_preorder", new TableInfo.Column("is_preorder", "INTEGER", true, 0));
        _columnstmpos_table.put("is_old_table", new TableInfo.Column("is_old_table", "INTEGER", true, 0));
        final TableInfo _infotmpos_table = new TableInfo("tmpos_table", _columnstmpos_table, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_table = TableInfo.read(_db, "tmpos_table");
        if (! _infotmpos_table.equals(_existingtmpos_table)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_table(com.velvavia.tmbillmpos.room.room_model.tmpos_table).\n"
                  + " Expected:\n" + _infotmpos_table + "\n"
                  + " Found:\n" + _existingtmpos_table);
        }
        // Four columns: the id key, is_active required, and store_id and department_name nullable.
        final HashMap<String, TableInfo.Column> _columnstmpos_table_department = new HashMap<String, TableInfo.Column>(4);
        _columnstmpos_table_department.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_table_department.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_table_department.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0));
        _columnstmpos_table_department.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        final TableInfo _infotmpos_table_department = new TableInfo("tmpos_table_department", _columnstmpos_table_department, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_table_department = TableInfo.read(_db, "tmpos_table_department");
        if (! _infotmpos_table_department.equals(_existingtmpos_table_department)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_table_department(com.velvavia.tmbillmpos.room.room_model.tmpos_table_department).\n"
                  + " Expected:\n" + _infotmpos_table_department + "\n"
                  + " Found:\n" + _existingtmpos_table_department);
        }
        // Eleven columns, all required INTEGERs except store_id. A migration that adds a counter
        // such as mall_report_id needs NOT NULL with a DEFAULT, and that default also becomes the
        // value in existing rows, for example 0.
        final HashMap<String, TableInfo.Column> _columnstmpos_tempnumber = new HashMap<String, TableInfo.Column>(11);
        _columnstmpos_tempnumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_tempnumber.put("bill_number", new TableInfo.Column("bill_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("kot_number", new TableInfo.Column("kot_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("takeawaybill_number", new TableInfo.Column("takeawaybill_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("takeawaykot_number", new TableInfo.Column("takeawaykot_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_tempnumber.put("next_sales_report_id", new TableInfo.Column("next_sales_report_id", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("secondary_bill_number", new TableInfo.Column("secondary_bill_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("barSection_bill_number", new TableInfo.Column("barSection_bill_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("barSection_kot_number", new TableInfo.Column("barSection_kot_number", "INTEGER", true, 0));
        _columnstmpos_tempnumber.put("mall_report_id", new TableInfo.Column("mall_report_id", "INTEGER", true, 0));
        final TableInfo _infotmpos_tempnumber = new TableInfo("tmpos_tempnumber", _columnstmpos_tempnumber, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_tempnumber = TableInfo.read(_db, "tmpos_tempnumber");
        if (! _infotmpos_tempnumber.equals(_existingtmpos_tempnumber)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_tempnumber(com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber).\n"
                  + " Expected:\n" + _infotmpos_tempnumber + "\n"
                  + " Found:\n" + _existingtmpos_tempnumber);
        }
        // Twenty-two columns. The petty cash columns keep their day_ names here and are checked
        // under those names. The balance columns are required REALs, and sync_flag is a required
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnstmpos_user_shift_end = new HashMap<String, TableInfo.Column>(22);
        _columnstmpos_user_shift_end.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_user_shift_end.put("tmpos_id", new TableInfo.Column("tmpos_id", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_start_date", new TableInfo.Column("shift_start_date", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_end_date", new TableInfo.Column("shift_end_date", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_start_by_user", new TableInfo.Column("shift_start_by_user", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_end_by_user", new TableInfo.Column("shift_end_by_user", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("opening_balance", new TableInfo.Column("opening_balance", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("prev_closing_balance", new TableInfo.Column("prev_closing_balance", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("total_expense", new TableInfo.Column("total_expense", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("total_sales", new TableInfo.Column("total_sales", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("current_closing_balance", new TableInfo.Column("current_closing_balance", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("extra_details", new TableInfo.Column("extra_details", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("close_time", new TableInfo.Column("close_time", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("day_start_petty_cash_amt", new TableInfo.Column("day_start_petty_cash_amt", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("day_close_petty_cash_amt", new TableInfo.Column("day_close_petty_cash_amt", "REAL", true, 0));
        _columnstmpos_user_shift_end.put("invoice_range", new TableInfo.Column("invoice_range", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_start_comment", new TableInfo.Column("shift_start_comment", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("shift_end_comment", new TableInfo.Column("shift_end_comment", "TEXT", false, 0));
        _columnstmpos_user_shift_end.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_user_shift_end = new TableInfo("tmpos_user_shift_end", _columnstmpos_user_shift_end, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_user_shift_end = TableInfo.read(_db, "tmpos_user_shift_end");
        if (! _infotmpos_user_shift_end.equals(_existingtmpos_user_shift_end)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_user_shift_end(com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end).\n"
                  + " Expected:\n" + _infotmpos_user_shift_end + "\n"
                  + " Found:\n" + _existingtmpos_user_shift_end);
        }
        // Thirteen columns. is_per_fixed and tax_devided are checked under these spellings, and
        // amount, tax_amount and applicable_on_amount as required REALs.
        final HashMap<String, TableInfo.Column> _columnstmpos_virtual_delivery_charges = new HashMap<String, TableInfo.Column>(13);
        _columnstmpos_virtual_delivery_charges.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_virtual_delivery_charges.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnstmpos_virtual_delivery_charges.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_virtual_delivery_charges.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("is_per_fixed", new TableInfo.Column("is_per_fixed", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("is_tax_applicable", new TableInfo.Column("is_tax_applicable", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("is_tax_included", new TableInfo.Column("is_tax_included", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("tax_amount", new TableInfo.Column("tax_amount", "REAL", true, 0));
        _columnstmpos_virtual_delivery_charges.put("tax_title", new TableInfo.Column("tax_title", "TEXT", false, 0));
        _columnstmpos_virtual_delivery_charges.put("tax_devided", new TableInfo.Column("tax_devided", "INTEGER", true, 0));
        _columnstmpos_virtual_delivery_charges.put("applicable_on_amount", new TableInfo.Column("applicable_on_amount", "REAL", true, 0));
        _columnstmpos_virtual_delivery_charges.put("applicable_on", new TableInfo.Column("applicable_on", "INTEGER", true, 0));
        final TableInfo _infotmpos_virtual_delivery_charges = new TableInfo("tmpos_virtual_delivery_charges", _columnstmpos_virtual_delivery_charges, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_virtual_delivery_charges = TableInfo.read(_db, "tmpos_virtual_delivery_charges");
        if (! _infotmpos_virtual_delivery_charges.equals(_existingtmpos_virtual_delivery_charges)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_virtual_delivery_charges(com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges).\n"
                  + " Expected:\n" + _infotmpos_virtual_delivery_charges + "\n"
                  + " Found:\n" + _existingtmpos_virtual_delivery_charges);
        }
        // Twelve columns with wallet_id as the key. available_balance is a required REAL and
        // is_active and sync_flag are required INTEGERs. The timestamps are nullable TEXT under
        // their mixed names, such as createdOnTime, modifiedOn and modifiedOnTime.
        final HashMap<String, TableInfo.Column> _columnstmpos_wallet = new HashMap<String, TableInfo.Column>(12);
        _columnstmpos_wallet.put("wallet_id", new TableInfo.Column("wallet_id", "INTEGER", true, 1));
        _columnstmpos_wallet.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0));
        _columnstmpos_wallet.put("cust_phone", new TableInfo.Column("cust_phone", "TEXT", false, 0));
        _columnstmpos_wallet.put("wallet_name", new TableInfo.Column("wallet_name", "TEXT", false, 0));
        _columnstmpos_wallet.put("available_balance", new TableInfo.Column("available_balance", "REAL", true, 0));
        _columnstmpos_wallet.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnstmpos_wallet.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnstmpos_wallet.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0));
        _columnstmpos_wallet.put("createdOnTime", new TableInfo.Column("createdOnTime", "TEXT", false, 0));
        _columnstmpos_wallet.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        _columnstmpos_wallet.put("modifiedOnTime", new TableInfo.Column("modifiedOnTime", "TEXT", false, 0));
        _columnstmpos_wallet.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_wallet = new TableInfo("tmpos_wallet", _columnstmpos_wallet, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_wallet = TableInfo.read(_db, "tmpos_wallet");
        if (! _infotmpos_wallet.equals(_existingtmpos_wallet)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_wallet(com.velvavia.tmbillmpos.room.room_model.tmpos_wallet).\n"
                  + " Expected:\n" + _infotmpos_wallet + "\n"
                  + " Found:\n" + _existingtmpos_wallet);
        }
        // The last table checked. Here wallet_id is required but not the key; id is. If this table
        // matches too, the method returns normally, and Room goes on to record the identity hash
        // and open the database.
        final HashMap<String, TableInfo.Column> _columnstmpos_wallet_transactions = new HashMap<String, TableInfo.Column>(11);
        _columnstmpos_wallet_transactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnstmpos_wallet_transactions.put("wallet_id", new TableInfo.Column("wallet_id", "INTEGER", true, 0));
        _columnstmpos_wallet_transactions.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnstmpos_wallet_transactions.put("credit_debit_type", new TableInfo.Column("credit_debit_type", "INTEGER", true, 0));
        _columnstmpos_wallet_transactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnstmpos_wallet_transactions.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnstmpos_wallet_transactions.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnstmpos_wallet_transactions.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnstmpos_wallet_transactions.put("available_balance", new TableInfo.Column("available_balance", "REAL", true, 0));
        _columnstmpos_wallet_transactions.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0));
        _columnstmpos_wallet_transactions.put("sync_flag", new TableInfo.Column("sync_flag", "INTEGER", true, 0));
        final TableInfo _infotmpos_wallet_transactions = new TableInfo("tmpos_wallet_transactions", _columnstmpos_wallet_transactions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingtmpos_wallet_transactions = TableInfo.read(_db, "tmpos_wallet_transactions");
        if (! _infotmpos_wallet_transactions.equals(_existingtmpos_wallet_transactions)) {
          throw new IllegalStateException("Migration didn't properly handle tmpos_wallet_transactions(com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions).\n"
                  + " Expected:\n" + _infotmpos_wallet_transactions + "\n"
                  + " Found:\n" + _existingtmpos_wallet_transactions);
        }
      }
    }, "f2a5154eb7deee256825d0a22b237aa6", "f2a5154eb7deee256825d0a22b237aa6");
    // The configuration names the file with configuration.name and routes create, upgrade and open
    // events to the RoomOpenHelper built above. A null name, as an in-memory Room database has,
    // makes the helper keep the database in memory only, and it is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration. create only returns the helper; the file
    // is opened on the first getWritableDatabase or getReadableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes Room can report to observers, such as the LiveData returned by
   * DaoAccess.fetchAllTasks or DaoAccessCustomer.fetchAllCustomer. Asking to observe a table
   * missing from this list makes the tracker throw IllegalArgumentException, so a table added to
   * createAllTables must also be added here if a LiveData query reads it. room_master_table is not
   * listed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "discounted_items","mpos_waiter_notifications","TModifier_Group_Items_Mapping","tmpos_category","tmpos_charges","tmpos_coupancode_history","tmpos_customer","tmpos_customized_discount","tmpos_day_end","tmpos_delivery_boy","tmpos_discount","tmpos_due_payments","tmpos_expense","tmpos_expense_category","tmpos_expense_sub_category","Tmpos_Item_Prices","tmpos_kot","tmpos_kot_items","tmpos_kot_option_addon_items","tmpos_menu_child","TMpos_Modifier_Groups","TMpos_Modifier_Groups_Mapping","TMpos_Modifier_Variant","TMpos_Modifiers","Tmpos_Multiprice_Setting","tmpos_option_groups","tmpos_options","tmpos_order","tmpos_order_charges","tmpos_order_child","tmpos_order_item_option_addon","tmpos_order_payment","tmpos_order_type","tmpos_orderchild_charges","tmpos_payment_mode","tmpos_printer","tmpos_product_groups","tmpos_table","tmpos_table_department","tmpos_tempnumber","tmpos_user_shift_end","tmpos_virtual_delivery_charges","tmpos_wallet","tmpos_wallet_transactions");
  }

  /**
   * Deletes every row of all 44 tables, keeps the tables themselves and room_master_table, then
   * compacts the file. The deletes run in one transaction: if any fails, endTransaction rolls all
   * of them back, and the checkpoint and VACUUM in finally still run. DELETE does not touch the
   * AUTOINCREMENT counters in sqlite_sequence, so ids continue from the old maximum: a table whose
   * last id was 120 gives 121 to the next insert.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries, because the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Opens the database if nothing has opened it yet, which can run creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class rather than on _db, so Room's transaction
      // bookkeeping takes part, including the invalidation tracker's refresh when the transaction
      // ends.
      super.beginTransaction();
      // A plain DELETE with no WHERE clause. The order among tables does not matter, since no
      // foreign keys exist. The tracker's triggers on observed tables record these deletes, so
      // observed queries run again after the transaction ends.
      _db.execSQL("DELETE FROM `discounted_items`");
      _db.execSQL("DELETE FROM `mpos_waiter_notifications`");
      _db.execSQL("DELETE FROM `TModifier_Group_Items_Mapping`");
      _db.execSQL("DELETE FROM `tmpos_category`");
      _db.execSQL("DELETE FROM `tmpos_charges`");
      _db.execSQL("DELETE FROM `tmpos_coupancode_history`");
      _db.execSQL("DELETE FROM `tmpos_customer`");
      _db.execSQL("DELETE FROM `tmpos_customized_discount`");
      _db.execSQL("DELETE FROM `tmpos_day_end`");
      _db.execSQL("DELETE FROM `tmpos_delivery_boy`");
      _db.execSQL("DELETE FROM `tmpos_discount`");
      _db.execSQL("DELETE FROM `tmpos_due_payments`");
      _db.execSQL("DELETE FROM `tmpos_expense`");
      _db.execSQL("DELETE FROM `tmpos_expense_category`");
      _db.execSQL("DELETE FROM `tmpos_expense_sub_category`");
      _db.execSQL("DELETE FROM `Tmpos_Item_Prices`");
      _db.execSQL("DELETE FROM `tmpos_kot`");
      _db.execSQL("DELETE FROM `tmpos_kot_items`");
      _db.execSQL("DELETE FROM `tmpos_kot_option_addon_items`");
      _db.execSQL("DELETE FROM `tmpos_menu_child`");
      _db.execSQL("DELETE FROM `TMpos_Modifier_Groups`");
      _db.execSQL("DELETE FROM `TMpos_Modifier_Groups_Mapping`");
      _db.execSQL("DELETE FROM `TMpos_Modifier_Variant`");
      _db.execSQL("DELETE FROM `TMpos_Modifiers`");
      _db.execSQL("DELETE FROM `Tmpos_Multiprice_Setting`");
      _db.execSQL("DELETE FROM `tmpos_option_groups`");
      _db.execSQL("DELETE FROM `tmpos_options`");
      _db.execSQL("DELETE FROM `tmpos_order`");
      _db.execSQL("DELETE FROM `tmpos_order_charges`");
      _db.execSQL("DELETE FROM `tmpos_order_child`");
      _db.execSQL("DELETE FROM `tmpos_order_item_option_addon`");
      _db.execSQL("DELETE FROM `tmpos_order_payment`");
      _db.execSQL("DELETE FROM `tmpos_order_type`");
      _db.execSQL("DELETE FROM `tmpos_orderchild_charges`");
      _db.execSQL("DELETE FROM `tmpos_payment_mode`");
      _db.execSQL("DELETE FROM `tmpos_printer`");
      _db.execSQL("DELETE FROM `tmpos_product_groups`");
      _db.execSQL("DELETE FROM `tmpos_table`");
      _db.execSQL("DELETE FROM `tmpos_table_department`");
      _db.execSQL("DELETE FROM `tmpos_tempnumber`");
      _db.execSQL("DELETE FROM `tmpos_user_shift_end`");
      _db.execSQL("DELETE FROM `tmpos_virtual_delivery_charges`");
      _db.execSQL("DELETE FROM `tmpos_wallet`");
      _db.execSQL("DELETE FROM `tmpos_wallet_transactions`");
      // Marks success; only after this does endTransaction commit rather than roll back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs. It ends this transaction and, once no outer transaction remains, lets the
      // tracker refresh its observers.
      super.endTransaction();
      // When the database uses a write-ahead log, a FULL checkpoint copies the log into the main
      // file. The returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above closed only the nested one, the connection is still in a
      // transaction, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file without the free pages the deletes left, so it shrinks on disk;
        // it can need free space of up to about twice the database's size and takes time in
        // proportion to that size.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first call builds DaoAccess_Impl around this database; later calls return that same
   * object, so every caller shares one DAO. Every accessor below repeats this shape with its own
   * field and _Impl class.
   */
  @Override
  public DaoAccess daoAccess() {
    // Fast path without locking, which holds because the field is volatile and is never reset.
    if (_daoAccess != null) {
      return _daoAccess;
    } else {
      // The lock is the database object itself, shared by every accessor here, so concurrent first
      // calls to different accessors briefly wait on each other.
      synchronized(this) {
        // Checked again under the lock because two threads may both have seen null above; only the
        // first to take the lock creates the object, and the second finds it set.
        if(_daoAccess == null) {
          // The _Impl receives this database, so its statements go through the same open helper,
          // transactions and invalidation tracker as everything else here.
          _daoAccess = new DaoAccess_Impl(this);
        }
        return _daoAccess;
      }
    }
  }

  @Override
  public DaoDiscountedItems daoDiscountedItems() {
    if (_daoDiscountedItems != null) {
      return _daoDiscountedItems;
    } else {
      synchronized(this) {
        if(_daoDiscountedItems == null) {
          _daoDiscountedItems = new DaoDiscountedItems_Impl(this);
        }
        return _daoDiscountedItems;
      }
    }
  }

  @Override
  public DaoModifierGroup daoModifierGroup() {
    if (_daoModifierGroup != null) {
      return _daoModifierGroup;
    } else {
      synchronized(this) {
        if(_daoModifierGroup == null) {
          _daoModifierGroup = new DaoModifierGroup_Impl(this);
        }
        return _daoModifierGroup;
      }
    }
  }

  @Override
  public DaoModifier daoModifier() {
    if (_daoModifier != null) {
      return _daoModifier;
    } else {
      synchronized(this) {
        if(_daoModifier == null) {
          _daoModifier = new DaoModifier_Impl(this);
        }
        return _daoModifier;
      }
    }
  }

  @Override
  public DaoModifierGroupItemsMapping daoModifierGroupItemsMapping() {
    if (_daoModifierGroupItemsMapping != null) {
      return _daoModifierGroupItemsMapping;
    } else {
      synchronized(this) {
        if(_daoModifierGroupItemsMapping == null) {
          _daoModifierGroupItemsMapping = new DaoModifierGroupItemsMapping_Impl(this);
        }
        return _daoModifierGroupItemsMapping;
      }
    }
  }

  @Override
  public DaoModifierGroupMapping daoModifierGroupMapping() {
    if (_daoModifierGroupMapping != null) {
      return _daoModifierGroupMapping;
    } else {
      synchronized(this) {
        if(_daoModifierGroupMapping == null) {
          _daoModifierGroupMapping = new DaoModifierGroupMapping_Impl(this);
        }
        return _daoModifierGroupMapping;
      }
    }
  }

  @Override
  public DaoModifierVariants daoModifierVariants() {
    if (_daoModifierVariants != null) {
      return _daoModifierVariants;
    } else {
      synchronized(this) {
        if(_daoModifierVariants == null) {
          _daoModifierVariants = new DaoModifierVariants_Impl(this);
        }
        return _daoModifierVariants;
      }
    }
  }

  @Override
  public DaoAccessOption daoAccessOption() {
    if (_daoAccessOption != null) {
      return _daoAccessOption;
    } else {
      synchronized(this) {
        if(_daoAccessOption == null) {
          _daoAccessOption = new DaoAccessOption_Impl(this);
        }
        return _daoAccessOption;
      }
    }
  }

  @Override
  public DaoAccessOptionGroup daoAccessOptionGroup() {
    if (_daoAccessOptionGroup != null) {
      return _daoAccessOptionGroup;
    } else {
      synchronized(this) {
        if(_daoAccessOptionGroup == null) {
          _daoAccessOptionGroup = new DaoAccessOptionGroup_Impl(this);
        }
        return _daoAccessOptionGroup;
      }
    }
  }

  @Override
  public DaoAccessWaiteNotifications daoAccessWaiteNotifications() {
    if (_daoAccessWaiteNotifications != null) {
      return _daoAccessWaiteNotifications;
    } else {
      synchronized(this) {
        if(_daoAccessWaiteNotifications == null) {
          _daoAccessWaiteNotifications = new DaoAccessWaiteNotifications_Impl(this);
        }
        return _daoAccessWaiteNotifications;
      }
    }
  }

  @Override
  public DaoAccessOrder daoAccessOrder() {
    if (_daoAccessOrder != null) {
      return _daoAccessOrder;
    } else {
      synchronized(this) {
        if(_daoAccessOrder == null) {
          _daoAccessOrder = new DaoAccessOrder_Impl(this);
        }
        return _daoAccessOrder;
      }
    }
  }

  @Override
  public DaoAccessTmposKot daoAccessTmposKot() {
    if (_daoAccessTmposKot != null) {
      return _daoAccessTmposKot;
    } else {
      synchronized(this) {
        if(_daoAccessTmposKot == null) {
          _daoAccessTmposKot = new DaoAccessTmposKot_Impl(this);
        }
        return _daoAccessTmposKot;
      }
    }
  }

  @Override
  public DaoAccessTmposKotItems daoAccessTmposKotItems() {
    if (_daoAccessTmposKotItems != null) {
      return _daoAccessTmposKotItems;
    } else {
      synchronized(this) {
        if(_daoAccessTmposKotItems == null) {
          _daoAccessTmposKotItems = new DaoAccessTmposKotItems_Impl(this);
        }
        return _daoAccessTmposKotItems;
      }
    }
  }

  @Override
  public DaoAccessTmposKotOptionAddon daoAccessTmposKotOptionAddon() {
    if (_daoAccessTmposKotOptionAddon != null) {
      return _daoAccessTmposKotOptionAddon;
    } else {
      synchronized(this) {
        if(_daoAccessTmposKotOptionAddon == null) {
          _daoAccessTmposKotOptionAddon = new DaoAccessTmposKotOptionAddon_Impl(this);
        }
        return _daoAccessTmposKotOptionAddon;
      }
    }
  }

  @Override
  public DaoAccessOrderChild daoAccessOrderChild() {
    if (_daoAccessOrderChild != null) {
      return _daoAccessOrderChild;
    } else {
      synchronized(this) {
        if(_daoAccessOrderChild == null) {
          _daoAccessOrderChild = new DaoAccessOrderChild_Impl(this);
        }
        return _daoAccessOrderChild;
      }
    }
  }

  @Override
  public DaoAccessOrderAddOn daoAccessOrderAddOn() {
    if (_daoAccessOrderAddOn != null) {
      return _daoAccessOrderAddOn;
    } else {
      synchronized(this) {
        if(_daoAccessOrderAddOn == null) {
          _daoAccessOrderAddOn = new DaoAccessOrderAddOn_Impl(this);
        }
        return _daoAccessOrderAddOn;
      }
    }
  }

  @Override
  public DaoAccessOrderPayment daoAccessOrderPayment() {
    if (_daoAccessOrderPayment != null) {
      return _daoAccessOrderPayment;
    } else {
      synchronized(this) {
        if(_daoAccessOrderPayment == null) {
          _daoAccessOrderPayment = new DaoAccessOrderPayment_Impl(this);
        }
        return _daoAccessOrderPayment;
      }
    }
  }

  @Override
  public DaoAccessItemPrices daoAccessItemPrices() {
    if (_daoAccessItemPrices != null) {
      return _daoAccessItemPrices;
    } else {
      synchronized(this) {
        if(_daoAccessItemPrices == null) {
          _daoAccessItemPrices = new DaoAccessItemPrices_Impl(this);
        }
        return _daoAccessItemPrices;
      }
    }
  }

  @Override
  public DaoAccessCharge daoAccessCharge() {
    if (_daoAccessCharge != null) {
      return _daoAccessCharge;
    } else {
      synchronized(this) {
        if(_daoAccessCharge == null) {
          _daoAccessCharge = new DaoAccessCharge_Impl(this);
        }
        return _daoAccessCharge;
      }
    }
  }

  @Override
  public DaoAccessVirtualDeliveryCharges daoAccessVirtualDeliveryCharges() {
    if (_daoAccessVirtualDeliveryCharges != null) {
      return _daoAccessVirtualDeliveryCharges;
    } else {
      synchronized(this) {
        if(_daoAccessVirtualDeliveryCharges == null) {
          _daoAccessVirtualDeliveryCharges = new DaoAccessVirtualDeliveryCharges_Impl(this);
        }
        return _daoAccessVirtualDeliveryCharges;
      }
    }
  }

  @Override
  public DaoAccessTmpos_Multiprice_Setting daoAccessTmpos_multiprice_setting() {
    if (_daoAccessTmpos_multiprice_setting != null) {
      return _daoAccessTmpos_multiprice_setting;
    } else {
      synchronized(this) {
        if(_daoAccessTmpos_multiprice_setting == null) {
          _daoAccessTmpos_multiprice_setting = new DaoAccessTmpos_Multiprice_Setting_Impl(this);
        }
        return _daoAccessTmpos_multiprice_setting;
      }
    }
  }

  @Override
  public DaoAccessTableDepartment daoAccessTableDepartment() {
    if (_daoAccessTableDepartment != null) {
      return _daoAccessTableDepartment;
    } else {
      synchronized(this) {
        if(_daoAccessTableDepartment == null) {
          _daoAccessTableDepartment = new DaoAccessTableDepartment_Impl(this);
        }
        return _daoAccessTableDepartment;
      }
    }
  }

  @Override
  public DaoAccessTable daoAccessTable() {
    if (_daoAccessTable != null) {
      return _daoAccessTable;
    } else {
      synchronized(this) {
        if(_daoAccessTable == null) {
          _daoAccessTable = new DaoAccessTable_Impl(this);
        }
        return _daoAccessTable;
      }
    }
  }

  @Override
  public DaoAccessOrderTpe daoAccessOrderTpe() {
    if (_daoAccessOrderTpe != null) {
      return _daoAccessOrderTpe;
    } else {
      synchronized(this) {
        if(_daoAccessOrderTpe == null) {
          _daoAccessOrderTpe = new DaoAccessOrderTpe_Impl(this);
        }
        return _daoAccessOrderTpe;
      }
    }
  }

  @Override
  public DaoAccessCategory daoAccessCategory() {
    if (_daoAccessCategory != null) {
      return _daoAccessCategory;
    } else {
      synchronized(this) {
        if(_daoAccessCategory == null) {
          _daoAccessCategory = new DaoAccessCategory_Impl(this);
        }
        return _daoAccessCategory;
      }
    }
  }

  @Override
  public DaoAccessTempNumber daoAccessTempNumber() {
    if (_daoAccessTempNumber != null) {
      return _daoAccessTempNumber;
    } else {
      synchronized(this) {
        if(_daoAccessTempNumber == null) {
          _daoAccessTempNumber = new DaoAccessTempNumber_Impl(this);
        }
        return _daoAccessTempNumber;
      }
    }
  }

  /**
   * Returns the DAO over tmpos_printer that DaoAccessAddPrinter declares, including updatePrinters
   * and getSpecificPrinter.
   */
  @Override
  public DaoAccessAddPrinter daoAccessAddPrinter() {
    if (_daoAccessAddPrinter != null) {
      return _daoAccessAddPrinter;
    } else {
      synchronized(this) {
        if(_daoAccessAddPrinter == null) {
          _daoAccessAddPrinter = new DaoAccessAddPrinter_Impl(this);
        }
        return _daoAccessAddPrinter;
      }
    }
  }

  @Override
  public DaoAccessPaymentMode daoAccessPaymentMode() {
    if (_daoAccessPaymentMode != null) {
      return _daoAccessPaymentMode;
    } else {
      synchronized(this) {
        if(_daoAccessPaymentMode == null) {
          _daoAccessPaymentMode = new DaoAccessPaymentMode_Impl(this);
        }
        return _daoAccessPaymentMode;
      }
    }
  }

  @Override
  public DaoAccessExpense daoAccessExpense() {
    if (_daoAccessExpense != null) {
      return _daoAccessExpense;
    } else {
      synchronized(this) {
        if(_daoAccessExpense == null) {
          _daoAccessExpense = new DaoAccessExpense_Impl(this);
        }
        return _daoAccessExpense;
      }
    }
  }

  @Override
  public DaoAccessExpenseSubCategory daoAccessExpenseSubCategory() {
    if (_daoAccessExpenseSubCategory != null) {
      return _daoAccessExpenseSubCategory;
    } else {
      synchronized(this) {
        if(_daoAccessExpenseSubCategory == null) {
          _daoAccessExpenseSubCategory = new DaoAccessExpenseSubCategory_Impl(this);
        }
        return _daoAccessExpenseSubCategory;
      }
    }
  }

  @Override
  public DaoAccessExpenseCategory daoAccessExpenseCategory() {
    if (_daoAccessExpenseCategory != null) {
      return _daoAccessExpenseCategory;
    } else {
      synchronized(this) {
        if(_daoAccessExpenseCategory == null) {
          _daoAccessExpenseCategory = new DaoAccessExpenseCategory_Impl(this);
        }
        return _daoAccessExpenseCategory;
      }
    }
  }

  @Override
  public DaoAccessOrderCharges daoAccessOrderCharges() {
    if (_daoAccessOrderCharges != null) {
      return _daoAccessOrderCharges;
    } else {
      synchronized(this) {
        if(_daoAccessOrderCharges == null) {
          _daoAccessOrderCharges = new DaoAccessOrderCharges_Impl(this);
        }
        return _daoAccessOrderCharges;
      }
    }
  }

  @Override
  public DaoAccessTmpos_orderchild_charges daoAccessTmpos_orderchild_charges() {
    if (_daoAccessTmpos_orderchild_charges != null) {
      return _daoAccessTmpos_orderchild_charges;
    } else {
      synchronized(this) {
        if(_daoAccessTmpos_orderchild_charges == null) {
          _daoAccessTmpos_orderchild_charges = new DaoAccessTmpos_orderchild_charges_Impl(this);
        }
        return _daoAccessTmpos_orderchild_charges;
      }
    }
  }

  /**
   * Returns the DAO over tmpos_customer; its LiveData query fetchAllCustomer is kept current
   * through the tracker built in createInvalidationTracker.
   */
  @Override
  public DaoAccessCustomer daoAccessCustomer() {
    if (_daoAccessCustomer != null) {
      return _daoAccessCustomer;
    } else {
      synchronized(this) {
        if(_daoAccessCustomer == null) {
          _daoAccessCustomer = new DaoAccessCustomer_Impl(this);
        }
        return _daoAccessCustomer;
      }
    }
  }

  @Override
  public DaoAccessDeliveryBoy daoAccessDeliveryBoy() {
    if (_daoAccessDeliveryBoy != null) {
      return _daoAccessDeliveryBoy;
    } else {
      synchronized(this) {
        if(_daoAccessDeliveryBoy == null) {
          _daoAccessDeliveryBoy = new DaoAccessDeliveryBoy_Impl(this);
        }
        return _daoAccessDeliveryBoy;
      }
    }
  }

  @Override
  public DaoAccessCouponHistory daoAccessCouponHistory() {
    if (_daoAccessCouponHistory != null) {
      return _daoAccessCouponHistory;
    } else {
      synchronized(this) {
        if(_daoAccessCouponHistory == null) {
          _daoAccessCouponHistory = new DaoAccessCouponHistory_Impl(this);
        }
        return _daoAccessCouponHistory;
      }
    }
  }

  @Override
  public DaoAccessCustomizedDiscount daoAccessCustomizedDiscount() {
    if (_daoAccessCustomizedDiscount != null) {
      return _daoAccessCustomizedDiscount;
    } else {
      synchronized(this) {
        if(_daoAccessCustomizedDiscount == null) {
          _daoAccessCustomizedDiscount = new DaoAccessCustomizedDiscount_Impl(this);
        }
        return _daoAccessCustomizedDiscount;
      }
    }
  }

  @Override
  public DaoAccessDayEnd daoAccessDayEnd() {
    if (_daoAccessDayEnd != null) {
      return _daoAccessDayEnd;
    } else {
      synchronized(this) {
        if(_daoAccessDayEnd == null) {
          _daoAccessDayEnd = new DaoAccessDayEnd_Impl(this);
        }
        return _daoAccessDayEnd;
      }
    }
  }

  @Override
  public DaoAccessShiftEnd daoAccessShiftEnd() {
    if (_daoAccessShiftEnd != null) {
      return _daoAccessShiftEnd;
    } else {
      synchronized(this) {
        if(_daoAccessShiftEnd == null) {
          _daoAccessShiftEnd = new DaoAccessShiftEnd_Impl(this);
        }
        return _daoAccessShiftEnd;
      }
    }
  }

  @Override
  public DaoAccessMposWallet daoAccessMposWallet() {
    if (_daoAccessMposWallet != null) {
      return _daoAccessMposWallet;
    } else {
      synchronized(this) {
        if(_daoAccessMposWallet == null) {
          _daoAccessMposWallet = new DaoAccessMposWallet_Impl(this);
        }
        return _daoAccessMposWallet;
      }
    }
  }

  @Override
  public DaoAccessMposWalletTransactions daoAccessMposWalletTransactions() {
    if (_daoAccessMposWalletTransactions != null) {
      return _daoAccessMposWalletTransactions;
    } else {
      synchronized(this) {
        if(_daoAccessMposWalletTransactions == null) {
          _daoAccessMposWalletTransactions = new DaoAccessMposWalletTransactions_Impl(this);
        }
        return _daoAccessMposWalletTransactions;
      }
    }
  }

  @Override
  public DaoAccessDuePayments daoAccessDuePayments() {
    if (_daoAccessDuePayments != null) {
      return _daoAccessDuePayments;
    } else {
      synchronized(this) {
        if(_daoAccessDuePayments == null) {
          _daoAccessDuePayments = new DaoAccessDuePayments_Impl(this);
        }
        return _daoAccessDuePayments;
      }
    }
  }

  @Override
  public DaoProductGroupMpos daoProductGroupMpos() {
    if (_daoProductGroupMpos != null) {
      return _daoProductGroupMpos;
    } else {
      synchronized(this) {
        if(_daoProductGroupMpos == null) {
          _daoProductGroupMpos = new DaoProductGroupMpos_Impl(this);
        }
        return _daoProductGroupMpos;
      }
    }
  }

  /**
   * The last accessor. A DAO added to mydb needs a volatile field and an accessor of this same
   * shape.
   */
  @Override
  public DaoAccessDiscount daoAccessDiscount() {
    if (_daoAccessDiscount != null) {
      return _daoAccessDiscount;
    } else {
      synchronized(this) {
        if(_daoAccessDiscount == null) {
          _daoAccessDiscount = new DaoAccessDiscount_Impl(this);
        }
        return _daoAccessDiscount;
      }
    }
  }
}
