package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.customeAdapter.DividerItemDecoration;
import com.velvavia.tmbillmpos.customeAdapter.Extension;
import com.velvavia.tmbillmpos.customeAdapter.ItemTouchHelperCallback;
import com.velvavia.tmbillmpos.customeAdapter.ItemTouchHelperExtension;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.DeliveryNextActivity;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayNextActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * All working state lives in instance fields that are shared by the click listeners, the two inner
 * adapters and the print worker threads: the current selection, the loaded printer settings, the
 * chosen transfer target and the dialogs. The Handler fields are created along with the fragment
 * and receive the results that the workers post.
 */
public class FullScreenDialogFragment extends DialogFragment {


    public static String TAG = "FullScreenDialog";
    RecyclerView old_kot_preview_recycler;
    CheckBox select_all_checkbox;
    Button print_button, delete_kot_button, cancel_kot_button;
    ProgressDialog progressDialog4;
    /**
     * Rows for the current table. The LiveData observer in setUpData clears and refills this same
     * list object, and the adapters keep it by reference as mDatas rather than copying it.
     */
    List<tmpos_kot_items> itemsList = new ArrayList<>();
    MposRepository mposRepository;
    /**
     * Re-read from SharedPref before each use. It must hold an integer string, because every use
     * passes it to Integer.parseInt, and the empty default would throw NumberFormatException.
     */
    String table_id = "0";
    ImageView close;
    /**
     * Item objects the user has ticked. Row checkboxes and the select-all box add and remove
     * entries, and the print, delete and cancel buttons act on the contents. Delete and cancel
     * clear the set afterwards; print leaves it as it is. As with any HashSet, membership follows
     * the equals and hashCode of tmpos_kot_items.
     */
    HashSet<tmpos_kot_items> copyhashset = new HashSet<>();
    /**
     * Settings for the next print, read by the worker threads. Each print path overwrites them
     * from printer record 1; the cancel button also fills them from SharedPref first. In the
     * branches below, printertype "1" takes the GetBluetooth path, "2" GetWifi, "3" the USB
     * formatter classes and "4" DemoPrint. printersize "1" picks the FIFTYEIGHTMM formatters, and
     * any other value picks the EIGHTYMM ones.
     */
    String printertype;
    String printeripaddress;
    String printersize;
    String printerportnumber;
    String printernochar;
    /**
     * Passed unchanged to the Bluetooth and Wi-Fi formatter calls; it is loaded from printer
     * record 1 together with the other printer fields.
     */
    int print_support = 0;
    /**
     * KOT header returned by fetchCustKotInfo for the table and handed to printKotPrint. It is
     * left unchanged when the fetch returns null, so it can still be null when printing.
     */
    tmpos_kot tmpos_kot;
    /**
     * Expected to be 1, 2 or 3. With any other value, including the default 0, no SharedPref
     * switch disables a control, close and back only dismiss, and the transfer action shows
     * not_allow.
     */
    int action_flag = 0;
    /**
     * Text from the last submitted reason dialog. deleteCancelKOTMethod copies it onto items only
     * when it is non-empty.
     */
    String cancelReason = "";
    /**
     * dialog1 is the quantity editor. dialog8 is reused for the reason, cancel and transfer
     * dialogs, so it refers to whichever of those was opened last.
     */
    Dialog dialog1, dialog8;
    /**
     * Assigned in onStart from getDialog(). The close button and back key both dismiss through it.
     */
    Dialog dialog;
    CheckBox print_checkbox, cancel_checkbox;
    public ItemTouchHelperExtension.Callback mCallback;
    /**
     * Filled from the swiped row before showTransferDialog opens, and read by the transfer button.
     * transfer_tmpos_table is set only by tapping a table in the transfer grid, so it keeps an
     * earlier choice until another table is tapped.
     */
    float transfer_item_amount = (float) 0.0;
    tmpos_table transfer_tmpos_table;
    TextView tv_to_table;
    int transfer_kot_id = 0, transfer_kot_individual_item_id = 0;
    private MainRecyclerAdapter mAdapter;
    public ItemTouchHelperExtension mItemTouchHelper;
    /**
     * printf pattern used for prices and amounts in each row. onCreateView replaces it with
     * SharedPref "round_off", whose default is "%.2f".
     */
    String round_off_value = "%.1f";
    String round_off_check = "0";
    /**
     * Static, so every instance of this fragment shares it. onCreateView chooses it from the digit
     * found in round_off_value, and it is passed to InventoryManagement. If round_off_value
     * contains none of 1, 2 or 3, it keeps the value an earlier instance set, or stays null.
     */
    static DecimalFormat decimal_check;
    static DecimalFormat df;
    private static DecimalFormat df2;
    /**
     * Read from SharedPref in onCreateView. Only "1", compared without case, enables live updates
     * after quantity edits and transfers.
     */
    String live_tracking = "0";
    /**
     * Set only by mUsbDeviceReceiver when a permission request is granted, so with several
     * printers the last grant wins. print1 prints to this device, and shows a toast when it is
     * null.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    private Context mContext;
    private UsbManager mUsbManager;
    /**
     * Action of the broadcast that carries the result of UsbManager.requestPermission. init1 uses
     * it both to build the PendingIntent and to filter the receiver, so the two must match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;
    /**
     * One timestamp shared by every row of every adapter instance, so a tap on any row blocks taps
     * on all rows for the following second.
     */
    private long mLastClickTime = 0;

    /**
     * This is the only constructor that sets action_flag. A fragment that the framework recreates
     * goes through the no-argument constructor and gets the value back in onCreate from the saved
     * bundle.
     */
    public FullScreenDialogFragment(int action_flag) {

        this.action_flag = action_flag;
    }

    public FullScreenDialogFragment() {
    }

    /**
     * Saves action_flag, because recreation uses the no-argument constructor, which would
     * otherwise leave it at 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("action_flag", action_flag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means this is a recreation, so the restored value replaces the 0 that
        // the no-argument constructor left.
        if (savedInstanceState != null) {
            action_flag = savedInstanceState.getInt("action_flag");
        }
        // Set the full screen dialog theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Back is overridden to do what the close button does: dismiss, then start the activity that
     * matches action_flag with activity_flag 2. super.onBackPressed is not called, so the dialog's
     * default cancel never runs.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // dialog is the field assigned in onStart, which runs before the dialog is visible
                // and can receive a back press.
                dialog.dismiss();
                if (action_flag == 1) {
                    Intent intent = new Intent(getActivity(), DineInNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                } else if (action_flag == 2) {
                    Intent intent = new Intent(getActivity(), TakeAwayNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                } else if (action_flag == 3) {
                    Intent intent = new Intent(getActivity(), DeliveryNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                }
            }
        };
    }


    /**
     * Settings are read first and the views are looked up before setUpData runs, because setUpData
     * reads SharedPref and attaches listeners to these views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Edge-to-edge lets content draw under the system bars. The insets listener therefore pads
        // choose_full_old by the bar sizes; for example, a 24 px status bar gives 24 px of top
        // padding.
        EdgeToEdge.enable(FullScreenDialogFragment.this.getActivity());
        View view = inflater.inflate(R.layout.fragment_full_screen_dialog, container, false);
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.choose_full_old), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        old_kot_preview_recycler = view.findViewById(R.id.dialogrcv_id);
        // Any exception in this block, including one from USB setup, is swallowed. USB printing
        // then finds mUsbDevice null and shows a toast instead.
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            int usbcheck = SharedPref2.read("usb", 0);
            live_tracking = SharedPref.read("live_tracking", "0");
            // USB permission is requested only when SharedPref2 "usb" is 1; otherwise mUsbDevice
            // is never set for this fragment.
            if (usbcheck == 1) {
                init1(getActivity());
            }
        } catch (Exception e) {

        }
        try {
            // The digit checks run in the order 1, 2, 3. "%.1f" gives ".#", "%.2f" gives ".##" and
            // "%.3f" gives ".###". A pattern containing several of these digits takes the first
            // branch that matches.
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            // These defaults apply when no digit matches. decimal_check gets no default here.
            df2 = new DecimalFormat("" + ".##");
            df = new DecimalFormat("" + "0.00");
            if (round_off_value.contains("1")) {
                decimal_check = new DecimalFormat("" + ".#");
                df2 = new DecimalFormat("" + ".#");
            } else if (round_off_value.contains("2")) {
                decimal_check = new DecimalFormat("" + ".##");
                df2 = new DecimalFormat("" + ".##");
            } else if (round_off_value.contains("3")) {
                decimal_check = new DecimalFormat("" + ".###");
                df2 = new DecimalFormat("" + ".###");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mposRepository = new MposRepository(getActivity());
        close = view.findViewById(R.id.close_preview_id);
        print_checkbox = view.findViewById(R.id.print_checkbox_id);
        cancel_checkbox = view.findViewById(R.id.cancel_checkbox_id);
        select_all_checkbox = view.findViewById(R.id.select_all_checkbox_id);
        print_button = view.findViewById(R.id.print_button_id1);
        delete_kot_button = view.findViewById(R.id.delete_kot_button_id1);
        cancel_kot_button = view.findViewById(R.id.cancel_kot_button_id1);
        // For each action_flag, five SharedPref keys control print_button, print_checkbox,
        // cancel_kot_button, delete_kot_button and cancel_checkbox, in that order. Flag 1 reads
        // the keys ending in _dinein, flag 2 the keys without a suffix, and flag 3 the keys ending
        // in _delivery. A disabled control is also painted grey.
        if (action_flag == 1) {
            int print_oldkot_billing_dinein = SharedPref.read("print_oldkot_billing_dinein", 1);  // 1 enabled 0 disabled
            if (print_oldkot_billing_dinein == 0) {
                print_button.setBackgroundColor(Color.parseColor("#808080"));
                print_button.setEnabled(false);
            }
            int print_kot_oldkot_billing_dinein = SharedPref.read("print_kot_oldkot_billing_dinein", 1);  // 1 enabled 0 disabled
            if (print_kot_oldkot_billing_dinein == 0) {
                // The user cannot toggle a disabled print_checkbox, and both the print button and
                // quantity-edit reprints depend on its state.
                print_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                print_checkbox.setEnabled(false);
            }
            int cancel_kot_oldkot_billing_dinein = SharedPref.read("cancel_kot_oldkot_billing_dinein", 1);  // 1 enabled 0 disabled
            if (cancel_kot_oldkot_billing_dinein == 0) {
                cancel_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                cancel_kot_button.setEnabled(false);
            }
            int delete_kot_oldkot_billing_dinein = SharedPref.read("delete_kot_oldkot_billing_dinein", 1);  // 1 enabled 0 disabled
            if (delete_kot_oldkot_billing_dinein == 0) {
                delete_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                delete_kot_button.setEnabled(false);
            }
            int cancelled_kot_oldkot_billing_dinein = SharedPref.read("cancelled_kot_oldkot_billing_dinein", 1);  // 1 enabled 0 disabled
            if (cancelled_kot_oldkot_billing_dinein == 0) {
                // The user cannot toggle a disabled cancel_checkbox, so the cancel button always
                // takes the path its current state selects.
                cancel_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                cancel_checkbox.setEnabled(false);
            }
        } else if (action_flag == 2) {
            int print_oldkot_billing = SharedPref.read("print_oldkot_billing", 1);  // 1 enabled 0 disabled
            if (print_oldkot_billing == 0) {
                print_button.setBackgroundColor(Color.parseColor("#808080"));
                print_button.setEnabled(false);
            }
            int print_kot_oldkot_billing = SharedPref.read("print_kot_oldkot_billing", 1);  // 1 enabled 0 disabled
            if (print_kot_oldkot_billing == 0) {
                print_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                print_checkbox.setEnabled(false);
            }
            int cancel_kot_oldkot_billing = SharedPref.read("cancel_kot_oldkot_billing", 1);  // 1 enabled 0 disabled
            if (cancel_kot_oldkot_billing == 0) {
                cancel_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                cancel_kot_button.setEnabled(false);
            }
            int delete_kot_oldkot_billing = SharedPref.read("delete_kot_oldkot_billing", 1);  // 1 enabled 0 disabled
            if (delete_kot_oldkot_billing == 0) {
                delete_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                delete_kot_button.setEnabled(false);
            }
            int cancelled_kot_oldkot_billing = SharedPref.read("cancelled_kot_oldkot_billing", 1);  // 1 enabled 0 disabled
            if (cancelled_kot_oldkot_billing == 0) {
                cancel_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                cancel_checkbox.setEnabled(false);
            }
        } else if (action_flag == 3) {
            int print_oldkot_billing = SharedPref.read("print_oldkot_billing_delivery", 1);  // 1 enabled 0 disabled
            if (print_oldkot_billing == 0) {
                print_button.setBackgroundColor(Color.parseColor("#808080"));
                print_button.setEnabled(false);
            }
            int print_kot_oldkot_billing = SharedPref.read("print_kot_oldkot_billing_delivery", 1);  // 1 enabled 0 disabled
            if (print_kot_oldkot_billing == 0) {
                print_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                print_checkbox.setEnabled(false);
            }
            int cancel_kot_oldkot_billing = SharedPref.read("cancel_kot_oldkot_billing_delivery", 1);  // 1 enabled 0 disabled
            if (cancel_kot_oldkot_billing == 0) {
                cancel_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                cancel_kot_button.setEnabled(false);
            }
            int delete_kot_oldkot_billing = SharedPref.read("delete_kot_oldkot_billing_delivery", 1);  // 1 enabled 0 disabled
            if (delete_kot_oldkot_billing == 0) {
                delete_kot_button.setBackgroundColor(Color.parseColor("#808080"));
                delete_kot_button.setEnabled(false);
            }
            int cancelled_kot_oldkot_billing = SharedPref.read("cancelled_kot_oldkot_billing_delivery", 1);  // 1 enabled 0 disabled
            if (cancelled_kot_oldkot_billing == 0) {
                cancel_checkbox.setBackgroundColor(Color.parseColor("#808080"));
                cancel_checkbox.setEnabled(false);
            }
        }
        // Runs last, once the views exist and the rounding patterns are set.
        setUpData();

        return view;
    }

    /**
     * Loads the table's items and KOT header, then wires every button, the recycler and the swipe
     * helper. showTransferDialog calls it again, which adds another observer and another divider
     * decoration and rebuilds the listeners, the adapter and the touch helper.
     */
    private void setUpData() {
        table_id = SharedPref.read("table_id", "");
        itemsList = new ArrayList<>();

        // The fragment is the lifecycle owner, so emissions arrive once it is started and continue
        // until it is destroyed. Each emission refills itemsList in place and installs a new
        // adapter through setAdapter.
        mposRepository.fetchOldKotItems(1, Integer.parseInt(table_id)).observe(this, new Observer<List<tmpos_kot_items>>() {
            @Override
            public void onChanged(List<tmpos_kot_items> tmpos_kot_itemss) {
                itemsList.clear();
                itemsList.addAll(tmpos_kot_itemss);
                setAdapter(itemsList);
            }
        });
        // Called directly on the calling thread, unlike the LiveData query above.
        tmpos_kot newOrderObject = mposRepository.fetchCustKotInfo(Integer.parseInt(table_id));
        if (newOrderObject != null) {
            tmpos_kot = newOrderObject;
        }

        print_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty selection shows nothing_to_print, then an unticked
                // print_checkbox shows click_print_KOT_checkbox, and only then does printing
                // start.
                if (copyhashset.size() == 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.nothing_to_print));
                    mdToast.show();
                } else if (!print_checkbox.isChecked()) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.click_print_KOT_checkbox));
                    mdToast.show();
                } else {
                    if (print_checkbox.isChecked()) {
                        // Printer record 1 is loaded on every press, so printer changes take
                        // effect without reopening the dialog. A missing record shows msg26
                        // and stops this click.
                        tmpos_printer tmposPrinter = mposRepository.getSpecificPrinter(1);
                        if (tmposPrinter == null) {
                            Toast.makeText(getActivity(), getString(R.string.msg26), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        printertype = String.valueOf(tmposPrinter.getPrinter_type());
                        printeripaddress = tmposPrinter.getDevice_address();
                        printersize = String.valueOf(tmposPrinter.getPrinter_size());
                        printerportnumber = tmposPrinter.getPrinter_port_number();
                        int no_of_prints = tmposPrinter.getNo_of_prints();
                        printernochar = String.valueOf(tmposPrinter.getNo_print_char());
                        print_support = tmposPrinter.getPrinter_support();
                        // no_of_prints sets how many copies each branch writes. Zero or a negative
                        // count runs the copy loops zero times.
                        printOldKOT(copyhashset, no_of_prints);
                    }
                    // Shown as soon as printOldKOT returns, while the worker thread may still be
                    // printing.
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.printing_kot));
                    mdToast.show();
                }
            }
        });

        delete_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted here. The reason dialog must be submitted first, and closing
                // it leaves both the selection and the data unchanged.
                if (copyhashset.size() == 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.nothing_to_delete));
                    mdToast.show();
                } else {
                    showDialogReason(2);
                }
            }
        });

        cancel_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyhashset.size() == 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.nothing_to_cancel));
                    mdToast.show();
                } else if (cancel_checkbox.isChecked()) {
                    // With cancel_checkbox ticked, the cancel is printed. showDialog's submit
                    // replaces these SharedPref values with printer record 1 before anything
                    // prints, so these only hold until then.
                    printertype = SharedPref.read("printertype", "");
                    printeripaddress = SharedPref.read("printeripaddress", "");
                    printersize = SharedPref.read("printersize", "");
                    printerportnumber = SharedPref.read("printerportnumber", "");
                    printernochar = SharedPref.read("printernochar", "");
                    showDialog();
                } else {
                    // With cancel_checkbox unticked, the items are cancelled without printing a
                    // slip.
                    showDialogReason(3);

                }
            }
        });

        select_all_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's new state decides the action. Ticking it marks every loaded item and
                // selects them all; unticking it clears the selection and every check flag.
                if (select_all_checkbox.isChecked()) {
                    for (tmpos_kot_items kotItems : itemsList) {
                        kotItems.setCheck(true);
                    }
                    // Items ticked earlier are already in the set, and the set ignores the
                    // duplicates.
                    copyhashset.addAll(itemsList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    copyhashset.clear();
                    select_all_checkbox.setChecked(false);
                    for (tmpos_kot_items kotItems : itemsList) {
                        kotItems.setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with back, the activity to start is chosen by action_flag; with any other
                // flag the dialog is only dismissed.
                dialog.dismiss();
                if (action_flag == 1) {
                    Intent intent = new Intent(getActivity(), DineInNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                } else if (action_flag == 2) {
                    Intent intent = new Intent(getActivity(), TakeAwayNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                } else if (action_flag == 3) {
                    Intent intent = new Intent(getActivity(), DeliveryNextActivity.class);
                    intent.putExtra("activity_flag", 2);
                    getActivity().startActivity(intent);
                }

            }
        });

        // The adapter is built around itemsList itself; later emissions replace it through
        // setAdapter.
        old_kot_preview_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MainRecyclerAdapter(getContext(), itemsList);
        old_kot_preview_recycler.setAdapter(mAdapter);
        old_kot_preview_recycler.addItemDecoration(new DividerItemDecoration(getContext()));
        mAdapter.updateData(itemsList);

        // mItemTouchHelper handles swipe and drag on the recycler. setItemTouchHelperExtension
        // gives this adapter the same helper, so a touch on a row can start a drag.
        mCallback = new ItemTouchHelperCallback();
        mItemTouchHelper = new ItemTouchHelperExtension(mCallback);
        mItemTouchHelper.attachToRecyclerView(old_kot_preview_recycler);
        mAdapter.setItemTouchHelperExtension(mItemTouchHelper);
    }

    /**
     * Called on each observer emission with itemsList. It builds a fresh adapter around that list
     * and installs it; any exception is printed rather than thrown.
     */
    public void setAdapter(List<tmpos_kot_items> itemsList) {
        try {

            mAdapter = new MainRecyclerAdapter(getContext(), itemsList);
            old_kot_preview_recycler.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces mAdapter with a new adapter but does not attach it to the RecyclerView.
     */
    public void setAdapter1(List<tmpos_kot_items> itemsList) {
        mAdapter = new MainRecyclerAdapter(getContext(), itemsList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Registered by init1 for the permission-result action and for device detach.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver itself while it reads the result and stores the device.
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Gives the chosen items item_status_flag in the database; the callers here pass 2 for delete
     * and 3 for cancel. It then builds one KOT per chosen item, with the table's item list
     * attached, and sends them through sendLiveData. Everything runs on the calling thread.
     */
    public void deleteCancelKOTMethod(HashSet<tmpos_kot_items> itemsHashSet, int item_status_flag) {
        List<tmpos_kot_items> list = new ArrayList<>(itemsHashSet);
        table_id = SharedPref.read("table_id", "");
        // The reason is copied onto each item before DelCanKotItem receives the list; an empty
        // reason leaves the items' existing reasons alone.
        if (!cancelReason.isEmpty()) {
            for (tmpos_kot_items reason_list : list) {
                reason_list.setReason(cancelReason);
            }
        }
        mposRepository.DelCanKotItem(list, item_status_flag, Integer.parseInt(table_id));
        // live tracking start
        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
        boolean active_flag = false;
        // Selecting everything means the whole table is removed. Ticking select-all, or selecting
        // as many items as are loaded, sets active_flag, and each KOT sent then gets is_active 0.
        // With 3 items loaded, selecting 3 gives true and selecting 2 gives false.
        if (select_all_checkbox.isChecked() || copyhashset.size() == itemsList.size()) {
            active_flag = true;
        }
        // The loop builds one tmpos_kot per chosen item, so two items from the same KOT produce
        // two entries. fetchOldKotItemsNew reloads the table's items on each pass.
        for (tmpos_kot_items kotItems : list) {
            tmpos_kot tmpos_kot = mposRepository.fetchKotInfo(kotItems.getKot_id(), Integer.parseInt(table_id));
            List<tmpos_kot_items> tmpos_kot_itemss = mposRepository.fetchOldKotItemsNew(Integer.parseInt(table_id));
            tmpos_kot.setStore_id(SharedPref.read("store_id", ""));
            if (active_flag) {
                tmpos_kot.setIs_active(0);
            }
            // For a cancel, the cancelled item is tagged with the "##DELETE_THIS_ITEM##" comment
            // and appended to the list that is sent.
            if (item_status_flag == 3) {
                kotItems.setComment("##DELETE_THIS_ITEM##");
                tmpos_kot_itemss.add(kotItems);
                for (tmpos_kot_items tmposKotItems : tmpos_kot_itemss) {
                    // Any item whose status is not 1 sets active_flag. The flag is tested at the
                    // top of each pass, so this affects the KOTs of later chosen items, not the
                    // current one.
                    if (tmposKotItems.getStatus() != 1) {
                        active_flag = true;
                    }
                    if (cancelReason.isEmpty()) continue;
                    tmposKotItems.setReason(cancelReason);
                }
                tmpos_kot.setSync_kot_item_list(tmpos_kot_itemss);
                tmpos_kots.add(tmpos_kot);
            } else {
                for (tmpos_kot_items tmposKotItems : tmpos_kot_itemss) {
                    if (tmposKotItems.getStatus() != 1) {
                        active_flag = true;
                    }
                    if (cancelReason.isEmpty()) continue;
                    tmposKotItems.setReason(cancelReason);
                }
                tmpos_kot.setSync_kot_item_list(tmpos_kot_itemss);
                tmpos_kots.add(tmpos_kot);
            }
        }
        // decimal_check is the static pattern chosen in onCreateView.
        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        // A failure on the first sendLiveData call triggers exactly one retry. An exception from
        // the retry propagates to the caller.
        try {
            inventoryManagementObj.sendLiveData(getActivity(), tmpos_kots, mposRepository, SharedPref.read("store_id", ""));
        } catch (Exception e) {
            inventoryManagementObj.sendLiveData(getActivity(), tmpos_kots, mposRepository, SharedPref.read("store_id", ""));
        }
        // live tracking end

    }

    /**
     * The window exists only once the dialog has been created, so the full-screen size is applied
     * here. This is also where the dialog field is set.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    /**
     * Grid of tables that can receive a transferred item. Tapping a table's name or its card
     * stores it in transfer_tmpos_table and shows its name in tv_to_table, which belongs to the
     * open transfer dialog.
     */
    private class transtablelistAdapter extends RecyclerView.Adapter<transtablelistAdapter.tableviewHolder> {

        private final List<tmpos_table> table_detailsList;
        Context ctx;
        String ipaddress;

        public transtablelistAdapter(Context context, List<tmpos_table> table_detailsList) {
            this.table_detailsList = table_detailsList;
            ctx = context;
        }

        @Override
        public tableviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.table_element_layout, parent, false);
            return new FullScreenDialogFragment.transtablelistAdapter.tableviewHolder(v);

        }


        @Override
        public void onBindViewHolder(tableviewHolder holder, final int position) {
            // Any exception while binding, such as an unparseable color, is printed and leaves the
            // row partly bound.
            try {
                final tmpos_table tmpos_table = table_detailsList.get(position);
                holder.table_name.setText(tmpos_table.getTable_name());
                // Both bill fields start hidden; the color rules below only switch some of them to
                // INVISIBLE.
                holder.table_bill_amount.setVisibility(View.GONE);
                holder.table_bill_number.setVisibility(View.GONE);
                holder.table_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tables whose getTable_action_flag is 2 or 3 cannot be chosen; any other
                        // value can. The list is read by the position captured when the row was
                        // bound.
                        if (table_detailsList.get(position).getTable_action_flag() != 2 && table_detailsList.get(position).getTable_action_flag() != 3) {
                            transfer_tmpos_table = table_detailsList.get(position);
                            Toast.makeText(ctx, "Selected Table : " + transfer_tmpos_table.getTable_name(), Toast.LENGTH_SHORT).show();
                            tv_to_table.setText("Transfer to : " + transfer_tmpos_table.getTable_name());
                        } else {
                            Toast.makeText(ctx, "Can't Modify Saved Table", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                holder.table_cardview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (table_detailsList.get(position).getTable_action_flag() != 2 && table_detailsList.get(position).getTable_action_flag() != 3) {
                            transfer_tmpos_table = table_detailsList.get(position);
                            Toast.makeText(ctx, "Selected Table : " + transfer_tmpos_table.getTable_name(), Toast.LENGTH_SHORT).show();
                            tv_to_table.setText("Transfer to : " + transfer_tmpos_table.getTable_name());
                        } else {
                            Toast.makeText(ctx, "Can't Modify Saved Table", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                // A non-empty color tints the row's GradientDrawable background. "#1e88e5", which
                // the transfer button writes for the target table, makes the bill number and
                // amount INVISIBLE. Any other color makes only the amount INVISIBLE, so the bill
                // number stays GONE. An empty color uses "#26374c".
                if (!tmpos_table.getTable_color().equals("")) {
                    holder.table_name.setTextColor(Color.parseColor("#ffffff"));

                    Drawable background = holder.linearLayout.getBackground();
                    if (background instanceof GradientDrawable) {
                        final GradientDrawable gradientDrawable = (GradientDrawable) background;
                        gradientDrawable.setColor(Color.parseColor(tmpos_table.getTable_color()));
                    }
                    try {
                        new DecimalFormat("#.##");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tmpos_table.getTable_color().equals("#1e88e5")) {
                        holder.table_bill_number.setVisibility(View.INVISIBLE);
                        holder.table_bill_amount.setVisibility(View.INVISIBLE);
                    } else {
                        holder.table_bill_amount.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.table_bill_number.setVisibility(View.INVISIBLE);
                    holder.table_bill_amount.setVisibility(View.INVISIBLE);

                    Drawable background = holder.linearLayout.getBackground();
                    holder.table_name.setTextColor(Color.parseColor("#ffffff"));
                    if (background instanceof GradientDrawable) {
                        final GradientDrawable gradientDrawable = (GradientDrawable) background;
                        gradientDrawable.setColor(Color.parseColor("#26374c"));
                    }
                }
                holder.table_name.setTextColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return table_detailsList.size();
        }

        /**
         * Caches the table tile's views, which the bind step reads.
         */
        class tableviewHolder extends RecyclerView.ViewHolder {

            // init the item view's
            CardView table_cardview;
            TextView table_name, table_bill_number, table_bill_amount;
            LinearLayout linearLayout;

            tableviewHolder(View itemView) {
                super(itemView);

                // get the reference of item view's
                table_cardview = itemView.findViewById(R.id.table_cardview_id);
                table_name = itemView.findViewById(R.id.table_name_id);
                table_bill_number = itemView.findViewById(R.id.table_bill_number);
                table_bill_amount = itemView.findViewById(R.id.table_bill_amount);
                linearLayout = itemView.findViewById(R.id.constent);

            }


        }
    }

    /**
     * Opens a quantity editor for one item that cannot be dismissed by tapping outside or pressing
     * back. oldqty is captured before any edit, so Update compares against the stored quantity.
     */
    private void editQtyDialog(final tmpos_kot_items tmpos_kot_items, List<tmpos_kot_items> mDatas) {

        dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.old_kotqtychange_layout);
        dialog1.setCancelable(false);

        dialog1.show();


        ImageView close_upqtydialog = dialog1.findViewById(R.id.close_upqtydialog_id);
        final EditText update_qty_edittext = dialog1.findViewById(R.id.update_qty_edittext_id);
        final ImageView update_minus = dialog1.findViewById(R.id.update_minus_id);
        final ImageView update_plus = dialog1.findViewById(R.id.update_plus_id);
        Button update_button = dialog1.findViewById(R.id.update_qty_button_id);
        update_qty_edittext.setText(String.valueOf(tmpos_kot_items.getQuantity()));
        final String oldqty = String.valueOf(tmpos_kot_items.getQuantity());

        update_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = update_qty_edittext.getText().toString();
                // The text is parsed as a float, so "2" becomes "3.0" after one tap.
                float qty1 = Float.parseFloat(qty) + 1;
                update_qty_edittext.setText(String.valueOf(qty1));
            }
        });

        update_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = update_qty_edittext.getText().toString();

                // Minus does nothing at "1" or "0.0". Other values above 1, such as "1.5", can
                // still go down to 0.5, but never to zero or below.
                if (qty.equals("1") || qty.equals("0.0")) {

                } else {
                    // For example, "3.0" becomes "2.0", while "1.0" or "0.5" is not above 1 and is
                    // written back unchanged.
                    float qty1 = Float.parseFloat(qty);
                    if (qty1>1){
                        qty1=qty1-1;
                    }
                    update_qty_edittext.setText(String.valueOf(qty1));

                }

            }
        });

        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newQty = update_qty_edittext.getText().toString();
                // An empty or non-numeric entry is ignored, and any zero quantity is rejected.
                // The minus button never goes to zero or below.
                float newQty1;
                try {
                    newQty1 = Float.parseFloat(newQty);
                } catch (NumberFormatException e) {
                    return;
                }
                if (newQty1 == 0) {
                } else {
                    // kot_qty is the change passed to the print, for example old 2.0 and new 3.5
                    // give "1.5", and old 3.0 and new 1.0 give "-2.0".
                    float oldqty1 = Float.parseFloat(oldqty);

                    // The quantity is set on the object first, because nowupdateQty reads it from
                    // there.
                    tmpos_kot_items.setQuantity(newQty1);
                    float kot_qty = newQty1 - oldqty1;
                    nowupdateQty(tmpos_kot_items, String.valueOf(kot_qty), mDatas);
                    // The editor is closed only after nowupdateQty returns, which includes its
                    // printer lookup and any print start.
                    dialog1.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), "Item qty updated successfully.");
                    mdToast.show();
                }
            }
        });

        close_upqtydialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog1.dismiss();
                } catch (Exception e) {
                    dialog1.dismiss();
                }
            }
        });
    }

    /**
     * Writes the new quantity and amount, recalculates the KOT total and the option totals, then
     * optionally sends a live update and prints an "Updated KOT" slip. The database changes are
     * made before the printer check, so they remain even if no printer record exists.
     */
    private void nowupdateQty(final tmpos_kot_items tmpos_kot_items, final String updatedValue, List<tmpos_kot_items> mDatas) {
        String user = SharedPref.read("username", "");
        MyUtility myUtility = new MyUtility();
        List<tmpos_kot_items> kotItems = new ArrayList<>();
        String current_time = myUtility.getDateTime();
        // The amount is quantity times price; for example, 3.5 at 120.0 gives 420.0.
        float updatedAmount = tmpos_kot_items.getQuantity() * Float.parseFloat(String.valueOf(tmpos_kot_items.getItem_price()));
        mposRepository.updateKOTItemQty(tmpos_kot_items.getId(), tmpos_kot_items.getQuantity(), updatedAmount, user, current_time);
        // The KOT total is fetched only after updateKOTItemQty, and updateKotAmount then stores it
        // on the KOT.
        float kot_items_total = mposRepository.kot_total_by_kot_id(tmpos_kot_items.getKot_id());
        mposRepository.updateOptionCalculations(tmpos_kot_items.getId(), tmpos_kot_items.getQuantity());
        mposRepository.updateKotAmount(kot_items_total, tmpos_kot_items.getKot_id());
        // Tax method 1 triggers the inclusive-tax recalculation for the KOT; any other value
        // triggers the exclusive-tax one.
        if (tmpos_kot_items.getItem_tax_method() == 1) {
            mposRepository.updateOptionCalculationsForInclusiveTax(tmpos_kot_items.getKot_id());
        } else {
            mposRepository.updateOptionCalculationsForExclusivTax(tmpos_kot_items.getKot_id());
        }



        if (live_tracking.equalsIgnoreCase("1")) {  // live kot tracking
            updateLiveKOT(tmpos_kot_items, 1);
        }

        // Prints only when print_checkbox is ticked. If printer record 1 is missing, msg26 is
        // shown and nothing prints.
        if (print_checkbox.isChecked()) {
            tmpos_printer tmposPrinter = mposRepository.getSpecificPrinter(1);
            if (tmposPrinter == null) {
                Toast.makeText(getActivity(), getString(R.string.msg26), Toast.LENGTH_SHORT).show();
                return;
            }
            printertype = String.valueOf(tmposPrinter.getPrinter_type());
            printeripaddress = tmposPrinter.getDevice_address();
            printersize = String.valueOf(tmposPrinter.getPrinter_size());
            printerportnumber = tmposPrinter.getPrinter_port_number();
            int no_of_prints = tmposPrinter.getNo_of_prints();
            printernochar = String.valueOf(tmposPrinter.getNo_print_char());
            print_support = tmposPrinter.getPrinter_support();
            updatedKOT(tmpos_kot_items, updatedValue, no_of_prints);
        }
    }

    /**
     * Sends one KOT to the server that contains a single item, mDatas, marked with status 5. flag
     * 1 (quantity edit) also sets status 5 on the first fetched item; flag 0 (transfer) does not.
     * Every exception, including a null KOT from fetchKotNumber, is caught and printed.
     */
    private void updateLiveKOT(tmpos_kot_items mDatas, int flag) {
        try {
            table_id = SharedPref.read("table_id", "");
            ArrayList<tmpos_kot> tmpos_kots = new ArrayList();
            Date d = new Date();
            // The KOT's in_time is the current time in epoch milliseconds, stored as a string.
            long timeMilli2 = d.getTime();
            // print_status is 1 when print_checkbox is ticked, otherwise 0.
            int print_status = 0;
            if (print_checkbox.isChecked()) {
                print_status = 1;
            }
            MyUtility myUtility = new MyUtility();
            String today_date = myUtility.getDatabaseFormatedDate();

            int kot_id = mDatas.getKot_id();
            tmpos_kot tmpos_kot = mposRepository.fetchKotNumber(kot_id);
            // For this one item, grand_total is quantity times price; for example, 2 at 50.0 gives
            // 100.0.
            double grand_total = mDatas.getQuantity() * Float.parseFloat(String.valueOf(mDatas.getItem_price()));
            tmpos_kot.setIn_time(String.valueOf(timeMilli2));
            tmpos_kot.setAmount(grand_total);
            tmpos_kot.setCreatedBy(today_date);
            tmpos_kot.setCreatedDate(today_date);
            tmpos_kot.setPrint_status(print_status);
            List<tmpos_kot_items> tmpos_kot_itemss = mposRepository.fetchOldKotItemsSynch(1, Integer.parseInt(table_id));
            // Nothing is sent when fetchOldKotItemsSynch returns no items for the table.
            if (!tmpos_kot_itemss.isEmpty()) {
                if (flag == 1) {
                    tmpos_kot_itemss.get(0).setStatus(5);
                }
                ArrayList<tmpos_kot_items> tmpos_kot_items_olds = new ArrayList<>();
                mDatas.setStatus(5);
                tmpos_kot_items_olds.add(mDatas);
                tmpos_kot.setSync_kot_item_list(tmpos_kot_items_olds);
                tmpos_kots.add(tmpos_kot);

                updateLiveDatatoServer(tmpos_kots, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same single-retry pattern as deleteCancelKOTMethod; an exception from the retry
     * propagates.
     */
    private void updateLiveDatatoServer(List<tmpos_kot> kot_items_list, int kot_id) {
        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        try {
            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));
        } catch (Exception e) {
            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));

        }
    }

    /**
     * printertype "4" prints through DemoPrint on the calling thread, with no progress dialog.
     * Other types show progressDialog4 and print on a new thread. Each copy is titled "Updated
     * KOT" and carries the quantity change in updatedValue.
     */
    private void updatedKOT(tmpos_kot_items mDatas, String updatedValue, int no_of_prints) {
        // Print the changes
        try {

            if (printertype.equals("4")) {
                DemoPrint demoPrinter = new DemoPrint();
                demoPrinter.updateKotPrint(getActivity(), mposRepository, mDatas, "null", (float) 5.0, "Updated KOT", updatedValue, no_of_prints);

            } else {

                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage(getString(R.string.printing_kot));
                progressDialog4.show();

                Runnable mRunnable2 = new Runnable() {
                    @Override
                    public void run() {
                        final GetBluetooth btp;
                        try {
                            // The Bluetooth branch opens a socket to printeripaddress. A null
                            // stream posts mHandler6, which shows msg25; otherwise it writes the
                            // copies, closes the socket and posts the success alert.
                            if (printertype.equals("1")) {
                                btp = new GetBluetooth(printeripaddress);
                                final OutputStream outputStream = btp.getBOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.updateKotPrint(getActivity(), mposRepository, mDatas, outputStream, "null", (float) 5.0, "Updated KOT", updatedValue, print_support);
                                        }
                                    } else {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.updateKotPrint(getActivity(), mposRepository, mDatas, outputStream, "null", (float) 5.0, "Updated KOT", updatedValue, print_support);
                                        }
                                    }
                                    btp.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("2")) {

                                // printerportnumber must parse as an int; if it does not, the
                                // worker's catch handles the exception.
                                final GetWifi wifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                final OutputStream outputStream = wifi.getWifiOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.updateKotPrint(getActivity(), mposRepository, mDatas, outputStream, "null", (float) 5.0, "Updated KOT", updatedValue, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.updateKotPrint(getActivity(), mposRepository, mDatas, outputStream, "null", (float) 5.0, "Updated KOT", updatedValue, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    wifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("3")) {
                                // The USB branch builds a bitmap per copy with a null stream and
                                // sends it through print1, with flag 2 for the FIFTYEIGHTMM class
                                // and 3 for the EIGHTYMM class. This branch posts no success
                                // alert.
                                if (printersize.equals("1")) {
                                    USBFifityEightMMTwoInch uft = new USBFifityEightMMTwoInch();
                                    for (int i = 0; i < no_of_prints; i++) {

                                        USBBillQRcode usbBillQRcode = uft.updateKotPrint(getActivity(), mposRepository, mDatas, null, "null", 5, "Updated KOT", updatedValue);
                                        print1(usbBillQRcode.getBill_bitmap(), 2);
                                    }
                                } else {
                                    USBEightyMMThreeInch usbEightyMMThreeInch = new USBEightyMMThreeInch();
                                    for (int i = 0; i < no_of_prints; i++) {

                                        USBBillQRcode usbBillQRcode = usbEightyMMThreeInch.updateKotPrint(getActivity(), mposRepository, mDatas, null, "null", 5, "Updated KOT", updatedValue);
                                        print1(usbBillQRcode.getBill_bitmap(), 3);
                                    }


                                }

                            } else {
                                // A printertype other than "1", "2" or "3" shows msg26 through
                                // mHandler7.
                                progressDialog4.dismiss();
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (final Exception e) {
                            try {
                                progressDialog4.dismiss();
                                e.printStackTrace();
                            } catch (Exception e1) {
                                progressDialog4.dismiss();
                                mHandler4.sendEmptyMessage(0);
                            }
                        }
                    }
                };

                // Printer I/O runs off the main thread; its results come back through the Handler
                // fields.
                Thread mThread2 = new Thread(mRunnable2);
                mThread2.start();
            }
        } catch (Exception e) {
            if (progressDialog4 != null) {
                progressDialog4.dismiss();
            }
            e.printStackTrace();
        }
    }


    /**
     * A Handler built without a Looper is bound to the looper of the thread that constructs the
     * fragment, normally the main thread, so worker threads post here to reach the UI.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showAlertMessage1(getString(R.string.success), getString(R.string.msg24), true);
        }
    };

    /**
     * Builds an alert that cannot be cancelled. Its OK button has an empty listener, and
     * AlertDialog buttons close the dialog by default, so OK just closes it.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Posted by the workers when the Bluetooth or Wi-Fi output stream is null.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(), getString(R.string.msg25), Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Posted when the worker cannot even dismiss its progress dialog; the handler does nothing.
     */
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Posted by the workers for an unrecognised printertype.
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(), getString(R.string.msg26), Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Prints a " Cancelled KOT " slip with the reason for the chosen items, then gives them status
     * 3 and clears the selection. The status change runs on the calling thread right after the
     * worker thread starts, so it does not wait for or depend on the print result.
     */
    private void cancelKOT(HashSet<tmpos_kot_items> copyhashset, String reasone, int no_of_prints) {
        // The worker works on this copy, so clearing copyhashset at the end does not change what
        // gets printed.
        ArrayList<tmpos_kot_items> list7 = new ArrayList<>(copyhashset);
        try {
            if (printertype.equals("4")) {
                DemoPrint demoPrinter = new DemoPrint();
                demoPrinter.cancelKotPrint(getActivity(), mposRepository, list7, "null", (float) 5.0, " Cancelled KOT ", reasone, action_flag, no_of_prints);

            } else {
                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage(getString(R.string.printing_kot));
                progressDialog4.show();
                Runnable mRunnable2 = new Runnable() {
                    @Override
                    public void run() {
                        final GetBluetooth btp;
                        try {
                            if (printertype.equals("1")) {
                                btp = new GetBluetooth(printeripaddress);
                                final OutputStream outputStream = btp.getBOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.cancelKotPrint(getActivity(), mposRepository, list7, outputStream, "null", (float) 5.0, " Cancelled KOT ", reasone, action_flag, print_support);
                                        }
                                    } else {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.cancelKotPrint(getActivity(), mposRepository, list7, outputStream, "null", (float) 5.0, " Cancelled KOT ", reasone, action_flag, print_support);
                                        }
                                    }
                                    btp.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                                progressDialog4.dismiss();
                            } else if (printertype.equals("2")) {

                                final GetWifi wifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                final OutputStream outputStream = wifi.getWifiOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.cancelKotPrint(getActivity(), mposRepository, list7, outputStream, "null", (float) 5.0, " Cancelled KOT ", reasone, action_flag, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.cancelKotPrint(getActivity(), mposRepository, list7, outputStream, "null", (float) 5.0, " Cancelled KOT ", reasone, action_flag, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");

                                        }
                                    }
                                    wifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                                progressDialog4.dismiss();
                            } else if (printertype.equals("3")) {

                                if (printersize.equals("1")) {
                                    USBFifityEightMMTwoInch uft = new USBFifityEightMMTwoInch();

                                    for (int i = 0; i < no_of_prints; i++) {

                                        // action_flag is passed to each formatter along with the
                                        // reason.
                                        USBBillQRcode usbBillQRcode = uft.cancelKotPrint(getActivity(), mposRepository, list7, null, "null", 5, " Cancelled KOT ", reasone, action_flag);
                                        print1(usbBillQRcode.getBill_bitmap(), 2);
                                    }
                                } else {
                                    USBEightyMMThreeInch usbEightyMMThreeInch = new USBEightyMMThreeInch();
                                    for (int i = 0; i < no_of_prints; i++) {

                                        USBBillQRcode usbBillQRcode = usbEightyMMThreeInch.cancelKotPrint(getActivity(), mposRepository, list7, null, "null", 5, " Cancelled KOT ", reasone, action_flag);
                                        print1(usbBillQRcode.getBill_bitmap(), 3);
                                    }

                                }


                            } else {
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (final Exception e) {
                            try {
                                progressDialog4.dismiss();
                                e.printStackTrace();
                            } catch (Exception e1) {
                                progressDialog4.dismiss();
                                mHandler4.sendEmptyMessage(0);

                            }
                        }
                    }
                };

                Thread mThread2 = new Thread(mRunnable2);
                mThread2.start();
            }

        } catch (Exception e) {
            // Any setup failure skips printing, but the status change below still runs.
            progressDialog4.dismiss();

            e.printStackTrace();
        }
        // The reason is still in cancelReason here, so deleteCancelKOTMethod copies it onto the
        // items.
        deleteCancelKOTMethod(copyhashset, 3);
        copyhashset.clear();

    }


    /**
     * Reprints the chosen items under "Printed KOT", passing action_flag and the table's KOT
     * header. The selection is left as it is.
     */
    private void printOldKOT(HashSet<tmpos_kot_items> copyhashset, int no_of_prints) {
        // A copy of the selection, so changes to copyhashset while the worker runs do not affect
        // the print.
        ArrayList<tmpos_kot_items> list = new ArrayList<>(copyhashset);
        try {
            if (printertype.equals("4")) {
                DemoPrint demoPrinter = new DemoPrint();
                demoPrinter.printKotPrint(getActivity(), mposRepository, list, "null", (float) 5.0, "Printed KOT", action_flag, tmpos_kot, no_of_prints);

            } else {
                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage("Printing");
                progressDialog4.show();
                Runnable mRunnable2 = new Runnable() {
                    @Override
                    public void run() {
                        final GetBluetooth btp;
                        try {
                            if (printertype.equals("1")) {
                                btp = new GetBluetooth(printeripaddress);
                                final OutputStream outputStream = btp.getBOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.printKotPrint(getActivity(), mposRepository, list, outputStream, "null", (float) 5.0, "Printed KOT", action_flag, tmpos_kot, print_support);
                                        }
                                    } else {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelection.printKotPrint(getActivity(), mposRepository, list, outputStream, "null", (float) 5.0, "Printed KOT", action_flag, tmpos_kot, print_support);
                                        }
                                    }
                                    btp.closeBluetoothSocket();
                                    mHandler3.sendEmptyMessage(0);
                                }
                                // The progress dialog is dismissed here whether or not the stream
                                // opened.
                                progressDialog4.dismiss();
                            } else if (printertype.equals("2")) {

                                final GetWifi wifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                final OutputStream outputStream = wifi.getWifiOSString();
                                if (outputStream == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.printKotPrint(getActivity(), mposRepository, list, outputStream, "null", (float) 5.0, "Printed KOT", action_flag, tmpos_kot, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        PrinterSizeSelection printerObj = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerObj.printKotPrint(getActivity(), mposRepository, list, outputStream, "null", (float) 5.0, "Printed KOT", action_flag, tmpos_kot, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    wifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                                progressDialog4.dismiss();
                            } else if (printertype.equals("3")) {
                                // print1 dismisses the progress dialog itself, before it sends
                                // each copy.
                                if (printersize.equals("1")) {
                                    USBFifityEightMMTwoInch uft = new USBFifityEightMMTwoInch();
                                    if (printersize != null) {
                                        for (int i = 0; i < no_of_prints; i++) {

                                            USBBillQRcode usbBillQRcode = uft.printKotPrint(getActivity(), mposRepository, list, null, "null", 5, "Printed KOT", action_flag, tmpos_kot);
                                            print1(usbBillQRcode.getBill_bitmap(), 2);
                                        }
                                    }
                                } else {
                                    USBEightyMMThreeInch usbEightyMMThreeInch = new USBEightyMMThreeInch();
                                    if (printersize != null) {
                                        for (int i = 0; i < no_of_prints; i++) {

                                            USBBillQRcode usbBillQRcode = usbEightyMMThreeInch.printKotPrint(getActivity(), mposRepository, list, null, "null", 5, "Printed KOT", action_flag, tmpos_kot);
                                            print1(usbBillQRcode.getBill_bitmap(), 3);
                                        }
                                    }
                                }
                            } else {
                                progressDialog4.dismiss();
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (final Exception e) {
                            try {
                                progressDialog4.dismiss();
                                e.printStackTrace();
                            } catch (Exception e1) {
                                progressDialog4.dismiss();
                                mHandler4.sendEmptyMessage(0);

                            }
                        }
                    }
                };

                Thread mThread2 = new Thread(mRunnable2);
                mThread2.start();
            }

        } catch (Exception e) {
            progressDialog4.dismiss();

            e.printStackTrace();
        }
    }

    /**
     * Reason dialog for a cancel that prints. Submitting loads printer record 1 and calls
     * cancelKOT; closing the dialog changes nothing.
     */
    private void showDialog() {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_cancel_kot);
        dialog8.setCancelable(false);
        dialog8.show();

        final EditText etreasone;
        Button submit;
        ImageView clode_previwe;
        etreasone = dialog8.findViewById(R.id.cancel_kot);
        submit = dialog8.findViewById(R.id.submit_kot);
        clode_previwe = dialog8.findViewById(R.id.cancel_id1);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReason = etreasone.getText().toString();
                dialog8.dismiss();
                // Without printer record 1, the reason is dropped, msg26 is shown and the
                // selection is kept, so nothing is cancelled.
                tmpos_printer tmposPrinter = mposRepository.getSpecificPrinter(1);
                if (tmposPrinter == null) {
                    cancelReason = "";
                    Toast.makeText(getActivity(), getString(R.string.msg26), Toast.LENGTH_SHORT).show();
                    return;
                }
                printertype = String.valueOf(tmposPrinter.getPrinter_type());
                printeripaddress = tmposPrinter.getDevice_address();
                printersize = String.valueOf(tmposPrinter.getPrinter_size());
                printerportnumber = tmposPrinter.getPrinter_port_number();
                int no_of_prints = tmposPrinter.getNo_of_prints();
                printernochar = String.valueOf(tmposPrinter.getNo_print_char());
                print_support = tmposPrinter.getPrinter_support();
                // cancelKOT reads cancelReason through deleteCancelKOTMethod before it returns, so
                // the reason must be cleared only afterwards.
                cancelKOT(copyhashset, cancelReason, no_of_prints);
                cancelReason = "";
            }
        });
        clode_previwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
    }

    /**
     * Reason dialog for a delete (flag 2) or for a cancel without printing (any other flag). The
     * flag sets the hint text and which status the submit applies.
     */
    private void showDialogReason(int flag) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_cancel_kot);
        dialog8.setCancelable(false);
        dialog8.show();

        final EditText etreasone;
        Button submit;
        ImageView clode_previwe;
        etreasone = dialog8.findViewById(R.id.cancel_kot);
        submit = dialog8.findViewById(R.id.submit_kot);
        clode_previwe = dialog8.findViewById(R.id.cancel_id1);
        if (flag == 2) {
            etreasone.setHint("Reason For KOT Delete (Optional)");
        } else {
            etreasone.setHint("Reason For KOT Cancel (Optional)");
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReason = etreasone.getText().toString();
                dialog8.dismiss();
                if (flag == 2) {
                    table_id = SharedPref.read("table_id", "");
                    // In the delete path the selection is cleared after the delete, but the
                    // reason is kept, unlike the cancel path, which clears both.
                    deleteCancelKOTMethod(copyhashset, 2);
                    copyhashset.clear();
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.kot_deleted_successfully));
                    mdToast.show();
                } else {
                    // Same status change as cancelKOT, but no slip is printed.
                    deleteCancelKOTMethod(copyhashset, 3);
                    copyhashset.clear();
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.kot_cancel_successfully));
                    mdToast.show();
                    cancelReason = "";
                }
            }
        });
        clode_previwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
    }

    /**
     * Rows of KOT items, each with a checkbox, a tap that opens the quantity editor and a swipe
     * action that starts a transfer. mDatas is the list passed in, not a copy; every construction
     * here passes the fragment's itemsList.
     */
    public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int ITEM_TYPE_ACTION_WIDTH = 0X03E9;
        public ItemTouchHelperExtension mItemTouchHelperExtension;
        public List<tmpos_kot_items> mDatas;
        public Context mContext;

        public MainRecyclerAdapter(Context context, List<tmpos_kot_items> itemsList) {
            mDatas = itemsList;
            mContext = context;
        }

        /**
         * When datas is the same list object as mDatas, as in setUpData's updateData(itemsList)
         * call, clear empties it first and addAll then adds nothing.
         */
        public void setDatas(List<tmpos_kot_items> datas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }


        public void updateData(List<tmpos_kot_items> datas) {
            setDatas(datas);
            notifyDataSetChanged();
        }


        public void setItemTouchHelperExtension(ItemTouchHelperExtension itemTouchHelperExtension) {
            mItemTouchHelperExtension = itemTouchHelperExtension;
        }

        public LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(mContext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.list_item_main, parent, false);
            // onCreateViewHolder checks each row's view type, which getItemViewType supplies.
            if (viewType == ITEM_TYPE_ACTION_WIDTH) {
                return new ItemSwipeWithActionWidthViewHolder(view);
            } else
                return new ItemSwipeWithActionWidthNoSpringViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ItemBaseViewHolder baseViewHolder = (ItemBaseViewHolder) holder;
            baseViewHolder.bind(mDatas.get(position), position);
            baseViewHolder.mViewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The adapter position is read at click time, so it reflects moves that
                    // happened after binding.
                    int pos = holder.getAdapterPosition();
                    tmpos_kot_items tmposKotItems = mDatas.get(pos);
                    editQtyDialog(tmposKotItems, mDatas);
                }
            });

            if (holder instanceof ItemSwipeWithActionWidthViewHolder) {
                final ItemSwipeWithActionWidthViewHolder viewHolder = (ItemSwipeWithActionWidthViewHolder) holder;

                // The swipe action stores the row's amount, KOT id and item id for the transfer,
                // then opens the transfer dialog; for any action_flag other than 1 it only shows
                // not_allow.
                viewHolder.mActionViewRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int pos = holder.getAdapterPosition();
                        tmpos_kot_items kotItems = mDatas.get(pos);
                        transfer_item_amount = kotItems.getAmount();
                        transfer_kot_id = kotItems.getKot_id();
                        transfer_kot_individual_item_id = kotItems.getId();
                        if (action_flag == 1) {
                            showTransferDialog();
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.not_allow));
                            mdToast.show();
                        }
                    }
                });

            }
        }

        /**
         * Removes the row from mDatas, which is itemsList, without touching the database.
         */
        public void doDelete(int adapterPosition) {
            mDatas.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
        }


        public void doRefresh() {
            Toast.makeText(mContext, "Refresh Click", Toast.LENGTH_SHORT).show();
        }

        public void addClick() {
            Toast.makeText(mContext, "Add Click", Toast.LENGTH_SHORT).show();
        }

        /**
         * When moving down, the target index is shifted because the removal moves later items up.
         * For example, moving from 1 to 4 in [a,b,c,d,e] gives [a,c,d,b,e].
         */
        public void move(int from, int to) {
            tmpos_kot_items prev = mDatas.remove(from);
            mDatas.add(to > from ? to - 1 : to, prev);
            notifyItemMoved(from, to);
        }

        @Override
        public int getItemViewType(int position) {
            // Even and odd positions both return ITEM_TYPE_ACTION_WIDTH, which onCreateViewHolder
            // maps to ItemSwipeWithActionWidthViewHolder.
            if (position % 2 == 0) {
                return ITEM_TYPE_ACTION_WIDTH;
            } else {
                return ITEM_TYPE_ACTION_WIDTH;
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ItemSwipeWithActionWidthViewHolder extends ItemBaseViewHolder implements Extension {
            View mActionViewDelete;
            View mActionViewRefresh;

            public ItemSwipeWithActionWidthViewHolder(View itemView) {
                super(itemView);

                mActionViewDelete = itemView.findViewById(R.id.view_list_repo_action_delete);
                mActionViewRefresh = itemView.findViewById(R.id.view_list_repo_action_update);
            }

            /**
             * Returns the action container's current width in pixels; it is the value this holder
             * supplies through Extension.
             */
            @Override
            public float getActionWidth() {
                return mActionContainer.getWidth();
            }
        }

        public class ItemSwipeWithActionWidthNoSpringViewHolder extends ItemSwipeWithActionWidthViewHolder implements Extension {


            public ItemSwipeWithActionWidthNoSpringViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public float getActionWidth() {
                return mActionContainer.getWidth();
            }
        }

        /**
         * Looks up the row's text fields, checkbox, content view and swipe action container once
         * per holder.
         */
        public class ItemBaseViewHolder extends RecyclerView.ViewHolder {
            public View mViewContent;
            public TextView kot_id, item_name, item_qty, item_rate, item_total;
            public CheckBox checkbox;
            public View mActionContainer;

            public ItemBaseViewHolder(View itemView) {
                super(itemView);
                kot_id = itemView.findViewById(R.id.kot_id1);
                item_name = itemView.findViewById(R.id.menuename_id);
                item_qty = itemView.findViewById(R.id.qty_id1);
                item_rate = itemView.findViewById(R.id.menuename_price);
                item_total = itemView.findViewById(R.id.amount_id1);
                checkbox = itemView.findViewById(R.id.checkbox_id);
                mViewContent = itemView.findViewById(R.id.view_list_main_content);
                mActionContainer = itemView.findViewById(R.id.view_list_repo_action_container);

            }

            /**
             * The checkbox shows the model's check flag, so ticks survive when views are recycled.
             * The name is numbered from 1, for example "1.Tea", and with "%.2f" a price of 12.5
             * shows as "12.50".
             */
            public void bind(final tmpos_kot_items model, final int position) {
                if (model.isCheck()) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
                item_name.setText(position + 1 + "." + model.getItem_name());
                item_qty.setText(String.valueOf(model.getQuantity()));
                item_rate.setText("" + String.format(round_off_value, model.getItem_price()));
                item_total.setText("" + String.format(round_off_value, model.getAmount()));
                kot_id.setText(String.valueOf(model.getKot_id()));
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ticking adds the model to the selection and unticking removes it.
                        // Unticking also unticks select-all, but ticking every row by hand does
                        // not tick it; deleteCancelKOTMethod's size comparison covers that case.
                        if (checkbox.isChecked()) {
                            model.setCheck(true);
                            checkbox.setChecked(true);
                            copyhashset.add(model);
                        } else {
                            copyhashset.remove(model);
                            model.setCheck(false);
                            checkbox.setChecked(false);
                            select_all_checkbox.setChecked(false);
                        }
                    }
                });


                // ACTION_DOWN starts a drag through the helper that setItemTouchHelperExtension
                // supplied. Returning true makes the item view consume every touch event.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelperExtension.startDrag(ItemBaseViewHolder.this);
                        }
                        return true;
                    }
                });
            }


        }

    }

    /**
     * Builds the transfer dialog with a grid of tables. The transfer button moves the swiped item
     * into a new KOT on the chosen table, updates the totals and table colors, and optionally
     * sends a live update.
     */
    private void showTransferDialog() {
        String table_id = SharedPref.read("table_id", "");
        String table_name = SharedPref.read("table_name", "");
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.transfer_table_layout);
        dialog8.setCancelable(false);
        final ImageView close_trans;
        Button transfer_button;
        close_trans = dialog8.findViewById(R.id.close_trans_id);
        RecyclerView trans_recycler = dialog8.findViewById(R.id.transfer_table_recycler_id);
        transfer_button = dialog8.findViewById(R.id.transfer_button_id);
        TextView tv_from_table = dialog8.findViewById(R.id.tv_from_table);
        tv_to_table = dialog8.findViewById(R.id.tv_to_table);
        tv_from_table.setText("From Table: " + table_name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        trans_recycler.setLayoutManager(gridLayoutManager);
        close_trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        transfer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number of items in the source KOT selects mode 1 (more than one item) or
                // mode 2 (one item) of updateKotOrderTotal for the moved amount.
                int countRow = mposRepository.fetchKotItemCount(transfer_kot_id);
                if (countRow > 1) {
                    mposRepository.updateKotOrderTotal(transfer_kot_id, transfer_item_amount, 1);
                } else {
                    mposRepository.updateKotOrderTotal(transfer_kot_id, transfer_item_amount, 2);
                }
                // A stored number of 0 starts the sequence: it becomes 1 and a tmpos_tempnumber
                // row holding 1 is inserted. Otherwise, for example, 41 becomes 42.
                // updatekot_numer then stores the number used.
                int kot_number = mposRepository.fetchKotnumber();
                if (kot_number == 0) {
                    kot_number++;
                    tmpos_tempnumber tmposTempnumber = new tmpos_tempnumber();
                    tmposTempnumber.setKot_number(kot_number);
                    mposRepository.insertnumber(tmposTempnumber);
                } else {
                    kot_number++;
                }
                MyUtility myUtility = new MyUtility();
                String today_date = myUtility.createDateFormate();
                String today_time = myUtility.getTime();
                String user_id = SharedPref.read("username", "");
                String table_id = SharedPref.read("table_id", "");
                String table_name = SharedPref.read("table_name", "");
                String grand_total = String.valueOf(transfer_item_amount);
                // transfer_tmpos_table must have been chosen in the grid; its id becomes the new
                // KOT's table, and transfer_item_amount becomes its amount.
                tmpos_kot tkot = new tmpos_kot(today_time, "", 1, user_id, transfer_tmpos_table.getId(), "", Double.parseDouble(grand_total), 1, today_date, user_id, today_date, "", 0, 1, 0, 0, 0, 0, 1, "1", "", "", "", table_name, kot_number);
                Long new_kot_id = mposRepository.insertTmposKot(tkot);
                mposRepository.updatekot_numer(kot_number);
                String new_kot_id1 = String.valueOf(new_kot_id);
                // Moves the single item by its id into the newly inserted KOT.
                mposRepository.changeTransferItem(Integer.parseInt(new_kot_id1), transfer_kot_individual_item_id);
                mposRepository.updateColour("#1e88e5", transfer_tmpos_table.getId(), 1);
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.item_transfer_sucessfully));
                mdToast.show();
                // When the source table has no billing KOTs left, its color and flag are reset to
                // "" and 0.
                int total_kot_bill_count = mposRepository.fetchBillingKOTCount(1, Integer.parseInt(table_id));
                if (total_kot_bill_count == 0) {
                    mposRepository.updateColour("", Integer.parseInt(table_id), 0);
                }
                if (live_tracking.equalsIgnoreCase("1")) {
                    // The live update uses the moved item as read back from the new KOT, and sends
                    // it with flag 0.
                    tmpos_kot_items tmposKotItems = mposRepository.fetchAllKotItemstransfer(Integer.parseInt(new_kot_id1));
                    updateLiveKOT(tmposKotItems, 0);
                }
                dialog8.dismiss();
            }
        });

        // Replaces the shared mposRepository field with a new instance, which all later actions
        // use.
        mposRepository = new MposRepository(getActivity());
        RecyclerView finalTrans_recycler = trans_recycler;
        // table_id here is the local read from SharedPref. An empty result leaves the grid without
        // a new adapter.
        mposRepository.fetchTransferTable(Integer.parseInt(table_id)).observe(this, new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(List<tmpos_table> tmpos_tables) {
                if (tmpos_tables.size() > 0) {
                    FullScreenDialogFragment.transtablelistAdapter transtablelistAdapter = new FullScreenDialogFragment.transtablelistAdapter(getContext(), tmpos_tables);
                    finalTrans_recycler.setAdapter(transtablelistAdapter);
                }
            }
        });

        dialog8.show();
        // Reloads the main list through setUpData; see that method for what a repeat call adds.
        setUpData();
    }

    /**
     * Prepares USB printing: it stores the context, registers mUsbDeviceReceiver and requests
     * permission for the matching devices. The result arrives asynchronously through the receiver.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 (API level 31, Build.VERSION_CODES.S) on, a PendingIntent must declare
        // whether it is mutable. FLAG_MUTABLE lets the system add the device and grant extras to
        // the result, and setPackage keeps the broadcast inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        }

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

        // Only devices whose first interface reports class 7 are asked for permission.
        for (UsbDevice device : deviceList.values()) {
            int check = device.getInterface(0).getInterfaceClass();
            if (check == 7) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }

        }

    }


    /**
     * Sends one rendered bitmap to mUsbDevice. It claims the first bulk OUT endpoint of interface
     * 0, sends the bytes from USBPrinting, sends the CutPaper bytes, then releases the interface,
     * closes the connection and unregisters the receiver. printer_flag is passed to USBPrinting
     * and is 2 or 3 from the callers here.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        // The progress dialog may be null or already dismissed, so any exception from dismissing
        // it is ignored.
        try {
            progressDialog4.dismiss();
        } catch (Exception e) {

        }


        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // force true lets the claim take the interface away from a kernel driver
                        // if one holds it.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
            try {

                USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
                ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for (byte[] temp : bytes1) {
                    // Chunks are sent in order, and sending stops at the first chunk that returns
                    // -1.
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (len != -1) {
                        ret += len;
                    } else {
                        break;
                    }
                }
                if (printer_flag == 3) {
                    byte[] CutPaper = {0x1b, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                } else {
                    byte[] CutPaper = {0x1b, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println(" Exception 2 inch" + ex.toString());
            } finally {
                try {
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info", "Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info", "Usb connection closed");
                    getActivity().unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");
                } catch (Exception e) {
                    Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // Reached when no permission grant has been received since init1.
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }


    }


}
