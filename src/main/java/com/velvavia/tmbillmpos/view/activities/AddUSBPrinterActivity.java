/*
 * Runs a form that collects a printer name, a paper size from a spinner and an optional
 * characters-per-line count, then saves them as one printer record. Saving runs on a background
 * thread that first scans all stored printers for the same name and inserts only when there is no
 * match, with results shown through a main-thread Handler. trans_flag comes in with the launching
 * intent and is passed straight back when returning to the printer list, by either the OK button
 * or the Up arrow.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a USB printer (printer_type 3) with its size and characters per line, sets the "usb" flag
 * that the report and receipt screens check before setting up USB printing, and goes back to the
 * printer list with trans_flag.
 */
public class AddUSBPrinterActivity extends AppCompatActivity {
    EditText etprinterName, etdefaultCharecter;
    Spinner spinnerPrinterSize;
    MposRepository mposRepository;
    /**
     * Defaults to 1, matching the first spinner entry.
     */
    int printerSize = 1;
    /**
     * The default when no extras arrive; if extras exist without this key, it becomes null and is
     * passed on as null.
     */
    String trans_flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_usbprinter);
        getSupportActionBar().setTitle(getString(R.string.add_usb_printer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Initialised here because addPrinter writes the usb flag through SharedPref.
        SharedPref.init(getApplicationContext());
        if (getIntent().getExtras() != null) {
            trans_flag = getIntent().getExtras().getString("trans_flag");
        }
        etprinterName = findViewById(R.id.printerName);
        etdefaultCharecter = findViewById(R.id.printercharacter);
        spinnerPrinterSize = findViewById(R.id.printerSizeid);
        List<String> printerSizeList = new ArrayList<>();
        // as on the network printer screen: position + 1 is the stored size (1 = 2 inch, 2 = 3 inch)
        printerSizeList.add("2 inch reciept (58mm)");
        printerSizeList.add("3 inch reciept (80mm)");
        spinnerPrinterSize.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list, printerSizeList));
        spinnerPrinterSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                printerSize = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mposRepository = new MposRepository(getApplicationContext());
        Button addPrinter = findViewById(R.id.addprinter);
        addPrinter.setOnClickListener(v -> addPrinter());
    }

    private void addPrinter() {
        String printerName = etprinterName.getText().toString();
        if (printerName.isEmpty()) {
            etprinterName.setError(getString(R.string.enter_printer_name));
            etprinterName.requestFocus();
            return;
        }
        String numberOfCharecter = etdefaultCharecter.getText().toString();
        MyUtility myUtility = new MyUtility();
        tmpos_printer printer = new tmpos_printer();
        printer.setCreated_date(myUtility.getDate());
        printer.setCreated_time(myUtility.getTime());
        printer.setDevice_name(printerName);
        printer.setPrinter_size(printerSize);
        printer.setPrinter_type(3);
        // An empty field stores 45; any other text must parse as an int.
        printer.setNo_print_char(Integer.parseInt(numberOfCharecter.isEmpty() ? "45" : numberOfCharecter));
        Handler handler = new Handler(Looper.getMainLooper());
        // The name check and the insert run in sequence on this thread, and all UI work goes back
        // through handler.
        new Thread(() -> {
            for (tmpos_printer pr : mposRepository.fetchAllPrinter()) {
                // The comparison is exact and case-sensitive, so "Kitchen" and "kitchen" can both
                // be added.
                if (printerName.equals(pr.getDevice_name())) {
                    handler.post(() -> Toast.makeText(this, getString(R.string.printer_already_added), Toast.LENGTH_SHORT).show());
                    return;
                }
            }
            mposRepository.insertPrinter(printer);
            handler.post(() -> {
                // The flag is set only after a successful insert, on the main thread.
                SharedPref.write("usb", 1);
                // The dialog cannot be cancelled, so the only way out is OK, which returns to the
                // printer list.
                new AlertDialog.Builder(this).setTitle(getString(R.string.success))
                        .setMessage(getString(R.string.printer_added_suc)).setCancelable(false)
                        .setPositiveButton("OK", (d, i) -> backToPrinters()).show();
            });
        }).start();
    }

    private void backToPrinters() {
        // Starts a new list screen instead of finishing this one.
        Intent intent = new Intent(this, PrinterManagementActivity.class);
        intent.putExtra("trans_flag", trans_flag);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same path as OK, so trans_flag is carried back either way.
        if (item.getItemId() == android.R.id.home) {
            backToPrinters();
        }
        return super.onOptionsItemSelected(item);
    }
}
