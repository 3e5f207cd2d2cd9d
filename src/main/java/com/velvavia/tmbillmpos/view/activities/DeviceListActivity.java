/*
 * Lists the paired Bluetooth devices and turns a tap on one into this activity's result, together
 * with the receipt width from the spinner and the printer brand from the radio buttons. The result
 * is set to cancelled first, so leaving with back returns RESULT_CANCELED. The addresses list runs
 * parallel to the adapter rows, so a tapped row position indexes straight into it. returnDevice
 * reads the spinner and radio buttons only at tap time, so changing them after a tap has no
 * effect.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.velvavia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth printer picker, started for a result by PrinterManagementActivity. It lists the paired
 * devices; tapping one returns RESULT_OK with DeviceAddress, PrinterSize ("1" = 2 inch, "2" = 3
 * inch), printer_type (the printer_support kept with the printer: "0" regular, "1" Sunmi, "2" iMin)
 * and the trans_flag it was started with.
 */
public class DeviceListActivity extends AppCompatActivity {

    ArrayAdapter<String> mPairedDevicesArrayAdapter;
    /**
     * One address per bonded device, in the same order as the adapter's rows; the "no paired
     * devices" row has no entry here.
     */
    List<String> addresses = new ArrayList<>();
    Spinner spinnerPrinterSize;
    /**
     * Echoed back unchanged in the result: stays "1" when the intent has no extras (the exception
     * is caught), and becomes null when extras exist without the key.
     */
    String trans_flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        setResult(Activity.RESULT_CANCELED);
        try {
            trans_flag = getIntent().getExtras().getString("trans_flag");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> printerSizeList = new ArrayList<>();
        printerSizeList.add("2 inch reciept (58mm)");
        printerSizeList.add("3 inch reciept (80mm)");
        spinnerPrinterSize = findViewById(R.id.printerSizeid);
        spinnerPrinterSize.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_list, printerSizeList));

        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        ListView mPairedListView = findViewById(R.id.paired_devices);
        mPairedListView.setAdapter(mPairedDevicesArrayAdapter);
        mPairedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check ignores a tap on the placeholder row, which sits at position 0
                // while addresses is empty.
                if (position < addresses.size()) {
                    returnDevice(addresses.get(position));
                }
            }
        });

        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        try {
            // A device without a Bluetooth adapter skips the loop and shows only the placeholder
            // row.
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.cancelDiscovery();
                for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                    mPairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (addresses.isEmpty()) {
            mPairedDevicesArrayAdapter.add(getString(R.string.no_paired_devices));
        }
    }

    private void returnDevice(String address) {
        // With neither radio button checked the type stays 0, the regular printer; Sunmi is tested
        // before iMin.
        int printer_type = 0;
        if (((RadioButton) findViewById(R.id.radio_sunmi)).isChecked()) {
            printer_type = 1;
        } else if (((RadioButton) findViewById(R.id.radio_imin)).isChecked()) {
            printer_type = 2;
        }
        Intent intent = new Intent();
        intent.putExtra("DeviceAddress", address);
        // Spinner position 0 (58 mm) becomes "1" and position 1 (80 mm) becomes "2", matching the
        // size codes the caller expects.
        intent.putExtra("PrinterSize", String.valueOf(spinnerPrinterSize.getSelectedItemPosition() + 1));
        intent.putExtra("printer_type", String.valueOf(printer_type));
        intent.putExtra("trans_flag", trans_flag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
