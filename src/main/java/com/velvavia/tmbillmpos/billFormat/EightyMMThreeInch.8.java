package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Lays out reports for a 565-pixel-wide bitmap; the 28, 35 and 45 character cut points and the x
 * positions 435 and 480 are tuned to that width.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {
    OutputStream os;
    MposRepository mposRepository;
    String currency = "";

    /**
     * Renders the item-wise report onto a bitmap and sends it to the printer.
     */
    public int printItemwiseReports(Context context, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream os, float fullfilled_total, String heading, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fonts = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalItemwiseReportList.size();
        // Each item gets 50 pixels of budget although a row advances 30, leaving room for wrapped
        // names; the fixed 1200 covers header and footer. With 10 items the bitmap is
        // 10*50+500+700 = 1700 pixels tall, and anything drawn past that is clipped.
        int final_size = size * 50 + 500 + 700;
        Bitmap bitmap = Bitmap.createBitmap(
                565,
                final_size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        //Fill background of the canvas
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        // text align
        paint.setTextAlign(Paint.Align.CENTER);

        int height = 30;
        int midWidth = canvas.getWidth() / 2;
        // SharedPref may hold the literal text "null" as well as a real null, which is why later
        // checks test both.
        String storeName = SharedPref.read("store_name", null),
                alt_name = SharedPref.read("alternative_outlet_name", ""),
                line1 = SharedPref.read("user_line_1", null),
                phn = SharedPref.read("store_phone", null),
                email = SharedPref.read("stores_email", null),
                website = SharedPref.read("stores_website", null),
                field1 = SharedPref.read("field1", null),
                field2 = SharedPref.read("field2", null),
                field3 = SharedPref.read("field3", null),
                field4 = SharedPref.read("field4", null),
                store_note = SharedPref.read("stores_note", null),
                round_off_value = SharedPref.read("round_off", "%.1f");
        String print_lines = "------------------------------------------------------------------------------------------";

        // An empty list skips drawing, printing and the paper cut entirely, yet the method still
        // returns 1.
        if (finalItemwiseReportList.size() != 0) {

            /*HEADING TEXT*/
            try {
                // A null store name throws here and is swallowed by the catch, so the header
                // simply starts without it.
                if (!storeName.isEmpty() && !storeName.equals("null")) {
                    // Names longer than 28 characters are split into exactly two lines; the second
                    // line takes the whole remainder and is not wrapped again.
                    if (storeName.trim().length() <= 28) {
                        height = height + 30;
                        String msg = storeName;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());

                    } else {
                        height = height + 30;
                        String temp = storeName;
                        String msg = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());
                        height = height + 30;
                        msg = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                // The alternate name defaults to an empty string, so an unset value is skipped by
                // isEmpty rather than by the catch.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 28) {
                        height = height + 30;
                        String msg = alt_name;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());

                    } else {
                        height = height + 30;
                        String temp = alt_name;
                        String msg = alt_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());
                        height = height + 30;
                        msg = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, (int) midWidth, height, msg.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!line1.isEmpty() && !line1.equals("null")) {
                    // Address lines of 45 characters or more are split in two, and substring(45 +
                    // 1) drops the character at index 45. A line exactly 45 long makes that call
                    // throw, so only the first half is printed before the catch.
                    if (line1.length() < 45) {
                        height = height + 30;
                        String msg = line1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    } else {
                        height = height + 30;
                        String temp = line1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, temp);
                        height = height + 30;
                        temp = line1.substring(45 + 1);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, temp);
                    }

                }
            } catch (Exception e) {
            }

            if (phn != null) {

                try {
                    if (!phn.equals("null")) {
                        height = height + 30;
                        String msg = "Contact No : " + phn;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (email != null) {
                try {
                    if (!email.equals("null")) {
                        height = height + 30;
                        String msg = "Email : " + email;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (website != null) {
                try {
                    if (!website.equals("null")) {
                        height = height + 30;
                        String msg = "Website :" + website;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        height = height + 30;
                        // Prefixing with an empty string turns the value into its own text for
                        // drawing; the null case is already excluded above.
                        String msg = "" + field1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }


            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        height = height + 30;
                        String msg = "" + field2;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*store note*/
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        height = height + 30;
                        String msg = "" + store_note;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*End of store note*/


            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, heading);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, "(For fulfilled and free orders)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            // The spaces in this header are meant to line up with the columns at x = 435 and x =
            // 480 used for the item rows.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Name                                                          Qty    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            // Both sums are accumulated from the list itself rather than the passed-in fulfilled
            // total, which the method never reads.
            float total_item_qty = (float) 0, total_fullfilled_amount = (float) 0;

            Iterator<tmpos_order_child> itr = finalItemwiseReportList.iterator();
            while (itr.hasNext()) {
                tmpos_order_child fs = itr.next();
                // Totals are added before the title is read, so an item whose name causes an
                // exception still contributes to the sums.
                total_item_qty = total_item_qty + fs.getQuantity();
                total_fullfilled_amount = total_fullfilled_amount + fs.getTotal();

                String item_name = fs.getTitle();
                // Short names are trimmed and right-padded to 35 characters, matching the width of
                // the first segment of a wrapped long name.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int count = 35 - item_name.length();
                    for (int i = 0; i < count; i++) {
                        item_name += " ";
                    }
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, height, bounds, String.valueOf(fs.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, height, bounds, String.valueOf(fs.getTotal()).trim());

                } else {

                    String messageString = item_name;
                    item_name = item_name.substring(0, 35);
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, height, bounds, String.valueOf(fs.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, height, bounds, String.valueOf(fs.getTotal()).trim());

                    try {
                        // The remainder after the first 35 characters fits on one row if it is 35
                        // or less; otherwise it becomes two more rows and the last row takes
                        // everything left. A 100-character name prints as 35 + 35 + 30.
                        item_name = messageString.substring(35);
                        if (item_name.length() <= 35) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                        } else {
                            messageString = item_name.substring(0, 35);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, messageString.trim());
                            messageString = item_name.substring(35);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, messageString.trim());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            height = height + 30;
            // The currency field is never assigned in this class, so it stays empty and both
            // labels print with just a space before the number.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Total all item quantity:" + currency + " " + String.format(round_off_value, total_item_qty));
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            /*Extra field at bottom*/

            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        height = height + 30;
                        String msg = "" + field3;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }


            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        height = height + 30;
                        String msg = "" + field4;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, (int) midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*footer end section*/

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, "Powered By TMBill (V.10.6.96)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            try {
                // Height is passed as the drawn extent, which lets the image routine print only
                // the used part of the taller bitmap. An IOException is logged, and the
                // feed-and-cut below is still attempted.
                fonts.printImage8("Hello World", os, bitmap, height);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cutting after the image ends the receipt; this uses the same stream that was stored
            // on the instance.
            fonts.feedCut(os);
        }

        return 1;
    }


}
