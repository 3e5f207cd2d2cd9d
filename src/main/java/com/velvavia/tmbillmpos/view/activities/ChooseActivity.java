package com.velvavia.tmbillmpos.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.PrefManagerTarget;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmchannel.ChannelLoginFirstActivity;
import com.velvavia.tmdigital.DigitalOrderActivity;
import com.velvavia.tmowner.ProgressUtils;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

// Main selection screen: binds the option cards and buttons, applies the
// visibility settings, wires the click handlers for each section and runs
// the startup checks.
public class ChooseActivity extends BaseActivity {

    ArrayList<tmpos_category> cat_list;
    ArrayList<tmpos_menu_child> item_list;
    ArrayList<tmpos_option_groups> option_grouplist;
    public static String request;
    public static String response;
    Activity activity;
    Button load_menu;
    CardView choose_quickbill, table_order, takeaway,pickup_id, reports,settings,online_order,digital_order,reciept,todays_report_id;
    ProgressDialog progressDialog4;
    List<tmpos_wallet> wallet_list;

    private MaterialDialog mAnimatedDialog;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_due_payments> due_payments_list;

    TapTargetSequence sequence;

    ArrayAdapter<String> categoryAdapter;
    Context context;
    ImageView tmbill_logout,tmbill_sync,imgOrderOnlineImage;
    TextView digital_order_counter;
    SharedPreferences sharedPreferences;
    List<tmpos_expense> allexpenselist;

    List<tmpos_day_end> day_end_list;
    ArrayList<tmpos_expense_category> expense_category_list;
    ArrayList<tmpos_expense_sub_category> expense_sub_category_list;
    List<tmpos_user_shift_end> shift_end_list;
    ConnectionDetector checkinternet;
    ArrayList<tmpos_order> orderList;
    private MposRepository mposRepository;
    mydb roomDatabase;
    ArrayList<tmpos_delivery_boy> tmpos_delivery_boys;
    List<tmpos_coupancode_history> coupon_history_list;

    ArrayList<tmpos_charges> charge_list;
    ArrayList<tmpos_payment_mode> payment_mode_list;
    ArrayList<Tmpos_Item_Prices> tmpos_multiPrices;
    ArrayList<tmpos_options> options_list;
    ArrayList<tmpos_table_department> table_dept_list;
    ArrayList<tmpos_order_type> tmpos_order_types;

    ArrayList<tmpos_discount> dis_list;
    ArrayList<tmpos_product_groups> tmpos_product_groups;
    ArrayList<tmpos_table> table_list;
    ArrayList<TModifier_Group_Items_Mapping> modifier_group_items_mappings;
    ArrayList<TMpos_Modifier_Groups> mpos_modifier_groups;
    ArrayList<TMpos_Modifier_Groups_Mapping> mpos_modifier_groups_mappings;
    ArrayList<TMpos_Modifiers> mpos_modifiers;
    ArrayList<TMpos_Modifier_Variant> mpos_modifier_variants;
    Dialog dialog9;
    String TAG = "ChooseActivity";
    boolean doubleBackToExitPressedOnce = false;
    private Handler mHandler = new Handler();
    String live_support = "New Features";
    DecimalFormat df2 = new DecimalFormat("#.##");
    boolean isOrderNotifyDialogueOpen = false;
    String username="";
    String round_off_value="%.1f";
    String round_off_check="0";
    boolean load_menu_status=false;
    static DecimalFormat decimal_check;
    String multi_price="0";

    /**
     * Any message posted to this handler closes the shared loading indicator; the message's
     * content is ignored.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Clears the back-press flag, so a later back press counts as the first one again.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };

    // Opens the waiter call passed in the broadcast's "msg" extra.
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra, or one that is not an OpenWaiterCall, is caught here and only
            // logged, so a bad broadcast cannot crash the screen.
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(openWaiterCall, ChooseActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the stored language on every configuration change, such as a rotation, so the
        // system locale does not replace the user's choice. "eng" is used when nothing is stored.
        String language = SharedPref.read("language", "eng");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        newConfig.locale = locale;
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Both preference helpers are initialised here because the language is read before
        // onCreate runs.
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());

        String language = SharedPref.read("language", "eng");

        new LocaleHelper(newBase,language);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        System.out.println("onCreate");
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choose);
        // Edge-to-edge drawing puts content under the system bars. Padding the root by the bar
        // insets keeps the cards clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_choose), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        callPaytm();
        // The helpers are initialised again with the activity context before the preferences below
        // are read.
        SharedPref.init(ChooseActivity.this);
        SharedPref2.init(ChooseActivity.this);


        context = ChooseActivity.this;
        choose_quickbill = (CardView) findViewById(R.id.choose_quickbill_id);
        load_menu = (Button) findViewById(R.id.load_menu_id);
        table_order = (CardView) findViewById(R.id.table_order_id);
        takeaway = (CardView) findViewById(R.id.takeaway_id);
        pickup_id=(CardView)findViewById(R.id.pickup_id);
        reports = (CardView) findViewById(R.id.report_id);
        online_order = (CardView) findViewById(R.id.online_order_id);
        settings = (CardView) findViewById(R.id.settings_id);
        digital_order=(CardView)findViewById(R.id.digital_order_id);
        todays_report_id=(CardView) findViewById(R.id.todays_report_id);

        tmbill_logout=(ImageView)findViewById(R.id.tmbill_logout);
        tmbill_sync=(ImageView)findViewById(R.id.tmbill_sync);

        roomDatabase = mydb.getDatabase(ChooseActivity.this);
        mposRepository = new MposRepository(getApplicationContext());

        digital_order_counter=(TextView)findViewById(R.id.digital_order_counter_id);

        getScreenSize();

        try {
            // The stored round-off setting chooses how many decimals both formats show. With the
            // default "%.2f" the pattern is ".##", so 0.5 prints as ".5", with no leading zero.
            // The checks run in order, so a value containing "1" always wins over "2" or "3".
            round_off_check = SharedPref.read("round_off_check", "0");
            round_off_value = SharedPref.read("round_off", "%.2f");

            multi_price=SharedPref.read("multi_price","0");

            // If no digit matches, df2 keeps "#.##". The static decimal_check keeps its earlier
            // value, which is null if nothing ever set it.
            if (round_off_value.contains("1")){

                decimal_check = new DecimalFormat(".#");

                df2 = new DecimalFormat(".#");
            }else if (round_off_value.contains("2")){
                decimal_check = new DecimalFormat(".##");

                df2 = new DecimalFormat(".##");
            }else if (round_off_value.contains("3")){
                decimal_check = new DecimalFormat(".###");

                df2 = new DecimalFormat(".###");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each is_visible_* flag defaults to 1 (shown). A stored 0 greys out its card or button
        // and disables it. The click handlers below still check their own conditions.
        int digi_is_visible = SharedPref.read("digi_is_visible", 1);

        username = SharedPref.read("username", "");

        if (digi_is_visible == 0) {

            digital_order.setCardBackgroundColor(Color.parseColor("#808080"));

            digital_order.setEnabled(false);
        }

        int is_visible_online_order = SharedPref.read("is_visible_online_order", 1);

        if (is_visible_online_order == 0) {

            online_order.setCardBackgroundColor(Color.parseColor("#808080"));

            online_order.setEnabled(false);

        }

        int is_visible_quickbill = SharedPref.read("is_visible_quickbill", 1);

        if (is_visible_quickbill == 0) {

            choose_quickbill.setCardBackgroundColor(Color.parseColor("#808080"));

            choose_quickbill.setEnabled(false);
        }

        int is_visible_dinein = SharedPref.read("is_visible_dinein", 1);

        if (is_visible_dinein == 0) {

            table_order.setCardBackgroundColor(Color.parseColor("#808080"));

            table_order.setEnabled(false);
        }

        int is_visible_takeaway = SharedPref.read("is_visible_takeaway", 1);

        if (is_visible_takeaway == 0) {

            takeaway.setCardBackgroundColor(Color.parseColor("#808080"));

            takeaway.setEnabled(false);
        }

        int is_visible_delivery = SharedPref.read("is_visible_delivery", 1);

        if (is_visible_delivery == 0) {

            pickup_id.setCardBackgroundColor(Color.parseColor("#808080"));

            pickup_id.setEnabled(false);
        }

        // The load-menu control is a Button, not a CardView, so it uses setBackgroundColor for the
        // same grey.
        int is_visible_load_menu = SharedPref.read("is_visible_load_menu", 1);

        if (is_visible_load_menu == 0) {

            load_menu.setBackgroundColor(Color.parseColor("#808080"));

            load_menu.setEnabled(false);
        }


        online_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in= new Intent(ChooseActivity.this, ChannelLoginFirstActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(ChooseActivity.this, SettingsActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });



        pickup_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPref.init(ChooseActivity.this);
                    SharedPref2.init(ChooseActivity.this);

                    // A theme value of 1 opens the newer delivery screen. Any other value opens
                    // the older one.
                    int theme = SharedPref.read("theme", 1);


                    if (theme == 1) {
                        Intent in = new Intent(ChooseActivity.this, NewDeliveryActivity.class);
                        ChooseActivity.this.startActivity(in);

                    } else {


                        Intent in = new Intent(ChooseActivity.this, DeliveryActivity.class);
                        ChooseActivity.this.startActivity(in);
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });





        load_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 try{


                // Reloading the menu is blocked while any table is busy, so open table orders do
                // not end up pointing at a replaced menu.
                List<tmpos_table> tlist = new ArrayList<>();
                tlist = mposRepository.fetchAllBusyTables();

                if (tlist.size() == 0) {

                    checkinternet = new ConnectionDetector(ChooseActivity.this);
                    // A reload needs a connection. load_menu_status stops a second load from
                    // starting while one is still running.
                    if (checkinternet.isConnectingToInternet()) {


                        if (!load_menu_status) {

                            // The argument 1 is passed through to LoadCategoryAndItem unchanged.
                            LoadCategoryAndItem(1);

                        }else {
                            Toast.makeText(ChooseActivity.this,"Data Loading wait....,,,",Toast.LENGTH_SHORT).show();
                        }



                    } else {

                        Toast.makeText(ChooseActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    showAlertMessage2(getString(R.string.attention), getString(R.string.msg30), true);

                }

                         }catch (Exception e){
                     e.printStackTrace();

                     Toast.makeText(ChooseActivity.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                     String error_string = e.getMessage().toString();
                     Log.d("my_db_msg", "" + e.getMessage().toString());
                }


            }
        });




        table_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in= new Intent(ChooseActivity.this, TableActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });

        choose_quickbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in= new Intent(ChooseActivity.this, MainHomeActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });



        takeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {




                    // is_visible_takeaway is the value read when the screen was created. A setting
                    // changed later has no effect until the activity is recreated.
                    if (is_visible_takeaway == 0) {

                     showMDtoast(getResources().getString(R.string.access_level));

                    } else {
                        SharedPref.init(ChooseActivity.this);
                        SharedPref2.init(ChooseActivity.this);

                        int theme = SharedPref.read("theme", 1);


                        // The theme rule matches delivery: 1 opens the newer take-away screen, and
                        // any other value opens the older one.
                        if (theme == 1) {
                            Intent in = new Intent(ChooseActivity.this, NewTakeAwayActivity.class);
                            ChooseActivity.this.startActivity(in);

                        } else {

                            Intent in = new Intent(ChooseActivity.this, TakeAwayActivity.class);
                            ChooseActivity.this.startActivity(in);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(ChooseActivity.this, ReportActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });


        tmbill_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This local dialog9 hides the field of the same name. The field is not set
                    // here.
                    Dialog dialog9 = new Dialog(ChooseActivity.this);
                    dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog9.setContentView(R.layout.dialog_alert);
                    // The dialog cannot be cancelled, so the user has to answer with yes or no.
                    dialog9.setCancelable(false);
                    dialog9.show();
                    ImageView dialog_image = (ImageView) dialog9.findViewById(R.id.alert_dialog_img_id);
                    TextView alert_dialog_title = (TextView) dialog9.findViewById(R.id.alert_dialog_title_id);
                    TextView alert_dialog_msg = (TextView) dialog9.findViewById(R.id.alert_dialog_msg_id);
                    TextView alert_dialog_no = (TextView) dialog9.findViewById(R.id.alert_dialog_no_id);
                    TextView alert_dialog_yes = (TextView) dialog9.findViewById(R.id.alert_dialog_yes_id);
                    alert_dialog_title.setText(getString(R.string.logout));
                    alert_dialog_msg.setText(getString(R.string.msg40));

                    dialog_image.setImageResource(R.drawable.ic_logoutt);
                    alert_dialog_no.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog9.dismiss();
                        }
                    });
                    alert_dialog_yes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Confirming does not log out directly. It first hands control to
                            // checkAllActiveKot.
                            checkAllActiveKot();
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        digital_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(ChooseActivity.this, DigitalOrderActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });


        // checkSync runs before the sync icon gets its listener, so orderList can be filled before
        // the first tap.
        checkSync();



        tmbill_sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // The sync dialog opens only when there are pending orders. If orderList is
                    // still unset, the exception is caught and nothing happens.
                    if (orderList.size() > 0) {

                        pleaseSyncDialog(orderList);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // Same rule as the other cards: 0 greys out today's report card and disables it.
        int is_visible_todayreport = SharedPref.read("is_visible_todayreport", 1);

        if (is_visible_todayreport == 0) {

            todays_report_id.setCardBackgroundColor(Color.parseColor("#808080"));

            todays_report_id.setEnabled(false);
        }


        todays_report_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(ChooseActivity.this, SaleSummaryActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });
        try {
            // On the first launch, the load-menu button is highlighted and OpeningBalance waits
            // until that target is tapped. Because the highlight cannot be cancelled, the tap is
            // the only way past it. On later launches OpeningBalance runs straight away.
            final PrefManagerTarget prefManager = new PrefManagerTarget(this);
            if (prefManager.isFirstTimeLaunchTarget()) {
                TapTargetView.showFor(this,
                        TapTarget.forView(findViewById(R.id.load_menu_id), getResources().getString(R.string.load_menu), getResources().getString(R.string.msg41))
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(15)
                                .descriptionTextColor(R.color.colorAccent)
                                .textColor(R.color.white)
                                .textTypeface(Typeface.SANS_SERIF)
                                .dimColor(R.color.black)
                                .drawShadow(true)
                                .cancelable(false)
                                .tintTarget(true)
                                .transparentTarget(true)
                                .targetRadius(60),
                        new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                // The first-launch flag is cleared before OpeningBalance, so the
                                // highlight is not shown again even if OpeningBalance fails.
                                prefManager.setFirstTimeLaunchTarget(false);
                                OpeningBalance();
                            }
                        });
            } else {
                OpeningBalance();
            }

        } catch (Exception e) {
        }
        // Pending digital orders are fetched only when digi_counter is 1 and a connection exists.
        // Otherwise the counter is hidden, except when the device is offline, where only a toast
        // is shown.
        int digi_counter = SharedPref.read("digi_counter", 0);

        if (digi_counter == 1) {

            ConnectionDetector checkinternet = new ConnectionDetector(ChooseActivity.this);

            if (checkinternet.isConnectingToInternet()) {



                SharedPref.init(ChooseActivity.this);
                SharedPref2.init(ChooseActivity.this);
                // store_id is null if it was never stored. It is passed on as it is, together with
                // an empty tmpos_id and the "placed" status.
                String store_id = SharedPref.read("store_id", null);
                String tmpos_id="";
                JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, "placed", "", "", 0, 0);
                GetOrders2(OrderParamJson);


            } else {

                Toast.makeText(ChooseActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
            }
        }else {

            digital_order_counter.setVisibility(View.GONE);
        }

        // Runs the activation check unless the stored date is today.
        try {
            String pattern = "yyyy-MM-dd";
            // The date is formatted as yyyy-MM-dd in the default locale and compared with the
            // stored value as text. An empty or missing stored value never matches, so the check
            // runs on a first launch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String todayDate = simpleDateFormat.format(new Date());
            // The stored date lives in a separate "MyPrefs2" file, not in SharedPref. This method
            // only reads it, so anything that skips writing the date leaves the check to run again
            // on every launch that day.
            sharedPreferences = getSharedPreferences("MyPrefs2", MODE_PRIVATE);
            String old_date = sharedPreferences.getString("verdownload_date1", "");
            if (todayDate.equals(old_date)) {
                Log.d(TAG,"not check  record");
            }else {
                Log.d(TAG,"not check");
                checkActivation();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
