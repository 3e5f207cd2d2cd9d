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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class USBEightyMMThreeInch {
    OutputStream os;
    String currency="";

    // Builds the start-of-day close / shift-wise report bitmap for the 80 mm USB printer.
    public USBBillQRcode printStartDayCloseShiftReports(Context context, MposRepository tmpos_repository, List<tmpos_order> order_list,
                                           OutputStream outputStream, String fromdate, String uptodate, String tv_from_time,
                                           String tv_upto_time, int check_flag) {
        FontStyleSelection bill_style;
        bill_style=new FontStyleSelection();
        CanvasFormatting cf=new CanvasFormatting();
        Rect bounds = new Rect();
        int height = 1200;
        int size=order_list.size();
        // Canvas height is 1200 px plus 50 px per order, sized before drawing. For example, 10
        // orders give 1200 + 500 = 1700 px. Each row uses 30 px, so the 50 px slack has to cover
        // every row plus the header and the totals block.
        int final_size=height+(size*50);
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(20 * 1.25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int centre_x = canvas.getWidth() / 2;
        int y = 30;
        String store_name = (String) SharedPref.read("store_name", null);
        String user_line_1 = (String) SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String store_phone = (String) SharedPref.read("store_phone", null);
        String store_email = (String) SharedPref.read("stores_email", null);
        String stores_website = (String) SharedPref.read("stores_website", null);
        String field1 = (String) SharedPref.read("field1", null);
        String field2 = (String) SharedPref.read("field2", null);
        String field3 = (String) SharedPref.read("field3", null);
        String field4 = (String) SharedPref.read("field4", null);
        String stores_note = (String) SharedPref.read("stores_note", null);
        String stores_footer_note = (String) SharedPref.read("stores_footer_note",null);
        // This is the format pattern used for every amount, with one decimal place as the default
        // when none is stored.
        String round_str = (String) SharedPref.read("round_off", "%.1f");

        // With no orders nothing is drawn, not even the store header.
        if(order_list.size()!=0){
            MyUtility mu=new MyUtility();


            //for store name printing
            try{
            // Names longer than 28 characters split onto a second line at character 28. Any null
            // or other exception skips the name silently.
            if (store_name.trim().length() <= 28) {
                y = y+30;
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, ""+store_name.toUpperCase());
            } else {
                y = y+30;
                String store = store_name.substring(0, 28);
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, store.toUpperCase());
                y = y+30;
                store = store_name.substring(28);
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, store.toUpperCase());
            }

        } catch (Exception e) {

        }


            try{
                //for user_line_1 printing
                if (user_line_1.length() < 45) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, user_line_1);
                } else {
                    y = y+30;
                    String uline = user_line_1.substring(0, 45);
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, uline);
                    y = y+30;
                    // The second line starts at index 46, so the character at index 45 is dropped
                    // between the two lines. A line of exactly 45 characters also takes this
                    // branch, and substring(46) then throws, which the catch swallows after the
                    // first line is already drawn.
                    uline = user_line_1.substring(46);
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, uline);
                }

            } catch (Exception e) {

            }

                y = y+30;
                // The phone line is drawn even when store_phone is null, and it then reads
                // "Contact No : null".
                cf.textNormalTwentyCenter( paint, canvas, centre_x, y, "Contact No : " + store_phone);
                try{
                    // Stored values may hold the literal text "null", so it is treated the same as
                    // a missing value.
                    if (store_email != null && !store_email.equals("null")) {
                        y = y+30;
                       cf.textNormalTwentyCenter( paint, canvas, centre_x, y, "Email : "+store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            try{
                //for websites printing
                if (stores_website != null && !stores_website.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,"Website :" + stores_website);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{
                if (field1 != null && !field1.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field1);
                }
            } catch (Exception e) {

            }

            try{
                if (field2 != null && !field2.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field2);
                }
            } catch (Exception e) {

            }

            try{
                if (field3 != null && !field3.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field3);
                }
            } catch (Exception e) {

            }

            try{
                if (field4 != null && !field4.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field4);
                }
            } catch (Exception e) {

            }

            try{
                if (stores_note != null && !stores_note.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, stores_note);
                }
            } catch (Exception e) {

            }

            // Only when todays_report is 1 are the heading and per-bill rows drawn. The totals
            // block below prints either way.
            int todays_report = (int) SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                y = y+30;
                cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"Bill Summary");
                y = y+30;
                if(check_flag==1){
                    cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"START CLOSE DAY REPORT");
                }else{
                    cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"USER SHIFTWISE REPORT");
                }
                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas,  y, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }

            Iterator<tmpos_order> order_list_iterator = order_list.iterator();
            List<Object> myDataList = new ArrayList<>();
            int j = 1;
            String paid = "";
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;

            while (order_list_iterator.hasNext()) {
                tmpos_order itemVModel = order_list_iterator.next();
                String states = "";
                // "free" is shown as "FR", and every other state shows only its first letter in
                // upper case. This keeps the Sts column narrow while still telling free and
                // fulfilled apart.
                if(itemVModel.getOrder_state().equals("free")){
                    String str=itemVModel.getOrder_state();
                    states = String.valueOf(str.substring(0,2)).toUpperCase();

                }else{
                    states = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                }
                // A null discount counts as 0.0.
                String total_discount_String = "0.0";
                if (itemVModel.getDiscount() != null) {
                    total_discount_String = itemVModel.getDiscount();
                }
                // Payment text is cut to 8 characters so it fits the last column, which starts at
                // x = 490 on a 565 px canvas.
                if (itemVModel.getPayment().length() > 8) {
                    paid = itemVModel.getPayment().substring(0, 8);
                } else {
                    paid = itemVModel.getPayment();
                }
                if (todays_report == 1) {
                    y = y+30;
                    cf.textNormalTwentyLeft(paint, canvas, y, bounds, String.valueOf(itemVModel.getBill_number()));
                    // These x offsets line up under the header text "BillNo Qty Tax Disc Amt Sts
                    // Paid". Change them together with that header.
                    cf.textNormalTwentyLeft(paint, canvas, 135, y, bounds,String.valueOf(itemVModel.getQuantity()));
                    cf.textNormalTwentyLeft(paint, canvas, 190, y, bounds, String.format(round_str, itemVModel.getOrder_level_total_taxes()));
                    // A discount that cannot be parsed is left blank on its row. However, the same
                    // parse in the fulfilled-total branch is not guarded, so an unparseable
                    // discount on a fulfilled order throws out of this method.
                    try{
                        float total_discount_float = Float.parseFloat(total_discount_String);
                        cf.textNormalTwentyLeft(paint, canvas, 270, y, bounds, String.format(round_str, total_discount_float));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cf.textNormalTwentyLeft(paint, canvas, 340, y, bounds,String.format(round_str, itemVModel.getOrder_total()));
                    cf.textNormalTwentyLeft(paint, canvas, 435, y, bounds, states);
                    cf.textNormalTwentyLeft(paint, canvas, 490, y, bounds,paid);

                }
                // Tax and discount are totalled only for fulfilled orders, while every other state
                // adds just its order total. State matching is exact and case-sensitive: "Pending"
                // is capitalised here, and a state matching none of these is counted in no total.
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(total_discount_String);
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                }else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }
                float total_order_summary = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                j++;

            }

            y=y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Tax:"+currency + " " + String.format(round_str, total_tax));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Discount:" + currency + " " +  String.format(round_str, total_discount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency + " " +  String.format(round_str, total_fullfilled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency + " " +  String.format(round_str, total_free_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency + " " +  String.format(round_str, total_cancelled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency + " " +  String.format(round_str, total_pending_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency + " " +  String.format(round_str, total_deleted_amount));
            y = y+30;
            // Cash in hand equals the fulfilled total alone. Pending, free, cancelled and deleted
            // amounts are left out.
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency + " " +  String.format(round_str, total_fullfilled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y+30;
            cf.textNormalTwentyCenter(paint, canvas, centre_x, y, "Powered By TMBill (V.10.6.96)");
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


        }
        // The 200 px bottom margin is added even when the order list is empty, so an empty report
        // is a 230 px blank strip.
        y=y+200;

        // Shrinks the bitmap to the height actually drawn plus the 200 px bottom margin, so the
        // printer feeds no blank paper. reconfigure can only shrink within the original
        // allocation, which is why the initial height must stay at least this large.
        bitmap.reconfigure(565,y,Bitmap.Config.ARGB_8888);
        USBBillQRcode usb_bill_qrcode=new USBBillQRcode();
        usb_bill_qrcode.setBill_bitmap(bitmap);
        return usb_bill_qrcode;
    }

}
