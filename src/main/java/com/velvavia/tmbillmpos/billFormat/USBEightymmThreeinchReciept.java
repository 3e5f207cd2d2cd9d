/*
 * Renders a reprinted sale bill as a 565-pixel-wide bitmap and returns it wrapped in a
 * USBBillQRcode. The single method first reads store details and formatting settings from
 * SharedPref. It then walks down the page with a running vertical position, yPos, drawing in
 * order: the header (optional logo, store name, address, contacts, extra fields), the order
 * details, one or more rows per item, totals with discount and tax rows, the customer line, the
 * footer, and an optional UPI payment QR code. Almost every step adds the configured line spacing
 * to yPos before it draws, so the order of the steps is the layout. The bitmap is allocated tall
 * up front and cut down to the final yPos at the end.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stateless apart from the currency symbol, which each render overwrites and prepends to every
 * printed amount.
 */
public class USBEightymmThreeinchReciept {

    Context context;
    /**
     * Reassigned at the start of every call to writeAllPrintReciept, so it always reflects the
     * currency setting at print time.
     */
    String currency="";

    public USBEightymmThreeinchReciept() {
    }

    public  USBEightymmThreeinchReciept(Context context){
        this.context=context;
    }


    /**
     * myOrders must hold at least one item, because get(0) is called before the loop and an empty
     * list throws IndexOutOfBoundsException. taxstring fills the label of the single "Total Tax"
     * row. additionalChargeString is a comma-separated list of ready-made labels, each printed on
     * its own row; it must be non-null.
     */
    public USBBillQRcode writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> myOrders, tmpos_order order, String taxstring, String additionalChargeString, OutputStream os) {

        // Compared with the "show_upi" preference; only an exact "1" turns on the QR code section.
        String showUpiFlag="1";

        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect bounds = new Rect();
        int count = 2000;
        int doublecount= myOrders.size();
        // This is a height estimate made before drawing: at least 2000 px plus 50 px per item,
        // raised below to allow for three rows per item and a larger configured line spacing.
        // The later reconfigure can only shrink within this allocation, so the drawn content must
        // fit inside it.
        int final_size= count + (doublecount * 50);

        int line_spacing = SharedPref.read("line_spacing", 30);
        // Worked example: with spacing 30 and 10 items, the first estimate is 2000 + 500 = 2500
        // and the second is max(2000, 2000) + 10*3*30 = 2900, so 2900 is kept. With spacing 45 the
        // second estimate becomes 2000*45/30 + 1350 = 4350, using integer division.
        final_size = Math.max(final_size, Math.max(count, count * line_spacing / 30) + doublecount * 3 * line_spacing);
        // The Canvas below wraps this bitmap, so every draw call lands directly in the returned
        // image.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // Horizontal centre (565/2 = 282 with integer division), used by all centred text helpers.
        int xPos = canvas.getWidth() / 2;
        int yPos = 30;
        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        // Most settings default to null. The checks below treat both null and the literal text
        // "null" as absent.
        currency=SharedPref.read("currency",null);
        String show_upi=SharedPref.read("show_upi",null);
        String currency_code=SharedPref.read("currency_code",null);
        String upi_id=SharedPref.read("upi_id",null);
        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String store_website = SharedPref.read("stores_website",null);
        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String fssai = SharedPref.read("field5",null);
        String store_note = SharedPref.read("stores_note",null);
        String footer_note = SharedPref.read("stores_footer_note",null);
        String user_id = SharedPref.read("username",null);
        // A format pattern, not a number: every amount goes through String.format with it, so with
        // the default "%.1f" a value of 12.34 prints as "12.3".
        String round_off_value=SharedPref.read("round_off","%.1f");

        yPos = yPos + line_spacing;
        try {
            // The logo is drawn only when the preference is exactly "1" and the fixed file exists.
            // It is scaled to 200x200, drawn at x=200, and followed by a 250 px advance (image
            // plus gap). Any failure is swallowed before yPos moves, so the header starts as if
            // there were no logo.
            String logo_image=SharedPref.read("logo_image","");
            if(logo_image.equals("1")) {

                File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                if (imgFile.exists()) {
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200 , true);
                    canvas.drawBitmap(resized, 200, yPos, null);
                    yPos=yPos+250;
                }
            }
        }catch (Exception e){}
        // Always drawn, because this method produces reprints.
        canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Reprinted Bill");
        try{
            // The state comparison ignores case; a null state throws, is caught, and the status
            // line is skipped.
            if(order.getOrder_state().equalsIgnoreCase("cancelled")){
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill Status:: cancelled");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Names of up to 28 characters after trimming take one line. A longer name is split at
            // index 28, e.g. 35 characters print as 28 + 7 on two lines. name1 itself is
            // reassigned to its first 28 characters, so the UPI payee name and note later on use
            // the shortened form. A null name is caught, and nothing is printed.
            if (name1.trim().length() <= 28) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos, name1.toUpperCase());
            } else {
                String full_name = name1;
                yPos = yPos + line_spacing;
                name1 = name1.substring(0, 28);
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos, name1.toUpperCase());
                yPos = yPos + line_spacing;
                String info_name = full_name.substring(28);
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos, info_name.toUpperCase());
            }
        } catch (Exception e) {
        }
        try {
            // Addresses shorter than 45 characters take one line. Otherwise characters 0–44 print
            // first and the second line starts at index 46, e.g. a 60-character address prints
            // 0–44, then 46–59.
            if (address1.length() < 45) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, address1);
            } else {
                yPos = yPos + line_spacing;
                String address2 = address1.substring(0, 45);
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, address2);
                yPos = yPos + line_spacing;
                address2 = address1.substring(46);
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, address2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        yPos = yPos + line_spacing;
        // Printed in every case, unlike the optional lines that follow.
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Contact No : " + store_phone);

        // Email, website, the extra fields and the note each add a line only when the value is
        // neither null nor the literal "null".
        if (store_email != null) {
            try {
                if (!store_email.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Email : " + store_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (store_website != null && !store_website.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Website : " + store_website);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (field1 != null) {
            try {

                if (!field1.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (field2 != null) {
            try {

                if (!field2.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (field3 != null) {
            try {

                if (!field3.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (field4 != null) {

                if (!field4.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, field4);
                }
            }
            // The value read from "field5" is printed with an "FSSAI No" prefix.
            if (fssai != null) {

                if (!fssai.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "FSSAI No " + fssai);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (store_note != null) {
            try {

                if (!store_note.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, store_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The date is printed exactly as stored; only the time is reformatted below.
        String date = order.getMy_order_date();


        // The stored 24-hour time is reprinted in 12-hour form. For example, "14:05:00" becomes
        // "02:05 PM". A missing or unparseable time is left blank.
        DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        DateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate = null;
        try {
            Timedate = inputFormat.parse(order.getMy_order_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        String time = Timedate != null ? outputformat.format(Timedate) : "";
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,  date + ", " + time);
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos, "Bill No : " + order.getBill_number());
        yPos = yPos + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Order Id  : " + order.getOrder_id());
        yPos = yPos +line_spacing;
        // Full-width dash line used as a section separator; the left-aligned helpers draw from a
        // fixed left margin and share the bounds Rect.
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        try {
            // Table names longer than 5 characters get their own line with the payment mode beside
            // them, and the user goes below. Shorter names share a line with the user. A null
            // table name throws, and the catch prints a fixed "Cash" payment line with the user
            // instead.
            if (order.getTable_name().length() > 5) {
                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Table :" + order.getTable_name() + "              Payment Mode :" + order.getPayment());
                yPos= yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"User  :" + user_id);
            } else {
                yPos= yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Table :" + order.getTable_name() + "   User :" + user_id);
                yPos= yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Payment Mode :" + order.getPayment());
            }
            yPos= yPos +line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        } catch (Exception e) {
            e.printStackTrace();
            String payment_method="Cash";
            yPos= yPos +line_spacing;
            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Pay Mode:"+payment_method+"User:"+user_id);
            yPos= yPos +line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        }
        yPos= yPos +line_spacing;
        // Header text spacing roughly matches the item columns drawn at x = 330 (qty), 400 (rate)
        // and 480 (total).
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"Item                                             Qty      Rate      Total");
        yPos= yPos +line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        // i numbers the items from 1 and also marks whether the loop is past the first item when
        // comparing tax settings.
        int i = 1;
        int is_dividable=0;
        float tax_per=0;
        boolean mixed_tax=false;
        myOrders.get(0).getTax_name();

        /*Row item creating Start*/
        for (tmpos_order_child orders : myOrders){
            String disc_print="";
            // is_dividable and tax_per are overwritten on each iteration; if items differ in rate
            // or split, the split is not printed and the total tax is shown as one row.
            if(i>1 && (is_dividable!=orders.getIs_devidable() || tax_per!=orders.getTax_per())){
                mixed_tax=true;
            }
            is_dividable=orders.getIs_devidable();
            tax_per=orders.getTax_per();
            orders.getTax_method();
            double disc=orders.getDiscount();
            int disc_type=orders.getDiscount_type();
            double disc_rate=orders.getDiscount_rate();

            // The 30-character limit includes the number prefix, e.g. "3." plus a 28-character
            // title still fits on one row.
            String itemName = i + "." + orders.getTitle();
            if(itemName.length()<=30){
                itemName=itemName.trim();
                int rest=30-itemName.length();
                for(int z=0;z<rest;z++){
                    itemName=itemName+" ";
                }
                yPos= yPos +line_spacing;

                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());
                // Quantity, rate and line total are drawn on the same row as the name, at fixed x
                // positions.
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(orders.getQuantity()));

                // When an item is discounted, the rate column shows the pre-discount price while
                // the total column uses the discounted price, e.g. before 100, price 90, qty 2
                // prints rate 100.0 and total 180.0.
                if(disc>0) {
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,orders.getPricebeforeDiscount()));
                }
                else{
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,orders.getPrice()));
                }
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.format(round_off_value,orders.getPrice()*orders.getQuantity()));

                // A discount note line follows only when disc_rate is positive. Type 1 shows the
                // rate as a percentage; any other type shows it as a plain amount.
                if(disc>0){
                    if(disc_type==1){
                        if(disc_rate>0) {
                            disc_print="Discount::(" + disc_rate + "%)" ;
                            yPos= yPos +line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,disc_print.trim());        }
                    }else {
                        if(disc_rate>0){
                            disc_print="Discount::(" + disc_rate + ")";
                            yPos= yPos +line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,disc_print.trim());
                        }
                    }

                }

            }
            else{

                // Long names print their first 30 characters on the row with the amounts, and the
                // rest on the next row, e.g. a 42-character name becomes 30 + 12.
                String fullItemName = itemName;
                itemName=itemName.substring(0, 30);
                String hyphenatedName = itemName + "-";
                yPos= yPos +line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());

                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(orders.getQuantity()));


                if(disc>0) {
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,orders.getPricebeforeDiscount()));
                }else{
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,orders.getPrice()));
                }

                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.format(round_off_value,orders.getPrice()*orders.getQuantity()));

                // remainder of a long item name goes on its own line
                itemName = fullItemName.substring(30);
                yPos= yPos +line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());

                if(disc>0){
                    if(disc_type==1){
                        if(disc_rate>0) {
                            disc_print="Discount::(" + disc_rate + "%)" ;
                            yPos= yPos +line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,disc_print.trim());        }
                    }else {
                        if(disc_rate>0){
                            disc_print="Discount::(" + disc_rate + ")";
                            yPos= yPos +line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,disc_print.trim());
                        }
                    }

                }

            }
            // Incremented after each item so the next row gets the next number and the mixed-rate
            // check becomes active.
            i++;
        }
        /*Row Item Creationg End*/

        yPos= yPos +line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        // With differing rates or splits, a single tax_per can't describe the split, so the tax is
        // forced into one "Total Tax" row.
        if(mixed_tax){
            is_dividable=0;
        }
        double discount_value = 0;
        // The order-level discount is stored as text. A non-numeric value throws
        // NumberFormatException here, outside any try block.
        if(order.getDiscount()!=null){
            discount_value=Double.parseDouble(order.getDiscount());
        }
        /*Discount and tax calculation Start*/
        yPos= yPos +line_spacing;
        // The first totals row is the subtotal plus item-level charges, before order-level
        // discount and tax.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Total Amount: "+currency+" "+String.format(round_off_value,order.getOrder_subtotal()+order.getItem_level_total_charges()));

        // Tax rows use the order-level tax total, not a sum over the item rows.
        float total_tax=order.getOrder_level_total_taxes();
/*Additional charges row creators*/
        if(!additionalChargeString.isEmpty()) {
            String new_value_aditionals = additionalChargeString.trim();
            if (new_value_aditionals.endsWith(",")) {
                new_value_aditionals = new_value_aditionals.substring(0, new_value_aditionals.length() - 1);
            }
            String[] twoStringArray = new_value_aditionals.split(",", new_value_aditionals.length());
            for (int j = 0; j < twoStringArray.length; j++) {
                String addticharge_value = twoStringArray[j];
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, addticharge_value);
            }
        }


        if(discount_value!=0){


            // Rounds to two decimals, e.g. 12.345 * 100 = 1234.5, which rounds to 1235 and gives
            // 12.35. Here it only affects the non-zero test.
            double dd = discount_value * 100;
            long dd1 = Math.round(dd);
            discount_value = (double) dd1 / 100;

            // Closes the percentage in the CGST/SGST labels, e.g. "CGST (2.5%):".
            String cctax="%):";
            if(order.getDiscount()!=null) {
                float disc_checker=Float.parseFloat(order.getDiscount());

                if(disc_checker==0){
                    cctax="%):";
                }else {


                    // When a coupon applies, the Discount row shows the order discount minus the
                    // coupon total, and the coupon follows on its own row, e.g. discount "50" with
                    // coupon 20 prints Discount 30.0 and Coupon Discount 20.0.
                    if(order.getCouponDiscounttotal()!=0) {
                        float actual_only_discount = Float.parseFloat(order.getDiscount()) - order.getCouponDiscounttotal();
                        if (actual_only_discount != 0) {
                            yPos = yPos + line_spacing;
                            String dis_tax_print = "Discount:" + currency + " " + String.format(round_off_value, actual_only_discount);

                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, dis_tax_print);
                        }
                    }else{
                        yPos = yPos + line_spacing;
                        String dis_tax_print = "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(order.getDiscount()));

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, dis_tax_print);
                    }


                }
            }
            try {
            if (order.getCouponDiscounttotal()!=0){
                yPos = yPos + line_spacing;
                String discount_coupon = "Coupon Discount:" + currency + " " + String.format(round_off_value, order.getCouponDiscounttotal());

                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, discount_coupon);

            }

            }catch (Exception e){
                e.printStackTrace();
            }
            String tax_str="";
            // Tax rows appear only for non-zero tax. A dividable rate is split evenly into CGST
            // and SGST at half the rate, using the last item's tax_per, e.g. rate 5 and tax 10
            // print 2.5% and 5.0 each.
            if(total_tax!=0) {

                if (is_dividable == 1) {
                    tax_str = "CGST (" + tax_per / 2 + cctax + currency + " " + String.format(round_off_value, total_tax / 2);
                    yPos = yPos + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, tax_str);

                    tax_str = "SGST (" + tax_per / 2 + cctax + currency + " " + String.format(round_off_value, total_tax / 2);
                    yPos = yPos + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, tax_str);

                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value, total_tax));
                }
            }
            yPos = yPos + line_spacing;
            // The grand total is taken as stored on the order, not recomputed from the rows above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, order.getOrder_total()));



        }else{
            // Without an order discount, the same tax rows are printed, followed directly by the
            // grand total.
            String cctax="%):";
            if(total_tax!=0) {

                if (is_dividable == 1) {
                    String tax_str = "CGST (" + tax_per / 2 + cctax + currency + " " + String.format(round_off_value, total_tax / 2);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, tax_str);
                    tax_str = "SGST (" + tax_per / 2 + cctax + currency + " " + String.format(round_off_value, total_tax / 2);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, tax_str);
                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value, total_tax));
                }
            }

            yPos = yPos + line_spacing;
           canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,  "Grand Total:" + currency + " " +String.format(round_off_value,order.getOrder_total()));

        }
        /*Discount and tax calculation column End*/
        yPos= yPos +line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        // Printed only when both name and phone are present and the name isn't "Pos User" (case
        // ignored). It advances a fixed 30 px rather than the configured spacing.
        if (order.getCust_name() != null && order.getPhone()!= null && !order.getCust_name().equalsIgnoreCase("Pos User")) {

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Customer: " + order.getCust_name() + "(" + order.getPhone() + ")");

        }

        yPos= yPos +line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        // The footer note uses the smaller centred font and is printed whenever the setting is
        // non-null.
        if (footer_note!= null) {

            yPos=yPos+line_spacing;
           try {
              canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,footer_note);
           }catch (Exception e){
               e.printStackTrace();
           }
        }

        yPos= yPos +line_spacing;
        // A fixed credit line is printed on every bill.
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Powered By TMBill (V.10.6.96)");
        yPos= yPos +line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        /*Qr Code genrators*/
        try {
            // A null "show_upi" setting throws here and is caught, so no QR code is drawn; the
            // next block's catch then reserves 200 px.
            if(show_upi.equals(showUpiFlag)){
                yPos= yPos + 20;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos, "Scan & pay through any UPI App");
            String upi_note="You are paying to "+ name1.toLowerCase();

            QRCode qrCode=new QRCode();
            // The payment string carries the UPI id, the shortened store name, the note, the grand
            // total and the currency code; the QR bitmap is drawn at x=200 below the caption.
            String upi_qrstring =  qrCode.getUPIString(upi_id, name1, "123", upi_note, String.valueOf(order.getOrder_total()), currency_code);
            QRCodeModel qrCodeModel  =  qrCode.genrateQRCode(upi_qrstring);
            yPos=yPos+10;
            canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, yPos, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Leaves room below the last drawn item: 350 px when a QR code was drawn, otherwise 200
        // px.
        try{
            if(show_upi.equals(showUpiFlag)){
                yPos=yPos+350;
            }else{
                yPos=yPos+200;
            }

        }catch (Exception e){
            yPos=yPos+200;
            e.printStackTrace();
        }


         // Cuts the bitmap height down to the final yPos, keeping the width; this works only while
         // yPos stays within the height allocated above.
         imageBitmap.reconfigure(565, yPos, Bitmap.Config.ARGB_8888);


        // Only the bill bitmap is set on the returned object here.
        USBBillQRcode usbBillQRcode=new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;
    }


}
