package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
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
 * Renders the sales report for an 80 mm / three-inch printer onto a 565-pixel-wide bitmap, then
 * sends it as a raster image over the given stream. Every drawn line moves y_pos_30 down by 30,
 * and that final y value is the height sent to the printer, not the full bitmap height.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    /**
     * Returns 1 in every case, including when order_list is empty; then nothing is drawn, sent or
     * cut. The lists must not be null, since their sizes are read before any check.
     */
    @Override
    public int printAllReports(
            Context context,
            MposRepository mposRepository,
            List<tmpos_order> order_list,
            List<tmpos_order_child> finalItemwiseReportList,
            List<tmpos_order_payment> paymentList,
            List<OrderTypeSummary> orderTypeSummaryList,
            List<CategoryWiseSummary> categoryWiseSummaries,
            OutputStream os, int print_support, String from_date, String to_date) {

        this.mposRepository = mposRepository;
        this.os = os;

        // Create a FontStyleSelection object
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int final_size = 0;
        int size1 = order_list.size();
        // Each row in any of the five lists reserves 50 pixels of bitmap height, and rows are
        // drawn 30 pixels apart, so every list row has spare height for wrapped item names. For
        // example, 10 orders, 20 items, 3 payments, 4 order types and 5 categories reserve 42 * 50
        // = 2100 pixels, plus the 1400 base.
        int size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = finalItemwiseReportList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = paymentList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = orderTypeSummaryList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = categoryWiseSummaries.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        // The 1400-pixel base covers everything not tied to a list row: header lines, section
        // titles, separators, the Z report block and the 225-pixel tail gap.
        int default_size = 1400;

        final_size = final_size + default_size;


        // Create a mutable bitmap with some dimensions (adjust width and height as needed)
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        // Create a canvas to draw on the bitmap
        Canvas canvas = new Canvas(imageBitmap);

        // Create a paint object for drawing text
        Paint paint = new Paint();
        paint.setColor(Color.BLACK); // Set text color to black
        canvas.drawColor(Color.WHITE); // Set background color to white
        paint.setTextSize(25); // Adjust text size as needed
        paint.setTextAlign(Paint.Align.CENTER); // Set text alignment to center

        // Centred text is drawn at half the bitmap width, which is 282 for a 565-pixel bitmap.
        int x_pos = canvas.getWidth() / 2; // X position of the text
        int y_pos_30 = 30; // Y position of the text (top)


        // Get Shared values
        String store_id = SharedPref.read("store_id", null); // For saving store id
        String store_name = SharedPref.read("store_name", null);
        String username = SharedPref.read("username", null);
        String address = SharedPref.read("user_line_1", null); // For Address
        String store_phone = SharedPref.read("store_phone", null); // For phone no
        String stores_email = SharedPref.read("stores_email", null); // For stores_email
        String stores_website = SharedPref.read("stores_website", null); // For store_website
        String field1 = SharedPref.read("field1", null); // For field1
        String field2 = SharedPref.read("field2", null); // For field2
        String field3 = SharedPref.read("field3", null); // For field3
        String field4 = SharedPref.read("field4", null); // For field4
        String stores_note = SharedPref.read("stores_note", null); // For store_note
        String stores_footer_note = SharedPref.read("stores_footer_note", null); // For stores_footer_note
        // round_off holds a format pattern, not a number. Every amount is passed through
        // String.format with it, so a stored value that is not a valid float pattern makes those
        // calls throw.
        String round_off_value = SharedPref.read("round_off","%.1f");
        String person_name = SharedPref.read("person_name","");
        String machine_id = SharedPref.read("machine_id","");


        // An empty order list skips drawing, printing and the paper cut alike.
        if (order_list.size() != 0) {

            MyUtility utils = new MyUtility();

            // Print Restaurant name
            if (store_name != null) {
                try {
                    // A stored literal "null" string counts as absent, just like a real null, for
                    // every header and footer field.
                    if (!store_name.equals("null")) {
                        // Names up to 28 characters fit on one line
                        if (store_name.trim().length() <= 28) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, store_name.toUpperCase());

                        } else {
                            String store_name_temp = store_name;
                            String temp_length = store_name.substring(0, 28);
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, temp_length.toUpperCase());

                            temp_length = store_name_temp.substring(28);
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, temp_length.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    // Handle any other exceptions that may occur during execution
                    e.printStackTrace(); // Log the exception for debugging purposes
                }
            }

            // Print address
            try
            {
                if(address != null) {
                    if (!address.equals("null")) {
                        // Addresses of 45 characters or more go on two lines. The second substring
                        // starts at index 46, so an address of exactly 45 characters makes it
                        // throw; the surrounding catch then leaves only the first line drawn.
                        if (address.length() < 45) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, address);

                        } else {

                            y_pos_30 = y_pos_30 + 30;
                            String small_address = address.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, small_address);

                            y_pos_30 = y_pos_30 + 30;
                            small_address = address.substring(46);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, small_address);
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Print Contact No
            if(store_phone != null)
            {
                if(!store_phone.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Contact No : "+store_phone);
                }
            }

            if(stores_email != null)
            {
                if(!stores_email.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Email : "+stores_email);
                }
            }

            // Print Website
            if(stores_website != null)
            {
                if(!stores_website.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Website :"+stores_website);

                }
            }


            // Print field1
            try
            {
                if(field1 != null) {
                    if (!field1.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field1);

                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }


            // Print field2
            try
            {
                if(field2 != null) {
                    if (!field2.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field2);
                    }
                }
            }
            catch (Exception e){

            }


            // Print store_note
            try
            {
                if(stores_note != null) {
                    if (!stores_note.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, stores_note);
                    }
                }
            }
            catch (Exception e){

            }


            // Read here but only checked after the summary sections, to decide whether the
            // per-bill table is printed.
            int todays_report = SharedPref.read("todays_report",0);

            // Two iterators over the same list: the first is used up by the totals loop, and the
            // second is kept fresh for the bill-by-bill table later.
            Iterator myVeryOwnIterator = order_list.iterator();
            Iterator myVeryOwnIterator2 = order_list.iterator();

            List<tmpos_order> orderList = new ArrayList<>();


            int temp_counter = 1;
            // Totals are float sums, so rounding error can build up over many orders; the printed
            // values are rounded only by the round_off pattern.
            float total_tax= 0,total_fullfilled_amount = 0,total_free_amount = 0,total_cancelled_amount = 0,total_pending_amount = 0,total_deleted_amount = 0,total_discount= 0;
            float order_level_total_charges = 0;


            //   ************* Printed on and from date time ************
            y_pos_30 = y_pos_30 + 30;

            try {

                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Printed Report on :" + new MyUtility().createDateFormate());

                // ************Printing area for date and time ********************
                y_pos_30 = y_pos_30 + 30;
                // Print printed date

                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "between : " + from_date + " to " + to_date);


            } catch (Exception e) {
                e.printStackTrace();
            }


            // print --------------------------------------------------------------------------------------------------------------------------
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // sum up the order totals by order state
            while (myVeryOwnIterator.hasNext()) {
                String KEY1 = String.valueOf(temp_counter);
                tmpos_order my_order_bill = (tmpos_order) myVeryOwnIterator.next();
                // A null discount counts as "0.0". A non-numeric discount string makes
                // Float.parseFloat throw and stops the report.
                String discount = "0.0";
                if (my_order_bill.getDiscount() != null) {
                    discount = my_order_bill.getDiscount();
                }

                // Only fulfilled orders contribute tax, discount and calculated charges; the other
                // states add just their order total.
                if (my_order_bill.getOrder_state().equals("fulfilled")) {

                    total_fullfilled_amount = total_fullfilled_amount + my_order_bill.getOrder_total();
                    total_tax = total_tax + my_order_bill.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(discount);
                    order_level_total_charges = order_level_total_charges + my_order_bill.getOrder_level_total_calculated_tax();
                } else if (my_order_bill.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + my_order_bill.getOrder_total();

                } else if (my_order_bill.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + my_order_bill.getOrder_total();

                } else if (my_order_bill.getOrder_state().equals("Pending")) {

                    total_pending_amount = total_pending_amount + my_order_bill.getOrder_total();
                } else if (my_order_bill.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + my_order_bill.getOrder_total();
                }
                float total_sales = total_fullfilled_amount + total_pending_amount + total_deleted_amount;


                temp_counter = temp_counter + 1;
            }

            // print report table if z report is enabled
            int z_report_value = SharedPref.read("z_report", 0);
            // The Z report appears only when the preference is exactly 1, and it defaults to off.
            if (z_report_value == 1) {
                // Sales summary / Z report
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Sales Summary/Z Report Summary");

                //----------------------Total summary Report Header--
                // Print "Printed by:"
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Printed by:");
                // Labels start at the left edge and values at x = 480, leaving about 85 pixels for
                // each value on the 565-pixel bitmap.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, person_name);

                // Print Revenue ID (last four characters of the machine id)
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Revenue ID:");
                // Math.max keeps the start index at zero or above, so a machine id shorter than
                // four characters prints whole, and an empty one prints nothing.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, machine_id.substring(Math.max(0, machine_id.length() - 4)));

                // The charges line is left out entirely when the total is exactly zero.
                if (order_level_total_charges != 0) {

                    y_pos_30 = y_pos_30 + 30;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Charges Tax:" + currency);
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, order_level_total_charges));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Print total tax
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Tax:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_tax));

                // Print total discount
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Discount:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_discount));

                // print Total Fullfilled Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Fulfilled Amount Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_fullfilled_amount));

                // print Total Free Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Free Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_free_amount));

                // print Total Cancelled Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Cancelled Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_cancelled_amount));

                // print Total Pending Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Pending Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_pending_amount));

                // print Total Deleted Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Deleted Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_deleted_amount));


                // print Total Cash in Hand:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Cash In Hand:" + currency);
                // Cash in hand prints the same value as the fulfilled total.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_fullfilled_amount));


                // print Total Bills:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Bills:");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, order_list.size() + "");


            }
            //----------------------Order Type Report--
            // if show order_summary is 1 then print
            String show_order_summary = SharedPref.read("show_order_summary", "0");
            // This flag is stored as the string "1", unlike the integer flags for the Z, payment
            // and sold item reports.
            if (show_order_summary.equals("1")) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print order type summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Order Type Summary");

                //----------------------Order type summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Order Type           Order       Net Sale      Gross Sale");

                // Print Orders from here
                Iterator myVeryOwnIterator3 = orderTypeSummaryList.iterator();
                while (myVeryOwnIterator3.hasNext()) {

                    OrderTypeSummary mmyOrderTypeSummary = (OrderTypeSummary) myVeryOwnIterator3.next();
                    y_pos_30 = y_pos_30 + 30;

                    // calculate gross sales
                    double net_sale = mmyOrderTypeSummary.getOrder_total();
                    double order_charges = mmyOrderTypeSummary.getOrder_level_total_charges();
                    double order_level_total_taxes = mmyOrderTypeSummary.getOrder_level_total_taxes();

                    // Gross sale adds order-level charges and taxes to the net order total. For
                    // example, net 100.0 with charges 5.0 and taxes 18.0 gives 123.0.
                    double gross_sale = net_sale + order_charges + order_level_total_taxes;

                    // print order type, count, net sale and gross sale
                    String order_type = "";

                    // Billing type codes 0 to 9 map to fixed labels. Any other code leaves the
                    // label blank but still prints the row.
                    if(mmyOrderTypeSummary.getBilling_type() == 0) {
                        order_type = "Quick Bill";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 1) {
                        order_type = "Dine In";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 2) {
                        order_type = "Pickup";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 3) {
                        order_type = "Delivery";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 4) {
                        order_type = "Zomato";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 5) {
                        order_type = "Swiggy";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 6) {
                        order_type = "Uber Eats";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 7) {
                        order_type = "Dunzo";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 8) {
                        order_type = "Digital Order";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 9) {
                        order_type = "DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, order_type);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y_pos_30, bounds, String.valueOf(mmyOrderTypeSummary.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y_pos_30, bounds, String.format(round_off_value, mmyOrderTypeSummary.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, gross_sale));
                }

            }


            //----------------------Payment Type Report--
            //if payment report is enabled print this
            int payment_report = SharedPref.read("payment_report", 1);
            // The payment section defaults to shown, unlike the other optional sections.
            if (payment_report == 1) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print payment type summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Payment Type Summary");

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "(For fulfilled orders only)");

                //----------------------Payment summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Payment                                                Count    Amount");

                // Print payments from here
                Iterator myVeryOwnIterator3 = paymentList.iterator();
                while (myVeryOwnIterator3.hasNext()) {

                    tmpos_order_payment mytmposPayment = (tmpos_order_payment) myVeryOwnIterator3.next();
                    y_pos_30 = y_pos_30 + 30;
                    // print payment and count and amount
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, mytmposPayment.getPayment_option());
                    // The Count column is filled from getId() of the payment row.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y_pos_30, bounds,  String.valueOf(mytmposPayment.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, mytmposPayment.getAmount()));
                }
            }

            //----------------------Bill wise Report--
            if (todays_report == 1) {
                // Print orders table from here
                int temp_count = 1;

                // Detailed order Report Header
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print bill summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Bill Summary");

                //----------------------Bill summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "BillNo     Qty    Tax     Disc     Amt     Sts     Paid");

                // This nested check repeats the outer condition and is always true at this point.
                if (todays_report == 1) {

                    while (myVeryOwnIterator2.hasNext()) {
                        String KEY1 = String.valueOf(temp_count);
                        tmpos_order my_order_bill = (tmpos_order) myVeryOwnIterator2.next();

                        String PayMode = "";
                        if (my_order_bill.getPayment() != null) {
                            if (my_order_bill.getPayment() != null) {
                                // Payment mode text is cut to 8 characters to fit the last column,
                                // which starts at x = 490.
                                if (my_order_bill.getPayment().length() > 8) {
                                    PayMode = my_order_bill.getPayment().substring(0, 8);
                                } else {
                                    PayMode = my_order_bill.getPayment();
                                }
                            }
                        }

                        // print order number
                        String discount = "0.0";
                        String order_state = "";


                        if (my_order_bill.getDiscount() != null) {
                            discount = my_order_bill.getDiscount();
                        }

                        // "free" is shown as "FR" and every other state as its first letter in
                        // upper case. The two-letter form keeps "free" apart from "fulfilled",
                        // which prints as "F".
                        if (my_order_bill.getOrder_state().equals("free")) {
                            order_state = String.valueOf((my_order_bill.getOrder_state().substring(0, 2))).toUpperCase();
                        } else {
                            order_state = String.valueOf(my_order_bill.getOrder_state().charAt(0)).toUpperCase();
                        }

                        // print order Report
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, String.valueOf(KEY1 + ") " + my_order_bill.getBill_number()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, y_pos_30, bounds, String.valueOf(my_order_bill.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, y_pos_30, bounds, String.format(round_off_value, my_order_bill.getOrder_level_total_taxes()));
                        // Discount is printed as the raw stored string, not through the round_off
                        // pattern.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, y_pos_30, bounds, discount);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, y_pos_30, bounds, String.format(round_off_value, my_order_bill.getOrder_total()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y_pos_30, bounds, order_state);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, y_pos_30, bounds, PayMode);

                        temp_count = temp_count + 1;
                    }
                }
            }



            // <----------------Print Category Report-------------------->

            String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
            // Also a string flag, which defaults to "0", so the category section is off unless it
            // is set.
            if (SHOW_CATEGORY_REPORT.equals("1")) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print category summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Category Summary");

                //----------------------Category summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Category                                  Sold Items    Amount");

                // Print category wise totals from here
                for (CategoryWiseSummary categoryWiseSummary : categoryWiseSummaries) {
                    y_pos_30 = y_pos_30 + 30;
                    // print category Title
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, categoryWiseSummary.getTitle());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, y_pos_30, bounds, String.valueOf(categoryWiseSummary.getQty()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, categoryWiseSummary.getAmount()));

                }
            }


            //----------------------sold item Report--
            int sold_item_report = SharedPref.read("sold_item_report", 0);
            // The sold item section defaults to off.
            if (sold_item_report == 1) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print sold items summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Sold Items Summary");

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "(For fulfilled and free orders)");


                //----------------------Sold items Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Item Name                                                 Qty    Amount");

                // Print item wise orders from here
                Iterator myVeryOwnIterator3 = finalItemwiseReportList.iterator();
                while (myVeryOwnIterator3.hasNext()) {
                    tmpos_order_child mychild_item = (tmpos_order_child) myVeryOwnIterator3.next();

                    // print item name, wrapped at 33 characters
                    String abc = mychild_item.getTitle();
                    // Names of 33 characters or fewer are trimmed and padded back to 33 characters
                    // with trailing spaces. Quantity and total print as raw String.valueOf values,
                    // not through round_off.
                    if (abc.length() <= 33) {
                        abc = abc.trim();
                        int zz = 33 - abc.length();
                        for (int a = 0; a < zz; a++) {
                            abc = abc + " ";
                        }

                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 430, y_pos_30, bounds, String.valueOf(mychild_item.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.valueOf(mychild_item.getTotal()).trim());

                    } else {
                        // Longer names take up to three lines: 33 characters plus a hyphen on the
                        // line with the quantity and amount, the next 33 characters, then all that
                        // remains with no further wrapping. For example, an 80-character name
                        // prints as 33 + 33 + 14.
                        String abc_temp = abc;
                        abc = abc.substring(0, 33);
                        abc = abc + "-";
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 430, y_pos_30, bounds, String.valueOf(mychild_item.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.valueOf(mychild_item.getTotal()).trim());


                        abc_temp = abc_temp.substring(33);
                        if (abc_temp.length() <= 33) {

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp.trim());

                        } else {

                            String abc_temp2 = abc_temp.substring(0, 33);

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp2.trim());

                            abc_temp2 = abc_temp.substring(33);

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp2.trim());
                        }
                    }
                }
            }


            // Separator before the footer fields
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // Print field3
            try
            {
                if (field3 != null) {
                    // Only field3 also treats an empty string as absent; the other fields print an
                    // empty line for it.
                    if (!field3.isEmpty()) {
                        if (!field3.equals("null")) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field3);

                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Print field4
            try
            {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field4);


                    }
                }
            }
            catch (Exception e){

            }

            // Bottom separator
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // Bottom note
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Powered By TMBill (V.10.6.96)");


            // we are adding extra space here
            y_pos_30 = y_pos_30 + 225;

            // print_support picks the raster encoding: 0 uses 8-dot image printing and 1 uses
            // 24-dot ESC bitmap data. Any other value sends no image, but the feed and cut below
            // still run.
            if (print_support == 0) { // print 8 Data
                try {
                    String message = "Hello World";
                    fontStyleSelection.printImage8(message, os, imageBitmap, y_pos_30); // Use the created bitmap
                } catch (IOException e) {
                    e.printStackTrace();

                    // retry the print once
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, y_pos_30);
                    } catch (Exception exx) {
                        e.printStackTrace();
                    }
                }
            } else if (print_support == 1) { // print 24 data
                try {
                    byte[] bitmapBytes = ESCUtil.printBitmap(imageBitmap, y_pos_30, 1);
                    fontStyleSelection.sendData(os, bitmapBytes);

                } catch (IOException e) {
                    e.printStackTrace();

                    // retry the print once
                    try {
                        // Inside the print_support == 1 branch, the 8-dot choice here can never be
                        // taken, so the retry always resends the 24-dot data.
                        if (print_support == 0) { // print 8 Data
                            String message = "Hello World";
                            fontStyleSelection.printImage8(message, os, imageBitmap, y_pos_30); // Use the created bitmap
                        } else if (print_support == 1) { // print 24 data
                            byte[] bitmapBytes = ESCUtil.printBitmap(imageBitmap, y_pos_30, 1);
                            fontStyleSelection.sendData(os, bitmapBytes);
                        }
                    } catch (Exception exx) {
                        e.printStackTrace();
                    }

                }
            }

            // The feed and cut run even when both send attempts failed. Any exception they raise
            // leaves the method.
            fontStyleSelection.feedCutBluetoothNew(os);


        }

            return 1;
    }
}
