/*
 * Shows a re-login dialog over an activity, checks the entered username and password, and posts
 * them with a device identifier to the sign-in endpoint. show and showLogout both store the
 * context, cast it to Activity and create the shared dialog9, which loginUser1's success path
 * later dismisses. showLogout also makes the dialog non-cancelable and adds a button that clears
 * stored preferences and opens the login screen. On a "200" status the returned token is written
 * to SharedPref and ChooseActivity is started. On "401" the server message is shown.
 */
package com.velvavia.tmbillmpos.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.R;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ReLogin {

    /**
     * Holds the context last passed to show or showLogout; ShowMDToast and loginUser1 read it, so
     * one of those must run first.
     */
    Context context;
    Activity activity;
    ConnectionDetector checkinternet;
    ProgressDialog progressDialog4;
    /**
     * Reassigned by every show or showLogout call, so the response handler dismisses whichever
     * dialog was created most recently.
     */
    Dialog dialog9;


    /**
     * Opens a cancelable dialog whose sign-in button checks, in order, an empty username, then an
     * empty password, then connectivity, and calls loginUser1 only when all three pass.
     */
    public void show(Context context) {

        this.context = context;
        // Throws ClassCastException for a non-Activity context; activity is needed for the
        // permission request in loginUser1 and for starting LoginActivity.
        activity = (Activity) context;
        // Both singletons are initialised here, before any handler reads, writes or clears them.
        SharedPref.init(context);
        SharedPref2.init(context);

        dialog9 = new Dialog(context);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_relogin);
        // Back press or an outside tap can dismiss this dialog, unlike the one from showLogout.
        dialog9.setCancelable(true);
        dialog9.show();

        final EditText username = (EditText) dialog9.findViewById(R.id.username_id);
        final EditText password = (EditText) dialog9.findViewById(R.id.password_id);

        Button sign_in = (Button) dialog9.findViewById(R.id.sign_in_id);

        sign_in.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Any exception from reading the fields or from the synchronous part of loginUser1
                // is printed and swallowed, leaving the dialog open.
                try{

                    String usernamemob1 = username.getText().toString();
                    String password1 = password.getText().toString();

                    // The text is not trimmed, so a username of only spaces passes this check.
                    if (usernamemob1.isEmpty())
                    {
                        ShowMDToast("Enter Username/Mobile");
                    }
                    else if (password1.isEmpty()) {
                        ShowMDToast("Enter Password");
                    }
                    else{

                        checkinternet = new ConnectionDetector(context);
                        if (checkinternet.isConnectingToInternet())
                        {

                            // Both call sites pass 1 as the attempt argument.
                            loginUser1(usernamemob1, password1,
                                    1);

                        }else{
                            ShowMDToast("No internet connection");
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same sign-in flow as show, but the dialog cannot be dismissed, the session layout is hidden
     * and login_id is shown, so the user either re-enters credentials or leaves for the login
     * screen.
     */
    public void showLogout(Context context) {

        this.context = context;
        activity = (Activity) context;
        SharedPref.init(context);
        SharedPref2.init(context);

        dialog9 = new Dialog(context);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_relogin);
        dialog9.setCancelable(false);
        dialog9.show();

        final EditText username = (EditText) dialog9.findViewById(R.id.username_id);
        final EditText password = (EditText) dialog9.findViewById(R.id.password_id);

        Button sign_in = (Button) dialog9.findViewById(R.id.sign_in_id);
        Button login_id = (Button) dialog9.findViewById(R.id.login_id);
        LinearLayout login_session_layout = dialog9.findViewById(R.id.login_session_layout);
        login_session_layout.setVisibility(View.GONE);
        login_id.setVisibility(View.VISIBLE);

        login_id.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {
                    // Dismiss, clear SharedPref and SharedPref1, then open LoginActivity; the
                    // catch repeats the clearing and launch without the dismiss, so the user still
                    // reaches the login screen with cleared preferences if an earlier step throws.
                    dialog9.dismiss();
                    SharedPref.clearAll();
                    SharedPref1.clearAll();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }catch (Exception e)
                {
                    SharedPref.clearAll();
                    SharedPref1.clearAll();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });

        sign_in.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try{

                    String usernamemob1 = username.getText().toString();
                    String password1 = password.getText().toString();

                    if (usernamemob1.isEmpty())
                    {
                        ShowMDToast("Enter Username/Mobile");
                    }
                    else if (password1.isEmpty()) {
                        ShowMDToast("Enter Password");
                    }
                    else{

                        checkinternet = new ConnectionDetector(context);
                        if (checkinternet.isConnectingToInternet())
                        {

                            loginUser1(usernamemob1, password1,
                                    1);

                        }else{
                            ShowMDToast("No internet connection");
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows msg through MDToast on the stored context.
     */
    private void ShowMDToast(String msg) {
        MDToast mdToast = MDToast.makeText(context, msg);
        mdToast.show();
    }

    /**
     * Builds the login JSON, shows a progress dialog and posts the request asynchronously; it
     * returns without sending anything when the phone-state permission is missing below API 26.
     */
    private void loginUser1(String username,
                           String password,
                           int attempt) {

        String versionName = "10";
        // The reported app version is this fixed string; the first assignment is overwritten.
        versionName = "10.6.96";
        String IMEINumber = "";

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // On API 26 and above getImei is called directly; if it throws, the catch below
            // substitutes ANDROID_ID because IMEINumber is still empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IMEINumber = tm.getImei();
            } else {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                // Below API 26 a missing READ_PHONE_STATE permission triggers a request with code
                // 101 and abandons this attempt; nothing here retries, so the user must tap sign
                // in again after granting.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE},
                            101);

                    return;
                }
                IMEINumber = telephonyManager.getDeviceId();
                // Fall back to the Android ID when no device id is available
                if (IMEINumber == null) {
                    IMEINumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            TelephonyManager systemService = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            // The identifier is replaced only while still empty, that is when the failure happened
            // before any value was read.
            if (IMEINumber.isEmpty()) {
                IMEINumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        JSONObject LoginJson = new JSONObject();
        try {

            LoginJson.put("username", username);
            LoginJson.put("password", password);
            LoginJson.put("apk_app_version", versionName);

            // The subscription field carries the value stored under firebase_token in SharedPref1,
            // or "" when none is stored.
            String mobileSoftwareBoardNumber = SharedPref1.read("firebase_token","");
            LoginJson.put("machine_id", IMEINumber);
            LoginJson.put("subscription", mobileSoftwareBoardNumber);
            // Request type is always the string "4".
            LoginJson.put("type", "4");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the request starts and dismissed in both callbacks;
        // setCanceledOnTouchOutside(false) keeps an outside tap from hiding it mid-request.
        progressDialog4 = new ProgressDialog(context);
        progressDialog4.setMessage("Please wait");
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);

        String url2 =  UrlLink.signin;

        AndroidNetworking.post(url2)
                .addJSONObjectBody(LoginJson)
                .addHeaders("x-tmbill-source","mpos")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            progressDialog4.dismiss();
                            // org.json's getString turns a numeric 200 into "200", so the
                            // comparisons below match a status sent as a number or as a string.
                            String check = response.getString("status");

                            // Any status other than "200" or "401" leaves the login dialog open
                            // with no message, since the progress dialog is already gone.
                            if (check.toString().equals("200") ) {
                                dialog9.dismiss();
                                // getJSONObject throws when "data" is absent, which jumps to the
                                // JSONException catch after the dialog is dismissed but before the
                                // token is saved; the token is stored only when both "data" and
                                // "token" exist.
                                JSONObject jsonObject = response.getJSONObject("data");

                                String token = response.getString("token");
                                SharedPref.write("token",token);

                                Intent intent = new Intent(context, ChooseActivity.class);
                                context.startActivity(intent);
                            }
                            else if(check.toString().equals("401"))
                            {
                                String message = response.getString("msg");
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
                        // On a network or HTTP failure the error text is shown and the progress
                        // dialog dismissed, while the login dialog stays open for another try.
                        Toast.makeText(context, anError.toString(), Toast.LENGTH_SHORT).show();

                        anError.printStackTrace();
                        progressDialog4.dismiss();
                    }
                });

    }
}
