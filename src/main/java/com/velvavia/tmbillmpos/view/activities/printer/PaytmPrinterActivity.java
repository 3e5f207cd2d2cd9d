/*
 * Lets the user register a receipt printer by name: the form collects a name and a paper size,
 * then a background thread compares the name with every stored printer and either inserts a new
 * record or reports a duplicate. Results return to the main thread through two handlers, one
 * showing a success dialog and one a toast. The back key, the up arrow and the success dialog's OK
 * button each start the printer management screen and pass along trans_flag, which onCreate reads
 * from the launching intent.
 */
package com.velvavia.tmbillmpos.view.activities.printer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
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
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;

import java.util.ArrayList;
import java.util.List;

public class PaytmPrinterActivity extends AppCompatActivity {
    EditText etprinterName;
    Button addPrinter;
    Spinner spinnerPrinterSize;
    ArrayList<String> printerSizeList;
    ArrayAdapter<String> printerAdapter;
    String printerName;
    MposRepository mposRepository;
    int printerSize;
    /**
     * Stays "1" only when the intent has no extras bundle, because getExtras() then returns null,
     * the call throws, and the exception is caught; a bundle without the key sets this to null
     * instead.
     */
    String trans_flag="1";
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so
     * messages are handled on the main thread and may touch views; the insert thread posts here
     * after a successful save, which sets the "usb" preference to 1 and shows the success dialog.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SharedPref.write("usb",1);
            showAlertMessage1(getString(R.string.success),getString(R.string.printer_added_suc),true);
        }
    };

    /**
     * Posted to by the insert thread when a stored printer already has the typed name; nothing is
     * written in that case.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           Toast.makeText(PaytmPrinterActivity.this,getString(R.string.printer_already_added),Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_printer);
        getSupportActionBar().setTitle(getString(R.string.add_paytm_printer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPref.init(getApplicationContext());
        // Must run before the adapter is built, because the adapter takes printerSizeList as its
        // data and the list is null until this call fills it.
        getPrinterSize();
        try {
            trans_flag = getIntent().getExtras().getString("trans_flag");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        addPrinter=findViewById(R.id.addprinter1);
        etprinterName=findViewById(R.id.printerName1);
        spinnerPrinterSize=findViewById(R.id.printerSizeid1);
        printerAdapter=new ArrayAdapter<String>(this, R.layout.spinner_list,printerSizeList);
        spinnerPrinterSize.setAdapter(printerAdapter);
        spinnerPrinterSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions start at 0 while stored sizes start at 1: the single "2 inch"
                // entry at position 0 gives printerSize 1, and until a selection is reported the
                // field keeps its default of 0.
                printerSize=position+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mposRepository=new MposRepository(getApplicationContext());
        addPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPrinters();
            }
        });
    }
    /**
     * Fills the spinner's data with exactly one entry, so the only size a user can pick is the 58
     * mm paper.
     */
    private void getPrinterSize(){
        printerSizeList=new ArrayList<>();
        String twoinchPrinter="2 inch reciept (58mm)";
        printerSizeList.add(twoinchPrinter);
    }
    /**
     * Validates the name on the main thread, builds the record there, then hands the duplicate
     * check and the insert to a new thread.
     */
    private void addPrinters() {

        boolean valid = true;
        printerName = etprinterName.getText().toString();
        if (printerName.isEmpty()) {
            etprinterName.setError(getString(R.string.paytm));
            etprinterName.requestFocus();
            valid = false;
        }
        if (valid) {
            // Safe to clear here because the typed text was already copied into printerName above.
            etprinterName.getText().clear();
            final tmpos_printer tmpos_printer=new tmpos_printer();
            try {
                MyUtility myUtility = new MyUtility();
                tmpos_printer.setCreated_date(myUtility.getDate());
                tmpos_printer.setCreated_time(myUtility.getTime());
                tmpos_printer.setDevice_name(printerName);
                tmpos_printer.setPrinter_size(printerSize);
                // printer type used for Paytm printers
                tmpos_printer.setPrinter_type(4);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // The repository reads and writes run on this new thread, and its result reaches the
            // UI only through mHandler2 or mHandler3.
            Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    boolean printer_exists = false;
                    List<tmpos_printer> tmpos_printerList=new ArrayList<>();
                    tmpos_printerList=mposRepository.fetchAllPrinter();
                    try{
                        // The comparison is exact and case-sensitive, so "Counter" is a duplicate
                        // of a stored "Counter" but not of a stored "counter"; if an exception is
                        // thrown, for example by a stored row with a null name, it is caught, the
                        // loop stops early, and printer_exists keeps whatever value it had
                        // reached, so the insert can still go ahead.
                        if(tmpos_printerList.size()!=0 ){

                            for (int i=0;i<tmpos_printerList.size();i++) {
                                tmpos_printer tmpos_printerData = tmpos_printerList.get(i);
                                if (tmpos_printerData.getDevice_name().equals(tmpos_printer.getDevice_name())){
                                    printer_exists=true;
                                    break;
                                }
                            }
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    if (printer_exists==true){
                        mHandler3.sendEmptyMessage(0);
                    }
                    else {
                        mposRepository.insertPrinter(tmpos_printer);
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            };new Thread(runnable).start();

        }
    }
    /**
     * Does not call super, so this activity is not finished; the management screen is started on
     * top of it, carrying trans_flag forward.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this, PrinterManagementActivity.class);
        intent.putExtra("trans_flag",trans_flag);
        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled, so the user has to press OK; only when isSuccess is true
     * does OK open the management screen, and otherwise it just closes the dialog.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(""+ message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(isSuccess) {
                            Intent intent = new Intent(PaytmPrinterActivity.this, PrinterManagementActivity.class);
                            intent.putExtra("trans_flag",trans_flag);
                            startActivity(intent);
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle(""+title);
        alert.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow navigates the same way as the back key, but the event is still handed on to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            Intent intent=new Intent(this, PrinterManagementActivity.class);
            intent.putExtra("trans_flag",trans_flag);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
