/*
 * Keeps one boolean flag in a private preferences file named pref_target, separate from the
 * package-named file SharedPref opens. The constructor opens the file and creates one editor that
 * the setter reuses and commits synchronously. The getter returns true until the flag has been
 * written as false.
 */
package com.velvavia.tmbillmpos.singleton;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManagerTarget {
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "pref_target";

    private static final String IS_FIRST_TIME_LAUNCH_TARGET = "IsFirstTimeLaunchTarget";


    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public PrefManagerTarget(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunchTarget(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH_TARGET, isFirstTime);
        editor.commit();
    }
    public boolean isFirstTimeLaunchTarget() {
        // With no value stored yet, the default true is returned, so a fresh install reports a
        // first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_TARGET, true);
    }

}
