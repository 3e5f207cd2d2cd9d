package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Prints reports to an 80 mm Bluetooth printer by drawing them on a 565-pixel wide bitmap.
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection{

    //general variables
    String currency ="";
    OutputStream os ;
    MposRepository mposRepository;

    /**
     * Draws the whole category report onto one bitmap and sends it as an image, then feeds and
     * cuts. Always returns 1, including for an empty list.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository,
                               List<CategoryWiseSummary> categoryWiseSummaryList, OutputStream os , int print_support) {
         this.mposRepository = mposRepository;
         this.os = os;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect rect = new Rect();
        int size = categoryWiseSummaryList.size();
        // Height is 50 px per category row plus 1200 px for the fixed header and footer. Rows
        // advance 30 px each, so the per-row budget has slack; for example, 10 categories give a
        // 1700 px bitmap.
        int final_size = (size * 50)+1200;
        // 565 px is the printable width used for this paper size. centerx (282) is derived from it
        // for centred text.
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paintTxt = new Paint();
        paintTxt.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paintTxt.setTextSize(25);
        paintTxt.setTextAlign(Paint.Align.CENTER);
        int centerx = canvas.getWidth() / 2;

        // Here line_spacing is the running y position, not a step size; every line adds a fixed 30
        // px to it.
        int line_spacing = 30;


        // store related values
        String store_name = SharedPref.read("store_name",null);
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_id = SharedPref.read("store_id",null);
        String username = SharedPref.read("username",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String round_off_value = SharedPref.read("round_off","%.1f");

        // The preferences are read before this check, but nothing is drawn or sent for an empty
        // list, so the printer receives no output at all.
        if(categoryWiseSummaryList.size() ==0){
            return 1;
        }

        //printing store information
        MyUtility myUtility = new MyUtility();

        // The literal string "null" is treated like a missing value, since preferences can hold it
        // as text.
        if (store_name != null && !store_name.equals("null")) {

            try {
                // The length test uses the trimmed name, but the split uses the untrimmed one. A
                // name with padding may therefore split at a different visible point.
                if (store_name.trim().length() <= 28) {

                    line_spacing = line_spacing + 30;
                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name.toUpperCase());
                } else {
                    String store_name_1 = store_name.substring(0, 28);
                    line_spacing = line_spacing + 30;

                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name_1.toUpperCase());

                    // The second line takes everything after character 28, so a name longer than
                    // 56 characters is not wrapped a third time.
                    String store_name_2 = store_name.substring(28);
                    line_spacing = line_spacing + 30;
                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name_2.toUpperCase());

                }

            } catch (Exception s) {
                s.printStackTrace();
            }
        }

        line_spacing = line_spacing + 30;
        try {
            canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "Printed Report on:" + myUtility.getDateTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldThirtyCenter(paintTxt,canvas,centerx,line_spacing,"Category Summary");
        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "Category                                  Sold Items    Amount");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");



        for (CategoryWiseSummary categoryWiseSummary : categoryWiseSummaryList) {
            line_spacing = line_spacing + 30;
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, line_spacing, rect,categoryWiseSummary.getTitle());
            // Quantity and amount are drawn at fixed x offsets of 370 and 480 px, which line up
            // under the header text above. Changing either the offsets or the header spacing
            // breaks the alignment.
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, 370,line_spacing, rect, String.valueOf(categoryWiseSummary.getQty()));
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, 480,line_spacing, rect, String.valueOf(categoryWiseSummary.getAmount()));
        }


        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,line_spacing,"Powered By SampleSoft (V.10.6.96)");

        // Adds 195 px below the last drawn line before the height is passed to printImage8,
        // leaving room before the cut.
        line_spacing = line_spacing + 195;

        // On an IOException the image is sent once more with the same arguments. The second
        // attempt's failure is only logged.
        try {
            fontStyleSelection.printImage8("Hello World", os, imageBitmap,line_spacing);

        }catch (IOException e){
            e.printStackTrace();
            try {
                fontStyleSelection.printImage8("Hello World", os, imageBitmap,line_spacing);
            } catch (Exception es) {
                e.printStackTrace();
            }
        }

        // Runs even when both image attempts failed, so the paper is still fed and cut.
        fontStyleSelection.feedCutBluetoothNew(os);

        return 1;
    }


    /**
     * Draws the due-payment report on a bitmap and sends it. Every exception is caught and logged,
     * and the method always returns 1.
     */
    @Override
    public int printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream os, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect rect = new Rect();

        int size = finalduepaymentList.size();
        // Uses the same sizing rule as the category report: 50 px per due row plus 1200 px. Rows
        // here advance by the stored line_spacing, so they only fit the per-row budget while that
        // value is at most 50.
        int final_size = (size * 50)+1200;

        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        // Unlike printAllReports, the step between lines here comes from preferences, with 30 as
        // the default.
        int line_spacing = SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paintTxt = new Paint();
        paintTxt.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paintTxt.setTextSize(25);
        paintTxt.setTextAlign(Paint.Align.CENTER);
        int centerx = canvas.getWidth() / 2;
        try{

            // vertical position of the next line
            int y_pos = line_spacing;

            // ESC ! print mode command
            os.write(new byte[]{0x1b, 0x21, 0x03});


            if(finalduepaymentList.size() == 0){
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            //printing store information
            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name",null);
            String user_line_1 = SharedPref.read("user_line_1",null);
            String store_phone = SharedPref.read("store_phone",null);
            String stores_email = SharedPref.read("stores_email",null);
            String stores_website = SharedPref.read("stores_website",null);
            String field1 = SharedPref.read("field1",null);
            String field2 = SharedPref.read("field2",null);
            String field3 = SharedPref.read("field3",null);
            String field4 = SharedPref.read("field4",null);
            String stores_note = SharedPref.read("stores_note",null);
            String round_off_value = SharedPref.read("round_off","%.1f");

            if (store_name != null) {

                try {
                    // The due report wraps the store name at 19 characters rather than 28.
                    if (store_name.trim().length() <= 19) {

                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name.toUpperCase());
                    } else {
                        String store_name_1 = store_name.substring(0, 19);
                        y_pos = y_pos + line_spacing;

                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name_1.toUpperCase());

                        String store_name_2 = store_name.substring(19);
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name_2.toUpperCase());

                    }

                } catch (Exception s) {
                }
            }

            if(user_line_1 != null){
                try {
                    if (user_line_1.length() < 35) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, user_line_1);
                    } else {
                        y_pos = y_pos + line_spacing;
                        String address_line_1 = user_line_1.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, address_line_1);

                        y_pos = y_pos + line_spacing;
                        String address_line_2 = user_line_1.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, address_line_2);

                    }
                } catch (Exception s) {
                }

            }

            // Printed even when no phone is stored, in which case the text "null" follows the
            // label.
            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,y_pos,"Contact No : "+store_phone);

            // Email is skipped for null, empty or the literal "null". The other fields only skip
            // null and "null".
            if(stores_email != null && !stores_email.isEmpty()){
                if(!stores_email.equals("null")) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, "Email : " + stores_email);
                }
            }

            if(stores_website != null && !stores_website.equals("null") ){

                y_pos = y_pos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos,"Website :"+ stores_website);
            }

            if(field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field1);
                    }
                } catch (Exception s) {
                }
            }

            if(field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field2);
                    }
                } catch (Exception s) {
                }
            }

            if(stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, stores_note);
                    }
                } catch (Exception s) {
                }
            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,y_pos,myUtility.getDatabaseFormatedDate()+", "+ myUtility.getTime());


            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paintTxt,canvas,centerx,y_pos,"DUE PAYMENT REPORT");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");

            // i starts at 1 and is incremented once per row, so i - 1 equals the number of dues
            // printed.
            int i=1;
            // The total is accumulated as a float and formatted with the same round_off pattern as
            // each row.
            float total_due_amount = 0;

            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalEighteenLeft(paintTxt, canvas, y_pos, rect, "Customer             Due Amount               Order ID");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            for (tmpos_due_payments itemVModel: finalduepaymentList
            ) {
                y_pos = y_pos + line_spacing;
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas, y_pos, rect, String.valueOf(itemVModel.getCust_mobile()));
                // round_off defaults to "%.1f", so for example 12.345 prints as "12.3". Customer,
                // amount and order id columns sit at x = default, 180 and 290 px, matching the
                // header above.
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas,180, y_pos, rect, String.format(round_off_value,(itemVModel.getDue_amount())));
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas, 290,y_pos, rect, itemVModel.getOrder_id());

                total_due_amount = total_due_amount + itemVModel.getDue_amount();

                i++;

            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            y_pos = y_pos + line_spacing;
            // currency is never set in this class, so the amount shows just a space after "Amount
            // -".
            canvasFormatting.textBoldTwentyLeft(paintTxt,canvas,y_pos,rect,"Due Info :   Total dues count -"+String.valueOf(i-1)+" Amount -" + currency+" "+String.format(round_off_value,total_due_amount));


            if(field3 != null) {
                if (!field3.equals("null")) {
                    y_pos = y_pos + line_spacing;
                    try{
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            if(field4 != null) {
                if (!field4.equals("null")) {
                    y_pos = y_pos + line_spacing;

                    try{
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field4);
                    }catch (Exception e){
                    }
                }
            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paintTxt,canvas,centerx,y_pos,"Powered By SampleSoft (V.10.6.96)");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            // Adds a fixed 50 px margin after the last line before the image height is passed to
            // printImage7.
            y_pos = y_pos + 50;


            try {
                fontStyleSelection.printImage7("Hello World", os, imageBitmap,y_pos);

            }catch (IOException e){
                e.printStackTrace();

            }

            // Sits inside the outer try, so if an earlier non-IO exception escapes, no feed or cut
            // is sent.
            fontStyleSelection.feedCutBluetoothNew(os);


        }catch (Exception e){

            e.printStackTrace();
        }

        return 1;
    }
}
