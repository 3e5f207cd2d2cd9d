package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.SyncStartCloseDay;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.CouponHistoryJson;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseActivity extends BaseActivity {

    String username = "";
    List<tmpos_user_shift_end> shift_end_list;
    List<tmpos_day_end> day_end_list;
    List<tmpos_wallet> wallet_list;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_coupancode_history> coupon_history_list;
    public static String response;
    TextView digital_order_counter;
    private MposRepository mposRepository;

    private void OpeningBalance() {
        try {
            MyUtility utility = new MyUtility();
            int flag_constant = utility.checkOpeningBalance();
            if (flag_constant == 1) {
                try {
                    MyUtility myUtility = new MyUtility();
                    Date myTransDate = null;
                    SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // The parsed date is formatted but the result is discarded; the parse still
                    // throws on a bad date string, which skips the check for that call.
                    myTransDate = transFormat.parse(myUtility.getDatabaseFormatedDate5());
                    transFormat.format(myTransDate);
                    String username = SharedPref.read("username", "");
                    List<tmpos_day_end> n = mposRepository.getAllTodaysDayClosingAmountIsZero(username);
                    // The opening-balance dialog appears only when the repository returns no rows
                    // for this user, so a row already stored for the day suppresses it.
                    if (n.size() == 0) {
                        dialogOpeningBalance();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkShift() {
        MyUtility utility = new MyUtility();
        int flag_constant = utility.checkOpeningBalance();
        if (flag_constant == 1) {
            try {
                MyUtility myUtility = new MyUtility();
                Date myTransDate = null;
                SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                myTransDate = transFormat.parse(myUtility.getDatabaseFormatedDate5());
                transFormat.format(myTransDate);
                String username = SharedPref.read("username", "");
                List<tmpos_user_shift_end> n = mposRepository.getAllTodaysDayClosingAmountIsZeroShit(username);
                // The shift dialog is offered only when no matching shift row exists for the user,
                // mirroring the day check.
                if (n.size() == 0) {
                    dialogSiftOpeningBalance();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private void dialogOpeningBalance() {
        try {
            final Dialog dialog9 = new Dialog(this);

            dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog9.setContentView(R.layout.dialog_opening_balance);
            // The dialog cannot be dismissed by back press or an outside tap, and the close icon
            // is hidden below, so submitting a valid balance is the only way out.
            dialog9.setCancelable(false);
            dialog9.show();

            final EditText opening_balance = (EditText) dialog9.findViewById(R.id.edit_opening_id);
            final ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_opening_id);
            final EditText edit_comment_opening = (EditText) dialog9.findViewById(R.id.edit_comment_opening_id);
            Button submit = (Button) dialog9.findViewById(R.id.submit_open_id1);
            close.setVisibility(View.INVISIBLE);
            try {
                MyUtility myUtility = new MyUtility();
                Date myTransDate = null;
                SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                myTransDate = transFormat.parse(myUtility.getDatabaseFormatedDate5());
                String todayDate = transFormat.format(myTransDate);
                List<tmpos_day_end> n = mposRepository.fetchAllDayEnd(todayDate);
                // An empty list throws here and is caught, leaving the field blank; otherwise the
                // first row's closing balance is offered as the new opening balance.
                tmpos_day_end data = n.get(0);
                if (data != null) {
                    opening_balance.setText("" + data.getCurrent_closing_balance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String opening_bal = opening_balance.getText().toString();
                    if (opening_bal.isEmpty()) {
                        opening_balance.setError("Balance");
                    } else {
                        // Text that does not parse as a float leaves this at 0, which passes the
                        // check below and is saved as a zero balance.
                        float opening_bal1 = 0;
                        try {
                            opening_bal1 = Float.parseFloat(opening_bal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Negative balances are rejected with a toast and the dialog stays open;
                        // zero is accepted.
                        if (opening_bal1 >= 0) {
                            dialog9.dismiss();
                            tmpos_day_end tmobj = new tmpos_day_end();
                            SharedPref.init(ChooseActivity.this);
                            SharedPref2.init(ChooseActivity.this);
                            MyUtility myUtility = new MyUtility();
                            tmobj.setStore_id(SharedPref.read("store_id", ""));
                            try {
                                int user_id = SharedPref.read("tmpos_id", 0);
                                tmobj.setTmpos_id("" + user_id);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Reached only if reading the id as an int throws, in which case
                                // the id is read again with a null default.
                                tmobj.setTmpos_id(SharedPref.read("tmpos_id", null));
                            }
                            tmobj.setStart_day_date(myUtility.getDatabaseFormatedDate1());
                            tmobj.setDay_start_by_user(SharedPref.read("username", ""));
                            tmobj.setPrev_closing_balance(opening_bal1);
                            myUtility.getDatabaseFormatedDate1();
                            tmobj.setCreated_date(myUtility.getDatabaseFormatedDate1());
                            tmobj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                            tmobj.setOpening_balance(opening_bal1);
                            tmobj.setStart_day_comment(edit_comment_opening.getText().toString());
                            mposRepository.insertDayEnd(tmobj);
                            String day_start = myUtility.getMyDate() + "(" + myUtility.getMyTime() + ")";
                            SharedPref.write("day_start", day_start);
                            // The shift check runs only after the day row is inserted, so a new
                            // day always prompts for its first shift when none exists.
                            checkShift();
                        } else {
                            Toast.makeText(ChooseActivity.this, "Invalid opening balance", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            // The timestamp is taken as seconds, so it is scaled to milliseconds here; 1700000000
            // becomes 1700000000000.
            calendar.setTimeInMillis(timestamp * 1000);
            // The device zone offset is added onto the instant itself, so the formatted text is
            // shifted by that offset once more; in a zone at UTC+5:30, 0 seconds formats as
            // 1970-01-01 05:30:00 only if the formatter is read as UTC, and as 11:00:00 when
            // formatted in that same zone.
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currenTimeZone = (Date) calendar.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
        }
        // Any failure while converting yields an empty string rather than an exception, so callers
        // must handle "".
        return "";
    }
    public Date createDate(long time){

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date mydate = null ;
        try {
            // Date.toString() produces text like "Mon Jan 01 10:00:00 IST 2024", which does not
            // match the dd/MM/yyyy HH:mm:ss pattern, so parsing throws and this method returns
            // null after printing the trace.
            mydate = sdf.parse(String.valueOf(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  mydate;

    }


    private void checkDaySync() {
        SyncStartCloseDay syncStartCloseDay = new SyncStartCloseDay();

        // Each of the four record lists is rebuilt from the rows not yet synced, and each row is
        // marked with sync flag 1 in memory before the upload.
        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();
        for (tmpos_day_end obj : day_end_list) {
            String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
            String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
            String date44 = "";
            String time55 = "";
            // Open days have no close date or time, so formatting them throws and the close text
            // stays as a single space between two empty strings.
            try {
                date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String created_date_time = date33 + " " + time44;
            obj.setCreated_date_time(created_date_time);

            String close_date_time = date44 + " " + time55;
            obj.setClose_date_time(close_date_time);
            obj.setSync_flag(1);


        }
        shift_end_list = new ArrayList<>();
        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();
        for (tmpos_user_shift_end obj : shift_end_list) {
            String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
            String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
            String created_date_time = date33 + " " + time44;
            obj.setCreated_date_time(created_date_time);
            obj.setSync_flag(1);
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
        wallet_list = new ArrayList<>();
        wallet_list = mposRepository.getUnsyncWallets();
        for (tmpos_wallet obj : wallet_list) {
            String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_on());
            // Wallet timestamps carry only the date, so the trailing space leaves the time part
            // empty.
            String created_date_time = date33 + " ";
            obj.setCreated_date_time(created_date_time);
            try {
                String date55 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getModifiedOnDate());
                String modify_date_time = date55 + " ";
                obj.setModified_date_time(modify_date_time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            obj.setSync_flag(1);

        }
        wallet_transactions_list = new ArrayList<>();
        wallet_transactions_list = mposRepository.getUnsyncWalletTransactions();
        for (tmpos_wallet_transactions obj : wallet_transactions_list) {
            String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
            String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
            String created_date_time = date33 + " " + time44;
            obj.setCreated_date_time(created_date_time);
            obj.setSync_flag(1);

        }


        // All four lists go out in one request body together with the store and user ids, so one
        // failure leaves every list unsynced.
        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setCust_wallet(wallet_list);
        syncStartCloseDay.setCust_wallet_transactions(wallet_transactions_list);
        syncStartCloseDay.setStore_id(SharedPref.read("store_id", ""));
        try {
            int user_id = SharedPref.read("tmpos_id", 0);
            syncStartCloseDay.setTmpos_id("" + user_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonObject1 = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url2 = "https://api.billing.example/tmpos/api/mv15/dayendsync";

        AndroidNetworking.post(url2)
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            String check = response.getString("status");
                            // Status is compared as a string, so "200" marks the local rows as
                            // synced and "303" prompts a fresh login; any other status leaves the
                            // rows unsynced for the next call.
                            if (check.equals("200")) {
                                // The fields are read at response time, so a later call to this
                                // method that replaced the lists would mark the newer lists
                                // instead of those sent.
                                updateSyncDayShift(day_end_list, shift_end_list);
                                updateSyncDayWalletInfo(wallet_list, wallet_transactions_list);
                            } else if (check.toString().equals("303")) {
                                ReLogin obj = new ReLogin();
                                obj.show(ChooseActivity.this);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(ChooseActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 logs the user out, while other errors only show a toast.
                        if (anError.getErrorCode() == 401) {
                            ReLogin obj3 = new ReLogin();
                            obj3.showLogout(ChooseActivity.this);
                        }
                    }
                });
    }

    mydb roomDatabase;

    private void checkCouponSync() {
        coupon_history_list = new ArrayList<>();

        try {
            coupon_history_list = roomDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
            // Nothing is sent when there is no coupon history; the whole table is uploaded in one
            // request otherwise.
            if (coupon_history_list.size() > 0) {


                CouponHistoryJson couponHistoryJson = new CouponHistoryJson();
                couponHistoryJson.setHistory(coupon_history_list);
                String jsonObject1 = new Gson().toJson(couponHistoryJson);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonObject1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url2 = "https://api.billing.example/tmpos/api/mv15/coupan_history";

                AndroidNetworking.post(url2)
                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                        .addHeaders("x-user", SharedPref.read("username", ""))
                        .addJSONObjectBody(jsonObj)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                response.toString();
                                try {
                                    String check = response.getString("status");
                                    // Only a "200" status marks the uploaded history as synced;
                                    // errors leave it for the next attempt.
                                    if (check.equals("200")) {
                                        updateSyncCouponHistory(coupon_history_list);
                                    } else if (check.toString().equals("303")) {
                                        ReLogin obj = new ReLogin();
                                        obj.show(ChooseActivity.this);
                                    }
                                } catch (JSONException e) {
                                    Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Toast.makeText(ChooseActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                                anError.printStackTrace();
                            }
                        });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void test(String dtStart) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dtStart);
            System.out.println(date);
            Toast.makeText(ChooseActivity.this, date.toString(), Toast.LENGTH_SHORT).show();

        } catch (ParseException e) {
            e.printStackTrace();

        }
    }

    private void dialogSiftOpeningBalance() {
        final Dialog dialog9 = new Dialog(this);

        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_opening_balance);
        dialog9.setCancelable(false);
        dialog9.show();

        final EditText opening_balance = (EditText) dialog9.findViewById(R.id.edit_opening_id);
        final ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_opening_id);
        final EditText edit_comment_opening = (EditText) dialog9.findViewById(R.id.edit_comment_opening_id);
        Button submit = (Button) dialog9.findViewById(R.id.submit_open_id1);
        TextView day_title = (TextView) dialog9.findViewById(R.id.day_title_id);
        // The same layout as the day dialog is reused, with its title switched to the shift
        // wording.
        day_title.setText(getResources().getString(R.string.start_shift));

        try {
            List<tmpos_user_shift_end> n = mposRepository.fetchAllDayEndShift();

            // The first stored shift row's closing balance is offered as the opening balance; an
            // empty list throws and is caught, leaving the field blank.
            tmpos_user_shift_end data = n.get(0);
            if (data != null) {
                opening_balance.setText("" + data.getCurrent_closing_balance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String opening_bal = opening_balance.getText().toString();
                if (opening_bal.isEmpty()) {
                    opening_balance.setError("Balance");
                } else {
                    float opening_bal1 = 0;
                    try {
                        opening_bal1 = Float.parseFloat(opening_bal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same rule as the day dialog: unparseable text counts as 0 and is accepted,
                    // negatives are refused.
                    if (opening_bal1 >= 0) {
                        dialog9.dismiss();
                        tmpos_user_shift_end tue = new tmpos_user_shift_end();
                        MyUtility myUtility = new MyUtility();
                        tue.setStore_id(SharedPref.read("store_id", ""));
                        try {
                            int user_id = SharedPref.read("tmpos_id", 0);
                            tue.setTmpos_id("" + user_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tue.setShift_start_date(myUtility.getDatabaseFormatedDate1());
                        tue.setShift_start_by_user(SharedPref.read("username", ""));
                        tue.setPrev_closing_balance((float) opening_bal1);
                        myUtility.getDatabaseFormatedDate1();

                        tue.setCreated_date(myUtility.getDatabaseFormatedDate1());
                        tue.setCreated_time(myUtility.getDatabaseFormatedDate3());

                        tue.setOpening_balance((float) opening_bal1);
                        tue.setShift_start_comment(edit_comment_opening.getText().toString());
                        mposRepository.insertShitEnd(tue);

                        String shift_start = myUtility.getMyDate() + "(" + myUtility.getMyTime() + ")";
                        SharedPref.write("shift_start", shift_start);

                    } else {
                        Toast.makeText(ChooseActivity.this, "Invalid opening balance", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Unlike the day dialog, the close icon is left visible here, so the shift prompt can be
        // dismissed without saving.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog9.dismiss();
            }
        });
    }

    /**
     * Only the store id, order state and a fixed flag of "1" are sent; the other parameters do not
     * affect the request.
     */
    private JSONObject getOrderParams2(String tmpos_id, String store_id, String order_type, String from_date, String to_date, int flag_cart, int flag_search) {

        int flag = 1;

        JSONObject orderParam = new JSONObject();
        try {
            orderParam.put("store_id", store_id);
            orderParam.put("order_state", order_type);

            orderParam.put("flag", String.valueOf(flag));
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
            // A null return means the JSON could not be built, and callers get no request body.
            return null;
        }
    }

    ///////////////get order from backend server //////////////////
    public void GetOrders2(JSONObject OrderParamJson) {
        AndroidNetworking.post(UrlLink.get_digital_orders)
                .addJSONObjectBody(OrderParamJson)

                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-empty data array shows its length as the badge count; an empty one
                        // hides the badge, and it is not shown again by this method.
                        if (response != null) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    digital_order_counter.setText("" + jsonArray.length());
                                } else {
                                    digital_order_counter.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // Request failures are ignored, so the badge keeps its previous state.
                    @Override
                    public void onError(ANError error) {
                    }
                });
    }
    Dialog dialog9;
    private void showMDtoast(String msg) {
        MDToast mdToast = MDToast.makeText(this, msg);
        mdToast.show();
    }

}
