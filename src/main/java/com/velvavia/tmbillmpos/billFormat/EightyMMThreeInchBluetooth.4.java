package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Renders a kitchen order ticket onto a 565-pixel-wide bitmap and sends it to a Bluetooth printer
 * stream. Both methods always return 1, whether or not anything was printed or an IOException
 * occurred.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNote, String updateQty, int pos) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);

        this.currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        int final_size = 0;
        Rect rect = new Rect();
        int table_no = 0;
        // The canvas height is fixed at 1000 pixels whatever the content. Rows are 30 pixels
        // apart, so text placed past 1000 falls outside the bitmap and is not shown.
        int bottomSize = 1000;
        final_size = (table_no + bottomSize);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image1 = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas cs1 = new Canvas(image1);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        cs1.drawColor(Color.WHITE);
        // This is the horizontal centre of the bitmap, 565 / 2 = 282 with integer division, and it
        // is the anchor for every centred line.
        int starting_x_pos_for_canvas = cs1.getWidth() / 2;
        int startpos = 30;

        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();
            String str_get_order_id_from_sqlite = String.valueOf(myUtility.getOrderId());
            try {
                // The parsed value is discarded. A parse failure is only logged and does not stop
                // the print.
                Long.valueOf(str_get_order_id_from_sqlite);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String str_get_table_no_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            int str_get_kot_no = kot_items_list.getKot_id();
            String str_get_customer_notes = kotNote;
            String str_store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);

            // The note is drawn with no null check. A null kotNote reaches the formatting call as
            // is.
            canvasFormatting.textNormalTwentyFiveCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_get_customer_notes);
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");
            String size = "";
            // Store names longer than 28 characters are split at character 28 across two lines.
            // For a 40-character name that gives 28 characters and then 12. A null store name
            // throws inside this try, so the name is skipped silently and layout goes on from the
            // same startpos.
            try {
                if (str_store_name.trim().length() <= 28) {
                    startpos = startpos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_store_name.toUpperCase());
                } else {
                    size = str_store_name;
                    String first_line_of_store_name = size.substring(0, 28);
                    String second_line_of_store_name = size.substring(28);
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, first_line_of_store_name.toUpperCase());
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, second_line_of_store_name.toUpperCase());
                }
            } catch (Exception e) {
            }


            startpos = startpos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Table :" + str_get_table_no_name + "      KOT No :" + str_get_kot_no);

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Item Name                                                           Qty");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // Only one item is printed here, so its number is always "1.".
            int count = 1;
            String KEY = String.valueOf(count);
            String test = KEY + "." + kot_items_list.getItem_name();
            int finalQty = Integer.parseInt(updateQty);
            // Item labels are limited to 34 characters per line. A shorter label is padded to 34
            // with spaces, but the trim inside the draw call strips that padding again. The
            // quantity column is placed by its own x coordinate, 500, not by the padding.
            if (test.length() <= 34) {
                test = test.trim();
                int remainingSpace = 34 - test.length();
                for (int i = 0; i < remainingSpace; i++) {
                    test = test + " ";
                }
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 500, startpos, rect, String.valueOf(finalQty));
            } else {
                size = test;
                String first_part_of_item_name = size.substring(0, 34);
                String second_part_of_item_name = size.substring(34);
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, first_part_of_item_name.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 500, startpos, rect, String.valueOf(finalQty));
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, second_part_of_item_name.trim());
            }
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // The 180-pixel jump adds blank space below the last rule. startpos then serves as the
            // height passed to the printer, so only the rows drawn so far plus this margin are
            // sent, not the full 1000-pixel bitmap.
            startpos = startpos + 180;

            try {
                /* Image Print */
                if (pos == 0) {
                    fontStyleSelection.printImage8("Hello World", os, image1, startpos);
                } else if (pos == 1) {
                    byte[] draw1 = ESCUtil.printBitmap(image1, startpos, 1);
                    fontStyleSelection.sendData(os, draw1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut run even when sending the image failed, because the IOException is
            // caught above.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNote, String str_cancelReason, int type, int pos) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);

        this.currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        int final_size = 0;
        Rect rect = new Rect();
        int table_no = 0;
        int bottomSize = 1000;
        final_size = (table_no + bottomSize);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image1 = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas cs1 = new Canvas(image1);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        cs1.drawColor(Color.WHITE);
        int starting_x_pos_for_canvas = cs1.getWidth() / 2;
        int startpos = 30;

        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();

            String str_get_table_no_name = SharedPref.read("table_name", null);

            String str_get_customer_notes = kotNote;
            String str_store_name = SharedPref.read("store_name", null);
            // An int flag, defaulting to 0. Only the value 1 enables the order-type QR image drawn
            // below.
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            canvasFormatting.textNormalTwentyFiveCenterBold(paint, cs1, starting_x_pos_for_canvas, startpos, str_get_customer_notes.trim());
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            try {
                // type 1, 2 or 3 picks the QR generator. Any other type draws no QR. The QR is
                // drawn at x = 10 on the current row, with the store name drawn over the same
                // area. The QR calls sit inside the same try as the store name, so if either
                // fails, the store-name lines are skipped too.
                if (kot_symbol == 1) {
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);

                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);
                    }
                }
                if (str_store_name.trim().length() <= 28) {
                    startpos = startpos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_store_name.toUpperCase());
                } else {
                    String size;
                    size = str_store_name;
                    String first_line_of_store_name = size.substring(0, 28);
                    String second_line_of_store_name = size.substring(28);
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, first_line_of_store_name.toUpperCase());
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, second_line_of_store_name.toUpperCase());
                }
            } catch (Exception e) {
            }

            startpos = startpos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Table :" + str_get_table_no_name);

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Item Name                                                   Qty  Kot no");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            String test = "";
            int count = 1;
            // count numbers the items from 1 in list order.
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            while (iterator.hasNext()) {
                String KEY = String.valueOf(count);
                tmpos_kot_items cartProducts_VModelTemp = iterator.next();
                test = KEY + "." + cartProducts_VModelTemp.getItem_name();
                if (test.length() <= 34) {
                    test = test.trim();
                    int remainingSpace = 34 - test.length();
                    for (int i = 0; i < remainingSpace; i++) {
                        test = test + " ";
                    }
                    startpos = startpos + 30;
                    // The same label is drawn twice at the same position, which renders it again
                    // over itself.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());

                    // Quantity and KOT number go at fixed x positions 440 and 490, matching the
                    // "Qty  Kot no" header. Wide values in either column can overlap.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 440, startpos, rect, String.valueOf(cartProducts_VModelTemp.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 490, startpos, rect, String.valueOf(cartProducts_VModelTemp.getKot_id()));
                } else {
                    String size;
                    size = test;
                    String first_part_of_item_name = size.substring(0, 34);
                    String second_part_of_item_name = size.substring(34);
                    startpos = startpos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, first_part_of_item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 440, startpos, rect, String.valueOf(cartProducts_VModelTemp.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 490, startpos, rect, String.valueOf(cartProducts_VModelTemp.getKot_id()));
                    startpos = startpos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, second_part_of_item_name.trim());
                }
                count++;
            }

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // The Reason row appears only for a non-empty reason. Without it, the two rules are
            // printed one directly after the other.
            if (!str_cancelReason.isEmpty()) {
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyFiveLeft(paint, cs1, startpos, rect, "Reason : " + str_cancelReason);
            }

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 180;

            try {
                /* Image Print */
                if (pos == 0) {
                    fontStyleSelection.printImage8("Hello World", os, image1, startpos);
                } else if (pos == 1) {
                    byte[] draw1 = ESCUtil.printBitmap(image1, startpos, 1);
                    fontStyleSelection.sendData(os, draw1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

}
