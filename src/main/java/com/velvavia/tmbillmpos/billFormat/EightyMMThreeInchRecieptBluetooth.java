/*
 * Draws one order's bill onto a 565-pixel-wide white bitmap and sends that image to a printer
 * through the given output stream, followed by a feed-and-cut. Store settings come from
 * SharedPref, and order data comes from the tmpos_order and its child items. Drawing runs top to
 * bottom: header (logo, status, store details, date, bill and order numbers), then table, user and
 * payment, then item rows, then totals with discount and tax lines, then customer, footer and an
 * optional UPI QR code. A single y_position is advanced after every line, and its final value is
 * passed to the print routine as the image height to send. Many sections have their own catch, so
 * a missing value usually drops just that section, while any other error abandons the whole print.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One receipt layout behind PrinterRecieptSelection. It places text by pixel offsets on a
 * 565-pixel canvas through CanvasFormatting and sends the result through FontStyleSelection or
 * ESCUtil.
 */
public class EightyMMThreeInchRecieptBluetooth implements PrinterRecieptSelection {
    Context context;

    /**
     * Reloaded from the "currency" preference on every print and put in front of money amounts. If
     * the preference is unset it stays null, and string concatenation then prints the word "null".
     */
    String currency = "";

    /**
     * Leaves context null; the receipt method below only reads SharedPref and the arguments.
     */
    public EightyMMThreeInchRecieptBluetooth() {
    }

    public EightyMMThreeInchRecieptBluetooth(Context context) {
        this.context = context;
    }

    /**
     * additionalChargeString is a comma-separated list printed one entry per line, and taxstring
     * labels the single tax line. os receives all printer bytes, and which_printer_selectd chooses
     * how the bitmap is encoded. Nothing is returned; failures are only logged.
     */
    @Override
    public void writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> item, tmpos_order my_main_order,
                                     String taxstring, String additionalChargeString,
                                     OutputStream os, int which_printer_selectd) {

        // Outer guard: an exception not caught by an inner block (for example an empty item list
        // or a non-numeric order discount) skips everything after it, including sending the image
        // and cutting.
        try {


            currency = SharedPref.read("currency", null);
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            Rect rect12 = new Rect();

            // Default 30 px. Almost every printed line moves y down by this amount, so it sets
            // both line density and, through my_size, the bitmap height.
            int line_spacing = SharedPref.read("line_spacing", 30);

            // The bitmap height is set before drawing: 2000 px plus, per item, 50 px or three line
            // spacings (wrapped name and discount), whichever is larger. For example, 10 items at
            // the default spacing give 2900 px. Anything drawn below that height is not on the
            // bitmap, so very long notes can run past it.
            int my_size = item.size() * Math.max(50, 3 * line_spacing);
            int final_size = (2000 + my_size);


            // ARGB_8888 keeps full colour while drawing; the bitmap starts fully transparent until
            // the fill below.
            Bitmap bmp = Bitmap.createBitmap(565,
                    final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // Paints the background white so areas with no text are white rather than transparent
            // pixels.
            canvas.drawColor(Color.WHITE);

            // Horizontal centre used by every centred text call; integer division gives 565 / 2 =
            // 282.
            int x_position = canvas.getWidth() / 2;
            // Starts one spacing below the top edge instead of at zero.
            int y_position = line_spacing;

            //font style selection
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // shared preference values
            String name = SharedPref.read("store_name", null);
            // These preferences default to null, unlike the ones below. Calls such as
            // address.length(), name.trim() or show_upi.equals() then throw inside their own try
            // blocks, so only that section is left off.
            String address = SharedPref.read("user_line_1", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            String upi_id = SharedPref.read("upi_id", null);

            // These default to "" and are also compared against the literal text "null" further
            // down, so a stored "null" is treated the same as an empty value.
            String store_phone = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", "");
            String store_website = SharedPref.read("stores_website", "");

            String field1 = SharedPref.read("field1", "");
            String field2 = SharedPref.read("field2", "");
            String field3 = SharedPref.read("field3", "");

            String field4 = SharedPref.read("field4", "");
            String fssai = SharedPref.read("field5", "");

            String store_note = SharedPref.read("stores_note", "");
            String footer_note = SharedPref.read("stores_footer_note", "");
            SharedPref.read("table_name", "");
            String user = SharedPref.read("username", "");
            // Format pattern applied with String.format to every rounded money value. With the
            // default "%.1f", 12.36 prints as "12.4".
            String round_off_value = SharedPref.read("round_off", "%.1f");


            try {
                // The logo is drawn only when this preference is exactly "1" and the image file
                // exists.
                String logo_image = SharedPref.read("logo_image", "");


                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        // decodeFile returns null for an unreadable image; the scaling call then
                        // throws, the catch swallows it, and y is not advanced, so the bill starts
                        // without a logo gap.
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                        int logo_size = 200;

                        // Forced to 200x200 whatever the source aspect ratio. Drawn at x=200, it
                        // spans 200–400 of the 565 px width.
                        Bitmap resized = Bitmap.createScaledBitmap(myBitmap, logo_size, logo_size, true);
                        canvas.drawBitmap(resized, 200, y_position, null);
                        // 250 covers the 200 px image plus a 50 px gap before the text.
                        y_position = y_position + 250;

                    }
                }
            } catch (Exception ignored) {

            }

            y_position = y_position + line_spacing;


            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_position, y_position, "Reprinted Bill");
            try {
                // A null state throws inside this try, so the status line is skipped. Only a
                // case-insensitive "cancelled" adds the second line.
                String bill_status = my_main_order.getOrder_state();


                if (bill_status.equalsIgnoreCase("cancelled")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_position, y_position, "Bill Status:: cancelled");
                }

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            try {


                // The length check uses the trimmed name, but the cut uses the untrimmed one. A
                // 35-character name prints 28 characters, then the remaining 7 on a second line;
                // anything past 28 goes on that one second line however long it is.
                if (name.trim().length() <= 28) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x_position, y_position, name.toUpperCase());
                } else {
                    String full_name = name;
                    y_position = y_position + line_spacing;
                    // the shortened name is also used for the UPI payment below
                    name = name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x_position, y_position, name.toUpperCase());
                    y_position = y_position + line_spacing;
                    String string2 = full_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x_position, y_position, string2.toUpperCase());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            //address
            try {
                // Under 45 characters prints on one line; otherwise the first 45 and the rest are
                // printed on two lines. For example, 60 characters become 45 + 15. An address of
                // exactly 45 characters takes the split branch and prints a blank second line that
                // still uses one spacing.
                int address_length_maximum = address.length();
                if (address_length_maximum < 45) {
                    // address not more than 45
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, address);
                } else {
                    //address morethan 45
                    y_position = y_position + line_spacing;
                    String before46 = address.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, before46);
                    y_position = y_position + line_spacing;
                    String after45 = address.substring(45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, after45);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // contact details
            y_position = y_position + line_spacing;
            // Always printed, even with no phone stored, in which case only the label appears.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Contact no : " + store_phone);


            //store email
            if (!store_email.isEmpty()) {
                // Printed only when the value is neither empty nor the literal "null".
                if (!store_email.equals("null")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Email : " + store_email);
                }
            }
            //website
            if (!store_website.isEmpty() && !store_website.equals("null")) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Website : " + store_website);
            }

            // The custom fields default to "", so these catches fire only if SharedPref hands back
            // null for a stored key.
            try {
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, field1);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, field2);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, field3);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }


            try {
                if (!field4.isEmpty()) {
                    if (!field4.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, field4);
                    }
                }

                // The fifth custom field is printed with an "FSSAI No" prefix; it sits in the same
                // try as field4, so a failure in field4 also skips it.
                if (!fssai.isEmpty()) {
                    if (!fssai.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "FSSAI No " + fssai);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }


            try {
                if (!store_note.isEmpty()) {
                    if (!store_note.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, store_note);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }


            //date and time
            String date = my_main_order.getMy_order_date();
            // input date format parsed
            final String inputFormat = "HH:mm:ss";
            // Both formats use the device's default locale. A stored time of "14:05:00" is shown
            // as "02:05 PM".
            SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat);
            // date time format parsed
            SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
            Date Timedate = null;
            try {
                // parse(null) throws NullPointerException, which is why that exception is caught
                // alongside ParseException.
                Timedate = inputParser.parse(my_main_order.getMy_order_time());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            // If the order time is missing or did not parse as HH:mm:ss, Timedate is still null
            // and the time is left blank.
            String output = Timedate != null ? outputformat.format(Timedate) : "";
            y_position = y_position + line_spacing;
            // The date string is printed exactly as stored on the order, followed by two spaces
            // and the formatted time.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, date + "  " + output);


            //bill no

            y_position = y_position + line_spacing;
            // The bill number is the only bold line in the header details; the order id below is
            // printed normal.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x_position, y_position, "Bill No : " + my_main_order.getBill_number());

            //order id
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Order no - " + my_main_order.getOrder_id());


            //draw divder

            y_position = y_position + line_spacing;

            try {
                // The first divider is drawn before getTable_name() is read, so if that call
                // throws, the fallback below adds its own lines under this divider.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                        "------------------------------------------------------------------------------------------");
                // A table name of up to 5 characters shares its line with the user, and payment
                // mode gets its own line. For example, "T12" gives "Table :T12     User :<user>".
                // Longer names share a line with the payment mode instead, and the user moves to
                // the next line.
                if (my_main_order.getTable_name().length() <= 5) {
                    y_position = y_position + line_spacing;
                    //table_name
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                            "Table :" + my_main_order.getTable_name() + "     User :" + user);
                    y_position = y_position + line_spacing;

                    //payment mode
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y_position, rect12,
                            "Payment Mode :" + my_main_order.getPayment());


                } else {
                    y_position = y_position + line_spacing;
                    // table name
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                            "Table :" + my_main_order.getTable_name() + "              Payment Mode :" + my_main_order.getPayment());
                    y_position = y_position + line_spacing;

                    //user

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                            "User  :" + user);
                }


                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                        "------------------------------------------------------------------------------------------");

            } catch (Exception e) {
                e.printStackTrace();
                // Fallback when the table block throws (for example a null table name): it labels
                // the payment as Cash without reading the order, then closes with a divider.
                String paymentMode = "Cash";
                y_position = y_position + line_spacing;
                //payment mode

                canvasFormatting.textBoldTwentyLeft(paint, canvas, y_position, rect12,
                        "Pay Mode:" + paymentMode + "  User:" + user);
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                        "------------------------------------------------------------------------------------------");

            }


            //item
            y_position = y_position + line_spacing;

            //printing all items with details
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                    "Item                                             Qty      Rate      Total");
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                    "------------------------------------------------------------------------------------------");
            // Numbers the rows from 1. It also tells the mixed-rate check that an earlier item
            // exists to compare with.
            int counter = 1;
            float tax_per = 0f;
            int is_dividable = 0;
            boolean mixed_tax = false;

            // Throws on an empty item list, and the outer catch then ends the print before
            // anything is sent.
            item.get(0).getTax_name();
            for (tmpos_order_child myitem : item) {
                String actual_item_name = "";
                // tax_per and is_dividable are overwritten for every item; if items differ in rate
                // or split, the split is not printed and the total tax is shown as one line.
                if (counter > 1 && (is_dividable != myitem.getIs_devidable() || tax_per != myitem.getTax_per())) {
                    mixed_tax = true;
                }
                is_dividable = myitem.getIs_devidable();
                tax_per = myitem.getTax_per();
                double disc = myitem.getDiscount();
                int disc_type = myitem.getDiscount_type();
                double disc_rate = myitem.getDiscount_rate();
                // The row number counts toward the 30-character limit; for example, "3." plus a
                // 28-character title still fits on one line.
                actual_item_name = counter + "." + myitem.getTitle();
                //break item into 30 character
                if (actual_item_name.length() <= 30) {
                    // print item with length not more than 30
                    String item_name_trial = actual_item_name.trim();
                    int difference = 30 - item_name_trial.length();

                    for (int i = 0; i < difference; i++) {
                        item_name_trial = item_name_trial + " ";

                    }

                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, item_name_trial.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y_position, rect12, String.valueOf(myitem.getQuantity()));
                    String price_formatting = "";
                    // With a discount, the Rate column shows the pre-discount price while Total
                    // uses the discounted price. For example, before 100, price 90, qty 2 prints
                    // rate "100.0" and total "180.0".
                    if (disc > 0) {
                        price_formatting = String.format(round_off_value, myitem.getPricebeforeDiscount());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y_position, rect12, price_formatting);
                    } else {
                        price_formatting = String.format(round_off_value, myitem.getPrice());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y_position, rect12, price_formatting);
                    }
                    String total_price = String.format(round_off_value, (myitem.getPrice() * myitem.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y_position, rect12, total_price);
                    // if draw discount
                    if (disc > 0) {
                        // Type 1 shows the rate as a percentage, for example "Discount::(10.0%)";
                        // any other type shows the bare value. No line is added when disc_rate is
                        // 0, even if disc is positive.
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String dis_per = "Discount::(" + disc_rate + "%)";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, dis_per.trim());
                            }

                        } else {

                            if (disc_rate > 0) {
                                String dis_per = "Discount::(" + disc_rate + ")";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, dis_per.trim());
                            }
                        }

                    }

                } else {
                    // Names over 30 characters put the first 30 on the row with the numbers and
                    // the remainder on the next line. For example, 42 characters become 30 + 12,
                    // and the discount line then comes below the remainder.
                    String item_name_trial = actual_item_name;
                    // print item with length more than 30
                    String part1 = item_name_trial.substring(0, 30);
                    String price_formatting = "";
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, part1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y_position, rect12, String.valueOf(myitem.getQuantity()));
                    if (disc > 0) {
                        price_formatting = String.format(round_off_value, myitem.getPricebeforeDiscount());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y_position, rect12, price_formatting);
                    } else {
                        price_formatting = String.format(round_off_value, myitem.getPrice());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y_position, rect12, price_formatting);
                    }

                    String total_price = String.format(round_off_value, (myitem.getPrice() * myitem.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y_position, rect12, total_price);

                    // substring(30) takes everything left, so a very long title still produces
                    // only one continuation line.
                    String part2 = item_name_trial.substring(30);
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, part2.trim());

                    // if draw discount
                    if (disc > 0) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String dis_per = "Discount::(" + disc_rate + "%)";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, dis_per.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String dis_per = "Discount::(" + disc_rate + ")";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_position, rect12, dis_per.trim());
                            }
                        }
                    }
                }


                counter++;
            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                    "------------------------------------------------------------------------------------------");
            // Forcing 0 sends both tax branches below to the single "Total Tax" line labelled with
            // taxstring, instead of CGST/SGST halves at one item's rate.
            if (mixed_tax) {
                is_dividable = 0;
            }


            //discount

            double discounted_value = 0;
            // The order discount is stored as text. A non-numeric or empty value makes parseDouble
            // throw, which the outer catch turns into no print at all.
            if (my_main_order.getDiscount() != null) {
                discounted_value = Double.parseDouble(my_main_order.getDiscount());
            }


            y_position = y_position + line_spacing;
            // Printed before any order-level discount or tax: subtotal plus item-level charges.
            String formatted_subtotal = String.format(round_off_value, (my_main_order.getOrder_subtotal() + my_main_order.getItem_level_total_charges()));
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                    "Total Amount:" + currency + " " + formatted_subtotal);


            //additional charge
            if (!additionalChargeString.isEmpty()) {
                // After trimming, one trailing comma is removed, because a split with a positive
                // limit keeps trailing empty strings and would print a blank charge line. For
                // example, "Packing 10,Delivery 20," gives two lines.
                String my_str_additional = additionalChargeString.trim();
                if (my_str_additional.endsWith(",")) {
                    my_str_additional = my_str_additional.substring(0, my_str_additional.length() - 1);
                }
                String[] twoStringArray = my_str_additional.split(",", my_str_additional.length());

                for (int j = 0; j < twoStringArray.length; j++) {
                    String additional_charges = twoStringArray[j];
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position, additional_charges);
                }
            }

            // The tax amount shown in both branches below; lines are printed only when it is
            // non-zero.
            float total_tax = my_main_order.getOrder_level_total_taxes();

            //discounted price

            if (discounted_value != 0) {


                // Reached only for a non-zero discount, so the printed lines are Discount and/or
                // Coupon Discount, then tax, then Grand Total.
                if (my_main_order.getDiscount() != null) {
                    if (Float.parseFloat(my_main_order.getDiscount()) == 0) {


                    } else {

                        // When a coupon applies, the stored discount includes it, so only the
                        // difference is shown as Discount. For example, "50" with coupon 20 shows
                        // 30.0, and the coupon line shows 20.0. These values use String.valueOf,
                        // not round_off_value.
                        if (my_main_order.getCouponDiscounttotal() != 0) {


                            float actual_only_discount = Float.parseFloat(my_main_order.getDiscount()) - my_main_order.getCouponDiscounttotal();
                            if (actual_only_discount != 0) {
                                y_position = y_position + line_spacing;
                                String value = "Discount:" + currency + " " + String.valueOf(actual_only_discount);
                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position, value);

                            }

                        } else {
                            // Without a coupon, the discount string is printed exactly as stored.
                            y_position = y_position + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                    "Discount:" + currency + " " + my_main_order.getDiscount());


                        }

                    }
                }
                try {
                    if (my_main_order.getCouponDiscounttotal() != 0) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "Coupon Discount:" + currency + " " + String.valueOf(my_main_order.getCouponDiscounttotal()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (total_tax != 0) {
                    // The split uses tax_per from the last item and halves both rate and amount.
                    // With 5% and total tax 10.5, each line reads "(2.5%)" and "5.3" under "%.1f",
                    // so the two halves print as 10.6.
                    if (is_dividable == 1) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "CGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2));
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "SGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2));
                    } else {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value, total_tax));
                    }

                }
                // The grand total is the order total from the order record, formatted with
                // round_off_value.
                String total_price = currency + " " + String.format(round_off_value, my_main_order.getOrder_total());
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                        "Grand Total:" + total_price);
            } else {
                // Same tax lines as the discount branch, with no discount rows before them.
                if (total_tax != 0) {


                    if (is_dividable == 1) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "CGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2));
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "SGST (" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, total_tax / 2));
                    } else {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                                "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value, total_tax));
                    }
                }


                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect12, y_position,
                        "Grand Total:" + currency + " " + String.format(round_off_value, my_main_order.getOrder_total()));
            }


            y_position = y_position + line_spacing;

            // customer name
            try {
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                        "------------------------------------------------------------------------------------------");

                // The customer line is printed only when both name and phone are non-null and the
                // name is not "Pos User" (any case).
                if (my_main_order.getCust_name() != null && !(my_main_order.getPhone() == null || my_main_order.getCust_name().equalsIgnoreCase("Pos User"))) {
                    y_position = y_position + line_spacing;

                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y_position, rect12, "Customer: "
                            + my_main_order.getCust_name() + "(" + my_main_order.getPhone() + ")");
                }
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                        "------------------------------------------------------------------------------------------");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // footer notes

            if (footer_note != null) {
                // footer_note defaults to "", so the null check passes and an empty footer still
                // takes one line of space.
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, footer_note);
            }

            // powerd by
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Powered By TMBill (V.10.6.96)");


            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_position, rect12,
                    "------------------------------------------------------------------------------------------");


            //upi qr code data
            try {
                // A QR code is drawn only when show_upi is exactly "1". A null value throws here;
                // the QR is skipped, and the spacing block below falls into its catch.
                if (show_upi.equals("1")) {

                    // Fixed 20 px and 10 px steps are used here instead of line_spacing.
                    y_position = y_position + 20;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_position, y_position, "Scan & pay through any UPI App");
                    // Uses name after the 28-character cut made in the header.
                    String spliting = "You are paying to " + name.toLowerCase();
                    QRCode qRCode = new QRCode();
                    // The amount is the unformatted order total from String.valueOf, not the
                    // round_off_value text printed as Grand Total.
                    String datau = qRCode.getUPIString(upi_id, name, "123", spliting, String.valueOf(my_main_order.getOrder_total()), currency_code);
                    QRCodeModel qRCodeModel = qRCode.genrateQRCode(datau);
                    y_position = y_position + 10;

                    Bitmap bitmap = qRCodeModel.getQrcodebitmap();
                    // y is not moved past the QR image here; the 450 px step below reserves that
                    // space.
                    canvas.drawBitmap(bitmap, 200, y_position, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if(show_upi.equals("1")) {
                    // 450 px leaves room for the QR; without it, 200 px of blank paper is added.
                    // The resulting y becomes the height sent below. For example, text ending at
                    // 1500 with a QR sends 1950 rows.
                    y_position = y_position + 450;
                }else {
                    y_position = y_position + 200;
                }
            } catch (Exception e) {
                y_position = y_position + 200;
                e.printStackTrace();
            }

            // 0 and any value other than 1 both go through printImage8; only 1 uses the ESCUtil
            // raster command.
            if (which_printer_selectd == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, bmp, y_position);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    if (which_printer_selectd == 1) {

                        Bitmap bmp1 = bmp;
                        // Builds the raster command from the first y_position rows of the bitmap,
                        // and sendData then writes it to os.
                        byte[] command = ESCUtil.printBitmap(bmp1, y_position, Integer.parseInt("1"));

                        fontStyleSelection.sendData(os, command);
                    }  else {
                        fontStyleSelection.printImage8("Hello World", os, bmp, y_position);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }





            // Still runs when sending the image fails with IOException, because that failure is
            // caught locally. It is skipped only when an earlier uncaught error reached the outer
            // catch.
            fontStyleSelection.feedCutBluetoothNew(os);


        } catch (Exception ignored) {
            ignored.printStackTrace();
        }


    }
}
