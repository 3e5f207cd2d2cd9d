package com.velvavia.tmbillmpos.view.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.Payload;
import com.velvavia.tmbillmpos.model.PaytmFinalClass;
import com.velvavia.tmbillmpos.model.PaytmModel;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChooseActivity extends BaseActivity {
    static DecimalFormat decimal_check;
    SharedPreferences sharedPreferences;
    private MposRepository mposRepository;
    public static String response;
    private void checkArabic(){
        try {
            String araVal = "200";
            System.out.println("arabic val test "+araVal);
            float arabCon = Float.parseFloat(araVal);
            System.out.println("arabic val test 1 "+arabCon);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void checkActivation() {
        try {
            String formattedTime = SharedPref.read("activation_expiry",null);
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String todayDate = simpleDateFormat.format(new Date());
            String inputString1 = todayDate;
            String inputString2 = formattedTime;
            Date date1 = simpleDateFormat.parse(inputString1);
            Date date2 = simpleDateFormat.parse(inputString2);
            long diff = date2.getTime() - date1.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            System.out.println("Days left: days " + days);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("verdownload_date1", todayDate);
            editor.apply();
            editor.commit();
            if(days<0){
                showAlertMessage1(getResources().getString(R.string.attention)
                        , getResources().getString(R.string.msg48));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    private void checkResetKOt(){
        System.out.println("kot date check");
        if(ResetBillNoClass.getResetKOTFlag(this,mposRepository)){
            MyUtility myUtility = new MyUtility();
            String todayDateStr = SharedPref.read("prevresetDate_kot",null);
            String prevusedDate = myUtility.getDatabaseFormatedDate5();
        }
    }
    public void callPaytm(){
        if (getIntent() != null && getIntent().hasExtra("deeplink")) {
            String dl = getIntent().getStringExtra("deeplink");
            String screen = getIntent().getStringExtra("screen");
            response = dl;
            Uri deepLink = Uri.parse(dl);
            String amount = deepLink.getQueryParameter("amount");
            String orderId = deepLink.getQueryParameter("orderId");
            String statusAmt=amount.substring(0,amount.length()-2);
            String success_message = "Order Id :"+orderId+" With Amount :"+statusAmt;
            String status = "";
            String txnId="";
            String ResponsePayMode="";
            if(!deepLink.getQueryParameter("status").isEmpty()) {
                status = deepLink.getQueryParameter("status");
            }
            if(status.equalsIgnoreCase("SUCCESS")){
                if(!deepLink.getQueryParameter("txnId").isEmpty()) {
                    txnId = deepLink.getQueryParameter("txnId");
                }
                if(!deepLink.getQueryParameter("responsePayMode").isEmpty()) {
                    ResponsePayMode = deepLink.getQueryParameter("responsePayMode");
                }
                success_message+=" With TxnId:"+txnId+" Pay Mode: "+ResponsePayMode;
            }else if(status.equalsIgnoreCase("FAIL")){
                if(!deepLink.getQueryParameter("txnId").isEmpty()) {
                    txnId = deepLink.getQueryParameter("txnId");
                }
                if(!deepLink.getQueryParameter("errorMsg").isEmpty()) {
                    String errorMsg = deepLink.getQueryParameter("errorMsg");
                    success_message+=" With TxnId:"+txnId+" Failed with: "+errorMsg;
                }
            }
            showDialog(success_message,orderId,txnId,statusAmt,status,ResponsePayMode,dl);
            Log.i("SampleDeeplink", dl);
        }
    }
    protected void showDialog(String message,String order_id,String txin,String amount,String status,String method,String pay_load){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_req_resp,null,false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                synchDatapaytm(order_id,txin,amount,status,pay_load,method);
                if(status.equalsIgnoreCase("SUCCESS")){
                    tmpos_order ordObj = mposRepository.getSpecificOrder(order_id);
                    if(ordObj.getBilling_type() == 1){
                        String table_id = SharedPref.read("table_id","");
                        String table_name = SharedPref.read("table_name", "");
                        Intent intent = new Intent(ChooseActivity.this, DineInNextActivity.class);
                        intent.putExtra("activity_flag", 3);
                        SharedPref.write("table_id",table_id);
                        SharedPref.write("table_name",table_name);
                        startActivity(intent);

                    }else if(ordObj.getBilling_type() == 2) {
                        String table_id = SharedPref.read("table_id", "");
                        String table_name = SharedPref.read("table_name", "");
                        Intent intent = new Intent(ChooseActivity.this, TakeAwayNextActivity.class);
                        intent.putExtra("activity_flag", 3);
                        SharedPref.write("table_id",table_id);
                        SharedPref.write("table_name",table_name);
                        startActivity(intent);
                    }
                }else if(status.equalsIgnoreCase("Fail")){
                    tmpos_order ordObj = mposRepository.getSpecificOrder(order_id);
                    if(ordObj.getBilling_type() == 0){
                        mposRepository.updatePaymentInfo("Cash",ordObj.getOrder_id());
                        showDialogForPayment("due to failure of payment bill settled in Cash ","You can change it from receipt section");
                    }
                }
            }
        });
        TextView t = (TextView)view.findViewById(R.id.resp);
        t.setText(""+message);
        TextView tt = (TextView)view.findViewById(R.id.txtresp);
        tt.setText("Transaction Status : "+status);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    protected void showDialogForPayment(String message,String status){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_req_resp,null,false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView t = (TextView)view.findViewById(R.id.resp);
        t.setText(""+status);
        TextView tt = (TextView)view.findViewById(R.id.txtresp);
        tt.setText(""+message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    private void synchDatapaytm(String order_id,String txin_id,String amount,String status,String payload,String method){
        try {
            PaytmModel paytmModel = new PaytmModel();
            String store_id = SharedPref.read("store_id","");
            String currecy = SharedPref.read("currency","");
            PaytmFinalClass finalOrder = new PaytmFinalClass();
            Payload payload1 = new Payload();
            payload1.setResponse(payload);
            finalOrder.setMaster_orderid(order_id);
            finalOrder.setTransaction_id(txin_id);
            finalOrder.setStatus(status);
            finalOrder.setMethod(method);
            finalOrder.setCreated_at(String.valueOf(System.currentTimeMillis()));
            finalOrder.setAmount(amount);
            finalOrder.setCurrency(currecy);
            finalOrder.setAmount_paid(amount);
            finalOrder.setStore_id(store_id);
            finalOrder.setPayload(payload1);
            paytmModel.setStore_id(store_id);
            ArrayList<PaytmFinalClass> list = new ArrayList<>();
            list.add(finalOrder);
            paytmModel.setList(list);
            new InventoryManagement(decimal_check).synchPaytm(paytmModel,finalOrder,mposRepository,this);
        }catch (Exception e){
            String store_id = SharedPref.read("store_id","");
            String currecy = SharedPref.read("currency","");
            PaytmFinalClass finalOrder = new PaytmFinalClass();
            Payload payload1 = new Payload();
            payload1.setResponse(payload);
            PaytmModel paytmModel = new PaytmModel();
            finalOrder.setMaster_orderid(order_id);
            finalOrder.setTransaction_id(txin_id);
            finalOrder.setStatus(status);
            finalOrder.setMethod(method);
            finalOrder.setCreated_at(String.valueOf(System.currentTimeMillis()));
            finalOrder.setAmount(amount);
            finalOrder.setCurrency(currecy);
            finalOrder.setAmount_paid(amount);
            finalOrder.setStore_id(store_id);
            finalOrder.setPayload(payload1);
            paytmModel.setStore_id(store_id);
            ArrayList<PaytmFinalClass> list = new ArrayList<>();
            list.add(finalOrder);
            paytmModel.setList(list);
            new InventoryManagement(decimal_check).synchPaytm(paytmModel,finalOrder,mposRepository,this);
        }

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("deeplink")) {
           callPaytm();
        }
    }
}
