package com.velvavia.tmbillmpos.room.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MposRepository {
    /**
     * SQLite cannot change an existing column's constraints in place. Each changed table is
     * therefore rebuilt by creating a _new copy, copying the rows, dropping the old table and
     * renaming the copy. Both of the first two tables are new in version 8, so they are created
     * empty with no copy step.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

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

            // ref_id is the primary key here, so duplicate ref_id values in the old table make the
            // INSERT below fail on the constraint.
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

            // Only the pre-existing columns are listed, so each copied row gets is_addon = 0 from
            // the column default. Every column left out of an INSERT in these rebuilds must be
            // nullable or have a DEFAULT, or the copy fails on NOT NULL.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable ," +
                    " max_selectable, active, item_ref_ids) SELECT ref_id, title, description" +
                    " , min_selectable ,max_selectable,active ," +
                    "item_ref_ids FROM tmpos_option_groups");

            // The old table has to be dropped before the rename, because the target name is still
            // taken until then. If the copy above throws, these steps never run, since Room runs
            // the migration inside a transaction.
            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new" +
                    " RENAME TO tmpos_option_groups");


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


            // sr_no is not copied, so AUTOINCREMENT gives every existing option a new sr_no
            // starting at 1 in copy order. Anything that stored an old sr_no no longer matches
            // after this step. The seven added columns all start at 0 through their defaults.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description" +
                    " , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title " +
                    ", description" +
                    " ,available,price ," +
                    "weight,opt_grp_ref_ids FROM tmpos_options");

            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The schema must stay column-for-column identical to the expense table built in
            // MIGRATION_7_9, since both paths end at version 9.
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

            // id is copied, which keeps existing expense keys. expense_id is not in either list,
            // so it is NULL on every migrated row. The old table must already have sync_flag,
            // because it is read in the SELECT.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id," +
                    " amount, expense_date, expense_month,expense_time,description,is_chargable" +
                    ",category_name,sub_category_name,sync_flag) SELECT id, category_id " +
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
     * Direct path from 7 to 9. It must leave the same schema as running MIGRATION_7_8 and then
     * MIGRATION_8_9. When the two differ, the result depends on which path Room picks for a
     * version 7 database.
     */
    static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Same definition as in MIGRATION_7_8. Any change to one of these copies has to be
            // repeated in the other.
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

            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable ," +
                    " max_selectable, active, item_ref_ids) SELECT ref_id, title, description" +
                    " , min_selectable ,max_selectable,active ," +
                    "item_ref_ids FROM tmpos_option_groups");

            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new" +
                    " RENAME TO tmpos_option_groups");


            // Kept identical to the options rebuild in MIGRATION_7_8. MIGRATION_9_10 reads every
            // one of these columns, so none can be dropped here.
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


            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description" +
                    " , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title " +
                    ", description" +
                    " ,available,price ," +
                    "weight,opt_grp_ref_ids FROM tmpos_options");

            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");


            // Must match the table created in MIGRATION_8_9 exactly, including the DEFAULT on
            // sync_flag.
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
     * Adds new_option_id to options and order item addons, and new_option_kot_id to KOT addons.
     * Each table is rebuilt in turn, and all three added columns start at 0.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // In this definition the columns added in version 8 drop their DEFAULT 0 and only
            // new_option_id keeps one. Room compares the migrated table with the entity's expected
            // schema, so the column types, nullability and defaults here must match that entity
            // exactly.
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

            // Unlike the 7 to 8 rebuild, sr_no is copied here, so existing option rows keep their
            // keys. Only new_option_id is left out, and it takes its default of 0. The other added
            // columns have no DEFAULT in this table, so they must stay in both column lists.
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


            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new" +
                    " RENAME TO tmpos_options");


            // new_option_kot_id is the only added column. It is not in the copy, so it relies on
            // its DEFAULT 0.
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

            // id is copied so existing addon rows keep their keys. Rows keep their kot_items_id
            // values unchanged.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id," +
                    "option_group_name," +
                    " option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount" +
                    ",option_tax_amount,option_total,option_total_with_tax,option_qty" +
                    ",option_type) SELECT id,kot_items_id,option_group_name," +
                    " option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount" +
                    ",option_tax_amount,option_total,option_total_with_tax,option_qty" +
                    ",option_type FROM tmpos_kot_option_addon_items");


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

            // sr_no is copied so existing rows keep their keys. Columns left out of both lists
            // fall back to NULL or their default.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no," +
                    "order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name" +
                    ",qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type) " +
                    "SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name" +
                    ",qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type " +
                    "FROM tmpos_order_item_option_addon");

            // Dropping the old table also drops any index or trigger defined on it. These rebuilds
            // create none, so the renamed table has only the keys declared above.
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new" +
                    " RENAME TO tmpos_order_item_option_addon");

        }
    };

}
