/*
 * Helpers for this package's tests: they put the app in a signed-in state against a StandInServer,
 * sign the same user in from outside the app, and read the stock the server holds. All members are
 * static on a final, package-private class.
 */
package com.velvavia.tmbillmpos.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvavia.testing.AppState;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StandInServer;

/** A signed-in store on the stand-in server. */
final class StandIn {

    /** Fresh preferences and database, then the manager's sign-in as the sign-in screen stores it. */
    static void signIn(StandInServer s) throws Exception {
        // The reset comes first; otherwise it would wipe the sign-in state that AppState.signIn
        // writes.
        AppState.reset();
        AppState.signIn(s);
    }

    /** The manager signs in on another device; the server's answer. */
    static JsonObject signInElsewhere(StandInServer s) throws IOException {
        // Posts the credentials as JSON with a separate OkHttpClient, so the app's stored token
        // and preferences are left untouched.
        Request signIn = new Request.Builder().url(s.url() + "mpos/v2/store/signin")
                .post(RequestBody.create("{\"username\":\"manager\",\"password\":\"manager123\"}",
                        MediaType.get("application/json")))
                .build();
        // try-with-resources closes the response; the body must parse as a JSON object, or parsing
        // throws.
        try (Response r = new OkHttpClient().newCall(signIn).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The server's current stock of a catalogue item. */
    static double stock(StandInServer s, String itemRefId) {
        // Scans the server's held items in order; the first one whose item_refid matches wins.
        for (JsonElement e : s.held("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("item_refid").getAsString().equals(itemRefId)) return item.get("current_stock").getAsDouble();
        }
        // A missing item fails the test instead of reading as zero stock.
        throw new AssertionError("no item " + itemRefId);
    }
}
