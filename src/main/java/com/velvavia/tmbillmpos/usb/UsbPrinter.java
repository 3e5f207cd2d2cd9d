package com.velvavia.tmbillmpos.usb;

/**
 * Declared as a field type by the billing, KOT and report screens, which print over USB through
 * USBPrinting and UsbDeviceConnection instead.
 */
public class UsbPrinter {
}
