package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the itemwise sold-items report onto a bitmap for an 80 mm thermal printer and sends it
 * to the output stream.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency="";

    @Override
    public int printItemwiseReports(Context con, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream os, float fullfilled_total, String heading, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        FontStyleSelection fontStyleSelecsiontion=new FontStyleSelection();
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect bounds = new Rect();
        float total_fullfilled_amount=0;
        float total_item_qty=0;

        //estimated height of the bitmap that we want to create
        int final_size = 1200+(50*finalItemwiseReportList.size());
        // The bitmap height is estimated up front: 1200 px of fixed space plus 50 px per item. For
        // example, 10 items give a 565 x 1700 px image. Every row drawn below adds only 30 px, so
        // this estimate leaves headroom for wrapped titles.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        //define canvas
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();

        //set the text color
        paint.setColor(Color.BLACK);

        //set the background color of canvas to white
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int value_width_tap=canvas.getWidth()/2;
        int value_height_tap=30;

        String name = "";
        String address = "";
        String store_phone = "";
        String email = "";
        String stores_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";

        String note = "";

        String round_off_value="";

        name = SharedPref.read("store_name", null);
        address = SharedPref.read("user_line_1", null);
        store_phone = SharedPref.read("store_phone", null);
        email = SharedPref.read("stores_email", null);
        stores_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        note = SharedPref.read("stores_note", null);
        // This pattern formats both amounts and quantities. It falls back to "%.1f" when unset,
        // which prints a total of 12.345 as "12.3" and a quantity of 2 as "2.0".
        round_off_value=SharedPref.read("round_off","%.1f");
        String report_heading="Sold Items Summary";


        // With an empty list nothing is drawn, printed, fed or cut, but the method still returns
        // 1.
        if(finalItemwiseReportList.size()!=0) {
            String temp = "";



            try {
                // Unset preferences are filtered by comparing against the text "null". If the name
                // itself is null, isEmpty throws, the catch swallows it, and the store name line
                // is skipped.
                if (!name.isEmpty() && !name.equals("null")) {
                    // Bold 30 text fits 28 characters per line. A longer name is split once, so
                    // everything after character 28 goes on a single second line without further
                    // wrapping.
                    if (name.trim().length() <= 28) {
                        value_height_tap = value_height_tap + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, name.toUpperCase());
                    } else {
                        value_height_tap = value_height_tap + 30;
                        temp = name;
                        name = temp.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, name.toUpperCase());
                        value_height_tap = value_height_tap + 30;
                        temp = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, temp.toUpperCase());
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (!address.isEmpty() && !address.equals("null")) {
                    // Address lines break at 45 characters. Any text past that goes on one extra
                    // line.
                    if (address.length() < 45) {
                        value_height_tap = value_height_tap + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, address);
                    } else {
                        value_height_tap = value_height_tap + 30;
                        temp = address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, temp);
                        value_height_tap = value_height_tap + 30;
                        temp = address.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, temp);
                    }
                }
            } catch (Exception ex) {
            }

            // These three lines are not wrapped in try blocks. Their null check is what keeps a
            // missing value from failing the whole report.
            if (store_phone != null && !store_phone.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Contact No : " + store_phone);
            }

            if (email != null && !email.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Email : " + email);
            }

            if (stores_website != null && !stores_website.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Website :" + stores_website);
            }

            try {
                if (field1 != null && !field1.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field1);
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field2);
                }
            } catch (Exception ex) {
            }

            try {
                if (note != null && !note.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, note);
                }
            } catch (Exception ex) {
            }


            // value_height_tap is the baseline of the next line drawn. Each step of 30 px moves
            // down one text row, so the order of these calls is the order of lines on paper.
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldThirtyCenter(paint,canvas,value_width_tap,value_height_tap,report_heading);
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,value_width_tap,value_height_tap,"(For fulfilled and free orders)");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");
            value_height_tap = value_height_tap + 30;
            // The header columns line up with the fixed x positions used for item rows, with
            // quantity at 435 px and amount at 480 px.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Name                                                          Qty    Amount");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");


            for(tmpos_order_child tmpos_order_child:finalItemwiseReportList)
            {
                // Totals are accumulated from every row before its title is wrapped. Multi-line
                // titles are still counted once.
                total_item_qty+=tmpos_order_child.getQuantity();
                total_fullfilled_amount+=tmpos_order_child.getTotal();
                String product_name = tmpos_order_child.getTitle();
                // Titles up to 35 characters take a single row. The row's quantity and amount are
                // drawn at fixed x positions, independent of the title length.
                if (product_name.length() <= 35) {


                    product_name=product_name.trim();
                    int rest=35-product_name.length();
                    for(int i=0;i<rest;i++){
                        product_name+= " ";
                    }


                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, value_height_tap, bounds, product_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, value_height_tap, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, value_height_tap, bounds, String.format(round_off_value, tmpos_order_child.getTotal()).trim());
                } else {
                    // Longer titles print their first 35 characters beside the quantity and
                    // amount. The rest goes on up to two further lines. For a 120-character title,
                    // lines hold characters 0-34, 35-69 and 70-119, so the last line is not
                    // limited to 35.
                    temp = product_name.substring(0, 35);

                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, value_height_tap, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, value_height_tap, bounds, String.format(round_off_value, tmpos_order_child.getTotal()).trim());


                    try {
                        temp = product_name.substring(35);
                        if (temp.length() <= 35) {
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp);

                        } else {
                            String temp1 = temp.substring(0, 35);
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp1.trim());

                            temp1 = temp.substring(35);
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp1.trim());
                        }
                    } catch (Exception ex) {
                        // A failure while printing continuation lines is logged only. The row's
                        // quantity and amount have already been drawn.
                        ex.printStackTrace();
                    }
                }
            }


            value_height_tap = value_height_tap + 30;
            // The quantity total goes through the same decimal pattern as amounts. currency stays
            // empty in this class, so only a space precedes the number.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Total all item quantity:" + currency + " " + String.format(round_off_value, total_item_qty) );
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount) );

            // field3 and field4 form the footer. field1 and field2 appear in the header instead.
            try {
                if (field3 != null && !field3.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field3);
                }
            }catch (Exception ex){}

            try {
                if (field4 != null && !field4.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field4);
                }
            }catch (Exception ex){}



            value_height_tap=value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,value_height_tap,bounds,"------------------------------------------------------------------------------------------");

            value_height_tap=value_height_tap + 30;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,value_width_tap,value_height_tap,"Powered By TMBill (V.10.6.96)");
            value_height_tap=value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,value_height_tap,bounds,"------------------------------------------------------------------------------------------");
            // An extra 180 px of blank space follows the last line. value_height_tap is passed as
            // the height to print, so only this many pixel rows of the taller bitmap are sent, and
            // this margin ends up below the footer.
            value_height_tap = value_height_tap + 180;


            // print_support selects the encoding, with 0 using printImage8 and 1 using the ESCUtil
            // bitmap command. Any other value sends no image, but the feed and cut below still
            // run.
            if(print_support==0){
                try {
                    fontStyleSelecsiontion.printImage8("Hello World", os, imageBitmap, value_height_tap);
                }catch (IOException ex){
                    // Send failures are only logged. The caller cannot tell them apart from
                    // success, because the return value is always 1.
                    ex.printStackTrace();
                }
            }else if(print_support==1){
                try {
                    byte[] cmd = ESCUtil.printBitmap(imageBitmap, value_height_tap, 1);
                    fontStyleSelecsiontion.sendData(os, cmd);
                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }
            fontStyleSelecsiontion.feedCutBluetoothNew(os);
        }
        return 1;
    }
}
