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
import java.text.DecimalFormat;
import java.util.List;

public class FifityEightMMTwoInch implements PrinterSizeSelection {
    static DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    /*
     *  Renders the start/close day or shift-wise report onto a bitmap and prints it
     * */

    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list,
                                              OutputStream outputStream, String fromdate, String uptodate,
                                              String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        final Rect shift_bounds = new Rect();

        int size = order_list.size();
        // Bitmap height grows by 50 pixels per order plus 1200 pixels for the header and totals.
        // For example, 10 orders give a 1700 pixel tall bitmap. If the report grows, keep this
        // budget above the final yCor, or lower rows fall off the bitmap.
        int final_size = (size * 50) + 1200;
        Bitmap gb = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Vertical step between printed rows, read from preferences with a default of 30. Every
        // row advances yCor by this amount, so it sets how many rows fit in the bitmap height
        // above.
        int value = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(gb);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yCor = value;

        FontStyleSelection fontStyleSelection;
        MyUtility myUtility;
        String store_name, user_line_1, store_phone, stores_email, store_website, field1, field2, field3, field4, store_note;
        String round_off_value;
        try {
            // ESC ! n : select print mode
            byte[] printformat = {27, 33, 3};
            os.write(printformat);
            os1.write(printformat);
            // An empty order list returns right after the print mode is sent, so nothing is drawn
            // or fed. The result is 1 on every path through this method, so callers cannot tell an
            // empty list from a printed report.
            if (order_list.size() == 0) {
                return 1;
            }
            fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            user_line_1 = SharedPref.read("user_line_1", "");
            store_phone = SharedPref.read("store_phone", "");
            stores_email = SharedPref.read("stores_email", "");
            store_website = SharedPref.read("stores_website", "");
            field1 = SharedPref.read("field1", "");
            field2 = SharedPref.read("field2", "");
            field3 = SharedPref.read("field3", "");
            field4 = SharedPref.read("field4", "");
            store_note = SharedPref.read("stores_note", "");
            // Format pattern used for every money and tax figure. With the default "%.1f", 12.345
            // prints as "12.3".
            round_off_value = SharedPref.read("round_off", "%.1f");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            // Names of up to 19 characters after trimming print on one bold line. Longer names are
            // split at character 19, and the remainder goes on a second line. The untrimmed name
            // is what gets cut.
            if (store_name.trim().length() <= 19) {
                yCor = yCor + value;
                String store_name_upper_case = store_name.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_upper_case);

            } else {
                yCor = yCor + value;
                String store_name_first_line = store_name.substring(0, 19);
                String store_name_first_line_upper_case = store_name_first_line.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_first_line_upper_case);

                yCor = yCor + value;
                store_name_first_line = store_name.substring(19);
                String store_name_second_line_upper_case = store_name_first_line.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_second_line_upper_case);

            }
        } catch (Exception ex) {

        }

        try {
            // Lines shorter than 35 characters print whole. Otherwise the first 35 characters
            // print on one line and the text from index 36 on prints on the next. An exception
            // from either substring is swallowed, and the header keeps going.
            if (user_line_1.length() < 35) {
                yCor = yCor + value;
                String user_line_1_first_line = user_line_1;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

            } else {
                yCor = yCor + value;
                String user_line_1_first_line = user_line_1.substring(0, 35);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

                yCor = yCor + value;
                user_line_1_first_line = user_line_1.substring(36);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

            }
        } catch (Exception ex) {

        }
        yCor = yCor + value;
        try {
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Contact No : " + store_phone);

            if (stores_email != null) {
                // Preferences may hold the literal text "null" for unset fields. That text is
                // treated the same as a real null, so the row is skipped.
                if (!stores_email.equals("null")) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Email : " + stores_email);
                }
            }

            if (store_website != null) {
                if (!store_website.equals("null")) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Website :" + store_website);
                }
            }
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field1);
                    }
                } catch (Exception ex) {

                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field2);
                    }
                } catch (Exception ex) {

                }
            }
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, store_note);
                    }
                } catch (Exception ex) {

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            // Only when this preference is 1 are the date line, report title, column header and
            // one row per order drawn. Otherwise only the totals below are printed, though they
            // are still computed from every order.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                yCor = yCor + value;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                yCor = yCor + value;
                // check_flag 1 selects the start/close day title. Any other value selects the
                // shift-wise title.
                if (check_flag == 1) {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yCor, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yCor, "USER SHIFTWISE REPORT");
                }
                yCor = yCor + value;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
                yCor = yCor + value;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yCor, shift_bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                yCor = yCor + value;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            }
            float total_tax = 0, total_discount = 0, total_fullfilled_amount = 0, total_free_amount = 0, total_cancelled_amount = 0, total_pending_amount = 0, total_deleted_amount = 0, total_sale = 0;
            int count = 1;

            String order_state_first_char, payment, discount;

            double total_tax_value = 0.00;
            df2.format(total_tax_value);
            for (tmpos_order orders : order_list) {

                // A "free" order shows as "FR" so it can be told apart from "fulfilled", which
                // shows as "F". Every other state shows its first letter in upper case. A null or
                // empty state throws here and ends the report with return 1.
                if (orders.getOrder_state().equals("free")) {
                    order_state_first_char = String.valueOf(orders.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state_first_char = String.valueOf(orders.getOrder_state().charAt(0)).toUpperCase();
                }
                // A missing discount counts as "0.0", both in the printed column and in the
                // discount total. A non-numeric discount string makes parseFloat throw, which
                // aborts the report.
                if (orders.getDiscount() != null) {
                    discount = orders.getDiscount();
                } else {
                    discount = "0.0";
                }

                // Payment text is cut to 4 characters so it fits in the last column, which starts
                // at x=320 on the 400 pixel wide bitmap.
                if (orders.getPayment().length() > 4) {
                    payment = orders.getPayment().substring(0, 4);
                } else {
                    payment = orders.getPayment();
                }

                if (todays_report == 1) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yCor, shift_bounds, String.valueOf(orders.getBill_number()));
                    // Fixed left edges, in pixels, for each column. They line up with the spacing
                    // of the header text drawn above, so change both together.
                    int x_cor_quantity = 100, x_cor_tax = 120, x_cor_discount = 180, x_cor_order_total = 220, x_cor_state = 290, x_cor_payment = 320;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_quantity, yCor, shift_bounds, String.valueOf(orders.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_tax, yCor, shift_bounds, String.format(round_off_value, orders.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_discount, yCor, shift_bounds, discount);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_order_total, yCor, shift_bounds, String.format(round_off_value, orders.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_state, yCor, shift_bounds, order_state_first_char);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_payment, yCor, shift_bounds, payment);
                }
                total_tax = total_tax + orders.getOrder_level_total_taxes();
                total_discount = total_discount + Float.parseFloat(discount);
                // State matching is exact and case-sensitive, including the capital P in
                // "Pending". A state matching none of these still adds to tax and discount but to
                // no amount bucket.
                if (orders.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + orders.getOrder_total();
                }

                total_sale = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                count++;
            }

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));

            yCor = yCor + value;
            // Cash in hand is printed as the fulfilled total alone. Free, cancelled, pending and
            // deleted orders do not count toward it.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field3);
                    }
                } catch (Exception ex) {
                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field4);
                    }
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            yCor = yCor + value;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yCor, "Powered By SampleBiz (V.10.6.96)");
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            // Extra 50 pixels of bottom margin, so the print length passed to printImage7 covers
            // the last drawn line.
            yCor = yCor + 50;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
        try {
            try {
                // Only the first yCor rows of the bitmap are passed, so unused space at the bottom
                // of the bitmap is not printed. An IOException here is logged, and the feed and
                // cut below still run.
                fontStyleSelection.printImage7("Hello World", os, gb, yCor);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Feed and cut happen once, after the image is sent, so the full report ends up on a
            // single slip.
            fontStyleSelection.feedCutBluetooth(os);
            return 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;
    }
}
