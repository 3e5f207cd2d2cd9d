/*
 * Opens the app's local Room database file, brings it forward from older schema versions with
 * hand-written SQL migrations, and then serves as one large facade over the database's data access
 * objects. The static Migration objects are registered on the builder in the constructor; Room
 * runs the needed chain once, when the file is first opened. Most public methods pass their
 * arguments to one DAO call, sometimes after adding a start-of-day or end-of-day time to date
 * strings. Reads and many single-row writes run on the caller's thread, which the builder permits
 * through allowMainThreadQueries. Bulk inserts and sync-flag updates start a new Thread each and
 * return at once, with no completion signal and errors only printed.
 */
package com.velvavia.tmbillmpos.room.repository;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.velvavia.tmbillmpos.common.InventoryJson;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Option;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one Room database object per instance and no other mutable state. Each constructor call
 * builds a separate database object over the same file, and Room's change tracking belongs to each
 * object (multi-instance invalidation is not enabled on the builder). LiveData returned by one
 * repository is therefore refreshed only by writes made through that same repository's database.
 */
public class MposRepository {
    /**
     * Upgrades a version 7 file to version 8. It creates the two option/addon detail tables and
     * rebuilds the option group and option tables to add new columns. Room runs it only when 8 is
     * the furthest version it can reach from 7 without passing the target. MIGRATION_7_9 and
     * MIGRATION_7_10 start at the same version and reach further, so they take precedence for any
     * later target.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Creates the kitchen-order option/addon table from nothing. There is no IF NOT
            // EXISTS, so the statement throws if the table is already present. It may only run
            // against a version 7 file that lacks this table.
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

            // Creates the per-order-item option/addon table. sr_no is AUTOINCREMENT, so SQLite
            // records the highest number handed out in sqlite_sequence and never gives a deleted
            // row's number to a new row.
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

            // SQLite's ALTER TABLE cannot change an existing table's column list or constraints.
            // The option group table is therefore rebuilt in four steps: create a table under a
            // temporary name, copy the rows across, drop the old table, and rename the new one.
            // ref_id stays the primary key, so the copy would stop with a constraint error on a
            // duplicate ref_id.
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

            // Copies the seven existing group columns. is_addon is not in the column list, so each
            // copied group takes its DEFAULT 0. Without that default, the NOT NULL column would
            // reject every copied row and the migration would throw.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable ," +
                    " max_selectable, active, item_ref_ids) SELECT ref_id, title, description" +
                    " , min_selectable ,max_selectable,active ," +
                    "item_ref_ids FROM tmpos_option_groups");

            // The statements run in order and a failing INSERT throws before this line. The old
            // table is therefore dropped only after its rows are safely in
            // tmpos_option_groups_new.
            database.execSQL("DROP TABLE tmpos_option_groups");
            // The rename gives the rebuilt table the name the entity expects. After migrating,
            // Room compares the resulting schema with the entities and refuses to open the
            // database if a table, column or constraint differs. Any edit here must match the
            // entity definitions.
            database.execSQL("ALTER TABLE tmpos_option_groups_new" +
                    " RENAME TO tmpos_option_groups");


            // Rebuilds the option table to add item, tax and selection columns. Each added column
            // is NOT NULL with DEFAULT 0. That default is what allows the copy below to leave
            // these columns out.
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


            // sr_no is neither listed nor selected, so SQLite numbers the copied rows afresh from
            // 1 in the order it reads them. For example, three old options get sr_no 1, 2 and 3
            // whatever they held before. Every added column starts at 0.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description" +
                    " , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title " +
                    ", description" +
                    " ,available,price ," +
                    "weight,opt_grp_ref_ids FROM tmpos_options");

            // The old option table is removed only after its rows are in tmpos_options_new, and
            // the rebuilt table then takes over the original name.
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");
        }
    };

    /**
     * Upgrades version 8 to 9 by rebuilding the expense table so that sync_flag becomes NOT NULL
     * with DEFAULT 0.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // sync_flag is declared DEFAULT 0 NOT NULL. Any later insert that gives no value for
            // it stores 0, and a NULL cannot be stored in it.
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

            // Copies id and eleven more columns, including sync_flag, so the version 8 table must
            // already have a sync_flag column or the SELECT throws. expense_id is not in the list,
            // so each migrated row gets a NULL expense_id. Copying id keeps existing expense ids,
            // and AUTOINCREMENT then continues above the highest copied id.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id," +
                    " amount, expense_date, expense_month,expense_time,description,is_chargable" +
                    ",category_name,sub_category_name,sync_flag) SELECT id, category_id " +
                    ", sub_category_id" +
                    " ,amount,expense_date ," +
                    "expense_month,expense_time,description,is_chargable," +
                    "category_name,sub_category_name,sync_flag FROM tmpos_expense");

            // Drops the old expense table once the copy has succeeded. The following rename puts
            // the rebuilt table in its place.
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new" +
                    " RENAME TO tmpos_expense");
        }
    };

    /**
     * Upgrades version 7 directly to 9 and repeats, statement for statement, MIGRATION_7_8
     * followed by MIGRATION_8_9. Room prefers this single step over the two-step chain whenever 9
     * is the furthest version reachable without passing the target. It must therefore keep
     * producing the same schema that the chain would.
     */
    static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The same kitchen-order option/addon table that MIGRATION_7_8 creates. A change made
            // there must be repeated here so that both upgrade paths agree.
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

            // The same order item option/addon table that MIGRATION_7_8 creates, with sr_no as its
            // AUTOINCREMENT key.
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

            // The option group rebuild from MIGRATION_7_8. is_addon is given DEFAULT 0 so that the
            // copy below can leave it out.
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

            // Copies the seven original group columns. is_addon becomes 0 on each copied group.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable ," +
                    " max_selectable, active, item_ref_ids) SELECT ref_id, title, description" +
                    " , min_selectable ,max_selectable,active ," +
                    "item_ref_ids FROM tmpos_option_groups");

            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new" +
                    " RENAME TO tmpos_option_groups");


            // The option table rebuild from MIGRATION_7_8. Each column added at this version
            // defaults to 0.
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


            // sr_no is left out here as well, so options are renumbered from 1 in the order SQLite
            // reads them.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description" +
                    " , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title " +
                    ", description" +
                    " ,available,price ," +
                    "weight,opt_grp_ref_ids FROM tmpos_options");

            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");


            // The expense rebuild from MIGRATION_8_9, run in the same migration after the option
            // tables are done.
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

            // Copies the same twelve expense columns as MIGRATION_8_9. expense_id stays NULL on
            // copied rows, and existing ids are kept.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id," +
                    " amount, expense_date, expense_month,expense_time,description,is_chargable" +
                    ",category_name,sub_category_name,sync_flag) SELECT id,category_id " +
                    ", sub_category_id" +
                    " ,amount,expense_date ," +
                    "expense_month,expense_time,description,is_chargable," +
                    "category_name,sub_category_name,sync_flag FROM tmpos_expense");

            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new" +
                    " RENAME TO tmpos_expense");
        }
    };

    /**
     * Upgrades version 9 to 10 by rebuilding three tables. new_option_id is added to the option
     * table and to the order item addon table, and new_option_kot_id is added to the kitchen-order
     * addon table. Each new column has DEFAULT 0 and the copies name every older column, so
     * existing rows keep their data and ids.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The columns added at version 8 carry no DEFAULT here. A default only matters for
            // inserts that omit a column, and the copy below supplies each of those columns, so
            // only new_option_id needs its DEFAULT 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (" +
                    "`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`ref_id` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`description` TEXT, " +
                    "`available` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`weight` INTEGER NOT NULL, " +
                    "`opt_grp_ref_ids` TEXT, " +
                    "`item_ref_id_option` INTEGER NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_sub_total_with_tax` REAL NOT NULL, " +
                    "`new_option_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`o_min_selectable` INTEGER NOT NULL, " +
                    "`o_max_selectable` INTEGER NOT NULL, " +
                    "`o_actual_selectable` INTEGER NOT NULL, " +
                    "`identification_num` INTEGER NOT NULL, " +
                    "`option_group_identification_number` INTEGER NOT NULL, " +
                    "`is_selectable` INTEGER NOT NULL" +
                    ")");

            // Unlike the version 8 rebuilds, this copy lists sr_no. Each option keeps the serial
            // number it had at version 9.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no," +
                    "ref_id ,title,description, available, price,weight,opt_grp_ref_ids," +
                    "item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable," +
                    "o_actual_selectable,identification_num,option_group_identification_number," +
                    "is_selectable)" +
                    " SELECT sr_no,ref_id ,title,description, available, price,weight,opt_grp_ref_ids," +
                    "item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable," +
                    "o_actual_selectable,identification_num," +
                    "option_group_identification_number," +
                    "is_selectable" +
                    " FROM tmpos_options");


            // Swaps the rebuilt option table into place under its original name.
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");


            // Rebuilds the kitchen-order addon table with new_option_kot_id DEFAULT 0 as the last
            // column. The copy never fills that column, so each existing row reads 0.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`kot_items_id` INTEGER NOT NULL, " +
                    "`option_group_name` TEXT, " +
                    "`option_group_ref_id` TEXT, " +
                    "`option_ref_id` INTEGER NOT NULL, " +
                    "`option_name` TEXT, " +
                    "`option_price` REAL NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_total` REAL NOT NULL, " +
                    "`option_total_with_tax` REAL NOT NULL, " +
                    "`option_qty` INTEGER NOT NULL, " +
                    "`option_type` INTEGER NOT NULL, " +
                    "`new_option_kot_id` INTEGER DEFAULT 0 NOT NULL" +
                    ")");

            // Copies the columns by name, id included, so kitchen-order addon rows keep their ids
            // and the AUTOINCREMENT counter carries on above the highest one.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id," +
                    "option_group_name," +
                    " option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount" +
                    ",option_tax_amount,option_total,option_total_with_tax,option_qty" +
                    ",option_type) SELECT id,kot_items_id,option_group_name," +
                    " option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount" +
                    ",option_tax_amount,option_total,option_total_with_tax,option_qty" +
                    ",option_type FROM tmpos_kot_option_addon_items");


            // Drops the old kitchen-order addon table and renames the rebuilt one into its place.
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new" +
                    " RENAME TO tmpos_kot_option_addon_items");


            // new_option_id is not filled by the copy below, so it needs a default
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (" +
                    "`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`order_id` TEXT, " +
                    "`item_ref_id` TEXT, " +
                    "`order_item_id` INTEGER NOT NULL, " +
                    "`option_group_ref_id` TEXT, " +
                    "`option_ref_id` INTEGER NOT NULL, " +
                    "`option_group_name` TEXT, " +
                    "`title` TEXT, " +
                    "`qty` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`total` REAL NOT NULL, " +
                    "`total_with_tax` REAL NOT NULL, " +
                    "`tax_per` REAL NOT NULL, " +
                    "`tax_value` REAL NOT NULL, " +
                    "`tax_method` INTEGER NOT NULL, " +
                    "`is_devidable` INTEGER NOT NULL, " +
                    "`item_note` TEXT, " +
                    "`tax_discount_method` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`new_option_id` INTEGER DEFAULT 0 NOT NULL" +
                    ")");

            // Copies all nineteen existing columns, including sr_no and title, so each order addon
            // row keeps its serial number.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no," +
                    "order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name" +
                    ",title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type) " +
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name" +
                    ",title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type " +
                    "FROM tmpos_order_item_option_addon");

            // Ends the rebuild by dropping the old addon table and renaming the new one. This is
            // the last step of the version 10 upgrade.
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new" +
                    " RENAME TO tmpos_order_item_option_addon");

        }
    };

    /**
     * Upgrades version 7 directly to 10 in one pass. It covers the same tables as MIGRATION_7_9
     * followed by MIGRATION_9_10. Room prefers the migration that reaches furthest, so a version 7
     * file opened at version 10 or later takes this path and never runs the shorter ones. A schema
     * change made in the chain must be mirrored here.
     */
    static final Migration MIGRATION_7_10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the kitchen-order addon table in its version 8 form. It is rebuilt again
            // further down to gain new_option_kot_id.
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

            // Creates the order item addon table in its version 8 form. It is rebuilt further down
            // to gain new_option_id.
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

            // The option group rebuild from MIGRATION_7_8, adding is_addon with DEFAULT 0.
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

            // Copies existing groups, drops the old table and renames the new one in three
            // statements. is_addon starts at 0 on each copied group.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable , max_selectable, active, item_ref_ids) SELECT ref_id, title, description , min_selectable ,max_selectable,active ,item_ref_ids FROM tmpos_option_groups");
            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new RENAME TO tmpos_option_groups");

            // The first of two rebuilds of tmpos_options in this migration. This pass adds the
            // version 8 columns, each with DEFAULT 0.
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
            // sr_no is not copied in this first pass, so options are renumbered from 1. Dropping
            // and renaming here frees the name tmpos_options_new for the second rebuild; without
            // that, the second CREATE TABLE would throw because the table already exists.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title , description ,available,price ,weight,opt_grp_ref_ids FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // The expense rebuild from MIGRATION_8_9, adding sync_flag with DEFAULT 0.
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
            // Copies existing expenses with their ids and sync_flag, leaves expense_id NULL, then
            // swaps the two tables.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) SELECT id,category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // The second option rebuild, which reaches the version 10 form with new_option_id
            // DEFAULT 0.
            database.execSQL("CREATE TABLE `tmpos_options_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`ref_id` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`description` TEXT, " +
                    "`available` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`weight` INTEGER NOT NULL, " +
                    "`opt_grp_ref_ids` TEXT, " +
                    "`item_ref_id_option` INTEGER NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_sub_total_with_tax` REAL NOT NULL, " +
                    "`new_option_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`o_min_selectable` INTEGER NOT NULL, " +
                    "`o_max_selectable` INTEGER NOT NULL, " +
                    "`o_actual_selectable` INTEGER NOT NULL, " +
                    "`identification_num` INTEGER NOT NULL, " +
                    "`option_group_identification_number` INTEGER NOT NULL, " +
                    "`is_selectable` INTEGER NOT NULL)");
            // This copy lists sr_no, so the numbers assigned in the first pass carry through
            // unchanged. new_option_id starts at 0.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable) SELECT sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable," +
                    "o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // Rebuilds the kitchen-order addon table to its version 10 form. The table was created
            // empty earlier in this migration, so the copy below moves no rows.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`kot_items_id` INTEGER NOT NULL," +
                    " `option_group_name` TEXT," +
                    " `option_group_ref_id` TEXT," +
                    " `option_ref_id` INTEGER NOT NULL," +
                    " `option_name` TEXT," +
                    " `option_price` REAL NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_total` REAL NOT NULL, " +
                    "`option_total_with_tax` REAL NOT NULL, " +
                    "`option_qty` INTEGER NOT NULL, " +
                    "`option_type` INTEGER NOT NULL, " +
                    "`new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            // Copies by name from the table created at the start of this migration, then replaces
            // it. With an empty source, no row reaches the new table.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type)" +
                    " SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type " +
                    "FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");

            // Rebuilds the order item addon table to its version 10 form. Its source was also
            // created empty above, so the copy that follows inserts nothing and the table starts
            // with no rows.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `order_id` TEXT, " +
                    "`item_ref_id` TEXT, " +
                    "`order_item_id` INTEGER NOT NULL, " +
                    "`option_group_ref_id` TEXT, " +
                    "`option_ref_id` INTEGER NOT NULL, " +
                    "`option_group_name` TEXT, " +
                    "`title` TEXT, " +
                    "`qty` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`total` REAL NOT NULL, " +
                    "`total_with_tax` REAL NOT NULL, " +
                    "`tax_per` REAL NOT NULL, " +
                    "`tax_value` REAL NOT NULL, " +
                    "`tax_method` INTEGER NOT NULL, " +
                    "`is_devidable` INTEGER NOT NULL, " +
                    "`item_note` TEXT, " +
                    "`tax_discount_method` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`new_option_id` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id," +
                    "option_ref_id,option_group_name," +
                    "qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type)" +
                    " SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name," +
                    "qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type " +
                    "FROM tmpos_order_item_option_addon");
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");
        }
    };

    /**
     * Upgrades version 8 directly to 10. It runs the expense rebuild of MIGRATION_8_9 followed by
     * the three rebuilds of MIGRATION_9_10. Room chooses it for a version 8 file opened at version
     * 10 or later, so MIGRATION_8_9 on its own runs only when 9 is the target.
     */
    static final Migration MIGRATION_8_10 = new Migration(8, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Adds sync_flag DEFAULT 0 to the expense table, as MIGRATION_8_9 does.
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
            // Copies expenses with id and sync_flag. expense_id stays NULL on these rows.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) SELECT id, category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // Rebuilds the option table straight to its version 10 form. The version 8 columns
            // have no DEFAULT here; that works because a version 8 table already has them and the
            // copy below supplies them.
            database.execSQL("CREATE TABLE `tmpos_options_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`ref_id` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`description` TEXT, " +
                    "`available` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`weight` INTEGER NOT NULL, " +
                    "`opt_grp_ref_ids` TEXT, " +
                    "`item_ref_id_option` INTEGER NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_sub_total_with_tax` REAL NOT NULL, " +
                    "`new_option_id` INTEGER DEFAULT 0 NOT NULL, " +
                    "`o_min_selectable` INTEGER NOT NULL, " +
                    "`o_max_selectable` INTEGER NOT NULL, " +
                    "`o_actual_selectable` INTEGER NOT NULL, " +
                    "`identification_num` INTEGER NOT NULL, " +
                    "`option_group_identification_number` INTEGER NOT NULL, " +
                    "`is_selectable` INTEGER NOT NULL)");
            // Copies sr_no and each version 8 column, so options keep their numbers and only
            // new_option_id takes its default of 0.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable) SELECT sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable," +
                    "o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // Rebuilds the kitchen-order addon table to add new_option_kot_id DEFAULT 0. Unlike in
            // MIGRATION_7_10, this table already holds version 8 rows, so the copy below moves
            // real data.
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`kot_items_id` INTEGER NOT NULL," +
                    " `option_group_name` TEXT," +
                    " `option_group_ref_id` TEXT," +
                    " `option_ref_id` INTEGER NOT NULL," +
                    " `option_name` TEXT," +
                    " `option_price` REAL NOT NULL, " +
                    "`option_tax_amount` REAL NOT NULL, " +
                    "`option_total` REAL NOT NULL, " +
                    "`option_total_with_tax` REAL NOT NULL, " +
                    "`option_qty` INTEGER NOT NULL, " +
                    "`option_type` INTEGER NOT NULL, " +
                    "`new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            // Copies row ids along with the data, so kitchen-order addon items keep their ids.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type)" +
                    " SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type " +
                    "FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");

            // Rebuilds the order item addon table with new_option_id DEFAULT 0, which lets the
            // copy below leave that column out.
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `order_id` TEXT, " +
                    "`item_ref_id` TEXT, " +
                    "`order_item_id` INTEGER NOT NULL, " +
                    "`option_group_ref_id` TEXT, " +
                    "`option_ref_id` INTEGER NOT NULL, " +
                    "`option_group_name` TEXT, " +
                    "`title` TEXT, " +
                    "`qty` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`total` REAL NOT NULL, " +
                    "`total_with_tax` REAL NOT NULL, " +
                    "`tax_per` REAL NOT NULL, " +
                    "`tax_value` REAL NOT NULL, " +
                    "`tax_method` INTEGER NOT NULL, " +
                    "`is_devidable` INTEGER NOT NULL, " +
                    "`item_note` TEXT, " +
                    "`tax_discount_method` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`new_option_id` INTEGER DEFAULT 0 NOT NULL)");
            // Copies all nineteen version 8 columns, including sr_no and title. new_option_id
            // becomes 0 on each row.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id," +
                    "option_ref_id,option_group_name," +
                    "title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type)" +
                    " SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name," +
                    "title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type " +
                    "FROM tmpos_order_item_option_addon");
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");
        }
    };

    /**
     * Upgrades version 10 to 11. It adds four coupon columns to tmpos_order and rebuilds the
     * customer and expense tables with extra nullable text columns. It then creates the coupon
     * history, customised discount, day end and shift end tables, all empty.
     */
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
           // Adding columns needs no rebuild, so ALTER TABLE ADD COLUMN is used. SQLite only
           // accepts a NOT NULL added column when it has a non-null DEFAULT, hence DEFAULT 0,
           // which each existing order then reads as its couponDiscount.
           String TABLE_NAME = "tmpos_order";
           String COLUMN_UPDATEDAT = "couponDiscount";
           String SQL_ALTER_TBL = "ALTER TABLE " +
                        TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
           database.execSQL(SQL_ALTER_TBL);

                // Adds couponDiscounttotal the same way, as a REAL that reads 0 on existing
                // orders.
                String _TABLE_NAME = "tmpos_order";
                String _COLUMN_UPDATEDAT = "couponDiscounttotal";
                String _SQL_ALTER_TBL = "ALTER TABLE " +
                        _TABLE_NAME + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT + "  REAL NOT NULL DEFAULT 0 ";
                database.execSQL(_SQL_ALTER_TBL);

                // Adds couponDiscounttype as an INTEGER that defaults to 0 on existing orders.
                String _TABLE_NAME_0 = "tmpos_order";
                String _COLUMN_UPDATEDAT_0 = "couponDiscounttype";
                String _SQL_ALTER_TBL_0 = "ALTER TABLE " +
                        _TABLE_NAME_0 + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT_0 + "  INTEGER NOT NULL DEFAULT 0";
                database.execSQL(_SQL_ALTER_TBL_0);

                // coupon is nullable TEXT, so it needs no default and existing orders read NULL.
                String _TABLE_NAME_1 = "tmpos_order";
                String _COLUMN_UPDATEDAT_111 = "coupon";
                String _SQL_ALTER_TBL_111 = "ALTER TABLE " +
                        _TABLE_NAME_1 + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT_111 + " TEXT";
                database.execSQL(_SQL_ALTER_TBL_111);

            // Rebuilds the customer table to add business and personal fields. SQLite accepts
            // double-quoted identifiers and tab separators the same way as the backtick style used
            // in the earlier migrations.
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
            // Copies the ten original customer columns, id included. The eight added columns,
            // business_name through anniversary, are nullable and become NULL on each copied
            // customer.
            database.execSQL("INSERT INTO tmpos_customer_new (id, store_id, is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city) SELECT id, store_id, is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city FROM tmpos_customer");

            // Drops the old customer table and renames the rebuilt one into its place.
            database.execSQL("DROP TABLE tmpos_customer");
            database.execSQL("ALTER TABLE tmpos_customer_new RENAME TO tmpos_customer");

            // Rebuilds the expense table again to add user_name. sync_flag is now NOT NULL with no
            // default, so later inserts must supply it; the copy below does.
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

            // Copies all thirteen existing expense columns, expense_id included this time.
            // user_name becomes NULL on expenses recorded before this version.
            database.execSQL("INSERT INTO tmpos_expense_new (id, expense_id, category_id, sub_category_id, amount, expense_date, expense_month, expense_time, description, is_chargable, category_name, sub_category_name, sync_flag) SELECT id, expense_id, category_id, sub_category_id, amount, expense_date, expense_month, expense_time, description, is_chargable, category_name, sub_category_name, sync_flag FROM tmpos_expense");

            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // Creates the coupon code history table. There are no earlier rows to move into it.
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

            // Creates the customised discount table. Its rows arrive later through
            // insertCustomizedDiscountList.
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

            // Creates the day end table that insertDayEnd, the day end queries and the
            // updateOnlyOrderGrandTotal methods further down read and write.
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

            // Creates the shift end table. It has the same column set as day end, with shift start
            // and end names in place of the day start and close ones.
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
     * Upgrades version 11 to 12. It adds due_payment (REAL) and hasDuepayment (INTEGER) to
     * tmpos_order, each NOT NULL DEFAULT 0, then creates the wallet, wallet transaction and due
     * payment tables empty.
     */
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            String TABLE_NAME = "tmpos_order";
            String COLUMN_UPDATEDAT = "due_payment";
            String SQL_ALTER_TBL = "ALTER TABLE " +
                    TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
            database.execSQL(SQL_ALTER_TBL);

            // hasDuepayment needs DEFAULT 0 to be added as NOT NULL to a table that already has
            // rows. Existing orders read 0.
            String _TABLE_NAME = "tmpos_order";
            String _COLUMN_UPDATEDAT = "hasDuepayment";
            String _SQL_ALTER_TBL = "ALTER TABLE " +
                    _TABLE_NAME + " ADD COLUMN " +
                    _COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(_SQL_ALTER_TBL);

                    // Creates the wallet table keyed by an AUTOINCREMENT wallet_id.
                    // tmpos_wallet_transactions below holds a wallet_id value but declares no
                    // foreign key to this table.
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

           // Creates the wallet transaction table, with a NOT NULL sync_flag and no default, so
           // each insert through insertWalletTransactions must carry a value.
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

            // Creates the due payments table, which starts empty and is filled through
            // insertDuePayments.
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
     * Upgrades version 12 to 13. tmpos_charges and tmpos_virtual_delivery_charges each get
     * tax_amount, is_tax_applicable and is_tax_included, and tmpos_order_charges gets
     * calculated_tax and is_tax_included. Each column has DEFAULT 0, so existing rows read 0.
     */
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            String TABLE_NAME = "tmpos_charges";
            String COLUMN_UPDATEDAT = "tax_amount";
            String SQL_ALTER_TBL = "ALTER TABLE " +
                    TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
            // Each ALTER here adds a NOT NULL column, which SQLite permits only because a DEFAULT
            // is given. Existing charges become untaxed with a zero tax amount.
            database.execSQL(SQL_ALTER_TBL);

            String _TABLE_NAME = "tmpos_charges";
            String _COLUMN_UPDATEDAT = "is_tax_applicable";
            String _SQL_ALTER_TBL = "ALTER TABLE " +
                    _TABLE_NAME + " ADD COLUMN " +
                    _COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(_SQL_ALTER_TBL);

            String __TABLE_NAME = "tmpos_charges";
            String __COLUMN_UPDATEDAT = "is_tax_included";
            String __SQL_ALTER_TBL = "ALTER TABLE " +
                    __TABLE_NAME + " ADD COLUMN " +
                    __COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(__SQL_ALTER_TBL);

            ///// for virtual delivery charges

            String d_TABLE_NAME = "tmpos_virtual_delivery_charges";
            // The virtual delivery charge table receives the same three columns as tmpos_charges,
            // in the same order.
            String d_COLUMN_UPDATEDAT = "tax_amount";
            String d_SQL_ALTER_TBL = "ALTER TABLE " +
                    d_TABLE_NAME + " ADD COLUMN " + d_COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
            database.execSQL(d_SQL_ALTER_TBL);

            String d___TABLE_NAME = "tmpos_virtual_delivery_charges";
            String d__COLUMN_UPDATEDAT = "is_tax_applicable";
            String d__SQL_ALTER_TBL = "ALTER TABLE " +
                    d___TABLE_NAME + " ADD COLUMN " +
                    d__COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(d__SQL_ALTER_TBL);

            String d____TABLE_NAME = "tmpos_virtual_delivery_charges";
            String d___COLUMN_UPDATEDAT = "is_tax_included";
            String d___SQL_ALTER_TBL = "ALTER TABLE " +
                    d____TABLE_NAME + " ADD COLUMN " +
                    d___COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(d___SQL_ALTER_TBL);

            /// for order charges

            String c_TABLE_NAME = "tmpos_order_charges";
            // Order charges get calculated_tax and is_tax_included, but no is_tax_applicable
            // column.
            String c_COLUMN_UPDATEDAT = "calculated_tax";
            String c_SQL_ALTER_TBL = "ALTER TABLE " +
                    c_TABLE_NAME + " ADD COLUMN " + c_COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
            database.execSQL(c_SQL_ALTER_TBL);

            String c____TABLE_NAME = "tmpos_order_charges";
            String c___COLUMN_UPDATEDAT = "is_tax_included";
            String c___SQL_ALTER_TBL = "ALTER TABLE " +
                    c____TABLE_NAME + " ADD COLUMN " +
                    c___COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(c___SQL_ALTER_TBL);
        }
    };

    /**
     * Upgrades version 13 to 14. product_group_name is added to menu items, order items and
     * kitchen-order items, and a product_group number is added to the order and kitchen-order
     * items.
     */
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            String d_TABLE_NAME = "tmpos_menu_child";
            String d_COLUMN_UPDATEDAT = "product_group_name";
            String d_SQL_ALTER_TBL = "ALTER TABLE " +
                    d_TABLE_NAME + " ADD COLUMN " + d_COLUMN_UPDATEDAT + " TEXT";
            database.execSQL(d_SQL_ALTER_TBL);

            String cc_TABLE_NAME = "tmpos_order_child";
            String cc_COLUMN_UPDATEDAT = "product_group_name";
            String cc_SQL_ALTER_TBL = "ALTER TABLE " +
                    cc_TABLE_NAME + " ADD COLUMN " + cc_COLUMN_UPDATEDAT + " TEXT";
            database.execSQL(cc_SQL_ALTER_TBL);

            // product_group is NOT NULL, so SQLite needs DEFAULT 0 to add it to a table that
            // already has rows.
            String ccky_TABLE_NAME = "tmpos_order_child";
            String ccky_COLUMN_UPDATEDAT = "product_group";
            String ccky_SQL_ALTER_TBL = "ALTER TABLE " +
                    ccky_TABLE_NAME + " ADD COLUMN " +
                    ccky_COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(ccky_SQL_ALTER_TBL);

            String dr_TABLE_NAME = "tmpos_kot_items";
            String dr_COLUMN_UPDATEDAT = "product_group_name";
            String dr_SQL_ALTER_TBL = "ALTER TABLE " +
                    dr_TABLE_NAME + " ADD COLUMN " + dr_COLUMN_UPDATEDAT + " TEXT";
            database.execSQL(dr_SQL_ALTER_TBL);

            // Kitchen-order items get the same product_group column, reading 0 on existing rows.
            // MIGRATION_14_15 later copies these two columns when it rebuilds the table.
            String drr_TABLE_NAME = "tmpos_kot_items";
            String drr_COLUMN_UPDATEDAT = "product_group";
            String drr_SQL_ALTER_TBL = "ALTER TABLE " +
                    drr_TABLE_NAME + " ADD COLUMN " + drr_COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(drr_SQL_ALTER_TBL);

        }
    };

    /**
     * Upgrades version 14 to 15 by rebuilding five tables. The quantity columns of the two addon
     * tables, the order item table and the kitchen-order item table become REAL, so quantities
     * such as 0.5 can be stored. The charges table gains item-level charge columns.
     */
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            /////// Option to addon table //////
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` REAL NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            // Copies every column, including new_option_kot_id. SQLite converts the old integer
            // option_qty values as they land in the REAL column, so 2 is stored as 2.0.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id) SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");

            /////// Option to Addon Item Order /////////
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` REAL NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            // Copies all twenty columns, including new_option_id, so no column falls back to a
            // default. Copied qty values become REAL.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,title,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id FROM tmpos_order_item_option_addon");
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");

            /////// Order Item Table /////////
            database.execSQL("CREATE TABLE `tmpos_order_child_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderMasterId` TEXT , `item_id` TEXT , `food_type` TEXT , `discount` REAL NOT NULL, `image_url` TEXT, `price` REAL NOT NULL, `quantity` REAL NOT NULL, `title` TEXT, `total` REAL NOT NULL,`total_with_tax` REAL NOT NULL,`tax_per` REAL NOT NULL ,`tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL,  `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `product_group` INTEGER NOT NULL, `product_group_name` TEXT, `tax_name` TEXT  )");
            // Copies all twenty order item columns by name. product_group and product_group_name
            // must already exist, which MIGRATION_13_14 ensures. Quantity values become REAL.
            database.execSQL("INSERT INTO tmpos_order_child_new (id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name) SELECT id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_order_child");
            database.execSQL("DROP TABLE tmpos_order_child");
            database.execSQL("ALTER TABLE tmpos_order_child_new RENAME TO tmpos_order_child");

            ///////// KOT Items Table /////////////
            database.execSQL("CREATE TABLE `tmpos_kot_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_id` INTEGER DEFAULT 0 NOT NULL, `item_id` INTEGER DEFAULT 0 NOT NULL, `item_name` TEXT , `item_price` REAL DEFAULT 0 NOT NULL, `quantity` REAL DEFAULT 0 NOT NULL, `amount` REAL DEFAULT 0 NOT NULL, `note` TEXT, `status` INTEGER DEFAULT 0 NOT NULL, `user_id` TEXT , `start_time` TEXT , `out_time` TEXT, `reason` TEXT ,`createdBy` TEXT ,`modifiedBy` TEXT ,`modifiedDate` TEXT ,`item_tax_per` REAL DEFAULT 0 NOT NULL,`item_tax_value` REAL DEFAULT 0 NOT NULL, `item_tax_method` INTEGER DEFAULT 0 NOT NULL,  `item_is_devidable` INTEGER DEFAULT 0 NOT NULL,  `item_total_tax_value` REAL DEFAULT 0 NOT NULL,  `tax_discount_method` INTEGER DEFAULT 0 NOT NULL,  `product_group` INTEGER DEFAULT 0 NOT NULL, `product_group_name` TEXT, `tax_name` TEXT,FOREIGN KEY (`kot_id`)REFERENCES `tmpos_kot` (`kot_id`) ON DELETE CASCADE,FOREIGN KEY (`item_id`) REFERENCES `tmpos_menu_child` (`item_id`) ON DELETE CASCADE  )");
            // Rebuilds kitchen-order items so that each non-text column has a DEFAULT, with two
            // foreign keys declared ON DELETE CASCADE toward tmpos_kot and tmpos_menu_child. The
            // copy lists all twenty-five columns.
            database.execSQL("INSERT INTO tmpos_kot_items_new (id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name) SELECT id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_kot_items");
            database.execSQL("DROP TABLE tmpos_kot_items");
            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");

            ////// Charges Items Table //////////
            database.execSQL("CREATE TABLE `tmpos_charges_new` (`charge_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL DEFAULT 0 NOT NULL, `per_or_fixed` INTEGER DEFAULT 0 NOT NULL, `is_default` INTEGER DEFAULT 0 NOT NULL, `billing_flag` INTEGER DEFAULT 0 NOT NULL, `is_tax_applicable` INTEGER DEFAULT 0 NOT NULL, `is_tax_included` INTEGER DEFAULT 0 NOT NULL, `tax_amount` REAL DEFAULT 0 NOT NULL, `isChecked` INTEGER DEFAULT 0 NOT NULL,  `charge_applicable_on` INTEGER DEFAULT 5 NOT NULL, `applicable_on_items` TEXT, `calculate_tax_for_item_charges` REAL DEFAULT 0 NOT NULL)");
            // Copies the ten existing charge columns. Each existing charge gets
            // charge_applicable_on 5 from its DEFAULT, a NULL applicable_on_items and 0 for
            // calculate_tax_for_item_charges.
            database.execSQL("INSERT INTO tmpos_charges_new (charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked)SELECT charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked FROM tmpos_charges");
            database.execSQL("DROP TABLE tmpos_charges");
            database.execSQL("ALTER TABLE tmpos_charges_new RENAME TO tmpos_charges");

        }
    };

    /**
     * The Room database this repository forwards to. It is assigned once in the constructor and
     * used by every public method.
     */
    private mydb mposDatabase;
    /**
     * The file name Room opens in the app's database directory. Changing it would open a
     * different, empty database instead of migrating the existing file.
     */
    private String DB_NAME = "mposdb";

    /**
     * Building the database does not open the file; Room opens it on the first query. The
     * migrations below therefore run at that first query, which can be on the main thread because
     * main-thread queries are allowed.
     */
    public MposRepository(Context mContext) {

        // Registers each migration. Room chains them from the file's version to the target, at
        // each step taking the migration that reaches furthest without passing the target. A
        // version 7 file thus goes 7 to 10 and then one version at a time.
        // fallbackToDestructiveMigration makes Room drop and recreate all tables, losing their
        // rows, when no chain exists, for example for a file older than version 7.
        mposDatabase = Room.databaseBuilder(mContext,mydb.class,DB_NAME)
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

    /**
     * Declared after the constructor, but as a static field it is initialised when the class
     * loads, before any constructor runs, so addMigrations in the constructor receives it.
     * Upgrades version 15 to 16 by rebuilding menu items and kitchen-order items to add discount
     * and price columns.
     */
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // item_id is the primary key without AUTOINCREMENT, and the copy below keeps each
            // item's id. The three discount columns at the end default to 0.
            database.execSQL("CREATE TABLE `tmpos_menu_child_new` " +
                    "(`item_id` INTEGER PRIMARY KEY NOT NULL, " +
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
                    "`discount_rate` REAL DEFAULT 0 NOT NULL" +
                    ")");

            // Copies the twenty-six existing menu item columns. discounted_price, discount_type
            // and discount_rate are left out and read 0 on each item.
            database.execSQL("INSERT INTO tmpos_menu_child_new (item_id," +
                    "item_refid," +
                    "tmpos_menu_id, " +
                    "title, " +
                    "short_code," +
                    "active," +
                    "description," +
                    "current_stock," +
                    "recommended," +
                    "sale_price," +
                    "option_group_ref_id," +
                    "tax_per," +
                    "tax_value," +
                    "tax_method," +
                    "itemsub_total," +
                    "category_ref_ids," +
                    "created_at," +
                    "modified_at," +
                    "is_devidable," +
                    "img_url," +
                    "food_type," +
                    "tax_name," +
                    "kitchen_dept," +
                    "product_group," +
                    "tax_discount_method," +
                    "product_group_name" +
                    ") " +
                    "SELECT item_id," +
                    "item_refid," +
                    "tmpos_menu_id, " +
                    "title, " +
                    "short_code," +
                    "active," +
                    "description," +
                    "current_stock," +
                    "recommended," +
                    "sale_price," +
                    "option_group_ref_id," +
                    "tax_per," +
                    "tax_value," +
                    "tax_method," +
                    "itemsub_total," +
                    "category_ref_ids," +
                    "created_at," +
                    "modified_at," +
                    "is_devidable," +
                    "img_url," +
                    "food_type," +
                    "tax_name," +
                    "kitchen_dept," +
                    "product_group," +
                    "tax_discount_method," +
                    "product_group_name " +
                    "FROM tmpos_menu_child");

            // The old menu table is dropped only after its rows are in the new one. The
            // kitchen-order item rebuild, whose foreign key names tmpos_menu_child, comes after
            // the menu table is back under that name.
            database.execSQL("DROP TABLE tmpos_menu_child");

            database.execSQL("ALTER TABLE tmpos_menu_child_new RENAME TO tmpos_menu_child");

            // Kitchen-order items gain disc_available, discounted_price, discount_type,
            // discount_rate and sale_price, each defaulting to 0. They keep the same two cascading
            // foreign keys as in version 15.
            database.execSQL("CREATE TABLE `tmpos_kot_items_new` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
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
                    "`item_tax_method` INTEGER DEFAULT 0 NOT NULL,  " +
                    "`item_is_devidable` INTEGER DEFAULT 0 NOT NULL,  " +
                    "`item_total_tax_value` REAL DEFAULT 0 NOT NULL,  " +
                    "`tax_discount_method` INTEGER DEFAULT 0 NOT NULL,  " +
                    "`product_group` INTEGER DEFAULT 0 NOT NULL, " +
                    "`product_group_name` TEXT, " +
                    "`disc_available` INTEGER DEFAULT 0 NOT NULL, " +
                    "`discounted_price` REAL DEFAULT 0 NOT NULL, " +
                    "`discount_type` INTEGER DEFAULT 0 NOT NULL, " +
                    "`discount_rate` REAL DEFAULT 0 NOT NULL," +
                    "`sale_price` REAL DEFAULT 0 NOT NULL," +
                    "`tax_name` TEXT," +
                    "FOREIGN KEY (`kot_id`)" +
                    "REFERENCES `tmpos_kot` (`kot_id`) ON DELETE CASCADE," +
                    "FOREIGN KEY (`item_id`) REFERENCES `tmpos_menu_child` (`item_id`) ON DELETE CASCADE  )");

            // Copies the same twenty-five columns as MIGRATION_14_15. The five new columns are
            // left out and become 0 on existing items.
            database.execSQL("INSERT INTO tmpos_kot_items_new (id," +
                    "kot_id," +
                    "item_id, " +
                    "item_name, " +
                    "item_price," +
                    "quantity," +
                    "amount," +
                    "note," +
                    "status," +
                    "user_id," +
                    "start_time," +
                    "out_time," +
                    "reason," +
                    "createdBy," +
                    "modifiedBy," +
                    "modifiedDate," +
                    "item_tax_per," +
                    "item_tax_value," +
                    "item_tax_method," +
                    "item_is_devidable," +
                    "item_total_tax_value," +
                    "tax_discount_method," +
                    "product_group," +
                    "product_group_name," +
                    "tax_name" +
                    ") " +
                    "SELECT id," +
                    "kot_id," +
                    "item_id, " +
                    "item_name, " +
                    "item_price," +
                    "quantity," +
                    "amount," +
                    "note," +
                    "status," +
                    "user_id," +
                    "start_time," +
                    "out_time," +
                    "reason," +
                    "createdBy," +
                    "modifiedBy," +
                    "modifiedDate," +
                    "item_tax_per," +
                    "item_tax_value," +
                    "item_tax_method," +
                    "item_is_devidable," +
                    "item_total_tax_value," +
                    "tax_discount_method," +
                    "product_group," +
                    "product_group_name," +
                    "tax_name " +
                    "FROM tmpos_kot_items");

            // Replaces the old kitchen-order item table with the rebuilt one, the last step of
            // this migration.
            database.execSQL("DROP TABLE tmpos_kot_items");

            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");
        }
    };

    /**
     * Returns a LiveData that Room requeries and re-emits whenever a table it reads changes.
     * getItemCategorywise1 below instead returns a plain list, computed once on the calling
     * thread.
     */
    public LiveData<List<tmpos_menu_child>> getItemCategorywise(String item_categories){
        return mposDatabase.daoAccess().getTask(item_categories);
    }
    public  List<tmpos_menu_child> getItemCategorywise1(String item_categories){
        return mposDatabase.daoAccess().getTask1(item_categories);
    }

    /**
     * Inserts the list through one DAO call on the caller's thread and returns the DAO's
     * List<Long> result. Unlike insertItemTask, the rows are written by the time it returns.
     */
    public  List<Long> insertTask1(final ArrayList<tmpos_menu_child> itemlist){
       return mposDatabase.daoAccess().insertTask1(itemlist);
    }

    /**
     * Starts a new thread that inserts the items one at a time and returns at once. An exception
     * ends the loop: items before the failing one stay inserted, the rest are skipped, and the
     * error is only printed, so the caller never learns of it.
     */
    public void insertItemTask(final ArrayList<tmpos_menu_child> itemlist){

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (tmpos_menu_child tmc:itemlist){
                        mposDatabase.daoAccess().insertTask(tmc);
                    }

                }catch (Exception e){

                    System.out.println("tmc --"+e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * LiveData version of the full item read. getAllItems1 returns the same kind of list once, on
     * the calling thread.
     */
    public LiveData<List<tmpos_menu_child>> getAllItems(){
        return mposDatabase.daoAccess().fetchAllTasks();
    }

    public List<tmpos_menu_child> getAllItems1(){
        return mposDatabase.daoAccess().fetchAllTasks1();
    }

    /**
     * Overload that narrows the short-code read to the given item ids. The version without
     * arguments below reads without that filter.
     */
    public List<tmpos_menu_child> fetchAllShortCode(List<String> item_ids){
        return mposDatabase.daoAccess().fetchAllShortCode(item_ids);
    }

    public List<tmpos_menu_child> fetchAllShortCode(){
        return mposDatabase.daoAccess().fetchAllShortCode();
    }

    /**
     * Looks up a single menu item by the int refid, for use when adding a free item.
     */
    public tmpos_menu_child getFreeItem(int refid){
        return mposDatabase.daoAccess().getFreeItem(refid);
    }

    /**
     * The two top-sold reads and the alphabetical read differ only in the DAO query they call.
     * Each blocks the caller until the list is ready.
     */
    public List<tmpos_menu_child> fetchAllTopSoldAmount(){
        return mposDatabase.daoAccess().fetchAllTopSoldAmount();
    }
    public List<tmpos_menu_child> fetchAllTopSoldQty(){
        return mposDatabase.daoAccess().fetchAllTopSoldQty();
    }

    public List<tmpos_menu_child> fetchAllAlphabetically(){
        return mposDatabase.daoAccess().fetchAllAlphabetically();
    }

    public List<tmpos_menu_child> getVeg2(){
        return mposDatabase.daoAccess().getVeg2();
    }
    /**
     * getVegNonveg takes the food type code from the caller, while getVeg2 and getNonVeg2 take no
     * argument.
     */
    public List<tmpos_menu_child> getVegNonveg(int food_type){
        return mposDatabase.daoAccess().getVegNonveg(food_type);
    }
    public List<tmpos_menu_child> getNonVeg2(){
        return mposDatabase.daoAccess().getNonVeg2();
    }

    /**
     * Category reads come in three forms: filtered by the given category strings as LiveData,
     * unfiltered as LiveData, and filtered once as a plain list through getCategory1.
     */
    public LiveData<List<tmpos_category>> getCategory(List<String> item_categories){
        return mposDatabase.daoAccessCategory().fetchAllCategory(item_categories);
    }

    public LiveData<List<tmpos_category>>  getCategory(){
        return mposDatabase.daoAccessCategory().fetchAllCategory();
    }

    public List<tmpos_category>  getCategory1(List<String> item_categories){
        return mposDatabase.daoAccessCategory().fetchAllCategory1(item_categories);
    }

    /**
     * Uses the same background pattern as insertItemTask. One new thread per call performs one DAO
     * insert per category and stops at the first exception, which is printed.
     */
    public void insertCategoryTask(final ArrayList<tmpos_category> categorylist){

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (tmpos_category tmc:categorylist){
                        mposDatabase.daoAccessCategory().insertCaregory(tmc);
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * LiveData of every option group, refreshed by Room whenever that table changes, for example
     * after insertOptionGroupTask's thread writes.
     */
    public LiveData<List<tmpos_option_groups>> getOptionGroup(){
        return mposDatabase.daoAccessOptionGroup().fetchAllOptionGroup();
    }

    /**
     * Inserts option groups one at a time on a new thread. The first failure skips the remaining
     * groups and is only printed.
     */
    public void insertOptionGroupTask(final ArrayList<tmpos_option_groups> option_groups){

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (tmpos_option_groups tmc:option_groups){
                        mposDatabase.daoAccessOptionGroup().insertOptionGroup(tmc);
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Two synchronous group lookups. One takes a single opt_grp_ref_id and the other a string of
     * ref ids, each handed to its own DAO query unchanged.
     */
    public List<tmpos_option_groups> fetchSpecificOptionGroup(String opt_grp_ref_id){
        return  mposDatabase.daoAccessOptionGroup().fetchSpecificOptionGroup(opt_grp_ref_id);
    }

    public List<tmpos_option_groups> fetchSpecificOptionGroup2(String opt_grp_ref_ids){
        return  mposDatabase.daoAccessOptionGroup().fetchSpecificOptionGroup2(opt_grp_ref_ids);
    }

    //---------------------------------------------  Option
    public LiveData<List<tmpos_options>> getOption(){
        return mposDatabase.daoAccessOption().fetchAllOptions();
    }

    /**
     * Inserts options on a new thread, one DAO call each. Options inserted before a failing one
     * stay in the table.
     */
    public  void insertOption(final ArrayList<tmpos_options>options){
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (tmpos_options tmc:options){
                        mposDatabase.daoAccessOption().insertOption(tmc);
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Passes the group ref id string and the user id straight to the DAO and returns the matching
     * options on the calling thread.
     */
    public List<tmpos_options> fetchSpecificOptions(String opt_grp_ref_ids,int user_id){
        return mposDatabase.daoAccessOption().fetchSpecificOptions(opt_grp_ref_ids,user_id);
    }

    /**
     * LiveData of orders for the given user role, kept current by Room as tmpos_order changes.
     */
    public LiveData<List<tmpos_order>> getOrder(String user_role){
        return mposDatabase.daoAccessOrder().fetchAllOrder(user_role);
    }

    public LiveData<List<tmpos_order>> fetchAllPendingInventory(){
        return mposDatabase.daoAccessOrder().fetchAllPendingInventory();
    }

    /**
     * Two lookups share this name. The version without arguments returns a String, and the one
     * taking order_id returns an int for that order.
     */
    public String fetchOrderId(){
        return mposDatabase.daoAccessOrder().fetchOrderId();
    }

    public int fetchOrderId(String order_id){
        return mposDatabase.daoAccessOrder().fetchOrderId(order_id);
    }

    /**
     * updateInventory and reduceInventory below perform the same write: for each order id in the
     * list, they set the order's inventory management flag to one on a new thread. They differ
     * only in the type of list they read the ids from.
     */
    public  void updateInventory(final ArrayList<InventoryJson>inventory_list){
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (InventoryJson tmc:inventory_list){

                        mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToOne(tmc.getOrder_id());
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Walks inventoryJson1.getList(). If that list is null, the resulting exception is caught
     * inside the thread and printed, and no order is updated.
     */
    public  void reduceInventory(final FinalInventoryJson inventoryJson1){
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (com.velvavia.tmbillmpos.model.List tmc:inventoryJson1.getList()){

                        mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToOne(tmc.getOrder_id());
                    }

                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Appends the start-of-day time, so a reset date D becomes the lower bound "D 00:00:00".
     * fetchWholeOrders1 below does the same.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrders(String user_role,String resetedDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrders(user_role,resetedDate+" 00:00:00");
    }

    public LiveData<List<tmpos_order>> fetchWholeOrders1(String user_role,String resetedDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrders1(user_role,resetedDate+" 00:00:00");
    }
    /**
     * Only fromDate gets a time suffix; toDate is passed as given. Callers must include any time
     * part they need in toDate.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrdersbySummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbySummary(user_role,fromDate+" 00:00:00",toDate);
    }
   /**
    * Widens two day strings into a full range: fromDate gains 00:00:00 and toDate gains 23:59:59.
    * A single day D passed as both yields "D 00:00:00" to "D 23:59:59", covering that whole day.
    */
   public List<OrderTypeSummary> fetchOrderTypeSummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchOrderTypeSummary(user_role,fromDate +" 00:00:00", toDate +" 23:59:59");
    }
    /**
     * Builds the same day-wide bounds as fetchOrderTypeSummary and returns category totals as
     * CategoryWiseSummary rows on the calling thread.
     */
    public List<CategoryWiseSummary> fetchCategoryWiseSummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchCategoryWiseSummary(user_role,fromDate +" 00:00:00", toDate +" 23:59:59");
    }

    /**
     * Same range widening as fetchOrderTypeSummary, but the result is LiveData that Room refreshes
     * as orders change.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrdersbyDate(String user_role,String Fromdate,String toDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbyDate(user_role,Fromdate+" 00:00:00",toDate+" 23:59:59");
    }

    /**
     * Takes only a start day, which gains 00:00:00; the DAO applies no upper bound from this
     * method.
     */
    public LiveData<List<tmpos_order>> fetchTodaysWholeOrders(String user_role,String todayDate){
        return mposDatabase.daoAccessOrder().fetchTodaysWholeOrders(user_role,todayDate+" 00:00:00");
    }

    /**
     * Combines the widened date range with an order status and an order type, each passed as a
     * string.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrdersbyDateandstatus(String user_role,String Fromdate,String toDate,String orderStatus,String odertype){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbyDateandstatus(user_role,Fromdate+" 00:00:00",toDate+" 23:59:59",orderStatus,odertype);
    }

    /**
     * Two DTH overloads share the role and status filters. The second adds a day range widened to
     * 00:00:00 and 23:59:59.
     */
    public LiveData<List<tmpos_order>> DTHfetchAllOrder(String user_role,int order_status){
        return mposDatabase.daoAccessOrder().DTHfetchAllOrder(user_role,order_status);
    }

    public LiveData<List<tmpos_order>> DTHfetchAllOrder(String user_role,int order_status,String from_date,String to_date){
        return mposDatabase.daoAccessOrder().DTHfetchAllOrder(user_role,order_status,from_date+" 00:00:00",to_date+" 23:59:59");
    }

    /**
     * fetchNewOrder is observable, while fetchNewOrder1 reads the same kind of list once on the
     * calling thread.
     */
    public LiveData<List<tmpos_order>> fetchNewOrder(){
        return mposDatabase.daoAccessOrder().fetchNewOrder();
    }

    public List<tmpos_order> fetchNewOrder1(){
        return mposDatabase.daoAccessOrder().fetchNewOrder1();
    }

    /**
     * Returns the orders the DAO query matches for this order id, read synchronously so the caller
     * can check the result straight away.
     */
    public List<tmpos_order> checkInvertorySuccess(String order_id){
        return mposDatabase.daoAccessOrder().checkInvertorySuccess(order_id);
    }

    /**
     * Passes todayDate with 00:00:00 appended and returns due orders as a plain list.
     */
    public List<tmpos_order> fetchAllDueOrders(String user_role,String todayDate){
        return  mposDatabase.daoAccessOrder().fetchAllDueOrders(user_role,todayDate+" 00:00:00");
    }

    public  LiveData<List<tmpos_order>> fetchEveryOrder(){
        return mposDatabase.daoAccessOrder().fetchEveryOrder();
    }

    /**
     * The onlyDate family widens the dates to whole days. onlyDate1 returns a list instead of
     * LiveData, and onlyDateDue uses the due-order query.
     */
    public LiveData<List<tmpos_order>> onlyDate(String from_date,String to_date){
        return mposDatabase.daoAccessOrder().onlyDate(from_date+" 00:00:00", to_date+" 23:59:59");
    }

    public List<tmpos_order> onlyDate1(String from_date,String to_date){
        return mposDatabase.daoAccessOrder().onlyDate1(from_date+" 00:00:00", to_date+" 23:59:59");
    }

    public LiveData<List<tmpos_order>> onlyDateDue(String from_date,String to_date){
        return mposDatabase.daoAccessOrder().onlyDateDue(from_date+" 00:00:00", to_date+" 23:59:59");
    }
    /**
     * Time-only filters pass from_time and to_time through unchanged, with no date or suffix
     * added.
     */
    public LiveData<List<tmpos_order>> onlyTime(String from_time,String to_time){
        return mposDatabase.daoAccessOrder().onlyTime(from_time, to_time);
    }

    public LiveData<List<tmpos_order>> onlyTimeDue(String from_time,String to_time){
        return mposDatabase.daoAccessOrder().onlyTimeDue(from_time, to_time);
    }

    /**
     * Single-filter reads by order state or order type. The value is passed as a string exactly as
     * given.
     */
    public LiveData<List<tmpos_order>> onlyOrderState(String  order_state1){
        return mposDatabase.daoAccessOrder().onlyOrderState(order_state1);
    }

    public LiveData<List<tmpos_order>> onlyOrderType(String  order_type1){
        return mposDatabase.daoAccessOrder().onlyOrderType(order_type1);
    }

    /**
     * Date bounds are widened to whole days, while the time bounds go through untouched. The DAO
     * receives four separate values and combines them.
     */
    public LiveData<List<tmpos_order>> dateTime(String from_date,String to_date,String from_time,String to_time){
        return mposDatabase.daoAccessOrder().dateTime(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time);
    }

    public LiveData<List<tmpos_order>> dateTimeDue(String from_date,String to_date,String from_time,String to_time){
        return mposDatabase.daoAccessOrder().dateTimeDue(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time);
    }

    /**
     * Adds an order state filter to the date-and-time query. dateTimeOrderType below does the same
     * with an order type.
     */
    public LiveData<List<tmpos_order>> dateTimeOrderStatus(String from_date,String to_date,String from_time,String to_time,String order_state1){
        return mposDatabase.daoAccessOrder().dateTimeOrderStatus(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time,order_state1);
    }

    public LiveData<List<tmpos_order>> dateTimeOrderType(String from_date,String to_date,String from_time,String to_time,String order_type1){
        return mposDatabase.daoAccessOrder().dateTimeOrderType(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time,order_type1);
    }

    /**
     * The next six reads combine two filters each: state with type, time with state or type, and
     * date with state or type. Date arguments are the only ones given time suffixes.
     */
    public LiveData<List<tmpos_order>> orderStatusOrderType(String order_state1,String order_type1){
        return mposDatabase.daoAccessOrder().orderStatusOrderType(order_state1,order_type1);
    }

    public LiveData<List<tmpos_order>> timeOrderStatus(String from_time,String to_time,String order_state1){
        return mposDatabase.daoAccessOrder().timeOrderStatus(from_time,to_time,order_state1);
    }

    public LiveData<List<tmpos_order>> timeOrderType(String from_time,String to_time,String order_type1){
        return mposDatabase.daoAccessOrder().timeOrderType(from_time,to_time,order_type1);
    }

    public LiveData<List<tmpos_order>> dateOrderStatus(String from_date,String to_date,String order_state1){
        return mposDatabase.daoAccessOrder().dateOrderStatus(from_date+" 00:00:00", to_date+" 23:59:59",order_state1);
    }

    public LiveData<List<tmpos_order>> dateOrderType(String from_date,String to_date,String order_type1){
        return mposDatabase.daoAccessOrder().dateOrderType(from_date+" 00:00:00",  to_date+" 23:59:59",order_type1);
    }

    /**
     * The widest order filter: a whole-day date range, a time window, an order state and an order
     * type in one DAO query.
     */
    public LiveData<List<tmpos_order>> dateTimeOrderStatusOrderType(String from_date,String to_date,String from_time,String to_time,String order_state1,String order_type1){
        return mposDatabase.daoAccessOrder().dateTimeOrderStatusOrderType(from_date+" 00:00:00",  to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }

    public List<tmpos_order>  getPaymentReport(){
        return mposDatabase.daoAccessOrder().getPaymentReport();
    }

    /**
     * Returns one order chosen by the DAO from the reset date and today's date, on the calling
     * thread.
     */
    public tmpos_order getBillNumberForToday(String ResetedDate,String today_date){
        return mposDatabase.daoAccessOrder().getBillNumberForToday(ResetedDate,today_date);
    }

    public tmpos_order getBillNumberFromOrderId(String order_id){
        return mposDatabase.daoAccessOrder().getBillNumberFromOrderId(order_id);
    }

    /**
     * Runs the flag update for one id on a new thread. The caller gets no signal of completion or
     * failure.
     */
    public void updateAllOrderFlag(final int id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateAllOrderFlag(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Hands the whole list to a single DAO update on a new thread, rather than looping per order.
     * A failure is printed and not reported.
     */
    public void updateAllOrders(final ArrayList<tmpos_order> orderList) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateAllOrders(orderList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * The sync updaters from here to updateWalletTransactionSyncFlag share one shape: a single DAO
     * call with the whole list, made on a new thread, with errors only printed. The caller cannot
     * tell when the flags are written, so a sync pass that rereads unsynced rows straight away may
     * see them again.
     */
    public void updateCouponHistory(final List<tmpos_coupancode_history> coupon_history_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCouponHistory().updateCouponHistory(coupon_history_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateDaySyncFlag(final List<tmpos_day_end> day_end_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDayEnd().updateDaySyncFlag(day_end_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateShiftSyncFlag(final List<tmpos_user_shift_end> shift_end_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessShiftEnd().updateShiftSyncFlag(shift_end_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateDuePaymentSyncFlag(final List<tmpos_due_payments> due_payments_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDuePayments().updateDuePaymentSyncFlag(due_payments_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateWalletSyncFlag(final List<tmpos_wallet> wallet_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessMposWallet().updateWalletSyncFlag(wallet_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateWalletTransactionSyncFlag(final List<tmpos_wallet_transactions> wallet_transactions_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessMposWalletTransactions().updateWalletTransactionSyncFlag(wallet_transactions_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Inserts the order on a new thread and returns before the row exists. An immediate
     * getSpecificOrder for the same order may not find it yet.
     */
    public void insertOrder(final tmpos_order order) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().insertOrder(order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * The synchronous update methods that follow return the DAO's int result. For a Room UPDATE
     * query, that is the number of rows changed, so 0 means no row matched the order id.
     */
    public int paidOrder(String order_state, String order_id) {
        return mposDatabase.daoAccessOrder().paidOrder(order_state, order_id);
    }

    public int updateRiderInfo(int boy_id, String boy_name, String boy_phone, String order_id) {
        return mposDatabase.daoAccessOrder().updateRiderInfo(boy_id, boy_name, boy_phone, order_id);
    }

    /**
     * No return value: the customer fields are written on the caller's thread, and only an
     * exception reveals a failure.
     */
    public void updateCustInfo(String cust_phone, String cust_name, String order_id) {
        mposDatabase.daoAccessOrder().updateCustInfo(cust_phone, cust_name, order_id);
    }

    public void updatePaymentInfo(String pay_mode, String order_id) {
        mposDatabase.daoAccessOrder().updatePaymentInfo(pay_mode, order_id);
    }

    /**
     * Three due-payment updates take the same float and order id. Each forwards to its own DAO
     * query, so their effect is decided there.
     */
    public int update_due_payment(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment(due_payment, order_id);
    }

    public int update_due_payment_finish(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment_finish(due_payment, order_id);
    }

    public int update_due_payment_finishNew(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment_finishNew(due_payment, order_id);
    }

    public int modifyOrder(String order_state, String payment_mode, String reason, String order_id) {
        return mposDatabase.daoAccessOrder().modifyOrder(order_state, payment_mode, reason, order_id);
    }

    /**
     * Writes the recalculated discount, subtotal, total and order-level tax for one order in a
     * single DAO call.
     */
    public int updateSingleOrder(String order_id, String discount, float order_subtotal, float order_total, float order_level_total_taxes) {
        return mposDatabase.daoAccessOrder().updateSingleOrder(order_id, discount, order_subtotal, order_total, order_level_total_taxes);
    }

    public int updateSingleOrderWithCharges(String order_id, String discount, float order_subtotal, float order_total, float order_level_total_taxes, String disc_title) {
        return mposDatabase.daoAccessOrder().updateSingleOrderWithCharges(order_id, discount, order_subtotal, order_total, order_level_total_taxes, disc_title);
    }

    /**
     * Coupon variant of the order total update. It also stores the coupon discount, its total, the
     * coupon text and the coupon type, matching the columns MIGRATION_10_11 added.
     */
    public int updateSingleOrderWithCharges1(String order_id, String discount, float order_total, float order_level_total_taxes, float couponDiscount, float couponDiscounttotal, String coupon, int couponDiscounttype) {
        return mposDatabase.daoAccessOrder().updateSingleOrderWithCharges1(order_id, discount, order_total, order_level_total_taxes, couponDiscount, couponDiscounttotal, coupon, couponDiscounttype);
    }

    /**
     * Writes the customer's name and phone to the order on a new thread. Unlike updateCustInfo, it
     * returns before the write happens.
     */
    public void updateCustomerNameAndPhone(final String customer_name, final String customer_phone, final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateCustomerNameAndPhone(customer_name, customer_phone, order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Updates the order total, the order-level charges string, the tax and the discount together.
     * The 1 variant below also writes the four coupon values.
     */
    public int updateOrderTotalAndOrderLevelChargesAfterDiscount(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, String disc_title) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAfterDiscount(orderTotal, OrderCharges, order_id, totalTax, orderDiscount, disc_title);
    }

    public int updateOrderTotalAndOrderLevelChargesAfterDiscount1(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, float couponDiscount, float couponDiscounttotal, String couponDiscounttitle, int coupon_discount_type) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAfterDiscount1(orderTotal, OrderCharges, order_id, totalTax, orderDiscount, couponDiscount, couponDiscounttotal, couponDiscounttitle, coupon_discount_type);
    }

    /**
     * Both charge updates take the total as a String and the charge tax as a float. The Add
     * variant uses a separate DAO query.
     */
    public int updateOrderTotalAndOrderLevelCharges(String orderTotal, String OrderCharges, float charges_tax, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelCharges(orderTotal, OrderCharges, charges_tax, order_id);
    }

    public int updateOrderTotalAndOrderLevelChargesAdd(String orderTotal, String OrderCharges, float charges_tax, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAdd(orderTotal, OrderCharges, charges_tax, order_id);
    }

    public int updateOrderLevelTax(float new_tax, float order_total, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderLevelTax(new_tax, order_total, order_id);
    }

    /**
     * Sets the inventory management flag to one on a new thread.
     * updateOrderInventoryManagementFlagToTwo below sets it to two in the same way.
     */
    public void updateOrderInventoryManagementFlagToOne(final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToOne(order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateOrderInventoryManagementFlagToTwo(final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToTwo(order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Synchronous single-order reads by order_id. getSpecificOrderBill uses a separate DAO query.
     */
    public tmpos_order getSpecificOrder(String order_id) {
        return mposDatabase.daoAccessOrder().getSpecificOrder(order_id);
    }

    public tmpos_order getSpecificOrderBill(String order_id) {
        return mposDatabase.daoAccessOrder().getSpecificOrderBill(order_id);
    }

    public List<tmpos_order_child> getOrderChild(String order_id) {
        return mposDatabase.daoAccessOrderChild().fetchAllOrderChild();
    }

    /**
     * Inserts order items one at a time on a new thread. A failure stops the loop, leaving earlier
     * items stored.
     */
    public void insertOrderChild(final ArrayList<tmpos_order_child> order_child) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_order_child order_child_item : order_child) {
                        mposDatabase.daoAccessOrderChild().insertOrderChild(order_child_item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Synchronous single insert that returns the DAO's Long result as soon as the row is written.
     */
    public Long insertSingleOrderChild(tmpos_order_child order_child) {
        return mposDatabase.daoAccessOrderChild().insertOrderChild(order_child);
    }

    /**
     * Stores one option or addon line for an order item, on the calling thread.
     */
    public void insertSingleoptionandaddon(tmpos_order_item_option_addon single_add_on_obj) {
        mposDatabase.daoAccessOrderAddOn().insertoptionandaddon(single_add_on_obj);
    }

    /**
     * Returns the option and addon lines for one order item, selected by its int id.
     */
    public List<tmpos_order_item_option_addon> fetchAllOrderOptionlist(int orderchild_id) {
        return mposDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(orderchild_id);
    }

    /**
     * Returns Option model rows for the given option id, as supplied by the order addon DAO.
     */
    public List<Option> getOtionforReduce(int optionid) {
        return mposDatabase.daoAccessOrderAddOn().getOtionforReduce(optionid);
    }

    /**
     * The three order-item reads by order id each call a separate DAO query and return plain
     * lists.
     */
    public List<tmpos_order_child> getOrderChildOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
    }

    /**
     * Writes a new tax value for one item of one order, matched by order_id and item_id. It
     * returns the DAO's int result.
     */
    public int updateOrderchildsAfterDiscount(float tax_value, String order_id, String item_id) {
        return mposDatabase.daoAccessOrderChild().updateOrderchildsAfterDiscount(tax_value, order_id, item_id);
    }

    public List<tmpos_order_child> getOrderChildOrderIdWise1(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise1(order_id);
    }

    public List<tmpos_order_child> getOrderChildOrderIdWise2(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise2(order_id);
    }

    /**
     * Adds 00:00:00 to today's date before handing it to the sold-items query. The 1 variant also
     * filters by user name.
     */
    public List<tmpos_order_child> getSoldItemsReport(String today_date) {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReport(today_date + " 00:00:00");
    }

    public List<tmpos_order_child> getSoldItemsReport1(String today_date, String username) {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReport1(today_date + " 00:00:00", username);
    }

    public List<tmpos_order_child> getCancelledItemsReport1() {
        return mposDatabase.daoAccessOrderChild().getCancelledItemsReport1();
    }

    public List<tmpos_order_child> getComplimentoryItemsReport1() {
        return mposDatabase.daoAccessOrderChild().getComplimentoryItemsReport1();
    }

    /**
     * This overload widens a from and to day to whole days, while the one without arguments passes
     * nothing.
     */
    public List<tmpos_order_child> getComplimentoryItemsReport1(String from_date, String to_date) {
        return mposDatabase.daoAccessOrderChild().getComplimentoryItemsReport1(from_date + " 00:00:00", to_date + " 23:59:59");
    }

    /**
     * Whole-day range for the fulfilled items report, widened in the same way as the order
     * reports.
     */
    public List<tmpos_order_child> getFullfiledItemsReport1(String from_date, String to_date) {
        return mposDatabase.daoAccessOrderChild().getFullfiledItemsReport1(from_date + " 00:00:00", to_date + " 23:59:59");
    }

    /**
     * fetchAllPrinter and fetchWholePrinters call different DAO queries and both return lists on
     * the calling thread.
     */
    public List<tmpos_printer> fetchAllPrinter() {
        return mposDatabase.daoAccessAddPrinter().fetchAllPrinter();
    }

    public List<tmpos_printer> fetchWholePrinters() {
        return mposDatabase.daoAccessAddPrinter().fetchWholePrinters();
    }

    /**
     * Returns the one printer the DAO picks for the given type value.
     */
    public tmpos_printer getSpecificPrinter(int type) {
        return mposDatabase.daoAccessAddPrinter().getSpecificPrinter(type);
    }

    /**
     * Activate, deactivate and delete each take the printer id and run synchronously with no
     * result.
     */
    public void activatePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().activatePrinter(id);
    }

    public void deactivatePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().deactivatePrinter(id);
    }

    public void deletePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().deletePrinter(id);
    }

    /**
     * Inserts one printer on a new thread. The caller cannot read it back reliably until that
     * thread finishes.
     */
    public void insertPrinter(final tmpos_printer tmpos_printer) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessAddPrinter().insertPrinter(tmpos_printer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Inserts printers in order on one new thread. The first failing insert skips the rest.
     */
    public void insertMultiplePrinter(final ArrayList<tmpos_printer> printerlist) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_printer printer : printerlist) {
                        mposDatabase.daoAccessAddPrinter().insertPrinter(printer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Updates printers one by one on the calling thread, passing each printer's fields to the DAO.
     * It returns 1 when the loop finishes and 0 on the first exception; printers updated before
     * that exception stay updated.
     */
    public long updatePrinters(final List<tmpos_printer> printerlist) {
        try {
            for (tmpos_printer tp : printerlist) {
                mposDatabase.daoAccessAddPrinter().updatePrinters(tp.getDevice_name(), tp.getDevice_address(), tp.getActivate(),tp.getPrinter_size(),
                        tp.getPrinter_port_number(),tp.getNo_print_char(),tp.getPrinter_type(),tp.getNo_of_prints(),tp.getAction_type(),tp.getPrinter_support());
            }
            return 1L;
        } catch (Exception e){
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * LiveData of discounts, refreshed when insertDiscounts' thread writes new rows.
     */
    public LiveData<List<tmpos_discount>> fetchAllDiscount() {
        return mposDatabase.daoAccessDiscount().fetchAllDiscount();
    }

    /**
     * Inserts discounts one by one on a new thread, stopping at the first failure.
     */
    public void insertDiscounts(final ArrayList<tmpos_discount> discount_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_discount disc : discount_list) {
                        mposDatabase.daoAccessDiscount().insertDiscounts(disc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public LiveData<List<tmpos_order_payment>> fetchAllOrderPayment() {
        return mposDatabase.daoAccessOrderPayment().fetchAllOrderPayment();
    }

    /**
     * Stores one payment on a new thread. getOrderPaymentOrderIdWise called straight afterwards
     * may not include it yet.
     */
    public void insertOrderPayment(final tmpos_order_payment tmpos_order_payment) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrderPayment().insertOrderPayment(tmpos_order_payment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public List<tmpos_order_payment> getOrderPaymentOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
    }

    /**
     * Both payment updates run on the calling thread and key on order_id.
     * updateSpecificOrderPayment also writes an amount.
     */
    public void updatePaymentMode(String order_id, String payment_method) {
        mposDatabase.daoAccessOrderPayment().updatePaymentMode(order_id, payment_method);
    }

    public void updateSpecificOrderPayment(String order_id, float amount, String payment_method) {
        mposDatabase.daoAccessOrderPayment().updateSpecificOrderPayment(order_id, amount, payment_method);
    }

    /**
     * Deletes the payment rows of one order and returns the DAO's int result.
     */
    public int deletePaymentModeOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderPayment().deletePaymentModeOrderIdWise(order_id);
    }

    /**
     * Inserts customers one by one on a new thread. insertSingleCustomer below does the same for a
     * single customer.
     */
    public void insertCustomer(final ArrayList<tmpos_customer> cust_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_customer cust : cust_list) {
                        mposDatabase.daoAccessCustomer().insertCustomer(cust);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Finds one customer by phone, synchronously.
     */
    public tmpos_customer getSelectedCustomer(String customer_phone) {
        return mposDatabase.daoAccessCustomer().getSelectedCustomer(customer_phone);
    }

    public void insertSingleCustomer(final tmpos_customer tmpos_customer) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCustomer().insertCustomer(tmpos_customer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Writes sixteen customer fields on a new thread, from guest mode through anniversary,
     * including the eight columns MIGRATION_10_11 added.
     */
    public void updateCustomer(final int is_guest_mode, final String address_line1, final String address_line2, final String sub_locality, final String email, final String name, final String phone, final String city, final String business_name, final String description, final String fssai, final String panno, final String adhar, final String gstno,final String dob, final String anniversary) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCustomer().updateCustomer(is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city, business_name, description, fssai, panno, adhar, gstno,dob,anniversary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * LiveData and plain-list forms of the full customer read.
     */
    public LiveData<List<tmpos_customer>> fetchAllCustomer() {
        return mposDatabase.daoAccessCustomer().fetchAllCustomer();
    }

    public List<tmpos_customer> fetchAllCustomer1() {
        return mposDatabase.daoAccessCustomer().fetchAllCustomer1();
    }

    /**
     * Inserts tables on a new thread, one DAO call each, with the first failure ending the loop.
     */
    public void insertTables(final ArrayList<tmpos_table> table_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_table table : table_list) {
                        mposDatabase.daoAccessTable().insertTable(table);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Synchronous delete and insert for single tables. Each returns the DAO's result, an int for
     * delete and a long for insert.
     */
    public int deleteSingleTable(int table_id) {
        return mposDatabase.daoAccessTable().deleteSingleTable(table_id);
    }

    public long insertSingleTables(tmpos_table tmpos_table) {
        return mposDatabase.daoAccessTable().insertSingleTables(tmpos_table);
    }

    /**
     * Table reads filtered by the given department ids or unfiltered. Both are LiveData.
     */
    public LiveData<List<tmpos_table>> fetchAllTables(List<String> depit) {
        return mposDatabase.daoAccessTable().fetchAllTables(depit);
    }

    public LiveData<List<tmpos_table>> fetchAllTables() {
        return mposDatabase.daoAccessTable().fetchAllTables();
    }

    /**
     * LiveData reads for the current take-away and home delivery tables.
     */
    public LiveData<List<tmpos_table>> fetchAllCurrentTakeAwayTables() {
        return mposDatabase.daoAccessTable().fetchAllCurrentTakeAwayTables();
    }

    public LiveData<List<tmpos_table>> fetchAllCurrentHDTables() {
        return mposDatabase.daoAccessTable().fetchAllCurrentHDTables();
    }

    /**
     * Plain list of busy tables, read on the calling thread.
     */
    public List<tmpos_table> fetchAllBusyTables() {
        return mposDatabase.daoAccessTable().fetchAllBusyTables();
    }

  /*
   * Forwards table, kitchen order, payment, expense and charge requests to the
   * database access objects, with some writes run on a background thread.
   */
    public LiveData<List<tmpos_table>> fetchTableByDept(int dept_id){
        return mposDatabase.daoAccessTable().fetchTableByDept(dept_id);
    }

    /**
     * LiveData of tables offered for transfer, given the source table id.
     */
    public LiveData<List<tmpos_table>> fetchTransferTable(int table_id){
        return mposDatabase.daoAccessTable().fetchTransferTable(table_id);
    }

    //update table colour
    public long updateColour(String colour,int table_id,int table_action_flag){

        // Returns the DAO's result as a long. DelCanKotItem calls this same DAO method with an
        // empty colour and flag 0 when a table has no KOTs left.
        return mposDatabase.daoAccessTable().updateColour(colour,table_id,table_action_flag);
    }

    /**
     * Both counters return a Long from the DAO; fetchAllTATablesQuickBill further down is a third
     * variant.
     */
    public Long fetchAllTATables() {
        return mposDatabase.daoAccessTable().fetchAllTATables();
    }

    public Long fetchAllHDTables() {
        return mposDatabase.daoAccessTable().fetchAllHDTables();
    }

    //table department
    public void insertTableDepartment(final ArrayList<tmpos_table_department> table_dept_list){
        // Inserts table departments on a new thread, with the first failure ending the loop.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_table_department obj : table_dept_list){
                        mposDatabase.daoAccessTableDepartment().insertTableDepartment(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    /**
     * Department reads, filtered by the given ids or unfiltered, both as LiveData.
     */
    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments(List<String> oid){
        return mposDatabase.daoAccessTableDepartment().fetchAllTableDepartments(oid);
    }

    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments(){
        return mposDatabase.daoAccessTableDepartment().fetchAllTableDepartments();
    }

    public Long fetchAllTATablesQuickBill() {
        return mposDatabase.daoAccessTable().fetchAllTATablesQuickBill();
    }

    /**
     * Inserts a KOT synchronously and returns the DAO's Long result at once.
     */
    public Long insertTmposKot(final tmpos_kot tmpos_kot) {
        return mposDatabase.daoAccessTmposKot().insertTmposKot(tmpos_kot);
    }

    /**
     * LiveData of KOTs for one table with the given status.
     */
    public LiveData<List<tmpos_kot>> fetchActiveKots(int status,int table_id){
        return mposDatabase.daoAccessTmposKot().fetchActiveKots(status,table_id);
    }

    /**
     * Single KOT lookups, by KOT and table id or by table id alone.
     */
    public tmpos_kot fetchKotInfo(int kot_id,int table_id) {
        return mposDatabase.daoAccessTmposKot().fetchKotInfo(kot_id,table_id);
    }

    public tmpos_kot fetchCustKotInfo(int table_id) {
        return mposDatabase.daoAccessTmposKot().fetchCustKotInfo(table_id);
    }

    /**
     * Returns an int KOT id chosen by the DAO query, with no argument.
     */
    public int fetchKotId() {
        return mposDatabase.daoAccessTmposKot().fetchKotId();
    }

    public tmpos_kot fetchKotNumber(int kot_id) {
        return mposDatabase.daoAccessTmposKot().fetchKotNumber(kot_id);
    }

    /**
     * Unfiltered list of KOTs, read on the calling thread.
     */
    public List<tmpos_kot> fetchAllKots(){
        return mposDatabase.daoAccessTmposKot().fetchAllKots();
    }

    /**
     * Passes the dates as given; no time suffix is added, so callers supply any time part.
     */
    public List<tmpos_kot> fetchKotByDate(String from_date,String to_date) {
        return mposDatabase.daoAccessTmposKot().fetchKotByDate(from_date,to_date);
    }

    public List<tmpos_kot> fetchAllActiveKots(){
        return mposDatabase.daoAccessTmposKot().fetchAllActiveKots();
    }

    /**
     * Writes update_value for KOTs of the given table and status and returns the DAO's int result.
     */
    public int  updateKotStatus(int update_value,int table_id,int status){
        return mposDatabase.daoAccessTmposKot().updateKotStatus(update_value, table_id, status);
    }

    /**
     * Writes an out time string for one KOT id.
     */
    public int  updateKotOutTime(String date,int id){
        return mposDatabase.daoAccessTmposKot().updateKotOutTime(date,id);
    }

    public tmpos_kot getKotCust(int status,int table_id){
        return mposDatabase.daoAccessTmposKot().getKotCust(status,table_id);
    }
    /**
     * getKOTInfo has int and String overloads, each forwarding to the DAO overload with the same
     * parameter type.
     */
    public tmpos_kot getKOTInfo(int table_id){
        return mposDatabase.daoAccessTmposKot().getKOTInfo(table_id);
    }

    public tmpos_kot getKOTInfo(String table_id){
        return mposDatabase.daoAccessTmposKot().getKOTInfo(table_id);
    }

    /**
     * Sets the status of the KOT selected by the DAO from the table id and returns its int result.
     */
    public int updateSingleKotStatus(int status,int table_id){
        return mposDatabase.daoAccessTmposKot().updateSingleKotStatus(status, table_id);
    }

    /**
     * Marks KOTs synced on a new thread, one DAO call per KOT id. updateOrderSychStatus below
     * follows the same loop with another DAO query.
     */
    public void updateSychStatus(final List<tmpos_kot> orderList){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_kot obj : orderList){
                        mposDatabase.daoAccessTmposKot().updateSychStatus(obj.getKot_id());

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();

    }

    public void updateOrderSychStatus(final List<tmpos_kot> orderList){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_kot obj : orderList){
                        mposDatabase.daoAccessTmposKot().updateOrderSychStatus(obj.getKot_id());

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();

    }

    /**
     * paidKOT and the updateRiderInfo overload key on the bill number string rather than on a KOT
     * id.
     */
    public int  paidKOT(int status,String bill_number){
        return mposDatabase.daoAccessTmposKot().paidKOT(status,bill_number);
    }

    public int  updateRiderInfo(int boy_id,String bill_number){
        return mposDatabase.daoAccessTmposKot().updateRiderInfo(boy_id,bill_number);
    }

    /**
     * Two overloads write a KOT's total, one also filtered by status. Both return the DAO's int
     * result.
     */
    public int  updateKotOrderTotal(int kot_id,double total,int status){
        return mposDatabase.daoAccessTmposKot().updateKotOrderTotal(kot_id,total,status);
    }

    public int  updateKotOrderTotal(int kot_id,double total){
        return mposDatabase.daoAccessTmposKot().updateKotOrderTotal(kot_id,total);
    }

    /**
     * Unlike most list inserts, this loop runs on the calling thread. The caller waits for it, and
     * a failure skips the remaining items after printing.
     */
    public void insertKotItems(final ArrayList<tmpos_kot_items> tmpos_kot_items){
        try {
            for(tmpos_kot_items obj : tmpos_kot_items){
                mposDatabase.daoAccessTmposKotItems().insertKotItems(obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //insert single kot item
    public Long insertSingleKotItem(tmpos_kot_items obj){
        // Synchronous insert of one KOT item, returning the DAO's Long result.
        return mposDatabase.daoAccessTmposKotItems().insertKotItems(obj);
    }

    /**
     * Stores one option or addon line for a KOT item and returns the DAO's Long result.
     */
    public Long insertKotOptionAddonItems(tmpos_kot_option_addon_items obj){
        return mposDatabase.daoAccessTmposKotOptionAddon().insertKotOptionAddonItems(obj);
    }

    /**
     * Lists the option and addon lines attached to one KOT item id.
     */
    public List<tmpos_kot_option_addon_items> fetchAllKOTOptionlist(int id){
        return mposDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(id);
    }
    /**
     * Writes a new quantity for the option line with this id; the DAO recalculates the totals. The
     * two methods below apply inclusive and exclusive tax forms by id.
     */
    public void updateOptionCalculations(int id, float qty){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculations(id,qty);
    }

    public void updateOptionCalculationsForInclusiveTax(int id){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculationsForInclusiveTax(id);
    }

    public void updateOptionCalculationsForExclusivTax(int id){
        mposDatabase.daoAccessTmposKotOptionAddon().updateOptionCalculationsForExclusivTax(id);
    }

    /**
     * KOT item reads by id, one returning a list and one a single item for transfer.
     */
    public List<tmpos_kot_items> fetchAllKotItemsSync(int id){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(id);
    }

    public tmpos_kot_items fetchAllKotItemstransfer(int id){
        return mposDatabase. daoAccessTmposKotItems().fetchAllKotItemstransfer(id);

    }

    /**
     * KOT item reads by date range, with dates passed as given. The Cancelled variant uses its own
     * query.
     */
    public List<tmpos_kot_items> fetchAllKotItemsDate(String from_date ,  String to_date ){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsDate(from_date,to_date);
    }
    public List<tmpos_kot_items> fetchAllKotItemsDateCancelled(String from_date ,  String to_date ){
        return mposDatabase.daoAccessTmposKotItems().fetchAllKotItemsDateCancelled(from_date,to_date);
    }

    /**
     * Returns the total for one KOT as a float, computed by the DAO.
     */
    public float kot_total_by_kot_id(int kot_id){
        return mposDatabase.daoAccessTmposKotItems().kot_total_by_kot_id(kot_id);
    }

    /**
     * Counts the KOTs of a table with the given status. DelCanKotItem uses the same query with
     * status 1.
     */
    public int fetchBillingKOTCount(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchBillingKOTCount(status, table_id);
    }

    /**
     * If the first call throws, the error is printed and the same DAO call is made once more. An
     * exception from that second call reaches the caller.
     */
    public LiveData<List<tmpos_kot_items>> fetchBillingItems(int status,int table_id){
        try {
            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems(status, table_id);
        }catch (Exception e){
            e.printStackTrace();

            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems(status, table_id);

        }
    }

    /**
     * Same retry pattern as fetchBillingItems, using fetchBillingItems1.
     */
    public LiveData<List<tmpos_kot_items>> fetchBillingItems1(int status,int table_id){
        try {
            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems1(status, table_id);
        }catch (Exception e){
            e.printStackTrace();

            return mposDatabase.daoAccessTmposKotItems().fetchBillingItems1(status, table_id);

        }
    }

    /**
     * Writes quantity, total, modifying user and modified date for one KOT item.
     */
    public int  updateKOTItemQty(int id,float qty,float total,String modified_by,String modified_date){
        return mposDatabase.daoAccessTmposKotItems().updateKOTItemQty(id,qty,total,modified_by,modified_date);
    }

    /**
     * Writes a new tax value for one existing KOT item.
     */
    public int  upadateOldKotItemTax(int id,float tax_value){
        return mposDatabase.daoAccessTmposKotItems().upadateOldKotItemTax(id,tax_value);
    }

    /**
     * Writes a KOT's total amount by id, through the KOT DAO rather than the item DAO.
     */
    public int  updateKotAmount(float total,int id){
        return mposDatabase.daoAccessTmposKot().updateKotAmount(total,id);
    }

    /**
     * Sets the customer name and mobile on one KOT.
     */
    public int updateKotCustomer(String name,String mobile,int kot_id){
        return mposDatabase.daoAccessTmposKot().updateKotCustomer(name,mobile,kot_id);
    }

    /**
     * Moves one item to another KOT. TransferKotItem below takes the same arguments but calls a
     * separate DAO method.
     */
    public int changeTransferItem(int new_kot_id,int id){
        return mposDatabase.daoAccessTmposKotItems().changeTransferItem(new_kot_id,id);
    }

    /**
     * LiveData of earlier KOT items for a table. fetchOldKotItemsSynch returns the same kind of
     * list once.
     */
    public LiveData<List<tmpos_kot_items>> fetchOldKotItems(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItems(status, table_id);
    }

    public List<tmpos_kot_items> fetchOldKotItemsSynch(int status,int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItemsSynch(status, table_id);
    }

    /**
     * List of earlier KOT items for a table, filtered by table id alone.
     */
    public List<tmpos_kot_items> fetchOldKotItemsNew(int table_id){
        return mposDatabase.daoAccessTmposKotItems().fetchOldKotItemsNew(table_id);
    }

    // remarks is not stored
    public int DelCanKotItem(int refundstatus,String remarks ,int id){
        return mposDatabase.daoAccessTmposKotItems().DelCanKotItem(refundstatus,id);
    }

    // after each item, a KOT left without items is closed, and a table left without KOTs loses its colour
    public void DelCanKotItem(final List<tmpos_kot_items> kot_items_list, final int refundstatus, final int table_id){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_kot_items obj : kot_items_list){
                        mposDatabase.daoAccessTmposKotItems().DelCanKotItem(refundstatus,obj.getId());
                        // Worked example: cancelling items A and B of the same KOT in one call.
                        // After A the count is 1 and nothing else happens. After B it is 0, so
                        // updateSingleKotStatus is called with status 0 and the item's KOT id.
                        int count = mposDatabase.daoAccessTmposKotItems().fetchKotItemCount(obj.getKot_id());
                        if(count== 0){
                            mposDatabase.daoAccessTmposKot().updateSingleKotStatus(0,obj.getKot_id());
                            // Counts the table's KOTs with status 1 through the billing count
                            // query. The colour reset below happens only when that count is 0.
                            int no_of_kots =mposDatabase.daoAccessTmposKotItems().fetchBillingKOTCount(1,table_id);
                            if(no_of_kots ==0) {
                                mposDatabase.daoAccessTable().updateColour("", table_id, 0);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    public int TransferKotItem(int new_kot_id,int id){
        return mposDatabase.daoAccessTmposKotItems().TransferKotItem(new_kot_id,id);
    }

    /**
     * Returns the number of items in one KOT, the same count DelCanKotItem checks after each
     * cancellation.
     */
    public int fetchKotItemCount(int kot_id){
        return mposDatabase.daoAccessTmposKotItems().fetchKotItemCount(kot_id);
    }

    /**
     * Returns the bill number string for the KOT matched by status and table.
     */
    public String getBillNumber(int status, int table_id){

        return  mposDatabase.daoAccessTmposKot().getBillNumber(status,table_id);

    }

    /**
     * Stores a bill number on the KOT matched by status and table and returns the DAO's int
     * result.
     */
    public int updateBillNo(int status ,int table_id, String bill_no){
        return mposDatabase.daoAccessTmposKot().updateBillNo(status,table_id, bill_no);
    }

    //Payment mode

    public void insertPaymentMode(final ArrayList<tmpos_payment_mode> payment_mode_list){
        // Inserts payment modes on a new thread, stopping at the first failure.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_payment_mode obj : payment_mode_list){
                        mposDatabase.daoAccessPaymentMode().insertPaymentMode(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    /**
     * Returns all payment modes synchronously.
     */
    public List<tmpos_payment_mode> getAllPaymentmode(){
        return  mposDatabase.daoAccessPaymentMode().getAllPaymentmode();
    }

    //Expense-------------
    //insert Expense
    public long insertexpense(final tmpos_expense expense){
            // Runs on the calling thread. It returns 1 after the DAO insert and 0 if it threw,
            // printing the exception; the DAO's own return value is not used.
            try {
                 mposDatabase.daoAccessExpense().insertexpense(expense);
            }catch (Exception e){
                e.printStackTrace();
                return 0;
            }

        return 1;
    }

    //update all Expense objects
    public void updateAllExpense(final List<tmpos_expense> expenseArrayList){
        // Hands the whole expense list to one DAO update on a new thread, with errors only
        // printed.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessExpense().updateAllExpense(expenseArrayList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    //get all Expense
    public List<tmpos_expense> fetchAllExpense(){
        // Plain list of every expense, read on the calling thread.
        return mposDatabase.daoAccessExpense().fetchAllExpense();
    }

    //get all  total Expense amount
    public float getTotalExpenseAmount(){
        // The expense amount methods return the DAO's float total. Date and time strings pass
        // through without suffixes, so their format must match what the DAO compares against.
        return mposDatabase.daoAccessExpense().getTotalExpenseAmount();
    }

    //get todays Expense amount
    public float getTodayExpenseAmount(String date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmount(date);
    }

    //get Expense amount from date to date
    public float getTodayExpenseAmountFromToUptoDate(String from_date, String to_date){
        // Totals expenses between two dates as given by the caller.
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountFromToUptoDate(from_date,to_date);
    }

    //getTodayExpenseAmountNonChargable today date
    public float getTodayExpenseAmountNonChargable(String date){
        // The chargeable and non-chargeable totals split expenses by is_chargable. The 1 variant
        // takes a date range.
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountNonChargable(date);
    }

    //getTodayExpenseAmountChargable
    public float getTodayExpenseAmountChargable(String from_date, String to_date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountChargable(from_date, to_date);
    }

    //non-chargeable Expense amount from date to date
    public float getTodayExpenseAmountNonChargable1(String from_date, String to_date){
        return mposDatabase.daoAccessExpense().getTodayExpenseAmountNonChargable1(from_date, to_date);
    }

    /**
     * Total of chargeable expenses for a date range, a time window and one user name. The next
     * method gives the non-chargeable total with the same arguments.
     */
    public float getTodayDateTimeExpenseAmountChargable(String fromdate, String todate,String fromtime,String totime,String u_name){
        return mposDatabase.daoAccessExpense().getTodayDateTimeExpenseAmountChargable( fromdate,  todate, fromtime, totime, u_name);
    }

    public float getTodayDateTimeExpenseAmountNonChargable(String fromdate, String todate, String fromtime, String totime, String u_name){
        return mposDatabase.daoAccessExpense().getTodayDateTimeExpenseAmountNonChargable( fromdate,  todate, fromtime, totime, u_name);

    }

    //Get Expense  fof this month
    public float getThisMonthExpenseAmount(String date){
        // Monthly totals: one takes a single date string, the other takes year and month
        // separately.
        return mposDatabase.daoAccessExpense().getThisMonthExpenseAmount(date);
    }

    // Get Expense  fof this month
    public float getThisMonthExpenseAmount1(String year,String month){
        return mposDatabase.daoAccessExpense().getThisMonthExpenseAmount1(year, month);
    }

    // get Expense  date wise
    public List<tmpos_expense> getFromDatetoToDateExpense(String from_date,String to_date){
        // Expense rows between two dates, passed through unchanged.
        return mposDatabase.daoAccessExpense().getFromDatetoToDateExpense(from_date,to_date);
    }

    //get all non-chargeable Expense
    public List<tmpos_expense> fetchAllExpenseNonChargable(){
        // Non-chargeable and chargeable expense lists, the first also available filtered by date
        // range.
        return mposDatabase.daoAccessExpense().fetchAllExpenseNonChargable();
    }

    //get all Expense for charges
    public List<tmpos_expense> fetchAllExpenseChargable(){
        return mposDatabase.daoAccessExpense().fetchAllExpenseChargable();
    }

    //get all non-chargeable Expense with date
    public List<tmpos_expense> fetchAllExpenseNonChargableFromToDate(String from_date,String to_date){
        return mposDatabase.daoAccessExpense().fetchAllExpenseNonChargableFromToDate(from_date,to_date);
    }

    //update Expense
    public int updateExpenseAmount(float amount,int id){
        // Changes the amount of one expense by id and returns the DAO's int result.
        return mposDatabase.daoAccessExpense().updateExpenseAmount(amount,id);
    }

    //delete selected Expense
    public void deleteExpense1(int id){
            // Deletes one expense by id on the calling thread.
            mposDatabase.daoAccessExpense().deleteExpense1(id);

    }
    //Expense-------------

    //insert ExpenseCategory
    public long insertexpenseCategory(final tmpos_expense_category obj){
        // Returns 1 after inserting the category and 0 if the DAO threw, with the exception
        // printed.
        try {
            mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(obj);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
      return 1;
    }

    //get all ExpenseCategory
    public List<tmpos_expense_category> fetchAllExpenseCategory(){
        // Plain list of expense categories.
        return mposDatabase.daoAccessExpenseCategory().fetchAllExpenseCategory();
    }

    //update ExpenseCategory
    public int updateExpenseCategory(String name,int id){
        // Renames one category by id and returns the DAO's int result.
        return mposDatabase.daoAccessExpenseCategory().updateExpenseCategory(name,id);
    }

    //delete selected ExpenseCategory
    public void deleteExpenseCategory(int id){
        // Deletes one category by id.
        mposDatabase.daoAccessExpenseCategory().deleteExpenseCategory(id);

    }

    //ExpenseSubCategory
    //insert ExpenseSubCategory object
    public long insertexpenseSubCategory(final tmpos_expense_sub_category obj){
        // Same 1-or-0 result as insertexpenseCategory, for one subcategory.
        try {
            mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(obj);

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
      return 1;
    }

    //get all ExpenseSubCategory
    public List<tmpos_expense_sub_category> fetchAllExpenseSubCategory(){
        // Plain list of every expense subcategory.
        return mposDatabase.daoAccessExpenseSubCategory().fetchAllExpenseSubCategory();
    }

    //get ExpenseSubCategory by category
    public List<tmpos_expense_sub_category> fetchExpenseSubCategoryByCategory(int category_id){
        // Subcategories belonging to one category id.
        return mposDatabase.daoAccessExpenseSubCategory().fetchExpenseSubCategoryByCategory(category_id);
    }

    //update ExpenseSubCategory
    public int updateExpenseSubCategory(String sub_category_name,int sub_category_id,int category_id){
        // Matches the subcategory by both its own id and its category id. deleteExpenseSubCategory
        // below uses the same pair.
        return mposDatabase.daoAccessExpenseSubCategory().updateExpenseSubCategory(sub_category_name,sub_category_id,category_id);
    }

    //delete selected ExpenseSubCategory
    public void deleteExpenseSubCategory(int sub_category_id,int category_id){
        mposDatabase.daoAccessExpenseSubCategory().deleteExpenseSubCategory(sub_category_id,category_id);

    }

    /**
     * Inserts order charges one by one on the calling thread. A failure skips the rest and is only
     * printed.
     */
    public void insertOrderCharges(final List<tmpos_order_charges> charge_list){
        try {
            for (tmpos_order_charges obj : charge_list) {
                mposDatabase.daoAccessOrderCharges().insertOrderCharges(obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //insert charges in thread
    public void insertCharges(final ArrayList<tmpos_charges> charge_list){
        // Inserts charges on a new thread, one DAO call each, with the first failure ending the
        // loop.
        Runnable myrunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_charges obj : charge_list) {
                        mposDatabase.daoAccessCharge().insertCharges(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        Thread mythread = new Thread(myrunnable);
        mythread.start();
    }

    //expense category list insert
    public void insertExpenseCategory(final ArrayList<tmpos_expense_category> expense_category_list){
        // Background list insert of expense categories. insertExpenseCategoryOne below inserts one
        // category synchronously, with no error handling.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for(tmpos_expense_category obj : expense_category_list){
                        mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    public void insertExpenseCategoryOne(final tmpos_expense_category expense_category) {

        mposDatabase.daoAccessExpenseCategory().insertexpenseCategory(expense_category);
    }

    public void insertExpenseSubCategory(final ArrayList<tmpos_expense_sub_category> expense_sub_category_list)
    {

        // Background list insert of subcategories. insertExpenseSubCategoryOne below inserts one
        // subcategory on the calling thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    for (tmpos_expense_sub_category tmpos_expense_sub_category1 : expense_sub_category_list) {

                        mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(tmpos_expense_sub_category1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        };
        new Thread(runnable).start();

    }

    public void insertExpenseSubCategoryOne(final tmpos_expense_sub_category expense_sub_category)
    {
        mposDatabase.daoAccessExpenseSubCategory().insertexpenseSubCategory(expense_sub_category);
    }

    /**
     * Inserts virtual delivery charges on a new thread, stopping at the first failure.
     */
    public void insertVirtualCharges(final ArrayList<tmpos_virtual_delivery_charges> charge_list)
    {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    for (tmpos_virtual_delivery_charges virtual_charges : charge_list) {

                        mposDatabase.daoAccessVirtualDeliveryCharges().insertVirtualCharges(virtual_charges);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        };
        new Thread(runnable).start();
    }

    /**
     * Plain list of every charge.
     */
    public List<tmpos_charges> fetchAllCharges(){

        return mposDatabase.daoAccessCharge().fetchAllCharges();
    }

    /**
     * Virtual charges for one table, read synchronously. deleteVirtualChargesForTable below
     * removes them.
     */
    public List<tmpos_virtual_delivery_charges> getVirtualChargesForTable(int table_id) {

        return mposDatabase.daoAccessVirtualDeliveryCharges().getVirtualChargesForTable(table_id);
    }

    public void deleteVirtualChargesForTable(int table_id){

        mposDatabase.daoAccessVirtualDeliveryCharges().deleteVirtualChargesForTable(table_id);
    }

    /**
     * Returns strings from the item-level charge query for the given applicability and billing
     * flag.
     */
    public List<String> fetchItemLevelCharges(int applyon,int billing_flag){

        return mposDatabase.daoAccessCharge().fetchItemLevelCharges(applyon,billing_flag);
    }
    /**
     * Single-charge and list forms of the item-level lookup for one item id.
     */
    public tmpos_charges fetchItemLevelChargesInfo(int applyon,int billing_flag,String itemid){

        return mposDatabase.daoAccessCharge().fetchItemLevelChargesInfo(applyon,billing_flag,itemid);
    }

    public List<tmpos_charges> fetchItemLevelChargesInfo1(int applyon,int billing_flag,String itemid){

        return mposDatabase.daoAccessCharge().fetchItemLevelChargesInfo1(applyon,billing_flag,itemid);
    }

    /**
     * Default and non-default charges for a billing type, each returned as a list.
     */
    public List<tmpos_charges> fetchDefaultChargesByBillingType(int billing_flag){

        return mposDatabase.daoAccessCharge().fetchDefaultChargesByBillingType(billing_flag);
    }

    public List<tmpos_charges> fetchNonDefaultChargesByBillingType(int billing_flag){

        return mposDatabase.daoAccessCharge().fetchNonDefaultChargesByBillingType(billing_flag);
    }

    /**
     * Charges stored for one order.
     */
    public List<tmpos_order_charges> fetchAllOrderChargesByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
    }

    /**
     * The two Sum methods return one tmpos_order_charges object that holds the sums the DAO
     * computes for the order.
     */
    public tmpos_order_charges fetchAllOrderChargesSumByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesSumByOrderId(order_id);
    }
    public tmpos_order_charges fetchAllOrderChargesTaxSumByOrderId(String order_id){

        return mposDatabase.daoAccessOrderCharges().fetchAllOrderChargesTaxSumByOrderId(order_id);
    }

   /**
    * Deletes the additional charges of one order on the calling thread.
    */
   public void deleteAllAdditionalCharges(String order_id){

       mposDatabase.daoAccessOrderCharges().deleteAllAdditionalCharges(order_id);
   }

    /**
     * Default order charges across all orders.
     */
    public List<tmpos_order_charges> fetchAllDefaultOrderCharges(){

        return mposDatabase.daoAccessOrderCharges().fetchAllDefaultOrderCharges();
    }

    /**
     * Charges applied to one order, read synchronously.
     */
    public List<tmpos_order_charges> getAppliedCharges(String orderid) {

        return mposDatabase.daoAccessOrderCharges().getAppliedCharges(orderid);
    }

    /**
     * Writes a new value for one charge of one order and returns the DAO's int result.
     */
    public int UpdateChargesValue(double value, String order_id, int id) {

        return mposDatabase.daoAccessOrderCharges().UpdateChargesValue(value, order_id, id);
    }

    /**
     * Payments for a store and date, with the date passed as given.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentMode(String StoreId, String todayDate) {

        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentMode(StoreId, todayDate);
    }

    /**
     * Fulfilled free orders and fulfilled orders, each read as a plain list.
     */
    public List<tmpos_order> getFullfiledFreeOrder()
    {
        return mposDatabase.daoAccessOrder().getFullfiledFreeOrder();
    }
    public List<tmpos_order> getFullfiledOrder()
    {
        return mposDatabase.daoAccessOrder().getFullfiledOrder();
    }

    /**
     * The dateTimeUser methods down to getPendingQBDITAdateTimeUser share five arguments. Dates
     * are widened to whole days, times pass through, and the user name filters. The single-result
     * versions return one tmpos_order, while those named 1 or QBDITA return lists.
     */
    public tmpos_order dateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username)
    {
        return mposDatabase.daoAccessOrder().dateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public List<tmpos_order> dateTimeUser1(String from_date, String to_date, String from_time, String to_time, String Username)
    {
        return mposDatabase.daoAccessOrder().dateTimeUser1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    /**
     * Quick bill, dine-in and take-away variants call their own DAO queries with the same widened
     * bounds.
     */
    public tmpos_order getQuickBilldateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getQuickBilldateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public tmpos_order getDineIndateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDineIndateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getTakeAwaydateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getTakeAwaydateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    /**
     * Fulfilled orders for the range and user, as one object here and as a list in the 1 variant.
     */
    public tmpos_order getFullfileddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfileddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public List<tmpos_order> getFullfileddateTimeUser1(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfileddateTimeUser1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getFullfiledQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFullfiledQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    /**
     * Free, cancelled, deleted and pending results follow the same pattern, one object and one
     * list each.
     */
    public tmpos_order getFreedateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFreedateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getCancelledQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getCancelledQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getCancelleddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getCancelleddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getFreeQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getFreeQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getDeleteddateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDeleteddateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public List<tmpos_order> getDeleteQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getDeleteQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }
    public tmpos_order getPendingdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getPendingdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    public List<tmpos_order> getPendingQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username){
        return mposDatabase.daoAccessOrder().getPendingQBDITAdateTimeUser(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time, Username);
    }

    // this below item wise queries

    public List<tmpos_order_child> getSoldItemsReportOnlyDate(String from_date,String to_date)
    {
        // Sold-item report by date alone, widened to whole days. The 1 and Fullfiled1 variants use
        // their own queries.
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDate(from_date+" 00:00:00",to_date+" 23:59:59");
    }

    public List<tmpos_order_child> getSoldItemsReportOnlyDate1(String from_date,String to_date)
    {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDate1(from_date+" 00:00:00",to_date+" 23:59:59");
    }
    public List<tmpos_order_child> getSoldItemsReportOnlyDateFullfiled1(String from_date,String to_date)
    {
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportOnlyDateFullfiled1(from_date+" 00:00:00",to_date+" 23:59:59");
    }
    /**
     * Time-only sold-item reports pass the times through unchanged.
     */
    public List<tmpos_order_child> getSoldItemsReportonlyTime(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTime(from_time,to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyTime1(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTime1(from_time,to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyTimeFullfiled1(String from_time,String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyTimeFullfiled1(from_time,to_time);
    }
    /**
     * Sold-item reports filtered by order state or order type alone.
     */
    public List<tmpos_order_child> getSoldItemsReportonlyOrderState(String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyOrderState(order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportonlyOrderType(String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportonlyOrderType(order_type1);
    }
    /**
     * Date and time sold-item reports. Only the dates gain suffixes.
     */
    public List<tmpos_order_child> getSoldItemsReportdateTime(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTime(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportdateTime1(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTime1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }
    public List<tmpos_order_child> getSoldItemsReportdateTimeFullfiled1(String from_date,String to_date,String from_time, String to_time){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeFullfiled1(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }

    /**
     * Adds an order state filter to the date and time report. The next method adds an order type
     * filter instead.
     */
    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatus(String from_date,String to_date,String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderStatus(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1);
    }

    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderType(String from_date,String to_date,String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderType(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_type1);
    }

    /**
     * The next five methods pair state with type, time with state or type, and date with state or
     * type.
     */
    public List<tmpos_order_child> getSoldItemsReportorderStatusOrderType(String order_state1,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderStatusOrderType(order_state1,order_type1);
    }
    public List<tmpos_order_child> getSoldItemsReportordertimeOrderStatus(String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportordertimeOrderStatus(from_time, to_time,order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportordertimeOrderType(String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportordertimeOrderType(from_time, to_time,order_type1);
    }
    public List<tmpos_order_child> getSoldItemsReportorderdateOrderStatus(String from_date,String to_date,String order_state1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderdateOrderStatus(from_date+" 00:00:00",to_date+" 23:59:59", order_state1);
    }
    public List<tmpos_order_child> getSoldItemsReportorderdateOrderType(String from_date,String to_date,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportorderdateOrderType(from_date+" 00:00:00",to_date+" 23:59:59", order_type1);
    }
    /**
     * The widest sold-item report, combining every filter the item report supports.
     */
    public List<tmpos_order_child> getSoldItemsReportdateTimeOrderStatusOrderType(String from_date,String to_date,String from_time, String to_time,String order_state1,String order_type1){
        return mposDatabase.daoAccessOrderChild().getSoldItemsReportdateTimeOrderStatusOrderType(from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }

    // below payment part report queries

    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate(String storeId,String from_date,String to_date){

        // Payments for one store in a whole-day date range. The 1 variant uses its own query.
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyDate(storeId,from_date+" 00:00:00",to_date+" 23:59:59");

    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate1(String storeId,String from_date,String to_date){

        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyDate1(storeId,from_date+" 00:00:00",to_date+" 23:59:59");

    }

    /**
     * Payments by store and time window, times unchanged.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyTime(String storeId, String from_time, String to_time){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyTime(storeId,from_time,to_time);
    }

    /**
     * Payments by store and either order state or order type.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderState(String storeId, String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyOrderState(storeId,order_state1);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderType(String storeId, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeonlyOrderType(storeId,order_type1);
    }

    /**
     * Store, whole-day dates and times. The two methods after it add state or type.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTime(String storeId, String from_date, String to_date, String from_time, String to_time){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTime(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time);
    }

    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatus(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderStatus(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderType(String storeId, String from_date, String to_date, String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderType(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_type1);
    }
    /**
     * Store with state and type, or with time and state or type.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModeorderStatusOrderType(String storeId,String order_state1, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModeorderStatusOrderType(storeId,order_state1,order_type1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderStatus(String storeId, String from_time, String to_time,String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModetimeOrderStatus(storeId,from_time, to_time,order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderType(String storeId, String from_time, String to_time,String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModetimeOrderType(storeId,from_time, to_time,order_type1);
    }
    /**
     * The state variant widens the dates to whole days. The type variant below passes from_date
     * and to_date through unchanged, so callers include any time part themselves.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderStatus(String storeId, String from_date, String to_date,String order_state1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateOrderStatus(storeId,from_date+" 00:00:00",to_date+" 23:59:59", order_state1);
    }
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderType(String storeId, String from_date, String to_date,String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateOrderType(storeId,from_date, to_date,order_type1);
    }

    /**
     * Payment report with every filter applied at once.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1, String order_type1){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }

    /**
     * Payments between a day start and close for one user, with dates widened and times unchanged.
     */
    public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeStartDayCloseDay(String storeId, String from_date, String to_date, String from_time, String to_time,String username){
        return mposDatabase.daoAccessOrderPayment().getPaymentOrderByPaymentModedateTimeStartDayCloseDay(storeId,from_date+" 00:00:00",to_date+" 23:59:59", from_time, to_time,username);
    }

    /**
     * Stores one coupon history row on a new thread. The caller gets no result or error.
     */
    public void insertCouponTask(tmpos_coupancode_history tmpos_coupancode_history) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try
                {
                    mposDatabase.daoAccessCouponHistory().insertCouponTask(tmpos_coupancode_history);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        };
        new Thread(runnable).start();

    }

    /**
     * Coupon history reads, all rows or one order's rows.
     */
    public List<tmpos_coupancode_history> fetchAllCoupnHistory() {
        return mposDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
    }

    public List<tmpos_coupancode_history> fetchAllCoupnHistoryByOrderId(String order_id) {
        return mposDatabase.daoAccessCouponHistory().fetchAllCoupnHistoryByOrderId(order_id);
    }

    /**
     * Inserts the day end row on a new thread. insertShitEnd below does the same for shift end
     * rows.
     */
    public void insertDayEnd(final tmpos_day_end tmpos_day_end) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDayEnd().insertDayEnd(tmpos_day_end);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void insertShitEnd(final tmpos_user_shift_end tmpos_user_shift_end) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessShiftEnd().insertShitEnd(tmpos_user_shift_end);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Day end rows the DAO matches for this user, returned as a list.
     */
    public List<tmpos_day_end> getAllTodaysDayClosingAmountIsZero(String username) {
        return mposDatabase.daoAccessDayEnd().getAllTodaysDayClosingAmountIsZero(username);
    }

    public List<tmpos_day_end> getUnsyncStartCloseDay() {
        return mposDatabase.daoAccessDayEnd().getUnsyncStartCloseDay();
    }

    /**
     * Adds 00:00:00 to today's date, while the date-range and time variants below pass their
     * values unchanged.
     */
    public List<tmpos_day_end> fetchAllDayEnd(String today_date) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEnd(today_date + " 00:00:00");
    }

    public List<tmpos_day_end> fetchAllDayEndOnlyDate(String from_date, String to_date) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndOnlyDate(from_date, to_date);
    }

    public List<tmpos_day_end> fetchAllDayEndOnlyTime(String from_time, String to_time) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndOnlyTime(from_time, to_time);
    }

    public List<tmpos_day_end> fetchAllDayEndODateAndTime(String from_date, String to_date, String from_time, String to_time) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndODateAndTime(from_date, to_date, from_time, to_time);
    }

    /**
     * Day end rows the DAO returns for the opening balance check.
     */
    public List<tmpos_day_end> fetchAllDayEndCheckOpeningBalance() {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndCheckOpeningBalance();
    }

    /**
     * The shift methods that follow mirror the day end reads against tmpos_user_shift_end.
     */
    public List<tmpos_user_shift_end> getAllTodaysDayClosingAmountIsZeroShit(String username) {
        return mposDatabase.daoAccessShiftEnd().getAllTodaysDayClosingAmountIsZeroShit(username);
    }

    public List<tmpos_user_shift_end> getUnsyncStartCloseShiftDay() {
        return mposDatabase.daoAccessShiftEnd().getUnsyncStartCloseShiftDay();
    }

    public List<tmpos_user_shift_end> fetchAllDayEndShift() {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndShift();
    }

    /**
     * This overload appends 00:00:00 to today's date, and the one without arguments reads every
     * shift row.
     */
    public List<tmpos_user_shift_end> fetchAllDayEndShift(String today_date) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndShift(today_date + " 00:00:00");
    }

    public List<tmpos_user_shift_end> fetchAllDayEndOnlyDateShift(String from_date, String to_date) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndOnlyDateShift(from_date, to_date);
    }

    public List<tmpos_user_shift_end> fetchAllDayEndOnlyTimeShift(String from_time, String to_time) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndOnlyTimeShift(from_time, to_time);
    }

    public List<tmpos_user_shift_end> fetchAllDayEndODateAndTimeShift(String from_date, String to_date, String from_time, String to_time) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndODateAndTimeShift(from_date, to_date, from_time, to_time);
    }

    /**
     * Returns the day end or shift end record the DAO selects from the given id.
     */
    public tmpos_day_end getPreviousRecord(int id) {
        return mposDatabase.daoAccessDayEnd().getPreviousRecord(id);
    }

    public tmpos_user_shift_end getPreviousRecordShift(int id) {
        return mposDatabase.daoAccessShiftEnd().getPreviousRecordShift(id);
    }

    /**
     * Takes java.sql.Date values for close date and time. updateOnlyOrderGrandTotal1 takes the
     * same eleven values with those two as strings.
     */
    public int updateOnlyOrderGrandTotal(float closing_cash, String closing_comment, String order_details, String username,
                                         Date close_date, Date close_time, int id,
                                         float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessDayEnd().updateOnlyOrderGrandTotal(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }

    public int updateOnlyOrderGrandTotal1(float closing_cash, String closing_comment, String order_details, String username,
                                          String close_date, String close_time, int id,
                                          float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessDayEnd().updateOnlyOrderGrandTotal1(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }

    /**
     * Shift version of the closing update, with the same eleven arguments as
     * updateOnlyOrderGrandTotal1.
     */
    public int updateOnlyOrderGrandTotalShift(float closing_cash, String closing_comment, String order_details, String username,
                                              String close_date, String close_time, int id,
                                              float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessShiftEnd().updateOnlyOrderGrandTotalShift(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }

    /**
     * Inserts customised discounts on a new thread, stopping at the first failure.
     */
    public void insertCustomizedDiscountList(final ArrayList<tmpos_customized_discount> tmpos_customized_discountlist) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_customized_discount tmpos_customized_discount : tmpos_customized_discountlist) {
                        mposDatabase.daoAccessCustomizedDiscount().insertCustomizedDiscount(tmpos_customized_discount);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Active customised discounts, read synchronously.
     */
    public List<tmpos_customized_discount> fetchAllActiveCustomiseDiscount() {
        return mposDatabase.daoAccessCustomizedDiscount().fetchAllActiveCustomiseDiscount();
    }

    /**
     * Returns 1 after the wallet insert and 0 if the DAO threw. The two methods below give the
     * same result for transactions and due payments.
     */
    public int insertWallet(tmpos_wallet tmpos_wallet) {
        try {
            mposDatabase.daoAccessMposWallet().insertWallet(tmpos_wallet);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int insertWalletTransactions(tmpos_wallet_transactions wallet_transaction) {
        try {
            mposDatabase.daoAccessMposWalletTransactions().insertWalletTransactions(wallet_transaction);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int insertDuePayments(tmpos_due_payments due_payment) {
        try {
            mposDatabase.daoAccessDuePayments().insertDuePayments(due_payment);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Transactions of one wallet and unsynced transactions, each as a list.
     */
    public List<tmpos_wallet_transactions> getAllWalletTransactions(int wallet_id) {
        return mposDatabase.daoAccessMposWalletTransactions().getAllWalletTransactions(wallet_id);
    }

    public List<tmpos_wallet_transactions> getUnsyncWalletTransactions() {
        return mposDatabase.daoAccessMposWalletTransactions().getUnsyncWalletTransactions();
    }

    /**
     * Wallets for a customer phone and for a user, plus unsynced wallets.
     */
    public List<tmpos_wallet> getWallet(String cust_phone) {
        return mposDatabase.daoAccessMposWallet().getWallet(cust_phone);
    }

    public List<tmpos_wallet> getAllWalletManagement(String user) {
        return mposDatabase.daoAccessMposWallet().getAllWalletManagement(user);
    }

    public List<tmpos_wallet> getUnsyncWallets() {
        return mposDatabase.daoAccessMposWallet().getUnsyncWallets();
    }

    /**
     * Due payment rows of one order.
     */
    public List<tmpos_due_payments> getAllTransactions(String order_id) {
        return mposDatabase.daoAccessDuePayments().getAllTransactions(order_id);
    }

    /**
     * Returns the due amount as a double for the mobile number.
     */
    public double getDueAmount(String mno) {
        return mposDatabase.daoAccessDuePayments().getDueAmount(mno);
    }

    /**
     * Writes the amount to pay and the due amount for one order and returns the DAO's numeric
     * result as a double.
     */
    public double update_due_payment(float amount_to_pay, float due_amount, String oid) {
        return mposDatabase.daoAccessDuePayments().update_due_payment(amount_to_pay, due_amount, oid);
    }

    /**
     * Deletes the due payment rows of one order, returning the DAO's result as a double.
     */
    public double deleteDuePayment(String oid) {
        return mposDatabase.daoAccessDuePayments().deleteDuePayment(oid);
    }

    /**
     * Unsynced due payments, and the two due payment reads, each for one order.
     */
    public List<tmpos_due_payments> getUnsyncDuePayments(String order_id) {
        return mposDatabase.daoAccessDuePayments().getUnsyncDuePayments(order_id);
    }

    public List<tmpos_due_payments> getDuePayments(String order_id) {
        return mposDatabase.daoAccessDuePayments().getDuePayments(order_id);
    }

    public List<tmpos_due_payments> getDuePayments1(String order_id) {
        return mposDatabase.daoAccessDuePayments().getDuePayments1(order_id);
    }

    /**
     * Reads one wallet by phone, and updateWalletAmount below writes its new balance.
     */
    public tmpos_wallet getSpecificWallet(String cust_phone) {
        return mposDatabase.daoAccessMposWallet().getSpecificWallet(cust_phone);
    }

    public void updateWalletAmount(float updated_balance, String customer_phone) {
        mposDatabase.daoAccessMposWallet().updateWalletAmount(updated_balance, customer_phone);
    }

    /**
     * Single payment reads for one order, the second through the wallet query.
     */
    public tmpos_order_payment getSpecificOrderPayment(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getSpecificOrderPayment(order_id);
    }

    public tmpos_order_payment getSpecificOrderPaymentWallet(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getSpecificOrderPaymentWallet(order_id);
    }

    /**
     * Deletes the cash payments of one order.
     */
    public void deleteOrderPaymentsCash(String order_id) {
        mposDatabase.daoAccessOrderPayment().deleteOrderPaymentsCash(order_id);
    }

    /**
     * Inserts wallets on a new thread, stopping at the first failure.
     */
    public void insertWalletList(final ArrayList<tmpos_wallet> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_wallet tmpos_wallet : walletArrayList) {
                        mposDatabase.daoAccessMposWallet().insertWallet(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Stores one item-level charge and returns the DAO's Long result.
     */
    public Long insertItemLevelcharges(tmpos_orderchild_charges item_charge) {
        return mposDatabase.daoAccessTmpos_orderchild_charges().insertItemLevelcharges(item_charge);
    }

    /**
     * Synchronous reads of the stored KOT and bill counters. The two update methods below write
     * new values and return the DAO's int result.
     */
    public int fetchKotnumber() {
        return mposDatabase.daoAccessTempNumber().fetchKotnumber();
    }

    public int fetchbillnumber() {
        return mposDatabase.daoAccessTempNumber().fetchbillnumber();
    }

    public int updatekot_numer(int tmpos_kot_num) {
        return mposDatabase.daoAccessTempNumber().updatekot_numer(tmpos_kot_num);
    }

    public int updatebill_number(int tmpos_kot_num) {
        return mposDatabase.daoAccessTempNumber().updatebill_number(tmpos_kot_num);
    }

    /**
     * Inserts a tmpos_tempnumber row on the calling thread.
     */
    public void insertnumber(tmpos_tempnumber tmpos_kot_num) {
        mposDatabase.daoAccessTempNumber().insertnumber(tmpos_kot_num);
    }

    /**
     * Inserts one discounted item on the calling thread, printing any exception.
     */
    public void insertdiscountItem(final discounted_items discounted_item) {
        try {
            mposDatabase.daoDiscountedItems().insertTask(discounted_item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Discount row for a reference string.
     */
    public discounted_items fetchDiscount(String ref) {
        return mposDatabase.daoDiscountedItems().fetchDiscount(ref);
    }

    /**
     * Stores the multi-price setting, printing any exception.
     */
    public void insertMultiSetting(final Tmpos_Multiprice_Setting multiprice_setting) {
        try {
            mposDatabase.daoAccessTmpos_multiprice_setting().insertMultiSetting(multiprice_setting);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the multi-price setting string for a store.
     */
    public String fetchMultiPrice(String store_id) {
        return mposDatabase.daoAccessTmpos_multiprice_setting().fetchMultiPrice(store_id);
    }

    /**
     * Stores a waiter notification on a new thread.
     */
    public void insertwaiterNoti(final mpos_waiter_notifications waiter_notifications) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessWaiteNotifications().insertNoti(waiter_notifications);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Notifications for a store, with or without a status filter, as LiveData.
     */
    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(String store_id) {
        return mposDatabase.daoAccessWaiteNotifications().fetchAllNotifications(store_id);
    }

    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(int status, String store_id) {
        return mposDatabase.daoAccessWaiteNotifications().fetchAllNotifications(status, store_id);
    }

    /**
     * Inserts product groups on a new thread through the product group DAO's insertWallet method.
     */
    public void insertProductGroup(final ArrayList<tmpos_product_groups> product_group_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_product_groups product_group : product_group_list) {
                        mposDatabase.daoProductGroupMpos().insertWallet(product_group);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Inserts delivery staff on a new thread, stopping at the first failure.
     */
    public void insertdelivery_boy(final ArrayList<tmpos_delivery_boy> delivery_boy_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_delivery_boy delivery_boy : delivery_boy_list) {
                        mposDatabase.daoAccessDeliveryBoy().insertDeliveryBoy(delivery_boy);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Delivery staff for one store.
     */
    public List<tmpos_delivery_boy> fetchAllDeliveryBoy(String store_id) {
        return mposDatabase.daoAccessDeliveryBoy().fetchAllDeliveryBoy(store_id);
    }

    /**
     * Inserts order types on a new thread.
     */
    public void insertOrderype(final ArrayList<tmpos_order_type> order_type_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_order_type order_type : order_type_list) {
                        mposDatabase.daoAccessOrderTpe().insertOrdertype(order_type);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Order types for one store.
     */
    public List<tmpos_order_type> fetchAllOrderTpe(String store_id) {
        return mposDatabase.daoAccessOrderTpe().fetchAllOrderTpe(store_id);
    }

    /**
     * Inserts item prices on a new thread through insertMultiPrices.
     */
    public void insertItemPrices(final ArrayList<Tmpos_Item_Prices> item_price_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (Tmpos_Item_Prices item_price : item_price_list) {
                        mposDatabase.daoAccessItemPrices().insertMultiPrices(item_price);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Dine-in item prices for one store.
     */
    public List<Tmpos_Item_Prices> fetchAllItemPricesDine(String store_id) {
        return mposDatabase.daoAccessItemPrices().fetchAllItemPricesDine(store_id);
    }

    /**
     * Inserts modifiers on a new thread through the modifier DAO's insertCharges method.
     */
    public void insertmodifier(final ArrayList<TMpos_Modifiers> modifier_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifiers modifier : modifier_list) {
                        mposDatabase.daoModifier().insertCharges(modifier);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Modifiers for one group id.
     */
    public List<TMpos_Modifiers> fetchModifiers(Integer groupId) {
        return mposDatabase.daoModifier().fetchModifiers(groupId);
    }

    /**
     * Inserts modifier variants on a new thread.
     */
    public void insertmodifierVariants(final ArrayList<TMpos_Modifier_Variant> variant_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Variant variant : variant_list) {
                        mposDatabase.daoModifierVariants().insertModifierVariants(variant);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Variants for one item id, through two separate DAO queries.
     */
    public List<TMpos_Modifier_Variant> fetchModifiersVariants(int itemid) {
        return mposDatabase.daoModifierVariants().fetchModifiersVariants(itemid);
    }

    public List<TMpos_Modifier_Variant> fetchModifiersVariants1(int itemid) {
        return mposDatabase.daoModifierVariants().fetchModifiersVariants1(itemid);
    }

    /**
     * Inserts group mappings on a new thread.
     */
    public void insertModifierGroupMapping(final ArrayList<TMpos_Modifier_Groups_Mapping> group_mapping_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Groups_Mapping group_mapping : group_mapping_list) {
                        mposDatabase.daoModifierGroupMapping().insertModifierVariantsGroup(group_mapping);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Inserts modifier groups on a new thread.
     */
    public void insertModifierGroup(final ArrayList<TMpos_Modifier_Groups> modifier_group_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Groups modifier_group : modifier_group_list) {
                        mposDatabase.daoModifierGroup().insertModifierGroup(modifier_group);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Modifier groups for one item id.
     */
    public List<TMpos_Modifier_Groups> fetchModifiersGroup(int itemid) {
        return mposDatabase.daoModifierGroup().fetchModifiersGroup(itemid);
    }

    /**
     * Inserts group-to-item mappings on a new thread. As with the other background inserts, rows
     * before a failing one stay stored.
     */
    public void insertModifierGroupItemMapping(final ArrayList<TModifier_Group_Items_Mapping> group_item_mapping_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TModifier_Group_Items_Mapping group_item_mapping : group_item_mapping_list) {
                        mposDatabase.daoModifierGroupItemsMapping().insertModifierGroupItemMapping(group_item_mapping);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
