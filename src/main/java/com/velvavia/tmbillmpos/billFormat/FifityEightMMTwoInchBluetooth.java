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
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import android.util.Log;
import com.velvavia.tmbillmpos.room.db.mydb;
import android.os.RemoteException;
import com.imin.printer.INeoPrinterCallback;
import com.velvavia.tmbillmpos.billFormat.sunmi.BytesUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import android.os.Build;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;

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

    @Override
    public int writeBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream printStream, String discount_type, float discount_rate, int mopy__type, String dining_place, int printSupport) {

        mposRepository=repository;
        os=printStream;
        os1=printStream;

        String customer=SharedPref.read("customer_object",null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

        currency=SharedPref.read("currency",null);

        String logo_image = SharedPref.read("logo_image",null);

        // An empty item list prints nothing at all, yet the method still returns 1.
        if (kot_items_list.size()!=0){


            FontStyleSelection ffnormal= new FontStyleSelection();
            FontStyleSelection ffbold= new FontStyleSelection();
            String BILL = "";   String BILL1="";    String BILL2="";
            String ITEMS = "";
            String SEPERATOR= "";

            // The widths are in characters: 30 for the centred header and 30 or 35 for
            // left-aligned rows, while the 40-wide centring is used only for the small-font footer
            // line.
            StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util2 = new StringAlignUtils(35, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util3 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

            MyUtility myUtility= new MyUtility();

            String round_off_value=SharedPref.read("round_off","%.1f");

            // Mode 1 puts a "Draft copy" heading above everything else, so it has to be written to
            // the stream first.
            if(mopy__type==1){
                String draft="Draft copy";
                BILL1 =BILL1+util.format(draft);
                ffbold.printBold(BILL1,1,os);
                BILL1= "";
            }

            String dining=dining_place;
            String paymentMode="Cash";
            String table_Name=SharedPref.read("table_name",null);
            String table_id=SharedPref.read("table_id",null);
            String name1=SharedPref.read("store_name",null);
            String name2=SharedPref.read("alternative_outlet_name","");
            String address1=SharedPref.read("user_line_1",null)+","+SharedPref.read("user_line_2",null);
            String store_id=SharedPref.read("store_id",null);
            String user_id=SharedPref.read("username",null);

            BILL1 = BILL1+ util.format(dining);
            ffbold.printBold(BILL1, 1, os);
            BILL1 = "";


            BILL1 = BILL1+ util.format(name1);
            ffbold.printBold(BILL1, 1, os);
            BILL = BILL+util.format(address1);

            // table_id must hold an integer string; a null or non-numeric value makes
            // Integer.parseInt throw before anything below is printed.
            billNumber=mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order tmpos_order=mposRepository.getBillNumberFromOrderId(billNumber);

            // A bill number of "0" or "" leaves out the bill-number lines; only the date and time
            // follow the address.
            if (!billNumber.equals("0") && !billNumber.isEmpty()){
                BILL = BILL+ util.format(" Bill No : "+billNumber);
                BILL = BILL+ util.format(" Bill No : "+String.valueOf(tmpos_order.getBill_number()));
            }

            BILL = BILL+ util.format(myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            ffnormal.printNormal(BILL, 1, os);
            BILL="";


            SEPERATOR = SEPERATOR+"--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";


            // Separators are 32 dashes wide, so a table name over 5 characters gets the user on
            // its own line instead of sharing the table row.
            if (table_Name.length()>5) {
                BILL = BILL+util1.format("Table :"+table_Name);
                BILL = BILL+util1.format("User  :"+user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            else {
                BILL = BILL+util1.format("Table :"+table_Name+"       User :"+user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            ITEMS= ITEMS + String.format("%-10s %-2s %3s %-8s%n", "Item", " Qty", "  Rate"," Total");
            ffbold.printBold(ITEMS, 1, os);

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";


            double total1 = 0;
            double qtytotal;

            double total_tax_value=0;
            double total_tax;

            ArrayList<String> items_array = new ArrayList<String>();
            int count=1;
            int taxMethodFlag=1;
            // Totals come from quantity times unit price and quantity times unit tax, summed over
            // every item.
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String KEY1= String.valueOf(count);
                qtytotal = (itemVModel.getQuantity()*itemVModel.getItem_price());
                total_tax = (itemVModel.getQuantity()*itemVModel.getItem_tax_value());
                total1 += qtytotal;
                total_tax_value += total_tax;

                df2.format(total_tax_value);

                // taxMethodFlag keeps only the last item's tax method, and that one value picks
                // the inclusive or exclusive total layout for the whole bill.
                taxMethodFlag=itemVModel.getItem_tax_method();

                String itemName=KEY1+"."+itemVModel.getItem_name();

                // The item name carries its running number, so "1.Paneer Butter" prints "1.Paneer
                // Bu" on the item row and "tter" on the next line.
                if (itemName.length()>11){
                    // Long names: first 11 characters on the item row, the rest on the next line
                    String itemfullname=itemName;
                    String itemfullname1=itemfullname.substring(0, 11);
                    BILL2=BILL2+String.format("%-10s %-3s %3s %-8s%n",itemfullname1,  " "+itemVModel.getQuantity(), "  "+itemVModel.getItem_price(),"  "+itemVModel.getQuantity()*itemVModel.getItem_price());
                    String itemfullname2=itemfullname.substring(11, itemfullname.length());
                    BILL2 = BILL2+ util1.format("  "+itemfullname2);
                }
                else {
                    BILL2=BILL2+String.format("%-11s %-3s %3s %-8s%n",itemName,  " "+itemVModel.getQuantity(), "  "+itemVModel.getItem_price(),"  "+itemVModel.getItem_price()*itemVModel.getQuantity());
                }

                count++;
            }

            ffnormal.printNormal(BILL2, 1, os);

            SEPERATOR = SEPERATOR + "\n--------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            String value = "";
            double discounted_value=0;
            // Type "1" is a percentage and type "2" a flat amount; any other type gives no
            // discount. For example, total 200 at rate 10 with type "1" gives a discount of 20.0.
            if (discount_type.equals("1")) {
                discounted_value=total1*(discount_rate/100);
            }
            else if (discount_type.equals("2")) {
                discounted_value=discount_rate;
            }


            value = value + "       Total Value: "+currency+" "+ String.valueOf(total1) + "\n";
            if (discounted_value!=0){
                // Rounds to two decimals, so 12.3456 becomes 1234.56, then 1235, then 12.35.
                discounted_value=Math.round(discounted_value * 100.0) / 100.0;

                // With inclusive tax the item prices already contain the tax, so the tax line is
                // shown for information only and is not added to the grand total.
                if (taxMethodFlag==1){

                    double grand_total=(total1-discounted_value);

                    value = value + "          Discount: "+currency+" " + String.valueOf(discounted_value) + "\n";
                    if (total_tax_value!= 0){
                        // df2 ("#.##") drops trailing zeros: 3.456 prints as "3.46" and 2.0 as
                        // "2".
                        value = value + "    Total Tax(inc): "+currency+" "+df2.format(total_tax_value) + "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }
                else {

                    // With exclusive tax the summed tax is added on top of the item total before
                    // the discount comes off.
                    double grand_total=(total_tax_value+total1-discounted_value);

                    value = value + "          Discount: "+currency+" " + String.valueOf(discounted_value) + "\n";
                    if (total_tax_value!= 0){
                        value = value + "    Total Tax(exc): "+currency+" "+df2.format(total_tax_value)+ "\n";
                    }
                    value = value + "      Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }

            }
            else {

                if (taxMethodFlag==1){

                    double grand_total=total1;
                    if (total_tax_value!= 0){

                        value = value + "   Total Tax (inc): "+currency+" "+df2.format(total_tax_value) + "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");

                }
                else {

                    double grand_total=total_tax_value+total1;
                    if (total_tax_value!= 0){

                        // This line formats with the stored round_off pattern, "%.1f" by default,
                        // so 4.56 prints as "4.6".
                        value = value + "    Total Tax (exc): "+currency+" "+String.format(round_off_value,total_tax_value)+ "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }
            }

            ffbold.printBold(value, 1, os);
            value="";
            value = value + "--------------------------------\n";
            value = value + util1.format("Payment Mode :"+paymentMode);
            value = value + "--------------------------------\n";

            ffbold.printNormal(value, 1, os);

            value="";

            try {
                // An empty customer name leaves out the customer block. Any exception here, such
                // as one from a customer object that was never stored, is swallowed so the footer
                // still prints.
                if (!customerobj.getName().equals("")) {
                    value = value + util1.format("Customer :" + customerobj.getName());
                    value = value + util1.format("Phone    : " + customerobj.getPhone());
                    value = value + "--------------------------------\n";
                }
            }
            catch (Exception exception){

            }

            ffnormal.printNormal(value, 1, os);
            value="";


            value = value + util3.format("Powered By ReceiptPro (V.10.6.96)");
            ffnormal.printSmall(value, 1, os);
            value="";


            SEPERATOR = SEPERATOR + "--------------------------------\n";
            SEPERATOR = SEPERATOR + "\n";
            SEPERATOR = SEPERATOR + "\n";

            ffnormal.printNormal(SEPERATOR, 1, os);

            String qd=BILL.replaceAll("\\P{Print}", "");
        }


        return 1;
    }
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemArray, OutputStream outputStream, String discount_type, float discount_rate, String KotInstruction, int kot_id, int billing_type, tmpos_customer customer, int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String kot_note = KotInstruction;
        String name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        String bol_lang = SharedPref.read("both_lang", "0");
        int line_spacing = SharedPref.read("line_spacing", 30);
        int kot_symbol = SharedPref.read("kot_symbol", 0);

        Rect bounds = new Rect();
        int size = itemArray.size();
        // The canvas height assumes about 50 pixels per item plus 500 for header and footer; three
        // items give 650 pixels. Wrapped names, reasons and notes use extra lines that this
        // estimate does not count, so text drawn past final_size is clipped.
        int size1 = 50 * size;
        int final_size = size1 + 500;
        String KEY1 = "", mno = "";
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;
        if (itemArray.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            // Header (order type, QR code, store name); a failure here only skips the rest of the header
            try {
                // With kot_symbol set to 1, a QR code for the order type is drawn at x = 10, level
                // with the order-type line. Any billing_type other than 1, 2 or 3 adds neither the
                // label nor the QR code.
                if (kot_symbol == 1)
                {
                    if (billing_type == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (billing_type == 2) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (billing_type == 3) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                    if (billing_type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                    else if (billing_type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                    else if (billing_type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context,1);
                        Bitmap QRCodebitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(QRCodebitmap, 10, yPos, null);
                    }
                }
                else
                {
                    if (billing_type == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (billing_type == 2) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (billing_type == 3) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                }

                // If store_name was never saved, name is null and this throws; the catch then
                // skips the rest of the header.
                if (name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                } else {
                    // Store names longer than 19 characters go onto a second line, taken from
                    // character 19 to the end without further wrapping.
                    String store_name1 = name.substring(0, 19);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name1.toUpperCase());
                    String store_name2 = name.substring(19);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name2.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            // Table names longer than 5 characters take two lines; shorter ones share a line with
            // the KOT number. A null table_name throws here and ends the method, since this call
            // is outside any try block.
            if (table_name.length()>5) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Table  :" + table_name);
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "KOT No :" + kot_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Table :" + table_name + "  KOT No :" + kot_id);
            }
            yPos = yPos + line_spacing;
            try {
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                                                       Qty");
                // The Arabic column header is printed only when the both_lang setting is "1".
                if (bol_lang.equalsIgnoreCase("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "العد                                                   غرض");
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            } catch (Exception e) {
                e.printStackTrace();
            }
            int count = 1;
            for (ItemVModel itemVModel : itemArray) {
                KEY1 = String.valueOf(count);
                String itemName = itemVModel.getItem_name();
                String leftside, rightside;
                leftside = KEY1 + "." + itemName;
                // Entries of at most 35 characters, counting the "n." prefix, fit on one line with
                // the quantity drawn at x = 330.
                if (leftside.length() <= 35) {
                    leftside = leftside.trim();
                    // The padding to 35 characters is removed again by trim() when drawn, so it
                    // does not change the output.
                    int rest = 35 - leftside.length();
                    for (int i = 0; i < rest; i++) {
                        leftside = leftside + " ";
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, leftside.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()).trim());
                    // getReason() and getNote() must not return null, or isEmpty() throws and the
                    // KOT is never printed.
                    if (!itemVModel.getReason().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    // The continuation starts at index 32 while the first line keeps 35
                    // characters, so characters 32 to 34 are printed on both lines; a 40-character
                    // entry yields 35 and 8 characters.
                    rightside = leftside.substring(32);
                    leftside = leftside.substring(0, 35);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, leftside.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()).trim());
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, rightside.trim());
                    if (!itemVModel.getReason().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel.getReason() + ")");
                    }
                    if (!itemVModel.getNote().isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                count++;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // A null or empty note prints neither the note lines nor their divider.
            if (kot_note != null) {
                if (!kot_note.isEmpty()) {
                    if (kot_note.length() <= 35) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + kot_note);
                    } else {
                        String leftside,rightside;
                        rightside = kot_note;
                        leftside = kot_note.substring(0, 35);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + leftside.trim());
                        yPos = yPos + line_spacing;
                        // The note continuation starts at index 36, so the character at index 35
                        // is printed on neither line; a 36-character note leaves an empty second
                        // line.
                        rightside = rightside.substring(36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, rightside.trim());
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
            }
            // customer and its name must not be null; the phone is null-checked and shown in
            // brackets only when not empty.
            if (!customer.getName().isEmpty()) {
                mno = "";
                if (customer.getPhone() != null) {
                    if (!customer.getPhone().isEmpty()) {
                        mno = " (" + customer.getPhone() + ")";
                    }
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer: " + customer.getName() + mno);
            }


            // The 150 pixels add blank space below the last line before the paper is fed and cut.
            int scroll = 150;
            yPos = yPos + scroll;
            // yPos is capped at final_size so the printers are never asked for more rows than the
            // bitmap holds; both branches then print the same way.
            if (yPos > final_size) {
                int diff = yPos - final_size;
                yPos = yPos - diff;
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2) {
                    try {
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2) {
                    try {
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            // The feed and cut always goes to the Bluetooth stream, even when print_support is 2.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }
    /**
     * Scales the bitmap to 384 pixels wide and scales the height by the same factor, so the aspect
     * ratio is kept; an 800x1200 bitmap becomes 384x576.
     */
    public Bitmap resizeImageToFitPrinter(Bitmap original) {
        int printerWidth = 384; // Common thermal printer width for 58mm

        int width = original.getWidth();
        int height = original.getHeight();

        float aspectRatio = (float) printerWidth / (float) width;
        int newHeight = (int) (height * aspectRatio);

        return Bitmap.createScaledBitmap(original, printerWidth, newHeight, true);
    }

    /**
     * Removes the white rows at the bottom of the bitmap. A row counts as blank when every pixel's
     * average of red, green and blue is at least 250; alpha is ignored. Row 0 is never tested, so
     * an all-white bitmap becomes a one-row bitmap.
     */
    public Bitmap trimBottomWhitespace(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        int bottom = height - 1;

        for (; bottom > 0; bottom--) {
            boolean isBlank = true;

            for (int x = 0; x < width; x++) {
                int pixel = original.getPixel(x, bottom);
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;

                // Check if pixel is not white
                if ((red + green + blue) / 3 < 250) {
                    isBlank = false;
                    break;
                }
            }

            if (!isBlank) {
                break;
            }
        }

        // bottom is the last row that has ink, so bottom + 1 is the height to keep.
        return Bitmap.createBitmap(original, 0, 0, width, bottom + 1);
    }

    /**
     * Draws a kitchen order ticket on a 400 px wide bitmap and sends it to the printer. An empty
     * item list prints nothing, and the result is 1 in every case.
     */
    public int quickBillwriteKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> cakeModelArrayList,
                                      OutputStream printStream,String discount_type,float discount_rate,String kotNote,int kot_Id,int print_support) {
        this.mposRepository = mposRepository;
        os = printStream;
        os1 = printStream;
        SharedPref.read("customer_object",null);
        currency = SharedPref.read("currency", null);
        String table_name= SharedPref.read("table_name", null);
        String kot_note=kotNote;
        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        int line_space =SharedPref.read("line_spacing",30);
        Rect bounds = new Rect();
        // The canvas height is 500 px plus 50 px per item. For 4 items that is 500 + 4*50 = 700
        // px. Long names take two rows, so this height is an estimate, not an exact fit.
        int final_size=500;
        int item_size=cakeModelArrayList.size();
        final_size=final_size+(item_size*50);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // The centre x is 200 because the bitmap is 400 px wide. Centred header text is drawn
        // around this point.
        int x = canvas.getWidth() / 2;
        int y = line_space;
        if(cakeModelArrayList.size()!=0){

            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility=new MyUtility();
            try {
                // If store_name is null, trim() throws here. The catch swallows it, so the store
                // header is left out and the ticket still prints.
                if(store_name.trim().length()<=19){
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name.toUpperCase());
                }else{
                    // long names are split after 19 characters onto a second line
                    String a =store_name.substring(0, 19);
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,a.toUpperCase());
                    y=y+line_space;
                    String b =store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,b.toUpperCase());
                }
            } catch (Exception e) {
            }
            try {
                // The literal "null" is treated like an empty value, so no second outlet name line
                // is drawn for it.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 19) {
                        y = y + line_space;
                        canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,alt_name.toUpperCase());
                    } else {
                        String a = alt_name.substring(0, 19);
                        y = y + line_space;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, a.toUpperCase());
                        y = y + line_space;
                        String b = alt_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, b.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            // The date is drawn one line below y without moving y. The start_y below adds two line
            // spaces so the divider lands under the date.
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y+line_space,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            int start_y=y+line_space+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            // Table names over 5 characters get separate Table and KOT rows. Shorter ones share a
            // single centred row.
            if(table_name.length()>5){
                start_y=start_y+line_space;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"Table  :"+table_name);
                start_y=start_y+line_space;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"KOT No :"+kot_Id);
            }else{
                start_y=start_y+line_space;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,x,start_y,"Table :"+table_name+"  KOT No :"+kot_Id);
            }
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"Item                                                       Qty");
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            int i=1;
            for(ItemVModel itemVModel:cakeModelArrayList){
                String name=String.valueOf(i);
                name=name+"."+itemVModel.getItem_name();
                // Names are numbered, for example "3.Tea". A numbered name of up to 35 characters
                // fits on one row.
                if(name.length()<=35){
                    name=name.trim();
                    int length_to_add=35-name.length();
                    for(int j=0;j<length_to_add;j++){
                        name=name+" ";
                    }
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,name.trim());
                    // The quantity is drawn at x = 330 on the same row as the name, which lines it
                    // up under the "Qty" heading.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,start_y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                }else{
                    // The second row starts at index 32, not 35. For a 40 character name, row one
                    // shows characters 0-34 and row two shows 32-39.
                    String a =name.substring(0, 35);
                    String b =name.substring(32);
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,a.trim());
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,start_y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                    start_y=start_y+line_space;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,b.trim());
                }
                i=i+1;
            }
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");
            start_y=start_y+line_space;
            // This method always prints the note line, even when kotNote is empty.
            canvasFormatting.textNormalTwentyLeft(paint,canvas,start_y,bounds,"Note: "+kot_note);
            start_y=start_y+line_space;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,start_y,bounds,"------------------------------------------------");

            // y is the drawn height plus a 50 px margin. printImage7 receives it along with the
            // bitmap.
            y=start_y+50;
            try {
                fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }


    @Override
    public int writeKotQuickPrint(Context context,MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> cakeModelArrayList ,
                                  OutputStream printStream,String kotNote,int kot_Id,int print_support) {
        this.mposRepository = mposRepository;
        os = printStream;
        os1 = printStream;
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        String kot_note=kotNote;
        String store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        String both_lang =SharedPref.read("both_lang","0");
        int line_space =SharedPref.read("line_spacing",30);
        String customer=SharedPref.read("customer_object",null);
        Gson gson=new Gson();
        // If customer_object is unset, customerobj may be null. The customer block below is
        // guarded by a catch for that case.
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        Rect bounds = new Rect();
        int final_size=500;
        int item_size=cakeModelArrayList.size();
        final_size=final_size+(item_size*50);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap myBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = canvas.getWidth() / 2;
        int y = line_space;
        if(cakeModelArrayList.size()!=0){

            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            MyUtility myUtility=new MyUtility();

            try {
                y = y + line_space;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,"Quick Bill");
                QRCode qrCode=new QRCode();
                // The QR bitmap is drawn at x = 10, 20 px above the "Quick Bill" baseline, so it
                // sits to the left of the header text.
                QRCodeModel qrCodeModel=qrCode.genrateQuickKOT(context,2);
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, (float) (y-20), null);
                // If store_name is null, the exception skips the name lines. The KOT number and
                // date are still drawn.
                if(store_name.trim().length()<=19){
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name.toUpperCase());
                }else{
                    String a =store_name.substring(0, 19);
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,a.toUpperCase());
                    y=y+line_space;
                    String b =store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,b.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyCenter(paint,canvas,x,y,"KOT No :"+kot_Id);
                    y=y+line_space;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Item                                                       Qty");
                    // When both_lang is "1", a second heading row is added beneath the English
                    // one, and every later row moves down by one line space.
                    if(both_lang.equalsIgnoreCase("1")){
                        y=y+line_space;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                   \u063a\u0631\u0636");
                    }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    int i=1;
                    for(ItemVModel itemVModel:cakeModelArrayList){
                        String name=String.valueOf(i);
                        name=name+"."+itemVModel.getItem_name();
                        if(name.length()<=35){
                            name=name.trim();
                            int length_to_add=35-name.length();
                            for(int j=0;j<length_to_add;j++){
                                name=name+" ";
                            }
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,name.trim());
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                            // Reason and note rows are drawn only when their text is non-empty.
                            // Each one adds a line space that the 50 px per item height allowance
                            // has to absorb.
                            if(!itemVModel.getReason().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                            }
                            if(!itemVModel.getNote().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Note:"+itemVModel.getNote()+")");
                            }
                        }else{
                            // Same split as the quick bill. Row two starts at index 32, so the
                            // last three characters of row one appear again on row two.
                            String a =name.substring(0, 35);
                            String b =name.substring(32);
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,a.trim());
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,330,y,bounds,String.valueOf(itemVModel.getItem_qty()).trim());
                            y=y+line_space;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,b.trim());
                            if(!itemVModel.getReason().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Reason:"+itemVModel.getReason()+")");
                            }
                            if(!itemVModel.getNote().isEmpty()){
                                y=y+line_space;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"(Note:"+itemVModel.getNote()+")");
                            }
                        }
                        i=i+1;
                    }
                    y=y+line_space;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    // Unlike the quick bill, the note and its divider are drawn only when kotNote
                    // is non-null and non-empty.
                    if(kot_note!=null && !kot_note.isEmpty()){
                        y=y+line_space;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,y,bounds,"Note: "+kot_note);
                        y=y+line_space;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"------------------------------------------------");
                    }
                    // A missing customer or a null name throws here. The catch logs it and the
                    // customer line is skipped.
                    try {
                        if(!customerobj.getName().equals("")){
                            y=y+line_space;
                            canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Customer: "+customerobj.getName()+"("+customerobj.getPhone()+")");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("Name",e.getMessage());
                    }

             // y now marks the bottom of the drawn content plus a 50 px margin. The image printers
             // use it as the print height.
             y=y+50;
            // 0 and any value other than 1 or 2 use the image routine. 1 sends ESC bitmap bytes
            // limited to height y. 2 hands the whole bitmap to the iMin PrinterHelper.
            if(print_support==0){
                try {
                    fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if(print_support==1){
                try {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap,y,0));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if(print_support==2){
                try {
                    PrinterHelper.getInstance().printBitmap(myBitmap,null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    fontStyleSelection.printImage7("Hello World",os,myBitmap,y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Feed and cut run after every print path, including when sending failed and the
            // IOException was only logged.
            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;
    }

    /**
     * Prints one updated KOT line as a bitmap. updateQty replaces the item's stored quantity on
     * the slip, and discount_type, discount_rate and the repository are stored or passed through
     * but never drawn.
     */
    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String updateQty, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        // The update slip has a fixed 500 px height (100 + 400), because it prints one item. Extra
        // wrapped lines must still fit inside it.
        int final_size = 100;
        final_size = final_size + 400;

        int line_spacing = SharedPref.read("line_spacing", 30);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        // 400 px wide canvas. Centred text uses xPos = 400 / 2 = 200.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // The first line sits one line_spacing below the top, 30 px with the default setting.
        int ypostion = line_spacing;
        int xPos = (canvas.getWidth());
        xPos = xPos / 2;
        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();

            String table_name = SharedPref.read("table_name", null);
            int kot_id = kot_items_list.getKot_id();

            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");

            //kot note
            canvasFormatting.textBoldTwentyCenter(paint, canvas, (xPos), ypostion, kot_note);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            // A missing or malformed store name raises inside this try and only drops the name
            // lines. The rest of the slip still prints.
            try {
                //store name
                if (name.trim().length() <= 19) {
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, name.toUpperCase());
                } else {
                    String line_1 = name.substring(0, 19);
                    String line_2 = name.substring(19);

                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                }
            } catch (Exception e) {
            }
            try {
                //alt store name
                if (alt_name.isEmpty() || alt_name.equals("null")) {

                } else {
                    if (alt_name.trim().length() <= 19) {
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, alt_name.toUpperCase());
                    } else {
                        String line_1 = alt_name.substring(0, 19);
                        String line_2 = alt_name.substring(19);

                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                    }
                }
            } catch (Exception e) {
            }
            //date_time
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, (xPos), ypostion, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // Table names longer than 5 characters get their own line, because they would not fit
            // beside the KOT number on one line.
            if (table_name.length() > 5) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table  :" + table_name);
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "KOT No :" + kot_id);
            } else {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table :" + table_name + "    KOT No :" + kot_id);
            }
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Item Name                                         Qty");
            // The second header row is added only when both_lang is "1".
            if (bol_lang.equalsIgnoreCase("1")) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "\u0627\u0644\u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // Only a single KOT item is printed here, so the index is always 1. The later
            // increment has no effect on the output.
            int i = 1;

            String KEY1 = String.valueOf(i);
            String itemName = KEY1 + "." + kot_items_list.getItem_name();
            // updateQty must be a plain integer string. Integer.parseInt throws
            // NumberFormatException otherwise, and nothing here catches it, so the print is
            // abandoned.
            int updatedFinalQty = Integer.parseInt(updateQty);

            // Names up to 34 characters, counting the "1." prefix, stay on one line. Longer ones
            // are cut at 34, and the remainder goes on the next line without the quantity. A
            // 40-character name prints as 34 + 6.
            if (itemName.length() <= 34) {
                itemName = itemName.trim();
                // The padding up to 34 characters is removed again by trim() when drawing. Column
                // alignment actually comes from the fixed x of 330 for the quantity.
                int rest = 34 - itemName.length();
                for (int k = 0; k < rest; k++) {
                    itemName = itemName + " ";
                }
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, itemName.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(updatedFinalQty));
            } else {
                String line_1 = itemName.substring(0, 34);
                String line_2 = itemName.substring(34);

                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_1.trim());
                canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(updatedFinalQty));
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_2.trim());

            }

            i++;

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");


            // A 50 px margin is added below the last line so the cut does not clip the final rule.
            // The cancel slip uses 80 px.
            ypostion = ypostion + 50;
            try {
                // print_support chooses the output path: 0 and any unknown value send the bitmap
                // through printImage7, 1 sends ESC bitmap bytes, and 2 uses the built-in
                // PrinterHelper service.
                if (print_support == 0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                } else if (print_support == 1) {
                    //ESC
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, ypostion, 0));
                } else if (print_support == 2) {
                    //newterminal
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    // Paper type 58 maps to a 384 dot width. Any other reported type is treated as
                    // 576 dots.
                    int paper_width = 384;
                    if (PrinterHelper.getInstance().getPrinterPaperType() == 58) {
                        paper_width = 384;
                    } else {
                        paper_width = 576;
                    }
                    // A black block as wide as the paper is sent as raw data between the two
                    // bitmap prints.
                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(paper_width)), null);
                    // Print results are ignored. Callback methods are empty, so a failed print on
                    // this path is not reported back.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onReturnString(String result) throws RemoteException {
                        }

                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onRunResult(boolean isSuccess) throws RemoteException {
                        }
                    });
                    // Feeds 10 units of paper before the partial cut, so the printed area clears
                    // the blade.
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                } else {
                    //normal
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut command goes to the output stream after every path, including
            // print_support 2, where os is not used for the image itself.
            fontStyleSelection.feedCutBluetoothNew(os);
        }



        // Always returns 1, even when nothing was printed or printing failed, so callers cannot
        // detect failure from this value.
        return 1;
    }

    /**
     * Prints a cancellation slip listing every item with its quantity and KOT number, plus an
     * optional QR code and reason. Layout is drawn on a bitmap and sent according to
     * print_support.
     */
    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, String kotNotes, String resone, int type, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int final_size = 100;
        final_size = final_size + 400;
        // The list must not be null. An empty list still sizes the bitmap, but the size check
        // below skips all drawing and printing.
        int size = kot_items_list.size();
        // Each cancelled item reserves 50 px on top of the 500 px base. Three items give a 650 px
        // tall bitmap. Long names wrap onto a second line of line_spacing, which can use more than
        // this.
        final_size = final_size + (size * 50);

        int line_spacing = SharedPref.read("line_spacing", 30);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int ypostion = line_spacing;
        int xPos = (canvas.getWidth());
        xPos = xPos / 2;
        // Nothing is drawn or printed for an empty list, but the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();

            String table_name = SharedPref.read("table_name", null);

            String kot_note = kotNotes;
            String name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");

            // kot_symbol 1 turns on the QR code at the top of the cancel slip. Any other value
            // leaves it out.
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, kot_note.trim());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // a failed KOT QR code also skips the store name
            try {
                //Qr For KOT
                if (kot_symbol == 1) {
                    // type selects the QR variant: 1, 2 or 3. Any other value draws no QR code
                    // even when kot_symbol is 1.
                    if (type == 1) {
                        QRCodeModel qrCodeModel1;
                        QRCode qrCode = new QRCode();
                        qrCodeModel1 = qrCode.genrateDineInKOT(context, 1);
                        // The QR bitmap is drawn at the current y without advancing ypostion, so
                        // the store name below is drawn over the same rows, offset only by x = 10.
                        canvas.drawBitmap(qrCodeModel1.getQrcodebitmap(), 10, ypostion, null);

                    } else if (type == 2) {
                        QRCodeModel qrCodeModel1;
                        QRCode qrCode = new QRCode();
                        qrCodeModel1 = qrCode.genratetakeInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel1.getQrcodebitmap(), 10, ypostion, null);

                    } else if (type == 3) {
                        QRCodeModel qrCodeModel;
                        QRCode qrCode = new QRCode();
                        qrCodeModel = qrCode.genrateHDKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, ypostion, null);

                    }
                }
                //store name
                if (name.trim().length() <= 19) {
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, name.toUpperCase());
                } else {
                    String line_1 = name.substring(0, 19);
                    String line_2 = name.substring(19);

                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());

                }
            } catch (Exception e) {
            }
            try {
                //alt store name
                if (alt_name.isEmpty() || alt_name.equals("null")) {

                } else {
                    if (alt_name.trim().length() <= 19) {
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, alt_name.toUpperCase());
                    } else {
                        String line_1 = alt_name.substring(0, 19);
                        String line_2 = alt_name.substring(19);
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_1.toUpperCase());
                        ypostion = ypostion + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, (xPos), ypostion, line_2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }
            //date_time
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, (xPos), ypostion, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "Table :" + table_name);
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, "Item Name                                  Qty   Kot no");
            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            int i = 1;
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String KEY1 = String.valueOf(i);
                String itemName = KEY1 + "." + itemVModel.getItem_name();
                // The cancel slip wraps at 19 characters, not 34, because two columns (Qty at x
                // 290, Kot no at x 330) share the right side.
                if (itemName.length() <= 19) {
                    itemName = itemName.trim();
                    int rest = 19 - itemName.length();
                    for (int k = 0; k < rest; k++) {
                        itemName = itemName + " ";
                    }
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, ypostion, bounds, "" + String.valueOf(itemVModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(itemVModel.getKot_id()));
                } else {
                    String line_1 = itemName.substring(0, 19);
                    String line_2 = itemName.substring(19);
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 290, ypostion, bounds, "" + String.valueOf(itemVModel.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, ypostion, bounds, "" + String.valueOf(itemVModel.getKot_id()));
                    ypostion = ypostion + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, line_2.trim());
                }
                i++;
            }

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            // The reason line is printed only for a non-empty reason. resone must not be null.
            if (!resone.isEmpty()) {
                ypostion = ypostion + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, ypostion, bounds, "Reason : " + resone);
            }

            ypostion = ypostion + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, ypostion, bounds, "------------------------------------------------");

            ypostion = ypostion + 80;
            // When the content runs past the bitmap height, the print height is clamped to
            // final_size and the page always goes through printImage7, whatever print_support
            // says. Only pages that fit reach the per-printer branches below.
            if (ypostion > final_size) {
                // diff is the overshoot. Subtracting it leaves ypostion equal to final_size. With
                // a 650 px bitmap and content ending at 700, diff is 50 and 650 rows are printed.
                int diff = ypostion - final_size;
                ypostion = ypostion - diff;
                try {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    //ESC
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, ypostion, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2) {
                    //newterminal
                    try {
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                        int paper_width = 384;
                        if (PrinterHelper.getInstance().getPrinterPaperType() == 58) {
                            paper_width = 384;
                        } else {
                            paper_width = 576;
                        }
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(paper_width)), null);
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onPrintResult(int code, String msg) throws RemoteException {
                            }

                            @Override
                            public void onReturnString(String result) throws RemoteException {
                            }

                            @Override
                            public void onRaiseException(int code, String msg) throws RemoteException {
                            }

                            @Override
                            public void onRunResult(boolean isSuccess) throws RemoteException {
                            }
                        });
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    //normal
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, ypostion);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }

        return 1;
    }

    @Override
    public int printKotPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kotItemslist, OutputStream printStream, String discount_type, float discountRate,
                             String kotNotes, int menu_order_type, tmpos_kot kot, int print_support) {
        this.mposRepository=repository;
        this.os = printStream;
        this.os1 = printStream;
        this.currency=SharedPref.read("currency",null);
        FontStyleSelection selection= new FontStyleSelection();
        Rect bounds=new Rect();
        int size=kotItemslist.size();
        // Height is estimated at 50 pixels per item plus 500 for header and footer; wrapped names,
        // notes and a two-line store name each take an extra line_spacing, so long lists can
        // outgrow this estimate.
        int final_size=(size*50)+500;
        int line_spacing=SharedPref.read("line_spacing",30);

        CanvasFormatting canvas_formatting=new CanvasFormatting();
// Create a bitmap.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
// Initialize a canvas.
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint =new Paint();
        paint.setColor(Color.BLACK);
// Fill the background.
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
//Here I am calculating the X-axis to print the image on center
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2) ;
        int yPos=0;
        yPos=line_spacing;
        if(kotItemslist.size()!=0){
            MyUtility utility= new MyUtility();
            String table_name=SharedPref.read("table_name",null);
            String store_name=SharedPref.read("store_name",null);
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");

            // QR Print start; a failure here also skips the company name
            try {
                if(SharedPref.read("kot_symbol",0)==1){
                    //QR Printing
                    if(menu_order_type==1){
                        QRCode qrCode= new QRCode();
                        QRCodeModel qrpaper=qrCode.genrateDineInKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }else if(menu_order_type==2){
                        QRCodeModel qrpaper= new QRCode().genratetakeInKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }else if(menu_order_type==3){
                        QRCodeModel qrpaper= new QRCode().genrateHDKOT(context,1);
                        canvas.drawBitmap(qrpaper.getQrcodebitmap(), 10, yPos, null);
                    }
                }
                //company name
                if (store_name.trim().length() <= 19) {
                    yPos = yPos + line_spacing;
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    yPos = yPos + line_spacing;
                    store_name = store_name.substring(0, 19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    yPos = yPos + line_spacing;
                    String firstname1 = full_store_name.substring(19);
                    canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, firstname1.toUpperCase());
                }
            }catch (Exception e){}

            //alternative name
            try {
                if(!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")){
                    if(alternative_outlet_name.trim().length()<=19){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alternative_outlet_name.toUpperCase());
                    }else {
                        String full_alternative_name = alternative_outlet_name;
                        yPos=yPos+line_spacing;
                        alternative_outlet_name =alternative_outlet_name.substring(0,19);
                        canvas_formatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alternative_outlet_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        String firstname = full_alternative_name.substring(19);
                        canvas_formatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, firstname.toUpperCase());
                    }
                }
            }catch (Exception e){}

            yPos = yPos + line_spacing;
            canvas_formatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, utility.getDatabaseFormatedDate() + ", " + utility.getTime());
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyCenter(paint,canvas,xPos, yPos,"Table :"+table_name);
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            yPos = yPos + line_spacing;
            //Item Name,Qty,KOT NO
            canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,"Item Name                             Qty    KOT NO");
            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");
            // Numbering starts at 1 and is part of the item name, so it counts toward the
            // 19-character limit.
            int i=1;
            for(tmpos_kot_items kotItemModel : kotItemslist){
                String item_name=String.valueOf(i)+"."+kotItemModel.getItem_name();

                // Entries of 19 characters or less, counting the "n." prefix, are padded to 19 and
                // then trimmed again before drawing, so the padding has no effect; quantity and
                // KOT number sit at fixed x positions 290 and 330 instead.
                if(item_name.length()<=19) {
                    item_name = item_name.trim();
                    int rest = 19 - item_name.length();
                    for(int j=0;j<rest;j++){
                        item_name+=" ";
                    }
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,item_name.trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 290, yPos,bounds,String.valueOf(kotItemModel.getQuantity()).trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 330, yPos,bounds,String.valueOf(kotItemModel.getKot_id()));

                    //item note
                    if(!kotItemModel.getNote().isEmpty()){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos, bounds,"(Note:"+kotItemModel.getNote()+")");
                    }
                }else{
                    // Longer entries put the first 19 characters on the row with quantity and KOT
                    // number, and the rest on a following line with no quantity.
                    item_name=item_name.substring(0,19);
                    String second_name=String.valueOf(i)+"."+kotItemModel.getItem_name();
                    second_name=second_name.substring(19);
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,item_name.trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 290, yPos,bounds,String.valueOf(kotItemModel.getQuantity()).trim());
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, 330, yPos,bounds,String.valueOf(kotItemModel.getKot_id()));
                    yPos = yPos + line_spacing;
                    canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos,bounds,second_name.trim());

                    //item note
                    if(!kotItemModel.getNote().isEmpty()){
                        yPos=yPos+line_spacing;
                        canvas_formatting.textNormalTwentyLeft(paint,canvas, yPos, bounds,"(Note:"+kotItemModel.getNote()+")");
                    }
                }
                i++;
            }

            yPos = yPos + line_spacing;
            canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"------------------------------------------------");

            // Customer and order note are only printed when a kot record is supplied; a null
            // customer name prints as "null".
            if(kot != null){
                //Customer and note
                yPos = yPos + line_spacing;
                String customer_mob_no="";
                if(kot.getCustomer_mobile()!=null && !kot.getCustomer_mobile().isEmpty())
                    customer_mob_no=" ("+kot.getCustomer_mobile()+")";
                canvas_formatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Customer: "+kot.getCustomer_name()+customer_mob_no);
                if(kot.getNote()!=null){
                    yPos = yPos + line_spacing;
                    canvas_formatting.textBoldTwentyLeft(paint,canvas, yPos, bounds,"Note:"+kot.getNote());
                }
            }

            // 80 pixels of bottom margin so the last line is not cut at the paper edge.
            yPos=yPos+80;
            // The bitmap is only final_size tall, so a yPos past it is clamped to final_size;
            // content drawn below that edge is lost, not printed. Example: 3 items give 3*50+500 =
            // 650 pixels.
            if(yPos>final_size){
                int diff=yPos-final_size;
                yPos=yPos-diff;
                // Printer Type selection
                if(print_support==0){
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1){
                    try {
                        selection.sendData(printStream,ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==2){
                    // On the iMin path the bitmap is printed twice, once plainly and once aligned,
                    // with a black block sent between them sized 384 dots for 58 mm paper and 576
                    // otherwise.
                    try {
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                        byte[] blackBlock = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                        byte[] blackBlockData = BytesUtils.printBitmap(blackBlock);
                        PrinterHelper.getInstance().sendRAWData(blackBlockData,null);
                        // The callbacks are empty, so print errors from the service are never reported
                        // back.
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onRunResult(boolean b) throws RemoteException {

                            }

                            @Override
                            public void onReturnString(String s) throws RemoteException {

                            }

                            @Override
                            public void onRaiseException(int i, String s) throws RemoteException {

                            }

                            @Override
                            public void onPrintResult(int i, String s) throws RemoteException {

                            }
                        });
                        // Feed and partial cut are issued here for the iMin service; the stream-based
                        // cut below is still sent afterwards for every path.
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    // It is common print for all bluetooth printer
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // Printer Type selection
                if(print_support==0){
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1){
                    try {
                        selection.sendData(printStream,ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==2){
                    try {
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                        byte[] blackBlock = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                        byte[] blackBlockData = BytesUtils.printBitmap(blackBlock);
                        PrinterHelper.getInstance().sendRAWData(blackBlockData,null);

                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onRunResult(boolean b) throws RemoteException {

                            }

                            @Override
                            public void onReturnString(String s) throws RemoteException {

                            }

                            @Override
                            public void onRaiseException(int i, String s) throws RemoteException {

                            }

                            @Override
                            public void onPrintResult(int i, String s) throws RemoteException {

                            }
                        });
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    // It is common print for all bluetooth printer
                    try {
                        selection.printImage7("Hello World", printStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //common for cutting
            selection.feedCutBluetoothNew(printStream);
        }
        // Always returns 1, whether or not printing succeeded.
        return 1;
    }
    /**
     * Always returns 1. Exceptions are caught and printed rather than passed to the caller, so the
     * return value does not show whether printing worked.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support, String fromDate, String toDate) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        this.os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

           // Estimates the bitmap height as 50 px per row of every list plus 1400 px for the
           // header, labels and footer. For example, 10 orders, 20 items, 3 payments, 4 order
           // types and 5 categories give 42 * 50 + 1400 = 3500 px.
           int final_size = (order_list.size()*50)+(finalItemwiseReportList.size()*50)+(paymentList.size()*50)+(orderTypeSummaryList.size()*50)+(categoryWiseSummaries.size()*50)+(1400);

        // The bitmap uses 4 bytes per pixel, so a 3500 px tall bitmap at 400 px wide needs 400 *
        // 3500 * 4 = 5,600,000 bytes. Long lists grow this memory use in direct proportion.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size , Bitmap.Config.ARGB_8888);

        // Every drawn row moves yPos down by this amount. The default is 30 px when the preference
        // is not set.
        int line_spacing = SharedPref.read("line_spacing",30);


        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centered text is drawn at half the canvas width, which is 200 for the 400 px bitmap.
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        try{
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        // With no orders, nothing is drawn. The printer is still fed and cut, and the blank bitmap
        // is still passed to setEmail.
        if(order_list.size() != 0){
        MyUtility myUtility = new MyUtility();

        String name = SharedPref.read("store_name","");

        String alt_name = SharedPref.read("alternative_outlet_name","");

        String address = SharedPref.read("user_line_1","");

        String phone = SharedPref.read("store_phone","");
        String email = SharedPref.read("stores_email","");
        String website = SharedPref.read("stores_website","");
        String field1 = SharedPref.read("field1","");
        String field2 = SharedPref.read("field2","");
        String field3 = SharedPref.read("field3","");
        String field4 = SharedPref.read("field4","");
        String reporting = SharedPref.read("stores_note","");
        String cashier = SharedPref.read("person_name","");
        String randomNumber = SharedPref.read("machine_id","");
        // This is a String.format pattern, not a number. With the default "%.1f", a value of
        // 12.345 prints as "12.3".
        String round_off_value = SharedPref.read("round_off","%.1f");

        try {

            // The literal text "null" is treated the same as an empty name, so neither prints a
            // line.
            if ((!name.isEmpty()) && (!name.equals("null"))) {

                // Names are split after 19 characters. Everything past the 19th character goes on
                // one second line, however long it is. A 25 character name prints as 19
                // characters, then 6.
                if(name.trim().length() <= 19){

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                }
                else{
                    yPos = yPos +line_spacing;
                    String name_first = name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name_first.toUpperCase());

                    yPos = yPos +line_spacing;
                    name = name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                }


            }
        } catch (Exception e) {
        }

        try {

            // The alternative name follows the same 19 character split as the store name.
            if ((!alt_name.isEmpty()) && (!alt_name.equals("null"))) {
                if(alt_name.trim().length() <= 19){

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name.toUpperCase());
                }
                else{
                    yPos = yPos +line_spacing;
                    String alt_name_first = alt_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name_first.toUpperCase());

                    yPos = yPos +line_spacing;
                    alt_name = alt_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name.toUpperCase());
                }


            }
        } catch (Exception e) {
        }

        try {
            if (!address.isEmpty()) {

                if (!address.equals("null")) {

                    // The address prints on at most two lines of 36 characters each. Characters
                    // past the 72nd are never drawn. An 80 character address prints characters 0
                    // to 35, then 36 to 71.
                    if(address.length() < 36){

                        yPos = yPos +line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address);
                    }else{
                        yPos = yPos +line_spacing;
                        String address_temp = address.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address_temp);
                        String address_temp_1 = address.substring(36,address.length());

                        if(address_temp_1.length() > 36){

                            String test = address_temp_1.substring(0,address_temp_1.length());

                            if(test.length() > 36){

                                test = test.substring(0,test.length());

                                if(test.length() > 36){
                                    yPos = yPos +line_spacing;
                                    String test1 = test.substring(0,36);
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test1);
                                }
                                else{
                                    yPos = yPos +line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test);
                                }
                            }
                            else{
                                yPos = yPos +line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,test);
                            }
                        }else{
                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address_temp_1);
                        }
                    }

                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try {
        // Only null and "null" are skipped. An empty phone still prints the "Contact No : " label.
        // The email, website, field and note lines below behave the same way.
        if (!(phone == null)) {
        if(!(phone.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact No : "+phone);


        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(email == null)) {
        if(!(email.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+email);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(website == null)) {
        if(!(website.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website :"+website);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(field1 == null)) {
        if(!(field1.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field1);

        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try{
        if(!(field2 == null)) {
        if(!(field2.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field2);

        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }

        try {
        if (!(reporting == null)) {
        if (!(reporting.equals("null"))) {

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,reporting);
        }
        }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception t){

            }
        }


        // Two separate iterators are taken over the same list. The first is used up by the totals
        // loop, and the second is kept for the bill summary further down.
        Iterator<tmpos_order> order_list_iterator = order_list.iterator();
        Iterator<tmpos_order> list = order_list.iterator();
        double total_netsale = 0.0f;
        df2.format(total_netsale);

        int key = 1;
        int key1 = 1;
        float total_tax = 0.0f;
        float total_discount = 0.0f;
        float total_fullfilled_amount = 0.0f;
        float total_free_amount = 0.0f;
        float total_cancelled_amount = 0.0f;
        float total_pending_amount = 0.0f;
        float total_deleted_amount = 0.0f;
        float order_level_total_calculated_tax = 0.0f;

        // The bill summary section is printed only when this preference is 1.
        int todays_report = SharedPref.read("todays_report",0);

        yPos = yPos +line_spacing;


        try {
        String date = "Printed Report on :"+myUtility.createDateFormate();

        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,date);

        yPos = yPos +line_spacing;
        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"between : "+fromDate +" to "+ toDate);
        }catch (Exception e){
            e.printStackTrace();
        }

        yPos = yPos +line_spacing;

        // A dashed line across the paper width separates each section.
        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

        try{
        // Adds up tax, discount, calculated tax and the total for each order state over all
        // orders. The discount text is parsed with Float.parseFloat, so a non-numeric discount
        // throws. The outer catch then skips the rest of the report, including printing.
        while (order_list_iterator.hasNext()) {
            tmpos_order itemVModel = order_list_iterator.next();

            String disc = "0.0";

            if(itemVModel.getDiscount() != null){
                disc = itemVModel.getDiscount();
            }
            total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
            total_discount  = total_discount + Float.parseFloat(disc);
            order_level_total_calculated_tax = order_level_total_calculated_tax +  itemVModel.getOrder_level_total_calculated_tax();

            // State matching is case-sensitive, and "Pending" is capitalised. An order in any
            // other state adds to tax and discount but to none of the state totals.
            if (itemVModel.getOrder_state().equals("fulfilled")) {
                total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("free")){
                total_free_amount = total_free_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("cancelled")){
                total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("Pending")){
                total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
            }
            else if(itemVModel.getOrder_state().equals("deleted")){
                total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
            }

            float total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
            key++;
        }

            int z_report = SharedPref.read("z_report",0);

            // The summary block is printed only when the z_report preference is 1. The default is
            // 0.
            if(z_report == 1){
                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Sales Summary/Z Report Summary");


                yPos = yPos +line_spacing;


                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Printed by:");
                // x = 300 places the value column to the right of its label.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,cashier);


                if (!randomNumber.isEmpty()) {

                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Revenue ID:");
                    // Only the last four characters of the machine id print. An id that is not
                    // empty but shorter than 4 characters throws and ends the report in the outer
                    // catch.
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,randomNumber.substring(randomNumber.length() - 4));
                }



                // The charges tax line is left out when the total is exactly zero.
                if(order_level_total_calculated_tax != 0.0f){
                    yPos = yPos +line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Charges Tax:"+currency);
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,order_level_total_calculated_tax));
                }

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Tax:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_tax));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Discount:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_discount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Fulfilled Amount Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_fullfilled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Free Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_free_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Cancelled Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_cancelled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Pending Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_pending_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Deleted Orders Total:"+currency);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_deleted_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Cash In Hand:"+currency);
                // Cash in hand shows the same value as the fulfilled total.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,String.format(round_off_value,total_fullfilled_amount));

                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Total Bills: "+currency);
                // Counts every order in the list, whatever its state.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,300,yPos,bounds,""+order_list.size());


            }

            String show_order_summary = SharedPref.read("show_order_summary","0");

            // The flag is stored as a String preference here, while z_report is stored as an int.
            if(show_order_summary.equals("1")){

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Order Type Summary");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Order Type     Order    NetSale   GrossSale");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                Iterator<OrderTypeSummary> list_ = orderTypeSummaryList.iterator();

                while (list_.hasNext()) {
                    OrderTypeSummary order_list1 = list_.next();
                    double nsale = order_list1.getOrder_total();
                    double order_level_total_charges = order_list1.getOrder_level_total_charges();
                    double order_level_total_taxes = order_list1.getOrder_level_total_taxes();

                    // Gross sale is the net total plus charges plus taxes. For example, 100 + 5 +
                    // 18 gives 123.
                    double gsale = nsale+order_level_total_charges+order_level_total_taxes;
                    String type = "";

                    // Billing types 0 to 9 map to labels. Any other value prints an empty type
                    // with its numbers.
                    if(order_list1.getBilling_type() == 0){
                        type = "Quick Bill";
                    }
                    else if(order_list1.getBilling_type() == 1){
                        type = "Dine In";
                    }
                    else if(order_list1.getBilling_type() == 2){
                        type = "Pickup";
                    }
                    else if(order_list1.getBilling_type() == 3){
                        type = "Delivery";
                    }
                    else if(order_list1.getBilling_type() == 4){
                        type = "Zomato";
                    }
                    else if(order_list1.getBilling_type() == 5){
                        type = "Swiggy";
                    }
                    else if(order_list1.getBilling_type() == 6){
                        type = "Uber Eats";
                    }
                    else if(order_list1.getBilling_type() == 7){
                        type = "Dunzo";
                    }
                    else if(order_list1.getBilling_type() == 8){
                        type = "Digital Order";
                    }
                    else if(order_list1.getBilling_type() == 9){
                        type = "DineOut";
                    }

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,type.trim());
                    // The column x positions (160, 210, 310) line up under the header text on a
                    // 400 px canvas.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,160,yPos,bounds,String.valueOf(order_list1.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.format(round_off_value,order_list1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,310,yPos,bounds,String.format(round_off_value,gsale));

                }
            }

            int payment_report = SharedPref.read("payment_report",1);

            // This section prints unless the preference is changed from its default of 1.
            if(payment_report == 1){
                String gap = " ";
                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Payment Type Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"( For fulfilled orders only )");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Payment                                Count  Amount");

            Iterator<tmpos_order_payment> list_ = paymentList.iterator();

            while (list_.hasNext()) {
                tmpos_order_payment order_list1 = list_.next();
                String textvalue1 = order_list1.getPayment_option();

                int textlen1 = textvalue1.length();
                // Padding to 33 characters and then trimming leaves the text unchanged. The
                // columns are aligned only by the fixed x positions 270 and 310.
                if (textlen1 <= 33) {
                    String changedString = textvalue1.trim();
                    int total_char = 33 - changedString.length();
                    for (int i = 0; i < total_char; i++) {
                        changedString = changedString + gap;
                    }
                    yPos = yPos +line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,changedString.trim());
                    // The "Count" column is filled from getId().
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getId()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());

                } else {
                    String changedString = textvalue1;
                    String test4 = changedString.substring(0, 33);
                    yPos = yPos +line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test4.trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getId()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());

                    String test5 = changedString.substring(33);

                    yPos = yPos +line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5.trim());

                }

            }

            }



            // Uses the second iterator, because the first was consumed by the totals loop.
            if(todays_report == 1){



                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill Summary");

                yPos = yPos +line_spacing ;
                canvasFormatting.textNormalEighteenLeft(paint,canvas,yPos,bounds,"BillNo      Qty   Tax    Disc    Amt     Sts     Paid");

                while (list.hasNext()) {
                    tmpos_order order_list1 = list.next();

                    String status = "";

                    // "free" is shown as "FR" so it does not clash with the "F" for fulfilled.
                    // Other states show only their first letter, upper-cased. An empty state
                    // string throws here.
                    if (order_list1.getOrder_state().equals("free")) {
                        status = String.valueOf(order_list1.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        status = String.valueOf(order_list1.getOrder_state().charAt(0)).toUpperCase();
                    }
                    // key1 numbers the rows from 1 in list order.
                    String sno = String.valueOf(key1);

                    String order = order_list1.getDiscount();


                    if(order_list1.getDiscount() != null){
                        order = order_list1.getDiscount();
                    }
                    else{

                        order = "0.0";
                    }
                    String pay_option = "";

                    if(order_list1.getPayment() != null){

                        // The payment name is cut to 4 characters so it fits the last column.
                        if(order_list1.getPayment().length() > 4){
                            pay_option = order_list1.getPayment().substring(0,4);
                        }
                        else{
                            pay_option = order_list1.getPayment();
                        }

                    }

                    yPos = yPos +line_spacing;
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,String.valueOf(sno+ ") "+order_list1.getBill_number()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,90,yPos,bounds,String.valueOf(order_list1.getQuantity()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,120,yPos,bounds,String.format(round_off_value,order_list1.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,180,yPos,bounds,order);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,220,yPos,bounds,String.format(round_off_value,order_list1.getOrder_total()));
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,290,yPos,bounds,status);
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,320,yPos,bounds,pay_option);
                    key1++;

                }
            }


            String show_category_report = SharedPref.read("show_category_report","0");

            // The category section prints only when the preference is the string "1".
            if(show_category_report.equals("1")){

                yPos = yPos +line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Category Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Category                         Qty  Amount");


                Iterator<CategoryWiseSummary> list_ = categoryWiseSummaries.iterator();

                while (list_.hasNext()) {
                    CategoryWiseSummary order_list1 = list_.next();
                    String textvalue1 = order_list1.getTitle();

                    yPos = yPos +line_spacing;

                    // Category titles are not wrapped, so a long title can run under the Qty and
                    // Amount columns.
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,textvalue1.trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,240,yPos,bounds,String.valueOf(order_list1.getQty()).trim());
                    canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getAmount()).trim());


                }


            }



            int sold_item_report = SharedPref.read("sold_item_report",0);

            // Printed only when the sold item preference is 1.
            if(sold_item_report == 1){

                String gap = " ";
                yPos = yPos +line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Sold Items Summary");

                yPos = yPos+line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"( For fulfilled and free orders only )");

                yPos = yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Item Name                                 Qty     Amount");


                Iterator<tmpos_order_child> list_ = finalItemwiseReportList.iterator();
                while (list_.hasNext()) {
                    tmpos_order_child order_list1 = list_.next();
                    String textvalue1 = order_list1.getTitle();

                    int textlen1 = textvalue1.length();
                    // Titles of 30 characters or fewer print on one line, and their total is
                    // printed with String.valueOf rather than the round-off pattern.
                    if (textlen1 <= 30) {
                        String changedString = textvalue1.trim();
                        int total_char = 30 - changedString.length();
                        for (int i = 0; i < total_char; i++) {
                            changedString = changedString + gap;
                        }

                        yPos = yPos +line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,changedString.trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getQuantity()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.valueOf(order_list1.getTotal()).trim());


                    } else {
                        // Longer titles print their first 30 characters with a trailing "-".
                        // Characters 30 to 59 go on a second line, and everything after that on a
                        // third line of any length.
                        String changedString = textvalue1;
                        String test4 = changedString.substring(0, 30);
                        yPos = yPos +line_spacing;
                        String abc = test4+"-";
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,abc.trim());
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,yPos,bounds,String.valueOf(order_list1.getQuantity()).trim());
                        // Long titles format the total with the round-off pattern, so the two
                        // branches can show the same amount with different decimals.
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,yPos,bounds,String.format(round_off_value,order_list1.getTotal()).trim());


                        String test5_nt = changedString.substring(30);

                        if(test5_nt.length() > 30){

                            String test6 = test5_nt.substring(0, 30);

                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test6.trim());

                            test5_nt = test5_nt.substring(30);

                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5_nt.trim());
                        }
                        else{
                            yPos = yPos +line_spacing;
                            canvasFormatting.textNormalFifteenLeft(paint,canvas,yPos,bounds,test5_nt.trim());

                        }

                    }

                }
            }



            if(field3 != null) {
                if (!(field3.equals("null"))) {
                    try {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field3);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if(field4 != null) {
                if (!(field4.equals("null"))) {
                    try {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,field4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By PosBright (V.10.6.96)");

            // Adds a 100 px blank margin below the footer before cutting.
            yPos = yPos + 100;

            // If the drawing ran past the bitmap, the height sent is final_size, since yPos -
            // (yPos - final_size) equals final_size. For example, yPos 3600 with final_size 3500
            // sends 3500 rows. Otherwise only yPos rows are sent, which crops the unused blank
            // tail.
            if (yPos > final_size) {
                int diff = yPos-final_size;
                int final_size_again = yPos - diff;
                // A print_support value of 1 sends ESC/POS raster data built by ESCUtil. Every
                // other value, including 0, goes through printImage7.
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, final_size_again);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, final_size_again, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, final_size_again);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Both feed-and-cut calls run, in this order, after the image is sent.
            fontStyleSelection.feedCutBluetooth(os);
            fontStyleSelection.feedCutBluetoothNew(os);
            // The same bitmap that was printed is also passed on after printing.
            ResetBillNoClass.setEmail(imageBitmap , context);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    else{
        // Empty-report path: the paper is fed and cut, and the white bitmap is passed on.
        fontStyleSelection.feedCutBluetoothNew(os);
        ResetBillNoClass.setEmail(imageBitmap , context);
    }
    }catch (Exception e){
            e.printStackTrace();
        }
        yPos+=line_spacing;
        return 1;
    }

    /**
     * Renders the whole report onto one 400-pixel-wide bitmap, then sends it through the path
     * chosen by print_support. Every exception is caught and printed, so the method always returns
     * 1, even when nothing reached the printer.
     */
    @Override
    public int printAllReports(Context ctx,MposRepository repository, List<CategoryWiseSummary> reportList, OutputStream printStream, int print_support){
        mposRepository = repository;
        os = printStream;
        os1 = printStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect r = new Rect();
        int itr = reportList.size();
        // The bitmap height is fixed before drawing: 1400 pixels plus 50 per report row. With 10
        // rows that gives 1400 + 10 * 50 = 1900 pixels.
        int final_size = 1400 + (itr * 50);
        Bitmap bitmap_compare = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int itemStartPoint = 0;
        // The row step comes from preferences with a default of 30. A larger value moves every
        // later line further down the fixed-height bitmap.
        int item_height = SharedPref.read("line_spacing",30);
        Canvas canvas_compare = new Canvas(bitmap_compare);
        int color_compare = Color.BLACK;
        Paint paint_compare = new Paint();
        paint_compare.setColor(color_compare);
        canvas_compare.drawColor(Color.WHITE);
        paint_compare.setTextSize(25);
        paint_compare.setTextAlign(Paint.Align.CENTER);

        // This is the horizontal centre used by all centred text. On the 400-pixel bitmap it is
        // 200.
        float startPoint_compare = canvas_compare.getWidth()/2;
        // These are the fixed x positions of the quantity and amount columns. The column header
        // text below is padded with spaces to line up with them.
        int start_x_2 = 240;
        int start_x_3 = 310;

        try {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            // An empty list draws nothing and only sends the feed and cut sequence.
            if (reportList.size() != 0) {
                itemStartPoint = itemStartPoint + item_height;
                String store_namee = SharedPref.read("store_name", "");
                String round_off_pref = SharedPref.read("round_off","%.1f");
                SharedPref.read("round_off_check", "0");
                SharedPref.read("round_off","%.1f");
                String final_format;
                // Any round-off setting containing a 2 or a 3 prints amounts with two decimals.
                // Every other setting prints one decimal.
                if(round_off_pref.contains("3") || round_off_pref.contains("2")){
                    final_format = "%.2f";
                }else{
                    final_format = "%.1f";
                }
                try{
                    // The stored name is skipped when it is empty or is the literal text "null".
                    if(!store_namee.isEmpty() && !store_namee.equals("null")) {
                        // Up to 19 characters fit on one bold line. Longer names are cut at index
                        // 19, so a 30-character name prints as 19 characters and then 11.
                        if (store_namee.trim().length() <= 19) {
                            itemStartPoint = itemStartPoint + item_height;
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, store_namee.toUpperCase());
                        } else {
                            // Long store names are split over two lines
                            itemStartPoint = itemStartPoint + item_height;
                            String title_1 = store_namee.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, title_1.toUpperCase());
                            String title_2 = store_namee.substring(19);
                            itemStartPoint = itemStartPoint + item_height;
                            canvasFormatting.textBoldTwentyFiveCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, title_2.toUpperCase());
                        }
                    }
                }catch (Exception e){

                }
                itemStartPoint = itemStartPoint + item_height;
                try {
                    canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Printed Report on:");
                    itemStartPoint = itemStartPoint + item_height;
                    canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, new MyUtility().getDateTime()+"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Category Summary");
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                itemStartPoint = itemStartPoint + item_height;
                String category_title = "Category                  ";
                category_title += "Sold Items ";
                category_title += " Amount";
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "" + category_title);
                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");
                // The running totals are accumulated here but are not drawn anywhere in this
                // method.
                Float summary_qty = 0.0f;
                double summary_amt = 0.00;

                for(CategoryWiseSummary tmposOrderPayment :reportList){
                    String title_name = tmposOrderPayment.getTitle();
                    summary_qty = summary_qty + tmposOrderPayment.getQty();
                    summary_amt = summary_amt + tmposOrderPayment.getAmount();
                    // Titles of up to 33 characters take one row. Longer titles put the first 33
                    // characters on the row with the figures, and the remainder on one extra row
                    // that has no figures. Only one row is reserved per item in the bitmap height,
                    // so long titles use up the spare space.
                    if (title_name.length() <= 33) {
                        String trim_title = title_name.trim();

                        int remaining_space_1;
                        // The title is padded to 33 characters, but the padding is trimmed off
                        // again when drawn. Column alignment therefore comes only from start_x_2
                        // and start_x_3.
                        remaining_space_1 = 33 - trim_title.length();
                        for (int i = 0; i < remaining_space_1; i++) {
                            trim_title += " ";
                        }
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+trim_title.trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_2, itemStartPoint, r, ""+String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_3, itemStartPoint, r, ""+String.format(final_format,tmposOrderPayment.getAmount()).trim());
                    } else {
                        // Long titles continue on the next line
                        String title_1 = title_name.substring(0, 33);
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+title_1.trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_2, itemStartPoint, r, ""+String.valueOf(tmposOrderPayment.getQty()).trim());
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, start_x_3, itemStartPoint, r, ""+String.valueOf(String.format(final_format,tmposOrderPayment.getAmount())).trim());
                        String title_2 = title_name.substring(33);
                        itemStartPoint = itemStartPoint + item_height;
                        canvasFormatting.textNormalFifteenLeft(paint_compare, canvas_compare, itemStartPoint, r, ""+title_2.trim());
                    }

                }

                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textBoldTwentyLeft(paint_compare, canvas_compare, itemStartPoint, r, "------------------------------------------------");

                itemStartPoint = itemStartPoint + item_height;
                canvasFormatting.textNormalFifteenCenter(paint_compare, canvas_compare, (int) startPoint_compare, itemStartPoint, "Powered By TMBill (V.10.6.96)");
                // Adds 100 pixels of blank space below the footer, so the print length includes
                // that space before the paper is cut.
                itemStartPoint = itemStartPoint + 100;
                try {
                    // If the drawn content runs past the bitmap height, the length sent to the
                    // printer is clamped to final_size. Rows drawn beyond the bitmap are lost.
                    if(itemStartPoint > final_size){
                        // Never print beyond the bitmap height
                        int diff = itemStartPoint - final_size;
                        itemStartPoint = itemStartPoint - diff;
                        // print_support selects the output path. 0 and any value not listed go
                        // through printImage7 on the stream. 1 sends ESC/POS raster bytes. 2 uses
                        // the iMin printer service.
                        if(print_support == 0){
                            fontStyleSelection.printImage7("Hello World",os,bitmap_compare,itemStartPoint);
                        }else if(print_support == 1){
                            // Only the first itemStartPoint pixel rows are encoded, so the unused
                            // blank part of the bitmap is not printed.
                            byte[] printBytes = ESCUtil.printBitmap(bitmap_compare, itemStartPoint, 0);
                            fontStyleSelection.sendData(os, printBytes);
                        }else if(print_support == 2){
                            // The printer service has to be initialised with the context before
                            // any other PrinterHelper call.
                            PrinterHelper.getInstance().initPrinterService(ctx);
                            PrinterHelper.getInstance().printBitmap(bitmap_compare,null);
                            // Sends a black block sized to the reported paper type. Paper type 58
                            // gives a width of 384 dots; any other type gives 576.
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils
                                            .initBlackBlock((PrinterHelper.getInstance().getPrinterPaperType() == 58) ? 384 : 576)),
                                    null);
                            // This path prints the same bitmap a second time. All callbacks are
                            // empty, so print errors and results are not reported back.
                            PrinterHelper.getInstance().printBitmapWithAlign(bitmap_compare, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                            });
                            // Feeds 10 units of paper and makes a partial cut after the image.
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }else{
                            fontStyleSelection.printImage7("Hello World",os,bitmap_compare,itemStartPoint);
                        }
                    }else{
                        if(print_support == 0) {
                            fontStyleSelection.printImage7("Hello World", os, bitmap_compare, itemStartPoint);
                        }else if(print_support == 1){
                            byte[] printBytes = ESCUtil.printBitmap(bitmap_compare, itemStartPoint, 0);
                            fontStyleSelection.sendData(os, printBytes);
                        }else if(print_support == 2){
                            PrinterHelper.getInstance().initPrinterService(ctx);
                            PrinterHelper.getInstance().printBitmap(bitmap_compare,null);
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils
                                            .initBlackBlock((PrinterHelper.getInstance().getPrinterPaperType() == 58) ? 384 : 576)),
                                    null);
                            PrinterHelper.getInstance().printBitmapWithAlign(bitmap_compare, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                            });
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }else{
                            fontStyleSelection.printImage7("Hello World", os, bitmap_compare, itemStartPoint);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both feed-and-cut sequences are written to the stream after every print path,
                // including path 2, which has already cut through the service.
                fontStyleSelection.feedCutBluetooth(os);
                fontStyleSelection.feedCutBluetoothNew(os);

            }else{
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }

    // Prints a due payment report: lays out the store header, the due list and the footer
    // on a bitmap, then sends the bitmap to the chosen print path.
    @Override
    public int printDueReports(
            Context context,
            MposRepository mposRepository,
            List<tmpos_due_payments> finalduepaymentList,
            OutputStream outputStream,
            int print_support
    ){
        this.mposRepository=mposRepository;
        os=outputStream;
        os1=outputStream;

        float totalDueAmt=0.0f;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect mTextPaintRect = new Rect();
        // initialize the variable for print canvas width, height , layout.

        // line spacing between printed lines, default 30
        int line_spacing = SharedPref.read("line_spacing", 30);

        // The bitmap height is fixed before drawing: 50 px for each due row plus 1200 px for the
        // header and footer. For example, 10 dues give 1700 px. Each row moves down by
        // line_spacing, so rows stay on the bitmap only while that spacing fits within the 50 px
        // given to each row.
        int initial_height =  (finalduepaymentList.size()*50) +1200;
        // The canvas is 400 px wide, and xPos is its centre (200), which all centred text uses.
        Bitmap imageBitmap = Bitmap.createBitmap(400, initial_height, Bitmap.Config.ARGB_8888);

        // create a dummy canvas and filled with white color.
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // text size
        paint.setTextSize(25);

        // font view position on canvas.
        paint.setTextAlign(Paint.Align.CENTER);

        // initial height and width
        int xPos = (canvas.getWidth() / 2);
        // yPos starts one spacing down, and every line adds line_spacing before drawing, so the
        // first text sits at twice line_spacing.
        int yPos = line_spacing;

        // Bluetooth Printer ESC Command styles
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        try {
            //1.---ESC ! 3 print mode
            byte[] printformat = new byte[]{0x1B, 0x21, 3};
            // os and os1 hold the same stream, so the ESC ! 3 mode bytes reach the printer twice.
            os.write(printformat);
            os1.write(printformat);

            //2.----if any due data present
            if (finalduepaymentList.size() > 0) {

                MyUtility myUtility = new MyUtility();
                String name = SharedPref.read("store_name", "");
                String alt_name = SharedPref.read("alternative_outlet_name", "");
                String user_line_1 = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String store_email = SharedPref.read("stores_email", "");
                String store_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String field5 = SharedPref.read("field5", "");
                String store_note = SharedPref.read("stores_note", "");
                // round_off_value is used as a format pattern for every amount. With the default
                // "%.1f", a value of 12.345 prints as 12.3.
                String round_off_value = SharedPref.read("round_off", "%.1f");

                //3.-----------Store details--------------------------------------------
                // print bitmap store name
                try {
                    // Names of up to 19 trimmed characters print on one line. Longer names are cut
                    // at the untrimmed 19th character, and the rest goes on a second line without
                    // further wrapping. For example, a 30-character name prints 19 and then 11.
                    if (name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());

                    } else {
                        int i = 19;
                        yPos = yPos + line_spacing;
                        String sub = name.substring(0, i);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, sub.toUpperCase());

                        yPos = yPos + line_spacing;
                        name = name.substring(i);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                    }

                } catch (Exception e) {
                }

                try {
                    // print bitmap alternative store name
                    if (!(alt_name.isEmpty()) && !alt_name.equals("null")) {
                        if (alt_name.trim().length() <= 19) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());

                        } else {
                            int i = 19;
                            yPos = yPos + line_spacing;
                            String sub = alt_name.substring(0, i);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, sub.toUpperCase());

                            yPos = yPos + line_spacing;
                            alt_name = alt_name.substring(i);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                }


                try {
                    // print bitmap with store address details
                    if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {

                        // The address wraps at 36 characters. At most two lines are drawn: the
                        // first 36 characters, then the remainder. If the remainder is longer than
                        // 36, only its first 36 characters are printed, because each nested
                        // substring keeps the whole string it came from.
                        if (user_line_1.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                        } else {
                            yPos = yPos + line_spacing;
                            String user_line_1_sub = user_line_1.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_sub);

                            String user_line_2_sub = user_line_1.substring(36, user_line_1.length());

                            try {
                                if (user_line_2_sub.length() > 36) {

                                    String user_line_3_sub = user_line_2_sub.substring(0, user_line_2_sub.length());

                                    if (user_line_3_sub.length() > 36) {

                                        String user_line_4_sub = user_line_3_sub.substring(0, user_line_3_sub.length());

                                        if (user_line_4_sub.length() > 36) {
                                            yPos = yPos + line_spacing;
                                            String user_line_5_sub = user_line_4_sub.substring(0, 36);
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_5_sub);
                                        } else {
                                            yPos = yPos + line_spacing;
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_4_sub);
                                        }

                                    } else {
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_3_sub);
                                    }
                                } else {
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_2_sub);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // print bitmap with store phone number details

                yPos = yPos + line_spacing;
                // The phone line is always drawn, even when no phone is stored, in which case only
                // the label prints.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                try {
                    // print bitmap with store email details
                    if (store_email != null) {
                        // Only null and "null" are skipped here. An empty email still prints its
                        // "Email : " label. The website and field checks below follow the same
                        // rule.
                        if (!store_email.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // print bitmap with store website details
                    if (store_website != null) {
                        if (!store_website.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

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
                    // Store notes
                    if (store_note != null) {
                        if (!store_note.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                        }
                    }
                } catch (Exception e) {
                }

                //---------------------------store details end-----------------------//

                //todays date
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                //Title For Due Amount
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");


                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                yPos=yPos+line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, mTextPaintRect,"Customer             Due Amount               Order ID");

                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                double totalTaxAmt=0.0;
                df2.format(totalTaxAmt);
                // counts starts at 1 and rises once per row, so counts-1 in the summary equals the
                // number of dues printed.
                int counts=1;

                // Each due takes one row in three columns: the customer mobile at the left margin,
                // the amount at x 180 and the order id at x 290. This matches the header text
                // drawn just above.
                for(Iterator<tmpos_due_payments> it = finalduepaymentList.iterator(); it.hasNext(); ) {
                    tmpos_due_payments itemVModel=it.next();
                    yPos=yPos+line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, mTextPaintRect, String.valueOf(itemVModel.getCust_mobile()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, mTextPaintRect, String.format(round_off_value,itemVModel.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, mTextPaintRect,itemVModel.getOrder_id());

                    // The total is kept in a float, so it may differ slightly from the exact sum
                    // of the listed amounts before it is formatted.
                    totalDueAmt+=itemVModel.getDue_amount();
                    counts++;

                }

                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, mTextPaintRect, "Due Info:"+"Dues count-"+String.valueOf(counts-1)+" Amount -"+currency+" "+String.format(round_off_value,totalDueAmt));

                try {
                    if (field3 != null) {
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
                    e.printStackTrace();
                }
                //----------------------------//
                try {
                    if (field5 != null) {
                        if (!field5.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field5);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");


                //5.----------------Powered By--------

                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                //4.-----------PRINT IMAGE----------
                yPos=yPos+50;
                // print_support chooses the output path. 0 and any unknown value go through
                // printImage7 on the stream, 1 sends ESC raster bitmap bytes, and 2 uses the iMin
                // printer service and ignores the stream.
                if(print_support==0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1) {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap,yPos,0));
                }else if(print_support==2){
                    // The printer service is started before each use of PrinterHelper in this
                    // path.
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);

                    // The black block width follows the paper size: 384 dots for 58 mm paper and
                    // 576 otherwise.
                    byte[] bytes = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType()==58?384:576);

                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(bytes),null);

                    // The callbacks are empty, so print results and errors from the iMin service
                    // are not acted on here.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0,new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean success) throws RemoteException {
                        }

                        @Override
                        public void onReturnString(String value) throws RemoteException {
                        }

                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }

                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }
                    });

                    // The iMin path feeds 10 units and makes a partial cut itself, in addition to
                    // the stream feed and cut that follows.
                    PrinterHelper.getInstance().printAndFeedPaper(10);

                    PrinterHelper.getInstance().partialCut();
                }else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //6.-------FEED AND CUT----------------
                try {
                    // The feed and cut go to the stream after every path once the bitmap has been
                    // printed.
                    fontStyleSelection.feedCutBluetooth(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else { //IF DATA to print not present
                try {
                    fontStyleSelection.feedCutBluetoothNew(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The method always returns 1, whether or not anything was printed.
        return 1;
    }

    /**
     * Renders a day-close or shift report onto a 400-pixel-wide bitmap and sends it through the
     * printing path chosen by print_support. It always returns 1, whether or not anything was
     * printed. When order_list is empty, only the format bytes and the final feed-and-cut reach
     * the stream.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream outputStream, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        this.os = outputStream;
        // Both fields refer to the same stream, so anything written to outputStream and os1 goes
        // to the same printer.
        this.os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = order_list.size();
        // The bitmap height is fixed before drawing, at a 1200-pixel base plus 50 pixels per
        // order. For example, 10 orders give 1700 pixels. Lines drawn past that height are lost,
        // so a long header or a large line_spacing can push the totals off the image.
        int final_size = 1200 + (size*50);
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every text row advances yPos by this stored spacing, 30 pixels when unset. The final
        // yPos, not the bitmap height, decides how much of the image is sent.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        try {
            byte[] printformat = new byte[]{0x1B, 0X21, 0X03};
            outputStream.write(printformat);
            // This writes the same three bytes a second time on the same stream.
            os1.write(printformat);
            // The header, rows and totals are drawn and printed only when there is at least one
            // order.
            if(order_list.size() != 0){
                MyUtility myUtility = new MyUtility();
                String store_name = SharedPref.read("store_name", "");
                String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
                String user_line_1 = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String stores_email = SharedPref.read("stores_email", "");
                String stores_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String stores_note = SharedPref.read("stores_note", "");
                // The stored value is a format pattern used for every amount on the report. The
                // default "%.1f" shows one decimal place, so 12.34 prints as "12.3".
                String round_off_value  = SharedPref.read("round_off", "%.1f");
                try{
                    // At this font size a line holds 19 characters. A longer name is split at
                    // character 19 into two lines, and the second line is never truncated. The
                    // check uses the trimmed length, but the split uses the untrimmed string.
                    if(store_name.trim().length() <= 19){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    }else{
                        String store_name1 = store_name;
                        yPos = yPos + line_spacing;
                        store_name = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        store_name1 = store_name1.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name1.toUpperCase());
                    }
                }catch (Exception r){

                }
                // Settings may hold the literal text "null" rather than an empty value, so both
                // cases are skipped.
                try{
                    if(!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")){
                        if(alternative_outlet_name.trim().length() <= 19){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        }else{
                            String alternative_outlet_name1 = alternative_outlet_name;
                            yPos = yPos + line_spacing;
                            alternative_outlet_name = alternative_outlet_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                            yPos = yPos + line_spacing;
                            alternative_outlet_name1 = alternative_outlet_name1.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alternative_outlet_name1.toUpperCase());
                        }
                    }
                }catch (Exception r){

                }
                try{
                    if(!user_line_1.isEmpty() && !user_line_1.equals("null")){
                        // User line 1 wraps at 36 characters. The first line is the first 36
                        // characters. The remainder is printed on one more line, cut to 36
                        // characters when it is longer, so anything past 72 characters is dropped.
                        if(user_line_1.length() < 36 ){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                        }else{
                            yPos = yPos + line_spacing;
                            String shortenedString2 = user_line_1.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                            shortenedString2 = user_line_1.substring(36,user_line_1.length());
                            if(shortenedString2.length() > 36){
                                shortenedString2 = shortenedString2.substring(0, shortenedString2.length());
                                if(shortenedString2.length() > 36){
                                    shortenedString2 = shortenedString2.substring(0, shortenedString2.length());
                                    if(shortenedString2.length() > 36){
                                        yPos = yPos + line_spacing;
                                        shortenedString2 = shortenedString2.substring(0, 36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                    }else{
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                    }
                                }else{
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                                }
                            }else{
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, shortenedString2);
                            }
                        }
                    }
                }catch (Exception r){
                    r.printStackTrace();
                }
                // The contact line is always printed, even when store_phone is empty.
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : "+ store_phone);
                // SharedPref.read is given "" as its default, so these null checks pass on unset
                // keys. Only the literal "null" suppresses the line, and an empty value still
                // prints its label.
                if(stores_email != null){
                    try{
                        if(!stores_email.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : "+ stores_email);
                        }
                    }catch (Exception r){
                        r.printStackTrace();
                    }
                }
                if(stores_website != null){
                    try{
                        if(!stores_website.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :"+ stores_website);
                        }
                    }catch (Exception r){
                        r.printStackTrace();
                    }
                }
                if(field1 != null){
                    try{
                        if(!field1.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                        }
                    }catch (Exception r){

                    }
                }
                if(field2 != null){
                    try{
                        if(!field2.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                        }
                    }catch (Exception r){

                    }
                }
                if(stores_note != null){
                    try{
                        if(!stores_note.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                        }
                    }catch (Exception r){

                    }
                }
                // The header and the per-bill table are drawn only when todays_report is 1. The
                // totals section further down is always printed.
                int todays_report = SharedPref.read("todays_report", 0);
                if (todays_report == 1){
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    yPos = yPos + line_spacing;
                    if(check_flag == 1){
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                    }else{
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    yPos = yPos + line_spacing;
                    // Column headings sit over the x offsets used for each row: 100 for Qty, 120
                    // for Tax, 180 for Disc, 220 for Amt, 290 for Sts and 320 for Paid.
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, "BillNo   Qty   Tax    Disc    Amt     Sts     Paid");
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
                double total_tax_value = 0;
                float total_tax = 0;
                df2.format(total_tax_value);
                float total_discount = 0;
                int count = 1;
                float total_cancelled_amount = 0;
                float total_pending_amount = 0;
                float total_deleted_amount = 0;
                float total_free_amount = 0;
                float total_fullfilled_amount = 0;
                for (tmpos_order itemVModel : order_list){
                    String order_state;
                    // The status column shows "FR" for free orders so they are not confused with
                    // fulfilled orders, which show "F". Other states show their first letter in
                    // upper case. An empty order state would throw here and end the whole print,
                    // not just this row.
                    if(itemVModel.getOrder_state().equals("free")){
                        order_state = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                    }else{
                        order_state = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                    }
                    // A missing discount counts as zero. A discount string that is not numeric
                    // makes parseFloat throw, which abandons the report.
                    String Discount = "0.0";
                    String PayMode = "";
                    if(itemVModel.getDiscount()!= null){
                        Discount = itemVModel.getDiscount();
                    }
                    // Payment mode is cut to 4 characters to fit the last column. For example,
                    // "CARD_UPI" prints as "CARD".
                    if(itemVModel.getPayment().length() > 4){
                        PayMode = itemVModel.getPayment().substring(0,4);
                    }else{
                        PayMode =itemVModel.getPayment();
                    }
                    if (todays_report == 1){
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel.getBill_number()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 100, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                        // Amounts go through the configured pattern. If that pattern does not
                        // accept a float, String.format throws and nothing after this point is
                        // printed.
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 120, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, bounds, String.format(round_off_value, Float.parseFloat(Discount)));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 220, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_total()));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, bounds, order_state);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, 320, yPos, bounds, PayMode);
                    }
                    // Tax and discount are summed over every order, whatever its state, including
                    // cancelled and deleted ones.
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(Discount);
                    // States are matched exactly and by case: "Pending" has a capital P while the
                    // others are lower case. An order whose state matches none of these adds to no
                    // state total.
                    if(itemVModel.getOrder_state().equals("fulfilled")){
                        total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("free")){
                        total_free_amount = total_free_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("cancelled")){
                        total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("Pending")){
                        total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                    }else if(itemVModel.getOrder_state().equals("deleted")){
                        total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                    }
                    // This running sum is local to each pass of the loop and is not used on the
                    // printed report.
                    float total_amount =  total_fullfilled_amount+total_pending_amount+ total_deleted_amount;
                    count = count+1;
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Tax:"+ currency +" "+ String.format(round_off_value, total_tax));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Discount:"+ currency +" "+ String.format(round_off_value, total_discount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Fulfilled Amount Total:"+ currency +" "+ String.format(round_off_value, total_fullfilled_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Free Orders Total:"+ currency +" "+ String.format(round_off_value, total_free_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Cancelled Orders Total:"+ currency +" "+ String.format(round_off_value, total_cancelled_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Pending Orders Total:"+ currency +" "+ String.format(round_off_value, total_pending_amount));
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Deleted Orders Total:"+ currency +" "+ String.format(round_off_value, total_deleted_amount));
                yPos = yPos + line_spacing;
                // Cash in hand is printed as the fulfilled total alone. Free, pending, cancelled
                // and deleted amounts are not added to it.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"Total Cash In Hand:"+ currency +" "+ String.format(round_off_value, total_fullfilled_amount));
                if(field3 != null){
                    try{
                        if(!field3.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }catch (Exception r){

                    }
                }
                if(field4 != null){
                    try{
                        if(!field4.equals("null")){
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }catch (Exception r){

                    }
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                // The extra 50 pixels of white space below the last line form part of the height
                // handed to the print routines.
                yPos = yPos + 50;
                // 0 and any unlisted value send the image through printImage7, 1 sends ESC/POS
                // bitmap bytes through sendData, and 2 uses the iMin PrinterHelper service instead
                // of the stream.
                if (print_support == 0){
                    try {
                        fontStyleSelection.printImage7("Hello World", outputStream, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support == 1){
                    try {
                        fontStyleSelection.sendData(this.os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support == 2){
                    try {
                        // The printer service is initialised on every call before the image is
                        // printed.
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper mIminPrintUtils = PrinterHelper.getInstance();
                        // The bitmap is printed here and again through printBitmapWithAlign below,
                        // with a black block sent in between.
                        mIminPrintUtils.printBitmap(imageBitmap, null);
                        // The block width follows the printer's paper type: 384 dots for 58 mm
                        // paper and 576 dots otherwise.
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58? 384 : 576)), null);
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap,
                                0, new INeoPrinterCallback(){
                                    @Override
                                    public void onRunResult(boolean b) throws RemoteException {
                                    }
                                    @Override
                                    public void onReturnString(String s) throws RemoteException {
                                    }
                                    @Override
                                    public void onRaiseException(int i, String s) throws RemoteException {
                                    }
                                    @Override
                                    public void onPrintResult(int i, String s) throws RemoteException {
                                    }
                                });
                        // The paper is fed and then partially cut so the report can be torn off.
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        fontStyleSelection.printImage7("Hello World", this.os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This feed-and-cut runs only when there were orders. Together with the feed at
                // the end, a non-empty report gets both calls on the stream.
                fontStyleSelection.feedCutBluetooth(this.os);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try block, so it runs even when drawing or writing threw
        // earlier and even when there were no orders.
        fontStyleSelection.feedCutBluetoothNew(this.os);
        return 1;
    }

    /**
     * Renders the itemwise sales report (store header, item lines, totals and footer)
     * into a bitmap and prints it through the selected output path.
     * Nothing is printed when the report list is empty.
     */
    @Override
    public int printItemwiseReports(Context context, MposRepository mposRepository1, List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream, float fullfilled_total, String heading, int print_support) {
        mposRepository = mposRepository1;
        this.os = outputStream;
        // os and os1 both refer to the same stream, so each write through either one reaches the
        // same printer.
        os1 = outputStream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // The bitmap height is estimated before drawing: 50 px per item plus 1200 px for header
        // and footer. For example, 10 items give 1700 px. Item lines advance by line_spacing, and
        // long names take two lines, so a large line_spacing with many long names can push text
        // past this height.
        int final_size = 50*finalItemwiseReportList.size()+1200;
        int width = 400;
        Bitmap imageBitmap = Bitmap.createBitmap(width, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (canvas.getWidth()/2);

        int y = line_spacing;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        try {

            // ESC ! 3: select print mode
            byte[] printformat = new byte[] { 0x1B, 0x21, 3 };
            // The mode bytes are written twice, once through each reference to the same stream.
            outputStream.write(printformat);
            os1.write(printformat);

            // When the list is empty, nothing is drawn or sent as an image. Only the mode bytes
            // and the final feed and cut reach the stream.
            if (finalItemwiseReportList.size() == 0) {

            } else {
                new MyUtility();
                String shopName = SharedPref.read("store_name", "");
                String alt_name = SharedPref.read("alternative_outlet_name", "");

                String AddressLine1 = SharedPref.read("user_line_1", "");
                String AddressLine2 = SharedPref.read("store_phone", "");
                String AddressLine3 = SharedPref.read("stores_email", "");
                String AddressLine4= SharedPref.read("stores_website", "");

                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String notes = SharedPref.read("stores_note", "");
                // The stored round_off value is used as a format pattern for every amount. The
                // default "%.1f" turns 12.345 into "12.3".
                String round_off = SharedPref.read("round_off", "%.1f");

                try {
                    // A stored literal "null" string is treated the same as an empty value and
                    // skipped.
                    if (!shopName.isEmpty() && !shopName.equals("null")) {
                        // Names of up to 19 characters after trimming fit on one bold line. The
                        // length test trims, but the substrings do not, so a padded name of 19
                        // visible characters is still printed on one line.
                        if (shopName.trim().length() <= 19) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopName.toUpperCase());
                        } else {

                            y += line_spacing;
                            // A longer name is split into the first 19 characters and the whole
                            // remainder. The remainder is never split again, however long it is.
                            String shopNameStart = shopName.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopNameStart.toUpperCase());
                            String shopNameRest = shopName.substring(19);
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, shopNameRest.toUpperCase());

                        }
                    }
                } catch (Exception e) {

                }
                try {

                    if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                        if (alt_name.trim().length() <= 19) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, alt_name.toUpperCase());
                        } else {

                            y += line_spacing;
                            String altNameStart = alt_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, altNameStart.toUpperCase());
                            String altNameRest = alt_name.substring(19);
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, altNameRest.toUpperCase());

                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (!AddressLine1.isEmpty() && !AddressLine1.equals("null")) {
                        // Address lines shorter than 36 characters print on one line. Otherwise
                        // the first 36 characters go on one line and at most 36 more on a second
                        // line, and anything beyond 72 characters is dropped.
                        if (AddressLine1.length()<36){
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                        }else {
                            y += line_spacing;
                            String abc = AddressLine1.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, abc);
                            AddressLine1 = AddressLine1.substring(36,AddressLine1.length());

                            if (AddressLine1.length()>36){
                                // The nested length checks all lead to the same result: a
                                // remainder longer than 36 is cut to 36, and any other remainder
                                // prints as it is.
                                AddressLine1 = AddressLine1.substring(0,AddressLine1.length());
                                if (AddressLine1.length()>36){
                                    AddressLine1 = AddressLine1.substring(0,AddressLine1.length());
                                    if (AddressLine1.length()>36){

                                        y += line_spacing;
                                        AddressLine1 = AddressLine1.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);

                                    }else {
                                        y += line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                                    }
                                }else {
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);
                                }
                            }else {

                                y += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, AddressLine1);

                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Phone, email and website are skipped only when they equal "null". Their default
                // is an empty string, so an unset value still prints its label, such as "Contact
                // No : ".
                if (AddressLine2!=null){
                    try {
                        if (!AddressLine2.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Contact No : "+AddressLine2);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if (AddressLine3!=null){
                    try {
                        if (!AddressLine3.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Email : "+AddressLine3);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (AddressLine4!=null){
                    try {
                        if (!AddressLine4.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,"Website :"+AddressLine4);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Custom fields 1 and 2 and the notes go in the header, and fields 3 and 4 go
                // after the totals. An empty value still uses up one line of spacing.
                if (field1!=null){
                    try {
                        if (!field1.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field1);
                        }
                    }catch (Exception e){
                    }
                }
                if (field2!=null){
                    try {
                        if (!field2.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field2);
                        }
                    }catch (Exception e){
                    }
                }
                if (notes!=null){
                    try {
                        if (!notes.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,notes);
                        }
                    }catch (Exception e){
                    }
                }
                double total_tax_value = 0.0;

                // The formatted result is discarded, and total_tax_value is not used later.
                df2.format(total_tax_value);
                float total_fullfilled_amount = 0;
                float total_item_qty = 0;
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y,
                        heading);

                y+=line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,
                        "( For fulfilled and free orders only )");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "Name                                        Qty     Amount");

                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                // The totals are taken from every item as it is drawn, so they always match the
                // printed rows.
                for (tmpos_order_child tmpos_order_child:finalItemwiseReportList){
                    String name = tmpos_order_child.getTitle();
                    total_item_qty+=tmpos_order_child.getQuantity();
                    total_fullfilled_amount+=tmpos_order_child.getTotal();
                    // Names of up to 30 characters are trimmed and padded to 30, but the padding
                    // is trimmed off again before drawing. Column alignment therefore comes from
                    // the fixed x positions 270 (qty) and 310 (amount), not from the padding.
                    if (name.length()<=30){

                        String description = name.trim();
                        int leng = description.length();
                        for (int i = 0; i<30-leng;i++){
                            description = description+ " ";
                        }
                        y+= line_spacing;

                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,description.trim()+"");

                        canvasFormatting.textNormalFifteenLeft(paint,canvas, 270,y,bounds,String.valueOf(tmpos_order_child.getQuantity()).trim()+"");

                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y,bounds,
                                String.format(round_off, tmpos_order_child.getTotal()).trim()+"");

                    }else {
                        // A name longer than 30 characters prints its first 30 characters plus "-"
                        // on the row with qty and amount. The rest goes on the following line on
                        // its own, with no further wrapping.
                        String fullName = name;
                        name = name.substring(0,30);
                        String abc = name+"-";
                        y+= line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,abc.trim()+"");
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, 270,y,bounds,String.valueOf(tmpos_order_child.getQuantity()).trim()+"");
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y,bounds,
                                String.format(round_off, tmpos_order_child.getTotal()).trim()+"");
                        name = fullName.substring(30);
                        y+= line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas, y,bounds,name.trim()+"");

                    }

                }
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds,
                        "Total all item quantity:" + String.valueOf(total_item_qty));
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds,
                        "Total of all items:" + currency+ " "  +    String.format(round_off, total_fullfilled_amount));

                if (field3!=null){
                    try {
                        if (!field3.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field3);
                        }
                    }catch (Exception e){
                    }
                }
                if (field4!=null){
                    try {
                        if (!field4.equals("null")){
                            y+=line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,field4);
                        }
                    }catch (Exception e){
                    }
                }
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");
                y+=line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,x,y,"Powered By Acme POS (V.10.6.96)");
                y+=line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,
                        "------------------------------------------------");

                // The printed height is the last drawn baseline plus 80 px, so only the used part
                // of the bitmap is sent rather than the full allocated height.
                int print_data = y+80;
                // print_support: 1 = ESC bitmap, 2 = iMin printer service, otherwise image over the stream
                if (print_support == 0){
                    try {
                        // Any print_support value other than 1 or 2, including 0, sends the image
                        // through printImage7.
                        fontStyleSelection.printImage7("Hello World",outputStream,imageBitmap,print_data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support ==1){
                    try {
                        fontStyleSelection.sendData(outputStream, ESCUtil.printBitmap(imageBitmap, print_data,0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (print_support == 2){
                    try {
                        // The iMin path prints through the printer service rather than the
                        // OutputStream. Only the later feed and cut calls still go to the stream.
                        PrinterHelper.getInstance().initPrinterService(context);
                        PrinterHelper.getInstance().printBitmap(imageBitmap, null);

                        // A solid block is sent before the image. Its width follows the reported
                        // paper type: 58 gives 384, and any other value gives 576.
                        byte[] largeBlack = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType() == 58 ? 384 : 576);
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(largeBlack), null);

                        // The bitmap is printed a second time here with alignment 0, after the
                        // plain printBitmap call above. The callback ignores every result, so
                        // failures on this path are not reported back.
                        PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onRunResult(boolean isSuccess) throws RemoteException {

                            }

                            @Override
                            public void onReturnString(String value) throws RemoteException {

                            }

                            @Override
                            public void onRaiseException(int code, String msg) throws RemoteException {

                            }

                            @Override
                            public void onPrintResult(int code, String msg) throws RemoteException {

                            }
                        });
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        fontStyleSelection.printImage7("Hello World",outputStream,imageBitmap,print_data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                fontStyleSelection.feedCutBluetooth(outputStream);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // This feed and cut runs even when the list is empty or an exception was caught above. On
        // success it follows the feedCutBluetooth call, so the stream gets two feed and cut
        // sequences.
        fontStyleSelection.feedCutBluetoothNew(outputStream);
        // The method always returns 1, whatever was printed or failed.
        return 1;
    }

    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> ItemsList1, OutputStream printStream1, String action_alert, float action_input, int kot_reprint, String order_by, float Order_Subtotal1, float Order_Total1, float Order_Tax1, String Order_Discount1, int taxMethodFlag, String all_charge_string, int print_support) {
        Log.d("Inside", "writeAdvanceBillingPrint");
        mposRepository = mposRepository1;
        String taxRate = "";
        os = printStream1;
        os1 = printStream1;

        // currency may be null, in which case the text "null" appears in the amount lines.
        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Canvas canvas;
        String table_Name = "";
        String dining;
        String table_id = "";
        String name = "";
        String alt_name = "";
        String address = "";
        String user_id = "";
        String store_phone = "";
        String store_email = "";
        String store_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";
        String fssai = "";
        String store_note = "";
        String footer_note = "";
        String upi_id="";
        String show_upi="";
        String bol_lang="0";
        String currency_code="";
        int line_spacing=0;
        String round_off_value="";
        String round_off_value2;
         String show_order_id="";
         String qty_col="";
         String rate_col="";
         String total_col="";
         String item_seq="";

        dining = order_by;
        table_Name = SharedPref.read("table_name", null);
        table_id = SharedPref.read("table_id", null);
        name = SharedPref.read("store_name", null);
        alt_name = SharedPref.read("alternative_outlet_name", null);
        address = SharedPref.read("user_line_1", null);
        user_id = SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        fssai = SharedPref.read("field5", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        upi_id = SharedPref.read("upi_id", null);
        show_upi=SharedPref.read("show_upi","");
        bol_lang=SharedPref.read("both_lang","0");
        currency_code=SharedPref.read("currency_code",null);
        line_spacing=SharedPref.read("line_spacing",30);
        round_off_value=SharedPref.read("round_off","%.1f");
        round_off_value=SharedPref.read("round_off","%.1f");
        // Item rates use two decimals when the configured rounding has two or three, else one
        if (round_off_value.contains("3") || round_off_value.contains("2")){
            round_off_value2="%.2f";
        }else {
            round_off_value2="%.1f";
        }
        show_order_id=SharedPref.read("show_order_id","1");
        qty_col=SharedPref.read("qty_col","0");
        rate_col=SharedPref.read("rate_col","0");
        total_col=SharedPref.read("total_col","0");
        item_seq=SharedPref.read("item_seq","0");

        Rect bounds = new Rect();

        // The bitmap height is budgeted before any drawing. Each item gets 60 px, plus 2000 px
        // when the UPI QR code is shown and 1500 px otherwise. For example, 5 items without UPI
        // give 300 + 1500 = 1800 px.
        int size = ItemsList1.size();
        int final_size = 0;
        size = size * 60;
        try {
            if (show_upi.equals("1")){
                final_size = size + 2000;
            }else {
                final_size = size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int xPos;
        int yPos;
        // The canvas is 400 px wide. Every fixed x offset below (logo at 100, columns at
        // 200/240/310, QR at 100) is laid out against this width.
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);

        canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centred text is drawn at x = 200, the middle of the 400 px canvas. It relies on the
        // paint's CENTER alignment set just above.
        xPos = (canvas.getWidth() / 2);
        yPos = line_spacing;

        // With an empty item list nothing is drawn, printed, fed or cut, and the method still
        // returns 1.
        if (ItemsList1.size() != 0) {
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            try {
                if (logo_image.equals("1")) {
                    String path = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is scaled to 200×200 and drawn at x 100, which centres it on
                        // the 400 px canvas. The cursor then moves down 180 px.
                        Bitmap w = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(w, 100, yPos, null);
                        yPos=yPos+180;
                    }
                }
            } catch (Exception e) {

            }

            // Reprints are labelled "Customer Copy" at the top, and they leave out the payment
            // line further down.
            if (kot_reprint == 1) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos,
                        "Customer Copy");
            }


            try {
                String show_brand_name=SharedPref.read("show_brand_name","0");
                String brand_name  =SharedPref.read("brand_name","");
                if (show_brand_name.equalsIgnoreCase("1") && !brand_name.isEmpty() && !brand_name.equals("null")){
                    // Bold 25 px headings fit 19 characters per line. Longer text is split once,
                    // and everything after character 19 goes on a second line without further
                    // wrapping.
                    if (brand_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String brand_1 = brand_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        brand_name = brand_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (SharedPref.read("show_store_name",0)==1 && !name.isEmpty() && !name.equals("null")) {
                    if (name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String name_2 = name;
                        // name is overwritten with its first 19 characters. The UPI payee name and
                        // note built further down therefore use this shortened value, not the full
                        // store name.
                        name = name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                        yPos = yPos + line_spacing;
                        String name_1 = name_2.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {
                String show_brand_alternat_name=SharedPref.read("show_brand_alternate_name","0");

                if (show_brand_alternat_name.equalsIgnoreCase("1") && alt_name != null && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                    }else {
                        yPos = yPos + line_spacing;
                        String name_1 = alt_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                        yPos = yPos + line_spacing;
                        name_1 = alt_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name_1.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {

                if (!address.isEmpty()) {
                    if (!address.equals("null")) {
                        // The address wraps at 36 characters into at most two lines, and the
                        // second line is capped at 36. For example, an 80-character address prints
                        // characters 0–35 and 36–71, and the last 8 are not printed. The nested
                        // substring(0, length) calls keep the string unchanged, so only the
                        // innermost check decides.
                        if (address.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        }else {
                            yPos = yPos + line_spacing;
                            String address_L1 = address.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                            address_L1 = address.substring(36, address.length());
                            if (address_L1.length() > 36) {
                                address_L1 = address_L1.substring(0, address_L1.length());
                                if (address_L1.length() > 36) {
                                    address_L1 = address_L1.substring(0, address_L1.length());
                                    if (address_L1.length() > 36) {
                                        yPos = yPos + line_spacing;
                                        address_L1 = address_L1.substring(0, 36);
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                    }else {
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                    }
                                }else {
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                                }
                            }else {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address_L1);
                            }
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_note != null) {
                    if (!store_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null") && !field1.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null") && !field2.isEmpty()) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field3 != null) {
                    if (!field3.equals("null") && !field3.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null") && !field4.isEmpty()) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (fssai != null) {
                    if (!fssai.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (store_phone != null) {
                    if (!store_phone.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_email != null) {
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (store_website != null) {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + store_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

            // table_id must hold an integer string; a null or non-numeric value throws here,
            // outside any try block. The order row is looked up before the "0"/empty check, but it
            // is only dereferenced when that check passes.
            String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order bill5 = mposRepository.getBillNumberFromOrderId(billNumber);
            if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(bill5.getBill_number()));
                if (show_order_id.equalsIgnoreCase("1")){
                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + billNumber);
                }
            }

            //Table and User
            String TABLE_NAME_CREATE = "Table :";
            String USER = "User  :";

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            // Table names longer than 5 characters put table and user on separate lines. Shorter
            // names share one line.
            if (table_Name.length() > 5) {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, TABLE_NAME_CREATE + table_Name);
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, USER + user_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, TABLE_NAME_CREATE + table_Name + "       User :" + user_id);
            }

//Payment mode only for orignal receipt


            if (kot_reprint != 1) {
                // Payments are joined as "mode:currency amount" with commas between them, and the
                // trailing comma is dropped. With no payments the line still prints as "Pay Mode
                // :".
                List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                StringBuilder paymentModeBuilder = new StringBuilder();
                paymentModeBuilder.append("");
                for (tmpos_order_payment order_payment : PaymentList) {
                    String paymentMode = order_payment.getPayment_option();
                    float paymentAmount = order_payment.getAmount();
                    paymentModeBuilder.append(paymentMode)
                            .append(":")
                            .append(currency)
                            .append(" ")
                            .append(String.format(round_off_value, paymentAmount))
                            .append(",");
                }
                if (paymentModeBuilder.length() > 0) {
                    paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                }
                String paymentModes = paymentModeBuilder.toString();
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode :" + paymentModes);
            }
//Item Header

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            yPos = yPos + line_spacing;

            String qty="Qty",rate="Rate",total="Total";

            // The header labels are the same whether or not the column flags are set.
            if (qty_col.equalsIgnoreCase("1")){
                qty="Qty";
            }
            if (rate_col.equalsIgnoreCase("1")){
                rate="Rate";
            }
            if (total_col.equalsIgnoreCase("1")){
                total="Total";
            }

            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                               "+qty+"      "+rate+"    "+total+" ");

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


//Items and Charges
            int count = 1;
            String KEY = "";
            int disc = 0;
            int disc_type = 0;
            String disc_name = "";
            String disc_print = "";
            float float_quantity = 0;
            Iterator ItemsList = ItemsList1.iterator();
            Iterator ItemsList2 = ItemsList1.iterator();
            int item_tax_method = 0;
            int item_tax_is_dividable = 0;
            float item_tax_per = 0;
            int tax_discount_method = 0;
            float total_items_qty=0;
            String item_tax_name="";
            double Item_total = 0.0;
            double Item_tax = 0.0;
            df2.format(Item_tax);
            List<String> discount_list = new ArrayList<>();

            // Tax settings of the bill are taken from the first item
            tmpos_kot_items firstItem = (tmpos_kot_items) ItemsList2.next();
            item_tax_method = firstItem.getItem_tax_method();
            item_tax_is_dividable = firstItem.getItem_is_devidable();
            item_tax_per = firstItem.getItem_tax_per();
            tax_discount_method = firstItem.getTax_discount_method();
            item_tax_name = firstItem.getItem_tax_name();


            while (ItemsList.hasNext()) {
                KEY = String.valueOf(count);
                tmpos_kot_items itemVModel = (tmpos_kot_items) ItemsList.next();
                disc = itemVModel.getDisc_available();
                disc_type = itemVModel.getDiscount_type();
                disc_name = itemVModel.getDiscount_name();
                double Item_discount_rate = itemVModel.getDiscounted_price();
                double disc_rate = itemVModel.getDiscount_rate();
                tmpos_orderchild_charges itemChargesVModel = itemVModel.getTmpos_orderchild_charges();
                float_quantity = itemVModel.getQuantity();
                Item_total = Item_total + (itemVModel.getItem_price() * float_quantity);
                Item_tax = Item_tax + (itemVModel.getQuantity() * itemVModel.getItem_tax_value());

                total_items_qty = total_items_qty + itemVModel.getQuantity();

                String item_name = "";
                if (item_seq.equalsIgnoreCase("1")){
                    item_name=itemVModel.getItem_name();
                }else {
                    item_name = KEY + "." + itemVModel.getItem_name();
                }

                if (item_name.length() <= 19) {
                    item_name = item_name.trim();
                    int lengthDiff = 19 - item_name.length();
                    for (int i = 0; i < lengthDiff; i++) {
                        item_name = item_name + " ";
                    }

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    // Item rows use fixed columns: name from the left edge, quantity at x 200,
                    // rate at 240 and line total at 310. The name column fits 19 characters.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,200, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        // When the item has a discount, the rate column shows the sale price. The
                        // line total next to it is always item price × quantity.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, (String.format(round_off_value2, itemVModel.getSale_price())));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value2,(itemVModel.getItem_price() * itemVModel.getQuantity())));

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }


                    if (itemChargesVModel != null) {
                        yPos = yPos + line_spacing;
                        String charge = itemChargesVModel.getCharge_title();
                        double preyrice = itemChargesVModel.getCharge_amount();
                        // The charge is printed per line as its amount times the item quantity.
                        // For example, a charge of 5.0 on quantity 2 prints "Title-10.0".
                        charge = charge + "-" + itemVModel.getQuantity() * preyrice;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charge.trim());
                    }

                } else {
                    String item_name_1 = item_name;
                    String item_name_1_1 = item_name;
                    item_name_1 = item_name.substring(0, 19);
                    String item_id = item_name_1 + "-";
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 200, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 240, yPos, bounds, String.format(round_off_value2,itemVModel.getItem_price()));
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 310, yPos, bounds, String.format(round_off_value2,(itemVModel.getItem_price() * itemVModel.getQuantity())));
                    // Names of 20 or more characters continue on extra lines. Characters 19–57 go
                    // on the second line when the name is at least 58 long. A third line holds 58
                    // to the end when the length is 58–78. For 90 or more, 58–89 and 90 to the end
                    // get a line each. Lengths 79–89 get no third line. Names of 20–57 characters
                    // put everything after 19 on a single second line. For example, a
                    // 100-character name prints as 19 / 39 / 32 / 10 characters.
                    if (item_name_1_1.length() >= 58) {
                        item_name_1 = item_name.substring(19, 58);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());

                        if (item_name_1_1.length()<=78){
                            item_name_1 = item_name_1_1.substring(58);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                        }else if(item_name_1_1.length()>=90){
                            item_name_1 = item_name_1_1.substring(58, 90);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                            item_name_1 = item_name_1_1.substring(90);
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                        }

                    } else {
                        item_name_1 = item_name.substring(19);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name_1.trim());
                    }


                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }


                    if (itemChargesVModel != null) {
                        yPos = yPos + line_spacing;
                        String charge = itemChargesVModel.getCharge_title();
                        double preyrice = itemChargesVModel.getCharge_amount();
                        charge = charge + "-" + itemVModel.getQuantity() * preyrice;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, charge.trim());
                    }
                }


                count = count + 1;
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
            yPos = yPos + line_spacing;


            String total_qty="Total Qty";
            if (bol_lang.equalsIgnoreCase("1")){
                total_qty=total_qty+":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else {
                total_qty=total_qty+":"+total_items_qty;
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, taxRate+total_qty);


            tmpos_order order_details = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            yPos = yPos + line_spacing;
            // Total Amount is the order subtotal plus item-level charges, taken from the stored
            // order rather than the running Item_total summed in the loop.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value,(order_details.getOrder_subtotal() + order_details.getItem_level_total_charges())));

                    if (order_details.getDiscount() != null && Float.parseFloat(order_details.getDiscount()) != 0) {
                        if (order_details.getCouponDiscounttotal() != 0) {
                            // The stored discount includes the coupon amount, and the coupon gets
                            // its own line below, so it is subtracted here. For example, a
                            // discount of 50 with a coupon of 20 prints "Discount: 30" and then
                            // "Coupon Discount: 20". When the two cancel out, no discount line is
                            // drawn.
                            float actual_only_discount = Float.parseFloat(order_details.getDiscount()) - order_details.getCouponDiscounttotal();
                            if (actual_only_discount != 0) {
                                yPos = yPos + line_spacing;
                                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Discount:" + currency + " " + String.format(round_off_value,actual_only_discount));
                            }
                        } else {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Discount:" + currency + " " + String.format(round_off_value,Float.parseFloat(order_details.getDiscount())));
                        }

                    }

            try {
                if (order_details.getCouponDiscounttotal()!=0) {
                    // This line advances a fixed 30 px instead of line_spacing.
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off_value,order_details.getCouponDiscounttotal()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }



                if (!all_charge_string.isEmpty()) {
                    all_charge_string = all_charge_string.trim();
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // The split limit equals the string length, which is never smaller than the
                    // number of pieces, so every charge is kept. The trailing comma is removed
                    // first so the split does not yield an empty last entry.
                    String[] twoStringArray = all_charge_string.split(",", all_charge_string.length());
                    for (int i = 0; i < twoStringArray.length; i++) {
                        String all_cha = twoStringArray[i];
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, all_cha);
                    }
                }

                // A dividable tax is printed as two equal halves, with both the rate and the
                // amount halved. For example, 18% on a tax total of 36.0 prints CGST(9.0%) 18.0
                // and SGST(9.0%) 18.0.
                if (item_tax_is_dividable == 1) {
                    yPos = yPos + line_spacing;
                    float item_tax_per1 = item_tax_per / 2;
                    try {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "CGST(" + item_tax_per1 + "%):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes() / 2));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "SGST(" + item_tax_per1 + "%):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes() / 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (item_tax_is_dividable != 1) {

                    // Tax method 1 is labelled inclusive and every other value exclusive. No tax
                    // line is printed when the first item's rate is 0.
                    if (item_tax_method == 1) {
                        if (item_tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes()));
                        }
                    } else {
                        if (item_tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value,order_details.getOrder_level_total_taxes()));
                        }
                    }
                }

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas,bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value,order_details.getOrder_total()));

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            try {

                // The customer block is skipped for an empty name and for the default "Pos User".
                // A null name throws and is caught, so the block is skipped as well.
                if (!order_details.getCust_name().equals("")) {

                    if (!(order_details.getCust_name().equalsIgnoreCase("Pos User"))) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + order_details.getCust_name());
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Phone  : " + order_details.getPhone());
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String Notes = "You are paying to " + name.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The UPI amount is the stored order total, and the payee name is the possibly
                    // shortened store name.
                    String UPIString = qrCode.getUPIString(upi_id, name, "123", Notes, String.valueOf(order_details.getOrder_total()), currency_code);
                    QRCodeModel qrCodeObject = qrCode.genrateQRCode(UPIString);
                    yPos = yPos + line_spacing;
                    canvas.drawBitmap(qrCodeObject.getQrcodebitmap(), 100, yPos, null);
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                    yPos = yPos + line_spacing;
                    Log.d("canh", String.valueOf("786"));
                    // The cursor moves an extra 350 px so text after the QR code is drawn below
                    // the QR bitmap instead of over it.
                    yPos = yPos + 120 + 230;
                }else {
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                Log.d("canh", String.valueOf(canvas.getHeight()));
                yPos = yPos + 50;
            }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }


            try {
                if (footer_note != null) {
                    if (!footer_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, footer_note);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                    }
                }

                // print_support selects the output path. 1 sends an ESC bitmap command over os,
                // and 2 hands the bitmap to the iMin printer helper, which does not use os. 0 and
                // any other value use printImage7. yPos is passed as the height in use, so the
                // unused white area at the bottom of the oversized bitmap is not sent.
                if (print_support==0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap,yPos,0));
                }else if (print_support==2){
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);
                }else {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Feed and cut only run when items were printed, and they run even when printing threw and
        // was caught.
        fontStyleSelection.feedCutBluetoothNew(os);


        }
        // The result is always 1, whatever was printed or caught.
        return 1;
    }


    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository,
                                                       ArrayList<tmpos_kot_items> kot_items_list,
                                                       OutputStream outputStream,
                                                       String discount_type, float discount_rate, int flag,
                                                       String action_string,
                                                       float Order_subtotal, float Order_grandtotal,
                                                       float Order_Tax, String Order_Discount, int tax_discount_method,
                                                       String all_charge_string, int print_support) {
        // Both output stream fields point to the same stream passed in by the caller. This method
        // writes to it but does not close it.
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // Each printed field is read from preferences. Fields stored as the text "null" are
        // treated as absent, just like a real null.
        currency =  SharedPref.read("currency", null);
        String print_status_string = action_string;
        String logo_image = SharedPref.read("logo_image", null);


        String table_Name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String name1 = SharedPref.read("store_name",null);
        String alt_name1 = SharedPref.read("alternative_outlet_name","");
        String address1 = SharedPref.read("user_line_1",null);
        String user_id = SharedPref.read("username", null);
        String   store_phone = SharedPref.read("store_phone",null);
        String  store_email = SharedPref.read("stores_email",null);
        String  store_website = SharedPref.read("stores_website",null);


        String  field1 = SharedPref.read("field1",null);
        String  field2 = SharedPref.read("field2",null);
        String  field3 = SharedPref.read("field3",null);
        String  field4 = SharedPref.read("field4",null);

        String store_note = SharedPref.read("stores_note",null);
        String footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi","");
        String currency_code = SharedPref.read("currency_code",null);
        String bol_lang = SharedPref.read("both_lang","0");
        String round_off_value = SharedPref.read("round_off","%.1f");
        SharedPref.read("round_off","%.1f");
        String show_order_id = SharedPref.read("show_order_id","1");
        SharedPref.read("qty_col","0");
        SharedPref.read("rate_col","0");
        SharedPref.read("total_col","0");
        String item_seq = SharedPref.read("item_seq","0");

        // Item lines use a fixed format; the totals keep the configured one
        String item_amount_format;
        // A configured format holding a 2 or 3 (such as "%.2f" or "%.3f") gives item lines two
        // decimals. Any other format gives them one, so item rows never show three decimals, while
        // totals keep the configured precision.
        if(round_off_value.contains("3") || round_off_value.contains("2"))
        {
            item_amount_format = "%.2f";
        }else {
            item_amount_format = "%.1f";
        }


        String APPEND_FOR_TWO_COL = "------------------------------------------------";
        Rect bounds = new Rect();

        // The bitmap height comes from the item count: 60 pixels per item plus a fixed allowance
        // for header and totals. For example, 5 items give 300 + 1500 = 1800 pixels, or 300 + 2000
        // = 2300 when the UPI QR block is enabled.
        int kotzize = kot_items_list.size();
        kotzize = kotzize*60;
        int final_size=0;

        try {
            // The extra 500 pixels leave room for the QR bitmap and its caption, which push the
            // cursor down by 350 plus one line spacing.
            if(show_upi.equals("1"))
            {
                final_size = kotzize + 2000;
            }else {
                final_size = kotzize + 1500;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        Bitmap mainBitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mainBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        else
            mainBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // The configured line spacing is added to the vertical cursor before each printed line, so
        // every row height on the receipt follows this one setting.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(mainBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        // The horizontal centre of the 400 pixel canvas is the x position for all centred text.
        int xPos = canvas.getWidth() / 2;

        // The vertical cursor starts at 30 and only ever grows. Anything drawn past the bitmap
        // height is clipped off the bitmap.
        int cintyPos = 30;


        if (kot_items_list.size() != 0) {

            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();


            //--------------- DRAWING ITEMN STARTED HERE-----------

            try {

                // A null logo flag throws here, and the catch quietly skips the logo. When a logo
                // is present it is scaled to 200 by 200 and centred at x = 100, and the cursor
                // moves down 180.
                if(logo_image.equals("1")) {

                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        Bitmap myBitmap;
                        myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);


                        canvas.drawBitmap(resized, 100, cintyPos, null);
                        cintyPos += 180;
                    }
                }

            } catch (Exception e) {

            }
        // Flag 1 adds the "Customer Copy" heading to this print.
        if(flag==1)
        {
            cintyPos = cintyPos +line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,cintyPos,"Customer Copy");

        }

        // Brand name

        try {

            String  show_brand_name =  SharedPref.read("show_brand_name","0");
            String brand_name = SharedPref.read("brand_name","");

            if(show_brand_name.equalsIgnoreCase("1"))
            {

                if(brand_name.isEmpty())
                {

                }else {
                    if(brand_name.equals("null"))
                    {

                    }else {
                        // Names are split into two lines at 19 characters to fit the bold size 25
                        // font on the 58 mm width. Any part past the second line is still printed
                        // on that second line.
                        if (brand_name.trim().length() <= 19) {
                            cintyPos = cintyPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, brand_name.toUpperCase());
                        } else {
                            cintyPos = cintyPos + line_spacing;
                            String tempName = brand_name.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                            cintyPos = cintyPos + line_spacing;
                            brand_name = brand_name.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, brand_name.toUpperCase());
                        }
                    }
                }

            }
        }catch (Exception e)
        {

        }





            try {
                // The store name is printed only when the numeric preference is exactly 1. A null
                // name throws, and the catch skips the name.
                if(SharedPref.read("show_store_name", 0) ==1)
                {

                    if (!name1.isEmpty() && ! name1.equals("null")) {
                        if (name1.trim().length() <= 19) {
                            cintyPos = cintyPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, name1.toUpperCase());
                        } else {
                            cintyPos = cintyPos + line_spacing;
                            String tempName = name1;
                            name1 = name1.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, name1.toUpperCase());
                            cintyPos = cintyPos + line_spacing;
                            tempName = tempName.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


/*
    BRAND NAME ALTERNATIVE
 */


        try {

            String  show_brand_alternat_name =  SharedPref.read("show_brand_alternate_name","0");

            if(show_brand_alternat_name.equalsIgnoreCase("1"))
            {

                if(alt_name1.isEmpty())
                {

                }else {
                    if(alt_name1.equals("null"))
                    {

                    }else {
                        if (alt_name1.trim().length() <= 19) {
                            cintyPos = cintyPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, alt_name1.toUpperCase());
                        } else {
                            cintyPos = cintyPos + line_spacing;
                            String tempName = alt_name1.substring(0, 19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, tempName.toUpperCase());
                            cintyPos = cintyPos + line_spacing;
                            alt_name1 = alt_name1.substring(19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, cintyPos, alt_name1.toUpperCase());
                        }
                    }
                }

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


            try{
                if (!address1.isEmpty() && !address1.equals("null")) {

                    // Addresses wrap at 36 characters in the smaller font. At most two lines are
                    // printed, and the second is cut to 36 characters.
                    if (address1.length() < 36) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address1);
                    }
                    else
                    {
                        cintyPos = cintyPos + line_spacing;
                        String address_templ =  address1.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                        address_templ = address1.substring(36, address1.length());

                        if (address_templ.length() > 36)
                        {

                            address_templ = address_templ.substring(0, address_templ.length());
                            if (address_templ.length() > 36)
                            {
                                address_templ = address_templ.substring(0, address_templ.length());
                                if (address_templ.length() > 36)
                                {
                                    cintyPos = cintyPos + line_spacing;
                                    address_templ = address_templ.substring(0, 36);
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                                }
                                else {
                                    cintyPos = cintyPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                                }

                            }
                            else {
                                cintyPos = cintyPos + line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                            }
                        }
                        else {

                            cintyPos = cintyPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, address_templ);
                        }

                    }
                }
            }
             catch (Exception e)
            {
               e.printStackTrace();
            }



            try {
                if(store_note!=null) {
                    if (!store_note.equals("null")) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, store_note);
                    }
                }
            }catch (Exception e)
            {

            }

            try {
                if (!store_phone.isEmpty() && !store_phone.equals("null")) {
                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos,"Contact No : "+ store_phone);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                if(store_email!=null) {
                    if (!store_email.equals("null")) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Email : " + store_email);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {

                if(store_website!=null) {
                    if (!store_website.equals("null")) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Website : " + store_website);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        try {

            if(field1!=null) {
                if (!field1.equals("null") && !field1.isEmpty()) {
                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field1);
                }
            }
        }catch (Exception e)
        {

        }

            try {
                if (field2 != null) {
                    if(!field2.equals("null") && !field2.isEmpty()) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field2);
                    }
                }
            }catch (Exception e)
            {

            }

            try {
                if (field3 != null) {
                    if(!field3.equals("null") && !field3.isEmpty()) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field3);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                if (field4 != null) {
                    if(!field4.equals("null") && !field4.isEmpty()) {
                        cintyPos = cintyPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, field4);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }




            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, cintyPos,  print_status_string );


        // The bill number lookup uses the table id from preferences. parseInt throws on a missing
        // or non-numeric id, and that exception is not caught here.
        String kotId = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
        tmpos_order tmpos_order2 = mposRepository.getBillNumberFromOrderId(kotId);

        // The bill and order id lines are printed only when a real order exists. "0" or an empty
        // id means nothing has been saved for this table yet.
        if (!kotId.equals("0") && !kotId.isEmpty()) {

            cintyPos = cintyPos+ line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, cintyPos, "Bill No : " + tmpos_order2.getBill_number());
            if(show_order_id.equalsIgnoreCase("1"))
            {
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, cintyPos, "Order Id : " + kotId);
            }
        }



            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);
            // Table names longer than 5 characters put table and user on separate lines. Shorter
            // ones share one line with fixed spacing.
            if(table_Name.length() > 5 )
            {
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Table :" + table_Name );
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "User  :" + user_id );
            }

            else
            {
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds,  "Table :" + table_Name +"       User :" + user_id );


            }



            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            cintyPos = cintyPos + line_spacing;
            String columnString = "Item                               Qty      Rate    Total ";

            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,columnString);
            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                           \u063a\u0631\u0636");
            }

            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            Iterator<tmpos_kot_items> vModelIterator = kot_items_list.iterator();

            Iterator<tmpos_kot_items> vCSGSTIterator = kot_items_list.iterator();
            double total1 = 0;
            double total_tax_loop_var = 0.0d;
            double total_tax_value = 0.0d;
            df2.format(total_tax_value);
            int count = 1;

            // Tax settings are taken from the first item
            tmpos_kot_items vCSGSTModel = vCSGSTIterator.next();
            int item_tax_method = vCSGSTModel.getItem_tax_method();
            int is_dividable = vCSGSTModel.getItem_is_devidable();
            float tax_per = vCSGSTModel.getItem_tax_per();
            vCSGSTModel.getTax_discount_method();
            vCSGSTModel.getItem_tax_name();

            float total_items_qty = 0 ;

            while (vModelIterator.hasNext()) {

                String count_string = String.valueOf(count);
                tmpos_kot_items itemVModel1 = vModelIterator.next();

                float quantity = itemVModel1.getQuantity();
                double qtytotal = itemVModel1.getItem_price() * quantity;
                // Item tax is accumulated per unit times quantity, but the printed tax lines use
                // the Order_Tax passed in, not this running total.
                double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();


                        // The summed quantity is printed later as "Total Qty", using the float's
                        // default text (for example 3.5 or 4.0).
                        total_items_qty = total_items_qty + itemVModel1.getQuantity();

                int disc = itemVModel1.getDisc_available();
                int disc_type = itemVModel1.getDiscount_type();
                itemVModel1.getDiscount_name();
                itemVModel1.getDiscounted_price();
                double disc_rate = itemVModel1.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();

                total1 = total1 + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                total_tax_loop_var = total_tax_value;

                df2.format(total_tax_loop_var);

                String tableRowString = "";

                if (item_seq.equalsIgnoreCase("1")) {
                    tableRowString = itemVModel1.getItem_name();

                } else {

                    tableRowString = count_string + "." + itemVModel1.getItem_name();
                }


                // Item names wrap at 19 characters so the name column stays left of the quantity
                // column at x = 200. Rate is drawn at x = 240 and the line total at x = 310.
                if (tableRowString.length() <= 19) {

                    // The padding built here is removed again by trim() when the line is drawn, so
                    // the name's width does not move the other columns.
                    int spacescount = 19 - (tableRowString.trim().length());
                    String spacesString = tableRowString.trim();
                    String a = " ";
                    for (int i = 0; i < spacescount; i++) {
                        a = " ";
                        spacesString = spacesString + a;
                    }

                    cintyPos = cintyPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,spacesString.trim());
                    // The quantity is formatted with up to two decimals and no trailing zeros: 2.0
                    // prints as "2" and 1.255 as roughly "1.25".
                    canvasFormatting.textBoldTwentyLeft(paint, canvas,200, cintyPos, bounds, String.valueOf(df2.format(itemVModel1.getQuantity())));
                    if(disc == 1)
                    {
                        // discount available: show the sale price
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getSale_price()));
                    }else {
                        //without discount
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()));
                    }
                       // The line total always uses the item price, not the sale price, so
                       // discounted rows still show the undiscounted amount in the Total column.
                       canvasFormatting.textBoldTwentyLeft(paint, canvas, 310, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()*itemVModel1.getQuantity()));

                    //if discount is available for this item

                    if(disc==1)
                    {
                        // Discount type 1 is shown as a percentage. Any other type is shown as a
                        // plain amount. Both lines appear only when the rate is above zero.
                        if(disc_type ==1)
                        {

                            if(disc_rate>0)
                            {
                                cintyPos = cintyPos+line_spacing;
                                String discstring = "Discount::("+disc_rate+"%)";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,discstring.trim());
                            }

                        }else
                        {
                            if(disc_rate>0) {
                                cintyPos = cintyPos + line_spacing;
                                String discstring = "Discount::(" + disc_rate + ")";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, discstring.trim());
                            }
                        }
                    }

                    // item charges

                    if(tmpos_orderchild_charges != null)
                    {
                        cintyPos= cintyPos + line_spacing;

                        // The charge shown is the per-unit charge multiplied by the quantity,
                        // printed with Java's default double text, for example "Packing-10.0".
                        String tite_value = tmpos_orderchild_charges.getCharge_title()+"-"+tmpos_orderchild_charges.getCharge_amount()*itemVModel1.getQuantity();

                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tite_value.trim());
                    }

                } else {

                    String tempdata = tableRowString;

                    String tempdata1 = tableRowString;
                    String tempdata2 = tableRowString;
                    tempdata = tempdata.substring(0, 19);

                    cintyPos = cintyPos+ line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata.trim());
                    // In this branch the quantity is printed as the raw float, so 2 prints as
                    // "2.0", unlike the short-name branch above.
                    canvasFormatting.textBoldTwentyLeft(paint, canvas,200, cintyPos, bounds, String.valueOf(itemVModel1.getQuantity()));
                    if(disc == 1)
                    {
                        //if the discount is available than show discounted price
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getSale_price()));
                    }else {
                        //without discount
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, 240, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()));
                    }
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, 310, cintyPos, bounds, String.format(item_amount_format,itemVModel1.getItem_price()*itemVModel1.getQuantity()));


                    // A long name is cut into pieces of 19, 39, then 32 characters (indexes 19–58
                    // and 58–90), with the rest on one more line. For example, a 100-character
                    // name prints 0–19, 19–58, 58–90 and 90–100.
                    if(tempdata1.length() >= 58)
                    {
                        cintyPos = cintyPos+line_spacing;
                       tempdata1= tempdata1.substring(19, 58);
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata1.trim());

                        //agar 2 line me ni aya to

                        if(tempdata2.length() <= 78)
                        {
                            cintyPos = cintyPos+line_spacing;

                            tempdata2= tempdata2.substring(58);
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata2.trim());
                        }
                        else {


                            // Names of 79 to 89 characters match neither branch, so only their
                            // first 58 characters are printed.
                            if(tempdata2.length() >= 90)
                            {
                                cintyPos = cintyPos+line_spacing;

                                tempdata2= tempdata2.substring(58,90);
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata2.trim());

                                //fir agar 3 line me bhi na ae to

                                    cintyPos = cintyPos+line_spacing;

                                    String tempdata3 = tableRowString;
                                    tempdata3= tempdata3.substring(90);
                                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata3.trim());

                            }
                        }



                    }else {

                            // Names of 20 to 57 characters put everything after the first 19
                            // characters on one second line.
                            cintyPos = cintyPos+line_spacing;
                            tempdata1= tempdata1.substring(19);
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tempdata1.trim());

                    }

                    //if discount is available for this item

                    if(disc==1)
                    {
                        if(disc_type ==1)
                        {

                            if(disc_rate>0)
                            {
                                cintyPos = cintyPos+line_spacing;
                                String discstring = "Discount::("+disc_rate+"%)";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,discstring.trim());
                            }

                        }else
                        {
                            if(disc_rate>0) {
                                cintyPos = cintyPos + line_spacing;
                                String discstring = "Discount::(" + disc_rate + ")";
                                canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, discstring.trim());
                            }
                        }
                    }

                    if(tmpos_orderchild_charges != null)
                    {

                        cintyPos= cintyPos + line_spacing;

                        String tite= tmpos_orderchild_charges.getCharge_title();
                        double chage_amount = tmpos_orderchild_charges.getCharge_amount();
                        double value = (chage_amount)*(itemVModel1.getQuantity());

                        String tite_value = tite+"-"+value;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,tite_value.trim());
                    }

                }





                count++;

            }

            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);

            cintyPos = cintyPos + line_spacing;
            String total_qty = "Total Qty";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                total_qty = total_qty+ ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 "+total_items_qty;
            }else {
                total_qty = total_qty +":"+ total_items_qty;
            }


            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, ""+total_qty);


            cintyPos = cintyPos + line_spacing;

            String total_amount = "Total Amount";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                total_amount = total_amount+ ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            }else {
                total_amount = total_amount +":";
            }

            // Totals use the configured round-off format, for example "%.1f" turns 123.456 into
            // "123.5".
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, total_amount+ currency+" "+String.format(round_off_value,Order_subtotal));


            if(!all_charge_string.isEmpty())
            {
                String[] twoStringArray = null;
                all_charge_string = all_charge_string.trim();


                // One trailing comma is removed so splitting does not produce an empty last charge
                // line. For example, "Service:10,Delivery:20," becomes two lines.
                if (all_charge_string.endsWith(","))
                {
                    all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                }


                // The split limit equals the string length, which is never lower than the number
                // of pieces, so every comma-separated charge becomes its own line.
                twoStringArray = all_charge_string.split(",",all_charge_string.length());

                for(int i=0; i<twoStringArray.length; i++)
                {
                    String additional_charges = twoStringArray[i];
                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, additional_charges);
                }

            }



            // Dividable tax is printed as equal central and state halves. For example, a 5% rate
            // on tax of 10.00 prints CGST(2.5%) 5.00 and SGST(2.5%) 5.00.
            if(is_dividable ==1)
            {

                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "CGST("+(tax_per/2)+"%):"+currency+" "+String.format(round_off_value,Order_Tax/2));
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "SGST("+(tax_per/2)+"%):"+currency+" "+String.format(round_off_value,Order_Tax/2));

            }else {

                // Without the split, a non-zero tax prints the Order_Tax amount once, on the
                // inclusive or the exclusive line by the first item's tax method. A zero tax
                // prints neither.
                if(Order_Tax!=0)
                {
                    cintyPos = cintyPos + line_spacing;
                    if(item_tax_method==1) {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "Total Tax(inc):"+currency+" "+String.format(round_off_value,Order_Tax));
                    } else {
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, "Total Tax(exc):"+currency+" "+String.format(round_off_value,Order_Tax));
                    }
                }
            }


            cintyPos = cintyPos + line_spacing;

            String grand_total = "Grand Total";

            if(bol_lang.equalsIgnoreCase("1"))
            {
                // i am using arabic lang
                grand_total = grand_total+ ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            }else {
                grand_total = grand_total +":";
            }

            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds,cintyPos, grand_total+ currency+" "+String.format(round_off_value,Order_grandtotal));

            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);


        try{
            // The table id is read again with an empty default, so a missing id makes parseInt
            // throw, and the customer block is skipped by the catch.
            table_id = SharedPref.read("table_id", "");
            tmpos_kot tmpos_kot = mposRepository.getKotCust( 1, Integer.parseInt(table_id));
            if(tmpos_kot!=null)
            {

                // The default "Pos User" customer is left off the receipt. Only a named customer
                // gets name and phone lines.
                if(!tmpos_kot.getCustomer_name().equalsIgnoreCase("Pos User") ) {
                       cintyPos = cintyPos + line_spacing;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Customer :" + tmpos_kot.getCustomer_name());
                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, cintyPos, bounds, "Phone : " + tmpos_kot.getCustomer_mobile());

                }
            }


        }catch (Exception e)
        {
            e.printStackTrace();
        }


            cintyPos = cintyPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds,APPEND_FOR_TWO_COL);

        try {
            if (show_upi.equals("1")) {
                cintyPos = cintyPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos, "Scan & pay through any UPI App");

                String upi_store_name = name1.toLowerCase();
                String upi_note = "You are paying to " + upi_store_name;

                // The transaction id in the UPI string is a fixed value for every receipt.
                final String transaction_id = String.valueOf(123);

                QRCode qr = new QRCode();
                // The payable amount in the QR is the grand total's default float text, for
                // example 250.0, not the round-off formatted value.
                String upi_string = qr.getUPIString(upi_id, name1, transaction_id, upi_note, String.valueOf(Order_grandtotal), currency_code);
                QRCodeModel qrCodeModel = qr.genrateQRCode(upi_string);
                // The QR bitmap is drawn at x = 100 from the current cursor, and the cursor then
                // moves down 350 pixels to clear it.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, cintyPos, null);

                cintyPos = cintyPos + 350;


                /////////// footer and connection status  ////////////////


                if (print_support == 0) {
                    try {

                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1)
                {
                    try {
                        {
                            // Only the rows up to the cursor are converted, so the unused white
                            // space at the bottom of the bitmap is not sent.
                            byte[] bitmapdata = ESCUtil.printBitmap(mainBitmap, cintyPos, 0);
                            fontStyleSelection.sendData(os, bitmapdata);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2)// iMin printer
                {
                    try {

                        PrinterHelper.getInstance().printBitmap(mainBitmap,null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } else {
                // Without a QR code, 50 pixels of margin are added before the image is sent.
                cintyPos = cintyPos + 50;
                if (print_support == 0) {

                    try {

                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 1)
                {
                    try {
                        {
                            byte[] bitmapdata = ESCUtil.printBitmap(mainBitmap, cintyPos, 0);
                            fontStyleSelection.sendData(os, bitmapdata);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (print_support == 2)// iMin printer
                {
                    try {

                        PrinterHelper.getInstance().printBitmap(mainBitmap,null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        fontStyleSelection.printImage7("Hello World", os, mainBitmap, cintyPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        try {
            if(footer_note!=null) {
                if (!footer_note.equals("null")) {

                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos, footer_note);

                    cintyPos = cintyPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, cintyPos, bounds, APPEND_FOR_TWO_COL);
                }
            }
        }catch (Exception e)
        {

        }

        cintyPos = cintyPos + line_spacing;
        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, cintyPos,"Powered By Tillcraft (V.10.6.96)");

            //--------------- DRAWING ITEMN ENDS HERE-----------



        fontStyleSelection.feedCutBluetoothNew(os);

    }
        // The method always returns 1, even when printing failed or an empty item list drew
        // nothing.
        return 1;
}

    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream os, int print_support) {
        // The repository and both stream fields hold the caller's objects for later use by this
        // instance. They are not copied.
        this.mposRepository = mposRepository;
        this.os = os;
        os1 = os;
        // If no currency is stored, this is null.
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();

        // The bitmap height grows with the item count. With 4 items it is 500 + 50*4 = 700 px, on
        // a fixed width of 400 px. Each line advances yPos by line_spacing, which defaults to 30.
        int final_size = 500+(50*size);

        int final_qr_size = 50;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is anchored at half the canvas width, which is 200 px.
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        // With no items, none of the header or body is drawn, but the blank bitmap is still sent
        // to the printer below.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0)
        {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos,"Online KOT");
            String store_name=SharedPref.read("store_name",null);

            try{
                // A missing store name or a failed read only skips this line. Drawing of the rest
                // continues.
                int show_store_name=SharedPref.read("show_store_name",0);
                if(show_store_name==1){
                    yPos=yPos+line_spacing;
                    //bold 25
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos,store_name);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }




            yPos=yPos+line_spacing;
            //normal 20
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


                yPos=yPos+line_spacing;
                //normal 20
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Customer  :"+onlineOrderModel.getJsonData().getCustomer().getName());

            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Order Id  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Platform  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());


            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item Name                                             Qty");
            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            int i = 1;
            for(Item itemModel:onlineOrderModel.getJsonData().getOrder().getItems()){

                String item_name=String.valueOf(i);
                StringBuilder optionstoAdd = null;
                try {
                    optionstoAdd = new StringBuilder();
                    for (OptionsToAdd addonItemModel : itemModel.getOptionsToAdd()) {
                        optionstoAdd.append(addonItemModel.getTitle()).append(",");
                    }
                    // An empty or null option list throws here or in the loop above; the catch
                    // leaves the builder empty, so the checks below treat it as "no options".
                    optionstoAdd.deleteCharAt(optionstoAdd.length() - 1);
                    optionstoAdd.append(")");
                }
                catch (Exception e){
                    e.printStackTrace();
                }


                StringBuilder optionstoRemove = null;
                try {
                    optionstoRemove = new StringBuilder();
                    for (OptionsToRemove removeOptionModel : itemModel.getOptionsToRemove()) {
                        optionstoRemove.append(removeOptionModel.getTitle()).append(",");
                    }
                    // Same rule as for added options: an empty or null remove list leaves this
                    // builder empty rather than null.
                    optionstoRemove.deleteCharAt(optionstoRemove.length() - 1);
                    optionstoRemove.append(")");
                }
                catch (Exception e){
                    e.printStackTrace();
                }


                item_name=item_name+"."+itemModel.getTitle();


                // Each option list already ends with ")", so only the opening tag is added here.
                // For example, "1.Tea(ADD-Sugar,Milk)" or "2.Tea(ADD-Sugar)(REMOVE-Ice)".
                if((optionstoAdd!=null && optionstoAdd.length()!=0 )&&(optionstoRemove==null || optionstoRemove.length()==0))
                {
                    item_name=item_name+"(ADD-"+optionstoAdd;
                }

                else if((optionstoAdd==null || optionstoAdd.length()==0) && (optionstoRemove!=null && optionstoRemove.length()!=0))
                {
                    item_name=item_name+"(REMOVE-"+optionstoRemove;
                }
                else if((optionstoAdd!=null && optionstoAdd.length()!=0) && (optionstoRemove!=null && optionstoRemove.length()!=0))
                {
                    item_name=item_name+"(ADD-"+optionstoAdd+"(REMOVE-"+optionstoRemove;
                }



                // Thirty-five characters is the text budget left of the quantity column, which is
                // drawn at x=330 on the same row.
                if(item_name.length()<=35){

                    // The padding below is trimmed off again before drawing, so the quantity
                    // position comes only from the fixed x=330.
                    item_name=item_name.trim();
                    int right_space=35-item_name.length();
                    for(int j=0;j<right_space;j++){
                        item_name=item_name+" ";
                    }

                    yPos=yPos+line_spacing;
                    //normal 20
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,330, yPos, bounds, String.valueOf(itemModel.getQuantity()).trim());
                }
                else{
                    // A longer name takes two rows. The first row holds characters 0–34 and the
                    // quantity.
                    String item_name1 = item_name;
                    item_name=item_name.substring(0,35);
                    // The second row starts at index 32, so its first three characters repeat the
                    // end of the first row.
                    item_name1=item_name1.substring(32);
                    yPos=yPos+line_spacing;
                    //normal 20
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,330, yPos, bounds, String.valueOf(itemModel.getQuantity()).trim());
                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name1.trim());
                }

                i++;

            }



            //bold 20
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // Instructions are drawn in rows of 50 characters at size 18.
            if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions()!=null) {

            try{
            String instructions = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
            // The length check uses the trimmed text, but the untrimmed text is drawn.
            if(instructions.trim().length()<=50)
            {
                //normal 18  [ Max Char 50]
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
            }

            else{


                String instructions1 = instructions;
                String instructions2 = instructions;

                yPos=yPos+line_spacing;
                String instruction1=instructions.substring(0,50);
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction1);


                if(instructions1.length()<=100)
                {
                    yPos=yPos+line_spacing;
                    String instruction2=instructions1.substring(50,instructions1.length());
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction2);
                }

                if(instructions2.length()>100)
                {
                    yPos=yPos+line_spacing;
                    String instruction3=instructions2.substring(100);
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction3);
                }

                yPos=yPos+line_spacing;
                //bold 20
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            }

            // This extra 50 px is added only when instructions are present and no exception
            // occurred before this point.
            yPos=yPos+final_qr_size;
        }
            catch (Exception e){
            e.printStackTrace();
            }
        }


            // This tail space goes into the height passed to the printer, so a printer is given
            // the used height rather than the full bitmap height.
            yPos += 50;
            try {

                // print_support chooses the output path. 0 and any unknown value use printImage7.
                // 1 sends ESC/POS raster bytes. 2 uses the iMin service.
                if (print_support == 0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                } else if (print_support == 1) {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                } else if (print_support == 2) {
                    // iMin printer
                    byte centerFlag;
                    // A value of 0 is passed as the alignment flag to printBitmapWithAlign.
                    centerFlag = 0;



                    // The service is initialised before every use on this path, and the bitmap is
                    // printed once here and again with alignment below.
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    int printerType = PrinterHelper.getInstance().getPrinterPaperType();

                    int printWidth;
                    // A 58 mm paper type maps to 384 dots. Every other paper type is treated as
                    // 576 dots.
                    if (printerType == 58) {
                        printWidth = 384;
                    } else {
                        printWidth = 576;
                    }
                    byte[] finalData = BytesUtils.initBlackBlock(printWidth);
                    finalData = BytesUtils.printBitmap(finalData);
                    PrinterHelper.getInstance().sendRAWData(finalData, null);

                    // All callbacks are empty, so print results and errors from the iMin service
                    // are not reported to the caller.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, centerFlag, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean b) throws RemoteException {

                        }

                        @Override
                        public void onReturnString(String s) throws RemoteException {

                        }

                        @Override
                        public void onRaiseException(int i, String s) throws RemoteException {

                        }

                        @Override
                        public void onPrintResult(int i, String s) throws RemoteException {

                        }
                    });
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                } else {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }

                // The feed-and-cut bytes go to the stream for every print_support value, including
                // the iMin path, which already cuts through PrinterHelper.
                fontStyleSelection.feedCutBluetoothNew(os);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 1 is returned in every case, including an empty order or a failed write.
        return 1;
    }

    @Override
    public int printOnlineBill(Context context,MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream printStream, int print_support) {
        this.mposRepository=mposRepository;
        os=printStream;
        this.os1=printStream;
        currency=SharedPref.read("currency",null);
        SharedPref.read("logo_image",null);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        String name=SharedPref.read("store_name",null);
        String alt_name=SharedPref.read("alternative_outlet_name","");
        String address=SharedPref.read("user_line_1",null);
        String phone=SharedPref.read("store_phone",null);
        String email=SharedPref.read("stores_email",null);
        String website=SharedPref.read("stores_website",null);
        String gst_number=SharedPref.read("field1","");
        String pan_number=SharedPref.read("field2","");
        String fssai_number=SharedPref.read("field3","");
        String horecaNumber=SharedPref.read("field4","");
        String notes=SharedPref.read("stores_note",null);
        String footer_note=SharedPref.read("stores_footer_note",null);
        String upi_id=SharedPref.read("upi_id",null);
        String show_upi=SharedPref.read("show_upi",null);

        String currency_code=SharedPref.read("currency_code",null);
        int line_spacing= SharedPref.read("line_spacing",30);
        String round_off_value=SharedPref.read("round_off", "%.1f");
        Rect bounds = new Rect();
        int size=onlineOrderModel.getJsonData().getOrder().getItems().size();
        int final_size=0;
        // Each item is budgeted 50 px of height. With 4 items this gives 200, so the bitmap is
        // 1800 px tall with the UPI QR code shown and 1300 px without it.
        int calcualte_size_product=50*size;


        // The extra 500 px when show_upi is "1" leaves room for the QR code, which advances yPos
        // by 300. A null setting, the text "null" or any other value all get the 1600 base.
        if(show_upi!=null)
        {
            try
            {
                if(!show_upi.equals("null"))
                {
                    if(show_upi.equals("1"))
                    {
                        final_size=2100+calcualte_size_product;
                    }
                    else
                    {
                        final_size=1600+calcualte_size_product;
                    }
                }
                else
                {
                    final_size=1600+calcualte_size_product;
                }
            }
            catch (Exception e)
            {
                // If this catch is ever reached, final_size stays 0, and createBitmap below throws
                // for a zero height.
                e.printStackTrace();
            }

        }
        else
        {
            final_size=1600+calcualte_size_product;
        }

        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        // Drawing starts one line_spacing down, and every row adds line_spacing before it is
        // drawn, so the first row lands at twice line_spacing.
        int yPos = line_spacing;

        // An order with no items prints nothing and still returns 1.
        if( onlineOrderModel.getJsonData().getOrder().getItems().size()!=0)
        {
            MyUtility utility=new MyUtility();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();

        
            try
            {
                // A null store_name makes isEmpty throw. The catch below then skips the header
                // row, and the UPI branch later calls name.toLowerCase as well.
                if(!name.isEmpty())
                {
                    if(!name.equals("null"))
                    {
                        int store_length=name.trim().length();
                        // The store name wraps after 19 characters. Its second part is printed in
                        // full with no further wrapping, so a 45-character name gives a
                        // 26-character second row.
                        if(store_length<=19)
                        {
                            yPos=yPos+line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                        }
                        else
                        {
                            String head_office=name;
                            yPos=yPos+line_spacing;
                            // name is cut to its first 19 characters here, so the UPI payee name
                            // and note later use this truncated value.
                            name=name.substring(0,19);
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,name.toUpperCase());
                            yPos=yPos+line_spacing;
                            head_office=head_office.substring(19);
                            head_office=head_office.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,head_office);

                        }

                    }
                }

            }
            catch (Exception e)
            {

                e.printStackTrace();
            }



            try
            {
                if(!alt_name.isEmpty())
                {
                    if(!alt_name.equals("null"))
                    {
                        int store_length=alt_name.trim().length();
                        if(store_length<=19)
                        {
                            yPos=yPos+line_spacing;
                            alt_name=alt_name.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name);
                        }
                        else
                        {
                            String head_office=alt_name;
                            yPos=yPos+line_spacing;
                            alt_name=alt_name.substring(0,19);
                            alt_name=alt_name.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,alt_name);
                            yPos=yPos+line_spacing;
                            head_office=head_office.substring(19);
                            head_office=head_office.toUpperCase();
                            canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,xPos,yPos,head_office);

                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



            try
            {
                yPos=yPos+line_spacing;
                String orderType=onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType();
                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,orderType);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(address!=null)
                {
                    if(!address.equals("null"))
                    {
                        int address_length=address.length();
                        // The address is split into rows of 36 characters. adr_Three and adr_four
                        // copy the whole remainder, so at most two address rows are ever drawn:
                        // the first 36 characters, then either all of the rest or only its next
                        // 36.
                        if(address_length<36)
                        {
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,address);
                        }
                        else
                        {
                            yPos=yPos+line_spacing;
                            String adr_One=address.substring(0,36);
                            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_One);
                            String adr_Two=address.substring(36,address.length());

                            if(adr_Two.length()>36)
                            {
                                String adr_Three=adr_Two.substring(0,adr_Two.length());
                                if(adr_Three.length()>36)
                                {
                                    String adr_four=adr_Three.substring(0,adr_Three.length());
                                    if(adr_four.length()>36)
                                    {
                                        yPos=yPos+line_spacing;
                                        String adr_five=adr_Three.substring(0,36);
                                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_five);
                                    }
                                    else
                                    {
                                        yPos=yPos+line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_four);
                                    }
                                }
                                else
                                {
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_Three);
                                }
                            }
                            else
                            {
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,adr_Two);
                            }
                        }

                    }

                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(phone!=null)
                {
                    if(!phone.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Contact No : "+ phone);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(email!=null)
                {
                    if(!email.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Email : "+ email);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                if(website!=null)
                {
                    if(!website.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,"Website : "+ website);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            try
            {
                if(gst_number!=null)
                {
                    if(!gst_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,gst_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(pan_number!=null)
                {
                    if(!pan_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,pan_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



            try
            {
                // field3 is read with a default of "", so an unset value is skipped here by
                // isEmpty rather than by a null check.
                if(!fssai_number.isEmpty())
                {
                    if(!fssai_number.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,fssai_number);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(horecaNumber!=null)
                {
                    if(!horecaNumber.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,horecaNumber);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            try
            {
                if(notes!=null)
                {
                    if(!notes.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,notes);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,xPos,yPos,utility.getDatabaseFormatedDate()+", "+utility.getTime());
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Bill No  : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos=yPos+line_spacing;
            // The column header and rule lines are drawn at the left. The quantity, rate and total
            // columns below are placed at fixed x positions 210, 250 and 320 px.
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"Item                               Qty      Rate    Total ");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");

            int count=1;
            for(Item itemVModel:onlineOrderModel.getJsonData().getOrder().getItems())
            {
                String KEY1=String.valueOf(count);
                String products=KEY1+"."+itemVModel.getTitle();
                Log.d("dylen",String.valueOf(products.length()));
                boolean have_options=false;
                // The count prefix is part of the 19-character limit. For item 3, "3." leaves 17
                // characters for the title on the first row.
                if(products.length()<=19)
                {
                    List<OptionsToAdd>addOnsModelList1=itemVModel.getOptionsToAdd();
                    if(addOnsModelList1.size()>0)
                    {
                        have_options=true;
                    }
                    products=products.trim();
                    int length=products.length();
                    // The padding brings the name to 19 characters, but every draw below trims it
                    // again, so the padding does not affect the output.
                    int balance = 19 - length;
                    for(int i=0;i<balance;i++)
                    {
                        products=products+" ";
                    }
                    yPos=yPos+line_spacing;
                    if(have_options)
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            // Each option redraws rate and total at the same x positions on the
                            // same row, so only the last option's values stay visible. The rate is
                            // the item price plus that option's price. For example, 100 + 20 at
                            // quantity 2 shows a rate of 120 and a total of 240.
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                double price=itemVModel.getPrice();
                                price=price+addOnsModel.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,price));
                                double total=itemVModel.getQuantity()*price;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total));

                            }
                        }

                        if(addOnsModelList.size()>0)
                        {
                            // All option titles are drawn on one row at the same position, so they
                            // overlap each other instead of stacking.
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                            }
                        }

                    }
                    else
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        double price=itemVModel.getPrice();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                String.format(round_off_value,price));
                        double total=itemVModel.getPrice()*itemVModel.getQuantity();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                String.format(round_off_value,total));




                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                                // The quantity shown for an option is the number of options on the
                                // item, not the item quantity. Two options priced 10 each
                                // therefore each show quantity 2 and total 20.
                                int ingrediant_qty=addOnsModelList.size();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(ingrediant_qty));

                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,addOnsModel.getPrice()));
                                double total1=addOnsModel.getPrice()*ingrediant_qty;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total1));

                            }
                        }
                    }

                }
                else
                {
                    List<OptionsToAdd>addOnsModelList1=itemVModel.getOptionsToAdd();
                    if(addOnsModelList1.size()>0)
                    {
                        have_options=true;
                    }

                    String head_one=products;
                    String head_two=products;
                    String one=products;
                    // For long names, the first 19 characters go on the first row and the rest go
                    // on following rows.
                    products= products.substring(0,19);
                    yPos=yPos+line_spacing;
                    if(have_options)
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,String.valueOf(itemVModel.getQuantity()));

                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                double price=itemVModel.getPrice();
                                price=price+addOnsModel.getPrice();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,price));
                                double total=itemVModel.getQuantity()*price;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total));

                            }
                        }


                        // Names of 20 to 57 characters print all of their remainder on one second
                        // row. Names of 58 or more print characters 19 to 57, then up to 78 the
                        // rest. From 90 on they print 58 to 89 and then the rest. Lengths 79 to 89
                        // drop everything after character 57.
                        if(one.length()>=58)
                        {
                            head_one=head_one.substring(19,58);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());

                            if(one.length()<=78)
                            {
                                head_two=head_two.substring(58);
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_two.trim());
                            }
                            else
                            {
                                if(one.length()>=90)
                                {
                                    head_two=head_two.substring(58,90);
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_two.trim());
                                    one = one.substring(90);
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, one.trim());
                                }
                            }

                        }
                        else
                        {

                            head_one=head_one.substring(19);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());
                        }

                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                            }
                        }
                    }
                    else
                    {
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,products.trim());

                        canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,
                                String.valueOf(itemVModel.getQuantity()));

                        double price=itemVModel.getPrice();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                String.format(round_off_value,price));

                        double total=itemVModel.getPrice()*itemVModel.getQuantity();
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                String.format(round_off_value,total));


                        if(one.length()>=58)
                        {
                            String head_ones=head_one.substring(19,58);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_ones.trim());

                            if(one.length()<=78)
                            {
                                String head_twos=head_two.substring(58);
                                yPos=yPos+line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_twos.trim());
                            }
                            else
                            {
                                if(one.length()>=90)
                                {
                                    String head_twos=head_two.substring(58,90);
                                    yPos=yPos+line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_twos.trim());
                                    // head_twos is reused to hold the remainder after character
                                    // 90.
                                    head_twos = one.substring(90);
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, head_twos.trim());
                                }
                            }

                        }
                        else
                        {
                            head_one=head_one.substring(19);
                            yPos=yPos+line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,head_one.trim());
                        }


                        List<OptionsToAdd>addOnsModelList=itemVModel.getOptionsToAdd();
                        if(addOnsModelList.size()>0)
                        {
                            yPos=yPos+line_spacing;
                            for(OptionsToAdd addOnsModel:addOnsModelList)
                            {
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,addOnsModel.getTitle());
                                int ingrediantsQty1=addOnsModelList.size();
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,210,yPos,bounds,
                                        String.valueOf(ingrediantsQty1));

                                canvasFormatting.textNormalTwentyLeft(paint,canvas,250,yPos,bounds,
                                        String.format(round_off_value,addOnsModel.getPrice()));

                                double total2=addOnsModel.getPrice()*ingrediantsQty1;
                                canvasFormatting.textNormalTwentyLeft(paint,canvas,320,yPos,bounds,
                                        String.format(round_off_value,total2));

                            }
                        }
                    }

                }
                count++;
            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            // The subtotal and total are parsed again with Double.valueOf and formatted with the
            // round_off pattern, which defaults to "%.1f". For example, "249.95" prints with one
            // decimal place.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint,canvas,bounds,yPos,"Total Value:"+currency+" "+String.format(round_off_value,Double.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal())));

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint,canvas,bounds,yPos,"Grand Total:"+currency+" "+String.format(round_off_value,Double.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            try
            {
                // A missing customer or name throws, and the catch skips the whole customer block.
                if(! onlineOrderModel.getJsonData().getCustomer().getName().equals(""))
                {

                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Customer :"+onlineOrderModel.getJsonData().getCustomer().getName());
                    yPos=yPos+line_spacing;
                    // The Phone row prints the merchant reference id, the same value as the Bill
                    // No.
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,yPos,bounds,"Phone    : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                    yPos=yPos+line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            if(footer_note!=null)
            {
                try
                {
                    if(!footer_note.equals("null"))
                    {
                        yPos=yPos+line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos, footer_note);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            yPos=yPos+line_spacing;
            // This footer text is fixed, with its version string included as written.
            canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos, "Powered By Receiptly (V.10.6.96)");
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,bounds,"------------------------------------------------");
            if(show_upi!=null)
            {
                try
                {
                    if(show_upi.equals("1"))
                    {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                        // name can be null or truncated at this point, and a null value throws
                        // into the catch that returns 1.
                        String note = "You are paying to " + name.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The UPI payload uses the order total converted with String.valueOf, not
                        // the rounded value shown on the receipt.
                        String upi_string = qrCode.getUPIString(upi_id, name, "123", note, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        // The QR code is drawn at x = 100, and yPos then advances by 300 to clear
                        // it. The QR code must fit inside the 500 px added above.
                        canvas.drawBitmap(bitmap, 100, yPos, null);
                        yPos = yPos + 300;
                        // print_support selects the output path: 0 and unknown values use
                        // printImage7 on the stream, 1 sends ESC/POS bitmap bytes, and 2 uses the
                        // iMin PrinterHelper service. yPos is passed so that only the used height
                        // is sent.
                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (print_support == 1) {
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));

                        }
                        else if (print_support == 2) {
                            // The service is initialised on every print before any bitmap is sent.
                            PrinterHelper.getInstance().initPrinterService(context);
                            PrinterHelper mIminPrintUtils = PrinterHelper.getInstance();
                            Bitmap bmp = imageBitmap;
                            mIminPrintUtils.printBitmap(bmp,null);
                            // The black block width follows the reported paper type: 384 dots for
                            // 58 mm paper, otherwise 576.
                            if(PrinterHelper.getInstance().getPrinterPaperType() == 58){
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(384)),null);
                            }else {
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(576)),null);
                            }

                            // The callbacks are empty, so print results and errors from this path
                            // are never reported back, and the method still returns 1.
                            PrinterHelper.getInstance().printBitmapWithAlign(bmp, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {

                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {

                                }
                            });

                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }
                        else
                        {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        // Without a QR code, 50 px are added below the last row as a bottom
                        // margin.
                        yPos = yPos + 50;
                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (print_support == 1) {
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));

                        }
                        else if (print_support == 2) {
                            PrinterHelper.getInstance().initPrinterService(context);
                            Bitmap bmp = imageBitmap;
                            PrinterHelper.getInstance().printBitmap(bmp,null);
                            if(PrinterHelper.getInstance().getPrinterPaperType() == 58){
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(384)),null);
                            }else {
                                PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(576)),null);
                            }

                            PrinterHelper.getInstance().printBitmapWithAlign(bmp, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {

                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {

                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {

                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {

                                }
                            });

                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();
                        }
                        else
                        {
                            try {
                                fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // a failed print skips the paper feed and cut
                    return 1;
                }

            }
            else
            {
                // A null show_upi has no PrinterHelper branch, so print_support 2 falls through to
                // printImage7.
                yPos = yPos + 50;
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                } else if (print_support == 1) {
                    try {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }

                }
                else
                {
                    try {
                        fontStyleSelection.printImage7("Hello World", os,imageBitmap,yPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                }
            }

            // The feed and cut on the stream run after every path, including path 2. A failure
            // here is only logged.
            try {
                fontStyleSelection.feedCutBluetoothNew(os);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // 1 is returned on success, on failure and for an empty order alike, so callers cannot use
        // it to tell these cases apart.
        return 1;
    }
    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data dataList, OutputStream mark, String tag, int print_support) {
        // Read on every call so a changed currency setting takes effect; it is not used in this
        // ticket.
        currency=SharedPref.read("currency",null);
        this.mposRepository = mposRepository;
        // os and os1 both refer to the same stream passed in.
        this.os = mark;
        this.os1 = mark;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String text = "Hello World";
        Rect bounds = new Rect();
        int size=dataList.getTmpos_order_child().size();
        // Calculate the dynamic height for the bitmap
        int text_single_height = 50;
        // Base height of the ticket without item rows
        int base_height = 700;
        // Every item adds 50 pixels to a 700-pixel base; e.g. 4 items give a bitmap 900 pixels
        // tall. Option rows, note rows and wrapped names are not counted, so a long ticket can run
        // past the bottom edge and be clipped.
        int final_size= base_height+(size*text_single_height);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        // The bitmap is 400 pixels wide; text is centred at x=200 and the quantity column sits at
        // x=330.
        Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);


        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int display_x = canvas.getWidth() / 2;
        int display_y = 0 + line_spacing;
        // With no items nothing is drawn or printed, and the method still returns 1.
        if (dataList.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();
            String storeName = SharedPref.read("store_name", null);
            myUtility.getOrderId();
            if (dataList.getBilling_type() == 8) {
                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, display_x, display_y,  "Digital order KOT"  );


            } else {
                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, display_x, display_y,  (tag + " order KOT")  );
            }

            try {
                if(SharedPref.read("show_store_name",0)==1){
                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, display_x, display_y, storeName);}
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // A null delivery type throws and is swallowed, so no type row is drawn; "dinein"
                // is hidden because the table or room row covers it.
                boolean showDeliveryType = !dataList.getDelivery_type().equals("dinein");
                if (showDeliveryType) {
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, display_x, display_y, dataList.getDelivery_type());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The text "null" counts as absent, and a table number takes priority over a room
                // number.
                if (dataList.getTable_no() != null && !dataList.getTable_no().equalsIgnoreCase("null")) {
                    display_y += line_spacing;
                    String table_room_name = "DINE-IN TABLE-" + dataList.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,table_room_name);
                } else {

                    if(dataList.getRoom_no()!=null && !dataList.getRoom_no().equalsIgnoreCase("null")){
                        display_y += line_spacing;
                        String table_room_name = "DINE-IN ROOM NO-" + dataList.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,table_room_name);

                    }

                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            display_y += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,dataList.getOrderDateTime());


            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");


            // For billing type 107 the external order id is added as well. It needs
            // getExtra_details() to be non-null, and this is not caught here.
            if (dataList.getBilling_type() == 107) {

                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,display_x,display_y,"Order Id : " + dataList.getOrder_id());

                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,display_x,display_y," Ex-Oid:" + dataList.getExtra_details().getExternal_order_id());

            } else {
                display_y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,"Order Id  :" + dataList.getOrder_id());

            }

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"Item Name                                             Qty");

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

            int index = 1;
            for (DigitalOrderItem d : dataList.getTmpos_order_child()) {
                String KEY1 = String.valueOf(index);
                StringBuilder strAddon = null;
                StringBuilder strRemoveIngredient = null;
                boolean isAddon = false;
                boolean isRemoveIngredient = false;
                String disName = KEY1 + "." + d.getTitle();

                // isAddon and isRemoveIngredient are always false here, so this branch keeps
                // disName unchanged, and the null builders are never dereferenced.
                if (!isAddon || strAddon.length() == 0) {
                    if (isRemoveIngredient && strRemoveIngredient.length() != 0) {
                        disName = disName + "(REMOVE-" + strRemoveIngredient;
                    }
                } else {

                    if (!isRemoveIngredient || strRemoveIngredient.length() == 0) {
                        disName = disName + "(ADD-" + strAddon;
                    } else {
                        disName = disName + "(ADD-" + strAddon + "(REMOVE-" + strRemoveIngredient;
                    }

                }
                // Names of up to 35 characters go on one row with the quantity at x=330; longer
                // names wrap onto a second row below it.
                int lengthOfString = 35;
                // The padding loop adds spaces that the trim in the draw call removes again, so
                // only the trimmed name is printed.
                if (disName.length() <= lengthOfString) {
                    disName = disName.trim();
                    int lengthgiven = lengthOfString - disName.length();
                    for (int i = 0; i < lengthgiven; i++)
                        disName = disName + " ";

                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,disName.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,display_y,bounds,String.valueOf(d.getQuantity()).trim());

                    if (d.getOrder_child_options().size() > 0) {
                        for (Order_child_option orderChildOption : d.getOrder_child_options()) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,orderChildOption.getQty().intValue() + "x"+orderChildOption.getTitle());                        }
                    }
                    // Item notes are skipped for billing type 4. An empty note or the text "null"
                    // is also skipped, and a null note throws out of this method.
                    if (dataList.getBilling_type() != 4) {
                        if (!d.getItem_note().isEmpty() && !d.getItem_note().equalsIgnoreCase("null")) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"(Note:" + d.getItem_note() + ")");                         }
                    }

                } else {
                    String KEY2 = disName;
                    disName=disName.substring(0,lengthOfString);
                    // The tail is taken from index 32 while the first line keeps 35 characters, so
                    // characters 32 to 34 print on both lines; e.g. a 40-character name gives 35
                    // on the first line and 8 on the second.
                    String restOfDisplayName=KEY2.substring(32);
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,disName.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,display_y,bounds,String.valueOf(d.getQuantity()).trim());
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,restOfDisplayName.trim());


                    if (d.getOrder_child_options().size() > 0) {
                        for (Order_child_option orderChildOption : d.getOrder_child_options()) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,orderChildOption.getQty().intValue() + "x"+orderChildOption.getTitle());
                        }
                    }
                    if (dataList.getBilling_type() != 4) {
                        if (!d.getItem_note().isEmpty() && !d.getItem_note().equalsIgnoreCase("null")) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"(Note:" + d.getItem_note() + ")");
                        }
                    }
                }


                index++;
            }
            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");


            // A null instruction string throws inside this block and is swallowed, so no note row
            // or separator is drawn.
            try {
                // Instructions of up to 50 characters print on one "Note:" row. Longer text prints
                // the first 50, then characters 50 to the end if the total is at most 100, or from
                // 100 onward if it is longer. For example, 120 characters print 0 to 49 and 100 to
                // 119, and characters 50 to 99 are skipped.
                if (dataList.getInstructions().trim().length() <= 50) {


                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"Note: " + dataList.getInstructions());

                } else {
                    String remarks = dataList.getInstructions();
                    String copyString = remarks;
                    String line1 = remarks;

                    display_y += line_spacing;
                    String firstLine = remarks.substring(0, 50);

                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,firstLine);

                    if (copyString.length() <= 100) {
                        copyString = copyString.substring(50, copyString.length());
                        display_y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,copyString);

                    }
                    if (line1.length() > 100) {
                        line1 = line1.substring(100);
                        display_y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,line1);

                    }
                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

                }
            } catch (Exception e) {

            }

            // The row is reserved before the try, so if there is no payment entry a blank row
            // stays in its place.
            display_y += line_spacing;
            try {
                // Only the first payment entry is printed; a missing list or entry is ignored.
                canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Payment Mode :" + dataList.getTmpos_order_payment().get(0).getPayment_option());
            }
            catch (Exception e){}
            try {
                // Customer details print only when the name is non-empty. A null name throws and
                // skips the whole block, and a null phone prints as "null".
                if (!dataList.getCust_name().equals("")) {
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Customer :" + dataList.getCust_name());

                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Phone    : " + dataList.getPhone());

                    // Only one address line is shown, and line 2 is used only when line 1 is null.
                    if (dataList.getLine_1() != null) {
                        display_y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Address    : " + dataList.getLine_1());
                    } else if (dataList.getLine_2() != null) {
                        display_y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Address    : " + dataList.getLine_2());
                    }

                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

                }
            }
            catch (Exception e){

            }

            try {
                // display_y is the height actually drawn plus a 50-pixel margin; it is passed to
                // the print paths in place of the bitmap height, so rows below it are not sent.
                display_y += 50;
                // print_support chooses the output: 0 or any unknown value uses printImage7, 1
                // sends ESC/POS bitmap bytes, and 2 uses the iMin PrinterHelper service.
                if (print_support==0)
                    fontStyleSelection.printImage7(text, mark, bitmap, display_y);
                else if (print_support == 1){
                    byte[] datas = ESCUtil.printBitmap(bitmap,display_y,0);
                    fontStyleSelection.sendData(mark,datas);
                    }else if (print_support == 2){
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(bitmap, (INeoPrinterCallback)null);
                    // The black block is 384 dots wide on 58mm paper and 576 otherwise. The bitmap
                    // is printed both before and after the block.
                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType()== 58?384:576)), (INeoPrinterCallback)null);
                    PrinterHelper.getInstance().printBitmapWithAlign(bitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean isSuccess) throws RemoteException {
                        }
                        @Override
                        public void onReturnString(String value) throws RemoteException {
                        }
                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }
                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }
                    });
                    // The iMin path feeds and cuts itself. It then still goes on to the Bluetooth
                    // feed and cut on mark below.
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                    }
                    else
                    fontStyleSelection.printImage7(text, mark, bitmap, display_y);
                // This runs for every print_support value, including 2.
                fontStyleSelection.feedCutBluetoothNew(mark);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    @Override
    public int printDigitalBill(Context context, MposRepository mposRepository, data billingDetailModel, OutputStream printstream, String filename, int print_support) {
        this.mposRepository = mposRepository;
        this.os = printstream;
        this.os1 = printstream;


        this.currency = SharedPref.read("currency", null);

        SharedPref.read("logo_image", null);// store logo...

        int height;
        String upi_string = "1";
        int tax_method_flag = 1;  // 1 prints the tax as inclusive, otherwise as exclusive
        int is_dividable = 0;
        float tax_percent = 0.0F;
        int yPos;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = SharedPref.read("store_name", null);// store name
        String alter_name = SharedPref.read("alternative_outlet_name", "");// store AltName...
        String store_address = SharedPref.read("user_line_1", null);// user_line_1 store address
        String store_mobile = SharedPref.read("store_phone", null);// strore phone
        String store_email = SharedPref.read("stores_email", null);// store email
        String store_website = SharedPref.read("stores_website", null);// store website
        String store_field1 = SharedPref.read("field1", null);// store field1
        String store_field2 = SharedPref.read("field2", null);// store field2
        String store_field3 = SharedPref.read("field3", null);// store field3
        String store_field4 = SharedPref.read("field4", null);// store field4
        String store_fssai = SharedPref.read("field5", null);// store fssai
        String store_note = SharedPref.read("stores_note", null);// store Note...
        String store_footer_note = SharedPref.read("stores_footer_note", null);// store footer Note...
        String store_upi = SharedPref.read("upi_id", null);//strore upi to print ..
        String show_upi = SharedPref.read("show_upi", "");//strore upi to print ..
        String currency_code = SharedPref.read("currency_code", null);//currency_code
        int line_spaceing = SharedPref.read("line_spacing", 30);//line spaceing

        // round off start here ...
        String deciamal_format = "%.1f";
        // deciamal_format only sets the precision of each item's rate and line total. Any stored
        // round_off pattern containing a 2 or a 3 switches it to two decimals, otherwise it stays
        // at one. Totals, taxes and the grand total use the stored pattern itself.
        String deciamal_format2 = SharedPref.read("round_off", "%.1f");
        SharedPref.read("round_off", "%.1f");
        if (deciamal_format2.contains("3") || deciamal_format2.contains("2")) {
            deciamal_format = "%.2f";

        }
        // round off end here ....
        Rect bounds = new Rect();
        int bitmap_size = billingDetailModel.getTmpos_order_child().size();
        int imageSize = (bitmap_size * 50);


        // The bitmap height is fixed before drawing starts: 50 pixels per order line plus 2100
        // when the UPI block may be drawn, or 1600 otherwise. With 4 items and UPI shown that is
        // 200 + 2100 = 2300 rows. Nothing is clipped or resized later, so rows drawn past this
        // height are lost.
        if (show_upi.equals(upi_string)) {
            height = imageSize + 2100;
        } else {
            height = imageSize + 1600;
        }
        // The 400-pixel width matches the fixed columns used for items (quantity at 210, rate at
        // 250, total at 320) and the 100-pixel left edge of the QR code.
        Bitmap canvasBitmap = Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        FontStyleSelection fontStyleSelection;
        int xPos = (canvas.getWidth() / 2);
        int yPos1 = line_spaceing;


        try {

            // An order with no child lines prints nothing and skips the printer entirely. The item
            // list is also read before this try, to size the bitmap, so a null list throws there
            // rather than here.
            if (billingDetailModel.getTmpos_order_child().isEmpty()) {

                return 1;
            }

            new MyUtility();
            fontStyleSelection = new FontStyleSelection();

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        // Each header block has its own try, so a missing or failing value drops only that block
        // and drawing goes on. yPos1 is only advanced inside a block that draws, so skipped blocks
        // leave no blank line.
        try {

            if (SharedPref.read("show_store_name", 0) != 1) {

            } else {

                // store_name is not null-checked here. A null value throws inside this try and
                // just skips the heading, but the UPI block later calls store_name.toLowerCase()
                // and would then fail there too.
                if (store_name.isEmpty() || store_name.equals("null")) {

                } else {


                    // Names longer than 19 characters go on two lines: the first 19 characters,
                    // then everything left over. The rest is not cut again, so a very long name
                    // can run past the paper width. The length test uses the trimmed name, but the
                    // split uses the untrimmed one.
                    if ((store_name.trim().length()) > 19) {
                        yPos1 = yPos1 + line_spaceing;
                        String test_store_name = store_name;
                        store_name = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, store_name.toUpperCase());

                        yPos1 = yPos1 + line_spaceing;

                        String store_name_rest = test_store_name.substring(19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, store_name_rest.toUpperCase());

                    } else {

                        yPos1 = yPos1 + line_spaceing;

                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, store_name.toUpperCase());

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // Unlike store_name, an empty alternative name passes this test (its default is "").
            // It then advances yPos1 and prints an empty line.
            if (alter_name == null || alter_name.equals("null")) {

            } else {


                if ((alter_name.trim().length()) > 19) {
                    yPos1 = yPos1 + line_spaceing;
                    String test_store_name = alter_name;
                    String alter_name_start = alter_name.substring(0, 19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, alter_name_start.toUpperCase());

                    yPos1 = yPos1 + line_spaceing;

                    alter_name = test_store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, alter_name.toUpperCase());

                } else {

                    yPos1 = yPos1 + line_spaceing;

                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos1, alter_name.toUpperCase());

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        //table or room
        try {

            // A table number takes priority over a room number; only one of them is printed. The
            // literal "null" string is treated the same as a missing value, because stored values
            // can hold that text.
            if (billingDetailModel.getTable_no() != null && !billingDetailModel.getTable_no().equalsIgnoreCase("null")) {


                yPos1 += line_spaceing;
                String table_no = "DINE-IN TABLE-" + billingDetailModel.getTable_no();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, table_no);

            } else if (billingDetailModel.getRoom_no() != null && !billingDetailModel.getRoom_no().equalsIgnoreCase("null")) {

                yPos1 += line_spaceing;
                String table_no = "DINE-IN ROOM NO-" + billingDetailModel.getRoom_no();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, table_no);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // Every delivery type other than "dinein" is printed as stored. A null delivery type
            // throws and skips the line.
            if (billingDetailModel.getDelivery_type().equals("dinein")) {

            } else {
                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, billingDetailModel.getDelivery_type());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //address
        try {

            // store_address.isEmpty() runs before the null test, so a null address throws and the
            // address block is skipped by the catch rather than by this condition.
            if (store_address.isEmpty() || store_address == null || store_address.equals("null")) {

            } else {

                // The address wraps at 36 characters, which gives at most two printed lines. The
                // inner branches only repeat the same check, and any text past 72 characters is
                // dropped by the final substring(0, 36).
                if (store_address.length() < 36) {

                    yPos1 += line_spaceing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_address);


                } else {

                    yPos1 = yPos1 + line_spaceing;
                    String address = store_address.substring(0, 36);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, address);


                    address = store_address.substring(36, store_address.length());


                    if (address.length() <= 36) {

                        yPos1 = yPos1 + line_spaceing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, address);


                    } else {
                        address = address.substring(0, address.length());

                        if (address.length() <= 36) {

                            yPos1 = yPos1 + line_spaceing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, address);


                        } else {


                            address = address.substring(0, address.length());

                            if (address.length() <= 36) {

                                yPos1 = yPos1 + line_spaceing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, address);


                            } else {

                                yPos1 = yPos1 + line_spaceing;
                                address = address.substring(0, 36);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, address);


                            }


                        }


                    }


                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //contact
        try {

            if (store_mobile == null || store_mobile.equals("null")) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, "Contact No : " + store_mobile);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Email..
        try {

            if (store_email == null || store_email.equals("null")) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, "Email : " + store_email);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //store website.......
        try {

            if (store_website == null || store_website.equals("null")) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, "Website : " + store_website);


            }

        } catch (Exception e) {
        }


        //store field1.......
        try {

            if (store_field1 == null || store_field1.equals("null") || store_field1.isEmpty()) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_field1);


            }

        } catch (Exception e) {
        }


        //store field2.......
        try {

            if (store_field2 == null || store_field2.equals("null") || store_field2.isEmpty()) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_field2);


            }

        } catch (Exception e) {
        }


        //store field3......
        try {

            if (store_field3 == null || store_field3.equals("null") || store_field3.isEmpty()) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_field3);


            }

        } catch (Exception e) {
        }

        //store field4..
        try {

            if (store_field4 == null || store_field4.equals("null") || store_field4.isEmpty()) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_field4);


            }

        } catch (Exception e) {
        }


        //store fssai.......
        try {

            if (store_fssai == null || store_fssai.equals("null") || store_fssai.isEmpty()) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, "FSSAI No " + store_fssai);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        //store Note......
        try {

            if (store_note == null || store_note.equals("null")) {

            } else {

                yPos1 += line_spaceing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, store_note);


            }

        } catch (Exception e) {
        }


//Date and time
        try {
            // The date/time line is drawn without a null check. A failure anywhere in this try,
            // including the item loop below, aborts the whole print and returns before anything is
            // sent.
            String bill_time = billingDetailModel.getOrderDateTime();
            yPos1 += line_spaceing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos1, bill_time);
            //Order id
            if (billingDetailModel.getBilling_type() == 107) {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos1, "Order Id : " + billingDetailModel.getOrder_id());
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos1, " Ex-Oid:" + billingDetailModel.getExtra_details().getExternal_order_id());

            } else {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos1, "Order Id : " + billingDetailModel.getOrder_id());

            }

            //order type
            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");


            // Billing type 8 is labelled "Digital Order". Every other type uses the filename
            // passed in as its label.
            if (billingDetailModel.getBilling_type() == 8) {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "Digital Order" + "          ");

            } else {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, filename + " Order" + "          ");

            }


            yPos1 += line_spaceing;
            // Only the first payment entry is shown. An empty payment list throws, and the bill is
            // never printed.
            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, "Payment Mode :" + billingDetailModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            //line
            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");
            yPos1 += line_spaceing;
            // The spacing in this header lines up with the column x positions used for each item
            // row below. Change both together.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "Item                               Qty      Rate    Total ");
            //items

            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");
            double linetotal = 0;
            double line_total_tax = 0;
            int count = 1;
            String option_string = "";
            // line totals and tax sums are collected in this loop but never printed. The printed
            // totals come from the order-level fields instead. is_dividable, tax_percent and
            // tax_method_flag are overwritten on every item, so only the last item's values decide
            // the tax section.
            for (DigitalOrderItem itemVModel : billingDetailModel.getTmpos_order_child()) {

                String item_no = String.valueOf(count);
                option_string = "";
                double line_total = itemVModel.getQuantity() * itemVModel.getPrice();
                double line_total_value = itemVModel.getQuantity() * itemVModel.getTax_value();
                is_dividable = itemVModel.getIs_devidable();
                tax_percent = itemVModel.getTax_per();
                linetotal += line_total;
                String charge;
                line_total_tax += line_total_value;
                tax_method_flag = itemVModel.getTax_method();

                // Items are numbered from 1 in list order, and the number counts toward the
                // 19-character name width.
                String product_name = item_no + "." + itemVModel.getTitle();

                if (itemVModel.getOrder_child_charges() != null) {
                    List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();

                    for (Order_child_charges chargesObject : order_child_charges) {

                        // per_fixed 1 marks a percentage charge and is shown as
                        // "title(amount%)-calculated". Any other value is shown as a fixed amount
                        // without the percent sign.
                        if (chargesObject.getPer_fixed().intValue() == 1) {

                            charge = chargesObject.getCharge_title() + "(" + chargesObject.getCharge_amount() + "%)-" + chargesObject.getCalculated_charge();
                            option_string = option_string + option_string + charge;

                        } else {


                            charge = chargesObject.getCharge_title() + "(" + chargesObject.getCharge_amount() + ")-" + chargesObject.getCalculated_charge();
                            option_string = option_string + option_string + charge;

                        }

                    }
                    System.out.println("order child charges" + order_child_charges);
                }


                // Names up to 19 characters fit on the row beside the quantity, rate and total
                // columns. The trailing spaces added here are removed again by trim() before
                // drawing, so they do not affect the output.
                if ((product_name.length()) <= 19) {
                    product_name = product_name.trim();
                    int repeat_item_name = 19 - product_name.length();

                    for (int i = 0; i < repeat_item_name; i++) {
                        product_name = product_name + " ";
                    }
                    yPos1 += line_spaceing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, product_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, yPos1, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, yPos1, bounds, String.format(deciamal_format, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos1, bounds, String.format(deciamal_format, itemVModel.getPrice() * itemVModel.getQuantity()));

                    if (!option_string.equalsIgnoreCase("")) {
                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos1, bounds, option_string.trim());
                    }

                    // getOrder_child_options() is used without a null check. A null list throws
                    // and aborts the whole bill, unlike the null-checked charge list.
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option optionModel : itemVModel.getOrder_child_options()) {
                            yPos1 += line_spaceing;
                            String option_name = optionModel.getQty().intValue() + "x" + optionModel.getTitle();
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, option_name);

                        }
                    }
                    if (itemVModel.getDiscount() > 0) {

                        yPos1 += line_spaceing;
                        String discount = "[Discount-" + itemVModel.getDiscount() + "]";
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, discount);
                    }

                    // Item notes are left out for billing type 4. getItem_note() must be non-null,
                    // or the print aborts.
                    if (billingDetailModel.getBilling_type() != 4 && (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null"))) {
                        String item_note = "(Note:" + itemVModel.getItem_note() + ")";
                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, item_note);
                    }

                } else {


                    String prodName = product_name;
                    String prodName1 = product_name;
                    String prodName2 = product_name;
                    // Longer names keep their first 19 characters on the price row. The rest wraps
                    // below: characters 19–58, then 58 to the end when the name is at most 78
                    // long, or 58–90 and 90 onward when it is at least 90 long.
                    product_name = product_name.substring(0, 19);

                    String QTY_Dash = product_name + "-";


                    yPos1 += line_spaceing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, product_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, yPos1, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, yPos1, bounds, String.format(deciamal_format, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, yPos1, bounds, String.format(deciamal_format, itemVModel.getPrice() * itemVModel.getQuantity()));

                    if ((prodName2.length()) >= 58) {

                        prodName = prodName.substring(19, 58);

                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, prodName.trim());

                        // A name 79 to 89 characters long matches neither branch, so its text
                        // after character 58 is not printed.
                        if (prodName2.length() <= 78) {

                            prodName = prodName2.substring(58);
                            yPos1 += line_spaceing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, prodName.trim());


                        } else if (prodName2.length() >= 90) {

                            prodName = prodName2.substring(58, 90);

                            yPos1 += line_spaceing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, prodName.trim());
                            prodName1 = prodName1.substring(90);
                            yPos1 += line_spaceing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, prodName1.trim());


                        }


                    } else {


                        // Names 20 to 57 characters long print their whole remainder on one more
                        // line.
                        prodName = prodName.substring(19);
                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, prodName.trim());
                    }


                    if (!option_string.equalsIgnoreCase("")) {
                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos1, bounds, option_string.trim());
                    }

                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option optionModel : itemVModel.getOrder_child_options()) {
                            yPos1 += line_spaceing;
                            String option_name = optionModel.getQty().intValue() + "x" + optionModel.getTitle();
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, option_name);

                        }
                    }
                    if (itemVModel.getDiscount() > 0) {

                        yPos1 += line_spaceing;
                        String discount = "[Discount-" + itemVModel.getDiscount() + "]";
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, discount);
                    }


                    if (billingDetailModel.getBilling_type() != 4 && (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null"))) {
                        String item_note = "(Note:" + itemVModel.getItem_note() + ")";
                        yPos1 += line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, item_note);
                    }
                }

                count++;
            }

            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");
            yPos1 += line_spaceing;
            // The subtotal and grand total come from the order fields and are formatted with the
            // stored round_off pattern, not recomputed from the item lines.
            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "Total Amount:" + currency + " " + String.format(deciamal_format2, billingDetailModel.getOrder_subtotal()));
            // Discount is printed with String.valueOf, so it does not follow the round_off pattern
            // the other amounts use.
            if (billingDetailModel.getOrder_level_discount() != 0) {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "Discount:" + currency + " " + String.valueOf(billingDetailModel.getOrder_level_discount()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        // tax split uses the tax percent of the last item
        if (is_dividable == 1) {
            try {
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "CGST(" + String.format(deciamal_format2, tax_percent / 2) + "%):" + currency + " " + String.format(deciamal_format2, (billingDetailModel.getOrder_level_total_taxes()) / 2));
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "SGST" + "(" + String.format(deciamal_format2, tax_percent / 2) + "%):" + currency + " " + String.format(deciamal_format2, (billingDetailModel.getOrder_level_total_taxes()) / 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The inc/exc label follows the last item's tax_method. A value of 1 prints as
            // inclusive, anything else as exclusive. A zero total tax prints no tax line.
            if (tax_method_flag == 1) {

                if (billingDetailModel.getOrder_level_total_taxes() != 0) {
                    yPos1 += line_spaceing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "Total Tax(inc):" + currency + " " + String.format(deciamal_format2, billingDetailModel.getOrder_level_total_taxes()));
                }

            } else {

                if (billingDetailModel.getOrder_level_total_taxes() != 0) {
                    yPos1 += line_spaceing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "Total Tax(exc):" + currency + " " + String.format(deciamal_format2, billingDetailModel.getOrder_level_total_taxes()));
                }
            }

            //chcharges
            if (billingDetailModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi charge : billingDetailModel.getTmpos_order_charges()) {
                    String chargestring = charge.getTitle() + "(" + charge.getCharge_amount() + "):" + charge.getValue();
                    yPos1 += line_spaceing;
                    canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, yPos1, chargestring.trim());

                }

            }
            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, yPos1, "Grand Total:" + currency + " " + String.format(deciamal_format2, billingDetailModel.getOrder_total()));
            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        try {
            // A customer name of "" skips the customer block. A null name throws and the catch
            // skips it without a trace.
            if (billingDetailModel.getCust_name().equals("")) {

            } else {
                yPos1 = yPos1 + line_spaceing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, "Customer :" + billingDetailModel.getCust_name());
                yPos1 = yPos1 + line_spaceing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, "Phone    : " + billingDetailModel.getPhone());
                // The address text comes from getLine_2() in both branches; getLine_1() only
                // decides which branch runs. It wraps once at 36 characters, and the second line
                // is indented by one space.
                if (billingDetailModel.getLine_1() != null) {
                    String address = "Address : " + billingDetailModel.getLine_2();
                    if (address.length() < 36) {
                        yPos1 = yPos1 + line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, address);
                    } else {

                        yPos1 = yPos1 + line_spaceing;

                        String currentAddress = address.substring(0, 36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, currentAddress);
                        yPos1 = yPos1 + line_spaceing;
                        currentAddress = address.substring(36, address.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, " " + currentAddress);
                    }
                } else if (billingDetailModel.getLine_2() != null) {
                    String address = "Address : " + billingDetailModel.getLine_2();
                    if (address.length() < 36) {
                        yPos1 = yPos1 + line_spaceing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, address);
                    } else {

                        yPos1 = yPos1 + line_spaceing;

                        String currentAddress = address.substring(0, 36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, currentAddress);
                        yPos1 = yPos1 + line_spaceing;
                        currentAddress = address.substring(36, address.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, " " + currentAddress);
                    }
                }

                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");
            }
        } catch (Exception dd) {

        }
        try {
            if (store_footer_note == null || store_footer_note.equals("null")) {

            } else {
                yPos1 = yPos1 + line_spaceing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos1, store_footer_note);
                yPos1 += line_spaceing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            yPos1 = yPos1 + line_spaceing;
            // The version text is a fixed literal and does not change with the app build.
            canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos1, "Powered By TMBill (V.10.6.96)");
            yPos1 += line_spaceing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos1, bounds, "------------------------------------------------");
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        try {
            // The QR code is only added for billing type 8 with show_upi set to "1".
            if (show_upi.equals(upi_string)) {
                if (billingDetailModel.getBilling_type() == 8) {

                    yPos1 = yPos1 + line_spaceing;
                    canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos1, "Scan & pay through any UPI App");
                    String note = "You are paying to " + store_name.toLowerCase();

                    QRCode qrCode = new QRCode();
                    // The QR payload is built from the store UPI id, store name, a fixed "123"
                    // value, the note, the order total and the currency code.
                    String qr_value = qrCode.getUPIString(store_upi, store_name, "123", note, String.valueOf(billingDetailModel.getOrder_total()), currency_code);

                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(qr_value);

                    Bitmap bitmap = qrCodeModel.getQrcodebitmap();

                    // The QR code is drawn at x=100 on the current line. The print height adds 350
                    // pixels below yPos1 to fit it; without the QR code, 50 pixels are added.
                    canvas.drawBitmap(bitmap, 100, yPos1, null);

                    yPos = (yPos1 + 350);

                    try {
                        // print_support 0 and any unknown value send the bitmap with printImage7.
                        // Value 1 sends ESC/POS bitmap bytes cut to yPos rows. Value 2 uses the
                        // iMin PrinterHelper service.
                        if (print_support == 0) {
                            fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                        } else if (print_support == 1) {

                            byte[] centerkotImage = ESCUtil.printBitmap(canvasBitmap, yPos, 0);
                            fontStyleSelection.sendData(printstream, centerkotImage);


                        } else if (print_support == 2) {

                            // On the iMin path the printer service is started again on every
                            // print. The bitmap is sent twice, with a black block between the two
                            // copies, and the full canvas height is used, not the cropped yPos.
                            PrinterHelper.getInstance().initPrinterService(context); // Initialize PrinterHelper instance
                            PrinterHelper mIminPrintUtils = PrinterHelper.getInstance();
                            mIminPrintUtils.printBitmap(canvasBitmap, null);

                            int printerPaperType = PrinterHelper.getInstance().getPrinterPaperType();
                            // A 58 mm paper type gets a 384-dot block; any other paper type is
                            // treated as 576 dots.
                            int imageLen = printerPaperType == 58 ? 384 : 576; // Select image width based on printer paper type
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(imageLen)), null);
                            // The callback ignores every result, so print errors on this path are
                            // not reported back.
                            PrinterHelper.getInstance().printBitmapWithAlign(canvasBitmap, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {
                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }
                            });
                            // Feed and cut are sent right after the print job is queued, without
                            // waiting for the callback.
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();

                        } else {
                            fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {

                    yPos = (yPos1 + 50);

                    try {
                        if (print_support == 0) {
                            fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                        } else if (print_support == 1) {
                            byte[] centerkotImage = ESCUtil.printBitmap(canvasBitmap, yPos, 0);
                            fontStyleSelection.sendData(printstream, centerkotImage);
                        }
                        else if(print_support==2) {

                            PrinterHelper.getInstance().initPrinterService(context);// Initialize PrinterHelper instance
                            PrinterHelper.getInstance().printBitmap(canvasBitmap, null);
                            int printerPaperType = PrinterHelper.getInstance().getPrinterPaperType();
                            int imageLen = printerPaperType == 58 ? 384 : 576;
                            PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(imageLen)), null);
                            PrinterHelper.getInstance().printBitmapWithAlign(canvasBitmap, 0, new INeoPrinterCallback() {
                                @Override
                                public void onRunResult(boolean isSuccess) throws RemoteException {
                                }

                                @Override
                                public void onReturnString(String value) throws RemoteException {
                                }

                                @Override
                                public void onRaiseException(int code, String msg) throws RemoteException {
                                }

                                @Override
                                public void onPrintResult(int code, String msg) throws RemoteException {
                                }
                            });
                            PrinterHelper.getInstance().printAndFeedPaper(10);
                            PrinterHelper.getInstance().partialCut();

                        } else {
                            fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            } else {
                yPos = (yPos1 + 50);

                try {
                    if (print_support == 0) {
                        fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                    } else if (print_support == 1) {
                        byte[] centerkotImage = ESCUtil.printBitmap(canvasBitmap, yPos, 0);
                        fontStyleSelection.sendData(printstream, centerkotImage);
                    }else if(print_support==2) {

                        PrinterHelper.getInstance().initPrinterService(context);// Initialize PrinterHelper instance
                        PrinterHelper.getInstance().printBitmap(canvasBitmap, null);
                        int printerPaperType = PrinterHelper.getInstance().getPrinterPaperType();
                        int imageLen = printerPaperType == 58 ? 384 : 576;
                        PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(imageLen)), null);
                        PrinterHelper.getInstance().printBitmapWithAlign(canvasBitmap, 0, new INeoPrinterCallback() {
                            @Override
                            public void onRunResult(boolean isSuccess) throws RemoteException {
                            }

                            @Override
                            public void onReturnString(String value) throws RemoteException {
                            }

                            @Override
                            public void onRaiseException(int code, String msg) throws RemoteException {
                            }

                            @Override
                            public void onPrintResult(int code, String msg) throws RemoteException {
                            }
                        });
                        PrinterHelper.getInstance().printAndFeedPaper(10);
                        PrinterHelper.getInstance().partialCut();

                    } else {
                        fontStyleSelection.printImage7("Hello World", printstream, canvasBitmap, yPos);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The feed-and-cut command also goes to printstream on the iMin path and after a
            // failed send, since it runs after every branch.
            fontStyleSelection.feedCutBluetoothNew(printstream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;

    }
}
