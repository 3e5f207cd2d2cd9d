/*
 * Converts between epoch-millisecond Long timestamps and Date objects, passing null through
 * unchanged in both directions.
 */
package com.velvavia.tmbillmpos.room.db;

import java.util.Date;

public class Converters {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
