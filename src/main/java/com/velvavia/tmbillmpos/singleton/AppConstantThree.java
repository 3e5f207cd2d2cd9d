/*
 * Holds two fixed strings: a preferences name and a first-time flag key.
 */
package com.velvavia.tmbillmpos.singleton;

public class AppConstantThree {

    public static final String MYPREFERENCES3 = "homepreferences3";
    public static final String FIRST_TIME = "first_time";

}
