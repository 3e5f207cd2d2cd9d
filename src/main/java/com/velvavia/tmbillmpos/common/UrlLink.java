/*
 * Holds the endpoint addresses the app calls as string constants, plus two helpers. Most addresses
 * are fixed literals on a few hosts. The rest are built during class initialization by
 * concatenating Base_url with version and path segments such as version1 and channel. Base_url is
 * read once from the system property tmbill.base_url, with a default. Java runs static
 * initializers in textual order, so every field built from Base_url must appear after it, and each
 * keeps the value computed then: reassigning Base_url or a versionN field later leaves the built
 * addresses unchanged. onBase applies the same property to a full address on another host.
 */
package com.velvavia.tmbillmpos.common;

import okhttp3.OkHttpClient;

public class UrlLink {

    /**
     * Display text carrying a build label, not an address.
     */
    public static final String VersionName = "Powered By PosVendor (V.10.6.96)";
    public static final String url = "https://api.legacy-pos.example/tmpos/api/mv17/catalogues";
    public static final String admin_login_url = "https://pos-vendor.example/contact";
    public static final String reqdemo_url = "https://api.legacy-pos.example/tmpos/api/mv15/enquiry_request";
    public static final String sendbill = "https://api.legacy-pos.example/tmpos/api/dv21/sendbill";
    public static final String sendotp = "https://api.legacy-pos.example/tmpos/api/mv15/sendotp";
    public static final String sync_url_new = "https://api.legacy-pos.example/tmpos/api/mv18/syncorder";
    public static final String sync_url_new_charges = "https://api.legacy-pos.example/tmpos/api/mv20/syncorder";
    public static final String reverse_stock = "https://api.legacy-pos.example/tmpos/api/mv15/reverse_stock";
    public static final String reduce_stock = "https://api.legacy-pos.example/tmpos/api/mv15/reduce_stock";
    //=====================================
    public static final String reduce_stock_all = "https://api.legacy-pos.example/tmpos/api/mv18/reduce_stock";
    public static final String savecust = "https://api.legacy-pos.example/tmpos/api/mv15/savecust";
    public static final String savebulkcust = "https://api.legacy-pos.example/tmpos/api/mv15/savebulkcust";
    public static final String get_online_orders = "https://api.legacy-pos.example/vendor/channel/v11/online_orders";
    public static final String update_order_status = "https://api.legacy-pos.example/vendor/channel/v11/update_status";
    public static final String coupan_codes = "https://api.legacy-pos.example/tmpos/api/mv15/coupan_codes";
    public static final String coupan_history = "https://api.legacy-pos.example/tmpos/api/mv15/coupan_history";
    public static final String live_support = "https://api.legacy-pos.example/tmpos/api/mv15/live_support";
    public static final String add_expense_category = "https://api.legacy-pos.example/tmpos/api/mv15/add_expense_category";
    public static final String dayendsync = "https://api.legacy-pos.example/tmpos/api/mv15/dayendsync";

    public static final String custwallet = "https://api.legacy-pos.example/tmpos/api/mv15/custwallet";
    public static final String cust_history = "https://api.legacy-pos.example/tmpos/api/mv16/customer-history";
    public static final String profile_url = "https://api.legacy-pos.example/tmpos/api/mv15/profileupdate";
    public static final String view_order = "https://api.legacy-pos.example/tmpos/api/mv16/view-order";
    public static final String refresh_token = "https://node.legacy-pos.example/v1/user/fbtoken";

    /**
     * It is not final, so any code can reassign it, but only the initializers below read it, and
     * only once. With the property unset the default host is used; it ends in '/' so path segments
     * can be appended directly.
     */
    public static String Base_url = System.getProperty("tmbill.base_url", "https://api.pos-vendor.example/");
    public static String version1 = "v1/";
    public static String version2 = "v2/";
    public static String version3 = "v3/";
    public static String version4 = "v4/";
    public static String channel = "channel/";
    public static String Base_url_Digital_menu = Base_url + "digimenu/tmdigi-menu/api/";
    /**
     * A fixed literal, so tmbill.base_url does not affect it, unlike its neighbours.
     */
    public static String Base_url_Zomato_Live = "https://api.pos-vendor.example/channel/";
    public static final String get_digital_orders = Base_url_Digital_menu + "orderbystore";
    public static final String update_order_status_digital_order = Base_url_Digital_menu + "status";
    public static final String get_digital_orders_deliveryboy = Base_url_Digital_menu + "deliveryboy/order";
    /**
     * Contains the literal placeholder {store_id}, which callers must replace before sending a
     * request; nothing in this class substitutes it.
     */
    public static final String get_delivery_boy = Base_url_Digital_menu + "deliveryboys/{store_id}";
    public static final String delivery_boy_for_order = Base_url_Digital_menu + "deliveryboyfororder";
    public static final String send_token = Base_url_Digital_menu + "save-subscription";
    //zomato
    public static final String channel_admin_login = "https://api.legacy-pos.example/vendor/channel/v3/admin_login";
    public static final String get_category = "https://api.legacy-pos.example/vendor/channel/v6/get_category";
    public static final String itemsby_category = "https://api.legacy-pos.example/vendor/channel/v6/itemsby_category";
    public static final String category_update = "https://api.legacy-pos.example/vendor/channel/v6/category_action";
    private static String version1_zom = "v1/";
    public static final String update_zomato_order = Base_url + channel + version1 + "mpos/UpdateOrder";

    public static final String edit_order_swiggy = Base_url + "mpos/" + version1 + "contact/swiggy-edit-order";
    public static final String swiggy_support = Base_url + "mpos/" + version1 + "contact/swiggy-support";
    public static final String swiggy_contact_masking = Base_url + "mpos/" + version1 + "contact/swiggy-contact-masking";


    /////Platform Integration Api
    //platforms
    public static String fetchStoreList = Base_url + "mpos/" + version1 + "platform/stores";
    public static String fetchStoreCatelogue = Base_url + "mpos/" + version1 + "platform/catalogue";
    /**
     * Uses version2 where most neighbours use version1, so a change to version1 would not affect
     * this address.
     */
    public static String updateCatelogue = Base_url + "mpos/" + version2 + "platform/inventory/locations";
    public static String publishMenu = Base_url + "mpos/" + version1 + "platform/publish";
    public static String platform_setting = Base_url + "mpos/" + version2 + "platform/location";
    public static String signin = Base_url + "mpos/" + version2 + "store/signin";
    public static String send_bill = Base_url + "mpos/" + version1 + "sms/send-bill";

    public static String send_otp = Base_url + "mpos/" + version1 + "sms/send-otp";
    public static String catalogue = Base_url + "mpos/" + version4 + "menu/catalogue";
    public static String reduce_stock_new = Base_url + "mpos/" + version1 + "inventory/reduce-stock";
    public static String reduce_reverse_stock = Base_url + "mpos/" + version1 + "inventory/reverse-stock";
    public static String synch_order = Base_url + "mpos/" + version1 + "sync/order";

    /**
     * onBase runs during static initialization. With the property unset this keeps the backoffice
     * host; otherwise the path api/v1/submit-todays-report is joined to the property value.
     */
    public static String synch_mail = onBase("https://backoffice.pos-vendor.example/api/v1/submit-todays-report");

    public static String add_expense_cate_sub = Base_url + "mpos/" + version1 + "expenses/category";
    public static String get_live_support = Base_url + "mpos/" + version1 + "misc/live-support";
    public static String add_customer = Base_url + "mpos/" + version1 + "customer";
    public static String add_customer_bulk = Base_url + "mpos/" + version1 + "customer/bulk";
    public static String cust_enquery = Base_url + "mpos/" + version1 + "customer/enquiry";
    public static String coupon_code = Base_url + "mpos/" + version1 + "coupon";
    public static String coupon_history = Base_url + "mpos/" + version1 + "coupon/history";
    public static String profile_update = Base_url + "mpos/" + version1 + "user/profile";
    public static String customer_history = Base_url + "mpos/" + version1 + "customer/history";
    public static String customer_wallet = Base_url + "mpos/" + version1 + "customer/wallet";
    public static String day_shift_end = Base_url + "mpos/" + version1 + "sync/dayend";
    public static String store_logout = Base_url + "mpos/" + version1 + "store/logout";
    public static String reset_date = Base_url + "mpos/" + version1 + "outlet/reset-date";
    public static String reload_menu = Base_url + "mpos/" + version1 + "menu/catalogue/reload";
    public static String save_txn_paytm = Base_url + "mpos/" + version1 + "paytm/SaveTransaction";
    public static String multi_prices = Base_url + "mpos/" + version1 + "item/multi-prices";
    public static String modifiers_groups = Base_url + "mpos/" + version1 + "modifiers/modifiers-groups";


    //  for zomato
    public static String channel_login = Base_url + channel + version1 + "login";
    public static String channel_order = Base_url + channel + version1 + "order";
    public static String orderstatusUpdate = Base_url + channel + version1 + "order/status";
    public static String getStoreList = Base_url + channel + version1 + "store";
    public static String getCategory = Base_url + channel + version1 + "category";
    public static String get_itemsby_category = Base_url + channel + version1 + "items/category";
    /**
     * Holds the same string as getCategory, so there are two names for one address.
     */
    public static String update_category = Base_url + channel + version1 + "category";
    public static String refresh_token_fb = Base_url + channel + version1 + "user/fbtoken";

    //====================================END platform integration====================================//


    //urban piper online order
    public static final String item_update = "https://api.urbanpiper.com/hub/api/v1/items/";
    /**
     * Fixed third-party addresses that tmbill.base_url does not redirect.
     */
    public static final String update_outlet_online = "https://api.urbanpiper.com/hub/api/v1/location/";

    /**
     * An address on a fixed host; with the system property tmbill.base_url set (the same one
     * Base_url is read from), its path goes to that server instead.
     */
    public static String onBase(String url) {
        String base = System.getProperty("tmbill.base_url");
        return base == null ? url : base + url.substring(url.indexOf('/', 8) + 1);
    }

    /**
     * Returns a client from an OkHttpClient.Builder with nothing configured on it, and each call
     * creates a new client. Any exception thrown while building is rethrown wrapped in a
     * RuntimeException.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Uses the platform's default certificate and hostname verification
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
