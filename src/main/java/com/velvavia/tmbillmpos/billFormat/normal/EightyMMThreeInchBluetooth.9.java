package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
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
 * Bill format for 80 mm (three-inch) Bluetooth printers.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    java.io.OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    MposRepository mposRepository;
    String currency="";

    /**
     * Draws the draft bill: header, store details, order lines, totals,
     * customer block, footer and the UPI payment QR code, then sends the
     * bitmap and the feed/cut commands to the printer stream.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context mcontext, MposRepository Repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int val_type, String charges_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int bluetooth_or_usb_print_charset) {
        mposRepository = Repository;
        this.os = outputStream;
        currency = SharedPref.read("currency",null);
        String order_type_string = charges_string;
        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        String user_id = SharedPref.read("username", null);
        String logo_image = SharedPref.read("logo_image","");
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String field5 = SharedPref.read("field5", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        // Every line advances yPos by this spacing, 30 px by default, so it sets the vertical
        // pitch of the whole bill.
        int print_w_n_l = SharedPref.read("line_spacing", 30);
        // round_off is a String.format pattern applied to every amount. With the default "%.1f",
        // 12.345 prints as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String line = "------------------------------------------------------------------------------------------";
        //Bitmap
        String print_text = "Hello World";
        Rect bounds = new Rect();
        int paperWidth_58mm = 80;
        int extra_height_byItems = itemVModelHashMap.size() * 50;
        int extra_height;
        // show_upi has no default, so it must be stored before this runs. Showing a logo or QR
        // code adds 500 px to the canvas height, 2000 against 1500 plus 50 px for each entry in
        // itemVModelHashMap.
        if (show_upi.equals("1") || logo_image.equals("1")) {
            extra_height = extra_height_byItems + 2000;
        } else {
            extra_height = extra_height_byItems + 1500;
        }

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        // The width is 80 × 7.07 = 565.6, truncated to 565 px. Everything is drawn on one tall
        // white bitmap, and only the part down to yPos is sent later.
        Bitmap imageBitmap = Bitmap.createBitmap((int) (paperWidth_58mm * 7.07), extra_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = canvas.getWidth() / 2;
        // The first line starts one spacing below the top, so the text baseline is not clipped at
        // y = 0.
        int yPos = print_w_n_l;

        // With an empty item list, nothing is drawn or sent to the printer, and the method still
        // returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            try {
                // Any failure while reading or scaling the logo is swallowed, so the bill still
                // prints without it.
                if (logo_image.equals("1")) {
                    //Logo is read from the external storage
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap logo_b = myBitmap;
                        int width = 200;
                        int height = 200;
                        logo_b = Bitmap.createScaledBitmap(myBitmap, width, height, true);
                        //set image to canvas
                        canvas.drawBitmap(logo_b, 100, yPos, null);
                        // The 250 px step covers the 200 px scaled logo plus a 50 px gap before
                        // the text.
                        yPos = yPos + 250;
                    }
                }
            } catch (Exception ex) {

            }
            // val_type 1 adds the "Customer Copy" heading above the store name.
            if (val_type == 1) {
                yPos += print_w_n_l;
                //print form name for print first time/save settle
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");


            }
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    //Store Name

                    if (store_name.trim().length() <= 28) {
                        // Store names of 28 characters or fewer fit on one bold line. Longer ones
                        // are split at character 28 over two lines.
                        yPos += print_w_n_l;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        String store_name1 = store_name;
                        yPos += print_w_n_l;
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                        yPos += print_w_n_l;
                        String store_name2 = store_name1.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name2.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }
            //Store Address
            try {
                // Address lines shorter than 45 characters print on one line. Longer ones print
                // over two.
                if (user_line_1.length() < 45) {
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                } else {
                    yPos += print_w_n_l;
                    String store_name1 = user_line_1;
                    store_name1 = store_name1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_name1);
                    yPos += print_w_n_l;
                    store_name1 = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_name1);
                }
            } catch (Exception e) {
            }
            if (stores_note != null) {
                try {
                    // A stored text "null" is treated the same as a missing value, so the note is
                    // not printed.
                    if (!stores_note.equals("null")) {
                        yPos += print_w_n_l;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                } catch (Exception e) {
                }
            }

            //Field 1
            try {
                if (field1 != null) {

                    // Each field is printed only when it is present, is not the text "null" and is
                    // not empty. Each one takes one line.
                    if (!field1.equals("null") && !field1.isEmpty()) {
                        yPos += print_w_n_l;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                    }
                }
            } catch (Exception e) {

            }
            //Field 2
            try {
                if (field2 != null) {

                    if (!field2.equals("null") && !field2.isEmpty()) {
                        yPos += print_w_n_l;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {

            }
            //Field 3
            try {
                if (field3 != null) {
                    if (!field3.equals("null") && !field3.isEmpty()) {
                        yPos += print_w_n_l;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {

            }
            //Field 4
            try {
                if (field4 != null) {

                    if (!field4.equals("null") && !field4.isEmpty()) {
                        yPos += print_w_n_l;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {

            }
            try
            {
                if (field5 != null) {
                    field5.equals("null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Store contact number
            yPos += print_w_n_l;
            // The contact line is always printed, even when no phone number is stored.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);


            if (store_email != null) {
                if (!(store_email.equals("null") || store_email.isEmpty())) {
                    //Store Email
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                }
            }
            if (store_website != null) {
                if (!(store_website.equals("null") || store_website.isEmpty())) {
                    //Store Website
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                }
            }
            //Date and Time
            yPos += print_w_n_l;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            //order type
            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, order_type_string);
            //Order id
            String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order order = mposRepository.getBillNumberFromOrderId(order_id);
            // An order id of "0" or "" means no bill exists yet, and then both the bill number and
            // the order id lines are left out.
            if (!order_id.equals("0")) {
                if (!order_id.isEmpty()) {
                    yPos += print_w_n_l;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(order.getBill_number()));
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                }
            }
            //table and user_id
            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);

            // Names longer than 8 characters get fewer padding spaces, which keeps "User :" close
            // to the same column.
            if (table_name.length() > 8) {
                yPos += print_w_n_l;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_id);
            } else {
                yPos += print_w_n_l;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_id);
            }


            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
            //Order Details

            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);


            //Order Details
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> iterator1 = kot_items_list.iterator();
            double subtotal = 0;
            double total_tax = 0;
            int cnt = 1;
            int tax_flag=1;
            int item_is_dividable=0;
            float item_tax_per=0;
            //Tax settings are taken from the first item
            while (iterator1.hasNext()) {
                tmpos_kot_items kotItems = iterator1.next();
                tax_flag = kotItems.getItem_tax_method();
                item_is_dividable = kotItems.getItem_is_devidable();
                item_tax_per = kotItems.getItem_tax_per();
                kotItems.getTax_discount_method();
                kotItems.getItem_tax_name();
                break;
            }

            while (iterator.hasNext()) {
                String cnt_string = String.valueOf(cnt);
                tmpos_kot_items kotItems = iterator.next();
                double item_price = kotItems.getQuantity() * kotItems.getItem_price();
                double tax_value = kotItems.getQuantity() * kotItems.getItem_tax_value();

                int Disc_Available = kotItems.getDisc_available();
                int disc_type = kotItems.getDiscount_type();
                double disc_rate = kotItems.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges = kotItems.getTmpos_orderchild_charges();

                subtotal = subtotal + item_price;

                //for cgst and sgst
                total_tax = total_tax + tax_value;
                String item_name = cnt_string + "." + kotItems.getItem_name();
                // The name includes the "n." counter prefix, so "3." takes 2 of the 25 characters.
                // Longer names are cut at 25, and the rest goes on a second line without further
                // wrapping.
                if (item_name.length() <= 25) {
                    item_name = item_name.trim();
                    int diff = 25 - item_name.length();
                    for (int i = 0; i < diff; i++) {
                        item_name = item_name + " ";
                    }
                    //item
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                    //qty
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(kotItems.getQuantity()));
                    //Rate
                    if (Disc_Available == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getSale_price()));

                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getItem_price()));
                    }
                    //Total Price
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, kotItems.getItem_price() * kotItems.getQuantity()));
                    if (Disc_Available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += print_w_n_l;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += print_w_n_l;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }
                    //charges
                    if (tmpos_orderchild_charges != null) {
                        yPos += print_w_n_l;
                        // The charge amount is multiplied by the quantity. A charge of 5 on 3
                        // items prints "title-15.0".
                        String charge = tmpos_orderchild_charges.getCharge_title() + "-" + (tmpos_orderchild_charges.getCharge_amount() * kotItems.getQuantity());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charge.trim());
                    }
                } else {
                    String item_name_s = item_name.substring(0, 25);
                    //item
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_s.trim());
                    //qty
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.format(round_off_value, kotItems.getQuantity()));
                    //Rate
                    if (Disc_Available == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getItem_price()));
                    }
                    //Total Price
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, kotItems.getItem_price() * kotItems.getQuantity()));
                    //Item Names

                    String item_name_s1 = item_name.substring(25);
                    //item
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_s1.trim());


                    if (Disc_Available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += print_w_n_l;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += print_w_n_l;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }

                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos += print_w_n_l;
                        String charge = tmpos_orderchild_charges.getCharge_title() + "-" + (tmpos_orderchild_charges.getCharge_amount() * kotItems.getQuantity());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charge.trim());
                    }
                }
                cnt++;
            }
            //Final Amount
            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);

            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value, Order_subtotal));
            // For divisible tax the CGST and SGST lines replace the single Total Tax line below.
            if (item_is_dividable == 1) {
                yPos += print_w_n_l;
                try {

                    // The tax is shown as two equal halves of both the rate and the amount. With
                    // item_tax_per 18 and Order_Tax 36, it prints CGST(9.0%) and SGST(9.0%) at
                    // 18.0 each under the default format. The rate comes only from the first item.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + (item_tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (Order_Tax / 2)));

                    yPos += print_w_n_l;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + (item_tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (Order_Tax / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //Additional Charges
            if (!all_charge_string.isEmpty()) {
                all_charge_string = all_charge_string.trim();
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                // The trailing comma is removed first, so the split gives no empty last entry. For
                // example, "Service:10,Packing:5," prints two lines. The limit equals the string
                // length, which caps the number of pieces.
                String[] all_charges = all_charge_string.split(",", all_charge_string.length());
                for (int i = 0; i < all_charges.length; i++) {
                    String additional_charge = all_charges[i];
                    yPos += print_w_n_l;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_charge);
                }
            }
            //Total Tax
            if (item_is_dividable != 1) {
                // The total tax line is skipped when the order tax is zero. tax_flag 1 labels the
                // tax as inclusive, and any other value labels it as exclusive.
                if (Order_Tax != 0) {
                    if (tax_flag == 1) {
                        yPos += print_w_n_l;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    } else {
                        yPos += print_w_n_l;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    }
                }
            }

            //Grand total
            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, Order_total));
            try {

                String table_name1 = SharedPref.read("table_id", "");
                // The customer is looked up again by table_id. "pos user" is the walk-in name, and
                // it is never printed.
                tmpos_kot kotCust = mposRepository.getKotCust(1, Integer.parseInt(table_name1));
                if (kotCust != null) {
                    // Any failure in the customer lookup is logged, and printing goes on.
                    if (!kotCust.getCustomer_name().equalsIgnoreCase("pos user")) {
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + kotCust.getCustomer_name());
                        yPos += print_w_n_l;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + kotCust.getCustomer_mobile());
                        yPos += print_w_n_l;
                        yPos += print_w_n_l;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",e.getMessage());
            }
            try {
                // Only a missing footer note is skipped here. A stored "null" string would be
                // printed as it is.
                if (stores_footer_note != null) {
                    yPos += print_w_n_l;
                    //Footer
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_footer_note);
                    yPos += print_w_n_l;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos , bounds, line);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos += print_w_n_l;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

            yPos += print_w_n_l;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
            //show upi==1 ,than generate qr code

            try {
                if (show_upi.equals("1")) {
                    yPos += print_w_n_l;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String pay_to_what = "You are paying to " + store_name.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The payable amount in the UPI string is the grand total, formatted with
                    // String.valueOf rather than round_off.
                    String uri = qrCode.getUPIString(upi_id, store_name, "123", pay_to_what, String.valueOf(Order_total), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(uri);
                    // A 10 px gap is left below the caption before the QR code is drawn at x =
                    // 200.
                    yPos = yPos + 10;

                    Bitmap qrcodebitmap = qrCodeModel.getQrcodebitmap();
                    canvas.drawBitmap(qrcodebitmap, 200, yPos, null);
                    // 450 px is reserved for the QR code so that yPos stays below it when the
                    // height is sent.
                    yPos = yPos + 450;
                } else {
                    // Without a QR code, a 50 px bottom margin is added before printing.
                    yPos += 50;
                }
                try {
                    // yPos is passed along with the bitmap so that only the height actually drawn
                    // is printed, not the whole pre-sized canvas.
                    fontStyleSelection.printImage8(print_text, os, imageBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew1(os);
            } catch (Exception ee) {
                ee.printStackTrace();
                yPos = yPos + 50;
                try {
                    fontStyleSelection.printImage8(print_text, os, imageBitmap, yPos);
                } catch (IOException f) {
                    f.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }
            // A second feed and cut follows on both paths.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        // The result is always 1, whether or not anything was printed or the printer stream
        // failed.
        return 1;
    }
}
