/*
 * Robolectric test helpers: reset runs first in each setup, signIn then stores a server session in
 * SharedPref, and idleUntil pumps the main looper while waiting for asynchronous answers. reset
 * must come before signIn, because signIn writes through SharedPref, which init binds to the
 * current application.
 */
package com.velvavia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmowner.ProgressUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StandInServer;

/**
 * Test support: the app keeps its preference stores, its database and its loading dialog in static
 * singletons, which outlive one Robolectric test's application. reset() binds them to the current
 * application (and forgets a dialog an earlier test left showing, and the file roots FileProvider
 * read from an earlier test's application).
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        try {
            // All three classes must keep the field name mSharedPref, or getDeclaredField throws
            // and the test fails with an AssertionError.
            for (Class<?> c : new Class<?>[]{SharedPref.class, SharedPref1.class, SharedPref2.class}) {
                Field f = c.getDeclaredField("mSharedPref");
                f.setAccessible(true);
                f.set(null, null);
            }
            Field db = mydb.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            // The open database is closed before its INSTANCE reference is dropped, so the earlier
            // test's connection is not left open.
            mydb open = (mydb) db.get(null);
            if (open != null) open.close();
            db.set(null, null);
            // The dialog is only forgotten, not dismissed.
            Field dialog = ProgressUtils.class.getDeclaredField("progressDialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
            // Relies on FileProvider's private static field sCache; if that name is missing, the
            // reflection fails and the test stops with an AssertionError.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The init calls run last, after every static has been cleared.
        android.content.Context app = ApplicationProvider.getApplicationContext();
        SharedPref.init(app);
        SharedPref1.init(app);
        SharedPref2.init(app);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in server arrive there). */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second wall-clock deadline, checked before each round.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs the tasks queued on the paused main looper; the 20 ms sleep gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The store manager of stubs/data signs in at the stand-in server, and the session is kept as
     * LoginActivity keeps it: every field of the answer's data under its own name, and the token.
     */
    public static void signIn(StandInServer server) throws IOException, JSONException {
        // The path is appended directly to server.url(), which therefore must end with a slash.
        Request signIn = new Request.Builder().url(server.url() + "mpos/v2/store/signin")
                .post(RequestBody.create("{\"username\":\"manager\",\"password\":\"manager123\"}",
                        MediaType.get("application/json")))
                .build();
        // Runs the call synchronously on the test thread; try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(signIn).execute()) {
            JSONObject answer = new JSONObject(r.body().string());
            JSONObject data = answer.getJSONObject("data");
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = data.get(key);
                // Integers are stored as ints and Booleans as booleans; any other value, including
                // Long, Double, a nested object or JSONObject.NULL, is stored as its string form,
                // so 12.5 becomes "12.5".
                if (value instanceof Integer) {
                    SharedPref.write(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    SharedPref.write(key, (Boolean) value);
                } else {
                    SharedPref.write(key, String.valueOf(value));
                }
            }
            // The token sits beside data rather than inside it; getString throws JSONException if
            // it is absent.
            SharedPref.write("token", answer.getString("token"));
        }
    }
}
