package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a bill for the 58 mm (two-inch) USB printer as one bitmap. Store settings come from
 * SharedPref and order totals from MposRepository. Every row moves down by the configured line
 * spacing before it is drawn.
 */
public class USBFifityEightMMTwoInch {
    String currency = "";
    DecimalFormat df2 = new DecimalFormat("#.##");
    OutputStream os, os1;
    MposRepository mposRepository;


    /**
     * Draws the bill into a bitmap and returns it inside a USBBillQRcode. Any exception leaves the
     * bitmap unset instead of propagating. Per-item amounts come from kot_items_list, but the
     * printed totals, discount and tax are read from the stored order. orderFlag 1 marks a
     * customer copy and leaves out the payment mode section.
     */
    public USBBillQRcode writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discountType, float overallDiscount, int orderFlag, String diningType, float subTotal, float OrderTotal, float taxAmount, String discountString, int tax_discount_method, String all_charges) {
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {

            this.mposRepository = mposRepository;
            this.os = outputStream;
            this.os1 = outputStream;


            String cus_object_str = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            currency = SharedPref.read("currency", null);
            String logo_image = SharedPref.read("logo_image", null);
            String both_lang = SharedPref.read("both_lang", "0");

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String table_Name = SharedPref.read("table_name", null);
            String table_id = SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);

            String alternative_store_name = SharedPref.read("alternative_outlet_name", null);
            String store_address1 = SharedPref.read("user_line_1",null);
            String store_name_show = SharedPref.read("username",null);
            String store_number = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 =SharedPref.read("field1",null);
            String field2 =SharedPref.read("field2",null);
            String field3 =SharedPref.read("field3",null);
            String field4 =SharedPref.read("field4",null);
            String field5 =SharedPref.read("field5",null);
            String store_note = SharedPref.read("stores_note", null);
            String store_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            int int_line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_value = SharedPref.read("round_off", "%.1f");
            String show_order_id = SharedPref.read("show_order_id", "1");

            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");

            String display_item_sequemse = SharedPref.read("item_seq","0");

            Rect bounds;
            bounds = new Rect();

            // Initial canvas height estimate in pixels. It gets 50 per item and loses 700 when no
            // UPI QR code is drawn. For example, 4 items gives 2200 + 200 = 2400, or 1700 without
            // UPI. The final height is set by the reconfigure call at the end.
            int final_bitmap_size = 2200;

            int kot_item_list_size = kot_items_list.size();
            final_bitmap_size = final_bitmap_size + (kot_item_list_size * 50);

            // show_upi has no default, so if the setting was never saved this throws. The outer
            // catch then returns an empty USBBillQRcode.
            if (!show_upi.equals("1")) {
                final_bitmap_size = final_bitmap_size - 700;
            }

            // Width 400 is the fixed pixel width of the two-inch roll. The column x positions
            // below (200, 240, 310) and the QR x offset of 100 all assume this width.
            Bitmap bitmap = Bitmap.createBitmap(400, final_bitmap_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);        // center alignment
            int xPos = canvas.getWidth() / 2;                        // x-axis

            // Running y baseline for the next row. Every drawn row first adds int_line_spacing,
            // which defaults to 30 px.
            int int_row_height_pos = int_line_spacing;

            // With an empty item list only the blank trailing row is drawn, so the bitmap is cut
            // to two line spacings.
            if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                FontStyleSelection fontStyleSelection = new FontStyleSelection();

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "");
                int_row_height_pos = int_row_height_pos + int_line_spacing;

                if (orderFlag == 1) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Customer Copy");
                }

                try {
                    String show_brand_name = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    if (show_brand_name.equalsIgnoreCase("1") && (!brand_name.isEmpty() && !brand_name.equals("null"))) {
                        // Names up to 19 characters fit on one row at this size. Longer names go
                        // on two rows: the first 19 characters, then the rest, which is not
                        // wrapped again.
                        if (brand_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name.toUpperCase());
                        } else {
                                String brand_name_temp = brand_name;
                                int_row_height_pos = int_row_height_pos + int_line_spacing;
                                brand_name = brand_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name.toUpperCase());

                                int_row_height_pos = int_row_height_pos + int_line_spacing;
                                brand_name_temp = brand_name_temp.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name_temp.toUpperCase());

                        }


                    }
                } catch (Exception e) {

                }

                try {
                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if (show_store_name == 1) {
                        // store_name has no default, so a missing value throws here. The catch
                        // skips the store name but rendering continues.
                        if (store_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name.toUpperCase());
                        } else {
                            String store_name_temp = store_name;
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name = store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name.toUpperCase());

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name_temp = store_name_temp.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name_temp.toUpperCase());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_brand_alternat_name.equalsIgnoreCase("1") && (alternative_store_name != null && !alternative_store_name.isEmpty())) {
                        if (alternative_store_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, alternative_store_name.toUpperCase());
                        } else {
                            String store_name_temp = alternative_store_name;
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            alternative_store_name = alternative_store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, alternative_store_name.toUpperCase());

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name_temp = store_name_temp.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name_temp.toUpperCase());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Addresses shorter than 35 characters take one row; longer ones are split
                    // across two rows.
                    if (store_address1.length() < 35) {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address1 );
                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        String store_address_part = store_address1.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address_part );

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        store_address_part = store_address1.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address_part );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (store_note != null) {
                    try {
                        // A literal "null" string is treated the same as an unset value.
                        if (store_note.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_note );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field1 != null) {
                    try {
                        // field1 to field3 are skipped only when empty, while field4 and field5
                        // are skipped only when they hold the literal "null".
                        if (field1.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field1 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field2 != null) {
                    try {
                        if (field2.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field2 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (field3 != null) {
                    try {
                        if (field3.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field3 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field4 != null) {
                    try {
                        if (field4.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field4 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field5 != null) {
                    try {
                        if (field5.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            // field5 is printed with a fixed "FSSAI No " label in front of it.
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "FSSAI No "+ field5 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Contact No : " + store_number);

                if (store_email != null) {
                    if (store_email.equals("null")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Email : " + store_email);

                    }
                }

                if (store_website != null) {
                    if (store_website.equals("null")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Website : " + store_website);
                    }
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, diningType);

                String order_id = "";
                // table_id must be a numeric string. Without one, parseInt throws and the outer
                // catch ends the whole render.
                String orderNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                // The order is looked up before the "0" and empty check below. It is only used
                // inside the else branch, where a real bill number exists.
                tmpos_order newOrderObject = mposRepository.getBillNumberFromOrderId(orderNumber);

                // "0" or an empty string means no bill number yet, so the bill number and order id
                // rows are both left out.
                if (orderNumber.equals("0") || orderNumber.isEmpty()) {

                } else {
                    order_id = (orderNumber);
                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Bill No  : "+ String.valueOf(newOrderObject.getBill_number()));
                    if (show_order_id.equalsIgnoreCase("1")) {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Order Id : " + order_id);
                    }
                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");
                // Table names longer than 5 characters push the user onto its own row so the
                // shared row does not overflow the width.
                if (table_Name.length() > 5) {


                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Table :" + table_Name);

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "User  :" + store_name_show);

                } else {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Table :" + table_Name + "       User :" + store_name_show);

                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                // X pixel offsets for the qty, rate and total columns. They line up with the
                // header text drawn just below.
                int item_qty_width = 200;
                int item_rate_width = 240;
                int item_total_width = 310;

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Item                               Qty      Rate    Total ");

                if (both_lang.equalsIgnoreCase("1")) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                Iterator addOnItemsItr = kot_items_list.iterator();
                // Two iterators are used over the same list. addOnItemsItr is only used to read
                // the first item, and main_item_itr walks every item for printing.
                Iterator main_item_itr = kot_items_list.iterator();

                double total = 0.00;
                double total_tax_value = 0.00;
                String total_tax_value_formated = df2.format(total_tax_value);
                ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

                // Tax settings for the bill are taken from the first item
                tmpos_kot_items firstItem = (tmpos_kot_items) addOnItemsItr.next();
                int taxMethodFlag = firstItem.getItem_tax_method();
                // The CGST/SGST split and the inclusive/exclusive tax label later on depend only
                // on the first item's flags, even when items differ.
                int is_dividable = firstItem.getItem_is_devidable();
                float tax_per = firstItem.getItem_tax_per();
                firstItem.getTax_discount_method();
                firstItem.getItem_tax_name();

                float total_items_qty = 0;


                //Printing each item
                int counter_rows = 1;
                while (main_item_itr.hasNext()) {
                    String KEY1, displayItem;
                    KEY1 = String.valueOf(counter_rows);

                    tmpos_kot_items itemVModel = (tmpos_kot_items) main_item_itr.next();


                    int disc_available = itemVModel.getDisc_available();
                    int disc_type = itemVModel.getDiscount_type();
                    double disc_rate = itemVModel.getDiscount_rate();

                    total_items_qty = total_items_qty + itemVModel.getQuantity();

                    tmpos_orderchild_charges orderChargesObj;
                    orderChargesObj = itemVModel.getTmpos_orderchild_charges();

                    //item qty total price
                    double qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                    // Tax and item totals are added up here, but the summary rows below print the
                    // stored order values instead.
                    double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();

                    total = total + (qtytotal);
                    total_tax_value = total_tax_value + (total_tax);
                    total_tax_value_formated = df2.format(total_tax_value);

                    // item_seq "1" prints names without the running "n." prefix; any other value
                    // numbers the rows from 1.
                    if (display_item_sequemse.equalsIgnoreCase("1")) {
                        displayItem = itemVModel.getItem_name();
                    } else {
                        displayItem = KEY1 + "." + itemVModel.getItem_name();
                    }

                    // The name column holds 19 characters. The padding to 19 below is removed
                    // again by trim() before drawing, so only the fixed qty x position keeps the
                    // columns aligned.
                    if(displayItem.length() <= 19) {

                        String item_name_change = displayItem.trim();
                        int size_diff = 19-item_name_change.length();

                        for(int i=0;i<size_diff;i++){
                            item_name_change = item_name_change+" ";
                        }

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, item_name_change.trim());

                        // Qty, rate and total are drawn on the same baseline as the name row,
                        // because the position is not advanced between these calls.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_qty_width, int_row_height_pos, bounds, String.valueOf(itemVModel.getQuantity()));

                        // Discounted items show the sale price as the rate, but the line total is
                        // still price times quantity.
                        if (disc_available == 1) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getSale_price()));

                        }else{
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getItem_price()));
                        }


                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_total_width, int_row_height_pos, bounds, df2.format((itemVModel.getItem_price()) * (itemVModel.getQuantity())));


                        if (disc_available == 1) {
                            // disc_type 1 means a percentage and adds a "%" suffix. Any other type
                            // prints the raw amount. A zero rate prints no discount row.
                            if(disc_type == 1){
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +"%)";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }else{
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +")";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }

                        }

                        if (orderChargesObj != null) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            String charge_title = orderChargesObj.getCharge_title();
                            double charge_amount = orderChargesObj.getCharge_amount();

                            // The per-item charge is multiplied by quantity. For example, a charge
                            // of 5.0 on 3 units prints "title-15.0".
                            charge_title = charge_title +"-"+ charge_amount * itemVModel.getQuantity();

                            canvasFormatting.textNormalEighteenLeft(paint, canvas, int_row_height_pos, bounds, charge_title.trim());

                        }

                    }else{
                        // Names longer than 19 characters are split into rows of 19. After two
                        // rows, whatever is left goes on a third row without further wrapping.
                        String item_name_change = displayItem;
                        String temp_name = item_name_change.substring(0, 19);

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_qty_width, int_row_height_pos, bounds, String.valueOf(itemVModel.getQuantity()));

                        if (disc_available == 1) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getSale_price()));

                        }else{
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getItem_price()));
                        }

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_total_width, int_row_height_pos, bounds, df2.format((itemVModel.getItem_price()) * (itemVModel.getQuantity())));


                        item_name_change = item_name_change.substring(19);
                        if(item_name_change.length() <=19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, item_name_change.trim());

                        }else{
                            temp_name = item_name_change.substring(0, 19);
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());

                            temp_name = item_name_change.substring(19);
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());
                        }

                        if (disc_available == 1) {
                            if(disc_type == 1){
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +"%)";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }else{
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +")";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }

                        }

                        if (orderChargesObj != null) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            String charge_title = orderChargesObj.getCharge_title();

                            charge_title = charge_title +"-"+ orderChargesObj.getCharge_amount() * itemVModel.getQuantity();

                            canvasFormatting.textNormalEighteenLeft(paint, canvas, int_row_height_pos, bounds, charge_title.trim());

                        }

                    }



                    counter_rows++;

                }

                //SubTotal
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                String total_qty_show = "Total Qty";

                if (both_lang.equalsIgnoreCase("1")) {
                    total_qty_show = total_qty_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+String.valueOf(total_items_qty);

                }else {
                    total_qty_show = total_qty_show + ":"+String.valueOf(total_items_qty);
                }
                // Total Qty is a float sum, so it prints with a decimal part, such as "3.0".
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "" + total_qty_show);

                // The order is fetched again by the same number so the summary shows stored
                // totals. If no order exists, the calls below throw and the outer catch ends
                // rendering.
                newOrderObject = mposRepository.getSpecificOrder(String.valueOf(orderNumber));

                String total_amount_show = "Total Amount";

                if (both_lang.equalsIgnoreCase("1")) {
                    total_amount_show = total_amount_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
                }else {
                    total_amount_show = total_amount_show + ":";
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;

                // round_off is a String.format pattern, defaulting to "%.1f". Item-level charges
                // are added to the subtotal, so 120 + 10 prints "130.0".
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, total_amount_show + currency + " " +String.format(round_off_value, (newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges())));

                if (newOrderObject.getDiscount() != null) {
                    // The discount is stored as text. A non-numeric value throws
                    // NumberFormatException and the outer catch ends rendering.
                    if (Float.parseFloat(newOrderObject.getDiscount()) == 0) {
                    } else {
                        float disc_value = Float.parseFloat(newOrderObject.getDiscount());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Discount:" + currency + " " + String.format(round_off_value, (disc_value)));

                    }
                }

                // all_charges is a comma-separated list of ready-made lines. One trailing comma is
                // removed first so it does not yield an empty last row, and each part prints on
                // its own row.
                if(!all_charges.isEmpty() ){
                    all_charges = all_charges.trim();
                    if(all_charges.endsWith(",")){
                        all_charges = all_charges.substring(0, all_charges.length()-1);
                    }
                    // The limit equals the string length, which is at least the number of parts,
                    // so every comma splits.
                    String[] twoStringArray = all_charges.split(",", all_charges.length());
                    for(int i=0; i<twoStringArray.length; i++) {
                        String additional_charges = twoStringArray[i].toString();

                        int_row_height_pos = int_row_height_pos + int_line_spacing;

                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, additional_charges);

                    }
                }

                // Dividable tax prints the stored order tax as two equal halves, each at half the
                // first item's rate. For example, 18% on 10.00 gives CGST(9.0%) 5.0 and SGST(9.0%)
                // 5.0.
                if (is_dividable == 1) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    try {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes() / 2)));

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes() / 2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Tax method 1 is labelled inclusive and any other value exclusive. No tax row
                    // is printed when the first item's rate is zero.
                    if (taxMethodFlag == 1) {
                        if (tax_per != 0) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes())));

                        }
                    } else {
                        if (tax_per != 0) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes())));

                        }
                    }

                }


                String grand_total_show = "Grand Total";

                if (both_lang.equalsIgnoreCase("1")) {
                    grand_total_show = grand_total_show + ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
                }else {
                    grand_total_show = grand_total_show + ":";
                }


                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, grand_total_show + currency + " " +String.format(round_off_value, newOrderObject.getOrder_total()));

                int_row_height_pos = int_row_height_pos + int_line_spacing;


                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                if (orderFlag != 1) {

                    // Each payment becomes "option:currency amount," and the pieces are joined
                    // into one row.
                    List<tmpos_order_payment> PaymentList =
                            mposRepository.getOrderPaymentOrderIdWise(String.valueOf(orderNumber));

                    StringBuilder Payment_mode = new StringBuilder("");
                    for (tmpos_order_payment order_payment : PaymentList) {
                        Payment_mode.append(order_payment.getPayment_option())
                                .append(":")
                                .append(currency).append(" ")
                                .append(String.format(round_off_value, order_payment.getAmount()))
                                .append(",");
                    }
                    // Removes the trailing comma. With no payment rows the builder is empty, and
                    // this throws into the outer catch.
                    Payment_mode.deleteCharAt(Payment_mode.length() - 1);

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds,
                            "Pay Mode :" +
                            (Payment_mode.toString() + ""));

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");
                }



                try {
                    // An empty name or "pos user" (any case) means no named customer, so the
                    // customer block is skipped. A null name throws and is swallowed by the catch.
                    if (newOrderObject.getCust_name().equals("") || newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Customer :" + newOrderObject.getCust_name());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Phone    : " + newOrderObject.getPhone());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");


                    }
                } catch (Exception e) {

                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");


                //Show QR Code
                try {

                    if (show_upi.equals("1")) {
                        //Got UPI String QR code generation
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, "Scan & pay through any UPI App");

                        String note = "You are paying to " + store_name.toLowerCase() ;
                        String upiExtractedData = upi_id;
                        QRCode qrCodeGenerator = new QRCode();

                        // The UPI payload uses the stored order total, so it matches the printed
                        // Grand Total rather than the item sum.
                        String upi_string = qrCodeGenerator.getUPIString(upiExtractedData, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);

                        QRCodeModel qRCodeModel = qrCodeGenerator.genrateQRCode(upi_string);

                        // The QR bitmap is drawn at x 100, and 350 px of height is reserved below
                        // it. The image must fit in that space or the rows after it will overlap.
                        canvas.drawBitmap(qRCodeModel.getQrcodebitmap(), 100, int_row_height_pos, null);
                        int_row_height_pos = int_row_height_pos + 350;

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores Footer Note
                if (store_footer_note != null) {
                    try {
                        // A literal "null" footer is skipped like an unset one.
                        if (store_footer_note.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, store_footer_note);

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Default Footer Note


                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, "Powered By TMBill (V.10.6.96)");

            }

            // One blank row is always added at the end as bottom margin before the bitmap is
            // trimmed.
            int_row_height_pos = int_row_height_pos + int_line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "");

            // Trims the bitmap to the height actually drawn. Bitmap.reconfigure cannot grow past
            // the original allocation, so if the content is taller than the estimate it throws.
            // The outer catch then returns the result without a bitmap.
            bitmap.reconfigure(400, int_row_height_pos, Bitmap.Config.ARGB_8888);

            usbBillQRcode.setBill_bitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error ----"+e.getMessage());
        }

        return usbBillQRcode;

    }

}
