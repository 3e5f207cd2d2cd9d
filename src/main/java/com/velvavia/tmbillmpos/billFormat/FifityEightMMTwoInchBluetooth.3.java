package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.OutputStream;
import java.util.ArrayList;

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemArray, OutputStream outputStream, String discount_type, float discount_rate, String KotInstruction, int kot_id, int billing_type, tmpos_customer customer, int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String kot_note = KotInstruction;
        String name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        String bol_lang = SharedPref.read("both_lang", "0");
        int line_spacing = SharedPref.read("line_spacing", 30);
        int kot_symbol = SharedPref.read("kot_symbol", 0);

        Rect bounds = new Rect();
        int size = itemArray.size();
        // The canvas height assumes about 50 pixels per item plus 500 for header and footer; three
        // items give 650 pixels. Wrapped names, reasons and notes use extra lines that this
        // estimate does not count, so text drawn past final_size is clipped.
        int size1 = 50 * size;
        int final_size = size1 + 500;
        String KEY1 = "", mno = "";
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;
        if (itemArray.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            // Header (order type, QR code, store name); a failure here only skips the rest of the header
            try {
                // With kot_symbol set to 1, a QR code for the order type is drawn at x = 10, level
                // with the order-type line. Any billing_type other than 1, 2 or 3 adds neither the
                // label nor the QR code.
                if (kot_symbol == 1)
                {
                    if (billing_type == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (billing_type == 2) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (billing_type == 3) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                    if (billing_type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                    else if (billing_type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                    else if (billing_type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                }
                else
                {
                    if (billing_type == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (billing_type == 2) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (billing_type == 3) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                }

                // If store_name was never saved, name is null and this throws; the catch then
                // skips the rest of the header.
                if (name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                } else {
                    // Store names longer than 19 characters go onto a second line, taken from
                    // character 19 to the end without further wrapping.
                    String store_name1 = name.substring(0, 19);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name1.toUpperCase());
                    String store_name2 = name.substring(19);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name2.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            // Table names longer than 5 characters take two lines; shorter ones share a line with
            // the KOT number. A null table_name throws here and ends the method, since this call
            // is outside any try block.
            if (table_name.length()>5) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Table  :" + table_name);
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "KOT No :" + kot_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Table :" + table_name + "  KOT No :" + kot_id);
            }
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                                                       Qty");
                // The Arabic column header is printed only when the both_lang setting is "1".
                if (bol_lang.equalsIgnoreCase("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "العد                                                   غرض");
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            } catch (Exception e) {
                e.printStackTrace();
            }
            int count = 1;
            for (ItemVModel itemVModel : itemArray) {
                KEY1 = String.valueOf(count);
                String itemName = itemVModel.getItem_name();
                String leftside, rightside;
                leftside = KEY1 + "." + itemName;
                // Entries of at most 35 characters, counting the "n." prefix, fit on one line with
                // the quantity drawn at x = 330.
                if (leftside.length() <= 35) {
                    leftside = leftside.trim();
                    // The padding to 35 characters is removed again by trim() when drawn, so it
                    // does not change the output.
                    int rest = 35 - leftside.length();
                    for (int i = 0; i < rest; i++) {
                        leftside = leftside + " ";
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, leftside.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()).trim());
                    // getReason() and getNote() must not return null, or isEmpty() throws and the
                    // KOT is never printed.
                    if (!itemVModel.getReason().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // The continuation starts at index 32 while the first line keeps 35
                    // characters, so characters 32 to 34 are printed on both lines; a 40-character
                    // entry yields 35 and 8 characters.
                    rightside = leftside.substring(32);
                    leftside = leftside.substring(0, 35);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, leftside.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()).trim());
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, rightside.trim());
                    if (!itemVModel.getReason().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                count++;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // A null or empty note prints neither the note lines nor their divider.
            if (kot_note != null) {
                if (!kot_note.isEmpty()) {
                    if (kot_note.length() <= 35) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + kot_note);
                    } else {
                        String leftside,rightside;
                        rightside = kot_note;
                        leftside = kot_note.substring(0, 35);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + leftside.trim());
                        yPos = yPos + line_spacing;
                        // The note continuation starts at index 36, so the character at index 35
                        // is printed on neither line; a 36-character note leaves an empty second
                        // line.
                        rightside = rightside.substring(36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, rightside.trim());
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
            }
            // customer and its name must not be null; the phone is null-checked and shown in
            // brackets only when not empty.
            if (!customer.getName().isEmpty()) {
                mno = "";
                if (customer.getPhone() != null) {
                    if (!customer.getPhone().isEmpty()) {
                        mno = " (" + customer.getPhone() + ")";
                    }
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer: " + customer.getName() + mno);
            }


            // The 150 pixels add blank space below the last line before the paper is fed and cut.
            int scroll = 150;
            yPos = yPos + scroll;
            // yPos is capped at final_size so the printers are never asked for more rows than the
            // bitmap holds; both branches then print the same way.
            if (yPos > final_size) {
                int diff = yPos - final_size;
                yPos = yPos - diff;
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2) {
                    try {
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2) {
                    try {
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            // The feed and cut always goes to the Bluetooth stream, even when print_support is 2.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }
    /**
     * Scales the bitmap to 384 pixels wide and scales the height by the same factor, so the aspect
     * ratio is kept; an 800x1200 bitmap becomes 384x576.
     */
    public Bitmap resizeImageToFitPrinter(Bitmap original) {
        int printerWidth = 384; // Common thermal printer width for 58mm

        int width = original.getWidth();
        int height = original.getHeight();

        float aspectRatio = (float) printerWidth / (float) width;
        int newHeight = (int) (height * aspectRatio);

        return Bitmap.createScaledBitmap(original, printerWidth, newHeight, true);
    }

    /**
     * Removes the white rows at the bottom of the bitmap. A row counts as blank when every pixel's
     * average of red, green and blue is at least 250; alpha is ignored. Row 0 is never tested, so
     * an all-white bitmap becomes a one-row bitmap.
     */
    public Bitmap trimBottomWhitespace(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        int bottom = height - 1;

        for (; bottom > 0; bottom--) {
            boolean isBlank = true;

            for (int x = 0; x < width; x++) {
                int pixel = original.getPixel(x, bottom);
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;

                // Check if pixel is not white
                if ((red + green + blue) / 3 < 250) {
                    isBlank = false;
                    break;
                }
            }

            if (!isBlank) {
                break;
            }
        }

        // bottom is the last row that has ink, so bottom + 1 is the height to keep.
        return Bitmap.createBitmap(original, 0, 0, width, bottom + 1);
    }
}
