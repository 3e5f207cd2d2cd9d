// Stands in for md-toast's com.valdesekamdem.library.mdtoast.MDToast (not served by Maven Central).
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

/** A short toast with the given text (the library's two-argument form: info type, short length). */
public class MDToast {

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message) {
        // Plain toast; the library's shows colour and an icon.
        return new MDToast(Toast.makeText(context, message, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
