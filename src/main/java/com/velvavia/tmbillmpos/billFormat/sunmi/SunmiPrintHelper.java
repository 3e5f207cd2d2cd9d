/*
 * Keeps one shared printer-state value behind a static singleton; callers read or write the public
 * sunmiPrinter field on the instance that getInstance returns.
 */
package com.velvavia.tmbillmpos.billFormat.sunmi;

/**
 * State of the built-in Sunmi printer. Nothing in the app binds the Sunmi printer service, so the
 * state stays at CheckSunmiPrinter.
 */
public class SunmiPrintHelper {

    /**
     * These are the values that sunmiPrinter takes. Callers compare them with ==, and the field
     * starts at CheckSunmiPrinter.
     */
    public static final int CheckSunmiPrinter = 1;
    public static final int FoundSunmiPrinter = 2;
    public static final int LostSunmiPrinter = 3;

    private static final SunmiPrintHelper helper = new SunmiPrintHelper();

    public int sunmiPrinter = CheckSunmiPrinter;

    public static SunmiPrintHelper getInstance() {
        return helper;
    }
}
