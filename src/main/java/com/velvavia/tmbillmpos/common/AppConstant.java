/*
 * Holds one shared string constant so that callers refer to this key by name.
 */
package com.velvavia.tmbillmpos.common;

public class AppConstant {
    public static final String VERDOWNLOAD_DATE1 = "verdownload_date1";
}
