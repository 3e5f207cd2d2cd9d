/*
 * Runs the app's sign-in screen under Robolectric against a StandInServer and prints the visible
 * text of the screen and its dialogs to standard output. When start.user is set, it fills the
 * credentials, clicks sign in, waits for the login activity to finish and prints the activity it
 * started. The server is stopped in finally, even when a step throws.
 */
package com.velvavia.tmbillmpos.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * The README's start (mvn -q test -Dtest=Start): runs the stand-in server with stubs/data, opens
 * the launcher as Android would and prints what the screen shows. With -Dstart.user and
 * -Dstart.password it signs in and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("Stand-in server: " + server.url());
        try {
            // Clears preferences and database so the first screen always starts from a signed-out
            // state.
            AppState.reset();
            // The package's launch intent is passed to the build as Android would deliver it,
            // while the activity built is always LoginActivity.
            Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage("com.velvavia");
            Activity screen = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
            print(screen);
            // Without start.user, only the first screen is printed; the password defaults to an
            // empty string.
            String user = System.getProperty("start.user");
            if (user != null) {
                ((EditText) screen.findViewById(R.id.et_username)).setText(user);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
                screen.findViewById(R.id.btnLogin).performClick();
                Activity login = screen;
                AppState.idleUntil(login::isFinishing);
                // The shadow records the intent the login screen started, and the next screen is
                // built from it with that same intent.
                Intent next = Shadows.shadowOf(login).getNextStartedActivity();
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                print(Robolectric.buildActivity(nextClass, next).setup().get());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        walk(activity.getWindow().getDecorView(), "  ");
        // Shown dialogs can belong to any activity in the run, so each one's context is unwrapped
        // through ContextWrapper to its activity, and only dialogs still showing and owned by this
        // activity are printed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && owner == activity) {
                System.out.println("--- dialog ---");
                walk(d.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void walk(View v, String indent) {
        // INVISIBLE or GONE views are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // The order of checks matters: an EditText is always a field and a CompoundButton a
            // check, even though both may be clickable.
            String kind = v instanceof EditText ? "field" : v instanceof CompoundButton ? "check"
                    : v.isClickable() ? "button" : "text";
            // Falls back to the hint in parentheses, then to an empty string.
            String text = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "(" + t.getHint() + ")" : "";
            // Empty text is printed only for fields; newlines are flattened so each view takes one
            // line.
            if (!text.isEmpty() || v instanceof EditText) System.out.println(indent + "[" + kind + "] " + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children get the same indent, so the output is a flat list in layout order.
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), indent);
        }
    }
}
