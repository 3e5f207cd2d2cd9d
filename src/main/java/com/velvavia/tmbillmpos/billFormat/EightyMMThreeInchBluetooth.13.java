package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders a kitchen order ticket onto a 565-pixel-wide bitmap and sends it to the printer stream
 * as one raster image.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection{
    MposRepository mposRepository;
    OutputStream os;
    String currency="";

    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String forwho, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        currency=SharedPref.read("currency",null);
        //declaring class object
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        String store_name=SharedPref.read("store_name",null);
        Rect bounds = new Rect();
        int size=onlineOrderModel.getTmpos_order_child().size();
        // The canvas height is fixed before drawing: 50 px per item plus 1100 px for headers,
        // notes and customer lines. For example, 4 items give 1300 px. Options, notes and wrapped
        // names also use rows, so a long ticket can run past this height.
        int final_size=(size*50)+1100;
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x= 0;
        int y=0;
        x = canvas.getWidth() / 2;
        y= line_spacing;
        // An order with no items prints nothing and still reaches the return of 1. The paper is
        // not cut in that case either.
        if(onlineOrderModel.getTmpos_order_child().size()!=0){

            MyUtility myUtility=new MyUtility();
            // The result of this call is discarded.
            String.valueOf(myUtility.getOrderId());
            if(onlineOrderModel.getBilling_type()==8){
                y=y+line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,"Digital order KOT");
            }else{
                y=y+line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,forwho+" order KOT");
            }
            try {
                if(SharedPref.read("show_store_name",0)==1){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // A null delivery type throws here and is swallowed, so the delivery line is
                // simply omitted.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")){
                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,onlineOrderModel.getDelivery_type());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try{
                // A literal "null" string is treated the same as a missing table or room number.
                // Table takes precedence over room.
                if(onlineOrderModel.getTable_no()!=null &&!onlineOrderModel.getTable_no().equalsIgnoreCase("null")){
                    y=y+line_spacing;
                    String table_room_name="DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,table_room_name);
                }else if(onlineOrderModel.getRoom_no()!=null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")){
                    y=y+line_spacing;
                    String table_room_name="DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,table_room_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            y=y+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,onlineOrderModel.getOrderDateTime());
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y=y+line_spacing;
            // Billing type 107 also prints the external order id. It needs getExtra_details() to
            // be non-null, and there is no catch around this call.
            if (onlineOrderModel.getBilling_type() == 107){
                canvasFormatting.textNormalTwentyFiveCenter(paint,canvas,x,y,"Order Id  :"+onlineOrderModel.getOrder_id() +" Ex-Oid:"+onlineOrderModel.getExtra_details().getExternal_order_id());
                y=y+line_spacing;
            }else {
                canvasFormatting.textNormalTwentyFiveCenter(paint,canvas,x,y,"Order Id  :"+onlineOrderModel.getOrder_id());
                y=y+line_spacing;
            }
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Item Name                                                         Qty");
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");

            int add_flag=0;
            int remove_flag=0;
            StringBuilder add_option = null;
            StringBuilder remove_option = null;
            int counter=1;
            int rest=0;

            for (DigitalOrderItem item: onlineOrderModel.getTmpos_order_child()){

                String count_very=String.valueOf(counter);
                String nameWithDetail = count_very +"."+ item.getTitle();

                // For billing type 4, when an item has options, the bracketed parts and everything
                // after the first line break are removed from the title. The options are printed
                // on their own lines below the item instead.
                if (onlineOrderModel.getBilling_type() == 4 && !item.getOrder_child_options().isEmpty()){
                    nameWithDetail = nameWithDetail.replaceAll("\\s*\\(.*?\\)", "").trim();
                    nameWithDetail = nameWithDetail.split("\\n")[0].trim();
                }

                // add_flag and remove_flag start at 0 and are never set in this method, so none of
                // these branches run. If they are ever set, add_option and remove_option must be
                // non-null first, or length() throws.
                if (add_flag == 1 && add_option.length() != 0 && remove_flag == 1 && remove_option.length() != 0){
                    nameWithDetail = nameWithDetail + "(ADD-" + add_option + "(REMOVE-" + remove_option;
                }else if(add_flag == 1 && add_option.length() != 0){
                    nameWithDetail = nameWithDetail +"(ADD-" + add_option ;
                } else if (remove_flag == 1 && remove_option.length() != 0) {
                    nameWithDetail = nameWithDetail + "(REMOVE-" + remove_option;
                }

                // 35 characters is treated as the width of the name column. The quantity is drawn
                // separately at x=500, so the name must not run into it. The padding added here is
                // removed again by trim() before drawing.
                if (nameWithDetail.length() <=35){
                    nameWithDetail = nameWithDetail.trim ();
                    rest = 35 - nameWithDetail.length ();
                    for (int l = 0; l < rest; l++) {
                        nameWithDetail = nameWithDetail + " ";
                    }
                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,500,y,bounds,String.valueOf(item.getQuantity()).trim());

                    if (item.getOrder_child_options().size() > 0){
                        for (Order_child_option ordz:item.getOrder_child_options()){
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,ordz.getQty().intValue()+"x"+ordz.getTitle());
                        }
                    }

                    // The item note is skipped for billing type 4, when it is empty, and when it
                    // is the literal text "null".
                    if (onlineOrderModel.getBilling_type() != 4 && !item.getItem_note().isEmpty() && !item.getItem_note().equalsIgnoreCase("null")){
                        y=y+line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,"(Note:"+item.getItem_note()+")");
                    }
                }else{
                    // name longer than 35 characters: split it over multiple lines
                    String firstEntry=nameWithDetail.substring(0,35);
                    nameWithDetail = nameWithDetail.substring(35);

                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,firstEntry.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,500,y,bounds,String.valueOf(item.getQuantity()).trim());

                    try {
                        if (nameWithDetail.length() <= 35) {
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                        }else{
                            String secondEntry=nameWithDetail.substring(0,35);
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,secondEntry.trim());
                            String thirdEntry=nameWithDetail.substring(35);
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,thirdEntry.trim());
                        }

                        if (item.getOrder_child_options().size() > 0){
                            for (Order_child_option ordz:item.getOrder_child_options()){
                                y=y+line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,ordz.getQty().intValue()+"x"+ordz.getTitle());
                            }
                        }

                        if (onlineOrderModel.getBilling_type() != 4 && !item.getItem_note().isEmpty() && !item.getItem_note().equalsIgnoreCase("null")){
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,"(Note:"+item.getItem_note()+")");
                        }
                    }catch (Exception e){
                        y=y+line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                    }
                }

                counter++;
            }

            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");

            // order note, payment mode and customer details
            try {
                // A null instructions value throws, and the empty catch skips the whole note
                // block. Notes over 50 characters are split at 50 and 100. The dashed separator
                // after the note is drawn only in the long case.
                if(onlineOrderModel.getInstructions().trim().length()<=50){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Note: "+onlineOrderModel.getInstructions());

                }
                else{
                    String first=onlineOrderModel.getInstructions();
                    String first1=first;
                    String first2=first;
                    y=y+line_spacing;
                    String noteFirstLine= first.substring(0,50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Note: "+noteFirstLine);
                    // Notes of 51–100 characters get exactly one more line. Longer notes go to the
                    // block below, which ends with an unbounded third line.
                    if(first1.length()<=100){
                        y=y+line_spacing;
                        String noteSecondLine= first.substring(50,first.length());
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,noteSecondLine);
                    }
                    if(first2.length()>100){
                        y=y+line_spacing;
                        String noteMiddleLine= first2.substring(50,100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,noteMiddleLine);
                        y=y+line_spacing;
                        String thirdPart= first2.substring(100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,thirdPart);
                    }
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
                }

            }catch (Exception e){
            }
            y=y+line_spacing;
            try{
                // Only the first payment is shown. An empty or null payment list leaves the line
                // blank, but the row is still used.
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Payment Mode :"+((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option());
            }catch (Exception e){

            }
            try{
                // Phone and address are printed only when a customer name is present. The second
                // address line takes precedence over the first.
                if (onlineOrderModel.getCust_name() != null){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Customer :"+onlineOrderModel.getCust_name());
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Phone    : "+onlineOrderModel.getPhone());
                    if (onlineOrderModel.getLine_2() != null){
                        y=y+line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Address  : "+onlineOrderModel.getLine_2());
                    }else if (onlineOrderModel.getLine_1() != null){
                        y=y+line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Address  : "+onlineOrderModel.getLine_1());
                    }

                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
                }

            }catch (Exception e){

            }
            // Adds 50 px of blank margin below the last line before printing.
            y=y+50;

            // The height passed to the printer is clamped to the bitmap height. Anything drawn
            // below final_size was never on the canvas, and sending more rows than the bitmap
            // holds would read past its end.
            if(y>final_size) {
                int ad = y - final_size;
                y = y - ad;
            }

            // Print support 1 sends an ESC raster bitmap. Every other value uses printImage8.
            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, y);
                }else if (print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, y, 1));
                }else{
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, y);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                FontStyleSelection.cutPaper(os);
            }
        }
        // Always returns 1, whether or not anything was printed.
        return 1;
    }

}
