package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    String currency = "";

    /**
     * Renders an advance bill for the given items onto a single bitmap and writes it to the
     * Bluetooth stream os. The vertical cursor yPosFinal moves down by line_spaces for each line.
     * The method always returns 1, whether printing succeeded, failed, or there were no items.
     */
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discout_method, String all_charges_string, int print_support) {
        int final_size;
        try {
            mposRepository = repository;
            this.os = os;

            // The selected customer is parsed but not used below. The customer block is printed
            // from the stored order instead.
            String selected_customer_object = SharedPref.read("customer_object", null);

            Gson gson = new Gson();
            tmpos_customer selected_customer = gson.fromJson(selected_customer_object, tmpos_customer.class);  //convert string  object to object back
            currency = SharedPref.read("currency", null);

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String dining_option = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String user_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String store_cashier = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String store_field1 = SharedPref.read("field1", null);
            String store_field2 = SharedPref.read("field2", null);
            String store_field3 = SharedPref.read("field3", null);
            String store_field4 = SharedPref.read("field4", null);
            String store_field5 = SharedPref.read("field5", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String outlet_note = SharedPref.read("stores_note", null);
            String stores_footer_note = SharedPref.read("stores_footer_note", null);
            String store_upiid = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            int line_spaces = SharedPref.read("line_spacing", 30);
            // round_value_format is used for every amount and quantity, so changing this
            // preference changes all printed numbers at once.
            String round_value_format = SharedPref.read("round_off", "%.1f");
            String round_off_check = SharedPref.read("round_off_check", "0");
            String print_logo = SharedPref.read("logo_image", "");
            String temp_logo_image = SharedPref2.read("logo_image", "");
            String both_lang = SharedPref.read("both_lang", "0");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String show_qty_col = SharedPref.read("qty_col", "0");
            String show_rate_col = SharedPref.read("rate_col", "0");
            String show_total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");
            Rect bounds = new Rect();
            int size = itemVModelHashMap.size();
            int size1 = size * 50;
            int height = 1500;
            // show_upi and temp_logo_image are dereferenced without a null check. A missing
            // show_upi preference makes equals throw here, and the outer catch then returns 1
            // without printing.
            if (show_upi.equals("1") || temp_logo_image.equals("1")) {
                height = 2000;
            }
            // Canvas height is fixed before anything is drawn: 50 pixels per entry in
            // itemVModelHashMap plus a base of 1500, or 2000 when a logo or UPI QR code is shown.
            // For example, 10 entries with a QR code give 500 + 2000 = 2500 pixels. Content drawn
            // below this height is lost, and the print height is clipped to it at the end.
            final_size = size1 + height;
            // 565 pixels is the print width used for the three-inch paper. The fixed x offsets
            // 330, 400 and 480 used for the Qty, Rate and Total columns assume this width.
            Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            int x = canvas.getWidth() / 2;
            // The cursor starts one line down from the top. line_spaces defaults to 30 pixels.
            int yPosFinal = line_spaces;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // An empty item list prints nothing and still reports 1, the same value every other
            // path returns. This return must stay before the first-element read further down.
            if (kot_items_list.size() == 0) {
                return 1;
            }
            MyUtility myUtility = new MyUtility();
            try {

                try {
                    try {
                        // The logo is drawn only when the SharedPref2 flag is "1" and the file
                        // exists. It is scaled to 200x200 at x=200, and the cursor moves down 180
                        // pixels. A decoding failure only skips the logo, because of this try.
                        if (temp_logo_image.equals("1")) {

                            File imgFile = new File("/storage/emulated/0/" + "Pictures/tmpos_images/logo.png");
                            if (imgFile.exists()) {

                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                canvas.drawBitmap(resized, 200, yPosFinal, null);
                                yPosFinal += 180;
                            }
                        } else {
                            yPosFinal = yPosFinal;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    if (flag == 1) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, "Customer Copy");
                    }

                    try {

                        String show_brand_name = SharedPref.read("show_brand_name", "0");
                        String brand_name = SharedPref.read("brand_name", "");
                        if (show_brand_name.equalsIgnoreCase("1")) {
                            if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                                // Names longer than 28 characters are split into two centred lines
                                // at character 28. The length check uses the trimmed name, but the
                                // split uses the untrimmed one.
                                if (brand_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, brand_name.toUpperCase());
                                } else {

                                    String shop_gst_no = brand_name;
                                    yPosFinal += line_spaces;
                                    brand_name = brand_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, brand_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    shop_gst_no = shop_gst_no.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, shop_gst_no.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // brand name is optional, failures are ignored
                    }



                    /*Store name*/
                    try {
                        // show_store_name is stored as an int, unlike the other show flags, which
                        // are read as strings.
                        int show_store_name = SharedPref.read("show_store_name", 0);
                        if (show_store_name == 1) {
                            if (!store_name.isEmpty() && !store_name.equals("null")) {
                                if (store_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, store_name.toUpperCase());
                                } else {
                                    String shop_name = store_name;
                                    yPosFinal += line_spaces;
                                    store_name = store_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, store_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    shop_name = shop_name.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, shop_name.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    /*Alternative shop name*/
                    try {
                        String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                        if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                            if (alternative_outlet_name != null && !alternative_outlet_name.isEmpty()) {
                                if (alternative_outlet_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name.toUpperCase());
                                } else {
                                    String alternative_outlet_name_temp = alternative_outlet_name;
                                    yPosFinal += line_spaces;
                                    alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    alternative_outlet_name_temp = alternative_outlet_name_temp.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name_temp.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                            // Address lines of 45 characters or more are split across two centred
                            // lines.
                            if (user_line_1.length() < 45) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, user_line_1);
                            } else {
                                yPosFinal += line_spaces;
                                String shop_Address_line1 = user_line_1.substring(0, 45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, shop_Address_line1);
                                yPosFinal += line_spaces;
                                shop_Address_line1 = user_line_1.substring(46);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, shop_Address_line1);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        // Text fields read as null or the literal string "null" are treated as
                        // absent. Both values are skipped.
                        if (outlet_note != null) {
                            if (outlet_note.equals("null")) {
                            } else {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, outlet_note);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (store_field1 != null) {
                            if (store_field1.equals("null")) {
                            } else {

                                if (!store_field1.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field1);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field2 != null) {
                            if (store_field2.equals("null")) {
                            } else {

                                if (!store_field2.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field2);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field3 != null) {
                            if (store_field3.equals("null")) {
                            } else {
                                if (!store_field3.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field3);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field4 != null) {
                            if (store_field4.equals("null")) {
                            } else {
                                if (!store_field4.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field4);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field5 != null) {
                            if (store_field5.equals("null")) {
                            } else {
                                if (!store_field5.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    // The fifth store field is always printed with an "FSSAI No "
                                    // prefix.
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "FSSAI No " + store_field5);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    if (store_phone != null) {
                        if (store_phone.equals("null")) {
                        } else {
                            if (!store_phone.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Contact No : " + store_phone);
                            }
                        }
                    }
                    if (store_email != null) {
                        if (store_email.equals("null")) {
                        } else {
                            if (!store_email.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Email : " + store_email);
                            }
                        }
                    }

                    if (store_website != null) {
                        if (store_website.equals("null")) {
                        } else {
                            if (!store_website.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Website :" + store_website);
                            }
                        }
                    }


                    yPosFinal += line_spaces;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, dining_option);


                    // table_id must be a numeric string, because Integer.parseInt throws on null
                    // or non-numeric values. When that happens the whole print is abandoned
                    // through the enclosing catch.
                    String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    tmpos_order bill_order_object = mposRepository.getBillNumberFromOrderId(order_id);
                    // An order id of "0" or an empty string means no bill exists yet, so the Bill
                    // No and Order Id lines are left out. bill_order_object is only dereferenced
                    // in the else branch.
                    if (order_id.equals("0") || order_id.isEmpty()) {

                    } else {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, "Bill No : " + String.valueOf(bill_order_object.getBill_number()));
                        if (show_order_id.equalsIgnoreCase("1")) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Order Id : " + order_id);
                        }
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    // Table names longer than 8 characters get less padding, so the User column
                    // stays roughly aligned.
                    if (table_name.length() > 8) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Table :" + table_name + "          User :" + store_cashier);
                    } else {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Table :" + table_name + "                User :" + store_cashier);
                    }

                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Item                                             Qty      Rate      Total");
                    /*Both Language hide-- 0 or show 1*/
                    if (both_lang.equalsIgnoreCase("1")) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "الاجمالي     السعر      العد                                         غرض");
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    Iterator list_it = kot_items_list.iterator();
                    Iterator list_it_replica = kot_items_list.iterator();

                    double total = 0;
                    double total_tax = 0;
                    ArrayList<String> tax_mastername_list = new ArrayList<>();
                    int count = 1;
                    // The tax settings for the whole bill are read from the first item only, using
                    // a second iterator so the main loop still starts at the first element. The
                    // earlier empty-list return is what keeps this next() call from throwing
                    // NoSuchElementException.
                    tmpos_kot_items first_element = (tmpos_kot_items) list_it_replica.next();
                    int tax_method_flag = first_element.getItem_tax_method();
                    int is_dividable = first_element.getItem_is_devidable();
                    float tax_per = first_element.getItem_tax_per();
                    int tax_discount_method = first_element.getTax_discount_method();
                    String tax_name = first_element.getItem_tax_name();
                    float total_items_qty = 0;
                    while (list_it.hasNext()) {
                        String item_seq_kot_printing = String.valueOf(count);
                        tmpos_kot_items object = (tmpos_kot_items) list_it.next();
                        double qtytotal = (object.getQuantity() * object.getItem_price());
                        double tot_tax = object.getQuantity() * object.getItem_tax_value();
                        total_items_qty = total_items_qty + object.getQuantity();
                        int disc_available = object.getDisc_available();
                        int disc_type1 = object.getDiscount_type();
                        double disc_rate1 = object.getDiscount_rate();
                        String reason = object.getReason();
                        tmpos_orderchild_charges child_charges = object.getTmpos_orderchild_charges();

                        total = total + qtytotal;
                        total_tax = total_tax + tot_tax;
                        String actual_item_name;
                        // item_seq "1" prints bare names. Any other value prefixes a running
                        // 1-based number, such as "2.Tea", and that prefix counts toward the
                        // 25-character wrap.
                        if (item_seq.equalsIgnoreCase("1")) {
                            actual_item_name = object.getItem_name();

                        } else {
                            actual_item_name = item_seq_kot_printing + "." + object.getItem_name();
                        }

                        // Names up to 25 characters fit on a single row beside the numeric
                        // columns. Longer names print the first 25 characters on the row with the
                        // numbers and wrap the rest onto up to two more rows. Characters after
                        // position 75 are not printed.
                        if (actual_item_name.length() <= 25) {
                            String item_name_temp = actual_item_name;
                            String spce = " ";
                            String b = item_name_temp.trim();
                            int temp_size = b.length();
                            // The padding is cancelled by the trim on the draw call, because the
                            // columns are placed at fixed x offsets rather than by spaces.
                            int space = 25 - temp_size;
                            for (int i = 0; i < space; i++) {
                                b = b + spce;
                            }
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, b.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosFinal, bounds, String.format(round_value_format, object.getQuantity()));
                            // The Rate column shows the sale price when an item discount applies.
                            // The Total column is always the item price times quantity, so it can
                            // differ from Rate times Qty.
                            if (disc_available == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getItem_price()));
                            }
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosFinal, bounds, String.format(round_value_format, object.getItem_price() * object.getQuantity()));

                            /*Item list wise discount*/
                            if (disc_available == 1) {
                                // A discount_type of 1 marks a percentage discount and is shown
                                // with "%". Any other type is shown as a plain amount. A rate of 0
                                // or less prints no discount line.
                                if (disc_type1 == 1) {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + "%)";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                } else {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + ")";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                }
                            }


                            if (child_charges != null) {
                                yPosFinal += line_spaces;
                                String charge_title = child_charges.getCharge_title();
                                double charge_amount = child_charges.getCharge_amount();
                                // The charge is per unit, so it is multiplied by the quantity. For
                                // example, a charge of 5.0 on 3 units prints "title-15.0".
                                String titlecharges = charge_title + "-" + charge_amount * object.getQuantity();
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, titlecharges.trim());

                            }

                            if (reason != null && !reason.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, "(Reason:" + reason.trim() + ")");

                            }
                        } else {
                            String item_name_temp = actual_item_name.substring(0, 25);
                            String item_name_temp1 = item_name_temp + "-";

                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp.trim());

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosFinal, bounds, String.format(round_value_format, object.getQuantity()));
                            if (disc_available == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getItem_price()));
                            }
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosFinal, bounds, String.format(round_value_format, object.getItem_price() * object.getQuantity()));


                            actual_item_name = actual_item_name.substring(25);
                            if (actual_item_name.length() <= 25) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, actual_item_name.trim());
                            } else {
                                String item_name_temp11 = actual_item_name.substring(0, 25);
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp11.trim());
                                String item_name_temp12 = actual_item_name.substring(25);

                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp12.trim());

                            }

                            /*Item list wise discount*/
                            if (disc_available == 1) {
                                if (disc_type1 == 1) {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + "%)";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                } else {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + ")";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }

                                }
                            }


                            if (child_charges != null) {
                                yPosFinal += line_spaces;
                                String charge_title = child_charges.getCharge_title();
                                double charge_amount = child_charges.getCharge_amount();
                                String titlecharges = charge_title + "-" + charge_amount * object.getQuantity();
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, titlecharges.trim());

                            }


                            if (reason != null && !reason.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, "(Reason:" + reason.trim() + ")");

                            }

                        }
                        count++;
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                    yPosFinal += 30;

                  String total_qtyname = "Total Qty";
                  if( both_lang.equalsIgnoreCase("1")) {
                      total_qtyname = total_qtyname+":اجمالي الكمية " + total_items_qty ;
                  }else{
                      total_qtyname = total_qtyname+":" + total_items_qty ;
                  }

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, total_qtyname + "");

                    // The totals below come from the stored order record, not from the total and
                    // total_tax accumulated in the item loop. Those running sums are computed but
                    // never printed.
                    tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(order_id));


                    String total_amount_show= "Total Amount";
                    if( both_lang.equalsIgnoreCase("1")) {
                        total_amount_show = total_amount_show+":اجمالي الكمية ";
                    }else{
                        total_amount_show = total_amount_show+":";
                    }
                    yPosFinal += line_spaces;
                    // The printed total is the order subtotal plus the item-level charges. For
                    // example, a subtotal of 100 with 10 in item charges prints 110.0 under the
                    // default "%.1f" format.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, total_amount_show + currency + " " + String.format(round_value_format, newOrderObject.getOrder_subtotal() + newOrderObject.getItem_level_total_charges()));

                    try {
                        if (newOrderObject.getDiscount() != null) {
                            // Float.parseFloat throws on a non-numeric discount string. That is
                            // caught by the surrounding try, so only the discount line is skipped.
                            if (Float.parseFloat(newOrderObject.getDiscount()) == 0) {
                            } else {
                                // When a coupon applies, the stored discount already includes the
                                // coupon amount. The coupon part is subtracted so it is not shown
                                // twice, since it gets its own line just below. For example, a
                                // discount of 30 with a coupon of 10 prints Discount 20 and Coupon
                                // Discount 10. If the remainder is zero, the Discount line is
                                // skipped.
                                if (newOrderObject.getCouponDiscounttotal() != 0) {
                                    float disc_amor_only = Float.parseFloat(newOrderObject.getDiscount()) - newOrderObject.getCouponDiscounttotal();
                                    if (disc_amor_only != 0) {
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Discount:" + currency + " " + String.format(round_value_format, disc_amor_only));
                                    }
                                } else {
                                    float disc_amor_only = Float.parseFloat(newOrderObject.getDiscount());
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Discount:" + currency + " " + String.format(round_value_format, disc_amor_only));
                                }
                            }

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (newOrderObject.getCouponDiscounttotal() != 0) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Coupon Discount:" + currency + " " + String.format(round_value_format, newOrderObject.getCouponDiscounttotal()));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // A dividable tax is printed as two equal halves labelled CGST and SGST. For
                    // example, 18% with an order tax of 36 prints two lines of 9.0% and 18.0 each.
                    // tax_per is taken from the first item.
                    if (is_dividable == 1) {
                        yPosFinal += line_spaces;
                        try {


                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "CGST" + "(" + tax_per / 2 + "%):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes() / 2));
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "SGST" + "(" + tax_per / 2 + "%):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes() / 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!all_charges_string.isEmpty()) {
                        all_charges_string = all_charges_string.trim();
                        if (all_charges_string.endsWith(",")) {
                            all_charges_string = all_charges_string.substring(0, all_charges_string.length() - 1);
                        }
                        // The charge string is comma separated. A trailing comma is removed first
                        // so no empty line gets printed. The split limit is the string length,
                        // which is never less than the number of parts, so it never merges fields.
                        String[] twoStringArray = all_charges_string.split(",", all_charges_string.length());
                        for (int k = 0; k < twoStringArray.length; k++) {
                            String additional_charges = twoStringArray[k];
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, additional_charges);

                        }
                    }

                    // The single "Total Tax" line is only printed when the tax is not split into
                    // CGST/SGST. "inc" or "exc" is chosen by the first item's tax method, and
                    // nothing is printed when its rate is 0.
                    if (is_dividable != 1) {
                        if (tax_method_flag == 1) {
                            if (tax_per != 0) {


                                yPosFinal += line_spaces;

                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Total Tax(inc):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes()));

                            }

                        } else {
                            if (tax_per != 0) {


                                yPosFinal += line_spaces;
                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Total Tax(exc):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes()));
                            }
                        }
                    }

                    String grand_total_show = "Grand Total";
                    if (both_lang.equalsIgnoreCase("1")) {
                        grand_total_show = grand_total_show + ": المجموع الإجمالي ";
                    } else {
                        grand_total_show = grand_total_show + ":";
                    }


                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, grand_total_show + currency + " " + String.format(round_value_format, newOrderObject.getOrder_total()));

                    // Payment lines are only printed when flag is not 1, that is, not on the copy
                    // labelled "Customer Copy".
                    if (flag == 1) {
                    } else {
                        List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));

                        for (tmpos_order_payment orderPayment : PaymentList) {
                            // A fresh builder is made for each payment, so the comma appended and
                            // then deleted leaves exactly one "option:currency amount" entry per
                            // line.
                            StringBuilder payment_mode = new StringBuilder("");
                            payment_mode.append(orderPayment.getPayment_option() + ":" + currency + " " + String.format(round_value_format, orderPayment.getAmount()) + ",");
                            payment_mode.deleteCharAt(payment_mode.length() - 1);

                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Pay Mode:" + payment_mode + "");
                        }
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    }


                    try {
                        // The walk-in default customer "pos user" gets no customer block. A null
                        // name also skips it.
                        if (newOrderObject.getCust_name() != null && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosFinal, bounds, "Customer :" + newOrderObject.getCust_name());
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosFinal, bounds, "Phone    : " + newOrderObject.getPhone());
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    try {
                        if (stores_footer_note != null) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, stores_footer_note);
                            yPosFinal += line_spaces;

                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Powered By TMBill (V.10.6.96)");
                    String hi = "Hello World";
                    try {
                        if (show_upi.equals("1")) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Scan & pay through any UPI App");
                            // store_name is lower-cased for the payer message. The order total is
                            // passed as the payment amount.
                            String upi_message = "You are paying to " + store_name.toLowerCase();
                            QRCode qrCode = new QRCode();
                            String test_upi = String.valueOf(newOrderObject.getOrder_total());
                            String text = qrCode.getUPIString(store_upiid, store_name, "123", upi_message, test_upi, currency_code);
                            QRCodeModel model = qrCode.genrateQRCode(text);
                            // The QR code starts 10 pixels below the caption and is drawn at
                            // x=200. The 380-pixel advance below makes room for it.
                            yPosFinal += 10;
                            final Bitmap qrcodebitmap = model.getQrcodebitmap();

                            canvas.drawBitmap(qrcodebitmap, 200, yPosFinal, null);
                            yPosFinal += 380;

                            // The QR branch adds 380 pixels below the code, which can run past the
                            // bitmap height; the print height is capped at final_size so the
                            // printer is never asked for rows the bitmap does not have.
                            if (yPosFinal > final_size) {
                                int dif = yPosFinal - final_size;
                                yPosFinal = yPosFinal - dif;
                            }

                            try {
                                if (print_support == 0) {
                                    // print_support 1 sends ESC/POS bitmap bytes through ESCUtil.
                                    // Every other value, including 0, uses printImage8. Only the
                                    // rows down to yPosFinal are sent.
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                                } else if (print_support == 1) {
                                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                                } else {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            yPosFinal += 50;
                            // Same cap as the QR branch: the 50-pixel bottom margin may push the
                            // height past the bitmap, so it is clipped back to final_size.
                            if (yPosFinal > final_size) {
                                int dif = yPosFinal - final_size;
                                yPosFinal = yPosFinal - dif;
                            }
                            try {
                                if (print_support == 0) {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                                } else if (print_support == 1) {
                                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                                } else {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        yPosFinal += 50;
                        // Fallback when anything in the UPI/QR block throws: the receipt drawn so
                        // far is still printed with a 50-pixel margin, capped to the bitmap
                        // height.
                        if (yPosFinal > final_size) {
                            int dif = yPosFinal - final_size;
                            yPosFinal = yPosFinal - dif;
                        }
                        try {
                            if (print_support == 0) {
                                fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                            } else if (print_support == 1) {
                                fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                            } else {
                                fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                    return 1;

                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
                return 1;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return 1;
        }
    }

}
