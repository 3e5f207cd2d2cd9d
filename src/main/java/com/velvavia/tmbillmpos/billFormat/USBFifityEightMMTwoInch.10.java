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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class USBFifityEightMMTwoInch {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;

    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency ="";


    /**
     * Builds a draft bill image for 58 mm (2 inch) USB printers from the unsaved KOT items and the
     * order totals passed in. The bitmap is returned in a USBBillQRcode for the caller to print.
     */
    public USBBillQRcode writeAdvanceBillingPrintDraftBeforeSave(Context context,
                                                                 MposRepository mposRepository1,
                                                                 ArrayList<tmpos_kot_items> kot_items_list,
                                                                 OutputStream outputStream, String discount_type,
                                                                 float discount_rate, int i, String discount_name,
                                                                 float order_subtotal, float order_total,
                                                                 float order_tax, String discountString,
                                                                 int print_count_cond, String additional_charges) {

        mposRepository = mposRepository1;

        this.os = outputStream;
        // Both stream fields point to the same stream passed in by the caller. This method only
        // builds the bitmap and never writes to the stream.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        currency = SharedPref.read("currency",null);

        SharedPref.read("logo_image",null);
        String table_Name = SharedPref.read("table_name",null);
        String table_id = SharedPref.read("table_id",null);
        String name1 = SharedPref.read("store_name",null);
        String address1 = SharedPref.read("user_line_1",null);
        String user_id = SharedPref.read("username",null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String store_website = SharedPref.read("stores_website",null);

        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String store_note = SharedPref.read("stores_note",null);
        String footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currency_code = SharedPref.read("currency_code",null);
        String round_off_value = SharedPref.read("round_off","%.1f");
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String show_order_id = SharedPref.read("show_order_id","1");
        String bol_lang = SharedPref.read("both_lang","0");

        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq = SharedPref.read("item_seq","0");


        Rect bounds;

        bounds = new Rect();
        int size1 = kot_items_list.size();
        int item_line = 50;
        // Height estimate: 50 px per item row plus a fixed allowance for the header and totals.
        // For example, 10 items with UPI shown gives 10*50 + 2200 = 2700 px, and without UPI 10*50
        // + 1500 = 2000 px. Wrapped names, discount lines and charge lines all add rows beyond
        // that estimate.
        int normal_bill_size = size1 * item_line;
        int final_size = 0;

            // extra room at the bottom for the UPI QR code
            if(show_upi.equals("1")){

                int normal_bill_size_1 = 2200;
                int final_size_1 = normal_bill_size + normal_bill_size_1;
                final_size = final_size_1;
            }else{
                int normal_bill_size_1 = 1500;
                int final_size_1 = normal_bill_size + normal_bill_size_1;
                final_size = final_size_1;
            }


        // The width is fixed at 400 px. All x positions below (the 200/240/310 columns and the QR
        // code at x=100) assume this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;


        // With an empty item list, nothing but a blank row is drawn, and the bitmap is cropped to
        // just the top area.
        if(kot_items_list.size()!=0){

                MyUtility myUtility = new MyUtility();
            new FontStyleSelection();

            // i == 1 adds a "Customer Copy" heading at the top.
            if(i==1){
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,"Customer Copy");
            }

            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                // The brand name is shown only when the flag is "1" and the value is neither empty
                // nor the literal text "null". It wraps at 19 characters, the width that fits this
                // paper at the 25 px bold size.
                if(show_brand_name.equalsIgnoreCase("1")){
                    if(brand_name.isEmpty() || brand_name.equals("null")) {

                    }else{

                        if(brand_name.trim().length()<=19){
                            yPos = yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,brand_name.toUpperCase());
                        }
                        else {

                            yPos = yPos+line_spacing;
                            String brand_name_first =brand_name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,brand_name_first.toUpperCase());

                            yPos = yPos+line_spacing;
                            String store_name_temp =brand_name.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,store_name_temp.toUpperCase());
                        }
                    }
                }
            }catch (Exception e){}

            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    // The store name wraps at 19 characters like the brand name. name1 is
                    // overwritten with its first 19 characters, so later uses (the UPI payee name
                    // and the note) see the shortened value.
                    if (name1.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                    } else {

                        String store_name_full = name1;
                        yPos = yPos + line_spacing;
                        name1 = name1.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos = yPos + line_spacing;
                        String store_name_temp = store_name_full.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                    }
                }
            }catch (Exception e){}

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if(show_brand_alternat_name.equalsIgnoreCase("1")){
                    if(alternative_store_name == null || alternative_store_name.isEmpty()) {

                    }else{

                        if(alternative_store_name.trim().length()<=19){
                            yPos = yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,alternative_store_name.toUpperCase());
                        }
                        else {

                            String alternative_store_name_full = alternative_store_name;
                            yPos = yPos+line_spacing;
                            // alternative_store_name is overwritten here with its first 19
                            // characters.
                            alternative_store_name =alternative_store_name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,alternative_store_name.toUpperCase());

                            yPos = yPos+line_spacing;
                            String store_name_temp =alternative_store_name_full.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,store_name_temp.toUpperCase());
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {

                // Address lines wrap at 35 characters at the 20 px size. Only a first and a second
                // line are printed.
                if(address1.length()<35){

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address1);

                }else{

                    yPos = yPos+line_spacing;
                    String address2 = address1.substring(0,35);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address2);

                    yPos = yPos+line_spacing;
                    address2 = address1.substring(36);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address2);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Several preferences may hold the literal string "null" instead of being absent, so
            // both cases are checked before printing.
            if(store_note==null){

            }else if(store_note.equals("null")){

            }else{
                try {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,store_note);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Contact No : "+store_phone);


            if(store_email==null){
            }else if(store_email.equals("null")){
            }else{

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Email : "+store_email);
            }

            if(store_website==null){

            }else if(store_website.equals("null")){

            }else{

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Website : "+store_website);
            }


            // field1 to field3 are skipped when empty. field4 is skipped when it holds the literal
            // text "null".
            if(field1==null){

            }else if(field1.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(field2==null){

            }else if(field2.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(field3==null){

            }else if(field3.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field3);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(field4==null){

            }else if(field4.equals("null")){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"" + myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            // The discount_name parameter is printed as the dining or order-type heading under the
            // date.
            String dining = discount_name;

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,dining);

            // table_id is parsed as an int, so it must hold a number. A "0" or empty result means
            // no bill exists yet, and the bill number and order id rows are then left out.
            String value = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                // This lookup runs even when value is "0" or empty, and its result is used only in
                // the branch where a bill exists.
                tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(value);
            String order_id = "";


            if(value.equals("0") ){

            }else if(value.isEmpty()){

            }else {

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,"Bill No  : "+tmpos_order2.getBill_number());

                if(show_order_id.equalsIgnoreCase("1")) {

                    yPos = yPos+line_spacing;
                    order_id = value.toString();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Order Id : "+order_id);
                }
            }

            String separating_line = "------------------------------------------------";

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,separating_line);

            // Table names longer than 5 characters get their own row, and the user goes on the
            // next row. Shorter names share one row with the user.
            if(table_Name.length()>5){
                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Table :" + table_Name);
                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"User  :" + user_id);
            }else{
                yPos =yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Table :" + table_Name+"       User :" + user_id);
            }


            yPos = yPos+line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"" + separating_line);
            yPos = yPos+line_spacing;
            String item_string_value ="Item                               Qty      Rate    Total ";

            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+item_string_value);

            // bol_lang "1" adds a second-language header row and appends second-language labels to
            // the totals.
            if(bol_lang.equalsIgnoreCase("1")){

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"" + separating_line);
            Iterator<tmpos_kot_items> item_iterate = kot_items_list.iterator();
            Iterator<tmpos_kot_items> item_iterate1 = kot_items_list.iterator();
            double sum_total = 0d;
            double total_tax_value = 0.0;
            String total_tax_formatted = df2.format(total_tax_value);

            int count = 1;

            // tax settings are taken from the first item
            tmpos_kot_items model_temp;
            // The tax method, dividability, rate and name are all taken from the first item only,
            // and they apply to the whole bill. next() throws on an empty list, so this step must
            // stay inside the size check above.
            model_temp = item_iterate1.next();
            int item_tax_method = model_temp.getItem_tax_method();

            // When is_dividable is 1, the total tax is printed as two equal halves. For example,
            // tax_per 5 and order_tax 10 print CGST(2.5%) 5 and SGST(2.5%) 5.
            int is_dividable = model_temp.getItem_is_devidable();
            float tax_per = model_temp.getItem_tax_per();
            int tax_discount_method = model_temp.getTax_discount_method();
            String item_tax_name = model_temp.getItem_tax_name();
            float total_items_qty = 0.0f;

            while(item_iterate.hasNext())
            {
                String KEY = String.valueOf(count);
                tmpos_kot_items model = item_iterate.next();


                float qtyValue = model.getQuantity();
                /* Receive quantity details row by row  */

                double item_total = model.getItem_price() * qtyValue;
                // receive total for particular item ( price  multiplied by quantity)

                double total_tax = model.getQuantity() * model.getItem_tax_value();

                // The printed Total Qty is the sum of the item quantities as floats. For example,
                // 1 + 2 + 0.5 prints 3.5.
                total_items_qty = total_items_qty + model.getQuantity();

                int disc_available = model.getDisc_available();
                int disc_type = model.getDiscount_type();
                model.getDiscount_name();
                model.getDiscounted_price();
                double disc_rate = model.getDiscount_rate();

                tmpos_orderchild_charges tmpos_orderchild_charges1 = model.getTmpos_orderchild_charges();

                // sum_total and total_tax_value are accumulated for every item, but the printed
                // totals come from the order_subtotal, order_tax and order_total parameters.
                sum_total = sum_total + item_total;
                total_tax_value = total_tax_value + total_tax;

                total_tax_formatted = df2.format(total_tax_value);

                if(item_seq.equalsIgnoreCase("1")){
                    KEY = model.getItem_name();
                }else{
                    KEY = KEY + "." + model.getItem_name();
                }

                // Names of up to 19 characters fit on the item row before the quantity column at
                // x=200. Longer names are split over up to three rows of 19 characters. For
                // example, a 45-character name prints 19, then 19, then 7 characters, and the
                // quantity and price columns appear only on the first row. With serial numbering,
                // the name here already includes the "n." prefix.
                if(KEY.length()<=19){

                    String KEY_temp = KEY.trim();

                    // Right-pads the name to 19 characters, but the trim() at the draw call
                    // removes that padding again. The column alignment comes from the fixed x
                    // offsets, not from the spaces.
                    int rest = 19 - KEY_temp.length();

                    for (int i_temp = 0; i_temp < rest; i_temp++) {

                        KEY_temp = KEY_temp + " ";
                    }

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY_temp.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,200,yPos,bounds,String.valueOf(model.getQuantity()));

                    if(disc_available ==1){
                        // The rate column shows the sale price when an item discount applies, but
                        // the total column below always uses item_price * quantity. So for
                        // discounted items the row total does not equal rate * qty.
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getSale_price())));
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getItem_price())));
                    }

                    double item_price = model.getItem_price();
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.valueOf(df2.format(model.getQuantity() * item_price)));

                    if (disc_available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                // disc_type 1 prints the rate as a percentage. Any other type
                                // prints it as a plain amount. Zero or negative rates print no
                                // line.
                                String disc_print = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {

                        yPos = yPos + line_spacing;
                        String charge_title = tmpos_orderchild_charges1.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges1.getCharge_amount();
                        // The charge shown is the per-unit charge multiplied by the item quantity,
                        // printed as a raw double without df2 formatting.
                        String title_amount_string = charge_title + "-" + (model.getQuantity() * charge_amount);
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, title_amount_string.trim());
                    }
                }else{

                    String KEY_full = KEY;
                    KEY =KEY.substring(0,19);

                    yPos =yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,200,yPos,bounds,String.valueOf(model.getQuantity()));

                    if(disc_available ==1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getSale_price())));
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getItem_price())));
                    }

                    double item_price = model.getItem_price();
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.valueOf(df2.format(model.getQuantity() * item_price)));

                    KEY_full = KEY_full.substring(19);

                    if(KEY_full.length()<=19){

                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY_full.trim());

                    }else{

                        String KEYtemp =KEY_full.substring(0,19);

                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEYtemp.trim());

                        KEYtemp = KEY_full.substring(19);
                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEYtemp.trim());

                    }

                    if (disc_available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if(tmpos_orderchild_charges1!=null){
                        yPos =yPos+line_spacing;
                        String  title_amount_string = tmpos_orderchild_charges1.getCharge_title() + "-" + (tmpos_orderchild_charges1.getCharge_amount() * model.getQuantity());
                        canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,title_amount_string.trim());
                    }
                }
                count++;
            }
            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);
            yPos = yPos+line_spacing;
            String total_qty = "Total Qty";

            if(bol_lang.equalsIgnoreCase("1")){
                total_qty =total_qty +":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+ total_items_qty;
            }else{
                total_qty =total_qty +":"+ total_items_qty;
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+total_qty);

            String total_amount_show = "Total Amount";

            if(bol_lang.equalsIgnoreCase("1")){
                total_amount_show =total_amount_show +":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else{
                total_amount_show =total_amount_show +":";
            }
            yPos = yPos+line_spacing;
            // round_off_value is a format pattern taken from preferences, with "%.1f" as the
            // default. For example, 123.456 prints as 123.5.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+total_amount_show+currency+" "+String.format(round_off_value, order_subtotal));

            if(additional_charges.isEmpty()){

            }else {

                String additional_charges_temp = additional_charges.trim();

                // A trailing comma is dropped first so that split does not leave a final blank
                // row. Each comma-separated entry becomes its own line on the bill.
                if(additional_charges_temp.endsWith(",")){

                    additional_charges_temp =  additional_charges_temp.substring(0, additional_charges_temp.length() - 1);
                }

                // Using the string length as the split limit never truncates, because there can be
                // at most one part per character.
                String[] twoStringArray = additional_charges_temp.split(",",additional_charges_temp.length());
                for(int i2=0;i2<twoStringArray.length;i2++){

                    additional_charges_temp = twoStringArray[i2];
                    yPos =yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+additional_charges_temp);

                }
            }

            if(is_dividable==1){

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+"CGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,order_tax/2));
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+"SGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,order_tax/2));

            }else{

                // A non-dividable tax is printed only when the order tax is non-zero.
                if(order_tax==0){

                }else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "" + "Total Tax(inc):"+currency+" "+String.format(round_off_value,order_tax));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "" + "Total Tax(exc):"+currency+" "+String.format(round_off_value,order_tax));

                }
            }
            String grand_total_show = "Grand Total";

            if(bol_lang.equalsIgnoreCase("1")){
                grand_total_show =grand_total_show +": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else{
                grand_total_show =grand_total_show +":";
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+grand_total_show+currency+" "+String.format(round_off_value, order_total));

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);
            try {

                table_id = SharedPref.read("table_id","");
                // Customer details are printed only when a KOT exists for the table and the
                // customer name is not the default "pos user". Any lookup error simply skips this
                // block.
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                if(tmpos_kot1!=null){

                    if(tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")){

                    }else{


                        yPos = yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Customer :"+tmpos_kot1.getCustomer_name());
                        yPos = yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Phone    : "+tmpos_kot1.getCustomer_mobile());

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);

            try {

                if (show_upi.equals("1")) {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Scan & pay through any UPI App");

                    // The payee note uses the store name in lowercase. The UPI amount passed is
                    // the unformatted order_total.
                    String store_name = name1.toLowerCase();

                    String note = "You are paying to " + store_name;

                    QRCode qrCode = new QRCode();
                    String deepLink = qrCode.getUPIString(upi_id,
                            name1, "123", note,String.valueOf(order_total), currency_code);


                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(deepLink);

                    // The QR code is drawn at x=100, and yPos is then moved down a fixed 350 px to
                    // reserve space for it. The extra height in the UPI size estimate above covers
                    // this.
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),100,yPos,null);
                    yPos = yPos + 350;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The footer note and its separator are printed only when footer_note is neither null
            // nor the literal text "null".
            if(footer_note==null){
            }else if(footer_note.equals("null")){
            }else{
                try {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,footer_note);

                    yPos = yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By ExamplePOS (V.10.6.96)");


        }
        yPos = yPos+line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"");

        // Crop the bitmap height to the last y position drawn, so the image sent to the printer
        // does not carry the blank area left over from the size estimate. Every row is placed one
        // line_spacing below the previous one, so yPos is the bottom of the last row.
        imageBitmap.reconfigure(400,yPos,Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);

        return usbBillQRcode;
    }


}
