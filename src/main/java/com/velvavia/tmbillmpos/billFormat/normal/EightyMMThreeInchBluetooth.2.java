package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Formats bills and KOTs for an 80mm (three-inch) Bluetooth printer, writing
 * text and rendered images to the output stream.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

    /**
     * Prints a customer bill as formatted text lines streamed to os. Nothing is printed for an
     * empty item list, and 1 is returned either way. Lines are centred or left-aligned on a
     * 45-character width, and separators are 44 dashes plus a newline.
     */
    @Override
    public int writeBillingPrint(Context mcontext, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int flag, String AcType, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;

        // The customer is stored as JSON in preferences. If nothing is saved, customerobj ends up
        // null, and the customer block further down is skipped through its catch.
        String customer = SharedPref.read("customer_object",null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        if (kot_items_list.size() != 0) {
            String BILL = "", BILL1 = "", BILL2 = "", ITEMS = "", SEPERATOR = "";
            String KEY;
            FontStyleSelection ffnormal = new FontStyleSelection();
            FontStyleSelection ffbold = new FontStyleSelection();
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            // util centres text and util1 left-aligns it, both padded to 45 columns.
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            // The format pattern used for tax amounts, taken from settings, with a default of one
            // decimal place. For example, "%.1f" prints 12.345 as 12.3.
            String round_off_value = SharedPref.read("round_off", "%.1f");
            MyUtility myUtility = new MyUtility();
            // Flag 1 marks a draft, so a bold "Draft copy" line is printed before everything else.
            if (flag == 1) {
                String draft = "Draft copy";
                BILL1 += util.format(draft);
                ffbold.printBold(BILL1, 1, os);
                BILL1 = "";
            }
            String paymentMode = "Cash";
            String dining = AcType;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String address = "", user_id = "", address1 = "";
            String name = SharedPref.read("store_name", null);
                address1 = SharedPref.read("user_line_1", null) + "," + SharedPref.read("user_line_2", null);

            SharedPref.read("store_id", null);
            user_id = SharedPref.read("username", null);

            BILL = "";
            BILL1 += util.format(dining);
            ffbold.printBold(BILL1, 1, os);
            BILL1 = "";
            address = "";
            address += util.format(name);

            ffbold.printBold(address, 1, os);
           address = "";
            address += util.format(address1);

            // table_id must be a numeric string here, because Integer.parseInt throws on null or
            // non-digits and aborts the whole print.
            String bill_no =mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order order = mposRepository.getBillNumberFromOrderId(bill_no);
            // A bill number of "0" or "" means the bill has no number yet, so the bill-number
            // lines are left out.
            if(!bill_no.equalsIgnoreCase("0") && !bill_no.isEmpty()) {
                address += util.format(" Bill No : " + bill_no);
                address += util.format(" Bill No : " + String.valueOf(order.getBill_number()));
            }
            address += util.format(myUtility.getDatabaseFormatedDate()+", "+ myUtility.getTime());
            ffnormal.printNormal(address, 1, os);
            address = "";
            SEPERATOR += "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // Names longer than 8 characters get fewer spaces before "User", so the line stays
            // within the 45-column width.
            if (table_name.length() > 8) {
                BILL += util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            } else {
                BILL += util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            SEPERATOR += "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // Column widths 15/6/7/10 plus separating spaces make up the header. The item rows
            // below use 15/5/7/10 so the figures sit under these headings.
            ITEMS += String.format("%-15s %6s %7s %10s%n", "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            SEPERATOR += "--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            Iterator it = kot_items_list.iterator();
            double total = 0, total_tax_value = 0;
            int count = 1;
            String substring1 = "";
            int taxMethodFlag = 1;
            while (it.hasNext()) {
                KEY = String.valueOf(count);
                tmpos_kot_items itemVModel = (tmpos_kot_items) it.next();
                // The line total is quantity times unit price. For example, 3 × 40.0 gives 120.0.
                // Tax is summed the same way from the per-unit tax value.
                double qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total += qtytotal;
                total_tax_value += total_tax;
                // Each item overwrites the flag, so the tax method of the last item decides
                // whether tax is treated as inclusive (1) or exclusive for the whole bill.
                taxMethodFlag = itemVModel.getItem_tax_method();
                String itemName = KEY + "." + itemVModel.getItem_name();
                if (itemName.length() > 15) {
                    // Long names: first 15 characters on the item row, the rest on the next line
                    String itemfullname = itemName;
                    String substring = itemfullname.substring(0, 15);
                    BILL2 += String.format("%-15s %5s %-7s %10s%n", substring, String.valueOf(itemVModel.getQuantity()),String.valueOf("   " + itemVModel.getItem_price()),String.valueOf("   " + itemVModel.getQuantity()*(double)itemVModel.getItem_price()));
                    // The remainder of a long name goes on its own left-aligned line, indented by
                    // two spaces, with no quantity or price columns.
                    substring1 = itemfullname.substring(15, itemfullname.length());
                    BILL2 +=  util1.format("  "+substring1);
                } else {

                    BILL2 += String.format("%-15s %5s %-7s %10s%n", itemName, String.valueOf(itemVModel.getQuantity()),String.valueOf("   " + itemVModel.getItem_price()),String.valueOf("   " + itemVModel.getQuantity()*(double)itemVModel.getItem_price()));
                }

                count++;
            }
            ffnormal.printNormal(BILL2, 1, os);

            SEPERATOR += "\n--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            double discounted_value = 0;
            // Discount type "1" is a percentage of the pre-tax total and type "2" is a fixed
            // amount. Any other value means no discount. For example, a total of 250 at rate 10
            // gives 25.0.
            if (discount_type.equals("1")) {
                discounted_value = total * (discount_rate / 100);
            } else if (discount_type.equals("2")) {
                discounted_value = discount_rate;
            }
            BILL += String.format("%30s %-15s %n", "Total Value:", currency+ " "+String.valueOf(total));
            double grand_total=0;
            if (discounted_value != 0) {
                // This rounds the discount to two decimals. For example, 12.345 becomes 1234.5,
                // rounds to 1235, and prints as 12.35.
                discounted_value = (double)Math.round(discounted_value * 100) / 100;
                // Inclusive tax is already part of the item prices, so only the discount is
                // subtracted. For example, 100 − 10 = 90, and the tax line is for information
                // only.
                if (taxMethodFlag == 1) {
                    grand_total = total - discounted_value;
                    BILL += String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(discounted_value));
                    // The tax line is omitted entirely when no item carries tax.
                    if (total_tax_value != 0)
                        BILL +=String.format("%30s %-15s %n","Total Tax(inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL +=String.format("%30s %-15s %n"," Grand Total:",currency + " " + String.valueOf(grand_total));
                } else {
                    // Exclusive tax is added on top. For example, 100 + 5 − 10 = 95.
                    grand_total = total + total_tax_value - discounted_value;
                    BILL += String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(discounted_value));
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax(exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            } else {
                // With no discount, the grand total is the item total, or the item total plus tax
                // when tax is exclusive.
                if (taxMethodFlag == 1) {
                    grand_total = total;
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax (inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    grand_total = total + total_tax_value;
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax (exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", "Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            }
            ffnormal.printBold(BILL, 1, os);
            BILL = "";
            BILL1 = "--------------------------------------------\n";
            BILL1 += util1.format("Payment Mode :"+paymentMode);
            BILL1 += "--------------------------------------------\n";
            ffnormal.printNormal(BILL1, 1, os);
            String poweredBy = "";
            // The customer block prints only when a saved customer has a non-empty name. Any
            // exception, including a missing customer object, leaves poweredBy empty, so nothing
            // extra is printed.
            try {
                if(!customerobj.getName().equals("")){
                    BILL2 = "";
                    BILL2 +=util1.format("Customer :"+customerobj.getName());
                    BILL2 +=util1.format("Phone    : "+customerobj.getPhone());
                    BILL2 += "--------------------------------------------\n";
                    poweredBy = BILL2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name",e.getMessage());
                BILL2 = "";
            }
            ffnormal.printNormal(poweredBy, 1, os);
            // SEPERATOR is empty at this point, so the footer starts directly with the centred
            // "Powered By" line.
            poweredBy = SEPERATOR;
            poweredBy  += util.format("Powered By TMBill (V.10.6.96)");
            poweredBy  += "--------------------------------------------\n";
            ffnormal.printNormal(poweredBy,1,os);
            // The printer is reset to normal style before the feed-and-cut, so the next job does
            // not start in the last style used.
            setNormal.setNormal("",1,os);
           cutThepaper.feedCutBluetoothNew(os);
            SEPERATOR.replaceAll("\\P{Print}", "");
        }
        return 1;
    }

    /**
     * Prints a kitchen order ticket. Unlike the bill, the whole ticket is drawn onto one bitmap
     * and sent as a single image. Nothing is sent for an empty item list, and 1 is returned either
     * way.
     */
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemVModels,
                             OutputStream os, String discount_type, float discount_rate, String KotNotes,
                             int orderId, int orderType, tmpos_customer customerobj, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String table_name = " ", KEY;
        String name;
        SharedPref.read("customer_object",null);
        currency = SharedPref.read("currency", null);
        String kot_note = KotNotes;
        table_name = SharedPref.read("table_name", null);
        SharedPref.read("table_id", null);

        name = SharedPref.read("store_name", null);
        SharedPref.read("username", null);

        // The line_spacing setting (default 30) is used only as the starting y offset of the first
        // drawn line.
        int line_spacing = SharedPref.read("line_spacing", 30);
        // When kot_symbol is 1, a QR bitmap for the order type is drawn at the left edge beside
        // the order-type heading.
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        int print_type = line_spacing;
        Rect bounds = new Rect();
        int totalheight = 0;

        // The canvas height is estimated as 50 px per item plus 1000 px for the header and footer.
        // For example, 8 items give 1400 px. The width is fixed at 565 px.
        totalheight = itemVModels.size() * 50;
        totalheight = totalheight+1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565, totalheight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint;
        paint = new Paint();
        int xPos;
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred text is anchored at half the bitmap width, which is x = 282.
        xPos = (canvas.getWidth() / 2);
        int yPos = print_type;
        if (itemVModels.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            // Any failure while drawing the header skips the rest of the header
            try {
                if (kot_symbol == 1){
                    // An orderType of 1 means dine-in and prints "Dine-In". Every other value
                    // prints "Takeaway", but a QR code is drawn only for types 1 and 2.
                    if (orderType == 1){
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    }else{
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Takeaway");
                    }
                    if (orderType == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, yPos, null);
                    }else if (orderType == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, yPos, null);
                    }
                }else {
                    if (orderType == 1){
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    }else{
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Takeaway");
                    }
                }
                // Store names longer than 28 characters after trimming are split at character 28
                // into two upper-case lines, each advancing y by 30.
                if (name.trim().length() > 28) {
                    String substring1 = name.substring(0, 28);
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, substring1.toUpperCase());
                    substring1 = name.substring(28);
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, substring1.toUpperCase());
                } else {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each text row advances y by 30 px before it is drawn, so yPos always holds the
            // baseline of the most recent row.
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // Table names longer than 8 characters get fewer spaces before "KOT No", to keep the
            // row on the paper.
            if (table_name.length() > 8) {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "              KOT No :" + orderId);
            } else {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "               KOT No :" + orderId);
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                                                         Qty");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            Iterator it = itemVModels.iterator();
            int count = 1;
            while (it.hasNext()) {
                KEY = String.valueOf(count);
                ItemVModel itemVModel = (ItemVModel) it.next();

                String itemName = KEY + "." + itemVModel.getItem_name();
                // Item labels (index plus name) are wrapped at 35 characters. The quantity is
                // drawn at x = 500 on the first row so it lines up under the "Qty" heading.
                if (itemName.length() > 35) {
                    String substring = itemName.substring(0, 35);
                    // Item rows advance by 38 px instead of 30, which leaves extra space between
                    // items. Reason and note lines, when non-empty, follow at 30 px.
                    yPos += 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, substring.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    itemName = itemName.substring(35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, itemName.trim());
                    if (!itemVModel.getReason().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Reason:"+itemVModel.getReason()+")");
                    }
                    if (!itemVModel.getNote().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Note:"+itemVModel.getNote()+")");
                    }
                } else {
                    itemName = itemName.trim();
                    int rest = 35-itemName.length();
                    for (int i = 0;i < rest;i++){
                        itemName += " ";
                    }
                    yPos += 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, itemName.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));

                    if (!itemVModel.getReason().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Reason:"+itemVModel.getReason()+")");
                    }
                    if (!itemVModel.getNote().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Note:"+itemVModel.getNote()+")");
                    }
                }

                count++;
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            if (kot_note != null && !kot_note.isEmpty()) {
                // Notes shorter than 44 characters fit on one line after "Note: ". Longer notes
                // are split at character 35, and the trimmed remainder goes on a second line.
                if (kot_note.length() < 44){
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note: "+kot_note);
                }else{
                    String substring = kot_note.substring(0, 35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note: "+substring);
                    kot_note = kot_note.substring(35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, kot_note.trim());
                }
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            }
            // The customer line is printed only for a non-empty name. The phone number is appended
            // in brackets only when present.
            if (!customerobj.getName().isEmpty()){
                yPos += 30;
                String mno= "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone()+")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Customer: "+customerobj.getName()+mno);
            }

            // 150 px of blank space is added below the last row. The final yPos is passed to the
            // image printer along with the bitmap.
            yPos = yPos + 150;

            // An IOException while sending the image is logged only, and the feed-and-cut below
            // still runs.
            try {
                fontStyleSelection.printImage8("Hello World",os,imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }
}
