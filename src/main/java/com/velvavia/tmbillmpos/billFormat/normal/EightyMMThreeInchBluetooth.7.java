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
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Report printers for the 80 mm three-inch Bluetooth format: the day-close
 * and shift summary, and the item-wise sales summary. Each builds a bitmap
 * from store details and report lines, then sends it to the printer stream.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    String currency = "";
    OutputStream os;

    /**
     * Builds and prints the day-close or shift report. Nothing is drawn or sent when order_list is
     * empty, and the method returns 1 in every case, so the return value does not tell the caller
     * whether anything was printed.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, OutputStream os1, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        mposRepository = mposRepository1;
        os = os1;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = order_list.size();
        // The bitmap height is fixed before drawing. Each order gets 50 px and 1200 px covers the
        // header and footer, so 10 orders give 1700 px. Each listed bill advances yPos by 30,
        // which keeps the rows inside that budget.
        int final_size = (size * 50) + 1200;

        // 565 px is the drawing width used for this 80 mm format. Centred text uses half of it,
        // and the column x positions below are chosen to fit inside it.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String address;
        //get all details from shared preferences
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String stores_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);

        // round_off is used as a format pattern for every amount. When it is unset, "%.1f" prints
        // one decimal place, so 12.345 becomes "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        if (order_list.size() != 0) {

            new MyUtility();
            try {
                // A null store_name throws here and the catch skips the header. Because the throw
                // comes before yPos moves, no blank gap is left. Names longer than 28 characters
                // are split across two centred lines at index 28.
                if (store_name.trim().length() <= 28) {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String full_name = store_name;
                    yPos += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos += 30;
                    store_name = full_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }
            } catch (Exception e) {

            }


            try {
                // The address wraps onto a second line at 45 characters. A null user_line_1 is
                // skipped by the catch without advancing yPos.
                if (user_line_1.length() < 45) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                } else {
                    yPos += 30;
                    address = user_line_1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    yPos += 30;
                    address = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                }

            } catch (Exception e) {

            }

            //store phone number value

            yPos += 30;
            // This line is drawn even when stores_phone is null. String concatenation then prints
            // the word "null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + stores_phone);
            //store email value

            if (stores_email != null && !stores_email.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
            }

            //store website value

            if (stores_website != null && !stores_website.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);

            }

            //field1

            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                }


            } catch (Exception e) {
            }

            //field2

            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);


                }
            } catch (Exception e) {
            }

            //store note

            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);

                }
            } catch (Exception e) {

            }

            // todays_report == 1 turns on the per-bill table. When it is off, only the summary
            // totals below are printed.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                yPos += 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos += 30;
                // A check_flag of 1 gives the start close day title. Any other value prints the
                // user shiftwise title.
                if (check_flag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");

                }

                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos += 30;
                // The header spacing matches the x positions used for each row: 135, 190, 270,
                // 340, 435 and 490.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            }

            Iterator<tmpos_order> iterator = order_list.iterator();

            String alphabet;
            new ArrayList<>();
            int count = 1;
            tmpos_order itemVModel;
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_amount = 0;

            while (iterator.hasNext()) {
                itemVModel = iterator.next();


                // The status column holds a short code. "free" becomes "FR" so it differs from
                // "fulfilled", which becomes "F". Every other state uses its first letter in upper
                // case.
                if (itemVModel.getOrder_state().equals("free")) {
                    alphabet = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    alphabet = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                }

                String discount;

                // A null discount becomes "0.0". That keeps the row printable and lets
                // Float.parseFloat run below without a null argument.
                if (itemVModel.getDiscount() != null) {
                    discount = itemVModel.getDiscount();
                } else {
                    discount = "0.0";
                }

                String PayMode;
                // The payment mode is cut to 8 characters so it fits the last column, which starts
                // at x = 490.
                if (itemVModel.getPayment().length() > 8) {
                    PayMode = itemVModel.getPayment().substring(0, 8);
                } else {
                    PayMode = itemVModel.getPayment();

                }

                if (todays_report == 1) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel.getOrder_id()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, discount);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, alphabet);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, PayMode);

                }


                // State names must match exactly, including the capital P in "Pending". Orders in
                // any other state appear in the table but add to no total. Only fulfilled orders
                // add to tax and discount.
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    // A discount that is not numeric makes parseFloat throw, and this loop has no
                    // catch around it.
                    total_discount = total_discount + Float.parseFloat(discount);

                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }


                total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                count++;
            }

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos += 30;
            // Cash in hand is the fulfilled total alone. Free, cancelled, pending and deleted
            // orders do not count toward it.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            // footer fields

            try {
                if (field3 != null && !field3.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);

                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);

                }
            } catch (Exception e) {
            }

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            // 150 px of blank space is left below the last line before the image and the final
            // yPos are passed on for printing.
            yPos += 150;

            try {
                // An IOException from the stream is only logged. The feed-and-cut command below is
                // still sent afterwards.
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);

            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Builds and prints the sold items summary. Like the day-close report, it prints nothing for
     * an empty list and always returns 1.
     */
    public int printItemwiseReports(Context context, MposRepository mposRepository1, List<tmpos_order_child> finalItemwiseReportList, OutputStream os1, float fullfilled_total, int print_support) {

        mposRepository = mposRepository1;
        os = os1;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalItemwiseReportList.size();
        // This uses the same 50 px per row plus 1200 px budget. An item with a long name takes two
        // rows, or 60 px, so a list made mostly of long names uses more height than the budget
        // sets aside for it.
        int final_size = (size * 50) + 1200;

        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String address;
        //get all details from shared preferences
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        String stores_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");

        if (finalItemwiseReportList.size() != 0) {

            try {

                // The literal "null" and empty text are both rejected. A null store_name throws
                // inside the try and skips the header.
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    if (store_name.trim().length() <= 28) {
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    } else {
                        String full_name = store_name;
                        yPos += 30;
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        yPos += 30;
                        store_name = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {

                // The address is handled the same way: empty, "null" and null values all draw
                // nothing and leave yPos where it was.
                if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                    if (user_line_1.length() < 45) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                    } else {
                        yPos += 30;
                        address = user_line_1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        yPos += 30;
                        address = user_line_1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    }
                }

            } catch (Exception e) {

            }

            //store phone number value
            if (stores_phone != null && !stores_phone.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + stores_phone);
            }

            //store email value
            if (stores_email != null && !stores_email.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
            }
            //store website value
            if (stores_website != null && !stores_website.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);

            }
            //field1
            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                }
            } catch (Exception e) {
            }
            //field2
            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);

                }
            } catch (Exception e) {
            }
            //store note

            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);

                }
            } catch (Exception e) {

            }

            float total_item_qty = 0;
            float total_fullfilled_amount = 0;

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item Name                                                     Qty    Amount");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            Iterator<tmpos_order_child> iterator2 = finalItemwiseReportList.iterator();
            tmpos_order_child tmpos_order_child;

            while (iterator2.hasNext()) {
                tmpos_order_child = iterator2.next();
                // Quantity and amount totals are summed over every row in the list as given. This
                // method does no filtering by order state.
                total_item_qty = (total_item_qty + tmpos_order_child.getQuantity());
                total_fullfilled_amount = total_fullfilled_amount + tmpos_order_child.getTotal();
                String itemName = tmpos_order_child.getTitle();

                // Names of up to 33 characters fit on one line, beside the quantity at x = 435 and
                // the amount at x = 480.
                if (itemName.length() <= 33) {
                    itemName = itemName.trim();
                    int rest = 33 - itemName.length();
                    for (int i = 0; i < rest; i++) {
                        itemName = itemName + " ";
                    }

                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    // The amount is printed with String.valueOf rather than round_off, so its
                    // decimals can differ from the total below it.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child.getTotal()).trim());
                } else {

                    // long names wrap onto a second line after 33 characters
                    String twodigitncharacters = itemName.substring(0, 33);
                    itemName = itemName.substring(33);
                    yPos += 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, twodigitncharacters);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child.getTotal()).trim());
                    yPos += 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemName);
                }
            }
            yPos += 30;
            // The quantity total is a float, so whole counts print with a trailing ".0", for
            // example "7.0".
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total all item quantity:" + currency + " " + String.valueOf(total_item_qty));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            try {
                if (field3 != null && !field3.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                }
            } catch (Exception e) {
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            // As in the day-close report, 150 px of trailing space is added before the image is
            // sent.
            yPos += 150;

            try {
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);

            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);

        }

        return 1;
    }




}
