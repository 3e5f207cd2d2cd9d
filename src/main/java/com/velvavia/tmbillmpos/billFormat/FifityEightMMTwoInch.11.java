package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders kitchen order tickets as a 400 px wide bitmap and hands it to
 * FontStyleSelection.printImage7 on the given stream. Both print methods use the same layout: item
 * lines of at most 35 characters with the quantity drawn at x = 330, and instructions wrapped in
 * 50-character chunks.
 */
public class FifityEightMMTwoInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os,os1;
    String  currency = "";
    @Override
    public int printOnlineKOT(Context context,MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {
        // os and os1 refer to the same stream.
        this.mposRepository=mposRepository;
        this.os=outputStream;
        this.os1=outputStream;
        this.currency = SharedPref.read("currency",null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();
        int final_size = 0;
        // The bitmap height is fixed before drawing: 500 px plus 50 px per item. For example, 3
        // items give 650 px. Wrapped names, option lines and long instructions add rows beyond
        // this estimate.
        final_size = 500 + ((onlineOrderModel.getJsonData().getOrder().getItems().size())*50);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Vertical step between rows. It defaults to 30 px when the preference is unset.
        int ySpace = SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        int xPos = ((width - 0) / 2);
        int yPos = ySpace;

        // An order with no items skips all drawing and sends nothing to the printer.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size() !=0){
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());


            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Online KOT");

            String storeName= SharedPref.read("store_name",null);
            try {
                int show_store_name =SharedPref.read("show_store_name",0);
                if(show_store_name ==1){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, storeName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());



            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + ySpace;



            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Customer  :"+onlineOrderModel.getJsonData().getCustomer().getName());
            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Platform  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());

            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "Item Name                                             Qty");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            String item_name,option_title;
            StringBuilder  addons = null;
            StringBuilder  removable = null ;
            int k = 1;
            for (Item item : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String no = String.valueOf(k);

                try {
                    addons = new StringBuilder();
                    for(OptionsToAdd add_opt: item.getOptionsToAdd()){
                        option_title = add_opt.getTitle();

                        addons.append(option_title).append(",");
                    }
                    // Drops the trailing comma. If there are no options, length is 0 and
                    // deleteCharAt(-1) throws. The catch below then leaves addons empty, so no ADD
                    // suffix is added. A null option list ends the same way.
                    addons.deleteCharAt(addons.length() - 1);
                    // The closing parenthesis pairs with the "(ADD-" prefix added when the item
                    // name is built.
                    addons.append(")");

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    removable = new StringBuilder();
                    for(OptionsToRemove remove_opt: item.getOptionsToRemove()){
                        option_title = remove_opt.getTitle();
                        removable.append(option_title).append(",");
                    }
                    // Same rule as for addons: an empty or null remove list leaves removable
                    // empty, and no REMOVE suffix is printed.
                    removable.deleteCharAt(removable.length() - 1);
                    removable.append(")");

                }catch (Exception e){
                    e.printStackTrace();
                }

                item_name = no+"."+item.getTitle();
                // The suffixes depend on which lists are non-empty: only ADD, only REMOVE, or ADD
                // followed by REMOVE. When both are empty the name is printed bare.
                if((addons!=null && addons.length() != 0) && (removable==null || removable.length() == 0)){
                    item_name +="(ADD-"+addons;
                }else if((addons==null || addons.length() == 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(REMOVE-"+removable;
                }else if((addons!=null && addons.length() != 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(ADD-"+addons+"(REMOVE-"+removable;
                }

                // Names of up to 35 characters fit on one line. The quantity is always drawn at
                // the fixed x = 330, so its column does not depend on the text length.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int k1 =  35-item_name.length();
                    for (int i = 0; i < k1; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());
                }else if (item_name.length() > 35) {
                    String first_name = item_name;
                    item_name = item_name.substring(0, 35);
                    // The second line starts at index 32, so characters 32 to 34 appear on both
                    // lines. For example, a 40-character name prints 0 to 34 and then 32 to 39.
                    String second = first_name.substring(32);
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, second.trim());
                }

                k++;
            }

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");

            try{
                // Instructions of up to 50 characters (after trimming) take one line. Longer ones
                // split at 50 and 100, and everything past 100 goes on a third line. Null
                // instructions throw, the empty catch swallows it, and nothing is printed.
                if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50){
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                }else  {
                    String msg = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String msg1 = msg;
                    String msg2 = msg;
                    String first_msg = null;
                    String second_msg = null;
                    String third_msg = null;
                    yPos = yPos + ySpace;
                    first_msg = msg.substring(0,50);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,first_msg );

                    // Second line holds characters 50 to 100
                    yPos = yPos + ySpace;
                    // Math.min keeps the end index in range for text between 51 and 100 characters
                    // long.
                    second_msg = msg1.substring(50,Math.min(msg1.length(),100));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,second_msg );
                    if(msg2.length() >100){
                        yPos = yPos + ySpace;
                        third_msg = msg2.substring(100);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,third_msg );
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            // Adds a 50 px margin below the last row. This yPos is passed along with the bitmap to
            // printImage7.
            yPos = yPos + 50;
            try {
                fontStyleSelection.printImage7("Hello World", os, myBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns 1 in every case, including an empty order for which nothing was printed.
        return 1;
    }

    @Override
    public int printDigitalKOT(Context context,MposRepository mposRepository, data onlineOrderModel, OutputStream outputStream, String store_type,int print_support) {
        this.mposRepository=mposRepository;
        this.os=outputStream;
        this.os1=outputStream;
        this.currency = SharedPref.read("currency",null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();
        int final_size = 0;
        // The base height is 700 px here, larger than the online KOT's 500 px, because this ticket
        // adds delivery, table, payment and customer rows. Each item still adds only 50 px.
        final_size = 700 + ((onlineOrderModel.getTmpos_order_child().size())*50);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int ySpace = SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        int xPos = ((width - 0) / 2);
        int yPos = ySpace;

        if(onlineOrderModel.getTmpos_order_child().size() !=0){

            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());


            yPos = yPos + ySpace;
            // Billing type 8 gets a fixed "Digital order" heading. Every other type is titled with
            // store_type.
            if(onlineOrderModel.getBilling_type() ==8){
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Digital order KOT");
            }else {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, store_type+" order KOT");
            }

            String storeName= SharedPref.read("store_name",null);
            try {
                int show_store_name =SharedPref.read("show_store_name",0);
                if(show_store_name ==1){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, storeName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Dine-in orders show no delivery-type row. A null delivery type throws inside the
                // try and the row is skipped.
                if(!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getDelivery_type());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {

                // The literal text "null" counts as absent, just like a null value. A table number
                // takes precedence, and the room number is printed only when there is no table.
                if ((onlineOrderModel.getTable_no() != null) && (!onlineOrderModel.getTable_no().equalsIgnoreCase("null"))) {
                    yPos = yPos + ySpace;
                    String table_room_name = "DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, table_room_name);
                } else if ((onlineOrderModel.getRoom_no() != null) && (!onlineOrderModel.getRoom_no().equalsIgnoreCase("null"))) {
                    yPos = yPos + ySpace;
                    String table_room_name = "DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, table_room_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getOrderDateTime());

            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // Billing type 107 also prints the external order id on a second line.
            if(onlineOrderModel.getBilling_type() ==107){

                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : "+onlineOrderModel.getOrder_id());
                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, " Ex-Oid:"+onlineOrderModel.getExtra_details().getExternal_order_id());
            }else {
                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  :"+onlineOrderModel.getOrder_id());
            }
            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "Item Name                                             Qty");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            StringBuilder  addons = null;
            StringBuilder  removable = null ;
            int k = 1;
            for (DigitalOrderItem item : onlineOrderModel.getTmpos_order_child()) {

                String no = String.valueOf(k);

                // addons and removable are reset to null for each item, so none of the suffix
                // branches below fire here. Options are instead listed on their own lines as
                // quantity x title.
                addons = null;
                removable = null;



                String item_name = no+"."+item.getTitle();


                if((addons!=null && addons.length() != 0) && (removable==null || removable.length() == 0)){
                    item_name +="(ADD-"+addons;
                }else if((addons==null || addons.length() == 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(REMOVE-"+removable;
                }else if((addons!=null && addons.length() != 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(ADD-"+addons+"(REMOVE-"+removable;
                }

                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int k1 =  35-item_name.length();
                    for (int i = 0; i < k1; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    if(item.getOrder_child_options().size()>0){
                        for (Order_child_option orderChildOption : item.getOrder_child_options()) {
                            yPos = yPos + ySpace;
                            // The option quantity is truncated by intValue, so 1.5 prints as 1.
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }
                    //Note
                    if(!item.getItem_note().isEmpty()){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + item.getItem_note() + ")");
                    }
                }else if (item_name.length() > 35) {
                    String first_name = item_name;
                    item_name = item_name.substring(0, 35);
                    String second = first_name.substring(32);
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, second.trim());
                    if(item.getOrder_child_options().size()>0){
                        for (Order_child_option orderChildOption : item.getOrder_child_options()) {
                            yPos = yPos + ySpace;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }
                    //Note
                    if(!item.getItem_note().isEmpty()){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + item.getItem_note() + ")");
                    }
                }

                k++;
            }

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");

            try{
                // Same 50/100 wrapping as the online KOT. Only the first chunk carries the "Note:"
                // prefix, and the text is drawn bold at size twenty.
                if(onlineOrderModel.getInstructions().trim().length() <= 50){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Note:" + onlineOrderModel.getInstructions());
                }else  {
                    String msg = onlineOrderModel.getInstructions();
                    String msg1 = msg;
                    String msg2 = msg;
                    String first_msg = null;
                    String second_msg = null;
                    String third_msg = null;
                    yPos = yPos + ySpace;
                    first_msg = msg.substring(0,50);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Note:" +first_msg );

                    // Second line holds characters 50 to 100
                    yPos = yPos + ySpace;
                    second_msg = msg1.substring(50,Math.min(msg1.length(),100));
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,second_msg );
                    if(msg2.length() >100){
                        yPos = yPos + ySpace;
                        third_msg = msg2.substring(100);
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,third_msg );
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            //Payment Details
            yPos = yPos + ySpace;
            try {
                // Only the first payment entry is shown. An empty or null payment list throws
                // inside the try, and the row stays blank.
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Payment Mode :"+((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option());
            }catch (Exception e){
            }

            try {
                // The customer block appears only for a non-empty name. A null name throws and the
                // block is skipped entirely.
                if(!onlineOrderModel.getCust_name().equals("")){
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Customer :"+onlineOrderModel.getCust_name());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Phone    : "+onlineOrderModel.getPhone());

                    // Only one address line is printed: line_1 when it is non-null, otherwise
                    // line_2.
                    if(onlineOrderModel.getLine_1() !=null){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Address    : "+onlineOrderModel.getLine_1());
                    }else if(onlineOrderModel.getLine_2() !=null) {
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Address    : "+onlineOrderModel.getLine_2());
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            try {
                // As in the online KOT, a 50 px bottom margin is added before printing.
                yPos = yPos + 50;
                fontStyleSelection.printImage7("Hello World", os, myBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

}
