package com.velvavia.tmbillmpos.view.fragments;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.CouponCodeHistoryJson;
import com.velvavia.tmbillmpos.jsonObject.CouponVerifyJson;
import com.velvavia.tmbillmpos.jsonObject.History;
import com.velvavia.tmbillmpos.jsonObject.SendOtp;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DineInBillingFragment extends Fragment {


    ConnectionDetector checkinternet;
    private Context mContext;
    String billNumber="0";
    TextView total_text;


    ArrayList<tmpos_kot_items> kot_items_list;

    List<History> coupon_history_list;
    List<tmpos_coupancode_history>coupon_history_list1;
    CalculationObject calculationObject;
    MposRepository mposRepository;
    String msg ="";
    String round_off_value = "%.1f";
    String round_off_check = "0";


    private void applyCouponCodeToServer(final float total_value1, final String coupon_code1, final String cust_name1, final String cust_mob1, final int new_cust_flag, final tmpos_order OrderObject) {


        CouponVerifyJson couponVerifyJson = new CouponVerifyJson();
        SharedPref.init(getActivity());
        couponVerifyJson.setStore_id(SharedPref.read("store_id", ""));


        try {
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        }catch (Exception e){
            e.printStackTrace();
            // fall back to a tmpos_id stored as text
            int tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id",null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }
        couponVerifyJson.setCoupan(coupon_code1);
        couponVerifyJson.setOrder_type(OrderObject.getBilling_type());
        couponVerifyJson.setOrder_amt(total_value1);
        couponVerifyJson.setCust_phone(cust_mob1);
        couponVerifyJson.setCust_type(new_cust_flag);


        String jsonObject1 = new Gson().toJson(couponVerifyJson);

        JSONObject jsonObj = null;


        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = UrlLink.coupon_code;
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

                        try {

                            String check = response.getString("status");

                            if (check.toString().equals(("200"))) {

                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();
                                tmpos_customer tmpos_customer1 = new tmpos_customer();
                                tmpos_customer1.setName(cust_name1);
                                tmpos_customer1.setPhone(cust_mob1);

                                mposRepository.insertSingleCustomer(tmpos_customer1);
                                mposRepository.updateCustomerNameAndPhone(cust_name1,cust_mob1,String.valueOf(billNumber));



                                JSONArray couponJsonArray = response.getJSONArray("msg");
                                for(int j=0;j<couponJsonArray.length();j++) {
                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    String added_on = jsonObject.getString("applicable_on_items");
                                    String added_category = jsonObject.getString("applicable_categories");
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");
                                    float discount_rate = (float) amount;

                                    String order_discount = OrderObject.getDiscount();

                                    float order_discount1 = 0;
                                    if(order_discount!=null) {
                                        order_discount1 = Float.parseFloat(order_discount);
                                    }
                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();
                                    float calcuated_dis_total = order_discount1 - coupon_dis_total;
                                    CouponCodeCalcuations(per_fixed, discount_rate, total_value1, String.valueOf(calcuated_dis_total),coupan_code,cust_name1,cust_mob1);

                                }

                            }
                            else if (check.toString().equals("400")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            }
                            else if (check.toString().equals("401")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    private void CouponCodeCalcuations(String discount_type,float discount_rate,float total_value,String prev_discount,String coupon_code,String customer_fname,String customer_phone){
        double discounted_value =0;
        if(discount_type.equals("1")){   //1 = %
            discounted_value = (discount_rate/100)*total_value;
        }
        else { // flat
            discounted_value = discount_rate;
        }

        if(discounted_value!=0){

            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository,billNumber, 2,
                    calculationObject,round_off_value,discounted_value,kot_items_list,total_value,prev_discount,discount_type,discount_rate,coupon_code);

            String merchantCurrency = SharedPref.read("currency", "");

            double total;
            if (round_off_check.equalsIgnoreCase("1")){
                total = Math.round(grand_total);

            }else {
                total = grand_total;
            }

            total_text.setText(merchantCurrency + " "+  String.format(round_off_value, total));

            settotalonPage();
        }
    }


    private void displayOTPDialog(final int flag,String order_type) {
        SendOtp sendOtp = new SendOtp();
        String store_id = SharedPref.read("store_id", "");
        sendOtp.setStore_id(store_id);
        sendOtp.setOrder_type(order_type);

        String jsonObject1 = new Gson().toJson(sendOtp);

        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = UrlLink.send_otp;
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

                        String jsonObject1 = response.toString();
                        try {


                            if (response.getString("status").equals("200")) {
                                msg = response.getString("otp");
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

                            }
                            else {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();

                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

        Dialog dialog9 = new Dialog(getActivity());
        final Dialog finalDialog9 = dialog9;
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_verify_otp);
        dialog9.setCancelable(false);
        dialog9.show();

        ImageView close = dialog9.findViewById(R.id.cancel_close_id7);
        final EditText enter_otp = dialog9.findViewById(R.id.enter_otp_id);
        Button submit = dialog9.findViewById(R.id.submit_close_id7);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etrotp1 = enter_otp.getText().toString();
                if (!etrotp1.isEmpty()) {
                    if (etrotp1.equals(msg)) {

                        if(flag==3){
                            finalDialog9.dismiss();
                            makeBillFreeOrCancel(3,"cancelled");
                        }
                        else if(flag==4){
                            finalDialog9.dismiss();
                            makeBillFreeOrCancel(4,"free");
                        }
                    } else {
                        enter_otp.setError("Invalid OTP");
                    }
                } else {
                    enter_otp.setError("Enter OTP");

                }
            }
        });



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog9.dismiss();
            }
        });

    }



    private void checkCouponSync(tmpos_coupancode_history tch){

        //Coupan code history
        coupon_history_list = new ArrayList<>();
        coupon_history_list1 = new ArrayList<>();

        coupon_history_list1.add(tch);

        CouponCodeHistoryJson couponCodeHistoryJson = new CouponCodeHistoryJson();
        History history = new History();

        history.setTmpos_id(tch.getTmpos_id());
        history.setStore_id(tch.getStore_id());
        history.setLogedin_user(tch.getLoged_in());
        history.setCoupan_code(tch.getCoupan_code());

        history.setCustomer_name(tch.getCustomer_name());
        history.setCustomer_phone(tch.getCustomer_phone());
        history.setOrder_id(tch.getOrder_id());
        history.setCoupan_code_amt(tch.getCoupan_code_amt());
        coupon_history_list.add(history);

        couponCodeHistoryJson.setHistory(coupon_history_list);
        couponCodeHistoryJson.setStore_id(tch.getStore_id());

        String jsonObject1 = new Gson().toJson(couponCodeHistoryJson);
        JSONObject jsonObj = null;


        try{
            jsonObj = new JSONObject(jsonObject1);
        }catch(JSONException e){
            e.printStackTrace();
        }

        String url2 = UrlLink.coupon_history;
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
                        String jsonObject1 = response.toString();
                        try {
                            String check = response.getString("statusCode");
                            if (check.equals("200")) {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

                                updateSyncCouponHistory(coupon_history_list1);

                            }else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                            else if (check.toString().equals("401")) {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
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
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list){
        for (tmpos_coupancode_history singleItem : coupon_history_list) {
            singleItem.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);
    }

    private void addNewCustomerToServer(tmpos_customer tmpos_customer){

        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");
        Runnable runnable= new Runnable() {
            @Override
            public void run() {
                try{
                    checkinternet = new ConnectionDetector(getActivity());

                    if (checkinternet.isConnectingToInternet()) {
                        Gson gson = new Gson();
                        String customer = gson.toJson(tmpos_customer);
                        AddCustomer  addCustomer = new AddCustomer(mposRepository);
                        addCustomer.sendCustomer1(customer,tmpos_customer, token,user);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

}
