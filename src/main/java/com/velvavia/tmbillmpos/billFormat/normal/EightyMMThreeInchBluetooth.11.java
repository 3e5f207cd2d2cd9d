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
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    String currency = "";
    OutputStream os;


    @Override
    public int printDigitalBill(Context c, MposRepository mposRepository, data onlineOrderModel, OutputStream mbluetoothSocketOutputStream, String printMode, int printer_number) {
        this.mposRepository = mposRepository;
        this.os = mbluetoothSocketOutputStream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        this.currency = SharedPref.read("currency", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();//Created CanvasFormatting Class Instance to access Font Style Formatings

        String storeName = SharedPref.read("store_name", null);
        String addLine1 = SharedPref.read("user_line_1", null);
        String contactNumber = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String notes = SharedPref.read("stores_note", null);
        String footerNote = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int LINE_SPACE = SharedPref.read("line_spacing", 30);
        String round_off = SharedPref.read("round_off", "%.1f");


        Rect bounds = new Rect();

        final int PDF_EXPORT_WIDTH = 565;
        final int PDF_EXPORT_DEFAULT_HEIGHT = 1500;
        // Bitmap height grows with the item count: 1500 plus 50 per item, so 4 items give 1700 px.
        // When UPI is on, 500 more is added to fit the QR block drawn at the end (a 10 px gap and
        // 450 px for the code).
        int PDF_EXPORT_DYNAMIC_HEIGHT = PDF_EXPORT_DEFAULT_HEIGHT + (50 * (onlineOrderModel.getTmpos_order_child().size()));
        if (show_upi.equals("1")) {
            PDF_EXPORT_DYNAMIC_HEIGHT = PDF_EXPORT_DYNAMIC_HEIGHT + 500;
        }

        // The whole bill is drawn onto one 565 px wide ARGB bitmap, which is then sent to the
        // printer as a single image.
        final Bitmap mbitmap = Bitmap.createBitmap(PDF_EXPORT_WIDTH, PDF_EXPORT_DYNAMIC_HEIGHT, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mbitmap);

        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // vlines is the running y baseline on the canvas. Every row adds LINE_SPACE (30 unless set
        // in prefs) before it draws, so rows never overlap, and skipped rows leave no gap.
        int vlines = 30;
        int xPos = (canvas.getWidth() / 2);

        // An order with no items draws nothing, sends nothing to the stream and still returns 1.
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();

            try {
                if (!storeName.isEmpty() && !storeName.equals("null")) {
                    // A store name of up to 28 characters (after trim) fits on one bold line. A
                    // longer one is cut at character 28 and the rest goes on a second line without
                    // further wrapping, so a 40-character name prints as 28 + 12.
                    if (storeName.trim().length() <= 28) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, storeName.toUpperCase());
                    } else {
                        String fullStoreName = storeName;
                        vlines += LINE_SPACE;
                        // the shortened name is also used as the UPI payee name below
                        storeName = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, storeName.toUpperCase());
                        vlines += LINE_SPACE;
                        String store_name_2 = fullStoreName.substring(28);
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, store_name_2.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (onlineOrderModel.getTable_no() != null) {
                    vlines += LINE_SPACE;
                    String table_name = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, table_name);
                } else {
                    if (onlineOrderModel.getRoom_no() != null) {
                        vlines += LINE_SPACE;
                        String room_no = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, room_no);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!addLine1.isEmpty() && !addLine1.equals("null")) {
                    // An address under 45 characters prints on one line. At 45 or more it is split
                    // at character 45, with the remainder on a second line.
                    if (addLine1.length() < 45) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addLine1);
                    } else {
                        vlines += LINE_SPACE;
                        String addr_1 = addLine1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addr_1);
                        vlines += LINE_SPACE;
                        addr_1 = addLine1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addr_1);
                    }
                }
            } catch (Exception e) {

            }

            // The pref values are checked against both a real null and the literal text "null", so
            // either one hides the row.
            if (contactNumber != null && (!contactNumber.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Contact No : " + contactNumber);
            }
            if (email != null && (!email.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Email : " + email);
            }
            if (website != null && (!website.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Website :" + website);
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field3);
                    }
                } catch (Exception e) {

                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field4);
                    }
                } catch (Exception e) {

                }
            }
            if (notes != null) {
                try {
                    if (!notes.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, notes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            vlines += LINE_SPACE;

            // The date and time shown are read when the bill is printed, not taken from the order.
            canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyCenter(mPaint, canvas, xPos, vlines, "Bill No : " + onlineOrderModel.getOrder_id());
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            String orderType;
            try {
                orderType = "Digital Order";
                canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, orderType + "                        ");
                vlines += LINE_SPACE;
                // The payment mode comes from the first payment entry only. If the order has no
                // payments, the exception is caught and this row is left blank while its line
                // space is still used.
                canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            } catch (Exception e) {
                e.printStackTrace();
            }

            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            // The header spacing lines up with the fixed x positions used for the item rows:
            // quantity at 330, rate at 400 and total at 480.
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "Item                                             Qty      Rate      Total");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");

            int i = 1;
            double realtotal = 0;
            double realtax = 0;
            int tax_method = 1;
            int is_dividable = 0;
            float tax_per = 0;
            // Items are numbered from 1 in list order through i.
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {
                String count = String.valueOf(i);
                double qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                double qtytax = itemVModel.getQuantity() * itemVModel.getTax_value();
                realtotal += qtytotal;
                realtax += qtytax;
                // tax_method, is_dividable and tax_per are overwritten for each item, so the last
                // item in the list decides which tax lines print below.
                tax_method = itemVModel.getTax_method();
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                String final_charge = "";

                if (itemVModel.getOrder_child_charges() != null) {
                    List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();
                    for (Order_child_charges order_charges : order_child_charges) {
                        // per_fixed 1 marks a percentage charge, so its amount is followed by "%".
                        // Every charge of the item is appended straight after the previous one,
                        // and together they print on a single smaller line under the item.
                        if (order_charges.getPer_fixed() == 1) {
                            final_charge += order_charges.getCharge_title() + "(" + order_charges.getCharge_amount() + "%)-" + order_charges.getCalculated_charge();
                        } else {
                            final_charge += order_charges.getCharge_title() + "(" + order_charges.getCharge_amount() + ")-" + order_charges.getCalculated_charge();
                        }
                    }
                    System.out.println("order child charges" + order_child_charges);
                }
                String item_name = count + "." + itemVModel.getTitle();
                // Item names of up to 30 characters, counting the "n." prefix, fit on the row that
                // holds the numbers.
                if (item_name.length() <= 30) {
                    item_name = item_name.trim();
                    int item_len = 30 - item_name.length();
                    for (int z = 0; z < item_len; z++) {
                        item_name = item_name + " ";
                    }
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 330, vlines, bounds, String.valueOf(itemVModel.getQuantity()));

                    // round_off is a format pattern taken from prefs. With the default "%.1f", a
                    // price of 12.345 prints as "12.3".
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 400, vlines, bounds, String.format(round_off, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 480, vlines, bounds, String.format(round_off, (itemVModel.getPrice() * itemVModel.getQuantity())));

                    if (!final_charge.toString().equalsIgnoreCase("")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalEighteenLeft(mPaint, canvas, vlines, bounds, final_charge.toString().trim());
                    }
                } else {
                    // Longer names show their first 30 characters on the number row, and the rest
                    // on the next line in the same font.
                    String full_item_name = item_name;
                    item_name = item_name.substring(0, 30);
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 330, vlines, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 400, vlines, bounds, String.format(round_off, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 480, vlines, bounds, String.format(round_off, (itemVModel.getPrice() * itemVModel.getQuantity())));
                    item_name = full_item_name.substring(30);
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    if (!final_charge.toString().equalsIgnoreCase("")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalEighteenLeft(mPaint, canvas, vlines, bounds, final_charge.toString().trim());
                    }
                }

                i++;
            }
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            // The totals block uses the order-level figures from the order model, not sums worked
            // out from the item rows.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Amount:" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_subtotal()));
            // The discount row appears only when the discount is non-zero, and its value is
            // printed with String.valueOf instead of round_off.
            if (onlineOrderModel.getOrder_level_discount() != 0) {
                vlines += LINE_SPACE;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Discount:" + this.currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }
            // When is_dividable is 1, the order tax is split evenly into CGST and SGST. For
            // example, tax_per 18 and a total tax of 36 print as 9.0% and 18.0 on each line.
            if (is_dividable == 1) {
                vlines += LINE_SPACE;
                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "CGST(" + String.format(round_off, (float) (tax_per / 2)) + "%):" + this.currency + " " + String.format(round_off, (float) (onlineOrderModel.getOrder_level_total_taxes() / 2)));
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "SGST(" + String.format(round_off, (float) (tax_per / 2)) + "%):" + this.currency + " " + String.format(round_off, (float) (onlineOrderModel.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // tax_method 1 labels the total tax as inclusive, and any other value labels it
            // exclusive. A tax_per of 0 hides the line either way.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Tax(inc):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes()));
                }
            } else {
                if (tax_per != 0) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Tax(exc):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes()));
                }

            }

            // Each order-level charge gets its own line showing its title, amount and computed
            // value.
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi tmpos_order_charges : onlineOrderModel.getTmpos_order_charges()) {
                    String charges = tmpos_order_charges.getTitle() + "(" + tmpos_order_charges.getCharge_amount() + "):" + tmpos_order_charges.getValue();
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, charges.trim());
                }
            }
            vlines += LINE_SPACE;
            // The grand total is cast to float before it is formatted.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Grand Total:" + this.currency + " " + String.format(round_off, (float) onlineOrderModel.getOrder_total()));
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            try {
                // The customer block prints only when the name is non-empty. A null name throws,
                // is caught and logged, and the block is skipped.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Address  : " + onlineOrderModel.getLine_2());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }
            // The footer note prints only when the pref exists. It is not checked against the text
            // "null".
            if (footerNote != null) {
                vlines += LINE_SPACE;

                try {
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, footerNote);
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            vlines += LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Powered By TMBill (V.10.6.96)");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            try {
                // UPI layout: a 20 px gap, the caption, a 10 px gap, the QR code drawn at x 200,
                // then a 450 px step past the code. The final vlines is passed with the bitmap to
                // printImage8.
                if (show_upi.equals("1")) {
                    vlines += 20;
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Scan & pay through any UPI App");
                    // storeName may already be cut to 28 characters above, so both the payee name
                    // and this message use the shortened form.
                    String pa = "You are paying to " + storeName.toLowerCase();

                    QRCode qrCode = new QRCode();
                    // The amount in the UPI string is the order total as a plain String.valueOf,
                    // not formatted with round_off.
                    String qrUpitnstr = qrCode.getUPIString(upi_id, storeName, "123", pa, String.valueOf(onlineOrderModel.getOrder_total()),currency_code);
                    QRCodeModel model = qrCode.genrateQRCode(qrUpitnstr);
                    vlines += 10;
                    canvas.drawBitmap(model.getQrcodebitmap(), 200, vlines, null);
                    vlines += 450;
                    try {
                        fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fontStyleSelection.feedCutBluetooth(this.os);

                } else {
                    vlines += 50;
                    try {
                        fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The non-UPI path adds a 50 px bottom margin and uses feedCutBluetoothNew
                    // rather than feedCutBluetooth.
                    fontStyleSelection.feedCutBluetoothNew(this.os);
                }
            }catch (Exception e){
                e.printStackTrace();
                vlines += 50;
                try {
                    fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(this.os);
            }
            // This runs after every branch above, so each printed bill is followed by one more
            // feedCutBluetoothNew command on the stream.
            fontStyleSelection.feedCutBluetoothNew(this.os);
            // The method returns 1 whether or not anything was printed, and it returns it even
            // when writes to the stream failed.
            return 1;
        } else {
            return 1;
        }
    }


}
