/*
 * Shows a modal dialog with a waiter-call message on the main thread. Depending on which control
 * closes the dialog, it may also pass null to FastItemsMenuLoad.setWaiterCall. The caller supplies
 * the message object and a Context for the dialog. openWaiterCall returns at once, and the dialog
 * is built later, when the main looper runs the posted task.
 */
package com.velvavia.tmbillmpos.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvavia.R;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;

public class WaiterCall {
    public static void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {
        // Posting to the main looper lets callers on any thread use this method, since the dialog
        // and its views must be created on the UI thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.layout_waiter_call);
                        // Back presses and outside taps cannot dismiss the dialog, so one of the
                        // three controls below must close it.
                        dialog.setCancelable(false);
                        dialog.show();
                        Button reload_btn = (Button) dialog.findViewById(R.id.check_later);
                        Button reload_later_btn = (Button) dialog.findViewById(R.id.close_btn);
                        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
                        TextView txt_heading1 = dialog.findViewById(R.id.txt_heading1);
                        TextView txt_heading = dialog.findViewById(R.id.txt_heading);
                        close_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close icon passes null to setWaiterCall before dismissing,
                                // with no error handling around the call, unlike the check_later
                                // button.
                                FastItemsMenuLoad.setWaiterCall(null);

                                dialog.dismiss();
                            }
                        });

                        // Prefixing "" turns a null message into the text "null" rather than
                        // throwing.
                        txt_heading1.setText("" + openWaiterCall.getMsg());


                        // The check_later button dismisses first, then passes null to
                        // setWaiterCall. A failure there is printed and shown in a toast after the
                        // dialog has already closed.
                        reload_btn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                                try {
                                    FastItemsMenuLoad.setWaiterCall(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

                        // The close_btn button only dismisses, so FastItemsMenuLoad.setWaiterCall
                        // is not called on this path.
                        reload_later_btn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }


}
