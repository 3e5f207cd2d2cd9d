package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Renders an 80 mm (3 inch) receipt as one bitmap 565 pixels wide and sends it to the printer
 * stream, with an optional UPI payment QR code.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    String currency="";
    OutputStream os;
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        try {
            mposRepository=mposRepository1;

            // The stream is kept in a field so the printImage8 and feedCut calls further down
            // write to the same printer connection.
            this.os = outputStream;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customer_obj = gson.fromJson(customer, tmpos_customer.class);
            currency = SharedPref.read("currency", null);
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String dining = action_string;

            String bol_lang = SharedPref.read("both_lang", "0");
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String fssai_no = SharedPref.read("field5", null);
            String user_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_note = SharedPref.read("stores_note", null);
            String store_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            // This vertical step is added before almost every printed row, so changing it changes
            // the height the receipt needs. The default is 30 pixels per row.
            int line_spacing = SharedPref.read("line_spacing", 30);
            // This is a format pattern used with String.format for every amount, so it sets the
            // decimal places. With the default "%.1f", 12.345 prints as "12.3".
            String round_off = SharedPref.read("round_off", "%.1f");
            String image_exist = SharedPref.read("logo_image", "");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");

            Rect rect = new Rect();

            int all_split_item_size = itemVModelHashMap.size();
            // Each entry in itemVModelHashMap reserves 50 pixels of bitmap height. For example, 4
            // entries reserve 200 pixels.
            int item_charge_disc_size = all_split_item_size * 50;

            int final_size = 0;
            try {
                // The fixed base height is 2000 pixels when a QR code or logo will be drawn, and
                // 1500 otherwise. With 4 entries and a logo, the height is 200 + 2000 = 2200. If
                // show_upi or image_exist is null, the exception is caught and final_size keeps
                // its value of 0.
                if (show_upi.equals("1")) {
                    final_size = item_charge_disc_size + 2000;
                } else {
                    if (image_exist.equals("1")) {
                        final_size = item_charge_disc_size + 2000;
                    } else {
                        final_size = item_charge_disc_size + 1500;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The canvas height is fixed here. Everything drawn below final_size is cut off, so
            // any new rows must fit within this budget.
            Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            int drawableWidth = canvas.getWidth();
            int xPos = drawableWidth / 2;
            int yPos = 30;

            // The item loop below calls iterator2.next() without checking first. That call relies
            // on this check that the list is not empty.
            if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                if(flag==1) {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");
                }
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

                try {
                    // The 30-pixel gap is added whenever the logo is enabled, even if the file is
                    // missing. The extra 250 pixels (a 200-pixel image plus spacing) are added
                    // only when the file exists and is drawn.
                    if (image_exist.equals("1")) {
                        yPos += 30;
                        try {
                            File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                            if (imgFile.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                // The logo is always scaled to 200 by 200, whatever its aspect
                                // ratio. It is placed at x = 200, which is roughly the middle of
                                // the 565-pixel-wide canvas.
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                canvas.drawBitmap(resized, 200, yPos, null);
                                yPos += 250;
                            }
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_brand_name = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    if (show_brand_name.equalsIgnoreCase("1")) {
                        if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                            // Names longer than 28 characters wrap onto a second line that holds
                            // the whole rest of the name. For example, a 35-character name prints
                            // as 28 characters, then 7.
                            if (brand_name.trim().length() <= 28) {
                                yPos += line_spacing;
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                            } else {
                                yPos += line_spacing;
                                // The length test above uses the trimmed name, but substring works
                                // on the untrimmed string. Leading spaces therefore count toward
                                // the 28 characters on the first line.
                                String brand_name_temp = brand_name.substring(0, 28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name_temp.toUpperCase());
                                yPos += line_spacing;
                                brand_name_temp = brand_name.substring(28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name_temp.toUpperCase());
                            }
                        }

                    }
                } catch (Exception e) {

                }

                try {
                    if (SharedPref.read("show_store_name", 0) == 1) {
                        if (!store_name.isEmpty()) {
                            if (!store_name.equals("null")) {
                                // Unlike the brand name, store_name is checked with isEmpty()
                                // before the "null" text. A null value throws an exception here,
                                // which is caught, and the store name is then skipped.
                                if (store_name.trim().length() <= 28) {
                                    yPos += line_spacing;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                                } else {
                                    String store_name_full = store_name;
                                    yPos += line_spacing;
                                    // the shortened name is also used later for the UPI payee
                                    store_name = store_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                                    yPos += line_spacing;
                                    String store_name_temp = store_name_full.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                        if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                            if (alternative_outlet_name.trim().length() <= 28) {
                                yPos += line_spacing;
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                            } else {
                                yPos += line_spacing;
                                String store_name_temp = alternative_outlet_name.substring(0, 28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                                yPos += line_spacing;
                                store_name_temp = alternative_outlet_name.substring(28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                            }
                        }

                    }
                } catch (Exception e) {

                }
                try {
                    if (!user_line_1.isEmpty()) {
                        if (!user_line_1.equals("null")) {
                            // This line wraps at 45 characters, not 28, because it uses the
                            // smaller normal font. Exactly 45 characters also takes the wrapping
                            // path, which leaves the second line empty.
                            if (user_line_1.length() >= 45) {
                                yPos += line_spacing;
                                String user_temp = user_line_1.substring(0, 45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_temp);
                                yPos += line_spacing;
                                user_temp = user_line_1.substring(45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_temp);
                            } else {
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    // Each header field is printed only when it is present and is not the literal
                    // text "null". That text is treated the same as a missing value.
                    if (store_phone != null) {
                        if (!store_phone.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (store_email != null) {
                        if (!store_email.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (website != null) {
                        if (!website.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + website);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //field 1 to field 4
                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (store_note != null) {
                        if (!store_note.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                        }
                    }

                } catch (Exception e) {
                }

                try {
                    if (fssai_no != null) {
                        if (!fssai_no.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai_no);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos += line_spacing;
                // The timestamp is the time of printing, not the time the order was created.
                String current_date_en = myUtility.getDatabaseFormatedDate();
                String current_time_en = myUtility.getTime();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, current_date_en + ", " + current_time_en);


                // table_id must be numeric. If it is missing or not a number, the parse throws and
                // the outer catch stops the whole receipt.
                String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order bill_order = mposRepository.getBillNumberFromOrderId(order_id);
                // The order id "0" means there is no order. In that case both the order id and the
                // bill number lines are left out.
                if (!order_id.equalsIgnoreCase("0")) {
                    if (show_order_id.equalsIgnoreCase("1")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                    }

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + bill_order.getBill_number());
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                // Table names longer than 8 characters get fewer padding spaces, so the "User"
                // label stays on the same line.
                if (table_name.length() > 8) {
                    yPos += line_spacing;
                    String userTableStringLarge = "Table :" + table_name + "          User :" + user_id;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, userTableStringLarge);
                } else {
                    yPos += line_spacing;
                    String userTableString = "Table :" + table_name + "                User :" + user_id;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, userTableString);
                }
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                yPos += line_spacing;
                // The column headings are positioned with spaces so they line up with the fixed x
                // positions 330, 400 and 480 used for the item quantity, rate and total.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "Item                                             Qty      Rate      Total");
                if (bol_lang.equalsIgnoreCase("1")) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
                Iterator<tmpos_kot_items> iterator2 = kot_items_list.iterator();
                double total_item_quantity_amount = 0.0;
                double total_items_tax_value = 0.0;
                List<tmpos_orderchild_charges> charges_array = new ArrayList<>();
                int count = 1;
                // tax settings are taken from the first item
                tmpos_kot_items itemVModel2 = iterator2.next();
                int tax_inclusive = itemVModel2.getItem_tax_method();
                int is_dividable = itemVModel2.getItem_is_devidable();
                float tax_per = itemVModel2.getItem_tax_per();
                // This overwrites the tax_discount_method parameter with the first item's value,
                // so the argument passed in by the caller is not used.
                tax_discount_method = itemVModel2.getTax_discount_method();
                String tax_names = itemVModel2.getItem_tax_name();

                float total_items_qty = 0;
                while (iterator.hasNext() != false) {
                    String KEY = String.valueOf(count);
                    tmpos_kot_items itemVModel1 = iterator.next();
                    // These running totals are built up for each item, but the totals printed
                    // later come from the stored order, not from these sums.
                    double total = itemVModel1.getQuantity() * itemVModel1.getItem_price();
                    double tax_total = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                    int disc = itemVModel1.getDisc_available();
                    int item_discount_type = itemVModel1.getDiscount_type();
                    total_items_qty += itemVModel1.getQuantity();
                    double disc_rate = itemVModel1.getDiscount_rate();
                    tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();
                    total_item_quantity_amount += total;
                    total_items_tax_value += tax_total;
                    String product_name = "";
                    // When item_seq is "1" the name is printed without a number. Otherwise it gets
                    // a running number starting at 1, for example "3.Paneer Tikka".
                    if (item_seq.equalsIgnoreCase("1")) {
                        product_name = itemVModel1.getItem_name();
                    }else {
                        product_name=KEY+"."+itemVModel1.getItem_name();
                    }
                    // The item-name column holds 25 characters. The number prefix counts toward
                    // this limit, so it uses up room meant for the name.
                    if (product_name.length() <= 25) {
                        String insert_name = product_name.trim();
                        int white_space = 25 - insert_name.length();
                        for (int i = 0; i < white_space; i++) {
                            insert_name = insert_name + " ";
                        }
                        yPos+=line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, insert_name.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, rect, String.valueOf(itemVModel1.getQuantity()));
                        if (disc == 1) {
                            // For a discounted item, the Rate column shows the sale price, but the
                            // Total column is still item price times quantity.
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getItem_price()));
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, rect, String.format(round_off, itemVModel1.getItem_price() * itemVModel1.getQuantity()));

                        String sub_html = "";
                        if (disc == 1) {
                            if (item_discount_type == 1) {
                                if (disc_rate > 0) {
                                    // A discount type of 1 is shown as a percentage, such as
                                    // "Discount::(10.0%)". Any other type is shown as a plain
                                    // amount in brackets.
                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            } else {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            }

                        }
                        if (tmpos_orderchild_charges != null) {
                            yPos+=line_spacing;
                            String charge_type = tmpos_orderchild_charges.getCharge_title();
                            double child_price = tmpos_orderchild_charges.getCharge_amount();
                            // The child charge is multiplied by the item quantity. For example, a
                            // charge of 10.0 on 3 items prints as "Title-30.0".
                            sub_html = charge_type+"-"+child_price*itemVModel1.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, rect, sub_html.trim());
                        }
                    } else {

                        String product_name_temp = product_name.substring(0, 25);
                        String html_product1 = product_name_temp + "-";
                        yPos+=line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, rect, String.valueOf(itemVModel1.getQuantity()));
                        if (disc == 1) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getItem_price()));
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, rect, String.format(round_off, itemVModel1.getItem_price() * itemVModel1.getQuantity()));

                        // Names longer than 25 characters continue on the next line. Names longer
                        // than 50 characters get a third line that holds everything left over,
                        // with no further limit.
                        product_name_temp = product_name.substring(25);
                        if (product_name_temp.length() <= 25) {
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp.trim());
                        } else {
                            String product_name_temp_inside = product_name_temp.substring(0, 25);
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp_inside.trim());
                            product_name_temp_inside = product_name_temp.substring(25);
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp_inside.trim());
                        }
                        String sub_html = "";
                        if (disc == 1) {
                            if (item_discount_type == 1) {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            } else {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            }

                        }
                        if (tmpos_orderchild_charges != null) {
                            yPos+=line_spacing;
                            String charge_type = tmpos_orderchild_charges.getCharge_title();
                            double child_price = tmpos_orderchild_charges.getCharge_amount();
                            sub_html = charge_type+"-"+child_price*itemVModel1.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, rect, sub_html.trim());
                        }
                    }
                    count++;
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                String total_qty = "Total Qty";
                if (bol_lang.equalsIgnoreCase("1")) {
                    total_qty = total_qty + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
                } else {
                    total_qty = total_qty + ":" + total_items_qty;
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "" + total_qty);
                // From here on, all totals, taxes and discounts come from the stored order record.
                // They may differ from the item lines above if the item data and the order are out
                // of sync.
                tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(order_id));

                String total_amount_show = "Total Amount";
                if (bol_lang.equalsIgnoreCase("1")) {
                    total_amount_show = total_amount_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
                } else {
                    total_amount_show = total_amount_show + ":";
                }
                yPos+=line_spacing;
                // Total Amount is the order subtotal plus the item-level charges. For example, a
                // subtotal of 200.0 plus charges of 30.0 prints as 230.0 with the default format.
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, ""+total_amount_show+currency+" "+String.format(round_off,newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges()));

                // The discount is stored as text and parsed here. A value that is not numeric
                // throws an exception, and the outer catch stops the receipt.
                if (newOrderObject.getDiscount() != null && Float.parseFloat(newOrderObject.getDiscount())!=0) {
                    if(newOrderObject.getCouponDiscounttotal()!=0)
                    {
                        // The stored discount already includes the coupon, so the coupon is
                        // subtracted here to avoid counting it twice. For example, a discount of
                        // 50 with a coupon of 20 prints Discount 30 and then Coupon Discount 20 on
                        // its own line.
                        float actual_only_discount=Float.parseFloat(newOrderObject.getDiscount())-(newOrderObject.getCouponDiscounttotal());
                        if(actual_only_discount!=0)
                        {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Discount:" + currency + " " + String.format(round_off, actual_only_discount));
                        }
                    }else{
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Discount:" + currency + " " + String.format(round_off, Float.parseFloat(newOrderObject.getDiscount())));
                    }
                }

                try {
                    if(newOrderObject.getCouponDiscounttotal()!=0)
                    {
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Coupon Discount:" + currency + " " + String.format(round_off, newOrderObject.getCouponDiscounttotal()));
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // When the tax can be divided, the order-level tax is split equally into CGST and
                // SGST. For example, tax_per 5 and a tax of 10.0 print as CGST(2.5%) 5.0 and
                // SGST(2.5%) 5.0.
                if (is_dividable == 1) {
                    yPos+=line_spacing;
                    try {
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off,(newOrderObject.getOrder_level_total_taxes() / 2)));
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off,(newOrderObject.getOrder_level_total_taxes() / 2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!all_charge_string.isEmpty()) {
                    String temp_string = all_charge_string.trim();
                    // A trailing comma is removed first so the split does not produce an empty
                    // last row.
                    if (temp_string.endsWith(",")) {
                        //remove last char
                        temp_string = temp_string.substring(0, temp_string.length() - 1);
                    }
                    // Using the string length as the split limit means no part is ever merged. For
                    // example, "Service:10,Packing:5," prints two rows.
                    String[] twoStringArray = temp_string.split(",", temp_string.length());
                    for (int i = 0; i < twoStringArray.length; i++) {
                        String final_charge_string = twoStringArray[i];
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, final_charge_string );
                    }
                }
                // A single combined tax line is printed only when the tax is not split and the
                // rate is not zero. It is labelled inclusive or exclusive according to the first
                // item's tax method.
                if (is_dividable != 1) {
                    if (tax_inclusive == 1) {
                        if (tax_per != 0) {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off,newOrderObject.getOrder_level_total_taxes()));
                        }

                    } else {
                        if (tax_per != 0) {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off,newOrderObject.getOrder_level_total_taxes()));
                        }

                    }
                }
                String grand_total_show = "Grand Total";
                if (bol_lang.equalsIgnoreCase("1")) {
                    grand_total_show = grand_total_show + ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
                } else {
                    grand_total_show = grand_total_show + ":";
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,rect, yPos, grand_total_show+currency+" "+String.format(round_off,newOrderObject.getOrder_total()));

                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                // When flag is 1 (the customer copy), the payment modes and their separator line
                // are left out.
                if (flag != 1) {
                    List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));
                    for (tmpos_order_payment mode : PaymentList) {
                        StringBuilder paymentModeBuilder = new StringBuilder("");
                        paymentModeBuilder
                                .append(mode.getPayment_option())
                                .append(":")
                                .append(currency)
                                .append(" ")
                                .append(String.format(round_off, mode.getAmount()))
                                .append(",");
                        // This removes the comma appended above, so each payment row ends with the
                        // amount.
                        paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Pay Mode:" + paymentModeBuilder.append(""));
                    }
                    yPos+=line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                }

                try {
                    // The customer block is skipped for an empty name or for the default "pos
                    // user". A null name throws an exception, which is caught, and the block is
                    // skipped.
                    if (!newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Customer :"+newOrderObject.getCust_name());
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Phone    : "+newOrderObject.getPhone());
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name",e.getMessage());
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                String message = "Hello World";

                try {
                    if (show_upi.equals("1")) {
                        // The 20-pixel step before the caption and the 10-pixel step before the QR
                        // code are fixed. They do not follow line_spacing.
                        yPos += 20;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                        String business_name = store_name.toLowerCase();
                        String note = "You are paying to " + business_name;
                        String upi_string = "";
                        QRCode qr = new QRCode();
                        // The payee name is store_name, which may already be cut to 28 characters
                        // above. The amount is the stored order total, formatted with
                        // String.valueOf, not with round_off.
                        upi_string = qr.getUPIString(upi_id, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);
                        QRCodeModel model = qr.genrateQRCode(upi_string);
                        yPos += 10;
                        Bitmap qrcodebitmap = model.getQrcodebitmap();
                        canvas.drawBitmap(qrcodebitmap, 200, yPos, null);
                        // 300 pixels are reserved for the QR code area, so the image passed to the
                        // printer includes it.
                        yPos = yPos + 300;
                        int yPos_temp=0;
                        // The height handed to printImage8 is clamped to final_size so it never
                        // goes past the bitmap. For example, yPos 2350 on a 2200-pixel bitmap is
                        // sent as 2200.
                        if(yPos>final_size) {
                            yPos_temp=yPos-final_size;
                            yPos=yPos-yPos_temp;
                        }
                        try {
                            // The height passed here decides how much of the bitmap is printed.
                            // Anything drawn on the canvas after this call does not appear in this
                            // image.
                            fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        yPos += 50;
                        int yPos_temp=0;
                        if(yPos>final_size) {
                            yPos_temp=yPos-final_size;
                            yPos=yPos-yPos_temp;
                        }
                        try {
                            fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the QR step fails, the receipt still prints without the QR code, using
                    // the same 50-pixel margin as the branch without UPI.
                    yPos += 50;
                    int yPos_temp=0;
                    if(yPos>final_size) {
                        yPos_temp=yPos-final_size;
                        yPos=yPos-yPos_temp;
                    }
                    try {
                        fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }

                try {
                    if (store_footer_note != null) {
                        if (!store_footer_note.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_footer_note);
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                yPos+=line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                // The paper is cut only after the image has been sent, so the cut comes after the
                // printed receipt.
                fontStyleSelection.feedCut(this.os);
            }
        }catch (Exception e) {
            System.out.println("error message" + e.getMessage() + "--");
            e.printStackTrace();
        }
        return 1;
    }

   
}
