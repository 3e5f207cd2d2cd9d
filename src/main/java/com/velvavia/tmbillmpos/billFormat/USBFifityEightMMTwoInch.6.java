package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

public class USBFifityEightMMTwoInch {

    MposRepository mposRepository;
    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency = "";

    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream mOutputStream){
        String round_off_value2 = "%.1f";
        this.mposRepository = mposRepository;
        USBBillQRcode usbBillQRcode = null;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();


        int size = categoryWiseSummaries.size();

        // The canvas height is fixed before drawing: 50 px per category plus 1400 px for the
        // header, footer and trailing blank lines. For example, 3 categories give 3 * 50 + 1400 =
        // 1550 px. Rows drawn past this height are clipped, so grow the constant if you add fixed
        // lines.
        int final_size = size * 50 + 1400;

        // The width stays at 400 px. The column x positions used below (240 and 310) and the 19-
        // and 33-character splits are sized to fit this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The line height comes from settings and defaults to 30. Every line moves yPos down by
        // this value, so a larger setting uses up the fixed bitmap height faster.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = ((canvas.getWidth() / 2));
        int yPos = line_spacing;


        try {

            // With an empty list nothing is drawn, and usbBillQRcode stays null. Callers get null
            // back for an empty category list unless an exception occurs.
            if(categoryWiseSummaries.size() != 0) {

                new MyUtility();

                String name = SharedPref.read("store_name", null);
                SharedPref.read("user_line_1", null);
                SharedPref.read("store_phone", null);
                SharedPref.read("stores_email", null);
                SharedPref.read("stores_website", null);
                SharedPref.read("field1", null);
                SharedPref.read("field2", null);
                SharedPref.read("field3", null);
                SharedPref.read("field4", null);
                SharedPref.read("stores_note", null);
                SharedPref.read("show_order_id", "1");
                SharedPref.read("round_off_check", "0");

                // The decimal places for amounts are chosen from the stored pattern. Any pattern
                // containing "2" or "3" switches amounts to two decimals. Every other pattern,
                // including the default "%.1f", gives one decimal.
                String round_off_value = SharedPref.read("round_off", "%.1f");
                SharedPref.read("round_off", "%.1f");

                if (round_off_value.contains("3") || round_off_value.contains("2")) {
                    round_off_value2 = "%.2f";
                }


                // A null store name throws inside this try, and the catch swallows it. In that
                // case the name header is skipped and the rest of the report still prints.
                try {
                    // Names longer than 19 characters are split across two centred lines at
                    // character 19. For example, a 25-character name prints as 19 characters and
                    // then 6.
                    if (name.trim().length() > 19) {
                        yPos += line_spacing;
                        String name1 = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos += line_spacing;
                        String name2 = name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name2.toUpperCase());

                    } else {

                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());


                    }
                } catch (Exception e) {

                }


                try {

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on:");

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + new MyUtility().getDateTime());


                } catch (Exception e) {

                }



                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Category Summary");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Category                     Sold Items  Amount");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");



                // Each category takes one row, or two rows when its title is longer than 33
                // characters. Quantity and amount are drawn only on the first row, at x = 240 and
                // x = 310.
                for (CategoryWiseSummary tmposOrderPayment : categoryWiseSummaries) {

                    int rest = 0;
                    String title = tmposOrderPayment.getTitle();

                    // Titles longer than 33 characters continue on a second line
                    if (title.length() <= 33) {


                        title = title.trim();

                        rest = 33 - title.length();


                        for (int i = 0; i < rest; i++) {

                            title = title + " ";

                        }

                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, bounds, String.valueOf(String.format(round_off_value2, tmposOrderPayment.getAmount())).trim());



                    } else {

                        String title1 = title.substring(0, 33);
                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, bounds, String.valueOf(String.format(round_off_value2, tmposOrderPayment.getAmount())).trim());


                        // The rest of the title goes on a second row with no quantity or amount.
                        // That row is not counted in the 50 px per item budget beyond the
                        // allowance already made.
                        title1 = title.substring(33);
                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title1.trim());


                    }
                }


                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;


                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos += (100/2);



                    // The result object is created only after the whole report has been drawn. Any
                    // exception before this point goes to the outer catch instead.
                    usbBillQRcode = new USBBillQRcode();
                    usbBillQRcode.setBill_bitmap(imageBitmap);


            }
            } catch (Exception e) {
                // On failure a Toast shows the exception, and whatever was drawn so far is still
                // returned in a result object. Callers therefore get a partial bitmap rather than
                // null when drawing fails.
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                if (usbBillQRcode == null) {
                    usbBillQRcode = new USBBillQRcode();
                }
                usbBillQRcode.setBill_bitmap(imageBitmap);

            }

            // These empty lines only advance yPos and draw nothing visible. They run whether or
            // not the list was empty and whether or not drawing failed.
            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

        return usbBillQRcode;
    }




    public USBBillQRcode printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream mOutputStream){
        this.mposRepository = mposRepository;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalduepaymentList.size();

        final byte[] cc = new byte[]{0x1B, 0x21, 0x03};

        // Same sizing rule as the category report, but with a 1200 px base. For example, 4 due
        // entries give 4 * 50 + 1200 = 1400 px before the final trim.
        int final_size = size * 50 + 1200;

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = ((canvas.getWidth() / 2));
        int yPos = line_spacing;


        try {


            if(finalduepaymentList.size() != 0) {

                new FontStyleSelection();
                MyUtility myUtility = new MyUtility();
                // Settings are read with an empty-string default. The checks below also treat the
                // literal text "null" as absent, because that text can be stored as a value.
                String name = SharedPref.read("store_name", "");
                String address = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String store_email = SharedPref.read("stores_email", "");
                String store_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String fssai = SharedPref.read("field5", "");
                String store_note = SharedPref.read("stores_note", "");
                String round_off_value = SharedPref.read("round_off", "%.1f");




                try {
                    if (name.trim().length() > 19) {
                        yPos += line_spacing;
                        String name1 = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos += line_spacing;
                        String name2 = name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name2.toUpperCase());

                    } else {

                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());


                    }
                } catch (Exception e) {

                }


                try {
                    if (!address.isEmpty() && !address.equals("null")) {
                        // Addresses of 36 characters or more are split at character 36 onto two
                        // centred lines. The second line is drawn only when something remains
                        // after the split.
                        if (address.length() < 36) {

                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        } else {
                            yPos += line_spacing;
                            String bill_str_10_part1 = address.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, bill_str_10_part1);
                            String bill_str_11_part1 = address.substring(36);
                            try {
                                if (!bill_str_11_part1.equals("")) {
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, bill_str_11_part1);
                                }


                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        }
                    }

                } catch (Exception e) {

                }


                yPos = (yPos + line_spacing);
                // The contact line is always printed, even when the phone setting is empty.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                try {
                    if (store_email != null && !store_email.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    if (store_website != null && !store_website.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }



                try {
                    if (field1 != null && !field1.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);


                    }
                } catch (Exception e) {

                }



                try {
                    if (field2 != null && !field2.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);


                    }
                } catch (Exception e) {

                }


                try {
                    if (field3 != null && !field3.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);


                    }
                } catch (Exception e) {

                }


                try {
                    if (field4 != null && !field4.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);


                    }
                } catch (Exception e) {

                }



                try {
                    if (fssai != null && !fssai.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, fssai);


                    }
                } catch (Exception e) {

                }



                try {
                    if (store_note != null && !store_note.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);


                    }
                } catch (Exception e) {

                }

                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");


                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, "Customer             Due Amount               Order ID");
                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


                // The running total is a float. It is summed row by row, in list order, from
                // getDue_amount.
                float total_due_amount = 0f;

                double total_tax_value = 0d;

                df2.format(total_tax_value);

                // count starts at 1, so after the loop count - 1 equals the number of due rows
                // printed.
                int count = 1;
                for (tmpos_due_payments itemVModel1 : finalduepaymentList) {

                    yPos = (yPos + line_spacing);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel1.getCust_mobile()));
                    // The due amount uses the stored round_off pattern directly. The category
                    // report instead maps it to "%.1f" or "%.2f".
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, bounds, String.format(round_off_value, itemVModel1.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, bounds, itemVModel1.getOrder_id());
                    total_due_amount = total_due_amount + itemVModel1.getDue_amount();
                    count = count + 1;
                }





                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);
                // currency is a field set to "" and never reassigned here, so the amount is
                // preceded by a bare space.
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Due Info:" + "Dues count-" + String.valueOf(count-1) + " Amount -" + currency + " " + String.format(round_off_value, total_due_amount));
                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);


                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos = (yPos + line_spacing);

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                // The 50 px added here leaves a bottom margin. That margin is kept when the bitmap
                // is trimmed to yPos below.
                yPos = yPos+50;


            }


        } catch (Exception e) {
            e.printStackTrace();

        }

        // The bitmap is shrunk to the height actually used, so no blank paper feeds past the
        // footer. reconfigure cannot grow beyond the original allocation, which is why the
        // estimate at the top must be large enough. When the list is empty, yPos is still
        // line_spacing, giving a thin blank image.
        imageBitmap.reconfigure(400, yPos, Bitmap.Config.ARGB_8888);

        // A result object is returned on every path of this method, including an empty list and a
        // caught exception.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;

    }

}
