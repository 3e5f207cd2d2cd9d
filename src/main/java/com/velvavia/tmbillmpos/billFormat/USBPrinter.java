/*
 * Finds attached USB printers and tracks the one the user has allowed this app to use. The
 * initialization method gets the UsbManager and builds a broadcast PendingIntent for a custom
 * permission action. It then registers the receiver for that action and for device detachment, and
 * asks permission for each device whose first interface has the printer class. The system answers
 * each request later through the receiver, which stores a granted device in mUsbDevice. Detachment
 * only shows a toast once a device has been stored.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

public class USBPrinter {

    private Context mContext;
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Broadcast the system sends back after a permission request; the receiver below reads the
     * device and the grant result from it.
     */
    private PendingIntent mPermissionIntent;
    /**
     * The pending intent and the receiver's filter both use this action string, so the two must
     * match for grant results to reach the receiver.
     */
    private static final String ACTION_USB_PERMISSION =
            "com.android.example.USB_PERMISSION";


    private void init1(Context context) {

        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context
                .USB_SERVICE);
        // From Android 12 (S) on, a PendingIntent must declare whether it is mutable. FLAG_MUTABLE
        // lets the system add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to the broadcast, and
        // FLAG_UPDATE_CURRENT reuses an existing intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION), 0);
        }
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The receiver is registered before the permission requests below, so their replies
        // already have a listener.
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> usbDeviceList = mUsbManager.getDeviceList();
        System.out.println("device closed usb connected call--- ");

        // request permission for every attached printer-class device
        Iterator<UsbDevice> deviceIterator = usbDeviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevice = deviceIterator.next();
            // Only interface 0 is checked; a device whose first interface is not a printer is
            // skipped even if a later interface is a printer.
            if (usbDevice.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(usbDevice, mPermissionIntent);
            }
        }
    }

    /**
     * Handles two broadcasts: permission replies, which store a granted device, and device
     * detachment.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new
            BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ACTION_USB_PERMISSION.equals(action)) {
                        synchronized (this) {
                            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            // A missing grant extra defaults to false, so it is handled as a
                            // denial and shows the toast.
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                System.out.println("device closed usb connected--- ");
                                if (usbDevice != null) {
                                    mUsbDevice = usbDevice;
                                } else
                                    System.out.println("device closed error null--");
                            } else {
                                Toast.makeText(context, "Permission denied for device " +
                                        usbDevice, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                        // mUsbDevice is not cleared here. Once any device has been stored, every
                        // detach broadcast shows the toast.
                        if (mUsbDevice != null) {
                            System.out.println("device closed usb --- ");
                            Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
            };
}
