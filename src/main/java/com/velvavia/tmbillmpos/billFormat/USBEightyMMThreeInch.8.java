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
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class USBEightyMMThreeInch {
    OutputStream os;
    String currency = "";

    public USBBillQRcode printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream outputStream) {


        /*
         * Canvas Formatting(Bill Format)
         * */
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // Height estimate: fixed header/footer area plus one row per due payment
        int new_height = (finalduepaymentList.size() * 50) + 1200;
        // The width of 565 pixels is used again in reconfigure, so both must change together.
        Bitmap imageBitmap = Bitmap.createBitmap(565, new_height, Bitmap.Config.ARGB_8888);

        // Every row below the header steps down by this user-set spacing, while the header lines
        // use a fixed 30.
        int line_spacing = SharedPref.read("line_spacing", 30);

        int draw_position_y = line_spacing;
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int draw_center_x = canvas.getWidth() / 2;
        try {

            if (finalduepaymentList.size() == 0) {
                // Nothing to print for an empty list
            } else {
                FontStyleSelection fontStyle = new FontStyleSelection();

                MyUtility utility = new MyUtility();


                String store_name = SharedPref.read("store_name", null);
                String stores_line1 = SharedPref.read("user_line_1", null);

                String stores_phone = SharedPref.read("store_phone", null);
                String stores_email = SharedPref.read("stores_email", null);
                // Printing goes to the field os, not to the outputStream parameter, and nothing
                // shown here assigns os before it is used.
                String stores_website = SharedPref.read("stores_website", null);
                String field1 = SharedPref.read("field1", null);
                String field2 = SharedPref.read("field2", null);
                String field3 = SharedPref.read("field3", null);
                String field4 = SharedPref.read("field4", null);
                String field5 = SharedPref.read("field5", null);
                String stores_note = SharedPref.read("stores_note", null);
                // This is a format pattern used for both each due amount and the total. A bad
                // saved pattern throws, and the outer catch then skips everything still to be
                // drawn.
                String round_off_value = SharedPref.read("round_off", "%.1f");


                try {
                    // A null name throws here and the catch skips the whole block. The literal
                    // "null" is also treated as not set.
                    if (!store_name.isEmpty() && !store_name.equals("null")) {
                        // Names over 28 characters are split into two centred lines at index 28,
                        // and the second line is not limited in length.
                        if (store_name.trim().length() <= 28) {
                            draw_position_y += 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, store_name.toUpperCase());
                        } else {
                            draw_position_y += 30;
                            String new_store_name = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, new_store_name.toUpperCase());
                            draw_position_y += 30;
                            new_store_name = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, new_store_name.toUpperCase());

                        }
                    }


                } catch (Exception e) {

                }
                try {
                    if (!stores_line1.isEmpty() && !stores_line1.equals("null")) {
                        // A line of exactly 45 characters takes the split branch. substring(46)
                        // then returns an empty string, and the second line is drawn blank.
                        if (stores_line1.length() < 45) {

                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, stores_line1);

                        } else {
                            draw_position_y += 30;
                            String new_stores_line1 = stores_line1.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, new_stores_line1);
                            draw_position_y += 30;
                            // Character 45 is never printed. If the line is 45 characters long,
                            // index 46 is past the end, so this throws and the catch leaves
                            // draw_position_y already advanced by two rows.
                            new_stores_line1 = stores_line1.substring(46);

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, new_stores_line1);
                        }
                    }
                } catch (Exception e) {

                }


                // Each optional header line is drawn only when the saved value is neither null nor
                // the literal "null". An empty string still takes up a row.
                if (stores_phone != null) {
                    try {
                        if (!stores_phone.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Contact No : " + stores_phone);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (stores_email != null) {
                    try {
                        if (!stores_email.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Email : " + stores_email);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (stores_website != null) {
                    try {
                        if (!stores_website.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Website :" + stores_website);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (field1 != null) {
                    try {
                        if (!field1.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field1);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field2 != null) {
                    try {
                        if (!field2.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field2);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field3 != null) {
                    try {
                        if (!field3.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field3);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field4 != null) {
                    try {
                        if (!field4.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field4);
                        }
                    } catch (Exception e) {
                    }
                }


                if (field5 != null) {
                    try {
                        if (!field5.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field5);
                        }
                    } catch (Exception e) {
                    }
                }

                if (stores_note != null) {
                    try {
                        if (!stores_note.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, stores_note);
                        }
                    } catch (Exception e) {
                    }
                }
                // This leaves a blank gap of line_spacing between the store header and the date
                // line.
                draw_position_y += line_spacing;

                try {
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, utility.getDatabaseFormatedDate() + ", " + utility.getTime());

                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, "DUE PAYMENT REPORT");

                    draw_position_y += line_spacing;
                    // The column headings line up with the fixed x offsets 270 and 435 used for
                    // each row below. Changing one means changing the other.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "Customer                  Due Amount        Order Id");
                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    int sno = 1;
                    float total_due_amount = 0;
                    for (tmpos_due_payments itemVModel : finalduepaymentList) {
                        draw_position_y += line_spacing;

                        // The total is built from the float value, so it can drift slightly from
                        // the sum of the rounded amounts shown on each row.
                        float item_total = itemVModel.getDue_amount();
                        // The customer column shows the mobile number. A long number can run into
                        // the amount column at x = 270.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, draw_position_y, bounds, String.valueOf(itemVModel.getCust_mobile()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, draw_position_y, bounds, String.format(round_off_value, (float) itemVModel.getDue_amount()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, draw_position_y, bounds, itemVModel.getOrder_id());
                        total_due_amount += item_total;
                        // sno counts the rows drawn, so sno - 1 in the summary line is the number
                        // of dues.
                        sno++;
                    }

                    draw_position_y += line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    draw_position_y += line_spacing;

                    // currency is always "" here, so the amount prints with a leading space and no
                    // symbol.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "Due Info :   Total dues count -" + String.valueOf(sno - 1) + " Amount -" + currency + " " + String.format(round_off_value, (float) total_due_amount));

                    draw_position_y += line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    draw_position_y += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Powered By Billora (V.10.6.96)");
                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    // This extra 50 pixels of space after the last rule is included in the height
                    // passed to printImage7.
                    draw_position_y += 50;
                    try {
                        // Everything is drawn before this call, so the bitmap and draw_position_y
                        // are complete when it runs.
                        fontStyle.printImage7("Hello World", os, imageBitmap, draw_position_y);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // feedCut runs only if everything before it in this try block finished without
                    // throwing.
                    fontStyle.feedCut(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even for an empty list or after a drawing failure, so the returned bitmap
        // always gets a height of at least line_spacing + 200.
        draw_position_y += 200;

        // The bitmap is cut down to the height actually drawn plus 200 pixels. reconfigure cannot
        // grow a bitmap past the bytes allocated from new_height, so rows drawn below that
        // estimate are lost.
        imageBitmap.reconfigure(565, draw_position_y, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;

    }

}
