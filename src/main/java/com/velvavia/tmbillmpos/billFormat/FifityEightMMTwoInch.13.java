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

// Prints an online order bill on a two-inch thermal printer. The store header, the items, totals,
// footer and an optional UPI QR code are drawn on a bitmap, which is then sent to the printer.
public class FifityEightMMTwoInch implements PrinterSizeSelection{

    OutputStream os,os1;
    MposRepository mposRepository;

    String currency="";


    /**
     * Draws the whole bill onto one bitmap and hands it to the printer stream. It returns 1 on
     * every path, including when there are no items or drawing fails part way, so callers cannot
     * tell from the result whether anything was printed. The context and print_support arguments
     * are not read here.
     */
    @Override
    public int printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {

        this.mposRepository = mposRepository;
        this.os=outputStream;
        this.os1=outputStream;

        // The currency is printed right after the total labels, so a missing value prints as the
        // text "null".
        currency=SharedPref.read("currency",null);


        SharedPref.read("logo_image",null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();



        //bill header
        String user_store_name=SharedPref.read("store_name",null);
        String user_line_1=SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        // field1 to field4 default to "", so isEmpty() is safe on a missing value. Only the
        // literal "null" is treated as unset in addition to empty.
        String field1 = SharedPref.read("field1","");
        String field2 = SharedPref.read("field2","");
        String field3 = SharedPref.read("field3","");
        String field4 = SharedPref.read("field4","");
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        //to genetate QR code for payment
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currency_code = SharedPref.read("currency_code",null);

        //line spacing
        int line_spacing = SharedPref.read("line_spacing",30);
        // round_off_value is used as a String.format pattern for every amount. With the default
        // "%.1f", 12.345 prints as "12.3". Whatever is stored must be a valid format for a single
        // double.
        String round_off_value=SharedPref.read("round_off","%.1f");



        Rect bounds = new Rect();
        int no_of_items=onlineOrderModel.getJsonData().getOrder().getItems().size();

        int size = 1600;
        int mul = 50; //multiplier factor
        // The bitmap height is fixed before drawing, from an estimate of 1600 px plus 50 px per
        // item. For example, 10 items give 1600 + 10 * 50 = 2100 px. Item titles that wrap, option
        // lines and extra header lines all take space from the same 1600 px base, so a larger
        // line_spacing or many options can push text past the bottom edge.
        int final_size = size + (no_of_items * mul);
        // show_upi is read with a null default and used before any try block. If the preference is
        // missing, this line throws and nothing is printed.
        if(show_upi.equals("1")){
            // The QR section needs extra room: one text line, the QR bitmap and a 350 px advance.
            // If that drawing changes, this 500 px allowance must change with it.
            final_size += 500;
        }

        int width_of_canvas = 400;
        int xPos;

        Bitmap imageBitmap = Bitmap.createBitmap(width_of_canvas, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With Align.CENTER, centered text is drawn around this x position, half of the 400 px
        // width.
        xPos = (canvas.getWidth() / 2);

        // The first line starts one line_spacing below the top, and every line adds line_spacing
        // before it is drawn.
        int yPos = line_spacing;

        String hello="Hello World";

        // When the order has no items, nothing is drawn or sent to the printer.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();


            //bill header

            //store name, split over two lines when longer than 19 characters
            try {
                // The literal text "null" counts as unset, the same as an empty value. A null
                // store name throws here, but the try block catches it and the name is skipped.
                if (!user_store_name.isEmpty() && !user_store_name.equals("null")) {

                    if(user_store_name.trim().length() <= 19){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name.toUpperCase());
                    }else{
                        String user_store_name_temp = user_store_name;
                        yPos = yPos + line_spacing;
                        // Names longer than 19 characters are split at character 19. For example,
                        // a 30-character name prints 19 characters on the first line and 11 on the
                        // second, both in upper case. Nothing beyond a second line is added.
                        user_store_name = user_store_name.substring(0,19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name.toUpperCase());

                        yPos = yPos + line_spacing;
                        user_store_name_temp = user_store_name_temp.substring(19);
                        user_store_name_temp = user_store_name_temp.toUpperCase();
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name_temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //store address, split into lines of 36 characters
            try {
                if (user_line_1 != null) {
                    if (!user_line_1.equals("null")) {
                        // The address is shown in at most two lines of 36 characters. For example,
                        // an 80-character address prints characters 0 to 35 and then 36 to 71, and
                        // the last 8 are not printed.
                        if(user_line_1.length() < 36){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                        }else{
                            yPos = yPos + line_spacing;
                            String user_line_1_copy=user_line_1.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);

                            user_line_1_copy=user_line_1.substring(36,user_line_1.length());

                            if(user_line_1_copy.length() > 36){
                                user_line_1_copy=user_line_1_copy.substring(0,user_line_1_copy.length());
                                if(user_line_1_copy.length() > 36){
                                    user_line_1_copy=user_line_1_copy.substring(0,user_line_1_copy.length());
                                    if(user_line_1_copy.length() > 36){
                                        yPos = yPos + line_spacing;
                                        user_line_1_copy=user_line_1_copy.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                    }else{
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                    }
                                }else{
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                }
                            }else{
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // store_phone is read with a null default and is checked outside any try block. A
            // missing phone therefore throws and ends the whole print.
            if (!store_phone.isEmpty()) {
                if (!store_phone.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                }
            }
            if (stores_email != null) {
                if (!stores_email.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
            }
            if (stores_website != null) {
                if (!stores_website.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + stores_website);
                }
            }

            try {
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (stores_note != null) {
                    if (!stores_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
            } catch (Exception e) {
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            //print items with all the details
            int increment=0;

            String title="";
            
            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                List<OptionsToAdd> optionsToAddList = itemVModel.getOptionsToAdd();
                boolean optionPresent = false;

                increment = increment + 1;
                String space = " ";

                // The title is prefixed with a running number starting at 1, and that prefix
                // counts toward the 19-character limit.
                title = String.valueOf(increment) + "." + itemVModel.getTitle();

                Log.d("dylen", String.valueOf(title.length()));

                if(title.length() <=  19){
                    if (optionsToAddList.size() > 0) {
                        optionPresent = true;
                    }

                    space = " ";
                    //pad the title to 19 characters
                    int limit=19,temp_for_tmp=0;
                    //remove space
                    title=title.trim();
                    // Pads the title to 19 characters. For example, "3.Tea" is 5 characters and
                    // gets 14 spaces. The padding is then removed by trim() when the title is
                    // drawn, because the columns are placed at fixed x positions instead.
                    temp_for_tmp = limit - title.length();
                    for(int temp=0; temp < temp_for_tmp; temp++){
                        title = title + space;
                    }

                    yPos = yPos + line_spacing;
                    if(optionPresent){
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        // The quantity, rate and total columns sit at fixed x positions 220, 260
                        // and 320 on a 400 px wide canvas. Wide numbers can run into the next
                        // column.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            double total_price = 0;
                            double total = 0;

                            for (OptionsToAdd options : optionsToAddLists) {
                                // Each option is priced as the item price plus the option price,
                                // then multiplied by the item quantity. Every pass draws at the
                                // same x and y, so with several options the rate and total texts
                                // are painted over each other in one spot. For example, with a
                                // price of 100 and options of 10 and 20, both 110 and 120 are
                                // drawn there.
                                total_price = itemVModel.getPrice() + options.getPrice();

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,total_price));
                                total = total_price * itemVModel.getQuantity();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,total));
                            }
                        }
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                // All option titles use the same yPos, so with more than one
                                // option the titles are drawn over each other on a single line.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                            }
                        }
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,itemVModel.getPrice() * itemVModel.getQuantity()));

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                                // In the option rows, the quantity column shows the number of
                                // options, and the total is the option price times that count. The
                                // item quantity is not used here.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(optionsToAddLists.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,options.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,options.getPrice() * optionsToAddLists.size()));
                            }
                        }
                    }
                } // end of titles up to 19 characters
                else {

                    if (optionsToAddList.size() > 0) {
                        optionPresent = true;
                    }
                    String complete_string = title;
                    String title_temp = title;

                    title_temp = title_temp.substring(0, 19);
                    yPos = yPos + line_spacing;

                    if(optionPresent){
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title_temp.trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));


                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            double total_price = 0;
                            double total = 0;

                            for (OptionsToAdd options : optionsToAddLists) {
                                total_price = itemVModel.getPrice() + options.getPrice();

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,total_price));
                                total = total_price * itemVModel.getQuantity();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,total));
                            }
                        }
                        //print the rest of titles longer than 19 characters
                        if(complete_string.length() >= 58){
                            // Long titles wrap as follows. Characters 0 to 18 go on the item row.
                            // For titles of 58 characters or more, characters 19 to 57 go on the
                            // next line, followed by either the rest (up to 78 characters) or 58
                            // to 89 and then 90 onward (90 characters or more). Titles of 79 to 89
                            // characters print nothing after character 57.
                            complete_string = complete_string.substring(19,58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());

                            if(title.length() <= 78){
                                complete_string = title.substring(58);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                            }else if(title.length() >= 90){
                                complete_string = title.substring(58,90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());


                                complete_string = title.substring(90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                            }
                        }else{
                            // Titles of 20 to 57 characters print everything from character 19
                            // onward on one extra line.
                            complete_string = complete_string.substring(19);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                        }

                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                            }
                        }
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title_temp.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,itemVModel.getPrice() * itemVModel.getQuantity()));

                        // At this point complete_string still holds the full numbered title, so
                        // these length checks match the ones in the option branch above.
                        if(complete_string.length() >= 58){
                            title = title.substring(19, 58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());

                            if(complete_string.length() <= 78){
                                title = complete_string.substring(58);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                            }else if(complete_string.length() >= 90){
                                title = complete_string.substring(58,90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());


                                title = complete_string.substring(90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                            }
                        }else{
                            title = title.substring(19);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        }

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(optionsToAddLists.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,options.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,options.getPrice() * optionsToAddLists.size()));
                            }
                        }
                    }
                }
            }

            //print the totals
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + line_spacing;

            // These totals come from the order details as supplied. They are not summed from the
            // item rows drawn above.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value,onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            yPos = yPos + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value,onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()));


            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {

            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            //print customer details only when a customer name is given
            String null_value = "";
            try {
                // The customer block is skipped when the name is empty. A null customer or name
                // throws, which is caught here, so the block is skipped in that case too.
                if (onlineOrderModel.getJsonData().getCustomer().getName().equals(null_value)) {

                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                }
            } catch (Exception e) {

            }

            //printing footer tems
            if (!stores_footer_note.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, stores_footer_note);
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By Billora (V.10.6.96)");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String name = "You are paying to " + user_store_name.toLowerCase();
                    QRCode qRCode = new QRCode();
                    // The amount in the payment string is the raw order total from String.valueOf.
                    // It does not use round_off_value, so it can differ in form from the printed
                    // Grand Total.
                    String upiString = qRCode.getUPIString(upi_id, user_store_name, "123", name, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                    QRCodeModel qrcodemodel = qRCode.genrateQRCode(upiString);
                    // The QR bitmap's top-left corner is placed at x = 100 and the current yPos.
                    // The 350 px advance after it assumes the QR image is no taller than that.
                    canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 100, yPos, null);
                    yPos = yPos + 350;


                    try {
                        // The final yPos is passed with the bitmap, so the value handed over is
                        // how far down the drawing actually reached, not the bitmap height.
                        fontStyleSelection.printImage7(hello, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;


                } else {
                    yPos = yPos + 50;
                    try {
                        fontStyleSelection.printImage7(hello, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return 1;
    }


}
