package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Print layouts for an 80 mm (three-inch) Bluetooth printer.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    // -------------------------------------------------------------------------
    // Quick print
    public int writeKotQuickPrint(Context context, MposRepository mposRepository1, mydb
                                          roomDatabase, ArrayList<ItemVModel> itemVModels, OutputStream
                                          outputStream1, String kotNotes, int kot_id, int
                                          print_support) {

        mposRepository = mposRepository1;
        os = outputStream1;


        String customer = SharedPref.read("customer_object", null);

        Gson gson = new Gson();
        // customerobj is null when no "customer_object" is saved; the try around the customer line
        // catches the resulting exception.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        SharedPref.read("table_id", null);
        String kot_note = kotNotes;

        String store_name = SharedPref.read("store_name", null);
        SharedPref.read("username", null);

        String BILL = "";
        String BILL2 = "";
        String ITEMS = "";

        String SEPERATOR = "";

        StringAlignUtils util_center = new StringAlignUtils(45, StringAlignUtils.Alignment
                .CENTER);
        StringAlignUtils util_left = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils util_right = new StringAlignUtils(48, StringAlignUtils.Alignment
                .LEFT);

        FontStyleSelection printData = new FontStyleSelection();
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        // With an empty item list nothing is sent to the printer, not even a cut, yet the method
        // still returns 1.
        if (itemVModels.size() != 0) {

            MyUtility myUtility = new MyUtility();
            try {
                BILL = BILL + util_center.format("Quick Bill");
                printData.printData(BILL, 1, os);
                BILL = "";
                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);


                // A store name is split at 28 characters across at most two centred lines; any
                // excess past the first 28 goes entirely on the second line, however long it is.
                if (store_name.trim().length() <= 28) {
                    BILL = BILL + util_center.format("" + store_name
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";

                } else {
                    String store_name1 = store_name.substring(0, 28);
                    BILL = BILL + util_center.format("" + store_name1
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";
                    String store_name2 = store_name.substring(28);


                    BILL = BILL + util_center.format("" + store_name2
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";
                }

            } catch (Exception e) {
            }

            // These lines sit outside the first try, so the ticket still gets its KOT number and
            // time after a failure in the title or store name.
            BILL = BILL + util_center.format("KOT No:" + kot_id);
            printData.printData(BILL, 1, os);
            BILL = "";
            BILL = BILL + util_center.format(myUtility.getDatabaseFormatedDate() + ", " +
                    myUtility.getTime());
            printData.printData(BILL, 1, os);
            BILL = "";

            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";

            // The header uses the same 35-character item column and 4-character quantity column as
            // the item rows, so the columns line up.
            String format = "%-35s %4s%n";
            ITEMS = ITEMS + String.format(format, "Item", " Qty");
            printData.printData(ITEMS, 1, os);

            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";


            int count = 1;
            String KEY1, KEY2;
            for (ItemVModel itemVModel : itemVModels) {

                KEY1 = String.valueOf(count);
                KEY2 = itemVModel.getItem_name();
                KEY2 = KEY1 + '.' + KEY2;


                // Names of up to 35 characters, counting the "n." prefix, fit the %-35s column;
                // longer ones are split at 35 with the rest on a second line, e.g. a 50-character
                // key prints 35 characters beside the quantity and 15 below.
                if (KEY2.length() <= 35) {
                    KEY2 = KEY2.trim();
                    String format1 = "%-35s %4s\n";
                    BILL2 = BILL2 + String.format(format1, KEY2.trim(), String.valueOf
                            (itemVModel.getItem_qty()));


                } else {

                    String KEY3 = KEY2.substring(0, 35);
                    String format1 = "%-35s %4s\n";
                    KEY2 = KEY2.substring(35);
                    BILL2 = BILL2 + String.format(format1, KEY3, String.valueOf
                            (itemVModel.getItem_qty()));
                    // Rest of the long name goes on its own line
                    BILL2 = BILL2 + util_left.format("  " + KEY2);


                }
                count++;
            }

            // All item rows are gathered into BILL2 and sent in one call, after the header and
            // separator.
            printData.printData(BILL2, 2, os);


            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";


            // The note and its separator are printed only when a non-empty note is given.
            if (kot_note != null && !kot_note.isEmpty()) {
                BILL = BILL + util_left.format("Note: " + kot_note);
                printData.printData(BILL, 1, os);
                BILL = "";
                SEPERATOR = SEPERATOR + "--------------------------------------------\n";
                printData.printNormal(SEPERATOR, 2, os);


            }
            try {
                // The customer line is printed only when the name is not empty; the phone is shown
                // in brackets right after the name.
                if (!customerobj.getName().equals("")) {
                    BILL = BILL + util_left.format("Customer: " + customerobj
                            .getName() + "(" +
                            customerobj.getPhone() + ")");
                    printData.printData(BILL, 1, os);
                    BILL = "";


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }
            String etxt = "";
            etxt = etxt + "\n";
            etxt = etxt + "\n";
            // The two blank lines feed the paper past the last text before the cut.
            printData.printNormal(etxt, 1, os);

            BILL = BILL.replaceAll("\\P{Print}", "");

            // The cut is always sent last, after every text line for the ticket.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }


    public int updateKotPrint(Context context, MposRepository mposRepository1,
                              tmpos_kot_items kot_items_list, OutputStream outputStream2, String discount_type, float discount_rate, String
                                      kotNotes, String updateQty, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream2;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();


        Rect mTextBound = new Rect();
        int final_seze = 0;

        final_seze = final_seze + (100 * 10);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The canvas is always 565 px wide and 1000 px tall (100 * 10), whatever the number of
        // items; anything drawn with y past 1000 falls outside the bitmap and is not printed.
        Bitmap myBitmap = Bitmap.createBitmap(565, final_seze, config);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        int x = 0, y = 0;
        x = (canvas.getWidth() / 2);
        y = 30;



        // A null item stops the whole print, and the method still returns 1.
        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();

            String orderId = String.valueOf(myUtility.
                    getOrderId());
            try {
                Long.valueOf(orderId);

            } catch (Exception e) {
                e.printStackTrace();

            }

            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            int kot_id = kot_items_list.getKot_id();
            String kot_note = kotNotes;

            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);



            // The note is drawn as the first line, above the store name; a null note is passed on
            // unchanged.
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, x, y, kot_note);
            y += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                    "------------------------------------------------------------------------------------------");




                try {
                    if (store_name.trim().length() <= 28) {
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name
                                .toUpperCase());

                    } else {
                        String store_name1 = store_name.substring(0, 28);
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name1
                                .toUpperCase());
                        String store_name2 = store_name.substring(28);

                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name2
                                .toUpperCase());

                    }
                } catch (Exception e) {

                }
                y += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility
                        .getDatabaseFormatedDate() + ", " + myUtility.getTime());

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Table :" + table_name + "      KOT No :" + kot_id
                );
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Item Name                                                           Qty");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");


                int count = 1;
                String KEY1, KEY2;

                KEY1 = String.valueOf(count);
                KEY2 = kot_items_list.getItem_name();

                KEY2 = KEY1 + '.' + KEY2;
                // updateQty must be an integer string, otherwise parseInt throws a
                // NumberFormatException that this method does not catch.
                int final_qty = Integer.parseInt(updateQty);

                // The canvas layouts cut at 34 characters instead of 35, so the text stays clear
                // of the quantity drawn at x = 500.
                if (KEY2.length() <= 34) {
                    KEY2 = KEY2.trim();
                    // The padding loop has no visible effect, because the padded string is trimmed
                    // again before it is drawn.
                    int p = 34 - KEY2.length();
                    for (int j = 0; j < p; j++) {
                        KEY2 = KEY2 + " ";
                    }

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                            .trim());

                    // The quantity is drawn at a fixed x = 500 on the same baseline as the name.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                            500, y, mTextBound, String.valueOf(final_qty));


                } else {

                    String KEY3 = KEY2.substring(0, 34);
                    KEY2 = KEY2.substring(34);

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY3
                            .trim());

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                            500, y, mTextBound, String.valueOf(final_qty));

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                            .trim());


                }
                count++;


                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");



            // The 150 px added here is passed to printImage8 along with the bitmap, so the printed
            // height depends on y rather than on the fixed 1000 px canvas.
            y += 150;
            try {
                fontStyleSelection.printImage8("Hello World", os, myBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }



            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;
    }

    public int cancelKotPrint(Context context, MposRepository mposRepository1,
                              ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream2, String discount_type, float
                                      discount_rate, String kotNotes, String resone, int type, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream2;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();


        Rect mTextBound = new Rect();
        int final_seze = 0;

        final_seze = final_seze + (100 * 10);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap myBitmap = Bitmap.createBitmap(565, final_seze, config);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        int x = 0, y = 0;
        x = (canvas.getWidth() / 2);
        y = 30;


        // kot_items_list must not be null; an empty list prints nothing and still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();


            String table_name = SharedPref.read("table_name", null);
            String kot_note = kotNotes;

            String store_name = SharedPref.read("store_name", null);


            int qr_code_id = SharedPref.read("kot_symbol", 0);

            // kotNotes must not be null here, since it is trimmed before it is drawn.
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x, y, kot_note.trim());
            y += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                    "------------------------------------------------------------------------------------------");

            // A failure while drawing the QR code also skips the store name
            try{
                // The QR code is drawn only when the "kot_symbol" setting is 1, and only for type
                // 1 or type 2; any other type prints no code.
                if(qr_code_id == 1){
                    if(type ==1){

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context,2);
                        // The QR bitmap is drawn from the current y, the same point where the
                        // store name lines begin.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,  y, null);
                    }else if(type ==2){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context,2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,  y, null);
                    }

                }


                try {
                    if (store_name.trim().length() <= 28) {
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name
                                .toUpperCase());

                    } else {
                        String store_name1 = store_name.substring(0, 28);
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name1
                                .toUpperCase());
                        String store_name2 = store_name.substring(28);

                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name2
                                .toUpperCase());

                    }
                } catch (Exception e) {

                }
            }catch (Exception e){

            }
                y += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility
                        .getDatabaseFormatedDate() + ", " + myUtility.getTime());

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Table :" + table_name

                );
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Item Name                                                   Qty  Kot no");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");



                int count = 1;
                String KEY1, KEY2;
                for (tmpos_kot_items itemVModel : kot_items_list) {

                    KEY1 = String.valueOf(count);
                    KEY2 = itemVModel.getItem_name();
                    KEY2 = KEY1 + '.' + KEY2;


                    if (KEY2.length() <= 34) {
                        KEY2 = KEY2.trim();
                        int p = 34 - KEY2.length();
                        for (int j = 0; j < p; j++) {
                            KEY2 = KEY2 + " ";
                        }

                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                                .trim());

                        // This line draws the same text again at the same place as the line above.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y,
                                mTextBound, KEY2
                                        .trim());
                        // Quantity is drawn at x = 440 and the KOT number at x = 490, below the
                        // "Qty  Kot no" header.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                440, y, mTextBound, String.valueOf(itemVModel
                                        .getQuantity()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                490, y, mTextBound, String.valueOf(itemVModel
                                        .getKot_id()));

                    } else {

                        String KEY3 = KEY2.substring(0, 34);
                        KEY2 = KEY2.substring(34);

                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY3
                                .trim());

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                440, y, mTextBound, String.valueOf(itemVModel
                                        .getQuantity()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                490, y, mTextBound, String.valueOf(itemVModel
                                        .getKot_id()));

                        // The rest of a long name goes on its own line below, without the row's
                        // quantity or KOT number.
                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                                .trim());


                    }
                    count++;
                }


                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                // The reason is printed as given; a null reason appears as the word "null".
                canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Reason : " + resone);

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

            y += 150;
            try {
                // IOException from sending the image is only logged, so the cut is still sent and
                // the method still returns 1.
                fontStyleSelection.printImage8("Hello World", os, myBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;

    }

}
