package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Renders the start-day / close-shift report as a 400-pixel-wide bitmap and wraps it for USB
 * printing; the class name points to 58 mm (two-inch) paper.
 */
public class USBFifityEightMMTwoInch {



    MposRepository mposRepository;

    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency = "";

    OutputStream os;


    OutputStream os1;

    /**
     * Draws the report for order_list into a bitmap and returns it inside a USBBillQRcode. The
     * date and time arguments are not read here. check_flag 1 picks the "START CLOSE DAY REPORT"
     * title, and any other value picks the shift-wise title. Returns a blank bitmap when the list
     * is empty.
     */
    public USBBillQRcode printStartDayCloseShiftReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, OutputStream outputStream, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag) {
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        int yPos = 0;


        Bitmap bitmap = null;
        Canvas canvas = null;
        Rect bounds;
        String s = null;
        Paint paint = null;


        mposRepository = mposRepository1;


        bounds = new Rect();

        // Height is an upper bound: 1200 px for the header and totals plus 50 px per order. For
        // example, 10 orders give 400 x 1700. It is trimmed to the used height at the end.
        bitmap = Bitmap.createBitmap(400, 1200+order_list.size()*50, Bitmap.Config.ARGB_8888);

        // Every printed line advances yPos by this preference value, so the page height scales
        // with it.
        int line_spacing = SharedPref.read("line_spacing", 30);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        //center align
        int x_pos = canvas.getWidth() / 2;

        yPos = line_spacing;

        // An empty order list still yields a (blank) bitmap
        report:
        try {
            byte[] title = {0x1B, 0x21, 3};

            // Skips all drawing, so yPos stays at line_spacing and the returned bitmap is only
            // that tall.
            if (order_list.size() == 0) {
                break report;
            }
            FontStyleSelection ss = new FontStyleSelection();

            MyUtility myUtility;
            myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            String store_phone = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", "");
            String store_website = SharedPref.read("stores_website", "");
            String store_sub_field_1 = SharedPref.read("field1", "");
            String store_sub_field_2 = SharedPref.read("field2", "");
            String store_sub_field_3 = SharedPref.read("field3", "");
            String store_sub_field_4 = SharedPref.read("field4", "");
            String store_note = SharedPref.read("stores_note", "");


            /*

                    Print Start Day Close Shift Report Code Start

             */

            String round_off_value = SharedPref.read("round_off", "%.1f");


            try {
                // Names longer than 19 characters are split over two lines: the first 19
                // characters, then the whole remainder. For example, a 25-character name prints as
                // 19 + 6.
                if(store_name.trim().length() >19)
                {
                    yPos = yPos + line_spacing;
                    String store_name_temp = store_name;
                    store_name = store_name_temp.substring(0,19);
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);

                    yPos = yPos + line_spacing;
                    String store_name_temp1 = store_name_temp;
                    store_name = store_name_temp1.substring(19);
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);
                }
                else
                {
                    yPos = yPos + line_spacing;
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);
                }
            }
            catch (Exception e)
            {
            }

            try {
                // The stored value may be the literal text "null", which is treated like an empty
                // address.
                if(!store_address.isEmpty() && !store_address.equals("null")) {
                    // Addresses of 36 characters or more print as the first 36 characters plus one
                    // line with the rest. The rest is never wrapped again.
                    if (store_address.length() < 36){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                    }else {
                        yPos = yPos + line_spacing;
                        String store_address_temp = store_address;
                        store_address = store_address_temp.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                        store_address = store_address_temp.substring(36);
                        try {
                            if (!store_address.equals("")) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                            }
                        }catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }catch (Exception ex)
            {
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,"Contact No : " +store_phone);

            if(store_email != null) {
                try{
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        String email = "Email : "+store_email;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,email);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }


            if(store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        String website = "Website :" +store_website;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if(store_sub_field_1 != null)
            {

                try {
                    if (!store_sub_field_1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_1);
                    }
                } catch (Exception e) {
                }
            }

            if(store_sub_field_2 != null) {
                try {
                    if (!store_sub_field_2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_2);
                    }
                } catch (Exception e) {
                }
            }



            if(store_sub_field_3 != null) {
                try {
                    if (!store_sub_field_3.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_3);
                    }
                } catch (Exception e) {
                }
            }

            if(store_sub_field_4 != null) {
                try {
                    if (!store_sub_field_4.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_4);
                    }
                } catch (Exception e) {
                }
            }



            if(store_note != null) {
                try {

                    if (!store_note.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_note);
                    }
                } catch (Exception e) {
                }
            }

            // Only value 1 prints the date header, title, column headings and per-order rows. The
            // totals block below is printed either way.
            int todays_report = SharedPref.read("todays_report", 0);

            if(todays_report == 1) {

                yPos = yPos + line_spacing;
                String date_time = myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime();
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,date_time);
                yPos = yPos + line_spacing;

                if (check_flag == 1) {
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x_pos,yPos,"START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x_pos,yPos,"USER SHIFTWISE REPORT");
                }

                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos + line_spacing;

                // Column headings are spaced by hand to line up with the x offsets used for each
                // order row.
                canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,"BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            }


            double total_tax_value = 0.0;
            df2.format(total_tax_value);

            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_amount = 0;

            int count = 1;

            String bill_order_state_short_name = "";
            String order_discount = "";
            String order_payment = "";

            for (tmpos_order itemVModel : order_list) {


                // "free" is shortened to "FR" and every other state to its first letter, e.g.
                // "fulfilled" -> "F" and "cancelled" -> "C".
                if(itemVModel.getOrder_state().equals("free"))
                {
                    bill_order_state_short_name = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                }
                else
                    bill_order_state_short_name = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                // A missing discount counts as zero. A non-numeric discount makes parseFloat
                // throw, which ends drawing at that order.
                if(itemVModel.getDiscount() != null)
                {
                    order_discount = itemVModel.getDiscount();
                }
                else
                {
                    order_discount = "0.0";
                }


                // Payment mode is cut to 4 characters so it fits the last column, which starts at
                // x=320.
                if(itemVModel.getPayment().length() > 4)
                {
                    order_payment = itemVModel.getPayment().substring(0,4);
                }
                else
                    order_payment = itemVModel.getPayment();

                if(todays_report == 1) {

                    yPos = yPos + line_spacing;
                    // The bill number uses the default left x. The other fields sit at fixed x
                    // offsets 100–320 within the 400 px width.
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,String.valueOf(itemVModel.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,100,yPos,bounds,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,120,yPos,bounds,String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,180,yPos,bounds,String.format(round_off_value, Float.parseFloat(order_discount)));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,220,yPos,bounds,String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,290,yPos,bounds,bill_order_state_short_name);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,320,yPos,bounds,order_payment);
                }

                total_tax += itemVModel.getOrder_level_total_taxes();
                total_discount += Float.parseFloat(order_discount);

                // State matching is exact and case-sensitive; note that "Pending" is capitalized.
                // An order in any other state adds to tax and discount but to no amount total.
                if(itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("free"))
                {
                    total_free_amount += itemVModel.getOrder_total();

                }
                else
                if( itemVModel.getOrder_state().equals("cancelled"))
                {
                    total_cancelled_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("Pending"))
                {
                    total_pending_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("deleted"))
                {
                    total_deleted_amount += itemVModel.getOrder_total();
                }

                // Free and cancelled orders are excluded. The value is recomputed on every pass,
                // so after the loop it reflects all orders.
                total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                count++;

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds, "Total Tax:" + currency +" "+ String.format(round_off_value, total_tax));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Discount:"+ currency +" " + String.format(round_off_value, total_discount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Fulfilled Amount Total:" + currency +" "+ String.format(round_off_value, total_fullfilled_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Free Orders Total:" + currency +" "+ String.format(round_off_value, total_free_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Cancelled Orders Total:" +currency +" "+ String.format(round_off_value, total_cancelled_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Pending Orders Total:" + currency + " "+ String.format(round_off_value, total_pending_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Deleted Orders Total:" + currency + " "+ String.format(round_off_value, total_deleted_amount));


            yPos = yPos + line_spacing;
            // Cash in hand is the fulfilled total only. Pending, free, cancelled and deleted
            // orders do not count toward it.
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Cash In Hand:" + currency + " "+ String.format(round_off_value, total_fullfilled_amount));


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,x_pos,yPos,"Powered By TMBill (V.10.6.96)");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            // Adds a 50 px bottom margin so the last rule is not cut off.
            yPos  = yPos + 50;



        } catch (Exception ex) {
            // Any failure above stops further drawing. The bitmap is still returned with whatever
            // was drawn, cut at the current yPos.
            ex.printStackTrace();
        }


        // Shrinks the bitmap height to the drawn height. reconfigure only succeeds while 400 x
        // yPos fits the original allocation, so the 1200 + 50-per-order estimate must stay larger
        // than the drawn content.
        bitmap.reconfigure(400, yPos,Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        usbBillQRcode.setBill_bitmap(bitmap);

        return usbBillQRcode;
    }

}
