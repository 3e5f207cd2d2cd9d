package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.CouponCodeHistoryJson;
import com.velvavia.tmbillmpos.jsonObject.History;
import com.velvavia.tmbillmpos.jsonObject.SendOtp;
import com.velvavia.tmbillmpos.jsonObject.SyncStartCloseDayJson;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This file is an excerpt of a larger class. It holds the receipt screen's
 * sync routines for day/shift and wallet data and for coupon history, the
 * OTP verification dialog, and a split-payment list adapter.
 *
 * Members from other parts of the class used here:
 *   private void updateSyncDayShift(List<tmpos_day_end> day_end_list, List<tmpos_user_shift_end> shift_end_list)
 *   private void updateSyncDayWalletInfo(List<tmpos_wallet> wallet_list, List<tmpos_wallet_transactions> wallet_transactions_list)
 *   private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list)
 *   private void manageStock(String billNumber)
 */
public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {

    List<tmpos_day_end> day_end_list;
    List<tmpos_user_shift_end> shift_end_list;
    private MposRepository mposRepository;
    List<tmpos_coupancode_history> coupon_history_list1;
    List<History> coupon_history_list;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_wallet> wallet_list;
    String currency = "";
    String payment_mode1 = "";
    String order_state1 = "";
    ConnectionDetector checkinternet;
    mydb roomDatabase;
    String bill_number = "";
    String msg = "";


    private void checkDaySyncShift() {
        SyncStartCloseDayJson syncStartCloseDay = new SyncStartCloseDayJson();

        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();

        if (!day_end_list.isEmpty()) {
            for (tmpos_day_end obj : day_end_list) {
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String date44 = "";
                String time55 = "";
                try {
                    date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // set created date time into day end
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set close date time into day end
                String close_date_time = date44 + " " + time55;
                obj.setClose_date_time(close_date_time);
                // set flag for day end
                obj.setSync_flag(1);
            }
        }


        shift_end_list = new ArrayList<>();
        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();
        if (!shift_end_list.isEmpty()) {
            for (tmpos_user_shift_end obj : shift_end_list) {
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                // set created date time into shift
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set flag for shift
                obj.setSync_flag(1);
                // set close date time into shift
                String date44 = "";
                String time55 = "";
                try {
                    date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getShift_end_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String close_date_time = date44 + " " + time55;
                obj.setClose_date_time(close_date_time);
            }
        }

        wallet_transactions_list = new ArrayList<>();
        wallet_transactions_list = mposRepository.getUnsyncWalletTransactions();
        if (!wallet_transactions_list.isEmpty()) {
            for (tmpos_wallet_transactions obj : wallet_transactions_list) {
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                // set created date time into wallet transaction
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set flag for wallet transaction
                obj.setSync_flag(1);
            }
        }
        wallet_list = new ArrayList<>();
        wallet_list = mposRepository.getUnsyncWallets();
        if (!wallet_list.isEmpty()) {
            for (tmpos_wallet obj : wallet_list) {
                if (obj.getCreated_on() != null) {
                    String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_on());
                    // set created date time into wallet
                    String created_date_time = date33 + " ";
                    obj.setCreated_date_time(created_date_time);
                }
                try {
                    String date55 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getModifiedOnDate());
                    String modify_date_time = date55 + " ";
                    obj.setModified_date_time(modify_date_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                obj.setSync_flag(1);
            }
        }
        syncStartCloseDay.setCust_wallet(wallet_list);
        syncStartCloseDay.setCust_wallet_transactions(wallet_transactions_list);
        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setStore_id(SharedPref.read("store_id", ""));


        String jsonObject1 = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url2 = UrlLink.day_shift_end;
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
                            String check = response.getString("status");
                            System.out.println("status : day end " + check);
                            if (check.equals("200")) {
                                // mark the sent records as synced locally
                                updateSyncDayShift(day_end_list, shift_end_list);
                                updateSyncDayWalletInfo(wallet_list, wallet_transactions_list);

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);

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
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        //check status 401
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    private void checkCouponSync() {
        coupon_history_list = new ArrayList<>();
        coupon_history_list1 = new ArrayList<>();
        try {
            coupon_history_list1 = roomDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
            if (coupon_history_list1.size() > 0) {
                CouponCodeHistoryJson couponCodeHistoryJson = new CouponCodeHistoryJson();
                for (tmpos_coupancode_history tch : coupon_history_list1) {
                    History history = new History();
                    history.setTmpos_id(tch.getTmpos_id());
                    history.setStore_id(tch.getStore_id());
                    history.setLogedin_user(tch.getLoged_in());
                    history.setCoupan_code(tch.getCoupan_code());
                    history.setCustomer_name(tch.getCustomer_name());
                    history.setCustomer_phone(tch.getCustomer_phone());
                    history.setOrder_id(tch.getOrder_id());
                    history.setCoupan_code_amt(tch.getCoupan_code_amt());
                    couponCodeHistoryJson.setStore_id(tch.getStore_id());
                    coupon_history_list.add(history);
                }
                couponCodeHistoryJson.setHistory(coupon_history_list);
                String jsonObject1 = new Gson().toJson(couponCodeHistoryJson);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonObject1);
                } catch (JSONException e) {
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
                                response.toString();
                                try {
                                    String check = response.getString("statusCode");
                                    if (check.equals("200")) {
                                        // mark the sent coupon history as synced locally
                                        updateSyncCouponHistory(coupon_history_list1);

                                    } else if (check.toString().equals("303")) {
                                        ReLogin reLogin = new ReLogin();
                                        reLogin.show(RecieptActivity.this);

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
                                Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                                anError.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayOTPDialog(String reason, String order_type) {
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
                        response.toString();
                        try {
                            String status = response.getString("status");
                            if (status.equals("200")) {
                                msg = response.getString("otp");
                                Toast.makeText(RecieptActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RecieptActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        //check status 401
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
        final Dialog dialog9 = new Dialog(RecieptActivity.this);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_verify_otp);
        dialog9.setCancelable(false);
        dialog9.show();
        ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_close_id7);
        EditText enter_otp = (EditText) dialog9.findViewById(R.id.enter_otp_id);
        Button submit = (Button) dialog9.findViewById(R.id.submit_close_id7);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etrotp1 = enter_otp.getText().toString();
                if (!etrotp1.isEmpty()) {
                    if (etrotp1.equals(msg)) {
                        dialog9.dismiss();
                        //update order
                        mposRepository.modifyOrder(order_state1, payment_mode1, reason, bill_number);
                        mposRepository.deletePaymentModeOrderIdWise(bill_number);
                        // get order details for its total amount
                        tmpos_order OrderObj = mposRepository.getSpecificOrder(bill_number);
                        // insert payment mode
                        tmpos_order_payment orderPaymentObj = new tmpos_order_payment(OrderObj.getOrder_id(), payment_mode1, OrderObj.getOrder_total(), 0);
                        mposRepository.insertOrderPayment(orderPaymentObj);
                        //manage stock
                        if (checkinternet.isConnectingToInternet()) {
                            if (SharedPref.read("reduce_inventory", 0) == 1) {
                                //check order cancelled or deleted
                                if (order_state1.equals("cancelled") || order_state1.equals("deleted")) {
                                    // check whether inventory was consumed or already reversed
                                    List<tmpos_order> tmpos_orderList = mposRepository.checkInvertorySuccess(bill_number);
                                    if (tmpos_orderList.size() > 0) {
                                        if (tmpos_orderList.get(0).getDraftprint_status() == 1) {
                                            // call api
                                            manageStock(String.valueOf(bill_number));
                                        } else if (tmpos_orderList.get(0).getDraftprint_status() == 2) {
                                            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory already reversed for this order");
                                            mdToast.show();
                                        } else {
                                            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory is not consume for this order");
                                            mdToast.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                        new SweetAlertDialog(RecieptActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.success))
                                .setContentText(getString(R.string.msg39))
                                .show();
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
                dialog9.dismiss();
            }
        });
    }

    private void paytmPrint() {

    }


    public class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.MyHolder1> {
        Context context;
        private List<tmpos_order_payment> itemlist = new ArrayList<>();

        public SplitAdapter(Context context, List<tmpos_order_payment> itemlist) {
            this.context = context;
            this.itemlist = itemlist;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_split_reciept, parent, false);
            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder1 holder, int position) {
            final tmpos_order_payment tmpos_order_child = itemlist.get(position);
            holder.item_name.setText(String.valueOf(tmpos_order_child.getPayment_option()));
            holder.item_qty.setText(currency + String.valueOf(tmpos_order_child.getAmount()));

        }


        @Override
        public int getItemCount() {
            return itemlist.size();
        }


        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView item_name, item_qty;

            public MyHolder1(View itemView) {

                super(itemView);
                item_name = (TextView) itemView.findViewById(R.id.item_name1);
                item_qty = (TextView) itemView.findViewById(R.id.item_qty1);


            }

        }
    }

}
