/*
 * Builds print-generator Page objects for receipt printers. The pages cover customer bills
 * (advance, draft, quick, reprinted, digital and online orders), kitchen order tickets, and sales,
 * item, category, shift and due-payment reports. Each public static method reads store details and
 * print switches from SharedPref and takes order data from its arguments or from MposRepository.
 * It then appends text through a TextFormating helper, images for the logo and QR codes, and in
 * the reports raw Line and TextElement rows, all onto one Page that it returns. Where a method
 * repeats its layout for several copies, every copy is appended to that same Page. The static
 * currency field is shared: most builders overwrite it from the "currency" preference, but several
 * report builders only read it, so they print whatever value the previous call stored.
 */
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.util.HashMap;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import java.util.Map;
import com.velvavia.tmbillmpos.room.db.mydb;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.TextElement;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;

/**
 * Holds no per-instance state. Every builder is static and creates its own fresh Page and
 * TextFormating on each call, so the two static fields below are the only things shared between
 * calls.
 */
public class BitmapGeneratorDemoJava {

    /**
     * Currency text printed before every amount, for example "Total Amount:$ 500". It starts as an
     * empty string. Bill and ticket builders reassign it from the "currency" preference at the
     * start of a call, but printAllReports (order list), printItemwiseReports,
     * printStartDayCloseShiftReports and printDueReports only read it, so they rely on an earlier
     * call having set it.
     */
    static String currency = "";
    /**
     * Shared formatter for quantities, rates and most tax amounts. It prints at most two decimals
     * and drops trailing zeros, so 7.0 prints "7", 12.5 prints "12.5" and 7.126 prints "7.13",
     * using half-even rounding and the default locale's decimal separator. Grand totals and some
     * discounts use the round_off pattern instead, so one bill can mix the two styles.
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");

    /*
     * Builds a printable advance billing page from store settings, order data and item lines.
     */
    public static Page writeAdvanceBillingPrint(Context mainActivity, MposRepository mRepository, ArrayList<tmpos_kot_items> kot_items_list, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int no_of_print) {

        // The shared currency field is refreshed before anything is printed, so every amount on
        // this bill carries the current preference. All totals further down are read from the
        // saved order record fetched inside the copy loop, not from the Order_* arguments, so the
        // saved order must already exist for this table.
        currency = SharedPref.read("currency", null);

        // Settings are read once, before the copy loop, and reused for every copy. Most have a
        // null default, show_upi defaults to an empty string, and round_off falls back to "%.1f".
        // Many checks below also skip the literal text "null", not only a real null reference.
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
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        SharedPref.read("line_spacing", 30);
        // round_off holds a String.format pattern that is applied to payment amounts, discounts,
        // tax percentages and the grand total. With the default "%.1f", 45.67 prints "45.7" and
        // 100 prints "100.0". Quantities, rates and tax amounts use df2 instead.
        String round_off_val = SharedPref.read("round_off", "%.1f");

        // With an empty item list nothing is laid out and a blank Page is returned. The non-empty
        // guarantee is also what lets the first-item lookup further down call next() without a
        // hasNext() check.
        if (kot_items_list.size() != 0) {
            // Each pass lays out one full copy and appends it to the same page. That includes
            // re-running the repository lookups for the order and its payments, so three copies
            // produce one long page holding three bills.
            for (int k = 0; k < no_of_print; k++) {
                MyUtility utils = new MyUtility();
                new FontStyleSelection();
                try {
                    // logo_image has no default, so an unset preference makes equals throw a
                    // NullPointerException. The empty catch swallows it and the bill simply starts
                    // without a logo. Only the exact value "1" enables the logo.
                    if (is_logo_image.equals("1")) {
                        // The logo must sit at this fixed path. When the file exists it is decoded
                        // and scaled to 200×200 pixels with filtering, whatever its original
                        // proportions. A missing file silently skips the image, and a decode
                        // failure is swallowed by the same catch.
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
                    // show_store_name is an int preference with default 0, and only 1 prints the
                    // name. A null store name throws at isEmpty inside the try and is only logged.
                    // An empty name or the text "null" is skipped.
                    if (SharedPref.read("show_store_name", 0) == 1) {

                        if (!name1.isEmpty() && !name1.equals("null")) {
                            textFormating.textBoldLongCenter(page, name1);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    // The alternative outlet name becomes a second bold centred line only when it
                    // is non-null, not the text "null", and not empty. Any failure is logged and
                    // the remaining header lines still print.
                    if (alternativeOutletName != null && !alternativeOutletName.equals("null") && !alternativeOutletName.isEmpty()) {
                        textFormating.textBoldLongCenter(page, alternativeOutletName);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    // isEmpty runs before any null check here, so an unset address throws inside
                    // the try, is logged, and the line is skipped. The literal text "null" is also
                    // skipped.
                    if (!address1.isEmpty() && !address1.equals("null")) {
                        textFormating.textNormalLongCenter(page, address1);

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    // This line and the email, website, note, field and FSSAI lines below are
                    // filtered only on null and the text "null". An empty stored value still adds
                    // a line, for example "Contact No : " with nothing after it.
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
                        // The field5 preference is printed behind the label "FSSAI No ". It
                        // follows the same null and "null" filtering as the fields above it.
                        textFormating.textNormalLongCenter(page, "FSSAI No " + fssai);


                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Date and time come from MyUtility at the moment the page is built, not from the
                // order. Building the same bill twice shows two different times.
                textFormating.textNormalLongCenter(page, utils.getDatabaseFormatedDate() + ", " + utils.getTime());

                // flag 1 marks the customer copy. It adds this heading here and also suppresses
                // the Pay Mode block further down.
                if (flag == 1) {
                    textFormating.textBoldTwentyCenter(page, "Customer Copy");
                }
                // action_string is printed as given, as one normal centred line under the heading.
                textFormating.textNormalLongCenter(page, dining);


                // The open order for this table is found through the repository from table_id.
                // parseInt is not guarded, so a missing or non-numeric table_id throws
                // NumberFormatException out of the whole method. The order record is then fetched
                // by that id before the id is tested.
                String orderNumber = mRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order order = mRepository.getBillNumberFromOrderId(orderNumber);

                // Bill number and order id print only when the repository returned a real id. An
                // id of "0" or an empty id leaves both lines out but still lets the bill continue.
                if (!orderNumber.equals("0") && !orderNumber.isEmpty()) {
                    textFormating.textBoldLongCenter(page,"Bill No : "+ String.valueOf(order.getBill_number()));
                   textFormating.textNormalLongLeft(page, "Order Id :" + orderNumber);
                }
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // Table names longer than five characters get a line of their own, with the user
                // on the next line. Shorter names share one line: table "T4" prints "Table :T4
                // User :" followed by the user id.
                if(table_Name.length() > 5){
                    textFormating.textNormalLongLeft(page, "Table :" + table_Name);
                    textFormating.textNormalLongLeft(page, "User  :"+user_id);
                } else {
                    textFormating.textNormalLongLeft(page, "Table :"+table_Name+"       User :"+user_id);
                }

                // The payment breakdown appears only when flag is not 1. Payments are read fresh
                // from the repository for this order id on every copy.
                if (flag != 1) {
                    List<tmpos_order_payment> PaymentList = mRepository.getOrderPaymentOrderIdWise(String.valueOf(orderNumber));
                    StringBuilder modes = new StringBuilder("");
                    for (tmpos_order_payment sss : PaymentList) {
                        // Each payment row adds "option:currency amount," with the amount
                        // formatted through round_off. With currency "$" and the default pattern,
                        // rows Cash 100 and Card 50 build "Cash:$ 100.0,Card:$ 50.0,".
                        modes.append(sss.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_val, sss.getAmount())).append(",");
                    }
                    // This drops the trailing comma left by the loop. With no payment rows the
                    // builder is empty and nothing is dropped.
                    if (modes.length() > 0) {
                        modes.deleteCharAt(modes.length() - 1);
                    }

                    // The Pay Mode line is printed even when there are no payment rows, in which
                    // case it reads just "Pay Mode :".
                    textFormating.textBoldlLongLeft(page, "Pay Mode :" + modes.append(""));

                }
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // item table header
                TextFormating.funcNameQtyRateTotal(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                // count numbers the item rows from 1. total and total_tax_value collect each
                // line's value and tax while the rows print, and formate is the two-decimal form
                // of the starting zero.
                int count = 1;
                Iterator<tmpos_kot_items> items = kot_items_list.iterator();
                double total = 0.00;
                double total_tax_value = 0.00;
                String formate = df2.format(total_tax_value);
                new ArrayList<>();
                // tax settings are taken from the first item
                Iterator<tmpos_kot_items> innerLoop = kot_items_list.iterator();
                // A second iterator is used so that items can still walk the list from the first
                // element in the row loop. Reading the first item here needs the non-empty check
                // above; tax method, split flag and percentage from it decide every tax line.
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
                    // Line value is quantity × item price and line tax is quantity × per-unit tax
                    // value. For example, quantity 2 at 100 with unit tax 5 adds 200 to total and
                    // 10 to total_tax_value.
                    double qtytotal = item.getQuantity() * item.getItem_price();
                    double total_tax = (item.getQuantity() * item.getItem_tax_value());
                    total += qtytotal;
                    total_tax_value += total_tax;
                    String formate_tax = df2.format(total_tax_value);
                    double price_to_print;
                    // Row names carry the running serial number, so the third item named "Tea"
                    // prints as "3.Tea".
                    String item_name = String.valueOf(serial_no) + "." + String.valueOf(item.getItem_name());
                    // Items flagged as discounted show getSale_price in the rate column and the
                    // others show getItem_price. The amount column printed next is always quantity
                    // × item price, whichever rate is shown.
                    if (is_discount == 1) {

                        price_to_print = item.getSale_price();

                    } else {
                        price_to_print = item.getItem_price();
                    }

                    // All four columns go through df2 and are drawn by TextFormating.func. A
                    // quantity of 1.5 prints "1.5" and a price of 40 prints "40".
                    TextFormating.func(page, item_name, String.valueOf(df2.format(item.getQuantity())), String.valueOf(df2.format(price_to_print)), String.valueOf(df2.format(item.getQuantity() * item.getItem_price())));
                    count++;

                    if (is_discount == 1) {
                        double d;

                        // discount_type 1 treats the rate as a percentage and appends "%"; any
                        // other type shows the bare figure. A rate of 10 prints
                        // "Discount::(10.0%)" because the double keeps its ".0". A rate of zero or
                        // below prints no discount line.
                        if (discount_type_of_item == 1) {
                            d = disc_rate;
                            if (d > 0.00) {
                                textFormating.textNormalLongLeft(page, "Discount::(" + d + "%)".trim());
                            }
                        } else {
                            d = disc_rate;
                            if (d > 0.00) {
                                textFormating.textNormalLongLeft(page, "Discount::(" + d + ")".trim());

                            }
                        }

                    }
                    // An item-level charge adds one line holding the charge title, a dash and the
                    // charge amount × quantity. A charge of 5 on quantity 2 shows 10 after the
                    // dash.
                    if (charges != null) {
                        textFormating.textNormalLongLeft(page, (charges.getCharge_title() + "-" + charges.getCharge_amount() * item.getQuantity()).trim());

                    }
                }

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // Totals below come from this stored order, so they match what was saved for
                // orderNumber rather than the running sums above. If the repository returns null,
                // the next line throws, because nothing here guards the result.
                tmpos_order currentOrder = mRepository.getSpecificOrder(String.valueOf(orderNumber));


                // The headline total is the stored subtotal plus the stored item-level charges,
                // formatted with df2, so 480 + 20 prints "Total Amount:$ 500".
                textFormating.textBoldLongRight(page, "Total Amount:" + currency + " " + df2.format(currentOrder.getOrder_subtotal() + currentOrder.getItem_level_total_charges()));
                if (currentOrder.getDiscount() != null) {
                    // The discount is stored as text and parsed here. A non-numeric value throws
                    // NumberFormatException out of the method, since this block has no try.
                    if (Float.parseFloat(currentOrder.getDiscount()) != 0.0f) {

                        // When a coupon was applied, the plain Discount line shows only the
                        // non-coupon part. Discount "30" with coupon 10 prints "Discount:$ 20.0",
                        // and the coupon line below prints 10.0. If the two are equal, only the
                        // coupon line appears.
                        if (currentOrder.getCouponDiscounttotal() != 0.00f) {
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
                    // The coupon line is independent of the discount text and prints whenever the
                    // stored coupon total is non-zero. Failures are logged without stopping the
                    // bill.
                    if (currentOrder.getCouponDiscounttotal() != 0.00f) {
                        textFormating.textBoldLongRight(page, "Coupon Discount:" + currency + " " + String.format(round_off_val, currentOrder.getCouponDiscounttotal()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // all_charge_string is one comma-separated list of ready-made charge texts. After
                // trimming, one trailing comma is removed and each remaining piece becomes a
                // right-aligned bold line, so "Service:10,Packing:5," prints two lines.
                if (!all_charge_string.isEmpty()) {
                    all_charge_string = all_charge_string.trim();
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }

                    // The split limit equals the string length, which is positive, so String.split
                    // keeps empty pieces. "A,,B" therefore prints an empty line between A and B,
                    // and only one trailing comma was removed above.
                    String[] returnStr = all_charge_string.split(",", all_charge_string.length());
                    for (int i = 0; i < returnStr.length; i++) {
                        String charger_name = returnStr[i];

                        textFormating.textBoldLongRight(page, charger_name);
                    }

                }
                // When the first item's tax is divisible, the order's total tax is shown as two
                // equal halves. A 5% tax on a total tax of 10 prints "CGST(2.5%):$ 5" and the same
                // SGST line; the percentage uses round_off and the amount uses df2.
                if (is_dividable == 1) {
                    try {
                        textFormating.textBoldLongRight(page, "CGST(" + String.format(round_off_val, item_current_tax_percentage / 2) + "%):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes() / 2));
                        textFormating.textBoldLongRight(page, "SGST(" + String.format(round_off_val, item_current_tax_percentage / 2) + "%):" + currency + " " + df2.format(currentOrder.getOrder_level_total_taxes() / 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is_dividable != 1) {
                    // Otherwise a single Total Tax line appears, labelled (inc) for tax method 1
                    // and (exc) for any other method. It prints only when the first item's tax
                    // percentage is non-zero, even if the stored tax amount is not.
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

                // The grand total is the stored order total formatted through round_off, so 503.46
                // prints "503.5" with the default pattern. It uses the larger right-aligned style.
                textFormating.textBoldLongRightBig(page, "Grand Total:" + currency + " " + String.format(round_off_val, currentOrder.getOrder_total()));

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                try {
                    // A null customer name throws inside the try and the block is skipped
                    // silently. A name equal to "Pos User" in any letter case is also left out, so
                    // only named customers are printed with their phone.
                    if (!currentOrder.getCust_name().equals("")) {
                        if (!currentOrder.getCust_name().equalsIgnoreCase("Pos User")) {

                            textFormating.textNormalLongLeft(page, "Customer :" + currentOrder.getCust_name());
                            textFormating.textNormalLongLeft(page, "Phone    : " + currentOrder.getPhone());

                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    }
                } catch (Exception ex) {
                }
                // The footer prints, followed by its own separator, when it is non-null and not
                // the text "null". An empty footer still adds a blank centred line and the
                // separator.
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
                    // show_upi must be exactly "1" to add the QR code. The payment text gets the
                    // UPI id, the store name, a fixed "123", a "You are paying to" note and the
                    // order total as plain float text such as "250.0". A null store name throws at
                    // toLowerCase and skips this whole footer, powered-by line included.
                    if (show_upi.equals("1")) {
                        textFormating.textNormalLongCenter(page, "Scan & pay through any UPI App");
                        String note = "You are paying to " + name1.toLowerCase();
                        QRCode qrCode = new QRCode();

                        String text = currentOrder.getOrder_total() + "";
                        String powered_by = "Powered By TMBill (V.10.6.96)";
                        QRCodeModel model = qrCode.genrateQRCode(qrCode.getUPIString(upi_id, name1, "123", note, text, currency_code));

                        textFormating.simpleImage(page, model.getQrcodebitmap());
                        textFormating.textNormalLongCenter(page, powered_by);
                        Log.d("canh", "786" + "");
                        // Two empty bold lines leave blank paper after the footer of each copy.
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

                // With more than one copy, every copy, including the last, ends with one more
                // blank line so the copies stay apart on the shared page.
                if (no_of_print > 1) {
                    textFormating.textBoldLongLeft(page, "");
                }

            }
        }


        // One Page holds all copies. An empty item list returns it with nothing added.
        return page;
    }

    // Lays out a draft advance bill before it is saved: store header, item lines, totals,
    // customer details and the UPI QR code, repeated for each requested print.
    public static Page writeAdvanceBillingPrintDraftBeforeSave(final Context context, MposRepository repository, ArrayList<tmpos_kot_items> item_array_live, String discount_code, float discount_rate, int print_on, String order_type, float subtotal, float total, float total_store_tax, String total_store_disc, int flag_tax_discount_method, String all_str, int number_of_prints){
        // Totals here come straight from the subtotal, total and total_store_tax arguments instead
        // of a stored order, and the customer comes from the table's KOT record. The repository is
        // still used to look up the bill number and order id for the table.
        String store_name_alternective;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();
        currency = SharedPref.read("currency", null);
        String store_name, store_phone, store_address1, stores_email,
                store_website, field1, field2, field3, field4,
                store_note, table_name, store_logo, currency_code, show_upi, upi_id,
                user_id, stores_footer_note, round_off, table_id;
        // An empty item list returns a blank page without reading any settings. A non-empty list
        // also makes the first-item read further down safe.
        if (item_array_live.size() != 0) {

            currency = SharedPref.read("currency", null);
            store_name = SharedPref.read("store_name", null);
            store_address1 = SharedPref.read("user_line_1", null);
            store_phone = SharedPref.read("store_phone", null);
            stores_email = SharedPref.read("stores_email", null);
            store_website = SharedPref.read("stores_website", null);
            field1 = SharedPref.read("field1", null);
            field2 = SharedPref.read("field2", null);
            field3 = SharedPref.read("field3", null);
            field4 = SharedPref.read("field4", null);
            store_note = SharedPref.read("stores_note", null);
            table_name = SharedPref.read("table_name", null);
            table_id = SharedPref.read("table_id", null);
            store_logo = SharedPref.read("logo_image", null);
            currency_code = SharedPref.read("currency_code", null);
            upi_id = SharedPref.read("upi_id", null);
            show_upi = SharedPref.read("show_upi", "");

            user_id = SharedPref.read("username", null);
            stores_footer_note = SharedPref.read("stores_footer_note", null);
            round_off = SharedPref.read("round_off", "%.1f");
            // The alternative name defaults to an empty string here, so when it is unset the
            // isEmpty check skips it instead of throwing.
            store_name_alternective = SharedPref.read("alternative_outlet_name", "");

            // Each copy repeats the complete layout onto the same page, creating fresh MyUtility
            // and FontStyleSelection objects for it.
            for (int k = 0; k < number_of_prints; k++) {
                String date_string = null, time_string = null;
                MyUtility myUtility = new MyUtility();

                FontStyleSelection fontType = new FontStyleSelection();

                try {
                    String path = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    // A null logo_image preference makes equals throw. The catch logs it and the
                    // copy continues without a logo. The file path and the 200×200 scaling match
                    // the saved-bill layout.
                    if (store_logo.equals("1")) {
                        File imgFile = new File(path);

                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            myBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            textFormating.simpleImage(page, myBitmap);


                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // print_on 1 puts the "Customer Copy" heading at the very top, before the store
                // name. In writeAdvanceBillingPrint the same heading follows the date.
                if (print_on == 1) {
                    String store_name_string = "Customer Copy";
                    textFormating.textBoldTwentyCenter(page, store_name_string);
                }
                try {
                    if (SharedPref.read("show_store_name", 0) == 1) {

                        // A null store name throws and is logged. An empty name or the text "null"
                        // is skipped, and show_store_name must be 1.
                        if (!store_name.isEmpty() && !store_name.equals("null")) {
                            String store_name_string = store_name;
                            textFormating.textBoldLongCenter(page, store_name_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (!store_name_alternective.isEmpty() && !store_name_alternective.equals("null")) {
                        String store_name_string = store_name_alternective;
                        textFormating.textBoldLongCenter(page, store_name_string);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // isEmpty runs first, so an unset address throws inside the try and is skipped
                    // after logging.
                    if (!store_address1.isEmpty() && !store_address1.equals("null")) {
                        textFormating.textNormalLongCenter(page, store_address1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    // The phone is printed bare, without the "Contact No" label used on the other
                    // bills. isEmpty runs first, so a null phone throws inside the try and is
                    // skipped.
                    if (!store_phone.isEmpty() && !store_phone.equals("null")) {
                        textFormating.textNormalLongCenter(page, store_phone);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    // Email, website, note and the four free fields are skipped when null or the
                    // text "null". An empty value still prints, adding an empty centred line or
                    // just the label.
                    if (stores_email!=null) {
                        if (!stores_email.equals("null")) {
                            String stores_email_string = "Email : " + stores_email;
                            textFormating.textNormalLongCenter(page, stores_email_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (store_website!=null) {
                        if (!store_website.equals("null")) {
                            String store_website_string = "Website : " + store_website;
                            textFormating.textNormalLongCenter(page, store_website_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                try {
                    if (store_note!=null) {
                        if (!store_note.equals("null")) {
                            textFormating.textNormalLongCenter(page, store_note);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field1!=null) {
                        if (!field1.equals("null")) {
                            textFormating.textNormalLongCenter(page, field1);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field2!=null) {
                        if (!field2.equals("null")) {
                            textFormating.textNormalLongCenter(page, field2);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field3!=null) {
                        if (!field3.equals("null")) {
                            textFormating.textNormalLongCenter(page, field3);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    if (field4!=null) {
                        if (!field4.equals("null")) {
                            textFormating.textNormalLongCenter(page, field4);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The timestamp is taken at print time and centred, followed by the order_type
                // argument as its own line.
                date_string = myUtility.getDatabaseFormatedDate();
                time_string = myUtility.getTime();
                String date_time_string = date_string + ", " + time_string;
                textFormating.textNormalLongCenter(page, date_time_string);

                textFormating.textNormalLongCenter(page, order_type);
                // The repository lookup by table_id sits outside any try, so a missing or
                // non-numeric table_id throws NumberFormatException out of the method. Bill number
                // and order id print only when the returned id is neither "0" nor empty.
                String order_is = repository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order _locationOrder = repository.getBillNumberFromOrderId(order_is);
                if (!(order_is.equals("0")) && (!order_is.isEmpty())) {
                    String orderis_string = "Bill No : " + String.valueOf(_locationOrder.getBill_number());
                    textFormating.textBoldLongCenter(page, orderis_string);
                    String tableusername = "Order Id : " + order_is;
                    textFormating.textBoldLongLeft(page, tableusername);
                }
                String sTableUser = "------------------------------------------------";

                textFormating.textBoldLongLeft(page, sTableUser);
                String tableusername1;
                // Table names over five characters and the user go on separate lines; shorter
                // names share one line with the user.
                if(table_name.length()>5){
                    tableusername1 = "Table :" + table_name;
                    textFormating.textNormalLongLeft(page, tableusername1);
                    tableusername1 = "User  :" + user_id;
                    textFormating.textNormalLongLeft(page, tableusername1);
                }else{
                    tableusername1 = "Table :" + table_name + "       User :" + user_id;
                    textFormating.textNormalLongLeft(page, tableusername1);
                }

                sTableUser = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser);
                TextFormating.funcNameQtyRateTotal(page);
                sTableUser = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser);
                Iterator<tmpos_kot_items> iter = item_array_live.iterator();
                double total1 = 0.0;
                double ivaluecalc = 0;
                double sum_tax_item = 0.0f;
                String invoice_price_incl_tax = df2.format(ivaluecalc);
                ArrayList<String> charges_list = new ArrayList<>();
                Iterator<tmpos_kot_items> iter_local = item_array_live.iterator();
                int i = 1;
                // Bill-level tax settings are taken from the first item
                tmpos_kot_items kot_item1 = iter_local.next();

                // tax_discount_method_new is the first item's tax method and picks the (inc) or
                // (exc) label. tax_per_item_bill, the split flag, and tot_tax, the percentage,
                // drive the CGST/SGST lines. All three come from the first item only.
                int tax_discount_method_new = kot_item1.getItem_tax_method();

                int tax_per_item_bill = kot_item1.getItem_is_devidable();
                float tot_tax = kot_item1.getItem_tax_per();
                int taxmethod = kot_item1.getTax_discount_method();
                String taxname = kot_item1.getItem_tax_name();

                // i numbers the rows. Each pass copies it into j, prints with j and then moves i
                // to j + 1, so the numbers run 1, 2, 3 in list order.
                while (iter.hasNext()) {
                    int j = i;
                    String count_is = String.valueOf(j);
                    tmpos_kot_items kot_item = iter.next();
                    String item_name = kot_item.getItem_name();
                    double item_price = kot_item.getItem_price();
                    double item_qty = kot_item.getQuantity();


                    // item_value, quantity × price, feeds total1, and itmvalue, quantity × unit
                    // tax, feeds sum_tax_item and invoice_price_incl_tax. Quantity 3 at 50 with
                    // unit tax 2.5 adds 150 and 7.5.
                    double item_value = item_qty * item_price;
                    double itmvalue = kot_item.getQuantity() * kot_item.getItem_tax_value();
                    int is_discount_available = kot_item.getDisc_available();
                    int disctype = kot_item.getDiscount_type();
                    String discname = kot_item.getDiscount_name();
                    double disc1 = kot_item.getDiscounted_price();
                    double disc_rate = kot_item.getDiscount_rate();
                    tmpos_orderchild_charges _tmpos_orderchild_charges = kot_item.getTmpos_orderchild_charges();
                    sum_tax_item = sum_tax_item + itmvalue;
                    ivaluecalc = sum_tax_item;
                    invoice_price_incl_tax = df2.format(ivaluecalc);

                    total1 = total1 + item_value;
                    String itemname_on_bill = count_is + "." + item_name;
                    double price_for_print;
                    // The rate column shows the sale price for items with a discount flag and the
                    // item price otherwise. The amount column is always quantity × item price,
                    // whichever rate is shown.
                    if (is_discount_available == 1) {
                        price_for_print = kot_item.getSale_price();
                    } else {
                        price_for_print = kot_item.getItem_price();
                    }
                    String item_price_on_bill = String.valueOf(df2.format(price_for_print));
                    String quantity_on_bill = String.valueOf(df2.format(item_qty));
                    String total_price_on_bill = String.valueOf(df2.format(item_qty*item_price));
                    TextFormating.func(page , itemname_on_bill, quantity_on_bill, item_price_on_bill, total_price_on_bill);
                    if(is_discount_available==1){
                        // Type 1 discounts are percentages and get a "%"; other types show the
                        // bare rate. A rate of 15 prints "Discount::(15.0%)". Rates of zero or
                        // below print no line.
                        if(disctype==1){

                            if(disc_rate>0){
                                String disc_text_string = "Discount::";
                                String disc_rate_on_bill = "("+String.valueOf(disc_rate)+"%)";
                                disc_text_string = (disc_text_string+disc_rate_on_bill);
                                disc_text_string = disc_text_string.trim();
                                textFormating.textNormalLongLeft(page, disc_text_string);
                            }
                        }else{
                            if(disc_rate> 0 ){
                                String disc_text_string = "Discount::";
                                String disc_rate_on_bill = "("+String.valueOf(disc_rate)+")";
                                disc_text_string = (disc_text_string+disc_rate_on_bill);

                                disc_text_string = disc_text_string.trim();
                                textFormating.textNormalLongLeft(page, disc_text_string);
                            }
                        }
                    }


                    // An item with a charge adds one line: title, dash, then charge amount ×
                    // quantity.
                    if (_tmpos_orderchild_charges != null) {
                        String item_addchargestaxname1 = (_tmpos_orderchild_charges.getCharge_title() + "-"
                                + _tmpos_orderchild_charges.getCharge_amount() * kot_item.getQuantity()).trim();
                        textFormating.textNormalLongLeft(page, item_addchargestaxname1);


                    }

                    i = j + 1;
                }

                String sTableUser1 = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser1);
                // The subtotal argument is printed as given with df2. No item-level charges are
                // added to it here, unlike the saved-bill layout.
                String total_amount_string1 = "Total Amount:" + currency + " " + df2.format(subtotal);
                textFormating.textBoldLongRight(page, total_amount_string1);
                // Same charge-text rules as the saved bill: trim, drop one trailing comma, split
                // with a positive limit so empty pieces survive, and print one right-aligned line
                // per piece.
                if(!all_str.isEmpty()){
                    all_str = all_str.trim();
                    if(all_str.endsWith(",")){
                        int s = all_str.length();
                        all_str = all_str.substring(0, s-1);
                    }
                    String[] parts = all_str.split(",", all_str.length());
                    for(int si = 0 ; si < parts.length; si++){
                        String s_string = parts[si];
                        textFormating.textBoldLongRight(page, s_string);
                    }
                }
                // Split tax halves both the first item's percentage and the total_store_tax
                // argument. An 18% tax with a store tax of 36 prints "CGST(9.0%):$ 18" and the
                // same SGST line.
                if (tax_per_item_bill == 1) {

                    float tix_add_cgst = tot_tax / 2;
                    float tx_value = total_store_tax / 2;
                    String cgst_string = "CGST("+String.format(round_off, tix_add_cgst) +"%)"+":"+currency+" "+df2.format(tx_value);
                    textFormating.textBoldLongRight(page,cgst_string);

                    String sgst_string = "SGST("+String.format(round_off, tix_add_cgst) +"%)"+":"+currency+" "+df2.format(tx_value);
                    textFormating.textBoldLongRight(page,sgst_string);
                }
                else {
                    // When the tax is not split, tax_value is printed once, labelled "inc" or
                    // "exc" by the first item's tax method. Nothing is printed when the tax is zero.
                    if(total_store_tax != 0){
                        float tax_value = total_store_tax;
                        String total_store_tax_string_inc = "Total Tax(inc):"+ currency +" "+String.format(round_off, tax_value);
                        if (tax_discount_method_new == 1) {
                            textFormating.textBoldLongRight(page,total_store_tax_string_inc);
                        }
                        String total_store_tax_string_exc = "Total Tax(exc):"+ currency +" "+String.format(round_off, tax_value);
                        if (tax_discount_method_new != 1) {
                            textFormating.textBoldLongRight(page,total_store_tax_string_exc);
                        }
                    }
                }
                // The grand total is the total argument through round_off, so 1234.56 prints
                // "1234.6" with the default pattern.
                String grand_total_string = "Grand Total:"+ currency+" "+ String.format(round_off, total);
                textFormating.textBoldLongRightBig(page,grand_total_string);



                String sTableUser2 = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser2);
                try{
                    // table_id is read again with an empty default. parseInt("") throws inside
                    // this try, so with no table set the customer block is skipped instead of the
                    // whole method failing.
                    table_id = SharedPref.read("table_id", "");
                    // The customer comes from the table's KOT record. A null record prints
                    // nothing. A null customer name throws and is logged, and "Pos User" in any
                    // case is treated as no customer.
                    tmpos_kot _tmpos_kot = repository.getKotCust(1, Integer.parseInt(table_id));
                    if(_tmpos_kot != null){
                        String customer_name = _tmpos_kot.getCustomer_name();
                        if(!customer_name.equalsIgnoreCase("Pos User")){
                            textFormating.textNormalLongLeft(page, "Customer :"+_tmpos_kot.getCustomer_name());
                            textFormating.textNormalLongLeft(page, "Phone    : "+_tmpos_kot.getCustomer_mobile());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


                // The footer prints with a closing separator when it is set and not the text
                // "null". Failures are swallowed without logging.
                if(stores_footer_note!=null){
                    try {

                        if (!stores_footer_note.equals("null")) {
                            String store_footer_note_string = stores_footer_note.toString();
                            textFormating.textNormalLongCenter(page, store_footer_note_string);
                            sTableUser2 = "------------------------------------------------";
                            textFormating.textBoldLongLeft(page, sTableUser2);
                        }
                    } catch (Exception ex) {

                    }

                }
                try{
                    // show_upi "1" adds the QR code, using the total argument as text, for example
                    // "250.0". A null store name or any QR failure skips the whole footer,
                    // powered-by line included, through the catch.
                    if(show_upi.equals("1")){
                        String srt = "Scan & pay through any UPI App";
                        textFormating.textNormalLongCenter(page, srt);
                        srt = "You are paying to "+store_name.toLowerCase();

                        QRCode qrCode1 = new QRCode();
                        String my_price = String.valueOf(total);
                        String power_by = "Powered By PosVendor (V.10.6.96)";
                        String payment_string = qrCode1.getUPIString(upi_id, store_name, "123", srt, my_price, currency_code);
                        QRCodeModel qrCodeModel = qrCode1.genrateQRCode(payment_string);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());
                        textFormating.textNormalLongCenter(page, power_by);
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }else{
                        String power_by = "Powered By PosVendor (V.10.6.96)";
                        textFormating.textNormalLongCenter(page, power_by);
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
                // When several copies are requested, each copy ends with one extra blank line.
                if(number_of_prints>1){
                    textFormating.textBoldLongLeft(page, "");
                }
            }
        }
        return page;

    }

    // Builds the printable quick-bill page: the kitchen order ticket section followed by the bill section.
    public static Page writeQuickBillKOTandBillPrint(Context context, MposRepository mposRepository, RoomDatabase roomDatabase, ArrayList<ItemVModel> itemVModels, String kotNotes, int kotnumber, HashMap<Integer, ItemVModel> itemVModelHashMap, String discount_type, float total_discount_amount, List<tmpos_charges> charge_list, TempOrderClass tempOrderClass, CalculationObject calculationObject, int kotencode, int billencode) {

        // Two sections share one page: a kitchen ticket built from itemVModels when kotencode is
        // 1, then a bill built from itemVModelHashMap. The bill takes its bill number and order id
        // from tempOrderClass and every printed total from calculationObject. Nothing in this
        // method queries the repository.
        Page page = new Page();
        TextFormating textFormating=new TextFormating();

// Any exception that escapes the ticket section lands in the outer catch, which returns the page
// immediately. In that case the bill section is never added, even when the bill data is complete.
try {
    if (kotencode == 1) {

        if (itemVModels.size() != 0) {

            currency = SharedPref.read("currency", null);
            SharedPref.read("table_name", null);
            String kot_note = kotNotes;
            String store_name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("line_spacing", 30);

            // The customer is stored as JSON under customer_object and decoded with Gson. Gson
            // returns null for a null string, and the customer line then throws inside its own try
            // and is skipped.
            String qb_obj = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(qb_obj, tmpos_customer.class);

            if (itemVModels.size() != 0) {
                FontStyleSelection fontStyleSelection = new FontStyleSelection();

                MyUtility myUtility = new MyUtility();

                try {
                    // The ticket begins with a "Quick Bill" heading and a QR image from
                    // QRCode.genrateQuickKOT. A failure anywhere in this block drops the rest of
                    // it, including the store name, but the ticket continues.
                    textFormating.textBoldTwentyCenter(page,"Quick Bill");

                    QRCode qrCode = new QRCode();
                    QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);
                    textFormating.simpleImage(page,qrCodeModel.getQrcodebitmap());

                    if (store_name != null) {
                        textFormating.textBoldTwentyCenter(page,store_name);
                    }
                    try {
                        // The alternative name prints only when it is non-null, not "null" and not
                        // empty. Its failures are swallowed without logging.
                        if(alt_name!=null && !alt_name.equals("null")&&!alt_name.isEmpty()){
                            textFormating.textBoldLongCenter(page,alt_name);
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The ticket number and print-time timestamp follow. The table has only item and
                // quantity columns, with no prices.
                textFormating.textBoldTwentyCenter(page,"KOT No :"+kotnumber);
                textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                TextFormating.funcNameQty(page,"Item","Qty");
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                // Rows are numbered from 1 in list order, with a raw Iterator cast back to
                // ItemVModel.
                Iterator hmIterator2 = itemVModels.iterator();
                int indexer = 1;
                while (hmIterator2.hasNext()) {

                    String KEY1 = String.valueOf(indexer);
                    ItemVModel item = ((ItemVModel) hmIterator2.next());
                    String item_name = KEY1 + "." + item.getItem_name();
                    // The quantity is printed with String.valueOf and trimmed, not through df2, so
                    // its text follows the field's own type.
                    TextFormating.funcNameQty(page,item_name,String.valueOf(item.getItem_qty()).trim());
                    // Reason and note lines follow their item only when non-empty. A null value
                    // throws, escapes to the outer catch and ends the method before the bill
                    // section.
                    if (!item.getReason().isEmpty()) {
                        textFormating.textNormalLongLeft(page,"(Reason:" + item.getReason() + ")");
                    }
                    if (!item.getNote().isEmpty()) {
                        textFormating.textNormalLongLeft(page,"(Note:" + item.getNote() + ")");
                    }
                    indexer++;
                }
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                // The ticket-level note prints with a closing separator only when it is non-null
                // and non-empty.
                if (kot_note != null)
                    if (!kot_note.isEmpty()) {
                        textFormating.textNormalLongLeft(page,"Note: " + kot_note);
                        textFormating.textBoldLongLeft(page,"----------------------------------------------------");
                    }


                try {
                    // An empty customer name means no customer line. Otherwise the phone, when
                    // present, is appended in parentheses, giving "Customer: <name> (<phone>)".
                    if (!customerobj.getName().equals("")) {
                        String no = "";
                        if (customerobj.getPhone() != null&&!customerobj.getPhone().isEmpty()) {
                            no =" "+"(" + customerobj.getPhone() + ")";
                        }
                        textFormating.textBoldLongLeft(page,"Customer: " + customerobj.getName() + no);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }
            }
        }
    }
}catch (Exception e){
    e.printStackTrace();
    return page;
}
        /*
        Bill Printing
         */
        try{

        // The bill section re-reads every store setting. It runs whether or not the ticket section
        // was printed, so kotencode 0 gives a bill-only page.
        String store_name = SharedPref.read("store_name", null);
        String alternative_outlet_name= SharedPref.read("alternative_outlet_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String store_user_name = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);

        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai_no = SharedPref.read("field5", null);
        String note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        // logo_image defaults to an empty string here, so an unset value skips the logo without an
        // exception.
        String logo_image = SharedPref.read("logo_image", "");

        // This value is printed on the pay-mode line. The preference is
        // reset to "Cash" once the bill section finishes.
        String payment_mode = SharedPref.read("qb_payment","Cash");
        // Collects each item's charge object as the rows print.
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

        SharedPref.read("line_spacing", 30);


        String round_off_value = SharedPref.read("round_off", "%.1f");
        String qb_obj = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // The customer is decoded again for the bill's own customer block. It is null when no
        // customer is stored.
        tmpos_customer customerobj = gson.fromJson(qb_obj, tmpos_customer.class);
        currency = SharedPref.read("currency", null);


        // The bill is laid out only when the item map is non-empty. An empty map leaves the page
        // with just the ticket, if one was printed.
        if (itemVModelHashMap.size() != 0) {
            MyUtility myUtility = new MyUtility();

            // Bill number and order id come from tempOrderClass exactly as the caller filled them
            // in.
            int bill_no = tempOrderClass.getBill_no();
            String order_id = tempOrderClass.getOrder_id();
       try{
           if(logo_image.equals("1")) {
               File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
               if (imgFile.exists()) {
                   Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                   Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);

                    textFormating.simpleImage(page,resized);
               }
           }
       }catch(Exception e){
           e.printStackTrace();
       }


          try{
              // The store name and the alternative name use the larger bold twenty style on this
              // bill.
              if (SharedPref.read("show_store_name", 0)== 1) {

                      if (!store_name.isEmpty() && !store_name.equals("null")) {
                          textFormating.textBoldTwentyCenter(page,store_name);
                      }
              }
          }catch (Exception e){
              e.printStackTrace();
          }

           try{
               // Only null and the text "null" are filtered here, so an empty alternative name
               // still adds an empty heading line.
               if (alternative_outlet_name != null && !alternative_outlet_name.equals("null")) {
                   textFormating.textBoldTwentyCenter(page,alternative_outlet_name);

                   }
           }catch (Exception e){
              e.printStackTrace();
           }

            try{
                if (user_line_1 != null && !user_line_1.equals("null")) {
                    textFormating.textNormalLongCenter(page,user_line_1);

                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // Phone, email and website are filtered on null and "null". The note and the four free
            // fields below are filtered on null and empty, so for them a stored text "null" is
            // printed.
            if (store_phone != null) {

                try{
                    if((!store_phone.equals("null"))){
                        textFormating.textNormalLongCenter(page,"Contact No : " + store_phone);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            if (stores_email != null){
                try{
                    if(!stores_email.equals("null")) {
                        textFormating.textNormalLongCenter(page,"Email : " + stores_email);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            if (stores_website != null){
                try{
                    if(!stores_website.equals("null")){
                        textFormating.textNormalLongCenter(page,"Website : " + stores_website);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            if (note != null) {
                try {
                    if(!note.isEmpty()) {
                        textFormating.textNormalLongCenter(page,note);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if(!field1.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if(!field2.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if(!field3.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field3);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field4 != null) {
                try {
                    if(!field4.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field4);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The field5 value prints behind the "FSSAI No " label when it is non-null and not
            // "null".
            if (fssai_no != null) {
                try {
                    if(!fssai_no.equals("null")) {
                        textFormating.textNormalLongCenter(page,"FSSAI No "+ fssai_no);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The print-time date comes first, then the "Quick Bill" heading, the bill number, the
            // order id and the pay mode, each section closed by a separator.
            textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            textFormating.textBoldLongCenter(page,"Quick Bill");
            textFormating.textBoldLongCenter(page,"Bill No  : " +String.valueOf(bill_no));

            textFormating.textBoldLongLeft(page,"Order Id : " +order_id);
            textFormating.textBoldLongLeft(page,"------------------------------------------------");
            textFormating.textNormalLongLeft(page,"Pay Mode: " + payment_mode);
            textFormating.textBoldLongLeft(page,"------------------------------------------------");


            TextFormating.funcNameQtyRateTotal(page);
            textFormating.textBoldLongLeft(page,"------------------------------------------------");

            // HashMap iteration order is not the order in which items were added. Row numbers and
            // the "last visited" item used after the loop follow the map's own ordering.
            Iterator<HashMap.Entry<Integer, ItemVModel>> hmIterator = itemVModelHashMap.entrySet().iterator();

            // total, total_tax_value and the item_level_* sums collect per-item figures while the
            // rows print. The printed totals later come from calculationObject.
            double total = 0.0;
            double total_tax_value = 0.0;
            df2.format(total_tax_value);
            // Holds one order-child record per item, built alongside the printed rows.
            ArrayList<tmpos_order_child> childlist = new ArrayList<>();

            int indexer = 1;
            int is_discount;
            // These hold the most recently visited item's values when the loop ends, and they
            // drive the tax lines and the grand-total branch.
            int disc_type = 1;
            double discount_value = 0.0;

            int is_dividable = 0;
            int tax_inclusive_flag = 1;
            float tax_per = 0;
            float item_level_total_charges = 0;
            float item_level_total_taxation_exclusive = 0;
            float item_level_total_taxation_inclusive = 0;
            // One Tax object per item is added here.
            ArrayList<Tax> taxes = new ArrayList<>();


            while (hmIterator.hasNext()) {
                HashMap.Entry mapElement = hmIterator.next();
                int key = Integer.valueOf((int) mapElement.getKey());
                String KEY1 = String.valueOf(indexer);
                ItemVModel item = itemVModelHashMap.get(key);
                // item_total is quantity × price and item_total_tax is quantity × unit tax.
                // Quantity 2 at 100 with unit tax 5 gives 200 and 10.
                double item_total = (((item.getItem_qty()) * (item.getItem_price())));
                double item_total_tax = ((item.getItem_qty()) * (item.getTax_value()));
                // A tmpos_order_child is filled for each item and added to childlist next to the
                // printed row.
                tmpos_order_child child = new tmpos_order_child();

                // The image URL and note are fixed to "none". The food type is first set to "1"
                // and then overwritten with the item's own value a few lines below.
                child.setOrderMasterId(String.valueOf(order_id));
                child.setItem_id(String.valueOf(item.getItem_refid()));
                child.setImage_url("none");
                child.setItem_note("none");
                child.setFood_type("1");

                int tax_type_method = item.getTax_method();
                child.setTax_method(tax_type_method);
                child.setProduct_group_id(item.getProduct_group());
                child.setProduct_group_name(item.getProduct_group_name());
                child.setFood_type(String.valueOf(item.getFood_type()));

                String item_tax_list = item.getTax_name();
                is_dividable = item.getIs_devidable();
                tax_per = item.getTax_per();
                tmpos_orderchild_charges mycharge = item.getTmpos_orderchild_charges();

                is_discount = item.getIs_discount();
                disc_type = item.getDiscount_type();
                discount_value = item.getDiscount_rate();

                child.setTax_per(item.getTax_per());
                child.setIs_devidable(item.getIs_devidable());
                // Float.parseFloat of String.valueOf narrows the double to a float through its
                // text form, so 99.99 becomes 99.99f.
                child.setPrice(Float.parseFloat(String.valueOf(item.getItem_price())));
                child.setQuantity(item.getItem_qty());
                child.setTitle(item.getItem_name());
                child.setTotal(Float.parseFloat(String.valueOf(item_total)));

                // Option groups are copied onto the child only when the item has at least one.
                if (item.getOrder_option_group_list().size() != 0) {
                    child.setOrder_option_group_list_child(item.getOrder_option_group_list());
                }

                // Tax method 1, the one labelled (inc) on the bill, keeps total_with_tax equal to
                // the line total, 200 in the example above. Any other method adds the line tax,
                // giving 210.
                if (tax_type_method == 1) {
                    child.setTotal_with_tax(Float.parseFloat(String.valueOf(item_total)));
                } else

                    child.setTotal_with_tax(Float.parseFloat(String.valueOf(item_total + item_total_tax)));

                child.setTax_value(item.getTax_value());
                childlist.add(child);
                total = total + item_total;
                total_tax_value = total_tax_value + item_total_tax;

                // The running charge sum uses calculated charge × quantity. The printed charge
                // line below uses charge amount × quantity instead.
                if (mycharge != null) {
                    item_level_total_charges += mycharge.getCalculated_charge() * item.getItem_qty();
                    tmpos_orderchild_chargesArrayList.add(mycharge);

                }

                df2.format(total_tax_value);

                // Overwritten on every pass, so the last visited item's tax method picks the
                // grand-total formula and the (inc)/(exc) label.
                tax_inclusive_flag = item.getTax_method();


                String item_name = KEY1 + "." + item.getItem_name();
                double item_price_to_print;

                // Discounted items show their sale price as the rate. The amount column is always
                // price × quantity.
                if (is_discount == 1) {

                    item_price_to_print = item.getSale_price();

                } else {

                    item_price_to_print = item.getItem_price();
                }

                TextFormating.func(page,item_name, String.valueOf(df2.format(item.getItem_qty())), String.valueOf(df2.format(item_price_to_print)), String.valueOf(df2.format(item.getItem_price() * item.getItem_qty())));

                // for item wise discount
                if (is_discount == 1) {

                    // Type 1 is a percentage, printed with "%"; other types show a plain rate.
                    // Rates of zero or below print no line.
                    if (disc_type == 1) {
                        if (discount_value > 0) {
                            String disc = "Discount::(" + discount_value + "%)";
                            textFormating.textNormalLongLeft(page,disc.trim());
                        }
                    } else {
                        if (discount_value > 0) {
                            String disc = "Discount::(" + discount_value + ")";
                            textFormating.textNormalLongLeft(page,disc.trim());
                        }
                    }
                }

                // item charges, scaled by quantity
                String charges = "";
                if (mycharge != null) {
                    charges = mycharge.getCharge_title() + "-" + item.getItem_qty() * mycharge.getCharge_amount();
                    textFormating.textNormalLongLeft(page,charges.trim());
                }

                Tax tax_obj = new Tax();
                // tax_discount_method 0 counts as exclusive and any other value as inclusive. The
                // per-unit tax value, not multiplied by quantity, is added to the matching sum.
                int getisInclusive = item.getTax_discount_method();


                if (getisInclusive == 0) {
                    //tax exclusive =0
                    item_level_total_taxation_exclusive =item_level_total_taxation_exclusive+ item.getTax_value();
                    tax_obj.setTax_inclusive(false);
            } else   {
                item_level_total_taxation_inclusive =item_level_total_taxation_inclusive+item.getTax_value();
                tax_obj.setTax_inclusive(true);
            }



                // Each Tax object records this item's inclusivity, split flag, amount, name and
                // percentage with an empty section, and is added to taxes.
                if (item.getIs_devidable() == 0) {
                    tax_obj.setTaxDivided(false);
                } else {
                    tax_obj.setTaxDivided(true);
                }

                tax_obj.setSection("");
                tax_obj.setAmount(item.getTax_value());
                tax_obj.setName(item.getTax_name());
                tax_obj.setTax_percent(item.getTax_per());


                taxes.add(tax_obj);
                indexer++;
            }

             textFormating.textBoldLongLeft(page,"------------------------------------------------");


            // Total Amount is calculationObject's subtotal plus its item-level charges, formatted
            // with df2. The running total above is not used here.
            textFormating.textBoldLongRight(page,"Total Amount:" + currency + " " + df2.format(calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));


              // The discount line prints only when calculationObject reports a non-zero discount,
              // formatted with df2.
              if(calculationObject.getDiscount()!=0){
                  textFormating.textBoldLongRight(page,"Discount:" + currency + " " + df2.format(calculationObject.getDiscount()));

              }

            // getAll_charge_string is trimmed without a null check. A null value throws into the
            // outer catch, and the rest of the bill, including the qb_payment reset, is skipped.
            String all_charges_string_n = calculationObject.getAll_charge_string().trim();

            System.out.println("all_charges_string_n" + all_charges_string_n);

            // Same charge handling as elsewhere: drop one trailing comma, split while keeping
            // empty pieces, and print one right-aligned line each.
            if (!all_charges_string_n.isEmpty()) {
                all_charges_string_n = all_charges_string_n.trim();
                System.out.println("all_charges_string_n if" + all_charges_string_n);

                if (all_charges_string_n.endsWith(",")) {

                    all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                }
                String[] twoStringArray = all_charges_string_n.split(",", all_charges_string_n.length());

                for (int i = 0; i < twoStringArray.length; i++) {
                    String strr = twoStringArray[i];
                   textFormating.textBoldLongRight(page,strr);
                }


            }


            try {
            // Split tax uses the last item's percentage and halves calculationObject's order-level
            // tax. Both figures go through df2 here, so 5% on 10 prints "CGST(2.5%):$ 5".
            if (is_dividable == 1){
                    textFormating.textBoldLongRight(page,"CGST(" + String.valueOf(df2.format(tax_per / 2)) + "%):" + currency + " " + String.valueOf(df2.format((calculationObject.getOrder_level_total_taxes() / 2))));
                    textFormating.textBoldLongRight(page,"SGST(" + df2.format(tax_per / 2) + "%):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes()) / 2));

           }
            } catch (Exception e) {
                e.printStackTrace();
            }

                // Unsplit tax prints a single line, (inc) when the last item's tax method is 1 and
                // (exc) otherwise, and only when its percentage is non-zero.
                if (is_dividable != 1) {

                    if (tax_inclusive_flag== 1) {
                        if (tax_per!=0){
                            textFormating.textBoldLongRight(page,"Total Tax(inc):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes())));

                     }
                    } else {
                        if (tax_per!=0){
                            textFormating.textBoldLongRight(page,"Total Tax(exc):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes())));

                    }
                }
            }


            // The grand total depends on the last item's tax method. Method 1 uses subtotal −
            // discount + item charges + virtual charges, e.g. 500 − 50 + 20 + 10 = 480. Otherwise
            // it uses calculationObject's grand total + virtual charges + order taxes + item
            // charges, e.g. 450 + 10 + 22.5 + 20 = 502.5. Math.round makes both whole, so they
            // print "480.0" and "503.0".
            double totalAmount = (calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
            double gtotal;
            if (tax_inclusive_flag == 1) {
                gtotal = totalAmount + calculationObject.getItemleveltotalCharges()+ calculationObject.getVirtual_charges();
                 totalAmount = (Math.round(gtotal));
            }else{
                gtotal = (float) (calculationObject.getGrandTotal()+ calculationObject.getVirtual_charges());
                 gtotal = gtotal +calculationObject.getOrder_level_total_taxes()+ calculationObject.getItemleveltotalCharges();
                 totalAmount = (Math.round(gtotal));
            }
            textFormating.textBoldLongRightBig(page,"Grand Total:" + currency + " " + String.format(round_off_value, totalAmount));


            textFormating.textBoldLongLeft(page,"------------------------------------------------");


            // The customer block adds phone and the first address line. A null name throws inside
            // the try and is logged.
            if (customerobj != null) {
                try {
                    if (!customerobj.getName().equals("")) {
                        textFormating.textNormalLongLeft(page,"Customer :" + customerobj.getName());
                        textFormating.textNormalLongLeft(page,"Phone    : " + customerobj.getPhone());
                        textFormating.textNormalLongLeft(page,"Address    : " + customerobj.getAddress_line1());
                        textFormating.textBoldLongLeft(page,"------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The footer prints when it is non-null and non-empty. The separator after it is
            // printed in every case.
            if (footer_note != null) {
                try {
                    if (!footer_note.isEmpty()) {
                        textFormating.textNormalLongCenter(page,footer_note);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            textFormating.textBoldLongLeft(page,"------------------------------------------------");
            try {
            // The UPI amount is the rounded grand total as text, for example "503.0". A null store
            // name throws at toLowerCase and skips the QR and the powered-by line.
            if (show_upi.equals("1")) {
                textFormating.textNormalLongCenter(page,"Scan & pay through any UPI App");
                String paymentPurposeText = "You are paying to " + store_name.toLowerCase();
                String amountpay = String.valueOf(totalAmount);
                QRCode qrCode = new QRCode();
                String upi_string = qrCode.getUPIString(upi_id, store_name, "123", paymentPurposeText, amountpay, currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);

                textFormating.simpleImage(page,qrCodeModel.getQrcodebitmap());

                textFormating.textNormalLongCenter(page,"Powered By TMBill (V.10.6.96)");
                textFormating.textBoldLongLeft(page,"");
                textFormating.textBoldLongLeft(page,"");


            } else {
                textFormating.textNormalLongCenter(page,"Powered By TMBill (V.10.6.96)");
                textFormating.textBoldLongLeft(page,"");
                textFormating.textBoldLongLeft(page,"");

            }
            }catch (Exception e){
                e.printStackTrace();
            }

              // This is reached only when nothing above threw out of the bill section. An earlier
              // escaping exception leaves the chosen mode stored for the next bill.
              SharedPref.write("qb_payment","Cash");

        }
        }catch (Exception e){
            e.printStackTrace();
        }



        // The page holds the ticket, the bill, or both, depending on kotencode and on which inputs
        // were non-empty.
        return page;
    }

    /*
     * Builds the printed page for a quick bill: the store header and details, the items with their
     * taxes and charges, the totals, the customer block, the footer and a UPI payment code.
     */
    public static Page writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> mitemHashMap, String discount_type,
                                  float overall_discount, List<tmpos_charges> charge_list, TempOrderClass
                                          tempOrderClass,CalculationObject calculationObject) {
        // Lays out the same quick bill as the second half of writeQuickBillKOTandBillPrint, but
        // without a ticket. Totals are left-aligned, the store note sits right after the address,
        // and the bill number comes before the date.
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        try {
            new CanvasFormatting();
            String store_name = "";
            String store_line_1 = "";
            String store_phone = "";
            String stores_email = "";
            String stores_website = "";
            String store_field1 = "";
            String store_field2 = "";
            String store_field3 = "";
            String store_field4 = "";
            String store_field5 = "";
            String stores_note = "";
            String stores_footer_note = "";
            int bill_no = 0;
            String order_id = "";
            String alternative_outlet_name = "";
            String upi_id = "";
            String show_upi="";
            String currency_code="";
            // isdivisable, tax_method and tax_per end up holding the last visited item's values.
            // They drive the tax lines and the grand-total formula after the loop.
            boolean isdivisable = false;

            float item_level_total_charges = 0;
            double grand_total = 0, total = 0;
            String logo_image="";
            int tax_method=1;

            // round_off_value keeps "%.1f" unless the preference read below overrides it.
            String round_off_value="%.1f";
            // newOrder labels this block so that an empty item map can leave it with break. The
            // method then falls through and returns the still-empty page.
            newOrder:
            {
                try {
                    store_name = SharedPref.read("store_name", null);
                    alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
                    store_line_1 = SharedPref.read("user_line_1", null);
                    SharedPref.read("store_id", null);
                    SharedPref.read("username", null);
                    store_phone = SharedPref.read("store_phone", null);
                    stores_email = SharedPref.read("stores_email", null);
                    stores_website = SharedPref.read("stores_website", null);
                    store_field1 = SharedPref.read("field1", null);
                    store_field2 = SharedPref.read("field2", null);
                    store_field3 = SharedPref.read("field3", null);
                    store_field4 = SharedPref.read("field4", null);
                    store_field5 = SharedPref.read("field5", null);
                    upi_id = SharedPref.read("upi_id", null);
                    show_upi=SharedPref.read("show_upi","");
                    currency_code=SharedPref.read("currency_code",null);
                    logo_image=SharedPref.read("logo_image","");
                    stores_note = SharedPref.read("stores_note", null);
                    stores_footer_note = SharedPref.read("stores_footer_note", null);
                    // qb_payment holds the chosen payment mode and defaults to "Cash". It is
                    // printed on the Pay Mode line and reset to "Cash" at the end of the bill.
                    String qb_payment_value=SharedPref.read("qb_payment","Cash");
                    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

                    SharedPref.read("line_spacing",30);
                    round_off_value=SharedPref.read("round_off","%.1f");
                    String customer_object_order=SharedPref.read("customer_object",null);

                    Gson gson = new Gson();
                    // Gson decodes the stored customer. A missing preference gives null, and the
                    // customer block's null check then skips it.
                    tmpos_customer customerobj = gson.fromJson(customer_object_order, tmpos_customer.class);

                    currency=SharedPref.read("currency",null);

                    if (mitemHashMap.size() == 0) {
                        break newOrder;
                    }
                    HashMap<Integer, ItemVModel> orderedItem = mitemHashMap;
                    MyUtility myUtility = new MyUtility();

                    // Bill number and order id come from tempOrderClass. Nothing is read from the
                    // repository.
                    bill_no = tempOrderClass.getBill_no();
                    order_id = tempOrderClass.getOrder_id();


                    try{
                        // logo_image defaults to an empty string, so no logo prints unless the
                        // preference is "1" and the file exists.
                        if(logo_image.equals("1")){
                            String IMAGE_PATH = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                            File imgFile = new File(IMAGE_PATH);
                            if (imgFile.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                textFormating.simpleImage(page,resized);
                            }

                        }

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    ///////////Name, address, contact, email//////////////
                    try{
                        if(SharedPref.read("show_store_name",0)==1){
                            if (!store_name.isEmpty()&&!store_name.equals("null")) {
                                textFormating.textBoldTwentyCenter(page,store_name);
                            }
                        }
                    }catch(Exception e){e.printStackTrace();}


                    try{
                        // The alternative name, address, phone, email, website and FSSAI line are
                        // filtered on null and the text "null". The note and the four free fields
                        // are filtered on null and empty.
                        if(alternative_outlet_name != null){
                            if(!alternative_outlet_name.equals("null"))
                                textFormating.textBoldTwentyCenter(page,alternative_outlet_name);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_line_1 != null){
                            if(!store_line_1.equals("null"))
                                textFormating.textNormalLongCenter(page,store_line_1);
                        }
                    }catch(Exception e){e.printStackTrace();}
                    try{
                        if (stores_note != null) {
                            if (!stores_note.isEmpty())
                                textFormating.textNormalLongCenter(page,stores_note);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_phone != null){
                            if(!store_phone.equals("null"))
                                textFormating.textNormalLongCenter(page,"Contact No : "+store_phone);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(stores_email != null){
                            if(!stores_email.equals("null"))
                                textFormating.textNormalLongCenter(page,"Email : "+stores_email);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try {
                        if(stores_website != null){
                            if(!stores_website.equals("null"))
                                textFormating.textNormalLongCenter(page,"Website : "+stores_website);

                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field1 != null){
                            if(!store_field1.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field1);

                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field2 != null){
                            if(!store_field2.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field2);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field3 != null){
                            if(!store_field3.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field3);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field4 != null){
                            if(!store_field4.isEmpty())
                                textFormating.textNormalLongCenter(page,(store_field4));
                        }
                    }catch(Exception e){e.printStackTrace();}
                    try{
                        if(store_field5 != null){
                            if(!store_field5.equals("null"))
                                textFormating.textNormalLongCenter(page,"FSSAI No "+(store_field5));
                        }
                    }catch(Exception e){e.printStackTrace();}
                    // On this bill the bill number and order id come before the date, and the
                    // "Quick Bill" heading follows it.
                    textFormating.textBoldLongCenter(page,"Bill No  : "+String.valueOf(bill_no));
                    textFormating.textBoldLongLeft(page,"Order Id : "+order_id);
                    textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                    textFormating.textBoldLongCenter(page,"Quick Bill");

                    textFormating.textBoldLongLeft(page,"------------------------------------------------");

                    String paymentMode =qb_payment_value;
                    textFormating.textNormalLongLeft(page,"Pay Mode: " + paymentMode);
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    TextFormating.funcNameQtyRateTotal(page);



                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    // A raw iterator over the map entries; each entry is cast back to
                    // Map.Entry<Integer, ItemVModel>. The map's ordering decides the row numbers.
                    Iterator iterator = orderedItem.entrySet().iterator();
                    double total_tax_value = 0;
                    df2.format(total_tax_value);
                    ArrayList<tmpos_order_child> childlist = new ArrayList<>();
                    float tax_per=0;
                    float inclusive_tax = 0, exclusive_tax = 0;
                    ArrayList<Tax> productTaxList = new ArrayList<>();
                    int count = 1;
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, ItemVModel> pair = (Map.Entry<Integer, ItemVModel>) iterator.next();
                        int KEY = pair.getKey();
                        double price;
                        String KEY1 = count + "";
                        ItemVModel itemVModel = orderedItem.get(KEY);

                        // price is quantity × unit price and total_tax_val is quantity × unit tax.
                        // Quantity 3 at 40 with unit tax 2 gives 120 and 6.
                        price = itemVModel.getItem_qty() * itemVModel.getItem_price();
                        double total_tax_val = 0;
                        total_tax_val = itemVModel.getItem_qty() * itemVModel.getTax_value();
                        tmpos_order_child tmpos_order_child = new tmpos_order_child();
                        tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                        tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                        tmpos_order_child.setImage_url("none");
                        tmpos_order_child.setItem_note("none");
                        tmpos_order_child.setFood_type("1");
                        tmpos_order_child.setTax_method(itemVModel.getTax_method());
                        tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                        tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                        tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));
                        itemVModel.getTax_name();
                        isdivisable=(itemVModel.getIs_devidable()==1);
                        tax_per=itemVModel.getTax_per();

                        tmpos_orderchild_charges tmpos_chrages=itemVModel.getTmpos_orderchild_charges();
                        int discount_applicable=itemVModel.getIs_discount();
                        int item_discount_type=itemVModel.getDiscount_type();
                        double discount_rate=itemVModel.getDiscount_rate();

                        tmpos_order_child.setTax_per(itemVModel.getTax_per());
                        tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                        tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                        tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                        tmpos_order_child.setTitle(itemVModel.getItem_name());
                        tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(price)));

                        if(itemVModel.getOrder_option_group_list().size()!=0){
                            tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                        }

                        // Tax method 1 keeps total_with_tax equal to the line total, 120. Other
                        // methods add the line tax, giving 126.
                        if(itemVModel.getTax_method()==1){
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(price)));
                        }else {
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(price+total_tax_val)));
                        }
                        tmpos_order_child.setTax_value(itemVModel.getTax_value());
                        childlist.add(tmpos_order_child);
                        total = total + price;
                        total_tax_value += total_tax_val;
                        if(tmpos_chrages!=null){

                            // The running charge sum uses calculated charge × quantity. The
                            // printed charge line further down uses charge amount × quantity.
                            item_level_total_charges += (tmpos_chrages.getCalculated_charge() * itemVModel.getItem_qty());
                            tmpos_orderchild_chargesArrayList.add(tmpos_chrages);
                        }

                        df2.format(total_tax_value);
                        tax_method=itemVModel.getTax_method();
                        String itemname=KEY1+"."+itemVModel.getItem_name();
                        String itemprice;

                        // Discounted items show their sale price as the rate; the amount column
                        // stays price × quantity.
                        if(discount_applicable==1){
                            itemprice=String.valueOf(df2.format(itemVModel.getSale_price()));
                        }else{
                            itemprice=String.valueOf(df2.format(itemVModel.getItem_price()));
                        }
                        String itemqty=String.valueOf(df2.format(itemVModel.getItem_qty()));
                        String final_amount=String.valueOf(df2.format(itemVModel.getItem_price()*itemVModel.getItem_qty()));
                        TextFormating.func(page,itemname,itemqty,itemprice,final_amount);
                        String disc;
                        if(discount_applicable==1){
                            if(item_discount_type==1){
                                if(discount_rate>0){
                                    disc="Discount::("+discount_rate+"%"+")";
                                    textFormating.textNormalLongLeft(page,disc.trim());
                                }

                            }else{
                                if(discount_rate>0){
                                    disc="Discount::("+discount_rate+")";
                                    textFormating.textNormalLongLeft(page,disc.trim());
                                }


                            }
                        }

                        if(tmpos_chrages!=null){
                            String chargestring=tmpos_chrages.getCharge_title()+"-"+(tmpos_chrages.getCharge_amount()*itemVModel.getItem_qty());
                            textFormating.textNormalLongLeft(page,chargestring.trim());
                        }
                        Tax tax = new Tax();

                        // tax_discount_method 0 is exclusive and anything else inclusive. The unit
                        // tax value, not scaled by quantity, goes into the matching sum.
                        if (itemVModel.getTax_discount_method() == 0) {
                            exclusive_tax += itemVModel.getTax_value();
                            tax.setTax_inclusive(false);

                        } else {
                            inclusive_tax += itemVModel.getTax_value();
                            tax.setTax_inclusive(true);
                        }

                        if (itemVModel.getIs_devidable() == 0) {
                            tax.setTaxDivided(false);
                        } else {
                            tax.setTaxDivided(true);
                        }
                        tax.setSection("");
                        tax.setAmount(itemVModel.getTax_value());
                        tax.setName(itemVModel.getTax_name());
                        tax.setTax_percent(itemVModel.getTax_per());
                        productTaxList.add(tax);
                        count = count + 1;
                    }
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    // Totals come from calculationObject: subtotal plus item-level charges, then
                    // the discount when non-zero, then the charge texts, all left-aligned.
                    textFormating.textBoldLongLeft(page,"Total Amount:"+currency+" "+df2.format(calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges()));
                    if(calculationObject.getDiscount()!=0)
                        textFormating.textBoldLongLeft(page,"Discount:"+currency+" "+df2.format(calculationObject.getDiscount()));
                    String all_charges_string_n=calculationObject.getAll_charge_string().trim();
                    System.out.println("all_charges_string_n"+all_charges_string_n);
                    // One trailing comma is dropped and empty pieces are kept by the positive
                    // split limit, so each comma-separated text becomes its own line.
                    if (!all_charges_string_n.isEmpty()){
                        all_charges_string_n=all_charges_string_n.trim();
                        System.out.println("all_charges_string_n if"+all_charges_string_n);
                        if (all_charges_string_n.endsWith(",")) {
                            all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                        }
                        String[] TaxString = all_charges_string_n.split(",",all_charges_string_n.length());
                        for(int i=0;i<TaxString.length;i++){
                            final String charges=TaxString[i];
                            textFormating.textBoldLongLeft(page,charges);
                        }}

                    // separator closes the percentage and opens the amount, so "CGST(" + "2.5" +
                    // "%):" + "$ 5" prints "CGST(2.5%):$ 5".
                    String separator="%):";

                    // Split tax halves the last item's percentage and the order-level tax, and
                    // formats both with df2.
                    if(isdivisable==true){
                        try{
                            textFormating.textBoldLongLeft(page,"CGST("+String.valueOf(df2.format((tax_per)/2))+ separator+currency+" "+String.valueOf(df2.format((calculationObject.getOrder_level_total_taxes())/2.0)));
                            textFormating.textBoldLongLeft(page,"SGST("+df2.format((tax_per)/2)+ separator+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())/2.0));
                        }catch(Exception e){e.printStackTrace();}
                    }
                    if (isdivisable==false){
                        if (tax_method== 1) {
                            if(tax_per!=0){
                                textFormating.textBoldLongLeft(page,"Total Tax(inc):"+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())));
                            }

                        }
                        else {
                            if(tax_per!=0){
                                textFormating.textBoldLongLeft(page,"Total Tax(exc):"+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())));
                            }
                        }
                    }
                    // Same grand-total rule as the combined quick bill. Method 1 adds item and
                    // virtual charges to subtotal − discount; other methods start from
                    // calculationObject's grand total and add virtual charges, order taxes and
                    // item charges. Math.round makes the result whole, so 502.5 prints "503.0".
                    double temp_grand=calculationObject.getOrder_subtotal()-calculationObject.getDiscount();

                    if(tax_method==1){
                        grand_total=calculationObject.getItemleveltotalCharges()+(temp_grand)+calculationObject.getVirtual_charges();
                        grand_total=Math.round(grand_total);
                    }else {
                        grand_total=(float) (calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
                        grand_total=(calculationObject.getOrder_level_total_taxes())+grand_total+calculationObject.getItemleveltotalCharges();
                        grand_total=Math.round(grand_total);
                    }
                    textFormating.textBoldLongLeft(page,"Grand Total:"+currency+" "+String.format(round_off_value,grand_total));
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    try{

                        // Customer, phone and address print only when a customer is stored and its
                        // name is non-empty. Failures are logged.
                        if(customerobj!=null){
                            if(!customerobj.getName().equals("")){
                                textFormating.textNormalLongLeft(page,"Customer :"+customerobj.getName());
                                textFormating.textNormalLongLeft(page,"Phone    : "+customerobj.getPhone());
                                textFormating.textNormalLongLeft(page,"Address    : "+customerobj.getAddress_line1());
                                textFormating.textBoldLongLeft(page,"------------------------------------------------");
                            }}

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    try {

                        if(stores_footer_note!=null){
                            if(!stores_footer_note.isEmpty())
                                textFormating.textNormalLongCenter(page,(stores_footer_note));

                        }
                    }catch(Exception e){e.printStackTrace();}
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    // Here the powered-by line sits between separators before the QR code, and no
                    // blank lines follow the QR.
                    String tmpos_cloud="Powered By QuickTill (V.10.6.96)";
                    textFormating.textNormalLongCenter(page,tmpos_cloud);
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    try {
                        if (show_upi.equals("1")) {
                            textFormating.textNormalLongCenter(page,"Scan & pay through any UPI App");
                            final String message = "You are paying to " + store_name.toLowerCase();
                            String transactionId = "123";
                            QRCode qrCode = new QRCode();

                            // The QR amount is the rounded grand total as text, for example
                            // "503.0".
                            final String upiPaymentData = qrCode.getUPIString(upi_id, store_name, transactionId, message, String.valueOf(grand_total), currency_code);
                            final QRCodeModel qrCodeModel = qrCode.genrateQRCode(upiPaymentData);
                            Bitmap qrcode = qrCodeModel.getQrcodebitmap();

                            textFormating.simpleImage(page,qrcode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This runs after the QR block whether or not the QR failed, so the next quick
                    // bill starts with "Cash" unless the caller stores another mode.
                    SharedPref.write("qb_payment","Cash");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure leaves the page holding whatever was appended before it.
        return page;
    }

    // KOT (kitchen order ticket) page builders: quick, standard, updated and cancelled layouts

    //quick print
    public static Page writeKotQuickPrint(Context context, MposRepository mposRepository,
                                          mydb db, ArrayList<ItemVModel> itemVModel,
                                            String kot_note, int kot_id) {
        // Lays out only the kitchen-ticket half of the combined quick bill, with the customer read
        // from the customer_object preference. This method has no outer catch, so a null reason or
        // note escapes to the caller.
        Page page = null;
        String customer;
        String store_name;

        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        SharedPref.read("line_spacing", 30);
        customer = SharedPref.read("customer_object", null);
        Gson gson2 = new Gson();
        // Gson gives null for a missing preference. The customer line then throws inside its try
        // and is skipped.
        tmpos_customer customerobj = gson2.fromJson(customer, tmpos_customer.class);

        page = new Page();
        final TextFormating textFormating = new TextFormating();

        // An empty item list returns the blank page before any heading is added.
        if (itemVModel.size() == 0){
            return page;
        }

        new FontStyleSelection();

        MyUtility myUtility = new MyUtility();

        try {
            // The heading, the QR image and the store name share one try. If the QR step fails,
            // the store name is skipped too.
            textFormating.textBoldTwentyCenter(page, "Quick Bill");

            QRCode qrcode =new QRCode();
            QRCodeModel qrCodeModel =  qrcode.genrateQuickKOT(context,2);
            textFormating.simpleImage( page,qrCodeModel.getQrcodebitmap());
            if (store_name != null){
                textFormating.textBoldTwentyCenter(page, store_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ticket number is the kot_id argument, followed by the print-time timestamp.
        textFormating.textBoldTwentyCenter(page, "KOT No :"+String.valueOf(kot_id));

        textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
        textFormating.textBoldLongLeft(page, "----------------------------------------------------");

        TextFormating.funcNameQty(page, "Item", "Qty");
        textFormating.textBoldLongLeft(page, "----------------------------------------------------");

        int count = 1;
        for (ItemVModel editItem : itemVModel) {
            String index = String.valueOf(count);
            String itemname = index + "." + editItem.getItem_name();
            // Rows are numbered from 1. Reason and note lines follow their item only when
            // non-empty; a null value throws out of the method.
            TextFormating.funcNameQty(page, itemname, String.valueOf(editItem.getItem_qty()).trim());
            if (!editItem.getReason().isEmpty()){
                textFormating.textNormalLongLeft(page,  "(Reason:"+editItem.getReason() + ")");
            }

            if (!editItem.getNote().isEmpty()){
                textFormating.textNormalLongLeft(page,  "(Note:"+editItem.getNote() + ")");
            }
            count = count + 1;
        }

        textFormating.textBoldLongLeft(page, "----------------------------------------------------");


        // The ticket note prints with a closing separator only when it is set and non-empty.
        if (kot_note != null && !kot_note.isEmpty()){
            textFormating.textNormalLongLeft(page,"Note: "+ kot_note);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
        }


        try{
            // The customer line shows the name plus the phone in parentheses when present. An
            // empty name prints nothing, and a null customer is logged.
            if (!customerobj.getName().equals("")){
                String mobile = "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()){
                    mobile = " ("+customerobj.getPhone()+")";
                }
                textFormating.textBoldLongLeft(page, "Customer: " + customerobj.getName() + mobile);

            }
        }
        catch (Exception e){
            e.printStackTrace();
            Log.d("Name",e.getMessage());

        }

        // Only one copy is laid out; this method has no copy count.
        return page;
    }


    /**
     * Lays out no_of_prints copies of a kitchen ticket for an order of the given type, using the
     * customer object passed in. Unlike the quick ticket it shows the table and has no prices.
     */
    public static Page writeKotPrint(Context context, MposRepository mposRepository,
                                     ArrayList<ItemVModel> itemVModel, String discount_type, float discount_rate,
                                     String KotNotes, int kot_id, int type, tmpos_customer customer_obj, int no_of_prints) {
        String kot_note;
        Page page = null;
        String table_name;
        String store_name;
        TextFormating textFormating = new TextFormating();

        page = new Page();
        SharedPref.read("customer_object",null);


        currency = SharedPref.read("currency", null);
        table_name = SharedPref.read("table_name", null);
        kot_note = KotNotes;
        store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        SharedPref.read("line_spacing", 30);

        // kot_symbol 1 changes the heading so that it is followed by a QR image chosen by order
        // type.
        int kot_symbol = SharedPref.read("kot_symbol", 0);


        // An empty item list returns a blank page.
        if (itemVModel.size() == 0) {
            return page;
        }

        for (int p=0;p<no_of_prints;p++) {

            MyUtility myUtility = new MyUtility();
            try {
                // With kot_symbol 1 the heading is "Dine-In" for type 1 and "Takeaway" for any
                // other type, then types 1, 2 and 3 each add their own QR image from QRCode.
                // Without it only a text heading prints: 1 Dine-In, 2 Takeaway, 3 Delivery, and
                // other types get none.
                if (kot_symbol == 1){


                    if (type == 1){
                        textFormating.textBoldTwentyCenter(page, "Dine-In");
                    }else{
                        textFormating.textBoldTwentyCenter(page, "Takeaway");

                    }
                    QRCodeModel qrCodeModel ;
                    if(type == 1) {
                        QRCode qrcode =new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }else if(type == 2) {

                        qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }else if (type == 3){

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }
                }else{
                    if (type == 1){
                        textFormating.textBoldTwentyCenter(page, "Dine-In");
                    }else if(type == 2){
                        textFormating.textBoldTwentyCenter(page, "Takeaway");
                    } else if (type == 3){
                        textFormating.textBoldTwentyCenter(page, "Delivery");
                    }
                }


                // The store name is inside the same try as the heading and QR, so a QR failure
                // drops it as well.
                if (store_name != null){
                    textFormating.textBoldLongCenter(page, store_name);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The timestamp of printing comes next, then a separator. The table name below has no
            // null guard, so an unset table_name throws out of the method at the length check.
            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            // long (e.g. merged) table names get their own line
            if (table_name.length() > 5) {
                textFormating.textNormalLongLeft(page, "Table  :" + table_name);
                textFormating.textNormalLongLeft(page, "KOT No :" + kot_id);

            } else {
                textFormating.textNormalLongLeft(page, "Table :" + table_name + "       KOT No :"+kot_id);
            }


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            TextFormating.funcNameQty(page, "Item", "Qty");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;

            // Rows are numbered from 1 on each copy. A null reason or note throws out of the
            // method, since this loop has no try.
            for (ItemVModel editItem : itemVModel) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                TextFormating.funcNameQty(page, itemname, String.valueOf(editItem.getItem_qty()).trim());

                if (!editItem.getReason().isEmpty()){
                    textFormating.textNormalLongLeft(page,  "(Reason:"+editItem.getReason() + ")");
                }

                if (!editItem.getNote().isEmpty()){
                    textFormating.textNormalLongLeft(page,  "(Note:"+editItem.getNote() + ")");
                }


                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            // The ticket note prints with a separator only when it is set and non-empty.
            if (kot_note != null){
                if (!kot_note.isEmpty()){
                    textFormating.textNormalLongLeft(page,"Note: "+ kot_note);
                    textFormating.textBoldLongLeft(page, "----------------------------------------------------");
                }
            }




            // customer_obj and its name must both be non-null, because nothing guards them. An
            // empty name skips the customer line; a phone is added in parentheses when present.
            if (!customer_obj.getName().isEmpty()){
                String mobile = "";
                if (customer_obj.getPhone() != null && !customer_obj.getPhone().isEmpty()){
                    mobile = " ("+customer_obj.getPhone()+")";
                }

                textFormating.textBoldLongLeft(page, "Customer: " + customer_obj.getName()+ mobile);


            }


            // Two blank lines end each copy, and a third is added when several copies share the
            // page.
            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1 ){
                textFormating.textBoldLongLeft(page, "");
            }
        }



        return page;
    }

    /**
     * Lays out a ticket for a list of stored KOT items, each row showing the KOT number it came
     * from, with an optional customer and note from kot_obj. The layout is repeated no_of_prints
     * times on the same page.
     */
    public static Page printKotPrint(Context context, MposRepository mposRepository,
                                     ArrayList<tmpos_kot_items> kot_items_list,
                                     String discount_type, float discount_rate, String KotNotes,
                                     int type, tmpos_kot kot_obj, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        SharedPref.read("line_spacing", 30);

        // An empty item list returns a blank page.
        if (kot_items_list.size() == 0) {
            return page;
        }

        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            // Settings are re-read for every copy.
            table_name = SharedPref.read("table_name", null);
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            try {
                // kot_symbol 1 adds a QR image for order type 1, 2 or 3; other types and
                // kot_symbol 0 add none. This ticket has no text heading for the order type.
                if (kot_symbol == 1) {
                    QRCodeModel qrCodeModel;
                    if (type == 1) {
                        QRCode qrcode = new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 2) {
                        QRCode qrcode = new QRCode();
                        qrCodeModel = qrcode.genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 3) {

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }

                }

                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only null is checked, so the empty default still adds a bold centred line.
            if (alt_name != null) {
                try {
                    textFormating.textBoldLongCenter(page, alt_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            // The table always sits on one line here, whatever its length.
            textFormating.textBoldLongLeft(page, "Table :" + table_name);


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            // Three columns: item, quantity and the KOT number of each row.
            TextFormating.func3param(page, "Item", "Qty", "KOT NO");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;
            for (tmpos_kot_items editItem : kot_items_list) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                // The quantity goes through String.valueOf and the KOT id is taken per item. A
                // null note throws out of the method, since the loop has no try.
                TextFormating.funcNameQtyKOtNo(page, itemname, String.valueOf(editItem.getQuantity()).trim(), String.valueOf(editItem.getKot_id()));
                if (!editItem.getNote().isEmpty()) {
                    textFormating.textNormalLongLeft(page, "(Note:" + editItem.getNote() + ")");
                }

                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            // With a kot_obj, the customer name prints with the mobile in parentheses when
            // present, and a note line prints whenever the note is non-null, even if it is empty.
            if (kot_obj != null) {


                String mobile = "";
                if (kot_obj.getCustomer_mobile() != null && !kot_obj.getCustomer_mobile().isEmpty()) {
                    mobile = " (" + kot_obj.getCustomer_mobile() + ")";
                }

                textFormating.textBoldLongLeft(page, "Customer: " + kot_obj.getCustomer_name() + mobile);
                if (kot_obj.getNote() != null) {
                    textFormating.textBoldLongLeft(page, "Note:" + kot_obj.getNote());
                }

            }

            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }

        return page;
    }

    /**
     * Lays out a one-item ticket for a changed quantity. KotNotes is the bold title,
     * kot_items_list supplies the item and its KOT number, and updateQty is printed instead of the
     * item's stored quantity.
     */
    public static Page updateKotPrint(Context context, MposRepository mposRepository,
                                      tmpos_kot_items kot_items_list,
                                      String discount_type, float discount_rate, String KotNotes,
                                      String updateQty, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        int kot_id;
        new FontStyleSelection();
        Page page = new Page();

        // A null item returns a blank page.
        if (kot_items_list == null) {
            return page;
        }

        TextFormating textFormating = new TextFormating();

        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            table_name = SharedPref.read("table_name", null);
            kot_id =  kot_items_list.getKot_id();
            String kot_note = KotNotes;
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            // KotNotes is printed as the bold centred title of each copy, followed by a separator.
            textFormating.textBoldTwentyCenter(page, kot_note);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            try {
                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                // header line is optional
            }

            try {
                // alt_name defaults to an empty string, and both empty and the text "null" are
                // skipped.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {

                    textFormating.textBoldLongCenter(page, alt_name);
                }
            } catch (Exception e) {
                // header line is optional
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // Table names over five characters take their own line with the KOT number below. A
            // null table name throws here, outside any try.
            if (table_name.length() > 5) {
                textFormating.textNormalLongLeft(page, "Table  :" + table_name);
                textFormating.textNormalLongLeft(page, "KOT No :" + kot_id);

            } else {
                textFormating.textBoldLongLeft(page, "Table :" + table_name + "    KOT No :"+ kot_id);
            }
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            TextFormating.funcNameQty(page, "Item Name", "Qty");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            int count = 1;


            String index = String.valueOf(count);
            String itemname = index + "." + kot_items_list.getItem_name();
            // updateQty is printed exactly as passed in, as the quantity.
            TextFormating.funcNameQty(page, itemname, String.valueOf(updateQty));
            count = count + 1;


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }
        return page;
    }

    /**
     * Lays out a cancellation ticket. KotNotes is the title, followed by an optional QR by order
     * type, the table, each cancelled item with its quantity and KOT number, and the reason text,
     * all repeated per copy.
     */
    public static Page cancelKotPrint(Context context, MposRepository mposRepository1,
                                      ArrayList<tmpos_kot_items> kot_items_list,
                                      String discount_type, float discount_rate, String KotNotes,
                                      String resone, int type, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        if (kot_items_list.size() == 0) {
            return page;
        }

        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            table_name = SharedPref.read("table_name", null);
            String kot_note = KotNotes;
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            // KotNotes is trimmed without a null check, so it must not be null or the method
            // throws.
            textFormating.textBoldTwentyCenter(page, kot_note.trim());

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            try {
                // kot_symbol 1 adds the QR image for type 1, 2 or 3, placed after the title and
                // its separator.
                if (kot_symbol == 1) {
                    QRCodeModel qrCodeModel;

                    if (type == 1) {
                        QRCode qrcode =new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 2) {
                        qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 3) {

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }
                }

                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                // header line is optional
            }

            try {
                // The alternative name prints when it is set, not "null" and not empty.
                if (alt_name != null && !alt_name.equals("null") && !alt_name.isEmpty()) {

                    textFormating.textBoldLongCenter(page, alt_name);
                }
            } catch (Exception e) {
                // header line is optional
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            textFormating.textBoldLongLeft(page, "Table :" + table_name);


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            TextFormating.func3param(page, "Item", "Qty", "KOT No");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;
            for (tmpos_kot_items editItem : kot_items_list) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                // Each row shows the item name, its quantity and the item's own KOT id.
                TextFormating.funcNameQtyKOtNo(page, itemname, String.valueOf(editItem.getQuantity()).trim(), String.valueOf(editItem.getKot_id()));

                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            // The reason argument is printed as given; a null reason prints as the text "null"
            // through string concatenation.
            textFormating.textNormalLongLeft(page, "Reason : " + resone);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }
        return page;
    }

    /**
     * Reprints a saved order from its stored children and order record, with the original order
     * date and time. Only one copy is laid out: no_of_prints only adds a blank line at the end
     * when it exceeds 1. taxstring labels the unsplit tax line and additionalChargeString lists
     * extra charges.
     */
    public static Page writeAllPrintReciept(List<tmpos_order_child> items, tmpos_order order, String taxstring, String additionalChargeString, int no_of_prints) {
        Page finalpage = new Page();


        TextFormating textFormating;
        // e receives whichever exception escapes the inner or the outer try. After either catch
        // the stack trace is printed and the page is returned as far as it got. A successful run
        // returns earlier, from inside the inner try.
        Exception e;
        try {
            textFormating = new TextFormating();
            SharedPref.read("line_spacing", 30).intValue();
            String show_upi = SharedPref.read("show_upi","");
            String upi_id = SharedPref.read("upi_id",null);
            String currency_code = SharedPref.read("currency_code",null);
            currency= SharedPref.read("currency",null);
            String store_name = SharedPref.read("store_name",null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name",null);
            String user_line_1 = SharedPref.read("user_line_1",null);
            String store_phone = SharedPref.read("store_phone",null);
            String stores_email = SharedPref.read("stores_email",null);
            String stores_website = SharedPref.read("stores_website",null);
            String field1 = SharedPref.read("field1",null);
            String field2 = SharedPref.read("field2",null);
            String field3 = SharedPref.read("field3",null);
            String field4 = SharedPref.read("field4",null);
            String field5 = SharedPref.read("field5",null);
            String stores_note = SharedPref.read("stores_note", null);
            // The footer defaults to an empty string, which passes the null and "null" checks
            // below and prints a blank bold line.
            String stores_footer_note = SharedPref.read("stores_footer_note", "");
            String user_id = SharedPref.read("username", null);

            String round_off_option = SharedPref.read("round_off","%.1f");

            try {
                // Store name, address and phone call isEmpty first, so unset values throw inside
                // their own try and are skipped after logging.
                if (!(store_name.isEmpty() || store_name.equals("null"))) {
                    textFormating.textBoldLongCenter(finalpage, store_name);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (!(alternative_outlet_name == null || alternative_outlet_name.equals("null") || alternative_outlet_name.isEmpty())) {
                try {
                    textFormating.textBoldLongCenter(finalpage, alternative_outlet_name);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }

            try {
                if (!(user_line_1.isEmpty() || user_line_1.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, user_line_1);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                if (!(store_phone.isEmpty() || store_phone.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, "Contact No : " + store_phone);
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // Email is filtered on null and empty. Website, note and the fields are filtered on
            // null and the text "null".
            if (!(stores_email == null || stores_email.isEmpty())) {
                try {
                    textFormating.textNormalLongCenter(finalpage, "Email : " + stores_email);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            if (!(stores_website == null || stores_website.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, "Website : " + stores_website);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            if (!(stores_note == null || stores_note.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, stores_note);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
            if (!(field1 == null || field1.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field1);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
            if (!(field2 == null || field2.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field2);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            }
            if (!(field3 == null || field3.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field3);
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            }
            // A failure while printing field4 also skips the FSSAI line
            try {
                if (!(field4 == null || field4.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, field4);
                }
                if (!(field5 == null || field5.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, "FSSAI No " + field5);
                }
            } catch (Exception e12) {
                e12.printStackTrace();
            }

            String date = null;
            String time_in_ampm = null;
            try {
                // The order date string is printed exactly as stored, joined to the converted
                // time.
                date = order.getMy_order_date();
                DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                // The AM/PM marker in the output pattern comes from the default locale.
                DateFormat outputformat = new SimpleDateFormat("hh:mm a");
                Date Timedate = null;
                try {
                    // The stored time must match HH:mm:ss, for example "14:05:00" prints as "02:05
                    // PM". If the time is missing or parsing fails, Timedate stays null and the
                    // time is left blank.
                    Timedate = inputFormat.parse(order.getMy_order_time());
                } catch (ParseException | NullPointerException e1) {
                    e1.printStackTrace();
                }
                time_in_ampm = Timedate != null ? outputformat.format(Timedate) : "";
                textFormating.textNormalLongCenter(finalpage, date + ", " + time_in_ampm);
                // The "Reprinted Bill" heading, the stored bill number and the order id identify
                // the original bill.
                textFormating.textBoldLongCenter(finalpage, "Reprinted Bill");
                textFormating.textBoldLongCenter(finalpage, "Bill No  : " + order.getBill_number());
                textFormating.textNormalLongLeft(finalpage, "Order Id : " + order.getOrder_id());


                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                try {
                    // Long table names put the pay mode beside the table and the user below; short
                    // names put the user beside the table and the pay mode below. A null table
                    // name throws, and the catch prints a fallback line where "Cash" runs straight
                    // into "User:".
                    if (order.getTable_name().length() > 5) {
                        textFormating.textBoldLongLeft(finalpage, "Table :" + order.getTable_name() + "     Pay Mode :" + order.getPayment());
                        textFormating.textBoldLongLeft(finalpage, "User  :" + user_id);
                    } else {
                        textFormating.textBoldLongLeft(finalpage, "Table :" + order.getTable_name() + "   User :" + user_id);
                        textFormating.textBoldLongLeft(finalpage, "Pay Mode :" + order.getPayment());
                    }
                    textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                } catch (Exception e14) {
                    e14.printStackTrace();
                    textFormating.textNormalLongLeft(finalpage, "Pay Mode:" + "Cash" + "User:" + user_id);
                    textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                }
                TextFormating.funcNameQtyRateTotal(finalpage);
                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                float total_tax;
                int devidable = 0;
                int p = 1;
                float tax_in_per = 0.0f;
                double discount_value = 0.0;
                df2.format(discount_value);
                String itemname;
                // items must not be empty. get(0) throws on an empty list, which skips to the
                // final catch and returns a page with only the header.
                items.get(0).getTax_name();
                for (tmpos_order_child item : items) {
                    // devidable and tax_in_per are overwritten per item, so the last item in the
                    // list decides the tax lines.
                    devidable = item.getIs_devidable();
                    tax_in_per = item.getTax_per();
                    item.getTax_method();
                    double discount = item.getDiscount();
                    int discount_type = item.getDiscount_type();
                    double discount_rate = item.getDiscount_rate();
                    itemname = String.valueOf(p) + "." + item.getTitle();
                    double sortedprice;
                    // With a discount the rate column shows the price before discount and the
                    // amount column shows the discounted price × quantity. Before-price 100, price
                    // 90 and quantity 2 print rate 100 and amount 180.
                    if (discount > 0.0d) {
                        sortedprice = item.getPricebeforeDiscount();
                    } else {
                        sortedprice = item.getPrice();
                    }
                    TextFormating.func(finalpage, itemname, String.valueOf(df2.format(item.getQuantity())), String.valueOf(df2.format(sortedprice)), String.valueOf(df2.format(item.getPrice() * item.getQuantity())));
                    if (discount > 0.0d) {
                        // Discount type 1 shows a percentage and other types a bare rate; a rate
                        // of zero or below prints nothing.
                        if (discount_type == 1) {
                            if (discount_rate > 0.0d) {
                                String trim = ("Discount::(" + discount_rate + "%)").trim();
                                textFormating.textNormalLongLeft(finalpage, trim);
                            }
                        } else if (discount_rate > 0.0d) {
                            String trim2 = ("Discount::(" + discount_rate + ")").trim();
                            textFormating.textNormalLongLeft(finalpage, trim2);

                        }
                    }
                    p++;
                }

                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                // The order-level discount. It only picks which
                // summary branch runs below, and a non-numeric string throws.
                double order_discount = 0;
                if (order.getDiscount() != null) {
                    order_discount = Double.parseDouble(order.getDiscount());
                }
                // Total Amount is the stored subtotal plus the stored item-level charges,
                // formatted with df2.
                textFormating.textBoldLongRight(finalpage, "Total Amount:" + currency + " " + df2.format(order.getOrder_subtotal() + order.getItem_level_total_charges()));
                total_tax = order.getOrder_level_total_taxes();
                // Additional charges are trimmed, lose one trailing comma, and are split with
                // empty pieces kept, giving one right-aligned line per piece.
                if (!additionalChargeString.isEmpty()){
                        additionalChargeString = additionalChargeString.trim();
                        if (additionalChargeString.endsWith(",")){
                            additionalChargeString = additionalChargeString.substring(0,additionalChargeString.length()-1);
                        }
                    String[] additionalChargesArr = additionalChargeString.split(",",additionalChargeString.length());
                    for (int charge_index = 0; charge_index < additionalChargesArr.length; charge_index++) {
                        String additional_charges = additionalChargesArr[charge_index];
                        textFormating.textBoldLongRight(finalpage ,additional_charges);
                    }
                }

                // Without an order-level discount only the tax lines and grand total follow; with
                // one, the discount and coupon lines come first. In both branches tax lines print
                // only when the stored total tax is non-zero.
                if (order_discount == 0) {
                    if (total_tax != 0.0f) {
                        if (devidable == 1) {
                            // Split tax shows the last item's halved percentage through round_off
                            // and the halved stored tax through df2, so 5% on 10 prints "CGST
                            // (2.5%):$ 5".
                            String cgst = "CGST ("+String.format(round_off_option, (tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f);
                            String sgst = "SGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f);

                            textFormating.textBoldLongRight(finalpage,cgst);
                            textFormating.textBoldLongRight(finalpage,sgst);
                        } else {
                            // Unsplit tax is labelled with taxstring, so taxstring "GST" gives
                            // "Total Tax  (GST):$ 10".
                            String tax_str = "Total Tax  ("+taxstring+"):" + currency + " " + df2.format(total_tax);
                            textFormating.textBoldLongRight(finalpage ,tax_str);
                        }
                    }
                    textFormating.textBoldLongRightBig(finalpage, "Grand Total:" + currency + " " + String.format(round_off_option,order.getOrder_total()));
                } else {
                    // Discount minus coupon is printed with String.valueOf, not round_off, so 20
                    // prints "20.0" and 19.999 prints in full. Without a coupon the stored
                    // discount text is printed unchanged.
                    if (!(order.getDiscount() == null || Float.parseFloat(order.getDiscount()) == 0.0f)) {
                        if (order.getCouponDiscounttotal() != 0.0f) {
                            float actualdiscout = Float.parseFloat(order.getDiscount()) - order.getCouponDiscounttotal();
                            if (actualdiscout != 0.0f) {
                                textFormating.textBoldLongRight(finalpage, "Discount:" + currency + " " + String.valueOf(actualdiscout));
                            }
                        } else {
                            textFormating.textBoldLongRight(finalpage,"Discount:" + currency + " " + order.getDiscount());

                        }
                    }

                    try {
                        // The coupon discount prints whenever it is non-zero, also through
                        // String.valueOf.
                        if (order.getCouponDiscounttotal() != 0.0f) {
                            textFormating.textBoldLongRight(finalpage,"Coupon Discount:" + currency + " " + String.valueOf(order.getCouponDiscounttotal()));
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                    if (total_tax != 0.0f) {
                        if (devidable == 1) {
                            textFormating.textBoldLongRight(finalpage,"CGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f));
                            textFormating.textBoldLongRight(finalpage,"SGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f));
                        } else {
                            textFormating.textBoldLongRight(finalpage,"Total Tax  ("+taxstring+"):" + currency + " " + df2.format(total_tax));
                        }
                    }
                    textFormating.textBoldLongRightBig(finalpage,"Grand Total:" + currency + " " + String.format(round_off_option,order.getOrder_total()));
                }
                textFormating.textBoldLongLeft(finalpage,"------------------------------------------------");
                // The customer line needs both name and phone to be non-null and prints as
                // "Customer: " + name + "(" + phone + ")".
                if (!(order.getCust_name() == null || order.getPhone() == null)) {
                    textFormating.textBoldLongLeft(finalpage,"Customer: " + order.getCust_name() + "(" + order.getPhone() + ")");
                }
                textFormating.textBoldLongLeft(finalpage,"------------------------------------------------");
                // The footer uses bold text here, unlike the normal-weight footer on the other
                // bills.
                if (!(stores_footer_note == null || stores_footer_note.equals("null"))) {
                    try {
                        textFormating.textBoldLongCenter(finalpage,stores_footer_note);
                    } catch (Exception e16) {
                        e16.printStackTrace();
                    }
                }

                try {
                    // The QR amount is the stored order total as text.
                    if (show_upi.equals("1")){
                        textFormating.textBoldLongCenter(finalpage, "Scan & pay through any UPI App");
                        String UPI_NOTE = "You are paying to "+store_name.toLowerCase();
                        QRCode qrcode = new QRCode();
                        String amt_to_pay = String.valueOf(order.getOrder_total());
                        String upistring = qrcode.getUPIString(upi_id, store_name, "123", UPI_NOTE,amt_to_pay, currency_code);
                        QRCodeModel qrCodeModel = qrcode.genrateQRCode(upistring);
                        textFormating.simpleImage(finalpage,qrCodeModel.getQrcodebitmap());
                        textFormating.textNormalLongCenter(finalpage,"Powered By PosLedger (V.10.6.96)");
                        textFormating.textBoldLongLeft(finalpage, "");
                        textFormating.textBoldLongLeft(finalpage, "");
                    }else {
                        textFormating.textNormalLongCenter(finalpage,"Powered By PosLedger (V.10.6.96)");
                        textFormating.textBoldLongLeft(finalpage, "");
                        textFormating.textBoldLongLeft(finalpage, "");
                    }
                } catch (Exception e17) {
                    e17.printStackTrace();
                }

                // The extra blank line is added once, because this method lays out a single copy.
                if(no_of_prints>1){
                    textFormating.textBoldLongLeft(finalpage, "");
                }
                return finalpage;
            } catch (Exception e18) {
                e = e18;
            }
        } catch (Exception e19) {
            e = e19;
        }
        e.printStackTrace();
        return finalpage;
    }

    /**
     * Prints a sales report for a list of orders: store header, an optional per-bill summary,
     * optional sold-item and payment sections, then totals by order state. Which sections appear
     * depends on the todays_report, sold_item_report and payment_report preferences.
     */
    public static Page printAllReports(Context context, MposRepository repository, List<tmpos_order> order_list, List<tmpos_order_child> order_child_list, List<tmpos_order_payment> orderNTypeItemslist, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        int line_spacing=SharedPref.read("line_spacing",30);

        try{

            // An empty order list returns a blank page.
            if(order_list.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            MyUtility myUtility=new MyUtility();

            // Store and alternative names default to empty and are skipped when empty or "null".
            // The address has a null default, so a missing one throws inside its try and is
            // skipped.
            String store_name=SharedPref.read("store_name","");
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");
            String user_line_1=SharedPref.read("user_line_1",null);

            String store_phone=SharedPref.read("store_phone",null);
            String store_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String stores_note=SharedPref.read("stores_note",null);
            String round_off_value=SharedPref.read("round_off","%.1f");

            try {
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!alternative_outlet_name.isEmpty()&&!alternative_outlet_name.equals("null")){
                    textFormating.textBoldLongCenter(page, alternative_outlet_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!user_line_1.isEmpty()&&!user_line_1.equals("null")){
                    textFormating.textNormalLongLeft(page, user_line_1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(store_phone!=null&&!store_phone.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(store_email!=null&&!store_email.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Email : " + store_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_website!=null&&!stores_website.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field1!=null&&!field1.equals("null")) {
                    textFormating.textNormalLongCenter(page, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field2!=null&&!field2.equals("null")) {
                    textFormating.textNormalLongCenter(page, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field3!=null&&!field3.equals("null")) {
                    textFormating.textNormalLongCenter(page, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field4!=null&&!field4.equals("null")) {
                    textFormating.textNormalLongCenter(page, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_note!=null&&!stores_note.equals("null")) {
                    textFormating.textNormalLongCenter(page, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // todays_report 1 (default 0) adds the date, a "Bill Summary" heading, the column
            // header and one row per order.
            int todays_report=SharedPref.read("todays_report",0);

            if(todays_report==1) {
                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongCenter(page, "Bill Summary");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.functodayReport(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
            }

            double total_tax_value=0;
            df2.format(total_tax_value);

            // bill_no is only the row position, starting at 1, not the stored bill number.
            int bill_no=1;

            float totalTax=0;
            float totalDiscount=0;

            float total_fullfilled_amount=0;
            float total_free_amount=0;
            float total_cancelled_amount=0;
            float total_pending_amount=0;
            float total_deleted_amount=0;

            float order_level_total_calculated_tax=0;

            for(tmpos_order orderNTypeItemslist_row: order_list) {

                String statusSymobol;
                // Free orders are marked with two letters, all others with the first letter of their state
                if (orderNTypeItemslist_row.getOrder_state().equals("free")) {
                    // For example "free" gives "FR", "fulfilled" gives "F" and "cancelled" gives
                    // "C". An empty state throws at charAt and the outer catch ends the report at
                    // that point.
                    statusSymobol = orderNTypeItemslist_row.getOrder_state().substring(0, 2).toUpperCase();
                } else {
                    statusSymobol = String.valueOf(orderNTypeItemslist_row.getOrder_state().charAt(0)).toUpperCase();
                }
                String order_bill_number = String.valueOf(bill_no);

                // A missing discount counts as "0.0". A non-numeric one throws at parseFloat below
                // and ends the report.
                String discount = "0.0";

                if (orderNTypeItemslist_row.getDiscount() != null) {
                    discount = orderNTypeItemslist_row.getDiscount();
                }

                String paymentMode="";

                // Payment names longer than four characters are cut, so "Online" becomes "Onli". A
                // null payment stays empty.
                if (orderNTypeItemslist_row.getPayment() != null) {
                    if (orderNTypeItemslist_row.getPayment().length() > 4) {

                        paymentMode=orderNTypeItemslist_row.getPayment().substring(0, 4);
                    } else {
                        paymentMode=orderNTypeItemslist_row.getPayment();
                    }

                }

                if (todays_report == 1) {

                    TextFormating.functodayReport(page, order_bill_number, orderNTypeItemslist_row, round_off_value, discount, statusSymobol, paymentMode);

                }

                // Tax, discount and charges tax are summed over every order, whatever its state.
                totalTax = totalTax + orderNTypeItemslist_row.getOrder_level_total_taxes();
                totalDiscount = totalDiscount + Float.parseFloat(discount);

                order_level_total_calculated_tax=order_level_total_calculated_tax+ orderNTypeItemslist_row.getOrder_level_total_calculated_tax();

                // State totals match the exact, case-sensitive texts "fulfilled", "free",
                // "cancelled", "Pending" and "deleted". Any other state adds to none of them.
                if (orderNTypeItemslist_row.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + orderNTypeItemslist_row.getOrder_total();
                }

                float counted_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                bill_no++;
            }

            // sold_item_report 1 (default 0) lists order_child_list rows as given, showing title,
            // quantity and total.
            if( SharedPref.read("sold_item_report",0)==1) {

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                textFormating.textBoldLongCenter(page, "Sold Items Summary");
                textFormating.textNormalLongCenter(page, "( For fulfilled and free orders only )");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.func3param(page,"Item Name","Qty","Amount");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                for (tmpos_order_child orderChilditems : order_child_list) {

                     String data1 = orderChilditems.getTitle();
                     TextFormating.func3param(page,data1,String.valueOf(orderChilditems.getQuantity()).trim(),String.valueOf(orderChilditems.getTotal()).trim());
                }
            }

            // payment_report defaults to 1, so the payment section prints unless the preference
            // turns it off.
            int payment_report = SharedPref.read("payment_report",1);
            if (payment_report==1){

                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                textFormating.textBoldLongCenter(page, "Payment Type Summary");
                textFormating.textBoldLongCenter(page, "( For fulfilled orders only )");

                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                // The header goes onto this Line and each payment row onto its own Line, three
                // elements each. The 6/3/3 values give the name column twice the share of the count and
                // amount columns.
                Line line1 = page.addLine(1, 0, PageColor.WHITE);
                line1.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Payment ", Alignment.LEFT, 0, 6, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Count", Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Amount", Alignment.LEFT, 0, 3, 0, 0, 0));
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                for (tmpos_order_payment payment_summary_data : orderNTypeItemslist) {
                    String title=payment_summary_data.getPayment_option();
                    Line row = page.addLine(1, 0, PageColor.WHITE);
                    // The Count column is filled from each payment row's getId() value, and the
                    // amount from getAmount().
                    row.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, title, Alignment.LEFT, 0, 6, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(payment_summary_data.getId()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(payment_summary_data.getAmount()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0));
                }
            }

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // Charges tax prints only when non-zero, while the other totals always print. They use
            // the shared currency value left by an earlier call, since this method does not read
            // it.
            if (order_level_total_calculated_tax != 0) {
                  textFormating.textBoldLongLeft(page, "Total Charges Tax:" + currency + " " + String.format(round_off_value,order_level_total_calculated_tax));
            }

            textFormating.textBoldLongLeft(page, "Total Tax:" + currency + " " + String.format(round_off_value,totalTax));

            textFormating.textBoldLongLeft(page, "Total Discount:" + currency + " " + String.format(round_off_value,totalDiscount));

            textFormating.textBoldLongLeft(page, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));

            textFormating.textBoldLongLeft(page, "Free Orders Total:" + currency + " " + String.format(round_off_value,total_free_amount));

            textFormating.textBoldLongLeft(page, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value,total_cancelled_amount));

            textFormating.textBoldLongLeft(page, "Pending Orders Total:" + currency + " " + String.format(round_off_value,total_pending_amount));

            textFormating.textBoldLongLeft(page, "Deleted Orders Total:" + currency + " " + String.format(round_off_value,total_deleted_amount));
            // Cash in hand shows the same fulfilled total as the line above it.
            textFormating.textBoldLongLeft(page, "Total Cash In Hand:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");

            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return page;

    }


    /**
     * Overload for a category summary: the store name, the print time, then one row per
     * CategoryWiseSummary with title, quantity and amount.
     */
    public static Page printAllReports(Context context, MposRepository repository, List<CategoryWiseSummary> orderItemslist, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        int line_spacing=SharedPref.read("line_spacing",30);

        try{

            // An empty list returns a blank page.
            if(orderItemslist.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            new MyUtility();

            String store_name=SharedPref.read("store_name","");

            try {
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            textFormating.textBoldLongCenter(page, "Printed Report on:");

            // The print time comes from MyUtility.getDateTime.
            textFormating.textBoldLongCenter(page, ""+ new MyUtility().getDateTime());

            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textBoldLongCenter(page, "Category Summary");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // Each category row is added to its own Line, three elements per category, with
            // the same 6/3/3 column split as the payment section.
            for(CategoryWiseSummary orderItemslist_row:orderItemslist)
            {
                Line line1 = page.addLine(1,0, PageColor.WHITE);

                String title = orderItemslist_row.getTitle();

                line1.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, title, Alignment.LEFT, 0, 6, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(orderItemslist_row.getQty()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(orderItemslist_row.getAmount()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0));

            }
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return page;
    }
    /**
     * Prints a sold-items summary from a ready list of order children, under the store header,
     * with running totals of quantity and amount at the foot.
     */
    public static Page printItemwiseReports(Context context, MposRepository repository, List<tmpos_order_child> finalItemwise_Report_List, float order_level_total_of_all_order, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        try{
            // An empty list returns a blank page.
            if(finalItemwise_Report_List.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            new MyUtility();


            String store_name=SharedPref.read("store_name","");
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");
            // Address and note default to empty here, so unset values are skipped without
            // exceptions.
            String user_line_1=SharedPref.read("user_line_1","");

            String store_phone=SharedPref.read("store_phone",null);
            String store_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String stores_note=SharedPref.read("stores_note","");
            String round_off_value=SharedPref.read("round_off","%.1f");


            try {
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!alternative_outlet_name.isEmpty()&&!alternative_outlet_name.equals("null")){
                    textFormating.textBoldLongCenter(page, alternative_outlet_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!user_line_1.isEmpty()&&!user_line_1.equals("null")){
                    textFormating.textNormalLongLeft(page, user_line_1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(store_phone!=null&&!store_phone.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(store_email!=null&&!store_email.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Email : " + store_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_website!=null&&!stores_website.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field1!=null&&!field1.equals("null")) {
                    textFormating.textNormalLongCenter(page, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field2!=null&&!field2.equals("null")) {
                    textFormating.textNormalLongCenter(page, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field3!=null&&!field3.equals("null")) {
                    textFormating.textNormalLongCenter(page, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field4!=null&&!field4.equals("null")) {
                    textFormating.textNormalLongCenter(page, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_note!=null&&!stores_note.equals("null")) {
                    textFormating.textNormalLongCenter(page, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            double total_tax_value=0;
            df2.format(total_tax_value);

            float total_fullfilled_amount=0f;
            float total_item_qty=0f;

            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textBoldLongCenter(page, "Sold Items Summary");
            textFormating.textNormalLongCenter(page, "( For fulfilled and free orders only )");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            TextFormating.func3param(page,"Item Name","Qty","Amount");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            for(tmpos_order_child orderChilditems : finalItemwise_Report_List ){
                String title=orderChilditems.getTitle();
                // Quantities and totals are summed as floats while each row prints.
                total_item_qty=total_item_qty+orderChilditems.getQuantity();
                total_fullfilled_amount=total_fullfilled_amount+orderChilditems.getTotal();
                TextFormating.func3param(page,title,String.valueOf(orderChilditems.getQuantity()).trim(),String.valueOf(orderChilditems.getTotal()).trim());
            }

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // The quantity total goes through df2, so 12.5 prints "12.5" and 12 prints "12". The
            // amount total uses round_off and the shared currency value, which this method does
            // not refresh.
            textFormating.textBoldLongLeft(page,"Total all item quantity:"+df2.format(total_item_qty));
            textFormating.textBoldLongLeft(page,"Total of all items:"+currency+" "+String.format(round_off_value,total_fullfilled_amount));
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
            textFormating.textBoldLongLeft(page,"");
            textFormating.textBoldLongLeft(page,"");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return page;
    }


    /**
     * Prints a day-close or shift report for a list of orders: the store header, an optional
     * per-order table, then totals by state.
     */
    public static Page printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, String fromdate, String uptodate,
                                                      String tv_from_time, String tv_upto_time, int check_flag, int no_of_prints) {

        Page p = new Page();
        final TextFormating textFormating = new TextFormating();

        try {
            // An empty order list returns a blank page.
            if (order_list.size() == 0) {
                return p;
            }
            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String alt_store_name = SharedPref.read("alternative_outlet_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_notes = SharedPref.read("stores_note", null);
            String round_off = SharedPref.read("round_off", "%.1f");

            try {
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (!alt_store_name.isEmpty() && !alt_store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, alt_store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (!store_address.isEmpty() && !store_address.equals("null")) {
                    textFormating.textNormalLongLeft(p, store_address);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            if (store_phone != null && !store_phone.equals("null")) {
                textFormating.textNormalLongCenter(p, "Contact No : " + store_phone);
            }


            try {
                if (store_email != null && !store_email.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Email : " + store_email);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (store_website != null && !store_website.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Website :" + store_website);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        textFormating.textNormalLongCenter(p, field1);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        textFormating.textNormalLongCenter(p, field2);
                    }
                }
            } catch (Exception ex) {
            }
            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        textFormating.textNormalLongCenter(p, field3);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        textFormating.textNormalLongCenter(p, field4);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (store_notes != null && !store_notes.equals("null")) {
                    textFormating.textNormalLongCenter(p, store_notes);
                }
            } catch (Exception ex) {
            }


            float grand_total_taxamount = 0.0f;
            float grand_total_discount = 0.0f;

            float totalFulfilledOrdersAmount = 0.0f;
            float totalFreeOrdersAmount = 0.0f;
            float totalCancelledOrdersAmount = 0.0f;
            float totalPendingOrdersAmount = 0.0f;
            float totalDeletedOrdersAmount = 0.0f;

            float grandTotalNetSaleWithTax = 0.0f;

            try {

                // todays_report 1 adds the date, the report title and a seven-column header; with
                // 0 only the totals print.
                int todays_report = SharedPref.read("todays_report", 0);

                if (todays_report == 1) {
                    textFormating.textNormalLongCenter(p, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                    // check_flag 1 titles the report "START CLOSE DAY REPORT"; any other value
                    // gives "USER SHIFT WISE REPORT".
                    if (check_flag == 1) {
                        textFormating.textBoldLongCenter(p, "START CLOSE DAY REPORT");
                    } else {
                        textFormating.textBoldLongCenter(p, "USER SHIFT WISE REPORT");
                    }
                    textFormating.textBoldLongCenter(p, "------------------------------------------------");


                    Line line = p.addLine(1, 0, PageColor.WHITE);
                    // Header cells use seven equal weights of 2. Rows below use 2,2,2,2,3,1,2,
                    // which gives the amount cell more room and the status cell less while keeping
                    // the same total of 14.
                    line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Order", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Qty", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Tax", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Disc", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Amt", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Sts", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Paid", Alignment.LEFT, 0, 2, 0, 0, 0));

                    textFormating.textBoldLongLeft(p, "------------------------------------------------");

                }

                double total_tax_value = 0.0;
                df2.format(total_tax_value);
                int count = 1;

                for (tmpos_order itemVModel : order_list) {

                    // ------------------ order_state and discount calculations ----------
                    String status = "";
                    String discount = "0.0";
                    String mode = "";


                    // The status code is "FR" for free orders and otherwise the first letter of
                    // the state in upper case.
                    if (itemVModel.getOrder_state().equals("free")) {
                        status = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        status = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                    }


                    if (itemVModel.getDiscount() != null) {
                        discount = itemVModel.getDiscount();
                    } else {
                        discount = "0.0";
                    }

                    // Payment names are cut to four characters, so "Online" becomes "Onli"; null
                    // gives an empty string.
                    if (itemVModel.getPayment() != null) {
                        if (itemVModel.getPayment().length() > 4) {
                            mode = itemVModel.getPayment().substring(0, 4);
                        } else {
                            mode = itemVModel.getPayment();
                        }
                    } else {
                        mode = "";
                    }

                    if (todays_report == 1) {
                        // Each row has its own try, so a bad row is skipped while the others still
                        // print.
                        try {
                            String order_id = "";
                            // Only the last five characters of long order ids are kept, so
                            // "ORD1234567" prints "34567".
                            if (itemVModel.getOrder_id().length() > 5) {
                                order_id = itemVModel.getOrder_id().substring((itemVModel.getOrder_id().length() - 5));
                            } else {
                                order_id = itemVModel.getOrder_id();
                            }

                            Line line = p.addLine(1, 0, PageColor.WHITE);
                            line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, order_id, Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(itemVModel.getQuantity()), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getOrder_level_total_taxes()))), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(Float.parseFloat(discount)))), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getOrder_total()))), Alignment.LEFT, 0, 3, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, status, Alignment.LEFT, 0, 1, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, mode, Alignment.LEFT, 0, 2, 0, 0, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    grand_total_taxamount = grand_total_taxamount + itemVModel.getOrder_level_total_taxes();
                    // The discount is parsed again outside the row try. A non-numeric value here
                    // throws into the catch below, and the totals section is lost.
                    grand_total_discount = grand_total_discount + Float.parseFloat(discount);


                    // Totals by state use exact, case-sensitive matches, with "Pending"
                    // capitalised. Other states are counted in tax and discount only.
                    if (itemVModel.getOrder_state().equals("fulfilled")) {
                        totalFulfilledOrdersAmount = totalFulfilledOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("free")) {
                        totalFreeOrdersAmount = totalFreeOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("cancelled")) {
                        totalCancelledOrdersAmount = totalCancelledOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("Pending")) {
                        totalPendingOrdersAmount = totalPendingOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("deleted")) {
                        totalDeletedOrdersAmount = totalDeletedOrdersAmount + itemVModel.getOrder_total();
                    }


//                               ------------grand total net sale totals----------------------
                    grandTotalNetSaleWithTax = totalFulfilledOrdersAmount + totalPendingOrdersAmount + totalDeletedOrdersAmount;
                    count++;
                }

                textFormating.textBoldLongLeft(p, "------------------------------------------------");
                // Amounts use round_off and the shared currency value, which this method does not
                // refresh.
                textFormating.textBoldLongLeft(p, "Total Tax:" + currency + " " + String.format(round_off, (Float.valueOf(grand_total_taxamount))));
                textFormating.textBoldLongLeft(p, "Total Discount:" + currency + " " + String.format(round_off, (Float.valueOf(grand_total_discount))));
                textFormating.textBoldLongLeft(p, "Fulfilled Amount Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalFulfilledOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Free Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalFreeOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Cancelled Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalCancelledOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Pending Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalPendingOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Deleted Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalDeletedOrdersAmount))));

                // Cash in hand repeats the fulfilled total.
                textFormating.textBoldLongLeft(p, "Total Cash In Hand:" + currency + " " + String.format(round_off, (Float.valueOf(totalFulfilledOrdersAmount))));

                textFormating.textBoldLongLeft(p, "------------------------------------------------");

                textFormating.textNormalLongCenter(p, "Powered By Acme POS (V.10.6.96)");
                textFormating.textBoldLongLeft(p, "");
                textFormating.textBoldLongLeft(p, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }


    /**
     * Prints a due-payment report: the store header, one row per due with customer mobile, amount
     * and order id, then the count and sum of all dues.
     */
    public static Page printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, int no_of_prints) {


        int line_spacing = SharedPref.read("line_spacing", 30);
        Page p = new Page();
        final TextFormating textFormating = new TextFormating();


        try {
            // An empty list returns a blank page.
            if (finalduepaymentList.size() == 0) {
                return p;
            }
            final FontStyleSelection fontStyleSelection = new FontStyleSelection();

            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String alt_store_name = SharedPref.read("alternative_outlet_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            // The phone defaults to empty and prints without any check, so an unset phone still
            // adds "Contact No : ". The address also prints without checks.
            String store_phone = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_notes = SharedPref.read("stores_note", null);
            String round_off = SharedPref.read("round_off", "%.1f");


            try {
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (!alt_store_name.isEmpty() && !alt_store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, alt_store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                textFormating.textNormalLongLeft(p, store_address);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            textFormating.textNormalLongCenter(p, "Contact No : " + store_phone);
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        textFormating.textNormalLongCenter(p, "Email : " + store_email);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                if (store_website != null && !store_website.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Website :" + store_website);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        textFormating.textNormalLongCenter(p, field1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        textFormating.textNormalLongCenter(p, field2);
                    }
                } catch (Exception ex) {
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        textFormating.textNormalLongCenter(p, field3);
                    }
                } catch (Exception ex) {
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        textFormating.textNormalLongCenter(p, field4);
                    }
                } catch (Exception ex) {
                }
            }
            try {
                if (store_notes != null && !store_notes.equals("null")) {
                    textFormating.textNormalLongCenter(p, store_notes);
                }
            } catch (Exception ex) {
            }


            textFormating.textNormalLongCenter(p, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongCenter(p, "DUE PAYMENT REPORT");

            textFormating.textBoldLongLeft(p, "------------------------------------------------");

            Line line = p.addLine(1, 0, PageColor.WHITE);
            // Header weights are 3/4/3, while rows use 3/2/5, which gives the order id the widest
            // cell.
            line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Customer", Alignment.LEFT, 0, 3, 0, 0, 0))
                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Due Amount", Alignment.LEFT, 0, 4, 0, 0, 0))
                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Order ID", Alignment.LEFT, 0, 3, 0, 0, 0));
            textFormating.textBoldLongLeft(p, "------------------------------------------------");


            double total_tax_value = 0.0;
            df2.format(total_tax_value);
            float total_due_amount = 0.0f;
            int count = 1;

            for (tmpos_due_payments itemVModel : finalduepaymentList) {

                Line row = p.addLine(1, 0, PageColor.WHITE);
                // The Customer column shows the mobile number, and the due amount goes through
                // round_off.
                row.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(itemVModel.getCust_mobile()), Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getDue_amount()))), Alignment.LEFT, 0, 2, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, itemVModel.getOrder_id(), Alignment.LEFT, 0, 5, 0, 0, 0));

                total_due_amount = total_due_amount + itemVModel.getDue_amount();
                count++;
            }
            textFormating.textBoldLongLeft(p, "------------------------------------------------");

            // count starts at 1 and goes up once per row, so count − 1 is the number of dues. Dues
            // of 100, 50.5 and 20 print "Dues count-3 Amount -$ 170.5".
            textFormating.textNormalLongLeft(p, "Due Info:Dues count-" + (String.valueOf(count - 1)) + " Amount -" + currency + " " + String.format(round_off, (Float.valueOf(total_due_amount))));

            textFormating.textBoldLongLeft(p, "------------------------------------------------");
            textFormating.textNormalLongCenter(p, "Powered By Acme POS (V.10.6.96)");


            textFormating.textBoldLongLeft(p, "");
            textFormating.textBoldLongLeft(p, "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Prints a kitchen ticket for a digital order held in data. Each copy has the heading,
     * optional store name, delivery type, table or room, customer, order id, items, pay mode,
     * instructions and customer details.
     */
    public static Page printDigitalKOT(Context context, MposRepository mposRepository, data itemvalue,
                                       int no_of_prints) {

        currency = SharedPref.read("currency", null);
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        int line_spacing = SharedPref.read("line_spacing", 30);

        // No order children returns a blank page.
        if (itemvalue.getTmpos_order_child().size() != 0) {

            for (int k = 0; k < no_of_prints; k++) {
                MyUtility myUtility = new MyUtility();
                String order_id = String.valueOf(myUtility.getOrderId());

                // Every copy starts with the "Digital order KOT" heading.
                textFormating.textBoldTwentyCenter(page, "Digital order KOT");

                String name5 = SharedPref.read("store_name", null);

                try {
                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if (show_store_name == 1) {
                        textFormating.textBoldTwentyCenter(page, name5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // The delivery type prints unless it is exactly "dinein". A null value throws
                    // inside the try and is skipped.
                    if (!itemvalue.getDelivery_type().equals("dinein")) {
                        textFormating.textNormalLongCenter(page, itemvalue.getDelivery_type());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                try {

                    // A non-null table number other than the text "null" prints as "DINE-IN
                    // TABLE-" plus the number.
                    if (itemvalue.getTable_no() != null) {

                        String tb_no = itemvalue.getTable_no();
                        if (!tb_no.equals("null")) {

                            String table_room_name = "DINE-IN TABLE-" + itemvalue.getTable_no();
                            textFormating.textNormalLongCenter(page, table_room_name);
                        }

                    } else if (!itemvalue.getRoom_no().equals(null)) {

                        // Without a table, equals(null) is false for any non-null room number, so
                        // this branch runs whenever one exists. A null room number throws, and the
                        // catch drops the line.
                        String tb_no = itemvalue.getRoom_no();
                        if (!tb_no.equals("null")) {

                            String table_room_name = "DINE-IN ROOM NO-" + itemvalue.getRoom_no();
                            textFormating.textNormalLongCenter(page, table_room_name);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                // The customer name is centred and the order id left-aligned.
                textFormating.textNormalLongCenter(page, "Customer  :" + itemvalue.getCust_name());
                textFormating.textNormalLongLeft(page, "Order Id  :" + itemvalue.getOrder_id());

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQty(page, "Item Name", "Qty");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                int i = 1;
                // Only the item rows print once per item. The pay mode, the note, the customer
                // block and the trailing blank lines follow the loop and print once per ticket.
                for (DigitalOrderItem itemVModel : itemvalue.getTmpos_order_child()) {
                    // Item numbers start at 1 and go up by one for each item.
                    String KEY = String.valueOf(i);
                    StringBuilder stringBuilder1 = new StringBuilder();
                    StringBuilder stringBuilder = new StringBuilder();

                    boolean mAddExtra = false;
                    boolean mRemoveExtra = false;

                    String name = KEY + "." + itemVModel.getTitle();
                    if (mAddExtra && stringBuilder1.length() != 0 && (!mRemoveExtra || stringBuilder.length() == 0)) {
                        name = name + "(ADD-" + stringBuilder1;

                    } else if (mAddExtra && stringBuilder1.length() != 0 && mRemoveExtra && stringBuilder.length() != 0) {
                        name = name + "(ADD-" + stringBuilder1 + "(REMOVE-" + stringBuilder;

                    } else if (!(mAddExtra && stringBuilder1.length() != 0) && mRemoveExtra && stringBuilder.length() != 0) {
                        name = name + "(REMOVE-" + stringBuilder;


                    }

                    // The row name is the serial plus the title, and the quantity goes through
                    // String.valueOf.
                    TextFormating.funcNameQty(page, name, String.valueOf(itemVModel.getQuantity()).trim());
                    i++;
                }

                    try {

                        // The pay mode is the first payment's option. A null or empty payment list
                        // throws into the catch and the line is skipped.
                        textFormating.textNormalLongLeft(page, "Pay Mode :" + itemvalue.getTmpos_order_payment().get(0).getPayment_option());

                    } catch (Exception e) {
                        i++;
                    }
                    textFormating.textBoldLongLeft(page, "------------------------------------------------");


                    try {
                        // Instructions print with a separator only when non-empty; a null value
                        // throws and is swallowed.
                        if (itemvalue.getInstructions().isEmpty()) {
                        } else {
                            textFormating.textNormalLongLeft(page, "Note: " + itemvalue.getInstructions());
                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    } catch (Exception e) {
                    }

                    try {
                        textFormating.textNormalLongLeft(page, "Pay Mode :" + itemvalue.getTmpos_order_payment().get(0).getPayment_option());

                    } catch (Exception e) {
                    }
                    try {
                        // Customer details print only for a non-empty name; a null name is
                        // swallowed by the catch.
                        if (itemvalue.getCust_name().equals("")) {
                        } else {
                            textFormating.textNormalLongLeft(page, "Customer :" + itemvalue.getCust_name());
                            textFormating.textNormalLongLeft(page, "Phone    : " + itemvalue.getPhone());
                            textFormating.textNormalLongLeft(page, "Address    : " + itemvalue.getLine_2());
                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    } catch (Exception e) {

                    }
                    // Two blank lines end each copy, plus one more when several copies share the
                    // page.
                    textFormating.textBoldLongLeft(page, "");
                    textFormating.textBoldLongLeft(page, "");
                    if (no_of_prints > 1) {
                        textFormating.textBoldLongLeft(page, "");
                    }


            }//end no of prints loop
        }


        return page;
    }

    /**
     * Prints a customer bill for a digital order: store header, table or room, delivery type,
     * order id, pay mode, items with their charges, totals from the order, customer details,
     * footer and an optional UPI QR code, repeated per copy.
     */
    public static Page printDigitalBill(Context context, MposRepository mposRepository, data offlineOrderModel, int no_of_prints) {


        Page page = new Page();
        TextFormating textFormating = new TextFormating();
        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String outletname = SharedPref.read("store_name", null);
        String outleAlietname = SharedPref.read("alternative_outlet_name", "");
        String Address = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        // show_upi defaults to null here. equals then throws inside the footer try, which also
        // skips the powered-by line and the blank lines.
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);
        String roundoff = SharedPref.read("round_off", "%.1f");

        // An order with no items returns a blank page.
        if (offlineOrderModel.getTmpos_order_child().size() == 0) {
        } else {

            int i;
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // repeat for each requested copy
            for (i = 0; i < no_of_prints; i++) {

                // if store name is set in shared preference then print it in center
                try {
                    // isEmpty comes before the null check, so an unset store name throws and is
                    // swallowed.
                    if (!outletname.isEmpty() && !outletname.equals("null")) {
                        textFormating.textBoldLongCenter(page, outletname);
                    }
                } catch (Exception e) {
                }
                try {
                    if (outleAlietname != null && !outleAlietname.equals("null")) {
                        if (!outleAlietname.isEmpty()) {
                            textFormating.textBoldLongCenter(page, outleAlietname);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // if address1 is set in shared preference then print the text in normal font, left aligned
                try {
                    if (!Address.isEmpty() && !Address.equals("null")) {
                        textFormating.textNormalLongLeft(page, Address);
                    }
                } catch (Exception e) {
                }
                //phone in shared preference
                try {
                    if (store_phone != null && !store_phone.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //email
                try {
                    if (stores_email != null && !stores_email.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Email : " + stores_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //website
                try {
                    if (stores_website != null && !stores_website.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Website : " + stores_website);
                    }
                } catch (Exception e) {
                }
                // store note

                try {
                    if (stores_note != null && !stores_note.equals("null")) {
                        textFormating.textNormalLongCenter(page, stores_note);
                    }
                } catch (Exception e) {
                }


                //field1
                try {
                    if (field1 != null && !field1.equals("null")) {
                        textFormating.textNormalLongCenter(page, field1);
                    }
                } catch (Exception e) {
                }
                //field2
                try {
                    if (field2 != null && !field2.equals("null")) {
                        textFormating.textNormalLongCenter(page, field2);
                    }
                } catch (Exception e) {
                }
                //field3
                try {
                    if (field3 != null && !field3.equals("null")) {
                        textFormating.textNormalLongCenter(page, field3);
                    }
                } catch (Exception e) {
                }
                //field4
                try {
                    if (field4 != null && !field4.equals("null")) {
                        textFormating.textNormalLongCenter(page, field4);
                    }
                } catch (Exception e) {
                }

                // date and time

                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                try {
                    // Any non-null table number prints, even the text "null". Otherwise a non-null
                    // room number prints, and a null one throws and is logged.
                    if (offlineOrderModel.getTable_no() != null) {

                        String table_room_name = "DINE-IN TABLE-" + offlineOrderModel.getTable_no();
                        textFormating.textNormalLongCenter(page, table_room_name);


                    } else if (!offlineOrderModel.getRoom_no().equals(null)) {

                        String table_room_name = "DINE-IN ROOM NO-" + offlineOrderModel.getRoom_no();
                        textFormating.textNormalLongCenter(page, table_room_name);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // order header and delivery type

                try {
                    textFormating.textBoldLongCenter(page, "Digital Order ");
                    // The delivery type prints unless it is exactly "dinein".
                    if (!offlineOrderModel.getDelivery_type().equals("dinein")) {
                        textFormating.textNormalLongCenter(page, offlineOrderModel.getDelivery_type());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The order id and then the pay mode follow. The pay mode reads the first payment
                // outside any try, so an empty payment list throws out of the method.
                textFormating.textBoldLongLeft(page, "Order Id : " + offlineOrderModel.getOrder_id());
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                //payment mode
                textFormating.textNormalLongLeft(page, "Pay Mode :" + offlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQtyRateTotal(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");


                double item_total = 0;
                double sum = 0;
                double total_tax = 0;
                df2.format(sum);

                // l numbers the rows. is_devidable, tax_method and tax_per are overwritten per
                // item, so the last item drives the tax lines.
                int l = 1;
                int is_devidable = 0;
                int tax_method = 1;
                float tax_per = 0;

                // print each rows for ordered item
                for (DigitalOrderItem itemVModel : offlineOrderModel.getTmpos_order_child()) {

                    double qtytotal = 0;

                    String KEY = String.valueOf(l);

                    // Line value, quantity × price, and line tax, quantity × unit tax, are summed,
                    // and sum mirrors total_tax.
                    qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                    double total_tax1 = itemVModel.getQuantity() * itemVModel.getTax_value();
                    is_devidable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();


                    String charge_value = "";


                    item_total = item_total + qtytotal;
                    total_tax = total_tax + total_tax1;
                    sum = total_tax;
                    df2.format(sum);

                    tax_method = itemVModel.getTax_method();
                    String name = KEY + "." + itemVModel.getTitle();


                    // All charges of an item are joined into one line with no separator between
                    // them. Each adds the title, the charge amount in parentheses (with "%" when
                    // per_fixed is 1), a dash and the calculated charge.
                    if (itemVModel.getOrder_child_charges() != null) {

                        List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();

                        for (Order_child_charges ocharges : order_child_charges) {

                            if (ocharges.getPer_fixed().intValue() == 1) {
                                charge_value = charge_value + ocharges.getCharge_title() + "(" + ocharges.getCharge_amount() + "%)-" + ocharges.getCalculated_charge();
                            } else {
                                charge_value = charge_value + ocharges.getCharge_title() + "(" + ocharges.getCharge_amount() + ")-" + ocharges.getCalculated_charge();
                            }
                        }

                        System.out.println("order child charges" + order_child_charges);

                    }
                    String qty = String.valueOf(df2.format(itemVModel.getQuantity()));

                    // Rate and amount use round_off and the quantity uses df2, so price 40 with
                    // quantity 2 prints "40.0" and "80.0".
                    TextFormating.func(page, name, qty, String.format(roundoff, itemVModel.getPrice()), String.format(roundoff, itemVModel.getPrice() * itemVModel.getQuantity()));

                    if (charge_value.equalsIgnoreCase("")) {

                    } else {
                        textFormating.textNormalLongLeft(page, charge_value.trim());
                    }


                    l++;


                } // end of for each orders from ordered item
                // print line for separating the item section from bottom section
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                // Totals come from the order model: the subtotal, then the order-level discount
                // when non-zero, printed through String.valueOf.
                textFormating.textBoldLongRight(page, "Total Amount:" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_subtotal()));


                if (offlineOrderModel.getOrder_level_discount() != 0) {
                    textFormating.textBoldLongRight(page, "Discount:" + currency + " " + (String.valueOf(offlineOrderModel.getOrder_level_discount())));
                }

                // Divisible tax prints CGST and SGST halves of the order tax, each with the last
                // item's halved percentage.
                if (is_devidable == 1) {

                    try {

                        textFormating.textBoldLongRight(page, "CGST(" + String.format(roundoff, tax_per / 2) + "%):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes() / 2));
                        textFormating.textBoldLongRight(page, "SGST(" + String.format(roundoff, tax_per / 2) + "%):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes() / 2));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // This inc/exc line sits outside the divisible check, so it also prints after the
                // halves whenever the last item's percentage is non-zero. Method 1 is labelled
                // (inc) and others (exc).
                if (tax_method == 1) {


                    if (tax_per != 0.0) {
                        textFormating.textBoldLongRight(page, "Total Tax(inc):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes()));

                    }
                } else {

                    if (tax_per != 0.0) {
                        textFormating.textBoldLongRight(page, "Total Tax(exc):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes()));
                    }
                }


                //==============================tmpos order charges=======================================================================================

                if (offlineOrderModel.getTmpos_order_charges().size() > 0) {

                    // Each order-level charge prints as its title, the amount in parentheses, a
                    // colon and the value.
                    for (Tmpos_order_charges_digi t : offlineOrderModel.getTmpos_order_charges()) {

                        String Print_taxtoal_charge = t.getTitle() + "(" + t.getCharge_amount() + "):" + t.getValue();
                        textFormating.textBoldLongRight(page, Print_taxtoal_charge.trim());
                    }
                }
                //===============final============

                textFormating.textBoldLongRightBig(page, "Grand Total:" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_total()));
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                try {
                    // Customer details print for a non-empty name; a null name is swallowed.
                    if (offlineOrderModel.getCust_name().equals("")) {
                    } else {
                        textFormating.textNormalLongLeft(page, "Customer :" + offlineOrderModel.getCust_name());
                        textFormating.textNormalLongLeft(page, "Phone    : " + offlineOrderModel.getPhone());
                        textFormating.textNormalLongLeft(page, "Address  : " + offlineOrderModel.getLine_2());
                        textFormating.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception e) {

                }
                // if footer text is set in shared preference then print the text in normal font and centered
                try {
                    // The footer prints when it is set and not the text "null".
                    if (stores_footer_note != null && !stores_footer_note.equals("null")) {
                        textFormating.textNormalLongCenter(page, stores_footer_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // print line for separating the item section from bottom section


                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                //qr code image

                try {
                    if (show_upi.equals("1")) {

                        textFormating.textNormalLongCenter(page, "Scan & pay through any UPI App");

                        String upi_name = "You are paying to " + outletname.toLowerCase();


                        QRCode qrCode = new QRCode();
                        // The QR amount is the order total as text.
                        String text = qrCode.getUPIString(upi_id, outletname, "123", upi_name, String.valueOf(offlineOrderModel.getOrder_total()), currency_code);

                        try {
                            QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                            textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());
                            textFormating.textNormalLongCenter(page, "Powered By SamplePOS (V.10.6.96)");

                            textFormating.textBoldLongLeft(page, "");
                            textFormating.textBoldLongLeft(page, "");
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        textFormating.textNormalLongCenter(page, "Powered By SamplePOS (V.10.6.96)");
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (no_of_prints > 1) {
                    textFormating.textBoldLongLeft(page, "");
                }
            }

        }
        return page;

    }

    // Kitchen order slip for an online order, printed no_of_prints times on one page.
    public static Page printOnlineKOT(Context context, MposRepository mposRepository,OnlineOrder onlineOrderModel,int no_of_prints) {
        // Prints a kitchen ticket for an online order, with the added and removed options folded
        // into each item name.
        currency = SharedPref.read("currency", null);

        new FontStyleSelection();
        SharedPref.read("line_spacing", 30).intValue();
        Page page = new Page();
        TextFormating imageCreate = new TextFormating();

        // An empty item list returns a blank page.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0) {

            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            // The "Online KOT" heading is added once, before the copy loop, so only the first copy
            // carries it.
            imageCreate.textBoldLongCenter(page, "Online KOT");
            for (int k = 0; k < no_of_prints; k++) {

                String storeName = SharedPref.read("store_name", null);
                try {

                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if(show_store_name == 1){
                        imageCreate.textBoldLongCenter(page, storeName);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                imageCreate.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                // The customer name, the merchant reference id as the order id, and the channel
                // identify the order.
                imageCreate.textNormalLongCenter(page, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
                imageCreate.textNormalLongLeft(page, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                imageCreate.textNormalLongCenter(page, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQty(page, "Item Name", "Qty");
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                int count = 1;


                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                    String numberingtext = String.valueOf(count);

                    StringBuilder sb1 = null;
                    StringBuilder sb2 = null;

                    try {
                        // Add-on titles are joined with commas, the last comma is removed and ")"
                        // appended, so Cheese and Olives give "Cheese,Olives)". With no add-ons
                        // deleteCharAt(-1) throws, the catch logs it, and sb1 stays empty.
                        sb1 = new StringBuilder();
                        for (OptionsToAdd str : itemVModel.getOptionsToAdd()) {
                            sb1.append(str.getTitle()).append(",");//separate strings
                        }

                        sb1.deleteCharAt(sb1.length() - 1);//delete last separator
                        sb1.append(")");
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    try {
                        // Removed options are built the same way into sb2.
                        sb2 = new StringBuilder();
                        for (OptionsToRemove str : itemVModel.getOptionsToRemove()) {
                            sb2.append(str.getTitle()).append(",");//separate strings
                        }



                        sb2.deleteCharAt(sb2.length() - 1);//delete last separator
                        sb2.append(")");
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    String itemName = numberingtext + "." + itemVModel.getTitle();

                    // Both texts non-empty give "(ADD-…)(REMOVE-…)", only additions give
                    // "(ADD-…)", only removals give "(REMOVE-…)", and neither leaves the name
                    // unchanged. For example "1.Pizza" with Cheese added becomes
                    // "1.Pizza(ADD-Cheese)".
                    if ((sb1 != null && sb1.length() != 0) || (sb2 == null || sb2.length() == 0)) {

                        if ((sb1 != null && sb1.length() != 0) && (sb2 == null || sb2.length() == 0)) {
                            itemName = itemName + "(ADD-" + sb1;
                        } else if ((sb1 != null && sb1.length() != 0) && (sb2 != null && sb2.length() != 0)) {
                            itemName = itemName + "(ADD-" + sb1 +"(REMOVE-"+sb2;
                        }

                    } else {
                        itemName = itemName +"(REMOVE-"+sb2;
                    }

                    TextFormating.funcNameQty(page, itemName, String.valueOf( itemVModel.getQuantity()).trim());
                    count++;
                }


                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                try {
                    // Instructions print with a separator whenever they are non-null, even if
                    // empty.
                    if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions()!=null) {
                        imageCreate.textNormalLongLeft(page, "Note: " + onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                        imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Two blank lines close each copy.
                imageCreate.textBoldLongLeft(page, "");
                imageCreate.textBoldLongLeft(page, "");
            }

            // The extra blank line for several copies is added once, after all copies, not between
            // them.
            if(no_of_prints>1){
                imageCreate.textBoldLongLeft(page, "");
            }

        }

        return page;
    }




    // Customer bill for an online order, printed no_of_prints times on one page.
    public static Page printOnlineBill(Context context, MposRepository mposRepository,OnlineOrder onlineOrderModel,int no_of_prints) {

        // Prints a customer bill for an online order: store header, order type, merchant reference
        // as bill number, items with their add-ons, subtotal and grand total from the order
        // details, customer, footer and an optional UPI QR, repeated per copy. No tax lines are
        // printed.
        Page page = new Page();
        TextFormating imageCreate = new TextFormating();
        currency = SharedPref.read("currency",null);


        SharedPref.read("logo_image",null);
        String name = SharedPref.read("store_name",null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        // show_upi defaults to null. The null check below means an unset value prints no
        // powered-by line but still adds the blank lines.
        String show_upi = SharedPref.read("show_upi",null);
        String currencycode = SharedPref.read("currency_code",null);

        SharedPref.read("line_spacing", 30).intValue();

        String round_off_value = SharedPref.read("round_off","%.1f");


        // An empty item list returns a blank page.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0) {

            MyUtility myUtility = new MyUtility();


            for (int k = 0; k < no_of_prints; k++) {
                new FontStyleSelection();

                try {
                    if(!name.isEmpty() && !name.equals("null")) {
                        imageCreate.textBoldLongCenter(page, name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                
                try {
                    if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                        imageCreate.textBoldLongCenter(page, alternative_outlet_name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if ((user_line_1 != null)) {
                    try {
                        if (!user_line_1.equals("null")) {
                            imageCreate.textNormalLongCenter(page, user_line_1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (store_phone != null) {
                    try {
                        if (!store_phone.equals("null")) {
                            imageCreate.textNormalLongCenter(page, "Contact No : " + store_phone);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (stores_email != null) {
                    try {
                        if (!stores_email.equals("null")) {
                            imageCreate.textNormalLongCenter(page, "Email : " + stores_email);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (stores_website != null) {
                    try {
                        if (!stores_website.equals("null")) {

                            imageCreate.textNormalLongCenter(page, "Website : " + stores_website);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (stores_note != null) {
                    try {
                        if (!stores_note.equals("null")) {
                            imageCreate.textNormalLongCenter(page, stores_note);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (field1 != null) {
                    try {

                        if (!field1.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


                if (field2 != null) {
                    try {
                        if (!field2.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field2);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                try {
                    // field3 is checked with isEmpty first, so an unset value throws inside the
                    // try and is skipped.
                    if (!field3.isEmpty() && !field3.equals("null")) {


                        imageCreate.textNormalLongCenter(page,   field3);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                if (field4 != null) {
                    try {
                        if (!field4.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field4);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                imageCreate.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                try {
                    // The order type from the online order prints under the date; failures are
                    // logged.
                    imageCreate.textNormalLongCenter(page, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                String orderId = onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId();
                // The bill number line shows the merchant reference id.
                imageCreate.textBoldLongLeft(page, "Bill No  : " + orderId);


                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQtyRateTotal(page);
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                double total_tax = 0;
                df2.format(total_tax);
                int count = 1;

                String numberingtext;
                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                    numberingtext = String.valueOf(count);

                    String itemname = numberingtext + "." + itemVModel.getTitle();

                    boolean isAddonAvailable = false;



                    Log.d("dylen",String.valueOf(itemname.length()));
                    // getOptionsToAdd is used without a null check, so a null list throws out of
                    // the method.
                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        isAddonAvailable = true;
                    }

                    // The base row's rate and amount go through round_off, and the quantity
                    // through df2.
                    TextFormating.func(page, itemname, String.valueOf(df2.format(itemVModel.getQuantity())),
                            String.format(round_off_value, itemVModel.getPrice()), String.format(round_off_value, itemVModel.getPrice()*itemVModel.getQuantity()));

                    if(isAddonAvailable){
                        // For each add-on, two lines follow: item price plus add-on price, then
                        // that figure times quantity. Price 200, add-on 30 and quantity 2 print
                        // "230.0" and "460.0". Each add-on title is then listed.
                        List<OptionsToAdd> addOns = itemVModel.getOptionsToAdd();
                        if (addOns.size() > 0) {
                            for (OptionsToAdd addOn : addOns) {
                                Double addOnPrice = itemVModel.getPrice() + addOn.getPrice();
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, addOnPrice));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, addOnPrice*itemVModel.getQuantity()));
                            }
                        }

                        List<OptionsToAdd> choices = addOns;
                        if (choices.size() > 0) {
                            for (OptionsToAdd choice : choices) {
                                imageCreate.textNormalLongLeft(page, choice.getTitle());
                            }
                        }
                    }else{

                        List<OptionsToAdd> choices = itemVModel.getOptionsToAdd();
                        if (choices.size() > 0) {
                            for (OptionsToAdd choice : choices) {
                                imageCreate.textNormalLongLeft(page, choice.getTitle());
                                imageCreate.textNormalLongLeft(page, String.valueOf(choices.size()));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, choice.getPrice()));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, choice.getPrice()*choices.size()));

                            }
                        }
                    }

                    count++;
                }

                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                // Subtotal and grand total are taken as given from the order details and formatted
                // with round_off.
                imageCreate.textBoldLongRight(page, "Total Value:" + currency + " " +String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
                imageCreate.textBoldLongRightBig(page, "Grand Total:" + currency + " " +String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()));
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                try {
                    // A non-empty customer name adds the customer block with a separator; failures
                    // are logged.
                    if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                        imageCreate.textNormalLongLeft(page, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());
                        imageCreate.textNormalLongLeft(page, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                        imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (stores_footer_note != null) {
                    try {
                        if (!stores_footer_note.equals("null")) {
                            imageCreate.textNormalLongCenter(page, stores_footer_note);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                // A failure here also skips the closing blank lines of this copy.
                try {
                    // Only "1" adds the QR, using the order total as text.
                    if (show_upi != null) {
                        if (show_upi.equals("1")) {

                            imageCreate.textNormalLongCenter(page, "Scan & pay through any UPI App");

                            String billType = "You are paying to "+name.toLowerCase();

                            QRCode qrCode = new QRCode();
                            String qr_upistring = qrCode.getUPIString(upi_id, name, "123", billType, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currencycode);

                            QRCodeModel qrCodeModel = qrCode.genrateQRCode(qr_upistring);
                            imageCreate.simpleImage(page, qrCodeModel.getQrcodebitmap());


                            imageCreate.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");

                        } else {
                            imageCreate.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
                        }
                    }


                    imageCreate.textBoldLongLeft(page, "");
                    imageCreate.textBoldLongLeft(page, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // As in the online ticket, the extra blank line is added once, after all copies.
            if(no_of_prints>1){
                imageCreate.textBoldLongLeft(page, "");
            }
        }

        return page;
    }

}
