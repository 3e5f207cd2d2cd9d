/*
 * Builds an order receipt for a two-inch printer in two ways and writes it to the given
 * OutputStream. writePrintReciept assembles text blocks with fixed-width String.format patterns
 * and StringAlignUtils, then sends each block through a FontStyleSelection print call before
 * clearing it. writeAllPrintReciept draws the receipt onto a 400-pixel-wide bitmap through
 * CanvasFormatting, moving a vertical cursor down by the configured line spacing before each line.
 * It then sends the bitmap as an image, either through FontStyleSelection.printImage7 or as
 * ESCUtil bytes, optionally followed by a UPI QR code, and finishes with a feed and cut. Store
 * details and format settings come from SharedPref on every call, and both methods share the
 * currency and df2 fields.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The currency field is overwritten from settings at the start of each print method, so no value
 * carries over between calls.
 */
public class FifityEightmmTwoinchReciept implements PrinterRecieptSelection {

    String currency = "";
    /**
     * Shows at most two decimals and drops trailing zeros, so 12.0 prints as "12" and 0.5 as ".5",
     * because the pattern has no digit before the point.
     */
    DecimalFormat df2 = new DecimalFormat(".##");

    /**
     * Prints in text mode: each block is built into a string, sent to os, and then reset, so the
     * order of the print calls is the order on paper.
     */
    public void writePrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring,
                                  String additionalChargeString, OutputStream os
    ) {

        // These buffers are reused for each block and cleared after printing, which stops earlier
        // text from being sent twice.
        String BILL = "", BILL1 = "", BILL2 = "", ITEMS = "", SEPERATOR = "";
        SharedPref.read("customer_name", null);
        String store_id, user_id;

        FontStyleSelection ffnormal = new FontStyleSelection();
        FontStyleSelection ffbold = new FontStyleSelection();
        currency = SharedPref.read("currency", null);


        // The column widths are 30 centred for the header, 30 left-aligned for wrapped item names,
        // 35 left-aligned for the date line and 40 centred for the footer.
        StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
        StringAlignUtils util1 = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils util2 = new StringAlignUtils(35, StringAlignUtils.Alignment.LEFT);
        new StringAlignUtils(30, StringAlignUtils.Alignment.RIGHT);
        StringAlignUtils util3 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

        String name1 = SharedPref.read("store_name", null);
        // The two address settings are joined with no separator between them before being centred.
        String address1 = SharedPref.read("user_line_1", null) + SharedPref.read("user_line_2", null);
        store_id = SharedPref.read("store_id", null);
        user_id = SharedPref.read("username", null);
        SharedPref.read("round_off", "%.1f");

        MyUtility myUtility = new MyUtility();

        // The store name is printed on its own through printBold, so only this line is bold and
        // the address that follows prints in normal weight.
        BILL1 = BILL1 + util.format(name1);
        ffbold.printBold(BILL1, 1, os);
        BILL1 = "";

        BILL = BILL + util.format(address1);

        BILL += util.format("Bill no - " + tmpos_order1.getOrder_id());
        // The date and time stored on the order are printed exactly as they are, separated by a
        // comma.
        BILL += util2.format(tmpos_order1.getCreated_date() + ", " + tmpos_order1.getCreated_time());
        ffnormal.printNormal(BILL, 1, os);
        BILL = "";

        // A 32-dash rule fills the paper width used by the item formats below.
        SEPERATOR = SEPERATOR + "--------------------------------" + "\n";
        ffnormal.printNormal(SEPERATOR, 1, os);
        SEPERATOR = "";

        // The header uses left-justified columns of 10, 2 and 8 characters and a right-justified
        // column of 3, so the labels sit above the item columns.
        String strFormat = "%-10s %-2s %3s %-8s%n";
        ITEMS = ITEMS + String.format(strFormat, "Item", " Qty", "  Rate", " Total");
        ffbold.printBold(ITEMS, 1, os);
        ITEMS = "";

        SEPERATOR = SEPERATOR + "--------------------------------" + "\n";
        ffnormal.printNormal(SEPERATOR, 1, os);
        SEPERATOR = "";

        double total1 = 0;
        double total_tax_value = 0;
        ArrayList<tmpos_order_child> childlist = new ArrayList<tmpos_order_child>();

        int i = 1;
        // Items are numbered from 1 in list order, and the number becomes part of the name before
        // the length check.
        for (tmpos_order_child item : tmpos_order_children) {

            item.getTax_method();

            String itemfullname = i + "." + item.getTitle();
            // Names longer than 11 characters are split: for item 1 titled "Chicken Biryani",
            // "1.Chicken B" goes on the first line with the numbers, and "iryani" goes on the next
            // line, indented by two spaces.
            if (itemfullname.length() > 11) {

                String subitemname = itemfullname.substring(0, 11);
                String strFormat1 = "%-10s %-3s %3s %-8s%n";
                // The line total is worked out here as price times quantity and is not read from
                // the order; each number gets leading spaces so it is pushed away from the
                // previous column.
                BILL2 = BILL2 + String.format(strFormat1, subitemname, String.valueOf(" " + item.getQuantity()), String.valueOf("  " + item.getPrice()), String.valueOf("  " + item.getPrice() * item.getQuantity()));

                String subitemname1 = itemfullname.substring(11, itemfullname.length());
                BILL2 = BILL2 + util1.format("  " + subitemname1);

            } else {
                // Short names are padded to 11 columns so their numbers line up with those of
                // split names.
                String strFormat1 = "%-11s %-3s %3s %-8s%n";
                BILL2 = BILL2 + String.format(strFormat1, itemfullname, String.valueOf(" " + item.getQuantity()), String.valueOf("  " + item.getPrice()), String.valueOf("  " + item.getPrice() * item.getQuantity()));
            }

            i = i + 1;
        }

        // All item lines are sent together in one normal-weight print.
        ffnormal.printNormal(BILL2, 1, os);
        BILL2 = "";

        SEPERATOR = SEPERATOR + "--------------------------------";
        SEPERATOR = SEPERATOR + "\n";
        ffnormal.printNormal(SEPERATOR, 1, os);
        SEPERATOR = "";

        // A null discount on the order counts as zero.
        double discounted_value = tmpos_order1.getDiscount() != null ? Double.parseDouble(tmpos_order1.getDiscount()) : 0;
        double grand_total = 0;

        String BILL6 = "";
        // The total shown is the order's stored subtotal, not a sum of the item lines above.
        BILL6 = BILL6 + util2.format("Total Value:" + currency + String.valueOf(tmpos_order1.getOrder_subtotal()));
        ffbold.printBold(BILL6, 1, os);
        BILL6 = "";

        // The additional-charge text from the caller is printed bold exactly as it is passed in.
        ffbold.printBold(additionalChargeString, 1, os);

        float total_tax = tmpos_order1.getOrder_level_total_taxes();


        // The discount is rounded to two decimals before printing: 5.678 becomes Math.round(567.8)
        // = 568, which gives 5.68.
        if (discounted_value != 0) {
            double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
            grand_total = total_tax_value + total1 - roundOff_discounted_value;
            BILL6 = BILL6 + "            Discount: " + currency + " " + String.valueOf(roundOff_discounted_value) + "\n";
            // The tax line appears only for a non-zero order tax and uses df2, so 12.5 prints as
            // "12.5".
            if (total_tax != 0) {
                BILL6 = BILL6 + "    " + "Total Tax  (" + taxstring + "): " + currency + " " + df2.format(total_tax) + "\n";
            }

            // The printed Grand Total is the order's stored total, not the locally computed
            // grand_total.
            BILL6 = BILL6 + "         Grand Total: " + currency + " " + String.valueOf(tmpos_order1.getOrder_total() + "\n");
        } else {
            grand_total = total_tax_value + total1;
            if (total_tax != 0) {
                BILL6 = BILL6 + "    " + "Total Tax  (" + taxstring + "): " + currency + " " + df2.format(total_tax) + "\n";
            }

            // With no discount, only the tax line (if any) and the stored grand total are printed.
            BILL6 = BILL6 + "         Grand Total: " + currency + " " + String.valueOf(tmpos_order1.getOrder_total()) + "\n";
        }

        ffnormal.printBold(BILL6, 1, os);

        BILL6 = "";

        BILL1 = BILL1 + "--------------------------------" + "\n";
        ffnormal.printNormal(BILL1, 1, os);
        BILL1 = "";
        // The footer is centred in 40 columns and printed in the small font.
        BILL1 = BILL1 + util3.format("Powered By ExamplePOS (V.10.6.96)");
        ffnormal.printSmall(BILL1, 1, os);

        // The closing rule is followed by two blank lines in the same print call.
        SEPERATOR = SEPERATOR + "--------------------------------" + "\n";

        SEPERATOR = SEPERATOR + "\n";
        SEPERATOR = SEPERATOR + "\n";
        ffnormal.printNormal(SEPERATOR, 1, os);


        String pattern = "\\P{Print}";
        BILL6 = BILL6.replaceAll(pattern, "");

        tmpos_order tmpos_order = new tmpos_order();
        tmpos_order.setStore_id(store_id);
        tmpos_order.setUser_id(user_id);
        tmpos_order.setOrder_state("fulfilled");
        tmpos_order.setInstructions("none");
        tmpos_order.setQuantity(childlist.size());
        tmpos_order.setOrder_id(tmpos_order1.getOrder_id());
        tmpos_order.setCreated_date(myUtility.createDateFormate());
        tmpos_order.setCreated_time(myUtility.createDateFormate());
        tmpos_order.setOrder_subtotal(Float.parseFloat(String.valueOf(total1)));
        tmpos_order.setOrder_total(Float.parseFloat(String.valueOf(grand_total)));
        tmpos_order.setOrder_level_total_taxes(Float.parseFloat(String.valueOf(total_tax_value)));
        tmpos_order.setDiscount(String.valueOf(discounted_value));

        tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
        tmpos_order_payment.setOrder_id(tmpos_order1.getOrder_id());
        tmpos_order_payment.setPayment_option("Cash");
        tmpos_order_payment.setAmount(Float.parseFloat(String.valueOf(grand_total)));

    }

    /**
     * Renders the full receipt as an image; print_support chooses how it is sent, where 1 uses
     * ESCUtil raster bytes and any other value uses printImage7. Each line advances yPos by
     * line_spacing and then draws at the new position.
     */
    @Override
    public void writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring, String additionalChargeString, OutputStream os, int print_support) {
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // One Rect is handed to every left-aligned draw helper.
        Rect bounds = new Rect();
        int final_size = 2000; // size by default
        int size = tmpos_order_children.size();
        // Line spacing defaults to 30 pixels when the setting is absent, and it also sets the
        // per-item height allowance below.
        int line_spacing = SharedPref.read("line_spacing", 30);
        final_size = (size * Math.max(50, 3 * line_spacing)) + final_size;

        // The canvas is 400 pixels wide and 2000 pixels tall plus, per item, 50 or three line
        // spacings (wrapped name and discount), whichever is larger, so three items give 2270 at
        // the default spacing. Content past that height is not drawn, and yPos is later passed as
        // the printed height.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The canvas draws straight into imageBitmap, so the bitmap sent later holds everything
        // drawn here.
        Canvas canvas = new Canvas(imageBitmap);

        // Black text on a white background
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // xPos is the horizontal centre, 200, which is passed to every centred draw helper.
        int xPos = (canvas.getWidth() / 2);
        // yPos starts 30 pixels down and, at the end, becomes the height of bitmap that is
        // printed.
        int yPos = 30;
        FontStyleSelection ffnormal = new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
        String phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        // The value read from setting "field5" is printed with an "FSSAI No" prefix.
        String fssai = SharedPref.read("field5", null);

        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);

        String user_id;

        // =================================================pos user detail=========================================================
        user_id = SharedPref.read("username", null);
        // round_off is a String.format pattern used for every total below and defaults to one
        // decimal place.
        String round_off = SharedPref.read("round_off", "%.1f");

        SharedPref.read("round_off", "%.1f");
        // item lines use two decimals only when the configured format asks for two or three
        String item_round_off;
        // For example, "%.3f" makes the item columns use "%.2f", while "%.0f" makes them use
        // "%.1f".
        if (round_off.contains("3") || round_off.contains("2")) {
            item_round_off = "%.2f";
        } else {
            item_round_off = "%.1f";
        }

        // When logo_image is "1" and the file exists, the logo is scaled to 200 by 200 and drawn
        // at x 100, which centres it on the 400-pixel width, and yPos moves down 250. A missing
        // setting or a failed decode is caught, and layout continues with no logo.
        try {


            String logo_image = SharedPref.read("logo_image", null);

            if (logo_image.equals("1")) {
                File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);

                    canvas.drawBitmap(resized, 100, yPos, null);
                    yPos = yPos + 250;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        yPos = yPos + line_spacing;
        // This method always prints the "Reprinted Bill" heading.
        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Reprinted Bill");

        // A null order state is caught, so the status line is left out and the rest of the receipt
        // still prints.
        try {
            // if cancelled bill than show it
            if (tmpos_order1.getOrder_state().equalsIgnoreCase("cancelled")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill Status:: cancelled");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // There are at most two lines: a 30-character name prints as 21 characters and then 9, and
        // any remainder is drawn whole, however long. A null name is caught silently and no name
        // is drawn.
        try {
            // store name is split into lines of 21 characters
            if (name1.trim().length() <= 21) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
            } else {
                String oldstr = name1;
                yPos = yPos + line_spacing;
                // name1 now holds only the first 21 characters, so the UPI payee name and note
                // later use this shortened name.
                name1 = oldstr.substring(0, 21);
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                yPos = yPos + line_spacing;
                String rest_of_addres = oldstr.substring(21);
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, rest_of_addres.toUpperCase());
            }
        } catch (Exception e) {

        }


        // The address is drawn on at most two lines of 36 characters: an 80-character address
        // prints characters 0 to 35 and then 36 to 71, and the rest is not drawn. An empty
        // address, or the literal text "null", is skipped.
        try {
            if (!address1.isEmpty() && !address1.equals("null")) {


                if (address1.length() < 36) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);
                } else {
                    yPos = yPos + line_spacing;
                    String sub = address1.substring(0, 36);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, sub);

                    sub = address1.substring(36, address1.length());
                    if (sub.length() <= 36) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, sub);
                    } else {
                        // sub keeps its full length here, so each nested check repeats the same
                        // test, and only the final branch cuts it to 36 characters.
                        sub = sub.substring(0, sub.length());
                        if (sub.length() <= 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, sub);
                        } else {
                            sub = sub.substring(0, sub.length());
                            if (sub.length() <= 36) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, sub);
                            } else {
                                yPos = yPos + line_spacing;
                                sub = sub.substring(0, 36);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, sub);

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        yPos = yPos + line_spacing;
        // The contact line is drawn whether or not a phone number is set.
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + phone);

        // Email and website are skipped when the setting is null or holds the text "null".
        if (stores_email != null) {
            if (!stores_email.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
            }
        }
        if (stores_website != null) {
            if (!stores_website.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + stores_website);
            }
        }

        try {
            if (field1 != null) {
                if (!field1.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // field2 is skipped when null or empty; unlike the other fields, it is not compared
            // with the text "null".
            if (field2 != null) {
                if (!field2.isEmpty()) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (field3 != null) {
                if (!field3.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (field4 != null) {
                if (!field4.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                }
            }
            if (fssai != null) {
                if (!fssai.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (stores_note != null) {
                if (!stores_note.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String date = "";
        // The order date string is printed exactly as stored.
        date = tmpos_order1.getMy_order_date();

        // bill time format
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate = null;

        try {
            // The stored time is read as 24-hour and printed as 12-hour, so "14:05:00" becomes
            // "02:05 PM". If the time is missing or parsing fails, Timedate stays null and the
            // time is left blank.
            Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        String time = Timedate != null ? outputformat.format(Timedate) : "";

        // When the time could not be parsed, this line ends with ", " followed by nothing.
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, date + ", " + time);
        yPos = yPos + line_spacing;
        // The bill number is drawn bold and the order id in normal weight on the next line.
        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + tmpos_order1.getBill_number());
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + tmpos_order1.getOrder_id());

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        // A table name longer than 5 characters gets its own line shared with the payment mode,
        // and the user goes below it; a name such as "T1" shares its line with the user instead. A
        // null table name is caught and replaced by one line showing payment mode "Cash" and the
        // user.
        try {
            if (tmpos_order1.getTable_name().length() > 5) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Table :" + tmpos_order1.getTable_name() + "     Payment Mode :" + tmpos_order1.getPayment());
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "User  :" + user_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Table :" + tmpos_order1.getTable_name() + "   User :" + user_id);
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Payment Mode :" + tmpos_order1.getPayment());
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        } catch (Exception e) {

            e.printStackTrace();
            String paymentMode = "Cash";
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode:" + paymentMode + "User:" + user_id);
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        }

        yPos = yPos + line_spacing;
        // The header labels line up with the fixed x positions used for items: quantity at 220,
        // rate at 260 and total at 320.
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");


        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        double total_tax_value = 0;
        df2.format(total_tax_value);
        int i = 1;

        int is_divisble = 0;
        float tax_per = 0;
        boolean mixed_tax = false;
        // An empty item list throws here, outside any try, before anything is sent to the printer,
        // so callers must pass at least one item.
        tmpos_order_children.get(0).getTax_name();
        double discount;
        int discount_type;
        double discount_rate;
        // printing items
        for (tmpos_order_child item : tmpos_order_children) {

            // is_divisble and tax_per keep the values of the last item after the loop; if items
            // differ in rate or split, the CGST/SGST split is not printed and the total tax is
            // shown as one line.
            if (i > 1 && (is_divisble != item.getIs_devidable() || tax_per != item.getTax_per())) {
                mixed_tax = true;
            }
            is_divisble = item.getIs_devidable();
            tax_per = item.getTax_per();
            item.getTax_method();
            discount = item.getDiscount();
            discount_type = item.getDiscount_type();
            discount_rate = item.getDiscount_rate();


            // Names of up to 30 characters, including the number prefix, fit on one line next to
            // the numbers.
            String itemfullname = i + "." + item.getTitle();
            if (itemfullname.length() <= 30) {
                itemfullname = itemfullname.trim();

                int lenth = itemfullname.length();
                int g = 30 - lenth;
                for (int k = 0; k < g; k++) {
                    itemfullname = itemfullname + " ";
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemfullname.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(item.getQuantity()));
                // For a discounted item, the rate column shows the price before discount while the
                // total uses the discounted price: a price of 100 before discount, 90 after, and
                // quantity 2 print "100.00" and "180.00" under "%.2f".
                if (discount > 0) {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, item.getPricebeforeDiscount()));
                }else{
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, item.getPrice()));
                }
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, item.getPrice() * item.getQuantity()));

                // Discount type 1 shows the rate with a percent sign and other types show it
                // plain; nothing is drawn when the rate is zero, even if the discount is above
                // zero.
                if (discount > 0) {
                    if (discount_type == 1) {
                        if (discount_rate > 0) {
                            String discatn = "Discount::(" + discount_rate + "%)";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, discatn.trim());
                        }

                    } else {
                        if (discount_rate > 0) {
                            String discatn = "Discount::(" + discount_rate + ")";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, discatn.trim());
                        }

                    }
                }

            } else {

                // going to break int two lines

                String oldstr = itemfullname;
                itemfullname = itemfullname.substring(0, 30);

                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemfullname.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(item.getQuantity()));

                if (discount > 0) {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, item.getPricebeforeDiscount()));
                }else{
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, item.getPrice()));
                }
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, item.getPrice() * item.getQuantity()));


                // The remainder is drawn whole on one line, however long it is.
                String rest_of_addres = oldstr.substring(30);
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, rest_of_addres.trim());


                if (discount > 0) {
                    if (discount_type == 1) {
                        if (discount_rate > 0) {
                            String discatn = "Discount::(" + discount_rate + "%)";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, discatn.trim());
                        }

                    } else {
                        if (discount_rate > 0) {
                            String discatn = "Discount::(" + discount_rate + ")";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, discatn.trim());
                        }

                    }
                }

            }

            i = i + 1;
        }

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        // Forcing is_divisble to 0 makes the tax section print one total-tax line instead of the
        // CGST/SGST halves when items differ in rate or split.
        if (mixed_tax) {
            is_divisble = 0;
        }

        double discounted_value = 0;
        if (tmpos_order1.getDiscount() != null) {
            // A discount string that is not numeric throws NumberFormatException here, outside any
            // try.
            discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
        }

        yPos = yPos + line_spacing;
        // The amount shown is the order subtotal plus item-level charges, so 240 and 5.5 print as
        // "245.5" under "%.1f".
        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off, tmpos_order1.getOrder_subtotal()+tmpos_order1.getItem_level_total_charges()));


        float total_tax = tmpos_order1.getOrder_level_total_taxes();

        // One trailing comma is removed and the rest is split on commas, so "Service: 10, Packing:
        // 5," draws two lines; empty pieces are kept and each still takes a line.
        if (!additionalChargeString.isEmpty()) {
            String additionalChargeString1 = additionalChargeString.trim();
            if (additionalChargeString1.endsWith(",")) {
                additionalChargeString1 = additionalChargeString1.substring(0, additionalChargeString1.length() - 1);
            }
            String[] twoStringArray = additionalChargeString1.split(",", additionalChargeString1.length());
            for (int k = 0; k < twoStringArray.length; k++) {
                String additional_charges = twoStringArray[k];
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, additional_charges);
            }
        }


        // With a discount, the order is: discount, coupon discount, tax and then grand total.
        if (discounted_value != 0) {

            if (tmpos_order1.getDiscount() != null) {
                if (!(Float.parseFloat(tmpos_order1.getDiscount()) == 0)) {
                    // When a coupon is present, the discount line shows the order discount minus
                    // the coupon amount: a discount of "50" with coupon 20 prints "Discount: 30.0"
                    // here and "Coupon Discount: 20.0" below. If the two are equal, only the
                    // coupon line appears.
                    if (tmpos_order1.getCouponDiscounttotal() != 0) {
                        float actual_only_discount = Float.parseFloat(tmpos_order1.getDiscount()) - tmpos_order1.getCouponDiscounttotal();
                        if (actual_only_discount != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off, actual_only_discount));
                        }
                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off, Float.valueOf(tmpos_order1.getDiscount())));
                    }
                }
            }
            try {
                if (tmpos_order1.getCouponDiscounttotal() != 0) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off, tmpos_order1.getCouponDiscounttotal()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (total_tax != 0) {
                // When items split their tax, the order tax is halved into CGST and SGST at half
                // the rate each: tax_per 18 and total tax 18 print "CGST (9.0%)" and "SGST (9.0%)"
                // at 9.0 each.
                if (is_divisble == 1) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "CGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax / 2));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "SGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax / 2));

                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off, total_tax));
                }
            }

            yPos = yPos + line_spacing;
            // The grand total is the order's stored total, drawn in the larger font.
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off, tmpos_order1.getOrder_total()));
        } else {
            // With no discount, the tax lines and grand total print exactly as in the discount
            // branch.
            if (total_tax != 0) {
                if (is_divisble == 1) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "CGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax / 2));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "SGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax / 2));

                } else {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off, total_tax));


                }
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off, tmpos_order1.getOrder_total()));


        }

        try {
            // A payment mode other than "Cash" is repeated between two rules under the totals; a
            // null payment is caught and draws nothing.
            if (tmpos_order1.getPayment().equals("Cash")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Payment Mode :" + tmpos_order1.getPayment());
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        // The customer line needs both a name and a phone, and is left out for the name "Pos User"
        // in any letter case.
        if (tmpos_order1.getCust_name() != null && tmpos_order1.getPhone() != null) {
            if (!tmpos_order1.getCust_name().equalsIgnoreCase("Pos User")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldFifteenCenter(paint, canvas, xPos, yPos, "Customer: " + tmpos_order1.getCust_name() + "(" + tmpos_order1.getPhone() + ")");
            }
        }
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

        yPos = yPos + line_spacing;
        // The footer note is drawn centred in the smaller font just above the closing line.
        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, stores_footer_note);
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By ExamplePOS (V.10.6.96)");

        Log.d("bit_ht", String.valueOf(yPos));

        try {
            // Any value other than "1" prints the bitmap, feeds and cuts, then returns without the
            // UPI QR code. A null show_upi is treated like any other value that is not "1".
            if (!"1".equals(show_upi)) {
                int yPos2 = canvas.getHeight();
                Log.d("canh", String.valueOf(yPos2));
                // A 50-pixel margin is added to the height that is passed as the printed height.
                yPos = yPos + 50;

                try {
                    // An IOException while sending is logged, and the feed and cut below still
                    // run.
                    if (print_support == 0) {
                        ffnormal.printImage7("Hello World", os, imageBitmap,yPos);
                    } else if (print_support == 1) {
                        byte[] bytes = ESCUtil.printBitmap(imageBitmap,yPos,0);
                        ffnormal.sendData(os, bytes);
                    } else {
                        ffnormal.printImage7("Hello World", os, imageBitmap,yPos);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The receipt ends here with a feed and cut, and the QR section is skipped.
                ffnormal.feedCutBluetoothNew(os);

                return;
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");

            // A null store name throws here; the outer catch then returns with nothing sent and no
            // cut.
            String note = "You are paying to " + name1.toLowerCase();
            QRCode qrCode = new QRCode();
            // The QR payload carries the UPI id, the store name, the note, the order total as text
            // and the currency code.
            String upi_str = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(tmpos_order1.getOrder_total()), currency_code);

            // generate QR code for upi
            try {
                // If the QR code cannot be generated, the receipt is sent and cut without it.
                QRCodeModel pr = qrCode.genrateQRCode(upi_str);

                // The QR bitmap is drawn at x 100, and yPos moves down 350 so that the code falls
                // within the printed height.
                canvas.drawBitmap(pr.getQrcodebitmap(), 100, yPos, null);
                yPos = yPos + 350;

                Log.d("canh", String.valueOf("786"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The same transport choice as the non-UPI path, now with the height that includes
                // the QR code.
                if (print_support == 0) {
                    ffnormal.printImage7("Hello World", os, imageBitmap,yPos);
                } else if (print_support == 1) {
                    byte[] bytes = ESCUtil.printBitmap(imageBitmap,yPos,0);
                    ffnormal.sendData(os, bytes);
                } else {
                    ffnormal.printImage7("Hello World", os, imageBitmap,yPos);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure in this block, including a missing QR bitmap, returns before the final
            // feed and cut.
            e.printStackTrace();
            return;

        }
        try {
            // Feeds and cuts after a receipt with the QR code; a failure here is only logged.
            ffnormal.feedCutBluetoothNew(os);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
