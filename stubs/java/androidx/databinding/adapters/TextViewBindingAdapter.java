// Stands in for androidx.databinding.adapters.TextViewBindingAdapter from databinding-adapters (not served by Maven Central).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it is already shown, so the cursor and selection stay put. */
    public static void setText(TextView view, CharSequence text) {
        // Here null over empty text still calls setText; the library skips that.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
