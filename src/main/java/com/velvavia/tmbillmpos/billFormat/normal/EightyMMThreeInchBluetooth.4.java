package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Print format for 80mm (three-inch) Bluetooth printers.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    OutputStream os;
    String currency = "";
    MposRepository mposRepository;

    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerObj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        int max_height = 0;
        Rect bounds = new Rect();
        // The canvas height is fixed at 1000 pixels whatever the item count. Rows drawn past that
        // height are lost, so a long order or many notes can run off the bitmap.
        int MAX = 1000;
        max_height += MAX;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap mBitmap = Bitmap.createBitmap(565, max_height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mCanvas.drawColor(Color.WHITE);
        int center = mCanvas.getWidth() / 2;
        int yAxis = 30;
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            // The computed order id and the values read on the next lines are discarded; only
            // table_name, store_name and kot_symbol feed the layout.
            String.valueOf(myUtility.getOrderId());
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            // Any exception in the header block, such as a null store_name, is only logged.
            // Printing then goes on from the current yAxis without the store name.
            try {
                if (kot_symbol == 1) {
                    if (type == 1) {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Dine-In");
                    } else {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Takeaway");
                    }

                    // The QR bitmap is drawn at the current yAxis with no yAxis advance, so it
                    // overlaps whatever is drawn below it. For any type other than 1 or 2 no QR is
                    // drawn, though the label still reads "Takeaway".
                    QRCodeModel qrCodeModel;
                    if (type == 1) {
                        qrCodeModel = new QRCode().genrateDineInKOT(context, 2);
                        mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yAxis, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yAxis, null);
                    }
                } else {
                    if (type == 1) {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Dine-In");
                    } else {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Takeaway");
                    }
                }

                // Store names over 28 characters wrap onto a second line. For example, a
                // 40-character name prints characters 0 to 27, then 28 to 39, which adds 30 pixels
                // of height.
                if (store_name.trim().length() <= 28) {
                    yAxis += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    yAxis += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name.toUpperCase());
                    yAxis += 30;
                    String store_name_sub = full_store_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name_sub.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each row advances 30 pixels, which sets the line pitch of the printout.
            yAxis += 30;
            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, center, yAxis, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Table :" + table_name);
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Item Name                                                   Qty  Kot no");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");

            int item_number = 1;
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String item_number_new = String.valueOf(item_number);
                String full_name = item_number_new + "." + itemVModel.getItem_name();
                // Item rows use a 34-character column. The number prefix counts toward it, so
                // "12." leaves 31 characters for the name. Longer text is split once at 34 with no
                // further wrapping, so a remainder wider than the line is not wrapped again. The
                // padding added below is removed again by trim() before drawing.
                if (full_name.length() <= 34) {
                    full_name = full_name.trim();
                    int remaining = 34 - full_name.length();
                    for (int i = 0; i < remaining; i++) {
                        full_name += " ";
                    }
                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    // Quantity and KOT id sit at fixed x offsets of 440 and 490 pixels. They line
                    // up under the "Qty  Kot no" header only for this 565-pixel width.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 440, yAxis, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 490, yAxis, bounds, String.valueOf(itemVModel.getKot_id()));
                    // getNote() must not be null here, because isEmpty() is called on it directly.
                    // This differs from the KOT-level note below, which is null-checked.
                    if (!itemVModel.getNote().isEmpty()) {
                        yAxis += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    String full_name_rem = full_name;
                    full_name = full_name.substring(0, 34);
                    full_name_rem = full_name_rem.substring(34);

                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 440, yAxis, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 490, yAxis, bounds, String.valueOf(itemVModel.getKot_id()));
                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name_rem.trim());
                    if (!itemVModel.getNote().isEmpty()) {
                        yAxis += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                item_number++;
            }

            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");

            // kot may be null, in which case the customer and note lines are skipped.
            if (kot != null) {
                yAxis += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Customer: " + kot.getCustomer_name() + " (" + kot.getCustomer_mobile() + ")");
                if(kot.getNote() != null){
                    yAxis += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Note:" + kot.getNote());
                }
            }

            // Start printing bitmap here
            yAxis += 150;
            try {
                fontStyleSelection.printImage8("Hello World", os, mBitmap, yAxis);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut are sent even when printImage8 throws an IOException, which is only
            // logged.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

}
