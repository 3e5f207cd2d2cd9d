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
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;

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
        String store_name = SharedPref.read("store_name", null);
        String store_address_line1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String phone_no = SharedPref.read("store_phone", null);
        String email_id = SharedPref.read("stores_email", null);
        String website = SharedPref.read("stores_website", null);
        String addtional_field1 = SharedPref.read("field1", null);
        String addtional_field2 = SharedPref.read("field2", null);
        String addtional_field3 = SharedPref.read("field3", null);
        String addtional_field4 = SharedPref.read("field4", null);
        String fssai_no = SharedPref.read("field5", null);
        String stores_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        String logo_image = SharedPref.read("logo_image", "");
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();
        String show_order_id = SharedPref.read("show_order_id", "1");

        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off = SharedPref.read("round_off", "%.1f");
        String round_off_check = SharedPref.read("round_off_check", "0");
        String final_temp_format = "%.1f";
        String temp_format = SharedPref.read("round_off", final_temp_format);
        // item lines use at most two decimals; totals use the configured format
        String item_round_off = final_temp_format;
        // A configured total format that mentions 2 or 3 decimals (such as "%.3f") switches item
        // lines to "%.2f". Any other format leaves item lines at "%.1f".
        if (temp_format.contains("3") || temp_format.contains("2")) {
            item_round_off = "%.2f";
        }
        String bill_number;
        String qb_payment = SharedPref.read("qb_payment", "Cash");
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

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = null;
        customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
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
                if (SharedPref.read("show_store_name", 0) == 1) {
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
                if (itemVModel.getTax_discount_method() == 0) {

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

    @Override
    public int writeBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, int print_support){
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);

        String KOT;
        currency = SharedPref.read("currency",null);
        SharedPref.read("logo_image",null);

        if (kot_items_list.size() != 0) {
            double total_value = 0;

            String bottom = "", TITLE = "", STORE = "", ADDRESS = "", ITEMS = "", SEPERATOR = "";

            String round_off_value = SharedPref.read("round_off","%.1f");

            FontStyleSelection ffnormal = new FontStyleSelection();

            FontStyleSelection ffbold = new FontStyleSelection();

            // util29 and util are both 30 columns wide, centred and left-aligned. util3 is 40
            // columns wide and is only used with the small font for the footer.
            StringAlignUtils util29 = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            new StringAlignUtils(35, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util3 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

            MyUtility myUtility = new MyUtility();

            double grand_total;
            if(flag==1){
                String draft = "Draft copy";
                TITLE = TITLE + util29.format(draft);
                ffbold.printBold(TITLE, 1, os);
                TITLE = "";
            }

            String dining_type= action_string;
            String payment_mode = "Cash";

            String table_Name = SharedPref.read("table_name",null);
            String table_id = SharedPref.read("table_id",null);

            String store_name = SharedPref.read("store_name",null);
            String store_address = SharedPref.read("user_line_1",null)+","+SharedPref.read("user_line_2",null);
            SharedPref.read("store_id",null);

            String user_id = SharedPref.read("username",null);

            TITLE = TITLE + util29.format(dining_type);
            ffbold.printBold(TITLE, 1, os);
            TITLE = "";

            STORE = STORE + util29.format(store_name);
            ffbold.printBold(STORE, 1, os);
            STORE = "";

            ADDRESS = ADDRESS + util29.format(store_address);

            // Integer.parseInt throws if table_id is null or not numeric, and nothing catches it
            // here, so the bill stops before any item is printed.
            billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order tmpos_order = mposRepository.getBillNumberFromOrderId(billNumber);

            // A bill number of "0" or an empty one leaves the bill-number lines off the receipt.
            if(!billNumber.equals("0") && !billNumber.isEmpty()) {
                ADDRESS = ADDRESS + util29.format(" Bill No : " + billNumber);
                ADDRESS = ADDRESS + util29.format(" Bill No : " + tmpos_order.getBill_number());
            }
            ADDRESS = ADDRESS + util29.format(myUtility.getDatabaseFormatedDate()+", " +myUtility.getTime());
            ffnormal.printNormal(ADDRESS, 1, os);
            ADDRESS="";

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            // Table names longer than 5 characters get their own line, because the name and user
            // will not fit together within the 30-column line.
            if(table_Name.length()>5){
                TITLE = TITLE + util.format("Table :"+ table_Name);

                TITLE = TITLE + util.format("User  :"+user_id);
                ffnormal.printBold(TITLE, 1, os);
                TITLE = "";
            }else {
                TITLE = TITLE + util.format("Table :"+ table_Name + "       User :"+user_id);
                ffnormal.printBold(TITLE, 1, os);
                TITLE = "";
            }

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            KOT = "%-10s %-2s %3s %-8s%n";
            ITEMS = ITEMS + String.format(KOT, "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            ITEMS = "";

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            String item_name;

            int count=1;
            double total_tax_value = 0;
            new ArrayList<>();
            int taxMethodFlag = 1 ;
            // Each item adds quantity × price to the total and quantity × per-unit tax to the tax
            // total. For example, 2 × 120.0 adds 240.0, and 2 × 6.0 of tax adds 12.0.
            for (tmpos_kot_items itemVModel1 : kot_items_list) {
                String KEY1 = String.valueOf(count);
                double qtytotal = itemVModel1.getQuantity() * itemVModel1.getItem_price();
                double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                total_value = total_value + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                // Each item overwrites this, so the tax method of the last item in the list
                // decides the totals for the whole bill.
                taxMethodFlag = itemVModel1.getItem_tax_method();
                item_name = KEY1+"."+ itemVModel1.getItem_name();

                // An 11-character cap keeps the item column aligned. "1.Chicken Biryani" prints
                // "1.Chicken B" on the item row and "iryani" on the next line. The %-10s width is
                // only a minimum, so an 11-character piece still fits without being cut.
                if(item_name.length()>11){
                    // Long names: first 11 characters on the item row, the rest on the next line
                    String half = item_name;
                    String split = half.substring(0,11);
                    KOT = "%-10s %-3s %3s %-8s%n";
                    double item_price = itemVModel1.getItem_price();
                    ITEMS =  ITEMS + String.format(KOT,
                            (split),
                            (" "+itemVModel1.getQuantity()),
                            ("  "+itemVModel1.getItem_price()),
                            ("  "+(itemVModel1.getQuantity()*item_price)));
                    String end = half.substring(11,half.length());
                    ITEMS = ITEMS + util.format("  "+end);

                }else{
                    // A short name gets an 11-wide field, so the Qty, Rate and Total columns line
                    // up with the split rows above.
                    KOT = "%-11s %-3s %3s %-8s%n";
                    double item_price = itemVModel1.getItem_price();
                    ITEMS =  ITEMS + String.format(KOT,
                            (item_name),
                            (" "+itemVModel1.getQuantity()),
                            ("  "+itemVModel1.getItem_price()),
                            ("  "+(itemVModel1.getQuantity()*item_price)));
                }
                count++;

            }
            ffnormal.printNormal(ITEMS, 1, os);
            ITEMS ="";

            SEPERATOR = SEPERATOR + "\n--------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            double discounted_value = 0;
            // Discount type "1" is a percentage of the pre-tax total: a rate of 10 on 250.0 gives
            // 25.0. Type "2" takes the rate as a fixed amount. Any other value means no discount.
            if(discount_type.equals("1")){
                discounted_value =  (discount_rate/100 * total_value);
            }else if(discount_type.equals("2")) {
                discounted_value =  discount_rate;
            }
            String amount = "";
            if(discounted_value!=0) {
                // This rounds to two decimals before the subtraction, so the printed discount
                // matches the amount actually taken off. For example, 12.345 × 100 = 1234.5, which
                // rounds to 1235 and gives 12.35.
                double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
                // Tax method 1 means prices already include tax, so tax is shown for information
                // but not added. Any other method adds the tax on top of the total before the
                // discount is taken off.
                if(taxMethodFlag==1){
                    grand_total = (total_value) - (roundOff_discounted_value);
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    amount = amount + "          Discount: "+currency+ " " + (String.valueOf(roundOff_discounted_value)) + "\n";
                    if(total_tax_value!=0){
                        // round_off_value is a format pattern read from preferences, "%.1f" by
                        // default. A stored value that is not a valid double format makes
                        // String.format throw here.
                        amount = amount + "    Total Tax(inc): "+currency+ " " + (String.format(round_off_value,total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }else{
                    grand_total = (total_value + total_tax_value) - (roundOff_discounted_value);

                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    amount = amount + "          Discount: "+currency+ " "+ (String.valueOf(roundOff_discounted_value)) + "\n";
                    if(total_tax_value!=0){
                        amount = amount + "    Total Tax(exc): "+ currency+ " " +(String.format(round_off_value,total_tax_value))+"\n";
                    }

                    amount = amount + "      Grand Total: "+currency+ " " +(String.valueOf(grand_total+"\n"));
                }

            }else{
                if(taxMethodFlag==1){
                    grand_total = total_value;
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    if(total_tax_value!=0){
                        amount = amount + "   Total Tax (inc): "+currency+ " " + (String.format(round_off_value,total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }else {
                    grand_total = total_value + total_tax_value;
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    if(total_tax_value!=0){
                        // This branch formats the tax with the shared "#.##" pattern, not the
                        // round_off preference, so it can show up to two decimals.
                        amount = amount + "    Total Tax (exc): "+currency+ " " + (df2.format(total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }

            }

            ffbold.printBold(amount, 1, os);
            amount = "";

            amount = amount + "--------------------------------\n";
            amount = amount + util.format("Payment Mode :" + payment_mode);

            amount = amount + "--------------------------------\n";
            ffbold.printNormal(amount, 1, os);

            String customer_info = "";
            // customerobj is null when no customer is stored. The resulting exception is
            // swallowed, so the customer block is simply left off. A customer with an empty name
            // is also left off.
            try {
                if (!customerobj.getName().equals("")) {
                    customer_info = customer_info + util.format("Customer :" + customerobj.getName());
                    customer_info = customer_info + util.format("Phone    : " + customerobj.getPhone());
                    customer_info = customer_info + "--------------------------------\n";
                }
            }catch (Exception e){

            }
            ffnormal.printNormal(customer_info, 1, os);
            String powered_by_msg = "";
            powered_by_msg = powered_by_msg + util3.format("Powered By TMBill (V.10.6.96)");
            ffnormal.printSmall(powered_by_msg, 1, os);

            bottom = bottom + "--------------------------------\n";
            bottom = bottom + "\n";
            bottom = bottom + "\n";

            ffnormal.printNormal(bottom, 1, os);

            ADDRESS.replaceAll("\\P{Print}", "");

        }
        return 1;
    }

    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository1, ArrayList<ItemVModel> itemVModels, OutputStream outputStream, String discount_type, float discount_rate,
                             String KotNotes, int kot_id, int type, tmpos_customer tmpos_customer1, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency",null);

        String table_name = SharedPref.read("table_name",null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name",null);


        String bol_lang = SharedPref.read("both_lang","0");
        int line_spacing = SharedPref.read("line_spacing",30);
        int kot_symbol = SharedPref.read("kot_symbol",0);

        Rect bounds = new Rect();
        int totalHeight=500;
        int itempadding=50;
        int size = itemVModels.size();
        // The bitmap height grows by 50 px per item on top of a 500 px base, so 4 items give 700
        // px. Reason and note lines also take up space, so lists with many of them rely on the 500
        // px base having room left over.
        int final_size = itempadding*size+totalHeight;
        int width=400;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The 400 px width is the canvas that the 58 mm printer image is built from. xPos at half
        // of it centres the text.
        Bitmap imageBitmap = Bitmap.createBitmap(width, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        // yPos is advanced before each draw because text is placed on its baseline. The first line
        // therefore sits at twice line_spacing.
        int yPos = line_spacing;

        if (itemVModels.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            MyUtility myUtility = new MyUtility();
            // A failure anywhere in the header skips the rest of the header
            try {
                // When kot_symbol is 1, a QR image for the order type is drawn at the left edge,
                // at the same height as the order-type title. yPos is not advanced for the QR
                // image.
                if(kot_symbol==1) {

                    // Type 1 is Dine-In, 2 is Pickup and 3 is Delivery. Any other type prints no
                    // title.
                    if (type == 1) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (type == 2) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (type == 3) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    } else if (type == 2) {
                        QRCodeModel qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    } else if (type == 3) {
                        QRCodeModel qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    }
                }else{
                    if (type == 1) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (type == 2) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (type == 3) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }

                }
                // Store names over 19 characters are split at character 19 across two centred
                // lines, so the 25-size bold text stays inside the 400 px width.
                if(store_name.trim().length()<=19){
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }else{
                    yPos = yPos + (line_spacing);
                    String part = store_name.substring(0,19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, part.toUpperCase());
                    yPos = yPos + (line_spacing);
                    part = store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, part.toUpperCase());
                }
            } catch (Exception e) {
            }
            yPos = yPos + (line_spacing);

            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,
                    (myUtility.getDatabaseFormatedDate()+", " +myUtility.getTime()));
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");

            // The same 5-character rule as on the bill decides whether the table and the KOT
            // number share one centred line.
            if(table_name.length()>5){
                yPos = yPos + (line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,
                        "Table  :" + table_name);
                yPos = yPos +  (line_spacing);

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,
                        "KOT No :" + kot_id);
            }else{
                yPos = yPos + (line_spacing);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,
                        "Table :" + table_name + "  KOT No :" + kot_id);
            }
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                                                       Qty");

            // "1" in both_lang adds a second header row in Arabic, under the English column
            // titles.
            if(bol_lang.equalsIgnoreCase("1")){
                yPos = yPos + (line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0639\u062f                                               \u063a\u0631\u0636");
            }

            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");
            String item_name;

            int count = 1;
            for (ItemVModel itemVModel1 : itemVModels) {
                String KEY1 = String.valueOf(count);
                item_name = KEY1 + "." + itemVModel1.getItem_name();
                // The 35-character limit is the item column width. The quantity is always drawn at
                // x = 330, so longer names wrap onto a second line instead of running into it.
                if(item_name.length()>35){
                    String half = item_name;
                    item_name = half.substring(0,35);
                    String half1 = half.substring(32);
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel1.getItem_qty()).trim());
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, half1.trim());
                    // Reason and note lines are added only when they are non-empty. getReason and
                    // getNote must not return null here, because that is not checked.
                    if(!itemVModel1.getReason().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel1.getReason() + ")");
                    }
                    if(!itemVModel1.getNote().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel1.getNote() + ")");
                    }
                }else {
                    // The name is trimmed again before drawing, so the padding added here does not
                    // change what is drawn. The quantity's position comes only from x = 330.
                    item_name = item_name.trim();
                    int size_rest = 35 -item_name.length();
                    for(int i =0; i < size_rest; i++){
                        item_name = item_name+" ";
                    }
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel1.getItem_qty()).trim());
                    if(!itemVModel1.getReason().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel1.getReason() + ")");
                    }
                    if(!itemVModel1.getNote().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel1.getNote() + ")");
                    }
                }
                count++;
            }
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"------------------------------------------------");
            if (kot_note != null) {
                if(!kot_note.isEmpty()){
                    // Notes up to 35 characters fit on one line after "Note: ". Longer notes
                    // continue on a second line.
                    if(kot_note.length()<=35) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: "+kot_note);
                    }else{
                        String half = kot_note;
                        kot_note = half.substring(0,35);

                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + kot_note.trim());
                        yPos = yPos + (line_spacing);
                        kot_note = half.substring(36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, kot_note.trim());
                    }
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
            }
            // A customer object is required here, and its name must not be null. An empty name
            // leaves the customer line off.
            if(!tmpos_customer1.getName().isEmpty()){
                yPos = yPos + (line_spacing);
                String mno = "";
                if (tmpos_customer1.getPhone() != null && !tmpos_customer1.getPhone().isEmpty()) {
                    mno = " (" + tmpos_customer1.getPhone() + ")";
                }
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer: "+tmpos_customer1.getName() + mno);
            }

            // The extra item padding after the last line sets the height passed to printImage7.
            yPos = yPos + itempadding;

            try {
                // Only an IOException from sending the image is caught and logged. The method
                // still returns 1.
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    @Override
    public int writeKotQuickPrint(Context context, MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> cartList, OutputStream outputStream, String KotNotes, int kot_id, int print_support) {
        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        String customer = SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        String bol_lang= SharedPref.read("both_lang", "0");
        int line_spacing= SharedPref.read("line_spacing", 30);
        String KEY2="";
        String KEY3="";
        int count =1;
        Rect bounds = new Rect();
        int size=cartList.size();
        // The canvas height grows by 50 px per cart line on a 500 px base. For example, 4 items
        // give a 400 x 700 bitmap. Reason and note lines and wrapped names also use vertical
        // space, so they eat into that 50 px allowance.
        int final_size=500+(size*50);
        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        // Every row advances y by line_spacing (30 px unless configured), so y is the baseline of
        // the last drawn row.
        int y = line_spacing;

        Gson gson = new Gson();
        // With no stored customer this yields null. The customer block further down then throws,
        // and its catch only logs the error, so the ticket still prints.
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);

        if(cartList.size()!=0){
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility =new MyUtility();
            y+=line_spacing;
            // A failure generating the QR code also skips the store name, because both share this
            // empty catch. A missing store_name lands here as well.
            try {
                em.textBoldTwentyCenter(paint, canvas, x, y, "Quick Bill");
                QRCode code = new QRCode();
                QRCodeModel qrCodeModel=code.genrateQuickKOT(context,2);
                // The QR code is drawn 20 px above the current baseline, at the left edge, level
                // with the title row.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, (y-20),null);

                // Store names are split at 19 characters. A 25-character name prints 19 characters
                // on one line and the remaining 6 on the next. The length test uses the trimmed
                // name, but the split does not.
                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex)
            {

            }
            y+=line_spacing;
            em.textBoldTwentyCenter(paint, canvas, x, y, "KOT No :"+kot_id);
            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Item                                                       Qty");

            // The bilingual header row is added only when both_lang is exactly "1", ignoring case.
            if(bol_lang.equalsIgnoreCase("1")) {
                y += line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"\u0627\u0644\u0639\u062f                                               \u063a\u0631\u0636");
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");


            for (ItemVModel itemVModel : cartList) {
                KEY3 = itemVModel.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;
                // Labels of "count.name" up to 35 characters fit on one row. The quantity is drawn
                // separately at x = 330 on the same baseline, so it does not depend on the
                // padding.
                if(KEY.length()<=35){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=35-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,(KEY).trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    // getReason() and getNote() must be non-null; an empty string suppresses the
                    // line.
                    if(!itemVModel.getReason().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                    }
                    if(!itemVModel.getNote().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(N:"+itemVModel.getNote()+")");
                    }
                }
                else {
                    // Longer labels are cut at exactly 35 characters, possibly mid-word. The
                    // quantity stays on the first row, and the rest of the name goes on the next
                    // row with no further wrapping.
                    String KEY1=(KEY.substring(0,35));
                    KEY = (KEY.substring(35));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    if(!itemVModel.getReason().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                    }
                    if(!itemVModel.getNote().isEmpty()) {
                        y+=line_spacing;
                        em.textNormalTwentyLeft(paint,canvas,y,bounds,"(N:"+itemVModel.getNote()+")");
                    }
                }

                 // Numbering starts at 1 and follows cart order.
                 count=count+1;
            }
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // The note and its separator are printed only for a non-null, non-empty note.
            if(kot_note!=null&&!kot_note.isEmpty()) {
                y+=line_spacing;
                em.textNormalTwentyLeft(paint,canvas,y,bounds,"Note: "+kot_note);
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            }
            try {
                if(!customerobj.getName().equals("")) {
                    y+=line_spacing;
                    em.textBoldTwentyLeft(paint,canvas,y,bounds,"Customer: "+customerobj.getName()+"("+customerobj.getPhone()+")");
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Log.d("Name",ex.getMessage());
            }

            try {
                String printString="Hello World";
                // A 50 px bottom margin is added to y before y is passed, along with the full
                // bitmap, to printImage7.
                y+=50;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;
    }

    /**
     * Prints a single updated line item. updateQty replaces the item's stored quantity on the
     * ticket, and returns 1 in every case.
     */
    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty, int print_support) {

        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        String KEY3="";
        String KEY2="";

        int size=0;
        Rect bounds = new Rect();
        // size is fixed at 0, so this bitmap is always 400 x 500 px.
        int final_size=500+(size*50);

        int line_spacing= SharedPref.read("line_spacing", 30);

        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        int y = line_spacing;

        // A null item returns 1 without drawing or writing anything.
        if(kot_items_list!=null){
            MyUtility myUtility =new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            int kot_id =kot_items_list.getKot_id();
            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            // kotNotes is used as the ticket title here, above the store name.
            em.textBoldTwentyCenter(paint,canvas,x,y,kot_note);

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex){

            }

            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // table_name must be non-null. Names longer than 5 characters get their own row, with
            // the KOT number on the next row. Shorter names share one row with the KOT number.
            if(table_name.length()>5){
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table  :"+table_name);
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"KOT No :"+kot_id);
            }
            else {
                y+=line_spacing;
                em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name+"    KOT No :"+kot_id);
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Item Name                                         Qty");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

                KEY3 = kot_items_list.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;
                // updateQty must parse as an int. A NumberFormatException here is not caught and
                // stops the print before anything is written.
                int updatedFinalQty=Integer.parseInt(updateQty);

                // This layout wraps at 34 characters rather than 35.
                if(KEY.length()<=34){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=34-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(updatedFinalQty));
                }
                else {
                    // The first 34 characters go on the quantity row, and the remainder goes on
                    // the next row.
                    String KEY1=(KEY.substring(0,34));
                    KEY = (KEY.substring(34));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(updatedFinalQty));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                }

                count=count+1;


            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                String printString="Hello World";
                // As in the other layouts, a 50 px margin is added below the last row before the
                // bitmap is sent.
                y+=50;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return 1;
    }

    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes,String resone, int type, int print_support) {
        this.mposRepository=mposRepository;
        os=outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        String KEY2="";
        String KEY3="";

        Rect bounds = new Rect();
        int size=kot_items_list.size();
        // The height budget is 500 px plus 50 px per item. Each item uses one or two rows plus an
        // optional reason row.
        int final_size=500+(size*50);
        int line_spacing= SharedPref.read("line_spacing", 30);

        CanvasFormatting em = new CanvasFormatting();
        Bitmap bm = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth() / 2);
        int y = line_spacing;

        // An empty list skips drawing and writing but still returns 1.
        if(kot_items_list.size()!=0){
            MyUtility myUtility =new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            int kot_symbol=SharedPref.read("kot_symbol", 0);
            y+=line_spacing;
            // kotNotes is the title and must be non-null, since it is trimmed.
            em.textBoldTwentyFiveCenter(paint,canvas,x,y,kot_note.trim());

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // A failure while drawing the QR symbol also skips the store name.
            try {
                if(kot_symbol==1) {
                    if(type==1){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateDineInKOT(context,1);
                        // Unlike the quick print, this QR code is drawn with its top at the
                        // current y, so it overlaps the store name rows that follow.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                    else if (type==2){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                    else if (type==3){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateHDKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10, y,null);
                    }
                }

                if(name.trim().length()<=19) {
                    y+=line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                }
                else {
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(0, 19).toUpperCase());
                    y += line_spacing;
                    em.textBoldTwentyFiveCenter(paint, canvas, x, y, name.substring(19).toUpperCase());
                }
            }
            catch (Exception ex)
            {

            }

            y+=line_spacing;
            em.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            // table_name is printed as stored; if it is null, the text reads "null".
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name);

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            y+=line_spacing;
            em.textNormalTwentyLeft(paint,canvas,y,bounds,"Item Name                                  Qty   Kot no");

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count =1;

            for (tmpos_kot_items itemVModel : kot_items_list) {

                KEY3 = itemVModel.getItem_name();
                KEY2 = String.valueOf(count);
                String KEY = KEY2 + "." + KEY3;

                // This layout has three columns, so names wrap at 19 characters. The quantity is
                // drawn at x = 290 and the KOT number at x = 330. For example, "1.Chicken Biryani
                // Large" is 23 characters, so it prints as "1.Chicken Biryani L" with "arge" on
                // the following row.
                if(KEY.length()<=19){
                    int size1= KEY.length();
                    KEY=KEY.trim();
                    size1=19-KEY.length();
                    for (int i = 0; i < size1; i++)
                    {
                        KEY=KEY+" ";
                    }
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                    em.textNormalTwentyLeft(paint,canvas,290,y,bounds,String.valueOf(itemVModel.getQuantity()).trim());
                    // Each row shows the KOT the item came from, because a cancellation can span
                    // several KOTs.
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getKot_id()));

                }
                else {
                    String KEY1=(KEY.substring(0,19));
                    KEY = (KEY.substring(19));
                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY1.trim());
                    em.textNormalTwentyLeft(paint,canvas,290,y,bounds,String.valueOf(itemVModel.getQuantity()).trim());
                    em.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getKot_id()));

                    y+=line_spacing;
                    em.textNormalTwentyLeft(paint,canvas,y,bounds,KEY.trim());
                }

                count=count+1;
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // resone must be non-null. An empty reason omits the line but keeps the closing
            // separator.
            if(!resone.isEmpty()) {
                y+=line_spacing;
                em.textNormalTwentyLeft(paint,canvas,y,bounds,"Reason : " +resone);
            }

            y+=line_spacing;
            em.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                String printString="Hello World";
                // This layout leaves a larger 70 px bottom margin before sending.
                y+=70;
                fontStyleSelection.printImage7(printString,os,bm,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;
    }

    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot kotData,int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        this.currency = SharedPref.read("currency",null);
        FontStyleSelection fontStyleSelection =  new FontStyleSelection();
        Rect bounds = new Rect();
        int size = kot_items_list.size();
        // Canvas height is guessed before drawing: 50 px per item plus 500 for header and footer,
        // e.g. 4 items give 700. Items that wrap or carry notes take extra rows, so long tickets
        // can draw past the bottom and be clipped.
        int final_size=(size*50) + 500;
        int line_spacing= SharedPref.read("line_spacing",30);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Width 400 matches the x offsets used below (quantity at 290, KOT number at 330).
        Bitmap imageBitmap = Bitmap.createBitmap(400,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Set the background
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2) ;
        int line = line_spacing;
        // An empty item list prints nothing, yet the method still returns 1.
        if(kot_items_list.size() != 0 ){
            MyUtility myUtility = new MyUtility();
            String table_name = SharedPref.read("table_name",null);
            String name = SharedPref.read("store_name",null);
            int kot_symbol = SharedPref.read("kot_symbol",0);
            // Any failure while drawing the header skips the rest of the header
            try{
                // With kot_symbol set to 1 a QR code is drawn after the order-type label, at the
                // current line without advancing it, so later text overlaps the QR image area.
                if(kot_symbol == 1){
                    if(type == 1){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Dine-In");
                    }else{
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Pickup");
                    }
                    // Type 1 is dine-in, 2 is pickup and 3 is delivery; any other type draws no QR
                    // code here.
                    if(type == 1){
                        QRCode qrCode = new QRCode();
                        QRCodeModel kotDataModel = qrCode.genrateDineInKOT(context,1);
                        Bitmap qrcode = kotDataModel.getQrcodebitmap();
                        canvas.drawBitmap(qrcode, 10, line, null);
                    }
                    else{
                        if(type == 2){
                            QRCode qrCode = new QRCode();
                            QRCodeModel kotDataModel = qrCode.genratetakeInKOT(context,1);
                            Bitmap qrcode = kotDataModel.getQrcodebitmap();
                            canvas.drawBitmap(qrcode, 10, line, null);
                        }
                        else if(type == 3){
                            QRCode qrCode = new QRCode();
                            QRCodeModel kotDataModel = qrCode.genrateHDKOT(context,1);
                            Bitmap qrcode = kotDataModel.getQrcodebitmap();
                            canvas.drawBitmap(qrcode, 10, line, null);
                        }
                    }
                }else{
                    // Without kot_symbol, an unknown type prints no order-type label at all.
                    if(type == 1){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Dine-In");
                    }
                    else if(type == 2){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Pickup");
                    }
                    else if(type == 3){
                        line += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,"Delivery");

                    }
                }
                // Store names longer than 19 characters are split into a first row of 19
                // characters and a second row with the rest; a null store name throws, and the
                // surrounding catch drops the whole name.
                if(name.trim().length()<=19){
                    line += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,name.toUpperCase());
                }
                else{
                    String original_order_id = name;
                    line += line_spacing;
                    name = name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,name.toUpperCase());
                    line += line_spacing;
                    String second_part = original_order_id.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,line,second_part.toUpperCase());
                }}catch (Exception e){}
            // Date and time come from the device clock when printing, not from the stored order.
            line += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,line,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            line += line_spacing;
            String formatting_line =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line);
            line += line_spacing;
            // A table name missing from preferences prints as "Table :null".
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,line,"Table :" + table_name);
            line += line_spacing;
            String formatting_line1 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line1);
            line += line_spacing;
            String Item_qty_text = "Item Name                               Qty  KOT NO";
            canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,Item_qty_text);
            line += line_spacing;
            String formatting_line2 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line2);
            int count = 1;
            for (tmpos_kot_items tmpos_kot_items: kot_items_list){
                String temp_count = String.valueOf(count);
                String item_name = tmpos_kot_items.getItem_name();
                // The running number is counted in the 19-character limit, so "10." leaves 16
                // characters for the name itself.
                item_name = temp_count + "." + item_name;
                // Short names get padded to 19 characters, but the padding is trimmed again before
                // drawing, so columns line up only because of the fixed x positions.
                if(item_name.length() <= 19){
                    String item_name_db = item_name;
                    int rest_character = 19-item_name_db.trim().length();
                    item_name_db = item_name_db.trim();
                    for (int i=0; i<rest_character; i++){
                        item_name_db = item_name_db + " ";
                    }
                    line += line_spacing;
                    String item_quantity_text = item_name_db;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,item_quantity_text.trim());
                    // The quantity column sits at x=290 and the KOT number at x=330, both on the
                    // same row as the first part of the name.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,line,bounds,String.valueOf(tmpos_kot_items.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,line,bounds,String.valueOf(tmpos_kot_items.getKot_id()));

                    // getNote() must not return null here; an empty note suppresses the note row.
                    if(!tmpos_kot_items.getNote().isEmpty()){
                        line += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,"(Note:" +  tmpos_kot_items.getNote() + ")");
                    }
                }
                else{
                    String original_item_name = item_name;
                    // The name is split after 19 characters; the second part goes on its own row
                    // under the first and is not wrapped further, so very long names can run off
                    // the right edge.
                    item_name = item_name.substring(0,19);
                    String second_part = original_item_name.substring(19);
                    line += line_spacing;
                    String item_quantity_text = item_name;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,item_quantity_text.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,line,bounds,String.valueOf(tmpos_kot_items.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,line,bounds,String.valueOf(tmpos_kot_items.getKot_id()));
                    line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,second_part.trim());
                    if(!tmpos_kot_items.getNote().isEmpty()){
                        line += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,line,bounds,"(Note:" +  tmpos_kot_items.getNote() + ")");
                    }


                }
                count++;
            }
            line += line_spacing;
            String formatting_line3 =  "------------------------------------------------";
            canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,formatting_line3);
            // Customer and note rows only appear when kotData is supplied; a null customer name or
            // mobile prints as "null".
            if(kotData != null ){
                line += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,"Customer: " +  kotData.getCustomer_name() + " (" + kotData.getCustomer_mobile() + ")");
                if(kotData.getNote() != null){
                    line += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,line,bounds,"Note:" +  kotData.getNote());
                }

            }
            // Adds 70 px of blank space after the last row so the paper feeds past the cutter;
            // printImage7 receives this final height.
            int feedline = 70; // blank space fed after the bill
            line +=feedline;
            try {
                // Printing errors are only logged; the caller still gets 1 as the result.
                fontStyleSelection.printImage7("Hello World",os,imageBitmap,line);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return 1;

    }

    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList,
                               List<OrderTypeSummary> orderTypeSummaryList,
                               List<CategoryWiseSummary> categoryWiseSummaries,
                               OutputStream outputStream, int print_support, String fromDate, String toDate) {
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Initialize a new Rect object
        Rect bounds = new Rect();
        //preparing receipt size on the fly
        int size = order_list.size();
        // Each order takes one row in the bill summary, so its height grows with the order count.
        int size1 = size * 50;
        int size2 = finalItemwiseReportList.size();
        int size3 = size2 * 50;
        int size4 = paymentList.size();
        int size5 = size4 * 50;
        int size6 = orderTypeSummaryList.size();
        int size7 = size6 * 50;
        int size8 = categoryWiseSummaries.size();
        int size9 = size8 * 50;
        // Bitmap height is estimated before drawing: 50 pixels per row of each list plus 1400 for
        // headers, separators and footer. For example, 10 orders, 20 items, 3 payments, 2 order
        // types and 4 categories give 500 + 1000 + 150 + 100 + 200 + 1400 = 3350. Any new section
        // or taller line spacing has to fit inside this budget, or drawing runs past the bottom of
        // the bitmap.
        int final_size = size1 + size3 + size5 + size7 + size9 + 1400;

        // The width is fixed at 400 pixels for two-inch paper. Every column x offset used below
        // (160, 210, 270, 290, 310, 320) has to stay under this.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every printed line moves y down by this amount. The 50-per-row height estimate assumes
        // it stays at or below 50.
        int line_spacing = SharedPref.read("line_spacing", 30);

        // Declare a new Canvas object
        Canvas canvas = new Canvas(imageBitmap);
        try {
            // Define a new brush
            Paint paint = new Paint();
            // Set brush color to black
            paint.setColor(Color.BLACK);
            // Initial starting point
            int x = 0, y = line_spacing;
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);
            x = canvas.getWidth() / 2;

            // The mode byte is written before the empty check, so even an empty report sends this
            // command. Both fields point to the same stream, so the bytes go out twice.
            byte[] printformat = new byte[]{0x1B, 0x21, 3};
            os.write(printformat);
            os1.write(printformat);

            // An empty order list prints nothing more and still returns 1, the same value as a
            // full print. Callers cannot tell the two cases apart by the result.
            if (order_list.size() == 0) {
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String store_nameStr = SharedPref.read("store_name", "");
            String addressStr = SharedPref.read("user_line_1", "");
            String phoneStr = SharedPref.read("store_phone", "");
            String emailStr = SharedPref.read("stores_email", "");
            String websiteStr = SharedPref.read("stores_website", "");
            String field1Str = SharedPref.read("field1", "");

            String field2Str = SharedPref.read("field2", "");
            String field3Str = SharedPref.read("field3", "");
            String field4Str = SharedPref.read("field4", "");
            String storeNoteStr = SharedPref.read("stores_note", "");
            // This is used as a String.format pattern for every amount. It has to contain exactly
            // one float conversion, or formatting throws and the outer catch drops the whole
            // print.
            String round_off = SharedPref.read("round_off", "%.1f");
            String _person_name = SharedPref.read("person_name", "");
            String revenueId = SharedPref.read("machine_id", "");

            // store name
            try {
                // The check compares against the literal "null" because the stored preference may
                // hold that text instead of being unset.
                if (!store_nameStr.isEmpty() && !store_nameStr.equals("null")) {
                    // Names longer than 19 characters are split over two lines at character 19.
                    // The second part is not wrapped again, so very long names can run off the
                    // paper.
                    if (store_nameStr.trim().length() <= 19) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr.toUpperCase());
                    } else {
                        y = y + line_spacing;
                        String store_nameStr1 = store_nameStr.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr1.toUpperCase());
                        y = y + line_spacing;
                        String store_nameStr2 = store_nameStr.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_nameStr2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            // address
            try {
                // Addresses of 35 characters or more are split into two lines at a fixed point.
                // Any failure here is swallowed, so the header still prints without the address.
                if (!addressStr.isEmpty() && !addressStr.equals("null")) {
                    if (addressStr.length() < 35) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr);
                    } else {
                        y = y + line_spacing;
                        String addressStr1 = addressStr.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr1);
                        y = y + line_spacing;
                        String addressStr2 = addressStr.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, addressStr2);
                    }
                }
            } catch (Exception e) {
            }
            // phone
            if (phoneStr != null) {
                if (!phoneStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + phoneStr);
                }
            }
            // email
            if (emailStr != null) {
                if (!emailStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + emailStr);
                }
            }
            // website
            if (websiteStr != null) {
                if (!websiteStr.equals("null")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website :" + websiteStr);
                }
            }
            if (field1Str != null) {
                try {
                    if (!field1Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1Str);
                    }
                } catch (Exception e) {
                }
            }
            if (field2Str != null) {
                try {
                    if (!field2Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2Str);
                    }
                } catch (Exception e) {
                }
            }
            if (storeNoteStr != null) {
                try {
                    if (!storeNoteStr.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, storeNoteStr);
                    }
                } catch (Exception e) {
                }
            }

            double total_tax_value = 0.0;
            // The formatted result is discarded, so this call has no effect on the output.
            df2.format(total_tax_value);
            int cnt = 1;
            int cnt1 = 1;
            float total = 0.00f;
            float total_tax = 0.00f;
            float total_discount = 0.00f;
            float total_fullfilled_amount = 0.00f, total_free_amount = 0.00f, total_cancelled_amount = 0.00f, total_pending_amount = 0.00f, total_deleted_amount = 0.00f, order_level_total_calculated_tax = 0.00f;
            // This is read here but only used later, to turn on the per-bill summary section.
            int todays_report = SharedPref.read("todays_report", 0);
            // all report details
            try {
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Printed Report on :" + myUtility.createDateFormate());
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "between : " + fromDate + " to " + toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            // Two iterators are taken over the same list. The first sums totals, and the second is
            // kept unused until the bill summary section walks it again.
            Iterator itr = order_list.iterator();
            Iterator itr_qty_total = order_list.iterator();
            while (itr.hasNext()) {
                tmpos_order order = (tmpos_order) itr.next();
                String special_column = "";
                // Free orders get a two-letter status code and every other state gets one letter.
                // This keeps free and fulfilled orders, which both start with "f", apart in the
                // Sts column.
                if (order.getOrder_state().equals("free")) {
                    special_column = String.valueOf(order.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    special_column = String.valueOf(order.getOrder_state().charAt(0)).toUpperCase();
                }
                String s = String.valueOf(cnt);
                String discount = "";
                // A missing discount counts as "0.0". A non-numeric discount string makes
                // parseFloat throw, which ends the whole print through the outer catch.
                if (order.getDiscount() != null) {
                    discount = order.getDiscount();
                } else {
                    discount = "0.0";
                }
                total_tax = total_tax + order.getOrder_level_total_taxes();
                total_discount = total_discount + (Float.parseFloat(discount));
                order_level_total_calculated_tax = order_level_total_calculated_tax + order.getOrder_level_total_calculated_tax();

                // The state names are matched exactly and are case-sensitive, with "Pending"
                // capitalised unlike the others. An order in any other state is counted in the tax
                // and discount sums but in none of the per-state totals.
                if (order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + order.getOrder_total();
                } else if (order.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + order.getOrder_total();
                }
                // The running total adds fulfilled, pending and deleted amounts only. It leaves
                // out free and cancelled orders, and it is recalculated on every pass.
                total = (total_fullfilled_amount + total_pending_amount + total_deleted_amount);
                cnt++;
            }
            int z_report = SharedPref.read("z_report", 0);
            if (z_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Sales Summary/Z Report Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Printed by:");
                // Values in these summary rows are drawn at x = 300, to the right of their labels
                // on the same line.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, _person_name);
                if (!revenueId.isEmpty()) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Revenue ID:");
                    // Only the last four characters of the machine id are printed. This needs the
                    // id to be at least 4 characters long; a shorter id throws and the outer catch
                    // drops the rest of the receipt.
                    int len = revenueId.length();
                    String RevenueID = revenueId.substring(len - 4);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, RevenueID);
                }

                // The charges-tax row is printed only when the sum is non-zero. Every other
                // summary row is printed even when its value is zero.
                if (order_level_total_calculated_tax != 0) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Charges Tax:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (order_level_total_calculated_tax)));
                }
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Tax:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_tax)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Discount:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_discount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.format(round_off, (total_fullfilled_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_free_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_cancelled_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_pending_amount)));
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_deleted_amount)));
                y = y + line_spacing;
                // Cash in hand is shown as the fulfilled total alone, the same value as the
                // fulfilled row above.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, (String.format(round_off, total_fullfilled_amount)));
                y = y + line_spacing;
                // The bill count is the size of the order list. It includes every state, including
                // free, cancelled and deleted orders.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Total Bills: " + currency);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, y, bounds, String.valueOf(order_list.size()));
            }
            // This flag is stored as a string "1" or "0", while other section flags in this method
            // are stored as ints.
            String SHOW_ORDER_SUMMARY = SharedPref.read("show_order_summary", "0");
            if (SHOW_ORDER_SUMMARY.equals("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Order Type Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Order Type      Order      Net Sale     Gross Sale");
                Iterator itr_order_summary = orderTypeSummaryList.iterator();
                while (itr_order_summary.hasNext()) {
                    OrderTypeSummary orderTypeSummary = (OrderTypeSummary) itr_order_summary.next();
                    y = y + line_spacing;
                    double netsale = orderTypeSummary.getOrder_total();
                    double order_charges = orderTypeSummary.getOrder_level_total_charges();
                    double order_taxes = orderTypeSummary.getOrder_level_total_taxes();
                    // Gross sale is net sale plus order-level charges plus taxes. For example, 100
                    // + 5 + 18 = 123.
                    double gross_sale = netsale + order_charges + order_taxes;
                    String order_type = "";
                    // Billing type codes 0 to 9 map to channel labels. Any other code prints a
                    // blank label, but its count and amounts are still shown.
                    if (orderTypeSummary.getBilling_type() == 0) {
                        order_type = "Quick Bill";
                    } else if (orderTypeSummary.getBilling_type() == 1) {
                        order_type = "Dine In";
                    } else if (orderTypeSummary.getBilling_type() == 2) {
                        order_type = "Pickup";
                    } else if (orderTypeSummary.getBilling_type() == 3) {
                        order_type = "Delivery";
                    } else if (orderTypeSummary.getBilling_type() == 4) {
                        order_type = "Zomato";
                    } else if (orderTypeSummary.getBilling_type() == 5) {
                        order_type = "Swiggy";
                    } else if (orderTypeSummary.getBilling_type() == 6) {
                        order_type = "Uber Eats";
                    } else if (orderTypeSummary.getBilling_type() == 7) {
                        order_type = "Dunzo";
                    } else if (orderTypeSummary.getBilling_type() == 8) {
                        order_type = "Digital Order";
                    } else if (orderTypeSummary.getBilling_type() == 9) {
                        order_type = "DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, order_type.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 160, y, bounds, String.valueOf(orderTypeSummary.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, y, bounds, String.format(round_off, orderTypeSummary.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, y, bounds, String.format(round_off, gross_sale));
                }
            }
            // Unlike the other sections, the payment section defaults to on (1) when the
            // preference has never been set.
            int payment_report_on = SharedPref.read("payment_report", 1);
            if (payment_report_on == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Payment Type Summary");
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "( For fulfilled orders only )");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Payment                                Count  Amount");
                Iterator itr_payment = paymentList.iterator();
                while (itr_payment.hasNext()) {
                    tmpos_order_payment tmpos_order_payment = (tmpos_order_payment) itr_payment.next();
                    String payment_nameStr = tmpos_order_payment.getPayment_option();
                    // Names up to 33 characters are padded to 33 and then trimmed again before
                    // drawing, so the padding has no effect on the printout. Column position comes
                    // from the x offsets alone.
                    if (payment_nameStr.length() <= 33) {
                        payment_nameStr = payment_nameStr.trim();
                        int size13 = 33 - payment_nameStr.length();
                        for (int j = 0; j < size13; j++) {
                            payment_nameStr = payment_nameStr + " ";
                        }
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_nameStr.trim());
                        // The count column prints the payment record's id field.
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_payment.getId()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_payment.getAmount()).trim());
                    } else {
                        // Longer payment names show their first 33 characters on the row with the
                        // figures. The remainder goes on the next line with no further wrapping.
                        String payment_mode = payment_nameStr.substring(0, 33);
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_mode.trim());

                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_payment.getId()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_payment.getAmount()).trim());

                        payment_mode = payment_nameStr.substring(33);
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, payment_mode.trim());
                    }
                }
            }
            if (todays_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill Summary");
                y = y + line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, y, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");

                // This walks the second iterator over the order list. It has not been advanced
                // yet, so every order is listed from the start.
                while (itr_qty_total.hasNext()) {
                    tmpos_order order_payment = (tmpos_order) itr_qty_total.next();
                    String special_column = "";
                    if (order_payment.getOrder_state().equals("free")) {
                        special_column = String.valueOf(order_payment.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        special_column = String.valueOf(order_payment.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String s1 = String.valueOf(cnt1);
                    String discount = "";
                    if (order_payment.getDiscount() != null) {
                        discount = order_payment.getDiscount();
                    } else {
                        discount = "0.0";
                    }
                    y = y + line_spacing;
                    String str;
                    // The payment label is cut to its first four characters so it fits the narrow
                    // Paid column at x = 320. A null payment string throws here.
                    if (order_payment.getPayment().length() > 4) {
                        str = order_payment.getPayment().substring(0, 4);
                    } else {
                        str = order_payment.getPayment();
                    }

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, String.valueOf(s1 + ") " + order_payment.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 90, y, bounds, String.valueOf(order_payment.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, y, bounds, String.format(round_off, order_payment.getOrder_level_total_taxes()));
                    // The discount is printed as the raw stored string, not through the round_off
                    // pattern.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, y, bounds, discount);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, y, bounds, String.format(round_off, order_payment.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, y, bounds, special_column);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, y, bounds, str);
                    cnt1++;
                }
            }
            String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
            if (SHOW_CATEGORY_REPORT.equals("1")) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Category Summary");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Category                         Qty  Amount");
                Iterator itr1 = categoryWiseSummaries.iterator();
                while (itr1.hasNext()) {
                    // category wise code here
                    CategoryWiseSummary categoryWiseSummary = (CategoryWiseSummary) itr1.next();
                    // Category titles are neither wrapped nor cut, so long titles can overlap the
                    // quantity column at x = 240.
                    String cate_name = categoryWiseSummary.getTitle();

                    y = y + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, cate_name.trim());

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, y, bounds, String.valueOf(categoryWiseSummary.getQty()).trim());
                    // The category amount is printed with String.valueOf, not round_off, so it may
                    // show more decimals than the other sections.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.valueOf(categoryWiseSummary.getAmount()).trim());
                }
            }
            int sold_item_report = SharedPref.read("sold_item_report", 0);
            if (sold_item_report == 1) {
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Sold Items Summary");

                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "( For fulfilled and free orders only )");
                y = y + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Item Name                                 Qty     Amount");
                Iterator itr1 = finalItemwiseReportList.iterator();
                while (itr1.hasNext()) {
                    tmpos_order_child tmpos_order_child = (tmpos_order_child) itr1.next();
                    String item_name = tmpos_order_child.getTitle();
                    // Item names are wrapped in chunks of 30 characters over at most three lines.
                    // The first chunk gets a trailing hyphen and shares its line with the quantity
                    // and amount. Any text past 90 characters stays on the third line without
                    // further cutting.
                    if (item_name.length() <= 30) {
                        item_name = item_name.trim();
                        int size13 = 30 - item_name.length();
                        for (int j = 0; j < size13; j++) {
                            item_name = item_name + " ";
                        }
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_child.getTotal()).trim());
                    } else {
                        String item_name1 = item_name.substring(0, 30);
                        item_name1 = item_name1 + "-";
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, y, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, y, bounds, String.format(round_off, tmpos_order_child.getTotal()).trim());
                        item_name = item_name.substring(30);
                        if (item_name.length() <= 30) {
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name.trim());
                        } else {
                            String item_name2 = item_name.substring(0, 30);
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name2.trim());

                            // The third line takes everything after character 60 of the original
                            // name.
                            String item_name22 = item_name.substring(30);
                            y = y + line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y, bounds, item_name22.trim());
                        }
                    }
                }
            }
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            if (field3Str != null) {
                try {
                    if (!field3Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3Str);
                    }
                } catch (Exception e) {

                }
            }
            if (field4Str != null) {
                try {
                    if (!field4Str.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4Str);
                    }
                } catch (Exception e) {
                }
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
            y = y + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Powered By TMBill (V.10.6.96)");

            // Now print prepared image to printer
            try {
                // The bitmap is sent with the final y plus a 50-pixel margin, so only the drawn
                // part is printed, not the whole estimated height. An IOException here is logged,
                // and the cut command below is still sent.
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, y + 50);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut run only when the earlier steps have not thrown. Any exception in
            // the main block skips it, and the method still returns 1.
            fontStyleSelection.feedCutBluetooth(os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public int printAllReports(Context context,
                               MposRepository mposRepository,
                               List<CategoryWiseSummary> summaryList,
                               OutputStream outputStream, int print_type) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        MyUtility myUtility;
        Rect rect = new Rect();
        int size = summaryList.size();
        // The bitmap height grows 50 px per category row on top of a fixed 1400 px for the header
        // and footer. For example, 10 categories give 10*50+1400 = 1900 px. A title over 33
        // characters takes two lines, so this sizing only approximates the height actually drawn.
        int final_size = (size * 50) + 1400;

        Bitmap imageBitmap = null;
        // The canvas is 400 px wide, so centred text uses xPos = 400/2 = 200.
        int width = 400;
        int height = final_size;

        imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Every printed line moves yPos down by this configured spacing, which defaults to 30 px.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = null;
        canvas = new Canvas(imageBitmap);
        Paint paint = null;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25); // Normal font
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        String store_name = "";
        String round_off = "";
        String round_off_format = "";
        FontStyleSelection fontStyleSelection = null;
        try {
            // These format bytes are written before the empty-list check, so they reach the
            // printer even when nothing else is printed.
            byte[] printformat = {27, 33, 0x3};
            this.os.write(printformat);
            this.os1.write(printformat);


            // With no categories the method returns 1 without drawing, printing the image or
            // cutting.
            if (summaryList.size() == 0) {
                return 1;
            }

            fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            SharedPref.read("user_line_1", "");
            SharedPref.read("store_phone", "");
            SharedPref.read("stores_email", "");
            SharedPref.read("stores_website", "");
            SharedPref.read("field1", "");
            SharedPref.read("field2", "");
            SharedPref.read("field3", "");
            SharedPref.read("field4", "");
            SharedPref.read("stores_note", "");

            // The stored round_off setting is reduced to one of two formats. Any value containing
            // "2" or "3" becomes "%.2f" and anything else becomes "%.1f". For example, "%.3f"
            // prints amounts as "%.2f", and "%.0f" prints them as "%.1f".
            round_off = SharedPref.read("round_off", "%.1f");
            round_off_format = SharedPref.read("round_off", "%.1f");

            if (round_off.contains("3") || round_off.contains("2")) // is it %.2f or %.3f  check for the 3 or 2  eg: %.3f contains 3 so set it to default %.2f
            {
                round_off_format = "%.2f";
                round_off = "%.2f";

            } else {
                round_off_format = "%.1f";
                round_off = "%.1f";
            }


            // Any exception while drawing the store name is ignored so the rest of the report
            // still prints.
            try {
                // The store name is skipped when it is empty or holds the literal text "null".
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    // A trimmed name of up to 19 characters fits one bold line. A longer name is
                    // split at character 19, so a 25-character name prints as 19 characters and
                    // then 6.
                    if (store_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name.toUpperCase());
                    } else {
                        yPos = yPos + line_spacing;
                        String store_name_line_1 = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        String store_name_line_2 = store_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_2.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on:");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + myUtility.getDateTime());
            } catch (Exception e) {

            }

            //category report
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Category Summary");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "Category                          Sold Items  Amount");
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            // Each row prints the title at the left, the quantity at x = 240 and the amount at x =
            // 310, matching the header columns.
            for (CategoryWiseSummary tmposOrderPayment : summaryList) {

                String title = tmposOrderPayment.getTitle();
                // Titles of up to 33 characters fit on one line. Longer titles put their first 33
                // characters on the row with the quantity and amount, and the remainder goes on
                // the next line by itself.
                if (title.length() <= 33) {

                    String normalText = title.trim();
                    int padding = 33 - normalText.length();
                    for (int i = 0; i < padding; i++) {
                        normalText += " ";

                    }

                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(normalText.trim()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, rect, String.valueOf(tmposOrderPayment.getQty()).trim());
                    // The amount uses the normalised round_off_format, so it always has one or two
                    // decimals.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, rect, String.valueOf(String.format(round_off_format, tmposOrderPayment.getAmount())).trim());

                } else {

                    String title_line_1 = title.substring(0, 33);
                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(title_line_1.trim()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, rect, String.valueOf(tmposOrderPayment.getQty()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, rect, String.valueOf(String.format(round_off_format, tmposOrderPayment.getAmount())).trim());
                    String title_line_2 = title.substring(33);
                    yPos += line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(title_line_2.trim()));
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            yPos += line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            // The 50 px margin is added after the last line, and this final yPos is passed with
            // the bitmap to printImage7.
            yPos += 50;

            try {
                fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut run only after the image has been sent.
            fontStyleSelection.feedCutBluetooth(this.os);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;

    }


    @Override
    public int printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentListFilter, OutputStream outputStream, int print_type) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        MyUtility myUtility;
        Rect rect = new Rect();
        int size = finalduepaymentListFilter.size();
        // The due report reserves 50 px per entry plus a fixed 1200 px. For example, 4 dues give
        // 4*50+1200 = 1400 px.
        int final_size = (size * 50) + 1200;

        Bitmap imageBitmap = null;
        int width = 400;
        int height = final_size;

        imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = null;
        canvas = new Canvas(imageBitmap);
        Paint paint = null;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25); // Normal font
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        String store_name = "";
        String user_id = "";
        String store_mobile = "";
        String stores_email = "";
        String stores_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String field5 = "";
        String note = "";
        String round_off = "";
        // banner
        try {
            byte[] printformat = {27, 33, 0x3};
            this.os.write(printformat);
            this.os1.write(printformat);


            // An empty due list returns 1 after the format bytes, with nothing drawn, printed or
            // cut.
            if (finalduepaymentListFilter.size() == 0) {
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            user_id = SharedPref.read("user_line_1", "");
            store_mobile = SharedPref.read("store_phone", "");
            stores_email = SharedPref.read("stores_email", "");
            stores_website = SharedPref.read("stores_website", "");
            field1 = SharedPref.read("field1", "");
            field2 = SharedPref.read("field2", "");
            field3 = SharedPref.read("field3", "");
            field4 = SharedPref.read("field4", "");
            field5 = SharedPref.read("field5", "");
            note = SharedPref.read("stores_note", "");
            // Unlike the category report, this round_off value is used exactly as stored for every
            // amount and for the total.
            round_off = SharedPref.read("round_off", "%.1f");

            try {
                // This report draws the store name without the empty or "null" check, and a name
                // of more than 19 characters wraps onto a second line.
                if (store_name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name.toUpperCase());
                } else {
                    yPos = yPos + line_spacing;
                    String store_name_line_1 = store_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_1.toUpperCase());
                    yPos = yPos + line_spacing;
                    String store_name_line_2 = store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "" + store_name_line_2.toUpperCase());
                }
            } catch (Exception e) {

            }

            try {
                // A user line shorter than 35 characters prints on one line. Otherwise the first
                // 35 characters print, followed by a second line starting at index 36. A failure
                // there is caught, so the header continues.
                if (user_id.length() < 35) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_id);
                } else {
                    yPos = yPos + line_spacing;
                    try {
                        String address_line = user_id.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_line);
                        yPos = yPos + line_spacing;
                        address_line = user_id.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_line);
                    } catch (Exception e) {

                    }

                }
            } catch (Exception e) {

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_mobile);
            // Optional header fields are skipped when they are null or hold the literal text
            // "null". An empty value still uses a line.
            if (stores_email != null) {
                if (!stores_email.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
            }
            if (stores_website != null) {
                if (!stores_website.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                }
            }
            try {

                if (field1 != null) {
                    if (!field1.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + field1);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {

            }
            try {
                if (note != null) {
                    if (!note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + note);
                    }
                }
            } catch (Exception e) {

            }
            yPos = yPos + line_spacing;
            // This stamps the report with the current date and time from MyUtility.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + "DUE PAYMENT REPORT");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            // The column headers line up with the row positions used below: customer at the left,
            // due amount at x = 180 and order ID at x = 290.
            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, rect, "Customer             Due Amount               Order ID");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");
            // n starts at 1 and is incremented once per entry, so n - 1 is the number of dues
            // printed.
            int n = 1;
            // The total is accumulated as a float and formatted with round_off only when printed.
            float total_due = 0;

            for (tmpos_due_payments itemVModel : finalduepaymentListFilter) {
                yPos = yPos + line_spacing;

                // The customer column shows the customer's mobile number.
                canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, rect, String.valueOf(itemVModel.getCust_mobile()));

                canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, rect, String.format(round_off, itemVModel.getDue_amount()));
                canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, rect, itemVModel.getOrder_id());
                total_due = total_due + itemVModel.getDue_amount();
                n++;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            // The summary line combines the due count, the currency prefix and the formatted
            // total, for example "Total dues count -3 Amount - 150.0".
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "" + "Due Info :   Total dues count -" + String.valueOf(n - 1) + " Amount -" + currency + " " + String.format(round_off, total_due));
            //FOOTER


            try {
                // field3 is skipped when it is empty or "null". Any exception while printing it is
                // caught so the footer continues.
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "" + field3);
                    }
                }
            } catch (Exception ex) {

            }

            // field4 and field5 follow the same null and "null" rule as the header fields. Each is
            // wrapped so a failure skips only that line.
            try {
                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }


            try {
                try {
                    if (field5 != null) {
                        if (!field5.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field5);
                        }
                    }
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            yPos += line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, rect, "------------------------------------------------");

            // The 50 px bottom margin is added before the final yPos is passed to printImage7.
            yPos += 50;
            try {
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetooth(os);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;


    }

    /*
     *  Renders the start/close day or shift-wise report onto a bitmap and prints it
     * */

    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list,
                                              OutputStream outputStream, String fromdate, String uptodate,
                                              String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        final Rect shift_bounds = new Rect();

        int size = order_list.size();
        // Bitmap height grows by 50 pixels per order plus 1200 pixels for the header and totals.
        // For example, 10 orders give a 1700 pixel tall bitmap. If the report grows, keep this
        // budget above the final yCor, or lower rows fall off the bitmap.
        int final_size = (size * 50) + 1200;
        Bitmap gb = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Vertical step between printed rows, read from preferences with a default of 30. Every
        // row advances yCor by this amount, so it sets how many rows fit in the bitmap height
        // above.
        int value = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(gb);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yCor = value;

        FontStyleSelection fontStyleSelection;
        MyUtility myUtility;
        String store_name, user_line_1, store_phone, stores_email, store_website, field1, field2, field3, field4, store_note;
        String round_off_value;
        try {
            // ESC ! n : select print mode
            byte[] printformat = {27, 33, 3};
            os.write(printformat);
            os1.write(printformat);
            // An empty order list returns right after the print mode is sent, so nothing is drawn
            // or fed. The result is 1 on every path through this method, so callers cannot tell an
            // empty list from a printed report.
            if (order_list.size() == 0) {
                return 1;
            }
            fontStyleSelection = new FontStyleSelection();
            myUtility = new MyUtility();
            store_name = SharedPref.read("store_name", "");
            user_line_1 = SharedPref.read("user_line_1", "");
            store_phone = SharedPref.read("store_phone", "");
            stores_email = SharedPref.read("stores_email", "");
            store_website = SharedPref.read("stores_website", "");
            field1 = SharedPref.read("field1", "");
            field2 = SharedPref.read("field2", "");
            field3 = SharedPref.read("field3", "");
            field4 = SharedPref.read("field4", "");
            store_note = SharedPref.read("stores_note", "");
            // Format pattern used for every money and tax figure. With the default "%.1f", 12.345
            // prints as "12.3".
            round_off_value = SharedPref.read("round_off", "%.1f");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            // Names of up to 19 characters after trimming print on one bold line. Longer names are
            // split at character 19, and the remainder goes on a second line. The untrimmed name
            // is what gets cut.
            if (store_name.trim().length() <= 19) {
                yCor = yCor + value;
                String store_name_upper_case = store_name.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_upper_case);

            } else {
                yCor = yCor + value;
                String store_name_first_line = store_name.substring(0, 19);
                String store_name_first_line_upper_case = store_name_first_line.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_first_line_upper_case);

                yCor = yCor + value;
                store_name_first_line = store_name.substring(19);
                String store_name_second_line_upper_case = store_name_first_line.toUpperCase();
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yCor, store_name_second_line_upper_case);

            }
        } catch (Exception ex) {

        }

        try {
            // Lines shorter than 35 characters print whole. Otherwise the first 35 characters
            // print on one line and the text from index 36 on prints on the next. An exception
            // from either substring is swallowed, and the header keeps going.
            if (user_line_1.length() < 35) {
                yCor = yCor + value;
                String user_line_1_first_line = user_line_1;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

            } else {
                yCor = yCor + value;
                String user_line_1_first_line = user_line_1.substring(0, 35);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

                yCor = yCor + value;
                user_line_1_first_line = user_line_1.substring(36);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, user_line_1_first_line);

            }
        } catch (Exception ex) {

        }
        yCor = yCor + value;
        try {
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Contact No : " + store_phone);

            if (stores_email != null) {
                // Preferences may hold the literal text "null" for unset fields. That text is
                // treated the same as a real null, so the row is skipped.
                if (!stores_email.equals("null")) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Email : " + stores_email);
                }
            }

            if (store_website != null) {
                if (!store_website.equals("null")) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, "Website :" + store_website);
                }
            }
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field1);
                    }
                } catch (Exception ex) {

                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field2);
                    }
                } catch (Exception ex) {

                }
            }
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, store_note);
                    }
                } catch (Exception ex) {

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            // Only when this preference is 1 are the date line, report title, column header and
            // one row per order drawn. Otherwise only the totals below are printed, though they
            // are still computed from every order.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                yCor = yCor + value;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                yCor = yCor + value;
                // check_flag 1 selects the start/close day title. Any other value selects the
                // shift-wise title.
                if (check_flag == 1) {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yCor, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yCor, "USER SHIFTWISE REPORT");
                }
                yCor = yCor + value;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
                yCor = yCor + value;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yCor, shift_bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                yCor = yCor + value;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            }
            float total_tax = 0, total_discount = 0, total_fullfilled_amount = 0, total_free_amount = 0, total_cancelled_amount = 0, total_pending_amount = 0, total_deleted_amount = 0, total_sale = 0;
            int count = 1;

            String order_state_first_char, payment, discount;

            double total_tax_value = 0.00;
            df2.format(total_tax_value);
            for (tmpos_order orders : order_list) {

                // A "free" order shows as "FR" so it can be told apart from "fulfilled", which
                // shows as "F". Every other state shows its first letter in upper case. A null or
                // empty state throws here and ends the report with return 1.
                if (orders.getOrder_state().equals("free")) {
                    order_state_first_char = String.valueOf(orders.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state_first_char = String.valueOf(orders.getOrder_state().charAt(0)).toUpperCase();
                }
                // A missing discount counts as "0.0", both in the printed column and in the
                // discount total. A non-numeric discount string makes parseFloat throw, which
                // aborts the report.
                if (orders.getDiscount() != null) {
                    discount = orders.getDiscount();
                } else {
                    discount = "0.0";
                }

                // Payment text is cut to 4 characters so it fits in the last column, which starts
                // at x=320 on the 400 pixel wide bitmap.
                if (orders.getPayment().length() > 4) {
                    payment = orders.getPayment().substring(0, 4);
                } else {
                    payment = orders.getPayment();
                }

                if (todays_report == 1) {
                    yCor = yCor + value;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yCor, shift_bounds, String.valueOf(orders.getBill_number()));
                    // Fixed left edges, in pixels, for each column. They line up with the spacing
                    // of the header text drawn above, so change both together.
                    int x_cor_quantity = 100, x_cor_tax = 120, x_cor_discount = 180, x_cor_order_total = 220, x_cor_state = 290, x_cor_payment = 320;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_quantity, yCor, shift_bounds, String.valueOf(orders.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_tax, yCor, shift_bounds, String.format(round_off_value, orders.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_discount, yCor, shift_bounds, discount);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_order_total, yCor, shift_bounds, String.format(round_off_value, orders.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_state, yCor, shift_bounds, order_state_first_char);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, x_cor_payment, yCor, shift_bounds, payment);
                }
                total_tax = total_tax + orders.getOrder_level_total_taxes();
                total_discount = total_discount + Float.parseFloat(discount);
                // State matching is exact and case-sensitive, including the capital P in
                // "Pending". A state matching none of these still adds to tax and discount but to
                // no amount bucket.
                if (orders.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + orders.getOrder_total();
                } else if (orders.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + orders.getOrder_total();
                }

                total_sale = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                count++;
            }

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));

            yCor = yCor + value;
            // Cash in hand is printed as the fulfilled total alone. Free, cancelled, pending and
            // deleted orders do not count toward it.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field3);
                    }
                } catch (Exception ex) {
                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        yCor = yCor + value;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yCor, field4);
                    }
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }

        try {
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            yCor = yCor + value;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yCor, "Powered By SampleBiz (V.10.6.96)");
            yCor = yCor + value;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yCor, shift_bounds, "------------------------------------------------");
            // Extra 50 pixels of bottom margin, so the print length passed to printImage7 covers
            // the last drawn line.
            yCor = yCor + 50;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
        try {
            try {
                // Only the first yCor rows of the bitmap are passed, so unused space at the bottom
                // of the bitmap is not printed. An IOException here is logged, and the feed and
                // cut below still run.
                fontStyleSelection.printImage7("Hello World", os, gb, yCor);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Feed and cut happen once, after the image is sent, so the full report ends up on a
            // single slip.
            fontStyleSelection.feedCutBluetooth(os);
            return 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;
    }






/**
 * Renders an item-wise report onto a 400 px wide bitmap, sends it to the output stream, then feeds
 * and cuts. It returns 1 on every path, including an empty list and any caught exception, so the
 * result does not signal success. The fullfilled_total and print_support arguments are not read
 * here.
 */
public int printItemwiseReports(Context context, MposRepository mposRepository,List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream,float fullfilled_total,String heading,int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        // Both fields hold the same stream, so whatever is written through os and os1 reaches the
        // same printer.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect bounds = new Rect();

        int itemCount = finalItemwiseReportList.size();
        int line_height = 50;
        int starting_line_height = 1200;
        // The bitmap height is fixed before drawing: 1200 px plus 50 px per item. For example, 10
        // items give 1200 + 500 = 1700 px. Rows actually advance by line_spacing, and long names
        // take two rows, so a large line_spacing or many long names can draw past the bottom of
        // the bitmap.
        int final_size = starting_line_height + (itemCount * line_height);
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);


        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);


        try {

            int line_height_value = line_spacing;
            int x_pos = canvas.getWidth() / 2;
            String space = " ";

            // These bytes are written once through each field, which means twice to the same
            // stream, before the empty-list check. A printer therefore receives them even when
            // nothing else is printed.
            byte[] printformat = new byte[]{0x1B, 0X21, 3};
            this.os.write(printformat);
            os1.write(printformat);

            // An empty list returns here with no header, no image and no cut.
            if (finalItemwiseReportList.size() == 0) {
                return 1;
            }
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            new MyUtility();

        String store_name = SharedPref.read("store_name", "");
        String user_line_1 = SharedPref.read("user_line_1", "");
        String store_phone = SharedPref.read("store_phone", "");
        String stores_email = SharedPref.read("stores_email", "");
        String stores_website = SharedPref.read("stores_website", "");
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String stores_note = SharedPref.read("stores_note", "");
        // The round_off setting is used as a String.format pattern for every amount. With the
        // default "%.1f", 12.345 prints as "12.3". A stored value that is not a valid pattern
        // throws inside the outer try, and the report is abandoned before printing.
        String round_off_value = SharedPref.read("round_off", "%.1f");

        try {


            if (!store_name.isEmpty() && !store_name.equals("null")) {
                // Names of up to 19 characters fit on one bold line. Longer names break at index
                // 19, and the remainder goes on a second line with no length limit.
                if (store_name.trim().length() <= 19) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, store_name.toUpperCase());
                } else {
                    String temp = store_name;
                    String content = "";
                    line_height_value = line_height_value + line_spacing;
                    content = store_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, content.toUpperCase());
                    line_height_value = line_height_value + line_spacing;
                    content = temp.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_pos, line_height_value, content.toUpperCase());
                }
            }
        } catch (Exception e) {

        }


        try {
            if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                // Lines shorter than 35 characters print whole. Otherwise the first 35 characters
                // print, and the second line starts at index 36. A value of exactly 35 characters
                // makes substring(36) throw, and the inner catch then drops the whole line.
                if (user_line_1.length() < 35) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, user_line_1);
                } else {
                    String content = "";
                    line_height_value = line_height_value + line_spacing;
                    content = user_line_1.substring(0,  35);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, content);
                    line_height_value = line_height_value + line_spacing;
                    content = user_line_1.substring(36);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, content);
                }
            }
        } catch (Exception e) {

        }

        // Only the literal text "null" is filtered here. An empty stored value still prints its
        // label, such as "Contact No : ".
        if (store_phone != null && !store_phone.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Contact No : " + store_phone);
        }
        if (stores_email != null && !stores_email.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Email : " + stores_email);
        }
        if (stores_website != null && !stores_website.equals("null")) {
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "Website :" + stores_website);
        }
        try {
            // These blocks skip only the literal text "null". Any exception while drawing one
            // field is swallowed, so the remaining fields still print.
            if (field1 != null && !field1.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field1);
            }
        } catch (Exception e) {

        }

        try {
            if (field2 != null && !field2.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field2);
            }
        } catch (Exception e) {

        }
        try {
            if (stores_note != null && !stores_note.equals("null")) {
                line_height_value = line_height_value + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, stores_note);
            }
        } catch (Exception e) {

        }

        try {
            double total_tax = 0;

            df2.format(total_tax);
            float total_amount = 0;
            float total_qty = 0;

            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x_pos, line_height_value, heading);
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, "( For fulfilled and free orders only )");

            line_height_value = line_height_value + line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Name                                        Qty"+space+space+space+space+space+"Amount");
            line_height_value = line_height_value + line_spacing;


            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            int item_max_limit=30;


            // Quantity and amount totals include every item, whatever its name length.
            for (tmpos_order_child item : finalItemwiseReportList) {

                String item_name = item.getTitle();
                total_qty =total_qty+item.getQuantity();
                total_amount=total_amount+item.getTotal();

                // Names of up to 30 characters take one row. Longer names take two: the first 30
                // characters plus a hyphen, then the rest with no length limit.
                if (item_name.length() <= item_max_limit) {
                    String aligned_item_name = item_name.trim();
                    for (int counter_tmp = aligned_item_name.length(); counter_tmp < item_max_limit; counter_tmp++) {
                        aligned_item_name = aligned_item_name + space;
                    }

                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, aligned_item_name.trim());
                    // The quantity column starts at x = 270 and the amount column at x = 310 on
                    // the 400 px canvas. A long quantity string can run into the amount.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, line_height_value, bounds, String.valueOf(item.getQuantity()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, line_height_value, bounds, String.format(round_off_value,  item.getTotal()).trim());
                } else {
                    // long names are split: first part with a hyphen next to the amounts, the rest on the next line
                    String first_part = item_name.substring(0, item_max_limit) + "-";
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, first_part.trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, line_height_value, bounds, String.valueOf(item.getQuantity()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, line_height_value, bounds, String.format(round_off_value,  item.getTotal()).trim());

                    // The rest of the name gets its own row with no quantity or amount. The amount
                    // appears only on the first row.
                    String rest_part = item_name.substring(item_max_limit);
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, line_height_value, bounds, rest_part.trim());
                }

            }


            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;

            // total_qty is a float, so whole quantities print with a decimal, for example "5.0".
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Total all item quantity:" + String.valueOf(total_qty));
            line_height_value = line_height_value + line_spacing;


            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "Total of all items:" + currency +
                    " " + String.format(round_off_value, total_amount));






            try {
                if (field3 != null && !field3.equals("null")) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field3);
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    line_height_value = line_height_value + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, line_height_value, field4);
                }
            } catch (Exception e) {

            }
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x_pos, line_height_value, "Powered By TMBill (V.10.6.96)");
            line_height_value = line_height_value + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, line_height_value, bounds, "------------------------------------------------");
            // The extra 50 px leaves blank space below the last divider. This value is passed as
            // the height of the image to print, so only the bitmap area up to this point is sent.
            line_height_value = line_height_value + 50;

            try {
                // The bitmap is printed only through os. An IOException here is logged, and the
                // feed-and-cut below is still attempted.
                fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, line_height_value);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                fontStyleSelection.feedCutBluetooth(this.os);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    } catch(Exception ex)  {
        ex.printStackTrace();
    }



    return  1;
}

    @Override
    public int writeAdvanceBillingPrint(Context context,
                                    MposRepository mposRepository1,
                                    ArrayList<tmpos_kot_items> kot_items_list,
                                    OutputStream outputStream,
                                    String discount_type,
                                    float discount_rate,
                                    int flag,
                                    String action_string,
                                    float Order_subtotal,
                                    float Order_total,
                                    float Order_Tax,
                                    String Order_Discount,
                                    int tax_discount_method,
                                    String all_charge_string,
                                        int print_support){
        this.mposRepository = mposRepository1;
        this.os = outputStream;
        this.os1 = outputStream;
        currency = SharedPref.read("currency", null);


        String logo_image = SharedPref.read("logo_image",null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String dining = action_string;
        String bol_lang =  SharedPref.read("both_lang","0");
        String table_Name = SharedPref.read("table_name", "");
        String tableID = SharedPref.read("table_id", "");
        String storeName = SharedPref.read("store_name", "");
        String storeAddress = SharedPref.read("user_line_1", "");
        String userName = SharedPref.read("username", "");
        String storePhone = SharedPref.read("store_phone", "");
        String store_email = SharedPref.read("stores_email","");
        String store_website =SharedPref.read("stores_website","");
        String field_1 =SharedPref.read("field1","");
        String field_2 =SharedPref.read("field2","");
        String field_3 =SharedPref.read("field3","");
        String field_4 =SharedPref.read("field4","");
        String field_5 =SharedPref.read("field5","");
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upiID = SharedPref.read("upi_id", null);
        String show_upi =   SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String round_off_item_seq = "1";
        String show_order_id = SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq_number = SharedPref.read("item_seq", "0");

        Rect bounds = new Rect();

        int size = kot_items_list.size();
        int size_p = size * 50;
        int final_size = 0;
        if(show_upi.equals("1")) {
              final_size = size_p + 2000;
        }else{
            final_size = size_p + 1500;
        }

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x_position = canvas.getWidth() / 2;
        int y_position = line_spacing;


        if (kot_items_list.size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            //image settings*******************************************************************************************************************************************
            try {
                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                                myBitmap, 200, 200, true);
                        canvas.drawBitmap(resizedBitmap, 100, y_position, null);
                        y_position = y_position + 250;
                    }
                }
            } catch (Exception ex) {

            }
            if (flag == 1) {
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position,y_position,"Customer Copy");

            }

            //brand name
            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");

                if(show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")){
                    if(brand_name.trim().length() <= 19){

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,brand_name.toUpperCase());

                    }else{
                        y_position = y_position + line_spacing;
                        int start = 0, end = 19;
                        String band_name = brand_name.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,band_name.toUpperCase());

                        y_position = y_position + line_spacing;
                        start = 19;
                        brand_name = brand_name.substring(start);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,brand_name.toUpperCase());
                    }
                }
            }catch (Exception ex){

            }
            //storename
            try {


                if (SharedPref.read("show_store_name", 0) == 1  && !storeName.isEmpty() && !storeName.equals("null")) {


                    if (storeName.trim().length() <= 19) {

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,storeName.toUpperCase());

                    } else {
                        int start = 0, end = 19;
                        y_position = y_position + line_spacing;
                        String store_name = storeName;
                        // the store name keeps only its first 19 characters from here on
                        storeName = storeName.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,storeName.toUpperCase());
                        y_position = y_position + line_spacing;
                        store_name = store_name.substring(start+19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,store_name.toUpperCase());
                    }
                }
            }catch (Exception ex){

            }




            //alternative outlet name
            try {

                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");

                if(show_brand_alternat_name.equalsIgnoreCase("1") && alternative_store_name != null && !alternative_store_name.isEmpty()){
                    if(alternative_store_name.trim().length() <= 19){

                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name.toUpperCase());

                    }else{
                        y_position = y_position + line_spacing;
                        int start = 0, end = 19;
                        String alternative_store_name1 = alternative_store_name.substring(start, end);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name1.toUpperCase());

                        y_position = y_position + line_spacing;
                        start = 19;
                        alternative_store_name = alternative_store_name.substring(start);
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_position, y_position,alternative_store_name.toUpperCase());
                    }
                }


            }catch (Exception ex){
                ex.printStackTrace();
            }
            // address
            try {
                if (!storeAddress.isEmpty() && !storeAddress.equals("null")) {
                    if (storeAddress.length() < 35) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,storeAddress);

                    } else {
                        y_position = y_position + line_spacing;
                        String store_add = storeAddress.substring(0,35);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_add);
                        y_position = y_position + line_spacing;
                        store_add = storeAddress.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_add);
                    }
                }
            }catch (Exception ex){

            }

            //Store Note
            if(store_note != null) {
                try {
                    if(!store_note.equals("null")){
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,store_note);
                    }
                }catch (Exception ex){

                }
            }
            //custom field start
            if(field_1 != null) {
                if (!field_1.isEmpty() && !field_1.equals("null")) {
                    try{
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_1);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_2 != null) {
                if (!field_2.isEmpty() && !field_2.equals("null")) {
                    try {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_2);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_3 != null) {
                if (!field_3.isEmpty() && !field_3.equals("null")) {
                    try{
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_3);

                    }catch (Exception ex){

                    }
                }
            }
            if(field_4 != null) {
                if (!field_4.isEmpty() && !field_4.equals("null")) {
                    try {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,field_4);

                    }catch (Exception ex){

                    }
                }
            }
            //custom field end
            //FSSAI Start
            if(field_5 != null) {
                try {
                    if(!field_5.equals("null")) {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"FSSAI No "+ field_5);

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            //FSSAI End
            //cont no, email and website
            if (storePhone != null && !storePhone.equals("null")) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Contact No : " + storePhone);

            }
            if (store_email != null && !store_email.equals("null")) {
                y_position = y_position + line_spacing;

                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Email : " + store_email);



            }
            if (store_website != null && !store_website.equals("null")) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position,"Website : " + store_website);


            }
            //order date and order  D & T
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position, y_position, dining);



            String tableId = tableID;
            String orderId = mposRepository.getBillNumber(1, Integer.parseInt(tableId));
            tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(orderId);
            if (!orderId.equals("0")&&!orderId.isEmpty()) {
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,x_position, y_position, "Bill No  : " + String.valueOf(tmpos_order2.getBill_number()));

                if (show_order_id.equalsIgnoreCase("1")) {
                    y_position = y_position + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x_position, y_position, "Order Id : " + orderId);


                }

            }
            //table and user
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");

            if (table_Name.length() > 5) {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"Table :" + table_Name);

                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"User  :" + userName);

            } else {
                y_position = y_position + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,"Table :" + table_Name + "       User :" + userName);


            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");



            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"Item                               Qty      Rate  " +
                    "  Total ");

            if(bol_lang.equalsIgnoreCase("1")){
                y_position = y_position + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");


            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");

            Iterator<tmpos_kot_items> kotIterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> tempVItemIterator = kot_items_list.iterator();
            double Item_total = 0;
            double taxTotal = 0;

            tmpos_kot_items itemVModel1;
            tmpos_kot_items itemVModel11 = tempVItemIterator.next();
            int taxMethodFlag = itemVModel11.getItem_tax_method();//0-exc,1-inc
            int is_dividable = itemVModel11.getItem_is_devidable();
            float tax_per = itemVModel11.getItem_tax_per();
            itemVModel11.getTax_discount_method();
            itemVModel11.getItem_tax_name();

            float itemCount = 0;
            int count = 1;
            while (kotIterator.hasNext()){
                String item_count = String.valueOf(count);
                itemVModel1 = kotIterator.next();
                int item_dis_status = itemVModel1.getDisc_available();
                int item_Dis_Type = itemVModel1.getDiscount_type();
                itemVModel1.getDiscount_name();
                double discounted_price = itemVModel1.getDiscounted_price();
                double dis_rate = itemVModel1.getDiscount_rate();
                tmpos_orderchild_charges charge_obj =  itemVModel1.getTmpos_orderchild_charges();
                float itemQty = itemVModel1.getQuantity();
                double item_total2 = itemVModel1.getItem_price() * itemQty;
                double item_tax_value = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                itemCount = itemCount + itemVModel1.getQuantity();
                Item_total = Item_total + item_total2;
                taxTotal = taxTotal + item_tax_value;
                String item_name2;
                if(item_seq_number.equalsIgnoreCase(round_off_item_seq)) {
                    item_name2 = itemVModel1.getItem_name();
                }else{
                    item_name2 = item_count+"."+itemVModel1.getItem_name();
                }
                String item_name = item_name2;
                Log.d("dylen", String.valueOf(item_name.length()));

                if (item_name.length() <=19) {
                    String item_name1 = item_name.trim();
                    int extra_spaces = 19 -item_name1.length();
                    for(int i=0;i<extra_spaces;i++){
                        item_name1 = item_name1 +" ";
                    }
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,item_name1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,220, y_position,bounds,String.valueOf(itemVModel1.getQuantity()));
                    if(item_dis_status == 1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getSale_price()));


                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()));


                    }


                    canvasFormatting.textNormalTwentyLeft(paint,canvas,320, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()*itemVModel1.getQuantity()));
                   if(item_dis_status == 1) {
                       String dis_print;
                       if(item_Dis_Type == 1) {
                           if (dis_rate > 0) {
                               dis_print =  "Discount::("+dis_rate+"%)";
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                           }
                       }else{
                           if (dis_rate > 0) {
                               dis_print =  "Discount::("+dis_rate+")";
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                           }
                       }
                   }

                   if(charge_obj != null){

                       y_position = y_position + line_spacing;
                       String charge_title = charge_obj.getCharge_title();
                       double charge_amount = charge_obj.getCharge_amount();
                       String charge_print = charge_title+"-"+charge_amount*itemVModel1.getQuantity();
                       canvasFormatting.textNormalEighteenLeft(paint,canvas, y_position,bounds,charge_print.trim());

                   }

                } else {
                    int startIndex = 0, endIndex = 19;
                    String str = item_name;
                    String substring = item_name.substring(startIndex, endIndex);
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, substring.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,220, y_position,bounds,String.valueOf(itemVModel1.getQuantity()));
                    if(item_dis_status == 1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getSale_price()));


                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,260, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()));


                    }
                     canvasFormatting.textNormalTwentyLeft(paint,canvas,320, y_position,bounds,String.format(round_off_value,itemVModel1.getItem_price()*itemVModel1.getQuantity()));


                    if (str.length() >= 58) {
                        String substring1 = str.substring(endIndex, 58);
                        y_position = y_position + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, substring1.trim());


                       if (str.length() <= 78) {
                           startIndex = 58;
                           String item_name11 = str.substring(startIndex);

                           y_position = y_position + line_spacing;
                           canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, item_name11.trim());

                       }else{

                           if(str.length() >= 90) {
                               startIndex = 58;
                               endIndex = 90;
                               String new_item_n1 = str.substring(startIndex, endIndex);
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, new_item_n1.trim());

                               startIndex = 90;
                               String str3 = item_name.substring(startIndex);
                               y_position = y_position + line_spacing;
                               canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, str3.trim());
                           }

                       }
                    }else {
                       startIndex = 19;
                       String otherItemName = str.substring(startIndex);

                       y_position = y_position + line_spacing;
                       canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds, otherItemName.trim());
                   }

                    if(item_dis_status == 1) {
                        String dis_print;
                        if(item_Dis_Type == 1) {
                            if (dis_rate > 0) {
                                dis_print =  "Discount::("+dis_rate+"%)";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                            }
                        }else{
                            if (dis_rate > 0) {
                                dis_print =  "Discount::("+dis_rate+")";
                                y_position = y_position + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position,bounds,dis_print.trim());
                            }
                        }


                    }

                    if(charge_obj != null){

                        y_position = y_position + line_spacing;
                        String charge_title = charge_obj.getCharge_title();
                        double charge_amount = charge_obj.getCharge_amount();
                        String charge_print = charge_title+"-"+charge_amount*itemVModel1.getQuantity();
                        canvasFormatting.textNormalEighteenLeft(paint,canvas, y_position,bounds,charge_print.trim());

                    }

                }
                count = count + 1;
            }

            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position,bounds,"------------------------------------------------");


            //Line Two
            y_position = y_position + line_spacing;
            String calcu = "Total Qty";
            if(bol_lang.equalsIgnoreCase("1")) {
                calcu = calcu + ":اجمالي الكمية " + itemCount;
            }else{
                calcu = calcu + ":" + itemCount;
            }
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,""+calcu);
            tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(orderId));

            String ttl_amt = "Total Amount";
            if(bol_lang.equalsIgnoreCase("1")) {
                ttl_amt = ttl_amt + ":اجمالي الكمية ";
            }else{
                ttl_amt =  ttl_amt + ":";
            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                    ttl_amt + currency + " " + String.format(round_off_value, newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges()));


            if (newOrderObject.getDiscount() != null) {
                if (Float.parseFloat(newOrderObject.getDiscount()) != 0) {
                    if(newOrderObject.getCouponDiscounttotal() != 0.0f){
                        float totalDiscount = Float.parseFloat(newOrderObject.getDiscount());
                        float couponDiscount = newOrderObject.getCouponDiscounttotal();

                        // Calculate the actual discount by subtracting the coupon discount
                        float actualDiscount = totalDiscount - couponDiscount;
                        if (actualDiscount != 0) {
                            y_position = y_position + line_spacing;
                             canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Discount:" + currency + " " + String.format(round_off_value, actualDiscount));

                        }
                    }else {
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                                "Discount:" + currency + " " + String.format(round_off_value, Float.parseFloat(newOrderObject.getDiscount())));
                    }
                }
            }

            try {

                if (newOrderObject.getCouponDiscounttotal() != 0.0f) {
                    y_position = y_position + 30;

                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position,
                            "Coupon Discount:" + currency + " " + String.format(round_off_value, newOrderObject.getCouponDiscounttotal()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //show additional charge
            if (!all_charge_string.isEmpty()) {
                String all_charge_string1 = all_charge_string.trim();

                if(all_charge_string1.endsWith(",")){
                    all_charge_string1 = all_charge_string1.substring(0,all_charge_string1.length()-1);
                }

                String[] twoStringArray = all_charge_string1.split(",", all_charge_string1.length());
                for (int i = 0; i < twoStringArray.length; i++) {

                    String additional_charges = twoStringArray[i];
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas,  bounds, y_position,additional_charges);

                }
            }
            //gst or normal
            if (is_dividable != 1) {
                if (taxMethodFlag == 1) {

                    if(tax_per != 0.0f){
                        y_position = y_position + line_spacing;

                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Total Tax(inc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));

                    }


                } else {

                    if(tax_per != 0.0f){
                        y_position = y_position + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "Total Tax(exc):" + currency + " " + String.format(round_off_value, newOrderObject.getOrder_level_total_taxes()));

                    }
                }
            } else {

                //split the order tax into equal CGST and SGST halves
                try {


                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "CGST("+ tax_per/2 + "%):" + currency + " " + String.format(round_off_value,(newOrderObject.getOrder_level_total_taxes()) / 2));
                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, "SGST("+ tax_per/2 + "%):" + currency + " " + String.format(round_off_value,(newOrderObject.getOrder_level_total_taxes()) / 2));


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            String grand_total = "Grand Total";
            if(bol_lang.equalsIgnoreCase("1")) {
                grand_total = grand_total + ": المجموع الإجمالي ";
            }else{
                grand_total = grand_total +":" ;
            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch( paint,canvas, bounds, y_position, grand_total + currency + " " + String.format(round_off_value,newOrderObject.getOrder_total()));


            if(flag != 1) {
                List<tmpos_order_payment> orderPaymentVModels = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(orderId));




                StringBuilder paymentModeBuilder = new StringBuilder("(");

                for(tmpos_order_payment orderPaymentVModel : orderPaymentVModels){

                     paymentModeBuilder.append(orderPaymentVModel.getPayment_option()).append(":").append(currency).append(" ");
                     paymentModeBuilder.append(String.format(round_off_value,orderPaymentVModel.getAmount())).append(",");
                }
               paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
               y_position = y_position + line_spacing+line_spacing;
            }

            //check for customer details and add
            try {
                if(!newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas, y_position, bounds, "Customer :" + newOrderObject.getCust_name());


                    y_position = y_position + line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_position, bounds, "Phone    : " + newOrderObject.getPhone());

                    y_position = y_position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

                }
            }catch (Exception e){

            }


            //end
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

            //uPI
            try {
                if (show_upi.equals("1")) {

                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, "Scan & pay through any UPI App");
                    String note = "You are paying to "+storeName.toLowerCase();
                    QRCode qrCode = new QRCode();
                    String upiString = qrCode.getUPIString(upiID,storeName,"123",note,String.valueOf(newOrderObject.getOrder_total()),currency_code);



                    QRCodeModel codeModel = qrCode.genrateQRCode(upiString);
                    canvas.drawBitmap(codeModel.getQrcodebitmap(),100,y_position,null);
                    Log.d("canh", String.valueOf("786"));
                    y_position = y_position + 350;
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap,y_position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("canh", String.valueOf(canvas.getHeight()));
                    y_position = y_position + 50;
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap,y_position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //footer note
            if(footer_note != null) {
                if(!footer_note.equals("null")) {
                    y_position = y_position + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, footer_note);
                }

            }
            y_position = y_position + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas, y_position, bounds, "------------------------------------------------");

            //tmbill_note_part
            y_position = y_position + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x_position, y_position, "Powered By TMBill (V.10.6.96)");


            //Cutter
            fontStyleSelection.feedCut(this.os);


        }else {
            return 1;
        }
        return 1;
    }
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String dining, float Order_subtotal,
                                                       float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        this.mposRepository=mposRepository;
        // Both fields point to the same stream; only os is handed to the printing calls.
        this.os=outputStream;
        this.os1=outputStream;
        CanvasFormatting canvasFormatting=new CanvasFormatting();

        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);
        String both_lang = SharedPref.read("both_lang", "0");
        String table_Name="";
        String table_Id="",store_note="",footer_note="",show_order_id="1";
        String store_website="",store_name = "",store_address = "";
        String user_id = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String store_phone = "";
        String store_email = "",upi_id="",show_upi="",currency_code="";
        String alternative_store_name = "";
        String round_off_value = "";
        String item_seq = "0";

        table_Name = SharedPref.read("table_name", null);
        table_Id   = SharedPref.read("table_id", null);
        store_name = SharedPref.read("store_name", null);
        store_address = SharedPref.read("user_line_1", null);
        user_id = SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website=SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        upi_id = SharedPref.read("upi_id", null);
        show_upi = SharedPref.read("show_upi", "");
        currency_code = SharedPref.read("currency_code", null);
        alternative_store_name = SharedPref.read("alternative_outlet_name", "");
        // round_off is used as a String.format pattern for every amount, so it must be a valid
        // format taking one float. With the default "%.1f", 12.345 prints as "12.3".
        round_off_value = SharedPref.read("round_off", "%.1f");
        show_order_id=SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        item_seq = SharedPref.read("item_seq", "0");

        Rect rectangle = new Rect();
        int size=kot_items_list.size();
        // The bitmap height is fixed before drawing and only estimated: 50 px per item plus a
        // fixed block below. For 10 items that is 500 + 1500 = 2000 px without UPI, or 2500 px
        // with UPI. Anything drawn below the bitmap height is not kept, so long names, discounts
        // or charges that add extra rows eat into this margin.
        size=size*50;  /// 50 pixels of height for every item

        int add_more_for_image=0;
        if(show_upi.equals("1")){
            // UPI adds 500 px over the plain layout to make room for the QR code and its 350 px
            // advance.
            add_more_for_image=2000;
        }else{
            add_more_for_image=1500;
        }

        /** create Bitmap object which is printing on thermal priner **/
        // setting height and width

        int width=400;
        int height=size+add_more_for_image;

        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every text row moves down by this amount; the default is 30 px.
        int line_spacing=SharedPref.read("line_spacing", 30);

        Canvas mCanvas=new Canvas(textBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mCanvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With width 400 this is 200, the x used for all centred text.
        int center_add=mCanvas.getWidth()/2;//200

        int start_x = 30;
        int xPos=center_add;
        // Everything below, including the feed and cut, runs only when there are items. This also
        // guards the count_it.next() call further down.
        if(kot_items_list.size()!=0){
            MyUtility myUtility=new MyUtility();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            // print logo if selected
            try{
                if(logo_image.equals("1")){
                    String imagePath = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is forced to 200x200 and drawn at x 100, which centres it on
                        // the 400 px width. start_x then advances 250: 200 for the image plus a 50
                        // px gap.
                        Bitmap bmpMonochrome = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        mCanvas.drawBitmap(bmpMonochrome, 100, start_x, null);
                        start_x=start_x+250;
                    }
                }

            }
            catch(Exception ex){
            }

            // Print customer copy label
            if (flag == 1) {
                // flag 1 marks the customer copy; any other value prints no label.
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, "Customer Copy");
            }

            // print brand name
            try{
                String show_brand_name=SharedPref.read("show_brand_name", "0");
                String brand_name=SharedPref.read("brand_name", "");
                if (show_brand_name.equalsIgnoreCase("1")) {
                    if (!brand_name.isEmpty()) {
                        // A stored literal "null" text is treated the same as an empty value.
                        if (!brand_name.equals("null")) {
                            // Names of up to 19 characters fit one bold line. Longer names break
                            // at index 19, and the whole remainder goes on a second line, so a
                            // 40-character name prints 19 + 21 characters.
                            if (brand_name.trim().length() <= 19) {
                                start_x=start_x+line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, brand_name.toUpperCase());
                            } else {
                                String name = brand_name;
                                start_x=start_x+line_spacing;
                                brand_name = brand_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, brand_name.toUpperCase());
                                start_x=start_x+line_spacing;
                                name = name.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());
                            }
                        }
                    }
                }

            }catch (Exception ex){
            }


            // Print Store Name
            try {
                // Unlike the other flags, show_store_name is read as an int.
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (!store_name.isEmpty()) {
                        if (!store_name.equals("null")) {
                            if (store_name.trim().length() <= 19) {
                                start_x=start_x+line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, store_name.toUpperCase());
                            } else {
                                String name = store_name;
                                start_x=start_x+line_spacing;
                                store_name = store_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, store_name.toUpperCase());
                                start_x=start_x+line_spacing;
                                name = name.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());

                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }

            // print alternative name
            try{
              String show_brand_alternat_name=SharedPref.read("show_brand_alternate_name", "0");
              if(show_brand_alternat_name.equalsIgnoreCase("1")){
                  if (alternative_store_name != null && !alternative_store_name.isEmpty()) {
                          if (alternative_store_name.trim().length() <= 19) {
                              start_x=start_x+line_spacing;
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, alternative_store_name.toUpperCase());
                          } else {
                              String name = alternative_store_name;
                              start_x=start_x+line_spacing;
                              alternative_store_name = alternative_store_name.substring(0, 19);
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, alternative_store_name.toUpperCase());
                              start_x=start_x+line_spacing;
                              name = name.substring(19);
                              canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, xPos, start_x, name.toUpperCase());
                          }

                  }
              }

            }
            catch(Exception ex){
                ex.printStackTrace();
            }


            // print address for thermal printer
            try {
                if (!store_address.isEmpty()) {
                    if (!store_address.equals("null")) {
                        // Addresses break at 35 characters, and the second line starts at index
                        // 36, so the character at index 35 is not printed.
                        if (store_address.length() < 35) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, store_address);
                        } else {
                            start_x=start_x+line_spacing;
                            String address = store_address.substring(0, 35);
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, address);
                            start_x=start_x+line_spacing;
                            address = store_address.substring(36);
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, address);
                        }
                    }
                }
            }catch (Exception ex){

            }

            if (store_note != null) {
                 try {
                     if(!store_note.equals("null")) {
                         start_x=start_x+line_spacing;
                         canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, store_note);
                     }
                 }catch (Exception ex){

                 }
            }

            if (store_phone != null) {
                if(!store_phone.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Contact No : " + store_phone);
                }
            }

            if (store_email != null) {
                if(!store_email.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Email : " + store_email);
                }
            }
            if (store_website != null) {
                if(!store_website.equals("null")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Website : " + store_website);
                }
            }

            // additional fields
            try {
                if (field1 != null) {
                    if (!field1.isEmpty()) {
                        if (!field1.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field1);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field2 != null) {
                    if (!field2.isEmpty()) {
                        if (!field2.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field2);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field3 != null) {
                    if (!field3.isEmpty()) {
                        if (!field3.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field3);
                        }
                    }
                }
            }
            catch (Exception ex){

            }
            try {
                if (field4 != null) {
                    if (!field4.isEmpty()) {
                        if (!field4.equals("null")) {
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, field4);
                        }
                    }
                }
            }
            catch (Exception ex){

            }

            start_x=start_x+line_spacing;
            // The date and time printed are the moment of printing, not the order time.
            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, dining);


            // The open bill for this table is looked up from the numeric table id. An id of "0" or
            // an empty one means no bill has been created yet, and the bill number and order id
            // lines are left out.
            String order_Id = mposRepository.getBillNumber(1, Integer.parseInt(table_Id));
            tmpos_order orderModel = mposRepository.getBillNumberFromOrderId(order_Id);
            if (!order_Id.isEmpty()) {
                if (!order_Id.equals("0")) {
                    // print bill number and order id
                    start_x=start_x+line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, mCanvas, xPos, start_x, "Bill No  : " + String.valueOf(orderModel.getBill_number()));

                    if(show_order_id.equalsIgnoreCase("1")){
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, xPos, start_x, "Order Id : "+order_Id);
                    }

                }
            }

            // print  break line in middle
            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");
            // Table names longer than 5 characters push the user onto a separate line. Shorter
            // ones share a single row with it.
            if(table_Name.length()>5){
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Table :" + table_Name);
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "User  :" + user_id);

            } else{
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Table :" + table_Name +"       User :" + user_id);
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            start_x=start_x+line_spacing;
            // The column header is spaced by hand to line up with the fixed x offsets used for
            // each item: qty at 220, rate at 260, total at 320.
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "Item                               Qty      Rate    Total ");

            if (both_lang.equalsIgnoreCase("1")) {
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            Iterator it = kot_items_list.iterator();
            Iterator count_it = kot_items_list.iterator();

            ArrayList<tmpos_kot_items> keyList = new ArrayList<>();

            double quantityTotal = 0;
            double tax_rate_total = 0;

            int count_number = 1;

            // tax settings are taken from the first item
            tmpos_kot_items itemVModelFirst = (tmpos_kot_items) count_it.next();
            int item_tax_method = itemVModelFirst.getItem_tax_method();
            int is_devidable = itemVModelFirst.getItem_is_devidable();
            float tax_rate = itemVModelFirst.getItem_tax_per();
            itemVModelFirst.getTax_discount_method();
            itemVModelFirst.getItem_tax_name();

            double discounted_price=0,discount_rate_local=0;
            float qty_item=0;

            // One pass per item. qty_item sums quantities for the "Total Qty" line. Each item
            // takes at least one row, plus extra rows for name overflow, discount and per-item
            // charge.
            while (it.hasNext()) {

                String KEY = String.valueOf(count_number);

                tmpos_kot_items itemVModel = (tmpos_kot_items) it.next();

                float quantity = itemVModel.getQuantity();
                double item_total = itemVModel.getItem_price() * quantity;

                double item_tax = (itemVModel.getQuantity() * itemVModel.getItem_tax_value());

                qty_item = qty_item+itemVModel.getQuantity();

                int disc_available=itemVModel.getDisc_available();
                int item_discount_type=itemVModel.getDiscount_type();
                itemVModel.getDiscount_name();
                discounted_price  = itemVModel.getDiscounted_price();
                discount_rate_local=itemVModel.getDiscount_rate();

                tmpos_orderchild_charges orderchild_charges=itemVModel.getTmpos_orderchild_charges();

                quantityTotal += item_total;
                tax_rate_total += item_tax;


                String name;
                // When item_seq is "1" the running number prefix is omitted. Otherwise item 3
                // named "Tea" prints as "3.Tea".
                if(item_seq.equalsIgnoreCase("1")){
                      name=itemVModel.getItem_name();
                }else {
                    name=KEY + "." + itemVModel.getItem_name();
                }

                // 19 characters is the width left before the qty column at x 220. Padding is
                // trimmed off again before drawing, so the columns are positioned by x offset, not
                // by spaces.
                if (name.length() <= 19) {
                    name = name.trim();
                    int extra_blank = 0;
                    extra_blank = 19 - name.length();
                    for (int jj = 0; jj < extra_blank; jj++) {
                        name = name + " ";
                    }


                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 220, start_x, rectangle, String.valueOf(itemVModel.getQuantity()));

                    if (disc_available == 1) {
                        // With a discount, the Rate column shows the sale price. The Total column
                        // always shows item_price times quantity, so the two columns need not
                        // multiply out.
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 320, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));

                    if(disc_available==1){
                        if(item_discount_type==1){
                            // Type 1 prints the discount rate as a percentage. Other types print
                            // the bare rate. A zero rate prints no discount row.
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+"%)";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        } else{
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+")";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        }

                    }

                    if(orderchild_charges!=null){
                       start_x=start_x+line_spacing;
                       // The per-item charge is scaled by quantity. A charge of 5.0 on quantity 2
                       // prints "title-10.0", unformatted by round_off.
                       String add_charge_string=orderchild_charges.getCharge_title()+"-"+orderchild_charges.getCharge_amount()*itemVModel.getQuantity();
                       canvasFormatting.textNormalEighteenLeft(paint,mCanvas,start_x,rectangle,add_charge_string.trim());
                    }

                }
                else{
                    String name_copy = name;
                    String name_copy_new = name;
                    // The first 19 characters share the row with qty, rate and total. The rest of
                    // the name wraps onto following rows.
                    name = name.substring(0, 19);


                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 220, start_x, rectangle, String.valueOf(itemVModel.getQuantity()));

                    if (disc_available == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 260, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, 320, start_x, rectangle, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getQuantity()));



                    // Names of 58 or more characters print characters 19 to 57 on a second row. Up
                    // to 78 characters, the rest goes on a third row. From 90 characters,
                    // characters 58 to 89 go on a third row and everything after that on a fourth.
                    if (name_copy.length() >= 58) {
                        name_copy_new = name_copy_new.substring(19, 58);
                        start_x=start_x+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                        if (name_copy.length() <= 78) {
                            name = name_copy.substring(58);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());
                        } else if(name_copy.length()>=90){
                            name_copy_new = name_copy.substring(58, 90);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                            name_copy_new = name_copy.substring(90);
                            start_x=start_x+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name_copy_new.trim());
                        }
                    } else {
                        // Names of 20 to 57 characters print everything after index 19 on one
                        // extra row.
                        name = name_copy.substring(19);
                        start_x=start_x+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, name.trim());
                    }

                    if(disc_available==1){
                        if(item_discount_type==1){
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+"%)";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        } else{
                            if(discount_rate_local>0) {
                                String disc_amt_info = "Discount::("+discount_rate_local+")";
                                start_x=start_x+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, disc_amt_info.trim());
                            }
                        }

                    }

                    if(orderchild_charges!=null){
                        start_x=start_x+line_spacing;
                        String order_child_name=orderchild_charges.getCharge_title();
                        double charge_amount=orderchild_charges.getCharge_amount();
                        charge_amount = charge_amount*itemVModel.getQuantity();
                        String added_charge_string = order_child_name+"-"+charge_amount;
                        canvasFormatting.textNormalEighteenLeft(paint,mCanvas,start_x,rectangle,added_charge_string.trim());
                    }

                }
                count_number = count_number + 1;
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");


            start_x=start_x+line_spacing;
            String total_qty_show="Total Qty";
            if (both_lang.equalsIgnoreCase("1")) {
                total_qty_show=total_qty_show+":"+"اجمالي الكمية "+ qty_item;
            } else {
                total_qty_show=total_qty_show+":" + qty_item;
            }


            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,""+total_qty_show);

            start_x=start_x+line_spacing;
            String total_amt_show="Total Amount";
            if (both_lang.equalsIgnoreCase("1")) {
                total_amt_show=total_amt_show+":"+"اجمالي الكمية ";
            } else {
                total_amt_show=total_amt_show+":";
            }

            // "Total Amount" shows Order_subtotal passed in by the caller, not the sum computed in
            // the loop.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,total_amt_show + currency + " " + String.format(round_off_value, Order_subtotal));


         // print All Charge
          if(!all_charge_string.isEmpty()){
              String[] twoStringArray = null;
              // A trailing comma is removed first so the split does not yield an empty last entry.
              // "A:5,B:3," prints two lines, "A:5" and "B:3". The limit only keeps interior empty
              // entries; it does not cap the count.
              all_charge_string=all_charge_string.trim();
              if(all_charge_string.endsWith(",")){
                  all_charge_string=all_charge_string.substring(0,(all_charge_string.length())-1);
              }
              twoStringArray = all_charge_string.split(",", all_charge_string.length());
              String additional_charges="";
              for (int s = 0; s < twoStringArray.length; s++) {
                  additional_charges=twoStringArray[s];
                  start_x=start_x+line_spacing;
                  canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,""+additional_charges);
              }
          }




            // A divisible tax is shown as two equal halves. For a tax_rate of 18 and Order_Tax of
            // 36, both the CGST and SGST lines read 9.0% and 18.
            if (is_devidable == 1) {
                // split the tax into CGST and SGST
                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"CGST("+tax_rate/2+"%):"  + currency + " " + String.format(round_off_value, Order_Tax/2));

                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"SGST("+tax_rate/2+"%):"  + currency + " " + String.format(round_off_value, Order_Tax/2));

            } else {
                // A zero tax prints nothing. Otherwise the Order_Tax value is printed once, on the
                // inc or the exc line by the first item's tax method.
                if(Order_Tax!=0.0) {
                    start_x=start_x+line_spacing;
                    if(item_tax_method==1) {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"Total Tax(inc):"  + currency + " " + String.format(round_off_value, Order_Tax));
                    } else {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,"Total Tax(exc):"  + currency + " " + String.format(round_off_value, Order_Tax));
                    }

                }
            }

            String grand_total_info="Grand Total";
            if (both_lang.equalsIgnoreCase("1")) {
                grand_total_info=grand_total_info+":"+" المجموع الإجمالي ";
            } else {
                grand_total_info=grand_total_info+":";
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,mCanvas,rectangle,start_x,grand_total_info + currency + " " + String.format(round_off_value,Order_total));

            // get customer details
            try {
                // table_id is read again with an empty default. A value that does not parse throws
                // inside the try, and the customer lines are then skipped.
                table_Id = SharedPref.read("table_id", "");
                tmpos_kot kotModel   = mposRepository.getKotCust(1, Integer.parseInt(table_Id));
                if(kotModel!=null){
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Customer :"+kotModel.getCustomer_name());
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, mCanvas, start_x, rectangle, "Phone    : "+kotModel.getCustomer_mobile());
                }

            }catch (Exception ex){

            }

           start_x=start_x+line_spacing;
           canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            try {
                // The bitmap is handed to printImage7 at this point, with the current start_x.
                // Drawing done after this call is made onto the bitmap after that hand-off.
                if (show_upi.equals("1")) {
                    start_x=start_x+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, "Scan & pay through any UPI App");
                    String note = "You are paying to "+store_name.toLowerCase();

                    QRCode qrCode=new QRCode();
                    String qr_code_string=qrCode.getUPIString(upi_id,store_name,"123",note,String.valueOf(Order_total),currency_code);
                    QRCodeModel qrCodeModel= qrCode.genrateQRCode(qr_code_string);

                    // The QR code is drawn at x 100, and the next 350 px are reserved for it
                    // before the bitmap is sent.
                    mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, start_x, null);
                    start_x=start_x+350;
                    try {
                        fontStyleSelection.printImage7("Hello World",os,textBitmap,start_x);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without UPI only a 50 px bottom margin is added before sending.
                    start_x=start_x+50;
                    try {
                        fontStyleSelection.printImage7("Hello World",os,textBitmap,start_x);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");

            if (footer_note != null && !footer_note.equals("null")) {
                start_x=start_x+line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, footer_note);

                start_x=start_x+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, mCanvas, start_x, rectangle, "------------------------------------------------");
            }

            start_x=start_x+line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, mCanvas, xPos, start_x, "Powered By PosPrint (V.10.6.96)");

            // Feed and cut are sent last, after the image data.
            fontStyleSelection.feedCut(os);
        }
        return 1;
    }
    @Override
    public int printOnlineKOT(Context context,MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {
        // os and os1 refer to the same stream.
        this.mposRepository=mposRepository;
        this.os=outputStream;
        this.os1=outputStream;
        this.currency = SharedPref.read("currency",null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();
        int final_size = 0;
        // The bitmap height is fixed before drawing: 500 px plus 50 px per item. For example, 3
        // items give 650 px. Wrapped names, option lines and long instructions add rows beyond
        // this estimate.
        final_size = 500 + ((onlineOrderModel.getJsonData().getOrder().getItems().size())*50);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Vertical step between rows. It defaults to 30 px when the preference is unset.
        int ySpace = SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        int xPos = ((width - 0) / 2);
        int yPos = ySpace;

        // An order with no items skips all drawing and sends nothing to the printer.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size() !=0){
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());


            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Online KOT");

            String storeName= SharedPref.read("store_name",null);
            try {
                int show_store_name =SharedPref.read("show_store_name",0);
                if(show_store_name ==1){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, storeName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());



            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + ySpace;



            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Customer  :"+onlineOrderModel.getJsonData().getCustomer().getName());
            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Platform  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());

            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "Item Name                                             Qty");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            String item_name,option_title;
            StringBuilder  addons = null;
            StringBuilder  removable = null ;
            int k = 1;
            for (Item item : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String no = String.valueOf(k);

                try {
                    addons = new StringBuilder();
                    for(OptionsToAdd add_opt: item.getOptionsToAdd()){
                        option_title = add_opt.getTitle();

                        addons.append(option_title).append(",");
                    }
                    // Drops the trailing comma. If there are no options, length is 0 and
                    // deleteCharAt(-1) throws. The catch below then leaves addons empty, so no ADD
                    // suffix is added. A null option list ends the same way.
                    addons.deleteCharAt(addons.length() - 1);
                    // The closing parenthesis pairs with the "(ADD-" prefix added when the item
                    // name is built.
                    addons.append(")");

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    removable = new StringBuilder();
                    for(OptionsToRemove remove_opt: item.getOptionsToRemove()){
                        option_title = remove_opt.getTitle();
                        removable.append(option_title).append(",");
                    }
                    // Same rule as for addons: an empty or null remove list leaves removable
                    // empty, and no REMOVE suffix is printed.
                    removable.deleteCharAt(removable.length() - 1);
                    removable.append(")");

                }catch (Exception e){
                    e.printStackTrace();
                }

                item_name = no+"."+item.getTitle();
                // The suffixes depend on which lists are non-empty: only ADD, only REMOVE, or ADD
                // followed by REMOVE. When both are empty the name is printed bare.
                if((addons!=null && addons.length() != 0) && (removable==null || removable.length() == 0)){
                    item_name +="(ADD-"+addons;
                }else if((addons==null || addons.length() == 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(REMOVE-"+removable;
                }else if((addons!=null && addons.length() != 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(ADD-"+addons+"(REMOVE-"+removable;
                }

                // Names of up to 35 characters fit on one line. The quantity is always drawn at
                // the fixed x = 330, so its column does not depend on the text length.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int k1 =  35-item_name.length();
                    for (int i = 0; i < k1; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());
                }else if (item_name.length() > 35) {
                    String first_name = item_name;
                    item_name = item_name.substring(0, 35);
                    // The second line starts at index 32, so characters 32 to 34 appear on both
                    // lines. For example, a 40-character name prints 0 to 34 and then 32 to 39.
                    String second = first_name.substring(32);
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, second.trim());
                }

                k++;
            }

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");

            try{
                // Instructions of up to 50 characters (after trimming) take one line. Longer ones
                // split at 50 and 100, and everything past 100 goes on a third line. Null
                // instructions throw, the empty catch swallows it, and nothing is printed.
                if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50){
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                }else  {
                    String msg = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String msg1 = msg;
                    String msg2 = msg;
                    String first_msg = null;
                    String second_msg = null;
                    String third_msg = null;
                    yPos = yPos + ySpace;
                    first_msg = msg.substring(0,50);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,first_msg );

                    // Second line holds characters 50 to 100
                    yPos = yPos + ySpace;
                    // Math.min keeps the end index in range for text between 51 and 100 characters
                    // long.
                    second_msg = msg1.substring(50,Math.min(msg1.length(),100));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,second_msg );
                    if(msg2.length() >100){
                        yPos = yPos + ySpace;
                        third_msg = msg2.substring(100);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds,third_msg );
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            // Adds a 50 px margin below the last row. This yPos is passed along with the bitmap to
            // printImage7.
            yPos = yPos + 50;
            try {
                fontStyleSelection.printImage7("Hello World", os, myBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns 1 in every case, including an empty order for which nothing was printed.
        return 1;
    }

    @Override
    public int printDigitalKOT(Context context,MposRepository mposRepository, data onlineOrderModel, OutputStream outputStream, String store_type,int print_support) {
        this.mposRepository=mposRepository;
        this.os=outputStream;
        this.os1=outputStream;
        this.currency = SharedPref.read("currency",null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();
        int final_size = 0;
        // The base height is 700 px here, larger than the online KOT's 500 px, because this ticket
        // adds delivery, table, payment and customer rows. Each item still adds only 50 px.
        final_size = 700 + ((onlineOrderModel.getTmpos_order_child().size())*50);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int ySpace = SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        int xPos = ((width - 0) / 2);
        int yPos = ySpace;

        if(onlineOrderModel.getTmpos_order_child().size() !=0){

            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());


            yPos = yPos + ySpace;
            // Billing type 8 gets a fixed "Digital order" heading. Every other type is titled with
            // store_type.
            if(onlineOrderModel.getBilling_type() ==8){
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Digital order KOT");
            }else {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, store_type+" order KOT");
            }

            String storeName= SharedPref.read("store_name",null);
            try {
                int show_store_name =SharedPref.read("show_store_name",0);
                if(show_store_name ==1){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, storeName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Dine-in orders show no delivery-type row. A null delivery type throws inside the
                // try and the row is skipped.
                if(!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getDelivery_type());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {

                // The literal text "null" counts as absent, just like a null value. A table number
                // takes precedence, and the room number is printed only when there is no table.
                if ((onlineOrderModel.getTable_no() != null) && (!onlineOrderModel.getTable_no().equalsIgnoreCase("null"))) {
                    yPos = yPos + ySpace;
                    String table_room_name = "DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, table_room_name);
                } else if ((onlineOrderModel.getRoom_no() != null) && (!onlineOrderModel.getRoom_no().equalsIgnoreCase("null"))) {
                    yPos = yPos + ySpace;
                    String table_room_name = "DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, table_room_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos + ySpace;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getOrderDateTime());

            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // Billing type 107 also prints the external order id on a second line.
            if(onlineOrderModel.getBilling_type() ==107){

                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : "+onlineOrderModel.getOrder_id());
                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, " Ex-Oid:"+onlineOrderModel.getExtra_details().getExternal_order_id());
            }else {
                yPos = yPos + ySpace;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  :"+onlineOrderModel.getOrder_id());
            }
            yPos = yPos + ySpace;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "Item Name                                             Qty");
            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            StringBuilder  addons = null;
            StringBuilder  removable = null ;
            int k = 1;
            for (DigitalOrderItem item : onlineOrderModel.getTmpos_order_child()) {

                String no = String.valueOf(k);

                // addons and removable are reset to null for each item, so none of the suffix
                // branches below fire here. Options are instead listed on their own lines as
                // quantity x title.
                addons = null;
                removable = null;



                String item_name = no+"."+item.getTitle();


                if((addons!=null && addons.length() != 0) && (removable==null || removable.length() == 0)){
                    item_name +="(ADD-"+addons;
                }else if((addons==null || addons.length() == 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(REMOVE-"+removable;
                }else if((addons!=null && addons.length() != 0) && (removable!=null && removable.length() != 0)){
                    item_name +="(ADD-"+addons+"(REMOVE-"+removable;
                }

                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int k1 =  35-item_name.length();
                    for (int i = 0; i < k1; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    if(item.getOrder_child_options().size()>0){
                        for (Order_child_option orderChildOption : item.getOrder_child_options()) {
                            yPos = yPos + ySpace;
                            // The option quantity is truncated by intValue, so 1.5 prints as 1.
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }
                    //Note
                    if(!item.getItem_note().isEmpty()){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + item.getItem_note() + ")");
                    }
                }else if (item_name.length() > 35) {
                    String first_name = item_name;
                    item_name = item_name.substring(0, 35);
                    String second = first_name.substring(32);
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(item.getQuantity()).trim());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, second.trim());
                    if(item.getOrder_child_options().size()>0){
                        for (Order_child_option orderChildOption : item.getOrder_child_options()) {
                            yPos = yPos + ySpace;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }
                    //Note
                    if(!item.getItem_note().isEmpty()){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + item.getItem_note() + ")");
                    }
                }

                k++;
            }

            yPos = yPos + ySpace;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");

            try{
                // Same 50/100 wrapping as the online KOT. Only the first chunk carries the "Note:"
                // prefix, and the text is drawn bold at size twenty.
                if(onlineOrderModel.getInstructions().trim().length() <= 50){
                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Note:" + onlineOrderModel.getInstructions());
                }else  {
                    String msg = onlineOrderModel.getInstructions();
                    String msg1 = msg;
                    String msg2 = msg;
                    String first_msg = null;
                    String second_msg = null;
                    String third_msg = null;
                    yPos = yPos + ySpace;
                    first_msg = msg.substring(0,50);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Note:" +first_msg );

                    // Second line holds characters 50 to 100
                    yPos = yPos + ySpace;
                    second_msg = msg1.substring(50,Math.min(msg1.length(),100));
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,second_msg );
                    if(msg2.length() >100){
                        yPos = yPos + ySpace;
                        third_msg = msg2.substring(100);
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,third_msg );
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            //Payment Details
            yPos = yPos + ySpace;
            try {
                // Only the first payment entry is shown. An empty or null payment list throws
                // inside the try, and the row stays blank.
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Payment Mode :"+onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
            }catch (Exception e){
            }

            try {
                // The customer block appears only for a non-empty name. A null name throws and the
                // block is skipped entirely.
                if(!onlineOrderModel.getCust_name().equals("")){
                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Customer :"+onlineOrderModel.getCust_name());

                    yPos = yPos + ySpace;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Phone    : "+onlineOrderModel.getPhone());

                    // Only one address line is printed: line_1 when it is non-null, otherwise
                    // line_2.
                    if(onlineOrderModel.getLine_1() !=null){
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Address    : "+onlineOrderModel.getLine_1());
                    }else if(onlineOrderModel.getLine_2() !=null) {
                        yPos = yPos + ySpace;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos , bounds, "Address    : "+onlineOrderModel.getLine_2());
                    }

                    yPos = yPos + ySpace;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos , bounds, "------------------------------------------------");
                }
            }catch (Exception e){

            }

            try {
                // As in the online KOT, a 50 px bottom margin is added before printing.
                yPos = yPos + 50;
                fontStyleSelection.printImage7("Hello World", os, myBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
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
        String show_upi = SharedPref.read("show_upi", "");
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
        // yPos is the running baseline y of the next text line. Every drawn line first adds
        // line_spacing to it, so the order of the blocks below is their order on paper. Moving a
        // block also moves everything after it.
        int yPos = line_spacing;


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
                            yPos += line_spacing;
                            name = name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, yPos, name.toUpperCase());

                            yPos += line_spacing;
                            String second = fullName.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, yPos, second.toUpperCase());
                        } else {
                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, cWidth, yPos, name.toUpperCase());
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
                        yPos += line_spacing;
                        String table_room_name= "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, table_room_name);

                    }
                } else {
                    yPos += line_spacing;
                    String table_room_name= "DINE-IN TABLE-" + onlineOrderModel.getTable_no();

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, table_room_name);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The delivery type is printed as is for every type except "dinein".
                if (onlineOrderModel.getDelivery_type().equals("dinein")) {
                } else {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!address.isEmpty() && !address.equals("null")) {
                    // Store addresses of 35 characters or more are split at 35 into two centred
                    // lines. Shorter ones take one line.
                    if (address.length() < 35) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, address);
                    } else {
                        yPos += line_spacing;
                        String first = address.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, first);

                        yPos += line_spacing;
                        String second = address.substring(35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, second);
                    }
                }
            } catch (Exception e) {
            }
            // phone is not null-checked, unlike email and website. A missing store phone throws
            // here, outside any try block.
            if (!phone.isEmpty() && !phone.equals("null")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, "Contact No : " + phone);

            }
            if (email != null && !email.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, "Email : " + email);
            }
            if (website != null && !website.equals("null")) {
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, "Website : " + website);
            }
            try{
                if (!field1.isEmpty() && !field1.equals("null")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, field1);
                }
            }catch (Exception e){}
            Log.d("field2",field2);
            try {
                if (!field2.isEmpty() && !field2.equals("null")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, field2);
                }
            }catch (Exception e){}

            if (notes != null) {
                try {
                    if (!notes.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, notes);
                    }
                } catch (Exception e) {

                }
            }
            // Billing type 107 adds a second line with the external order id from extra details.
            if (onlineOrderModel.getBilling_type() == 107) {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, yPos, "Order Id : " + onlineOrderModel.getOrder_id());
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, yPos, " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id());
            } else {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, cWidth, yPos, "Order Id : " + onlineOrderModel.getOrder_id());

            }
            yPos += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, onlineOrderModel.getOrderDateTime());

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            // Billing type 8 is labelled as a digital order. Other types use the orderType passed
            // in.
            if (onlineOrderModel.getBilling_type() == 8) {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "Digital Order          ");

            } else {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, orderType + " Order          ");
            }
            /* Print PAyment data */
            yPos += line_spacing;
            // Only the first payment entry is shown. An empty payment list throws here and is not
            // caught inside this method.
            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            yPos += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "Item                               Qty      Rate    Total ");

            yPos += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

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
                    yPos += line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, final_item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, r, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, r, String.format(item_round_off,itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, r, String.format(item_round_off,(itemVModel.getPrice() * itemVModel.getQuantity())));

                    // Names of 58 characters or more print a second chunk of characters 19 to 57.
                    // A third line is added only when the length is at most 78 or at least 90.
                    // Lengths from 79 to 89 print no third line.
                    if (string2.length() >= 58) {
                        string1 = string1.substring(19, 58);
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, string1.trim());
                        if (string2.length() <= 78) {
                            String rest = string2.substring(58);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, rest.trim());
                        } else if (string2.length() >= 90) {
                            string2 = string2.substring(58, 90);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, string2.trim());

                            String rest = stringRate.substring(90);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, rest.trim());

                        }
                    } else {
                        string1 = string1.substring(19);
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, string1.trim());
                    }
                    if(!final_charge.equalsIgnoreCase("")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, r, final_charge.trim());
                    }
                    /* Modifiers data */

                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option modifier : itemVModel.getOrder_child_options()) {

                            yPos += line_spacing;

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, modifier.getQty().intValue() + "x" + modifier.getTitle());
                        }
                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, "(Note:" + itemVModel.getItem_note() + ")");
                    }

                } else {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, final_item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, r, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, r, String.format(item_round_off,itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, r, String.format(item_round_off,(itemVModel.getPrice() * itemVModel.getQuantity())));

                    if(!final_charge.equalsIgnoreCase("")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, r, final_charge.trim());
                    }

                    /* Modifiers data */
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option modifier : itemVModel.getOrder_child_options()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, modifier.getQty().intValue() + "x" + modifier.getTitle());
                        }
                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, "(Note:" + itemVModel.getItem_note() + ")");
                    }


                }
            }


            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            /* Total Amount */
            yPos += line_spacing;
            // Subtotal, tax and grand total are formatted with the stored round_off string. It
            // must be a valid single-argument float format, or String.format throws here, outside
            // any try block.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, "Total Amount:" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_subtotal()));
            if(onlineOrderModel.getOrder_level_discount()!=0) {
                yPos += line_spacing;
                // The discount is printed with String.valueOf, so it does not follow the round_off
                // format.
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }

            // The CGST and SGST lines each show half of the order-level tax and half of the last
            // item's tax percent. Example: tax_per 5 and tax 10.0 print 2.5% and 5.0 on each line.
            if (is_dividable == 1) {
                yPos += line_spacing;
                try {
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, ("CGST(" + String.format(round_off,tax_per / 2) + "%):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes() / 2) + ""));

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, ("SGST(" + String.format(round_off,tax_per / 2) + "%):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes() / 2) + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Tax is labelled inclusive when tax_method is 1 and exclusive otherwise. It is
            // skipped entirely when the last item's tax_per is 0.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes()) + "");
                }
            } else {

                if (tax_per != 0) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_level_total_taxes()) + "");
                }
            }


            /* Order level charges */
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi charge : onlineOrderModel.getTmpos_order_charges()) {
                    String final_charges = charge.getTitle() + "(" + charge.getCharge_amount() + "):" + charge.getValue();
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, final_charges.trim());
                }
            }
            yPos += line_spacing;

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, r, yPos, "Grand Total:" + currency + " " + String.format(round_off,onlineOrderModel.getOrder_total()));

            try {
                if (!field3.isEmpty() && !field3.equals("null")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, field3);
                }
            }catch (Exception e){}
            try {
                if (!field4.isEmpty() && !field4.equals("null")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, cWidth, yPos, field4);
                }
            }catch (Exception e){}

            yPos += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            /**-------------- Customer info --------------------*/
            try {
                // Customer details are printed only when a customer name is present. Any exception
                // inside this block silently drops the remaining customer lines.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, "Customer :" + onlineOrderModel.getCust_name());

                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, "Phone    : " + onlineOrderModel.getPhone());
                    if (onlineOrderModel.getLine_1() != null) {
                        String final_address = "Address : " + onlineOrderModel.getLine_2();

                        // Customer addresses, including the "Address : " prefix, are split at 36
                        // characters. The second part is indented by one space.
                        if (final_address.length() < 36) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, final_address);
                        } else {
                            yPos += line_spacing;
                            String firstPart = final_address.substring(0, 36);
                            String secondPart = final_address.substring(36, final_address.length());

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, firstPart);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, " " + secondPart);

                        }
                    } else if (onlineOrderModel.getLine_2() != null) {
                        String final_address = "Address : " + onlineOrderModel.getLine_2();
                        if (final_address.length() < 36) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, final_address);
                        } else {
                            yPos += line_spacing;
                            String firstPart = final_address.substring(0, 36);
                            String secondPart = final_address.substring(36, final_address.length());
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, firstPart);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, " " + secondPart);
                        }
                    }
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

                }

            } catch (Exception o) {
            }

            yPos += line_spacing;

            canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, yPos, footer);

            yPos += line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            yPos += line_spacing;

            canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, yPos, "Powered By TMBill (V.10.6.96)");

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");

            try {
                // Printing happens only inside this block. When show_upi is "1" but the billing
                // type is not 8, neither branch calls printImage7 and nothing is sent to the
                // stream.
                if (show_upi.equals("1")) {
                    if (onlineOrderModel.getBilling_type() == 8) {
                        yPos += line_spacing;

                        canvasFormatting.textNormalFifteenCenter(paint, canvas, cWidth, yPos, "Scan & pay through any UPI App");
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
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, yPos, null);
                        Log.d("canh", String.valueOf("786"));
                        // The print cut-off is set 350 pixels below the QR code's top edge, so the
                        // code's height is assumed to fit within that band. The rest of the bitmap
                        // is not passed as content.
                        int top = yPos + 350;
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
                    int top = yPos + 50;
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


    /**
     * Draws the whole bill onto one bitmap and hands it to the printer stream. It returns 1 on
     * every path, including when there are no items or drawing fails part way, so callers cannot
     * tell from the result whether anything was printed. The context and print_support arguments
     * are not read here.
     */
    @Override
    public int printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {

        this.mposRepository = mposRepository;
        this.os=outputStream;
        this.os1=outputStream;

        // The currency is printed right after the total labels, so a missing value prints as the
        // text "null".
        currency=SharedPref.read("currency",null);


        SharedPref.read("logo_image",null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();



        //bill header
        String user_store_name=SharedPref.read("store_name",null);
        String user_line_1=SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        // field1 to field4 default to "", so isEmpty() is safe on a missing value. Only the
        // literal "null" is treated as unset in addition to empty.
        String field1 = SharedPref.read("field1","");
        String field2 = SharedPref.read("field2","");
        String field3 = SharedPref.read("field3","");
        String field4 = SharedPref.read("field4","");
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        //to genetate QR code for payment
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi","");
        String currency_code = SharedPref.read("currency_code",null);

        //line spacing
        int line_spacing = SharedPref.read("line_spacing",30);
        // round_off_value is used as a String.format pattern for every amount. With the default
        // "%.1f", 12.345 prints as "12.3". Whatever is stored must be a valid format for a single
        // double.
        String round_off_value=SharedPref.read("round_off","%.1f");



        Rect bounds = new Rect();
        int no_of_items=onlineOrderModel.getJsonData().getOrder().getItems().size();

        int size = 1600;
        int mul = 50; //multiplier factor
        // The bitmap height is fixed before drawing, from an estimate of 1600 px plus 50 px per
        // item. For example, 10 items give 1600 + 10 * 50 = 2100 px. Item titles that wrap, option
        // lines and extra header lines all take space from the same 1600 px base, so a larger
        // line_spacing or many options can push text past the bottom edge.
        int final_size = size + (no_of_items * mul);
        if(show_upi.equals("1")){
            // The QR section needs extra room: one text line, the QR bitmap and a 350 px advance.
            // If that drawing changes, this 500 px allowance must change with it.
            final_size += 500;
        }

        int width_of_canvas = 400;
        int xPos;

        Bitmap imageBitmap = Bitmap.createBitmap(width_of_canvas, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With Align.CENTER, centered text is drawn around this x position, half of the 400 px
        // width.
        xPos = (canvas.getWidth() / 2);

        // The first line starts one line_spacing below the top, and every line adds line_spacing
        // before it is drawn.
        int yPos = line_spacing;

        String hello="Hello World";

        // When the order has no items, nothing is drawn or sent to the printer.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();


            //bill header

            //store name, split over two lines when longer than 19 characters
            try {
                // The literal text "null" counts as unset, the same as an empty value. A null
                // store name throws here, but the try block catches it and the name is skipped.
                if (!user_store_name.isEmpty() && !user_store_name.equals("null")) {

                    if(user_store_name.trim().length() <= 19){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name.toUpperCase());
                    }else{
                        String user_store_name_temp = user_store_name;
                        yPos = yPos + line_spacing;
                        // Names longer than 19 characters are split at character 19. For example,
                        // a 30-character name prints 19 characters on the first line and 11 on the
                        // second, both in upper case. Nothing beyond a second line is added.
                        user_store_name = user_store_name.substring(0,19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name.toUpperCase());

                        yPos = yPos + line_spacing;
                        user_store_name_temp = user_store_name_temp.substring(19);
                        user_store_name_temp = user_store_name_temp.toUpperCase();
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, user_store_name_temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //store address, split into lines of 36 characters
            try {
                if (user_line_1 != null) {
                    if (!user_line_1.equals("null")) {
                        // The address is shown in at most two lines of 36 characters. For example,
                        // an 80-character address prints characters 0 to 35 and then 36 to 71, and
                        // the last 8 are not printed.
                        if(user_line_1.length() < 36){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                        }else{
                            yPos = yPos + line_spacing;
                            String user_line_1_copy=user_line_1.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);

                            user_line_1_copy=user_line_1.substring(36,user_line_1.length());

                            if(user_line_1_copy.length() > 36){
                                user_line_1_copy=user_line_1_copy.substring(0,user_line_1_copy.length());
                                if(user_line_1_copy.length() > 36){
                                    user_line_1_copy=user_line_1_copy.substring(0,user_line_1_copy.length());
                                    if(user_line_1_copy.length() > 36){
                                        yPos = yPos + line_spacing;
                                        user_line_1_copy=user_line_1_copy.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                    }else{
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                    }
                                }else{
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                                }
                            }else{
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_copy);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // store_phone is read with a null default and is checked outside any try block. A
            // missing phone therefore throws and ends the whole print.
            if (!store_phone.isEmpty()) {
                if (!store_phone.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                }
            }
            if (stores_email != null) {
                if (!stores_email.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
            }
            if (stores_website != null) {
                if (!stores_website.equals("null")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + stores_website);
                }
            }

            try {
                if (!field1.isEmpty()) {
                    if (!field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!field2.isEmpty()) {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (stores_note != null) {
                    if (!stores_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
            } catch (Exception e) {
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            //print items with all the details
            int increment=0;

            String title="";
            
            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                List<OptionsToAdd> optionsToAddList = itemVModel.getOptionsToAdd();
                boolean optionPresent = false;

                increment = increment + 1;
                String space = " ";

                // The title is prefixed with a running number starting at 1, and that prefix
                // counts toward the 19-character limit.
                title = String.valueOf(increment) + "." + itemVModel.getTitle();

                Log.d("dylen", String.valueOf(title.length()));

                if(title.length() <=  19){
                    if (optionsToAddList.size() > 0) {
                        optionPresent = true;
                    }

                    space = " ";
                    //pad the title to 19 characters
                    int limit=19,temp_for_tmp=0;
                    //remove space
                    title=title.trim();
                    // Pads the title to 19 characters. For example, "3.Tea" is 5 characters and
                    // gets 14 spaces. The padding is then removed by trim() when the title is
                    // drawn, because the columns are placed at fixed x positions instead.
                    temp_for_tmp = limit - title.length();
                    for(int temp=0; temp < temp_for_tmp; temp++){
                        title = title + space;
                    }

                    yPos = yPos + line_spacing;
                    if(optionPresent){
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        // The quantity, rate and total columns sit at fixed x positions 220, 260
                        // and 320 on a 400 px wide canvas. Wide numbers can run into the next
                        // column.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            double total_price = 0;
                            double total = 0;

                            for (OptionsToAdd options : optionsToAddLists) {
                                // Each option is priced as the item price plus the option price,
                                // then multiplied by the item quantity. Every pass draws at the
                                // same x and y, so with several options the rate and total texts
                                // are painted over each other in one spot. For example, with a
                                // price of 100 and options of 10 and 20, both 110 and 120 are
                                // drawn there.
                                total_price = itemVModel.getPrice() + options.getPrice();

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,total_price));
                                total = total_price * itemVModel.getQuantity();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,total));
                            }
                        }
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                // All option titles use the same yPos, so with more than one
                                // option the titles are drawn over each other on a single line.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                            }
                        }
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,itemVModel.getPrice() * itemVModel.getQuantity()));

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                                // In the option rows, the quantity column shows the number of
                                // options, and the total is the option price times that count. The
                                // item quantity is not used here.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(optionsToAddLists.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,options.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,options.getPrice() * optionsToAddLists.size()));
                            }
                        }
                    }
                } // end of titles up to 19 characters
                else {

                    if (optionsToAddList.size() > 0) {
                        optionPresent = true;
                    }
                    String complete_string = title;
                    String title_temp = title;

                    title_temp = title_temp.substring(0, 19);
                    yPos = yPos + line_spacing;

                    if(optionPresent){
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title_temp.trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));


                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            double total_price = 0;
                            double total = 0;

                            for (OptionsToAdd options : optionsToAddLists) {
                                total_price = itemVModel.getPrice() + options.getPrice();

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,total_price));
                                total = total_price * itemVModel.getQuantity();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,total));
                            }
                        }
                        //print the rest of titles longer than 19 characters
                        if(complete_string.length() >= 58){
                            // Long titles wrap as follows. Characters 0 to 18 go on the item row.
                            // For titles of 58 characters or more, characters 19 to 57 go on the
                            // next line, followed by either the rest (up to 78 characters) or 58
                            // to 89 and then 90 onward (90 characters or more). Titles of 79 to 89
                            // characters print nothing after character 57.
                            complete_string = complete_string.substring(19,58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());

                            if(title.length() <= 78){
                                complete_string = title.substring(58);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                            }else if(title.length() >= 90){
                                complete_string = title.substring(58,90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());


                                complete_string = title.substring(90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                            }
                        }else{
                            // Titles of 20 to 57 characters print everything from character 19
                            // onward on one extra line.
                            complete_string = complete_string.substring(19);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, complete_string.trim());
                        }

                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());
                            }
                        }
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title_temp.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,itemVModel.getPrice() * itemVModel.getQuantity()));

                        // At this point complete_string still holds the full numbered title, so
                        // these length checks match the ones in the option branch above.
                        if(complete_string.length() >= 58){
                            title = title.substring(19, 58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());

                            if(complete_string.length() <= 78){
                                title = complete_string.substring(58);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                            }else if(complete_string.length() >= 90){
                                title = complete_string.substring(58,90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());


                                title = complete_string.substring(90);
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                            }
                        }else{
                            title = title.substring(19);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, title.trim());
                        }

                        List<OptionsToAdd> optionsToAddLists = itemVModel.getOptionsToAdd();
                        if (optionsToAddLists.size() > 0) {
                            yPos = yPos + line_spacing;
                            for (OptionsToAdd options : optionsToAddLists) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, options.getTitle());

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(optionsToAddLists.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, yPos, bounds, String.format(round_off_value,options.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos, bounds, String.format(round_off_value,options.getPrice() * optionsToAddLists.size()));
                            }
                        }
                    }
                }
            }

            //print the totals
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + line_spacing;

            // These totals come from the order details as supplied. They are not summed from the
            // item rows drawn above.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value,onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            yPos = yPos + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value,onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()));


            try {
                if (!field3.isEmpty()) {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {

            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            //print customer details only when a customer name is given
            String null_value = "";
            try {
                // The customer block is skipped when the name is empty. A null customer or name
                // throws, which is caught here, so the block is skipped in that case too.
                if (onlineOrderModel.getJsonData().getCustomer().getName().equals(null_value)) {

                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                }
            } catch (Exception e) {

            }

            //printing footer tems
            if (!stores_footer_note.equals("null")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, stores_footer_note);
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By Billora (V.10.6.96)");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String name = "You are paying to " + user_store_name.toLowerCase();
                    QRCode qRCode = new QRCode();
                    // The amount in the payment string is the raw order total from String.valueOf.
                    // It does not use round_off_value, so it can differ in form from the printed
                    // Grand Total.
                    String upiString = qRCode.getUPIString(upi_id, user_store_name, "123", name, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                    QRCodeModel qrcodemodel = qRCode.genrateQRCode(upiString);
                    // The QR bitmap's top-left corner is placed at x = 100 and the current yPos.
                    // The 350 px advance after it assumes the QR image is no taller than that.
                    canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 100, yPos, null);
                    yPos = yPos + 350;


                    try {
                        // The final yPos is passed with the bitmap, so the value handed over is
                        // how far down the drawing actually reached, not the bitmap height.
                        fontStyleSelection.printImage7(hello, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;


                } else {
                    yPos = yPos + 50;
                    try {
                        fontStyleSelection.printImage7(hello, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return 1;
    }

}
