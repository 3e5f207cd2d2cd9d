/*
 * Keeps a single first-launch boolean in a private preferences file apart from the app's main one,
 * reading through a stored SharedPreferences and writing through one editor created in the
 * constructor.
 */
package com.velvavia.tmbillmpos.singleton;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the onboarding first-run flag in its own preferences file.
 */
public class PrefManager {
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "pref_intro";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until it is set to false.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
