package com.velvavia.tmbillmpos.room.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MposRepository {

    /**
     * Room runs this migration once, on devices whose database is at version 10. Any DDL change
     * here must keep the final schema equal to the version 11 entity definitions.
     */
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
           String TABLE_NAME = "tmpos_order";
           String COLUMN_UPDATEDAT = "couponDiscount";
           // SQLite can add a NOT NULL column to a table with rows only when the column has a
           // non-null default. Without DEFAULT 0 this ALTER fails on any device that already has
           // orders. Every existing order gets 0 here.
           String SQL_ALTER_TBL = "ALTER TABLE " +
                        TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
           database.execSQL(SQL_ALTER_TBL);

                String _TABLE_NAME = "tmpos_order";
                String _COLUMN_UPDATEDAT = "couponDiscounttotal";
                String _SQL_ALTER_TBL = "ALTER TABLE " +
                        _TABLE_NAME + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT + "  REAL NOT NULL DEFAULT 0 ";
                database.execSQL(_SQL_ALTER_TBL);

                String _TABLE_NAME_0 = "tmpos_order";
                String _COLUMN_UPDATEDAT_0 = "couponDiscounttype";
                String _SQL_ALTER_TBL_0 = "ALTER TABLE " +
                        _TABLE_NAME_0 + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT_0 + "  INTEGER NOT NULL DEFAULT 0";
                database.execSQL(_SQL_ALTER_TBL_0);

                String _TABLE_NAME_1 = "tmpos_order";
                // coupon is added with no NOT NULL, so existing orders get NULL rather than an
                // empty string. Code reading it has to handle NULL.
                String _COLUMN_UPDATEDAT_111 = "coupon";
                String _SQL_ALTER_TBL_111 = "ALTER TABLE " +
                        _TABLE_NAME_1 + " ADD COLUMN " +
                        _COLUMN_UPDATEDAT_111 + " TEXT";
                database.execSQL(_SQL_ALTER_TBL_111);



            // The table is created under a temporary name, because the old tmpos_customer still
            // holds that name until it is dropped below.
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

            // DROP TABLE fails if tmpos_customer does not exist. Devices at version 10 must
            // already have this table.
            database.execSQL("DROP TABLE tmpos_customer");
            // After the rename, tmpos_customer_new no longer exists. This keeps the CREATE above
            // from failing if the migration is ever replayed on a copy of the database.
            database.execSQL("ALTER TABLE tmpos_customer_new RENAME TO tmpos_customer");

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

            database.execSQL("DROP TABLE tmpos_expense");
            database.execSQL("ALTER TABLE tmpos_expense_new RENAME TO tmpos_expense");

            // The tables from here on are new in version 11 and start empty. CREATE TABLE without
            // IF NOT EXISTS fails if a table of the same name is already there.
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
     * The two new order columns default to 0. Every order made before version 12 reads as having
     * no due payment.
     */
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {


            String TABLE_NAME = "tmpos_order";
            String COLUMN_UPDATEDAT = "due_payment";
            String SQL_ALTER_TBL = "ALTER TABLE " +
                    TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
            database.execSQL(SQL_ALTER_TBL);

            String _TABLE_NAME = "tmpos_order";
            String _COLUMN_UPDATEDAT = "hasDuepayment";
            String _SQL_ALTER_TBL = "ALTER TABLE " +
                    _TABLE_NAME + " ADD COLUMN " +
                    _COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(_SQL_ALTER_TBL);


                    // In tmpos_wallet the key column is wallet_id, not id.
                    // tmpos_wallet_transactions refers to it through its own wallet_id column,
                    // with no foreign key, so deleting a wallet does not remove its transactions.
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
     * The same three tax columns are added to both tmpos_charges and
     * tmpos_virtual_delivery_charges, with the same types and defaults. Existing charges get
     * tax_amount 0 and both flags set to 0.
     */
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {


            // MIGRATION_14_15 rebuilds tmpos_charges and copies these three columns. It depends on
            // this migration having added them first, so the two must run in this order.
            String TABLE_NAME = "tmpos_charges";
            String COLUMN_UPDATEDAT = "tax_amount";
            String SQL_ALTER_TBL = "ALTER TABLE " +
                    TABLE_NAME + " ADD COLUMN " + COLUMN_UPDATEDAT + " REAL NOT NULL DEFAULT 0";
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
     * product_group is added as INTEGER NOT NULL DEFAULT 0, while product_group_name is nullable
     * TEXT. Existing rows get group 0 with a NULL name.
     */
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {


            String d_TABLE_NAME = "tmpos_menu_child";
            String d_COLUMN_UPDATEDAT = "product_group_name";
            String d_SQL_ALTER_TBL = "ALTER TABLE " +
                    d_TABLE_NAME + " ADD COLUMN " + d_COLUMN_UPDATEDAT + " TEXT";
            database.execSQL(d_SQL_ALTER_TBL);


            // MIGRATION_14_15 copies product_group and product_group_name out of tmpos_order_child
            // and tmpos_kot_items. Those copies only work after these columns have been added
            // here.
            String cc_TABLE_NAME = "tmpos_order_child";
            String cc_COLUMN_UPDATEDAT = "product_group_name";
            String cc_SQL_ALTER_TBL = "ALTER TABLE " +
                    cc_TABLE_NAME + " ADD COLUMN " + cc_COLUMN_UPDATEDAT + " TEXT";
            database.execSQL(cc_SQL_ALTER_TBL);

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

            String drr_TABLE_NAME = "tmpos_kot_items";
            String drr_COLUMN_UPDATEDAT = "product_group";
            String drr_SQL_ALTER_TBL = "ALTER TABLE " +
                    drr_TABLE_NAME + " ADD COLUMN " + drr_COLUMN_UPDATEDAT + "  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(drr_SQL_ALTER_TBL);




        }
    };


    /**
     * Each block rebuilds one table in the same four steps: create the _new table, copy the rows,
     * drop the old table, rename _new to the old name. Room runs the migration as one transaction,
     * so a failure in any step leaves the database at version 14.
     */
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {


            /////// Option to addon table //////
            database.execSQL("CREATE TABLE `tmpos_kot_option_addon_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_items_id` INTEGER NOT NULL, `option_group_name` TEXT, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_name` TEXT, `option_price` REAL NOT NULL, `option_tax_amount` REAL NOT NULL, `option_total` REAL NOT NULL, `option_total_with_tax` REAL NOT NULL, `option_qty` REAL NOT NULL, `option_type` INTEGER NOT NULL, `new_option_kot_id` INTEGER DEFAULT 0 NOT NULL)");
            database.execSQL("INSERT INTO tmpos_kot_option_addon_items_new (id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id) SELECT id,kot_items_id,option_group_name, option_group_ref_id, option_ref_id,option_name,option_price,option_tax_amount,option_tax_amount,option_total,option_total_with_tax,option_qty,option_type,new_option_kot_id FROM tmpos_kot_option_addon_items");
            database.execSQL("DROP TABLE tmpos_kot_option_addon_items");
            database.execSQL("ALTER TABLE tmpos_kot_option_addon_items_new RENAME TO tmpos_kot_option_addon_items");


            /////// Option to Addon Item Order /////////
            database.execSQL("CREATE TABLE `tmpos_order_item_option_addon_new` (`sr_no` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `item_ref_id` TEXT, `order_item_id` INTEGER NOT NULL, `option_group_ref_id` TEXT, `option_ref_id` INTEGER NOT NULL, `option_group_name` TEXT, `title` TEXT, `qty` REAL NOT NULL, `price` REAL NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `type` INTEGER NOT NULL, `new_option_id` INTEGER NOT NULL)");
            // new_option_id is NOT NULL with no default in the new table. A NULL in the old column
            // makes this INSERT fail, and the whole migration fails with it.
            database.execSQL("INSERT INTO tmpos_order_item_option_addon_new (sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id) SELECT sr_no,order_id,item_ref_id,order_item_id,option_group_ref_id,option_ref_id,option_group_name,qty,price,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,type,new_option_id FROM tmpos_order_item_option_addon");
            database.execSQL("DROP TABLE tmpos_order_item_option_addon");
            database.execSQL("ALTER TABLE tmpos_order_item_option_addon_new RENAME TO tmpos_order_item_option_addon");



            /////// Order Item Table /////////
            database.execSQL("CREATE TABLE `tmpos_order_child_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderMasterId` TEXT , `item_id` TEXT , `food_type` TEXT , `discount` REAL NOT NULL, `image_url` TEXT, `price` REAL NOT NULL, `quantity` REAL NOT NULL, `title` TEXT, `total` REAL NOT NULL,`total_with_tax` REAL NOT NULL,`tax_per` REAL NOT NULL ,`tax_value` REAL NOT NULL, `tax_method` INTEGER NOT NULL,  `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `tax_discount_method` INTEGER NOT NULL, `product_group` INTEGER NOT NULL, `product_group_name` TEXT, `tax_name` TEXT  )");
            // The column lists on both sides are matched by position, not by name. Adding a column
            // to one list means adding it at the same place in the other.
            database.execSQL("INSERT INTO tmpos_order_child_new (id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name) SELECT id,orderMasterId,item_id, food_type, discount,image_url,price,quantity,title,total,total_with_tax,tax_per,tax_value,tax_method,is_devidable,item_note,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_order_child");
            database.execSQL("DROP TABLE tmpos_order_child");
            database.execSQL("ALTER TABLE tmpos_order_child_new RENAME TO tmpos_order_child");

            ///////// KOT Items Table /////////////
            database.execSQL("CREATE TABLE `tmpos_kot_items_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kot_id` INTEGER DEFAULT 0 NOT NULL, `item_id` INTEGER DEFAULT 0 NOT NULL, `item_name` TEXT , `item_price` REAL DEFAULT 0 NOT NULL, `quantity` REAL DEFAULT 0 NOT NULL, `amount` REAL DEFAULT 0 NOT NULL, `note` TEXT, `status` INTEGER DEFAULT 0 NOT NULL, `user_id` TEXT , `start_time` TEXT , `out_time` TEXT, `reason` TEXT ,`createdBy` TEXT ,`modifiedBy` TEXT ,`modifiedDate` TEXT ,`item_tax_per` REAL DEFAULT 0 NOT NULL,`item_tax_value` REAL DEFAULT 0 NOT NULL, `item_tax_method` INTEGER DEFAULT 0 NOT NULL,  `item_is_devidable` INTEGER DEFAULT 0 NOT NULL,  `item_total_tax_value` REAL DEFAULT 0 NOT NULL,  `tax_discount_method` INTEGER DEFAULT 0 NOT NULL,  `product_group` INTEGER DEFAULT 0 NOT NULL, `product_group_name` TEXT, `tax_name` TEXT,FOREIGN KEY (`kot_id`)REFERENCES `tmpos_kot` (`kot_id`) ON DELETE CASCADE,FOREIGN KEY (`item_id`) REFERENCES `tmpos_menu_child` (`item_id`) ON DELETE CASCADE  )");
            // The copy runs before the old table is dropped, so each row keeps its id. This keeps
            // AUTOINCREMENT ids from being reused. It also keeps other tables that store these ids
            // pointing at the same rows.
            database.execSQL("INSERT INTO tmpos_kot_items_new (id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name) SELECT id,kot_id,item_id, item_name, item_price,quantity,amount,note,status,user_id,start_time,out_time,reason,createdBy,modifiedBy,modifiedDate,item_tax_per,item_tax_value,item_tax_method,item_is_devidable,item_total_tax_value,tax_discount_method,product_group,product_group_name,tax_name FROM tmpos_kot_items");
            // The drop must come after the copy and before the rename. Renaming first would fail,
            // because the name tmpos_kot_items is still taken.
            database.execSQL("DROP TABLE tmpos_kot_items");
            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");

            ////// Charges Items Table //////////
            database.execSQL("CREATE TABLE `tmpos_charges_new` (`charge_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL DEFAULT 0 NOT NULL, `per_or_fixed` INTEGER DEFAULT 0 NOT NULL, `is_default` INTEGER DEFAULT 0 NOT NULL, `billing_flag` INTEGER DEFAULT 0 NOT NULL, `is_tax_applicable` INTEGER DEFAULT 0 NOT NULL, `is_tax_included` INTEGER DEFAULT 0 NOT NULL, `tax_amount` REAL DEFAULT 0 NOT NULL, `isChecked` INTEGER DEFAULT 0 NOT NULL,  `charge_applicable_on` INTEGER DEFAULT 5 NOT NULL, `applicable_on_items` TEXT, `calculate_tax_for_item_charges` REAL DEFAULT 0 NOT NULL)");
            // Only the ten columns that already existed are copied. Every existing charge gets the
            // new columns' defaults: charge_applicable_on becomes 5, applicable_on_items becomes
            // NULL and calculate_tax_for_item_charges becomes 0.
            database.execSQL("INSERT INTO tmpos_charges_new (charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked)SELECT charge_id,title,amount, per_or_fixed, is_default,billing_flag,is_tax_applicable,is_tax_included,tax_amount,isChecked FROM tmpos_charges");
            database.execSQL("DROP TABLE tmpos_charges");
            database.execSQL("ALTER TABLE tmpos_charges_new RENAME TO tmpos_charges");


        }
    };

}
