package com.velvavia.tmbillmpos.room.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvavia.tmbillmpos.common.InventoryJson;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository over the Room database "mposdb": menu items, categories, option groups, options and
 * orders. Most reads are synchronous on the caller's thread, which Room allows here only because
 * of allowMainThreadQueries. The bulk inserts and flag updates each run on a new plain Thread, so
 * they return before the write is done.
 */
public class MposRepository {

    private mydb mposDatabase;
    private String DB_NAME = "mposdb";

    public MposRepository(Context mContext) {

        // Each instance builds its own database object on the same file. Room chains registered
        // migrations to go from the installed version to the current one; when no chain exists,
        // fallbackToDestructiveMigration drops all tables and their data rather than failing.
        // Direct paths such as 7_10 are listed alongside the single steps, so an upgrade from
        // version 7 does not have to go through each step in between.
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
     * Rebuilds tmpos_menu_child and tmpos_kot_items by copying into new tables, because SQLite's
     * ALTER TABLE cannot change an existing table's column constraints or foreign keys. The order
     * is fixed: create the new table, copy rows, drop the old table, then rename the new one.
     * Renaming before the drop would collide with the old name. The column lists must match the
     * entity classes exactly, or Room's schema check fails when the database is opened.
     */
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // New columns discounted_price, discount_type and discount_rate are declared NOT NULL
            // DEFAULT 0. The INSERT below does not name them, so every migrated row gets 0 in
            // each.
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

            // Columns are matched by position between the INSERT list and the SELECT list, so both
            // lists must keep the same order. Here tax_method comes before itemsub_total in both,
            // while the CREATE statement declares them the other way round; that is harmless only
            // because the names are listed explicitly.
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

            // tmpos_menu_child is dropped and renamed before tmpos_kot_items is rebuilt. The new
            // kot items table declares a foreign key to tmpos_menu_child(item_id), so that name
            // must already point at the rebuilt table when its foreign keys are checked.
            database.execSQL("DROP TABLE tmpos_menu_child");

            database.execSQL("ALTER TABLE tmpos_menu_child_new RENAME TO tmpos_menu_child");

            // Adds disc_available, discounted_price, discount_type, discount_rate and sale_price
            // to kot items. These are left out of the copy below, so existing rows take the
            // default of 0. Deleting a KOT or a menu item cascades to its KOT item rows.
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

            // Copying id explicitly keeps the existing row ids. Because the column is
            // AUTOINCREMENT, SQLite keeps handing out ids above the highest copied one.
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

            // Dropping the old table and renaming the new one puts tmpos_kot_items back under the
            // name that Room and the tmpos_kot foreign key expect.
            database.execSQL("DROP TABLE tmpos_kot_items");

            database.execSQL("ALTER TABLE tmpos_kot_items_new RENAME TO tmpos_kot_items");
        }
    };

    public LiveData<List<tmpos_menu_child>> getItemCategorywise(String item_categories){
        return mposDatabase.daoAccess().getTask(item_categories);
    }
    public  List<tmpos_menu_child> getItemCategorywise1(String item_categories){
        return mposDatabase.daoAccess().getTask1(item_categories);
    }

    /**
     * Synchronous batch insert, unlike insertItemTask. The returned list holds one row id for each
     * item, in the order the items were given.
     */
    public  List<Long> insertTask1(final ArrayList<tmpos_menu_child> itemlist){
       return mposDatabase.daoAccess().insertTask1(itemlist);
    }

    /**
     * Inserts one row at a time on a background thread. An exception stops the loop at the failing
     * item: rows already written stay written, the rest are skipped, and the caller is not told.
     * Nothing here waits for the thread to finish, so reads made right after this call may not see
     * the new rows yet.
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

                    // Only logged; this method has no way to pass the failure back to the caller.
                    System.out.println("tmc --"+e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    public LiveData<List<tmpos_menu_child>> getAllItems(){
        return mposDatabase.daoAccess().fetchAllTasks();
    }

    public List<tmpos_menu_child> getAllItems1(){
        return mposDatabase.daoAccess().fetchAllTasks1();
    }

    public List<tmpos_menu_child> fetchAllShortCode(List<String> item_ids){
        return mposDatabase.daoAccess().fetchAllShortCode(item_ids);
    }

    public List<tmpos_menu_child> fetchAllShortCode(){
        return mposDatabase.daoAccess().fetchAllShortCode();
    }

    public tmpos_menu_child getFreeItem(int refid){
        return mposDatabase.daoAccess().getFreeItem(refid);
    }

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
    public List<tmpos_menu_child> getVegNonveg(int food_type){
        return mposDatabase.daoAccess().getVegNonveg(food_type);
    }
    public List<tmpos_menu_child> getNonVeg2(){
        return mposDatabase.daoAccess().getNonVeg2();
    }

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
     * Same fire-and-forget pattern as insertItemTask: on a failure the loop stops there and
     * earlier category rows are kept.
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

    public LiveData<List<tmpos_option_groups>> getOptionGroup(){
        return mposDatabase.daoAccessOptionGroup().fetchAllOptionGroup();
    }

    /**
     * Background insert of option groups; a failure stops the loop and is only printed.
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
     * Background insert of options; a failure stops the loop and is only printed.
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

    public List<tmpos_options> fetchSpecificOptions(String opt_grp_ref_ids,int user_id){
        return mposDatabase.daoAccessOption().fetchSpecificOptions(opt_grp_ref_ids,user_id);
    }

    public LiveData<List<tmpos_order>> getOrder(String user_role){
        return mposDatabase.daoAccessOrder().fetchAllOrder(user_role);
    }

    public LiveData<List<tmpos_order>> fetchAllPendingInventory(){
        return mposDatabase.daoAccessOrder().fetchAllPendingInventory();
    }

    public String fetchOrderId(){
        return mposDatabase.daoAccessOrder().fetchOrderId();
    }

    public int fetchOrderId(String order_id){
        return mposDatabase.daoAccessOrder().fetchOrderId(order_id);
    }

    /**
     * Sets the inventory-management flag to one for each order id in the list, on a background
     * thread. It stops at the first exception, so the orders already handled stay flagged and the
     * rest do not.
     */
    public  void updateInventory(final ArrayList<InventoryJson>options){
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try{
                    for (InventoryJson tmc:options){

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
     * Same flag update as updateInventory, but the order ids are read from
     * FinalInventoryJson.getList(). If getList() returns null, the loop throws, the exception is
     * caught, and nothing is updated.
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
     * Only the start of the day is turned into a timestamp: "2024-01-05" becomes "2024-01-05
     * 00:00:00". The date therefore has to use the same text format as the stored order
     * timestamps, or the comparison in the query will not line up.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrders(String user_role,String resetedDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrders(user_role,resetedDate+" 00:00:00");
    }

    public LiveData<List<tmpos_order>> fetchWholeOrders1(String user_role,String resetedDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrders1(user_role,resetedDate+" 00:00:00");
    }
    /**
     * toDate is passed through without " 23:59:59" added, unlike fetchOrderTypeSummary. If the DAO
     * compares it as text, a bare date such as "2024-01-05" sorts before any time on that day, so
     * orders from the last day would not be counted.
     */
    public LiveData<List<tmpos_order>> fetchWholeOrdersbySummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbySummary(user_role,fromDate+" 00:00:00",toDate);
    }
   /**
    * Widens the range to cover whole days: fromDate at 00:00:00 through toDate at 23:59:59, both
    * ends included. For example, "2024-01-01" to "2024-01-31" covers all of January.
    */
   public List<OrderTypeSummary> fetchOrderTypeSummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchOrderTypeSummary(user_role,fromDate +" 00:00:00", toDate +" 23:59:59");
    }
    public List<CategoryWiseSummary> fetchCategoryWiseSummary(String user_role,String fromDate,String toDate){
        return mposDatabase.daoAccessOrder().fetchCategoryWiseSummary(user_role,fromDate +" 00:00:00", toDate +" 23:59:59");
    }




    public LiveData<List<tmpos_order>> fetchWholeOrdersbyDate(String user_role,String Fromdate,String toDate){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbyDate(user_role,Fromdate+" 00:00:00",toDate+" 23:59:59");
    }

    public LiveData<List<tmpos_order>> fetchTodaysWholeOrders(String user_role,String todayDate){
        return mposDatabase.daoAccessOrder().fetchTodaysWholeOrders(user_role,todayDate+" 00:00:00");
    }

    public LiveData<List<tmpos_order>> fetchWholeOrdersbyDateandstatus(String user_role,String Fromdate,String toDate,String orderStatus,String odertype){
        return mposDatabase.daoAccessOrder().fetchWholeOrdersbyDateandstatus(user_role,Fromdate+" 00:00:00",toDate+" 23:59:59",orderStatus,odertype);
    }

    public LiveData<List<tmpos_order>> DTHfetchAllOrder(String user_role,int order_status){
        return mposDatabase.daoAccessOrder().DTHfetchAllOrder(user_role,order_status);
    }

    public LiveData<List<tmpos_order>> DTHfetchAllOrder(String user_role,int order_status,String from_date,String to_date){
        return mposDatabase.daoAccessOrder().DTHfetchAllOrder(user_role,order_status,from_date+" 00:00:00",to_date+" 23:59:59");
    }


    public LiveData<List<tmpos_order>> fetchNewOrder(){
        return mposDatabase.daoAccessOrder().fetchNewOrder();
    }

    public List<tmpos_order> fetchNewOrder1(){
        return mposDatabase.daoAccessOrder().fetchNewOrder1();
    }

    public List<tmpos_order> checkInvertorySuccess(String order_id){
        return mposDatabase.daoAccessOrder().checkInvertorySuccess(order_id);
    }

    public List<tmpos_order> fetchAllDueOrders(String user_role,String todayDate){
        return  mposDatabase.daoAccessOrder().fetchAllDueOrders(user_role,todayDate+" 00:00:00");
    }


    public  LiveData<List<tmpos_order>> fetchEveryOrder(){
        return mposDatabase.daoAccessOrder().fetchEveryOrder();
    }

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
     * Time bounds are passed through unchanged, with no date added. Their format must match
     * whatever the DAO query compares them against.
     */
    public LiveData<List<tmpos_order>> onlyTime(String from_time,String to_time){
        return mposDatabase.daoAccessOrder().onlyTime(from_time, to_time);
    }

    public LiveData<List<tmpos_order>> onlyTimeDue(String from_time,String to_time){
        return mposDatabase.daoAccessOrder().onlyTimeDue(from_time, to_time);
    }

    public LiveData<List<tmpos_order>> onlyOrderState(String  order_state1){
        return mposDatabase.daoAccessOrder().onlyOrderState(order_state1);
    }

    public LiveData<List<tmpos_order>> onlyOrderType(String  order_type1){
        return mposDatabase.daoAccessOrder().onlyOrderType(order_type1);
    }

    /**
     * Dates are widened to whole days as in onlyDate, while the time bounds are passed through as
     * given.
     */
    public LiveData<List<tmpos_order>> dateTime(String from_date,String to_date,String from_time,String to_time){
        return mposDatabase.daoAccessOrder().dateTime(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time);
    }

    public LiveData<List<tmpos_order>> dateTimeDue(String from_date,String to_date,String from_time,String to_time){
        return mposDatabase.daoAccessOrder().dateTimeDue(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time);
    }

    public LiveData<List<tmpos_order>> dateTimeOrderStatus(String from_date,String to_date,String from_time,String to_time,String order_state1){
        return mposDatabase.daoAccessOrder().dateTimeOrderStatus(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time,order_state1);
    }

    public LiveData<List<tmpos_order>> dateTimeOrderType(String from_date,String to_date,String from_time,String to_time,String order_type1){
        return mposDatabase.daoAccessOrder().dateTimeOrderType(from_date+" 00:00:00", to_date+" 23:59:59", from_time, to_time,order_type1);
    }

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

    public LiveData<List<tmpos_order>> dateTimeOrderStatusOrderType(String from_date,String to_date,String from_time,String to_time,String order_state1,String order_type1){
        return mposDatabase.daoAccessOrder().dateTimeOrderStatusOrderType(from_date+" 00:00:00",  to_date+" 23:59:59", from_time, to_time,order_state1,order_type1);
    }

    public List<tmpos_order>  getPaymentReport(){
        return mposDatabase.daoAccessOrder().getPaymentReport();
    }

    /**
     * Both dates are passed straight to the DAO with no time added, unlike the other date-range
     * queries in this class.
     */
    public tmpos_order getBillNumberForToday(String ResetedDate,String today_date){
        return mposDatabase.daoAccessOrder().getBillNumberForToday(ResetedDate,today_date);
    }

    public tmpos_order getBillNumberFromOrderId(String order_id){
        return mposDatabase.daoAccessOrder().getBillNumberFromOrderId(order_id);
    }
}
