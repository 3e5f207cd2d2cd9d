/*
 * Runs the printer settings screen: a one-page tab pager hosting DefaultPrinterFragment, plus an
 * options-menu item that opens a side dialog listing the kinds of printer that can be added.
 * Choosing Bluetooth checks the BLUETOOTH_CONNECT permission on API 31 and higher, asks for the
 * adapter to be enabled if it is off, then opens DeviceListActivity for a result. onActivityResult
 * takes the chosen address, size and support type and connects an RFCOMM socket on a background
 * thread, storing the printer unless one with the same name exists. The worker reaches the UI only
 * through four Handler fields, which show a progress dialog, relaunch this screen or show toasts.
 * Back and up navigation pick the next screen from the stored store_id and the d_flag extra.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.printer.PaytmPrinterActivity;
import com.velvavia.tmbillmpos.view.activities.printer.SunmiPrinterSettingActivity;
import com.velvavia.tmbillmpos.view.fragments.printers.DefaultPrinterFragment;
import com.velvavia.tmchannel.ChannelMainHmeActivity;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.DigitalOrderActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PrinterManagementActivity extends AppCompatActivity  {

    /**
     * Tags the DeviceListActivity result that carries the chosen printer's address, size and type.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Tags both the system enable-Bluetooth request and the BLUETOOTH_CONNECT permission requests;
     * only the enable request's answer reaches onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    protected static final String TAG = "TAG";
    private BluetoothSocket mBluetoothSocket;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * The standard Serial Port Profile UUID, passed to createRfcommSocketToServiceRecord in the
     * connect thread.
     */
    private UUID applicationUUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Written from the DeviceListActivity result and then resolved to mBluetoothDevice through
     * getRemoteDevice.
     */
    String mDeviceAddress123;
    ArrayList<String> menuList = new ArrayList<>();
    Button add_printer;
    BluetoothDevice mBluetoothDevice;
    Dialog dialog;
    /**
     * Starts as "1" but is replaced by the launching intent's extra, or by null if the extras lack
     * that key; it is then passed to the fragment and to every add-printer screen.
     */
    String trans_flag = "1";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Must hold decimal integer text, because the connect thread runs Integer.parseInt on it.
     */
    String PrinterSize;
    /**
     * Also parsed as an integer in the connect thread and stored as the printer's support value.
     */
    String printer_type = "0";

    Button mDisc,mPrint,mScan;

    MposRepository mposRepository;

    /**
     * Created by mHandler22 and dismissed by mHandler2, so each connection attempt shares this one
     * field.
     */
    ProgressDialog progressDialog4;


    /**
     * Handler() with no Looper binds to the thread that builds the activity, the main thread, so
     * messages from the connect thread run UI code here; this one shows the adding-printer
     * progress dialog.
     */
    private Handler mHandler22 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message creates a new dialog and overwrites the field, so a later dismiss
            // reaches only the most recent dialog.
            progressDialog4 = new ProgressDialog(PrinterManagementActivity.this);
            progressDialog4.setMessage(getString(R.string.adding_printer));
            progressDialog4.show();
        }

    };


    /**
     * Sent as soon as the socket connects, before the duplicate check and insert run on the
     * worker, and starts a fresh instance of this screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivity(new Intent(PrinterManagementActivity.this, PrinterManagementActivity.class));
        }
    };

    /**
     * Handles connection failure. Its message is always sent after mHandler22's, on the same main
     * looper, so the queue runs them in order and progressDialog4 is already set when dismiss is
     * called.
     */
    private Handler mHandler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(PrinterManagementActivity.this, getString(R.string.device_not_availbald));
            mdToast.show();
            progressDialog4.dismiss();
        }

    };

    /**
     * Shown when a stored printer already has the selected device's name; no row is written in
     * that case.
     */
    private Handler mHandler3 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(PrinterManagementActivity.this, getString(R.string.printer_already_added));
            mdToast.show();
        }

    };

    /**
     * Navigation key read in onCreate: "2" leads to ChannelMainHmeActivity, "3" to
     * DigitalOrderActivity, and any other value to SettingsActivity. A null value makes the switch
     * throw NullPointerException, and the surrounding catch also sends the user to Settings.
     */
    String d_flag = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        getSupportActionBar().setTitle(R.string.printer_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        try {
            // If there are no extras at all, getExtras() returns null, the NullPointerException is
            // swallowed and both defaults stay. If the extras exist but lack a key, getString
            // returns null and that field becomes null.
            trans_flag = getIntent().getExtras().getString("trans_flag");
            d_flag = getIntent().getExtras().getString("d_flag");
        }catch (Exception e){

        }

        SharedPref.init(getApplicationContext());
        SharedPref1.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        // A stored value of 1 adds the Paytm option to the add-printer list; any other value,
        // including the default 0, leaves it out.
        int paytm = SharedPref.read("paytm",0);
        mposRepository = new MposRepository(getApplicationContext());

        // Tints the back arrow white before it replaces the default up indicator.
        Drawable arrow = getResources().getDrawable(R.drawable.ic_leftarrow);
        arrow.setColorFilter(getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        setContentView(R.layout.activity_printer_management);

        // Pads the root layout by the system-bar insets so content under EdgeToEdge is not drawn
        // beneath the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.printer_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        viewPager = (ViewPager) findViewById(R.id.viewpagergallery55);
        tabLayout = (TabLayout) findViewById(R.id.tabgallery55);
        // Must run after trans_flag is read from the intent, because setUpViewPager copies its
        // value into the fragment's arguments at this moment.
        setUpViewPager(viewPager);

        // These labels also act as keys: CustomAdapter compares the tapped text with the same
        // string resources to choose a branch, so the list entries and those comparisons must use
        // the same resources.
        menuList.add(getString(R.string.add_bluetooth_printer));
        menuList.add(getString(R.string.add_wifi_printer));
        menuList.add(getString(R.string.add_usb_printer));

        if(paytm==1){
            menuList.add(getString(R.string.add_paytm_printer));
        }

        // The click listener does nothing. The button's position and size are still read by
        // revealShow when the dialog opens or closes.
        add_printer = findViewById(R.id.add_printer_id);
        add_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Runs after setUpViewPager has set the adapter, so the tab strip is built from its single
        // page and that page's empty title.
        tabLayout.setupWithViewPager(viewPager);

        List<tmpos_printer> add_printer_list = new ArrayList<>();
        // An empty result means no printer rows exist yet, and only that case leads into the
        // seeding block below.
        add_printer_list = mposRepository.fetchWholePrinters();

        // Seed the four default printer slots on first launch
        if(add_printer_list.size()==0){
            ArrayList<tmpos_printer> default_print_list = new ArrayList<>();
            MyUtility myUtility = new MyUtility();

            // The four seeded rows are identical except for the tenth constructor argument, which
            // runs from 1 to 4.
            default_print_list.add(new tmpos_printer("0","",0,myUtility.getDate(),
                    myUtility.getTime(),0,"",
                    0,0,1,1,0));
            default_print_list.add(new tmpos_printer("0","",0,myUtility.getDate(),
                    myUtility.getTime(),0,"",
                    0,0,2,1,0));
            default_print_list.add(new tmpos_printer("0","",0,myUtility.getDate(),
                    myUtility.getTime(),0,"",
                    0,0,3,1,0));
            default_print_list.add(new tmpos_printer("0","",0,myUtility.getDate(),
                    myUtility.getTime(),0,"",
                    0,0,4,1,0));

            mposRepository.insertMultiplePrinter(default_print_list);
        }

    }
    /**
     * Builds a pager with exactly one page, a DefaultPrinterFragment that gets the current
     * trans_flag in a Bundle under the same key.
     */
    private void setUpViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundlepp = new Bundle();
        bundlepp.putString("trans_flag", trans_flag);
        DefaultPrinterFragment defaultFragment = new DefaultPrinterFragment();
        defaultFragment.setArguments(bundlepp);
        adapter.addFragment(defaultFragment, "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists: addFragment appends to both, so index i in each belongs to the
     * same page, and getCount follows the fragment list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Inflates main_home, whose action_add item opens the add-printer dialog in
     * onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Passes the menuList built in onCreate, so the optional Paytm entry appears only if it
        // was added there.
        if (item.getItemId() == R.id.action_add) {
            showDialog(menuList);
        } else if (item.getItemId() == android.R.id.home) {
            try{
                String store_id = SharedPref.read("store_id","");
                // An empty store_id sends the user to ChannelMainHmeActivity whatever d_flag
                // holds; isEmpty and equals("") test the same condition.
                if(store_id.isEmpty()||store_id.equals("")){
                    Intent intent = new Intent(PrinterManagementActivity.this, ChannelMainHmeActivity.class);
                    startActivity(intent);
                }else{

                    // Example: with store_id set and d_flag "3", the up button opens
                    // DigitalOrderActivity; with "0" or "7" it opens SettingsActivity.
                    switch (d_flag){
                        case "2":
                            Intent intent = new Intent(PrinterManagementActivity.this, ChannelMainHmeActivity.class);
                            startActivity(intent);
                            break;
                        case "3":
                            Intent intent1 = new Intent(PrinterManagementActivity.this, DigitalOrderActivity.class);
                            startActivity(intent1);
                            break;
                        case "0":
                            startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
                            break;
                        default:
                            startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
                            break;
                    }

                }
            }catch (Exception e){
                startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
                e.printStackTrace();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Only logs the name and address of each bonded device. It needs mBluetoothAdapter to be set
     * first, which both callers ensure.
     */
    private void ListPairedDevices(){
        Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();
        if (mPairedDevices.size() > 0) {
            for (BluetoothDevice mDevice : mPairedDevices) {
                Log.v(TAG, "PairedDevices: " + mDevice.getName()+"  "+mDevice.getAddress());
            }
        }
    }
    /**
     * Handles two results: a device picked in DeviceListActivity, which starts the
     * connect-and-store thread, and the enable-Bluetooth answer, which moves on to device
     * selection.
     */
    public void onActivityResult(int mRequestCode, int mResultCode,
                                 Intent mDataIntent) {
        super.onActivityResult(mRequestCode, mResultCode, mDataIntent);

        switch (mRequestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (mResultCode == Activity.RESULT_OK) {
                    try {
                        // On API 31 and higher, BLUETOOTH_CONNECT must be granted before
                        // getRemoteDevice and connect. The request
                        // reuses REQUEST_ENABLE_BT as its code, but the answer goes to
                        // onRequestPermissionsResult, not to this method.
                        if (ContextCompat.checkSelfPermission(PrinterManagementActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            ActivityCompat.requestPermissions(PrinterManagementActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_ENABLE_BT);
                            // The break leaves the outer switch, so this selection is dropped and
                            // no connection is attempted.
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // mBluetoothAdapter was set when the Bluetooth menu item was clicked. If the
                    // activity was recreated while DeviceListActivity was open, it is fetched again
                    // below.
                    Bundle mExtra = mDataIntent.getExtras();
                    // Reads the four extras DeviceListActivity returns; trans_flag and
                    // printer_type replace the values this screen held before.
                    mDeviceAddress123 = mExtra.getString("DeviceAddress");
                    PrinterSize = mExtra.getString("PrinterSize");
                    trans_flag = mExtra.getString("trans_flag");
                    printer_type = mExtra.getString("printer_type");
                    Log.v(TAG, "Coming incoming address " + mDeviceAddress123);
                    if (mBluetoothAdapter == null) {
                        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    }
                    // getRemoteDevice needs a valid MAC-format string; a malformed address throws
                    // IllegalArgumentException here on the main thread.
                    mBluetoothDevice = mBluetoothAdapter
                            .getRemoteDevice(mDeviceAddress123);


                    // Connect off the UI thread, then store the printer unless one with the same name exists
                    Runnable connectBTdevices = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Shows the progress dialog first, so mHandler2 has a dialog to
                                // dismiss if connect fails.
                                mHandler22.sendEmptyMessage(0);

                                mBluetoothSocket = mBluetoothDevice
                                        .createRfcommSocketToServiceRecord(applicationUUID);

                                // Discovery is cancelled first because an active scan slows down
                                // or disrupts an RFCOMM connection.
                                mBluetoothAdapter.cancelDiscovery();
                                // Blocks until the device accepts or an IOException is thrown,
                                // which is why this runs on its own thread and not on the UI
                                // thread.
                                mBluetoothSocket.connect();
                                mHandler.sendEmptyMessage(0);

                                // The local variable takes the class's own name. Inside this block
                                // the bare name refers to the variable in expressions, but type
                                // positions such as List<tmpos_printer> still resolve to the
                                // class.
                                tmpos_printer tmpos_printer = new tmpos_printer();
                                tmpos_printer.setDevice_name(mBluetoothDevice.getName());
                                tmpos_printer.setDevice_address(mBluetoothDevice.getAddress());
                                tmpos_printer.setActivate(1);
                                MyUtility myUtility = new MyUtility();
                                tmpos_printer.setCreated_date(myUtility.getDate());
                                tmpos_printer.setCreated_time(myUtility.getTime());
                                tmpos_printer.setPrinter_size(Integer.parseInt(PrinterSize));
                                // Type 1 marks a Bluetooth printer row; the support value comes
                                // from the picked printer_type.
                                tmpos_printer.setPrinter_type(1);
                                tmpos_printer.setNo_print_char(0);
                                tmpos_printer.setPrinter_support(Integer.parseInt(printer_type));

                                boolean printerExists_insert = false;
                                List<tmpos_printer> add_printer_list = new ArrayList<>();
                                add_printer_list = mposRepository.fetchAllPrinter();
                                // Duplicates are found by device name, not by address. Example:
                                // stored names "A" and "B" with a new "B" match at i = 1, so
                                // mHandler3 shows its toast and nothing is inserted. A stored row
                                // with a null name throws in equals, the catch ends the scan and
                                // the new printer is inserted.
                                try {
                                    if(add_printer_list.size()!=0){
                                        for(int i = 0;i<add_printer_list.size();i++){
                                            tmpos_printer tmpos_printer1 = add_printer_list.get(i);

                                            if(tmpos_printer1.getDevice_name().equals(tmpos_printer.getDevice_name())){
                                                printerExists_insert = true;
                                                break;
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if(printerExists_insert){
                                    mHandler3.sendEmptyMessage(0);
                                }else{
                                    tmpos_printer.setActivate(1);
                                    mposRepository.insertPrinter(tmpos_printer);
                                }
                                // The socket only checks that the device is reachable, so it is
                                // closed once the row is stored or rejected.
                                mBluetoothSocket.close();

                            } catch (IOException e) {
                                // Any IOException from createRfcommSocketToServiceRecord, connect
                                // or close ends up here, and mHandler2 shows the not-available
                                // toast and dismisses the progress dialog.
                                mHandler2.sendEmptyMessage(0);
                                e.printStackTrace();
                            }
                        }
                    };
                    // A new thread is started for each selection; concurrent attempts share the
                    // mBluetoothSocket and mBluetoothDevice fields.
                    Thread mBlutoothConnectThread = new Thread(connectBTdevices);
                    mBlutoothConnectThread.start();
                }
                break;
            case REQUEST_ENABLE_BT:
                // Bluetooth is now on, so the flow continues to device selection. This intent
                // carries no trans_flag extra, unlike the one built in CustomAdapter.
                if (mResultCode == Activity.RESULT_OK) {
                    ListPairedDevices();
                    Intent connectIntent = new Intent(PrinterManagementActivity.this,
                            DeviceListActivity.class);
                    startActivityForResult(connectIntent,
                            REQUEST_CONNECT_DEVICE);
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable alert whose single OK button only closes it; title and message are
     * concatenated with "", so a null argument shows as "null".
     */
    private void showAlertMessage1(String title, String message, final boolean status) {

        AlertDialog.Builder builder = new AlertDialog.Builder(PrinterManagementActivity.this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })


        ;

        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();

    }
    /**
     * Routes exactly as the up button does. super.onBackPressed is not called, so the default back
     * behaviour of finishing this activity does not happen.
     */
    @Override
    public void onBackPressed() {

        try{
            String store_id = SharedPref.read("store_id","");
            if(store_id.isEmpty()||store_id.equals("")){
                Intent intent = new Intent(PrinterManagementActivity.this, ChannelMainHmeActivity.class);
                startActivity(intent);
            }else{

                switch (d_flag){
                    case "2":
                        Intent intent = new Intent(PrinterManagementActivity.this, ChannelMainHmeActivity.class);
                        startActivity(intent);
                        break;
                    case "3":
                        Intent intent1 = new Intent(PrinterManagementActivity.this, DigitalOrderActivity.class);
                        startActivity(intent1);
                        break;
                    case "0":
                        startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
                        break;
                    default:
                        startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
                        break;
                }

            }
        }catch (Exception e){
            startActivity(new Intent(PrinterManagementActivity.this, SettingsActivity.class));
            e.printStackTrace();
        }

    }


    /**
     * Lists the add-printer labels in the dialog; each row's click dismisses the dialog and starts
     * the flow for that label.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

        List<String> expensesModels;

        CustomAdapter(List<String> expensesModels) {
            this.expensesModels = expensesModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_printer_list, viewGroup, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
            final String model = expensesModels.get(i);
            myViewHolder.menuname.setText(model.toString());

            myViewHolder.menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // dialog is the field set by showDialog, which always runs before any row can
                    // be tapped.
                    dialog.dismiss();
                    if (model.equals(getString(R.string.add_bluetooth_printer))) {
                        // On API 31 and higher without BLUETOOTH_CONNECT, this asks for the
                        // permission and returns; this click opens nothing else.
                        if (ContextCompat.checkSelfPermission(PrinterManagementActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            ActivityCompat.requestPermissions(PrinterManagementActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_ENABLE_BT);
                            return;
                        }
                        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                        // API 31 and higher gets the adapter from BluetoothManager; older versions
                        // use the deprecated getDefaultAdapter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            mBluetoothAdapter = bluetoothManager.getAdapter();
                        } else {
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        }
                        // A null adapter means the device has no Bluetooth support, and only a
                        // short toast is shown.
                        if (mBluetoothAdapter == null) {
                            Toast.makeText(PrinterManagementActivity.this, "Message1",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // A disabled adapter leads to the system enable prompt, and its answer
                            // arrives in onActivityResult under REQUEST_ENABLE_BT.
                            if (!mBluetoothAdapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                enableBtIntent.putExtra("trans_flag", trans_flag);
                                startActivityForResult(enableBtIntent,
                                        REQUEST_ENABLE_BT);
                            } else {
                                ListPairedDevices();
                                Intent connectIntent = new Intent(PrinterManagementActivity.this,
                                        DeviceListActivity.class);
                                connectIntent.putExtra("trans_flag", trans_flag);
                                startActivityForResult(connectIntent,
                                        REQUEST_CONNECT_DEVICE);


                            }
                        }

                    }else if (model.equals(getString(R.string.add_wifi_printer))) {
                        // Wi-Fi and USB printers are added on their own screens and receive the
                        // current trans_flag.
                        Intent intt = new Intent(PrinterManagementActivity.this,AddWifiPrinterActivity.class);
                        intt.putExtra("trans_flag",trans_flag);
                        startActivity(intt);
                    }else if (model.equals(getString(R.string.add_usb_printer))) {
                        Intent intt = new Intent(PrinterManagementActivity.this,AddUSBPrinterActivity.class);
                        intt.putExtra("trans_flag",trans_flag);
                        startActivity(intt);
                    }
                    else if (model.equals(getString(R.string.add_paytm_printer))) {
                        Intent intt = new Intent(PrinterManagementActivity.this, PaytmPrinterActivity.class);
                        intt.putExtra("trans_flag",trans_flag);
                        startActivity(intt);
                    }else if (model.equals(getString(R.string.add_inbuild_printer))) {

                        // Repeats the Bluetooth permission, adapter and device-list steps for the
                        // built-in printer label.
                        if (ContextCompat.checkSelfPermission(PrinterManagementActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            ActivityCompat.requestPermissions(PrinterManagementActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_ENABLE_BT);
                            return;
                        } else {
                            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                mBluetoothAdapter = bluetoothManager.getAdapter();
                            } else {
                                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            }
                            if (mBluetoothAdapter == null) {
                                Toast.makeText(PrinterManagementActivity.this, "Message1",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                if (!mBluetoothAdapter.isEnabled()) {
                                    Intent enableBtIntent = new Intent(
                                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    enableBtIntent.putExtra("trans_flag", trans_flag);
                                    startActivityForResult(enableBtIntent,
                                            REQUEST_ENABLE_BT);
                                } else {
                                    ListPairedDevices();
                                    Intent connectIntent = new Intent(PrinterManagementActivity.this,
                                            DeviceListActivity.class);
                                    connectIntent.putExtra("trans_flag", trans_flag);
                                    startActivityForResult(connectIntent,
                                            REQUEST_CONNECT_DEVICE);
                                }
                            }
                        }
                    }
                    else {
                        // Any label that matches none of the branches above opens the Sunmi
                        // printer settings screen.
                        Intent connectIntent = new Intent(PrinterManagementActivity.this,
                                SunmiPrinterSettingActivity.class);
                        startActivity(connectIntent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return expensesModels.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only menuname is bound, to R.id.menuesname in view_printer_list.
             */
            private TextView menuqty, menuname;

            MyViewHolder(View view) {
                super(view);
                menuname = view.findViewById(R.id.menuesname);

            }
        }
    }

    /**
     * Shows a titleless dialog pinned to the top end of the screen and fills its RecyclerView with
     * the given labels.
     */
    private void showDialog(List<String> finallarrylist1) {

        final View dialogView = View.inflate(this, R.layout.dialogue_printer_add, null);
        dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: on a screen 1080 px wide the dialog is (int)(1080 * 0.60) = 648 px wide, and
        // its height wraps its content.
        int width = (int) (displayMetrics.widthPixels * 0.60f);
        int height = (int) (displayMetrics.heightPixels * 0.90f);

        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // END|TOP pins the dialog to the upper right in left-to-right layouts and to the upper
        // left in right-to-left ones.
        dialog.getWindow().setGravity(Gravity.END | Gravity.TOP);
        // The reveal starts in onShow because the inner view has no size until the dialog is laid
        // out.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        // Consumes the back key and closes the dialog through revealShow with false, which
        // dismisses it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();

        // Looked up after show(), from the content view set on the dialog above.
        RecyclerView menusrcv1 = (RecyclerView) dialog.findViewById(R.id.recmenu_id1);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menusrcv1.setLayoutManager(mLayoutManager2);

        CustomAdapter menuAdapter = new CustomAdapter(finallarrylist1);
        menusrcv1.setAdapter(menuAdapter);

    }

    /**
     * With b true, runs a 400 ms circular reveal on the view with id dialog, growing from its
     * bottom-right corner (w, h). With b false, dismisses the given dialog, which must then be
     * non-null.
     */
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The radius reaches the opposite corner. Example: w = 300, h = 400 gives hypot = 500,
        // exactly the distance from (300, 400) to (0, 0), so the circle covers the whole view.
        int endRadius = (int) Math.hypot(w, h);

        int cy = (int) add_printer.getY() + add_printer.getHeight() + 16;

        int ctr = (add_printer.getWidth() / 2);
        int cx = (int) (add_printer.getX() + ctr);

        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, w, h, 0, endRadius);

            revealAnimator.setDuration(400);
            revealAnimator.start();

        } else {
            dialog.dismiss();
        }
    }

}
