package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;

public class USBFifityEightMMTwoInch {
    MposRepository mposRepository;
    String currency = "";

    // Draws the KOT of a digital order (header, items with their options and notes,
    // instructions and customer details) onto a bitmap.
    public USBBillQRcode printDigitalKOT(Context context, MposRepository mposRepository, data orderModel, String billing_type) {
        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        // create a bitmap as a new document.
        Bitmap bitmap;
        Canvas draw;
        int y;
        Paint textPaint;

        try {
            this.mposRepository = mposRepository;
            // currency is stored on the instance but is not drawn anywhere on this KOT.
            currency = SharedPref.read("currency", (String) null);
            new FontStyleSelection();
            Rect bounds = new Rect();

            int noRows = 0;
            int i = 1;
            int size = orderModel.getTmpos_order_child().size();
            // Height is a guess: 1000 px plus 50 px per item, e.g. 4 items gives a 1200 px bitmap.
            // Items with many options, notes or wrapped names can need more than 50 px each, and
            // rows past the bottom are not drawn.
            noRows = 1000;
            noRows = noRows + ((size) * 50);

            CanvasFormatting canvasFormatting = new CanvasFormatting();

            bitmap = Bitmap.createBitmap(
                    400,
                    noRows,
                    Bitmap.Config.ARGB_8888);

            // create a canvas where we can draw on
            int lineSpacing;
            lineSpacing = SharedPref.read("line_spacing", 30);
            draw = new Canvas(bitmap);

            // a black paint for the text on a white background
            textPaint = new Paint();
            textPaint.setColor(Color.BLACK);

            draw.drawColor(Color.WHITE);

            textPaint.setTextSize(25.0F);
            textPaint.setTextAlign(Paint.Align.CENTER);


            /*
             *just for padding adding
             */
            int centerX = (draw.getWidth() / 2);
            // y is the baseline of the next row; every row advances it by lineSpacing before
            // drawing, so the first row sits at twice lineSpacing.
            y = lineSpacing;

            // With no items only the three trailing blank rows are drawn.
            if (orderModel.getTmpos_order_child().size() != 0) {

                MyUtility g = new MyUtility();
                g.getOrderId();

                //Center header
                if (orderModel.getBilling_type() == 8) {
                    y += lineSpacing;
                    canvasFormatting.textBoldTwentyCenter(textPaint,draw,centerX,y, "Digital order KOT");
                } else {
                    y += lineSpacing;
                    canvasFormatting.textBoldTwentyCenter(textPaint,draw,centerX,y, billing_type + " order KOT");

                }

                String store_namev = SharedPref.read("store_name", (String) null);
                try{
                    // If reading the flag fails, the store name row is skipped and the rest of the
                    // header still prints.
                    if (SharedPref.read("show_store_name", 0).intValue() == 1) {

                        y += lineSpacing;
                        canvasFormatting.textBoldTwentyFiveCenter(textPaint,draw,centerX,y, store_namev);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {

                    // A null delivery type is caught, so only the delivery-type row is skipped and
                    // drawing continues.
                    if(!orderModel.getDelivery_type().equals("dinein")){
                        y += lineSpacing;
                        canvasFormatting.textNormalTwentyCenter(textPaint,draw,centerX,y, orderModel.getDelivery_type());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    // The literal "null" string is treated like a missing value. Table number wins
                    // over room number when both are set.
                    if (orderModel.getTable_no() != null && !orderModel.getTable_no().equalsIgnoreCase("null")) {
                        y += lineSpacing;
                        final String title = "DINE-IN TABLE-" + orderModel.getTable_no();
                        canvasFormatting. textNormalTwentyCenter(textPaint,draw, centerX,y, title);

                    }else if(orderModel.getRoom_no() != null && !orderModel.getRoom_no().equalsIgnoreCase("null")){
                        y += lineSpacing;
                        final String title = "DINE-IN ROOM NO-" + orderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, title);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                /*
                 *  here we are goint to print item name
                 */



                y += lineSpacing;
                canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, orderModel.getOrderDateTime());
                y += lineSpacing;
                canvasFormatting.textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                y += lineSpacing;
                canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, "Order Id  :" + orderModel.getOrder_id());
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Item Name                                             Qty");
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                for (final DigitalOrderItem item : orderModel.getTmpos_order_child()) {
                    // Items are numbered from 1 in list order, and the number counts toward the
                    // 35-char name limit.
                    final String title = String.valueOf(i) + "." + item.getTitle();
                    String trim_item_name = title;


                    String showableItemName = "";
                    if (trim_item_name.length() <= 35) {

                        showableItemName = trim_item_name.trim();
                        final int lengthPadding = 35 - showableItemName.length();
                        for (int k = 0; k < lengthPadding; k++) {
                            showableItemName = showableItemName + " ";
                        }

                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, showableItemName.trim());
                        // Quantity is drawn at x = 330 on the same row as the name, inside the 400
                        // px width.
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, 330, y, bounds, String.valueOf(item.getQuantity()).trim());

                        // Options and the note are drawn inside this branch and again after the
                        // if/else, so short names show them twice while long names show them once.
                        if (item.getOrder_child_options().size() > 0) {
                            for (final Order_child_option orderChildOption : item.getOrder_child_options()) {
                                y += lineSpacing;
                                canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, orderChildOption.getQty().intValue() + "x" + orderChildOption.getTitle());
                            }
                        }
                        // getItem_note() must be non-null here; a null note throws and aborts the
                        // whole KOT through the outer catch.
                        if (!item.getItem_note().isEmpty()) {
                            y += lineSpacing;
                            canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, "(Note:" + item.getItem_note() + ")");
                        }
                    } else {
                        // Names longer than 35 chars are split: the first row holds chars 0-34,
                        // and the second row starts at index 32, so chars 32-34 are printed on
                        // both rows.
                        showableItemName = trim_item_name.substring(0, 35);
                        final String secondrow = trim_item_name.substring(32);
                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, showableItemName.trim());
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, 330, y, bounds, String.valueOf(item.getQuantity()).trim());
                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, secondrow.trim());

                    }

                    // For long names this is the only place options are drawn; for short names it
                    // repeats the earlier block.
                    if(item.getOrder_child_options().size()>0){

                        for(Order_child_option orderChildOption:item.getOrder_child_options()){
                            y += lineSpacing;
                            canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }

                    if (!item.getItem_note().isEmpty()) {

                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, "(Note:" + item.getItem_note() + ")");
                    }



                    i++;
                }
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                try {

                    // Instructions over 50 chars (after trim) are wrapped. Up to 100 chars gives a
                    // second row of chars 50 onward. Over 100 chars gives only chars 100 onward,
                    // so chars 50-99 are never printed.
                    if (!(orderModel.getInstructions().trim().length() <= 50)) {

                        final String instructions = orderModel.getInstructions();
                        final String secondrow = instructions;
                        final String therdRow = instructions;
                        y += lineSpacing;
                        String firstRow="";
                        // The length test uses the trimmed text but substring uses the raw text,
                        // so leading or trailing spaces shift the cut points.
                        firstRow = instructions.substring(0, 50);
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Note: " + firstRow);
                        if(secondrow.length()<=100){
                            y += lineSpacing;
                            String last = secondrow.substring(50, secondrow.length());
                            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds,last);
                        }
                        if(therdRow.length()>100){
                            y += lineSpacing;
                            String last = therdRow.substring(100);
                            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds,last);
                        }

                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                    } else {
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Note: " + orderModel.getInstructions());

                    }


                } catch (Exception e) {
                    // instructions are optional; a missing note is skipped silently
                }



                /*
                 *Here we are printing cutomer info
                 */
                try {
                    // A null customer name throws and the catch skips the customer block. Log.d in
                    // the catch also throws if the exception has no message.
                    if (!orderModel.getCust_name().equals("") ) {
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Customer :" + orderModel.getCust_name());
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Phone    : " + orderModel.getPhone());
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Address  : " + orderModel.getLine_2());
                        y += lineSpacing;
                        canvasFormatting.textBoldTwentyFiveLeft(textPaint,draw, y, bounds, "------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }

            }
            // Three empty rows add blank paper after the last line before the bitmap is trimmed.
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            // The bitmap is cut down to the last row drawn so the printout has no blank tail.
            // reconfigure cannot grow past the allocated buffer, so a y taller than the original
            // height throws here and no bitmap is set.
            bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(bitmap);
        } catch (final Exception e) {
            e.printStackTrace();
            final String error_message = e.toString();
            Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
        }
        return usbBillQRcode;

    }
}
