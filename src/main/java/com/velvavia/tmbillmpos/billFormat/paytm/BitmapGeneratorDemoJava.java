package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BitmapGeneratorDemoJava {

    static String currency = "";
    static DecimalFormat df2 = new DecimalFormat("#.##");

    /*
     * Builds a printable advance billing page from store settings, order data and item lines.
     */
    public static Page writeAdvanceBillingPrint(Context mainActivity, MposRepository mRepository, ArrayList<tmpos_kot_items> kot_items_list, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int no_of_print) {

        // currency is a static field, so each call overwrites the value seen by every other use of
        // this class.
        currency = SharedPref.read("currency", null);

        String is_logo_image = SharedPref.read("logo_image", null);
        Page page = new Page();
        TextFormating textFormating = new TextFormating();
        String dining = action_string;
        String table_Name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String name1 = SharedPref.read("store_name", null);
        String alternativeOutletName = SharedPref.read("alternative_outlet_name", null);
        String address1 = SharedPref.read("user_line_1", null);
        String user_id = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai = SharedPref.read("field5", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        SharedPref.read("line_spacing", 30);
        // round_off_val is used as a String.format pattern throughout, so a stored value that is
        // not a valid float pattern makes those format calls throw.
        String round_off_val = SharedPref.read("round_off", "%.1f");

        // An empty item list returns an empty Page without reading any order data.
        if (kot_items_list.size() != 0) {
            // Every copy is appended to the same Page, so no_of_print copies come out as one
            // continuous page. The repository is queried again for each copy.
            for (int k = 0; k < no_of_print; k++) {
                MyUtility utils = new MyUtility();
                new FontStyleSelection();
                try {
                    // If logo_image is null, equals throws here and the empty catch skips the logo
                    // silently. The logo is read from a fixed path and scaled to 200×200
                    // regardless of its aspect ratio.
                    if (is_logo_image.equals("1")) {
                        File pictures_dir = new File("/storage/emulated/0/Pictures/tmpos_images" + "/" + "logo.png");
                        if (pictures_dir.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(pictures_dir.getAbsolutePath());
                            Bitmap b = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            textFormating.simpleImage(page, b);
                        }
                    }
                } catch (Exception ex) {

                }
                try {
                    if (SharedPref.read("show_store_name", 0) == 1) {

                        // name1 is dereferenced before the "null" text check. A null stored name
                        // throws and is caught, so the store name is omitted.
                        if (!name1.isEmpty() && !name1.equals("null")) {
                            textFormating.textBoldLongCenter(page, name1);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (alternativeOutletName != null && !alternativeOutletName.equals("null") && !alternativeOutletName.isEmpty()) {
                        textFormating.textBoldLongCenter(page, alternativeOutletName);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    // address1 has no null check. A null address throws inside this try block and
                    // is only logged.
                    if (!address1.isEmpty() && !address1.equals("null")) {
                        textFormating.textNormalLongCenter(page, address1);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (store_phone != null && !store_phone.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (store_email != null && !store_email.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Email : " + store_email);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (store_website != null && !store_website.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Website : " + store_website);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (store_note != null && !store_note.equals("null")) {
                        textFormating.textNormalLongCenter(page, store_note);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (field1 != null && !field1.equals("null")) {
                        textFormating.textNormalLongCenter(page, field1);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (field2 != null && !field2.equals("null")) {
                        textFormating.textNormalLongCenter(page, field2);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (field3 != null && !field3.equals("null")) {
                        textFormating.textNormalLongCenter(page, field3);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (field4 != null && !field4.equals("null")) {
                        textFormating.textNormalLongCenter(page, field4);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (fssai != null && !fssai.equals("null")) {
                        textFormating.textNormalLongCenter(page, "FSSAI No " + fssai);


                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                textFormating.textNormalLongCenter(page, utils.getDatabaseFormatedDate() + ", " + utils.getTime());

                if (flag == 1) {
                    textFormating.textBoldTwentyCenter(page, "Customer Copy");
                }
                textFormating.textNormalLongCenter(page, dining);


                // table_id is parsed with Integer.parseInt, so a missing or non-numeric stored
                // table id throws here and, being outside any try block, aborts the whole page
                // build.
                String orderNumber = mRepository.getBillNumber(1, Integer.parseInt(table_id));
                // The order is looked up before orderNumber is checked, so the bill number line
                // below depends on this lookup returning an order for every non-"0", non-empty
                // number.
                tmpos_order order = mRepository.getBillNumberFromOrderId(orderNumber);

                // A bill number of "0" or an empty string prints no Bill No or Order Id lines, but
                // the payment, total and customer sections below still query the repository with
                // that same number.
                if (!orderNumber.equals("0") && !orderNumber.isEmpty()) {
                    textFormating.textBoldLongCenter(page,"Bill No : "+ String.valueOf(order.getBill_number()));
                   textFormating.textNormalLongLeft(page, "Order Id :" + orderNumber);
                }
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // Names longer than five characters put table and user on separate lines, because
                // the combined line would not fit the fixed width. A null table name throws here
                // and aborts the page build.
                if(table_Name.length() > 5){
                    textFormating.textNormalLongLeft(page, "Table :" + table_Name);
                    textFormating.textNormalLongLeft(page, "User  :"+user_id);
                } else {
                    textFormating.textNormalLongLeft(page, "Table :"+table_Name+"       User :"+user_id);
                }

                if (flag != 1) {
                    List<tmpos_order_payment> PaymentList = mRepository.getOrderPaymentOrderIdWise(String.valueOf(orderNumber));
                    StringBuilder modes = new StringBuilder("");
                    for (tmpos_order_payment sss : PaymentList) {
                        // Each entry reads as "option:currency amount," with the amount passed
                        // through the stored round_off pattern. For example, with currency "Rs"
                        // and pattern "%.1f", an amount of 12.25 gives "Cash:Rs 12.3,".
                        modes.append(sss.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_val, sss.getAmount())).append(",");
                    }
                    // This drops the trailing comma left by the loop. With no payment rows the
                    // builder is empty and length() - 1 is -1, so deleteCharAt throws and stops
                    // the page build.
                    modes.deleteCharAt(modes.length() - 1);

                    textFormating.textBoldlLongLeft(page, "Pay Mode :" + modes.append(""));

                }
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // item table header
                TextFormating.funcNameQtyRateTotal(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                int count = 1;
                Iterator<tmpos_kot_items> items = kot_items_list.iterator();
                double total = 0.00;
                double total_tax_value = 0.00;
                String formate = df2.format(total_tax_value);
                new ArrayList<>();
                // tax settings are taken from the first item
                Iterator<tmpos_kot_items> innerLoop = kot_items_list.iterator();
                // Tax method, divisibility, tax percentage and tax name for the whole bill are all
                // read from this first item. Items carrying other tax settings do not change the
                // tax lines printed at the bottom.
                tmpos_kot_items first_item = innerLoop.next();
                int tax_method = first_item.getItem_tax_method();
                int is_dividable = first_item.getItem_is_devidable();
                float item_current_tax_percentage = first_item.getItem_tax_per();
                int dis_method = first_item.getTax_discount_method();
                String tax_name = first_item.getItem_tax_name();
                while (items.hasNext()) {

                    String serial_no = String.valueOf(count);
                    tmpos_kot_items item = items.next();
                    int is_discount = item.getDisc_available();
                    int discount_type_of_item = item.getDiscount_type();
                    String discount_name = item.getDiscount_name();
                    double disc_amount = item.getDiscounted_price();
                    double disc_rate = item.getDiscount_rate();
                    tmpos_orderchild_charges charges = item.getTmpos_orderchild_charges();
                    // The fourth column always prints quantity times item_price, even when the
                    // rate column shows sale_price for a discounted item. For example, 2 × 50.0
                    // prints 100 even if sale_price is 45.
                    double qtytotal = item.getQuantity() * item.getItem_price();
                    double total_tax = (item.getQuantity() * item.getItem_tax_value());
                    total += qtytotal;
                    total_tax_value += total_tax;
                    String formate_tax = df2.format(total_tax_value);
                    double price_to_print;
                    String item_name = String.valueOf(serial_no) + "." + String.valueOf(item.getItem_name());
                    if (is_discount == 1) {

                        price_to_print = item.getSale_price();

                    } else {
                        price_to_print = item.getItem_price();
                    }

                    TextFormating.func(page, item_name, String.valueOf(df2.format(item.getQuantity())), String.valueOf(df2.format(price_to_print)), String.valueOf(df2.format(item.getQuantity() * item.getItem_price())));
                    count++;

                    if (is_discount == 1) {
                        double d;

                        if (discount_type_of_item == 1) {
                            d = disc_rate;
                            if (d > 0.00) {
                                // The trim() applies only to the literal "%)", not to the
                                // concatenated text. Type 1 is printed as a percentage, and any
                                // other type as a plain amount.
                                textFormating.textNormalLongLeft(page, "Discount::(" + d + "%)".trim());
                            }
                        } else {
                            d = disc_rate;
                            if (d > 0.00) {
                                textFormating.textNormalLongLeft(page, "Discount::(" + d + ")".trim());

                            }
                        }

                    }
                    if (charges != null) {
                        // The charge amount is multiplied by the item quantity, so 2 units with a
                        // 5.0 charge print "title-10.0". The float is concatenated as is, so the
                        // df2 formatting is not applied.
                        textFormating.textNormalLongLeft(page, (charges.getCharge_title() + "-" + charges.getCharge_amount() * item.getQuantity()).trim());

                    }
                }

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                tmpos_order currentOrder = mRepository.getSpecificOrder(String.valueOf(orderNumber));


                // The printed total is the stored order subtotal plus item-level charges, both
                // taken from the repository order. It is not the total accumulated in the item
                // loop above.
                textFormating.textBoldLongRight(page, "Total Amount:" + currency + " " + df2.format(currentOrder.getOrder_subtotal() + currentOrder.getItem_level_total_charges()));
                if (currentOrder.getDiscount() != null) {
                    if (Float.parseFloat(currentOrder.getDiscount()) != 0.0f) {

                        if (currentOrder.getCouponDiscounttotal() != 0.00f) {
                            // When coupon discount is non-zero, the stored discount is treated as
                            // including the coupon. Only the remainder is shown here, and the
                            // coupon is printed on its own line below. For example, a discount of
                            // 30 with a coupon of 10 prints Discount 20 and Coupon Discount 10.
                            float actual_only_discount = Float.parseFloat(currentOrder.getDiscount()) - currentOrder.getCouponDiscounttotal();
                            if (actual_only_discount != 0.00f) {
                                textFormating.textBoldLongRight(page, "Discount:" + currency + " " + String.format(round_off_val, actual_only_discount));
                            }

                        } else {
                            textFormating.textBoldLongRight(page, "Discount:" + currency + " " + String.format(round_off_val, Float.parseFloat(currentOrder.getDiscount())));

                        }

                    }
                }
                try {
                    if (currentOrder.getCouponDiscounttotal() != 0.00f) {
                        textFormating.textBoldLongRight(page, "Coupon Discount:" + currency + " " + String.format(round_off_val, currentOrder.getCouponDiscounttotal()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (!all_charge_string.isEmpty()) {
                    all_charge_string = all_charge_string.trim();
                    // Only one trailing comma is removed. A string ending in ",," still leaves an
                    // empty last piece after the split.
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }

                    // The split limit is the string length, which is never smaller than the number
                    // of pieces. Trailing empty pieces are therefore kept rather than dropped, as
                    // the no-limit split would do. Each piece is printed as its own right-aligned
                    // line.
                    String[] returnStr = all_charge_string.split(",", all_charge_string.length());
                    for (int i = 0; i < returnStr.length; i++) {
                        String charger_name = returnStr[i];

                        textFormating.textBoldLongRight(page, charger_name);
                    }

                }
                if (is_dividable == 1) {
                    try {
                        // For dividable tax, the rate and the order-level tax amount are each
                        // halved into equal CGST and SGST lines. For example, 5% on 10.00 tax
                        // prints two lines of 2.5% and 5.
                        textFormating.textBoldLongRight(page, "CGST(" + String.format(round_off_val, item_current_tax_percentage / 2) + "%):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes() / 2));
                        textFormating.textBoldLongRight(page, "SGST(" + String.format(round_off_val, item_current_tax_percentage / 2) + "%):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes() / 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Non-dividable tax prints a single line, marked inc when tax_method is 1 and exc
                // otherwise. That line is skipped entirely when the first item's tax percentage is
                // zero.
                if (is_dividable != 1) {
                    if (tax_method == 1) {
                        if (item_current_tax_percentage != 0.0f) {
                            textFormating.textBoldLongRight(page, "Total Tax(inc):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes()));

                        }

                    } else {

                        if (item_current_tax_percentage != 0.0f) {
                            textFormating.textBoldLongRight(page, "Total Tax(exc):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes()));
                        }
                    }
                }

                textFormating.textBoldLongRightBig(page, "Grand Total:" + currency + " " + String.format(round_off_val, currentOrder.getOrder_total()));

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                try {
                    // A null customer name throws here and is swallowed, so the customer block is
                    // then skipped. The block is also skipped for the "Pos User" name in any
                    // letter case.
                    if (!currentOrder.getCust_name().equals("")) {
                        if (!currentOrder.getCust_name().equalsIgnoreCase("Pos User")) {

                            textFormating.textNormalLongLeft(page, "Customer :" + currentOrder.getCust_name());
                            textFormating.textNormalLongLeft(page, "Phone    : " + currentOrder.getPhone());

                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    }
                } catch (Exception ex) {
                }
                if (footer_note !=null)
                {
                    try {
                        if (!footer_note.equals("null") ) {
                            textFormating.textNormalLongCenter(page, footer_note);
                            textFormating.textBoldLongLeft(page, "------------------------------------------------");

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                try {
                    // If show_upi is null, this throws and the catch swallows it, which skips both
                    // the QR code and the powered-by line.
                    if (show_upi.equals("1")) {
                        textFormating.textNormalLongCenter(page, "Scan & pay through any UPI App");
                        // name1 is lowercased without a null check. A null store name throws and
                        // skips the whole UPI section, including the powered-by line.
                        String note = "You are paying to " + name1.toLowerCase();
                        QRCode qrCode = new QRCode();

                        String text = currentOrder.getOrder_total() + "";
                        String powered_by = "Powered By TMBill (V.10.6.96)";
                        // The QR payload is built from the UPI id, store name, a note and the
                        // order total as text. It uses the raw float string of the total, not the
                        // round_off pattern used for the printed Grand Total.
                        QRCodeModel model = qrCode.genrateQRCode(qrCode.getUPIString(upi_id, name1, "123", note, text, currency_code));

                        textFormating.simpleImage(page, model.getQrcodebitmap());
                        textFormating.textNormalLongCenter(page, powered_by);
                        Log.d("canh", "786" + "");
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    } else {
                        String powered_by = "Powered By TMBill (V.10.6.96)";

                        textFormating.textNormalLongCenter(page, powered_by);
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A blank line separates consecutive copies when more than one copy is printed.
                if (no_of_print > 1) {
                    textFormating.textBoldLongLeft(page, "");
                }

            }
        }


        return page;
    }

}
