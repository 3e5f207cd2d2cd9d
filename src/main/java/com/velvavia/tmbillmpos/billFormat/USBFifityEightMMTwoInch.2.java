package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.OutputStream;
import java.util.ArrayList;

// Builds the bitmap for KOT receipts on a 58 mm two-inch printer, from the kitchen order items and header data.
public class USBFifityEightMMTwoInch {

    MposRepository mposRepository;
    OutputStream os, os1;
    String currency = "";

    public USBBillQRcode writeKotPrint(Context context, MposRepository _mposRepository, ArrayList<ItemVModel> arrlist, OutputStream _outputStream, String discount_type, float discount_rate, String _KotNotes, int _kot_id, int order_type, tmpos_customer customer_obj) {
        String KotNotes = "";
        KotNotes = _KotNotes;

        mposRepository = _mposRepository;
        os = _outputStream;
        os1 = os;

        String customer = SharedPref.read("customer_object", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);

        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        int line_spacing = SharedPref.read("line_spacing", 30);

        Rect rect30 = new Rect();

        int size = arrlist.size();
        // The bitmap height is fixed here, before any drawing, at 50 px per item plus 500 px.
        // Three items give 650 px. Wrapped names, reasons, notes, a long store name and the
        // second-language header each take an extra line_spacing row without growing this height,
        // so anything drawn below the bottom edge is lost from the bitmap.
        int final_size = ((50 * size) + 500);

        CanvasFormatting canvas_formatting = new CanvasFormatting();
        // The width of 400 px is the basis for the centre x in mid_height and for the fixed
        // quantity column at x = 330.
        Bitmap bmp = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int start_lastPos = 0;
        // Despite its name, this is the horizontal centre (200 for a 400 px bitmap) used to centre
        // text, not a height.
        int mid_height = (c.getWidth() / 2);
        // Every drawn row first advances start_lastPos by line_spacing, so y is the baseline of
        // the next row. With the default of 30, the first header row lands at y = 60.
        start_lastPos = line_spacing;
        // With an empty item list nothing is drawn except the trailing blank row, and the returned
        // bitmap stays blank white at 500 px tall.
        if (arrlist.size() != 0) {

            MyUtility m = new MyUtility();

            // Any failure while drawing the header skips the rest of the header
            try {
                if (kot_symbol == 1) {
                    if (order_type == 1) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Dine-In");

                    } else if (order_type == 2) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Pickup");

                    } else if (order_type == 3) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Delivery");

                    }

                    // The QR image is drawn at the same y as the order-type label, which is a text
                    // baseline, so the image extends downward from that row. The following rows
                    // use line_spacing only and do not reserve space for the image's height.
                    if (order_type == 1) {

                        QRCode qrCode = new QRCode();
                        // Each order type has its own KOT QR generator: 1 is Dine-In, 2 is Pickup
                        // and 3 is Delivery. Any other order_type value draws neither a label nor
                        // a QR image.
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    } else if (order_type == 2) {

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    } else if (order_type == 3) {

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    }

                } else {

                    if (order_type == 1) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Dine-In");

                    } else if (order_type == 2) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Pickup");

                    } else if (order_type == 3) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, "Delivery");

                    }

                }

                // Names are split at 19 characters onto two centred bold lines. The length test
                // uses the trimmed name, but the substrings are taken from the untrimmed name, so
                // leading spaces count toward the first 19 characters.
                if (name.trim().length() <= 19) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, name.toUpperCase());

                } else {
                    start_lastPos = start_lastPos + line_spacing;
                    String final_string = name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, final_string.toUpperCase());

                    start_lastPos = start_lastPos + line_spacing;
                    final_string = name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, final_string.toUpperCase());

                }
            } catch (Exception e) {
            }

            start_lastPos = start_lastPos + line_spacing;

            canvas_formatting.textNormalTwentyCenter(paint, c, mid_height, start_lastPos, m.getDatabaseFormatedDate() + ", " + m.getTime());

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // Table names longer than 5 characters get separate Table and KOT lines. Shorter names
            // share one centred line with the KOT number. table_name is read with a null default
            // and this line sits outside the try, so a missing value throws out of the whole
            // method.
            if (table_name.length() > 5) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Table  :" + table_name);
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "KOT No :" + _kot_id);
            } else {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textNormalTwentyCenter(paint, c, mid_height, start_lastPos, "Table :" + table_name + "  KOT No :" + _kot_id);
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Item                                                       Qty");
            // The second-language column header is drawn only when the both_lang preference is
            // exactly "1", ignoring case.
            if (bol_lang.equalsIgnoreCase("1")) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "العد                                                 غرض");
            }
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            int counter = 1;
            for (ItemVModel itemVModel : arrlist) {
                String item_name = String.valueOf(counter) + "." + itemVModel.getItem_name();
                // The 35-character limit counts the "n." prefix, so item 10 and later leave one
                // character less for the name. The space padding below is removed again by trim()
                // before drawing, so only the length test affects the output.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest = 35 - item_name.length();
                    for (int i = 0; i < rest; i++) {
                        item_name = item_name + " ";
                    }


                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    // The quantity is drawn at the fixed x = 330 on the same baseline as the name,
                    // without advancing start_lastPos, so the two share one row.
                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());

                    // getReason() and getNote() are called with isEmpty() directly, so each item
                    // needs non-null reason and note strings; a null throws out of the method.
                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // Names longer than 35 characters take two lines: the first line shows
                    // characters 0 to 34 and the second starts at index 32, so characters 32 to 34
                    // print on both lines. For a 40-character entry, line one holds 0–34 and line
                    // two holds 32–39.
                    String item_name_rest = item_name.substring(32);
                    item_name = item_name.substring(0, 35);

                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name_rest.trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                counter++;
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // A null or empty kot note prints nothing, not even the closing dashed rule.
            if (kot_note == null || kot_note.isEmpty()) {

            } else {
                if (kot_note.length() <= 35) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note);
                } else {
                    String note = kot_note;
                    kot_note = kot_note.substring(0, 35);
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note.trim());
                    start_lastPos = start_lastPos + line_spacing;
                    // The first note line holds characters 0 to 34 and this line starts at index
                    // 36, so the character at index 35 never prints. A note exactly 36 characters
                    // long gives an empty string here rather than an exception, because
                    // substring(36) of a 36-character string is empty.
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, note.substring(36).trim());

                }
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");
            }


            // Both name and phone must be non-empty to print the customer line. Because isEmpty()
            // is called before it, the null check on the phone below can never see a null.
            if (!customer_obj.getName().isEmpty() && !customer_obj.getPhone().isEmpty()) {
                start_lastPos = start_lastPos + line_spacing;
                String phone_no = "";
                if (customer_obj.getPhone() != null) {
                    phone_no = " (" + customer_obj.getPhone() + ")";
                }
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Customer: " + customer_obj.getName() + phone_no);
            }

        }


        start_lastPos = start_lastPos + line_spacing;
        // This blank row adds no ink; it only advances start_lastPos by one more line_spacing.
        canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "");


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        // The bitmap is handed over as it is; the output streams stored in the fields are not
        // written to by this method.
        try {
            usbBillQRcode.setBill_bitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return usbBillQRcode;
    }


    public USBBillQRcode writeKotQuickPrint(Context context, MposRepository _mposRepository, mydb mposDatabase, ArrayList<ItemVModel> arrlist, OutputStream _outputStream, String _KotNotes, int _kot_id) {

        String KotNotes = "";
        KotNotes = _KotNotes;

        mposRepository = _mposRepository;
        os = _outputStream;
        os1 = os;

        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String customer = SharedPref.read("customer_object", null);
        String bol_lang = SharedPref.read("both_lang", "0");

        Gson gson = new Gson();
        // The customer comes from the customer_object JSON preference, not from a parameter. With
        // no stored value Gson returns null, and the name check below then throws; that throw is
        // caught, which logs it and skips the customer line.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

        Rect rect30 = new Rect();

        int size = arrlist.size();
        int final_size = ((50 * size) + 500);

        CanvasFormatting canvas_formatting = new CanvasFormatting();
        Bitmap bmp = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int start_lastPos = 0;
        int mid_height = (c.getWidth() / 2);
        start_lastPos = line_spacing;
        if (arrlist.size() != 0) {


            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility m = new MyUtility();

            start_lastPos = start_lastPos + line_spacing;

            try {

                canvas_formatting.textBoldTwentyCenter(paint, c, mid_height, start_lastPos, "Quick Bill");

                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);

                Bitmap imgBit = qrCodeModel.getQrcodebitmap();

                // The QR image is placed 20 px above the "Quick Bill" baseline so it lines up with
                // that title row.
                c.drawBitmap(imgBit, 10, start_lastPos - 20, null);


                if (name.trim().length() <= 19) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, name.toUpperCase());

                } else {
                    start_lastPos = start_lastPos + line_spacing;
                    String final_string = name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, final_string.toUpperCase());

                    start_lastPos = start_lastPos + line_spacing;
                    final_string = name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_height, start_lastPos, final_string.toUpperCase());

                }
            } catch (Exception ee) {
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyCenter(paint, c, mid_height, start_lastPos, "KOT No :" + _kot_id);

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textNormalTwentyCenter(paint, c, mid_height, start_lastPos, m.getDatabaseFormatedDate() + ", " + m.getTime());

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Item                                                       Qty");
            if (bol_lang.equalsIgnoreCase("1")) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "العد                                                 غرض");
            }
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            int counter = 1;
            for (ItemVModel itemVModel : arrlist) {
                String item_name = String.valueOf(counter) + "." + itemVModel.getItem_name();
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest = 35 - item_name.length();
                    for (int i = 0; i < rest; i++) {
                        item_name = item_name + " ";
                    }


                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // Names longer than 35 characters take two lines: the first line shows
                    // characters 0 to 34 and the second starts at index 32, so characters 32 to 34
                    // print on both lines. For a 40-character entry, line one holds 0–34 and line
                    // two holds 32–39.
                    String item_name_rest = item_name.substring(32);
                    item_name = item_name.substring(0, 35);

                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name_rest.trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                counter++;
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // Unlike the dine-in KOT, the quick-bill note is printed on a single line at any
            // length, with no 35-character wrap.
            if (kot_note == null || kot_note.isEmpty()) {
            } else {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note);
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            }

            try {
                if (!customerobj.getName().equals("")) {
                    start_lastPos = start_lastPos + line_spacing;
                    // The phone is appended even when it is empty or null, giving "()" or
                    // "(null)".
                    canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Customer: " + customerobj.getName() + "(" + customerobj.getPhone() + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

        }


        start_lastPos = start_lastPos + line_spacing;
        canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "");


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {
            usbBillQRcode.setBill_bitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return usbBillQRcode;
    }
}
