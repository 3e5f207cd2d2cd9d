package com.velvavia.tmbillmpos.view.activities;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.LiveSupport;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseActivity extends BaseActivity {

    public static String response;
    ProgressDialog progressDialog4;
    List<tmpos_due_payments> due_payments_list;
    List<tmpos_user_shift_end> shift_end_list;
    List<tmpos_coupancode_history> coupon_history_list;
    List<tmpos_wallet> wallet_list;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    ConnectionDetector checkinternet;
    ArrayList<tmpos_order> orderList;
    List<tmpos_expense> allexpenselist;
    mydb roomDatabase;
    ArrayAdapter<String> categoryAdapter;
    String live_support = "New Features";
    List<tmpos_day_end> day_end_list;
    String username = "";
    private MaterialDialog mAnimatedDialog;
    private MposRepository mposRepository;

    private void pleaseSyncDialog(ArrayList<tmpos_order> orderList) {

        mAnimatedDialog = new MaterialDialog.Builder(this)
                .setTitle("Sync order details")
                .setMessage("Last sync order details - " + orderList.get(0).getMy_order_date() + " , " + orderList.get(0).getMy_order_time())
                .setCancelable(false)
                .setPositiveButton("Sync", R.drawable.ic_sync, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        checkinternet = new ConnectionDetector(ChooseActivity.this);
                        if (checkinternet.isConnectingToInternet()) {


                            // Each order is filled in place with its children, charges, payments
                            // and due payments before upload. The order and child flags are set to
                            // 1 in memory ahead of the request.
                            for (tmpos_order obj : orderList) {
                                tmpos_order_charges tmpos_order_charges_obj = mposRepository.fetchAllOrderChargesTaxSumByOrderId(obj.getOrder_id());
                                obj.setOrder_level_total_calculated_tax(tmpos_order_charges_obj.getCalculated_tax());

                                String order_id = obj.getOrder_id();
                                obj.setOrder_flag(1);
                                obj.setOrder_check_flag(1);
                                String date = obj.getMy_order_date();
                                String time2 = obj.getCreated_time();
                                String new_Date = date + " " + time2;
                                // The date is prefixed here so the server gets "date time" in one
                                // field. updateSyncFlag puts my_order_time back into created_time
                                // after a successful sync.
                                obj.setCreated_time(new_Date);

                                // get all the order child list
                                List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                                float tax_inclusive = 0, tax_exclusive = 0;
                                ArrayList<Tax> taxes = new ArrayList<>();
                                Tax tax = new Tax();

                                // Tax name, percent, divisibility and inclusive/exclusive method
                                // come only from the first child row, so every child in the order
                                // is treated as having that one tax; an order with no child rows
                                // throws here.
                                tmpos_order_child tmpos_order_childMain = tmpos_order_children.get(0);
                                tax.setName(tmpos_order_childMain.getTax_name());
                                if (tmpos_order_childMain.getIs_devidable() == 0) {
                                    tax.setTaxDivided(false);
                                } else {
                                    tax.setTaxDivided(true);
                                }
                                tax.setTax_percent(tmpos_order_childMain.getTax_per());
                                if (tmpos_order_childMain.getTax_method() == 0) {
                                    tax.setTax_inclusive(false);
                                } else {
                                    tax.setTax_inclusive(true);
                                }
                                tax.setSection("");

                                for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
                                    tmpos_order_child1.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child1.getId()));

                                    tmpos_order_child1.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child1.getOrderMasterId(), tmpos_order_child1.getItem_id()));

                                    // The running total of tax values is kept in one of two sums,
                                    // depending on the first child's method. For example, child
                                    // tax values 1.5 and 2.5 on an inclusive tax give an inclusive
                                    // sum of 4.0 and an exclusive sum of 0.
                                    if (tax.isTax_inclusive()) {
                                        tax_inclusive += tmpos_order_child1.getTax_value();
                                        tax.setAmount(tax_inclusive);
                                    } else {
                                        tax_exclusive += tmpos_order_child1.getTax_value();
                                        tax.setAmount(tax_exclusive);
                                    }
                                    // The same Tax instance is added once per child, so every
                                    // entry in the list refers to one object whose amount is the
                                    // final running total.
                                    taxes.add(tax);
                                }
                                obj.setOrderchildList(tmpos_order_children);
                                Extra_Details extra_details = new Extra_Details();
                                extra_details.setInclusive_tax(tax_inclusive);
                                extra_details.setExlusive_tax(tax_exclusive);
                                extra_details.setTax(taxes);
                                // The literal text "NULL" is treated like null or empty, and total
                                // charges become 0. Any other non-numeric text makes parseFloat
                                // throw, and that exception is not caught in this loop.
                                if (obj.getCharges() != null && !obj.getCharges().isEmpty() && !obj.getCharges().equalsIgnoreCase("NULL")) {
                                    extra_details.setTotalCharges(Float.parseFloat(obj.getCharges()));
                                } else {
                                    extra_details.setTotalCharges(0);
                                }
                                // filed1 holds a JSON Extra_Details. Only previous_order_id is
                                // copied from it. If the text is missing or cannot be parsed, the
                                // exception is swallowed and previous_order_id stays unset.
                                try {
                                    Gson gson = new Gson();
                                    Extra_Details customerobj = gson.fromJson(obj.getFiled1(), Extra_Details.class);
                                    extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                                } catch (Exception ex) {
                                }
                                obj.setExtra_details(extra_details);
                                List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                                List<tmpos_customer> tmpos_customers = new ArrayList<>();
                                // A fixed placeholder customer is always attached to every order.
                                // Customer rows from the database are not used in this upload.
                                tmpos_customers.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                                obj.setCustomerList(tmpos_customers);
                                obj.setOrderPaymentList(tmpos_order_paymentlist);

                                List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                                obj.setAll_charge_order_list(all_charge_order_list);

                                // set due payments
                                if (obj.getHasDuepayment() != 0) {
                                    due_payments_list = new ArrayList<>();
                                    due_payments_list = mposRepository.getUnsyncDuePayments(obj.getOrder_id());
                                    try {
                                        if (due_payments_list.size() != 0) {
                                            for (tmpos_due_payments obj2 : due_payments_list) {
                                                // The date and time come from two separate fields
                                                // and are joined as "yyyy-MM-dd HH:mm:ss". If the
                                                // time cannot be formatted, the value ends with a
                                                // trailing space and no time part.
                                                String date3 = new SimpleDateFormat("yyyy-MM-dd").format(obj2.getCreated());
                                                String time4 = "";
                                                try {
                                                    time4 = new SimpleDateFormat("HH:mm:ss").format(obj2.getCreated_time());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                String created_date_time = date3 + " " + time4;
                                                obj2.setCreated_date_time(created_date_time);
                                                // The sync flag is set only in memory here. It is
                                                // written to the database by updateSyncFlag, and
                                                // only after the server answers status "200".
                                                obj2.setSync_flag(1);
                                            }
                                            obj.setDuePayments(due_payments_list);
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }

                            // The order upload is asynchronous. checkDaySync and checkCouponSync
                            // start right after it without waiting for its result.
                            sendtoserver1(orderList);
                            // send shift information and Day information
                            checkDaySync();
                            checkCouponSync();
                        } else {
                            Toast.makeText(ChooseActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }

                    }
                })

                .setNegativeButton("Close", R.drawable.ic_delete, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setAnimation("sync_mob.json")
                .build();

        mAnimatedDialog.show();
    }

    /**
     * Posts all orders, together with the pending expense list, in a single request to the order
     * sync endpoint. The store id is taken from the first order, so an empty list throws before
     * any request is sent.
     */
    private void sendtoserver1(final ArrayList<tmpos_order> orderList) {

        SharedPref.init(this);
        SharedPref2.init(this);

        Gson gson = new Gson();
        finalOrder finalOrder1 = new finalOrder();
        finalOrder1.setList(orderList);
        finalOrder1.setAllexpenselist(allexpenselist);

        try {
            finalOrder1.setStore_id(orderList.get(0).getStore_id());

        } catch (Exception e1) {
            finalOrder1.setStore_id(orderList.get(0).getStore_id());
        }


        // The body is serialized twice: by Gson to text, then parsed into a JSONObject for the
        // networking call. If that parse fails, jsonObj stays null.
        String jsonObject = gson.toJson(finalOrder1);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        progressDialog4 = new ProgressDialog(ChooseActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));

        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_order;

        // The same token is sent both as x-tmbill-key and as a Bearer Authorization header, along
        // with the user and store id read from preferences.
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String s = response.toString();

                        try {
                            progressDialog4.dismiss();
                            // The status arrives as a string inside the JSON body. "200" means
                            // success and leads to marking rows synced, "303" triggers re-login,
                            // and "301" shows the server's msg. Any other status only closes the
                            // progress dialog.
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                // Local sync flags change only after a "200" reply. On any other
                                // outcome the rows stay unsynced and will be offered for sync
                                // again.
                                updateSyncFlag(orderList, allexpenselist);
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                            } else if ((check.toString()).equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(ChooseActivity.this);
                            } else if ((check.toString()).equals("301")) {
                                String error = response.getString("msg");
                                Toast.makeText(ChooseActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Toast.makeText(ChooseActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog4.dismiss();
                        Toast.makeText(ChooseActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        // An HTTP 401 from the transport layer leads to logout. A "303" in the
                        // body leads to re-login instead.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);
                        }
                    }
                });
    }

    private void showAlertMessage1(final String msg0, String msg) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ChooseActivity.this);
        builder.setMessage(msg + "")
                .setCancelable(false)

                .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });


        final android.app.AlertDialog alert = builder.create();
        alert.setTitle(msg0 + "");
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * When destroy is true, pressing OK clears the in-memory order and expense lists and starts
     * this activity again, which reloads what is still unsynced.
     */
    private void showAlertMessage1(String msg0, String msg, final boolean destroy) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ChooseActivity.this);
        builder.setMessage(msg + "")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int id) {

                        if (destroy) {
                            orderList.clear();
                            allexpenselist.clear();
                            startActivity(new Intent(ChooseActivity.this, ChooseActivity.class));
                        }

                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle(msg0 + "");
        alert.show();
    }


    /**
     * Restores created_time to the plain order time before persisting, which undoes the date
     * prefix added for upload. Expenses are stored as they were sent.
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist) {
        for (tmpos_order obj : orderList) {
            obj.setCreated_time(obj.getMy_order_time());
        }
        mposRepository.updateAllOrders(orderList);
        mposRepository.updateAllExpense(allexpenselist);

        for (tmpos_order obj : orderList) {
            // Only due payments attached during upload are persisted. Their sync_flag was already
            // set to 1 while the request was being built.
            if (obj.getHasDuepayment() != 0) {
                List<tmpos_due_payments> due_payments_list2 = new ArrayList<>();
                due_payments_list2 = obj.getDuePayments();
                if (due_payments_list2.size() != 0) {
                    mposRepository.updateDuePaymentSyncFlag(due_payments_list2);
                }
            }
        }
    }

    private void updateSyncDayShift(List<tmpos_day_end> day_end_list, List<tmpos_user_shift_end> shift_end_list) {

        mposRepository.updateDaySyncFlag(day_end_list);
        mposRepository.updateShiftSyncFlag(shift_end_list);

    }

    private void updateSyncDayWalletInfo(List<tmpos_wallet> wallet_list, List<tmpos_wallet_transactions> wallet_transactions_list) {

        mposRepository.updateWalletSyncFlag(wallet_list);
        mposRepository.updateWalletTransactionSyncFlag(wallet_transactions_list);

    }

    /**
     * Sets sync_flag to 1 on every history row before the batch update.
     */
    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list) {

        for (tmpos_coupancode_history obj : coupon_history_list) {
            obj.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);

    }

    /**
     * The spinner's choices are built from the list below. The fruits array is not read by this
     * method.
     */
    private void openSupportDialog() {
        String[] fruits = {
                "New Features", "Training", "Printer configuration",
                "Online Integration support", "POS Installation on New System",
                "New Addon-Product Purchase", "Inventory Training",
                "Data Syncing"};

        final Dialog dialog9 = new Dialog(this);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_support);
        dialog9.setCancelable(false);
        dialog9.show();
        final EditText mob = dialog9.findViewById(R.id.support_mob_id);
        final EditText email = dialog9.findViewById(R.id.support_email_id);
        Button submit = (Button) dialog9.findViewById(R.id.submit_support_id1);
        ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_support_id1);
        TextView rest_address_id = (TextView) dialog9.findViewById(R.id.rest_address_id);
        SearchableSpinner support_spinner = (SearchableSpinner) dialog9.findViewById(R.id.support_spinner_id);

        ArrayList<String> list = new ArrayList<String>();
        list.add("New Features");
        list.add("Training");
        list.add("Printer configuration");
        list.add("Online Integration support");
        list.add("POS Installation on New System");
        list.add("New Addon-Product Purchase");
        list.add("Inventory Training");
        list.add("Data Syncing");
        categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
        String title = "Select Support";
        support_spinner.setTitle(title);
        support_spinner.setAdapter(categoryAdapter);
        String first = SharedPref.read("first_poc", "");
        String second = SharedPref.read("second_poc", "");
        rest_address_id.setText("Acme POS Outlet - " + username + "\n Need Quick Support ? Call \n" + first + " | " + second);


        support_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // live_support keeps its default, "New Features", until the user picks an entry.
                // The submitted value is whatever was last selected.
                live_support = list.get(position);
                Toast.makeText(ChooseActivity.this, live_support, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob1 = mob.getText().toString();
                String email1 = email.getText().toString();

                // Only a mobile number is required. The email may be empty and is sent as entered.
                if (mob1.isEmpty()) {
                    mob.setError("Mobile");
                } else {
                    dialog9.dismiss();
                    sendSupport(live_support, mob1, email1);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

    }

    /**
     * Posts a support request containing the store id, user, chosen topic and contact details. The
     * timestamp comes from MyUtility.getDateTime.
     */
    private void sendSupport(String live_support, String mob1, String email) {
        LiveSupport liveSupport1 = new LiveSupport();
        liveSupport1.setStore_id(SharedPref.read("store_id", null));
        liveSupport1.setEmail(email);
        liveSupport1.setMobile(mob1);
        liveSupport1.setNeed_support_on(live_support);
        MyUtility myUtility = new MyUtility();
        liveSupport1.setTime_date(myUtility.getDateTime());
        liveSupport1.setUser_id(SharedPref.read("username", null));
        Gson gson = new Gson();
        String jsonString = gson.toJson(liveSupport1);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // progressDialog4 is shared with sendtoserver1. Starting a new request replaces the field,
        // so the callback dismisses whichever dialog was created most recently.
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.get_live_support;

        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String s = response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            // A missing "msg" field throws before the status is checked, so a
                            // "200" reply without it shows the exception text instead of the
                            // confirmation.
                            String msg = response.getString("msg");
                            if (check.equals("200")) {
                                Toast.makeText(ChooseActivity.this, "Support Request submitted, Please wait sometime one of our executive will get in touch with you shortly", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Toast.makeText(ChooseActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog4.dismiss();
                        Toast.makeText(ChooseActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);
                        }

                    }
                });
    }

}
