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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    /**
     * Prints one updated KOT line as a bitmap. updateQty replaces the item's stored quantity on
     * the slip, and discount_type, discount_rate and the repository are stored or passed through
     * but never drawn.
     */
    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        // The update slip has a fixed 500 px height (100 + 400), because it prints one item. Extra
        // wrapped lines must still fit inside it.
        int final_size = 100;
        final_size = final_size + 400;

        int line_spacing = SharedPref.read("line_spacing", 30);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        // 400 px wide canvas. Centred text uses xPos = 400 / 2 = 200.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize((float) 25);
        paint.setTextAlign(Paint.Align.CENTER);

        // The first line sits one line_spacing below the top, 30 px with the default setting.
        int ypostion = line_spacing;
        int xPos = (canvas.getWidth());
        xPos = xPos / 2;
        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();

            String table_name = SharedPref.read("table_name", null);
            int kot_id = kot_items_list.getKot_id();

            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");

            //kot note
            canvasFormatting.textBoldTwentyCenter(paint, canvas, (xPos), ypostion, kot_note);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            // A missing or malformed store name raises inside this try and only drops the name
            // lines. The rest of the slip still prints.
            try {
                //store name
                if (name.trim().length() <= 19) {
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, name.toUpperCase());
                } else {
                    String line_1 = name.substring(0, 19);
                    String line_2 = name.substring(19);

                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                }
            } catch (Exception e) {
            }
            try {
                //alt store name
                if (alt_name.isEmpty() || alt_name.equals("null")) {

                } else {
                    if (alt_name.trim().length() <= 19) {
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, alt_name.toUpperCase());
                    } else {
                        String line_1 = alt_name.substring(0, 19);
                        String line_2 = alt_name.substring(19);

                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                    }
                }
            } catch (Exception e) {
            }
            //date_time
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, (xPos), ypostion, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // Table names longer than 5 characters get their own line, because they would not fit
            // beside the KOT number on one line.
            if (table_name.length() > 5) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table  :" + table_name);
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "KOT No :" + kot_id);
            } else {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table :" + table_name + "    KOT No :" + kot_id);
            }
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Item Name                                         Qty");
            // The second header row is added only when both_lang is "1".
            if (bol_lang.equalsIgnoreCase("1")) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "\u0627\u0644\u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // Only a single KOT item is printed here, so the index is always 1. The later
            // increment has no effect on the output.
            int i = 1;

            String KEY1 = String.valueOf(i);
            String itemName = KEY1 + "." + kot_items_list.getItem_name();
            // updateQty must be a plain integer string. Integer.parseInt throws
            // NumberFormatException otherwise, and nothing here catches it, so the print is
            // abandoned.
            int updatedFinalQty = Integer.parseInt(updateQty);

            // Names up to 34 characters, counting the "1." prefix, stay on one line. Longer ones
            // are cut at 34, and the remainder goes on the next line without the quantity. A
            // 40-character name prints as 34 + 6.
            if (itemName.length() <= 34) {
                itemName = itemName.trim();
                // The padding up to 34 characters is removed again by trim() when drawing. Column
                // alignment actually comes from the fixed x of 330 for the quantity.
                int rest = 34 - itemName.length();
                for (int k = 0; k < rest; k++) {
                    itemName = itemName + " ";
                }
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, itemName.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(updatedFinalQty));
            } else {
                String line_1 = itemName.substring(0, 34);
                String line_2 = itemName.substring(34);

                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_1.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(updatedFinalQty));
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_2.trim());

            }

            i++;

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");


            // A 50 px margin is added below the last line so the cut does not clip the final rule.
            // The cancel slip uses 80 px.
            ypostion = ypostion + 50;
            try {
                // print_support chooses the output path: 0 and any unknown value send the bitmap
                // through printImage7, 1 sends ESC bitmap bytes, and 2 uses the built-in
                // PrinterHelper service.
                if (print_support == 0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                } else if (print_support == 1) {
                    //ESC
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, ypostion, 0));
                } else if (print_support == 2) {
                    //newterminal
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    // Paper type 58 maps to a 384 dot width. Any other reported type is treated as
                    // 576 dots.
                    int paper_width = 384;
                    if (PrinterHelper.getInstance().getPrinterPaperType() == 58) {
                        paper_width = 384;
                    } else {
                        paper_width = 576;
                    }
                    // A black block as wide as the paper is sent as raw data between the two
                    // bitmap prints.
                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(paper_width)), null);
                    // Print results are ignored. Callback methods are empty, so a failed print on
                    // this path is not reported back.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onReturnString(String result) throws RemoteException {
                        }

                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onRunResult(boolean isSuccess) throws RemoteException {
                        }
                    });
                    // Feeds 10 units of paper before the partial cut, so the printed area clears
                    // the blade.
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                } else {
                    //normal
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut command goes to the output stream after every path, including
            // print_support 2, where os is not used for the image itself.
            fontStyleSelection.feedCutBluetoothNew(os);
        }



        // Always returns 1, even when nothing was printed or printing failed, so callers cannot
        // detect failure from this value.
        return 1;
    }

    /**
     * Prints a cancellation slip listing every item with its quantity and KOT number, plus an
     * optional QR code and reason. Layout is drawn on a bitmap and sent according to
     * print_support.
     */
    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String resone, int type, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int final_size = 100;
        final_size = final_size + 400;
        // The list must not be null. An empty list still sizes the bitmap, but the size check
        // below skips all drawing and printing.
        int size = kot_items_list.size();
        // Each cancelled item reserves 50 px on top of the 500 px base. Three items give a 650 px
        // tall bitmap. Long names wrap onto a second line of line_spacing, which can use more than
        // this.
        final_size = final_size + (size * 50);

        int line_spacing = SharedPref.read("line_spacing", 30);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize((float) 25);
        paint.setTextAlign(Paint.Align.CENTER);

        int ypostion = line_spacing;
        int xPos = (canvas.getWidth());
        xPos = xPos / 2;
        // Nothing is drawn or printed for an empty list, but the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();

            String table_name = SharedPref.read("table_name", null);

            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");

            // kot_symbol 1 turns on the QR code at the top of the cancel slip. Any other value
            // leaves it out.
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, kot_note.trim());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // a failed KOT QR code also skips the store name
            try {
                //Qr For KOT
                if (kot_symbol == 1) {
                    // type selects the QR variant: 1, 2 or 3. Any other value draws no QR code
                    // even when kot_symbol is 1.
                    if (type == 1) {
                        QRCodeModel qrCodeModel1;
                        QRCode qrCode = new QRCode();
                        qrCodeModel1 = qrCode.genrateDineInKOT(context, 1);
                        // The QR bitmap is drawn at the current y without advancing ypostion, so
                        // the store name below is drawn over the same rows, offset only by x = 10.
                        canvas.drawBitmap(qrCodeModel1.getQrcodebitmap(), 10, ypostion, null);

                    } else if (type == 2) {
                        QRCodeModel qrCodeModel1;
                        QRCode qrCode = new QRCode();
                        qrCodeModel1 = qrCode.genratetakeInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel1.getQrcodebitmap(), 10, ypostion, null);

                    } else if (type == 3) {
                        QRCodeModel qrCodeModel;
                        QRCode qrCode = new QRCode();
                        qrCodeModel = qrCode.genrateHDKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, ypostion, null);

                    }
                }
                //store name
                if (name.trim().length() <= 19) {
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, name.toUpperCase());
                } else {
                    String line_1 = name.substring(0, 19);
                    String line_2 = name.substring(19);

                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                }
            } catch (Exception e) {
            }
            try {
                //alt store name
                if (alt_name.isEmpty() || alt_name.equals("null")) {

                } else {
                    if (alt_name.trim().length() <= 19) {
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, alt_name.toUpperCase());
                    } else {
                        String line_1 = alt_name.substring(0, 19);
                        String line_2 = alt_name.substring(19);
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            //date_time
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, (xPos), ypostion, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table :" + table_name);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, "Item Name                                  Qty   Kot no");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            int i = 1;
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String KEY1 = String.valueOf(i);
                String itemName = KEY1 + "." + itemVModel.getItem_name();
                // The cancel slip wraps at 19 characters, not 34, because two columns (Qty at x
                // 290, Kot no at x 330) share the right side.
                if (itemName.length() <= 19) {
                    itemName = itemName.trim();
                    int rest = 19 - itemName.length();
                    for (int k = 0; k < rest; k++) {
                        itemName = itemName + " ";
                    }
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, ypostion, bounds, "" + String.valueOf(itemVModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(itemVModel.getKot_id()));
                } else {
                    String line_1 = itemName.substring(0, 19);
                    String line_2 = itemName.substring(19);
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, ypostion, bounds, "" + String.valueOf(itemVModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(itemVModel.getKot_id()));
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_2.trim());
                }
                i++;
            }

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // The reason line is printed only for a non-empty reason. resone must not be null.
            if (!resone.isEmpty()) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, "Reason : " + resone);
            }

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            ypostion = ypostion + 80;
            // When the content runs past the bitmap height, the print height is clamped to
            // final_size and the page always goes through printImage7, whatever print_support
            // says. Only pages that fit reach the per-printer branches below.
            if (ypostion > final_size) {
                // diff is the overshoot. Subtracting it leaves ypostion equal to final_size. With
                // a 650 px bitmap and content ending at 700, diff is 50 and 650 rows are printed.
                int diff = ypostion - final_size;
                ypostion = ypostion - diff;
                try {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    //ESC
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, ypostion, 0));
                } else if (print_support == 2) {
                    //newterminal
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    int paper_width = 384;
                    if (PrinterHelper.getInstance().getPrinterPaperType() == 58) {
                        paper_width = 384;
                    } else {
                        paper_width = 576;
                    }
                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(paper_width)), null);
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onReturnString(String result) throws RemoteException {
                        }

                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onRunResult(boolean isSuccess) throws RemoteException {
                        }
                    });
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                } else {
                    //normal
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }

        return 1;
    }

}
