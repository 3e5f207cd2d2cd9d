package com.sunmi.peripheral.printer;

/**
 * Stands in for the Sunmi printer SDK's result callback (the printer built into Sunmi devices).
 */
public interface InnerResultCallback {
}
