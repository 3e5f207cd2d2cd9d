/*
 * Lets the user pick one of three printer kinds with radio buttons and saves it to every stored
 * printer. The current choice is read from printer 1 and checked before any listener is attached.
 * Each listener then writes its index as printer_support to the whole printer list in one update.
 */
package com.velvavia.tmbillmpos.view.activities.printer;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvavia.R;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;

import java.util.List;

/**
 * Picks the kind of built-in printer the default printers print through: regular (0), Sunmi (1)
 * or iMin (2), the printer_support value the bill and KOT formats switch on. The choice is written
 * to the four default printer slots (KOT, quick bill, dine-in, take-away).
 */
public class SunmiPrinterSettingActivity extends AppCompatActivity {

    MposRepository mposRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunmi_printer_setting);
        getSupportActionBar().setTitle(getString(R.string.add_inbuild_printer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mposRepository = new MposRepository(getApplicationContext());

        RadioButton[] kinds = {findViewById(R.id.radio_regular), findViewById(R.id.radio_sunmi), findViewById(R.id.radio_imin)};
        // Printer 1 stands for the current setting; with no such row the regular kind, 0, is
        // checked.
        tmpos_printer kot = mposRepository.getSpecificPrinter(1);
        int current = kot == null ? 0 : kot.getPrinter_support();
        // A stored value outside 0 to 2 leaves every button unchecked instead of indexing past the
        // array.
        if (current >= 0 && current < kinds.length) {
            kinds[current].setChecked(true);
        }
        // Listeners are set after the initial check, so showing the saved choice does not rewrite
        // the printers.
        for (int i = 0; i < kinds.length; i++) {
            final int support = i;
            kinds[i].setOnCheckedChangeListener((button, checked) -> {
                // A change fires for both the button turned off and the one turned on; only the
                // one turned on saves.
                if (checked) {
                    setPrinterSupport(support);
                }
            });
        }
    }

    private void setPrinterSupport(int support) {
        // Every stored printer gets the same kind, not only the default slots read above.
        List<tmpos_printer> slots = mposRepository.fetchWholePrinters();
        for (tmpos_printer slot : slots) {
            slot.setPrinter_support(support);
        }
        // The toast appears only when updatePrinters returns exactly 1; any other result shows
        // nothing.
        if (mposRepository.updatePrinters(slots) == 1L) {
            Toast.makeText(this, getString(R.string.printer_updated_successfully), Toast.LENGTH_SHORT).show();
        }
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
