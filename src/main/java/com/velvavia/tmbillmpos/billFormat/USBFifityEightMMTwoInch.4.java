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
 * Builds receipt and KOT bitmaps for a 400px wide, two-inch (58 mm) USB printer; the streams and
 * repository are kept from the last call.
 */
public class USBFifityEightMMTwoInch {
    MposRepository mposRepository;
    OutputStream os,os1;
    String currency="";



    // Draws a KOT ticket onto a 400px wide bitmap and returns it for USB printing.
    public USBBillQRcode printKotPrint(Context context, MposRepository mposRepositoryx, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStreamx, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot tmpos_kot) {
        this.mposRepository = mposRepositoryx;
        this.os=outputStreamx;
        this.os1=outputStreamx;

        currency = SharedPref.read("currency",null);
        new FontStyleSelection();


            Rect rect = new Rect();
            // Height is a guess made before drawing: 500px of fixed header and footer plus 50px
            // per item. Three items give 650px; long names, notes or a small line_spacing can make
            // y pass it.
            int final_size=(50*kot_items_list.size())+500;
            int line_spacing = 0;
            int y = 0;
            // Every row advances by this setting (default 30), so the same bitmap can end up tall
            // or short depending on it.
            line_spacing = SharedPref.read("line_spacing", 30);
            y = line_spacing;
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);


            paint.setTextSize(25);

            paint.setTextAlign(Paint.Align.CENTER);
            int xPos = canvas.getWidth() / 2;

           // With an empty list nothing but the blank feed lines is drawn, and the returned bitmap
           // is only those rows high.
           if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                String storename = "";

                String table_name = "";
                String store_name = "";

                table_name = SharedPref.read("table_name", null);
                store_name = SharedPref.read("store_name", null);

                // A value of 1 adds a QR code under the order type label, drawn at x=10 from the
                // current y; y is not advanced past it, so the store name is drawn over the code's
                // area.
                Integer kot_symbol = SharedPref.read("kot_symbol", 0);

                try {
                    if (kot_symbol == 1) {
                        if (type == 1) {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Dine-In");
                        } else {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Pickup");
                        }
                        // Type 1 is dine-in and 2 pickup; any other type still prints "Pickup" but
                        // gets no QR code.
                        if (type == 1) {
                            QRCode qr = new QRCode();
                            QRCodeModel dine_in_model = qr.genrateDineInKOT(context, 1);
                            canvas.drawBitmap(dine_in_model.getQrcodebitmap(), 10, y, null);
                        } else if (type == 2) {
                            QRCode qr = new QRCode();
                            QRCodeModel take_in_model = qr.genratetakeInKOT(context, 1);
                            canvas.drawBitmap(take_in_model.getQrcodebitmap(), 10, y, null);
                        }

                    } else {
                        if (type == 1) {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Dine-In");
                        } else {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Pickup");
                        }
                    }

                    String storename2 = "";
                    String storename1 = "";
                    // Names of up to 19 characters after trimming fit on one 25px bold line;
                    // longer ones wrap once at character 19, and everything after that goes onto
                    // the second line however long it is.
                    if (store_name.trim().length() <= 19) {
                        storename=store_name;
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename.toUpperCase());
                    } else {
                        storename1 = store_name.substring(0, 19);
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename1.toUpperCase());
                        storename2 = store_name.substring(19);
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename2.toUpperCase());
                    }

                }catch (Exception ex){
                    // a failed header, QR code or store name skips to the rest of the ticket
                }
                y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, y, "Table :" + table_name);
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                y += line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Item Name                               Qty  KOT NO");
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

                String item_name = "";
				// Items are numbered from 1 in list order, and the number is counted toward the
				// 19-character limit.
				int i=1;
                for (tmpos_kot_items KEY1 : kot_items_list) {
                    item_name = i+"."+KEY1.getItem_name();
                    // The width check runs before trim(), so padding spaces count, while the
                    // padding added next is trimmed away again when drawn; only the first-line cut
                    // at 19 matters.
                    if (item_name.length() <= 19) {
                        item_name=item_name.trim();
                        for (int m = 0; m < 19 - item_name.length(); m++) {
                            item_name += " ";
                        }
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name.trim());
                        // Quantity and KOT number go in fixed columns at x=290 and x=330, which
                        // line up with the "Qty  KOT NO" heading.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, y, rect, String.valueOf(KEY1.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y, rect, String.valueOf(KEY1.getKot_id()));
                        // getNote() must not be null here, or the whole ticket fails; an empty
                        // note adds no row.
                        if(!KEY1.getNote().isEmpty()){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "(Note:"+KEY1.getNote()+")");
                        }
                    } else {
                        // The second part keeps all the remaining characters with no further
                        // wrapping, so very long names can run past the 400px width.
                        String item_name2 = item_name.substring(19);
                        item_name = item_name.substring(0, 19);

                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, y, rect, String.valueOf(KEY1.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y, rect, String.valueOf(KEY1.getKot_id()));

                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name2.trim());
                        if(!KEY1.getNote().isEmpty()){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "(Note:"+KEY1.getNote()+")");
                        }

                    }
                    i++;
                }

                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
               if(tmpos_kot!=null){
                   y += line_spacing;
                   canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Customer: "+tmpos_kot.getCustomer_name()+" ("+tmpos_kot.getCustomer_mobile()+")");
                   // An empty but non-null order note still prints a "Note:" row.
                   if(tmpos_kot.getNote()!=null){
                       y += line_spacing;
                       canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Note:"+tmpos_kot.getNote());
                   }
               }
                // A fixed 50px gap follows the items, on top of the line spacing.
                y+=50;

            }


            // Six empty rows feed paper past the cutter; they add height without drawing any
            // visible text.
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");

            // reconfigure shrinks the bitmap to the height actually used so no blank tail is
            // printed. It cannot grow the bitmap past its allocated final_size bytes, so if y went
            // beyond that estimate this call fails.
            bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);
            USBBillQRcode usbBillQRcode=new USBBillQRcode();
            usbBillQRcode.setBill_bitmap(bitmap);
            return usbBillQRcode;

    }

}
