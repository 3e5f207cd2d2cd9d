/*
 * Public static fields form one shared, freely overwritable set of values.
 */
package com.velvavia.tmdigital.model;

public class StoreTempData {
    public static String platform_store_id="";
    public static String platform="";
    public static int menu_id=0;
}
