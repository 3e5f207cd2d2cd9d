// Stands in for MaterialDialog-Android's com.shreyaspatil.MaterialDialog.MaterialDialog (not served by Maven Central).
package com.shreyaspatil.MaterialDialog;

import android.app.Activity;

public final class MaterialDialog extends AbstractDialog {

    private MaterialDialog(Builder b) {
        super(b.activity, b.title, b.message, b.cancelable,
                b.positiveText, b.positiveIcon, b.positive, b.negativeText, b.negativeIcon, b.negative);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private String positiveText;
        private int positiveIcon;
        private OnClickListener positive;
        private String negativeText;
        private int negativeIcon;
        private OnClickListener negative;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, int icon, OnClickListener listener) {
            positiveText = text;
            positiveIcon = icon;
            positive = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int icon, OnClickListener listener) {
            negativeText = text;
            negativeIcon = icon;
            negative = listener;
            return this;
        }

        /** The library plays this Lottie file above the title; no Lottie player is available here, so none is shown. */
        public Builder setAnimation(String fileName) {
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
