/*
 * Draws a reprinted bill for a two-inch receipt onto a 400-pixel-wide bitmap and returns it
 * wrapped in a USBBillQRcode. The one method reads store details and format settings from
 * SharedPref. It then draws from top to bottom, moving a running yPos cursor down: optional logo,
 * store header, date and bill numbers, a table and payment block, one row group per order item,
 * totals with discount and tax rows, customer and footer text, and an optional payment QR code.
 * All text goes through CanvasFormatting, which takes the cursor and, for item columns, a fixed x
 * offset. Most header sections sit in their own try/catch, so a missing setting drops that section
 * and the rest of the receipt is still drawn.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The currency field is read again at the start of every call to writeAllPrintReciept, so no state
 * carries over from one receipt to the next.
 */
public class USBFifityEightmmTwoinchReciept {
    /**
     * Currency symbol that precedes every amount on the totals rows.
     */
    String currency = "";

    /**
     * Builds the whole receipt in one pass and returns a wrapper with only the bitmap set.
     * additionalChargeString is a comma-separated list of ready-made rows, each printed as
     * written, and taxstring appears in brackets when tax is shown as a single row. An empty item
     * list throws IndexOutOfBoundsException from the get(0) call before the item loop, so callers
     * must pass at least one item.
     */
    public USBBillQRcode writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring, String additionalChargeString, OutputStream os, int printer_support) {

        String user_id;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = tmpos_order_children.size();
        // Height is a guess made before drawing: 50 px per item plus 2200 px for header, totals,
        // logo and QR code. Three items give 3 * 50 + 2200 = 2350 px. Once the line spacing is
        // known the height is raised to allow three rows per item (name, wrapped name, discount)
        // and to scale the fixed allowance with a larger spacing.
        int final_size = size * 50 + 2200;
        // Default spacing is 30 px, and every text row moves yPos down by this amount.
        int line_spacing = SharedPref.read("line_spacing", 30);
        // With three items and a spacing of 40, the first estimate is 2350 and this gives 3*3*40 +
        // 2200*40/30 = 360 + 2933 = 3293 (integer division), so 3293 is used. With a spacing of 20
        // the scale factor stays at 30/30, giving 180 + 2200 = 2380.
        final_size = Math.max(final_size, size * 3 * line_spacing + 2200 * Math.max(line_spacing, 30) / 30);
        float tax_per = 0;
        int is_dividable = 0;
        boolean mixed_tax = false;
        // The width is fixed at 400 px, so every centred row uses xPos = 200.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        // The first content row lands one spacing below this start, because yPos is advanced once
        // more before the logo.
        int yPos = 30;

        new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        String show_upi = SharedPref.read("show_upi", null);
        String upi_id = SharedPref.read("upi_id", null);
        String currency_code = SharedPref.read("currency_code", null);

        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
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
        user_id = SharedPref.read("username", null);

        yPos = yPos + line_spacing;

        String disc_print;
        double discounted_value;
        double discount;
        double discount_rate;

        // This is a format string passed straight to String.format for every total, with a default
        // of "%.1f".
        String round_off_value = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off", "%.1f");
        // Item rows use at most two decimals; totals use the configured format
        String item_round_off;
        // For example, "%.3f" contains "3", so item rows use "%.2f". "%.0f" contains neither
        // digit, so item rows use "%.1f".
        if (round_off_value.contains("3") || round_off_value.contains("2")) {
            item_round_off = "%.2f";
        } else {
            item_round_off = "%.1f";
        }

        try {
            String logo_image = SharedPref.read("logo_image", null);
            // If no logo setting exists, logo_image is null and equals throws. The catch then
            // skips the logo and leaves yPos unchanged.
            if (logo_image.equals("1")) {
                String photoPath = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                File imgFile = new File(photoPath);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // The logo is scaled to 200x200 and drawn at x = 100, which leaves 100 px on
                    // each side of the 400 px canvas. The 250 px advance covers the image plus a
                    // 50 px gap.
                    Bitmap logo_bitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                    canvas.drawBitmap(logo_bitmap, 100, yPos, null);
                    yPos = yPos + 250;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This heading is drawn at the current cursor without advancing it first, so it takes the
        // row just below the logo, or the first row if there is no logo.
        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Reprinted Bill");

        try {
            // A null order state throws inside the try, and the receipt simply has no status row.
            String order_state = tmpos_order1.getOrder_state();
            if (order_state.equalsIgnoreCase("cancelled")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill Status:: cancelled");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Names of up to 21 trimmed characters take one row. A longer name is cut at 21
            // characters, and the remainder goes on a second row. name1 keeps only the first 21
            // characters from here on, and the QR payment section below uses that shortened value.
            if (name1.trim().length() <= 21) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
            } else {
                String full_name = name1;
                yPos = yPos + line_spacing;
                name1 = name1.substring(0, 21);
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                yPos = yPos + line_spacing;
                String name_rest = full_name.substring(21);
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_rest.toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Addresses of 35 characters or more are split over two rows. A null address throws
            // before yPos moves, so no address row is drawn.
            if (address1.length() < 35) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);
            } else {
                yPos = yPos + line_spacing;
                String temp;
                temp = address1.substring(0, 35);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, temp);
                yPos = yPos + line_spacing;
                temp = address1.substring(36);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, temp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
        // Email and website are skipped both when the setting is absent and when it holds the
        // literal text "null". The custom fields below are skipped only when truly null.
        if (store_email != null && !store_email.equals("null")) {
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
        }
        if (store_website != null && !store_website.equals("null")) {
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + store_website);
        }
        if (field1 != null) {
            // The row advance happens before the try, so if drawing fails a blank row is still
            // left for this field.
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (field2 != null) {
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (field3 != null) {
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (field4 != null) {
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (fssai != null) {
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (store_note != null) {
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The date is printed exactly as stored, without parsing.
        String date = tmpos_order1.getMy_order_date();
        DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        // Converts 24-hour time to 12-hour time with a marker. For example, "14:05:00" becomes
        // "02:05 PM" in an English default locale.
        DateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date date1 = null;
        try {
            // Stored time must be 24 hour "HH:mm:ss". If it is missing or parsing fails date1
            // stays null and the time is left blank.
            date1 = inputFormat.parse(tmpos_order1.getMy_order_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        String time = date1 != null ? outputformat.format(date1) : "";

        yPos = yPos + line_spacing;
        // When the time is blank, the row reads as the date followed by ", ".
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, date + ", " + time);

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + tmpos_order1.getBill_number());

        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  : " + tmpos_order1.getOrder_id());

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        try {
            // Table names longer than 5 characters share their row with the payment mode, and the
            // user goes below. Shorter names share their row with the user, and the payment mode
            // goes below. A null table name throws before anything is drawn, and the catch prints
            // a single fallback row.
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
            // The fallback row always shows "Cash", whatever payment the order holds.
            String mode = "Cash";
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode:" + mode + "User:" + user_id);
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        }

        yPos = yPos + line_spacing;

        // The item values below are drawn at x = 220, 260 and 320 so that they sit under the Qty,
        // Rate and Total headings.
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        // Numbers the items from 1. The value also marks the first item, which has no previous
        // item to compare tax settings with.
        int sno1 = 1;
        tmpos_order_children.get(0).getTax_name();
        for (tmpos_order_child s : tmpos_order_children) {
            // These fields are overwritten per item; if items differ in rate or split, the split
            // is not printed and the total tax is shown as one line.
            if (sno1 > 1 && (is_dividable != s.getIs_devidable() || tax_per != s.getTax_per())) {
                mixed_tax = true;
            }
            // After the loop these hold the last item's values, and the CGST/SGST labels use that
            // item's rate.
            is_dividable = s.getIs_devidable();
            tax_per = s.getTax_per();
            s.getTax_method();
            discount = s.getDiscount();

            int discount_type = s.getDiscount_type();
            discount_rate = s.getDiscount_rate();
            String temp;


            // The serial prefix counts toward the 30-character limit. "12." plus a 27-character
            // title fits on one row, while a 28-character title wraps.
            String item_name = sno1 + "." + s.getTitle();
            if (item_name.length() <= 30) {
                item_name = item_name.trim();
                int val = 30 - item_name.length();
                for (int i = 0; i < val; i++) {
                    item_name = item_name + " ";
                }
                yPos = yPos + line_spacing;

                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(s.getQuantity()));
                // For a discounted item, Rate shows the price before the discount, but Total uses
                // getPrice() times quantity. For example, a pre-discount price of 100, a price of
                // 90 and a quantity of 2 print Rate 100.00 and Total 180.00 under "%.2f".
                if (discount > 0) {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, s.getPricebeforeDiscount()));
                } else {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, s.getPrice()));
                }
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, s.getPrice() * s.getQuantity()));

                if (discount > 0) {
                    // Discount type 1 shows the rate with a percent sign, and any other type shows
                    // the bare rate. A discount row is added only when both the discount and the
                    // rate are positive.
                    if (discount_type == 1) {
                        if (discount_rate > 0) {
                            disc_print = "Discount::(" + discount_rate + "%)";
                            yPos = yPos + line_spacing;

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    } else {
                        if (discount_rate > 0) {
                            disc_print = "Discount::(" + discount_rate + ")";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }

                    }
                }
            } else {
                // Long names wrap: first 30 characters on the price row, the rest below
                temp = item_name;
                item_name = item_name.substring(0, 30);
                yPos = yPos + line_spacing;

                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(s.getQuantity()));
                if (discount > 0) {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, s.getPricebeforeDiscount()));
                } else {
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, s.getPrice()));
                }
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, s.getPrice() * s.getQuantity()));

                // For example, a 40-character numbered name prints its first 30 characters beside
                // the prices and the remaining 10 on this row.
                temp = temp.substring(30);

                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp.trim());

                if (discount > 0) {
                    if (discount_type == 1) {
                        if (discount_rate > 0) {
                            disc_print = "Discount::(" + discount_rate + "%)";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    } else {
                        if (discount_rate > 0) {
                            disc_print = "Discount::(" + discount_rate + ")";
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    }
                }
            }
            sno1 = sno1 + 1;
        }
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        // Mixed rates or split flags force the single "Total Tax" row, because halving the last
        // item's rate would mislabel the other items.
        if (mixed_tax) {
            is_dividable = 0;
        }
        discounted_value = 0;
        if (tmpos_order1.getDiscount() != null) {
            // The order discount is stored as text. A value that is not a number throws
            // NumberFormatException here, and nothing catches it, so the whole receipt fails.
            discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
        }
        yPos = yPos + line_spacing;
        // This total is the order subtotal plus item-level charges, taken before the order
        // discount and tax.
        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value, tmpos_order1.getOrder_subtotal() + tmpos_order1.getItem_level_total_charges()));
        // Tax is taken from the order-level total, not summed from the items.
        float total_tax = tmpos_order1.getOrder_level_total_taxes();
        if (!additionalChargeString.isEmpty()) {
            String reult = additionalChargeString.trim();
            // Only one trailing comma is removed, so "Service:10,Packing:5," yields exactly two
            // rows and no empty one.
            if (reult.endsWith(",")) {
                reult = reult.substring(0, reult.length() - 1);
            }
            // A positive limit keeps every piece, including empty ones, so "a,,b" prints three
            // rows, the middle one blank.
            String[] twoStringArray = reult.split(",", reult.length());
            for (int i = 0; i < twoStringArray.length; i++) {
                String value = twoStringArray[i];
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, value);
            }

        }
        // Both branches end with the same tax rows and Grand Total. They differ only in the
        // discount and coupon rows printed before them.
        if (discounted_value != 0) {
            String percentage = "%):";
            if (tmpos_order1.getDiscount() != null) {
                // Both assignments leave the same "%):" suffix, so the tax labels read the same as
                // in the no-discount branch.
                if (Float.parseFloat(tmpos_order1.getDiscount()) == 0) {
                    percentage = "%" + "):";
                } else {
                    if (tmpos_order1.getCouponDiscounttotal() != 0) {
                        // When a coupon applies, the order discount is treated as including it, so
                        // this row shows only the remainder. A discount of "50" with a coupon of
                        // 20 prints Discount 30.0 and then Coupon Discount 20.0, and equal values
                        // print no Discount row.
                        float actual_only_discount = Float.parseFloat(tmpos_order1.getDiscount()) - tmpos_order1.getCouponDiscounttotal();
                        if (actual_only_discount != 0) {
                            yPos = yPos + line_spacing;
                            String temp1 = "Discount:" + currency + " " + String.format(round_off_value, actual_only_discount);
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);
                        }
                    } else {
                        yPos = yPos + line_spacing;
                        String temp1 = "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(tmpos_order1.getDiscount()));
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);
                    }
                }
            }

            try {
                if (tmpos_order1.getCouponDiscounttotal() != 0) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off_value, tmpos_order1.getCouponDiscounttotal()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (total_tax != 0) {
                // A split flag of 1 prints two equal halves of the total tax, each labelled with
                // half the last item's rate. A rate of 5 with total tax 10.5 gives "CGST (2.5%):"
                // and "SGST (2.5%):", each 5.3 under "%.1f".
                if (is_dividable == 1) {
                    String temp1 = "";
                    yPos = yPos + line_spacing;
                    temp1 = "CGST (" + tax_per / 2 + percentage + currency + " " + String.format(round_off_value, total_tax / 2);
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);

                    yPos = yPos + line_spacing;
                    temp1 = "SGST (" + tax_per / 2 + percentage + currency + " " + String.format(round_off_value, total_tax / 2);
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);
                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax " + " (" + taxstring + ")" + ":" + currency + " " + String.format(round_off_value, total_tax));
                }
            }


            yPos = yPos + line_spacing;
            // Grand Total is the stored order total. It is not recomputed from the rows printed
            // above, so those rows need not add up to it.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, tmpos_order1.getOrder_total()));

        } else {
            if (total_tax != 0) {
                // Same split as in the discount branch, with the label suffix written inline
                // instead of through percentage.
                if (is_dividable == 1) {
                    String temp1 = "";
                    yPos = yPos + line_spacing;
                    temp1 = "CGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2);
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);

                    yPos = yPos + line_spacing;
                    temp1 = "SGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2);
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, temp1);
                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax " + " (" + taxstring + ")" + ":" + currency + " " + String.format(round_off_value, total_tax));
                }

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, tmpos_order1.getOrder_total()));

        }

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        // The customer row needs both a name and a phone, and is skipped for the name "Pos User"
        // in any case. When it is skipped, the two dashed separators land on consecutive rows.
        if (tmpos_order1.getCust_name() != null) {
            if (tmpos_order1.getPhone() != null) {
                if (!tmpos_order1.getCust_name().equalsIgnoreCase("Pos User")) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldFifteenCenter(paint, canvas, xPos, yPos, "Customer: " + tmpos_order1.getCust_name() + "(" + tmpos_order1.getPhone() + ")");
                }
            }
        }
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
        yPos = yPos + line_spacing;
        // The footer note is drawn even when absent, passing null through to CanvasFormatting.
        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, footer_note);
        yPos = yPos + line_spacing;

        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
        try {
            // A missing show_upi value is treated like any value other than "1".
            if ("1".equals(show_upi)) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                // name1 may already be cut to 21 characters by the header section, and a null
                // store name throws here. The catch then drops the whole QR block.
                String note = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                // The payload uses the stored payment id, the store name, a fixed third argument,
                // the note, and the order total through String.valueOf rather than the receipt's
                // rounding format.
                String myRes = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(tmpos_order1.getOrder_total()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(myRes);
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, yPos, null);
                // The code image is drawn at the current cursor, and 350 px plus one spacing is
                // reserved below it before the cursor moves on.
                yPos = yPos + 350 + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");
            } else {
                // Without a QR code the receipt ends with a 50 px bottom margin.
                yPos = yPos + 50;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shrink the bitmap to the height actually drawn
        imageBitmap.reconfigure(400, Math.min(yPos, final_size), Bitmap.Config.ARGB_8888);

        // The bitmap has already been reconfigured to min(yPos, final_size) rows, so receipt
        // length follows the content. Bitmap.reconfigure cannot exceed the original allocation,
        // which is why the height is capped at final_size.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;
    }
}
