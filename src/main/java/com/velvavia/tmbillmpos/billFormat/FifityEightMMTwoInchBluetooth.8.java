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
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Draws the category-wise summary report on a bitmap and prints it with the selected print method.
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os, os1;

    /**
     * Renders the whole report onto one 400-pixel-wide bitmap, then sends it through the path
     * chosen by print_support. Every exception is caught and printed, so the method always returns
     * 1, even when nothing reached the printer.
     */
    @Override
    public int printAllReports(Context ctx,MposRepository repository, List<CategoryWiseSummary> reportList, OutputStream printStream, int print_support){
        mposRepository = repository;
        os = printStream;
        os1 = printStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect r = new Rect();
        int itr = reportList.size();
        // The bitmap height is fixed before drawing: 1400 pixels plus 50 per report row. With 10
        // rows that gives 1400 + 10 * 50 = 1900 pixels.
        int final_size = 1400 + (itr * 50);
        Bitmap bitmap_compare = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int itemStartPoint = 0;
        // The row step comes from preferences with a default of 30. A larger value moves every
        // later line further down the fixed-height bitmap.
        int item_height = SharedPref.read("line_spacing",30);
        Canvas canvas_compare = new Canvas(bitmap_compare);
        int color_compare = Color.BLACK;
        Paint paint_compare = new Paint();
        paint_compare.setColor(color_compare);
        canvas_compare.drawColor(Color.WHITE);
        paint_compare.setTextSize(25);
        paint_compare.setTextAlign(Paint.Align.CENTER);

        // This is the horizontal centre used by all centred text. On the 400-pixel bitmap it is
        // 200.
        float startPoint_compare = canvas_compare.getWidth()/2;
        // These are the fixed x positions of the quantity and amount columns. The column header
        // text below is padded with spaces to line up with them.
        int start_x_2 = 240;
        int start_x_3 = 310;

        try {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            // An empty list draws nothing and only sends the feed and cut sequence.
            if (reportList.size() != 0) {
                itemStartPoint = itemStartPoint + item_height;
                String store_namee = SharedPref.read("store_name", "");
                String round_off_pref = SharedPref.read("round_off","%.1f");
                SharedPref.read("round_off_check", "0");
                SharedPref.read("round_off","%.1f");
                String final_format;
                // Any round-off setting containing a 2 or a 3 prints amounts with two decimals.
                // Every other setting prints one decimal.
                if(round_off_pref.contains("3") || round_off_pref.contains("2")){
                    final_format = "%.2f";
                }else{
                    final_format = "%.1f";
                }
                try{
                    // The stored name is skipped when it is empty or is the literal text "null".
                    if(!store_namee.isEmpty() && !store_namee.equals("null")) {
                        // Up to 19 characters fit on one bold line. Longer names are cut at index
                        // 19, so a 30-character name prints as 19 characters and then 11.
                        if (store_namee.trim().length() <= 19) {
                            itemStartPoint = itemStartPoint + item_height;
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, store_namee.toUpperCase());
                        } else {
                            // Long store names are split over two lines
                            itemStartPoint = itemStartPoint + item_height;
                            String title_1 = store_namee.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, title_1.toUpperCase());
                            String title_2 = store_namee.substring(19);
                            itemStartPoint = itemStartPoint + item_height;
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, title_2.toUpperCase());
                        }
                    }
                }catch (Exception e){

                }
                itemStartPoint = itemStartPoint + item_height;
                try {
                    canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Printed Report on:");
                    itemStartPoint = itemStartPoint + item_height;
                    canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, new MyUtility().getDateTime()+"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Category Summary");
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                itemStartPoint = itemStartPoint + item_height;
                String category_title = "Category                  ";
                category_title += "Sold Items ";
                category_title += " Amount";
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "" + category_title);
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                // The running totals are accumulated here but are not drawn anywhere in this
                // method.
                Float summary_qty = 0.0f;
                double summary_amt = 0.00;

                for(CategoryWiseSummary tmposOrderPayment :reportList){
                    String title_name = tmposOrderPayment.getTitle();
                    summary_qty = summary_qty + tmposOrderPayment.getQty();
                    summary_amt = summary_amt + tmposOrderPayment.getAmount();
                    // Titles of up to 33 characters take one row. Longer titles put the first 33
                    // characters on the row with the figures, and the remainder on one extra row
                    // that has no figures. Only one row is reserved per item in the bitmap height,
                    // so long titles use up the spare space.
                    if (title_name.length() <= 33) {
                        String trim_title = title_name.trim();

                        int remaining_space_1;
                        // The title is padded to 33 characters, but the padding is trimmed off
                        // again when drawn. Column alignment therefore comes only from start_x_2
                        // and start_x_3.
                        remaining_space_1 = 33 - trim_title.length();
                        for (int i = 0; i < remaining_space_1; i++) {
                            trim_title += " ";
                        }
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+trim_title.trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_2, itemStartPoint, r, ""+String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_3, itemStartPoint, r, ""+String.format(final_format,tmposOrderPayment.getAmount()).trim());
                    } else {
                        // Long titles continue on the next line
                        String title_1 = title_name.substring(0, 33);
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+title_1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_2, itemStartPoint, r, ""+String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_3, itemStartPoint, r, ""+String.valueOf(String.format(final_format,tmposOrderPayment.getAmount())).trim());
                        String title_2 = title_name.substring(33);
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+title_2.trim());
                    }

                }

                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");

                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textNormalFifteenCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Powered By TMBill (V.10.6.96)");
                // Adds 100 pixels of blank space below the footer, so the print length includes
                // that space before the paper is cut.
                itemStartPoint = itemStartPoint + 100;
                try {
                    // If the drawn content runs past the bitmap height, the length sent to the
                    // printer is clamped to final_size. Rows drawn beyond the bitmap are lost.
                    if(itemStartPoint > final_size){
                        // Never print beyond the bitmap height
                        int diff = itemStartPoint - final_size;
                        itemStartPoint = itemStartPoint - diff;
                        // print_support selects the output path. 0 and any value not listed go
                        // through printImage7 on the stream. 1 sends ESC/POS raster bytes. 2 uses
                        // the iMin printer service.
                        if(print_support == 0){
                            fontStyleSelection.printImage7("Hello World",os,bitmap_compare,itemStartPoint);
                        }else if(print_support == 1){
                            // Only the first itemStartPoint pixel rows are encoded, so the unused
                            // blank part of the bitmap is not printed.
                            byte[] printBytes = ESCUtil.printBitmap(bitmap_compare, itemStartPoint, 0);
                            fontStyleSelection.sendData(os, printBytes);
                        }else if(print_support == 2){
                            // The printer service has to be initialised with the context before
                            // any other PrinterHelper call.
                            PrinterHelper.getInstance().initPrinterService(ctx);
                            PrinterHelper.getInstance().printBitmap(bitmap_compare,null);
                            // Sends a black block sized to the reported paper type. Paper type 58
                            // gives a width of 384 dots; any other type gives 576.
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils
                                            .initBlackBlock((PrinterHelper.getInstance().getPrinterPaperType() == 58) ? 384 : 576)),
                                    null);
                            // This path prints the same bitmap a second time. All callbacks are
                            // empty, so print errors and results are not reported back.
                            PrinterHelper.getInstance().printBitmapWithAlign(bitmap_compare, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                            });
                            // Feeds 10 units of paper and makes a partial cut after the image.
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }else{
                            fontStyleSelection.printImage7("Hello World",os,bitmap_compare,itemStartPoint);
                        }
                    }else{
                        if(print_support == 0) {
                            fontStyleSelection.printImage7("Hello World", os, bitmap_compare, itemStartPoint);
                        }else if(print_support == 1){
                            byte[] printBytes = ESCUtil.printBitmap(bitmap_compare, itemStartPoint, 0);
                            fontStyleSelection.sendData(os, printBytes);
                        }else if(print_support == 2){
                            PrinterHelper.getInstance().initPrinterService(ctx);
                            PrinterHelper.getInstance().printBitmap(bitmap_compare,null);
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils
                                            .initBlackBlock((PrinterHelper.getInstance().getPrinterPaperType() == 58) ? 384 : 576)),
                                    null);
                            PrinterHelper.getInstance().printBitmapWithAlign(bitmap_compare, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                            });
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }else{
                            fontStyleSelection.printImage7("Hello World", os, bitmap_compare, itemStartPoint);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both feed-and-cut sequences are written to the stream after every print path,
                // including path 2, which has already cut through the service.
                fontStyleSelection.feedCutBluetooth(os);
                fontStyleSelection.feedCutBluetoothNew(os);

            }else{
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }


}
