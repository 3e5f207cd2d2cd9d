package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

// Lays out receipts on a bitmap for a 58 mm (two inch) Bluetooth printer and sends the bitmap to the printer.
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency="";
    static DecimalFormat df2 = new DecimalFormat( "#.##" );


    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository,
                                                       ArrayList<tmpos_kot_items> kot_items_list,
                                                       OutputStream outputStream,
                                                       String discount_type, float discount_rate, int flag,
                                                       String action_string,
                                                       float Order_subtotal, float Order_grandtotal,
                                                       float Order_Tax, String Order_Discount, int tax_discount_method,
                                                       String all_charge_string, int print_support) {
        // Both output stream fields point to the same stream passed in by the caller. This method
        // writes to it but does not close it.
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Each printed field is read from preferences. Fields stored as the text "null" are
        // treated as absent, just like a real null.
        currency =  SharedPref.read("currency", null);
        String print_status_string = action_string;
        String logo_image = SharedPref.read("logo_image", null);


        String table_Name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String name1 = SharedPref.read("store_name",null);
        String alt_name1 = SharedPref.read("alternative_outlet_name","");
        String address1 = SharedPref.read("user_line_1",null);
        String user_id = SharedPref.read("username", null);
        String   store_phone = SharedPref.read("store_phone",null);
        String  store_email = SharedPref.read("stores_email",null);
        String  store_website = SharedPref.read("stores_website",null);


        String  field1 = SharedPref.read("field1",null);
        String  field2 = SharedPref.read("field2",null);
        String  field3 = SharedPref.read("field3",null);
        String  field4 = SharedPref.read("field4",null);

        String store_note = SharedPref.read("stores_note",null);
        String footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currency_code = SharedPref.read("currency_code",null);
        String bol_lang = SharedPref.read("both_lang","0");
        String round_off_value = SharedPref.read("round_off","%.1f");
        SharedPref.read("round_off","%.1f");
        String show_order_id = SharedPref.read("show_order_id","1");
        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq = SharedPref.read("item_seq","0");

        // Item lines use a fixed format; the totals keep the configured one
        String item_amount_format;
        // A configured format holding a 2 or 3 (such as "%.2f" or "%.3f") gives item lines two
        // decimals. Any other format gives them one, so item rows never show three decimals, while
        // totals keep the configured precision.
        if(round_off_value.contains("3") || round_off_value.contains("2"))
        {
            item_amount_format = "%.2f";
        }else {
            item_amount_format = "%.1f";
        }


        String APPEND_FOR_TWO_COL = "------------------------------------------------";
        Rect bounds = new Rect();

        // The bitmap height comes from the item count: 60 pixels per item plus a fixed allowance
        // for header and totals. For example, 5 items give 300 + 1500 = 1800 pixels, or 300 + 2000
        // = 2300 when the UPI QR block is enabled.
        int kotzize = kot_items_list.size();
        kotzize = kotzize*60;
        int final_size=0;

        try {
            // The extra 500 pixels leave room for the QR bitmap and its caption, which push the
            // cursor down by 350 plus one line spacing.
            if(show_upi.equals("1"))
            {
                final_size = kotzize + 2000;
            }else {
                final_size = kotzize + 1500;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        Bitmap mainBitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mainBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        else
            mainBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The configured line spacing is added to the vertical cursor before each printed line, so
        // every row height on the receipt follows this one setting.
        int positionY = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(mainBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // The horizontal centre of the 400 pixel canvas is the x position for all centred text.
        int xPos = canvas.getWidth() / 2;

        // The vertical cursor starts at 30 and only ever grows. Anything drawn past the bitmap
        // height is clipped off the bitmap.
        int cintyPos = 30;


        if (kot_items_list.size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();


            //--------------- DRAWING ITEMN STARTED HERE-----------

            try {

                // A null logo flag throws here, and the catch quietly skips the logo. When a logo
                // is present it is scaled to 200 by 200 and centred at x = 100, and the cursor
                // moves down 180.
                if(logo_image.equals("1")) {

                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        Bitmap myBitmap;
                        myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);


                        canvas.drawBitmap(resized, 100, cintyPos, null);
                        cintyPos += 180;
                    }
                }

            } catch (Exception e) {

            }
        // Flag 1 adds the "Customer Copy" heading to this print.
        if(flag==1)
        {
            cintyPos = cintyPos +positionY;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,cintyPos,"Customer Copy");

        }

        // Brand name

        try {

            String  show_brand_name =  SharedPref.read("show_brand_name","0");
            String brand_name = SharedPref.read("brand_name","");

            if(show_brand_name.equalsIgnoreCase("1"))
            {

                if(brand_name.isEmpty())
                {

                }else {
                    if(brand_name.equals("null"))
                    {

                    }else {
                        // Names are split into two lines at 19 characters to fit the bold size 25
                        // font on the 58 mm width. Any part past the second line is still printed
                        // on that second line.
                        if (brand_name.trim().length() <= 19) {
                            cintyPos = cintyPos + positionY;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, brand_name.toUpperCase());
                        } else {
                            cintyPos = cintyPos + positionY;
                            String tempName = brand_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                            cintyPos = cintyPos + positionY;
                            brand_name = brand_name.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, brand_name.toUpperCase());
                        }
                    }
                }

            }
        }catch (Exception e)
        {

        }





            try {
                // The store name is printed only when the numeric preference is exactly 1. A null
                // name throws, and the catch skips the name.
                if(SharedPref.read("show_store_name", 0) ==1)
                {

                    if (!name1.isEmpty() && ! name1.equals("null")) {
                        if (name1.trim().length() <= 19) {
                            cintyPos = cintyPos + positionY;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, name1.toUpperCase());
                        } else {
                            cintyPos = cintyPos + positionY;
                            String tempName = name1;
                            name1 = name1.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, name1.toUpperCase());
                            cintyPos = cintyPos + positionY;
                            tempName = tempName.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


/*
    BRAND NAME ALTERNATIVE
 */


        try {

            String  show_brand_alternat_name =  SharedPref.read("show_brand_alternate_name","0");

            if(show_brand_alternat_name.equalsIgnoreCase("1"))
            {

                if(alt_name1.isEmpty())
                {

                }else {
                    if(alt_name1.equals("null"))
                    {

                    }else {
                        if (alt_name1.trim().length() <= 19) {
                            cintyPos = cintyPos + positionY;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, alt_name1.toUpperCase());
                        } else {
                            cintyPos = cintyPos + positionY;
                            String tempName = alt_name1.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                            cintyPos = cintyPos + positionY;
                            alt_name1 = alt_name1.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, alt_name1.toUpperCase());
                        }
                    }
                }

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


            try{
                if (!address1.isEmpty() && !address1.equals("null")) {

                    // Addresses wrap at 36 characters in the smaller font. At most two lines are
                    // printed, and the second is cut to 36 characters.
                    if (address1.length() < 36) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address1);
                    }
                    else
                    {
                        cintyPos = cintyPos + positionY;
                        String address_templ =  address1.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                        address_templ = address1.substring(36, address1.length());

                        if (address_templ.length() > 36)
                        {

                            address_templ = address_templ.substring(0, address_templ.length());
                            if (address_templ.length() > 36)
                            {
                                address_templ = address_templ.substring(0, address_templ.length());
                                if (address_templ.length() > 36)
                                {
                                    cintyPos = cintyPos + positionY;
                                    address_templ = address_templ.substring(0, 36);
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                                }
                                else {
                                    cintyPos = cintyPos + positionY;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                                }

                            }
                            else {
                                cintyPos = cintyPos + positionY;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                            }
                        }
                        else {

                            cintyPos = cintyPos + positionY;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                        }

                    }
                }
            }
             catch (Exception e)
            {
               e.printStackTrace();
            }



            try {
                if(store_note!=null) {
                    if (!store_note.equals("null")) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, store_note);
                    }
                }
            }catch (Exception e)
            {

            }

            try {
                if (!store_phone.isEmpty() && !store_phone.equals("null")) {
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos,"Contact No : "+ store_phone);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                if(store_email!=null) {
                    if (!store_email.equals("null")) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Email : " + store_email);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {

                if(store_website!=null) {
                    if (!store_website.equals("null")) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Website : " + store_website);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        try {

            if(field1!=null) {
                if (!field1.equals("null") && !field1.isEmpty()) {
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field1);
                }
            }
        }catch (Exception e)
        {

        }

            try {
                if (field2 != null) {
                    if(!field2.equals("null") && !field2.isEmpty()) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field2);
                    }
                }
            }catch (Exception e)
            {

            }

            try {
                if (field3 != null) {
                    if(!field3.equals("null") && !field3.isEmpty()) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field3);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                if (field4 != null) {
                    if(!field4.equals("null") && !field4.isEmpty()) {
                        cintyPos = cintyPos + positionY;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field4);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }




            cintyPos = cintyPos + positionY;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, cintyPos,  print_status_string );


        // The bill number lookup uses the table id from preferences. parseInt throws on a missing
        // or non-numeric id, and that exception is not caught here.
        String kotId = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
        tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(kotId);

        // The bill and order id lines are printed only when a real order exists. "0" or an empty
        // id means nothing has been saved for this table yet.
        if (!kotId.equals("0") && !kotId.isEmpty()) {

            cintyPos = cintyPos+ positionY;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, cintyPos, "Bill No : " + tmpos_order2.getBill_number());
            if(show_order_id.equalsIgnoreCase("1"))
            {
                cintyPos = cintyPos + positionY;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Order Id : " + kotId);
            }
        }



            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);
            // Table names longer than 5 characters put table and user on separate lines. Shorter
            // ones share one line with fixed spacing.
            if(table_Name.length() > 5 )
            {
                cintyPos = cintyPos + positionY;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Table :" + table_Name );
                cintyPos = cintyPos + positionY;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "User  :" + user_id );
            }

            else
            {
                cintyPos = cintyPos + positionY;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds,  "Table :" + table_Name +"       User :" + user_id );


            }



            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            cintyPos = cintyPos + positionY;
            String columnString = "Item                               Qty      Rate    Total ";

            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,columnString);
            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                cintyPos = cintyPos + positionY;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            Iterator<tmpos_kot_items> vModelIterator = kot_items_list.iterator();

            Iterator<tmpos_kot_items> vCSGSTIterator = kot_items_list.iterator();
            double total1 = 0;
            double total_tax_loop_var = 0.0d;
            double total_tax_value = 0.0d;
            df2.format(total_tax_value);
            int count = 1;

            // Tax settings are taken from the first item
            tmpos_kot_items vCSGSTModel = vCSGSTIterator.next();
            vCSGSTModel.getItem_tax_method();
            int is_dividable = vCSGSTModel.getItem_is_devidable();
            float tax_per = vCSGSTModel.getItem_tax_per();
            vCSGSTModel.getTax_discount_method();
            vCSGSTModel.getItem_tax_name();

            float total_items_qty = 0 ;

            while (vModelIterator.hasNext()) {

                String count_string = String.valueOf(count);
                tmpos_kot_items itemVModel1 = vModelIterator.next();

                float quantity = itemVModel1.getQuantity();
                double qtytotal = itemVModel1.getItem_price() * quantity;
                // Item tax is accumulated per unit times quantity, but the printed tax lines use
                // the Order_Tax passed in, not this running total.
                double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();


                        // The summed quantity is printed later as "Total Qty", using the float's
                        // default text (for example 3.5 or 4.0).
                        total_items_qty = total_items_qty + itemVModel1.getQuantity();

                int disc = itemVModel1.getDisc_available();
                int disc_type = itemVModel1.getDiscount_type();
                itemVModel1.getDiscount_name();
                itemVModel1.getDiscounted_price();
                double disc_rate = itemVModel1.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();

                total1 = total1 + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                total_tax_loop_var = total_tax_value;

                df2.format(total_tax_loop_var);

                String tableRowString = "";

                if (item_seq.equalsIgnoreCase("1")) {
                    tableRowString = itemVModel1.getItem_name();

                } else {

                    tableRowString = count_string + "." + itemVModel1.getItem_name();
                }


                // Item names wrap at 19 characters so the name column stays left of the quantity
                // column at x = 200. Rate is drawn at x = 240 and the line total at x = 310.
                if (tableRowString.length() <= 19) {

                    // The padding built here is removed again by trim() when the line is drawn, so
                    // the name's width does not move the other columns.
                    int spacescount = 19 - (tableRowString.trim().length());
                    String spacesString = tableRowString.trim();
                    String a = " ";
                    for (int i = 0; i < spacescount; i++) {
                        a = " ";
                        spacesString = spacesString + a;
                    }

                    cintyPos = cintyPos+positionY;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,spacesString.trim());
                    // The quantity is formatted with up to two decimals and no trailing zeros: 2.0
                    // prints as "2" and 1.255 as roughly "1.25".
                    canvasFormatting.textBoldTwentyLeft(paint, canvas,200, cintyPos, bounds, String.valueOf(df2.format(itemVModel1.getQuantity())));
                    if(disc == 1)
                    {
                        // discount available: show the sale price
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getSale_price()));
                    }else {
                        //without discount
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()));
                    }
                       // The line total always uses the item price, not the sale price, so
                       // discounted rows still show the undiscounted amount in the Total column.
                       canvasFormatting.textBoldTwentyLeft(paint, canvas, 310, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()*itemVModel1.getQuantity()));

                    //if discount is available for this item

                    if(disc==1)
                    {
                        // Discount type 1 is shown as a percentage. Any other type is shown as a
                        // plain amount. Both lines appear only when the rate is above zero.
                        if(disc_type ==1)
                        {

                            if(disc_rate>0)
                            {
                                cintyPos = cintyPos+positionY;
                                String discstring = "Discount::("+disc_rate+"%)";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,discstring.trim());
                            }

                        }else
                        {
                            if(disc_rate>0) {
                                cintyPos = cintyPos + positionY;
                                String discstring = "Discount::(" + disc_rate + ")";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, discstring.trim());
                            }
                        }
                    }

                    // item charges

                    if(tmpos_orderchild_charges != null)
                    {
                        cintyPos= cintyPos + positionY;

                        // The charge shown is the per-unit charge multiplied by the quantity,
                        // printed with Java's default double text, for example "Packing-10.0".
                        String tite_value = tmpos_orderchild_charges.getCharge_title()+"-"+tmpos_orderchild_charges.getCharge_amount()*itemVModel1.getQuantity();

                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tite_value.trim());
                    }

                } else {

                    String tempdata = tableRowString;

                    String tempdata1 = tableRowString;
                    String tempdata2 = tableRowString;
                    tempdata = tempdata.substring(0, 19);

                    cintyPos = cintyPos+ positionY;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata.trim());
                    // In this branch the quantity is printed as the raw float, so 2 prints as
                    // "2.0", unlike the short-name branch above.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas,200, cintyPos, bounds, String.valueOf(itemVModel1.getQuantity()));
                    if(disc == 1)
                    {
                        //if the discount is available than show discounted price
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getSale_price()));
                    }else {
                        //without discount
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()));
                    }
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 310, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()*itemVModel1.getQuantity()));


                    // A long name is cut into pieces of 19, 39, then 32 characters (indexes 19–58
                    // and 58–90), with the rest on one more line. For example, a 100-character
                    // name prints 0–19, 19–58, 58–90 and 90–100.
                    if(tempdata1.length() >= 58)
                    {
                        cintyPos = cintyPos+positionY;
                       tempdata1= tempdata1.substring(19, 58);
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata1.trim());

                        //agar 2 line me ni aya to

                        if(tempdata2.length() <= 78)
                        {
                            cintyPos = cintyPos+positionY;

                            tempdata2= tempdata2.substring(58);
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata2.trim());
                        }
                        else {


                            // Names of 79 to 89 characters match neither branch, so only their
                            // first 58 characters are printed.
                            if(tempdata2.length() >= 90)
                            {
                                cintyPos = cintyPos+positionY;

                                tempdata2= tempdata2.substring(58,90);
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata2.trim());

                                //fir agar 3 line me bhi na ae to

                                    cintyPos = cintyPos+positionY;

                                    String tempdata3 = tableRowString;
                                    tempdata3= tempdata3.substring(90);
                                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata3.trim());

                            }
                        }



                    }else {

                            // Names of 20 to 57 characters put everything after the first 19
                            // characters on one second line.
                            cintyPos = cintyPos+positionY;
                            tempdata1= tempdata1.substring(19);
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata1.trim());

                    }

                    //if discount is available for this item

                    if(disc==1)
                    {
                        if(disc_type ==1)
                        {

                            if(disc_rate>0)
                            {
                                cintyPos = cintyPos+positionY;
                                String discstring = "Discount::("+disc_rate+"%)";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,discstring.trim());
                            }

                        }else
                        {
                            if(disc_rate>0) {
                                cintyPos = cintyPos + positionY;
                                String discstring = "Discount::(" + disc_rate + ")";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, discstring.trim());
                            }
                        }
                    }

                    if(tmpos_orderchild_charges != null)
                    {

                        cintyPos= cintyPos + positionY;

                        String tite= tmpos_orderchild_charges.getCharge_title();
                        double chage_amount = tmpos_orderchild_charges.getCharge_amount();
                        double value = (chage_amount)*(itemVModel1.getQuantity());

                        String tite_value = tite+"-"+value;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tite_value.trim());
                    }

                }





                count++;

            }

            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            cintyPos = cintyPos + positionY;
            String total_qty = "Total Qty";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                total_qty = total_qty+ ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else {
                total_qty = total_qty +":"+ total_items_qty;
            }


            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, ""+total_qty);


            cintyPos = cintyPos + positionY;

            String total_amount = "Total Amount";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                total_amount = total_amount+ ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else {
                total_amount = total_amount +":";
            }

            // Totals use the configured round-off format, for example "%.1f" turns 123.456 into
            // "123.5".
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, total_amount+ currency+" "+String.format(round_off_value,Order_subtotal));


            if(!all_charge_string.isEmpty())
            {
                String[] twoStringArray = null;
                all_charge_string = all_charge_string.trim();


                // One trailing comma is removed so splitting does not produce an empty last charge
                // line. For example, "Service:10,Delivery:20," becomes two lines.
                if (all_charge_string.endsWith(","))
                {
                    all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                }


                // The split limit equals the string length, which is never lower than the number
                // of pieces, so every comma-separated charge becomes its own line.
                twoStringArray = all_charge_string.split(",",all_charge_string.length());

                for(int i=0; i<twoStringArray.length; i++)
                {
                    String additional_charges = twoStringArray[i];
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, additional_charges);
                }

            }



            // Dividable tax is printed as equal central and state halves. For example, a 5% rate
            // on tax of 10.00 prints CGST(2.5%) 5.00 and SGST(2.5%) 5.00.
            if(is_dividable ==1)
            {

                cintyPos = cintyPos + positionY;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "CGST("+(tax_per/2)+"%):"+currency+" "+String.format(round_off_value,Order_Tax/2));
                cintyPos = cintyPos + positionY;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "SGST("+(tax_per/2)+"%):"+currency+" "+String.format(round_off_value,Order_Tax/2));

            }else {

                // Without the split, a non-zero tax prints the same Order_Tax amount on both the
                // inclusive and the exclusive line. A zero tax prints neither.
                if(Order_Tax!=0)
                {
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "Total Tax(inc):"+currency+" "+String.format(round_off_value,Order_Tax));
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "Total Tax(exc):"+currency+" "+String.format(round_off_value,Order_Tax));
                }
            }


            cintyPos = cintyPos + positionY;

            String grand_total = "Grand Total";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                grand_total = grand_total+ ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else {
                grand_total = grand_total +":";
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, grand_total+ currency+" "+String.format(round_off_value,Order_grandtotal));

            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);


        try{
            // The table id is read again with an empty default, so a missing id makes parseInt
            // throw, and the customer block is skipped by the catch.
            table_id = SharedPref.read("table_id", "");
            tmpos_kot tmpos_kot = mposRepository.getKotCust( 1, Integer.parseInt(table_id));
            if(tmpos_kot!=null)
            {

                // The default "Pos User" customer is left off the receipt. Only a named customer
                // gets name and phone lines.
                if(!tmpos_kot.getCustomer_name().equalsIgnoreCase("Pos User") ) {
                       cintyPos = cintyPos + positionY;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Customer :" + tmpos_kot.getCustomer_name());
                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Phone : " + tmpos_kot.getCustomer_mobile());

                }
            }


        }catch (Exception e)
        {
            e.printStackTrace();
        }


            cintyPos = cintyPos + positionY;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,APPEND_FOR_TWO_COL);

        try {
            if (show_upi.equals("1")) {
                cintyPos = cintyPos + positionY;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos, "Scan & pay through any UPI App");

                String upi_store_name = name1.toLowerCase();
                String upi_note = "You are paying to " + upi_store_name;

                // The transaction id in the UPI string is a fixed value for every receipt.
                final String transaction_id = String.valueOf(123);

                QRCode qr = new QRCode();
                // The payable amount in the QR is the grand total's default float text, for
                // example 250.0, not the round-off formatted value.
                String upi_string = qr.getUPIString(upi_id, name1, transaction_id, upi_note, String.valueOf(Order_grandtotal), currency_code);
                QRCodeModel qrCodeModel = qr.genrateQRCode(upi_string);
                // The QR bitmap is drawn at x = 100 from the current cursor, and the cursor then
                // moves down 350 pixels to clear it.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, cintyPos, null);

                cintyPos = cintyPos + 350;


                /////////// footer and connection status  ////////////////


                if (print_support == 0) {
                    try {

                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1)
                {
                    try {
                        {
                            // Only the rows up to the cursor are converted, so the unused white
                            // space at the bottom of the bitmap is not sent.
                            byte[] bitmapdata = ESCUtil.printBitmap(mainBitmap, cintyPos, 0);
                            fontStyleSelection.sendData(os, bitmapdata);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2)// iMin printer
                {
                    try {

                        PrinterHelper.getInstance().printBitmap(mainBitmap,null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } else {
                // Without a QR code, 50 pixels of margin are added before the image is sent.
                cintyPos = cintyPos + 50;
                if (print_support == 0) {

                    try {

                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1)
                {
                    try {
                        {
                            byte[] bitmapdata = ESCUtil.printBitmap(mainBitmap, cintyPos, 0);
                            fontStyleSelection.sendData(os, bitmapdata);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2)// iMin printer
                {
                    try {

                        PrinterHelper.getInstance().printBitmap(mainBitmap,null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        try {
            if(footer_note!=null) {
                if (!footer_note.equals("null")) {

                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos, footer_note);

                    cintyPos = cintyPos + positionY;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);
                }
            }
        }catch (Exception e)
        {

        }

        cintyPos = cintyPos + positionY;
        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos,"Powered By Tillcraft (V.10.6.96)");

            //--------------- DRAWING ITEMN ENDS HERE-----------



        fontStyleSelection.feedCutBluetoothNew(os);

    }
        // The method always returns 1, even when printing failed or an empty item list drew
        // nothing.
        return 1;
}
}
