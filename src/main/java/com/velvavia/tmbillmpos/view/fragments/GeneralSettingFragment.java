/*
 * Full-screen settings dialog that reads stored preferences through SharedPref, shows them on
 * switches, radio buttons, interval labels and checkmarks, and writes user changes back under the
 * same keys. onCreateView binds every view and restores the item sort, round off and toggle states
 * before their listeners are attached, so restoring does not fire them. It then attaches the
 * listeners and restores the auto-sync interval, theme, bill switches and language, some of which
 * now run their listeners. Interval choices go through selectAutoSync, which stores the minutes
 * and, when the auto-sync switch is on, calls startAutoSync to replace the work named
 * auto_sync_work with one at the new interval. onStart captures the dialog and stretches its
 * window, and the close button dismisses that captured dialog.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.AutoSync.DoWorkManager;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Shown as a dialog; the fields hold view references, the last chosen theme, the dialog captured
 * in onStart, and the locale context and resources built by a language click, while every saved
 * setting lives in SharedPref keys.
 */
public class GeneralSettingFragment extends DialogFragment {
    /**
     * Set in onStart from getDialog() and used by the close button to dismiss the window.
     */
    Dialog dialog;

    Switch auto_sync_swith;
    Switch send_bill_switch;
    Switch send_bill_switch_dinein;
    Switch send_bill_switch_takeaway;
    Switch send_otp_switch;
    Switch send_otp_receipt_switch;
    Switch switch_send_pay_link;
    Switch round_off_switch;
    Switch digital_order_counter_switch;
    Switch show_store_name_switch;
    Switch switch_print_quick_kot;
    Switch switch_kot_symbol;
    /**
     * Interval labels that act as buttons; selectAutoSync sets their backgrounds so the one
     * matching the stored minutes looks different from the rest.
     */
    TextView fifteen_min;
    TextView thirty_min;
    TextView one_hr;
    TextView three_hr;
    TextView six_hr;
    TextView twelve_hr;
    TextView tewnty_four_hr;
    TextView fourty_eight_hr;
    /**
     * Holds the number of decimals for rounding, filled from index 2 of the stored pattern and
     * read back by the round off switch listener.
     */
    EditText edit_round_off;
    ImageView theme1, theme2, theme1_select, theme2_select,english_lang_select,arabic_lang_select,hindi_lang_select;
    LinearLayout eng_cardview,hindi_cardview,arabic_card_view;
    ImageView close;
    RadioGroup item_radio_group;
    RadioButton short_code_radio, top_sold_amount_radio, top_sold_qty_radio, alphabetically_radio;
    /**
     * Set by each language card click: context from LocaleHelper.setLocale and resources from the
     * fragment's own context.
     */
    Resources resources;
    Context context;

    /**
     * Last theme chosen in this dialog, 1 or 2, starting at 1; the theme image clicks write it to
     * the "theme" key, while the restore step reads that key rather than this field.
     */
    int theme_flag = 1;

    public GeneralSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog style before the dialog is built; onStart also sizes the
        // window to match its parent in both directions.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_general_setting, container, false);
        // Both preference singletons are initialized with the activity before the first read
        // below; every read and write in this fragment goes through SharedPref.
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        // Saved item sort code, 1 to 4, read as 1 (short code) when the key was never stored.
        int item_flag = SharedPref.read("item_flag", 1);
        auto_sync_swith = (Switch) view.findViewById(R.id.auto_sync_swith_id);
        send_bill_switch = (Switch) view.findViewById(R.id.send_bill_switch_id);
        send_bill_switch_dinein = (Switch) view.findViewById(R.id.send_bill_switch_dine_in_id);
        send_bill_switch_takeaway = (Switch) view.findViewById(R.id.send_bill_switch_takeaway_id);
        switch_send_pay_link = (Switch) view.findViewById(R.id.send_pay_link);
        send_otp_switch = (Switch) view.findViewById(R.id.send_otp_switch_id);
        switch_print_quick_kot = (Switch) view.findViewById(R.id.switch_print_quick_kot);
        send_otp_receipt_switch = (Switch) view.findViewById(R.id.send_otp_receipt_switch_id);
        switch_kot_symbol = (Switch) view.findViewById(R.id.switch_kot_symbol);
        round_off_switch = (Switch) view.findViewById(R.id.set_bill_roundoff_switch_id);
        show_store_name_switch = (Switch) view.findViewById(R.id.show_store_name_switch_id);
        digital_order_counter_switch = (Switch) view.findViewById(R.id.digital_order_counter_switch_id);
        fifteen_min = (TextView) view.findViewById(R.id.fifteen_autosync_id);
        thirty_min = (TextView) view.findViewById(R.id.thirteen_autosync_id);
        one_hr = (TextView) view.findViewById(R.id.one_hour_autosync_id);
        three_hr = (TextView) view.findViewById(R.id.three_hour_autosync_id);
        six_hr = (TextView) view.findViewById(R.id.six_hour_autosync_id);
        twelve_hr = (TextView) view.findViewById(R.id.twelewe_hour_autosync_id);
        tewnty_four_hr = (TextView) view.findViewById(R.id.twentyfour_hour_autosync_id);
        fourty_eight_hr = (TextView) view.findViewById(R.id.fourty_eight_hour_autosync_id);
        edit_round_off = (EditText) view.findViewById(R.id.edit_round_off_id);
        theme1 = (ImageView) view.findViewById(R.id.theme1_id);
        theme2 = (ImageView) view.findViewById(R.id.theme2_id);
        theme1_select = (ImageView) view.findViewById(R.id.theme1_check_id);
        theme2_select = (ImageView) view.findViewById(R.id.theme2_check_id);
        eng_cardview = (LinearLayout) view.findViewById(R.id.english_card_view_id);
        hindi_cardview = (LinearLayout) view.findViewById(R.id.hindi_card_view_id);
        english_lang_select = (ImageView) view.findViewById(R.id.english_lang_select_id);
        arabic_lang_select = (ImageView) view.findViewById(R.id.arabic_lang_select_id);
        hindi_lang_select = (ImageView) view.findViewById(R.id.hindi_lang_select_id);
        arabic_card_view = (LinearLayout) view.findViewById(R.id.arabic_card_view_id);
        close = (ImageView) view.findViewById(R.id.close_general_setting_id);
        item_radio_group = view.findViewById(R.id.item_sort_radio_group_id);
        short_code_radio = view.findViewById(R.id.short_code_radio_id);
        top_sold_amount_radio = view.findViewById(R.id.top_sold_amount_radio_id);
        top_sold_qty_radio = view.findViewById(R.id.top_sold_qty_radio_id);
        alphabetically_radio = view.findViewById(R.id.alphabetically_radio_id);

        // Checks the saved radio button before the group listener is attached below, so restoring
        // the choice neither rewrites item_flag nor clears the cached menu list.
        checkItemFlag(item_flag);

        try {
            // Round off is stored as a format pattern such as "%.2f" and its on/off flag as the
            // string "1" or "0"; both read as empty when missing.
            String round_off = SharedPref.read("round_off", "");
            String round_off_check = SharedPref.read("round_off_check", "");

            // Any non-empty flag other than "0" counts as on and is stored back as "1"; an empty
            // or "0" flag turns the switch off and stores "0". These setChecked calls run before
            // the round off listener exists, so they do not trigger it.
            if (!round_off_check.isEmpty() && !round_off_check.equalsIgnoreCase("0")) {
                // Index 2 of the pattern is the decimal count, e.g. "%.2f" gives '2'; a pattern
                // shorter than three characters, such as the empty default, throws here and the
                // catch skips both the text and the switch.
                char value = round_off.charAt(2);
                edit_round_off.setText(String.valueOf(value));

                round_off_switch.setChecked(true);
                SharedPref.write("round_off_check", "1");
            } else {
                round_off_switch.setChecked(false);
                SharedPref.write("round_off_check", "0");
                // In this branch the switch and flag are set before the pattern is read, so a
                // too-short pattern still leaves the switch off and the flag "0", with only the
                // text field left empty.
                char value = round_off.charAt(2);
                edit_round_off.setText(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each choice stores its sort code and empties the list held by FastItemsMenuLoad, so that
        // list no longer holds items in the previous order; a checkedId outside the four buttons
        // changes nothing.
        item_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.short_code_radio_id) {
                    SharedPref.write("item_flag", 1);
                    FastItemsMenuLoad.getItemMenuList().clear();
                } else if (checkedId == R.id.top_sold_amount_radio_id) {
                    SharedPref.write("item_flag", 2);
                    FastItemsMenuLoad.getItemMenuList().clear();
                } else if (checkedId == R.id.top_sold_qty_radio_id) {
                    SharedPref.write("item_flag", 3);
                    FastItemsMenuLoad.getItemMenuList().clear();
                } else if (checkedId == R.id.alphabetically_radio_id) {
                    SharedPref.write("item_flag", 4);
                    FastItemsMenuLoad.getItemMenuList().clear();
                }
            }
        });

        // Each interval label passes its length in minutes to selectAutoSync, from 15 up to 2880
        // (48 × 60), which stores it and restarts sync if the switch is on.
        fifteen_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(15);
            }
        });
        thirty_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(30);
            }
        });
        one_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(60);
            }
        });
        three_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three hours is 3 × 60 = 180 minutes, one of the eight values selectAutoSync
                // accepts.
                selectAutoSync(180);
            }
        });

        six_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(360);
            }
        });
        twelve_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(720);
            }
        });
        tewnty_four_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(1440);
            }
        });
        fourty_eight_hr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAutoSync(2880);
            }
        });


        // These restores run before the switch listeners are attached further down, so setting the
        // checked state here neither writes the preference back nor starts or stops sync work. A
        // stored 0 means off, any other value on, and a missing key reads as 0.
        try {
            int is_auto_sync = SharedPref.read("auto_sync_check", 0);
            if (is_auto_sync == 0) {
                auto_sync_swith.setChecked(false);
            } else {
                auto_sync_swith.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int send_otp = SharedPref.read("send_otp", 0);
            if (send_otp == 0) {
                send_otp_switch.setChecked(false);
            } else {
                send_otp_switch.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int send_otp = SharedPref.read("send_otp_receipt", 0);
            if (send_otp == 0) {
                send_otp_receipt_switch.setChecked(false);
            } else {
                send_otp_receipt_switch.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int digi_counter = SharedPref.read("digi_counter", 0);
            if (digi_counter == 0) {
                digital_order_counter_switch.setChecked(false);
            } else {
                digital_order_counter_switch.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int show_store_name = SharedPref.read("show_store_name", 0);
            if (show_store_name == 0) {
                show_store_name_switch.setChecked(false);
            } else {
                show_store_name_switch.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int quick_kot = SharedPref.read("quick_kot", 0);
            if (quick_kot == 0) {
                switch_print_quick_kot.setChecked(false);
            } else {
                switch_print_quick_kot.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            if (kot_symbol == 0) {
                switch_kot_symbol.setChecked(false);
            } else {
                switch_kot_symbol.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turning on stores 1 and starts work named auto_sync_work at the stored interval,
        // stopping any already scheduled work first so it is replaced; turning off stores 0 and
        // stops and toasts only when such work is scheduled.
        auto_sync_swith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The no-argument instance is used only to query and stop existing work; starting
                // uses a new instance built with the activity and the interval.
                DoWorkManager doWorkManager = new DoWorkManager();

                if (isChecked) {
                    SharedPref.write("auto_sync_check", 1);
                    if (doWorkManager.isWorkScheduled("auto_sync_work")) {
                        doWorkManager.stopWorkManager();
                        // The interval reads as 15 minutes when none was ever stored, so enabling
                        // before picking an interval syncs every 15 minutes.
                        DoWorkManager doWorkManager1 = new DoWorkManager(getActivity(), SharedPref.read("auto_sync_min", 15));
                        doWorkManager1.startWorkManager("auto_sync_work");
                        MDToast mdToast = MDToast.makeText(getActivity(), "Auto sync started");
                        mdToast.show();
                    } else {
                        DoWorkManager doWorkManager1 = new DoWorkManager(getActivity(), SharedPref.read("auto_sync_min", 15));
                        doWorkManager1.startWorkManager("auto_sync_work");
                        MDToast mdToast = MDToast.makeText(getActivity(), "Auto sync started");
                        mdToast.show();
                    }
                } else {
                    SharedPref.write("auto_sync_check", 0);
                    if (doWorkManager.isWorkScheduled("auto_sync_work")) {
                        doWorkManager.stopWorkManager();

                        MDToast mdToast = MDToast.makeText(getActivity(), "Auto sync stopped");
                        mdToast.show();
                    }
                }
            }
        });

        // The text field must hold a whole number from 1 to 5, e.g. "3" stores "%.3f" and flag
        // "1". A value above 5 or equal to 0 only shows a toast, leaving the switch on and the
        // earlier pattern and flag in place.
        round_off_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String round_off_value = edit_round_off.getText().toString().trim();

                if (isChecked) {
                    if (!round_off_value.isEmpty()) {
                        int round_off_value1 = Integer.parseInt(round_off_value);
                        if (round_off_value1 > 5) {
                            Toast.makeText(getActivity(), "Round off value is greater than 5", Toast.LENGTH_SHORT).show();
                        } else {
                            if (round_off_value1 == 0) {
                                Toast.makeText(getActivity(), "Round off value is 0 i.e is invalid", Toast.LENGTH_SHORT).show();
                            } else {
                                // The pattern is built from the trimmed text, so "3" yields
                                // "%.3f", which the restore step reads back through charAt(2).
                                String round_off = "%." + round_off_value + "f";
                                SharedPref.write("round_off", round_off);
                                SharedPref.write("round_off_check", "1");
                            }
                        }

                    } else {
                        // Unchecking the switch runs this listener again through the off branch,
                        // which stores "%.0f" and flag "0".
                        Toast.makeText(getActivity(), "Enter Round off value", Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(false);
                    }
                } else {
                    // Switching off stores the zero-decimal pattern, so the next opening shows 0
                    // in the text field.
                    String round_off = "%.0f";
                    SharedPref.write("round_off", round_off);
                    SharedPref.write("round_off_check", "0");
                }
            }
        });

        //digital order counter switch
        digital_order_counter_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores 1 for on and 0 for off, the encoding the restore block above reads back
                // with 0 meaning off; the toggles below use the same scheme under their own keys.
                if (isChecked) {
                    SharedPref.write("digi_counter", 1);
                } else {
                    SharedPref.write("digi_counter", 0);
                }
            }
        });

        //show store name switch
        show_store_name_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("show_store_name", 1);
                } else {
                    SharedPref.write("show_store_name", 0);
                }
            }
        });

        //show quick kot
        switch_print_quick_kot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("quick_kot", 1);
                } else {
                    SharedPref.write("quick_kot", 0);
                }

            }
        });

        //show kot symbol
        switch_kot_symbol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SharedPref.write("kot_symbol", 1);
                } else {
                    SharedPref.write("kot_symbol", 0);
                }
            }
        });


        // The three send-bill switches and the pay-link switch use the keys sendbill,
        // sendbill_dinein, sendbill_takeaway and sendpay_link, each 1 or 0; their saved states are
        // restored only after these listeners exist, further below.
        send_bill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("sendbill", 1);
                } else {
                    SharedPref.write("sendbill", 0);
                }
            }
        });
        send_bill_switch_dinein.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("sendbill_dinein", 1);
                } else {
                    SharedPref.write("sendbill_dinein", 0);
                }
            }
        });
        send_bill_switch_takeaway.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("sendbill_takeaway", 1);
                } else {
                    SharedPref.write("sendbill_takeaway", 0);
                }
            }
        });

        send_otp_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("send_otp", 1);
                } else {
                    SharedPref.write("send_otp", 0);
                }
            }
        });
        send_otp_receipt_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPref.write("send_otp_receipt", 1);
                } else {
                    SharedPref.write("send_otp_receipt", 0);
                }
            }
        });

        switch_send_pay_link.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SharedPref.write("sendpay_link", 1);
                } else {
                    SharedPref.write("sendpay_link", 0);
                }
            }
        });
        // Moves the checkmark to the first theme and stores 1 under "theme" through theme_flag;
        // the checkmark is the only visible change made here.
        theme1.setOnClickListener((View v) -> {
            theme1_select.setVisibility(View.VISIBLE);
            theme2_select.setVisibility(View.GONE);
            theme_flag = 1;
            SharedPref.write("theme", theme_flag);

        });
        // Same as the first theme but stores 2, which the restore step treats as the second theme
        // along with any value other than 1.
        theme2.setOnClickListener((View v) -> {
            theme_flag = 2;
            theme1_select.setVisibility(View.GONE);
            theme2_select.setVisibility(View.VISIBLE);
            SharedPref.write("theme", theme_flag);
        });

        // Each language card shows its own checkmark, hides the other two, asks LocaleHelper for a
        // context in that locale and stores the code under "language"; English uses "eng", Hindi
        // "hi" and Arabic "ar", the same strings the restore step compares against.
        eng_cardview.setOnClickListener((View v) -> {
            english_lang_select.setVisibility(View.VISIBLE);
            hindi_lang_select.setVisibility(View.GONE);
            arabic_lang_select.setVisibility(View.GONE);
            context = LocaleHelper.setLocale(getContext(), "eng");
            resources = getContext().getResources();
            SharedPref.write("language","eng");
        });
        hindi_cardview.setOnClickListener((View v) -> {
            english_lang_select.setVisibility(View.GONE);
            hindi_lang_select.setVisibility(View.VISIBLE);
            arabic_lang_select.setVisibility(View.GONE);
            context = LocaleHelper.setLocale(getContext(), "hi");
            resources = getContext().getResources();
            SharedPref.write("language","hi");
        });
        arabic_card_view.setOnClickListener((View v) -> {
            english_lang_select.setVisibility(View.GONE);
            hindi_lang_select.setVisibility(View.GONE);
            arabic_lang_select.setVisibility(View.VISIBLE);
            context = LocaleHelper.setLocale(getContext(), "ar");
            resources = getContext().getResources();
            SharedPref.write("language","ar");
        });

        // Dismisses the dialog captured in onStart.
        close.setOnClickListener((View v) -> {
            dialog.dismiss();
        });

        // Runs after the interval and auto-sync listeners exist: selectAutoSync stores the saved
        // interval (15 when missing), marks its label, and restarts sync if the switch, restored
        // earlier from auto_sync_check, is on.
        try {
            int auto_sync_min = SharedPref.read("auto_sync_min", 15);
            selectAutoSync(auto_sync_min);
            // Here a missing auto_sync_check reads as 1, unlike the earlier read that gives 0, and
            // the listener is now attached: with no key the switch was left off, so checking it
            // here runs the listener, which stores 1 and starts work at the stored interval.
            if (SharedPref.read("auto_sync_check", 1) == 1) {
                auto_sync_swith.setChecked(true);
            } else {
                auto_sync_swith.setChecked(false);
            }
        } catch (Exception e) {

        }
        //theme
        try {
            // A stored 1, or a missing key, shows the first theme's checkmark; any other value
            // shows the second.
            int theme = SharedPref.read("theme", 1);
            if (theme == 1) {
                theme1_select.setVisibility(View.VISIBLE);
                theme2_select.setVisibility(View.GONE);
            } else {
                theme1_select.setVisibility(View.GONE);
                theme2_select.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }


        // These reads come after their listeners were attached, so a checked state that differs
        // from the layout's runs the listener, which writes the same value back under the same
        // key.
        int sendbill = SharedPref.read("sendbill", 0);
        int sendbill_dinein = SharedPref.read("sendbill_dinein", 0);
        int sendbill_takeaway = SharedPref.read("sendbill_takeaway", 0);
        int sendpay_link = SharedPref.read("sendpay_link", 0);

        if (sendbill == 0) {
            send_bill_switch.setChecked(false);
        } else {
            send_bill_switch.setChecked(true);
        }
        if (sendbill_dinein == 0) {
            send_bill_switch_dinein.setChecked(false);
        } else {
            send_bill_switch_dinein.setChecked(true);
        }
        if (sendbill_takeaway == 0) {
            send_bill_switch_takeaway.setChecked(false);
        } else {
            send_bill_switch_takeaway.setChecked(true);
        }
        if (sendpay_link == 0) {
            switch_send_pay_link.setChecked(false);
        } else {
            switch_send_pay_link.setChecked(true);
        }

        // Only "eng" and "hi" are matched; any other value, including the empty default when no
        // language was ever chosen, shows the Arabic checkmark.
        String lang = SharedPref.read("language", "");
        if (lang.equals("eng")) {
            english_lang_select.setVisibility(View.VISIBLE);
            hindi_lang_select.setVisibility(View.GONE);
            arabic_lang_select.setVisibility(View.GONE);
        } else if (lang.equals("hi")) {
            english_lang_select.setVisibility(View.GONE);
            hindi_lang_select.setVisibility(View.VISIBLE);
            arabic_lang_select.setVisibility(View.GONE);
        } else {
            english_lang_select.setVisibility(View.GONE);
            hindi_lang_select.setVisibility(View.GONE);
            arabic_lang_select.setVisibility(View.VISIBLE);
        }

        return view;

    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not hosted as a dialog, and the layout change
        // is skipped then; the captured dialog is what the close button dismisses.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Accepts only the eight minute values used by the labels: each case stores the value under
     * auto_sync_min, gives the chosen label a background different from the others, then calls
     * startAutoSync when the switch is checked. Any other value stores nothing, changes no
     * background and only prints a line.
     */
    private void selectAutoSync(int number) {
        switch (number) {
            case 15:
                SharedPref.write("auto_sync_min", 15);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven444);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);

                // The switch state is checked rather than the preference, so during restore this
                // follows whatever the switch was set to just before.
                if (auto_sync_swith.isChecked())
                    startAutoSync(15);
                break;
            case 30:
                SharedPref.write("auto_sync_min", 30);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven444);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                if (auto_sync_swith.isChecked())
                    startAutoSync(30);
                break;
            case 60:
                SharedPref.write("auto_sync_min", 60);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven444);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                if (auto_sync_swith.isChecked())
                    startAutoSync(60);
                break;
            case 180:
                SharedPref.write("auto_sync_min", 180);
                fifteen_min.setBackgroundResource(R.drawable.ic_fillcircle);
                thirty_min.setBackgroundResource(R.drawable.ic_fillcircle);
                one_hr.setBackgroundResource(R.drawable.ic_fillcircle);
                three_hr.setBackgroundResource(R.drawable.purchaseseven444);
                six_hr.setBackgroundResource(R.drawable.ic_fillcircle);
                twelve_hr.setBackgroundResource(R.drawable.ic_fillcircle);
                tewnty_four_hr.setBackgroundResource(R.drawable.ic_fillcircle);
                fourty_eight_hr.setBackgroundResource(R.drawable.ic_fillcircle);
                if (auto_sync_swith.isChecked())
                    startAutoSync(180);
                break;
            case 360:
                SharedPref.write("auto_sync_min", 360);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven444);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                if (auto_sync_swith.isChecked())
                    startAutoSync(360);
                break;
            case 720:
                SharedPref.write("auto_sync_min", 720);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.ic_circle);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                if (auto_sync_swith.isChecked())
                    startAutoSync(720);
                break;
            case 1440:
                SharedPref.write("auto_sync_min", 1440);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven444);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                if (auto_sync_swith.isChecked())
                    startAutoSync(1440);
                break;
            case 2880:
                SharedPref.write("auto_sync_min", 2880);
                fifteen_min.setBackgroundResource(R.drawable.purchaseseven2222);
                thirty_min.setBackgroundResource(R.drawable.purchaseseven2222);
                one_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                three_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                six_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                twelve_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                tewnty_four_hr.setBackgroundResource(R.drawable.purchaseseven2222);
                fourty_eight_hr.setBackgroundResource(R.drawable.purchaseseven444);
                if (auto_sync_swith.isChecked())
                    startAutoSync(2880);
                break;
            default:
                System.out.println("Not in 10, 20 or 30");
        }
    }

    /**
     * Replaces any scheduled auto_sync_work with a new one at the given interval; both branches
     * start the work and show the same toast, even when nothing was running before.
     */
    private void startAutoSync(int mins) {
        DoWorkManager doWorkManager = new DoWorkManager();
        if (doWorkManager.isWorkScheduled("auto_sync_work")) {
            doWorkManager.stopWorkManager();
            DoWorkManager doWorkManager1 = new DoWorkManager(getActivity(), mins);
            doWorkManager1.startWorkManager("auto_sync_work");
            MDToast mdToast = MDToast.makeText(getActivity(), "Auto sync started");
            mdToast.show();
        } else {
            DoWorkManager doWorkManager1 = new DoWorkManager(getActivity(), mins);
            doWorkManager1.startWorkManager("auto_sync_work");
            MDToast mdToast = MDToast.makeText(getActivity(), "Auto sync started");
            mdToast.show();
        }
    }

    /**
     * Maps a stored sort code to its radio button: 1 short code, 2 top sold amount, 3 top sold
     * quantity, 4 alphabetical; any other code leaves the group as the layout set it.
     */
    private void checkItemFlag(int flag) {
        switch (flag) {
            case 1:
                short_code_radio.setChecked(true);
                break;
            case 2:
                top_sold_amount_radio.setChecked(true);
                break;
            case 3:
                top_sold_qty_radio.setChecked(true);
                break;
            case 4:
                alphabetically_radio.setChecked(true);
                break;
            default:
                break;
        }
    }
}
