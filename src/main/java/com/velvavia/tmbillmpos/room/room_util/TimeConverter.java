/*
 * Converts between Date and time-of-day text in one fixed pattern with the US locale.
 */
package com.velvavia.tmbillmpos.room.room_util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores a time of day as "HH:mm:ss" text, the form the created_time / from_time queries compare
 * against. Null stays null both ways.
 */
public class TimeConverter {

    private static final String FORMAT = "HH:mm:ss";

    /**
     * Text that does not match the pattern yields null instead of throwing, so a bad stored value
     * reads as missing; the parsed Date falls on the epoch day because no date part is given.
     */
    public static Date fromTimestamp1(String value) {
        if (value == null) {
            return null;
        }
        try {
            // A fresh formatter per call, since SimpleDateFormat instances are not thread-safe to
            // share.
            return new SimpleDateFormat(FORMAT, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToTimestamp1(Date value) {
        return value == null ? null : new SimpleDateFormat(FORMAT, Locale.US).format(value);
    }
}
