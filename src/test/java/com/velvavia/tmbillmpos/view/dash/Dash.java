/*
 * Static helpers shared by the dashboard tests. They reset the app to a signed-out state with
 * onboarding already done, sign in through LoginActivity, and hand back a live ChooseActivity
 * controller. They also read the app's Room database with raw SQL and find and click views in
 * whichever dialog is on top. The usual order is freshApp in setUp, then signIn, then topDialog or
 * clickText to act on what the dashboard shows, with count and text checking what was stored.
 */
package com.velvavia.tmbillmpos.view.dash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.PrefManagerTarget;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;


/** Test support for the dashboard part: sign-in through the launcher, table counts, dialogs. */
final class Dash {
    /**
     * No instances are made; every member is static.
     */
    private Dash() {
    }


    /** A fresh app state; the stored activation expiry is a week ahead unless a test changes it. */
    static void freshApp() {
        AppState.reset();
        // Both the PrefManager and the PrefManagerTarget first-launch flags are set to false, so
        // no first-run screen is shown over the screens the tests open.
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
        new PrefManagerTarget(ApplicationProvider.getApplicationContext()).setFirstTimeLaunchTarget(false);
        SharedPref.write("activation_expiry", daysFromToday(7));
    }

    /**
     * Formats now plus the given days as yyyy-MM-dd in the default time zone; a negative count
     * gives a past date, so -1 gives yesterday.
     */
    static String daysFromToday(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
    }

    /**
     * Signs in as the stand-in's manager on the launcher and returns the dashboard it opens, with a
     * valid activation expiry written over the stand-in's expired one.
     */
    static ActivityController<ChooseActivity> signIn() {
        // setup() takes the activity to resumed so the form views exist before they are filled.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("manager");
        ((EditText) activity.findViewById(R.id.et_password)).setText("manager123");
        activity.findViewById(R.id.btnLogin).performClick();
        AppState.idleUntil(activity::isFinishing);
        // Written before the dashboard is built, so its check at creation sees an expiry a week
        // ahead and shows no msg48 alert.
        SharedPref.write("activation_expiry", daysFromToday(7));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        // The finished sign-in activity is taken through the rest of its lifecycle so it does not
        // stay alive beside the dashboard.
        login.pause().stop().destroy();
        return Robolectric.buildActivity(ChooseActivity.class, next).setup();
    }

    /**
     * The table name is pasted into the SQL unquoted, so callers may append a WHERE clause, as the
     * printer tests do. COUNT(*) always yields one row, so moveToFirst needs no check.
     */
    static int count(String table) {
        try (Cursor c = mydb.getDatabase(ApplicationProvider.getApplicationContext()).getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Returns the first column of the first row as a string, or null when nothing matches;
     * try-with-resources closes the cursor either way.
     */
    static String text(String sql) {
        try (Cursor c = mydb.getDatabase(ApplicationProvider.getApplicationContext()).getOpenHelper()
                .getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The dialog on top, after the main looper has run. */
    static Dialog topDialog() {
        // Dialogs may be shown from posted work, so the looper is drained before asking for the
        // latest one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Clicks the view in the dialog whose text is the given text (rows of a list, after layout). */
    static void clickText(Dialog dialog, String text) {
        // Drained first so that list rows are laid out and bound before the search runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View row = find(dialog.getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no row " + text);
        row.performClick();
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals the
     * given text exactly; Buttons also match because they are TextViews. Returns null when nothing
     * matches.
     */
    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Robolectric removes each intent it returns here, so every call consumes one, and a second
     * call gives the next intent or null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
