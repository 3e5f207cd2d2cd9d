package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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
import java.util.Iterator;
import java.util.List;

/**
 * Renders the sales reports as one bitmap for an 80 mm USB thermal printer. Each section is
 * switched on or off by a SharedPref flag.
 */
public class USBEightyMMThreeInch {
    OutputStream os;
    /**
     * Appended after each total label. It stays empty unless it is assigned elsewhere, so labels
     * then end at the colon.
     */
    String currency = "";

    /* Printing the reports. */
    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList,
                                   List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaries, List<CategoryWiseSummary> modal_category_wise_sale_summary,
                                   OutputStream outputStream, String from_date, String to_date) {

        os = outputStream;
        CanvasFormatting cf = new CanvasFormatting();
        Rect rectangle2 = new Rect();

        int final_size = 0;

        int order_size = order_list.size();
        order_size = order_size*(50);

        int item_size = finalItemwiseReportList.size();
        item_size = item_size*(50);

        int payment_size = paymentList.size();
        payment_size = payment_size*(50);

        int order_type_size = orderTypeSummaries.size();
        order_type_size = order_type_size*(50);

        int category_size = modal_category_wise_sale_summary.size();
        category_size = category_size*(50);

        // Estimates the canvas height before drawing: 50 px per row of each list plus a fixed 1400
        // px for the header, the Z summary and the separators. For example, 10 orders, 20 items, 3
        // payments, 2 order types and 4 categories give 39 × 50 + 1400 = 3350 px. Rows step by
        // only 30 px, so the estimate normally exceeds what is drawn and the reconfigure below
        // trims it.
        final_size = order_size+item_size+payment_size+order_type_size+category_size+1400;

        // Create bitmap
        Bitmap image = null;
        image = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);//565=80mm
        Canvas canvas = new Canvas(image);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);//Background Color

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        //Top Header
        int line_start_x = canvas.getWidth()/2;
        // The y value is the text baseline. Every printed line first advances it by 30 px, so this
        // 30 is the top margin above the first line.
        int line_start_y = 30;

        String store_name = SharedPref.read("store_name", null);
        String store_address1 = SharedPref.read("user_line_1", null); //stores_address_1
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);

        String field_1 = SharedPref.read("field1",null);
        String field_2 = SharedPref.read("field2",null);
        String field_3 = SharedPref.read("field3",null);
        String field_4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        // The round-off preference is used directly as a String.format pattern for every amount.
        // The default "%.1f" shows one decimal place, for example 12.345 as "12.3".
        String round_off_setting = SharedPref.read("round_off", "%.1f");
        String printer_user_name = SharedPref.read("person_name", "");
        String machine_id = SharedPref.read("machine_id", "");

        // Every section, the header included, is drawn only when there is at least one order.
        // Otherwise the result is a blank white bitmap.
        if (order_list.size()!=0) {
        MyUtility myUtility = new MyUtility();

            // Store Name
            try {
                // A null store name throws on isEmpty. The catch then skips the name without
                // aborting the rest of the header. The literal text "null" is also treated as
                // unset, because the preference may hold that string.
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    // Names of up to 28 characters fit on one bold line. A longer name is cut at
                    // 28, and the whole remainder goes on a second line with no further wrapping.
                    if (store_name.trim().length()<=28){
                        line_start_y += 30;
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, store_name.toUpperCase());
                    }
                    else{
                        String temp_returnName = store_name;
                        line_start_y += 30;
                        store_name = store_name.substring(0, 28);
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, store_name.toUpperCase());
                        line_start_y += 30;
                        temp_returnName = temp_returnName.substring(28);
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, temp_returnName.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!store_address1.isEmpty() && !store_address1.equals("null")) {
                    // Addresses shorter than 45 characters print on one line. Longer ones are
                    // split across two lines.
                    if (store_address1.length() <45) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, store_address1);
                    }
                    else{
                        line_start_y += 30;
                        String temp_store_address1 = store_address1.substring(0, 45);
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, temp_store_address1);
                        line_start_y += 30;
                        temp_store_address1 = store_address1.substring(46);
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, temp_store_address1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each optional header line prints only when its preference is both non-null and not
            // the literal text "null". Each printed line moves the cursor down 30 px.
            if (store_phone != null)
                if (!store_phone.equals("null")) {
                    line_start_y+=30;
                    cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Contact No : "+store_phone);
                }
            if (store_email != null) // show email in print
                try {
                    if (!store_email.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, "Email : "+store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (stores_website!=null)// show website in print
                try {
                    if (!stores_website.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, "Website :"+stores_website);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_1!=null)// show field_1 in print
                try {
                    if (!field_1.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_2!=null)// show field_2 in print
                try {
                    if (!field_2.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_2);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_3!=null)// show field_3 in print
                try {
                    if (!field_3.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_3);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_4!=null)// show field_4 in print
                try {
                    if (!field_4.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_4);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (stores_note !=null) // show header note in print
                try {
                    if (!stores_note .equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, stores_note );
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            // This flag controls whether the per-bill summary section is printed further down.
            int todays_report = SharedPref.read("todays_report", 0);

            // Two iterators over the same list are needed because the first is used up by the
            // totals loop, and the bill summary below walks the orders again.
            Iterator<tmpos_order> itr = order_list.iterator();
            Iterator<tmpos_order> itrBillSummary = order_list.iterator();

            int aCount = 1;
            int bCount = 1;

            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_tax = 0;
            float total_discount = 0;
            float order_level_total_calculated_tax = 0;

            line_start_y += 30;
            try {
                // Date formatting is wrapped so that a failure there drops only these two lines,
                // not the report.
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Printed Report on :"+new MyUtility().createDateFormate());
                line_start_y += 30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"between : "+from_date+" to "+to_date);
            }catch (Exception e){
                e.printStackTrace();
            }

            line_start_y += 30;
            //line saperator
            cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");

            // Adds each order's total to one bucket by its state string. The comparison is exact
            // and case-sensitive, so "Pending" must be capitalised as written and any other state
            // counts in no bucket. Tax, discount and calculated tax are summed for fulfilled
            // orders only.
            while (itr.hasNext()) {
                tmpos_order tmpos_order = itr.next();

                String orderStatus=null;
                // "free" gets two letters ("FR") so it is not confused with "fulfilled", which
                // also starts with F. Every other state is shown by its first letter only.
                if (tmpos_order.getOrder_state().equals("free")){
                    orderStatus = String.valueOf(tmpos_order.getOrder_state().substring(0, 2)).toUpperCase();
                }else {
                    orderStatus = String.valueOf(tmpos_order.getOrder_state().charAt(0)).toUpperCase();
                }

                String NO = String.valueOf(aCount);

                String DISC;
                if (tmpos_order.getDiscount() != null) {
                    DISC = tmpos_order.getDiscount();
                }
                else{
                    DISC = "0.0";
                }

                String PAYMode = null;
                if (tmpos_order.getPayment() != null) {
                    // Payment text is cut to 8 characters so it stays inside the last column,
                    // which starts at x = 490 on the 565 px page.
                    if (tmpos_order.getPayment().length() > 8) {
                        PAYMode = tmpos_order.getPayment().substring(0, 8);
                    } else {
                        PAYMode = tmpos_order.getPayment();
                    }
                } else PAYMode = "";

                if (tmpos_order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += tmpos_order.getOrder_total();
                    total_tax += tmpos_order.getOrder_level_total_taxes();
                    // The discount is stored as text. A non-numeric value makes parseFloat throw
                    // here, and nothing in this loop catches it.
                    total_discount += Float.parseFloat(DISC);
                    order_level_total_calculated_tax += tmpos_order.getOrder_level_total_calculated_tax();
                } else if (tmpos_order.getOrder_state().equals("free")) {
                        total_free_amount += tmpos_order.getOrder_total();
                    } else if (tmpos_order.getOrder_state().equals("cancelled")) {
                        total_cancelled_amount += tmpos_order.getOrder_total();

                    } else if (tmpos_order.getOrder_state().equals("Pending")) {
                        total_pending_amount += tmpos_order.getOrder_total();
                    } else if (tmpos_order.getOrder_state().equals("deleted")) {
                        total_deleted_amount += tmpos_order.getOrder_total();
                    }
                float total_cash_hand = total_fullfilled_amount + total_pending_amount + total_deleted_amount;


                aCount++;
            }

            // The Z report block prints the accumulated totals only when the flag equals 1. The
            // totals are computed whether or not it prints.
            int zReport = SharedPref.read("z_report", 0);
            if (zReport==1){
                line_start_y += 30;
                cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, "Sales Summary/Z Report Summary");
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Printed by: ");
                // Values in the summary sections share the right-hand column at x = 480 (430 +
                // 50). The labels start at the default left margin.
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2,printer_user_name);
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Revenue ID: ");
                // Prints only the last four characters of the machine id. An id shorter than four
                // characters makes substring throw, and that exception is not caught.
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2,machine_id.substring(machine_id.length() - 4));
                if (order_level_total_calculated_tax!=0){
                    line_start_y += 30;
                    cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Charges Tax:"+ currency);
                    cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, order_level_total_calculated_tax));
                }
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Tax:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_tax));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Discount:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_discount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Fulfilled Amount Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_fullfilled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Free Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_free_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Cancelled Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_cancelled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Pending Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_pending_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Deleted Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_deleted_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Cash In Hand:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_fullfilled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Bills:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, ""+order_list.size());

            }

            // This flag and the category flag are read as strings, while the report flags are read
            // as ints. Each toggle must be saved with the same type it is read as here.
            String is_order_type_summary_visible = SharedPref.read("show_order_summary", "0");
            if(is_order_type_summary_visible.equals("1")) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Order Type Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Order Type           Order       Net Sale      Gross Sale");

                for (OrderTypeSummary orderTypeSummary : orderTypeSummaries){
                    line_start_y+=30;
                    double net_sale = orderTypeSummary.getOrder_total();
                    double charges = orderTypeSummary.getOrder_level_total_charges();
                    double taxes = orderTypeSummary.getOrder_level_total_taxes();
                    // Gross sale is net total plus order-level charges plus taxes. For example,
                    // 100.0 + 5.0 + 18.0 gives 123.0.
                    double gross_sale = net_sale + charges + taxes;

                    String orderType = "";
                    // Maps billing type codes 0 to 9 to display labels. Any other code prints an
                    // empty label but still prints its count and amounts.
                    if (orderTypeSummary.getBilling_type()==0){
                        orderType = "Quick Bill";
                    }else if (orderTypeSummary.getBilling_type()==1){
                        orderType = "Dine In";
                    }else if (orderTypeSummary.getBilling_type()==2){
                        orderType = "Pickup";
                    }else if (orderTypeSummary.getBilling_type()==3){
                        orderType = "Delivery";
                    }else if (orderTypeSummary.getBilling_type()==4){
                        orderType = "Zomato";
                    }else if (orderTypeSummary.getBilling_type()==5){
                        orderType = "Swiggy";
                    }else if (orderTypeSummary.getBilling_type()==6){
                        orderType = "Uber Eats";
                    }else if (orderTypeSummary.getBilling_type()==7){
                        orderType = "Dunzo";
                    }else if (orderTypeSummary.getBilling_type()==8){
                        orderType = "Digital Order";
                    }else if (orderTypeSummary.getBilling_type()==9){
                        orderType = "DineOut";
                    }

                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,orderType);
                    cf.textNormalTwentyLeft(paint,canvas,190+30,line_start_y,rectangle2,String.valueOf(orderTypeSummary.getCnt()));
                    cf.textNormalTwentyLeft(paint,canvas,310+20,line_start_y,rectangle2, String.format(round_off_setting, orderTypeSummary.getOrder_total()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, gross_sale));

                }

            }



            int payment_report = SharedPref.read("payment_report",0);

            //payment summary
            if (payment_report==1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Payment Type Summary");
                line_start_y+=30;
                // Labels the payment rows as covering fulfilled orders. The list is printed
                // exactly as passed in, with no filtering here.
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"(For fulfilled orders only)");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Payment                                                Count    Amount");

                Iterator<tmpos_order_payment> paymentIterator = paymentList.iterator();
                while (paymentIterator.hasNext()){
                    tmpos_order_payment orderPayment = paymentIterator.next();
                    line_start_y+=30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,orderPayment.getPayment_option());
                    cf.textNormalTwentyLeft(paint,canvas,430+5,line_start_y,rectangle2,String.valueOf(orderPayment.getId()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, orderPayment.getAmount()));
                }
            }

            if (todays_report == 1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y = line_start_y+30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                line_start_y = line_start_y+30;
                //bill summary
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Bill Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                while (itrBillSummary.hasNext()) {
                    tmpos_order tmposOrder = itrBillSummary.next();
                    String BillNo = "";
                    String ORDERSTATUS = null;
                    // Same status abbreviation as in the totals loop: two letters for free and one
                    // letter for all other states.
                    if (tmposOrder.getOrder_state().equals("free")){
                        ORDERSTATUS = String.valueOf(tmposOrder.getOrder_state().substring(0, 2)).toUpperCase();
                    }else {
                        ORDERSTATUS = String.valueOf(tmposOrder.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String BillACC = String.valueOf(bCount);
                    String DISC;
                    if (tmposOrder.getDiscount() != null) {
                        DISC = tmposOrder.getDiscount();
                    }
                    else{
                        DISC = "0.0";
                    }
                    String PAYMode = null;
                    if (tmposOrder.getPayment() != null) {
                        if (tmposOrder.getPayment().length() > 8) {
                            PAYMode = tmposOrder.getPayment().substring(0, 8);
                        } else {
                            PAYMode = tmposOrder.getPayment();
                        }
                    } else PAYMode = "";

                    // The row label combines a running number, starting at 1, with the stored bill
                    // number, for example "3) 1045".
                    BillNo = String.valueOf(BillACC+") "+tmposOrder.getBill_number());
                    line_start_y = line_start_y+30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,String.valueOf(BillNo));
                    // Column x positions here must match the spacing of the header text above.
                    // Moving one column without the header misaligns the table.
                    cf.textNormalTwentyLeft(paint,canvas,130+5,line_start_y,rectangle2,String.valueOf(tmposOrder.getQuantity()));
                    cf.textNormalTwentyLeft(paint,canvas,190,line_start_y,rectangle2,String.format(round_off_setting, tmposOrder.getOrder_level_total_taxes()));
                    cf.textNormalTwentyLeft(paint,canvas,270,line_start_y,rectangle2,DISC);
                    cf.textNormalTwentyLeft(paint,canvas,340,line_start_y,rectangle2,String.format(round_off_setting, tmposOrder.getOrder_total()));
                    cf.textNormalTwentyLeft(paint,canvas,430+5,line_start_y,rectangle2,ORDERSTATUS);
                    cf.textNormalTwentyLeft(paint,canvas,490,line_start_y,rectangle2,PAYMode);
                    bCount++;
                }
            }

            String show_category_report = SharedPref.read("show_category_report","0");
            if (show_category_report.equals("1")) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                //Category summery
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Category Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Category                                  Sold Items    Amount");

                Iterator<CategoryWiseSummary> iterator_category_wise_sale = modal_category_wise_sale_summary.iterator();
                while (iterator_category_wise_sale.hasNext()){
                    CategoryWiseSummary tmpos_order = iterator_category_wise_sale.next();
                    line_start_y+=30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,tmpos_order.getTitle());
                    cf.textNormalTwentyLeft(paint,canvas,370,line_start_y,rectangle2,String.valueOf(tmpos_order.getQty()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, tmpos_order.getAmount()));
                }
            }

            int is_sold_items_report_visible = SharedPref.read("sold_item_report",0);

            //Sold Items summary
            if (is_sold_items_report_visible ==1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Sold Items Summary");
                line_start_y+=30;
                // Notes which orders the item list covers. The list is printed exactly as passed
                // in, with no filtering here.
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"(For fulfilled and free orders)");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Item Name                                                 Qty    Amount");

                String itemName=null;
                Iterator<tmpos_order_child> iteratorSoldItems = finalItemwiseReportList.iterator();
                while (iteratorSoldItems.hasNext()) {
                    tmpos_order_child model = iteratorSoldItems.next();
                    itemName = model.getTitle();
                    // Names of up to 33 characters are padded with spaces to 33 so the rows keep a
                    // fixed text length.
                    if (itemName.length()<=33) {
                        itemName = itemName.trim();
                        int left_space = 33 - itemName.length();
                        for (int i = 0; i<left_space; i++){
                            itemName = itemName + " ";
                        }
                        line_start_y += 30;
                        cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,itemName);
                        // Quantity at x = 430 and amount at x = 480 line up with the "Qty" and
                        // "Amount" header text.
                        cf.textNormalTwentyLeft(paint,canvas,430,line_start_y,rectangle2,String.valueOf(model.getQuantity()).trim());
                        cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, model.getTotal()).trim());
                    }
                    else{
                        // A longer name prints its first 33 characters plus "-" on the quantity
                        // and amount row. The rest goes on one or two extra lines with no figures.
                        // Anything past 66 characters lands entirely on the third line.
                        String RN = itemName;
                        itemName = itemName.substring(0,33);
                        String abc = itemName+"-";
                        line_start_y += 30;
                        cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,abc.trim());
                        cf.textNormalTwentyLeft(paint,canvas,430,line_start_y,rectangle2,String.valueOf(model.getQuantity()).trim());
                        cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, model.getTotal()).trim());
                        itemName = RN;
                        itemName = itemName.substring(33);
                        if (itemName.length()<=33) {
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,itemName.trim());
                        }
                        else{
                            String temp_returnName = itemName;
                            String return_temp_returnName = temp_returnName.substring(0 , 33);
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,return_temp_returnName.trim());
                            return_temp_returnName = temp_returnName.substring(33);
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,return_temp_returnName.trim());
                        }
                    }
                }
            }

            line_start_y+=30;
            //line saperator
            cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");

            line_start_y+=30;
            cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Powered By TMBill (V.10.6.96)");

        }

        // Adds a bottom margin so the last line clears the printer's tear bar. With an empty order
        // list nothing is drawn, and the height becomes 30 + 200 = 230 px.
        line_start_y = line_start_y+200;

        // Create a USBBillQRcode object.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {
            // Shrinks the bitmap to the height actually drawn plus the 200 px bottom margin.
            // Android's reconfigure can only reuse the existing allocation, so it throws if the
            // new size would need more bytes than createBitmap reserved. The catch then keeps the
            // full pre-sized bitmap, so the receipt still prints, only with extra blank paper.
            image.reconfigure(565, line_start_y, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(image);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the un-trimmed bitmap so the caller always receives a drawable image.
            usbBillQRcode.setBill_bitmap(image);
        }
        return usbBillQRcode;
    }

}
