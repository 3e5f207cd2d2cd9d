/*
 * Shows a grid of report cards and sends the user to the screen each card names. Every card except
 * due order history starts its screen and then finishes this one, so this hub is off the back
 * stack while a report is open. Due order history and report settings instead open as dialogs over
 * this screen, which stays open. The language is read from shared preferences as the base context
 * is attached, before onCreate runs.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.fragments.DueOrderHistoryFragment;
import com.velvavia.tmbillmpos.view.fragments.ReportSettingFragments;

/**
 * Report hub opened from the dashboard: one card per report screen. The report screens come back
 * here on back, so each card finishes this screen after starting its report.
 */
public class ReportActivity extends AppCompatActivity {

    CardView todays_report, sale_summary, category_report, reciept, close_day_report, shift_report, due_order_history;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so the preferences are initialised here first;
        // the read would otherwise find them unset.
        SharedPref.init(getApplicationContext());
        LocaleHelper localeHelper = new LocaleHelper(newBase, SharedPref.read("language", "eng"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_report);
        // With edge-to-edge drawing on, the root view takes the system bar sizes as padding so the
        // cards are not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.choose_report), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar or this line throws.
        getSupportActionBar().setTitle(R.string.reports);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        todays_report = (CardView) findViewById(R.id.todays_report_id);
        sale_summary = (CardView) findViewById(R.id.sale_summary);
        category_report = (CardView) findViewById(R.id.category_report_id);
        reciept = (CardView) findViewById(R.id.receipt_id1);
        close_day_report = (CardView) findViewById(R.id.close_report_id);
        shift_report = (CardView) findViewById(R.id.shiftwise_report_id);
        due_order_history = (CardView) findViewById(R.id.due_order_history_id);

        // Each card builds its own Intent and passes it through open, which starts it and finishes
        // this screen.
        todays_report.setOnClickListener(v -> open(new Intent(ReportActivity.this, TodaysReportActivity.class)));
        sale_summary.setOnClickListener(v -> open(new Intent(ReportActivity.this, SaleSummaryActivity.class)));
        category_report.setOnClickListener(v -> open(new Intent(ReportActivity.this, CategoryWiseReportActivity.class)));
        reciept.setOnClickListener(v -> open(new Intent(ReportActivity.this, RecieptActivity.class)));
        // check_flag 1 is the start/close day report; any other value the user shift report
        close_day_report.setOnClickListener(v -> open(new Intent(ReportActivity.this, StartCloseDayReportActivity.class).putExtra("check_flag", 1)));
        // The same screen as the close day card, but value 2 makes it the shift report.
        shift_report.setOnClickListener(v -> open(new Intent(ReportActivity.this, StartCloseDayReportActivity.class).putExtra("check_flag", 2)));
        due_order_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown as a dialog on this screen's fragment manager, so unlike the other cards
                // it does not finish this activity.
                new DueOrderHistoryFragment().show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * finish comes after startActivity so the report screen is already launched when this one is
     * torn down.
     */
    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the hub only; nothing is started in its place.
            finish();
        } else if (item.getItemId() == R.id.action_settings) {
            // which reports the printed day report holds
            new ReportSettingFragments().show(getSupportFragmentManager(), "");
        }
        // Reached for every item, including home and settings after they are handled, so other
        // handlers still see the selection.
        return super.onOptionsItemSelected(item);
    }
}
