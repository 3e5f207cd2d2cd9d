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
import android.net.Uri;
import android.view.LayoutInflater;
import androidx.appcompat.app.AlertDialog;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.Payload;
import com.velvavia.tmbillmpos.model.PaytmFinalClass;
import com.velvavia.tmbillmpos.model.PaytmModel;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.ApiCallAutheInterceptor;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_waiter;
import okhttp3.OkHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import com.valdesekamdem.library.mdtoast.MDToast;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import com.velvavia.tmbillmpos.common.GetScreenSize;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmchannel.utils.NotificationUtils;
import java.io.File;
import android.widget.AdapterView;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.velvavia.tmbillmpos.jsonObject.LiveSupport;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.velvavia.tmbillmpos.common.SyncStartCloseDay;
import com.velvavia.tmbillmpos.jsonObject.CouponHistoryJson;
import java.util.Calendar;
import java.util.TimeZone;

// Main selection screen: binds the option cards and buttons, applies the
// visibility settings, wires the click handlers for each section and runs
// the startup checks.
public class ChooseActivity extends BaseActivity {

    /**
     * Built fresh from each catalogue response in LoadCategoryAndItem and then handed to the
     * repository, so a repeated load replaces the earlier contents rather than adding to them;
     * item_list is also read afterwards by getMultiplePrice and getModifiers, which take the menu
     * id from its first entry.
     */
    ArrayList<tmpos_category> cat_list;
    ArrayList<tmpos_menu_child> item_list;
    ArrayList<tmpos_option_groups> option_grouplist;
    public static String request;
    /**
     * Static copy of the raw deep-link text from the latest payment result, overwritten by
     * callPaytm each time a result arrives; being static, it is shared by every instance of this
     * screen.
     */
    public static String response;
    /**
     * Assigned only by showLogout, from the context that method is given.
     */
    Activity activity;
    /**
     * The Load Menu button; its tap handler in onCreate starts the catalogue download, and the
     * first-launch tap target highlights it before the opening-balance flow runs.
     */
    Button load_menu;
    /**
     * Option cards that lead to the billing, report and settings screens; onCreate greys out and
     * disables any whose visibility setting is 0, so taps on that card do not reach the click
     * listener set on it later.
     */
    CardView choose_quickbill, table_order, takeaway,pickup_id, reports,settings,online_order,digital_order,reciept,todays_report_id;
    /**
     * One progress dialog slot shared by the catalogue load, the order upload and the support
     * request; each flow assigns a new dialog here, so the callbacks dismiss whichever dialog was
     * created last.
     */
    ProgressDialog progressDialog4;
    /**
     * Unsynced wallets gathered by checkDaySync; the success callback of that upload reads this
     * field rather than a local copy, so the rows flagged synced are the ones the field holds when
     * the reply arrives.
     */
    List<tmpos_wallet> wallet_list;

    /**
     * Holds the sync confirmation dialog built by pleaseSyncDialog.
     */
    private MaterialDialog mAnimatedDialog;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    /**
     * Reassigned for each order that has due payments while the sync payload is built; each order
     * keeps its own list through setDuePayments, so this field ends up pointing at the last
     * order's list only.
     */
    List<tmpos_due_payments> due_payments_list;

    TapTargetSequence sequence;

    /**
     * Adapter over the topic list shown in the support dialog's searchable spinner.
     */
    ArrayAdapter<String> categoryAdapter;
    /**
     * Set to this screen in onCreate; showLogout replaces it with whatever context it is given.
     */
    Context context;
    ImageView tmbill_logout,tmbill_sync,imgOrderOnlineImage;
    /**
     * Badge on the digital-order card; onCreate hides it unless digi_counter is 1, and GetOrders2
     * then either sets it to the number of placed orders or hides it when there are none.
     */
    TextView digital_order_counter;
    /**
     * The "MyPrefs2" preference file holding the date of the last activation check; onCreate
     * assigns it before calling checkActivation, which writes through it, so that call depends on
     * this assignment coming first.
     */
    SharedPreferences sharedPreferences;
    /**
     * Unsynced expenses gathered by checkSync; their sync flags are set to 1 in memory there, they
     * travel in the same upload body as the orders, and updateSyncFlag saves them after a "200"
     * reply.
     */
    List<tmpos_expense> allexpenselist;

    /**
     * Unsynced day-close rows gathered by checkDaySync and marked synced in the database only when
     * its upload reports "200".
     */
    List<tmpos_day_end> day_end_list;
    ArrayList<tmpos_expense_category> expense_category_list;
    ArrayList<tmpos_expense_sub_category> expense_sub_category_list;
    /**
     * Unsynced shift rows, filled and flagged alongside day_end_list in checkDaySync.
     */
    List<tmpos_user_shift_end> shift_end_list;
    /**
     * Created afresh before each connectivity check, so it reflects the network at the moment of
     * the tap.
     */
    ConnectionDetector checkinternet;
    /**
     * Stays null until checkSync's observer sees at least one unsynced order; from then on it
     * holds a snapshot of those orders with their children, payments and charges attached.
     */
    ArrayList<tmpos_order> orderList;
    /**
     * Repository used for most reads and writes; the screen also goes to roomDatabase's DAOs
     * directly for bulk deletes and child-row lookups.
     */
    private MposRepository mposRepository;
    mydb roomDatabase;
    ArrayList<tmpos_delivery_boy> tmpos_delivery_boys;
    /**
     * Coupon history rows read by checkCouponSync and marked synced only after the server answers
     * "200".
     */
    List<tmpos_coupancode_history> coupon_history_list;

    ArrayList<tmpos_charges> charge_list;
    ArrayList<tmpos_payment_mode> payment_mode_list;
    /**
     * Multi-price rows parsed by getMultiplePrice; recreated on every reply before any entry is
     * added.
     */
    ArrayList<Tmpos_Item_Prices> tmpos_multiPrices;
    ArrayList<tmpos_options> options_list;
    ArrayList<tmpos_table_department> table_dept_list;
    ArrayList<tmpos_order_type> tmpos_order_types;

    ArrayList<tmpos_discount> dis_list;
    ArrayList<tmpos_product_groups> tmpos_product_groups;
    ArrayList<tmpos_table> table_list;
    /**
     * Modifier lists recreated on each getModifiers reply and written to the database together
     * once all present arrays have parsed.
     */
    ArrayList<TModifier_Group_Items_Mapping> modifier_group_items_mappings;
    ArrayList<TMpos_Modifier_Groups> mpos_modifier_groups;
    ArrayList<TMpos_Modifier_Groups_Mapping> mpos_modifier_groups_mappings;
    ArrayList<TMpos_Modifiers> mpos_modifiers;
    ArrayList<TMpos_Modifier_Variant> mpos_modifier_variants;
    /**
     * Set by showLogout; the logout, back-press and balance dialogs each declare a local named
     * dialog9 that hides this field inside those methods.
     */
    Dialog dialog9;
    String TAG = "ChooseActivity";
    /**
     * Cleared by mRunnable when it runs; onDestroy removes any pending post of that runnable from
     * mHandler.
     */
    boolean doubleBackToExitPressedOnce = false;
    private Handler mHandler = new Handler();
    /**
     * Current support topic, starting at the first spinner entry; the spinner's selection listener
     * replaces it and submit passes it to sendSupport.
     */
    String live_support = "New Features";
    /**
     * Formatter whose pattern onCreate replaces with one chosen from the round_off setting; it
     * keeps "#.##" when that setting contains none of the digits 1, 2 or 3.
     */
    DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Guards showDialogue1 so only one order notification dialog is on screen at a time; it is set
     * when a dialog is shown and cleared when that dialog's button is pressed.
     */
    boolean isOrderNotifyDialogueOpen = false;
    /**
     * Signed-in user's name read in onCreate and shown in the support dialog's contact text.
     */
    String username="";
    /**
     * Replaced in onCreate by the stored round_off setting, whose own default there is "%.2f".
     */
    String round_off_value="%.1f";
    String round_off_check="0";
    /**
     * True from the moment a catalogue response arrives until the load finishes or fails; while it
     * is true, a Load Menu tap shows a waiting toast instead of starting another load.
     */
    boolean load_menu_status=false;
    /**
     * Static formatter chosen in onCreate alongside df2 and passed to InventoryManagement by
     * synchDatapaytm; it stays null when round_off contains none of the digits 1, 2 or 3, and
     * being static it is shared with other instances of this screen.
     */
    static DecimalFormat decimal_check;
    /**
     * When the stored value equals "1" ignoring case, a finished catalogue parse goes on to
     * getMultiplePrice before modifiers; any other value goes straight to getModifiers.
     */
    String multi_price="0";

    /**
     * Cancels the shared ProgressUtils loading indicator on any message posted to it; this field
     * and the closeDialog(int, OpenWaiterCall) method share a name, which Java allows because
     * fields and methods are looked up separately.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Runs on mHandler's thread when posted and resets the back-press flag.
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
            try {
                // The broadcast must carry an OpenWaiterCall under "msg"; any other type fails the
                // cast, the exception is only printed and no dialog appears.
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

        // Reapplies the saved language to the new configuration and to the base resources, so a
        // rotation or other configuration change keeps the chosen language instead of the system
        // one; "eng" is used when nothing is stored.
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

        // Both stores are initialised here because attachBaseContext runs before onCreate and the
        // language has to be read before any resources are resolved.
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
        // Edge-to-edge drawing lets content go under the system bars, so the listener below pads
        // the root view by the bar insets to keep the cards clear of them; it returns the insets
        // unchanged so child views still receive them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choose);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_choose), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Runs before the views are bound because it only needs getIntent and builds its own
        // dialog; SharedPref was already initialised in attachBaseContext for the reads its click
        // handler does later.
        callPaytm();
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

        // The database handle serves the bulk deletes in the load flows and the child-row lookups
        // during sync, while the repository serves the rest.
        roomDatabase = mydb.getDatabase(ChooseActivity.this);
        mposRepository = new MposRepository(getApplicationContext());

        digital_order_counter=(TextView)findViewById(R.id.digital_order_counter_id);

        // Stores the screen size in preferences so other screens can read it; checkAllActiveKot
        // blanks this key at logout.
        getScreenSize();

        try {
            // round_off_check is read here, but the formatter choice below depends only on
            // round_off_value.
            round_off_check = SharedPref.read("round_off_check", "0");
            round_off_value = SharedPref.read("round_off", "%.2f");

            multi_price=SharedPref.read("multi_price","0");

            // The checks run in the order 1, 2, 3 on a plain contains test, so the first digit
            // found wins; for example "%.2f" gives ".##", which formats 3.14159 as "3.14" and 0.5
            // as ".5" because the pattern requires no integer digit.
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

        // Each visibility flag below defaults to 1, so a card is greyed out and disabled only when
        // its setting is stored as exactly 0.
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

        // The Load Menu control is a plain Button, so it is greyed through setBackgroundColor
        // rather than setCardBackgroundColor.
        int is_visible_load_menu = SharedPref.read("is_visible_load_menu", 1);

        if (is_visible_load_menu == 0) {

            load_menu.setBackgroundColor(Color.parseColor("#808080"));

            load_menu.setEnabled(false);
        }


        // Online orders open the channel login screen from the separate channel package of the
        // app.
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



        // SharedPref is initialised again before reading the theme; theme 1, which is also the
        // default, opens the newer delivery screen and any other value opens the older one.
        pickup_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPref.init(ChooseActivity.this);
                    SharedPref2.init(ChooseActivity.this);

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


                // The load is refused while any table is busy because LoadCategoryAndItem deletes
                // every table row and reinserts the server's tables with order_type_flag 0, which
                // would drop the local state of open tables.
                List<tmpos_table> tlist = new ArrayList<>();
                tlist = mposRepository.fetchAllBusyTables();

                if (tlist.size() == 0) {

                    // A connection is checked before starting because the load empties the local
                    // catalogue tables before its request is sent.
                    checkinternet = new ConnectionDetector(ChooseActivity.this);
                    if (checkinternet.isConnectingToInternet()) {


                        // load_menu_status becomes true only once the server has answered, so this
                        // check blocks a tap that arrives while an earlier response is being
                        // processed.
                        if (!load_menu_status) {

                            LoadCategoryAndItem(1);

                        }else {
                            Toast.makeText(ChooseActivity.this,"Data Loading wait....,,,",Toast.LENGTH_SHORT).show();
                        }



                    } else {

                        // msg19 is the no-connection message, shared with the sync button.
                        Toast.makeText(ChooseActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // Passing true means pressing OK also resets load_menu_status and tries to
                    // dismiss progressDialog4; that dismiss sits in its own try, so a dialog that
                    // was never created is only printed.
                    showAlertMessage2(getString(R.string.attention), getString(R.string.msg30), true);

                }

                         }catch (Exception e){
                     e.printStackTrace();

                     // Any exception thrown while starting the load, including one from the
                     // busy-table query, is shown as a toast and logged under "my_db_msg".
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




                    // is_visible_takeaway is the value captured in onCreate, not a fresh read;
                    // when it is 0 this branch shows the access-level toast instead of opening a
                    // screen.
                    if (is_visible_takeaway == 0) {

                     showMDtoast(getResources().getString(R.string.access_level));

                    } else {
                        SharedPref.init(ChooseActivity.this);
                        SharedPref2.init(ChooseActivity.this);

                        // Theme 1, also the default, picks the newer takeaway screen; any other
                        // value picks the older one.
                        int theme = SharedPref.read("theme", 1);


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
                    // This local dialog hides the dialog9 field; No dismisses it, while Yes leaves
                    // it open and hands over to checkAllActiveKot, which either shows a refusal
                    // toast or moves to the login screen.
                    Dialog dialog9 = new Dialog(ChooseActivity.this);
                    dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog9.setContentView(R.layout.dialog_alert);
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


        // The observer is registered once here and keeps updating orderList and the cloud icon
        // while this screen's lifecycle is active.
        checkSync();



        tmbill_sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // orderList is filled by checkSync's observer; a tap before any unsynced order
                    // has been seen ends in the catch, and with an empty list the tap does
                    // nothing.
                    if (orderList.size() > 0) {

                        pleaseSyncDialog(orderList);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        int is_visible_todayreport = SharedPref.read("is_visible_todayreport", 1);

        if (is_visible_todayreport == 0) {

            todays_report_id.setCardBackgroundColor(Color.parseColor("#808080"));

            todays_report_id.setEnabled(false);
        }


        todays_report_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Today's report card opens the sale summary screen.
                Intent in = new Intent(ChooseActivity.this, SaleSummaryActivity.class);
                ChooseActivity.this.startActivity(in);
            }
        });
        try {
            // The preference manager remembers whether the load-menu tap target has been shown.
            final PrefManagerTarget prefManager = new PrefManagerTarget(this);
            // On the first launch the opening-balance flow waits until the user taps the
            // highlighted Load Menu target; the flag is cleared there, so later launches call
            // OpeningBalance directly.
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
                                prefManager.setFirstTimeLaunchTarget(false);
                                OpeningBalance();
                            }
                        });
            } else {
                OpeningBalance();
            }

        } catch (Exception e) {
        }
        // digi_counter 1 turns on the digital-order badge: placed orders for this store are
        // fetched and counted; any other value hides the badge.
        int digi_counter = SharedPref.read("digi_counter", 0);

        if (digi_counter == 1) {

            ConnectionDetector checkinternet = new ConnectionDetector(ChooseActivity.this);

            if (checkinternet.isConnectingToInternet()) {



                SharedPref.init(ChooseActivity.this);
                SharedPref2.init(ChooseActivity.this);
                String store_id = SharedPref.read("store_id", null);
                String tmpos_id="";
                // tmpos_id is passed as an empty string and both flags as 0; getOrderParams2 puts
                // only the store id, the order state "placed" and its own flag into the body.
                JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, "placed", "", "", 0, 0);
                GetOrders2(OrderParamJson);


            } else {

                // Without a connection the badge keeps its layout state and a toast explains why.
                Toast.makeText(ChooseActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
            }
        }else {

            digital_order_counter.setVisibility(View.GONE);
        }

        // Runs the activation check unless the stored date is today.
        try {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String todayDate = simpleDateFormat.format(new Date());
            // The last check date lives in the separate "MyPrefs2" file under "verdownload_date1",
            // written by checkActivation, so after a successful check the expiry test runs at most
            // once per calendar day.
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

    /**
     * Parses the fixed string "200" into a float and prints both values; a failure would only be
     * printed.
     */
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
    /**
     * Compares the stored activation expiry with today's date, both read as yyyy-MM-dd, stores
     * today as the last check date, and shows a blocking alert with a Logout button once the
     * expiry has passed.
     */
    private void checkActivation() {
        try {
            // A missing expiry makes parse throw something other than ParseException; it passes up
            // to the catch in onCreate, today's date is not stored, and the check runs again on
            // the next launch.
            String formattedTime = SharedPref.read("activation_expiry",null);
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String todayDate = simpleDateFormat.format(new Date());
            String inputString1 = todayDate;
            String inputString2 = formattedTime;
            Date date1 = simpleDateFormat.parse(inputString1);
            Date date2 = simpleDateFormat.parse(inputString2);
            // Both dates are midnight in the default zone and TimeUnit.DAYS.convert truncates; an
            // expiry equal to today gives 0 and no alert, while an expiry one day earlier gives
            // -86,400,000 ms, that is -1 day, and the alert.
            long diff = date2.getTime() - date1.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            System.out.println("Days left: days " + days);

            // Today is recorded before the alert decision, so an expired activation is reported on
            // the first launch of each day rather than on every launch.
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
    /**
     * Only when ResetBillNoClass reports the KOT reset flag are the stored reset date and today's
     * formatted date read.
     */
    private void checkResetKOt(){
        System.out.println("kot date check");
        if(ResetBillNoClass.getResetKOTFlag(this,mposRepository)){
            MyUtility myUtility = new MyUtility();
            String todayDateStr = SharedPref.read("prevresetDate_kot",null);
            String prevusedDate = myUtility.getDatabaseFormatedDate5();
        }
    }
    /**
     * Handles a payment-result deep link delivered in the launching intent: it reads amount,
     * orderId, status and the transaction fields from the query string, builds a summary text and
     * opens showDialog with them; an intent without a "deeplink" extra is ignored.
     */
    public void callPaytm(){
        if (getIntent() != null && getIntent().hasExtra("deeplink")) {
            String dl = getIntent().getStringExtra("deeplink");
            String screen = getIntent().getStringExtra("screen");
            response = dl;
            Uri deepLink = Uri.parse(dl);
            String amount = deepLink.getQueryParameter("amount");
            String orderId = deepLink.getQueryParameter("orderId");
            // The last two characters of the amount are dropped; for example "12550" becomes "125"
            // in the summary and in every value passed on to the upload.
            String statusAmt=amount.substring(0,amount.length()-2);
            String success_message = "Order Id :"+orderId+" With Amount :"+statusAmt;
            String status = "";
            String txnId="";
            String ResponsePayMode="";
            // status stays empty unless the link carries a non-empty status, and then neither
            // branch below adds anything to the message.
            if(!deepLink.getQueryParameter("status").isEmpty()) {
                status = deepLink.getQueryParameter("status");
            }
            // A success adds the transaction id and pay mode to the summary; a failure adds the
            // transaction id and the error text only when errorMsg is non-empty.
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
            // The dialog opens for every status, including an empty one, and receives the full
            // deep-link text as the payload to upload.
            showDialog(success_message,orderId,txnId,statusAmt,status,ResponsePayMode,dl);
            Log.i("SampleDeeplink", dl);
        }
    }
    /**
     * Shows the payment summary; OK uploads the result through synchDatapaytm, then for a success
     * reopens the billing screen that matches the order's billing type, and for a failure on
     * billing type 0 switches the order's payment to Cash and explains why.
     */
    protected void showDialog(String message,String order_id,String txin,String amount,String status,String method,String pay_load){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_req_resp,null,false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The upload runs before any navigation, whatever the status.
                synchDatapaytm(order_id,txin,amount,status,pay_load,method);
                if(status.equalsIgnoreCase("SUCCESS")){
                    // Billing type 1 goes to the dine-in continuation screen and 2 to the takeaway
                    // one, each with activity_flag 3; any other type stays on this screen.
                    tmpos_order ordObj = mposRepository.getSpecificOrder(order_id);
                    if(ordObj.getBilling_type() == 1){
                        // The stored table id and name are read and written back unchanged, so the
                        // next screen finds the table it was on before the payment app opened.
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
                        // Only orders of billing type 0 get their payment rewritten to Cash;
                        // failed payments for other types only go through the upload above.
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
    /**
     * The first argument goes to the lower "txtresp" view and the second to the upper "resp" view,
     * so callers pass the explanation first and the follow-up hint second.
     */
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
    /**
     * Wraps one payment result in a one-element list inside PaytmModel together with the store id
     * and currency, and hands it to InventoryManagement built with the shared decimal_check
     * formatter.
     */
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
            // created_at is the device clock in epoch milliseconds, written as a decimal string.
            finalOrder.setCreated_at(String.valueOf(System.currentTimeMillis()));
            // The trimmed amount from the link fills both amount and amount_paid.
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
           // callPaytm reads getIntent(), so the payment result this intent brings is handed on
           setIntent(intent);
           callPaytm();
        }
    }

    /*
     * Clears the local tables, requests the catalogue from the server and stores the
     * returned categories, items, options, discounts, customers, tables, charges and
     * related data.
     */
    private void LoadCategoryAndItem(int status_return_or_not_return) {


        // The preference stores are initialised again because this runs from a click handler and
        // reads the token, store id and user many times below.
        SharedPref.init(ChooseActivity.this);
        SharedPref2.init(ChooseActivity.this);

        // Every catalogue table is emptied before the request goes out, so if the request fails or
        // returns a status other than "200" these tables stay empty until a later load succeeds;
        // the busy-table check in the Load Menu handler keeps this from running while tables are
        // in use.
        roomDatabase.daoAccessCategory().deleteAllCategory();
        roomDatabase.daoAccessTableDepartment().deleteAllTable();
        roomDatabase.daoAccessOptionGroup().deleteAllOptionGroup();
        roomDatabase.daoAccessOption().deleteAllOptiions();
        roomDatabase.daoAccessDiscount().deleteAllDiscounts();
        roomDatabase.daoAccessCustomer().deleteAllCustomer();
        roomDatabase.daoAccessTable().deleteAllTable();
        roomDatabase.daoAccess().deleteAllItems();
        roomDatabase.daoAccessPaymentMode().deleteAllPaymentMode();
        roomDatabase.daoAccessCharge().deleteAllCharges();
        roomDatabase.daoAccessExpenseCategory().deleteAllExpenseCategory();
        roomDatabase.daoAccessExpenseSubCategory().deleteAllExpenseSubCategory();
        roomDatabase.daoAccessCustomizedDiscount().deleteAllCustomizedDiscount();
        roomDatabase.daoAccessMposWallet().deleteAllWallet();
        roomDatabase.daoAccessWaiteNotifications().deleteAllNoti();
        roomDatabase.daoProductGroupMpos().deleteAllProductG();
        roomDatabase.daoAccessDeliveryBoy().deleteAllDeliveryBoys();
        roomDatabase.daoAccessOrderTpe().deleteAllOrderType();
        roomDatabase.daoAccessItemPrices().deleteAllItemPrices();

        // Only whether a token exists is printed, masked; the user name, store id and tmpos_id
        // that follow are printed in full.
        String token = SharedPref.read("token", "");
        // the token itself is not written to the log
        System.out.println("Authorization--------------" +
                (token.isEmpty() ? "" : "****")
        );
        System.out.println("x-user------------------" +
                SharedPref.read("username", "")
        );

        System.out.println("store_id-------------------------" + SharedPref.read("store_id", ""));
        System.out.println("tmpos_id-------------------------" + SharedPref.read("tmpos_id", "0"));
        // The body carries only store_id and tmpos_id, with "0" as the fallback tmpos_id.
        String urlString = UrlLink.catalogue;
        JSONObject LoginJson = new JSONObject();
        try {
            LoginJson.put("store_id", SharedPref.read("store_id", ""));
            LoginJson.put("tmpos_id", SharedPref.read("tmpos_id", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ApiCallAutheInterceptor(SharedPref.read("token", "") + "123"))
                .build();


        String storeId = SharedPref.read("store_id", "");
        // progressDialog4 stays up across getMultiplePrice and getModifiers and is dismissed
        // either in an error branch or when the user confirms the result alert from
        // showAlertMessage2.
        progressDialog4 = new ProgressDialog(ChooseActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);

        // The same token goes in both x-tmbill-key and a Bearer Authorization header, with the
        // user and store id in their own headers.
        AndroidNetworking.post(urlString)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(LoginJson)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(new OkHttpClient())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response1) {


                        response1.toString();

                        try {

                            // Set as soon as the reply arrives and cleared on each failure path
                            // here and in getModifiers, or by OK on the final alert.
                            load_menu_status = true;

                            // The status is compared as a string, so "200" takes the load path and
                            // "303" takes the re-login path. Any other value leaves the tables as
                            // they were cleared above and ends the load.
                            String status = response1.getString("status");

                            // Every list is recreated for each response before the status is acted
                            // on.
                            cat_list = new ArrayList<tmpos_category>();
                            item_list = new ArrayList<tmpos_menu_child>();

                            option_grouplist = new ArrayList<tmpos_option_groups>();
                            options_list = new ArrayList<tmpos_options>();
                            dis_list = new ArrayList<tmpos_discount>();
                            table_list = new ArrayList<tmpos_table>();
                            table_dept_list = new ArrayList<tmpos_table_department>();
                            payment_mode_list = new ArrayList<tmpos_payment_mode>();
                            charge_list = new ArrayList<tmpos_charges>();
                            tmpos_product_groups = new ArrayList<tmpos_product_groups>();
                            tmpos_delivery_boys = new ArrayList<tmpos_delivery_boy>();
                            tmpos_order_types = new ArrayList<tmpos_order_type>();


                            if (status.toString().equals("200")) {


                                // FastItemsMenuLoad.clearList runs only on a "200" status, before
                                // any array is parsed.
                                FastItemsMenuLoad.clearList();
                                JSONObject jsonObject123 = response1.getJSONObject("data");
                                JSONArray catJsonArray = jsonObject123.getJSONArray("categories");
                                System.out.println("test00-------------------------------");


                                // Category ids, active flags and parent ids come as strings and
                                // are parsed to int, so a non-numeric value throws
                                // NumberFormatException and ends the load through the outer catch;
                                // names are trimmed of surrounding spaces.
                                for (int i = 0; i < catJsonArray.length(); i++) {
                                    tmpos_category category = new tmpos_category();
                                    JSONObject c = catJsonArray.getJSONObject(i);
                                    String id = c.getString("category_refid");
                                    String category_name = c.getString("category_name");
                                    String description = c.getString("description");
                                    String active = c.getString("active");
                                    String parent_ref_id = c.getString("parent_ref_id");
                                    int category_sort = c.getInt("category_sort");

                                    //adding data to category object
                                    category.setCategory_refid(Integer.parseInt(id));
                                    category.setCategory_name(category_name.trim());
                                    category.setDescription(description);
                                    category.setActive(Integer.parseInt(active));
                                    category.setParent_ref_id(Integer.parseInt(parent_ref_id));
                                    category.setCategory_sort(category_sort);

                                    cat_list.add(category);
                                }

                                // A JSONException from any array below is caught by this inner
                                // try, which resets load_menu_status, dismisses the progress
                                // dialog and shows the message; other exceptions, such as
                                // NumberFormatException or ParseException, reach the outer
                                // catches, which do the same.
                                try {
                                    System.out.println("test0-------------------------------");
                                    JSONArray itemJsonArray = jsonObject123.getJSONArray("items");
                                    for (int i = 0; i < itemJsonArray.length(); i++) {
                                        tmpos_menu_child item = new tmpos_menu_child();
                                        JSONObject s = itemJsonArray.getJSONObject(i);


                                        // hsn_code is kept as text exactly as sent.
                                        String hsn_code = s.getString("hsn_code");
                                        item.setHsn_code(hsn_code);

                                        String modified_discount = s.getString("modified_discount");
                                        // Numeric item fields arrive as strings and are parsed
                                        // with Float.parseFloat or Integer.parseInt; a JSON null
                                        // read through getString becomes the text "null" and fails
                                        // to parse, so only fields with a null check here may be
                                        // missing.
                                        item.setModified_discount(Float.parseFloat(modified_discount));

                                        String refid = s.getString("item_refid");
                                        // The server's item_refid serves as both the item
                                        // reference and the local item id.
                                        item.setItem_refid(Integer.parseInt(refid));
                                        item.setItem_id(Integer.parseInt(refid));


                                        // The menu id stays a string; getMultiplePrice and
                                        // getModifiers later send the first item's value.
                                        String tmpos_menu_id = s.getString("tmpos_menu_id");
                                        item.setTmpos_menu_id(tmpos_menu_id);


                                        String title = s.getString("title");
                                        item.setTitle(title);

                                        String short_code = s.getString("short_code");
                                        item.setShort_code(short_code);

                                        // A JSON null or the literal text "null" both become an
                                        // empty description.
                                        if (!s.isNull("description")) {
                                            String description = s.getString("description");
                                            if (description.equalsIgnoreCase("null")) {
                                                item.setDescription("");
                                            } else {
                                                item.setDescription(description);
                                            }
                                        } else {
                                            item.setDescription("");
                                        }

                                        // A current stock of "null" leaves the field at the
                                        // model's default rather than storing zero.
                                        String current_stock = s.getString("current_stock");
                                        if (!current_stock.equalsIgnoreCase("null")) {

                                            item.setCurrent_stock(Float.parseFloat(current_stock));

                                        }

                                        String recommended = s.getString("recommended");
                                        item.setRecommended(Integer.parseInt(recommended));

                                        String sale_price = s.getString("sale_price");
                                        item.setSale_price(Float.parseFloat(sale_price));

                                        String option_group_ref_id = s.getString("option_group_ref_id");
                                        item.setOption_group_ref_id(option_group_ref_id);

                                        String tax_per = s.getString("tax_per");
                                        item.setTax_per(Float.parseFloat(tax_per));

                                        String tax_value = s.getString("tax_value");
                                        item.setTax_value(Float.parseFloat(tax_value));

                                        String tax_method = s.getString("tax_method");
                                        item.setTax_method(Integer.parseInt(tax_method));

                                        String itemsub_total = s.getString("itemsub_total");
                                        item.setItemsub_total(Float.parseFloat(itemsub_total));

                                        // category_ref_ids is stored as the raw string from the
                                        // server.
                                        String category_ref_ids = s.getString("category_ref_ids");
                                        item.setCategory_ref_ids(category_ref_ids);

                                        String is_devidable = s.getString("is_devidable");
                                        item.setIs_devidable(Integer.parseInt(is_devidable));

                                        int food_type = s.getInt("food_type");
                                        item.setFood_type(food_type);

                                        String tax_name = s.getString("tax_name");
                                        item.setItem_tax_name(tax_name);

                                        int kitchen_dept = s.getInt("kitchen_dept");
                                        item.setKitchen_dept(kitchen_dept);

                                        int product_group = s.getInt("product_group");
                                        item.setProduct_group(product_group);


                                        // discounted_price, discount_type and discount_rate are
                                        // copied as given; no discount arithmetic happens during
                                        // the load.
                                        String discounted_price = s.getString("discounted_price");
                                        item.setDiscounted_price(Float.parseFloat(discounted_price));


                                        int discount_type = s.getInt("discount_type");
                                        item.setDiscount_type(discount_type);


                                        String discount_rate = s.getString("discount_rate");
                                        item.setDiscount_rate(Float.parseFloat(discount_rate));

                                        // tax_discount_method is read here but set after img_url;
                                        // the order of these setters has no effect on the stored
                                        // row.
                                        int tax_discount_method = s.getInt("tax_discount_method");

                                        String img_url = s.getString("img_url");
                                        item.setImg_url(img_url);

                                        item.setTax_discount_method(tax_discount_method);

                                        String store_id = s.getString("store_id");
                                        item.setStore_id(store_id);


                                        // A missing preparation time is stored as 0.
                                        if (!s.isNull("preparation_time")) {

                                            int preparation_time = s.getInt("preparation_time");
                                            item.setPreparation_time(preparation_time);
                                        } else {
                                            item.setPreparation_time(0);
                                        }

                                        // The open-item flag and open price are copied as sent,
                                        // the price parsed as a float.
                                        int is_open_item = s.getInt("is_open_item");
                                        item.setIs_open_item(is_open_item);


                                        String open_price = s.getString("open_price");
                                        item.setOpen_price(Float.parseFloat(open_price));


                                        // discounted_items
                                        if (!s.isNull("discounted_items")) {
                                            // The server may send discounted_items either as an
                                            // array or as a single object; both shapes produce one
                                            // discounted_items row per entry, written to the
                                            // database immediately rather than with the other
                                            // lists after parsing.
                                            Object obj6 = s.get("discounted_items");

                                            if (obj6 instanceof JSONArray) {


                                                // It's an array
                                                JSONArray jsonArray = s.getJSONArray("discounted_items");
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject discountObj = jsonArray.getJSONObject(j);
                                                    discounted_items mpos_discounted_items = new discounted_items();
                                                    // Missing "to" or "from" bounds are stored as "0".
                                                    if (!discountObj.isNull("to")) {
                                                        String to = discountObj.getString("to");
                                                        mpos_discounted_items.setTo(to);
                                                    } else {
                                                        mpos_discounted_items.setTo("0");
                                                    }


                                                    if (!discountObj.isNull("from")) {
                                                        String from = discountObj.getString("from");
                                                        mpos_discounted_items.setFrom(from);
                                                    } else {
                                                        mpos_discounted_items.setFrom("0");
                                                    }


                                                    int on_qty = discountObj.getInt("on_qty");
                                                    int get_qty = discountObj.getInt("get_qty");
                                                    int discount_id = discountObj.getInt("discount_id");
                                                    String item_id_list = discountObj.getString("item_id_list");
                                                    String discount_name = discountObj.getString("discount_name");
                                                    String percentage_off = discountObj.getString("percentage_off");
                                                    boolean has_restrictions = discountObj.getBoolean("has_restrictions");
                                                    mpos_discounted_items.setOn_qty(on_qty);
                                                    mpos_discounted_items.setGet_qty(get_qty);
                                                    mpos_discounted_items.setDiscount_id(discount_id);
                                                    mpos_discounted_items.setItem_id_list(item_id_list);
                                                    mpos_discounted_items.setDiscount_name(discount_name);
                                                    mpos_discounted_items.setPercentage_off(percentage_off);
                                                    mpos_discounted_items.setHas_restrictions(has_restrictions);
                                                    // setDesc carries the owning item's refid, which is
                                                    // what ties each discount row back to its item.
                                                    mpos_discounted_items.setDesc(refid);

                                                    mposRepository.insertdiscountItem(mpos_discounted_items);

                                                    // The item's discounted_list flag is 1 when at least
                                                    // one discount row was written for it and 0 when
                                                    // discounted_items is JSON null; an empty array
                                                    // writes no rows and leaves the flag at the model's
                                                    // default.
                                                    item.setDiscounted_list(1);


                                                }
                                            } else {
                                                // It's an object literal
                                                JSONObject discountObj = s.getJSONObject("discounted_items");

                                                discounted_items mpos_discounted_items = new discounted_items();
                                                if (!discountObj.isNull("to")) {
                                                    String to = discountObj.getString("to");
                                                    mpos_discounted_items.setTo(to);
                                                } else {
                                                    mpos_discounted_items.setTo("0");
                                                }


                                                if (!discountObj.isNull("from")) {
                                                    String from = discountObj.getString("from");
                                                    mpos_discounted_items.setFrom(from);
                                                } else {
                                                    mpos_discounted_items.setFrom("0");
                                                }


                                                int on_qty = discountObj.getInt("on_qty");
                                                int get_qty = discountObj.getInt("get_qty");
                                                int discount_id = discountObj.getInt("discount_id");
                                                String item_id_list = discountObj.getString("item_id_list");
                                                String discount_name = discountObj.getString("discount_name");
                                                String percentage_off = discountObj.getString("percentage_off");
                                                boolean has_restrictions = discountObj.getBoolean("has_restrictions");
                                                mpos_discounted_items.setOn_qty(on_qty);
                                                mpos_discounted_items.setGet_qty(get_qty);
                                                mpos_discounted_items.setDiscount_id(discount_id);
                                                mpos_discounted_items.setItem_id_list(item_id_list);
                                                mpos_discounted_items.setDiscount_name(discount_name);
                                                mpos_discounted_items.setPercentage_off(percentage_off);
                                                mpos_discounted_items.setHas_restrictions(has_restrictions);
                                                mpos_discounted_items.setDesc(refid);

                                                mposRepository.insertdiscountItem(mpos_discounted_items);

                                                item.setDiscounted_list(1);


                                            }

                                        } else {

                                            item.setDiscounted_list(0);


                                        }
                                        // The five alternate sale prices are parsed as floats;
                                        // getMultiplePrice loads separate price rows when
                                        // multi-pricing is on.
                                        String sale_price_1 = s.getString("sale_price_1");
                                        item.setSale_price_1(Float.parseFloat(sale_price_1));

                                        String sale_price_2 = s.getString("sale_price_2");
                                        item.setSale_price_2(Float.parseFloat(sale_price_2));

                                        String sale_price_3 = s.getString("sale_price_3");
                                        item.setSale_price_3(Float.parseFloat(sale_price_3));

                                        String sale_price_4 = s.getString("sale_price_4");
                                        item.setSale_price_4(Float.parseFloat(sale_price_4));

                                        String sale_price_5 = s.getString("sale_price_5");
                                        item.setSale_price_5(Float.parseFloat(sale_price_5));


                                        //has_modifiers

                                        try {

                                            // has_modifiers that is JSON null, the text "null" or
                                            // contains "null" is stored as 0, and any parse error
                                            // is also turned into 0 by the catch, so a bad value
                                            // here does not end the load.
                                            if (!s.isNull("has_modifiers")) {
                                                String has_modifiers = s.getString("has_modifiers");
                                                if (has_modifiers.equalsIgnoreCase("null") || has_modifiers.contains("null")) {

                                                    item.setHas_modifiers(0);
                                                } else {
                                                    item.setHas_modifiers(Integer.parseInt(has_modifiers));
                                                }
                                            } else {

                                                item.setHas_modifiers(0);

                                            }
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                            item.setHas_modifiers(0);


                                        }

                                        item_list.add(item);
                                    }


                                    System.out.println("test1-------------------------------" + item_list.size());


                                    // Option groups keep their min and max selectable counts, the
                                    // add-on flag and the item refs they apply to.
                                    JSONArray option_groupJsonArray = jsonObject123.getJSONArray("option_group");
                                    for (int l = 0; l < option_groupJsonArray.length(); l++) {
                                        tmpos_option_groups option_group = new tmpos_option_groups();
                                        JSONObject s = option_groupJsonArray.getJSONObject(l);

                                        String ref_id = s.getString("ref_id");
                                        String title = s.getString("title");
                                        String description = s.getString("description");
                                        String min_selectable = s.getString("min_selectable");
                                        String max_selectable = s.getString("max_selectable");
                                        String active = s.getString("active");

                                        int is_addon = s.getInt("is_addon");
                                        String item_ref_ids = s.getString("item_ref_ids");


                                        option_group.setRef_id(Integer.parseInt(ref_id));
                                        option_group.setTitle(title);
                                        option_group.setDescription(description);
                                        option_group.setMin_selectable(Integer.parseInt(min_selectable));
                                        option_group.setMax_selectable(Integer.parseInt(max_selectable));
                                        option_group.setActive(Integer.parseInt(active));

                                        // The "0" placeholder is overwritten two lines later by
                                        // the real item_ref_ids.
                                        option_group.setItem_ref_ids("0");
                                        option_group.setIs_addon(is_addon);
                                        option_group.setItem_ref_ids(item_ref_ids);


                                        option_grouplist.add(option_group);
                                    }
                                    System.out.println("2------------------------------");
                                    // The println calls in this loop trace progress through the
                                    // options array in the log.
                                    JSONArray optionsJsonArray = jsonObject123.getJSONArray("options");
                                    for (int m = 0; m < optionsJsonArray.length(); m++) {
                                        System.out.println("test640------------------------------");
                                        tmpos_options option = new tmpos_options();
                                        JSONObject s = optionsJsonArray.getJSONObject(m);
                                        String ref_id = s.getString("ref_id");
                                        String title = s.getString("title");
                                        String description = s.getString("description");
                                        String available = s.getString("available");
                                        String price = s.getString("price");
                                        System.out.println("test649------------------------------");
                                        int  option_id = s.getInt("option_id");
                                        System.out.println("test650------------------------------");
                                        String opt_grp_ref_ids = s.getString("opt_grp_ref_ids");
                                        int item_ref_id = s.getInt("item_ref_id");
                                        String option_tax = s.getString("option_tax");
                                        String option_level_subtotal = s.getString("option_level_subtotal");
                                        int weight = s.getInt("weight");
                                        String store_id = s.getString("store_id");



                                        option.setRef_id(Integer.parseInt(ref_id));
                                        option.setTitle(title);
                                        option.setDescription(description);
                                        option.setAvailable(Integer.parseInt(available));
                                        option.setPrice(Float.parseFloat(price));
                                        // Weight is first set to 0 and then overwritten with the
                                        // server's weight below.
                                        option.setWeight(0);
                                        option.setOpt_grp_ref_ids(opt_grp_ref_ids);
                                        option.setItem_ref_id_option(item_ref_id);
                                        // The option's tax and its subtotal including tax come
                                        // from the server as strings and are stored as floats.
                                        option.setOption_tax_amount(Float.parseFloat(option_tax));
                                        option.setOption_sub_total_with_tax(Float.parseFloat(option_level_subtotal));
                                        System.out.println("test651------------------------------");
                                        option.setNew_option_id(option_id);

                                        System.out.println("test653------------------------------");

                                        option.setWeight(weight);

                                        String sale_price_1 = s.getString("sale_price_1");
                                        option.setSale_price_1(Float.parseFloat(sale_price_1));

                                        String sale_price_2 = s.getString("sale_price_2");
                                        option.setSale_price_2(Float.parseFloat(sale_price_2));

                                        String sale_price_3 = s.getString("sale_price_3");
                                        option.setSale_price_3(Float.parseFloat(sale_price_3));

                                        String sale_price_4 = s.getString("sale_price_4");
                                        option.setSale_price_4(Float.parseFloat(sale_price_4));

                                        String sale_price_5 = s.getString("sale_price_5");
                                        option.setSale_price_5(Float.parseFloat(sale_price_5));


                                        option.setStore_id(store_id);
                                        options_list.add(option);
                                    }
                                    System.out.println("3----------------");
                                    // A discount's product_groups is set only when present; its
                                    // type stays a string while the rate is parsed as a float.
                                    JSONArray discountJsonArray = jsonObject123.getJSONArray("discount");
                                    for (int n = 0; n < discountJsonArray.length(); n++) {
                                        tmpos_discount discount = new tmpos_discount();
                                        JSONObject s = discountJsonArray.getJSONObject(n);
                                        String discount_name = s.getString("discount_name");
                                        String rate = s.getString("rate");
                                        String discount_type = s.getString("discount_type");
                                        String active = s.getString("active");
                                        int is_modifiable = s.getInt("is_modifiable");

                                        if (!s.isNull("product_groups")) {

                                            String product_groups = s.getString("product_groups");
                                            discount.setProduct_groups(product_groups);
                                        }


                                        discount.setDiscount_name(discount_name);
                                        discount.setRate(Float.parseFloat(rate));
                                        discount.setDiscount_type(discount_type);
                                        discount.setActive(Integer.parseInt(active));
                                        discount.setIs_modifiable(is_modifiable);


                                        dis_list.add(discount);
                                    }


                                    // Customers are kept in a local list and written together with
                                    // the other lists after parsing.
                                    JSONArray customerJsonArray = jsonObject123.getJSONArray("customer");

                                    ArrayList<tmpos_customer> custlist = new ArrayList<tmpos_customer>();
                                    for (int o = 0; o < customerJsonArray.length(); o++) {
                                        tmpos_customer customer = new tmpos_customer();
                                        JSONObject s = customerJsonArray.getJSONObject(o);

                                        String name = s.getString("name");
                                        String email = s.getString("email");
                                        String address_line1 = s.getString("address_line1");
                                        String address_line2 = s.getString("address_line2");
                                        String business_name = s.getString("business_name");
                                        String fssai = s.getString("fssai");
                                        String gstno = s.getString("gstno");
                                        if (!s.isNull("phone")) {
                                            String phone = s.getString("phone");
                                            // The character class strips '-', '+', '.', '^', ':'
                                            // and ','; for example "+12-345.678" is stored as
                                            // "12345678", and a null phone becomes an empty
                                            // string.
                                            String string2 = phone.replaceAll("[-+.^:,]", "");
                                            customer.setPhone(string2);
                                        } else {
                                            customer.setPhone("");
                                        }

                                        customer.setName(name);
                                        customer.setEmail(email);
                                        customer.setAddress_line1(address_line1);
                                        customer.setAddress_line2(address_line2);
                                        customer.setBusiness_name(business_name);
                                        customer.setFssai(fssai);
                                        customer.setGstno(gstno);


                                        // Date of birth and anniversary are copied as strings only
                                        // when present.
                                        if (!s.isNull("dob")) {
                                            String dob = s.getString("dob");

                                            customer.setDob(dob);
                                        }

                                        if (!s.isNull("anniversary")) {
                                            String anniversary = s.getString("anniversary");

                                            customer.setAnniversary(anniversary);
                                        }


                                        custlist.add(customer);
                                    }

                                    // Each table arrives with its department, capacity and active
                                    // flag; order_type_flag is set to 0 on every load, which
                                    // clears whatever local state that column carried.
                                    JSONArray tableJsonArray = jsonObject123.getJSONArray("table");
                                    for (int p = 0; p < tableJsonArray.length(); p++) {
                                        tmpos_table table = new tmpos_table();
                                        JSONObject s = tableJsonArray.getJSONObject(p);
                                        String table_name = s.getString("table_name");
                                        int isactive = s.getInt("isactive");
                                        int max_person = s.getInt("max_person");
                                        int department = s.getInt("department");
                                        int id = s.getInt("id");

                                        table.setDepartment_id(department);
                                        table.setMax_person(max_person);
                                        table.setIs_active(isactive);
                                        table.setTable_name(table_name);
                                        table.setId(id);
                                        table.setOrder_type_flag(0);

                                        table_list.add(table);
                                    }

                                    JSONArray tableDeptJsonArray = jsonObject123.getJSONArray("table_dept");
                                    for (int q = 0; q < tableDeptJsonArray.length(); q++) {

                                        tmpos_table_department table = new tmpos_table_department();
                                        JSONObject s = tableDeptJsonArray.getJSONObject(q);
                                        int id = s.getInt("id");
                                        int isactive = s.getInt("is_active");
                                        String department_name = s.getString("department_name");

                                        table.setIs_active(isactive);
                                        table.setDepartment_name(department_name);
                                        table.setId(id);
                                        table_dept_list.add(table);
                                    }


                                    // Only the payment mode name is copied onto the row.
                                    JSONArray paymentModeJsonArray = jsonObject123.getJSONArray("payment_mode");
                                    for (int r = 0; r < paymentModeJsonArray.length(); r++) {

                                        tmpos_payment_mode payment_mode = new tmpos_payment_mode();
                                        JSONObject s = paymentModeJsonArray.getJSONObject(r);
                                        String payment_mode_name = s.getString("payment_mode_name");
                                        String payment_mode_image = s.getString("payment_mode_image");

                                        payment_mode.setPayment_name(payment_mode_name);

                                        payment_mode_list.add(payment_mode);
                                    }


                                    // Charge amounts come as doubles; tax_amount defaults to 0
                                    // when null and the tax title to an empty string.
                                    JSONArray chargeJsonArray = jsonObject123.getJSONArray("charges");
                                    for (int z = 0; z < chargeJsonArray.length(); z++) {

                                        tmpos_charges charges = new tmpos_charges();
                                        JSONObject s = chargeJsonArray.getJSONObject(z);
                                        String title = s.getString("title");
                                        double amount = s.getDouble("amount");
                                        int per_or_fixed = s.getInt("per_or_fixed");
                                        int is_default = s.getInt("is_default");
                                        int is_tax_applicable = s.getInt("is_tax_applicable");
                                        double tax_amount = 0;

                                        if (!s.isNull("tax_amount")) {
                                            tax_amount=s.getDouble("tax_amount");
                                        }
                                        int is_tax_included = s.getInt("is_tax_included");
                                        int charge_applicable_on = s.getInt("charge_applicable_on");
                                        String applicable_on_items = s.getString("applicable_on_items");
                                        String tax_title = "";
                                        if (!s.isNull("tax_title")) {
                                            tax_title = s.getString("tax_title");

                                        }
                                        int tax_divided = s.getInt("tax_divided");
                                        double calculate_tax_for_item_charges = s.getDouble("calculate_tax_for_item_charges");

                                        // delivery_applicable_platform is set only when present.
                                        if(!s.isNull("delivery_applicable_platform"))
                                        {
                                            int delivery_applicable_platform = s.getInt("delivery_applicable_platform");

                                            charges.setDelivery_applicable_platform(delivery_applicable_platform);
                                        }

                                        // extra_details
                                        if (!s.isNull("extra_details")) {
                                            // The billing flag and applicable-on amount come from
                                            // the nested extra_details object;
                                            // applicable_on_amount falls back to 0.0 only when
                                            // extra_details exists but lacks that field.
                                            JSONObject extra_details_json = s.getJSONObject("extra_details");
                                            if (!extra_details_json.isNull("billing_flag")) {
                                                String billing_flag_extra = extra_details_json.getString("billing_flag");
                                                charges.setBilling_flag(billing_flag_extra);

                                            }

                                            if (!extra_details_json.isNull("applicable_on_amount")) {
                                                double applicable_on_amount = extra_details_json.getDouble("applicable_on_amount");
                                                charges.setApplicable_on_amount(applicable_on_amount);
                                            } else {

                                                charges.setApplicable_on_amount(0.0);
                                            }

                                        }


                                        charges.setTitle(title);
                                        charges.setAmount(amount);
                                        charges.setPer_or_fixed(per_or_fixed);
                                        charges.setIs_default(is_default);
                                        charges.setIs_tax_applicable(is_tax_applicable);
                                        // The double goes through its string form into a float, so
                                        // 12.5 becomes "12.5" and then 12.5f.
                                        charges.setTax_amount(Float.parseFloat(String.valueOf(tax_amount)));
                                        charges.setIs_tax_included(is_tax_included);
                                        charges.setCharge_applicable_on(charge_applicable_on);
                                        charges.setApplicable_on_items(applicable_on_items);
                                        charges.setCalculate_tax_for_item_charges((float) calculate_tax_for_item_charges);
                                        charges.setTax_title(tax_title);

                                        charges.setTax_title(tax_title);
                                        charges.setTax_devided(tax_divided);


                                        charge_list.add(charges);
                                    }

                                    // Expense rows with parent_id "0" are top-level categories and
                                    // are inserted at once; every other row becomes a sub-category
                                    // of its parent, inserted with the other lists later. For
                                    // example parent "0", ref "5" makes category 5, and parent
                                    // "5", ref "9" makes sub-category 9 under it.
                                    JSONArray expenseJsonArray = jsonObject123.getJSONArray("expense_categories");
                                    expense_category_list = new ArrayList<tmpos_expense_category>();
                                    expense_sub_category_list = new ArrayList<tmpos_expense_sub_category>();
                                    for (int b = 0; b < expenseJsonArray.length(); b++) {

                                        JSONObject s = expenseJsonArray.getJSONObject(b);
                                        String parent_id = s.getString("parent_id");
                                        if (parent_id.equals("0")) {

                                            tmpos_expense_category expense_category = new tmpos_expense_category();


                                            String category_name = s.getString("categoryName");
                                            String ref_id = s.getString("ref_id");

                                            expense_category.setCategory_name(category_name);
                                            expense_category.setCategory_id(Integer.parseInt(ref_id));


                                            expense_category_list.add(expense_category);
                                            mposRepository.insertExpenseCategoryOne(expense_category);
                                        } else {

                                            tmpos_expense_sub_category expense_sub_category = new tmpos_expense_sub_category();

                                            String sub_category_name = s.getString("categoryName");
                                            String ref_id = s.getString("ref_id");

                                            expense_sub_category.setSub_category_name(sub_category_name);
                                            expense_sub_category.setSub_category_id(Integer.parseInt(ref_id));

                                            expense_sub_category.setCategory_id(Integer.parseInt(parent_id));


                                            expense_sub_category_list.add(expense_sub_category);
                                        }


                                    }


                                    // Customized discounts carry amount limits, validity dates, a
                                    // weekday and an order type; the double values are converted
                                    // to float through their string form.
                                    JSONArray customized_discountJsonArray = jsonObject123.getJSONArray("customized_discount");
                                    ArrayList<tmpos_customized_discount> cust_dis_list = new ArrayList<tmpos_customized_discount>();
                                    for (int z = 0; z < customized_discountJsonArray.length(); z++) {

                                        tmpos_customized_discount tcd = new tmpos_customized_discount();
                                        JSONObject s = customized_discountJsonArray.getJSONObject(z);
                                        String store_id = s.getString("store_id");
                                        tcd.setStore_id(store_id);


                                        String title = s.getString("title");
                                        tcd.setTitle(title);

                                        int type = s.getInt("type");
                                        tcd.setType(type);

                                        double amount = s.getDouble("amount");
                                        tcd.setAmount(Float.parseFloat(String.valueOf(amount)));

                                        String order_type_new = s.getString("order_type");
                                        // Commas are removed before parsing, so "1,2" is stored as
                                        // the number 12 while the original "1,2" is kept in
                                        // order_type_new.
                                        int order_type = Integer.parseInt(order_type_new.replaceAll(",", ""));
                                        tcd.setOrder_type(order_type);
                                        tcd.setOrder_type_new(order_type_new);


                                        double applicable_on_amount = s.getDouble("applicable_on_amount");
                                        tcd.setApplicable_on_amount(Float.parseFloat(String.valueOf(applicable_on_amount)));

                                        double max_applicable_discount = s.getDouble("max_applicable_discount");
                                        tcd.setMax_applicable_discount(Float.parseFloat(String.valueOf(max_applicable_discount)));

                                        double amount_lower_limit = s.getDouble("amount_lower_limit");
                                        tcd.setAmount_lower_limit(Float.parseFloat(String.valueOf(amount_lower_limit)));

                                        double amount_upper_limit = s.getDouble("amount_upper_limit");
                                        tcd.setAmount_upper_limit(Float.parseFloat(String.valueOf(amount_upper_limit)));


                                        String from_date_time = s.getString("from_date_time");
                                        String to_date_time = s.getString("to_date_time");
                                        System.out.println("from_date_time" + " " + from_date_time + " " + "to_date_time" + to_date_time);


                                        // getString has already run on both fields above, so this
                                        // test decides whether the dates are parsed, not whether
                                        // the fields exist.
                                        if (!s.isNull("from_date_time") && !s.isNull("to_date_time")) {
                                            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");

                                            Date convertedDate1;
                                            Date convertedDate;

                                            try {


                                                // SimpleDateFormat.parse(String) reads from the
                                                // start and ignores trailing text, so a value with a
                                                // time after its date yields just the date here; a
                                                // parse error only leaves the dates unset.
                                                convertedDate = simpl.parse(from_date_time);
                                                convertedDate1 = simpl.parse(to_date_time);
                                                System.out.println(convertedDate);

                                                tcd.setFrom_date(convertedDate);
                                                tcd.setTo_date(convertedDate1);

                                            } catch (ParseException e) {

                                                e.printStackTrace();

                                            }


                                            SimpleDateFormat simpl2 = new SimpleDateFormat("hh:mm:ss");

                                            Date from_time;
                                            Date to_time;

                                            try {

                                                from_time = simpl2.parse(from_date_time);
                                                to_time = simpl2.parse(to_date_time);
                                                System.out.println(from_time);

                                                tcd.setFrom_time(from_time);
                                                tcd.setTo_time(to_time);

                                            } catch (ParseException e) {

                                                e.printStackTrace();

                                            }


                                            SimpleDateFormat calldueSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                            // The end date is parsed a second time outside any
                                            // inner try; a value that does not parse throws
                                            // ParseException, which ends the whole load through
                                            // the outer catch.
                                            Date dateToDate = calldueSimpleDateFormat2.parse(to_date_time);
                                            tcd.setTo_date(dateToDate);
                                        }


                                        int discount_day = s.getInt("discount_day");
                                        tcd.setDiscount_day(discount_day);

                                        int is_active = s.getInt("is_active");
                                        tcd.setIs_active(is_active);

                                        double discount_after_amount = s.getDouble("discount_after_amount");
                                        tcd.setDiscount_after_amount(Float.parseFloat(String.valueOf(discount_after_amount)));

                                        int is_default = s.getInt("is_default");
                                        tcd.setIs_default(is_default);


                                        cust_dis_list.add(tcd);
                                    }


                                    SimpleDateFormat simpl2;
                                    // Wallets are parsed with their balance and active flag;
                                    // created_on and modified_on are each read once as a date and
                                    // once as a time.
                                    JSONArray cust_walletArray = jsonObject123.getJSONArray("cust_wallet");
                                    System.out.print("my wallet---" + cust_walletArray);
                                    ArrayList<tmpos_wallet> walletArrayList = new ArrayList<tmpos_wallet>();
                                    for (int z = 0; z < cust_walletArray.length(); z++) {

                                        tmpos_wallet tw = new tmpos_wallet();
                                        JSONObject s = cust_walletArray.getJSONObject(z);
                                        int wallet_id = s.getInt("wallet_id");
                                        tw.setWallet_id(wallet_id);

                                        String store_id = s.getString("store_id");
                                        tw.setStore_id(store_id);


                                        String cust_phone = s.getString("cust_phone");
                                        tw.setCust_phone(cust_phone);

                                        String wallet_name = s.getString("wallet_name");
                                        tw.setWallet_name(wallet_name);


                                        double available_balance = s.getDouble("available_balance");
                                        // available_balance goes through String.valueOf into a
                                        // float, like the other double fields.
                                        tw.setAvailable_balance(Float.parseFloat(String.valueOf(available_balance)));

                                        int is_active = s.getInt("is_active");
                                        tw.setIs_active(is_active);


                                        String created_on = s.getString("created_on");
                                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
                                        Date convertedDate = null;
                                        try {
                                            convertedDate = simpl.parse(created_on);
                                            System.out.println(convertedDate);

                                            // A created_on that fails to parse leaves the wallet's
                                            // created date unset; the exception is only printed.
                                            tw.setCreated_on(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        simpl2 = new SimpleDateFormat("hh:mm:ss");

                                        try {
                                            convertedDate = simpl2.parse(created_on);
                                            System.out.print("my created_on--" + convertedDate);
                                            tw.setCreatedOnTime(convertedDate);
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                            System.out.println(sdf.format(created_on));

                                            System.out.print("my created_on--" + sdf.format(created_on));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        String created_by = s.getString("created_by");
                                        tw.setCreated_by(created_by);


                                        String modified_on = s.getString("modified_on");
                                        simpl = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            convertedDate = simpl.parse(modified_on);
                                            System.out.println(convertedDate);
                                            tw.setModifiedOnDate(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        simpl2 = new SimpleDateFormat("hh:mm:ss");


                                        try {
                                            convertedDate = simpl2.parse(modified_on);
                                            System.out.println(convertedDate);


                                            tw.setModifiedOnTime(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                        walletArrayList.add(tw);
                                    }

                                    if (!jsonObject123.isNull("captain_users")) {

                                        JSONArray captain_usersArray = jsonObject123.getJSONArray("captain_users");
                                        ArrayList<tmpos_waiter> captain_list = new ArrayList<tmpos_waiter>();
                                        for (int z = 0; z < captain_usersArray.length(); z++) {

                                            tmpos_waiter tw = new tmpos_waiter();
                                            JSONObject s = captain_usersArray.getJSONObject(z);
                                            int id = s.getInt("id");
                                            String username = s.getString("username");
                                            String phone = s.getString("phone");
                                            String name = s.getString("name");

                                            String store_id_captain = s.getString("store_id");
                                            tw.setId(id);
                                            tw.setUsername(username);
                                            tw.setPhone(phone);
                                            tw.setName(name);
                                            tw.setStore_id(store_id_captain);

                                            captain_list.add(tw);
                                        }

                                    }

                                    // Each multi-pricing settings row is inserted as soon as it is
                                    // parsed, with its settings object turned into a string by
                                    // Gson.
                                    if (!jsonObject123.isNull("multipricing_settings")) {
                                        JSONArray multipricing_settings_JsonArray = jsonObject123.getJSONArray("multipricing_settings");
                                        for (int z = 0; z < multipricing_settings_JsonArray.length(); z++) {
                                            Tmpos_Multiprice_Setting tmpos_multiprice_setting = new Tmpos_Multiprice_Setting();
                                            JSONObject s = multipricing_settings_JsonArray.getJSONObject(z);
                                            String store_id_settings = s.getString("store_id");

                                            if (!s.isNull("settings")) {
                                                JSONObject settings_JsonObj = s.getJSONObject("settings");


                                                Gson gson = new Gson();
                                                String bodyInStringFormat = gson.toJson(settings_JsonObj);

                                                tmpos_multiprice_setting.setSettings(bodyInStringFormat);

                                            }

                                            tmpos_multiprice_setting.setStore_id(store_id_settings);


                                            mposRepository.insertMultiSetting(tmpos_multiprice_setting);

                                        }


                                    }

                                    // Product groups are stored as active and tagged with the
                                    // store id from preferences rather than from the response.
                                    if (!jsonObject123.isNull("product_groups")) {
                                        JSONArray product_groupsJsonArray = jsonObject123.getJSONArray("product_groups");

                                        for (int i = 0; i < product_groupsJsonArray.length(); i++) {
                                            tmpos_product_groups product_groups = new tmpos_product_groups();
                                            JSONObject s = product_groupsJsonArray.getJSONObject(i);
                                            int id_product = s.getInt("id");
                                            String product_group_name = s.getString("product_group_name");
                                            product_groups.setProduct_group_id(id_product);
                                            product_groups.setProduct_group_name(product_group_name);
                                            product_groups.setIs_active(1);
                                            product_groups.setStore_id(storeId);
                                            tmpos_product_groups.add(product_groups);
                                        }

                                    }

                                    // Delivery staff phones are cleaned with the same character
                                    // class as customer phones, and a null phone becomes an empty
                                    // string.
                                    JSONArray delivery_boysJsonArray = jsonObject123.getJSONArray("delivery_boys");
                                    for (int i = 0; i < delivery_boysJsonArray.length(); i++) {
                                        tmpos_delivery_boy delivery_boy = new tmpos_delivery_boy();
                                        JSONObject s = delivery_boysJsonArray.getJSONObject(i);
                                        int id_product = s.getInt("id");
                                        String db_username = s.getString("username");
                                        String store_id_delivery_boy = s.getString("store_id");
                                        String name_delivery_boy = s.getString("name");
                                        if (!s.isNull("phone")) {
                                            String phone_delivery_boy = s.getString("phone");
                                            String string2 = phone_delivery_boy.replaceAll("[-+.^:,]", "");

                                            delivery_boy.setPhone(string2);
                                        } else {
                                            delivery_boy.setPhone("");
                                        }

                                        delivery_boy.setId(id_product);
                                        delivery_boy.setUsername(db_username);
                                        delivery_boy.setStore_id(store_id_delivery_boy);
                                        delivery_boy.setName(name_delivery_boy);

                                        tmpos_delivery_boys.add(delivery_boy);
                                    }

                                    // An order-type value that is null, contains "null" or fails
                                    // to parse is stored as 0; the title is required and each type
                                    // is tagged with the store id from preferences.
                                    if (!jsonObject123.isNull("order_types")) {
                                        JSONArray order_typesJsonArray = jsonObject123.getJSONArray("order_types");
                                        for (int i = 0; i < order_typesJsonArray.length(); i++) {
                                            tmpos_order_type tmpos_order_type = new tmpos_order_type();
                                            JSONObject s = order_typesJsonArray.getJSONObject(i);

                                            try {

                                                if (!s.isNull("value")) {
                                                    String value = s.getString("value");
                                                    if (value.equalsIgnoreCase("null") || value.contains("null")) {

                                                        tmpos_order_type.setValue(0);
                                                    } else {
                                                        tmpos_order_type.setValue(Integer.parseInt(value));
                                                    }
                                                } else {

                                                    tmpos_order_type.setValue(0);

                                                }
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                                tmpos_order_type.setValue(0);


                                            }
                                            String title = s.getString("title");

                                            tmpos_order_type.setTitle(title);
                                            tmpos_order_type.setStoreId(storeId);
                                            tmpos_order_types.add(tmpos_order_type);
                                        }
                                    }

                                    if (!jsonObject123.isNull("platform_mapping")) {
                                        JSONArray platform_mapping_JsonArray = jsonObject123.getJSONArray("platform_mapping");

                                        for (int x = 0; x < platform_mapping_JsonArray.length(); x++) {

                                            JSONObject s = platform_mapping_JsonArray.getJSONObject(x);

                                            if (!s.isNull("settings")) {
                                                JSONObject settings_JsonObj = s.getJSONObject("platform_menu");
                                                settings_JsonObj.getString("menu_id");
                                            }

                                        }
                                    }


                                    /* insert category and items*/
                                    mposRepository.insertItemTask(item_list);
                                    // These inserts run only after every array has parsed;
                                    // discounted items, top-level expense categories and
                                    // multi-pricing settings were already inserted during parsing,
                                    // so a failure partway leaves those rows while the other
                                    // tables stay empty.
                                    mposRepository.insertCategoryTask(cat_list);

                                    mposRepository.insertOptionGroupTask(option_grouplist);
                                    mposRepository.insertOption(options_list);
                                    mposRepository.insertDiscounts(dis_list);
                                    mposRepository.insertCustomer(custlist);
                                    mposRepository.insertTables(table_list);
                                    mposRepository.insertTableDepartment(table_dept_list);
                                    mposRepository.insertPaymentMode(payment_mode_list);
                                    mposRepository.insertCharges(charge_list);
                                    mposRepository.insertExpenseSubCategory(expense_sub_category_list);
                                    mposRepository.insertCustomizedDiscountList(cust_dis_list);
                                    mposRepository.insertWalletList(walletArrayList);
                                    mposRepository.insertProductGroup(tmpos_product_groups);
                                    mposRepository.insertdelivery_boy(tmpos_delivery_boys);
                                    mposRepository.insertOrderype(tmpos_order_types);
                                    ArrayList<tmpos_printer> default_print_list = new ArrayList<tmpos_printer>();
                                    List<tmpos_printer> tmpos_printers = new ArrayList<>();
                                    // When the printer table is empty, four placeholder printer
                                    // rows are created that differ only in the tenth constructor
                                    // argument, 1 to 4, each stamped with the current date and
                                    // time; an existing printer setup is left untouched.
                                    tmpos_printers = mposRepository.fetchWholePrinters();


                                    if (tmpos_printers.size() == 0) {
                                        MyUtility myUtility = new MyUtility();
                                        tmpos_printer one = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 1, 1, 0);
                                        default_print_list.add(one);
                                        tmpos_printer two = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 2, 1, 0);
                                        default_print_list.add(two);
                                        tmpos_printer three = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 3, 1, 0);
                                        default_print_list.add(three);
                                        tmpos_printer four = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 4, 1, 0);
                                        default_print_list.add(four);
                                        mposRepository.insertMultiplePrinter(default_print_list);
                                    }

                                    // Either branch ends in getModifiers, since getMultiplePrice
                                    // calls it from each of its exits, so modifiers load after
                                    // every successful catalogue parse.
                                    if (multi_price.equalsIgnoreCase("1")) {
                                        getMultiplePrice();
                                    } else {
                                        getModifiers();
                                    }


                                } catch (JSONException e) {

                                    // A JSONException while reading any array clears the busy
                                    // flag, closes the progress dialog and shows the message; rows
                                    // inserted during parsing stay.
                                    load_menu_status = false;
                                    progressDialog4.dismiss();
                                    e.printStackTrace();
                                    System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                                    Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                                }


                            } else if(status.equals("303")) {


                                // Status "303" opens the ReLogin prompt; the catalogue tables
                                // remain as they were emptied.
                                load_menu_status = false;
                                progressDialog4.dismiss();
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(ChooseActivity.this);
                            } else {
                                // Clears the busy flag and closes the progress dialog without any
                                // message to the user.
                                load_menu_status = false;
                                progressDialog4.dismiss();
                            }


                        } catch (JSONException e) {

                            load_menu_status = false;
                            progressDialog4.dismiss();
                            e.printStackTrace();
                            System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                            Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                            // Non-JSON failures, such as a number that does not parse, end the
                            // load in the same way.
                            load_menu_status = false;
                            progressDialog4.dismiss();
                            e.printStackTrace();
                            System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                            Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network or HTTP failure closes the dialog and shows the error; a 401
                        // code also opens the ReLogin logout prompt. load_menu_status is untouched
                        // here because it is only set once a response arrives.
                        progressDialog4.dismiss();
                        anError.printStackTrace();
                        Toast.makeText(ChooseActivity.this, "" + anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.getResponse();


                        if(anError.getErrorCode()==401){

                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);

                        }

                    }
                });

    }


    /**
     * *******************************************************************  Process multi price  *******************************************************************
     **/

    /*****************************************************  Multiple price  call  ***************************************************/
    private void getMultiplePrice() {

        try {
            // The price table is emptied before the request, so a failed request leaves it with no
            // rows.
            roomDatabase.daoAccessItemPrices().deleteAllItemPrices();

            final JSONObject Json = new JSONObject();
            try {
                String store_id = SharedPref.read("store_id", "");
                String tmpos_id = SharedPref.read("tmpos_id", "0");

                Json.put("store_id", store_id);
                Json.put("tmpos_id", tmpos_id);
                // Reads the menu id from the first loaded menu item; an empty item_list throws
                // here, and the outer catch then goes on to getModifiers() without the request.
                Json.put("menu_id", Integer.parseInt(item_list.get(0).getTmpos_menu_id()));
            } catch (JSONException e) {
                e.printStackTrace();
                final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Json Parse Exception");
                mdToast.show();
            }


            // The token, user and store id are read again for the headers; the body built above
            // carries the store, terminal and menu ids.
            String token = SharedPref.read("token", "");
            String user = SharedPref.read("username", "");
            String store_id = SharedPref.read("store_id", "");


            // Whether the reply carries data, no data, another status or a network error, the
            // chain continues to getModifiers.
            AndroidNetworking.post(UrlLink.multi_prices)
                    .addJSONObjectBody(Json)
                    .addHeaders("x-tmbill-key", token)
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user", user)
                    .addHeaders("x-tmbill-storeid", store_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Any exception while parsing the response is caught and printed, and
                            // the load goes on to modifiers, as after a price error.
                            try {
                                // tmpos_multiPrices is recreated on every reply, so rows from an
                                // earlier load are never carried over.
                                String check = response.getString("status");
                                tmpos_multiPrices = new ArrayList<>();
                                if (check.equalsIgnoreCase("200")) {

                                    // Each entry gives an item's price for one menu, with ref,
                                    // type and active kept as integers and price as a double.
                                    JSONArray dataJsonArray = response.getJSONArray("data");

                                    for (int i = 0; i < dataJsonArray.length(); i++) {
                                        Tmpos_Item_Prices tmposCategory = new Tmpos_Item_Prices();
                                        JSONObject jsonObject = dataJsonArray.getJSONObject(i);

                                        int item_id = jsonObject.getInt("item_id");
                                        String short_code = jsonObject.getString("short_code");
                                        String title = jsonObject.getString("title");
                                        String store_id = jsonObject.getString("store_id");
                                        int menu_id = jsonObject.getInt("menu_id");
                                        double price = jsonObject.getDouble("price");
                                        int ref = jsonObject.getInt("ref");
                                        int type = jsonObject.getInt("type");
                                        int active = jsonObject.getInt("active");


                                        // extra_details is stored as a JSON string only when
                                        // present; a Gson failure leaves it unset without stopping
                                        // the loop.
                                        if (!jsonObject.isNull("extra_details")) {
                                            JSONObject extra_details_json = jsonObject.getJSONObject("extra_details");
                                            if (extra_details_json != null) {
                                                try {
                                                    Gson gson = new Gson();
                                                    String extra_details = gson.toJson(extra_details_json);
                                                    tmposCategory.setExtra_details(extra_details);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }

                                        tmposCategory.setItem_id(item_id);
                                        tmposCategory.setShort_code(short_code);
                                        tmposCategory.setTitle(title);
                                        tmposCategory.setStore_id(store_id);
                                        tmposCategory.setMenu_id(menu_id);
                                        tmposCategory.setPrice(price);
                                        tmposCategory.setRef(ref);
                                        tmposCategory.setType(type);
                                        tmposCategory.setActive(active);

                                        tmpos_multiPrices.add(tmposCategory);

                                    }

                                    // The price rows are inserted only when at least one came
                                    // back; either way a toast reports the result.
                                    if (tmpos_multiPrices.size() > 0) {

                                        Toast.makeText(ChooseActivity.this, "Multiple price added", Toast.LENGTH_SHORT).show();
                                        mposRepository.insertItemPrices(tmpos_multiPrices);
                                        getModifiers();
                                    } else {
                                        Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        getModifiers();

                                    }

                                } else {

                                    // A non-200 reply with statusCode "400" shows a token toast,
                                    // any other statusCode a not-found toast, and no statusCode
                                    // shows nothing.
                                    if (!response.isNull("statusCode")) {

                                        if (response.getString("statusCode").equalsIgnoreCase("400")) {
                                            Toast.makeText(ChooseActivity.this, "Unexpecetd token...,", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    getModifiers();


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getModifiers();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            System.out.println("responce error multiple price..," + error.getErrorBody());
                            final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Server Error...multiple prices");
                            mdToast.show();
                            getModifiers();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            getModifiers();
        }

    }



    /********************************************************  Modifiers call ******************************************************/
    private void getModifiers() {

        try {


            // All five modifier tables are emptied before the request is sent, so what they hold
            // afterwards depends entirely on this reply.
            roomDatabase.daoModifier().deleteAllModifier();
            roomDatabase.daoModifierGroup().deleteAllModifierGroup();
            roomDatabase.daoModifierVariants().deleteAllModifierVariants();
            roomDatabase.daoModifierGroupMapping().deleteAllModifierGroupMapping();
            roomDatabase.daoModifierGroupItemsMapping().deleteAllModifierGroupItemMapping();

            final JSONObject Json = new JSONObject();
            try {
                String store_id = SharedPref.read("store_id", "");
                String tmpos_id = SharedPref.read("tmpos_id", "0");


                Json.put("store_id", store_id);
                Json.put("tmpos_id", tmpos_id);
                // Here the menu id goes in as the stored string, while getMultiplePrice parses it
                // to an int first; an empty item_list throws here and the outer catch ends the
                // load.
                Json.put("menu_id", item_list.get(0).getTmpos_menu_id());
            } catch (JSONException e) {
                e.printStackTrace();
                final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Json Parse Exception");
                mdToast.show();
            }


            String token = SharedPref.read("token", "");
            String user = SharedPref.read("username", "");
            String store_id = SharedPref.read("store_id", "");


            AndroidNetworking.post(UrlLink.modifiers_groups)
                    .addJSONObjectBody(Json)
                    .addHeaders("x-tmbill-key", token)
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user", user)
                    .addHeaders("x-tmbill-storeid", store_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The full response text is printed to the log.
                                System.out.println("responce modifer" + response.toString());

                                String check = response.getString("status");

                                // Initlizing arraylist to handle data
                                mpos_modifiers = new ArrayList<>();
                                // The five lists are recreated per reply, so nothing from an
                                // earlier load is carried into the insert.
                                mpos_modifier_groups = new ArrayList<>();
                                mpos_modifier_groups_mappings = new ArrayList<>();
                                modifier_group_items_mappings = new ArrayList<>();
                                mpos_modifier_variants = new ArrayList<>();

                                // checking status
                                if (check.equalsIgnoreCase("200")) {
                                    //getting JsonObject
                                    JSONObject jsonObject_data = response.getJSONObject("data");

                                    // getting Modifier Array

                                    if (!jsonObject_data.isNull("modifiers")) {

                                        //  getting modifier array
                                        JSONArray modifiers_JsonArray = jsonObject_data.getJSONArray("modifiers");

                                        // iterating array
                                        for (int k = 0; k < modifiers_JsonArray.length(); k++) {
                                            // Initilizing and data Modifier
                                            TMpos_Modifiers mpos_modifier = new TMpos_Modifiers();
                                            // Each modifier row copies its ids, pricing, min and
                                            // max, free count, default quantity and nested-group
                                            // flags; price and extra arrive as strings and are
                                            // parsed to floats.
                                            JSONObject jsonObject = modifiers_JsonArray.getJSONObject(k);
                                            mpos_modifier.setId(jsonObject.getInt("id"));
                                            mpos_modifier.setUnique_id(jsonObject.getString("unique_id"));
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setGroup_id(jsonObject.getInt("group_id"));
                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            mpos_modifier.setSubtitle(jsonObject.getString("subtitle"));
                                            mpos_modifier.setPrice(Float.parseFloat(jsonObject.getString("price")));
                                            mpos_modifier.setDescription(jsonObject.getString("description"));
                                            mpos_modifier.setMin(jsonObject.getInt("min"));
                                            mpos_modifier.setMax(jsonObject.getInt("max"));
                                            mpos_modifier.setExtra(Float.parseFloat(jsonObject.getString("extra")));
                                            mpos_modifier.setFree(jsonObject.getInt("free"));
                                            mpos_modifier.setDefaultQty(jsonObject.getInt("defaultQty"));
                                            mpos_modifier.setHas_variants(jsonObject.getInt("has_variants"));
                                            mpos_modifier.setHas_customisation(jsonObject.getInt("has_customisation"));
                                            mpos_modifier.setHas_nested_mg(jsonObject.getInt("has_nested_mg"));


                                            // setting default Selected value
                                            String default_selected = jsonObject.getString("default_selected");
                                            // default_selected of the text "null" is stored as 0;
                                            // otherwise it is read again as an int.
                                            if (!default_selected.equalsIgnoreCase("null")) {
                                                mpos_modifier.setDefault_selected(jsonObject.getInt("default_selected"));
                                            } else {
                                                mpos_modifier.setDefault_selected(0);
                                            }

                                            mpos_modifier.setStatus(jsonObject.getInt("status"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));
                                            mpos_modifier.setTags(jsonObject.getString("tags"));
                                            mpos_modifier.setAssets(jsonObject.getString("assets"));
                                            mpos_modifier.setExtra_details(jsonObject.getString("extra_details"));
                                            mpos_modifier.setSku(jsonObject.getString("sku"));

                                            // A missing alternative title is stored as an empty
                                            // string.
                                            if (!jsonObject.isNull("alternative_title")) {
                                                String alternative_title = jsonObject.getString("alternative_title");
                                                mpos_modifier.setAlternative_title(alternative_title);
                                            } else {
                                                mpos_modifier.setAlternative_title("");
                                            }

                                            // Adding data to arraylist
                                            mpos_modifiers.add(mpos_modifier);
                                        }
                                    }

                                    // getting Modifier Groups Array
                                    if (!jsonObject_data.isNull("modifierGroups")) {

                                        // Initilizing and getting Modifier Groups Array
                                        JSONArray modifier_groups_JsonArray = jsonObject_data.getJSONArray("modifierGroups");

                                        // Iterating array
                                        for (int k = 0; k < modifier_groups_JsonArray.length(); k++) {
                                            // Initilizing data model
                                            TMpos_Modifier_Groups mpos_modifier = new TMpos_Modifier_Groups();

                                            // Getting json object
                                            JSONObject jsonObject = modifier_groups_JsonArray.getJSONObject(k);

                                            // setting data in model
                                            mpos_modifier.setId(jsonObject.getInt("id"));
                                            // Groups keep their own min, max, type, rank and
                                            // visibility flags.
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            mpos_modifier.setSubtitle(jsonObject.getString("subtitle"));
                                            mpos_modifier.setDescription(jsonObject.getString("description"));
                                            mpos_modifier.setMin(jsonObject.getInt("min"));
                                            mpos_modifier.setMax(jsonObject.getInt("max"));
                                            mpos_modifier.setType(jsonObject.getInt("type"));
                                            mpos_modifier.setStatus(jsonObject.getInt("status"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));
                                            mpos_modifier.setCoc(jsonObject.getInt("coc"));
                                            mpos_modifier.setVisible_for_coc(jsonObject.getInt("visible_for_coc"));
                                            mpos_modifier.setTags(jsonObject.getString("tags"));

                                            // extra_details is stored as raw text and, when not
                                            // null, also read as an object for the alternative
                                            // title and print flag, which default to "" and 0 when
                                            // absent.
                                            mpos_modifier.setExtra_details(jsonObject.getString("extra_details"));

                                            if (!jsonObject.isNull("extra_details")) {

                                                //  Initilizing and getting extra details object
                                                JSONObject jsonObject_Extra = jsonObject.getJSONObject("extra_details");
                                                String alternative_title = "";
                                                if (!jsonObject_Extra.isNull("alternative_title")) {
                                                    alternative_title = jsonObject_Extra.getString("alternative_title");
                                                    mpos_modifier.setAlternative_title(alternative_title);
                                                } else {
                                                    mpos_modifier.setAlternative_title(alternative_title);
                                                }

                                                int enable_for_print = 0;

                                                if (!jsonObject_Extra.isNull("enable_for_print")) {
                                                    enable_for_print = jsonObject_Extra.getInt("enable_for_print");
                                                    mpos_modifier.setEnable_for_print(enable_for_print);
                                                } else {
                                                    mpos_modifier.setEnable_for_print(enable_for_print);
                                                }
                                            }

                                            // Adding to array
                                            mpos_modifier_groups.add(mpos_modifier);
                                        }
                                    }

                                    // getting mapping array
                                    if (!jsonObject_data.isNull("modifierGroupMapping")) {

                                        // Getting Modifier Group Mapping Array
                                        JSONArray modifiers_group_mapping_JsonArray = jsonObject_data.getJSONArray("modifierGroupMapping");

                                        // iterating array
                                        for (int k = 0; k < modifiers_group_mapping_JsonArray.length(); k++) {
                                            // initlizing and getting  object
                                            TMpos_Modifier_Groups_Mapping mpos_modifier = new TMpos_Modifier_Groups_Mapping();
                                            JSONObject jsonObject = modifiers_group_mapping_JsonArray.getJSONObject(k);

                                            // setting value
                                            mpos_modifier.setIdService(jsonObject.getInt("id"));
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setModifier_id(jsonObject.getInt("modifier_id"));
                                            mpos_modifier.setModifier_group_id(jsonObject.getInt("modifier_group_id"));

                                            // adding to array
                                            mpos_modifier_groups_mappings.add(mpos_modifier);
                                        }
                                    }

                                    // getting Modifier Item Mapping Array
                                    if (!jsonObject_data.isNull("modifierItemMapping")) {

                                        // Initlizing and getting array
                                        JSONArray modifier_group_items_mapping_JsonArray = jsonObject_data.getJSONArray("modifierItemMapping");

                                        // iterating array
                                        for (int k = 0; k < modifier_group_items_mapping_JsonArray.length(); k++) {
                                            // initlizing and getting object
                                            TModifier_Group_Items_Mapping mpos_modifier = new TModifier_Group_Items_Mapping();
                                            JSONObject jsonObject = modifier_group_items_mapping_JsonArray.getJSONObject(k);

                                            // setting data
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setGroup_id(jsonObject.getInt("group_id"));
                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            mpos_modifier.setItem_name(jsonObject.getString("item_name"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));

                                            // adding to array
                                            modifier_group_items_mappings.add(mpos_modifier);
                                        }
                                    }

                                    if (!jsonObject_data.isNull("modifierVariants")) {

                                        // getting array
                                        JSONArray modifier_variant_JsonArray = jsonObject_data.getJSONArray("modifierVariants");

                                        // iterating array
                                        for (int k = 0; k < modifier_variant_JsonArray.length(); k++) {

                                            // Initlizing and getting object
                                            TMpos_Modifier_Variant mpos_modifier = new TMpos_Modifier_Variant();
                                            // Variants belong to a modifier and carry their own
                                            // id, title and price, with default_selected handled
                                            // as for modifiers.
                                            JSONObject jsonObject = modifier_variant_JsonArray.getJSONObject(k);

                                            // setting data
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setModifier_id(jsonObject.getInt("modifier_id"));
                                            mpos_modifier.setVariant_id(jsonObject.getString("variant_id"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            mpos_modifier.setPrice(Float.parseFloat(jsonObject.getString("price")));

                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            String default_selected = jsonObject.getString("default_selected");

                                            if (!default_selected.equalsIgnoreCase("null")) {
                                                mpos_modifier.setDefault_selected(jsonObject.getInt("default_selected"));
                                            } else {
                                                mpos_modifier.setDefault_selected(0);
                                            }

                                            mpos_modifier.setRank(jsonObject.getInt("rank"));

                                            // adding data to array
                                            mpos_modifier_variants.add(mpos_modifier);
                                        }
                                    }

                                    // inserting data into database for futher uses
                                    mposRepository.insertmodifier(mpos_modifiers);
                                    // The five inserts run only after every present array has
                                    // parsed.
                                    mposRepository.insertmodifierVariants(mpos_modifier_variants);
                                    mposRepository.insertModifierGroupMapping(mpos_modifier_groups_mappings);
                                    mposRepository.insertModifierGroup(mpos_modifier_groups);
                                    mposRepository.insertModifierGroupItemMapping(modifier_group_items_mappings);

                                    // Alert dailog box for success
                                    showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);

                                } else {

                                    // getting statuscode
                                    if (!response.isNull("statusCode")) {
                                        // if statuscode is 400 handle error
                                        if (response.getString("statusCode").equalsIgnoreCase("400")) {
                                            Toast.makeText(ChooseActivity.this, "Unexpecetd token...,", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // alert dailog box for menu load
                                    showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);


                                }
                            } catch (Exception e) {
                                // A parse exception is printed and ends the load; the modifier
                                // tables stay cleared.
                                load_menu_status = false;
                                progressDialog4.dismiss();
                                System.out.println("responce error modifer" + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            System.out.println("responce error modifer" + error.getMessage());
                            final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Server Error...modifer");
                            mdToast.show();
                            showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);
                        }
                    });
        } catch (Exception e) {
            load_menu_status = false;
            progressDialog4.dismiss();
            e.printStackTrace();
        }

    }
    public void showLogout(Context context) {
        // The context passed in replaces this screen's context field and is cast to Activity, so
        // callers must pass an Activity.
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

        // The session fields are hidden so only the login button shows.
        login_session_layout.setVisibility(View.GONE);
        login_id.setVisibility(View.VISIBLE);
        login_id.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                dialog9.dismiss();
                // Both stores are cleared before the login screen opens with CLEAR_TOP, and this
                // screen then finishes.
                SharedPref.clearAll();
                SharedPref1.clearAll();
                Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }catch (Exception e){
                // If clearing the stores throws, the login screen still opens and this screen
                // finishes, without the clear.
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
     * Shows a non-cancelable message; with status true, OK also clears load_menu_status and
     * dismisses progressDialog4, which is how a completed or refused menu load releases the busy
     * flag and the spinner.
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

    /**
     * Returns the path of a "tmpos_images" folder under the shared Pictures directory; the folder
     * is not created here.
     */
    private String getFilePath() {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/tmpos_images");
        return String.valueOf(myDir);
    }

    /**
     * Logout goes ahead only when there is no active KOT and no unsynced order; otherwise a toast
     * explains why and nothing is cleared.
     */
    private void checkAllActiveKot() {
        List<?> activeKotList = mposRepository.fetchAllActiveKots();
        if (activeKotList.size() == 0) {
            // full logout
            LiveData<List<tmpos_order>> newOrders = mposRepository.fetchNewOrder();
            // The LiveData is observed just once: the observer removes itself on its first value,
            // so a later change to the orders does not start a second logout.
            newOrders.observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    newOrders.removeObserver(this);
                    if (tmpos_orders.size() > 0) {
                        MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Sorry we can't logout , Please sync the data from receipt section.");
                        mdToast.show();
                    } else {
                        // The token is unregistered before the preferences are blanked, because
                        // that call reads the store id and user name for its body and headers at
                        // the moment it is made.
                        unregisterTokenToServer();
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

                        // SharedPref1 is initialised before writing; a failure in these writes is
                        // printed and the logout still proceeds.
                        SharedPref1.init(ChooseActivity.this);
                        try {

                            SharedPref1.write("tmpos_id1", null);
                            SharedPref1.write("resto_name", "");
                            SharedPref1.write("mobile", "");
                            SharedPref1.write("owner_name", "");
                            SharedPref1.write("api_key", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The login screen opens and this screen finishes without waiting for the
                        // server's reply to the token removal.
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
     * Asks the server to drop the stored firebase_token as this store and user's subscription,
     * then clears SharedPref and SharedPref1 whether the server answers or fails.
     */
    private void unregisterTokenToServer() {
        SharedPref1.init(getApplicationContext());
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());

        JSONObject Json = new JSONObject();
        try {
            String token = SharedPref1.read("firebase_token", "");
            String store_id = SharedPref.read("store_id", "");
            String user_name = SharedPref.read("username", "");
            Json.put("store_id", store_id);
            Json.put("username", user_name);
            Json.put("subscription", token);
            Json.put("type", 4);


        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(this, "Json Parse Exception");
            mdToast.show();

        }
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
                        // Both stores are cleared in either callback, so the logout ends with
                        // empty preferences even when the request fails.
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
     * Opens the package named in EDC_PACKAGE with a fixed deep link in its "deeplink" extra;
     * nothing is started when that package has no launch intent.
     */
    private void paytmPayment() {
        try {

            String EDC_PACKAGE = "com.paytm.pos.debug";
            String deepLinkAppPackage = getPackageName();
            Intent intent = getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String deeplinkintent = "paytmedc://paymentV2?callbackAction=com.paytm.pos.payment.CALL_BACK_RESULT&stackClear=false&callbackPkg=com.paytm.sampledeeplinkapp&callbackDl=sampledeeplink://payment&amount=100&orderId=123456&requestPayMode=all&param1=a&param2=b&subWalletInfo=FOOD:2000|GIFT:3000&completeOrderTimeout=30&printInfo=MerchantTxnId:82938938983|CaNumber:34567777|BillNumber:xyz123&gstIn=08TESTF0078P1ZP&gstBrkUp=CGST:100|SGST:100IGST:100|CESS:100|GSTIncentive:100|GSTPCT:100&gstInvoiceNo=Invoice3423432155555&gstInvoiceDate=20210517132020";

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
     * Returns the installed version name of the package in EDC_PACKAGE, or null when that package
     * is not installed.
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
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Back does not close the screen: it asks for confirmation, and Yes sends the device to the
     * home screen with a HOME intent, leaving this activity in its task.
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
        SharedPref.write("screen", String.valueOf(get.getMyScreenSize(this)));
    }


    /**
     * Stops the shared notification sound when the screen loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        try {
            if (NotificationUtils.mPlayer != null) {
                NotificationUtils.mPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The waiter-call receiver is registered here and unregistered in onStop, so calls are shown
     * only while this screen is visible; the notification sound is stopped first.
     */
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
     * Shows a non-cancelable waiter-call dialog with the call's message; the close icon only
     * clears the pending call, while "check later" and "close" also stop the sound and record the
     * call with status 0 or 1.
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


            // This path records nothing in the notification table.
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog8.dismiss();
                }
            });

            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog8.dismiss();
                    try {
                        // The sound is stopped before recording; any failure is printed and shown
                        // as a toast with the error text.
                        NotificationUtils obj = new NotificationUtils(getApplicationContext(), 14);
                        obj.stopSound();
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
     * Records the handled waiter call in the notification table with the given status, the current
     * timestamp for both created and updated times and the signed-in user, after clearing the
     * pending call in FastItemsMenuLoad.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall) {
        try {
            MyUtility utility = new MyUtility();
            String order_date_time = utility.getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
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
     * Builds an order notification dialog with the message and an optional icon loaded by Glide,
     * but shows it only when no such dialog is already open; its button clears the flag, closes
     * the dialog and stops the notification sound.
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
        if(iconUrl != null){
            Glide.with(getApplicationContext()).asBitmap().load(iconUrl).into(imgOrderOnlineImage);
        }
        btnGetOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Pairs with onStart so the receiver is not left registered while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");

    }

    /**
     * The notification sound is stopped again each time the screen comes to the front.
     */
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
     * Observes the repository's unsynced orders; when any exist it switches the cloud icon to the
     * error image and assembles orderList with children, add-ons, payments, a placeholder customer
     * and charges, plus all expenses marked for sync, so the sync button has a ready list.
     */
    private void checkSync() {
        mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                // An empty list turns the icon back to the done image; orderList then keeps
                // whatever it held before.
                if (tmpos_orders.size() > 0) {
                    tmbill_sync.setImageDrawable(ContextCompat.getDrawable(ChooseActivity.this, R.drawable.ic_clouderror));
                    orderList = new ArrayList<>();
                    orderList.addAll(tmpos_orders);
                    String store_id = SharedPref.read("store_id", "");


                    for (tmpos_order takeExist : orderList) {
                        String order_id = takeExist.getOrder_id();
                        // The order and check flags are set to 1 on the in-memory objects only;
                        // the stored rows change only when updateSyncFlag runs after a successful
                        // upload.
                        takeExist.setOrder_flag(1);
                        takeExist.setOrder_check_flag(1);
                        List<tmpos_order_child> tmpos_order_children;
                        tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                        for (tmpos_order_child exist : tmpos_order_children) {
                            // Each child gets its selected options loaded by its own id.
                            exist.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(exist.getId()));
                        }

                        List<tmpos_order_payment> tmpos_order_paymentlist = new ArrayList<>();


                        tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);

                        takeExist.setOrderchildList(tmpos_order_children);


                        List<tmpos_customer> custList = new ArrayList<>();
                        // A fixed placeholder customer is attached to every order, so the payload
                        // carries exactly one customer entry per order.
                        custList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                        takeExist.setCustomerList(custList);

                        takeExist.setOrderPaymentList(tmpos_order_paymentlist);


                        List<tmpos_order_charges> all_charge_order_list = new ArrayList<>();
                        all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                        takeExist.setAll_charge_order_list(all_charge_order_list);

                    }//for end

                    // All expenses from fetchAllExpense1 are marked with sync flag 1 in memory; a
                    // query failure leaves the list empty.
                    allexpenselist = new ArrayList<>();
                    try {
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

    /**
     * Confirms and runs an upload of the unsynced orders; the message shows the first order's date
     * and time, and Sync rebuilds each order's payload fields before sending the orders, then day
     * data and coupons.
     */
    private void pleaseSyncDialog(ArrayList<tmpos_order> orderList) {

        mAnimatedDialog = new MaterialDialog.Builder(this)
                .setTitle("Sync order details")
                .setMessage("Last sync order details - " + orderList.get(0).getMy_order_date() + " , " + orderList.get(0).getMy_order_time())
                .setCancelable(false)
                .setPositiveButton("Sync", R.drawable.ic_sync, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        // The dialog is dismissed first; without a connection only a toast is
                        // shown and nothing is sent.
                        dialogInterface.dismiss();
                        checkinternet = new ConnectionDetector(ChooseActivity.this);
                        if (checkinternet.isConnectingToInternet()) {


                            for (tmpos_order obj : orderList) {
                                tmpos_order_charges tmpos_order_charges_obj = mposRepository.fetchAllOrderChargesTaxSumByOrderId(obj.getOrder_id());
                                // The order-level calculated tax is the value the repository
                                // returns from summing the order's charge rows.
                                obj.setOrder_level_total_calculated_tax(tmpos_order_charges_obj.getCalculated_tax());

                                String order_id = obj.getOrder_id();
                                obj.setOrder_flag(1);
                                obj.setOrder_check_flag(1);
                                String date = obj.getMy_order_date();
                                String time2 = obj.getMy_order_time();
                                String new_Date = date + " " + time2;
                                // The date is prefixed here so the server gets "date time" in one
                                // field. The time is read from my_order_time, so a sync tapped
                                // again after a failed upload sends the same value; updateSyncFlag
                                // puts my_order_time back into created_time after a successful sync.
                                obj.setCreated_time(new_Date);

                                // get all the order child list
                                List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                                // The order's single Tax entry takes its name, divided flag,
                                // percentage and inclusive flag from the first child, so the order
                                // needs at least one child row.
                                float tax_inclusive = 0, tax_exclusive = 0;
                                ArrayList<Tax> taxes = new ArrayList<>();
                                Tax tax = new Tax();

                                tmpos_order_child tmpos_order_childMain = tmpos_order_children.get(0);
                                tax.setName(tmpos_order_childMain.getTax_name());
                                if (tmpos_order_childMain.getIs_devidable() == 0) {
                                    tax.setTaxDivided(false);
                                } else {
                                    tax.setTaxDivided(true);
                                }
                                tax.setTax_percent(tmpos_order_childMain.getTax_per());
                                if (tmpos_order_childMain.getTax_method() == 0) {
                                    tax.setTax_inclusive(false);
                                } else {
                                    tax.setTax_inclusive(true);
                                }
                                tax.setSection("");

                                // Options and item-level charges are loaded for every child, the
                                // charges by the order's master id and the child's item id, before
                                // its tax is added to the running sum.
                                for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
                                    tmpos_order_child1.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child1.getId()));

                                    tmpos_order_child1.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child1.getOrderMasterId(), tmpos_order_child1.getItem_id()));

                                    // The running total of tax values, each scaled by its
                                    // quantity, is kept in one of two sums, depending on the first
                                    // child's method. For example, child tax values 1.5 and 2.5 at
                                    // quantity 1 on an inclusive tax give an inclusive sum of 4.0
                                    // and an exclusive sum of 0.
                                    if (tax.isTax_inclusive()) {
                                        tax_inclusive += tmpos_order_child1.getQuantity() * tmpos_order_child1.getTax_value();
                                        tax.setAmount(tax_inclusive);
                                    } else {
                                        tax_exclusive += tmpos_order_child1.getQuantity() * tmpos_order_child1.getTax_value();
                                        tax.setAmount(tax_exclusive);
                                    }
                                }
                                // The order's one tax entry is added once, its amount the final
                                // running total.
                                taxes.add(tax);
                                obj.setOrderchildList(tmpos_order_children);
                                // extra_details carries both running sums, the single tax entry
                                // and the total charges; since only one sum is added to, the other
                                // stays 0.
                                Extra_Details extra_details = new Extra_Details();
                                extra_details.setInclusive_tax(tax_inclusive);
                                extra_details.setExlusive_tax(tax_exclusive);
                                extra_details.setTax(taxes);
                                // charges is a string column; null, empty or "NULL" in any case
                                // counts as 0, and anything else must parse as a float.
                                if (obj.getCharges() != null && !obj.getCharges().isEmpty() && !obj.getCharges().equalsIgnoreCase("NULL")) {
                                    extra_details.setTotalCharges(Float.parseFloat(obj.getCharges()));
                                } else {
                                    extra_details.setTotalCharges(0);
                                }
                                // filed1 may hold a JSON Extra_Details with a previous order id;
                                // when it is missing or unreadable the exception is swallowed and
                                // the id is left unset.
                                try {
                                    Gson gson = new Gson();
                                    Extra_Details customerobj = gson.fromJson(obj.getFiled1(), Extra_Details.class);
                                    extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                                } catch (Exception ex) {
                                }
                                obj.setExtra_details(extra_details);
                                List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                                List<tmpos_customer> tmpos_customers = new ArrayList<>();
                                tmpos_customers.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                                // The same placeholder customer as in checkSync replaces any
                                // customer list on the order.
                                obj.setCustomerList(tmpos_customers);
                                obj.setOrderPaymentList(tmpos_order_paymentlist);

                                // Order charges are reloaded here, so the payload reflects the
                                // database at the moment of the tap.
                                List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                                obj.setAll_charge_order_list(all_charge_order_list);

                                // set due payments
                                if (obj.getHasDuepayment() != 0) {
                                    // Due payments are attached only for orders with a non-zero
                                    // due flag, each stamped with a "date time" string and sync
                                    // flag 1 in memory.
                                    due_payments_list = new ArrayList<>();
                                    due_payments_list = mposRepository.getUnsyncDuePayments(obj.getOrder_id());
                                    try {
                                        if (due_payments_list.size() != 0) {
                                            for (tmpos_due_payments obj2 : due_payments_list) {
                                                // The date comes from created and the time from
                                                // created_time; a failed time format leaves "date "
                                                // with a trailing space.
                                                String date3 = new SimpleDateFormat("yyyy-MM-dd").format(obj2.getCreated());
                                                String time4 = "";
                                                try {
                                                    time4 = new SimpleDateFormat("HH:mm:ss").format(obj2.getCreated_time());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                String created_date_time = date3 + " " + time4;
                                                obj2.setCreated_date_time(created_date_time);
                                                obj2.setSync_flag(1);
                                            }
                                            obj.setDuePayments(due_payments_list);
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }

                            // The three uploads start one after another without waiting, so their
                            // replies can arrive in any order.
                            sendtoserver1(orderList);
                            // send shift information and Day information
                            checkDaySync();
                            checkCouponSync();
                        } else {
                            Toast.makeText(ChooseActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }

                    }
                })

                .setNegativeButton("Close", R.drawable.ic_delete, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setAnimation("sync_mob.json")
                .build();

        mAnimatedDialog.show();
    }

    /**
     * Serialises the orders and expenses with Gson into one body tagged with the first order's
     * store id, posts it, and on "200" writes the sync flags back and shows a success alert that
     * reloads this screen.
     */
    private void sendtoserver1(final ArrayList<tmpos_order> orderList) {

        SharedPref.init(this);
        SharedPref2.init(this);

        Gson gson = new Gson();
        finalOrder finalOrder1 = new finalOrder();
        finalOrder1.setList(orderList);
        // The expenses gathered by checkSync travel in the same body as the orders.
        finalOrder1.setAllexpenselist(allexpenselist);

        try {
            finalOrder1.setStore_id(orderList.get(0).getStore_id());

        } catch (Exception e1) {
            finalOrder1.setStore_id(orderList.get(0).getStore_id());
        }


        // The Gson text is read back into a JSONObject because the request builder takes a
        // JSONObject body.
        String jsonObject = gson.toJson(finalOrder1);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // A new progress dialog is created for this upload and dismissed in the reply or error
        // callback.
        progressDialog4 = new ProgressDialog(ChooseActivity.this);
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
                        String s = response.toString();

                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            // Only "200" writes flags back; "303" opens the ReLogin prompt and
                            // "301" shows the server's msg text, while other statuses just close
                            // the dialog.
                            if (check.equals("200")) {
                                updateSyncFlag(orderList, allexpenselist);
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                            } else if ((check.toString()).equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(ChooseActivity.this);
                            } else if ((check.toString()).equals("301")) {
                                String error = response.getString("msg");
                                Toast.makeText(ChooseActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Toast.makeText(ChooseActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A 401 error opens the ReLogin logout prompt; other errors only show a
                        // toast.
                        progressDialog4.dismiss();
                        Toast.makeText(ChooseActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);
                        }
                    }
                });
    }

    /**
     * Blocking alert used by checkActivation once the activation has expired; its only button
     * opens LoginActivity without finishing this screen.
     */
    private void showAlertMessage1(final String msg0, String msg) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ChooseActivity.this);
        builder.setMessage(msg + "")
                .setCancelable(false)

                .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(ChooseActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });


        final android.app.AlertDialog alert = builder.create();
        alert.setTitle(msg0 + "");
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * Result alert for the order upload; with destroy true, OK clears orderList and allexpenselist
     * and starts a fresh copy of this screen on top, which reruns the startup checks and registers
     * a new sync observer.
     */
    private void showAlertMessage1(String msg0, String msg, final boolean destroy) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ChooseActivity.this);
        builder.setMessage(msg + "")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int id) {

                        if (destroy) {
                            orderList.clear();
                            allexpenselist.clear();
                            startActivity(new Intent(ChooseActivity.this, ChooseActivity.class));
                        }

                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle(msg0 + "");
        alert.show();
    }


    /**
     * Saves the uploaded orders and expenses through the repository, carrying the sync flags set
     * while the payload was built, then marks the due payments of orders that had any; for example
     * created_time "date 10:15:00" is saved as "10:15:00".
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist) {
        for (tmpos_order obj : orderList) {
            obj.setCreated_time(obj.getMy_order_time());
        }
        mposRepository.updateAllOrders(orderList);
        mposRepository.updateAllExpense(allexpenselist);

        // Due payments are updated only for orders with a due flag and a non-empty list attached
        // during the sync.
        for (tmpos_order obj : orderList) {
            if (obj.getHasDuepayment() != 0) {
                List<tmpos_due_payments> due_payments_list2 = new ArrayList<>();
                due_payments_list2 = obj.getDuePayments();
                if (due_payments_list2.size() != 0) {
                    mposRepository.updateDuePaymentSyncFlag(due_payments_list2);
                }
            }
        }
    }

    /**
     * Marks the uploaded day and shift rows as synced in the database after the server returned
     * "200".
     */
    private void updateSyncDayShift(List<tmpos_day_end> day_end_list, List<tmpos_user_shift_end> shift_end_list) {

        mposRepository.updateDaySyncFlag(day_end_list);
        mposRepository.updateShiftSyncFlag(shift_end_list);

    }

    /**
     * Marks the uploaded wallets and wallet transactions as synced after the same "200" reply.
     */
    private void updateSyncDayWalletInfo(List<tmpos_wallet> wallet_list, List<tmpos_wallet_transactions> wallet_transactions_list) {

        mposRepository.updateWalletSyncFlag(wallet_list);
        mposRepository.updateWalletTransactionSyncFlag(wallet_transactions_list);

    }

    /**
     * Unlike orders and day rows, coupon history gets its sync flag set only here, after the
     * server accepted it, and is then saved.
     */
    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list) {

        for (tmpos_coupancode_history obj : coupon_history_list) {
            obj.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);

    }

    /**
     * Shows the support request dialog: a searchable topic list, mobile and email fields and the
     * store's two contact numbers from preferences; submit needs a mobile number, while email may
     * be empty.
     */
    private void openSupportDialog() {
        String[] fruits = {
                "New Features", "Training", "Printer configuration",
                "Online Integration support", "POS Installation on New System",
                "New Addon-Product Purchase", "Inventory Training",
                "Data Syncing"};

        final Dialog dialog9 = new Dialog(this);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_support);
        dialog9.setCancelable(false);
        dialog9.show();
        final EditText mob = dialog9.findViewById(R.id.support_mob_id);
        final EditText email = dialog9.findViewById(R.id.support_email_id);
        Button submit = (Button) dialog9.findViewById(R.id.submit_support_id1);
        ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_support_id1);
        TextView rest_address_id = (TextView) dialog9.findViewById(R.id.rest_address_id);
        SearchableSpinner support_spinner = (SearchableSpinner) dialog9.findViewById(R.id.support_spinner_id);

        // The spinner position indexes this list, so the selection listener reads the topic text
        // by position from it.
        ArrayList<String> list = new ArrayList<String>();
        list.add("New Features");
        list.add("Training");
        list.add("Printer configuration");
        list.add("Online Integration support");
        list.add("POS Installation on New System");
        list.add("New Addon-Product Purchase");
        list.add("Inventory Training");
        list.add("Data Syncing");
        categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
        String title = "Select Support";
        support_spinner.setTitle(title);
        support_spinner.setAdapter(categoryAdapter);
        // The two contact numbers come from first_poc and second_poc and are shown with the
        // signed-in user's name.
        String first = SharedPref.read("first_poc", "");
        String second = SharedPref.read("second_poc", "");
        rest_address_id.setText("Acme POS Outlet - " + username + "\n Need Quick Support ? Call \n" + first + " | " + second);


        support_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The chosen topic is stored in the live_support field and echoed in a toast;
                // submit uses the field, not the spinner's current view.
                live_support = list.get(position);
                Toast.makeText(ChooseActivity.this, live_support, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob1 = mob.getText().toString();
                String email1 = email.getText().toString();

                // An empty mobile field shows an error on that field and keeps the dialog open.
                if (mob1.isEmpty()) {
                    mob.setError("Mobile");
                } else {
                    dialog9.dismiss();
                    sendSupport(live_support, mob1, email1);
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

    /**
     * Sends one support request with the topic, mobile, email, current date-time, store id and
     * user, built through Gson; a "200" reply shows a confirmation toast and any other status only
     * closes the dialog.
     */
    private void sendSupport(String live_support, String mob1, String email) {
        LiveSupport liveSupport1 = new LiveSupport();
        liveSupport1.setStore_id(SharedPref.read("store_id", null));
        liveSupport1.setEmail(email);
        liveSupport1.setMobile(mob1);
        liveSupport1.setNeed_support_on(live_support);
        MyUtility myUtility = new MyUtility();
        liveSupport1.setTime_date(myUtility.getDateTime());
        liveSupport1.setUser_id(SharedPref.read("username", null));
        Gson gson = new Gson();
        String jsonString = gson.toJson(liveSupport1);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The shared progress dialog slot is reused, replacing any earlier dialog held there.
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.get_live_support;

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
                        String s = response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            String msg = response.getString("msg");
                            if (check.equals("200")) {
                                Toast.makeText(ChooseActivity.this, "Support Request submitted, Please wait sometime one of our executive will get in touch with you shortly", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ChooseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Toast.makeText(ChooseActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog4.dismiss();
                        Toast.makeText(ChooseActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);
                        }

                    }
                });
    }

    /**
     * Asks for the day's opening balance when MyUtility.checkOpeningBalance returns 1 and
     * getAllTodaysDayClosingAmountIsZero finds no row for this user; any error is printed and no
     * dialog opens.
     */
    private void OpeningBalance() {
        try {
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
                    // The list is fetched for the signed-in user; an empty list is what opens the
                    // dialog.
                    List<tmpos_day_end> n = mposRepository.getAllTodaysDayClosingAmountIsZero(username);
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

    /**
     * Shift counterpart of OpeningBalance, run after a day start is saved; it asks for the shift
     * opening balance when the same setting is on and no matching shift row exists.
     */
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
                if (n.size() == 0) {
                    dialogSiftOpeningBalance();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Day-start dialog with no close option: the cancel icon is hidden, so the user must submit a
     * balance, which is prefilled from the closing balance of today's first day-end row when one
     * exists.
     */
    private void dialogOpeningBalance() {
        try {
            final Dialog dialog9 = new Dialog(this);

            dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog9.setContentView(R.layout.dialog_opening_balance);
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
                // If there is no row for today, get(0) throws and the field stays empty.
                List<tmpos_day_end> n = mposRepository.fetchAllDayEnd(todayDate);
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
                        // Text that fails to parse is treated as 0, which passes the check below;
                        // a negative number such as "-5" shows an error toast and keeps the dialog
                        // open.
                        float opening_bal1 = 0;
                        try {
                            opening_bal1 = Float.parseFloat(opening_bal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (opening_bal1 >= 0) {
                            dialog9.dismiss();
                            tmpos_day_end tmobj = new tmpos_day_end();
                            SharedPref.init(ChooseActivity.this);
                            SharedPref2.init(ChooseActivity.this);
                            MyUtility myUtility = new MyUtility();
                            tmobj.setStore_id(SharedPref.read("store_id", ""));
                            try {
                                // tmpos_id is read as an int and stored as text; if the stored
                                // value cannot be read as an int, the catch stores it as a string
                                // instead.
                                int user_id = SharedPref.read("tmpos_id", 0);
                                tmobj.setTmpos_id("" + user_id);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tmobj.setTmpos_id(SharedPref.read("tmpos_id", null));
                            }
                            tmobj.setStart_day_date(myUtility.getDatabaseFormatedDate1());
                            tmobj.setDay_start_by_user(SharedPref.read("username", ""));
                            // The entered amount fills both the previous closing balance and the
                            // opening balance of the new day row.
                            tmobj.setPrev_closing_balance(opening_bal1);
                            myUtility.getDatabaseFormatedDate1();
                            tmobj.setCreated_date(myUtility.getDatabaseFormatedDate1());
                            tmobj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                            tmobj.setOpening_balance(opening_bal1);
                            tmobj.setStart_day_comment(edit_comment_opening.getText().toString());
                            mposRepository.insertDayEnd(tmobj);
                            // day_start is saved as the date followed by the time in parentheses,
                            // as formatted by MyUtility.
                            String day_start = myUtility.getMyDate() + "(" + myUtility.getMyTime() + ")";
                            SharedPref.write("day_start", day_start);
                            // Saving a day start goes straight on to the shift check, so a new day
                            // also opens a shift-start dialog when no shift row exists.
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

    /**
     * Converts a time in seconds to "yyyy-MM-dd HH:mm:ss" text after adding the default zone's
     * offset at that instant; for example 60 seconds becomes 60,000 ms, and with a +3,600,000 ms
     * offset the calendar is moved to 3,660,000 ms before formatting. Any exception returns "".
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp * 1000);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * Builds a Date from epoch milliseconds, turns it into text with Date.toString and parses that
     * text with a dd/MM/yyyy HH:mm:ss pattern, returning null when the parse fails.
     */
    public Date createDate(long time){

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date mydate = null ;
        try {
            mydate = sdf.parse(String.valueOf(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  mydate;

    }


    /**
     * Gathers unsynced day rows, shift rows, wallets and wallet transactions, formats their
     * date-time fields as text, sets their sync flags in memory and posts them in one request; the
     * flags are saved only when the reply is "200".
     */
    private void checkDaySync() {
        SyncStartCloseDay syncStartCloseDay = new SyncStartCloseDay();

        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();
        for (tmpos_day_end obj : day_end_list) {
            String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
            String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
            String date44 = "";
            String time55 = "";
            try {
                // Close date and time are formatted inside a try, so a missing close date or time
                // only leaves that part empty.
                date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String created_date_time = date33 + " " + time44;
            obj.setCreated_date_time(created_date_time);

            // With a close date but no close time the text is "date " with a trailing space, and
            // with neither it is a single space.
            String close_date_time = date44 + " " + time55;
            obj.setClose_date_time(close_date_time);
            obj.setSync_flag(1);


        }
        shift_end_list = new ArrayList<>();
        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();
        for (tmpos_user_shift_end obj : shift_end_list) {
            // Shift rows are formatted the same way, with the shift end date as the close date.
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
            // Wallet timestamps carry only the date followed by a space; a missing modified date
            // leaves the modified text unset.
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


        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setCust_wallet(wallet_list);
        syncStartCloseDay.setCust_wallet_transactions(wallet_transactions_list);
        // The store id comes from preferences and tmpos_id is read as an int and sent as text; a
        // read failure leaves tmpos_id unset.
        syncStartCloseDay.setStore_id(SharedPref.read("store_id", ""));
        try {
            int user_id = SharedPref.read("tmpos_id", 0);
            syncStartCloseDay.setTmpos_id("" + user_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Gson text is read back into a JSONObject for the request body.
        String jsonObject1 = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request goes to the day-end sync endpoint resolved through UrlLink.onBase and
        // carries only the Authorization and x-user headers, unlike the order upload.
        String url2 = UrlLink.onBase("https://api.billing.example/tmpos/api/mv15/dayendsync");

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
                            if (check.equals("200")) {
                                // Both updates use the field lists, so the rows flagged are those
                                // the fields hold when the reply arrives.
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
                        if (anError.getErrorCode() == 401) {
                            ReLogin obj3 = new ReLogin();
                            obj3.showLogout(ChooseActivity.this);
                        }
                    }
                });
    }

    /**
     * Uploads the coupon history returned by the DAO, if there is any, and flags it synced on a
     * "200" reply; any failure before the request is printed.
     */
    private void checkCouponSync() {
        coupon_history_list = new ArrayList<>();

        try {
            coupon_history_list = roomDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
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
                String url2 = UrlLink.onBase("https://api.billing.example/tmpos/api/mv15/coupan_history");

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
                                    if (check.equals("200")) {
                                        // "303" opens the ReLogin prompt; request errors only show
                                        // a toast, without the 401 handling the other uploads
                                        // have.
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

    /**
     * Parses a yyyy-MM-dd string and shows the resulting Date in a toast; a parse failure is only
     * printed.
     */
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

    /**
     * Shift-start dialog built on the opening-balance layout with its title changed; unlike the
     * day dialog the close icon stays visible, so the shift start can be dismissed without saving.
     */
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
        day_title.setText(getResources().getString(R.string.start_shift));

        try {
            // The prefill uses the closing balance of the first row from fetchAllDayEndShift; with
            // no rows the field stays empty.
            List<tmpos_user_shift_end> n = mposRepository.fetchAllDayEndShift();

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
                    // The same parse rule as the day dialog applies: unreadable text counts as 0
                    // and only a negative amount is refused.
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
                        // The entered amount is stored as both the previous closing and the
                        // opening balance of the new shift row.
                        tue.setShift_start_date(myUtility.getDatabaseFormatedDate1());
                        tue.setShift_start_by_user(SharedPref.read("username", ""));
                        tue.setPrev_closing_balance(opening_bal1);
                        myUtility.getDatabaseFormatedDate1();

                        tue.setCreated_date(myUtility.getDatabaseFormatedDate1());
                        tue.setCreated_time(myUtility.getDatabaseFormatedDate3());

                        tue.setOpening_balance(opening_bal1);
                        tue.setShift_start_comment(edit_comment_opening.getText().toString());
                        mposRepository.insertShitEnd(tue);

                        String shift_start = myUtility.getMyDate() + "(" + myUtility.getMyTime() + ")";
                        // shift_start is saved in the same "date(time)" form as day_start.
                        SharedPref.write("shift_start", shift_start);

                    } else {
                        Toast.makeText(ChooseActivity.this, "Invalid opening balance", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog9.dismiss();
            }
        });
    }

    /**
     * Builds the digital-order query body from store_id, the order state and a flag; a
     * JSONException is printed and null is returned.
     */
    private JSONObject getOrderParams2(String tmpos_id, String store_id, String order_type, String from_date, String to_date, int flag_cart, int flag_search) {

        int flag = 1;

        JSONObject orderParam = new JSONObject();
        try {
            orderParam.put("store_id", store_id);
            orderParam.put("order_state", order_type);

            // The flag goes in as the string "1", not a number.
            orderParam.put("flag", String.valueOf(flag));
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    ///////////////get order from backend server //////////////////
    public void GetOrders2(JSONObject OrderParamJson) {
        // Posts the query and sets the badge to the number of returned orders, hiding it when the
        // data array is empty; parse errors and request errors leave the badge as it was.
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

                    @Override
                    public void onError(ANError error) {
                    }
                });
    }
    /**
     * Shows a short MDToast with the given message.
     */
    private void showMDtoast(String msg) {
        MDToast mdToast = MDToast.makeText(this, msg);
        mdToast.show();
    }
}
