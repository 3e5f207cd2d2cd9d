/*
 * Fills the profile dialog's text views from shared preferences, one key per view. The layout is
 * inflated first, and then each view is looked up within it and given its stored text.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.singleton.SharedPref;

/**
 * The signed-in user's profile as stored at sign-in (name, contact, address, currency and the
 * activation expiry), shown from the settings screen.
 */
public class ProfileFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The preferences must be initialised before the reads below.
        SharedPref.init(getActivity());
        show(view, R.id.person_name_id, "person_name");
        show(view, R.id.user_email_id, "user_email");
        show(view, R.id.user_phone_id, "user_phone");
        show(view, R.id.store_phone, "store_phone");
        show(view, R.id.user_line1_id, "user_line_1");
        show(view, R.id.user_line2_id, "user_line_2");
        show(view, R.id.user_locality_id, "user_sub_locality");
        show(view, R.id.city_id, "user_city");
        show(view, R.id.user_currency_id, "currency");
        show(view, R.id.txt_activation, "activation_expiry");
        return view;
    }

    /**
     * A key that was never stored shows empty text; the cast assumes each id is a TextView in
     * fragment_profile.
     */
    private void show(View view, int id, String key) {
        ((TextView) view.findViewById(id)).setText(SharedPref.read(key, ""));
    }
}
