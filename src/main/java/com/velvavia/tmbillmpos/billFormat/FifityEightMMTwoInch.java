package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Builds a 58 mm (two-inch) bill receipt: writePrint draws the receipt onto a
 * bitmap and sends it to the printer stream.
 */
public class FifityEightMMTwoInch implements PrinterSizeSelection {
    Context context;
    String billNumber = "0";
    MposRepository mposRepository;
    static DecimalFormat df2 = new DecimalFormat("#.##");
    boolean reprint = true;
    String currency = "";
    ConnectionDetector checkinternet;
    OutputStream os1;
    OutputStream os;

    @Override
    public String writePrint(Context context, MposRepository mposRepository1, HashMap<Integer, ItemVModel> itemVModelHashMap, OutputStream outputStream, String discount_type, float discount_rate, List<tmpos_charges> charge_list, TempOrderClass tempOrderClass, CalculationObject calculationObject, int print_support) {
        this.os = outputStream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = (String) SharedPref.read("store_name", null);
        String store_address_line1 = (String) SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String phone_no = (String) SharedPref.read("store_phone", null);
        String email_id = (String) SharedPref.read("stores_email", null);
        String website = (String) SharedPref.read("stores_website", null);
        String addtional_field1 = (String) SharedPref.read("field1", null);
        String addtional_field2 = (String) SharedPref.read("field2", null);
        String addtional_field3 = (String) SharedPref.read("field3", null);
        String addtional_field4 = (String) SharedPref.read("field4", null);
        String fssai_no = (String) SharedPref.read("field5", null);
        String stores_note = (String) SharedPref.read("stores_note", null);
        String footer_note = (String) SharedPref.read("stores_footer_note", null);
        String bol_lang = (String) SharedPref.read("both_lang", "0");
        String upi_id = (String) SharedPref.read("upi_id", null);
        String show_upi = (String) SharedPref.read("show_upi", "");
        String currency_code = (String) SharedPref.read("currency_code", null);
        String logo_image = (String) SharedPref.read("logo_image", "");
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();
        String show_order_id = (String) SharedPref.read("show_order_id", "1");

        int line_spacing = (int) SharedPref.read("line_spacing", 30);
        String round_off = (String) SharedPref.read("round_off", "%.1f");
        String round_off_check = (String) SharedPref.read("round_off_check", "0");
        String final_temp_format = "%.1f";
        String temp_format = (String) SharedPref.read("round_off", final_temp_format);
        // item lines use at most two decimals; totals use the configured format
        String item_round_off = final_temp_format;
        // A configured total format that mentions 2 or 3 decimals (such as "%.3f") switches item
        // lines to "%.2f". Any other format leaves item lines at "%.1f".
        if (temp_format.contains("3") || temp_format.contains("2")) {
            item_round_off = "%.2f";
        }
        String bill_number;
        String qb_payment = (String) SharedPref.read("qb_payment", "Cash");
        Rect bounds = new Rect();
        int size = itemVModelHashMap.size();
        int final_size = 0;
        // The 50 px per item is the per-entry budget used to size the bitmap; wrapped names,
        // discounts and charges add more rows than this per item.
        final_size = size * 50;
        if (show_upi.equals("1") || logo_image.equals("1")) {
            final_size += 2000;
        } else {
            final_size += 1500;
        }
        // The canvas is 400 px wide with a height fixed before any drawing: 50 px per item plus
        // 1500, or plus 2000 when a logo or UPI QR code is shown. For example, 10 items with a QR
        // code give 500 + 2000 = 2500 px. Anything drawn below that height is lost, so extra rows
        // per item must stay within this budget.
        Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred text is anchored at the horizontal midpoint, which is 200 on the 400 px canvas.
        int xPos = canvas.getWidth() / 2;
        int yPos = line_spacing;
        mposRepository = mposRepository1;
        this.os = outputStream;
        os1 = outputStream;
        new OrderInfoClass();

        String customer = (String) SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = null;
        customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = (String) SharedPref.read("currency", null);
        // With an empty item map nothing is drawn or sent to the printer, but the order id is
        // still returned.
        if (itemVModelHashMap.size() != 0) {
            MyUtility myUtility = new MyUtility();
            bill_number = String.valueOf(tempOrderClass.getBill_no());
            String order_id = tempOrderClass.getOrder_id();
            Bitmap resized;
            try {
                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is scaled to 200x200 and drawn at x = 100, which centres it on
                        // the 400 px canvas. The 250 px advance leaves 50 px of gap below it.
                        resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(resized, 100, yPos, null);
                        yPos += 250;
                    }
                }
            } catch (Exception ex) {

            }
            try {
                if ((int) SharedPref.read("show_store_name", 0) == 1) {
                    if (!store_name.isEmpty() && !store_name.equals("null")) {
                        String temp_store = "";
                        // Store names of up to 19 trimmed characters fit on one bold line. Longer
                        // names are split after character 19. For example, a 25 character name
                        // prints as 19 characters and then 6.
                        if (store_name.trim().length() <= 19) {
                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        } else {
                            temp_store = store_name;
                            yPos += line_spacing;
                            store_name = store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                            yPos += line_spacing;
                            temp_store = temp_store.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, temp_store.toUpperCase());
                        }
                    }
                }
            } catch (Exception ex) {

            }
            try {
                if (!store_address_line1.isEmpty() && !store_address_line1.equals("null")) {
                    // Addresses shorter than 35 characters print on one line; longer ones are
                    // split across two lines. Any exception here skips the rest of the address
                    // without stopping the receipt.
                    if (store_address_line1.length() < 35) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_address_line1);
                    } else {
                        yPos += line_spacing;
                        String temp_address = store_address_line1.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, temp_address);
                        yPos += line_spacing;
                        temp_address = store_address_line1.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, temp_address);
                    }
                }
            } catch (Exception ex) {

            }

            // Settings may hold a real null or the literal text "null"; both mean the line is left
            // out.
            if (stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                } catch (Exception ex) {

                }
            }

            if (phone_no != null && !phone_no.equals("null")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + phone_no);
            }
            if (email_id != null && !email_id.equals("null")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + email_id);
            }

            if (website != null && !website.equals("null")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + website);
            }

            if (addtional_field1 != null) {
                try {
                    if (!addtional_field1.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, addtional_field1);
                    }
                } catch (Exception ex) {

                }
            }
            if (addtional_field2 != null) {
                try {
                    if (!addtional_field2.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, addtional_field2);
                    }
                } catch (Exception ex) {

                }
            }
            if (addtional_field3 != null) {
                try {
                    if (!addtional_field3.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, addtional_field3);
                    }
                } catch (Exception ex) {

                }
            }
            if (addtional_field4 != null) {
                try {
                    if (!addtional_field4.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, addtional_field4);
                    }
                } catch (Exception ex) {

                }
            }
            if (fssai_no != null) {
                try {
                    if (!fssai_no.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai_no);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + String.valueOf(bill_number));
            if (show_order_id.equalsIgnoreCase("1")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Quick Bill");

            yPos += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            String paymentMode = null;
            // Order types 0 to 3 print the stored quick-bill payment mode. Every other order type
            // prints its own type name as the pay mode.
            if (calculationObject.getOrder_type_id() == 0 || calculationObject.getOrder_type_id() == 1 || calculationObject.getOrder_type_id() == 2 || calculationObject.getOrder_type_id() == 3) {
                paymentMode = qb_payment;
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode: " + paymentMode);
            } else {
                paymentMode = calculationObject.getOrder_type();
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode: " + paymentMode);
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");
            if (bol_lang.equalsIgnoreCase("1")) {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
            double total = 0, total_tax_value = 0;
            ArrayList<tmpos_order_child> childlist = new ArrayList<>();
            int count = 1;
            int flag = 1;
            int is_dividable = 0;
            float tax_per = 0;
            float item_level_total_charges = 0;
            float incl = 0;
            float excl = 0;
            ArrayList<Tax> taxes = new ArrayList<>();

            float total_items_qty = 0;
            // is_dividable, tax_per and flag are overwritten by every item, so the tax summary
            // below reflects only the last item in iteration order.
            while (it.hasNext()) {
                Map.Entry<Integer, ItemVModel> pair = it.next();
                int key = Integer.valueOf(pair.getKey());
                float qty = 0;
                double qtytotal = 0;
                String itemname;
                String KEY1 = String.valueOf(count);
                ItemVModel itemVModel = itemVModelHashMap.get(key);
                qty = itemVModel.getItem_qty();
                qtytotal = itemVModel.getItem_price() * qty;
                // The tax for a line is the per-unit tax value times quantity. For example, 2
                // units at 5.0 tax give 10.0.
                double total_tax = itemVModel.getItem_qty() * itemVModel.getTax_value();
                total_items_qty += itemVModel.getItem_qty();
                tmpos_order_child tmpos_order_child = new tmpos_order_child();
                tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                tmpos_order_child.setImage_url("none");
                tmpos_order_child.setItem_note("none");
                tmpos_order_child.setFood_type("1");

                int tax_method = itemVModel.getTax_method();
                tmpos_order_child.setTax_method(tax_method);
                tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));
                itemVModel.getTax_name();
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel.getTmpos_orderchild_charges();
                int disc = itemVModel.getIs_discount();
                int disc_type = itemVModel.getDiscount_type();
                double disc_rate = itemVModel.getDiscount_rate();
                tmpos_order_child.setTax_per(itemVModel.getTax_per());
                tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                tmpos_order_child.setTitle(itemVModel.getItem_name());
                tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                if (itemVModel.getOrder_option_group_list().size() != 0) {

                    tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                }
                // Tax method 1 means tax is already inside the price, so total_with_tax equals the
                // line total. Otherwise the tax is added: price 100 at qty 2 with 5 tax per unit
                // gives 200 + 10 = 210.
                if (tax_method == 1) {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));

                } else {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal + total_tax)));
                }
                tmpos_order_child.setTax_value(itemVModel.getTax_value());
                childlist.add(tmpos_order_child);
                total += qtytotal;
                total_tax_value += total_tax;
                if (tmpos_orderchild_charges != null) {

                    // Item-level charges scale with quantity; a 3.0 charge on 4 units adds 12.0.
                    item_level_total_charges += (tmpos_orderchild_charges.getCalculated_charge() * itemVModel.getItem_qty());
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                }
                flag = itemVModel.getTax_method();
                // The running count prefixes each name, such as "1.Tea". This prefix counts toward
                // the 19 character wrap limit.
                itemname = KEY1 + "." + itemVModel.getItem_name();
                itemname.length();
                // Names of up to 19 characters (including the prefix) share one row with the qty
                // at x = 220, the rate at x = 260 and the line total at x = 320.
                if (itemname.length() <= 19) {
                    itemname = itemname.trim();
                    int rest = 19 - itemname.length();
                    for (int j = 0; j < rest; j++) {
                        itemname = itemname + " ";
                    }

                    yPos += line_spacing;
                    itemname = itemname.trim();
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemname);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    // Discounted items show their sale price as the rate, but the line total is
                    // always the undiscounted price times quantity.
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, (itemVModel.getItem_price() * itemVModel.getItem_qty())));

                    if (disc == 1) {
                        // Discount type 1 is printed as a percentage; any other type is printed as
                        // a plain amount. Zero or negative rates print no discount line.
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos += line_spacing;
                        String charge_title = tmpos_orderchild_charges.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                        String charges = charge_title + "-" + itemVModel.getItem_qty() * charge_amount;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charges.trim());
                    }
                } else {
                    // Longer names keep their first 19 characters on the price row, and the
                    // remainder continues on the following rows.
                    String temp_itemname = "";
                    temp_itemname = itemname;
                    itemname = itemname.substring(0, 19);
                    yPos += line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemname.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(item_round_off, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(item_round_off, (itemVModel.getItem_price() * itemVModel.getItem_qty())));

                    // long names continue on the following lines
                    if (temp_itemname.length() >= 58) {
                        // Names of 58 characters or more print characters 19 to 57 on a second
                        // row, followed by the tail on further rows.
                        String middle_part = temp_itemname.substring(19, 58);
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, middle_part.trim());
                        if (temp_itemname.length() <= 78) {
                            String last_part = temp_itemname.substring(58);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, last_part.trim());
                        } else if (temp_itemname.length() >= 90) {
                            String last_part = temp_itemname.substring(58, 90);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, last_part.trim());
                            last_part = temp_itemname.substring(90);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, last_part.trim());
                        }

                    } else {
                        temp_itemname = temp_itemname.substring(19);
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_itemname.trim());
                    }
                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos += line_spacing;
                        String charge_title = tmpos_orderchild_charges.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                        String charges = charge_title + "-" + itemVModel.getItem_qty() * charge_amount;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charges.trim());
                    }
                }
                Tax tax = new Tax();
                // Tax discount method 0 counts toward exclusive tax; any other value counts toward
                // inclusive tax.
                if ((int) itemVModel.getTax_discount_method() == 0) {

                    excl = excl + itemVModel.getTax_value();
                    tax.setTax_inclusive(false);
                } else {

                    incl = incl + itemVModel.getTax_value();
                    tax.setTax_inclusive(true);

                }
                if (itemVModel.getIs_devidable() == 0) {
                    tax.setTaxDivided(false);
                } else {

                    tax.setTaxDivided(true);
                }
                tax.setSection("");
                tax.setAmount(itemVModel.getTax_value());
                tax.setName(itemVModel.getTax_name());
                tax.setTax_percent(itemVModel.getTax_per());
                taxes.add(tax);
                count += 1;
            }


            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos += line_spacing;
            String total_qty = "Total Qty";
            if (bol_lang.equalsIgnoreCase("1")) {
                // The count is printed as a float, so 3 items show as 3.0.
                total_qty += ":اجمالي الكمية " + total_items_qty;
            } else {
                total_qty += ":" + total_items_qty;
            }
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "" + total_qty);

            String total_amount_show = "Total Amount";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_amount_show += ":اجمالي الكمية ";
            } else {
                total_amount_show += ":";
            }
            yPos += line_spacing;
            // Total Amount is the order subtotal plus item-level charges, shown in the configured
            // total format.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, total_amount_show + currency + " " + String.format(round_off, (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges())));


            if (calculationObject.getDiscount() != 0) {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off, (calculationObject.getDiscount())));
            }
            // The charge string is comma-separated. A trailing comma is removed first so it does
            // not yield an empty row. For example, "A:5,B:3," prints two rows.
            String all_charges_string_n = calculationObject.getAll_charge_string().trim();
            if (!all_charges_string_n.isEmpty()) {
                all_charges_string_n = all_charges_string_n.trim();
                if (all_charges_string_n.endsWith(",")) {
                    all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                }
                String twoStringArray[] = all_charges_string_n.split(",", all_charges_string_n.length());
                for (int i = 0; i < twoStringArray.length; i++) {
                    String additional_charges = twoStringArray[i];
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, additional_charges);
                }
            }

            // Divisible tax is shown as two equal halves of the order tax at half the rate. For
            // example, 18% and 36.0 tax print as two lines of 9.0% and 18.0.
            if (is_dividable == 1) {
                yPos += line_spacing;
                try {
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes() / 2.0));
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes() / 2.0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (is_dividable != 1) {
                // Flag 1 (inclusive, taken from the last item) labels the tax "inc"; other values
                // label it "exc". No line is printed when the last item's rate is zero.
                if (flag == 1) {
                    if (tax_per != 0) {
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes()));
                    }
                } else {
                    if (tax_per != 0) {
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes()));
                    }
                }
            }
            double grand_total;
            double temp_grand = calculationObject.getOrder_subtotal() - calculationObject.getDiscount();
            // For inclusive pricing, the grand total is subtotal minus discount plus item-level
            // and virtual charges, since tax is already in the prices. Otherwise, order tax is
            // added on top of the calculation's grand total.
            if (flag == 1) {
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getVirtual_charges();
                grand_total = temp_grand;
                if (round_off_check.equalsIgnoreCase("1")) {
                    // With rounding enabled, the total is rounded to the nearest whole number:
                    // 123.45 becomes 123 and 123.5 becomes 124.
                    grand_total = Math.round(grand_total);
                }
            } else {
                temp_grand = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());
                temp_grand = temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();
                grand_total = temp_grand;
                if (round_off_check.equalsIgnoreCase("1")) {

                    grand_total = Math.round(grand_total);
                }
            }
            String grand_total_show = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                grand_total_show += ": المجموع الإجمالي ";
            } else {
                grand_total_show += ":";
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, grand_total_show + currency + " " + String.format(round_off, grand_total));
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            try {
                // A missing or unparsable customer object throws here; it is caught, so the
                // customer block is simply skipped.
                if (!customerobj.getName().equals("")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + customerobj.getName());
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + customerobj.getPhone());
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }

            } catch (Exception e) {
            }

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            try {
                if (show_upi.equals("1")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String upi_note = "You are paying to " + store_name.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The QR payload uses the computed grand total, so it matches the amount
                    // printed above.
                    String upi_string = qrCode.getUPIString(upi_id, store_name, "123", upi_note, String.valueOf(grand_total), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                    // The QR bitmap is drawn at x = 100, and 350 px are reserved below it before
                    // the image is sent.
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, yPos, null);
                    Log.d("canvas_ht", String.valueOf(canvas.getHeight()));
                    Log.d("bit_ht", String.valueOf(yPos));
                    yPos += 350;
                    try {
                        // The bitmap is sent to the printer at this point using the current yPos.
                        fontStyleSelection.printImage7("Hello World", outputStream, bitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    yPos += 50;
                    try {
                        OutputStream os = outputStream;
                        fontStyleSelection.printImage7("Hello World", os, bitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (footer_note != null) {
                yPos += line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, footer_note);
            }
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

            // The quick-bill payment mode goes back to "Cash" after each bill, so a non-cash
            // choice applies only to this one receipt.
            SharedPref.write("qb_payment", "Cash");

            // The paper is fed and cut once everything has been sent to the stream.
            fontStyleSelection.feedCut(outputStream);
        }
        return tempOrderClass.getOrder_id();
    }

}
