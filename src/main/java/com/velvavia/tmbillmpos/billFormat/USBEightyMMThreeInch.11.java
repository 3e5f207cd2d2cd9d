package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import java.io.OutputStream;

/*
 * Builds the online kitchen order ticket as a bitmap: it draws the header,
 * customer and order details, the item list with add/remove options, and the
 * order instructions, then wraps the bitmap in a USBBillQRcode.
 */
public class USBEightyMMThreeInch {

    OutputStream os;
    String currency = "";

    public USBBillQRcode printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream) {

        // The stream is only stored here. The ticket is returned as a bitmap, not written to it.
        os = outputStream;

        // Kept in a field, although nothing in this ticket draws a price.
        currency = SharedPref.read("currency", null);

        String storeName = SharedPref.read("store_name", null);

        Rect r = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Height is an estimate of 50 px per item plus 1000 px for the fixed sections. For
        // example, 4 items give 1200 px. The bitmap is cut to the height actually used at the end.
        int final_size = (size * 50) + 1000;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // startYPoint is the text baseline. It is advanced by 30 px before every row, so each row
        // is 30 px tall.
        int startYPoint = 30;
        int canvasWidth = canvas.getWidth();
        int xPos = canvasWidth / 2;

        // With no items nothing is drawn, and the result is a blank 565 x 180 bitmap (30 + 150).
        if(onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            new MyUtility();

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Online KOT");

            try {

                // show_store_name must be 1 for the store name row to appear. Otherwise no space
                // is reserved for it.
                int storeNameStatus = SharedPref.read("show_store_name", 0);

                if (storeNameStatus == 1) {
                    startYPoint = startYPoint + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, startYPoint, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            startYPoint = startYPoint + 30;
            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            startYPoint = startYPoint + 30;
            // If customer data is missing, the line is skipped silently. The 30 px already added
            // stays as a blank row.
            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            } catch (Exception e) {

            }

            startYPoint = startYPoint + 30;
            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            } catch (Exception e) {

            }
            startYPoint = startYPoint + 30;

            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            } catch (Exception e) {

            }

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "Item Name                                                         Qty");
            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            int count = 1;
            for (Item item : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String c = String.valueOf(count);
                StringBuilder add = null, remove = null;

                try {

                    add = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : item.getOptionsToAdd()) {
                        add.append(optionsToAdd.getTitle()).append(",");
                    }

                    // This drops the trailing comma. With no options the builder is empty and this
                    // throws; the catch leaves add empty, so no ADD text is printed. A null option
                    // list ends the same way.
                    add.deleteCharAt(add.length()-1);
                    add.append(")");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    remove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : item.getOptionsToRemove()) {
                        remove.append(optionsToRemove.getTitle()).append(",");
                    }

                    remove.deleteCharAt(remove.length()-1);
                    remove.append(")");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Items are numbered from 1 in list order. For example, the item "Tea" with add
                // options "Sugar,Milk" gives "1.Tea(ADD-Sugar,Milk)".
                String concPrt = c + "." + item.getTitle();

                // && binds tighter than ||, so this branch runs when there are add options, or
                // when there are no remove options. The else branch (REMOVE only) is reached only
                // when add is empty and remove is non-empty.
                if (add != null && add.length() != 0 || remove == null || remove.length() == 0) {

                    if(add != null && add.length() != 0 && (remove == null || remove.length() == 0)){
                        concPrt = concPrt+ "(ADD-"+add;
                    }
                    else if(add != null && add.length() != 0 && remove != null && remove.length() != 0) {
                        concPrt = concPrt+ "(ADD-"+add+ "(REMOVE-"+remove;
                    }

                }
                else {
                    concPrt = concPrt+ "(REMOVE-"+remove;
                }

                // Item text wraps at 35 characters per line. The quantity is always printed on the
                // first line of the item.
                if (concPrt.length() <= 35) {

                    concPrt = concPrt.trim();
                    int length = 35 - concPrt.length();

                    for (int i = 0; i < length; i++) {
                        concPrt = concPrt + " ";
                    }

                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, concPrt.trim());
                    // Quantity is drawn at x = 500, on the same baseline as the item text, so it
                    // forms the right-hand column under the Qty heading.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, startYPoint, r, String.valueOf(item.getQuantity()).trim());

                } else {

                    String str = concPrt;

                    String val1 = concPrt.substring(0, 35);
                    String val2 = str.substring(34);

                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, startYPoint, r, String.valueOf(item.getQuantity()).trim());

                    try {
                        if (val2.length() <= 35) {
                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());

                        } else {
                            String val3 = val2.substring(34);

                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());
                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val3.trim());
                        }
                    } catch (Exception e) {
                        startYPoint = startYPoint + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());
                    }
                }

                count = count + 1;
            }

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            try {

                // A null instructions value throws here. The catch then leaves the block with
                // nothing printed and no extra separator.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                } else {

                    String instructions = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String str1 = instructions;
                    String str2 = instructions;

                    startYPoint = startYPoint + 30;
                    // Instructions wrap at 60 characters per line, up to three lines. For example,
                    // 150 characters print as 60, 60 and 30.
                    String val1 = instructions.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val1);

                    // Second line holds characters 60 to 120
                    startYPoint = startYPoint + 30;
                    String val2 = str1.substring(60, Math.min(str1.length(), 120));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val2);

                    if (str2.length() > 120) {
                        startYPoint = startYPoint + 30;
                        String val3 = str2.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val3);
                    }

                    // This closing separator is drawn only when the instructions needed more than
                    // one line.
                    startYPoint = startYPoint + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");
                }

            } catch (Exception e) {
            }
        }

        int cal = startYPoint + 150;
        // This resizes in place to the last drawn row plus a 150 px margin. Bitmap.reconfigure
        // only accepts sizes that fit in the bytes of the original allocation.
        myBitmap.reconfigure(565, cal, Bitmap.Config.ARGB_8888);

        // Callers get the bitmap through the returned USBBillQRcode.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(myBitmap);

        return usbBillQRcode;
    }
}
