/*
 * Lets the user pick one of the channel login's outlets and shows that store's settings pages. The
 * chosen outlet id is written to shared preferences as store_id1, both at once for the first
 * outlet and again on each spinner selection. The setting fragments share that value instead of
 * receiving the id. The four buttons swap the fragment in the mainfrag container, and the store
 * page is shown by default.
 */
package com.velvavia.tmchannel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velvavia.R;
import com.velvavia.tmchannel.fragments.CategorySettingFragment;
import com.velvavia.tmchannel.fragments.ItemSettingFragment;
import com.velvavia.tmchannel.fragments.OptionsSettingFragment;
import com.velvavia.tmchannel.fragments.StoreFragment;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

import java.util.Arrays;
import java.util.List;

/**
 * Channel store settings, opened from the orders screen's settings menu. The outlet picked from
 * the channel login's stores_list is kept as "store_id1", the store the setting pages act on; the
 * four buttons show the store (platforms on or off), its categories, its items and its options.
 */
public class StoreMainActivity extends AppCompatActivity {
    Spinner spinnerOutlet;
    Button option1, option2, option3, option4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_main);
        getSupportActionBar().setTitle(getString(R.string.store_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPref1.init(getApplicationContext());

        // stores_list holds the outlet ids separated by commas, as the login returned them.
        final List<String> outlets = Arrays.asList(SharedPref1.read("stores_list", "").split("\\s*,\\s*"));
        spinnerOutlet = findViewById(R.id.spinnerOutlet);
        spinnerOutlet.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, outlets));
        spinnerOutlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, so it always matches
                // the shown outlet.
                SharedPref1.write("store_id1", outlets.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The spinner reports its first selection only after layout, so the first outlet is stored
        // here for the page shown below.
        SharedPref1.write("store_id1", outlets.get(0));

        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);
        // Each click creates a new fragment, so a page reloads its data every time its button is
        // pressed.
        option1.setOnClickListener(v -> show(new StoreFragment()));
        option2.setOnClickListener(v -> show(new CategorySettingFragment()));
        option3.setOnClickListener(v -> show(new ItemSettingFragment()));
        option4.setOnClickListener(v -> show(new OptionsSettingFragment()));
        // After a recreation the fragment manager restores the page that was showing, so the
        // default is added only on a fresh start.
        if (savedInstanceState == null) {
            show(new StoreFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace drops the current page, and without addToBackStack, back leaves the activity
        // instead of returning to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainfrag, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
