package com.velvavia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test support: the app keeps its preference stores and its database in static singletons, which
 * outlive one Robolectric test's application. reset() binds them to the current application.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        try {
            for (Class<?> c : new Class<?>[]{SharedPref.class, SharedPref1.class, SharedPref2.class}) {
                Field f = c.getDeclaredField("mSharedPref");
                f.setAccessible(true);
                f.set(null, null);
            }
            Field db = mydb.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            mydb open = (mydb) db.get(null);
            if (open != null) open.close();
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.content.Context app = ApplicationProvider.getApplicationContext();
        SharedPref.init(app);
        SharedPref1.init(app);
        SharedPref2.init(app);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in server arrive there). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
