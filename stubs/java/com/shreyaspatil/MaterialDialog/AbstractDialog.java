// Stands in for MaterialDialog-Android's com.shreyaspatil.MaterialDialog.AbstractDialog (not served by Maven Central).
package com.shreyaspatil.MaterialDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

/** A dialog showing a title, a message and up to two buttons that call back their listeners. */
public abstract class AbstractDialog implements DialogInterface {

    public interface OnClickListener {
        void onClick(DialogInterface dialogInterface, int which);
    }

    protected final Dialog mDialog;

    protected AbstractDialog(Activity activity, String title, String message, boolean cancelable,
                             String positiveText, int positiveIcon, OnClickListener positive,
                             String negativeText, int negativeIcon, OnClickListener negative) {
        mDialog = new Dialog(activity);
        mDialog.setCancelable(cancelable);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView t = new TextView(activity);
            t.setText(title);
            t.setTextSize(20);
            t.setGravity(Gravity.CENTER);
            root.addView(t);
        }
        if (message != null) {
            TextView m = new TextView(activity);
            m.setText(message);
            m.setGravity(Gravity.CENTER);
            m.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(m);
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        if (negative != null) {
            buttons.addView(button(activity, negativeText, negativeIcon, negative, android.content.DialogInterface.BUTTON_NEGATIVE));
        }
        if (positive != null) {
            buttons.addView(button(activity, positiveText, positiveIcon, positive, android.content.DialogInterface.BUTTON_POSITIVE));
        }
        root.addView(buttons);
        mDialog.setContentView(root);
    }

    private Button button(Activity activity, String text, int icon, final OnClickListener listener, final int which) {
        Button b = new Button(activity);
        b.setText(text);
        if (icon != 0) {
            b.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AbstractDialog.this, which);
            }
        });
        return b;
    }

    public void show() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }
}
