/*
 * Renders a restaurant bill as a 565-pixel-wide bitmap and sends it to a receipt printer through
 * an output stream. Each method reads store details and formatting settings from SharedPref. It
 * then draws the header, order details, item table and totals row by row with CanvasFormatting
 * helpers, moving a y cursor down by the configured line spacing, and hands the bitmap and the
 * used height to FontStyleSelection before a feed-and-cut command. writePrintReciept draws a
 * shorter layout formatted with the round-off pattern. writeAllPrintReciept adds bill number,
 * payment mode, item and coupon discounts, customer details and an optional UPI QR code, and picks
 * the print command from print_support. Most optional lines sit in try blocks, so a missing value
 * skips that line rather than aborting the receipt.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Receipt layout for a roughly three-inch paper width: every drawing call targets a canvas 565
 * pixels wide, and the text sizes and column offsets below are tuned to that width.
 */
public class EightyMMThreeInchReciept implements PrinterRecieptSelection{

    Context context;
    /**
     * Currency symbol placed before every money amount; both print methods overwrite it from
     * SharedPref at the start of each call, so its value always belongs to the latest receipt.
     */
    String currency="";

    /**
     * Leaves context null; the print methods below do not read it.
     */
    public EightyMMThreeInchReciept() {
    }

    public EightyMMThreeInchReciept(Context context) {
        this.context = context;
    }



    /**
     * Draws the reprint layout and prints it in one pass: header, bill number and time, table and
     * user, an item table with rounded prices, totals with optional discount and tax split, store
     * footer fields and payment mode, then printImage8 and feedCut. The item list must hold at
     * least one entry because its first element supplies the tax name. additionalChargeString must
     * be non-null because it is trimmed outside any try. The order time is expected in HH:mm:ss
     * form.
     */
    public void writePrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring, String additionalChargeString, OutputStream os) {



        // One helper instance draws every line; the centred helpers take xPos, while the
        // left-aligned ones take the shared bounds rectangle.
        CanvasFormatting canvasFormatting=new CanvasFormatting();

        // Scratch rectangle handed to every left-aligned and measured text call; it is reused for
        // all rows.
        Rect bounds = new Rect();

        int size=tmpos_order_children.size();

        // Bitmap height grows by 50 px per item on top of a 2000 px base for header and totals,
        // e.g. 10 items give 10*50+2000 = 2500 px.
        int final_size=(size*50)+2000;

        // Vertical gap in pixels added to yPos before each row; defaults to 30 when not
        // configured.
        int line_spacing=SharedPref.read("line_spacing",30);


        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size,Bitmap.Config.ARGB_8888);

        Canvas canvas=new Canvas(imageBitmap);
        Paint paint=new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // Horizontal centre of the 565 px canvas, 565/2 = 282, used by every centred text helper.
        int xPos = (canvas.getWidth() / 2);     // x-axis position for the text
        int yPos = 30;


        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        // The remaining reads pull store branding and extra text fields from SharedPref; any of
        // them may come back null, and the checks below handle that per field.
        currency= SharedPref.read("currency",null);
        String name1= SharedPref.read("store_name",null);
        String address1= SharedPref.read("user_line_1",null);
        String store_phone= SharedPref.read("store_phone",null);
        String store_email= SharedPref.read("stores_email",null);
        String store_website= SharedPref.read("stores_website",null);
        String field1= SharedPref.read("field1",null);
        String field2= SharedPref.read("field2",null);
        String field3= SharedPref.read("field3",null);
        String field4= SharedPref.read("field4",null);
        String fssai= SharedPref.read("field5",null);
        String store_note= SharedPref.read("stores_note",null);
        String footer_note= SharedPref.read("stores_footer_note",null);
        String user_id= SharedPref.read("username",null);

        // Format pattern applied with String.format to prices and totals; the default "%.1f" turns
        // 12.34 into "12.3".
        String round_off_value=SharedPref.read("round_off","%.1f");

        yPos=yPos+line_spacing;

        try {
            // The logo is drawn only when the logo_image setting is "1" and the PNG exists at the
            // fixed path. It is scaled to 200x200, placed at x=200, and the cursor skips 250 px.
            // Any failure, such as an undecodable file, is swallowed and the receipt continues
            // without a logo.
            if(SharedPref.read("logo_image","").equals("1")) {
                File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                    canvas.drawBitmap(resized, 200, yPos, null);
                    yPos=yPos+250;
                }
            }
        }
        catch (Exception e) {
        }


        canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Reprinted Bill");

        try {
            // A null order state throws inside the try and simply omits the status line; the
            // comparison ignores case, so "Cancelled" also matches.
            if(tmpos_order1.getOrder_state().equalsIgnoreCase("cancelled")){
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill Status:: cancelled");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Names of up to 28 characters after trimming fit on one 30-size bold line. Longer
            // ones are split at index 28, e.g. a 35-character name prints characters 0-27, then
            // the remaining 7 on a second line. A null name throws and skips the name entirely.
            if (name1.trim().length() <=28){
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name1.toUpperCase());
            }
            else {
                String name2=name1;
                yPos=yPos+line_spacing;
                name1=name1.substring(0,28);
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name1.toUpperCase());
                yPos=yPos+line_spacing;
                name2=name2.substring(28);
                canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name2.toUpperCase());
            }
        }
        catch (Exception e){

        }

        try {
            // Addresses under 45 characters fit one line. Longer ones print characters 0-44 and
            // then everything from index 46 onward. A null address throws inside the try and no
            // address rows are drawn.
            if (address1.length() < 45) {
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address1);
            } else {
                yPos=yPos+line_spacing;
                String address2=address1.substring(0,45);
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address2);
                yPos=yPos+line_spacing;
                address2=address1.substring(46);
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address2);
            }
        }
        catch (Exception e){

        }



            // The phone row is drawn with no presence check, unlike the other store fields, so it
            // always takes one row.
            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact No : "+store_phone);
        try {
            // A stored value is treated as absent when it is empty or is the literal text "null".
            // A real null throws on isEmpty and is caught, so the row is skipped either way. The
            // same pattern repeats for website, the extra fields and the note.
            if (!(store_email.isEmpty()) && !(store_email.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+store_email);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!(store_website.isEmpty()) && !(store_website.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website : "+store_website);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!(field1.isEmpty()) && !(field1.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);
            }
        }
        catch (Exception e){

        }

        try {
            if (!(field2.isEmpty()) && !(field2.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field2);
            }
        }
        catch (Exception e){

        }

        try {
            if (!(store_note.isEmpty()) && !(store_note.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,store_note);
            }
        }
        catch (Exception e){

        }

        //table and date
        yPos=yPos+line_spacing;
        // In this layout the order id is printed as the bill number.
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Bill No  : "+ tmpos_order1.getOrder_id());


        String date=tmpos_order1.getMy_order_date();


        // Converts the stored 24-hour time to 12-hour form with an AM/PM marker, e.g. "14:05:00"
        // becomes "02:05 PM" in an English default locale.
        DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        DateFormat  outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate =null;

        try {
            Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formats whatever the parse produced; a time that could not be parsed leaves Timedate
        // null at this point.
        String time = outputformat.format(Timedate);

        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,date+", "+time);



        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

        try {
            // Table names longer than 5 characters get their own row with the user below. Shorter
            // ones share a row with the user. If reading the table name throws, for example when
            // it is null, the catch prints a "Pay Mode:Cash" and user row instead.
            if (tmpos_order1.getTable_name().length() > 5){
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Table :"+tmpos_order1.getTable_name());
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"User  :"+user_id);
            }
            else{
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Table :"+tmpos_order1.getTable_name()+"   User :"+user_id);
            }

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        }
        catch (Exception e){
            e.printStackTrace();

            String paymentMode="Cash";


                  yPos=yPos+line_spacing;
                  canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Pay Mode:"+paymentMode+"User:"+user_id);
                  yPos=yPos+line_spacing;
                  canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        }

        yPos=yPos+line_spacing;
        // Column headings line up with the x offsets used for item rows: quantity at 330, rate at
        // 400, total at 480.
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Item                               Qty      Rate    Total ");
        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

        // One-based item counter, prefixed to each title as "1.", "2." and so on, which counts
        // toward the 30-character wrap limit.
        int i=1;

        int is_dividable=0;

        float tax_per = 0;
        // The tax label comes from the first item only, and get(0) throws on an empty list.
        String tax_name=tmpos_order_children.get(0).getTax_name();
        for (tmpos_order_child tmpos_order_child : tmpos_order_children) {

            // Overwritten on every pass, so after the loop is_dividable and tax_per hold the last
            // item's values; these drive the tax lines in the totals.
            is_dividable=tmpos_order_child.getIs_devidable();
            tax_per = tmpos_order_child.getTax_per();
            tmpos_order_child.getTax_method();

            String itemName =i+"."+ tmpos_order_child.getTitle();


            // Titles up to 30 characters, counting the index prefix, sit on one row beside
            // quantity, rate and total. The padding is trimmed again before drawing, so the
            // columns are positioned by their fixed x offsets rather than by the spaces.
            if (itemName.length() <= 30) {

                itemName = itemName.trim();
                int rest = 30 - itemName.length();
                for (int j = 0; j < rest; j++) {
                    itemName = itemName + " ";
                }

                yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(tmpos_order_child.getQuantity()));
        // Rate and line total both go through the round-off pattern, e.g. price 45.0 and quantity
        // 3 give "45.0" and "135.0" with "%.1f".
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,tmpos_order_child.getPrice()));
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.format(round_off_value,tmpos_order_child.getPrice()*tmpos_order_child.getQuantity()));
        }

        else {

            String itemName1 = itemName;
            // Longer titles are cut at 30 characters for the first row, e.g. "12.Paneer Butter
            // Masala Special Combo" (37 characters) prints its first 30 characters with the
            // figures and the last 7 on the following row.
            itemName = itemName.substring(0, 30);



            yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(tmpos_order_child.getQuantity()));
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.format(round_off_value,tmpos_order_child.getPrice()));
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.format(round_off_value,tmpos_order_child.getPrice()*tmpos_order_child.getQuantity()));


        // The overflow row carries only the rest of the name; no figures are repeated on it.
        itemName1 = itemName1.substring(30);
        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName1.trim());


        }
        i++;
    }

        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");


        double discounted_value=0;



        // The order discount is stored as text. A non-numeric value is caught and leaves
        // discounted_value at 0, which routes totals through the no-discount branch.
        try {
            if (tmpos_order1.getDiscount()!= null) {
                discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


            yPos=yPos+line_spacing;
        // The subtotal is shown before additional charges, discount and tax.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Total Value: "+currency+" "+String.format(round_off_value,tmpos_order1.getOrder_subtotal()));
        float total_tax=tmpos_order1.getOrder_level_total_taxes();

                // Charges arrive as one comma-separated string. A trailing comma is dropped and
                // each piece gets its own row, e.g. "Service: 10,Packing: 5," prints two rows. The
                // split limit equals the string length, which is never smaller than the piece
                // count, so no pieces are merged.
                additionalChargeString = additionalChargeString.trim();
                if(additionalChargeString.endsWith(",")){
                    additionalChargeString=additionalChargeString.substring(0,additionalChargeString.length() -1);
                }
                String[] ss = additionalChargeString.split(",", additionalChargeString.length());
                for (int k = 0; k < ss.length; k++) {
                    String additional_charges=ss[k];
                    yPos=yPos+line_spacing;
                     canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,additional_charges);
                }

         // Both branches print the same tax and grand-total rows; they differ only in the discount
         // row shown first.
         if (discounted_value != 0) {

             // Rounds the discount to two decimals by scaling, e.g. 7.456*100 = 745.6, which
             // rounds to 746 and gives 7.46.
             double roundOff_discounted_value= Math.round(discounted_value * 100.0) / 100.0;

             yPos = yPos + line_spacing;
             canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Discount:" + currency + " " + String.valueOf(roundOff_discounted_value));

             // Tax rows appear only when the order-level tax is non-zero. The label line combines
             // the first item's tax name with the last item's rate.
             if (total_tax != 0) {
                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,tax_name + " : (" + String.format(round_off_value,tax_per) + "%)");
                 // When the rate is divisible, the tax is split into equal CGST and SGST halves,
                 // e.g. 5% and a tax of 12.0 give two rows of 2.5% and 6.0, followed by the total
                 // tax row.
                 if (is_dividable==1){
                     yPos = yPos + line_spacing;
                     canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"CGST (" + String.format(round_off_value,(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                     yPos = yPos + line_spacing;
                     canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"SGST (" + String.format(round_off_value,(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                 }

                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value,total_tax));
             }

             yPos = yPos + line_spacing;
             // The grand total comes straight from the order record, not from summing the rows
             // drawn above.
             canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Grand Total:" + currency + " " + String.format(round_off_value,tmpos_order1.getOrder_total()));
         } else {

             if (total_tax != 0) {
                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,tax_name + " : (" + String.format(round_off_value,tax_per) + "%)");
                 if (is_dividable==1){
                     yPos = yPos + line_spacing;
                     canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"CGST (" + String.format(round_off_value,(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                     yPos = yPos + line_spacing;
                     canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"SGST (" + String.format(round_off_value,(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                 }

                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value,total_tax));
             }

             yPos = yPos + line_spacing;
             canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Grand Total:" + currency + " " + String.format(round_off_value,tmpos_order1.getOrder_total()));
         }

        try {
            // Extra fields 3 and 4 and the FSSAI number print after the totals in this layout,
            // using the same empty and "null" checks.
            if (!(field3.isEmpty()) && !(field3.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field3);
            }
        }
        catch (Exception e){

        }
        try {
            if (!(field4.isEmpty()) && !(field4.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field4);
            }

            // This check shares a try with field4, so a null fssai throws after field4 has been
            // drawn and only the FSSAI row is skipped.
            if (!(fssai.isEmpty()) && !(fssai.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"FSSAI No "+fssai);
            }
        }
        catch (Exception e){
        }

        try {
            // Cash orders get just a separator. Any other mode gets its own row between two
            // separators. A null payment value throws and the whole block is skipped.
            if (tmpos_order1.getPayment().equals("Cash")){
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
            }else {
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Payment Mode :"+tmpos_order1.getPayment());
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
            }
        }
        catch (Exception e){
             e.printStackTrace();
        }

                yPos=yPos+line_spacing;
                try {
                    // The footer uses the smallest, 15-size centred style.
                    canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,footer_note);
                }catch (Exception e){
                    e.printStackTrace();
                }
        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Powered By TMBill (V.10.6.96)");
        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");




        // Adds 300 px of blank space below the last row; yPos is then passed as the height of the
        // drawn area.
        yPos=yPos+300;

            try {

                // Sends the rendered bitmap, together with the used height, through
                // FontStyleSelection to the output stream; an IOException is only logged.
                fontStyleSelection.printImage8("Hello World", os,imageBitmap, yPos);

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed-and-cut command is sent even when printing threw, since the catch above
            // does not return.
            fontStyleSelection.feedCut(os);


    }

    /**
     * Full receipt with bill number and order id, payment mode, per-item discount notes, coupon
     * discount, customer details and, when enabled, a UPI QR code. print_support chooses the print
     * command: 1 sends an ESC bitmap via sendData, while any other value uses printImage8. The
     * item list must be non-empty, and the order discount must be null or numeric, since its parse
     * is not caught here.
     */
    @Override
    public void writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring, String additionalChargeString, OutputStream os,int print_support) {

        currency= SharedPref.read("currency",null);
        CanvasFormatting canvasFormatting=new CanvasFormatting();

        Rect bounds = new Rect();

        int size=tmpos_order_children.size();

        int line_spacing=SharedPref.read("line_spacing",30);
        // Per item, 50 px or three line spacings (wrapped name and discount), whichever is larger.
        int final_size=(size*Math.max(50,3*line_spacing))+2000;
        // Settings for the optional UPI payment QR block drawn at the end of the receipt.
        String show_upi = SharedPref.read("show_upi",null);
        String upi_id = SharedPref.read("upi_id",null);
        String currency_code = SharedPref.read("currency_code",null);

        currency=SharedPref.read("currency",null);
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size,Bitmap.Config.ARGB_8888);

        Canvas canvas=new Canvas(imageBitmap);
        Paint paint=new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        int xPos = (canvas.getWidth() / 2);     // x-axis position for the text
        // The cursor starts one line spacing down instead of the fixed 30 px used by the other
        // method.
        int yPos = line_spacing;


        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        String name1= SharedPref.read("store_name",null);
        String address1= SharedPref.read("user_line_1",null);
        String store_phone= SharedPref.read("store_phone",null);
        String store_email= SharedPref.read("stores_email",null);
        String store_website= SharedPref.read("stores_website",null);
        String field1= SharedPref.read("field1",null);
        String field2= SharedPref.read("field2",null);
        String field3= SharedPref.read("field3",null);
        String field4= SharedPref.read("field4",null);
        String fssai= SharedPref.read("field5",null);
        String store_note= SharedPref.read("stores_note",null);
        String footer_note= SharedPref.read("stores_footer_note",null);
        SharedPref.read("table_name",null);
        String user_id= SharedPref.read("username",null);
        String round_off_value=SharedPref.read("round_off","%.1f");








        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,"Reprinted Bill");

        try {
            // The name is drawn only when it is non-empty and not the literal "null". A real null
            // throws on isEmpty, and the catch skips the name. Longer names split at 28 characters
            // as in the other method.
            if (!(name1.isEmpty()) && !(name1.equals("null"))){
                if (name1.trim().length() <= 28){
                    yPos=yPos+line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name1.toUpperCase());
                }
                else {
                    String name2=name1;
                    yPos=yPos+line_spacing;
                    name1=name1.substring(0,28);
                    canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name1.toUpperCase());
                    yPos=yPos+line_spacing;
                    String name21=name2.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint,canvas,xPos,yPos,name21.toUpperCase());
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!address1.isEmpty() && !address1.equals("null")){
                if (address1.length() < 45) {
                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address1);
                } else {
                    yPos=yPos+line_spacing;
                    String address2=address1.substring(0,45);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address2);
                    yPos=yPos+line_spacing;
                    address2=address1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address2);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            // These fields use an explicit null check before the "null" text check, so no
            // exception is needed to skip them. Empty strings still pass and produce a blank
            // centred row.
            if (store_phone != null && !(store_phone.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact no : "+store_phone);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (store_email != null && !(store_email.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+store_email);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (store_website != null && !(store_website.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website : "+store_website);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (field1 != null && !(field1.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (field2 != null && !(field2.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (field3 != null && !(field3.equals("null"))) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field3);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (field4 != null && !(field4.equals("null"))) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field4);
            }

            // Unlike its neighbours, fssai is tested with isEmpty; a null value throws here, after
            // field4 is drawn, and the catch skips only the FSSAI row.
            if (!(fssai.isEmpty()) && !(fssai.equals("null"))) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"FSSAI No " + fssai);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            if (store_note != null && !(store_note.equals("null"))){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,store_note);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //table and date

        String date=tmpos_order1.getMy_order_date();


        DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        DateFormat  outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate =null;

        try {
            Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // A missing or unparseable time is left blank.
        String time = Timedate != null ? outputformat.format(Timedate) : "";

        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,date+"  "+time);
        yPos=yPos+line_spacing;
        // The bill number and order id are separate values in this layout, printed on consecutive
        // rows.
        canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill No : "+tmpos_order1.getBill_number());
        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Order Id - "+ tmpos_order1.getOrder_id());




        yPos=yPos+line_spacing;



        try {
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

            // A table name longer than 5 characters shares its row with the payment mode and puts
            // the user below. Shorter names share a row with the user, and payment follows. If the
            // table name is null the catch prints a fixed "Pay Mode:Cash" row instead, after the
            // top separator has already been drawn.
            if (tmpos_order1.getTable_name().length() > 5){
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"Table :"+tmpos_order1.getTable_name()+"              Payment Mode :"+tmpos_order1.getPayment());
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"User  :"+user_id);
            }
            else{
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"Table :"+tmpos_order1.getTable_name()+"     User :"+user_id);
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Payment Mode :"+tmpos_order1.getPayment());
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");


        }
        catch (Exception e){
            e.printStackTrace();

            String paymentMode="Cash";
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Pay Mode:"+paymentMode+"  User:"+user_id);
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        }

        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"Item                                             Qty      Rate      Total");
        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

        int i=1;

        int is_dividable=0;

        // tax_per and is_dividable track the previous item so the loop can detect whether all
        // items share one tax rate and split.
        float tax_per = 0;
        boolean mixed_tax=false;
        tmpos_order_children.get(0).getTax_name();
        for (tmpos_order_child tmpos_order_child : tmpos_order_children) {

            // If items differ in rate or split, the split is not printed and the total tax is
            // shown as one line.
            if (i>1 && (is_dividable!=tmpos_order_child.getIs_devidable() || tax_per!=tmpos_order_child.getTax_per())){
                mixed_tax=true;
            }
            is_dividable=tmpos_order_child.getIs_devidable();
            tax_per = tmpos_order_child.getTax_per();
            // Item discount amount, type and rate; a positive amount switches the rate column to
            // the pre-discount price and adds a discount note row.
            double disc=tmpos_order_child.getDiscount();
            int disc_type=tmpos_order_child.getDiscount_type();
            double disc_rate=tmpos_order_child.getDiscount_rate();

            String itemName =i+"."+ tmpos_order_child.getTitle();


            if (itemName.length() <= 30) {

                itemName = itemName.trim();
                int rest = 30 - itemName.length();
                for (int j = 0; j < rest; j++) {
                    itemName = itemName + " ";
                }

                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(tmpos_order_child.getQuantity()));

                // When discounted, the rate column shows the original unit price while the total
                // column uses the discounted price. For example, pre-discount 100, price 90 and
                // quantity 2 print 100 as the rate and 180 as the total. Values here use
                // String.valueOf rather than the round-off pattern.
                if (disc > 0) {
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.valueOf(tmpos_order_child.getPricebeforeDiscount()));
                }else{
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,yPos,bounds,String.valueOf(tmpos_order_child.getPrice()));

                }

                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.valueOf(tmpos_order_child.getPrice()*tmpos_order_child.getQuantity()));
                if (disc > 0) {
                    // Discount type 1 prints the rate as a percentage, e.g. "Discount::(10.0%)".
                    // Any other type prints the bare figure in parentheses. Nothing is printed
                    // when the rate is zero even if the amount is positive.
                    if (disc_type == 1) {
                        if (disc_rate > 0) {

                            String disc_print = "Discount::(" + disc_rate + "%)";

                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    }else {
                        if (disc_rate > 0) {

                            String disc_print = "Discount::(" + disc_rate + ")";

                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    }
                }

            }

            else {

                String itemName1 = itemName;
                // Long titles wrap at 30 characters as in the other method. Here the overflow row
                // comes before the discount note, so a wrapped, discounted item takes three rows,
                // which matches the per-item height reserved above.
                itemName = itemName.substring(0, 30);



                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,yPos,bounds,String.valueOf(tmpos_order_child.getQuantity()));
                if (disc > 0) {

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.valueOf(tmpos_order_child.getPricebeforeDiscount()));
                }else{
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.valueOf(tmpos_order_child.getPrice()));
                }
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,yPos,bounds,String.valueOf(tmpos_order_child.getPrice()*tmpos_order_child.getQuantity()));


                itemName1 = itemName1.substring(30);
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,yPos,bounds,itemName1.trim());
                if (disc > 0) {

                    if (disc_type == 1) {


                        if (disc_rate > 0) {
                            String disc_print = "Discount::(" + disc_rate + "%)";

                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    }else {
                        if (disc_rate > 0) {
                            String disc_print = "Discount::(" + disc_rate + ")";


                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                        }
                    }

                }
            }
            i++;
        }

        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        // Clearing the flag forces the single Total Tax row, because a CGST/SGST split built from
        // the last item's rate would not fit items taxed differently.
        if (mixed_tax){
            is_dividable=0;
        }


        double discounted_value=0;



        if (tmpos_order1.getDiscount()!= null) {
            discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
        }


            yPos=yPos+line_spacing;
        // This total includes item-level charges on top of the subtotal, e.g. subtotal 500 plus
        // charges 20 prints "520.0" with "%.1f".
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Total Amount:"+currency+" "+String.format(round_off_value,tmpos_order1.getOrder_subtotal()+tmpos_order1.getItem_level_total_charges()));

        // An empty charge string is skipped entirely, so no blank row is added when there are no
        // charges.
        if (!additionalChargeString.isEmpty()) {

            additionalChargeString = additionalChargeString.trim();
            if(additionalChargeString.endsWith(",")){
                additionalChargeString=additionalChargeString.substring(0,additionalChargeString.length() -1);
            }
            String[] twoStringArray = additionalChargeString.split(",", additionalChargeString.length());
            for (int k = 0; k < twoStringArray.length; k++) {
                String additional_charges = "";


                additional_charges = twoStringArray[k];
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,additional_charges);
            }
        }
        // Order-level tax total used for the CGST/SGST halves or the single total-tax row.
        float total_tax=tmpos_order1.getOrder_level_total_taxes();
        if (discounted_value != 0) {

            if (tmpos_order1.getDiscount() != null) {


                if (Float.parseFloat(tmpos_order1.getDiscount())==0.0){

                }else {

                        // When a coupon applied, the plain discount row shows the order discount
                        // minus the coupon part, e.g. "50" with a coupon of 20 prints 30.0. If the
                        // two are equal, only the coupon row appears.
                        if (tmpos_order1.getCouponDiscounttotal() != 0) {

                            float actual_only_discount = Float.parseFloat(tmpos_order1.getDiscount()) - tmpos_order1.getCouponDiscounttotal();
                            if (!(actual_only_discount == 0)) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.valueOf(actual_only_discount));
                            }
                        } else {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + tmpos_order1.getDiscount());

                        }
                    }

            }

                try {
                    // The coupon row prints whenever the coupon total is non-zero, below the plain
                    // discount row.
                    if (!(tmpos_order1.getCouponDiscounttotal() == 0)) {
                        yPos = yPos + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.valueOf(tmpos_order1.getCouponDiscounttotal()));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            if (total_tax != 0) {

                // When divisible, this layout prints only the two halves, with no total-tax row.
                // The rate halves are printed unformatted, e.g. 5% becomes "2.5%". Otherwise a
                // single row labelled with taxstring shows the whole tax.
                if (is_dividable==1){
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"CGST (" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"SGST (" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                }else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value,total_tax));
                }
            }

             yPos = yPos + line_spacing;
             canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Grand Total:" + currency + " " + String.format(round_off_value,tmpos_order1.getOrder_total()));
        } else {

            // Same tax and grand-total rows as the discount branch, without any discount rows
            // above them.
            if (total_tax != 0) {

                if (is_dividable==1){
                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"CGST (" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                 yPos = yPos + line_spacing;
                 canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"SGST (" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,total_tax / 2));
                }else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(round_off_value,total_tax));
                }
            }

             yPos = yPos + line_spacing;
             canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,yPos,"Grand Total:" + currency + " " + String.format(round_off_value,tmpos_order1.getOrder_total()));
         }


        yPos=yPos+line_spacing;
        try {
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");

            // The customer row needs both name and phone. The cursor moves down even for the
            // placeholder name "Pos User" (checked case-insensitively), leaving that row blank.
            if(tmpos_order1.getCust_name()!=null && tmpos_order1.getPhone()!=null) {

                yPos = yPos + line_spacing;

                if(!tmpos_order1.getCust_name().equalsIgnoreCase("Pos User")){
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer: " + tmpos_order1.getCust_name() + "(" + tmpos_order1.getPhone() + ")");

                }
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only a null footer is skipped; the literal "null" text would still be drawn here.
        if (footer_note != null){
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,footer_note);


        }
        yPos=yPos+line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Powered By TMBill (V.10.6.96)");
        yPos=yPos+line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,yPos,bounds,"------------------------------------------------------------------------------------------");


        // Text argument handed to printImage8 alongside the bitmap on every print path below.
        String printText = "Hello World";

        try {
            // With show_upi set to "1", a QR code is drawn below a caption and the receipt ends
            // with feedCut. Any other value prints with a 50 px margin and feedCutBluetoothNew. A
            // null setting throws and lands in the outer catch.
            if (show_upi.equals("1")) {
                yPos = yPos + 20;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");

                String note = "You are paying to " + name1.toLowerCase();

                QRCode qrCode = new QRCode();
                // The UPI payload is built from the configured UPI id, the store name, a payee
                // note and the order total as text, then encoded as a QR bitmap.
                String text = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(tmpos_order1.getOrder_total()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                yPos = yPos + 10;
                Bitmap qrcodebitmap = qrCodeModel.getQrcodebitmap();
                printText = "Hello World";
                // The QR bitmap is placed at x=200, and the cursor skips 300 px so the printed
                // height includes it.
                canvas.drawBitmap(qrcodebitmap, 200, yPos, null);
                yPos = yPos + 300;


        try {
            // print_support 1 converts the bitmap with ESCUtil and writes the raw bytes. Both 0
            // and any other value go through printImage8. Either way only the first yPos pixels of
            // height are requested.
            if (print_support == 0) {
                fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
            } else if (print_support == 1) {
                fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 1));
            } else {
                fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The QR path finishes with feedCut, unlike the other two paths, which use
        // feedCutBluetoothNew.
        fontStyleSelection.feedCut(os);


    }
            else {


                // Without a QR code only a 50 px bottom margin is added before printing.
                yPos = yPos + 50;

                try {
                    if (print_support == 0) {
                        fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
                    } else if (print_support == 1) {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 1));
                    } else {
                        fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }
        }

        catch (Exception e){
            // Reached when the UPI block or an unchecked error in the printing above throws; the
            // bitmap is printed with an extra 50 px margin using the same print_support choice.
            e.printStackTrace();

            // fall back to printing the receipt again and feeding through the bluetooth cut
            yPos = yPos + 50;
            try {
                if (print_support == 0) {
                    fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
                } else if (print_support == 1) {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 1));
                } else {
                    fontStyleSelection.printImage8(printText, os, imageBitmap, yPos);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

                // The fallback always ends with feedCutBluetoothNew, whatever print_support was.
                fontStyleSelection.feedCutBluetoothNew(os);
            }



    }








}
