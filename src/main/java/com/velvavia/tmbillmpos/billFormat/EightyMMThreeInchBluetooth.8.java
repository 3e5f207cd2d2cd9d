package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders reports for a 565-pixel-wide, 80 mm (three inch) printer and writes them to an
 * OutputStream such as a Bluetooth socket.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    /**
     * The currency text stays empty, so the totals are printed without a symbol.
     */
    String currency = "";
    OutputStream os;
    MposRepository mposRepository;

    /**
     * Draws the start-of-day / shift close report onto a bitmap for an 80 mm printer
     * and sends it to the given stream.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream os, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = order_list.size();
        // Height is 50 pixels per order plus 1200 for the header and summary. For example, 10
        // orders give a 1700-pixel-tall bitmap. Every row here advances y by 30, so each order row
        // uses less than its 50-pixel share.
        int final_size = (size*50)+1200;
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int y = 30;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // XX is the horizontal centre of the canvas, used by all centred text.
        int XX = canvas.getWidth() / 2;
        int y_offset = 30;


        String store_name, user_line_1, store_phone, store_email, store_website, field1, field2, field3, field4, stores_note, round_off_value;
        store_name = SharedPref.read("store_name", null);
        user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        round_off_value = SharedPref.read("round_off", "%.1f");
        // An empty order list skips all drawing, printing and the paper feed. The method still
        // returns 1 in that case.
        if (order_list.size() != 0) {

            new MyUtility();

            try {
                // The store name is printed on two centred lines when it is longer than 28
                // characters, split at character 28. The try block also catches a missing name,
                // and in that case the header line is skipped and y does not move.
                if (store_name.trim().length() <= 28) {
                    y = y + (y_offset);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    y = y + (y_offset);
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, store_name.toUpperCase());
                    y = y + (y_offset);
                    String store_name_rest = full_store_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, store_name_rest.toUpperCase());
                }
            } catch (Exception e) {
            }

            try {
                // The address wraps at 45 characters. As with the store name, a missing value is
                // caught and the line is left out.
                if (user_line_1.length() < 45) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, user_line_1);
                } else {
                    y = y + (y_offset);
                    String address_line = user_line_1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, address_line);
                    y = y + (y_offset);
                    address_line = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, address_line);
                }
            } catch (Exception e) {
            }

            y = y + (y_offset);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, "Contact No : " + store_phone);
            // Stored values may hold the literal text "null" as well as being truly null. Both
            // cases hide the line.
            if (store_email != null && !store_email.equals("null")) {
                y = y + (y_offset);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, "Email : " + store_email);
            }
            if (store_website != null && !store_website.equals("null")) {
                y = y + (y_offset);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, "Website :" + store_website);
            }
            try {
                if (field1 != null && !field1.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, field1);
                }
            } catch (Exception e) {
            }
            try {
                if (field2 != null && !field2.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, field2);
                }
            } catch (Exception e) {
            }
            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, stores_note);
                }
            } catch (Exception e) {
            }

            // The bill-by-bill table is drawn only when todays_report is 1. The totals block below
            // is always printed.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                y = y + (y_offset);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, "Bill Summary");
                y = y + (y_offset);
                // A check_flag of 1 selects the day report title, and any other value selects the
                // shiftwise title.
                if (check_flag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, XX, y, "USER SHIFTWISE REPORT");
                }
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }
            // The totals are plain floats, so long lists can pick up small rounding errors before
            // formatting.
            List<String> pending_status_orders_list = new ArrayList<String>();
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_payable_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount1 = 0;
            float total_deleted_amount = 0;

            int count = 1;
            for (tmpos_order itemVModel : order_list) {

                String order_state = "";
                // "free" keeps two letters ("FR") and every other state keeps its first letter.
                // The Sts column at x=435 therefore holds at most two characters.
                if (itemVModel.getOrder_state().equals("free")) {
                    order_state = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                }

                String discount_pr="";
                if(itemVModel.getDiscount()!=null) {
                    discount_pr=itemVModel.getDiscount();
                }else{
                    discount_pr="0.0";
                }
                String new_payment="";
                // The payment text is cut to 8 characters so it fits the Paid column starting at
                // x=490 on the 565-pixel canvas.
                if(itemVModel.getPayment().length()>8){
                    new_payment=itemVModel.getPayment().substring(0,8);
                }else{
                    new_payment=itemVModel.getPayment();
                }

                if (todays_report == 1) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, String.valueOf(itemVModel.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, y, bounds, String.valueOf(itemVModel.getQuantity()));
                    // round_off_value is used as the format pattern for every amount. It defaults
                    // to "%.1f" when no preference is stored, so 12.345 is shown as "12.3".
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, y, bounds, String.format(round_off_value,itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, y, bounds, discount_pr);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, y, bounds, String.format(round_off_value,itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y, bounds, order_state);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, y, bounds, new_payment);
                }

                // The state strings are matched exactly and case-sensitively, so "Pending" needs
                // its capital P. Any other state is still drawn as a row but is added to no total.
                if (itemVModel.getOrder_state().equals("fulfilled")) {


                    // The discount is parsed from text, and a null discount becomes "0.0". Text
                    // that is not a number throws NumberFormatException out of the loop, and then
                    // nothing is printed.
                    total_discount = total_discount + Float.parseFloat(discount_pr);
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount1 = total_pending_amount1 + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }

                // This is recomputed from the running sums on every pass, so after the loop it
                // covers the whole list. Free and cancelled orders are not included.
                total_payable_amount = total_fullfilled_amount + total_pending_amount1 + total_deleted_amount;

                count++;
            }
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Tax:" + currency + " " + String.format(round_off_value,total_tax));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Discount:" + currency + " " + String.format(round_off_value,total_discount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value,total_free_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value,total_cancelled_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value,total_pending_amount1));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value,total_deleted_amount));
            y = y + (y_offset);
            // Cash in hand equals the fulfilled total. Pending and deleted amounts are not counted
            // in it.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));
            try {
                if (field3 != null && !field3.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, field3);
                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, field4);
                }
            } catch (Exception e) {
            }

            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y + (y_offset);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, XX, y, "Powered By PosWorks (V.10.6.96)");
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            // y only marks how far the drawing reached. It is passed to the print calls as the
            // height to send, so the unused lower part of the bitmap is not printed. The extra 180
            // leaves blank paper below the last line.
            y = y + 180;

            // A print_support of 0 sends the bitmap through printImage8, and 1 converts it with
            // ESCUtil.printBitmap. Any other value sends no image, but the feed and cut below
            // still run.
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, bitmap, y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (print_support == 1) {
                try {
                    byte[] bytes = ESCUtil.printBitmap(bitmap, y, 1);

                    fontStyleSelection.sendData(os, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The feed and cut run after either branch, even when the image write threw an
            // IOException.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

}
