package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.RemoteException;
import com.imin.printer.INeoPrinterCallback;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.BytesUtils;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    OutputStream os;
    OutputStream os1;
    String currency="";
    MposRepository mposRepository;

    @Override
    public int printKotPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kotItemslist, OutputStream printStream, String discount_type, float discountRate,
                             String kotNotes, int menu_order_type, tmpos_kot kot, int print_support) {
        this.mposRepository=repository;
        this.os = printStream;
        this.os1 = printStream;
        this.currency=SharedPref.read("currency",null);
        FontStyleSelection selection= new FontStyleSelection();
        Rect bounds=new Rect();
        int size=kotItemslist.size();
        // Height is estimated at 50 pixels per item plus 500 for header and footer; wrapped names,
        // notes and a two-line store name each take an extra line_spacing, so long lists can
        // outgrow this estimate.
        int final_size=(size*50)+500;
        int line_spacing=SharedPref.read("line_spacing",30);

        CanvasFormatting canvas_formatting=new CanvasFormatting();
// Create a bitmap.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
// Initialize a canvas.
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint =new Paint();
        paint.setColor(Color.BLACK);
// Fill the background.
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
//Here I am calculating the X-axis to print the image on center
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2) ;
        int yPos=0;
        yPos=line_spacing;
        if(kotItemslist.size()!=0){
            MyUtility utility= new MyUtility();
            String table_name=SharedPref.read("table_name",null);
            String store_name=SharedPref.read("store_name",null);
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");

            // QR Print start; a failure here also skips the company name
            try {
                if(SharedPref.read("kot_symbol",0)==1){
                    //QR Printing
                    if(menu_order_type==1){
                        QRCode qrCode= new QRCode();
                        QRCodeModel qrpaper=qrCode.genrateDineInKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }else if(menu_order_type==2){
                        QRCodeModel qrpaper= new QRCode().genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }else if(menu_order_type==3){
                        QRCodeModel qrpaper= new QRCode().genrateHDKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }
                }
                //company name
                if (store_name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    yPos = yPos + line_spacing;
                    store_name = store_name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    yPos = yPos + line_spacing;
                    String firstname1 = full_store_name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, firstname1.toUpperCase());
                }
            }catch (Exception e){}

            //alternative name
            try {
                if(!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")){
                    if(alternative_outlet_name.trim().length()<=19){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alternative_outlet_name.toUpperCase());
                    }else {
                        String full_alternative_name = alternative_outlet_name;
                        yPos=yPos+line_spacing;
                        alternative_outlet_name =alternative_outlet_name.substring(0,19);
                        canvas_formatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alternative_outlet_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        String firstname = full_alternative_name.substring(19);
                        canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, firstname.toUpperCase());
                    }
                }
            }catch (Exception e){}

            yPos = yPos + line_spacing;
            canvas_formatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, utility.getDatabaseFormatedDate() + ", " + utility.getTime());
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyCenter(paint,canvas,xPos, yPos,"Table :"+table_name);
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            yPos = yPos + line_spacing;
            //Item Name,Qty,KOT NO
            canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,"Item Name                             Qty    KOT NO");
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            // Numbering starts at 1 and is part of the item name, so it counts toward the
            // 19-character limit.
            int i=1;
            for(tmpos_kot_items kotItemModel : kotItemslist){
                String item_name=String.valueOf(i)+"."+kotItemModel.getItem_name();

                // Entries of 19 characters or less, counting the "n." prefix, are padded to 19 and
                // then trimmed again before drawing, so the padding has no effect; quantity and
                // KOT number sit at fixed x positions 290 and 330 instead.
                if(item_name.length()<=19) {
                    item_name = item_name.trim();
                    int rest = 19 - item_name.length();
                    for(int j=0;j<rest;j++){
                        item_name+=" ";
                    }
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,item_name.trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 290, yPos,bounds,String.valueOf(kotItemModel.getQuantity()).trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 330, yPos,bounds,String.valueOf(kotItemModel.getKot_id()));

                    //item note
                    if(!kotItemModel.getNote().isEmpty()){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos, bounds,"(Note:"+kotItemModel.getNote()+")");
                    }
                }else{
                    // Longer entries put the first 19 characters on the row with quantity and KOT
                    // number, and the rest on a following line with no quantity.
                    item_name=item_name.substring(0,19);
                    String second_name=String.valueOf(i)+"."+kotItemModel.getItem_name();
                    second_name=second_name.substring(19);
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,item_name.trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 290, yPos,bounds,String.valueOf(kotItemModel.getQuantity()).trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 330, yPos,bounds,String.valueOf(kotItemModel.getKot_id()));
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,second_name.trim());

                    //item note
                    if(!kotItemModel.getNote().isEmpty()){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos, bounds,"(Note:"+kotItemModel.getNote()+")");
                    }
                }
                i++;
            }

            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");

            // Customer and order note are only printed when a kot record is supplied; a null
            // customer name prints as "null".
            if(kot != null){
                //Customer and note
                yPos = yPos + line_spacing;
                String customer_mob_no="";
                if(kot.getCustomer_mobile()!=null && !kot.getCustomer_mobile().isEmpty())
                    customer_mob_no=" ("+kot.getCustomer_mobile()+")";
                canvas_formatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Customer: "+kot.getCustomer_name()+customer_mob_no);
                if(kot.getNote()!=null){
                    yPos = yPos + line_spacing;
                    canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"Note:"+kot.getNote());
                }
            }

            // 80 pixels of bottom margin so the last line is not cut at the paper edge.
            yPos=yPos+80;
            // The bitmap is only final_size tall, so a yPos past it is clamped to final_size;
            // content drawn below that edge is lost, not printed. Example: 3 items give 3*50+500 =
            // 650 pixels.
            if(yPos>final_size){
                int diff=yPos-final_size;
                yPos=yPos-diff;
                // Printer Type selection
                if(print_support==0){
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1){
                    selection.sendData(printStream,ESCUtil.printBitmap(imageBitmap, yPos, 0));
                }else if(print_support==2){
                    // On the iMin path the bitmap is printed twice, once plainly and once aligned,
                    // with a black block sent between them sized 384 dots for 58 mm paper and 576
                    // otherwise.
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                    byte[] blackBlock = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                    byte[] blackBlockData = BytesUtils.printBitmap(blackBlock);
                    PrinterHelper.getInstance().sendRAWData(blackBlockData,null);
                    // The callbacks are empty, so print errors from the service are never reported
                    // back.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean b) throws RemoteException {

                        }

                        @Override
                        public void onReturnString(String s) throws RemoteException {

                        }

                        @Override
                        public void onRaiseException(int i, String s) throws RemoteException {

                        }

                        @Override
                        public void onPrintResult(int i, String s) throws RemoteException {

                        }
                    });
                    // Feed and partial cut are issued here for the iMin service; the stream-based
                    // cut below is still sent afterwards for every path.
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();
                }else {
                    // It is common print for all bluetooth printer
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // Printer Type selection
                if(print_support==0){
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1){
                    selection.sendData(printStream,ESCUtil.printBitmap(imageBitmap, yPos, 0));
                }else if(print_support==2){
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                    byte[] blackBlock = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                    byte[] blackBlockData = BytesUtils.printBitmap(blackBlock);
                    PrinterHelper.getInstance().sendRAWData(blackBlockData,null);

                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean b) throws RemoteException {

                        }

                        @Override
                        public void onReturnString(String s) throws RemoteException {

                        }

                        @Override
                        public void onRaiseException(int i, String s) throws RemoteException {

                        }

                        @Override
                        public void onPrintResult(int i, String s) throws RemoteException {

                        }
                    });
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();
                }else {
                    // It is common print for all bluetooth printer
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //common for cutting
            selection.feedCutBluetoothNew(printStream);
        }
        // Always returns 1, whether or not printing succeeded.
        return 1;
    }
}
