package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener{

    static DecimalFormat decimal_check;
    String payment_mode1 = "", order_state1 = "", bill_number = "";
    List<tmpos_payment_mode> paymentmodelist = new ArrayList<tmpos_payment_mode>();
    String round_off_value = "%.1f";
    private MposRepository mposRepository;
    ArrayList<tmpos_order> orderList;
    ProgressDialog progressDialog4;
    ConnectionDetector checkinternet;
    ColorStateList colorStateList;
    mydb roomDatabase;

    public void saveImageToExternalStorage(String jsonObject1) {
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mposdb";
        try {
            File dir = new File(fullPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(fullPath, "json.txt");
            if (file.exists())
                file.delete();
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            PrintWriter pw = new PrintWriter(fOut);
            pw.println(jsonObject1);
            pw.flush();
            pw.close();
            fOut.flush();
            fOut.close();
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
        }
    }


    private void sendtoserver(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist,ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalOrder = new finalOrder();
        finalOrder.setList(orderList);
        finalOrder.setAllexpenselist(allexpenselist);
        try {
            // An empty orderList makes get(0) throw, and the store id then comes from the saved
            // store_id preference instead.
            finalOrder.setStore_id(orderList.get(0).getStore_id());
        }catch (Exception e1){
            // no order to take the store id from, fall back to the saved one
            finalOrder.setStore_id(SharedPref.read("store_id",""));
        }
        finalOrder.setKot_list(tmpos_kots);
        Gson gson = new Gson();
        String jsonObject1 = gson.toJson(finalOrder);
        JSONObject jsonObj = null;
        try {
            // If the Gson output fails to parse, jsonObj stays null and the request is still sent
            // with that null body.
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        progressDialog4 = new ProgressDialog(RecieptActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_order;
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
                        // The status field is a string, so "200" is matched with equals, not
                        // compared as an int.
                        response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            System.out.println("status :" + check);
                            // Only a "200" status marks the sent orders, expenses and KOTs as
                            // synced; any other status leaves them unsynced so they can be sent
                            // again.
                            if (check.equals("200")) {
                                updateSyncFlag(orderList, allexpenselist, tmpos_kots);
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);
                            }else if(check.toString().equals("301")){
                                String error = response.getString("msg");
                                Toast.makeText(RecieptActivity.this, ""+error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            progressDialog4.dismiss();
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // Only HTTP 401 forces a logout; every other network error just shows a
                        // toast, and the data stays unsynced.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    /**
     * Unlike sendtoserver, this has no fallback for the store id, so an empty orderList throws
     * here before any request is made. On success it also runs the day, sync and shift check and
     * does not update sync flags itself.
     */
    private void sendtoserver1(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist,ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalOrder = new finalOrder();
        finalOrder.setList(orderList);
        finalOrder.setAllexpenselist(allexpenselist);
        finalOrder.setStore_id(orderList.get(0).getStore_id());
        finalOrder.setKot_list(tmpos_kots);
        Gson gson = new Gson();
        String jsonObject1 = gson.toJson(finalOrder);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog4 = new ProgressDialog(RecieptActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_order;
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
                        response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            // This handler checks for a "401" status string in the body; the HTTP
                            // 401 case is handled separately in onError.
                            if (check.equals("200")) {
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                                checkDaySyncShift();
                            } else if (check.toString().equals("401")) {
                                String error = response.getString("msg");
                                Toast.makeText(RecieptActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    /**
     * Copies the app's Room database file to external storage as MY_DATABASE_FILE.db, overwriting
     * any earlier copy with the same name.
     */
    public void exportDatabase() {
        //database path
        String DATABASE_NAME = "//data//com.velvavia//databases//mposdb";
        // The path is taken relative to the data directory, so it must match the package's
        // databases folder and the database name.
        final String inFileName = DATABASE_NAME;
        final String outFileName = "MY_DATABASE_FILE.db";
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            File currentDB = new File(data, inFileName);
            File backupDB = new File(sd, outFileName);

            FileChannel src = null;
            src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            // A single transferFrom call is used here, so the copy may be short if it moves fewer
            // bytes than the source size.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            Log.d("Main", e.toString());
        }
    }

    /**
     * Does the same copy as exportDatabase, but with a stream loop and a 1 KB buffer. Any
     * IOException goes to the caller, and the streams stay open if it is thrown.
     */
    private void copyDataBase() throws IOException {
        final String outFileName = "MY_DATABASE_FILE.db";
        File sd = Environment.getExternalStorageDirectory();
        File backupDB = new File(sd, outFileName);
        File data = Environment.getDataDirectory();
        final String inFileName = "//data//com.velvavia//databases//mposdb";
        File currentDB = new File(data, inFileName);
        //Open your local db as the input stream
        InputStream myInput = null;
        myInput = new FileInputStream(currentDB);

        //Open the backup file as the output stream
        OutputStream myOutput = new FileOutputStream(backupDB);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of file, so the loop stops there; a 0-byte read would also end
        // it.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    private void showModifyDialog() {
        final Dialog dialog1 = new Dialog(RecieptActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_receipt_modify);
        dialog1.show();
        LinearLayout my_layout = (LinearLayout) dialog1.findViewById(R.id.my_layout2);
        Button submit = (Button) dialog1.findViewById(R.id.submit_button_id118);
        Button close = (Button) dialog1.findViewById(R.id.close_button_id18);
        RadioGroup bill_status_radio_group = (RadioGroup) dialog1.findViewById(R.id.bill_status_radio_group_id);
        final EditText modify_editview = (EditText) dialog1.findViewById(R.id.modify_editview_id);
        // The list is read again each time the dialog opens, so newly added payment modes show up
        // in it.
        paymentmodelist = mposRepository.getAllPaymentmode();
        LinearLayout verticalLinearLayout = generateLinearLayoutVertical();
        LinearLayout horizontalLinearLayout = generateLinearLayoutVertical1();
        RadioGroup group = generateRadioGroup();
        group.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int r = 0; r < paymentmodelist.size(); r++) {
            tmpos_payment_mode tmpos_payment_mode = paymentmodelist.get(r);
            RadioButton button = generateRadioButton();
            // Each radio button id is its index in paymentmodelist, so the onClick handler can map
            // a clicked id back to a payment mode. This only holds while the list is unchanged
            // between building the dialog and clicking.
            button.setId(r);
            button.setButtonTintList(colorStateList);
            button.setOnClickListener(this);
            button.setHintTextColor(Color.parseColor("#1db954"));
            button.setTextColor(Color.BLACK);
            button.setText(tmpos_payment_mode.getPayment_name());
            group.addView(button);
        }
        horizontalLinearLayout.addView(group);
        verticalLinearLayout.addView(horizontalLinearLayout);
        my_layout.addView(verticalLinearLayout);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // order_state1 keeps its earlier value, or "" on first use, if the user submits without
        // choosing a bill status.
        bill_status_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cancelled_radio_button_id:
                        order_state1 = "cancelled";
                        break;
                    case R.id.delete_radio_button_id:
                        order_state1 = "deleted";
                        break;
                    case R.id.free_radio_button_id:
                        order_state1 = "free";
                        break;
                    case R.id.paid_radio_button_id:
                        order_state1 = "fulfilled";
                        break;
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinternet = new ConnectionDetector(RecieptActivity.this);
                String reason = modify_editview.getText().toString();
                dialog1.dismiss();
                // When OTP confirmation is turned on, no change is applied here; the reason and
                // new state go to the OTP dialog instead.
                if (SharedPref.read("send_otp_receipt", 0) ==1){
                    dialog1.dismiss();
                    displayOTPDialog(reason,order_state1);
                }else {
                    dialog1.dismiss();
                    // The order is modified first, then its old payment rows are deleted, and then
                    // one new payment row is inserted for the full order total under
                    // payment_mode1. Changing this order would leave the order without a matching
                    // payment.
                    mposRepository.modifyOrder(order_state1,payment_mode1, reason,bill_number);
                    mposRepository.deletePaymentModeOrderIdWise(bill_number);
                    tmpos_order OrderObj = mposRepository.getSpecificOrder(bill_number);
                    // getSpecificOrder is assumed to find the bill; a null result throws here
                    // after the modify and delete have already run.
                    tmpos_order_payment orderPaymentObj = new tmpos_order_payment(OrderObj.getOrder_id(), payment_mode1, OrderObj.getOrder_total(), 0);
                    mposRepository.insertOrderPayment(orderPaymentObj);
                    if (checkinternet.isConnectingToInternet()) { // NETWORK CHECK CONDITION
                        int reduce_inventory_check  = SharedPref.read("reduce_inventory",0);

                        // Stock is reversed only when the inventory setting is on and the order is
                        // cancelled or deleted. Draftprint_status 1 means the stock was used and
                        // is now reversed, and 2 means it was already reversed.
                        if (reduce_inventory_check == 1){
                            if (order_state1.equals("cancelled") || order_state1.equals("deleted")){
                                List<tmpos_order> tmpos_orderList = mposRepository.checkInvertorySuccess(bill_number);
                                if (tmpos_orderList.size()>0 ){
                                    if (tmpos_orderList.get(0).getDraftprint_status() == 1){
                                        manageStock(String.valueOf(bill_number));
                                    }else if (tmpos_orderList.get(0).getDraftprint_status() == 2){
                                        MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory already reversed for this order");
                                        mdToast.show();
                                    }else {
                                        MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory is not consume for this order");
                                        mdToast.show();
                                    }
                                }
                            }
                        }
                        String billNumber_string = bill_number;
                        SharedPref.init(RecieptActivity.this);
                        // The live-bill sync is retried once, with a fresh InventoryManagement, if
                        // the first try throws; an error in the retry is not caught.
                        try {
                            InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                            inventoryManagement.syncLiveBill(mposRepository,roomDatabase,billNumber_string, RecieptActivity.this);
                        } catch (Exception e) {
                            InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                            inventoryManagement.syncLiveBill(mposRepository,roomDatabase,billNumber_string, RecieptActivity.this);
                        }
                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }
                    new SweetAlertDialog(RecieptActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(getString(R.string.success))
                            .setContentText(getString(R.string.msg39)).show();
                }
            }
        });
    }

    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayout = new LinearLayout(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayout = new LinearLayout(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    private RadioGroup generateRadioGroup() {
        RadioGroup radioGroup = new RadioGroup(RecieptActivity.this);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radioGroup.setLayoutParams(layoutParams);
        return radioGroup;
    }


    private RadioButton generateRadioButton() {
        RadioButton radioButton = new RadioButton(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setScaleX(1f);
        radioButton.setScaleY(1f);
        return radioButton;
    }


    private String getAdditionalChargeString(String order_id, int printersize) {
        ArrayList<tmpos_order> order_list = new ArrayList<>();
        List<tmpos_order_charges> order_chargelist = mposRepository.fetchAllOrderChargesByOrderId(order_id);
        OrderInfoClass orderInfoClass = new OrderInfoClass();
        // Charges are formatted with a base value of 0.00 and rounded to one decimal place using
        // round_off_value "%.1f". For example, 12.345 is shown as 12.3.
        String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargelist, 0.00, SharedPref.read("currency", null), printersize, round_off_value);
        return all_charge_string;
    }

}
