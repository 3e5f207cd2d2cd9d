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

/**
 * Renders kitchen order tickets for an 80 mm (3 inch) printer. Each ticket is drawn as black text
 * on a white bitmap 565 px wide, sent to the printer with printImage8 and then followed by
 * feedCut.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    String currency="";

    @Override
    public int writeKotQuickPrint(Context context, MposRepository mposRepo, mydb roomDatabase, ArrayList<ItemVModel> modelArrayList, OutputStream os, String KotNotes,int kot_id,int print_support) {
        int Result=1;
        this.mposRepository=mposRepo;
        this.os=os;
        currency= SharedPref.read("currency",null);
        String TABLE_NAME=SharedPref.read("table_name",null);
        String customer=SharedPref.read("customer_object",null);
        String bol_lang=SharedPref.read("both_lang","0");
        Gson gson=new Gson();
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        String MY_TABLE_ID=SharedPref.read("table_id",null);
        String kot_note=KotNotes;
        String name=SharedPref.read("store_name",null);
        String alt_name=SharedPref.read("alternative_outlet_name","");
        String action=SharedPref.read("username",null);

        FontStyleSelection selection=new FontStyleSelection();
        Rect bounds = new Rect();
        int size=modelArrayList.size();
        // Bitmap height is 50 px per item plus 1000 px for header and footer. For example, 10
        // items give 10*50+1000 = 1500 px. Each printed row moves yPos down 30 px.
        int double_size=size*50;
        double_size=double_size+1000;
        //let's set the canvas size
        CanvasFormatting canvasformatting=new CanvasFormatting();
        Bitmap imageBitmap = null;
        // The 565 px width sets xPos to 282, which centres the headings. The quantity column is
        // drawn at a fixed x of 500.
        imageBitmap = Bitmap.createBitmap(565, double_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos=30;

        // With an empty item list nothing is drawn or sent, not even the cut, and the method still
        // returns 1.
        if (modelArrayList.size()!=0) {
                    MyUtility myUtility=new MyUtility();
                        //Let's print the Header

                        if (true){
                            //Let's print QR Code First
                            yPos=yPos+30;
                            try {
                                canvasformatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Quick Bill");
                                QRCode qrCode= new QRCode();
                                QRCodeModel qrCodeModel=qrCode.genrateQuickKOT(context,2);
                                // The QR bitmap is drawn at x=10, 20 px above the "Quick Bill"
                                // baseline, so it overlaps the heading rows on the left.
                                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos-20, null);
                            // Store names of up to 28 characters fit on one centred row. Longer
                            // names go on two rows: the first 28 characters, then all the rest,
                            // which is not cut again. A null store_name throws here and the catch
                            // skips the name.
                            if (name.trim().length()<=28) {
                                yPos=yPos+30;
                                canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                            }else{
                                String temp_name=name;
                                    yPos=yPos+30;
                                    name=name.substring(0,28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                    yPos=yPos+30;
                                    temp_name=temp_name.substring(28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                            }
                        } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //print order and customer data
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyFiveCenterBold(paint, canvas, xPos, yPos, "KOT No:" + kot_id);
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                            yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                                yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                                                         Qty");
                                // When both_lang is "1", a second heading row is printed below the
                                // English one.
                                if (bol_lang.equalsIgnoreCase("1")){
                                    yPos=yPos+30;
                                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0639\u062f                                                                  \u063a\u0631\u0636");
                                }
                                yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

                        }
            int count=1;
                        for (ItemVModel model:modelArrayList) {
                                String KEY1 = String.valueOf(count);
                                String item_name=KEY1+"."+model.getItem_name();

                            // The 35 character limit counts the "N." numbering prefix too. For
                            // item 3, "3." leaves 33 characters for the name.
                            if ((item_name.length())<=35){
                                item_name=item_name.trim();
                                int rest=35-(item_name.length());
                                // The spaces added here are removed by the trim() on the drawn
                                // text, so the printed text does not change.
                                for (int i=0;i<rest;i++){
                                    item_name=item_name+" ";
                                }
                                yPos=yPos+30;
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(model.getItem_qty()));
                                // getNote() must not return null, otherwise the exception leaves
                                // this loop and the rest of the ticket is not printed.
                                if (!model.getNote().isEmpty()){
                                    String ask = "(Note:" + model.getNote() + ")";
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, ask);
                                }
                            }else {
                                String item_name_temp=item_name;
                                    // A long name is split into 35 character rows. Only the first
                                    // row carries the quantity. A third row holds everything after
                                    // character 70 with no further limit, so names over 105
                                    // characters can run past the paper edge.
                                    item_name=item_name.substring(0,35);
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(model.getItem_qty()));
                                    item_name_temp=item_name_temp.substring(35);
                                    if (item_name_temp.length()<=35){
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp.trim());
                                    }else{
                                        String item_name_temp2=item_name_temp.substring(0,35);
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp2.trim());
                                        item_name_temp2=item_name_temp.substring(35);
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp2.trim());
                                    }
                                    if (!model.getNote().isEmpty()){
                                        String ask = "(Note:" + model.getNote() + ")";
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, ask);
                                    }
                            }
                            count++;
                        }
            yPos=yPos+30;
            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            // A null note and an empty note are both skipped, so no extra separator is printed.
            if (kot_note!=null){
                if (!kot_note.isEmpty()) {
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note" + ": " + kot_note);
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                }
            }

            // Gson returns null for a null customer_object. The NullPointerException that follows
            // is caught here, so a missing customer only drops this row.
            try {
                if (!customerobj.getName().equals("")){
                    String ask = "Customer: " + customerobj.getName() + "(" + customerobj.getPhone() + ")";
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, ask);
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",String.valueOf(e.getMessage()));
            }

            try {
                // yPos is passed so that only the rows actually drawn are sent, not the whole
                // bitmap height.
                selection.printImage8("Hello World", os, imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The cut is sent even when the image write failed.
            selection.feedCut(os);
        }

        // Result is never changed, so callers always get 1.
        return Result;
    }

    /**
     * The stream from the latest call is kept in this field. Both methods overwrite it.
     */
    OutputStream os;
    @Override
    public int updateKotPrint(Context context,MposRepository mposRepo,tmpos_kot_items kot_items_list, OutputStream os, String discount_type, float discount, String KotNotes, String updateQty,int print_support ) {
        int Result=1;
        this.os=os;
        this.mposRepository=mposRepo;
        String str_customer=SharedPref.read("customer_object",null);
        currency= SharedPref.read("currency",null);
        FontStyleSelection selection=new FontStyleSelection();
        Rect bounds = new Rect();
        int double_size=0;
        // A fixed height of 1000 px is used because this method prints a single updated item.
        double_size=double_size+1000;
        //let's set the canvas size
        CanvasFormatting canvasformatting=new CanvasFormatting();
        Bitmap imageBitmap = null;
        imageBitmap = Bitmap.createBitmap(565, double_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos=30;

        // A null item prints nothing and still returns 1.
        if (kot_items_list!=null) {
                    MyUtility myUtility=new MyUtility();
                    String TABLE_NAME=SharedPref.read("table_name",null);
                    String MY_TABLE_ID=SharedPref.read("table_id",null);
                    String kot_note=KotNotes;
                    int kot_id=kot_items_list.getKot_id();
                    String name=SharedPref.read("store_name",null);
                    String alt_name=SharedPref.read("alternative_outlet_name","");
                    String action_perform=SharedPref.read("username",null);

                        // The KOT note is drawn as the first row at yPos 30, above the store name.
                        // This is unlike the quick print, which puts the note after the items.
                        canvasformatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos,kot_note); //Kot notes
                        yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            try {
                                if (name.trim().length() <= 28) {
                                    yPos = yPos + 30;
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                } else {
                                    String temp_name = name;
                                    yPos = yPos + 30;
                                    name = name.substring(0, 28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                    yPos = yPos + 30;
                                    temp_name = temp_name.substring(28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                //print alternative name
                                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                                    if (alt_name.trim().length() <= 28) {
                                        yPos = yPos + 30;
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                                    } else {
                                        String temp_name = alt_name;
                                        yPos = yPos + 30;
                                        alt_name = alt_name.substring(0, 28);
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                                        yPos = yPos + 30;
                                        temp_name = temp_name.substring(28);
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                                    }
                                }
                            }catch (Exception e){
                                    e.printStackTrace();
                            }
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            // TABLE_NAME is joined in as it is, so a missing table_name prints as
                            // "null".
                            String kot =  "Table :" + TABLE_NAME + "      KOT No :" + kot_id;
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,kot);
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");

                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"Item Name                                                           Qty");
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            int count=1;
                                String KEY1 = String.valueOf(count);
                                String item_name=KEY1+"."+kot_items_list.getItem_name();
                                // updateQty must be a decimal integer. Any other text throws
                                // NumberFormatException, which is not caught here, and nothing is
                                // printed.
                                int updated_final_qty=Integer.parseInt(updateQty);
                            // Here the limit is 34 characters and at most two rows. Everything
                            // after character 34 goes on the second row with no further limit.
                            if ((item_name.length())<=34){
                                item_name=item_name.trim();
                                int rest=34-(item_name.length());
                                for (int i=0;i<rest;i++){
                                    item_name=item_name+" ";
                                }
                                yPos=yPos+30;
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                // The quantity printed is the value passed in updateQty, not the
                                // quantity held in kot_items_list.
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(updated_final_qty));
                            }else {
                                    String item_name_temp=item_name;
                                    item_name=item_name.substring(0,34);
                                    item_name_temp=item_name_temp.substring(34);
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(updated_final_qty));
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp.trim());
                            }
                            count++;
                        yPos=yPos+30;
                        canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
            try {
                // Only the height used up to yPos is sent. Anything drawn below it is not printed.
                selection.printImage8("Hello World", os, imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            selection.feedCut(os);
        }
        return Result;
    }
}
