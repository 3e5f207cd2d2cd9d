/*
 * Checks that ResetBillNoClass restarts bill and KOT numbering from the dates kept in SharedPref.
 * Each test sets "prevresetDate", "next_reset_bill_date" or "next_reset_kot_date" relative to
 * today with day(). It then calls resetBillFlag or checkDateandTimeandKot and checks the
 * numbering, the moved reset date and the last body posted to "outlet/reset-date". The server is
 * shared by the class, so a test counts the earlier reset posts first and waits for one more.
 */
package com.velvavia.tmbillmpos.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubs.server.StandInServer;

/** Bill and KOT numbers start again on the day the store set for it, and the next reset day goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class ResetBillNoClassTest {

    private static StandInServer server;
    private Context context;
    private MposRepository repo;
    private mydb db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandIn.signIn(server);
        db = mydb.getDatabase(context);
        repo = new MposRepository(context);
        // Written after StandIn.signIn, because signIn resets preferences first and an earlier
        // write would be lost.
        SharedPref.write("pda_end_Time", "0");
    }

    /**
     * Gives a date in yyyy-MM-dd from today's local date: -1 is yesterday, 0 today and 1 tomorrow.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Parsing with the default time zone gives epoch milliseconds at local midnight, the form the
     * server is expected to receive.
     */
    private static long midnight(String day) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
    }

    /** The next bill number as the billing screens work it out. */
    private int nextBillNumber() {
        // Counts bills from prevresetDate 00:00:00 to the end of today and adds 1: with three
        // bills in range the result is 4, with none it is 1.
        String from = SharedPref.read("prevresetDate", null);
        return repo.getBillNumberForToday(from + " 00:00:00", day(0) + " 23:59:59").getQuantity() + 1;
    }

    private JsonObject lastReset(int count) throws Exception {
        // Waits until at least count posts have arrived, then reads next_reset_info from the
        // latest one.
        AppState.idleUntil(() -> server.requests("outlet/reset-date").size() >= count);
        List<StandInServer.Request> sent = server.requests("outlet/reset-date");
        return sent.get(sent.size() - 1).body.getAsJsonObject().getAsJsonObject("next_reset_info");
    }

    @Test
    public void billNumbersStartAgainOnTheResetDay() throws Exception {
        for (int i = 0; i < 3; i++) {
            tmpos_order order = new tmpos_order();
            order.setOrder_id("Y" + i);
            // Yesterday at 20:00:00, 20:01:00 and 20:02:00; the "20:0" prefix only gives a valid
            // time while i is below 10.
            order.setCreated_date(day(-1) + " 20:0" + i + ":00");
            db.daoAccessOrder().insertOrder(order);
        }
        // With the previous reset yesterday, all three bills count, and the next reset falls due
        // today.
        SharedPref.write("prevresetDate", day(-1));
        SharedPref.write("next_reset_bill_date", day(0));
        assertEquals(4, nextBillNumber());
        // Posts made by earlier tests on the shared server are counted so the wait looks for
        // exactly one more.
        int sent = server.requests("outlet/reset-date").size();

        DateTimeOrderModel when = ResetBillNoClass.resetBillFlag(context);

        assertEquals(day(0), when.getOrder_date());
        // 1 means the count no longer reaches yesterday's three bills.
        assertEquals(1, nextBillNumber());
        assertEquals(day(1), SharedPref.read("next_reset_bill_date", null));
        // The next reset date goes to the server as the milliseconds of local midnight tomorrow.
        assertEquals(String.valueOf(midnight(day(1))), lastReset(sent + 1).get("nextbillresetDate").getAsString());
        // the same day again: the new reset day is still ahead, nothing moves
        ResetBillNoClass.resetBillFlag(context);
        assertEquals(day(1), SharedPref.read("next_reset_bill_date", null));
    }

    @Test
    public void kotNumberStartsAgainOnTheResetDay() throws Exception {
        tmpos_tempnumber numbers = new tmpos_tempnumber();
        // The KOT counter starts at 9, so a reset to 0 can be seen.
        numbers.setKot_number(9);
        repo.insertnumber(numbers);
        SharedPref.write("next_reset_kot_date", day(0));
        int sent = server.requests("outlet/reset-date").size();

        ResetBillNoClass.checkDateandTimeandKot(context, repo, 0);

        assertEquals(0, repo.fetchKotnumber());
        // The KOT reset date moves on by one day, to tomorrow.
        assertEquals(day(1), SharedPref.read("next_reset_kot_date", null));
        assertEquals(String.valueOf(midnight(day(1))), lastReset(sent + 1).get("nextkotresetDate").getAsString());
    }

    @Test
    public void beforeTheResetDayNumbersGoOn() {
        tmpos_tempnumber numbers = new tmpos_tempnumber();
        numbers.setKot_number(9);
        repo.insertnumber(numbers);
        // The reset day is still ahead, so the call must leave both the counter and the date as
        // they are.
        SharedPref.write("next_reset_kot_date", day(1));

        ResetBillNoClass.checkDateandTimeandKot(context, repo, 0);

        assertEquals(9, repo.fetchKotnumber());
        assertEquals(day(1), SharedPref.read("next_reset_kot_date", null));
    }
}
