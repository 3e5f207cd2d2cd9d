package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import java.util.List;

public class DeliveryBillingFragment extends Fragment {

    private Context mContext;
    TextView txt_rider_name;

    /**
     * Shows the rider picker over the given list; on Update the chosen rider's name is written to
     * txt_rider_name, which must already be bound.
     */
    public void getRiderList(List<tmpos_delivery_boy> model) {

        View view = View.inflate(mContext, R.layout.layout_rider_dialog, null);
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The dialog cannot be dismissed by back press or outside touch, so every exit goes
        // through the close icon, Close or Update.
        dialog.setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Computed but not applied; the dialog is shown full screen
        int width = (int) (metrics.widthPixels * 0.6F);
        int height = (int) (metrics.heightPixels * 0.9F);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView close_preview_id = dialog.findViewById(R.id.close_preview_id);

        RecyclerView dialogrcv_id = dialog.findViewById(R.id.dialogrcv_id);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        Button btn_update = dialog.findViewById(R.id.btn_update);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

        dialogrcv_id.setLayoutManager(linearLayoutManager);
        customAdapter3 = new CustomAdapter3(model);
        dialogrcv_id.setAdapter(customAdapter3);

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection field is shared with the adapter rows; Update only closes the
                // dialog once a rider has been chosen, otherwise it stays open and asks for one.
                if (tmpos_delivery_boy_send == null) {
                    ShowMDToast("Select Rider");
                } else {
                    txt_rider_name.setText("" + tmpos_delivery_boy_send.getName());
                    dialog.dismiss();
                }
            }
        });

        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out clears any pick made while the list was open, so a later Update does
                // not reuse a rider the user dismissed.
                tmpos_delivery_boy_send = null;
                dialog.dismiss();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tmpos_delivery_boy_send = null;
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    CustomAdapter3 customAdapter3;
    /**
     * Null means no rider selected; both close buttons reset it to null.
     */
    tmpos_delivery_boy tmpos_delivery_boy_send = null;


    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB", "onResume");
        // Any exception from reloading the billing items is shown as a toast instead of crashing
        // the screen on resume.
        try {
            fetchBillingItemsN(0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
