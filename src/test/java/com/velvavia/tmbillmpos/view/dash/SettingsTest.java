/*
 * Exercises the settings screen under Robolectric: closing the day and syncing it, the general
 * settings for language, round-off and auto-sync, the checks on a shift's opening balance, and
 * logout being refused. Each test starts from Dash.freshApp with a StandInServer running, and
 * tearDown stops the server and resets AppState. settingsWithDayOpen signs in, answers the two
 * opening dialogs and then reaches SettingsActivity through the intent the dashboard started;
 * several tests build on it. Results are checked in Room tables, in SharedPref values, in what the
 * server received and holds, in WorkManager state and in shown views.
 */
package com.velvavia.tmbillmpos.view.dash;

import static com.velvavia.tmbillmpos.view.dash.Dash.count;
import static com.velvavia.tmbillmpos.view.dash.Dash.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.fragments.GeneralSettingFragment;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.view.activities.SettingsActivity;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;

/** The settings screen: closing the day, general settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started fresh for every test and stopped in tearDown. The close-day test reads both the raw
     * requests it received and the day_end records it holds.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Dash.freshApp();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        AppState.reset();
    }

    /** Signs in, opens the day with the given balance (and a shift) and goes to the settings. */
    private SettingsActivity settingsWithDayOpen(String balance) {
        ActivityController<ChooseActivity> dashboard = Dash.signIn();
        // Two dialogs follow sign-in, each with the same field and submit button. The loop fills
        // them in order, the first with balance and the second with 0, so a change in dialog order
        // would feed the balance to the wrong dialog.
        for (String opening : new String[]{balance, "0"}) {
            Dialog dialog = Dash.topDialog();
            Dash.type(dialog, R.id.edit_opening_id, opening);
            dialog.findViewById(R.id.submit_open_id1).performClick();
        }
        // Waits for the day_end row, so the day is open before the settings are reached.
        AppState.idleUntil(() -> count("tmpos_day_end") == 1);
        dashboard.get().findViewById(R.id.settings_id).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, next(dashboard.get())).setup().get();
    }

    /**
     * Closes the day with a balance of 500 and a comment, then checks the local row and the
     * day_start preference. It then syncs from the receipts menu and checks the record the server
     * got. day_start is read with x as the default, so an empty result shows the key was written
     * as empty rather than being absent.
     */
    @Test
    public void closedDayIsSentWithDayShiftEnd() {
        SettingsActivity settings = settingsWithDayOpen("500");
        settings.findViewById(R.id.close_day_id).performClick();
        Dialog close = Dash.topDialog();
        Dash.type(close, R.id.edit_comment_closing_id, "all counted");
        close.findViewById(R.id.submit_close_id11).performClick();
        assertEquals("500", Dash.text("SELECT current_closing_balance FROM tmpos_day_end WHERE day_close_by_user = 'manager'"));
        assertEquals("", SharedPref.read("day_start", "x"));

        RecieptActivity receipts = Robolectric.buildActivity(RecieptActivity.class).setup().get();
        shadowOf(receipts).clickMenuItem(R.id.action_Sync);
        Dash.topDialog().findViewById(R.id.sync_button_id).performClick();
        // Exactly one day_end record and one request to the dayend sync path are expected, so
        // sending the day twice would fail here.
        AppState.idleUntil(() -> server.held("day_end").size() == 1);
        assertEquals(1, server.requests("mpos/v1/sync/dayend").size());
        JsonObject day = server.held("day_end").get(0).getAsJsonObject();
        assertEquals(500, day.get("current_closing_balance").getAsDouble(), 0.001);
        assertEquals("all counted", day.get("close_day_comment").getAsString());
        assertEquals("manager", day.get("day_close_by_user").getAsString());
        // Only the date prefix is compared, because the time part of close_date_time depends on
        // when the close ran.
        assertTrue(day.get("close_date_time").getAsString().startsWith(new MyUtility().getMyDate()));
    }

    /**
     * Two expenses, 12.5 and 0.25, are inserted directly: one chargeable and one not. The closed
     * day must total 12.75, so both kinds are summed and the fraction is kept rather than rounded
     * to a whole amount.
     */
    @Test
    public void closedDayKeepsTheFractionsOfItsExpenses() {
        SettingsActivity settings = settingsWithDayOpen("500");
        MyUtility now = new MyUtility();
        for (float amount : new float[]{12.5f, 0.25f}) {
            tmpos_expense expense = new tmpos_expense();
            expense.setAmount(amount);
            expense.setExpense_date(now.getMyDate());
            expense.setExpense_time(now.getMyTime());
            expense.setIs_chargable(amount > 1 ? 0 : 1); // 12.50 chargeable, 0.25 not
            expense.setUser_name("manager");
            mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessExpense().insertexpense(expense);
        }
        settings.findViewById(R.id.close_day_id).performClick();
        Dash.topDialog().findViewById(R.id.submit_close_id11).performClick();
        assertEquals("12.75", Dash.text("SELECT total_expense FROM tmpos_day_end WHERE day_close_by_user = 'manager'"));
    }

    private View generalSettings() {
        return generalSettings(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }

    /**
     * Opens general settings from the given settings activity and returns the fragment's root
     * view. The fragment is found by type among the support fragment manager's fragments, and if
     * none is found the test fails.
     */
    private View generalSettings(SettingsActivity settings) {
        settings.findViewById(R.id.general_settings_id).performClick();
        Dash.topDialog();
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof GeneralSettingFragment) return f.getView();
        }
        throw new AssertionError("general settings not shown");
    }

    /**
     * Sets Hindi, a round-off of 3 digits and the auto-sync option, then checks the preferences
     * and the queued work. It then reopens the settings and builds a dashboard to see those
     * choices kept and applied.
     */
    @Test
    public void generalSettingsAreKeptAndApplied() throws Exception {
        // WorkManager is given executors that run tasks inline on the calling thread. The
        // auto-sync work is therefore enqueued, and visible, by the time getWorkInfosForUniqueWork
        // is read.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        SharedPref.write("username", "manager");

        View general = generalSettings();
        general.findViewById(R.id.hindi_card_view_id).performClick();
        ((EditText) general.findViewById(R.id.edit_round_off_id)).setText("3");
        general.findViewById(R.id.set_bill_roundoff_switch_id).performClick();
        general.findViewById(R.id.thirteen_autosync_id).performClick();

        assertEquals("hi", SharedPref.read("language", ""));
        // A round-off of 3 is stored as the format string %.3f, while the field shows 3 again when
        // the settings are reopened.
        assertEquals("%.3f", SharedPref.read("round_off", ""));
        assertEquals("1", SharedPref.read("round_off_check", ""));
        // The auto-sync option clicked above is stored as 30 minutes in auto_sync_min.
        assertEquals(30, (int) SharedPref.read("auto_sync_min", 0));
        List<WorkInfo> sync = WorkManager.getInstance().getWorkInfosForUniqueWork("auto_sync_work").get();
        // Only the last entry of the unique work list is checked, so earlier entries under the
        // same name do not affect the result.
        assertEquals(WorkInfo.State.ENQUEUED, sync.get(sync.size() - 1).getState());

        // kept: the settings show them again; applied: the dashboard comes up in Hindi
        View again = generalSettings();
        assertEquals("3", ((EditText) again.findViewById(R.id.edit_round_off_id)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.hindi_lang_select_id).getVisibility());
        // The locale is reset to English first. The Hindi seen on the dashboard must then come
        // from the saved language preference, not from a locale left over by the settings screen.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en");
        ChooseActivity dashboard = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        assertEquals("hi", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Chooses Arabic, closes general settings and goes back, then builds a dashboard from the
     * intent the settings started. Its load-menu button and settings tile must show the Arabic
     * strings exactly as written below.
     */
    @Test
    public void arabicChosenInGeneralSettingsShowsTheDashboardInArabic() {
        ChooseActivity dashboard = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        dashboard.findViewById(R.id.settings_id).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(dashboard)).setup().get();
        View general = generalSettings(settings);
        general.findViewById(R.id.arabic_card_view_id).performClick();
        general.findViewById(R.id.close_general_setting_id).performClick();
        settings.onBackPressed();

        ChooseActivity again = Robolectric.buildActivity(ChooseActivity.class, next(settings)).setup().get();
        assertEquals("تحميل القائمة", ((Button) again.findViewById(R.id.load_menu_id)).getText().toString());
        // The settings tile is a view group whose first child holds its label.
        assertEquals("الإعدادات", ((TextView) ((ViewGroup) again.findViewById(R.id.settings_id)).getChildAt(0)).getText().toString());
    }

    /**
     * Starting a shift with a lone . as the balance must put the Balance error on the field and
     * add no shift row. The count stays at the single row written when the earlier shift was
     * closed.
     */
    @Test
    public void shiftStartedWithABalanceThatIsNoNumberIsMarkedAndNotSaved() {
        SettingsActivity settings = settingsWithDayOpen("500");
        // the shift opened with the day is closed, then a new one is started with a mistyped balance
        settings.findViewById(R.id.shift_wise_id).performClick();
        Dash.topDialog().findViewById(R.id.submit_close_id11).performClick();
        // Waits for the shift close to be stored, so the next click on the same tile opens a start
        // dialog with the opening field.
        AppState.idleUntil(() -> count("tmpos_user_shift_end WHERE shift_end_by_user = 'manager'") == 1);
        settings.findViewById(R.id.shift_wise_id).performClick();
        Dialog start = Dash.topDialog();
        Dash.type(start, R.id.edit_opening_id, ".");
        start.findViewById(R.id.submit_open_id1).performClick();
        assertEquals("Balance", ((EditText) start.findViewById(R.id.edit_opening_id)).getError().toString());
        assertEquals(1, count("tmpos_user_shift_end"));
    }

    /**
     * A fulfilled order that has not been synced blocks logout. After the user confirms, the
     * refusal toast must show, the settings must stay open, and both the username and the api_key
     * in SharedPref1 must stay set.
     */
    @Test
    public void logoutRefusedForUnsyncedBillsKeepsTheChannelLogin() {
        SharedPref.write("username", "manager");
        SharedPref1.write("api_key", "channel-key");
        tmpos_order bill = new tmpos_order();
        bill.setOrder_id("U1");
        bill.setOrder_state("fulfilled");
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrder().insertOrder(bill);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout_id).performClick();
        Dash.topDialog().findViewById(R.id.alert_dialog_yes_id).performClick();
        // Waited for by its exact text, so any change to the message wording breaks this test.
        AppState.idleUntil(() -> "Sorry we can't logout , Please sync the data from receipt section.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        assertEquals("manager", SharedPref.read("username", ""));
        assertEquals("channel-key", SharedPref1.read("api_key", ""));
    }
}
