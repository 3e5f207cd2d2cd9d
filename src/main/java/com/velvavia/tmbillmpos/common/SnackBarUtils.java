/*
 * Lazily created singleton that shows an indefinite Snackbar anchored to an activity's content
 * view, with its default look replaced by the my_snackbar layout holding quantity, price, Preview
 * and Print views. showProblemSnackBar keeps the snackbar in the instance so hideSnackBar can
 * dismiss the one shown last.
 */
package com.velvavia.tmbillmpos.common;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.velvavia.R;

public class SnackBarUtils {

    private static SnackBarUtils mInstance = null;
    CoordinatorLayout coordinatorLayout123;

    private SnackBarUtils() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static SnackBarUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SnackBarUtils();
        }
        return mInstance;
    }

    private Snackbar snackbar;

    /**
     * Does nothing before any snackbar has been shown; only the latest one is tracked because each
     * show overwrites the field.
     */
    public void hideSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public void showProblemSnackBar(final Activity activity, final String message) {

        // coordinatorLayout123 is never assigned in this class, so the activity's content view
        // anchors the snackbar here.
        snackbar = Snackbar
                .make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);

        // The snackbar view is cast to SnackbarLayout so the custom view can be inserted into it
        // directly.
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        View snackView = activity.getLayoutInflater().inflate(R.layout.my_snackbar, null);

        TextView tvqty = (TextView) snackView.findViewById(R.id.qty);
        // Quantity and price are fixed values, giving "1 Item" and a rupee sign followed by "1".
        tvqty.setText(String.valueOf("1")+ " Item");

        TextView tvprice = (TextView) snackView.findViewById(R.id.price);
        tvprice.setText("\u20B9 "+String.valueOf(1));

        TextView view = (TextView) snackView.findViewById(R.id.tax);

        Button preview = (Button) snackView.findViewById(R.id.preview);
        Button print = (Button) snackView.findViewById(R.id.print);

        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Preview", Toast.LENGTH_SHORT).show();
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Thread t = new Thread() {
                    @Override
                    public void run() {

                    }
                };
                t.start();
            }
        });
        // Padding is zeroed so the custom view fills the snackbar, and index 0 puts it before the
        // default text and action views, whose text is empty.
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        snackbar.show();
    }

}
