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
import com.velvavia.tmbillmpos.common.AddCustomer;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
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

public class DeliveryBillingFragment extends Fragment {
    ProgressDialog progressDialog4;
    MposRepository mposRepository;
    ArrayList<tmpos_kot_items> kot_items_list;
    EditText name, mobile, address;
    String round_off_value = "%.1f";
    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    List<tmpos_customer> custlist1 = new ArrayList<>();
    CalculationObject calculationObject;
    String round_off_check="0";
    ConnectionDetector checkinternet;
    TextView total_text;
    String table_id = "0";
    String billNumber = "0";

    ImageView addCustomer;


    /**
     * Applies a coupon discount to the current bill and refreshes the total label. When
     * discount_type is "1", discount_amt1 is a percentage of discount_rate1, so 10 against 250
     * gives 25. Any other type uses discount_amt1 as a flat amount. Only coupon_code1 and
     * coupon_code2 are passed on, as the previous discount and the coupon code.
     */
    private void CouponCodeCalcuations(String discount_type, float discount_amt1, float discount_rate1,
                                       String coupon_code1, String coupon_code2, String coupon_code3, String coupon_code4) {

        float total2 = discount_rate1;

        double discounted_value = 0;

        if(discount_type.equals("1")) {
            discounted_value = (discount_amt1 / 100 * total2);
        } else {
            discounted_value = discount_amt1;
        }

        String prev_discount = coupon_code1;
        String coupan_code = coupon_code2;

        // A zero discount, from a zero amount or a zero base, skips the recalculation, so the
        // label and page totals stay as they were.
        if(discounted_value != 0) {

            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value,
                    discounted_value, kot_items_list, total2, prev_discount, discount_type, discount_amt1,coupan_code);

            double total;
            String merchantCurrency = SharedPref.read("currency", "");

            // With round-off on, the grand total is rounded to a whole number before formatting,
            // so 249.6 shows as "250.0" under the "%.1f" pattern. Otherwise it shows as "249.6".
            if (round_off_check.equalsIgnoreCase("1")) {
                total = Math.round(grand_total);
            } else {
                total = grand_total;
            }

            total_text.setText(merchantCurrency + " " + String.format(round_off_value, total));
            // This runs after the label is set, so anything it recomputes reflects the discounted
            // bill.
            settotalonPage();
        }
    }

    /**
     * Sends a customer to the server on a new background thread, so the caller never waits on the
     * network. When the device is offline nothing is sent and nothing is reported. Any exception
     * is only printed.
     */
    private void addNewCustomerToServer(tmpos_customer newCustomer) {

        // The token and username are read on the calling thread, before the thread starts, and are
        // captured by the runnable.
        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    checkinternet = new ConnectionDetector(getActivity());
                    if(checkinternet.isConnectingToInternet()){

                        Gson gson = new Gson();
                        String json = gson.toJson(newCustomer);
                        AddCustomer addCustomerClass = new AddCustomer(mposRepository);
                        addCustomerClass.sendCustomer1(json, newCustomer,  token, user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(myRunnable);
        thread.start();

    }

    /**
     * Shows a dialog that creates a wallet for the order's customer, keyed by phone. The dialog
     * cannot be cancelled, so it closes only through the close button or the success paths below.
     */
    private void AddWalletDialog(tmpos_order OrderObject){

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        TextView cust_name = dialog9.findViewById(R.id.customer_name_id);
        TextView cust_phone = dialog9.findViewById(R.id.customer_mobile_id);
        EditText edit_available_balance = dialog9.findViewById(R.id.enter_balance);
        Button submit_add_wallet = dialog9.findViewById(R.id.submit_add_wallet);
        Button close_add_wallet = dialog9.findViewById(R.id.close_add_wallet);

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

                try{

                    // An empty balance only marks the field and keeps the dialog open.
                    if(edit_available_balance.getText().toString().isEmpty()){

                        edit_available_balance.setError("Enter Balance");
                    } else {

                        // A wallet is requested from the server only when no local wallet exists
                        // for this phone. Otherwise the user is told it is already present.
                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());

                        if(wallet_list.size() == 0){


                            checkinternet = new ConnectionDetector(getActivity());

                            if (checkinternet.isConnectingToInternet()) {

                                tmpos_wallet obj = new tmpos_wallet();

                                String store_id = SharedPref.read("store_id","");
                                String user = SharedPref.read("username","");

                                // Float.parseFloat throws on text that is not a number. The outer
                                // catch only prints that, so the dialog stays open with no
                                // message.
                                obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                                // The wallet id stays -1 until the server returns the real one. It
                                // is replaced before any local insert.
                                obj.setWallet_id(-1);
                                obj.setWallet_name(OrderObject.getCust_name());
                                obj.setCust_phone(OrderObject.getPhone());
                                obj.setStore_id(store_id);
                                obj.setCreated_by(user);
                                obj.setIs_active(1);

                                Gson gson = new Gson();
                                String json = gson.toJson(obj);

                                // If the JSON conversion fails, jsonObj stays null and the request
                                // is still built with it.
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                progressDialog4.show();

                                String url2 = UrlLink.customer_wallet;

                                // The token goes out twice, as tmbill-key and as a Bearer
                                // Authorization header, together with the user and store id
                                // headers.
                                AndroidNetworking.post(url2)
                                        .addHeaders("tmbill-key", SharedPref.read("token",""))
                                        .addHeaders("x-tmbill-source", "mpos")
                                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token",""))
                                        .addHeaders("x-user", SharedPref.read("username",""))
                                        .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                                        .addJSONObjectBody(jsonObj) // posting json
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .getAsJSONObject(new JSONObjectRequestListener() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                response.toString();
                                                try {

                                                    // The progress dialog is dismissed first, so it
                                                    // closes whatever status comes back or if parsing
                                                    // throws.
                                                    progressDialog4.dismiss();
                                                    String check = response.getString("status");

                                                    // "200" means the wallet was created, "201" means
                                                    // the server already had it, and "303" asks the user
                                                    // to log in again. Any other status leaves the
                                                    // dialog open with no message.
                                                    if (check.equals("200")) {

                                                        MyUtility myUtility = new MyUtility();
                                                        // Creation dates are stamped only on the "200" path.
                                                        // A wallet stored under "201" keeps them unset.
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");

                                                        System.out.println("my wallet id123-------------"+String.valueOf(wallet_id));

                                                        obj.setWallet_id(wallet_id);

                                                        // The dialog closes only when the local insert
                                                        // reports 1. Any other result leaves it open without
                                                        // a message.
                                                        if( mposRepository.insertWallet(obj) == 1) {

                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                            dialog9.dismiss();
                                                        }

                                                    } else if (check.toString().equals("201")) {

                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();

                                                        try {

                                                            // For an existing wallet, the server's wallet id is
                                                            // stored locally so later lookups by phone find it.
                                                            // The dialog closes even though the local insert
                                                            // result is not checked.
                                                            JSONObject jsonObject = response.getJSONObject("msg");
                                                            int wallet_id = jsonObject.getInt("wallet_id");

                                                            System.out.println("my wallet id-------------"+String.valueOf(wallet_id));

                                                            obj.setWallet_id(wallet_id);
                                                            mposRepository.insertWallet(obj);
                                                            dialog9.dismiss();
                                                        } catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                    } else if (check.toString().equals("303")) {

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Opens the customer dialog and fills the searchable spinner with every locally stored
     * customer.
     */
    private void getAllCustomer() {

        try {

            // The list is kept in a field, because the save handler below checks the entered phone
            // against it.
            custlist1 = mposRepository.fetchAllCustomer1();

            final Dialog dialog1 = new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();

            mobile = dialog1.findViewById(R.id.cust_mob_id);
            name = dialog1.findViewById(R.id.cust_name_id);
            address = dialog1.findViewById(R.id.cust_address_id);

            Button save_customer = dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = dialog1.findViewById(R.id.cust_searh_id1);
            CheckBox wallet_checkbox = dialog1.findViewById(R.id.wallet_checkbox_id1);

            ArrayList<String> custnamelist = new ArrayList<>();

            for (tmpos_customer tmpos_customer1 : custlist1) {
                // Each entry reads "name-phone", so customers with the same name are told apart by
                // number.
                custnamelist.add(tmpos_customer1.getName() + "-" + tmpos_customer1.getPhone());
            }

            mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
            mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);

            mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

            save_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        boolean already_check = false;
                        String cust_phone = mobile.getText().toString();
                        String cust_name = name.getText().toString();

                        // The phone is checked before the name, so only the first missing field is
                        // flagged.
                        if (cust_phone.isEmpty()) {

                            mobile.setError("Mobile");
                            return;
                        }

                        if (cust_name.isEmpty()) {
                            name.setError("Name");
                            return;
                        }

                        // The dialog closes before the updates below, so a failure after this
                        // point is only printed and the dialog does not reopen.
                        dialog1.dismiss();

                        // The customer is written onto every KOT item in the current list, one
                        // update per item.
                        for (tmpos_kot_items obj : kot_items_list) {

                            mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                        }

                        table_id = SharedPref.read("table_id","");

                        // Integer.parseInt throws when table_id is empty, which it is if
                        // "table_id" was never saved. The catch below then stops the save after
                        // the KOT updates.
                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                        // A bill number of "0" means no bill exists yet for this table, so only
                        // the KOT items carry the customer.
                        if (!billNumber.equals("0")) {

                            mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                        }

                        // Matching is by exact phone string, so the same number typed with spaces
                        // or a prefix is not found.
                        for (tmpos_customer obj : custlist1) {

                            if (obj.getPhone().equals(cust_phone)) {
                                already_check = true;
                            }
                        }

                        // Only a phone already in the local list goes on to the wallet and
                        // customer steps. A phone that is not there gets no further step after the
                        // KOT and bill updates.
                        if (already_check == true) {

                            // With the wallet box ticked, the customer is saved and sent only
                            // inside the wallet response. If the device is offline, only a message
                            // is shown and the customer is not saved here.
                            if(wallet_checkbox.isChecked()){

                                checkinternet = new ConnectionDetector(getActivity());

                                if (checkinternet.isConnectingToInternet()) {

                                    tmpos_wallet obj = new tmpos_wallet();

                                    String store_id = SharedPref.read("store_id","");
                                    String user = SharedPref.read("username","");

                                    // A wallet created from this dialog always starts with a zero
                                    // balance.
                                    obj.setAvailable_balance(0);
                                    obj.setWallet_id(-1);
                                    obj.setWallet_name(cust_name);
                                    obj.setCust_phone(cust_phone);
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

                                    ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                    progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                    progressDialog4.show();

                                    String url2 = UrlLink.customer_wallet;

                                    AndroidNetworking.post(url2)
                                            .addHeaders("tmbill-key", SharedPref.read("token",""))
                                            .addHeaders("x-tmbill-source", "mpos")
                                            .addHeaders("Authorization", "Bearer " + SharedPref.read("token",""))
                                            .addHeaders("x-user", SharedPref.read("username",""))
                                            .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                                            .addJSONObjectBody(jsonObj) // posting json
                                            .setPriority(Priority.MEDIUM)
                                            .build()
                                            .getAsJSONObject(new JSONObjectRequestListener() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    response.toString();
                                                    try {

                                                        progressDialog4.dismiss();

                                                        String check = response.getString("status");

                                                        if (check.equals("200")) {

                                                            MyUtility myUtility = new MyUtility();
                                                            obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                            obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                                            JSONObject jsonObject = response.getJSONObject("msg");

                                                            int wallet_id = jsonObject.getInt("wallet_id");

                                                            System.out.println("my wallet id123-------------"+String.valueOf(wallet_id));

                                                            obj.setWallet_id(wallet_id);

                                                            if( mposRepository.insertWallet(obj) == 1) {

                                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                                mdToast.show();
                                                            }

                                                        } else if (check.toString().equals("201")) {

                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                            mdToast.show();

                                                            try {
                                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                                int wallet_id = jsonObject.getInt("wallet_id");

                                                                System.out.println("my wallet id-------------"+String.valueOf(wallet_id));

                                                                obj.setWallet_id(wallet_id);
                                                                mposRepository.insertWallet(obj);
                                                            } catch (Exception e){
                                                                e.printStackTrace();
                                                            }

                                                        } else if (check.toString().equals("303")) {

                                                            ReLogin reLogin = new ReLogin();
                                                            reLogin.show(getActivity());
                                                        }

                                                        // This runs after any status, including "303" and
                                                        // unknown ones, so the customer is saved even when
                                                        // no wallet was stored. It does not run on a network
                                                        // error.
                                                        tmpos_customer tmpos_customer1 = new tmpos_customer();
                                                        // A null default means a missing store id is stored
                                                        // as null, not as an empty string.
                                                        tmpos_customer1.setStore_id(SharedPref.read("store_id",null));
                                                        tmpos_customer1.setName(cust_name);
                                                        tmpos_customer1.setPhone(cust_phone);
                                                        SaveCustomerToSharePref(tmpos_customer1);
                                                        checkinternet = new ConnectionDetector(getActivity());
                                                        if (checkinternet.isConnectingToInternet()) {

                                                            Gson gson = new Gson();
                                                            String json = gson.toJson(tmpos_customer1);
                                                            sendCustomer(json, tmpos_customer1);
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
                                    // Returning here stops the handler from also running the
                                    // branch without a wallet while the request is still pending.
                                    return;
                                } else {

                                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                // Without a wallet, the customer is saved to preferences at once
                                // and sent only when online.
                                tmpos_customer tmpos_customer1 = new tmpos_customer();
                                tmpos_customer1.setStore_id(SharedPref.read("store_id",null));
                                tmpos_customer1.setName(cust_name);
                                tmpos_customer1.setPhone(cust_phone);
                                SaveCustomerToSharePref(tmpos_customer1);
                                checkinternet = new ConnectionDetector(getActivity());
                                if (checkinternet.isConnectingToInternet()) {

                                    Gson gson = new Gson();
                                    String json = gson.toJson(tmpos_customer1);
                                    sendCustomer(json, tmpos_customer1);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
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
     * Stores the customer as JSON under "customer_object". Each call replaces the one saved
     * before.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);

        // The preferences are initialised with the current activity before writing, so this does
        // not depend on earlier setup.
        SharedPref.init(getActivity());
        System.out.println("cust name-----------"+tmpos_customer.getName());
        SharedPref.write("customer_object", cust_json);

    }

}
