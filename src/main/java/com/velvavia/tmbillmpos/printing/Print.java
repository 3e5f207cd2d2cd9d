/*
 * Sends bills and reports to receipt printers over Bluetooth or Wi-Fi, picking a 58 mm or 80 mm
 * formatter from string codes for printer type and size. Apart from the one method that hands a
 * bill straight to DemoPrint on the caller's thread, every print method shows a progress dialog
 * and then starts a new thread. That thread opens the connection, writes no_of_prints copies to
 * its output stream through the chosen formatter, closes the socket and reports the outcome by
 * posting an empty message to one of the Handler fields. Those handlers are built when the Print
 * is constructed, run on that thread's Looper and show toasts. The worker and the handlers share
 * the progressDialog4 field, which each call replaces, and they also share the context and copy
 * count fixed in the constructor.
 */
package com.velvavia.tmbillmpos.printing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.EightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.EightyMMThreeInchBluetooth;
import com.velvavia.tmbillmpos.billFormat.FifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.FifityEightMMTwoInchBluetooth;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one context and one copy count for every job it starts. Its Handler fields use the
 * no-argument Handler constructor, so an instance must be created on a thread that has a Looper,
 * normally the main thread, and the toasts then appear there.
 */
public class Print {

    /**
     * Used to build and show the progress dialog, to read string resources for the toasts, and
     * passed unchanged to every formatter. Because a ProgressDialog is shown on it, it needs to be
     * a context that can host a window, such as an Activity.
     */
    Context context;
    /**
     * Number of copies each job writes. Every print loop runs this many times on one open stream,
     * so 2 sends the whole document twice through a single connection. At 0 or below the loops
     * write nothing, yet the socket is still closed and the success toast is still shown.
     */
    int no_of_prints;

    /**
     * The parameters named kot_items_list in printCopyPaytm and printCopy shadow this field, so
     * those methods work on the caller's list and not on this one.
     */
    ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<tmpos_kot_items>();
    String round_off_value = "%.1f";
    String round_off_check = "0";

    /**
     * Stores both values as given, without checks. The handler fields below are initialised during
     * this construction, on the calling thread.
     */
    public Print(Context context, int no_of_prints) {
        this.context = context;
        this.no_of_prints = no_of_prints;
    }

    //For Paytm standard demo print Print
    public void printCopyPaytm(int isDraftPrintBeforeSave, int flag, String printertype, String printeripaddress, String printersize, String printerportnumber, MposRepository mposRepository, final ArrayList<tmpos_kot_items> kot_items_list, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string) {

        // Runs synchronously on the caller's thread with no dialog and no toast. Any exception
        // from DemoPrint is only logged, so the caller cannot tell success from failure.
        try {

            // A new DemoPrint is created for every call rather than kept in a field.
            DemoPrint demoPrint = new DemoPrint();

            // 0 selects the regular bill write, and any other value, such as 1 or -1, selects the
            // draft-before-save variant. printCopy uses the same test.
            if (isDraftPrintBeforeSave == 0) {
                // The string "null" and 5.0f are passed as they stand, as in the printCopy calls.
                // The copy count goes to DemoPrint as its last argument instead of being looped
                // here.
                demoPrint.writeAdvanceBillingPrint(context, mposRepository, kot_items_list, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, no_of_prints);
            } else {
                demoPrint.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository, kot_items_list, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, no_of_prints);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //For Paytm standard demo print Print Ends

    ProgressDialog progressDialog4;

    /**
     * Opens a progress dialog, then connects and prints on a new thread. printertype "1" is
     * Bluetooth and "2" is Wi-Fi. printersize "1" means 58 mm and anything else means 80 mm. The
     * dialog is dismissed on success, on a failed connection or print (mHandler6), or on an
     * unknown type or empty item list (mHandler7).
     */
    public void printCopy(final int isDraftPrintBeforeSave, final int flag, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final MposRepository mposRepository, final ArrayList<tmpos_kot_items> kot_items_list, final String action_string, final float Order_subtotal, final float Order_total, final float Order_Tax, final String Order_Discount, final int tax_discount_method, final String all_charge_string, int print_support) {
        // Guards only the dialog setup and the thread start. Anything thrown while connecting or
        // printing happens on the worker thread and is handled inside run.
        try {
            // Kept in the shared field so that the worker and the mHandler6 and mHandler7 handlers
            // can dismiss it later. Each new call replaces the reference.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_bill));
            // Shown on the caller's thread before the worker starts, so it stays up for the whole
            // connect-and-print time.
            progressDialog4.show();

            // The anonymous Runnable captures the method's parameters. print_support is not
            // declared final, but it must stay effectively final or this capture will not compile.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    // There are two layers here. The inner catch turns any Exception from
                    // connecting or printing into the mHandler6 failure toast. This outer try only
                    // sees what that catch itself throws.
                    try {
                        try {

                            // Bluetooth is used only when the type is exactly "1" and the list
                            // holds at least one item. An empty list with type "1" falls through
                            // to mHandler7 and msg26 without connecting. A null list throws here
                            // and is reported through mHandler6.
                            if (printertype.equals("1") && kot_items_list.size() != 0) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                // On this path printeripaddress holds the Bluetooth device
                                // address, and the port string is not read.
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null stream is handled by the else at the end of this branch.
                                // An exception from these calls goes to the reporting catch at the
                                // end of run.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    // Encloses both size branches so that any failure closes the
                                    // Bluetooth socket before the exception moves on to the
                                    // reporting catch.
                                    try {
                                    // Only the exact string "1" picks 58 mm; "2", "80" or an empty
                                    // string all pick 80 mm. A null size throws here, so the
                                    // socket is closed and the failure toast is shown.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        if (printersize != null) {
                                            // Each pass writes one complete bill to the same open
                                            // stream. With no_of_prints 3 the formatter is called
                                            // three times, and only then is the socket closed,
                                            // once.
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // Tested again on every pass, but the value is
                                                // final, so all copies of one job use the same
                                                // variant.
                                                if (isDraftPrintBeforeSave == 0) {
                                                    printerSizeSelection.writeAdvanceBillingPrint(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                } else {
                                                    printerSizeSelection.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                }
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                        // The order matters: the socket is closed after the last
                                        // copy, the dialog is dismissed from this worker thread,
                                        // and only then is the success toast posted.
                                        getBluetooth.closeBluetoothSocket();
                                        progressDialog4.dismiss();
                                        // mHandler3 only shows the msg24 toast and never touches
                                        // the dialog, which is why the dismiss comes just before
                                        // it.
                                        mHandler3.sendEmptyMessage(0);
                                    } else {
                                        // Exceptions in the 80 mm branch are logged here and passed
                                        // on. The close, dismiss and success message sit inside this
                                        // try, so when printing throws the outer catches close the
                                        // socket and report the failure instead.
                                        try {
                                            printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    if (isDraftPrintBeforeSave == 0) {
                                                        printerSizeSelection.writeAdvanceBillingPrint(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                    } else {
                                                        printerSizeSelection.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                    }
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                            getBluetooth.closeBluetoothSocket();
                                            progressDialog4.dismiss();
                                            mHandler3.sendEmptyMessage(0);
                                        } catch (Exception e) {
                                            // Prints the message between markers, then the stack
                                            // trace, then rethrows the same exception unchanged.
                                            System.out.println("sout error" + e.getMessage() + "--");
                                            e.printStackTrace();
                                            throw e;
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the link on any failure from either size branch,
                                        // then rethrows so that the catch at the end of run logs
                                        // it and posts mHandler6.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }
                                } else {
                                    // No stream to write to: mHandler6 dismisses the dialog and
                                    // shows msg25, and the return skips the success steps.
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2") && kot_items_list.size() != 0) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // The port string must parse as an int. A non-numeric port throws
                                // before connecting, and the inner catch logs it and sends the
                                // failure message.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream is reported through mHandler6, just like a
                                // failed Bluetooth connection.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // The test is inverted compared with the Bluetooth branch, but
                                    // the mapping is the same: "1" is 58 mm and every other value
                                    // is 80 mm.
                                    if (!printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            // Copies are written back to back on the Wi-Fi stream.
                                            // An exception leaves the loop and goes straight to
                                            // the catch that closes the socket.
                                            for (int i = 0; i < no_of_prints; i++) {
                                                if (isDraftPrintBeforeSave == 0) {
                                                    printerSizeSelection.writeAdvanceBillingPrint(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                } else {
                                                    printerSizeSelection.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                }
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // Unlike the 80 mm branch above, this 58 mm branch has its
                                        // own catch.
                                        try {
                                            printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    if (isDraftPrintBeforeSave == 0) {
                                                        printerSizeSelection.writeAdvanceBillingPrint(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                    } else {
                                                        printerSizeSelection.writeAdvanceBillingPrintDraftBeforeSave(context, mposRepository, kot_items_list, bos, "null", 5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                                    }
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } catch (Exception e) {
                                            // The exception is logged but not rethrown. The
                                            // remaining copies are skipped, and control carries on
                                            // to the close, dismiss and mHandler3 steps after the
                                            // outer try.
                                            System.out.println("error message" + e.getMessage() + "--");
                                            e.printStackTrace();
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the Wi-Fi socket on the failure path and rethrows
                                        // to the reporting catch.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Runs after either size branch. A print failure in the 80 mm
                                    // branch skips it, because that branch has no catch of its
                                    // own; the catch above then closes the socket.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else {
                                // Reached for any type other than "1" or "2", or for an empty
                                // list. No connection is opened, and mHandler7 dismisses the
                                // dialog and shows msg26.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }

                        } catch (Exception e) {
                            // Every Exception that escapes the branches above ends here. It is
                            // logged, then mHandler6 dismisses the dialog and shows msg25.
                            e.printStackTrace();
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only if the inner catch itself throws. mHandler4 handles the
                        // message by doing nothing.
                        mHandler4.sendEmptyMessage(0);
                    }
                }
            };
            // The thread is started but not kept, so this method returns at once and the user
            // learns the outcome only through the handlers.
            new Thread(runnable).start();

        } catch (Exception e) {
            // Covers failures while creating or showing the dialog or starting the thread. These
            // are only logged.
            e.printStackTrace();
        }

    }

    /**
     * Prints the combined report no_of_prints times. The report covers orders, item-wise rows,
     * payment-wise rows, order-type and category summaries, and the from and to dates, all passed
     * to printAllReports as received. Unlike printCopy, no list is checked for emptiness; only the
     * printer type decides between Bluetooth, Wi-Fi and the msg26 toast.
     */
    public void printReports(final int flag, final String printertype, final String printeripaddress,
                             final String printersize, final String printerportnumber,
                             final MposRepository mposRepository, final List<tmpos_order> report_order_list,
                             final List<tmpos_order_child> finalItemwiseReportList, final List<tmpos_order_payment> finalPaymentwiseReportList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, int print_support, String fromDate, String toDate) {
        try {
            // Same setup as printCopy, but with the printing_reports message. The dialog again
            // goes into the shared field that the handlers dismiss.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_reports));
            progressDialog4.show();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    try {
                        try {

                            // printertype is dereferenced before any null test, so a null type
                            // throws on the worker thread and is logged and reported.
                            if (printertype.equals("1")) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null result is reported through mHandler6 in the else below.
                                // An exception from these calls reaches the catch near the end of
                                // run.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {

                                    PrinterSizeSelection printerSizeSelection = null;
                                    // Wraps both widths so that the socket is closed before any
                                    // escaping exception is reported.
                                    try {
                                    // Exactly "1" is 58 mm, and any other non-null value is 80 mm.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        if (printersize != null) {
                                            // Writes one full set of reports per pass on the open
                                            // stream.
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printAllReports(context, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList, orderTypeSummaryList, categoryWiseSummaries, bos, print_support, fromDate, toDate);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // An inner try for the 80 mm Bluetooth branch. Its catch
                                        // logs and does not rethrow.
                                        try {
                                            printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                            // This branch checks the factory result, not the size
                                            // string, before looping.
                                            if (printerSizeSelection != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    printerSizeSelection.printAllReports(context, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList, orderTypeSummaryList, categoryWiseSummaries, bos, print_support, fromDate, toDate);
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } catch (Exception e) {
                                            // The exception is swallowed, so the remaining copies
                                            // are skipped and flow continues to the close, dismiss
                                            // and mHandler3 success steps.
                                            e.printStackTrace();
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Failure path: the link is closed, then the exception is
                                        // rethrown to the catch that posts mHandler6.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }

                                    // Closed here once after all copies when no exception escapes
                                    // the size branches above; otherwise the catch above closes it.
                                    getBluetooth.closeBluetoothSocket();
                                    // Dismissed from the worker thread before the success message
                                    // is posted, since mHandler3 does not dismiss the dialog.
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    // No output stream: msg25 is reported through mHandler6 and
                                    // the worker stops.
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2")) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // The port is parsed here. An unparseable port is logged by the
                                // inner catch, which then dismisses the dialog and reports it.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream takes the same mHandler6 path as a failed
                                // Bluetooth connection.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // Same width rule as Bluetooth, using the Wi-Fi formatter
                                    // types. Neither Wi-Fi branch has an inner catch, so every
                                    // print failure here closes the socket and is reported as a
                                    // failure.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printAllReports(context, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList, orderTypeSummaryList, categoryWiseSummaries, bos, print_support, fromDate, toDate);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printAllReports(context, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList, orderTypeSummaryList, categoryWiseSummaries, bos, print_support, fromDate, toDate);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the socket on failure, then rethrows for logging
                                        // and the msg25 toast.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Success path: close once after all copies, dismiss the
                                    // dialog, then post the msg24 toast.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }
                            } else {
                                // Any other type, including an empty string, shows msg26 without
                                // connecting.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            // Logs and shows msg25 for any failure on either link.
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only when the catch above throws, and mHandler4 ignores the
                        // message.
                        mHandler4.sendEmptyMessage(0);
                    }

                }
            };
            // The method returns without waiting for the thread.
            new Thread(runnable).start();

        } catch (Exception e) {

            // Failures in dialog setup or in the thread start are only logged here.
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Prints the due-payment list no_of_prints times through the width-specific printDueReports.
     * The flow matches printReports, but neither link has an inner catch around its widths. So any
     * print failure closes the socket and ends in the msg25 toast, never in the success toast.
     */
    public void printDueReports(final int flag, final String printertype, final String printeripaddress,
                                final String printersize, final String printerportnumber,
                                final MposRepository mposRepository, final List<tmpos_due_payments> finalduepaymentList, int print_support) {
        try {
            // Replaces the shared dialog reference, then shows the dialog before the worker
            // starts.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_reports));
            progressDialog4.show();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        try {

                            // Only "1" and "2" are accepted. A null type throws and is reported
                            // through mHandler6.
                            if (printertype.equals("1")) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null stream leads to mHandler6 in the else below.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    // Any exception from either width closes the socket in the
                                    // catch below and is then reported.
                                    try {
                                    // Exactly "1" selects the 58 mm Bluetooth formatter.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // The list goes to the formatter unchanged; an empty
                                                // list is not filtered out here.
                                                printerSizeSelection.printDueReports(context, mposRepository, finalduepaymentList, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // Every size other than "1" uses the 80 mm Bluetooth
                                        // formatter.
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        if (printersize != null) {
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    printerSizeSelection.printDueReports(context, mposRepository, finalduepaymentList, bos, print_support);
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes, then rethrows; the reporting catch posts
                                        // mHandler6.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }
                                    // Reached only when every copy was written without an
                                    // exception.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2")) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // The port must be numeric. Otherwise the exception is logged
                                // and reported as a failure.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream is reported as a connection failure.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // The width rule is the same as for Bluetooth, with the Wi-Fi
                                    // formatter types.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // One due-payment report per pass on the Wi-Fi
                                                // stream.
                                                printerSizeSelection.printDueReports(context, mposRepository, finalduepaymentList, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // Any size other than "1" uses the 80 mm Wi-Fi formatter.
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printDueReports(context, mposRepository, finalduepaymentList, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the Wi-Fi socket, then rethrows for the failure
                                        // toast.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Runs only after all copies have been written without an
                                    // exception.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }
                            } else {
                                // An unknown type shows msg26 without any connection.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }
                        } catch (Exception e) {

                            // Logs, then posts mHandler6 to dismiss the dialog and show msg25.
                            e.printStackTrace();
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only if the catch above throws; the message has no visible
                        // effect.
                        mHandler4.sendEmptyMessage(0);
                    }

                }
            };
            // The worker runs on its own, and this method does not wait for it.
            new Thread(runnable).start();

        } catch (Exception e) {

            // Only failures in dialog setup and in the thread start reach this catch.
            e.printStackTrace();
        }
    }

    /**
     * Prints only the category-wise summaries, through the printAllReports overload that takes
     * that list. The structure follows printReports, including the inner catch on the 80 mm
     * Bluetooth branch. That catch logs without rethrowing, so a failure there still leads to the
     * close and the success toast.
     */
    public void printCategoryReports(final int flag, final String printertype, final String printeripaddress,
                                     final String printersize, final String printerportnumber,
                                     final MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries, int print_support) {
        try {
            // The dialog goes into the shared field before the worker starts, so the handlers can
            // dismiss it.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_reports));
            progressDialog4.show();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    try {
                        try {

                            // A null type throws here and is reported through mHandler6.
                            if (printertype.equals("1")) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null stream is handled by the else at the end of this branch.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {

                                    PrinterSizeSelection printerSizeSelection = null;
                                    // Both widths sit inside this try so the socket is closed on
                                    // any escaping failure.
                                    try {
                                    // "1" is 58 mm; any other non-null size is 80 mm.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // Each pass prints the category summaries once on
                                                // the open stream.
                                                printerSizeSelection.printAllReports(context, mposRepository, categoryWiseSummaries, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // The catch of this inner try logs and does not rethrow.
                                        try {
                                            printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                            // Checks the factory result before looping.
                                            if (printerSizeSelection != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    printerSizeSelection.printAllReports(context, mposRepository, categoryWiseSummaries, bos, print_support);
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } catch (Exception e) {
                                            // Swallowed here, so the remaining copies are skipped
                                            // and the success steps below still run.
                                            e.printStackTrace();
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the Bluetooth socket, then rethrows to the
                                        // reporting catch.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }

                                    // Closed once after the size branches, then the dialog is
                                    // dismissed and the success toast is posted.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2")) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // A non-numeric port throws here and is logged and reported.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream ends in mHandler6.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // Same width rule, with the Wi-Fi formatter types and no inner
                                    // catches.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // One category report per pass on the Wi-Fi stream.
                                                printerSizeSelection.printAllReports(context, mposRepository, categoryWiseSummaries, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // Any size other than "1" uses the 80 mm Wi-Fi formatter.
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printAllReports(context, mposRepository, categoryWiseSummaries, bos, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Failure path: close, then rethrow so the failure toast
                                        // appears.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Success path: close once, dismiss, then post msg24.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }
                            } else {
                                // An unknown type shows msg26 and opens no connection.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }
                        } catch (Exception e) {

                            // Any failure on either link is logged and shown as msg25.
                            e.printStackTrace();
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only if the inner catch throws.
                        mHandler4.sendEmptyMessage(0);
                    }

                }
            };
            // Starts the worker and returns at once.
            new Thread(runnable).start();

        } catch (Exception e) {

            // Logs failures in the dialog setup or in the thread start.
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Prints the item-wise report, passing the total and the heading through unchanged. Each
     * branch constructs its own formatter object (FifityEightMMTwoInchBluetooth,
     * EightyMMThreeInchBluetooth, FifityEightMMTwoInch or EightyMMThreeInch) and calls its
     * printItemwiseReports. There are no inner catches, so any print failure closes the socket and
     * is reported through mHandler6.
     */
    public void printItemwiseReports(final int flag, final String printertype,
                                     final String printeripaddress, final String printersize, final String printerportnumber,
                                     final MposRepository mposRepository, final List<tmpos_order_child> finalItemwiseReportList, float fullfilled_total, String heading, int print_support) {
        try {
            // Replaces the shared dialog reference and shows it with the printing_reports message.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_reports));
            progressDialog4.show();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    try {
                        try {

                            // A null type throws and is reported through mHandler6; a type other
                            // than "1" or "2" ends in msg26.
                            if (printertype.equals("1")) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null stream is reported by the else at the end of this branch.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // Exactly "1" selects the 58 mm formatter; every other
                                    // non-null size selects 80 mm.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        // A new 58 mm Bluetooth formatter is built for this job
                                        // and receives every copy.
                                        FifityEightMMTwoInchBluetooth fifityEightMMTwoInchBluetooth = new FifityEightMMTwoInchBluetooth();
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // Each pass prints the full item list with the same
                                                // total and heading.
                                                fifityEightMMTwoInchBluetooth.printItemwiseReports(context, mposRepository, finalItemwiseReportList, bos, fullfilled_total, heading, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        // This local holds an EightyMMThreeInchBluetooth instance,
                                        // which does the printing for every copy in this branch.
                                        EightyMMThreeInchBluetooth fifityEightMMTwoInchBluetooth = new EightyMMThreeInchBluetooth();
                                        if (printersize != null) {
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    // One item-wise report per pass on the Bluetooth
                                                    // stream.
                                                    fifityEightMMTwoInchBluetooth.printItemwiseReports(context, mposRepository, finalItemwiseReportList, bos, fullfilled_total, heading, print_support);
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the socket on failure, then rethrows so the
                                        // failure toast appears.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }

                                    // Closed only after all copies have been written without an
                                    // exception.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2")) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // A non-numeric port is logged by the inner catch, which then
                                // shows the failure toast.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream is reported through mHandler6.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // Same width rule over Wi-Fi.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        // This local holds a FifityEightMMTwoInch instance, the 58
                                        // mm formatter used over Wi-Fi.
                                        FifityEightMMTwoInch fifityEightMMTwoInchBluetooth = new FifityEightMMTwoInch();
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // One report per pass on the Wi-Fi stream.
                                                fifityEightMMTwoInchBluetooth.printItemwiseReports(context, mposRepository, finalItemwiseReportList, bos, fullfilled_total, heading, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        // A new 80 mm Wi-Fi formatter that prints every copy in
                                        // this branch.
                                        EightyMMThreeInch eightyMMThreeInch = new EightyMMThreeInch();
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                eightyMMThreeInch.printItemwiseReports(context, mposRepository, finalItemwiseReportList, bos, fullfilled_total, heading, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the Wi-Fi socket, then rethrows to the reporting
                                        // catch.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Success path: close once, dismiss, then post msg24.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }
                            } else {
                                // An unknown type shows msg26 without connecting.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }
                        } catch (Exception e) {
                            // Logs, then shows the msg25 failure toast.
                            e.printStackTrace();
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only if the catch above throws.
                        mHandler4.sendEmptyMessage(0);
                    }

                }
            };
            // The worker runs detached from this call.
            new Thread(runnable).start();

        } catch (Exception e) {
            // Only dialog-setup and thread-start failures reach this catch.
            e.printStackTrace();
        }
    }

    /**
     * Prints the start-day or close-shift report for the given order list. flag is handed to
     * printStartDayCloseShiftReports together with the from and up-to dates and times; this class
     * does not interpret any of them. No inner catches wrap the widths, so a print failure always
     * closes the socket and ends in msg25.
     */
    public void printStartCloseShiftDayReports(final int flag, final String printertype, final String printeripaddress,
                                               final String printersize, final String printerportnumber,
                                               final MposRepository mposRepository, final List<tmpos_order> finalReportList, float fullfilled_total, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int print_support) {
        try {
            // The dialog is stored in the shared field before the worker starts.
            progressDialog4 = new ProgressDialog(context);
            progressDialog4.setMessage(context.getString(R.string.printing_reports));
            progressDialog4.show();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    try {
                        try {

                            // A null type throws and is reported through mHandler6.
                            if (printertype.equals("1")) {

                                GetBluetooth getBluetooth = null;
                                OutputStream bos = null;
                                getBluetooth = new GetBluetooth(printeripaddress);
                                // A null stream leads to mHandler6 below.
                                bos = getBluetooth.getBOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    // Encloses both widths so the socket is closed before any
                                    // failure is reported.
                                    try {
                                    // "1" is 58 mm; every other non-null size is 80 mm.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // Each pass prints the whole report once, with the
                                                // same range strings and flag.
                                                printerSizeSelection.printStartDayCloseShiftReports(context, mposRepository, finalReportList, bos, fromdate, uptodate, tv_from_time, tv_upto_time, flag, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // Any size other than "1" uses the 80 mm Bluetooth
                                        // formatter.
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        if (printersize != null) {
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    // One report per pass on the Bluetooth stream.
                                                    printerSizeSelection.printStartDayCloseShiftReports(context, mposRepository, finalReportList, bos, fromdate, uptodate, tv_from_time, tv_upto_time, flag, print_support);
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes, then rethrows so the catch at the end of run
                                        // posts mHandler6.
                                        getBluetooth.closeBluetoothSocket();
                                        throw e;
                                    }

                                    // Reached only when every copy was written without an
                                    // exception.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }

                            } else if (printertype.equals("2")) {

                                GetWifi getWifi = null;
                                OutputStream bos = null;
                                // The port is parsed here, and a parse failure is logged and reported.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                // A null Wi-Fi stream is reported as a connection failure.
                                bos = getWifi.getWifiOSString();
                                if (bos != null) {
                                    PrinterSizeSelection printerSizeSelection = null;
                                    try {
                                    // The width rule is the same as for Bluetooth, with the Wi-Fi
                                    // formatter types.
                                    if (printersize.equals("1")) {
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                // One report per pass on the Wi-Fi stream.
                                                printerSizeSelection.printStartDayCloseShiftReports(context, mposRepository, finalReportList, bos, fromdate, uptodate, tv_from_time, tv_upto_time, flag, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        // The printing in this branch goes through the factory
                                        // instance.
                                        printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        EightyMMThreeInch eightyMMThreeInch = new EightyMMThreeInch();
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.printStartDayCloseShiftReports(context, mposRepository, finalReportList, bos, fromdate, uptodate, tv_from_time, tv_upto_time, flag, print_support);
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    } catch (Exception e) {
                                        // Closes the Wi-Fi socket, then rethrows for the failure
                                        // toast.
                                        getWifi.closeWifiSocket();
                                        throw e;
                                    }
                                    // Success path: close once, dismiss, then post msg24.
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                    return;
                                }
                            } else {
                                // An unknown type shows msg26 and opens no connection.
                                mHandler7.sendEmptyMessage(0);
                                return;
                            }
                        } catch (Exception e) {
                            // Logs, then posts mHandler6 to dismiss the dialog and show msg25.
                            e.printStackTrace();
                            mHandler6.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Reached only if the inner catch throws; mHandler4 ignores the message.
                        mHandler4.sendEmptyMessage(0);
                    }

                }
            };
            // Starts the worker and returns without waiting.
            new Thread(runnable).start();

        } catch (Exception e) {
            // Logs failures in the dialog setup or in the thread start.
            e.printStackTrace();
        }
    }

    /**
     * Success handler. It shows the msg24 toast through MDToast on the thread whose Looper the
     * handler was created on, and it ignores the message content. The dialog is not dismissed here
     * because every worker dismisses it before posting this message.
     */
    private Handler mHandler3 = new Handler() {
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(context, context.getString(R.string.msg24));
            mdToast.show();
        }
    };
    /**
     * No output stream from the Bluetooth or Wi-Fi connection, or printing failed. Dismisses the
     * dialog and shows the msg25 toast.
     */
    private Handler mHandler6 = new Handler() {
        public void handleMessage(Message msg) {

            // On failure paths the worker posts this message instead of dismissing the dialog
            // itself, so the dismiss happens here on the handler's thread.
            progressDialog4.dismiss();
            Toast.makeText(context, context.getString(R.string.msg25), Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Posted only from the outermost catch of each worker, and handling it has no visible effect.
     */
    private Handler mHandler4 = new Handler() {
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Handles an unsupported printer type, and in printCopy also an empty item list. It dismisses
     * the dialog and shows the msg26 toast.
     */
    private Handler mHandler7 = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            Toast.makeText(context, context.getString(R.string.msg26), Toast.LENGTH_SHORT).show();

        }
    };

}
