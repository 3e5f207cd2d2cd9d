package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.customspinner.SimpleArrayListAdapter;
import com.velvavia.tmbillmpos.customspinner.SimpleListAdapter;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DineInBillingFragment extends Fragment {
    MposRepository mposRepository;
    EditText mobile, name, address;
    ConnectionDetector checkinternet;
    ArrayList<tmpos_kot_items> kot_items_list;
    SearchableSpinner mSearchableSpinner;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    ProgressDialog progressDialog4;
    String table_id = "0";
    String billNumber = "0";
    List<tmpos_customer> custlist1 = new ArrayList<>();

    /**
     * This shows a non-cancelable dialog that creates a wallet for the order's customer with an
     * entered opening balance. The server is called only when no local wallet exists for
     * OrderObject's phone.
     */
    private void AddWalletDialog(tmpos_order OrderObject) {

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        final TextView cust_name = dialog9.findViewById(R.id.customer_name_id);
        final TextView cust_phone = dialog9.findViewById(R.id.customer_mobile_id);
        final EditText edit_available_balance = dialog9.findViewById(R.id.enter_balance);
        final Button submit_add_wallet = dialog9.findViewById(R.id.submit_add_wallet);
        final Button close_add_wallet = dialog9.findViewById(R.id.close_add_wallet);


        cust_name.setText("Name : " + OrderObject.getCust_name());
        cust_phone.setText("Mobile : " + OrderObject.getPhone());

        close_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        submit_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (edit_available_balance.getText().toString().isEmpty()) {
                        edit_available_balance.setError("Enter Balance");
                    } else {

                        // A wallet is requested from the server only when no local wallet exists
                        // for this phone. Otherwise the user is told it is already present, and
                        // the dialog closes.
                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                        if (wallet_list.size() == 0) {
                            checkinternet = new ConnectionDetector(getActivity());
                            if (checkinternet.isConnectingToInternet()) {

                                final tmpos_wallet obj = new tmpos_wallet();
                                String store_id = SharedPref.read("store_id", "");
                                String user = SharedPref.read("username", "");

                                // Float.parseFloat throws on text such as "." or "1,5". The outer
                                // catch only logs it, so the dialog stays open with no message.
                                obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                                // A wallet_id of -1 is a placeholder until the server returns the
                                // real wallet_id. The row is inserted into the database only after
                                // that.
                                obj.setWallet_id(-1);
                                obj.setWallet_name(OrderObject.getCust_name());
                                obj.setCust_phone(OrderObject.getPhone());
                                obj.setStore_id(store_id);
                                obj.setCreated_by(user);
                                obj.setIs_active(1);
                                Gson gson = new Gson();
                                String json = gson.toJson(obj);
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // This local progressDialog4 shadows the field of the same name,
                                // so the field is never shown or dismissed here.
                                final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                progressDialog4.show();
                                String url = UrlLink.customer_wallet;
                                AndroidNetworking.post(url)
                                        .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                                        .addHeaders("x-tmbill-source", "mpos")
                                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                        .addHeaders("x-user", SharedPref.read("username", ""))
                                        .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                        .addJSONObjectBody(jsonObj)
                                        .setPriority(Priority.MEDIUM)
                                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // The result of toString is discarded, so this line has no
                                        // effect.
                                        response.toString();
                                        try {
                                            // The dialog is dismissed before the status is read,
                                            // so it closes even when parsing throws.
                                            progressDialog4.dismiss();
                                            String check = response.getString("status");
                                            if (check.equals("200")) {

                                                MyUtility myUtility = new MyUtility();
                                                obj.setCreated_on(myUtility.getDatabaseFormatedDate1() );
                                                obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                int wallet_id = jsonObject.getInt("wallet_id");
                                                System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                obj.setWallet_id(wallet_id);
                                                int ans = mposRepository.insertWallet(obj);
                                                // The wallet dialog closes only when the insert
                                                // reports exactly 1 row. Otherwise it stays open for
                                                // another try.
                                                if (ans == 1) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                    mdToast.show();
                                                    dialog9.dismiss();
                                                }
                                            }
                                           else if (check.toString().equals("201")) {
                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                mdToast.show();
                                                try {
                                                    JSONObject jsonObject = response.getJSONObject("msg");
                                                    int wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);
                                                    mposRepository.insertWallet(obj);
                                                    dialog9.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            else if (check.toString().equals("303")) {
                                                ReLogin reLogin = new ReLogin();
                                                reLogin.show(getActivity());
                                            }
                                        } catch (JSONException e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        progressDialog4.dismiss();
                                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                        anError.printStackTrace();
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already present");
                            mdToast.show();
                            dialog9.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * This loads the cached customers into a searchable picker. On save, it attaches the entered
     * customer to the current KOT items and the open dine-in bill, and can also create a wallet
     * and upload the customer.
     */
    private void getAllCustomer() {
        try {
            custlist1 = mposRepository.fetchAllCustomer1();
            final Dialog dialog1 = new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();

            mobile = (EditText) dialog1.findViewById(R.id.cust_mob_id);
            name = (EditText) dialog1.findViewById(R.id.cust_name_id);
            address = (EditText) dialog1.findViewById(R.id.cust_address_id);
            Button save_customer = (Button) dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = (ImageView) dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = (SearchableSpinner) dialog1.findViewById(R.id.cust_searh_id1);
            final CheckBox wallet_checkbox = (CheckBox) dialog1.findViewById(R.id.wallet_checkbox_id1);


            // Each entry is shown as "name-phone", for example "Asha-9876543210". The list is
            // built in the same order as custlist1.
            ArrayList<String> custnamelist = new ArrayList<String>();
            for (tmpos_customer tmpos_customer : custlist1) {
                custnamelist.add(tmpos_customer.getName() + "-" + tmpos_customer.getPhone());
            }

            mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
            // mSimpleListAdapter is built from the same list, but only the array adapter is
            // attached to the spinner.
            mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
            mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

            save_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        final String cust_phone = mobile.getText().toString();
                        final String cust_name = name.getText().toString();
                        final String addrs = address.getText().toString();

                        // Mobile and name are required. The address may be empty.
                        if (cust_phone.isEmpty()) {
                            mobile.setError("Mobile");
                        } else if (cust_name.isEmpty()) {
                            name.setError("Name");
                        } else {
                            // The dialog is dismissed before any database or network work. A
                            // failure after this point leaves no dialog to show an error on, and
                            // the user only sees a toast if one is raised.
                            dialog1.dismiss();
                            // Every KOT row in kot_items_list is stamped with the customer before
                            // the bill lookup. If kot_items_list is null, this loop throws, and
                            // nothing after it runs.
                            for (tmpos_kot_items obj : kot_items_list) {
                                mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                            }
                            // The table is read from SharedPref rather than passed in, so it must
                            // be stored before this dialog is saved.
                            table_id = SharedPref.read("table_id", "");
                            // Integer.parseInt throws NumberFormatException when no table_id is
                            // stored, because the default is an empty string. The outer catch then
                            // only logs it, after the dialog has already closed and the KOT rows
                            // have already been updated.
                            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            // A bill number of "0" means no open bill for this table, so only the
                            // KOT rows carry the customer.
                            if (!billNumber.equals("0")) {
                                mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                            }
                            boolean flag = false;

                            // The loop keeps scanning after a match, so it only answers whether
                            // any cached customer has this exact phone string. Phones are compared
                            // with equals, with no trimming or normalising, so "98 76" and "9876"
                            // count as different customers.
                            for (tmpos_customer obj : custlist1) {
                                if (obj.getPhone().equals(cust_phone)) {
                                    flag = true;
                                }
                            }
                            // All wallet creation, saving to SharedPref and uploading below run
                            // only when the typed phone matches a customer loaded into custlist1.
                            // When there is no match, the click ends after the KOT and bill
                            // updates.
                            if (flag) {

                                if (wallet_checkbox.isChecked()) {

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {

                                        final tmpos_wallet obj = new tmpos_wallet();
                                        String store_id = SharedPref.read("store_id", "");
                                        String user = SharedPref.read("username", "");

                                        // The checkbox flow always creates the wallet with a zero
                                        // balance. A starting balance is only entered through
                                        // AddWalletDialog.
                                        obj.setAvailable_balance(0.0F);
                                        // A wallet_id of -1 marks a local object that has no
                                        // server id yet. It is replaced by the id the server
                                        // returns before the row is inserted.
                                        obj.setWallet_id(-1);
                                        obj.setWallet_name(cust_name);
                                        obj.setCust_phone(cust_phone);
                                        obj.setStore_id(store_id);
                                        obj.setCreated_by(user);
                                        obj.setIs_active(1);
                                        Gson gson = new Gson();
                                        String json = gson.toJson(obj);
                                        // If the Gson JSON cannot be parsed, jsonObj stays null
                                        // and the request is still sent with that body.
                                        JSONObject jsonObj = null;
                                        try {
                                            jsonObj = new JSONObject(json);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                        progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                        progressDialog4.show();
                                        String url = UrlLink.customer_wallet;
                                        AndroidNetworking.post(url)
                                                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                                                .addHeaders("x-tmbill-source", "mpos")
                                                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                                .addHeaders("x-user", SharedPref.read("username", ""))
                                                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                                .addJSONObjectBody(jsonObj)
                                                .setPriority(Priority.MEDIUM)
                                                .build().getAsJSONObject(new JSONObjectRequestListener() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                response.toString();
                                                try {
                                                    progressDialog4.dismiss();
                                                    String check = response.getString("status");
                                                    // The status is compared as a string, so the server
                                                    // must send "200", "201" or "303" in the status
                                                    // field. Any other value falls through with no
                                                    // message, and the customer is still saved below.
                                                    if (check.equals("200")) {

                                                        // The created date and time are stamped only after
                                                        // the server accepts the wallet, so the local row
                                                        // records when it was confirmed.
                                                        MyUtility myUtility = new MyUtility();
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1() );
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        int ans = mposRepository.insertWallet(obj);
                                                        // The success toast depends on insertWallet
                                                        // returning exactly 1. Any other count is silently
                                                        // ignored.
                                                        if (ans == 1) {
                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                        }
                                                    } else if(check.toString().equals("201")){
                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();
                                                        try {
                                                            // A missing msg or wallet_id here is caught and only
                                                            // logged, so the customer below is still saved.
                                                            JSONObject jsonObject = response.getJSONObject("msg");
                                                            int wallet_id = jsonObject.getInt("wallet_id");
                                                            System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                            obj.setWallet_id(wallet_id);
                                                            mposRepository.insertWallet(obj);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (check.toString().equals("303")) {
                                                        ReLogin reLogin = new ReLogin();
                                                        reLogin.show(getActivity());
                                                    }

                                                    // The customer is saved and uploaded after every
                                                    // parsed response, including the 303 re-login case.
                                                    // It is not saved when onError fires or when the
                                                    // response cannot be read as JSON.
                                                    tmpos_customer tmpos_customer = new tmpos_customer();
                                                    // The store id is read with a null default, unlike
                                                    // the empty-string defaults used for the request
                                                    // headers.
                                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                                    tmpos_customer.setName(cust_name);
                                                    tmpos_customer.setPhone(cust_phone);
                                                    tmpos_customer.setAddress_line1(addrs);
                                                    SaveCustomerToSharePref(tmpos_customer);
                                                    // Connectivity is checked a second time because the
                                                    // wallet request may have taken time, and the
                                                    // network may have dropped in between.
                                                    checkinternet = new ConnectionDetector(getActivity());
                                                    if (checkinternet.isConnectingToInternet()) {
                                                        Gson gson = new Gson();
                                                        String json = gson.toJson(tmpos_customer);
                                                        sendCustomer(json, tmpos_customer);
                                                    } else {
                                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                                    }

                                                } catch (JSONException e) {
                                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                progressDialog4.dismiss();
                                                Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                                anError.printStackTrace();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    // This is the path without a wallet: the customer is stored
                                    // and uploaded right away, with no wallet request.
                                    tmpos_customer tmpos_customer = new tmpos_customer();
                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                    tmpos_customer.setName(cust_name);
                                    tmpos_customer.setPhone(cust_phone);
                                    tmpos_customer.setAddress_line1(addrs);
                                    // The customer goes to SharedPref before the upload, so the
                                    // local copy exists even when there is no connection.
                                    SaveCustomerToSharePref(tmpos_customer);

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {
                                        Gson gson = new Gson();
                                        String json = gson.toJson(tmpos_customer);
                                        sendCustomer(json, tmpos_customer);
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            close_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This serialises the customer to JSON and stores it under "customer_object", replacing any
     * earlier value.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);
        // init is called here so that the write works even if SharedPref has not yet been set up
        // in this context.
        SharedPref.init(getActivity());
        System.out.println("cust name-----------" + tmpos_customer.getName());
        SharedPref.write("customer_object", cust_json);

    }
}
