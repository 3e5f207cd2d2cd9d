/*
 * Shows a dialog that collects a new customer's details, checks that name and mobile are filled
 * in, and posts the customer as JSON to the add-customer endpoint. On status "200" the customer is
 * saved to the local repository. An alert then appears, and its OK button creates a zero-balance
 * wallet on the server. The wallet is stored locally with the server's wallet id, and a reduced
 * copy of the customer is written to shared preferences. The context field must be set through the
 * two-argument constructor or the AddCustomer method before the dialog or the network callbacks
 * use it. Status "303" and HTTP 401 hand control to ReLogin.
 */
package com.velvavia.tmbillmpos.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomer {
    /**
     * Used for dialogs, toasts, strings and SharedPref. The single-argument constructor leaves it
     * null until the AddCustomer method sets it.
     */
    Context context;
    MposRepository mposRepository;
    /**
     * Kept as a field so the response handler in sendCustomer can show the same dialog again, with
     * the values already typed, when the server rejects the customer.
     */
    Dialog dialog1;
    ConnectionDetector checkinternet;
    /**
     * Leaves context unset, which fits sendCustomer1, whose only use of context is the ReLogin
     * call on a 401 error.
     */
    public AddCustomer(MposRepository mposRepository)
    {
        this.mposRepository=mposRepository;
    }
    public AddCustomer(FragmentActivity activity, MposRepository mposRepository)
    {   this.context=activity;
        // SharedPref is initialised here with the activity so that the later reads of store_id,
        // token and username have a context.
        SharedPref.init(context);
        this.mposRepository=mposRepository;
    }

    /**
     * Despite its name this is an ordinary void method, not a constructor, so it can rebind
     * context and repository on an instance built with the single-argument constructor.
     */
    public void AddCustomer(Context context,MposRepository mposRepository)
    {
        this.context=context;
        this.mposRepository=mposRepository;
    }

    public void addCustomerDetails() {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_kot_newcustomer);
        // Back presses and outside touches do not close the dialog. Only the close or cancel
        // controls, or a submit while online, dismiss it.
        dialog1.setCancelable(false);

        dialog1.show();
        final TextView name = (TextView) dialog1.findViewById(R.id.name_id);
        final TextView mobile = (TextView) dialog1.findViewById(R.id.mobile_id);
        final TextView email = (TextView) dialog1.findViewById(R.id.email_id);
        final TextView business_name = (TextView) dialog1.findViewById(R.id.business_name_id);
        final TextView address = (TextView) dialog1.findViewById(R.id.address_id);
        final TextView address22 = (TextView) dialog1.findViewById(R.id.address_id1);
        final TextView city = (TextView) dialog1.findViewById(R.id.city_id1);
        final TextView gst_no = (TextView) dialog1.findViewById(R.id.gst_no_id);
        final TextView fssai = (TextView) dialog1.findViewById(R.id.fssai_id);
        final TextView pan_no = (TextView) dialog1.findViewById(R.id.pan_no_id);
        final TextView adhar_no = (TextView) dialog1.findViewById(R.id.adhar_no_id);
        final TextView description = (TextView) dialog1.findViewById(R.id.description_id);
        final Button submit_button = (Button) dialog1.findViewById(R.id.submit_button_id11);
        final Button close = (Button) dialog1.findViewById(R.id.close_button_id1);
        final ImageView cancel = (ImageView) dialog1.findViewById(R.id.cancel_id1);
        final EditText select_birthday = (EditText) dialog1.findViewById(R.id.select_birthday1);
        final EditText select_anniversary = (EditText) dialog1.findViewById(R.id.select_anniversary1);
        // The date fields are filled by a picker on click, which keeps their text in the
        // yyyy-MM-dd form that getDates writes.
        select_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDates(select_birthday);

            }
        });
        select_anniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDates(select_anniversary);

            }
        });
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation uses else-if, so only the first empty required field gets an error on
                // each click. With both name and mobile empty, only name is flagged.
                if (name.getText().toString().isEmpty()) {

                    name.setError("Name");
                } else if (mobile.getText().toString().isEmpty()) {
                    mobile.setError("Mobile");
                } else {
                    String nameText = name.getText().toString();
                    String mobileText = mobile.getText().toString();
                    String emailText = email.getText().toString();
                    String business_nameText = business_name.getText().toString();
                    String addressText = address.getText().toString();
                    String address2Text = address22.getText().toString();
                    String cityText = city.getText().toString();
                    String gst_noText = gst_no.getText().toString();
                    String fssaiText = fssai.getText().toString();
                    String pan_noText = pan_no.getText().toString();
                    String adhar_noText = adhar_no.getText().toString();
                    String descriptionText = description.getText().toString();
                    String select_birthdayText = select_birthday.getText().toString();
                    String select_anniversaryText = select_anniversary.getText().toString();

                    tmpos_customer customer = new tmpos_customer();

                    // The store id is read with a null default, so a missing store id is
                    // serialised as null rather than as an empty string.
                    customer.setStore_id(SharedPref.read("store_id", null));
                    customer.setName(nameText);
                    customer.setPhone(mobileText);
                    customer.setEmail(emailText);
                    customer.setBusiness_name(business_nameText);
                    customer.setAddress_line1(addressText);
                    customer.setAddress_line2(address2Text);
                    customer.setCity(cityText);
                    customer.setGstno(gst_noText);
                    customer.setFssai(fssaiText);
                    customer.setPanno(pan_noText);
                    customer.setAdhar(adhar_noText);
                    customer.setDescription(descriptionText);
                    customer.setDob(select_birthdayText);
                    customer.setAnniversary(select_anniversaryText);
                    // When offline the dialog stays open and only a toast is shown, so the user
                    // can retry without retyping anything.
                    checkinternet = new ConnectionDetector(context);
                    if (checkinternet.isConnectingToInternet()) {
                        // The dialog is dismissed before the request is sent. sendCustomer shows
                        // it again if the server returns a status other than "200" or "303".
                        dialog1.dismiss();
                        // The same customer object is serialised here and later inserted locally
                        // on success, so the local row matches what was posted.
                        Gson gson = new Gson();
                        String json = gson.toJson(customer);
                        sendCustomer(json, customer);
                    } else {
                        Toast.makeText(context, context.getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }


                }


            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();
            }
        });

    }

    /**
     * The Gson output is parsed back into a JSONObject because the request body is added as a
     * JSONObject.
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
            System.out.println("customer json:" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is shown before the request and dismissed in both onResponse and
        // onError.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.show();
        String url = UrlLink.add_customer;
        // The token from SharedPref goes both in x-tmbill-key and as a Bearer Authorization
        // header, together with the username and store id. Each falls back to an empty string when
        // it is missing.
        AndroidNetworking.post(url)

                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer "+SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()

                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();

                        try {
                            // Dismissing the progress dialog first means it closes even if reading
                            // the status then throws. That exception is caught below and shown as
                            // a toast.
                            progressDialog.dismiss();
                            String check = response.getString("status");
                            // Status is compared as a string. On "200" the customer is saved
                            // locally and the success alert is shown with isSuccess true, which
                            // leads to wallet creation when OK is pressed.
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(context.getString(R.string.success),
                                        context.getString(R.string.new_customer_add_suc), true, tmpos_customer);



                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin=new ReLogin();
                                reLogin.show(context);
                            } else {
                                // For any other status the original dialog comes back with the
                                // entered values. The toast shows the response's "msg", or the
                                // status itself when "msg" is absent.
                                dialog1.show();
                                Toast.makeText(context, response.optString("msg", check), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        } catch (Exception e) {
                            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(context, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // Only HTTP 401 leads to a logout. Every other network error only shows a
                        // toast and prints the error.
                        if (anError.getErrorCode()==401)
                        {
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(context);
                        }
                    }
                });
    }

    /**
     * Wallet creation waits until the user presses OK on this non-cancelable alert, and it runs
     * only when isSuccess is true.
     */
    private void showAlertMessage1(String title,String message,final boolean isSuccess,tmpos_customer tmpos_customer) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess)
                        {
                            createWallet(tmpos_customer);
                        }
                    }
                });

        final AlertDialog alert = builder.create();

        alert.setTitle("" + title);

        alert.show();
    }
    /**
     * Builds a wallet named after the customer, with balance 0.0, wallet id -1, active flag 1, and
     * the store id and username from SharedPref. It posts the wallet to the customer-wallet
     * endpoint and stores it locally once the server returns an id.
     */
    private void createWallet(tmpos_customer oldCustomer) {
        checkinternet = new ConnectionDetector(context);
        if (checkinternet.isConnectingToInternet())
        {
            tmpos_wallet wallet = new tmpos_wallet();

            final String store_id = SharedPref.read("store_id", "");
            final String user = SharedPref.read("username","");

            wallet.setAvailable_balance(0.0f);
            // This -1 is replaced by the wallet_id from the response's "msg" object on status
            // "200" or "201" before the local insert.
            wallet.setWallet_id(-1);
            wallet.setWallet_name(oldCustomer.getName());
            wallet.setCust_phone(oldCustomer.getPhone());
            wallet.setStore_id(store_id);
            wallet.setCreated_by(user);
            wallet.setIs_active(1);

            Gson gson = new Gson();
            String json = gson.toJson(wallet);
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.show();

            String url = UrlLink.customer_wallet;
            AndroidNetworking.post(url)
                    .addHeaders("x-tmbill-key", SharedPref.read("token",""))
                    .addHeaders("x-tmbill-source","mpos")
                    .addHeaders("Authorization", "Bearer "+SharedPref.read("token", ""))
                    .addHeaders("x-user", SharedPref.read("username", ""))
                    .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                    .addJSONObjectBody(jsonObj) // posting json
                    .setPriority(Priority.MEDIUM)
                    .build()

                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            response.toString();

                            try {
                                progressDialog.dismiss();
                                String check = response.getString("status");
                                // On "200" the creation date and time are stamped from MyUtility,
                                // and the server's wallet_id is read from response.msg. The
                                // success toast is shown only when insertWallet returns 1.
                                if (check.equals("200")) {
                                    MyUtility myUtility=new MyUtility();
                                    wallet.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                    wallet.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                    JSONObject jsonObject=response.getJSONObject("msg");
                                    int wallet_id=jsonObject.getInt("wallet_id");
                                    System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                    wallet.setWallet_id(wallet_id);
                                    int inserted=mposRepository.insertWallet(wallet);
                                    if (inserted==1)
                                    {
                                        MDToast mdToast=MDToast.makeText(context,"Wallet created successfully");
                                        mdToast.show();


                                    }

                                } else if (check.toString().equals("201")) {
                                    MDToast mdToast=MDToast.makeText(context,"Wallet already exists successfully");
                                    mdToast.show();
                                    try {
                                        JSONObject jsonObject=response.getJSONObject("msg");
                                        int wallet_id=jsonObject.getInt("wallet_id");
                                        System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                        wallet.setWallet_id(wallet_id);
                                        mposRepository.insertWallet(wallet);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                } else if (check.toString().equals("303")) {
                                    ReLogin reLogin=new ReLogin();
                                    reLogin.show(context);
                                }
                                tmpos_customer customer = new tmpos_customer();
                                customer.setStore_id(SharedPref.read("store_id", null));
                                customer.setName(oldCustomer.getName());
                                customer.setPhone(oldCustomer.getPhone());
                                customer.setAddress_line1(oldCustomer.getAddress_line1());
                                SaveCustomerToSharePref(customer);

                            } catch (JSONException e) {
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();

                            } catch (Exception e) {
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Unlike sendCustomer, a wallet network error only shows a toast; a
                            // 401 here does not trigger a logout.
                            progressDialog.dismiss();
                            Toast.makeText(context, anError.toString(), Toast.LENGTH_SHORT).show();
                            anError.printStackTrace();
                        }
                    });



        }
        else {
            // When offline at this point, the customer is already saved locally and on the server,
            // but no wallet request is made.
            Toast.makeText(context, context.getString(R.string.msg19), Toast.LENGTH_SHORT).show();
        }




    }
    /**
     * Serialises the customer with Gson under "customer_object", replacing any earlier value.
     * SharedPref is initialised again with the current context before writing.
     */
    private void SaveCustomerToSharePref(tmpos_customer customer)
    {
        //share pref
        Gson gson=new Gson();
        String cust_json=gson.toJson(customer);
        SharedPref.init(context);
        System.out.println("cust name-----------"+customer.getName());
        SharedPref.write("customer_object",cust_json);
    }

    /**
     * Posts a customer without any dialog, progress indicator or toast. It saves the customer
     * locally only on status "200"; other statuses and parse errors are just printed, and an HTTP
     * 401 still triggers a logout.
     */
    public void sendCustomer1(String json, final tmpos_customer tmpos_customer, String token, String username) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = UrlLink.add_customer;
        AndroidNetworking.post(url)

                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer "+SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()

                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();

                        try {
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (anError.getErrorCode()==401)
                        {
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(context);
                        }
                    }
                });
    }
    /**
     * Opens a date picker that starts on today's date and writes the chosen date into the given
     * field as year-month-day, with the month and day padded to two digits.
     */
    private void getDates( final EditText date) {

        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog;

            datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    int t_day = dayOfMonth;
                    int t_year = year;
                    // DatePicker months are zero-based, so monthOfYear 2 becomes month 3.
                    int t_month = monthOfYear + 1;
                    String tempday = String.valueOf(t_day);
                    String tempmonth = String.valueOf(t_month);
                    String tempyear = String.valueOf(t_year);

                    // Single-digit values get a leading zero. Month 3 becomes "03" and day 5
                    // becomes "05", so every stored date has the same width.
                    if (t_month <= 9) {
                        String tempmonth1 = String.valueOf(t_month);
                        tempmonth = "0" + tempmonth1;
                    }

                    if (t_day <= 9) {
                        String tempday1 = String.valueOf(t_day);
                        tempday = "0" + tempday1;
                    }

                    final String fromdate = tempyear + "-" + tempmonth + "-" + tempday;

                    Log.d("fromdate", fromdate);
                    date.setText(fromdate);
                }
            }, mYear, mMonth, mDay);
            // Capping the picker at the current time stops birthdays and anniversaries from being
            // set in the future.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
