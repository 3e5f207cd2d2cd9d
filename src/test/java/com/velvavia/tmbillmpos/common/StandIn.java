package com.velvavia.tmbillmpos.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StandInServer;

/** The stand-in server for these tests (one per run: UrlLink reads its address once) and a signed-in store. */
final class StandIn {

    private static StandInServer server;

    static synchronized StandInServer server() throws IOException {
        if (server == null) server = StandInServer.start();
        return server;
    }

    /** Fresh preferences and database, signed in as the store's manager the way the sign-in screen stores it. */
    static StandInServer signedIn(Context context) throws IOException {
        StandInServer s = server();
        SharedPref.onDestroy();
        SharedPref.init(context);
        SharedPref2.init(context);
        mydb.destroyInstance();
        Request signIn = new Request.Builder().url(s.url() + "mpos/v2/store/signin")
                .post(RequestBody.create("{\"username\":\"manager\",\"password\":\"manager123\"}",
                        MediaType.get("application/json")))
                .build();
        try (Response r = new OkHttpClient().newCall(signIn).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            JsonObject data = answer.getAsJsonObject("data");
            SharedPref.write("token", answer.get("token").getAsString());
            SharedPref.write("username", "manager");
            SharedPref.write("store_id", data.get("store_id").getAsString());
            SharedPref.write("tmpos_id", data.get("tmpos_id").getAsInt());
            SharedPref.write("warehouse_id", data.get("warehouse_id").getAsInt());
        }
        return s;
    }

    /** The server's current stock of a catalogue item. */
    static double stock(StandInServer s, String itemRefId) {
        for (JsonElement e : s.held("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("item_refid").getAsString().equals(itemRefId)) return item.get("current_stock").getAsDouble();
        }
        throw new AssertionError("no item " + itemRefId);
    }

    /** Runs the main looper until done holds (network answers and repository threads land there). */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
