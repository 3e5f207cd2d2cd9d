package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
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

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    Context context;
    ConnectionDetector checkinternet;
    MposRepository mposRepository;
    OutputStream os,os1;
    String currency="",billNumber="0";
    boolean reprint=true;
    static DecimalFormat df2 = new DecimalFormat("#.##");

    @Override
    public String writePrint(Context context,
                             MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap,
                             OutputStream outputStream, String discount_type, float discount_rate,
                             List<tmpos_charges> charge_list, TempOrderClass order, CalculationObject calculationObject, int print_support) {
        os = outputStream;

        Rect bounds;
        FontStyleSelection styleSelection = new FontStyleSelection();

        Bitmap bitmap = null;
        String order_id = "";
        int height = 0, bill_no = 0;

        try {
            String store_name, store_phone, stores_email, stores_website, field1, field2, field3, field4, field5, stores_note, stores_footer_note, upi_id, show_upi, currency_code, logo_image, qb_payment, both_lang;

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            store_name = SharedPref.read("store_name", null);
            String alt_name =SharedPref.read("alternative_outlet_name", null) ;
            String user_line_1 = SharedPref.read("user_line_1", null);
            SharedPref.read("store_id", null);
            SharedPref.read("username", null);
            store_phone = SharedPref.read("store_phone", null);
            stores_email = SharedPref.read("stores_email", null);
            stores_website = SharedPref.read("stores_website", null);
            field1 = SharedPref.read("field1", null);
            field2 = SharedPref.read("field2", null);
            field3 = SharedPref.read("field3", null);
            field4 = SharedPref.read("field4", null);
            field5 = SharedPref.read("field5", null); // for FSSAI
            stores_note = SharedPref.read("stores_note", null);
            stores_footer_note = SharedPref.read("stores_footer_note", null);
            upi_id = SharedPref.read("upi_id", null);
            show_upi = SharedPref.read("show_upi", "");
            currency_code = SharedPref.read("currency_code", null);
            logo_image = SharedPref.read("logo_image", "");
            qb_payment = SharedPref.read("qb_payment", "Cash"); //payment_mode
            both_lang = SharedPref.read("both_lang", "0");
            String show_order_id = SharedPref.read("show_order_id", "1");
            int yPos;
            int line_spacing = SharedPref.read("line_spacing", 30);
            int size1 = 0;
            int xPos;


            String round_off_value = SharedPref.read("round_off", "%.1f");
            String round_off_check = SharedPref.read("round_off_check", "0");
            SharedPref.read("round_off", "%.1f");
            // item rates and totals are printed with at most two decimals
            String round_off_value_item;
            // A round_off pattern naming 2 or 3 decimals gives items two decimals; any other
            // pattern gives items one decimal, while totals still use round_off_value as read.
            if (round_off_value.contains("3") || round_off_value.contains("2")) {
                round_off_value_item = "%.2f";
            } else {
                round_off_value_item = "%.1f";
            }

            bounds = new Rect();
            // bitmap height: 50px per item plus room for header and footer, more when a logo or UPI QR is drawn
            size1 = itemVModelHashMap.size();
            size1 = 50 * size1;
            if (show_upi.equals("1") || logo_image.equals("1"))
            {
                size1 = size1 + 2000;
            } else {
                size1 = size1 + 1500;
            }

            height = size1;
            // The canvas is 400px wide; the column x positions 200, 240 and 310 used for Qty, Rate
            // and Total assume this width.
            bitmap = Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25f);
            paint.setTextAlign(Paint.Align.CENTER);
            xPos = (canvas.getWidth() / 2); // x position at the centre of the bitmap
            yPos = line_spacing;
            this.mposRepository = mposRepository;
            os = outputStream;
            os1 = outputStream;

            new OrderInfoClass();


            String customer = SharedPref.read("customer_object",
                    null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            currency = SharedPref.read("currency", null);

            // With an empty item map nothing is drawn or sent to the printer, and the method still
            // returns the order id.
            if (itemVModelHashMap.size() != 0) {

                MyUtility myUtility = new MyUtility();
                ArrayList<tmpos_orderchild_charges> tmpos_orderchild_charges_arraylist = new ArrayList<>();

                // order is used only inside this branch here, but the return statement reads it
                // too, so a null order throws there even when the map is empty.
                bill_no = order.getBill_no();
                order_id = order.getOrder_id();


                try {
                    // The logo is drawn 200x200 at x=100, which centres it on the 400px canvas,
                    // but yPos moves by only 180, so the next line sits slightly over the logo's
                    // lower edge.
                    if (logo_image.equals("1")) {
                        String path = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                        File imgFile = new File(path);
                        Bitmap myBitmap = null;
                        if (imgFile.exists()) {
                            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            myBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);

                            canvas.drawBitmap(myBitmap, 100, yPos, null);
                            yPos += 180;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", "");

                try {
                    String store_name_b = "";
                    if(show_brand_name.equalsIgnoreCase("1")){
                        if(!brand_name.isEmpty() && !brand_name.equals("null")){
                            // Bold 25px centred text fits about 19 characters on the 400px canvas,
                            // so longer names are split once at 19 and the rest goes on one more
                            // line, which may still be wider.
                            if(brand_name.trim().length()<=19){
                                yPos += line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (brand_name.toUpperCase()));
                            }else{
                                yPos += line_spacing;
                                store_name_b=brand_name.substring(0,19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (store_name_b.toUpperCase()));
                                yPos += line_spacing;
                                brand_name=brand_name.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (brand_name.toUpperCase()));
                            }

                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {
                    if (SharedPref.read("show_store_name", 0) == 1) {
                        if (!store_name.isEmpty() && !store_name.equals("null")) {
                            if (store_name.trim().length() <= 19) {
                                yPos += line_spacing;
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (store_name.toUpperCase()));
                            } else {
                                // The full name is kept because store_name is cut to 19 characters
                                // below, and that shortened value is what the UPI note and payee
                                // name use later.
                                String store_name_full = store_name;
                                yPos += line_spacing;
                                store_name = store_name.substring(0, 19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (store_name.toUpperCase()));
                                yPos += line_spacing;
                                String store_name_rem = store_name_full.substring(19);
                                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (store_name_rem.toUpperCase()));
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (alt_name!=null && !alt_name.equals("null")) {
                        if (alt_name.trim().length() <= 19) {
                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (alt_name.toUpperCase()));
                        } else {
                            yPos += line_spacing;
                            String alt_name_n = alt_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (alt_name_n.toUpperCase()));
                            yPos += line_spacing;
                            alt_name = alt_name.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, (alt_name.toUpperCase()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    //user_line_1
                    if (user_line_1 != null) {
                        if (!user_line_1.equals("null")) {
                            // Normal 20px centred text fits about 36 characters per line.
                            if (user_line_1.length() < 36) {
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                            } else {
                                yPos += line_spacing;
                                String print = user_line_1.substring(0, 36);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, print);
                                String user_line_1_rem = user_line_1.substring(36, user_line_1.length());

                                // Every branch under this test prints at most 36 characters of the
                                // remainder, so text past 72 characters is not printed.
                                if (user_line_1_rem.length() > 36) {
                                    String user_line_1_rem_1 = user_line_1_rem.substring(0, user_line_1_rem.length());
                                    if (user_line_1_rem_1.length() > 36) {
                                        String user_line_1_rem_2 = user_line_1_rem_1.substring(0, user_line_1_rem_1.length());
                                        if (user_line_1_rem_2.length() > 36) {
                                            yPos += line_spacing;
                                            String user_line_1_rem_3 = user_line_1_rem_2.substring(0, 36);
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_rem_3);
                                        } else {
                                            yPos += line_spacing;
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_rem_2);
                                        }

                                    } else {
                                        yPos += line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_rem_1);
                                    }
                                } else {
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_rem);
                                }

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (stores_note != null && !stores_note.isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (store_phone != null && !store_phone.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (stores_email != null && !stores_email.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (stores_website != null && !stores_website.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + stores_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (field1 != null && !field1.equals("null")) {
                        if (!field1.isEmpty()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (field2 != null && !field2.equals("null")) {
                        if (!field2.isEmpty()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (field3 != null && !field3.equals("null")) {
                        if (!field3.isEmpty()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (field4 != null && !field4.equals("null")) {
                        if (!field4.isEmpty()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (field5 != null && !field5.equals("null")) {
                        if (!field5.isEmpty()) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No "+field5);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + String.valueOf(bill_no));
                if (show_order_id.equalsIgnoreCase("1")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                }
                yPos += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Quick Bill");

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                // Order type ids 0 to 3 show the quick bill payment mode saved in preferences; any
                // other id shows the order type name from calculationObject instead.
                if (calculationObject.getOrder_type_id() != 0 && calculationObject.getOrder_type_id() != 1
                        && calculationObject.getOrder_type_id() != 2 && calculationObject.getOrder_type_id() != 3) {
                    String Order_type = calculationObject.getOrder_type();
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode: " + Order_type);
                }else{
                    String Order_type = qb_payment;
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode: " + Order_type);
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                yPos += line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               Qty      Rate    Total ");
                if(both_lang.equalsIgnoreCase("1"))
                {
                    yPos += line_spacing;

                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");

                }
                yPos += line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                Iterator it = itemVModelHashMap.entrySet().iterator();

                double total = 0, total_tax_value = 0;
                df2.format(total_tax_value);
                String temp_print_text = "";

                int tax_method = 1;
                String print_discount, charges;
                int is_discount;
                int item_discount_type;
                double item_discount_rate;
                int count = 1;
                String KEY1 = "", KEY = "";
                int is_dividable = 0;
                float tax_per = 0;
                ArrayList<tmpos_order_child> orderChildArrayList = new ArrayList<>();
                tmpos_orderchild_charges tmposOrderchildCharges;
                float item_level_total_charges = 0;
                float tax_inclsive_total = 0, tax_exclsive_total = 0;
                ArrayList<Tax> order_level_taxes = new ArrayList<>();
                float total_items_qty = 0;
                // The map's iteration order decides the printed item order and numbering; count
                // numbers items from 1 in that order, not by key.
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    KEY = pair.getKey() + "";
                    KEY1 = count + "";
                    ItemVModel itemVModel = itemVModelHashMap.get(Integer.valueOf(KEY));

                    // qtytotal is the pre-tax line amount, for example 3 at 40.0 gives 120.0;
                    // total_tax is 3 times the per-unit tax value.
                    double qtytotal = (itemVModel.getItem_qty() * itemVModel.getItem_price());

                    double total_tax = itemVModel.getItem_qty() * itemVModel.getTax_value();

                    tmpos_order_child orderchild = new tmpos_order_child();

                    total_items_qty += itemVModel.getItem_qty();

                    orderchild.setOrderMasterId(String.valueOf(order_id));
                    orderchild.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                    orderchild.setImage_url("none");
                    orderchild.setItem_note("none");
                    orderchild.setFood_type("1");
                    orderchild.setTax_method(itemVModel.getTax_method());
                    orderchild.setProduct_group_id(itemVModel.getProduct_group());
                    orderchild.setProduct_group_name(itemVModel.getProduct_group_name());
                    orderchild.setFood_type(String.valueOf(itemVModel.getFood_type()));
                    itemVModel.getTax_name();

                    tax_method = itemVModel.getTax_method();
                    is_dividable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();
                    tmposOrderchildCharges = itemVModel.getTmpos_orderchild_charges();
                    is_discount = itemVModel.getIs_discount();
                    item_discount_type = itemVModel.getDiscount_type();
                    item_discount_rate = itemVModel.getDiscount_rate();

                    orderchild.setTax_per(itemVModel.getTax_per());
                    orderchild.setIs_devidable(itemVModel.getIs_devidable());

                    orderchild.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                    orderchild.setQuantity(itemVModel.getItem_qty());
                    orderchild.setTitle(itemVModel.getItem_name());
                    orderchild.setTotal(Float.parseFloat(String.valueOf(qtytotal)));

                    if (itemVModel.getOrder_option_group_list().size() != 0) {
                        orderchild.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                    }
                    // inclusive tax is already part of the price
                    if (tax_method == 1) {
                        orderchild.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                    } else {
                        orderchild.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal + total_tax)));
                    }
                    orderchild.setTax_value(itemVModel.getTax_value());

                    orderChildArrayList.add(orderchild);

                    total += (qtytotal);
                    total_tax_value += total_tax;

                    if (tmposOrderchildCharges != null) {
                        // An item's charge is counted once per unit, so a 5.0 charge on 3 units
                        // adds 15.0.
                        item_level_total_charges = (float) (item_level_total_charges + (tmposOrderchildCharges.getCalculated_charge() * (itemVModel.getItem_qty())));
                        tmpos_orderchild_charges_arraylist.add(tmposOrderchildCharges);
                    }


                    df2.format(total_tax_value);

                    temp_print_text = ((KEY1 + "." + itemVModel.getItem_name()));

                    temp_print_text.length();
                    // A numbered name of up to 19 characters fits in the Item column on the same
                    // row as Qty, Rate and Total.
                    if (temp_print_text.length() <= 19) {
                        temp_print_text = temp_print_text.trim();
                        int rem = 19 - temp_print_text.length();
                        for (int i = 0; i < rem; i++) {
                            temp_print_text += " ";
                        }
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text.trim());
                        // The quantity is drawn at x=200 and the rate at x=240; with a discount
                        // the sale price is shown as the rate, but the Total column is still price
                        // times quantity.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 200, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));

                        if (is_discount == 1) {

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.valueOf(String.format(round_off_value_item, itemVModel.getSale_price())));
                        } else {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value_item, itemVModel.getItem_price()));
                        }

                        double total_item_price = (itemVModel.getItem_price() * itemVModel.getItem_qty());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value_item, total_item_price));


                        if (is_discount == 1) {
                            if (item_discount_type == 1) {
                                if (item_discount_rate > 0) {
                                    print_discount = ("Discount::(" + item_discount_rate + "%)");
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, print_discount.trim());
                                }
                            } else {
                                if (item_discount_rate > 0) {
                                    print_discount = ("Discount::(" + item_discount_rate + ")");
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, print_discount.trim());
                                }
                            }

                        }

                        if (tmposOrderchildCharges != null) {

                            yPos += line_spacing;
                            String called_title = tmposOrderchildCharges.getCharge_title();
                            double charge_amount = tmposOrderchildCharges.getCharge_amount();
                            charge_amount = charge_amount * itemVModel.getItem_qty();
                            charges = called_title + "-" + charge_amount;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charges.trim());
                        }


                    } else {
                        String temp_print_text_line1 = "", temp_print_text_line2 = "", temp_print_text_line3 = "";

                        // A longer name prints its first 19 characters next to the figures, then
                        // the rest on following rows at full width.
                        temp_print_text_line1 = temp_print_text.substring(0, 19);
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line1.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 200, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));

                        if (is_discount == 1) {

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.valueOf(String.format(round_off_value_item, itemVModel.getSale_price())));
                        } else {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value_item, itemVModel.getItem_price()));
                        }

                        double total_item_price = (itemVModel.getItem_price() * itemVModel.getItem_qty());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value_item, total_item_price));
                        // A name of 58 to 78 characters prints chars 19 to 58 and then the rest;
                        // one of 90 or more adds chars 58 to 90 and then the rest; a length of 79
                        // to 89 prints only up to char 58.
                        if (temp_print_text.length() >= 58) {
                            temp_print_text_line2 = temp_print_text.substring(19, 58);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line2.trim());

                            if (temp_print_text.length() <= 78) {

                                temp_print_text_line3 = temp_print_text.substring(58);
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line3.trim());
                            } else if (temp_print_text.length() >= 90) {
                                temp_print_text_line3 = temp_print_text.substring(58, 90);
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line3.trim());

                                temp_print_text_line3 = temp_print_text.substring(90);

                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line3.trim());

                            }

                        } else {
                            temp_print_text_line2 = temp_print_text.substring(19);
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, temp_print_text_line2.trim());
                        }

                        if (is_discount == 1) {
                            if (item_discount_type == 1) {
                                if (item_discount_rate > 0) {
                                    print_discount = ("Discount::(" + item_discount_rate + "%)");
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, print_discount.trim());
                                }
                            } else {
                                if (item_discount_rate > 0) {
                                    print_discount = ("Discount::(" + item_discount_rate + ")");
                                    yPos += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, print_discount.trim());

                                }
                            }

                        }

                        if (tmposOrderchildCharges != null) {

                            String calculated_title = tmposOrderchildCharges.getCharge_title();
                            double charge_amount = tmposOrderchildCharges.getCharge_amount();
                            charge_amount = charge_amount * itemVModel.getItem_qty();
                            charges = calculated_title + "-" + charge_amount;
                            yPos += line_spacing;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charges.trim());

                        }


                    }


                    Tax tax = new Tax();
                    // Tax discount method 0 counts the item tax as exclusive and any other value
                    // as inclusive; one Tax entry is added per item.
                    if (itemVModel.getTax_discount_method() == 0) {
                        tax_exclsive_total += itemVModel.getTax_value();
                        tax.setTax_inclusive(false);
                    } else {
                        tax_inclsive_total += itemVModel.getTax_value();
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
                    order_level_taxes.add(tax);
                    count++;


                }


                //show orderchild item total .
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                String total_qty = "Total Qty";
                if(both_lang.equalsIgnoreCase("1"))
                {
                    total_qty += ":اجمالي الكمية "+total_items_qty;

                }else
                {
                    total_qty +=":"+total_items_qty;
                }

                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, ""+total_qty);

                String total_amount = "Total Amount";
                if(both_lang.equalsIgnoreCase("1"))
                {
                    total_amount += ":اجمالي الكمية ";
                }else
                {
                    total_amount +=":";
                }


                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, total_amount + currency + " " + String.format(round_off_value, (calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges())));

                if (calculationObject.getDiscount() != 0) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off_value, calculationObject.getDiscount()));
                }
                // Charge lines come as one comma separated string; a trailing comma is removed
                // first so no empty line is printed at the end.
                String all_charges_string_n = calculationObject.getAll_charge_string().trim();
                System.out.println("all_charges_string_n"+all_charges_string_n);
                if (!all_charges_string_n.isEmpty()) {

                    all_charges_string_n = all_charges_string_n.trim();

                    System.out.println("all_charges_string_n if"+all_charges_string_n);

                    if (all_charges_string_n.endsWith(",")) {
                        int array_size = all_charges_string_n.length() - 1;
                        all_charges_string_n = all_charges_string_n.substring(0, array_size);

                    }
                    String[] two_string_array = all_charges_string_n.split(",",all_charges_string_n.length());
                    String additional_charges = "";
                    for (int i = 0; i < two_string_array.length; i++) {
                        additional_charges = two_string_array[i];

                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, additional_charges);

                    }
                }


                // is_dividable, tax_per and tax_method hold the values of the last item read in
                // the loop, so the tax lines follow that item for the whole bill.
                if (is_dividable == 1) {

                    yPos += line_spacing;
                    try {
                        // A divided tax prints half the order tax as CGST and half as SGST, for
                        // example 18% tax of 36.0 gives two lines of 9.0% and 18.0.
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2.0)));
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2.0)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (is_dividable != 1) {
                    if (tax_method == 1) {
                        if (tax_per != 0) {

                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                        }
                    } else {
                        if (tax_per != 0) {
                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                        }
                    }
                }


                double grand_total;


                // Under tax method 1 tax is already in the subtotal, so the grand total is
                // subtotal minus discount plus item level and virtual charges.
                grand_total = calculationObject.getOrder_subtotal() - calculationObject.getDiscount();
                if (tax_method == 1) {
                    grand_total = grand_total + calculationObject.getItemleveltotalCharges() + calculationObject.getVirtual_charges();
                    // When round_off_check is 1, the grand total is rounded to the nearest whole
                    // number before it is printed and put in the UPI request.
                    if (round_off_check.equalsIgnoreCase("1")) {
                        grand_total = Math.round(grand_total);
                    }
                } else {
                    // Other tax methods start from the calculated grand total and add the virtual
                    // charges, the order tax and the item level charges.
                    grand_total = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());
                    grand_total = calculationObject.getOrder_level_total_taxes() + grand_total + calculationObject.getItemleveltotalCharges();
                    if (round_off_check.equalsIgnoreCase("1")) {
                        grand_total = Math.round(grand_total);
                    }
                }
                String grand_total_show = "Grand Total";
                if(both_lang.equalsIgnoreCase("1"))
                {
                    grand_total_show += ": المجموع الإجمالي ";
                }else
                {
                    grand_total_show+= ":";
                }
                yPos += line_spacing;

                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, grand_total_show + currency + " " + String.format(round_off_value, grand_total));

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


                try {
                    if (customerobj!=null){
                        if (!customerobj.getName().equals("")){
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds,"Customer :"+customerobj.getName());
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds,"Phone    : "+customerobj.getPhone());
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds,"Address    : "+customerobj.getAddress_line1());
                            yPos += line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

                try{
                    if (show_upi.equals("1")){
                        yPos += line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Scan & pay through any UPI App");

                        String note = "You are paying to " + store_name.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The UPI amount is the grand total shown on the bill, so the payer is
                        // asked for the same figure that is printed.
                        String upi_string = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(grand_total), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),100,yPos,null);
                        // leave room for the QR code
                        yPos =  yPos + 350;

                        // print_support picks the output path: 0 and any unknown value stream the
                        // bitmap to os through printImage7, 1 sends ESC/POS raster bytes built by
                        // ESCUtil, and 2 hands the whole bitmap to the iMin PrinterHelper, which
                        // ignores yPos and os.
                        switch (print_support) {
                            case 0:
                                try {
                                    styleSelection.printImage7("Hello World", os, bitmap, yPos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 1:
                                try {
                                    styleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPos,0));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    PrinterHelper.getInstance().printBitmap(bitmap,null);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                break;
                            default:
                                try {
                                    styleSelection.printImage7("Hello World", os, bitmap, yPos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }

                    }else
                    {
                        // Without a QR code the sent height is extended by 50px past the last
                        // drawn line, so the bottom of the final text row is not clipped.
                        yPos += 50;
                        switch (print_support) {
                            case 0:
                                try {
                                    styleSelection.printImage7("Hello World", os, bitmap, yPos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 1:
                                try {
                                    styleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPos,0));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    PrinterHelper.getInstance().printBitmap(bitmap,null);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                break;
                            default:
                                try {
                                    styleSelection.printImage7("Hello World", os, bitmap, yPos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try{
                    if (stores_footer_note != null && !stores_footer_note.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, stores_footer_note);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos += line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By ReceiptWorks (V.10.6.96)");


                // The payment mode is reset to Cash after each bill, so a mode chosen for one
                // quick bill does not carry over to the next.
                SharedPref.write("qb_payment", "Cash");

                // Feed and cut are sent last, after the image, so the paper is cut below the
                // printed receipt.
                styleSelection.feedCutBluetoothNew(os);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return order.getOrder_id();
    }
}
