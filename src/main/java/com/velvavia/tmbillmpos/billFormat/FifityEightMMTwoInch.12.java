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
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FifityEightMMTwoInch implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";
    @Override
    public int printDigitalBill(Context mContext, MposRepository mRepository, data onlineOrderModel, OutputStream c_outputStream, String orderType, int print_support) {
        Log.d("Inside", "printDigitalBill");
        mposRepository = mRepository;
        // Both stream fields refer to the same output stream passed in by the caller, which keeps
        // ownership of it. This method never closes it.
        os = c_outputStream;
        os1 = c_outputStream;
        currency = SharedPref.read("currency", null);
        SharedPref.read("logo_image", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        /* Define String */
        String name = SharedPref.read("store_name", null);
        String address = SharedPref.read("user_line_1", null);
        String phone = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String notes = SharedPref.read("stores_note", null);
        String footer = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off", "%.1f");
        /* Item rows use at most two decimals; totals use the stored format as is */
        String item_round_off;
        // Any stored format containing a 2 or a 3 maps item rows to two decimals; anything else
        // maps them to one. Example: "%.3f" gives "%.2f" for rows, while totals still print with
        // "%.3f".
        if (round_off.contains("3") ||round_off.contains("2" )){
           item_round_off="%.2f";
        }else {
            item_round_off="%.1f";
        }

        int totalItem = 0;
        int KEY = 0;
        double total = 0.0;
        double total_tax_value = 0.0;
        int is_dividable = 0;
        float tax_per = 0;

        Rect r = new Rect();

        /* ------- Calculate Bitmap Height ------- */

        totalItem = onlineOrderModel.getTmpos_order_child().size();
        // Each item is budgeted one 50-pixel row, while wrapped names, charges, modifiers and
        // notes each add another line_spacing. An order with many long or annotated items can
        // therefore need more height than is reserved here.
        int sum = totalItem * 50;
        if (show_upi.equals("1")) {
            sum = sum + 2100;
        } else {
            sum = sum + 1600;
        }


        // The bitmap height is fixed before anything is drawn: 50 pixels per item plus 1600, or
        // plus 2100 when the UPI block is on. Nothing drawn below that height reaches the paper.
        // Example: 10 items without UPI gives 500 + 1600 = 2100 pixels.
        Bitmap myBitmap = Bitmap.createBitmap(400, sum, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // cWidth is half the 400-pixel canvas width. Centred text is anchored at this x.
        int cWidth = canvas.getWidth() / 2;
        // help is the running baseline y of the next text line. Every drawn line first adds
        // line_spacing to it, so the order of the blocks below is their order on paper. Moving a
        // block also moves everything after it.
        int help = line_spacing;


        /**-------------- STORE NAME START -------------- */
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            /* Create Objects */
            new MyUtility();
            FontStyleSelection printerSelection = new FontStyleSelection();
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    // A name longer than 19 characters after trimming is split at 19 into two bold
                    // centred lines. The check is against the trimmed length, but the cut is made
                    // on the untrimmed name.
                    if (!name.isEmpty() && !name.equals("null")) {
                        if (name.trim().length() > 19) {
                            String fullName = name;
                            help += line_spacing;
                            name = name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, help, name.toUpperCase());

                            help += line_spacing;
                            String second = fullName.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, help, second.toUpperCase());
                        } else {
                            help += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, help, name.toUpperCase());
                        }
                    }

                }
            } catch (Exception e) {

            }
            try {
                // A table number takes precedence. A room line is printed only when the table is
                // null or the text "null". Both values are compared with the literal string "null"
                // as well as with null.
                if ((onlineOrderModel.getTable_no() == null || onlineOrderModel.getTable_no().equalsIgnoreCase("null"))) {
                    if ((onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null"))){
                        help += line_spacing;
                        String table_room_name= "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, table_room_name);

                    }
                } else {
                    help += line_spacing;
                    String table_room_name= "DINE-IN TABLE-" + onlineOrderModel.getTable_no();

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, table_room_name);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The delivery type is printed as is for every type except "dinein".
                if (onlineOrderModel.getDelivery_type().equals("dinein")) {
                } else {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!address.isEmpty() && !address.equals("null")) {
                    // Store addresses of 35 characters or more are split at 35 into two centred
                    // lines. Shorter ones take one line.
                    if (address.length() < 35) {
                        help += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, address);
                    } else {
                        help += line_spacing;
                        String first = address.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, first);

                        help += line_spacing;
                        String second = address.substring(35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, second);
                    }
                }
            } catch (Exception e) {
            }
            // phone is not null-checked, unlike email and website. A missing store phone throws
            // here, outside any try block.
            if (!phone.isEmpty() && !phone.equals("null")) {
                help += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, "Contact No : " + phone);

            }
            if (email != null && !email.equals("null")) {
                help = help + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, "Email : " + email);
            }
            if (website != null && !website.equals("null")) {
                help += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, "Website : " + website);
            }
            try{
                if (!field1.isEmpty() && !field1.equals("null")) {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, field1);
                }
            }catch (Exception e){}
            Log.d("field2",field2);
            try {
                if (!field2.isEmpty() && !field2.equals("null")) {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, field2);
                }
            }catch (Exception e){}

            if (notes != null) {
                try {
                    if (!notes.equals("null")) {
                        help += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, notes);
                    }
                } catch (Exception e) {

                }
            }
            // Billing type 107 adds a second line with the external order id from extra details.
            if (onlineOrderModel.getBilling_type() == 107) {
                help += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, help, "Order Id : " + onlineOrderModel.getOrder_id());
                help += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, help, " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id());
            } else {
                help += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, help, "Order Id : " + onlineOrderModel.getOrder_id());

            }
            help += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, onlineOrderModel.getOrderDateTime());

            help += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            // Billing type 8 is labelled as a digital order. Other types use the orderType passed
            // in.
            if (onlineOrderModel.getBilling_type() == 8) {
                help += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "Digital Order          ");

            } else {
                help += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, orderType + " Order          ");
            }
            /* Print PAyment data */
            help += line_spacing;
            // Only the first payment entry is shown. An empty payment list throws here and is not
            // caught inside this method.
            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, "Payment Mode :" + ((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");

            help += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            help += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "Item                               Qty      Rate    Total ");

            help += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            /** FETCH ORDER CHILD DATA **/
            int tax_method = 1;
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {
                KEY = KEY + 1;
                String text = String.valueOf(KEY);
                // The line total and tax are quantity times unit values. total and total_tax_value
                // accumulate across items, but the printed totals further down come from the
                // order-level fields instead.
                double total_value = itemVModel.getQuantity() * itemVModel.getPrice();
                double tax_value = itemVModel.getQuantity() * itemVModel.getTax_value();
                // is_dividable, tax_per and tax_method are overwritten on every pass, so the tax
                // block below uses the values of the last item only.
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                total = total + total_value;
                total_tax_value = total_tax_value + tax_value;
                tax_method = itemVModel.getTax_method();
                String final_item_name = text + "." + itemVModel.getTitle();

                String final_charge = "";
                if(itemVModel.getOrder_child_charges()!=null){
                    List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();
                    for (Order_child_charges orderChildCharges : order_child_charges) {
                        // per_fixed 1 marks a charge amount as a percent. Other values print the
                        // amount bare. Each entry is followed by its calculated value.
                        if (orderChildCharges.getPer_fixed() == 1) {
                            final_charge = final_charge + final_charge + orderChildCharges.getCharge_title() + "(" + orderChildCharges.getCharge_amount() + "%)" + "-" + orderChildCharges.getCalculated_charge();
                        } else {
                            final_charge = final_charge + final_charge + orderChildCharges.getCharge_title() + "(" + orderChildCharges.getCharge_amount() + ")" + "-" + orderChildCharges.getCalculated_charge();

                        }

                    }
                    System.out.println("order child charges" + order_child_charges);
                }
                Log.d("dylen", String.valueOf(final_item_name.length()));
                // Item names are wrapped in 19-character chunks on the first line so they stay
                // clear of the quantity column at x = 220. Quantity, rate and total always go on
                // the first line only. Example: a 30-character name prints characters 0 to 18
                // beside the numbers and 19 to 29 on the next line.
                if (final_item_name.length() > 19) {

                    String string1 = final_item_name;
                    String string2 = final_item_name;
                    String stringRate = final_item_name;

                    final_item_name = final_item_name.substring(0, 19);
                    String hyphenated_name = final_item_name + "-";
                    help += line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, final_item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, help, r, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, help, r, String.format(item_round_off,itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, help, r, String.format(item_round_off,(itemVModel.getPrice() * itemVModel.getQuantity())));

                    // Names of 58 characters or more print a second chunk of characters 19 to 57.
                    // A third line is added only when the length is at most 78 or at least 90.
                    // Lengths from 79 to 89 print no third line.
                    if (string2.length() >= 58) {
                        string1 = string1.substring(19, 58);
                        help += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, string1.trim());
                        if (string2.length() <= 78) {
                            String rest = string2.substring(58);
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, rest.trim());
                        } else if (string2.length() >= 90) {
                            string2 = string2.substring(58, 90);
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, string2.trim());

                            String rest = stringRate.substring(90);
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, rest.trim());

                        }
                    } else {
                        string1 = string1.substring(19);
                        help += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, string1.trim());
                    }
                    if(!final_charge.equalsIgnoreCase("")) {
                        help += line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, help, r, final_charge.trim());
                    }
                    /* Modifiers data */

                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option modifier : itemVModel.getOrder_child_options()) {

                            help += line_spacing;

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, modifier.getQty().intValue() + "x" + modifier.getTitle());
                        }
                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        help += line_spacing;

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, "(Note:" + itemVModel.getItem_note() + ")");
                    }

                } else {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, final_item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, help, r, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, help, r, String.format(item_round_off,itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, help, r, String.format(item_round_off,(itemVModel.getPrice() * itemVModel.getQuantity())));

                    if(!final_charge.equalsIgnoreCase("")) {
                        help += line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, help, r, final_charge.trim());
                    }

                    /* Modifiers data */
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option modifier : itemVModel.getOrder_child_options()) {
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, modifier.getQty().intValue() + "x" + modifier.getTitle());
                        }
                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        help += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, "(Note:" + itemVModel.getItem_note() + ")");
                    }


                }
            }


            help += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            /* Total Amount */
            help += line_spacing;
            // Subtotal, tax and grand total are formatted with the stored round_off string. It
            // must be a valid single-argument float format, or String.format throws here, outside
            // any try block.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, "Total Amount:" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_subtotal()));
            if(onlineOrderModel.getOrder_level_discount()!=0) {
                help += line_spacing;
                // The discount is printed with String.valueOf, so it does not follow the round_off
                // format.
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }

            // The CGST and SGST lines each show half of the order-level tax and half of the last
            // item's tax percent. Example: tax_per 5 and tax 10.0 print 2.5% and 5.0 on each line.
            if (is_dividable == 1) {
                help += line_spacing;
                try {
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, ("CGST(" + String.format(round_off,tax_per / 2) + "%):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes() / 2) + ""));

                    help += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, ("SGST(" + String.format(round_off,tax_per / 2) + "%):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes() / 2) + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Tax is labelled inclusive when tax_method is 1 and exclusive otherwise. It is
            // skipped entirely when the last item's tax_per is 0.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    help += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, "Total Tax(inc):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes()) + "");
                }
            } else {

                if (tax_per != 0) {
                    help += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, "Total Tax(exc):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes()) + "");
                }
            }


            /* Order level charges */
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi charge : onlineOrderModel.getTmpos_order_charges()) {
                    String final_charges = charge.getTitle() + "(" + charge.getCharge_amount() + "):" + charge.getValue();
                    help += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, final_charges.trim());
                }
            }
            help += line_spacing;

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, help, "Grand Total:" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_total()));

            try {
                if (!field3.isEmpty() && !field3.equals("null")) {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, field3);
                }
            }catch (Exception e){}
            try {
                if (!field4.isEmpty() && !field4.equals("null")) {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, help, field4);
                }
            }catch (Exception e){}

            help += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            /**-------------- Customer info --------------------*/
            try {
                // Customer details are printed only when a customer name is present. Any exception
                // inside this block silently drops the remaining customer lines.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    help += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, "Customer :" + onlineOrderModel.getCust_name());

                    help += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, "Phone    : " + onlineOrderModel.getPhone());
                    if (onlineOrderModel.getLine_1() != null) {
                        String final_address = "Address : " + onlineOrderModel.getLine_2();

                        // Customer addresses, including the "Address : " prefix, are split at 36
                        // characters. The second part is indented by one space.
                        if (final_address.length() < 36) {
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, final_address);
                        } else {
                            help += line_spacing;
                            String firstPart = final_address.substring(0, 36);
                            String secondPart = final_address.substring(36, final_address.length());

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, firstPart);
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, " " + secondPart);

                        }
                    } else if (onlineOrderModel.getLine_2() != null) {
                        String final_address = "Address : " + onlineOrderModel.getLine_2();
                        if (final_address.length() < 36) {
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, final_address);
                        } else {
                            help += line_spacing;
                            String firstPart = final_address.substring(0, 36);
                            String secondPart = final_address.substring(36, final_address.length());
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, firstPart);
                            help += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, help, r, " " + secondPart);
                        }
                    }
                    help += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

                }

            } catch (Exception o) {
            }

            help += line_spacing;

            canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, help, footer);

            help += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            help += line_spacing;

            canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, help, "Powered By TMBill (V.10.6.96)");

            help += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, help, r, "------------------------------------------------");

            try {
                // Printing happens only inside this block. When show_upi is "1" but the billing
                // type is not 8, neither branch calls printImage7 and nothing is sent to the
                // stream. show_upi must also be non-null here and in the height calculation above,
                // or equals throws.
                if (show_upi.equals("1")) {
                    if (onlineOrderModel.getBilling_type() == 8) {
                        help += line_spacing;

                        canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, help, "Scan & pay through any UPI App");
                        String any_custom_note = "You are paying to " + name.toLowerCase();
                        // The UPI string is built with a fixed customer id and the order total as
                        // the amount. The currency code is passed through from preferences.
                        String customer_id = "123";
                        QRCode qrCode = new QRCode();
                        String dataString = qrCode.getUPIString(upi_id, name, customer_id, any_custom_note,
                                String.valueOf(onlineOrderModel.getOrder_total()),
                                currency_code);

                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(dataString);
                        // The QR bitmap is drawn at x = 100 with its top at the current baseline.
                        // On the 400-pixel-wide canvas this leaves it roughly centred only if the
                        // code is about 200 pixels wide.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, help, null);
                        Log.d("canh", String.valueOf("786"));
                        // The print cut-off is set 350 pixels below the QR code's top edge, so the
                        // code's height is assumed to fit within that band. The rest of the bitmap
                        // is not passed as content.
                        int top = help + 350;
                        try {
                            // printImage7 writes the finished bitmap to os, cut at the given y.
                            printerSelection.printImage7("Hello World", os, myBitmap, top);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Log.d("canh", String.valueOf(canvas.getHeight()));
                    // Without the QR block, printing stops 50 pixels below the last text baseline.
                    // The blank remainder of the bitmap is left off the paper.
                    int top = help + 50;
                    try {
                        printerSelection.printImage7("Hello World", os, myBitmap, top);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
}
