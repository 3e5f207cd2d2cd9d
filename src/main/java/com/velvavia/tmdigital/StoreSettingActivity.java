/*
 * Lets the user pick one of the store's platform stores and view its settings pages. onCreate
 * wires the four page buttons and posts the store id to fetchStoreList. setupStores turns the
 * reply's platform_mapping entries into three lists that share one index: spinner label, platform
 * store id and platform. The chosen id and platform go into the static StoreTempData, and show
 * then swaps in the switches fragment and one page fragment that read them. The page number is
 * kept in a field, so picking another store redraws the page the user was on.
 */
package com.velvavia.tmdigital;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.storesetting.CategoryDirectFragment;
import com.velvavia.tmdigital.storesetting.ItemDirectFragment;
import com.velvavia.tmdigital.storesetting.OptionDirectFragment;
import com.velvavia.tmdigital.storesetting.StoreDirectFragment;
import com.velvavia.tmdigital.storesetting.StoreSettingUPZOMFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Platform store settings, opened from the digital orders' menu. The store's platform stores
 * (fetchStoreList) fill the spinner; the one picked is kept in StoreTempData, which every page
 * reads. Its on/off switches (StoreSettingUPZOMFragment) stay on top; option1 to option4 show its
 * platform settings (enable/disable, publish, update: StoreDirectFragment) and its catalogue:
 * categories, items and options.
 */
public class StoreSettingActivity extends AppCompatActivity {
    Spinner spinnerPart_Store;
    Button option1, option2, option3, option4;
    /**
     * The last page asked for, 1 to 4. It starts at 1, so the first store loaded opens the
     * platform settings page, and a later store pick reopens whichever page was last chosen.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_setting);
        getSupportActionBar().setTitle(getString(R.string.store_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPref.init(this);
        spinnerPart_Store = findViewById(R.id.spinnerPart_Store);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);
        option1.setOnClickListener(v -> show(1));
        option2.setOnClickListener(v -> show(2));
        option3.setOnClickListener(v -> show(3));
        option4.setOnClickListener(v -> show(4));
        // The first page is drawn from setupStores once this request answers, not here.
        getStores();
    }

    private void getStores() {
        JSONObject store_json = new JSONObject();
        try {
            store_json.put("store_id", SharedPref.read("store_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same token is sent twice, as the key header and as a bearer token, alongside the
        // user and store headers.
        AndroidNetworking.post(UrlLink.fetchStoreList)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(store_json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Status is compared as text, so a string "200" or a numeric 200 both
                            // match; any other status shows nothing and leaves the spinner empty.
                            if (response.getString("status").equalsIgnoreCase("200")) {
                                setupStores(response.getJSONArray("platform_mapping"));
                            }
                        } catch (JSONException e) {
                            // Reached when status or platform_mapping is absent, or when any entry
                            // lacks store_name, platform or platform_store_id. setupStores throws
                            // before filling the spinner, so one bad entry means no stores are
                            // shown.
                            Toast.makeText(StoreSettingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(StoreSettingActivity.this, "Server Response Error", Toast.LENGTH_SHORT).show();
                        // Only a 401 offers a fresh sign-in; every other error just shows the
                        // toast.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(StoreSettingActivity.this);
                        }
                    }
                });
    }

    /**
     * For an entry with store_name Outlet and platform P, the label is "Outlet (P)", and its
     * platform_store_id and P sit at the same position in the other two lists.
     */
    private void setupStores(JSONArray platform_mapping) throws JSONException {
        final List<String> names = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        final List<String> platforms = new ArrayList<>();
        for (int i = 0; i < platform_mapping.length(); i++) {
            JSONObject item = platform_mapping.getJSONObject(i);
            names.add(item.getString("store_name") + " (" + item.getString("platform") + ")");
            ids.add(item.getString("platform_store_id"));
            platforms.add(item.getString("platform"));
        }
        // With no mappings the spinner gets no adapter and no page is drawn.
        if (ids.isEmpty()) {
            Toast.makeText(this, "No Info Found", Toast.LENGTH_SHORT).show();
            return;
        }
        spinnerPart_Store.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinnerPart_Store.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a different store redraws the pages. If the spinner later reports its first
                // selection, position 0, the id recorded below already matches, so the pages are
                // not built twice.
                if (!ids.get(position).equals(StoreTempData.platform_store_id)) {
                    StoreTempData.platform_store_id = ids.get(position);
                    StoreTempData.platform = platforms.get(position);
                    show(page);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first entry is recorded up front, so a page appears at once without waiting for the
        // spinner's callback.
        StoreTempData.platform_store_id = ids.get(0);
        StoreTempData.platform = platforms.get(0);
        show(page);
    }

    /**
     * Shows page 1 to 4 for the platform store in StoreTempData; nothing until one is picked.
     */
    private void show(int page) {
        this.page = page;
        // The page number is stored before this check, so a store picked later opens the page
        // chosen now.
        if (StoreTempData.platform_store_id.isEmpty()) {
            return;
        }
        Fragment fragment;
        if (page == 2) {
            fragment = new CategoryDirectFragment();
        } else if (page == 3) {
            fragment = new ItemDirectFragment();
        } else if (page == 4) {
            fragment = new OptionDirectFragment();
        } else {
            fragment = new StoreDirectFragment();
        }
        // The switches fragment is replaced along with the page, so it is rebuilt for the current
        // store. commitAllowingStateLoss lets the swap run even if the network reply arrives after
        // the activity state was saved; a plain commit would throw then.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_store_setting, new StoreSettingUPZOMFragment())
                .replace(R.id.mainfrag, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
