/*
 * Static access to one private SharedPreferences file named after the app package, plus the key
 * names stored in it. init must run before any read or write, because every accessor dereferences
 * the shared static field; onDestroy drops that field, and a later init reopens it. Writes use
 * commit, so each one blocks until stored, and reads return the caller's default when a key is
 * absent. The overloads choose the value type: boolean, String or Integer.
 */
package com.velvavia.tmbillmpos.singleton;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * Shared by every caller in the process; null until init runs and again after onDestroy.
     */
    private static SharedPreferences mSharedPref;

    /**
     * Key names passed to read and write. The stored key is the string value, not the constant
     * name, so changing a value leaves data saved under the old key unread.
     */
    public static final String NOONFOOD = "noonfood";
    public static final String SWIGGY = "swiggy";
    public static final String ZOMATO = "zomato";
    public static final String ZOMATOMARKET = "zomatomarket";
    public static final String JUSTEAT = "justeat";
    public static final String DELIVEROO = "deliveroo";
    public static final String SMILES = "smiles";
    public static final String CAREEM = "careem";
    public static final String DUNZO = "dunzo";
    public static final String TALABAT = "talabat";
    public static final String UBEREATS = "ubereats";
    public static final String HungerStation = "eateasy";
    public static final String EATEASY = "eateasy";
    public static final String DIGI = "digi";
    public static final String PAYTM = "paytm";
    public static final String FOODPANDA = "foodpanda";
    public static final String BEANZ = "beanz";
    public static final String FIDOO = "fidoo";
    public static final String SCOOTSY = "scootsy";
    public static final String MRSOOL = "mrsool";
    public static final String CARI = "cari";
    public static final String STORE_ID = "store_id";
    public static final String STORE_NAME = "store_name";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String MOBILE = "mobile";
    public static final String TABLE_ID = "table_id";
    public static final String TABLE_NAME = "table_name";
    public static final String PRINTERIPADDRESS = "printeripaddress";
    public static final String PRINTERPORTNUMBER = "printerportnumber";
    public static final String PRINTERTYPE = "printertype";
    public static final String PRINTERSIZE = "printersize";
    public static final String PRINTERNOCHAR = "printernochar";
    public static final String AMAZON = "amazon";
    public static final String CULTFIT = "cultfit";
    public static final String THECHEFZ = "thechefz";
    public static final String MAGIC_PIN = "magic_pin";
    public static final String INRESTO = "inresto";
    public static final String GUPSHUP = "gupshup";
    public static final String LIVE_TRACKING = "live_tracking";
    public static final String STORE_ID_DIRECT = "store_id_direct";
    public static final String TOTAL_COL = "total_col";
    public static final String QTY_COL = "qty_col";
    public static final String RATE_COL = "rate_col";
    public static final String BRAND_NAME = "brand_name";
    public static final String SUB_CURRENCY_NAME = "sub_currency_name";
    public static final String MULTI_PRICE = "multi_price";
    public static final String CURRENCY = "currency";
    public static final String CALL_CENTER = "call_center";
    public static final String UPI_ID = "upi_id";
    public static final String FIRST_POC = "first_poc";
    public static final String SECOND_POC = "second_poc";
    public static final String DAY_START_TIME = "day_start_time";
    public static final String DAY_CLOSE_TIME = "day_close_time";
    public static final String BILL_PREFIX = "bill_prefix";
    public static final String STORES_WEBSITE = "stores_website";
    public static final String ORDABLE = "ordable";
    public static final String STORES_EMAIL = "stores_email";
    public static final String STORES_NOTE = "stores_note";
    public static final String STORES_FOOTER_NOTE = "stores_footer_note";
    public static final String SHOW_UPI = "show_upi";
    public static final String SHOW_PHONE_ON_BILL = "show_phone_on_bill";
    public static final String ROUND_OFF = "round_off";
    public static final String HUNGERSTATION = "hungerstation";
    public static final String RAFEEQ = "rafeeq";
    public static final String TOYOU = "toyou";
    public static final String THRIVE = "thrive";
    public static final String PORTRAIT = "portrait";
    public static final String DOT_PE = "dot_pe";
    public static final String DCA = "dca";
    public static final String CHATFOOD = "chatfood";
    public static final String FIELD1 = "field1";
    public static final String FIELD2 = "field2";
    public static final String FIELD3 = "field3";
    public static final String FIELD4 = "field4";
    public static final String FIELD5 = "field5";
    public static final String LOGO_IMAGE = "logo_image";
    public static final String USERNAME = "username";
    public static final String ACCESS_TOEKN = "access_token";
    public static final String TOKEN = "token";
    public static final String USER_DESIGNATION = "user_designation";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_LINE_1 = "user_line_1";
    public static final String USER_LINE_2 = "user_line_2";
    public static final String USER_CITY = "user_city";
    public static final String USER_SUB_LOCALITY = "user_sub_locality";
    public static final String ACTIVATION_EXPIRY = "activation_expiry";
    public static final String RADYES = "radyes";
    public static final String DAY_START = "day_start";
    public static final String SHIFT_START = "shift_start";
    public static final String LANGUAGE = "language";
    public static final String COUNTRY = "country";
    public static final String CURRENCY_NAME = "currency_name";
    public static final String CURRENCY_CODE = "currency_code";
    public static final String DEPT_ID = "dept_id";
    public static final String SHOW_BRAND_NAME = "show_brand_name";
    public static final String SHOW_BRAND_ALTERNATE_NAME = "show_brand_alternate_name";
    public static final String ALTERNATIVE_OUTLET_NAME = "alternative_outlet_name";
    public static final String STORE_PHONE = "store_phone";
    public static final String BOTH_LANG = "both_lang";
    public static final String SHOW_CATEGORY_REPORT = "show_category_report";
    public static final String SHOW_WAITER_SUMMARY = "show_waiter_summary";
    public static final String SHOW_DELIVERY_BOY_SUMMARY = "show_delivery_boy_summary";
    public static final String SHOW_ORDER_SUMMARY = "show_order_summary";
    public static final String SHOW_ORDER_ID = "show_order_id";
    /**
     * Keys are matched exactly, including case, so the string must stay as written for saved
     * settings to be found.
     */
    public static final String SHOW_PREP_TIME = "show_prap_time";
    public static final String SWIGGYSTORE = "swiggystore";
    public static final String EAZYDINER = "eazydiner";
    public static final String ITEM_SEQ = "item_seq";
    public static final String PAYMENT_MODE = "payment_mode";
    public static final String OUTLET_ID = "outlet_id";
    public static final String TMPOS_ID = "tmpos_id";
    /**
     * An int rather than a key name, so it is never passed to the read or write overloads here.
     */
    public static final int LINE_SPACING = 30;
    public static final String ASK_ORDER_TYPE = "ask_order_type";
    public static final String ResetBillDate = "resetbillDate";
    public static final String ResetkotDate = "resetkotDate";
    public static final String prevResetDate = "prevresetDate";
    public static final String prevResetDate_kot = "prevresetDate_kot";
    public static final String NEXT_RESET_BILL_DATE = "next_reset_bill_date";
    public static final String NEXT_RESET_BILL_TIME = "next_reset_bill_time";
    public static final String NEXT_RESET_KOT_DATE = "next_reset_kot_date";
    public static final String NEXT_RESET_KOT_TIME = "next_reset_kot_time";
    public static final String NEXT_RESET_BILL_DATE_EP = "next_reset_bill_date_ep";
    public static final String NEXT_RESET_KOT_DATE_EP = "next_reset_kot_date_ep";
    public static final String RESET_KOT_TIME = "reset_kot_time";
    public static final String CUSTOMER_OBJECT = "customer_object";
    public static final String DISABLE_ORDERING = "disable_ordering";
    public static final String DELIVERY_BOY = "delivery_boy";
    public static final String DELIVERY_BOY_NAME = "delivery_boy_name";
    public static final String GEO_LATITUDE = "geo_latitude";
    public static final String GEO_LONGITUDE = "geo_longitude";
    public static final String KOT_Number = "kot_number";
    public static final String KOT_image = "kot_image";
    public static final String JAHEZ = "jahez";
    public static final String MACHINE_ID = "machine_id";
    public static final String QB_PAYMENT = "qb_payment";
    public static final String KEETA = "keeta";
    public static final String FLIPDISH = "flipdish";
    public static final String INSTASHOP = "instashop";
    public static final String PERSON_NAME= "person_name";
    public static final String PDA_START_TIME= "pda_start_Time";
    public static final String PDA_END_TIME= "pda_end_Time";


    /**
     * Held as text, so a caller needing a day count must parse it; "1" parses to 1.
     */
    public static final String ResetkotInDays = "1";
    public static final String ResetBillInDays = "1";

    public static final String USER_SHIFT_TIME = "user_shift_time";

    public static final String SCREEN = "screen";

    /**
     * Private, so the class is never instantiated and all access goes through the static members.
     */
    private SharedPref() {

    }

    /**
     * initialize the shared preference.
     *
     * @param context application's context.
     */
    public static void init(Context context) {
        // Opens the store only the first time; later calls, even with another Context, keep the
        // first instance. MODE_PRIVATE limits access to this app.
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * store boolean value in shared preference.
     *
     * @param key   shared preference key.
     * @param value key value.
     */
    public static void write(String key, boolean value) {
        // Throws NullPointerException if init has not run, since the field is dereferenced without
        // a check.
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putBoolean(key, value);
        // commit writes synchronously on the calling thread before returning.
        prefsEditor.commit();
    }

    /*
     * retrieve boolean value from shared preference.
     *
     * @param key    shared preference key.
     * @param defVal default value will return if shared preference not found.
     */
    public static boolean read(String key, boolean defVal) {
        // If the key holds a value of another type, getBoolean throws ClassCastException, and
        // unlike the String read it is not caught here.
        return mSharedPref.getBoolean(key, defVal);
    }

    /**
     * store string value in shared preference.
     *
     * @param key   shared preference key.
     * @param value key value.
     */
    public static void write(String key, String value) {
        // The catch covers any exception, including a missing init, so such a write is dropped
        // after the stack trace is printed.
        try {
            SharedPreferences.Editor prefsEditor = mSharedPref.edit();
            prefsEditor.putString(key, value);
            prefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * retrieve string value from shared preference.
     *
     * @param key    shared preference key.
     * @param defVal default value will return if shared preference not found.
     */
    public static String read(String key, String defVal) {
        try {
            // A missing key returns defVal. An int 42 stored under the key makes getString throw,
            // and the catch path returns "42"; defVal is used only when the key is absent.
            return mSharedPref.getString(key, defVal);
        } catch (Exception e) {
            // The key holds a value of another type (tmpos_id is kept as a number and read both
            // ways): it is given as text.
            return String.valueOf(mSharedPref.getAll().get(key));
        }
    }

    /**
     * store integer value in shared preference.
     *
     * @param key   shared preference key.
     * @param value key value.
     */
    public static void write(String key, Integer value) {
        // An int argument reaches this overload by boxing, since there is no write(String, int); a
        // null Integer throws NullPointerException on unboxing.
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putInt(key, value).commit();
    }

    /**
     * retrieve integer value from shared preference.
     *
     * @param key    shared preference key.
     * @param defVal default value will return if shared preference not found.
     */
    public static Integer read(String key, int defVal) {
        // read(key, 5) resolves here and read(key, "x") to the String version. The int is boxed on
        // return, and a value of another type under the key throws ClassCastException.
        return mSharedPref.getInt(key, defVal);
    }

    /**
     * Removes every key in the package-named file only; the pref_target file used by
     * PrefManagerTarget is untouched.
     */
    public static void clearAll() {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.clear();
        prefsEditor.commit();

    }

    /**
     * Releases the shared preference reference.
     */
    public static void onDestroy() {
        // After this, init must run again before the boolean and integer calls, which would
        // otherwise throw NullPointerException; init's null check lets it reopen the store.
        if (mSharedPref != null) {
            mSharedPref = null;
        }
    }

}
