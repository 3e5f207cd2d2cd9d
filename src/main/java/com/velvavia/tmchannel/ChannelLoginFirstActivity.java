/*
 * Signs a user into the channel service with a username and password, then opens
 * ChannelMainHmeActivity. At start, a non-empty "tmpos_id1" in SharedPref1 sends the user straight
 * to that screen. Otherwise the button checks that both fields are filled and the device is online
 * before LoginToChannel posts the credentials. A status "200" reply stores the returned owner
 * fields in SharedPref1. refresh_token then sends the stored id and Firebase token, so the id must
 * be written first. The Back button and the action-bar item both route by the "store_id" in
 * SharedPref: ChooseActivity when it is set, LoginActivity when it is empty.
 */
package com.velvavia.tmchannel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmchannel.connection.ConnectionDetector;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelLoginFirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_login_first);

        // SharedPref1 is initialised before this read and before the reads and writes made later
        // by the click listener and the login callbacks.
        SharedPref1.init(getApplicationContext());
        try {
            // With an empty default, a missing key counts as not logged in; LoginToChannel writes
            // this key after a status "200" reply.
            String tmpos_id = SharedPref1.read("tmpos_id1", "");
            if (!tmpos_id.isEmpty()){
                // This redirect does not finish the activity, so the rest of onCreate still runs
                // and this screen stays on the back stack beneath the home screen.
                Intent intent = new Intent(ChannelLoginFirstActivity.this, ChannelMainHmeActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The up arrow enabled here is handled by onOptionsItemSelected, which routes the same way
        // as the Back button.
        getSupportActionBar().setTitle(getString(R.string.online_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);



        Button LoginButton = findViewById(R.id.btnLogin);

        final EditText EdtUsername = findViewById(R.id.username_mobile_id1);

        final EditText EdtPassword = findViewById(R.id.password_id1);

        LoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Username is checked before password, and the network is checked only when both
                // are non-empty; text is not trimmed, so a field holding only spaces passes.
                if (!EdtUsername.getText().toString().equals("")) {

                    if (!EdtPassword.getText().toString().equals("")) {

                        ConnectionDetector checkinternet = new ConnectionDetector(ChannelLoginFirstActivity.this);

                        if (checkinternet.isConnectingToInternet()) {
                            // The token read here has a null default and is only printed by
                            // LoginToChannel, not put in the request body; refresh_token reads it
                            // again after login.
                            LoginToChannel(EdtUsername.getText().toString(), EdtPassword.getText().toString(), SharedPref1.read("firebase_token",null));
                        } else {
                            Toast.makeText(ChannelLoginFirstActivity.this, "No internet connection Detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ChannelLoginFirstActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ChannelLoginFirstActivity.this, "Enter Username", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * super.onBackPressed is not called, so Back never closes this screen by itself; it starts the
     * chosen activity on top of it.
     */
    @Override
    public void onBackPressed() {

        // SharedPref is initialised here because onCreate only initialises SharedPref1.
        SharedPref.init(getApplicationContext());
        String store_id = SharedPref.read("store_id", "");

        try {
            if (!store_id.isEmpty()) {
                startActivity(new Intent(this, ChooseActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for any menu item, including the up arrow, with the same store_id routing as
     * onBackPressed, and still returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        SharedPref.init(getApplicationContext());
        String store_id = SharedPref.read("store_id", "");

        try {
            if (!store_id.isEmpty()) {
                startActivity(new Intent(this, ChooseActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts {"username","password"} to UrlLink.channel_login while a progress dialog is shown. The
     * dialog is dismissed on every reply and on every error. Status "200" stores the fields of
     * "data", refreshes the token and opens the home screen. Status "404" shows the server's
     * "message". Any other status closes the dialog without a message.
     */
    private void LoginToChannel(String Username, String password, String firebase_token) {

        final ProgressDialog loginprogressDialog = new ProgressDialog(ChannelLoginFirstActivity.this);
        loginprogressDialog.setMessage("Please wait...");
        loginprogressDialog.show();

        JSONObject LoginJson = new JSONObject();
        try {
            LoginJson.put("username", Username);
            LoginJson.put("password", password);

            System.out.println("firebase_token " + firebase_token);
        } catch (JSONException e) {
            e.printStackTrace();
            loginprogressDialog.dismiss();
            Toast.makeText(ChannelLoginFirstActivity.this, "Login Json Parse Exception", Toast.LENGTH_LONG).show();
        }

        AndroidNetworking.post(UrlLink.channel_login)
                .addJSONObjectBody(LoginJson)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loginprogressDialog.dismiss();

                        try {
                            // Android's getString converts a number to text, so a reply with
                            // "status": 200 as a number matches "200" just like the string does.
                            if (response.getString("status").equals("200")) {

                                // Each field is written one at a time. If "data" lacks "api_key",
                                // the four keys before it, including "tmpos_id1", are already
                                // stored when getString throws. The catch then only dismisses the
                                // dialog and does not navigate.
                                JSONObject OwnerData = response.getJSONObject("data");

                                SharedPref1.write("tmpos_id1",OwnerData.getString("tmpos_id"));
                                SharedPref1.write("resto_name",OwnerData.getString("resto_name"));
                                SharedPref1.write("mobile",OwnerData.getString("mobile"));
                                SharedPref1.write("owner_name",OwnerData.getString("owner_name"));
                                SharedPref1.write("api_key",OwnerData.getString("api_key"));
                                SharedPref1.write("user_name_channel", OwnerData.getString("username"));
                                SharedPref1.write("stores_list", OwnerData.getString("stores_list"));

                                // Must follow the write of "tmpos_id1" because refresh_token reads
                                // that id back from SharedPref1. Its request is not awaited before
                                // the home screen opens.
                                refresh_token();

                                Toast.makeText(ChannelLoginFirstActivity.this, "Login Success", Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(ChannelLoginFirstActivity.this, ChannelMainHmeActivity.class);
                                startActivity(intent);

                            } else if (response.getString("status").equals("404")) {
                                String msg = response.getString("message");
                                Toast.makeText(ChannelLoginFirstActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginprogressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        loginprogressDialog.dismiss();
                        Toast.makeText(ChannelLoginFirstActivity.this, "Server Error...", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Sends a PUT to UrlLink.refresh_token_fb with the stored "tmpos_id1" and "firebase_token",
     * each an empty string when absent. Neither the reply nor an error changes anything in this
     * activity.
     */
    private void refresh_token() {
        String tmpos_id = SharedPref1.read("tmpos_id1", "");
        String fire_token = SharedPref1.read("firebase_token", "");

        JSONObject Json = new JSONObject();
        try {
            Json.put("tmpos_id", tmpos_id);
            Json.put("mpos_fb_token", fire_token);

        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(this, "Json Parse Exception");
            mdToast.show();
        }
        AndroidNetworking.put(UrlLink.refresh_token_fb)
                .addJSONObjectBody(Json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equalsIgnoreCase("200")) {


                            } else {

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                    }
                });
    }

    /**
     * Asks for confirmation. On Yes it starts the home screen in a new task, which moves the app
     * to the background without finishing this activity. On No it just closes the dialog.
     */
    private void ExitApp() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit App")
                .setMessage("Are you sure you want to exit app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }
}
