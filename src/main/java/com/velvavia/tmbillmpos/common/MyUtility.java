/*
 * Formats the current clock time, or the same time one day earlier, with SimpleDateFormat in one
 * of three fixed patterns. Many of the public methods are the same call under different names. Ids
 * come either straight from the clock or from a random UUID. Each call makes a new formatter, so
 * no formatter is shared.
 */
package com.velvavia.tmbillmpos.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Clock and id helpers. Dates are "yyyy-MM-dd" (the form the database columns and reports
 * compare), times "HH:mm:ss", and date-times "yyyy-MM-dd HH:mm:ss", all in the device time zone.
 */
public class MyUtility {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * SimpleDateFormat is not thread-safe; making a new one per call avoids sharing an instance.
     */
    private String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Calendar.add takes one day off and rolls the month and year back as needed, keeping the time
     * of day.
     */
    private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    public String getDatabaseFormatedDate() {
        return format(DATE, new Date());
    }

    /**
     * Today's date at midnight.
     */
    public Date getDatabaseFormatedDate1() {
        try {
            // Formatting the date and parsing it back drops the time of day. The string parsed was
            // just made with the same pattern, so the null path is only a fallback.
            return new SimpleDateFormat(DATE).parse(getDatabaseFormatedDate());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The current time of day (on 1970-01-01).
     */
    public Date getDatabaseFormatedDate3() {
        try {
            // Parsing only a time gives that time on the epoch day in the device time zone, so
            // comparisons between two such values look only at the time of day.
            return new SimpleDateFormat(TIME).parse(getMyTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns the same string as getDatabaseFormatedDate, getDate, getMyDate, createDateFormate
     * and getToday.
     */
    public String getDatabaseFormatedDate5() {
        return format(DATE, new Date());
    }

    public String getDate() {
        return format(DATE, new Date());
    }

    public String getTime() {
        return format(TIME, new Date());
    }

    public String getMyDate() {
        return format(DATE, new Date());
    }

    public String getMyTime() {
        return format(TIME, new Date());
    }

    public String getDateTime() {
        return format(DATE_TIME, new Date());
    }

    public String createDateFormate() {
        return format(DATE, new Date());
    }

    public String getToday() {
        return format(DATE, new Date());
    }

    public String getTodaywithTime() {
        return format(DATE_TIME, new Date());
    }

    public String getPrevious() {
        return format(DATE, yesterday());
    }

    public String getPreviouswithTime() {
        return format(DATE_TIME, yesterday());
    }

    /**
     * Milliseconds since the epoch. Two calls in the same millisecond return the same id.
     */
    public long getOrderId() {
        return System.currentTimeMillis();
    }

    public String getLargeOrderId() {
        // Seventeen digits: four for the year, then two each for month, day, hour, minute and
        // second, then three for milliseconds. The ids sort in time order, and two calls in the
        // same millisecond give the same id.
        return format("yyyyMMddHHmmssSSS", new Date());
    }

    /**
     * A random UUID as its 36-character hyphenated text.
     */
    public static String generateString() {
        return UUID.randomUUID().toString();
    }

    /**
     * 1 when the day's opening balance is asked for (the day and shift opening dialogs).
     */
    public int checkOpeningBalance() {
        return 1;
    }
}
