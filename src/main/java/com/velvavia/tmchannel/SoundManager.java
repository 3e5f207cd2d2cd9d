/*
 * Holds the one SoundManager for the process, created on the first getInstance call and returned
 * unchanged after that.
 */
package com.velvavia.tmchannel;

import android.content.Context;

/**
 * One instance per process, made on first use with the application context.
 * MyFirebaseMessagingService asks for it when it starts.
 */
public class SoundManager {
    private static SoundManager instance;
    private final Context context;

    private SoundManager(Context context) {
        this.context = context;
    }

    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the instance never holds an Activity; later
            // callers' contexts are ignored.
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }
}
