/*
 * Collects a demo request from a form, requires only the owner name and mobile number, and copies
 * all seven fields into a DemoModel with type 0. When a connection is reported, Gson serialises
 * the model and sendDemo posts it as JSON to UrlLink.cust_enquery behind a progress dialog. A
 * "200" statusCode clears the form and shows an alert whose OK opens LoginActivity. Back and every
 * menu item also go to LoginActivity.
 */
package com.velvavia.tmbillmpos.view.activities;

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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.DemoModel;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoActivity extends AppCompatActivity {

    /**
     * submitDetails and the success handler read and clear the inputs through the TextInputLayout
     * fields below, via getEditText.
     */
    EditText etrestaurant_name, etownername, etownermobile, etemail, etaddress, etcity, etmsg;
    TextInputLayout tietrestaurant_name, tietownername, tietownermobile, tietemail, tietaddress, ticity, timsg;
    Button submit;
    String restaurant_name, ownername, ownermobile, email, address, city, message;
    ConnectionDetector checkinternet;
    /**
     * Created anew on each sendDemo call and dismissed in both network callbacks.
     */
    ProgressDialog progressDialog4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        getSupportActionBar().setTitle("TMBill Atlantic MPOS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        etrestaurant_name = (EditText) findViewById(R.id.restaurant_name_id);
        etownername = (EditText) findViewById(R.id.owner_name_id);
        etownermobile = (EditText) findViewById(R.id.owner_mobile_id);
        etemail = (EditText) findViewById(R.id.owner_email_id);
        etaddress = (EditText) findViewById(R.id.owner_address_id);
        etcity = (EditText) findViewById(R.id.owner_city_id);
        etmsg = (EditText) findViewById(R.id.message_id);

        submit = (Button) findViewById(R.id.owner_register_id);
        ///// Text Input Layout
        tietrestaurant_name = (TextInputLayout)findViewById(R.id.tirestaurant_name_id);
        tietownername = (TextInputLayout)findViewById(R.id.tietownername);
        tietownermobile = (TextInputLayout)findViewById(R.id.tietownermobile);
        tietemail= (TextInputLayout)findViewById(R.id.tietemail);
        tietaddress= (TextInputLayout)findViewById(R.id.tietaddress);
        ticity= (TextInputLayout)findViewById(R.id.ticity);
        timsg= (TextInputLayout)findViewById(R.id.timsg);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDetails();
            }
        });

    }

    /**
     * Reads all seven inputs through their TextInputLayouts, then checks only owner name and
     * mobile. The else-if order reports just the first missing one, so with both empty only the
     * name toast appears. The other five fields may be empty, and the mobile number's format isn't
     * checked.
     */
    private void submitDetails() {
        boolean valid = true;
        restaurant_name = tietrestaurant_name.getEditText().getText().toString();
        ownername = tietownername.getEditText().getText().toString();
        ownermobile = tietownermobile.getEditText().getText().toString();
        email = tietemail.getEditText().getText().toString();
        address = tietaddress.getEditText().getText().toString();
        city = ticity.getEditText().getText().toString();
        message = timsg.getEditText().getText().toString();

        if (ownername.isEmpty()){
            Toast.makeText(this, getString(R.string.enter_owner_name), Toast.LENGTH_SHORT).show();
            valid = false;
        }
        else if (ownermobile.isEmpty()){

            Toast.makeText(this, getString(R.string.enter_mob_num), Toast.LENGTH_SHORT).show();
            valid = false;
        }

        // The form is cleared only after the server accepts the request.
        if (valid){
            saveDetails(restaurant_name, ownername, ownermobile, email, address, city, message);
        }
    }

    /**
     * Builds the request body; type is set to 0 for each request sent from this screen.
     */
    private void saveDetails(String restaurant_name, String ownername, String ownermobile, String email, String address, String city, String message) {
        Toast.makeText(this, getString(R.string.saving_demo_details), Toast.LENGTH_SHORT).show();
        DemoModel demoModel = new DemoModel();
        demoModel.setRestaurant_name(restaurant_name);
        demoModel.setOwnername(ownername);
        demoModel.setOwnermobile(ownermobile);
        demoModel.setEmail(email);
        demoModel.setAddress(address);
        demoModel.setCity(city);
        demoModel.setMessage(message);
        demoModel.setType(0);

        // A fresh ConnectionDetector is made on each submission, so connectivity is checked at the
        // moment of each tap.
        checkinternet = new ConnectionDetector(this);

        // Without a connection only a toast is shown and the entered details stay in the fields.
        if (checkinternet.isConnectingToInternet())
        {
            // Gson serialises DemoModel by its field names, so those names become the JSON keys
            // the server receives.
            Gson gson = new Gson();
            String json = gson.toJson(demoModel);
            sendDemo(json);
        }else
        {
            Toast.makeText(this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * super finishes this activity first, then LoginActivity is started, so back replaces this
     * screen with the login screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }

    /**
     * Reparses the Gson string into a JSONObject because addJSONObjectBody takes that type; the
     * request's callbacks arrive after this method returns.
     */
    private void sendDemo(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressDialog4 = new ProgressDialog(this);

        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Outside taps can't dismiss the progress dialog; it is dismissed on response or error.
        progressDialog4.setCanceledOnTouchOutside(false);

        String url2 = UrlLink.cust_enquery;
        AndroidNetworking.post(url2)
                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String responseText = response.toString();

                        try {
                            progressDialog4.dismiss();
                            // getString throws JSONException when statusCode is absent, and the
                            // first catch turns it into a toast; the progress dialog is already
                            // dismissed by then.
                            String statusCode = response.getString("statusCode");
                            // Success is recognised only by statusCode "200" as a string; any
                            // other code shows the response in a toast.
                            if (statusCode.equals("200")){
                                tietrestaurant_name.getEditText().getText().clear();
                                tietownername.getEditText().getText().clear();
                                tietownermobile.getEditText().getText().clear();
                                tietemail.getEditText().getText().clear();
                                tietaddress.getEditText().getText().clear();
                                ticity.getEditText().getText().clear();
                                timsg.getEditText().getText().clear();
                                // The alert can't be cancelled, so the user must press OK, which
                                // then opens LoginActivity.
                                showAlertMessage1(getString(R.string.success), getString(R.string.demo_req_sent),true);
                            } else {
                                Toast.makeText(DemoActivity.this, responseText, Toast.LENGTH_SHORT).show();
                            }

                        } catch(JSONException e){
                            Toast.makeText(DemoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(DemoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures land here; the form keeps its contents, so the
                        // user can submit again.
                        progressDialog4.dismiss();
                        Toast.makeText(DemoActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                    }
                });
    }// end of sendDemo()

    /**
     * With isSuccess false, OK only closes the alert and the user stays on the form.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {

        AlertDialog.Builder builder = new AlertDialog.Builder(DemoActivity.this);
        builder.setMessage(""+message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess) {

                            Intent connectedAct = new Intent(DemoActivity.this, LoginActivity.class);
                            startActivity(connectedAct);
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle(""+title);
        alert.show();
    }// end of showAlertMessage1()

    /**
     * Every menu item, including the up arrow, starts LoginActivity without finishing this
     * activity before the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent loginActivity = new Intent(this, LoginActivity.class);
        startActivity(loginActivity);
        return super.onOptionsItemSelected(item);
    }
}
