package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Each method renders a 565-pixel-wide ticket bitmap for the USB printer, and the caller receives
 * it in a USBBillQRcode.
 */
public class USBEightyMMThreeInch {
 String currency = "";

 // Builds the kitchen order ticket (KOT) bitmap for a single item whose quantity was updated.
 public USBBillQRcode updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty){


  currency = SharedPref.read("currency",null);
  int line_spacing = SharedPref.read("line_spacing", 30);
  FontStyleSelection fss = new FontStyleSelection();
  Rect bounds = new Rect();
  int height = 0;


  // With height fixed at 0, every ticket starts from a 1000-row canvas, and later steps only
  // shrink it.
  int final_size = height + 1000;


  CanvasFormatting canvasFormatting = new CanvasFormatting();
  Bitmap bitmap_bill = null;
  // The whole ticket has to fit in these 565 x 1000 pixels, because reconfigure below cannot grow
  // the allocation past this size.
  bitmap_bill = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(bitmap_bill);

  Paint paint = new Paint();
  paint.setColor(Color.BLACK);
  canvas.drawColor(Color.WHITE);

  int x_canvas = canvas.getWidth();
  // Each text row is placed by moving y down one line_spacing step, which defaults to 30 px and is
  // read from preferences.
  int y_Cordinate = line_spacing;


  int item_count = 0;
  // When the item is null, nothing is drawn, and the bitmap is cut to a single line_spacing of
  // blank height.
  if (kot_items_list != null) {
   MyUtility myUtility = new MyUtility();

   String table_name = SharedPref.read("table_name", null);
   int kot_id=kot_items_list.getKot_id();

   String kot_note =kotNotes;
   String store_name = SharedPref.read("store_name", null);


   canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, x_canvas / 2, y_Cordinate,kot_note);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");

   // A null store_name throws inside this block and is swallowed, so the ticket is printed without
   // a store line and y stays where it was.
   try {

    // Store names of up to 28 characters take one centred line. Longer names wrap at 28, so a
    // 35-character name prints as 28 characters and then 7.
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

   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Table :" + table_name + "      KOT No :"+kot_id);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   int index_position=1;
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Item Name                                                           Qty");
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   // Item numbering starts at 1. This ticket has one item, so it always shows "1.".
   String index_text=String.valueOf(item_count+index_position);
   String item_name = index_text+"."+kot_items_list.getItem_name();


   // updateQty must be a decimal integer string. Anything else throws NumberFormatException out of
   // this method, and no ticket is returned.
   int re=Integer.parseInt(updateQty);

   int finalqty=re;
   // The name column holds 34 characters, counting the "n." prefix. A 40-character name with the
   // prefix "1." is 42 characters, so it prints 34 on the first line and the remaining 8 below.
   if(item_name.length()<=34) {
    item_name=item_name.trim();
    int rest = 34 - item_name.length();
    for(int i =0 ; i<rest; i++){
     item_name = item_name +" ";

    }
    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_Cordinate, bounds,item_name.trim());
    // With no Kot no column on this ticket, the quantity sits at x = 500, further right than the
    // 440 used on the other tickets.
    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y_Cordinate, bounds, String.valueOf(finalqty));

}
   else{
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


   // 150 px of blank paper at the bottom gives room to tear off the ticket after it is printed.
   y_Cordinate = y_Cordinate + 150 ;


  }

  // This trims the bitmap to the height actually used. It throws if y_Cordinate asks for more
  // memory than the 565 x 1000 allocation, for example with many items or long names.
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
  // The list must not be null. An empty list gives a blank ticket one line_spacing tall.
  if (kot_items_list.size() != 0) {
   MyUtility myUtility = new MyUtility();

   String invoice_no =String.valueOf(myUtility.getOrderId());
   String table_name = SharedPref.read("table_name", null);

   String kot_note =kotNotes;
   String store_name = SharedPref.read("store_name", null);
   int kot_symbol = SharedPref.read("kot_symbol", 0);


   // kotNotes is trimmed outside the try block, so a null value throws out of this method.
   canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x_canvas / 2, y_Cordinate,kot_note.trim());
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");



   // A failure while drawing the order type QR code skips the store name as well.
   try {
    // A kot_symbol preference of 1 turns on an order type QR code. Type 1 is dine-in, 2 is
    // take-away and 3 is the HD variant; any other type draws no code.
    if(kot_symbol==1){

     if(type == 1){
      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateDineInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      // The QR bitmap is drawn at x = 10 without moving y, so it overlaps the store name and date
      // lines that follow.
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

   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Table :" + table_name);
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");


   y_Cordinate = y_Cordinate + line_spacing;
   // The header spacing lines up with the quantity column at x = 440 and the KOT number column at
   // x = 490 drawn for each row.
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Item Name                                                   Qty  Kot no");
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");



   int index_position=1;


   for (tmpos_kot_items item : kot_items_list) {

    // Numbering runs 1, 2, 3… in list order, because item_count goes up once per item.
    String index_text=String.valueOf(item_count+index_position);
    String item_name = index_text+"."+item.getItem_name();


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
     // Names longer than 34 characters carry the quantity and KOT number on their first line, and
     // the rest of the name goes on the next line.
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

   // resone must be non-null. An empty reason leaves out the reason line but keeps both separator
   // lines.
   if(!resone.isEmpty()) {
    y_Cordinate = y_Cordinate + line_spacing;
    canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y_Cordinate, bounds, "Reason : " + resone);
   }
   y_Cordinate = y_Cordinate + line_spacing;
   canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "------------------------------------------------------------------------------------------");





   // 150 px of blank paper is left at the bottom for tearing off the ticket.
   y_Cordinate = y_Cordinate + 150 ;


  }

  // The same size limit applies here as in updateKotPrint: the final height must fit within the
  // original 565 x 1000 allocation.
  bitmap_bill.reconfigure(565, y_Cordinate, Bitmap.Config.ARGB_8888);
  USBBillQRcode usbBillQRcode = new USBBillQRcode();
  usbBillQRcode.setBill_bitmap(bitmap_bill);
  return usbBillQRcode;
 }

 // Builds the KOT bitmap for a new order, with the order type header, item notes and customer details.
 public USBBillQRcode printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes,int type,tmpos_kot tmpos_kot1){
  currency = SharedPref.read("currency",null);
  int line_spacing = SharedPref.read("line_spacing", 30);
  FontStyleSelection fss = new FontStyleSelection();
  Rect bounds = new Rect();
  int height = 0;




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
  // The list must not be null. An empty list gives a blank ticket one line_spacing tall.
  if (kot_items_list.size() != 0) {
   FontStyleSelection fontStyleSelection = new FontStyleSelection();
   MyUtility myUtility = new MyUtility();

   String table_name = SharedPref.read("table_name", null);
   String store_name = SharedPref.read("store_name", null);

   // A failure while drawing the order type header or QR code skips the store name as well.
   try {
    // When kot_symbol is 1, a text label is printed and a QR code is drawn for types 1 to 3. Any
    // type other than 1 is labelled "Pickup", even type 3.
    if(SharedPref.read("kot_symbol", 0)==1){

     if(type == 1){
      // The order type label uses a fixed 30 px step instead of line_spacing.
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Dine-In");
     }

     else {
      y_Cordinate = y_Cordinate + 30;
      canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_canvas/2, y_Cordinate, "Pickup");
     }




     if(type == 1){
      QRCode qrcode = new QRCode();
      QRCodeModel qrcodeQR = qrcode.genrateDineInKOT(context,2);
      Bitmap qrbitmap = (qrcodeQR.getQrcodebitmap());

      // The QR code is drawn from the label's baseline without moving y, so it overlaps the lines
      // that come after it.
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

    // Store names wrap at 28 characters, so a 35-character name prints as 28 characters and then
    // 7.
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


    // Names up to 34 characters, counting the "n." prefix, fit on one row. Longer names move their
    // remainder to the next row.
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

     // getNote() must not return null, or this line throws. An empty note adds no line.
     if(!item.getNote().isEmpty()) {
      // Note lines use a fixed 30 px step, whatever line_spacing is set to.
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


   // A null tmpos_kot1 leaves out the customer block. A null name or mobile prints as the text
   // "null".
   if(tmpos_kot1 != null){
    y_Cordinate = y_Cordinate + 30;
    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,  y_Cordinate, bounds, "Customer: "+tmpos_kot1.getCustomer_name()+" ("+tmpos_kot1.getCustomer_mobile()+")");

    // Only a null order note is skipped. An empty note still prints "Note:".
    if(tmpos_kot1.getNote()!=null) {
     y_Cordinate = y_Cordinate + 30;
     canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_Cordinate, bounds, "Note:" + tmpos_kot1.getNote());
    }

   }


   // 150 px of blank paper is left at the bottom for tearing off the ticket.
   y_Cordinate = y_Cordinate + 150 ;


  }

  // The used height must fit within the 565 x 1000 allocation, or reconfigure throws.
  bitmap_bill.reconfigure(565, y_Cordinate, Bitmap.Config.ARGB_8888);
  USBBillQRcode usbBillQRcode = new USBBillQRcode();
  usbBillQRcode.setBill_bitmap(bitmap_bill);
  return usbBillQRcode;
 }
}
