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
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

// Report printing: reads the store settings, draws the header and the selected report
// sections onto a bitmap, and wraps that bitmap in a USBBillQRcode result.
public class USBFifityEightMMTwoInch {
    DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    String currency = "";

    /**
     * Draws the full report onto one 400-pixel-wide bitmap and returns it wrapped in a
     * USBBillQRcode. Every list must be non-null, because size() is called on each before anything
     * is drawn. Which sections appear depends on SharedPref flags read during the call. The result
     * is null when order_list is empty. printerOutputStream and mposRepository are stored or
     * accepted, but no bytes are written to the stream here.
     */
    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream printerOutputStream, String fromDate, String toDate) {
        this.mposRepository = mposRepository;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap;
        int final_size = 1400;
        Rect bounds = new Rect();
        // Every listed row reserves this many pixels of bitmap height
        int paddingRight = 50;
        // The bitmap height is fixed before drawing, so every row that may be drawn must be
        // budgeted here. For example, 10 orders, 5 payments and no other rows give 1400 + 500 +
        // 250 = 2150 pixels. Lines drawn past this height fall outside the bitmap.
        final int order_list_size = order_list.size() * paddingRight;
        final int finalItemwiseReportList_size = finalItemwiseReportList.size() * paddingRight;
        final int paymentList_size = paymentList.size() * paddingRight;
        final int orderTypeSummaryList_size = orderTypeSummaryList.size() * paddingRight;
        final int categoryWiseSummaries_size = categoryWiseSummaries.size() * paddingRight;
        final_size = final_size + order_list_size + finalItemwiseReportList_size + paymentList_size + orderTypeSummaryList_size + categoryWiseSummaries_size;
        imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The line_spacing setting defaults to 30 pixels and is the step for every new line. The
        // first line starts one step below the top.
        int blockLine = SharedPref.read("line_spacing", 30);
        int lineY = blockLine;
        int lineX = 0;
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With a width of 400 this is 200. Because the paint is centre-aligned, centred text is
        // drawn around this x.
        lineX = canvas.getWidth() / 2;
        int left = lineX;
        USBBillQRcode usbBillQRcode = null;
        try {
            // When the list is empty, usbBillQRcode stays null and the method returns null. The
            // blank feed lines are still drawn onto the unused bitmap.
            if (order_list.size() == 0) {
                // Nothing to report: only the blank feed lines below are drawn
            } else {
                new MyUtility();
                // Header
                String name = "";
                String address = "";
                String phone_no = "";
                String email = "";
                String website = "";
                String field1 = "";
                String field2 = "";
                String field3 = "";
                String field4 = "";
                String notes = "";
                String show_order_id = "";
                String round_off_check = "";
                String round_off = "";
                String person_name = "";
                String machine_id = "";

                // These five settings default to null rather than "". A null name or address
                // throws inside its own try below, so that header line is skipped and drawing
                // continues. A null phone number prints as "Contact No : null".
                name = SharedPref.read("store_name", (String) null);
                address = SharedPref.read("user_line_1", (String) null);
                phone_no = SharedPref.read("store_phone", (String) null);
                email = SharedPref.read("stores_email", (String) null);
                website = SharedPref.read("stores_website", (String) null);
                field1 = SharedPref.read("field1", "");
                field2 = SharedPref.read("field2", "");
                field3 = SharedPref.read("field3", "");
                field4 = SharedPref.read("field4", "");
                notes = SharedPref.read("stores_note", "");

                show_order_id = SharedPref.read("show_order_id", "1");
                round_off_check = SharedPref.read("round_off_check", "0");
                round_off = SharedPref.read("round_off", "%.1f");
                person_name = SharedPref.read("person_name", "");
                machine_id = SharedPref.read("machine_id", "");

                try {
                    // Names of up to 19 characters, counted after trimming, take one line. Longer
                    // names are split at index 19; for example, a 25-character name prints as 19
                    // characters, then 6.
                    if (name.trim().length() <= 19) {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.toUpperCase());
                    } else {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.substring(0, 19).toUpperCase());
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.substring(19).toUpperCase());
                    }
                } catch (Exception e) {
                }
                try {
                    // Addresses shorter than 35 characters take one line. Longer ones print the
                    // first 35 characters, then continue from index 36.
                    if (address.length() < 35) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address);
                    } else {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address.substring(0, 35));
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address.substring(36));
                    }
                } catch (Exception e) {
                }
                lineY += blockLine;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Contact No : " + phone_no);
                // Both a Java null and the literal text "null" count as "not set", so neither
                // prints an Email line. The same rule applies to the website and field1 to field4.
                if (email != null) {
                    if (!email.equals("null")) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Email : " + email);
                    }
                }

                if (website != null) {
                    if (!website.equals("null")) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Website :" + website);
                    }
                }

                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field1);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field2);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field3);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field4);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    // Notes default to "" and are skipped when empty. Unlike the fields above, the
                    // text "null" is not filtered out here.
                    if (notes != null) {
                        if (!notes.isEmpty()) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, notes);
                        }
                    }
                } catch (Exception e) {

                }

                tmpos_order itemVModel, itemVModel1;
                float total_tax = 0;
                int z_report_status = 0;

                float total_discount = 0f;

                float total_fullfilled_amount = 0;
                float total_free_amount = 0;
                float total_cancelled_amount = 0;
                float total_pending_amount = 0;
                float total_deleted_amount = 0;
                float total_amountPaid = 0;

                float total_calculated_tax = 0;

                int todays_report = SharedPref.read("todays_report", 0);
                // Two iterators are taken because the totals loop below uses up the first one. The
                // Bill Summary section needs a fresh pass over the same orders.
                Iterator<tmpos_order> iterator = order_list.iterator();
                Iterator<tmpos_order> iterator2 = order_list.iterator();

                // All section switches are read once here, before any section is drawn. The
                // show_order_summary and show_category_report flags are read later as strings,
                // where the value must be exactly "1".
                z_report_status = SharedPref.read("z_report", 0);
                int SOLD_ITEM_REPORT = SharedPref.read("sold_item_report", 0);
                int PAYMENT_REPORT = SharedPref.read("payment_report", 1);
                int Key_number = 1;

                double calculated_total = 0.0;
                String s = df2.format(calculated_total);

                lineY += blockLine;
                try {
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Printed Report on :" + new MyUtility().createDateFormate());
                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "between : " + fromDate + " to " + toDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lineY += blockLine;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                int btt = 1;
                // This loop always runs, whichever sections are enabled, because the Z report
                // figures come from it. Tax and discount include every order. The amount buckets
                // compare states case-sensitively: "Pending" is capitalised and the others are
                // lower case. A state that matches none of them adds to no bucket.
                while (iterator.hasNext()) {

                    itemVModel1 = iterator.next();

                    String Stmt = "";
                    // The status code is "FR" for free orders and the upper-cased first letter
                    // otherwise, for example "fulfilled" gives "F". An empty or null state throws,
                    // and the outer catch ends the report at that point.
                    if (itemVModel1.getOrder_state().equals("free")) {
                        Stmt = String.valueOf(itemVModel1.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        Stmt = String.valueOf(itemVModel1.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String bill_m = String.valueOf(btt);

                    String discount_val = "";
                    if (itemVModel1.getDiscount() != null) {
                        discount_val = itemVModel1.getDiscount();
                    } else {
                        discount_val = "0.0";
                    }

                    // Total taxes
                    total_tax += itemVModel1.getOrder_level_total_taxes();

                    // Total discount
                    total_discount += Float.parseFloat(discount_val);

                    // Order level total calculated tax
                    total_calculated_tax += itemVModel1.getOrder_level_total_calculated_tax();

                    if (itemVModel1.getOrder_state().equals("fulfilled")) {
                        total_fullfilled_amount = total_fullfilled_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("free")) {
                        total_free_amount = total_free_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("cancelled")) {
                        total_cancelled_amount = total_cancelled_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("Pending")) {
                        total_pending_amount = total_pending_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("deleted")) {
                        total_deleted_amount = total_deleted_amount + itemVModel1.getOrder_total();
                    }

                    // This is recomputed on every pass, so after the loop it holds fulfilled +
                    // pending + deleted for all orders.
                    total_amountPaid = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                    btt++;
                }

                // A z_report value of 1 turns this section on; the default of 0 leaves it off.
                if (z_report_status == 1) {   //Z-Report Enable
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Sales Summary/Z Report Summary");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Printed by:");
                    // x = 300 is the value column for every label/value row in this section.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, person_name);

                    if(!machine_id.isEmpty()){
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Revenue ID:");
                    // Only the last 4 characters of machine_id are shown. A non-empty id shorter
                    // than 4 characters makes substring throw, which ends the report through the
                    // outer catch.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, machine_id.substring(machine_id.length() - 4));
                    }

                    // The charges-tax line is left out when the total is exactly 0.
                    if (total_calculated_tax != 0) {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Charges Tax:" + currency);
                        // round_off is a String.format pattern that defaults to "%.1f"; for
                        // example, 12.345 prints as "12.3". The formatting follows the device's
                        // default locale.
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_calculated_tax));
                    }
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Tax:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_tax));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Discount:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_discount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Fulfilled Amount Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_fullfilled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Free Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_free_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Cancelled Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_cancelled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Pending Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_pending_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Deleted Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_deleted_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Cash In Hand:" + currency);
                    // Cash in hand is shown as the fulfilled total alone. Free, pending, cancelled
                    // and deleted amounts are not included.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_fullfilled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Bills: " + currency);
                    // This counts every order in the list, whatever its state. currency is ""
                    // unless set elsewhere.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, order_list.size()+"");
                }
                String SHOW_ORDER_SUMMARY = SharedPref.read("show_order_summary", "0");
                if (SHOW_ORDER_SUMMARY.equals("1")) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Order Type Summary");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Order Type  Order  Net Sale  Gross Sale");

                    Iterator<OrderTypeSummary> it2 = orderTypeSummaryList.iterator();
                    while (it2.hasNext()) {
                        OrderTypeSummary tmposOrderPayment = it2.next();
                        String orderTypeString = "";

                        double netsale = tmposOrderPayment.getOrder_total();
                        double order_charges = tmposOrderPayment.getOrder_level_total_charges();
                        double order_taxes = tmposOrderPayment.getOrder_level_total_taxes();
                        // Gross sale is net sale plus charges plus taxes; for example, 100 + 10 +
                        // 5 = 115.
                        double gross_sale = (netsale + order_charges + order_taxes);

                        // Billing types outside 0 to 9 keep an empty label, but the row is still
                        // drawn.
                        if (tmposOrderPayment.getBilling_type() == 0) {
                            orderTypeString = "Quick Bill";
                        } else if (tmposOrderPayment.getBilling_type() == 1) {
                            orderTypeString = "Dine In";
                        } else if (tmposOrderPayment.getBilling_type() == 2) {
                            orderTypeString = "Pickup";
                        } else if (tmposOrderPayment.getBilling_type() == 3) {
                            orderTypeString = "Delivery";
                        } else if (tmposOrderPayment.getBilling_type() == 4) {
                            orderTypeString = "Zomato";
                        } else if (tmposOrderPayment.getBilling_type() == 5) {
                            orderTypeString = "Swiggy";
                        } else if (tmposOrderPayment.getBilling_type() == 6) {
                            orderTypeString = "Uber Eats";
                        } else if (tmposOrderPayment.getBilling_type() == 7) {
                            orderTypeString = "Dunzo";
                        } else if (tmposOrderPayment.getBilling_type() == 8) {
                            orderTypeString = "Digital Order";
                        }else if (tmposOrderPayment.getBilling_type() == 9) {
                            orderTypeString = "DineOut";
                        }

                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, lineY, bounds, orderTypeString.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 160, lineY, bounds, String.valueOf(tmposOrderPayment.getCnt()));
                        // df2 ("#.##") prints at most two decimals and drops trailing zeros, so
                        // 12.50 prints as "12.5" and 3.0 prints as "3".
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, lineY, bounds, String.valueOf(df2.format(tmposOrderPayment.getOrder_total())));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, lineY, bounds, String.valueOf(df2.format(gross_sale)));
                    }
                }

                if (PAYMENT_REPORT == 1) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Payment Type Summary");

                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "( For fulfilled orders only )");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Payment                                Count  Amount");

                    Iterator<tmpos_order_payment> it2 = paymentList.iterator();
                    while (it2.hasNext()) {
                        tmpos_order_payment tmposOrderPayment = it2.next();
                        String paymentName = tmposOrderPayment.getPayment_option();
                        // Names of up to 33 characters fit on one row. The padding added below is
                        // removed again by trim() before drawing; columns line up because each one
                        // is drawn at a fixed x.
                        int pos = 33;
                        if (paymentName.length() <= 33) {
                            paymentName = paymentName.trim();
                            int diff = pos - paymentName.length();
                            for (int i = 0; i < diff; i++) {
                                paymentName = paymentName + " ";
                            }

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getId()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());
                        } else {
                            // Longer names print their first 33 characters on the row with the
                            // count and amount. The remainder goes on its own line below.
                            String vv = paymentName.substring(0, pos);

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getId()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());

                            String vv2 = paymentName.substring(pos);

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv2.trim());
                        }
                    }


                }


                if (todays_report == 1) {

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Bill Summary");

                    lineY += blockLine;
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, lineY, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");

                    String Stmt = "";
                    while (iterator2.hasNext()) {
                        itemVModel = iterator2.next();
                        if (itemVModel.getOrder_state().equals("free")) {
                            Stmt = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                        } else {
                            Stmt = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                        }
                        // This is a running serial starting at 1, separate from the stored bill
                        // number. It continues across all rows of this section.
                        String bill_m = String.valueOf(Key_number);
                        String PayMode;

                        // The payment mode is cut to 4 characters to fit the last column at x =
                        // 320. This call assumes getPayment() is non-null.
                        if (itemVModel.getPayment().length() > 4) {
                            PayMode = itemVModel.getPayment().substring(0, 4);
                        } else {
                            PayMode = itemVModel.getPayment();
                        }

                        String discount_val = "";
                        if (itemVModel.getDiscount() != null) {
                            discount_val = itemVModel.getDiscount();
                        } else {
                            discount_val = "0.0";
                        }


                        lineY += blockLine;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, String.valueOf(bill_m + ") " + itemVModel.getBill_number()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 90, lineY, bounds, String.valueOf(itemVModel.getQuantity()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, lineY, bounds, String.valueOf(df2.format(itemVModel.getOrder_level_total_taxes())));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, lineY, bounds, String.valueOf(discount_val));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, lineY, bounds, String.valueOf(df2.format(itemVModel.getOrder_total())));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, lineY, bounds, String.valueOf(Stmt));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, lineY, bounds, String.valueOf(PayMode));

                        Key_number++;
                    }
                }

                String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
                if (SHOW_CATEGORY_REPORT.equals("1")) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Category Summary");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Category                         Qty  Amount");

                    Iterator<CategoryWiseSummary> it2 = categoryWiseSummaries.iterator();
                    while (it2.hasNext()) {
                        CategoryWiseSummary tmposOrderPayment = it2.next();
                        String paymentName = tmposOrderPayment.getTitle();

                        lineY += blockLine;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, lineY, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());

                    }
                }


                if (SOLD_ITEM_REPORT == 1) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Sold Items Summary");
                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "( For fulfilled and free orders only )");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Item Name                                   Qty     Amount");
                    Iterator<tmpos_order_child> it1 = finalItemwiseReportList.iterator();

                    while (it1.hasNext()) {
                        tmpos_order_child tmposOrderPayment = it1.next();
                        String paymentName = tmposOrderPayment.getTitle();
                        int pos = 33;
                        if (paymentName.length() <= pos) {
                            paymentName = paymentName.trim();
                            int diff = pos - paymentName.length();
                            for (int i = 0; i < diff; i++) {
                                paymentName = paymentName + " ";
                            }
                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getQuantity()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getTotal()).trim());
                        } else {
                            // Long titles print their first 33 characters plus "-" on the row with
                            // the quantity and total. The continuation starts at index 30, so a
                            // 40-character title shows characters 0 to 32, then 30 to 39.
                            String vv = paymentName.substring(0, 33);
                            String dd = vv + "-";
                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, dd.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getQuantity()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getTotal()).trim());

                            String vv2 = paymentName.substring(30);
                            // A continuation of up to 30 characters is drawn in the size-20 style.
                            // A longer one is split into 30 characters and the rest, both in the
                            // size-15 style.
                            if (vv2.length() <= 30) {
                                lineY += blockLine;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, lineY, bounds, vv2.trim());
                            } else {
                                String vv3 = vv2.substring(0, 30);
                                lineY += blockLine;
                                canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv3.trim());

                                String vv4 = vv2.substring(30);
                                lineY += blockLine;
                                canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv4.trim());

                            }
                        }

                    }
                }

                // Footer
                lineY += blockLine;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                lineY += blockLine;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, left, lineY, "Powered By TMBill (V.10.6.96)");
                // This adds a 50-pixel gap after the footer, before the blank feed lines.
                lineY = lineY + 50;
                usbBillQRcode = new USBBillQRcode();
                usbBillQRcode.setBill_bitmap(imageBitmap);
            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            if (usbBillQRcode == null) {
                usbBillQRcode = new USBBillQRcode();
            }
            usbBillQRcode.setBill_bitmap(imageBitmap);
        }
        // Blank lines to feed the paper past the cutter
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        // This is null only when order_list was empty. Otherwise it holds the bitmap, including
        // the lines drawn above.
        return usbBillQRcode;
    }

}
