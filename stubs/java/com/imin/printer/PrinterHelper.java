package com.imin.printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the iMin printer SDK's PrinterHelper, the printer built into iMin devices: it keeps
 * what it is sent (bitmaps, raw bytes, paper feeds and cuts) instead of printing.
 */
public class PrinterHelper {

    private static final PrinterHelper instance = new PrinterHelper();

    private Context context;
    private int paperType = 58;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final ByteArrayOutputStream raw = new ByteArrayOutputStream();
    private int fedLines;
    private int cuts;

    public static PrinterHelper getInstance() {
        return instance;
    }

    public synchronized void initPrinterService(Context context) {
        this.context = context;
    }

    /**
     * Nothing is printed, and the callback is never called in this stub, unlike the SDK, which
     * reports results through it.
     */
    public synchronized void printBitmap(Bitmap bitmap, INeoPrinterCallback callback) throws IOException {
        bitmaps.add(bitmap);
    }

    public synchronized void printBitmapWithAlign(Bitmap bitmap, int alignment, INeoPrinterCallback callback) {
        bitmaps.add(bitmap);
    }

    public synchronized void sendRAWData(byte[] data, INeoPrinterCallback callback) {
        raw.write(data, 0, data.length);
    }

    public synchronized void printAndFeedPaper(int lines) {
        fedLines += lines;
    }

    public synchronized void partialCut() {
        cuts++;
    }

    // Paper width in mm: 58 or 80.
    public synchronized int getPrinterPaperType() {
        return paperType;
    }

    public synchronized void setPrinterPaperType(int paperType) {
        this.paperType = paperType;
    }

    public synchronized List<Bitmap> printedBitmaps() {
        return new ArrayList<>(bitmaps);
    }

    public synchronized byte[] rawData() {
        return raw.toByteArray();
    }

    public synchronized int fedLines() {
        return fedLines;
    }

    public synchronized int cuts() {
        return cuts;
    }
}
