/*
 * Tests the Room database under the repository. The first test checks that a day started now is
 * found by a yyyy-MM-dd string and keeps its time to the second. The second checks that a database
 * file of a schema with no migration is replaced by the current tables. The third checks that the
 * 10 to 11 migration, declared in both mydb and MposRepository, leaves customer rows in place.
 * Writes go through the repository, so reads poll with MposRepositoryTest.await before asserting.
 */
package com.velvavia.tmbillmpos.room;

import static com.velvavia.tmbillmpos.room.MposRepositoryTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** What the jobs rest on: the stored date forms and the rebuilt schema of an old install. */
@RunWith(RobolectricTestRunner.class)
public class MydbTest {

    @Test
    public void dayStartedNowIsFoundByTodaysDateAndKeepsItsTime() throws Exception {
        MposRepository repo = new MposRepository(RuntimeEnvironment.getApplication());
        Date now = new Date();
        tmpos_day_end day = new tmpos_day_end();
        day.setDay_start_by_user("asha");
        day.setOpening_balance(500f);
        day.setStart_day_date(now);
        day.setCreated_date(now);
        day.setCreated_time(now);
        // The row is not read back at once; the next step polls until the lookup finds it.
        repo.insertDayEnd(day);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        // The day is looked up by a plain date string, so the stored start date must match today's
        // yyyy-MM-dd form.
        await(() -> repo.fetchAllDayEnd(today).size() == 1);
        tmpos_day_end open = repo.getAllTodaysDayClosingAmountIsZero("asha").get(0);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Times are compared at second precision, since the HH:mm:ss format drops milliseconds.
        assertEquals(time.format(now), time.format(open.getCreated_time()));
        assertEquals(today, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(open.getStart_day_date()));
        // A date far ahead must match nothing, which shows the lookup really filters by date.
        assertEquals(0, repo.fetchAllDayEnd("2999-01-01").size());
    }

    @Test
    public void databaseOfAVersionWithNoMigrationIsRebuiltWithTheCurrentTables() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The databases folder may not exist yet in a fresh test app, so it is made before SQLite
        // opens a file there.
        context.getDatabasePath("mposdb").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("mposdb"), null);
        // The old file has a tmpos_order with no bill_number column and a Room identity hash that
        // fits no current schema, at version 5.
        old.execSQL("CREATE TABLE tmpos_order (id INTEGER PRIMARY KEY, order_id TEXT)");
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table VALUES (42, 'an older schema')");
        old.setVersion(5);
        old.close();

        // Opening through the repository must drop the old tables and create current ones; storing
        // and reading back bill_number 3 only works if that happened.
        MposRepository repo = new MposRepository(context);
        tmpos_order order = new tmpos_order();
        order.setOrder_id("ORD9");
        order.setBill_number(3);
        repo.insertOrder(order);
        await(() -> repo.getSpecificOrder("ORD9") != null);
        assertEquals(3, repo.getSpecificOrder("ORD9").getBill_number());
    }

    @Test
    public void upgradeFrom10To11KeepsTheCustomers() throws Exception {
        // Both classes declare a MIGRATION_10_11, and each one is run on its own fresh database.
        for (Class<?> owner : new Class<?>[] {mydb.class, MposRepository.class}) {
            // No database name is given, so the helper opens an in-memory database that is new on
            // each pass. The empty callbacks leave every table to the test.
            SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                    SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                            .callback(new SupportSQLiteOpenHelper.Callback(10) {
                                @Override public void onCreate(SupportSQLiteDatabase d) { }
                                @Override public void onUpgrade(SupportSQLiteDatabase d, int from, int to) { }
                            }).build()).getWritableDatabase();
            db.execSQL("CREATE TABLE tmpos_order (id INTEGER PRIMARY KEY)");
            // These three tables are created in a version 10 shape for the migration to run
            // against, with one customer row to follow it through.
            db.execSQL("CREATE TABLE tmpos_expense (id INTEGER PRIMARY KEY, expense_id TEXT, category_id INTEGER, sub_category_id INTEGER, amount REAL, expense_date TEXT, expense_month TEXT, expense_time TEXT, description TEXT, is_chargable INTEGER, category_name TEXT, sub_category_name TEXT, sync_flag INTEGER)");
            db.execSQL("CREATE TABLE tmpos_customer (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, store_id TEXT, is_guest_mode INTEGER NOT NULL, address_line1 TEXT, address_line2 TEXT, sub_locality TEXT, email TEXT, name TEXT, phone TEXT, city TEXT)");
            db.execSQL("INSERT INTO tmpos_customer (store_id, is_guest_mode, name, phone, city) VALUES (?, ?, ?, ?, ?)",
                    new Object[] {"S1", 0, "Ravi", "9876543210", "Pune"});

            // The field is read by reflection, so it need not be visible here; get(null) works
            // because it is static.
            Field migration = owner.getDeclaredField("MIGRATION_10_11");
            migration.setAccessible(true);
            ((Migration) migration.get(null)).migrate(db);

            Cursor c = db.query("SELECT name, city FROM tmpos_customer WHERE phone = ?", new Object[] {"9876543210"});
            // The class name labels a failure, so it shows which of the two migrations lost the
            // row.
            assertEquals(owner.getSimpleName(), 1, c.getCount());
            c.moveToFirst();
            assertEquals("Ravi", c.getString(0));
            assertEquals("Pune", c.getString(1));
            c.close();
            db.close();
        }
    }
}
