package com.velvavia.tmdigital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmchannel.ChannelStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** A delivery boy's start: the launcher opens his own orders on DeliveryBoyActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBoyTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppState.reset();
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
        AppState.reset();
    }

    @Test
    public void aDeliveryBoySignsInToHisOwnOrders() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("rider1");
        ((EditText) login.findViewById(R.id.et_password)).setText("rider123");
        login.findViewById(R.id.btnLogin).performClick();
        AppState.idleUntil(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DeliveryBoyActivity.class.getName(), next.getComponent().getClassName());
        DeliveryBoyActivity screen = Robolectric.buildActivity(DeliveryBoyActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.order_recyclerview11);
        AppState.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Karan", ((TextView) ChannelStandIn.row(list, 0).findViewById(R.id.cust_name)).getText().toString());
    }

    @Test
    public void aDeliveryBoysStoredSessionOpensHisOrders() {
        SharedPref.write("store_id", "S1001");
        SharedPref.write("user_designation", "delivery boy");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DeliveryBoyActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
