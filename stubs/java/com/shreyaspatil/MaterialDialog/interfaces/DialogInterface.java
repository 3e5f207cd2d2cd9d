// Stands in for MaterialDialog-Android's com.shreyaspatil.MaterialDialog.interfaces.DialogInterface (not served by Maven Central).
package com.shreyaspatil.MaterialDialog.interfaces;

public interface DialogInterface {

    void dismiss();
}
