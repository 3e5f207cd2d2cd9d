package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Prints receipts and reports for 58 mm (two-inch) printers.
public class FifityEightMMTwoInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    @Override
    public int printAllReports(Context context,
                               MposRepository mposRepository,
                               List<CategoryWiseSummary> summaryList,
                               OutputStream outputStream, int print_type) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        MyUtility myUtility;
        Rect rect = new Rect();
        int size = summaryList.size();
        // The bitmap height grows 50 px per category row on top of a fixed 1400 px for the header
        // and footer. For example, 10 categories give 10*50+1400 = 1900 px. A title over 33
        // characters takes two lines, so this sizing only approximates the height actually drawn.
        int final_size = (size * 50) + 1400;

        Bitmap imageBitmap = null;
        // The canvas is 400 px wide, so centred text uses xPos = 400/2 = 200.
        int width = 400;
        int height = final_size;

        imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Every printed line moves yPos down by this configured spacing, which defaults to 30 px.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = null;
        canvas = new Canvas(imageBitmap);
        Paint paint = null;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25); // Normal font
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        String store_name = "";
        String round_off = "";
        String round_off_format = "";
        FontStyleSelection fontStyleSelection = null;
        try {
            // These format bytes are written before the empty-list check, so they reach the
            // printer even when nothing else is printed.
            byte[] printformat = {27, 33, 0x3};
            this.os.write(printformat);
            this.os1.write(printformat);


            // With no categories the method returns 1 without drawing, printing the image or
            // cutting.
            if (summaryList.size() == 0) {
                return 1;
            }

            fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            SharedPref.read("user_line_1", "");
            SharedPref.read("store_phone", "");
            SharedPref.read("stores_email", "");
            SharedPref.read("stores_website", "");
            SharedPref.read("field1", "");
            SharedPref.read("field2", "");
            SharedPref.read("field3", "");
            SharedPref.read("field4", "");
            SharedPref.read("stores_note", "");

            // The stored round_off setting is reduced to one of two formats. Any value containing
            // "2" or "3" becomes "%.2f" and anything else becomes "%.1f". For example, "%.3f"
            // prints amounts as "%.2f", and "%.0f" prints them as "%.1f".
            round_off = SharedPref.read("round_off", "%.1f");
            round_off_format = SharedPref.read("round_off", "%.1f");

            if (round_off.contains("3") || round_off.contains("2")) // is it %.2f or %.3f  check for the 3 or 2  eg: %.3f contains 3 so set it to default %.2f
            {
                round_off_format = "%.2f";
                round_off = "%.2f";

            } else {
                round_off_format = "%.1f";
                round_off = "%.1f";
            }


            // Any exception while drawing the store name is ignored so the rest of the report
            // still prints.
            try {
                // The store name is skipped when it is empty or holds the literal text "null".
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    // A trimmed name of up to 19 characters fits one bold line. A longer name is
                    // split at character 19, so a 25-character name prints as 19 characters and
                    // then 6.
                    if (store_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name.toUpperCase());
                    } else {
                        yPos = yPos + line_spacing;
                        String store_name_line_1 = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        String store_name_line_2 = store_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_2.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on:");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + myUtility.getDateTime());
            } catch (Exception e) {

            }

            //category report
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Category Summary");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "Category                          Sold Items  Amount");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            // Each row prints the title at the left, the quantity at x = 240 and the amount at x =
            // 310, matching the header columns.
            for (CategoryWiseSummary tmposOrderPayment : summaryList) {

                String title = tmposOrderPayment.getTitle();
                // Titles of up to 33 characters fit on one line. Longer titles put their first 33
                // characters on the row with the quantity and amount, and the remainder goes on
                // the next line by itself.
                if (title.length() <= 33) {

                    String normalText = title.trim();
                    int padding = 33 - normalText.length();
                    for (int i = 0; i < padding; i++) {
                        normalText += " ";

                    }

                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(normalText.trim()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, rect, String.valueOf(tmposOrderPayment.getQty()).trim());
                    // The amount uses the normalised round_off_format, so it always has one or two
                    // decimals.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, rect, String.valueOf(String.format(round_off_format, tmposOrderPayment.getAmount())).trim());

                } else {

                    String title_line_1 = title.substring(0, 33);
                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(title_line_1.trim()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, rect, String.valueOf(tmposOrderPayment.getQty()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, rect, String.valueOf(String.format(round_off_format, tmposOrderPayment.getAmount())).trim());
                    String title_line_2 = title.substring(33);
                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(title_line_2.trim()));
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            // The 50 px margin is added after the last line, and this final yPos is passed with
            // the bitmap to printImage7.
            yPos += 50;

            try {
                fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut run only after the image has been sent.
            fontStyleSelection.feedCutBluetooth(this.os);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;

    }


    @Override
    public int printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentListFilter, OutputStream outputStream, int print_type) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        MyUtility myUtility;
        Rect rect = new Rect();
        int size = finalduepaymentListFilter.size();
        // The due report reserves 50 px per entry plus a fixed 1200 px. For example, 4 dues give
        // 4*50+1200 = 1400 px.
        int final_size = (size * 50) + 1200;

        Bitmap imageBitmap = null;
        int width = 400;
        int height = final_size;

        imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = null;
        canvas = new Canvas(imageBitmap);
        Paint paint = null;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25); // Normal font
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        String store_name = "";
        String user_id = "";
        String store_mobile = "";
        String stores_email = "";
        String stores_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String field5 = "";
        String note = "";
        String round_off = "";
        // banner
        try {
            byte[] printformat = {27, 33, 0x3};
            this.os.write(printformat);
            this.os1.write(printformat);


            // An empty due list returns 1 after the format bytes, with nothing drawn, printed or
            // cut.
            if (finalduepaymentListFilter.size() == 0) {
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            user_id = SharedPref.read("user_line_1", "");
            store_mobile = SharedPref.read("store_phone", "");
            stores_email = SharedPref.read("stores_email", "");
            stores_website = SharedPref.read("stores_website", "");
            field1 = SharedPref.read("field1", "");
            field2 = SharedPref.read("field2", "");
            field3 = SharedPref.read("field3", "");
            field4 = SharedPref.read("field4", "");
            field5 = SharedPref.read("field5", "");
            note = SharedPref.read("stores_note", "");
            // Unlike the category report, this round_off value is used exactly as stored for every
            // amount and for the total.
            round_off = SharedPref.read("round_off", "%.1f");

            try {
                // This report draws the store name without the empty or "null" check, and a name
                // of more than 19 characters wraps onto a second line.
                if (store_name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name.toUpperCase());
                } else {
                    yPos = yPos + line_spacing;
                    String store_name_line_1 = store_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_1.toUpperCase());
                    yPos = yPos + line_spacing;
                    String store_name_line_2 = store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_2.toUpperCase());
                }
            } catch (Exception e) {

            }

            try {
                // A user line shorter than 35 characters prints on one line. Otherwise the first
                // 35 characters print, followed by a second line starting at index 36. A failure
                // there is caught, so the header continues.
                if (user_id.length() < 35) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_id);
                } else {
                    yPos = yPos + line_spacing;
                    try {
                        String address_line = user_id.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_line);
                        yPos = yPos + line_spacing;
                        address_line = user_id.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_line);
                    } catch (Exception e) {

                    }

                }
            } catch (Exception e) {

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_mobile);
            // Optional header fields are skipped when they are null or hold the literal text
            // "null". An empty value still uses a line.
            if (stores_email != null) {
                if (!stores_email.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
            }
            if (stores_website != null) {
                if (!stores_website.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                }
            }
            try {

                if (field1 != null) {
                    if (!field1.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + field1);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (note != null) {
                    if (!note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + note);
                    }
                }
            } catch (Exception e) {

            }
            yPos = yPos + line_spacing;
            // This stamps the report with the current date and time from MyUtility.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + "DUE PAYMENT REPORT");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            // The column headers line up with the row positions used below: customer at the left,
            // due amount at x = 180 and order ID at x = 290.
            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, rect, "Customer             Due Amount               Order ID");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            // n starts at 1 and is incremented once per entry, so n - 1 is the number of dues
            // printed.
            int n = 1;
            // The total is accumulated as a float and formatted with round_off only when printed.
            float total_due = 0;

            for (tmpos_due_payments itemVModel : finalduepaymentListFilter) {
                yPos = yPos + line_spacing;

                // The customer column shows the customer's mobile number.
                canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(itemVModel.getCust_mobile()));

                canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, rect, String.format(round_off, itemVModel.getDue_amount()));
                canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, rect, itemVModel.getOrder_id());
                total_due = total_due + itemVModel.getDue_amount();
                n++;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            // The summary line combines the due count, the currency prefix and the formatted
            // total, for example "Total dues count -3 Amount - 150.0".
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "" + "Due Info :   Total dues count -" + String.valueOf(n - 1) + " Amount -" + currency + " " + String.format(round_off, total_due));
            //FOOTER


            try {
                // field3 is skipped when it is empty or "null". Any exception while printing it is
                // caught so the footer continues.
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + field3);
                    }
                }
            } catch (Exception ex) {

            }

            // field4 and field5 follow the same null and "null" rule as the header fields. Each is
            // wrapped so a failure skips only that line.
            try {
                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }


            try {
                try {
                    if (field5 != null) {
                        if (!field5.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field5);
                        }
                    }
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos += line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            // The 50 px bottom margin is added before the final yPos is passed to printImage7.
            yPos += 50;
            try {
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetooth(os);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;


    }


}
