package com.velvavia.tmbillmpos.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.GetScreenSize;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseActivity extends BaseActivity {
    String TAG = "ChooseActivity";
    Dialog dialog9;
    Activity activity;
    Context context;
     List<tmpos_expense> allexpenselist;
    private Handler mHandler = new Handler();
    boolean isOrderNotifyDialogueOpen = false;
    private MposRepository mposRepository;
    ImageView imgOrderOnlineImage;
    String username = "";
    mydb roomDatabase;
    ArrayList<tmpos_order> orderList;
    ImageView tmbill_sync;
    boolean load_menu_status = false;

    public static String response;
    /**
     * Stores the given context as this activity's context and casts it to Activity, so it must be
     * called with an Activity or the cast throws.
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
        EditText username_id = (EditText) dialog9.findViewById(R.id.username_id);
        EditText password_id = (EditText) dialog9.findViewById(R.id.password_id);
        Button sign_in_id = (Button) dialog9.findViewById(R.id.sign_in_id);
        Button login_id = (Button) dialog9.findViewById(R.id.login_id);
        LinearLayout login_session_layout = (LinearLayout) dialog9.findViewById(R.id.login_session_layout);

        // Only the re-login button is shown in this dialog; the session form stays hidden and its
        // sign-in button does nothing.
        login_session_layout.setVisibility(View.GONE);
        login_id.setVisibility(View.VISIBLE);
        login_id.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                dialog9.dismiss();
                // Both stores are cleared before LoginActivity opens, so the login screen starts
                // with no saved session.
                SharedPref.clearAll();
                SharedPref1.clearAll();
                Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }catch (Exception e){
                Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    });
        sign_in_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void callLogin() {
    }

    /**
     * When status is true, pressing OK also resets load_menu_status and dismisses progressDialog4;
     * the try block covers the case where that dialog was never created.
     */
    private void showAlertMessage2(String title, String msg, final boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeNew);

        builder.setMessage("" + msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status == true) {
                            load_menu_status = false;
                            try {
                                progressDialog4.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })

        ;

        final AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    private String getFilePath() {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/tmpos_images");
        return String.valueOf(myDir);
    }

    /**
     * Posted through mHandler to reset the double-back flag; onDestroy removes it so it cannot run
     * after the activity is gone.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };

    ProgressDialog progressDialog4;

    /**
     * Logout is allowed only when no active KOT is stored locally; otherwise a toast explains why
     * and nothing is cleared.
     */
    private void checkAllActiveKot() {
        List<?> activeKotList = mposRepository.fetchAllActiveKots();
        if (activeKotList.size() == 0) {
            // full logout
            mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    // Orders still in the new-order query block logout, so unsynced receipts are
                    // not lost when the store session is wiped.
                    if (tmpos_orders.size() > 0) {
                        MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Sorry we can't logout , Please sync the data from receipt section.");
                        mdToast.show();
                    } else {
                        // The unregister request is sent before the keys below are blanked,
                        // because it reads store_id and username from SharedPref to build its
                        // body.
                        unregisterTokenToServer();
                        // Each session key is set to an empty string rather than removed, so later
                        // reads with an empty default see the same value either way.
                        SharedPref.write("store_id", "");
                        SharedPref.write("store_name", "");
                        SharedPref.write("store_phone", "");
                        SharedPref.write("user_phone", "");
                        SharedPref.write("disable_ordering", "");
                        SharedPref.write("username", "");
                        SharedPref.write("person_name", "");
                        SharedPref.write("user_email", "");
                        SharedPref.write("user_city", "");
                        SharedPref.write("user_line_1", "");
                        SharedPref.write("user_line_2", "");
                        SharedPref.write("user_sub_locality", "");
                        SharedPref.write("user_designation", "");
                        SharedPref.write("user_shift_time", "");
                        SharedPref.write("currency", "");
                        SharedPref.write("country", "");
                        SharedPref.write("table_id", "");
                        SharedPref.write("table_name", "");
                        SharedPref.write("screen", "");

                        SharedPref1.init(ChooseActivity.this);
                        try {

                            // tmpos_id1 is written as null, unlike the other keys here, which are
                            // set to an empty string.
                            SharedPref1.write("tmpos_id1", null);
                            SharedPref1.write("resto_name", "");
                            SharedPref1.write("mobile", "");
                            SharedPref1.write("owner_name", "");
                            SharedPref1.write("api_key", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This intent has no clear-top flag, unlike the re-login path, so only
                        // this activity is finished here.
                        Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });

        } else {
            MDToast mdToast = MDToast.makeText(ChooseActivity.this, getString(R.string.sorry_we_cant_logout));
            mdToast.show();
        }
    }

    /**
     * Every SharedPref store is initialised on the application context first, so the reads below
     * work even if this activity was never set up through showLogout.
     */
    private void unregisterTokenToServer() {
        SharedPref1.init(getApplicationContext());
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());

        // If a put fails, the request is still sent with whatever fields were added before the
        // failure.
        JSONObject Json = new JSONObject();
        try {
            String token = SharedPref1.read("firebase_token", "");
            String store_id = SharedPref.read("store_id", "");
            String user_name = SharedPref.read("username", "");
            Json.put("store_id", store_id);
            Json.put("username", user_name);
            Json.put("subscription", token);
            // The fixed value 4 is sent as a JSON number, not a string.
            Json.put("type", 4);


        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(this, "Json Parse Exception");
            mdToast.show();

        }
        // The same stored token is sent both as x-tmbill-key and as the Bearer credential.
        AndroidNetworking.post(UrlLink.store_logout)
                .addJSONObjectBody(Json)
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
                        System.out.println(response.toString());
                        // Both stores are cleared on success and on error, so the device never
                        // keeps the session just because the server could not be reached.
                        SharedPref.clearAll();
                        SharedPref1.clearAll();
                    }

                    @Override
                    public void onError(ANError error) {

                        MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Server Error...");
                        mdToast.show();
                        SharedPref.clearAll();
                        SharedPref1.clearAll();
                    }
                });

    }

    /**
     * Opens the EDC package's launcher activity with the deeplink passed as an extra; if that
     * package is not installed the launch intent is null and nothing happens.
     */
    private void paytmPayment() {
        try {

            String EDC_PACKAGE = "com.paytm.pos.debug";
            String deepLinkAppPackage = getPackageName();
            Intent intent = getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String deeplinkintent = "paytmedc://paymentV2?callbackAction=com.paytm.pos.payment.CALL_BACK_RESULT&stackClear=false&callbackPkg=com.paytm.sampledeeplinkapp&callbackDl=sampledeeplink://payment&amount=100&orderId=123456&requestPayMode=all&param1=a&param2=b&subWalletInfo=FOOD:2000|GIFT:3000&completeOrderTimeout=30&printInfo=MerchantTxnId:82938938983|CaNumber:34567777|BillNumber:xyz123&gstIn=08TESTF0078P1ZP&gstBrkUp=CGST:100|SGST:100IGST:100|CESS:100|GSTIncentive:100|GSTPCT:100&gstInvoiceNo=Invoice3423432155555&gstInvoiceDate=20210517132020";

            // The returned version is not used; the call only logs NameNotFoundException when the
            // package is missing.
            getPaytmVersion(this);
            if (intent != null) {
                intent.putExtra("deeplink", deeplinkintent);
                startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the package is not installed.
     */
    private String getPaytmVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String EDC_PACKAGE = "com.paytm.pos.debug";
            PackageInfo pkgInfo = pm.getPackageInfo(EDC_PACKAGE, PackageManager.GET_ACTIVITIES);
            return pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending double-back resets are dropped here so the runnable never touches a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * The back key never finishes this activity; it asks first, and "yes" only sends the user to
     * the home screen, leaving this task in the background.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog9 = new Dialog(this);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_alert);
        dialog9.setCancelable(false);
        dialog9.show();
        ImageView dialog_image = dialog9.findViewById(R.id.alert_dialog_img_id);
        TextView alert_dialog_title = dialog9.findViewById(R.id.alert_dialog_title_id);
        TextView alert_dialog_msg = dialog9.findViewById(R.id.alert_dialog_msg_id);
        TextView alert_dialog_no = dialog9.findViewById(R.id.alert_dialog_no_id);
        TextView alert_dialog_yes = dialog9.findViewById(R.id.alert_dialog_yes_id);
        alert_dialog_title.setText(getString(R.string.exit_app));
        alert_dialog_msg.setText(getString(R.string.msg31));
        dialog_image.setImageResource(R.drawable.ic_exit);
        alert_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });
        alert_dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
            }
        });
    }

    private void getScreenSize() {
        GetScreenSize get = new GetScreenSize();
        // Cached as a string so other screens can read the size from SharedPref without measuring
        // again.
        SharedPref.write("screen", String.valueOf(get.getMyScreenSize(this)));
    }


    /**
     * Any message sent to this handler just cancels the shared loading indicator; the message
     * content is ignored.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ProgressUtils.cancelLoading();

        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        try {
            // The notification sound player is static and shared, so it is stopped on pause, start
            // and resume to keep an alert from ringing after the screen changes.
            if (NotificationUtils.mPlayer != null) {
                NotificationUtils.mPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
        try {
            if (NotificationUtils.mPlayer != null) {
                NotificationUtils.mPlayer.stop();
            }
// Register mMessageReceiver to receive messages.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                    new IntentFilter("MyData"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside; it closes only through one of its three
     * controls.
     */
    public void openWaiterCall(final OpenWaiterCall openWaiterCall, final Context activity) {
        try {

            final Dialog dialog8 = new Dialog(activity);
            dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog8.setContentView(R.layout.layout_waiter_call);
            dialog8.setCancelable(false);
            dialog8.show();


            Button check_later = dialog8.findViewById(R.id.check_later);
            final Button close_btn = dialog8.findViewById(R.id.close_btn);
            final ImageView close_dialog = dialog8.findViewById(R.id.close_dialog);
            final TextView txt_heading = dialog8.findViewById(R.id.txt_heading);
            final TextView txt_heading1 = dialog8.findViewById(R.id.txt_heading1);

            txt_heading1.setText("" + openWaiterCall.getMsg());


            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon clears the pending waiter call but records nothing and leaves
                    // the sound playing.
                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog8.dismiss();
                }
            });

            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog8.dismiss();
                    try {
                        NotificationUtils obj = new NotificationUtils(getApplicationContext(), 14);
                        obj.stopSound();
                        // Status 0 records the call as checked later, status 1 as closed; both
                        // stop the sound first.
                        closeDialog(0, openWaiterCall);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });


            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog8.dismiss();
                    try {
                        NotificationUtils obj = new NotificationUtils(getApplicationContext(), 14);
                        obj.stopSound();
                        closeDialog(1, openWaiterCall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Clears the pending waiter call before building the record, so it is cleared even if the
     * insert later fails.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall) {
        try {
            MyUtility utility = new MyUtility();
            String order_date_time = utility.getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            // The record takes the user currently in SharedPref and one shared timestamp for both
            // created and updated times.
            String username = SharedPref.read("username", "");

            mpos_waiter_notifications mpos_waiter_notifications = new mpos_waiter_notifications();
            mpos_waiter_notifications.setStore_id(openWaiterCall.getStore_id());
            mpos_waiter_notifications.setTable_id(openWaiterCall.getTable_id());
            mpos_waiter_notifications.setMessage(openWaiterCall.getMsg());
            mpos_waiter_notifications.setStatus(status);
            mpos_waiter_notifications.setCreated_at(order_date_time);
            mpos_waiter_notifications.setUpdated_at(order_date_time);
            mpos_waiter_notifications.setUsername(username);
            mpos_waiter_notifications.setTable_name(openWaiterCall.getTable_name());
            mposRepository.insertwaiterNoti(mpos_waiter_notifications);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new dialog on every call, but shows it only when no order dialog is already open;
     * later alerts are dropped until the open one is dismissed.
     */
    private void showDialogue1(String msg,String iconUrl) {
        System.out.println("called **************************************" );
        System.out.println("called1 **************************************" + msg );
        System.out.println("called2 **************************************" + iconUrl );

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.only_order_notif_dialogue);
        TextView Order_Msg = (TextView)dialog.findViewById(R.id.Order_Msg);
        imgOrderOnlineImage = (ImageView)dialog.findViewById(R.id.imgOrderOnlineImage);
        Button btnGetOrders = (Button) dialog.findViewById(R.id.btnGetOrders);
        Order_Msg.setText(msg);
        // A null icon URL leaves the image view with its layout default.
        if(iconUrl != null){
            Glide.with(getApplicationContext()).asBitmap().load(iconUrl).into(imgOrderOnlineImage);
        }
        btnGetOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reset only through this button, so the dialog must close this way
                // for the next order alert to appear.
                isOrderNotifyDialogueOpen = false;
                dialog.dismiss();
                if (NotificationUtils.mPlayer != null) {
                    NotificationUtils.mPlayer.stop();
                    System.out.println("tmchannel - Notification off ********************");
                }
            }
        });

        if(!isOrderNotifyDialogueOpen) {
            isOrderNotifyDialogueOpen = true;
            dialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        try {
            if (NotificationUtils.mPlayer != null) {
                NotificationUtils.mPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cloud-error icon while any new order is unsynced and the cloud-done icon
     * otherwise, rebuilding the payload each time the query changes.
     */
    private void checkSync() {
        mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if (tmpos_orders.size() > 0) {
                    tmbill_sync.setImageDrawable(ContextCompat.getDrawable(ChooseActivity.this, R.drawable.ic_clouderror));
                    orderList = new ArrayList<>();
                    orderList.addAll(tmpos_orders);
                    String store_id = SharedPref.read("store_id", "");


                    for (tmpos_order takeExist : orderList) {
                        String order_id = takeExist.getOrder_id();
                        // Both flags are set on the in-memory copy only; nothing here writes them
                        // back to the database.
                        takeExist.setOrder_flag(1);
                        takeExist.setOrder_check_flag(1);
                        List<tmpos_order_child> tmpos_order_children;
                        tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                        for (tmpos_order_child exist : tmpos_order_children) {
                            // Add-on options are loaded per child row by its id, so each item
                            // carries its own options in the payload.
                            exist.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(exist.getId()));
                        }

                        List<tmpos_order_payment> tmpos_order_paymentlist = new ArrayList<>();


                        tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);

                        takeExist.setOrderchildList(tmpos_order_children);


                        List<tmpos_customer> custList = new ArrayList<>();
                        // Every order gets the same single placeholder customer with id 1 and
                        // empty fields, whatever customer it had.
                        custList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                        takeExist.setCustomerList(custList);

                        takeExist.setOrderPaymentList(tmpos_order_paymentlist);


                        List<tmpos_order_charges> all_charge_order_list = new ArrayList<>();
                        all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                        takeExist.setAll_charge_order_list(all_charge_order_list);

                    }//for end

                    allexpenselist = new ArrayList<>();
                    try {
                        // A failed expense read is logged and leaves the list empty, so order
                        // preparation still finishes.
                        allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                        for (tmpos_expense tmpos_expense : allexpenselist) {
                            tmpos_expense.setSync_flag(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tmbill_sync.setImageDrawable(ContextCompat.getDrawable(ChooseActivity.this, R.drawable.ic_clouddone));
                }
            }
        });
    }
}
