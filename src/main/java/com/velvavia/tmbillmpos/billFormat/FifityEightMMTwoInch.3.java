package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

// Kitchen order ticket layouts for 58 mm (two inch) printers, drawn to a bitmap and sent to the printer stream.
public class FifityEightMMTwoInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency="";

    @Override
    public int writeKotQuickPrint(Context context, MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> cartList, OutputStream outputStream, String KotNotes, int kot_id, int print_support) {
        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        String customer = SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        String bol_lang= SharedPref.read("both_lang", "0");
        int line_spacing= SharedPref.read("line_spacing", 30);
        String KEY2="";
        String KEY3="";
        int count =1;
        Rect bounds = new Rect();
        int size=cartList.size();
        // The canvas height grows by 50 px per cart line on a 500 px base. For example, 4 items
        // give a 400 x 700 bitmap. Reason and note lines and wrapped names also use vertical
        // space, so they eat into that 50 px allowance.
        int final_size=500+(size*50);
        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        // Every row advances y by line_spacing (30 px unless configured), so y is the baseline of
        // the last drawn row.
        int y = line_spacing;

        Gson gson = new Gson();
        // With no stored customer this yields null. The customer block further down then throws,
        // and its catch only logs the error, so the ticket still prints.
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);

        if(cartList.size()!=0){
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility =new MyUtility();
            y+=line_spacing;
            // A failure generating the QR code also skips the store name, because both share this
            // empty catch. A missing store_name lands here as well.
            try {
                em.textBoldTwentyCenter(paint, canvas, x, y, "Quick Bill");
                QRCode code = new QRCode();
                QRCodeModel qrCodeModel=code.genrateQuickKOT(context,2);
                // The QR code is drawn 20 px above the current baseline, at the left edge, level
                // with the title row.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, (y-20),null);

                // Store names are split at 19 characters. A 25-character name prints 19 characters
                // on one line and the remaining 6 on the next. The length test uses the trimmed
                // name, but the split does not.
                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex)
            {

            }
            y+=line_spacing;
            em.textBoldTwentyCenter(paint, canvas, x, y, "KOT No :"+kot_id);
            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Item                                                       Qty");

            // The bilingual header row is added only when both_lang is exactly "1", ignoring case.
            if(bol_lang.equalsIgnoreCase("1")) {
                y += line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"\u0627\u0644\u0639\u062f                                               \u063a\u0631\u0636");
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");


            for (ItemVModel itemVModel : cartList) {
                KEY3 = itemVModel.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;
                // Labels of "count.name" up to 35 characters fit on one row. The quantity is drawn
                // separately at x = 330 on the same baseline, so it does not depend on the
                // padding.
                if(KEY.length()<=35){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=35-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,(KEY).trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    // getReason() and getNote() must be non-null; an empty string suppresses the
                    // line.
                    if(!itemVModel.getReason().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                    }
                    if(!itemVModel.getNote().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(N:"+itemVModel.getNote()+")");
                    }
                }
                else {
                    // Longer labels are cut at exactly 35 characters, possibly mid-word. The
                    // quantity stays on the first row, and the rest of the name goes on the next
                    // row with no further wrapping.
                    String KEY1=(KEY.substring(0,35));
                    KEY = (KEY.substring(35));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    if(!itemVModel.getReason().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                    }
                    if(!itemVModel.getNote().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(N:"+itemVModel.getNote()+")");
                    }
                }

                 // Numbering starts at 1 and follows cart order.
                 count=count+1;
            }
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // The note and its separator are printed only for a non-null, non-empty note.
            if(kot_note!=null&&!kot_note.isEmpty()) {
                y+=line_spacing;
                em.textNormalTwentyLeft(paint,canvas,y,bounds,"Note: "+kot_note);
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            }
            try {
                if(!customerobj.getName().equals("")) {
                    y+=line_spacing;
                    em.textBoldTwentyLeft(paint,canvas,y,bounds,"Customer: "+customerobj.getName()+"("+customerobj.getPhone()+")");
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Log.d("Name",ex.getMessage());
            }

            try {
                String printString="Hello World";
                // A 50 px bottom margin is added to y before y is passed, along with the full
                // bitmap, to printImage7.
                y+=50;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;
    }

    /**
     * Prints a single updated line item. updateQty replaces the item's stored quantity on the
     * ticket, and returns 1 in every case.
     */
    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty, int print_support) {

        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        String KEY3="";
        String KEY2="";

        int size=0;
        Rect bounds = new Rect();
        // size is fixed at 0, so this bitmap is always 400 x 500 px.
        int final_size=500+(size*50);

        int line_spacing= SharedPref.read("line_spacing", 30);

        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        int y = line_spacing;

        // A null item returns 1 without drawing or writing anything.
        if(kot_items_list!=null){
            MyUtility myUtility =new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            int kot_id =kot_items_list.getKot_id();
            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            // kotNotes is used as the ticket title here, above the store name.
            em.textBoldTwentyCenter(paint,canvas,x,y,kot_note);

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex){

            }

            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // table_name must be non-null. Names longer than 5 characters get their own row, with
            // the KOT number on the next row. Shorter names share one row with the KOT number.
            if(table_name.length()>5){
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table  :"+table_name);
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"KOT No :"+kot_id);
            }
            else {
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name+"    KOT No :"+kot_id);
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Item Name                                         Qty");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

                KEY3 = kot_items_list.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;
                // updateQty must parse as an int. A NumberFormatException here is not caught and
                // stops the print before anything is written.
                int updatedFinalQty=Integer.parseInt(updateQty);

                // This layout wraps at 34 characters rather than 35.
                if(KEY.length()<=34){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=34-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(updatedFinalQty));
                }
                else {
                    // The first 34 characters go on the quantity row, and the remainder goes on
                    // the next row.
                    String KEY1=(KEY.substring(0,34));
                    KEY = (KEY.substring(34));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(updatedFinalQty));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                }

                count=count+1;


            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                String printString="Hello World";
                // As in the other layouts, a 50 px margin is added below the last row before the
                // bitmap is sent.
                y+=50;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return 1;
    }

    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes,String resone, int type, int print_support) {
        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        String KEY2="";
        String KEY3="";

        Rect bounds = new Rect();
        int size=kot_items_list.size();
        // The height budget is 500 px plus 50 px per item. Each item uses one or two rows plus an
        // optional reason row.
        int final_size=500+(size*50);
        int line_spacing= SharedPref.read("line_spacing", 30);

        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        int y = line_spacing;

        // An empty list skips drawing and writing but still returns 1.
        if(kot_items_list.size()!=0){
            MyUtility myUtility =new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            int kot_symbol=SharedPref.read("kot_symbol", 0);
            y+=line_spacing;
            // kotNotes is the title and must be non-null, since it is trimmed.
            em.textBoldTwentyFiveCenter(paint,canvas,x,y,kot_note.trim());

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // A failure while drawing the QR symbol also skips the store name.
            try {
                if(kot_symbol==1) {
                    if(type==1){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateDineInKOT(context,1);
                        // Unlike the quick print, this QR code is drawn with its top at the
                        // current y, so it overlaps the store name rows that follow.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                    else if (type==2){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                    else if (type==3){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateHDKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                }

                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex)
            {

            }

            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            // table_name is printed as stored; if it is null, the text reads "null".
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name);

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            em.textNormalTwentyLeft(paint,canvas,y,bounds,"Item Name                                  Qty   Kot no");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count =1;

            for (tmpos_kot_items itemVModel : kot_items_list) {

                KEY3 = itemVModel.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;

                // This layout has three columns, so names wrap at 19 characters. The quantity is
                // drawn at x = 290 and the KOT number at x = 330. For example, "1.Chicken Biryani
                // Large" is 23 characters, so it prints as "1.Chicken Biryani L" with "arge" on
                // the following row.
                if(KEY.length()<=19){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=19-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    em.textNormalTwentyLeft(paint,canvas,290,y,bounds,String.valueOf(itemVModel.getQuantity()).trim());
                    // Each row shows the KOT the item came from, because a cancellation can span
                    // several KOTs.
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getKot_id()));

                }
                else {
                    String KEY1=(KEY.substring(0,19));
                    KEY = (KEY.substring(19));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,290,y,bounds,String.valueOf(itemVModel.getQuantity()).trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getKot_id()));

                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                }

                count=count+1;
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // resone must be non-null. An empty reason omits the line but keeps the closing
            // separator.
            if(!resone.isEmpty()) {
                y+=line_spacing;
                em.textNormalTwentyLeft(paint,canvas,y,bounds,"Reason : " +resone);
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                String printString="Hello World";
                // This layout leaves a larger 70 px bottom margin before sending.
                y+=70;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;
    }

}
