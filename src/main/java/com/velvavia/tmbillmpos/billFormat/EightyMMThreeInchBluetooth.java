package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Draws the receipt for an 80 mm Bluetooth printer onto a bitmap (store header,
 * bill details, items and totals) and sends it to the printer.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    Context context;
    MposRepository mposRepository;
    ConnectionDetector checkinternet;
    OutputStream os;
    HashMap<Integer, ItemVModel> itemVModelHashMap = new HashMap<>();
    String currency = "";
    boolean reprint = true;

    @Override
    public String writePrint(Context context, MposRepository mposRepository,
                             HashMap<Integer, ItemVModel> itemVModelList,
                             OutputStream outputStream, String discount_type,
                             float discount_rate, List<tmpos_charges> chargeslist,
                             TempOrderClass tempOrderClass, CalculationObject calculationObject, int print_support) {

        this.mposRepository = mposRepository;
        this.os = outputStream;

        try {

            currency = SharedPref.read("currency", null);
            String customer_json = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            final tmpos_customer customerobj = gson.fromJson(customer_json, tmpos_customer.class);
            new OrderInfoClass();
            String name = SharedPref.read("store_name", null);
            String address1 = SharedPref.read("user_line_1", null);
            SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);
            String phone = SharedPref.read("store_phone", null);
            String email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String field5 = SharedPref.read("field5", null);
            String note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            String logo_image = SharedPref.read("logo_image", "");
            String bol_lang = SharedPref.read("both_lang", "0");
            String round_off_value = SharedPref.read("round_off", "%.1f");
            String round_off_check = SharedPref.read("round_off_check", "0");
            String qb_payment = SharedPref.read("qb_payment", "Cash");
            List<tmpos_order_child> temp_child_list = new ArrayList<>();
            ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();
            String show_order_id = SharedPref.read("show_order_id", "1");

            int canvas_size = 1500;
            Rect bounds = new Rect();


            // The canvas height is fixed up front and cannot grow later. It allows 50 px per item
            // against a 30 px row, so the spare space is what absorbs the extra rows a long name,
            // a discount or an item charge adds. With 10 items and no logo or UPI, the height is
            // 1500 + 500 = 2000 px.
            int items_size = (itemVModelList.size() * 50);
            // The logo and the UPI QR code each need room beyond the base height, so either one
            // adds 500 px. show_upi has no default, so if it was never stored this call throws and
            // the outer catch skips the whole receipt.
            if (show_upi.equals("1") || logo_image.equals("1")) {
                canvas_size += 500;
            }
            canvas_size += items_size;
            CanvasFormatting canvasFomatting = new CanvasFormatting();
            // 565 px is the width of the printable bitmap. All the fixed x positions below (30,
            // 200, 330, 400, 480) are placed inside it.
            Bitmap bitmap = Bitmap.createBitmap(565, canvas_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            Bitmap bitmapResized = null;
            // Despite the name, start_x is the running vertical (y) position in pixels. Each drawn
            // line first advances it, usually by 30, and its final value is passed as the printed
            // height when the bitmap is sent.
            int start_x = 30;
            int center_x = canvas.getWidth() / 2;

            // With no items, nothing is drawn or sent and no cut is issued. The order id is still
            // returned.
            if (itemVModelList.size() == 0) {
            } else {


                MyUtility myUtility = new MyUtility();
                new FontStyleSelection();
                new FontStyleSelection();
                new FontStyleSelection();
                new FontStyleSelection();

                int temp_order_bill_no = tempOrderClass.getBill_no();
                String temp_order_id = tempOrderClass.getOrder_id();
                double total_tax_value = 0;
                // A missing or unreadable logo only skips the logo, because its own catch keeps
                // the rest of the receipt going.
                try {


                    if (logo_image.equals("1")) {
                        String FilePath = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                        File imgFile = new File(FilePath);
                        if (imgFile.exists()) {
                            String targetPath = imgFile.getAbsolutePath();
                            Bitmap bitmapreceive = BitmapFactory.decodeFile(targetPath);
                            // The logo is scaled to 200x200 and drawn with its left edge at x=200,
                            // roughly centred on the 565 px width.
                            bitmapResized = Bitmap.createScaledBitmap(bitmapreceive, 200, 200, true);
                            canvas.drawBitmap(bitmapResized, 200, start_x, null);
                            // The cursor moves 180 px rather than the full 200 px logo height, and
                            // the next text line adds its own 30 px before drawing.
                            start_x += 180;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (SharedPref.read("show_store_name",0) == 1) {
                        // Stored preference values can hold the literal text "null", so that text
                        // is treated the same as an absent value.
                        if (name.isEmpty() || name.equals("null")) {

                        } else {
                            // Names longer than 28 characters are split at character 28. The
                            // second line carries the whole remainder, so very long names can run
                            // past the edge.
                            if (name.trim().length() <= 28) {

                                    start_x += 30;
                                    canvasFomatting.textBoldThirtyCenter(paint, canvas, center_x, start_x, name.toUpperCase());
                            } else {
                                String temp = name;
                                start_x += 30;
                                name = name.substring(0, 28);
                                canvasFomatting.textBoldThirtyCenter(paint, canvas, center_x, start_x, name.toUpperCase());

                                start_x += 30;
                                temp = temp.substring(28);
                                canvasFomatting.textBoldThirtyCenter(paint, canvas, center_x, start_x, temp.toUpperCase());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (address1.isEmpty() || address1.equals("null")) {

                    } else {
                        // Addresses of 45 characters or more are printed on two lines, so one
                        // centred line does not overflow the width.
                        if (address1.length() < 45) {

                                start_x += 30;
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, address1);
                        } else {
                            String temp = address1;

                                start_x += 30;
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, temp.substring(0, 45));

                                start_x += 30;
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, temp.substring(46));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (note != null) {
                        if (!note.equals("null")) {

                                start_x += 30;
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, note);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // phone, email and website have no try block of their own. If a check here throws,
                // the outer catch abandons the rest of the receipt.
                if (!(phone == null)) if (!phone.equals("null")) {

                        start_x += 30;
                        canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Contact No : " + phone);
                }
                if (!(email == null)) if (!email.equals("null")) {

                        start_x += 30;
                        canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Email : " + email);
                }
                if (!(store_website == null)) if (!store_website.equals("null")) {

                        start_x += 30;
                        canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Website : " + store_website);
                }


                try {
                    if (field1 == null || field1.equals("null")) {

                    } else {
                        if (field1.isEmpty()) {

                        } else {

                                start_x += 30;
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, field1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            if (!field2.isEmpty()) {

                                    start_x += 30;

                                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, field2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            if (!field3.isEmpty()) {

                                    start_x += 30;

                                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, field3);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            if (!field4.isEmpty()) {

                                    start_x += 30;

                                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, field4);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (field5 != null) {
                        if (!field5.equals("null")) {
                            if (!field5.isEmpty()) {

                                    start_x += 30;
                                    // field5 is always printed with the "FSSAI No " label. The
                                    // other fields are printed as stored.
                                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "FSSAI No " + field5);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                        // The bill number is always printed. The order id depends on
                        // show_order_id, which defaults to "1".
                        start_x += 30;
                        canvasFomatting.textBoldTwentyCenter(paint, canvas, center_x, start_x, "Bill No  : " + String.valueOf(temp_order_bill_no));
                if (show_order_id.equalsIgnoreCase("1")) {
                    start_x += 30;
                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Order Id : " + temp_order_id);
                }

                        start_x += 30;
                        canvasFomatting.textBoldTwentyCenter(paint, canvas, center_x, start_x, "Quick Bill");
                        start_x += 30;
                        canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                // Order types 0 to 3 take the pay mode from the stored qb_payment (default
                // "Cash"). Any other type uses the order type name from calculationObject as the
                // pay mode.
                if (calculationObject.getOrder_type_id()!=0 &&
                        calculationObject.getOrder_type_id()!=1 &&
                        calculationObject.getOrder_type_id()!=2 &&
                        calculationObject.getOrder_type_id()!=3
                ) {
                    String pay_type = calculationObject.getOrder_type();
                    start_x += 30;
                    // Run-in spaces set the gap between the pay mode and the user name, so the
                    // user text shifts with the length of the pay mode.
                    canvasFomatting.textBoldTwentyLeft(paint, canvas, start_x, bounds, "Pay Mode:" + pay_type + "                                 User:" + user_id);

                }else {
                    String pay_type = qb_payment;
                    start_x += 30;
                    canvasFomatting.textBoldTwentyLeft(paint, canvas, start_x, bounds, "Pay Mode:" + pay_type + "                                 User:" + user_id);
                }
                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                        start_x += 30;
                        // The spacing in this header lines up with the item columns drawn at x=330
                        // (Qty), 400 (Rate) and 480 (Total).
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "Item                                             Qty      Rate      Total");
                if (bol_lang.equalsIgnoreCase("1")) {
                    start_x += 30;
                    canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "\u0627\u0644\u0627\u062c\u0645\u0627\u0644\u064a     \u0627\u0644\u0633\u0639\u0631      \u0627\u0644\u0639\u062f                                         \u063a\u0631\u0636");
                }
                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                        Iterator it = itemVModelList.entrySet().iterator();
                        float item_level_total_charges = 0;
                        float total_items_qty = 0;
                        int count = 1;
                double total_amount_wot = 0;
                int tax1_or_tax2 = 1;
                int is_dividable = 0;
                float tax_per = 0;
                float taxableIncl = 0f;
                float taxableExcl = 0f;
                List<Tax> taxlist = new ArrayList<>();


                // Items come out in HashMap iteration order, not insertion order, and the running
                // count numbers them in that order.
                while (it.hasNext()) {
                            Map.Entry pair = (Map.Entry) it.next();
                            int key = Integer.valueOf((Integer) pair.getKey());
                            String count_string = String.valueOf(count);

                            ItemVModel itemVModel = itemVModelList.get(key);
                            double total_tax = 0;

                        // qtytotal is the amount before tax, and total_tax is the per-unit tax
                        // times the quantity. With qty 2, price 50 and tax_value 2.5, these give
                        // 100 and 5.
                        double qtytotal = itemVModel.getItem_qty() * itemVModel.getItem_price();
                        total_tax = itemVModel.getItem_qty() * itemVModel.getTax_value();
                             total_items_qty = total_items_qty + itemVModel.getItem_qty();

                    tmpos_order_child tmpos_order_child = new tmpos_order_child();
                            tmpos_order_child.setOrderMasterId(String.valueOf(temp_order_id));
                            tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                            tmpos_order_child.setImage_url("none");
                            tmpos_order_child.setItem_note("none");
                            tmpos_order_child.setFood_type("1");
                    int taxmethod = itemVModel.getTax_method();
                    tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                            tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                            tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));
                    itemVModel.getTax_name();

                   // is_dividable, tax_per and tax1_or_tax2 are overwritten on every item. The tax
                   // summary after the loop therefore reflects only the last item iterated.
                   is_dividable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();
                    tmpos_orderchild_charges tmpos_orderchild_charges =itemVModel.getTmpos_orderchild_charges();

                    int isdiscount = itemVModel.getIs_discount();
                    int discounttype = itemVModel.getDiscount_type();
                    double discountrate = itemVModel.getDiscount_rate();



                            tmpos_order_child.setTax_method(taxmethod);
                            tmpos_order_child.setTax_per(itemVModel.getTax_per());
                            tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());


                            tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                            tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                            tmpos_order_child.setTitle(itemVModel.getItem_name());
                            tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                    if (itemVModel.getOrder_option_group_list().size() != 0) {
                                tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                            }
                            // Tax method 1 means the price already includes tax, so the total with
                            // tax equals qtytotal. Otherwise the tax is added, giving 105 in the
                            // example above.
                            if (taxmethod == 1) {
                                tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                            } else {
                                tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal + total_tax)));
                            }

                            tmpos_order_child.setTax_value(itemVModel.getTax_value());

                            temp_child_list.add(tmpos_order_child);

                            double order_total_wot = 0;
                            order_total_wot =  qtytotal;



                            total_amount_wot += order_total_wot;
                            total_tax_value += total_tax;
                    if(tmpos_orderchild_charges!=null){
                        // An item-level charge is counted once per unit: calculated_charge × qty.
                        item_level_total_charges+=(tmpos_orderchild_charges.getCalculated_charge()*itemVModel.getItem_qty());
                        tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                    }

                    tax1_or_tax2 = itemVModel.getTax_method();

                    String itemTitle = count_string + "." + itemVModel.getItem_name();
                    // Titles of up to 25 characters fit on one line, left of the quantity column
                    // at x=330. Longer titles wrap onto further lines below.
                    if (itemTitle.length() <= 25) {

                                String itemNameToPrint = itemTitle.trim();
                                int needed = 25 - itemNameToPrint.length();
                                for (int i = 0; i < needed; i++) {
                                    itemNameToPrint = itemNameToPrint + " ";
                                }
                                        start_x += 30;
                                        canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, itemNameToPrint.trim());
                                        // The quantity is a float and is printed with
                                        // String.valueOf, so 2 shows as "2.0".
                                        canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 330, start_x, bounds, String.valueOf(itemVModel.getItem_qty()));

                                if (isdiscount == 1) {
                                            // A discounted item shows its sale price in the Rate
                                            // column. The Total column is always item_price × qty.
                                            canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 400, start_x, bounds, String.format(round_off_value, itemVModel.getSale_price()));
                                        } else {
                                            canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 400, start_x, bounds, String.format(round_off_value, itemVModel.getItem_price()));
                                        }
                                        // round_off_value is a String.format pattern, "%.1f" by
                                        // default, so 123.456 prints as "123.5".
                                        canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 480, start_x, bounds, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getItem_qty()));

                                if (isdiscount == 1) {
                                    if (discounttype == 1) {
                                        if (discountrate > 0) {
                                            // Discount type 1 is a percentage and is shown with
                                            // "%". Other types show the raw rate, and a zero rate
                                            // prints no discount line.
                                            String dis = "Discount::(" + discountrate + "%)";
                                                     start_x += 30;
                                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, dis.trim());
                                        }
                                    } else {
                                        if (discountrate > 0) {
                                            String dis = "Discount::(" + discountrate + ")";
                                            start_x += 30;
                                            canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, dis.trim());
                                        }
                                    }
                                }
                                if(tmpos_orderchild_charges!=null){
                                    start_x += 30;
                                    // The charge line shows charge_amount × qty. The running total
                                    // at the top of the loop uses calculated_charge instead.
                                    String charge_string = tmpos_orderchild_charges.getCharge_title()+"-"+ ((tmpos_orderchild_charges.getCharge_amount()*itemVModel.getItem_qty()));
                                    canvasFomatting.textNormalTwentyThreeLeft1(paint, canvas, start_x, bounds, charge_string.trim());
                                }
                    }
                    else {
                                // Long names: the first 25 characters go on the item line, the rest on up to two more lines
                                String itemNameToPrint = itemTitle.substring(0, 25);
                                start_x += 30;
                                canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, itemNameToPrint.trim());
                                canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 330, start_x, bounds, String.valueOf(itemVModel.getItem_qty()));

                                if (isdiscount == 1) {
                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 400, start_x, bounds, String.format(round_off_value, itemVModel.getSale_price()));
                                } else {
                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 400, start_x, bounds, String.format(round_off_value, itemVModel.getItem_price()));
                                }
                                canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, 480, start_x, bounds, String.format(round_off_value, itemVModel.getItem_price() * itemVModel.getItem_qty()));

                                // After the first 25 characters, the rest fits on one more line if
                                // it is 25 characters or fewer. Otherwise it is split once more,
                                // and the third line holds everything left, untruncated.
                                itemTitle = itemTitle.substring(25);
                                if (itemTitle.length() <= 25) {
                                     start_x += 30;
                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, itemTitle.trim());
                                } else {
                                    String itemNameToPrint1 = itemTitle.substring(0, 25);
                                    start_x += 30;
                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, itemNameToPrint1.trim());

                                    itemNameToPrint1 = itemTitle.substring(25);
                                    start_x += 30;
                                    canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, itemNameToPrint1.trim());
                                }

                                if (isdiscount == 1) {
                                    if (discounttype == 1) {
                                        if (discountrate > 0) {
                                            String dis = "Discount::(" + discountrate + "%)";
                                            start_x += 30;
                                            canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, dis.trim());
                                            }
                                    } else {
                                        if (discountrate > 0) {
                                            String dis = "Discount::(" + discountrate + ")";
                                            start_x += 30;
                                            canvasFomatting.textNormalTwentyThreeLeft(paint, canvas, start_x, bounds, dis.trim());
                                        }
                                    }
                                }
                                if(tmpos_orderchild_charges!=null){
                                    start_x += 30;
                                    String charge_string = tmpos_orderchild_charges.getCharge_title()+"-"+ ((tmpos_orderchild_charges.getCharge_amount()*itemVModel.getItem_qty()));
                                    canvasFomatting.textNormalTwentyThreeLeft1(paint, canvas, start_x, bounds, charge_string.trim());
                                }
                            }
                            Tax tax = new Tax();
                    // Tax discount method 0 means exclusive tax. Any other value is counted as
                    // inclusive.
                    if (itemVModel.getTax_discount_method() == 0) {// 0 for exclusive
                                taxableExcl = taxableExcl + itemVModel.getTax_value();
                                tax.setTax_inclusive(false);
                            } else {
                                taxableIncl = taxableIncl + itemVModel.getTax_value();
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

                     taxlist.add(tax);


                            count = count + 1;

                    }


                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                        start_x += 30;
                        String total_qty = "Total Qty";
                if (bol_lang.equalsIgnoreCase("1")) {
                            // total_items_qty is a float, so a quantity of 3 prints as "3.0".
                            total_qty = total_qty + ":" + "اجمالي الكمية " + total_items_qty;
                        } else {
                            total_qty = total_qty + ":" + total_items_qty;
                        }
                canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "" + total_qty);
                        start_x += 30;
                        String total_amount_show = "Total Amount";
                if (bol_lang.equalsIgnoreCase("1")) {
                            total_amount_show = total_amount_show + ":" + "اجمالي الكمية ";
                        } else {
                            total_amount_show = total_amount_show + ":";
                        }
                // The Total Amount line is the order subtotal plus the item-level charges from
                // calculationObject, not the totals accumulated in the loop above.
                canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "" + total_amount_show + currency + " " + String.format(round_off_value, (calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges())));

                // The discount line is printed only when it is non-zero, and it is shown with
                // String.valueOf rather than the rounding pattern.
                if (calculationObject.getDiscount() != 0) {
                            start_x += 30;
                    canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "Discount:" + currency + " " + String.valueOf(calculationObject.getDiscount()));
                        }

        // The charge string is a comma-separated list. A trailing comma is dropped first so that
        // split does not produce an empty last entry.
        String all_charges = calculationObject.getAll_charge_string().trim();
        if(!all_charges.isEmpty()){
            if(all_charges.endsWith(",")){
                all_charges =all_charges.substring(0, all_charges.length()-1);
            }
            // Passing the string length as the limit keeps empty entries between commas, and each
            // one prints as an empty line.
            String[] twoStringArray = all_charges.split(",", all_charges.length() );
            for(int j = 0; j<twoStringArray.length; j++){
                String temp_charge_string = twoStringArray[j];

                // Charge lines are printed only when the virtual charge total is non-zero, even if
                // the charge string has entries.
                if(calculationObject.getVirtual_charges()!=0){
                    start_x += 30;
                    canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds,start_x, ""+temp_charge_string);
                }

            }
        }


        // Divisible tax is split evenly into CGST and SGST, halving both the percent and the
        // order-level tax. For example, 18% and 36.0 print as 9.0% and 18.0 each.
        if (is_dividable == 1) {
                            start_x += 30;
                            try {
                                canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes() / 2));
                                start_x += 30;
                                canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes() / 2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        if(is_dividable!=1){
                            // For non-divisible tax, method 1 is labelled inclusive and anything
                            // else exclusive. A zero tax percent (from the last item) prints no
                            // tax line.
                            if (tax1_or_tax2 == 1) {
                                if (tax_per != 0) {
                                    start_x += 30;
                                    canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "Total Tax(inc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                                }
                            } else {
                                if (tax_per != 0) {
                                    start_x += 30;
                                    canvasFomatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, start_x, "Total Tax(exc):" + currency + " " + String.format(round_off_value,  calculationObject.getOrder_level_total_taxes()));
                                }
                            }
                        }

                        double grand_total = 0;
                        double temp_grand = (calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
                        // For inclusive tax, the grand total is subtotal − discount + item charges
                        // + virtual charges, always rounded to a whole number. For example, 105.4
                        // − 5 + 0 + 0 = 100.4, which becomes 100.
                        if (tax1_or_tax2 == 1) {

                            temp_grand = (temp_grand+calculationObject.getItemleveltotalCharges()+calculationObject.getVirtual_charges())+0;

                            // Math.round on a double returns a long, so the grand total carries no
                            // fraction here whatever round_off_check says.
                            grand_total = Math.round(temp_grand);
                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = Math.round(grand_total);
                            }
                        } else {
                            // For exclusive tax, the order-level taxes, virtual charges and item
                            // charges are added to the grand total. It is rounded only when
                            // round_off_check is "1".
                            grand_total = calculationObject.getGrandTotal() + calculationObject.getVirtual_charges();
                            grand_total += calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();

                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = Math.round(grand_total);
                            }
                        }
                        String grand_total_main = "Grand Total";
                if (bol_lang.equalsIgnoreCase("1")) {
                            grand_total_main = grand_total_main + ":" + "المجموع الإجمالي ";
                        } else {
                            grand_total_main = grand_total_main + ":";
                        }

                        start_x += 30;
                canvasFomatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, start_x, grand_total_main + currency + " " + String.format(round_off_value, grand_total));
                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                        try {

                            // If no customer is stored, customerobj is null and this throws. The
                            // catch then skips just the customer block.
                            if (!customerobj.getName().equals("")) {
                                start_x += 30;
                                canvasFomatting.textBoldTwentyLeft(paint, canvas, start_x, bounds, "Customer :" + customerobj.getName());
                                start_x += 30;
                                canvasFomatting.textBoldTwentyLeft(paint, canvas, start_x, bounds, "Phone    : " + customerobj.getPhone());
                                start_x += 30;
                                canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        start_x += 30;
                        canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                        String TAG = "Hello World";
                        try {
                            // The bitmap is sent from inside this block, so whatever is drawn
                            // after the send does not reach this print. The later lines are drawn
                            // onto the bitmap only.
                            if (show_upi.equals("1")) {
                                start_x += 20;
                                TAG = "Hello World";
                                canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Scan & pay through any UPI App");
                                TAG = "Hello World";
                                String name_upi = "You are paying to " + name.toLowerCase();
                                QRCode qrCode = new QRCode();
                                String grand_total_str = String.valueOf(grand_total);
                                TAG = "Hello World";
                                // The UPI payload carries the grand total as a string and the
                                // stored currency code. The payee name is taken from the store
                                // name.
                                String upiString = qrCode.getUPIString(upi_id, name, "123", name_upi, grand_total_str, currency_code);
                                TAG = "Hello World";
                                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upiString);
                                Bitmap bitmap_upi = qrCodeModel.getQrcodebitmap();
                                TAG = "Hello World";
                                canvas.drawBitmap(bitmap_upi, 200, start_x, null);
                                // The cursor moves 350 px past the top of the QR code so that the
                                // whole code falls inside the printed height.
                                start_x = start_x + 350;

                                try {
                                    // print_support 1 sends the bitmap through ESCUtil's raster
                                    // command. Every other value, including 0, uses printImage8.
                                    // In both cases start_x limits the printed height to the drawn
                                    // part.
                                    if(print_support==0) {
                                        fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                    }else if(print_support==1){
                                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, start_x,1));
                                    }else {
                                        fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                TAG = "Hello World";
                                start_x = start_x + 50;
                                try {
                                    if(print_support==0) {
                                        fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                    }else if(print_support==1){
                                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, start_x,1));
                                    }else {
                                        fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // Drawing or sending failed: send the bitmap as drawn so far
                            e.printStackTrace();
                            // If drawing the QR code or sending fails, the fallback sends the
                            // bitmap as drawn so far, with 80 px extra height.
                            start_x = start_x + 80;
                            try {
                                if(print_support==0) {
                                    fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                }else if(print_support==1){
                                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, start_x,1));
                                }else {
                                    fontStyleSelection.printImage8(TAG, os, bitmap, start_x);
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }

                        }
            try {
                // This block skips a footer only when footer_note is null, not when it holds the
                // text "null", unlike the header fields.
                if (footer_note != null) {
                    start_x += 30;
                    canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, footer_note);
                    start_x += 30;
                    canvasFomatting.textBoldTwentyFiveLeft(paint, canvas, start_x, bounds, "------------------------------------------------------------------------------------------");
                }
            }catch (Exception e){e.printStackTrace();}

            start_x += 30;
            canvasFomatting.textNormalTwentyCenter(paint, canvas, center_x, start_x, "Powered By PosWare (V.10.6.96)");
                // qb_payment is reset to "Cash" after each print, so the next quick bill starts
                // with the default pay mode.
                SharedPref.write("qb_payment","Cash");
                // Feeding and cutting come last, after all image data has been sent on the same
                // stream.
                fontStyleSelection.feedCutBluetoothNew(os);
            }
        } catch (Exception e) {
            // Any failure not caught earlier ends the print silently. The caller still gets the
            // order id back.
            e.printStackTrace();
        }
        // The order id comes from tempOrderClass whether or not printing succeeded.
        return tempOrderClass.getOrder_id();

    }
}
