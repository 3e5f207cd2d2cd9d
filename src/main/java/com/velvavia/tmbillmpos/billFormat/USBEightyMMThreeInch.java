/*
 * Renders bills, kitchen order tickets (KOTs) and sales reports for an 80 mm printer by drawing
 * them onto Android Bitmaps 565 pixels wide, plus one method, writeBillingPrint, that streams
 * formatted text instead. Each drawing method reads store settings from SharedPref, allocates a
 * white ARGB_8888 bitmap whose height is estimated from the row count (about 50 px per row plus a
 * fixed allowance), and moves a y counter down in steps of 30 px or the line_spacing preference
 * while handing text to CanvasFormatting. It then trims the bitmap with reconfigure to the final y
 * plus a bottom margin and returns it inside a USBBillQRcode. The fields os and currency are
 * overwritten by some calls and read by others: the report methods print the currency left by an
 * earlier bill or KOT call, and printDueReports writes to the os stored by an earlier call.
 * Bitmap.reconfigure cannot grow a bitmap past its first allocation, so every height estimate must
 * cover everything drawn.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import android.util.Log;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import java.io.IOException;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;

/*
 * Prints a bill for an 80mm (three inch) USB printer. writePrint draws the
 * receipt onto a bitmap and returns it wrapped for printing.
 */
public class USBEightyMMThreeInch {

    Context context;
    /**
     * Output stream kept from the latest call that assigned it. writeBillingPrint sends its text
     * through it. printDueReports sends its finished image and the paper cut through it without
     * assigning it first, so that call uses whatever stream an earlier call stored, or null on a
     * fresh instance.
     */
    OutputStream os;

    /**
     * Only this field's entry count is read in this class, to size the bitmaps of the two
     * advance-bill methods. writePrint takes a parameter with the same name that shadows it, so
     * the cart passed to writePrint is not stored here.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap =  new HashMap<Integer, ItemVModel>();

    /**
     * Currency symbol placed after amount labels. The bill and KOT methods refresh it from the
     * currency preference. printAllReports, printItemwiseReports, printStartDayCloseShiftReports
     * and printDueReports read it without refreshing it, so they print the value left by the last
     * refreshing call on this instance, or the empty string on a fresh one.
     */
    String currency="";

    boolean reprint=true;


    /**
     * Draws the quick bill for the cart passed in itemVModelHashMap: a store header, one block per
     * cart entry, totals, an optional UPI code and a footer. The item rows are computed from the
     * cart, but the Total Amount, discount, tax and grand total lines read calculationObject, so
     * the cart and calculationObject must describe the same order. Before returning, the method
     * writes "Cash" back to the qb_payment preference, so a pay mode chosen for one quick bill
     * does not carry over to the next.
     */
    public USBBillQRcode writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap, OutputStream outputStream, String discount_type, float discount_rate, List<tmpos_charges> charge_list, TempOrderClass obj, CalculationObject calculationObject){
        os=outputStream;

        // Refreshes the shared currency field; the report methods called later on this instance
        // print this same value.
        currency = SharedPref.read("currency",null);

        //get customer object from shared-preference
        String customer = SharedPref.read("customer_object",null);
        Gson gson=new Gson();

        new FontStyleSelection();


        // Gson returns null for a null JSON string, so when no customer is stored customerobj is
        // null. The customer block near the end then throws inside its try, and nothing is printed
        // for the customer.
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);

        new OrderInfoClass();

        //intlizing store data from shared pref
        String name = SharedPref.read("store_name",null);
        String address1 = SharedPref.read("user_line_1",null);

        SharedPref.read("store_id",null);
        String user_id=SharedPref.read("username",null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String store_website = SharedPref.read("stores_website",null);


        String field1= SharedPref.read("field1",null);
        String field2= SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);

        String fssai=SharedPref.read("field5",null);

        // Both-language mode. The value "1" adds the escaped second-language column header, and it
        // inserts escaped text into the Total Qty, Total Amount and Grand Total labels; any other
        // value prints English labels only.
        String bol_lang=SharedPref.read("both_lang", "0");


        String store_note = SharedPref.read("stores_note",null);


        String footer_note= SharedPref.read("stores_footer_note",null);

        String upi_id = SharedPref.read("upi_id",null);

        String show_upi = SharedPref.read("show_upi","");

        String currency_code = SharedPref.read("currency_code",null);

        String logo_image = SharedPref.read("logo_image","");

        // round_off is a String.format pattern applied to most amounts. For example, the default
        // "%.1f" prints 12.36 as 12.4, because the Java formatter rounds half-up. round_off_check
        // "1" also rounds the grand total to a whole number before that pattern is applied.
        String round_off_value=SharedPref.read("round_off","%.1f");
        String round_off_check=SharedPref.read("round_off_check","0");
        // Pay mode text for order types 0 to 3; the default is "Cash", and the method writes
        // "Cash" back to this preference at the end.
        String qb_payment=SharedPref.read("qb_payment","Cash");


        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList=new ArrayList<>();

        // show_order_id "1", the default, adds an Order Id line under the bill number.
        String show_order_id=SharedPref.read("show_order_id", "1");


        //total height of bitmap
        int height_per_item=50;
        Rect bounds=new Rect();


        // The bitmap is allocated before any drawing, so its height is guessed here: 50 px per
        // cart entry plus 2200 px when a UPI code or logo may be drawn, otherwise 1500 px. Six
        // entries give 300 + 2200 = 2500 or 300 + 1500 = 1800. The catch falls back to the smaller
        // allowance.
        int prob_item=itemVModelHashMap.size();
        prob_item=prob_item*height_per_item;

        int final_size;
        try{

            if(show_upi.equals("1") ||  logo_image.equals("1") ){
                final_size=prob_item+2200;
            }else{
                final_size=prob_item+1500;
            }

        }catch (Exception e){
            e.printStackTrace();
            final_size=prob_item+1500;
        }
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        //intilizing canvas
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        // The canvas draws straight into the 565 px wide bitmap, which is the width used for every
        // layout in this class.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // Baseline of the next line. Each section adds 30 before it draws, so the first text lands
        // at 60 or lower.
        int ypos=30;
        // Half the canvas width, 565 / 2 = 282 in integer division. It is passed as the x position
        // for every line drawn through the ...Center helpers.
        int limit=canvas.getWidth()/2;


        // With an empty cart nothing is drawn and ypos stays 30, so the result is a blank image
        // trimmed to 230 px, or 430 px when UPI is enabled.
        if(itemVModelHashMap.size() != 0){
            MyUtility myUtility=new MyUtility();
            // bill_no and order_id come from obj. The order id is also copied into each
            // order_child built in the item loop.
            int bill_no=obj.getBill_no();
            String order_id=obj.getOrder_id();

            //adding logo image
            try{
                if(logo_image.equals("1")){
                    // The logo is read from a fixed path on shared storage. When the file exists
                    // it is decoded, scaled to 200 × 200, drawn at x = 200, and ypos moves 250
                    // down to clear it. If decoding fails, decodeFile returns null, the scale call
                    // throws, and the catch leaves the header without a logo and with ypos
                    // unchanged.
                    File imgFile = new  File("/storage/emulated/0/Pictures/tmpos_images/logo.png");

                    if(imgFile.exists()){

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap nwbitmap = Bitmap.createScaledBitmap(myBitmap,200,200,true);


                        canvas.drawBitmap(nwbitmap,200,ypos,null);
                        ypos=ypos+250;

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            //adding store name to bitmap
            try{
                // show_store_name is read as an int and defaults to 0, which hides the name. A
                // name longer than 28 characters after trimming is split into its first 28
                // characters and the rest, so a 35-character name prints as 28 + 7. name is
                // reassigned to the shortened first part, and that shortened value is what the UPI
                // note and payee use later.
                if (SharedPref.read("show_store_name", 0) == 1){
                    if(!name.isEmpty() && !name.equals("null")){
                        if(name.trim().length()<=28) {
                            ypos = ypos + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, limit, ypos, name.toUpperCase());
                        }else{
                            String full_name=name;
                            ypos = ypos + 30;
                            name=name.substring(0,28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, limit, ypos, name.toUpperCase());
                            ypos = ypos + 30;
                            String temp_name2=full_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, limit, ypos, temp_name2.toUpperCase());

                        }

                    }
                }
            }catch (Exception e){}


            //adding store address to bitmap
            try {
                if (!address1.isEmpty() && !address1.equals("null")) {

                    if (address1.length() < 45) {
                        ypos = ypos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, limit, ypos, address1);
                    } else {
                        ypos = ypos + 30;
                        String temp_string = address1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, limit, ypos, temp_string);
                        ypos = ypos + 30;
                        temp_string = address1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, limit, ypos, temp_string);
                    }
                }
            }catch (Exception e){}

            //adding store note
            if(store_note!=null){
                // Every optional header line from here to the FSSAI number follows the same rule.
                // A line prints only when its preference is non-null and is not the literal text
                // "null". Each line has its own try, so one failing line does not remove the
                // others.
                try{
                    if(!store_note.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,store_note);
                    }
                }catch (Exception e){}
            }

            //adding store phone
            if(store_phone!=null){
                try{
                    if(!store_phone.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Contact No : "+store_phone);
                    }
                }catch (Exception e){}
            }

            //adding store email
            if(store_email!=null){
                try{
                    if(!store_email.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Email : "+store_email);
                    }
                }catch (Exception e){}
            }

            //adding store website
            if(store_website!=null){
                try{
                    if(!store_website.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Website : "+store_website);
                    }
                }catch (Exception e){}
            }

            //adding field1
            if(field1 !=null){
                try{
                    if(!field1.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,field1);
                    }
                }catch (Exception e){}
            }

            //adding field2
            if(field2!=null){
                try{
                    if(!field2.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,field2);
                    }
                }catch (Exception e){}
            }

            //adding field3
            if(field3!=null){
                try{
                    if(!field3.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,field3);
                    }
                }catch (Exception e){}
            }

            //adding field4
            if(field4!=null){
                try{
                    if(!field4.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,field4);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //adding fssai text
            if(fssai!=null){
                try{
                    if(!fssai.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"FSSAI No "+fssai);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //adding bill no to bitmap
            ypos=ypos+30;
            // From here the bill number, the "Quick Bill" label, the date and time, and the dashed
            // rules always print for a non-empty cart.
            canvasFormatting.textBoldTwentyCenter(paint,canvas,limit,ypos,"Bill No  : "+String.valueOf(bill_no));

            // The Order Id line is shown only when show_order_id equals "1", ignoring case.
            if(show_order_id.equalsIgnoreCase("1")){
                //adding order id to bitmap
                ypos=ypos+30;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Order Id : "+order_id);
            }


            //bill label
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,limit,ypos,"Quick Bill");

            //date and time
            ypos=ypos+30;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            //lets draw basic line
            ypos=ypos+30;
            // The dashed rule is longer than 565 px can hold; the drawing helper receives the
            // whole string each time it is used.
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");

            //pay mode and user
            if(calculationObject.getOrder_type_id()==0 ||
                    calculationObject.getOrder_type_id()==1 ||
                    calculationObject.getOrder_type_id()==2 ||
                    calculationObject.getOrder_type_id()==3){
                // Order types 0 to 3 print the pay mode chosen for the quick bill (qb_payment).
                // Any other order type prints calculationObject's order type text in its place.
                // The fixed run of spaces pushes the User field toward the right edge.
                String order_type= qb_payment;
                ypos=ypos+30;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,ypos,bounds,"Pay Mode:"+order_type+"                                 User:"+user_id);
            }else{
                String order_type= calculationObject.getOrder_type();
                ypos=ypos+30;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,ypos,bounds,"Pay Mode:"+order_type+"                                 User:"+user_id);
            }

            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");

            //which is item total qty rate
            ypos=ypos+30;
            // Column header for the item rows. The quantity, rate and total values below are drawn
            // at x = 330, 400 and 480 so they sit under these labels.
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"Item                                             Qty      Rate      Total");

            //which is item total qty rate
            if(bol_lang.equalsIgnoreCase("1")){
                // In both-language mode a second, escaped header row is drawn under the English
                // one, and ypos steps once more to make room for it.
                ypos=ypos+30;
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }

            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");


            //for total of order
            double order_total=0;
            //this for total of tax
            double tax_v_total=0;
            //description
            String description="";
            // Holds the name of the current cart entry; it is overwritten on every pass of the
            // loop below.
            String item_name="";
            double qtytotal=0;
            double total_tax=0;

            int tm=1;
            ArrayList<tmpos_order_child> list=new ArrayList<>();

            int tax_method_per = 1;
            int is_dividable = 0;
            float tax_per = 0;
            tmpos_orderchild_charges tmpos_orderchild_charges;
            int is_disc=0;
            int discount_type1=0;
            double discount_rate1=0;
            //for total charges
            float itemleveltotalCharges=0;
            float order_inclusive_tax=0;
            float order_exclusive_tax=0;
            ArrayList<Tax> taxArrayList=new ArrayList<>();
            float total_items_qty=0;

            // HashMap iteration does not follow key order. The serial numbers printed before each
            // name come from the counter tm, so they follow the map's internal order rather than
            // the keys.
            Iterator it = itemVModelHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                // The key is turned back into an Integer through its string form, then used to
                // look the entry up again. This yields the same ItemVModel as the entry's value.
                int KEY = Integer.valueOf(pair.getKey()+"");
                String KEY1 = String.valueOf(tm);
                ItemVModel item= itemVModelHashMap.get(KEY);

                //item name
                item_name=item.getItem_name();

                //calculating Qty Price
                qtytotal=(double) item.getItem_qty()*item.getItem_price();
                // The line amount and line tax both scale with quantity. For example, qty 3 at
                // price 40 with a tax value of 2.5 gives qtytotal 120 and total_tax 7.5.
                total_tax = (double) item.getItem_qty()*item.getTax_value();

                // Running quantity for the Total Qty line. It is a float, so three single items
                // print as 3.0.
                total_items_qty=total_items_qty+item.getItem_qty();

                //creating order child object
                tmpos_order_child order_child = new tmpos_order_child();
                // Each cart entry is copied into a tmpos_order_child with fixed placeholder image,
                // note and food type values. The price is passed through String.valueOf and
                // Float.parseFloat to become a float.
                order_child.setOrderMasterId(String.valueOf(order_id));
                order_child.setItem_id(String.valueOf(item.getItem_refid()));
                order_child.setImage_url("none");
                order_child.setItem_note("none");
                order_child.setFood_type("1");
                tax_method_per=item.getTax_method();
                item.getTax_name();
                is_dividable=item.getIs_devidable();
                tax_per=item.getTax_per();
                tmpos_orderchild_charges=item.getTmpos_orderchild_charges();
                is_disc=item.getIs_discount();
                discount_type1=item.getDiscount_type();
                discount_rate1=item.getDiscount_rate();


                order_child.setTax_method(tax_method_per);
                order_child.setTax_per(item.getTax_per());
                order_child.setIs_devidable(item.getIs_devidable());
                order_child.setPrice(Float.parseFloat(String.valueOf(item.getItem_price())));
                order_child.setQuantity(item.getItem_qty());
                order_child.setTitle(item.getItem_name());
                order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                // Option groups are copied only when the entry has at least one; an empty list
                // leaves the child's option group field untouched.
                if(item.getOrder_option_group_list().size()!=0){
                    order_child.setOrder_option_group_list_child(item.getOrder_option_group_list());
                }
                // Tax method 1 treats the price as tax-inclusive, so total_with_tax equals
                // qtytotal. Any other method adds the line tax, so 120 becomes 127.5 when
                // total_tax is 7.5.
                if(tax_method_per==1){
                    //tax inclusive
                    order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                }else{
                    //tax exclusive
                    order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal+total_tax)));
                }

                order_child.setTax_value(item.getTax_value());
                list.add(order_child);


                order_total=order_total+qtytotal;
                tax_v_total=tax_v_total+total_tax;

                // A per-unit item charge is multiplied by the quantity. A calculated charge of 5
                // on qty 2 adds 10 to itemleveltotalCharges, and the charge object is kept in
                // tmpos_orderchild_chargesArrayList.
                if(tmpos_orderchild_charges!=null){
                    itemleveltotalCharges=(float)(itemleveltotalCharges+tmpos_orderchild_charges.getCalculated_charge()*item.getItem_qty());
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                }

                // tax_method_per, is_dividable and tax_per are overwritten on every pass. After
                // the loop they hold the settings of the last iterated entry, and the tax section
                // uses those values for the whole bill.
                tax_method_per=item.getTax_method();

                //creating item description string for First Line
                description = KEY1+"."+item_name;

                // A name of up to 25 characters, serial prefix included, fits on one row with the
                // figures. The padding added below is removed again by trim() in the draw call, so
                // alignment comes from the fixed x positions rather than from the spaces.
                if(description.length() <= 25){
                    //if single line item
                    description = description.trim();
                    int st_length = description.length();

                    int trakingSpace = 25-st_length;
                    //creating space
                    for (int i=0;i<trakingSpace;i++){
                        description = description+" ";
                    }

                    ypos=ypos+30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description.trim());
                    // Quantity, rate and line total share the name's baseline, at x = 330, 400 and
                    // 480.
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,ypos,bounds,String.valueOf(item.getItem_qty()));

                    // With a discount the rate column shows the sale price, but the total column
                    // always shows item price × quantity. For example, price 100, sale price 90
                    // and qty 2 print a rate of 90.0 and a total of 200.0 under the default
                    // pattern.
                    if(is_disc==1){
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getSale_price()));
                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,ypos,bounds,String.format(round_off_value,item.getItem_price()*item.getItem_qty()));


                    // Discount type 1 is a percentage and prints as "Discount::(10.0%)". Other
                    // types print the flat rate as "Discount::(15.0)". A rate of 0 or below prints
                    // no line.
                    if(is_disc==1){
                        if(discount_type1==1){
                            if(discount_rate1>0){
                                String disc_print = "Discount::"+"("+discount_rate1+"%)";
                                ypos=ypos+30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,disc_print.trim());
                            }
                        }else{
                            if(discount_rate1>0){
                                String disc_print = "Discount::"+"("+discount_rate1+")";
                                ypos=ypos+30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,disc_print.trim());
                            }
                        }



                    }

                    if(tmpos_orderchild_charges!=null){
                        ypos=ypos+30;
                        // The charge line joins the charge title, a dash and the charge amount
                        // multiplied by the quantity. An amount of 5 on qty 2 prints the title,
                        // then "-", then 10, shown with a decimal part when the amount is a
                        // floating type.
                        String charges_str= tmpos_orderchild_charges.getCharge_title()+"-"+(tmpos_orderchild_charges.getCharge_amount()*item.getItem_qty());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint,canvas,ypos,bounds,charges_str.trim());
                    }
                }else{


                    //if two line item
                    String description1 = description.substring(0,25);

                    // Longer names wrap in 25-character slices. The first slice shares its row
                    // with quantity, rate and total, the second gets its own row, and everything
                    // past 50 characters goes on a third row in one piece. A 60-character name
                    // prints as 25, 25 and 10 characters.
                    ypos=ypos+30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,ypos,bounds,String.valueOf(item.getItem_qty()));

                    if(is_disc==1){
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getSale_price()));
                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getItem_price()));
                    }

                    // The same quantity × price total as the single-line branch, computed in
                    // double.
                    double ItemPrice = item.getItem_price();
                    double ItemQty = item.getItem_qty();
                    double total = ItemPrice*ItemQty;

                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,ypos,bounds,String.format(round_off_value,total));


                    // The first 25 characters are removed here, so the checks below measure only
                    // what is left.
                    description = description.substring(25);

                    //after trim start processing of second line

                    if(description.length() <= 25){
                        //if only two line
                        ypos=ypos+30;
                        // When 25 characters or fewer remain, they fit on a single second row.
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description.trim());
                    }
                    else{
                        //if more than two line
                        String temp_description = description.substring(0,25);
                        // When more remain, the next 25 characters take the second row and the
                        // whole tail takes the third, however long the tail is.
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,temp_description.trim());

                        String temp_result_description = description.substring(25);
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,temp_result_description.trim());

                    }

                    // The discount and charge lines follow the wrapped name in the same format as
                    // in the single-line branch.
                    if(is_disc==1){
                        if(discount_type1==1){
                            if(discount_rate1>0){
                                String disc_print = "Discount::"+"("+discount_rate1+"%)";
                                ypos=ypos+30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,disc_print.trim());
                            }
                        }else{
                            if(discount_rate1>0){
                                String disc_print = "Discount::"+"("+discount_rate1+")";
                                ypos=ypos+30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,disc_print.trim());
                            }
                        }
                    }

                    if(tmpos_orderchild_charges!=null){
                        ypos=ypos+30;
                        String text=tmpos_orderchild_charges.getCharge_title()+"-"+(item.getItem_qty()*tmpos_orderchild_charges.getCharge_amount());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint,canvas,ypos,bounds,text.trim());
                    }
                }


                // One Tax record is built per cart entry. tax_discount_method 0 adds the entry's
                // tax value to the exclusive sum and marks the record exclusive; any other value
                // adds it to the inclusive sum and marks it inclusive.
                Tax taxItem = new Tax();
                if (item.getTax_discount_method()==0){
                    //exclusive
                    order_exclusive_tax = order_exclusive_tax+item.getTax_value();
                    taxItem.setTax_inclusive(false);

                }else{
                    //inclusive tax
                    order_inclusive_tax = order_inclusive_tax + item.getTax_value();
                    taxItem.setTax_inclusive(true);
                }

                // An is_devidable value of 0 marks the record undivided; any other value marks it
                // divided.
                if(item.getIs_devidable()==0){
                    taxItem.setTaxDivided(false);

                }else{
                    taxItem.setTaxDivided(true);

                }

                taxItem.setSection("");

                taxItem.setAmount(item.getTax_value());
                taxItem.setName(item.getTax_name());
                taxItem.setTax_percent(item.getTax_per());

                taxArrayList.add(taxItem);

                // Advances the printed serial number for the next entry.
                tm++;

            }


            //lets draw basic line
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");


            //total qty
            ypos=ypos+30;
            //printing order total to bitmap

            description="Total Qty";
            // In both-language mode the escaped text sits between the colon and the number;
            // otherwise the line reads, for example, "Total Qty:3.0".
            if(bol_lang.equalsIgnoreCase("1")){
                description=description+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else{
                description=description+":"+total_items_qty;
            }

            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,description);


            //printing amount to bitmap
            description = "Total Amount";
            // Total Amount gets the same both-language treatment, with the escaped text placed
            // before the currency symbol.
            if(bol_lang.equalsIgnoreCase("1")){
                description=description+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else{
                description = description+":";
            }

            ypos=ypos+30;
            // Total Amount is calculationObject's subtotal plus its item-level charges, formatted
            // with round_off. A subtotal of 480 with 20 in charges prints the currency followed by
            // 500.0 under the default pattern.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,description+currency+" "+String.format(round_off_value,calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges()));


            // The discount line is skipped when the discount is 0. It prints the raw value through
            // String.valueOf, so it does not follow the round_off pattern.
            if (calculationObject.getDiscount()!=0){
                ypos=ypos+30;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"Discount:"+currency+" "+ String.valueOf(calculationObject.getDiscount()));
            }

            // The charges string is a comma-separated list of ready-made lines, and this string is
            // trimmed before use.
            String all_charges_string_n=calculationObject.getAll_charge_string().trim();
            if(!all_charges_string_n.isEmpty()){
                // A trailing comma is removed first, because split with a positive limit keeps
                // trailing empty pieces and would otherwise produce an empty last line.
                if(all_charges_string_n.endsWith(",")){
                    all_charges_string_n=all_charges_string_n.substring(0,all_charges_string_n.length()-1);
                }

                // The limit equals the string's length, which is never smaller than the number of
                // pieces, so every piece is split out. For example, "Service:10,Packing:5" yields
                // two lines.
                String[] twoStringArray = all_charges_string_n.split(",", all_charges_string_n.length());

                for(int k=0;k<twoStringArray.length;k++){
                    String additional_charges=twoStringArray[k];
                    // Each piece prints only while getVirtual_charges() is non-zero. The check
                    // does not depend on the piece, so either every piece prints or none does.
                    if(calculationObject.getVirtual_charges()!=0){
                        ypos=ypos+30;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,additional_charges);
                    }
                }
            }

            //showing all taxes
            if (is_dividable==1){
                // When the last entry's tax is divisible, the order-level tax is split evenly into
                // CGST and SGST at half the rate. tax_per 5 with a total tax of 24 prints
                // CGST(2.5%) 12.0 and SGST(2.5%) 12.0.
                ypos=ypos+30;
                //int seprate tax
                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"CGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,(calculationObject.getOrder_level_total_taxes()/2)));

                    ypos=ypos+30;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"SGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,(calculationObject.getOrder_level_total_taxes()/2)));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Undivided tax prints as a single line, labelled inc or exc by the last entry's tax
            // method. Nothing prints when that entry's rate is 0.
            if (is_dividable!=1){
                if(tax_method_per==1){
                    if(tax_per!=0){
                        ypos=ypos+30;
                        double tax_amount=calculationObject.getOrder_level_total_taxes();
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"Total Tax(inc):"+currency+" "+ String.format(round_off_value,(tax_amount)));

                    }
                }else{
                    if(tax_per!=0){
                        ypos=ypos+30;
                        double tax_amount= calculationObject.getOrder_level_total_taxes();
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"Total Tax(exc):"+currency+" "+String.format(round_off_value,(tax_amount)));
                    }

                }
            }


            double grandTotal = 0;
            double order_total1=0;
            // Tax-inclusive pricing (method 1) computes the grand total as subtotal − discount +
            // item-level charges + virtual charges, so 500 − 50 + 20 + 25 = 495. With
            // round_off_check "1", Math.round takes the nearest whole number, so 495.6 becomes
            // 496.
            if(tax_method_per==1){
                order_total1=(calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
                grandTotal = (order_total1)+(calculationObject.getItemleveltotalCharges())+calculationObject.getVirtual_charges();
                if(round_off_check.equalsIgnoreCase("1")){
                    grandTotal=Math.round(grandTotal);
                }
            }else{
                // Other tax methods start from calculationObject's grand total plus virtual
                // charges, with the sum passed through float before it is stored as a double.
                order_total1=(float)(calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
                // Order-level taxes and item-level charges are then added, and the same optional
                // whole-number rounding follows.
                grandTotal = (order_total1)+(calculationObject.getOrder_level_total_taxes())+(calculationObject.getItemleveltotalCharges());

                //rounding
                if(round_off_check.equalsIgnoreCase("1")){
                    grandTotal=Math.round(grandTotal);
                }
            }


            //printing grand total text to bitmap
            description="Grand Total";
            // The grand total label gets the same both-language treatment as the earlier totals.
            if(bol_lang.equalsIgnoreCase("1")){
                description = description+": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else{
                description = description+":";
            }

            ypos=ypos+30;
            // The grand total prints with round_off. The same double also feeds the UPI amount
            // below through String.valueOf, so 496 is sent as "496.0".
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,bounds,ypos,description+currency+" "+String.format(round_off_value,grandTotal));


            //lets draw basic line
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");


            //for customer details
            try{
                // The customer block prints only for a non-empty name. A missing customer object
                // or a null name throws inside the try, and the block is left out.
                if(!customerobj.getName().equals("")){
                    ypos=ypos+30;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,ypos,bounds,"Customer :"+customerobj.getName());
                    ypos=ypos+30;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,ypos,bounds,"Phone    : "+customerobj.getPhone());

                    //lets draw basic line
                    ypos=ypos+30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // A closing rule always follows the totals or the customer block, even when a rule was
            // just drawn.
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");



            try {
                // With show_upi "1", a payment QR code is added below a caption. ypos moves only
                // 20 px and then 10 px around the QR and is not advanced past the image; the
                // larger bottom margin added after the bill is what leaves room for it.
                if(show_upi.equals("1")){
                    ypos=ypos+20;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Scan & pay through any UPI App");

                    // The note uses name in lower case. If the store name was split in the header,
                    // this is the shortened 28-character form.
                    String description1="You are paying to "+name.toLowerCase();

                    //get qr code

                    QRCode qrCode=new QRCode();

                    // getUPIString receives upi_id, the store name, the fixed argument "123", the
                    // note, the grand total as text and currency_code. The resulting string is
                    // passed to genrateQRCode, and that model's bitmap is drawn at x = 200.
                    String upi_v=qrCode.getUPIString(upi_id,name,"123",description1,String.valueOf(grandTotal),currency_code);

                    QRCodeModel qrCodeModel= qrCode.genrateQRCode(upi_v);

                    ypos=ypos+10;
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),200,ypos,null);

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            //footer note
            if(footer_note!=null){
                // The footer note prints only when it exists and is not "null", and a rule is
                // drawn under it.
                try{
                    if(!footer_note.equals("null")){
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,footer_note);
                        //printing line
                        ypos=ypos+30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //adding footer credit
            ypos=ypos+30;
            // A fixed credit line always closes a non-empty bill.
            canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Powered By Ledgerly (V.10.6.96)");

        }

        //extra space at the bottom of the bill
        try{
            // Bottom margin after the last line: 400 px when UPI is shown, so the QR image fits,
            // and 200 px otherwise.
            if(show_upi.equals("1")){
                ypos=ypos+400;
            }else{
                ypos=ypos+200;
            }
        }catch (Exception e){
            ypos=ypos+200;
            e.printStackTrace();
        }

        // Resets the quick-bill pay mode so the next quick bill starts from "Cash".
        SharedPref.write("qb_payment","Cash");

        // Trims the bitmap to the height actually used. reconfigure can only work within the
        // original allocation, so the final ypos must not exceed final_size.
        bitmap.reconfigure(565,ypos,
                Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        usbBillQRcode.setBill_bitmap(bitmap);

        return usbBillQRcode;
    }

    /**
     * Prints the running bill of the current table as text rather than a bitmap. Each block is
     * formatted into a string, sent through FontStyleSelection to outputStream, and then the paper
     * is fed and cut. Totals are recomputed here from the KOT items and the discount arguments.
     * The method returns 1 whenever it completes, including for an empty item list, which sends
     * nothing.
     */
    public int writeBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> arrayList, OutputStream outputStream, String discount_type, float discount_rate,int flag ,String action_string) {
        os = outputStream;

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // The customer is parsed from the stored JSON. With nothing stored it is null, and the
        // customer lines later fail inside their try.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency=SharedPref.read("currency",null);

        // Every text block below is sent only when the item list is non-empty.
        if (arrayList.size() != 0) {
            String BILL = "", BILL1 = "", BILL2 = "", ITEMS = "", SEPERATOR = "";
            // Separator line of 44 dashes plus a newline, used between the text sections.
            String ISEPERATOR = "--------------------------------------------\n";
            FontStyleSelection ffnormal = new FontStyleSelection();
            FontStyleSelection ffbold = new FontStyleSelection();
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            // round_off formats the tax lines only. The item prices, totals and discount below
            // print through String.valueOf.
            String round_off_value=SharedPref.read("round_off", "%.1f");
            String round_off_check=SharedPref.read("round_off_check", "0");
            // Two 45-column aligners: util centres each string and util1 left-aligns it. Both are
            // used to build the text blocks.
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility=new MyUtility();

            // flag 1 prints a bold "Draft copy" line before anything else.
            if (flag==1){
                String draft="Draft copy";
                BILL1 += util.format(draft);
                ffbold.printBold(BILL1,1, os);
                BILL1 = "";
            }



            // The pay mode printed on this text bill is always "Cash".
            String paymentMode="Cash";
            String dining= action_string;
            String  table_id    =SharedPref.read("table_id",null);
            String table_name   =SharedPref.read("table_name",null);
            String name1        =SharedPref.read("store_name",null);
            String address1      =SharedPref.read("user_line_1",null)+","+ SharedPref.read("user_line_2",null);
            String pincode      =SharedPref.read("store_id",null);
            String user_id       =SharedPref.read("username",null);


            // The caller's action_string prints bold first, followed by the store name in its own
            // bold block.
            BILL1 += util.format(dining);
            ffbold.printBold(BILL1,1, os);
            BILL1 = "";

            BILL += util.format(name1);
            ffbold.printBold(BILL,1, os);
            BILL = "";
            BILL1 += util.format(address1);

            // The open bill of this table is looked up with getBillNumber(1, table id). table_id
            // must parse as an integer, or parseInt throws out of the method. The returned value
            // is then resolved to its tmpos_order.
            String bill_number   =repository.getBillNumber(1,Integer.parseInt(table_id));

            tmpos_order tmpos_order =repository.getBillNumberFromOrderId(bill_number);

            // When the result is neither "0" nor empty, two Bill No lines are added: the value
            // getBillNumber returned, and the bill number stored on the resolved order.
            if (!bill_number.equals("0")&&!bill_number.isEmpty()){
                BILL1 += util.format(" Bill No : " +bill_number);

                BILL1 += util.format(" Bill No : " +tmpos_order.getBill_number());
            }





            // Date and time are appended to the same block as the address and bill numbers, and
            // the whole block is sent as one normal-style print.
            BILL1 += util.format(myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ffnormal.printNormal(BILL1,1, os);
            BILL1 = "";
            SEPERATOR += ISEPERATOR;
            ffnormal.printNormal(SEPERATOR,1, os);



            SEPERATOR = "";
            // Table names over 8 characters get fewer spaces before User, keeping the line within
            // the 45-column layout.
            if (table_name.length() > 8) {
                BILL += util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL,1, os);
                BILL = "";
            } else {
                BILL += util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL,1, os);
                BILL = "";
            }

            SEPERATOR += ISEPERATOR;
            ffnormal.printNormal(SEPERATOR,1, os);

            SEPERATOR = "";

            // bold font settings
            String format = "%-15s %6s %7s %10s%n";
            // Header columns: Item left-aligned in 15, Qty right-aligned in 6, Rate right-aligned
            // in 7 and Total right-aligned in 10, separated by single spaces and ending with a
            // line break.
            ITEMS += String.format(format, "Item", " Qty", "  Rate", " Total");

            ffbold.printBold(ITEMS,1, os);

            SEPERATOR += "--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR,1, os);


            SEPERATOR = "";
            // total and getTotalTaxValue collect line amounts and line taxes for the totals block.
            double total = 0, qtytotal, total_tax = 0, getTotalTaxValue = 0;
            String KEY;
            ArrayList<String> keyset = new ArrayList<>();
            int index = 0;
            int taxmethod=1;


            Iterator<tmpos_kot_items> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                index++;
                KEY = String.valueOf(index);
                tmpos_kot_items itemVModel = iterator.next();
                // The line total and line tax scale with quantity. taxmethod keeps the last item's
                // method, which decides between inclusive and exclusive totals.
                qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total += qtytotal;
                getTotalTaxValue += total_tax;
                taxmethod=itemVModel.getItem_tax_method();
                String fullname = KEY + "." + itemVModel.getItem_name();
                // names longer than 15 characters continue on the next line
                if (fullname.length() > 15) {
                    // Names longer than 15 characters put their first 15 characters on the item
                    // row and continue with the remainder, indented two spaces, on the next line.
                    // For "12.Chicken Biryani Large" the row holds "12.Chicken Biry" and the next
                    // line holds "  ani Large".
                    String first18 = fullname.substring(0, 15);
                    // Row format: name left-aligned in 15 and quantity right-aligned in 5. Price
                    // and line total are each prefixed by three spaces, with the price
                    // left-aligned in 7 and the total right-aligned in 10.
                    String format1 = "%-15s %5s %-7s %10s%n";

                    BILL2+=String.format(format1,first18,String.valueOf(itemVModel.getQuantity()),String.valueOf("   "+itemVModel.getItem_price()),String.valueOf("   "+itemVModel.getQuantity()*itemVModel.getItem_price()));

                    String upBalanceName = fullname.substring(15, fullname.length());

                    String upBalanceNameFullPrint = "  " + upBalanceName;
                    BILL2 += util1.format(upBalanceNameFullPrint);
                } else {

                    String format1 = "%-15s %5s %-7s %10s%n";

                    BILL2+=String.format(format1,fullname,String.valueOf(itemVModel.getQuantity()),String.valueOf("   "+itemVModel.getItem_price()),String.valueOf("   "+itemVModel.getQuantity()*itemVModel.getItem_price()));


                }
            }
            // All item rows go to the printer together as one normal-style block.
            ffnormal.printNormal(BILL2,1, os);

            SEPERATOR += "\n--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR,1, os);

            SEPERATOR = "";

            // Discount type "1" is a percentage of the item total, so 10 on a total of 400 gives
            // 40. Type "2" takes discount_rate as a flat amount. Any other type leaves the
            // discount at 0.
            double discount_value = 0;
            if (discount_type.equals("1")) {
                discount_value = total * (discount_rate/100.0f);
            }
            else if (discount_type.equals("2")) {
                discount_value=discount_rate;
            }


            // Totals lines put the label right-aligned in 30 columns and the value left-aligned in
            // 15.
            String format1 = "%30s %-15s %n";

            String partA = "Total Value:";
            // The item total prints through String.valueOf rather than the round_off pattern, for
            // example 400.0.
            String partb = currency+" "+String.valueOf(total);

            String BILL3 = "";
            BILL3+=String.format(format1,partA,partb);
            double grandtotal;


            if (discount_value !=0) {

                // The discount is rounded to two decimals, so 33.3333 becomes 33.33. That rounded
                // figure is both printed and subtracted.
                double roundOff_discounted_value = Math.round(discount_value * 100.0) / 100.0;

                // Tax method 1 (inclusive) subtracts only the discount, so 400 − 40 = 360. The
                // exclusive branch also adds the summed tax, so 400 + 20 − 40 = 380. The tax line
                // is left out when the summed tax is 0.
                if (taxmethod==1){

                    grandtotal=total-roundOff_discounted_value;

                    BILL3+=String.format(format1,"Discount:",currency+" "+String.valueOf(roundOff_discounted_value));
                    if (getTotalTaxValue !=0) {
                        BILL3 += String.format(format1, "Total Tax(inc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }
                    BILL3+=String.format(format1," Grand Total:",currency+" "+String.valueOf(grandtotal));

                }else {

                    grandtotal=getTotalTaxValue+total-roundOff_discounted_value;

                    BILL3+=String.format(format1,"Discount:",currency+" "+String.valueOf(roundOff_discounted_value));
                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax(exc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }

                    BILL3 += String.format(format1, " Grand Total:", currency + " " + String.valueOf(grandtotal));

                }
            }
            else {
                // Without a discount the same two methods apply: the grand total is the item total
                // alone (inclusive) or the item total plus tax (exclusive).
                if (taxmethod==1) {
                    grandtotal = total;
                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax (inc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }
                    BILL3 += String.format(format1, " Grand Total:", currency + " " + String.valueOf(grandtotal));
                }else {

                    grandtotal=getTotalTaxValue + total;

                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax (exc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }

                    BILL3 += String.format(format1, "Grand Total:", currency + " " + String.valueOf(grandtotal));
                }
            }



            ffnormal.printBold(BILL3,1, os);
            BILL3="";
            String data = "";

            BILL1 += ISEPERATOR;

            // The pay mode line sits between two separator lines and always reads Cash.
            BILL1 += util1.format("Payment Mode :" + paymentMode);

            BILL1 += ISEPERATOR;
            ffnormal.printNormal(BILL1,1, os);


            BILL1="";
            try {
                // Customer lines print only for a non-empty name. A missing customer object throws
                // inside the try, which leaves BILL1 empty, so an empty block is sent.
                if (!customerobj.getName().equals("")){
                    BILL1 += util1.format("Customer :" + customerobj.getName());
                    BILL1 += util1.format("Phone    : " + customerobj.getPhone());
                    BILL1 += "--------------------------------------------\n";

                }

            }catch (Exception exception){
                exception.printStackTrace();
            }

            ffnormal.printNormal(BILL1,1, os);

            // The credit line is centred and followed by a separator in the final text block.
            BILL += util.format("Powered By TMBill (V.10.6.96)");
            BILL += ISEPERATOR;
            ffnormal.printNormal(BILL,1, os);



            // Returns the printer to normal style, then feeds and cuts the paper; these two calls
            // end every non-empty text bill.
            setNormal.setNormal("",1, os);
            cutThepaper.feedCut(os);

            data.replaceAll("\\P{Print}", "");
        }

        return 1;
    }

    /**
     * Draws a KOT for the saved cart: an order-type heading chosen by type, the store name, date,
     * table and KOT number, then each item with its quantity, reason and note, the KOT note and
     * the customer. kot_id is printed as given, and customerV must be non-null with a non-null
     * name.
     */
    public USBBillQRcode writeKotPrint(
            Context context,
            MposRepository mposRepository,
            ArrayList<ItemVModel> final_saved_cart,
            OutputStream myOutStream,
            String discount_type,
            float discount_rate,
            String KotNotes,
            int kot_id,
            int type,
            tmpos_customer customerV
    ) {
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name", null);
        String name = SharedPref.read("username", null);
        String both_lang_print = SharedPref.read("both_lang", "0");
        // kot_symbol 1 adds an order-type QR image at the left edge next to the heading.
        int kot_symbol = SharedPref.read("kot_symbol", 0);


        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        final Rect detect_height_rect = new Rect();


        int Width = 565;
        int count_height = final_saved_cart.size();

        // Height estimate: 50 px per cart item plus 1000 px, so 8 items allocate 1400 px before
        // trimming.
        int final_height = (50 * count_height) + 1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(Width, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int center = canvas.getWidth() / 2;
        // Every line below advances by this fixed 30 px, not by the line_spacing preference.
        int defalt_lint_height = 30;

        int current_text_height = 30;

        // An empty cart skips all drawing, and the result is a blank image trimmed to 30 px.
        if (final_saved_cart.size() != 0) {

            MyUtility myUtility = new MyUtility();
            String order_id = String.valueOf(myUtility.getOrderId());


            try {


                // Types 1, 2 and 3 print Dine-In, Pickup and Delivery. Any other type prints no
                // heading and no QR image.
                if (kot_symbol == 1) {
                    if (type == 1) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Dine-In");
                    } else if (type == 2) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Pickup");
                    } else if (type == 3) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Delivery");
                    }


                    // The QR image is drawn at the heading's baseline, at x = 10, without moving
                    // the y counter. The following lines are placed as if the image were not
                    // there.
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, current_text_height, null);
                    }

                } else {
                    if (type == 1) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Dine-In");
                    } else if (type == 2) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Pickup");
                    } else if (type == 3) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, "Delivery");
                    }

                }


                // A store name over 28 characters after trimming prints as its first 28 characters
                // and then the rest on a second line. A null name throws inside this try, but the
                // heading drawn earlier in the same try stays on the canvas.
                if (store_name.trim().length() <= 28) {
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    String sub_store_name;


                    current_text_height = current_text_height + defalt_lint_height;
                    sub_store_name = full_store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, sub_store_name.toUpperCase());
                    full_store_name = full_store_name.substring(28);

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, full_store_name.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            current_text_height = current_text_height + defalt_lint_height;
            // Date and time always follow the header, even when the header's try failed.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, current_text_height, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            // Table names over 8 characters get one space fewer before KOT No; either way, the
            // table name and the KOT number share the line.
            if (table_name.length() > 8) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Table :" + table_name + "              KOT No :" + kot_id);
            } else {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Table :" + table_name + "               KOT No :" + kot_id);
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");

            current_text_height = current_text_height + defalt_lint_height;
            // Column header for the rows below, with each quantity drawn at x = 500.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Item                                                                         Qty");

            // In both-language mode an escaped second header row is added.
            if (both_lang_print.equalsIgnoreCase("1")) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "\u0627\u0644\u0639\u062f                                                               \u063a\u0631\u0636");
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            int k = 1;
            for (ItemVModel savedCart : final_saved_cart) {
                String KEY1 = String.valueOf(k);
                String item_name = KEY1 + "." + savedCart.getItem_name();
                // Item names, serial prefix included, of up to 35 characters fit on one line with
                // the quantity at x = 500. The padding spaces added here are trimmed off again
                // before drawing.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest_char = 35 - item_name.length();
                    for (int i = 0; i < rest_char; i++) {
                        item_name += " ";
                    }


                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));


                    // Reason and note lines are added under the item only when they are non-empty;
                    // both getters must return non-null strings.
                    if (!savedCart.getReason().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Reason:" + savedCart.getReason() + ")");
                    }


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                } else {
                    //item name longer than 35 chars
                    String part_of_text_one;

                    // Longer names wrap at 35 characters into at most three lines, with everything
                    // after 70 characters on the last. An 80-character name prints as 35, 35 and
                    // 10.
                    part_of_text_one = item_name.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));

                    item_name = item_name.substring(35);

                    if (item_name.length() <= 35) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    } else {
                        part_of_text_one = item_name.substring(0, 35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());

                        item_name = item_name.substring(35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    }


                    if (!savedCart.getReason().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Reason:" + savedCart.getReason() + ")");
                    }

                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                }

                k++;
            }
            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            // The KOT note block appears only for a non-null, non-empty note.
            if (kot_note != null && !kot_note.isEmpty()) {

                // A note under 44 characters prints on one line after "Note: ". A longer note
                // prints its first 35 characters, then the rest trimmed on the next line, so 50
                // characters print as 35 + 15. A dashed rule follows either way.
                if (kot_note.length() < 44) {

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + kot_note);

                } else {

                    String part_of_text_one;
                    String full_note = kot_note;


                    part_of_text_one = full_note.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + part_of_text_one);

                    full_note = full_note.substring(35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, full_note.trim());


                }

                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            }

            // The customer line needs a non-empty name. The phone is appended in parentheses only
            // when it is non-null and non-empty, for example "Customer: Ravi (98xxxxxx)".
            if (!customerV.getName().isEmpty()) {
                current_text_height = current_text_height + defalt_lint_height;
                String con_no = "";
                if (customerV.getPhone() != null && !customerV.getPhone().isEmpty()) {
                    con_no = " (" + customerV.getPhone() + ")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Customer: " + customerV.getName() + con_no);
            }


            // A 150 px bottom margin is added before the bitmap is trimmed.
            current_text_height = current_text_height + 150;

        }

        //now cut the page here
        myBitmap.reconfigure(Width, current_text_height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode1 = new USBBillQRcode();
        usbBillQRcode1.setBill_bitmap(myBitmap);

        return usbBillQRcode1;
    }

    /**
     * Draws the KOT for a quick-bill order: a "Quick Bill" heading with the quick-KOT QR image,
     * the store name, KOT number and date, then the items with their notes, the KOT note and the
     * customer read from the customer_object preference. Unlike writeKotPrint, it has no table
     * line and no reason lines, and the KOT note is never wrapped.
     */
    public USBBillQRcode writeKotQuickPrint(
            Context context,
            MposRepository mposRepository,
            mydb roomDatabase,
            ArrayList<ItemVModel> final_saved_cart,
            OutputStream myOutStream,
            String KotNotes,
            int kot_id
    ) {
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name", null);
        String name = SharedPref.read("username", null);
        String is_lat_long_store = SharedPref.read("live_tracking", "0");
        String both_lang_print = SharedPref.read("both_lang", "0");

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        final Rect detect_height_rect = new Rect();


        int Width = 565;
        int count_height = final_saved_cart.size();

        // Same height estimate as writeKotPrint: 50 px per item plus 1000 px.
        int final_height = (50 * count_height) + 1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(Width, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int center = canvas.getWidth() / 2;
        int defalt_lint_height = 30;

        String customer_json = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // The customer comes from stored JSON rather than from a parameter. Gson returns null when
        // nothing is stored, and the customer block then fails inside its try.
        tmpos_customer customerV = gson.fromJson(customer_json, tmpos_customer.class);

        int current_text_height = 30;

        if (final_saved_cart.size() != 0) {

            MyUtility myUtility = new MyUtility();
            String order_id = String.valueOf(myUtility.getOrderId());



            // The heading and the QR image share one step of the y counter.
            current_text_height = current_text_height + defalt_lint_height;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, center, current_text_height, "Quick Bill");



                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);
                // The QR bitmap is drawn 20 px above the heading baseline at x = 10, and the y
                // counter is not advanced for it.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, (current_text_height - 20), null);



                // A store name over 28 characters after trimming takes two lines: its first 28
                // characters and then the rest.
                if (store_name.trim().length() <= 28) {
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    String sub_store_name;


                    current_text_height = current_text_height + defalt_lint_height;
                    sub_store_name = full_store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, sub_store_name.toUpperCase());
                    full_store_name = full_store_name.substring(28);

                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, current_text_height, full_store_name.toUpperCase());
                }
            } catch (Exception e) {
                // a header that fails to draw is skipped, the rest of the ticket still prints
            }




            current_text_height = current_text_height + defalt_lint_height;
            // The KOT number and the date always print for a non-empty cart, whatever happened in
            // the header's try.
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, center, current_text_height, "KOT No:" + kot_id);


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, current_text_height, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Item                                                                         Qty");

            if (both_lang_print.equalsIgnoreCase("1")) {
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "\u0627\u0644\u0639\u062f                                                                  \u063a\u0631\u0636");
            }


            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            int k = 1;
            for (ItemVModel savedCart : final_saved_cart) {
                String KEY1 = String.valueOf(k);
                String item_name = KEY1 + "." + savedCart.getItem_name();
                // The same 35-character wrapping as writeKotPrint applies, with up to three lines
                // per name and the quantity at x = 500 on the first line. Only the item note
                // follows, never a reason.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest_char = 35 - item_name.length();
                    for (int i = 0; i < rest_char; i++) {
                        item_name += " ";
                    }


                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                } else {
                    //item name longer than 35 chars
                    String part_of_text_one;

                    part_of_text_one = item_name.substring(0, 35);
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, current_text_height, detect_height_rect, String.valueOf(savedCart.getItem_qty()));

                    item_name = item_name.substring(35);

                    if (item_name.length() <= 35) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    } else {
                        part_of_text_one = item_name.substring(0, 35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, part_of_text_one.trim());

                        item_name = item_name.substring(35);
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, item_name.trim());
                    }


                    if (!savedCart.getNote().isEmpty()) {
                        current_text_height = current_text_height + defalt_lint_height;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, current_text_height, detect_height_rect, "(Note:" + savedCart.getNote() + ")");
                    }
                }

                k++;
            }

            current_text_height = current_text_height + defalt_lint_height;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");


            // The KOT note prints on one line however long it is, followed by a rule.
            if (kot_note != null && !kot_note.isEmpty()) {

                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Note: " + kot_note);
                current_text_height = current_text_height + defalt_lint_height;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "------------------------------------------------------------------------------------------");

            }

            try {
                // The phone is always wrapped in parentheses without a space, so a null phone
                // prints as "(null)".
                if (!customerV.getName().equals("")) {
                    current_text_height = current_text_height + defalt_lint_height;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, current_text_height, detect_height_rect, "Customer: " + customerV.getName() + "(" + customerV.getPhone() + ")");

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",e.getMessage());
            }


            current_text_height = current_text_height + 150;

        }

        //now cut the page here
        myBitmap.reconfigure(Width, current_text_height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode1 = new USBBillQRcode();
        usbBillQRcode1.setBill_bitmap(myBitmap);

        return usbBillQRcode1;
    }

 // Builds the kitchen order ticket (KOT) bitmap for a single item whose quantity was updated.
 public USBBillQRcode updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty){


  currency = SharedPref.read("currency",null);
  // The line_spacing preference (default 30) sets every vertical step except the fixed 150 px
  // bottom margin.
  int line_spacing = SharedPref.read("line_spacing", 30);
  FontStyleSelection fss = new FontStyleSelection();
  Rect bounds = new Rect();
  int height = 0;


  // Only one item is printed, so the height is a fixed 1000 px rather than a per-row estimate.
  int final_size = height + 1000;


  CanvasFormatting canvasFormatting = new CanvasFormatting();
  Bitmap bitmap_bill = null;
  bitmap_bill = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(bitmap_bill);

  Paint paint = new Paint();
  paint.setColor(Color.BLACK);
  canvas.drawColor(Color.WHITE);

  int x_canvas = canvas.getWidth();
  int y_Cordinate = line_spacing;


  int item_count = 0;
  // A null item skips all drawing. y_Cordinate then stays at line_spacing, and the bitmap is
  // trimmed to that height.
  if (kot_items_list != null) {
   MyUtility myUtility = new MyUtility();

   String table_name = SharedPref.read("table_name", null);
   int kot_id=kot_items_list.getKot_id();

   String kot_note =kotNotes;
   String store_name = SharedPref.read("store_name", null);


   // The caller's note text heads the ticket. It is drawn at the first baseline before any y step
   // and followed by a rule.
   canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, x_canvas / 2, y_Cordinate,kot_note);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   try {

    // A store name over 28 characters after trimming takes two lines: its first 28 characters and
    // then the rest.
    if( store_name.trim().length() <= 28) {
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

    }

    else {
     String store_name_overflow = store_name;

     y_Cordinate = y_Cordinate + line_spacing;
     store_name = store_name.substring(0, 28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

     y_Cordinate = y_Cordinate + line_spacing;
     store_name_overflow = store_name_overflow.substring(28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate,store_name_overflow.toUpperCase());
    }

   }
   catch (Exception ignored) {}


   y_Cordinate = y_Cordinate + line_spacing;

   String date_time = myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime();
   canvasFormatting.textNormalTwentyCenter(paint, canvas, x_canvas / 2,y_Cordinate, date_time);

   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   y_Cordinate = y_Cordinate + line_spacing;

   // The table and the KOT number share one line; the KOT number comes from the item record, not
   // from a parameter.
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Table :" + table_name + "      KOT No :"+kot_id);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   int index_position=1;
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Item Name                                                           Qty");
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   // item_count starts at 0 and index_position at 1, so the single item is always numbered 1.
   String index_text=String.valueOf(item_count+index_position);
   String item_name = index_text+"."+kot_items_list.getItem_name();


   // updateQty must be an integer string: parseInt throws NumberFormatException for anything else,
   // and nothing here catches it. The parsed value, not the item's stored quantity, is what prints
   // in the quantity column.
   int re=Integer.parseInt(updateQty);

   int finalqty=re;
   // Names of up to 34 characters print on one line with the quantity at x = 500.
   if(item_name.length()<=34) {
    item_name=item_name.trim();
    int rest = 34 - item_name.length();
    for(int i =0 ; i<rest; i++){
     item_name = item_name +" ";

    }
    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y_Cordinate, bounds, String.valueOf(finalqty));

}
   else{
    // Longer names put their first 34 characters on the quantity row and everything after them on
    // one more line, so 50 characters print as 34 + 16.
    String item_overflow_name=item_name;
    item_name = item_name.substring(0,34);

    item_overflow_name = item_overflow_name.substring(34);


    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y_Cordinate, bounds, String.valueOf(finalqty));
    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, item_overflow_name.trim());


   }


   index_position++;



   item_count++;


   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   // A 150 px bottom margin is added, and then the bitmap is trimmed below.
   y_Cordinate = y_Cordinate + 150 ;


  }

  bitmap_bill.reconfigure(565, y_Cordinate, Bitmap.Config.ARGB_8888);
  USBBillQRcode usbBillQRcode = new USBBillQRcode();
  usbBillQRcode.setBill_bitmap(bitmap_bill);
  return usbBillQRcode;


 }





 // Builds the KOT bitmap listing cancelled items, with an optional reason line.
 public USBBillQRcode cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes,String resone,int type){

  currency = SharedPref.read("currency",null);

  FontStyleSelection fss = new FontStyleSelection();
  Rect bounds = new Rect();
  int height = 0;




  int final_size = height + 1000;
  // The line_spacing preference (default 30) sets each vertical step on this ticket.
  int line_spacing = SharedPref.read("line_spacing", 30);
  CanvasFormatting canvasFormatting = new CanvasFormatting();
  Bitmap bitmap_bill = null;
  bitmap_bill = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(bitmap_bill);

  Paint paint = new Paint();
  paint.setColor(Color.BLACK);
  canvas.drawColor(Color.WHITE);

  int x_canvas = canvas.getWidth();

  int y_Cordinate = line_spacing;

  int item_count = 0;
  // An empty list draws nothing, and the bitmap is trimmed to line_spacing pixels.
  if (kot_items_list.size() != 0) {
   MyUtility myUtility = new MyUtility();

   String invoice_no =String.valueOf(myUtility.getOrderId());
   String table_name = SharedPref.read("table_name", null);

   String kot_note =kotNotes;
   String store_name = SharedPref.read("store_name", null);
   int kot_symbol = SharedPref.read("kot_symbol", 0);


   // kotNotes heads the ticket after trim(), so it must not be null. A null note throws out of the
   // method, because nothing here catches it.
   canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x_canvas / 2, y_Cordinate,kot_note.trim());
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");



   // A failure while drawing the order type QR code skips the store name as well.
   try {
    // kot_symbol 1 draws the order-type QR image at x = 10 for types 1 to 3 without moving y;
    // other types draw no image. This ticket prints no text heading in either case.
    if(kot_symbol==1){

     if(type == 1){
      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateDineInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);
     }

     else if(type == 2) {

      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genratetakeInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);
     }

     else if(type == 3) {

      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateHDKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);

     }

    }

    // A store name over 28 characters after trimming takes two lines: its first 28 characters and
    // then the rest.
    if( store_name.trim().length() <= 28) {
     y_Cordinate = y_Cordinate + line_spacing;

     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

    }

    else {
     String store_name_overflow = store_name;

     y_Cordinate = y_Cordinate + line_spacing;
     store_name = store_name.substring(0, 28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

     y_Cordinate = y_Cordinate + line_spacing;
     store_name_overflow = store_name_overflow.substring(28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate,store_name_overflow.toUpperCase());
    }

   }
   catch (Exception ignored) {}



   y_Cordinate = y_Cordinate + line_spacing;

   String date_time = myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime();
   canvasFormatting.textNormalTwentyCenter(paint, canvas, x_canvas / 2,y_Cordinate, date_time);

   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   y_Cordinate = y_Cordinate + line_spacing;

   // Only the table name prints here, because each item row carries its own KOT number.
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Table :" + table_name);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   y_Cordinate = y_Cordinate + line_spacing;
   // Column header for the rows below, whose quantity and KOT number are drawn at x = 440 and x =
   // 490.
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Item Name                                                   Qty  Kot no");
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");



   int index_position=1;


   // Items are numbered from 1 in list order, using item_count + index_position.
   for (tmpos_kot_items item : kot_items_list) {

    String index_text=String.valueOf(item_count+index_position);
    String item_name = index_text+"."+item.getItem_name();


    // Names of up to 34 characters take one row. Longer names print their first 34 characters with
    // the quantity and KOT number, and the rest on the next line.
    if(item_name.length()<=34) {
     item_name=item_name.trim();
     int rest = 34 - item_name.length();
     for(int i =0 ; i<rest; i++){
      item_name = item_name +" ";

     }
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, item_name.trim());
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_Cordinate, bounds, String.valueOf(item.getQuantity()));
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_Cordinate, bounds, String.valueOf(item.getKot_id()));

    }
    else{
     String item_overflow_name=item_name;
     item_name = item_name.substring(0,34);

     item_overflow_name = item_overflow_name.substring(34);


     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());




     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_Cordinate, bounds, String.valueOf(item.getQuantity()));
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_Cordinate, bounds, String.valueOf(item.getKot_id()));
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, item_overflow_name.trim());


    }



    item_count++;
   }






   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   // A reason line is added only for a non-empty reason. resone must not be null.
   if(!resone.isEmpty()) {
    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y_Cordinate, bounds, "Reason : " + resone);
   }
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");





   // A 150 px bottom margin is added before trimming.
   y_Cordinate = y_Cordinate + 150 ;


  }

  bitmap_bill.reconfigure(565, y_Cordinate, Bitmap.Config.ARGB_8888);
  USBBillQRcode usbBillQRcode = new USBBillQRcode();
  usbBillQRcode.setBill_bitmap(bitmap_bill);
  return usbBillQRcode;
 }

 // Builds the KOT bitmap for a new order, with the order type header, item notes and customer details.
 public USBBillQRcode printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes,int type,tmpos_kot tmpos_kot1){
  currency = SharedPref.read("currency",null);
  // The line_spacing preference sets most steps on this ticket; the order-type heading and the
  // note lines step a fixed 30 px.
  int line_spacing = SharedPref.read("line_spacing", 30);
  FontStyleSelection fss = new FontStyleSelection();
  Rect bounds = new Rect();
  int height = 0;




  // The height is a fixed 1000 px plus 0, whatever the number of items, so a long list must still
  // fit within it for the later reconfigure.
  int final_size = height + 1000;


  CanvasFormatting canvasFormatting = new CanvasFormatting();
  Bitmap bitmap_bill = null;
  bitmap_bill = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(bitmap_bill);

  Paint paint = new Paint();
  paint.setColor(Color.BLACK);
  canvas.drawColor(Color.WHITE);

  int x_canvas = canvas.getWidth();
  int y_Cordinate = line_spacing;


  int item_count = 0;
  // An empty list draws nothing, and the bitmap is trimmed to line_spacing pixels.
  if (kot_items_list.size() != 0) {
   FontStyleSelection fontStyleSelection = new FontStyleSelection();
   MyUtility myUtility = new MyUtility();

   String table_name = SharedPref.read("table_name", null);
   String store_name = SharedPref.read("store_name", null);

   // A failure while drawing the order type header or QR code skips the store name as well.
   try {
    // With kot_symbol 1 the heading reads Dine-In for type 1 and Pickup for every other type,
    // including 3.
    if(SharedPref.read("kot_symbol", 0)==1){

     if(type == 1){
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Dine-In");
     }

     else {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Pickup");
     }




     // The QR image for types 1 to 3 is drawn at x = 10 on the heading's baseline without moving
     // y.
     if(type == 1){
      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateDineInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);
     }
     else if(type == 2) {

      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genratetakeInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);


     } else if(type == 3) {

      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateHDKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      canvas.drawBitmap(qrbitmap,  10, y_Cordinate, null);

     }
    }

    else{

     // With kot_symbol off, types 1 to 3 print Dine-In, Pickup or Delivery, and any other type
     // prints no heading.
     if(type == 1){
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Dine-In");
     }

     else if(type == 2) {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Pickup");

     } else if(type == 3) {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Delivery");

     }
    }

    // A store name over 28 characters after trimming takes two lines. A failure in the heading
    // code above skips this step too, because both share one try.
    if( store_name.trim().length() <= 28) {
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

    }

    else {
     String store_name_overflow = store_name;

     y_Cordinate = y_Cordinate + line_spacing;
     store_name = store_name.substring(0, 28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate, store_name.toUpperCase());

     y_Cordinate = y_Cordinate + line_spacing;
     store_name_overflow = store_name_overflow.substring(28);
     canvasFormatting.textBoldThirtyCenter(paint, canvas, x_canvas / 2, y_Cordinate,store_name_overflow.toUpperCase());
    }

   }
   catch (Exception ignored) {}

   y_Cordinate = y_Cordinate + line_spacing;

   String date_time = myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime();
   canvasFormatting.textNormalTwentyCenter(paint, canvas, x_canvas / 2,y_Cordinate, date_time);

   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   y_Cordinate = y_Cordinate + line_spacing;

   // Only the table name prints here; the KOT number appears on each item row.
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Table :" + table_name);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Item Name                                                   Qty  Kot no");
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");



   int index_position=1;


   for (tmpos_kot_items item : kot_items_list) {

    String index_text=String.valueOf(item_count+index_position);
    String item_name = index_text+"."+item.getItem_name();


    // Names of up to 34 characters take one row with the quantity at x = 440 and the KOT number at
    // x = 490. Longer names put the rest after 34 characters on a second line.
    if(item_name.length()<=34) {
     item_name=item_name.trim();
     int rest = 34 - item_name.length();
     for(int i =0 ; i<rest; i++){
      item_name = item_name +" ";

     }
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, item_name.trim());
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_Cordinate, bounds, String.valueOf(item.getQuantity()));
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_Cordinate, bounds, String.valueOf(item.getKot_id()));

     // Item notes advance a fixed 30 px instead of line_spacing, so with a larger spacing
     // preference these lines sit closer to the row above.
     if(!item.getNote().isEmpty()) {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, "(Note:" + item.getNote() + ")");
     }

    }
    else{
     String item_overflow_name=item_name;
     item_name = item_name.substring(0,34);

     item_overflow_name = item_overflow_name.substring(34);


     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_Cordinate, bounds, String.valueOf(item.getQuantity()));
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_Cordinate, bounds, String.valueOf(item.getKot_id()));
     y_Cordinate = y_Cordinate + line_spacing;
     canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, item_overflow_name.trim());



     if(!item.getNote().isEmpty()) {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds, "(Note:" + item.getNote() + ")");
     }


    }



    item_count++;
   }





   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   // The customer name and mobile come from tmpos_kot1 and print only when it is passed. A null
   // name or mobile prints as the text "null" through concatenation.
   if(tmpos_kot1 != null){
    y_Cordinate = y_Cordinate + 30;
    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Customer: "+tmpos_kot1.getCustomer_name()+" ("+tmpos_kot1.getCustomer_mobile()+")");

    // The ticket-level note from tmpos_kot1 follows when it is non-null, even if it is empty.
    if(tmpos_kot1.getNote()!=null) {
     y_Cordinate = y_Cordinate + 30;
     canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_Cordinate, bounds, "Note:" + tmpos_kot1.getNote());
    }

   }


   y_Cordinate = y_Cordinate + 150 ;


  }

  bitmap_bill.reconfigure(565, y_Cordinate, Bitmap.Config.ARGB_8888);
  USBBillQRcode usbBillQRcode = new USBBillQRcode();
  usbBillQRcode.setBill_bitmap(bitmap_bill);
  return usbBillQRcode;
 }

    /* Printing the reports. */
    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList,
                                   List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaries, List<CategoryWiseSummary> modal_category_wise_sale_summary,
                                   OutputStream outputStream, String from_date, String to_date) {

        os = outputStream;
        CanvasFormatting cf = new CanvasFormatting();
        Rect rectangle2 = new Rect();

        int final_size = 0;

        int order_size = order_list.size();
        order_size = order_size*(50);

        int item_size = finalItemwiseReportList.size();
        item_size = item_size*(50);

        int payment_size = paymentList.size();
        payment_size = payment_size*(50);

        int order_type_size = orderTypeSummaries.size();
        order_type_size = order_type_size*(50);

        int category_size = modal_category_wise_sale_summary.size();
        category_size = category_size*(50);

        // Height estimate: 50 px per row of each of the five lists plus 1400 px. For example, 10
        // orders, 20 items, 3 payments, 4 order types and 5 categories make 42 rows, so 2100 +
        // 1400 = 3500 px.
        final_size = order_size+item_size+payment_size+order_type_size+category_size+1400;

        // Create bitmap
        Bitmap image = null;
        // The bitmap is 565 px wide, like every image in this class.
        image = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);//565=80mm
        Canvas canvas = new Canvas(image);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);//Background Color

        // Text size 25 and centre alignment are set on the paint that every CanvasFormatting call
        // below receives.
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        //Top Header
        int line_start_x = canvas.getWidth()/2;
        int line_start_y = 30;

        String store_name = SharedPref.read("store_name", null);
        String store_address1 = SharedPref.read("user_line_1", null); //stores_address_1
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);

        String field_1 = SharedPref.read("field1",null);
        String field_2 = SharedPref.read("field2",null);
        String field_3 = SharedPref.read("field3",null);
        String field_4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        String round_off_setting = SharedPref.read("round_off", "%.1f");
        // person_name and machine_id feed the Z report header.
        String printer_user_name = SharedPref.read("person_name", "");
        String machine_id = SharedPref.read("machine_id", "");

        // An empty order list skips the whole report, including the sections that use the other
        // lists, and leaves a blank 230 px image.
        if (order_list.size()!=0) {
        MyUtility myUtility = new MyUtility();

            // Store Name
            try {
                // A store name over 28 characters after trimming takes two lines: its first 28
                // characters and then the rest.
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    if (store_name.trim().length()<=28){
                        line_start_y += 30;
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, store_name.toUpperCase());
                    }
                    else{
                        String temp_returnName = store_name;
                        line_start_y += 30;
                        store_name = store_name.substring(0, 28);
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, store_name.toUpperCase());
                        line_start_y += 30;
                        temp_returnName = temp_returnName.substring(28);
                        cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, temp_returnName.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!store_address1.isEmpty() && !store_address1.equals("null")) {
                    if (store_address1.length() <45) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, store_address1);
                    }
                    else{
                        line_start_y += 30;
                        String temp_store_address1 = store_address1.substring(0, 45);
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, temp_store_address1);
                        line_start_y += 30;
                        temp_store_address1 = store_address1.substring(46);
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, temp_store_address1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The phone line has no try of its own, so a failure here would end the method; it
            // prints only for a non-null value that is not "null".
            if (store_phone != null)
                if (!store_phone.equals("null")) {
                    line_start_y+=30;
                    cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Contact No : "+store_phone);
                }
            if (store_email != null) // show email in print
                try {
                    if (!store_email.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, "Email : "+store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (stores_website!=null)// show website in print
                try {
                    if (!stores_website.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, "Website :"+stores_website);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_1!=null)// show field_1 in print
                try {
                    if (!field_1.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_2!=null)// show field_2 in print
                try {
                    if (!field_2.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_2);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_3!=null)// show field_3 in print
                try {
                    if (!field_3.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_3);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (field_4!=null)// show field_4 in print
                try {
                    if (!field_4.equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, field_4);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            if (stores_note !=null) // show header note in print
                try {
                    if (!stores_note .equals("null")) {
                        line_start_y += 30;
                        cf.textNormalTwentyCenter(paint, canvas, line_start_x, line_start_y, stores_note );
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            // todays_report 1 adds the per-bill summary table further down.
            int todays_report = SharedPref.read("todays_report", 0);

            // Two iterators are created over the same list. itr is used up by the totals loop, and
            // itrBillSummary walks the list again for the bill summary.
            Iterator<tmpos_order> itr = order_list.iterator();
            Iterator<tmpos_order> itrBillSummary = order_list.iterator();

            int aCount = 1;
            int bCount = 1;

            // Totals are floats, one for each order state, plus tax, discount and the charges tax
            // of fulfilled orders.
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_tax = 0;
            float total_discount = 0;
            float order_level_total_calculated_tax = 0;

            line_start_y += 30;
            try {
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Printed Report on :"+new MyUtility().createDateFormate());
                line_start_y += 30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"between : "+from_date+" to "+to_date);
            }catch (Exception e){
                e.printStackTrace();
            }

            line_start_y += 30;
            //line saperator
            cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");

            // Only "fulfilled" orders add to tax, discount and the calculated charges tax. "free",
            // "cancelled", "Pending" (with a capital P) and "deleted" each add their order total
            // to their own sum, and a state spelled any other way is counted nowhere.
            while (itr.hasNext()) {
                tmpos_order tmpos_order = itr.next();

                String orderStatus=null;
                if (tmpos_order.getOrder_state().equals("free")){
                    orderStatus = String.valueOf(tmpos_order.getOrder_state().substring(0, 2)).toUpperCase();
                }else {
                    orderStatus = String.valueOf(tmpos_order.getOrder_state().charAt(0)).toUpperCase();
                }

                String NO = String.valueOf(aCount);

                // Discounts are stored as text. A null discount counts as "0.0", and for fulfilled
                // orders the text must parse as a float.
                String DISC;
                if (tmpos_order.getDiscount() != null) {
                    DISC = tmpos_order.getDiscount();
                }
                else{
                    DISC = "0.0";
                }

                String PAYMode = null;
                if (tmpos_order.getPayment() != null) {
                    if (tmpos_order.getPayment().length() > 8) {
                        PAYMode = tmpos_order.getPayment().substring(0, 8);
                    } else {
                        PAYMode = tmpos_order.getPayment();
                    }
                } else PAYMode = "";

                if (tmpos_order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += tmpos_order.getOrder_total();
                    total_tax += tmpos_order.getOrder_level_total_taxes();
                    total_discount += Float.parseFloat(DISC);
                    order_level_total_calculated_tax += tmpos_order.getOrder_level_total_calculated_tax();
                } else if (tmpos_order.getOrder_state().equals("free")) {
                        total_free_amount += tmpos_order.getOrder_total();
                    } else if (tmpos_order.getOrder_state().equals("cancelled")) {
                        total_cancelled_amount += tmpos_order.getOrder_total();

                    } else if (tmpos_order.getOrder_state().equals("Pending")) {
                        total_pending_amount += tmpos_order.getOrder_total();
                    } else if (tmpos_order.getOrder_state().equals("deleted")) {
                        total_deleted_amount += tmpos_order.getOrder_total();
                    }
                float total_cash_hand = total_fullfilled_amount + total_pending_amount + total_deleted_amount;


                aCount++;
            }

            // z_report 1 adds the sales summary, with each figure drawn at x = 480: the printer
            // user, the last four characters of machine_id (which therefore needs at least four
            // characters), the charges tax when it is non-zero, then tax, discount and the
            // per-state totals.
            int zReport = SharedPref.read("z_report", 0);
            if (zReport==1){
                line_start_y += 30;
                cf.textBoldThirtyCenter(paint, canvas, line_start_x, line_start_y, "Sales Summary/Z Report Summary");
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Printed by: ");
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2,printer_user_name);
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Revenue ID: ");
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2,machine_id.substring(machine_id.length() - 4));
                if (order_level_total_calculated_tax!=0){
                    line_start_y += 30;
                    cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Charges Tax:"+ currency);
                    cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, order_level_total_calculated_tax));
                }
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Tax:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_tax));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Discount:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_discount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Fulfilled Amount Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_fullfilled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Free Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_free_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Cancelled Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_cancelled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Pending Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_pending_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Deleted Orders Total:"+ currency);
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_deleted_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Cash In Hand:"+ currency);
                // Total Cash In Hand prints the fulfilled total.
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, total_fullfilled_amount));
                line_start_y += 30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Total Bills:"+ currency);
                // Total Bills is the number of orders passed in, whatever their state.
                cf.textBoldTwentyFiveLeft(paint,canvas,430+50,line_start_y,rectangle2, ""+order_list.size());

            }

            // show_order_summary "1" adds one row per order type: the label, the order count at x
            // = 220, the net sale at x = 330 and the gross sale at x = 480.
            String is_order_type_summary_visible = SharedPref.read("show_order_summary", "0");
            if(is_order_type_summary_visible.equals("1")) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Order Type Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Order Type           Order       Net Sale      Gross Sale");

                for (OrderTypeSummary orderTypeSummary : orderTypeSummaries){
                    line_start_y+=30;
                    double net_sale = orderTypeSummary.getOrder_total();
                    double charges = orderTypeSummary.getOrder_level_total_charges();
                    double taxes = orderTypeSummary.getOrder_level_total_taxes();
                    // Gross sale is the net sale plus order-level charges and taxes, so 1000 + 50
                    // + 90 = 1140.
                    double gross_sale = net_sale + charges + taxes;

                    String orderType = "";
                    // Billing type codes 0 to 9 map to fixed labels. Any other code leaves the
                    // label empty while its figures still print.
                    if (orderTypeSummary.getBilling_type()==0){
                        orderType = "Quick Bill";
                    }else if (orderTypeSummary.getBilling_type()==1){
                        orderType = "Dine In";
                    }else if (orderTypeSummary.getBilling_type()==2){
                        orderType = "Pickup";
                    }else if (orderTypeSummary.getBilling_type()==3){
                        orderType = "Delivery";
                    }else if (orderTypeSummary.getBilling_type()==4){
                        orderType = "Zomato";
                    }else if (orderTypeSummary.getBilling_type()==5){
                        orderType = "Swiggy";
                    }else if (orderTypeSummary.getBilling_type()==6){
                        orderType = "Uber Eats";
                    }else if (orderTypeSummary.getBilling_type()==7){
                        orderType = "Dunzo";
                    }else if (orderTypeSummary.getBilling_type()==8){
                        orderType = "Digital Order";
                    }else if (orderTypeSummary.getBilling_type()==9){
                        orderType = "DineOut";
                    }

                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,orderType);
                    cf.textNormalTwentyLeft(paint,canvas,190+30,line_start_y,rectangle2,String.valueOf(orderTypeSummary.getCnt()));
                    cf.textNormalTwentyLeft(paint,canvas,310+20,line_start_y,rectangle2, String.format(round_off_setting, orderTypeSummary.getOrder_total()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, gross_sale));

                }

            }



            // payment_report 1 adds one row per payment option: its name, the value of getId() in
            // the count column at x = 435, and the amount at x = 480.
            int payment_report = SharedPref.read("payment_report",0);

            //payment summary
            if (payment_report==1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Payment Type Summary");
                line_start_y+=30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"(For fulfilled orders only)");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Payment                                                Count    Amount");

                Iterator<tmpos_order_payment> paymentIterator = paymentList.iterator();
                while (paymentIterator.hasNext()){
                    tmpos_order_payment orderPayment = paymentIterator.next();
                    line_start_y+=30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,orderPayment.getPayment_option());
                    cf.textNormalTwentyLeft(paint,canvas,430+5,line_start_y,rectangle2,String.valueOf(orderPayment.getId()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, orderPayment.getAmount()));
                }
            }

            // todays_report 1 adds a per-bill table with the date and time above it.
            if (todays_report == 1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y = line_start_y+30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                line_start_y = line_start_y+30;
                //bill summary
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Bill Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                // Each row shows a serial number and bill number, the quantity, the tax, the
                // discount text as stored, the order total, a status code and up to eight
                // characters of the payment name.
                while (itrBillSummary.hasNext()) {
                    tmpos_order tmposOrder = itrBillSummary.next();
                    String BillNo = "";
                    String ORDERSTATUS = null;
                    // The status code is "FR" for free orders and the upper-cased first letter for
                    // other states, so "fulfilled" gives "F" and "cancelled" gives "C".
                    if (tmposOrder.getOrder_state().equals("free")){
                        ORDERSTATUS = String.valueOf(tmposOrder.getOrder_state().substring(0, 2)).toUpperCase();
                    }else {
                        ORDERSTATUS = String.valueOf(tmposOrder.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String BillACC = String.valueOf(bCount);
                    String DISC;
                    if (tmposOrder.getDiscount() != null) {
                        DISC = tmposOrder.getDiscount();
                    }
                    else{
                        DISC = "0.0";
                    }
                    String PAYMode = null;
                    if (tmposOrder.getPayment() != null) {
                        // Payment names longer than 8 characters are cut to 8 so they fit the last
                        // column, so "Complimentary" prints as "Complime".
                        if (tmposOrder.getPayment().length() > 8) {
                            PAYMode = tmposOrder.getPayment().substring(0, 8);
                        } else {
                            PAYMode = tmposOrder.getPayment();
                        }
                    } else PAYMode = "";

                    // The first column joins the running serial and the stored bill number, for
                    // example "3) 1045".
                    BillNo = String.valueOf(BillACC+") "+tmposOrder.getBill_number());
                    line_start_y = line_start_y+30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,String.valueOf(BillNo));
                    cf.textNormalTwentyLeft(paint,canvas,130+5,line_start_y,rectangle2,String.valueOf(tmposOrder.getQuantity()));
                    cf.textNormalTwentyLeft(paint,canvas,190,line_start_y,rectangle2,String.format(round_off_setting, tmposOrder.getOrder_level_total_taxes()));
                    cf.textNormalTwentyLeft(paint,canvas,270,line_start_y,rectangle2,DISC);
                    cf.textNormalTwentyLeft(paint,canvas,340,line_start_y,rectangle2,String.format(round_off_setting, tmposOrder.getOrder_total()));
                    cf.textNormalTwentyLeft(paint,canvas,430+5,line_start_y,rectangle2,ORDERSTATUS);
                    cf.textNormalTwentyLeft(paint,canvas,490,line_start_y,rectangle2,PAYMode);
                    bCount++;
                }
            }

            // show_category_report "1" adds the category table, with the sold quantity at x = 370
            // and the amount at x = 480.
            String show_category_report = SharedPref.read("show_category_report","0");
            if (show_category_report.equals("1")) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                //Category summery
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Category Summary");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Category                                  Sold Items    Amount");

                Iterator<CategoryWiseSummary> iterator_category_wise_sale = modal_category_wise_sale_summary.iterator();
                while (iterator_category_wise_sale.hasNext()){
                    CategoryWiseSummary tmpos_order = iterator_category_wise_sale.next();
                    line_start_y+=30;
                    cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,tmpos_order.getTitle());
                    cf.textNormalTwentyLeft(paint,canvas,370,line_start_y,rectangle2,String.valueOf(tmpos_order.getQty()));
                    cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, tmpos_order.getAmount()));
                }
            }

            // sold_item_report 1 adds the sold items table, with the quantity at x = 430 and the
            // amount at x = 480.
            int is_sold_items_report_visible = SharedPref.read("sold_item_report",0);

            //Sold Items summary
            if (is_sold_items_report_visible ==1) {
                line_start_y+=30;
                //line saperator
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");
                line_start_y+=30;
                cf.textBoldThirtyCenter(paint,canvas,line_start_x,line_start_y,"Sold Items Summary");
                line_start_y+=30;
                cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"(For fulfilled and free orders)");
                line_start_y+=30;
                cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"Item Name                                                 Qty    Amount");

                String itemName=null;
                Iterator<tmpos_order_child> iteratorSoldItems = finalItemwiseReportList.iterator();
                while (iteratorSoldItems.hasNext()) {
                    tmpos_order_child model = iteratorSoldItems.next();
                    itemName = model.getTitle();
                    // Names of up to 33 characters fit one row.
                    if (itemName.length()<=33) {
                        itemName = itemName.trim();
                        int left_space = 33 - itemName.length();
                        for (int i = 0; i<left_space; i++){
                            itemName = itemName + " ";
                        }
                        line_start_y += 30;
                        cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,itemName);
                        cf.textNormalTwentyLeft(paint,canvas,430,line_start_y,rectangle2,String.valueOf(model.getQuantity()).trim());
                        cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, model.getTotal()).trim());
                    }
                    else{
                        // Longer names print their first 33 characters plus a hyphen on the
                        // figures row.
                        String RN = itemName;
                        itemName = itemName.substring(0,33);
                        String abc = itemName+"-";
                        line_start_y += 30;
                        cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,abc.trim());
                        cf.textNormalTwentyLeft(paint,canvas,430,line_start_y,rectangle2,String.valueOf(model.getQuantity()).trim());
                        cf.textNormalTwentyLeft(paint,canvas,430+50,line_start_y,rectangle2, String.format(round_off_setting, model.getTotal()).trim());
                        itemName = RN;
                        itemName = itemName.substring(33);
                        // The remainder then takes one more line, or, past 66 characters, two more
                        // lines with everything after 66 on the last. A 40-character name prints
                        // as 33 characters with a hyphen, then 7.
                        if (itemName.length()<=33) {
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,itemName.trim());
                        }
                        else{
                            String temp_returnName = itemName;
                            String return_temp_returnName = temp_returnName.substring(0 , 33);
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,return_temp_returnName.trim());
                            return_temp_returnName = temp_returnName.substring(33);
                            line_start_y += 30;
                            cf.textNormalTwentyLeft(paint,canvas,line_start_y,rectangle2,return_temp_returnName.trim());
                        }
                    }
                }
            }

            line_start_y+=30;
            //line saperator
            cf.textBoldTwentyFiveLeft(paint,canvas,line_start_y,rectangle2,"------------------------------------------------------------------------------------------");

            line_start_y+=30;
            cf.textNormalTwentyCenter(paint,canvas,line_start_x,line_start_y,"Powered By TMBill (V.10.6.96)");

        }

        // A 200 px bottom margin is added before trimming.
        line_start_y = line_start_y+200;

        // Create a USBBillQRcode object.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        // If reconfigure throws, the catch still returns the full-height bitmap without trimming
        // it.
        try {
            image.reconfigure(565, line_start_y, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(image);
        } catch (Exception e) {
            e.printStackTrace();
            usbBillQRcode.setBill_bitmap(image);
        }
        return usbBillQRcode;
    }

    /**
     * Draws a report of category summaries only: the store name, the print time, a header and one
     * row per category, with the sold quantity at x = 370 and the amount at x = 480. An empty list
     * produces a blank 230 px image.
     */
    public USBBillQRcode printAllReports(Context c, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream out) {
        os = out;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = categoryWiseSummaries.size();
        // Height estimate: 50 px per category plus 1400 px.
        int final_size = size * 50 + 1400;
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint p = new Paint();
        // -16777216 is 0xFF000000, the int value of Color.BLACK; the -1 drawn as the background
        // below is Color.WHITE.
        p.setColor(-16777216);
        int x = canvas.getWidth();
        int y = x / 2;
        canvas.drawColor(-1);
        p.setTextSize(25.0f);
        p.setTextAlign(Paint.Align.CENTER);
        int height = 30;
        String store_name = SharedPref.read("store_name", null);
        String store_address = SharedPref.read("user_line_1", null);
        String cashier = SharedPref.read("store_id", null);
        String name = SharedPref.read("username", null);

        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String store_footer_note = SharedPref.read("stores_footer_note", null);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        if (categoryWiseSummaries.size() != 0) {
            MyUtility myUtility = new MyUtility();
            //Print Store details
            try {
                if (!store_name.isEmpty()) {
                    if (!store_name.equals("null")) {
                        height = height + 30;
                        int i = store_name.trim().length();
                        // A store name over 28 trimmed characters prints its first 28 characters
                        // and then the rest on the next line.
                        if (i <= 28) {
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, store_name.toUpperCase());
                        } else {
                            String s1 = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s1.toUpperCase());
                            height = height + 30;
                            String s2 = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s2.toUpperCase());

                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            height = height + 30;
            try {
                // The print time comes from MyUtility.getDateTime(). A failure there skips only
                // this line, and the y step has already been taken.
                canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Printed Report on:" + new MyUtility().getDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, "Category Summary");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Category                                  Sold Items    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            for (CategoryWiseSummary cw : categoryWiseSummaries) {
                String title = cw.getTitle();
                int length = title.length();
                int fixed = 33;
                // Titles of up to 33 characters are padded to 33 and drawn in a single row.
                if (length <= fixed) {
                    String s1 = title;
                    s1 = s1.trim();

                    // pad the title so the columns line up
                    int rest = fixed - s1.length();
                    for (int j = 0; j < rest; j++) {
                        s1 = s1 + " ";
                    }

                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    int startpoint = 370;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(cw.getQty()).trim());
                    // startpoint moves 110 px from the quantity column to the amount column: 370 +
                    // 110 = 480.
                    startpoint = startpoint + 110;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(String.format(round_off_value, cw.getAmount())).trim());
                } else {
                    // Longer titles print their first 33 characters plus a hyphen on the figures
                    // row, then everything after that, untrimmed, on the next line.
                    String temp = title;
                    String s1 = temp.substring(0, fixed);
                    s1 = s1 + "-";


                    int startpoint = 370;
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1.trim());
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(cw.getQty()).trim());
                    startpoint = startpoint + 110;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(String.format(round_off_value, cw.getAmount())).trim());

                    temp = temp.substring(fixed);
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, temp);

                }

            }

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Powered By TMBill (V.10.6.96)");

        }
        height = height + 200;
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        // If reconfigure throws, the catch returns the untrimmed bitmap.
        try {
            imageBitmap.reconfigure(565, height, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(imageBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            usbBillQRcode.setBill_bitmap(imageBitmap);
        }
        return usbBillQRcode;
    }


    //Print Itemwise report of fullfilled and free orders;
    public USBBillQRcode printItemwiseReports(Context c, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream out, float fullfilled_total, String heading) {
        os = out;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = finalItemwiseReportList.size();
        // Height estimate: 50 px per row plus 1200 px.
        int final_size = size * 50 + 1200;
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint p = new Paint();
        p.setColor(-16777216);

        int x = canvas.getWidth();
        int y = x / 2;
        canvas.drawColor(-1);
        p.setTextSize(25.0f);
        p.setTextAlign(Paint.Align.CENTER);
        int height = 30;
        String store_name = SharedPref.read("store_name", null);
        String store_address = SharedPref.read("user_line_1", null);

        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        // Both totals are summed from the rows passed in; the fullfilled_total argument does not
        // contribute to them.
        float total_fullfilled_amount = 0;
        float total_item_qty = 0;
        // An empty list skips everything, and the image is trimmed to 230 px.
        if (finalItemwiseReportList.size() != 0) {
            //Print Store details
            try {
                if (!store_name.isEmpty()) {

                    if (!store_name.equals("null")) {
                        int i = store_name.trim().length();
                        height = height + 30;
                        if (i <= 28) {
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, store_name.toUpperCase());
                        } else {
                            String s1 = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s1.toUpperCase());
                            height = height + 30;
                            String s2 = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, s2.toUpperCase());

                        }

                    }
                }
            } catch (Exception e) {
            }


            try {

                if (!store_address.isEmpty()) {

                    if (!store_address.equals("null")) {
                        if (store_address.length() < 45) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, store_address);//1st line
                        } else {
                            height = height + 30;
                            String s1 = store_address.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, s1);//First Line


                            height = height + 30;
                            s1 = store_address.substring(46);
                            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, s1);//second line
                        }

                    }
                }
            } catch (Exception e) {
            }

            //contact number
            if (store_phone != null) {
                try {
                    if (!store_phone.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Contact No : " + store_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //email
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //website
            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field1);
                    }
                } catch (Exception e) {
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field2);
                    }
                } catch (Exception e) {
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field3);
                    }
                } catch (Exception e) {
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, field4);
                    }
                } catch (Exception e) {
                }
            }
            // custom text
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        height = height + 30;
                        canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, store_note);
                    }
                } catch (Exception e) {
                }
            }
            //printing item-wise details

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            // The caller's heading is the report title, and a fixed subtitle follows it.
            canvasFormatting.textBoldThirtyCenter(p, canvas, y, height, heading);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "(For fulfilled and free orders)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Name                                                          Qty    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

            for (tmpos_order_child oc : finalItemwiseReportList) {
                total_item_qty = total_item_qty + oc.getQuantity();

                float tot = oc.getTotal();
                total_fullfilled_amount = total_fullfilled_amount + tot;

                String title = oc.getTitle();
                int fixed = 35;
                int length = title.length();
                // Titles of up to 35 characters take one row, padded so that the quantity at x =
                // 435 and the amount at x = 480 follow.
                if (length <= fixed) {
                    String s1 = title;
                    s1 = s1.trim();

                    // pad the title so the columns line up
                    int rest = fixed - s1.length();
                    for (int j = 0; j < rest; j++) {
                        s1 = s1 + " ";
                    }

                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    int startpoint = 435;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(oc.getQuantity()).trim());
                    startpoint = startpoint + 45;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.format(round_off_value, oc.getTotal()).trim());
                } else {
                    // Longer titles put their first 35 characters on the figures row, then the
                    // rest on one line, or, past 70 characters, on two lines with the tail after
                    // 70 on the last.
                    String temp = title;
                    String s1 = temp.substring(0, fixed);
                    String hyphenated = s1 + "-";
                    int startpoint = 435;
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, s1);
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.valueOf(oc.getQuantity()).trim());
                    startpoint = startpoint + 45;
                    canvasFormatting.textNormalTwentyLeft(p, canvas, startpoint, height, bounds, String.format(round_off_value, oc.getTotal()).trim());

                    try {
                        temp = temp.substring(fixed);
                        if (temp.length() <= fixed) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, temp);
                        } else {
                            String name_temp = temp.substring(0, fixed);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, name_temp.trim());
                            name_temp = temp.substring(fixed);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(p, canvas, height, bounds, name_temp.trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

            height = height + 30;
            // Totals print the quantity as a float, for example 12.0, and the amount through
            // round_off. The currency symbol follows each label.
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Total all item quantity:" + currency + " " + String.valueOf(total_item_qty));
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(p, canvas, y, height, "Powered By TMBill (V.10.6.96)");

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(p, canvas, height, bounds, "------------------------------------------------------------------------------------------");

        }
        // A 200 px bottom margin is added, and then the bitmap is trimmed.
        height = height + 200;
        imageBitmap.reconfigure(565, height, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);

        return usbBillQRcode;
    }

    // Builds the start-of-day close / shift-wise report bitmap for the 80 mm USB printer.
    public USBBillQRcode printStartDayCloseShiftReports(Context context, MposRepository tmpos_repository, List<tmpos_order> order_list,
                                           OutputStream outputStream, String fromdate, String uptodate, String tv_from_time,
                                           String tv_upto_time, int check_flag) {
        FontStyleSelection bill_style;
        bill_style=new FontStyleSelection();
        CanvasFormatting cf=new CanvasFormatting();
        Rect bounds = new Rect();
        // Height: 1200 px plus 50 px per order.
        int height = 1200;
        int size=order_list.size();
        int final_size=height+(size*50);
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // Text size 20 × 1.25 = 25 with centre alignment on the shared paint.
        paint.setTextSize(20 * 1.25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int centre_x = canvas.getWidth() / 2;
        int y = 30;
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String round_str = SharedPref.read("round_off", "%.1f");

        // An empty order list skips everything, and the image is trimmed to 230 px.
        if(order_list.size()!=0){
            MyUtility mu=new MyUtility();


            //for store name printing
            try{
            // A store name over 28 characters after trimming takes two lines; a null name throws
            // into the empty catch.
            if (store_name.trim().length() <= 28) {
                y = y+30;
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, ""+store_name.toUpperCase());
            } else {
                y = y+30;
                String store = store_name.substring(0, 28);
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, store.toUpperCase());
                y = y+30;
                store = store_name.substring(28);
                cf.textBoldThirtyCenter( paint, canvas, centre_x, y, store.toUpperCase());
            }

        } catch (Exception e) {

        }


            try{
                //for user_line_1 printing
                if (user_line_1.length() < 45) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, user_line_1);
                } else {
                    y = y+30;
                    String uline = user_line_1.substring(0, 45);
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, uline);
                    y = y+30;
                    uline = user_line_1.substring(46);
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, uline);
                }

            } catch (Exception e) {

            }

                y = y+30;
                // The Contact No line has no null check, so a missing phone prints as "Contact No
                // : null".
                cf.textNormalTwentyCenter( paint, canvas, centre_x, y, "Contact No : " + store_phone);
                try{
                    if (store_email != null && !store_email.equals("null")) {
                        y = y+30;
                       cf.textNormalTwentyCenter( paint, canvas, centre_x, y, "Email : "+store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            try{
                //for websites printing
                if (stores_website != null && !stores_website.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,"Website :" + stores_website);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{
                if (field1 != null && !field1.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field1);
                }
            } catch (Exception e) {

            }

            try{
                if (field2 != null && !field2.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field2);
                }
            } catch (Exception e) {

            }

            try{
                if (field3 != null && !field3.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field3);
                }
            } catch (Exception e) {

            }

            try{
                if (field4 != null && !field4.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y,  field4);
                }
            } catch (Exception e) {

            }

            try{
                if (stores_note != null && !stores_note.equals("null")) {
                    y = y+30;
                    cf.textNormalTwentyCenter( paint, canvas, centre_x, y, stores_note);
                }
            } catch (Exception e) {

            }

            // todays_report 1 adds the Bill Summary heading, its table header and the per-bill
            // rows. The totals block after the loop prints either way.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                y = y+30;
                cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"Bill Summary");
                y = y+30;
                // check_flag 1 titles the section START CLOSE DAY REPORT; any other value titles
                // it USER SHIFTWISE REPORT.
                if(check_flag==1){
                    cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"START CLOSE DAY REPORT");
                }else{
                    cf.textBoldThirtyCenter(paint, canvas, centre_x, y,"USER SHIFTWISE REPORT");
                }
                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas,  y, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                y = y+30;
                cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }

            Iterator<tmpos_order> order_list_iterator = order_list.iterator();
            List<Object> myDataList = new ArrayList<>();
            int j = 1;
            String paid = "";
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;

            // Each order adds to exactly one of the five state sums, matched case-sensitively.
            // Fulfilled orders also add their tax and their parsed discount.
            while (order_list_iterator.hasNext()) {
                tmpos_order itemVModel = order_list_iterator.next();
                String states = "";
                // The status code is "FR" for free orders and the upper-cased first letter for
                // other states.
                if(itemVModel.getOrder_state().equals("free")){
                    String str=itemVModel.getOrder_state();
                    states = String.valueOf(str.substring(0,2)).toUpperCase();

                }else{
                    states = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                }
                String total_discount_String = "0.0";
                if (itemVModel.getDiscount() != null) {
                    total_discount_String = itemVModel.getDiscount();
                }
                // Each order must carry a payment name, since its length is read directly. Names
                // over 8 characters are cut to 8.
                if (itemVModel.getPayment().length() > 8) {
                    paid = itemVModel.getPayment().substring(0, 8);
                } else {
                    paid = itemVModel.getPayment();
                }
                if (todays_report == 1) {
                    y = y+30;
                    cf.textNormalTwentyLeft(paint, canvas, y, bounds, String.valueOf(itemVModel.getBill_number()));
                    cf.textNormalTwentyLeft(paint, canvas, 135, y, bounds,String.valueOf(itemVModel.getQuantity()));
                    cf.textNormalTwentyLeft(paint, canvas, 190, y, bounds, String.format(round_str, itemVModel.getOrder_level_total_taxes()));
                    // The stored discount text is parsed for display inside a try, so a
                    // non-numeric value leaves that cell blank; the totals step below parses the
                    // same text again.
                    try{
                        float total_discount_float = Float.parseFloat(total_discount_String);
                        cf.textNormalTwentyLeft(paint, canvas, 270, y, bounds, String.format(round_str, total_discount_float));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cf.textNormalTwentyLeft(paint, canvas, 340, y, bounds,String.format(round_str, itemVModel.getOrder_total()));
                    cf.textNormalTwentyLeft(paint, canvas, 435, y, bounds, states);
                    cf.textNormalTwentyLeft(paint, canvas, 490, y, bounds,paid);

                }
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(total_discount_String);
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                }else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }
                float total_order_summary = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                j++;

            }

            y=y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Tax:"+currency + " " + String.format(round_str, total_tax));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Discount:" + currency + " " +  String.format(round_str, total_discount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency + " " +  String.format(round_str, total_fullfilled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency + " " +  String.format(round_str, total_free_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency + " " +  String.format(round_str, total_cancelled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency + " " +  String.format(round_str, total_pending_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency + " " +  String.format(round_str, total_deleted_amount));
            y = y+30;
            // Total Cash In Hand prints the fulfilled total.
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency + " " +  String.format(round_str, total_fullfilled_amount));
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y+30;
            cf.textNormalTwentyCenter(paint, canvas, centre_x, y, "Powered By TMBill (V.10.6.96)");
            y = y+30;
            cf.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


        }
        // A 200 px bottom margin is added before trimming.
        y=y+200;

        bitmap.reconfigure(565,y,Bitmap.Config.ARGB_8888);
        USBBillQRcode usb_bill_qrcode=new USBBillQRcode();
        usb_bill_qrcode.setBill_bitmap(bitmap);
        return usb_bill_qrcode;
    }

    /**
     * Draws the due payment report. Unlike the other report methods, it also sends the image
     * through the os field with printImage7 and cuts the paper before returning the same bitmap.
     * The outputStream parameter is never assigned to os, so the stream used is the one left by an
     * earlier call.
     */
    public USBBillQRcode printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream outputStream) {


        /*
         * Canvas Formatting(Bill Format)
         * */
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // Height estimate: fixed header/footer area plus one row per due payment
        int new_height = (finalduepaymentList.size() * 50) + 1200;
        // Height estimate: 50 px per due payment plus 1200 px.
        Bitmap imageBitmap = Bitmap.createBitmap(565, new_height, Bitmap.Config.ARGB_8888);

        // line_spacing sets the step for the date, title, rows and summary; header lines step a
        // fixed 30 px.
        int line_spacing = SharedPref.read("line_spacing", 30);

        int draw_position_y = line_spacing;
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int draw_center_x = canvas.getWidth() / 2;
        try {

            // An empty list draws and sends nothing, and the image is trimmed to line_spacing +
            // 200 px.
            if (finalduepaymentList.size() == 0) {
                // Nothing to print for an empty list
            } else {
                FontStyleSelection fontStyle = new FontStyleSelection();

                MyUtility utility = new MyUtility();


                String store_name = SharedPref.read("store_name", null);
                String stores_line1 = SharedPref.read("user_line_1", null);

                String stores_phone = SharedPref.read("store_phone", null);
                String stores_email = SharedPref.read("stores_email", null);
                String stores_website = SharedPref.read("stores_website", null);
                String field1 = SharedPref.read("field1", null);
                String field2 = SharedPref.read("field2", null);
                String field3 = SharedPref.read("field3", null);
                String field4 = SharedPref.read("field4", null);
                String field5 = SharedPref.read("field5", null);
                String stores_note = SharedPref.read("stores_note", null);
                String round_off_value = SharedPref.read("round_off", "%.1f");


                try {
                    // A store name over 28 characters after trimming takes two lines: its first 28
                    // characters and then the rest.
                    if (!store_name.isEmpty() && !store_name.equals("null")) {
                        if (store_name.trim().length() <= 28) {
                            draw_position_y += 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, store_name.toUpperCase());
                        } else {
                            draw_position_y += 30;
                            String new_store_name = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, new_store_name.toUpperCase());
                            draw_position_y += 30;
                            new_store_name = store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, new_store_name.toUpperCase());

                        }
                    }


                } catch (Exception e) {

                }
                try {
                    if (!stores_line1.isEmpty() && !stores_line1.equals("null")) {
                        if (stores_line1.length() < 45) {

                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, stores_line1);

                        } else {
                            draw_position_y += 30;
                            String new_stores_line1 = stores_line1.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, new_stores_line1);
                            draw_position_y += 30;
                            new_stores_line1 = stores_line1.substring(46);

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, new_stores_line1);
                        }
                    }
                } catch (Exception e) {

                }


                if (stores_phone != null) {
                    try {
                        if (!stores_phone.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Contact No : " + stores_phone);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (stores_email != null) {
                    try {
                        if (!stores_email.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Email : " + stores_email);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (stores_website != null) {
                    try {
                        if (!stores_website.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Website :" + stores_website);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (field1 != null) {
                    try {
                        if (!field1.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field1);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field2 != null) {
                    try {
                        if (!field2.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field2);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field3 != null) {
                    try {
                        if (!field3.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field3);
                        }
                    } catch (Exception e) {
                    }
                }

                if (field4 != null) {
                    try {
                        if (!field4.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field4);
                        }
                    } catch (Exception e) {
                    }
                }


                // This report also prints field5 as a plain header line, without the FSSAI prefix
                // used on bills.
                if (field5 != null) {
                    try {
                        if (!field5.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, field5);
                        }
                    } catch (Exception e) {
                    }
                }

                if (stores_note != null) {
                    try {
                        if (!stores_note.equals("null")) {
                            draw_position_y += 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, stores_note);
                        }
                    } catch (Exception e) {
                    }
                }
                draw_position_y += line_spacing;

                try {
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, utility.getDatabaseFormatedDate() + ", " + utility.getTime());

                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, draw_center_x, draw_position_y, "DUE PAYMENT REPORT");

                    draw_position_y += line_spacing;
                    // Column header: the first column shows the customer's mobile number, the due
                    // amount is drawn at x = 270 and the order id at x = 435.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "Customer                  Due Amount        Order Id");
                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    int sno = 1;
                    float total_due_amount = 0;
                    // sno counts rows from 1, so sno − 1 in the summary equals the number of dues.
                    // total_due_amount sums their amounts, so dues of 120 and 80.5 print a count
                    // of 2 and an amount of 200.5.
                    for (tmpos_due_payments itemVModel : finalduepaymentList) {
                        draw_position_y += line_spacing;

                        float item_total = itemVModel.getDue_amount();
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, draw_position_y, bounds, String.valueOf(itemVModel.getCust_mobile()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, draw_position_y, bounds, String.format(round_off_value, itemVModel.getDue_amount()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, draw_position_y, bounds, itemVModel.getOrder_id());
                        total_due_amount += item_total;
                        sno++;
                    }

                    draw_position_y += line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    draw_position_y += line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "Due Info :   Total dues count -" + String.valueOf(sno - 1) + " Amount -" + currency + " " + String.format(round_off_value, total_due_amount));

                    draw_position_y += line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    draw_position_y += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, draw_center_x, draw_position_y, "Powered By Billora (V.10.6.96)");
                    draw_position_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, draw_position_y, bounds, "------------------------------------------------------------------------------------------");
                    // The image is sent only once drawing is finished. Drawing stops 50 px below
                    // the last rule, and that y value is passed to printImage7 along with the
                    // bitmap.
                    draw_position_y += 50;
                    try {
                        fontStyle.printImage7("Hello World", os, imageBitmap, draw_position_y);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The paper is fed and cut through the same os field right after the image is
                    // sent.
                    fontStyle.feedCut(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A 200 px bottom margin is added, and then the bitmap is trimmed; this applies to the
        // bitmap that was already sent.
        draw_position_y += 200;

        imageBitmap.reconfigure(565, draw_position_y, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;

    }

    /**
     * Draws the advance bill of the current table onto a receipt bitmap built from the store
     * settings, the order and its items.
     */
    public USBBillQRcode writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string) {

        // Stores the stream in the shared field, where a later printDueReports call will find it.
        os = outputStream;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        String customer = SharedPref.read("customer_object", null);
        // both_lang "1" adds the escaped header row and the escaped label text in the totals.
        String both_lang = SharedPref.read("both_lang", "0");

        Gson gson = new Gson();
        tmpos_customer tmposCustomer = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String dining_eatition_aval = action_string;

        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String store_name = SharedPref.read("store_name", null);
        String user_line1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String contact_number = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai = SharedPref.read("field5", null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);

        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        // line_spacing sets every vertical step except the logo's 250 px and the UPI offsets.
        int line_spacing = SharedPref.read("line_spacing", 30);

        String round_off_value = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off_check", "0");
        String logo_image = SharedPref.read("logo_image", "");
        String show_order_id = SharedPref.read("show_order_id", "1");

        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq = SharedPref.read("item_seq", "0");

        Rect rect = new Rect();

        // The height comes from the class field itemVModelHashMap at 50 px per entry, not from
        // kot_items_list. It adds 1500 px, or 2000 px when a UPI code or logo is enabled.
        int item_length = itemVModelHashMap.size() * 50;
        int final_size;
        if (!show_upi.equals("1") && !logo_image.equals("1")) {
            final_size = item_length + 1500;
        } else {
            final_size = item_length + 2000;
        }

        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int x = canvas.getWidth() / 2;
        int y = 30;

        // An empty item list skips all drawing, and the image is trimmed to 230 px, or 380 px with
        // UPI.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            //header
            try {
                // The logo block first steps y by line_spacing, then draws the 200 × 200 logo at x
                // = 200 and moves 250 px further down.
                if (logo_image.equals("1")) {
                    y = y + line_spacing;
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap bitmap_Scaled = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(bitmap_Scaled, 200,
                                y, null);
                        y = y + 250;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // flag 1 marks a customer copy: the heading is drawn, and the payments block near the
            // end is left out.
            if (flag == 1) {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Customer Copy");
                y = y + line_spacing;
            }
            // The caller's action_string prints here at the current y and again after the date
            // line.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, dining_eatition_aval);
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                // show_brand_name "1" with a brand name that is non-empty and not "null" adds the
                // brand, split at 28 characters in the same way as the store name.
                if (show_brand_name.equalsIgnoreCase("1") && (!brand_name.isEmpty() && !brand_name.equals("null"))) {
                    if (brand_name.trim().length() <= 28) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, brand_name.toUpperCase());
                    } else {
                        y = y + line_spacing;
                        String store_name_temp1 = brand_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp1.toUpperCase());
                        y = y + line_spacing;
                        String store_name_temp2 = brand_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            try {
                // The store name needs show_store_name 1 and a value that is non-empty and not
                // "null". Over 28 trimmed characters it takes two lines.
                if (SharedPref.read("show_store_name", 0) == 1 && !store_name.isEmpty() && !store_name.equals("null")) {
                    if (store_name.trim().length() <= 28) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name.toUpperCase());
                    } else {
                        String store_name_full = store_name;
                        y = y + line_spacing;
                        // the shortened name is also used later as the UPI payee name
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name.toUpperCase());
                        y = y + line_spacing;
                        String store_name_temp2 = store_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name_temp2.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                // show_brand_alternate_name "1" adds the alternative outlet name when it is
                // non-empty, with the same 28-character split.
                if (show_brand_alternat_name.equalsIgnoreCase("1")) {

                    if (alternative_outlet_name != null && (!alternative_outlet_name.isEmpty())) {
                        if (alternative_outlet_name.trim().length() <= 28) {
                            y = y + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name.toUpperCase());
                        } else {
                            y = y + line_spacing;
                            String alternative_outlet_name_temp1 = alternative_outlet_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name_temp1.toUpperCase());
                            y = y + line_spacing;
                            String alternative_outlet_name_temp2 = alternative_outlet_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, alternative_outlet_name_temp2.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (user_line1 != null && !user_line1.isEmpty()) {

                    if (user_line1.length() < 45) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1);
                    } else {
                        y = y + line_spacing;
                        String user_line1_temp = user_line1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1_temp);
                        y = y + line_spacing;
                        user_line1_temp = user_line1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, user_line1_temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // field1 to field3 print when they are non-empty, while field4 and the website are
            // skipped only for the literal "null". The FSSAI number gets a fixed prefix.
            if (field1 != null) {
                try {
                    if (!field1.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field2 != null) {
                try {
                    if (!field2.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field3 != null) {
                try {
                    if (!field3.isEmpty()) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fssai != null) {
                try {
                    if (!fssai.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "FSSAI No " + fssai);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The contact number and email print when they are non-null and non-empty.
                if (contact_number != null && !contact_number.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + contact_number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (email != null && !email.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stores_website != null) {
                try {
                    if (!stores_website.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website :" + stores_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, dining_eatition_aval);

            // The bill comes from the current table: getBillNumber(1, table id) returns an order
            // id, and table_id must parse as an integer. When that id is neither "0" nor empty,
            // getBillNumberFromOrderId must resolve it to an order.
            String get_orderId = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

            tmpos_order tmposOrder = mposRepository.getBillNumberFromOrderId(get_orderId);

            if (!get_orderId.equals("0") && !get_orderId.isEmpty()) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill No : " + String.valueOf(tmposOrder.getBill_number()));
                if (show_order_id.equalsIgnoreCase("1")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Order Id : " + get_orderId);
                }
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            // Table names over 8 characters get fewer spaces before User.
            if (table_name.length() > 8) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "          User :" + username);
            } else {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "                User :" + username);
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Item                                             Qty      Rate      Total");

            if (both_lang.equalsIgnoreCase("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            // firstItemIterator reads only the first item, for the tax settings, while
            // itemVModelIterator walks all items for the rows. The list was checked non-empty
            // above, so next() has an element.
            Iterator<tmpos_kot_items> itemVModelIterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> firstItemIterator = kot_items_list.iterator();

            double total_value = 0;
            double total_tax_value = 0;
            ArrayList<tmpos_kot_items> itemVModels = new ArrayList<>();
            int i = 1;

            // the bill's tax settings are taken from its first item
            tmpos_kot_items firstItem = firstItemIterator.next();
            int taxMethodFlag = firstItem.getItem_tax_method();
            int is_dividable = firstItem.getItem_is_devidable();
            float tax_per = firstItem.getItem_tax_per();
            firstItem.getTax_discount_method();
            String tax_name = firstItem.getItem_tax_name();
            float total_items_qty = 0;

            while (itemVModelIterator.hasNext()) {

                String KEY1 = String.valueOf(i);

                tmpos_kot_items itemVModel = itemVModelIterator.next();
                float qty = itemVModel.getQuantity();
                // The line total is item price × quantity, so 2 × 150 = 300. The printed totals
                // further down come from the stored order fetched after this loop.
                double qtytotal = itemVModel.getItem_price() * qty;

                double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total_items_qty += itemVModel.getQuantity();
                int disc = itemVModel.getDisc_available();
                int disc_type = itemVModel.getDiscount_type();
                itemVModel.getDiscount_name();
                itemVModel.getDiscounted_price();
                double disc_rate = itemVModel.getDiscount_rate();
                tmpos_orderchild_charges orderChildCharges = itemVModel.getTmpos_orderchild_charges();

                total_value += qtytotal;
                total_tax_value += total_tax;

                String item_name = "";
                // item_seq "1" drops the serial prefix from item names.
                if (item_seq.equalsIgnoreCase("1")) {
                    item_name = itemVModel.getItem_name();
                } else {
                    item_name = KEY1 + "." + itemVModel.getItem_name();
                }

                // Names of up to 25 characters fit on one row with the quantity at x = 330, the
                // rate at x = 400 and the total at x = 480. The padding is trimmed away again
                // before drawing.
                if (item_name.length() <= 25) {

                    item_name = item_name.trim();

                    int rest = 25 - item_name.length();

                    for (int j = 0; j < rest; j++) {
                        item_name = item_name + " ";
                    }

                    y = y + line_spacing;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y, rect, String.valueOf(itemVModel.getQuantity()));
                    // With a discount the rate column shows the sale price, while the total column
                    // keeps item price × quantity.
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y, rect, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    // Discount type 1 prints as a percentage, "Discount::(10.0%)", and other types
                    // as a flat rate. A rate of 0 prints nothing.
                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0.0) {
                                String actual_disc = "Discount::(" + disc_rate + "%)";
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        } else {
                            if (disc_rate > 0.0) {

                                String actual_disc = "Discount::(" + disc_rate + ")";
                                y = y + line_spacing;

                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        }
                    }

                    // The charge line shows the title and the charge amount multiplied by the
                    // quantity as a double, so an amount of 5 on qty 2 prints "-10.0" after the
                    // title.
                    if (orderChildCharges != null) {
                        y = y + line_spacing;

                        String charge_title = orderChildCharges.getCharge_title();
                        double charge_amount = orderChildCharges.getCharge_amount();
                        charge_amount = charge_amount * itemVModel.getQuantity();
                        String charges = charge_title + "-" + charge_amount;
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, y, rect, charges.trim());
                    }
                } else {

                    // Longer names print their first 25 characters on the figures row.
                    String item_name_full = item_name;
                    item_name = item_name.substring(0, 25);
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, y, rect, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, y, rect, String.format(round_off_value, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, y, rect, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    item_name = item_name_full.substring(25);

                    // The remainder takes one line, or, past 50 characters, two lines with
                    // everything after 50 on the last.
                    if (item_name.length() <= 25) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name.trim());
                    } else {
                        String item_name_temp = item_name.substring(0, 25);

                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name_temp.trim());
                        item_name_temp = item_name.substring(25);
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, item_name_temp.trim());
                    }

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0.0) {
                                String actual_disc = "Discount::(" + disc_rate + "%)";
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        } else {
                            if (disc_rate > 0.0) {

                                String actual_disc = "Discount::(" + disc_rate + ")";
                                y = y + line_spacing;

                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, actual_disc.trim());
                            }
                        }
                    }
                    if (orderChildCharges != null) {
                        y = y + line_spacing;
                        String charge_title = orderChildCharges.getCharge_title();
                        double charge_amount = orderChildCharges.getCharge_amount() * itemVModel.getQuantity();
                        String charges = charge_title + "-" + charge_amount;

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, y, rect, charges.trim());
                    }
                }

                i++;
            }

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + line_spacing;
            String total_qty = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                total_qty = "Total Qty";

                total_qty = total_qty + ":" + total_items_qty;
            } else {
                total_qty = "Total Qty";

                total_qty = total_qty + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
            }
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "" + total_qty);

            // Totals are read from the stored order through getSpecificOrder, so that order must
            // exist when this bill prints.
            tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(get_orderId));
            String total_amount_show = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                total_amount_show = "Total Amount";
                total_amount_show = total_amount_show + ":";
            } else {
                total_amount_show = "Total Amount";
                total_amount_show = total_amount_show + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }
            y = y + line_spacing;
            // Total Amount is the order's subtotal plus its item-level charges.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, total_amount_show + "" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_subtotal() + newOrderObject.getItem_level_total_charges()));

            // The stored discount text includes any coupon discount. With a coupon, the plain
            // discount line shows only the part outside it, so 60 − 20 = 40, and the line is
            // skipped when that part is 0. The coupon amount then prints on its own line.
            if (newOrderObject.getDiscount() != null && Float.parseFloat(newOrderObject.getDiscount()) != 0) {
                if (newOrderObject.getCouponDiscounttotal() != 0) {
                    float actual_only_discount = Float.parseFloat(newOrderObject.getDiscount()) - newOrderObject.getCouponDiscounttotal();
                    if (actual_only_discount != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Discount:" + currency + " " + String.format(round_off_value, actual_only_discount));
                    }
                } else {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(newOrderObject.getDiscount())));
                }
            }
            try {
                if (newOrderObject.getCouponDiscounttotal() != 0) {

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Coupon Discount:" + currency + " " + String.format(round_off_value, newOrderObject.getCouponDiscounttotal()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A tax name line shows the first item's rate through round_off, for example "GST:
            // (5.0%)".
            if (tax_per != 0) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, tax_name + ": (" + String.format(round_off_value, tax_per) + "%)");
            }
            // A divisible tax splits the order's total tax evenly into CGST and SGST at half the
            // rate, so 30 at 5% prints 15.0 for each at 2.5%.
            if (is_dividable == 1) {
                y = y + line_spacing;
                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes() / 2));

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes() / 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every comma-separated piece of all_charge_string prints as its own line after a
            // trailing comma is removed. Unlike writePrint, there is no virtual-charge check here.
            if (!all_charge_string.isEmpty()) {
                String charge_String = all_charge_string.trim();
                if (charge_String.endsWith(",")) {
                    charge_String = charge_String.substring(0, charge_String.length() - 1);
                }
                String[] twoStringArray = charge_String.split(",", charge_String.length());
                for (int k = 0; k < twoStringArray.length; k++) {
                    String additional_charges = twoStringArray[k];
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, additional_charges);
                }
            }
            // An undivided tax prints one total line, labelled inc or exc by the first item's
            // method, and only when the rate is non-zero.
            if (is_dividable != 1) {
                if (taxMethodFlag == 1) {
                    if (tax_per != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Total Tax(inc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));
                    }
                } else {
                    if (tax_per != 0) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, y, "Total Tax(exc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));
                    }
                }
            }

            String grand_total_show = "";
            if (!both_lang.equalsIgnoreCase("1")) {
                grand_total_show = "Grand Total";
                grand_total_show = grand_total_show + ":";
            } else {
                grand_total_show = "Grand Total";
                grand_total_show = grand_total_show + ": " + "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }
            y = y + line_spacing;
            // The grand total is the order's stored total, formatted with round_off.
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, rect, y, grand_total_show + "" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_total()));
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            // Except on customer copies, each stored payment of the order prints on its own Pay
            // Mode line, for example "Pay Mode:Cash:<currency> 300.0".
            if (flag != 1) {
                List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(get_orderId));
                for (tmpos_order_payment tmposOrderPayment : PaymentList) {
                    StringBuilder paymentModeBuilder = new StringBuilder("");
                    paymentModeBuilder.append(tmposOrderPayment.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_value, tmposOrderPayment.getAmount())).append(",");
                    // The comma appended to the builder is deleted straight away, so each line
                    // holds exactly one payment.
                    paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Pay Mode:" + paymentModeBuilder.append(""));
                }

                y = y + line_spacing;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            }
            try {
                // The customer block needs a name that is non-empty and is not "pos user" in any
                // letter case.
                if (newOrderObject.getCust_name() != null && !newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Customer :" + newOrderObject.getCust_name());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Phone    : " + newOrderObject.getPhone());

                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            try {
                // The UPI code uses the store name, which may have been shortened to 28 characters
                // in the header, and the order's stored total.
                if (show_upi.equals("1")) {
                    y = y + 20;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Scan & pay through any UPI App");
                    String note = "You are paying to " + store_name.toLowerCase();

                    QRCode qrCode = new QRCode();

                    String upi_strin = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);

                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_strin);
                    y = y + 10;

                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, y, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The footer note prints when it is non-null and not "null", followed by a rule.
            if (stores_footer_note != null) {
                try {
                    if (!stores_footer_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_footer_note);
                        y = y + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            y = y + line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Powered By TMBill (V.10.6.96)");
        }
        try {
            // Bottom margin: 350 px with UPI, so the QR image drawn without a y step fits, and 200
            // px otherwise.
            if (show_upi.equals("1")) {
                y = y + 350;
            } else {

                y = y + 200;
            }

        } catch (Exception e) {
            y = y + 200;

            e.printStackTrace();
        }

        bitmap.reconfigure(565, y, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(bitmap);
        return usbBillQRcode;
    }
    /**
     * Draws the advance bill for the current table before the order is saved. Its printed totals
     * come from the caller's Order_subtotal, Order_Tax, Order_total and all_charge_string, not
     * from a stored order. The customer comes from the table's KOT, tax settings come from the
     * first item, and the Grand Total line is left out when Order_total is 0.
     */
    public USBBillQRcode writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method,String all_charge_string) {

        os = outputStream;
        currency = SharedPref.read("currency", null);
        new FontStyleSelection();

        String dining = action_string;

        String table_id =  SharedPref.read("table_id",null);
        String table_name =  SharedPref.read("table_name",null);
        String name1 = SharedPref.read("store_name",null);
        // The alternative outlet name defaults to an empty string, so it is skipped unless a value
        // is stored.
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String address1 =  SharedPref.read("user_line_1",null);
        SharedPref.read("store_id",null);
        String bol_lang =  SharedPref.read("both_lang","0");
        String user_id =  SharedPref.read("username",null);
        String logo_image =  SharedPref.read("logo_image","");
        String store_phone =  SharedPref.read("store_phone",null);
        String store_email =  SharedPref.read("stores_email",null);
        String store_website =  SharedPref.read("stores_website",null);
        String field1 =  SharedPref.read("field1",null);
        String field2 =  SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String fssai =  SharedPref.read("field5",null);
        String store_note =  SharedPref.read("stores_note",null);
        String footer_note =  SharedPref.read("stores_footer_note",null);
        String upi_id =  SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi","");
        String currency_code = SharedPref.read("currency_code",null);
        int line_spacing = SharedPref.read("line_spacing",30);
        String round_off_value = SharedPref.read("round_off","%.1f");
        String show_order_id = SharedPref.read("show_order_id","1");
        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq =  SharedPref.read("item_seq","0");
        Rect bounds = new Rect();



        // Height: the field itemVModelHashMap's entry count × 50 plus 1500, and 500 more when a
        // UPI code or logo is enabled.
        int single_item_size = itemVModelHashMap.size() * 50;
        int image_space = 1500;
        int total_size = image_space + single_item_size;

        if(show_upi.equals("1") || logo_image.equals("1"))
        {
            total_size = total_size + 500;
        }

        CanvasFormatting canvasFormatting = new CanvasFormatting();


        Bitmap bmpImage = Bitmap.createBitmap(565, total_size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmpImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int medWidth = canvas.getWidth() / 2;
        int int_value_y_axis = 30;
        // An empty item list skips all drawing, and the image is trimmed to 230 px, or 430 px with
        // UPI.
        if(kot_items_list.size() != 0) {
            MyUtility myUtility=new MyUtility();
            // The first step draws an empty string, so the header effectively starts two
            // line_spacing steps below 30.
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "");
            int_value_y_axis = int_value_y_axis + line_spacing;

            try {
                // When the logo file exists it is drawn at 200 × 200 at x = 200, and y moves 250
                // px; a decoding failure falls into the empty catch.
                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(resizedBitmap, 200, int_value_y_axis, null);
                        int_value_y_axis = int_value_y_axis + 250;
                    }
                }
            }
            catch (Exception e)
            {

            }
            // flag 1 adds a "Customer Copy" line at the current y.
            if(flag == 1) {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Customer Copy");
                int_value_y_axis = int_value_y_axis + line_spacing;
            }
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                // show_brand_name "1" with a brand name that is non-empty and not "null" adds the
                // brand, split at 28 characters when longer.
                if (show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")) {
                    if (brand_name.trim().length() <= 28) {

                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name.toUpperCase());
                    } else {
                        String brand_name_full = brand_name;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        brand_name = brand_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String brand_name1 = brand_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, brand_name1.toUpperCase());
                    }
                }
            }
            catch (Exception e)
            {

            }

            try {
                // Unlike the advance bill, the store name here needs only show_store_name 1. name1
                // is shortened to 28 characters when longer, and that shortened value later names
                // the UPI payee.
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (name1.trim().length() <= 28) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name1.toUpperCase());
                    } else {
                        String name1_full = name1;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name1.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String name11 = name1_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name11.toUpperCase());
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                // The alternative outlet name needs show_brand_alternate_name "1" and a non-empty
                // value, with the same 28-character split.
                if (show_brand_alternat_name.equalsIgnoreCase("1") && alternative_store_name != null && !alternative_store_name.isEmpty()) {
                    if (alternative_store_name.trim().length() <= 28) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, alternative_store_name.toUpperCase());
                    } else {
                        String alternative_store_name_full = alternative_store_name;
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        alternative_store_name = alternative_store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, alternative_store_name.toUpperCase());
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        String name11 = alternative_store_name_full.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, medWidth, int_value_y_axis, name11.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (address1.length() < 45) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address1);
                } else {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    String address_part1 = address1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address_part1);
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    String address_part2 = address1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, address_part2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, store_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int_value_y_axis = int_value_y_axis + line_spacing;
            // Contact No has no null check, so a missing phone prints as "Contact No : null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Contact No : " + store_phone);
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // field1 to field3 print when they are non-empty; field4 is skipped only for the
            // literal "null".
            if (field1 != null) {
                try {
                    if (!field1.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.isEmpty()) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fssai != null) {
                try {
                    fssai.equals("null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The caller's action_string prints bold before the bill number.
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, dining);

            // The bill is looked up from the current table in the same way as in
            // writeAdvanceBillingPrint; table_id must parse as an integer.
            String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order tmpos_order = mposRepository.getBillNumberFromOrderId(order_id);
            if (!order_id.equals("0") && !order_id.isEmpty()) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Bill No : " + String.valueOf(tmpos_order.getBill_number()));
                if (show_order_id.equalsIgnoreCase("1")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Order Id : " + order_id);
                }
            }
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

            // Table names over 8 characters get fewer spaces before User.
            if(table_name.length() >8) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Table :" + table_name + "          User :" + user_id);

            }else{

                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Table :" + table_name +   "                User :" + user_id);

            }


            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");
            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "Item                                             Qty      Rate      Total");

            if (bol_lang.equalsIgnoreCase("1")) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");

            }

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");


        // it walks all items for the rows; itt is used only to read the first item.
        Iterator it = kot_items_list.iterator();
        Iterator itt = kot_items_list.iterator();
        double total1 = 0;
        double total_tax_value = 0;
        float tax_per = 0;
        int is_dividable = 0;
        int item_tax_method = 0;
        float total_items_qty = 0;
        tmpos_kot_items itemVModel1 = null;

        // tax settings are taken from the first item
        while (itt.hasNext()) {

        // The break ends this loop after one pass, so only the head of the list is read here.
        itemVModel1 = (tmpos_kot_items) itt.next();
        item_tax_method = itemVModel1.getItem_tax_method();
        itemVModel1.getItem_tax_name();
        itemVModel1.getTax_discount_method();
        is_dividable = itemVModel1.getItem_is_devidable();
        tax_per = itemVModel1.getItem_tax_per();


        break;
    }


        int i = 1;
        while (it.hasNext()) {

        itemVModel1 = (tmpos_kot_items) it.next();
        // The line total and line tax scale with quantity, while total_items_qty feeds the Total
        // Qty line.
        double total = itemVModel1.getQuantity() * itemVModel1.getItem_price();
        double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
        total_items_qty = total_items_qty + itemVModel1.getQuantity();
        total1 = total1 + total;
        total_tax_value = total_tax_value + total_tax;

        int disc = itemVModel1.getDisc_available();
        int disc_type = itemVModel1.getDiscount_type();
        itemVModel1.getDiscount_name();
        itemVModel1.getDiscounted_price();
        double disc_rate = itemVModel1.getDiscount_rate();
        String disc_print = "";
        tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();

        // item_seq "1" prints the item name without its serial number
        String itemName="";
            if(item_seq.equalsIgnoreCase("1"))
            {
                itemName = itemVModel1.getItem_name();
            }
            else{
                itemName = i + "." + itemVModel1.getItem_name();
            }

        // Names of up to 25 characters fit on one row with the quantity, rate and total at x =
        // 330, 400 and 480.
        if (itemName.length() <= 25) {
            itemName = itemName.trim();
            int n = 25 - itemName.length();

            for (int j = 0; j < n; j++) {
                itemName = itemName + " ";
            }

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName.trim());
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, int_value_y_axis, bounds, String.valueOf(itemVModel1.getQuantity()));

            // With a discount the rate column shows the sale price, while the total column keeps
            // item price × quantity.
            if (disc == 1) {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getSale_price())));
            } else {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price())));

            }

            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price() * itemVModel1.getQuantity())));

            if (disc == 1) {
                if (disc_type == 1) {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + "%)";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }
                } else {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + ")";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }

                }
            }
            if (tmpos_orderchild_charges != null) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                String charge_title = tmpos_orderchild_charges.getCharge_title();
                double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                charge_amount = charge_amount * itemVModel1.getQuantity();
                String charges = charge_title + "-" + charge_amount;

                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, int_value_y_axis, bounds, charges.trim());
            }

        }
        else
        {
            // Longer names print their first 25 characters on the figures row, then the rest on
            // one line, or, past 50 characters, on two lines with everything after 50 on the last.
            String itemName1 = itemName;

            String itemName5 = itemName1.substring(0, 25);

            itemName = itemName5 + "-";

            int_value_y_axis = int_value_y_axis + line_spacing;
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName5.trim());
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, int_value_y_axis, bounds, String.valueOf(itemVModel1.getQuantity()));
            if (disc == 1) {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getSale_price())));
            } else {
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price())));

            }
            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, int_value_y_axis, bounds, String.format(round_off_value,(itemVModel1.getItem_price() * itemVModel1.getQuantity())));

            itemName1 = itemName1.substring(25);
            if (itemName1.length() <= 25) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName1.trim());
            } else {
                String itemName_temp = itemName1.substring(0, 25);
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName_temp.trim());
                itemName1 = itemName1.substring(25);
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, itemName1.trim());
            }

            if (disc == 1) {
                if (disc_type == 1) {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + "%)";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }
                } else {
                    if (disc_rate > 0) {
                        disc_print = "Discount::(" + disc_rate + ")";
                        int_value_y_axis = int_value_y_axis + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, int_value_y_axis, bounds, disc_print.trim());
                    }

                }
            }
            if (tmpos_orderchild_charges != null) {
                String charge_title = tmpos_orderchild_charges.getCharge_title();
                double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                charge_amount = charge_amount * itemVModel1.getQuantity();
                String charges = charge_title + "-" + charge_amount;
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, int_value_y_axis, bounds, charges.trim());
            }


        }
        i++;
    }

        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

        int_value_y_axis = int_value_y_axis + line_spacing;
        // In both-language mode the escaped text sits between the colon and the quantity.
        String total_qty = "Total Qty";
        if (bol_lang.equalsIgnoreCase("1")) {
            total_qty = total_qty + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
        } else {
            total_qty = total_qty + ":" + total_items_qty;
        }
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "" + total_qty);


        String total_amount_show = "Total Amount";
        if (bol_lang.equalsIgnoreCase("1")) {
            total_amount_show = total_amount_show + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
        } else {
            total_amount_show = total_amount_show + ":";
        }
        int_value_y_axis = int_value_y_axis + line_spacing;

        // Total Amount shows the caller's Order_subtotal as given, with no item-level charges
        // added.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, total_amount_show + currency + " " + String.format(round_off_value,Order_subtotal));

        //CGST and SGST
        if (is_dividable == 1)   //divided
        {
            // A divisible tax splits Order_Tax evenly into CGST and SGST at half the first item's
            // rate, so 30 at 5% prints 15.0 for each at 2.5%.
            int_value_y_axis = int_value_y_axis + line_spacing;
            try {
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,(Order_Tax / 2)));
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value,(Order_Tax / 2)));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Each comma-separated charge prints on its own line after a trailing comma is dropped;
        // the split limit equals the length, so every piece is kept.
        if(!all_charge_string.isEmpty()) {
            all_charge_string = all_charge_string.trim();
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            String[] twoStringArray = all_charge_string.split(",", all_charge_string.length());
            for(int i1=0;i1<twoStringArray.length;i1++)
            {
                String additional_charges = twoStringArray[i1];
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, additional_charges);
            }
        }

        if(is_dividable!=1)
        {
            // With an undivided tax, one total tax line prints only when Order_Tax is non-zero,
            // labelled by the first item's method.
            if(Order_Tax != 0)
            {
                if(item_tax_method==1) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "Total Tax(inc):" + currency + " " + String.format(round_off_value,Order_Tax));
                }
                else{
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, "Total Tax(exc):" + currency + " " + String.format(round_off_value,Order_Tax));
                }
            }
        }

        // The Grand Total line prints only for a non-zero Order_total.
        if(Order_total!=0)
        {

            int_value_y_axis = int_value_y_axis + line_spacing;
            String grand_total_show = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                grand_total_show = grand_total_show + ": " + "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            } else {
                grand_total_show = grand_total_show + ":";
            }


            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, int_value_y_axis, grand_total_show + currency + " " + String.format(round_off_value,Order_total));

        }


        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

        try {

            // The customer comes from getKotCust(1, table id). An empty table_id makes parseInt
            // throw into the catch, so no customer block is printed.
            String table_idk = SharedPref.read("table_id","");
            tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1,Integer.parseInt(table_idk));
            if(tmpos_kot1 != null)
            {
                // A customer named "pos user" in any letter case is left off.
                if(!tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_value_y_axis, bounds, "Customer :" + tmpos_kot1.getCustomer_name());
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_value_y_axis, bounds, "Phone    : " + tmpos_kot1.getCustomer_mobile());
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");


        try {
            // The UPI code uses name1, possibly shortened, and the caller's Order_total as text.
            if (show_upi.equals("1")) {
                int_value_y_axis = int_value_y_axis + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Scan & pay through any UPI App");
                String note = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                String upistring = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(Order_total), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upistring);
                int_value_y_axis = int_value_y_axis + 10;
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, int_value_y_axis, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The footer note prints when it is non-null and not "null", followed by a rule.
        if (footer_note != null) {
            try {
                if (!footer_note.equals("null")) {
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, footer_note);
                    int_value_y_axis = int_value_y_axis + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, int_value_y_axis, bounds, "------------------------------------------------------------------------------------------");

                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        int_value_y_axis = int_value_y_axis + line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint, canvas, medWidth, int_value_y_axis, "Powered By Receiptly (V.10.6.96)");
    }

        try {
            // Bottom margin: 400 px with UPI and 200 px otherwise.
            if (show_upi.equals("1")) {
                int_value_y_axis = int_value_y_axis + 400;
            } else {
                int_value_y_axis = int_value_y_axis + 200;
            }
        }catch (Exception e){
      int_value_y_axis = int_value_y_axis + 200;
            e.printStackTrace();
        }
        bmpImage.reconfigure(565, int_value_y_axis, Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(bmpImage);
        return usbBillQRcode;
}

    /**
     * Draws a KOT for an online order: a heading, the optional store name, customer, merchant
     * reference and channel lines, each item with its added and removed options, and the order
     * instructions. The items come from onlineOrderModel.getJsonData().getOrder().getItems(),
     * which must be reachable and non-null, because sizing reads it before any try.
     */
    public USBBillQRcode printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream) {

        os = outputStream;

        currency = SharedPref.read("currency", null);

        String storeName = SharedPref.read("store_name", null);

        Rect r = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Height estimate: 50 px per item plus 1000 px.
        int final_size = (size * 50) + 1000;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int startYPoint = 30;
        int canvasWidth = canvas.getWidth();
        int xPos = canvasWidth / 2;

        // An order with no items draws nothing, and the image is trimmed to 180 px.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            new MyUtility();

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Online KOT");

            try {

                // show_store_name 1 adds the store name under the heading.
                int storeNameStatus = SharedPref.read("show_store_name", 0);

                if (storeNameStatus == 1) {
                    startYPoint = startYPoint + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, startYPoint, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Two steps are taken before the rule, which leaves an empty line between the header
            // and the rule.
            startYPoint = startYPoint + 30;
            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            startYPoint = startYPoint + 30;
            // Customer, merchant reference id and channel each have their own try. A missing part
            // leaves only that line blank, while y still advances.
            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            } catch (Exception e) {

            }

            startYPoint = startYPoint + 30;
            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            } catch (Exception e) {

            }
            startYPoint = startYPoint + 30;

            try {
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, startYPoint, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            } catch (Exception e) {

            }

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "Item Name                                                         Qty");
            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            int count = 1;
            for (Item item : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String c = String.valueOf(count);
                StringBuilder add = null, remove = null;

                try {

                    // Added option titles are joined with commas, and the last comma is then
                    // replaced by ")". With no options the builder is empty, deleteCharAt(-1)
                    // throws, and the catch leaves it empty; a null list ends the same way. So an
                    // empty builder means the item has no options.
                    add = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : item.getOptionsToAdd()) {
                        add.append(optionsToAdd.getTitle()).append(",");
                    }

                    add.deleteCharAt(add.length()-1);
                    add.append(")");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Removed options are collected with the same comma-then-")" rule.
                    remove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : item.getOptionsToRemove()) {
                        remove.append(optionsToRemove.getTitle()).append(",");
                    }

                    remove.deleteCharAt(remove.length()-1);
                    remove.append(")");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String concPrt = c + "." + item.getTitle();

                // The suffix depends on which builders are non-empty. Only additions give
                // "(ADD-a,b)", both give "(ADD-a,b)(REMOVE-c)", only removals give "(REMOVE-c)",
                // and neither leaves the bare title. An example is "1.Burger(ADD-Cheese,Onion)".
                if (add != null && add.length() != 0 || remove == null || remove.length() == 0) {

                    if(add != null && add.length() != 0 && (remove == null || remove.length() == 0)){
                        concPrt = concPrt+ "(ADD-"+add;
                    }
                    else if(add != null && add.length() != 0 && remove != null && remove.length() != 0) {
                        concPrt = concPrt+ "(ADD-"+add+ "(REMOVE-"+remove;
                    }

                }
                else {
                    concPrt = concPrt+ "(REMOVE-"+remove;
                }

                // Text of up to 35 characters prints with the quantity at x = 500. Longer text
                // puts its first 35 characters on the quantity row and continues on the following
                // lines.
                if (concPrt.length() <= 35) {

                    concPrt = concPrt.trim();
                    int length = 35 - concPrt.length();

                    for (int i = 0; i < length; i++) {
                        concPrt = concPrt + " ";
                    }

                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, concPrt.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, startYPoint, r, String.valueOf(item.getQuantity()).trim());

                } else {

                    String str = concPrt;

                    String val1 = concPrt.substring(0, 35);
                    String val2 = str.substring(34);

                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, startYPoint, r, String.valueOf(item.getQuantity()).trim());

                    try {
                        if (val2.length() <= 35) {
                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());

                        } else {
                            String val3 = val2.substring(34);

                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());
                            startYPoint = startYPoint + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val3.trim());
                        }
                    } catch (Exception e) {
                        startYPoint = startYPoint + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, startYPoint, r, val2.trim());
                    }
                }

                count = count + 1;
            }

            startYPoint = startYPoint + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");

            try {

                // Instructions of up to 60 characters after trimming print on one line. Longer
                // ones print characters 0–60, 60–120 and the rest, so 150 characters give lines of
                // 60, 60 and 30, followed by a rule. Null instructions throw inside the try, and
                // no note is printed.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                    startYPoint = startYPoint + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                } else {

                    String instructions = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String str1 = instructions;
                    String str2 = instructions;

                    startYPoint = startYPoint + 30;
                    String val1 = instructions.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val1);

                    // Second line holds characters 60 to 120
                    startYPoint = startYPoint + 30;
                    String val2 = str1.substring(60, Math.min(str1.length(), 120));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val2);

                    if (str2.length() > 120) {
                        startYPoint = startYPoint + 30;
                        String val3 = str2.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, startYPoint, r, val3);
                    }

                    startYPoint = startYPoint + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, startYPoint, r, "------------------------------------------------------------------------------------------");
                }

            } catch (Exception e) {
            }
        }

        // A 150 px bottom margin is added, and then the bitmap is trimmed.
        int cal = startYPoint + 150;
        myBitmap.reconfigure(565, cal, Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(myBitmap);

        return usbBillQRcode;
    }

    /*
     * Draws an online order receipt onto a 565-pixel-wide bitmap and wraps it
     * in a USBBillQRcode.
     */
    public USBBillQRcode printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder model, OutputStream outputStream) {
        os=outputStream;
        currency=SharedPref.read("currency",null);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        String store_name=SharedPref.read("store_name",null);
        String user_line_1=SharedPref.read("user_line_1",null);
        String store_phone=SharedPref.read("store_phone",null);
        String stores_email=SharedPref.read("stores_email",null);
        String stores_website=SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note=SharedPref.read("stores_note",null);
        String stores_footer_note=SharedPref.read("stores_footer_note",null);
        String upi_id=SharedPref.read("upi_id",null);
        String show_upi=SharedPref.read("show_upi","");
        String currency_code=SharedPref.read("currency_code",null);
        int line_spacing=SharedPref.read("line_spacing",30);
        String round_off_value=SharedPref.read("round_off","%.1f");
        // The height is 2000 px with UPI or 1500 px without, plus 50 px per item, so 4 items
        // allocate 2200 or 1700 px; companyH adds 0.
        int companyH=0;
        int countY = 0;
        // V is the baseline. Most draw calls pass V = V + line_spacing as their y argument, which
        // advances V and hands over the new value in one step.
        int V=30;
        Rect bounds = new Rect();
        int size=model.getJsonData().getOrder().getItems().size();
        int item_size=size*50;
        try {
            if(show_upi.equals("1")){
                countY =countY+ companyH+2000+item_size;
            }else{
                countY =countY+ companyH+1500+item_size;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap myBitmap = Bitmap.createBitmap(565, countY,
                Bitmap.Config.ARGB_8888);
        Canvas mycanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mycanvas.drawColor(Color.WHITE);

        int age = mycanvas.getWidth() / 2;

        // An order with no items draws nothing, and the image is trimmed to 230 px, or 430 px with
        // UPI.
        if(model.getJsonData().getOrder().getItems().size()!=0) {
            MyUtility myUtility=new MyUtility();
            //HEADER PRINTING AREA
            try {
                // A store name over 28 trimmed characters takes two lines: its first 28 characters
                // and then the rest.
                if (store_name != null ) {
                    if (!store_name.isEmpty() && !store_name.equals("null")) {
                        if (store_name.trim().length() <= 28) {
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, store_name.toUpperCase());
                        } else {
                            // The shortened name is also used for the UPI payment below
                            String full_store_name = store_name;
                            store_name = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, store_name.toUpperCase());
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, full_store_name.substring(28).toUpperCase());
                        }
                    }
                }
            }
            catch (Exception e){

            }

            try{
                // The order type from the order details prints under the store name.
                canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, model.getJsonData().getOrder().getDetails().getOrderType());

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                if (user_line_1 != null ) {
                    if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                        if (user_line_1.length() < 45) {
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, user_line_1);
                        } else {
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V = V + line_spacing, user_line_1.substring(0, 45));
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V = V + line_spacing, user_line_1.substring(46));
                        }
                    }
                }
            }
            catch (Exception e){

            }


            try {
                if (store_phone!=null && !store_phone.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_email!=null && !stores_email.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Email : " + stores_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_website!=null && !stores_website.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1!=null && !field1.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2!=null && !field2.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field3!=null && !field3.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4!=null && !field4.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_note!=null && !stores_note.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //BILL  NO & DATE TIME
            canvasFormatting.textBoldTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Bill No : " + model.getJsonData().getOrder().getDetails().getMerchantRefId());
            // Bill No shows the online order's merchant reference id, and the date follows it.
            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "Item                                             Qty      Rate      Total");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");


            //ADDING BILLING ITEM
            int num = 1;
            for (Item orderitem : model.getJsonData().getOrder().getItems()) {
                String item = String.valueOf(num) + "." + orderitem.getTitle();
                // Titles of up to 30 characters print on one row with the quantity at x = 330.
                // Longer titles put their first 28 characters on the row and the rest on the next
                // line.
                if (item.length() <= 30) {
                    item = item.trim();
                    int len = 30 - item.length();
                    for (int j = 0; j < len; j++) {
                        item = item + " ";
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 330, V, bounds, String.valueOf(orderitem.getQuantity()));

                    // With added options, the rate is the item price plus the option's price, and
                    // the total is that rate × quantity, so 150 + 20 = 170 and 2 × 170 = 340. Each
                    // option draws its own pair at x = 400 and 480 on the same row.
                    List<OptionsToAdd> order_items = orderitem.getOptionsToAdd();
                    if (order_items.size() > 0) {
                        for (OptionsToAdd options : order_items) {
                            double total = orderitem.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,total));
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getQuantity() * total)));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,orderitem.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getPrice() * orderitem.getQuantity())));
                    }
                    // All option titles are drawn on the one line that follows the item row.
                    if (order_items.size() > 0) {
                        V =V + line_spacing;
                        for (OptionsToAdd options : order_items) {
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, V, bounds, options.getTitle());
                        }
                    }


                } else {
                    String full_item = item;
                    item = item.substring(0, 28);
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 330, V, bounds, String.valueOf(orderitem.getQuantity()));
                    List<OptionsToAdd> order_items = orderitem.getOptionsToAdd();
                    if (order_items.size() > 0) {
                        for (OptionsToAdd options : order_items) {
                            double total = orderitem.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,total));
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getQuantity() * total)));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,orderitem.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getPrice() * orderitem.getQuantity())));
                    }
                    full_item=full_item.substring(28);
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, full_item.trim());
                    if (order_items.size() > 0) {
                        V =V + line_spacing;
                        for (OptionsToAdd options : order_items) {
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, V, bounds, options.getTitle());
                        }
                    }
                }
                num = num + 1;
            }

            //ADDING GRAND TOTAL
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            // Total Value and Grand Total come from the order details, not from the rows.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, mycanvas, bounds, V =V + line_spacing, "Total Value:" +currency+" " + String.format(round_off_value,model.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, mycanvas, bounds, V =V + line_spacing, "Grand Total:" +currency+" " + String.format(round_off_value,model.getJsonData().getOrder().getDetails().getOrderTotal()));
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            try {
                // The customer block prints for a non-empty customer name. Its Phone line shows
                // the merchant reference id.
                if (!model.getJsonData().getCustomer().getName().equals("")) {
                    canvasFormatting.textBoldTwentyLeft(paint, mycanvas, V =V + line_spacing, bounds, "Customer :" + model.getJsonData().getCustomer().getName());
                    canvasFormatting.textBoldTwentyLeft(paint, mycanvas, V =V + line_spacing, bounds, "Phone    : " + model.getJsonData().getOrder().getDetails().getMerchantRefId());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //ADD FOOTER
            try {
                // The footer note prints when it is non-null and not "null", followed by a rule.
                if (stores_footer_note!=null && !stores_footer_note.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, stores_footer_note);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //ADD POWERED BY TMBILL
            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Powered By TMBill (V.10.6.96)");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            try {
                // The QR image is drawn after the credit line, 30 px below the last rule. V is not
                // moved past the image.
                if (show_upi.equals("1")) {
                    // UPI String
                    V += 20;
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V, "Scan & pay through any UPI App");
                    String note="You are paying to "+store_name.toLowerCase();
                    QRCode qrCode=new QRCode();
                    // The payee is the store name, shortened to 28 characters when it was split in
                    // the header, and the amount is the order total.
                    String upi_third=qrCode.getUPIString(upi_id,store_name,"123",note,String.valueOf(model.getJsonData().getOrder().getDetails().getOrderTotal()),currency_code);
                    QRCodeModel upiQRCodeModel=qrCode.genrateQRCode(upi_third);
                    V += 10;
                    mycanvas.drawBitmap(upiQRCodeModel.getQrcodebitmap(),200,V,null);

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        try {
            if(show_upi.equals("1")){
                // This is the bottom margin: 400 px with UPI to leave room for the QR image, and
                // 200 px otherwise.
                V =V+400;
            }else{
                V =V+200;
            }
        } catch (Exception e) {
            V =V+200;
            e.printStackTrace();
        }
        myBitmap.reconfigure(565,V, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode=new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(myBitmap);
        return usbBillQRcode;
    }

    /**
     * Draws the bill of a digital order from data. It covers the store header, the table or room,
     * the delivery type, the bill or order id, the payment, each item with its charges, options
     * and note, the stored totals and taxes, the customer with address and, for billing type 8
     * only, a UPI code. payment_text replaces the "Digital Order" label for the other billing
     * types.
     */
    public USBBillQRcode printDigitalBill(Context context, MposRepository mposRepository, data data, OutputStream os, String payment_text) {
        this.os = os;

        currency = SharedPref.read("currency", null);

        SharedPref.read("logo_image", null);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String store_name = SharedPref.read("store_name", null);
        String store_add1 = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String store_note = SharedPref.read("stores_note", null);

        String footer_note = SharedPref.read("stores_footer_note", null);

        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);

        String round_off_value=SharedPref.read("round_off","%.1f");

        Rect bounds = new Rect();

        // Base height: 50 px per order child.
        int ltr_height = data.getTmpos_order_child().size() * 50;

        int final_size = 0;
        // The value "1" adds 500 px of extra room for the QR code drawn at the end.
        if (show_upi.equals("1"))
            final_size = ltr_height + 2100;
        else
            final_size = ltr_height + 1600;


        Bitmap bill_image = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        Canvas canvas_bitmap = new Canvas(bill_image);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        canvas_bitmap.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas_bitmap.getWidth() / 2);
        // The first step starts at line_spacing, and every later step also uses line_spacing.
        int y = line_spacing;

        // An order with no children draws nothing, and the image is trimmed to line_spacing plus
        // the bottom margin.
        if (data.getTmpos_order_child().size() != 0) {
            MyUtility myUtility = new MyUtility();
            new FontStyleSelection();


            //text to image
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {

                    if ((!store_name.isEmpty()) && (!store_name.equals("null"))) {

                        // A store name over 19 trimmed characters prints its first 19 characters
                        // and then the rest on a second line; shorter names take one line.
                        if (store_name.trim().length() > 19) {
                            String store_name_full = store_name;
                            y += (line_spacing);
                            // the shortened name is also used as the UPI payee name below
                            store_name = store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name.toUpperCase());
                            y += (line_spacing);
                            String store_name_rest = store_name_full.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name_rest.toUpperCase());
                        } else {
                            y += (line_spacing);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name.toUpperCase());
                        }




                    }
                }
            } catch (Exception e) {

            }

            try {
                // A table number takes precedence over a room number, and the literal "null"
                // counts as absent.
                if (data.getTable_no() != null && !data.getTable_no().equalsIgnoreCase("null")) {
                    y += (line_spacing);
                    String table_name = "DINE-IN TABLE-" + data.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, table_name);
                } else if (data.getRoom_no() != null && !data.getRoom_no().equalsIgnoreCase("null")) {
                    y += (line_spacing);
                    String room_name = "DINE-IN ROOM NO-" + data.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, room_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only delivery types other than "dinein" print their type text.
                if (data.getDelivery_type().equals("dinein")) {

                } else {
                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, data.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                if ((store_add1.isEmpty()) || store_add1.equals("null")) {

                } else {

                    // An address shorter than 36 characters prints whole. Otherwise its first 36
                    // characters print, then the rest when that is non-empty.
                    if (store_add1.length() < 36) {
                        String store_add1_str = "";
                        y += (line_spacing);
                        store_add1_str = store_add1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add1_str);
                    } else {
                        String store_add1_str = "";
                        String store_add2_str = "";
                        y += (line_spacing);
                        store_add1_str = store_add1.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add1_str);
                        store_add2_str = store_add1.substring(36);

                        try {
                            if (!store_add2_str.equals("")) {
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add2_str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            } catch (Exception e) {

            }

            try {
                // A null phone throws inside the try, and the line is left out.
                if (!store_phone.isEmpty()) {
                    if (!store_phone.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Contact No : " + store_phone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (store_email != null) {
                    if (!store_email.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Email : " + store_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (store_website != null) {
                    if (!store_website.equals("null")) {

                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Website : " + store_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // field1 to field3 default to an empty string, so they print only when non-empty
                // and not "null".
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field1);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field2);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field3);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field4);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (store_note != null) {
                    if (!store_note.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_note);
                    }
                }
            } catch (Exception e) {

            }

            y += (line_spacing);
            canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            // Billing type 107 prints "Bill No" with the order id and the external order id from
            // the extra details. Every other type prints only the order id.
            if (data.getBilling_type() == 107) {
                y += (line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas_bitmap, x, y, "Bill No : " + data.getOrder_id() + " Ex-Oid:" + data.getExtra_details().getExternal_order_id());
            } else {
                y += (line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas_bitmap, x, y, "Order Id : " + data.getOrder_id());
            }
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            try {
                // Billing type 8 prints the "Digital Order" label, and other types print
                // payment_text. The pay mode is the first payment's option; without a payment,
                // get(0) throws and the catch drops the Payment Mode line.
                if (data.getBilling_type() == 8) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "Digital Order                        ");
                } else {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, payment_text+"                        ");
                }
                y += (line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "Payment Mode :" + data.getTmpos_order_payment().get(0).getPayment_option() + "                      ");
            } catch (Exception e) {
            }
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "Item                                             Qty      Rate      Total");

            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            double total = 0;
            double total_tax_value = 0;

            int sno = 1;
            int tax_method = 1;
            int is_dividable = 0;
            float tax_per = 0;


            try {
                for (DigitalOrderItem itemvModel : data.getTmpos_order_child()) {

                    // Line totals scale with quantity. The item's tax method, divisibility and
                    // rate are overwritten on every pass, so the tax lines use the last item's
                    // settings.
                    double total_price = itemvModel.getQuantity() * itemvModel.getPrice();
                    double total_item_tax = itemvModel.getQuantity() * itemvModel.getTax_value();
                    tax_method = itemvModel.getTax_method();
                    is_dividable = itemvModel.getIs_devidable();
                    tax_per = itemvModel.getTax_per();
                    total = total + total_price;
                    total_tax_value = total_tax_value + total_item_tax;

                    String title_str = sno + "." + itemvModel.getTitle();
                    String charge_str = "";

                    // Each item charge is appended to charge_str with no separator, as
                    // title(amount%)-calculated for percent charges (per_fixed 1) and as
                    // title(amount)-calculated for flat ones.
                    if (itemvModel.getOrder_child_charges() != null) {
                        List<Order_child_charges> order_child_charges = itemvModel.getOrder_child_charges();

                        for (Order_child_charges charges : order_child_charges) {

                            int per_fixed = charges.getPer_fixed();

                            if (per_fixed == 1) {
                                charge_str = charge_str + charges.getCharge_title() + "(" + charges.getCharge_amount() + "%)-" + charges.getCalculated_charge();
                            } else {
                                charge_str = charge_str + charges.getCharge_title() + "(" + charges.getCharge_amount() + ")-" + charges.getCalculated_charge();
                            }

                        }

                        System.out.println("order child charges" + order_child_charges);

                    }

                    // Titles over 19 characters put their first 19 characters on the figures row.
                    if (title_str.length() > 19) {

                        String first = title_str;
                        String second = title_str;
                        String third = title_str;

                        title_str = title_str.substring(0, 19);


                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_str.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 330, y, bounds, String.valueOf(itemvModel.getQuantity()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 400, y, bounds, String.format(round_off_value, Float.valueOf(itemvModel.getPrice())));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 480, y, bounds, String.format(round_off_value, (itemvModel.getPrice() * itemvModel.getQuantity())));

                        // The wrapping then runs as follows. At 58 characters or more, characters
                        // 19–58 form line two. Up to 78 characters, the rest goes on line three;
                        // at 90 or more, characters 58–90 and 90 onward take lines three and four.
                        // A 70-character title prints as 19, 39 and 12.
                        if (second.length() >= 58) {
                            String second_str = first.substring(19, 58);
                            y += (line_spacing);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, second_str.trim());
                            if (second.length() <= 78) {
                                String third_str = second.substring(58);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, third_str.trim());
                            } else if (second.length() >= 90) {
                                String third_str = second.substring(58, 90);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, third_str.trim());
                                String forth_str = third.substring(90);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, forth_str.trim());
                            }

                        } else {
                            // Titles of 20 to 57 characters put everything after 19 on a second
                            // line.
                            String second_str = first.substring(19);
                            y += (line_spacing);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, second_str.trim());
                        }

                        if (!charge_str.equalsIgnoreCase("")) {
                            y += (line_spacing);
                            // Charges print on their own line through a smaller-text helper.
                            canvasFormatting.textNormalEighteenLeft(paint, canvas_bitmap, y, bounds, charge_str.trim());
                        }

                        // Each option prints as its quantity, truncated to an integer, then "x"
                        // and its title, for example "2xExtra Cheese".
                        if (itemvModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option order_child_option : itemvModel.getOrder_child_options()) {

                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, order_child_option.getQty().intValue() + "x" + order_child_option.getTitle());

                            }

                        }

                        // The item note follows in parentheses when it is non-empty.
                        if (!itemvModel.getItem_note().isEmpty()) {
                            y += (line_spacing);
                            String title_order_child_note = "(Note:" + itemvModel.getItem_note() + ")";
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_order_child_note);
                        }

                    } else {
                        // Short titles are padded to 19 characters, and the padding is trimmed
                        // again before drawing.
                        title_str = title_str.trim();

                        int rest = 19 - title_str.length();
                        for (int i = 0; i < rest; i++) {
                            title_str = title_str + " ";
                        }


                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_str.trim());

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 330, y, bounds, String.valueOf(itemvModel.getQuantity()));

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 400, y, bounds, String.format(round_off_value, Float.valueOf(itemvModel.getPrice())));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 480, y, bounds, String.format(round_off_value, (itemvModel.getPrice() * itemvModel.getQuantity())));

                        if (!charge_str.equalsIgnoreCase("")) {
                            y += (line_spacing);
                            canvasFormatting.textNormalEighteenLeft(paint, canvas_bitmap, y, bounds, charge_str.trim());
                        }

                        if (itemvModel.getOrder_child_options().size() > 0) {
                            for (Order_child_option order_child_option : itemvModel.getOrder_child_options()) {

                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, order_child_option.getQty().intValue() + "x" + order_child_option.getTitle());

                            }

                        }

                        if (!itemvModel.getItem_note().isEmpty()) {
                            y += (line_spacing);
                            String title_order_child_note = "(Note:" + itemvModel.getItem_note() + ")";
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_order_child_note);
                        }

                    }


                    sno++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            // The totals come from the order data rather than the rows: the subtotal, the
            // order-level discount (printed raw), the taxes and the grand total.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Amount:" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_subtotal())));

            if (data.getOrder_level_discount() != 0) {
                y += (line_spacing);
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Discount:" + currency + " " + String.valueOf(data.getOrder_level_discount()));
            }

            // A divisible tax splits the order-level tax evenly into CGST and SGST, with both rate
            // and amount formatted by round_off.
            if (is_dividable == 1) {
                y += (line_spacing);

                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "CGST(" + String.format(round_off_value, Float.valueOf(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes() / 2)));
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "SGST(" + String.format(round_off_value, Float.valueOf(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Tax method 1 labels the total tax line inc, and any other method labels it exc. No
            // line prints when the last item's rate is 0. This line appears in addition to the
            // CGST/SGST pair.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes())));
                }
            } else {
                if (tax_per != 0) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes())));
                }

            }

            // Each order-level charge prints as title(charge amount):value on its own line.
            if (data.getTmpos_order_charges().size() > 0) {

                for (Tmpos_order_charges_digi tmpos_order_charges : data.getTmpos_order_charges()) {

                    String title_charge = tmpos_order_charges.getTitle() + "(" + tmpos_order_charges.getCharge_amount() + "):" + tmpos_order_charges.getValue();
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, title_charge.trim());
                }

            }

            y += (line_spacing);

            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Grand Total:" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_total())));

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // The customer block needs a non-empty name. Its address uses line_1 and falls
                // back to line_2 only when line_1 is null.
                if (!data.getCust_name().equals("")) {
                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Customer :" + data.getCust_name());

                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Phone    : " + data.getPhone());

                    if (data.getLine_1() != null) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Address  : " + data.getLine_1());
                    } else if (data.getLine_2() != null) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Address  : " + data.getLine_2());
                    }

                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }

            try {
                // The footer note prints when it is non-null and not "null", through a
                // smaller-text helper.
                if (footer_note != null) {
                    if (!footer_note.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, footer_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, "Powered By Example POS (V.10.6.96)");

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // The UPI code is drawn only for billing type 8. It is placed at the current y
                // without a step, so it starts at the last rule's baseline.
                if (show_upi.equals("1")) {
                    if (data.getBilling_type() == 8) {
                        y += (line_spacing);
                        canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, "Scan & pay through any UPI App");
                        String store_name_upi = "You are paying to " + store_name.toLowerCase();
                        QRCode qrCode = new QRCode();

                        String upi_str = qrCode.getUPIString(upi_id, store_name, "123", store_name_upi, String.valueOf(data.getOrder_total()), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_str);

                        canvas_bitmap.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, y, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The bottom margin is 400 px when UPI is shown and 200 px otherwise.
            if (show_upi.equals("1"))
                y = y + 400;
            else
                y = y + 200;
        } catch (Exception e) {
            y = y + 200;
            e.printStackTrace();
        }

        // Trims the bitmap to the final y after the bottom margin.
        bill_image.reconfigure(565, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_usb = new USBBillQRcode();
        bill_usb.setBill_bitmap(bill_image);

        return bill_usb;

    }

    // Builds the kitchen order ticket bitmap for a digital order and wraps it in a USBBillQRcode.
    public USBBillQRcode printDigitalKOT(Context con,MposRepository db,data onlineOrderModel,String billtype){
        currency = SharedPref.read("currency",null);
        String store_name = SharedPref.read("store_name",null);
        Rect bounds = new Rect();
        String itemName="";
        int size = onlineOrderModel.getTmpos_order_child().size();
        // Height estimate: 50 px per order child plus 1100 px.
        int final_size = (size*50) + 1100;
        int line_spacing;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap newImage = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        line_spacing = SharedPref.read("line_spacing",30);
        Canvas c = new Canvas(newImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int orderNoStartPos = c.getWidth() / 2;
        String orderId = "";
        int y_pos = line_spacing;
        // An order with no children draws nothing, and the image is trimmed to line_spacing + 150
        // px.
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            String tableOrRoom = "";
            MyUtility myUtility = null;

            myUtility = new MyUtility();

            myUtility.getOrderId();
            // Billing type 8 is headed "Digital order KOT"; other types use billtype followed by "
            // order KOT".
            if (onlineOrderModel.getBilling_type()==8) {
                y_pos = y_pos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, "Digital order KOT");
            }
            else {
                y_pos = y_pos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, billtype+" order KOT");
            }
            try {
                // show_store_name 1 adds the store name under the heading.
                if (SharedPref.read("show_store_name", 0)==1) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, store_name);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only delivery types other than "dinein" print their type text.
                if(!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A table number takes precedence over a room number, and the literal "null"
                // counts as absent.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {
                    y_pos = y_pos + line_spacing;
                    tableOrRoom = "DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, tableOrRoom);

                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    y_pos = y_pos + line_spacing;
                    tableOrRoom = "DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, tableOrRoom);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                y_pos = y_pos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


            // for section divider
            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            // bill number
            try {
                // Billing type 107 prints "Bill No" with the order id and the external order id;
                // other types print "Order Id". A failure here leaves the line blank after the
                // step.
                if (onlineOrderModel.getBilling_type()==107) {
                    y_pos = y_pos + line_spacing;
                    orderId = "Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id();
                    canvasFormatting.textNormalTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, orderId);
                }else {
                    y_pos = y_pos + line_spacing;
                    orderId = "Order Id  :" + onlineOrderModel.getOrder_id();
                    canvasFormatting.textNormalTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, orderId);
                }
            } catch (Exception e) {

            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,
                    "Item Name                                                              Qty");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int index = 1;
            for (DigitalOrderItem digitalOrderItem : onlineOrderModel.getTmpos_order_child()) {
                String indexLabel=String.valueOf(index);
                StringBuilder order_modifiers = null, order_modifier_taxes = null;
                int order_modifiers_size = 0,order_modifier_taxes_size=0;
                itemName = indexLabel+"."+digitalOrderItem.getTitle();
                if ((order_modifiers_size == 0 || order_modifiers.toString().isEmpty()) && order_modifier_taxes_size != 0 && !order_modifier_taxes.toString().isEmpty()) {
                    itemName = itemName + "(REMOVE-" + order_modifier_taxes;
                } else if (order_modifiers_size != 0 && !order_modifiers.toString().isEmpty() && (order_modifier_taxes_size == 0 || order_modifier_taxes.toString().isEmpty())) {
                    itemName = itemName + "(ADD-" + order_modifiers;
                } else if (order_modifiers_size != 0 && !order_modifiers.toString().isEmpty() && order_modifier_taxes_size != 0 && !order_modifier_taxes.toString().isEmpty()) {
                    itemName = itemName + "(ADD-" + order_modifiers + "(REMOVE-" + order_modifier_taxes;
                }
                // print item name
                if (itemName.length() <= 35) {
                    // Names of up to 35 characters print on one row with the quantity at x = 500.
                    // Options follow as quantity x title, then any item note.
                    itemName = itemName.trim();
                    int index_number = 35 - itemName.length();
                    for (int i = 0; i < index_number; i++) {
                        itemName = itemName + " ";
                    }
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, 500,y_pos, bounds, String.valueOf(digitalOrderItem.getQuantity()).trim());
                    if(digitalOrderItem.getOrder_child_options().size()>0){
                        for (Order_child_option order_option:digitalOrderItem.getOrder_child_options()){
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds,  order_option.getQty().intValue()+"x"+order_option.getTitle());
                        }
                    }
                    if(!digitalOrderItem.getItem_note().isEmpty()){
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, "(Note:"+digitalOrderItem.getItem_note()+")");
                    }

                } else {
                    // Longer names wrap at 35 characters into up to three lines, with everything
                    // after 70 on the last. The options and note follow in the same form.
                    String remainingString = itemName;
                    itemName = itemName.substring(0, 35);
                    remainingString = remainingString.substring(35);
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, 500,y_pos, bounds, String.valueOf(digitalOrderItem.getQuantity()).trim());
                    try {

                        if (remainingString.length() <= 35) {
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingString.trim());
                        } else {
                            String remainingStringCheck = remainingString.substring(0, 35);
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingStringCheck.trim());
                            String remainingStringCheck1 = remainingString.substring(35);
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingStringCheck1.trim());
                        }
                        if(digitalOrderItem.getOrder_child_options().size()>0){
                            for (Order_child_option order_option:digitalOrderItem.getOrder_child_options()){
                                y_pos = y_pos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds,  order_option.getQty().intValue()+"x"+order_option.getTitle());
                            }
                        }
                        if(!digitalOrderItem.getItem_note().isEmpty()){
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, "(Note:"+digitalOrderItem.getItem_note()+")");
                        }

                    } catch (Exception e) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingString.trim());

                    }
                }
                index++;

            }
            // for section divider
            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Instructions of up to 50 characters after trimming print on one line after
                // "Note: ". Longer ones print characters 0–50, 50–100 and the rest, then a rule.
                // Null instructions throw inside the try, and no note is printed.
                if(onlineOrderModel.getInstructions().trim().length()<=50){
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Note: "+onlineOrderModel.getInstructions());
                }else {

                    String remainingNote="";
                    String noteCheck = onlineOrderModel.getInstructions();
                    String noteCheck1 = onlineOrderModel.getInstructions();
                    remainingNote = onlineOrderModel.getInstructions();
                    y_pos = y_pos + line_spacing;
                    noteCheck = noteCheck.substring(0, 50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Note: "+noteCheck);

                    // second line holds characters 50 to 99
                    noteCheck1 = noteCheck1.substring(50, Math.min(noteCheck1.length(), 100));
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, noteCheck1);
                    if (remainingNote.length()>100) {
                        remainingNote = remainingNote.substring(100);
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  remainingNote);

                    }
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

                }
            }catch (Exception e){

            }

            y_pos = y_pos + line_spacing;
            try {
                // The pay mode is the first payment's option. Without a payment the line stays
                // blank, but y has already advanced.
                canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Payment Mode :"+onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());

            }catch (Exception e){

            }
            try {
                // The customer block needs a non-empty name, and its Address line always shows
                // line_2.
                if(!onlineOrderModel.getCust_name().equals("")){
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Customer :"+onlineOrderModel.getCust_name());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Phone    : "+onlineOrderModel.getPhone());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Address  : "+onlineOrderModel.getLine_2());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

                }

            }catch (Exception e){

            }
        }
        // A 150 px bottom margin is added, and then the bitmap is trimmed.
        y_pos = y_pos+150;
        newImage.reconfigure(565, y_pos, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(newImage);
        return usbBillQRcode;
    }

}
