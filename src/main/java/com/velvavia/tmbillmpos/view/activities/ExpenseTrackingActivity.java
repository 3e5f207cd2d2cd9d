/*
 * Builds the expense screen: a layout padded by the system-bar insets, an action bar with an up
 * arrow, a two-page pager whose tab titles come from its adapter, and a floating button that shows
 * the add-expense dialog fragment. SharedPref is initialised while the base context is attached,
 * which is before onCreate, so the language setting can be read that early.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.fragments.expense.AddExpenseFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.AllExpenseFragment;
import com.velvavia.tmbillmpos.view.fragments.expense.OverviewExpenseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Expenses: an overview tab and a list tab, and a button that opens the add-expense dialog. The
 * fragments start this screen again after a change so it reloads.
 */
public class ExpenseTrackingActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    FloatingActionButton fab;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so SharedPref is initialised here on the
        // application context before the language read on the next line.
        SharedPref.init(getApplicationContext());
        LocaleHelper localeHelper = new LocaleHelper(newBase, SharedPref.read("language", "eng"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_expense_tracking);
        // The root is padded by the system-bar insets so content stays clear of the bars
        // EdgeToEdge draws over; the insets are returned, not consumed, for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.expense_tracking_id), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getSupportActionBar().setTitle(R.string.expense_tracking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        tabLayout = (TabLayout) findViewById(R.id.tabexpenses);
        viewPager = (ViewPager) findViewById(R.id.viewpagerexpenses);
        fab = (FloatingActionButton) findViewById(R.id.fab);

        // Pages are added in order, so position 0 is the analytics overview and position 1 the
        // full list, which also fixes the tab order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OverviewExpenseFragment(), getString(R.string.expenses_analytics));
        adapter.addFragment(new AllExpenseFragment(), getString(R.string.all_expense));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddExpenseFragment addExpenseFragment = new AddExpenseFragment();
                // Shown on the activity's fragment manager, so the dialog floats over whichever
                // tab is current.
                addExpenseFragment.show(getSupportFragmentManager(), AddExpenseFragment.TAG);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes, returning to whatever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles as parallel lists, filled only through addFragment, so index i of
     * each always belongs to the same page.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            // With this behaviour the off-screen page is held at STARTED, so only the visible tab
            // reaches onResume.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance given to addFragment; FragmentPagerAdapter asks for it only
            // when the fragment manager has no fragment yet for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
