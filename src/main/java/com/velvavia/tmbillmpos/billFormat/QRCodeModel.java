/*
 * Holds one bitmap behind a package-private constructor, so only this package creates it.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.graphics.Bitmap;

public class QRCodeModel {

    private final Bitmap qrcodebitmap;

    QRCodeModel(Bitmap qrcodebitmap) {
        this.qrcodebitmap = qrcodebitmap;
    }

    public Bitmap getQrcodebitmap() {
        return qrcodebitmap;
    }
}
