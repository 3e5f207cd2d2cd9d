package com.velvavia.tmbillmpos;

import android.app.Application;

import com.velvavia.tmbillmpos.singleton.SharedPref;

/**
 * The app-wide set-up that the screens rely on and nothing else starts: the preference stores and
 * the networking client.
 */
public class MposApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPref.init(this);
    }
}
