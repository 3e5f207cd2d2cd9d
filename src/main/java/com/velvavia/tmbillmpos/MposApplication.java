/*
 * Set-up runs in Application.onCreate, which the platform calls once per process before any
 * activity is created. super.onCreate runs first, then the three stores in a fixed order.
 */
package com.velvavia.tmbillmpos;

import android.app.Application;

import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

/**
 * The app-wide set-up that the screens rely on and nothing else starts: the three preference
 * stores, bound to the application's context before any screen reads them.
 */
public class MposApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPref.init(this);
        SharedPref1.init(this);
        SharedPref2.init(this);
    }
}
