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
 * A dialog with a picture, a title, a message and four buttons (positive, second positive, middle
 * and negative). Each button closes the dialog and then runs its listener, if one was given.
 */
public class FancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveBtnText, negativeBtnText, middleBtnText;
        private String positiveBtnColor, positiveBtnColor2, middleBtnColor, negativeBtnColor;
        private int gifResource;
        private boolean cancel;
        private FancyGifDialogListener positiveListener, positiveListener2, middleListener, negativeListener;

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

        public Builder setPositiveBtnBackground(String color) {
            this.positiveBtnColor = color;
            return this;
        }

        public Builder setPositiveBtnBackground2(String color) {
            this.positiveBtnColor2 = color;
            return this;
        }

        public Builder setMiddleBtnBackground(String color) {
            this.middleBtnColor = color;
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            this.negativeBtnColor = color;
            return this;
        }

        public Builder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnPositiveClicked2(FancyGifDialogListener listener) {
            this.positiveListener2 = listener;
            return this;
        }

        public Builder OnMiddleClicked(FancyGifDialogListener listener) {
            this.middleListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Shows the dialog. */
        public Dialog build() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.fancygifdialog);

            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            ImageView gif = dialog.findViewById(R.id.gifImageView1);
            if (gifResource != 0) {
                gif.setImageResource(gifResource);
            }
            setButton(dialog, R.id.positiveBtn, positiveBtnText, positiveBtnColor, positiveListener);
            setButton(dialog, R.id.positiveBtn2, null, positiveBtnColor2, positiveListener2);
            setButton(dialog, R.id.middleBtn, middleBtnText, middleBtnColor, middleListener);
            setButton(dialog, R.id.negativeBtn, negativeBtnText, negativeBtnColor, negativeListener);
            dialog.show();
            return dialog;
        }

        private void setButton(final Dialog dialog, int id, String text, String color, final FancyGifDialogListener listener) {
            Button button = dialog.findViewById(id);
            if (text != null) {
                button.setText(text);
            }
            if (color != null) {
                button.setBackgroundColor(Color.parseColor(color));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.OnClick();
                    }
                }
            });
        }
    }
}
