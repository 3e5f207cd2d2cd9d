package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Renders one bill as a bitmap 565 pixels wide for a three-inch USB printer. The caller takes the
 * image and prints it.
 */
public class USBEightyMMThreeInch {
    OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    String currency = "";
    /**
     * Returns a USBBillQRcode that holds the bill bitmap. The stream is only stored in os here;
     * nothing is written to it in this method. Items, totals and the header are drawn only when
     * kot_items_list is non-empty. With an empty list the result is a blank image 230 pixels tall:
     * the start y of 30 plus the 200 bottom margin.
     */
    public USBBillQRcode writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method,String all_charge_string) {

        os = outputStream;
        currency = SharedPref.read("currency", null);
        new FontStyleSelection();

        String dining = action_string;

        String table_id =  SharedPref.read("table_id",null);
        String table_name =  SharedPref.read("table_name",null);
        String name1 = SharedPref.read("store_name",null);
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String address1 =  SharedPref.read("user_line_1",null);
        SharedPref.read("store_id",null);
        String bol_lang =  SharedPref.read("both_lang","0");
        String user_id =  SharedPref.read("username",null);
        String logo_image =  SharedPref.read("logo_image","");
        String store_phone =  SharedPref.read("store_phone",null);
        String store_email =  SharedPref.read("stores_email",null);
        String store_website =  SharedPref.read("stores_website",null);
        String field1 =  SharedPref.read("field1",null);
        String field2 =  SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String fssai =  SharedPref.read("field5",null);
        String store_note =  SharedPref.read("stores_note",null);
        String footer_note =  SharedPref.read("stores_footer_note",null);
        String upi_id =  SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currency_code = SharedPref.read("currency_code",null);
        int line_spacing = SharedPref.read("line_spacing",30);
        // Format pattern applied to every money value. With the default "%.1f", 12.345 prints as
        // "12.3".
        String round_off_value = SharedPref.read("round_off","%.1f");
        String show_order_id = SharedPref.read("show_order_id","1");
        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq =  SharedPref.read("item_seq","0");
        Rect bounds = new Rect();



        // The height is estimated before drawing, because the canvas size is fixed once created.
        // The estimate is 1500 pixels plus 50 per map entry. With 4 entries that is 1500 + 200 =
        // 1700.
        int single_item_size = itemVModelHashMap.size() * 50;
        int image_space = 1500;
        int total_size = image_space + single_item_size;

        // Adds 500 pixels of room for the logo and/or the QR code.
        if(show_upi.equals("1") || logo_image.equals("1"))
        {
            total_size = total_size + 500;
        }

        CanvasFormatting canvasFormatting = new CanvasFormatting();


        // 565 pixels is the printable width used for the three-inch paper. The x positions below
        // (200, 330, 400, 480) assume this width.
        Bitmap bmpImage = Bitmap.createBitmap(565, total_size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmpImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // Horizontal centre used by the centred text calls. It is 282 for a width of 565.
        int medWidth = canvas.getWidth() / 2;
        // Vertical cursor. Each printed line first advances it by line_spacing (default 30), then
        // draws at the new y. This keeps lines from overlapping.
        int int_value_y_axis = 30;
        if(kot_items_list.size() != 0) {
            MyUtility myUtility=new MyUtility();
            int_value_y_axis = int_value_y_axis + line_spacing;
            // Draws an empty string, which acts as a blank top margin of one line.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "");
            int_value_y_axis = int_value_y_axis + line_spacing;

            try {
                if (logo_image.equals("1")) {
                    // The logo is read from a fixed path, scaled to 200x200 and drawn at x=200.
                    // The cursor then moves 250: the image height plus a 50-pixel gap. A missing
                    // or unreadable file is ignored, so the bill still prints without a logo.
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(resizedBitmap, 200, int_value_y_axis, null);
                        int_value_y_axis = int_value_y_axis + 250;
                    }
                }
            }
            catch (Exception e)
            {

            }
            // Flag 1 marks the customer copy with a heading.
            if(flag == 1) {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Customer Copy");
                int_value_y_axis = int_value_y_axis + line_spacing;
            }
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                if (show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")) {
                    // Names longer than 28 characters wrap onto a second line. A 35-character name
                    // prints as 28 characters, then the remaining 7.
                    if (brand_name.trim().length() <= 28) {

                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name.toUpperCase());
                    } else {
                        String brand_name_full = brand_name;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        brand_name = brand_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String brand_name1 = brand_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name1.toUpperCase());
                    }
                }
            }
            catch (Exception e)
            {

            }

            try {
                // The store name shows only when show_store_name is set to 1. It wraps at 28
                // characters like the brand name. Failures here are logged and the bill continues.
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (name1.trim().length() <= 28) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name1.toUpperCase());
                    } else {
                        String name1_full = name1;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name1.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String name11 = name1_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name11.toUpperCase());
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if (show_brand_alternat_name.equalsIgnoreCase("1") && alternative_store_name != null && !alternative_store_name.isEmpty()) {
                    if (alternative_store_name.trim().length() <= 28) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, alternative_store_name.toUpperCase());
                    } else {
                        String alternative_store_name_full = alternative_store_name;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        alternative_store_name = alternative_store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, alternative_store_name.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String name11 = alternative_store_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name11.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The address is split at 45 characters into two centred lines.
                if (address1.length() < 45) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address1);
                } else {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    String address_part1 = address1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address_part1);
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    String address_part2 = address1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address_part2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Optional lines are skipped when the stored value is null or the literal text "null".
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, store_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Contact No : " + store_phone);
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field1 != null) {
                try {
                    if (!field1.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fssai != null) {
                try {
                    fssai.equals("null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, dining);

            // The order is looked up by the stored table_id. Integer.parseInt throws for a
            // non-numeric id, and no try block here catches it.
            String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order tmpos_order = mposRepository.getBillNumberFromOrderId(order_id);
            // An id of "0" or an empty id means no saved order. In that case the bill and order
            // numbers are left off.
            if (!order_id.equals("0") && !order_id.isEmpty()) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Bill No : " + String.valueOf(tmpos_order.getBill_number()));
                if (show_order_id.equalsIgnoreCase("1")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Order Id : " + order_id);
                }
            }
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

            // Table names longer than 8 characters get less padding before "User". This keeps the
            // user field roughly in the same place on the line.
            if(table_name.length() >8) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Table :" + table_name + "          User :" + user_id);

            }else{

                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Table :" + table_name +   "                User :" + user_id);

            }


            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Item                                             Qty      Rate      Total");

            // When both_lang is 1, a second header row in the alternate language is printed under
            // the English one.
            if (bol_lang.equalsIgnoreCase("1")) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");

            }

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");


        Iterator it = kot_items_list.iterator();
        Iterator itt = kot_items_list.iterator();
        double total1 = 0;
        double total_tax_value = 0;
        float tax_per = 0;
        int is_dividable = 0;
        int item_tax_method = 0;
        float total_items_qty = 0;
        tmpos_kot_items itemVModel1 = null;

        // tax settings are taken from the first item
        while (itt.hasNext()) {

        itemVModel1 = (tmpos_kot_items) itt.next();
        item_tax_method = itemVModel1.getItem_tax_method();
        itemVModel1.getItem_tax_name();
        itemVModel1.getTax_discount_method();
        is_dividable = itemVModel1.getItem_is_devidable();
        tax_per = itemVModel1.getItem_tax_per();


        break;
    }


        int i = 1;
        while (it.hasNext()) {

        itemVModel1 = (tmpos_kot_items) it.next();
        // Running sums across items. Of these, only total_items_qty is printed; the money totals
        // shown come from the Order_* parameters.
        double total = itemVModel1.getQuantity() * itemVModel1.getItem_price();
        double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
        total_items_qty = total_items_qty + itemVModel1.getQuantity();
        total1 = total1 + total;
        total_tax_value = total_tax_value + total_tax;

        int disc = itemVModel1.getDisc_available();
        int disc_type = itemVModel1.getDiscount_type();
        itemVModel1.getDiscount_name();
        itemVModel1.getDiscounted_price();
        double disc_rate = itemVModel1.getDiscount_rate();
        String disc_print = "";
        tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();

        // item_seq "1" prints the item name without its serial number
        String itemName="";
            // Unless item_seq is "1", names are numbered from 1, e.g. "3.Tea".
            if(item_seq.equalsIgnoreCase("1"))
            {
                itemName = itemVModel1.getItem_name();
            }
            else{
                itemName = i + "." + itemVModel1.getItem_name();
            }

        // Item rows use fixed columns: the name at the left, quantity at x=330, rate at x=400 and
        // line total at x=480. The name column holds 25 characters.
        if (itemName.length() <= 25) {
            itemName = itemName.trim();
            int n = 25 - itemName.length();

            for (int j = 0; j < n; j++) {
                itemName = itemName + " ";
            }

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName.trim());
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, int_value_y_axis, bounds, String.valueOf(itemVModel1.getQuantity()));

            // Discounted items show the sale price as the rate. The line total is still item_price
            // × quantity.
            if (disc == 1) {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getSale_price())));
            } else {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price())));

            }

            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price() * itemVModel1.getQuantity())));

            // disc_type 1 prints the rate as a percentage. Any other type prints it as a plain
            // amount. A zero rate prints no discount line.
            if (disc == 1) {
                if (disc_type == 1) {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + "%)";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }
                } else {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + ")";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }

                }
            }
            // The per-item charge is scaled by quantity. A charge of 5.0 on 3 units prints as
            // "title-15.0".
            if (tmpos_orderchild_charges != null) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                String charge_title = tmpos_orderchild_charges.getCharge_title();
                double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                charge_amount = charge_amount * itemVModel1.getQuantity();
                String charges = charge_title + "-" + charge_amount;

                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, int_value_y_axis, bounds, charges.trim());
            }

        }
        else
        {
            // Names over 25 characters put their first 25 on the item row. The rest go on
            // following lines, at most two. Anything past 75 characters stays on the last line
            // whole.
            String itemName1 = itemName;

            String itemName5 = itemName1.substring(0, 25);

            itemName = itemName5 + "-";

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName5.trim());
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, int_value_y_axis, bounds, String.valueOf(itemVModel1.getQuantity()));
            if (disc == 1) {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getSale_price())));
            } else {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price())));

            }
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price() * itemVModel1.getQuantity())));

            itemName1 = itemName1.substring(25);
            if (itemName1.length() <= 25) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName1.trim());
            } else {
                String itemName_temp = itemName1.substring(0, 25);
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName_temp.trim());
                itemName1 = itemName1.substring(25);
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName1.trim());
            }

            if (disc == 1) {
                if (disc_type == 1) {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + "%)";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }
                } else {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + ")";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }

                }
            }
            if (tmpos_orderchild_charges != null) {
                String charge_title = tmpos_orderchild_charges.getCharge_title();
                double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                charge_amount = charge_amount * itemVModel1.getQuantity();
                String charges = charge_title + "-" + charge_amount;
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, int_value_y_axis, bounds, charges.trim());
            }


        }
        i++;
    }

        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

        int_value_y_axis = int_value_y_axis + line_spacing;
        // Total quantity is the sum over all items. Fractional quantities show with decimals, e.g.
        // 2.5.
        String total_qty = "Total Qty";
        if (bol_lang.equalsIgnoreCase("1")) {
            total_qty = total_qty + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
        } else {
            total_qty = total_qty + ":" + total_items_qty;
        }
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "" + total_qty);


        String total_amount_show = "Total Amount";
        if (bol_lang.equalsIgnoreCase("1")) {
            total_amount_show = total_amount_show + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
        } else {
            total_amount_show = total_amount_show + ":";
        }
        int_value_y_axis = int_value_y_axis + line_spacing;

        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, total_amount_show + currency + " " + String.format(round_off_value,Order_subtotal));

        //CGST and SGST
        if (is_dividable == 1)   //divided
        {
            int_value_y_axis = int_value_y_axis + line_spacing;
            try {
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,(Order_Tax / 2)));
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,(Order_Tax / 2)));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // all_charge_string is a comma-separated list, printed one entry per line. A trailing
        // comma is dropped first so it does not yield an empty last line.
        if(!all_charge_string.isEmpty()) {
            all_charge_string = all_charge_string.trim();
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            // The positive limit keeps empty entries between commas, so each position still gets
            // its own line.
            String[] twoStringArray = all_charge_string.split(",", all_charge_string.length());
            for(int i1=0;i1<twoStringArray.length;i1++)
            {
                String additional_charges = twoStringArray[i1];
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, additional_charges);
            }
        }

        // Undivided tax prints as one line. "inc" or "exc" is chosen from the first item's tax
        // method. A zero tax prints nothing.
        if(is_dividable!=1)
        {
            if(Order_Tax != 0)
            {
                if(item_tax_method==1) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "Total Tax(inc):" + currency + " " + String.format(round_off_value,Order_Tax));
                }
                else{
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "Total Tax(exc):" + currency + " " + String.format(round_off_value,Order_Tax));
                }
            }
        }

        // A zero grand total hides the grand total line.
        if(Order_total!=0)
        {

            int_value_y_axis = int_value_y_axis + line_spacing;
            String grand_total_show = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                grand_total_show = grand_total_show + ": " + "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            } else {
                grand_total_show = grand_total_show + ":";
            }


            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, grand_total_show + currency + " " + String.format(round_off_value,Order_total));

        }


        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

        // The customer block is shown unless the customer is the default "pos user". Any lookup
        // failure is logged and the block is skipped.
        try {

            String table_idk = SharedPref.read("table_id","");
            tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1,Integer.parseInt(table_idk));
            if(tmpos_kot1 != null)
            {
                if(!tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_value_y_axis, bounds, "Customer :" + tmpos_kot1.getCustomer_name());
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_value_y_axis, bounds, "Phone    : " + tmpos_kot1.getCustomer_mobile());
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");


        try {
            if (show_upi.equals("1")) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Scan & pay through any UPI App");
                String note = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                // The UPI payload carries Order_total as the amount and name1 as the payee. The QR
                // image is drawn at x=200, 10 pixels below the caption.
                String upistring = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(Order_total), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upistring);
                int_value_y_axis = int_value_y_axis + 10;
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, int_value_y_axis, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The footer is printed with a separator below it unless it is null or "null".
        if (footer_note != null) {
            try {
                if (!footer_note.equals("null")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, footer_note);
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Powered By Receiptly (V.10.6.96)");
    }

        // Bottom margin below the last line. It is 400 when the UPI QR code was drawn, because the
        // code image sits just under the "Scan & pay" line. Otherwise it is 200.
        try {
            if (show_upi.equals("1")) {
                int_value_y_axis = int_value_y_axis + 400;
            } else {
                int_value_y_axis = int_value_y_axis + 200;
            }
        }catch (Exception e){
      int_value_y_axis = int_value_y_axis + 200;
            e.printStackTrace();
        }
        // Cuts the bitmap down to the height actually used. Bitmap.reconfigure cannot grow past
        // the memory first allocated, so the starting total_size must stay at least as tall as
        // everything drawn.
        bmpImage.reconfigure(565, int_value_y_axis, Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(bmpImage);
        return usbBillQRcode;
}
}
