package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

// Renders kitchen order tickets onto a bitmap for two inch printers and sends them to the printer.
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    /**
     * Draws a kitchen order ticket on a 400 px wide bitmap and sends it to the printer. An empty
     * item list prints nothing, and the result is 1 in every case.
     */
    public int quickBillwriteKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> cakeModelArrayList,
                                      OutputStream printStream,String discount_type,float discount_rate,String kotNote,int kot_Id,int print_support) {
        this.mposRepository = mposRepository;
        os = printStream;
        os1 = printStream;
        SharedPref.read("customer_object",null);
        currency = SharedPref.read("currency", null);
        String table_name= SharedPref.read("table_name", null);
        String kot_note=kotNote;
        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        int line_space =SharedPref.read("line_spacing",30);
        Rect bounds = new Rect();
        // The canvas height is 500 px plus 50 px per item. For 4 items that is 500 + 4*50 = 700
        // px. Long names take two rows, so this height is an estimate, not an exact fit.
        int final_size=500;
        int item_size=cakeModelArrayList.size();
        final_size=final_size+(item_size*50);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // The centre x is 200 because the bitmap is 400 px wide. Centred header text is drawn
        // around this point.
        int x = canvas.getWidth() / 2;
        int y = line_space;
        if(cakeModelArrayList.size()!=0){

            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility=new MyUtility();
            try {
                // If store_name is null, trim() throws here. The catch swallows it, so the store
                // header is left out and the ticket still prints.
                if(store_name.trim().length()<=19){
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name.toUpperCase());
                }else{
                    // long names are split after 19 characters onto a second line
                    String a =store_name.substring(0, 19);
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,a.toUpperCase());
                    y=y+line_space;
                    String b =store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,b.toUpperCase());
                }
            } catch (Exception e) {
            }
            try {
                // The literal "null" is treated like an empty value, so no second outlet name line
                // is drawn for it.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 19) {
                        y = y + line_space;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,alt_name.toUpperCase());
                    } else {
                        String a = alt_name.substring(0, 19);
                        y = y + line_space;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, a.toUpperCase());
                        y = y + line_space;
                        String b = alt_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, b.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            // The date is drawn one line below y without moving y. The start_y below adds two line
            // spaces so the divider lands under the date.
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y+line_space,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            int start_y=y+line_space+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            // Table names over 5 characters get separate Table and KOT rows. Shorter ones share a
            // single centred row.
            if(table_name.length()>5){
                start_y=start_y+line_space;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"Table  :"+table_name);
                start_y=start_y+line_space;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"KOT No :"+kot_Id);
            }else{
                start_y=start_y+line_space;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x,start_y,"Table :"+table_name+"  KOT No :"+kot_Id);
            }
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"Item                                                       Qty");
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            int i=1;
            for(ItemVModel itemVModel:cakeModelArrayList){
                String name=String.valueOf(i);
                name=name+"."+itemVModel.getItem_name();
                // Names are numbered, for example "3.Tea". A numbered name of up to 35 characters
                // fits on one row.
                if(name.length()<=35){
                    name=name.trim();
                    int length_to_add=35-name.length();
                    for(int j=0;j<length_to_add;j++){
                        name=name+" ";
                    }
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,name.trim());
                    // The quantity is drawn at x = 330 on the same row as the name, which lines it
                    // up under the "Qty" heading.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,start_y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                }else{
                    // The second row starts at index 32, not 35. For a 40 character name, row one
                    // shows characters 0-34 and row two shows 32-39.
                    String a =name.substring(0, 35);
                    String b =name.substring(32);
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,a.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,start_y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,b.trim());
                }
                i=i+1;
            }
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            start_y=start_y+line_space;
            // This method always prints the note line, even when kotNote is empty.
            canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,"Note: "+kot_note);
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");

            // y is the drawn height plus a 50 px margin. printImage7 receives it along with the
            // bitmap.
            y=start_y+50;
            try {
                fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }


    @Override
    public int writeKotQuickPrint(Context context,MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> cakeModelArrayList ,
                                  OutputStream printStream,String kotNote,int kot_Id,int print_support) {
        this.mposRepository = mposRepository;
        os = printStream;
        os1 = printStream;
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        String kot_note=kotNote;
        String store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        String both_lang =SharedPref.read("both_lang","0");
        int line_space =SharedPref.read("line_spacing",30);
        String customer=SharedPref.read("customer_object",null);
        Gson gson=new Gson();
        // If customer_object is unset, customerobj may be null. The customer block below is
        // guarded by a catch for that case.
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        Rect bounds = new Rect();
        int final_size=500;
        int item_size=cakeModelArrayList.size();
        final_size=final_size+(item_size*50);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = canvas.getWidth() / 2;
        int y = line_space;
        if(cakeModelArrayList.size()!=0){

            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility=new MyUtility();

            try {
                y = y + line_space;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,"Quick Bill");
                QRCode qrCode=new QRCode();
                // The QR bitmap is drawn at x = 10, 20 px above the "Quick Bill" baseline, so it
                // sits to the left of the header text.
                QRCodeModel qrCodeModel=qrCode.genrateQuickKOT(context,2);
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, (float) (y-20), null);
                // If store_name is null, the exception skips the name lines. The KOT number and
                // date are still drawn.
                if(store_name.trim().length()<=19){
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name.toUpperCase());
                }else{
                    String a =store_name.substring(0, 19);
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,a.toUpperCase());
                    y=y+line_space;
                    String b =store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,b.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x,y,"KOT No :"+kot_Id);
                    y=y+line_space;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Item                                                       Qty");
                    // When both_lang is "1", a second heading row is added beneath the English
                    // one, and every later row moves down by one line space.
                    if(both_lang.equalsIgnoreCase("1")){
                        y=y+line_space;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                   \u063a\u0631\u0636");
                    }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    int i=1;
                    for(ItemVModel itemVModel:cakeModelArrayList){
                        String name=String.valueOf(i);
                        name=name+"."+itemVModel.getItem_name();
                        if(name.length()<=35){
                            name=name.trim();
                            int length_to_add=35-name.length();
                            for(int j=0;j<length_to_add;j++){
                                name=name+" ";
                            }
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,name.trim());
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                            // Reason and note rows are drawn only when their text is non-empty.
                            // Each one adds a line space that the 50 px per item height allowance
                            // has to absorb.
                            if(!itemVModel.getReason().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                            }
                            if(!itemVModel.getNote().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Note:"+itemVModel.getNote()+")");
                            }
                        }else{
                            // Same split as the quick bill. Row two starts at index 32, so the
                            // last three characters of row one appear again on row two.
                            String a =name.substring(0, 35);
                            String b =name.substring(32);
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,a.trim());
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,b.trim());
                            if(!itemVModel.getReason().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                            }
                            if(!itemVModel.getNote().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Note:"+itemVModel.getNote()+")");
                            }
                        }
                        i=i+1;
                    }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    // Unlike the quick bill, the note and its divider are drawn only when kotNote
                    // is non-null and non-empty.
                    if(kot_note!=null && !kot_note.isEmpty()){
                        y=y+line_space;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Note: "+kot_note);
                        y=y+line_space;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    }
                    // A missing customer or a null name throws here. The catch logs it and the
                    // customer line is skipped.
                    try {
                        if(!customerobj.getName().equals("")){
                            y=y+line_space;
                            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Customer: "+customerobj.getName()+"("+customerobj.getPhone()+")");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("Name",e.getMessage());
                    }

             // y now marks the bottom of the drawn content plus a 50 px margin. The image printers
             // use it as the print height.
             y=y+50;
            // 0 and any value other than 1 or 2 use the image routine. 1 sends ESC bitmap bytes
            // limited to height y. 2 hands the whole bitmap to the iMin PrinterHelper.
            if(print_support==0){
                try {
                    fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if(print_support==1){
                try {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap,y,0));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if(print_support==2){
                try {
                    PrinterHelper.getInstance().printBitmap(myBitmap,null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Feed and cut run after every print path, including when sending failed and the
            // IOException was only logged.
            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;
    }

}
