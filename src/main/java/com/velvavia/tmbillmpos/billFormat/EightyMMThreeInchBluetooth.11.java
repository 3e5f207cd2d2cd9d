package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This is the 80 mm, three-inch bill layout for Bluetooth printers. Each print call replaces the
 * stored repository and stream, so one instance should not print two bills at the same time.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    MposRepository mposRepository;
    String currency = "";

    /**
     * This renders the draft bill as a single bitmap and streams it to the printer through
     * outputStream. The caller owns the stream; it is written and fed but never closed here. Store
     * details and layout settings are read from preferences, so a missing required key such as
     * table_name makes the method throw.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        try {
            this.mposRepository = mposRepository1;
            this.os = outputStream;
            currency = SharedPref.read("currency", null);
            String dining = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name1 = SharedPref.read("store_name", null);
            String store_address = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);
            String key_logo = SharedPref.read("logo_image", "");
            String logo_image = SharedPref2.read("logo_image", "");

            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String fssai = SharedPref.read("field5", null);
            String space = " ";
            String store_note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            int line_spacing = SharedPref.read("line_spacing", 30);
            // round_off_value is used directly as a String.format pattern for every amount. With
            // the default "%.1f", an amount of 12.345 prints as "12.3".
            String round_off_flag0 = "%.1f";
            String round_off_value = SharedPref.read("round_off", round_off_flag0);
            String round_off_check = SharedPref.read("round_off_check", "0");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String bol_lang = SharedPref.read("both_lang", "0");
            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");
            DecimalFormat df2 = new DecimalFormat("#.##");
            // These checks look for the digit in the stored format string, for example "%.2f".
            // They pick the matching decimal count for df2. The order matters: a format holding
            // both "1" and "2" uses one decimal place.
            if (round_off_value.contains("1")) {
                df2 = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df2 = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df2 = new DecimalFormat(".###");
            }

            Rect bounds = new Rect();
            int adjustHeight = 50;
            // itemVModelHashMap is never filled in this method, so item_size is 0 here and the
            // canvas height comes from the base value alone. For example, with show_upi "1" the
            // canvas is 2000 + 0 * 50 = 2000 pixels tall.
            int item_size = itemVModelHashMap.size();
            int calculated_height;
            // A QR code or a logo needs extra room, so the base height is 2000 pixels instead of
            // 1500. show_upi is read with a null default, so a missing key makes this line throw.
            // That throw reaches the outer catch and is rethrown.
            if (show_upi.equals("1") || logo_image.equals("1")) {
                calculated_height = 2000;
            } else {
                calculated_height = 1500;
            }
            calculated_height += item_size * adjustHeight;
            CanvasFormatting canvasFormatting = new CanvasFormatting();


            // The width of 565 pixels matches the 80 mm paper. All column x positions below (330,
            // 390, 480) and the centre x = 282 are relative to this width.
            Bitmap imageBitmap = Bitmap.createBitmap(565, calculated_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            // This is the horizontal centre used by every centred text call. With the 565-pixel
            // width, integer division gives 282.
            int x = canvas.getWidth() / 2;
            // spacingMultiplier is the running baseline y in pixels. Each printed line adds
            // line_spacing, which defaults to 30. Its final value is also the number of rows sent
            // to the printer, so every drawn line must advance it first.
            int spacingMultiplier = line_spacing;
            // An empty item list draws nothing and sends nothing to the printer, yet the method
            // still returns 1.
            if (kot_items_list.size() != 0) {

                MyUtility myUtility = new MyUtility();
                FontStyleSelection fontStyleSelection = new FontStyleSelection();
                try {
                    if (logo_image.equals("1")) {
                        // The logo is loaded from a fixed path on shared storage and scaled to 200
                        // by 200 pixels. It is drawn at x = 200, which roughly centres it on the
                        // 565-pixel canvas. A missing file or a decode failure skips the logo and
                        // leaves the layout unshifted.
                        String m_path_name = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                        File imgFile = new File(m_path_name);
                        if (imgFile.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            canvas.drawBitmap(resized, 200, spacingMultiplier, null);
                            // The logo advances the layout by 180 pixels, not its full 200-pixel
                            // height. The next line's own line_spacing step covers the rest.
                            spacingMultiplier = spacingMultiplier + 180;
                        }
                    }
                } catch (Exception e) {

                }

                if (flag == 1) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, "Customer Copy");
                }
                try {
                    String show_brand = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    // brand_name can hold the literal text "null", so that value is filtered out
                    // as well as an empty string.
                    if (show_brand.equalsIgnoreCase("1")&&!brand_name.isEmpty()&&!brand_name.equals("null")) {
                        // Titles wider than 28 characters are split onto two centred lines at
                        // index 28. The second part takes everything after that index with no
                        // further wrapping. For example, a 40-character name prints as 28
                        // characters and then 12.
                        if (brand_name.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, brand_name.toUpperCase());
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr = brand_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = brand_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                }catch (Exception e){}

                try {
                    int print_store_name = SharedPref.read("show_store_name",0);
                    if(print_store_name==1) {
                        if (store_name1.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, store_name1.toUpperCase());
                        } else {
                            String store_name2 = store_name1;
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            // the shortened store name is also used for the UPI payee below
                            store_name1 = store_name1.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, store_name1.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = store_name2.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_alt_brand = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_alt_brand.equalsIgnoreCase("1")&& alternative_outlet_name != null && !alternative_outlet_name.isEmpty()) {
                        if (alternative_outlet_name.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, alternative_outlet_name.toUpperCase());
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr = alternative_outlet_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = alternative_outlet_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Addresses of 45 characters or more are split into two lines. Each step sits
                    // in its own try block, so a failure in one optional header line only drops
                    // that line.
                    if (store_address.length() < 45) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, store_address);
                    } else {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String address = store_address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, address);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        address = store_address.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, address);
                    }
                } catch (Exception e) {

                }

                if (store_note != null) {
                    try {
                        if (!store_note.equals("null")) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, store_note);
                        }
                    } catch (Exception e) {

                    }

                }
                try {
                    if (field1 != null && !field1.equals("null") && !field1.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field1);
                    }
                } catch (Exception e) {

                }
                try {

                    if (field2 != null && !field2.equals("null") && !field2.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field2);

                    }
                } catch (Exception e) {

                }
                try {
                    if (field3 != null && !field3.equals("null") && !field3.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field3);
                    }
                } catch (Exception e) {

                }
                try {
                    if (field4 != null && !field4.equals("null") && !field4.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field4);
                    }
                } catch (Exception e) {

                }
                try {

                    if (fssai != null && !fssai.equals("null")&&!fssai.isEmpty()) {
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Contact No : " + store_phone);
                if (store_email != null && !store_email.equals("null") && !store_email.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Email : " + store_email);
                }
                if (store_website != null && !store_website.equals("null") && !store_website.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Website :" + store_website);
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, dining);
                // table_id from preferences must be a valid integer. A non-numeric value makes
                // parseInt throw, and that throw is rethrown from the outer catch.
                String bill_number = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order bill_number_model = mposRepository.getBillNumberFromOrderId(bill_number);
                // A bill number of "0" or empty means no saved order exists yet, so the Bill No
                // and Order Id lines are left out. The order row is fetched before this check, so
                // only its use depends on it.
                if (!bill_number.equals("0") && !bill_number.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, "Bill No : " + bill_number_model.getBill_number());
                    if (show_order_id.equalsIgnoreCase("1")) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Order Id : " + bill_number);
                    }

                }

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                // Longer table names get fewer padding spaces before the "User" label. This keeps
                // the user field near the same position on the line.
                if (table_name.length() > 8) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Table :" + table_name + "          User" + " :" + user_id);
                } else {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Table :" + table_name + "                User :" + user_id);
                }


                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Item                                             Qty      Rate      Total");
                // When both languages are on, an Arabic header line is printed under the English
                // column header. Its words are padded with spaces to sit roughly over the same
                // columns.
                if (bol_lang.equalsIgnoreCase("1")) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    String language = "";
                    language = language + "الاجمالي";
                    language = language + "     ";
                    language = language + "السعر";
                    language = language + "      ";
                    language = language + "العد";
                    language = language + "                                         ";
                    language = language + "غرض";
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, language);

                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                // Two iterators are taken over the list. The first walks all rows for printing.
                // The second reads only the first item, whose tax method, divisibility flag, tax
                // percentage and tax name then stand for the whole bill. The list is known to be
                // non-empty at this point because of the size check above.
                Iterator<tmpos_kot_items> kot_bill_model = kot_items_list.iterator();
                Iterator<tmpos_kot_items> kot_bill_model1 = kot_items_list.iterator();

                double totalValue = 0.0;
                double total_tax_value = 0.0;
                double roundOff = 0.0;
                roundOff = total_tax_value;
                String formated_round_value = df2.format(roundOff);

                ArrayList<String> tax_names = new ArrayList<>();
                tmpos_kot_items item = kot_bill_model1.next();
                int tax_discount_method_selection1 = item.getItem_tax_method();
                float total_items_qty = 0f;
                int itemId = 1;
                int is_dividable = item.getItem_is_devidable();
                float tax_per = item.getItem_tax_per();
                item.getTax_discount_method();
                String all_tax_name = item.getItem_tax_name();
                // a failure on one item ends the item list
                try {
                    while (kot_bill_model.hasNext()) {
                        String item_number = String.valueOf(itemId);
                        tmpos_kot_items kot_bill_items_model = kot_bill_model.next();
                        // This is the line total before discount, used for totalValue. For
                        // example, 3 at 40.0 gives 120.0. The printed Total column uses the same
                        // price times quantity, not the sale price.
                        double qtytotal = kot_bill_items_model.getQuantity() * kot_bill_items_model.getItem_price();
                        double total_tax = kot_bill_items_model.getQuantity() * kot_bill_items_model.getItem_tax_value();
                        total_items_qty = total_items_qty + kot_bill_items_model.getQuantity();
                        int disc_status = kot_bill_items_model.getDisc_available();
                        int disc_type = kot_bill_items_model.getDiscount_type();
                        double disc_rate = kot_bill_items_model.getDiscount_rate();
                        String reason = kot_bill_items_model.getReason();
                        tmpos_orderchild_charges tmpos_orderchild_charges = kot_bill_items_model.getTmpos_orderchild_charges();
                        totalValue = totalValue + qtytotal;
                        total_tax_value = total_tax_value + total_tax;
                        roundOff = total_tax_value;
                        // formated_round_value is recomputed for every item. The summary lines
                        // below overwrite it with the order totals passed in, so only those totals
                        // reach the paper.
                        formated_round_value = String.format(round_off_value, total_tax_value);
                        String item_ser;
                        if(item_seq.equalsIgnoreCase("1")){
                            item_ser = kot_bill_items_model.getItem_name();
                        }else{
                            item_ser = item_number + "." + kot_bill_items_model.getItem_name();
                        }
                        // The item text is limited to 25 characters per line. The Qty, Rate and
                        // Total columns start at x = 330, 390 and 480. The padding loop adds
                        // spaces that trim() removes again, so only the visible text is drawn.
                        if (item_ser.length() <= 25) {
                            String time = item_ser.trim();
                            int maxLength = 25;
                            int extraLength = maxLength - time.length();
                            for (int i = 0; i < extraLength; i++) {
                                time = time + space;
                            }
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, spacingMultiplier, bounds, String.valueOf(kot_bill_items_model.getQuantity()));
                            // Discounted rows show the sale price as the rate but keep item_price
                            // times quantity as the total.
                            if (disc_status == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price()));
                            }

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price() * kot_bill_items_model.getQuantity()));

                        } else {

                            String time = item_ser.substring(0, 25);
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, spacingMultiplier, bounds, String.valueOf(kot_bill_items_model.getQuantity()));
                            if (disc_status == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price()));
                            }

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price() * kot_bill_items_model.getQuantity()));

                            String time2 = item_ser.substring(25);
                            if (time2.length() <= 25) {
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time2.trim());
                            } else {
                                String time3 = time2.substring(0, 25);
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time3.trim());
                                String time4 = time2.substring(25);
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time4.trim());
                            }
                        }
                        if (disc_status == 1) {
                            // Discount type 1 is shown as a percentage, and any other type is
                            // shown as a plain amount. A rate of 0 or less prints no discount
                            // line.
                            if (disc_type == 1) {
                                String discounts = "";
                                if (disc_rate > 0) {
                                    discounts = "Discount::(" + disc_rate + "%)";
                                    spacingMultiplier = spacingMultiplier + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, discounts.trim());
                                }
                            } else {
                                String discounts = "";
                                if (disc_rate > 0) {
                                    discounts = "Discount::(" + disc_rate + ")";
                                    spacingMultiplier = spacingMultiplier + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, discounts.trim());
                                }
                            }
                        }
                        if (tmpos_orderchild_charges != null) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            // The child charge is multiplied by the item quantity. For example, a
                            // charge of 5.0 on 3 units prints as 15.0.
                            String child = tmpos_orderchild_charges.getCharge_title() + "-" + tmpos_orderchild_charges.getCharge_amount() * kot_bill_items_model.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, spacingMultiplier, bounds, child.trim());
                        }


                        if (reason != null && !reason.isEmpty()) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String child = "(Reason:" + reason.trim() + ")";
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, spacingMultiplier, bounds, child);
                        }
                        itemId++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                String final_ltr_header = "";
                spacingMultiplier = spacingMultiplier + line_spacing;
                final_ltr_header = final_ltr_header + "Total Qty";
                if (bol_lang.equalsIgnoreCase("1")) {

                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + "اجمالي الكمية";
                    final_ltr_header = final_ltr_header + " ";
                    final_ltr_header = final_ltr_header + total_items_qty;
                } else {
                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + total_items_qty;
                }
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header);
                final_ltr_header = "";
                final_ltr_header = final_ltr_header + "Total Amount";
                if (bol_lang.equalsIgnoreCase("1")) {
                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + "اجمالي الكمية";
                    final_ltr_header = final_ltr_header + " ";
                } else {
                    final_ltr_header = final_ltr_header + ":";

                }
                // The printed Total Amount and Grand Total come from the order values passed in,
                // not from the per-item totals added up above.
                formated_round_value = String.format(round_off_value, Order_subtotal);
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header+ currency + " " + formated_round_value);
                // Divisible tax is shown as two equal halves of both the rate and the amount. For
                // example, 5% on a tax of 10.00 prints two lines of 2.5% and 5.00. The single
                // total-tax line below only appears when tax is not divisible.
                if (is_dividable == 1) { //TAX
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    try {
                        String cgst = "CGST(" + tax_per / 2 + "%):"+currency+space+String.format(round_off_value, Order_Tax / 2);
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, cgst);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String sgst = "SGST(" + tax_per / 2 + "%):"+currency+space+String.format(round_off_value, Order_Tax / 2);
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, sgst);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //price charge
                if (!all_charge_string.isEmpty()) {
                    // all_charge_string is a comma-separated list of ready-made lines. A trailing
                    // comma is dropped so that no empty line is printed. Each remaining entry
                    // becomes one summary line.
                    String trim_all_charge = all_charge_string.trim();
                    if (trim_all_charge.endsWith(",")) {
                        trim_all_charge = trim_all_charge.substring(0, trim_all_charge.length() - 1);
                    }
                    int array_target_size = trim_all_charge.length();
                    // The limit equals the string length, which is always at least the number of
                    // parts. Trailing empty fields are therefore kept, not dropped as they would
                    // be with the default split.
                    String[] take_test = trim_all_charge.split(",", array_target_size);
                    for (int i = 0; i < take_test.length; i++) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String add_charges = take_test[i];
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, add_charges);
                    }
                }
                if (is_dividable != 1) {
                    if (Order_Tax != 0) {
                        // The first item's tax method labels the tax total as inclusive (1) or
                        // exclusive (any other value). A tax of zero prints no tax line at all.
                        if (tax_discount_method_selection1 == 1) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, "Total Tax(inc)" + ":" + currency + space + String.format(round_off_value, Order_Tax));
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, "Total Tax(exc)" + ":" + currency + space + String.format(round_off_value, Order_Tax));
                        }
                    }
                }
                final_ltr_header = "";
                final_ltr_header = final_ltr_header + "Grand Total";
                if (bol_lang.equalsIgnoreCase("1")) {

                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + " ";
                    final_ltr_header = final_ltr_header + "المجموع الإجمالي";
                    final_ltr_header = final_ltr_header + " ";
                } else {
                    final_ltr_header = final_ltr_header + ":";
                }
                formated_round_value = String.format(round_off_value, Order_total);
                spacingMultiplier = spacingMultiplier + line_spacing;

                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header+ currency + " " + formated_round_value);
                try {
                    // table_id is read again with an empty default. A missing value makes parseInt
                    // throw here, and that throw is caught locally, so only the customer block is
                    // skipped.
                    table_id = SharedPref.read("table_id", "");
                    tmpos_kot kot = mposRepository.getKotCust(1, Integer.parseInt(table_id));

                    // Walk-in orders under the default customer name "pos user" print no customer
                    // block. The customer line is drawn on the Grand Total baseline before
                    // spacingMultiplier is advanced.
                    if (kot != null && !kot.getCustomer_name().equalsIgnoreCase("pos user")) {
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, spacingMultiplier, bounds, "Customer :" + kot.getCustomer_name());
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, spacingMultiplier, bounds, "Phone    : " + kot.getCustomer_mobile());
                        spacingMultiplier = spacingMultiplier + line_spacing + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }
                if (footer_note != null) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    try {
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, footer_note);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Powered By TMBill (V.10.6.96)");
                String main_string = "Hello World";
                try {
                    if (show_upi.equals("1")) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Scan & pay through any UPI App");
                        main_string = "Hello World";
                        String upi_note = "You are paying to " + store_name1.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The UPI payee name is the store name, shortened to 28 characters if it
                        // was split above. The amount is the order total passed in.
                        String upi_string = qrCode.getUPIString(upi_id, store_name1, "123", upi_note, String.valueOf(Order_total), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        spacingMultiplier = spacingMultiplier + 10;
                        main_string = "Hello World";
                        Bitmap qrcodebitmap = qrCodeModel.getQrcodebitmap();
                        int x_qr_code = 200;
                        canvas.drawBitmap(qrcodebitmap, x_qr_code, spacingMultiplier, null);
                        spacingMultiplier = spacingMultiplier + 380;
                        // the printed height never exceeds the bitmap height
                        if (calculated_height < spacingMultiplier) {
                            int diff = spacingMultiplier - calculated_height;
                            spacingMultiplier = spacingMultiplier - diff;
                        }
                    }else {
                        spacingMultiplier = spacingMultiplier + 50;
                        if (calculated_height < spacingMultiplier) {
                            int diff = spacingMultiplier - calculated_height;
                            spacingMultiplier = spacingMultiplier - diff;
                        }
                    }
                    // print_support picks the transport. A value of 1 sends an ESC bitmap built by
                    // ESCUtil. A value of 0 or any other value goes through printImage8. In every
                    // case only the top spacingMultiplier rows of the bitmap are sent, not the
                    // whole canvas.
                    try {
                        if (print_support == 0) {
                            main_string = "Hello World";
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);

                        } else if (print_support == 1) {
                            main_string = "Hello World";
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, spacingMultiplier, 1));
                        } else {
                            main_string = "Hello World";
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    spacingMultiplier = spacingMultiplier + 50;
                    if (calculated_height < spacingMultiplier) {
                        int diff = spacingMultiplier - calculated_height;
                        spacingMultiplier = spacingMultiplier - diff;
                    }
                    try {
                        if (print_support == 0) {
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);

                        } else if (print_support == 1) {

                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, spacingMultiplier, 1));

                        } else {

                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    fontStyleSelection.feedCutBluetoothNew(os);
                }

            }

            return 1;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }
}
