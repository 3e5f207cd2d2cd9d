package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

public class FifityEightMMTwoInch implements  PrinterSizeSelection {
    OutputStream os;
 OutputStream os1;
    static DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    String currency = "";






/**
 * Renders an item-wise report onto a 400 px wide bitmap, sends it to the output stream, then feeds
 * and cuts. It returns 1 on every path, including an empty list and any caught exception, so the
 * result does not signal success. The fullfilled_total and print_support arguments are not read
 * here.
 */
public int printItemwiseReports(Context context, MposRepository mposRepository,List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream,float fullfilled_total,String heading,int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        // Both fields hold the same stream, so whatever is written through os and os1 reaches the
        // same printer.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect bounds = new Rect();

        int itemCount = finalItemwiseReportList.size();
        int line_height = 50;
        int starting_line_height = 1200;
        // The bitmap height is fixed before drawing: 1200 px plus 50 px per item. For example, 10
        // items give 1200 + 500 = 1700 px. Rows actually advance by line_spacing, and long names
        // take two rows, so a large line_spacing or many long names can draw past the bottom of
        // the bitmap.
        int final_size = starting_line_height + (itemCount * line_height);
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);


        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);


        try {

            int line_height_value = line_spacing;
            int x_pos = canvas.getWidth() / 2;
            String space = " ";

            // These bytes are written once through each field, which means twice to the same
            // stream, before the empty-list check. A printer therefore receives them even when
            // nothing else is printed.
            byte[] printformat = new byte[]{0x1B, 0X21, 3};
            this.os.write(printformat);
            os1.write(printformat);

            // An empty list returns here with no header, no image and no cut.
            if (finalItemwiseReportList.size() == 0) {
                return 1;
            }
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            new MyUtility();

        String store_name = SharedPref.read("store_name", "");
        String user_line_1 = SharedPref.read("user_line_1", "");
        String store_phone = SharedPref.read("store_phone", "");
        String stores_email = SharedPref.read("stores_email", "");
        String stores_website = SharedPref.read("stores_website", "");
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String stores_note = SharedPref.read("stores_note", "");
        // The round_off setting is used as a String.format pattern for every amount. With the
        // default "%.1f", 12.345 prints as "12.3". A stored value that is not a valid pattern
        // throws inside the outer try, and the report is abandoned before printing.
        String round_off_value = SharedPref.read("round_off", "%.1f");

        try {


            if (!store_name.isEmpty() && !store_name.equals("null")) {
                // Names of up to 19 characters fit on one bold line. Longer names break at index
                // 19, and the remainder goes on a second line with no length limit.
                if (store_name.trim().length() <= 19) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, store_name.toUpperCase());
                } else {
                    String temp = store_name;
                    String content = "";
                    line_height_value = line_height_value + line_spacing;
                    content = store_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, content.toUpperCase());
                    line_height_value = line_height_value + line_spacing;
                    content = temp.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, content.toUpperCase());
                }
            }
        } catch (Exception e) {

        }


        try {
            if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                // Lines shorter than 35 characters print whole. Otherwise the first 35 characters
                // print, and the second line starts at index 36. A value of exactly 35 characters
                // makes substring(36) throw, and the inner catch then drops the whole line.
                if (user_line_1.length() < 35) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, user_line_1);
                } else {
                    String content = "";
                    line_height_value = line_height_value + line_spacing;
                    content = user_line_1.substring(0,  35);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, content);
                    line_height_value = line_height_value + line_spacing;
                    content = user_line_1.substring(36);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, content);
                }
            }
        } catch (Exception e) {

        }

        // Only the literal text "null" is filtered here. An empty stored value still prints its
        // label, such as "Contact No : ".
        if (store_phone != null && !store_phone.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Contact No : " + store_phone);
        }
        if (stores_email != null && !stores_email.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Email : " + stores_email);
        }
        if (stores_website != null && !stores_website.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Website :" + stores_website);
        }
        try {
            // These blocks skip only the literal text "null". Any exception while drawing one
            // field is swallowed, so the remaining fields still print.
            if (field1 != null && !field1.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field1);
            }
        } catch (Exception e) {

        }

        try {
            if (field2 != null && !field2.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field2);
            }
        } catch (Exception e) {

        }
        try {
            if (stores_note != null && !stores_note.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, stores_note);
            }
        } catch (Exception e) {

        }

        try {
            double total_tax = 0;

            df2.format(total_tax);
            float total_amount = 0;
            float total_qty = 0;

            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x_pos, line_height_value, heading);
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "( For fulfilled and free orders only )");

            line_height_value = line_height_value + line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Name                                        Qty"+space+space+space+space+space+"Amount");
            line_height_value = line_height_value + line_spacing;


            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            int item_max_limit=30;


            // Quantity and amount totals include every item, whatever its name length.
            for (tmpos_order_child item : finalItemwiseReportList) {

                String item_name = item.getTitle();
                total_qty =total_qty+item.getQuantity();
                total_amount=total_amount+item.getTotal();

                // Names of up to 30 characters take one row. Longer names take two: the first 30
                // characters plus a hyphen, then the rest with no length limit.
                if (item_name.length() <= item_max_limit) {
                    String aligned_item_name = item_name.trim();
                    for (int counter_tmp = aligned_item_name.length(); counter_tmp < item_max_limit; counter_tmp++) {
                        aligned_item_name = aligned_item_name + space;
                    }

                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, aligned_item_name.trim());
                    // The quantity column starts at x = 270 and the amount column at x = 310 on
                    // the 400 px canvas. A long quantity string can run into the amount.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, line_height_value, bounds, String.valueOf(item.getQuantity()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, line_height_value, bounds, String.format(round_off_value,  item.getTotal()).trim());
                } else {
                    // long names are split: first part with a hyphen next to the amounts, the rest on the next line
                    String first_part = item_name.substring(0, item_max_limit) + "-";
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, first_part.trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, line_height_value, bounds, String.valueOf(item.getQuantity()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, line_height_value, bounds, String.format(round_off_value,  item.getTotal()).trim());

                    // The rest of the name gets its own row with no quantity or amount. The amount
                    // appears only on the first row.
                    String rest_part = item_name.substring(item_max_limit);
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, rest_part.trim());
                }

            }


            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;

            // total_qty is a float, so whole quantities print with a decimal, for example "5.0".
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Total all item quantity:" + String.valueOf(total_qty));
            line_height_value = line_height_value + line_spacing;


            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Total of all items:" + currency +
                    " " + String.format(round_off_value, total_amount));






            try {
                if (field3 != null && !field3.equals("null")) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field3);
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field4);
                }
            } catch (Exception e) {

            }
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x_pos, line_height_value, "Powered By TMBill (V.10.6.96)");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            // The extra 50 px leaves blank space below the last divider. This value is passed as
            // the height of the image to print, so only the bitmap area up to this point is sent.
            line_height_value = line_height_value + 50;

            try {
                // The bitmap is printed only through os. An IOException here is logged, and the
                // feed-and-cut below is still attempted.
                fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, line_height_value);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                fontStyleSelection.feedCutBluetooth(this.os);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    } catch(Exception ex)  {
        ex.printStackTrace();
    }



    return  1;
}



}
