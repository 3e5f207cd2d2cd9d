/*
 * Builds a two-page pager for a delivery order from the launching intent's extras: a KOT page and
 * a billing page, each a fragment given its input as arguments before the pager adapter sees it.
 * The table id, when present, is written to SharedPref before either fragment exists, so both
 * pages start on the same table. NextPagerAdapter receives the fragments already built, KOT first,
 * so the KOT page is position 0 and billing position 1.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.fragments.DeliveryBillingFragment;
import com.velvavia.tmbillmpos.view.fragments.DeliveryKOTFragment;

/**
 * KOT and billing for the delivery table held in SharedPref "table_id" (empty for a new order).
 * The cart picked on the delivery screen arrives as JSON under "kotHDin" and goes to the KOT tab
 * as "kotlist". activity_flag 2 opens on the billing tab.
 */
public class DeliveryNextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_next);
        SharedPref.init(this);
        // SharedPref must be initialised before the table_id write below; SharedPref2 is set up
        // here too for the fragments this screen hosts.
        SharedPref2.init(this);
        int activity_flag = getIntent().getIntExtra("activity_flag", 0);
        String tabelid = getIntent().getStringExtra("tabelid");
        // When tabelid is missing, whatever table_id is already stored in SharedPref stays in
        // force.
        if (tabelid != null) {
            SharedPref.write("table_id", tabelid);
        }

        Bundle kotArgs = new Bundle();
        kotArgs.putString("kotlist", getIntent().getStringExtra("kotHDin"));
        DeliveryKOTFragment kotFragment = new DeliveryKOTFragment();
        kotFragment.setArguments(kotArgs);

        Bundle billingArgs = new Bundle();
        // Only flag 3 becomes status_flag "1"; every other value, including the default 0 when the
        // extra is absent, becomes "0".
        billingArgs.putString("status_flag", activity_flag == 3 ? "1" : "0");
        DeliveryBillingFragment billingFragment = new DeliveryBillingFragment();
        billingFragment.setArguments(billingArgs);

        ViewPager viewPager = findViewById(R.id.viewpagergallery52);
        viewPager.setAdapter(new NextPagerAdapter(getSupportFragmentManager(), kotFragment, billingFragment));
        TabLayout tabLayout = findViewById(R.id.tabgallery52);
        tabLayout.setupWithViewPager(viewPager);
        // Flag 3 opens on billing as well, so a returning payment lands straight on the settled
        // bill page.
        if (activity_flag == 2 || activity_flag == 3) {
            viewPager.setCurrentItem(1);
        }
    }
}
