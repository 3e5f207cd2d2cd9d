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
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Printer layout for 80 mm (3 inch) paper. Reports are drawn onto a bitmap
// and the bitmap is sent to the printer stream.
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    String currency = "";
    MposRepository mposRepository;
    OutputStream os;

    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support) {
        mposRepository=mposRepository1;
        os=outputStream;
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect r = new Rect();
        // A width of 565 px is used for 80 mm paper; the x offsets 370 and 480 below place the
        // quantity and amount columns inside it.
        int rowQty=565;
        int size=categoryWiseSummaries.size();
        // The bitmap height grows 50 px per category on top of a 1400 px base, e.g. 10 categories
        // give 1900 px. Rows step 30 px (textHeight + 5), and a long title takes two rows (60 px),
        // so many long titles can run past the bottom.
        int final_size=1400+(size*50);
        int columnQty=final_size;
        Bitmap image = Bitmap.createBitmap(rowQty, columnQty, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int textHeight = 25;
        paint.setTextSize(textHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        int yPos = 30;

        String store_name=SharedPref.read("store_name",null);
        String store_address=SharedPref.read("user_line_1",null);
        String store_id=SharedPref.read("store_id",null);
        String username=SharedPref.read("username",null);
        String store_phone=SharedPref.read("store_phone",null);
        String stores_email=SharedPref.read("stores_email",null);
        String stores_website=SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note=SharedPref.read("stores_note",null);
        String stores_footer_note=SharedPref.read("stores_footer_note",null);
        // The format string applies to every amount, so a stored value such as "%.2f" changes all
        // amounts at once. It must contain one float conversion, or String.format throws.
        String round_off_value=SharedPref.read("round_off","%.1f");

        // With no categories nothing is drawn or sent, and the paper is not cut, but 1 is still
        // returned.
        if(categoryWiseSummaries.size()!=0)
        {
            try {

                // The literal "null" is checked as well as a null reference, since either one
                // means the name is unset.
                if (store_name != null && !store_name.equals("null")) {

                    // 28 characters is the limit for one 30-size bold line; longer names are cut
                    // at index 28 into exactly two lines, with no third line for very long names.
                    if (store_name.trim().length() <= 28) {

                        yPos = yPos + (int) (textHeight + 5);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        yPos = yPos + (int) (textHeight + 5);

                        String purposeValue = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());

                        purposeValue = store_name.substring(28);
                        yPos = yPos + (int) (textHeight + 5);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            yPos = yPos + (int) (textHeight + 5);

            try
            {
                MyUtility myUtility=new MyUtility();
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "Printed Report on:"+myUtility.getDateTime());

            }
            catch (Exception e)
            {

            }



            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");
            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Category Summary");
            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");
            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "Category" + "                                  " + "Sold Items" + "    " + "Amount");
            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");


            for (CategoryWiseSummary tmposCategoryWiseSummary : categoryWiseSummaries)
            {

                   String abc=tmposCategoryWiseSummary.getTitle();
                    // Titles up to 33 characters take one row. They are trimmed and then padded
                    // with spaces to 33 characters, e.g. "Tea" gets 30 spaces appended.
                    if (abc.length() <= 33) {

                        abc=abc.trim();
                        int extra_space_needed=33-abc.length();


                        for(int i=0;i<extra_space_needed;i++)
                        {
                            abc=abc+" ";
                        }
                        yPos = yPos + (int) (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc);
                        // Quantity starts at x = 370 and amount at x = 480, whatever the title
                        // width, so the columns line up across rows.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, r, String.valueOf(tmposCategoryWiseSummary.getQty()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, r, String.valueOf(String.format(round_off_value,tmposCategoryWiseSummary.getAmount())).trim());


                    } else {

                        String abc2=abc;
                        abc = abc.substring(0, 33);
                        abc=abc+"-";

                        yPos = yPos + (int) (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, r, String.valueOf(tmposCategoryWiseSummary.getQty()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, r, String.valueOf(String.format(round_off_value,tmposCategoryWiseSummary.getAmount())).trim());


                        abc = abc2.substring(33);
                        yPos = yPos + (int) (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc);
                    }
            }


            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");



            yPos = yPos + (int) (textHeight + 5);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By AcmePOS (V.10.6.96)");
            // yPos is passed to the print call as the height to send, so the 225 px added here is
            // blank space printed under the footer.
            yPos = yPos + 225;
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, image, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                    // one retry after a failed write
                    try {
                        fontStyleSelection.printImage8("Hello World", os, image, yPos);
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            } else if (print_support == 1) {
                try {
                    byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                    fontStyleSelection.sendData(os, bb);
                } catch (IOException e) {
                    e.printStackTrace();
                    // one retry after a failed write
                    try {
                        // Inside the print_support == 1 branch this check is never true, so the
                        // retry always resends the ESCUtil bitmap bytes.
                        if (print_support == 0) {
                            fontStyleSelection.printImage8("Hello World", os, image, yPos);
                        } else if (print_support == 1) {
                            byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                            fontStyleSelection.sendData(os, bb);
                        }
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            }

            // The feed and cut run after the image has been sent, even if both attempts to send it
            // failed.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    @Override
    public int printDueReports(Context context, MposRepository mposRepository1, List<tmpos_due_payments> finalduepaymentList, OutputStream outputStream, int print_support) {
        mposRepository=mposRepository1;
        os=outputStream;
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect r = new Rect();
        int rowQty=565;
        int size=finalduepaymentList.size();
        // The due report uses a 1200 px base plus 50 px per entry, e.g. 4 dues give 1400 px. Each
        // entry takes one line_spacing row, so a line_spacing above 50 can push rows off the
        // bitmap.
        int final_size=1200+(size*50);
        int columnQty=final_size;
        Bitmap image = Bitmap.createBitmap(rowQty, columnQty, Bitmap.Config.ARGB_8888);

        // line_spacing sets the starting y and the gap between every row in the due report; the
        // default is 30 px.
        int line_spacing = SharedPref.read("line_spacing" , 30 );

        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int textHeight = 25;
        paint.setTextSize(textHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        int yPos = line_spacing;

        try {
            // These raw bytes go to the stream before anything is drawn; if the write fails the
            // method returns 1 without printing.
            os.write(new byte[]{0x1B, 33, (byte) 0x03});
        }catch (Exception e) {
            e.printStackTrace();
            return 1;
        }



        try {
            // Runs after the mode bytes have already been written, so an empty list still sends
            // those bytes to the printer but draws and prints nothing.
            if (finalduepaymentList.size() == 0)
                return 1;
        }
        catch (Exception e)
        {

        }
        try
        {
            FontStyleSelection fontStyleSelection=new FontStyleSelection();

            MyUtility myUtility=new MyUtility();



            String store_name=SharedPref.read("store_name",null);
            String store_address=SharedPref.read("user_line_1",null);
            String store_phone=SharedPref.read("store_phone",null);
            String stores_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String fssai=SharedPref.read("field5",null);
            String stores_note=SharedPref.read("stores_note",null);
            String round_off_value=SharedPref.read("round_off","%.1f");


            // The loop body always runs exactly once and ends at the break, so a break anywhere
            // inside jumps straight to printing.
            while (true)
            {
                try {
                    // The due report header uses 25-size text, so the split point is 19
                    // characters, not 28. A null name throws here and the empty catch skips the
                    // name.
                    if (store_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        yPos = yPos + line_spacing;

                        String purposeValue = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());

                        purposeValue = store_name.substring(19);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());
                    }
                }catch (Exception e)
                {

                }

                try {
                    // A null address throws here, and the empty catch leaves the address out;
                    // every later section still prints.
                    if (store_address.length() < 35) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_address);
                    } else {
                        yPos = yPos + line_spacing;
                        String purposeValue = store_address.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, purposeValue);

                        yPos = yPos + line_spacing;
                        // The second line starts at index 36, so the character at index 35 is not
                        // printed; an address of exactly 35 characters makes this throw, and the
                        // empty catch below leaves only the first line drawn.
                        purposeValue = store_address.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, purposeValue);
                    }
                }catch (Exception e)
                {

                }

                try {
                    yPos = yPos + line_spacing;
                    // The phone line is printed even when store_phone is null. A failure in this
                    // block or in the report heading ends the method, returning 1 before anything
                    // is sent.
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                    if (stores_email != null && !stores_email.isEmpty()) {

                        if (!stores_email.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                        }
                    }

                    if (stores_website != null && !stores_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    return 1;
                }

                try {
                    if (field1 != null && !field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }catch (Exception e)
                {

                }

                try {
                    if (field2 != null && !field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }catch (Exception e)
                {

                }

                try {
                    if (stores_note != null && !stores_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }catch (Exception e)
                {

                }

                try {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, r, "Customer" + "             " + "Due Amount" + "               " + "Order ID");

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                }catch (Exception e)
                {
                    e.printStackTrace();
                    return 1;
                }

                // sr_no starts at 1 and is raised once per entry, so sr_no - 1 is the number of
                // dues, e.g. 3 entries leave sr_no at 4 and print "3".
                int sr_no = 1;
                // The total is summed as a float, so large sums may lose cents before they are
                // formatted with round_off_value.
                float total_due_amount = 0;
                for (tmpos_due_payments duepayments : finalduepaymentList) {

                    yPos = yPos + line_spacing;
                    // The mobile is at x = 0, the due amount at x = 180 and the order id at x =
                    // 290, all in 15-size text.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, r, String.valueOf(duepayments.getCust_mobile()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, r, String.format(round_off_value,duepayments.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, r, duepayments.getOrder_id());
                    total_due_amount = total_due_amount + duepayments.getDue_amount();
                    sr_no++;
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                yPos = yPos  + line_spacing;
                // currency is never assigned in this class, so it stays "" and only a space comes
                // before the amount.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,r,"Due Info :   Total dues count -" + String.valueOf(sr_no-1)+" Amount -"+ currency   + " " + String.format(round_off_value,total_due_amount) );



                try {
                    if (field3 != null && !field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field4 != null && !field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }catch (Exception e)
                {

                }

                try {
                    // field5 is printed with an "FSSAI No" prefix and only when it is set.
                    if (fssai != null && !fssai.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                yPos = yPos  + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By AcmePOS (V.10.6.96)");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                break;
            }

            // The 80 px added here is blank space printed under the footer, because yPos is passed
            // on as the printed height.
            yPos = yPos + 80;
            // Only the values 0 and 1 for print_support send the image. Any other value sends
            // nothing here, but the feed and cut still run.
            if(print_support==0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, image, yPos);
                }catch(IOException e){
                    e.printStackTrace();
                }
            } else if(print_support==1) {
                try {
                    // Here an IOException is only logged; unlike the category report, no retry is
                    // made.
                    byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                    fontStyleSelection.sendData(os, bb);

                }
                catch (IOException e){
                    e.printStackTrace();
                }
            }


            fontStyleSelection.feedCutBluetoothNew(os);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 1 is returned on every path, whether or not anything was printed.
        return 1;
    }
}
