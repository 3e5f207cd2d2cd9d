package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Renders a kitchen order ticket (KOT) as a 400-pixel-wide bitmap for a two-inch printer and sends
 * it as one image.
 */
public class FifityEightMMTwoInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot kotData,int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        this.currency = SharedPref.read("currency",null);
        FontStyleSelection fontStyleSelection =  new FontStyleSelection();
        Rect bounds = new Rect();
        int size = kot_items_list.size();
        // Canvas height is guessed before drawing: 50 px per item plus 500 for header and footer,
        // e.g. 4 items give 700. Items that wrap or carry notes take extra rows, so long tickets
        // can draw past the bottom and be clipped.
        int final_size=(size*50) + 500;
        int line_spacing= SharedPref.read("line_spacing",30);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Width 400 matches the x offsets used below (quantity at 290, KOT number at 330).
        Bitmap imageBitmap = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Set the background
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2) ;
        int line = line_spacing;
        // An empty item list prints nothing, yet the method still returns 1.
        if(kot_items_list.size() != 0 ){
            MyUtility myUtility = new MyUtility();
            String table_name = SharedPref.read("table_name",null);
            String name = SharedPref.read("store_name",null);
            int kot_symbol = SharedPref.read("kot_symbol",0);
            // Any failure while drawing the header skips the rest of the header
            try{
                // With kot_symbol set to 1 a QR code is drawn after the order-type label, at the
                // current line without advancing it, so later text overlaps the QR image area.
                if(kot_symbol == 1){
                    if(type == 1){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Dine-In");
                    }else{
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Pickup");
                    }
                    // Type 1 is dine-in, 2 is pickup and 3 is delivery; any other type draws no QR
                    // code here.
                    if(type == 1){
                        QRCode qrCode = new QRCode();
                        QRCodeModel kotDataModel = qrCode.genrateDineInKOT(context,1);
                        Bitmap qrcode = kotDataModel.getQrcodebitmap();
                        canvas.drawBitmap(qrcode, 10, line, null);
                    }
                    else{
                        if(type == 2){
                            QRCode qrCode = new QRCode();
                            QRCodeModel kotDataModel = qrCode.genratetakeInKOT(context,1);
                            Bitmap qrcode = kotDataModel.getQrcodebitmap();
                            canvas.drawBitmap(qrcode, 10, line, null);
                        }
                        else if(type == 3){
                            QRCode qrCode = new QRCode();
                            QRCodeModel kotDataModel = qrCode.genrateHDKOT(context,1);
                            Bitmap qrcode = kotDataModel.getQrcodebitmap();
                            canvas.drawBitmap(qrcode, 10, line, null);
                        }
                    }
                }else{
                    // Without kot_symbol, an unknown type prints no order-type label at all.
                    if(type == 1){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Dine-In");
                    }
                    else if(type == 2){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Pickup");
                    }
                    else if(type == 3){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Delivery");

                    }
                }
                // Store names longer than 19 characters are split into a first row of 19
                // characters and a second row with the rest; a null store name throws, and the
                // surrounding catch drops the whole name.
                if(name.trim().length()<=19){
                    line += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,name.toUpperCase());
                }
                else{
                    String original_order_id = name;
                    line += line_spacing;
                    name = name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,name.toUpperCase());
                    line += line_spacing;
                    String second_part = original_order_id.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,second_part.toUpperCase());
                }}catch (Exception e){}
            // Date and time come from the device clock when printing, not from the stored order.
            line += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,line,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            line += line_spacing;
            String formatting_line =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line);
            line += line_spacing;
            // A table name missing from preferences prints as "Table :null".
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,line,"Table :" + table_name);
            line += line_spacing;
            String formatting_line1 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line1);
            line += line_spacing;
            String Item_qty_text = "Item Name                               Qty  KOT NO";
            canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,Item_qty_text);
            line += line_spacing;
            String formatting_line2 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line2);
            int count = 1;
            for (tmpos_kot_items tmpos_kot_items: kot_items_list){
                String temp_count = String.valueOf(count);
                String item_name = tmpos_kot_items.getItem_name();
                // The running number is counted in the 19-character limit, so "10." leaves 16
                // characters for the name itself.
                item_name = temp_count + "." + item_name;
                // Short names get padded to 19 characters, but the padding is trimmed again before
                // drawing, so columns line up only because of the fixed x positions.
                if(item_name.length() <= 19){
                    String item_name_db = item_name;
                    int rest_character = 19-item_name_db.trim().length();
                    item_name_db = item_name_db.trim();
                    for (int i=0; i<rest_character; i++){
                        item_name_db = item_name_db + " ";
                    }
                    line += line_spacing;
                    String item_quantity_text = item_name_db;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,item_quantity_text.trim());
                    // The quantity column sits at x=290 and the KOT number at x=330, both on the
                    // same row as the first part of the name.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,line,bounds,String.valueOf(tmpos_kot_items.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,line,bounds,String.valueOf(tmpos_kot_items.getKot_id()));

                    // getNote() must not return null here; an empty note suppresses the note row.
                    if(!tmpos_kot_items.getNote().isEmpty()){
                        line += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,"(Note:" +  tmpos_kot_items.getNote() + ")");
                    }
                }
                else{
                    String original_item_name = item_name;
                    // The name is split after 19 characters; the second part goes on its own row
                    // under the first and is not wrapped further, so very long names can run off
                    // the right edge.
                    item_name = item_name.substring(0,19);
                    String second_part = original_item_name.substring(19);
                    line += line_spacing;
                    String item_quantity_text = item_name;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,item_quantity_text.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,line,bounds,String.valueOf(tmpos_kot_items.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,line,bounds,String.valueOf(tmpos_kot_items.getKot_id()));
                    line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,second_part.trim());
                    if(!tmpos_kot_items.getNote().isEmpty()){
                        line += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,"(Note:" +  tmpos_kot_items.getNote() + ")");
                    }


                }
                count++;
            }
            line += line_spacing;
            String formatting_line3 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line3);
            // Customer and note rows only appear when kotData is supplied; a null customer name or
            // mobile prints as "null".
            if(kotData != null ){
                line += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,"Customer: " +  kotData.getCustomer_name() + " (" + kotData.getCustomer_mobile() + ")");
                if(kotData.getNote() != null){
                    line += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,"Note:" +  kotData.getNote());
                }

            }
            // Adds 70 px of blank space after the last row so the paper feeds past the cutter;
            // printImage7 receives this final height.
            int feedline = 70; // blank space fed after the bill
            line +=feedline;
            try {
                // Printing errors are only logged; the caller still gets 1 as the result.
                fontStyleSelection.printImage7("Hello World",os,imageBitmap,line);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return 1;

    }


}
