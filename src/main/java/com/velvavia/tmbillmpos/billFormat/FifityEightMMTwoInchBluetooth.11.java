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
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public  class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {


    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros.
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    OutputStream os,os1;
    String currency = "";

    /**
     * Renders the itemwise sales report (store header, item lines, totals and footer)
     * into a bitmap and prints it through the selected output path.
     * Nothing is printed when the report list is empty.
     */
    @Override
    public int printItemwiseReports(Context context, MposRepository mposRepository1, List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream, float fullfilled_total, String heading, int print_support) {
        mposRepository = mposRepository1;
        this.os = outputStream;
        // os and os1 both refer to the same stream, so each write through either one reaches the
        // same printer.
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // The bitmap height is estimated before drawing: 50 px per item plus 1200 px for header
        // and footer. For example, 10 items give 1700 px. Item lines advance by line_spacing, and
        // long names take two lines, so a large line_spacing with many long names can push text
        // past this height.
        int final_size = 50*finalItemwiseReportList.size()+1200;
        int width = 400;
        Bitmap imageBitmap = Bitmap.createBitmap(width, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth()/2);

        int y = line_spacing;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        try {

            // ESC ! 3: select print mode
            byte[] printformat = new byte[] { 0x1B, 0x21, 3 };
            // The mode bytes are written twice, once through each reference to the same stream.
            outputStream.write(printformat);
            os1.write(printformat);

            // When the list is empty, nothing is drawn or sent as an image. Only the mode bytes
            // and the final feed and cut reach the stream.
            if (finalItemwiseReportList.size() == 0) {

            } else {
                new MyUtility();
                String shopName = SharedPref.read("store_name", "");
                String alt_name = SharedPref.read("alternative_outlet_name", "");

                String AddressLine1 = SharedPref.read("user_line_1", "");
                String AddressLine2 = SharedPref.read("store_phone", "");
                String AddressLine3 = SharedPref.read("stores_email", "");
                String AddressLine4= SharedPref.read("stores_website", "");

                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String notes = SharedPref.read("stores_note", "");
                // The stored round_off value is used as a format pattern for every amount. The
                // default "%.1f" turns 12.345 into "12.3".
                String round_off = SharedPref.read("round_off", "%.1f");

                try {
                    // A stored literal "null" string is treated the same as an empty value and
                    // skipped.
                    if (!shopName.isEmpty() && !shopName.equals("null")) {
                        // Names of up to 19 characters after trimming fit on one bold line. The
                        // length test trims, but the substrings do not, so a padded name of 19
                        // visible characters is still printed on one line.
                        if (shopName.trim().length() <= 19) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopName.toUpperCase());
                        } else {

                            y += line_spacing;
                            // A longer name is split into the first 19 characters and the whole
                            // remainder. The remainder is never split again, however long it is.
                            String shopNameStart = shopName.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopNameStart.toUpperCase());
                            String shopNameRest = shopName.substring(19);
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopNameRest.toUpperCase());

                        }
                    }
                } catch (Exception e) {

                }
                try {

                    if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                        if (alt_name.trim().length() <= 19) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, alt_name.toUpperCase());
                        } else {

                            y += line_spacing;
                            String altNameStart = alt_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, altNameStart.toUpperCase());
                            String altNameRest = alt_name.substring(19);
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, altNameRest.toUpperCase());

                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (!AddressLine1.isEmpty() && !AddressLine1.equals("null")) {
                        // Address lines shorter than 36 characters print on one line. Otherwise
                        // the first 36 characters go on one line and at most 36 more on a second
                        // line, and anything beyond 72 characters is dropped.
                        if (AddressLine1.length()<36){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                        }else {
                            y += line_spacing;
                            String abc = AddressLine1.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, abc);
                            AddressLine1 = AddressLine1.substring(36,AddressLine1.length());

                            if (AddressLine1.length()>36){
                                // The nested length checks all lead to the same result: a
                                // remainder longer than 36 is cut to 36, and any other remainder
                                // prints as it is.
                                AddressLine1 = AddressLine1.substring(0,AddressLine1.length());
                                if (AddressLine1.length()>36){
                                    AddressLine1 = AddressLine1.substring(0,AddressLine1.length());
                                    if (AddressLine1.length()>36){

                                        y += line_spacing;
                                        AddressLine1 = AddressLine1.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);

                                    }else {
                                        y += line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                                    }
                                }else {
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                                }
                            }else {

                                y += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);

                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Phone, email and website are skipped only when they equal "null". Their default
                // is an empty string, so an unset value still prints its label, such as "Contact
                // No : ".
                if (AddressLine2!=null){
                    try {
                        if (!AddressLine2.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Contact No : "+AddressLine2);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if (AddressLine3!=null){
                    try {
                        if (!AddressLine3.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Email : "+AddressLine3);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (AddressLine4!=null){
                    try {
                        if (!AddressLine4.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Website :"+AddressLine4);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Custom fields 1 and 2 and the notes go in the header, and fields 3 and 4 go
                // after the totals. An empty value still uses up one line of spacing.
                if (field1!=null){
                    try {
                        if (!field1.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field1);
                        }
                    }catch (Exception e){
                    }
                }
                if (field2!=null){
                    try {
                        if (!field2.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field2);
                        }
                    }catch (Exception e){
                    }
                }
                if (notes!=null){
                    try {
                        if (!notes.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,notes);
                        }
                    }catch (Exception e){
                    }
                }
                double total_tax_value = 0.0;

                // The formatted result is discarded, and total_tax_value is not used later.
                df2.format(total_tax_value);
                float total_fullfilled_amount = 0;
                float total_item_qty = 0;
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y,
                        heading);

                y+=line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,
                        "( For fulfilled and free orders only )");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "Name                                        Qty     Amount");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                // The totals are taken from every item as it is drawn, so they always match the
                // printed rows.
                for (tmpos_order_child tmpos_order_child:finalItemwiseReportList){
                    String name = tmpos_order_child.getTitle();
                    total_item_qty+=tmpos_order_child.getQuantity();
                    total_fullfilled_amount+=tmpos_order_child.getTotal();
                    // Names of up to 30 characters are trimmed and padded to 30, but the padding
                    // is trimmed off again before drawing. Column alignment therefore comes from
                    // the fixed x positions 270 (qty) and 310 (amount), not from the padding.
                    if (name.length()<=30){

                        String description = name.trim();
                        int leng = description.length();
                        for (int i = 0; i<30-leng;i++){
                            description = description+ " ";
                        }
                        y+= line_spacing;

                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,description.trim()+"");

                        canvasFormatting.textNormalFifteenLeft(paint,canvas, 270,y,bounds,String.valueOf(tmpos_order_child.getQuantity()).trim()+"");

                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y,bounds,
                                String.format(round_off, tmpos_order_child.getTotal()).trim()+"");

                    }else {
                        // A name longer than 30 characters prints its first 30 characters plus "-"
                        // on the row with qty and amount. The rest goes on the following line on
                        // its own, with no further wrapping.
                        String fullName = name;
                        name = name.substring(0,30);
                        String abc = name+"-";
                        y+= line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,abc.trim()+"");
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, 270,y,bounds,String.valueOf(tmpos_order_child.getQuantity()).trim()+"");
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y,bounds,
                                String.format(round_off, tmpos_order_child.getTotal()).trim()+"");
                        name = fullName.substring(30);
                        y+= line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,name.trim()+"");

                    }

                }
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds,
                        "Total all item quantity:" + String.valueOf(total_item_qty));
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds,
                        "Total of all items:" + currency+ " "  +    String.format(round_off, total_fullfilled_amount));

                if (field3!=null){
                    try {
                        if (!field3.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field3);
                        }
                    }catch (Exception e){
                    }
                }
                if (field4!=null){
                    try {
                        if (!field4.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field4);
                        }
                    }catch (Exception e){
                    }
                }
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,x,y,"Powered By Acme POS (V.10.6.96)");
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");

                // The printed height is the last drawn baseline plus 80 px, so only the used part
                // of the bitmap is sent rather than the full allocated height.
                int print_data = y+80;
                // print_support: 1 = ESC bitmap, 2 = iMin printer service, otherwise image over the stream
                if (print_support == 0){
                    try {
                        // Any print_support value other than 1 or 2, including 0, sends the image
                        // through printImage7.
                        fontStyleSelection.printImage7("Hello World",outputStream,imageBitmap,print_data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support ==1){
                    try {
                        fontStyleSelection.sendData(outputStream, ESCUtil.printBitmap(imageBitmap, print_data,0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support == 2){
                    try {
                        // The iMin path prints through the printer service rather than the
                        // OutputStream. Only the later feed and cut calls still go to the stream.
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);

                        // A solid block is sent before the image. Its width follows the reported
                        // paper type: 58 gives 384, and any other value gives 576.
                        byte[] largeBlack = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(largeBlack), null);

                        // The bitmap is printed a second time here with alignment 0, after the
                        // plain printBitmap call above. The callback ignores every result, so
                        // failures on this path are not reported back.
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onRunResult(boolean isSuccess) throws RemoteException {

                            }

                            @Override
                            public void onReturnString(String value) throws RemoteException {

                            }

                            @Override
                            public void onRaiseException(int code, String msg) throws RemoteException {

                            }

                            @Override
                            public void onPrintResult(int code, String msg) throws RemoteException {

                            }
                        });
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        fontStyleSelection.printImage7("Hello World",outputStream,imageBitmap,print_data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                fontStyleSelection.feedCutBluetooth(outputStream);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // This feed and cut runs even when the list is empty or an exception was caught above. On
        // success it follows the feedCutBluetooth call, so the stream gets two feed and cut
        // sequences.
        fontStyleSelection.feedCutBluetoothNew(outputStream);
        // The method always returns 1, whatever was printed or failed.
        return 1;
    }

}
