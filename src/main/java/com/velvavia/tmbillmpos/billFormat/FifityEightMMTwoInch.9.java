package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FifityEightMMTwoInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    @Override
    public int writeAdvanceBillingPrint(Context context,
                                    MposRepository mposRepository1,
                                    ArrayList<tmpos_kot_items> kot_items_list,
                                    OutputStream outputStream,
                                    String discount_type,
                                    float discount_rate,
                                    int flag,
                                    String action_string,
                                    float Order_subtotal,
                                    float Order_total,
                                    float Order_Tax,
                                    String Order_Discount,
                                    int tax_discount_method,
                                    String all_charge_string,
                                        int print_support){
        this.mposRepository = mposRepository1;
        this.os = outputStream;
        this.os1 = outputStream;
        currency = SharedPref.read("currency", null);


        String logo_image = SharedPref.read("logo_image",null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String dining = action_string;
        String bol_lang =  SharedPref.read("both_lang","0");
        String table_Name = SharedPref.read("table_name", "");
        String tableID = SharedPref.read("table_id", "");
        String storeName = SharedPref.read("store_name", "");
        String storeAddress = SharedPref.read("user_line_1", "");
        String userName = SharedPref.read("username", "");
        String storePhone = SharedPref.read("store_phone", "");
        String store_email = SharedPref.read("stores_email","");
        String store_website =SharedPref.read("stores_website","");
        String field_1 =SharedPref.read("field1","");
        String field_2 =SharedPref.read("field2","");
        String field_3 =SharedPref.read("field3","");
        String field_4 =SharedPref.read("field4","");
        String field_5 =SharedPref.read("field5","");
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upiID = SharedPref.read("upi_id", null);
        String show_upi =   SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String round_off_item_seq = "1";
        String show_order_id = SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq_number = SharedPref.read("item_seq", "0");

        Rect bounds = new Rect();

        int size = kot_items_list.size();
        int size_p = size * 50;
        int final_size = 0;
        if(show_upi.equals("1")) {
              final_size = size_p + 2000;
        }else{
            final_size = size_p + 1500;
        }

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x_position = canvas.getWidth() / 2;
        int y_position = line_spacing;


        if (kot_items_list.size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            //image settings*******************************************************************************************************************************************
            try {
                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                                myBitmap, 200, 200, true);
                        canvas.drawBitmap(resizedBitmap, 100, y_position, null);
                        y_position = y_position + 250;
                    }
                }
            } catch (Exception ex) {

            }
            if (flag == 1) {
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position,y_position,"Customer Copy");

            }

            //brand name
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");

                if(show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")){
                    if(brand_name.trim().length() <= 19){

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,brand_name.toUpperCase());

                    }else{
                        y_position = y_position + line_spacing;
                        int start = 0, end = 19;
                        String band_name = brand_name.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,band_name.toUpperCase());

                        y_position = y_position + line_spacing;
                        start = 19;
                        brand_name = brand_name.substring(start);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,brand_name.toUpperCase());
                    }
                }
            }catch (Exception ex){

            }
            //storename
            try {


                if (SharedPref.read("show_store_name", 0) == 1  && !storeName.isEmpty() && !storeName.equals("null")) {


                    if (storeName.trim().length() <= 19) {

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,storeName.toUpperCase());

                    } else {
                        int start = 0, end = 19;
                        y_position = y_position + line_spacing;
                        String store_name = storeName;
                        // the store name keeps only its first 19 characters from here on
                        storeName = storeName.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,storeName.toUpperCase());
                        y_position = y_position + line_spacing;
                        store_name = store_name.substring(start+19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,store_name.toUpperCase());
                    }
                }
            }catch (Exception ex){

            }




            //alternative outlet name
            try {

                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");

                if(show_brand_alternat_name.equalsIgnoreCase("1") && alternative_store_name != null && !alternative_store_name.isEmpty()){
                    if(alternative_store_name.trim().length() <= 19){

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name.toUpperCase());

                    }else{
                        y_position = y_position + line_spacing;
                        int start = 0, end = 19;
                        String alternative_store_name1 = alternative_store_name.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name1.toUpperCase());

                        y_position = y_position + line_spacing;
                        start = 19;
                        alternative_store_name = alternative_store_name.substring(start);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name.toUpperCase());
                    }
                }


            }catch (Exception ex){
                ex.printStackTrace();
            }
            // address
            try {
                if (!storeAddress.isEmpty() && !storeAddress.equals("null")) {
                    if (storeAddress.length() < 35) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,storeAddress);

                    } else {
                        y_position = y_position + line_spacing;
                        String store_add = storeAddress.substring(0,35);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_add);
                        y_position = y_position + line_spacing;
                        store_add = storeAddress.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_add);
                    }
                }
            }catch (Exception ex){

            }

            //Store Note
            if(store_note != null) {
                try {
                    if(!store_note.equals("null")){
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_note);
                    }
                }catch (Exception ex){

                }
            }
            //custom field start
            if(field_1 != null) {
                if (!field_1.isEmpty() && !field_1.equals("null")) {
                    try{
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_1);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_2 != null) {
                if (!field_2.isEmpty() && !field_2.equals("null")) {
                    try {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_2);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_3 != null) {
                if (!field_3.isEmpty() && !field_3.equals("null")) {
                    try{
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_3);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_4 != null) {
                if (!field_4.isEmpty() && !field_4.equals("null")) {
                    try {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_4);

                    }catch (Exception ex){

                    }
                }
            }
            //custom field end
            //FSSAI Start
            if(field_5 != null) {
                try {
                    if(!field_5.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"FSSAI No "+ field_5);

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            //FSSAI End
            //cont no, email and website
            if (storePhone != null && !storePhone.equals("null")) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Contact No : " + storePhone);

            }
            if (store_email != null && !store_email.equals("null")) {
                y_position = y_position + line_spacing;

                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Email : " + store_email);



            }
            if (store_website != null && !store_website.equals("null")) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Website : " + store_website);


            }
            //order date and order  D & T
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position, y_position, dining);



            String tableId = tableID;
            String orderId = mposRepository.getBillNumber(1, Integer.parseInt(tableId));
            tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(orderId);
            if (!orderId.equals("0")&&!orderId.isEmpty()) {
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position, y_position, "Bill No  : " + String.valueOf(tmpos_order2.getBill_number()));

                if (show_order_id.equalsIgnoreCase("1")) {
                    y_position = y_position + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position, "Order Id : " + orderId);


                }

            }
            //table and user
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");

            if (table_Name.length() > 5) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"Table :" + table_Name);

                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"User  :" + userName);

            } else {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"Table :" + table_Name + "       User :" + userName);


            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");



            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"Item                               Qty      Rate  " +
                    "  Total ");

            if(bol_lang.equalsIgnoreCase("1")){
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");


            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");

            Iterator<tmpos_kot_items> kotIterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> tempVItemIterator = kot_items_list.iterator();
            double Item_total = 0;
            double taxTotal = 0;

            tmpos_kot_items itemVModel1;
            tmpos_kot_items itemVModel11 = tempVItemIterator.next();
            int taxMethodFlag = itemVModel11.getItem_tax_method();//0-exc,1-inc
            int is_dividable = itemVModel11.getItem_is_devidable();
            float tax_per = itemVModel11.getItem_tax_per();
            itemVModel11.getTax_discount_method();
            itemVModel11.getItem_tax_name();

            float itemCount = 0;
            int count = 1;
            while (kotIterator.hasNext()){
                String item_count = String.valueOf(count);
                itemVModel1 = kotIterator.next();
                int item_dis_status = itemVModel1.getDisc_available();
                int item_Dis_Type = itemVModel1.getDiscount_type();
                itemVModel1.getDiscount_name();
                double discounted_price = itemVModel1.getDiscounted_price();
                double dis_rate = itemVModel1.getDiscount_rate();
                tmpos_orderchild_charges charge_obj =  itemVModel1.getTmpos_orderchild_charges();
                float itemQty = itemVModel1.getQuantity();
                double item_total2 = itemVModel1.getItem_price() * itemQty;
                double item_tax_value = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                itemCount = itemCount + itemVModel1.getQuantity();
                Item_total = Item_total + item_total2;
                taxTotal = taxTotal + item_tax_value;
                String item_name2;
                if(item_seq_number.equalsIgnoreCase(round_off_item_seq)) {
                    item_name2 = itemVModel1.getItem_name();
                }else{
                    item_name2 = item_count+"."+itemVModel1.getItem_name();
                }
                String item_name = item_name2;
                Log.d("dylen", String.valueOf(item_name.length()));

                if (item_name.length() <=19) {
                    String item_name1 = item_name.trim();
                    int extra_spaces = 19 -item_name1.length();
                    for(int i=0;i<extra_spaces;i++){
                        item_name1 = item_name1 +" ";
                    }
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,item_name1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,220, y_position,bounds,String.valueOf(itemVModel1.getQuantity()));
                    if(item_dis_status == 1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getSale_price()));


                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()));


                    }


                    canvasFormatting.textNormalTwentyLeft(paint,canvas,320, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()*itemVModel1.getQuantity()));
                   if(item_dis_status == 1) {
                       String dis_print;
                       if(item_Dis_Type == 1) {
                           if (dis_rate > 0) {
                               dis_print =  "Discount::("+dis_rate+"%)";
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                           }
                       }else{
                           if (dis_rate > 0) {
                               dis_print =  "Discount::("+dis_rate+")";
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                           }
                       }
                   }

                   if(charge_obj != null){

                       y_position = y_position + line_spacing;
                       String charge_title = charge_obj.getCharge_title();
                       double charge_amount = charge_obj.getCharge_amount();
                       String charge_print = charge_title+"-"+charge_amount*itemVModel1.getQuantity();
                       canvasFormatting.textNormalEighteenLeft(paint,canvas, y_position,bounds,charge_print.trim());

                   }

                } else {
                    int startIndex = 0, endIndex = 19;
                    String str = item_name;
                    String substring = item_name.substring(startIndex, endIndex);
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, substring.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,220, y_position,bounds,String.valueOf(itemVModel1.getQuantity()));
                    if(item_dis_status == 1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getSale_price()));


                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()));


                    }
                     canvasFormatting.textNormalTwentyLeft(paint,canvas,320, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()*itemVModel1.getQuantity()));


                    if (str.length() >= 58) {
                        String substring1 = str.substring(endIndex, 58);
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, substring1.trim());


                       if (str.length() <= 78) {
                           startIndex = 58;
                           String item_name11 = str.substring(startIndex);

                           y_position = y_position + line_spacing;
                           canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, item_name11.trim());

                       }else{

                           if(str.length() >= 90) {
                               startIndex = 58;
                               endIndex = 90;
                               String new_item_n1 = str.substring(startIndex, endIndex);
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, new_item_n1.trim());

                               startIndex = 90;
                               String str3 = item_name.substring(startIndex);
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, str3.trim());
                           }

                       }
                    }else {
                       startIndex = 19;
                       String otherItemName = str.substring(startIndex);

                       y_position = y_position + line_spacing;
                       canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, otherItemName.trim());
                   }

                    if(item_dis_status == 1) {
                        String dis_print;
                        if(item_Dis_Type == 1) {
                            if (dis_rate > 0) {
                                dis_print =  "Discount::("+dis_rate+"%)";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                            }
                        }else{
                            if (dis_rate > 0) {
                                dis_print =  "Discount::("+dis_rate+")";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                            }
                        }


                    }

                    if(charge_obj != null){

                        y_position = y_position + line_spacing;
                        String charge_title = charge_obj.getCharge_title();
                        double charge_amount = charge_obj.getCharge_amount();
                        String charge_print = charge_title+"-"+charge_amount*itemVModel1.getQuantity();
                        canvasFormatting.textNormalEighteenLeft(paint,canvas, y_position,bounds,charge_print.trim());

                    }

                }
                count = count + 1;
            }

            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");


            //Line Two
            y_position = y_position + line_spacing;
            String calcu = "Total Qty";
            if(bol_lang.equalsIgnoreCase("1")) {
                calcu = calcu + ":اجمالي الكمية " + itemCount;
            }else{
                calcu = calcu + ":" + itemCount;
            }
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,""+calcu);
            tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(orderId));

            String ttl_amt = "Total Amount";
            if(bol_lang.equalsIgnoreCase("1")) {
                ttl_amt = ttl_amt + ":اجمالي الكمية ";
            }else{
                ttl_amt =  ttl_amt + ":";
            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                    ttl_amt + currency + " " + String.format(round_off_value, newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges()));


            if (newOrderObject.getDiscount() != null) {
                if (Float.parseFloat(newOrderObject.getDiscount()) != 0) {
                    if(newOrderObject.getCouponDiscounttotal() != 0.0f){
                        float totalDiscount = Float.parseFloat(newOrderObject.getDiscount());
                        float couponDiscount = newOrderObject.getCouponDiscounttotal();

                        // Calculate the actual discount by subtracting the coupon discount
                        float actualDiscount = totalDiscount - couponDiscount;
                        if (actualDiscount != 0) {
                            y_position = y_position + line_spacing;
                             canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Discount:" + currency + " " + String.format(round_off_value, actualDiscount));

                        }
                    }else {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                                "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(newOrderObject.getDiscount())));
                    }
                }
            }

            try {

                if (newOrderObject.getCouponDiscounttotal() != 0.0f) {
                    y_position = y_position + 30;

                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                            "Coupon Discount:" + currency + " " + String.format(round_off_value, newOrderObject.getCouponDiscounttotal()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //show additional charge
            if (!all_charge_string.isEmpty()) {
                String all_charge_string1 = all_charge_string.trim();

                if(all_charge_string1.endsWith(",")){
                    all_charge_string1 = all_charge_string1.substring(0,all_charge_string1.length()-1);
                }

                String[] twoStringArray = all_charge_string1.split(",", all_charge_string1.length());
                for (int i = 0; i < twoStringArray.length; i++) {

                    String additional_charges = twoStringArray[i];
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas,  bounds, y_position,additional_charges);

                }
            }
            //gst or normal
            if (is_dividable != 1) {
                if (taxMethodFlag == 1) {

                    if(tax_per != 0.0f){
                        y_position = y_position + line_spacing;

                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Total Tax(inc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));

                    }


                } else {

                    if(tax_per != 0.0f){
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Total Tax(exc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));

                    }
                }
            } else {

                //split the order tax into equal CGST and SGST halves
                try {


                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "CGST("+ tax_per/2 + "%):" + currency + " " + String.format(round_off_value,(newOrderObject.getOrder_level_total_taxes()) / 2));
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "SGST("+ tax_per/2 + "%):" + currency + " " + String.format(round_off_value,(newOrderObject.getOrder_level_total_taxes()) / 2));


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            String grand_total = "Grand Total";
            if(bol_lang.equalsIgnoreCase("1")) {
                grand_total = grand_total + ": المجموع الإجمالي ";
            }else{
                grand_total = grand_total +":" ;
            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, grand_total + currency + " " + String.format(round_off_value,newOrderObject.getOrder_total()));


            if(flag != 1) {
                List<tmpos_order_payment> orderPaymentVModels = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(orderId));




                StringBuilder paymentModeBuilder = new StringBuilder("(");

                for(tmpos_order_payment orderPaymentVModel : orderPaymentVModels){

                     paymentModeBuilder.append(orderPaymentVModel.getPayment_option()).append(":").append(currency).append(" ");
                     paymentModeBuilder.append(String.format(round_off_value,orderPaymentVModel.getAmount())).append(",");
                }
               paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
               y_position = y_position + line_spacing+line_spacing;
            }

            //check for customer details and add
            try {
                if(!newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position, bounds, "Customer :" + newOrderObject.getCust_name());


                    y_position = y_position + line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_position, bounds, "Phone    : " + newOrderObject.getPhone());

                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

                }
            }catch (Exception e){

            }


            //end
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

            //uPI
            try {
                if (show_upi.equals("1")) {

                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, "Scan & pay through any UPI App");
                    String note = "You are paying to "+storeName.toLowerCase();
                    QRCode qrCode = new QRCode();
                    String upiString = qrCode.getUPIString(upiID,storeName,"123",note,String.valueOf(newOrderObject.getOrder_total()),currency_code);



                    QRCodeModel codeModel = qrCode.genrateQRCode(upiString);
                    canvas.drawBitmap(codeModel.getQrcodebitmap(),100,y_position,null);
                    Log.d("canh", String.valueOf("786"));
                    y_position = y_position + 350;
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap,y_position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("canh", String.valueOf(canvas.getHeight()));
                    y_position = y_position + 50;
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap,y_position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //footer note
            if(footer_note != null) {
                if(!footer_note.equals("null")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, footer_note);
                }

            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

            //tmbill_note_part
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, "Powered By TMBill (V.10.6.96)");


            //Cutter
            fontStyleSelection.feedCut(this.os);


        }else {
            return 1;
        }
        return 1;
    }
}
