package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Bill layout for a 3-inch (80 mm) printer. The whole receipt is drawn onto one bitmap, which is
 * sent to the printer as an image rather than as text commands.
 */
public class  EightyMMThreeInch implements PrinterSizeSelection {

    String currency = "";
    OutputStream os;
    MposRepository mposRepository;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();

    /**
     * Draws a draft advance bill for the items in kot_items_list and writes it to outputStream.
     * The totals are printed from the Order_* arguments, not from the item loop. The method always
     * returns 1, whether or not anything was printed.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        mposRepository = mposRepository1;
        this.os = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String dining = action_string;
        String bol_lang = SharedPref.read("both_lang", "0");
        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String DEFAULT = "";
        String name1 = SharedPref.read("store_name", null);
        String alt_name1 = SharedPref.read("alternative_outlet_name", "");
        String address1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);

        String user_id = SharedPref.read("username", null);
        String logo_image = SharedPref.read("logo_image", "");
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String show_order_id = SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq = SharedPref.read("item_seq", "0");
        Rect bounds = new Rect();

        // Bitmap height is 50 px per entry in itemVModelHashMap, plus a fixed margin. For example,
        // 4 entries give 200 + 1500 = 1700 px, or 2200 px when a logo or UPI QR code is enabled.
        int size = itemVModelHashMap.size();
        size = size * 50;
        int final_size = 0;


        try {
            // If show_upi or logo_image is null, this comparison throws. The catch then leaves
            // final_size at 0.
            if (show_upi.equals("1") || logo_image.equals("1")) {
                final_size = size + 2000;
            } else {
                final_size = size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String orderId = "";

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The bitmap is 565 px wide, so xPos, the centre used for centred text, is 282.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;


        // With an empty item list nothing is drawn, sent or cut, and the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            try {
                if (logo_image.equals("1")) {


                    // The logo is read from this fixed file path. If the file is absent, the logo
                    // is skipped silently and no space is reserved for it.
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is scaled to 200x200 and drawn at x 200. yPos then advances
                        // 250, which leaves a 50 px gap below the image.
                        myBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(myBitmap, 200, yPos, null);
                        yPos = yPos + 250;

                    }
                }
            } catch (Exception e) {

            }
            // flag 1 marks the customer copy and adds that heading line.
            if (flag == 1) {
                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", DEFAULT);
                if (show_brand_name.equalsIgnoreCase("1")) {
                    if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                        // Names longer than 28 characters are split into two lines. The second
                        // line takes all the remaining characters without further wrapping, so a
                        // 40-character name prints as 28 + 12.
                        if (brand_name.trim().length() <= 28) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                        } else {
                            yPos = yPos + line_spacing;
                            String brand_name1 = brand_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name1.toUpperCase());
                            yPos = yPos + line_spacing;
                            brand_name = brand_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
            }


            try {
                Integer show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    // If store_name is null, trim() throws here and the catch skips the store
                    // name.
                    if (name1.trim().length() <= 28) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                    } else {
                        String name2 = name1;
                        yPos = yPos + line_spacing;
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                        yPos = yPos + line_spacing;
                        name2 = name2.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                    if (!alt_name1.isEmpty() && !alt_name1.equals("null")) {
                        if (alt_name1.trim().length() <= 28) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name1.toUpperCase());
                        } else {
                            String name2 = alt_name1;
                            yPos = yPos + line_spacing;
                            alt_name1 = alt_name1.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name1.toUpperCase());
                            yPos = yPos + line_spacing;
                            name2 = name2.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name2.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {

            }

            try {
                // Addresses of 45 characters or more are split. The second line starts at index
                // 46, so the character at index 45 does not appear on either line.
                if (address1.length() < 45) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);

                } else {
                    yPos = yPos + line_spacing;
                    String address2 = address1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address2);
                    yPos = yPos + line_spacing;
                    address2 = address1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address2);
                }

            } catch (Exception e) {
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

            // The literal text "null" is treated the same as a missing value for every optional
            // header field.
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                } catch (Exception e) {
                }


            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                } catch (Exception e) {
                }


            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                } catch (Exception e) {
                }


            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        yPos = yPos + line_spacing;
                        // The separator line follows field4 only, so it appears only when field4
                        // is set.
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                }


            }

            if (store_note != null) {
                try {

                    if (!store_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                }


            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            // table_id must parse as an integer. The parse is not inside a try, so a missing or
            // non-numeric value aborts the whole method.
            String last_bill_number = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order order1 = mposRepository.getBillNumberFromOrderId(last_bill_number);

            // The order ids and bill number are printed only when a previous bill exists, that is,
            // when the number is neither "0" nor empty. order1 is used only inside this block.
            if (!last_bill_number.equalsIgnoreCase("0") && !last_bill_number.isEmpty()) {

                if (show_order_id.equalsIgnoreCase("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + last_bill_number);

                }

                yPos = yPos + line_spacing;
                String bill_to_print = String.valueOf(order1.getBill_number());
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + bill_to_print);


            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // The gap after the table name is shorter for names over 8 characters, which keeps
            // "User" closer to the same column.
            if (table_name.length() > 8) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_id);
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + line_spacing;
            // The Qty, Rate and Total headings line up with the x positions 330, 400 and 480 used
            // for each item row.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

            if (bol_lang.equalsIgnoreCase("1")) {
                yPos = yPos + line_spacing;
                // When both_lang is "1", a second header row with the Arabic column titles is
                // drawn under the English one.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


            Iterator<tmpos_kot_items> inItems = kot_items_list.iterator();
            // A second iterator reads only the first item. This lets inItems still visit every
            // item, including the first, in the loop below.
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            double total1 = 0;
            double total_tax_value = 0;
            tmpos_kot_items itemToUse;
            int Position = 1;
            // tax settings are taken from the first item of the list
            tmpos_kot_items itemVModel11 = iterator.next();
            int taxMethodFlag = itemVModel11.getItem_tax_method();
            int is_dividable = itemVModel11.getItem_is_devidable();
            float tax_per = itemVModel11.getItem_tax_per();
            itemVModel11.getTax_discount_method();
            itemVModel11.getItem_tax_name();
            float total_items_qty = 0;


            while (inItems.hasNext()) {
                orderId = String.valueOf(Position);
                itemToUse = inItems.next();
                // The line total uses the item price even when the rate column shows the sale
                // price for a discounted item.
                double qtytotal = itemToUse.getQuantity() * itemToUse.getItem_price();
                double total_tax = itemToUse.getQuantity() * itemToUse.getItem_tax_value();
                total_items_qty = total_items_qty + itemToUse.getQuantity();
                int disc = itemToUse.getDisc_available();
                int disc_type = itemToUse.getDiscount_type();
                double disc_rate = itemToUse.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges1 = itemToUse.getTmpos_orderchild_charges();
                total1 += qtytotal;
                total_tax_value += total_tax;

                String str_name = "";
                // item_seq "1" drops the "n." position prefix from item names.
                if (item_seq.equalsIgnoreCase("1")) {
                    str_name = itemToUse.getItem_name();
                } else {
                    str_name = orderId + "." + itemToUse.getItem_name();
                }


                int len_const = 25;

                // Item names are wrapped at 25 characters. The numbers sit on the first line, and
                // any extra name lines follow below it.
                if (str_name.length() <= len_const) {
                    str_name = str_name.trim();
                    int rest = len_const - str_name.length();
                    for (int i = 0; i < rest; i++) {
                        str_name = str_name + " ";
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_name.trim());
                    // Quantity, rate and total are drawn at fixed x positions on the same yPos as
                    // the first name line.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemToUse.getQuantity()));
                    // For items with a discount available, the rate column shows the sale price;
                    // otherwise it shows the item price.
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price()));
                    }


                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price() * itemToUse.getQuantity()));
                    if (disc == 1) {
                        // discount_type 1 prints the rate as a percentage. Any other type prints
                        // it as a plain amount. Nothing is printed when the rate is 0 or less.
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {
                        yPos = yPos + line_spacing;
                        // The per-item charge is multiplied by the quantity. For example, a 5.0
                        // charge on 3 units prints as "title-15.0".
                        String charges = tmpos_orderchild_charges1.getCharge_title() + "-" + tmpos_orderchild_charges1.getCharge_amount() * itemToUse.getQuantity();

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charges.trim());
                    }

                } else {
                    String str_temp1 = str_name;
                    str_name = str_name.substring(0, len_const);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemToUse.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price()));
                    }


                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price() * itemToUse.getQuantity()));
                    // A name longer than 25 characters uses at most three lines. The third line
                    // holds everything past 50 characters, so a 60-character name prints as 25, 25
                    // and 10.
                    str_temp1 = str_temp1.substring(len_const);
                    if (str_temp1.length() <= len_const) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_temp1.trim());
                    } else {
                        String str2 = str_temp1;
                        str2 = str2.substring(0, len_const);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str2.trim());
                        str2 = str_temp1.substring(len_const);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str2.trim());
                    }

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {
                        yPos = yPos + line_spacing;
                        String charges = tmpos_orderchild_charges1.getCharge_title() + "-" + tmpos_orderchild_charges1.getCharge_amount() * itemToUse.getQuantity();

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charges.trim());
                    }


                }
                Position = Position + 1;
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + line_spacing;
            String total_items_result = "Total Qty";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_items_result = total_items_result + ":" + "اجمالي الكمية " + total_items_qty;
            } else {
                total_items_result = total_items_result + ":" + total_items_qty;
            }

            // Total Qty is the sum of the item quantities, printed as a float, for example "Total
            // Qty:3.0".
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, DEFAULT + total_items_result);
            String total_amount_show = "Total Amount";
            if (bol_lang.equalsIgnoreCase("1")) {
                // The Arabic label here repeats the quantity label.
                total_amount_show = total_amount_show + ":" + "اجمالي الكمية ";
            } else {
                total_amount_show = total_amount_show + ":";
            }
            yPos = yPos + line_spacing;
            // round_off_value is a format pattern read from settings, defaulting to "%.1f". It is
            // applied to every amount on the bill.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, total_amount_show + currency + " " + String.format(round_off_value, Order_subtotal));


            //SGST and CGST
            if (is_dividable == 1) {

                yPos = yPos + line_spacing;

                try {
                    // For divided tax, the order tax is split evenly into CGST and SGST. For
                    // example, tax_per 18 with Order_Tax 36 prints 9.0% and 18.0 on each line.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, Order_Tax / 2));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, Order_Tax / 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!all_charge_string.isEmpty()) {
                all_charge_string = all_charge_string.trim();
                // The trailing comma is removed first, so the split does not produce an empty last
                // line.
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                int size2 = all_charge_string.length();
                // all_charge_string is a comma-separated list. Each piece is printed as its own
                // line exactly as given. The limit is the string length, which is never less than
                // the number of pieces, so no piece is merged with another.
                String[] twoStringArray = all_charge_string.split(",", size2);
                for (int i = 0; i < twoStringArray.length; i++) {
                    String additional_charges = twoStringArray[i];
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_charges);
                }
            }
            // A single total tax line is shown only when the tax is not divided and is non-zero.
            // It is labelled inc or exc from the first item's tax method.
            if (is_dividable != 1) {
                if (Order_Tax != 0) {
                    if (taxMethodFlag == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    }
                }
            }


            String totals = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                totals = totals + ": المجموع الإجمالي ";
            } else {
                totals = totals + ":";
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, yPos, totals + currency
                    + " " + String.format(round_off_value, Order_total));

            try {
                table_id = SharedPref.read("table_id", DEFAULT);
                // The customer block is printed only for a named customer. The default "pos user"
                // is skipped. Any lookup failure is logged and the bill continues without this
                // block.
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                if (tmpos_kot1 != null) {
                    if (!tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + String.valueOf(tmpos_kot1.getCustomer_name()));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + String.valueOf(tmpos_kot1.getCustomer_mobile()));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());

            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            String print_label = "Hello World";
            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    // If name1 is null, this throws. The outer catch then prints the bill without
                    // the QR code.
                    String note = "You are paying to " + name1.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The UPI payload carries the Order_total amount and the currency code, so the
                    // QR code requests exactly the printed grand total.
                    String str = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(Order_total), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(str);


                    yPos = yPos + 10;
                    Bitmap bmQRCode = qrCodeModel.getQrcodebitmap();
                    canvas.drawBitmap(bmQRCode, 200, yPos, null);
                    // Space is reserved for the QR image drawn at x 200, 10 px below the heading,
                    // before the bitmap is cut.
                    yPos = yPos + 300;
                    // yPos is clamped to the bitmap height, so the height passed to printImage8
                    // never exceeds final_size.
                    if (yPos > final_size) {
                        int diff = yPos - final_size;
                        yPos = yPos - diff;
                    }

                    try {
                        // Only the bitmap rows up to yPos are sent. Rows below it stay blank and
                        // are not printed.
                        fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    yPos = yPos + 50;
                    if (yPos > final_size) {
                        int diff = yPos - final_size;
                        yPos = yPos - diff;
                    }
                    try {
                        fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                // Any failure while building the QR code still prints the bill, with the shorter
                // 50 px tail and no QR code.
                e.printStackTrace();
                yPos = yPos + 50;
                if (yPos > final_size) {
                    int diff = yPos - final_size;
                    yPos = yPos - diff;
                }
                try {
                    fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }


            // The footer note and the version line are drawn after the bitmap has been handed to
            // printImage8.
            if (footer_note != null) {
                try {
                    if (!footer_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, footer_note);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            // The paper is fed and cut after the image has been written.
            fontStyleSelection.feedCut(os);


        }
        return 1;

    }



}
