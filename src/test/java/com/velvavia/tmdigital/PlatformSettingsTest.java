/*
 * Robolectric tests that drive StoreSettingActivity against a StandInServer seeded with edited
 * default data, then check what the screen shows, what requests reach the server and what the
 * server ends up holding. setUp edits the JSON, starts the server, resets AppState, signs in,
 * opens the activity and waits until the store id has loaded. Tests switch tabs with option1 to
 * option4, find rows through row(), which polls until a matching row exists, and tap buttons on
 * page(). The controller, server and storeJson fields are shared, and failOnce replaces the server
 * in the middle of a test.
 */
package com.velvavia.tmdigital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmchannel.ChannelStandIn;
import com.velvavia.tmdigital.model.StoreTempData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.StandInServer;

/** The platform store settings: stores listed and switched, catalogue on/off (kept when reopened), menu published. */
@RunWith(RobolectricTestRunner.class)
public class PlatformSettingsTest {
    /**
     * Reassigned by failOnce, so the helpers read this field on every call and always reach the
     * server that is currently running.
     */
    StandInServer server;
    /**
     * Kept so that a server restarted by failOnce serves the same edited data as the first one.
     */
    String storeJson;
    ActivityController<StoreSettingActivity> controller;

    @Before
    public void setUp() throws Exception {
        // the platform store is on for zomato, so its switch turns it off
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first platform_mapping entry is edited, and mapping() reads that same entry
        // back from the server.
        data.getAsJsonArray("platform_mapping").get(0).getAsJsonObject().getAsJsonObject("extra_details").addProperty("zomato", "1");
        // Idli Sambar is sold as a beverage too
        data.getAsJsonObject("catalogue").getAsJsonArray("items").get(1).getAsJsonObject().addProperty("category_ref_ids", "1, 3");
        storeJson = data.toString();
        server = StandInServer.start(storeJson);
        AppState.reset();
        // Cleared before the activity opens so the wait below ends only once this activity has
        // loaded the store, not on a value left by an earlier test.
        StoreTempData.platform_store_id = "";
        AppState.signIn(server);
        controller = Robolectric.buildActivity(StoreSettingActivity.class).setup();
        AppState.idleUntil(() -> !StoreTempData.platform_store_id.isEmpty());
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server stops, and AppState is reset last so the
        // next test starts signed out.
        controller.pause().stop().destroy();
        server.stop();
        AppState.reset();
    }

    /** The row of the page in container whose textId shows text (row 0 when text is null), once it is there. */
    private View row(int container, int listId, int textId, String text) {
        // A one-element array, because the polling lambda cannot assign a local variable but can
        // write into an array slot.
        View[] found = new View[1];
        AppState.idleUntil(() -> {
            ViewGroup page = controller.get().findViewById(container);
            // The fragment's root view is the container's first child, and the list stays
            // unreachable until that fragment is attached.
            RecyclerView list = page.getChildCount() == 0 ? null : page.getChildAt(0).findViewById(listId);
            if (list == null || list.getAdapter() == null) return false;
            // The loop stops at the first match. When text is null, row 0 matches without any
            // TextView being read, which is why callers pass 0 as textId in that case.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                View r = ChannelStandIn.row(list, i);
                if (text == null || text.equals(((TextView) r.findViewById(textId)).getText().toString())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Does not wait, so callers first use row() or idle the looper to make sure the fragment is
     * attached.
     */
    private View page(int container) {
        return ((ViewGroup) controller.get().findViewById(container)).getChildAt(0);
    }

    private JsonObject mapping() {
        // Reads the server's current stored data rather than a request, so it shows what an update
        // actually changed.
        return server.held("platform_mapping").get(0).getAsJsonObject();
    }

    /** The server is down for the update that click sends; then it is back and the user signs in again. */
    private void failOnce(int button) throws Exception {
        // The server is stopped before the click so that the update fails and the screen shows the
        // "Server Error..." toast.
        server.stop();
        page(R.id.mainfrag).findViewById(button).performClick();
        AppState.idleUntil(() -> "Server Error...".equals(ShadowToast.getTextOfLatestToast()));
        // The new server has its own request log, so updated() afterwards sees only the request
        // sent after the failure.
        server = StandInServer.start(storeJson);
        AppState.signIn(server);
    }

    private JsonArray updated(String section) {
        AppState.idleUntil(() -> !server.requests("mpos/v2/platform/inventory/locations").isEmpty());
        // Takes the first request to the endpoint. After failOnce, this is the enable request
        // rather than the failed disable.
        return server.requests("mpos/v2/platform/inventory/locations").get(0).body.getAsJsonObject().getAsJsonArray(section);
    }

    @Test
    public void platformStoresListedAndOneDisabled() {
        Spinner stores = controller.get().findViewById(R.id.spinnerPart_Store);
        // The spinner entry combines the store name with the platform in parentheses.
        assertEquals("Velvet Spoon Cafe (urbanpiper)", stores.getSelectedItem());
        row(R.id.main_store_setting, R.id.platform_recycler_id, 0, null).findViewById(R.id.title_view).performClick();
        // Waits on the stored status first, then checks that the request body carried status as
        // the string "0".
        AppState.idleUntil(() -> mapping().get("status").getAsInt() == 0);
        assertEquals("0", server.requests("mpos/v2/platform/location").get(0).body.getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void storesAnsweredWhileTheScreenIsAwayShowOnReturn() {
        // The activity from setUp is closed and the id cleared, so the wait below needs a fresh
        // answer for the new activity.
        controller.pause().stop().destroy();
        StoreTempData.platform_store_id = "";
        // the user opens the screen and leaves it at once: the store list answers while it is stopped
        controller = Robolectric.buildActivity(StoreSettingActivity.class).create().start().resume().pause().stop();
        AppState.idleUntil(() -> !StoreTempData.platform_store_id.isEmpty());
        // After the restart, row() succeeds only if the answer received while stopped is shown on
        // the page.
        controller.restart().resume().visible();
        row(R.id.mainfrag, R.id.platform_recycler_id, 0, null);
    }

    @Test
    public void platformSwitchReachesTheUpdate() {
        View store = row(R.id.mainfrag, R.id.platform_recycler_id, 0, null);
        assertEquals("Velvet Spoon Cafe", ((TextView) store.findViewById(R.id.tv_store_title)).getText().toString());
        assertEquals(View.GONE, store.findViewById(R.id.talabat_layout).getVisibility());
        Switch swiggy = store.findViewById(R.id.title_view9);
        // Swiggy starts off, so the click turns it on, and the wait looks for the stored value "1"
        // in its quoted JSON form.
        assertEquals(false, swiggy.isChecked());
        swiggy.performClick();
        page(R.id.mainfrag).findViewById(R.id.button_update).performClick();
        AppState.idleUntil(() -> "\"1\"".equals(String.valueOf(mapping().getAsJsonObject("extra_details").get("swiggy"))));
    }

    @Test
    public void categorySwitchedOffAndMenuPublished() {
        controller.get().findViewById(R.id.option2).performClick();
        View beverages = row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_category, "Beverages");
        beverages.findViewById(R.id.title_view_up).performClick();
        page(R.id.mainfrag).findViewById(R.id.button_update).performClick();
        AppState.idleUntil(() -> !server.requests("mpos/v2/platform/inventory/locations").isEmpty());
        // The first category in the body is checked: ref "3" is Beverages, the extra category
        // given to Idli Sambar in setUp.
        JsonObject category = server.requests("mpos/v2/platform/inventory/locations").get(0).body.getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject();
        assertEquals("3", category.get("category_refid").getAsString());
        assertEquals(0, category.get("is_active").getAsInt());

        // the page reloads, then is left for the Stores tab and reopened: the category shows off
        AppState.idleUntil(() -> server.requests("mpos/v1/platform/catalogue").size() == 2 && "Catalogue".equals(ShadowToast.getTextOfLatestToast()));
        controller.get().findViewById(R.id.option1).performClick();
        row(R.id.mainfrag, R.id.platform_recycler_id, 0, null);
        controller.get().findViewById(R.id.option2).performClick();
        beverages = row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_category, "Beverages");
        assertEquals(3, server.requests("mpos/v1/platform/catalogue").size());
        assertEquals(false, ((Switch) beverages.findViewById(R.id.title_view_up)).isChecked());

        // Captured before publishing; a change in publish_at shows that the server recorded the
        // publish.
        String before = mapping().getAsJsonObject("platform_menu").get("publish_at").getAsString();
        controller.get().findViewById(R.id.option1).performClick();
        row(R.id.mainfrag, R.id.platform_recycler_id, 0, null);
        page(R.id.mainfrag).findViewById(R.id.button_publish).performClick();
        AppState.idleUntil(() -> !server.requests("mpos/v1/platform/publish").isEmpty());
        // The store id is sent as a JSON array holding a single id.
        assertEquals("[\"UP-S1001\"]", server.requests("mpos/v1/platform/publish").get(0).body.getAsJsonObject().get("platform_store_id").toString());
        AppState.idleUntil(() -> !before.equals(mapping().getAsJsonObject("platform_menu").get("publish_at").getAsString()));
    }

    @Test
    public void categoryOfAnItemSwitchedOffStaysOnWhileAnotherIsOn() {
        // Masala Dosa, the first item of South Indian, is switched off; Idli Sambar stays on
        controller.get().findViewById(R.id.option3).performClick();
        row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_item, "Masala Dosa").findViewById(R.id.title_view_up).performClick();
        // Counted before disabling so that the wait below expects exactly one reload after the
        // update.
        int loads = server.requests("mpos/v1/platform/catalogue").size();
        page(R.id.mainfrag).findViewById(R.id.button_disable).performClick();
        // the update answers, then the item page reloads
        AppState.idleUntil(() -> server.requests("mpos/v1/platform/catalogue").size() == loads + 1 && "Catalogue".equals(ShadowToast.getTextOfLatestToast()));
        controller.get().findViewById(R.id.option2).performClick();
        // Runs the tab switch on the main looper before the search for the category row begins.
        shadowOf(Looper.getMainLooper()).idle();
        View southIndian = row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_category, "South Indian");
        assertEquals(true, ((Switch) southIndian.findViewById(R.id.title_view_up)).isChecked());
    }

    @Test
    public void updateTappedOfflineDoesNothing() {
        // A null active network makes the app treat the device as offline, so the update must send
        // no location request.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.get().findViewById(R.id.option1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(R.id.mainfrag).findViewById(R.id.button_update).performClick();
        assertEquals(0, server.requests("mpos/v2/platform/location").size());
    }

    @Test
    public void itemOfTwoCategoriesListedUnderTheSecond() {
        controller.get().findViewById(R.id.option3).performClick();
        row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_item, "Masala Dosa");
        ((Spinner) page(R.id.mainfrag).findViewById(R.id.spinnerPart_category)).setSelection(3);
        RecyclerView list = page(R.id.mainfrag).findViewById(R.id.item_recycler_id);
        AppState.idleUntil(() -> list.getAdapter().getItemCount() != 6);
        assertEquals("Idli Sambar", ((TextView) ChannelStandIn.row(list, 0).findViewById(R.id.tv_store_item)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void itemEnabledAfterAFailedDisableSendsOnlyItsNewState() throws Exception {
        controller.get().findViewById(R.id.option3).performClick();
        row(R.id.mainfrag, R.id.item_recycler_id, R.id.tv_store_item, "Masala Dosa").findViewById(R.id.title_view_up).performClick();
        failOnce(R.id.button_disable);
        page(R.id.mainfrag).findViewById(R.id.button_enable).performClick();
        // The exact body holds only Masala Dosa with is_active 1, so nothing from the failed
        // disable is sent again.
        assertEquals("[{\"is_active\":1,\"item_refid\":\"101\",\"short_code\":\"MD\"}]", updated("items").toString());
    }

    @Test
    public void optionEnabledAfterAFailedDisableSendsOnlyItsNewState() throws Exception {
        controller.get().findViewById(R.id.option4).performClick();
        // button_getoptions is present only once the options fragment is attached, and options
        // load only after it is clicked.
        AppState.idleUntil(() -> page(R.id.mainfrag).findViewById(R.id.button_getoptions) != null);
        page(R.id.mainfrag).findViewById(R.id.button_getoptions).performClick();
        row(R.id.mainfrag, R.id.option_recycler_id, R.id.tv_store_title, "Extra Cheese").findViewById(R.id.title_view_up).performClick();
        failOnce(R.id.button_disable);
        page(R.id.mainfrag).findViewById(R.id.button_enable).performClick();
        // A single option in the body means the failed disable left nothing queued.
        assertEquals(1, updated("options").size());
    }

    @Test
    public void optionsEnabledAllWhileTheyLoadAskToSelect() {
        controller.get().findViewById(R.id.option4).performClick();
        AppState.idleUntil(() -> page(R.id.mainfrag).findViewById(R.id.button_getoptions) != null);
        page(R.id.mainfrag).findViewById(R.id.button_getoptions).performClick();
        // Tapped straight after asking for options, before any row can be selected, so the screen
        // asks for a selection instead of sending.
        page(R.id.mainfrag).findViewById(R.id.button_enable_all).performClick();
        assertEquals("Select Option", ShadowToast.getTextOfLatestToast());
    }
}
