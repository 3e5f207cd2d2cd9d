/*
 * Builds UPI payment links by percent-encoding each field, and renders square QR bitmaps. Bills
 * get a fixed-size symbol from any text; KOTs get a fixed label whose size is the step constant
 * times the given factor. Every bitmap comes from one encoder that turns a QR matrix into black
 * and white ARGB pixels, and each is wrapped in a QRCodeModel.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes for receipts and KOTs: the UPI payment link on a bill, and the order type on a KOT.
 */
public class QRCode {

    // Drawn at x = 100 on the 400 px (58 mm) canvas and at x = 200 on the 565 px (80 mm) one.
    private static final int BILL_QR_SIZE = 200;
    // Per size step of the KOT symbol: 1 on the 58 mm and Paytm pages, 2 on the 80 mm canvas.
    private static final int KOT_QR_STEP = 60;

    /**
     * UPI deep link: payee address, payee name, transaction reference, note, amount and currency.
     */
    public String getUPIString(String upiId, String name, String reference, String note, String amount, String currency) {
        // Every value goes through Uri.encode, so characters such as & or = cannot split the
        // query. For example, the name A & B becomes A%20%26%20B.
        return "upi://pay?pa=" + Uri.encode(upiId)
                + "&pn=" + Uri.encode(name)
                + "&tr=" + Uri.encode(reference)
                + "&tn=" + Uri.encode(note)
                + "&am=" + Uri.encode(amount)
                + "&cu=" + Uri.encode(currency);
    }

    public QRCodeModel genrateQRCode(String text) {
        return new QRCodeModel(encode(text, BILL_QR_SIZE));
    }

    public QRCodeModel genrateDineInKOT(Context context, int size) {
        // Size 1 requests 60 px and size 2 requests 120 px. A negative size makes the encoder
        // throw IllegalArgumentException.
        return new QRCodeModel(encode("Dine-In", KOT_QR_STEP * size));
    }

    public QRCodeModel genratetakeInKOT(Context context, int size) {
        return new QRCodeModel(encode("Takeaway", KOT_QR_STEP * size));
    }

    public QRCodeModel genrateHDKOT(Context context, int size) {
        return new QRCodeModel(encode("Delivery", KOT_QR_STEP * size));
    }

    public QRCodeModel genrateQuickKOT(Context context, int size) {
        return new QRCodeModel(encode("Quick Bill", KOT_QR_STEP * size));
    }

    private static Bitmap encode(String text, int size) {
        // UTF-8 allows non-ASCII text. Margin 1 keeps a one-module quiet zone instead of the
        // library's default of 4.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            // WriterException is rethrown as an unchecked IllegalArgumentException, so callers
            // need no try but fail at runtime, for example on text too long for any QR version.
            throw new IllegalArgumentException("text can't be put in a QR code: " + text, e);
        }
        // The matrix can be larger than requested, since the writer never renders smaller than the
        // symbol's own module count plus margin.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // get takes column then row, so the index is row times width plus column.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps pure black and white, which isDark in FontStyleSelection reads as dark
        // and light.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
