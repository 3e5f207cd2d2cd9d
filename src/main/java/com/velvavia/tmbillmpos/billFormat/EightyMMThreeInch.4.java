package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class EightyMMThreeInch implements PrinterSizeSelection {

    /**
     * These fields are overwritten on every print call, so one instance should not serve two
     * prints at the same time.
     */
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    @Override
    public int cancelKotPrint(
            Context context, MposRepository mposRepository,
            ArrayList<tmpos_kot_items> kot_items_list,
            OutputStream os, String discount_type, float discount_rate,
            String kotNotes, String resone, int type, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int noOfItems = 0;

        int constants = 1000;
        int final_size = noOfItems + constants;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The bitmap height is fixed at 1000 px because noOfItems stays 0, and each drawn row adds
        // 30 px to y_pos. With the 30 px start, around 30 rows fit in the height. Item rows beyond
        // that are drawn below the bitmap and do not appear on paper.
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        int center = canvas.getWidth() / 2;
        int y_pos = 30;
        // An empty item list skips all drawing and printing, but the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String orderId = String.valueOf(myUtility.getOrderId());
            try {
                // The parsed value is discarded, so a non-numeric order id only logs a stack trace
                // and printing goes on.
                Long.valueOf(orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String kot_note = kotNotes;
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, center, y_pos, kot_note.trim());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            // A failure while drawing the QR code also skips the store name
            try {
                if (kot_symbol == 1) {
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genrateDineInKOT(context, 2);
                        // The QR bitmap is drawn at the current y_pos, but y_pos is not advanced
                        // by its height. Text drawn afterwards overlaps the QR image.
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    }
                }

                // Names longer than 28 characters are split at character 28 onto a second centred
                // line. Each line costs 30 px, so a 40-character name uses two rows: characters 0
                // to 27, then 28 to 39.
                if (store_name.trim().length() <= 28) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                } else {
                    String subs = store_name;
                    y_pos = y_pos + 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                    y_pos = y_pos + 30;
                    subs = subs.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The literal "null" is rejected along with empty values. A missing preference
                // defaults to "" here, but a stored "null" string would otherwise be printed.
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                    if (alternative_outlet_name.trim().length() <= 28) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                    } else {
                        String subs = alternative_outlet_name;
                        y_pos = y_pos + 30;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                        y_pos = y_pos + 30;
                        subs = subs.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            y_pos = y_pos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Table :" + table_name);
            y_pos = y_pos + 30;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Item Name                                                   Qty  Kot no");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int count = 1;

            // Items are numbered from 1 in list order, and the number counts toward the
            // 34-character name width.
            for (tmpos_kot_items item : kot_items_list) {
                String name = String.valueOf(count);
                name = name + "." + item.getItem_name();
                // The padding added below is removed again by trim() before drawing. Quantity and
                // KOT number are placed at fixed x positions 440 and 490, not by the padded width.
                if (name.length() <= 34) {
                    int sum = name.trim().length();
                    sum = 34 - sum;
                    name = name.trim();
                    for (int x = 0; x < sum; x++) {
                        name = name + " ";
                    }
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                } else {
                    String name1 = name;
                    String name2 = name;
                    name1 = name1.substring(0, 34);
                    name2 = name2.substring(34);
                    y_pos = y_pos + 30;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name2.trim());
                }
                count = count + 1;
            }
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            // An empty reason prints no Reason line.
            if (!resone.isEmpty()) {
                y_pos = y_pos + 30;
                canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y_pos, bounds, "Reason : " + resone);

            }
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            try {
                // Only the first y_pos rows of the bitmap are sent, so the print length follows
                // the drawn content rather than the fixed bitmap height.
                fontStyleSelection.printImage8("Hello World", os, bitmap, y_pos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut runs even when sending the image threw an IOException.
            fontStyleSelection.feedCut(os);

        }
        // The method always returns 1, whatever happens with printing.
        return 1;
    }

    @Override
    public int printKotPrint(
            Context context, MposRepository mposRepository,
            ArrayList<tmpos_kot_items> kot_items_list,
            OutputStream os, String discount_type, float discount_rate,
            String kotNotes, int type, tmpos_kot kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        // A missing customer_object passes null to Gson, which yields a null customer. The parsed
        // customer is not used further in this method.
        String customerInformation = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customer = gson.fromJson(customerInformation, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int noOfItems = 0;

        int constants = 1000;
        int final_size = noOfItems + constants;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        int center = canvas.getWidth() / 2;
        int y_pos = 30;

        if (kot_items_list.size() != 0) {

            // These formatters are created but not used for drawing. The output goes only through
            // the bitmap and fontStyleSelection.
            FontStyleSelection printerSizeSelection, printerSizeSelection1;

            printerSizeSelection1 = new FontStyleSelection();
            int countSize = 45;
            printerSizeSelection = new FontStyleSelection();
            StringAlignUtils centeredString = new StringAlignUtils(countSize, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils centeredString2 = new StringAlignUtils(countSize, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility = new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            // A failure while drawing the order type or QR code also skips the store name
            try {
                // When kot_symbol is 1, the order label and the QR code share the same y_pos, so
                // the QR image starts on the label's row. Under the symbol setting, every type
                // other than 1 is labelled "Pickup", including type 3.
                if (kot_symbol == 1) {
                    y_pos = y_pos + 30;
                    if (type == 1) {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Dine-In");
                    } else {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Pickup");
                    }
                    if (type == 1) {
                        QRCodeModel model = new QRCode().genrateDineInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    } else if (type == 3) {
                        QRCodeModel model = new QRCode().genrateHDKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), (float) 10, (float) y_pos, null);
                    }
                } else if (type == 1) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Dine-In");
                } else if (type == 2) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Pickup");
                } else if (type == 3) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Delivery");
                }

                if (store_name.trim().length() <= 28) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                } else {
                    String subs = store_name;
                    y_pos = y_pos + 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                    y_pos = y_pos + 30;
                    subs = subs.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                    if (alternative_outlet_name.trim().length() <= 28) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                    } else {
                        String subs = alternative_outlet_name;
                        y_pos = y_pos + 30;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                        y_pos = y_pos + 30;
                        subs = subs.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y_pos = y_pos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Table :" + table_name);
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Item Name                                                   Qty  Kot no");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int count = 1;

            for (tmpos_kot_items item : kot_items_list) {
                String name = String.valueOf(count);
                name = name + "." + item.getItem_name();
                if (name.length() <= 34) {
                    int sum = name.trim().length();
                    sum = 34 - sum;
                    name = name.trim();
                    for (int x = 0; x < sum; x++) {
                        name = name + " ";
                    }
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    // getNote() is called without a null check, so a null item note throws here
                    // and aborts the whole print.
                    if (!item.getNote().isEmpty()) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, "(Note:" + item.getNote() + ")");
                    }
                } else {
                    String name1 = name;
                    String name2 = name;
                    name1 = name1.substring(0, 34);
                    name2 = name2.substring(34);
                    y_pos = y_pos + 30;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name2.trim());
                    if (!item.getNote().isEmpty()) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, "(Note:" + item.getNote() + ")");
                    }
                }
                count = count + 1;
            }

            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            // The customer block is printed only when a kot record is supplied. The note line
            // depends only on getNote() being non-null, so an empty note still prints "Note:".
            if (kot != null) {
                y_pos = y_pos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Customer: " + kot.getCustomer_name() + " (" + kot.getCustomer_mobile() + ")");
                if (kot.getNote() != null) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Note:" + kot.getNote());
                }
            }

            try {
                // Sending only the first y_pos rows means everything drawn below y_pos is cut off.
                // y_pos must be advanced before each row is drawn so the last row stays inside the
                // printed height.
                fontStyleSelection.printImage8("Hello World", os, bitmap, y_pos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCut(os);
        }

        return 1;
    }

}
