/*
 * Shows the current user's wallets from the local repository in a full-screen dialog. It lets the
 * cashier search them by phone, create a wallet for a customer already stored locally, add credit,
 * and view a wallet's transaction history. Every wallet change is posted to the server first. Only
 * after a success status does the code write to the local database and call getAllWallet to reload
 * the list. getAllWallet builds a new WalletAdapter each time and re-attaches the search listener,
 * so filtering always works on the latest loaded rows. Each row's buttons open the add-credit or
 * transactions dialogs, which share mposRepository and the session values read from SharedPref.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletManagementFragment extends DialogFragment {

    ImageView close_wallet;
    Button create_wallet;
    /**
     * Assigned from getDialog() in onStart; the close button's listener dismisses whatever this
     * holds at click time.
     */
    Dialog dialog;
    ImageView refresh;
    RecyclerView wallet_management_recycler;
    SearchView searchviewMenuId;

    /**
     * Recreated on every submit, so the connectivity check is made fresh for each request.
     */
    ConnectionDetector checkinternet;
    /**
     * Replaced on every getAllWallet call; the search listener reads this field when the text
     * changes, so it always filters the newest adapter.
     */
    WalletAdapter walletAdapter;
    /**
     * Replaced each time a transactions dialog opens.
     */
    WalletTransactionAdapter walletTransactionAdapter;

    private MposRepository mposRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


            // Works together with onStart, which also stretches the dialog window to match its
            // parent in both directions.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_management, container, false);
        // SharedPref must be initialised before any read below, including the username read inside
        // getAllWallet.
        SharedPref.init(getActivity());

        // Created before getAllWallet runs, since the initial load queries it.
        mposRepository = new MposRepository(getActivity());

        close_wallet = (ImageView)view.findViewById(R.id.close_wallet_id);
        create_wallet = (Button)view.findViewById(R.id.create_wallet_button_id);
        refresh = (ImageView)view.findViewById(R.id.refresh_wallet_button_id);
        wallet_management_recycler = (RecyclerView) view.findViewById(R.id.wallet_management_recycler_id);
        searchviewMenuId = (SearchView) view.findViewById(R.id.searchview_menu_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A vertical linear layout manager, so wallets show one per row.
        wallet_management_recycler.setLayoutManager(linearLayoutManager);

        // The first load happens before the buttons are wired; refresh repeats the same call
        // later.
        getAllWallet();

        close_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on onStart having assigned dialog; it can be null if the fragment is not
                // shown as a dialog.
                dialog.dismiss();
            }
        });

        create_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateWalletDialog();
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllWallet();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is started, so resizing is done here and not in
        // onCreate or onCreateView.
        dialog = getDialog();
        // getDialog() returns null when the fragment is hosted without a dialog; the resize is
        // then skipped.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Returns true for unparseable or negative text. For example, "abc" and "-5" are rejected,
     * while "0" and "12.5" pass. Callers check for empty text first, so blank input gets its own
     * message instead of "Enter Valid Amount".
     */
    private boolean isInvalidAmount(String text) {
        try {
            return Double.parseDouble(text) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Opens a dialog that adds credit to one wallet. The amount entered is added to the wallet's
     * current balance, and the new total is sent to the server. On success the local balance is
     * updated, a transaction row is logged, and the list is reloaded.
     */
    private void showAddCreditDialog(final tmpos_wallet tmpos_wallet_obj) {
        final Dialog addCreditDialog = new Dialog(getActivity());
        addCreditDialog.setContentView(R.layout.dialog_add_credit);
        // Not cancelable, so only the close button or a successful submit dismisses it.
        addCreditDialog.setCancelable(false);
        addCreditDialog.show();

        final EditText edit_add_credit = (EditText) addCreditDialog.findViewById(R.id.edit_credit_id);
        Button submit_add_credit = (Button) addCreditDialog.findViewById(R.id.submit_add_credit_id);
        Button close_add_credit = (Button) addCreditDialog.findViewById(R.id.close_add_credit_id);

        close_add_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCreditDialog.dismiss();
            }
        });

        submit_add_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checking for empty text first gives blank input its own error before the numeric
                // check runs.
                if (edit_add_credit.getText().toString().isEmpty()) {
                    edit_add_credit.setError("Enter credit");
                    return;
                }

                if (isInvalidAmount(edit_add_credit.getText().toString())) {
                    edit_add_credit.setError("Enter Valid Amount");
                    return;
                }

                // With no connection nothing is sent, and the msg19 string is shown instead.
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {

                    // The text was already validated as a double, so this float parse succeeds for
                    // accepted input.
                    float add_credit_amount = Float.parseFloat(edit_add_credit.getText().toString());

                    // The server receives the new total, not the amount added. For example, a
                    // balance of 100 plus an input of 25.5 sends 125.5.
                    float final_credit_amount = tmpos_wallet_obj.getAvailable_balance() + add_credit_amount;

                    // A fresh object copies the wallet's id, name and phone. Store and creator
                    // come from the session, and the wallet is marked active.
                    tmpos_wallet obj = new tmpos_wallet();
                    String store_id = SharedPref.read("store_id", "");
                    String user = SharedPref.read("username", "");
                    obj.setAvailable_balance(final_credit_amount);
                    obj.setWallet_id(tmpos_wallet_obj.getWallet_id());
                    obj.setWallet_name(tmpos_wallet_obj.getWallet_name());
                    obj.setCust_phone(tmpos_wallet_obj.getCust_phone());
                    obj.setStore_id(store_id);
                    obj.setCreated_by(user);
                    obj.setIs_active(1);

                    Gson gson = new Gson();
                    // The Gson string is re-parsed into a JSONObject because the request body
                    // takes one. If parsing throws, the trace is printed and jsonObj stays null
                    // when passed to the body.
                    String json = gson.toJson(obj);
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Dismissed in both onResponse and onError, so it never stays open after the
                    // request completes.
                    final ProgressDialog progressDialog = new ProgressDialog(WalletManagementFragment.this.getActivity());
                    progressDialog.setMessage(getActivity().getString(R.string.please_wait));
                    progressDialog.show();
                    String url = UrlLink.customer_wallet;

                    // Every wallet call carries the same session headers: the stored token twice,
                    // in a custom header and as a Bearer value, plus username and store id. The
                    // same URL serves both creating a wallet and adding credit.
                    AndroidNetworking.post(url)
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
                                    response.toString();

                                    try {

                                        progressDialog.dismiss();
                                        // org.json's getString also returns numeric values as
                                        // text, so the status is compared as a string.
                                        String check = response.getString("status");
                                        if (check.equals("200")) {
                                            // Recomputed from the edit text and the wallet object
                                            // when the response arrives, rather than reusing the
                                            // values captured before the request.
                                            float add_credit_amount = Float.parseFloat(edit_add_credit.getText().toString());
                                            float final_credit_amount = tmpos_wallet_obj.getAvailable_balance() + add_credit_amount;


                                            // The local wallet row is matched by customer phone,
                                            // not by wallet id.
                                            mposRepository.updateWalletAmount(final_credit_amount, tmpos_wallet_obj.getCust_phone());

                                            MyUtility myUtility = new MyUtility();
                                            String user = SharedPref.read("username", "");

                                            // Logs the credit with the wallet id, the amount
                                            // added, the new balance, dates and an order id from
                                            // MyUtility, and the current user. The order-id field
                                            // that WalletTransactionAdapter shows is left empty.
                                            mposRepository.insertWalletTransactions(new tmpos_wallet_transactions(tmpos_wallet_obj.getWallet_id(), "", 1, add_credit_amount, myUtility.getDatabaseFormatedDate1(), myUtility.getDatabaseFormatedDate3(), user, final_credit_amount, myUtility.getLargeOrderId(), 0));

                                            MDToast mdToast = MDToast.makeText(getActivity(), "Credit added successfully to your wallet");
                                            mdToast.show();

                                            addCreditDialog.dismiss();
                                            // Reloading rebuilds the adapter, so the row shows the
                                            // new balance and the filter's full list is refreshed.
                                            getAllWallet();


                                        } else if (check.toString().equals("201")) {

                                        } else if (check.toString().equals("303")) {
                                            // Status "303" opens the re-login prompt.
                                            ReLogin reLogin = new ReLogin();
                                            reLogin.show(getActivity());
                                        }

                                    } catch (JSONException e) {
                                        // Any exception while handling the response is shown as a
                                        // short toast and printed.
                                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ANError anError) {
                                    // Network or HTTP failures only dismiss the spinner and show
                                    // the error; the local database is left untouched.
                                    progressDialog.dismiss();
                                    Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                    anError.printStackTrace();
                                }
                            });


                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Opens a dialog to create a wallet for a customer already saved locally, using an opening
     * balance. The wallet takes its name and phone from the stored customer record. The id the
     * server returns is stored locally.
     */
    private void showCreateWalletDialog() {
        final Dialog createWalletDialog = new Dialog(getActivity());
        createWalletDialog.setContentView(R.layout.dialog_create_wallet);
        createWalletDialog.setCancelable(false);
        createWalletDialog.show();

        final EditText edit_customer_mobile = (EditText) createWalletDialog.findViewById(R.id.edit_customer_mobile_id);
        final EditText edit_available_balance = (EditText) createWalletDialog.findViewById(R.id.available_balance_id);
        Button submit_create_wallet = (Button) createWalletDialog.findViewById(R.id.submit_create_wallet_id);
        Button close_create_wallet = (Button) createWalletDialog.findViewById(R.id.close_create_wallet_id);

        close_create_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createWalletDialog.dismiss();
            }
        });

        submit_create_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before validation; the empty checks below read the field again.
                String amount = edit_available_balance.getText().toString();

                if (edit_customer_mobile.getText().toString().isEmpty()) {
                    edit_customer_mobile.setError("Enter customer mobile");
                    return;
                }

                if (edit_available_balance.getText().toString().isEmpty()) {
                    edit_available_balance.setError("Enter balance");
                    return;
                }

                if (isInvalidAmount(amount)) {
                    edit_available_balance.setError("Enter Valid Amount");
                    return;
                }

                // The trimmed phone must match a local customer. Otherwise no request is sent and
                // the user is told to add the customer first.
                final tmpos_customer tmpos_cust = mposRepository.getSelectedCustomer(edit_customer_mobile.getText().toString().trim());

                if (tmpos_cust == null) {
                    MDToast mdToast = MDToast.makeText(getActivity(), "Customer not added yet, Please add customer");
                    mdToast.show();
                } else {

                    checkinternet = new ConnectionDetector(getActivity());
                    if (checkinternet.isConnectingToInternet()) {

                        final tmpos_wallet obj = new tmpos_wallet();
                        String store_id = SharedPref.read("store_id", "");
                        String user = SharedPref.read("username", "");
                        // The balance is parsed from the field that already passed the empty and
                        // numeric checks.
                        obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                        // replaced by the id the server returns
                        obj.setWallet_id(-1);
                        // Name and phone come from the customer record rather than the typed text,
                        // so the stored phone has no surrounding spaces.
                        obj.setWallet_name(tmpos_cust.getName());
                        obj.setCust_phone(tmpos_cust.getPhone());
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

                        final ProgressDialog progressDialog = new ProgressDialog(WalletManagementFragment.this.getActivity());
                        progressDialog.setMessage(getActivity().getString(R.string.please_wait));
                        progressDialog.show();
                        String url = UrlLink.customer_wallet;

                        AndroidNetworking.post(url)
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
                                        response.toString();

                                        try {

                                            progressDialog.dismiss();
                                            String check = response.getString("status");
                                            // On success, creation dates are filled in locally and
                                            // the server's wallet_id from msg is stored before
                                            // insert.
                                            if (check.equals("200")) {

                                                MyUtility myUtility = new MyUtility();
                                                obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                int wallet_id = jsonObject.getInt("wallet_id");

                                                System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                obj.setWallet_id(wallet_id);

                                                int result = mposRepository.insertWallet(obj);

                                                // Only an insert result of 1 closes the dialog and
                                                // reloads. Any other result leaves the dialog open
                                                // with no message beyond the toast-free path.
                                                if (result == 1) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                    mdToast.show();

                                                    createWalletDialog.dismiss();
                                                    getAllWallet();

                                                }

                                            } else if (check.toString().equals("201")) {
                                                // Status "201" means the server already has a wallet
                                                // for this customer. The code still saves it locally
                                                // under the server's id so the local list includes
                                                // it.
                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                mdToast.show();

                                                // This inner try swallows a missing msg or
                                                // wallet_id, so the outer toast handlers are not
                                                // reached. Creation dates are not set on this path.
                                                try {
                                                    JSONObject jsonObject = response.getJSONObject("msg");
                                                    int wallet_id = jsonObject.getInt("wallet_id");

                                                    System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);

                                                    int result = mposRepository.insertWallet(obj);

                                                    if (result == 1) {
                                                        createWalletDialog.dismiss();
                                                        getAllWallet();

                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else if (check.toString().equals("303")) {
                                                // Same re-login handling as the add-credit request.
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
                                        progressDialog.dismiss();
                                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                        anError.printStackTrace();
                                    }
                                });


                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }


    /**
     * Shows the given wallet's locally stored transactions in a non-cancelable dialog. The row
     * click handler calls this only after confirming the list is non-empty, so the dialog does not
     * open empty from there.
     */
    private void showAddTransactions(tmpos_wallet tmpos_wallet_obj) {

        final Dialog transactionsDialog = new Dialog(getActivity());
        transactionsDialog.setContentView(R.layout.dialog_show_transactions);
        transactionsDialog.setCancelable(false);
        transactionsDialog.show();

        RecyclerView recycler_transactions = (RecyclerView) transactionsDialog.findViewById(R.id.recycler_transactions_id);
        Button close_transactions = (Button)transactionsDialog.findViewById(R.id.close_transactions_id);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_transactions.setLayoutManager(linearLayoutManager);

        // Queried again here even though the caller has just loaded the same list to test its
        // size.
        List<tmpos_wallet_transactions> all_transactions = mposRepository.getAllWalletTransactions(tmpos_wallet_obj.getWallet_id());

        walletTransactionAdapter = new WalletTransactionAdapter(getActivity(), all_transactions);
        recycler_transactions.setAdapter(walletTransactionAdapter);


        close_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionsDialog.dismiss();
            }
        });
    }

    /**
     * Read-only list of one wallet's transactions. Each row shows order id, amount, resulting
     * balance, date and time, and a credited or debited label.
     */
    private class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.MyHolder1> {
        Context context;

        private List<tmpos_wallet_transactions> walletList1 = new ArrayList<>();


        public WalletTransactionAdapter(Context context, List<tmpos_wallet_transactions> walletList1) {
            this.context = context;
            // The list passed in is kept as is, without copying.
            this.walletList1 = walletList1;

        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_wallet_transaction, parent, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int pos) {

            try {

                // Reads the holder's current adapter position instead of the pos argument. An
                // out-of-range position makes get throw, and the catch below absorbs it.
                final int adapterPosition = holder1.getAdapterPosition();

                final tmpos_wallet_transactions tmpos_wallet_obj = walletList1.get(adapterPosition);


                holder1.order_id.setText(getResources().getString(R.string.order_id1) + " : " + tmpos_wallet_obj.getOrder_id());
                holder1.amount.setText(getResources().getString(R.string.amount2) + " : " + tmpos_wallet_obj.getAmount());
                holder1.balance.setText(getResources().getString(R.string.balance) + " : " + tmpos_wallet_obj.getAvailable_balance());

                // The date is formatted as year-month-day and the time on a 12-hour clock with an
                // AM/PM marker, then joined as "date ( time )".
                String date = new SimpleDateFormat("yyyy-MM-dd").format(tmpos_wallet_obj.getCreated_date());
                String time = new SimpleDateFormat("hh:mm a").format(tmpos_wallet_obj.getCreated_time());
                holder1.date.setText(date + " ( " + time + " )");

                // Type 1 shows the credited label; any other value shows debited. The add-credit
                // flow logs its rows so they appear credited.
                if(tmpos_wallet_obj.getCredit_debit_type() == 1) {
                    holder1.credited.setVisibility(View.VISIBLE);
                    holder1.debited.setVisibility(View.GONE);
                } else {
                    holder1.credited.setVisibility(View.GONE);
                    holder1.debited.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // Any formatting or lookup failure is only printed, and the row keeps whatever it
                // was bound with before.
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return walletList1.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView order_id,date,amount,balance,credited,debited;


            public MyHolder1(View itemView) {
                super(itemView);

                order_id = (TextView) itemView.findViewById(R.id.order_id);
                date = (TextView) itemView.findViewById(R.id.date_id);
                amount = (TextView) itemView.findViewById(R.id.amount_id);
                balance = (TextView) itemView.findViewById(R.id.balance_id);
                credited = (TextView) itemView.findViewById(R.id.credited_id);
                debited = (TextView) itemView.findViewById(R.id.debited_id);

            }
        }
    }

    /**
     * Wallet list that can be filtered by phone. walletList1 is what the RecyclerView shows and is
     * changed in place by the filter, while orderDetailsListfull is the unchanged source each
     * filter pass reads from.
     */
    private class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MyHolder1> implements Filterable {
        Context context;

        private List<tmpos_wallet> walletList1 = new ArrayList<>();
        List<tmpos_wallet> orderDetailsListfull;

        public WalletAdapter(Context context, List<tmpos_wallet> walletList1) {
            this.context = context;
            this.walletList1 = walletList1;
            // The copy is needed because publishResults clears walletList1, the same list the
            // repository returned. Without it, the first search would empty the source for every
            // later search.
            orderDetailsListfull = new ArrayList<>(walletList1);
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_wallet_management, parent, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int pos) {

            try {

                final int adapterPosition = holder1.getAdapterPosition();

                // Captured as final so the row's click listeners act on the wallet bound at this
                // moment.
                final tmpos_wallet tmpos_wallet_obj = walletList1.get(adapterPosition);


                holder1.wallet_name_phone.setText(tmpos_wallet_obj.getWallet_name() + " ( " + tmpos_wallet_obj.getCust_phone() + " )");
                holder1.balance.setText(getResources().getString(R.string.balance) + " : " + String.valueOf(tmpos_wallet_obj.getAvailable_balance()));
                holder1.wallet.setText(getResources().getString(R.string.wallet_id) + " : " + String.valueOf(tmpos_wallet_obj.getWallet_id()));

                // The row's wallet object is passed on, and its stored balance is the base the
                // credit is added to.
                holder1.add_credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showAddCreditDialog(tmpos_wallet_obj);

                    }
                });

                holder1.transactions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Transactions are loaded here only to test for emptiness. A query
                            // failure is reported the same way as an empty list.
                            List<tmpos_wallet_transactions> all_transactions = mposRepository.getAllWalletTransactions(tmpos_wallet_obj.getWallet_id());

                            if(all_transactions.size() == 0) {
                                MDToast mdToast = MDToast.makeText(getActivity(), "No transactions yet");
                                mdToast.show();
                            } else {
                                showAddTransactions(tmpos_wallet_obj);
                            }

                        } catch (Exception e) {
                            MDToast mdToast = MDToast.makeText(getActivity(), "No transactions yet");
                            mdToast.show();
                        }

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return walletList1.size();
        }

        @Override
        public Filter getFilter() {
            // The same Filter instance is returned on every call, so all searches on this adapter
            // run through one object.
            return exampleFilter;
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView wallet_name_phone,balance,wallet,add_credit,transactions;


            public MyHolder1(View itemView) {
                super(itemView);

                wallet_name_phone = (TextView) itemView.findViewById(R.id.wallet_name_phone_id);
                balance = (TextView) itemView.findViewById(R.id.balance_id);
                wallet = (TextView) itemView.findViewById(R.id.wallet_id);
                add_credit = (TextView) itemView.findViewById(R.id.add_credit_id);
                transactions = (TextView) itemView.findViewById(R.id.transaction_button_id);

            }
        }

        /**
         * A null or empty query restores every wallet. Any other query keeps wallets whose phone
         * contains the lowercased, trimmed text. For example, "987" keeps any phone with that
         * sequence anywhere in it.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_wallet> filterList = new ArrayList<>();

                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);


                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();


                    for (tmpos_wallet orderHistory : orderDetailsListfull) {

                        // Lowercasing only matters for phones containing letters; digits match
                        // exactly either way.
                        if (orderHistory.getCust_phone().toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }

                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced in place, then the whole view is refreshed,
                // because the filtered set may differ at any position.
                walletList1.clear();
                walletList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Loads the current user's wallets, installs a new adapter and re-attaches the search listener
     * to it. Called on start, on refresh, and after each successful create or credit. Any
     * exception is swallowed silently, leaving the previous adapter shown.
     */
    private void getAllWallet() {

        try {

            String user = SharedPref.read("username", "");

            // Wallets are selected by the logged-in username read from the session.
            List<tmpos_wallet> walletList = mposRepository.getAllWalletManagement(user);

            walletAdapter = new WalletAdapter(getActivity(), walletList);
            wallet_management_recycler.setAdapter(walletAdapter);

            searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves the SearchView's default submit handling in place.
                    // Filtering happens on each text change instead.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Filtering is asynchronous, so the list updates after this returns. It goes
                    // through the walletAdapter field, so after a reload the new adapter is
                    // filtered.
                    walletAdapter.getFilter().filter(s);

                    return false;
                }
            });

        } catch (Exception e) {

        }

    }

}
