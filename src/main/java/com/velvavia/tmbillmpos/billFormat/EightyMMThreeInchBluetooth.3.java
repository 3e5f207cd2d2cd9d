package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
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

/**
 * Renders each KOT as one bitmap on a 565-pixel-wide canvas and sends it to the printer, so layout
 * is in pixels rather than in printer character columns.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    /**
     * These fields are overwritten on every print call, so an instance holds the last caller's
     * repository and stream.
     */
    MposRepository mposRepository;
    OutputStream os;
    String currency ="";

    // Draws the KOT onto a bitmap and sends it to the printer.
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository1, ArrayList<ItemVModel> itemVModels, OutputStream outputStream, String discount_type,
                             float discount_rate, String KotNotes, int kot_id, int type, tmpos_customer customerobj, int print_support){
        mposRepository =mposRepository1;
        os=outputStream;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency",null);
        String table_name = SharedPref.read("table_name",null);
        String bol_lang=SharedPref.read("both_lang","0");

        String kot_note=KotNotes;
        String name1=SharedPref.read("store_name",null);
        SharedPref.read("username",null);
        int line_spacing=SharedPref.read("line_spacing",30);
        int kot_symbol=SharedPref.read("kot_symbol",0);

        Rect bounds = new Rect();
        int final_size=0;
        // The bitmap height is estimated before drawing: 1000 pixels for the header and footer
        // plus 50 per item. For example, 4 items give 1000 + 200 = 1200 pixels. Long names,
        // reasons and notes can use more than 50 pixels per item.
        int size=itemVModels.size()*50;
        int wid=565;

        final_size=1000+size;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap ourBitmap = Bitmap.createBitmap(wid, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ourBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is anchored at half the bitmap width, which is 282 for a width of 565.
        int x = (canvas.getWidth() / 2);
        // The first line starts one configured line spacing from the top, with a default of 30.
        int y = line_spacing;

        // With an empty item list, nothing is drawn, sent or cut, but the method still returns 1.
        if (itemVModels.size()!=0){
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();

            // a failure while drawing the header skips the rest of the header
            try {
                // With kot_symbol set to 1, a QR bitmap for the order type is drawn at the left
                // edge. Any type other than 1 is labelled "Pickup" here, while the plain branch
                // below prints no label for types outside 1 to 3.
                if (kot_symbol==1){

                    if (type==1) {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Dine-In");

                    }else {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Pickup");
                    }
                    if(type==1){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genrateDineInKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }else if (type==2){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }else if (type==3){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }

                }else {
                    if (type==1) {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Dine-In");

                    }else if (type==2){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Pickup");

                    }else if (type==3){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Delivery");

                    }
                }

                // Store names longer than 28 characters are split into two centered lines at
                // character 28, with no wrapping at word boundaries. For example, a 40-character
                // name prints as 28 characters followed by 12.
                if (name1.trim().length() > 28) {

                    String name3[] = new String[2];
                    y = y + 30;
                    name3[0] = name1.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[0].toUpperCase());
                    y = y + 30;
                    name3[1] = name1.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[1].toUpperCase());

                } else {
                    y = y + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,  myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime() );

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");

            // Both branches print the same line and differ only in the padding before "KOT No".
            if((table_name).length()>8){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Table :"+table_name+"              KOT No :"+kot_id   );
            }else{
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Table :"+table_name +"               KOT No :"+kot_id   );
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                                    \u063a\u0631\u0636");
            }
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,  "------------------------------------------------------------------------------------------");

            // Items are numbered from 1 in list order, and the number counts toward the
            // 35-character limit. For example, "12." uses 3 of the 35 characters.
            int COUNT = 1;

            for (ItemVModel loop : itemVModels){

                String KEY1 = String.valueOf(COUNT);
                String Name =KEY1+"."+loop.getItem_name();


                // The padding to 35 characters is removed again by trim() at the draw call. Column
                // alignment comes from drawing the quantity at a fixed x of 500, not from the
                // padding.
                if(Name.length()<=35){
                    Name=Name.trim();
                    int rest=35-Name.length();
                    for (int i=0; i<rest; i++){
                        Name=Name+" ";
                    }

                    // Item rows step 38 pixels instead of the usual 30, which leaves more room for
                    // the larger bold font.
                    y = y + 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));
                    // getReason() and getNote() must return non-null strings, because isEmpty() is
                    // called on them directly.
                    if (!loop.getReason().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Reason:"+loop.getReason()+")");
                    }
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }

                }else {
                    String fullName = Name;
                    Name=Name.substring(0,35);
                    y = y + 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));

                    Name=fullName.substring(35);
                    if (Name.length()<=35){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    }else {
                        String Name1 = Name.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,Name1.trim());
                        String Name2 = Name.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name2.trim());
                    }

                    if (!loop.getReason().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Reason:"+loop.getReason()+")");
                    }
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }
                }

                COUNT++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            if (kot_note!=null &&!kot_note.isEmpty()){
                // A note shorter than 44 characters fits on one line after "Note: ". A longer note
                // is cut at 35, not at 44, and the whole remainder goes on a second line. For
                // example, a 50-character note prints as 35 characters and then 15.
                if(kot_note.length()<44){
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Note: " + kot_note);

                }else {
                    String[] name4 = new String[2];
                    name4[0] = kot_note.substring(0, 35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Note: " + name4[0]);
                    name4[1] = kot_note.substring(35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, name4[1].trim());
                }
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }

            // customerobj and its name must be non-null here, because this check is outside any
            // try block.
            if (!customerobj.getName().isEmpty()){
                y = y + 30;
                String mno = "";
                if(customerobj.getPhone()!=null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone()+")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Customer: "+customerobj.getName()+mno);
            }

            // The extra 50 pixels leave blank paper after the last line before the cut.
            y = y + 50;

            // the printed height never goes past the bitmap
            if(y>(final_size)){
                int diff=y-(final_size);
                y=y-diff;
            }

            // A print_support value of 1 sends the bitmap through the ESCUtil raster command.
            // Every other value uses printImage8. In both cases only the top y rows of the bitmap
            // are sent.
            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(ourBitmap, y, 1));
                }else {
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        }

        // The return value is always 1 and does not report whether printing succeeded.
        return 1;
    }



    // Draws the quick bill KOT onto a bitmap and sends it to the printer.
    @Override
    public int writeKotQuickPrint(Context context,MposRepository mposRepository1,mydb roomDatabase, ArrayList<ItemVModel> itemVModels, OutputStream outputStream,String KotNotes, int kot_id, int print_support){
        mposRepository =mposRepository1;
        os=outputStream;
        final String customer =  SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // If "customer_object" is missing, customerobj may be null. The customer line below is
        // wrapped in a try block for that case.
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        currency = SharedPref.read("currency",null);
        SharedPref.read("table_name",null);
        SharedPref.read("table_id",null);
        String kot_note=KotNotes;
        String name1=SharedPref.read("store_name",null);
        SharedPref.read("username",null);
        String bol_lang=SharedPref.read("both_lang","0");

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int final_size=0;
        int size=itemVModels.size()*50;
        int wid=565;

        final_size=1000+size;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap ourBitmap = Bitmap.createBitmap(wid, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ourBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int x = (canvas.getWidth() / 2);
        // The starting offset is a fixed 30 pixels here; the line_spacing setting is not used.
        int y = 30;

        if (itemVModels.size()!=0) {

            MyUtility myUtility = new MyUtility();
            y = y + 30;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Quick Bill");
                QRCode qrCode = new QRCode();
                QRCodeModel qrcodemodel = qrCode.genrateQuickKOT(context, 2);
                // The QR bitmap is drawn 20 pixels above the "Quick Bill" baseline so it lines up
                // with that text.
                canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y - 20, null);
            // Store names use the same 28-character split into two lines as in the KOT layout.
            if (name1.trim().length() > 28) {

                String name3[] = new String[2];
                y = y + 30;
                name3[0] = name1.substring(0, 28);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[0].toUpperCase());
                y = y + 30;
                name3[1] = name1.substring(28);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[1].toUpperCase());

            } else {
                y = y + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
            }
            } catch (Exception e) {
                // the header is skipped silently when it cannot be drawn
            }

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x, y, "KOT No:" + kot_id);
            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,  myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime() );

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                                   \u063a\u0631\u0636");
            }
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,  "------------------------------------------------------------------------------------------");


            int COUNT = 1;
            for (ItemVModel loop : itemVModels){

                String KEY1 = String.valueOf(COUNT);
                String Name =KEY1+"."+loop.getItem_name();


                // Quick-bill item rows use the smaller normal font and a 30-pixel step, and they
                // print no reason line.
                if(Name.length()<=35){
                    Name=Name.trim();
                    int rest=35-Name.length();
                    for (int i=0; i<rest; i++){
                            Name=Name+" ";
                    }
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }

                }else {
                    String fullName = Name;
                    Name=Name.substring(0,35);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));

                    Name=fullName.substring(35);
                    if (Name.length()<=35){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    }else {
                        String Name1 = Name.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,Name1.trim());
                        String Name2 = Name.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name2.trim());
                    }


                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }
                }
                COUNT++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            // Unlike the KOT layout, the quick-bill note is never split and prints on one line at
            // any length.
            if (kot_note!=null &&!kot_note.isEmpty()){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Note: "+kot_note);
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            }

            try {
                if (!customerobj.getName().equals("")) {
                    y = y + 30;
                    // The phone number is added without a null check, so a missing phone prints as
                    // "(null)".
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Customer: " + customerobj.getName()+"(" +customerobj.getPhone()+ ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            // The 180 pixels of trailing space are added without checking against the bitmap
            // height of 1000 plus 50 per item.
            y = y + 180;

            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(ourBitmap, y, 1));
                }else {
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        }

        // The return value is always 1, whether or not anything was printed.
        return 1;
    }


}
