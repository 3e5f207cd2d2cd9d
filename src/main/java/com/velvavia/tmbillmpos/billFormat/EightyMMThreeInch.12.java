package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders a digital order receipt onto a 565 px wide bitmap, then sends that image to the printer
 * stream and feeds and cuts the paper. Every path returns 1.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;

    String currency = "";


    @Override
    public int printDigitalBill(Context context, MposRepository mposRepository, data onlineOrderModel,
                                OutputStream os, String orderType,int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");

        String line1 = SharedPref.read("user_line_1", null);
        String phone = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String web = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);

        String currency_code = SharedPref.read("currency_code", null);
        // Every row advances by this many pixels. The default is 30.
        int line_spacing = SharedPref.read("line_spacing", 30);
        // This is a java.util.Formatter pattern used for every amount. The default "%.1f" prints
        // 12.345 as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        Rect rect = new Rect();


        int image_height = 0;
        image_height = onlineOrderModel.getTmpos_order_child().size();

        int main_height = 0;
        // The bitmap height is estimated before drawing: 50 px per item plus a fixed 1500 px, or
        // 2000 px when the UPI QR code may be added. For example, 10 items with UPI on give 500 +
        // 2000 = 2500 px. Drawing past this height is lost from the image.
        int measureIteam = image_height * 50;


        try {
            if (show_upi.equals("1")) {
                main_height = measureIteam + 2000;
            } else {
                main_height = measureIteam + 1500;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Bitmap  imageBitmap = Bitmap.createBitmap(565,main_height , Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // The width is fixed at 565, so centred text is anchored at x = 282.
        int CENTER_POINT = canvas.getWidth() / 2;
        int position = 30;
        // An order with no child items draws nothing and returns 1 without printing.
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            new MyUtility();
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (!name.isEmpty() && !name.equals("null")) {
                        // Names of up to 28 characters fit on one line. A longer name is split at
                        // character 28, so a 40 character name prints as 28 + 12.
                        if (name.trim().length() <= 28) {
                            position = position + line_spacing;
                            String strName = name.toUpperCase();
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,strName);
                        } else {
                            String firstLine;
                            String SECOND_LINE;
                            firstLine = name;
                            position = position + line_spacing;
                            // the shortened name is also used as the UPI payee name below
                            name = firstLine.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,name.toUpperCase());
                            position = position + line_spacing;
                            SECOND_LINE = firstLine.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    // This uses the same 28 character split as the store name, but it does not
                    // change the name used for UPI.
                    if (alt_name.trim().length() <= 28) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,alt_name.toUpperCase());
                    } else {
                        String firstLine;
                        String SECOND_LINE;
                        firstLine = alt_name;
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }
            try {
                // A table number takes precedence over a room number. The literal text "null" is
                // treated as absent, the same as a null value.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {


                    position = position + line_spacing;
                    String table = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,table);
                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    position = position + line_spacing;
                    String table = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,table);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The delivery type is printed for every order except "dinein", which the table or
                // room line already covers.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position, onlineOrderModel.getDelivery_type());
                }

            } catch (Exception e) {
                e.printStackTrace();


            }
            try {

                if (!line1.isEmpty() && !line1.equals("null")) {
                    // Address lines shorter than 45 characters print on one line. Longer ones
                    // print the first 45 characters, then the text from index 46 on the next row.
                    if (line1.length() < 45) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,line1);

                    } else {
                        position = position + line_spacing;
                        String firstLine;
                        String SECOND_LINE;
                        firstLine = line1;
                        SECOND_LINE = firstLine.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE);
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE);
                    }
                }
            } catch (Exception e) {
            }

            // Stored settings can hold the text "null", so each header field is skipped both when
            // it is null and when it equals "null".
            if (phone != null) {
                try {
                    if (!phone.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Contact No : " + phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (email != null) {
                try {
                    if (!email.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Email : " + email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (web != null) {
                try {
                    if (!web.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Website :" + web);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field1);
                    }
                } catch (Exception e) {
                }
            }

            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field3);
                    }
                } catch (Exception e) {
                }

            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field4);

                    }
                } catch (Exception e) {
                }
            }
            if (note != null) {
                try {
                    if (!note.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,note);
                    }
                } catch (Exception e) {
                }
            }
            // Billing type 107 shows the external order id next to the bill number. All other
            // types show only the order id.
            if (onlineOrderModel.getBilling_type() == 107) {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,CENTER_POINT,position,"Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id());

            } else {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,CENTER_POINT,position,"Order Id : " + onlineOrderModel.getOrder_id());

            }
            position = position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,onlineOrderModel.getOrderDateTime());
            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");
            position = position + 30;
            
            try {
                // Billing type 8 is labelled as a digital order. Other types print the orderType
                // passed in.
                if (onlineOrderModel.getBilling_type() == 8) {
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"Digital Order                        ");
                    position = position + 30;
                } else {
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,orderType + "                        ");
                    position = position + 30;
                }

                // Only the first payment entry is shown. If the payment list is empty, the
                // exception is swallowed and the line is left out.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,position,rect,"Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            } catch (Exception e) {

            }

            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");

            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"Item                                             Qty      Rate      Total");
            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");

            int count = 1;
            double itemlevel_total = 0;
            double itemlevel_tax = 0;
            float tax_per = 0;
            int tax_method = 1;
            int is_divided = 0;

            // The running totals are built here, but the summary below prints the order-level
            // totals instead. tax_method, is_divided and tax_per keep the values of the last item
            // only, and those drive the tax lines.
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {
                String count_value = String.valueOf(count);
                double total = (itemVModel.getQuantity() * itemVModel.getPrice());
                double totaltax = (itemVModel.getQuantity() * itemVModel.getTax_value());

                itemlevel_total = itemlevel_total + total;
                itemlevel_tax = itemlevel_tax + totaltax;
                tax_method = itemVModel.getTax_method();
                is_divided = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();

                String item_name = count_value + "." + itemVModel.getTitle();
                String option_text = "";
                String charges = "";

                // All charges for an item are joined into one string. Percentage charges
                // (per_fixed == 1) show "%" after the amount, e.g. "Service(10.0%)-5.0".
                if (itemVModel.getOrder_child_charges() != null) {
                    List<Order_child_charges> chargesList = itemVModel.getOrder_child_charges();
                    for (Order_child_charges order_child_charges : chargesList) {
                        if (order_child_charges.getPer_fixed() == 1) {
                            charges = charges + order_child_charges.getCharge_title() + "(" + order_child_charges.getCharge_amount() + "%)-" + order_child_charges.getCalculated_charge();
                        } else {
                            charges = charges + order_child_charges.getCharge_title() + "(" + order_child_charges.getCharge_amount() + ")-" + order_child_charges.getCalculated_charge();
                        }


                    }
                    System.out.println("order child charges" + chargesList);

                }

                // Item names of up to 30 characters (including the "n." prefix) fit in the name
                // column. Quantity, rate and total are drawn at x = 330, 400 and 480.
                if (item_name.length() <= 30) {
                    item_name = item_name.trim();
                    int remaining = 30 - item_name.length();
                    for (int s = 0; s < remaining; s++) {
                        item_name = item_name + " ";
                    }
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,position,rect,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,position,rect,String.format(round_off_value, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,position,rect,String.format(round_off_value, (itemVModel.getPrice() * itemVModel.getQuantity())));


                    // option_text is still empty at this point, so the charges row prints only
                    // when the item has at least one charge.
                    if (!charges.equalsIgnoreCase(option_text)) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint,canvas,position,rect,charges.trim());

                    }

                    // Each add-on option gets its own row, shown as "<qty>x<title>".
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option order_child_option : itemVModel.getOrder_child_options()) {
                            position = position + line_spacing;
                            option_text = order_child_option.getQty().intValue() + "x" + order_child_option.getTitle();
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                        }

                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        position = position + line_spacing;
                        option_text = "(Note:" + itemVModel.getItem_note() + ")";
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                    }

                } else {

                    // Longer names print their first 30 characters beside the amounts, and the
                    // rest on the next row.
                    String firstline = item_name;

                    String second_line = item_name.substring(0, 30);
                    String b = firstline;
                    String hyphen_line = second_line + "-";
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,second_line.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,position,rect,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,position,rect,String.format(round_off_value, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,position,rect,String.format(round_off_value, (itemVModel.getPrice() * itemVModel.getQuantity())));
                    b = firstline.substring(30);

                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas, position,rect ,b.trim());


                    // As in the short-name branch, option_text is still empty here, so this tests
                    // whether any charges exist.
                    if (!charges.equalsIgnoreCase(option_text)) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint,canvas, position,rect,charges.trim());
                    }

                    if (itemVModel.getOrder_child_options().size() > 0) {

                        for (Order_child_option order_child_option : itemVModel.getOrder_child_options()) {
                            position = position + line_spacing;
                            option_text = order_child_option.getQty().intValue() + "x" + order_child_option.getTitle();
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                        }

                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        position = position + line_spacing;
                        option_text = "(Note:" + itemVModel.getItem_note() + ")";
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);
                    }

                }
                count++;

            }

            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");


            position = position + line_spacing;
            // The subtotal and grand total come from the order fields, not from the per-item sums
            // above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Amount:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_subtotal()));

            // The discount is printed with String.valueOf rather than the round-off format, so it
            // keeps its full decimal form.
            if (onlineOrderModel.getOrder_level_discount()!= 0) {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }


            // When the last item is divisible, the order tax is split evenly into CGST and SGST.
            // With tax_per 5 and taxes 10.0, each line reads "(2.5%): 5.0" under "%.1f".
            if (is_divided == 1) {
                try {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "CGST(" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "SGST(" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // tax_method 1 is labelled as inclusive and any other value as exclusive. No tax line
            // prints when the last item's tax_per is 0.
            if (tax_method==1){
                if (tax_per != 0) {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Tax(inc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));
                }
            }else{
                if (tax_per != 0) {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Tax(exc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));
                }
            }

            // Order-level charges print one row each, as title(amount):value.
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi order_charges_digies : onlineOrderModel.getTmpos_order_charges()) {
                    String order_charge = order_charges_digies.getTitle() + "(" + order_charges_digies.getCharge_amount() + "):" +order_charges_digies.getValue();
                            position = position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, order_charge.trim());
                }

            }

            position = position + line_spacing;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas, rect, position, "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_total()));

            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

            try {
                // The customer block prints only when a name is present. A null name throws here,
                // and the whole block is skipped.
                if (!onlineOrderModel.getCust_name().equals("")){
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Customer :" + onlineOrderModel.getCust_name());

                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Phone    : " + onlineOrderModel.getPhone());

                    // Address line 2 is preferred. Line 1 is used only when line 2 is null.
                    if (onlineOrderModel.getLine_2() != null) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Address  : " + onlineOrderModel.getLine_2());

                    } else if (onlineOrderModel.getLine_1() != null) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Address  : " + onlineOrderModel.getLine_1());
                    }

                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            // The footer note and its separator print only when the note is set and is not the
            // text "null".
            if (footer_note != null) {
                try {
                    if (!footer_note.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position, footer_note);
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            position = position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Powered By TMBill (V.10.6.96)");
            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");
            // With UPI on, only billing type 8 continues to the QR code. Other types return here.
            // With UPI off, the receipt is printed and cut right away.
            try {
                if (show_upi.equals("1")) {
                    // the UPI QR code is only added for digital orders
                    if (onlineOrderModel.getBilling_type() == 8) {
                        position = position + 20;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Scan & pay through any UPI App");
                    } else {
                        return 1;
                    }
                } else {
                    position = position + 50;
                    try {
                        // position is the height drawn so far. It is passed along with the full
                        // bitmap.
                        fontStyleSelection.printImage8("Hello World",os,imageBitmap,position);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fontStyleSelection.feedCut(os);
                    return 1;
                }

                // name may already be cut to 28 characters by the header logic, and that shortened
                // form is the payee name used here.
                String description = "You are paying to " + name.toLowerCase();
                QRCode qrCode = new QRCode();
                // The amount encoded in the QR code is the order's grand total, with the stored
                // currency code.
                String upi_payurl = qrCode.getUPIString(upi_id, name, "123", description, String.valueOf(onlineOrderModel.getOrder_total()), currency_code);

                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_payurl);
                position = position + 10;
                // The QR bitmap is drawn at x = 200. 300 px is then reserved below it before
                // printing.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, position, null);
                position = position + 300;
                try {
                    fontStyleSelection.printImage8("Hello World",os ,imageBitmap, position);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
                return 1;

            } catch (Exception e) {
                e.printStackTrace();
                position = position + 50;
                try {
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, position);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
                return 1;

            }
        }
        return 1;

    }

}
