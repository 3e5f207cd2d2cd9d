package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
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
 * Renders an 80 mm (three-inch) bill onto one bitmap and sends it to a Bluetooth printer through
 * the given stream. Every row is placed by advancing yPos by line_spacing before drawing, so any
 * added row must do the same or it will overlap the previous one.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection  {
    OutputStream os;
    MposRepository mposRepository;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();


    String currency = "";

    /**
     * Draws and prints the bill for the current table's order and always returns 1, even when
     * drawing or printing throws. Totals, discounts, taxes and payments are read back from the
     * stored order rather than from the float arguments passed in. source == 1 marks a customer
     * copy, which skips the pay mode block.
     */
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int source,
                                        String action_string, float order_subtotal, float order_total,
                                        float order_total_tax, String                    discountString,int tax_discount_method,
                                        String all_charge_string, int print_support
    ) {
        try {

            this.os = os;
            this.mposRepository = mposRepository;

            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer tmpos_customer_obj = gson.fromJson(customer, tmpos_customer.class);

            currency = SharedPref.read("currency", null);
            String dining=action_string;
            CanvasFormatting canvasFormatting = new CanvasFormatting();

            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String store_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_name = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String stores_email = SharedPref.read("stores_email", null);
            String stores_website = SharedPref.read("stores_website", null);
            String field_1 = SharedPref.read("field1", null);
            String field_2 = SharedPref.read("field2", null);
            String field_3 = SharedPref.read("field3", null);
            String field_4 = SharedPref.read("field4", null);
            String field_5 = SharedPref.read("field5", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
            String stores_note = SharedPref.read("stores_note", null);
            String stores_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            int line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_flag = SharedPref.read("round_off", "%.1f");
            String show_logo =SharedPref.read("logo_image","");
            Rect bounds = new Rect();
            int count = 1;

            int is_dividable = 0;
            // The bitmap height is fixed before drawing: 50 px per entry in itemVModelHashMap,
            // plus 2000 px when a QR code or logo may be drawn, otherwise 1500 px. For example, 10
            // entries with the logo on gives 500 + 2000 = 2500 px. Rows drawn below this height do
            // not appear on the bitmap.
            int height = (itemVModelHashMap.size() * 50);
            if ((show_upi.equals("1")) || (show_logo.equals("1")) ) {
                height = height + 2000;
            } else {
                height = height + 1500;
            }

            // 565 px is the drawable width used for the three-inch paper, and xPos (half of it) is
            // the centre for all centred text.
            Bitmap processedBitmap = Bitmap.createBitmap(565, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(processedBitmap);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);

            int xPos = (canvas.getWidth() / 2);
            int  yPos = line_spacing;

            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // Everything below, including the final feed, runs only when there is at least one
            // item. This check also keeps the first-item read further down from failing on an
            // empty list.
            if (kot_items_list.size() != 0) {


                MyUtility myUtility = new MyUtility();

                try
                {
                    if (show_logo.equals("1")) {

                        // The logo is drawn only if this fixed file exists. It is scaled to
                        // 200x200 at x = 100, and yPos then moves 250 px, leaving a 50 px gap
                        // below it.
                        File imgFile = new  File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                        if(imgFile.exists()){

                            Bitmap myBitmap0 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            Bitmap resized = Bitmap.createScaledBitmap(myBitmap0, 200, 200, true);
                            canvas.drawBitmap(resized,100,yPos,null);
                            yPos=yPos+250;

                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                if (source == 1) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");

                }
                try {
                    // Preference values can hold the literal text "null", so that string is
                    // treated the same as empty.
                    if (SharedPref.read("show_store_name", 0)==1 && store_name.isEmpty()==false && store_name.equals("null")==false) {
                        // Names longer than 28 characters are split across two lines: the first 28
                        // characters, then all the rest. The second line is not cut again, so a
                        // very long name can still overrun. For example, a 35-character name
                        // prints as 28 + 7.
                        if (store_name.trim().length() <= 28) {

                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                        } else {


                            String temp_store_name=store_name;
                            yPos = yPos + line_spacing;
                            store_name = store_name.substring(0, 28);

                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                            yPos = yPos + line_spacing;
                            temp_store_name = temp_store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_store_name.toUpperCase());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    // An empty or absent alternative outlet name prints nothing. The same
                    // 28-character split used for the store name applies here.
                    if (alternative_outlet_name==null || alternative_outlet_name.isEmpty()==true)
                    {

                    }
                    else if (alternative_outlet_name.trim().length() <= 28) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());

                    } else {

                        String temp_alternative_outlet_name=alternative_outlet_name;
                        yPos = yPos + line_spacing;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);

                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        temp_alternative_outlet_name = temp_alternative_outlet_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_alternative_outlet_name.toUpperCase());

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                //address
                try {
                    if (store_line_1.isEmpty() == false && store_line_1.equals("null") == false) {
                        // Addresses of 45 characters or more are printed on two lines.
                        if (store_line_1.length() < 45) {

                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_1);
                        } else {


                            yPos = yPos + line_spacing;
                            String store_line_part = store_line_1.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_part);
                            yPos = yPos + line_spacing;
                            store_line_part = store_line_1.substring(46);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_part);

                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {
                    if (stores_note != null && stores_note.equals("null") == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_1 != null && field_1.equals("null") == false && field_1.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_1);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_2 != null && field_2.equals("null") == false && field_2.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_2);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_3 != null && field_3.equals("null") == false && field_3.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_4 != null && field_4.equals("null") == false && field_4.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_4);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_5 != null && field_5.equals("null") == false && field_5.isEmpty() == false) {


                        yPos = yPos + line_spacing;
                        // field_5 is printed with the "FSSAI No " label, while fields 1 to 4 are
                        // printed as they are.
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + field_5);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                if (store_phone != null && store_phone.equals("null") == false && store_phone.isEmpty() == false) {


                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                }
                if (stores_email != null && stores_email.equals("null") == false && stores_email.isEmpty() == false) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
                if (stores_website != null && stores_website.equals("null") == false && stores_website.isEmpty() == false) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                }

                //date and time
                yPos = yPos + line_spacing;
                // The date and time come from the device clock when printing, not from the order
                // record.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                //dining type
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

                //bill no and order id
                String order_id = "";
                // The order id is looked up for the current table (table_id from preferences must
                // parse as an int). Bill number and order id are printed only when an order id
                // exists and is not "0".
                order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));


                tmpos_order current_order_obj = mposRepository.getBillNumberFromOrderId(order_id);

                if (order_id.equals("0") == false && order_id.isEmpty() == false) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(current_order_obj.getBill_number()));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                }


                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


                //Table no and user name
                if (table_name.length() > 8) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_name);
                } else {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_name);

                }


                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

                yPos = yPos + line_spacing;
                // The column headings line up with the x positions used for item rows: quantity at
                // 330, rate at 400, total at 480.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                Iterator<tmpos_kot_items> itemIteratorObj = kot_items_list.iterator();
                Iterator<tmpos_kot_items> itemIteratorObj_itemTax = kot_items_list.iterator();


                double qty_price_total = 0;
                double total_item_tax_values = 0;
                int disc = 0;
                int disc_type = 0;
                double disc_rate = 0.0;
                String tax_name = "0.0 %";
                ArrayList<String> arrayList = new ArrayList<>();
                float tax_per = 0.0f;
                int item_tax_method = 0;
                // tax settings are taken from the first item
                tmpos_kot_items obj_temp = itemIteratorObj_itemTax.next();
                item_tax_method = obj_temp.getItem_tax_method();
                is_dividable = obj_temp.getItem_is_devidable();
                tax_per = obj_temp.getItem_tax_per();
                obj_temp.getTax_discount_method();
                tax_name = obj_temp.getItem_tax_name();
                while (itemIteratorObj.hasNext()) {
                    String KEY1 = String.valueOf(count);
                    tmpos_kot_items itemObj1 = itemIteratorObj.next();

                    // The accumulated subtotal and item tax are kept locally, but the printed
                    // totals come from current_order_obj_final.
                    qty_price_total = qty_price_total + (itemObj1.getQuantity() * itemObj1.getItem_price());

                    double tax_total_item = (double) (itemObj1.getQuantity() * itemObj1.getItem_tax_value());
                    disc = itemObj1.getDisc_available();
                    disc_type = itemObj1.getDiscount_type();
                    disc_rate = itemObj1.getDiscount_rate();
                    


                    tmpos_orderchild_charges tmpos_orderchild_charges_obj = itemObj1.getTmpos_orderchild_charges();

                    total_item_tax_values = total_item_tax_values + tax_total_item;


                    String item_name_string = "";
                    item_name_string = KEY1+"."+itemObj1.getItem_name();
                    // Names of up to 25 characters, including the "n." serial prefix, take one
                    // row. Longer names print their first 25 characters on the price row and the
                    // rest on the row below.
                    if (item_name_string.length() <= 25) {


                        String current = item_name_string.trim();

                        int diff = 25 - (current.length());
                        if(diff>0)
                        {


                            for (int diff_count = 0; diff_count < diff; diff_count++)
                            {

                                current = current + " ";
                            }
                        }

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (current.trim()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, (330), yPos, bounds, String.valueOf(itemObj1.getQuantity()));

                        if (disc == 1) {
                            // Discounted items show their sale price in the rate column.
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getItem_price()));

                        }

                        // The total column is always item_price times quantity, even when the rate
                        // column shows the discounted sale price. For example, 2 x 100 prints
                        // 200.0 with the default "%.1f" format.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_flag,(itemObj1.getItem_price() * itemObj1.getQuantity())));

                        if (disc == 1) {
                            // discount_type 1 is printed as a percentage, for example
                            // "Discount::(10.0%)". Any other type is printed as a plain amount,
                            // for example "Discount::(10.0)".
                            if (disc_type == 1) {

                                if (disc_rate > 0.0) {


                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }


                            } else {

                                if (disc_rate > 0.0) {


                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }

                            }
                        }


                        if (tmpos_orderchild_charges_obj != null) {

                            String charge_title = "";

                            yPos = yPos + line_spacing;

                            charge_title = tmpos_orderchild_charges_obj.getCharge_title();
                            double charge_amount = tmpos_orderchild_charges_obj.getCharge_amount();

                            // The item-level charge is scaled by quantity. A charge of 5.0 on 3
                            // units prints "title-15.0".
                            charge_title = charge_title + "-" + (charge_amount * itemObj1.getQuantity());

                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, (charge_title.trim()));


                        }

                    } else {


                        String temp_main_item_name = item_name_string;
                        item_name_string = item_name_string.substring(0, 25);
                        String current = item_name_string + "-";

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (item_name_string.trim()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, (330), yPos, bounds, String.valueOf(itemObj1.getQuantity()));

                        if (disc == 1) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getItem_price()));

                        }

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_flag,(itemObj1.getItem_price() * itemObj1.getQuantity())));

                        item_name_string = temp_main_item_name.substring(25);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (item_name_string.trim()));


                        if (disc == 1) {
                            if (disc_type == 1) {

                                if (disc_rate > 0.0) {

                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }


                            } else {

                                if (disc_rate > 0.0) {

                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }
                            }
                        }


                        if (tmpos_orderchild_charges_obj != null) {

                            String charge_title = "";


                            yPos = yPos + line_spacing;
                            charge_title = tmpos_orderchild_charges_obj.getCharge_title();
                            double charge_amount = tmpos_orderchild_charges_obj.getCharge_amount();

                            charge_title = charge_title + "-" + (charge_amount * itemObj1.getQuantity());

                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, (charge_title.trim()));


                        }

                    }
                                        // count provides the running serial number shown in front
                                        // of each item name.
                                        count++;
                }

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


        tmpos_order current_order_obj_final = mposRepository.getSpecificOrder(String.valueOf(order_id));


        yPos = yPos + line_spacing;

        // Total Amount is the order subtotal plus item-level charges, shown before discounts and
        // taxes. For example, 500 + 20 prints "Total Amount:<currency> 520.0".
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos,"Total Amount:"+currency+" "+String.format(round_off_flag,(current_order_obj_final.getOrder_subtotal()+current_order_obj_final.getItem_level_total_charges())));

        try {

            // When a coupon was applied, the stored discount includes it. The line printed here is
            // the discount minus the coupon total, and the coupon is printed separately below. For
            // example, a discount of 50 with a coupon of 20 prints "Discount: 30.0" and "Coupon
            // Discount: 20.0".
            if(current_order_obj_final.getDiscount()!=null &&
                    Float.parseFloat(current_order_obj_final.getDiscount())!=0) {
                if (current_order_obj_final.getCouponDiscounttotal() == 0) {

                    float actual_only_discount = Float.parseFloat(current_order_obj_final.getDiscount());
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off_flag,actual_only_discount));
                } else {
                    float actual_only_discount = Float.parseFloat(current_order_obj_final.getDiscount()) - current_order_obj_final.getCouponDiscounttotal();

                    if(actual_only_discount!=0) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off_flag,actual_only_discount));
                    }
                }
            }
    }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try {

            if(current_order_obj_final.getCouponDiscounttotal()==0)
            {

            }
            else {

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off_flag,current_order_obj_final.getCouponDiscounttotal()));


            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

            // For divisible tax, the order tax and the rate are split equally into CGST and SGST.
            // For example, 18% on a tax of 36 prints CGST(9.0%) 18.0 and SGST(9.0%) 18.0.
            if (is_dividable==1) {
                yPos = yPos + line_spacing;
                try {

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_flag,(current_order_obj_final.getOrder_level_total_taxes() / 2)));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_flag,(current_order_obj_final.getOrder_level_total_taxes() / 2)));

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        // all_charge_string is a comma-separated list of ready-made lines, and a trailing comma is
        // dropped first. "Service:10,Packing:5," prints two lines. Using the string length as the
        // split limit never truncates the list.
        if (!all_charge_string.isEmpty()) {
            all_charge_string = all_charge_string.trim();
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            final String[] two_String_array = all_charge_string.split(",", all_charge_string.length());

            for (int i = 0; i < two_String_array.length; i++) {
                String additional_chareges = two_String_array[i];

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_chareges);
            }
        }


                // The single total tax line is printed only for non-divisible tax with a non-zero
                // rate. Tax method 1 is labelled inclusive and any other method exclusive.
                if (is_dividable!=1) {


                    if (item_tax_method == 1) {
                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_flag,current_order_obj_final.getOrder_level_total_taxes()));
                        }
                    } else {

                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;

                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_flag, current_order_obj_final.getOrder_level_total_taxes()));
                        }
                    }
                }


                yPos = yPos + line_spacing;

        // Grand Total is the stored order total, and it is also the amount encoded in the UPI QR
        // code below.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " +String.format(round_off_flag, current_order_obj_final.getOrder_total()));


    // Payments are joined as "mode:currency amount" separated by commas, and the final comma is
    // removed. Two payments print as "Cash:Rs 100.0,Card:Rs 50.0".
    if (source!=1) {
        List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));
        StringBuilder PaymentModes = new StringBuilder("");

        for (tmpos_order_payment payment : PaymentList) {

            PaymentModes.append(payment.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_flag, payment.getAmount())).append(",");
        }
        PaymentModes.deleteCharAt(PaymentModes.length() - 1);

        //paymode
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Pay Mode:" + PaymentModes + "");//payment method
        //horizontal line
            yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    }


    try {
        // The customer block is skipped for the default "pos user" customer, compared without
        // regard to case.
        if (current_order_obj_final.getCust_name() != null && current_order_obj_final.getCust_name().equalsIgnoreCase("pos user") == false) {
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + current_order_obj_final.getCust_name());
            //phone
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + current_order_obj_final.getPhone());
            //horizontal line
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

        }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    try {

        if (stores_footer_note != null) {
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_footer_note);

            //horizontal line
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
        }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }


    //powered by
    yPos = yPos + line_spacing;
    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By ExamplePOS (V.10.6.96)");

    yPos = yPos + line_spacing;
    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    String TEXT = "Hello World";
    try {

        // With UPI enabled, a QR code for the grand total is drawn under the footer. yPos grows by
        // 450 to leave room for the code, and the bitmap is then sent with that height.
        if (show_upi.equals("1")) {

            yPos = yPos + line_spacing;



            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");

            String store_name1 = "You are paying to " + store_name.toLowerCase();
            QRCode qrCode = new QRCode();

            String order_total_string = String.valueOf(current_order_obj_final.getOrder_total());

            String upi_data = qrCode.getUPIString(upi_id, store_name, "123", store_name1, order_total_string, currency_code);
            QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_data);

            TEXT = "Hello World";

            // There is a 10 px gap between the UPI caption and the QR image, which is drawn at x =
            // 200.
            yPos = yPos + 10;
            Bitmap bitmap1 = qrCodeModel.getQrcodebitmap();
            canvas.drawBitmap(bitmap1, 200, yPos, null);
            yPos = yPos + 450;

                try {
                    fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);





        } else {
            // Without UPI, 50 px of blank space follows the last line before the image is sent.
            yPos = yPos + 50;

            TEXT = "Hello World";

                try {

                    fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);

        }
    } catch (Exception e) {
        // If anything in the UPI block throws, whatever has been drawn so far is still printed and
        // cut, so a bill is not lost.
        e.printStackTrace();
        yPos = yPos + 50;
        TEXT = "Hello World";

            try {

                fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);
            } catch (IOException i) {
                i.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);
    }


}

        //feed and cut, also after a printed bill
        fontStyleSelection.feedCutBluetoothNew(this.os);


} catch(Exception e)

{
            e.printStackTrace();
        }
        return 1;

    }

}
