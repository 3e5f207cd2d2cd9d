/*
 * Drives the app's start-up screens under Robolectric against one StandInServer that the whole
 * class shares: it is started before the first test and stopped after the last, while
 * AppState.reset gives each test empty preferences. Each test builds LoginActivity or
 * ChooseActivity, fills views by id and clicks. It then waits with AppState.idleUntil for the
 * asynchronous sign-in or request to land before it checks SharedPref, the next started intent, a
 * dialog or toast, or what the server kept. Tests that go straight to the form first clear the
 * first-launch flag through PrefManager; otherwise the intro fragment is shown over the sign-in
 * screen.
 */
package com.velvavia.tmbillmpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.DemoActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmbillmpos.view.fragments.ChooseLanguageFragment;
import com.velvavia.tmbillmpos.view.fragments.IntroFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.StandInServer;

/** The program's start: the launcher as the manifest names it, first run, sign-in and a stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Tests below read SharedPref with an empty default and expect that default after a
        // refused sign-in, so no value from an earlier test may remain.
        AppState.reset();
    }

    @Test
    public void theLauncherIsLoginActivity() {
        // Asks the package manager for the launch intent the manifest declares and compares only
        // the component's class name.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.velvavia");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheOnboardingOverTheSignIn() {
        // With the first-launch flag left as reset, setup() runs create through resume; the intro
        // fragment is then found by its tag while the sign-in button still exists in the activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag(IntroFragment.TAG));
        assertNotNull(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void signInStoresTheSessionAndOpensTheDashboardWithTheExpiredActivationAlert() {
        // Marks onboarding as done so the credentials go straight into the sign-in form.
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("manager");
        ((EditText) login.findViewById(R.id.et_password)).setText("manager123");
        // The click starts a server request, so nothing is stored until background work and the
        // looper have run.
        login.findViewById(R.id.btnLogin).performClick();

        // The activity finishes itself once the reply is handled and the next screen is started,
        // so finishing is the signal to stop waiting.
        AppState.idleUntil(login::isFinishing);
        assertEquals("S1001", SharedPref.read("store_id", ""));
        assertEquals("Asha Rao", SharedPref.read("person_name", ""));
        assertTrue(!SharedPref.read("token", "").isEmpty());
        // Robolectric records started intents instead of launching them, so the dashboard is built
        // by hand from the recorded intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        ChooseActivity dashboard = Robolectric.buildActivity(ChooseActivity.class, next).setup().get();
        // Nothing in this test rewrites activation_expiry, so the dashboard checks the value
        // stored at sign-in, finds it past, and shows the msg48 alert.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(dashboard.getString(R.string.msg48),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("manager");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();

        // A refused sign-in finishes nothing, so the wait is on a toast instead, and the toast's
        // text is the server's message.
        AppState.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // An empty store_id shows that no session was written.
        assertEquals("", SharedPref.read("store_id", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aDemoRequestFromTheSignInScreenIsKeptByTheServer() {
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The demo link starts DemoActivity, and its recorded intent is built into a live
        // activity.
        login.findViewById(R.id.demo_text_id).performClick();
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) demo.findViewById(R.id.restaurant_name_id)).setText("Coral Reef Diner");
        ((EditText) demo.findViewById(R.id.owner_name_id)).setText("Meera Pillai");
        ((EditText) demo.findViewById(R.id.owner_mobile_id)).setText("9788800044");
        demo.findViewById(R.id.owner_register_id).performClick();

        // Polls what the server kept rather than the UI, because the submit is asynchronous;
        // exactly one enquiry must arrive.
        AppState.idleUntil(() -> server.held("enquiries").size() == 1);
        JsonObject enquiry = server.held("enquiries").get(0).getAsJsonObject();
        // The server keeps the form under its own field names: the owner's name as ownername and
        // the restaurant's as restaurant_name.
        assertEquals("Meera Pillai", enquiry.get("ownername").getAsString());
        assertEquals("Coral Reef Diner", enquiry.get("restaurant_name").getAsString());
    }

    @Test
    public void aStoredSessionGoesStraightToTheDashboard() {
        // A stored store_id alone is treated as a session, so setup() finishes LoginActivity at
        // once and starts the dashboard.
        SharedPref.write("store_id", "S1001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(ChooseActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hindiChosenInTheOnboardingShowsSignInAndDashboardInHindi() {
        // PrefManager is not touched here, so the intro is shown, and skipping it leads to the
        // language choice.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogFragment intro = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag(IntroFragment.TAG);
        intro.getView().findViewById(R.id.tv_skip).performClick();
        // Runs pending main-looper work so the language fragment added after skip is attached
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment language = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag(ChooseLanguageFragment.TAG);
        language.getView().findViewById(R.id.hindi_card_view_id).performClick();
        language.getView().findViewById(R.id.continue_button_id).performClick();

        // Continuing after choosing Hindi starts LoginActivity again, and the new instance shows
        // Hindi text on its button and password hint.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        assertEquals("लॉगिन", ((Button) login.findViewById(R.id.btnLogin)).getText().toString());
        assertEquals("पासवर्ड", ((EditText) login.findViewById(R.id.et_password)).getHint().toString());

        ((EditText) login.findViewById(R.id.et_username)).setText("manager");
        ((EditText) login.findViewById(R.id.et_password)).setText("manager123");
        login.findViewById(R.id.btnLogin).performClick();
        AppState.idleUntil(login::isFinishing);
        // Written after sign-in so the dashboard sees an expiry seven days ahead: 7 * 24L * 3600 *
        // 1000 is 604,800,000 ms. The long literal keeps larger day counts from overflowing int.
        SharedPref.write("activation_expiry", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 24L * 3600 * 1000)));
        ChooseActivity dashboard = Robolectric.buildActivity(ChooseActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The load-menu button's Hindi text shows the language choice carries past sign-in into
        // the dashboard.
        assertEquals("मेनू लोड करें", ((Button) dashboard.findViewById(R.id.load_menu_id)).getText().toString());
    }
}
