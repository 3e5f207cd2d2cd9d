package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the start-day or shift report for an 80 mm (three inch) printer as one bitmap and sends
 * it to the printer stream.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream os, String from_date, String upto_date, String tv_from_time, String tv_upto_time, int checkflag, int print_support) {
        // The repository and output stream are kept in fields as well as being used directly
        // below.
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int extraHeight = 1200;
        int size = order_list.size();
        // The bitmap height is fixed space for header and totals plus 50 px per order. For
        // example, 10 orders give 1200 + 500 = 1700 px at a width of 565 px. Every added line
        // moves yPos 30 px, so the extra header and footer lines must fit inside the 1200 px
        // allowance.
        int final_size = extraHeight + size * (50);
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred text is anchored at half the canvas width, which is 282 for 565 px.
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String store_name = SharedPref.read("store_name", null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
        String address = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String mobile_number = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        // This value is used as a format pattern, not a number. With the default "%.1f", 12.345
        // prints as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // An empty order list draws and prints nothing, and the method still returns 1.
        if (order_list.size() == 0) {
        } else {
            MyUtility myUtility = new MyUtility();

            try {

                // The length check uses the trimmed name but the cut does not. A name over 28
                // characters is cut at character 28, and the remainder goes on a second line,
                // which is not cut again. A null store name throws here, and the empty catch skips
                // the name lines.
                if (store_name.trim().length() <= 28) {
                    yPos = yPos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {

                    yPos = yPos + 30;
                    String store_line_two = store_name;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos = yPos + 30;
                    store_name = store_line_two.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }
            } catch (Exception e) {

            }

            try {
                // The stored value can be the literal text "null", so it is treated the same as
                // empty.
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {

                    if (alternative_outlet_name.trim().length() <= 28) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                    } else {

                        yPos = yPos + 30;
                        String store_line_two = alternative_outlet_name;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        yPos = yPos + 30;
                        alternative_outlet_name = store_line_two.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Addresses of 44 characters or fewer take one line. Longer ones are split at
                // character 45 into two lines.
                if (address.length() < 45) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                } else {
                    yPos = yPos + 30;
                    String new_line = address.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, new_line);
                    yPos = yPos + 30;
                    new_line = address.substring(45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, new_line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + 30;
            // This line is always printed, so a missing phone number shows as "Contact No : null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + mobile_number);

            try {
                // Each optional line is drawn only when the value is neither null nor the text
                // "null". Skipping a line also skips its 30 px step.
                if (stores_email != null) {
                    if (!stores_email.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_website != null) {
                    if (!stores_website.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_note != null) {
                    if (!stores_note.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

//todays report read
            int todays_report = SharedPref.read("todays_report", 0);
            // The title, column header and per-order rows appear only when todays_report is 1. The
            // totals block below is always printed.
            if (todays_report == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                // A checkflag of 1 selects the day report title. Any other value gives the shift
                // title.
                if (checkflag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");
                }
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            }


            Iterator order_id_list_loop = order_list.iterator();
            List<String> send_to_kitchen_menu_list = new ArrayList<String>();
            int counter = 1;

            float total_tax1 = 0.0f, total_discount1 = 0.0f, total_fullfilled_amount = 0.0f, total_free_amount = 0.0f,
                    total_cancelled_amount = 0.0f, total_pending_amount = 0.0f, total_deleted_amount = 0.0f;

            // runs for each order
            while (order_id_list_loop.hasNext()) {
                tmpos_order itemVModel1 = (tmpos_order) order_id_list_loop.next();
                String order_state = "";
                // "free" becomes "FR" so it does not share the letter F with "fulfilled". Other
                // states use their first letter, for example "cancelled" becomes "C".
                if (itemVModel1.getOrder_state().equals("free")) {
                    order_state = String.valueOf(itemVModel1.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state = String.valueOf(itemVModel1.getOrder_state().charAt(0)).toUpperCase();
                }

                String discount;
                // A null discount is treated as "0.0", both for the row and for the fulfilled
                // totals.
                if (itemVModel1.getDiscount() != null) {
                    discount = itemVModel1.getDiscount();
                } else {
                    discount = "0.0";
                }

                String PayMode;
                // The payment mode is cut to 8 characters so it fits the last column, which starts
                // at x = 490.
                if (itemVModel1.getPayment().length() > 8)
                    PayMode = itemVModel1.getPayment().substring(0, 8);
                else
                    PayMode = itemVModel1.getPayment();


                if (todays_report == 1) {
                    yPos = yPos + 30;
                    // The x positions 135, 190, 270, 340, 435 and 490 line up with the labels in
                    // the column header above.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel1.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(itemVModel1.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, itemVModel1.getOrder_level_total_taxes()));
                    // If the discount cannot be parsed, only its cell is left blank and the rest
                    // of the row still prints.
                    try {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, String.format(round_off_value, Float.parseFloat(discount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, itemVModel1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, order_state);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, PayMode);

                }
                //Order state count total
                if (itemVModel1.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel1.getOrder_total();
                    total_tax1 = total_tax1 + itemVModel1.getOrder_level_total_taxes();
                    // This parse has no try block. An unparseable discount on a fulfilled order
                    // leaves the method without printing.
                    total_discount1 = total_discount1 + Float.parseFloat(discount);
                } else if (itemVModel1.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel1.getOrder_total();
                }

                float grand_total = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                counter++;
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            // The currency field is empty, so each total reads as a label, a space, and then the
            // formatted amount.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax1));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount1));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos = yPos + 30;
            // Cash in hand is the fulfilled total only, not including free, cancelled, pending or
            // deleted orders.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {
            }

            //separator
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By ReceiptWorks (V.10.6.96)");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // The final yPos is passed along with the bitmap, marking how far down the bitmap
                // has been drawn.
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut run after the image is written, even if printing the image threw an
            // IOException.
            fontStyleSelection.feedCut(os);

        }

        return 1;
    }

}
