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

/**
 * Receipt layout for the 80 mm (three inch) printer. Everything is drawn onto one bitmap, which is
 * then sent to the printer as an image.
 */
public class EightyMMThreeInch implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<Integer, ItemVModel>();
    String currency = "";
    boolean reprint = true;

    ConnectionDetector checkinternet;
    Context context;

    // Lays out the receipt for the 80 mm printer on a bitmap canvas (store header, items,
    // totals, optional UPI QR code) and sends it to the printer output stream.
    @Override
    public String writePrint(Context context, MposRepository mposRepository1, HashMap<Integer,
            ItemVModel> itemVModelHashMap, OutputStream outputStream, String discount_type,
                             float discount_rate, List<tmpos_charges> charge_list,
                             TempOrderClass tempOrderClass, CalculationObject calculationObject,
                             int print_support) {

        // The repository and the output stream are kept in fields because the print helpers
        // further down write to this.os.
        mposRepository = mposRepository1;
        os = outputStream;
        currency = SharedPref.read("currency", null);
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        new OrderInfoClass();
        String store_name = SharedPref.read("store_name", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        String address = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        String user_id = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai = SharedPref.read("field5", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        String logo_image = SharedPref.read("logo_image", "");
        // round_off_value is a format pattern, not a number. It is used with String.format on
        // every amount, so the default "%.1f" prints 12.5 for 12.499.
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String round_off_check = SharedPref.read("round_off_check", "0");
        String qb_payment = SharedPref.read("qb_payment", "Cash");
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<tmpos_orderchild_charges>();
        String show_order_id = SharedPref.read("show_order_id", "1");
        final Rect bounds = new Rect();
        int final_size = 0;
        int size = itemVModelHashMap.size();
        // Each item reserves 50 px of canvas height. Ten items give 500 px before the fixed
        // allowance is added.
        size = size * 50;

        // Extra canvas height is reserved when a logo or a UPI QR code is printed
        try {
            // With a logo or QR code, ten items give 500 + 2000 = 2500 px of height; otherwise 500
            // + 1500 = 2000 px. If this check throws, final_size stays 0.
            if (show_upi.equals("1") || logo_image.equals("1")) {
                final_size = size + 2000;
            } else {
                final_size = size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        // 565 px is the printable width used for every column position below.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // yPos is the baseline of the next line. Nearly every printed line first moves it down 30
        // px, so the order of the drawing calls is the order on paper.
        int xPos, yPos = 30;
        // This is the horizontal centre (282 for a 565 px canvas), which the centred text helpers
        // use.
        xPos = (canvas.getWidth() / 2);
        // An empty item map prints nothing and sends nothing to the printer, but the order id is
        // still returned.
        if (itemVModelHashMap.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String BILL1 = "";
            FontStyleSelection normalFont = new FontStyleSelection();
            new FontStyleSelection();
            FontStyleSelection cutter = new FontStyleSelection();
            new FontStyleSelection();
            int bill_no = tempOrderClass.getBill_no();
            String order_id = tempOrderClass.getOrder_id();

            try {
                // The logo is read from a fixed file path. It is drawn only if that file exists,
                // scaled to 200x200 at x = 200, and takes 250 px of height. The first 30 px are
                // added even when the file is missing.
                if (logo_image.equals("1")) {
                    yPos = yPos + 30;
                    try {
                        File imgFile = new File("/storage/emulated/0/Pictures/" + "tmpos_images" + "/" + "logo" + ".png");

                        if (imgFile.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            canvas.drawBitmap(resized, 200, yPos, null);
                            yPos = yPos + 250;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                int show_store_name = SharedPref.read("show_store_name", 0);
                // The literal text "null" is treated like an absent value, since stored
                // preferences may hold that string.
                if ((show_store_name == 1) && !(store_name.isEmpty()) && !(store_name.equals("null")) ) {
                    // Names up to 28 characters fit on one bold line. Longer names are split once
                    // at character 28, so the second line holds all of the remaining text.
                    if (store_name.trim().length() <= 28) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos,store_name.toUpperCase());

                    } else {
                        String full_name = store_name;
                        yPos = yPos + 30;
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        String string6 = full_name.substring(28);
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos,string6.toUpperCase());


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (alt_name != null) {
                    if (!(alt_name.equals("null"))) {
                        if (alt_name.trim().length() <= 28) {
                            yPos = yPos + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos,alt_name.toUpperCase());

                        } else {
                            yPos = yPos + 30;
                            String string5 = alt_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, string5.toUpperCase());
                            String string6 = alt_name.substring(28);
                            yPos = yPos + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos,string6.toUpperCase());


                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (address != null) {
                    if (!address.isEmpty()) {
                        // An address shorter than 45 characters uses one line. Otherwise it is
                        // split once at 45, and the rest goes on a second line.
                        if (address.length() < 45) {
                            yPos = yPos + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        } else {
                            yPos = yPos + 30;
                            String string5 = address.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, string5);
                            String string6 = address.substring(45);
                            yPos = yPos + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, string6);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            if (store_note != null) {
                try {
                    if (!(store_note.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_phone != null) {
                try {
                    if (!(store_phone.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_email != null) {
                try {
                    if (!(store_email.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (!(store_website.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website : " + store_website);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!(field1.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field2 != null) {

                try {
                    if (!(field2.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field3 != null) {
                try {
                    if (!(field3.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field4 != null) {
                try {
                    if (!(field4.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fssai != null) {
                try {
                    if (!(fssai.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // show_order_id defaults to "1", so the order id is printed unless that setting is
            // changed.
            if (show_order_id.equalsIgnoreCase("1")) {

                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id  : " + order_id);
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Quick Bill");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No  : " + String.valueOf(bill_no));
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // Order types 0 to 3 print the quick bill payment mode, others print the order type
            if (calculationObject.getOrder_type_id() == 0 || calculationObject.getOrder_type_id() == 1 || calculationObject.getOrder_type_id() == 2 || calculationObject.getOrder_type_id() == 3) {
                String paymentMode = qb_payment;
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode:" + paymentMode + "                                 User:" + user_id);
            } else {
                String paymentMode = calculationObject.getOrder_type();
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Pay Mode:" + paymentMode + "                                 User:" + user_id);
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");
            // The second header line is printed only in two-language mode.
            if (bol_lang.equalsIgnoreCase("1")) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
            double total = 0;
            double qtytotal = 0;
            double total_tax_value = 0;
            float total_items_qty = 0;
            ArrayList<tmpos_order_child> childrenDatalist = new ArrayList<>();
            int i = 1;
            int taxtMethod = 1;
            int is_dividable = 0;
            float tax_per = 0;
            float item_level_total_charges = 0;
            float incl = 0;
            float excl = 0;
            ArrayList<Tax> taxes = new ArrayList<>();
            // Each pass draws one item and also builds order child and tax records. is_dividable,
            // tax_per and taxtMethod are overwritten on every pass, so the totals section uses the
            // values from the last item in map order.
            while (it.hasNext()) {

                Map.Entry<Integer, ItemVModel> pair = it.next();
                Integer key = pair.getKey();
                int KEY3 = Integer.valueOf(key);
                String KEY1 = String.valueOf(i);
                ItemVModel itemVModel = itemVModelHashMap.get(KEY3);

                // The line total is qty times item price. For example, 3 x 40.0 gives 120.0, which
                // is also stored as the child total.
                qtytotal = itemVModel.getItem_qty() * itemVModel.getItem_price();
                double total_tax = itemVModel.getItem_qty() * itemVModel.getTax_value();
                total_items_qty += itemVModel.getItem_qty();
                tmpos_order_child tmpos_order_child = new tmpos_order_child();
                tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                tmpos_order_child.setImage_url("none");
                tmpos_order_child.setItem_note("none");
                tmpos_order_child.setFood_type("1");
                int tax_method = itemVModel.getTax_method();
                tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));

                tmpos_orderchild_charges tmpos_orderchild_charges;
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                int is_disc = 0;
                int disc_type = 0;
                double disc_rate = 0;
                tmpos_orderchild_charges = itemVModel.getTmpos_orderchild_charges();
                is_disc = itemVModel.getIs_discount();
                disc_type = itemVModel.getDiscount_type();
                disc_rate = itemVModel.getDiscount_rate();

                tmpos_order_child.setTax_method(tax_method);
                tmpos_order_child.setTax_per(itemVModel.getTax_per());
                tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));

                tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                tmpos_order_child.setTitle(itemVModel.getItem_name());
                tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                if (itemVModel.getOrder_option_group_list().size() != 0) {
                    tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                }

                // Tax method 1 keeps the line total as total with tax. Other methods add qty times
                // tax_value; for example, 120.0 + 3 x 2.0 gives 126.0.
                if (tax_method == 1) {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                } else {
                    tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal + total_tax)));
                }
                tmpos_order_child.setTax_value(itemVModel.getTax_value());

                childrenDatalist.add(tmpos_order_child);


                total = total + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                if (tmpos_orderchild_charges != null) {

                    // Item charges are counted per unit: a calculated charge of 5 with qty 3 adds
                    // 15.
                    item_level_total_charges += (tmpos_orderchild_charges.getCalculated_charge() * itemVModel.getItem_qty());
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                }

                taxtMethod = itemVModel.getTax_method();

                // The printed name carries a running item number. The numbering follows HashMap
                // iteration order, not the item keys.
                String string = KEY1 + "." + itemVModel.getItem_name();
                // Names longer than 25 characters are wrapped over several lines
                if (string.length() <= 25) {
                    String m = string.trim();
                    int mp = m.length();
                    int pd = 25 - mp;
                    for (int a = 0; a < pd; a++) {
                        m = m + " ";
                    }
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, m.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    // Discounted items show the sale price in the rate column, but the total
                    // column still uses item price times qty.
                    if (is_disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, (itemVModel.getItem_price() * itemVModel.getItem_qty())));

                    if (is_disc == 1) {
                        // Discount type 1 is shown as a percentage, and any other type as a plain
                        // amount. Nothing is printed when the rate is 0 or less.
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String chargestring = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + 30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, chargestring.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String chargestring = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + 30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, chargestring.trim());

                            }
                        }

                    }

                    if (tmpos_orderchild_charges != null) {
                        yPos = yPos + 30;
                        // The charge line shows the charge amount times qty; for example, 2.5 x 4
                        // prints 10.0.
                        String chargestring = tmpos_orderchild_charges.getCharge_title() + "-" + (tmpos_orderchild_charges.getCharge_amount() * itemVModel.getItem_qty());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, chargestring.trim());
                    }

                } else {
                    // Long names are cut into 25-character lines. The first line sits beside the
                    // numbers, and the rest goes on up to two more lines. Anything past character
                    // 50 all goes on the third line, however long it is.
                    String print = string;
                    string = string.substring(0, 25);

                    yPos = yPos + 30;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, string.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    if (is_disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemVModel.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemVModel.getItem_price()));
                    }

                    double item_price = itemVModel.getItem_price();
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, (itemVModel.getItem_qty() * item_price)));

                    String new_string = print;
                    new_string = new_string.substring(25);
                    if (new_string.length() <= 25) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, new_string.trim());
                    } else {
                        String temp = new_string.substring(0, 25);
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, temp.trim());

                        String temp_s1 = new_string.substring(25);
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, temp_s1.trim());
                    }
                    if (is_disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String chargestring = "Discount::" + "(" + disc_rate + "%)";
                                yPos = yPos + 30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, chargestring.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String chargestring = "Discount::" + "(" + disc_rate + ")";
                                yPos = yPos + 30;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, chargestring.trim());

                            }
                        }

                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos = yPos + 30;
                        String charge_title = tmpos_orderchild_charges.getCharge_title();
                        double charge_amount = tmpos_orderchild_charges.getCharge_amount();
                        String chargestring = charge_title + "-" + (itemVModel.getItem_qty() * charge_amount);
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, chargestring.trim());
                    }


                }

                Tax tax = new Tax();

                // A tax_discount_method of 0 marks the item's tax as exclusive. Any other value
                // marks it as inclusive.
                if (itemVModel.getTax_discount_method() == 0) {

                    excl += itemVModel.getTax_value();

                    tax.setTax_inclusive(false);
                } else {

                    incl += itemVModel.getTax_value();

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


                i++;
            }


            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            String total_qty = "";
            total_qty = "Total Qty";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_qty = total_qty + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
            } else {
                total_qty = total_qty + ":" + total_items_qty;
            }

            // The quantity total is a float, so whole counts print with a decimal, such as 3.0.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "" + total_qty);
            String total_amount_show = "";
            total_amount_show = "Total Amount";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_amount_show = total_amount_show + ":" + "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
            } else {
                total_amount_show = total_amount_show + ":";
            }
            yPos = yPos + 30;
            // The total amount shown is the subtotal plus item-level charges, taken from
            // calculationObject rather than from the totals added up in the loop.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, total_amount_show + currency + " " + String.format(round_off_value, (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges())));
            if (calculationObject.getDiscount() != 0) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.valueOf(calculationObject.getDiscount()));
            }
            String all_charges_string_n = calculationObject.getAll_charge_string();
            all_charges_string_n = all_charges_string_n.trim();
            // A trailing comma is removed first, so the split gives no empty last entry. The split
            // limit is the string length, which is never smaller than the number of pieces, so no
            // piece is merged.
            if (!(all_charges_string_n.isEmpty())) {
                if(all_charges_string_n.endsWith(",")){
                    all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                }
                String[] twoStringArray = all_charges_string_n.split(",", all_charges_string_n.length());
                for (int a = 0; a < twoStringArray.length; a++) {
                    String additional_charges = twoStringArray[a];
                    // Charge entries are printed only when virtual charges are non-zero.
                    if (calculationObject.getVirtual_charges() != 0) {

                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_charges);
                    }
                }
            }
            // Divided tax is printed as two equal halves. For example, 18% with a tax of 36.0
            // prints CGST(9.0%) 18.0 and SGST(9.0%) 18.0.
            if (is_dividable == 1) {
                try {
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (is_dividable != 1) {
                if (taxtMethod == 1) {
                    // An undivided tax line is printed only for a non-zero rate, and is labelled
                    // inclusive or exclusive by the last item's tax method.
                    if (tax_per != 0) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                    }

                } else {
                    if (tax_per != 0) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                    }

                }
            }
            // With tax method 1, tax is already inside the prices, so the grand total is subtotal
            // - discount + item charges + virtual charges. For example, 100 - 10 + 5 + 0 gives 95.
            double temp_grand = calculationObject.getOrder_subtotal() - calculationObject.getDiscount();
            if (taxtMethod == 1) {
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getVirtual_charges();
                // With round off on, Math.round gives the nearest whole amount, so 99.5 becomes
                // 100 and 99.4 becomes 99.
                if (round_off_check.equalsIgnoreCase("1")) {
                    temp_grand = Math.round(temp_grand);
                }
            } else {

                // For other methods, the grand total starts from calculationObject's grand total
                // and adds virtual charges, order taxes and item charges.
                temp_grand = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());
                temp_grand = temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();
                if (round_off_check.equalsIgnoreCase("1")) {
                    temp_grand = Math.round(temp_grand);
                }
            }
            String grand_total_show = "Grand Total";

            if (bol_lang.equalsIgnoreCase("1")) {
                grand_total_show = grand_total_show + ": " + "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
            } else {
                grand_total_show = grand_total_show + ":";
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, yPos, grand_total_show + currency + " " + String.format(round_off_value, (temp_grand)));

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // If there is no stored customer, or the name is empty, the customer block is
                // skipped; an exception here is only logged.
                if (!(customerobj.getName().equals(""))) {
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + customerobj.getName());
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + customerobj.getPhone());
                    yPos = yPos + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            normalFont.printNormal(BILL1, 1, os);

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // The QR code amount is the grand total after any rounding, so the amount paid
                // matches the printed total.
                if (show_upi.equals("1")) {
                    yPos = yPos + 20;
                    String back_ground = "Hello World";
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String note = "You are paying to " + store_name.toLowerCase();

                    QRCode qrCode = new QRCode();
                    // The UPI string is built from the UPI id, the store name, a note naming the
                    // store and the currency code.
                    String upiPaymentString = qrCode.getUPIString(upi_id, store_name, "123", note, String.valueOf(temp_grand), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upiPaymentString);
                    yPos = yPos + 10;
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, yPos, null);
                    yPos = yPos + 300;
                    try {
                        // The bitmap is sent to the printer here, using yPos as the height drawn
                        // so far.
                        fontStyleSelection.printImage8(back_ground, this.os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a QR code, 50 px of space is added before the bitmap is sent.
                    String back_ground = "Hello World";
                    yPos = yPos + 50;
                    try {
                        fontStyleSelection.printImage8(back_ground, this.os, imageBitmap,yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                String back_ground = "Hello World";
                yPos = yPos + 50;
                try {
                    fontStyleSelection.printImage8(back_ground, this.os, imageBitmap,yPos);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (footer_note != null) {
                try {
                    if (!(footer_note.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, footer_note);
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            // The quick bill payment mode is reset to Cash after each print, so the next bill
            // starts from the default.
            SharedPref.write("qb_payment", "Cash");
            // The paper is fed and cut only once the image has been sent.
            cutter.feedCut(this.os);
        }
        return  tempOrderClass.getOrder_id();
    }

    @Override
    public int writeBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list_local,
                                 OutputStream outputStream, String discount_type, float discount_rate,
                                 int flag, String action_string, int print_support) {
        this.mposRepository = mposRepository;
        os = outputStream;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        // An empty item list prints nothing at all, not even the header or the paper cut, and the
        // method still returns 1.
        if (kot_items_list_local.size() != 0) {
            String BILL = "";
            String BILL1 = "";
            String BILL2 = "";
            String ITEMS = "";
            String SEPERATOR = "";

            FontStyleSelection ffnormal = new FontStyleSelection(); // normal
            FontStyleSelection ffbold = new FontStyleSelection(); // bold
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            // 45 is the character width of the 80 mm roll in the printer's normal font, and every
            // centred or left-aligned line is padded to it.
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility = new MyUtility();
            // The round_off preference is a format pattern, not a number; it is applied only to
            // the tax lines and defaults to one decimal place.
            String round_off_value = SharedPref.read("round_off", "%.1f");
            if (flag == 1) {
                String draft = "Draft copy";
                BILL1 = BILL1 + util.format(draft);
                ffbold.printBold(BILL1, 1, os);
                BILL1 = "";
            }
            String paymentMode = "Cash";
            String dining = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String name1 = SharedPref.read("store_name", null);
            String store_name_ar = SharedPref.read("alternative_outlet_name", "");
            String address1 = SharedPref.read("user_line_1", null) + "," + SharedPref.read("user_line_2", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);

            String BILL11 = BILL1 + util.format(dining);
            ffbold.printBold(BILL11, 1, os);
            String BILL12 = "";
            BILL = BILL + util.format(name1);
            ffbold.printBold(BILL, 1, os);
            BILL = "";
            BILL12 = BILL12 + util.format(address1);
            // The table id must hold an integer string; a missing or non-numeric value makes
            // parseInt throw before any item line is printed.
            String billNumberValue = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order val = mposRepository.getBillNumberFromOrderId(billNumberValue);
            if (!billNumberValue.equalsIgnoreCase("0") && !billNumberValue.isEmpty()) {
                BILL12 = BILL12 + util.format(" Bill No : " + billNumberValue);
                BILL12 = BILL12 + util.format(" Bill No : " + String.valueOf(val.getBill_number()));
            }
            BILL12 = BILL12 + util.format(myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // Names longer than 8 characters get a shorter gap so the User field still fits on the
            // 45-character line.
            if (table_name.length() > 8) {
                BILL = BILL + util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            } else {
                BILL = BILL + util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // These column widths line up with the per-item format below, so the header and the
            // rows stay aligned on the 45-character line.
            ITEMS = ITEMS + String.format("%-15s %6s %7s %10s%n", "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            SEPERATOR = SEPERATOR + "--------------------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            Iterator it = kot_items_list_local.iterator();
            double total1 = 0;
            double total_tax_value = 0.0;
            ArrayList<String> itemstring = new ArrayList<>();
            int flag1 = 1;
            while (it.hasNext()) {
                String KEY1 = String.valueOf(flag1);
                tmpos_kot_items valueItem = (tmpos_kot_items) it.next();
                double qtytotal = valueItem.getQuantity() * valueItem.getItem_price();
                double total_tax = valueItem.getQuantity() * valueItem.getItem_tax_value();
                total1 = total1 + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                // the tax method of the last item decides inclusive or exclusive tax
                flag = valueItem.getItem_tax_method();
                String itemName1 = KEY1 + "." + valueItem.getItem_name();
                // The first 15 characters go in the Item column next to the numbers, and the rest
                // of the name follows on an indented line of its own. For example, "3.Chicken
                // Biryani Special" splits as "3.Chicken Birya" and "ni Special".
                if (itemName1.length() > 15) {
                    String itemfullname = itemName1;
                    String itemname = itemfullname.substring(0, 15);
                    BILL2 = BILL2 + String.format("%-15s %5s %-7s %10s%n", itemname, String.valueOf(valueItem.getQuantity()), String.valueOf("   " + valueItem.getItem_price()), String.valueOf("   " + valueItem.getQuantity() * valueItem.getItem_price()));
                    String itemnameRaw = itemfullname.substring(15, itemfullname.length());
                    BILL2 = BILL2 + util1.format("  " + itemnameRaw);
                } else {
                    BILL2 = BILL2 + String.format("%-15s %5s %-7s %10s%n", itemName1, String.valueOf(valueItem.getQuantity()), String.valueOf("   " + valueItem.getItem_price()), String.valueOf("   " + valueItem.getQuantity() * valueItem.getItem_price()));
                }
                flag1++;
            }
            ffnormal.printNormal(BILL2, 1, os);
            SEPERATOR = SEPERATOR + "\n--------------------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            double discounted_value = 0.0;
            if (discount_type.equals("1")) {
                // Discount type "1" is a percentage of the pre-tax item total. For example, a rate
                // of 10 on a total of 250.0 gives 25.0. Type "2" is a flat amount, and any other
                // type leaves the discount at zero.
                discounted_value = total1 * (discount_rate / 100);
            } else if (discount_type.equals("2")) {
                discounted_value = discount_rate;
            }
            BILL = BILL + String.format("%30s %-15s %n", "Total Value:", currency + " " + String.valueOf(total1));
            if (discounted_value != 0.0) {
                // The discount is rounded to two decimals before it is printed and subtracted. For
                // example, 12.3456 becomes 12.35. The totals themselves are printed with
                // String.valueOf, not rounded.
                double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
                // Inclusive tax is already inside the item prices, so the grand total only
                // subtracts the discount. For example, a total of 100.0 with a discount of 5.0
                // gives 95.0, and the tax line is printed for information only.
                if (flag == 1) {
                    double grand_total = total1 - roundOff_discounted_value;
                    BILL = BILL + String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(roundOff_discounted_value));
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax(inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    // Exclusive tax is added on top of the item prices before the discount is
                    // subtracted. For example, a total of 100.0 plus 5.0 tax minus a 10.0 discount
                    // gives 95.0.
                    double grand_total = total1 + total_tax_value - roundOff_discounted_value;
                    BILL = BILL + String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(roundOff_discounted_value));
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax(exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            } else {
                if (flag == 1) {
                    double grand_total = total1 - 0.0;
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax (inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    double grand_total = total1 + total_tax_value - 0.0;
                    if (total_tax_value != 0.0) {
                        BILL = BILL + String.format("%30s %-15s %n", "Total Tax (exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    }
                    BILL = BILL + String.format("%30s %-15s %n", "Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            }

            ffnormal.printBold(BILL, 1, os);
            BILL = "";
            BILL12 = BILL12 + "--------------------------------------------\n";
            BILL12 = BILL12 + util1.format("Payment Mode :" + paymentMode);
            BILL12 = BILL12 + "--------------------------------------------\n";
            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            // A missing customer_object preference leaves customerobj null; the resulting
            // exception is caught here, so the customer block is just left out.
            try {
                if (!customerobj.getName().equals("")) {
                    BILL12 = BILL12 + util1.format("Customer :" + customerobj.getName());
                    BILL12 = BILL12 + util1.format("Phone    : " + customerobj.getPhone());
                    BILL12 = BILL12 + "--------------------------------------------\n";
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            ffnormal.printNormal(BILL12, 1, os);
            BILL12 = "";
            SEPERATOR = SEPERATOR + util.format("Powered By TMBill (V.10.6.96)");
            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            // The printer is reset to normal style before the cut so that the next job does not
            // start in bold.
            setNormal.setNormal("", 1, os);
            cutThepaper.feedCut(os);
            ITEMS = ITEMS.replaceAll("\\P{Print}", "");
        }

        return 1;
    }

    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemVModels,
                             OutputStream outputStream, String discount_type, float discount_rate, String KotNotes, int kot_id, int customerflag, tmpos_customer customer, int print) {
        this.mposRepository = mposRepository;
        os = outputStream;
        String customerjson = SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        String table_name = SharedPref.read("table_name", null);
        String table_id = SharedPref.read("table_id", null);
        String kot_note = KotNotes;
        String name1 = SharedPref.read("store_name", null);
        String bol_lang = SharedPref.read("both_lang", "0");
        String store_name_ar = SharedPref.read("alternative_outlet_name", "");
        String user_id = SharedPref.read("username", null);
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect rect = new android.graphics.Rect();
        int total_len = itemVModels.size();

        // The bitmap height is estimated at 50 px per item plus 1000 px for the header and footer.
        // Items with long names, reasons or notes take several 30 px rows each, so a tall list can
        // draw past the bottom edge.
        int heightOfBillPrint = (total_len * 50)+1000;

        final CanvasFormatting canvasFormatting = new CanvasFormatting();
        // 565 px is the drawable width used for the 80 mm roll, and x is its centre for centred
        // text.
        Bitmap canvasBitmap = Bitmap.createBitmap(565, heightOfBillPrint, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int x = canvas.getWidth() / 2;
        int y = 30;
        if (itemVModels.size() != 0) {


            MyUtility myUtility = new MyUtility();

            // any failure while drawing the header skips the rest of the header
            try {
                if (kot_symbol == 1) {

                    if (customerflag == 1) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Dine-In");

                    } else if (customerflag == 2) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Pickup");
                    } else if (customerflag == 3) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Delivery");
                    }

                    // QR Handler

                    if (customerflag == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    } else if (customerflag == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    } else if (customerflag == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, y, null);

                    }
                } else {
                    if (customerflag == 1) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Dine-In");
                    } else if (customerflag == 2) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Pickup");
                    } else if (customerflag == 3) {
                        y = y + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, "Delivery");
                    }
                }

                // Store names longer than 28 characters wrap onto a second centred line. The
                // second part is not cut again, so a very long name can overflow the width.
                if (name1.trim().length() <= 28) {
                    y = y + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                } else {
                    String fullstr = name1;
                    y = y + 30;
                    name1 = name1.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                    y = y + 30;
                    fullstr = fullstr.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, fullstr.toUpperCase());
                }
            } catch (Exception e) {

            }


            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            // Names longer than 8 characters get one space less so the KOT number stays near the
            // right edge.
            if (table_name.length() > 8) {

                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "              KOT No :" + kot_id);
            } else {
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Table :" + table_name + "               KOT No :" + kot_id);
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")) {
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "\u0627\u0644\u0639\u062f                                                              \u063a\u0631\u0636");
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");

            Iterator it = itemVModels.iterator();
            int flag1 = 1;

            while (it.hasNext()) {
                String KEY1 = String.valueOf(flag1);
                ItemVModel valueItem = (ItemVModel) it.next();
                String itemName1 = KEY1 + "." + valueItem.getItem_name();


                // Item names of up to 35 characters fit on one row with the quantity at x = 500.
                // Longer names take up to two more rows of 35 characters, and any text beyond 105
                // characters stays on the third row uncut.
                if (itemName1.length() <= 35) {

                    itemName1 = itemName1.trim();

                    // The name is padded to 35 characters and then trimmed again before drawing,
                    // so the padding has no effect on the output; the quantity column comes from
                    // the fixed x offset.
                    final int npaddings = 35 - itemName1.length();

                    for (int i = 0; i < npaddings; i++) {
                        itemName1 = itemName1 + " ";
                    }

                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, rect, String.valueOf(valueItem.getItem_qty()));
                    // Reason and note must not be null; each non-empty one gets its own row below
                    // the item name.
                    if (!valueItem.getReason().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Reason:" + valueItem.getReason() + ")");
                    }

                    if (!valueItem.getNote().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Note:" + valueItem.getNote() + ")");
                    }

                } else {
                    String fullItemName1 = itemName1;
                    itemName1 = itemName1.substring(0, 35);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, rect, String.valueOf(valueItem.getItem_qty()));


                    fullItemName1 = fullItemName1.substring(35);


                    if (fullItemName1.length() <= 35) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, fullItemName1.trim());
                    } else {
                        String itemName1_temp = fullItemName1.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1_temp.trim());
                        String itemName1_temp1 = fullItemName1.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, itemName1_temp1.trim());
                    }


                    if (!valueItem.getReason().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Reason:" + valueItem.getReason() + ")");
                    }

                    if (!valueItem.getNote().isEmpty()) {
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, rect, "(Note:" + valueItem.getNote() + ")");
                    }
                }


                flag1++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            if (kot_note != null && !kot_note.isEmpty()) {
                // Notes shorter than 44 characters print on one line. Longer notes are cut at 35
                // characters, and everything after that goes on one second line.
                if (kot_note.length() < 44) {
                    y = y + 30;
                    String kotnote = "Note: " + kot_note;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, kotnote);
                } else {
                    String fullkotNote = kot_note;
                    kot_note = kot_note.substring(0, 35);
                    y = y + 30;
                    String kotnote = "Note: " + kot_note;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, kotnote);

                    fullkotNote = fullkotNote.substring(35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, fullkotNote.trim());

                }

                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "------------------------------------------------------------------------------------------");
            }

            // Only an IOException is caught here, so a null customer or name propagates out of the
            // method before the image is sent or the paper is cut.
            try {
                if (!customer.getName().isEmpty()) {
                    y = y + 30;
                    String cust_mno = "";
                    if (customer.getPhone() != null && (!customer.getPhone().isEmpty())) {
                        cust_mno = " ("+customer.getPhone()+")";
                    }
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, rect, "Customer: " +customer.getName() + cust_mno);

                }

                // Only the part of the bitmap down to the last drawn row y is sent, so the unused
                // white space below it is not printed.
                fontStyleSelection.printImage8("Hello World", os, canvasBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The cut happens only when there is at least one item, matching the billing print.
            fontStyleSelection.feedCut(os);


        }
        return 1;
    }

    @Override
    public int writeKotQuickPrint(Context context, MposRepository mposRepo, mydb roomDatabase, ArrayList<ItemVModel> modelArrayList, OutputStream os, String KotNotes,int kot_id,int print_support) {
        int Result=1;
        this.mposRepository=mposRepo;
        this.os=os;
        currency= SharedPref.read("currency",null);
        String TABLE_NAME=SharedPref.read("table_name",null);
        String customer=SharedPref.read("customer_object",null);
        String bol_lang=SharedPref.read("both_lang","0");
        Gson gson=new Gson();
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        String MY_TABLE_ID=SharedPref.read("table_id",null);
        String kot_note=KotNotes;
        String name=SharedPref.read("store_name",null);
        String alt_name=SharedPref.read("alternative_outlet_name","");
        String action=SharedPref.read("username",null);

        FontStyleSelection selection=new FontStyleSelection();
        Rect bounds = new Rect();
        int size=modelArrayList.size();
        // Bitmap height is 50 px per item plus 1000 px for header and footer. For example, 10
        // items give 10*50+1000 = 1500 px. Each printed row moves yPos down 30 px.
        int double_size=size*50;
        double_size=double_size+1000;
        //let's set the canvas size
        CanvasFormatting canvasformatting=new CanvasFormatting();
        Bitmap imageBitmap = null;
        // The 565 px width sets xPos to 282, which centres the headings. The quantity column is
        // drawn at a fixed x of 500.
        imageBitmap = Bitmap.createBitmap(565, double_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos=30;

        // With an empty item list nothing is drawn or sent, not even the cut, and the method still
        // returns 1.
        if (modelArrayList.size()!=0) {
                    MyUtility myUtility=new MyUtility();
                        //Let's print the Header

                        if (true){
                            //Let's print QR Code First
                            yPos=yPos+30;
                            try {
                                canvasformatting.textBoldTwentyCenter(paint,canvas,xPos,yPos,"Quick Bill");
                                QRCode qrCode= new QRCode();
                                QRCodeModel qrCodeModel=qrCode.genrateQuickKOT(context,2);
                                // The QR bitmap is drawn at x=10, 20 px above the "Quick Bill"
                                // baseline, so it overlaps the heading rows on the left.
                                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos-20, null);
                            // Store names of up to 28 characters fit on one centred row. Longer
                            // names go on two rows: the first 28 characters, then all the rest,
                            // which is not cut again. A null store_name throws here and the catch
                            // skips the name.
                            if (name.trim().length()<=28) {
                                yPos=yPos+30;
                                canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                            }else{
                                String temp_name=name;
                                    yPos=yPos+30;
                                    name=name.substring(0,28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                    yPos=yPos+30;
                                    temp_name=temp_name.substring(28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                            }
                        } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //print order and customer data
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyFiveCenterBold(paint, canvas, xPos, yPos, "KOT No:" + kot_id);
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                            yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                                yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                                                         Qty");
                                // When both_lang is "1", a second heading row is printed below the
                                // English one.
                                if (bol_lang.equalsIgnoreCase("1")){
                                    yPos=yPos+30;
                                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0639\u062f                                                                  \u063a\u0631\u0636");
                                }
                                yPos=yPos+30;
                                canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

                        }
            int count=1;
                        for (ItemVModel model:modelArrayList) {
                                String KEY1 = String.valueOf(count);
                                String item_name=KEY1+"."+model.getItem_name();

                            // The 35 character limit counts the "N." numbering prefix too. For
                            // item 3, "3." leaves 33 characters for the name.
                            if ((item_name.length())<=35){
                                item_name=item_name.trim();
                                int rest=35-(item_name.length());
                                // The spaces added here are removed by the trim() on the drawn
                                // text, so the printed text does not change.
                                for (int i=0;i<rest;i++){
                                    item_name=item_name+" ";
                                }
                                yPos=yPos+30;
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(model.getItem_qty()));
                                // getNote() must not return null, otherwise the exception leaves
                                // this loop and the rest of the ticket is not printed.
                                if (!model.getNote().isEmpty()){
                                    String ask = "(Note:" + model.getNote() + ")";
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, ask);
                                }
                            }else {
                                String item_name_temp=item_name;
                                    // A long name is split into 35 character rows. Only the first
                                    // row carries the quantity. A third row holds everything after
                                    // character 70 with no further limit, so names over 105
                                    // characters can run past the paper edge.
                                    item_name=item_name.substring(0,35);
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(model.getItem_qty()));
                                    item_name_temp=item_name_temp.substring(35);
                                    if (item_name_temp.length()<=35){
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp.trim());
                                    }else{
                                        String item_name_temp2=item_name_temp.substring(0,35);
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp2.trim());
                                        item_name_temp2=item_name_temp.substring(35);
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp2.trim());
                                    }
                                    if (!model.getNote().isEmpty()){
                                        String ask = "(Note:" + model.getNote() + ")";
                                        yPos=yPos+30;
                                        canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, ask);
                                    }
                            }
                            count++;
                        }
            yPos=yPos+30;
            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            // A null note and an empty note are both skipped, so no extra separator is printed.
            if (kot_note!=null){
                if (!kot_note.isEmpty()) {
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note" + ": " + kot_note);
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                }
            }

            // Gson returns null for a null customer_object. The NullPointerException that follows
            // is caught here, so a missing customer only drops this row.
            try {
                if (!customerobj.getName().equals("")){
                    String ask = "Customer: " + customerobj.getName() + "(" + customerobj.getPhone() + ")";
                    yPos=yPos+30;
                    canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, ask);
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",String.valueOf(e.getMessage()));
            }

            try {
                // yPos is passed so that only the rows actually drawn are sent, not the whole
                // bitmap height.
                selection.printImage8("Hello World", os, imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The cut is sent even when the image write failed.
            selection.feedCut(os);
        }

        // Result is never changed, so callers always get 1.
        return Result;
    }
    @Override
    public int updateKotPrint(Context context,MposRepository mposRepo,tmpos_kot_items kot_items_list, OutputStream os, String discount_type, float discount, String KotNotes, String updateQty,int print_support ) {
        int Result=1;
        this.os=os;
        this.mposRepository=mposRepo;
        String str_customer=SharedPref.read("customer_object",null);
        currency= SharedPref.read("currency",null);
        FontStyleSelection selection=new FontStyleSelection();
        Rect bounds = new Rect();
        int double_size=0;
        // A fixed height of 1000 px is used because this method prints a single updated item.
        double_size=double_size+1000;
        //let's set the canvas size
        CanvasFormatting canvasformatting=new CanvasFormatting();
        Bitmap imageBitmap = null;
        imageBitmap = Bitmap.createBitmap(565, double_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos=30;

        // A null item prints nothing and still returns 1.
        if (kot_items_list!=null) {
                    MyUtility myUtility=new MyUtility();
                    String TABLE_NAME=SharedPref.read("table_name",null);
                    String MY_TABLE_ID=SharedPref.read("table_id",null);
                    String kot_note=KotNotes;
                    int kot_id=kot_items_list.getKot_id();
                    String name=SharedPref.read("store_name",null);
                    String alt_name=SharedPref.read("alternative_outlet_name","");
                    String action_perform=SharedPref.read("username",null);

                        // The KOT note is drawn as the first row at yPos 30, above the store name.
                        // This is unlike the quick print, which puts the note after the items.
                        canvasformatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos,kot_note); //Kot notes
                        yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            try {
                                if (name.trim().length() <= 28) {
                                    yPos = yPos + 30;
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                } else {
                                    String temp_name = name;
                                    yPos = yPos + 30;
                                    name = name.substring(0, 28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                                    yPos = yPos + 30;
                                    temp_name = temp_name.substring(28);
                                    canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                //print alternative name
                                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                                    if (alt_name.trim().length() <= 28) {
                                        yPos = yPos + 30;
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                                    } else {
                                        String temp_name = alt_name;
                                        yPos = yPos + 30;
                                        alt_name = alt_name.substring(0, 28);
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                                        yPos = yPos + 30;
                                        temp_name = temp_name.substring(28);
                                        canvasformatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_name.toUpperCase());
                                    }
                                }
                            }catch (Exception e){
                                    e.printStackTrace();
                            }
                            yPos=yPos+30;
                            canvasformatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            // TABLE_NAME is joined in as it is, so a missing table_name prints as
                            // "null".
                            String kot =  "Table :" + TABLE_NAME + "      KOT No :" + kot_id;
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,kot);
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");

                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"Item Name                                                           Qty");
                            yPos=yPos+30;
                            canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
                            int count=1;
                                String KEY1 = String.valueOf(count);
                                String item_name=KEY1+"."+kot_items_list.getItem_name();
                                // updateQty must be a decimal integer. Any other text throws
                                // NumberFormatException, which is not caught here, and nothing is
                                // printed.
                                int updated_final_qty=Integer.parseInt(updateQty);
                            // Here the limit is 34 characters and at most two rows. Everything
                            // after character 34 goes on the second row with no further limit.
                            if ((item_name.length())<=34){
                                item_name=item_name.trim();
                                int rest=34-(item_name.length());
                                for (int i=0;i<rest;i++){
                                    item_name=item_name+" ";
                                }
                                yPos=yPos+30;
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                // The quantity printed is the value passed in updateQty, not the
                                // quantity held in kot_items_list.
                                canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(updated_final_qty));
                            }else {
                                    String item_name_temp=item_name;
                                    item_name=item_name.substring(0,34);
                                    item_name_temp=item_name_temp.substring(34);
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds, String.valueOf(updated_final_qty));
                                    yPos=yPos+30;
                                    canvasformatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_temp.trim());
                            }
                            count++;
                        yPos=yPos+30;
                        canvasformatting.textBoldTwentyFiveLeft(paint, canvas, yPos,bounds,"------------------------------------------------------------------------------------------");
            try {
                // Only the height used up to yPos is sent. Anything drawn below it is not printed.
                selection.printImage8("Hello World", os, imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            selection.feedCut(os);
        }
        return Result;
    }

    @Override
    public int cancelKotPrint(
            Context context, MposRepository mposRepository,
            ArrayList<tmpos_kot_items> kot_items_list,
            OutputStream os, String discount_type, float discount_rate,
            String kotNotes, String resone, int type, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int noOfItems = 0;

        int constants = 1000;
        int final_size = noOfItems + constants;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The bitmap height is fixed at 1000 px because noOfItems stays 0, and each drawn row adds
        // 30 px to y_pos. With the 30 px start, around 30 rows fit in the height. Item rows beyond
        // that are drawn below the bitmap and do not appear on paper.
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        int center = canvas.getWidth() / 2;
        int y_pos = 30;
        // An empty item list skips all drawing and printing, but the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String orderId = String.valueOf(myUtility.getOrderId());
            try {
                // The parsed value is discarded, so a non-numeric order id only logs a stack trace
                // and printing goes on.
                Long.valueOf(orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String kot_note = kotNotes;
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, center, y_pos, kot_note.trim());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            // A failure while drawing the QR code also skips the store name
            try {
                if (kot_symbol == 1) {
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genrateDineInKOT(context, 2);
                        // The QR bitmap is drawn at the current y_pos, but y_pos is not advanced
                        // by its height. Text drawn afterwards overlaps the QR image.
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    }
                }

                // Names longer than 28 characters are split at character 28 onto a second centred
                // line. Each line costs 30 px, so a 40-character name uses two rows: characters 0
                // to 27, then 28 to 39.
                if (store_name.trim().length() <= 28) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                } else {
                    String subs = store_name;
                    y_pos = y_pos + 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                    y_pos = y_pos + 30;
                    subs = subs.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The literal "null" is rejected along with empty values. A missing preference
                // defaults to "" here, but a stored "null" string would otherwise be printed.
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                    if (alternative_outlet_name.trim().length() <= 28) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                    } else {
                        String subs = alternative_outlet_name;
                        y_pos = y_pos + 30;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                        y_pos = y_pos + 30;
                        subs = subs.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            y_pos = y_pos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Table :" + table_name);
            y_pos = y_pos + 30;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Item Name                                                   Qty  Kot no");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int count = 1;

            // Items are numbered from 1 in list order, and the number counts toward the
            // 34-character name width.
            for (tmpos_kot_items item : kot_items_list) {
                String name = String.valueOf(count);
                name = name + "." + item.getItem_name();
                // The padding added below is removed again by trim() before drawing. Quantity and
                // KOT number are placed at fixed x positions 440 and 490, not by the padded width.
                if (name.length() <= 34) {
                    int sum = name.trim().length();
                    sum = 34 - sum;
                    name = name.trim();
                    for (int x = 0; x < sum; x++) {
                        name = name + " ";
                    }
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                } else {
                    String name1 = name;
                    String name2 = name;
                    name1 = name1.substring(0, 34);
                    name2 = name2.substring(34);
                    y_pos = y_pos + 30;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name2.trim());
                }
                count = count + 1;
            }
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            // An empty reason prints no Reason line.
            if (!resone.isEmpty()) {
                y_pos = y_pos + 30;
                canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y_pos, bounds, "Reason : " + resone);

            }
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            try {
                // Only the first y_pos rows of the bitmap are sent, so the print length follows
                // the drawn content rather than the fixed bitmap height.
                fontStyleSelection.printImage8("Hello World", os, bitmap, y_pos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut runs even when sending the image threw an IOException.
            fontStyleSelection.feedCut(os);

        }
        // The method always returns 1, whatever happens with printing.
        return 1;
    }

    @Override
    public int printKotPrint(
            Context context, MposRepository mposRepository,
            ArrayList<tmpos_kot_items> kot_items_list,
            OutputStream os, String discount_type, float discount_rate,
            String kotNotes, int type, tmpos_kot kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        // A missing customer_object passes null to Gson, which yields a null customer. The parsed
        // customer is not used further in this method.
        String customerInformation = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customer = gson.fromJson(customerInformation, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int noOfItems = 0;

        int constants = 1000;
        int final_size = noOfItems + constants;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        int center = canvas.getWidth() / 2;
        int y_pos = 30;

        if (kot_items_list.size() != 0) {

            // These formatters are created but not used for drawing. The output goes only through
            // the bitmap and fontStyleSelection.
            FontStyleSelection printerSizeSelection, printerSizeSelection1;

            printerSizeSelection1 = new FontStyleSelection();
            int countSize = 45;
            printerSizeSelection = new FontStyleSelection();
            StringAlignUtils centeredString = new StringAlignUtils(countSize, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils centeredString2 = new StringAlignUtils(countSize, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility = new MyUtility();
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            // A failure while drawing the order type or QR code also skips the store name
            try {
                // When kot_symbol is 1, the order label and the QR code share the same y_pos, so
                // the QR image starts on the label's row. Under the symbol setting, every type
                // other than 1 is labelled "Pickup", including type 3.
                if (kot_symbol == 1) {
                    y_pos = y_pos + 30;
                    if (type == 1) {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Dine-In");
                    } else {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Pickup");
                    }
                    if (type == 1) {
                        QRCodeModel model = new QRCode().genrateDineInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel model = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    } else if (type == 3) {
                        QRCodeModel model = new QRCode().genrateHDKOT(context, 2);
                        canvas.drawBitmap(model.getQrcodebitmap(), 10, y_pos, null);
                    }
                } else if (type == 1) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Dine-In");
                } else if (type == 2) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Pickup");
                } else if (type == 3) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_pos, "Delivery");
                }

                if (store_name.trim().length() <= 28) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                } else {
                    String subs = store_name;
                    y_pos = y_pos + 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, store_name.toUpperCase());
                    y_pos = y_pos + 30;
                    subs = subs.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                    if (alternative_outlet_name.trim().length() <= 28) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                    } else {
                        String subs = alternative_outlet_name;
                        y_pos = y_pos + 30;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, alternative_outlet_name.toUpperCase());
                        y_pos = y_pos + 30;
                        subs = subs.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, y_pos, subs.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            y_pos = y_pos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Table :" + table_name);
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Item Name                                                   Qty  Kot no");
            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int count = 1;

            for (tmpos_kot_items item : kot_items_list) {
                String name = String.valueOf(count);
                name = name + "." + item.getItem_name();
                if (name.length() <= 34) {
                    int sum = name.trim().length();
                    sum = 34 - sum;
                    name = name.trim();
                    for (int x = 0; x < sum; x++) {
                        name = name + " ";
                    }
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    // getNote() is called without a null check, so a null item note throws here
                    // and aborts the whole print.
                    if (!item.getNote().isEmpty()) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, "(Note:" + item.getNote() + ")");
                    }
                } else {
                    String name1 = name;
                    String name2 = name;
                    name1 = name1.substring(0, 34);
                    name2 = name2.substring(34);
                    y_pos = y_pos + 30;

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, y_pos, bounds, String.valueOf(item.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, y_pos, bounds, String.valueOf(item.getKot_id()));
                    y_pos = y_pos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, name2.trim());
                    if (!item.getNote().isEmpty()) {
                        y_pos = y_pos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y_pos, bounds, "(Note:" + item.getNote() + ")");
                    }
                }
                count = count + 1;
            }

            y_pos = y_pos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "------------------------------------------------------------------------------------------");
            // The customer block is printed only when a kot record is supplied. The note line
            // depends only on getNote() being non-null, so an empty note still prints "Note:".
            if (kot != null) {
                y_pos = y_pos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Customer: " + kot.getCustomer_name() + " (" + kot.getCustomer_mobile() + ")");
                if (kot.getNote() != null) {
                    y_pos = y_pos + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos, bounds, "Note:" + kot.getNote());
                }
            }

            try {
                // Sending only the first y_pos rows means everything drawn below y_pos is cut off.
                // y_pos must be advanced before each row is drawn so the last row stays inside the
                // printed height.
                fontStyleSelection.printImage8("Hello World", os, bitmap, y_pos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCut(os);
        }

        return 1;
    }
    @Override
    public int printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream os, int print_support,String fromDate,String toDate) {

        // The repository and stream are kept in fields, but drawing only uses the method
        // parameters.
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        // All sizes here are in bitmap pixels.
        int final_size=0;
        // Each reserved row is 50 pixels, although each drawn row only advances 30 pixels. This
        // leaves room for items whose names wrap onto a second line.
        int size_order_list = order_list.size() * 50;
        int size_payment_list = paymentList.size() * 50;
        int size_orderTypeSummary_list = orderTypeSummaryList.size() * 50;
        int size_finalItemwiseReport_list = finalItemwiseReportList.size() * 50;
        int size_categoryWiseSummalist = categoryWiseSummaries.size() * 50;
        int separate_font_size_baby=1400;
        // Bitmap height is fixed before drawing. Each row in any list reserves 50 pixels, and 1400
        // pixels cover the header, section titles and footer. For example, 10 orders, 3 payments,
        // 4 order types, 20 items and 5 categories give 42 × 50 + 1400 = 3500 pixels. Anything
        // drawn below this height is clipped, so add to this sum when a section adds rows.
        final_size=size_order_list+size_categoryWiseSummalist+size_payment_list+size_orderTypeSummary_list+size_finalItemwiseReport_list+separate_font_size_baby;
        // A width of 565 pixels is the printable raster width used for this 80 mm format. All
        // column x-positions below (135 to 490) are laid out within it.
        int width = 565;
        int height = final_size;
        Bitmap imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        // Every row below moves yPos down 30 pixels before it is drawn, so yPos always holds the
        // baseline of the last row drawn.
        int yPos = 30;


        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        String address = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");


        String show_order_summary=SharedPref.read("show_order_summary","0");
        String person_name=SharedPref.read("person_name","");
        String machine_id=SharedPref.read("machine_id","");

        // With no orders, nothing is drawn, printed or cut, and the method still returns 1.
        if (order_list.size() != 0) {

            MyUtility myUtility=new MyUtility();
            int len=0;
            /**********************************************
             *
             * Store Name
             *
             ***********************************************/

            try {
                // Names of up to 28 trimmed characters fit on one bold line. Longer names are
                // split at character 28 onto a second line. A null store name throws here and is
                // caught, so the name is skipped.
                if (!(store_name.isEmpty()) && !(store_name.equals("null"))) {
                    len = store_name.trim().length();
                    if (len <= 28) {
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    } else {
                        // The untrimmed original is kept, so the second line starts exactly where
                        // the first one was cut.
                        String abc = store_name;
                        store_name = store_name.substring(0, 28);
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        String xyz1 = abc.substring(28);
                        yPos+=30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, xyz1.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
             *
             * Alt Name
             *
             */
            try {
                if (!(alt_name.isEmpty()) && !(alt_name.equals("null"))) {
                    len = alt_name.trim().length();
                    if (len <= 28) {
                        yPos += 30;

                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());

                    } else {
                        String abc = alt_name;
                        alt_name = alt_name.substring(0, 28);
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                        String xyz1 = abc.substring(28);
                        yPos+=30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, xyz1.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            /****************
             *
             * Address
             *
             ****************/

            try {
                if (!(address.isEmpty()) && !(address.equals("null"))) {
                    len = address.length();


                    // Addresses shorter than 45 characters print on one line. Longer ones print as
                    // two lines starting from fixed offsets.
                    if (len < 45) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    } else {
                        yPos += 30;
                        String abc_val = address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, abc_val);

                        yPos += 30;
                        abc_val = address.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, abc_val);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*****************
             *
             * Contact Details
             *
             *****************/


            if (!(store_phone == null)) {
                try {
                    if (!(store_phone.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (!(store_email == null)) {
                try {
                    if (!(store_email.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(store_website == null)) {
                try {
                    if (!(store_website.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field1 == null)) {
                try {
                    if (!(field1.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field2 == null)) {
                try {
                    if (!(field2.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (!(store_note == null)) {
                try {
                    if (!(store_note.equals("null"))) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /****************
             *
             * Show Report
             *
             ****************/

            int todays_report = SharedPref.read("todays_report", 0);
            int i = 1;
            int bill_serial = 1;
            Iterator<tmpos_order> itr = order_list.iterator();
            // A second iterator over the same list is needed because the totals loop uses up the
            // first one before the bill summary is drawn.
            Iterator<tmpos_order> itr1 = order_list.iterator();
            List<tmpos_order> all_orders = new ArrayList<>();
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float sale_total = 0;
            float total_order_level_calculated_tax= 0;

            // The report date range is drawn from the caller's strings exactly as given. This
            // method does not use them to filter orders.
            yPos = yPos + 30;
            try {
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Printed Report on :" + new MyUtility().createDateFormate());
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "between : " + fromDate + " to " + toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            while (itr.hasNext()) {
                tmpos_order temp_order = itr.next();
                String prefix = "";
                // Free orders get a two-letter status code, so "free" shows as "FR". Every other
                // state uses its first letter, so "fulfilled" and "free" can still be told apart
                // in the status column.
                if (temp_order.getOrder_state().equals("free")) {
                    prefix = String.valueOf(temp_order.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    prefix = String.valueOf(temp_order.getOrder_state().charAt(0)).toUpperCase();
                }
                String KEY = String.valueOf(i);
                String discount = "";
                if (temp_order.getDiscount() != null) {
                    discount = temp_order.getDiscount();
                } else {
                    discount = "0.0";
                }

                String payment_type_short = "";
                if (temp_order.getPayment() != null) {
                    // Payment names are cut to 8 characters so they fit in the last column, which
                    // starts at x = 490.
                    if (temp_order.getPayment().length() > 8) {
                        payment_type_short = temp_order.getPayment().substring(0, 8);
                    } else {
                        payment_type_short = temp_order.getPayment();
                    }
                }


                // Only fulfilled orders add to the tax, discount and calculated-tax totals. Free,
                // cancelled, pending and deleted orders only add to their own amount bucket. An
                // order state that matches none of these strings is counted nowhere.
                if (temp_order.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount += temp_order.getOrder_total();
                    total_tax += temp_order.getOrder_level_total_taxes();
                    // A null discount was replaced with "0.0" above, so the parse never sees null.
                    // A non-numeric string would still throw and end the whole report.
                    total_discount += Float.parseFloat(discount);
                    total_order_level_calculated_tax += temp_order.getOrder_level_total_calculated_tax();
                } else if (temp_order.getOrder_state().equals("free")) {
                    total_free_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("Pending")) {
                    total_pending_amount += temp_order.getOrder_total();
                } else if (temp_order.getOrder_state().equals("deleted")) {
                    total_deleted_amount += temp_order.getOrder_total();
                }
                // The sale total covers fulfilled, pending and deleted orders, but not free or
                // cancelled ones. It is recomputed on every pass, so it holds the final value
                // after the loop.
                sale_total = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                i++;
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    /*
     *
     * Z Report
     */

            if (SharedPref.read("z_report", 0) == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sales Summary/Z Report Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Printed by:");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, person_name);
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Revenue ID:");
                // last four characters of the machine id, or the whole id when shorter
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, machine_id.length() > 4 ? machine_id.substring(machine_id.length() - 4) : machine_id);

                // The charges tax line is drawn only when some fulfilled order carried calculated
                // tax.
                if (total_order_level_calculated_tax != 0) {
                    yPos = yPos + 30;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Charges Tax:"+currency);
                        // The round-off preference is used directly as the format pattern. The
                        // default "%.1f" prints one decimal place, so 12.345 prints as "12.3".
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_order_level_calculated_tax));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                yPos = yPos + 30;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_tax));



                yPos = yPos + 30;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_discount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_fullfilled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_free_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_cancelled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_pending_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_deleted_amount));



                yPos = yPos + 30;
                // Cash in hand is shown as the fulfilled total, the same figure as the line above
                // it.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:"+currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, total_fullfilled_amount));

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Bills:");
                // Total Bills counts every order in the list, whatever its state.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, yPos, bounds, "" + order_list.size());
            }

      /*
       *
       * Order Type Summary
       */

            if (show_order_summary.equals("1")) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Order Type Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Order Type           Order       Net Sale      Gross Sale");
                Iterator<OrderTypeSummary> itr_order_type = orderTypeSummaryList.iterator();
                while (itr_order_type.hasNext()) {
                    OrderTypeSummary tmpos_order1 = itr_order_type.next();
                    yPos = yPos + 30;

                    double net_sale=tmpos_order1.getOrder_total();
                    double total_charges=tmpos_order1.getOrder_level_total_charges();
                    double total_taxes=tmpos_order1.getOrder_level_total_taxes();

                    // Gross sale is net sale plus charges plus taxes. For example, net 100.0,
                    // charges 5.0 and tax 18.0 give 123.0. It is printed without the round-off
                    // format.
                    double gross_sale=net_sale+total_charges+total_taxes;
                    String order_type="";
                    // Billing type codes 0 to 9 map to fixed labels. Any other code leaves the
                    // label blank, but the row is still drawn.
                    if(tmpos_order1.getBilling_type()==0)
                    {
                        order_type="Quick Bill";
                    }else if(tmpos_order1.getBilling_type()==1) {
                        order_type="Dine In";
                    }else if(tmpos_order1.getBilling_type()==2) {
                        order_type="Pickup";
                    }else if(tmpos_order1.getBilling_type()==3) {
                        order_type="Delivery";
                    }else if(tmpos_order1.getBilling_type()==4) {
                        order_type="Zomato";
                    }else if(tmpos_order1.getBilling_type()==5) {
                        order_type="Swiggy";
                    }else if(tmpos_order1.getBilling_type()==6) {
                        order_type="Uber Eats";
                    }else if(tmpos_order1.getBilling_type()==7) {
                        order_type="Dunzo";
                    }else if(tmpos_order1.getBilling_type()==8) {
                        order_type="Digital Order";
                    }else if(tmpos_order1.getBilling_type()==9) {
                        order_type="DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, order_type);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, yPos, bounds, String.valueOf(tmpos_order1.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(tmpos_order1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(gross_sale));
                }

            }

            /*
             *
             * Show Payment Report
             *
             */

            int payment_report = SharedPref.read("payment_report", 1);
            if (payment_report == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Payment Type Summary");
                yPos = yPos + 30;
                // The caller supplies the payment rows. The subtitle states they cover fulfilled
                // orders only, so this section does no filtering of its own.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled orders only)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Payment                                                Count    Amount");

                Iterator<tmpos_order_payment> itr_payment = paymentList.iterator();

                while (itr_payment.hasNext()) {
                    tmpos_order_payment tmposOrderPayment = itr_payment.next();

                    yPos = yPos + 30;

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, tmposOrderPayment.getPayment_option());
                    // The count column prints the payment row's id value.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmposOrderPayment.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmposOrderPayment.getAmount()));
                }
            }



            /*
            *
            * Bill Summary
            *
            */

            if (todays_report == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");

                while (itr1.hasNext()) {
                    tmpos_order temp_order = itr1.next();
                    String prefix1 = "";
                    if (temp_order.getOrder_state().equals("free")) {
                        prefix1 = String.valueOf(temp_order.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        prefix1 = String.valueOf(temp_order.getOrder_state().charAt(0)).toUpperCase();
                    }
                    String KEY1 = String.valueOf(bill_serial);
                    String discount = "";
                    if (temp_order.getDiscount() != null) {
                        discount = temp_order.getDiscount();
                    } else {
                        discount = "0.0";
                    }
                    String payment_type_short = "";

                    if (temp_order.getPayment() != null) {
                        if (temp_order.getPayment().length() > 8) {
                            payment_type_short = temp_order.getPayment().substring(0, 8);
                        } else {
                            payment_type_short = temp_order.getPayment();
                        }
                    }

                    yPos = yPos + 30;
                    // The serial number restarts at 1 for each report and goes up only inside this
                    // section.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(KEY1 + ") " + temp_order.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(temp_order.getQuantity()));

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, temp_order.getOrder_level_total_taxes()));

                    // The discount is printed as stored, without the round-off format.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, discount);



                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, temp_order.getOrder_total()));

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, prefix1);

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, payment_type_short);

                    bill_serial++;
                }
            }
            String SHOW_CATEGORY_REPORT=SharedPref.read("show_category_report","0");
            if (SHOW_CATEGORY_REPORT.equals("1")) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Category Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Category                                  Sold Items    Amount");

                Iterator<CategoryWiseSummary> itr_category = categoryWiseSummaries.iterator();

                while (itr_category.hasNext()) {
                    CategoryWiseSummary tmpos_order1 = itr_category.next();
                    yPos = yPos + 30;


                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, tmpos_order1.getTitle());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, bounds, "" + tmpos_order1.getQty());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, "" + tmpos_order1.getAmount());
                }

            }

            /*
             *
             * Item Wise Sold Summary
             *
             */

            if (SharedPref.read("sold_item_report", 0) == 1) {

                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item Name                                                     Qty    Amount");
                Iterator<tmpos_order_child> itr_item = finalItemwiseReportList.iterator();

                while (itr_item.hasNext()) {
                    tmpos_order_child tmpos_order_child1 = itr_item.next();
                    String itname = tmpos_order_child1.getTitle();

                    int itlen = itname.length();

                    // Names of up to 33 characters are trimmed and padded with spaces to 33
                    // characters. Longer names print their first 33 characters with a hyphen, and
                    // the remainder goes on the next row without quantity or amount.
                    if (itlen <= 33) {
                        itname = itname.trim();
                        int length1 = itname.length();
                        int chr = 33 - length1;
                        String first = itname;
                        for (int x = 0; x < chr; x++) {
                            first += " ";
                        }
                        itname = first;
                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itname);
                        // Quantity and amount sit at fixed x-positions, so their alignment does
                        // not depend on the padding of the name.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child1.getQuantity()).trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child1.getTotal()).trim());
                    } else {
                        String itname1 = itname;
                        String abc = itname1;
                        // Unlike the short-name path, the name is not trimmed before this cut, so
                        // leading spaces count toward the 33 characters.
                        itname1 = itname1.substring(0, 33);
                        itname = itname1 + "-";
                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itname.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child1.getQuantity()).trim());

                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child1.getTotal()).trim());

                        String xyz1 = abc.substring(33);

                        yPos += 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, xyz1);

                    }
                }
            }



            /*********************
             *
             * Footer Data
             *
             ********************/


            if (!(field3 == null)) {
                try {
                    if (!(field3.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!(field4 == null)) {
                try {
                    if (!(field4.equals("null"))) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

            try
            {
                // The image is sent using yPos as the used height, so the empty part of the bitmap
                // below the last line is not printed.
                fontStyleSelection.printImage8("Hello World",os, imageBitmap,yPos);

            } catch (IOException e)
            {
               e.printStackTrace();
            }
            // Feed and cut run even if sending the image failed, because the exception is caught
            // above.
            fontStyleSelection.feedCut(os);

        }

        // The result is always 1, whether or not anything was printed.
        return 1;

    }


    @Override
    public int printAllReports(Context c, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaryList, OutputStream printstream, int connection_type) {
        this.mposRepository = mposRepository;
        os=printstream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        //Dynamic heading size
        int size = categoryWiseSummaryList.size();
        // Canvas height grows 50 px per category row over a fixed 1400 px base, e.g. 10 categories
        // give 1900 px. A long title takes two 30 px lines, so 50 px per entry leaves room for the
        // wrap.
        int final_size = (size * 50) + 1400;

        //Creating canvas to add bitmap
        Bitmap thermalBitmap_to_print = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thermalBitmap_to_print);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        //white background
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_width = canvas.getWidth() / 2;

        ///required info
        String store_name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");
        String user_line_1 = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String username = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);

        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // An empty list draws and prints nothing, not even a feed or cut, but the method still
        // returns 1.
        if (categoryWiseSummaryList.size() != 0) {
            MyUtility myUtility = new MyUtility();

            int init = 30;

            ///heading part(Store name )
            try {
                // A store name stored as the literal text "null" is treated as absent. If the key
                // is unset, read returns null, isEmpty throws, and the catch skips the heading.
                if(store_name.isEmpty() || store_name.equals("null")) {

                } else {  // store name is not null

                    // Names longer than 28 characters are split over two centered lines at index
                    // 28, e.g. a 40-char name gives 28 then 12 characters.
                    if (store_name.trim().length() <=28) {
                        init += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                    } else {
                        String str =store_name;
                        init += 30;
                        store_name = str.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                        init += 30;
                        str = str.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ///
            init += 30;
            try {
                String date = new MyUtility().getDateTime();
                String timeStamp = "Printed Report on:" + date;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, timeStamp);
            }catch(Exception e) {
                e.printStackTrace();
            }

            init += 30;
            String neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            String bill_outof = "Category Summary";
            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, bill_outof);

            init += 30;
            neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            neworder = "Category                                  Sold Items    Amount";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            init += 30;
            neworder = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            String category="";
            double amount=0;
            float quantity;

            for(CategoryWiseSummary tmpos_order : categoryWiseSummaryList) {

                category = tmpos_order.getTitle();
                amount = tmpos_order.getAmount();
                quantity = tmpos_order.getQty();

                // Titles up to 33 chars are padded with spaces to 33 so the text ends at a fixed
                // width before the quantity and amount columns at x=370 and x=480. Longer titles
                // are cut at 33 with a trailing hyphen and the rest goes on the next line.
                if(category.length() <= 33) {
                    category = category.trim();
                    int rem = 33 - category.length();
                    for (int j = 0; j < rem; j++) {
                        category += " ";
                    }
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, category);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, init, bounds, String.valueOf(quantity).trim());
                    // round_off_value is a format pattern from preferences, "%.1f" by default, so
                    // an amount of 12.345 prints as "12.3".
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, init, bounds, String.valueOf(String.format(round_off_value, amount)).trim());


                }else {
                    String full_category = category;
                    category = full_category.substring(0, 33);
                    String abc = category+"-";
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, abc.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, init, bounds, String.valueOf(quantity).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, init, bounds, String.valueOf(String.format(round_off_value, amount)).trim());

                    // The remainder starts at index 33, so no character is dropped between the two
                    // lines.
                    String item_name = full_category.substring(33);
                    init += 30;  //for a new line
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, item_name);
                }
            }

            //for line separator
            init += 30;
            neworder ="------------------------------------------------------------------------------------------" ;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

            /////powered by string

            init += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, "Powered By TMBill (V.10.6.96)");



            //for print image in 80MM  printer
            try {
                // The y value reached so far is passed along with the full bitmap, presumably so
                // only the drawn part is sent.
                fontStyleSelection.printImage8("Hello World", os,  thermalBitmap_to_print, init);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //feed paper and cut
            fontStyleSelection.feedCut(os);

        }
        // The result is always 1, whether or not printing succeeded.
        return 1;
    }

    @Override
    public int printDueReports(Context c, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList,OutputStream printstream,int connection_type) {
        this.mposRepository = mposRepository;
        os=printstream;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        //Dynamic heading size
        int size = finalduepaymentList.size();
        // Same sizing rule as the category report but with a 1200 px base, e.g. 20 dues give 2200
        // px.
        int final_size = (size * 50) + 1200;

        //Creating canvas to add bitmap
        Bitmap thermalBitmap_to_print = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        // Most vertical steps in this report use the configured line_spacing, 30 by default. The
        // header lines for store name, address, phone, email, website, field1, field2 and the note
        // still use a fixed 30.
        int line_spacing = SharedPref.read("line_spacing", 30);


        Canvas canvas = new Canvas(thermalBitmap_to_print);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        //white background
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_width = canvas.getWidth() / 2;

        //required variables
        String store_name=null, alt_name=null, user_line_1=null, store_phone=null, stores_email=null, stores_website=null, field1=null,field2=null,field3=null,field4=null,fssai=null,stores_note=null;

        // The first line sits one spacing below the top edge.
        int init = line_spacing;

        try {

            // ESC ! 3 is written before the empty-list check, so even an empty report sends this
            // mode byte to the printer.
            os.write(new byte[]{0x1B, 0x21, 0x03}); // ESC ! 3 : select print mode

            // With no dues, nothing is drawn or cut; only the mode command above has been sent.
            if (finalduepaymentList.size()==0) {
                return 1;
            } else {


                FontStyleSelection fontStyleSelection = new FontStyleSelection();
                MyUtility myUtility = new MyUtility();
                store_name = SharedPref.read("store_name", null);
                alt_name = SharedPref.read("alternative_outlet_name", "");
                user_line_1 = SharedPref.read("user_line_1", null);
                store_phone = SharedPref.read("store_phone", null);
                stores_email = SharedPref.read("stores_email", null);
                stores_website = SharedPref.read("stores_website", null);
                field1 = SharedPref.read("field1", null);
                field2 = SharedPref.read("field2", null);
                field3 = SharedPref.read("field3", null);
                field4 = SharedPref.read("field4", null);
                fssai = SharedPref.read("field5", null);
                stores_note = SharedPref.read("stores_note", null);
                String round_off_value = SharedPref.read("round_off", "%.1f");

                ///heading part(Store name )
                try {
                    // A null store name throws here. The catch leaves init unchanged and the
                    // heading is simply omitted.
                    if(store_name.isEmpty() || store_name.equals("null")) {

                    } else {  // store name is not null

                        if (store_name.trim().length() <=28) {
                            init += 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                        } else {
                            String str =store_name;
                            init += 30;
                            store_name = str.substring(0,28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, store_name.toUpperCase());

                            init += 30;
                            str = str.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                /////////// Alternative Name/////////////////////////
                try {
                    // The default here is "", not null, so an unset alternative name is skipped by
                    // isEmpty without an exception.
                    if(alt_name.isEmpty() || alt_name.equals("null")) {


                    } else { // Alternative name is not Null

                        if (alt_name.trim().length() <=28) {
                            init += line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, alt_name.toUpperCase());

                        } else {
                            String str =alt_name;
                            init += line_spacing;
                            alt_name = alt_name.substring(0,28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, alt_name.toUpperCase());
                            init += line_spacing;
                            str = str.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, str.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // Address lines of 45 or more characters split at 45. The second part starts
                    // at 46, so the character at index 45 is never printed, and a line of exactly
                    // 45 chars throws in substring(46). The catch then drops only the second line,
                    // since the first was already drawn.
                    if(user_line_1.isEmpty() || user_line_1.equals("null")) {


                    } else if(user_line_1.length() < 45){
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, user_line_1);
                    } else {
                        init += 30;
                        String loc_str = user_line_1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, loc_str);

                        init += 30;
                        loc_str = user_line_1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, loc_str);

                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Each optional header field is skipped when null or stored as the text
                    // "null", and its line spacing is only added when printed.
                    if(store_phone == null || store_phone.equals("null")) {


                    } else { // store phone is not NULL
                        init += 30;
                        String store_no = "Contact No : "+store_phone;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, store_no);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                try {
                    if(stores_email == null || stores_email.equals("null")) {


                    } else {
                        init += 30;
                        String mail_id = "Email : "+stores_email;

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, mail_id);
                    }
                   } catch(Exception e){
                     e.printStackTrace();
                     }
                try {
                    if(stores_website == null || stores_website.equals("null")) {


                    } else {
                        init += 30;
                        String store_website_no = "Website :"+stores_website;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, store_website_no);
                    }

                } catch(Exception e){
                    e.printStackTrace();
                }


                try {
                    if(field1 == null || field1.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field1);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
                try {
                    if(field2 == null || field2.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field2);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                try {
                    if(stores_note == null || stores_note.equals("null")) {


                    } else {
                        init += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, stores_note);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }

                ///
                init += line_spacing;
                String date = myUtility.getDatabaseFormatedDate();
                String time = myUtility.getTime();
                String timeStamp = date + ", " + time;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, timeStamp);

                init+=line_spacing;
                //for label Order list info
                String label_header01 = "DUE PAYMENT REPORT";
                canvasFormatting.textBoldThirtyCenter(paint, canvas, canvas_width, init, label_header01);

                init+=line_spacing;
                // The column header matches the x offsets used for each row: mobile at the left,
                // amount at 270, order id at 435.
                String customer_info = "Customer                  Due Amount        Order Id";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, customer_info);


                init += line_spacing;
                String neworder = "------------------------------------------------------------------------------------------";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);


                Iterator itr = finalduepaymentList.iterator();
                tmpos_due_payments itemVModel;
                int s_no = 1;
                // The total is a float, so it is summed with float precision and formatted with
                // the same round-off pattern as each row.
                float total_due_amount = 0;

                while (itr.hasNext()) {

                    itemVModel = (tmpos_due_payments) itr.next();

                    init += line_spacing;
                    // The customer column shows the mobile number. String.valueOf turns a null
                    // number into the text "null" instead of failing.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, init, bounds, String.valueOf(itemVModel.getCust_mobile()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, init, bounds, String.format(round_off_value, itemVModel.getDue_amount()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, init, bounds, itemVModel.getOrder_id());

                    total_due_amount += itemVModel.getDue_amount();
                    // s_no starts at 1 and rises once per entry, so s_no - 1 below is the number
                    // of dues listed.
                    s_no++;
                }

                init += line_spacing;
                neworder = "------------------------------------------------------------------------------------------";
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);

                init += line_spacing;
                // currency is always "" in the code shown, so the amount appears after two spaces
                // with no symbol.
                String due_string = "Due Info :   Total dues count -" + String.valueOf(s_no - 1) + " Amount -"+ currency
                        + " " + String.format(round_off_value, total_due_amount);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,init, bounds, due_string);


                ///
                try {
                    if(field3 == null || field3.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field3);
                    }
                  } catch(Exception e){
                    e.printStackTrace();
                   }
                try {
                    if(field4 == null || field4.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, field4);
                    }
                   } catch(Exception e){
                     e.printStackTrace();
                    }

                try {
                    // field5 is read into fssai and printed like field3 and field4 when present.
                    if(fssai == null || fssai.equals("null")) {
                    } else {
                        init += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, fssai);
                    }
                     } catch(Exception e){
                      e.printStackTrace();
                      }


                init += line_spacing;
                neworder = "------------------------------------------------------------------------------------------";

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);


                init += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, canvas_width, init, "Powered By TMBill (V.10.6.96)");

                ////
                init += line_spacing;
                // This repeats the last separator, since neworder still holds the dash line.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, init, bounds, neworder);



                //for print image in 80MM  printer
                init += 50;
                try {
                    fontStyleSelection.printImage7("Hello World", os,  thermalBitmap_to_print, init);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                fontStyleSelection.feedCut(os);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return 1;

    }

    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream os, String from_date, String upto_date, String tv_from_time, String tv_upto_time, int checkflag, int print_support) {
        // The repository and output stream are kept in fields as well as being used directly
        // below.
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int extraHeight = 1200;
        int size = order_list.size();
        // The bitmap height is fixed space for header and totals plus 50 px per order. For
        // example, 10 orders give 1200 + 500 = 1700 px at a width of 565 px. Every added line
        // moves yPos 30 px, so the extra header and footer lines must fit inside the 1200 px
        // allowance.
        int final_size = extraHeight + size * (50);
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred text is anchored at half the canvas width, which is 282 for 565 px.
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String store_name = SharedPref.read("store_name", null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
        String address = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String mobile_number = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        // This value is used as a format pattern, not a number. With the default "%.1f", 12.345
        // prints as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // An empty order list draws and prints nothing, and the method still returns 1.
        if (order_list.size() == 0) {
        } else {
            MyUtility myUtility = new MyUtility();

            try {

                // The length check uses the trimmed name but the cut does not. A name over 28
                // characters is cut at character 28, and the remainder goes on a second line,
                // which is not cut again. A null store name throws here, and the empty catch skips
                // the name lines.
                if (store_name.trim().length() <= 28) {
                    yPos = yPos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {

                    yPos = yPos + 30;
                    String store_line_two = store_name;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos = yPos + 30;
                    store_name = store_line_two.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }
            } catch (Exception e) {

            }

            try {
                // The stored value can be the literal text "null", so it is treated the same as
                // empty.
                if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {

                    if (alternative_outlet_name.trim().length() <= 28) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                    } else {

                        yPos = yPos + 30;
                        String store_line_two = alternative_outlet_name;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        yPos = yPos + 30;
                        alternative_outlet_name = store_line_two.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Addresses of 44 characters or fewer take one line. Longer ones are split at
                // character 45 into two lines.
                if (address.length() < 45) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                } else {
                    yPos = yPos + 30;
                    String new_line = address.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, new_line);
                    yPos = yPos + 30;
                    new_line = address.substring(45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, new_line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yPos = yPos + 30;
            // This line is always printed, so a missing phone number shows as "Contact No : null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + mobile_number);

            try {
                // Each optional line is drawn only when the value is neither null nor the text
                // "null". Skipping a line also skips its 30 px step.
                if (stores_email != null) {
                    if (!stores_email.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_website != null) {
                    if (!stores_website.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_note != null) {
                    if (!stores_note.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

//todays report read
            int todays_report = SharedPref.read("todays_report", 0);
            // The title, column header and per-order rows appear only when todays_report is 1. The
            // totals block below is always printed.
            if (todays_report == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                // A checkflag of 1 selects the day report title. Any other value gives the shift
                // title.
                if (checkflag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");
                }
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            }


            Iterator order_id_list_loop = order_list.iterator();
            List<String> send_to_kitchen_menu_list = new ArrayList<String>();
            int counter = 1;

            float total_tax1 = 0.0f, total_discount1 = 0.0f, total_fullfilled_amount = 0.0f, total_free_amount = 0.0f,
                    total_cancelled_amount = 0.0f, total_pending_amount = 0.0f, total_deleted_amount = 0.0f;

            // runs for each order
            while (order_id_list_loop.hasNext()) {
                tmpos_order itemVModel1 = (tmpos_order) order_id_list_loop.next();
                String order_state = "";
                // "free" becomes "FR" so it does not share the letter F with "fulfilled". Other
                // states use their first letter, for example "cancelled" becomes "C".
                if (itemVModel1.getOrder_state().equals("free")) {
                    order_state = String.valueOf(itemVModel1.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state = String.valueOf(itemVModel1.getOrder_state().charAt(0)).toUpperCase();
                }

                String discount;
                // A null discount is treated as "0.0", both for the row and for the fulfilled
                // totals.
                if (itemVModel1.getDiscount() != null) {
                    discount = itemVModel1.getDiscount();
                } else {
                    discount = "0.0";
                }

                String PayMode;
                // The payment mode is cut to 8 characters so it fits the last column, which starts
                // at x = 490.
                if (itemVModel1.getPayment().length() > 8)
                    PayMode = itemVModel1.getPayment().substring(0, 8);
                else
                    PayMode = itemVModel1.getPayment();


                if (todays_report == 1) {
                    yPos = yPos + 30;
                    // The x positions 135, 190, 270, 340, 435 and 490 line up with the labels in
                    // the column header above.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel1.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(itemVModel1.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, itemVModel1.getOrder_level_total_taxes()));
                    // If the discount cannot be parsed, only its cell is left blank and the rest
                    // of the row still prints.
                    try {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, String.format(round_off_value, Float.parseFloat(discount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, itemVModel1.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, order_state);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, PayMode);

                }
                //Order state count total
                if (itemVModel1.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel1.getOrder_total();
                    total_tax1 = total_tax1 + itemVModel1.getOrder_level_total_taxes();
                    // This parse has no try block. An unparseable discount on a fulfilled order
                    // leaves the method without printing.
                    total_discount1 = total_discount1 + Float.parseFloat(discount);
                } else if (itemVModel1.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel1.getOrder_total();
                } else if (itemVModel1.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel1.getOrder_total();
                }

                float grand_total = total_fullfilled_amount + total_pending_amount + total_deleted_amount;
                counter++;
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            // The currency field is empty, so each total reads as a label, a space, and then the
            // formatted amount.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax1));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount1));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos = yPos + 30;
            // Cash in hand is the fulfilled total only, not including free, cancelled, pending or
            // deleted orders.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {
            }

            //separator
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By ReceiptWorks (V.10.6.96)");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // The final yPos is passed along with the bitmap, marking how far down the bitmap
                // has been drawn.
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut run after the image is written, even if printing the image threw an
            // IOException.
            fontStyleSelection.feedCut(os);

        }

        return 1;
    }

    /**
     * Renders the item-wise report onto a bitmap and sends it to the printer.
     */
    public int printItemwiseReports(Context context, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream os, float fullfilled_total, String heading, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fonts = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalItemwiseReportList.size();
        // Each item gets 50 pixels of budget although a row advances 30, leaving room for wrapped
        // names; the fixed 1200 covers header and footer. With 10 items the bitmap is
        // 10*50+500+700 = 1700 pixels tall, and anything drawn past that is clipped.
        int final_size = size * 50 + 500 + 700;
        Bitmap bitmap = Bitmap.createBitmap(
                565,
                final_size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        //Fill background of the canvas
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        // text align
        paint.setTextAlign(Paint.Align.CENTER);

        int height = 30;
        int midWidth = canvas.getWidth() / 2;
        // SharedPref may hold the literal text "null" as well as a real null, which is why later
        // checks test both.
        String storeName = SharedPref.read("store_name", null),
                alt_name = SharedPref.read("alternative_outlet_name", ""),
                line1 = SharedPref.read("user_line_1", null),
                phn = SharedPref.read("store_phone", null),
                email = SharedPref.read("stores_email", null),
                website = SharedPref.read("stores_website", null),
                field1 = SharedPref.read("field1", null),
                field2 = SharedPref.read("field2", null),
                field3 = SharedPref.read("field3", null),
                field4 = SharedPref.read("field4", null),
                store_note = SharedPref.read("stores_note", null),
                round_off_value = SharedPref.read("round_off", "%.1f");
        String print_lines = "------------------------------------------------------------------------------------------";

        // An empty list skips drawing, printing and the paper cut entirely, yet the method still
        // returns 1.
        if (finalItemwiseReportList.size() != 0) {

            /*HEADING TEXT*/
            try {
                // A null store name throws here and is swallowed by the catch, so the header
                // simply starts without it.
                if (!storeName.isEmpty() && !storeName.equals("null")) {
                    // Names longer than 28 characters are split into exactly two lines; the second
                    // line takes the whole remainder and is not wrapped again.
                    if (storeName.trim().length() <= 28) {
                        height = height + 30;
                        String msg = storeName;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());

                    } else {
                        height = height + 30;
                        String temp = storeName;
                        String msg = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());
                        height = height + 30;
                        msg = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                // The alternate name defaults to an empty string, so an unset value is skipped by
                // isEmpty rather than by the catch.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    if (alt_name.trim().length() <= 28) {
                        height = height + 30;
                        String msg = alt_name;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());

                    } else {
                        height = height + 30;
                        String temp = alt_name;
                        String msg = alt_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());
                        height = height + 30;
                        msg = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, msg.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!line1.isEmpty() && !line1.equals("null")) {
                    // Address lines of 45 characters or more are split in two, and substring(45 +
                    // 1) drops the character at index 45. A line exactly 45 long makes that call
                    // throw, so only the first half is printed before the catch.
                    if (line1.length() < 45) {
                        height = height + 30;
                        String msg = line1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    } else {
                        height = height + 30;
                        String temp = line1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, temp);
                        height = height + 30;
                        temp = line1.substring(45 + 1);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, temp);
                    }

                }
            } catch (Exception e) {
            }

            if (phn != null) {

                try {
                    if (!phn.equals("null")) {
                        height = height + 30;
                        String msg = "Contact No : " + phn;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (email != null) {
                try {
                    if (!email.equals("null")) {
                        height = height + 30;
                        String msg = "Email : " + email;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (website != null) {
                try {
                    if (!website.equals("null")) {
                        height = height + 30;
                        String msg = "Website :" + website;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        height = height + 30;
                        // Prefixing with an empty string turns the value into its own text for
                        // drawing; the null case is already excluded above.
                        String msg = "" + field1;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }


            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        height = height + 30;
                        String msg = "" + field2;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*store note*/
            if (store_note != null) {
                try {
                    if (!store_note.equals("null")) {
                        height = height + 30;
                        String msg = "" + store_note;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*End of store note*/


            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, height, heading);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, "(For fulfilled and free orders)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            // The spaces in this header are meant to line up with the columns at x = 435 and x =
            // 480 used for the item rows.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Name                                                          Qty    Amount");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            // Both sums are accumulated from the list itself rather than the passed-in fulfilled
            // total, which the method never reads.
            float total_item_qty = (float) 0, total_fullfilled_amount = (float) 0;

            Iterator<tmpos_order_child> itr = finalItemwiseReportList.iterator();
            while (itr.hasNext()) {
                tmpos_order_child fs = itr.next();
                // Totals are added before the title is read, so an item whose name causes an
                // exception still contributes to the sums.
                total_item_qty = total_item_qty + fs.getQuantity();
                total_fullfilled_amount = total_fullfilled_amount + fs.getTotal();

                String item_name = fs.getTitle();
                // Short names are trimmed and right-padded to 35 characters, matching the width of
                // the first segment of a wrapped long name.
                if (item_name.length() <= 35) {
                    item_name = item_name.trim();
                    int count = 35 - item_name.length();
                    for (int i = 0; i < count; i++) {
                        item_name += " ";
                    }
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, height, bounds, String.valueOf(fs.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, height, bounds, String.valueOf(fs.getTotal()).trim());

                } else {

                    String messageString = item_name;
                    item_name = item_name.substring(0, 35);
                    height = height + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, height, bounds, String.valueOf(fs.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, height, bounds, String.valueOf(fs.getTotal()).trim());

                    try {
                        // The remainder after the first 35 characters fits on one row if it is 35
                        // or less; otherwise it becomes two more rows and the last row takes
                        // everything left. A 100-character name prints as 35 + 35 + 30.
                        item_name = messageString.substring(35);
                        if (item_name.length() <= 35) {
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, item_name);
                        } else {
                            messageString = item_name.substring(0, 35);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, messageString.trim());
                            messageString = item_name.substring(35);
                            height = height + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, height, bounds, messageString.trim());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            height = height + 30;
            // The currency field is never assigned in this class, so it stays empty and both
            // labels print with just a space before the number.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Total all item quantity:" + currency + " " + String.format(round_off_value, total_item_qty));
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            /*Extra field at bottom*/

            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        height = height + 30;
                        String msg = "" + field3;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }


            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        height = height + 30;
                        String msg = "" + field4;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, msg);

                    }
                } catch (Exception e) {
                }
            }
            /*footer end section*/

            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            height = height + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, height, "Powered By TMBill (V.10.6.96)");
            height = height + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, height, bounds, print_lines);
            try {
                // Height is passed as the drawn extent, which lets the image routine print only
                // the used part of the taller bitmap. An IOException is logged, and the
                // feed-and-cut below is still attempted.
                fonts.printImage8("Hello World", os, bitmap, height);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cutting after the image ends the receipt; this uses the same stream that was stored
            // on the instance.
            fonts.feedCut(os);
        }

        return 1;
    }
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        try {
            mposRepository=mposRepository1;

            // The stream is kept in a field so the printImage8 and feedCut calls further down
            // write to the same printer connection.
            this.os = outputStream;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customer_obj = gson.fromJson(customer, tmpos_customer.class);
            currency = SharedPref.read("currency", null);
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String dining = action_string;

            String bol_lang = SharedPref.read("both_lang", "0");
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String fssai_no = SharedPref.read("field5", null);
            String user_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_note = SharedPref.read("stores_note", null);
            String store_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", "");
            String currency_code = SharedPref.read("currency_code", null);
            // This vertical step is added before almost every printed row, so changing it changes
            // the height the receipt needs. The default is 30 pixels per row.
            int line_spacing = SharedPref.read("line_spacing", 30);
            // This is a format pattern used with String.format for every amount, so it sets the
            // decimal places. With the default "%.1f", 12.345 prints as "12.3".
            String round_off = SharedPref.read("round_off", "%.1f");
            String image_exist = SharedPref.read("logo_image", "");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");

            Rect rect = new Rect();

            int all_split_item_size = itemVModelHashMap.size();
            // Each entry in itemVModelHashMap reserves 50 pixels of bitmap height. For example, 4
            // entries reserve 200 pixels.
            int item_charge_disc_size = all_split_item_size * 50;

            int final_size = 0;
            try {
                // The fixed base height is 2000 pixels when a QR code or logo will be drawn, and
                // 1500 otherwise. With 4 entries and a logo, the height is 200 + 2000 = 2200.
                if (show_upi.equals("1")) {
                    final_size = item_charge_disc_size + 2000;
                } else {
                    if (image_exist.equals("1")) {
                        final_size = item_charge_disc_size + 2000;
                    } else {
                        final_size = item_charge_disc_size + 1500;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The canvas height is fixed here. Everything drawn below final_size is cut off, so
            // any new rows must fit within this budget.
            Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            int drawableWidth = canvas.getWidth();
            int xPos = drawableWidth / 2;
            int yPos = 30;

            // The item loop below calls iterator2.next() without checking first. That call relies
            // on this check that the list is not empty.
            if (kot_items_list.size() != 0) {
                MyUtility myUtility = new MyUtility();
                if(flag==1) {
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");
                }
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

                try {
                    // The 30-pixel gap is added whenever the logo is enabled, even if the file is
                    // missing. The extra 250 pixels (a 200-pixel image plus spacing) are added
                    // only when the file exists and is drawn.
                    if (image_exist.equals("1")) {
                        yPos += 30;
                        try {
                            File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                            if (imgFile.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                // The logo is always scaled to 200 by 200, whatever its aspect
                                // ratio. It is placed at x = 200, which is roughly the middle of
                                // the 565-pixel-wide canvas.
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                canvas.drawBitmap(resized, 200, yPos, null);
                                yPos += 250;
                            }
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_brand_name = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    if (show_brand_name.equalsIgnoreCase("1")) {
                        if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                            // Names longer than 28 characters wrap onto a second line that holds
                            // the whole rest of the name. For example, a 35-character name prints
                            // as 28 characters, then 7.
                            if (brand_name.trim().length() <= 28) {
                                yPos += line_spacing;
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                            } else {
                                yPos += line_spacing;
                                // The length test above uses the trimmed name, but substring works
                                // on the untrimmed string. Leading spaces therefore count toward
                                // the 28 characters on the first line.
                                String brand_name_temp = brand_name.substring(0, 28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name_temp.toUpperCase());
                                yPos += line_spacing;
                                brand_name_temp = brand_name.substring(28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name_temp.toUpperCase());
                            }
                        }

                    }
                } catch (Exception e) {

                }

                try {
                    if (SharedPref.read("show_store_name", 0) == 1) {
                        if (!store_name.isEmpty()) {
                            if (!store_name.equals("null")) {
                                // Unlike the brand name, store_name is checked with isEmpty()
                                // before the "null" text. A null value throws an exception here,
                                // which is caught, and the store name is then skipped.
                                if (store_name.trim().length() <= 28) {
                                    yPos += line_spacing;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                                } else {
                                    String store_name_full = store_name;
                                    yPos += line_spacing;
                                    // the shortened name is also used later for the UPI payee
                                    store_name = store_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                                    yPos += line_spacing;
                                    String store_name_temp = store_name_full.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                        if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                            if (alternative_outlet_name.trim().length() <= 28) {
                                yPos += line_spacing;
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                            } else {
                                yPos += line_spacing;
                                String store_name_temp = alternative_outlet_name.substring(0, 28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                                yPos += line_spacing;
                                store_name_temp = alternative_outlet_name.substring(28);
                                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name_temp.toUpperCase());
                            }
                        }

                    }
                } catch (Exception e) {

                }
                try {
                    if (!user_line_1.isEmpty()) {
                        if (!user_line_1.equals("null")) {
                            // This line wraps at 45 characters, not 28, because it uses the
                            // smaller normal font. Exactly 45 characters also takes the wrapping
                            // path, which leaves the second line empty.
                            if (user_line_1.length() >= 45) {
                                yPos += line_spacing;
                                String user_temp = user_line_1.substring(0, 45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_temp);
                                yPos += line_spacing;
                                user_temp = user_line_1.substring(45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_temp);
                            } else {
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    // Each header field is printed only when it is present and is not the literal
                    // text "null". That text is treated the same as a missing value.
                    if (store_phone != null) {
                        if (!store_phone.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (store_email != null) {
                        if (!store_email.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (website != null) {
                        if (!website.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + website);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //field 1 to field 4
                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    if (store_note != null) {
                        if (!store_note.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                        }
                    }

                } catch (Exception e) {
                }

                try {
                    if (fssai_no != null) {
                        if (!fssai_no.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai_no);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos += line_spacing;
                // The timestamp is the time of printing, not the time the order was created.
                String current_date_en = myUtility.getDatabaseFormatedDate();
                String current_time_en = myUtility.getTime();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, current_date_en + ", " + current_time_en);


                // table_id must be numeric. If it is missing or not a number, the parse throws and
                // the outer catch stops the whole receipt.
                String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order bill_order = mposRepository.getBillNumberFromOrderId(order_id);
                // The order id "0" means there is no order. In that case both the order id and the
                // bill number lines are left out.
                if (!order_id.equalsIgnoreCase("0")) {
                    if (show_order_id.equalsIgnoreCase("1")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                    }

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + bill_order.getBill_number());
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                // Table names longer than 8 characters get fewer padding spaces, so the "User"
                // label stays on the same line.
                if (table_name.length() > 8) {
                    yPos += line_spacing;
                    String userTableStringLarge = "Table :" + table_name + "          User :" + user_id;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, userTableStringLarge);
                } else {
                    yPos += line_spacing;
                    String userTableString = "Table :" + table_name + "                User :" + user_id;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, userTableString);
                }
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                yPos += line_spacing;
                // The column headings are positioned with spaces so they line up with the fixed x
                // positions 330, 400 and 480 used for the item quantity, rate and total.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "Item                                             Qty      Rate      Total");
                if (bol_lang.equalsIgnoreCase("1")) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
                }

                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
                Iterator<tmpos_kot_items> iterator2 = kot_items_list.iterator();
                double total_item_quantity_amount = 0.0;
                double total_items_tax_value = 0.0;
                List<tmpos_orderchild_charges> charges_array = new ArrayList<>();
                int count = 1;
                // tax settings are taken from the first item
                tmpos_kot_items itemVModel2 = iterator2.next();
                int tax_inclusive = itemVModel2.getItem_tax_method();
                int is_dividable = itemVModel2.getItem_is_devidable();
                float tax_per = itemVModel2.getItem_tax_per();
                // This overwrites the tax_discount_method parameter with the first item's value,
                // so the argument passed in by the caller is not used.
                tax_discount_method = itemVModel2.getTax_discount_method();
                String tax_names = itemVModel2.getItem_tax_name();

                float total_items_qty = 0;
                while (iterator.hasNext() != false) {
                    String KEY = String.valueOf(count);
                    tmpos_kot_items itemVModel1 = iterator.next();
                    // These running totals are built up for each item, but the totals printed
                    // later come from the stored order, not from these sums.
                    double total = itemVModel1.getQuantity() * itemVModel1.getItem_price();
                    double tax_total = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                    int disc = itemVModel1.getDisc_available();
                    int item_discount_type = itemVModel1.getDiscount_type();
                    total_items_qty += itemVModel1.getQuantity();
                    double disc_rate = itemVModel1.getDiscount_rate();
                    tmpos_orderchild_charges tmpos_orderchild_charges = itemVModel1.getTmpos_orderchild_charges();
                    total_item_quantity_amount += total;
                    total_items_tax_value += tax_total;
                    String product_name = "";
                    // When item_seq is "1" the name is printed without a number. Otherwise it gets
                    // a running number starting at 1, for example "3.Paneer Tikka".
                    if (item_seq.equalsIgnoreCase("1")) {
                        product_name = itemVModel1.getItem_name();
                    }else {
                        product_name=KEY+"."+itemVModel1.getItem_name();
                    }
                    // The item-name column holds 25 characters. The number prefix counts toward
                    // this limit, so it uses up room meant for the name.
                    if (product_name.length() <= 25) {
                        String insert_name = product_name.trim();
                        int white_space = 25 - insert_name.length();
                        for (int i = 0; i < white_space; i++) {
                            insert_name = insert_name + " ";
                        }
                        yPos+=line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, insert_name.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, rect, String.valueOf(itemVModel1.getQuantity()));
                        if (disc == 1) {
                            // For a discounted item, the Rate column shows the sale price, but the
                            // Total column is still item price times quantity.
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getItem_price()));
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, rect, String.format(round_off, itemVModel1.getItem_price() * itemVModel1.getQuantity()));

                        String sub_html = "";
                        if (disc == 1) {
                            if (item_discount_type == 1) {
                                if (disc_rate > 0) {
                                    // A discount type of 1 is shown as a percentage, such as
                                    // "Discount::(10.0%)". Any other type is shown as a plain
                                    // amount in brackets.
                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            } else {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            }

                        }
                        if (tmpos_orderchild_charges != null) {
                            yPos+=line_spacing;
                            String charge_type = tmpos_orderchild_charges.getCharge_title();
                            double child_price = tmpos_orderchild_charges.getCharge_amount();
                            // The child charge is multiplied by the item quantity. For example, a
                            // charge of 10.0 on 3 items prints as "Title-30.0".
                            sub_html = charge_type+"-"+child_price*itemVModel1.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, rect, sub_html.trim());
                        }
                    } else {

                        String product_name_temp = product_name.substring(0, 25);
                        String html_product1 = product_name_temp + "-";
                        yPos+=line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, rect, String.valueOf(itemVModel1.getQuantity()));
                        if (disc == 1) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, rect, String.format(round_off, itemVModel1.getItem_price()));
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, rect, String.format(round_off, itemVModel1.getItem_price() * itemVModel1.getQuantity()));

                        // Names longer than 25 characters continue on the next line. Names longer
                        // than 50 characters get a third line that holds everything left over,
                        // with no further limit.
                        product_name_temp = product_name.substring(25);
                        if (product_name_temp.length() <= 25) {
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp.trim());
                        } else {
                            String product_name_temp_inside = product_name_temp.substring(0, 25);
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp_inside.trim());
                            product_name_temp_inside = product_name_temp.substring(25);
                            yPos+=line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, product_name_temp_inside.trim());
                        }
                        String sub_html = "";
                        if (disc == 1) {
                            if (item_discount_type == 1) {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            } else {
                                if (disc_rate > 0) {
                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    sub_html = disc_print.trim();
                                    yPos+=line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect, sub_html);
                                }
                            }

                        }
                        if (tmpos_orderchild_charges != null) {
                            yPos+=line_spacing;
                            String charge_type = tmpos_orderchild_charges.getCharge_title();
                            double child_price = tmpos_orderchild_charges.getCharge_amount();
                            sub_html = charge_type+"-"+child_price*itemVModel1.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, rect, sub_html.trim());
                        }
                    }
                    count++;
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");

                String total_qty = "Total Qty";
                if (bol_lang.equalsIgnoreCase("1")) {
                    total_qty = total_qty + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 " + total_items_qty;
                } else {
                    total_qty = total_qty + ":" + total_items_qty;
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "" + total_qty);
                // From here on, all totals, taxes and discounts come from the stored order record.
                // They may differ from the item lines above if the item data and the order are out
                // of sync.
                tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(order_id));

                String total_amount_show = "Total Amount";
                if (bol_lang.equalsIgnoreCase("1")) {
                    total_amount_show = total_amount_show + ":\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0643\u0645\u064a\u0629 ";
                } else {
                    total_amount_show = total_amount_show + ":";
                }
                yPos+=line_spacing;
                // Total Amount is the order subtotal plus the item-level charges. For example, a
                // subtotal of 200.0 plus charges of 30.0 prints as 230.0 with the default format.
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, ""+total_amount_show+currency+" "+String.format(round_off,newOrderObject.getOrder_subtotal()+newOrderObject.getItem_level_total_charges()));

                // The discount is stored as text and parsed here. A value that is not numeric
                // throws an exception, and the outer catch stops the receipt.
                if (newOrderObject.getDiscount() != null && Float.parseFloat(newOrderObject.getDiscount())!=0) {
                    if(newOrderObject.getCouponDiscounttotal()!=0)
                    {
                        // The stored discount already includes the coupon, so the coupon is
                        // subtracted here to avoid counting it twice. For example, a discount of
                        // 50 with a coupon of 20 prints Discount 30 and then Coupon Discount 20 on
                        // its own line.
                        float actual_only_discount=Float.parseFloat(newOrderObject.getDiscount())-(newOrderObject.getCouponDiscounttotal());
                        if(actual_only_discount!=0)
                        {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Discount:" + currency + " " + String.format(round_off, actual_only_discount));
                        }
                    }else{
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Discount:" + currency + " " + String.format(round_off, Float.parseFloat(newOrderObject.getDiscount())));
                    }
                }

                try {
                    if(newOrderObject.getCouponDiscounttotal()!=0)
                    {
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Coupon Discount:" + currency + " " + String.format(round_off, newOrderObject.getCouponDiscounttotal()));
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // When the tax can be divided, the order-level tax is split equally into CGST and
                // SGST. For example, tax_per 5 and a tax of 10.0 print as CGST(2.5%) 5.0 and
                // SGST(2.5%) 5.0.
                if (is_dividable == 1) {
                    yPos+=line_spacing;
                    try {
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off,(newOrderObject.getOrder_level_total_taxes() / 2)));
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off,(newOrderObject.getOrder_level_total_taxes() / 2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!all_charge_string.isEmpty()) {
                    String temp_string = all_charge_string.trim();
                    // A trailing comma is removed first so the split does not produce an empty
                    // last row.
                    if (temp_string.endsWith(",")) {
                        //remove last char
                        temp_string = temp_string.substring(0, temp_string.length() - 1);
                    }
                    // Using the string length as the split limit means no part is ever merged. For
                    // example, "Service:10,Packing:5," prints two rows.
                    String[] twoStringArray = temp_string.split(",", temp_string.length());
                    for (int i = 0; i < twoStringArray.length; i++) {
                        String final_charge_string = twoStringArray[i];
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, final_charge_string );
                    }
                }
                // A single combined tax line is printed only when the tax is not split and the
                // rate is not zero. It is labelled inclusive or exclusive according to the first
                // item's tax method.
                if (is_dividable != 1) {
                    if (tax_inclusive == 1) {
                        if (tax_per != 0) {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off,newOrderObject.getOrder_level_total_taxes()));
                        }

                    } else {
                        if (tax_per != 0) {
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,rect, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off,newOrderObject.getOrder_level_total_taxes()));
                        }

                    }
                }
                String grand_total_show = "Grand Total";
                if (bol_lang.equalsIgnoreCase("1")) {
                    grand_total_show = grand_total_show + ": \u0627\u0644\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a ";
                } else {
                    grand_total_show = grand_total_show + ":";
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,rect, yPos, grand_total_show+currency+" "+String.format(round_off,newOrderObject.getOrder_total()));

                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                // When flag is 1 (the customer copy), the payment modes and their separator line
                // are left out.
                if (flag != 1) {
                    List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));
                    for (tmpos_order_payment mode : PaymentList) {
                        StringBuilder paymentModeBuilder = new StringBuilder("");
                        paymentModeBuilder
                                .append(mode.getPayment_option())
                                .append(":")
                                .append(currency)
                                .append(" ")
                                .append(String.format(round_off, mode.getAmount()))
                                .append(",");
                        // This removes the comma appended above, so each payment row ends with the
                        // amount.
                        paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Pay Mode:" + paymentModeBuilder.append(""));
                    }
                    yPos+=line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                }

                try {
                    // The customer block is skipped for an empty name or for the default "pos
                    // user". A null name throws an exception, which is caught, and the block is
                    // skipped.
                    if (!newOrderObject.getCust_name().equals("") && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Customer :"+newOrderObject.getCust_name());
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,rect, "Phone    : "+newOrderObject.getPhone());
                        yPos+=line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name",e.getMessage());
                }
                yPos+=line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                String message = "Hello World";

                try {
                    if (show_upi.equals("1")) {
                        // The 20-pixel step before the caption and the 10-pixel step before the QR
                        // code are fixed. They do not follow line_spacing.
                        yPos += 20;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                        String business_name = store_name.toLowerCase();
                        String note = "You are paying to " + business_name;
                        String upi_string = "";
                        QRCode qr = new QRCode();
                        // The payee name is store_name, which may already be cut to 28 characters
                        // above. The amount is the stored order total, formatted with
                        // String.valueOf, not with round_off.
                        upi_string = qr.getUPIString(upi_id, store_name, "123", note, String.valueOf(newOrderObject.getOrder_total()), currency_code);
                        QRCodeModel model = qr.genrateQRCode(upi_string);
                        yPos += 10;
                        Bitmap qrcodebitmap = model.getQrcodebitmap();
                        canvas.drawBitmap(qrcodebitmap, 200, yPos, null);
                        // 300 pixels are reserved for the QR code area, so the image passed to the
                        // printer includes it.
                        yPos = yPos + 300;
                        int yPos_temp=0;
                        // The height handed to printImage8 is clamped to final_size so it never
                        // goes past the bitmap. For example, yPos 2350 on a 2200-pixel bitmap is
                        // sent as 2200.
                        if(yPos>final_size) {
                            yPos_temp=yPos-final_size;
                            yPos=yPos-yPos_temp;
                        }
                        try {
                            // The height passed here decides how much of the bitmap is printed.
                            // Anything drawn on the canvas after this call does not appear in this
                            // image.
                            fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        yPos += 50;
                        int yPos_temp=0;
                        if(yPos>final_size) {
                            yPos_temp=yPos-final_size;
                            yPos=yPos-yPos_temp;
                        }
                        try {
                            fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the QR step fails, the receipt still prints without the QR code, using
                    // the same 50-pixel margin as the branch without UPI.
                    yPos += 50;
                    int yPos_temp=0;
                    if(yPos>final_size) {
                        yPos_temp=yPos-final_size;
                        yPos=yPos-yPos_temp;
                    }
                    try {
                        fontStyleSelection.printImage8(message, this.os, imageBitmap,yPos);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }

                try {
                    if (store_footer_note != null) {
                        if (!store_footer_note.equals("null")) {
                            yPos += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_footer_note);
                            yPos+=line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect, "------------------------------------------------------------------------------------------");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                yPos+=line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
                // The paper is cut only after the image has been sent, so the cut comes after the
                // printed receipt.
                fontStyleSelection.feedCut(this.os);
            }
        }catch (Exception e) {
            System.out.println("error message" + e.getMessage() + "--");
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Draws a draft advance bill for the items in kot_items_list and writes it to outputStream.
     * The totals are printed from the Order_* arguments, not from the item loop. The method always
     * returns 1, whether or not anything was printed.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        mposRepository = mposRepository1;
        this.os = outputStream;
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String dining = action_string;
        String bol_lang = SharedPref.read("both_lang", "0");
        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String DEFAULT = "";
        String name1 = SharedPref.read("store_name", null);
        String alt_name1 = SharedPref.read("alternative_outlet_name", "");
        String address1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);

        String user_id = SharedPref.read("username", null);
        String logo_image = SharedPref.read("logo_image", "");
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String store_note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String show_order_id = SharedPref.read("show_order_id", "1");
        SharedPref.read("qty_col", "0");
        SharedPref.read("rate_col", "0");
        SharedPref.read("total_col", "0");
        String item_seq = SharedPref.read("item_seq", "0");
        Rect bounds = new Rect();

        // Bitmap height is 50 px per entry in itemVModelHashMap, plus a fixed margin. For example,
        // 4 entries give 200 + 1500 = 1700 px, or 2200 px when a logo or UPI QR code is enabled.
        int size = itemVModelHashMap.size();
        size = size * 50;
        int final_size = 0;


        try {
            if (show_upi.equals("1") || logo_image.equals("1")) {
                final_size = size + 2000;
            } else {
                final_size = size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String orderId = "";

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The bitmap is 565 px wide, so xPos, the centre used for centred text, is 282.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;


        // With an empty item list nothing is drawn, sent or cut, and the method still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            try {
                if (logo_image.equals("1")) {


                    // The logo is read from this fixed file path. If the file is absent, the logo
                    // is skipped silently and no space is reserved for it.
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        // The logo is scaled to 200x200 and drawn at x 200. yPos then advances
                        // 250, which leaves a 50 px gap below the image.
                        myBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(myBitmap, 200, yPos, null);
                        yPos = yPos + 250;

                    }
                }
            } catch (Exception e) {

            }
            // flag 1 marks the customer copy and adds that heading line.
            if (flag == 1) {
                yPos = yPos + line_spacing;

                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");

            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

            try {
                String show_brand_name = SharedPref.read("show_brand_name", "0");
                String brand_name = SharedPref.read("brand_name", DEFAULT);
                if (show_brand_name.equalsIgnoreCase("1")) {
                    if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                        // Names longer than 28 characters are split into two lines. The second
                        // line takes all the remaining characters without further wrapping, so a
                        // 40-character name prints as 28 + 12.
                        if (brand_name.trim().length() <= 28) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                        } else {
                            yPos = yPos + line_spacing;
                            String brand_name1 = brand_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name1.toUpperCase());
                            yPos = yPos + line_spacing;
                            brand_name = brand_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, brand_name.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
            }


            try {
                Integer show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    // If store_name is null, trim() throws here and the catch skips the store
                    // name.
                    if (name1.trim().length() <= 28) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                    } else {
                        String name2 = name1;
                        yPos = yPos + line_spacing;
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name1.toUpperCase());
                        yPos = yPos + line_spacing;
                        name2 = name2.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name2.toUpperCase());
                    }
                }
            } catch (Exception e) {
            }

            try {
                String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                    if (!alt_name1.isEmpty() && !alt_name1.equals("null")) {
                        if (alt_name1.trim().length() <= 28) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name1.toUpperCase());
                        } else {
                            String name2 = alt_name1;
                            yPos = yPos + line_spacing;
                            alt_name1 = alt_name1.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alt_name1.toUpperCase());
                            yPos = yPos + line_spacing;
                            name2 = name2.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name2.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {

            }

            try {
                // Addresses of 45 characters or more are split. The second line starts at index
                // 46, so the character at index 45 does not appear on either line.
                if (address1.length() < 45) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);

                } else {
                    yPos = yPos + line_spacing;
                    String address2 = address1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address2);
                    yPos = yPos + line_spacing;
                    address2 = address1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address2);
                }

            } catch (Exception e) {
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

            // The literal text "null" is treated the same as a missing value for every optional
            // header field.
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            if (store_website != null) {
                try {
                    if (!store_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                } catch (Exception e) {
                }


            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                } catch (Exception e) {
                }


            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                } catch (Exception e) {
                }


            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        yPos = yPos + line_spacing;
                        // The separator line follows field4 only, so it appears only when field4
                        // is set.
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                }


            }

            if (store_note != null) {
                try {

                    if (!store_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                    }
                } catch (Exception e) {
                }


            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            // table_id must parse as an integer. The parse is not inside a try, so a missing or
            // non-numeric value aborts the whole method.
            String last_bill_number = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order order1 = mposRepository.getBillNumberFromOrderId(last_bill_number);

            // The order ids and bill number are printed only when a previous bill exists, that is,
            // when the number is neither "0" nor empty. order1 is used only inside this block.
            if (!last_bill_number.equalsIgnoreCase("0") && !last_bill_number.isEmpty()) {

                if (show_order_id.equalsIgnoreCase("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + last_bill_number);

                }

                yPos = yPos + line_spacing;
                String bill_to_print = String.valueOf(order1.getBill_number());
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + bill_to_print);


            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // The gap after the table name is shorter for names over 8 characters, which keeps
            // "User" closer to the same column.
            if (table_name.length() > 8) {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_id);
            } else {
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_id);
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + line_spacing;
            // The Qty, Rate and Total headings line up with the x positions 330, 400 and 480 used
            // for each item row.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

            if (bol_lang.equalsIgnoreCase("1")) {
                yPos = yPos + line_spacing;
                // When both_lang is "1", a second header row with the Arabic column titles is
                // drawn under the English one.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
            }

            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


            Iterator<tmpos_kot_items> inItems = kot_items_list.iterator();
            // A second iterator reads only the first item. This lets inItems still visit every
            // item, including the first, in the loop below.
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            double total1 = 0;
            double total_tax_value = 0;
            tmpos_kot_items itemToUse;
            int Position = 1;
            // tax settings are taken from the first item of the list
            tmpos_kot_items itemVModel11 = iterator.next();
            int taxMethodFlag = itemVModel11.getItem_tax_method();
            int is_dividable = itemVModel11.getItem_is_devidable();
            float tax_per = itemVModel11.getItem_tax_per();
            itemVModel11.getTax_discount_method();
            itemVModel11.getItem_tax_name();
            float total_items_qty = 0;


            while (inItems.hasNext()) {
                orderId = String.valueOf(Position);
                itemToUse = inItems.next();
                // The line total uses the item price even when the rate column shows the sale
                // price for a discounted item.
                double qtytotal = itemToUse.getQuantity() * itemToUse.getItem_price();
                double total_tax = itemToUse.getQuantity() * itemToUse.getItem_tax_value();
                total_items_qty = total_items_qty + itemToUse.getQuantity();
                int disc = itemToUse.getDisc_available();
                int disc_type = itemToUse.getDiscount_type();
                double disc_rate = itemToUse.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges1 = itemToUse.getTmpos_orderchild_charges();
                total1 += qtytotal;
                total_tax_value += total_tax;

                String str_name = "";
                // item_seq "1" drops the "n." position prefix from item names.
                if (item_seq.equalsIgnoreCase("1")) {
                    str_name = itemToUse.getItem_name();
                } else {
                    str_name = orderId + "." + itemToUse.getItem_name();
                }


                int len_const = 25;

                // Item names are wrapped at 25 characters. The numbers sit on the first line, and
                // any extra name lines follow below it.
                if (str_name.length() <= len_const) {
                    str_name = str_name.trim();
                    int rest = len_const - str_name.length();
                    for (int i = 0; i < rest; i++) {
                        str_name = str_name + " ";
                    }
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_name.trim());
                    // Quantity, rate and total are drawn at fixed x positions on the same yPos as
                    // the first name line.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemToUse.getQuantity()));
                    // For items with a discount available, the rate column shows the sale price;
                    // otherwise it shows the item price.
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price()));
                    }


                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price() * itemToUse.getQuantity()));
                    if (disc == 1) {
                        // discount_type 1 prints the rate as a percentage. Any other type prints
                        // it as a plain amount. Nothing is printed when the rate is 0 or less.
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {
                        yPos = yPos + line_spacing;
                        // The per-item charge is multiplied by the quantity. For example, a 5.0
                        // charge on 3 units prints as "title-15.0".
                        String charges = tmpos_orderchild_charges1.getCharge_title() + "-" + tmpos_orderchild_charges1.getCharge_amount() * itemToUse.getQuantity();

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charges.trim());
                    }

                } else {
                    String str_temp1 = str_name;
                    str_name = str_name.substring(0, len_const);
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemToUse.getQuantity()));
                    if (disc == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price()));
                    }


                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, itemToUse.getItem_price() * itemToUse.getQuantity()));
                    // A name longer than 25 characters uses at most three lines. The third line
                    // holds everything past 50 characters, so a 60-character name prints as 25, 25
                    // and 10.
                    str_temp1 = str_temp1.substring(len_const);
                    if (str_temp1.length() <= len_const) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str_temp1.trim());
                    } else {
                        String str2 = str_temp1;
                        str2 = str2.substring(0, len_const);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str2.trim());
                        str2 = str_temp1.substring(len_const);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, str2.trim());
                    }

                    if (disc == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());

                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos = yPos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }

                    if (tmpos_orderchild_charges1 != null) {
                        yPos = yPos + line_spacing;
                        String charges = tmpos_orderchild_charges1.getCharge_title() + "-" + tmpos_orderchild_charges1.getCharge_amount() * itemToUse.getQuantity();

                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charges.trim());
                    }


                }
                Position = Position + 1;
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos = yPos + line_spacing;
            String total_items_result = "Total Qty";
            if (bol_lang.equalsIgnoreCase("1")) {
                total_items_result = total_items_result + ":" + "اجمالي الكمية " + total_items_qty;
            } else {
                total_items_result = total_items_result + ":" + total_items_qty;
            }

            // Total Qty is the sum of the item quantities, printed as a float, for example "Total
            // Qty:3.0".
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, DEFAULT + total_items_result);
            String total_amount_show = "Total Amount";
            if (bol_lang.equalsIgnoreCase("1")) {
                // The Arabic label here repeats the quantity label.
                total_amount_show = total_amount_show + ":" + "اجمالي الكمية ";
            } else {
                total_amount_show = total_amount_show + ":";
            }
            yPos = yPos + line_spacing;
            // round_off_value is a format pattern read from settings, defaulting to "%.1f". It is
            // applied to every amount on the bill.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, total_amount_show + currency + " " + String.format(round_off_value, Order_subtotal));


            //SGST and CGST
            if (is_dividable == 1) {

                yPos = yPos + line_spacing;

                try {
                    // For divided tax, the order tax is split evenly into CGST and SGST. For
                    // example, tax_per 18 with Order_Tax 36 prints 9.0% and 18.0 on each line.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, Order_Tax / 2));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, Order_Tax / 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!all_charge_string.isEmpty()) {
                all_charge_string = all_charge_string.trim();
                // The trailing comma is removed first, so the split does not produce an empty last
                // line.
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                int size2 = all_charge_string.length();
                // all_charge_string is a comma-separated list. Each piece is printed as its own
                // line exactly as given. The limit is the string length, which is never less than
                // the number of pieces, so no piece is merged with another.
                String[] twoStringArray = all_charge_string.split(",", size2);
                for (int i = 0; i < twoStringArray.length; i++) {
                    String additional_charges = twoStringArray[i];
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_charges);
                }
            }
            // A single total tax line is shown only when the tax is not divided and is non-zero.
            // It is labelled inc or exc from the first item's tax method.
            if (is_dividable != 1) {
                if (Order_Tax != 0) {
                    if (taxMethodFlag == 1) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    } else {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    }
                }
            }


            String totals = "Grand Total";
            if (bol_lang.equalsIgnoreCase("1")) {
                totals = totals + ": المجموع الإجمالي ";
            } else {
                totals = totals + ":";
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, yPos, totals + currency
                    + " " + String.format(round_off_value, Order_total));

            try {
                table_id = SharedPref.read("table_id", DEFAULT);
                // The customer block is printed only for a named customer. The default "pos user"
                // is skipped. Any lookup failure is logged and the bill continues without this
                // block.
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                if (tmpos_kot1 != null) {
                    if (!tmpos_kot1.getCustomer_name().equalsIgnoreCase("pos user")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + String.valueOf(tmpos_kot1.getCustomer_name()));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + String.valueOf(tmpos_kot1.getCustomer_mobile()));
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());

            }


            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            String print_label = "Hello World";
            try {
                if (show_upi.equals("1")) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    // If name1 is null, this throws. The outer catch then prints the bill without
                    // the QR code.
                    String note = "You are paying to " + name1.toLowerCase();
                    QRCode qrCode = new QRCode();
                    // The UPI payload carries the Order_total amount and the currency code, so the
                    // QR code requests exactly the printed grand total.
                    String str = qrCode.getUPIString(upi_id, name1, "123", note, String.valueOf(Order_total), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(str);


                    yPos = yPos + 10;
                    Bitmap bmQRCode = qrCodeModel.getQrcodebitmap();
                    canvas.drawBitmap(bmQRCode, 200, yPos, null);
                    // Space is reserved for the QR image drawn at x 200, 10 px below the heading,
                    // before the bitmap is cut.
                    yPos = yPos + 300;
                    // yPos is clamped to the bitmap height, so the height passed to printImage8
                    // never exceeds final_size.
                    if (yPos > final_size) {
                        int diff = yPos - final_size;
                        yPos = yPos - diff;
                    }

                    try {
                        // Only the bitmap rows up to yPos are sent. Rows below it stay blank and
                        // are not printed.
                        fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    yPos = yPos + 50;
                    if (yPos > final_size) {
                        int diff = yPos - final_size;
                        yPos = yPos - diff;
                    }
                    try {
                        fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                // Any failure while building the QR code still prints the bill, with the shorter
                // 50 px tail and no QR code.
                e.printStackTrace();
                yPos = yPos + 50;
                if (yPos > final_size) {
                    int diff = yPos - final_size;
                    yPos = yPos - diff;
                }
                try {
                    fontStyleSelection.printImage8(print_label, os, imageBitmap, yPos);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }


            // The footer note and the version line are drawn after the bitmap has been handed to
            // printImage8.
            if (footer_note != null) {
                try {
                    if (!footer_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, footer_note);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            // The paper is fed and cut after the image has been written.
            fontStyleSelection.feedCut(os);


        }
        return 1;

    }




    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel , OutputStream os , int print_support) {

        this.mposRepository = mposRepository;
        this.os = os;


        // Both the customer object and the currency are read here but not used in the KOT body. A
        // missing customer_object gives a null customer instead of an error.
        String customer = SharedPref.read("customer_object", null);
        Gson gson3 = new Gson();
        tmpos_customer tmpos_customer1;
        tmpos_customer1 = gson3.fromJson(customer, tmpos_customer.class);

        currency = SharedPref.read("currency", null);
        String name = SharedPref.read("store_name", null);



        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Bitmap height is a fixed guess: 500 px of header and footer plus 50 px per item, e.g. 4
        // items give 700 px. Lines for add or remove options, wrapped names and long instructions
        // are not counted, so a long ticket can draw past the bottom edge and lose those lines.
        int final_size = (size* 50)+500;



        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_center = canvas.getWidth() / 2;
        int xpos = canvas_center;
        int ypos = 30;

        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();

            // The order id from MyUtility is computed but not printed. The Order Id line uses the
            // merchant reference id.
            String bill_number_txt = String.valueOf(myUtility.getOrderId());


            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, "Online KOT");

            try {
                int show_store_name=SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    ypos = ypos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, name);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Item Name                                                         Qty");
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            StringBuilder stringBuilder = null;
            StringBuilder stringBuilder_remove = null;
            int counter_items = 1;
            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String KEY1 = String.valueOf(counter_items);
                try {
                    // Both builders are recreated for every item, so one item's options never
                    // carry over to the next. If the options getter throws before the loop, the
                    // new empty builder still counts as "no options".
                    stringBuilder = new StringBuilder();
                    for (OptionsToAdd option : itemVModel.getOptionsToAdd()) {

                        stringBuilder.append(option.getTitle()).append(",");
                    }

                    // On an item with no add-options this deletes at index -1 and throws. The
                    // catch then leaves the builder empty, so the name gets no "(ADD-" part, and
                    // the empty case depends on this exception.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    stringBuilder.append(")");

                } catch (Exception ec) {
                    ec.printStackTrace();
                }
                try {
                    stringBuilder_remove = new StringBuilder();
                    for (OptionsToRemove option : itemVModel.getOptionsToRemove()) {

                        stringBuilder_remove.append(option.getTitle()).append(",");
                    }

                    stringBuilder_remove.deleteCharAt(stringBuilder_remove.length() - 1);
                    stringBuilder_remove.append(")");
                } catch (Exception eew) {
                    eew.printStackTrace();
                }

                String item_nameX = KEY1 + "." + itemVModel.getTitle();
                // Exactly one of three suffixes is chosen: remove only, add only, or add and
                // remove. With neither list filled the name stays bare. Each builder already ends
                // with ")", so no closing bracket is added here.
                if ((stringBuilder == null || stringBuilder.length() == 0) && (stringBuilder_remove != null && stringBuilder_remove.length() != 0)) {
                    item_nameX = item_nameX + "(REMOVE-" + stringBuilder_remove;
                } else if ((stringBuilder != null) && (stringBuilder.length() != 0) && ((stringBuilder_remove == null) || (stringBuilder_remove.length() == 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder;
                } else if (((stringBuilder != null) && (stringBuilder.length() != 0)) && ((stringBuilder_remove != null) && (stringBuilder_remove.length() != 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder + "(REMOVE-" + stringBuilder_remove;
                }


                // Names of up to 35 characters fit on one line beside the quantity column at
                // x=500. Longer names wrap onto further lines, with the quantity only on the first
                // one.
                if (item_nameX.length() <= 35) {

                    item_nameX = item_nameX.trim();


                    // The name is padded with spaces to 35 characters, but the padding is trimmed
                    // off again when drawn, so only the x=500 position aligns the quantity.
                    int rest = 35 - item_nameX.length();
                    for (int i = 0; i < rest; i++) {
                        item_nameX = item_nameX + " ";
                    }

                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, item_nameX.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                } else if (item_nameX.length() > 35) {
                    String itemName = item_nameX;
                    String to_print_item = itemName.substring(0, 35);
                    // The remainder starts at index 34, not 35, so the 35th character is printed
                    // twice, once at the end of the first line and again at the start of the
                    // second.
                    itemName = itemName.substring(34);

                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, to_print_item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    try {
                        if (itemName.length() <= 35) {
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                        } else {
                            // A wrapped name shows at most 35 + 35 + the rest characters, and the
                            // third part is drawn on one line however long it is.
                            String temp2 = itemName.substring(35);
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.substring(0, 35).trim());
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, temp2.trim());
                        }
                    } catch (Exception se) {
                        ypos = ypos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                    }
                }


                counter_items++;
            }

            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");


            try {
                // A null instructions value throws here and the empty catch skips the whole block,
                // so the order prints without an instructions section.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50) {
                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                } else {
                    String temp1 = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String temp2 = temp1;
                    String temp3 = temp1;
                    ypos = ypos + 30;
                    // Instructions longer than 50 but shorter than 60 characters make substring(0,
                    // 60) throw, and the catch drops the instructions completely. Text over 120
                    // characters prints 0–60 and then 120 onward, so characters 60–120 are left
                    // out.
                    String s = temp1.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s);
                    if (temp2.length() <= 120) {
                        ypos = ypos + 30;
                        String s2 = temp2.substring(60, temp2.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s2);
                    }
                    if (temp3.length() > 120) {
                        ypos = ypos + 30;
                        String s3 = temp3.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s3);
                    }
                    ypos = ypos + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            try {
                // Only the top ypos pixels of the bitmap are sent, so the unused white space below
                // the last line is not printed. The "Hello World" argument is passed through as it
                // stands.
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, ypos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The cut is sent even when the image write fails with an IOException. The whole print
            // is skipped only when the order has no items.
            fontStyleSelection.feedCut(os);
        }
        // The return value is always 1, whether or not anything was printed.
        return 1;
    }


    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String message , int print_support) {

        this.mposRepository = mposRepository;
        this.os = os;
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String name = SharedPref.read("store_name", null);
        Rect bounds = new Rect();

        int size = onlineOrderModel.getTmpos_order_child().size();

        // The digital KOT reserves 1100 px plus 50 px per item, e.g. 3 items give 1250 px. Option
        // lines, notes and header rows step by line_spacing and are not counted in this height.
        int final_size = (size* 50)+1100;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        // line_spacing defaults to 30 px and drives every vertical step in this method, so a
        // larger setting uses up the fixed bitmap height sooner.
        int line_spacing= SharedPref.read("line_spacing", 30);

        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_center = canvas.getWidth() / 2;
        int xpos = canvas_center;
        int ypos = line_spacing;

        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            MyUtility myUtility = new MyUtility();

            String bill_number_txt = String.valueOf(myUtility.getOrderId());


            // Billing type 8 uses a fixed "Digital order" title. Any other type builds the title
            // from the caller's message, and String.valueOf turns a null message into "null".
            if (onlineOrderModel.getBilling_type() ==8) {
                ypos = ypos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, "Digital order KOT");
            } else {
                ypos = ypos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, String.valueOf(message) + " order KOT");
            }

            try {
                int show_store_name=SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, name);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Any delivery type other than "dinein" is printed as it stands. A null delivery
                // type throws, the error is logged, and the line is skipped.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Table and room values may hold the literal text "null", which is treated the
                // same as a missing value. A table number wins over a room number when both are
                // set.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {
                    ypos = ypos + line_spacing;
                    String table_room_name = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, table_room_name);

                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    ypos = ypos + line_spacing;
                    String table_room_name = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, table_room_name);
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }

            ypos = ypos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, onlineOrderModel.getOrderDateTime());
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            // Billing type 107 needs getExtra_details() to be present. If it is null, this throws
            // outside any try block and aborts the whole print.
            if (onlineOrderModel.getBilling_type() == 107) {
                ypos = ypos + line_spacing;
                String ex_id = onlineOrderModel.getExtra_details().getExternal_order_id();
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + ex_id);
            } else {
                ypos = ypos + line_spacing;
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Order Id  :" + onlineOrderModel.getOrder_id());
            }


            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Item Name                                                         Qty");
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            // Add/remove option texts are never filled for digital orders
            StringBuilder stringBuilder = null;
            StringBuilder stringBuilder_remove = null;
            int counter_items = 1;
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {

                String KEY1 = String.valueOf(counter_items);

                String item_nameX = KEY1 + "." + itemVModel.getTitle();
                if ((stringBuilder == null || stringBuilder.length() == 0) && (stringBuilder_remove != null && stringBuilder_remove.length() != 0)) {
                    item_nameX = item_nameX + "(REMOVE-" + stringBuilder_remove;
                } else if ((stringBuilder != null) && (stringBuilder.length() != 0) && ((stringBuilder_remove == null) || (stringBuilder_remove.length() == 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder;
                } else if (((stringBuilder != null) && (stringBuilder.length() != 0)) && ((stringBuilder_remove != null) && (stringBuilder_remove.length() != 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder + "(REMOVE-" + stringBuilder_remove;
                }

                if (item_nameX.length() <= 35) {

                    item_nameX = item_nameX.trim();
                    int rest = 35 - item_nameX.length();
                    for (int i = 0; i < rest; i++) {
                        item_nameX = item_nameX + " ";
                    }

                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, item_nameX.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());

                    // Options and the item note are printed only after the name lines. On a
                    // failure in the wrapped branch, the catch prints the leftover name instead,
                    // so the options and note are lost.
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option option1 : itemVModel.getOrder_child_options()) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, option1.getQty().intValue() + "x" + option1.getTitle());

                        }
                    }


                    // A null item note throws here. In the short-name branch there is no try
                    // block, so the exception leaves the method without printing anything.
                    if (!itemVModel.getItem_note().isEmpty()) {
                        ypos = ypos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, "(Note:" + itemVModel.getItem_note() + ")");
                    }

                } else if (item_nameX.length() > 35) {

                    String itemName = item_nameX;
                    String to_print_item = itemName.substring(0, 35);
                    // As in the online KOT, the remainder starts at index 34, so the 35th
                    // character appears on both lines.
                    itemName = itemName.substring(34);

                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, to_print_item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    try {
                        if (itemName.length() <= 35) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                        } else {

                            String str1 = itemName;
                            String part1 = str1.substring(0, 35);
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, part1.trim());

                            String part2 = str1.substring(35);
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, part2.trim());

                        }

                        if (itemVModel.getOrder_child_options().size() > 0) {
                            for (Order_child_option option1 : itemVModel.getOrder_child_options()) {
                                ypos = ypos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, option1.getQty().intValue() + "x" + option1.getTitle());
                            }
                        }
                        if (!itemVModel.getItem_note().isEmpty()) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, "(Note:" + itemVModel.getItem_note() + ")");
                        }

                    } catch (Exception se) {
                        ypos = ypos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                    }
                }


                counter_items++;
            }

            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Digital instructions wrap at 50 and 100 characters. Text over 100 characters
                // prints 0–50 and then 100 onward, so characters 50–100 are never shown.
                if (onlineOrderModel.getInstructions().trim().length() <= 50) {

                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Note:" + onlineOrderModel.getInstructions());

                } else {
                    String temp1 = onlineOrderModel.getInstructions();
                    String temp2 = temp1;
                    String temp3 = temp1;
                    ypos = ypos + line_spacing;
                    String s = temp1.substring(0, 50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Note:" + s);
                    if (temp2.length() > 50 && temp2.length() <= 100) {
                        ypos = ypos + line_spacing;
                        String s2 = temp2.substring(50, temp2.length());
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, s2);
                    }
                    if (temp3.length() > 100) {
                        ypos = ypos + line_spacing;
                        String s3 = temp3.substring(100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, s3);
                    }
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }

            } catch (Exception e) {

            }
            ypos = ypos + line_spacing;

            try {
                // Only the first payment entry is printed. With no payments, or a null list, the
                // empty catch skips the line, but ypos has already moved down.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
            } catch (Exception eee) {

            }

            try {
                // An empty customer name leaves out the whole customer block. A null name throws
                // and is skipped silently.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            try {
                // A 50 px bottom margin is added before sending, so the last line is not clipped
                // by the ypos crop.
                ypos = ypos + 50;
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, ypos);
                // Unlike the online KOT, the cut is inside the try, so an IOException from the
                // image write also skips the cut.
                fontStyleSelection.feedCut(os);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }


    @Override
    public int printDigitalBill(Context context, MposRepository mposRepository, data onlineOrderModel,
                                OutputStream os, String orderType,int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        FontStyleSelection fontStyleSelection=new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String name = SharedPref.read("store_name", null);
        String alt_name = SharedPref.read("alternative_outlet_name", "");

        String line1 = SharedPref.read("user_line_1", null);
        String phone = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String web = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");

        String currency_code = SharedPref.read("currency_code", null);
        // Every row advances by this many pixels. The default is 30.
        int line_spacing = SharedPref.read("line_spacing", 30);
        // This is a java.util.Formatter pattern used for every amount. The default "%.1f" prints
        // 12.345 as "12.3".
        String round_off_value = SharedPref.read("round_off", "%.1f");

        Rect rect = new Rect();


        int image_height = 0;
        image_height = onlineOrderModel.getTmpos_order_child().size();

        int main_height = 0;
        // The bitmap height is estimated before drawing: 50 px per item plus a fixed 1500 px, or
        // 2000 px when the UPI QR code may be added. For example, 10 items with UPI on give 500 +
        // 2000 = 2500 px. Drawing past this height is lost from the image.
        int measureIteam = image_height * 50;


        try {
            if (show_upi.equals("1")) {
                main_height = measureIteam + 2000;
            } else {
                main_height = measureIteam + 1500;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Bitmap  imageBitmap = Bitmap.createBitmap(565,main_height , Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // The width is fixed at 565, so centred text is anchored at x = 282.
        int CENTER_POINT = canvas.getWidth() / 2;
        int position = 30;
        // An order with no child items draws nothing and returns 1 without printing.
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            new MyUtility();
            try {
                if (SharedPref.read("show_store_name", 0) == 1) {
                    if (!name.isEmpty() && !name.equals("null")) {
                        // Names of up to 28 characters fit on one line. A longer name is split at
                        // character 28, so a 40 character name prints as 28 + 12.
                        if (name.trim().length() <= 28) {
                            position = position + line_spacing;
                            String strName = name.toUpperCase();
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,strName);
                        } else {
                            String firstLine;
                            String SECOND_LINE;
                            firstLine = name;
                            position = position + line_spacing;
                            // the shortened name is also used as the UPI payee name below
                            name = firstLine.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,name.toUpperCase());
                            position = position + line_spacing;
                            SECOND_LINE = firstLine.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                        }
                    }
                }
            } catch (Exception e) {
            }

            try {
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {
                    // This uses the same 28 character split as the store name, but it does not
                    // change the name used for UPI.
                    if (alt_name.trim().length() <= 28) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,alt_name.toUpperCase());
                    } else {
                        String firstLine;
                        String SECOND_LINE;
                        firstLine = alt_name;
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }
            try {
                // A table number takes precedence over a room number. The literal text "null" is
                // treated as absent, the same as a null value.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {


                    position = position + line_spacing;
                    String table = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,table);
                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    position = position + line_spacing;
                    String table = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,table);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The delivery type is printed for every order except "dinein", which the table or
                // room line already covers.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position, onlineOrderModel.getDelivery_type());
                }

            } catch (Exception e) {
                e.printStackTrace();


            }
            try {

                if (!line1.isEmpty() && !line1.equals("null")) {
                    // Address lines shorter than 45 characters print on one line. Longer ones
                    // print the first 45 characters, then the text from index 46 on the next row.
                    if (line1.length() < 45) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,line1);

                    } else {
                        position = position + line_spacing;
                        String firstLine;
                        String SECOND_LINE;
                        firstLine = line1;
                        SECOND_LINE = firstLine.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE);
                        position = position + line_spacing;
                        SECOND_LINE = firstLine.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,SECOND_LINE);
                    }
                }
            } catch (Exception e) {
            }

            // Stored settings can hold the text "null", so each header field is skipped both when
            // it is null and when it equals "null".
            if (phone != null) {
                try {
                    if (!phone.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Contact No : " + phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (email != null) {
                try {
                    if (!email.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Email : " + email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (web != null) {
                try {
                    if (!web.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Website :" + web);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field1);
                    }
                } catch (Exception e) {
                }
            }

            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field3);
                    }
                } catch (Exception e) {
                }

            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,field4);

                    }
                } catch (Exception e) {
                }
            }
            if (note != null) {
                try {
                    if (!note.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,note);
                    }
                } catch (Exception e) {
                }
            }
            // Billing type 107 shows the external order id next to the bill number. All other
            // types show only the order id.
            if (onlineOrderModel.getBilling_type() == 107) {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,CENTER_POINT,position,"Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id());

            } else {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,CENTER_POINT,position,"Order Id : " + onlineOrderModel.getOrder_id());

            }
            position = position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,onlineOrderModel.getOrderDateTime());
            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");
            position = position + 30;
            
            try {
                // Billing type 8 is labelled as a digital order. Other types print the orderType
                // passed in.
                if (onlineOrderModel.getBilling_type() == 8) {
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"Digital Order                        ");
                    position = position + 30;
                } else {
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,orderType + "                        ");
                    position = position + 30;
                }

                // Only the first payment entry is shown. If the payment list is empty, the
                // exception is swallowed and the line is left out.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,position,rect,"Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            } catch (Exception e) {

            }

            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");

            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"Item                                             Qty      Rate      Total");
            position = position + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");

            int count = 1;
            double itemlevel_total = 0;
            double itemlevel_tax = 0;
            float tax_per = 0;
            int tax_method = 1;
            int is_divided = 0;

            // The running totals are built here, but the summary below prints the order-level
            // totals instead. tax_method, is_divided and tax_per keep the values of the last item
            // only, and those drive the tax lines.
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {
                String count_value = String.valueOf(count);
                double total = (itemVModel.getQuantity() * itemVModel.getPrice());
                double totaltax = (itemVModel.getQuantity() * itemVModel.getTax_value());

                itemlevel_total = itemlevel_total + total;
                itemlevel_tax = itemlevel_tax + totaltax;
                tax_method = itemVModel.getTax_method();
                is_divided = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();

                String item_name = count_value + "." + itemVModel.getTitle();
                String option_text = "";
                String charges = "";

                // All charges for an item are joined into one string. Percentage charges
                // (per_fixed == 1) show "%" after the amount, e.g. "Service(10.0%)-5.0".
                if (itemVModel.getOrder_child_charges() != null) {
                    List<Order_child_charges> chargesList = itemVModel.getOrder_child_charges();
                    for (Order_child_charges order_child_charges : chargesList) {
                        if (order_child_charges.getPer_fixed() == 1) {
                            charges = charges + order_child_charges.getCharge_title() + "(" + order_child_charges.getCharge_amount() + "%)-" + order_child_charges.getCalculated_charge();
                        } else {
                            charges = charges + order_child_charges.getCharge_title() + "(" + order_child_charges.getCharge_amount() + ")-" + order_child_charges.getCalculated_charge();
                        }


                    }
                    System.out.println("order child charges" + chargesList);

                }

                // Item names of up to 30 characters (including the "n." prefix) fit in the name
                // column. Quantity, rate and total are drawn at x = 330, 400 and 480.
                if (item_name.length() <= 30) {
                    item_name = item_name.trim();
                    int remaining = 30 - item_name.length();
                    for (int s = 0; s < remaining; s++) {
                        item_name = item_name + " ";
                    }
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,position,rect,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,position,rect,String.format(round_off_value, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,position,rect,String.format(round_off_value, (itemVModel.getPrice() * itemVModel.getQuantity())));


                    // option_text is still empty at this point, so the charges row prints only
                    // when the item has at least one charge.
                    if (!charges.equalsIgnoreCase(option_text)) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint,canvas,position,rect,charges.trim());

                    }

                    // Each add-on option gets its own row, shown as "<qty>x<title>".
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option order_child_option : itemVModel.getOrder_child_options()) {
                            position = position + line_spacing;
                            option_text = order_child_option.getQty().intValue() + "x" + order_child_option.getTitle();
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                        }

                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        position = position + line_spacing;
                        option_text = "(Note:" + itemVModel.getItem_note() + ")";
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                    }

                } else {

                    // Longer names print their first 30 characters beside the amounts, and the
                    // rest on the next row.
                    String firstline = item_name;

                    String second_line = item_name.substring(0, 30);
                    String b = firstline;
                    String hyphen_line = second_line + "-";
                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,second_line.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,position,rect,String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,position,rect,String.format(round_off_value, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,position,rect,String.format(round_off_value, (itemVModel.getPrice() * itemVModel.getQuantity())));
                    b = firstline.substring(30);

                    position = position + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas, position,rect ,b.trim());


                    // As in the short-name branch, option_text is still empty here, so this tests
                    // whether any charges exist.
                    if (!charges.equalsIgnoreCase(option_text)) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalEighteenLeft(paint,canvas, position,rect,charges.trim());
                    }

                    if (itemVModel.getOrder_child_options().size() > 0) {

                        for (Order_child_option order_child_option : itemVModel.getOrder_child_options()) {
                            position = position + line_spacing;
                            option_text = order_child_option.getQty().intValue() + "x" + order_child_option.getTitle();
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);

                        }

                    }

                    if (!itemVModel.getItem_note().isEmpty()) {
                        position = position + line_spacing;
                        option_text = "(Note:" + itemVModel.getItem_note() + ")";
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,position,rect,option_text);
                    }

                }
                count++;

            }

            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,position,rect,"------------------------------------------------------------------------------------------");


            position = position + line_spacing;
            // The subtotal and grand total come from the order fields, not from the per-item sums
            // above.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Amount:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_subtotal()));

            // The discount is printed with String.valueOf rather than the round-off format, so it
            // keeps its full decimal form.
            if (onlineOrderModel.getOrder_level_discount()!= 0) {
                position = position + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }


            // When the last item is divisible, the order tax is split evenly into CGST and SGST.
            // With tax_per 5 and taxes 10.0, each line reads "(2.5%): 5.0" under "%.1f".
            if (is_divided == 1) {
                try {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "CGST(" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "SGST(" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (onlineOrderModel.getOrder_level_total_taxes() / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // tax_method 1 is labelled as inclusive and any other value as exclusive. No tax line
            // prints when the last item's tax_per is 0.
            if (tax_method==1){
                if (tax_per != 0) {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Tax(inc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));
                }
            }else{
                if (tax_per != 0) {
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, "Total Tax(exc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));
                }
            }

            // Order-level charges print one row each, as title(amount):value.
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi order_charges_digies : onlineOrderModel.getTmpos_order_charges()) {
                    String order_charge = order_charges_digies.getTitle() + "(" + order_charges_digies.getCharge_amount() + "):" +order_charges_digies.getValue();
                            position = position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas, rect, position, order_charge.trim());
                }

            }

            position = position + line_spacing;
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas, rect, position, "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_total()));

            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

            try {
                // The customer block prints only when a name is present. A null name throws here,
                // and the whole block is skipped.
                if (!onlineOrderModel.getCust_name().equals("")){
                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Customer :" + onlineOrderModel.getCust_name());

                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Phone    : " + onlineOrderModel.getPhone());

                    // Address line 2 is preferred. Line 1 is used only when line 2 is null.
                    if (onlineOrderModel.getLine_2() != null) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Address  : " + onlineOrderModel.getLine_2());

                    } else if (onlineOrderModel.getLine_1() != null) {
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas, position,rect,"Address  : " + onlineOrderModel.getLine_1());
                    }

                    position = position + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            // The footer note and its separator print only when the note is set and is not the
            // text "null".
            if (footer_note != null) {
                try {
                    if (!footer_note.equals("null")) {
                        position = position + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position, footer_note);
                        position = position + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            position = position + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Powered By TMBill (V.10.6.96)");
            position = position + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas, position,rect,"------------------------------------------------------------------------------------------");
            // With UPI on, only billing type 8 continues to the QR code. Other types return here.
            // With UPI off, the receipt is printed and cut right away.
            try {
                if (show_upi.equals("1")) {
                    // the UPI QR code is only added for digital orders
                    if (onlineOrderModel.getBilling_type() == 8) {
                        position = position + 20;
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,CENTER_POINT,position,"Scan & pay through any UPI App");
                    } else {
                        return 1;
                    }
                } else {
                    position = position + 50;
                    try {
                        // position is the height drawn so far. It is passed along with the full
                        // bitmap.
                        fontStyleSelection.printImage8("Hello World",os,imageBitmap,position);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fontStyleSelection.feedCut(os);
                    return 1;
                }

                // name may already be cut to 28 characters by the header logic, and that shortened
                // form is the payee name used here.
                String description = "You are paying to " + name.toLowerCase();
                QRCode qrCode = new QRCode();
                // The amount encoded in the QR code is the order's grand total, with the stored
                // currency code.
                String upi_payurl = qrCode.getUPIString(upi_id, name, "123", description, String.valueOf(onlineOrderModel.getOrder_total()), currency_code);

                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_payurl);
                position = position + 10;
                // The QR bitmap is drawn at x = 200. 300 px is then reserved below it before
                // printing.
                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, position, null);
                position = position + 300;
                try {
                    fontStyleSelection.printImage8("Hello World",os ,imageBitmap, position);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
                return 1;

            } catch (Exception e) {
                e.printStackTrace();
                position = position + 50;
                try {
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, position);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
                return 1;

            }
        }
        return 1;

    }

    @Override
    public int printOnlineBill(Context context, MposRepository mRepo, OnlineOrder orderModel, OutputStream output, int printSupport) {

        mposRepository=mRepo;
        os = output;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        // currency is concatenated into the totals as is, so a missing key prints "null" next to
        // the amounts.
        currency = SharedPref.read("currency",null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        String store_name = SharedPref.read("store_name",null);
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi","");
        String currency_code = SharedPref.read("currency_code",null);
        // Every row, including the second half of a wrapped name, advances by this many pixels.
        // Larger values use up the fixed bitmap height faster.
        int line_spacing = SharedPref.read("line_spacing",30);
        // round_off is used as a String.format pattern for every amount. It must hold exactly one
        // floating-point conversion, or format throws outside any catch in the item loop.
        String round_off_value = SharedPref.read("round_off","%.1f");

        Rect bounds = new Rect();
        int final_size = 0;
        int final_height;

        // Throws NullPointerException here if the order has no item list. An empty list gives 0,
        // which leaves a 1500 or 2000 px blank bitmap that is never printed.
        int item_size = (orderModel.getJsonData().getOrder().getItems().size())*50;
        try {
            if (show_upi.equals("1")) {
                final_size = item_size + 2000;
            } else {
                final_size = item_size + 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final_height = final_size;
        // Width is 565 px for the 80mm head. The height is fixed before drawing: 50 px per item
        // plus 1500, or plus 2000 when the UPI QR is shown. Example: 4 items and show_upi "1" give
        // 4*50+2000 = 2200 px. Long names, option lines or many header fields add rows beyond this
        // budget.
        Bitmap bm = Bitmap.createBitmap(565, final_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        //================================================================================
        // Horizontal center and starting vertical position
        //================================================================================
        final int center = canvas.getWidth() / 2; //(Paper Width  / 2 )
        int content_start_position=30;

        // Nothing is drawn or sent to the printer when the order has no items, yet the method
        // still returns 1.
        if(orderModel.getJsonData().getOrder().getItems().size()!=0) {
            //================================================================================
            // T O P   H E A D E R
            //================================================================================


            MyUtility myUtility = new MyUtility();

            String customer_phone = "";

            try {
                // A null store name throws here and is caught, so the header is skipped rather
                // than aborting. Keys are stored with the text "null" as well as real nulls, and
                // both mean "absent".
                if (store_name.isEmpty() || store_name.equals("null")) {

                } else {
                    // The length is checked on the trimmed name but the cut is on the untrimmed
                    // one. Example: a 30-character name splits into 28 + 2 characters on two bold
                    // rows.
                    if(store_name.trim().length()>28){

                        String full_name = store_name;

                        content_start_position+=line_spacing;
                        // the shortened name is also used later for the UPI payee
                        store_name = store_name.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, store_name.toUpperCase());
                        content_start_position+=line_spacing;
                        String test = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());


                    }else {
                        content_start_position+=line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, content_start_position, store_name.toUpperCase());
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            //================================================================================
            // Alternative Out letname
            //================================================================================
            try {
                if (alternative_outlet_name.isEmpty() || alternative_outlet_name.equals("null")) {

                } else {

                    // Same 28-character split as the store name. The alternative name defaults to
                    // "" rather than null, so only the isEmpty and "null" checks apply.
                    if(alternative_outlet_name.trim().length()>28){

                        content_start_position+=line_spacing;
                        String test = alternative_outlet_name.substring(0,28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());
                        content_start_position+=line_spacing;
                        test = alternative_outlet_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center,  content_start_position, test.toUpperCase());


                    }else {
                        content_start_position+=line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center, content_start_position, alternative_outlet_name.toUpperCase());
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            content_start_position+=line_spacing;
            try{
                // Order type is drawn on the row already advanced above. If it throws, the row
                // stays blank rather than collapsing.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, orderModel.getJsonData().getOrder().getDetails().getOrderType());
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                if(user_line_1.isEmpty() || user_line_1.equals("null")){

                }else {

                    // Lines of 45 or more characters are split at index 45 into two rows. A line
                    // of exactly 45 characters puts an empty second row.
                    if(user_line_1.length()<45){
                        content_start_position+=line_spacing;
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, user_line_1);
                    }else {

                        content_start_position+=line_spacing;
                        String test ="";
                       test = user_line_1.substring(0,45);
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, test);
                       content_start_position+=line_spacing;
                       test = user_line_1.substring(45);
                       canvasFormatting.textNormalTwentyCenter(paint, canvas, center,  content_start_position, test);

                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            //================================================================================
            // Store phone
            //================================================================================
            try {
                // Each optional header line advances the cursor only when drawn, so skipped fields
                // leave no gap.
                if (store_phone != null && !store_phone.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //================================================================================
            // Stores Email
            //================================================================================
            try {
                if (stores_email != null && !stores_email.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Email : " + stores_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //================================================================================
            // Store Website
            //================================================================================
            try {
                if (stores_website != null && !stores_website.equals("null")) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // field1 and field2 print above the bill info, and field3 and field4 print below the
            // totals.
            if(field1!=null) {
                try {
                    if (!field1.equals("null")) {
                        content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //==============================================================
            //               FIELD 2
            //===============================================================
            if(field2!=null) {
                try {
                    if (!field2.equals("null")) {
                        content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //================================================================================
            // Stores Notes
            //================================================================================
            try {

                if(stores_note!=null) {
                    if (!stores_note.equals("null")) {
                        content_start_position += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, stores_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // B I L L    I N F O R M A T I O N
            //================================================================================

            content_start_position+=line_spacing;
            // This row and the date row below are outside any try. A missing order detail here
            // propagates out of the method.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, center,  content_start_position, "Bill No : "+orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            content_start_position+=line_spacing;
            // This prints the time of printing, not the time of the order.
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, myUtility.getDatabaseFormatedDate() + ", "+myUtility.getTime());

            //================================================================================
            // I T E M L I S T H E A D I N G
            //================================================================================

            content_start_position+=line_spacing;
            // The dash and heading strings are wider than the paper. The Qty, Rate and Total words
            // only line up by their spacing, while the values use fixed x positions 330, 400 and
            // 480.
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"Item                                             Qty      Rate      Total");

            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // I T E M   I N F O R M A T I O N
            //================================================================================

            int count_new = 1;
            for (final Item itemVModel : orderModel.getJsonData().getOrder().getItems()) {

                String qty1,rate1;
                // qty1 is the running item number used as the "n." prefix, and rate1 holds the
                // quantity printed in the Qty column. The names do not match what they carry.
                qty1= String.valueOf(count_new);
                rate1 = String.valueOf(itemVModel.getQuantity());
                String itemName;
                itemName = qty1 + "." + itemVModel.getTitle();

                //item name,quantity,rate info rows
                if (itemName.length() <= 30) {
                    itemName = itemName.trim();
                    int mod = 30 - itemName.length();
                    for(int i = 0; i < mod; i ++){
                        itemName += " ";
                    }
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,content_start_position,bounds, rate1);

                    // getOptionsToAdd must not be null, or size() throws outside any catch.
                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        // Each option redraws rate and total at the same x and y. When there are
                        // several options, only the last option's price plus the base price stays
                        // visible on top.
                        for (OptionsToAdd options : optionsToAdd){
                            // Example: base 100 plus option 20 with quantity 2 gives rate 120 and
                            // total 240.
                            double subPrice  = itemVModel.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,subPrice));
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,subPrice*itemVModel.getQuantity()));

                        }

                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()*itemVModel.getQuantity()));
                    }

                // All option titles draw at the same y on one new row, so they overlap each other.
                if(optionsToAdd.size()>0){
                    content_start_position+=line_spacing;
                    for (OptionsToAdd options : optionsToAdd){
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,content_start_position,bounds, options.getTitle());

                    }

                }



                } else {
                    //================================================================================
                    //                                    TWO ROWS FOR ITEM NAME > 30 CHARACTERS
                    // =================================================================================


                    String fullItemName = itemName;

                    // The first row holds 28 characters and the rest goes on the second row, with
                    // no further wrapping. itemNameHyphen is built but never drawn.
                    itemName = itemName.substring(0, 28);
                    String itemNameHyphen = itemName + "-";




                    //================================================================================
                    //                                 F I R S T     R O W
                    // =================================================================================
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,330,content_start_position,bounds, rate1);

                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        for (OptionsToAdd options : optionsToAdd){
                            double subPrice  = itemVModel.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,subPrice));
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,subPrice*itemVModel.getQuantity()));

                        }

                    }else{
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,400,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,480,content_start_position,bounds, String.format(round_off_value,itemVModel.getPrice()*itemVModel.getQuantity()));
                    }



                    //================================================================================
                    //                                 S E C O N D     R O W
                    // =================================================================================
                    itemName = fullItemName.substring(28);
                    content_start_position+=line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,content_start_position,bounds, itemName.trim());
                    // For wrapped names the option titles go below the second name row, one line
                    // further down.
                    if(optionsToAdd.size()>0){
                        content_start_position+=line_spacing;
                        for (OptionsToAdd options : optionsToAdd){
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,content_start_position,bounds, options.getTitle());

                        }

                    }


                }


                count_new++;
            }

            //================================================================================
            // I T E M   L I S T   E N D
            //================================================================================
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            content_start_position+=line_spacing;

            // The MeasureThreeInch helpers position these totals. Subtotal and grand total come
            // from the order details and are not summed from the printed rows.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint,canvas,bounds,content_start_position,"Total Value:"+currency+" "+String.format(round_off_value,orderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            content_start_position+=line_spacing;
             canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint,canvas,bounds,content_start_position,"Grand Total:"+currency+" "+String.format(round_off_value,orderModel.getJsonData().getOrder().getDetails().getOrderTotal()));



            // Exceptions in the field3 and field4 blocks are swallowed silently, and nothing is
            // logged.
            try {
                if (field3 != null && !field3.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field3);

                    }

            } catch (Exception e) {

            }try {
                if (field4 != null && !field4.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, field4);

                    }
            } catch (Exception e) {

            }


            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // C U S T O M E R   I N F O
            //================================================================================
            try {
                // customer_phone is always "", so this block runs for any non-empty customer name.
                // A null name throws and the customer block is skipped. The Phone row prints the
                // merchant reference id.
                if (!orderModel.getJsonData().getCustomer().getName().equals(customer_phone)) {
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,content_start_position,bounds,"Customer :"+orderModel.getJsonData().getCustomer().getName());
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,content_start_position,bounds,"Phone    : "+orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                    content_start_position+=line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, content_start_position, bounds, "------------------------------------------------------------------------------------------");

                }

            }catch (Exception e){
                e.printStackTrace();
                // Log.d throws if the message is null, and that exception escapes the method.
                Log.d("Name",e.getMessage());
            }



            //================================================================================
            // F O O T E R    I N F O R M A T I O N
            //================================================================================
            try {
                if (stores_footer_note != null && !stores_footer_note.equals("null")) {
                    content_start_position+=line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, content_start_position, stores_footer_note);
                        content_start_position += line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, content_start_position, bounds, "------------------------------------------------------------------------------------------");

                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //================================================================================
            // P O W E R E D    B Y    I N F O R M A T I O N
            //================================================================================
            content_start_position+=line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,center,content_start_position,"Powered By Acme POS (V.10.6.96)");
            content_start_position+=line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,content_start_position,bounds,"------------------------------------------------------------------------------------------");

            //================================================================================
            // U P I / Q R C O D E  I N F O R M A T I O N
            //================================================================================
            String no_upi = "Hello World";
            // show_upi is evaluated again here. Any exception, such as a QR generation failure,
            // falls through to the catch below, which still prints and cuts.
            // The page is therefore sent once in every path.
            try {

                if (show_upi.equals("1")) {
                    // The UPI block uses fixed offsets: 20 before the caption, 10 before the QR,
                    // and 300 for the image. The QR is drawn at x = 200 and assumed to fit in 300
                    // px.
                    content_start_position+=20;
                     canvasFormatting.textNormalTwentyCenter(paint,canvas,center,content_start_position,"Scan & pay through any UPI App");

                        QRCode qrCode = new QRCode();
                         String customist_name = "You are paying to "+store_name.toLowerCase();
                        String amout_string = String.valueOf(orderModel.getJsonData().getOrder().getDetails().getOrderTotal());
                        // "123" is passed as a fixed argument. The amount is the raw double text
                        // of the order total, not formatted with round_off.
                        String upi_string = qrCode.getUPIString(upi_id,store_name,"123",customist_name,amout_string,currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        content_start_position+=10;
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, content_start_position, null);
                        content_start_position+=300;

                    try {
                        // printImage8 receives content_start_position, presumably so only the used
                        // height of the bitmap is printed. The 50 px added in the other branches
                        // leaves bottom margin before the cut.
                        fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // feedCut runs even if printImage8 failed, so the paper may be cut with
                    // nothing printed.
                    fontStyleSelection.feedCut(os);


                } else {
                    content_start_position+=50;

                    try {
                        fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    fontStyleSelection.feedCut(os);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the exception came after the QR was drawn, this still adds 50 to the already
                // advanced position before printing.
                content_start_position+=50;
                try {
                    fontStyleSelection.printImage8(no_upi, os, bm, content_start_position);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCut(os);
            }
        }


        // 1 is returned in all paths that do not throw, whether or not anything printed.
        return 1;
    }
}
