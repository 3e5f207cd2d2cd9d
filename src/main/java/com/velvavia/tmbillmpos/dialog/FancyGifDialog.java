/*
 * The Builder collects texts, colors, an image resource and listeners. build then creates a
 * Dialog, fills the fancygifdialog layout, sets up the four buttons through setButton and shows
 * the dialog at once. The returned FancyGifDialog holds no state and no reference to the dialog.
 * The dialog closes through a button tap or, when cancellable, through back or a touch outside.
 */
package com.velvavia.tmbillmpos.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvavia.R;

/**
 * A dialog with an image, a title, a message and four buttons (positive, second positive, middle,
 * negative). A tap on a button closes the dialog and runs that button's listener.
 */
public class FancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveBtnText, negativeBtnText, middleBtnText;
        /**
         * Colors are strings passed to Color.parseColor, such as "#FF5722" or "red". A string it
         * cannot parse throws IllegalArgumentException when build runs.
         */
        private String pBtnColor, pBtnColor2, nBtnColor, mBtnColor;
        /**
         * 0 means no resource was set, and the layout's own image is kept.
         */
        private int gifImageResource;
        /**
         * Defaults to false, so unless isCancellable(true) is called, back and outside touches do
         * not close the dialog.
         */
        private boolean cancel;
        /**
         * Any listener may be null; that button then only closes the dialog.
         */
        private FancyGifDialogListener pListener, pListener2, nListener, mListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each setter stores its value and returns this for chaining. Calling one twice keeps the
         * last value.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setMiddleBtnText(String middleBtnText) {
            this.middleBtnText = middleBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(String pBtnColor) {
            this.pBtnColor = pBtnColor;
            return this;
        }

        public Builder setPositiveBtnBackground2(String pBtnColor2) {
            this.pBtnColor2 = pBtnColor2;
            return this;
        }

        public Builder setNegativeBtnBackground(String nBtnColor) {
            this.nBtnColor = nBtnColor;
            return this;
        }

        public Builder setMiddleBtnBackground(String mBtnColor) {
            this.mBtnColor = mBtnColor;
            return this;
        }

        public Builder setGifResource(int gifImageResource) {
            this.gifImageResource = gifImageResource;
            return this;
        }

        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener pListener) {
            this.pListener = pListener;
            return this;
        }

        public Builder OnPositiveClicked2(FancyGifDialogListener pListener2) {
            this.pListener2 = pListener2;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener nListener) {
            this.nListener = nListener;
            return this;
        }

        public Builder OnMiddleClicked(FancyGifDialogListener mListener) {
            this.mListener = mListener;
            return this;
        }

        /**
         * Shows the dialog and returns it.
         */
        public FancyGifDialog build() {
            final Dialog dialog = new Dialog(activity);
            // The no-title feature is requested before setContentView, which this call requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.fancygifdialog);

            TextView title1 = dialog.findViewById(R.id.title);
            TextView message1 = dialog.findViewById(R.id.message);
            ImageView gifImageView = dialog.findViewById(R.id.gifImageView1);
            // A null title or message leaves the layout's default text.
            if (title != null) title1.setText(title);
            if (message != null) message1.setText(message);
            if (gifImageResource != 0) gifImageView.setImageResource(gifImageResource);

            setButton(dialog, R.id.positiveBtn, positiveBtnText, pBtnColor, pListener);
            // The second positive button has no text setter, so its label always comes from the
            // layout.
            setButton(dialog, R.id.positiveBtn2, null, pBtnColor2, pListener2);
            setButton(dialog, R.id.middleBtn, middleBtnText, mBtnColor, mListener);
            setButton(dialog, R.id.negativeBtn, negativeBtnText, nBtnColor, nListener);

            // build both creates and shows the dialog; there is no separate show step.
            dialog.show();
            return new FancyGifDialog();
        }

        /**
         * Text and color are applied only when they are non-null, so values that were never set
         * keep the layout's defaults.
         */
        private void setButton(final Dialog dialog, int id, String text, String color, final FancyGifDialogListener listener) {
            Button button = dialog.findViewById(id);
            if (text != null) button.setText(text);
            if (color != null) button.setBackgroundColor(Color.parseColor(color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap closes the dialog, whether or not a listener is set, and the
                    // listener runs after dismiss.
                    dialog.dismiss();
                    if (listener != null) listener.OnClick();
                }
            });
        }
    }
}
