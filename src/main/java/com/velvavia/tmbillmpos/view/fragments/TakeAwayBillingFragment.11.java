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

/**
 * Take-away billing screen. It applies coupon discounts to the current bill, attaches a customer
 * to the bill's KOT items, and creates customer wallets locally and on the server.
 */
public class TakeAwayBillingFragment extends Fragment {

    MposRepository mposRepository;
    CalculationObject calculationObject;

    String table_id = "0";
    String billNumber = "0";
    String round_off_value = "%.1f";
    String round_off_check = "0";
    ConnectionDetector checkinternet;

    SearchableSpinner mSearchableSpinner;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter ;
    EditText mobile,name,address;

    ProgressDialog progressDialog4;
    ImageView addCustomer;
    TextView total_text;
    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_customer> custlist1 = new ArrayList<>();

    /**
     * Applies a coupon to the running bill and refreshes the shown total. The discount is worked
     * out here and passed with the raw coupon fields, so the repository can store both the value
     * and how it was derived.
     */
    private void CouponCodeCalcuations(String coupon_type, float amount, float total, String coupon_id,String coupan_code,String pay_mode,String duration) {

        double coupon_discount = 0;

        // type "1" is a percentage of the total, any other type is a flat amount
        if (coupon_type.equals("1")) {
            // Percentage coupon: amount 10 on a total of 250 gives a discount of 25.
            coupon_discount = (amount / 100.0F) * total;

        } else {
            coupon_discount = amount;
        }

        // A zero discount skips the repository call entirely, so the bill and the shown total stay
        // as they were.
        if (coupon_discount != 0) {
            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, coupon_discount, kot_items_list, total, coupon_id, coupon_type, amount,coupan_code);
            double grand_tt = grand_total;
            String merchantCurrency = SharedPref.read("currency", "");

            // When round-off is on, the total is rounded to a whole number before formatting. With
            // "%.1f", 123.46 shows as "123.5" without round-off and as "123.0" with it. Only the
            // shown text is rounded; grand_total from the repository is left as returned.
            if(round_off_check.equalsIgnoreCase("1"))
            {
                grand_tt = Math.round(grand_total);
            }

            // The currency defaults to an empty string, so the text may start with a bare space.
            total_text.setText( merchantCurrency + " " + String.format(round_off_value, grand_tt ));
            settotalonPage();

        }
    }

    /**
     * Sends a new customer to the server on a background thread so the network call stays off the
     * UI thread. With no connection nothing is sent and nothing is shown. Exceptions are only
     * printed.
     */
    private void addNewCustomerToServer(tmpos_customer tmpos_customer) {

        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");

        Runnable r=new Runnable() {
            public void run() {

                try
                {
                    // getActivity() is read on the worker thread, after the thread starts, not
                    // when this method is called.
                    checkinternet = new ConnectionDetector(getActivity());
                    if (checkinternet.isConnectingToInternet()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(tmpos_customer);
                        AddCustomer addCustomer = new AddCustomer(mposRepository);
                        addCustomer.sendCustomer1(json, tmpos_customer, token, user);
                    }

                }
                catch (Exception e)
                {e.printStackTrace();}
            }
        };
        new Thread(r).start();

    }

    /**
     * Wallet creation for the customer on an order. A wallet is created only when none is stored
     * locally for that phone. The server call needs a connection, and the local row is written
     * only after the server answers.
     */
    private void AddWalletDialog(tmpos_order OrderObject) {

        Dialog dialog9=new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        TextView cust_name = (TextView)dialog9.findViewById(R.id.customer_name_id);
        TextView cust_phone = (TextView)dialog9.findViewById(R.id.customer_mobile_id);
        final EditText edit_available_balance = (EditText)dialog9.findViewById(R.id.enter_balance);
        Button submit_add_wallet = (Button)dialog9.findViewById(R.id.submit_add_wallet);
        Button close_add_wallet = (Button)dialog9.findViewById(R.id.close_add_wallet);

        cust_name.setText("Name : "+OrderObject.getCust_name());
        cust_phone.setText("Mobile : "+OrderObject.getPhone());

        close_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        submit_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    // An empty balance stops here with a field error and leaves the dialog open.
                    if(edit_available_balance.getText().toString().isEmpty())
                    {
                        edit_available_balance.setError("Enter Balance");
                    }

                    else {
                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                        if (wallet_list.size() == 0) {

                            checkinternet = new ConnectionDetector(getActivity());
                            if (checkinternet.isConnectingToInternet()) {

                                final tmpos_wallet obj = new tmpos_wallet();
                                String store_id = SharedPref.read("store_id", "");
                                String user_id = SharedPref.read("username", "");
                                // A non-numeric balance makes parseFloat throw. The outer catch
                                // only prints it, so no wallet is sent and the dialog stays open.
                                obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                                // -1 marks the wallet as not yet known to the server. It is
                                // replaced by the server's wallet_id before the local insert.
                                obj.setWallet_id(-1);
                                obj.setWallet_name(OrderObject.getCust_name());
                                obj.setCust_phone(OrderObject.getPhone());
                                obj.setStore_id(store_id);
                                obj.setCreated_by(user_id);
                                obj.setIs_active(1);

                                Gson gson = new Gson();
                                String json = gson.toJson(obj);
                                // If the conversion fails, jsonObj stays null and the request is
                                // still built with it.
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                progressDialog4.show();

                                String url2 = UrlLink.customer_wallet;

                                AndroidNetworking.post(url2)
                                        .addHeaders("tmbill-key", SharedPref.read("token", ""))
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

                                            // The progress dialog is dismissed first, so it closes
                                            // even when reading the response later throws.
                                            progressDialog4.dismiss();
                                            String check = response.getString("status");
                                            // Status "200" means the wallet was created. "201"
                                            // means it already exists on the server. Both carry
                                            // msg.wallet_id, and both store the wallet locally
                                            // under that id. "303" asks the user to log in again.
                                            // Any other status does nothing beyond closing the
                                            // progress dialog.
                                            if (check.equals("200")) {

                                                int wallet_id = -1;
                                                MyUtility myUtility = new MyUtility();
                                                // Creation dates are set only on this path. The
                                                // "201" path inserts the wallet without them.
                                                obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                wallet_id = jsonObject.getInt("wallet_id");
                                                System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                obj.setWallet_id(wallet_id);
                                                int i = mposRepository.insertWallet(obj);
                                                // The dialog closes only when the insert reports 1.
                                                // Otherwise it stays open after the success
                                                // response.
                                                if (i == 1) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                    mdToast.show();
                                                    dialog9.dismiss();
                                                }

                                            } else if (check.toString().equals("201")) {

                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                mdToast.show();

                                                try {

                                                    int wallet_id = -1;
                                                    final JSONObject jsonObject = response.getJSONObject("msg");
                                                    wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);
                                                    // The insert result is not checked here, and the
                                                    // dialog closes either way.
                                                    mposRepository.insertWallet(obj);
                                                    dialog9.dismiss();
                                                }
                                                catch (Exception e)
                                                {e.printStackTrace();}

                                            } else if (check.toString().equals("303")) {

                                                ReLogin reLogin = new ReLogin();
                                                reLogin.show(getActivity());

                                            }
                                        } catch (JSONException e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                        catch (Exception e)
                                        {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                        anError.printStackTrace();
                                    }
                                });



                            } else {
                                Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A wallet already stored locally for this phone is never sent to the
                            // server again.
                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already present");
                            mdToast.show();
                            dialog9.dismiss();
                        }
                    }

                }
                catch (Exception e)
                {e.printStackTrace();}
            }
        });

    }

    /**
     * Opens the customer dialog. The searchable spinner lists every stored customer as
     * "name-phone". The list is loaded once here, so customers added while the dialog is open are
     * not in it.
     */
    private void getAllCustomer() {

        try {

            custlist1 = mposRepository.fetchAllCustomer1();


            Dialog dialog1=new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();
            mobile =(EditText)dialog1.findViewById(R.id.cust_mob_id);
            name = (EditText)dialog1.findViewById(R.id.cust_name_id);
            address = (EditText)dialog1.findViewById(R.id.cust_address_id);
            Button save_customer = (Button)dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = (ImageView)dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = (SearchableSpinner)dialog1.findViewById(R.id.cust_searh_id1);
            final CheckBox wallet_checkbox = (CheckBox)dialog1.findViewById(R.id.wallet_checkbox_id1);


            ArrayList<String> custnamelist = new ArrayList<String>();

            for (tmpos_customer tmpos_customer1 : custlist1) {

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
                        final String cust_phone = mobile.getText().toString();
                        final String cust_name = name.getText().toString();

                        // Both fields are required. The mobile number is checked first, so only
                        // one field error shows at a time.
                        if (cust_phone.isEmpty()) {

                            mobile.setError("Mobile");
                        } else if (cust_name.isEmpty()) {

                            name.setError("Name");


                        } else {

                            // The dialog closes before any saving, so a later failure leaves no
                            // dialog to retry from.
                            dialog1.dismiss();

                            // Every KOT item in the current list gets the customer name and phone,
                            // whether or not a bill exists yet.
                            for (tmpos_kot_items obj : kot_items_list) {

                                mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                            }


                            // An empty or non-numeric table_id makes parseInt throw. The outer
                            // catch only prints it, after the KOT items have already been updated.
                            table_id = SharedPref.read("table_id", "");

                            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            // "0" means no bill exists for this table yet, so only the KOT items
                            // carry the customer.
                            if (!billNumber.equals("0")) {

                                mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                            }


                            boolean ifCustPresent = false;

                            // A customer counts as present only on an exact phone match against
                            // the list loaded when the dialog opened.
                            for (tmpos_customer obj : custlist1) {

                                if (obj.getPhone().equals(cust_phone)) {

                                    ifCustPresent = true;
                                }
                            }

                            // Only customers already on the list can get a wallet, and only when
                            // the checkbox is ticked. Customers not on the list get no save at all
                            // from this handler.
                            if (ifCustPresent) {

                                if (wallet_checkbox.isChecked()) {

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {

                                        final tmpos_wallet obj = new tmpos_wallet();
                                        String store_id = SharedPref.read("store_id", "");
                                        String user_id = SharedPref.read("username", "");
                                        // A wallet made from this dialog always starts at a zero
                                        // balance.
                                        obj.setAvailable_balance(0.0f);
                                        obj.setWallet_id(-1);
                                        obj.setWallet_name(cust_name);
                                        obj.setCust_phone(cust_phone);
                                        obj.setStore_id(store_id);
                                        obj.setCreated_by(user_id);
                                        obj.setIs_active(1);

                                        Gson gson = new Gson();
                                        String json = gson.toJson(obj);
                                        JSONObject jsonObj = null;
                                        try {
                                            jsonObj = new JSONObject(json);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                        progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                        progressDialog4.show();

                                        String url2 = UrlLink.customer_wallet;

                                        AndroidNetworking.post(url2)
                                                .addHeaders("tmbill-key", SharedPref.read("token", ""))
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
                                                    // Same status handling as the wallet dialog, but
                                                    // nothing here dismisses a dialog.
                                                    if (check.equals("200")) {

                                                        int wallet_id = -1;
                                                        MyUtility myUtility = new MyUtility();
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        int i = mposRepository.insertWallet(obj);
                                                        if (i == 1) {
                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                        }

                                                    } else if (check.toString().equals("201")) {

                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();

                                                        try {

                                                            int wallet_id = -1;
                                                            final JSONObject jsonObject = response.getJSONObject("msg");
                                                            wallet_id = jsonObject.getInt("wallet_id");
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

                                                    // The customer is saved to preferences and sent
                                                    // after any response that parses, whatever the
                                                    // status, including "303". An error response skips
                                                    // this step.
                                                    final tmpos_customer tmpos_customer = new tmpos_customer();
                                                    // With no stored store_id, the customer is built
                                                    // with a null store id.
                                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                                    tmpos_customer.setName(cust_name);
                                                    tmpos_customer.setPhone(cust_phone);

                                                    SaveCustomerToSharePref(tmpos_customer);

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
                                                Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                                anError.printStackTrace();
                                            }
                                        });


                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }

                                } else {

                                    // With the checkbox unticked, the customer is saved and sent
                                    // at once, with no wallet request.
                                    final tmpos_customer tmpos_customer = new tmpos_customer();
                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                    tmpos_customer.setName(cust_name);
                                    tmpos_customer.setPhone(cust_phone);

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

                    }
                    catch (Exception e)
                    {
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
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the chosen customer as JSON under "customer_object" in shared preferences. A later
     * call overwrites the earlier one. init runs before write so this works even if preferences
     * were not set up yet in this activity.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {

        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);

        SharedPref.init(getActivity());
        System.out.println("cust name-----------"+tmpos_customer.getName());
        SharedPref.write("customer_object",cust_json);

    }

}
