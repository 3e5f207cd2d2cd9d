package com.sunmi.peripheral.printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Sunmi printer SDK's SunmiPrinterService (the printer built into Sunmi
 * devices): it keeps the text it is sent instead of printing.
 */
public class SunmiPrinterService {

    private final List<String> printed = new ArrayList<>();

    public synchronized void printText(String text, InnerResultCallback callback) {
        printed.add(text);
    }

    /**
     * Typeface and size are ignored here; the Sunmi service prints with both.
     */
    public synchronized void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) {
        printed.add(text);
    }

    public synchronized void printOriginalText(String text, InnerResultCallback callback) {
        printed.add(text);
    }

    public synchronized List<String> printed() {
        return new ArrayList<>(printed);
    }
}
