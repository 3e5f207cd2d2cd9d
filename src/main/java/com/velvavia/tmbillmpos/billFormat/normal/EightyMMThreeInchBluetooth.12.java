package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    String currency="";

    /**
     * Reads the store settings, draws the online-order receipt (header, items, totals and
     * footer) onto a bitmap, then sends that bitmap to the Bluetooth printer.
     */
    @Override
    public int printOnlineBill(Context ctx, MposRepository repository, OnlineOrder onlineOrderModel,
                               OutputStream outputStream, int print_support) {

        FontStyleSelection fontStyleSelection;
        CanvasFormatting canvasFormatting;
        mposRepository = repository;
        os = outputStream;
        fontStyleSelection = new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        canvasFormatting = new CanvasFormatting();

        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        Rect rect = new Rect();

        int curr_ht = 30;

        String bill_type = "";
        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Bitmap height grows with the item count; the UPI QR code needs extra room
        int final_size = 0;
        // Each item gets 50 px of height, but long titles and add-ons take extra lines of
        // line_spacing each, so orders with many add-ons can run past the bitmap. For example, 10
        // items give 500 + 1500 = 2000 px without UPI.
        final_size = size * 50;
        // show_upi is read with a null default and compared without a null check, so an unset
        // "show_upi" key throws here before any drawing starts.
        if (show_upi.equals("1")){
            final_size = final_size + 2000;
        } else {
            final_size = final_size + 1500;
        }

        // Width 565 is the fixed pixel width of the 80 mm receipt image; the height is only an
        // estimate and is never grown, so anything drawn below final_size is cut off.
        Bitmap supportedBmp = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(supportedBmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        int center_x = canvas.getWidth() / 2;

        // An order with no items prints nothing, and the method still returns 1.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
            MyUtility myUtility = new MyUtility();

            try {
                // name1 may be null, and then isEmpty throws. The surrounding catch swallows that,
                // so the store name is skipped and nothing else is affected.
                if (!name1.isEmpty() && !name1.equals("null")) {
                    String store_name = name1.trim();
                    // A name longer than 28 characters is split at a fixed index, not at a word
                    // boundary. The first line holds characters 0 to 27 and the second holds the
                    // rest. The length test uses the trimmed name, but the split uses the
                    // untrimmed name1.
                    if (store_name.trim().length()<=28) {
                        curr_ht = curr_ht + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, name1.toUpperCase());
                    } else {
                        String full_name = name1;
                        curr_ht = curr_ht + line_spacing;
                        // name1 is overwritten with its first 28 characters, so the UPI payee name
                        // and note further down use this shortened name.
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, name1.toUpperCase());
                        curr_ht = curr_ht + line_spacing;
                        full_name = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, full_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            //title
            curr_ht = curr_ht + line_spacing;
            try {
                bill_type = onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, bill_type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Address
            try {
                // The text "null" is treated the same as a missing value because settings may hold
                // that literal string.
                if (address1 != null && !address1.equals("null")) {
                    if (address1.length() < 45) {
                        curr_ht = curr_ht + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address1);
                    } else {
                        curr_ht = curr_ht + line_spacing;
                        String address = address1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address);

                        curr_ht = curr_ht + line_spacing;
                        // The second line starts at index 46, so the character at index 45 is
                        // never printed. An address of exactly 45 characters makes substring(46)
                        // throw, and the catch then hides the first line's failure as well.
                        address = address1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address);
                    }
                }
            } catch (Exception e) {

            }
            // Unlike the fields above, phone, email and website have no try block, so an exception
            // from the drawing helper here ends the whole method.
            if (store_phone != null && !store_phone.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Contact No : " + store_phone);
            }
            if (store_email != null && !store_email.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Email : " + store_email);
            }

            if (store_website != null && !store_website.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Website :" + store_website);
            }

            try {
                if (field1 != null && !field1.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field1);
                }
            } catch (Exception e) {

            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field2);
                }
            } catch (Exception e) {

            }
            try {
                if (field3 != null && !field3.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field3);
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field4);
                }
            } catch (Exception e) {

            }

            try {
                if (store_note != null && !store_note.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht,store_note);
                }
            } catch (Exception e) {

            }

            curr_ht = curr_ht + line_spacing;
            // The printed date and time come from the device clock when printing, not from the
            // order.
            String date_time = myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime();
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, date_time);

            //bill no
            curr_ht = curr_ht + line_spacing;
            String bill_no = "Bill No : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId();
            canvasFormatting.textBoldTwentyCenter(paint, canvas, center_x, curr_ht, bill_no);

            curr_ht = curr_ht + line_spacing;

            String line = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            curr_ht = curr_ht + line_spacing;
            // Column headings are placed with spaces. They line up with the fixed x positions 330,
            // 400 and 480 used for qty, rate and total only at this font size.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, "Item                                             Qty      Rate      Total");
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            int serial_number = 0;
            // Serial numbers start at 1 for display, so the list index is serial_number - 1.
            for (serial_number = 1; serial_number <= onlineOrderModel.getJsonData().getOrder().getItems().size(); serial_number++) {
                String snumber = String.valueOf(serial_number);
                Item item = onlineOrderModel.getJsonData().getOrder().getItems().get(serial_number - 1);
                String full_title = snumber + "." + item.getTitle();

                // Titles of up to 30 characters, including the "n." prefix, fit on one line.
                // Longer ones are split at 28 characters and the rest goes on the next line.
                if (full_title.length()<=30){
                    String item_name = full_title;
                    item_name = item_name.trim();
                    // This padding has no effect because item_name is trimmed again before
                    // drawing. Columns are placed by x coordinate instead.
                    int diff = 30-item_name.length();
                    for (int i=0;i<diff;i++){
                        item_name = item_name + " ";
                    }
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, curr_ht, rect, String.valueOf(item.getQuantity()));
                    List<OptionsToAdd> optionsToAdd = item.getOptionsToAdd();
                    if (optionsToAdd.size() > 0){
                        // Each add-on redraws rate and total at the same x and y, so only the last
                        // add-on's base price plus add-on price stays readable. For example, price
                        // 100 with add-ons of 10 and 20 shows 120 on top of the earlier 110.
                        for (OptionsToAdd addOns:optionsToAdd){
                            double item_value = item.getPrice() + addOns.getPrice();
                            // round_off_value is a format pattern taken from settings, "%.1f" by
                            // default. If the stored pattern does not match a double argument,
                            // String.format throws and ends the method.
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item_value));
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getQuantity()*item_value));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                    }
                    if (optionsToAdd.size() > 0){
                        curr_ht = curr_ht + line_spacing;
                        // All add-on titles are drawn at the same height, so with more than one
                        // add-on they print on top of each other.
                        for (OptionsToAdd addOns:optionsToAdd){
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, curr_ht, rect, addOns.getTitle());
                        }
                    }
                } else {
                    String full_item_name = full_title;
                    full_title = full_title.substring(0, 28);
                    // hyphen_title is built but never drawn.
                    String hyphen_title = full_title+"-";
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, full_title.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, curr_ht, rect, String.valueOf(item.getQuantity()));

                    List<OptionsToAdd> optionsToAdd = item.getOptionsToAdd();
                    if (optionsToAdd.size() > 0){

                        for (OptionsToAdd addOns:optionsToAdd){
                            double item_value = item.getPrice() + addOns.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item_value));
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getQuantity()*item_value));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                    }

                    // Rest of the long item name goes on its own line
                    full_item_name = full_item_name.substring(28);
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, full_item_name.trim());

                    if (optionsToAdd.size() > 0){
                        curr_ht = curr_ht + line_spacing;
                        for (OptionsToAdd addOns:optionsToAdd){

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, curr_ht, rect, addOns.getTitle());
                        }
                    }
                }



            }
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            //Total
            curr_ht = curr_ht + line_spacing;
            // currency may be null when the setting is unset, and string concatenation then prints
            // the word "null".
            String total_val = "Total Value:"+currency+" "+String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal());
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, curr_ht, total_val);
            //Grand Total
            curr_ht = curr_ht + line_spacing;
            String grand_total = "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal());
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, curr_ht, grand_total);
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);

            try {
                // A missing customer or name throws NullPointerException, which is caught here.
                // e.getMessage() can itself be null, and Log.d with a null message may then throw
                // out of this catch block.
                if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, curr_ht, rect, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());

                    curr_ht = curr_ht + line_spacing;
                    // The Phone line prints the merchant reference id, which is the same value
                    // shown as the bill number.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, curr_ht, rect, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            try {
                // equalsIgnoreCase also skips "NULL" and other casings, unlike the other settings,
                // which only match lowercase "null".
                if (footer_note != null && !footer_note.equalsIgnoreCase("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, footer_note);

                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Powered By TMBill (V.10.6.96)");
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);

            String print_str = "Hello World";

            try {
                if (show_upi.equals("1")){
                    // The UPI block has fixed offsets: 20 px for the caption, 10 px gap, then 300
                    // px reserved for the QR bitmap drawn at x 200. A larger QR bitmap would
                    // overlap the height passed to the printer.
                    curr_ht = curr_ht+ 20;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Scan & pay through any UPI App");
                    String note = "You are paying to "+name1.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The order id inside the UPI string is the constant "123", not the order's
                    // own id.
                    String order_id = "123";
                    // The amount is String.valueOf the raw total, not round_off_value, so it can
                    // carry more decimals than the printed Grand Total.
                    String amount = String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal());
                    String upi_string = qrCode.getUPIString(upi_id, name1, order_id, note, amount, currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                    curr_ht = curr_ht + 10;
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, curr_ht, null);
                    curr_ht = curr_ht + 300;
                }else {
                    curr_ht = curr_ht+50;
                }

                try {
                    // curr_ht is passed as the height to print, so only the drawn part of the
                    // bitmap is sent, not the whole estimated final_size.
                    fontStyleSelection.printImage8(print_str, os, supportedBmp, curr_ht);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            } catch (Exception e){
                e.printStackTrace();
                curr_ht = curr_ht+50;

                try {
                    fontStyleSelection.printImage8(print_str, os, supportedBmp, curr_ht);
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }

            // This runs after the feed and cut already done in the try or catch block, so every
            // receipt gets a second feed and cut.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        // The method always returns 1. Print and I/O failures are only logged and are never
        // reported to the caller.
        return 1;
    }



}
