/*
 * Offers static string and int reads through a preferences handle opened once by init.
 */
package com.velvavia.tmbillmpos.singleton;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second static reader of the app's preferences file, the one SharedPref writes (named after the
 * package), so values such as "usb" written through SharedPref are read here.
 */
public class SharedPref2 {

    private static SharedPreferences mSharedPref;

    private SharedPref2() {

    }

    public static void init(Context context) {
        // Only the first init opens the file; later calls keep the existing handle.
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defVal) {
        // init must have run first; until then mSharedPref is null and any read throws
        // NullPointerException.
        return mSharedPref.getString(key, defVal);
    }

    public static Integer read(String key, int defVal) {
        return mSharedPref.getInt(key, defVal);
    }

}
