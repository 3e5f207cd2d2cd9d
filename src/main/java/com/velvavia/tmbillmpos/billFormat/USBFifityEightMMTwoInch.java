package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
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
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds bill receipts for a two-inch (58 mm) USB thermal printer. writePrint
 * draws the receipt onto a bitmap and returns it wrapped for printing.
 */
public class USBFifityEightMMTwoInch {

    Context context;
    OutputStream os,os1;
    DecimalFormat df2 = new DecimalFormat("#.##");
    String currency = "";
    long  billNumber=0;
    MposRepository mposRepository;
    boolean reprint=true;
    String main_bill_number = "";


    public USBBillQRcode writePrint(Context context,MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap,
                           OutputStream outputStream, String discount_type,
                           float discount_rate,
                           List<tmpos_charges> charge_list, TempOrderClass tempOrderClass,
                                    CalculationObject calculationObject) {


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai = SharedPref.read("field5", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        String logo_image = SharedPref.read("logo_image", null);
        String qb_payment = SharedPref.read("qb_payment", "cash");
        String round_off = SharedPref.read("round_off", "%.1f");
        String show_order_id = SharedPref.read("show_order_id", "1");
        String round_off_check = SharedPref.read("round_off_check", "0");
        String sentence = SharedPref.read("round_off", "%.1f");

        // item lines use one or two decimals; totals keep the stored format
        String item_round_off;
        // Any stored total format with a 2 or 3 in it gives item lines two decimals. Anything else
        // gives one. For example, "%.3f" prints items as 12.50 while totals still use "%.3f".
        if (sentence.contains("3") || sentence.contains("2")) {

            item_round_off = "%.2f";
        } else {

            item_round_off = "%.1f";
        }


        // This list collects each item's charge object while the items are drawn.
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

        int line_spacing=SharedPref.read("line_spacing", 30);

        Rect rect = new Rect();
        Bitmap billbitmap;
        int item_size = itemVModelHashMap.size();
        int extra_size = item_size * 50;
        int final_size = 0;
        // The canvas height is only an upper bound, and unused rows are cropped at the end. It is
        // 5000 px when a logo or UPI QR is shown, otherwise 7500, plus 50 px per item. For
        // example, 10 items with the QR on give 5000 + 500 = 5500 rows, 400 px wide.
        if (show_upi.equals("1") || logo_image.equals("1")) {
            final_size = 5000 + (extra_size);
        } else {
            final_size = 7500 + (extra_size);
        }

        billbitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888); //bill height

        Canvas myCanvas = new Canvas(billbitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        myCanvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centred text is anchored at the horizontal middle of the canvas, which is 200 px on the
        // 400 px bitmap.
        int xPos = myCanvas.getWidth() / 2;
        // The first row starts one line_spacing down, and every printed line advances yPos by the
        // same amount. The default is 30 px.
        int yPos = line_spacing;

        this.mposRepository=mposRepository;
        OrderInfoClass orderInfoClass = new OrderInfoClass();

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);


        currency = SharedPref.read("currency", null);
        // With no items the whole receipt body is skipped. Only one blank row is drawn, and the
        // bitmap is cropped to it.
        if (itemVModelHashMap.size() != 0) {
            MyUtility myUtility = new MyUtility();
            int bill_no=tempOrderClass.getBill_no();
            String order_id=tempOrderClass.getOrder_id();

            try {
                // The logo is drawn only if the file exists. It is scaled to 200×200 at x = 100,
                // which centres it on the 400 px width, and the cursor then moves down 250 px.
                // Decode or scale failures are logged and the logo is left out.
                if (logo_image.equals("1")) {
                    String path = "/storage/emulated/0/Pictures/tmpos_images/" + "logo.png";

                    File imgFile = new File(path);
                    if (imgFile.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        myCanvas.drawBitmap(scaled, 100, yPos, null);

                        yPos = yPos + 250;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Store names longer than 19 characters split across two centred lines: the first
                // 19, then the rest, with no limit on the second. The length test trims the name
                // but the split does not. For example, a 25-character name prints as 19 + 6.
                if (name1.trim().length() <= 19) {
                    yPos = yPos + line_spacing;

                    canvasFormatting.textBoldTwentyFiveCenter(paint, myCanvas, xPos, yPos, name1.toUpperCase());
                } else {
                    String name2 = name1;
                    yPos = yPos + line_spacing;
                    name1 = name1.substring(0, 19);

                    canvasFormatting.textBoldTwentyFiveCenter(paint, myCanvas, xPos, yPos, name1.toUpperCase());

                    yPos = yPos + line_spacing;
                    name2 = name2.substring(19);

                    canvasFormatting.textBoldTwentyFiveCenter(paint, myCanvas, xPos, yPos, name2.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (address1 != null) {
                try {
                    // Settings stored as the literal text "null" are treated as absent, the same
                    // as a missing value. The same rule holds for each optional header field
                    // below.
                    if (address1.equals("null")) {
                    } else if (address1.length() < 36) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address1);
                    } else {
                        yPos = yPos + line_spacing;
                        String address2 = address1.substring(0, 36);

                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address2);

                        address1 = address1.substring(36, address1.length());
                        try {
                            if (address1.length() > 36) {
                                address1 = address1.substring(0, address1.length());
                                if (address1.length() > 36) {
                                    address1 = address1.substring(0, address1.length());
                                    if (address1.length() > 36) {
                                        yPos = yPos + line_spacing;
                                        address1 = address1.substring(0, 36);

                                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address1);
                                    } else {
                                        yPos = yPos + line_spacing;

                                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address1);
                                    }
                                } else {
                                    yPos = yPos + line_spacing;

                                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address1);
                                }
                            } else {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, address1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_note != null) {
                try {
                    if (store_note.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (field1 != null) {
                try {
                    if (field1.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field2 != null) {
                try {
                    if (field2.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field3 != null) {
                try {
                    if (field3.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field4 != null) {
                try {
                    if (field4.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fssai != null) {
                try {
                    if (fssai.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, "Contact No : " + store_phone);

            if (store_email != null) {
                if (store_email.equals("null")) {
                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, "Email : " + store_email);
                }

            }

            if (store_website != null) {
                if (store_website.equals("null")) {
                } else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, "Website : " + store_website);
                }

            }


            int tax_method = 1;

            yPos = yPos + line_spacing;
            // The bill number always prints. The order id is printed only when show_order_id is
            // "1".
            canvasFormatting.textBoldTwentyCenter(paint, myCanvas, xPos, yPos, "Bill No  : " + String.valueOf(bill_no));

            if(show_order_id.equalsIgnoreCase("1")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, "Order Id : " + order_id);
            }

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, myCanvas, xPos, yPos, "Quick Bill");

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos = yPos + line_spacing;
            // These divider rows are fixed-length dash strings drawn left-aligned. Any part past
            // the 400 px width is clipped by the canvas.
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            // Order types 0 to 3 print the stored quick-bill payment mode. Any other type prints
            // the order type's own name as the pay mode.
            if (calculationObject.getOrder_type_id() == 0 || calculationObject.getOrder_type_id() == 1 || calculationObject.getOrder_type_id() == 2 || calculationObject.getOrder_type_id() == 3) {
                String paymentMode = "";
                paymentMode = qb_payment;

                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, "Pay Mode: " + paymentMode);
            } else {
                String paymentMode = "";
                paymentMode = calculationObject.getOrder_type();
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, "Pay Mode: " + paymentMode);
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "Item                               Qty      Rate    Total ");

            // With the both-language setting "1", a second-language heading row follows the
            // English one. This adds one line_spacing to the height.
            if (bol_lang.equalsIgnoreCase("1")) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            float totalQty;
            double total;
            double total_tax_value = 0.0, items_temp_total = 0.0;
            Map<Integer, ItemVModel> hashMap = itemVModelHashMap;
            Iterator<Map.Entry<Integer, ItemVModel>> mapIterator = hashMap.entrySet().iterator();

            double total_tax;
            df2.format(total_tax_value);
            int counting = 1;


            float tax_per = 0.00f;
            String tax_name = "";
            int is_dividable = 0;
            ArrayList<tmpos_order_child> list = new ArrayList<>();
            float total_items_qty = 0;
            int taxMethodFlag = 1;
            int tax_discount_method = 1;

            float item_level_total_charges = 0f;

            float incl = 0f;
            float excl = 0f;
            ArrayList<Tax> taxes = new ArrayList<>();

            while (mapIterator.hasNext()) {
                Map.Entry<Integer, ItemVModel> pair = mapIterator.next();

                int key = pair.getKey();
                String KEY1 = String.valueOf(counting);

                ItemVModel itemVModel = itemVModelHashMap.get(key);

                totalQty = itemVModel.getItem_qty();
                // Line total is price × quantity before any discount. The tax is the per-unit tax
                // value × quantity.
                total = (itemVModel.getItem_price() * totalQty);

                total_tax = itemVModel.getItem_qty() * itemVModel.getTax_value();

                total_items_qty = total_items_qty + itemVModel.getItem_qty();

                tmpos_order_child tmpos_order_child = new tmpos_order_child();
                tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                tmpos_order_child.setImage_url("none");
                tmpos_order_child.setItem_note("none");
                tmpos_order_child.setFood_type("1");

                // Tax name, percent, dividable flag, tax-discount method and tax method are
                // overwritten for every item. After the loop they hold the last item's values
                // only, and those drive the CGST/SGST and total-tax lines below.
                tax_method = itemVModel.getTax_method();
                tmpos_order_child.setTax_method(tax_method);
                tax_name = itemVModel.getTax_name();
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                tax_discount_method = itemVModel.getTax_discount_method();
                tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel.getTmpos_orderchild_charges();

                int disc = itemVModel.getIs_discount();
                int disc_type = itemVModel.getDiscount_type();
                double disc_rate = itemVModel.getDiscount_rate();

                tmpos_order_child.setTax_per(itemVModel.getTax_per());
                tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                // The double is converted to float via its string form. Precision beyond float is
                // lost.
                tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                tmpos_order_child.setTitle(itemVModel.getItem_name());
                tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(total)));
                if (itemVModel.getOrder_option_group_list().size() != 0)
                    tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());

                // With tax method 1 the price already includes tax, so total with tax equals
                // total. Otherwise the per-unit tax × quantity is added on top.
                if (tax_method == 1) {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(total)));
                } else {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(total + total_tax)));
                }

                tmpos_order_child.setTax_value(Float.parseFloat(String.valueOf(total_tax)));
                list.add(tmpos_order_child);

                items_temp_total += total;
                total_tax_value += total_tax;
                // Item-level charges accumulate as calculated charge × quantity. The object is
                // also kept in the charges list.
                if (tmpos_orderchild_charges != null)
                    item_level_total_charges = (float) (item_level_total_charges + tmpos_orderchild_charges.getCalculated_charge() * itemVModel.getItem_qty());

                if (tmpos_orderchild_charges != null)
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);

                df2.format(total_tax_value);
                taxMethodFlag = itemVModel.getTax_method();

                String itemName = KEY1 + "." + itemVModel.getItem_name();
                // The name carries its running index, e.g. "3.Paneer". Up to 19 characters fit
                // beside the qty/rate/total columns. The padding added to 19 characters is removed
                // again by trim() before drawing.
                if (itemName.length() <= 19) {
                    itemName = itemName.trim();
                    int rest = 19 - itemName.length();
                    for (int i = 0; i < rest; i++) {
                        itemName = itemName + " ";
                    }

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, itemName.trim());
                    // Fixed x offsets form the columns on the 400 px canvas: qty at 200, rate at
                    // 240 and total at 310. Longer values run into the next column.
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 200, yPos, rect, String.valueOf(itemVModel.getItem_qty()));
                    // A discounted item shows its sale price as the rate. The total column is
                    // still list price times quantity.
                    if (disc == 1) {
                        String discountedText = String.valueOf(String.format(item_round_off, itemVModel.getSale_price()));
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 240, yPos, rect, discountedText);
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 240, yPos, rect, String.format(item_round_off, itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 310, yPos, rect, String.valueOf(String.format(item_round_off, itemVModel.getItem_price() * itemVModel.getItem_qty())));


                    if (disc == 1) {

                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, disc_print.trim());
                            }
                        }
                    }

                    // The printed charge is quantity times the charge amount. The running
                    // item-level total uses the calculated charge instead, so the two can differ.
                    if (tmpos_orderchild_charges != null) {
                        yPos = yPos + line_spacing;
                        String charge_title = tmpos_orderchild_charges.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                        String charges = charge_title + "-" + itemVModel.getItem_qty() * charge_amount;
                        canvasFormatting.textNormalEighteenLeft(paint, myCanvas, yPos, rect, charges.trim());
                    }


                } else {


                    // Longer names are wrapped. The first 19 characters share the row with the
                    // price columns, and the next 19 go on a second row. Anything after 38
                    // characters goes on a third row with no further limit. A 45-character name
                    // prints as 19 + 19 + 7.
                    String itemName_temp = itemName.substring(0, 19);
                    itemName_temp = itemName_temp + "-";


                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, itemName.substring(0, 19).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 200, yPos, rect, String.valueOf(itemVModel.getItem_qty()));

                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 240, yPos, rect, String.valueOf(String.format(item_round_off, itemVModel.getSale_price())));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 240, yPos, rect, String.format(item_round_off, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 310, yPos, rect, String.valueOf(String.format(item_round_off, itemVModel.getItem_price() * itemVModel.getItem_qty())));

                    itemName = itemName.substring(19);
                    if (itemName.length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, itemName.trim());
                    } else {
                        itemName_temp = itemName.substring(0, 19);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, itemName_temp.trim());

                        itemName_temp = itemName.substring(19);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, itemName_temp.trim());

                    }
                    if (disc == 1) {

                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, disc_print.trim());
                            }
                        }
                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos = yPos + line_spacing;

                        String charge_title = tmpos_orderchild_charges.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                        String charges = charge_title + "-" + charge_amount * itemVModel.getItem_qty();
                        canvasFormatting.textNormalEighteenLeft(paint, myCanvas, yPos, rect, charges.trim());
                    }

                }

                // One Tax entry is built per item. A tax discount method of 0 marks it exclusive
                // and adds it to excl, and anything else is inclusive and adds to incl.
                Tax tax = new Tax();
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

                counting = counting + 1;
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            String total_qty = "Total Qty";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_qty = total_qty + ":" + "اجمالي الكمية " + total_items_qty;
            } else {
                total_qty = total_qty + ":" + total_items_qty;
            }
            // The total quantity is the sum of item quantities as a float, so whole counts print
            // with a decimal, e.g. 3.0.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "" + total_qty);

            String total_amount_show = "Total Amount";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_amount_show = total_amount_show + ":" + "اجمالي الكمية ";
            } else {
                total_amount_show = total_amount_show + ":";
            }

            yPos = yPos + line_spacing;
            // The printed total amount is the order subtotal plus item-level charges, formatted
            // with the stored total format.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, total_amount_show + currency + " " + String.format(round_off, (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges())));

            // The discount line is printed only when the calculated discount is non-zero.
            if (calculationObject.getDiscount() != 0) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Discount:" + currency + " " + String.format(round_off, calculationObject.getDiscount()));
            }

            String all_charges_string_n = calculationObject.getAll_charge_string().trim();

            // The charge string is comma-separated, one printed line per entry. A single trailing
            // comma is dropped first. The split limit equals the string length, so any remaining
            // empty entries are kept and print as blank lines.
            if (!all_charges_string_n.isEmpty()) {
                all_charges_string_n = all_charges_string_n.trim();
                if (all_charges_string_n.endsWith(",")) {
                    all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                }
                String twoStringArray[] = all_charges_string_n.split(",", all_charges_string_n.length());
                for (int i = 0; i < twoStringArray.length; i++) {
                    String additional_charges = twoStringArray[i];
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, additional_charges);
                }
            }

            // A divided tax is split into equal central and state halves of both rate and amount.
            // For example, 5% with 10.00 tax prints CGST(2.5%) 5.00 and SGST(2.5%) 5.00.
            if (is_dividable == 1) {
                try {
                    yPos = yPos + line_spacing;

                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes() / 2.0));

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes() / 2.0));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // An undivided tax gets a single total line, labelled inc or exc by the last item's
            // tax method. Nothing is printed when the last item's tax percent is 0.
            if (is_dividable != 1) {
                // total tax line, inclusive or exclusive
                if (taxMethodFlag == 1) {
                    if (tax_per != 0) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes()));
                    }

                } else {
                    if (tax_per != 0) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off, calculationObject.getOrder_level_total_taxes()));
                    }
                }
            }

            // The grand total depends on the last item's tax method. For inclusive tax (1) it is
            // subtotal - discount + item-level charges + virtual charges, with tax already inside
            // the prices. Otherwise it is the calculated grand total + virtual charges +
            // order-level taxes + item-level charges. When round_off_check is "1" the result is
            // rounded to a whole number. For example, 99.6 becomes 100.0.
            double temp_grand = (calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
            double grand_total = 0.0;
            if (taxMethodFlag == 1) {
                double grandtotal = temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getVirtual_charges();
                grand_total = grandtotal;
                if (round_off_check.equalsIgnoreCase("1")) {
                    grand_total = Math.round(grand_total);
                }
            } else {
                double grandtotal = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());
                grandtotal = grandtotal + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();
                grand_total = grandtotal;
                if (round_off_check.equalsIgnoreCase("1")) {
                    grand_total = Math.round(grand_total);
                }

            }


            String grand_total_show = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                grand_total_show = grand_total_show + ":" + " المجموع الإجمالي ";
            } else {
                grand_total_show = grand_total_show + ":";
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, grand_total_show + currency + " " + String.format(round_off, grand_total));

            // earlier totals calculation, switched off
            boolean old=false;
            // This block never runs because old is fixed to false. The totals above come from the
            // CalculationObject instead.
            if(old){

                double discounted_value = 0.0;
                if (discount_type.equals("1")) {
                    // Discount type "1" is a percentage of the item total, and "2" is a flat
                    // amount. Any other value means no discount.
                    discounted_value = items_temp_total * (discount_rate / 100);
                } else if (discount_type.equals("2")) {
                    discounted_value = discount_rate;
                }

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Total Value:" + currency + " " + df2.format(items_temp_total + item_level_total_charges));

                double after_disc_total = items_temp_total - discounted_value;
                GetAdditionalChargeModel getAdditionalChargeModel = orderInfoClass.giveAdditionalchargeInfo(charge_list, after_disc_total, currency, 1, order_id,round_off);
                double additional_amount = getAdditionalChargeModel.getTotal_additional_charge();

                String all_charges_string = getAdditionalChargeModel.getAll_charges_string();

                if (tax_discount_method == 1) {

                    if (discounted_value != 0) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Discount:" + currency + " " + df2.format(discounted_value));
                    }

                    if (!all_charges_string.isEmpty()) {
                        all_charges_string = all_charges_string.trim();
                        if (all_charges_string.endsWith(",")) {
                            all_charges_string = all_charges_string.substring(0, all_charges_string.length() - 1);
                        }
                        String twoStringArray[] = all_charges_string.split(",", all_charges_string.length());
                        for (int i = 0; i < twoStringArray.length; i++) {
                            String additional_charges = twoStringArray[i];
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, additional_charges);
                        }
                    }


                    if (discounted_value != 0) {
                        if (taxMethodFlag == 1) {
                            // The inclusive tax is backed out of the discounted amount. For
                            // example, 105 at 5% gives 105 / 105 × 5 = 5.
                            total_tax_value = ((items_temp_total - discounted_value) / (100 + tax_per)) * tax_per;
                        }
                        if (taxMethodFlag == 0) {
                            double with_disc = items_temp_total - discounted_value;
                            with_disc = with_disc + item_level_total_charges;
                            // The exclusive tax is applied to the discounted amount plus
                            // item-level charges. For example, 5% of (200 - 20 + 20) = 10.
                            total_tax_value = (tax_per / 100) * with_disc;
                        }
                    }


                    try {

                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, tax_name + ": " + "(" + tax_per + "%" + ")");
                        }

                        if (is_dividable == 1) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax_value / 2));

                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off, total_tax_value / 2));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // total tax line, inclusive or exclusive
                    if (taxMethodFlag == 1) {
                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off, total_tax_value));
                            grand_total = items_temp_total;
                        } else {
                            grand_total = items_temp_total;
                        }
                    }
                    if (taxMethodFlag == 0) {
                        if (tax_per != 0) {
                            double with_disc = items_temp_total - discounted_value;
                            with_disc = with_disc + item_level_total_charges;
                            double exclusive_tax = (tax_per / 100) * with_disc;

                            grand_total = items_temp_total + exclusive_tax;

                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Total Tax(exc):" + currency + " " + df2.format(exclusive_tax));
                        } else {
                            grand_total = items_temp_total;
                        }
                    }

                    // This is applied after the tax branch, so the discount, additional charges
                    // and item charges are counted once on either method.
                    grand_total = grand_total - discounted_value + additional_amount + item_level_total_charges;

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, myCanvas, rect, yPos, "Grand Total:" + currency + " " + String.format(round_off, grand_total));
                }
            }



            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            // Customer lines print only when a stored customer has a non-empty name. A missing
            // customer object throws inside this try and is only logged, so the block is skipped.
            try {

                if (customerobj.getName().equals("") == false) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, "Customer :" + customerobj.getName());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, myCanvas, yPos, rect, "Phone    : " + customerobj.getPhone());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            if (show_upi != null) {
                try {
                    // The UPI payload uses the final grand total as the amount text, e.g. "250.0".
                    // The QR is drawn at x = 100, and the cursor then moves 350 px to clear it.
                    // Any failure is logged and the QR is left out.
                    if (show_upi.equals("1")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, myCanvas, xPos, yPos, "Scan & pay through any UPI App");
                        String note = "You are paying to " + name1.toLowerCase();

                        QRCode qrCode = new QRCode();
                        String text = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(grand_total), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);

                        yPos = yPos + line_spacing;
                        myCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, yPos, null);
                        yPos = yPos + 350;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (footer_note != null) {
                try {
                    if (footer_note.equals("null")) {

                    } else {
                        yPos = yPos + line_spacing;

                        canvasFormatting.textNormalFifteenCenter(paint, myCanvas, xPos, yPos, footer_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, myCanvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

        }

        yPos = yPos + line_spacing;
        // An empty row at the end leaves one line_spacing of blank paper below the last text
        // before cropping.
        canvasFormatting.textBoldTwentyLeft(paint, myCanvas, yPos, rect, "");


        USBBillQRcode usbBillQRcode=new USBBillQRcode();
        try {

            // The canvas was allocated far taller than needed, so it is cropped here to the last
            // used row. reconfigure can only shrink within the original allocation. If it throws,
            // the exception is only logged and the returned wrapper has no bitmap set.
            billbitmap.reconfigure(400, yPos, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(billbitmap);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The quick-bill payment mode is reset after every print, so the next bill defaults to
        // Cash unless it is set again.
        SharedPref.write("qb_payment", "Cash");

        return usbBillQRcode;
    }

}
