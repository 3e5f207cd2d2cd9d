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
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

// Receipt and report printing for 58 mm (two-inch) bluetooth printers.
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection{
    OutputStream os, os1;

    static DecimalFormat df2 = new DecimalFormat("#.##");
    String currency = "";
    MposRepository mposRepository ;

    /**
     * Renders a day-close or shift report onto a 400-pixel-wide bitmap and sends it through the
     * printing path chosen by print_support. It always returns 1, whether or not anything was
     * printed. When order_list is empty, only the format bytes and the final feed-and-cut reach
     * the stream.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream outputStream, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        // Both fields refer to the same stream, so anything written to outputStream and os1 goes
        // to the same printer.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = order_list.size();
        // The bitmap height is fixed before drawing, at a 1200-pixel base plus 50 pixels per
        // order. For example, 10 orders give 1700 pixels. Lines drawn past that height are lost,
        // so a long header or a large line_spacing can push the totals off the image.
        int final_size = 1200 + (size*50);
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every text row advances yPos by this stored spacing, 30 pixels when unset. The final
        // yPos, not the bitmap height, decides how much of the image is sent.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        try {
            byte[] printformat = new byte[]{0x1B, 0X21, 0X03};
            outputStream.write(printformat);
            // This writes the same three bytes a second time on the same stream.
            os1.write(printformat);
            // The header, rows and totals are drawn and printed only when there is at least one
            // order.
            if(order_list.size() != 0){
                MyUtility myUtility = new MyUtility();
                String store_name = SharedPref.read("store_name", "");
                String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
                String user_line_1 = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String stores_email = SharedPref.read("stores_email", "");
                String stores_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String stores_note = SharedPref.read("stores_note", "");
                // The stored value is a format pattern used for every amount on the report. The
                // default "%.1f" shows one decimal place, so 12.34 prints as "12.3".
                String round_off_value  = SharedPref.read("round_off", "%.1f");
                try{
                    // At this font size a line holds 19 characters. A longer name is split at
                    // character 19 into two lines, and the second line is never truncated. The
                    // check uses the trimmed length, but the split uses the untrimmed string.
                    if(store_name.trim().length() <= 19){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    }else{
                        String store_name1 = store_name;
                        yPos = yPos + line_spacing;
                        store_name = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        store_name1 = store_name1.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name1.toUpperCase());
                    }
                }catch (Exception r){

                }
                // Settings may hold the literal text "null" rather than an empty value, so both
                // cases are skipped.
                try{
                    if(!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")){
                        if(alternative_outlet_name.trim().length() <= 19){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        }else{
                            String alternative_outlet_name1 = alternative_outlet_name;
                            yPos = yPos + line_spacing;
                            alternative_outlet_name = alternative_outlet_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                            yPos = yPos + line_spacing;
                            alternative_outlet_name1 = alternative_outlet_name1.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name1.toUpperCase());
                        }
                    }
                }catch (Exception r){

                }
                try{
                    if(!user_line_1.isEmpty() && !user_line_1.equals("null")){
                        // User line 1 wraps at 36 characters. The first line is the first 36
                        // characters. The remainder is printed on one more line, cut to 36
                        // characters when it is longer, so anything past 72 characters is dropped.
                        if(user_line_1.length() < 36 ){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                        }else{
                            yPos = yPos + line_spacing;
                            String shortenedString2 = user_line_1.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                            shortenedString2 = user_line_1.substring(36,user_line_1.length());
                            if(shortenedString2.length() > 36){
                                shortenedString2 = shortenedString2.substring(0, shortenedString2.length());
                                if(shortenedString2.length() > 36){
                                    shortenedString2 = shortenedString2.substring(0, shortenedString2.length());
                                    if(shortenedString2.length() > 36){
                                        yPos = yPos + line_spacing;
                                        shortenedString2 = shortenedString2.substring(0, 36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                    }else{
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                    }
                                }else{
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                }
                            }else{
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                            }
                        }
                    }
                }catch (Exception r){
                    r.printStackTrace();
                }
                // The contact line is always printed, even when store_phone is empty.
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : "+ store_phone);
                // SharedPref.read is given "" as its default, so these null checks pass on unset
                // keys. Only the literal "null" suppresses the line, and an empty value still
                // prints its label.
                if(stores_email != null){
                    try{
                        if(!stores_email.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : "+ stores_email);
                        }
                    }catch (Exception r){
                        r.printStackTrace();
                    }
                }
                if(stores_website != null){
                    try{
                        if(!stores_website.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :"+ stores_website);
                        }
                    }catch (Exception r){
                        r.printStackTrace();
                    }
                }
                if(field1 != null){
                    try{
                        if(!field1.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                        }
                    }catch (Exception r){

                    }
                }
                if(field2 != null){
                    try{
                        if(!field2.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                        }
                    }catch (Exception r){

                    }
                }
                if(stores_note != null){
                    try{
                        if(!stores_note.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                        }
                    }catch (Exception r){

                    }
                }
                // The header and the per-bill table are drawn only when todays_report is 1. The
                // totals section further down is always printed.
                int todays_report = SharedPref.read("todays_report", 0);
                if (todays_report == 1){
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    yPos = yPos + line_spacing;
                    if(check_flag == 1){
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                    }else{
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    yPos = yPos + line_spacing;
                    // Column headings sit over the x offsets used for each row: 100 for Qty, 120
                    // for Tax, 180 for Disc, 220 for Amt, 290 for Sts and 320 for Paid.
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
                double total_tax_value = 0;
                float total_tax = 0;
                df2.format(total_tax_value);
                float total_discount = 0;
                int count = 1;
                float total_cancelled_amount = 0;
                float total_pending_amount = 0;
                float total_deleted_amount = 0;
                float total_free_amount = 0;
                float total_fullfilled_amount = 0;
                for (tmpos_order itemVModel : order_list){
                    String order_state;
                    // The status column shows "FR" for free orders so they are not confused with
                    // fulfilled orders, which show "F". Other states show their first letter in
                    // upper case. An empty order state would throw here and end the whole print,
                    // not just this row.
                    if(itemVModel.getOrder_state().equals("free")){
                        order_state = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                    }else{
                        order_state = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                    }
                    // A missing discount counts as zero. A discount string that is not numeric
                    // makes parseFloat throw, which abandons the report.
                    String Discount = "0.0";
                    String PayMode = "";
                    if(itemVModel.getDiscount()!= null){
                        Discount = itemVModel.getDiscount();
                    }
                    // Payment mode is cut to 4 characters to fit the last column. For example,
                    // "CARD_UPI" prints as "CARD".
                    if(itemVModel.getPayment().length() > 4){
                        PayMode = itemVModel.getPayment().substring(0,4);
                    }else{
                        PayMode =itemVModel.getPayment();
                    }
                    if (todays_report == 1){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel.getBill_number()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 100, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                        // Amounts go through the configured pattern. If that pattern does not
                        // accept a float, String.format throws and nothing after this point is
                        // printed.
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, bounds, String.format(round_off_value, Float.parseFloat(Discount)));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_total()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, bounds, order_state);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, yPos, bounds, PayMode);
                    }
                    // Tax and discount are summed over every order, whatever its state, including
                    // cancelled and deleted ones.
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(Discount);
                    // States are matched exactly and by case: "Pending" has a capital P while the
                    // others are lower case. An order whose state matches none of these adds to no
                    // state total.
                    if(itemVModel.getOrder_state().equals("fulfilled")){
                        total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("free")){
                        total_free_amount = total_free_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("cancelled")){
                        total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("Pending")){
                        total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("deleted")){
                        total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                    }
                    // This running sum is local to each pass of the loop and is not used on the
                    // printed report.
                    float total_amount =  total_fullfilled_amount+total_pending_amount+ total_deleted_amount;
                    count = count+1;
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Tax:"+ currency +" "+ String.format(round_off_value, total_tax));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Discount:"+ currency +" "+ String.format(round_off_value, total_discount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Fulfilled Amount Total:"+ currency +" "+ String.format(round_off_value, total_fullfilled_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Free Orders Total:"+ currency +" "+ String.format(round_off_value, total_free_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Cancelled Orders Total:"+ currency +" "+ String.format(round_off_value, total_cancelled_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Pending Orders Total:"+ currency +" "+ String.format(round_off_value, total_pending_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Deleted Orders Total:"+ currency +" "+ String.format(round_off_value, total_deleted_amount));
                yPos = yPos + line_spacing;
                // Cash in hand is printed as the fulfilled total alone. Free, pending, cancelled
                // and deleted amounts are not added to it.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Cash In Hand:"+ currency +" "+ String.format(round_off_value, total_fullfilled_amount));
                if(field3 != null){
                    try{
                        if(!field3.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }catch (Exception r){

                    }
                }
                if(field4 != null){
                    try{
                        if(!field4.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }catch (Exception r){

                    }
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                // The extra 50 pixels of white space below the last line form part of the height
                // handed to the print routines.
                yPos = yPos + 50;
                // 0 and any unlisted value send the image through printImage7, 1 sends ESC/POS
                // bitmap bytes through sendData, and 2 uses the iMin PrinterHelper service instead
                // of the stream.
                if (print_support == 0){
                    try {
                        fontStyleSelection.printImage7("Hello World", outputStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support == 1){
                    try {
                        fontStyleSelection.sendData(this.os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support == 2){
                    try {
                        // The printer service is initialised on every call before the image is
                        // printed.
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper mIminPrintUtils = PrinterHelper.getInstance();
                        // The bitmap is printed here and again through printBitmapWithAlign below,
                        // with a black block sent in between.
                        mIminPrintUtils.printBitmap(imageBitmap, null);
                        // The block width follows the printer's paper type: 384 dots for 58 mm
                        // paper and 576 dots otherwise.
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58? 384 : 576)), null);
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap,
                                0, new INeoPrinterCallback(){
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
                        // The paper is fed and then partially cut so the report can be torn off.
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This feed-and-cut runs only when there were orders. Together with the feed at
                // the end, a non-empty report gets both calls on the stream.
                fontStyleSelection.feedCutBluetooth(this.os);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try block, so it runs even when drawing or writing threw
        // earlier and even when there were no orders.
        fontStyleSelection.feedCutBluetoothNew(this.os);
        return 1;
    }
}
