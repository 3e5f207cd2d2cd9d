package com.imin.printer;

import android.os.RemoteException;

/**
 * Stands in for the iMin printer SDK's result callback (the printer built into iMin devices).
 */
public interface INeoPrinterCallback {
    void onRunResult(boolean isSuccess) throws RemoteException;

    void onReturnString(String result) throws RemoteException;

    void onRaiseException(int code, String msg) throws RemoteException;

    void onPrintResult(int code, String msg) throws RemoteException;
}
