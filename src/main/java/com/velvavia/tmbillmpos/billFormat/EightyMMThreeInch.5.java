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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Report printer for the 80 mm (three-inch) paper format. It draws the whole report onto one
 * bitmap, then sends that bitmap to the output stream and cuts the paper.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    String currency = "";
    @Override
    public int printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream os, int print_support,String fromDate,String toDate) {

        // The repository and stream are kept in fields, but drawing only uses the method
        // parameters.
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // All sizes here are in bitmap pixels.
        int final_size=0;
        // Each reserved row is 50 pixels, although each drawn row only advances 30 pixels. This
        // leaves room for items whose names wrap onto a second line.
        int size_order_list = order_list.size() * 50;
        int size_payment_list = paymentList.size() * 50;
        int size_orderTypeSummary_list = orderTypeSummaryList.size() * 50;
        int size_finalItemwiseReport_list = finalItemwiseReportList.size() * 50;
        int size_categoryWiseSummalist = categoryWiseSummaries.size() * 50;
        int separate_font_size_baby=1400;
        // Bitmap height is fixed before drawing. Each row in any list reserves 50 pixels, and 1400
        // pixels cover the header, section titles and footer. For example, 10 orders, 3 payments,
        // 4 order types, 20 items and 5 categories give 42 × 50 + 1400 = 3500 pixels. Anything
        // drawn below this height is clipped, so add to this sum when a section adds rows.
        final_size=size_order_list+size_categoryWiseSummalist+size_payment_list+size_orderTypeSummary_list+size_finalItemwiseReport_list+separate_font_size_baby;
        // A width of 565 pixels is the printable raster width used for this 80 mm format. All
        // column x-positions below (135 to 490) are laid out within it.
        int width = 565;
        int height = final_size;
        Bitmap imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        // Every row below moves yPos down 30 pixels before it is drawn, so yPos always holds the
        // baseline of the last row drawn.
        int yPos = 30;


        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        String address = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");


        String show_order_summary=SharedPref.read("show_order_summary","0");
        String person_name=SharedPref.read("person_name","");
        String machine_id=SharedPref.read("machine_id","");

        // With no orders, nothing is drawn, printed or cut, and the method still returns 1.
        if (order_list.size() != 0) {

            MyUtility myUtility=new MyUtility();
            int len=0;
            /**********************************************
             *
             * Store Name
             *
             ***********************************************/

            try {
                // Names of up to 28 trimmed characters fit on one bold line. Longer names are
                // split at character 28 onto a second line. A null store name throws here and is
                // caught, so the name is skipped.
                if (!(store_name.isEmpty()) && !(store_name.equals("null"))) {
                    len = store_name.trim().length();
                    if (len <= 28) {
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    } else {
                        // The untrimmed original is kept, so the second line starts exactly where
                        // the first one was cut.
                        String abc = store_name;
                        store_name = store_name.substring(0, 28);
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        String xyz1 = abc.substring(28);
                        yPos+=30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, xyz1.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
             *
             * Alt Name
             *
             */
            try {
                if (!(alt_name.isEmpty()) && !(alt_name.equals("null"))) {
                    len = alt_name.trim().length();
                    if (len <= 28) {
                        yPos += 30;

                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());

                    } else {
                        String abc = alt_name;
                        alt_name = alt_name.substring(0, 28);
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                        String xyz1 = abc.substring(28);
                        yPos+=30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, xyz1.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            /****************
             *
             * Address
             *
             ****************/

            try {
                if (!(address.isEmpty()) && !(address.equals("null"))) {
                    len = address.length();


                    // Addresses shorter than 45 characters print on one line. Longer ones print as
                    // two lines starting from fixed offsets.
                    if (len < 45) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    } else {
                        yPos += 30;
                        String abc_val = address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, abc_val);

                        yPos += 30;
                        abc_val = address.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, abc_val);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*****************
             *
             * Contact Details
             *
             *****************/


            if (!(store_phone == null)) {
                try {
                    if (!(store_phone.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (!(store_email == null)) {
                try {
                    if (!(store_email.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(store_website == null)) {
                try {
                    if (!(store_website.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field1 == null)) {
                try {
                    if (!(field1.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field2 == null)) {
                try {
                    if (!(field2.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (!(store_note == null)) {
                try {
                    if (!(store_note.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /****************
             *
             * Show Report
             *
             ****************/

            int todays_report = SharedPref.read("todays_report", 0);
            int i = 1;
            int bill_serial = 1;
            Iterator<tmpos_order> itr = order_list.iterator();
            // A second iterator over the same list is needed because the totals loop uses up the
            // first one before the bill summary is drawn.
            Iterator<tmpos_order> itr1 = order_list.iterator();
            List<tmpos_order> all_orders = new ArrayList<>();
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float sale_total = 0;
            float total_order_level_calculated_tax= 0;

            // The report date range is drawn from the caller's strings exactly as given. This
            // method does not use them to filter orders.
            yPos = yPos + 30;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on :" + new MyUtility().createDateFormate());
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "between : " + fromDate + " to " + toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            while (itr.hasNext()) {
                tmpos_order temp_order = itr.next();
                String prefix = "";
                // Free orders get a two-letter status code, so "free" shows as "FR". Every other
                // state uses its first letter, so "fulfilled" and "free" can still be told apart
                // in the status column.
                if (temp_order.getOrder_state().equals("free")) {
                    prefix = String.valueOf(temp_order.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    prefix = String.valueOf(temp_order.getOrder_state().charAt(0)).toUpperCase();
                }
                String KEY = String.valueOf(i);
                String discount = "";
                if (temp_order.getDiscount() != null) {
                    discount = temp_order.getDiscount();
                } else {
                    discount = "0.0";
                }

                String payment_type_short = "";
                if (temp_order.getPayment() != null) {
                    // Payment names are cut to 8 characters so they fit in the last column, which
                    // starts at x = 490.
                    if (temp_order.getPayment().length() > 8) {
                        payment_type_short = temp_order.getPayment().substring(0, 8);
                    } else {
                        payment_type_short = temp_order.getPayment();
                    }
                }


                // Only fulfilled orders add to the tax, discount and calculated-tax totals. Free,
                // cancelled, pending and deleted orders only add to their own amount bucket. An
                // order state that matches none of these strings is counted nowhere.
                if (temp_order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += temp_order.getOrder_total();
                    total_tax += temp_order.getOrder_level_total_taxes();
                    // A null discount was replaced with "0.0" above, so the parse never sees null.
                    // A non-numeric string would still throw and end the whole report.
                    total_discount += Float.parseFloat(discount);
                    total_order_level_calculated_tax += temp_order.getOrder_level_total_calculated_tax();
                } else if (temp_order.getOrder_state().equals("free")) {
                    total_free_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("Pending")) {
                    total_pending_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("deleted")) {
                    total_deleted_amount += temp_order.getOrder_total();
                }
                // The sale total covers fulfilled, pending and deleted orders, but not free or
                // cancelled ones. It is recomputed on every pass, so it holds the final value
                // after the loop.
                sale_total = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                i++;
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    /*
     *
     * Z Report
     */

            if (SharedPref.read("z_report", 0) == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sales Summary/Z Report Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Printed by:");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, person_name);
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Revenue ID:");
                // last four characters of the machine id, or the whole id when shorter
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, machine_id.length() > 4 ? machine_id.substring(machine_id.length() - 4) : machine_id);

                // The charges tax line is drawn only when some fulfilled order carried calculated
                // tax.
                if (total_order_level_calculated_tax != 0) {
                    yPos = yPos + 30;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Charges Tax:"+currency);
                        // The round-off preference is used directly as the format pattern. The
                        // default "%.1f" prints one decimal place, so 12.345 prints as "12.3".
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_order_level_calculated_tax));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                yPos = yPos + 30;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_tax));



                yPos = yPos + 30;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_discount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_fullfilled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_free_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_cancelled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_pending_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_deleted_amount));



                yPos = yPos + 30;
                // Cash in hand is shown as the fulfilled total, the same figure as the line above
                // it.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_fullfilled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Bills:");
                // Total Bills counts every order in the list, whatever its state.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, "" + order_list.size());
            }

      /*
       *
       * Order Type Summary
       */

            if (show_order_summary.equals("1")) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Order Type Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Order Type           Order       Net Sale      Gross Sale");
                Iterator<OrderTypeSummary> itr_order_type = orderTypeSummaryList.iterator();
                while (itr_order_type.hasNext()) {
                    OrderTypeSummary tmpos_order1 = itr_order_type.next();
                    yPos = yPos + 30;

                    double net_sale=tmpos_order1.getOrder_total();
                    double total_charges=tmpos_order1.getOrder_level_total_charges();
                    double total_taxes=tmpos_order1.getOrder_level_total_taxes();

                    // Gross sale is net sale plus charges plus taxes. For example, net 100.0,
                    // charges 5.0 and tax 18.0 give 123.0. It is printed without the round-off
                    // format.
                    double gross_sale=net_sale+total_charges+total_taxes;
                    String order_type="";
                    // Billing type codes 0 to 9 map to fixed labels. Any other code leaves the
                    // label blank, but the row is still drawn.
                    if(tmpos_order1.getBilling_type()==0)
                    {
                        order_type="Quick Bill";
                    }else if(tmpos_order1.getBilling_type()==1) {
                        order_type="Dine In";
                    }else if(tmpos_order1.getBilling_type()==2) {
                        order_type="Pickup";
                    }else if(tmpos_order1.getBilling_type()==3) {
                        order_type="Delivery";
                    }else if(tmpos_order1.getBilling_type()==4) {
                        order_type="Zomato";
                    }else if(tmpos_order1.getBilling_type()==5) {
                        order_type="Swiggy";
                    }else if(tmpos_order1.getBilling_type()==6) {
                        order_type="Uber Eats";
                    }else if(tmpos_order1.getBilling_type()==7) {
                        order_type="Dunzo";
                    }else if(tmpos_order1.getBilling_type()==8) {
                        order_type="Digital Order";
                    }else if(tmpos_order1.getBilling_type()==9) {
                        order_type="DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, order_type);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(tmpos_order1.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(tmpos_order1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(gross_sale));
                }

            }

            /*
             *
             * Show Payment Report
             *
             */

            int payment_report = SharedPref.read("payment_report", 1);
            if (payment_report == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Payment Type Summary");
                yPos = yPos + 30;
                // The caller supplies the payment rows. The subtitle states they cover fulfilled
                // orders only, so this section does no filtering of its own.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled orders only)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Payment                                                Count    Amount");

                Iterator<tmpos_order_payment> itr_payment = paymentList.iterator();

                while (itr_payment.hasNext()) {
                    tmpos_order_payment tmposOrderPayment = itr_payment.next();

                    yPos = yPos + 30;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, tmposOrderPayment.getPayment_option());
                    // The count column prints the payment row's id value.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmposOrderPayment.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmposOrderPayment.getAmount()));
                }
            }



            /*
            *
            * Bill Summary
            *
            */

            if (todays_report == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");

                while (itr1.hasNext()) {
                    tmpos_order temp_order = itr1.next();
                    String prefix1 = "";
                    if (temp_order.getOrder_state().equals("free")) {
                        prefix1 = String.valueOf(temp_order.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        prefix1 = String.valueOf(temp_order.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String KEY1 = String.valueOf(bill_serial);
                    String discount = "";
                    if (temp_order.getDiscount() != null) {
                        discount = temp_order.getDiscount();
                    } else {
                        discount = "0.0";
                    }
                    String payment_type_short = "";

                    if (temp_order.getPayment() != null) {
                        if (temp_order.getPayment().length() > 8) {
                            payment_type_short = temp_order.getPayment().substring(0, 8);
                        } else {
                            payment_type_short = temp_order.getPayment();
                        }
                    }

                    yPos = yPos + 30;
                    // The serial number restarts at 1 for each report and goes up only inside this
                    // section.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(KEY1 + ") " + temp_order.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(temp_order.getQuantity()));

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, temp_order.getOrder_level_total_taxes()));

                    // The discount is printed as stored, without the round-off format.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, discount);



                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, temp_order.getOrder_total()));

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, prefix1);

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, payment_type_short);

                    bill_serial++;
                }
            }
            String SHOW_CATEGORY_REPORT=SharedPref.read("show_category_report","0");
            if (SHOW_CATEGORY_REPORT.equals("1")) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Category Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Category                                  Sold Items    Amount");

                Iterator<CategoryWiseSummary> itr_category = categoryWiseSummaries.iterator();

                while (itr_category.hasNext()) {
                    CategoryWiseSummary tmpos_order1 = itr_category.next();
                    yPos = yPos + 30;


                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, tmpos_order1.getTitle());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, bounds, "" + tmpos_order1.getQty());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, "" + tmpos_order1.getAmount());
                }

            }

            /*
             *
             * Item Wise Sold Summary
             *
             */

            if (SharedPref.read("sold_item_report", 0) == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item Name                                                     Qty    Amount");
                Iterator<tmpos_order_child> itr_item = finalItemwiseReportList.iterator();

                while (itr_item.hasNext()) {
                    tmpos_order_child tmpos_order_child1 = itr_item.next();
                    String itname = tmpos_order_child1.getTitle();

                    int itlen = itname.length();

                    // Names of up to 33 characters are trimmed and padded with spaces to 33
                    // characters. Longer names print their first 33 characters with a hyphen, and
                    // the remainder goes on the next row without quantity or amount.
                    if (itlen <= 33) {
                        itname = itname.trim();
                        int length1 = itname.length();
                        int chr = 33 - length1;
                        String first = itname;
                        for (int x = 0; x < chr; x++) {
                            first += " ";
                        }
                        itname = first;
                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itname);
                        // Quantity and amount sit at fixed x-positions, so their alignment does
                        // not depend on the padding of the name.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child1.getQuantity()).trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child1.getTotal()).trim());
                    } else {
                        String itname1 = itname;
                        String abc = itname1;
                        // Unlike the short-name path, the name is not trimmed before this cut, so
                        // leading spaces count toward the 33 characters.
                        itname1 = itname1.substring(0, 33);
                        itname = itname1 + "-";
                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itname.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child1.getQuantity()).trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child1.getTotal()).trim());

                        String xyz1 = abc.substring(33);

                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, xyz1);

                    }
                }
            }



            /*********************
             *
             * Footer Data
             *
             ********************/


            if (!(field3 == null)) {
                try {
                    if (!(field3.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field4 == null)) {
                try {
                    if (!(field4.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

            try
            {
                // The image is sent using yPos as the used height, so the empty part of the bitmap
                // below the last line is not printed.
                fontStyleSelection.printImage8("Hello World",os, imageBitmap,yPos);

            } catch (IOException e)
            {
               e.printStackTrace();
            }
            // Feed and cut run even if sending the image failed, because the exception is caught
            // above.
            fontStyleSelection.feedCut(os);

        }

        // The result is always 1, whether or not anything was printed.
        return 1;

    }
}
