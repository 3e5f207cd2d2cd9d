package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.OutputStream;
import java.util.ArrayList;

public class USBEightyMMThreeInch {
    String currency = "";

    public USBBillQRcode writeKotPrint(
            Context context,
            MposRepository mposRepository,
            ArrayList<ItemVModel> final_saved_cart,
            OutputStream myOutStream,
            String discount_type,
            float discount_rate,
            String KotNotes,
            int kot_id,
            int type,
            tmpos_customer customerV
    ) {
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name", null);
        String name = SharedPref.read("username", null);
        String both_lang_print = SharedPref.read("both_lang", "0");
        int kot_symbol = SharedPref.read("kot_symbol", 0);


        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        final Rect detect_height_rect = new Rect();


        // Canvas width in pixels for the 80 mm paper; the quantity column is drawn at x=500 and
        // the centre is Width/2 = 282.
        int Width = 565;
        int count_height = final_saved_cart.size();

        // Height is an upper estimate; the page is trimmed to the drawn height at the end.
        // Example: 4 items give 50*4+1000 = 1200 px before trimming.
        int final_height = (50 * count_height) + 1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(Width, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int center = canvas.getWidth() / 2;
        // Every printed row advances the baseline by this many pixels, so all the vertical layout
        // below depends on this step size.
        int defalt_lint_height = 30;

        // Baseline y of the last drawn row; each block adds the line height before drawing, so the
        // first row lands at 60.
        int current_text_height = 30;

        // With an empty cart nothing is drawn and the bitmap is trimmed to the initial 30 px
        // height.
        if (final_saved_cart.size() != 0) {

            MyUtility myUtility = new MyUtility();
            String order_id = String.valueOf(myUtility.getOrderId());


            // Errors in the header (for example a null store_name from preferences) are swallowed
            // here so the item list still prints; any rows already advanced keep their height.
            try {


                // With kot_symbol set to 1 a QR code for the order type is drawn at the left edge
                // on the same baseline as the type label; otherwise only the label is printed.
                if (kot_symbol == 1) {
                    if (type == 1) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Dine-In");
                    } else if (type == 2) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Pickup");
                    } else if (type == 3) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Delivery");
                    }


                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        // The QR bitmap is drawn with its top at the current baseline but the
                        // baseline is not advanced by its height, so following rows draw over its
                        // area.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    }

                } else {
                    if (type == 1) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Dine-In");
                    } else if (type == 2) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Pickup");
                    } else if (type == 3) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Delivery");
                    }

                }


                // Store names up to 28 characters fit on one centred line; longer ones are split
                // at character 28 into two lines, and the second line is not wrapped again.
                if (store_name.trim().length() <= 28) {
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    String sub_store_name;


                    current_text_height = current_text_height + defalt_lint_height;
                    sub_store_name = full_store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, sub_store_name.toUpperCase());
                    full_store_name = full_store_name.substring(28);

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, full_store_name.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, current_text_height, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            // The two branches differ only in the spacing before "KOT No", which keeps that column
            // roughly aligned for short and long table names.
            if (table_name.length() > 8) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Table :" + table_name + "              KOT No :" + kot_id);
            } else {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Table :" + table_name + "               KOT No :" + kot_id);
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Item                                                                         Qty");

            // When both_lang is "1" an extra header row in Arabic is printed under the English
            // Item/Qty header.
            if (both_lang_print.equalsIgnoreCase("1")) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "\u0627\u0644\u0639\u062f                                                               \u063a\u0631\u0636");
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            int k = 1;
            for (ItemVModel savedCart : final_saved_cart) {
                String KEY1 = String.valueOf(k);
                String item_name = KEY1 + "." + savedCart.getItem_name();
                // 35 characters is the item-name width before the quantity column; the padding
                // below is removed again by trim(), so only the length check matters.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest_char = 35 - item_name.length();
                    for (int i = 0; i < rest_char; i++) {
                        item_name += " ";
                    }


                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    // The quantity goes on the same baseline as the first name line, at fixed
                    // x=500.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));


                    // getReason and getNote are called without a null check, so each item is
                    // expected to carry non-null strings, empty when absent.
                    if (!savedCart.getReason().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Reason:" + savedCart.getReason() + ")");
                    }


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                } else {
                    //item name longer than 35 chars
                    String part_of_text_one;

                    part_of_text_one = item_name.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));

                    item_name = item_name.substring(35);

                    if (item_name.length() <= 35) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    } else {
                        part_of_text_one = item_name.substring(0, 35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());

                        item_name = item_name.substring(35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    }


                    if (!savedCart.getReason().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Reason:" + savedCart.getReason() + ")");
                    }

                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                }

                k++;
            }
            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            if (kot_note != null && !kot_note.isEmpty()) {

                // Notes shorter than 44 characters print on one line; longer ones are cut at 35
                // and the rest goes on a single second line.
                if (kot_note.length() < 44) {

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + kot_note);

                } else {

                    String part_of_text_one;
                    String full_note = kot_note;


                    part_of_text_one = full_note.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + part_of_text_one);

                    full_note = full_note.substring(35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, full_note.trim());


                }

                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            }

            // The customer row is printed only when a name is set; the phone is appended in
            // brackets only if present. customerV and its name must not be null here.
            if (!customerV.getName().isEmpty()) {
                current_text_height = current_text_height + defalt_lint_height;
                String con_no = "";
                if (customerV.getPhone() != null && !customerV.getPhone().isEmpty()) {
                    con_no = " (" + customerV.getPhone() + ")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Customer: " + customerV.getName() + con_no);
            }


            // Bottom margin of 150 px so the cutter does not clip the last row.
            current_text_height = current_text_height + 150;

        }

        //now cut the page here
        myBitmap.reconfigure(Width, current_text_height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode1 = new USBBillQRcode();
        usbBillQRcode1.setBill_bitmap(myBitmap);

        return usbBillQRcode1;
    }

    /**
     * Quick-bill KOT: same layout as writeKotPrint but always shows a "Quick Bill" header with its
     * QR code, takes the customer from preferences, and prints no item reasons and no table row.
     */
    public USBBillQRcode writeKotQuickPrint(
            Context context,
            MposRepository mposRepository,
            mydb roomDatabase,
            ArrayList<ItemVModel> final_saved_cart,
            OutputStream myOutStream,
            String KotNotes,
            int kot_id
    ) {
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name", null);
        String name = SharedPref.read("username", null);
        String is_lat_long_store = SharedPref.read("live_tracking", "0");
        String both_lang_print = SharedPref.read("both_lang", "0");

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        final Rect detect_height_rect = new Rect();


        int Width = 565;
        int count_height = final_saved_cart.size();

        int final_height = (50 * count_height) + 1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(Width, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int center = canvas.getWidth() / 2;
        int defalt_lint_height = 30;

        String customer_json = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // The customer is read from the stored JSON; if no JSON is stored customerV can be null,
        // which the try block around the customer row absorbs.
        tmpos_customer customerV = gson.fromJson(customer_json, tmpos_customer.class);

        int current_text_height = 30;

        if (final_saved_cart.size() != 0) {

            MyUtility myUtility = new MyUtility();
            String order_id = String.valueOf(myUtility.getOrderId());



            current_text_height = current_text_height + defalt_lint_height;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, center, current_text_height, "Quick Bill");



                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);
                // The QR code is raised 20 px so its top lines up with the "Quick Bill" text
                // rather than below its baseline.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, (current_text_height - 20), null);



                if (store_name.trim().length() <= 28) {
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    String sub_store_name;


                    current_text_height = current_text_height + defalt_lint_height;
                    sub_store_name = full_store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, sub_store_name.toUpperCase());
                    full_store_name = full_store_name.substring(28);

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, full_store_name.toUpperCase());
                }
            } catch (Exception e) {
                // a header that fails to draw is skipped, the rest of the ticket still prints
            }




            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, center, current_text_height, "KOT No:" + kot_id);


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, current_text_height, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Item                                                                         Qty");

            if (both_lang_print.equalsIgnoreCase("1")) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "\u0627\u0644\u0639\u062f                                                                  \u063a\u0631\u0636");
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            int k = 1;
            for (ItemVModel savedCart : final_saved_cart) {
                String KEY1 = String.valueOf(k);
                String item_name = KEY1 + "." + savedCart.getItem_name();
                // Same 35-character wrap rule as writeKotPrint, shown only for names up to 105
                // characters across three lines.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest_char = 35 - item_name.length();
                    for (int i = 0; i < rest_char; i++) {
                        item_name += " ";
                    }


                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                } else {
                    //item name longer than 35 chars
                    String part_of_text_one;

                    part_of_text_one = item_name.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));

                    item_name = item_name.substring(35);

                    if (item_name.length() <= 35) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    } else {
                        part_of_text_one = item_name.substring(0, 35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());

                        item_name = item_name.substring(35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    }


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                }

                k++;
            }

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            // Unlike writeKotPrint the note is printed on one line whatever its length.
            if (kot_note != null && !kot_note.isEmpty()) {

                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + kot_note);
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");

            }

            try {
                if (!customerV.getName().equals("")) {
                    current_text_height = current_text_height + defalt_lint_height;
                    // The phone is always appended in brackets here, even when empty or null.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Customer: " + customerV.getName() + "(" + customerV.getPhone() + ")");

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",e.getMessage());
            }


            // Bottom margin of 150 px before the page is trimmed.
            current_text_height = current_text_height + 150;

        }

        //now cut the page here
        myBitmap.reconfigure(Width, current_text_height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode1 = new USBBillQRcode();
        usbBillQRcode1.setBill_bitmap(myBitmap);

        return usbBillQRcode1;
    }

}
