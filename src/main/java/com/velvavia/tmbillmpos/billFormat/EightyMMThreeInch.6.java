package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

// Renders reports for 80mm (three-inch) printers onto a bitmap and sends them to the printer stream.
public class EightyMMThreeInch implements PrinterSizeSelection {

    OutputStream os;
    MposRepository mposRepository;
    String currency="";


    @Override
    public int printAllReports(Context c, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaryList, OutputStream printstream, int connection_type) {
        this.mposRepository = mposRepository;
        os=printstream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        //Dynamic heading size
        int size = categoryWiseSummaryList.size();
        // Canvas height grows 50 px per category row over a fixed 1400 px base, e.g. 10 categories
        // give 1900 px. A long title takes two 30 px lines, so 50 px per entry leaves room for the
        // wrap.
        int final_size = (size * 50) + 1400;

        //Creating canvas to add bitmap
        Bitmap thermalBitmap_to_print = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thermalBitmap_to_print);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        //white background
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_width = canvas.getWidth() / 2;

        ///required info
        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        String user_line_1 = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);

        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // An empty list draws and prints nothing, not even a feed or cut, but the method still
        // returns 1.
        if (categoryWiseSummaryList.size() != 0) {
            MyUtility myUtility = new MyUtility();

            int init = 30;

            ///heading part(Store name )
            try {
                // A store name stored as the literal text "null" is treated as absent. If the key
                // is unset, read returns null, isEmpty throws, and the catch skips the heading.
                if(store_name.isEmpty() || store_name.equals("null")) {

                } else {  // store name is not null

                    // Names longer than 28 characters are split over two centered lines at index
                    // 28, e.g. a 40-char name gives 28 then 12 characters.
                    if (store_name.trim().length() <=28) {
                        init += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                    } else {
                        String str =store_name;
                        init += 30;
                        store_name = str.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                        init += 30;
                        str = str.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ///
            init += 30;
            try {
                String date = new MyUtility().getDateTime();
                String timeStamp = "Printed Report on:" + date;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, timeStamp);
            }catch(Exception e) {
                e.printStackTrace();
            }

            init += 30;
            String neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            String bill_outof = "Category Summary";
            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, bill_outof);

            init += 30;
            neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            neworder = "Category                                  Sold Items    Amount";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            String category="";
            double amount=0;
            int quantity;

            for(CategoryWiseSummary tmpos_order : categoryWiseSummaryList) {

                category = tmpos_order.getTitle();
                amount = tmpos_order.getAmount();
                quantity = tmpos_order.getQty();

                // Titles up to 33 chars are padded with spaces to 33 so the text ends at a fixed
                // width before the quantity and amount columns at x=370 and x=480. Longer titles
                // are cut at 33 with a trailing hyphen and the rest goes on the next line.
                if(category.length() <= 33) {
                    category = category.trim();
                    int rem = 33 - category.length();
                    for (int j = 0; j < rem; j++) {
                        category += " ";
                    }
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, category);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, init, bounds, String.valueOf(quantity).trim());
                    // round_off_value is a format pattern from preferences, "%.1f" by default, so
                    // an amount of 12.345 prints as "12.3".
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, init, bounds, String.valueOf(String.format(round_off_value, amount)).trim());


                }else {
                    String full_category = category;
                    category = full_category.substring(0, 33);
                    String abc = category+"-";
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, abc.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, init, bounds, String.valueOf(quantity).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, init, bounds, String.valueOf(String.format(round_off_value, amount)).trim());

                    // The remainder starts at index 33, so no character is dropped between the two
                    // lines.
                    String item_name = full_category.substring(33);
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, item_name);
                }
            }

            //for line separator
            init += 30;
            neworder ="------------------------------------------------------------------------------------------" ;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            /////powered by string

            init += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, "Powered By TMBill (V.10.6.96)");



            //for print image in 80MM  printer
            try {
                // The y value reached so far is passed along with the full bitmap, presumably so
                // only the drawn part is sent.
                fontStyleSelection.printImage8("Hello World", os,  thermalBitmap_to_print, init);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //feed paper and cut
            fontStyleSelection.feedCut(os);

        }
        // The result is always 1, whether or not printing succeeded.
        return 1;
    }

    @Override
    public int printDueReports(Context c, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList,OutputStream printstream,int connection_type) {
        this.mposRepository = mposRepository;
        os=printstream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        //Dynamic heading size
        int size = finalduepaymentList.size();
        // Same sizing rule as the category report but with a 1200 px base, e.g. 20 dues give 2200
        // px.
        int final_size = (size * 50) + 1200;

        //Creating canvas to add bitmap
        Bitmap thermalBitmap_to_print = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        // Most vertical steps in this report use the configured line_spacing, 30 by default. The
        // header lines for store name, address, phone, email, website, field1, field2 and the note
        // still use a fixed 30.
        int line_spacing = SharedPref.read("line_spacing", 30);


        Canvas canvas = new Canvas(thermalBitmap_to_print);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        //white background
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_width = canvas.getWidth() / 2;

        //required variables
        String store_name=null, alt_name=null, user_line_1=null, store_phone=null, stores_email=null, stores_website=null, field1=null,field2=null,field3=null,field4=null,fssai=null,stores_note=null;

        // The first line sits one spacing below the top edge.
        int init = line_spacing;

        try {

            // ESC ! 3 is written before the empty-list check, so even an empty report sends this
            // mode byte to the printer.
            os.write(new byte[]{0x1B, 0x21, 0x03}); // ESC ! 3 : select print mode

            // With no dues, nothing is drawn or cut; only the mode command above has been sent.
            if (finalduepaymentList.size()==0) {
                return 1;
            } else {


                FontStyleSelection fontStyleSelection = new FontStyleSelection();
                MyUtility myUtility = new MyUtility();
                store_name = SharedPref.read("store_name", null);
                alt_name = SharedPref.read("alternative_outlet_name", "");
                user_line_1 = SharedPref.read("user_line_1", null);
                store_phone = SharedPref.read("store_phone", null);
                stores_email = SharedPref.read("stores_email", null);
                stores_website = SharedPref.read("stores_website", null);
                field1 = SharedPref.read("field1", null);
                field2 = SharedPref.read("field2", null);
                field3 = SharedPref.read("field3", null);
                field4 = SharedPref.read("field4", null);
                fssai = SharedPref.read("field5", null);
                stores_note = SharedPref.read("stores_note", null);
                String round_off_value = SharedPref.read("round_off", "%.1f");

                ///heading part(Store name )
                try {
                    // A null store name throws here. The catch leaves init unchanged and the
                    // heading is simply omitted.
                    if(store_name.isEmpty() || store_name.equals("null")) {

                    } else {  // store name is not null

                        if (store_name.trim().length() <=28) {
                            init += 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                        } else {
                            String str =store_name;
                            init += 30;
                            store_name = str.substring(0,28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                            init += 30;
                            str = str.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                /////////// Alternative Name/////////////////////////
                try {
                    // The default here is "", not null, so an unset alternative name is skipped by
                    // isEmpty without an exception.
                    if(alt_name.isEmpty() || alt_name.equals("null")) {


                    } else { // Alternative name is not Null

                        if (alt_name.trim().length() <=28) {
                            init += line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, alt_name.toUpperCase());

                        } else {
                            String str =alt_name;
                            init += line_spacing;
                            alt_name = alt_name.substring(0,28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, alt_name.toUpperCase());
                            init += line_spacing;
                            str = str.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // Address lines of 45 or more characters split at 45. The second part starts
                    // at 46, so the character at index 45 is never printed, and a line of exactly
                    // 45 chars throws in substring(46). The catch then drops only the second line,
                    // since the first was already drawn.
                    if(user_line_1.isEmpty() || user_line_1.equals("null")) {


                    } else if(user_line_1.length() < 45){
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, user_line_1);
                    } else {
                        init += 30;
                        String loc_str = user_line_1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, loc_str);

                        init += 30;
                        loc_str = user_line_1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, loc_str);

                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Each optional header field is skipped when null or stored as the text
                    // "null", and its line spacing is only added when printed.
                    if(store_phone == null || store_phone.equals("null")) {


                    } else { // store phone is not NULL
                        init += 30;
                        String store_no = "Contact No : "+store_phone;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, store_no);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                try {
                    if(stores_email == null || stores_email.equals("null")) {


                    } else {
                        init += 30;
                        String mail_id = "Email : "+stores_email;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, mail_id);
                    }
                   } catch(Exception e){
                     e.printStackTrace();
                     }
                try {
                    if(stores_website == null || stores_website.equals("null")) {


                    } else {
                        init += 30;
                        String store_website_no = "Website :"+stores_website;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, store_website_no);
                    }

                } catch(Exception e){
                    e.printStackTrace();
                }


                try {
                    if(field1 == null || field1.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field1);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
                try {
                    if(field2 == null || field2.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field2);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                try {
                    if(stores_note == null || stores_note.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, stores_note);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                ///
                init += line_spacing;
                String date = myUtility.getDatabaseFormatedDate();
                String time = myUtility.getTime();
                String timeStamp = date + ", " + time;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, timeStamp);

                init+=line_spacing;
                //for label Order list info
                String label_header01 = "DUE PAYMENT REPORT";
                canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, label_header01);

                init+=line_spacing;
                // The column header matches the x offsets used for each row: mobile at the left,
                // amount at 270, order id at 435.
                String customer_info = "Customer                  Due Amount        Order Id";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, customer_info);


                init += line_spacing;
                String neworder = "------------------------------------------------------------------------------------------";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);


                Iterator itr = finalduepaymentList.iterator();
                tmpos_due_payments itemVModel;
                int s_no = 1;
                // The total is a float, so it is summed with float precision and formatted with
                // the same round-off pattern as each row.
                float total_due_amount = 0;

                while (itr.hasNext()) {

                    itemVModel = (tmpos_due_payments) itr.next();

                    init += line_spacing;
                    // The customer column shows the mobile number. String.valueOf turns a null
                    // number into the text "null" instead of failing.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, String.valueOf(itemVModel.getCust_mobile()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, init, bounds, String.format(round_off_value, itemVModel.getDue_amount()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, init, bounds, itemVModel.getOrder_id());

                    total_due_amount += itemVModel.getDue_amount();
                    // s_no starts at 1 and rises once per entry, so s_no - 1 below is the number
                    // of dues listed.
                    s_no++;
                }

                init += line_spacing;
                neworder = "------------------------------------------------------------------------------------------";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

                init += line_spacing;
                // currency is always "" in the code shown, so the amount appears after two spaces
                // with no symbol.
                String due_string = "Due Info :   Total dues count -" + String.valueOf(s_no - 1) + " Amount -"+ currency
                        + " " + String.format(round_off_value, total_due_amount);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,init, bounds, due_string);


                ///
                try {
                    if(field3 == null || field3.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field3);
                    }
                  } catch(Exception e){
                    e.printStackTrace();
                   }
                try {
                    if(field4 == null || field4.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field4);
                    }
                   } catch(Exception e){
                     e.printStackTrace();
                    }

                try {
                    // field5 is read into fssai and printed like field3 and field4 when present.
                    if(fssai == null || fssai.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, fssai);
                    }
                     } catch(Exception e){
                      e.printStackTrace();
                      }


                init += line_spacing;
                neworder = "------------------------------------------------------------------------------------------";

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);


                init += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, "Powered By TMBill (V.10.6.96)");

                ////
                init += line_spacing;
                // This repeats the last separator, since neworder still holds the dash line.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);



                //for print image in 80MM  printer
                init += 50;
                try {
                    fontStyleSelection.printImage7("Hello World", os,  thermalBitmap_to_print, init);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                fontStyleSelection.feedCut(os);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return 1;

    }

}
