/*
 * Converts between Date and full date-time text, also accepting a bare date when reading.
 */
package com.velvavia.tmbillmpos.room.room_util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores a date as "yyyy-MM-dd HH:mm:ss" text, the form the queries compare against
 * ("<date> 00:00:00" to "<date> 23:59:59"). A date that an update query wrote as "yyyy-MM-dd" alone
 * (the close day) reads back as that day's start. Null stays null both ways.
 */
public class TimestampConverter {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date fromTimestamp(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(value);
        } catch (ParseException e) {
            // A value with a date part but no time part fails the full pattern and parses here as
            // midnight of that day; text matching neither pattern gives null.
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
            } catch (ParseException notADate) {
                return null;
            }
        }
    }

    /**
     * Always writes the full pattern, so a day read through the fallback comes back with 00:00:00
     * appended.
     */
    public static String dateToTimestamp(Date value) {
        return value == null ? null : new SimpleDateFormat(FORMAT, Locale.US).format(value);
    }
}
