package com.velvavia.tmbillmpos.view.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Billing screen for dine-in orders; hands order payment to an external EDC app by deep link and
 * pushes order, expense and KOT data through InventoryManagement.
 */
public class DineInBillingFragment extends Fragment {
    static DecimalFormat decimal_check;
    Dialog dialog;
    ConnectionDetector checkinternet;
    MposRepository mposRepository;

    /**
     * The connection is checked only after the user confirms, so "No" never touches the network
     * check.
     */
    private void showAlertMessage(String title, String message, final tmpos_order tmpos_order) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("" + message).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int id) {
                paramDialogInterface.dismiss();
                // A fresh detector is created on each confirmation, replacing any earlier one in
                // the field.
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {
                    paytmPayment(tmpos_order);

                } else {
                    Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        AlertDialog alert = dialog.create();
        alert.setTitle("" + title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }


    private void paytmPayment(tmpos_order ordObj) {
        try {
            float Order_total = ordObj.getOrder_total();
            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name " + EDC_PACKAGE);
            String packageName = getActivity().getPackageName();
            // Null when the package named by msg46 is not installed or has no launcher activity;
            // then nothing is started and no message is shown.
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);

            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();
            String payMode = "All";
            // Rounds to the nearest whole unit before appending "00", so 149.6 becomes 150 and is
            // sent as "15000"; any fraction is lost.
            Integer intValue = Math.round(Order_total);
            // The amount is sent in the smallest currency unit as a string of digits.
            String amount = intValue + "00";

            String param1 = "val1";
            String param2 = "val2";

            // The payment app is expected to return the result via callbackAction to this package
            // and deep link; orderId ties the result back to this order.
            String deepLink = "paytmedc://paymentV2?" +
                    "callbackAction=" + callbackAction +
                    "&stackClear=false" +
                    "&callbackPkg=" + packageName +
                    "&callbackDl=" + PAY_DEEP_LINK +
                    "&amount=" + amount +
                    "&orderId=" + orderId +
                    "&requestPayMode=" + payMode +
                    "&param1=" + param1 +
                    "&param2=" + param2;
            if (launchIntent != null) {
                launchIntent.putExtra("deeplink", deepLink);
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the version name of the fixed package, or null when that package is not installed.
     */
    private String getPaytmVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String EDC_PACKAGE = "com.paytm.pos.debug";
            PackageInfo pkgInfo = pm.getPackageInfo(EDC_PACKAGE, PackageManager.GET_ACTIVITIES);
            String result = pkgInfo.versionName;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void updateLiveDatatoServer(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots) {

        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        // Both preference singletons are initialised before sendtoserver runs.
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        try {
            inventoryManagementObj.sendtoserver(orderList, allexpenselist, tmpos_kots, getContext(), mposRepository);
        } catch (Exception ex) {
            // The retry sits outside any try, so a second failure propagates to the caller.
            inventoryManagementObj.sendtoserver(orderList, allexpenselist, tmpos_kots, getContext(), mposRepository);
        }
    }

    // Requests storage and camera permissions when storage write access is missing.
    private void openDrawer() {
        // Only write access is checked; if it is granted, missing read or camera permission is not
        // requested here.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        }
    }

}
