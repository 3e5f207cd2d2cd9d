/*
 * Shows a full-screen dialog with three switches that turn the today's, sold-item and payment
 * reports on or off, each stored through SharedPref as 1 or 0 under its own key. onCreateView
 * finds the views, attaches the listeners and then loads the saved values into the switches.
 * onStart sizes the window and keeps the Dialog that the close button dismisses.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.singleton.SharedPref;

public class ReportSettingFragments extends DialogFragment {
    /**
     * Set in onStart, so the close button's dismiss relies on onStart having run before any tap.
     */
    Dialog dialog;
    Switch todays_report_switch,sold_item_report_switch,payment_report_switch;
    ImageView close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FullScreenDialogStyle, together with the MATCH_PARENT window size set in onStart, makes
        // the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_setting_fragments, container, false);
        todays_report_switch = view.findViewById(R.id.todays_report_switch_id);
        sold_item_report_switch = view.findViewById(R.id.sold_item_report_switch_id);
        payment_report_switch = view.findViewById(R.id.payment_report_switch_id);
        close = view.findViewById(R.id.close_report_settings_id);

        todays_report_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes at once, so there is no separate save step: checked stores 1
                // and unchecked stores 0.
                if(isChecked)
                    SharedPref.write("todays_report",1);
                else
                    SharedPref.write("todays_report",0);
            }
        });

        sold_item_report_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    SharedPref.write("sold_item_report",1);
                else
                    SharedPref.write("sold_item_report",0);
            }
        });

        payment_report_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    SharedPref.write("payment_report",1);
                else
                    SharedPref.write("payment_report",0);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Runs after the listeners are attached, so any setChecked in initData that flips a switch
        // also fires its listener and writes the same value back.
        initData();

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        dialog = getDialog();
        if (dialog != null)
        {
            // Stretches the dialog window to the full width and height of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initData() {
        // a missing setting counts as switched on
        int todays_report = SharedPref.read("todays_report",1);
        // Any stored value other than 0 checks the switch, so a stored 2 or -1 also reads as on.
        if(todays_report==0) todays_report_switch.setChecked(false); else todays_report_switch.setChecked(true);

        int sold_item_report = SharedPref.read("sold_item_report",1);
        if(sold_item_report==0) sold_item_report_switch.setChecked(false); else sold_item_report_switch.setChecked(true);

        int payment_report = SharedPref.read("payment_report",1);
        if(payment_report==0) payment_report_switch.setChecked(false); else payment_report_switch.setChecked(true);
    }


}
