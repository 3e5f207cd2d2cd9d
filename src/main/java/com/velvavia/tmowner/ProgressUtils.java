/*
 * Keeps one static ProgressDialog, so any screen can show or close the loading dialog without
 * holding a reference to it.
 */
package com.velvavia.tmowner;

import android.app.ProgressDialog;
import android.content.Context;

import com.velvavia.R;

/**
 * One shared "please wait" dialog: showing a new one closes the one before.
 */
public class ProgressUtils {

    private static ProgressDialog progressDialog;

    /**
     * Closes any dialog still showing first, so two calls in a row leave only one dialog. The back
     * key cannot close it; only cancelLoading does.
     */
    public static void showLoadingDialog(Context context) {
        cancelLoading();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing.
        progressDialog = null;
    }
}
