package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Bill layout for 80mm / 3-inch paper. Renders an online order receipt onto a bitmap and sends it
// to the printer stream.
public class EightyMMThreeInch implements PrinterSizeSelection {
    String currency="";
    MposRepository mposRepository;

    @Override
    public int printOnlineBill(Context context, MposRepository mRepo, OnlineOrder orderModel, OutputStream output, int printSupport) {

        mposRepository=mRepo;
        os = output;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        // currency is concatenated into the totals as is, so a missing key prints "null" next to
        // the amounts.
        currency = SharedPref.read("currency",null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = SharedPref.read("store_name",null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currency_code = SharedPref.read("currency_code",null);
        // Every row, including the second half of a wrapped name, advances by this many pixels.
        // Larger values use up the fixed bitmap height faster.
        int line_spacing = SharedPref.read("line_spacing",30);
        // round_off is used as a String.format pattern for every amount. It must hold exactly one
        // floating-point conversion, or format throws outside any catch in the item loop.
        String round_off_value = SharedPref.read("round_off","%.1f");

        Rect bounds = new Rect();
        int final_size = 0;
        int final_height;

        // Throws NullPointerException here if the order has no item list. An empty list gives 0,
        // which leaves a 1500 or 2000 px blank bitmap that is never printed.
        int item_size = (orderModel.getJsonData().getOrder().getItems().size())*50;
        try {
            // If show_upi is null, equals throws and final_size stays 0. createBitmap then rejects
            // a zero height, so the whole call fails.
            if (show_upi.equals("1")) {
                final_size = item_size + 2000;
            } else {
                final_size = item_size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final_height = final_size;
        // Width is 565 px for the 80mm head. The height is fixed before drawing: 50 px per item
        // plus 1500, or plus 2000 when the UPI QR is shown. Example: 4 items and show_upi "1" give
        // 4*50+2000 = 2200 px. Long names, option lines or many header fields add rows beyond this
        // budget.
        Bitmap bm = Bitmap.createBitmap(565, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        //================================================================================
        // Horizontal center and starting vertical position
        //================================================================================
        final int center = canvas.getWidth() / 2; //(Paper Width  / 2 )
        int content_start_position=30;

        // Nothing is drawn or sent to the printer when the order has no items, yet the method
        // still returns 1.
        if(orderModel.getJsonData().getOrder().getItems().size()!=0) {
            //================================================================================
            // T O P   H E A D E R
            //================================================================================


            MyUtility myUtility = new MyUtility();

            String customer_phone = "";

            try {
                // A null store name throws here and is caught, so the header is skipped rather
                // than aborting. Keys are stored with the text "null" as well as real nulls, and
                // both mean "absent".
                if (store_name.isEmpty() || store_name.equals("null")) {

                } else {
                    // The length is checked on the trimmed name but the cut is on the untrimmed
                    // one. Example: a 30-character name splits into 28 + 2 characters on two bold
                    // rows.
                    if(store_name.trim().length()>28){

                        String full_name = store_name;

                        content_start_position+=line_spacing;
                        // the shortened name is also used later for the UPI payee
                        store_name = store_name.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, store_name.toUpperCase());
                        content_start_position+=line_spacing;
                        String test = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());


                    }else {
                        content_start_position+=line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, content_start_position, store_name.toUpperCase());
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            //================================================================================
            // Alternative Out letname
            //================================================================================
            try {
                if (alternative_outlet_name.isEmpty() || alternative_outlet_name.equals("null")) {

                } else {

                    // Same 28-character split as the store name. The alternative name defaults to
                    // "" rather than null, so only the isEmpty and "null" checks apply.
                    if(alternative_outlet_name.trim().length()>28){

                        content_start_position+=line_spacing;
                        String test = alternative_outlet_name.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());
                        content_start_position+=line_spacing;
                        test = alternative_outlet_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());


                    }else {
                        content_start_position+=line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, content_start_position, alternative_outlet_name.toUpperCase());
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            content_start_position+=line_spacing;
            try{
                // Order type is drawn on the row already advanced above. If it throws, the row
                // stays blank rather than collapsing.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, orderModel.getJsonData().getOrder().getDetails().getOrderType());
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                if(user_line_1.isEmpty() || user_line_1.equals("null")){

                }else {

                    // Lines of 45 or more characters are split at index 45 into two rows. A line
                    // of exactly 45 characters puts an empty second row.
                    if(user_line_1.length()<45){
                        content_start_position+=line_spacing;
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, user_line_1);
                    }else {

                        content_start_position+=line_spacing;
                        String test ="";
                       test = user_line_1.substring(0,45);
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, test);
                       content_start_position+=line_spacing;
                       test = user_line_1.substring(45);
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, test);

                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            //================================================================================
            // Store phone
            //================================================================================
            try {
                // Each optional header line advances the cursor only when drawn, so skipped fields
                // leave no gap.
                if (store_phone != null && !store_phone.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //================================================================================
            // Stores Email
            //================================================================================
            try {
                if (stores_email != null && !stores_email.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Email : " + stores_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //================================================================================
            // Store Website
            //================================================================================
            try {
                if (stores_website != null && !stores_website.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // field1 and field2 print above the bill info, and field3 and field4 print below the
            // totals.
            if(field1!=null) {
                try {
                    if (!field1.equals("null")) {
                        content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //==============================================================
            //               FIELD 2
            //===============================================================
            if(field2!=null) {
                try {
                    if (!field2.equals("null")) {
                        content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //================================================================================
            // Stores Notes
            //================================================================================
            try {

                if(stores_note!=null) {
                    if (!stores_note.equals("null")) {
                        content_start_position += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, stores_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // B I L L    I N F O R M A T I O N
            //================================================================================

            content_start_position+=line_spacing;
            // This row and the date row below are outside any try. A missing order detail here
            // propagates out of the method.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, center,  content_start_position, "Bill No : "+orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            content_start_position+=line_spacing;
            // This prints the time of printing, not the time of the order.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, myUtility.getDatabaseFormatedDate() + ", "+myUtility.getTime());

            //================================================================================
            // I T E M L I S T H E A D I N G
            //================================================================================

            content_start_position+=line_spacing;
            // The dash and heading strings are wider than the paper. The Qty, Rate and Total words
            // only line up by their spacing, while the values use fixed x positions 330, 400 and
            // 480.
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"Item                                             Qty      Rate      Total");

            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // I T E M   I N F O R M A T I O N
            //================================================================================

            int count_new = 1;
            for (final Item itemVModel : orderModel.getJsonData().getOrder().getItems()) {

                String qty1,rate1;
                // qty1 is the running item number used as the "n." prefix, and rate1 holds the
                // quantity printed in the Qty column. The names do not match what they carry.
                qty1= String.valueOf(count_new);
                rate1 = String.valueOf(itemVModel.getQuantity());
                String itemName;
                itemName = qty1 + "." + itemVModel.getTitle();

                //item name,quantity,rate info rows
                if (itemName.length() <= 30) {
                    itemName = itemName.trim();
                    int mod = 30 - itemName.length();
                    for(int i = 0; i < mod; i ++){
                        itemName += " ";
                    }
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,content_start_position,bounds, rate1);

                    // getOptionsToAdd must not be null, or size() throws outside any catch.
                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        // Each option redraws rate and total at the same x and y. When there are
                        // several options, only the last option's price plus the base price stays
                        // visible on top.
                        for (OptionsToAdd options : optionsToAdd){
                            // Example: base 100 plus option 20 with quantity 2 gives rate 120 and
                            // total 240.
                            double subPrice  = itemVModel.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,subPrice));
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,subPrice*itemVModel.getQuantity()));

                        }

                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()*itemVModel.getQuantity()));
                    }

                // All option titles draw at the same y on one new row, so they overlap each other.
                if(optionsToAdd.size()>0){
                    content_start_position+=line_spacing;
                    for (OptionsToAdd options : optionsToAdd){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,content_start_position,bounds, options.getTitle());

                    }

                }



                } else {
                    //================================================================================
                    //                                    TWO ROWS FOR ITEM NAME > 30 CHARACTERS
                    // =================================================================================


                    String fullItemName = itemName;

                    // The first row holds 28 characters and the rest goes on the second row, with
                    // no further wrapping. itemNameHyphen is built but never drawn.
                    itemName = itemName.substring(0, 28);
                    String itemNameHyphen = itemName + "-";




                    //================================================================================
                    //                                 F I R S T     R O W
                    // =================================================================================
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,content_start_position,bounds, rate1);

                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        for (OptionsToAdd options : optionsToAdd){
                            double subPrice  = itemVModel.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,subPrice));
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,subPrice*itemVModel.getQuantity()));

                        }

                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()*itemVModel.getQuantity()));
                    }



                    //================================================================================
                    //                                 S E C O N D     R O W
                    // =================================================================================
                    itemName = fullItemName.substring(28);
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    // For wrapped names the option titles go below the second name row, one line
                    // further down.
                    if(optionsToAdd.size()>0){
                        content_start_position+=line_spacing;
                        for (OptionsToAdd options : optionsToAdd){
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,content_start_position,bounds, options.getTitle());

                        }

                    }


                }


                count_new++;
            }

            //================================================================================
            // I T E M   L I S T   E N D
            //================================================================================
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            content_start_position+=line_spacing;

            // The MeasureThreeInch helpers position these totals. Subtotal and grand total come
            // from the order details and are not summed from the printed rows.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,content_start_position,"Total Value:"+currency+" "+String.format(round_off_value,orderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            content_start_position+=line_spacing;
             canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,bounds,content_start_position,"Grand Total:"+currency+" "+String.format(round_off_value,orderModel.getJsonData().getOrder().getDetails().getOrderTotal()));



            // Exceptions in the field3 and field4 blocks are swallowed silently, and nothing is
            // logged.
            try {
                if (field3 != null && !field3.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field3);

                    }

            } catch (Exception e) {

            }try {
                if (field4 != null && !field4.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field4);

                    }
            } catch (Exception e) {

            }


            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // C U S T O M E R   I N F O
            //================================================================================
            try {
                // customer_phone is always "", so this block runs for any non-empty customer name.
                // A null name throws and the customer block is skipped. The Phone row prints the
                // merchant reference id.
                if (!orderModel.getJsonData().getCustomer().getName().equals(customer_phone)) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,content_start_position,bounds,"Customer :"+orderModel.getJsonData().getCustomer().getName());
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,content_start_position,bounds,"Phone    : "+orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, content_start_position, bounds, "------------------------------------------------------------------------------------------");

                }

            }catch (Exception e){
                e.printStackTrace();
                // Log.d throws if the message is null, and that exception escapes the method.
                Log.d("Name",e.getMessage());
            }



            //================================================================================
            // F O O T E R    I N F O R M A T I O N
            //================================================================================
            try {
                if (stores_footer_note != null && !stores_footer_note.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, stores_footer_note);
                        content_start_position += line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, content_start_position, bounds, "------------------------------------------------------------------------------------------");

                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //================================================================================
            // P O W E R E D    B Y    I N F O R M A T I O N
            //================================================================================
            content_start_position+=line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,center,content_start_position,"Powered By Acme POS (V.10.6.96)");
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // U P I / Q R C O D E  I N F O R M A T I O N
            //================================================================================
            String no_upi = "Hello World";
            // show_upi is evaluated again here. Any exception, including a null show_upi or QR
            // generation failure, falls through to the catch below, which still prints and cuts.
            // The page is therefore sent once in every path.
            try {

                if (show_upi.equals("1")) {
                    // The UPI block uses fixed offsets: 20 before the caption, 10 before the QR,
                    // and 300 for the image. The QR is drawn at x = 200 and assumed to fit in 300
                    // px.
                    content_start_position+=20;
                     canvasFormatting.textNormalTwentyCenter(paint,canvas,center,content_start_position,"Scan & pay through any UPI App");

                        QRCode qrCode = new QRCode();
                         String customist_name = "You are paying to "+store_name.toLowerCase();
                        String amout_string = String.valueOf(orderModel.getJsonData().getOrder().getDetails().getOrderTotal());
                        // "123" is passed as a fixed argument. The amount is the raw double text
                        // of the order total, not formatted with round_off.
                        String upi_string = qrCode.getUPIString(upi_id,store_name,"123",customist_name,amout_string,currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        content_start_position+=10;
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, content_start_position, null);
                        content_start_position+=300;

                    try {
                        // printImage8 receives content_start_position, presumably so only the used
                        // height of the bitmap is printed. The 50 px added in the other branches
                        // leaves bottom margin before the cut.
                        fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // feedCut runs even if printImage8 failed, so the paper may be cut with
                    // nothing printed.
                    fontStyleSelection.feedCut(os);


                } else {
                    content_start_position+=50;

                    try {
                        fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    fontStyleSelection.feedCut(os);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the exception came after the QR was drawn, this still adds 50 to the already
                // advanced position before printing.
                content_start_position+=50;
                try {
                    fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
            }
        }


        // 1 is returned in all paths that do not throw, whether or not anything printed.
        return 1;
    }

    /**
     * os is shared instance state written at the start of each call. Concurrent calls on one
     * instance would overwrite each other's stream.
     */
    OutputStream os;
}
