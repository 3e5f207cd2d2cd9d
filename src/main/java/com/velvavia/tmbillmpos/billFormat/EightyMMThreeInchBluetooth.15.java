package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

// Prints an online order receipt on an 80 mm (three inch) Bluetooth printer. The store header,
// the order items, totals, customer details and an optional UPI QR code are drawn onto a bitmap,
// which is then sent to the printer; if that fails, the bitmap is sent once more.
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    /**
     * os keeps the last stream passed to printOnlineBill. Every print call in the method writes to
     * it.
     */
    OutputStream os;
    String currency = "";
    MposRepository mposRepository;

    @Override
    public int printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder orderModel, OutputStream mOutputStream, int printerMode) {


        this.mposRepository = mposRepository;
        this.os = mOutputStream;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        // currency is read again on each call and is prefixed to both totals, for example "Total
        // Value:" followed by the currency and the amount.
        currency = SharedPref.read("currency", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String storeName = SharedPref.read("store_name", null);
        String storeAddress = SharedPref.read("user_line_1", null);

        String store_phone = SharedPref.read
                ("store_phone", null);

        String store_email = SharedPref.read
                ("stores_email", null);

        String store_website = SharedPref.read
                ("stores_website", null);

        String field1 = SharedPref.read
                ("field1", null);

        String field2 = SharedPref.read
                ("field2", null);

        String field3 = SharedPref.read
                ("field3", null);

        String field4 = SharedPref.read
                ("field4", null);

        String store_note = SharedPref.read
                ("stores_note", null);

        String footer_note = SharedPref.read
                ("stores_footer_note", null);


        String upi_id = SharedPref.read
                ("upi_id", null);

        String show_upi = SharedPref.read
                ("show_upi", null);

        String currency_code = SharedPref.read
                ("currency_code", null);

        // line_spacing is the vertical step in pixels between rows. It defaults to 30 and is added
        // to space before each row is drawn.
        int line_spacing = SharedPref.read
                ("line_spacing", 30);

        // The round_off preference is used directly as a String.format pattern for every amount.
        // The default "%.1f" prints 12.345 as 12.3.
        String round_off_value = SharedPref.read("round_off", "%.1f");


        Rect bounds = new Rect();

        int product_size = orderModel.getJsonData().getOrder().getItems().size();

        int final_size = 0;
        // The bitmap height is estimated before drawing: 50 px per item plus a fixed 2000 px when
        // the UPI QR code is shown, or 1500 px otherwise. For example, 4 items with UPI give 200 +
        // 2000 = 2200 px. Rows drawn below this height are lost.
        int extra_space = product_size * 50;

        if (show_upi.equals("1")) {
            final_size = extra_space + 2000;
        } else {
            final_size = extra_space + 1500;
        }

        // The receipt is 565 px wide. Every x position below, such as 200, 330, 400 and 480,
        // assumes this width.
        Bitmap myBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        myCanvas.drawColor(Color.WHITE);

        // With integer division, 565 / 2 gives 282. All centred text is aligned on this x.
        int centerPoint = (myCanvas.getWidth() / 2);
        // The first line sits 30 px plus one line_spacing below the top edge.
        int space = 30;

        // An order with no items prints nothing and still reports 1. The bitmap has already been
        // allocated at this point.
        if (orderModel.getJsonData().getOrder().getItems().size() == 0) {
            return 1;
        }

        MyUtility myUtility = new MyUtility();

        try {
            // Preferences may hold the literal text "null", and this is treated the same as a
            // missing value. The same check repeats for the other store fields.
            if (storeName != null && !storeName.isEmpty() && !storeName.equals("null")) {
                // Names up to 28 characters fit on one bold line. Longer names print their first
                // 28 characters, then the rest on a second line.
                if (storeName.trim().length() <= 28) {
                    space += line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, storeName.toUpperCase());
                } else {
                    String str = storeName;
                    space += line_spacing;
                    storeName = storeName.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, storeName.toUpperCase());

                    space += line_spacing;

                    str = str.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, str.toUpperCase());
                }
            }
        } catch (Exception ex) {
        }

        space += line_spacing;

        try {
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, orderModel.getJsonData().getOrder().getDetails().getOrderType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (storeAddress != null && !storeAddress.equals("null")) {

                // Addresses shorter than 45 characters use one line. Otherwise the first 45
                // characters print, followed by the text from index 46 on. Any exception here only
                // skips the address.
                if (storeAddress.length() < 45) {
                    space += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, storeAddress);
                } else {
                    space += line_spacing;

                    String addressLine = storeAddress.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, addressLine);

                    space += line_spacing;

                    addressLine = storeAddress.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, addressLine);
                }
            }
        } catch (Exception e) {

        }

        if (store_phone != null && !store_phone.equals("null")) {
            space += line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Contact No : " + store_phone);
        }

        if (store_email != null && !store_email.equals("null")) {
            space += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Email : " + store_email);
        }

        if (store_website != null && !store_website.equals("null")) {
            space += line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Website :" + store_website);
        }

        if (field1 != null) {
            try {
                if (!field1.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field1);
                }
            } catch (Exception ex) {
            }
        }

        if (field2 != null) {
            try {
                if (!field2.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field2);
                }
            } catch (Exception ex) {
            }
        }

        if (field3 != null) {
            try {
                if (!field3.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field3);
                }
            } catch (Exception ex) {
            }
        }

        if (field4 != null) {
            try {
                if (!field4.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field4);
                }
            } catch (Exception ex) {

            }
        }

        if (store_note != null) {
            try {
                if (!store_note.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, store_note);
                }
            } catch (Exception ex) {

            }
        }

        space += line_spacing;

        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
        space += line_spacing;

        canvasFormatting.textBoldTwentyCenter(paint, myCanvas, centerPoint, space, "Bill No : " + orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
        space += line_spacing;


        // The spacing in this header matches the column x positions used for each row: Qty at 330,
        // Rate at 400 and Total at 480.
        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "Item                                             Qty      Rate      Total");
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        int sr_no = 1;

        List<Item> poj = orderModel.getJsonData().getOrder().getItems();

        for (Item item : poj
        ) {

            // Each title is prefixed with its 1-based position, so the third item starts with
            // "3.".
            String item_name = String.valueOf(sr_no);
            item_name += ".";
            item_name += item.getTitle();

            // The 30 character limit counts the number prefix as well as the title.
            if (item_name.length() <= 30) {
                item_name = item_name.trim();

                int count = 30 - item_name.length();

                for (int i = 0; i < count; i++) {
                    item_name += " ";
                }

                space += line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_name.trim());
                // Quantity, rate and total share the y of the title row, so they stay on the same
                // printed line.
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 330, space, bounds, String.valueOf(item.getQuantity()));

                List<OptionsToAdd> optionsToAdds = item.getOptionsToAdd();


                if (optionsToAdds.size() > 0) {

                    for (OptionsToAdd option : optionsToAdds) {
                        // The rate shown with an option is the item price plus that option's
                        // price. For example, 100 + 20 gives 120, and a quantity of 2 makes the
                        // total 240. Every option draws at the same x and y.
                        double newRate=item.getPrice() + option.getPrice();

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, newRate));

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getQuantity() * newRate));


                    }

                } else {
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, item.getPrice()));

                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                }


                if (optionsToAdds.size() > 0) {
                    // Option titles are drawn on the row after the item, all at the same y, and
                    // only one line_spacing is added for them.
                    space += line_spacing;

                    for (OptionsToAdd optionsToAdd : optionsToAdds) {

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, space, bounds, optionsToAdd.getTitle());

                    }

                }


            } else {
                // Titles over 30 characters show their first 28 characters next to the figures.
                // The remainder goes on the following row.
                String item_title = item_name;
                item_name = item_name.substring(0, 28);

                space += line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_name.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 330, space, bounds, String.valueOf(item.getQuantity()));

                List<OptionsToAdd> optionsToAdds = item.getOptionsToAdd();

                if (optionsToAdds.size() > 0) {

                    for (OptionsToAdd option : optionsToAdds) {

                        double newRate=item.getPrice() + option.getPrice();

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, newRate));

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getQuantity() * newRate));

                    }

                } else {
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, item.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                }


                // The remainder starts at index 28, so no characters are repeated between the two
                // rows.
                item_title = item_title.substring(28);

                space += line_spacing;

                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_title.trim());


                if (optionsToAdds.size() > 0) {
                    space += line_spacing;
                    for (OptionsToAdd option : optionsToAdds) {

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, space, bounds, option.getTitle());
                    }

                }

            }
            sr_no++;
        }


        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
        space += line_spacing;

        // The subtotal and total come from the order details. They are not summed from the rows
        // printed above.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, myCanvas, bounds, space, "Total Value:" + currency + " " + String.format(round_off_value, orderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
        space += line_spacing;

        canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, myCanvas, bounds, space, "Grand Total:" + currency + " " + String.format(round_off_value, orderModel.getJsonData().getOrder().getDetails().getOrderTotal()));
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        try {
            // The customer block prints only for a non-empty name. A missing customer or name
            // throws and skips the whole block without stopping the receipt.
            if (!orderModel.getJsonData().getCustomer().getName().equals("")) {
                space += line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, myCanvas, space, bounds, "Customer :" + orderModel.getJsonData().getCustomer().getName());
                space += line_spacing;

                // The Phone row prints getMerchantRefId, the same value as the Bill No line.
                canvasFormatting.textBoldTwentyLeft(paint, myCanvas, space, bounds, "Phone    : " + orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                space += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Name", e.getMessage());
        }

        try {
            // equalsIgnoreCase here means "NULL" or "Null" also counts as absent.
            if (footer_note != null && !footer_note.equalsIgnoreCase("null")) {
                space += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, footer_note);

                space += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        space += line_spacing;

        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Powered By TMBill (V.10.6.96)");

        space += line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        try {
            if (show_upi.equals("1")) {
                // There is a 20 px gap before the QR caption and 10 px more before the image. The
                // QR image is drawn at x 200 and is given 300 px of height.
                space += 20;

                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Scan & pay through any UPI App");

                String upi_text = "You are paying to ";
                upi_text += storeName.toLowerCase();

                QRCode qrCode = new QRCode();
                // The payable amount in the QR code is the order total as a string, and
                // currency_code is passed along with it.
                String upi_string = qrCode.getUPIString(upi_id, storeName, "123", upi_text, String.valueOf(orderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);

                space += 10;

                Bitmap bmp = qrCodeModel.getQrcodebitmap();
                myCanvas.drawBitmap(bmp, 200, space, null);

                space = space + 300;

                try {
                    // printerMode 1 sends an ESC/POS raster built by ESCUtil. Mode 0 and every
                    // other value use printImage8. In both cases space is passed as the height, so
                    // only the drawn part of the bitmap is sent.
                    if (printerMode == 0) {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    } else if (printerMode == 1) {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap, space, 1));
                    } else {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // The paper is fed and cut here after the print. The finally block feeds and cuts
                // again.
                fontStyleSelection.feedCutBluetoothNew(os);

            } else {
                // Without UPI, 50 px of bottom margin is added below the last row before the image
                // is sent.
                space += 50;

                try {
                    if (printerMode == 0) {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    } else if (printerMode == 1) {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap, space, 1));
                    } else {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }
        } catch (Exception e) {
            e.printStackTrace();

            space += 50;

            try {
                if (printerMode == 0) {
                    fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                } else if (printerMode == 1) {
                    fontStyleSelection.sendData(os, com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil.printBitmap(myBitmap, space, 1));
                } else {
                    fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);

        } finally {
            // The paper is fed and cut once more on every path, also when printing failed.
            fontStyleSelection.feedCutBluetoothNew(os);
        }


        // The method returns 1 on every path, whether or not printing succeeded.
        return 1;
    }


}
