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
import android.util.Log;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import android.widget.Toast;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;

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
        String show_upi = SharedPref.read("show_upi", "");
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
            Iterator<Map.Entry<Integer, ItemVModel>> mapIterator = itemVModelHashMap.entrySet().iterator();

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

    public USBBillQRcode writeKotPrint(Context context, MposRepository _mposRepository, ArrayList<ItemVModel> arrlist, OutputStream _outputStream, String discount_type, float discount_rate, String _KotNotes, int _kot_id, int order_type, tmpos_customer customer_obj) {
        String KotNotes = "";
        KotNotes = _KotNotes;

        mposRepository = _mposRepository;
        os = _outputStream;
        os1 = os;

        String customer = SharedPref.read("customer_object", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);

        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        int line_spacing = SharedPref.read("line_spacing", 30);

        Rect rect30 = new Rect();

        int size = arrlist.size();
        // The bitmap height is fixed here, before any drawing, at 50 px per item plus 500 px.
        // Three items give 650 px. Wrapped names, reasons, notes, a long store name and the
        // second-language header each take an extra line_spacing row without growing this height,
        // so anything drawn below the bottom edge is lost from the bitmap.
        int final_size = ((50 * size) + 500);

        CanvasFormatting canvas_formatting = new CanvasFormatting();
        // The width of 400 px is the basis for the centre x in mid_width and for the fixed
        // quantity column at x = 330.
        Bitmap bmp = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int start_lastPos = 0;
        // The horizontal centre (200 for a 400 px bitmap), used to centre text.
        int mid_width = (c.getWidth() / 2);
        // Every drawn row first advances start_lastPos by line_spacing, so y is the baseline of
        // the next row. With the default of 30, the first header row lands at y = 60.
        start_lastPos = line_spacing;
        // With an empty item list nothing is drawn except the trailing blank row, and the returned
        // bitmap stays blank white at 500 px tall.
        if (arrlist.size() != 0) {

            MyUtility m = new MyUtility();

            // Any failure while drawing the header skips the rest of the header
            try {
                if (kot_symbol == 1) {
                    if (order_type == 1) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Dine-In");

                    } else if (order_type == 2) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Pickup");

                    } else if (order_type == 3) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Delivery");

                    }

                    // The QR image is drawn at the same y as the order-type label, which is a text
                    // baseline, so the image extends downward from that row. The following rows
                    // use line_spacing only and do not reserve space for the image's height.
                    if (order_type == 1) {

                        QRCode qrCode = new QRCode();
                        // Each order type has its own KOT QR generator: 1 is Dine-In, 2 is Pickup
                        // and 3 is Delivery. Any other order_type value draws neither a label nor
                        // a QR image.
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    } else if (order_type == 2) {

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    } else if (order_type == 3) {

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 1);

                        Bitmap imgBit = qrCodeModel.getQrcodebitmap();
                        c.drawBitmap(imgBit, 10, start_lastPos, null);

                    }

                } else {

                    if (order_type == 1) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Dine-In");

                    } else if (order_type == 2) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Pickup");

                    } else if (order_type == 3) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, "Delivery");

                    }

                }

                // Names are split at 19 characters onto two centred bold lines. The length test
                // uses the trimmed name, but the substrings are taken from the untrimmed name, so
                // leading spaces count toward the first 19 characters.
                if (name.trim().length() <= 19) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, name.toUpperCase());

                } else {
                    start_lastPos = start_lastPos + line_spacing;
                    String final_string = name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, final_string.toUpperCase());

                    start_lastPos = start_lastPos + line_spacing;
                    final_string = name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, final_string.toUpperCase());

                }
            } catch (Exception e) {
            }

            start_lastPos = start_lastPos + line_spacing;

            canvas_formatting.textNormalTwentyCenter(paint, c, mid_width, start_lastPos, m.getDatabaseFormatedDate() + ", " + m.getTime());

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // Table names longer than 5 characters get separate Table and KOT lines. Shorter names
            // share one centred line with the KOT number. table_name is read with a null default
            // and this line sits outside the try, so a missing value throws out of the whole
            // method.
            if (table_name.length() > 5) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Table  :" + table_name);
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "KOT No :" + _kot_id);
            } else {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textNormalTwentyCenter(paint, c, mid_width, start_lastPos, "Table :" + table_name + "  KOT No :" + _kot_id);
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Item                                                       Qty");
            // The second-language column header is drawn only when the both_lang preference is
            // exactly "1", ignoring case.
            if (bol_lang.equalsIgnoreCase("1")) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "العد                                                 غرض");
            }
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            int counter = 1;
            for (ItemVModel itemVModel : arrlist) {
                String item_name = String.valueOf(counter) + "." + itemVModel.getItem_name();
                // The 35-character limit counts the "n." prefix, so item 10 and later leave one
                // character less for the name. The space padding below is removed again by trim()
                // before drawing, so only the length test affects the output.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest = 35 - item_name.length();
                    for (int i = 0; i < rest; i++) {
                        item_name = item_name + " ";
                    }


                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    // The quantity is drawn at the fixed x = 330 on the same baseline as the name,
                    // without advancing start_lastPos, so the two share one row.
                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());

                    // getReason() and getNote() are called with isEmpty() directly, so each item
                    // needs non-null reason and note strings; a null throws out of the method.
                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // Names longer than 35 characters take two lines: the first line shows
                    // characters 0 to 34 and the second starts at index 32, so characters 32 to 34
                    // print on both lines. For a 40-character entry, line one holds 0–34 and line
                    // two holds 32–39.
                    String item_name_rest = item_name.substring(32);
                    item_name = item_name.substring(0, 35);

                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name_rest.trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                counter++;
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // A null or empty kot note prints nothing, not even the closing dashed rule.
            if (kot_note == null || kot_note.isEmpty()) {

            } else {
                if (kot_note.length() <= 35) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note);
                } else {
                    String note = kot_note;
                    kot_note = kot_note.substring(0, 35);
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note.trim());
                    start_lastPos = start_lastPos + line_spacing;
                    // The first note line holds characters 0 to 34 and this line starts at index
                    // 36, so the character at index 35 never prints. A note exactly 36 characters
                    // long gives an empty string here rather than an exception, because
                    // substring(36) of a 36-character string is empty.
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, note.substring(36).trim());

                }
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");
            }


            // Both name and phone must be non-empty to print the customer line. Because isEmpty()
            // is called before it, the null check on the phone below can never see a null.
            if (!customer_obj.getName().isEmpty() && !customer_obj.getPhone().isEmpty()) {
                start_lastPos = start_lastPos + line_spacing;
                String phone_no = "";
                if (customer_obj.getPhone() != null) {
                    phone_no = " (" + customer_obj.getPhone() + ")";
                }
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Customer: " + customer_obj.getName() + phone_no);
            }

        }


        start_lastPos = start_lastPos + line_spacing;
        // This blank row adds no ink; it only advances start_lastPos by one more line_spacing.
        canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "");


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        // The bitmap is handed over as it is; the output streams stored in the fields are not
        // written to by this method.
        try {
            usbBillQRcode.setBill_bitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return usbBillQRcode;
    }


    public USBBillQRcode writeKotQuickPrint(Context context, MposRepository _mposRepository, mydb mposDatabase, ArrayList<ItemVModel> arrlist, OutputStream _outputStream, String _KotNotes, int _kot_id) {

        String KotNotes = "";
        KotNotes = _KotNotes;

        mposRepository = _mposRepository;
        os = _outputStream;
        os1 = os;

        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String kot_note = KotNotes;
        String name = SharedPref.read("store_name", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String customer = SharedPref.read("customer_object", null);
        String bol_lang = SharedPref.read("both_lang", "0");

        Gson gson = new Gson();
        // The customer comes from the customer_object JSON preference, not from a parameter. With
        // no stored value Gson returns null, and the name check below then throws; that throw is
        // caught, which logs it and skips the customer line.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

        Rect rect30 = new Rect();

        int size = arrlist.size();
        int final_size = ((50 * size) + 500);

        CanvasFormatting canvas_formatting = new CanvasFormatting();
        Bitmap bmp = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int start_lastPos = 0;
        int mid_width = (c.getWidth() / 2);
        start_lastPos = line_spacing;
        if (arrlist.size() != 0) {


            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility m = new MyUtility();

            start_lastPos = start_lastPos + line_spacing;

            try {

                canvas_formatting.textBoldTwentyCenter(paint, c, mid_width, start_lastPos, "Quick Bill");

                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);

                Bitmap imgBit = qrCodeModel.getQrcodebitmap();

                // The QR image is placed 20 px above the "Quick Bill" baseline so it lines up with
                // that title row.
                c.drawBitmap(imgBit, 10, start_lastPos - 20, null);


                if (name.trim().length() <= 19) {
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, name.toUpperCase());

                } else {
                    start_lastPos = start_lastPos + line_spacing;
                    String final_string = name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, final_string.toUpperCase());

                    start_lastPos = start_lastPos + line_spacing;
                    final_string = name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, c, mid_width, start_lastPos, final_string.toUpperCase());

                }
            } catch (Exception ee) {
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyCenter(paint, c, mid_width, start_lastPos, "KOT No :" + _kot_id);

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textNormalTwentyCenter(paint, c, mid_width, start_lastPos, m.getDatabaseFormatedDate() + ", " + m.getTime());

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Item                                                       Qty");
            if (bol_lang.equalsIgnoreCase("1")) {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "العد                                                 غرض");
            }
            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            int counter = 1;
            for (ItemVModel itemVModel : arrlist) {
                String item_name = String.valueOf(counter) + "." + itemVModel.getItem_name();
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int rest = 35 - item_name.length();
                    for (int i = 0; i < rest; i++) {
                        item_name = item_name + " ";
                    }


                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // Names longer than 35 characters take two lines: the first line shows
                    // characters 0 to 34 and the second starts at index 32, so characters 32 to 34
                    // print on both lines. For a 40-character entry, line one holds 0–34 and line
                    // two holds 32–39.
                    String item_name_rest = item_name.substring(32);
                    item_name = item_name.substring(0, 35);

                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name.trim());

                    canvas_formatting.textNormalTwentyLeft(paint, c, 330, start_lastPos, rect30, String.valueOf(itemVModel.getItem_qty()).trim());
                    start_lastPos = start_lastPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, item_name_rest.trim());

                    if (!itemVModel.getReason().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        start_lastPos = start_lastPos + line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                counter++;
            }

            start_lastPos = start_lastPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            // Unlike the dine-in KOT, the quick-bill note is printed on a single line at any
            // length, with no 35-character wrap.
            if (kot_note == null || kot_note.isEmpty()) {
            } else {
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textNormalTwentyLeft(paint, c, start_lastPos, rect30, "Note: " + kot_note);
                start_lastPos = start_lastPos + line_spacing;
                canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "------------------------------------------------");

            }

            try {
                if (!customerobj.getName().equals("")) {
                    start_lastPos = start_lastPos + line_spacing;
                    // The phone is appended even when it is empty or null, giving "()" or
                    // "(null)".
                    canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "Customer: " + customerobj.getName() + "(" + customerobj.getPhone() + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

        }


        start_lastPos = start_lastPos + line_spacing;
        canvas_formatting.textBoldTwentyLeft(paint, c, start_lastPos, rect30, "");


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {
            usbBillQRcode.setBill_bitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return usbBillQRcode;
    }

    /**
     * Renders a single KOT item as a 400 px wide bitmap. updateQty must parse as an int, or a
     * NumberFormatException is thrown. The shared preference "table_name" must be set whenever
     * kot_items_list is non-null.
     */
    public USBBillQRcode updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream os, String discount_rate_type, float discount_rate,String kotNotes,String updateQty) {

        this.mposRepository=mposRepository;
        currency=SharedPref.read("currency",null);

        new FontStyleSelection();

        Rect bounds=new Rect();

        int final_size=0;
        // The height is fixed at 500 px because exactly one item is printed.
        final_size=final_size+500;
        int LINE_SPACE= SharedPref.read("line_spacing",30);

        CanvasFormatting canvasFormatting=new CanvasFormatting();
        // The width of 400 px is shared with reconfigure below. The final y must not exceed the
        // allocated height, because reconfigure can only shrink within the original allocation.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Horizontal centre used by the centre-aligned text helpers, here 400 / 2 = 200.
        int x=canvas.getWidth()/2;
        int y=LINE_SPACE;

        if (kot_items_list!=null){

            MyUtility myUtility=new MyUtility();

            String table_name= SharedPref.read("table_name",null);
            int kot_id=kot_items_list.getKot_id();
            String store_name_full=SharedPref.read("store_name",null);

            canvasFormatting.textBoldTwentyCenter(paint,canvas,x,y,kotNotes);
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            // Any exception, such as a null store name, is swallowed. The store name lines are
            // then skipped without advancing y, and the rest of the ticket still prints.
            try {
                // long store names are split over two lines of 19 characters
                if (store_name_full.trim().length() <= 19) {
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name_full.toUpperCase());
                } else {
                    y = y + LINE_SPACE;
                    String store_name = store_name_full.substring(0, 19);
                    String store_name1 = store_name_full.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name1.toUpperCase());
                }
            }catch (Exception e){

            }

            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // Table names longer than 5 characters get their own line, so the KOT number moves to
            // the next line. Shorter names share one line with it.
            if (table_name.length()>5){
                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table"+"  "+":"+table_name);

                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"KOT No"+" "+":"+kot_id);
            }else {
                y=y+LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name+"    "+"KOT No :"+kot_id);
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Item Name                                         Qty");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

            String count_ref=String.valueOf(count);

            String itemName=count_ref+"."+kot_items_list.getItem_name();

            // Only updateQty is printed as the quantity, not the item's stored quantity.
            int updatedFinalQty=Integer.parseInt(updateQty);

            // Names are split at 34 characters. For example, "1." plus a 40-character name is 42
            // characters: the first 34 go on the quantity line and the remaining 8 go on the next
            // line.
            if (itemName.length()<=34){

                itemName=itemName.trim();
                int diff=34-itemName.length();
                for (int i=0;i<diff;i++){
                    itemName=itemName+" ";
                }
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName.trim());
                // The quantity is drawn at a fixed x of 330, so the name column must end before
                // it.
                canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(updatedFinalQty));

            }else {

                String itemName1=itemName.substring(0,34);
                String itemName2=itemName.substring(34);
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName1.trim());
                canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(updatedFinalQty));
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName2.trim());

            }
            count++;

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            // The 50 px gap after the closing rule sits below the last text line.
            y=y+50;
        }
        // Six empty lines add blank paper at the end of the ticket. Each one advances y by
        // LINE_SPACE.
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");
        y=y+LINE_SPACE;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"");

        // The bitmap is trimmed to the height actually used.
        imageBitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_qRcode=new USBBillQRcode();
        bill_qRcode.setBill_bitmap(imageBitmap);

        return bill_qRcode;
    }

    /**
     * Renders a cancellation KOT listing every item in kot_items_list. resone must be non-null
     * when the list is non-empty, and the shared preference "store_name" is read for the header.
     */
    public USBBillQRcode cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_rate_type, float discount_rate,String kotNotes,String resone,int type) {

        this.mposRepository=mposRepository;
        currency=SharedPref.read("currency",null);

        new FontStyleSelection();

        Rect bounds=new Rect();

        int final_size=0;
        // Each item reserves 50 px on top of a 500 px base. For example, 3 items give 650 px. A
        // name that wraps uses two LINE_SPACE rows, so many long names can push y past the
        // allocated height.
        int size=kot_items_list.size();
        for (int i=0;i<size;i++){
            final_size=final_size+50;
        }
        final_size=final_size+500;
        int LINE_SPACE= SharedPref.read("line_spacing",30);

        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int x=canvas.getWidth()/2;
        int y=LINE_SPACE;

        // For an empty list nothing is drawn, and the bitmap is trimmed to a height of LINE_SPACE.
        if (kot_items_list.size()!=0){

            MyUtility myUtility=new MyUtility();

            String table_name= SharedPref.read("table_name",null);
            String store_name_full=SharedPref.read("store_name",null);
            // A kot_symbol of 1 enables the QR image. Any other value prints text only.
            int kot_symbol=SharedPref.read("kot_symbol",0);

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,kotNotes.trim());
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            try {
                // type 1 is dine-in, type 2 is takeaway
                if (kot_symbol==1){
                    if (type==1){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genrateDineInKOT(context,1);
                        // The QR bitmap is drawn at x = 10 from the current y. Text drawn after it
                        // is not moved aside and may overlap the image.
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,y,null);
                    }else if (type==2){
                        QRCode qrCode=new QRCode();
                        QRCodeModel qrCodeModel=qrCode.genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,y,null);
                    }
                }

                if (store_name_full.trim().length() <= 19) {
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name_full.toUpperCase());
                } else {
                    y = y + LINE_SPACE;
                    String store_name = store_name_full.substring(0, 19);
                    String store_name1 = store_name_full.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    y = y + LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name1.toUpperCase());
                }
            }catch (Exception e){

            }

            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Table :"+table_name);
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+LINE_SPACE;
            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Item Name                                  Qty   Kot no");
            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            int count=1;

            for (tmpos_kot_items itemModel:kot_items_list){

                String count_ref=String.valueOf(count);
                String itemName=count_ref+"."+itemModel.getItem_name();

                // The wrap limit is 19 characters here, narrower than 34, because two columns (Qty
                // and Kot no) follow the name.
                if (itemName.length()<=19){

                    itemName=itemName.trim();
                    int diff=19-itemName.length();
                    for (int i=0;i<diff;i++){
                        itemName=itemName+" ";
                    }
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName.trim());
                    // The quantity is drawn at x = 290 and the KOT id at x = 330. This is 40 px
                    // apart, so each value must stay short to avoid running into the next column.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,y,bounds, String.valueOf(itemModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(itemModel.getKot_id()));

                }else {

                    String itemName1=itemName.substring(0,19);
                    String itemName2=itemName.substring(19);
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,290,y,bounds, String.valueOf(itemModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds, String.valueOf(itemModel.getKot_id()));
                    y=y+LINE_SPACE;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,itemName2.trim());

                }
                count++;
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");

            // The reason line is omitted for an empty string.
            if (!resone.isEmpty()){
                y=y+LINE_SPACE;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Reason : "+resone);
            }

            y=y+LINE_SPACE;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
            y=y+50;
        }

        // The same shrinking rule as in updateKotPrint applies: y must not exceed final_size.
        imageBitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);

        USBBillQRcode bill_qRcode=new USBBillQRcode();
        bill_qRcode.setBill_bitmap(imageBitmap);

        return bill_qRcode;
    }



    // Draws a KOT ticket onto a 400px wide bitmap and returns it for USB printing.
    public USBBillQRcode printKotPrint(Context context, MposRepository mposRepositoryx, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStreamx, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot tmpos_kot) {
        this.mposRepository = mposRepositoryx;
        this.os=outputStreamx;
        this.os1=outputStreamx;

        currency = SharedPref.read("currency",null);
        new FontStyleSelection();


            Rect rect = new Rect();
            // Height is a guess made before drawing: 500px of fixed header and footer plus 50px
            // per item. Three items give 650px; long names, notes or a small line_spacing can make
            // y pass it.
            int final_size=(50*kot_items_list.size())+500;
            int line_spacing = 0;
            int y = 0;
            // Every row advances by this setting (default 30), so the same bitmap can end up tall
            // or short depending on it.
            line_spacing = SharedPref.read("line_spacing", 30);
            y = line_spacing;
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);


            paint.setTextSize(25);

            paint.setTextAlign(Paint.Align.CENTER);
            int xPos = canvas.getWidth() / 2;

           // With an empty list nothing but the blank feed lines is drawn, and the returned bitmap
           // is only those rows high.
           if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                String storename = "";

                String table_name = "";
                String store_name = "";

                table_name = SharedPref.read("table_name", null);
                store_name = SharedPref.read("store_name", null);

                // A value of 1 adds a QR code under the order type label, drawn at x=10 from the
                // current y; y is not advanced past it, so the store name is drawn over the code's
                // area.
                Integer kot_symbol = SharedPref.read("kot_symbol", 0);

                try {
                    if (kot_symbol == 1) {
                        if (type == 1) {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Dine-In");
                        } else {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Pickup");
                        }
                        // Type 1 is dine-in and 2 pickup; any other type still prints "Pickup" but
                        // gets no QR code.
                        if (type == 1) {
                            QRCode qr = new QRCode();
                            QRCodeModel dine_in_model = qr.genrateDineInKOT(context, 1);
                            canvas.drawBitmap(dine_in_model.getQrcodebitmap(), 10, y, null);
                        } else if (type == 2) {
                            QRCode qr = new QRCode();
                            QRCodeModel take_in_model = qr.genratetakeInKOT(context, 1);
                            canvas.drawBitmap(take_in_model.getQrcodebitmap(), 10, y, null);
                        }

                    } else {
                        if (type == 1) {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Dine-In");
                        } else {
                            y += 30;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Pickup");
                        }
                    }

                    String storename2 = "";
                    String storename1 = "";
                    // Names of up to 19 characters after trimming fit on one 25px bold line;
                    // longer ones wrap once at character 19, and everything after that goes onto
                    // the second line however long it is.
                    if (store_name.trim().length() <= 19) {
                        storename=store_name;
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename.toUpperCase());
                    } else {
                        storename1 = store_name.substring(0, 19);
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename1.toUpperCase());
                        storename2 = store_name.substring(19);
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storename2.toUpperCase());
                    }

                }catch (Exception ex){
                    // a failed header, QR code or store name skips to the rest of the ticket
                }
                y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, y, "Table :" + table_name);
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                y += line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Item Name                               Qty  KOT NO");
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

                String item_name = "";
				// Items are numbered from 1 in list order, and the number is counted toward the
				// 19-character limit.
				int i=1;
                for (tmpos_kot_items KEY1 : kot_items_list) {
                    item_name = i+"."+KEY1.getItem_name();
                    // The width check runs before trim(), so padding spaces count, while the
                    // padding added next is trimmed away again when drawn; only the first-line cut
                    // at 19 matters.
                    if (item_name.length() <= 19) {
                        item_name=item_name.trim();
                        for (int m = 0; m < 19 - item_name.length(); m++) {
                            item_name += " ";
                        }
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name.trim());
                        // Quantity and KOT number go in fixed columns at x=290 and x=330, which
                        // line up with the "Qty  KOT NO" heading.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, y, rect, String.valueOf(KEY1.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y, rect, String.valueOf(KEY1.getKot_id()));
                        // getNote() must not be null here, or the whole ticket fails; an empty
                        // note adds no row.
                        if(!KEY1.getNote().isEmpty()){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "(Note:"+KEY1.getNote()+")");
                        }
                    } else {
                        // The second part keeps all the remaining characters with no further
                        // wrapping, so very long names can run past the 400px width.
                        String item_name2 = item_name.substring(19);
                        item_name = item_name.substring(0, 19);

                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, y, rect, String.valueOf(KEY1.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y, rect, String.valueOf(KEY1.getKot_id()));

                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, item_name2.trim());
                        if(!KEY1.getNote().isEmpty()){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "(Note:"+KEY1.getNote()+")");
                        }

                    }
                    i++;
                }

                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
               if(tmpos_kot!=null){
                   y += line_spacing;
                   canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Customer: "+tmpos_kot.getCustomer_name()+" ("+tmpos_kot.getCustomer_mobile()+")");
                   // An empty but non-null order note still prints a "Note:" row.
                   if(tmpos_kot.getNote()!=null){
                       y += line_spacing;
                       canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Note:"+tmpos_kot.getNote());
                   }
               }
                // A fixed 50px gap follows the items, on top of the line spacing.
                y+=50;

            }


            // Six empty rows feed paper past the cutter; they add height without drawing any
            // visible text.
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");
            y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "");

            // reconfigure shrinks the bitmap to the height actually used so no blank tail is
            // printed. It cannot grow the bitmap past its allocated final_size bytes, so if y went
            // beyond that estimate this call fails.
            bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);
            USBBillQRcode usbBillQRcode=new USBBillQRcode();
            usbBillQRcode.setBill_bitmap(bitmap);
            return usbBillQRcode;

    }

    /**
     * Draws the full report onto one 400-pixel-wide bitmap and returns it wrapped in a
     * USBBillQRcode. Every list must be non-null, because size() is called on each before anything
     * is drawn. Which sections appear depends on SharedPref flags read during the call. The result
     * is null when order_list is empty. printerOutputStream and mposRepository are stored or
     * accepted, but no bytes are written to the stream here.
     */
    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream printerOutputStream, String fromDate, String toDate) {
        this.mposRepository = mposRepository;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap;
        int final_size = 1400;
        Rect bounds = new Rect();
        // Every listed row reserves this many pixels of bitmap height
        int paddingRight = 50;
        // The bitmap height is fixed before drawing, so every row that may be drawn must be
        // budgeted here. For example, 10 orders, 5 payments and no other rows give 1400 + 500 +
        // 250 = 2150 pixels. Lines drawn past this height fall outside the bitmap.
        final int order_list_size = order_list.size() * paddingRight;
        final int finalItemwiseReportList_size = finalItemwiseReportList.size() * paddingRight;
        final int paymentList_size = paymentList.size() * paddingRight;
        final int orderTypeSummaryList_size = orderTypeSummaryList.size() * paddingRight;
        final int categoryWiseSummaries_size = categoryWiseSummaries.size() * paddingRight;
        final_size = final_size + order_list_size + finalItemwiseReportList_size + paymentList_size + orderTypeSummaryList_size + categoryWiseSummaries_size;
        imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The line_spacing setting defaults to 30 pixels and is the step for every new line. The
        // first line starts one step below the top.
        int blockLine = SharedPref.read("line_spacing", 30);
        int lineY = blockLine;
        int lineX = 0;
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // With a width of 400 this is 200. Because the paint is centre-aligned, centred text is
        // drawn around this x.
        lineX = canvas.getWidth() / 2;
        int left = lineX;
        USBBillQRcode usbBillQRcode = null;
        try {
            // When the list is empty, usbBillQRcode stays null and the method returns null. The
            // blank feed lines are still drawn onto the unused bitmap.
            if (order_list.size() == 0) {
                // Nothing to report: only the blank feed lines below are drawn
            } else {
                new MyUtility();
                // Header
                String name = "";
                String address = "";
                String phone_no = "";
                String email = "";
                String website = "";
                String field1 = "";
                String field2 = "";
                String field3 = "";
                String field4 = "";
                String notes = "";
                String show_order_id = "";
                String round_off_check = "";
                String round_off = "";
                String person_name = "";
                String machine_id = "";

                // These five settings default to null rather than "". A null name or address
                // throws inside its own try below, so that header line is skipped and drawing
                // continues. A null phone number prints as "Contact No : null".
                name = SharedPref.read("store_name", null);
                address = SharedPref.read("user_line_1", null);
                phone_no = SharedPref.read("store_phone", null);
                email = SharedPref.read("stores_email", null);
                website = SharedPref.read("stores_website", null);
                field1 = SharedPref.read("field1", "");
                field2 = SharedPref.read("field2", "");
                field3 = SharedPref.read("field3", "");
                field4 = SharedPref.read("field4", "");
                notes = SharedPref.read("stores_note", "");

                show_order_id = SharedPref.read("show_order_id", "1");
                round_off_check = SharedPref.read("round_off_check", "0");
                round_off = SharedPref.read("round_off", "%.1f");
                person_name = SharedPref.read("person_name", "");
                machine_id = SharedPref.read("machine_id", "");

                try {
                    // Names of up to 19 characters, counted after trimming, take one line. Longer
                    // names are split at index 19; for example, a 25-character name prints as 19
                    // characters, then 6.
                    if (name.trim().length() <= 19) {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.toUpperCase());
                    } else {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.substring(0, 19).toUpperCase());
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, left, lineY, name.substring(19).toUpperCase());
                    }
                } catch (Exception e) {
                }
                try {
                    // Addresses shorter than 35 characters take one line. Longer ones print the
                    // first 35 characters, then continue from index 36.
                    if (address.length() < 35) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address);
                    } else {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address.substring(0, 35));
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, address.substring(36));
                    }
                } catch (Exception e) {
                }
                lineY += blockLine;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Contact No : " + phone_no);
                // Both a Java null and the literal text "null" count as "not set", so neither
                // prints an Email line. The same rule applies to the website and field1 to field4.
                if (email != null) {
                    if (!email.equals("null")) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Email : " + email);
                    }
                }

                if (website != null) {
                    if (!website.equals("null")) {
                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Website :" + website);
                    }
                }

                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field1);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field2);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field3);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, field4);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    // Notes default to "" and are skipped when empty. Unlike the fields above, the
                    // text "null" is not filtered out here.
                    if (notes != null) {
                        if (!notes.isEmpty()) {
                            lineY += blockLine;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, notes);
                        }
                    }
                } catch (Exception e) {

                }

                tmpos_order itemVModel, itemVModel1;
                float total_tax = 0;
                int z_report_status = 0;

                float total_discount = 0f;

                float total_fullfilled_amount = 0;
                float total_free_amount = 0;
                float total_cancelled_amount = 0;
                float total_pending_amount = 0;
                float total_deleted_amount = 0;
                float total_amountPaid = 0;

                float total_calculated_tax = 0;

                int todays_report = SharedPref.read("todays_report", 0);
                // Two iterators are taken because the totals loop below uses up the first one. The
                // Bill Summary section needs a fresh pass over the same orders.
                Iterator<tmpos_order> iterator = order_list.iterator();
                Iterator<tmpos_order> iterator2 = order_list.iterator();

                // All section switches are read once here, before any section is drawn. The
                // show_order_summary and show_category_report flags are read later as strings,
                // where the value must be exactly "1".
                z_report_status = SharedPref.read("z_report", 0);
                int SOLD_ITEM_REPORT = SharedPref.read("sold_item_report", 0);
                int PAYMENT_REPORT = SharedPref.read("payment_report", 1);
                int Key_number = 1;

                double calculated_total = 0.0;
                String s = df2.format(calculated_total);

                lineY += blockLine;
                try {
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "Printed Report on :" + new MyUtility().createDateFormate());
                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "between : " + fromDate + " to " + toDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lineY += blockLine;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                int btt = 1;
                // This loop always runs, whichever sections are enabled, because the Z report
                // figures come from it. Tax and discount include every order. The amount buckets
                // compare states case-sensitively: "Pending" is capitalised and the others are
                // lower case. A state that matches none of them adds to no bucket.
                while (iterator.hasNext()) {

                    itemVModel1 = iterator.next();

                    String Stmt = "";
                    // The status code is "FR" for free orders and the upper-cased first letter
                    // otherwise, for example "fulfilled" gives "F". An empty or null state throws,
                    // and the outer catch ends the report at that point.
                    if (itemVModel1.getOrder_state().equals("free")) {
                        Stmt = String.valueOf(itemVModel1.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        Stmt = String.valueOf(itemVModel1.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String bill_m = String.valueOf(btt);

                    String discount_val = "";
                    if (itemVModel1.getDiscount() != null) {
                        discount_val = itemVModel1.getDiscount();
                    } else {
                        discount_val = "0.0";
                    }

                    // Total taxes
                    total_tax += itemVModel1.getOrder_level_total_taxes();

                    // Total discount
                    total_discount += Float.parseFloat(discount_val);

                    // Order level total calculated tax
                    total_calculated_tax += itemVModel1.getOrder_level_total_calculated_tax();

                    if (itemVModel1.getOrder_state().equals("fulfilled")) {
                        total_fullfilled_amount = total_fullfilled_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("free")) {
                        total_free_amount = total_free_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("cancelled")) {
                        total_cancelled_amount = total_cancelled_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("Pending")) {
                        total_pending_amount = total_pending_amount + itemVModel1.getOrder_total();
                    } else if (itemVModel1.getOrder_state().equals("deleted")) {
                        total_deleted_amount = total_deleted_amount + itemVModel1.getOrder_total();
                    }

                    // This is recomputed on every pass, so after the loop it holds fulfilled +
                    // pending + deleted for all orders.
                    total_amountPaid = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                    btt++;
                }

                // A z_report value of 1 turns this section on; the default of 0 leaves it off.
                if (z_report_status == 1) {   //Z-Report Enable
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Sales Summary/Z Report Summary");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Printed by:");
                    // x = 300 is the value column for every label/value row in this section.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, person_name);

                    if(!machine_id.isEmpty()){
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Revenue ID:");
                    // Only the last 4 characters of machine_id are shown. A non-empty id shorter
                    // than 4 characters makes substring throw, which ends the report through the
                    // outer catch.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, machine_id.substring(machine_id.length() - 4));
                    }

                    // The charges-tax line is left out when the total is exactly 0.
                    if (total_calculated_tax != 0) {
                        lineY += blockLine;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Charges Tax:" + currency);
                        // round_off is a String.format pattern that defaults to "%.1f"; for
                        // example, 12.345 prints as "12.3". The formatting follows the device's
                        // default locale.
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_calculated_tax));
                    }
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Tax:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_tax));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Discount:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_discount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Fulfilled Amount Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_fullfilled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Free Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_free_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Cancelled Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_cancelled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Pending Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_pending_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Deleted Orders Total:" + currency);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_deleted_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Cash In Hand:" + currency);
                    // Cash in hand is shown as the fulfilled total alone. Free, pending, cancelled
                    // and deleted amounts are not included.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, String.format(round_off, total_fullfilled_amount));

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Total Bills: " + currency);
                    // This counts every order in the list, whatever its state. currency is ""
                    // unless set elsewhere.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 300, lineY, bounds, order_list.size()+"");
                }
                String SHOW_ORDER_SUMMARY = SharedPref.read("show_order_summary", "0");
                if (SHOW_ORDER_SUMMARY.equals("1")) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Order Type Summary");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Order Type  Order  Net Sale  Gross Sale");

                    Iterator<OrderTypeSummary> it2 = orderTypeSummaryList.iterator();
                    while (it2.hasNext()) {
                        OrderTypeSummary tmposOrderPayment = it2.next();
                        String orderTypeString = "";

                        double netsale = tmposOrderPayment.getOrder_total();
                        double order_charges = tmposOrderPayment.getOrder_level_total_charges();
                        double order_taxes = tmposOrderPayment.getOrder_level_total_taxes();
                        // Gross sale is net sale plus charges plus taxes; for example, 100 + 10 +
                        // 5 = 115.
                        double gross_sale = (netsale + order_charges + order_taxes);

                        // Billing types outside 0 to 9 keep an empty label, but the row is still
                        // drawn.
                        if (tmposOrderPayment.getBilling_type() == 0) {
                            orderTypeString = "Quick Bill";
                        } else if (tmposOrderPayment.getBilling_type() == 1) {
                            orderTypeString = "Dine In";
                        } else if (tmposOrderPayment.getBilling_type() == 2) {
                            orderTypeString = "Pickup";
                        } else if (tmposOrderPayment.getBilling_type() == 3) {
                            orderTypeString = "Delivery";
                        } else if (tmposOrderPayment.getBilling_type() == 4) {
                            orderTypeString = "Zomato";
                        } else if (tmposOrderPayment.getBilling_type() == 5) {
                            orderTypeString = "Swiggy";
                        } else if (tmposOrderPayment.getBilling_type() == 6) {
                            orderTypeString = "Uber Eats";
                        } else if (tmposOrderPayment.getBilling_type() == 7) {
                            orderTypeString = "Dunzo";
                        } else if (tmposOrderPayment.getBilling_type() == 8) {
                            orderTypeString = "Digital Order";
                        }else if (tmposOrderPayment.getBilling_type() == 9) {
                            orderTypeString = "DineOut";
                        }

                        lineY += blockLine;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, lineY, bounds, orderTypeString.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 160, lineY, bounds, String.valueOf(tmposOrderPayment.getCnt()));
                        // df2 ("#.##") prints at most two decimals and drops trailing zeros, so
                        // 12.50 prints as "12.5" and 3.0 prints as "3".
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, lineY, bounds, String.valueOf(df2.format(tmposOrderPayment.getOrder_total())));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, lineY, bounds, String.valueOf(df2.format(gross_sale)));
                    }
                }

                if (PAYMENT_REPORT == 1) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Payment Type Summary");

                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "( For fulfilled orders only )");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Payment                                Count  Amount");

                    Iterator<tmpos_order_payment> it2 = paymentList.iterator();
                    while (it2.hasNext()) {
                        tmpos_order_payment tmposOrderPayment = it2.next();
                        String paymentName = tmposOrderPayment.getPayment_option();
                        // Names of up to 33 characters fit on one row. The padding added below is
                        // removed again by trim() before drawing; columns line up because each one
                        // is drawn at a fixed x.
                        int pos = 33;
                        if (paymentName.length() <= 33) {
                            paymentName = paymentName.trim();
                            int diff = pos - paymentName.length();
                            for (int i = 0; i < diff; i++) {
                                paymentName = paymentName + " ";
                            }

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getId()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());
                        } else {
                            // Longer names print their first 33 characters on the row with the
                            // count and amount. The remainder goes on its own line below.
                            String vv = paymentName.substring(0, pos);

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getId()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());

                            String vv2 = paymentName.substring(pos);

                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv2.trim());
                        }
                    }


                }


                if (todays_report == 1) {

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Bill Summary");

                    lineY += blockLine;
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, lineY, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");

                    String Stmt = "";
                    while (iterator2.hasNext()) {
                        itemVModel = iterator2.next();
                        if (itemVModel.getOrder_state().equals("free")) {
                            Stmt = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                        } else {
                            Stmt = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                        }
                        // This is a running serial starting at 1, separate from the stored bill
                        // number. It continues across all rows of this section.
                        String bill_m = String.valueOf(Key_number);
                        String PayMode;

                        // The payment mode is cut to 4 characters to fit the last column at x =
                        // 320. This call assumes getPayment() is non-null.
                        if (itemVModel.getPayment().length() > 4) {
                            PayMode = itemVModel.getPayment().substring(0, 4);
                        } else {
                            PayMode = itemVModel.getPayment();
                        }

                        String discount_val = "";
                        if (itemVModel.getDiscount() != null) {
                            discount_val = itemVModel.getDiscount();
                        } else {
                            discount_val = "0.0";
                        }


                        lineY += blockLine;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, String.valueOf(bill_m + ") " + itemVModel.getBill_number()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 90, lineY, bounds, String.valueOf(itemVModel.getQuantity()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, lineY, bounds, String.valueOf(df2.format(itemVModel.getOrder_level_total_taxes())));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, lineY, bounds, String.valueOf(discount_val));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, lineY, bounds, String.valueOf(df2.format(itemVModel.getOrder_total())));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, lineY, bounds, String.valueOf(Stmt));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, lineY, bounds, String.valueOf(PayMode));

                        Key_number++;
                    }
                }

                String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
                if (SHOW_CATEGORY_REPORT.equals("1")) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Category Summary");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Category                         Qty  Amount");

                    Iterator<CategoryWiseSummary> it2 = categoryWiseSummaries.iterator();
                    while (it2.hasNext()) {
                        CategoryWiseSummary tmposOrderPayment = it2.next();
                        String paymentName = tmposOrderPayment.getTitle();

                        lineY += blockLine;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, lineY, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getAmount()).trim());

                    }
                }


                if (SOLD_ITEM_REPORT == 1) {
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, left, lineY, "Sold Items Summary");
                    lineY += blockLine;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, left, lineY, "( For fulfilled and free orders only )");
                    lineY += blockLine;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "Item Name                                   Qty     Amount");
                    Iterator<tmpos_order_child> it1 = finalItemwiseReportList.iterator();

                    while (it1.hasNext()) {
                        tmpos_order_child tmposOrderPayment = it1.next();
                        String paymentName = tmposOrderPayment.getTitle();
                        int pos = 33;
                        if (paymentName.length() <= pos) {
                            paymentName = paymentName.trim();
                            int diff = pos - paymentName.length();
                            for (int i = 0; i < diff; i++) {
                                paymentName = paymentName + " ";
                            }
                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, paymentName.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getQuantity()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getTotal()).trim());
                        } else {
                            // Long titles print their first 33 characters plus "-" on the row with
                            // the quantity and total. The continuation starts at index 30, so a
                            // 40-character title shows characters 0 to 32, then 30 to 39.
                            String vv = paymentName.substring(0, 33);
                            String dd = vv + "-";
                            lineY += blockLine;
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, dd.trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 270, lineY, bounds, String.valueOf(tmposOrderPayment.getQuantity()).trim());
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, lineY, bounds, String.valueOf(tmposOrderPayment.getTotal()).trim());

                            String vv2 = paymentName.substring(30);
                            // A continuation of up to 30 characters is drawn in the size-20 style.
                            // A longer one is split into 30 characters and the rest, both in the
                            // size-15 style.
                            if (vv2.length() <= 30) {
                                lineY += blockLine;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, lineY, bounds, vv2.trim());
                            } else {
                                String vv3 = vv2.substring(0, 30);
                                lineY += blockLine;
                                canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv3.trim());

                                String vv4 = vv2.substring(30);
                                lineY += blockLine;
                                canvasFormatting.textNormalFifteenLeft(paint, canvas, lineY, bounds, vv4.trim());

                            }
                        }

                    }
                }

                // Footer
                lineY += blockLine;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "------------------------------------------------");

                lineY += blockLine;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, left, lineY, "Powered By TMBill (V.10.6.96)");
                // This adds a 50-pixel gap after the footer, before the blank feed lines.
                lineY = lineY + 50;
                usbBillQRcode = new USBBillQRcode();
                usbBillQRcode.setBill_bitmap(imageBitmap);
            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            if (usbBillQRcode == null) {
                usbBillQRcode = new USBBillQRcode();
            }
            usbBillQRcode.setBill_bitmap(imageBitmap);
        }
        // Blank lines to feed the paper past the cutter
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        lineY = lineY + blockLine;
        canvasFormatting.textBoldTwentyLeft(paint, canvas, lineY, bounds, "");
        // This is null only when order_list was empty. Otherwise it holds the bitmap, including
        // the lines drawn above.
        return usbBillQRcode;
    }

    public USBBillQRcode printAllReports(Context context, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream mOutputStream){
        String round_off_value2 = "%.1f";
        this.mposRepository = mposRepository;
        USBBillQRcode usbBillQRcode = null;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();


        int size = categoryWiseSummaries.size();

        // The canvas height is fixed before drawing: 50 px per category plus 1400 px for the
        // header, footer and trailing blank lines. For example, 3 categories give 3 * 50 + 1400 =
        // 1550 px. Rows drawn past this height are clipped, so grow the constant if you add fixed
        // lines.
        int final_size = size * 50 + 1400;

        // The width stays at 400 px. The column x positions used below (240 and 310) and the 19-
        // and 33-character splits are sized to fit this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The line height comes from settings and defaults to 30. Every line moves yPos down by
        // this value, so a larger setting uses up the fixed bitmap height faster.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = ((canvas.getWidth() / 2));
        int yPos = line_spacing;


        try {

            // With an empty list nothing is drawn, and usbBillQRcode stays null. Callers get null
            // back for an empty category list unless an exception occurs.
            if(categoryWiseSummaries.size() != 0) {

                new MyUtility();

                String name = SharedPref.read("store_name", null);
                SharedPref.read("user_line_1", null);
                SharedPref.read("store_phone", null);
                SharedPref.read("stores_email", null);
                SharedPref.read("stores_website", null);
                SharedPref.read("field1", null);
                SharedPref.read("field2", null);
                SharedPref.read("field3", null);
                SharedPref.read("field4", null);
                SharedPref.read("stores_note", null);
                SharedPref.read("show_order_id", "1");
                SharedPref.read("round_off_check", "0");

                // The decimal places for amounts are chosen from the stored pattern. Any pattern
                // containing "2" or "3" switches amounts to two decimals. Every other pattern,
                // including the default "%.1f", gives one decimal.
                String round_off_value = SharedPref.read("round_off", "%.1f");
                SharedPref.read("round_off", "%.1f");

                if (round_off_value.contains("3") || round_off_value.contains("2")) {
                    round_off_value2 = "%.2f";
                }


                // A null store name throws inside this try, and the catch swallows it. In that
                // case the name header is skipped and the rest of the report still prints.
                try {
                    // Names longer than 19 characters are split across two centred lines at
                    // character 19. For example, a 25-character name prints as 19 characters and
                    // then 6.
                    if (name.trim().length() > 19) {
                        yPos += line_spacing;
                        String name1 = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos += line_spacing;
                        String name2 = name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name2.toUpperCase());

                    } else {

                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());


                    }
                } catch (Exception e) {

                }


                try {

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on:");

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "" + new MyUtility().getDateTime());


                } catch (Exception e) {

                }



                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Category Summary");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Category                     Sold Items  Amount");
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");



                // Each category takes one row, or two rows when its title is longer than 33
                // characters. Quantity and amount are drawn only on the first row, at x = 240 and
                // x = 310.
                for (CategoryWiseSummary tmposOrderPayment : categoryWiseSummaries) {

                    int rest = 0;
                    String title = tmposOrderPayment.getTitle();

                    // Titles longer than 33 characters continue on a second line
                    if (title.length() <= 33) {


                        title = title.trim();

                        rest = 33 - title.length();


                        for (int i = 0; i < rest; i++) {

                            title = title + " ";

                        }

                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, bounds, String.valueOf(String.format(round_off_value2, tmposOrderPayment.getAmount())).trim());



                    } else {

                        String title1 = title.substring(0, 33);
                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 240, yPos, bounds, String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 310, yPos, bounds, String.valueOf(String.format(round_off_value2, tmposOrderPayment.getAmount())).trim());


                        // The rest of the title goes on a second row with no quantity or amount.
                        // That row is not counted in the 50 px per item budget beyond the
                        // allowance already made.
                        title1 = title.substring(33);
                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, title1.trim());


                    }
                }


                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;


                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos += (100/2);



                    // The result object is created only after the whole report has been drawn. Any
                    // exception before this point goes to the outer catch instead.
                    usbBillQRcode = new USBBillQRcode();
                    usbBillQRcode.setBill_bitmap(imageBitmap);


            }
            } catch (Exception e) {
                // On failure a Toast shows the exception, and whatever was drawn so far is still
                // returned in a result object. Callers therefore get a partial bitmap rather than
                // null when drawing fails.
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                if (usbBillQRcode == null) {
                    usbBillQRcode = new USBBillQRcode();
                }
                usbBillQRcode.setBill_bitmap(imageBitmap);

            }

            // These empty lines only advance yPos and draw nothing visible. They run whether or
            // not the list was empty and whether or not drawing failed.
            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

            yPos = (yPos + line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "");

        return usbBillQRcode;
    }




    public USBBillQRcode printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream mOutputStream){
        this.mposRepository = mposRepository;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalduepaymentList.size();

        final byte[] cc = new byte[]{0x1B, 0x21, 0x03};

        // Same sizing rule as the category report, but with a 1200 px base. For example, 4 due
        // entries give 4 * 50 + 1200 = 1400 px before the final trim.
        int final_size = size * 50 + 1200;

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = ((canvas.getWidth() / 2));
        int yPos = line_spacing;


        try {


            if(finalduepaymentList.size() != 0) {

                new FontStyleSelection();
                MyUtility myUtility = new MyUtility();
                // Settings are read with an empty-string default. The checks below also treat the
                // literal text "null" as absent, because that text can be stored as a value.
                String name = SharedPref.read("store_name", "");
                String address = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String store_email = SharedPref.read("stores_email", "");
                String store_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String fssai = SharedPref.read("field5", "");
                String store_note = SharedPref.read("stores_note", "");
                String round_off_value = SharedPref.read("round_off", "%.1f");




                try {
                    if (name.trim().length() > 19) {
                        yPos += line_spacing;
                        String name1 = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos += line_spacing;
                        String name2 = name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name2.toUpperCase());

                    } else {

                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());


                    }
                } catch (Exception e) {

                }


                try {
                    if (!address.isEmpty() && !address.equals("null")) {
                        // Addresses of 36 characters or more are split at character 36 onto two
                        // centred lines. The second line is drawn only when something remains
                        // after the split.
                        if (address.length() < 36) {

                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        } else {
                            yPos += line_spacing;
                            String bill_str_10_part1 = address.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, bill_str_10_part1);
                            String bill_str_11_part1 = address.substring(36);
                            try {
                                if (!bill_str_11_part1.equals("")) {
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, bill_str_11_part1);
                                }


                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        }
                    }

                } catch (Exception e) {

                }


                yPos = (yPos + line_spacing);
                // The contact line is always printed, even when the phone setting is empty.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                try {
                    if (store_email != null && !store_email.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    if (store_website != null && !store_website.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }



                try {
                    if (field1 != null && !field1.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);


                    }
                } catch (Exception e) {

                }



                try {
                    if (field2 != null && !field2.equals("null")) {

                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);


                    }
                } catch (Exception e) {

                }


                try {
                    if (field3 != null && !field3.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);


                    }
                } catch (Exception e) {

                }


                try {
                    if (field4 != null && !field4.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);


                    }
                } catch (Exception e) {

                }



                try {
                    if (fssai != null && !fssai.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, fssai);


                    }
                } catch (Exception e) {

                }



                try {
                    if (store_note != null && !store_note.equals("null")) {

                        yPos += line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);


                    }
                } catch (Exception e) {

                }

                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");


                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, "Customer             Due Amount               Order ID");
                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


                // The running total is a float. It is summed row by row, in list order, from
                // getDue_amount.
                float total_due_amount = 0f;

                double total_tax_value = 0d;

                df2.format(total_tax_value);

                // count starts at 1, so after the loop count - 1 equals the number of due rows
                // printed.
                int count = 1;
                for (tmpos_due_payments itemVModel1 : finalduepaymentList) {

                    yPos = (yPos + line_spacing);
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel1.getCust_mobile()));
                    // The due amount uses the stored round_off pattern directly. The category
                    // report instead maps it to "%.1f" or "%.2f".
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, bounds, String.format(round_off_value, itemVModel1.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, bounds, itemVModel1.getOrder_id());
                    total_due_amount = total_due_amount + itemVModel1.getDue_amount();
                    count = count + 1;
                }





                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);
                // currency is a field set to "" and never reassigned here, so the amount is
                // preceded by a bare space.
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Due Info:" + "Dues count-" + String.valueOf(count-1) + " Amount -" + currency + " " + String.format(round_off_value, total_due_amount));
                yPos = (yPos + line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = (yPos + line_spacing);


                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos = (yPos + line_spacing);

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                // The 50 px added here leaves a bottom margin. That margin is kept when the bitmap
                // is trimmed to yPos below.
                yPos = yPos+50;


            }


        } catch (Exception e) {
            e.printStackTrace();

        }

        // The bitmap is shrunk to the height actually used, so no blank paper feeds past the
        // footer. reconfigure cannot grow beyond the original allocation, which is why the
        // estimate at the top must be large enough. When the list is empty, yPos is still
        // line_spacing, giving a thin blank image.
        imageBitmap.reconfigure(400, yPos, Bitmap.Config.ARGB_8888);

        // A result object is returned on every path of this method, including an empty list and a
        // caught exception.
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;

    }

    /**
     * Draws the report for order_list into a bitmap and returns it inside a USBBillQRcode. The
     * date and time arguments are not read here. check_flag 1 picks the "START CLOSE DAY REPORT"
     * title, and any other value picks the shift-wise title. Returns a blank bitmap when the list
     * is empty.
     */
    public USBBillQRcode printStartDayCloseShiftReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, OutputStream outputStream, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag) {
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        int yPos = 0;


        Bitmap bitmap = null;
        Canvas canvas = null;
        Rect bounds;
        String s = null;
        Paint paint = null;


        mposRepository = mposRepository1;


        bounds = new Rect();

        // Height is an upper bound: 1200 px for the header and totals plus 50 px per order. For
        // example, 10 orders give 400 x 1700. It is trimmed to the used height at the end.
        bitmap = Bitmap.createBitmap(400, 1200+order_list.size()*50, Bitmap.Config.ARGB_8888);

        // Every printed line advances yPos by this preference value, so the page height scales
        // with it.
        int line_spacing = SharedPref.read("line_spacing", 30);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        //center align
        int x_pos = canvas.getWidth() / 2;

        yPos = line_spacing;

        // An empty order list still yields a (blank) bitmap
        report:
        try {
            byte[] title = {0x1B, 0x21, 3};

            // Skips all drawing, so yPos stays at line_spacing and the returned bitmap is only
            // that tall.
            if (order_list.size() == 0) {
                break report;
            }
            FontStyleSelection ss = new FontStyleSelection();

            MyUtility myUtility;
            myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            String store_phone = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", "");
            String store_website = SharedPref.read("stores_website", "");
            String store_sub_field_1 = SharedPref.read("field1", "");
            String store_sub_field_2 = SharedPref.read("field2", "");
            String store_sub_field_3 = SharedPref.read("field3", "");
            String store_sub_field_4 = SharedPref.read("field4", "");
            String store_note = SharedPref.read("stores_note", "");


            /*

                    Print Start Day Close Shift Report Code Start

             */

            String round_off_value = SharedPref.read("round_off", "%.1f");


            try {
                // Names longer than 19 characters are split over two lines: the first 19
                // characters, then the whole remainder. For example, a 25-character name prints as
                // 19 + 6.
                if(store_name.trim().length() >19)
                {
                    yPos = yPos + line_spacing;
                    String store_name_temp = store_name;
                    store_name = store_name_temp.substring(0,19);
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);

                    yPos = yPos + line_spacing;
                    store_name = store_name_temp.substring(19);
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);
                }
                else
                {
                    yPos = yPos + line_spacing;
                    s = store_name.toUpperCase();
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x_pos,yPos,s);
                }
            }
            catch (Exception e)
            {
            }

            try {
                // The stored value may be the literal text "null", which is treated like an empty
                // address.
                if(!store_address.isEmpty() && !store_address.equals("null")) {
                    // Addresses of 36 characters or more print as the first 36 characters plus one
                    // line with the rest. The rest is never wrapped again.
                    if (store_address.length() < 36){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                    }else {
                        yPos = yPos + line_spacing;
                        String store_address_temp = store_address;
                        store_address = store_address_temp.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                        store_address = store_address_temp.substring(36);
                        try {
                            if (!store_address.equals("")) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_address);
                            }
                        }catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }catch (Exception ex)
            {
            }


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,"Contact No : " +store_phone);

            if(store_email != null) {
                try{
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        String email = "Email : "+store_email;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,email);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }


            if(store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        String website = "Website :" +store_website;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if(store_sub_field_1 != null)
            {

                try {
                    if (!store_sub_field_1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_1);
                    }
                } catch (Exception e) {
                }
            }

            if(store_sub_field_2 != null) {
                try {
                    if (!store_sub_field_2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_2);
                    }
                } catch (Exception e) {
                }
            }



            if(store_sub_field_3 != null) {
                try {
                    if (!store_sub_field_3.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_3);
                    }
                } catch (Exception e) {
                }
            }

            if(store_sub_field_4 != null) {
                try {
                    if (!store_sub_field_4.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_sub_field_4);
                    }
                } catch (Exception e) {
                }
            }



            if(store_note != null) {
                try {

                    if (!store_note.equals("null")){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,store_note);
                    }
                } catch (Exception e) {
                }
            }

            // Only value 1 prints the date header, title, column headings and per-order rows. The
            // totals block below is printed either way.
            int todays_report = SharedPref.read("todays_report", 0);

            if(todays_report == 1) {

                yPos = yPos + line_spacing;
                String date_time = myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime();
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x_pos,yPos,date_time);
                yPos = yPos + line_spacing;

                if (check_flag == 1) {
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x_pos,yPos,"START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x_pos,yPos,"USER SHIFTWISE REPORT");
                }

                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos + line_spacing;

                // Column headings are spaced by hand to line up with the x offsets used for each
                // order row.
                canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,"BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            }


            double total_tax_value = 0.0;
            df2.format(total_tax_value);

            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_amount = 0;

            int count = 1;

            String bill_order_state_short_name = "";
            String order_discount = "";
            String order_payment = "";

            for (tmpos_order itemVModel : order_list) {


                // "free" is shortened to "FR" and every other state to its first letter, e.g.
                // "fulfilled" -> "F" and "cancelled" -> "C".
                if(itemVModel.getOrder_state().equals("free"))
                {
                    bill_order_state_short_name = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                }
                else
                    bill_order_state_short_name = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                // A missing discount counts as zero. A non-numeric discount makes parseFloat
                // throw, which ends drawing at that order.
                if(itemVModel.getDiscount() != null)
                {
                    order_discount = itemVModel.getDiscount();
                }
                else
                {
                    order_discount = "0.0";
                }


                // Payment mode is cut to 4 characters so it fits the last column, which starts at
                // x=320.
                if(itemVModel.getPayment().length() > 4)
                {
                    order_payment = itemVModel.getPayment().substring(0,4);
                }
                else
                    order_payment = itemVModel.getPayment();

                if(todays_report == 1) {

                    yPos = yPos + line_spacing;
                    // The bill number uses the default left x. The other fields sit at fixed x
                    // offsets 100–320 within the 400 px width.
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,String.valueOf(itemVModel.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,100,yPos,bounds,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,120,yPos,bounds,String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,180,yPos,bounds,String.format(round_off_value, Float.parseFloat(order_discount)));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,220,yPos,bounds,String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,290,yPos,bounds,bill_order_state_short_name);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,320,yPos,bounds,order_payment);
                }

                total_tax += itemVModel.getOrder_level_total_taxes();
                total_discount += Float.parseFloat(order_discount);

                // State matching is exact and case-sensitive; note that "Pending" is capitalized.
                // An order in any other state adds to tax and discount but to no amount total.
                if(itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("free"))
                {
                    total_free_amount += itemVModel.getOrder_total();

                }
                else
                if( itemVModel.getOrder_state().equals("cancelled"))
                {
                    total_cancelled_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("Pending"))
                {
                    total_pending_amount += itemVModel.getOrder_total();
                }
                else
                if( itemVModel.getOrder_state().equals("deleted"))
                {
                    total_deleted_amount += itemVModel.getOrder_total();
                }

                // Free and cancelled orders are excluded. The value is recomputed on every pass,
                // so after the loop it reflects all orders.
                total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                count++;

            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds, "Total Tax:" + currency +" "+ String.format(round_off_value, total_tax));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Discount:"+ currency +" " + String.format(round_off_value, total_discount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Fulfilled Amount Total:" + currency +" "+ String.format(round_off_value, total_fullfilled_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Free Orders Total:" + currency +" "+ String.format(round_off_value, total_free_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Cancelled Orders Total:" +currency +" "+ String.format(round_off_value, total_cancelled_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Pending Orders Total:" + currency + " "+ String.format(round_off_value, total_pending_amount));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Deleted Orders Total:" + currency + " "+ String.format(round_off_value, total_deleted_amount));


            yPos = yPos + line_spacing;
            // Cash in hand is the fulfilled total only. Pending, free, cancelled and deleted
            // orders do not count toward it.
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Cash In Hand:" + currency + " "+ String.format(round_off_value, total_fullfilled_amount));


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");


            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,x_pos,yPos,"Powered By TMBill (V.10.6.96)");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            // Adds a 50 px bottom margin so the last rule is not cut off.
            yPos  = yPos + 50;



        } catch (Exception ex) {
            // Any failure above stops further drawing. The bitmap is still returned with whatever
            // was drawn, cut at the current yPos.
            ex.printStackTrace();
        }


        // Shrinks the bitmap height to the drawn height. reconfigure only succeeds while 400 x
        // yPos fits the original allocation, so the 1200 + 50-per-order estimate must stay larger
        // than the drawn content.
        bitmap.reconfigure(400, yPos,Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        usbBillQRcode.setBill_bitmap(bitmap);

        return usbBillQRcode;
    }

    // Renders the item-wise fulfilled orders report onto a bitmap for the 58 mm printer.
    public USBBillQRcode printItemwiseReports(Context context, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream, float fullfilled_total, String heading){
        this.mposRepository = mposRepository;
        USBBillQRcode usbBillQRcode;
        CanvasFormatting canvasFormatting =new CanvasFormatting();
        Rect rect = new Rect();
        int size = finalItemwiseReportList.size();
        // The height is only an estimate: 50 px per item plus 1200 px for the header and footer,
        // so 10 items give 1700 px. It must stay at least as tall as the final y_axis, because the
        // reconfigure at the end can only shrink within this allocation.
        int final_size = (size*50)+1200;

        Bitmap outputImage = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every text row moves down by this preference value, 30 px by default. The first row
        // starts one spacing below the top.
        int line_spacing = SharedPref.read("line_spacing", 30);
        int y_axis = line_spacing;

        Canvas canvas = new Canvas(outputImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // With the 400 px width this is x = 200, the anchor for all centred text.
        int center = canvas.getWidth() / 2;

        render:
        try {
            byte[] PrinterSelection = new byte[]{0x1b, 0x21, 0x03};
            // Nothing to list: the blank bitmap is still returned
            if (finalItemwiseReportList.size() == 0) {
                break render;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String store_name = SharedPref.read("store_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            String store_number = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", "");
            String store_website = SharedPref.read("stores_website", "");
            String field1 = SharedPref.read("field1", "");
            String field2 = SharedPref.read("field2", "");
            String field3 = SharedPref.read("field3", "");
            String field4 = SharedPref.read("field4", "");
            String stores_note = SharedPref.read("stores_note", "");
            // This preference is a String.format pattern, not a number. With the default "%.1f",
            // 12.34 prints as "12.3". It applies to every amount on the report.
            String round_off_value = SharedPref.read("round_off", "%.1f");

            try {
                if (!store_name.isEmpty() && !store_name.equals("null") ) {
                    // The length test uses the trimmed name, but the split below cuts the
                    // untrimmed name at 19 characters. Anything after that goes on a second line
                    // with no further wrapping.
                    if (store_name.trim().length() <= 19){
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, store_name.toUpperCase());
                    }else{
                        String name1 = store_name.substring(0,19);
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, name1.toUpperCase());
                        String name2 = store_name.substring(19);
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, name2.toUpperCase());
                    }

                }

            } catch (Exception ex) {

            }

            try {
                if (!store_address.isEmpty() && !store_address.equals("null")) {
                    // Addresses are cut at 36 characters. Only one continuation line is drawn,
                    // however long the remainder is.
                    if (store_address.length() < 36) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, store_address);
                    } else {
                        y_axis += line_spacing;
                        String address1 = store_address.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, address1);
                        String address2 = store_address.substring(36);
                        try {
                            if (!address2.equals("")) {
                                y_axis += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, address2);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {

            }

            // Only the literal text "null" suppresses this line. An empty stored value still
            // prints the label.
            if (store_number != null) {
                try {
                    if (store_number.equals("null")) {
                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, "Contact No : " + store_number);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (store_email != null) {
                try {
                    if (store_email.equals("null")) {
                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, "Email : " + store_email);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (store_website.equals("null")) {

                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis,"Website :" + store_website);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The free-form fields and the note print only when their stored text is not "null".
            // Each one adds one row.
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, field1);
                    }

                } catch (Exception ex) {

                }
            }

            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, field2);
                    }

                } catch (Exception ex) {

                }
            }

            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, field3);
                    }
                } catch (Exception ex) {

                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center,y_axis, field4);
                    }
                } catch (Exception ex) {
                }
            }

            if (stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, stores_note);
                    }

                } catch (Exception ex) {

                }
            }

            double total_tax = 0.0;
            try {
                df2.format(total_tax);
                float total_fullfilled_amount =0;
                float total_item_qty = 0;

                y_axis += line_spacing;
                String texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,center,y_axis,heading);

                y_axis += line_spacing;
                texttoprint = "( For fulfilled and free orders only )";
                canvasFormatting.textNormalTwentyCenter(paint,canvas,center,y_axis,texttoprint);

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                y_axis += line_spacing;
                texttoprint = "Name                                        Qty     Amount";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                // Quantity and amount totals are added for every entry before the layout branch,
                // so both title layouts count toward the totals in the same way.
                for(tmpos_order_child finalItemwiseReport:finalItemwiseReportList){
                    String name = finalItemwiseReport.getTitle();

                    total_item_qty +=finalItemwiseReport.getQuantity();
                    total_fullfilled_amount +=finalItemwiseReport.getTotal();



                    // Titles longer than 30 characters take two rows: the first 30 characters plus
                    // a hyphen with the figures, then the rest. This uses one more line_spacing
                    // than the 50 px per item the height estimate allows for.
                    if (name.length()>30){
                        // Long titles are split: the first 30 characters with the figures, the rest on the next line
                        String first = name.substring(0,30);
                        String first_line = first + "-";
                        y_axis += line_spacing;

                        canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,first_line.trim());

                        String quantity = String.valueOf(finalItemwiseReport.getQuantity()).trim();
                        // Quantity and amount are drawn at fixed x positions, 270 and 310. They
                        // line up under the Qty and Amount headings only at this font size.
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,y_axis,rect,quantity);

                        Float f3 =  finalItemwiseReport.getTotal();
                        String amount = String.format(round_off_value,f3).trim();
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y_axis,rect,amount);
                        String second = name.substring(30);
                        y_axis += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,second.trim());
                    }else{
                        name = finalItemwiseReport.getTitle().trim();
                         int string_length = name.length();
                         int remaining_value = 30 - string_length;
                         for (int j = 0;j < remaining_value;j++){
                             name += " ";
                         }
                        y_axis += line_spacing;
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,name.trim());
                        name = String.valueOf(finalItemwiseReport.getQuantity()).trim();
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,270,y_axis,rect,name.trim());
                        Float total = finalItemwiseReport.getTotal();
                         name = String.format(round_off_value,total);
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y_axis,rect,name.trim());
                    }
                }



                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                // df2 ("#.##") drops trailing zeros and rounds to two places, so 3.0 prints as "3"
                // and 2.456 as "2.46".
                String total_tax_amount_text = "Total all item quantity:" + String.valueOf(df2.format(total_item_qty));
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,total_tax_amount_text);

                y_axis += line_spacing;
                // The grand total uses the same round-off pattern as the item rows, so each row
                // and the total are rounded the same way. The rounded rows may still not add up
                // exactly to the printed total.
                String paid_via_text = "Total of all items:" + currency+ " " +String.format(round_off_value,total_fullfilled_amount);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,paid_via_text);

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,center,y_axis,"Powered By TMBill (V.10.6.96)");

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                // Extra bottom margin, so the last dashed rule is not clipped when the bitmap is
                // cropped to y_axis.
                y_axis +=50;


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }catch (Exception ex){
           ex.printStackTrace();
        }

        // The bitmap is cropped to the height actually used. reconfigure throws if y_axis needs
        // more memory than the original allocation, so the estimate at the top must never fall
        // short. For an empty list, y_axis is still one line_spacing, and a blank strip of that
        // height is returned.
        outputImage.reconfigure(400, y_axis, Bitmap.Config.ARGB_8888);

        usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(outputImage);
        return usbBillQRcode;
    }


    /**
     * Draws the bill into a bitmap and returns it inside a USBBillQRcode. Any exception leaves the
     * bitmap unset instead of propagating. Per-item amounts come from kot_items_list, but the
     * printed totals, discount and tax are read from the stored order. orderFlag 1 marks a
     * customer copy and leaves out the payment mode section.
     */
    public USBBillQRcode writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discountType, float overallDiscount, int orderFlag, String diningType, float subTotal, float OrderTotal, float taxAmount, String discountString, int tax_discount_method, String all_charges) {
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        try {

            this.mposRepository = mposRepository;
            this.os = outputStream;
            this.os1 = outputStream;


            String cus_object_str = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            currency = SharedPref.read("currency", null);
            String logo_image = SharedPref.read("logo_image", null);
            String both_lang = SharedPref.read("both_lang", "0");

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String table_Name = SharedPref.read("table_name", null);
            String table_id = SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);

            String alternative_store_name = SharedPref.read("alternative_outlet_name", null);
            String store_address1 = SharedPref.read("user_line_1",null);
            String store_name_show = SharedPref.read("username",null);
            String store_number = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 =SharedPref.read("field1",null);
            String field2 =SharedPref.read("field2",null);
            String field3 =SharedPref.read("field3",null);
            String field4 =SharedPref.read("field4",null);
            String field5 =SharedPref.read("field5",null);
            String store_note = SharedPref.read("stores_note", null);
            String store_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", "");
            String currency_code = SharedPref.read("currency_code", null);
            int int_line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_value = SharedPref.read("round_off", "%.1f");
            String show_order_id = SharedPref.read("show_order_id", "1");

            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");

            String display_item_sequemse = SharedPref.read("item_seq","0");

            Rect bounds;
            bounds = new Rect();

            // Initial canvas height estimate in pixels. It gets 50 per item and loses 700 when no
            // UPI QR code is drawn. For example, 4 items gives 2200 + 200 = 2400, or 1700 without
            // UPI. The final height is set by the reconfigure call at the end.
            int final_bitmap_size = 2200;

            int kot_item_list_size = kot_items_list.size();
            final_bitmap_size = final_bitmap_size + (kot_item_list_size * 50);

            if (!show_upi.equals("1")) {
                final_bitmap_size = final_bitmap_size - 700;
            }

            // Width 400 is the fixed pixel width of the two-inch roll. The column x positions
            // below (200, 240, 310) and the QR x offset of 100 all assume this width.
            Bitmap bitmap = Bitmap.createBitmap(400, final_bitmap_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);        // center alignment
            int xPos = canvas.getWidth() / 2;                        // x-axis

            // Running y baseline for the next row. Every drawn row first adds int_line_spacing,
            // which defaults to 30 px.
            int int_row_height_pos = int_line_spacing;

            // With an empty item list only the blank trailing row is drawn, so the bitmap is cut
            // to two line spacings.
            if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                FontStyleSelection fontStyleSelection = new FontStyleSelection();

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "");
                int_row_height_pos = int_row_height_pos + int_line_spacing;

                if (orderFlag == 1) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Customer Copy");
                }

                try {
                    String show_brand_name = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    if (show_brand_name.equalsIgnoreCase("1") && (!brand_name.isEmpty() && !brand_name.equals("null"))) {
                        // Names up to 19 characters fit on one row at this size. Longer names go
                        // on two rows: the first 19 characters, then the rest, which is not
                        // wrapped again.
                        if (brand_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name.toUpperCase());
                        } else {
                                String brand_name_temp = brand_name;
                                int_row_height_pos = int_row_height_pos + int_line_spacing;
                                brand_name = brand_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name.toUpperCase());

                                int_row_height_pos = int_row_height_pos + int_line_spacing;
                                brand_name_temp = brand_name_temp.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, brand_name_temp.toUpperCase());

                        }


                    }
                } catch (Exception e) {

                }

                try {
                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if (show_store_name == 1) {
                        // store_name has no default, so a missing value throws here. The catch
                        // skips the store name but rendering continues.
                        if (store_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name.toUpperCase());
                        } else {
                            String store_name_temp = store_name;
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name = store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name.toUpperCase());

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name_temp = store_name_temp.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name_temp.toUpperCase());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_brand_alternat_name.equalsIgnoreCase("1") && (alternative_store_name != null && !alternative_store_name.isEmpty())) {
                        if (alternative_store_name.trim().length() <= 19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, alternative_store_name.toUpperCase());
                        } else {
                            String store_name_temp = alternative_store_name;
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            alternative_store_name = alternative_store_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, alternative_store_name.toUpperCase());

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            store_name_temp = store_name_temp.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, int_row_height_pos, store_name_temp.toUpperCase());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Addresses shorter than 35 characters take one row; longer ones are split
                    // across two rows.
                    if (store_address1.length() < 35) {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address1 );
                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        String store_address_part = store_address1.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address_part );

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        store_address_part = store_address1.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_address_part );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (store_note != null) {
                    try {
                        // A literal "null" string is treated the same as an unset value.
                        if (store_note.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, store_note );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field1 != null) {
                    try {
                        // field1 to field3 are skipped only when empty, while field4 and field5
                        // are skipped only when they hold the literal "null".
                        if (field1.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field1 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field2 != null) {
                    try {
                        if (field2.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field2 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (field3 != null) {
                    try {
                        if (field3.isEmpty()) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field3 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field4 != null) {
                    try {
                        if (field4.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, field4 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (field5 != null) {
                    try {
                        if (field5.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            // field5 is printed with a fixed "FSSAI No " label in front of it.
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "FSSAI No "+ field5 );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Contact No : " + store_number);

                if (store_email != null) {
                    if (store_email.equals("null")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Email : " + store_email);

                    }
                }

                if (store_website != null) {
                    if (store_website.equals("null")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Website : " + store_website);
                    }
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, diningType);

                String order_id = "";
                // table_id must be a numeric string. Without one, parseInt throws and the outer
                // catch ends the whole render.
                String orderNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                // The order is looked up before the "0" and empty check below. It is only used
                // inside the else branch, where a real bill number exists.
                tmpos_order newOrderObject = mposRepository.getBillNumberFromOrderId(orderNumber);

                // "0" or an empty string means no bill number yet, so the bill number and order id
                // rows are both left out.
                if (orderNumber.equals("0") || orderNumber.isEmpty()) {

                } else {
                    order_id = (orderNumber);
                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Bill No  : "+ String.valueOf(newOrderObject.getBill_number()));
                    if (show_order_id.equalsIgnoreCase("1")) {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, int_row_height_pos, "Order Id : " + order_id);
                    }
                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");
                // Table names longer than 5 characters push the user onto its own row so the
                // shared row does not overflow the width.
                if (table_Name.length() > 5) {


                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Table :" + table_Name);

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "User  :" + store_name_show);

                } else {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Table :" + table_Name + "       User :" + store_name_show);

                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                // X pixel offsets for the qty, rate and total columns. They line up with the
                // header text drawn just below.
                int item_qty_width = 200;
                int item_rate_width = 240;
                int item_total_width = 310;

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Item                               Qty      Rate    Total ");

                if (both_lang.equalsIgnoreCase("1")) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                Iterator addOnItemsItr = kot_items_list.iterator();
                // Two iterators are used over the same list. addOnItemsItr is only used to read
                // the first item, and main_item_itr walks every item for printing.
                Iterator main_item_itr = kot_items_list.iterator();

                double total = 0.00;
                double total_tax_value = 0.00;
                String total_tax_value_formated = df2.format(total_tax_value);
                ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

                // Tax settings for the bill are taken from the first item
                tmpos_kot_items firstItem = (tmpos_kot_items) addOnItemsItr.next();
                int taxMethodFlag = firstItem.getItem_tax_method();
                // The CGST/SGST split and the inclusive/exclusive tax label later on depend only
                // on the first item's flags, even when items differ.
                int is_dividable = firstItem.getItem_is_devidable();
                float tax_per = firstItem.getItem_tax_per();
                firstItem.getTax_discount_method();
                firstItem.getItem_tax_name();

                float total_items_qty = 0;


                //Printing each item
                int counter_rows = 1;
                while (main_item_itr.hasNext()) {
                    String KEY1, displayItem;
                    KEY1 = String.valueOf(counter_rows);

                    tmpos_kot_items itemVModel = (tmpos_kot_items) main_item_itr.next();


                    int disc_available = itemVModel.getDisc_available();
                    int disc_type = itemVModel.getDiscount_type();
                    double disc_rate = itemVModel.getDiscount_rate();

                    total_items_qty = total_items_qty + itemVModel.getQuantity();

                    tmpos_orderchild_charges orderChargesObj;
                    orderChargesObj = itemVModel.getTmpos_orderchild_charges();

                    //item qty total price
                    double qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                    // Tax and item totals are added up here, but the summary rows below print the
                    // stored order values instead.
                    double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();

                    total = total + (qtytotal);
                    total_tax_value = total_tax_value + (total_tax);
                    total_tax_value_formated = df2.format(total_tax_value);

                    // item_seq "1" prints names without the running "n." prefix; any other value
                    // numbers the rows from 1.
                    if (display_item_sequemse.equalsIgnoreCase("1")) {
                        displayItem = itemVModel.getItem_name();
                    } else {
                        displayItem = KEY1 + "." + itemVModel.getItem_name();
                    }

                    // The name column holds 19 characters. The padding to 19 below is removed
                    // again by trim() before drawing, so only the fixed qty x position keeps the
                    // columns aligned.
                    if(displayItem.length() <= 19) {

                        String item_name_change = displayItem.trim();
                        int size_diff = 19-item_name_change.length();

                        for(int i=0;i<size_diff;i++){
                            item_name_change = item_name_change+" ";
                        }

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, item_name_change.trim());

                        // Qty, rate and total are drawn on the same baseline as the name row,
                        // because the position is not advanced between these calls.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_qty_width, int_row_height_pos, bounds, String.valueOf(itemVModel.getQuantity()));

                        // Discounted items show the sale price as the rate, but the line total is
                        // still price times quantity.
                        if (disc_available == 1) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getSale_price()));

                        }else{
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getItem_price()));
                        }


                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_total_width, int_row_height_pos, bounds, df2.format((itemVModel.getItem_price()) * (itemVModel.getQuantity())));


                        if (disc_available == 1) {
                            // disc_type 1 means a percentage and adds a "%" suffix. Any other type
                            // prints the raw amount. A zero rate prints no discount row.
                            if(disc_type == 1){
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +"%)";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }else{
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +")";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }

                        }

                        if (orderChargesObj != null) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            String charge_title = orderChargesObj.getCharge_title();
                            double charge_amount = orderChargesObj.getCharge_amount();

                            // The per-item charge is multiplied by quantity. For example, a charge
                            // of 5.0 on 3 units prints "title-15.0".
                            charge_title = charge_title +"-"+ charge_amount * itemVModel.getQuantity();

                            canvasFormatting.textNormalEighteenLeft(paint, canvas, int_row_height_pos, bounds, charge_title.trim());

                        }

                    }else{
                        // Names longer than 19 characters are split into rows of 19. After two
                        // rows, whatever is left goes on a third row without further wrapping.
                        String item_name_change = displayItem;
                        String temp_name = item_name_change.substring(0, 19);

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_qty_width, int_row_height_pos, bounds, String.valueOf(itemVModel.getQuantity()));

                        if (disc_available == 1) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getSale_price()));

                        }else{
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, item_rate_width, int_row_height_pos, bounds, df2.format(itemVModel.getItem_price()));
                        }

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, item_total_width, int_row_height_pos, bounds, df2.format((itemVModel.getItem_price()) * (itemVModel.getQuantity())));


                        item_name_change = item_name_change.substring(19);
                        if(item_name_change.length() <=19) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, item_name_change.trim());

                        }else{
                            temp_name = item_name_change.substring(0, 19);
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());

                            temp_name = item_name_change.substring(19);
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, temp_name.trim());
                        }

                        if (disc_available == 1) {
                            if(disc_type == 1){
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +"%)";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }else{
                                if(disc_rate > 0.00){
                                    displayItem = "Discount::" + "(" + disc_rate +")";
                                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, displayItem.trim());
                                }
                            }

                        }

                        if (orderChargesObj != null) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            String charge_title = orderChargesObj.getCharge_title();

                            charge_title = charge_title +"-"+ orderChargesObj.getCharge_amount() * itemVModel.getQuantity();

                            canvasFormatting.textNormalEighteenLeft(paint, canvas, int_row_height_pos, bounds, charge_title.trim());

                        }

                    }



                    counter_rows++;

                }

                //SubTotal
                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                String total_qty_show = "Total Qty";

                if (both_lang.equalsIgnoreCase("1")) {
                    total_qty_show = total_qty_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+String.valueOf(total_items_qty);

                }else {
                    total_qty_show = total_qty_show + ":"+String.valueOf(total_items_qty);
                }
                // Total Qty is a float sum, so it prints with a decimal part, such as "3.0".
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "" + total_qty_show);

                // The order is fetched again by the same number so the summary shows stored
                // totals. If no order exists, the calls below throw and the outer catch ends
                // rendering.
                newOrderObject = mposRepository.getSpecificOrder(String.valueOf(orderNumber));

                String total_amount_show = "Total Amount";

                if (both_lang.equalsIgnoreCase("1")) {
                    total_amount_show = total_amount_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
                }else {
                    total_amount_show = total_amount_show + ":";
                }
                int_row_height_pos = int_row_height_pos + int_line_spacing;

                // round_off is a String.format pattern, defaulting to "%.1f". Item-level charges
                // are added to the subtotal, so 120 + 10 prints "130.0".
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, total_amount_show + currency + " " +String.format(round_off_value, (newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges())));

                if (newOrderObject.getDiscount() != null) {
                    // The discount is stored as text. A non-numeric value throws
                    // NumberFormatException and the outer catch ends rendering.
                    if (Float.parseFloat(newOrderObject.getDiscount()) == 0) {
                    } else {
                        float disc_value = Float.parseFloat(newOrderObject.getDiscount());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Discount:" + currency + " " + String.format(round_off_value, (disc_value)));

                    }
                }

                // all_charges is a comma-separated list of ready-made lines. One trailing comma is
                // removed first so it does not yield an empty last row, and each part prints on
                // its own row.
                if(!all_charges.isEmpty() ){
                    all_charges = all_charges.trim();
                    if(all_charges.endsWith(",")){
                        all_charges = all_charges.substring(0, all_charges.length()-1);
                    }
                    // The limit equals the string length, which is at least the number of parts,
                    // so every comma splits.
                    String[] twoStringArray = all_charges.split(",", all_charges.length());
                    for(int i=0; i<twoStringArray.length; i++) {
                        String additional_charges = twoStringArray[i].toString();

                        int_row_height_pos = int_row_height_pos + int_line_spacing;

                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, additional_charges);

                    }
                }

                // Dividable tax prints the stored order tax as two equal halves, each at half the
                // first item's rate. For example, 18% on 10.00 gives CGST(9.0%) 5.0 and SGST(9.0%)
                // 5.0.
                if (is_dividable == 1) {
                    int_row_height_pos = int_row_height_pos + int_line_spacing;

                    try {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes() / 2)));

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes() / 2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Tax method 1 is labelled inclusive and any other value exclusive. No tax row
                    // is printed when the first item's rate is zero.
                    if (taxMethodFlag == 1) {
                        if (tax_per != 0) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes())));

                        }
                    } else {
                        if (tax_per != 0) {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, (newOrderObject.getOrder_level_total_taxes())));

                        }
                    }

                }


                String grand_total_show = "Grand Total";

                if (both_lang.equalsIgnoreCase("1")) {
                    grand_total_show = grand_total_show + ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
                }else {
                    grand_total_show = grand_total_show + ":";
                }


                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, int_row_height_pos, grand_total_show + currency + " " +String.format(round_off_value, newOrderObject.getOrder_total()));

                int_row_height_pos = int_row_height_pos + int_line_spacing;


                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                if (orderFlag != 1) {

                    // Each payment becomes "option:currency amount," and the pieces are joined
                    // into one row.
                    List<tmpos_order_payment> PaymentList =
                            mposRepository.getOrderPaymentOrderIdWise(String.valueOf(orderNumber));

                    StringBuilder Payment_mode = new StringBuilder("");
                    for (tmpos_order_payment order_payment : PaymentList) {
                        Payment_mode.append(order_payment.getPayment_option())
                                .append(":")
                                .append(currency).append(" ")
                                .append(String.format(round_off_value, order_payment.getAmount()))
                                .append(",");
                    }
                    // Removes the trailing comma. With no payment rows the builder is empty and
                    // nothing is removed.
                    if (Payment_mode.length() > 0) {
                        Payment_mode.deleteCharAt(Payment_mode.length() - 1);
                    }

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds,
                            "Pay Mode :" +
                            (Payment_mode.toString() + ""));

                    int_row_height_pos = int_row_height_pos + int_line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");
                }



                try {
                    // An empty name or "pos user" (any case) means no named customer, so the
                    // customer block is skipped. A null name throws and is swallowed by the catch.
                    if (newOrderObject.getCust_name().equals("") || newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                    } else {
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Customer :" + newOrderObject.getCust_name());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, int_row_height_pos, bounds, "Phone    : " + newOrderObject.getPhone());

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");


                    }
                } catch (Exception e) {

                }

                int_row_height_pos = int_row_height_pos + int_line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");


                //Show QR Code
                try {

                    if (show_upi.equals("1")) {
                        //Got UPI String QR code generation
                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, "Scan & pay through any UPI App");

                        String note = "You are paying to " + store_name.toLowerCase() ;
                        String upiExtractedData = upi_id;
                        QRCode qrCodeGenerator = new QRCode();

                        // The UPI payload uses the stored order total, so it matches the printed
                        // Grand Total rather than the item sum.
                        String upi_string = qrCodeGenerator.getUPIString(upiExtractedData, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);

                        QRCodeModel qRCodeModel = qrCodeGenerator.genrateQRCode(upi_string);

                        // The QR bitmap is drawn at x 100, and 350 px of height is reserved below
                        // it. The image must fit in that space or the rows after it will overlap.
                        canvas.drawBitmap(qRCodeModel.getQrcodebitmap(), 100, int_row_height_pos, null);
                        int_row_height_pos = int_row_height_pos + 350;

                        int_row_height_pos = int_row_height_pos + int_line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores Footer Note
                if (store_footer_note != null) {
                    try {
                        // A literal "null" footer is skipped like an unset one.
                        if (store_footer_note.equals("null")) {

                        } else {
                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, store_footer_note);

                            int_row_height_pos = int_row_height_pos + int_line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "------------------------------------------------");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Default Footer Note


                int_row_height_pos = int_row_height_pos + int_line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, int_row_height_pos, "Powered By TMBill (V.10.6.96)");

            }

            // One blank row is always added at the end as bottom margin before the bitmap is
            // trimmed.
            int_row_height_pos = int_row_height_pos + int_line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, int_row_height_pos, bounds, "");

            // Trims the bitmap to the height actually drawn. Bitmap.reconfigure cannot grow past
            // the original allocation, so if the content is taller than the estimate it throws.
            // The outer catch then returns the result without a bitmap.
            bitmap.reconfigure(400, int_row_height_pos, Bitmap.Config.ARGB_8888);

            usbBillQRcode.setBill_bitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error ----"+e.getMessage());
        }

        return usbBillQRcode;

    }


    /**
     * Builds a draft bill image for 58 mm (2 inch) USB printers from the unsaved KOT items and the
     * order totals passed in. The bitmap is returned in a USBBillQRcode for the caller to print.
     */
    public USBBillQRcode writeAdvanceBillingPrintDraftBeforeSave(Context context,
                                                                 MposRepository mposRepository1,
                                                                 ArrayList<tmpos_kot_items> kot_items_list,
                                                                 OutputStream outputStream, String discount_type,
                                                                 float discount_rate, int i, String discount_name,
                                                                 float order_subtotal, float order_total,
                                                                 float order_tax, String discountString,
                                                                 int print_count_cond, String additional_charges) {

        mposRepository = mposRepository1;

        this.os = outputStream;
        // Both stream fields point to the same stream passed in by the caller. This method only
        // builds the bitmap and never writes to the stream.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        currency = SharedPref.read("currency",null);

        SharedPref.read("logo_image",null);
        String table_Name = SharedPref.read("table_name",null);
        String table_id = SharedPref.read("table_id",null);
        String name1 = SharedPref.read("store_name",null);
        String address1 = SharedPref.read("user_line_1",null);
        String user_id = SharedPref.read("username",null);
        String store_phone = SharedPref.read("store_phone",null);
        String store_email = SharedPref.read("stores_email",null);
        String store_website = SharedPref.read("stores_website",null);

        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String store_note = SharedPref.read("stores_note",null);
        String footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi","");
        String currency_code = SharedPref.read("currency_code",null);
        String round_off_value = SharedPref.read("round_off","%.1f");
        String alternative_store_name = SharedPref.read("alternative_outlet_name","");
        String show_order_id = SharedPref.read("show_order_id","1");
        String bol_lang = SharedPref.read("both_lang","0");

        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq = SharedPref.read("item_seq","0");


        Rect bounds;

        bounds = new Rect();
        int size1 = kot_items_list.size();
        int item_line = 50;
        // Height estimate: 50 px per item row plus a fixed allowance for the header and totals.
        // For example, 10 items with UPI shown gives 10*50 + 2200 = 2700 px, and without UPI 10*50
        // + 1500 = 2000 px. Wrapped names, discount lines and charge lines all add rows beyond
        // that estimate.
        int normal_bill_size = size1 * item_line;
        int final_size = 0;

            // extra room at the bottom for the UPI QR code
            if(show_upi.equals("1")){

                int normal_bill_size_1 = 2200;
                int final_size_1 = normal_bill_size + normal_bill_size_1;
                final_size = final_size_1;
            }else{
                int normal_bill_size_1 = 1500;
                int final_size_1 = normal_bill_size + normal_bill_size_1;
                final_size = final_size_1;
            }


        // The width is fixed at 400 px. All x positions below (the 200/240/310 columns and the QR
        // code at x=100) assume this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;


        // With an empty item list, nothing but a blank row is drawn, and the bitmap is cropped to
        // just the top area.
        if(kot_items_list.size()!=0){

                MyUtility myUtility = new MyUtility();
            new FontStyleSelection();

            // i == 1 adds a "Customer Copy" heading at the top.
            if(i==1){
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,"Customer Copy");
            }

            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");
                // The brand name is shown only when the flag is "1" and the value is neither empty
                // nor the literal text "null". It wraps at 19 characters, the width that fits this
                // paper at the 25 px bold size.
                if(show_brand_name.equalsIgnoreCase("1")){
                    if(brand_name.isEmpty() || brand_name.equals("null")) {

                    }else{

                        if(brand_name.trim().length()<=19){
                            yPos = yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,brand_name.toUpperCase());
                        }
                        else {

                            yPos = yPos+line_spacing;
                            String brand_name_first =brand_name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,brand_name_first.toUpperCase());

                            yPos = yPos+line_spacing;
                            String store_name_temp =brand_name.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,store_name_temp.toUpperCase());
                        }
                    }
                }
            }catch (Exception e){}

            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    // The store name wraps at 19 characters like the brand name. name1 is
                    // overwritten with its first 19 characters, so later uses (the UPI payee name
                    // and the note) see the shortened value.
                    if (name1.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                    } else {

                        String store_name_full = name1;
                        yPos = yPos + line_spacing;
                        name1 = name1.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name1.toUpperCase());

                        yPos = yPos + line_spacing;
                        String store_name_temp = store_name_full.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                    }
                }
            }catch (Exception e){}

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if(show_brand_alternat_name.equalsIgnoreCase("1")){
                    if(alternative_store_name == null || alternative_store_name.isEmpty()) {

                    }else{

                        if(alternative_store_name.trim().length()<=19){
                            yPos = yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,alternative_store_name.toUpperCase());
                        }
                        else {

                            String alternative_store_name_full = alternative_store_name;
                            yPos = yPos+line_spacing;
                            // alternative_store_name is overwritten here with its first 19
                            // characters.
                            alternative_store_name =alternative_store_name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,alternative_store_name.toUpperCase());

                            yPos = yPos+line_spacing;
                            String store_name_temp =alternative_store_name_full.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas, xPos,yPos,store_name_temp.toUpperCase());
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {

                // Address lines wrap at 35 characters at the 20 px size. Only a first and a second
                // line are printed.
                if(address1.length()<35){

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address1);

                }else{

                    yPos = yPos+line_spacing;
                    String address2 = address1.substring(0,35);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address2);

                    yPos = yPos+line_spacing;
                    address2 = address1.substring(36);
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,address2);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Several preferences may hold the literal string "null" instead of being absent, so
            // both cases are checked before printing.
            if(store_note==null){

            }else if(store_note.equals("null")){

            }else{
                try {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,store_note);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Contact No : "+store_phone);


            if(store_email==null){
            }else if(store_email.equals("null")){
            }else{

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Email : "+store_email);
            }

            if(store_website==null){

            }else if(store_website.equals("null")){

            }else{

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Website : "+store_website);
            }


            // field1 to field3 are skipped when empty. field4 is skipped when it holds the literal
            // text "null".
            if(field1==null){

            }else if(field1.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(field2==null){

            }else if(field2.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(field3==null){

            }else if(field3.isEmpty()){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field3);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(field4==null){

            }else if(field4.equals("null")){

            }else {
                try {
                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,field4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"" + myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());

            // The discount_name parameter is printed as the dining or order-type heading under the
            // date.
            String dining = discount_name;

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,dining);

            // table_id is parsed as an int, so it must hold a number. A "0" or empty result means
            // no bill exists yet, and the bill number and order id rows are then left out.
            String value = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                // This lookup runs even when value is "0" or empty, and its result is used only in
                // the branch where a bill exists.
                tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(value);
            String order_id = "";


            if(value.equals("0") ){

            }else if(value.isEmpty()){

            }else {

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas, xPos,yPos,"Bill No  : "+tmpos_order2.getBill_number());

                if(show_order_id.equalsIgnoreCase("1")) {

                    yPos = yPos+line_spacing;
                    order_id = value.toString();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas, xPos,yPos,"Order Id : "+order_id);
                }
            }

            String separating_line = "------------------------------------------------";

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,separating_line);

            // Table names longer than 5 characters get their own row, and the user goes on the
            // next row. Shorter names share one row with the user.
            if(table_Name.length()>5){
                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Table :" + table_Name);
                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"User  :" + user_id);
            }else{
                yPos =yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Table :" + table_Name+"       User :" + user_id);
            }


            yPos = yPos+line_spacing;

            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"" + separating_line);
            yPos = yPos+line_spacing;
            String item_string_value ="Item                               Qty      Rate    Total ";

            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+item_string_value);

            // bol_lang "1" adds a second-language header row and appends second-language labels to
            // the totals.
            if(bol_lang.equalsIgnoreCase("1")){

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"" + separating_line);
            Iterator<tmpos_kot_items> item_iterate = kot_items_list.iterator();
            Iterator<tmpos_kot_items> item_iterate1 = kot_items_list.iterator();
            double sum_total = 0d;
            double total_tax_value = 0.0;
            String total_tax_formatted = df2.format(total_tax_value);

            int count = 1;

            // tax settings are taken from the first item
            tmpos_kot_items model_temp;
            // The tax method, dividability, rate and name are all taken from the first item only,
            // and they apply to the whole bill. next() throws on an empty list, so this step must
            // stay inside the size check above.
            model_temp = item_iterate1.next();
            int item_tax_method = model_temp.getItem_tax_method();

            // When is_dividable is 1, the total tax is printed as two equal halves. For example,
            // tax_per 5 and order_tax 10 print CGST(2.5%) 5 and SGST(2.5%) 5.
            int is_dividable = model_temp.getItem_is_devidable();
            float tax_per = model_temp.getItem_tax_per();
            int tax_discount_method = model_temp.getTax_discount_method();
            String item_tax_name = model_temp.getItem_tax_name();
            float total_items_qty = 0.0f;

            while(item_iterate.hasNext())
            {
                String KEY = String.valueOf(count);
                tmpos_kot_items model = item_iterate.next();


                float qtyValue = model.getQuantity();
                /* Receive quantity details row by row  */

                double item_total = model.getItem_price() * qtyValue;
                // receive total for particular item ( price  multiplied by quantity)

                double total_tax = model.getQuantity() * model.getItem_tax_value();

                // The printed Total Qty is the sum of the item quantities as floats. For example,
                // 1 + 2 + 0.5 prints 3.5.
                total_items_qty = total_items_qty + model.getQuantity();

                int disc_available = model.getDisc_available();
                int disc_type = model.getDiscount_type();
                model.getDiscount_name();
                model.getDiscounted_price();
                double disc_rate = model.getDiscount_rate();

                tmpos_orderchild_charges tmpos_orderchild_charges1 = model.getTmpos_orderchild_charges();

                // sum_total and total_tax_value are accumulated for every item, but the printed
                // totals come from the order_subtotal, order_tax and order_total parameters.
                sum_total = sum_total + item_total;
                total_tax_value = total_tax_value + total_tax;

                total_tax_formatted = df2.format(total_tax_value);

                if(item_seq.equalsIgnoreCase("1")){
                    KEY = model.getItem_name();
                }else{
                    KEY = KEY + "." + model.getItem_name();
                }

                // Names of up to 19 characters fit on the item row before the quantity column at
                // x=200. Longer names are split over up to three rows of 19 characters. For
                // example, a 45-character name prints 19, then 19, then 7 characters, and the
                // quantity and price columns appear only on the first row. With serial numbering,
                // the name here already includes the "n." prefix.
                if(KEY.length()<=19){

                    String KEY_temp = KEY.trim();

                    // Right-pads the name to 19 characters, but the trim() at the draw call
                    // removes that padding again. The column alignment comes from the fixed x
                    // offsets, not from the spaces.
                    int rest = 19 - KEY_temp.length();

                    for (int i_temp = 0; i_temp < rest; i_temp++) {

                        KEY_temp = KEY_temp + " ";
                    }

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY_temp.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,200,yPos,bounds,String.valueOf(model.getQuantity()));

                    if(disc_available ==1){
                        // The rate column shows the sale price when an item discount applies, but
                        // the total column below always uses item_price * quantity. So for
                        // discounted items the row total does not equal rate * qty.
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getSale_price())));
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getItem_price())));
                    }

                    double item_price = model.getItem_price();
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.valueOf(df2.format(model.getQuantity() * item_price)));

                    if (disc_available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                // disc_type 1 prints the rate as a percentage. Any other type
                                // prints it as a plain amount. Zero or negative rates print no
                                // line.
                                String disc_print = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {

                        yPos = yPos + line_spacing;
                        String charge_title = tmpos_orderchild_charges1.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges1.getCharge_amount();
                        // The charge shown is the per-unit charge multiplied by the item quantity,
                        // printed as a raw double without df2 formatting.
                        String title_amount_string = charge_title + "-" + (model.getQuantity() * charge_amount);
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, title_amount_string.trim());
                    }
                }else{

                    String KEY_full = KEY;
                    KEY =KEY.substring(0,19);

                    yPos =yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,200,yPos,bounds,String.valueOf(model.getQuantity()));

                    if(disc_available ==1){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getSale_price())));
                    }else{
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,240,yPos,bounds,String.valueOf(df2.format(model.getItem_price())));
                    }

                    double item_price = model.getItem_price();
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.valueOf(df2.format(model.getQuantity() * item_price)));

                    KEY_full = KEY_full.substring(19);

                    if(KEY_full.length()<=19){

                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEY_full.trim());

                    }else{

                        String KEYtemp =KEY_full.substring(0,19);

                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEYtemp.trim());

                        KEYtemp = KEY_full.substring(19);
                        yPos =yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,KEYtemp.trim());

                    }

                    if (disc_available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if(tmpos_orderchild_charges1!=null){
                        yPos =yPos+line_spacing;
                        String  title_amount_string = tmpos_orderchild_charges1.getCharge_title() + "-" + (tmpos_orderchild_charges1.getCharge_amount() * model.getQuantity());
                        canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,title_amount_string.trim());
                    }
                }
                count++;
            }
            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);
            yPos = yPos+line_spacing;
            String total_qty = "Total Qty";

            if(bol_lang.equalsIgnoreCase("1")){
                total_qty =total_qty +":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+ total_items_qty;
            }else{
                total_qty =total_qty +":"+ total_items_qty;
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+total_qty);

            String total_amount_show = "Total Amount";

            if(bol_lang.equalsIgnoreCase("1")){
                total_amount_show =total_amount_show +":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else{
                total_amount_show =total_amount_show +":";
            }
            yPos = yPos+line_spacing;
            // round_off_value is a format pattern taken from preferences, with "%.1f" as the
            // default. For example, 123.456 prints as 123.5.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+total_amount_show+currency+" "+String.format(round_off_value, order_subtotal));

            if(additional_charges.isEmpty()){

            }else {

                String additional_charges_temp = additional_charges.trim();

                // A trailing comma is dropped first so that split does not leave a final blank
                // row. Each comma-separated entry becomes its own line on the bill.
                if(additional_charges_temp.endsWith(",")){

                    additional_charges_temp =  additional_charges_temp.substring(0, additional_charges_temp.length() - 1);
                }

                // Using the string length as the split limit never truncates, because there can be
                // at most one part per character.
                String[] twoStringArray = additional_charges_temp.split(",",additional_charges_temp.length());
                for(int i2=0;i2<twoStringArray.length;i2++){

                    additional_charges_temp = twoStringArray[i2];
                    yPos =yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+additional_charges_temp);

                }
            }

            if(is_dividable==1){

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+"CGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,order_tax/2));
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+"SGST("+tax_per/2+"%):"+currency+" "+String.format(round_off_value,order_tax/2));

            }else{

                // A non-dividable tax is printed only when the order tax is non-zero, labelled
                // inc or exc by the first item's tax method.
                if(order_tax==0){

                }else if(item_tax_method==1){
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "" + "Total Tax(inc):"+currency+" "+String.format(round_off_value,order_tax));
                }else {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "" + "Total Tax(exc):"+currency+" "+String.format(round_off_value,order_tax));

                }
            }
            String grand_total_show = "Grand Total";

            if(bol_lang.equalsIgnoreCase("1")){
                grand_total_show =grand_total_show +": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else{
                grand_total_show =grand_total_show +":";
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,""+grand_total_show+currency+" "+String.format(round_off_value, order_total));

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);
            try {

                table_id = SharedPref.read("table_id","");
                // Customer details are printed only when a KOT exists for the table and the
                // customer name is not the default "pos user". Any lookup error simply skips this
                // block.
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                if(tmpos_kot1!=null){

                    if(tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")){

                    }else{


                        yPos = yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Customer :"+tmpos_kot1.getCustomer_name());
                        yPos = yPos+line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Phone    : "+tmpos_kot1.getCustomer_mobile());

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);

            try {

                if (show_upi.equals("1")) {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Scan & pay through any UPI App");

                    // The payee note uses the store name in lowercase. The UPI amount passed is
                    // the unformatted order_total.
                    String store_name = name1.toLowerCase();

                    String note = "You are paying to " + store_name;

                    QRCode qrCode = new QRCode();
                    String deepLink = qrCode.getUPIString(upi_id,
                            name1, "123", note,String.valueOf(order_total), currency_code);


                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(deepLink);

                    // The QR code is drawn at x=100, and yPos is then moved down a fixed 350 px to
                    // reserve space for it. The extra height in the UPI size estimate above covers
                    // this.
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),100,yPos,null);
                    yPos = yPos + 350;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The footer note and its separator are printed only when footer_note is neither null
            // nor the literal text "null".
            if(footer_note==null){
            }else if(footer_note.equals("null")){
            }else{
                try {

                    yPos = yPos+line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,footer_note);

                    yPos = yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,""+separating_line);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            yPos = yPos+line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By ExamplePOS (V.10.6.96)");


        }
        yPos = yPos+line_spacing;
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"");

        // Crop the bitmap height to the last y position drawn, so the image sent to the printer
        // does not carry the blank area left over from the size estimate. Every row is placed one
        // line_spacing below the previous one, so yPos is the bottom of the last row.
        imageBitmap.reconfigure(400,yPos,Bitmap.Config.ARGB_8888);

        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);

        return usbBillQRcode;
    }

    // Draws the KOT of a digital order (header, items with their options and notes,
    // instructions and customer details) onto a bitmap.
    public USBBillQRcode printDigitalKOT(Context context, MposRepository mposRepository, data orderModel, String billing_type) {
        USBBillQRcode usbBillQRcode = new USBBillQRcode();

        // create a bitmap as a new document.
        Bitmap bitmap;
        Canvas draw;
        int y;
        Paint textPaint;

        try {
            this.mposRepository = mposRepository;
            // currency is stored on the instance but is not drawn anywhere on this KOT.
            currency = SharedPref.read("currency", null);
            new FontStyleSelection();
            Rect bounds = new Rect();

            int noRows = 0;
            int i = 1;
            int size = orderModel.getTmpos_order_child().size();
            // Height is a guess: 1000 px plus 50 px per item, e.g. 4 items gives a 1200 px bitmap.
            // Items with many options, notes or wrapped names can need more than 50 px each, and
            // rows past the bottom are not drawn.
            noRows = 1000;
            noRows = noRows + ((size) * 50);

            CanvasFormatting canvasFormatting = new CanvasFormatting();

            bitmap = Bitmap.createBitmap(
                    400,
                    noRows,
                    Bitmap.Config.ARGB_8888);

            // create a canvas where we can draw on
            int lineSpacing;
            lineSpacing = SharedPref.read("line_spacing", 30);
            draw = new Canvas(bitmap);

            // a black paint for the text on a white background
            textPaint = new Paint();
            textPaint.setColor(Color.BLACK);

            draw.drawColor(Color.WHITE);

            textPaint.setTextSize(25.0F);
            textPaint.setTextAlign(Paint.Align.CENTER);


            /*
             *just for padding adding
             */
            int centerX = (draw.getWidth() / 2);
            // y is the baseline of the next row; every row advances it by lineSpacing before
            // drawing, so the first row sits at twice lineSpacing.
            y = lineSpacing;

            // With no items only the three trailing blank rows are drawn.
            if (orderModel.getTmpos_order_child().size() != 0) {

                MyUtility g = new MyUtility();
                g.getOrderId();

                //Center header
                if (orderModel.getBilling_type() == 8) {
                    y += lineSpacing;
                    canvasFormatting.textBoldTwentyCenter(textPaint,draw,centerX,y, "Digital order KOT");
                } else {
                    y += lineSpacing;
                    canvasFormatting.textBoldTwentyCenter(textPaint,draw,centerX,y, billing_type + " order KOT");

                }

                String store_namev = SharedPref.read("store_name", null);
                try{
                    // If reading the flag fails, the store name row is skipped and the rest of the
                    // header still prints.
                    if (SharedPref.read("show_store_name", 0).intValue() == 1) {

                        y += lineSpacing;
                        canvasFormatting.textBoldTwentyFiveCenter(textPaint,draw,centerX,y, store_namev);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {

                    // A null delivery type is caught, so only the delivery-type row is skipped and
                    // drawing continues.
                    if(!orderModel.getDelivery_type().equals("dinein")){
                        y += lineSpacing;
                        canvasFormatting.textNormalTwentyCenter(textPaint,draw,centerX,y, orderModel.getDelivery_type());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    // The literal "null" string is treated like a missing value. Table number wins
                    // over room number when both are set.
                    if (orderModel.getTable_no() != null && !orderModel.getTable_no().equalsIgnoreCase("null")) {
                        y += lineSpacing;
                        final String title = "DINE-IN TABLE-" + orderModel.getTable_no();
                        canvasFormatting. textNormalTwentyCenter(textPaint,draw, centerX,y, title);

                    }else if(orderModel.getRoom_no() != null && !orderModel.getRoom_no().equalsIgnoreCase("null")){
                        y += lineSpacing;
                        final String title = "DINE-IN ROOM NO-" + orderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, title);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                /*
                 *  here we are goint to print item name
                 */



                y += lineSpacing;
                canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, orderModel.getOrderDateTime());
                y += lineSpacing;
                canvasFormatting.textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                y += lineSpacing;
                canvasFormatting.textNormalTwentyCenter(textPaint,draw, centerX,y, "Order Id  :" + orderModel.getOrder_id());
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Item Name                                             Qty");
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                for (final DigitalOrderItem item : orderModel.getTmpos_order_child()) {
                    // Items are numbered from 1 in list order, and the number counts toward the
                    // 35-char name limit.
                    final String title = String.valueOf(i) + "." + item.getTitle();
                    String trim_item_name = title;


                    String showableItemName = "";
                    if (trim_item_name.length() <= 35) {

                        showableItemName = trim_item_name.trim();
                        final int lengthPadding = 35 - showableItemName.length();
                        for (int k = 0; k < lengthPadding; k++) {
                            showableItemName = showableItemName + " ";
                        }

                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, showableItemName.trim());
                        // Quantity is drawn at x = 330 on the same row as the name, inside the 400
                        // px width.
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, 330, y, bounds, String.valueOf(item.getQuantity()).trim());

                        // Options and the note are drawn inside this branch and again after the
                        // if/else, so short names show them twice while long names show them once.
                        if (item.getOrder_child_options().size() > 0) {
                            for (final Order_child_option orderChildOption : item.getOrder_child_options()) {
                                y += lineSpacing;
                                canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, orderChildOption.getQty().intValue() + "x" + orderChildOption.getTitle());
                            }
                        }
                        // getItem_note() must be non-null here; a null note throws and aborts the
                        // whole KOT through the outer catch.
                        if (!item.getItem_note().isEmpty()) {
                            y += lineSpacing;
                            canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, "(Note:" + item.getItem_note() + ")");
                        }
                    } else {
                        // Names longer than 35 chars are split: the first row holds chars 0-34,
                        // and the second row starts at index 32, so chars 32-34 are printed on
                        // both rows.
                        showableItemName = trim_item_name.substring(0, 35);
                        final String secondrow = trim_item_name.substring(32);
                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, showableItemName.trim());
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, 330, y, bounds, String.valueOf(item.getQuantity()).trim());
                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, secondrow.trim());

                    }

                    // For long names this is the only place options are drawn; for short names it
                    // repeats the earlier block.
                    if(item.getOrder_child_options().size()>0){

                        for(Order_child_option orderChildOption:item.getOrder_child_options()){
                            y += lineSpacing;
                            canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, orderChildOption.getQty().intValue()+"x"+orderChildOption.getTitle());
                        }
                    }

                    if (!item.getItem_note().isEmpty()) {

                        y += lineSpacing;
                        canvasFormatting. textNormalTwentyLeft(textPaint,draw, y, bounds, "(Note:" + item.getItem_note() + ")");
                    }



                    i++;
                }
                y += lineSpacing;
                canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                try {

                    // Instructions over 50 chars (after trim) are wrapped. Up to 100 chars gives a
                    // second row of chars 50 onward. Over 100 chars gives only chars 100 onward,
                    // so chars 50-99 are never printed.
                    if (!(orderModel.getInstructions().trim().length() <= 50)) {

                        final String instructions = orderModel.getInstructions();
                        final String secondrow = instructions;
                        final String therdRow = instructions;
                        y += lineSpacing;
                        String firstRow="";
                        // The length test uses the trimmed text but substring uses the raw text,
                        // so leading or trailing spaces shift the cut points.
                        firstRow = instructions.substring(0, 50);
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Note: " + firstRow);
                        if(secondrow.length()<=100){
                            y += lineSpacing;
                            String last = secondrow.substring(50, secondrow.length());
                            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds,last);
                        }
                        if(therdRow.length()>100){
                            y += lineSpacing;
                            String last = therdRow.substring(100);
                            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds,last);
                        }

                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "------------------------------------------------");
                    } else {
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Note: " + orderModel.getInstructions());

                    }


                } catch (Exception e) {
                    // instructions are optional; a missing note is skipped silently
                }



                /*
                 *Here we are printing cutomer info
                 */
                try {
                    // A null customer name throws and the catch skips the customer block. Log.d in
                    // the catch also throws if the exception has no message.
                    if (!orderModel.getCust_name().equals("") ) {
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Customer :" + orderModel.getCust_name());
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Phone    : " + orderModel.getPhone());
                        y += lineSpacing;
                        canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "Address  : " + orderModel.getLine_2());
                        y += lineSpacing;
                        canvasFormatting.textBoldTwentyFiveLeft(textPaint,draw, y, bounds, "------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }

            }
            // Three empty rows add blank paper after the last line before the bitmap is trimmed.
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            y += lineSpacing;
            canvasFormatting. textBoldTwentyLeft(textPaint,draw, y, bounds, "");
            // The bitmap is cut down to the last row drawn so the printout has no blank tail.
            // reconfigure cannot grow past the allocated buffer, so a y taller than the original
            // height throws here and no bitmap is set.
            bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);
            usbBillQRcode.setBill_bitmap(bitmap);
        } catch (final Exception e) {
            e.printStackTrace();
            final String error_message = e.toString();
            Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
        }
        return usbBillQRcode;

    }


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

        String show_upi = SharedPref.read("show_upi", "");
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
            canvasFormatting.textNormalTwentyLeft(paint, c, yPos, measureRect, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");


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

    // Builds a printable bitmap of an online kitchen order ticket and returns it wrapped for the USB printer.
    public USBBillQRcode printOnlineKOT(final Context context, final MposRepository mposRepository, final OnlineOrder onlineOrderModel, final OutputStream outputStream) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        // Read with a null default, so currency may be null.
        currency = SharedPref.read("currency", null);
        new FontStyleSelection();
        Rect bounds = new Rect();
        int item_count = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Height is an upper estimate of 50 px per item plus 500 px for the header and footer, so
        // 4 items give 700 px. Each wrapped item takes two lines, so long labels use up this
        // margin.
        int final_size = (50 * item_count) + 500;
        CanvasFormatting canvasFormatting;
        canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every row advances by this spacing, which defaults to 30 px. Larger values use up the
        // height estimate sooner.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        // All centred text is anchored at the middle of the 400 px width.
        int x_line = width / 2;
        int y_line = line_spacing;
        // With no items, no header or body is drawn, and only the trimmed blank bitmap is
        // returned.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            y_line += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x_line, y_line, "Online KOT");
            final String store_name = SharedPref.read("store_name", null);
            try {
                // The store name prints only when show_store_name is exactly 1. A read failure is
                // caught, and the header continues without it.
                int showStoreName = SharedPref.read("show_store_name", 0);
                if (showStoreName == 1) {
                    y_line += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_line, y_line, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            y_line = y_line + line_spacing;
            String date = (myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, date);
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "Item Name                                             Qty");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            int sno = 1;

            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                String itemId = String.valueOf(sno);
                StringBuilder itemAdd = null;
                StringBuilder itemRemove = null;
                try {
                    itemAdd = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : itemVModel.getOptionsToAdd()) {
                        itemAdd.append(optionsToAdd.getTitle()).append(",");
                    }
                    // An empty or null options list makes this line throw before the ")" is added.
                    // The catch then leaves itemAdd as an empty builder, which means "no
                    // additions" below.
                    itemAdd.deleteCharAt(itemAdd.length() - 1);
                    itemAdd.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    itemRemove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : itemVModel.getOptionsToRemove()) {
                        itemRemove.append(optionsToRemove.getTitle()).append(",");
                    }
                    // Same as the additions: with no removal options the builder stays empty and
                    // counts as "no removals".
                    itemRemove.deleteCharAt(itemRemove.length() - 1);
                    itemRemove.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemId = itemId + "." + itemVModel.getTitle();

                // This gives three label forms: additions only, additions plus removals, or
                // removals only. When both builders are empty, the label is left as the number and
                // title.
                if ((itemAdd != null && itemAdd.length() != 0) || (itemRemove == null || itemRemove.length() == 0)) {
                    if (itemAdd != null && itemAdd.length() != 0 && (itemRemove == null || itemRemove.length() == 0)) {
                        itemId = itemId + "(ADD-" + itemAdd;
                    } else if (itemAdd != null && itemAdd.length() != 0 && itemRemove != null && itemRemove.length() != 0) {
                        itemId = itemId + "(ADD-" + itemAdd + "(REMOVE-" + itemRemove;
                    }
                } else {
                    itemId = itemId + "(REMOVE-" + itemRemove;
                }
                // Labels are limited to 35 characters on the first line. The quantity is drawn
                // separately at a fixed x, so the label text does not set the quantity's position.
                if (itemId.length() <= 35) {
                    itemId = itemId.trim();
                    int x = 35 - itemId.length();
                    for (int i = 0; i < x; i++) {
                        itemId = itemId + " ";
                    }
                    y_line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemId.trim());
                    // The quantity column starts at x = 330 on the 400 px wide ticket.
                    int qua = 330;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, qua, y_line, bounds, String.valueOf(itemVModel.getQuantity()).trim());

                } else {
                    String itemCopy = itemId;
                    String itemID = itemId.substring(0, 35);
                    // The second line starts at index 32 while the first ends at 35. The 3
                    // characters at 32–34 therefore print on both lines. For example, a
                    // 40-character label prints 0–34, then 32–39.
                    String itemNames = itemCopy.substring(32);
                    y_line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemID.trim());
                    int qua = 330;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, qua, y_line, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    // A wrapped item uses two lines but counts as a single item in the height
                    // estimate.
                    y_line = y_line + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemNames.trim());
                }
                sno++;
            }
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");

            // Any exception while reading or drawing the instructions skips the rest of that
            // section. The ticket is still finished and returned.
            try {
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions() != null) {
                    // Instructions are cut into 50-character lines, up to three lines. The third
                    // line carries everything past index 100, whatever its length.
                    if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50) {
                        y_line = y_line + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                    } else {
                        String itemNames = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                        String itemIdCopy = itemNames;
                        String itemNamesCopy = itemNames;

                        y_line = y_line + line_spacing;
                        String itemID = itemNames.substring(0, 50);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemID);

                        y_line = y_line + line_spacing;
                        // Math.min keeps the end index inside the string when the text is 51–100
                        // characters long.
                        String itemName1 = itemIdCopy.substring(50, Math.min(itemIdCopy.length(), 100));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemName1);

                        if (itemNamesCopy.length() > 100) {
                            y_line = y_line + line_spacing;
                            String itemName2 = itemNamesCopy.substring(100);
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemName2);
                        }
                        // The closing separator is drawn only for instructions longer than 50
                        // characters.
                        y_line = y_line + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                                "------------------------------------------------");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            y_line = y_line + line_spacing;
            // Three empty rows add blank space at the foot of the ticket before the bitmap is
            // trimmed.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
        }
        // Shrinks the bitmap to the last drawn baseline so no blank paper is fed. The new height
        // must not exceed the 400 x final_size allocation made above. With no items, y_line is
        // just one line_spacing.
        imageBitmap.reconfigure(400, y_line, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;
    }
    public USBBillQRcode printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream outputstream) {
        this.mposRepository = mposRepository;
        this.os = outputstream;
        this.os1 =  outputstream;
        currency = SharedPref.read("currency", null);
        SharedPref.read("logo_image", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = SharedPref.read("store_name", null);
        String stores_address = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", "");
        String field2 = SharedPref.read("field2", "");
        String field3 = SharedPref.read("field3", "");
        String field4 = SharedPref.read("field4", "");
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        // line_spacing is both the first row's y and the step added before every row. Raising it
        // lengthens the bill, and the fixed allowances added to final_size do not scale with it.
        int line_spacing = SharedPref.read("line_spacing", 30);
        // round_off is a String.format pattern used for every price. With the default "%.1f",
        // 12.345 prints as "12.3".
        String price_round_off = SharedPref.read("round_off", "%.1f");
        Rect rect = new Rect();

        // The bitmap height is estimated before drawing: 50 px per item plus a fixed allowance for
        // the header, totals and footer. The reconfigure at the end trims it to the height actually used.
        int items_size = (onlineOrderModel.getJsonData().getOrder().getItems().size());
        // For example, 3 items give 3 * 50 = 150. With the UPI QR block that becomes 150 + 2100 =
        // 2250 px; without it, 150 + 1600 = 1750 px.
        int final_size = items_size *50;
        // Only the exact value "1" turns on the QR block. That block needs 500 px more than a bill
        // without it, and the same check is repeated where the QR code is drawn.
        if (show_upi.equals("1")) {
            final_size = final_size + 2100;
        } else {
            final_size = final_size + 1600;
        }

        Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Horizontal centre of the 400 px canvas, which is 200, used by the centred text calls.
        int x = canvas.getWidth() / 2;
        int y = line_spacing;
        // An order with no items draws nothing at all. y then stays at line_spacing, and the returned
        // bitmap is only that tall.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() == 0) {


        } else {

            MyUtility myUtility = new MyUtility();
            new FontStyleSelection();

            // Each header field has its own try block, so a failure only drops that one row. The y
            // increment sits inside the block, so a failure before it leaves no gap.
            try {
                // A stored literal "null" string is treated the same as an absent value, here and
                // in the other store fields.
                if ((!store_name.isEmpty() && !store_name.equals("null"))) {
                    // Store names longer than 19 characters are split over two rows. A
                    // 25-character name prints characters 0-18 on the first row and the remaining
                    // 6 on the second.
                    if (store_name.trim().length() <= 19) {
                        y = y + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                    } else {
                        String name=store_name;
                        y = y + line_spacing;
                        store_name=store_name.substring(0,19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, store_name.toUpperCase());
                        y = y + line_spacing;
                        String final_name=name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, final_name.toUpperCase());

                    }
                }
            } catch (Exception ex) {
            }
            // A missing order type is logged and skipped. The rows after it keep their positions
            // because y has already moved on.
            try{
                y = y + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if ((stores_address != null)) {
                    if (!stores_address.equals("null")) {

                        // The address wraps at 36 characters over at most three rows. An
                        // 80-character address prints characters 0-35 and 36-71, and characters
                        // 72-79 are not printed.
                        if (stores_address.length() < 36) {
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_address);
                        } else {
                            y = y + line_spacing;
                            String line1 = stores_address.substring(0, 36);

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line1);

                            String line2 = stores_address.substring(36, stores_address.length());

                            if (line2.length() > 36) {
                                String line3 = line2.substring(0, line2.length());
                                if (line3.length() > 36) {
                                    String line4 = line3.substring(0, 36);
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line4);
                                } else {
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line3);
                                }

                            } else {
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, line2);
                            }

                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (store_phone != null) {
                    if (!store_phone.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + store_phone);

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (stores_email != null) {
                    if (!stores_email.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + stores_email);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (stores_website != null) {
                    if (!stores_website.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website : " + stores_website);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4);
                    }
                }
            } catch (Exception ex) {
            }


            try {
                if ((stores_note != null)) {
                    if (!stores_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, stores_note);
                    }
                }
            } catch (Exception ex) {
            }


            // Date and time come from the device clock when the bill is drawn, not from the order.
            y = y + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill No  : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            y = y + line_spacing;
            // The dash rules are drawn left-aligned and act as section separators. The rows
            // between them rely on the fixed column x values.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "Item                               Qty      Rate    Total ");

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            // Items are numbered from 1, and the number is prefixed to the title as in "3.Paneer".
            // That prefix counts toward the 19-character limit.
            int item_count=1;
            double total_tax_value=0;

            df2.format(total_tax_value);

            Iterator<Item> itemIterator = onlineOrderModel.getJsonData().getOrder().getItems().iterator();
            while (itemIterator.hasNext()) {
                String count_pos=String.valueOf(item_count);
                Item item1 = itemIterator.next();
                String itemTitle=count_pos+"."+item1.getTitle();

                boolean is_options=false;
                Log.d("dylen", String.valueOf(itemTitle.length()));
                // Titles of up to 19 characters, prefix included, fit on one row next to the Qty,
                // Rate and Total columns.
                if (itemTitle.length() <= 19) {
                    List<OptionsToAdd> options = item1.getOptionsToAdd();
                    if ( options.size() > 0) {
                        is_options = true;
                    } else {
                        is_options = false;
                    }

                    itemTitle = itemTitle.trim();
                    int remaining = (19) - itemTitle.length();
                    for (int i = 0; i < remaining; i++) {
                        itemTitle = itemTitle + " ";
                    }

                    y = y + line_spacing;

                    if (is_options) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.trim());
                        // Column x positions are fixed: quantity at 220, rate at 260 and line
                        // total at 320. These match the column header drawn above.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        List<OptionsToAdd> options1 = item1.getOptionsToAdd();
                        if (options1.size()>0) {
                            for (OptionsToAdd opt1 : options1) {
                                // With options, the rate is the item price plus the option price.
                                // Every option draws at the same spot, so the last option's
                                // figures end up on top. Price 100 with a last option of 30 and
                                // quantity 2 shows 130 and 260.
                                double price=item1.getPrice()+opt1.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, price));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getQuantity() * price));

                            }
                        }

                        if (options1.size() > 0) {
                            y = y + line_spacing;
                            // All option titles are drawn on one row at the same y, so they
                            // overlap rather than stacking.
                            for (OptionsToAdd option1 : options1) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                            }
                        }


                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, item1.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getPrice() * item1.getQuantity()));

                        List<OptionsToAdd> options3 = item1.getOptionsToAdd();
                        if (options3.size() > 0) {
                            y = y + line_spacing;
                            for (OptionsToAdd option1 : options3) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                                // In this branch the Qty column shows how many options the item
                                // has, and the total is the option price times that count. Two
                                // options at 15 each show 2 and 30 on every option row.
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(options3.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, option1.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, option1.getPrice() * options3.size()));


                            }
                        }
                    }

                } else {
                    // Titles over 19 characters print their first 19 characters beside the figures
                    // and wrap the rest onto the rows below.
                    List<OptionsToAdd> options = item1.getOptionsToAdd();
                    if (options.size() > 0) {
                        is_options = true;
                    } else {
                        is_options = false;
                    }
                    String title_old=itemTitle;
                    String title=itemTitle;
                    String title1 = itemTitle.substring(0, 19)+"-";
                    y = y + line_spacing;
                    if (is_options) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.substring(0, 19).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                        List<OptionsToAdd> options1 = item1.getOptionsToAdd();
                        if (options1.size()>0) {
                            for (OptionsToAdd opt1 : options1) {
                                double price=item1.getPrice()+opt1.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, price));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getQuantity() * price));

                            }
                        }

                        // Wrapping for long titles works in fixed ranges. Characters 19-57 go on
                        // the second row. For titles of 58 to 78 characters, character 58 onward
                        // goes on the third row. From 90 characters, characters 58-89 and 90
                        // onward take the third and fourth rows. Titles of 79 to 89 characters
                        // print nothing past character 57.
                        if (title_old .length()>=58) {

                            String title2 = itemTitle.substring(19, 58);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                            if (title_old.length()<=78) {
                                String title3 = title_old.substring(58);
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());
                            }else {
                                if (title_old.length()>=90) {
                                    String title3 = title_old.substring(58, 90);
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());

                                    String title4 = title.substring(90);
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title4.trim());

                                }


                            }


                        } else {
                            // A title of 20 to 57 characters needs only one extra row, holding
                            // character 19 onward.
                            String title2 = itemTitle.substring(19);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                        }


                        if (options1.size() > 0) {
                            y = y + line_spacing;
                            for (OptionsToAdd option1 : options1) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());
                            }
                        }


                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, itemTitle.substring(0, 19).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(item1.getQuantity()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, item1.getPrice()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, item1.getPrice() * item1.getQuantity()));


                        // This is the same wrapping rule as in the options branch above, for items without options.
                        if (title_old .length()>=58) {

                            String title2 = itemTitle.substring(19, 58);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                            if (title_old.length()<=78) {
                                String title3 = title_old.substring(58);
                                y = y + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());
                            }else {
                                if (title_old.length()>=90) {
                                    String title3 = title_old.substring(58, 90);
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title3.trim());

                                    title_old = title.substring(90);
                                    y = y + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title_old.trim());

                                }


                            }


                        } else {
                            String title2 = itemTitle.substring(19);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, title2.trim());


                        }


                        // The option rows here follow the same Qty-equals-option-count rule as
                        // above.
                        List<OptionsToAdd> options3 = item1.getOptionsToAdd();
                        if (options3.size() > 0) {
                            y = y + line_spacing;
                            for (OptionsToAdd option1 : options3) {
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, option1.getTitle());

                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y, rect, String.valueOf(options3.size()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 260, y, rect, String.format(price_round_off, option1.getPrice()));
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, rect, String.format(price_round_off, option1.getPrice() * options3.size()));


                            }
                        }


                    }


                }
                item_count++;

            }


            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            y = y + line_spacing;
            // Subtotal and grand total come from the order details as given. They are not
            // recomputed from the item rows drawn above.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, rect, y, "Total Value:" + currency + " " + String.format(price_round_off, (onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal())));
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, rect, y, "Grand Total:" + currency + " " + String.format(price_round_off, (onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));



            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");

            try {
                // The customer block appears only when a name is present. Any exception, such as a
                // missing customer, skips the whole block silently, and y is not advanced.
                if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, rect, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
                }
            } catch (Exception exception) {
            }


            //Add Footer
            try {
                // The footer note is drawn in the smaller fifteen-size centred style, like the
                // credit and UPI lines.
                if (stores_footer_note != null) {
                    if (!stores_footer_note.equals("null")) {
                        y = y + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, stores_footer_note);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");
            y = y + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Powered By Billware (V.10.6.96)");

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y, rect, "------------------------------------------------");


            try {
                // Any exception while building the QR code leaves out the rest of this block. The
                // bill is still returned without the QR code.
                if (show_upi.equals("1")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Scan & pay through any UPI App");

                    String note = "You are paying to " + store_name.toLowerCase();
                    QRCode qrCode = new QRCode();

                    // The UPI payload carries the order total as its amount, and the note names
                    // the store in lower case.
                    String upi_payment_str = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);

                    QRCodeModel testQrCode = qrCode.genrateQRCode(upi_payment_str);

                    y = y + line_spacing;
                    // The QR bitmap is drawn with its left edge at x = 100 and its top at the
                    // current row.
                    canvas.drawBitmap(testQrCode.getQrcodebitmap(), 100, y, null);
                    // Moves past the QR image so that the trim at the end keeps it. If the QR
                    // bitmap were taller than 300 px, its bottom would be cut off.
                    y = y + 300;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


        // Shrinks the bitmap to the last drawn row y while keeping its 400 px width. Android's
        // reconfigure cannot grow past the bytes first allocated, so y must stay within the
        // final_size estimate made at the top.
        bitmap.reconfigure(400, y, Bitmap.Config.ARGB_8888);


        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(bitmap);


        return usbBillQRcode;
    }

}
