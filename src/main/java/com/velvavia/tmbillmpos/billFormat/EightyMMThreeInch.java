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
        String show_upi = SharedPref.read("show_upi", null);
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
                int be = SharedPref.read("show_store_name", 0);
                // The literal text "null" is treated like an absent value, since stored
                // preferences may hold that string.
                if ((be == 1) && !(store_name.isEmpty()) && !(store_name.equals("null")) ) {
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
}
