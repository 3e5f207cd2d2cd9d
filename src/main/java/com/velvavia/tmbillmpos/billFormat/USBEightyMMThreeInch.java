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

/*
 * Prints a bill for an 80mm (three inch) USB printer. writePrint draws the
 * receipt onto a bitmap and returns it wrapped for printing.
 */
public class USBEightyMMThreeInch {

    Context context;
    OutputStream os;

    HashMap<Integer, ItemVModel> itemVModelHashMap =  new HashMap<Integer, ItemVModel>();

    String currency="";

    boolean reprint=true;


    public USBBillQRcode writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap, OutputStream outputStream, String discount_type, float discount_rate, List<tmpos_charges> charge_list, TempOrderClass obj, CalculationObject calculationObject){
        os=outputStream;

        currency = SharedPref.read("currency",null);

        //get customer object from shared-preference
        String customer = SharedPref.read("customer_object",null);
        Gson gson=new Gson();

        new FontStyleSelection();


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

        String bol_lang=SharedPref.read("both_lang", "0");


        String store_note = SharedPref.read("stores_note",null);


        String footer_note= SharedPref.read("stores_footer_note",null);

        String upi_id = SharedPref.read("upi_id",null);

        String show_upi = SharedPref.read("show_upi","");

        String currency_code = SharedPref.read("currency_code",null);

        String logo_image = SharedPref.read("logo_image","");

        // round_off_value is a format pattern such as "%.1f", and it is used for every amount
        // printed.
        String round_off_value=SharedPref.read("round_off","%.1f");
        String round_off_check=SharedPref.read("round_off_check","0");
        String qb_payment=SharedPref.read("qb_payment","Cash");


        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList=new ArrayList<>();

        String show_order_id=SharedPref.read("show_order_id", "1");


        //total height of bitmap
        int height_per_item=50;
        Rect bounds=new Rect();


        // Only the item count feeds the estimate. Items that wrap to three lines, or that add
        // discount and charge lines, use up to 150 px or more each, well above the 50 px budgeted.
        int prob_item=itemVModelHashMap.size();
        prob_item=prob_item*height_per_item;

        int final_size;
        // The height is fixed up front from the item count, at 50 px per item plus 1500, or 2200
        // when a logo or UPI QR is drawn. For example 10 items gives 500 + 1500 = 2000 px. Any
        // section added below must still fit inside this estimate, because the later reconfigure
        // can only shrink the bitmap.
        try{

            // A missing show_upi or logo_image falls back to "" rather than null, so these equals
            // checks cannot throw. The catch is a guard only.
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
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int ypos=30;
        int limit=canvas.getWidth()/2;


        // With an empty item map nothing is drawn, and the result is a blank white bitmap of the
        // bottom padding height only.
        if(itemVModelHashMap.size() != 0){
            MyUtility myUtility=new MyUtility();
            int bill_no=obj.getBill_no();
            String order_id=obj.getOrder_id();

            //adding logo image
            try{
                if(logo_image.equals("1")){
                    File imgFile = new  File("/storage/emulated/0/Pictures/tmpos_images/logo.png");

                    if(imgFile.exists()){

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap nwbitmap = Bitmap.createScaledBitmap(myBitmap,200,200,true);


                        // The logo is scaled to 200x200 and drawn at x 200 on the 565-px-wide
                        // canvas. ypos then advances 250 so the next text clears it.
                        canvas.drawBitmap(nwbitmap,200,ypos,null);
                        ypos=ypos+250;

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            //adding store name to bitmap
            try{
                // Names longer than 28 characters continue on a second line with no further limit,
                // so very long names overflow the width.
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

                    // Addresses are split at 45 characters into at most two lines. Any null or
                    // "null" value is skipped; a null address throws and is swallowed by the
                    // catch.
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
            canvasFormatting.textBoldTwentyCenter(paint,canvas,limit,ypos,"Bill No  : "+String.valueOf(bill_no));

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
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");

            //pay mode and user
            if(calculationObject.getOrder_type_id()==0 ||
                    calculationObject.getOrder_type_id()==1 ||
                    calculationObject.getOrder_type_id()==2 ||
                    calculationObject.getOrder_type_id()==3){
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
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"Item                                             Qty      Rate      Total");

            //which is item total qty rate
            if(bol_lang.equalsIgnoreCase("1")){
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

            Iterator it = itemVModelHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                int KEY = Integer.valueOf(pair.getKey()+"");
                // The serial number printed on the bill comes from the counter tm, not the map
                // key, so numbering always runs 1, 2, 3 in iteration order.
                String KEY1 = String.valueOf(tm);
                ItemVModel item= itemVModelHashMap.get(KEY);

                //item name
                item_name=item.getItem_name();

                //calculating Qty Price
                qtytotal=(double) item.getItem_qty()*item.getItem_price();
                total_tax = (double) item.getItem_qty()*item.getTax_value();

                total_items_qty=total_items_qty+item.getItem_qty();

                //creating order child object
                tmpos_order_child order_child = new tmpos_order_child();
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
                // Going through String.valueOf and then parseFloat converts the number to float. A
                // double line total loses precision beyond float range.
                order_child.setPrice(Float.parseFloat(String.valueOf(item.getItem_price())));
                order_child.setQuantity(item.getItem_qty());
                order_child.setTitle(item.getItem_name());
                order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                if(item.getOrder_option_group_list().size()!=0){
                    order_child.setOrder_option_group_list_child(item.getOrder_option_group_list());
                }
                // Tax method 1 means the price already includes tax, so total_with_tax equals the
                // line total. Otherwise the per-unit tax times the quantity is added. For example,
                // qty 2 at 100 with tax_value 5 gives 210.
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

                if(tmpos_orderchild_charges!=null){
                    // The per-item charge is multiplied by quantity. For example, a calculated
                    // charge of 2.5 with qty 4 adds 10 to itemleveltotalCharges.
                    itemleveltotalCharges=(float)(itemleveltotalCharges+tmpos_orderchild_charges.getCalculated_charge()*item.getItem_qty());
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                }

                // tax_method_per, tax_per and is_dividable are overwritten for each item, so the
                // tax summary printed after the loop reflects only the last item iterated. HashMap
                // iteration order is not guaranteed.
                tax_method_per=item.getTax_method();

                //creating item description string for First Line
                description = KEY1+"."+item_name;

                // Descriptions are wrapped in 25-character chunks to fit the Item column. Past 25
                // characters, one extra line is drawn for characters 26 to 50, and everything
                // beyond 50 goes on a single third line. For example, an 80-character name puts 30
                // characters on the last line.
                if(description.length() <= 25){
                    //if single line item
                    description = description.trim();
                    int st_length = description.length();

                    // Padding to 25 characters is discarded by the trim on the draw call. Column
                    // alignment comes from the fixed x positions 330, 400 and 480.
                    int trakingSpace = 25-st_length;
                    //creating space
                    for (int i=0;i<trakingSpace;i++){
                        description = description+" ";
                    }

                    ypos=ypos+30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,ypos,bounds,String.valueOf(item.getItem_qty()));

                    if(is_disc==1){
                        // For discounted items the Rate column shows the sale price, but the Total
                        // column still uses item price times quantity.
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getSale_price()));
                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,ypos,bounds,String.format(round_off_value,item.getItem_price()*item.getItem_qty()));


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
                        String charges_str= tmpos_orderchild_charges.getCharge_title()+"-"+(tmpos_orderchild_charges.getCharge_amount()*item.getItem_qty());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint,canvas,ypos,bounds,charges_str.trim());
                    }
                }else{


                    //if two line item
                    String description1 = description.substring(0,25);

                    ypos=ypos+30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,ypos,bounds,String.valueOf(item.getItem_qty()));

                    if(is_disc==1){
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getSale_price()));
                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,ypos,bounds,String.format(round_off_value,item.getItem_price()));
                    }

                    double ItemPrice = item.getItem_price();
                    double ItemQty = item.getItem_qty();
                    double total = ItemPrice*ItemQty;

                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,ypos,bounds,String.format(round_off_value,total));


                    description = description.substring(25);

                    //after trim start processing of second line

                    if(description.length() <= 25){
                        //if only two line
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,description.trim());
                    }
                    else{
                        //if more than two line
                        String temp_description = description.substring(0,25);
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,temp_description.trim());

                        String temp_result_description = description.substring(25);
                        ypos=ypos+30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,ypos,bounds,temp_result_description.trim());

                    }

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


                Tax taxItem = new Tax();
                // Inclusive and exclusive are chosen here by tax_discount_method, not by
                // tax_method. The two fields are read separately.
                if (item.getTax_discount_method()==0){
                    //exclusive
                    order_exclusive_tax = order_exclusive_tax+item.getTax_value();
                    taxItem.setTax_inclusive(false);

                }else{
                    //inclusive tax
                    order_inclusive_tax = order_inclusive_tax + item.getTax_value();
                    taxItem.setTax_inclusive(true);
                }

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

                tm++;

            }


            //lets draw basic line
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");


            //total qty
            ypos=ypos+30;
            //printing order total to bitmap

            description="Total Qty";
            if(bol_lang.equalsIgnoreCase("1")){
                description=description+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else{
                description=description+":"+total_items_qty;
            }

            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,description);


            //printing amount to bitmap
            description = "Total Amount";
            if(bol_lang.equalsIgnoreCase("1")){
                description=description+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else{
                description = description+":";
            }

            ypos=ypos+30;
            // The Total Amount line is the subtotal plus item-level charges, both taken from
            // calculationObject, not from the totals summed in the loop above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,description+currency+" "+String.format(round_off_value,calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges()));


            if (calculationObject.getDiscount()!=0){
                ypos=ypos+30;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"Discount:"+currency+" "+ String.valueOf(calculationObject.getDiscount()));
            }

            String all_charges_string_n=calculationObject.getAll_charge_string().trim();
            if(!all_charges_string_n.isEmpty()){
                if(all_charges_string_n.endsWith(",")){
                    all_charges_string_n=all_charges_string_n.substring(0,all_charges_string_n.length()-1);
                }

                // A trailing comma is removed first so split does not yield an empty last entry.
                // Each charge line is drawn only when virtual charges are non-zero.
                String[] twoStringArray = all_charges_string_n.split(",", all_charges_string_n.length());

                for(int k=0;k<twoStringArray.length;k++){
                    String additional_charges=twoStringArray[k];
                    if(calculationObject.getVirtual_charges()!=0){
                        ypos=ypos+30;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,additional_charges);
                    }
                }
            }

            //showing all taxes
            if (is_dividable==1){
                ypos=ypos+30;
                //int seprate tax
                try {
                    // A divisible tax is printed as two equal halves labelled CGST and SGST. For
                    // example, 18% with 36 in tax prints 9% and 18 twice.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"CGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,(calculationObject.getOrder_level_total_taxes()/2)));

                    ypos=ypos+30;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,ypos,"SGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,(calculationObject.getOrder_level_total_taxes()/2)));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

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
            // For inclusive pricing, grand total = subtotal - discount + item charges + virtual
            // charges, with tax already inside the subtotal. For exclusive pricing, order-level
            // taxes are added on top of getGrandTotal. When round_off_check is 1, the result is
            // rounded to the nearest whole number.
            if(tax_method_per==1){
                order_total1=(calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
                grandTotal = (order_total1)+(calculationObject.getItemleveltotalCharges())+calculationObject.getVirtual_charges();
                if(round_off_check.equalsIgnoreCase("1")){
                    grandTotal=Math.round(grandTotal);
                }
            }else{
                order_total1=(float)(calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
                grandTotal = (order_total1)+(calculationObject.getOrder_level_total_taxes())+(calculationObject.getItemleveltotalCharges());

                //rounding
                if(round_off_check.equalsIgnoreCase("1")){
                    grandTotal=Math.round(grandTotal);
                }
            }


            //printing grand total text to bitmap
            description="Grand Total";
            if(bol_lang.equalsIgnoreCase("1")){
                description = description+": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else{
                description = description+":";
            }

            ypos=ypos+30;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,bounds,ypos,description+currency+" "+String.format(round_off_value,grandTotal));


            //lets draw basic line
            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");


            //for customer details
            try{
                // A missing customer object or name throws inside this try, so the customer block
                // is simply skipped.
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

            ypos=ypos+30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,ypos,bounds,"------------------------------------------------------------------------------------------");



            try {
                if(show_upi.equals("1")){
                    ypos=ypos+20;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Scan & pay through any UPI App");

                    String description1="You are paying to "+name.toLowerCase();

                    //get qr code

                    QRCode qrCode=new QRCode();

                    // The QR payload carries the grand total as it was computed above, after any
                    // rounding, so the amount scanned matches the printed total.
                    String upi_v=qrCode.getUPIString(upi_id,name,"123",description1,String.valueOf(grandTotal),currency_code);

                    QRCodeModel qrCodeModel= qrCode.genrateQRCode(upi_v);

                    // The QR bitmap is drawn at this ypos, but ypos is not advanced by the QR's
                    // height. The extra 400 px of bottom padding when UPI is shown makes room for
                    // it.
                    ypos=ypos+10;
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),200,ypos,null);

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            //footer note
            if(footer_note!=null){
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
            canvasFormatting.textNormalTwentyCenter(paint,canvas,limit,ypos,"Powered By Ledgerly (V.10.6.96)");

        }

        //extra space at the bottom of the bill
        try{
            if(show_upi.equals("1")){
                ypos=ypos+400;
            }else{
                ypos=ypos+200;
            }
        }catch (Exception e){
            ypos=ypos+200;
            e.printStackTrace();
        }

        // The payment mode is reset to Cash after every print, even when there are no items, so a
        // mode chosen for one quick bill does not carry over to the next.
        SharedPref.write("qb_payment","Cash");

        // The bitmap was allocated with the estimated height; reconfigure trims it to the final
        // ypos so no trailing blank paper prints. Reconfigure cannot grow past the original
        // allocation, so if ypos exceeds final_size this call fails rather than extending the
        // page.
        bitmap.reconfigure(565,ypos,
                Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        usbBillQRcode.setBill_bitmap(bitmap);

        return usbBillQRcode;
    }

}
