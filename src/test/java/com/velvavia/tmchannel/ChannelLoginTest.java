/*
 * Drives ChannelLoginFirstActivity under Robolectric against one StandInServer shared by the whole
 * class. Every test starts from AppState.reset with a stored push token. login types the
 * credentials, taps the button, waits for the toast that follows the reply, and returns the next
 * started activity. The tests then read what SharedPref1 kept and what the server received.
 */
package com.velvavia.tmchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Channel sign-in: the owner's session is kept and the orders screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoginTest {
    static StandInServer server;
    ActivityController<ChannelLoginFirstActivity> controller;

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
        AppState.reset();
        // Written before the screen is built, so the token is there to be sent to
        // channel/v1/user/fbtoken after sign-in.
        SharedPref1.write("firebase_token", "fcm-token-1");
        controller = Robolectric.buildActivity(ChannelLoginFirstActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppState.reset();
    }

    private Intent login(String user, String password) {
        ChannelLoginFirstActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.username_mobile_id1)).setText(user);
        ((EditText) screen.findViewById(R.id.password_id1)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
        // A toast appears on both success and failure, which makes it the signal that the reply
        // was handled. getNextStartedActivity returns null when nothing was started.
        AppState.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void loginStoresSessionAndOpensOrders() {
        Intent next = login("owner", "owner123");
        assertEquals(ChannelMainHmeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", SharedPref1.read("tmpos_id1", ""));
        assertEquals("S1001", SharedPref1.read("stores_list", ""));
        assertEquals("Velvet Spoon Cafe", SharedPref1.read("resto_name", ""));
        // The token upload follows the login reply, so it gets a wait of its own.
        AppState.idleUntil(() -> !server.requests("channel/v1/user/fbtoken").isEmpty());
        assertEquals("fcm-token-1", server.requests("channel/v1/user/fbtoken").get(0).body.getAsJsonObject().get("mpos_fb_token").getAsString());
    }

    @Test
    public void wrongPasswordKeepsNoSession() {
        assertNull(login("owner", "nope"));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // The empty default shows the key was never written.
        assertEquals("", SharedPref1.read("tmpos_id1", ""));
    }
}
