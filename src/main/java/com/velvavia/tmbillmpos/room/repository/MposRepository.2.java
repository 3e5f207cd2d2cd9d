package com.velvavia.tmbillmpos.room.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MposRepository {

    /**
     * Upgrades a version 7 database straight to version 10. Room runs this inside one transaction,
     * so if any statement throws, the whole upgrade rolls back and the file stays at version 7.
     * After it finishes, Room checks every table against the version 10 schema, so column names,
     * types, NOT NULL flags and defaults here must match the entities exactly.
     */
    static final Migration MIGRATION_7_10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Created without IF NOT EXISTS, so this throws if a version 7 file already has the
            // table. It is rebuilt again further down to add new_option_kot_id. Both definitions
            // must stay in step for the copy there to work.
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

            // Created fresh for version 7 files and rebuilt below to add new_option_id. The column
            // set must match that later copy.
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

            // SQLite's ALTER TABLE cannot change constraints or defaults on existing columns. Each
            // table is therefore rebuilt in four steps: create *_new, copy rows, drop the old
            // table, then rename. The rename has to come after the drop, because the target name
            // is taken until then.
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

            // is_addon is left out of the column list, so every existing group gets its DEFAULT of
            // 0. ref_id is copied as-is, so existing primary keys keep their values.
            database.execSQL("INSERT INTO tmpos_option_groups_new (ref_id, title, description, min_selectable , max_selectable, active, item_ref_ids) SELECT ref_id, title, description , min_selectable ,max_selectable,active ,item_ref_ids FROM tmpos_option_groups");
            database.execSQL("DROP TABLE tmpos_option_groups");
            database.execSQL("ALTER TABLE tmpos_option_groups_new RENAME TO tmpos_option_groups");

            // Every column added beyond the version 7 set carries DEFAULT 0 so that the INSERT
            // below can leave it out.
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
            // sr_no is not copied, so AUTOINCREMENT gives the copied rows fresh keys starting at 1
            // in select order. Rows that pointed at an old sr_no will not follow them. The added
            // columns not listed here all take their DEFAULT of 0.
            database.execSQL("INSERT INTO tmpos_options_new (ref_id, title, description , available, price, weight, opt_grp_ref_ids) SELECT ref_id, title , description ,available,price ,weight,opt_grp_ref_ids FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

            // Only the old columns are NOT NULL without a default. sync_flag keeps DEFAULT 0 so
            // the schema matches what Room expects.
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
            // id is copied, so existing expense keys stay the same, and AUTOINCREMENT continues
            // above the largest copied id. expense_id is not in the list, so it is NULL for every
            // migrated row. The version 7 table must already have sync_flag, or this SELECT fails.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) SELECT id,category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // Second rebuild of tmpos_options in this same migration. The first rebuild only gave
            // the version 7 columns DEFAULT 0 so that the copy could leave them out. This rebuild
            // removes those defaults to match the final schema and adds new_option_id with DEFAULT
            // 0, which every copied row takes. The first rebuild must run before this one, because
            // this SELECT reads columns that only exist after it.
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
            // sr_no is copied here, unlike in the first rebuild, so the keys given out by that
            // rebuild are kept.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable) SELECT sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable," +
                    "o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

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
            // new_option_kot_id is not listed, so each migrated row takes its DEFAULT of 0. id is
            // copied, so keys match the rows that were just created.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type)" +
                    " SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type " +
                    "FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");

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
            // sr_no is copied, so order addon keys stay the same across the rebuild.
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
     * Upgrades a version 8 database to version 10. Unlike the 7 to 10 path, this one does not
     * create the addon tables and does not rebuild tmpos_option_groups. A version 8 file must
     * therefore already hold those tables and the options columns read below, or the SELECTs fail
     * and the transaction rolls back.
     */
    static final Migration MIGRATION_8_10 = new Migration(8, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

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
            // Same expense rebuild as the 7 to 10 path. id is copied, and expense_id starts as
            // NULL on every migrated row.
            database.execSQL("INSERT INTO tmpos_expense_new (id, category_id , sub_category_id, amount, expense_date, expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag) SELECT id, category_id , sub_category_id ,amount,expense_date ,expense_month,expense_time,description,is_chargable,category_name,sub_category_name,sync_flag FROM tmpos_expense");
            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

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
            // sr_no is copied, so existing option keys stay the same. new_option_id is not listed
            // and takes its DEFAULT of 0.
            database.execSQL("INSERT INTO tmpos_options_new (sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax," +
                    "o_min_selectable,o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable) SELECT sr_no,ref_id ,title,description, available, price," +
                    "weight,opt_grp_ref_ids,item_ref_id_option,option_tax_amount,option_sub_total_with_tax,o_min_selectable," +
                    "o_max_selectable,o_actual_selectable,identification_num," +
                    "option_group_identification_number,is_selectable FROM tmpos_options");
            database.execSQL("DROP TABLE tmpos_options");
            database.execSQL("ALTER TABLE tmpos_options_new RENAME TO tmpos_options");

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
            // new_option_kot_id is not listed, so every migrated row gets 0.
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type)" +
                    " SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id," +
                    "option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type " +
                    "FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");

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
            // sr_no is copied, so order addon keys survive the rebuild.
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

}
