package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class USBEightyMMThreeInch {

    OutputStream os;

    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();

    String currency = "";

    /**
     * Draws the advance bill of the current table onto a receipt bitmap built from the store
     * settings, the order and its items.
     */
    public USBBillQRcode writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string) {

        os = outputStream;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        String customer = SharedPref.read("customer_object", null);
        String both_lang = SharedPref.read("both_lang", "0");

        Gson gson = new Gson();
        tmpos_customer tmposCustomer = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String dining_eatition_aval = action_string;

        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String store_name = SharedPref.read("store_name", null);
        String user_line1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String contact_number = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai = SharedPref.read("field5", null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);

        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);

        // round_off holds a format pattern, not a number, and is used for every amount. With the
        // default "%.1f", 12.345 prints as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off_check", "0");
        String logo_image = SharedPref.read("logo_image", "");
        String show_order_id = SharedPref.read("show_order_id", "1");

        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq = SharedPref.read("item_seq", "0");

        Rect rect = new Rect();

        // The bitmap height is an estimate made before drawing: 50 px per entry in
        // itemVModelHashMap, plus a fixed allowance. For example, 10 entries give 500 + 1500 =
        // 2000 px, or 2500 px when a logo or UPI QR code is printed.
        int item_length = itemVModelHashMap.size() * 50;
        int final_size;
        // The logo and the UPI QR code each need extra vertical room, so either one raises the
        // allowance from 1500 to 2000 px.
        if (!show_upi.equals("1") && !logo_image.equals("1")) {
            final_size = item_length + 1500;
        } else {
            final_size = item_length + 2000;
        }

        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // Centered text is anchored at half the canvas width, which is 282 px for the 565 px
        // bitmap.
        int x = canvas.getWidth() / 2;
        int y = 30;

        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            //header
            try {
                if (logo_image.equals("1")) {
                    y = y + line_spacing;
                    // The logo is read from a fixed path and drawn only if that file exists. It is
                    // scaled to 200x200 at x = 200 on the 565 px width, and y advances 250 px,
                    // which leaves a gap under it.
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap bitmap_Scaled = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(bitmap_Scaled, 200,
                                y, null);
                        y = y + 250;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (flag == 1) {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Customer Copy");
                y = y + line_spacing;
            }
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, dining_eatition_aval);
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                if (show_brand_name.equalsIgnoreCase("1") && (!brand_name.isEmpty() && !brand_name.equals("null"))) {
                    // Bold 30 text fits 28 characters per line. A longer brand name is split into
                    // the first 28 characters and the rest, with no third line. For example, 40
                    // characters print as 28 and 12.
                    if (brand_name.trim().length() <= 28) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, brand_name.toUpperCase());
                    } else {
                        y = y + line_spacing;
                        String store_name_temp1 = brand_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp1.toUpperCase());
                        y = y + line_spacing;
                        String store_name_temp2 = brand_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (SharedPref.read("show_store_name", 0) == 1 && !store_name.isEmpty() && !store_name.equals("null")) {
                    if (store_name.trim().length() <= 28) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name.toUpperCase());
                    } else {
                        String store_name_full = store_name;
                        y = y + line_spacing;
                        // the shortened name is also used later as the UPI payee name
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name.toUpperCase());
                        y = y + line_spacing;
                        String store_name_temp2 = store_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp2.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if (show_brand_alternat_name.equalsIgnoreCase("1")) {

                    if (alternative_outlet_name != null && (!alternative_outlet_name.isEmpty())) {
                        if (alternative_outlet_name.trim().length() <= 28) {
                            y = y + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name.toUpperCase());
                        } else {
                            y = y + line_spacing;
                            String alternative_outlet_name_temp1 = alternative_outlet_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name_temp1.toUpperCase());
                            y = y + line_spacing;
                            String alternative_outlet_name_temp2 = alternative_outlet_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name_temp2.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (user_line1 != null && !user_line1.isEmpty()) {

                    // Normal 20 text fits 45 characters. A longer first user line is split into
                    // the first 45 characters and the remainder.
                    if (user_line1.length() < 45) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1);
                    } else {
                        y = y + line_spacing;
                        String user_line1_temp = user_line1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1_temp);
                        y = y + line_spacing;
                        user_line1_temp = user_line1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1_temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stores_note != null) {
                try {
                    // Stored settings can hold the literal text "null", so that value is treated
                    // as absent as well as a real null.
                    if (!stores_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field1 != null) {
                try {
                    if (!field1.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field2 != null) {
                try {
                    if (!field2.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field3 != null) {
                try {
                    if (!field3.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fssai != null) {
                try {
                    if (!fssai.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "FSSAI No " + fssai);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (contact_number != null && !contact_number.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + contact_number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (email != null && !email.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stores_website != null) {
                try {
                    if (!stores_website.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website :" + stores_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, dining_eatition_aval);

            // table_id must hold an integer string, otherwise parseInt throws before anything else
            // is looked up. The bill number line appears only when the returned order id is
            // neither "0" nor empty.
            String get_orderId = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

            tmpos_order tmposOrder = mposRepository.getBillNumberFromOrderId(get_orderId);

            if (!get_orderId.equals("0") && !get_orderId.isEmpty()) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill No : " + String.valueOf(tmposOrder.getBill_number()));
                // The order id is shown by default, because show_order_id defaults to "1".
                if (show_order_id.equalsIgnoreCase("1")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Order Id : " + get_orderId);
                }
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            // Names longer than 8 characters get fewer spaces before "User", so the user label
            // stays on the line.
            if (table_name.length() > 8) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "          User :" + username);
            } else {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "                User :" + username);
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Item                                             Qty      Rate      Total");

            // The second header row is printed only when both languages are enabled.
            if (both_lang.equalsIgnoreCase("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            Iterator<tmpos_kot_items> itemVModelIterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> firstItemIterator = kot_items_list.iterator();

            double total_value = 0;
            double total_tax_value = 0;
            ArrayList<tmpos_kot_items> itemVModels = new ArrayList<>();
            int i = 1;

            // the bill's tax settings are taken from its first item
            tmpos_kot_items firstItem = firstItemIterator.next();
            int taxMethodFlag = firstItem.getItem_tax_method();
            int is_dividable = firstItem.getItem_is_devidable();
            float tax_per = firstItem.getItem_tax_per();
            firstItem.getTax_discount_method();
            String tax_name = firstItem.getItem_tax_name();
            float total_items_qty = 0;

            while (itemVModelIterator.hasNext()) {

                // Items are numbered from 1 in list order. The "N." prefix is left off only when
                // item_seq is "1", and the prefix counts toward the 25-character limit.
                String KEY1 = String.valueOf(i);

                tmpos_kot_items itemVModel = itemVModelIterator.next();
                float qty = itemVModel.getQuantity();
                double qtytotal = itemVModel.getItem_price() * qty;

                double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total_items_qty += itemVModel.getQuantity();
                int disc = itemVModel.getDisc_available();
                int disc_type = itemVModel.getDiscount_type();
                itemVModel.getDiscount_name();
                itemVModel.getDiscounted_price();
                double disc_rate = itemVModel.getDiscount_rate();
                tmpos_orderchild_charges orderChildCharges = itemVModel.getTmpos_orderchild_charges();

                total_value += qtytotal;
                total_tax_value += total_tax;

                String item_name = "";
                if (item_seq.equalsIgnoreCase("1")) {
                    item_name = itemVModel.getItem_name();
                } else {
                    item_name = KEY1 + "." + itemVModel.getItem_name();
                }

                // The item column holds 25 characters; quantity, rate and total are placed at
                // fixed x positions 330, 400 and 480. A longer name wraps onto up to three lines.
                // For example, 60 characters print as 25, 25 and 10, and anything past 75
                // characters all goes on the third line.
                if (item_name.length() <= 25) {

                    item_name = item_name.trim();

                    int rest = 25 - item_name.length();

                    for (int j = 0; j < rest; j++) {
                        item_name = item_name + " ";
                    }

                    y = y + line_spacing;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y, rect, String.valueOf(itemVModel.getQuantity()));
                    // When the item carries a discount, the rate column shows the sale price. The
                    // total column is always item price times quantity.
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y, rect, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0.0) {
                                String actual_disc = "Discount::(" + disc_rate + "%)";
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        } else {
                            if (disc_rate > 0.0) {

                                String actual_disc = "Discount::(" + disc_rate + ")";
                                y = y + line_spacing;

                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        }
                    }

                    if (orderChildCharges != null) {
                        y = y + line_spacing;

                        String charge_title = orderChildCharges.getCharge_title();
                        double charge_amount = orderChildCharges.getCharge_amount();
                        // The per-unit item charge is scaled by quantity. For example, a charge of
                        // 5.0 on 3 units prints as "title-15.0".
                        charge_amount = charge_amount * itemVModel.getQuantity();
                        String charges = charge_title + "-" + charge_amount;
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, y, rect, charges.trim());
                    }
                } else {

                    String item_name_full = item_name;
                    item_name = item_name.substring(0, 25);
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y, rect, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y, rect, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    item_name = item_name_full.substring(25);

                    if (item_name.length() <= 25) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    } else {
                        String item_name_temp = item_name.substring(0, 25);

                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name_temp.trim());
                        item_name_temp = item_name.substring(25);
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name_temp.trim());
                    }

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0.0) {
                                String actual_disc = "Discount::(" + disc_rate + "%)";
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        } else {
                            if (disc_rate > 0.0) {

                                String actual_disc = "Discount::(" + disc_rate + ")";
                                y = y + line_spacing;

                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        }
                    }
                    if (orderChildCharges != null) {
                        y = y + line_spacing;
                        String charge_title = orderChildCharges.getCharge_title();
                        double charge_amount = orderChildCharges.getCharge_amount() * itemVModel.getQuantity();
                        String charges = charge_title + "-" + charge_amount;

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, y, rect, charges.trim());
                    }
                }

                i++;
            }

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + line_spacing;
            String total_qty = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                total_qty = "Total Qty";

                total_qty = total_qty + ":" + total_items_qty;
            } else {
                total_qty = "Total Qty";

                total_qty = total_qty + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
            }
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "" + total_qty);

            tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(get_orderId));
            String total_amount_show = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                total_amount_show = "Total Amount";
                total_amount_show = total_amount_show + ":";
            } else {
                total_amount_show = "Total Amount";
                total_amount_show = total_amount_show + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }
            y = y + line_spacing;
            // The printed total amount is the stored order subtotal plus the item-level charges,
            // not the total_value summed in the loop above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, total_amount_show + "" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_subtotal() + newOrderObject.getItem_level_total_charges()));

            // The order discount is stored as a string and parsed here. When a coupon applies, its
            // amount is taken out of the general discount and printed on its own line. For
            // example, a discount of 50 with a coupon of 20 prints "Discount 30" and "Coupon
            // Discount 20". A zero remainder is not printed.
            if (newOrderObject.getDiscount() != null && Float.parseFloat(newOrderObject.getDiscount()) != 0) {
                if (newOrderObject.getCouponDiscounttotal() != 0) {
                    float actual_only_discount = Float.parseFloat(newOrderObject.getDiscount()) - newOrderObject.getCouponDiscounttotal();
                    if (actual_only_discount != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Discount:" + currency + " " + String.format(round_off_value, actual_only_discount));
                    }
                } else {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(newOrderObject.getDiscount())));
                }
            }
            try {
                if (newOrderObject.getCouponDiscounttotal() != 0) {

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Coupon Discount:" + currency + " " + String.format(round_off_value, newOrderObject.getCouponDiscounttotal()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tax_per != 0) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, tax_name + ": (" + String.format(round_off_value, tax_per) + "%)");
            }
            // With a divisible tax, the order-level tax is split evenly into CGST and SGST. For
            // example, 5% and 10.0 print as 2.5% with 5.0 each. The single "Total Tax" line
            // further down is then skipped.
            if (is_dividable == 1) {
                y = y + line_spacing;
                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes() / 2));

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes() / 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // all_charge_string is a comma-separated list of ready-made lines. One trailing comma
            // is dropped so that no empty line is printed; for example, "a,b," prints "a" and "b".
            // The split limit equals the string length, so it never caps the number of pieces.
            if (!all_charge_string.isEmpty()) {
                String charge_String = all_charge_string.trim();
                if (charge_String.endsWith(",")) {
                    charge_String = charge_String.substring(0, charge_String.length() - 1);
                }
                String[] twoStringArray = charge_String.split(",", charge_String.length());
                for (int k = 0; k < twoStringArray.length; k++) {
                    String additional_charges = twoStringArray[k];
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, additional_charges);
                }
            }
            if (is_dividable != 1) {
                // A tax method of 1 labels the tax as inclusive, and any other value labels it as
                // exclusive. Nothing is printed when the rate is 0.
                if (taxMethodFlag == 1) {
                    if (tax_per != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Total Tax(inc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));
                    }
                } else {
                    if (tax_per != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Total Tax(exc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));
                    }
                }
            }

            String grand_total_show = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                grand_total_show = "Grand Total";
                grand_total_show = grand_total_show + ":";
            } else {
                grand_total_show = "Grand Total";
                grand_total_show = grand_total_show + ": " + "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }
            y = y + line_spacing;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, rect, y, grand_total_show + "" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_total()));
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            // Flag 1 marks the customer copy. That copy gets a "Customer Copy" heading and no
            // payment lines.
            if (flag != 1) {
                List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(get_orderId));
                for (tmpos_order_payment tmposOrderPayment : PaymentList) {
                    StringBuilder paymentModeBuilder = new StringBuilder("");
                    // The trailing comma is appended and then deleted at once, so each payment
                    // line reads "option:currency amount".
                    paymentModeBuilder.append(tmposOrderPayment.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_value, tmposOrderPayment.getAmount())).append(",");
                    paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Pay Mode:" + paymentModeBuilder.append(""));
                }

                y = y + line_spacing;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            }
            try {
                // A customer block is printed only for a named customer other than the default
                // "pos user" entry.
                if (newOrderObject.getCust_name() != null && !newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Customer :" + newOrderObject.getCust_name());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Phone    : " + newOrderObject.getPhone());

                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            try {
                // The QR code encodes a UPI payment for the order total. The payee name is the
                // store name, which is cut to 28 characters when the header wrapped it.
                if (show_upi.equals("1")) {
                    y = y + 20;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Scan & pay through any UPI App");
                    String note = "You are paying to " + store_name.toLowerCase();

                    QRCode qrCode = new QRCode();

                    String upi_strin = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);

                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_strin);
                    // The QR bitmap is placed at x = 200, just below the "Scan & pay" caption.
                    y = y + 10;

                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, y, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stores_footer_note != null) {
                try {
                    if (!stores_footer_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_footer_note);
                        y = y + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            y = y + line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Powered By TMBill (V.10.6.96)");
        }
        // The trailing margin is larger when the QR code is shown. The QR bitmap is drawn at y
        // without advancing y afterwards, so this padding is what keeps it inside the bitmap once
        // it is shrunk to y.
        try {
            if (show_upi.equals("1")) {
                y = y + 350;
            } else {

                y = y + 200;
            }

        } catch (Exception e) {
            y = y + 200;

            e.printStackTrace();
        }

        // Bitmap.reconfigure can only shrink within the memory the bitmap was created with. The
        // final y must therefore stay at or below final_size, or the call throws. Everything drawn
        // below y is cut off.
        bitmap.reconfigure(565, y, Bitmap.Config.ARGB_8888);
        USBBillQRcode USBBillQRcode = new USBBillQRcode();
        USBBillQRcode.setBill_bitmap(bitmap);
        return USBBillQRcode;
    }

}
