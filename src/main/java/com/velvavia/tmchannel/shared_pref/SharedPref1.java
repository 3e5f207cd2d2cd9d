/*
 * Static holder of one SharedPreferences instance for the channel preferences file. init must run
 * before write, read or clearAll, because all three use that instance directly.
 */
package com.velvavia.tmchannel.shared_pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper around the online-channel preferences file (channel login, api key, stores,
 * firebase token), kept apart from the billing app's file.
 */
public class SharedPref1 {

    private static SharedPreferences mSharedPref;

    private static final String PREF_NAME = "tmchannel_pref";

    private SharedPref1() {

    }

    public static void init(Context context) {
        // Later init calls keep the first instance, so only the first Context passed in opens the
        // file.
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        prefsEditor.commit();
    }

    public static String read(String key, String defVal) {
        return mSharedPref.getString(key, defVal);
    }

    public static void clearAll() {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.clear();
        prefsEditor.commit();
    }

}
