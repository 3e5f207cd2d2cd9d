package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.text.DecimalFormat;
import java.util.List;

// Builds the two-inch (58 mm) digital bill bitmap: store header, order details,
// item lines, totals and an optional UPI QR code.
public class USBFifityEightMMTwoInch {
    MposRepository mposRepository;
    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency="";


    /**
     * Draws the whole bill onto one 400 px wide bitmap, moving yPos down by line_spacing before
     * each line, then trims the bitmap to the last yPos used. When the order has no child items,
     * nothing is drawn and yPos stays at one line_spacing, so the returned bitmap is only that
     * tall.
     */
    public USBBillQRcode printDigitalBill(final Context mContext, MposRepository mposRepository, data onlineOrderModel, String orderType) {
        int yPos = 0;
        double total = 0;
        double total_tax_value = 0;
        this.mposRepository=mposRepository;

        // Settings are read again on every call, so changes made between prints show up on the
        // next bill.
        currency= SharedPref.read("currency", null);
        SharedPref.read("logo_image", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String name = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        final String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);


        // field1 to field3 default to "" because they are checked with isEmpty(); field4 and later
        // keys default to null and are checked against null instead.
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String fssai = SharedPref.read("field5", null);

        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);

        String upi_id = SharedPref.read("upi_id", null);

        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        // Vertical step in pixels between printed lines; it defaults to 30.
        int line_spacing =  SharedPref.read("line_spacing", 30);

        // round_off_value is a format pattern passed straight to String.format for the totals.
        // values is a narrower pattern for item rates: "%.2f" when the setting contains a 2 or a
        // 3, otherwise "%.1f".
        String round_off_value = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off", "%.1f");
        String values;
        if (round_off_value.contains("3") || round_off_value.contains("2")) {
            values = "%.2f";
        } else {
            values = "%.1f";
        }

        Rect measureRect = new Rect();
        // The bitmap height is estimated in advance as 50 px per item plus 1500 px, plus 700 px
        // more when UPI is shown. For example, 4 items without UPI gives 1500 + 200 = 1700 px.
        // Anything drawn below that height is lost, so long addresses, notes or charges on many
        // items can run out of room.
        int image_size = onlineOrderModel.getTmpos_order_child().size() * 50;
        int final_size = 0;

        // show_upi must not be null here, because equals is called on it outside any try block.
        if (show_upi.equals("1")) {
            final_size = 1500 + 700 + image_size;
        } else {
            final_size = 1500 + image_size;
        }

        //Create a new image bitmap and attach a brand new canvas to it
        Bitmap b = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int xPos = 0;
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is anchored at half the canvas width, which is 200 px for the 400 px
        // bitmap.
        xPos = c.getWidth() / 2;


        yPos += line_spacing;
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection FF= new FontStyleSelection();

            try {


                if (SharedPref.read("show_store_name", 0) == 1) {

                    // Names longer than 19 characters are split into two bold lines at character
                    // 19. The name variable keeps only the first 19 characters, so the UPI payee
                    // name and note further down use that shortened form.
                    if (name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, c, xPos, yPos, name.toUpperCase());

                    } else {
                        String fullName = name;
                        yPos = yPos + line_spacing;
                        try {
                            // The shortened name is also used as the UPI payee name below
                            name = name.substring(0, 19);

                            canvasFormatting.textBoldTwentyFiveCenter(paint, c, xPos, yPos, name.toUpperCase());
                            yPos = yPos + line_spacing;


                            String name2 = fullName.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, c, xPos, yPos, name2.toUpperCase());
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }


            // Dine-in table number or room number


            try {
                // The string "null" is treated the same as a missing value. A table number takes
                // precedence over a room number.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {

                    yPos = yPos + line_spacing;
                    String teble_no = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, teble_no);
                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {

                    yPos = yPos + line_spacing;
                    String room_no = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, room_no);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The address line is cut at 35 characters. The second part starts at index 36, so
                // character 35 is never printed. The second line is then capped at 36 characters.
                if (address1.length() < 35) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, address1);
                } else {
                    yPos = yPos + line_spacing;
                    String a1 = address1.substring(0, 35);
                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, a1);
                    String a2 = address1.substring(36, address1.length());

                    try {
                        if (a2.length() > 36) {
                            String sn = a2.substring(0, a2.length());
                            if (sn.length() > 36) {
                                String sn1 = sn.substring(0, sn.length());
                                if (sn1.length() > 36) {

                                    String sn2 = sn1.substring(0, 36);
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, sn2);

                                } else {
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, sn1);
                                }
                            } else {
                                yPos = yPos + line_spacing;

                                canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, sn);
                            }
                        } else {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, a2);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }


            yPos = yPos + line_spacing;
            // The phone number is always printed; when it is missing, the line reads "Contact No :
            // null".
            canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, "Contact No : " + store_phone);

            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, "Website : " + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, field1);
                    }
                }
            } catch (Exception e) {
            }


            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, field4);
                    }
                } catch (Exception e) {
                }
            }


            if (fssai != null) {
                try {
                    if (!fssai.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, "FSSAI No " + fssai);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                }

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, c, xPos, yPos, onlineOrderModel.getOrderDateTime());


            // For billing type 107, a second line shows the external order id from the extra
            // details. That call needs getExtra_details() to be non-null, and this step has no try
            // block around it.
            if (onlineOrderModel.getBilling_type() == 107) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, c, xPos, yPos, "Order Id : " + onlineOrderModel.getOrder_id());
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, c, xPos, yPos, " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id());

            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, c, xPos, yPos, "Order Id : " + onlineOrderModel.getOrder_id());

            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");

            // Billing type 8 prints the fixed label "Digital Order". Any other type prints the
            // orderType passed in by the caller. Type 8 is also the only type that can print the
            // UPI QR code.
            if (onlineOrderModel.getBilling_type() == 8) {

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "Digital Order          ");

            } else {

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, orderType + "          ");
            }


            yPos = yPos + line_spacing;

            // Only the first payment's option is shown. An empty payment list throws here, outside
            // any try block.
            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "Payment Mode :" + ((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "Item                               Qty      Rate    Total ");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");


            df2.format(total_tax_value);
            int count = 1;
            float tax_per = 0;
            int is_dividable = 0;
            int tax_method = 1;
            // tax_per, is_dividable and tax_method keep the values from the last item in the loop,
            // and they decide which tax lines appear in the totals. total and total_tax_value are
            // added up here but are never printed; the totals come from the order-level fields
            // instead.
            for (DigitalOrderItem order : onlineOrderModel.getTmpos_order_child()) {

                String title = String.valueOf(count);
                double price_float = order.getQuantity() * order.getPrice();

                double total_tax = order.getQuantity() * order.getTax_value();
                is_dividable = order.getIs_devidable();
                tax_per = order.getTax_per();
                total = total + price_float;
                total_tax_value = total_tax_value + total_tax;
                df2.format(total_tax_value);
                tax_method = order.getTax_method();

                String item_name = title + "." + order.getTitle();
                String final_charge = "";
                if (order.getOrder_child_charges() != null) {
                    List<Order_child_charges> order_child_charges = order.getOrder_child_charges();
                    for (Order_child_charges order_child_charges1 : order_child_charges) {
                        // When per_fixed is 1, charge_amount is shown as a percentage. Otherwise
                        // it is shown as a plain amount. All charges are joined into one string
                        // with no separator between them.
                        if (order_child_charges1.getPer_fixed() == 1) {
                            final_charge = final_charge + order_child_charges1.getCharge_title() + "(" + order_child_charges1.getCharge_amount() + "%)-" + order_child_charges1.getCalculated_charge();
                        } else {
                            final_charge = final_charge + order_child_charges1.getCharge_title() + "(" + order_child_charges1.getCharge_amount() + ")-" + order_child_charges1.getCalculated_charge();
                        }

                    }
                    System.out.println("order child charges" + order_child_charges);
                }


                // The item column is 19 characters wide. Quantity, rate and total sit at fixed x
                // positions 220, 260 and 320, so wider text in one column overlaps the next.
                if (item_name.length() <= 19) {
                    item_name = item_name.trim();
                    int rest = 19 - item_name.length();
                    for (int n = 0; n < rest; n++) {
                        item_name = item_name + " ";
                    }
                    yPos = yPos + line_spacing;


                    canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, item_name.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, c, 220, yPos, measureRect, String.valueOf(order.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, c, 260, yPos, measureRect, String.valueOf(String.format(values, order.getPrice())));
                    canvasFormatting.textNormalTwentyLeft(paint, c, 320, yPos, measureRect, String.valueOf(String.format(values, order.getPrice() * order.getQuantity())));
                    if (!final_charge.equalsIgnoreCase("")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, c, yPos, measureRect, final_charge.trim());
                    }
                    // getItem_note() must not be null, because isEmpty is called on it with no
                    // check first.
                    if (!order.getItem_note().isEmpty() )
                    {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "(Note:" + order.getItem_note()+")");
                    }

                } else {
                    // For names longer than 19 characters, the first 19 go on the price line and
                    // the rest on the next line. On this path the rate and total are printed as
                    // raw doubles, without the values format.
                    String sn = item_name.substring(0, 19);
                    String s3 = sn + "-";

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, sn.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, c, 220, yPos, measureRect, String.valueOf(order.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, c, 260, yPos, measureRect, String.valueOf(order.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, c, 320, yPos, measureRect, String.valueOf(order.getPrice() * order.getQuantity()));


                    // The remainder after the first 19 characters is printed without any length
                    // limit, so it can run past the right edge.
                    String sn1 = item_name.substring(19);

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, sn1.trim());

                    if (!final_charge.equalsIgnoreCase("")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, c, yPos, measureRect, final_charge.trim());
                    }
                    if (!order.getItem_note().isEmpty() )
                    {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "(Note:" + order.getItem_note()+")");
                    }
                }

                count = count + 1;

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "Total Amount:" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_subtotal())));
            // The discount line is printed only when the order-level discount is non-zero, and it
            // is shown unformatted.
            if (onlineOrderModel.getOrder_level_discount() != 0.0) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));

            }
            // When the item is divisible, the order-level tax is split in half between CGST and
            // SGST. The rate shown for each is half of tax_per; for example, 5% prints as 2.5%
            // each.
            if (is_dividable == 1) {

                yPos = yPos + line_spacing;
                try {
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // tax_method 1 labels the tax as inclusive and any other value as exclusive. Either
            // way, the line is printed only when tax_per is non-zero.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes())));
                }

            } else {
                if (tax_per != 0) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));
                }
            }


            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {

                for (Tmpos_order_charges_digi tmpos_order_charges : onlineOrderModel.getTmpos_order_charges()) {

                    String order_charge = tmpos_order_charges.getTitle() + "(" + tmpos_order_charges.getCharge_amount() + "):" + tmpos_order_charges.getValue();
                    yPos = yPos + line_spacing;

                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, c, measureRect, yPos, order_charge.trim());
                }
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, c, measureRect, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_total())));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");

            try {
                // A customer block is printed only when a customer name is present. If
                // getCust_name() is null, the exception is caught and the whole block is skipped.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "Customer :" + onlineOrderModel.getCust_name());
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "Phone    : " + onlineOrderModel.getPhone());

                    if (onlineOrderModel.getLine_1() != null) {
                        // When line_1 is present, line_2 is printed in its place. The address is
                        // split at 36 characters, and the continuation is indented by one space.
                        String cust_Add = "Address : " + onlineOrderModel.getLine_2();
                        if (cust_Add.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, cust_Add);
                        } else {
                            yPos = yPos + line_spacing;
                            String sn = cust_Add.substring(0, 36);
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, sn);

                            yPos = yPos + line_spacing;
                            String sn1 = cust_Add.substring(36, cust_Add.length());
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, " " + sn1);
                        }
                    } else if (onlineOrderModel.getLine_2() != null) {
                        String cust_Add = "Address : " + onlineOrderModel.getLine_2();
                        if (cust_Add.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, cust_Add);
                        } else {
                            yPos = yPos + line_spacing;
                            String sn = cust_Add.substring(0, 36);
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, sn);

                            yPos = yPos + line_spacing;
                            String sn1 = cust_Add.substring(36, cust_Add.length());
                            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, " " + sn1);
                        }
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");
                }
            } catch (Exception e) {
            }

            if (footer_note != null) {
                try {
                    if (!footer_note.equals("null")) {
                        yPos = yPos + line_spacing;

                        canvasFormatting.textNormalFifteenCenter(paint, c, xPos, yPos, footer_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, c, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "------------------------------------------------");



            try {
                // The QR code is printed only for billing type 8 when show_upi is "1". The payee
                // name is the possibly shortened store name. yPos is moved 350 px past the top of
                // the QR image to make room for it.
                if (show_upi.equals("1") && onlineOrderModel.getBilling_type()==8) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, c, xPos, yPos, "Scan & pay through any UPI App");
                    String nte = "You are paying to "+name.toLowerCase();
                    QRCode qRCode = new QRCode();
                    String str=qRCode.getUPIString(upi_id,name, "123", nte ,String.valueOf(onlineOrderModel.getOrder_total()), currency_code);
                    QRCodeModel qRCodeModel = qRCode.genrateQRCode(str);
                    yPos = yPos + line_spacing;
                    c.drawBitmap(qRCodeModel.getQrcodebitmap(), 100, yPos, null);
                    yPos = yPos + 350;
                }
                yPos = yPos + line_spacing;
                // Draws an empty string after one more line_spacing, which leaves a bottom margin
                // before the bitmap is trimmed.
                canvasFormatting.textBoldTwentyLeft(paint, c, yPos, measureRect, "");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        USBBillQRcode usbBillQRcode=new USBBillQRcode();
        // reconfigure shrinks the bitmap to the height actually used. This works because yPos is
        // never larger than the height it was allocated with; a height past the original
        // allocation would make reconfigure fail.
        b.reconfigure(400, yPos, Bitmap.Config.ARGB_8888);
        usbBillQRcode.setBill_bitmap(b);
        return usbBillQRcode;
    }

}
