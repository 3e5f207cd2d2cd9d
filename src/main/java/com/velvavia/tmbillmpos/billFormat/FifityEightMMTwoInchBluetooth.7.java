package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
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

/**
 * Renders the sales report for a 58 mm (two inch) printer as one bitmap on a canvas, then sends it
 * over the Bluetooth output stream. The bitmap is 400 px wide, and every row is drawn at a running
 * y position.
 */
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection{


    /**
     * Both fields are set to the same stream passed into printAllReports. Only os is written to
     * here.
     */
    OutputStream os,os1;
    MposRepository mposRepository;
    /**
     * Stays empty in this class, so the "Total ...:" labels get nothing appended after the colon.
     */
    String currency = "";

    static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Always returns 1. Exceptions are caught and printed rather than passed to the caller, so the
     * return value does not show whether printing worked.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support, String fromDate, String toDate) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

           // Estimates the bitmap height as 50 px per row of every list plus 1400 px for the
           // header, labels and footer. For example, 10 orders, 20 items, 3 payments, 4 order
           // types and 5 categories give 42 * 50 + 1400 = 3500 px.
           int final_size = (order_list.size()*50)+(finalItemwiseReportList.size()*50)+(paymentList.size()*50)+(orderTypeSummaryList.size()*50)+(categoryWiseSummaries.size()*50)+(1400);

        // The bitmap uses 4 bytes per pixel, so a 3500 px tall bitmap at 400 px wide needs 400 *
        // 3500 * 4 = 5,600,000 bytes. Long lists grow this memory use in direct proportion.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size , Bitmap.Config.ARGB_8888);

        // Every drawn row moves yPos down by this amount. The default is 30 px when the preference
        // is not set.
        int line_spacing = SharedPref.read("line_spacing",30);


        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centered text is drawn at half the canvas width, which is 200 for the 400 px bitmap.
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        try{
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        // With no orders, nothing is drawn. The printer is still fed and cut, and the blank bitmap
        // is still passed to setEmail.
        if(order_list.size() != 0){
        MyUtility myUtility = new MyUtility();

        String name = SharedPref.read("store_name","");

        String alt_name = SharedPref.read("alternative_outlet_name","");

        String address = SharedPref.read("user_line_1","");

        String phone = SharedPref.read("store_phone","");
        String email = SharedPref.read("stores_email","");
        String website = SharedPref.read("stores_website","");
        String field1 = SharedPref.read("field1","");
        String field2 = SharedPref.read("field2","");
        String field3 = SharedPref.read("field3","");
        String field4 = SharedPref.read("field4","");
        String reporting = SharedPref.read("stores_note","");
        String cashier = SharedPref.read("person_name","");
        String randomNumber = SharedPref.read("machine_id","");
        // This is a String.format pattern, not a number. With the default "%.1f", a value of
        // 12.345 prints as "12.3".
        String round_off_value = SharedPref.read("round_off","%.1f");

        try {

            // The literal text "null" is treated the same as an empty name, so neither prints a
            // line.
            if ((!name.isEmpty()) && (!name.equals("null"))) {

                // Names are split after 19 characters. Everything past the 19th character goes on
                // one second line, however long it is. A 25 character name prints as 19
                // characters, then 6.
                if(name.trim().length() <= 19){

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                }
                else{
                    yPos = yPos +line_spacing;
                    String name_first = name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name_first.toUpperCase());

                    yPos = yPos +line_spacing;
                    name = name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                }


            }
        } catch (Exception e) {
        }

        try {

            // The alternative name follows the same 19 character split as the store name.
            if ((!alt_name.isEmpty()) && (!alt_name.equals("null"))) {
                if(alt_name.trim().length() <= 19){

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name.toUpperCase());
                }
                else{
                    yPos = yPos +line_spacing;
                    String alt_name_first = alt_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name_first.toUpperCase());

                    yPos = yPos +line_spacing;
                    alt_name = alt_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name.toUpperCase());
                }


            }
        } catch (Exception e) {
        }

        try {
            if (!address.isEmpty()) {

                if (!address.equals("null")) {

                    // The address prints on at most two lines of 36 characters each. Characters
                    // past the 72nd are never drawn. An 80 character address prints characters 0
                    // to 35, then 36 to 71.
                    if(address.length() < 36){

                        yPos = yPos +line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address);
                    }else{
                        yPos = yPos +line_spacing;
                        String address_temp = address.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address_temp);
                        String address_temp_1 = address.substring(36,address.length());

                        if(address_temp_1.length() > 36){

                            String test = address_temp_1.substring(0,address_temp_1.length());

                            if(test.length() > 36){

                                test = test.substring(0,test.length());

                                if(test.length() > 36){
                                    yPos = yPos +line_spacing;
                                    String test1 = test.substring(0,36);
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test1);
                                }
                                else{
                                    yPos = yPos +line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test);
                                }
                            }
                            else{
                                yPos = yPos +line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test);
                            }
                        }else{
                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address_temp_1);
                        }
                    }

                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try {
        // Only null and "null" are skipped. An empty phone still prints the "Contact No : " label.
        // The email, website, field and note lines below behave the same way.
        if (!(phone == null)) {
        if(!(phone.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact No : "+phone);


        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(email == null)) {
        if(!(email.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+email);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(website == null)) {
        if(!(website.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website :"+website);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(field1 == null)) {
        if(!(field1.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);

        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(field2 == null)) {
        if(!(field2.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field2);

        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try {
        if (!(reporting == null)) {
        if (!(reporting.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,reporting);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }


        // Two separate iterators are taken over the same list. The first is used up by the totals
        // loop, and the second is kept for the bill summary further down.
        Iterator<tmpos_order> order_list_iterator = order_list.iterator();
        Iterator<tmpos_order> list = order_list.iterator();
        double total_netsale = 0.0f;
        df2.format(total_netsale);

        int key = 1;
        int key1 = 1;
        float total_tax = 0.0f;
        float total_discount = 0.0f;
        float total_fullfilled_amount = 0.0f;
        float total_free_amount = 0.0f;
        float total_cancelled_amount = 0.0f;
        float total_pending_amount = 0.0f;
        float total_deleted_amount = 0.0f;
        float order_level_total_calculated_tax = 0.0f;

        // The bill summary section is printed only when this preference is 1.
        int todays_report = SharedPref.read("todays_report",0);

        yPos = yPos +line_spacing;


        try {
        String date = "Printed Report on :"+myUtility.createDateFormate();

        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,date);

        yPos = yPos +line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"between : "+fromDate +" to "+ toDate);
        }catch (Exception e){
            e.printStackTrace();
        }

        yPos = yPos +line_spacing;

        // A dashed line across the paper width separates each section.
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

        try{
        // Adds up tax, discount, calculated tax and the total for each order state over all
        // orders. The discount text is parsed with Float.parseFloat, so a non-numeric discount
        // throws. The outer catch then skips the rest of the report, including printing.
        while (order_list_iterator.hasNext()) {
            tmpos_order itemVModel = order_list_iterator.next();

            String disc = "0.0";

            if(itemVModel.getDiscount() != null){
                disc = itemVModel.getDiscount();
            }
            total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
            total_discount  = total_discount + Float.parseFloat(disc);
            order_level_total_calculated_tax = order_level_total_calculated_tax +  itemVModel.getOrder_level_total_calculated_tax();

            // State matching is case-sensitive, and "Pending" is capitalised. An order in any
            // other state adds to tax and discount but to none of the state totals.
            if (itemVModel.getOrder_state().equals("fulfilled")) {
                total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("free")){
                total_free_amount = total_free_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("cancelled")){
                total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("Pending")){
                total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("deleted")){
                total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
            }

            float total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
            key++;
        }

            int z_report = SharedPref.read("z_report",0);

            // The summary block is printed only when the z_report preference is 1. The default is
            // 0.
            if(z_report == 1){
                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Sales Summary/Z Report Summary");


                yPos = yPos +line_spacing;


                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Printed by:");
                // x = 300 places the value column to the right of its label.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,cashier);


                if (!randomNumber.isEmpty()) {

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Revenue ID:");
                    // Only the last four characters of the machine id print. An id that is not
                    // empty but shorter than 4 characters throws and ends the report in the outer
                    // catch.
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,randomNumber.substring(randomNumber.length() - 4));
                }



                // The charges tax line is left out when the total is exactly zero.
                if(order_level_total_calculated_tax != 0.0f){
                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Charges Tax:"+currency);
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,order_level_total_calculated_tax));
                }

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Tax:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_tax));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Discount:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_discount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Fulfilled Amount Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_fullfilled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Free Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_free_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Cancelled Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_cancelled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Pending Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_pending_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Deleted Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_deleted_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Cash In Hand:"+currency);
                // Cash in hand shows the same value as the fulfilled total.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_fullfilled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Bills: "+currency);
                // Counts every order in the list, whatever its state.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,""+order_list.size());


            }

            String show_order_summary = SharedPref.read("show_order_summary","0");

            // The flag is stored as a String preference here, while z_report is stored as an int.
            if(show_order_summary.equals("1")){

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Order Type Summary");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Order Type     Order    NetSale   GrossSale");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                Iterator<OrderTypeSummary> list_ = orderTypeSummaryList.iterator();

                while (list_.hasNext()) {
                    OrderTypeSummary order_list1 = list_.next();
                    double nsale = order_list1.getOrder_total();
                    double order_level_total_charges = order_list1.getOrder_level_total_charges();
                    double order_level_total_taxes = order_list1.getOrder_level_total_taxes();

                    // Gross sale is the net total plus charges plus taxes. For example, 100 + 5 +
                    // 18 gives 123.
                    double gsale = nsale+order_level_total_charges+order_level_total_taxes;
                    String type = "";

                    // Billing types 0 to 9 map to labels. Any other value prints an empty type
                    // with its numbers.
                    if(order_list1.getBilling_type() == 0){
                        type = "Quick Bill";
                    }
                    else if(order_list1.getBilling_type() == 1){
                        type = "Dine In";
                    }
                    else if(order_list1.getBilling_type() == 2){
                        type = "Pickup";
                    }
                    else if(order_list1.getBilling_type() == 3){
                        type = "Delivery";
                    }
                    else if(order_list1.getBilling_type() == 4){
                        type = "Zomato";
                    }
                    else if(order_list1.getBilling_type() == 5){
                        type = "Swiggy";
                    }
                    else if(order_list1.getBilling_type() == 6){
                        type = "Uber Eats";
                    }
                    else if(order_list1.getBilling_type() == 7){
                        type = "Dunzo";
                    }
                    else if(order_list1.getBilling_type() == 8){
                        type = "Digital Order";
                    }
                    else if(order_list1.getBilling_type() == 9){
                        type = "DineOut";
                    }

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,type.trim());
                    // The column x positions (160, 210, 310) line up under the header text on a
                    // 400 px canvas.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,160,yPos,bounds,String.valueOf(order_list1.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.format(round_off_value,order_list1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.format(round_off_value,gsale));

                }
            }

            int payment_report = SharedPref.read("payment_report",1);

            // This section prints unless the preference is changed from its default of 1.
            if(payment_report == 1){
                String gap = " ";
                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Payment Type Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"( For fulfilled orders only )");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Payment                                Count  Amount");

            Iterator<tmpos_order_payment> list_ = paymentList.iterator();

            while (list_.hasNext()) {
                tmpos_order_payment order_list1 = list_.next();
                String textvalue1 = order_list1.getPayment_option();

                int textlen1 = textvalue1.length();
                // Padding to 33 characters and then trimming leaves the text unchanged. The
                // columns are aligned only by the fixed x positions 270 and 310.
                if (textlen1 <= 33) {
                    String changedString = textvalue1.trim();
                    int total_char = 33 - changedString.length();
                    for (int i = 0; i < total_char; i++) {
                        changedString = changedString + gap;
                    }
                    yPos = yPos +line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,changedString.trim());
                    // The "Count" column is filled from getId().
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getId()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());

                } else {
                    String changedString = textvalue1;
                    String test4 = changedString.substring(0, 33);
                    yPos = yPos +line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test4.trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getId()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());

                    String test5 = changedString.substring(33);

                    yPos = yPos +line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5.trim());

                }

            }

            }



            // Uses the second iterator, because the first was consumed by the totals loop.
            if(todays_report == 1){



                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill Summary");

                yPos = yPos +line_spacing ;
                canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,"BillNo      Qty   Tax    Disc    Amt     Sts     Paid");

                while (list.hasNext()) {
                    tmpos_order order_list1 = list.next();

                    String status = "";

                    // "free" is shown as "FR" so it does not clash with the "F" for fulfilled.
                    // Other states show only their first letter, upper-cased. An empty state
                    // string throws here.
                    if (order_list1.getOrder_state().equals("free")) {
                        status = String.valueOf(order_list1.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        status = String.valueOf(order_list1.getOrder_state().charAt(0)).toUpperCase();
                    }
                    // key1 numbers the rows from 1 in list order.
                    String sno = String.valueOf(key1);

                    String order = order_list1.getDiscount();


                    if(order_list1.getDiscount() != null){
                        order = order_list1.getDiscount();
                    }
                    else{

                        order = "0.0";
                    }
                    String pay_option = "";

                    if(order_list1.getPayment() != null){

                        // The payment name is cut to 4 characters so it fits the last column.
                        if(order_list1.getPayment().length() > 4){
                            pay_option = order_list1.getPayment().substring(0,4);
                        }
                        else{
                            pay_option = order_list1.getPayment();
                        }

                    }

                    yPos = yPos +line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,String.valueOf(sno+ ") "+order_list1.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,90,yPos,bounds,String.valueOf(order_list1.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,120,yPos,bounds,String.format(round_off_value,order_list1.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,180,yPos,bounds,order);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,220,yPos,bounds,String.format(round_off_value,order_list1.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,290,yPos,bounds,status);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,320,yPos,bounds,pay_option);
                    key1++;

                }
            }


            String show_category_report = SharedPref.read("show_category_report","0");

            // The category section prints only when the preference is the string "1".
            if(show_category_report.equals("1")){

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Category Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Category                         Qty  Amount");


                Iterator<CategoryWiseSummary> list_ = categoryWiseSummaries.iterator();

                while (list_.hasNext()) {
                    CategoryWiseSummary order_list1 = list_.next();
                    String textvalue1 = order_list1.getTitle();

                    yPos = yPos +line_spacing;

                    // Category titles are not wrapped, so a long title can run under the Qty and
                    // Amount columns.
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,textvalue1.trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,240,yPos,bounds,String.valueOf(order_list1.getQty()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());


                }


            }



            int sold_item_report = SharedPref.read("sold_item_report",0);

            // Printed only when the sold item preference is 1.
            if(sold_item_report == 1){

                String gap = " ";
                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Sold Items Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"( For fulfilled and free orders only )");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Item Name                                 Qty     Amount");


                Iterator<tmpos_order_child> list_ = finalItemwiseReportList.iterator();
                while (list_.hasNext()) {
                    tmpos_order_child order_list1 = list_.next();
                    String textvalue1 = order_list1.getTitle();

                    int textlen1 = textvalue1.length();
                    // Titles of 30 characters or fewer print on one line, and their total is
                    // printed with String.valueOf rather than the round-off pattern.
                    if (textlen1 <= 30) {
                        String changedString = textvalue1.trim();
                        int total_char = 30 - changedString.length();
                        for (int i = 0; i < total_char; i++) {
                            changedString = changedString + gap;
                        }

                        yPos = yPos +line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,changedString.trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getTotal()).trim());


                    } else {
                        // Longer titles print their first 30 characters with a trailing "-".
                        // Characters 30 to 59 go on a second line, and everything after that on a
                        // third line of any length.
                        String changedString = textvalue1;
                        String test4 = changedString.substring(0, 30);
                        yPos = yPos +line_spacing;
                        String abc = test4+"-";
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,abc.trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getQuantity()).trim());
                        // Long titles format the total with the round-off pattern, so the two
                        // branches can show the same amount with different decimals.
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.format(round_off_value,order_list1.getTotal()).trim());


                        String test5_nt = changedString.substring(30);

                        if(test5_nt.length() > 30){

                            String test6 = test5_nt.substring(0, 30);

                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test6.trim());

                            test5_nt = test5_nt.substring(30);

                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5_nt.trim());
                        }
                        else{
                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5_nt.trim());

                        }

                    }

                }
            }



            if(field3 != null) {
                if (!(field3.equals("null"))) {
                    try {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field3);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if(field4 != null) {
                if (!(field4.equals("null"))) {
                    try {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By PosBright (V.10.6.96)");

            // Adds a 100 px blank margin below the footer before cutting.
            yPos = yPos + 100;

            // If the drawing ran past the bitmap, the height sent is final_size, since yPos -
            // (yPos - final_size) equals final_size. For example, yPos 3600 with final_size 3500
            // sends 3500 rows. Otherwise only yPos rows are sent, which crops the unused blank
            // tail.
            if (yPos > final_size) {
                int diff = yPos-final_size;
                int final_size_again = yPos - diff;
                // A print_support value of 1 sends ESC/POS raster data built by ESCUtil. Every
                // other value, including 0, goes through printImage7.
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, final_size_again);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, final_size_again, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, final_size_again);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Both feed-and-cut calls run, in this order, after the image is sent.
            fontStyleSelection.feedCutBluetooth(os);
            fontStyleSelection.feedCutBluetoothNew(os);
            // The same bitmap that was printed is also passed on after printing.
            ResetBillNoClass.setEmail(imageBitmap , context);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    else{
        // Empty-report path: the paper is fed and cut, and the white bitmap is passed on.
        fontStyleSelection.feedCutBluetoothNew(os);
        ResetBillNoClass.setEmail(imageBitmap , context);
    }
    }catch (Exception e){
            e.printStackTrace();
        }
        yPos+=line_spacing;
        return 1;
    }
}
