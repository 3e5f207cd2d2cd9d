package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class FifityEightMMTwoInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os, os1;
    String currency = "";
    static DecimalFormat df2 = new DecimalFormat("#.##");

    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList,
                               List<OrderTypeSummary> orderTypeSummaryList,
                               List<CategoryWiseSummary> categoryWiseSummaries,
                               OutputStream outputStream, int print_support, String fromDate, String toDate) {
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Initialize a new Rect object
        Rect bounds = new Rect();
        //preparing receipt size on the fly
        int size = order_list.size();
        // Each order takes one row in the bill summary, so its height grows with the order count.
        int size1 = size * 50;
        int size2 = finalItemwiseReportList.size();
        int size3 = size2 * 50;
        int size4 = paymentList.size();
        int size5 = size4 * 50;
        int size6 = orderTypeSummaryList.size();
        int size7 = size6 * 50;
        int size8 = categoryWiseSummaries.size();
        int size9 = size8 * 50;
        // Bitmap height is estimated before drawing: 50 pixels per row of each list plus 1400 for
        // headers, separators and footer. For example, 10 orders, 20 items, 3 payments, 2 order
        // types and 4 categories give 500 + 1000 + 150 + 100 + 200 + 1400 = 3350. Any new section
        // or taller line spacing has to fit inside this budget, or drawing runs past the bottom of
        // the bitmap.
        int final_size = size1 + size3 + size5 + size7 + size9 + 1400;

        // The width is fixed at 400 pixels for two-inch paper. Every column x offset used below
        // (160, 210, 270, 290, 310, 320) has to stay under this.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every printed line moves y down by this amount. The 50-per-row height estimate assumes
        // it stays at or below 50.
        int line_spacing = SharedPref.read("line_spacing", 30);

        // Declare a new Canvas object
        Canvas canvas = new Canvas(imageBitmap);
        try {
            // Define a new brush
            Paint paint = new Paint();
            // Set brush color to black
            paint.setColor(Color.BLACK);
            // Initial starting point
            int x = 0, y = line_spacing;
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);
            x = canvas.getWidth() / 2;

            // The mode byte is written before the empty check, so even an empty report sends this
            // command. Both fields point to the same stream, so the bytes go out twice.
            byte[] printformat = new byte[]{0x1B, 0x21, 3};
            os.write(printformat);
            os1.write(printformat);

            // An empty order list prints nothing more and still returns 1, the same value as a
            // full print. Callers cannot tell the two cases apart by the result.
            if (order_list.size() == 0) {
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String store_nameStr = SharedPref.read("store_name", "");
            String addressStr = SharedPref.read("user_line_1", "");
            String phoneStr = SharedPref.read("store_phone", "");
            String emailStr = SharedPref.read("stores_email", "");
            String websiteStr = SharedPref.read("stores_website", "");
            String field1Str = SharedPref.read("field1", "");

            String field2Str = SharedPref.read("field2", "");
            String field3Str = SharedPref.read("field3", "");
            String field4Str = SharedPref.read("field4", "");
            String storeNoteStr = SharedPref.read("stores_note", "");
            // This is used as a String.format pattern for every amount. It has to contain exactly
            // one float conversion, or formatting throws and the outer catch drops the whole
            // print.
            String round_off = SharedPref.read("round_off", "%.1f");
            String _person_name = SharedPref.read("person_name", "");
            String revenueId = SharedPref.read("machine_id", "");

            // store name
            try {
                // The check compares against the literal "null" because the stored preference may
                // hold that text instead of being unset.
                if (!store_nameStr.isEmpty() && !store_nameStr.equals("null")) {
                    // Names longer than 19 characters are split over two lines at character 19.
                    // The second part is not wrapped again, so very long names can run off the
                    // paper.
                    if (store_nameStr.trim().length() <= 19) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr.toUpperCase());
                    } else {
                        y = y + line_spacing;
                        String store_nameStr1 = store_nameStr.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr1.toUpperCase());
                        y = y + line_spacing;
                        String store_nameStr2 = store_nameStr.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            // address
            try {
                // Addresses of 35 characters or more are split into two lines at a fixed point.
                // Any failure here is swallowed, so the header still prints without the address.
                if (!addressStr.isEmpty() && !addressStr.equals("null")) {
                    if (addressStr.length() < 35) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr);
                    } else {
                        y = y + line_spacing;
                        String addressStr1 = addressStr.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr1);
                        y = y + line_spacing;
                        String addressStr2 = addressStr.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr2);
                    }
                }
            } catch (Exception e) {
            }
            // phone
            if (phoneStr != null) {
                if (!phoneStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + phoneStr);
                }
            }
            // email
            if (emailStr != null) {
                if (!emailStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + emailStr);
                }
            }
            // website
            if (websiteStr != null) {
                if (!websiteStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website :" + websiteStr);
                }
            }
            if (field1Str != null) {
                try {
                    if (!field1Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1Str);
                    }
                } catch (Exception e) {
                }
            }
            if (field2Str != null) {
                try {
                    if (!field2Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2Str);
                    }
                } catch (Exception e) {
                }
            }
            if (storeNoteStr != null) {
                try {
                    if (!storeNoteStr.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, storeNoteStr);
                    }
                } catch (Exception e) {
                }
            }

            double total_tax_value = 0.0;
            // The formatted result is discarded, so this call has no effect on the output.
            df2.format(total_tax_value);
            int cnt = 1;
            int cnt1 = 1;
            float total = 0.00f;
            float total_tax = 0.00f;
            float total_discount = 0.00f;
            float total_fullfilled_amount = 0.00f, total_free_amount = 0.00f, total_cancelled_amount = 0.00f, total_pending_amount = 0.00f, total_deleted_amount = 0.00f, order_level_total_calculated_tax = 0.00f;
            // This is read here but only used later, to turn on the per-bill summary section.
            int todays_report = SharedPref.read("todays_report", 0);
            // all report details
            try {
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Printed Report on :" + myUtility.createDateFormate());
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "between : " + fromDate + " to " + toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            // Two iterators are taken over the same list. The first sums totals, and the second is
            // kept unused until the bill summary section walks it again.
            Iterator itr = order_list.iterator();
            Iterator itr_qty_total = order_list.iterator();
            while (itr.hasNext()) {
                tmpos_order order = (tmpos_order) itr.next();
                String special_column = "";
                // Free orders get a two-letter status code and every other state gets one letter.
                // This keeps free and fulfilled orders, which both start with "f", apart in the
                // Sts column.
                if (order.getOrder_state().equals("free")) {
                    special_column = String.valueOf(order.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    special_column = String.valueOf(order.getOrder_state().charAt(0)).toUpperCase();
                }
                String s = String.valueOf(cnt);
                String discount = "";
                // A missing discount counts as "0.0". A non-numeric discount string makes
                // parseFloat throw, which ends the whole print through the outer catch.
                if (order.getDiscount() != null) {
                    discount = order.getDiscount();
                } else {
                    discount = "0.0";
                }
                total_tax = total_tax + order.getOrder_level_total_taxes();
                total_discount = total_discount + (Float.parseFloat(discount));
                order_level_total_calculated_tax = order_level_total_calculated_tax + order.getOrder_level_total_calculated_tax();

                // The state names are matched exactly and are case-sensitive, with "Pending"
                // capitalised unlike the others. An order in any other state is counted in the tax
                // and discount sums but in none of the per-state totals.
                if (order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + order.getOrder_total();
                }
                // The running total adds fulfilled, pending and deleted amounts only. It leaves
                // out free and cancelled orders, and it is recalculated on every pass.
                total = (total_fullfilled_amount + total_pending_amount + total_deleted_amount);
                cnt++;
            }
            int z_report = SharedPref.read("z_report", 0);
            if (z_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Sales Summary/Z Report Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Printed by:");
                // Values in these summary rows are drawn at x = 300, to the right of their labels
                // on the same line.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, _person_name);
                if (!revenueId.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Revenue ID:");
                    // Only the last four characters of the machine id are printed. This needs the
                    // id to be at least 4 characters long; a shorter id throws and the outer catch
                    // drops the rest of the receipt.
                    int len = revenueId.length();
                    String RevenueID = revenueId.substring(len - 4);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, RevenueID);
                }

                // The charges-tax row is printed only when the sum is non-zero. Every other
                // summary row is printed even when its value is zero.
                if (order_level_total_calculated_tax != 0) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Charges Tax:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (order_level_total_calculated_tax)));
                }
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Tax:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_tax)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Discount:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_discount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_fullfilled_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_free_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_cancelled_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_pending_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_deleted_amount)));
                y = y + line_spacing;
                // Cash in hand is shown as the fulfilled total alone, the same value as the
                // fulfilled row above.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_fullfilled_amount)));
                y = y + line_spacing;
                // The bill count is the size of the order list. It includes every state, including
                // free, cancelled and deleted orders.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Bills: " + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.valueOf(order_list.size()));
            }
            // This flag is stored as a string "1" or "0", while other section flags in this method
            // are stored as ints.
            String SHOW_ORDER_SUMMARY = SharedPref.read("show_order_summary", "0");
            if (SHOW_ORDER_SUMMARY.equals("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Order Type Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Order Type      Order      Net Sale     Gross Sale");
                Iterator itr_order_summary = orderTypeSummaryList.iterator();
                while (itr_order_summary.hasNext()) {
                    OrderTypeSummary orderTypeSummary = (OrderTypeSummary) itr_order_summary.next();
                    y = y + line_spacing;
                    double netsale = orderTypeSummary.getOrder_total();
                    double order_charges = orderTypeSummary.getOrder_level_total_charges();
                    double order_taxes = orderTypeSummary.getOrder_level_total_taxes();
                    // Gross sale is net sale plus order-level charges plus taxes. For example, 100
                    // + 5 + 18 = 123.
                    double gross_sale = netsale + order_charges + order_taxes;
                    String order_type = "";
                    // Billing type codes 0 to 9 map to channel labels. Any other code prints a
                    // blank label, but its count and amounts are still shown.
                    if (orderTypeSummary.getBilling_type() == 0) {
                        order_type = "Quick Bill";
                    } else if (orderTypeSummary.getBilling_type() == 1) {
                        order_type = "Dine In";
                    } else if (orderTypeSummary.getBilling_type() == 2) {
                        order_type = "Pickup";
                    } else if (orderTypeSummary.getBilling_type() == 3) {
                        order_type = "Delivery";
                    } else if (orderTypeSummary.getBilling_type() == 4) {
                        order_type = "Zomato";
                    } else if (orderTypeSummary.getBilling_type() == 5) {
                        order_type = "Swiggy";
                    } else if (orderTypeSummary.getBilling_type() == 6) {
                        order_type = "Uber Eats";
                    } else if (orderTypeSummary.getBilling_type() == 7) {
                        order_type = "Dunzo";
                    } else if (orderTypeSummary.getBilling_type() == 8) {
                        order_type = "Digital Order";
                    } else if (orderTypeSummary.getBilling_type() == 9) {
                        order_type = "DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, order_type.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 160, y, bounds, String.valueOf(orderTypeSummary.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, y, bounds, String.format(round_off, orderTypeSummary.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, y, bounds, String.format(round_off, gross_sale));
                }
            }
            // Unlike the other sections, the payment section defaults to on (1) when the
            // preference has never been set.
            int payment_report_on = SharedPref.read("payment_report", 1);
            if (payment_report_on == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Payment Type Summary");
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "( For fulfilled orders only )");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Payment                                Count  Amount");
                Iterator itr_payment = paymentList.iterator();
                while (itr_payment.hasNext()) {
                    tmpos_order_payment tmpos_order_payment = (tmpos_order_payment) itr_payment.next();
                    String payment_nameStr = tmpos_order_payment.getPayment_option();
                    // Names up to 33 characters are padded to 33 and then trimmed again before
                    // drawing, so the padding has no effect on the printout. Column position comes
                    // from the x offsets alone.
                    if (payment_nameStr.length() <= 33) {
                        payment_nameStr = payment_nameStr.trim();
                        int size13 = 33 - payment_nameStr.length();
                        for (int j = 0; j < size13; j++) {
                            payment_nameStr = payment_nameStr + " ";
                        }
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_nameStr.trim());
                        // The count column prints the payment record's id field.
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_payment.getId()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_payment.getAmount()).trim());
                    } else {
                        // Longer payment names show their first 33 characters on the row with the
                        // figures. The remainder goes on the next line with no further wrapping.
                        String payment_mode = payment_nameStr.substring(0, 33);
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_mode.trim());

                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_payment.getId()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_payment.getAmount()).trim());

                        payment_mode = payment_nameStr.substring(33);
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_mode.trim());
                    }
                }
            }
            if (todays_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill Summary");
                y = y + line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, y, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");

                // This walks the second iterator over the order list. It has not been advanced
                // yet, so every order is listed from the start.
                while (itr_qty_total.hasNext()) {
                    tmpos_order order_payment = (tmpos_order) itr_qty_total.next();
                    String special_column = "";
                    if (order_payment.getOrder_state().equals("free")) {
                        special_column = String.valueOf(order_payment.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        special_column = String.valueOf(order_payment.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String s1 = String.valueOf(cnt1);
                    String discount = "";
                    if (order_payment.getDiscount() != null) {
                        discount = order_payment.getDiscount();
                    } else {
                        discount = "0.0";
                    }
                    y = y + line_spacing;
                    String str;
                    // The payment label is cut to its first four characters so it fits the narrow
                    // Paid column at x = 320. A null payment string throws here.
                    if (order_payment.getPayment().length() > 4) {
                        str = order_payment.getPayment().substring(0, 4);
                    } else {
                        str = order_payment.getPayment();
                    }

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, String.valueOf(s1 + ") " + order_payment.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 90, y, bounds, String.valueOf(order_payment.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, y, bounds, String.format(round_off, order_payment.getOrder_level_total_taxes()));
                    // The discount is printed as the raw stored string, not through the round_off
                    // pattern.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, y, bounds, discount);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, y, bounds, String.format(round_off, order_payment.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, y, bounds, special_column);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, y, bounds, str);
                    cnt1++;
                }
            }
            String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
            if (SHOW_CATEGORY_REPORT.equals("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Category Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Category                         Qty  Amount");
                Iterator itr1 = categoryWiseSummaries.iterator();
                while (itr1.hasNext()) {
                    // category wise code here
                    CategoryWiseSummary categoryWiseSummary = (CategoryWiseSummary) itr1.next();
                    // Category titles are neither wrapped nor cut, so long titles can overlap the
                    // quantity column at x = 240.
                    String cate_name = categoryWiseSummary.getTitle();

                    y = y + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, cate_name.trim());

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, y, bounds, String.valueOf(categoryWiseSummary.getQty()).trim());
                    // The category amount is printed with String.valueOf, not round_off, so it may
                    // show more decimals than the other sections.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.valueOf(categoryWiseSummary.getAmount()).trim());
                }
            }
            int sold_item_report = SharedPref.read("sold_item_report", 0);
            if (sold_item_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Sold Items Summary");

                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "( For fulfilled and free orders only )");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Item Name                                 Qty     Amount");
                Iterator itr1 = finalItemwiseReportList.iterator();
                while (itr1.hasNext()) {
                    tmpos_order_child tmpos_order_child = (tmpos_order_child) itr1.next();
                    String item_name = tmpos_order_child.getTitle();
                    // Item names are wrapped in chunks of 30 characters over at most three lines.
                    // The first chunk gets a trailing hyphen and shares its line with the quantity
                    // and amount. Any text past 90 characters stays on the third line without
                    // further cutting.
                    if (item_name.length() <= 30) {
                        item_name = item_name.trim();
                        int size13 = 30 - item_name.length();
                        for (int j = 0; j < size13; j++) {
                            item_name = item_name + " ";
                        }
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_child.getTotal()).trim());
                    } else {
                        String item_name1 = item_name.substring(0, 30);
                        item_name1 = item_name1 + "-";
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_child.getTotal()).trim());
                        item_name = item_name.substring(30);
                        if (item_name.length() <= 30) {
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name.trim());
                        } else {
                            String item_name2 = item_name.substring(0, 30);
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name2.trim());

                            // The third line takes everything after character 60 of the original
                            // name.
                            String item_name22 = item_name.substring(30);
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name22.trim());
                        }
                    }
                }
            }
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            if (field3Str != null) {
                try {
                    if (!field3Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3Str);
                    }
                } catch (Exception e) {

                }
            }
            if (field4Str != null) {
                try {
                    if (!field4Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4Str);
                    }
                } catch (Exception e) {
                }
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            y = y + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Powered By TMBill (V.10.6.96)");

            // Now print prepared image to printer
            try {
                // The bitmap is sent with the final y plus a 50-pixel margin, so only the drawn
                // part is printed, not the whole estimated height. An IOException here is logged,
                // and the cut command below is still sent.
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, y + 50);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut run only when the earlier steps have not thrown. Any exception in
            // the main block skips it, and the method still returns 1.
            fontStyleSelection.feedCutBluetooth(os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

}
