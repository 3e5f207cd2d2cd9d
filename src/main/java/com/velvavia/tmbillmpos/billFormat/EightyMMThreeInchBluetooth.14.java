package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;

    String currency = "";


    @Override
    public int printDigitalBill(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String bill_type, int print_support) {

        // checked exceptions from the printer calls are passed on unchecked
        try {
            this.mposRepository = mposRepository;
            this.os = os;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            currency = SharedPref.read("currency", null);

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String store_name = SharedPref.read("store_name", null);
            String address1 = SharedPref.read("user_line_1", null);
            String address2 = SharedPref.read("store_phone", null);
            String phone_no = SharedPref.read("stores_email", null);
            String email = SharedPref.read("stores_website", null);
            String website = SharedPref.read("field1", null);
            String gstin = SharedPref.read("field2", null);
            String field1 = SharedPref.read("field3", null);
            String field2 = SharedPref.read("field4", null);
            String store_note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("", null);
            String show_upi = SharedPref.read("", null);
            String currency_code = SharedPref.read("currency_code", null);
            int line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_value = SharedPref.read("round_off", "");



            String qrcode = "";

            Rect textBounds = new Rect();


            int total_paper_height = 0;

            int single_item_length = 50;

            int total_items_qty = onlineOrderModel.getTmpos_order_child().size();


            total_paper_height = (int) (total_items_qty * single_item_length);
            if (show_upi.equals("1")) {
                total_paper_height = total_paper_height + 2000;
            } else {

                total_paper_height = total_paper_height + 1500;
            }


            Bitmap imageBitmap = Bitmap.createBitmap(565, total_paper_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // Draw a white background
            canvas.drawColor(Color.WHITE);
            int midWidth = canvas.getWidth() / 2;
            int yPosition = 30;


            if (!onlineOrderModel.getTmpos_order_child().isEmpty()) {


                try {
                    if ((SharedPref.read("show_store_name", 0) == 1) ? true : false) {

                        if (!store_name.isEmpty()) {
                            if (!store_name.equals("null")) {


                                if (store_name.trim().length() <= 28) {

                                    yPosition += line_spacing;

                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, store_name.toUpperCase());

                                } else {
                                    String line1 = store_name;
                                    String line2 = store_name;
                                    yPosition = yPosition + line_spacing;

                                    try {
                                        store_name = line1.substring(0, 28);


                                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, store_name.toUpperCase());

                                        yPosition = yPosition + line_spacing;
                                        line2 = line2.substring(28);

                                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, line2.toUpperCase());


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {

                        yPosition += line_spacing;
                        String line = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line);

                    } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {

                        yPosition += line_spacing;
                        String line = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line);


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, onlineOrderModel.getDelivery_type());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {


                    if (!address1.isEmpty()) {


                        if (!address1.equals("null")) {


                            if (address1.length() < 45) {
                                yPosition = yPosition + line_spacing;


                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, address1);
                            } else {
                                yPosition = yPosition + line_spacing;
                                String line1 = address1.substring(0, 45);


                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line1);
                                yPosition = yPosition + line_spacing;
                                String line2 = address1.substring(46);

                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line2);

                            }

                        }
                    }


                } catch (Exception e) {

                }

                if (address2 != null && !address2.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Contact No : " + address2);


                }


                if (phone_no != null && !phone_no.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Email : " + phone_no);


                }

                if (email != null && !email.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Website :" + email);


                }


                if (website != null) {
                    try {
                        if (!website.equals("null") && !website.isEmpty()) {

                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, website);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                if (gstin != null) {
                    try {

                        if (!gstin.equals("null") && !gstin.isEmpty()) {

                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, gstin);

                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

                //Field1

                if (field1 != null) {
                    try {
                        if (!field1.equals("null") && !field1.isEmpty()) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, field1);

                        }
                    } catch (Exception e) {
                    }


                }


                //Field2

                if (field2 != null) {
                    try {


                        if (!field2.equals("null") && !field2.isEmpty()) {

                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, field2);


                        }
                    } catch (Exception e) {
                    }


                }


                //Store Note


                if (store_note != null) {
                    try {
                        if (!store_note.equals("null") && !store_note.isEmpty()) {


                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, store_note);


                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }


                yPosition = yPosition + line_spacing;


                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, onlineOrderModel.getOrderDateTime());


                if (onlineOrderModel.getBilling_type() == 107) {
                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, midWidth, yPosition, "Bill No : " + onlineOrderModel.getOrder_id() + "" + onlineOrderModel.getExtra_details().getExternal_order_id());


                } else {
                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, midWidth, yPosition, "Bill No : " + onlineOrderModel.getOrder_id());


                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                try {
                    if (onlineOrderModel.getBilling_type() == 8) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "Digital Order                        ");


                    } else {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, bill_type + " Order                        ");


                    }



                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Payment Mode :" + ((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");


                } catch (Exception e) {
                    e.printStackTrace();
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "Item                                             Qty      Rate      Total");

                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");

                double itemTotal = 0;
                double total_tax_value = 0;
                float tax_per = 0;
                int srno_counter = 1;
                int tax_method = 1;
                int is_dividable = 0;


                for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {


                    String srno = String.valueOf(srno_counter);


                    double qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                    double total_tax = itemVModel.getQuantity() * itemVModel.getTax_value();

                    itemTotal = itemTotal + qtytotal;
                    total_tax_value = total_tax_value + total_tax;

                    // tax status
                    tax_method = itemVModel.getTax_method();
                    is_dividable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();


                    StringBuilder final_charge = new StringBuilder();
                    if (itemVModel.getOrder_child_charges() != null) {
                        List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();
                        for (Order_child_charges child_charges : order_child_charges) {


                            if (child_charges.getPer_fixed() == 1) {
                                final_charge.append(child_charges.getCharge_title() + "(" + child_charges.getCharge_amount() + "%)-" + child_charges.getCalculated_charge());


                            } else {
                                final_charge.append(child_charges.getCharge_title() + "(" + child_charges.getCharge_amount() + ")-" + child_charges.getCalculated_charge());


                            }

                        }


                        System.out.println("order child charges" + order_child_charges);


                    }


                    String item_name = srno + "." + itemVModel.getTitle();


                    if (onlineOrderModel.getBilling_type() == 4 && !itemVModel.getOrder_child_options().isEmpty()) {

                        item_name.replaceAll("", "").trim();
                        item_name = item_name.split("")[0].trim();
                    }

                    if (item_name.length() <= 30) {
                        item_name = item_name.trim();
                        int len = item_name.length();
                        int minus = 30 - len;
                        for (int item = 0; item < minus; item++) {
                            item_name = item_name + " ";

                        }
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, item_name.trim());


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosition, textBounds, String.valueOf(itemVModel.getQuantity()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice() * itemVModel.getQuantity()));


                        if (!final_charge.toString().equalsIgnoreCase("")) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPosition, textBounds, final_charge.toString().trim());

                        }


                        if (itemVModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option itemChildModel : itemVModel.getOrder_child_options()) {
                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, itemChildModel.getQty().intValue() + "" + itemChildModel.getTitle());

                            }


                        }

                        if (itemVModel.getDiscount() > 0) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "[Discount-" + itemVModel.getDiscount() + "]");


                        }
                        if (onlineOrderModel.getBilling_type() != 4) {
                            if (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null")) {

                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "(Note:" + itemVModel.getItem_note() + ")");


                            }
                        }


                    } else {
                        String line_1 = item_name;
                        String line_2 = item_name;


                        line_1 = line_1.substring(0, 30);
                        String line_1_hyphen = line_1 + "-";

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, line_1.trim());


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosition, textBounds, String.valueOf(itemVModel.getQuantity()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice() * itemVModel.getQuantity()));

                        line_2 = line_2.substring(30);

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, line_2.trim());


                        if (!final_charge.toString().equalsIgnoreCase("")) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPosition, textBounds, final_charge.toString().trim());

                        }


                        if (itemVModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option itemChildModel : itemVModel.getOrder_child_options()) {
                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, itemChildModel.getQty().intValue() + "" + itemChildModel.getTitle());

                            }


                        }

                        if (itemVModel.getDiscount() > 0) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "[Discount-" + itemVModel.getDiscount() + "]");

                        }
                        if (onlineOrderModel.getBilling_type() != 4) {
                            if (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null")) {

                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "(Note:" + itemVModel.getItem_note() + ")");


                            }
                        }


                    }


                    srno_counter++;
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Total Amount:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_subtotal()));


                if (onlineOrderModel.getOrder_level_discount() != 0) {

                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));


                }



                if (is_dividable == 1) {

                    yPosition = yPosition + line_spacing;

                    float half_tax = tax_per / 2;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + String.format(round_off_value, half_tax) + "%):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes() / 2));


                        yPosition = yPosition + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes() / 2));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (tax_method == 1) {


                    if (onlineOrderModel.getOrder_level_total_taxes() != 0) {

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Total Tax(inc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));


                    }
                } else {

                    if (onlineOrderModel.getOrder_level_total_taxes() != 0) {

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));


                    }
                }


                if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                    for (Tmpos_order_charges_digi charge_pojo : onlineOrderModel.getTmpos_order_charges()) {

                        String final_line = charge_pojo.getTitle() + "(" + charge_pojo.getCharge_amount() + "):" + charge_pojo.getValue();
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, final_line.trim());


                    }
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_total()));


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");



                try {
                    if (!onlineOrderModel.getCust_name().equals("")) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Customer :" + onlineOrderModel.getCust_name());


                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Phone    : " + onlineOrderModel.getPhone());


                        if (onlineOrderModel.getLine_2() != null) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Address  : " + onlineOrderModel.getLine_2());


                        } else if (onlineOrderModel.getLine_1() != null) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Address  : " + onlineOrderModel.getLine_1());


                        }

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }


                if (footer_note != null) {

                    try {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, footer_note);
                        yPosition = yPosition + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                yPosition = yPosition + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Powered By TMBill (V.10.6.96)");

                yPosition = yPosition + line_spacing;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                try {
                    this.os.write("".getBytes());
                    this.os.write("\n\n".getBytes());
                    this.os.write(new byte[]{});
                    this.os.write(new byte[]{});
                    this.os.flush();

                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pass = "Hello World";
                try {
                    try {
                        if (show_upi.equals("1")) {
                            if (onlineOrderModel.getBilling_type() == 8) {
                                yPosition = yPosition + 20;

                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Scan & pay through any UPI App");

                                QRCode qrCode1 = new QRCode();
                                qrcode = qrCode1.getUPIString(upi_id, store_name, "123", "You are paying to " + store_name.toLowerCase(), String.valueOf(onlineOrderModel.getOrder_total()), currency_code);
                                QRCodeModel qrCodeModel = qrCode1.genrateQRCode(qrcode);

                                yPosition = yPosition + 10;
                                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, yPosition, null);

                                yPosition = yPosition + 380;
                                if (yPosition > total_paper_height) {


                                    int diff = yPosition - total_paper_height;
                                    yPosition = yPosition - diff;
                                }


                                if (print_support == 0) {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (print_support == 1) {
                                        try {
                                            byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                            fontStyleSelection.sendData(os, buf);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            pass = "Hello World";
                                            fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                fontStyleSelection.cutPaper(os);
                            } else {
                                yPosition = yPosition + 380;
                                if (yPosition > total_paper_height) {
                                    int diff = yPosition - total_paper_height;
                                    yPosition = yPosition - diff;
                                }


                                if (print_support == 0) {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (print_support == 1) {
                                        try {
                                            byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                            fontStyleSelection.sendData(os, buf);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            pass = "Hello World";
                                            fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                fontStyleSelection.cutPaper(os);
                            }
                        } else {
                            //without upi
                            yPosition = yPosition + 50;
                            if (yPosition > total_paper_height) {
                                int diff = yPosition - total_paper_height;
                                yPosition = yPosition - diff;
                            }


                            if (print_support == 0) {
                                try {
                                    pass = "Hello World";
                                    fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (print_support == 1) {
                                    try {
                                        byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                        fontStyleSelection.sendData(os, buf);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            fontStyleSelection.feedCutBluetoothNew(os);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        yPosition = yPosition + 50;
                        if (yPosition > total_paper_height) {
                            int diff = yPosition - total_paper_height;
                            yPosition = yPosition - diff;
                        }


                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            if (print_support == 1) {
                                try {
                                    byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                    fontStyleSelection.sendData(os, buf);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                try {
                                    fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        fontStyleSelection.cutPaper(os);
                    }


                    return 1;
                } finally {
                    fontStyleSelection.cutPaper(os);
                }
            }


            return 1;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

}
