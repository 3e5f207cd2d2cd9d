package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders report images 565 px wide for the three-inch USB printer; each method returns the bitmap
 * wrapped in a USBBillQRcode and only stores the stream in os.
 */
public class USBEightyMMThreeInch {
    OutputStream os;
    String currency = "";

    /**
     * Draws the category summary. If the list is empty, nothing is drawn and the result is a blank
     * 565x230 image (30 start plus 200 bottom margin).
     */
    public USBBillQRcode printAllReports(Context c, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream out) {
        os = out;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = categoryWiseSummaries.size();
        // Canvas height is guessed up front at 50 px per category plus 1400 px for the header and
        // footer. For example, 10 categories give 1900 px. Rows actually advance 30 px, or 60 px
        // for a wrapped title, so the guess normally leaves room.
        int final_size = size * 50 + 1400;
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint p = new Paint();
        p.setColor(-16777216);
        int x = canvas.getWidth();
        // Horizontal centre used by the centred text helpers, 565 / 2 = 282.
        int y = x / 2;
        // Fill the canvas white first so the undrawn area prints blank; -16777216 above is opaque
        // black for the text.
        canvas.drawColor(-1);
        p.setTextSize(25.0f);
        p.setTextAlign(Paint.Align.CENTER);
        int height = 30;
        String store_name = SharedPref.read("store_name", null);
        String store_address = SharedPref.read("user_line_1", null);
        String cashier = SharedPref.read("store_id", null);
        String name = SharedPref.read("username", null);

        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String store_footer_note = SharedPref.read("stores_footer_note", null);

        // The round_off preference is a String.format pattern, not a number. With the default
        // "%.1f", an amount of 12.345 prints as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // With no categories the whole body is skipped, including the store name and the date.
        if (categoryWiseSummaries.size() != 0) {
            MyUtility myUtility = new MyUtility();
            //Print Store details
            try {
                if (!store_name.isEmpty()) {
                    // The stored text "null" is treated the same as no value.
                    if (!store_name.equals("null")) {
                        height = height + 30;
                        int i = store_name.trim().length();
                        // The length is tested after trimming but the split uses the untrimmed
                        // string. A 40-character name prints as 28 characters, then the remaining
                        // 12 on a second line 30 px lower.
                        if (i <= 28) {
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, store_name.toUpperCase());
                        } else {
                            String s1 = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s1.toUpperCase());
                            height = height + 30;
                            String s2 = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s2.toUpperCase());

                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            height = height + 30;
            try {
                canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Printed Report on:" + new MyUtility().getDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            height = height + 30;
            // The dash rule is longer than the line; the part past the 565 px edge is simply not
            // drawn.
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, "Category Summary");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Category                                  Sold Items    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            // Each category takes one 30 px row. Titles longer than 33 characters take a second
            // row for the rest.
            for (CategoryWiseSummary cw : categoryWiseSummaries) {
                String title = cw.getTitle();
                int length = title.length();
                // 33 characters is the width kept for the title before the quantity column at
                // x=370.
                int fixed = 33;
                if (length <= fixed) {
                    String s1 = title;
                    s1 = s1.trim();

                    // pad the title so the columns line up
                    int rest = fixed - s1.length();
                    // Padding with spaces keeps each title row the same character width. The
                    // quantity and amount are still placed at fixed x positions: quantity at 370,
                    // amount at 370 + 110 = 480.
                    for (int j = 0; j < rest; j++) {
                        s1 = s1 + " ";
                    }

                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    int startpoint = 370;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(cw.getQty()).trim());
                    startpoint = startpoint + 110;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(String.format(round_off_value, cw.getAmount())).trim());
                } else {
                    String temp = title;
                    String s1 = temp.substring(0, fixed);
                    s1 = s1 + "-";


                    int startpoint = 370;
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1.trim());
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(cw.getQty()).trim());
                    startpoint = startpoint + 110;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(String.format(round_off_value, cw.getAmount())).trim());

                    temp = temp.substring(fixed);
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, temp);

                }

            }

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Powered By TMBill (V.10.6.96)");

        }
        // 200 px bottom margin so the paper can feed past the cutter.
        height = height + 200;
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {
            // reconfigure only shrinks or keeps the allocation. A height larger than the 565 x
            // final_size buffer throws, and the catch then returns the bitmap at its original full
            // size.
            imageBitmap.reconfigure(565, height, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(imageBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            usbBillQRcode.setBill_bitmap(imageBitmap);
        }
        return usbBillQRcode;
    }


    //Print Itemwise report of fullfilled and free orders;
    public USBBillQRcode printItemwiseReports(Context c, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream out, float fullfilled_total, String heading) {
        os = out;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = finalItemwiseReportList.size();
        // The height estimate is 50 px per item plus 1200 px. The header here can use up to 13
        // extra 30 px rows, and long names can take three rows.
        int final_size = size * 50 + 1200;
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint p = new Paint();
        p.setColor(-16777216);

        int x = canvas.getWidth();
        int y = x / 2;
        canvas.drawColor(-1);
        p.setTextSize(25.0f);
        p.setTextAlign(Paint.Align.CENTER);
        int height = 30;
        String store_name = SharedPref.read("store_name", null);
        String store_address = SharedPref.read("user_line_1", null);

        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        // Both totals are summed as floats while drawing, so they only cover the items drawn. They
        // stay 0 and are not printed when the list is empty.
        float total_fullfilled_amount = 0;
        float total_item_qty = 0;
        if (finalItemwiseReportList.size() != 0) {
            //Print Store details
            try {
                // Same null-via-exception handling as in printAllReports. The catch here is
                // silent.
                if (!store_name.isEmpty()) {

                    if (!store_name.equals("null")) {
                        int i = store_name.trim().length();
                        height = height + 30;
                        if (i <= 28) {
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, store_name.toUpperCase());
                        } else {
                            String s1 = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s1.toUpperCase());
                            height = height + 30;
                            String s2 = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s2.toUpperCase());

                        }

                    }
                }
            } catch (Exception e) {
            }


            try {

                // A null address throws in isEmpty and is skipped by the empty catch below.
                if (!store_address.isEmpty()) {

                    if (!store_address.equals("null")) {
                        // Addresses of 45 characters or more are split over two centred lines,
                        // each 30 px.
                        if (store_address.length() < 45) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, store_address);//1st line
                        } else {
                            height = height + 30;
                            String s1 = store_address.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, s1);//First Line


                            height = height + 30;
                            // The second line starts at index 46, so the character at index 45 is
                            // not printed. An address of exactly 45 characters throws here after
                            // the first line is drawn, and the second line is dropped.
                            s1 = store_address.substring(46);
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, s1);//second line
                        }

                    }
                }
            } catch (Exception e) {
            }

            //contact number
            if (store_phone != null) {
                try {
                    if (!store_phone.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Contact No : " + store_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //email
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //website
            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field1);
                    }
                } catch (Exception e) {
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field2);
                    }
                } catch (Exception e) {
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field3);
                    }
                } catch (Exception e) {
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field4);
                    }
                } catch (Exception e) {
                }
            }
            // custom text
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, store_note);
                    }
                } catch (Exception e) {
                }
            }
            //printing item-wise details

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            // Heading text comes from the caller, so the same layout serves different item-wise
            // reports.
            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, heading);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "(For fulfilled and free orders)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Name                                                          Qty    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

            for (tmpos_order_child oc : finalItemwiseReportList) {
                total_item_qty = total_item_qty + oc.getQuantity();

                float tot = oc.getTotal();
                total_fullfilled_amount = total_fullfilled_amount + tot;

                String title = oc.getTitle();
                // 35 characters of name fit before the quantity column at x=435. The amount starts
                // 45 px later, at x=480.
                int fixed = 35;
                int length = title.length();
                // A name of up to 35 characters takes one row, padded with spaces like the
                // category titles.
                if (length <= fixed) {
                    String s1 = title;
                    s1 = s1.trim();

                    // pad the title so the columns line up
                    int rest = fixed - s1.length();
                    for (int j = 0; j < rest; j++) {
                        s1 = s1 + " ";
                    }

                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    int startpoint = 435;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(oc.getQuantity()).trim());
                    startpoint = startpoint + 45;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.format(round_off_value, oc.getTotal()).trim());
                } else {
                    String temp = title;
                    String s1 = temp.substring(0, fixed);
                    String hyphenated = s1 + "-";
                    int startpoint = 435;
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(oc.getQuantity()).trim());
                    startpoint = startpoint + 45;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.format(round_off_value, oc.getTotal()).trim());

                    try {
                        temp = temp.substring(fixed);
                        // The remainder goes on one more row if it is 35 characters or fewer.
                        // Otherwise it takes two more rows, and the last one holds everything past
                        // character 70 uncut. For example, a 100-character name prints as 35, 35
                        // and 30 characters.
                        if (temp.length() <= fixed) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, temp);
                        } else {
                            String name_temp = temp.substring(0, fixed);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, name_temp.trim());
                            name_temp = temp.substring(fixed);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, name_temp.trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

            height = height + 30;
            // The quantity total is a float, so it prints with a decimal, for example "5.0".
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Total all item quantity:" + currency + " " + String.valueOf(total_item_qty));
            height = height + 30;
            // The money total uses the same round_off pattern as the per-item amounts.
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Powered By TMBill (V.10.6.96)");

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

        }
        // Same 200 px bottom margin as the category report.
        height = height + 200;
        // The bitmap is cut to the used height here without a catch, so the drawn height must stay
        // within size * 50 + 1200.
        imageBitmap.reconfigure(565, height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);

        return usbBillQRcode;
    }


}
