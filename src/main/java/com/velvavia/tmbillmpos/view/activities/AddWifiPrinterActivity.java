/*
 * Lets the user register a network receipt printer. The name, IP address, port, paper size and
 * characters per line are read from the form and checked. They are then turned into a
 * tmpos_printer with printer type 2 and saved through MposRepository on a background thread. That
 * thread first compares the name with each stored printer and reports back through one of two
 * main-thread handlers: a success alert or an already-added toast. The paper-size spinner keeps
 * printerSize current, and the options menu opens a dialog listing supported printer models.
 * Leaving by back, up or the success alert's OK starts PrinterManagementActivity carrying
 * trans_flag.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;

import java.util.ArrayList;
import java.util.List;

public class AddWifiPrinterActivity extends AppCompatActivity {

    ArrayAdapter<String> printerAdapter ;
    ArrayList<String> printerSizeList;
    Button addPrinter;
    MposRepository mposRepository;
    String printerName;
    EditText etprinterName;
    Spinner spinnerPrinterSize;
    /**
     * Paper size code stored with the printer, set only by the spinner listener as selected
     * position plus one, so its meaning depends on the order in which getPrinterSize adds its
     * entries.
     */
    int printerSize;
    String printerIpAddress;
    EditText etprinterIpAddress;
    String printerPortNumber;
    EditText etprinterPortNumber;
    EditText etdefaultCharecter;
    /**
     * Characters per line as text; addPrinters resets it to "45" when the field is left empty and
     * parses it to an int when building the printer.
     */
    String numberOfCharecter="45";
    /**
     * Supported-printers dialog built by showDialog; the back-key listener dismisses the dialog
     * held in this field.
     */
    Dialog dialog;

    /**
     * Created with the no-argument Handler constructor during field initialisation on the main
     * thread, so messages sent from the save thread are handled on the UI thread, where the alert
     * can be shown.
     */
    private Handler mHandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            showAlertMessage1(getString(R.string.success), getString(R.string.printer_added_suc),true);
        }
    };

    /**
     * Same main-thread handler pattern, used when a printer with the same name is already stored;
     * it only shows a toast, and the user stays on this screen.
     */
    private Handler mHandler3 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(AddWifiPrinterActivity.this, getString(R.string.printer_already_added), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Passed to PrinterManagementActivity on each exit path. It stays "1" when the intent has no
     * extras, because getExtras() then returns null and the resulting exception is caught. It
     * becomes null when extras exist without this key.
     */
    String trans_flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_wifi_printer);
        // Pads the root layout by the system bar insets so content drawn edge to edge isn't hidden
        // behind the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.wifi_print_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
            getSupportActionBar().setTitle(getString(R.string.add_network_printer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try{
            trans_flag = getIntent().getExtras().getString("trans_flag");
        }catch (Exception e){
            e.printStackTrace();
        }

        addPrinter = (Button) findViewById(R.id.addprinter);
        etprinterName = (EditText) findViewById(R.id.printerName);
        spinnerPrinterSize = (Spinner) findViewById(R.id.printerSizeid);
        etprinterIpAddress = (EditText) findViewById(R.id.printeripAddress);
        etprinterPortNumber = (EditText) findViewById(R.id.printerportnumber);
        etdefaultCharecter = (EditText) findViewById(R.id.printercharacter);
        mposRepository = new MposRepository(getApplicationContext());
        // Must run before the adapter below is built, since the adapter is given printerSizeList
        // and would otherwise receive null.
        getPrinterSize();

        addPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPrinters();
            }
        });

        //Printer Layout Code
        printerAdapter=new ArrayAdapter<String>(this, R.layout.spinner_list, printerSizeList);
        spinnerPrinterSize.setAdapter(printerAdapter);
        spinnerPrinterSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                printerSize = position + 1;
                // here 3 inch is  2, 2 inch is 1
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Fills the spinner entries in a fixed order. The list index decides the stored size code, so
     * the 2-inch entry at index 0 becomes 1 and the 3-inch entry at index 1 becomes 2.
     */
    private void getPrinterSize() {
        printerSizeList = new ArrayList<>();
        String threeinchPrinter = "3 inch reciept (80mm)";
        String twoinchPrinter = "2 inch reciept (58mm)";
        printerSizeList.add(twoinchPrinter);
        printerSizeList.add(threeinchPrinter);
     }

    /**
     * Validates the form, clears it, builds the printer and hands the duplicate check and insert
     * to a new thread; nothing is saved when a required field is empty.
     */
    private void addPrinters(){
        boolean valid = true;
        printerName = etprinterName.getText().toString();
        printerIpAddress = etprinterIpAddress.getText().toString();
        printerPortNumber = etprinterPortNumber.getText().toString();
        numberOfCharecter = etdefaultCharecter.getText().toString();
        if (numberOfCharecter.isEmpty()) {
            numberOfCharecter = "45";
        }
        // The else-if chain flags only the first empty field among name, IP and port, so a form
        // with all three empty marks just the name. IP and port aren't checked beyond being
        // non-empty.
        if (printerName.isEmpty()){
            etprinterName.setError(getString(R.string.enter_printer_name));
            etprinterName.requestFocus();
            valid = false;
        } else if (printerIpAddress.isEmpty()){
            etprinterIpAddress.setError(getString(R.string.enter_printer_ip_address));
            etprinterIpAddress.requestFocus();
            valid = false;
        } else if (printerPortNumber.isEmpty()){
            etprinterPortNumber.setError(getString(R.string.enter_printer_port_number));
            etprinterPortNumber.requestFocus();
            valid = false;
        }

        if (valid){ //If All field is Not Empty

            // The fields are cleared before the background save runs, so they are empty even when
            // the name turns out to be a duplicate.
            etprinterName.getText().clear();
            etprinterIpAddress.getText().clear();
            etprinterPortNumber.getText().clear();
            etdefaultCharecter.getText().clear();


            tmpos_printer printer = new tmpos_printer();
            // setNo_print_char is the last setter, so a non-numeric character count throws
            // NumberFormatException after every other field is set. The exception is only logged,
            // and the printer still goes on to the save step.
            try {
                MyUtility myUtility = new MyUtility();
                printer.setCreated_date(myUtility.getDate());
                printer.setCreated_time(myUtility.getTime());
                printer.setDevice_name(printerName);
                printer.setPrinter_size(printerSize);
                printer.setPrinter_port_number(printerPortNumber);
                printer.setDevice_address(printerIpAddress);
                printer.setPrinter_type(2);
                printer.setNo_print_char(Integer.parseInt(numberOfCharecter));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Repository calls run on this worker thread rather than the UI thread; results reach
            // the UI only through the two handlers.
            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    boolean printer_exists = false;
                    List<tmpos_printer> printers = new ArrayList<tmpos_printer>();
                    printers = mposRepository.fetchAllPrinter();
                    try {
                        if (printers.size() != 0) {
                            for (int i = 0; i < printers.size(); i++) {
                                tmpos_printer pr = printers.get(i);
                                // Duplicates are found only by exact, case-sensitive name match; a
                                // printer with the same IP and port but a different name is
                                // inserted.
                                if (pr.getDevice_name().equals(printer.getDevice_name())) {
                                    printer_exists = true;
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (printer_exists == true) {
                        // Printer already added, Just display toast
                        mHandler3.sendEmptyMessage(0);
                    } else {
                        mposRepository.insertPrinter(printer);
                        // The success message is sent right after insertPrinter returns, so the
                        // alert follows the insert call.
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            };
            new Thread(runnable).start();
        }
    }// end of addPrinters()

    /**
     * Shows the supported-printer list in an untitled dialog pinned to the top-end corner. Its
     * width is 60% of the screen (a 1080-pixel-wide screen gives 648) and its height wraps the
     * content.
     */
    private void showDialog(List<String> finallarrylist1) {
        View dialogView = View.inflate(this, R.layout.dialogue_printer_add, null);

        dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthLcl = (int) (displayMetrics.widthPixels * 0.6F);
        int heightLcl = (int) (displayMetrics.heightPixels * 0.9F);
        dialog.getWindow().setLayout(widthLcl, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
        // The reveal animation starts from onShow, once the dialog is displayed. The back key
        // instead calls revealShow with false, which just dismisses the dialog, and returns true
        // so the key is consumed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();

        // These views come from the dialog's content set above, so they can be looked up and
        // filled after show().
        RecyclerView menusrcv1 = (RecyclerView) dialog.findViewById(R.id.recmenu_id1);
        TextView mtxtsupport = (TextView) dialog.findViewById(R.id.txt_supported_printer);
        mtxtsupport.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        menusrcv1.setLayoutManager(linearLayoutManager);
        CustomAdapter customAdapter = new CustomAdapter(finallarrylist1);
        menusrcv1.setAdapter(customAdapter);
    }// end of showDialog()

    /**
     * With b true, animates a circular reveal of the dialog content from its bottom-right corner
     * (w, h) out to the diagonal over 400 ms; for example, 300 by 400 pixels gives radius 500.
     * With b false it only dismisses the given dialog, which must then be non-null.
     */
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {
        View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        int endRadius = (int) Math.hypot(w, h);
        int halfRadius = endRadius / 2;
        if (b) {
            Animator revealAnimator =  ViewAnimationUtils.createCircularReveal(view, w, h, 0, endRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            dialog.dismiss();
        }
    }// end of revealShow()

    /**
     * Binds each string of the list passed to the constructor, kept by reference, to one row of
     * view_printer_list; the row count is that list's size.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        List<String> expensesModels;
        CustomAdapter(List<String> printerAddList) {
            this.expensesModels = printerAddList;

        }

        @NonNull
        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_printer_list, viewGroup, false);
            return new CustomAdapter.MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView menuname,menuqty;
            MyViewHolder(@NonNull View itemView) {
                super(itemView);
                menuname = (TextView) itemView.findViewById(R.id.menuesname);

            }
        }

        @Override
        public void onBindViewHolder(@NonNull final CustomAdapter.MyViewHolder holder, final int position1) {
            String model = expensesModels.get(position1);
            holder.menuname.setText(model.toString());
        }

        @Override
        public int getItemCount() {
            return expensesModels.size();
        }
    }// end of CustomAdapter

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.printer_support, menu);
        return true;
    }// end of onCreateOptionsMenu()

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation starts PrinterManagementActivity with trans_flag without finishing this
        // activity, then still falls through to the super call.
        if (id == android.R.id.home) {

            Intent connectedAct = new Intent(this, PrinterManagementActivity.class);
            connectedAct.putExtra("trans_flag", trans_flag);
            startActivity(connectedAct);
        }

        // The supported-model list is fixed here, so the dialog always shows these three entries.
        if (id == R.id.printer_support){
            ArrayList<String> menuList = new ArrayList<>();
            menuList.add("Epson TM82 (3inch/80mm)");
            menuList.add("Domipos (3inch/80mm)");
            menuList.add("Udyama UDY 710UE (3inch/80mm)");
            showDialog(menuList);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-cancelable alert whose OK starts PrinterManagementActivity with trans_flag only when
     * isSuccess is true; otherwise OK just closes it. Title and message are joined to an empty
     * string, so a null shows as the text "null".
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddWifiPrinterActivity.this);
        builder.setMessage(""+message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess) {

                            Intent connectedAct = new Intent(AddWifiPrinterActivity.this, PrinterManagementActivity.class);
                            connectedAct.putExtra("trans_flag", trans_flag);
                            startActivity(connectedAct);
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle(""+title);
        alert.show();
    }// end of showAlertMessage1

    /**
     * super isn't called, so back doesn't finish this activity; it opens PrinterManagementActivity
     * with trans_flag instead.
     */
    @Override
    public void onBackPressed() {
        Intent connectedAct = new Intent(AddWifiPrinterActivity.this, PrinterManagementActivity.class);
        connectedAct.putExtra("trans_flag", trans_flag);
        startActivity(connectedAct);
    }
}
