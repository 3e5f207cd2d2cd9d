package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the day-end report for an 80 mm printer as a single 565-pixel-wide bitmap, then sends it
 * to the Bluetooth output stream.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    /**
     * Draws the store header and the enabled report sections onto a bitmap and sends it to the printer.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support, String fromDate, String toDate) {

        this.mposRepository = mposRepository1;
        this.os = outputStream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect bounds_left = new Rect();
        // The bitmap height is fixed before drawing starts, so every list gets 50 pixels per entry
        // even though each printed row only moves yPos by 30. For example, 10 orders, 20 items and
        // 3 payments give 1200 + 500 + 1000 + 150 = 2850 pixels.
        int order_list_size = 50 * order_list.size();

        int finalItemwiseReportList_size = 50 * finalItemwiseReportList.size();
        int payment_list_size = 50 * paymentList.size();

        // The 1200 pixels cover the header, the section titles and the totals block. Headers that
        // wrap onto two lines, or extra store fields, use up part of this allowance.
        int final_size = 1200 + order_list_size + finalItemwiseReportList_size + payment_list_size;

        int yPos = 0, xPos = 0;
        // The bitmap must be created before any drawing, and its height cannot grow later.
        // Anything drawn below final_size is clipped.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        // The whole bitmap is filled with white so that areas nothing is drawn on still print as
        // blank paper.
        canvas.drawColor(Color.WHITE);

        String storeName;
        String address1;
        int fontSize = 25;
        String store_mobile, store_email, store_website, field1, field2, field3, field4, store_note, footer_note, round_off_value;
        String order_state_first_chars, discount;
        float order_level_total_calculated_tax;
        /*Report related*/
        float total_fullfilled_amount,total_cancelled_amount, total_pending_amount, total_free_amount, total_tax, total_discount, total_deleted_amount;
        /*Report related*/
        String KEY;
        String PayMode = "";
        yPos = yPos + 30;
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is drawn around the horizontal middle of the bitmap. With a width of 565
        // this is x = 282.
        int cWidth = canvas.getWidth() / 2;
        xPos = cWidth;


        storeName = SharedPref.read("store_name", null);
        address1 = SharedPref.read("user_line_1", null);
        String storeId = SharedPref.read("store_id", null);
        String userName = SharedPref.read("username", null);
        store_mobile = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        // This is the format pattern passed to String.format for every money and tax figure, for
        // example "%.1f" turns 12.345 into "12.3". A stored pattern must accept exactly one float
        // argument.
        round_off_value = SharedPref.read("round_off", "%.1f");

        //All reports
        if (order_list.size() != 0) {

            MyUtility myUtility = new MyUtility();

            // Preference values can be missing (null) or hold the literal text "null". Both cases
            // are skipped the same way here and for the other store fields.
            if (storeName != null && !storeName.equals("null")) {
                try {
                    // Store names longer than 28 characters are split onto two bold lines at
                    // character 28. The second line is not cut again, so it can still be wider
                    // than the paper.
                    if (storeName.trim().length() <= 28) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, storeName.toUpperCase());
                    } else {
                        String abc = storeName;
                        yPos = yPos + 30;
                        String catRest = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, catRest.toUpperCase());
                        String t1 = abc.substring(28);
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, t1.toUpperCase());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (address1 != null && !address1.equals("null")) {
                    // Addresses are split at 45 characters, which is wider than the 28-character
                    // limit for the store name because the address uses the smaller 20-size font.
                    if (address1.length() < 45) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);
                    } else {
                        yPos = yPos + 30;
                        String catRest = address1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, catRest);

                        yPos = yPos + 30;
                        catRest = address1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, catRest);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (store_mobile != null && !store_mobile.equals("null")) {
                yPos = yPos + 30;
                store_mobile = "Contact No : " + store_mobile;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_mobile);
            }
            if (store_email != null && !store_email.equals("null")) {
                yPos = yPos + 30;
                store_email = "Email : " + store_email;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_email);
            }
            if (store_website != null && !store_website.equals("null")) {
                yPos = yPos + 30;
                store_website = "Website :" + store_website;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_website);
            }


            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                }
            } catch (Exception e) {
            }


            try {
                if (store_note != null && !store_note.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                }
            } catch (Exception e) {
            }


            // The per-bill table is only drawn when todays_report is 1. The totals loop below
            // still runs over every order in either case.
            int todays_report = SharedPref.read("todays_report", 0);

            if (todays_report == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                // The column headings here line up with the fixed x offsets used for each bill
                // row: 135, 190, 270, 340, 435 and 490.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "BillNo     Qty    Tax     Disc     Amt     Sts     Paid");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            }

            Iterator<tmpos_order> it = order_list.iterator();
            int i = 1;
            List<tmpos_order_child> arrayList1 = new ArrayList<>();
            /*Report related*/
            total_fullfilled_amount = 0;
            total_tax = 0;
            total_discount = 0;
            total_pending_amount = 0;
            total_cancelled_amount = 0;
            total_free_amount = 0;
            total_deleted_amount = 0;
            float total_bill_amount = 0;
            order_level_total_calculated_tax = 0;

            /*Report related*/
            while (it.hasNext()) {
                KEY = String.valueOf(i);
                tmpos_order itemVModel = it.next();

                // Only "free" gets a two-letter status code (FR), so it can be told apart from
                // "fulfilled" (F) in the Sts column. Any other state shows its first letter in
                // upper case.
                if (itemVModel.getOrder_state().equals("free")) {
                    order_state_first_chars = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state_first_chars = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                }


                // A missing discount is treated as "0.0" so that it prints, and so that
                // Float.parseFloat below gets a number. A stored discount that is not numeric
                // throws at that parse.
                if (itemVModel.getDiscount() != null) {
                    discount = itemVModel.getDiscount();
                } else {
                    discount = "0.0";
                }

                // PayMode is reset for each order so that a value from the previous order does not
                // carry over. It is cut to 8 characters to fit the last column.
                PayMode = "";
                if (itemVModel.getPayment() != null) {
                    if (itemVModel.getPayment() != null) {
                        if (itemVModel.getPayment().length() > 8) {
                            PayMode = itemVModel.getPayment().substring(0, 8);
                        } else {
                            PayMode = itemVModel.getPayment();
                        }
                    }
                }

                if (todays_report == 1) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, KEY + ") " + itemVModel.getBill_number());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds_left, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds_left, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds_left, discount);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds_left, String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, order_state_first_chars);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds_left, PayMode);
                }

                // The state names must match exactly, including case. "Pending" is capitalised
                // here, while the other states are lower case. Any other state is printed but not
                // added to any total.
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    // Tax, discount and calculated tax are only added up for fulfilled orders. The
                    // free, cancelled, pending and deleted totals add only the order total.
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(discount);
                    order_level_total_calculated_tax = order_level_total_calculated_tax + itemVModel.getOrder_level_total_calculated_tax();
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }

                total_bill_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                i++;
            }

            // This section is off by default (0), while the payment section below is on by default
            // (1).
            int soldItemReport = SharedPref.read("sold_item_report", 0);
            if (soldItemReport == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Item Name                                                     Qty    Amount");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");

                Iterator<tmpos_order_child> it5 = finalItemwiseReportList.iterator();
                while (it5.hasNext()) {
                    tmpos_order_child orderChild = it5.next();
                    String title = orderChild.getTitle();
                    String part1, part2;
                    // Titles of up to 33 characters are trimmed and padded with spaces to 33.
                    // Longer titles are cut at 33 and marked with "-", and the rest goes on a
                    // second line without quantity or amount. That second line uses 30 more pixels
                    // than the 50-per-item allowance already counts.
                    if (title.length() <= 33) {
                        part1 = title.trim();
                        int len_ = 33 - part1.length();
                        for (int j = 0; j < len_; j++) {
                            part1 = part1 + " ";
                        }
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, part1);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(orderChild.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(orderChild.getTotal()).trim());
                    } else {
                        String abc = title;
                        part1 = title.substring(0, 33);
                        String abcd = part1 + "-";
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, abcd.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(orderChild.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(orderChild.getTotal()).trim());

                        part2 = abc.substring(33);
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, part2);
                    }

                }
            }


            // The payment section prints whatever paymentList holds. It does not filter by order
            // state itself.
            int paymentReport = SharedPref.read("payment_report", 1);

            if (paymentReport == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Payment Type Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled orders only)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Payment                                                Count    Amount");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                Iterator<tmpos_order_payment> it6 = paymentList.iterator();
                while (it6.hasNext()) {
                    tmpos_order_payment paymG = it6.next();
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, paymG.getPayment_option());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(paymG.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(paymG.getAmount()));
                }
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            // The calculated-tax line only appears when the fulfilled orders add up to a non-zero
            // charge tax.
            if (order_level_total_calculated_tax != 0) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Charges Tax:" + currency + " " + String.format(round_off_value, order_level_total_calculated_tax));
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos = yPos + 30;
            // The cash-in-hand figure is the fulfilled total. Free, pending and other states are
            // not included.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            try {
                if (!field3.isEmpty() && !field3.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                }
            } catch (Exception e) {
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            // The extra 195 pixels are added to yPos after the last line. This value is passed to
            // printImage8 as the height to print, leaving blank space before the cut.
            yPos = yPos + 195;
                try {
                    // If the first write fails with an IOException, it is tried once more. Any
                    // error from the second attempt is caught and only logged.
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                // The feed and cut run after the image has been sent, whether or not sending it
                // succeeded.
                fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }
}
