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
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.OutputStream;
import java.util.List;

public class USBEightyMMThreeInch {

    OutputStream os;

    String currency="";

    public USBBillQRcode printDigitalBill(Context context, MposRepository mposRepository, data data, OutputStream os, String payment_text) {
        this.os = os;

        currency = SharedPref.read("currency", null);

        SharedPref.read("logo_image", null);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String store_name = SharedPref.read("store_name", null);
        String store_add1 = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String store_note = SharedPref.read("stores_note", null);

        String footer_note = SharedPref.read("stores_footer_note", null);

        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);

        String round_off_value=SharedPref.read("round_off","%.1f");

        Rect bounds = new Rect();

        // The height is estimated before drawing: 50 px per order item, plus a fixed margin added
        // below. For example, 10 items with show_upi "1" give 500 + 2100 = 2600 px.
        int ltr_height = data.getTmpos_order_child().size() * 50;

        int final_size = 0;
        // show_upi is read with a null default, so a missing key throws NullPointerException here,
        // outside any try block. The value "1" adds 500 px of extra room for the QR code drawn at
        // the end.
        if (show_upi.equals("1"))
            final_size = ltr_height + 2100;
        else
            final_size = ltr_height + 1600;


        // The width is fixed at 565 px, and every column offset and the centre x are laid out
        // against it.
        Bitmap bill_image = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        Canvas canvas_bitmap = new Canvas(bill_image);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        canvas_bitmap.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas_bitmap.getWidth() / 2);
        int y = line_spacing;

        // With no order items, nothing is drawn except the white background. The image is still
        // returned, cut to line_spacing plus the bottom margin.
        if (data.getTmpos_order_child().size() != 0) {
            MyUtility myUtility = new MyUtility();
            new FontStyleSelection();


            //text to image
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {

                    if ((!store_name.isEmpty()) && (!store_name.equals("null"))) {

                        // Names of more than 19 trimmed characters are split over two lines. The
                        // first 19 characters go on the first line and the rest on the second. For
                        // example, a 25-character name prints 19 and then 6.
                        if (store_name.trim().length() > 19) {
                            String store_name_full = store_name;
                            y += (line_spacing);
                            // the shortened name is also used as the UPI payee name below
                            store_name = store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name.toUpperCase());
                            y += (line_spacing);
                            String store_name_rest = store_name_full.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name_rest.toUpperCase());
                        } else {
                            y += (line_spacing);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas_bitmap, x, y, store_name.toUpperCase());
                        }




                    }
                }
            } catch (Exception e) {

            }

            try {
                if (data.getTable_no() != null && !data.getTable_no().equalsIgnoreCase("null")) {
                    y += (line_spacing);
                    String table_name = "DINE-IN TABLE-" + data.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, table_name);
                } else if (data.getRoom_no() != null && !data.getRoom_no().equalsIgnoreCase("null")) {
                    y += (line_spacing);
                    String room_name = "DINE-IN ROOM NO-" + data.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, room_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (data.getDelivery_type().equals("dinein")) {

                } else {
                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, data.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // A missing address key leaves store_add1 null, so isEmpty throws here. The
                // surrounding catch swallows it and the address is skipped.
                if ((store_add1.isEmpty()) || store_add1.equals("null")) {

                } else {

                    // Addresses of 36 characters or more are split at character 36. The remainder
                    // is printed in full on one more line, however long it is.
                    if (store_add1.length() < 36) {
                        String store_add1_str = "";
                        y += (line_spacing);
                        store_add1_str = store_add1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add1_str);
                    } else {
                        String store_add1_str = "";
                        String store_add2_str = "";
                        y += (line_spacing);
                        store_add1_str = store_add1.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add1_str);
                        store_add2_str = store_add1.substring(36);

                        try {
                            if (!store_add2_str.equals("")) {
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_add2_str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            } catch (Exception e) {

            }

            try {
                // store_phone defaults to null, so a missing key throws here. The catch then
                // prints the stack trace and the contact line is skipped.
                if (!store_phone.isEmpty()) {
                    if (!store_phone.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Contact No : " + store_phone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (store_email != null) {
                    if (!store_email.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Email : " + store_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (store_website != null) {
                    if (!store_website.equals("null")) {

                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, "Website : " + store_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // field1 to field3 default to "" and are checked with isEmpty. field4 also
                // defaults to "" but is only checked for null, so an empty field4 still takes one
                // line_spacing.
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field1);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field2);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field3);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, field4);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (store_note != null) {
                    if (!store_note.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, store_note);
                    }
                }
            } catch (Exception e) {

            }

            y += (line_spacing);
            canvasFormatting.textNormalTwentyCenter(paint, canvas_bitmap, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            // Billing type 107 also prints the external order id from getExtra_details(). A null
            // extra_details would throw here, outside any try block.
            if (data.getBilling_type() == 107) {
                y += (line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas_bitmap, x, y, "Bill No : " + data.getOrder_id() + " Ex-Oid:" + data.getExtra_details().getExternal_order_id());
            } else {
                y += (line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas_bitmap, x, y, "Order Id : " + data.getOrder_id());
            }
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            try {
                // Billing type 8 is labelled "Digital Order", and the same type 8 gates the UPI QR
                // code at the end. Every other type prints the caller's payment_text.
                if (data.getBilling_type() == 8) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "Digital Order                        ");
                } else {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, payment_text+"                        ");
                }
                y += (line_spacing);
                // Only the first payment entry is shown. An empty payment list throws, the line is
                // skipped, and the y for it has already been advanced.
                canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "Payment Mode :" + ((DigitalOrderPayment) data.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");
            } catch (Exception e) {
            }
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "Item                                             Qty      Rate      Total");

            y += (line_spacing);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            double total = 0;
            double total_tax_value = 0;

            int sno = 1;
            // These are overwritten on every pass of the loop below, so the tax section after the
            // loop uses the values of the last item only.
            int tax_method = 1;
            int is_dividable = 0;
            float tax_per = 0;


            try {
                for (DigitalOrderItem itemvModel : data.getTmpos_order_child()) {

                    // total and total_tax_value are summed here but never printed. The totals
                    // shown on the bill come from the order-level fields on data.
                    double total_price = itemvModel.getQuantity() * itemvModel.getPrice();
                    double total_item_tax = itemvModel.getQuantity() * itemvModel.getTax_value();
                    tax_method = itemvModel.getTax_method();
                    is_dividable = itemvModel.getIs_devidable();
                    tax_per = itemvModel.getTax_per();
                    total = total + total_price;
                    total_tax_value = total_tax_value + total_item_tax;

                    String title_str = sno + "." + itemvModel.getTitle();
                    String charge_str = "";

                    if (itemvModel.getOrder_child_charges() != null) {
                        List<Order_child_charges> order_child_charges = itemvModel.getOrder_child_charges();

                        for (Order_child_charges charges : order_child_charges) {

                            int per_fixed = charges.getPer_fixed();

                            if (per_fixed == 1) {
                                // per_fixed 1 marks a percentage charge, shown as
                                // "Title(5%)-amount"; otherwise it is shown as "Title(5)-amount".
                                // Several charges are joined with no separator between them.
                                charge_str = charge_str + charges.getCharge_title() + "(" + charges.getCharge_amount() + "%)-" + charges.getCalculated_charge();
                            } else {
                                charge_str = charge_str + charges.getCharge_title() + "(" + charges.getCharge_amount() + ")-" + charges.getCalculated_charge();
                            }

                        }

                        System.out.println("order child charges" + order_child_charges);

                    }

                    // Titles include the "n." serial prefix and wrap at 19 characters. Quantity,
                    // rate and total sit at fixed x positions 330, 400 and 480 on the first line
                    // only.
                    if (title_str.length() > 19) {

                        String first = title_str;
                        String second = title_str;
                        String third = title_str;

                        title_str = title_str.substring(0, 19);


                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_str.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 330, y, bounds, String.valueOf(itemvModel.getQuantity()));
                        // round_off_value is a format pattern, "%.1f" by default. A stored pattern
                        // that does not match a float argument throws, and the outer catch ends
                        // the item loop.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 400, y, bounds, String.format(round_off_value, Float.valueOf(itemvModel.getPrice())));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 480, y, bounds, String.format(round_off_value, (itemvModel.getPrice() * itemvModel.getQuantity())));

                        // Wrapping rules: characters 19–57 go on line two. From 58 to 78 the rest
                        // goes on line three. Titles of 90 or more put 58–89 on line three and the
                        // rest on line four. Lengths from 79 to 89 print only the second line, so
                        // their tail is dropped.
                        if (second.length() >= 58) {
                            String second_str = first.substring(19, 58);
                            y += (line_spacing);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, second_str.trim());
                            if (second.length() <= 78) {
                                String third_str = second.substring(58);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, third_str.trim());
                            } else if (second.length() >= 90) {
                                String third_str = second.substring(58, 90);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, third_str.trim());
                                String forth_str = third.substring(90);
                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, forth_str.trim());
                            }

                        } else {
                            // A title of 20 to 57 characters puts everything after character 19 on
                            // the second line.
                            String second_str = first.substring(19);
                            y += (line_spacing);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, second_str.trim());
                        }

                        if (!charge_str.equalsIgnoreCase("")) {
                            y += (line_spacing);
                            canvasFormatting.textNormalEighteenLeft(paint, canvas_bitmap, y, bounds, charge_str.trim());
                        }

                        // getOrder_child_options() and getItem_note() are used without null
                        // checks. A null there throws, and the single catch around the loop then
                        // stops drawing all remaining items.
                        if (itemvModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option order_child_option : itemvModel.getOrder_child_options()) {

                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, order_child_option.getQty().intValue() + "x" + order_child_option.getTitle());

                            }

                        }

                        if (!itemvModel.getItem_note().isEmpty()) {
                            y += (line_spacing);
                            String title_order_child_note = "(Note:" + itemvModel.getItem_note() + ")";
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_order_child_note);
                        }

                    } else {
                        title_str = title_str.trim();

                        // The title is padded to 19 characters, but the padding is trimmed off
                        // again when drawn, so it has no effect on the output.
                        int rest = 19 - title_str.length();
                        for (int i = 0; i < rest; i++) {
                            title_str = title_str + " ";
                        }


                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_str.trim());

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 330, y, bounds, String.valueOf(itemvModel.getQuantity()));

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 400, y, bounds, String.format(round_off_value, Float.valueOf(itemvModel.getPrice())));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas_bitmap, 480, y, bounds, String.format(round_off_value, (itemvModel.getPrice() * itemvModel.getQuantity())));

                        if (!charge_str.equalsIgnoreCase("")) {
                            y += (line_spacing);
                            canvasFormatting.textNormalEighteenLeft(paint, canvas_bitmap, y, bounds, charge_str.trim());
                        }

                        if (itemvModel.getOrder_child_options().size() > 0) {
                            for (Order_child_option order_child_option : itemvModel.getOrder_child_options()) {

                                y += (line_spacing);
                                canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, order_child_option.getQty().intValue() + "x" + order_child_option.getTitle());

                            }

                        }

                        if (!itemvModel.getItem_note().isEmpty()) {
                            y += (line_spacing);
                            String title_order_child_note = "(Note:" + itemvModel.getItem_note() + ")";
                            canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, title_order_child_note);
                        }

                    }


                    sno++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            // The subtotal, taxes and grand total are formatted from order-level values, not from
            // the per-item sums computed above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Amount:" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_subtotal())));

            if (data.getOrder_level_discount() != 0) {
                y += (line_spacing);
                // The discount is printed with String.valueOf, not round_off_value, so its
                // decimals may differ from the other amounts.
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Discount:" + currency + " " + String.valueOf(data.getOrder_level_discount()));
            }

            // When the last item's tax is dividable, the order tax is split in half between CGST
            // and SGST. For example, tax_per 18 and a tax of 36 print 9.0% and 18.0 for each.
            if (is_dividable == 1) {
                y += (line_spacing);

                try {
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "CGST(" + String.format(round_off_value, Float.valueOf(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes() / 2)));
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "SGST(" + String.format(round_off_value, Float.valueOf(tax_per / 2)) + "%):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // tax_method 1 labels the total tax as inclusive and any other value as exclusive.
            // Both are skipped when the last item's tax_per is 0.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes())));
                }
            } else {
                if (tax_per != 0) {
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_level_total_taxes())));
                }

            }

            if (data.getTmpos_order_charges().size() > 0) {

                for (Tmpos_order_charges_digi tmpos_order_charges : data.getTmpos_order_charges()) {

                    String title_charge = tmpos_order_charges.getTitle() + "(" + tmpos_order_charges.getCharge_amount() + "):" + tmpos_order_charges.getValue();
                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, title_charge.trim());
                }

            }

            y += (line_spacing);

            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas_bitmap, bounds, y, "Grand Total:" + currency + " " + String.format(round_off_value, Float.valueOf(data.getOrder_total())));

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // getCust_name() is compared without a null check. A null name throws and the
                // whole customer block is skipped.
                if (!data.getCust_name().equals("")) {
                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Customer :" + data.getCust_name());

                    y += (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Phone    : " + data.getPhone());

                    // Address line 1 wins, and line 2 is printed only when line 1 is null. An
                    // empty non-null line 1 still prints an empty address.
                    if (data.getLine_1() != null) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Address  : " + data.getLine_1());
                    } else if (data.getLine_2() != null) {
                        y += (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas_bitmap, y, bounds, "Address  : " + data.getLine_2());
                    }

                    y += (line_spacing);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }

            try {
                if (footer_note != null) {
                    if (!footer_note.equals("null")) {
                        y += (line_spacing);
                        canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, footer_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");
            y += (line_spacing);
            canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, "Powered By Example POS (V.10.6.96)");

            y += (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas_bitmap, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                if (show_upi.equals("1")) {
                    if (data.getBilling_type() == 8) {
                        y += (line_spacing);
                        canvasFormatting.textNormalFifteenCenter(paint, canvas_bitmap, x, y, "Scan & pay through any UPI App");
                        // This uses store_name after the shortening above, so names over 19
                        // characters show only their first 19 here. A null store_name throws and
                        // the catch skips the QR code.
                        String store_name_upi = "You are paying to " + store_name.toLowerCase();
                        QRCode qrCode = new QRCode();

                        String upi_str = qrCode.getUPIString(upi_id, store_name, "123", store_name_upi, String.valueOf(data.getOrder_total()), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_str);

                        // The QR code is drawn with its top at the current y, but y is not
                        // advanced by its height. The fixed 400 px bottom margin below has to
                        // cover it.
                        canvas_bitmap.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, y, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The bottom margin is 400 px when UPI is shown and 200 px otherwise. A null show_upi
            // has already failed earlier, so the catch here only guards the same comparison.
            if (show_upi.equals("1"))
                y = y + 400;
            else
                y = y + 200;
        } catch (Exception e) {
            y = y + 200;
            e.printStackTrace();
        }

        // Shrinks the bitmap to the height actually used, with y as the new height. reconfigure
        // cannot grow past the original allocation, so y must stay within final_size. With many
        // wrapped titles, options or notes, y can run past that size, because final_size allows
        // only 50 px per item.
        bill_image.reconfigure(565, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_usb = new USBBillQRcode();
        bill_usb.setBill_bitmap(bill_image);

        return bill_usb;

    }

}
