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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Utility class to generate printer bill.
 */
public class USBFifityEightMMTwoInch {

    MposRepository mposRepository;
    String currency="";

    /**
     * Renders a single KOT item as a 400 px wide bitmap. updateQty must parse as an int, or a
     * NumberFormatException is thrown. The shared preference "table_name" must be set whenever
     * kot_items_list is non-null.
     */
    public USBBillQRcode updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream os, String discount_rate_type, float discount_rate,String kotNotes,String updateQty) {

        this.mposRepository=mposRepository;
        currency=SharedPref.read("currency",null);

        new FontStyleSelection();

        Rect bounds=new Rect();

        int final_size=0;
        // The height is fixed at 500 px because exactly one item is printed.
        final_size=final_size+500;
        int LINE_SPACE= SharedPref.read("line_spacing",30);

        CanvasFormatting canvasFormatting=new CanvasFormatting();
        // The width of 400 px is shared with reconfigure below. The final y must not exceed the
        // allocated height, because reconfigure can only shrink within the original allocation.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Horizontal centre used by the centre-aligned text helpers, here 400 / 2 = 200.
        int x=canvas.getWidth()/2;
        int y=LINE_SPACE;

        if (kot_items_list!=null){

            MyUtility myUtility=new MyUtility();

            String table_name= SharedPref.read("table_name",null);
            int kot_id=kot_items_list.getKot_id();
            String store_name_full=SharedPref.read("store_name",null);

            canvasFormatting.textBoldTwentyCenter(paint,canvas,x,y,kotNotes);
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            // Any exception, such as a null store name, is swallowed. The store name lines are
            // then skipped without advancing y, and the rest of the ticket still prints.
            try {
                // long store names are split over two lines of 19 characters
                if (store_name_full.trim().length() <= 19) {
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name_full.toUpperCase());
                } else {
                    y = y + LINE_SPACE;
                    String store_name = store_name_full.substring(0, 19);
                    String store_name1 = store_name_full.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name1.toUpperCase());
                }
            }catch (Exception e){

            }

            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // Table names longer than 5 characters get their own line, so the KOT number moves to
            // the next line. Shorter names share one line with it.
            if (table_name.length()>5){
                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table"+"  "+":"+table_name);

                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"KOT No"+" "+":"+kot_id);
            }else {
                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name+"    "+"KOT No :"+kot_id);
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Item Name                                         Qty");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

            String count_ref=String.valueOf(count);

            String itemName=count_ref+"."+kot_items_list.getItem_name();

            // Only updateQty is printed as the quantity, not the item's stored quantity.
            int updatedFinalQty=Integer.parseInt(updateQty);

            // Names are split at 34 characters. For example, "1." plus a 40-character name is 42
            // characters: the first 34 go on the quantity line and the remaining 8 go on the next
            // line.
            if (itemName.length()<=34){

                itemName=itemName.trim();
                int diff=34-itemName.length();
                for (int i=0;i<diff;i++){
                    itemName=itemName+" ";
                }
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName.trim());
                // The quantity is drawn at a fixed x of 330, so the name column must end before
                // it.
                canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(updatedFinalQty));

            }else {

                String itemName1=itemName.substring(0,34);
                String itemName2=itemName.substring(34);
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName1.trim());
                canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(updatedFinalQty));
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName2.trim());

            }
            count++;

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            // The 50 px gap after the closing rule sits below the last text line.
            y=y+50;
        }
        // Six empty lines add blank paper at the end of the ticket. Each one advances y by
        // LINE_SPACE.
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");

        // The bitmap is trimmed to the height actually used.
        imageBitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_qRcode=new USBBillQRcode();
        bill_qRcode.setBill_bitmap(imageBitmap);

        return bill_qRcode;
    }

    /**
     * Renders a cancellation KOT listing every item in kot_items_list. resone must be non-null
     * when the list is non-empty, and the shared preference "store_name" is read for the header.
     */
    public USBBillQRcode cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_rate_type, float discount_rate,String kotNotes,String resone,int type) {

        this.mposRepository=mposRepository;
        currency=SharedPref.read("currency",null);

        new FontStyleSelection();

        Rect bounds=new Rect();

        int final_size=0;
        // Each item reserves 50 px on top of a 500 px base. For example, 3 items give 650 px. A
        // name that wraps uses two LINE_SPACE rows, so many long names can push y past the
        // allocated height.
        int size=kot_items_list.size();
        for (int i=0;i<size;i++){
            final_size=final_size+50;
        }
        final_size=final_size+500;
        int LINE_SPACE= SharedPref.read("line_spacing",30);

        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int x=canvas.getWidth()/2;
        int y=LINE_SPACE;

        // For an empty list nothing is drawn, and the bitmap is trimmed to a height of LINE_SPACE.
        if (kot_items_list.size()!=0){

            MyUtility myUtility=new MyUtility();

            String table_name= SharedPref.read("table_name",null);
            String store_name_full=SharedPref.read("store_name",null);
            // A kot_symbol of 1 enables the QR image. Any other value prints text only.
            int kot_symbol=SharedPref.read("kot_symbol",0);

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,kotNotes.trim());
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                // type 1 is dine-in, type 2 is takeaway
                if (kot_symbol==1){
                    if (type==1){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateDineInKOT(context,1);
                        // The QR bitmap is drawn at x = 10 from the current y. Text drawn after it
                        // is not moved aside and may overlap the image.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,y,null);
                    }else if (type==2){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,y,null);
                    }
                }

                if (store_name_full.trim().length() <= 19) {
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name_full.toUpperCase());
                } else {
                    y = y + LINE_SPACE;
                    String store_name = store_name_full.substring(0, 19);
                    String store_name1 = store_name_full.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name1.toUpperCase());
                }
            }catch (Exception e){

            }

            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name);
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Item Name                                  Qty   Kot no");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

            for (tmpos_kot_items itemModel:kot_items_list){

                String count_ref=String.valueOf(count);
                String itemName=count_ref+"."+itemModel.getItem_name();

                // The wrap limit is 19 characters here, narrower than 34, because two columns (Qty
                // and Kot no) follow the name.
                if (itemName.length()<=19){

                    itemName=itemName.trim();
                    int diff=19-itemName.length();
                    for (int i=0;i<diff;i++){
                        itemName=itemName+" ";
                    }
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName.trim());
                    // The quantity is drawn at x = 290 and the KOT id at x = 330. This is 40 px
                    // apart, so each value must stay short to avoid running into the next column.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,y,bounds, String.valueOf(itemModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(itemModel.getKot_id()));

                }else {

                    String itemName1=itemName.substring(0,19);
                    String itemName2=itemName.substring(19);
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,y,bounds, String.valueOf(itemModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(itemModel.getKot_id()));
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName2.trim());

                }
                count++;
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // The reason line is omitted for an empty string.
            if (!resone.isEmpty()){
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Reason : "+resone);
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+50;
        }

        // The same shrinking rule as in updateKotPrint applies: y must not exceed final_size.
        imageBitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_qRcode=new USBBillQRcode();
        bill_qRcode.setBill_bitmap(imageBitmap);

        return bill_qRcode;
    }

}
