package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Bill layout for the 58 mm two-inch Bluetooth printer.
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    String currency = "";
    OutputStream os;
    OutputStream os1;
    MposRepository mposRepository;
    /**
     * This formatter is static, so it is shared by every instance of this class.
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");

    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> ItemsList1, OutputStream printStream1, String action_alert, float action_input, int kot_reprint, String order_by, float Order_Subtotal1, float Order_Total1, float Order_Tax1, String Order_Discount1, int taxMethodFlag, String all_charge_string, int print_support) {
        Log.d("Inside", "writeAdvanceBillingPrint");
        mposRepository = mposRepository1;
        String taxRate = "";
        os = printStream1;
        os1 = printStream1;

        // currency may be null, in which case the text "null" appears in the amount lines.
        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Canvas canvas;
        String table_Name = "";
        String dining;
        String table_id = "";
        String name = "";
        String alt_name = "";
        String address = "";
        String user_id = "";
        String store_phone = "";
        String store_email = "";
        String store_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String fssai = "";
        String store_note = "";
        String footer_note = "";
        String upi_id="";
        String show_upi="";
        String bol_lang="0";
        String currency_code="";
        int line_spacing=0;
        String round_off_value="";
        String round_off_value2;
         String show_order_id="";
         String qty_col="";
         String rate_col="";
         String total_col="";
         String item_seq="";

        dining = order_by;
        table_Name = SharedPref.read("table_name", null);
        table_id = SharedPref.read("table_id", null);
        name = SharedPref.read("store_name", null);
        alt_name = SharedPref.read("alternative_outlet_name", null);
        address = SharedPref.read("user_line_1", null);
        user_id = SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        fssai = SharedPref.read("field5", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        upi_id = SharedPref.read("upi_id", null);
        show_upi=SharedPref.read("show_upi",null);
        bol_lang=SharedPref.read("both_lang","0");
        currency_code=SharedPref.read("currency_code",null);
        line_spacing=SharedPref.read("line_spacing",30);
        round_off_value=SharedPref.read("round_off","%.1f");
        round_off_value=SharedPref.read("round_off","%.1f");
        // Item rates use two decimals when the configured rounding has two or three, else one
        if (round_off_value.contains("3") || round_off_value.contains("2")){
            round_off_value2="%.2f";
        }else {
            round_off_value2="%.1f";
        }
        show_order_id=SharedPref.read("show_order_id","1");
        qty_col=SharedPref.read("qty_col","0");
        rate_col=SharedPref.read("rate_col","0");
        total_col=SharedPref.read("total_col","0");
        item_seq=SharedPref.read("item_seq","0");

        Rect bounds = new Rect();

        // The bitmap height is budgeted before any drawing. Each item gets 60 px, plus 2000 px
        // when the UPI QR code is shown and 1500 px otherwise. For example, 5 items without UPI
        // give 300 + 1500 = 1800 px. show_upi is read with no default, so when it is null the
        // exception is swallowed and final_size stays 0. Bitmap.createBitmap does not accept a
        // height of 0.
        int size = ItemsList1.size();
        int final_size = 0;
        size = size * 60;
        try {
            if (show_upi.equals("1")){
                final_size = size + 2000;
            }else {
                final_size = size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int xPos;
        int yPos;
        // The canvas is 400 px wide. Every fixed x offset below (logo at 100, columns at
        // 200/240/310, QR at 100) is laid out against this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);

        canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centred text is drawn at x = 200, the middle of the 400 px canvas. It relies on the
        // paint's CENTER alignment set just above.
        xPos = (canvas.getWidth() / 2);
        yPos = line_spacing;

        // With an empty item list nothing is drawn, printed, fed or cut, and the method still
        // returns 1.
        if (ItemsList1.size() != 0) {
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            try {
                if (logo_image.equals("1")) {
                    String path = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is scaled to 200×200 and drawn at x 100, which centres it on
                        // the 400 px canvas. The cursor then moves down 180 px.
                        Bitmap w = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(w, 100, yPos, null);
                        yPos=yPos+180;
                    }
                }
            } catch (Exception e) {

            }

            // Reprints are labelled "Customer Copy" at the top, and they leave out the payment
            // line further down.
            if (kot_reprint == 1) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos,
                        "Customer Copy");
            }


            try {
                String show_brand_name=SharedPref.read("show_brand_name","0");
                String brand_name  =SharedPref.read("brand_name","");
                if (show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")){
                    // Bold 25 px headings fit 19 characters per line. Longer text is split once,
                    // and everything after character 19 goes on a second line without further
                    // wrapping.
                    if (brand_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String brand_1 = brand_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        brand_name = brand_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (SharedPref.read("show_store_name",0)==1 && !name.isEmpty() && !name.equals("null")) {
                    if (name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String name_2 = name;
                        // name is overwritten with its first 19 characters. The UPI payee name and
                        // note built further down therefore use this shortened value, not the full
                        // store name.
                        name = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                        yPos = yPos + line_spacing;
                        String name_1 = name_2.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {
                String show_brand_alternat_name=SharedPref.read("show_brand_alternate_name","0");

                if (show_brand_alternat_name.equalsIgnoreCase("1") && alt_name != null && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String name_1 = alt_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        name_1 = alt_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {

                if (!address.isEmpty()) {
                    if (!address.equals("null")) {
                        // The address wraps at 36 characters into at most two lines, and the
                        // second line is capped at 36. For example, an 80-character address prints
                        // characters 0–35 and 36–71, and the last 8 are not printed. The nested
                        // substring(0, length) calls keep the string unchanged, so only the
                        // innermost check decides.
                        if (address.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        }else {
                            yPos = yPos + line_spacing;
                            String address_L1 = address.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                            address_L1 = address.substring(36, address.length());
                            if (address_L1.length() > 36) {
                                address_L1 = address_L1.substring(0, address_L1.length());
                                if (address_L1.length() > 36) {
                                    address_L1 = address_L1.substring(0, address_L1.length());
                                    if (address_L1.length() > 36) {
                                        yPos = yPos + line_spacing;
                                        address_L1 = address_L1.substring(0, 36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                    }else {
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                    }
                                }else {
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                }
                            }else {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                            }
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_note != null) {
                    if (!store_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null") && !field1.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null") && !field2.isEmpty()) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field3 != null) {
                    if (!field3.equals("null") && !field3.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null") && !field4.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (fssai != null) {
                    if (!fssai.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (store_phone != null) {
                    if (!store_phone.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_email != null) {
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_website != null) {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + store_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

            // table_id must hold an integer string; a null or non-numeric value throws here,
            // outside any try block. The order row is looked up before the "0"/empty check, but it
            // is only dereferenced when that check passes.
            String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order bill5 = mposRepository.getBillNumberFromOrderId(billNumber);
            if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(bill5.getBill_number()));
                if (show_order_id.equalsIgnoreCase("1")){
                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + billNumber);
                }
            }

            //Table and User
            String TABLE_NAME_CREATE = "Table :";
            String USER = "User  :";

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            // Table names longer than 5 characters put table and user on separate lines. Shorter
            // names share one line.
            if (table_Name.length() > 5) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, TABLE_NAME_CREATE + table_Name);
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, USER + user_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, TABLE_NAME_CREATE + table_Name + "       User :" + user_id);
            }

//Payment mode only for orignal receipt


            if (kot_reprint != 1) {
                // Payments are joined as "mode:currency amount" with commas between them, and the
                // trailing comma is dropped. With no payments the line still prints as "Pay Mode
                // :".
                List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                StringBuilder paymentModeBuilder = new StringBuilder();
                paymentModeBuilder.append("");
                for (tmpos_order_payment order_payment : PaymentList) {
                    String paymentMode = order_payment.getPayment_option();
                    float paymentAmount = order_payment.getAmount();
                    paymentModeBuilder.append(paymentMode)
                            .append(":")
                            .append(currency)
                            .append(" ")
                            .append(String.format(round_off_value, paymentAmount))
                            .append(",");
                }
                if (paymentModeBuilder.length() > 0) {
                    paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                }
                String paymentModes = paymentModeBuilder.toString();
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode :" + paymentModes);
            }
//Item Header

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + line_spacing;

            String qty="Qty",rate="Rate",total="Total";

            // The header labels are the same whether or not the column flags are set.
            if (qty_col.equalsIgnoreCase("1")){
                qty="Qty";
            }
            if (rate_col.equalsIgnoreCase("1")){
                rate="Rate";
            }
            if (total_col.equalsIgnoreCase("1")){
                total="Total";
            }

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               "+qty+"      "+rate+"    "+total+" ");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


//Items and Charges
            int count = 1;
            String KEY = "";
            int disc = 0;
            int disc_type = 0;
            String disc_name = "";
            String disc_print = "";
            float float_quantity = 0;
            Iterator ItemsList = ItemsList1.iterator();
            Iterator ItemsList2 = ItemsList1.iterator();
            int item_tax_method = 0;
            int item_tax_is_dividable = 0;
            float item_tax_per = 0;
            int tax_discount_method = 0;
            float total_items_qty=0;
            String item_tax_name="";
            double Item_total = 0.0;
            double Item_tax = 0.0;
            df2.format(Item_tax);
            List<String> discount_list = new ArrayList<>();

            // Tax settings of the bill are taken from the first item
            tmpos_kot_items firstItem = (tmpos_kot_items) ItemsList2.next();
            item_tax_method = firstItem.getItem_tax_method();
            item_tax_is_dividable = firstItem.getItem_is_devidable();
            item_tax_per = firstItem.getItem_tax_per();
            tax_discount_method = firstItem.getTax_discount_method();
            item_tax_name = firstItem.getItem_tax_name();


            while (ItemsList.hasNext()) {
                KEY = String.valueOf(count);
                tmpos_kot_items itemVModel = (tmpos_kot_items) ItemsList.next();
                disc = itemVModel.getDisc_available();
                disc_type = itemVModel.getDiscount_type();
                disc_name = itemVModel.getDiscount_name();
                double Item_discount_rate = itemVModel.getDiscounted_price();
                double disc_rate = itemVModel.getDiscount_rate();
                tmpos_orderchild_charges itemChargesVModel = itemVModel.getTmpos_orderchild_charges();
                float_quantity = itemVModel.getQuantity();
                Item_total = Item_total + (itemVModel.getItem_price() * float_quantity);
                Item_tax = Item_tax + (itemVModel.getQuantity() * itemVModel.getItem_tax_value());

                total_items_qty = total_items_qty + itemVModel.getQuantity();

                String item_name = "";
                if (item_seq.equalsIgnoreCase("1")){
                    item_name=itemVModel.getItem_name();
                }else {
                    item_name = KEY + "." + itemVModel.getItem_name();
                }

                if (item_name.length() <= 19) {
                    item_name = item_name.trim();
                    int lengthDiff = 19 - item_name.length();
                    for (int i = 0; i < lengthDiff; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    // Item rows use fixed columns: name from the left edge, quantity at x 200,
                    // rate at 240 and line total at 310. The name column fits 19 characters.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,200, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        // When the item has a discount, the rate column shows the sale price. The
                        // line total next to it is always item price × quantity.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, (String.format(round_off_value2, itemVModel.getSale_price())));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value2,(itemVModel.getItem_price() * itemVModel.getQuantity())));

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }


                    if (itemChargesVModel != null) {
                        yPos = yPos + line_spacing;
                        String charge = itemChargesVModel.getCharge_title();
                        double preyrice = itemChargesVModel.getCharge_amount();
                        // The charge is printed per line as its amount times the item quantity.
                        // For example, a charge of 5.0 on quantity 2 prints "Title-10.0".
                        charge = charge + "-" + itemVModel.getQuantity() * preyrice;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charge.trim());
                    }

                } else {
                    String item_name_1 = item_name;
                    String item_name_1_1 = item_name;
                    item_name_1 = item_name.substring(0, 19);
                    String item_id = item_name_1 + "-";
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 200, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value2,(itemVModel.getItem_price() * itemVModel.getQuantity())));
                    // Names of 20 or more characters continue on extra lines. Characters 19–57 go
                    // on the second line when the name is at least 58 long. A third line holds 58
                    // to the end when the length is 58–78. For 90 or more, 58–89 and 90 to the end
                    // get a line each. Lengths 79–89 get no third line. Names of 20–57 characters
                    // put everything after 19 on a single second line. For example, a
                    // 100-character name prints as 19 / 39 / 32 / 10 characters.
                    if (item_name_1_1.length() >= 58) {
                        item_name_1 = item_name.substring(19, 58);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());

                        if (item_name_1_1.length()<=78){
                            item_name_1 = item_name_1_1.substring(58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                        }else if(item_name_1_1.length()>=90){
                            item_name_1 = item_name_1_1.substring(58, 90);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                            item_name_1 = item_name_1_1.substring(90);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                        }

                    } else {
                        item_name_1 = item_name.substring(19);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                    }


                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }


                    if (itemChargesVModel != null) {
                        yPos = yPos + line_spacing;
                        String charge = itemChargesVModel.getCharge_title();
                        double preyrice = itemChargesVModel.getCharge_amount();
                        charge = charge + "-" + itemVModel.getQuantity() * preyrice;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charge.trim());
                    }
                }


                count = count + 1;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + line_spacing;


            String total_qty="Total Qty";
            if (bol_lang.equalsIgnoreCase("1")){
                total_qty=total_qty+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else {
                total_qty=total_qty+":"+total_items_qty;
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, taxRate+total_qty);


            tmpos_order order_details = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            yPos = yPos + line_spacing;
            // Total Amount is the order subtotal plus item-level charges, taken from the stored
            // order rather than the running Item_total summed in the loop.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value,(order_details.getOrder_subtotal() + order_details.getItem_level_total_charges())));

                    if (order_details.getDiscount() != null && Float.parseFloat(order_details.getDiscount()) != 0) {
                        if (order_details.getCouponDiscounttotal() != 0) {
                            // The stored discount includes the coupon amount, and the coupon gets
                            // its own line below, so it is subtracted here. For example, a
                            // discount of 50 with a coupon of 20 prints "Discount: 30" and then
                            // "Coupon Discount: 20". When the two cancel out, no discount line is
                            // drawn.
                            float actual_only_discount = Float.parseFloat(order_details.getDiscount()) - order_details.getCouponDiscounttotal();
                            if (actual_only_discount != 0) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Discount:" + currency + " " + String.format(round_off_value,actual_only_discount));
                            }
                        } else {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Discount:" + currency + " " + String.format(round_off_value,Float.parseFloat(order_details.getDiscount())));
                        }

                    }

            try {
                if (order_details.getCouponDiscounttotal()!=0) {
                    // This line advances a fixed 30 px instead of line_spacing.
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off_value,order_details.getCouponDiscounttotal()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }



                if (!all_charge_string.isEmpty()) {
                    all_charge_string = all_charge_string.trim();
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // The split limit equals the string length, which is never smaller than the
                    // number of pieces, so every charge is kept. The trailing comma is removed
                    // first so the split does not yield an empty last entry.
                    String[] twoStringArray = all_charge_string.split(",", all_charge_string.length());
                    for (int i = 0; i < twoStringArray.length; i++) {
                        String all_cha = twoStringArray[i];
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, all_cha);
                    }
                }

                // A dividable tax is printed as two equal halves, with both the rate and the
                // amount halved. For example, 18% on a tax total of 36.0 prints CGST(9.0%) 18.0
                // and SGST(9.0%) 18.0.
                if (item_tax_is_dividable == 1) {
                    yPos = yPos + line_spacing;
                    float item_tax_per1 = item_tax_per / 2;
                    try {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "CGST(" + item_tax_per1 + "%):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes() / 2));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "SGST(" + item_tax_per1 + "%):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes() / 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (item_tax_is_dividable != 1) {

                    // Tax method 1 is labelled inclusive and every other value exclusive. No tax
                    // line is printed when the first item's rate is 0.
                    if (item_tax_method == 1) {
                        if (item_tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes()));
                        }
                    } else {
                        if (item_tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes()));
                        }
                    }
                }

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value,order_details.getOrder_total()));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            try {

                // The customer block is skipped for an empty name and for the default "Pos User".
                // A null name throws and is caught, so the block is skipped as well.
                if (!order_details.getCust_name().equals("")) {

                    if (!(order_details.getCust_name().equalsIgnoreCase("Pos User"))) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + order_details.getCust_name());
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Phone  : " + order_details.getPhone());
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String Notes = "You are paying to " + name.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The UPI amount is the stored order total, and the payee name is the possibly
                    // shortened store name.
                    String UPIString = qrCode.getUPIString(upi_id, name, "123", Notes, String.valueOf(order_details.getOrder_total()), currency_code);
                    QRCodeModel qrCodeObject = qrCode.genrateQRCode(UPIString);
                    yPos = yPos + line_spacing;
                    canvas.drawBitmap(qrCodeObject.getQrcodebitmap(), 100, yPos, null);
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                    yPos = yPos + line_spacing;
                    Log.d("canh", String.valueOf("786"));
                    // The cursor moves an extra 350 px so text after the QR code is drawn below
                    // the QR bitmap instead of over it.
                    yPos = yPos + 120 + 230;
                }else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                Log.d("canh", String.valueOf(canvas.getHeight()));
                yPos = yPos + 50;
            }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }


            try {
                if (footer_note != null) {
                    if (!footer_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, footer_note);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    }
                }

                // print_support selects the output path. 1 sends an ESC bitmap command over os,
                // and 2 hands the bitmap to the iMin printer helper, which does not use os. 0 and
                // any other value use printImage7. yPos is passed as the height in use, so the
                // unused white area at the bottom of the oversized bitmap is not sent.
                if (print_support==0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap,yPos,0));
                }else if (print_support==2){
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                }else {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Feed and cut only run when items were printed, and they run even when printing threw and
        // was caught.
        fontStyleSelection.feedCutBluetoothNew(os);


        }
        // The result is always 1, whatever was printed or caught.
        return 1;
    }


}
