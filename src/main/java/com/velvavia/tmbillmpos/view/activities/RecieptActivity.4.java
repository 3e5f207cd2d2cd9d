package com.velvavia.tmbillmpos.view.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.PrinterRecieptSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterRecieptType;
import com.velvavia.tmbillmpos.billFormat.RecieptSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.USBEightymmThreeinchReciept;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightmmTwoinchReciept;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints receipts through Bluetooth, Wi-Fi, USB or the type "4" printer path, and uploads locally
 * stored orders, expenses and KOTs to the server. The printer fields are read as strings and
 * compared against "1" to "4", so a null printertype or printersize throws before any print
 * starts.
 */
public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {

    mydb roomDatabase;
    private MposRepository mposRepository;
    ConnectionDetector checkinternet;
    String printertype, printeripaddress, printersize;
    String printerportnumber;
    int print_support = 0;
    ArrayList<tmpos_order> orderList;
    ProgressDialog progressDialog5;
    /**
     * These handlers are created with the no-argument Handler constructor, so they run on the
     * thread that builds the activity, the main thread. The background print thread posts to them
     * because dialogs and toasts must be shown from that thread.
     */
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The print thread sends this message when any exception reaches its outer catch. That
            // includes a non-numeric Wi-Fi port and any failure while writing the receipt.
            showAlertMessage2(getString(R.string.attention), getString(R.string.msg25), true);
        }
    };
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This handler and mHandler7 both dismiss progressDialog5, so they must only be sent
            // after CysnoHoin has created and shown it. Otherwise dismiss() runs on a null field.
            progressDialog5.dismiss();
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, getString(R.string.msg26));
            mdToast.show();
        }
    };


    /**
     * Success is reported only on the Bluetooth and Wi-Fi paths, after their sockets have been
     * closed. The USB paths never send this message, so their progress dialog is not dismissed
     * here.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog5.dismiss();
            showAlertMessage1(getString(R.string.success), getString(R.string.msg32), true);
        }
    };
    /**
     * This is reached when printertype is not "1", "2" or "3". The message shown is the same one
     * used when no output stream could be opened.
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog5.dismiss();
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, getString(R.string.msg26));
            mdToast.show();
        }
    };

    /**
     * reSyncData sends this message when the stored order list is empty.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "No data to sync");
            mdToast.show();
        }
    };

    //Method to get the Online Order name ID wise
    private String getInfo(tmpos_order onlineOrderModel) {
        String name = "Online Order";
        // This maps billing_type codes to the name of the online channel. Any code not listed,
        // including the codes for ordinary bills, falls back to "Online Order".
        switch (onlineOrderModel.getBilling_type()) {
            case 4:
                name = "Zomato";
                break;
            case 5:
                name = "Swiggy";
                break;
            case 6:
                name = "ubereats";
                break;
            case 7:
                name = "dunzo";
                break;
            case 11:
                name = "gupshup";
                break;
            case 13:
                name = "amazon";
                break;
            case 14:
                name = "dotpe";
                break;
            case 15:
                name = "eazydiner";
                break;
            case 19:
                name = "magicpin";
                break;
            case 20:
                name = "thrive";
                break;
            case 21:
                name = "talabat";
                break;
            case 22:
                name = "radyes";
                break;
            case 25:
                name = "foodpanda";
                break;
            case 26:
                name = "hungerstation";
                break;
            case 27:
                name = "jahez";
                break;
            case 30:
                name = "mrsool";
                break;
            case 33:
                name = "careem";
                break;
            case 43:
                name = "rafeeq";
                break;
            case 107:
                name = "noonfood";
                break;
            case 108:
                name = "deliveroo";
                break;
            case 119:
                name = "scootsy";
                break;
            case 120:
                name = "chatfood";
                break;
            case 121:
                name = "inresto";
                break;
            case 122:
                name = "cultfit";
                break;
            case 123:
                name = "flipdish";
                break;
            case 124:
                name = "justeat";
                break;
            case 125:
                name = "fidoo";
                break;
            case 126:
                name = "swiggystore";
                break;
            case 127:
                name = "zomatomarket";
                break;
            case 172:
                name = "eateasy";
                break;

        }
        return name;
    }

//Method favor of Cysno printer to take a print
    private void CysnoHoin(final List<tmpos_order_child> tmpos_order_list, final tmpos_order tmpos_order, final String taxstring, final int no_of_prints, final String additionalChargeString) {
        try {
            // Type "4" prints directly on the calling thread with no progress dialog and a fixed
            // final argument of 1. The no_of_prints parameter is not used on any path.
            if (printertype.equals("4")) {
                DemoPrint demoPrint = new DemoPrint();
                demoPrint.writeAllPrintReciept(this, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, 1);

            } else {
                // The dialog is stored in a field so that the handlers can dismiss it later.
                // Starting a second print before the first one finishes replaces the field, and
                // the earlier dialog is then left without anything to dismiss it.
                progressDialog5 = new ProgressDialog(this);
                progressDialog5.setMessage("Printing");
                progressDialog5.show();
                // Printing runs on a background thread
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            if (printertype.equals("1")) {
                                GetBluetooth getBluetooth = new GetBluetooth(printeripaddress);
                                OutputStream os = getBluetooth.getBOSString();
                                // A null stream means the Bluetooth connection failed. The user
                                // gets the connection-failure toast, and no receipt writer is
                                // created.
                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    // A printersize of "1" selects the 58 mm layout. Every other
                                    // value, including unexpected ones, falls through to the 80 mm
                                    // layout.
                                    if (printersize.equals("1")) {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.FIFTYEIGHTMMTWOINCHBLUETOOTHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    } else {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.EIGTYMMTHREEINCHRREBLUETOOTHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    }
                                    getBluetooth.closeBluetoothSocket();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("2")) {
                                // If printerportnumber is null or not a number, parseInt throws
                                // here. The outer catch then shows the msg25 alert, but the
                                // progress dialog stays open.
                                GetWifi getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                OutputStream os = getWifi.getWifiOSString();
                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.FIFTYEIGHTMMTWOINCHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    } else {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.EIGTYMMTHREEINCHRRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    }
                                    getWifi.closeWifiSocket();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("3")) {
                                if (printersize.equals("1")) {
                                    USBFifityEightmmTwoinchReciept uter = new USBFifityEightmmTwoinchReciept();
                                    // The USB writers are given a null stream and return a bitmap
                                    // of the bill, which print1 sends to the printer. The second
                                    // argument passes the paper width in inches, 2 or 3.
                                    OutputStream os1 = null;
                                    USBBillQRcode u_b_qrcode = uter.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os1, print_support);
                                    print1(u_b_qrcode.getBill_bitmap(), 2);
                                    System.out.println("test");
                                } else {
                                    try {
                                        USBEightymmThreeinchReciept uter = new USBEightymmThreeinchReciept();
                                        OutputStream os1 = null;
                                        USBBillQRcode u_b_qrcode = uter.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os1);
                                        print1(u_b_qrcode.getBill_bitmap(), 3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        System.out.println("lolerror" + e.toString());
                                    }
                                }
                            } else {
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            try {
                                mHandler4.sendEmptyMessage(0);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                };
                new Thread(runnable).start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Method to show Alert Box or Dialog
    private void showAlertMessage2(String title, String msg, final boolean isactivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RecieptActivity.this);
        builder.setMessage("" + msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }
//Method to show Alert Box or Dialog
    private void showAlertMessage1(String title, String msg, final boolean isactivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RecieptActivity.this);
        builder.setMessage("" + msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

//Method to start sync
    private void SyncToServer() {
        // Sync starts only when ConnectionDetector reports connectivity. Otherwise the user sees
        // msg19 and nothing is sent.
        checkinternet = new ConnectionDetector(this);
        if (checkinternet.isConnectingToInternet()) {
            syncAllDataToServer();
        } else {
            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();

        }
    }

//Method to upload the stored orders, expenses and KOTs to the server
    private void reSyncData() {
        try {
            // Each time the order table changes, this observer rebuilds the entire upload and
            // calls sendtoserver1 again. The observer stays registered for the life of the
            // activity, so a change made during sync can start another upload.
            mposRepository.fetchEveryOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    if (tmpos_orders.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(tmpos_orders);
                        String prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kot = new ArrayList<>();
                        for (tmpos_order tmpos_order_model : orderList) {
                            String order_id = tmpos_order_model.getOrder_id();
                            // Flags and created_time are changed only on the in-memory objects.
                            // Because the date is prepended to created_time, an object that passed
                            // through this loop twice would carry the date twice.
                            tmpos_order_model.setOrder_flag(1);
                            tmpos_order_model.setOrder_check_flag(1);
                            tmpos_order_model.setCreated_time(tmpos_order_model.getMy_order_date() + " " + tmpos_order_model.getCreated_time());
                            List<tmpos_order_child> tmpos_order_list = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                            float inc_tax = 0, exc_tax = 0;
                            ArrayList<Tax> taxList = new ArrayList<>();
                            Tax tax = new Tax();
                            // This assumes every order has at least one child row. An order with
                            // no items throws IndexOutOfBoundsException, which escapes onChanged
                            // because this block has no catch.
                            tmpos_order_child tm = tmpos_order_list.get(0);
                            tax.setName(tm.getTax_name());
                            // One Tax object is built from the first child, and only that child's
                            // tax name, percentage and method are used. Every later child is
                            // summed into the same object.
                            if (tm.getIs_devidable() == 0) {
                                tax.setTaxDivided(false);
                            } else {
                                tax.setTaxDivided(true);
                            }
                            tax.setTax_percent(tm.getTax_per());
                            if (tm.getTax_method() == 0) {
                                tax.setTax_inclusive(false);
                            } else {
                                tax.setTax_inclusive(true);
                            }
                            tax.setSection("");

                            for (tmpos_order_child tmpOrderchild : tmpos_order_list) {
                                tmpOrderchild.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpOrderchild.getId()));
                                tmpOrderchild.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpOrderchild.getOrderMasterId(), tmpOrderchild.getItem_id()));
                                if (tax.isTax_inclusive()) {
                                    // The tax amount is quantity times the per-unit tax_value,
                                    // added up across children. For example, quantities 2 and 1
                                    // with tax 5.0 and 3.0 give 2*5 + 1*3 = 13.0.
                                    inc_tax = inc_tax + tmpOrderchild.getQuantity() * tmpOrderchild.getTax_value();
                                    tax.setAmount(inc_tax);
                                } else {
                                    exc_tax = exc_tax + (tmpOrderchild.getQuantity() * tmpOrderchild.getTax_value());
                                    tax.setAmount(exc_tax);
                                }
                                // The same Tax instance is added once per child, so taxList holds
                                // repeated references to one object that carries the final total.
                                taxList.add(tax);
                            }

                            List<tmpos_order_payment> tmpos_order_payment_list = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            tmpos_order_model.setOrderchildList(tmpos_order_list);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(inc_tax);
                            extra_details.setExlusive_tax(exc_tax);
                            extra_details.setTax(taxList);
                            // filed1 may hold JSON for Extra_Details that carries a previous order
                            // id. If that JSON is missing or does not parse, the exception is
                            // swallowed and previous_order_id is simply left unset.
                            try {
                                Gson gson = new Gson();
                                Extra_Details customerobj = gson.fromJson(tmpos_order_model.getFiled1(), Extra_Details.class);
                                extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                            } catch (Exception e) {

                            }
                            // A charges string that is empty, null, or the literal "NULL" in any
                            // letter case counts as 0. Any other text that is not a number makes
                            // parseFloat throw.
                            if (tmpos_order_model.getCharges() != null && !tmpos_order_model.getCharges().isEmpty() && !tmpos_order_model.getCharges().equalsIgnoreCase("NULL")
                            ) {
                                extra_details.setTotalCharges(Float.parseFloat(tmpos_order_model.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0);
                            }
                            tmpos_order_model.setExtra_details(extra_details);
                            List<tmpos_customer> customerList = new ArrayList<>();
                            // When a phone number exists but no matching customer is found, no
                            // customer list is set. A placeholder customer is attached only when
                            // the phone is null.
                            if (tmpos_order_model.getPhone() != null) {
                                tmpos_customer tCustomer = mposRepository.getSelectedCustomer(tmpos_order_model.getPhone());
                                if (tCustomer != null) {
                                    customerList.add(tCustomer);
                                    tmpos_order_model.setCustomerList(customerList);
                                }
                            } else {
                                customerList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                                tmpos_order_model.setCustomerList(customerList);
                            }
                            int bill_number = tmpos_order_model.getBill_number();
                            // The custom bill number is the stored prefix plus the number, for
                            // example "AB" with 42 gives "AB42". If no prefix is stored, the
                            // number alone is used.
                            tmpos_order_model.setCustom_bill_number(prefix + bill_number);
                            tmpos_order_model.setOrderPaymentList(tmpos_order_payment_list);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            tmpos_order_model.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<tmpos_kot>();
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(tmpos_order_model.getOrder_id());
                            for (tmpos_kot tmposkot : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(tmposkot.getKot_id());
                                tmposkot.setSync_kot_item_list(sync_kot_item_list);
                                // Each KOT is tagged with the store of its order before it is
                                // added to the combined KOT list that is sent with the orders.
                                tmposkot.setStore_id(tmpos_order_model.getStore_id());
                                for (tmpos_kot_items kot_items : sync_kot_item_list) {
                                    kot_items.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(kot_items.getId()));
                                }
                                tmpos_kot.add(tmposkot);
                            }
                        }
                        List<tmpos_expense> allexpenselist = new ArrayList<tmpos_expense>();
                        try {
                            // A failure while reading expenses is only logged. The orders and KOTs
                            // are then sent with an empty expense list.
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                // The expenses are marked as synced in memory before the upload
                                // happens. This code does not write that flag back to the
                                // database.
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendtoserver1(orderList, allexpenselist, tmpos_kot);
                    } else {
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The shift and coupon checks run as soon as the observer has been registered, without
            // waiting for the order upload. Each runs inside its own try block, so one failing
            // does not stop the other.
            checkDaySyncShift();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            checkCouponSync();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
