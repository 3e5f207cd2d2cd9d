package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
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
 * Billing receipt and kitchen order ticket layouts for an 80 mm paper roll.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {

    /**
     * The stream and repository are stored per call, so one instance should not be used by two
     * print jobs at the same time.
     */
    OutputStream os;
    String currency = "";
    MposRepository mposRepository;

    @Override
    public int writeBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list_local,
                                 OutputStream outputStream, String discount_type, float discount_rate,
                                 int flag, String action_string, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        // An empty item list prints nothing at all, not even the header or the paper cut, and the
        // method still returns 1.
        if (kot_items_list_local.size() != 0) {
            String BILL = "";
            String BILL1 = "";
            String BILL2 = "";
            String ITEMS = "";
            String SEPERATOR = "";

            FontStyleSelection ffnormal = new FontStyleSelection(); // normal
            FontStyleSelection ffbold = new FontStyleSelection(); // bold
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            // 45 is the character width of the 80 mm roll in the printer's normal font, and every
            // centred or left-aligned line is padded to it.
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility = new MyUtility();
            // The round_off preference is a format pattern, not a number; it is applied only to
            // the tax lines and defaults to one decimal place.
            String round_off_value = SharedPref.read("round_off", "%.1f");
            if (flag == 1) {
                String draft = "Draft copy";
                BILL1 = BILL1 + util.format(draft);
                ffbold.printBold(BILL1, 1, os);
                BILL1 = "";
            }
            String paymentMode = "Cash";
            String dining = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String name1 = SharedPref.read("store_name", null);
            String store_name_ar = SharedPref.read("alternative_outlet_name", "");
            String address1 = SharedPref.read("user_line_1", null) + "," + SharedPref.read("user_line_2", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);

            String BILL11 = BILL1 + util.format(dining);
            ffbold.printBold(BILL11, 1, os);
            String BILL12 = "";
            BILL = BILL + util.format(name1);
            ffbold.printBold(BILL, 1, os);
            BILL = "";
            BILL12 = BILL12 + util.format(address1);
            // The table id must hold an integer string; a missing or non-numeric value makes
            // parseInt throw before any item line is printed.
            String billNumberValue = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order val = mposRepository.getBillNumberFromOrderId(billNumberValue);
            if (!billNumberValue.equalsIgnoreCase("0") && !billNumberValue.isEmpty()) {
                BILL12 = BILL12 + util.format(" Bill No : " + billNumberValue);
                BILL12 = BILL12 + util.format(" Bill No : " + String.valueOf(val.getBill_number()));
            }
            BILL12 = BILL12 + util.format(myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // Names longer than 8 characters get a shorter gap so the User field still fits on the
            // 45-character line.
            if (table_name.length() > 8) {
                BILL = BILL + util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            } else {
                BILL = BILL + util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // These column widths line up with the per-item format below, so the header and the
            // rows stay aligned on the 45-character line.
            ITEMS = ITEMS + String.format("%-15s %6s %7s %10s%n", "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            SEPERATOR = SEPERATOR + "--------------------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            Iterator it = kot_items_list_local.iterator();
            double total1 = 0;
            double total_tax_value = 0.0;
            ArrayList<String> itemstring = new ArrayList<>();
            int flag1 = 1;
            while (it.hasNext()) {
                String KEY1 = String.valueOf(flag1);
                tmpos_kot_items valueItem = (tmpos_kot_items) it.next();
                double qtytotal = valueItem.getQuantity() * valueItem.getItem_price();
                double total_tax = valueItem.getQuantity() * valueItem.getItem_tax_value();
                total1 = total1 + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                // the tax method of the last item decides inclusive or exclusive tax
                flag = valueItem.getItem_tax_method();
                String itemName1 = KEY1 + "." + valueItem.getItem_name();
                // The first 15 characters go in the Item column next to the numbers, and the rest
                // of the name follows on an indented line of its own. For example, "3.Chicken
                // Biryani Special" splits as "3.Chicken Birya" and "ni Special".
                if (itemName1.length() > 15) {
                    String itemfullname = itemName1;
                    String itemname = itemfullname.substring(0, 15);
                    BILL2 = BILL2 + String.format("%-15s %5s %-7s %10s%n", itemname, String.valueOf(valueItem.getQuantity()), String.valueOf("   " + valueItem.getItem_price()), String.valueOf("   " + valueItem.getQuantity() * valueItem.getItem_price()));
                    String itemnameRaw = itemfullname.substring(15, itemfullname.length());
                    BILL2 = BILL2 + util1.format("  " + itemnameRaw);
                } else {
                    BILL2 = BILL2 + String.format("%-15s %5s %-7s %10s%n", itemName1, String.valueOf(valueItem.getQuantity()), String.valueOf("   " + valueItem.getItem_price()), String.valueOf("   " + valueItem.getQuantity() * valueItem.getItem_price()));
                }
                flag1++;
            }
            ffnormal.printNormal(BILL2, 1, os);
            SEPERATOR = SEPERATOR + "\n--------------------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            double discounted_value = 0.0;
            if (discount_type.equals("1")) {
                // Discount type "1" is a percentage of the pre-tax item total. For example, a rate
                // of 10 on a total of 250.0 gives 25.0. Type "2" is a flat amount, and any other
                // type leaves the discount at zero.
                discounted_value = total1 * (discount_rate / 100);
            } else if (discount_type.equals("2")) {
                discounted_value = discount_rate;
            }
            BILL = BILL + String.format("%30s %-15s %n", "Total Value:", currency + " " + String.valueOf(total1));
            if (discounted_value != 0.0) {
                // The discount is rounded to two decimals before it is printed and subtracted. For
                // example, 12.3456 becomes 12.35. The totals themselves are printed with
                // String.valueOf, not rounded.
                double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
                // Inclusive tax is already inside the item prices, so the grand total only
                // subtracts the discount. For example, a total of 100.0 with a discount of 5.0
                // gives 95.0, and the tax line is printed for information only.
                if (flag == 1) {
                    double grand_total = total1 - roundOff_discounted_value;
                    BILL = BILL + String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(roundOff_discounted_value));
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax(inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    // Exclusive tax is added on top of the item prices before the discount is
                    // subtracted. For example, a total of 100.0 plus 5.0 tax minus a 10.0 discount
                    // gives 95.0.
                    double grand_total = total1 + total_tax_value - roundOff_discounted_value;
                    BILL = BILL + String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(roundOff_discounted_value));
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax(exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            } else {
                if (flag == 1) {
                    double grand_total = total1 - 0.0;
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax (inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    double grand_total = total1 + total_tax_value - 0.0;
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax (exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", "Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            }

            ffnormal.printBold(BILL, 1, os);
            BILL = "";
            BILL12 = BILL12 + "--------------------------------------------\n";
            BILL12 = BILL12 + util1.format("Payment Mode :" + paymentMode);
            BILL12 = BILL12 + "--------------------------------------------\n";
            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            // A missing customer_object preference leaves customerobj null; the resulting
            // exception is caught here, so the customer block is just left out.
            try {
                if (!customerobj.getName().equals("")) {
                    BILL12 = BILL12 + util1.format("Customer :" + customerobj.getName());
                    BILL12 = BILL12 + util1.format("Phone    : " + customerobj.getPhone());
                    BILL12 = BILL12 + "--------------------------------------------\n";
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            SEPERATOR = SEPERATOR + util.format("Powered By TMBill (V.10.6.96)");
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            // The printer is reset to normal style before the cut so that the next job does not
            // start in bold.
            setNormal.setNormal("", 1, os);
            cutThepaper.feedCut(os);
            ITEMS = ITEMS.replaceAll("\\P{Print}", "");
        }

        return 1;
    }

    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemVModels,
                             OutputStream outputStream, String discount_type, float discount_rate, String KotNotes, int kot_id, int customerflag, tmpos_customer customer, int print) {
        this.mposRepository = mposRepository;
        os = outputStream;
        String customerjson = SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String name1 = SharedPref.read("store_name", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        String store_name_ar = SharedPref.read("alternative_outlet_name", "");
        String user_id = SharedPref.read("username", null);
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect rect = new android.graphics.Rect();
        int total_len = itemVModels.size();

        // The bitmap height is estimated at 50 px per item plus 1000 px for the header and footer.
        // Items with long names, reasons or notes take several 30 px rows each, so a tall list can
        // draw past the bottom edge.
        int heightOfBillPrint = (total_len * 50)+1000;

        final CanvasFormatting canvasFormatting = new CanvasFormatting();
        // 565 px is the drawable width used for the 80 mm roll, and x is its centre for centred
        // text.
        Bitmap canvasBitmap = Bitmap.createBitmap(565, heightOfBillPrint, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int x = canvas.getWidth() / 2;
        int y = 30;
        if (itemVModels.size() != 0) {


            MyUtility myUtility = new MyUtility();

            // any failure while drawing the header skips the rest of the header
            try {
                if (kot_symbol == 1) {

                    if (customerflag == 1) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Dine-In");

                    } else if (customerflag == 2) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Pickup");
                    } else if (customerflag == 3) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Delivery");
                    }

                    // QR Handler

                    if (customerflag == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    } else if (customerflag == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    } else if (customerflag == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    }
                } else {
                    if (customerflag == 1) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Dine-In");
                    } else if (customerflag == 2) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Pickup");
                    } else if (customerflag == 3) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Delivery");
                    }
                }

                // Store names longer than 28 characters wrap onto a second centred line. The
                // second part is not cut again, so a very long name can overflow the width.
                if (name1.trim().length() <= 28) {
                    y = y + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                } else {
                    String fullstr = name1;
                    y = y + 30;
                    name1 = name1.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                    y = y + 30;
                    fullstr = fullstr.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, fullstr.toUpperCase());
                }
            } catch (Exception e) {

            }


            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            // Names longer than 8 characters get one space less so the KOT number stays near the
            // right edge.
            if (table_name.length() > 8) {

                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "              KOT No :" + kot_id);
            } else {
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "               KOT No :" + kot_id);
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")) {
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "\u0627\u0644\u0639\u062f                                                              \u063a\u0631\u0636");
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            Iterator it = itemVModels.iterator();
            int flag1 = 1;

            while (it.hasNext()) {
                String KEY1 = String.valueOf(flag1);
                ItemVModel valueItem = (ItemVModel) it.next();
                String itemName1 = KEY1 + "." + valueItem.getItem_name();


                // Item names of up to 35 characters fit on one row with the quantity at x = 500.
                // Longer names take up to two more rows of 35 characters, and any text beyond 105
                // characters stays on the third row uncut.
                if (itemName1.length() <= 35) {

                    itemName1 = itemName1.trim();

                    // The name is padded to 35 characters and then trimmed again before drawing,
                    // so the padding has no effect on the output; the quantity column comes from
                    // the fixed x offset.
                    final int npaddings = 35 - itemName1.length();

                    for (int i = 0; i < npaddings; i++) {
                        itemName1 = itemName1 + " ";
                    }

                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, rect, String.valueOf(valueItem.getItem_qty()));
                    // Reason and note must not be null; each non-empty one gets its own row below
                    // the item name.
                    if (!valueItem.getReason().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Reason:" + valueItem.getReason() + ")");
                    }

                    if (!valueItem.getNote().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Note:" + valueItem.getNote() + ")");
                    }

                } else {
                    String fullItemName1 = itemName1;
                    itemName1 = itemName1.substring(0, 35);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, rect, String.valueOf(valueItem.getItem_qty()));


                    fullItemName1 = fullItemName1.substring(35);


                    if (fullItemName1.length() <= 35) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, fullItemName1.trim());
                    } else {
                        String itemName1_temp = fullItemName1.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1_temp.trim());
                        String itemName1_temp1 = fullItemName1.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1_temp1.trim());
                    }


                    if (!valueItem.getReason().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Reason:" + valueItem.getReason() + ")");
                    }

                    if (!valueItem.getNote().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Note:" + valueItem.getNote() + ")");
                    }
                }


                flag1++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            if (kot_note != null && !kot_note.isEmpty()) {
                // Notes shorter than 44 characters print on one line. Longer notes are cut at 35
                // characters, and everything after that goes on one second line.
                if (kot_note.length() < 44) {
                    y = y + 30;
                    String kotnote = "Note: " + kot_note;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, kotnote);
                } else {
                    String fullkotNote = kot_note;
                    kot_note = kot_note.substring(0, 35);
                    y = y + 30;
                    String kotnote = "Note: " + kot_note;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, kotnote);

                    fullkotNote = fullkotNote.substring(35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, fullkotNote.trim());

                }

                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            }

            // Only an IOException is caught here, so a null customer or name propagates out of the
            // method before the image is sent or the paper is cut.
            try {
                if (!customer.getName().isEmpty()) {
                    y = y + 30;
                    String cust_mno = "";
                    if (customer.getPhone() != null && (!customer.getPhone().isEmpty())) {
                        cust_mno = " ("+customer.getPhone()+")";
                    }
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Customer: " +customer.getName() + cust_mno);

                }

                // Only the part of the bitmap down to the last drawn row y is sent, so the unused
                // white space below it is not printed.
                fontStyleSelection.printImage8("Hello World", os, canvasBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The cut happens only when there is at least one item, matching the billing print.
            fontStyleSelection.feedCut(os);


        }
        return 1;
    }
}
