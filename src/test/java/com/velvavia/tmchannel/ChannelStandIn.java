/*
 * Shared helpers for the channel tests and DeliveryBoyTest. post calls the StandInServer directly
 * over OkHttp. channelSession uses post to sign in as the channel owner and writes the reply into
 * SharedPref1 without opening the login screen. printerOne stores a printer row through
 * MposRepository and waits until it can be read. row forces a layout so that RecyclerView
 * positions have views.
 */
package com.velvavia.tmchannel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.printer.WifiPrinter;
import stubs.server.StandInServer;

/** Test support for the channel and digital order screens: sessions at the stand-in server, a Wi-Fi printer, list rows. */
public final class ChannelStandIn {
    private ChannelStandIn() {
    }

    /**
     * A blocking call whose body must be a JSON object; getAsJsonObject throws for any other JSON.
     * try-with-resources closes the response.
     */
    static JsonObject post(StandInServer server, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The channel owner's session, as ChannelLoginFirstActivity keeps it. */
    public static void channelSession(StandInServer server) throws IOException {
        // Uses the owner credentials that ChannelLoginTest signs in with and reads the "data"
        // object of the reply.
        JsonObject data = post(server, "channel/v1/login", "{\"username\":\"owner\",\"password\":\"owner123\"}").getAsJsonObject("data");
        SharedPref1.write("tmpos_id1", data.get("tmpos_id").getAsString());
        SharedPref1.write("api_key", data.get("api_key").getAsString());
        SharedPref1.write("stores_list", data.get("stores_list").getAsString());
    }

    /** The stand-in Wi-Fi printer set up as printer 1 (KOTs and online orders), 80 mm, one copy. */
    public static void printerOne(WifiPrinter printer) {
        MyUtility util = new MyUtility();
        MposRepository repo = new MposRepository(RuntimeEnvironment.getApplication());
        // The row points at the WifiPrinter's host and port, with the port stored as a string.
        repo.insertPrinter(new tmpos_printer("LAN", printer.host(), 1, util.getDate(), util.getTime(), 2,
                String.valueOf(printer.port()), 48, 2, 1, 1, 0));
        // The insert is not read back at once, so the wait holds until id 1 can be read.
        AppState.idleUntil(() -> repo.getSpecificPrinter(1) != null);
    }

    /** Lays the list out and returns row i. */
    public static View row(RecyclerView list, int i) {
        // Idling first applies pending adapter updates before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 by 4000 px layout. findViewByPosition returns null for a position outside
        // that height or the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }
}
