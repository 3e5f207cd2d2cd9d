/*
 * Full-screen first-run dialog where the user picks English, Hindi or Arabic. Each card shows its
 * own tick, hides the other two, stores the language code in shared preferences and passes that
 * code to LocaleHelper. Creating the view resets the stored language to "eng", so English is
 * stored whenever the dialog opens until another card is tapped. Continue marks the first launch
 * as done and opens the login screen. A static check and a permission-result callback request the
 * Bluetooth and notification permissions again while any of them is missing.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.LocaleHelper;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmchannel.shared_pref.SharedPref1;

public class ChooseLanguageFragment extends DialogFragment {

    public static String TAG = "ChooseLanguage";

    Dialog dialog;
    ImageView close,english_lang_select,hindi_lang_select,arabic_lang_select;
    Button continue_button;
    LinearLayout eng_cardview,hindi_cardview,arabic_cardview;
    private PrefManager prefManager;

    /**
     * Request code that is passed with every permission request made by this fragment.
     */
    private static final int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.POST_NOTIFICATIONS,

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Edge-to-edge drawing is turned on for the whole host activity, so the insets listener
        // below has to pad the root view to keep its content out from under the system bars.
        EdgeToEdge.enable(getActivity());
        View view= inflater.inflate(R.layout.fragment_choose_language, container, false);

        //Edge to edge
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.choose_fragment_id), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Both preference stores and PrefManager are initialised here, before the write on the
        // next lines and before any click handler uses them.
        SharedPref.init(getActivity());
        SharedPref1.init(getActivity());
        prefManager = new PrefManager(getActivity());
        // Any previous choice is overwritten on every view creation, so the stored value matches
        // the English tick the layout starts with until another card is tapped.
        SharedPref.write("language", "eng");

        close=view.findViewById(R.id.close_preview_id);
        eng_cardview=view.findViewById(R.id.english_card_view_id);
        hindi_cardview=view.findViewById(R.id.hindi_card_view_id);
        english_lang_select=view.findViewById(R.id.english_lang_select_id);
        hindi_lang_select=view.findViewById(R.id.hindi_lang_select_id);
        arabic_cardview=view.findViewById(R.id.arabic_card_view_id);
        arabic_lang_select=view.findViewById(R.id.arabic_lang_select_id);
        continue_button=view.findViewById(R.id.continue_button_id);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned in onStart; the button can only be clicked once the dialog is
                // shown, so the field is set by then.
                dialog.dismiss();
            }
        });

        eng_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                english_lang_select.setVisibility(View.VISIBLE);
                hindi_lang_select.setVisibility(View.GONE);
                arabic_lang_select.setVisibility(View.GONE);
                SharedPref.write("language", "eng");
                // Each card passes LocaleHelper the same code it just saved, so the preference and
                // the applied locale always agree.
                LocaleHelper.setLocale(getActivity(), "eng");

            }
        });

        hindi_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                english_lang_select.setVisibility(View.GONE);
                hindi_lang_select.setVisibility(View.VISIBLE);
                arabic_lang_select.setVisibility(View.GONE);
                SharedPref.write("language", "hi");
                LocaleHelper.setLocale(getActivity(), "hi");
            }
        });

        arabic_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                english_lang_select.setVisibility(View.GONE);
                hindi_lang_select.setVisibility(View.GONE);
                arabic_lang_select.setVisibility(View.VISIBLE);
                SharedPref.write("language", "ar");
                LocaleHelper.setLocale(getActivity(), "ar");
            }
        });

        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed and the first-launch flag is cleared before the login
                // screen starts, so the chooser is not offered again on a later launch.
                dialog.dismiss();
                prefManager.setFirstTimeLaunch(false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });



        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the framework creates the dialog; setting it later
        // would have no effect on the window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();

        if ( dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Returns false at the first permission that is not granted and true if all are granted, so an
     * empty array gives true; on Android 11 the given list is not consulted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // on Android 11 only all-files access is checked
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && context != null && permissions != null) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs whenever any permission result arrives: if any listed permission is still missing,
        // all of them are requested again under PERMISSION_ALL.
        if (!hasPermissions(getContext(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
            for (int i = 0; i < PERMISSIONS.length; i++) {
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), PERMISSIONS[i]);
            }
        }
    }
}
