/*
 * Shows the settings screen of the point-of-sale app: a grid of cards that open printer, general,
 * profile, wallet, expense and report screens, plus flows for closing the business day, starting
 * or closing a user shift, requesting support and logging out. Feature flags read from SharedPref
 * decide in onCreate which cards stay enabled, and the stored day_start and shift_start labels are
 * shown until a day or shift close blanks them. The day and shift close dialogs both take the
 * user's first open record from MposRepository, add the order total since it opened to its opening
 * balance, build a summary with StartDayEndDay and write the closing figures back. Logout goes
 * ahead only when no KOT is active and the new-order list is empty; the login keys in SharedPref
 * and SharedPref1 are then blanked and LoginActivity starts. Support requests are serialized with
 * Gson and posted with AndroidNetworking, and a 401 reply hands over to ReLogin.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.StartDayEndDay;
import com.velvavia.tmbillmpos.common.StartEndDayReturn;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.LiveSupport;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.fragments.FullScreenDialogFragment;
import com.velvavia.tmbillmpos.view.fragments.GeneralSettingFragment;
import com.velvavia.tmbillmpos.view.fragments.ProfileFragment;
import com.velvavia.tmbillmpos.view.fragments.ReportSettingFragments;
import com.velvavia.tmbillmpos.view.fragments.WalletManagementFragment;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Adapter for the support topic spinner, replaced with a new one each time openSupportDialog
     * runs.
     */
    ArrayAdapter<String> categoryAdapter;
    /**
     * Cards of the settings grid; printer, general, expense and wallet can be disabled by feature
     * flags in onCreate, while the others always get a click handler.
     */
    CardView expense_tracking, send_bill, report_settings, wallet_management, general_settings, printer_setting,
            logout, shift_wise, close_day, theme, report_profile;
    /**
     * Room repository for day-end, shift-end, order and KOT records; it is created in onCreate, so
     * every dialog and handler below relies on onCreate having run first.
     */
    private MposRepository mposRepository;
    /**
     * Support topic sent by sendSupport; it starts as the first spinner entry and is overwritten
     * on each spinner selection, so a choice made in one opening of the dialog carries over to the
     * next within this activity.
     */
    String live_support = "New Features";

    /**
     * Logged-in user name read once in onCreate and used only in the support dialog header; the
     * close dialogs read their own copy from SharedPref at click time.
     */
    String username = "";
    /**
     * Held as a field so both network callbacks in sendSupport can dismiss the same progress
     * dialog that was shown before the request.
     */
    ProgressDialog progressDialog4;

    /**
     * Labels showing the stored day and shift start text; they are hidden when nothing is stored.
     */
    TextView start_day, start_shift;

    /**
     * Reapplies the saved language after a configuration change such as rotation, so the screen
     * keeps the chosen language instead of the system one; "eng" is the fallback when no language
     * is stored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        String lang = SharedPref.read("language", "eng");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        newConfig.locale = locale;
        // A fresh Configuration holding only the locale is pushed into the base context resources,
        // so string lookups made after this resolve in the stored language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Set locale for language configurations
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        /**
         * Init shared pref
         */
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());

        // Reading the language here needs the SharedPref init just above, because
        // attachBaseContext runs before onCreate and the later init in onCreate would come too
        // late.
        String lang = SharedPref.read("language", "eng");

        LocaleHelper localeHelper = new LocaleHelper(newBase, lang);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets the layout run under the system bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);

        // Pads the root view by the system bar insets, so the cards are not covered by the status
        // or navigation bar once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.choose_setting), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // getSupportActionBar is dereferenced directly, so the activity theme has to provide an
        // action bar; the up arrow enabled below is handled by onOptionsItemSelected.
        getSupportActionBar().setTitle(R.string.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setElevation(0);

        // Initialises both preference stores again with the activity context; the flag reads below
        // and every click handler read from them.
        SharedPref.init(this);
        SharedPref2.init(this);

        mposRepository = new MposRepository(getApplicationContext());

        printer_setting = (CardView) findViewById(R.id.printer_settings);
        close_day = (CardView) findViewById(R.id.close_day_id);
        general_settings = (CardView) findViewById(R.id.general_settings_id);
        expense_tracking = (CardView) findViewById(R.id.expense_tracking_id);
        report_settings = (CardView) findViewById(R.id.report_settings_id);
        shift_wise = (CardView) findViewById(R.id.shift_wise_id);
        wallet_management = (CardView) findViewById(R.id.wallet_management_id);
        logout = (CardView) findViewById(R.id.logout_id);
        report_profile = (CardView) findViewById(R.id.report_profile);
        start_day = (TextView) findViewById(R.id.day_start_close_id);
        start_shift = (TextView) findViewById(R.id.shift_start_close_id);

        CardView support = (CardView) findViewById(R.id.support_id);

        username = SharedPref.read("username", "");

        // Each feature flag defaults to 1, so a missing key leaves its card enabled; only a stored
        // 0 tints the card with the fixed colour and stops it taking clicks.
        if (SharedPref.read("is_visible_expence", 1) == 0) {
            expense_tracking.setCardBackgroundColor(Color.parseColor("#808080"));
            expense_tracking.setEnabled(false);
        }
        int is_visible_wallet = SharedPref.read("is_visible_wallet", 1);
        if (is_visible_wallet == 0) {
            wallet_management.setCardBackgroundColor(Color.parseColor("#808080"));
            wallet_management.setEnabled(false);
        }
        int print_setting = SharedPref.read("print_setting", 1);
        if (print_setting == 0) {
            printer_setting.setCardBackgroundColor(Color.parseColor("#808080"));
            printer_setting.setEnabled(false);
        }
        int general_setting = SharedPref.read("general_setting", 1);
        if (general_setting == 0) {
            general_settings.setCardBackgroundColor(Color.parseColor("#808080"));
            general_settings.setEnabled(false);
        }


        // Opens printer management, passing "1" as the string extra trans_flag.
        printer_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent printer = new Intent(SettingsActivity.this, PrinterManagementActivity.class);
                printer.putExtra("trans_flag", "1");
                startActivity(printer);
            }
        });

        // General, profile and wallet settings open as dialog fragments on the support fragment
        // manager with an empty tag.
        general_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                GeneralSettingFragment generalSettings = new GeneralSettingFragment();
                generalSettings.show(fm, "");
            }
        });

        report_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                ProfileFragment generalSettings = new ProfileFragment();
                generalSettings.show(fm, "");
            }
        });

        wallet_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                WalletManagementFragment generalSettings = new WalletManagementFragment();
                generalSettings.show(fm, "");
            }
        });

        // Expense tracking opens as its own activity on top of this one.
        expense_tracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, ExpenseTrackingActivity.class));
            }
        });

        // Report settings are shown through a new fragment transaction under
        // FullScreenDialogFragment.TAG.
        report_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportSettingFragments dialog = new ReportSettingFragments();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                dialog.show(ft, FullScreenDialogFragment.TAG);
            }
        });

        // Logout first asks for confirmation in a dialog that cannot be cancelled by back or an
        // outside touch; only the yes button goes on to checkAllActiveKot, which decides whether
        // logout really happens.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alert);
                dialog.setCancelable(false);
                dialog.show();
                ImageView dialog_image = (ImageView) dialog.findViewById(R.id.alert_dialog_img_id);
                TextView alert_dialog_title = (TextView) dialog.findViewById(R.id.alert_dialog_title_id);
                TextView alert_dialog_msg = (TextView) dialog.findViewById(R.id.alert_dialog_msg_id);
                TextView alert_dialog_no = (TextView) dialog.findViewById(R.id.alert_dialog_no_id);
                TextView alert_dialog_yes = (TextView) dialog.findViewById(R.id.alert_dialog_yes_id);
                alert_dialog_title.setText(getString(R.string.logout));
                alert_dialog_msg.setText(getString(R.string.msg40));
                dialog_image.setImageResource(R.drawable.ic_logoutt);

                alert_dialog_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                alert_dialog_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmation dialog is not dismissed here: when logout goes ahead
                        // the activity finishes, and when it is refused the toast appears while
                        // the dialog stays open until the user presses no.
                        checkAllActiveKot();
                    }
                });
            }
        });

        // Closing the day always opens the closing-balance dialog; whether an open day exists is
        // only checked when its submit button is pressed.
        close_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClosingBalance();
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSupportDialog();
            }
        });


        // One card toggles the shift: checkShift opens either the start-shift or the close-shift
        // dialog.
        shift_wise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkShift();
            }
        });

        // Closing the day writes "" to day_start, so after a close this label is hidden the next
        // time the screen is created; any exception while reading also hides it.
        try {
            String startDayValue = SharedPref.read("day_start", "");

            if (!startDayValue.equals("")) {
                start_day.setText(startDayValue);
            } else {
                start_day.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            start_day.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }

        // Same rule for the shift label: an empty shift_start, which the shift close writes, or a
        // read failure hides it.
        try {
            String startShiftValue = SharedPref.read("shift_start", "");
            if (!startShiftValue.equals("")) {
                start_shift.setText(startShiftValue);
            } else {
                start_shift.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            start_shift.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    private void checkActivation() {
        try {
            String formattedTime = SharedPref.read("activation_expiry", null);
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

            // Today's date
            String todayDate = simpleDateFormat.format(new Date());

            String inputString1 = todayDate;
            String inputString2 = formattedTime;

            Date date1 = simpleDateFormat.parse(inputString1);
            Date date2 = simpleDateFormat.parse(inputString2);

            long diff = date2.getTime() - date1.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            // Display the result
            System.out.println("Days left: days " + days);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the support request dialog: a searchable topic spinner, mobile and email fields and a
     * header with the outlet user and contact numbers; a valid submit closes the dialog and hands
     * the input to sendSupport.
     */
    private void openSupportDialog() {
        String[] name = {"New Features", "Training", "Printer configuration", "Online Integration support",
                "POS Installation on New System", "New Addon-Product Purchase", "Inventory Training",
                "Data Syncing"};

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_support);
        dialog.setCancelable(false);
        dialog.show();
        EditText mob = (EditText) dialog.findViewById(R.id.support_mob_id);
        EditText email = (EditText) dialog.findViewById(R.id.support_email_id);
        Button submit = (Button) dialog.findViewById(R.id.submit_support_id1);
        ImageView close = (ImageView) dialog.findViewById(R.id.cancel_support_id1);

        TextView rest_address_id = (TextView) dialog.findViewById(R.id.rest_address_id);
        SearchableSpinner support_spinner = (SearchableSpinner) dialog.findViewById(R.id.support_spinner_id);
        // onItemSelected indexes straight into this list, so it must hold the same entries in the
        // same order as the adapter built from it.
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
        support_spinner.setTitle("Select Support");
        support_spinner.setAdapter(categoryAdapter);


        // The two contact numbers come from stored preferences; when either is unset it appears as
        // empty text beside the separator.
        String first = SharedPref.read("first_poc", "");
        String second = SharedPref.read("second_poc", "");
        rest_address_id.setText("ShopPOS Outlet - " + username + "\n Need Quick Support ? Call \n" + first + " | " + second);

        support_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Updates the shared topic field and echoes the choice in a toast.
                live_support = list.get(i);
                Toast.makeText(SettingsActivity.this, live_support, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mob1 = mob.getText().toString();
                String email1 = email.getText().toString();
                // Only the mobile number is required; an empty email is accepted and sent as an
                // empty string.
                if (mob1.isEmpty()) {
                    mob.setError("Mobile");
                } else {
                    // The dialog closes before the request is sent, so the progress dialog in
                    // sendSupport is the only feedback while it runs.
                    dialog.dismiss();
                    sendSupport(live_support, mob1, email1);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Fills a LiveSupport object with store, user, contact details, topic and the current time,
     * converts it to JSON text with Gson and then to a JSONObject, which AndroidNetworking needs
     * as the request body.
     */
    private void sendSupport(String live_support, String mob1, String email) {
        LiveSupport liveSupport = new LiveSupport();
        liveSupport.setStore_id(SharedPref.read("store_id", null));
        liveSupport.setEmail(email);
        liveSupport.setMobile(mob1);
        liveSupport.setNeed_support_on(live_support);
        MyUtility myUtility = new MyUtility();
        liveSupport.setTime_date(myUtility.getDateTime());
        liveSupport.setUser_id(SharedPref.read("username", null));


        Gson gson = new Gson();
        String jsonString = gson.toJson(liveSupport);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the request starts; each callback below dismisses it as its first step, so
        // it closes on success, on a parse failure and on an error reply.
        progressDialog4 = new ProgressDialog(SettingsActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);

        String url2 = UrlLink.get_live_support;

        // The same stored token is sent both as x-tmbill-key and as a Bearer Authorization header,
        // alongside a fixed source header and the user and store id headers.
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
                            // The status is read as a string and compared with "200"; any other
                            // value shows nothing, while a missing status or msg key throws
                            // JSONException and its text is shown as a toast.
                            String check = response.getString("status");
                            String msg = response.getString("msg");

                            if (check.equals("200")) {
                                Toast.makeText(SettingsActivity.this, "Support Request submitted, Please wait sometime one of our executive will get in touch with you shortly", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException err) {
                            Toast.makeText(SettingsActivity.this, err.toString(), Toast.LENGTH_SHORT).show();
                            err.printStackTrace();

                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(SettingsActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 means the server refused the credentials, so after the error
                        // toast ReLogin.showLogout is shown.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(SettingsActivity.this);
                        }
                    }
                });

    }

    /**
     * super finishes this activity and ChooseActivity is then started, so back always leads to the
     * choose screen rather than to whatever was below in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ChooseActivity.class);
        startActivity(intent);
    }

    /**
     * Every menu item, the up arrow included, starts ChooseActivity; unlike back, this activity is
     * not finished here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent = new Intent(this, ChooseActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the business day: on submit it picks the user's first open day-end record, totals
     * orders from that record's creation moment up to now, adds the opening balance, gets a
     * summary from StartDayEndDay and writes the closing figures back to that record.
     */
    private void dialogClosingBalance() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_closing_balance);
        dialog.setCancelable(false);
        dialog.show();
        ImageView close = (ImageView) dialog.findViewById(R.id.cancel_close_id);
        EditText edit_comment_closing = (EditText) dialog.findViewById(R.id.edit_comment_closing_id);
        Button submit = (Button) dialog.findViewById(R.id.submit_close_id11);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before any work is done, so a failure in the block below
                // is only logged and the user sees no message.
                dialog.dismiss();
                String close_bal_comment = edit_comment_closing.getText().toString();
                try {
                    /**
                     * Get today's date
                     */
                    MyUtility utility = new MyUtility();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Today's date is parsed and formatted again to get a plain yyyy-MM-dd string;
                    // a value that does not match the pattern throws ParseException, which the
                    // catch below handles.
                    Date todaysDate = sdf.parse(utility.getDatabaseFormatedDate5());
                    String todayDate = sdf.format(todaysDate);

                    String todayTime = utility.getMyTime();

                    String username = SharedPref.read("username", "");
                    // Only the first record in the list is closed; an empty list means no open
                    // day, and then nothing is written and day_start stays set.
                    List<tmpos_day_end> list = mposRepository.getAllTodaysDayClosingAmountIsZero(username);
                    if (list.size() != 0) {
                        tmpos_day_end obj = list.get(0);

                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

                        // The record's creation date and time open the range for the order query
                        // and the summary, and today's date with the current time close it.
                        String date33 = dateformat.format(obj.getCreated_date());

                        SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm:ss");

                        String time44 = timeformat.format(obj.getCreated_time());

                        /**
                         * get todays fully paid order
                         */
                        tmpos_order order = mposRepository.dateTimeUser(date33, todayDate, time44, todayTime, username);
                        float getFullfiledTotal = 0;
                        // With no matching order the sales total stays 0, so the closing cash
                        // equals the opening balance.
                        if (order != null) {
                            getFullfiledTotal = order.getOrder_total();
                        }

                        float opening_balance = obj.getOpening_balance();

                        // Example: an opening balance of 500 and an order total of 1200 give
                        // closing cash of 1700.
                        float closing_cash = getFullfiledTotal + opening_balance;

                        /**
                         * Get previous closing balance
                         */
                        int id = obj.getId();
                        // The previous day is taken to be the row whose id is one lower, so an
                        // open record with id 7 reads the closing balance of row 6; when no such
                        // row is returned, 0 is used.
                        id = id - 1;
                        float prev_closing_balance = 0;
                        tmpos_day_end previousDayEnd = mposRepository.getPreviousRecord(id);
                        if (previousDayEnd != null) {
                            prev_closing_balance = previousDayEnd.getCurrent_closing_balance();
                        }

                        /**
                         * JSON Preparation
                         */
                        StartDayEndDay startEndDay = new StartDayEndDay(SettingsActivity.this,
                                date33, time44, todayDate, todayTime, username, prev_closing_balance, opening_balance);
                        // The summary supplies the order details text, the invoice range and the
                        // total expense amount stored with the closing figures.
                        StartEndDayReturn startEndDayReturn = startEndDay.getStartEndJson();
                        String order_details = startEndDayReturn.getExtra_details_string();
                        String invoice_range = startEndDayReturn.getInvoice_range();
                        float total_expense = startEndDayReturn.getTotal_expense_amount();

                        MyUtility myUtility = new MyUtility();
                        // Writes closing cash, comment, summary, previous closing balance,
                        // expenses, sales total and invoice range into the open record, stamped
                        // with the current date and time.
                        mposRepository.updateOnlyOrderGrandTotal1(closing_cash, close_bal_comment, order_details,
                                username, myUtility.getMyDate(), myUtility.getMyTime(), obj.getId(), prev_closing_balance,
                                total_expense, getFullfiledTotal, invoice_range);

                        // Blanking day_start hides the day label the next time this screen is
                        // created; the label already on screen stays until then.
                        SharedPref.write("day_start", "");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Toggles the user's shift, but only when MyUtility.checkOpeningBalance returns 1; any other
     * value does nothing. With no record from getAllTodaysDayClosingAmountIsZeroShit the start
     * dialog opens, otherwise the close dialog.
     */
    private void checkShift() {
        MyUtility myUtility = new MyUtility();
        int open_bal = myUtility.checkOpeningBalance();

        if (open_bal == 1) {
            try {
                MyUtility utility = new MyUtility();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date todaysDate = sdf.parse(utility.getDatabaseFormatedDate5());
                String todayDate = sdf.format(todaysDate);
                String username = SharedPref.read("username", "");
                List<tmpos_user_shift_end> list = mposRepository.getAllTodaysDayClosingAmountIsZeroShit(username);

                if (list.size() == 0) {
                    dialogSiftOpeningBalance();
                } else {
                    dialogClosingBalanceShift();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a shift: the opening balance field is pre-filled from a stored shift record of today,
     * and a valid amount is saved as a new tmpos_user_shift_end row.
     */
    private void dialogSiftOpeningBalance() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_opening_balance);
        dialog.setCancelable(false);
        dialog.show();
        EditText opening_balance = (EditText) dialog.findViewById(R.id.edit_opening_id);
        ImageView close = (ImageView) dialog.findViewById(R.id.cancel_opening_id);
        EditText edit_comment_opening = dialog.findViewById(R.id.edit_comment_opening_id);
        Button submit = (Button) dialog.findViewById(R.id.submit_open_id1);
        TextView day_title = dialog.findViewById(R.id.day_title_id);
        day_title.setText("Start Shift");

        try {
            MyUtility myUtility = new MyUtility();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());

            String todayDate = sdf.format(todaysDate);

            // The first shift record for today supplies the suggested opening balance; an empty
            // list makes list.get(0) throw, the catch below logs it and the field stays blank.
            List<tmpos_user_shift_end> list = mposRepository.fetchAllDayEndShift(todayDate);

            tmpos_user_shift_end currentShift = list.get(0);

            if (currentShift != null) {
                opening_balance.setText(String.valueOf(currentShift.getCurrent_closing_balance()));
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
                    // Float.parseFloat throws NumberFormatException on text such as "." or "-".
                    // Such text is marked on the field and nothing is saved.
                    float opening_bal1;
                    try {
                        opening_bal1 = Float.parseFloat(opening_bal);
                    } catch (NumberFormatException e) {
                        opening_balance.setError("Balance");
                        return;
                    }
                    // Zero is accepted; a negative amount shows a toast and leaves the dialog open
                    // so it can be corrected.
                    if (opening_bal1 >= 0) {
                        dialog.dismiss();
                        tmpos_user_shift_end tue = new tmpos_user_shift_end();
                        MyUtility myUtility = new MyUtility();
                        tue.setStore_id(SharedPref.read("store_id", ""));
                        // tmpos_id is read as an int first; if that read throws, it is read again
                        // as a string, so either stored form ends up as the string id.
                        try {
                            int tmpos_id = SharedPref.read("tmpos_id", 0);
                            tue.setTmpos_id(String.valueOf(tmpos_id));
                        } catch (Exception e) {
                            String tmpos_id = SharedPref.read("tmpos_id", null);
                            tue.setTmpos_id(tmpos_id);
                        }

                        tue.setShift_start_date(myUtility.getDatabaseFormatedDate1());
                        tue.setShift_start_by_user(SharedPref.read("username", ""));
                        // The entered amount is stored both as the previous closing balance and as
                        // the opening balance of the new shift; for an entry of 250.5 both fields
                        // hold 250.5.
                        tue.setPrev_closing_balance(opening_bal1);
                        Date cd = myUtility.getDatabaseFormatedDate1();
                        tue.setCreated_date(myUtility.getDatabaseFormatedDate1());
                        tue.setCreated_time(myUtility.getDatabaseFormatedDate3());
                        tue.setOpening_balance(opening_bal1);
                        tue.setShift_start_comment(edit_comment_opening.getText().toString());
                        // Only the shift row is written here; shift_start in SharedPref is not
                        // touched by this method.
                        mposRepository.insertShitEnd(tue);
                    } else {
                        Toast.makeText(SettingsActivity.this, "Invalid opening balance", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Closes the user's open shift in the same way the day close works, but on the shift-end
     * records, with the close-shift title, getPreviousRecordShift and
     * updateOnlyOrderGrandTotalShift.
     */
    private void dialogClosingBalanceShift() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_closing_balance);
        dialog.setCancelable(false);
        dialog.show();
        ImageView close = (ImageView) dialog.findViewById(R.id.cancel_close_id);
        EditText edit_comment_closing = (EditText) dialog.findViewById(R.id.edit_comment_closing_id);
        Button submit = (Button) dialog.findViewById(R.id.submit_close_id11);
        TextView day_title = dialog.findViewById(R.id.day_title_id1);
        day_title.setText(getResources().getString(R.string.close_shift));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the day close, the dialog is dismissed first, so any failure below is only
                // logged.
                dialog.dismiss();
                String close_bal_comment = edit_comment_closing.getText().toString();
                try {
                    /**
                     * Get today's date
                     */
                    MyUtility utility = new MyUtility();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date todaysDate = sdf.parse(utility.getDatabaseFormatedDate5());
                    String todayDate = sdf.format(todaysDate);

                    String todayTime = utility.getMyTime();

                    String username = SharedPref.read("username", "");
                    // Only the first open shift is closed; an empty list leaves everything
                    // unchanged, shift_start included.
                    List<tmpos_user_shift_end> list = mposRepository.getAllTodaysDayClosingAmountIsZeroShit(username);
                    if (list.size() != 0) {
                        tmpos_user_shift_end obj = list.get(0);

                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

                        String date33 = dateformat.format(obj.getCreated_date());

                        SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm:ss");

                        String time44 = timeformat.format(obj.getCreated_time());

                        /**
                         * get todays fully paid order
                         */
                        tmpos_order order = mposRepository.dateTimeUser(date33, todayDate, time44, todayTime, username);
                        float getFullfiledTotal = 0;
                        if (order != null) {
                            getFullfiledTotal = order.getOrder_total();
                        }

                        float opening_balance = obj.getOpening_balance();

                        // The shift's closing cash is its opening balance plus the order total
                        // between its creation and now; with 300 opening and 450 in orders it is
                        // 750.
                        float closing_cash = getFullfiledTotal + opening_balance;

                        /**
                         * Get previous closing balance
                         */
                        int id = obj.getId();
                        // The previous shift is taken to be the row whose id is one lower; when
                        // none is returned, the previous closing balance stays 0.
                        id = id - 1;
                        float prev_closing_balance = 0;
                        tmpos_user_shift_end previousShift = mposRepository.getPreviousRecordShift(id);
                        if (previousShift != null) {
                            prev_closing_balance = previousShift.getCurrent_closing_balance();
                        }

                        /**
                         * JSON Preparation
                         */
                        StartDayEndDay startEndDay = new StartDayEndDay(SettingsActivity.this,
                                date33, time44, todayDate, todayTime, username, prev_closing_balance, opening_balance);
                        StartEndDayReturn startEndDayReturn = startEndDay.getStartEndJson();
                        String order_details = startEndDayReturn.getExtra_details_string();
                        float total_expense = startEndDayReturn.getTotal_expense_amount();
                        String invoice_range = startEndDayReturn.getInvoice_range();

                        MyUtility myUtility = new MyUtility();
                        mposRepository.updateOnlyOrderGrandTotalShift(closing_cash, close_bal_comment, order_details,
                                username, myUtility.getMyDate(), myUtility.getMyTime(), obj.getId(), prev_closing_balance,
                                total_expense, getFullfiledTotal, invoice_range);

                        // Blanking shift_start hides the shift label the next time this screen is
                        // created.
                        SharedPref.write("shift_start", "");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Decides whether logout may go ahead: any active KOT refuses it at once, otherwise the
     * new-order LiveData is observed and logout happens only when that list is empty.
     */
    private void checkAllActiveKot() {

        List<tmpos_kot> tmpos_orderList = new ArrayList<>();
        tmpos_orderList = mposRepository.fetchAllActiveKots();
        if (tmpos_orderList.size() == 0) {

            final LiveData<List<tmpos_order>> tmpos_orderLiveData = mposRepository.fetchNewOrder();
            // The observer is bound to this activity's lifecycle; onChanged runs with the current
            // order list and again on every change while the activity is started.
            tmpos_orderLiveData.observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    // A non-empty order list refuses logout and tells the user to sync the data
                    // from the receipt section first.
                    if (tmpos_orders.size() > 0) {
                        MDToast mdToast = MDToast.makeText(SettingsActivity.this, "Sorry we can't logout , Please sync the data from receipt section.");
                        mdToast.show();
                    } else {
                        // Blanks the store, user, locale and table keys; "" is what the rest of
                        // this screen reads as unset, for example username in the support header.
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

                        // The SharedPref1 values are cleared only once logout is allowed.
                        SharedPref1.init(SettingsActivity.this);
                        try {
                            SharedPref1.write("tmpos_id1", null);
                            SharedPref1.write("resto_name", "");
                            SharedPref1.write("mobile", "");
                            SharedPref1.write("owner_name", "");
                            SharedPref1.write("api_key", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // LoginActivity is started and this activity finished, so back from the
                        // login screen does not return here.
                        startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            });
        } else {
            // An active KOT blocks logout before the order list is even queried.
            MDToast mdToast = MDToast.makeText(this, getString(R.string.sorry_we_cant_logout));
            mdToast.show();
        }
    }
}
