package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Renders a bill onto a 400-pixel-wide bitmap and sends it to the printer stream as an image. All
 * text is drawn as graphics, not printer text commands. The "y" position of every row is carried
 * in start_x.
 */
public class FifityEightMMTwoInch implements PrinterSizeSelection {
    OutputStream os,os1;
    MposRepository mposRepository;
    String currency = "";
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String dining, float Order_subtotal,
                                                       float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        this.mposRepository=mposRepository;
        // Both fields point to the same stream; only os is handed to the printing calls.
        this.os=outputStream;
        this.os1=outputStream;
        CanvasFormatting canvasFormatting=new CanvasFormatting();

        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);
        String both_lang = SharedPref.read("both_lang", "0");
        String table_Name="";
        String table_Id="",store_note="",footer_note="",show_order_id="1";
        String store_website="",store_name = "",store_address = "";
        String user_id = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String store_phone = "";
        String store_email = "",upi_id="",show_upi="",currency_code="";
        String alternative_store_name = "";
        String round_off_value = "";
        String item_seq = "0";

        table_Name = SharedPref.read("table_name", null);
        table_Id   = SharedPref.read("table_id", null);
        store_name = SharedPref.read("store_name", null);
        store_address = SharedPref.read("user_line_1", null);
        user_id = SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website=SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        upi_id = SharedPref.read("upi_id", null);
        show_upi = SharedPref.read("show_upi", null);
        currency_code = SharedPref.read("currency_code", null);
        alternative_store_name = SharedPref.read("alternative_outlet_name", "");
        // round_off is used as a String.format pattern for every amount, so it must be a valid
        // format taking one float. With the default "%.1f", 12.345 prints as "12.3".
        round_off_value = SharedPref.read("round_off", "%.1f");
        show_order_id=SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        item_seq = SharedPref.read("item_seq", "0");

        Rect rectangle = new Rect();
        int size=kot_items_list.size();
        // The bitmap height is fixed before drawing and only estimated: 50 px per item plus a
        // fixed block below. For 10 items that is 500 + 1500 = 2000 px without UPI, or 2500 px
        // with UPI. Anything drawn below the bitmap height is not kept, so long names, discounts
        // or charges that add extra rows eat into this margin.
        size=size*50;  /// 50 pixels of height for every item

        int add_more_for_image=0;
        if(show_upi.equals("1")){
            // UPI adds 500 px over the plain layout to make room for the QR code and its 350 px
            // advance.
            add_more_for_image=2000;
        }else{
            add_more_for_image=1500;
        }

        /** create Bitmap object which is printing on thermal priner **/
        // setting height and width

        int width=400;
        int height=size+add_more_for_image;

        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every text row moves down by this amount; the default is 30 px.
        int line_spacing=SharedPref.read("line_spacing", 30);

        Canvas mCanvas=new Canvas(textBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mCanvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With width 400 this is 200, the x used for all centred text.
        int center_add=mCanvas.getWidth()/2;//200

        int start_x = 30;
        int xPos=center_add;
        // Everything below, including the feed and cut, runs only when there are items. This also
        // guards the count_it.next() call further down.
        if(kot_items_list.size()!=0){
            MyUtility myUtility=new MyUtility();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            // print logo if selected
            try{
                if(logo_image.equals("1")){
                    String imagePath = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is forced to 200x200 and drawn at x 100, which centres it on
                        // the 400 px width. start_x then advances 250: 200 for the image plus a 50
                        // px gap.
                        Bitmap bmpMonochrome = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        mCanvas.drawBitmap(bmpMonochrome, 100, start_x, null);
                        start_x=start_x+250;
                    }
                }

            }
            catch(Exception ex){
            }

            // Print customer copy label
            if (flag == 1) {
                // flag 1 marks the customer copy; any other value prints no label.
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, "Customer Copy");
            }

            // print brand name
            try{
                String show_brand_name=SharedPref.read("show_brand_name", "0");
                String brand_name=SharedPref.read("brand_name", "");
                if (show_brand_name.equalsIgnoreCase("1")) {
                    if (!brand_name.isEmpty()) {
                        // A stored literal "null" text is treated the same as an empty value.
                        if (!brand_name.equals("null")) {
                            // Names of up to 19 characters fit one bold line. Longer names break
                            // at index 19, and the whole remainder goes on a second line, so a
                            // 40-character name prints 19 + 21 characters.
                            if (brand_name.trim().length() <= 19) {
                                start_x=start_x+line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, brand_name.toUpperCase());
                            } else {
                                String name = brand_name;
                                start_x=start_x+line_spacing;
                                brand_name = brand_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, brand_name.toUpperCase());
                                start_x=start_x+line_spacing;
                                name = name.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());
                            }
                        }
                    }
                }

            }catch (Exception ex){
            }


            // Print Store Name
            try {
                // Unlike the other flags, show_store_name is read as an int.
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (!store_name.isEmpty()) {
                        if (!store_name.equals("null")) {
                            if (store_name.trim().length() <= 19) {
                                start_x=start_x+line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, store_name.toUpperCase());
                            } else {
                                String name = store_name;
                                start_x=start_x+line_spacing;
                                store_name = store_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, store_name.toUpperCase());
                                start_x=start_x+line_spacing;
                                name = name.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());

                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }

            // print alternative name
            try{
              String show_brand_alternat_name=SharedPref.read("show_brand_alternate_name", "0");
              if(show_brand_alternat_name.equalsIgnoreCase("1")){
                  if (alternative_store_name != null && !alternative_store_name.isEmpty()) {
                          if (alternative_store_name.trim().length() <= 19) {
                              start_x=start_x+line_spacing;
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, alternative_store_name.toUpperCase());
                          } else {
                              String name = alternative_store_name;
                              start_x=start_x+line_spacing;
                              alternative_store_name = alternative_store_name.substring(0, 19);
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, alternative_store_name.toUpperCase());
                              start_x=start_x+line_spacing;
                              name = name.substring(19);
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());
                          }

                  }
              }

            }
            catch(Exception ex){
                ex.printStackTrace();
            }


            // print address for thermal printer
            try {
                if (!store_address.isEmpty()) {
                    if (!store_address.equals("null")) {
                        // Addresses break at 35 characters, and the second line starts at index
                        // 36, so the character at index 35 is not printed.
                        if (store_address.length() < 35) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, store_address);
                        } else {
                            start_x=start_x+line_spacing;
                            String address = store_address.substring(0, 35);
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, address);
                            start_x=start_x+line_spacing;
                            address = store_address.substring(36);
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, address);
                        }
                    }
                }
            }catch (Exception ex){

            }

            if (store_note != null) {
                 try {
                     if(!store_note.equals("null")) {
                         start_x=start_x+line_spacing;
                         canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, store_note);
                     }
                 }catch (Exception ex){

                 }
            }

            if (store_phone != null) {
                if(!store_phone.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Contact No : " + store_phone);
                }
            }

            if (store_email != null) {
                if(!store_email.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Email : " + store_email);
                }
            }
            if (store_website != null) {
                if(!store_website.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Website : " + store_website);
                }
            }

            // additional fields
            try {
                if (field1 != null) {
                    if (!field1.isEmpty()) {
                        if (!field1.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field1);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field2 != null) {
                    if (!field2.isEmpty()) {
                        if (!field2.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field2);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field3 != null) {
                    if (!field3.isEmpty()) {
                        if (!field3.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field3);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field4 != null) {
                    if (!field4.isEmpty()) {
                        if (!field4.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field4);
                        }
                    }
                }
            }
            catch (Exception ex){

            }

            start_x=start_x+line_spacing;
            // The date and time printed are the moment of printing, not the order time.
            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, dining);


            // The open bill for this table is looked up from the numeric table id. An id of "0" or
            // an empty one means no bill has been created yet, and the bill number and order id
            // lines are left out.
            String order_Id = mposRepository.getBillNumber(1, Integer.parseInt(table_Id));
            tmpos_order orderModel = mposRepository.getBillNumberFromOrderId(order_Id);
            if (!order_Id.isEmpty()) {
                if (!order_Id.equals("0")) {
                    // print bill number and order id
                    start_x=start_x+line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, "Bill No  : " + String.valueOf(orderModel.getBill_number()));

                    if(show_order_id.equalsIgnoreCase("1")){
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Order Id : "+order_Id);
                    }

                }
            }

            // print  break line in middle
            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");
            // Table names longer than 5 characters push the user onto a separate line. Shorter
            // ones share a single row with it.
            if(table_Name.length()>5){
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Table :" + table_Name);
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "User  :" + user_id);

            } else{
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Table :" + table_Name +"       User :" + user_id);
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            start_x=start_x+line_spacing;
            // The column header is spaced by hand to line up with the fixed x offsets used for
            // each item: qty at 220, rate at 260, total at 320.
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "Item                               Qty      Rate    Total ");

            if (both_lang.equalsIgnoreCase("1")) {
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            Iterator it = kot_items_list.iterator();
            Iterator count_it = kot_items_list.iterator();

            ArrayList<tmpos_kot_items> keyList = new ArrayList<>();

            double quantityTotal = 0;
            double tax_rate_total = 0;

            int count_number = 1;

            // tax settings are taken from the first item
            tmpos_kot_items itemVModelFirst = (tmpos_kot_items) count_it.next();
            itemVModelFirst.getItem_tax_method();
            int is_devidable = itemVModelFirst.getItem_is_devidable();
            float tax_rate = itemVModelFirst.getItem_tax_per();
            itemVModelFirst.getTax_discount_method();
            itemVModelFirst.getItem_tax_name();

            double discounted_price=0,discount_rate_local=0;
            float qty_item=0;

            // One pass per item. qty_item sums quantities for the "Total Qty" line. Each item
            // takes at least one row, plus extra rows for name overflow, discount and per-item
            // charge.
            while (it.hasNext()) {

                String KEY = String.valueOf(count_number);

                tmpos_kot_items itemVModel = (tmpos_kot_items) it.next();

                float quantity = itemVModel.getQuantity();
                double item_total = (double) (itemVModel.getItem_price() * quantity);

                double item_tax = (itemVModel.getQuantity() * itemVModel.getItem_tax_value());

                qty_item = qty_item+itemVModel.getQuantity();

                int disc_available=itemVModel.getDisc_available();
                int item_discount_type=itemVModel.getDiscount_type();
                itemVModel.getDiscount_name();
                discounted_price  = itemVModel.getDiscounted_price();
                discount_rate_local=itemVModel.getDiscount_rate();

                tmpos_orderchild_charges orderchild_charges=itemVModel.getTmpos_orderchild_charges();

                quantityTotal += item_total;
                tax_rate_total += item_tax;


                String name;
                // When item_seq is "1" the running number prefix is omitted. Otherwise item 3
                // named "Tea" prints as "3.Tea".
                if(item_seq.equalsIgnoreCase("1")){
                      name=itemVModel.getItem_name();
                }else {
                    name=KEY + "." + itemVModel.getItem_name();
                }

                // 19 characters is the width left before the qty column at x 220. Padding is
                // trimmed off again before drawing, so the columns are positioned by x offset, not
                // by spaces.
                if (name.length() <= 19) {
                    name = name.trim();
                    int extra_blank = 0;
                    extra_blank = 19 - name.length();
                    for (int jj = 0; jj < extra_blank; jj++) {
                        name = name + " ";
                    }


                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 220, start_x, rectangle, String.valueOf(itemVModel.getQuantity()));

                    if (disc_available == 1) {
                        // With a discount, the Rate column shows the sale price. The Total column
                        // always shows item_price times quantity, so the two columns need not
                        // multiply out.
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 320, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    if(disc_available==1){
                        if(item_discount_type==1){
                            // Type 1 prints the discount rate as a percentage. Other types print
                            // the bare rate. A zero rate prints no discount row.
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+"%)";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        } else{
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+")";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        }

                    }

                    if(orderchild_charges!=null){
                       start_x=start_x+line_spacing;
                       // The per-item charge is scaled by quantity. A charge of 5.0 on quantity 2
                       // prints "title-10.0", unformatted by round_off.
                       String add_charge_string=orderchild_charges.getCharge_title()+"-"+orderchild_charges.getCharge_amount()*itemVModel.getQuantity();
                       canvasFormatting.textNormalEighteenLeft(paint,mCanvas,start_x,rectangle,add_charge_string.trim());
                    }

                }
                else{
                    String name_copy = name;
                    String name_copy_new = name;
                    // The first 19 characters share the row with qty, rate and total. The rest of
                    // the name wraps onto following rows.
                    name = name.substring(0, 19);


                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 220, start_x, rectangle, String.valueOf(itemVModel.getQuantity()));

                    if (disc_available == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 320, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));



                    // Names of 58 or more characters print characters 19 to 57 on a second row. Up
                    // to 78 characters, the rest goes on a third row. From 90 characters,
                    // characters 58 to 89 go on a third row and everything after that on a fourth.
                    if (name_copy.length() >= 58) {
                        name_copy_new = name_copy_new.substring(19, 58);
                        start_x=start_x+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                        if (name_copy.length() <= 78) {
                            name = name_copy.substring(58);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());
                        } else if(name_copy.length()>=90){
                            name_copy_new = name_copy.substring(58, 90);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                            name_copy_new = name_copy.substring(90);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                        }
                    } else {
                        // Names of 20 to 57 characters print everything after index 19 on one
                        // extra row.
                        name = name_copy.substring(19);
                        start_x=start_x+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());
                    }

                    if(disc_available==1){
                        if(item_discount_type==1){
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+"%)";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        } else{
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+")";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        }

                    }

                    if(orderchild_charges!=null){
                        start_x=start_x+line_spacing;
                        String order_child_name=orderchild_charges.getCharge_title();
                        double charge_amount=orderchild_charges.getCharge_amount();
                        charge_amount = charge_amount*itemVModel.getQuantity();
                        String added_charge_string = order_child_name+"-"+charge_amount;
                        canvasFormatting.textNormalEighteenLeft(paint,mCanvas,start_x,rectangle,added_charge_string.trim());
                    }

                }
                count_number = count_number + 1;
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");


            start_x=start_x+line_spacing;
            String total_qty_show="Total Qty";
            if (both_lang.equalsIgnoreCase("1")) {
                total_qty_show=total_qty_show+":"+"اجمالي الكمية "+ qty_item;
            } else {
                total_qty_show=total_qty_show+":" + qty_item;
            }


            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,""+total_qty_show);

            start_x=start_x+line_spacing;
            String total_amt_show="Total Amount";
            if (both_lang.equalsIgnoreCase("1")) {
                total_amt_show=total_amt_show+":"+"اجمالي الكمية ";
            } else {
                total_amt_show=total_amt_show+":";
            }

            // "Total Amount" shows Order_subtotal passed in by the caller, not the sum computed in
            // the loop.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,total_amt_show + currency + " " + String.format(round_off_value, Order_subtotal));


         // print All Charge
          if(!all_charge_string.isEmpty()){
              String[] twoStringArray = null;
              // A trailing comma is removed first so the split does not yield an empty last entry.
              // "A:5,B:3," prints two lines, "A:5" and "B:3". The limit only keeps interior empty
              // entries; it does not cap the count.
              all_charge_string=all_charge_string.trim();
              if(all_charge_string.endsWith(",")){
                  all_charge_string=all_charge_string.substring(0,(all_charge_string.length())-1);
              }
              twoStringArray = all_charge_string.split(",", all_charge_string.length());
              String additional_charges="";
              for (int s = 0; s < twoStringArray.length; s++) {
                  additional_charges=twoStringArray[s];
                  start_x=start_x+line_spacing;
                  canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,""+additional_charges);
              }
          }




            // A divisible tax is shown as two equal halves. For a tax_rate of 18 and Order_Tax of
            // 36, both the CGST and SGST lines read 9.0% and 18.
            if (is_devidable == 1) {
                // split the tax into CGST and SGST
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"CGST("+tax_rate/2+"%):"  + currency + " " + String.format(round_off_value, Order_Tax/2));

                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"SGST("+tax_rate/2+"%):"  + currency + " " + String.format(round_off_value, Order_Tax/2));

            } else {
                // A zero tax prints nothing. Otherwise the same Order_Tax value is printed on both
                // the inc and exc lines.
                if(Order_Tax!=0.0) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"Total Tax(inc):"  + currency + " " + String.format(round_off_value, Order_Tax));

                    start_x=start_x+line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"Total Tax(exc):"  + currency + " " + String.format(round_off_value, Order_Tax));

                }
            }

            String grand_total_info="Grand Total";
            if (both_lang.equalsIgnoreCase("1")) {
                grand_total_info=grand_total_info+":"+" المجموع الإجمالي ";
            } else {
                grand_total_info=grand_total_info+":";
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,grand_total_info + currency + " " + String.format(round_off_value,Order_total));

            // get customer details
            try {
                // table_id is read again with an empty default. A value that does not parse throws
                // inside the try, and the customer lines are then skipped.
                table_Id = SharedPref.read("table_id", "");
                tmpos_kot kotModel   = mposRepository.getKotCust(1, Integer.parseInt(table_Id));
                if(kotModel!=null){
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Customer :"+kotModel.getCustomer_name());
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Phone    : "+kotModel.getCustomer_mobile());
                }

            }catch (Exception ex){

            }

           start_x=start_x+line_spacing;
           canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            try {
                // The bitmap is handed to printImage7 at this point, with the current start_x.
                // Drawing done after this call is made onto the bitmap after that hand-off.
                if (show_upi.equals("1")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, "Scan & pay through any UPI App");
                    String note = "You are paying to "+store_name.toLowerCase();

                    QRCode qrCode=new QRCode();
                    String qr_code_string=qrCode.getUPIString(upi_id,store_name,"123",note,String.valueOf(Order_total),currency_code);
                    QRCodeModel qrCodeModel= qrCode.genrateQRCode(qr_code_string);

                    // The QR code is drawn at x 100, and the next 350 px are reserved for it
                    // before the bitmap is sent.
                    mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, start_x, null);
                    start_x=start_x+350;
                    try {
                        fontStyleSelection.printImage7("Hello World",os,textBitmap,start_x);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without UPI only a 50 px bottom margin is added before sending.
                    start_x=start_x+50;
                    try {
                        fontStyleSelection.printImage7("Hello World",os,textBitmap,start_x);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            if (footer_note != null && !footer_note.equals("null")) {
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, footer_note);

                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, "Powered By PosPrint (V.10.6.96)");

            // Feed and cut are sent last, after the image data.
            fontStyleSelection.feedCut(os);
        }
        return 1;
    }


}
