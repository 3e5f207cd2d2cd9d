/*
 * Opens the app's local SQLite store through Room and keeps one shared instance of it in a static
 * field. getDatabase builds that instance on its first call and registers a set of schema
 * migrations that move files written at versions 7 through 15 forward. When no chain of those
 * migrations fits, a destructive rebuild is used instead. destroyInstance clears the field, so the
 * next getDatabase call builds again. Callers reach tables only through the abstract DAO getters,
 * whose bodies Room generates. Each migration runs raw SQL that either adds columns in place or
 * rebuilds a table: create a copy, move the rows, drop the old table, rename the copy.
 */
package com.velvavia.tmbillmpos.room.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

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

/**
 * The class stays abstract because Room generates the concrete subclass that implements every
 * getter below. An instance can therefore only come from Room's builder in getDatabase, never from
 * new.
 */
public abstract class mydb extends RoomDatabase {

    /**
     * Holds the process-wide database object for every caller of getDatabase. It is null before
     * the first call and again after destroyInstance.
     */
    private static mydb INSTANCE;

    /**
     * Room opens the file of this name in the app's database directory. Changing the value would
     * make the app open a different, new file and leave existing rows behind in the old one.
     */
    private static String DB_NAME="mposdb";

    /**
     * Room generates the body of each getter in this list. Every getter returns the DAO for one
     * group of tables, and all of them work on the same database file owned by this instance. A
     * new DAO only becomes reachable once a matching abstract getter is declared here.
     */
    public abstract DaoAccess daoAccess();
    public abstract DaoDiscountedItems daoDiscountedItems();
    public abstract DaoModifierGroup daoModifierGroup();
    public abstract DaoModifier daoModifier();
    public abstract DaoModifierGroupItemsMapping daoModifierGroupItemsMapping();
    public abstract DaoModifierGroupMapping daoModifierGroupMapping();
    public abstract DaoModifierVariants daoModifierVariants();
    public abstract DaoAccessOption daoAccessOption();
    public abstract DaoAccessOptionGroup daoAccessOptionGroup();
    public abstract DaoAccessWaiteNotifications daoAccessWaiteNotifications();
    public abstract DaoAccessOrder daoAccessOrder();
    public abstract DaoAccessTmposKot daoAccessTmposKot();
    public abstract DaoAccessTmposKotItems daoAccessTmposKotItems();
    public abstract DaoAccessTmposKotOptionAddon daoAccessTmposKotOptionAddon();
    public abstract DaoAccessOrderChild daoAccessOrderChild();
    public abstract DaoAccessOrderAddOn daoAccessOrderAddOn();
    public abstract DaoAccessOrderPayment daoAccessOrderPayment();
    public abstract DaoAccessItemPrices daoAccessItemPrices();
    public abstract DaoAccessCharge daoAccessCharge();
    public abstract DaoAccessVirtualDeliveryCharges daoAccessVirtualDeliveryCharges();
    public abstract DaoAccessTmpos_Multiprice_Setting daoAccessTmpos_multiprice_setting();
    public abstract DaoAccessTableDepartment daoAccessTableDepartment();
    public abstract DaoAccessTable daoAccessTable();
    public abstract DaoAccessOrderTpe daoAccessOrderTpe();
    public abstract DaoAccessCategory daoAccessCategory();
    public abstract DaoAccessTempNumber daoAccessTempNumber();
    public abstract DaoAccessAddPrinter daoAccessAddPrinter();
    public abstract DaoAccessPaymentMode daoAccessPaymentMode();
    public abstract DaoAccessExpense daoAccessExpense();
    public abstract DaoAccessExpenseSubCategory daoAccessExpenseSubCategory();
    public abstract DaoAccessExpenseCategory daoAccessExpenseCategory();
    public abstract DaoAccessOrderCharges daoAccessOrderCharges();
    public abstract DaoAccessTmpos_orderchild_charges daoAccessTmpos_orderchild_charges();
    public abstract DaoAccessCustomer daoAccessCustomer();
    public abstract DaoAccessDeliveryBoy daoAccessDeliveryBoy();
    public abstract DaoAccessCouponHistory daoAccessCouponHistory();
    public abstract DaoAccessCustomizedDiscount daoAccessCustomizedDiscount();
    public abstract DaoAccessDayEnd daoAccessDayEnd();
    public abstract DaoAccessShiftEnd daoAccessShiftEnd();
    public abstract DaoAccessMposWallet daoAccessMposWallet();
    public abstract DaoAccessMposWalletTransactions daoAccessMposWalletTransactions();
    public abstract DaoAccessDuePayments daoAccessDuePayments();
    public abstract DaoProductGroupMpos daoProductGroupMpos();
    public abstract DaoAccessDiscount daoAccessDiscount();

    /**
     * Returns the cached instance and builds it on the first call. When the file is first opened,
     * Room applies migrations if the stored version is below the schema version. At each step it
     * picks the registered migration that reaches furthest without passing the target. For a
     * version 7 file opened at version 16, that is MIGRATION_7_10, then 10_11, 11_12, 12_13,
     * 13_14, 14_15 and 15_16. The context only matters on the call that builds; later calls ignore
     * it.
     */
    public static mydb getDatabase(final Context context){
        // Only the first call, or the first call after destroyInstance, reaches the builder. Every
        // other call goes straight to the return.
        if (INSTANCE == null){
            // addMigrations adds to one list, so these calls register all twelve migrations
            // together. fallbackToDestructiveMigration makes Room drop and recreate every table,
            // losing all rows, when no chain of these migrations links the file's version to the
            // current one, for example a file still at version 6. allowMainThreadQueries stops
            // Room from throwing when a DAO method runs on the main thread.
            INSTANCE = Room
                    .databaseBuilder(context,mydb.class,DB_NAME)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_7_9)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_7_10)
                    .addMigrations(MIGRATION_8_10)
                    .addMigrations(MIGRATION_9_10)
                    .addMigrations(MIGRATION_10_11)
                    .addMigrations(MIGRATION_11_12)
                    .addMigrations(MIGRATION_12_13)
                    .addMigrations(MIGRATION_13_14)
                    .addMigrations(MIGRATION_14_15)
                    .addMigrations(MIGRATION_15_16)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        // build() does not open the file. Migration and schema-check failures therefore surface on
        // the first DAO call, not on this return.
        return INSTANCE;
    }

    /**
     * Clears only the cached reference, so the next getDatabase call builds a fresh instance with
     * the same builder settings. Code still holding the previous object keeps using that object.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Takes a version 7 file to version 8. It creates two empty add-on tables and rebuilds
     * tmpos_option_groups and tmpos_options with extra columns. The open helper runs the upgrade
     * inside one transaction, so an exception from any statement rolls the whole step back and the
     * file stays at version 7.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The table starts empty, and there is no IF NOT EXISTS, so the step fails if a table
            // of this name already exists. Column names, types and NOT NULL flags must match what
            // Room expects for the entity mapped to this table. After the last step Room compares
            // the migrated tables with its entities and throws on any mismatch.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `kot_items_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_name` TEXT,\n" +
                    "  `option_price` REAL NOT NULL,\n" +
                    "  `option_tax_amount` REAL NOT NULL,\n" +
                    "  `option_total` REAL NOT NULL,\n" +
                    "  `option_total_with_tax` REAL NOT NULL,\n" +
                    "  `option_qty` INTEGER NOT NULL,\n" +
                    "  `option_type` INTEGER NOT NULL\n" +
                    ")\n");

            // The second new table also starts empty. sr_no is an AUTOINCREMENT key, so SQLite
            // hands out increasing values and never reuses the values of deleted rows.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `order_id` TEXT,\n" +
                    "  `item_ref_id` TEXT,\n" +
                    "  `order_item_id` INTEGER NOT NULL,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `title` TEXT,\n" +
                    "  `qty` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `total` REAL NOT NULL,\n" +
                    "  `total_with_tax` REAL NOT NULL,\n" +
                    "  `tax_per` REAL NOT NULL,\n" +
                    "  `tax_value` REAL NOT NULL,\n" +
                    "  `tax_method` INTEGER NOT NULL,\n" +
                    "  `is_devidable` INTEGER NOT NULL,\n" +
                    "  `item_note` TEXT,\n" +
                    "  `tax_discount_method` INTEGER NOT NULL,\n" +
                    "  `type` INTEGER NOT NULL\n" +
                    ")\n");

            // SQLite's ALTER TABLE can neither add a PRIMARY KEY nor change constraints in place.
            // The table is therefore built under a temporary name and swapped in afterwards.
            // ref_id becomes the primary key, and is_addon is added with DEFAULT 0, which is why
            // the copy below can leave is_addon out of its column list.
            database.execSQL("CREATE TABLE `tmpos_option_groups_new` (\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `min_selectable` INTEGER NOT NULL,\n" +
                    "  `max_selectable` INTEGER NOT NULL,\n" +
                    "  `active` INTEGER NOT NULL,\n" +
                    "  `item_ref_ids` TEXT,\n" +
                    "  `is_addon` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  PRIMARY KEY(`ref_id`)\n" +
                    ")");
            // The target list and the SELECT list pair up by position, seven columns each. Every
            // copied group gets is_addon = 0 from the default. Because ref_id is now the primary
            // key, two old rows sharing a ref_id would make this insert fail with a constraint
            // error and abort the whole step.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable , max_selectable, active, item_ref_ids) "+
                    "SELECT ref_id, title, description , min_selectable ,max_selectable,active ,item_ref_ids FROM tmpos_option_groups");

            // The drop must come after the copy or the rows would be lost. The rename must come
            // after the drop, because the name tmpos_option_groups stays taken until then.
            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new RENAME TO tmpos_option_groups");

            // Rebuilds tmpos_options with an AUTOINCREMENT key, sr_no, plus nine further columns.
            // Each of the nine is NOT NULL with DEFAULT 0, so copied rows can omit them. SQLite
            // accepts the missing space before REAL after option_sub_total_with_tax because the
            // closing backtick already ends the name.
            database.execSQL("CREATE TABLE `tmpos_options_new` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `available` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `weight` INTEGER NOT NULL,\n" +
                    "  `opt_grp_ref_ids` TEXT,\n" +
                    "  `item_ref_id_option` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_tax_amount` REAL DEFAULT 0 NOT NULL,\n" +
                    "  `option_sub_total_with_tax`REAL DEFAULT 0 NOT NULL,\n" +
                    "  `o_min_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_max_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_actual_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `identification_num` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_group_identification_number` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `is_selectable` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");

            // sr_no is not in the column list, so each copied row receives a fresh AUTOINCREMENT
            // value in the order the SELECT returns rows. The new table has no counter yet, so
            // numbering starts at 1: three old options become sr_no 1, 2 and 3. All nine added
            // columns take 0.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description , available, price, weight, opt_grp_ref_ids) "+
                    "SELECT ref_id, title , description ,available,price ,weight,opt_grp_ref_ids FROM tmpos_options");

            // Swaps the rebuilt options table into place. This follows the same copy, drop, rename
            // order as the option groups swap above, and for the same reasons.
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

        }
    };
    /**
     * Takes version 8 to 9 by rebuilding tmpos_expense into the layout below, where sync_flag is
     * NOT NULL with DEFAULT 0. Like every step here, it is all-or-nothing inside the upgrade
     * transaction.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // id stays an AUTOINCREMENT key. The copy below passes id through, so existing
            // expenses keep their ids and SQLite's counter resumes after the highest copied one.
            // For example, old ids 1, 2 and 5 mean the next new expense gets 6.
            database.execSQL("CREATE TABLE `tmpos_expense_new` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `expense_id` TEXT,\n" +
                    "  `category_id` INTEGER NOT NULL,\n" +
                    "  `sub_category_id` INTEGER NOT NULL,\n" +
                    "  `amount` REAL NOT NULL,\n" +
                    "  `expense_date` TEXT,\n" +
                    "  `expense_month` TEXT,\n" +
                    "  `expense_time` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `is_chargable` INTEGER NOT NULL,\n" +
                    "  `category_name` TEXT,\n" +
                    "  `sub_category_name` TEXT,\n" +
                    "  `sync_flag` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");
            // Twelve target names pair one for one, by position, with twelve selected names. The
            // old tmpos_expense must already contain every selected column, sync_flag included, or
            // the statement fails and the step rolls back.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) "+
                    "SELECT id,category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            // The old table is dropped only after its rows are in the copy. The rename then gives
            // the copy the name that Room and the DAOs use.
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");
        }
    };

    /**
     * A one-step jump from 7 to 9 that runs the statements of MIGRATION_7_8 followed by those of
     * MIGRATION_8_9. Room picks it over chaining those two only when the target is exactly 9. For
     * targets of 10 or more, MIGRATION_7_10 reaches further and wins. A change to either single
     * step must be repeated here, or files upgraded by the jump would differ from files upgraded
     * step by step.
     */
    static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // These are the same two empty add-on tables that MIGRATION_7_8 creates. They must
            // match that version exactly so later steps see one layout whichever path was taken.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `kot_items_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_name` TEXT,\n" +
                    "  `option_price` REAL NOT NULL,\n" +
                    "  `option_tax_amount` REAL NOT NULL,\n" +
                    "  `option_total` REAL NOT NULL,\n" +
                    "  `option_total_with_tax` REAL NOT NULL,\n" +
                    "  `option_qty` INTEGER NOT NULL,\n" +
                    "  `option_type` INTEGER NOT NULL\n" +
                    ")\n");

            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `order_id` TEXT,\n" +
                    "  `item_ref_id` TEXT,\n" +
                    "  `order_item_id` INTEGER NOT NULL,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `title` TEXT,\n" +
                    "  `qty` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `total` REAL NOT NULL,\n" +
                    "  `total_with_tax` REAL NOT NULL,\n" +
                    "  `tax_per` REAL NOT NULL,\n" +
                    "  `tax_value` REAL NOT NULL,\n" +
                    "  `tax_method` INTEGER NOT NULL,\n" +
                    "  `is_devidable` INTEGER NOT NULL,\n" +
                    "  `item_note` TEXT,\n" +
                    "  `tax_discount_method` INTEGER NOT NULL,\n" +
                    "  `type` INTEGER NOT NULL\n" +
                    ")\n");

            // Same option groups rebuild as in the 7 to 8 step: ref_id becomes the primary key and
            // is_addon defaults to 0 for every copied row.
            database.execSQL("CREATE TABLE `tmpos_option_groups_new` (\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `min_selectable` INTEGER NOT NULL,\n" +
                    "  `max_selectable` INTEGER NOT NULL,\n" +
                    "  `active` INTEGER NOT NULL,\n" +
                    "  `item_ref_ids` TEXT,\n" +
                    "  `is_addon` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  PRIMARY KEY(`ref_id`)\n" +
                    ")");
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable , max_selectable, active, item_ref_ids) "+
                    "SELECT ref_id, title, description , min_selectable ,max_selectable,active ,item_ref_ids FROM tmpos_option_groups");

            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new RENAME TO tmpos_option_groups");

            // Same options rebuild as in the 7 to 8 step. sr_no is renumbered from 1 for the
            // copied rows, and the nine added columns are filled with 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `available` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `weight` INTEGER NOT NULL,\n" +
                    "  `opt_grp_ref_ids` TEXT,\n" +
                    "  `item_ref_id_option` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_tax_amount` REAL DEFAULT 0 NOT NULL,\n" +
                    "  `option_sub_total_with_tax`REAL DEFAULT 0 NOT NULL,\n" +
                    "  `o_min_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_max_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_actual_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `identification_num` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_group_identification_number` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `is_selectable` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");

            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description , available, price, weight, opt_grp_ref_ids) "+
                    "SELECT ref_id, title , description ,available,price ,weight,opt_grp_ref_ids FROM tmpos_options");

            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // Ends with the version 9 expense rebuild, so a file taking this jump ends with the
            // same tmpos_expense layout as one that ran 7_8 and then 8_9.
            database.execSQL("CREATE TABLE `tmpos_expense_new` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `expense_id` TEXT,\n" +
                    "  `category_id` INTEGER NOT NULL,\n" +
                    "  `sub_category_id` INTEGER NOT NULL,\n" +
                    "  `amount` REAL NOT NULL,\n" +
                    "  `expense_date` TEXT,\n" +
                    "  `expense_month` TEXT,\n" +
                    "  `expense_time` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `is_chargable` INTEGER NOT NULL,\n" +
                    "  `category_name` TEXT,\n" +
                    "  `sub_category_name` TEXT,\n" +
                    "  `sync_flag` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) "+
                    "SELECT id,category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");
        }
    };


    /**
     * Takes version 9 to 10 by rebuilding tmpos_options, tmpos_kot_option_addon_items and
     * tmpos_order_item_option_addon, each gaining one id column. In tmpos_options, the nine
     * columns added at version 8 lose their DEFAULT clauses. After this step, an insert that omits
     * any of them fails instead of storing 0.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // new_option_id sits among the existing columns in the declaration. Its DEFAULT 0 is
            // what fills it for copied rows, since the copy below does not name it.
            database.execSQL("CREATE TABLE `tmpos_options_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `available` INTEGER NOT NULL, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `opt_grp_ref_ids` TEXT, `item_ref_id_option` INTEGER NOT NULL, `option_tax_amount` REAL NOT NULL, `option_sub_total_with_tax` REAL NOT NULL, `new_option_id` INTEGER DEFAULT 0 NOT NULL, `o_min_selectable` INTEGER NOT NULL, `o_max_selectable` INTEGER NOT NULL, `o_actual_selectable` INTEGER NOT NULL, `identification_num` INTEGER NOT NULL, `option_group_identification_number` INTEGER NOT NULL, `is_selectable` INTEGER NOT NULL)");
            // Unlike the version 8 copy, sr_no is carried over here, so every option keeps its
            // key. The seventeen target names pair by position with the seventeen selected names,
            // and new_option_id takes 0.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable) "+
                    "SELECT sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable FROM tmpos_options");
            // Drop and rename happen only after the rows are copied. This keeps the rows and frees
            // the name tmpos_options for the rebuilt table.
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");
            // Adds new_option_kot_id with DEFAULT 0. The copy that follows leaves it out of its
            // list, so every existing kot add-on row gets 0.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` INTEGER NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type) "+
                    "SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type FROM tmpos_kot_option_addon_items");
            // Swaps the rebuilt kot add-on table in under its original name once its rows have
            // been copied.
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");
            // Here new_option_id is NOT NULL with no default, unlike in the options table. The
            // copy must therefore supply a value for every row.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` INTEGER NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            // The literal 0 at the end of the SELECT pairs with new_option_id, the last name in
            // the target list. Every copied order add-on row therefore gets 0, and all other
            // columns, sr_no included, keep their old values.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) "+
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,0 FROM tmpos_order_item_option_addon");
            // Swaps in the rebuilt order add-on table. The copy must come before the drop or its
            // rows would be lost.
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");
        }
    };


    /**
     * A one-step jump from 7 to 10, which Room uses for a version 7 file whenever the target is 10
     * or higher. It runs the version 8 statements, the version 9 expense rebuild, and then
     * rebuilds three tables into the layouts MIGRATION_9_10 produces. As a result, tmpos_options
     * is rebuilt twice within this one step.
     */
    static final Migration MIGRATION_7_10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // These tables start empty at this point in the step. Their later rebuilds in this
            // same migration therefore change only the layout, not any data.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `kot_items_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_name` TEXT,\n" +
                    "  `option_price` REAL NOT NULL,\n" +
                    "  `option_tax_amount` REAL NOT NULL,\n" +
                    "  `option_total` REAL NOT NULL,\n" +
                    "  `option_total_with_tax` REAL NOT NULL,\n" +
                    "  `option_qty` INTEGER NOT NULL,\n" +
                    "  `option_type` INTEGER NOT NULL\n" +
                    ")\n");

            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `order_id` TEXT,\n" +
                    "  `item_ref_id` TEXT,\n" +
                    "  `order_item_id` INTEGER NOT NULL,\n" +
                    "  `option_group_ref_id` TEXT,\n" +
                    "  `option_ref_id` INTEGER NOT NULL,\n" +
                    "  `option_group_name` TEXT,\n" +
                    "  `title` TEXT,\n" +
                    "  `qty` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `total` REAL NOT NULL,\n" +
                    "  `total_with_tax` REAL NOT NULL,\n" +
                    "  `tax_per` REAL NOT NULL,\n" +
                    "  `tax_value` REAL NOT NULL,\n" +
                    "  `tax_method` INTEGER NOT NULL,\n" +
                    "  `is_devidable` INTEGER NOT NULL,\n" +
                    "  `item_note` TEXT,\n" +
                    "  `tax_discount_method` INTEGER NOT NULL,\n" +
                    "  `type` INTEGER NOT NULL\n" +
                    ")\n");

            // Same option groups rebuild as in MIGRATION_7_8, giving ref_id its primary key and
            // is_addon its default 0.
            database.execSQL("CREATE TABLE `tmpos_option_groups_new` (\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `min_selectable` INTEGER NOT NULL,\n" +
                    "  `max_selectable` INTEGER NOT NULL,\n" +
                    "  `active` INTEGER NOT NULL,\n" +
                    "  `item_ref_ids` TEXT,\n" +
                    "  `is_addon` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  PRIMARY KEY(`ref_id`)\n" +
                    ")");
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable , max_selectable, active, item_ref_ids) "+
                    "SELECT ref_id, title, description , min_selectable ,max_selectable,active ,item_ref_ids FROM tmpos_option_groups");

            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new RENAME TO tmpos_option_groups");

            // First options rebuild in this step. Copied rows get fresh sr_no values from 1
            // upward, and the nine new columns get 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (\n" +
                    "  `sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `ref_id` INTEGER NOT NULL,\n" +
                    "  `title` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `available` INTEGER NOT NULL,\n" +
                    "  `price` REAL NOT NULL,\n" +
                    "  `weight` INTEGER NOT NULL,\n" +
                    "  `opt_grp_ref_ids` TEXT,\n" +
                    "  `item_ref_id_option` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_tax_amount` REAL DEFAULT 0 NOT NULL,\n" +
                    "  `option_sub_total_with_tax`REAL DEFAULT 0 NOT NULL,\n" +
                    "  `o_min_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_max_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `o_actual_selectable` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `identification_num` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `option_group_identification_number` INTEGER DEFAULT 0 NOT NULL,\n" +
                    "  `is_selectable` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");

            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description , available, price, weight, opt_grp_ref_ids) "+
                    "SELECT ref_id, title , description ,available,price ,weight,opt_grp_ref_ids FROM tmpos_options");

            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // Version 9 expense rebuild. Existing expense ids are kept, so the AUTOINCREMENT
            // counter resumes above the largest one.
            database.execSQL("CREATE TABLE `tmpos_expense_new` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `expense_id` TEXT,\n" +
                    "  `category_id` INTEGER NOT NULL,\n" +
                    "  `sub_category_id` INTEGER NOT NULL,\n" +
                    "  `amount` REAL NOT NULL,\n" +
                    "  `expense_date` TEXT,\n" +
                    "  `expense_month` TEXT,\n" +
                    "  `expense_time` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `is_chargable` INTEGER NOT NULL,\n" +
                    "  `category_name` TEXT,\n" +
                    "  `sub_category_name` TEXT,\n" +
                    "  `sync_flag` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) "+
                    "SELECT id,category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // Second rebuild of tmpos_options in this step. The temporary name is free again
            // because the first rebuild was renamed to tmpos_options a few statements earlier.
            // This copy keeps the sr_no values assigned by that first rebuild, and new_option_id
            // defaults to 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `available` INTEGER NOT NULL, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `opt_grp_ref_ids` TEXT, `item_ref_id_option` INTEGER NOT NULL, `option_tax_amount` REAL NOT NULL, `option_sub_total_with_tax` REAL NOT NULL, `new_option_id` INTEGER DEFAULT 0 NOT NULL, `o_min_selectable` INTEGER NOT NULL, `o_max_selectable` INTEGER NOT NULL, `o_actual_selectable` INTEGER NOT NULL, `identification_num` INTEGER NOT NULL, `option_group_identification_number` INTEGER NOT NULL, `is_selectable` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable) "+
                    "SELECT sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable FROM tmpos_options");
            // Replaces the options table produced by the first rebuild with the version 10 layout,
            // again only after its rows are copied.
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");
            // tmpos_kot_option_addon_items was created empty at the start of this step. The copy
            // below therefore moves no rows, and the rebuild only adds new_option_kot_id to the
            // layout.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` INTEGER NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type) "+
                    "SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type FROM tmpos_kot_option_addon_items");
            // Swaps the still-empty kot add-on table into its final version 10 layout.
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");
            // tmpos_order_item_option_addon was also created empty earlier in this step. Its copy
            // inserts nothing, and the rebuild only gives the table its new_option_id column.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` INTEGER NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) "+
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,0 FROM tmpos_order_item_option_addon");
            // Completes the swap, leaving the order add-on table in the same layout a file
            // reaching version 10 by steps would have.
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");
        }
    };

    /**
     * A one-step jump from 8 to 10: the expense rebuild of MIGRATION_8_9 followed by the three
     * rebuilds of MIGRATION_9_10. Unlike the jump from 7, the add-on tables already exist with
     * data at version 8, so their copies move real rows.
     */
    static final Migration MIGRATION_8_10 = new Migration(8, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Version 9 expense rebuild. Ids are passed through in the copy, and sync_flag must
            // exist in the old table for the copy to succeed.
            database.execSQL("CREATE TABLE `tmpos_expense_new` (\n" +
                    "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "  `expense_id` TEXT,\n" +
                    "  `category_id` INTEGER NOT NULL,\n" +
                    "  `sub_category_id` INTEGER NOT NULL,\n" +
                    "  `amount` REAL NOT NULL,\n" +
                    "  `expense_date` TEXT,\n" +
                    "  `expense_month` TEXT,\n" +
                    "  `expense_time` TEXT,\n" +
                    "  `description` TEXT,\n" +
                    "  `is_chargable` INTEGER NOT NULL,\n" +
                    "  `category_name` TEXT,\n" +
                    "  `sub_category_name` TEXT,\n" +
                    "  `sync_flag` INTEGER DEFAULT 0 NOT NULL\n" +
                    ")");
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) "+
                    "SELECT id, category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // Rebuilds options with new_option_id. sr_no is copied, so option keys survive, and
            // the new column defaults to 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `available` INTEGER NOT NULL, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `opt_grp_ref_ids` TEXT, `item_ref_id_option` INTEGER NOT NULL, `option_tax_amount` REAL NOT NULL, `option_sub_total_with_tax` REAL NOT NULL, `new_option_id` INTEGER DEFAULT 0 NOT NULL, `o_min_selectable` INTEGER NOT NULL, `o_max_selectable` INTEGER NOT NULL, `o_actual_selectable` INTEGER NOT NULL, `identification_num` INTEGER NOT NULL, `option_group_identification_number` INTEGER NOT NULL, `is_selectable` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable) "+
                    "SELECT sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable,o_max_selectable,o_actual_selectable,identification_num,option_group_identification_number,is_selectable FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");
            // Rebuilds kot add-on items with new_option_kot_id defaulting to 0 for every existing
            // row.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` INTEGER NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type) "+
                    "SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");
            // Rebuilds order add-on items. new_option_id has no default here, so it is filled by
            // the literal 0 in the SELECT.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` INTEGER NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) "+
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,0 FROM tmpos_order_item_option_addon");
            // The last swap of this step. After it, the three tables match the version 10 layouts
            // that MIGRATION_9_10 leaves.
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");

        }
    };

    /**
     * Takes version 10 to 11. It adds coupon columns to tmpos_order in place, rebuilds
     * tmpos_customer and tmpos_expense with new nullable columns, and creates four empty tables
     * for coupon history, customized discounts, day ends and shift ends.
     */
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given, which
            // is why each numeric coupon column carries DEFAULT 0. Existing orders read 0 in all
            // three.
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN couponDiscount REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN couponDiscounttotal  REAL NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN couponDiscounttype  INTEGER NOT NULL DEFAULT 0");
            // The coupon column is nullable with no default, so existing orders hold NULL here
            // rather than an empty string.
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN coupon TEXT");

            // Names here are quoted with double quotes instead of backticks. SQLite treats both as
            // quoted identifiers and ignores the tabs and the trailing semicolon. The eight
            // columns from business_name to anniversary are nullable with no default.
            database.execSQL("CREATE TABLE \"tmpos_customer_new\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"is_guest_mode\"\tINTEGER NOT NULL,\n" +
                    "\t\"address_line1\"\tTEXT,\n" +
                    "\t\"address_line2\"\tTEXT,\n" +
                    "\t\"sub_locality\"\tTEXT,\n" +
                    "\t\"email\"\tTEXT,\n" +
                    "\t\"name\"\tTEXT,\n" +
                    "\t\"phone\"\tTEXT,\n" +
                    "\t\"city\"\tTEXT,\n" +
                    "\t\"business_name\"\tTEXT,\n" +
                    "\t\"description\"\tTEXT,\n" +
                    "\t\"fssai\"\tTEXT,\n" +
                    "\t\"panno\"\tTEXT,\n" +
                    "\t\"adhar\"\tTEXT,\n" +
                    "\t\"gstno\"\tTEXT,\n" +
                    "\t\"dob\"\tTEXT,\n" +
                    "\t\"anniversary\"\tTEXT\n" +
                    ");");
            // Copies the ten columns shared with the old table, id included, so customer keys are
            // kept. business_name through anniversary end up NULL in every copied row.
            database.execSQL("INSERT INTO tmpos_customer_new (id, store_id, is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city) "+
                    "SELECT id, store_id, is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city FROM tmpos_customer");

            // Swaps the rebuilt customer table in under its original name, once every row has been
            // copied.
            database.execSQL("DROP TABLE tmpos_customer");
            database.execSQL("ALTER TABLE tmpos_customer_new RENAME TO tmpos_customer");

            // Adds a nullable user_name column. sync_flag is now NOT NULL without a default, so
            // the copy below must name it, and it does.
            database.execSQL("CREATE TABLE \"tmpos_expense_new\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"expense_id\"\tTEXT,\n" +
                    "\t\"category_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"sub_category_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"amount\"\tREAL NOT NULL,\n" +
                    "\t\"expense_date\"\tTEXT,\n" +
                    "\t\"expense_month\"\tTEXT,\n" +
                    "\t\"expense_time\"\tTEXT,\n" +
                    "\t\"description\"\tTEXT,\n" +
                    "\t\"is_chargable\"\tINTEGER NOT NULL,\n" +
                    "\t\"category_name\"\tTEXT,\n" +
                    "\t\"sub_category_name\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL,\n" +
                    "\t\"user_name\"\tTEXT\n" +
                    ");");
            // Thirteen target names pair by position with thirteen selected names. user_name stays
            // NULL for every existing expense, and ids are kept so the AUTOINCREMENT counter
            // continues above the largest.
            database.execSQL("INSERT INTO tmpos_expense_new (id, expense_id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) "+
                    "SELECT id, expense_id, category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");

            // Swaps in the rebuilt expense table. It is dropped only after the copy so no row is
            // lost.
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // New table that starts empty. Without IF NOT EXISTS, a file already holding a table
            // of this name would make the step fail. The table name must match the entity's table
            // name letter for letter to pass Room's schema check.
            database.execSQL("CREATE TABLE \"tmpos_coupancode_history\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"tmpos_id\"\tTEXT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"loged_in\"\tTEXT,\n" +
                    "\t\"coupan_code\"\tTEXT,\n" +
                    "\t\"coupan_code_type\"\tINTEGER NOT NULL,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL,\n" +
                    "\t\"coupan_code_amt\"\tREAL NOT NULL,\n" +
                    "\t\"customer_name\"\tTEXT,\n" +
                    "\t\"customer_phone\"\tTEXT,\n" +
                    "\t\"order_id\"\tTEXT,\n" +
                    "\t\"created_at\"\tTEXT,\n" +
                    "\t\"updated_at\"\tTEXT,\n" +
                    "\t\"used_date\"\tTEXT\n" +
                    ");");

            // Another empty table. None of its NOT NULL columns has a default, so every later
            // insert has to supply each of them.
            database.execSQL("CREATE TABLE \"tmpos_customized_discount\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"title\"\tTEXT,\n" +
                    "\t\"amount\"\tREAL NOT NULL,\n" +
                    "\t\"type\"\tINTEGER NOT NULL,\n" +
                    "\t\"order_type\"\tINTEGER NOT NULL,\n" +
                    "\t\"applicable_on_amount\"\tREAL NOT NULL,\n" +
                    "\t\"max_applicable_discount\"\tREAL NOT NULL,\n" +
                    "\t\"amount_lower_limit\"\tREAL NOT NULL,\n" +
                    "\t\"amount_upper_limit\"\tREAL NOT NULL,\n" +
                    "\t\"from_date\"\tTEXT,\n" +
                    "\t\"from_time\"\tTEXT,\n" +
                    "\t\"to_date\"\tTEXT,\n" +
                    "\t\"to_time\"\tTEXT,\n" +
                    "\t\"discount_day\"\tINTEGER NOT NULL,\n" +
                    "\t\"is_active\"\tINTEGER NOT NULL,\n" +
                    "\t\"discount_after_amount\"\tREAL NOT NULL,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"is_default\"\tINTEGER NOT NULL\n" +
                    ");");

            // Empty table for day-end records. Its columns mostly mirror those of
            // tmpos_user_shift_end below, which differs in the date, user and comment column
            // names.
            database.execSQL("CREATE TABLE \"tmpos_day_end\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"tmpos_id\"\tTEXT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"start_day_date\"\tTEXT,\n" +
                    "\t\"day_close_date\"\tTEXT,\n" +
                    "\t\"day_start_by_user\"\tTEXT,\n" +
                    "\t\"day_close_by_user\"\tTEXT,\n" +
                    "\t\"opening_balance\"\tREAL NOT NULL,\n" +
                    "\t\"prev_closing_balance\"\tREAL NOT NULL,\n" +
                    "\t\"total_expense\"\tREAL NOT NULL,\n" +
                    "\t\"total_sales\"\tREAL NOT NULL,\n" +
                    "\t\"current_closing_balance\"\tREAL NOT NULL,\n" +
                    "\t\"extra_details\"\tTEXT,\n" +
                    "\t\"created_date\"\tTEXT,\n" +
                    "\t\"created_time\"\tTEXT,\n" +
                    "\t\"close_time\"\tTEXT,\n" +
                    "\t\"day_start_petty_cash_amt\"\tREAL NOT NULL,\n" +
                    "\t\"day_close_petty_cash_amt\"\tREAL NOT NULL,\n" +
                    "\t\"invoice_range\"\tTEXT,\n" +
                    "\t\"start_day_comment\"\tTEXT,\n" +
                    "\t\"close_day_comment\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL\n" +
                    ");");

            // Empty table for shift-end records. It keeps the day_start_petty_cash_amt and
            // day_close_petty_cash_amt names unchanged from the day-end table.
            database.execSQL("CREATE TABLE \"tmpos_user_shift_end\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"tmpos_id\"\tTEXT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"shift_start_date\"\tTEXT,\n" +
                    "\t\"shift_end_date\"\tTEXT,\n" +
                    "\t\"shift_start_by_user\"\tTEXT,\n" +
                    "\t\"shift_end_by_user\"\tTEXT,\n" +
                    "\t\"opening_balance\"\tREAL NOT NULL,\n" +
                    "\t\"prev_closing_balance\"\tREAL NOT NULL,\n" +
                    "\t\"total_expense\"\tREAL NOT NULL,\n" +
                    "\t\"total_sales\"\tREAL NOT NULL,\n" +
                    "\t\"current_closing_balance\"\tREAL NOT NULL,\n" +
                    "\t\"extra_details\"\tTEXT,\n" +
                    "\t\"created_date\"\tTEXT,\n" +
                    "\t\"created_time\"\tTEXT,\n" +
                    "\t\"close_time\"\tTEXT,\n" +
                    "\t\"day_start_petty_cash_amt\"\tREAL NOT NULL,\n" +
                    "\t\"day_close_petty_cash_amt\"\tREAL NOT NULL,\n" +
                    "\t\"invoice_range\"\tTEXT,\n" +
                    "\t\"shift_start_comment\"\tTEXT,\n" +
                    "\t\"shift_end_comment\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL\n" +
                    ");");
        }
    };


    /**
     * Takes version 11 to 12 by adding two due-payment columns to tmpos_order and creating three
     * empty tables for wallets, wallet transactions and due payments.
     */
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Both new columns are NOT NULL, so each needs a default. Every existing order reads
            // due_payment 0 and hasDuepayment 0.
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN due_payment REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tmpos_order ADD COLUMN hasDuepayment  INTEGER NOT NULL DEFAULT 0");

            // The wallet key is named wallet_id rather than id and is assigned by AUTOINCREMENT.
            // The table starts empty.
            database.execSQL("CREATE TABLE \"tmpos_wallet\" (\n" +
                    "\t\"wallet_id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"cust_phone\"\tTEXT,\n" +
                    "\t\"wallet_name\"\tTEXT,\n" +
                    "\t\"available_balance\"\tREAL NOT NULL,\n" +
                    "\t\"is_active\"\tINTEGER NOT NULL,\n" +
                    "\t\"created_by\"\tTEXT,\n" +
                    "\t\"created_on\"\tTEXT,\n" +
                    "\t\"createdOnTime\"\tTEXT,\n" +
                    "\t\"modifiedOn\"\tTEXT,\n" +
                    "\t\"modifiedOnTime\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL\n" +
                    ");");

            // wallet_id here is a plain integer with no FOREIGN KEY clause. SQLite does not check
            // it against tmpos_wallet, so the writing code has to keep the two tables consistent.
            database.execSQL("CREATE TABLE \"tmpos_wallet_transactions\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"wallet_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"order_id\"\tTEXT,\n" +
                    "\t\"credit_debit_type\"\tINTEGER NOT NULL,\n" +
                    "\t\"amount\"\tREAL NOT NULL,\n" +
                    "\t\"created_date\"\tTEXT,\n" +
                    "\t\"created_time\"\tTEXT,\n" +
                    "\t\"user_id\"\tTEXT,\n" +
                    "\t\"available_balance\"\tREAL NOT NULL,\n" +
                    "\t\"transaction_id\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL\n" +
                    ");");

            // Empty due-payment table. All four amount columns are REAL NOT NULL with no default,
            // so every insert must give each one a value.
            database.execSQL("CREATE TABLE \"tmpos_due_payments\" (\n" +
                    "\t\"id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"store_id\"\tTEXT,\n" +
                    "\t\"order_id\"\tTEXT,\n" +
                    "\t\"cust_mobile\"\tTEXT,\n" +
                    "\t\"amount_to_pay\"\tREAL NOT NULL,\n" +
                    "\t\"received_amount\"\tREAL NOT NULL,\n" +
                    "\t\"due_amount\"\tREAL NOT NULL,\n" +
                    "\t\"waived_off\"\tREAL NOT NULL,\n" +
                    "\t\"payment_info\"\tTEXT,\n" +
                    "\t\"billing_user_id\"\tTEXT,\n" +
                    "\t\"status\"\tINTEGER NOT NULL,\n" +
                    "\t\"created\"\tTEXT,\n" +
                    "\t\"created_time\"\tTEXT,\n" +
                    "\t\"transaction_id\"\tTEXT,\n" +
                    "\t\"sync_flag\"\tINTEGER NOT NULL\n" +
                    ");");

        }
    };


    /**
     * Takes version 12 to 13 using only ADD COLUMN statements, so no rows move. Existing charges,
     * virtual delivery charges and order charges read 0 in each new column.
     */
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
          // Each NOT NULL addition carries DEFAULT 0 because SQLite refuses NOT NULL columns
          // without a non-null default on ADD COLUMN. The doubled spaces inside the statements do
          // not matter.
          database.execSQL("ALTER TABLE tmpos_charges ADD COLUMN tax_amount REAL NOT NULL DEFAULT 0");
          database.execSQL("ALTER TABLE tmpos_charges ADD COLUMN is_tax_applicable  INTEGER NOT NULL DEFAULT 0");
          database.execSQL("ALTER TABLE tmpos_charges ADD COLUMN is_tax_included  INTEGER NOT NULL DEFAULT 0");

          // The same three tax columns are added to the virtual delivery charges table, each
          // reading 0 for existing rows.
          database.execSQL("ALTER TABLE tmpos_virtual_delivery_charges ADD COLUMN tax_amount REAL NOT NULL DEFAULT 0");
          database.execSQL("ALTER TABLE tmpos_virtual_delivery_charges ADD COLUMN is_tax_applicable  INTEGER NOT NULL DEFAULT 0");
          database.execSQL("ALTER TABLE tmpos_virtual_delivery_charges ADD COLUMN is_tax_included  INTEGER NOT NULL DEFAULT 0");

          // Order charges get only two of the columns: calculated_tax and is_tax_included, both 0
          // for existing rows.
          database.execSQL("ALTER TABLE tmpos_order_charges ADD COLUMN calculated_tax REAL NOT NULL DEFAULT 0");
          database.execSQL("ALTER TABLE tmpos_order_charges ADD COLUMN is_tax_included  INTEGER NOT NULL DEFAULT 0");

        }
    };

    /**
     * Takes version 13 to 14 by adding product group columns. tmpos_menu_child gets only the name
     * column, while tmpos_order_child and tmpos_kot_items get both the name and the number.
     */
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
           // The new column is nullable text with no default, so existing menu items hold NULL
           // here.
           database.execSQL("ALTER TABLE tmpos_menu_child ADD COLUMN product_group_name TEXT");

           database.execSQL("ALTER TABLE tmpos_order_child ADD COLUMN product_group_name TEXT");
           // product_group is NOT NULL, so it needs DEFAULT 0. Existing order lines read 0, while
           // their product_group_name stays NULL.
           database.execSQL("ALTER TABLE tmpos_order_child ADD COLUMN product_group  INTEGER NOT NULL DEFAULT 0");

           // Kot items get the same pair: the name is NULL and product_group is 0 for every
           // existing row.
           database.execSQL("ALTER TABLE tmpos_kot_items ADD COLUMN product_group_name TEXT");
           database.execSQL("ALTER TABLE tmpos_kot_items ADD COLUMN product_group  INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Takes version 14 to 15. The two add-on tables switch their quantity column to REAL,
     * tmpos_order_child and tmpos_kot_items are recreated with quantity declared REAL, and
     * tmpos_charges gains three columns. Changing a column's declared type needs a full rebuild,
     * since SQLite's ALTER TABLE cannot alter a column.
     */
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // option_qty is now declared REAL. SQLite's REAL affinity converts integer values to
            // floating point on insert, so a stored 2 is copied as 2.0.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` REAL NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            // new_option_kot_id is copied rather than defaulted here. The old table must therefore
            // already carry it from the version 10 layout.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id) "+
                    "SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");
            // qty becomes REAL, so order add-on rows can hold fractional quantities such as 0.5
            // after this step.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` REAL NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            // All twenty columns are copied by position, including new_option_id and sr_no, so
            // keys and ids are preserved.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) "+
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id FROM tmpos_order_item_option_addon");
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");

            // quantity is declared REAL. None of the NOT NULL columns has a default, so the copy
            // below has to provide every one of them.
            database.execSQL("CREATE TABLE `tmpos_order_child_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`orderMasterId` TEXT , " +
                    "`item_id` TEXT , " +
                    "`food_type` TEXT , " +
                    "`discount` REAL NOT NULL, " +
                    "`image_url` TEXT, " +
                    "`price` REAL NOT NULL, " +
                    "`quantity` REAL NOT NULL, " +
                    "`title` TEXT, " +
                    "`total` REAL NOT NULL," +
                    "`total_with_tax` REAL NOT NULL," +
                    "`tax_per` REAL NOT NULL ," +
                    "`tax_value` REAL NOT NULL, " +
                    "`tax_method` INTEGER NOT NULL, " +
                    " `is_devidable` INTEGER NOT NULL, " +
                    "`item_note` TEXT, " +
                    "`tax_discount_method` INTEGER NOT NULL, " +
                    "`product_group` INTEGER NOT NULL, " +
                    "`product_group_name` TEXT, " +
                    "`tax_name` TEXT " +
                    " )");

            // Twenty target names pair with twenty selected names by position. The old table must
            // already contain every selected column, or the statement fails and the whole step
            // rolls back.
            database.execSQL("INSERT INTO tmpos_order_child_new (id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name) "+
                    "SELECT id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_order_child");
            // Swaps in the rebuilt order lines under their original name, after their rows are
            // copied.
            database.execSQL("DROP TABLE tmpos_order_child");
            database.execSQL("ALTER TABLE tmpos_order_child_new RENAME TO tmpos_order_child");


            // Declares quantity as REAL and adds FOREIGN KEY clauses to tmpos_kot(kot_id) and
            // tmpos_menu_child(item_id). While SQLite's foreign key enforcement is on for the
            // connection, ON DELETE CASCADE removes kot items when their kot row or menu item row
            // is deleted.
            database.execSQL("CREATE TABLE `tmpos_kot_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`kot_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`item_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`item_name` TEXT , " +
                    "`item_price` REAL DEFAULT 0 NOT NULL, " +
                    "`quantity` REAL DEFAULT 0 NOT NULL, " +
                    "`amount` REAL DEFAULT 0 NOT NULL, " +
                    "`note` TEXT, " +
                    "`status` INTEGER DEFAULT 0 NOT NULL, " +
                    "`user_id` TEXT , " +
                    "`start_time` TEXT , " +
                    "`out_time` TEXT, " +
                    "`reason` TEXT ," +
                    "`createdBy` TEXT ," +
                    "`modifiedBy` TEXT ," +
                    "`modifiedDate` TEXT ," +
                    "`item_tax_per` REAL DEFAULT 0 NOT NULL," +
                    "`item_tax_value` REAL DEFAULT 0 NOT NULL, " +
                    "`item_tax_method` INTEGER DEFAULT 0 NOT NULL, " +
                    " `item_is_devidable` INTEGER DEFAULT 0 NOT NULL, " +
                    " `item_total_tax_value` REAL DEFAULT 0 NOT NULL, " +
                    " `tax_discount_method` INTEGER DEFAULT 0 NOT NULL, " +
                    " `product_group` INTEGER DEFAULT 0 NOT NULL, " +
                    "`product_group_name` TEXT, " +
                    "`tax_name` TEXT," +
                    "FOREIGN KEY (`kot_id`)REFERENCES `tmpos_kot` (`kot_id`) ON DELETE CASCADE," +
                    "FOREIGN KEY (`item_id`) REFERENCES `tmpos_menu_child` (`item_id`) ON DELETE CASCADE  )");

            // Twenty-five columns are copied by position with their ids. Each kot_id and item_id
            // keeps the value it had, so the new foreign keys refer to the same parent rows as
            // before.
            database.execSQL("INSERT INTO tmpos_kot_items_new (id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name) "+
                    "SELECT id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_kot_items");
            // Drops the old kot items only after the copy, then renames the rebuilt table into
            // place.
            database.execSQL("DROP TABLE tmpos_kot_items");
            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");

            // Rebuilds the charges table with three new columns: charge_applicable_on with DEFAULT
            // 5, a nullable applicable_on_items, and calculate_tax_for_item_charges with DEFAULT
            // 0. These defaults are what fill the new columns for existing charges.
            database.execSQL("CREATE TABLE `tmpos_charges_new` (`charge_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`title` TEXT, " +
                    "`amount` REAL DEFAULT 0 NOT NULL, " +
                    "`per_or_fixed` INTEGER DEFAULT 0 NOT NULL, " +
                    "`is_default` INTEGER DEFAULT 0 NOT NULL, " +
                    "`billing_flag` INTEGER DEFAULT 0 NOT NULL, " +
                    "`is_tax_applicable` INTEGER DEFAULT 0 NOT NULL, " +
                    "`is_tax_included` INTEGER DEFAULT 0 NOT NULL, " +
                    "`tax_amount` REAL DEFAULT 0 NOT NULL, " +
                    "`isChecked` INTEGER DEFAULT 0 NOT NULL, " +

                    " `charge_applicable_on` INTEGER DEFAULT 5 NOT NULL, " +
                    "`applicable_on_items` TEXT, " +
                    "`calculate_tax_for_item_charges` REAL DEFAULT 0 NOT NULL)");
            // No space is needed between the closing parenthesis and SELECT, since the parenthesis
            // ends the token. Ten columns are copied, so every existing charge gets
            // charge_applicable_on = 5, applicable_on_items NULL and
            // calculate_tax_for_item_charges 0.
            database.execSQL("INSERT INTO tmpos_charges_new (charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked)" +
                    "SELECT charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked FROM tmpos_charges");
            // Swaps in the rebuilt charges table once its ten copied columns are in place.
            database.execSQL("DROP TABLE tmpos_charges");
            database.execSQL("ALTER TABLE tmpos_charges_new RENAME TO tmpos_charges");
        }
    };

    /**
     * Takes version 15 to 16 by rebuilding tmpos_menu_child with three discount columns and
     * tmpos_kot_items with five extra columns. All new columns default to 0 for existing rows.
     */
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // item_id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid.
            // Copied rows keep their item_id, and a row inserted without one gets one more than
            // the current largest.
            database.execSQL("CREATE TABLE `tmpos_menu_child_new` (`item_id` INTEGER PRIMARY KEY NOT NULL, " +
                    "`item_refid` INTEGER NOT NULL, " +
                    "`tmpos_menu_id` TEXT, " +
                    "`title` TEXT, " +
                    "`short_code` TEXT, " +
                    "`active` INTEGER DEFAULT 0 NOT NULL, " +
                    "`description` TEXT, " +
                    "`current_stock` INTEGER DEFAULT 0 NOT NULL," +
                    "`recommended` INTEGER DEFAULT 0 NOT NULL, " +
                    "`sale_price` REAL DEFAULT 0 NOT NULL, " +
                    "`option_group_ref_id` TEXT, " +
                    "`tax_per` REAL DEFAULT 0 NOT NULL, " +
                    "`tax_value` REAL DEFAULT 0 NOT NULL, " +
                    "`itemsub_total` REAL DEFAULT 0 NOT NULL, " +
                    "`tax_method` INTEGER DEFAULT 0 NOT NULL, " +
                    "`category_ref_ids` TEXT , " +
                    "`created_at` INTEGER , " +
                    "`modified_at` INTEGER , " +
                    "`is_devidable` INTEGER DEFAULT 0 NOT NULL, " +
                    "`img_url` TEXT , " +
                    "`food_type` INTEGER DEFAULT 0 NOT NULL, " +
                    "`tax_name` TEXT , " +
                    "`kitchen_dept` INTEGER DEFAULT 0 NOT NULL , " +
                    "`product_group` INTEGER DEFAULT 0 NOT NULL, " +
                    "`tax_discount_method` INTEGER DEFAULT 0 NOT NULL, " +
                    "`product_group_name` TEXT , " +
                    "`discounted_price` REAL DEFAULT 0 NOT NULL, " +
                    "`discount_type` INTEGER DEFAULT 0 NOT NULL, " +
                    "`discount_rate` REAL DEFAULT 0 NOT NULL)");
            // The target list and the SELECT list pair by position, not by name. Both name
            // tax_method before itemsub_total even though the CREATE statement declares them the
            // other way round, so the values still land in the right columns. The discount columns
            // take 0.
            database.execSQL("INSERT INTO tmpos_menu_child_new (item_id,item_refid,tmpos_menu_id, title, short_code,active,description,current_stock,recommended,sale_price,option_group_ref_id,tax_per,tax_value,tax_method,itemsub_total,category_ref_ids,created_at,modified_at,is_devidable,img_url,food_type,tax_name,kitchen_dept,product_group,tax_discount_method,product_group_name) "+
                    "SELECT item_id,item_refid,tmpos_menu_id, title, short_code,active,description,current_stock,recommended,sale_price,option_group_ref_id,tax_per,tax_value,tax_method,itemsub_total,category_ref_ids,created_at,modified_at,is_devidable,img_url,food_type,tax_name,kitchen_dept,product_group,tax_discount_method,product_group_name FROM tmpos_menu_child");

            // Replaces the menu table only after its rows are copied, so the rebuilt table keeps
            // every item under its original item_id.
            database.execSQL("DROP TABLE tmpos_menu_child");
            database.execSQL("ALTER TABLE tmpos_menu_child_new RENAME TO tmpos_menu_child");

            // Adds disc_available, discounted_price, discount_type, discount_rate and sale_price,
            // each NOT NULL with DEFAULT 0. tax_name moves to the end of the declaration, which
            // does not affect a copy that names its columns.
            database.execSQL("CREATE TABLE `tmpos_kot_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`kot_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`item_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`item_name` TEXT , " +
                    "`item_price` REAL DEFAULT 0 NOT NULL, " +
                    "`quantity` REAL DEFAULT 0 NOT NULL, " +
                    "`amount` REAL DEFAULT 0 NOT NULL, " +
                    "`note` TEXT, " +
                    "`status` INTEGER DEFAULT 0 NOT NULL, " +
                    "`user_id` TEXT , " +
                    "`start_time` TEXT , " +
                    "`out_time` TEXT, " +
                    "`reason` TEXT ," +
                    "`createdBy` TEXT ," +
                    "`modifiedBy` TEXT ," +
                    "`modifiedDate` TEXT ," +
                    "`item_tax_per` REAL DEFAULT 0 NOT NULL," +
                    "`item_tax_value` REAL DEFAULT 0 NOT NULL, " +
                    "`item_tax_method` INTEGER DEFAULT 0 NOT NULL, " +
                    " `item_is_devidable` INTEGER DEFAULT 0 NOT NULL, " +
                    " `item_total_tax_value` REAL DEFAULT 0 NOT NULL, " +
                    " `tax_discount_method` INTEGER DEFAULT 0 NOT NULL, " +
                    " `product_group` INTEGER DEFAULT 0 NOT NULL, " +
                    "`product_group_name` TEXT, " +
                    "`disc_available` INTEGER DEFAULT 0 NOT NULL, " +
                    "`discounted_price` REAL DEFAULT 0 NOT NULL, " +
                    "`discount_type` INTEGER DEFAULT 0 NOT NULL, " +
                    "`discount_rate` REAL DEFAULT 0 NOT NULL,"+
                    "`sale_price` REAL DEFAULT 0 NOT NULL,"+
                    "`tax_name` TEXT,"+
                    "FOREIGN KEY (`kot_id`)REFERENCES `tmpos_kot` (`kot_id`) ON DELETE CASCADE," +
                    "FOREIGN KEY (`item_id`) REFERENCES `tmpos_menu_child` (`item_id`) ON DELETE CASCADE  )");
            // Copies the same twenty-five columns as the version 15 rebuild, keeping each id,
            // kot_id and item_id. The five new columns read 0 in every copied kot item.
            database.execSQL("INSERT INTO tmpos_kot_items_new (id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name) "+
                    "SELECT id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_kot_items");
            // Drops the old kot items after the copy and renames the new table, completing the
            // upgrade to version 16.
            database.execSQL("DROP TABLE tmpos_kot_items");
            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");
        }
    };
}
