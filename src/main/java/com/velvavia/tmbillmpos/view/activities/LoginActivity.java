/*
 * Decides at launch whether sign-in is needed: a non-empty store_id in SharedPref counts as a
 * session, and the activity forwards and finishes before any layout is set. Otherwise the form is
 * wired up; the button checks both fields and the connection before loginUser posts the request. A
 * status 200 response is copied into SharedPref, which is what lets the store_id check pass on the
 * next launch, and homeScreen then picks the destination from the user_designation just stored.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.fragments.IntroFragment;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.DeliveryBoyActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The launcher. With a stored session (store_id) it goes straight to ChooseActivity; on the first
 * run it shows the onboarding (IntroFragment, then ChooseLanguageFragment); otherwise it signs the
 * store user in through UrlLink.signin, stores the session and opens ChooseActivity. A delivery
 * boy goes to DeliveryBoyActivity instead, in both cases.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_username, et_password;
    Button btnLogin;
    TextView tv_version, demo_text;
    ConnectionDetector checkinternet;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stores must be ready before the session check below and before loginUser reads
        // firebase_token from SharedPref1.
        SharedPref.init(this);
        SharedPref1.init(this);

        if (!SharedPref.read("store_id", "").isEmpty()) {
            startActivity(new Intent(this, homeScreen()));
            finish();
            // Returning here keeps the rest of onCreate from inflating the login form for an
            // activity that is already finishing.
            return;
        }

        setContentView(R.layout.activity_login);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        tv_version = (TextView) findViewById(R.id.tv_version);
        demo_text = (TextView) findViewById(R.id.demo_text_id);
        tv_version.setText(UrlLink.VersionName);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = et_username.getText().toString();
                String password = et_password.getText().toString();
                // Fields are checked in order, username first, so at most one toast shows per tap;
                // the text is sent as typed, without trimming.
                if (username.isEmpty()) {
                    MDToast.makeText(LoginActivity.this, "Enter Username/Mobile").show();
                } else if (password.isEmpty()) {
                    MDToast.makeText(LoginActivity.this, "Enter Password").show();
                } else {
                    // The connection is checked on every tap, so once the device is back online
                    // the next tap goes through.
                    checkinternet = new ConnectionDetector(LoginActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        loginUser(username, password);
                    } else {
                        MDToast.makeText(LoginActivity.this, "No internet connection").show();
                    }
                }
            }
        });

        demo_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, DemoActivity.class));
            }
        });

        // The intro is shown over the login form only while PrefManager reports a first launch.
        if (new PrefManager(this).isFirstTimeLaunch()) {
            new IntroFragment().show(getSupportFragmentManager(), IntroFragment.TAG);
        }
    }

    /** DeliveryBoyActivity for a delivery boy (user_designation "Delivery Boy"), else ChooseActivity. */
    private Class<?> homeScreen() {
        // equalsIgnoreCase accepts any casing of the designation; an absent value reads as "" and
        // leads to ChooseActivity.
        return SharedPref.read("user_designation", "").equalsIgnoreCase("Delivery Boy") ? DeliveryBoyActivity.class : ChooseActivity.class;
    }

    /**
     * Posts the same sign-in body as ReLogin; on status 200 every field of "data" is kept in
     * SharedPref under its own name, with the token, and the dashboard opens.
     */
    private void loginUser(String username, String password) {
        JSONObject loginJson = new JSONObject();
        try {
            loginJson.put("username", username);
            loginJson.put("password", password);
            loginJson.put("apk_app_version", "10.6.96");
            loginJson.put("machine_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            // subscription carries the Firebase token held in SharedPref1, or "" when none has
            // been stored.
            loginJson.put("subscription", SharedPref1.read("firebase_token", ""));
            loginJson.put("type", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        // Touching outside does not close the dialog; both callbacks dismiss it before doing
        // anything else.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(UrlLink.signin)
                .addJSONObjectBody(loginJson)
                .addHeaders("x-tmbill-source", "mpos")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String check = response.getString("status");
                            // status is compared as text; org.json's getString also turns a
                            // numeric 200 into "200", so either form matches.
                            if (check.equals("200")) {
                                JSONObject data = response.getJSONObject("data");
                                Iterator<String> keys = data.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Object value = data.get(key);
                                    // Integers and booleans keep their type in SharedPref; every
                                    // other value, including longs, doubles, nested objects,
                                    // arrays and JSON null, is stored as its string form, so
                                    // readers must use the matching typed read.
                                    if (value instanceof Integer) {
                                        SharedPref.write(key, (Integer) value);
                                    } else if (value instanceof Boolean) {
                                        SharedPref.write(key, (Boolean) value);
                                    } else {
                                        SharedPref.write(key, String.valueOf(value));
                                    }
                                }
                                // The token lies outside data and is written after the loop, so a
                                // data field named token cannot overwrite it.
                                SharedPref.write("token", response.getString("token"));
                                // homeScreen runs after the loop, so it sees the user_designation
                                // this response has just stored.
                                startActivity(new Intent(LoginActivity.this, homeScreen()));
                                finish();
                            } else {
                                // The server's msg is shown when present, otherwise the generic
                                // login failure text.
                                Toast.makeText(LoginActivity.this, response.optString("msg", getString(R.string.login_fail)), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A missing status, data or token field lands here and shows the
                            // exception text; the dialog has already been dismissed.
                            Toast.makeText(LoginActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        // Network and HTTP failures show only the generic message; the ANError
                        // details are not shown.
                        Toast.makeText(LoginActivity.this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
