/*
 * Opens StoreMainActivity with the channel owner's session against a fresh StandInServer. open
 * picks a tab: option2 for categories, option3 for items, option4 for options. rowWith finds a row
 * by its shown text, and the test taps its switch or check box. The request bodies recorded at
 * channel/v1/category or hub/api/v1/items/ are then read. sentIds waits for the nth items request,
 * so tests can check several requests in the order they were sent.
 */
package com.velvavia.tmchannel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The channel store settings: a category, an item of "All" and an option switched off for the outlet. */
@RunWith(RobolectricTestRunner.class)
public class ChannelStoreSettingsTest {
    StandInServer server;
    ActivityController<StoreMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppState.reset();
        ChannelStandIn.channelSession(server);
        controller = Robolectric.buildActivity(StoreMainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        AppState.reset();
    }

    private RecyclerView list(int id) {
        return controller.get().findViewById(id);
    }

    /** The row whose text view id shows text, once the list holds it. */
    private View rowWith(int listId, int textId, String text) {
        // A one-slot array holds the result because the lambda cannot assign a local. Every poll
        // scans the list again, so rows rebound after a reload are found.
        View[] found = new View[1];
        AppState.idleUntil(() -> {
            RecyclerView list = list(listId);
            // A list or adapter that is not built yet counts as not ready, so the wait continues.
            if (list == null || list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = ChannelStandIn.row(list, i);
                if (row != null && text.equals(((TextView) row.findViewById(textId)).getText().toString())) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void open(int option) {
        controller.get().findViewById(option).performClick();
        // Idles so the chosen option's views exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sentIds(int n, String key) {
        // n counts from zero, so n = 1 waits for a second request.
        AppState.idleUntil(() -> server.requests("hub/api/v1/items/").size() > n);
        // toString gives compact JSON such as ["101"].
        return server.requests("hub/api/v1/items/").get(n).body.getAsJsonObject().get(key).toString();
    }

    @Test
    public void categorySwitchedOff() {
        open(R.id.option2);
        controller.get().findViewById(R.id.button_getcategory).performClick();
        rowWith(R.id.item_recycler_id, R.id.tv_store_category, "Beverages").findViewById(R.id.button_enable_disable).performClick();
        // Looks the row up again on each poll, because the list can rebind after the change.
        AppState.idleUntil(() -> "InActive".equals(((TextView) rowWith(R.id.item_recycler_id, R.id.tv_store_category, "Beverages").findViewById(R.id.tv_store_status)).getText().toString()));
        // Only the PUT carries the change, so other requests to the same path are skipped.
        JsonObject sent = server.requests("channel/v1/category").stream().filter(r -> r.method.equals("PUT")).findFirst().get().body.getAsJsonObject();
        assertEquals(0, sent.get("active").getAsInt());
        assertEquals("S1001", sent.get("store_id").getAsString());
    }

    @Test
    public void itemSwitchedOffInAll() {
        open(R.id.option3);
        View coffee = rowWith(R.id.item_recycler_id, R.id.tv_store_item, "Filter Coffee");
        // "All" lists six items, and Filter Coffee is sent as 105.
        assertEquals(6, list(R.id.item_recycler_id).getAdapter().getItemCount());
        coffee.findViewById(R.id.store_check).performClick();
        controller.get().findViewById(R.id.button_disable).performClick();
        AppState.idleUntil(() -> "NotActive".equals(((TextView) rowWith(R.id.item_recycler_id, R.id.tv_store_item, "Filter Coffee").findViewById(R.id.tv_store_status)).getText().toString()));
        JsonObject sent = server.requests("hub/api/v1/items/").get(0).body.getAsJsonObject();
        assertEquals("disable", sent.get("action").getAsString());
        assertEquals("S1001", sent.get("location_ref_id").getAsString());
        assertEquals("[\"105\"]", sent.get("item_ref_ids").toString());
    }

    @Test
    public void optionSwitchedOff() {
        open(R.id.option4);
        controller.get().findViewById(R.id.button_getoptions).performClick();
        rowWith(R.id.option_recycler_id, R.id.tv_store_title, "Mint Chutney").findViewById(R.id.store_check).performClick();
        // Two options are listed; Mint Chutney is sent as 2 and Extra Cheese as 1.
        assertEquals(2, list(R.id.option_recycler_id).getAdapter().getItemCount());
        controller.get().findViewById(R.id.button_disable).performClick();
        AppState.idleUntil(() -> "1 item(s) disabled".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.requests("hub/api/v1/items/").get(0).body.getAsJsonObject();
        assertEquals("disable", sent.get("action").getAsString());
        assertEquals("[\"2\"]", sent.get("option_ref_ids").toString());
    }

    @Test
    public void itemDisableAfterEnableSendsOnlyTheNewChoice() {
        open(R.id.option3);
        rowWith(R.id.item_recycler_id, R.id.tv_store_item, "Filter Coffee").findViewById(R.id.store_check).performClick();
        RecyclerView.Adapter<?> before = list(R.id.item_recycler_id).getAdapter();
        controller.get().findViewById(R.id.button_enable).performClick();
        // Enable puts in a new adapter. Waiting for it makes the next check land on the reloaded
        // list, and the following disable must send only 101 and not the earlier 105.
        AppState.idleUntil(() -> list(R.id.item_recycler_id).getAdapter() != before);
        rowWith(R.id.item_recycler_id, R.id.tv_store_item, "Masala Dosa").findViewById(R.id.store_check).performClick();
        controller.get().findViewById(R.id.button_disable).performClick();
        assertEquals("[\"101\"]", sentIds(1, "item_ref_ids"));
    }

    @Test
    public void itemEnableAllInACategory() {
        open(R.id.option3);
        rowWith(R.id.item_recycler_id, R.id.tv_store_item, "Masala Dosa");
        ((Spinner) controller.get().findViewById(R.id.spinnerPart_category)).setSelection(3);
        AppState.idleUntil(() -> list(R.id.item_recycler_id).getAdapter().getItemCount() == 2);
        controller.get().findViewById(R.id.button_enable_all).performClick();
        assertEquals("[\"105\",\"106\"]", sentIds(0, "item_ref_ids"));
    }

    @Test
    public void optionsDisabledInBulkThenOneEnabled() {
        open(R.id.option4);
        controller.get().findViewById(R.id.button_getoptions).performClick();
        rowWith(R.id.option_recycler_id, R.id.tv_store_title, "Extra Cheese");
        controller.get().findViewById(R.id.button_disable_all).performClick();
        // Disable-all sends both options. The later enable sends only the one checked row.
        assertEquals("[\"1\",\"2\"]", sentIds(0, "option_ref_ids"));
        rowWith(R.id.option_recycler_id, R.id.tv_store_title, "Extra Cheese").findViewById(R.id.store_check).performClick();
        controller.get().findViewById(R.id.button_enable).performClick();
        assertEquals("[\"1\"]", sentIds(1, "option_ref_ids"));
    }
}
