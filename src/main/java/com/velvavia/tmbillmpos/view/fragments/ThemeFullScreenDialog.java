/*
 * Shows a full-screen dialog previewing two themes. Tapping a preview marks it as selected and
 * records its number in theme_flag. The select button closes the dialog and stores that number
 * through SharedPref under the key theme. Closing with the other button leaves the stored theme
 * unchanged.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;

public class ThemeFullScreenDialog extends DialogFragment {
    Dialog dialog;
    ImageView close_preview,theme1,theme2;
    TextView selected_theme1,selected_theme2;
    Button select_theme;

    MposRepository mposRepository;
    /**
     * Holds 1 or 2, the theme picked so far; it starts at 1 even when the stored theme is 2,
     * because the stored value is not read here.
     */
    int theme_flag =1; //default=1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_full_screen_dialog, container, false);

        // Initialised before any click handler here can write the theme.
        SharedPref.init(getActivity());

        close_preview = view.findViewById(R.id.close_preview_id2);
        theme1 = view.findViewById(R.id.theme1_id);
        theme2 = view.findViewById(R.id.theme2_id);
        selected_theme1 = view.findViewById(R.id.selected_theme_id1);
        selected_theme2 = view.findViewById(R.id.selected_theme_id2);
        select_theme = view.findViewById(R.id.select_theme_id);

        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two handlers swap the markers, so only one of the two selected markers is
                // visible at a time.
                selected_theme1.setVisibility(View.VISIBLE);
                selected_theme2.setVisibility(View.GONE);

                theme_flag=1;
            }
        });

        theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                theme_flag=2;
                selected_theme1.setVisibility(View.GONE);
                selected_theme2.setVisibility(View.VISIBLE);
            }
        });

        select_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The write still runs after dismiss because the handler carries on; theme_flag is
                // 1 unless theme2 was the last preview tapped.
                dialog.dismiss();
                SharedPref.write("theme",theme_flag);
            }
        });

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Kept for the close and select handlers, which both dismiss through it.
        dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
