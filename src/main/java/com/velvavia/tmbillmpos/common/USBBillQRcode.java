/*
 * Pairs two bitmaps, a rendered bill and a QR code image, so they travel together; it only stores
 * and returns them.
 */
package com.velvavia.tmbillmpos.common;

import android.graphics.Bitmap;

public class USBBillQRcode {
    Bitmap bill_bitmap;
    Bitmap qr_code_bitmap;

    public Bitmap getBill_bitmap() {
        return bill_bitmap;
    }

    public void setBill_bitmap(Bitmap bill_bitmap) {
        this.bill_bitmap = bill_bitmap;
    }

    public Bitmap getQr_code_bitmap() {
        return qr_code_bitmap;
    }

    public void setQr_code_bitmap(Bitmap qr_code_bitmap) {
        this.qr_code_bitmap = qr_code_bitmap;
    }
}
