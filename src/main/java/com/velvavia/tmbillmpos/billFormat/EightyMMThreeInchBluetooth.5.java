package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Implements the 80 mm (three-inch) layout for kitchen order tickets: everything is drawn onto a
 * 565-pixel-wide bitmap, which is then sent to the Bluetooth printer in one of two raster formats.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    /**
     * Draws a kitchen order ticket onto a bitmap and sends it to the 80 mm Bluetooth printer.
     */
    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNotes, int order_type_id, tmpos_kot tmpos_kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String customer = SharedPref.read("customer_object", null);
        int final_size = 0;
        Gson gson = new Gson();
        tmpos_customer customer_object = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        final_size = final_size + 1000;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect rect_normal = new Rect();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        // The canvas height is fixed at 1000 pixels. Each row below advances yPos by 30, so about
        // 30 rows fit; rows drawn past the bottom edge are not on the bitmap and do not print.
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, conf);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // xPos is the horizontal centre (565 / 2 = 282), used by the centred text helpers.
        int xPos = canvas.getWidth() / 2;
        int yPos = 30;
        // With an empty item list nothing is drawn or sent, not even the paper cut, but the method
        // still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);
            int enableOrderType = SharedPref.read("kot_symbol", 0);
            try {
                // When kot_symbol is 1, any order type other than 1 is labelled "Pickup", and a QR
                // image is drawn for types 1 to 3. Otherwise only types 1 to 3 get a label, and
                // there is no QR image.
                if (enableOrderType == 1) {
                    if (order_type_id == 1) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    }
                    if (order_type_id == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    } else if (order_type_id == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    } else if (order_type_id == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    }
                } else {
                    if (order_type_id == 1) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (order_type_id == 2) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (order_type_id == 3) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                }
                // Store names longer than 28 characters wrap onto a second line
                if (store_name.trim().length() <= 28) {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String halfvalue_store = store_name;
                    yPos += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos += 30;
                    halfvalue_store = halfvalue_store.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, halfvalue_store.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Table :" + table_name);

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            yPos += 30;
            // The spaces in this header line up visually with the fixed x positions 440 and 490,
            // which are used for quantity and KOT number in each item row.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Item Name                                                   Qty  Kot no");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (tmpos_kot_items items : kot_items_list) {
                // The running count starts at 1 and prefixes each item, so the numbered text
                // counts toward the 34-character limit. For example, "12." uses 3 of the 34
                // characters.
                String item_params = count + "." + items.getItem_name();

                // Item names longer than 34 characters wrap onto a second line
                if (item_params.length() <= 34) {
                    item_params = item_params.trim();
                    // Spaces are padded out to 34 characters, but trim() removes them again when
                    // the text is drawn, so the fixed x offsets do the column alignment, not the
                    // padding.
                    int totalList = 34 - item_params.length();
                    for (int i = 0; i < totalList; i++) {
                        item_params = item_params + " ";
                    }
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, yPos, rect_normal, String.valueOf(items.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, yPos, rect_normal, String.valueOf(items.getKot_id()));
                    // The item note must be non-null here, because isEmpty() is called on it. An
                    // empty note adds no row.
                    if (!items.getNote().isEmpty()) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, "(Note:" + items.getNote() + ")");
                    }
                } else {
                    // A long name is split at character 34. The first part goes on the same row as
                    // quantity and KOT number, and the rest goes on its own row, so each long item
                    // uses one extra 30-pixel row.
                    String halftwofive = item_params;
                    halftwofive = halftwofive.substring(0, 34);
                    item_params = item_params.substring(34);
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, halftwofive.trim());

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, yPos, rect_normal, String.valueOf(items.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, yPos, rect_normal, String.valueOf(items.getKot_id()));
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    if (!items.getNote().isEmpty()) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, "(Note:" + items.getNote() + ")");
                    }
                }
                count = count + 1;
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            // The customer and note rows print only when a KOT object is passed in. A null
            // customer name or mobile number is concatenated as the text "null".
            if (tmpos_kot != null) {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Customer: " + tmpos_kot.getCustomer_name() + " " + "(" + tmpos_kot.getCustomer_mobile() + ")");
                if (tmpos_kot.getNote() != null) {
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Note" + ":" + tmpos_kot.getNote());
                }
            }

            // 180 pixels of blank margin are added after the last row. The final yPos is passed as
            // the height of the image to print, so the unused bitmap below it is not sent.
            yPos = yPos + 180;
            // print_support selects the raster encoding: 0 uses printImage8, and 1 uses the ESC
            // bitmap command. Any other value sends no image, but still feeds and cuts.
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", this.os, bitmap, yPos);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (print_support == 1) {
                try {
                    Bitmap newBitmap = bitmap;
                    fontStyleSelection.sendData(this.os, ESCUtil.printBitmap(newBitmap, yPos, 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The feed and cut are sent after the image, even when printing the image threw an
            // IOException.
            fontStyleSelection.feedCutBluetoothNew(this.os);
        }
        return 1;
    }

}
