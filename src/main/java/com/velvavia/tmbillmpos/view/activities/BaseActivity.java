/*
 * Initialises three shared-preference singletons with the application context and locks each
 * subclass activity's screen orientation from a stored setting.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        SharedPref1.init(getApplicationContext());

        // Only the exact stored value "landscape" under the key "portrait" gives landscape. An
        // unset key returns the "portrait" default, and that or any other value locks portrait.
        String cur_orientation = SharedPref.read("portrait", "portrait");
        String tm_channel_connected = SharedPref1.read("portrait", "portrait");
        if("landscape".equals(cur_orientation)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}
