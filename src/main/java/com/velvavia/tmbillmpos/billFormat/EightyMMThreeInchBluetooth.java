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
import android.util.Log;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import java.text.DecimalFormat;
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
            String show_upi = SharedPref.read("show_upi", "");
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
            // adds 500 px.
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

    @Override
    public int writeBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate,int flag,String action_string,int print_support) {
        this.mposRepository=mposRepository;
        this.os = os;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency=SharedPref.read("currency",null);
        String round_off_value = SharedPref.read("round_off", "%.1f");

        // An empty item list prints nothing at all, not even the header or the paper cut.
        if (kot_items_list.size() != 0) {
            String key1, SEPERATOR = "";
            String s="";
            String ITEMS = "";
            String BILL = "";
            String BILLTOP = "";
            int taxMethodFlag=1;
            FontStyleSelection ffnormal = new FontStyleSelection();
            FontStyleSelection ffbold = new FontStyleSelection();
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();

            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility=new MyUtility();

            String title="";
            // Flag 1 puts a bold "Draft copy" banner above everything else, so it has to go out
            // first.
            if (flag==1){
                String billheader=  "Draft copy";
                title= s+util.format(billheader);
                ffbold.printBold(title,1,os);
                title="";

            }

            String paymentMode = "Cash";
            String user_id = "0";
            String billno = "0";
            String dining="";
            String table_id="";
            String table_name="";

            dining=action_string;
            table_id =SharedPref.read("table_id",null);
            table_name =SharedPref.read("table_name",null);

                String name = SharedPref.read("store_name", null);
                String address = SharedPref.read("user_line_1", null) + "," + SharedPref.read("user_line_2", null);
                SharedPref.read("store_id", null);
                 user_id= SharedPref.read("username", null);
            String title1=s +util.format(dining);
            ffbold.printBold(title1,1,os);
            title=title+util.format(name);
            ffbold.printBold(title,1,os);
            title="";
             title=title+util.format(address);

                // table_id from preferences must hold a numeric string, because it is parsed here
                // before any lookup.
                String kotBillNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
               tmpos_order tmpos_order=mposRepository.getBillNumberFromOrderId(kotBillNumber);
                // A "0" or empty result means there is no order, so both bill-number lines are
                // left out. Otherwise the order id and the stored bill number are both printed.
                if (!kotBillNumber.equalsIgnoreCase("0")&&!kotBillNumber.isEmpty()) {

                    billno =" Bill No : " + kotBillNumber;
                    title=title+util.format( billno);
                    billno =" Bill No : " + String.valueOf(tmpos_order.getBill_number());
                    title=title+util.format( billno);
                }
               billno=myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime();
                title=title+util.format(billno);

            ffnormal.printNormal(title, 1, os);
            title="";
                SEPERATOR =SEPERATOR+ "--------------------------------------------"+"\n";
                ffnormal.printNormal(SEPERATOR, 1, os);
                SEPERATOR = "";
                // The gap before "User" is shorter for names over 8 characters, so the line stays
                // close to the 45-column width.
                if (table_name.length()>8){
                    title=title+util1.format("Table :" + table_name+"          User :" + user_id);
                    ffnormal.printBold(title, 1, os);
                    title="";
                }else {
                    title=title +util1.format(   "Table :" + table_name+"                User :" + user_id);
                    ffnormal.printBold(title, 1, os);
                    title="";
                }
                SEPERATOR =SEPERATOR+"--------------------------------------------"+"\n";
                ffnormal.printNormal(SEPERATOR, 1, os);
                SEPERATOR = "";

            // The column widths 15+6+7+10 plus the separating spaces line the header up over the
            // item rows below.
            String header="%-15s %6s %7s %10s%n";

            ffbold.printBold(ITEMS +String.format(header,"Item"," Qty","  Rate"," Total"), 1, os);
            SEPERATOR=SEPERATOR+"--------------------------------------------";
            SEPERATOR=SEPERATOR+"\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR="";
              double discounted_value = 0.0;
                double total_value=0.0;
               double grand_total=0.0;
            double total_tax_value=0.0;
ArrayList<String> temp=new ArrayList<>();
            int sno=1;
            for (tmpos_kot_items itemVModel : kot_items_list) {

                key1=String.valueOf(sno);
                    // Despite its name, this holds the line amount, not a quantity. For example,
                    // quantity 2 at price 50 gives 100.
                    double item_qty = itemVModel.getQuantity() * itemVModel.getItem_price();
                double item_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                    total_value = total_value + item_qty;
                    total_tax_value = total_tax_value + item_tax;
                // Each item overwrites this value, so the last item in the list decides whether
                // tax is treated as inclusive or exclusive for the whole bill.
                taxMethodFlag=itemVModel.getItem_tax_method();
               String itemName=key1+"."+itemVModel.getItem_name();
                double item_price = itemVModel.getItem_price();
                // Names longer than the 15-character column continue on the next line
                if (itemName.length()>15){
                    String itemfullname=itemName;

                    itemName=itemfullname.substring(0,15);
                    String header1="%-15s %5s %-7s %10s%n";
                    BILL=BILL+ String.format(header1,itemName,String.valueOf(itemVModel.getQuantity()),String.valueOf("   " +itemVModel.getItem_price()),String.valueOf("   " +itemVModel.getQuantity()*item_price));
                    // Everything after the first 15 characters goes on one extra left-aligned line
                    // with a two-space indent. For example, "12.Chicken Biryani Special" prints
                    // "12.Chicken Biry" in the row and "ani Special" below it.
                    itemName=itemfullname.substring(15,itemfullname.length());


                    BILL=BILL+util1.format( "  "+itemName);

                }else {
                    String header1="%-15s %5s %-7s %10s%n";
                    BILL=BILL+ String.format(header1,itemName,String.valueOf(itemVModel.getQuantity()),String.valueOf("   " +itemVModel.getItem_price()),String.valueOf("   " +itemVModel.getQuantity()*item_price));
                }
                sno=sno+1;
            }
            ffnormal.printNormal(BILL, 1, os);
            BILL = "";
            SEPERATOR=SEPERATOR+"\n"+"--------------------------------------------";
            SEPERATOR=SEPERATOR+"\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
                // Type "1" is a percentage, so a total of 500 at rate 10 gives 50. Type "2" is a
                // fixed amount. Any other type leaves the discount at zero.
                if (discount_type.equals("1")) {
                    discounted_value = total_value * (discount_rate / 100);

                } else if (discount_type.equals("2")) {
                   discounted_value = discount_rate;
                }
             // Each label is right-aligned in 30 columns, and its amount is left-aligned after it.
             String format="%30s %-15s %n";
                BILL=BILL+ String.format(format,"Total Value:",currency+" "+String.valueOf(total_value));
                 if (discounted_value!=0) {
                     // The discount is rounded to two decimals before it is printed or subtracted.
                     // For example, 12.3456 becomes 12.35.
                     double discountedprice=Math.round(discounted_value*100.0)/100.0;
                     // Method 1 means tax is already inside the item prices, so it is shown but
                     // not added. The other branch adds the tax on top of the total.
                     if(taxMethodFlag==1) {
                         grand_total =  total_value - discountedprice + 0.00;
                         BILL = BILL + String.format(format, "Discount:", currency + " " + String.valueOf(discountedprice));
                         if (total_tax_value != 0) {
                             // round_off_value is a format pattern, not a number. The default
                             // "%.1f" prints a tax of 7.25 as 7.3.
                             BILL = BILL + String.format(format, "Total Tax(inc):", currency + " " + String.format(round_off_value, total_tax_value));
                         }
                         BILL = BILL + String.format(format, " Grand Total:", currency + " " + String.valueOf(grand_total));

                     }else {
                         grand_total =  total_value+total_tax_value - discountedprice ;

                         BILL = BILL + String.format(format, "Discount:", currency + " " +String.valueOf( discountedprice));
                         if (total_tax_value != 0) {
                             BILL = BILL + String.format(format, "Total Tax(exc):", currency + " " + String.format(round_off_value, total_tax_value));
                         }
                         BILL = BILL + String.format(format, " Grand Total:", currency + " " + String.valueOf(grand_total));

                     }
                 }else {
                     if(taxMethodFlag==1) {
                         grand_total =   total_value + 0.00;

                         if (total_tax_value != 0) {
                             BILL = BILL + String.format(format, "Total Tax (inc):", currency + " " + String.format(round_off_value, total_tax_value));

                         }
                         BILL = BILL + String.format(format, " Grand Total:", currency + " " + String.valueOf(grand_total));
                     }else {
                         grand_total = total_value+total_tax_value;
                         if (total_tax_value != 0) {
                             BILL = BILL + String.format(format, "Total Tax (exc):", currency + " " + String.format(round_off_value, total_tax_value));
                         }
                         BILL = BILL + String.format(format, "Grand Total:", currency + " " + String.valueOf(grand_total));

                     }

                }
            ffnormal.printBold(BILL, 1, os);
                BILL = "";

            BILLTOP =BILLTOP+ "--------------------------------------------"+"\n";

                BILLTOP =BILLTOP+util1.format("Payment Mode :"+paymentMode);

            BILLTOP =BILLTOP+ "--------------------------------------------"+"\n";

                ffnormal.printNormal(BILLTOP, 1, os);
                BILLTOP = "";
                String customername="";
            // If there is no stored customer, or the customer has no name, an exception lands here
            // and the customer block stays empty.
            try {
                if (!customerobj.getName().equals("")) {
                    customername = util1.format("Customer :"+customerobj.getName());
                    customername = customername +util1.format   ( "Phone    : "+customerobj.getPhone());
                    customername = customername +"--------------------------------------------"+"\n";

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",e.getMessage());
            }

                ffnormal.printNormal(customername, 1, os);
            SEPERATOR=SEPERATOR+util.format("Powered By TMBill (V.10.6.96)");
            SEPERATOR=SEPERATOR+"--------------------------------------------"+"\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            // The font is reset to normal before the cut, so the next job does not start in bold.
            setNormal.setNormal("", 1, os);
                cutThepaper.feedCutBluetoothNew(os);


            key1=s.replaceAll("\\P{Print}", "");
        }
        return 1;
    }

    // Draws the KOT onto a bitmap and sends it to the printer.
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository1, ArrayList<ItemVModel> itemVModels, OutputStream outputStream, String discount_type,
                             float discount_rate, String KotNotes, int kot_id, int type, tmpos_customer customerobj, int print_support){
        mposRepository =mposRepository1;
        os=outputStream;
        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency",null);
        String table_name = SharedPref.read("table_name",null);
        String bol_lang=SharedPref.read("both_lang","0");

        String kot_note=KotNotes;
        String name1=SharedPref.read("store_name",null);
        SharedPref.read("username",null);
        int line_spacing=SharedPref.read("line_spacing",30);
        int kot_symbol=SharedPref.read("kot_symbol",0);

        Rect bounds = new Rect();
        int final_size=0;
        // The bitmap height is estimated before drawing: 1000 pixels for the header and footer
        // plus 50 per item. For example, 4 items give 1000 + 200 = 1200 pixels. Long names,
        // reasons and notes can use more than 50 pixels per item.
        int size=itemVModels.size()*50;
        int wid=565;

        final_size=1000+size;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap ourBitmap = Bitmap.createBitmap(wid, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ourBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is anchored at half the bitmap width, which is 282 for a width of 565.
        int x = (canvas.getWidth() / 2);
        // The first line starts one configured line spacing from the top, with a default of 30.
        int y = line_spacing;

        // With an empty item list, nothing is drawn, sent or cut, but the method still returns 1.
        if (itemVModels.size()!=0){
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();

            // a failure while drawing the header skips the rest of the header
            try {
                // With kot_symbol set to 1, a QR bitmap for the order type is drawn at the left
                // edge. Any type other than 1 is labelled "Pickup" here, while the plain branch
                // below prints no label for types outside 1 to 3.
                if (kot_symbol==1){

                    if (type==1) {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Dine-In");

                    }else {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Pickup");
                    }
                    if(type==1){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genrateDineInKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }else if (type==2){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genratetakeInKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }else if (type==3){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrcodemodel = qrCode.genrateHDKOT(context, 2);
                        canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y, null);
                    }

                }else {
                    if (type==1) {
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Dine-In");

                    }else if (type==2){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Pickup");

                    }else if (type==3){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, "Delivery");

                    }
                }

                // Store names longer than 28 characters are split into two centered lines at
                // character 28, with no wrapping at word boundaries. For example, a 40-character
                // name prints as 28 characters followed by 12.
                if (name1.trim().length() > 28) {

                    String name3[] = new String[2];
                    y = y + 30;
                    name3[0] = name1.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[0].toUpperCase());
                    y = y + 30;
                    name3[1] = name1.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[1].toUpperCase());

                } else {
                    y = y + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,  myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime() );

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");

            // Both branches print the same line and differ only in the padding before "KOT No".
            if((table_name).length()>8){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Table :"+table_name+"              KOT No :"+kot_id   );
            }else{
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Table :"+table_name +"               KOT No :"+kot_id   );
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                                    \u063a\u0631\u0636");
            }
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,  "------------------------------------------------------------------------------------------");

            // Items are numbered from 1 in list order, and the number counts toward the
            // 35-character limit. For example, "12." uses 3 of the 35 characters.
            int COUNT = 1;

            for (ItemVModel loop : itemVModels){

                String KEY1 = String.valueOf(COUNT);
                String Name =KEY1+"."+loop.getItem_name();


                // The padding to 35 characters is removed again by trim() at the draw call. Column
                // alignment comes from drawing the quantity at a fixed x of 500, not from the
                // padding.
                if(Name.length()<=35){
                    Name=Name.trim();
                    int rest=35-Name.length();
                    for (int i=0; i<rest; i++){
                        Name=Name+" ";
                    }

                    // Item rows step 38 pixels instead of the usual 30, which leaves more room for
                    // the larger bold font.
                    y = y + 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));
                    // getReason() and getNote() must return non-null strings, because isEmpty() is
                    // called on them directly.
                    if (!loop.getReason().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Reason:"+loop.getReason()+")");
                    }
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }

                }else {
                    String fullName = Name;
                    Name=Name.substring(0,35);
                    y = y + 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));

                    Name=fullName.substring(35);
                    if (Name.length()<=35){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    }else {
                        String Name1 = Name.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,Name1.trim());
                        String Name2 = Name.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name2.trim());
                    }

                    if (!loop.getReason().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Reason:"+loop.getReason()+")");
                    }
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }
                }

                COUNT++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            if (kot_note!=null &&!kot_note.isEmpty()){
                // A note shorter than 44 characters fits on one line after "Note: ". A longer note
                // is cut at 35, not at 44, and the whole remainder goes on a second line. For
                // example, a 50-character note prints as 35 characters and then 15.
                if(kot_note.length()<44){
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Note: " + kot_note);

                }else {
                    String[] name4 = new String[2];
                    name4[0] = kot_note.substring(0, 35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Note: " + name4[0]);
                    name4[1] = kot_note.substring(35);
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, name4[1].trim());
                }
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }

            // customerobj and its name must be non-null here, because this check is outside any
            // try block.
            if (!customerobj.getName().isEmpty()){
                y = y + 30;
                String mno = "";
                if(customerobj.getPhone()!=null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone()+")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Customer: "+customerobj.getName()+mno);
            }

            // The extra 50 pixels leave blank paper after the last line before the cut.
            y = y + 50;

            // the printed height never goes past the bitmap
            if(y>(final_size)){
                int diff=y-(final_size);
                y=y-diff;
            }

            // A print_support value of 1 sends the bitmap through the ESCUtil raster command.
            // Every other value uses printImage8. In both cases only the top y rows of the bitmap
            // are sent.
            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(ourBitmap, y, 1));
                }else {
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        }

        // The return value is always 1 and does not report whether printing succeeded.
        return 1;
    }



    // Draws the quick bill KOT onto a bitmap and sends it to the printer.
    @Override
    public int writeKotQuickPrint(Context context,MposRepository mposRepository1,mydb roomDatabase, ArrayList<ItemVModel> itemVModels, OutputStream outputStream,String KotNotes, int kot_id, int print_support){
        mposRepository =mposRepository1;
        os=outputStream;
        final String customer =  SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // If "customer_object" is missing, customerobj may be null. The customer line below is
        // wrapped in a try block for that case.
        tmpos_customer customerobj=gson.fromJson(customer,tmpos_customer.class);
        currency = SharedPref.read("currency",null);
        SharedPref.read("table_name",null);
        SharedPref.read("table_id",null);
        String kot_note=KotNotes;
        String name1=SharedPref.read("store_name",null);
        SharedPref.read("username",null);
        String bol_lang=SharedPref.read("both_lang","0");

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int final_size=0;
        int size=itemVModels.size()*50;
        int wid=565;

        final_size=1000+size;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap ourBitmap = Bitmap.createBitmap(wid, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ourBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int x = (canvas.getWidth() / 2);
        // The starting offset is a fixed 30 pixels here; the line_spacing setting is not used.
        int y = 30;

        if (itemVModels.size()!=0) {

            MyUtility myUtility = new MyUtility();
            y = y + 30;
            try {
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Quick Bill");
                QRCode qrCode = new QRCode();
                QRCodeModel qrcodemodel = qrCode.genrateQuickKOT(context, 2);
                // The QR bitmap is drawn 20 pixels above the "Quick Bill" baseline so it lines up
                // with that text.
                canvas.drawBitmap(qrcodemodel.getQrcodebitmap(), 10.0f, y - 20, null);
            // Store names use the same 28-character split into two lines as in the KOT layout.
            if (name1.trim().length() > 28) {

                String name3[] = new String[2];
                y = y + 30;
                name3[0] = name1.substring(0, 28);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[0].toUpperCase());
                y = y + 30;
                name3[1] = name1.substring(28);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name3[1].toUpperCase());

            } else {
                y = y + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, name1.toUpperCase());
            }
            } catch (Exception e) {
                // the header is skipped silently when it cannot be drawn
            }

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x, y, "KOT No:" + kot_id);
            y = y + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y,  myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime() );

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"Item                                                                         Qty");
            if (bol_lang.equalsIgnoreCase("1")){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,"\u0627\u0644\u0639\u062f                                                                   \u063a\u0631\u0636");
            }
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas,y,bounds,  "------------------------------------------------------------------------------------------");


            int COUNT = 1;
            for (ItemVModel loop : itemVModels){

                String KEY1 = String.valueOf(COUNT);
                String Name =KEY1+"."+loop.getItem_name();


                // Quick-bill item rows use the smaller normal font and a 30-pixel step, and they
                // print no reason line.
                if(Name.length()<=35){
                    Name=Name.trim();
                    int rest=35-Name.length();
                    for (int i=0; i<rest; i++){
                            Name=Name+" ";
                    }
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));
                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }

                }else {
                    String fullName = Name;
                    Name=Name.substring(0,35);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500,y,bounds,String.valueOf(loop.getItem_qty()));

                    Name=fullName.substring(35);
                    if (Name.length()<=35){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name.trim());
                    }else {
                        String Name1 = Name.substring(0, 35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,Name1.trim());
                        String Name2 = Name.substring(35);
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds, Name2.trim());
                    }


                    if (!loop.getNote().isEmpty()){
                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,y,bounds,"(Note:"+loop.getNote()+")");
                    }
                }
                COUNT++;
            }

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            // Unlike the KOT layout, the quick-bill note is never split and prints on one line at
            // any length.
            if (kot_note!=null &&!kot_note.isEmpty()){
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"Note: "+kot_note);
                y = y + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y,bounds,"------------------------------------------------------------------------------------------");
            }

            try {
                if (!customerobj.getName().equals("")) {
                    y = y + 30;
                    // The phone number is added without a null check, so a missing phone prints as
                    // "(null)".
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Customer: " + customerobj.getName()+"(" +customerobj.getPhone()+ ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            // The 180 pixels of trailing space are added without checking against the bitmap
            // height of 1000 plus 50 per item.
            y = y + 180;

            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }else if(print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(ourBitmap, y, 1));
                }else {
                    fontStyleSelection.printImage8("Hello World", os, ourBitmap,y);
                }
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                fontStyleSelection.feedCutBluetoothNew(os);
            }

        }

        // The return value is always 1, whether or not anything was printed.
        return 1;
    }

    @Override
    public int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNote, String updateQty, int pos) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);

        this.currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        int final_size = 0;
        Rect rect = new Rect();
        int table_no = 0;
        // The canvas height is fixed at 1000 pixels whatever the content. Rows are 30 pixels
        // apart, so text placed past 1000 falls outside the bitmap and is not shown.
        int bottomSize = 1000;
        final_size = (table_no + bottomSize);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image1 = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas cs1 = new Canvas(image1);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        cs1.drawColor(Color.WHITE);
        // This is the horizontal centre of the bitmap, 565 / 2 = 282 with integer division, and it
        // is the anchor for every centred line.
        int starting_x_pos_for_canvas = cs1.getWidth() / 2;
        int startpos = 30;

        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();
            String str_get_order_id_from_sqlite = String.valueOf(myUtility.getOrderId());
            try {
                // The parsed value is discarded. A parse failure is only logged and does not stop
                // the print.
                Long.valueOf(str_get_order_id_from_sqlite);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String str_get_table_no_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            int str_get_kot_no = kot_items_list.getKot_id();
            String str_get_customer_notes = kotNote;
            String str_store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);

            // The note is drawn with no null check. A null kotNote reaches the formatting call as
            // is.
            canvasFormatting.textNormalTwentyFiveCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_get_customer_notes);
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");
            String size = "";
            // Store names longer than 28 characters are split at character 28 across two lines.
            // For a 40-character name that gives 28 characters and then 12. A null store name
            // throws inside this try, so the name is skipped silently and layout goes on from the
            // same startpos.
            try {
                if (str_store_name.trim().length() <= 28) {
                    startpos = startpos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_store_name.toUpperCase());
                } else {
                    size = str_store_name;
                    String first_line_of_store_name = size.substring(0, 28);
                    String second_line_of_store_name = size.substring(28);
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, first_line_of_store_name.toUpperCase());
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, second_line_of_store_name.toUpperCase());
                }
            } catch (Exception e) {
            }


            startpos = startpos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Table :" + str_get_table_no_name + "      KOT No :" + str_get_kot_no);

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Item Name                                                           Qty");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // Only one item is printed here, so its number is always "1.".
            int count = 1;
            String KEY = String.valueOf(count);
            String test = KEY + "." + kot_items_list.getItem_name();
            int finalQty = Integer.parseInt(updateQty);
            // Item labels are limited to 34 characters per line. A shorter label is padded to 34
            // with spaces, but the trim inside the draw call strips that padding again. The
            // quantity column is placed by its own x coordinate, 500, not by the padding.
            if (test.length() <= 34) {
                test = test.trim();
                int remainingSpace = 34 - test.length();
                for (int i = 0; i < remainingSpace; i++) {
                    test = test + " ";
                }
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 500, startpos, rect, String.valueOf(finalQty));
            } else {
                size = test;
                String first_part_of_item_name = size.substring(0, 34);
                String second_part_of_item_name = size.substring(34);
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, first_part_of_item_name.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 500, startpos, rect, String.valueOf(finalQty));
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, second_part_of_item_name.trim());
            }
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // The 180-pixel jump adds blank space below the last rule. startpos then serves as the
            // height passed to the printer, so only the rows drawn so far plus this margin are
            // sent, not the full 1000-pixel bitmap.
            startpos = startpos + 180;

            try {
                /* Image Print */
                if (pos == 0) {
                    fontStyleSelection.printImage8("Hello World", os, image1, startpos);
                } else if (pos == 1) {
                    byte[] draw1 = ESCUtil.printBitmap(image1, startpos, 1);
                    fontStyleSelection.sendData(os, draw1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut run even when sending the image failed, because the IOException is
            // caught above.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    @Override
    public int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNote, String str_cancelReason, int type, int pos) {
        this.mposRepository = mposRepository;
        this.os = os;
        SharedPref.read("customer_object", null);

        this.currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        int final_size = 0;
        Rect rect = new Rect();
        int table_no = 0;
        int bottomSize = 1000;
        final_size = (table_no + bottomSize);
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image1 = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas cs1 = new Canvas(image1);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        cs1.drawColor(Color.WHITE);
        int starting_x_pos_for_canvas = cs1.getWidth() / 2;
        int startpos = 30;

        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();

            String str_get_table_no_name = SharedPref.read("table_name", null);

            String str_get_customer_notes = kotNote;
            String str_store_name = SharedPref.read("store_name", null);
            // An int flag, defaulting to 0. Only the value 1 enables the order-type QR image drawn
            // below.
            int kot_symbol = SharedPref.read("kot_symbol", 0);

            canvasFormatting.textNormalTwentyFiveCenterBold(paint, cs1, starting_x_pos_for_canvas, startpos, str_get_customer_notes.trim());
            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            try {
                // type 1, 2 or 3 picks the QR generator. Any other type draws no QR. The QR is
                // drawn at x = 10 on the current row, with the store name drawn over the same
                // area. The QR calls sit inside the same try as the store name, so if either
                // fails, the store-name lines are skipped too.
                if (kot_symbol == 1) {
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);

                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);
                    } else if (type == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        cs1.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, startpos, null);
                    }
                }
                if (str_store_name.trim().length() <= 28) {
                    startpos = startpos + 30;
                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, str_store_name.toUpperCase());
                } else {
                    String size;
                    size = str_store_name;
                    String first_line_of_store_name = size.substring(0, 28);
                    String second_line_of_store_name = size.substring(28);
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, first_line_of_store_name.toUpperCase());
                    startpos = startpos + 30;

                    canvasFormatting.textBoldThirtyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, second_line_of_store_name.toUpperCase());
                }
            } catch (Exception e) {
            }

            startpos = startpos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, cs1, starting_x_pos_for_canvas, startpos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Table :" + str_get_table_no_name);

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "Item Name                                                   Qty  Kot no");

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            String test = "";
            int count = 1;
            // count numbers the items from 1 in list order.
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            while (iterator.hasNext()) {
                String KEY = String.valueOf(count);
                tmpos_kot_items cartProducts_VModelTemp = iterator.next();
                test = KEY + "." + cartProducts_VModelTemp.getItem_name();
                if (test.length() <= 34) {
                    test = test.trim();
                    int remainingSpace = 34 - test.length();
                    for (int i = 0; i < remainingSpace; i++) {
                        test = test + " ";
                    }
                    startpos = startpos + 30;
                    // The same label is drawn twice at the same position, which renders it again
                    // over itself.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, test.trim());

                    // Quantity and KOT number go at fixed x positions 440 and 490, matching the
                    // "Qty  Kot no" header. Wide values in either column can overlap.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 440, startpos, rect, String.valueOf(cartProducts_VModelTemp.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 490, startpos, rect, String.valueOf(cartProducts_VModelTemp.getKot_id()));
                } else {
                    String size;
                    size = test;
                    String first_part_of_item_name = size.substring(0, 34);
                    String second_part_of_item_name = size.substring(34);
                    startpos = startpos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, first_part_of_item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 440, startpos, rect, String.valueOf(cartProducts_VModelTemp.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, 490, startpos, rect, String.valueOf(cartProducts_VModelTemp.getKot_id()));
                    startpos = startpos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, cs1, startpos, rect, second_part_of_item_name.trim());
                }
                count++;
            }

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            // The Reason row appears only for a non-empty reason. Without it, the two rules are
            // printed one directly after the other.
            if (!str_cancelReason.isEmpty()) {
                startpos = startpos + 30;
                canvasFormatting.textNormalTwentyFiveLeft(paint, cs1, startpos, rect, "Reason : " + str_cancelReason);
            }

            startpos = startpos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, cs1, startpos, rect, "------------------------------------------------------------------------------------------");

            startpos = startpos + 180;

            try {
                /* Image Print */
                if (pos == 0) {
                    fontStyleSelection.printImage8("Hello World", os, image1, startpos);
                } else if (pos == 1) {
                    byte[] draw1 = ESCUtil.printBitmap(image1, startpos, 1);
                    fontStyleSelection.sendData(os, draw1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Draws a kitchen order ticket onto a bitmap and sends it to the 80 mm Bluetooth printer.
     */
    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNotes, int order_type_id, tmpos_kot tmpos_kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String customer = SharedPref.read("customer_object", null);
        int final_size = 0;
        Gson gson = new Gson();
        tmpos_customer customer_object = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        final_size = final_size + 1000;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect rect_normal = new Rect();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        // The canvas height is fixed at 1000 pixels. Each row below advances yPos by 30, so about
        // 30 rows fit; rows drawn past the bottom edge are not on the bitmap and do not print.
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, conf);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        // xPos is the horizontal centre (565 / 2 = 282), used by the centred text helpers.
        int xPos = canvas.getWidth() / 2;
        int yPos = 30;
        // With an empty item list nothing is drawn or sent, not even the paper cut, but the method
        // still returns 1.
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);
            int enableOrderType = SharedPref.read("kot_symbol", 0);
            try {
                // When kot_symbol is 1, any order type other than 1 is labelled "Pickup", and a QR
                // image is drawn for types 1 to 3. Otherwise only types 1 to 3 get a label, and
                // there is no QR image.
                if (enableOrderType == 1) {
                    if (order_type_id == 1) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    }
                    if (order_type_id == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    } else if (order_type_id == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    } else if (order_type_id == 3) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateHDKOT(context, 2);
                        Bitmap bMap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bMap, 10, yPos, null);
                    }
                } else {
                    if (order_type_id == 1) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (order_type_id == 2) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (order_type_id == 3) {
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                }
                // Store names longer than 28 characters wrap onto a second line
                if (store_name.trim().length() <= 28) {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String halfvalue_store = store_name;
                    yPos += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos += 30;
                    halfvalue_store = halfvalue_store.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, halfvalue_store.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Table :" + table_name);

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            yPos += 30;
            // The spaces in this header line up visually with the fixed x positions 440 and 490,
            // which are used for quantity and KOT number in each item row.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Item Name                                                   Qty  Kot no");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (tmpos_kot_items items : kot_items_list) {
                // The running count starts at 1 and prefixes each item, so the numbered text
                // counts toward the 34-character limit. For example, "12." uses 3 of the 34
                // characters.
                String item_params = count + "." + items.getItem_name();

                // Item names longer than 34 characters wrap onto a second line
                if (item_params.length() <= 34) {
                    item_params = item_params.trim();
                    // Spaces are padded out to 34 characters, but trim() removes them again when
                    // the text is drawn, so the fixed x offsets do the column alignment, not the
                    // padding.
                    int totalList = 34 - item_params.length();
                    for (int i = 0; i < totalList; i++) {
                        item_params = item_params + " ";
                    }
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, yPos, rect_normal, String.valueOf(items.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, yPos, rect_normal, String.valueOf(items.getKot_id()));
                    // The item note must be non-null here, because isEmpty() is called on it. An
                    // empty note adds no row.
                    if (!items.getNote().isEmpty()) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, "(Note:" + items.getNote() + ")");
                    }
                } else {
                    // A long name is split at character 34. The first part goes on the same row as
                    // quantity and KOT number, and the rest goes on its own row, so each long item
                    // uses one extra 30-pixel row.
                    String halftwofive = item_params;
                    halftwofive = halftwofive.substring(0, 34);
                    item_params = item_params.substring(34);
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, halftwofive.trim());

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 440, yPos, rect_normal, String.valueOf(items.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 490, yPos, rect_normal, String.valueOf(items.getKot_id()));
                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, item_params.trim());
                    if (!items.getNote().isEmpty()) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, rect_normal, "(Note:" + items.getNote() + ")");
                    }
                }
                count = count + 1;
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "------------------------------------------------------------------------------------------");
            // The customer and note rows print only when a KOT object is passed in. A null
            // customer name or mobile number is concatenated as the text "null".
            if (tmpos_kot != null) {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Customer: " + tmpos_kot.getCustomer_name() + " " + "(" + tmpos_kot.getCustomer_mobile() + ")");
                if (tmpos_kot.getNote() != null) {
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, rect_normal, "Note" + ":" + tmpos_kot.getNote());
                }
            }

            // 180 pixels of blank margin are added after the last row. The final yPos is passed as
            // the height of the image to print, so the unused bitmap below it is not sent.
            yPos = yPos + 180;
            // print_support selects the raster encoding: 0 uses printImage8, and 1 uses the ESC
            // bitmap command. Any other value sends no image, but still feeds and cuts.
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", this.os, bitmap, yPos);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (print_support == 1) {
                try {
                    Bitmap newBitmap = bitmap;
                    fontStyleSelection.sendData(this.os, ESCUtil.printBitmap(newBitmap, yPos, 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The feed and cut are sent after the image, even when printing the image threw an
            // IOException.
            fontStyleSelection.feedCutBluetoothNew(this.os);
        }
        return 1;
    }

    /**
     * Returns 1 in every case, including when order_list is empty; then nothing is drawn, sent or
     * cut. The lists must not be null, since their sizes are read before any check.
     */
    @Override
    public int printAllReports(
            Context context,
            MposRepository mposRepository,
            List<tmpos_order> order_list,
            List<tmpos_order_child> finalItemwiseReportList,
            List<tmpos_order_payment> paymentList,
            List<OrderTypeSummary> orderTypeSummaryList,
            List<CategoryWiseSummary> categoryWiseSummaries,
            OutputStream os, int print_support, String from_date, String to_date) {

        this.mposRepository = mposRepository;
        this.os = os;

        // Create a FontStyleSelection object
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int final_size = 0;
        int size1 = order_list.size();
        // Each row in any of the five lists reserves 50 pixels of bitmap height, and rows are
        // drawn 30 pixels apart, so every list row has spare height for wrapped item names. For
        // example, 10 orders, 20 items, 3 payments, 4 order types and 5 categories reserve 42 * 50
        // = 2100 pixels, plus the 1400 base.
        int size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = finalItemwiseReportList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = paymentList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = orderTypeSummaryList.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        size1 = categoryWiseSummaries.size();
        size2 = size1 * 50;
        final_size = final_size + size2;

        // The 1400-pixel base covers everything not tied to a list row: header lines, section
        // titles, separators, the Z report block and the 225-pixel tail gap.
        int default_size = 1400;

        final_size = final_size + default_size;


        // Create a mutable bitmap with some dimensions (adjust width and height as needed)
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        // Create a canvas to draw on the bitmap
        Canvas canvas = new Canvas(imageBitmap);

        // Create a paint object for drawing text
        Paint paint = new Paint();
        paint.setColor(Color.BLACK); // Set text color to black
        canvas.drawColor(Color.WHITE); // Set background color to white
        paint.setTextSize(25); // Adjust text size as needed
        paint.setTextAlign(Paint.Align.CENTER); // Set text alignment to center

        // Centred text is drawn at half the bitmap width, which is 282 for a 565-pixel bitmap.
        int x_pos = canvas.getWidth() / 2; // X position of the text
        int y_pos_30 = 30; // Y position of the text (top)


        // Get Shared values
        String store_id = SharedPref.read("store_id", null); // For saving store id
        String store_name = SharedPref.read("store_name", null);
        String username = SharedPref.read("username", null);
        String address = SharedPref.read("user_line_1", null); // For Address
        String store_phone = SharedPref.read("store_phone", null); // For phone no
        String stores_email = SharedPref.read("stores_email", null); // For stores_email
        String stores_website = SharedPref.read("stores_website", null); // For store_website
        String field1 = SharedPref.read("field1", null); // For field1
        String field2 = SharedPref.read("field2", null); // For field2
        String field3 = SharedPref.read("field3", null); // For field3
        String field4 = SharedPref.read("field4", null); // For field4
        String stores_note = SharedPref.read("stores_note", null); // For store_note
        String stores_footer_note = SharedPref.read("stores_footer_note", null); // For stores_footer_note
        // round_off holds a format pattern, not a number. Every amount is passed through
        // String.format with it, so a stored value that is not a valid float pattern makes those
        // calls throw.
        String round_off_value = SharedPref.read("round_off","%.1f");
        String person_name = SharedPref.read("person_name","");
        String machine_id = SharedPref.read("machine_id","");


        // An empty order list skips drawing, printing and the paper cut alike.
        if (order_list.size() != 0) {

            MyUtility utils = new MyUtility();

            // Print Restaurant name
            if (store_name != null) {
                try {
                    // A stored literal "null" string counts as absent, just like a real null, for
                    // every header and footer field.
                    if (!store_name.equals("null")) {
                        // Names up to 28 characters fit on one line
                        if (store_name.trim().length() <= 28) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, store_name.toUpperCase());

                        } else {
                            String store_name_temp = store_name;
                            String temp_length = store_name.substring(0, 28);
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, temp_length.toUpperCase());

                            temp_length = store_name_temp.substring(28);
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, temp_length.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    // Handle any other exceptions that may occur during execution
                    e.printStackTrace(); // Log the exception for debugging purposes
                }
            }

            // Print address
            try
            {
                if(address != null) {
                    if (!address.equals("null")) {
                        // Addresses of 45 characters or more go on two lines. The second substring
                        // starts at index 46, so an address of exactly 45 characters makes it
                        // throw; the surrounding catch then leaves only the first line drawn.
                        if (address.length() < 45) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, address);

                        } else {

                            y_pos_30 = y_pos_30 + 30;
                            String small_address = address.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, small_address);

                            y_pos_30 = y_pos_30 + 30;
                            small_address = address.substring(46);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, small_address);
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Print Contact No
            if(store_phone != null)
            {
                if(!store_phone.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Contact No : "+store_phone);
                }
            }

            if(stores_email != null)
            {
                if(!stores_email.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Email : "+stores_email);
                }
            }

            // Print Website
            if(stores_website != null)
            {
                if(!stores_website.equals("null"))
                {
                    y_pos_30 = y_pos_30 + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Website :"+stores_website);

                }
            }


            // Print field1
            try
            {
                if(field1 != null) {
                    if (!field1.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field1);

                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }


            // Print field2
            try
            {
                if(field2 != null) {
                    if (!field2.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field2);
                    }
                }
            }
            catch (Exception e){

            }


            // Print store_note
            try
            {
                if(stores_note != null) {
                    if (!stores_note.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, stores_note);
                    }
                }
            }
            catch (Exception e){

            }


            // Read here but only checked after the summary sections, to decide whether the
            // per-bill table is printed.
            int todays_report = SharedPref.read("todays_report",0);

            // Two iterators over the same list: the first is used up by the totals loop, and the
            // second is kept fresh for the bill-by-bill table later.
            Iterator myVeryOwnIterator = order_list.iterator();
            Iterator myVeryOwnIterator2 = order_list.iterator();

            List<tmpos_order> orderList = new ArrayList<>();


            int temp_counter = 1;
            // Totals are float sums, so rounding error can build up over many orders; the printed
            // values are rounded only by the round_off pattern.
            float total_tax= 0,total_fullfilled_amount = 0,total_free_amount = 0,total_cancelled_amount = 0,total_pending_amount = 0,total_deleted_amount = 0,total_discount= 0;
            float order_level_total_charges = 0;


            //   ************* Printed on and from date time ************
            y_pos_30 = y_pos_30 + 30;

            try {

                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Printed Report on :" + new MyUtility().createDateFormate());

                // ************Printing area for date and time ********************
                y_pos_30 = y_pos_30 + 30;
                // Print printed date

                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "between : " + from_date + " to " + to_date);


            } catch (Exception e) {
                e.printStackTrace();
            }


            // print --------------------------------------------------------------------------------------------------------------------------
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // sum up the order totals by order state
            while (myVeryOwnIterator.hasNext()) {
                String KEY1 = String.valueOf(temp_counter);
                tmpos_order my_order_bill = (tmpos_order) myVeryOwnIterator.next();
                // A null discount counts as "0.0". A non-numeric discount string makes
                // Float.parseFloat throw and stops the report.
                String discount = "0.0";
                if (my_order_bill.getDiscount() != null) {
                    discount = my_order_bill.getDiscount();
                }

                // Only fulfilled orders contribute tax, discount and calculated charges; the other
                // states add just their order total.
                if (my_order_bill.getOrder_state().equals("fulfilled")) {

                    total_fullfilled_amount = total_fullfilled_amount + my_order_bill.getOrder_total();
                    total_tax = total_tax + my_order_bill.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(discount);
                    order_level_total_charges = order_level_total_charges + my_order_bill.getOrder_level_total_calculated_tax();
                } else if (my_order_bill.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + my_order_bill.getOrder_total();

                } else if (my_order_bill.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + my_order_bill.getOrder_total();

                } else if (my_order_bill.getOrder_state().equals("Pending")) {

                    total_pending_amount = total_pending_amount + my_order_bill.getOrder_total();
                } else if (my_order_bill.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + my_order_bill.getOrder_total();
                }
                float total_sales = total_fullfilled_amount + total_pending_amount + total_deleted_amount;


                temp_counter = temp_counter + 1;
            }

            // print report table if z report is enabled
            int z_report_value = SharedPref.read("z_report", 0);
            // The Z report appears only when the preference is exactly 1, and it defaults to off.
            if (z_report_value == 1) {
                // Sales summary / Z report
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Sales Summary/Z Report Summary");

                //----------------------Total summary Report Header--
                // Print "Printed by:"
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Printed by:");
                // Labels start at the left edge and values at x = 480, leaving about 85 pixels for
                // each value on the 565-pixel bitmap.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, person_name);

                // Print Revenue ID (last four characters of the machine id)
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Revenue ID:");
                // Math.max keeps the start index at zero or above, so a machine id shorter than
                // four characters prints whole, and an empty one prints nothing.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, machine_id.substring(Math.max(0, machine_id.length() - 4)));

                // The charges line is left out entirely when the total is exactly zero.
                if (order_level_total_charges != 0) {

                    y_pos_30 = y_pos_30 + 30;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Charges Tax:" + currency);
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, order_level_total_charges));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Print total tax
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Tax:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_tax));

                // Print total discount
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Discount:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_discount));

                // print Total Fullfilled Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Fulfilled Amount Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_fullfilled_amount));

                // print Total Free Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Free Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_free_amount));

                // print Total Cancelled Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Cancelled Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_cancelled_amount));

                // print Total Pending Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Pending Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_pending_amount));

                // print Total Deleted Orders:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Deleted Orders Total:" + currency);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_deleted_amount));


                // print Total Cash in Hand:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Cash In Hand:" + currency);
                // Cash in hand prints the same value as the fulfilled total.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, total_fullfilled_amount));


                // print Total Bills:
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Total Bills:");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 480, y_pos_30, bounds, order_list.size() + "");


            }
            //----------------------Order Type Report--
            // if show order_summary is 1 then print
            String show_order_summary = SharedPref.read("show_order_summary", "0");
            // This flag is stored as the string "1", unlike the integer flags for the Z, payment
            // and sold item reports.
            if (show_order_summary.equals("1")) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print order type summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Order Type Summary");

                //----------------------Order type summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Order Type           Order       Net Sale      Gross Sale");

                // Print Orders from here
                Iterator myVeryOwnIterator3 = orderTypeSummaryList.iterator();
                while (myVeryOwnIterator3.hasNext()) {

                    OrderTypeSummary mmyOrderTypeSummary = (OrderTypeSummary) myVeryOwnIterator3.next();
                    y_pos_30 = y_pos_30 + 30;

                    // calculate gross sales
                    double net_sale = mmyOrderTypeSummary.getOrder_total();
                    double order_charges = mmyOrderTypeSummary.getOrder_level_total_charges();
                    double order_level_total_taxes = mmyOrderTypeSummary.getOrder_level_total_taxes();

                    // Gross sale adds order-level charges and taxes to the net order total. For
                    // example, net 100.0 with charges 5.0 and taxes 18.0 gives 123.0.
                    double gross_sale = net_sale + order_charges + order_level_total_taxes;

                    // print order type, count, net sale and gross sale
                    String order_type = "";

                    // Billing type codes 0 to 9 map to fixed labels. Any other code leaves the
                    // label blank but still prints the row.
                    if(mmyOrderTypeSummary.getBilling_type() == 0) {
                        order_type = "Quick Bill";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 1) {
                        order_type = "Dine In";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 2) {
                        order_type = "Pickup";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 3) {
                        order_type = "Delivery";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 4) {
                        order_type = "Zomato";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 5) {
                        order_type = "Swiggy";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 6) {
                        order_type = "Uber Eats";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 7) {
                        order_type = "Dunzo";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 8) {
                        order_type = "Digital Order";
                    }
                    else if(mmyOrderTypeSummary.getBilling_type() == 9) {
                        order_type = "DineOut";
                    }

                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, order_type);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 220, y_pos_30, bounds, String.valueOf(mmyOrderTypeSummary.getCnt()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, y_pos_30, bounds, String.format(round_off_value, mmyOrderTypeSummary.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, gross_sale));
                }

            }


            //----------------------Payment Type Report--
            //if payment report is enabled print this
            int payment_report = SharedPref.read("payment_report", 1);
            // The payment section defaults to shown, unlike the other optional sections.
            if (payment_report == 1) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print payment type summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Payment Type Summary");

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "(For fulfilled orders only)");

                //----------------------Payment summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Payment                                                Count    Amount");

                // Print payments from here
                Iterator myVeryOwnIterator3 = paymentList.iterator();
                while (myVeryOwnIterator3.hasNext()) {

                    tmpos_order_payment mytmposPayment = (tmpos_order_payment) myVeryOwnIterator3.next();
                    y_pos_30 = y_pos_30 + 30;
                    // print payment and count and amount
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, mytmposPayment.getPayment_option());
                    // The Count column is filled from getId() of the payment row.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y_pos_30, bounds,  String.valueOf(mytmposPayment.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, mytmposPayment.getAmount()));
                }
            }

            //----------------------Bill wise Report--
            if (todays_report == 1) {
                // Print orders table from here
                int temp_count = 1;

                // Detailed order Report Header
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print bill summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Bill Summary");

                //----------------------Bill summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "BillNo     Qty    Tax     Disc     Amt     Sts     Paid");

                // This nested check repeats the outer condition and is always true at this point.
                if (todays_report == 1) {

                    while (myVeryOwnIterator2.hasNext()) {
                        String KEY1 = String.valueOf(temp_count);
                        tmpos_order my_order_bill = (tmpos_order) myVeryOwnIterator2.next();

                        String PayMode = "";
                        if (my_order_bill.getPayment() != null) {
                            if (my_order_bill.getPayment() != null) {
                                // Payment mode text is cut to 8 characters to fit the last column,
                                // which starts at x = 490.
                                if (my_order_bill.getPayment().length() > 8) {
                                    PayMode = my_order_bill.getPayment().substring(0, 8);
                                } else {
                                    PayMode = my_order_bill.getPayment();
                                }
                            }
                        }

                        // print order number
                        String discount = "0.0";
                        String order_state = "";


                        if (my_order_bill.getDiscount() != null) {
                            discount = my_order_bill.getDiscount();
                        }

                        // "free" is shown as "FR" and every other state as its first letter in
                        // upper case. The two-letter form keeps "free" apart from "fulfilled",
                        // which prints as "F".
                        if (my_order_bill.getOrder_state().equals("free")) {
                            order_state = String.valueOf((my_order_bill.getOrder_state().substring(0, 2))).toUpperCase();
                        } else {
                            order_state = String.valueOf(my_order_bill.getOrder_state().charAt(0)).toUpperCase();
                        }

                        // print order Report
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, String.valueOf(KEY1 + ") " + my_order_bill.getBill_number()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, y_pos_30, bounds, String.valueOf(my_order_bill.getQuantity()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, y_pos_30, bounds, String.format(round_off_value, my_order_bill.getOrder_level_total_taxes()));
                        // Discount is printed as the raw stored string, not through the round_off
                        // pattern.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, y_pos_30, bounds, discount);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, y_pos_30, bounds, String.format(round_off_value, my_order_bill.getOrder_total()));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y_pos_30, bounds, order_state);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, y_pos_30, bounds, PayMode);

                        temp_count = temp_count + 1;
                    }
                }
            }



            // <----------------Print Category Report-------------------->

            String SHOW_CATEGORY_REPORT = SharedPref.read("show_category_report", "0");
            // Also a string flag, which defaults to "0", so the category section is off unless it
            // is set.
            if (SHOW_CATEGORY_REPORT.equals("1")) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print category summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Category Summary");

                //----------------------Category summary Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Category                                  Sold Items    Amount");

                // Print category wise totals from here
                for (CategoryWiseSummary categoryWiseSummary : categoryWiseSummaries) {
                    y_pos_30 = y_pos_30 + 30;
                    // print category Title
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, categoryWiseSummary.getTitle());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, y_pos_30, bounds, String.valueOf(categoryWiseSummary.getQty()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.format(round_off_value, categoryWiseSummary.getAmount()));

                }
            }


            //----------------------sold item Report--
            int sold_item_report = SharedPref.read("sold_item_report", 0);
            // The sold item section defaults to off.
            if (sold_item_report == 1) {

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

                // print sold items summary title
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, x_pos, y_pos_30, "Sold Items Summary");

                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "(For fulfilled and free orders)");


                //----------------------Sold items Header--
                y_pos_30 = y_pos_30 + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "Item Name                                                 Qty    Amount");

                // Print item wise orders from here
                Iterator myVeryOwnIterator3 = finalItemwiseReportList.iterator();
                while (myVeryOwnIterator3.hasNext()) {
                    tmpos_order_child mychild_item = (tmpos_order_child) myVeryOwnIterator3.next();

                    // print item name, wrapped at 33 characters
                    String abc = mychild_item.getTitle();
                    // Names of 33 characters or fewer are trimmed and padded back to 33 characters
                    // with trailing spaces. Quantity and total print as raw String.valueOf values,
                    // not through round_off.
                    if (abc.length() <= 33) {
                        abc = abc.trim();
                        int zz = 33 - abc.length();
                        for (int a = 0; a < zz; a++) {
                            abc = abc + " ";
                        }

                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 430, y_pos_30, bounds, String.valueOf(mychild_item.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.valueOf(mychild_item.getTotal()).trim());

                    } else {
                        // Longer names take up to three lines: 33 characters plus a hyphen on the
                        // line with the quantity and amount, the next 33 characters, then all that
                        // remains with no further wrapping. For example, an 80-character name
                        // prints as 33 + 33 + 14.
                        String abc_temp = abc;
                        abc = abc.substring(0, 33);
                        abc = abc + "-";
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 430, y_pos_30, bounds, String.valueOf(mychild_item.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, y_pos_30, bounds, String.valueOf(mychild_item.getTotal()).trim());


                        abc_temp = abc_temp.substring(33);
                        if (abc_temp.length() <= 33) {

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp.trim());

                        } else {

                            String abc_temp2 = abc_temp.substring(0, 33);

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp2.trim());

                            abc_temp2 = abc_temp.substring(33);

                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y_pos_30, bounds, abc_temp2.trim());
                        }
                    }
                }
            }


            // Separator before the footer fields
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // Print field3
            try
            {
                if (field3 != null) {
                    // Only field3 also treats an empty string as absent; the other fields print an
                    // empty line for it.
                    if (!field3.isEmpty()) {
                        if (!field3.equals("null")) {
                            y_pos_30 = y_pos_30 + 30;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field3);

                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Print field4
            try
            {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        y_pos_30 = y_pos_30 + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, field4);


                    }
                }
            }
            catch (Exception e){

            }

            // Bottom separator
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y_pos_30, bounds, "------------------------------------------------------------------------------------------");

            // Bottom note
            y_pos_30 = y_pos_30 + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_pos, y_pos_30, "Powered By TMBill (V.10.6.96)");


            // we are adding extra space here
            y_pos_30 = y_pos_30 + 225;

            // print_support picks the raster encoding: 0 uses 8-dot image printing and 1 uses
            // 24-dot ESC bitmap data. Any other value sends no image, but the feed and cut below
            // still run.
            if (print_support == 0) { // print 8 Data
                try {
                    String message = "Hello World";
                    fontStyleSelection.printImage8(message, os, imageBitmap, y_pos_30); // Use the created bitmap
                } catch (IOException e) {
                    e.printStackTrace();

                    // retry the print once
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, y_pos_30);
                    } catch (Exception exx) {
                        e.printStackTrace();
                    }
                }
            } else if (print_support == 1) { // print 24 data
                try {
                    byte[] bitmapBytes = ESCUtil.printBitmap(imageBitmap, y_pos_30, 1);
                    fontStyleSelection.sendData(os, bitmapBytes);

                } catch (IOException e) {
                    e.printStackTrace();

                    // retry the print once
                    try {
                        // Inside the print_support == 1 branch, the 8-dot choice here can never be
                        // taken, so the retry always resends the 24-dot data.
                        if (print_support == 0) { // print 8 Data
                            String message = "Hello World";
                            fontStyleSelection.printImage8(message, os, imageBitmap, y_pos_30); // Use the created bitmap
                        } else if (print_support == 1) { // print 24 data
                            byte[] bitmapBytes = ESCUtil.printBitmap(imageBitmap, y_pos_30, 1);
                            fontStyleSelection.sendData(os, bitmapBytes);
                        }
                    } catch (Exception exx) {
                        e.printStackTrace();
                    }

                }
            }

            // The feed and cut run even when both send attempts failed. Any exception they raise
            // leaves the method.
            fontStyleSelection.feedCutBluetoothNew(os);


        }

            return 1;
    }

    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support) {
        mposRepository=mposRepository1;
        os=outputStream;
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect r = new Rect();
        // A width of 565 px is used for 80 mm paper; the x offsets 370 and 480 below place the
        // quantity and amount columns inside it.
        int rowQty=565;
        int size=categoryWiseSummaries.size();
        // The bitmap height grows 50 px per category on top of a 1400 px base, e.g. 10 categories
        // give 1900 px. Rows step 30 px (textHeight + 5), and a long title takes two rows (60 px),
        // so many long titles can run past the bottom.
        int final_size=1400+(size*50);
        int columnQty=final_size;
        Bitmap image = Bitmap.createBitmap(rowQty, columnQty, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int textHeight = 25;
        paint.setTextSize(textHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        int yPos = 30;

        String store_name=SharedPref.read("store_name",null);
        String store_address=SharedPref.read("user_line_1",null);
        String store_id=SharedPref.read("store_id",null);
        String username=SharedPref.read("username",null);
        String store_phone=SharedPref.read("store_phone",null);
        String stores_email=SharedPref.read("stores_email",null);
        String stores_website=SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note=SharedPref.read("stores_note",null);
        String stores_footer_note=SharedPref.read("stores_footer_note",null);
        // The format string applies to every amount, so a stored value such as "%.2f" changes all
        // amounts at once. It must contain one float conversion, or String.format throws.
        String round_off_value=SharedPref.read("round_off","%.1f");

        // With no categories nothing is drawn or sent, and the paper is not cut, but 1 is still
        // returned.
        if(categoryWiseSummaries.size()!=0)
        {
            try {

                // The literal "null" is checked as well as a null reference, since either one
                // means the name is unset.
                if (store_name != null && !store_name.equals("null")) {

                    // 28 characters is the limit for one 30-size bold line; longer names are cut
                    // at index 28 into exactly two lines, with no third line for very long names.
                    if (store_name.trim().length() <= 28) {

                        yPos = yPos + (textHeight + 5);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        yPos = yPos + (textHeight + 5);

                        String purposeValue = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());

                        purposeValue = store_name.substring(28);
                        yPos = yPos + (textHeight + 5);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            yPos = yPos + (textHeight + 5);

            try
            {
                MyUtility myUtility=new MyUtility();
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "Printed Report on:"+myUtility.getDateTime());

            }
            catch (Exception e)
            {

            }



            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");
            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Category Summary");
            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");
            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "Category" + "                                  " + "Sold Items" + "    " + "Amount");
            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");


            for (CategoryWiseSummary tmposCategoryWiseSummary : categoryWiseSummaries)
            {

                   String abc=tmposCategoryWiseSummary.getTitle();
                    // Titles up to 33 characters take one row. They are trimmed and then padded
                    // with spaces to 33 characters, e.g. "Tea" gets 30 spaces appended.
                    if (abc.length() <= 33) {

                        abc=abc.trim();
                        int extra_space_needed=33-abc.length();


                        for(int i=0;i<extra_space_needed;i++)
                        {
                            abc=abc+" ";
                        }
                        yPos = yPos + (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc);
                        // Quantity starts at x = 370 and amount at x = 480, whatever the title
                        // width, so the columns line up across rows.
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, r, String.valueOf(tmposCategoryWiseSummary.getQty()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, r, String.valueOf(String.format(round_off_value,tmposCategoryWiseSummary.getAmount())).trim());


                    } else {

                        String abc2=abc;
                        abc = abc.substring(0, 33);
                        abc=abc+"-";

                        yPos = yPos + (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 370, yPos, r, String.valueOf(tmposCategoryWiseSummary.getQty()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, r, String.valueOf(String.format(round_off_value,tmposCategoryWiseSummary.getAmount())).trim());


                        abc = abc2.substring(33);
                        yPos = yPos + (textHeight + 5);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, r, abc);
                    }
            }


            yPos = yPos + (textHeight + 5);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, r, "------------------------------------------------------------------------------------------");



            yPos = yPos + (textHeight + 5);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By AcmePOS (V.10.6.96)");
            // yPos is passed to the print call as the height to send, so the 225 px added here is
            // blank space printed under the footer.
            yPos = yPos + 225;
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, image, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                    // one retry after a failed write
                    try {
                        fontStyleSelection.printImage8("Hello World", os, image, yPos);
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            } else if (print_support == 1) {
                try {
                    byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                    fontStyleSelection.sendData(os, bb);
                } catch (IOException e) {
                    e.printStackTrace();
                    // one retry after a failed write
                    try {
                        // Inside the print_support == 1 branch this check is never true, so the
                        // retry always resends the ESCUtil bitmap bytes.
                        if (print_support == 0) {
                            fontStyleSelection.printImage8("Hello World", os, image, yPos);
                        } else if (print_support == 1) {
                            byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                            fontStyleSelection.sendData(os, bb);
                        }
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            }

            // The feed and cut run after the image has been sent, even if both attempts to send it
            // failed.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    @Override
    public int printDueReports(Context context, MposRepository mposRepository1, List<tmpos_due_payments> finalduepaymentList, OutputStream outputStream, int print_support) {
        mposRepository=mposRepository1;
        os=outputStream;
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect r = new Rect();
        int rowQty=565;
        int size=finalduepaymentList.size();
        // The due report uses a 1200 px base plus 50 px per entry, e.g. 4 dues give 1400 px. Each
        // entry takes one line_spacing row, so a line_spacing above 50 can push rows off the
        // bitmap.
        int final_size=1200+(size*50);
        int columnQty=final_size;
        Bitmap image = Bitmap.createBitmap(rowQty, columnQty, Bitmap.Config.ARGB_8888);

        // line_spacing sets the starting y and the gap between every row in the due report; the
        // default is 30 px.
        int line_spacing = SharedPref.read("line_spacing" , 30 );

        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int textHeight = 25;
        paint.setTextSize(textHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        int yPos = line_spacing;

        try {
            // These raw bytes go to the stream before anything is drawn; if the write fails the
            // method returns 1 without printing.
            os.write(new byte[]{0x1B, 33, (byte) 0x03});
        }catch (Exception e) {
            e.printStackTrace();
            return 1;
        }



        try {
            // Runs after the mode bytes have already been written, so an empty list still sends
            // those bytes to the printer but draws and prints nothing.
            if (finalduepaymentList.size() == 0)
                return 1;
        }
        catch (Exception e)
        {

        }
        try
        {
            FontStyleSelection fontStyleSelection=new FontStyleSelection();

            MyUtility myUtility=new MyUtility();



            String store_name=SharedPref.read("store_name",null);
            String store_address=SharedPref.read("user_line_1",null);
            String store_phone=SharedPref.read("store_phone",null);
            String stores_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String fssai=SharedPref.read("field5",null);
            String stores_note=SharedPref.read("stores_note",null);
            String round_off_value=SharedPref.read("round_off","%.1f");


            // The loop body always runs exactly once and ends at the break, so a break anywhere
            // inside jumps straight to printing.
            while (true)
            {
                try {
                    // The due report header uses 25-size text, so the split point is 19
                    // characters, not 28. A null name throws here and the empty catch skips the
                    // name.
                    if (store_name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        yPos = yPos + line_spacing;

                        String purposeValue = store_name.substring(0, 19);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());

                        purposeValue = store_name.substring(19);
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, purposeValue.toUpperCase());
                    }
                }catch (Exception e)
                {

                }

                try {
                    // A null address throws here, and the empty catch leaves the address out;
                    // every later section still prints.
                    if (store_address.length() < 35) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_address);
                    } else {
                        yPos = yPos + line_spacing;
                        String purposeValue = store_address.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, purposeValue);

                        yPos = yPos + line_spacing;
                        // The second line starts at index 36, so the character at index 35 is not
                        // printed; an address of exactly 35 characters makes this throw, and the
                        // empty catch below leaves only the first line drawn.
                        purposeValue = store_address.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, purposeValue);
                    }
                }catch (Exception e)
                {

                }

                try {
                    yPos = yPos + line_spacing;
                    // The phone line is printed even when store_phone is null. A failure in this
                    // block or in the report heading ends the method, returning 1 before anything
                    // is sent.
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                    if (stores_email != null && !stores_email.isEmpty()) {

                        if (!stores_email.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                        }
                    }

                    if (stores_website != null && !stores_website.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    return 1;
                }

                try {
                    if (field1 != null && !field1.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                    }
                }catch (Exception e)
                {

                }

                try {
                    if (field2 != null && !field2.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }catch (Exception e)
                {

                }

                try {
                    if (stores_note != null && !stores_note.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }catch (Exception e)
                {

                }

                try {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, r, "Customer" + "             " + "Due Amount" + "               " + "Order ID");

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                }catch (Exception e)
                {
                    e.printStackTrace();
                    return 1;
                }

                // sr_no starts at 1 and is raised once per entry, so sr_no - 1 is the number of
                // dues, e.g. 3 entries leave sr_no at 4 and print "3".
                int sr_no = 1;
                // The total is summed as a float, so large sums may lose cents before they are
                // formatted with round_off_value.
                float total_due_amount = 0;
                for (tmpos_due_payments duepayments : finalduepaymentList) {

                    yPos = yPos + line_spacing;
                    // The mobile is at x = 0, the due amount at x = 180 and the order id at x =
                    // 290, all in 15-size text.
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, r, String.valueOf(duepayments.getCust_mobile()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, r, String.format(round_off_value,duepayments.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, r, duepayments.getOrder_id());
                    total_due_amount = total_due_amount + duepayments.getDue_amount();
                    sr_no++;
                }
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                yPos = yPos  + line_spacing;
                // currency is never assigned in this class, so it stays "" and only a space comes
                // before the amount.
                canvasFormatting.textBoldTwentyLeft(paint,canvas,yPos,r,"Due Info :   Total dues count -" + String.valueOf(sr_no-1)+" Amount -"+ currency   + " " + String.format(round_off_value,total_due_amount) );



                try {
                    if (field3 != null && !field3.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field4 != null && !field4.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }catch (Exception e)
                {

                }

                try {
                    // field5 is printed with an "FSSAI No" prefix and only when it is set.
                    if (fssai != null && !fssai.equals("null")) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + fssai);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                yPos = yPos  + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,xPos,yPos,"Powered By AcmePOS (V.10.6.96)");
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, r, "------------------------------------------------");
                break;
            }

            // The 80 px added here is blank space printed under the footer, because yPos is passed
            // on as the printed height.
            yPos = yPos + 80;
            // Only the values 0 and 1 for print_support send the image. Any other value sends
            // nothing here, but the feed and cut still run.
            if(print_support==0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, image, yPos);
                }catch(IOException e){
                    e.printStackTrace();
                }
            } else if(print_support==1) {
                try {
                    // Here an IOException is only logged; unlike the category report, no retry is
                    // made.
                    byte[] bb = ESCUtil.printBitmap(image, yPos, 1);
                    fontStyleSelection.sendData(os, bb);

                }
                catch (IOException e){
                    e.printStackTrace();
                }
            }


            fontStyleSelection.feedCutBluetoothNew(os);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 1 is returned on every path, whether or not anything was printed.
        return 1;
    }

    /**
     * Draws the start-of-day / shift close report onto a bitmap for an 80 mm printer
     * and sends it to the given stream.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, OutputStream os, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();

        int size = order_list.size();
        // Height is 50 pixels per order plus 1200 for the header and summary. For example, 10
        // orders give a 1700-pixel-tall bitmap. Every row here advances y by 30, so each order row
        // uses less than its 50-pixel share.
        int final_size = (size*50)+1200;
        Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int y = 30;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // centre_x is the horizontal centre of the canvas, used by all centred text.
        int centre_x = canvas.getWidth() / 2;
        int y_offset = 30;


        String store_name, user_line_1, store_phone, store_email, store_website, field1, field2, field3, field4, stores_note, round_off_value;
        store_name = SharedPref.read("store_name", null);
        user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        store_phone = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);
        round_off_value = SharedPref.read("round_off", "%.1f");
        // An empty order list skips all drawing, printing and the paper feed. The method still
        // returns 1 in that case.
        if (order_list.size() != 0) {

            new MyUtility();

            try {
                // The store name is printed on two centred lines when it is longer than 28
                // characters, split at character 28. The try block also catches a missing name,
                // and in that case the header line is skipped and y does not move.
                if (store_name.trim().length() <= 28) {
                    y = y + (y_offset);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    y = y + (y_offset);
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, store_name.toUpperCase());
                    y = y + (y_offset);
                    String store_name_rest = full_store_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, store_name_rest.toUpperCase());
                }
            } catch (Exception e) {
            }

            try {
                // The address wraps at 45 characters. As with the store name, a missing value is
                // caught and the line is left out.
                if (user_line_1.length() < 45) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, user_line_1);
                } else {
                    y = y + (y_offset);
                    String address_line = user_line_1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, address_line);
                    y = y + (y_offset);
                    address_line = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, address_line);
                }
            } catch (Exception e) {
            }

            y = y + (y_offset);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, "Contact No : " + store_phone);
            // Stored values may hold the literal text "null" as well as being truly null. Both
            // cases hide the line.
            if (store_email != null && !store_email.equals("null")) {
                y = y + (y_offset);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, "Email : " + store_email);
            }
            if (store_website != null && !store_website.equals("null")) {
                y = y + (y_offset);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, "Website :" + store_website);
            }
            try {
                if (field1 != null && !field1.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, field1);
                }
            } catch (Exception e) {
            }
            try {
                if (field2 != null && !field2.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, field2);
                }
            } catch (Exception e) {
            }
            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, stores_note);
                }
            } catch (Exception e) {
            }

            // The bill-by-bill table is drawn only when todays_report is 1. The totals block below
            // is always printed.
            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                y = y + (y_offset);
                canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, "Bill Summary");
                y = y + (y_offset);
                // A check_flag of 1 selects the day report title, and any other value selects the
                // shiftwise title.
                if (check_flag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, centre_x, y, "USER SHIFTWISE REPORT");
                }
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                y = y + (y_offset);
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            }
            // The totals are plain floats, so long lists can pick up small rounding errors before
            // formatting.
            List<String> pending_status_orders_list = new ArrayList<String>();
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_payable_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount1 = 0;
            float total_deleted_amount = 0;

            int count = 1;
            for (tmpos_order itemVModel : order_list) {

                String order_state = "";
                // "free" keeps two letters ("FR") and every other state keeps its first letter.
                // The Sts column at x=435 therefore holds at most two characters.
                if (itemVModel.getOrder_state().equals("free")) {
                    order_state = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                }

                String discount_pr="";
                if(itemVModel.getDiscount()!=null) {
                    discount_pr=itemVModel.getDiscount();
                }else{
                    discount_pr="0.0";
                }
                String new_payment="";
                // The payment text is cut to 8 characters so it fits the Paid column starting at
                // x=490 on the 565-pixel canvas.
                if(itemVModel.getPayment().length()>8){
                    new_payment=itemVModel.getPayment().substring(0,8);
                }else{
                    new_payment=itemVModel.getPayment();
                }

                if (todays_report == 1) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, String.valueOf(itemVModel.getBill_number()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, y, bounds, String.valueOf(itemVModel.getQuantity()));
                    // round_off_value is used as the format pattern for every amount. It defaults
                    // to "%.1f" when no preference is stored, so 12.345 is shown as "12.3".
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, y, bounds, String.format(round_off_value,itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, y, bounds, discount_pr);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, y, bounds, String.format(round_off_value,itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, y, bounds, order_state);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, y, bounds, new_payment);
                }

                // The state strings are matched exactly and case-sensitively, so "Pending" needs
                // its capital P. Any other state is still drawn as a row but is added to no total.
                if (itemVModel.getOrder_state().equals("fulfilled")) {


                    // The discount is parsed from text, and a null discount becomes "0.0". Text
                    // that is not a number throws NumberFormatException out of the loop, and then
                    // nothing is printed.
                    total_discount = total_discount + Float.parseFloat(discount_pr);
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount1 = total_pending_amount1 + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }

                // This is recomputed from the running sums on every pass, so after the loop it
                // covers the whole list. Free and cancelled orders are not included.
                total_payable_amount = total_fullfilled_amount + total_pending_amount1 + total_deleted_amount;

                count++;
            }
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Tax:" + currency + " " + String.format(round_off_value,total_tax));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Discount:" + currency + " " + String.format(round_off_value,total_discount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value,total_free_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value,total_cancelled_amount));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value,total_pending_amount1));
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value,total_deleted_amount));
            y = y + (y_offset);
            // Cash in hand equals the fulfilled total. Pending and deleted amounts are not counted
            // in it.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));
            try {
                if (field3 != null && !field3.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, field3);
                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    y = y + (y_offset);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, field4);
                }
            } catch (Exception e) {
            }

            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            y = y + (y_offset);
            canvasFormatting.textNormalTwentyCenter(paint, canvas, centre_x, y, "Powered By PosWorks (V.10.6.96)");
            y = y + (y_offset);
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            // y only marks how far the drawing reached. It is passed to the print calls as the
            // height to send, so the unused lower part of the bitmap is not printed. The extra 180
            // leaves blank paper below the last line.
            y = y + 180;

            // A print_support of 0 sends the bitmap through printImage8, and 1 converts it with
            // ESCUtil.printBitmap. Any other value sends no image, but the feed and cut below
            // still run.
            if (print_support == 0) {
                try {
                    fontStyleSelection.printImage8("Hello World", os, bitmap, y);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (print_support == 1) {
                try {
                    byte[] bytes = ESCUtil.printBitmap(bitmap, y, 1);

                    fontStyleSelection.sendData(os, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The feed and cut run after either branch, even when the image write threw an
            // IOException.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    @Override
    public int printItemwiseReports(Context con, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream os, float fullfilled_total, String heading, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        FontStyleSelection fontStyleSelecsiontion=new FontStyleSelection();
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Rect bounds = new Rect();
        float total_fullfilled_amount=0;
        float total_item_qty=0;

        //estimated height of the bitmap that we want to create
        int final_size = 1200+(50*finalItemwiseReportList.size());
        // The bitmap height is estimated up front: 1200 px of fixed space plus 50 px per item. For
        // example, 10 items give a 565 x 1700 px image. Every row drawn below adds only 30 px, so
        // this estimate leaves headroom for wrapped titles.
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        //define canvas
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();

        //set the text color
        paint.setColor(Color.BLACK);

        //set the background color of canvas to white
        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);

        int value_width_tap=canvas.getWidth()/2;
        int value_height_tap=30;

        String name = "";
        String address = "";
        String store_phone = "";
        String email = "";
        String stores_website = "";
        String field1 = "";
        String field2 = "";
        String field3 = "";
        String field4 = "";

        String note = "";

        String round_off_value="";

        name = SharedPref.read("store_name", null);
        address = SharedPref.read("user_line_1", null);
        store_phone = SharedPref.read("store_phone", null);
        email = SharedPref.read("stores_email", null);
        stores_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        note = SharedPref.read("stores_note", null);
        // This pattern formats both amounts and quantities. It falls back to "%.1f" when unset,
        // which prints a total of 12.345 as "12.3" and a quantity of 2 as "2.0".
        round_off_value=SharedPref.read("round_off","%.1f");
        String report_heading="Sold Items Summary";


        // With an empty list nothing is drawn, printed, fed or cut, but the method still returns
        // 1.
        if(finalItemwiseReportList.size()!=0) {
            String temp = "";



            try {
                // Unset preferences are filtered by comparing against the text "null". If the name
                // itself is null, isEmpty throws, the catch swallows it, and the store name line
                // is skipped.
                if (!name.isEmpty() && !name.equals("null")) {
                    // Bold 30 text fits 28 characters per line. A longer name is split once, so
                    // everything after character 28 goes on a single second line without further
                    // wrapping.
                    if (name.trim().length() <= 28) {
                        value_height_tap = value_height_tap + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, name.toUpperCase());
                    } else {
                        value_height_tap = value_height_tap + 30;
                        temp = name;
                        name = temp.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, name.toUpperCase());
                        value_height_tap = value_height_tap + 30;
                        temp = temp.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, value_width_tap, value_height_tap, temp.toUpperCase());
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (!address.isEmpty() && !address.equals("null")) {
                    // Address lines break at 45 characters. Any text past that goes on one extra
                    // line.
                    if (address.length() < 45) {
                        value_height_tap = value_height_tap + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, address);
                    } else {
                        value_height_tap = value_height_tap + 30;
                        temp = address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, temp);
                        value_height_tap = value_height_tap + 30;
                        temp = address.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, temp);
                    }
                }
            } catch (Exception ex) {
            }

            // These three lines are not wrapped in try blocks. Their null check is what keeps a
            // missing value from failing the whole report.
            if (store_phone != null && !store_phone.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Contact No : " + store_phone);
            }

            if (email != null && !email.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Email : " + email);
            }

            if (stores_website != null && !stores_website.equals("null")) {
                value_height_tap = value_height_tap + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, "Website :" + stores_website);
            }

            try {
                if (field1 != null && !field1.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field1);
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field2);
                }
            } catch (Exception ex) {
            }

            try {
                if (note != null && !note.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, note);
                }
            } catch (Exception ex) {
            }


            // value_height_tap is the baseline of the next line drawn. Each step of 30 px moves
            // down one text row, so the order of these calls is the order of lines on paper.
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldThirtyCenter(paint,canvas,value_width_tap,value_height_tap,report_heading);
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,value_width_tap,value_height_tap,"(For fulfilled and free orders)");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");
            value_height_tap = value_height_tap + 30;
            // The header columns line up with the fixed x positions used for item rows, with
            // quantity at 435 px and amount at 480 px.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Name                                                          Qty    Amount");
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "------------------------------------------------------------------------------------------");


            for(tmpos_order_child tmpos_order_child:finalItemwiseReportList)
            {
                // Totals are accumulated from every row before its title is wrapped. Multi-line
                // titles are still counted once.
                total_item_qty+=tmpos_order_child.getQuantity();
                total_fullfilled_amount+=tmpos_order_child.getTotal();
                String product_name = tmpos_order_child.getTitle();
                // Titles up to 35 characters take a single row. The row's quantity and amount are
                // drawn at fixed x positions, independent of the title length.
                if (product_name.length() <= 35) {


                    product_name=product_name.trim();
                    int rest=35-product_name.length();
                    for(int i=0;i<rest;i++){
                        product_name+= " ";
                    }


                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, value_height_tap, bounds, product_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, value_height_tap, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, value_height_tap, bounds, String.format(round_off_value, tmpos_order_child.getTotal()).trim());
                } else {
                    // Longer titles print their first 35 characters beside the quantity and
                    // amount. The rest goes on up to two further lines. For a 120-character title,
                    // lines hold characters 0-34, 35-69 and 70-119, so the last line is not
                    // limited to 35.
                    temp = product_name.substring(0, 35);

                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, value_height_tap, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, value_height_tap, bounds, String.format(round_off_value, tmpos_order_child.getTotal()).trim());


                    try {
                        temp = product_name.substring(35);
                        if (temp.length() <= 35) {
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp);

                        } else {
                            String temp1 = temp.substring(0, 35);
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp1.trim());

                            temp1 = temp.substring(35);
                            value_height_tap = value_height_tap + 30;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, value_height_tap, bounds, temp1.trim());
                        }
                    } catch (Exception ex) {
                        // A failure while printing continuation lines is logged only. The row's
                        // quantity and amount have already been drawn.
                        ex.printStackTrace();
                    }
                }
            }


            value_height_tap = value_height_tap + 30;
            // The quantity total goes through the same decimal pattern as amounts. currency stays
            // empty in this class, so only a space precedes the number.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Total all item quantity:" + currency + " " + String.format(round_off_value, total_item_qty) );
            value_height_tap = value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, value_height_tap, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount) );

            // field3 and field4 form the footer. field1 and field2 appear in the header instead.
            try {
                if (field3 != null && !field3.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field3);
                }
            }catch (Exception ex){}

            try {
                if (field4 != null && !field4.equals("null")) {
                    value_height_tap = value_height_tap + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, value_width_tap, value_height_tap, field4);
                }
            }catch (Exception ex){}



            value_height_tap=value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,value_height_tap,bounds,"------------------------------------------------------------------------------------------");

            value_height_tap=value_height_tap + 30;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,value_width_tap,value_height_tap,"Powered By TMBill (V.10.6.96)");
            value_height_tap=value_height_tap + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,value_height_tap,bounds,"------------------------------------------------------------------------------------------");
            // An extra 180 px of blank space follows the last line. value_height_tap is passed as
            // the height to print, so only this many pixel rows of the taller bitmap are sent, and
            // this margin ends up below the footer.
            value_height_tap = value_height_tap + 180;


            // print_support selects the encoding, with 0 using printImage8 and 1 using the ESCUtil
            // bitmap command. Any other value sends no image, but the feed and cut below still
            // run.
            if(print_support==0){
                try {
                    fontStyleSelecsiontion.printImage8("Hello World", os, imageBitmap, value_height_tap);
                }catch (IOException ex){
                    // Send failures are only logged. The caller cannot tell them apart from
                    // success, because the return value is always 1.
                    ex.printStackTrace();
                }
            }else if(print_support==1){
                try {
                    byte[] cmd = ESCUtil.printBitmap(imageBitmap, value_height_tap, 1);
                    fontStyleSelecsiontion.sendData(os, cmd);
                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }
            fontStyleSelecsiontion.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Renders an advance bill for the given items onto a single bitmap and writes it to the
     * Bluetooth stream os. The vertical cursor yPosFinal moves down by line_spaces for each line.
     * The method always returns 1, whether printing succeeded, failed, or there were no items.
     */
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discout_method, String all_charges_string, int print_support) {
        int final_size;
        try {
            mposRepository = repository;
            this.os = os;

            // The selected customer is parsed but not used below. The customer block is printed
            // from the stored order instead.
            String selected_customer_object = SharedPref.read("customer_object", null);

            Gson gson = new Gson();
            tmpos_customer selected_customer = gson.fromJson(selected_customer_object, tmpos_customer.class);  //convert string  object to object back
            currency = SharedPref.read("currency", null);

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String dining_option = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String user_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String store_cashier = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String store_field1 = SharedPref.read("field1", null);
            String store_field2 = SharedPref.read("field2", null);
            String store_field3 = SharedPref.read("field3", null);
            String store_field4 = SharedPref.read("field4", null);
            String store_field5 = SharedPref.read("field5", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String outlet_note = SharedPref.read("stores_note", null);
            String stores_footer_note = SharedPref.read("stores_footer_note", null);
            String store_upiid = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", "");
            String currency_code = SharedPref.read("currency_code", null);
            int line_spaces = SharedPref.read("line_spacing", 30);
            // round_value_format is used for every amount and quantity, so changing this
            // preference changes all printed numbers at once.
            String round_value_format = SharedPref.read("round_off", "%.1f");
            String round_off_check = SharedPref.read("round_off_check", "0");
            String print_logo = SharedPref.read("logo_image", "");
            String temp_logo_image = SharedPref2.read("logo_image", "");
            String both_lang = SharedPref.read("both_lang", "0");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String show_qty_col = SharedPref.read("qty_col", "0");
            String show_rate_col = SharedPref.read("rate_col", "0");
            String show_total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");
            Rect bounds = new Rect();
            int size = itemVModelHashMap.size();
            int size1 = size * 50;
            int height = 1500;
            if (show_upi.equals("1") || temp_logo_image.equals("1")) {
                height = 2000;
            }
            // Canvas height is fixed before anything is drawn: 50 pixels per entry in
            // itemVModelHashMap plus a base of 1500, or 2000 when a logo or UPI QR code is shown.
            // For example, 10 entries with a QR code give 500 + 2000 = 2500 pixels. Content drawn
            // below this height is lost, and the print height is clipped to it at the end.
            final_size = size1 + height;
            // 565 pixels is the print width used for the three-inch paper. The fixed x offsets
            // 330, 400 and 480 used for the Qty, Rate and Total columns assume this width.
            Bitmap bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            int x = canvas.getWidth() / 2;
            // The cursor starts one line down from the top. line_spaces defaults to 30 pixels.
            int yPosFinal = line_spaces;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // An empty item list prints nothing and still reports 1, the same value every other
            // path returns. This return must stay before the first-element read further down.
            if (kot_items_list.size() == 0) {
                return 1;
            }
            MyUtility myUtility = new MyUtility();
            try {

                try {
                    try {
                        // The logo is drawn only when the SharedPref2 flag is "1" and the file
                        // exists. It is scaled to 200x200 at x=200, and the cursor moves down 180
                        // pixels. A decoding failure only skips the logo, because of this try.
                        if (temp_logo_image.equals("1")) {

                            File imgFile = new File("/storage/emulated/0/" + "Pictures/tmpos_images/logo.png");
                            if (imgFile.exists()) {

                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                canvas.drawBitmap(resized, 200, yPosFinal, null);
                                yPosFinal += 180;
                            }
                        } else {
                            yPosFinal = yPosFinal;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    if (flag == 1) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, "Customer Copy");
                    }

                    try {

                        String show_brand_name = SharedPref.read("show_brand_name", "0");
                        String brand_name = SharedPref.read("brand_name", "");
                        if (show_brand_name.equalsIgnoreCase("1")) {
                            if (!brand_name.isEmpty() && !brand_name.equals("null")) {
                                // Names longer than 28 characters are split into two centred lines
                                // at character 28. The length check uses the trimmed name, but the
                                // split uses the untrimmed one.
                                if (brand_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, brand_name.toUpperCase());
                                } else {

                                    String shop_gst_no = brand_name;
                                    yPosFinal += line_spaces;
                                    brand_name = brand_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, brand_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    shop_gst_no = shop_gst_no.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, shop_gst_no.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // brand name is optional, failures are ignored
                    }



                    /*Store name*/
                    try {
                        // show_store_name is stored as an int, unlike the other show flags, which
                        // are read as strings.
                        int show_store_name = SharedPref.read("show_store_name", 0);
                        if (show_store_name == 1) {
                            if (!store_name.isEmpty() && !store_name.equals("null")) {
                                if (store_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, store_name.toUpperCase());
                                } else {
                                    String shop_name = store_name;
                                    yPosFinal += line_spaces;
                                    store_name = store_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, store_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    shop_name = shop_name.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, shop_name.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    /*Alternative shop name*/
                    try {
                        String show_brand_alternat_name = SharedPref.read("show_brand_alternate_name", "0");
                        if (show_brand_alternat_name.equalsIgnoreCase("1")) {
                            if (alternative_outlet_name != null && !alternative_outlet_name.isEmpty()) {
                                if (alternative_outlet_name.trim().length() <= 28) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name.toUpperCase());
                                } else {
                                    String alternative_outlet_name_temp = alternative_outlet_name;
                                    yPosFinal += line_spaces;
                                    alternative_outlet_name = alternative_outlet_name.substring(0, 28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name.toUpperCase());
                                    yPosFinal += line_spaces;
                                    alternative_outlet_name_temp = alternative_outlet_name_temp.substring(28);
                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, x, yPosFinal, alternative_outlet_name_temp.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                            // Address lines of 45 characters or more are split across two centred
                            // lines.
                            if (user_line_1.length() < 45) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, user_line_1);
                            } else {
                                yPosFinal += line_spaces;
                                String shop_Address_line1 = user_line_1.substring(0, 45);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, shop_Address_line1);
                                yPosFinal += line_spaces;
                                shop_Address_line1 = user_line_1.substring(46);
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, shop_Address_line1);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        // Text fields read as null or the literal string "null" are treated as
                        // absent. Both values are skipped.
                        if (outlet_note != null) {
                            if (outlet_note.equals("null")) {
                            } else {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, outlet_note);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (store_field1 != null) {
                            if (store_field1.equals("null")) {
                            } else {

                                if (!store_field1.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field1);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field2 != null) {
                            if (store_field2.equals("null")) {
                            } else {

                                if (!store_field2.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field2);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field3 != null) {
                            if (store_field3.equals("null")) {
                            } else {
                                if (!store_field3.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field3);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field4 != null) {
                            if (store_field4.equals("null")) {
                            } else {
                                if (!store_field4.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, store_field4);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (store_field5 != null) {
                            if (store_field5.equals("null")) {
                            } else {
                                if (!store_field5.isEmpty()) {
                                    yPosFinal += line_spaces;
                                    // The fifth store field is always printed with an "FSSAI No "
                                    // prefix.
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "FSSAI No " + store_field5);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    if (store_phone != null) {
                        if (store_phone.equals("null")) {
                        } else {
                            if (!store_phone.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Contact No : " + store_phone);
                            }
                        }
                    }
                    if (store_email != null) {
                        if (store_email.equals("null")) {
                        } else {
                            if (!store_email.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Email : " + store_email);
                            }
                        }
                    }

                    if (store_website != null) {
                        if (store_website.equals("null")) {
                        } else {
                            if (!store_website.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Website :" + store_website);
                            }
                        }
                    }


                    yPosFinal += line_spaces;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, dining_option);


                    // table_id must be a numeric string, because Integer.parseInt throws on null
                    // or non-numeric values. When that happens the whole print is abandoned
                    // through the enclosing catch.
                    String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    tmpos_order bill_order_object = mposRepository.getBillNumberFromOrderId(order_id);
                    // An order id of "0" or an empty string means no bill exists yet, so the Bill
                    // No and Order Id lines are left out. bill_order_object is only dereferenced
                    // in the else branch.
                    if (order_id.equals("0") || order_id.isEmpty()) {

                    } else {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyCenter(paint, canvas, x, yPosFinal, "Bill No : " + String.valueOf(bill_order_object.getBill_number()));
                        if (show_order_id.equalsIgnoreCase("1")) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Order Id : " + order_id);
                        }
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    // Table names longer than 8 characters get less padding, so the User column
                    // stays roughly aligned.
                    if (table_name.length() > 8) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Table :" + table_name + "          User :" + store_cashier);
                    } else {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Table :" + table_name + "                User :" + store_cashier);
                    }

                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "Item                                             Qty      Rate      Total");
                    /*Both Language hide-- 0 or show 1*/
                    if (both_lang.equalsIgnoreCase("1")) {
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "الاجمالي     السعر      العد                                         غرض");
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    Iterator list_it = kot_items_list.iterator();
                    Iterator list_it_replica = kot_items_list.iterator();

                    double total = 0;
                    double total_tax = 0;
                    ArrayList<String> tax_mastername_list = new ArrayList<>();
                    int count = 1;
                    // The tax settings for the whole bill are read from the first item only, using
                    // a second iterator so the main loop still starts at the first element. The
                    // earlier empty-list return is what keeps this next() call from throwing
                    // NoSuchElementException.
                    tmpos_kot_items first_element = (tmpos_kot_items) list_it_replica.next();
                    int tax_method_flag = first_element.getItem_tax_method();
                    int is_dividable = first_element.getItem_is_devidable();
                    float tax_per = first_element.getItem_tax_per();
                    int tax_discount_method = first_element.getTax_discount_method();
                    String tax_name = first_element.getItem_tax_name();
                    float total_items_qty = 0;
                    while (list_it.hasNext()) {
                        String item_seq_kot_printing = String.valueOf(count);
                        tmpos_kot_items object = (tmpos_kot_items) list_it.next();
                        double qtytotal = (object.getQuantity() * object.getItem_price());
                        double tot_tax = object.getQuantity() * object.getItem_tax_value();
                        total_items_qty = total_items_qty + object.getQuantity();
                        int disc_available = object.getDisc_available();
                        int disc_type1 = object.getDiscount_type();
                        double disc_rate1 = object.getDiscount_rate();
                        String reason = object.getReason();
                        tmpos_orderchild_charges child_charges = object.getTmpos_orderchild_charges();

                        total = total + qtytotal;
                        total_tax = total_tax + tot_tax;
                        String actual_item_name;
                        // item_seq "1" prints bare names. Any other value prefixes a running
                        // 1-based number, such as "2.Tea", and that prefix counts toward the
                        // 25-character wrap.
                        if (item_seq.equalsIgnoreCase("1")) {
                            actual_item_name = object.getItem_name();

                        } else {
                            actual_item_name = item_seq_kot_printing + "." + object.getItem_name();
                        }

                        // Names up to 25 characters fit on a single row beside the numeric
                        // columns. Longer names print the first 25 characters on the row with the
                        // numbers and wrap the rest onto up to two more rows. Characters after
                        // position 75 are not printed.
                        if (actual_item_name.length() <= 25) {
                            String item_name_temp = actual_item_name;
                            String spce = " ";
                            String b = item_name_temp.trim();
                            int temp_size = b.length();
                            // The padding is cancelled by the trim on the draw call, because the
                            // columns are placed at fixed x offsets rather than by spaces.
                            int space = 25 - temp_size;
                            for (int i = 0; i < space; i++) {
                                b = b + spce;
                            }
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, b.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosFinal, bounds, String.format(round_value_format, object.getQuantity()));
                            // The Rate column shows the sale price when an item discount applies.
                            // The Total column is always the item price times quantity, so it can
                            // differ from Rate times Qty.
                            if (disc_available == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getItem_price()));
                            }
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosFinal, bounds, String.format(round_value_format, object.getItem_price() * object.getQuantity()));

                            /*Item list wise discount*/
                            if (disc_available == 1) {
                                // A discount_type of 1 marks a percentage discount and is shown
                                // with "%". Any other type is shown as a plain amount. A rate of 0
                                // or less prints no discount line.
                                if (disc_type1 == 1) {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + "%)";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                } else {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + ")";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                }
                            }


                            if (child_charges != null) {
                                yPosFinal += line_spaces;
                                String charge_title = child_charges.getCharge_title();
                                double charge_amount = child_charges.getCharge_amount();
                                // The charge is per unit, so it is multiplied by the quantity. For
                                // example, a charge of 5.0 on 3 units prints "title-15.0".
                                String titlecharges = charge_title + "-" + charge_amount * object.getQuantity();
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, titlecharges.trim());

                            }

                            if (reason != null && !reason.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, "(Reason:" + reason.trim() + ")");

                            }
                        } else {
                            String item_name_temp = actual_item_name.substring(0, 25);
                            String item_name_temp1 = item_name_temp + "-";

                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp.trim());

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosFinal, bounds, String.format(round_value_format, object.getQuantity()));
                            if (disc_available == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosFinal, bounds, String.format(round_value_format, object.getItem_price()));
                            }
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosFinal, bounds, String.format(round_value_format, object.getItem_price() * object.getQuantity()));


                            actual_item_name = actual_item_name.substring(25);
                            if (actual_item_name.length() <= 25) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, actual_item_name.trim());
                            } else {
                                String item_name_temp11 = actual_item_name.substring(0, 25);
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp11.trim());
                                String item_name_temp12 = actual_item_name.substring(25);

                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, item_name_temp12.trim());

                            }

                            /*Item list wise discount*/
                            if (disc_available == 1) {
                                if (disc_type1 == 1) {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + "%)";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }
                                } else {
                                    if (disc_rate1 > 0) {
                                        String ff = "Discount::(" + disc_rate1 + ")";
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosFinal, bounds, ff.trim());
                                    }

                                }
                            }


                            if (child_charges != null) {
                                yPosFinal += line_spaces;
                                String charge_title = child_charges.getCharge_title();
                                double charge_amount = child_charges.getCharge_amount();
                                String titlecharges = charge_title + "-" + charge_amount * object.getQuantity();
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, titlecharges.trim());

                            }


                            if (reason != null && !reason.isEmpty()) {
                                yPosFinal += line_spaces;
                                canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPosFinal, bounds, "(Reason:" + reason.trim() + ")");

                            }

                        }
                        count++;
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                    yPosFinal += 30;

                  String total_qtyname = "Total Qty";
                  if( both_lang.equalsIgnoreCase("1")) {
                      total_qtyname = total_qtyname+":اجمالي الكمية " + total_items_qty ;
                  }else{
                      total_qtyname = total_qtyname+":" + total_items_qty ;
                  }

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, total_qtyname + "");

                    // The totals below come from the stored order record, not from the total and
                    // total_tax accumulated in the item loop. Those running sums are computed but
                    // never printed.
                    tmpos_order newOrderObject = mposRepository.getSpecificOrder(String.valueOf(order_id));


                    String total_amount_show= "Total Amount";
                    if( both_lang.equalsIgnoreCase("1")) {
                        total_amount_show = total_amount_show+":اجمالي الكمية ";
                    }else{
                        total_amount_show = total_amount_show+":";
                    }
                    yPosFinal += line_spaces;
                    // The printed total is the order subtotal plus the item-level charges. For
                    // example, a subtotal of 100 with 10 in item charges prints 110.0 under the
                    // default "%.1f" format.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, total_amount_show + currency + " " + String.format(round_value_format, newOrderObject.getOrder_subtotal() + newOrderObject.getItem_level_total_charges()));

                    try {
                        if (newOrderObject.getDiscount() != null) {
                            // Float.parseFloat throws on a non-numeric discount string. That is
                            // caught by the surrounding try, so only the discount line is skipped.
                            if (Float.parseFloat(newOrderObject.getDiscount()) == 0) {
                            } else {
                                // When a coupon applies, the stored discount already includes the
                                // coupon amount. The coupon part is subtracted so it is not shown
                                // twice, since it gets its own line just below. For example, a
                                // discount of 30 with a coupon of 10 prints Discount 20 and Coupon
                                // Discount 10. If the remainder is zero, the Discount line is
                                // skipped.
                                if (newOrderObject.getCouponDiscounttotal() != 0) {
                                    float disc_amor_only = Float.parseFloat(newOrderObject.getDiscount()) - newOrderObject.getCouponDiscounttotal();
                                    if (disc_amor_only != 0) {
                                        yPosFinal += line_spaces;
                                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Discount:" + currency + " " + String.format(round_value_format, disc_amor_only));
                                    }
                                } else {
                                    float disc_amor_only = Float.parseFloat(newOrderObject.getDiscount());
                                    yPosFinal += line_spaces;
                                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Discount:" + currency + " " + String.format(round_value_format, disc_amor_only));
                                }
                            }

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (newOrderObject.getCouponDiscounttotal() != 0) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Coupon Discount:" + currency + " " + String.format(round_value_format, newOrderObject.getCouponDiscounttotal()));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // A dividable tax is printed as two equal halves labelled CGST and SGST. For
                    // example, 18% with an order tax of 36 prints two lines of 9.0% and 18.0 each.
                    // tax_per is taken from the first item.
                    if (is_dividable == 1) {
                        yPosFinal += line_spaces;
                        try {


                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "CGST" + "(" + tax_per / 2 + "%):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes() / 2));
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "SGST" + "(" + tax_per / 2 + "%):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes() / 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!all_charges_string.isEmpty()) {
                        all_charges_string = all_charges_string.trim();
                        if (all_charges_string.endsWith(",")) {
                            all_charges_string = all_charges_string.substring(0, all_charges_string.length() - 1);
                        }
                        // The charge string is comma separated. A trailing comma is removed first
                        // so no empty line gets printed. The split limit is the string length,
                        // which is never less than the number of parts, so it never merges fields.
                        String[] twoStringArray = all_charges_string.split(",", all_charges_string.length());
                        for (int k = 0; k < twoStringArray.length; k++) {
                            String additional_charges = twoStringArray[k];
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, additional_charges);

                        }
                    }

                    // The single "Total Tax" line is only printed when the tax is not split into
                    // CGST/SGST. "inc" or "exc" is chosen by the first item's tax method, and
                    // nothing is printed when its rate is 0.
                    if (is_dividable != 1) {
                        if (tax_method_flag == 1) {
                            if (tax_per != 0) {


                                yPosFinal += line_spaces;

                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Total Tax(inc):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes()));

                            }

                        } else {
                            if (tax_per != 0) {


                                yPosFinal += line_spaces;
                                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Total Tax(exc):" + currency + " " + String.format(round_value_format, newOrderObject.getOrder_level_total_taxes()));
                            }
                        }
                    }

                    String grand_total_show = "Grand Total";
                    if (both_lang.equalsIgnoreCase("1")) {
                        grand_total_show = grand_total_show + ": المجموع الإجمالي ";
                    } else {
                        grand_total_show = grand_total_show + ":";
                    }


                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, grand_total_show + currency + " " + String.format(round_value_format, newOrderObject.getOrder_total()));

                    // Payment lines are only printed when flag is not 1, that is, not on the copy
                    // labelled "Customer Copy".
                    if (flag == 1) {
                    } else {
                        List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));

                        for (tmpos_order_payment orderPayment : PaymentList) {
                            // A fresh builder is made for each payment, so the comma appended and
                            // then deleted leaves exactly one "option:currency amount" entry per
                            // line.
                            StringBuilder payment_mode = new StringBuilder("");
                            payment_mode.append(orderPayment.getPayment_option() + ":" + currency + " " + String.format(round_value_format, orderPayment.getAmount()) + ",");
                            payment_mode.deleteCharAt(payment_mode.length() - 1);

                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPosFinal, "Pay Mode:" + payment_mode + "");
                        }
                        yPosFinal += line_spaces;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    }


                    try {
                        // The walk-in default customer "pos user" gets no customer block. A null
                        // name also skips it.
                        if (newOrderObject.getCust_name() != null && !newOrderObject.getCust_name().equalsIgnoreCase("pos user")) {

                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosFinal, bounds, "Customer :" + newOrderObject.getCust_name());
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosFinal, bounds, "Phone    : " + newOrderObject.getPhone());
                            yPosFinal += line_spaces;
                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                    try {
                        if (stores_footer_note != null) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, stores_footer_note);
                            yPosFinal += line_spaces;

                            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosFinal, bounds, "------------------------------------------------------------------------------------------");

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    yPosFinal += line_spaces;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Powered By TMBill (V.10.6.96)");
                    String hi = "Hello World";
                    try {
                        if (show_upi.equals("1")) {
                            yPosFinal += line_spaces;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, yPosFinal, "Scan & pay through any UPI App");
                            // store_name is lower-cased for the payer message. The order total is
                            // passed as the payment amount.
                            String upi_message = "You are paying to " + store_name.toLowerCase();
                            QRCode qrCode = new QRCode();
                            String test_upi = String.valueOf(newOrderObject.getOrder_total());
                            String text = qrCode.getUPIString(store_upiid, store_name, "123", upi_message, test_upi, currency_code);
                            QRCodeModel model = qrCode.genrateQRCode(text);
                            // The QR code starts 10 pixels below the caption and is drawn at
                            // x=200. The 380-pixel advance below makes room for it.
                            yPosFinal += 10;
                            final Bitmap qrcodebitmap = model.getQrcodebitmap();

                            canvas.drawBitmap(qrcodebitmap, 200, yPosFinal, null);
                            yPosFinal += 380;

                            // The QR branch adds 380 pixels below the code, which can run past the
                            // bitmap height; the print height is capped at final_size so the
                            // printer is never asked for rows the bitmap does not have.
                            if (yPosFinal > final_size) {
                                int dif = yPosFinal - final_size;
                                yPosFinal = yPosFinal - dif;
                            }

                            try {
                                if (print_support == 0) {
                                    // print_support 1 sends ESC/POS bitmap bytes through ESCUtil.
                                    // Every other value, including 0, uses printImage8. Only the
                                    // rows down to yPosFinal are sent.
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                                } else if (print_support == 1) {
                                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                                } else {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            yPosFinal += 50;
                            // Same cap as the QR branch: the 50-pixel bottom margin may push the
                            // height past the bitmap, so it is clipped back to final_size.
                            if (yPosFinal > final_size) {
                                int dif = yPosFinal - final_size;
                                yPosFinal = yPosFinal - dif;
                            }
                            try {
                                if (print_support == 0) {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                                } else if (print_support == 1) {
                                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                                } else {
                                    fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        yPosFinal += 50;
                        // Fallback when anything in the UPI/QR block throws: the receipt drawn so
                        // far is still printed with a 50-pixel margin, capped to the bitmap
                        // height.
                        if (yPosFinal > final_size) {
                            int dif = yPosFinal - final_size;
                            yPosFinal = yPosFinal - dif;
                        }
                        try {
                            if (print_support == 0) {
                                fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);
                            } else if (print_support == 1) {
                                fontStyleSelection.sendData(os, ESCUtil.printBitmap(bitmap, yPosFinal, 1));
                            } else {
                                fontStyleSelection.printImage8(hi, os, bitmap, yPosFinal);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                    return 1;

                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
                return 1;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return 1;
        }
    }

    /**
     * This renders the draft bill as a single bitmap and streams it to the printer through
     * outputStream. The caller owns the stream; it is written and fed but never closed here. Store
     * details and layout settings are read from preferences, so a missing required key such as
     * table_name makes the method throw.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int print_support) {
        try {
            this.mposRepository = mposRepository1;
            this.os = outputStream;
            currency = SharedPref.read("currency", null);
            String dining = action_string;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name1 = SharedPref.read("store_name", null);
            String store_address = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_id = SharedPref.read("username", null);
            String key_logo = SharedPref.read("logo_image", "");
            String logo_image = SharedPref2.read("logo_image", "");

            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String fssai = SharedPref.read("field5", null);
            String space = " ";
            String store_note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
            String show_upi = SharedPref.read("show_upi", "");
            String currency_code = SharedPref.read("currency_code", null);
            int line_spacing = SharedPref.read("line_spacing", 30);
            // round_off_value is used directly as a String.format pattern for every amount. With
            // the default "%.1f", an amount of 12.345 prints as "12.3".
            String round_off_flag0 = "%.1f";
            String round_off_value = SharedPref.read("round_off", round_off_flag0);
            String round_off_check = SharedPref.read("round_off_check", "0");
            String show_order_id = SharedPref.read("show_order_id", "1");
            String bol_lang = SharedPref.read("both_lang", "0");
            String qty_col = SharedPref.read("qty_col", "0");
            String rate_col = SharedPref.read("rate_col", "0");
            String total_col = SharedPref.read("total_col", "0");
            String item_seq = SharedPref.read("item_seq", "0");
            DecimalFormat df2 = new DecimalFormat("#.##");
            // These checks look for the digit in the stored format string, for example "%.2f".
            // They pick the matching decimal count for df2. The order matters: a format holding
            // both "1" and "2" uses one decimal place.
            if (round_off_value.contains("1")) {
                df2 = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df2 = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df2 = new DecimalFormat(".###");
            }

            Rect bounds = new Rect();
            int adjustHeight = 50;
            // itemVModelHashMap is never filled in this method, so item_size is 0 here and the
            // canvas height comes from the base value alone. For example, with show_upi "1" the
            // canvas is 2000 + 0 * 50 = 2000 pixels tall.
            int item_size = itemVModelHashMap.size();
            int calculated_height;
            // A QR code or a logo needs extra room, so the base height is 2000 pixels instead of
            // 1500.
            if (show_upi.equals("1") || logo_image.equals("1")) {
                calculated_height = 2000;
            } else {
                calculated_height = 1500;
            }
            calculated_height += item_size * adjustHeight;
            CanvasFormatting canvasFormatting = new CanvasFormatting();


            // The width of 565 pixels matches the 80 mm paper. All column x positions below (330,
            // 390, 480) and the centre x = 282 are relative to this width.
            Bitmap imageBitmap = Bitmap.createBitmap(565, calculated_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            // This is the horizontal centre used by every centred text call. With the 565-pixel
            // width, integer division gives 282.
            int x = canvas.getWidth() / 2;
            // spacingMultiplier is the running baseline y in pixels. Each printed line adds
            // line_spacing, which defaults to 30. Its final value is also the number of rows sent
            // to the printer, so every drawn line must advance it first.
            int spacingMultiplier = line_spacing;
            // An empty item list draws nothing and sends nothing to the printer, yet the method
            // still returns 1.
            if (kot_items_list.size() != 0) {

                MyUtility myUtility = new MyUtility();
                FontStyleSelection fontStyleSelection = new FontStyleSelection();
                try {
                    if (logo_image.equals("1")) {
                        // The logo is loaded from a fixed path on shared storage and scaled to 200
                        // by 200 pixels. It is drawn at x = 200, which roughly centres it on the
                        // 565-pixel canvas. A missing file or a decode failure skips the logo and
                        // leaves the layout unshifted.
                        String m_path_name = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                        File imgFile = new File(m_path_name);
                        if (imgFile.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            canvas.drawBitmap(resized, 200, spacingMultiplier, null);
                            // The logo advances the layout by 180 pixels, not its full 200-pixel
                            // height. The next line's own line_spacing step covers the rest.
                            spacingMultiplier = spacingMultiplier + 180;
                        }
                    }
                } catch (Exception e) {

                }

                if (flag == 1) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, "Customer Copy");
                }
                try {
                    String show_brand = SharedPref.read("show_brand_name", "0");
                    String brand_name = SharedPref.read("brand_name", "");
                    // brand_name can hold the literal text "null", so that value is filtered out
                    // as well as an empty string.
                    if (show_brand.equalsIgnoreCase("1")&&!brand_name.isEmpty()&&!brand_name.equals("null")) {
                        // Titles wider than 28 characters are split onto two centred lines at
                        // index 28. The second part takes everything after that index with no
                        // further wrapping. For example, a 40-character name prints as 28
                        // characters and then 12.
                        if (brand_name.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, brand_name.toUpperCase());
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr = brand_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = brand_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                }catch (Exception e){}

                try {
                    int print_store_name = SharedPref.read("show_store_name",0);
                    if(print_store_name==1) {
                        if (store_name1.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, store_name1.toUpperCase());
                        } else {
                            String store_name2 = store_name1;
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            // the shortened store name is also used for the UPI payee below
                            store_name1 = store_name1.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, store_name1.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = store_name2.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    String show_alt_brand = SharedPref.read("show_brand_alternate_name", "0");
                    if (show_alt_brand.equalsIgnoreCase("1")&& alternative_outlet_name != null && !alternative_outlet_name.isEmpty()) {
                        if (alternative_outlet_name.trim().length() <= 28) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, alternative_outlet_name.toUpperCase());
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr = alternative_outlet_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr.toUpperCase());
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String subStr2 = alternative_outlet_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, x, spacingMultiplier, subStr2.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Addresses of 45 characters or more are split into two lines. Each step sits
                    // in its own try block, so a failure in one optional header line only drops
                    // that line.
                    if (store_address.length() < 45) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, store_address);
                    } else {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String address = store_address.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, address);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        address = store_address.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, address);
                    }
                } catch (Exception e) {

                }

                if (store_note != null) {
                    try {
                        if (!store_note.equals("null")) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, store_note);
                        }
                    } catch (Exception e) {

                    }

                }
                try {
                    if (field1 != null && !field1.equals("null") && !field1.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field1);
                    }
                } catch (Exception e) {

                }
                try {

                    if (field2 != null && !field2.equals("null") && !field2.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field2);

                    }
                } catch (Exception e) {

                }
                try {
                    if (field3 != null && !field3.equals("null") && !field3.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field3);
                    }
                } catch (Exception e) {

                }
                try {
                    if (field4 != null && !field4.equals("null") && !field4.isEmpty()) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, field4);
                    }
                } catch (Exception e) {

                }
                try {

                    if (fssai != null && !fssai.equals("null")&&!fssai.isEmpty()) {
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Contact No : " + store_phone);
                if (store_email != null && !store_email.equals("null") && !store_email.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Email : " + store_email);
                }
                if (store_website != null && !store_website.equals("null") && !store_website.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Website :" + store_website);
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, dining);
                // table_id from preferences must be a valid integer. A non-numeric value makes
                // parseInt throw, and that throw is rethrown from the outer catch.
                String bill_number = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order bill_number_model = mposRepository.getBillNumberFromOrderId(bill_number);
                // A bill number of "0" or empty means no saved order exists yet, so the Bill No
                // and Order Id lines are left out. The order row is fetched before this check, so
                // only its use depends on it.
                if (!bill_number.equals("0") && !bill_number.isEmpty()) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, spacingMultiplier, "Bill No : " + bill_number_model.getBill_number());
                    if (show_order_id.equalsIgnoreCase("1")) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Order Id : " + bill_number);
                    }

                }

                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                // Longer table names get fewer padding spaces before the "User" label. This keeps
                // the user field near the same position on the line.
                if (table_name.length() > 8) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Table :" + table_name + "          User" + " :" + user_id);
                } else {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Table :" + table_name + "                User :" + user_id);
                }


                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "Item                                             Qty      Rate      Total");
                // When both languages are on, an Arabic header line is printed under the English
                // column header. Its words are padded with spaces to sit roughly over the same
                // columns.
                if (bol_lang.equalsIgnoreCase("1")) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    String language = "";
                    language = language + "الاجمالي";
                    language = language + "     ";
                    language = language + "السعر";
                    language = language + "      ";
                    language = language + "العد";
                    language = language + "                                         ";
                    language = language + "غرض";
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, language);

                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                // Two iterators are taken over the list. The first walks all rows for printing.
                // The second reads only the first item, whose tax method, divisibility flag, tax
                // percentage and tax name then stand for the whole bill. The list is known to be
                // non-empty at this point because of the size check above.
                Iterator<tmpos_kot_items> kot_bill_model = kot_items_list.iterator();
                Iterator<tmpos_kot_items> kot_bill_model1 = kot_items_list.iterator();

                double totalValue = 0.0;
                double total_tax_value = 0.0;
                double roundOff = 0.0;
                roundOff = total_tax_value;
                String formated_round_value = df2.format(roundOff);

                ArrayList<String> tax_names = new ArrayList<>();
                tmpos_kot_items item = kot_bill_model1.next();
                int tax_discount_method_selection1 = item.getItem_tax_method();
                float total_items_qty = 0f;
                int itemId = 1;
                int is_dividable = item.getItem_is_devidable();
                float tax_per = item.getItem_tax_per();
                item.getTax_discount_method();
                String all_tax_name = item.getItem_tax_name();
                // a failure on one item ends the item list
                try {
                    while (kot_bill_model.hasNext()) {
                        String item_number = String.valueOf(itemId);
                        tmpos_kot_items kot_bill_items_model = kot_bill_model.next();
                        // This is the line total before discount, used for totalValue. For
                        // example, 3 at 40.0 gives 120.0. The printed Total column uses the same
                        // price times quantity, not the sale price.
                        double qtytotal = kot_bill_items_model.getQuantity() * kot_bill_items_model.getItem_price();
                        double total_tax = kot_bill_items_model.getQuantity() * kot_bill_items_model.getItem_tax_value();
                        total_items_qty = total_items_qty + kot_bill_items_model.getQuantity();
                        int disc_status = kot_bill_items_model.getDisc_available();
                        int disc_type = kot_bill_items_model.getDiscount_type();
                        double disc_rate = kot_bill_items_model.getDiscount_rate();
                        String reason = kot_bill_items_model.getReason();
                        tmpos_orderchild_charges tmpos_orderchild_charges = kot_bill_items_model.getTmpos_orderchild_charges();
                        totalValue = totalValue + qtytotal;
                        total_tax_value = total_tax_value + total_tax;
                        roundOff = total_tax_value;
                        // formated_round_value is recomputed for every item. The summary lines
                        // below overwrite it with the order totals passed in, so only those totals
                        // reach the paper.
                        formated_round_value = String.format(round_off_value, total_tax_value);
                        String item_ser;
                        if(item_seq.equalsIgnoreCase("1")){
                            item_ser = kot_bill_items_model.getItem_name();
                        }else{
                            item_ser = item_number + "." + kot_bill_items_model.getItem_name();
                        }
                        // The item text is limited to 25 characters per line. The Qty, Rate and
                        // Total columns start at x = 330, 390 and 480. The padding loop adds
                        // spaces that trim() removes again, so only the visible text is drawn.
                        if (item_ser.length() <= 25) {
                            String time = item_ser.trim();
                            int maxLength = 25;
                            int extraLength = maxLength - time.length();
                            for (int i = 0; i < extraLength; i++) {
                                time = time + space;
                            }
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, spacingMultiplier, bounds, String.valueOf(kot_bill_items_model.getQuantity()));
                            // Discounted rows show the sale price as the rate but keep item_price
                            // times quantity as the total.
                            if (disc_status == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price()));
                            }

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price() * kot_bill_items_model.getQuantity()));

                        } else {

                            String time = item_ser.substring(0, 25);
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time.trim());
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, spacingMultiplier, bounds, String.valueOf(kot_bill_items_model.getQuantity()));
                            if (disc_status == 1) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getSale_price()));
                            } else {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 390, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price()));
                            }

                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, spacingMultiplier, bounds, String.format(round_off_value, kot_bill_items_model.getItem_price() * kot_bill_items_model.getQuantity()));

                            String time2 = item_ser.substring(25);
                            if (time2.length() <= 25) {
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time2.trim());
                            } else {
                                String time3 = time2.substring(0, 25);
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time3.trim());
                                String time4 = time2.substring(25);
                                spacingMultiplier = spacingMultiplier + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, time4.trim());
                            }
                        }
                        if (disc_status == 1) {
                            // Discount type 1 is shown as a percentage, and any other type is
                            // shown as a plain amount. A rate of 0 or less prints no discount
                            // line.
                            if (disc_type == 1) {
                                String discounts = "";
                                if (disc_rate > 0) {
                                    discounts = "Discount::(" + disc_rate + "%)";
                                    spacingMultiplier = spacingMultiplier + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, discounts.trim());
                                }
                            } else {
                                String discounts = "";
                                if (disc_rate > 0) {
                                    discounts = "Discount::(" + disc_rate + ")";
                                    spacingMultiplier = spacingMultiplier + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, spacingMultiplier, bounds, discounts.trim());
                                }
                            }
                        }
                        if (tmpos_orderchild_charges != null) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            // The child charge is multiplied by the item quantity. For example, a
                            // charge of 5.0 on 3 units prints as 15.0.
                            String child = tmpos_orderchild_charges.getCharge_title() + "-" + tmpos_orderchild_charges.getCharge_amount() * kot_bill_items_model.getQuantity();
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, spacingMultiplier, bounds, child.trim());
                        }


                        if (reason != null && !reason.isEmpty()) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            String child = "(Reason:" + reason.trim() + ")";
                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, spacingMultiplier, bounds, child);
                        }
                        itemId++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                String final_ltr_header = "";
                spacingMultiplier = spacingMultiplier + line_spacing;
                final_ltr_header = final_ltr_header + "Total Qty";
                if (bol_lang.equalsIgnoreCase("1")) {

                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + "اجمالي الكمية";
                    final_ltr_header = final_ltr_header + " ";
                    final_ltr_header = final_ltr_header + total_items_qty;
                } else {
                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + total_items_qty;
                }
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header);
                final_ltr_header = "";
                final_ltr_header = final_ltr_header + "Total Amount";
                if (bol_lang.equalsIgnoreCase("1")) {
                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + "اجمالي الكمية";
                    final_ltr_header = final_ltr_header + " ";
                } else {
                    final_ltr_header = final_ltr_header + ":";

                }
                // The printed Total Amount and Grand Total come from the order values passed in,
                // not from the per-item totals added up above.
                formated_round_value = String.format(round_off_value, Order_subtotal);
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header+ currency + " " + formated_round_value);
                // Divisible tax is shown as two equal halves of both the rate and the amount. For
                // example, 5% on a tax of 10.00 prints two lines of 2.5% and 5.00. The single
                // total-tax line below only appears when tax is not divisible.
                if (is_dividable == 1) { //TAX
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    try {
                        String cgst = "CGST(" + tax_per / 2 + "%):"+currency+space+String.format(round_off_value, Order_Tax / 2);
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, cgst);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String sgst = "SGST(" + tax_per / 2 + "%):"+currency+space+String.format(round_off_value, Order_Tax / 2);
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, sgst);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //price charge
                if (!all_charge_string.isEmpty()) {
                    // all_charge_string is a comma-separated list of ready-made lines. A trailing
                    // comma is dropped so that no empty line is printed. Each remaining entry
                    // becomes one summary line.
                    String trim_all_charge = all_charge_string.trim();
                    if (trim_all_charge.endsWith(",")) {
                        trim_all_charge = trim_all_charge.substring(0, trim_all_charge.length() - 1);
                    }
                    int array_target_size = trim_all_charge.length();
                    // The limit equals the string length, which is always at least the number of
                    // parts. Trailing empty fields are therefore kept, not dropped as they would
                    // be with the default split.
                    String[] take_test = trim_all_charge.split(",", array_target_size);
                    for (int i = 0; i < take_test.length; i++) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        String add_charges = take_test[i];
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, add_charges);
                    }
                }
                if (is_dividable != 1) {
                    if (Order_Tax != 0) {
                        // The first item's tax method labels the tax total as inclusive (1) or
                        // exclusive (any other value). A tax of zero prints no tax line at all.
                        if (tax_discount_method_selection1 == 1) {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, "Total Tax(inc)" + ":" + currency + space + String.format(round_off_value, Order_Tax));
                        } else {
                            spacingMultiplier = spacingMultiplier + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, "Total Tax(exc)" + ":" + currency + space + String.format(round_off_value, Order_Tax));
                        }
                    }
                }
                final_ltr_header = "";
                final_ltr_header = final_ltr_header + "Grand Total";
                if (bol_lang.equalsIgnoreCase("1")) {

                    final_ltr_header = final_ltr_header + ":";
                    final_ltr_header = final_ltr_header + " ";
                    final_ltr_header = final_ltr_header + "المجموع الإجمالي";
                    final_ltr_header = final_ltr_header + " ";
                } else {
                    final_ltr_header = final_ltr_header + ":";
                }
                formated_round_value = String.format(round_off_value, Order_total);
                spacingMultiplier = spacingMultiplier + line_spacing;

                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, bounds, spacingMultiplier, final_ltr_header+ currency + " " + formated_round_value);
                try {
                    // table_id is read again with an empty default. A missing value makes parseInt
                    // throw here, and that throw is caught locally, so only the customer block is
                    // skipped.
                    table_id = SharedPref.read("table_id", "");
                    tmpos_kot kot = mposRepository.getKotCust(1, Integer.parseInt(table_id));

                    // Walk-in orders under the default customer name "pos user" print no customer
                    // block. The customer line is drawn on the Grand Total baseline before
                    // spacingMultiplier is advanced.
                    if (kot != null && !kot.getCustomer_name().equalsIgnoreCase("pos user")) {
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, spacingMultiplier, bounds, "Customer :" + kot.getCustomer_name());
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, spacingMultiplier, bounds, "Phone    : " + kot.getCustomer_mobile());
                        spacingMultiplier = spacingMultiplier + line_spacing + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }
                if (footer_note != null) {
                    spacingMultiplier = spacingMultiplier + line_spacing;
                    try {
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, footer_note);
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, spacingMultiplier, bounds, "------------------------------------------------------------------------------------------");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                spacingMultiplier = spacingMultiplier + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Powered By TMBill (V.10.6.96)");
                String main_string = "Hello World";
                try {
                    if (show_upi.equals("1")) {
                        spacingMultiplier = spacingMultiplier + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, spacingMultiplier, "Scan & pay through any UPI App");
                        main_string = "Hello World";
                        String upi_note = "You are paying to " + store_name1.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The UPI payee name is the store name, shortened to 28 characters if it
                        // was split above. The amount is the order total passed in.
                        String upi_string = qrCode.getUPIString(upi_id, store_name1, "123", upi_note, String.valueOf(Order_total), currency_code);
                        QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                        spacingMultiplier = spacingMultiplier + 10;
                        main_string = "Hello World";
                        Bitmap qrcodebitmap = qrCodeModel.getQrcodebitmap();
                        int x_qr_code = 200;
                        canvas.drawBitmap(qrcodebitmap, x_qr_code, spacingMultiplier, null);
                        spacingMultiplier = spacingMultiplier + 380;
                        // the printed height never exceeds the bitmap height
                        if (calculated_height < spacingMultiplier) {
                            int diff = spacingMultiplier - calculated_height;
                            spacingMultiplier = spacingMultiplier - diff;
                        }
                    }else {
                        spacingMultiplier = spacingMultiplier + 50;
                        if (calculated_height < spacingMultiplier) {
                            int diff = spacingMultiplier - calculated_height;
                            spacingMultiplier = spacingMultiplier - diff;
                        }
                    }
                    // print_support picks the transport. A value of 1 sends an ESC bitmap built by
                    // ESCUtil. A value of 0 or any other value goes through printImage8. In every
                    // case only the top spacingMultiplier rows of the bitmap are sent, not the
                    // whole canvas.
                    try {
                        if (print_support == 0) {
                            main_string = "Hello World";
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);

                        } else if (print_support == 1) {
                            main_string = "Hello World";
                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, spacingMultiplier, 1));
                        } else {
                            main_string = "Hello World";
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    spacingMultiplier = spacingMultiplier + 50;
                    if (calculated_height < spacingMultiplier) {
                        int diff = spacingMultiplier - calculated_height;
                        spacingMultiplier = spacingMultiplier - diff;
                    }
                    try {
                        if (print_support == 0) {
                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);

                        } else if (print_support == 1) {

                            fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, spacingMultiplier, 1));

                        } else {

                            fontStyleSelection.printImage8(main_string, os, imageBitmap, spacingMultiplier);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    fontStyleSelection.feedCutBluetoothNew(os);
                }

            }

            return 1;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public int printOnlineKOT(final Context context, MposRepository mposRepository, final OnlineOrder onlineOrderModel,
                              OutputStream os, int print_support) {
        try {
            // Both the repository and the stream are kept in fields, so they stay set after this
            // call returns.
            this.mposRepository = mposRepository;
            this.os = os;
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            final tmpos_customer tmpos_customer = gson.fromJson(customer, tmpos_customer.class);

            // currency is re-read on every call and can be null when the setting is absent.
            currency = SharedPref.read("currency", null);
            final String name5 = SharedPref.read("store_name", null);

            final FontStyleSelection fontStyleSelection = new FontStyleSelection();

            final Rect bounds = new Rect();
            int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
            // The canvas height is fixed before drawing: 50 px per item plus 500 px for header,
            // rules and notes. For example, 10 items give 1000 px. Each row advances yPos by 30,
            // and an item can take up to three rows, so this budget assumes most titles fit on one
            // or two rows.
            int final_size = (size * 50) + 500;
            final CanvasFormatting canvasFormatting = new CanvasFormatting();
            // The bitmap is 565 px wide and text is centred at half that width. The quantity
            // column is drawn at x = 500 inside this width.
            Bitmap imageBitmap = Bitmap.createBitmap(565, final_size,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);
            int xPos = (canvas.getWidth() / 2);
            int yPos = 30;


            // An order with no items draws and sends nothing, yet still returns 1, the same as a
            // printed ticket.
            if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
                MyUtility myUtility = new MyUtility();
                String.valueOf(myUtility.getOrderId());

                //this textBold font is for header title.
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Online KOT");
                try {
                    // The store name line is printed only when show_store_name is 1. The default
                    // is 0, so it is skipped when the setting is absent.
                    int single_store_name = SharedPref.read("show_store_name", 0);
                    if (single_store_name == 1) {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos += 30, name5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "Item Name                                                         Qty");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                int count = 1;
                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                    // Items are numbered from 1 in the order the list returns them.
                    String KEY1 = String.valueOf(count);

                    StringBuilder addBuilder = null;
                    StringBuilder removeBuilder = null;
                    try {
                        addBuilder = new StringBuilder();
                        for (OptionsToAdd add : itemVModel.getOptionsToAdd()) {
                            addBuilder.append(add.getTitle()).append(",");
                        }

                        // If the item has no add-ons, the builder is empty, so deleting at index
                        // -1 throws. The catch leaves the builder empty, which the checks below
                        // treat as "no add-ons". A null option list ends the same way.
                        addBuilder.deleteCharAt(addBuilder.length() - 1);
                        // This closing bracket pairs with the "(ADD-" prefix added when the item
                        // label is built.
                        addBuilder.append(")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        removeBuilder = new StringBuilder();
                        for (OptionsToRemove remove : itemVModel.getOptionsToRemove()) {
                            removeBuilder.append(remove.getTitle()).append(",");
                        }

                        // This works the same way for removals: an empty or null list leaves
                        // removeBuilder empty, and no "(REMOVE-" part is printed.
                        removeBuilder.deleteCharAt(removeBuilder.length() - 1);
                        removeBuilder.append(")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String KEY = KEY1 + "." + itemVModel.getTitle();

                    // There are three cases: only removals, only additions, or both. With neither,
                    // the label is just the number and the title.
                    if ((addBuilder == null || addBuilder.length() == 0) && (removeBuilder != null && removeBuilder.length() != 0)) {
                        KEY = KEY + "(REMOVE-" + removeBuilder;
                    } else if (addBuilder != null && addBuilder.length() != 0 && (removeBuilder == null || removeBuilder.length() == 0)) {
                        KEY = KEY + "(ADD-" + addBuilder;
                    } else if (addBuilder != null && addBuilder.length() != 0 && removeBuilder != null && removeBuilder.length() != 0) {
                        KEY = KEY + "(ADD-" + addBuilder + "(REMOVE-" + removeBuilder;
                    }

                    // The item label column holds 35 characters. The quantity is drawn on the same
                    // baseline at x = 500, not placed by padding.
                    if (KEY.length() <= 35) {
                        KEY = KEY.trim();
                        int spacenumber = 35 - KEY.length();
                        for (int i = 0; i < spacenumber; i++) {
                            KEY += " ";
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds,
                                String.valueOf(itemVModel.getQuantity()).trim());
                    } else {
                        // A long label is printed over up to three rows. The first row holds
                        // characters 0 to 34, and the continuation starts at index 34.
                        String KEY5 = KEY.substring(0, 35);
                        String KEY3 = KEY.substring(34);
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY5.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds,
                                String.valueOf(itemVModel.getQuantity()).trim());

                        try {
                            // If the remainder still exceeds 35 characters, a third row is printed
                            // from index 34 of the remainder. If that split fails, the remainder
                            // is printed on one row.
                            if (KEY3.length() <= 35) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                            } else {
                                String KEY4 = KEY3.substring(34);
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY4.trim());
                            }
                        } catch (Exception e) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                        }
                    }

                    count++;
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");


                //Print Notes
                try {

                    // The length test uses the trimmed instructions, but the untrimmed text is
                    // printed. Null instructions throw here, and the empty catch skips the notes
                    // with nothing printed.
                    if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());

                    } else {
                        String KEY1 = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                        String KEY2 = KEY1;
                        String KEY3 = KEY1;
                        yPos += 30;
                        // Notes longer than 60 characters are printed in 60-character rows. For
                        // example, 150 characters give rows 0–59, 60–119 and 120–149. Everything
                        // past 120 goes on the third row, whatever its length.
                        String KEY5 = KEY1.substring(0, 60);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, KEY5);

                        String KEY4 = KEY2.substring(60, Math.min(KEY2.length(), 120));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, KEY4);
                        if (KEY3.length() > 120) {
                            String KEY6 = KEY3.substring(120);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, KEY6);
                        }

                        // The closing rule is printed only after multi-row notes.
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                }


                // Mode 1 encodes the bitmap with ESCUtil. Mode 0 and every other value use
                // printImage8. In each mode, yPos, the last baseline drawn, is passed with the
                // bitmap.
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The feed and cut run in finally, so they are sent even when sending the
                        // image fails with an IOException.
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                } else if (print_support == 1) {
                    try {
                        byte[] printData = ESCUtil.printBitmap(imageBitmap, yPos, 1);
                        fontStyleSelection.sendData(os, printData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                } else {
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                }
                return 1;
            } else {
                return 1;
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions from the printer calls without declaring them
            throw rethrow$(thrown);
        }

    }

    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String forwho, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        currency=SharedPref.read("currency",null);
        //declaring class object
        FontStyleSelection fontStyleSelection=new FontStyleSelection();
        String store_name=SharedPref.read("store_name",null);
        Rect bounds = new Rect();
        int size=onlineOrderModel.getTmpos_order_child().size();
        // The canvas height is fixed before drawing: 50 px per item plus 1100 px for headers,
        // notes and customer lines. For example, 4 items give 1300 px. Options, notes and wrapped
        // names also use rows, so a long ticket can run past this height.
        int final_size=(size*50)+1100;
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int x= 0;
        int y=0;
        x = canvas.getWidth() / 2;
        y= line_spacing;
        // An order with no items prints nothing and still reaches the return of 1. The paper is
        // not cut in that case either.
        if(onlineOrderModel.getTmpos_order_child().size()!=0){

            MyUtility myUtility=new MyUtility();
            // The result of this call is discarded.
            String.valueOf(myUtility.getOrderId());
            if(onlineOrderModel.getBilling_type()==8){
                y=y+line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,"Digital order KOT");
            }else{
                y=y+line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,forwho+" order KOT");
            }
            try {
                if(SharedPref.read("show_store_name",0)==1){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint,canvas,x,y,store_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // A null delivery type throws here and is swallowed, so the delivery line is
                // simply omitted.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")){
                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,onlineOrderModel.getDelivery_type());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try{
                // A literal "null" string is treated the same as a missing table or room number.
                // Table takes precedence over room.
                if(onlineOrderModel.getTable_no()!=null &&!onlineOrderModel.getTable_no().equalsIgnoreCase("null")){
                    y=y+line_spacing;
                    String table_room_name="DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,table_room_name);
                }else if(onlineOrderModel.getRoom_no()!=null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")){
                    y=y+line_spacing;
                    String table_room_name="DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,table_room_name);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            y=y+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,x,y,onlineOrderModel.getOrderDateTime());
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y=y+line_spacing;
            // Billing type 107 also prints the external order id. It needs getExtra_details() to
            // be non-null, and there is no catch around this call.
            if (onlineOrderModel.getBilling_type() == 107){
                canvasFormatting.textNormalTwentyFiveCenter(paint,canvas,x,y,"Order Id  :"+onlineOrderModel.getOrder_id() +" Ex-Oid:"+onlineOrderModel.getExtra_details().getExternal_order_id());
                y=y+line_spacing;
            }else {
                canvasFormatting.textNormalTwentyFiveCenter(paint,canvas,x,y,"Order Id  :"+onlineOrderModel.getOrder_id());
                y=y+line_spacing;
            }
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Item Name                                                         Qty");
            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");

            int add_flag=0;
            int remove_flag=0;
            StringBuilder add_option = null;
            StringBuilder remove_option = null;
            int counter=1;
            int rest=0;

            for (DigitalOrderItem item: onlineOrderModel.getTmpos_order_child()){

                String count_very=String.valueOf(counter);
                String nameWithDetail = count_very +"."+ item.getTitle();

                // For billing type 4, when an item has options, the bracketed parts and everything
                // after the first line break are removed from the title. The options are printed
                // on their own lines below the item instead.
                if (onlineOrderModel.getBilling_type() == 4 && !item.getOrder_child_options().isEmpty()){
                    nameWithDetail = nameWithDetail.replaceAll("\\s*\\(.*?\\)", "").trim();
                    nameWithDetail = nameWithDetail.split("\\n")[0].trim();
                }

                // add_flag and remove_flag start at 0 and are never set in this method, so none of
                // these branches run. If they are ever set, add_option and remove_option must be
                // non-null first, or length() throws.
                if (add_flag == 1 && add_option.length() != 0 && remove_flag == 1 && remove_option.length() != 0){
                    nameWithDetail = nameWithDetail + "(ADD-" + add_option + "(REMOVE-" + remove_option;
                }else if(add_flag == 1 && add_option.length() != 0){
                    nameWithDetail = nameWithDetail +"(ADD-" + add_option ;
                } else if (remove_flag == 1 && remove_option.length() != 0) {
                    nameWithDetail = nameWithDetail + "(REMOVE-" + remove_option;
                }

                // 35 characters is treated as the width of the name column. The quantity is drawn
                // separately at x=500, so the name must not run into it. The padding added here is
                // removed again by trim() before drawing.
                if (nameWithDetail.length() <=35){
                    nameWithDetail = nameWithDetail.trim ();
                    rest = 35 - nameWithDetail.length ();
                    for (int l = 0; l < rest; l++) {
                        nameWithDetail = nameWithDetail + " ";
                    }
                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,500,y,bounds,String.valueOf(item.getQuantity()).trim());

                    if (item.getOrder_child_options().size() > 0){
                        for (Order_child_option ordz:item.getOrder_child_options()){
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,ordz.getQty().intValue()+"x"+ordz.getTitle());
                        }
                    }

                    // The item note is skipped for billing type 4, when it is empty, and when it
                    // is the literal text "null".
                    if (onlineOrderModel.getBilling_type() != 4 && !item.getItem_note().isEmpty() && !item.getItem_note().equalsIgnoreCase("null")){
                        y=y+line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,"(Note:"+item.getItem_note()+")");
                    }
                }else{
                    // name longer than 35 characters: split it over multiple lines
                    String firstEntry=nameWithDetail.substring(0,35);
                    nameWithDetail = nameWithDetail.substring(35);

                    y=y+line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,firstEntry.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,500,y,bounds,String.valueOf(item.getQuantity()).trim());

                    try {
                        if (nameWithDetail.length() <= 35) {
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                        }else{
                            String secondEntry=nameWithDetail.substring(0,35);
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,secondEntry.trim());
                            String thirdEntry=nameWithDetail.substring(35);
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,thirdEntry.trim());
                        }

                        if (item.getOrder_child_options().size() > 0){
                            for (Order_child_option ordz:item.getOrder_child_options()){
                                y=y+line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,ordz.getQty().intValue()+"x"+ordz.getTitle());
                            }
                        }

                        if (onlineOrderModel.getBilling_type() != 4 && !item.getItem_note().isEmpty() && !item.getItem_note().equalsIgnoreCase("null")){
                            y=y+line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,"(Note:"+item.getItem_note()+")");
                        }
                    }catch (Exception e){
                        y=y+line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint,canvas,y,bounds,nameWithDetail.trim());
                    }
                }

                counter++;
            }

            y=y+line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");

            // order note, payment mode and customer details
            try {
                // A null instructions value throws, and the empty catch skips the whole note
                // block. Notes over 50 characters are split at 50 and 100. The dashed separator
                // after the note is drawn only in the long case.
                if(onlineOrderModel.getInstructions().trim().length()<=50){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Note: "+onlineOrderModel.getInstructions());

                }
                else{
                    String first=onlineOrderModel.getInstructions();
                    String first1=first;
                    String first2=first;
                    y=y+line_spacing;
                    String noteFirstLine= first.substring(0,50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Note: "+noteFirstLine);
                    // Notes of 51–100 characters get exactly one more line. Longer notes go to the
                    // block below, which ends with an unbounded third line.
                    if(first1.length()<=100){
                        y=y+line_spacing;
                        String noteSecondLine= first.substring(50,first.length());
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,noteSecondLine);
                    }
                    if(first2.length()>100){
                        y=y+line_spacing;
                        String noteMiddleLine= first2.substring(50,100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,noteMiddleLine);
                        y=y+line_spacing;
                        String thirdPart= first2.substring(100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,thirdPart);
                    }
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
                }

            }catch (Exception e){
            }
            y=y+line_spacing;
            try{
                // Only the first payment is shown. An empty or null payment list leaves the line
                // blank, but the row is still used.
                canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Payment Mode :"+onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
            }catch (Exception e){

            }
            try{
                // Phone and address are printed only when a customer name is present. The second
                // address line takes precedence over the first.
                if (onlineOrderModel.getCust_name() != null){
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Customer :"+onlineOrderModel.getCust_name());
                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"Phone    : "+onlineOrderModel.getPhone());
                    if (onlineOrderModel.getLine_2() != null){
                        y=y+line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Address  : "+onlineOrderModel.getLine_2());
                    }else if (onlineOrderModel.getLine_1() != null){
                        y=y+line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,y,bounds,"Address  : "+onlineOrderModel.getLine_1());
                    }

                    y=y+line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint,canvas,y,bounds,"------------------------------------------------------------------------------------------");
                }

            }catch (Exception e){

            }
            // Adds 50 px of blank margin below the last line before printing.
            y=y+50;

            // The height passed to the printer is clamped to the bitmap height. Anything drawn
            // below final_size was never on the canvas, and sending more rows than the bitmap
            // holds would read past its end.
            if(y>final_size) {
                int ad = y - final_size;
                y = y - ad;
            }

            // Print support 1 sends an ESC raster bitmap. Every other value uses printImage8.
            try {
                if(print_support==0){
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, y);
                }else if (print_support==1){
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, y, 1));
                }else{
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, y);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                FontStyleSelection.cutPaper(os);
            }
        }
        // Always returns 1, whether or not anything was printed.
        return 1;
    }


    @Override
    public int printDigitalBill(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String bill_type, int print_support) {

        // checked exceptions from the printer calls are passed on unchecked
        try {
            this.mposRepository = mposRepository;
            this.os = os;
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            currency = SharedPref.read("currency", null);

            CanvasFormatting canvasFormatting = new CanvasFormatting();
            String store_name = SharedPref.read("store_name", null);
            String address1 = SharedPref.read("user_line_1", null);
            String address2 = SharedPref.read("store_phone", null);
            String phone_no = SharedPref.read("stores_email", null);
            String email = SharedPref.read("stores_website", null);
            String website = SharedPref.read("field1", null);
            String gstin = SharedPref.read("field2", null);
            String field1 = SharedPref.read("field3", null);
            String field2 = SharedPref.read("field4", null);
            String store_note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("", null);
            String show_upi = SharedPref.read("", null);
            String currency_code = SharedPref.read("currency_code", null);
            int line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_value = SharedPref.read("round_off", "");



            String qrcode = "";

            Rect textBounds = new Rect();


            int total_paper_height = 0;

            int single_item_length = 50;

            int total_items_qty = onlineOrderModel.getTmpos_order_child().size();


            total_paper_height = total_items_qty * single_item_length;
            if ("1".equals(show_upi)) {
                total_paper_height = total_paper_height + 2000;
            } else {

                total_paper_height = total_paper_height + 1500;
            }


            Bitmap imageBitmap = Bitmap.createBitmap(565, total_paper_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // Draw a white background
            canvas.drawColor(Color.WHITE);
            int midWidth = canvas.getWidth() / 2;
            int yPosition = 30;


            if (!onlineOrderModel.getTmpos_order_child().isEmpty()) {


                try {
                    if ((SharedPref.read("show_store_name", 0) == 1) ? true : false) {

                        if (!store_name.isEmpty()) {
                            if (!store_name.equals("null")) {


                                if (store_name.trim().length() <= 28) {

                                    yPosition += line_spacing;

                                    canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, store_name.toUpperCase());

                                } else {
                                    String line1 = store_name;
                                    String line2 = store_name;
                                    yPosition = yPosition + line_spacing;

                                    try {
                                        store_name = line1.substring(0, 28);


                                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, store_name.toUpperCase());

                                        yPosition = yPosition + line_spacing;
                                        line2 = line2.substring(28);

                                        canvasFormatting.textBoldThirtyCenter(paint, canvas, midWidth, yPosition, line2.toUpperCase());


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {

                        yPosition += line_spacing;
                        String line = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line);

                    } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {

                        yPosition += line_spacing;
                        String line = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();

                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line);


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, onlineOrderModel.getDelivery_type());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {


                    if (!address1.isEmpty()) {


                        if (!address1.equals("null")) {


                            if (address1.length() < 45) {
                                yPosition = yPosition + line_spacing;


                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, address1);
                            } else {
                                yPosition = yPosition + line_spacing;
                                String line1 = address1.substring(0, 45);


                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line1);
                                yPosition = yPosition + line_spacing;
                                String line2 = address1.substring(46);

                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, line2);

                            }

                        }
                    }


                } catch (Exception e) {

                }

                if (address2 != null && !address2.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Contact No : " + address2);


                }


                if (phone_no != null && !phone_no.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Email : " + phone_no);


                }

                if (email != null && !email.equals("null")) {
                    yPosition = yPosition + line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Website :" + email);


                }


                if (website != null) {
                    try {
                        if (!website.equals("null") && !website.isEmpty()) {

                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, website);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                if (gstin != null) {
                    try {

                        if (!gstin.equals("null") && !gstin.isEmpty()) {

                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, gstin);

                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

                //Field1

                if (field1 != null) {
                    try {
                        if (!field1.equals("null") && !field1.isEmpty()) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, field1);

                        }
                    } catch (Exception e) {
                    }


                }


                //Field2

                if (field2 != null) {
                    try {


                        if (!field2.equals("null") && !field2.isEmpty()) {

                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, field2);


                        }
                    } catch (Exception e) {
                    }


                }


                //Store Note


                if (store_note != null) {
                    try {
                        if (!store_note.equals("null") && !store_note.isEmpty()) {


                            yPosition = yPosition + line_spacing;

                            canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, store_note);


                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }


                yPosition = yPosition + line_spacing;


                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, onlineOrderModel.getOrderDateTime());


                if (onlineOrderModel.getBilling_type() == 107) {
                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, midWidth, yPosition, "Bill No : " + onlineOrderModel.getOrder_id() + "" + onlineOrderModel.getExtra_details().getExternal_order_id());


                } else {
                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, midWidth, yPosition, "Bill No : " + onlineOrderModel.getOrder_id());


                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                try {
                    if (onlineOrderModel.getBilling_type() == 8) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "Digital Order                        ");


                    } else {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, bill_type + " Order                        ");


                    }



                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");


                } catch (Exception e) {
                    e.printStackTrace();
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "Item                                             Qty      Rate      Total");

                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");

                double itemTotal = 0;
                double total_tax_value = 0;
                float tax_per = 0;
                int srno_counter = 1;
                int tax_method = 1;
                int is_dividable = 0;


                for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {


                    String srno = String.valueOf(srno_counter);


                    double qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                    double total_tax = itemVModel.getQuantity() * itemVModel.getTax_value();

                    itemTotal = itemTotal + qtytotal;
                    total_tax_value = total_tax_value + total_tax;

                    // tax status
                    tax_method = itemVModel.getTax_method();
                    is_dividable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();


                    StringBuilder final_charge = new StringBuilder();
                    if (itemVModel.getOrder_child_charges() != null) {
                        List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();
                        for (Order_child_charges child_charges : order_child_charges) {


                            if (child_charges.getPer_fixed() == 1) {
                                final_charge.append(child_charges.getCharge_title() + "(" + child_charges.getCharge_amount() + "%)-" + child_charges.getCalculated_charge());


                            } else {
                                final_charge.append(child_charges.getCharge_title() + "(" + child_charges.getCharge_amount() + ")-" + child_charges.getCalculated_charge());


                            }

                        }


                        System.out.println("order child charges" + order_child_charges);


                    }


                    String item_name = srno + "." + itemVModel.getTitle();


                    if (onlineOrderModel.getBilling_type() == 4 && !itemVModel.getOrder_child_options().isEmpty()) {

                        item_name.replaceAll("", "").trim();
                        item_name = item_name.split("")[0].trim();
                    }

                    if (item_name.length() <= 30) {
                        item_name = item_name.trim();
                        int len = item_name.length();
                        int minus = 30 - len;
                        for (int item = 0; item < minus; item++) {
                            item_name = item_name + " ";

                        }
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, item_name.trim());


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosition, textBounds, String.valueOf(itemVModel.getQuantity()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice() * itemVModel.getQuantity()));


                        if (!final_charge.toString().equalsIgnoreCase("")) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPosition, textBounds, final_charge.toString().trim());

                        }


                        if (itemVModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option itemChildModel : itemVModel.getOrder_child_options()) {
                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, itemChildModel.getQty().intValue() + "" + itemChildModel.getTitle());

                            }


                        }

                        if (itemVModel.getDiscount() > 0) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "[Discount-" + itemVModel.getDiscount() + "]");


                        }
                        if (onlineOrderModel.getBilling_type() != 4) {
                            if (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null")) {

                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "(Note:" + itemVModel.getItem_note() + ")");


                            }
                        }


                    } else {
                        String line_1 = item_name;
                        String line_2 = item_name;


                        line_1 = line_1.substring(0, 30);
                        String line_1_hyphen = line_1 + "-";

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, line_1.trim());


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPosition, textBounds, String.valueOf(itemVModel.getQuantity()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice()));


                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPosition, textBounds, String.format(round_off_value, itemVModel.getPrice() * itemVModel.getQuantity()));

                        line_2 = line_2.substring(30);

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, line_2.trim());


                        if (!final_charge.toString().equalsIgnoreCase("")) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalEighteenLeft(paint, canvas, yPosition, textBounds, final_charge.toString().trim());

                        }


                        if (itemVModel.getOrder_child_options().size() > 0) {

                            for (Order_child_option itemChildModel : itemVModel.getOrder_child_options()) {
                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, itemChildModel.getQty().intValue() + "" + itemChildModel.getTitle());

                            }


                        }

                        if (itemVModel.getDiscount() > 0) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "[Discount-" + itemVModel.getDiscount() + "]");

                        }
                        if (onlineOrderModel.getBilling_type() != 4) {
                            if (!itemVModel.getItem_note().isEmpty() && !itemVModel.getItem_note().equalsIgnoreCase("null")) {

                                yPosition = yPosition + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPosition, textBounds, "(Note:" + itemVModel.getItem_note() + ")");


                            }
                        }


                    }


                    srno_counter++;
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Total Amount:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_subtotal()));


                if (onlineOrderModel.getOrder_level_discount() != 0) {

                    yPosition = yPosition + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Discount:" + currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));


                }



                if (is_dividable == 1) {

                    yPosition = yPosition + line_spacing;

                    float half_tax = tax_per / 2;
                    try {

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + String.format(round_off_value, half_tax) + "%):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes() / 2));


                        yPosition = yPosition + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + String.format(round_off_value, tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes() / 2));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (tax_method == 1) {


                    if (onlineOrderModel.getOrder_level_total_taxes() != 0) {

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Total Tax(inc):" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));


                    }
                } else {

                    if (onlineOrderModel.getOrder_level_total_taxes() != 0) {

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_level_total_taxes()));


                    }
                }


                if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                    for (Tmpos_order_charges_digi charge_pojo : onlineOrderModel.getTmpos_order_charges()) {

                        String final_line = charge_pojo.getTitle() + "(" + charge_pojo.getCharge_amount() + "):" + charge_pojo.getValue();
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, final_line.trim());


                    }
                }


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, canvas, textBounds, yPosition, "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getOrder_total()));


                yPosition = yPosition + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");



                try {
                    if (!onlineOrderModel.getCust_name().equals("")) {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Customer :" + onlineOrderModel.getCust_name());


                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Phone    : " + onlineOrderModel.getPhone());


                        if (onlineOrderModel.getLine_2() != null) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Address  : " + onlineOrderModel.getLine_2());


                        } else if (onlineOrderModel.getLine_1() != null) {
                            yPosition = yPosition + line_spacing;
                            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPosition, textBounds, "Address  : " + onlineOrderModel.getLine_1());


                        }

                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }


                if (footer_note != null) {

                    try {
                        yPosition = yPosition + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, footer_note);
                        yPosition = yPosition + line_spacing;

                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                yPosition = yPosition + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Powered By TMBill (V.10.6.96)");

                yPosition = yPosition + line_spacing;

                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPosition, textBounds, "------------------------------------------------------------------------------------------");


                try {
                    this.os.write("".getBytes());
                    this.os.write("\n\n".getBytes());
                    this.os.write(new byte[]{});
                    this.os.write(new byte[]{});
                    this.os.flush();

                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pass = "Hello World";
                try {
                    try {
                        if ("1".equals(show_upi)) {
                            if (onlineOrderModel.getBilling_type() == 8) {
                                yPosition = yPosition + 20;

                                canvasFormatting.textNormalTwentyCenter(paint, canvas, midWidth, yPosition, "Scan & pay through any UPI App");

                                QRCode qrCode1 = new QRCode();
                                qrcode = qrCode1.getUPIString(upi_id, store_name, "123", "You are paying to " + store_name.toLowerCase(), String.valueOf(onlineOrderModel.getOrder_total()), currency_code);
                                QRCodeModel qrCodeModel = qrCode1.genrateQRCode(qrcode);

                                yPosition = yPosition + 10;
                                canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, yPosition, null);

                                yPosition = yPosition + 380;
                                if (yPosition > total_paper_height) {


                                    int diff = yPosition - total_paper_height;
                                    yPosition = yPosition - diff;
                                }


                                if (print_support == 0) {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (print_support == 1) {
                                        try {
                                            byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                            fontStyleSelection.sendData(os, buf);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            pass = "Hello World";
                                            fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                fontStyleSelection.cutPaper(os);
                            } else {
                                yPosition = yPosition + 380;
                                if (yPosition > total_paper_height) {
                                    int diff = yPosition - total_paper_height;
                                    yPosition = yPosition - diff;
                                }


                                if (print_support == 0) {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (print_support == 1) {
                                        try {
                                            byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                            fontStyleSelection.sendData(os, buf);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            pass = "Hello World";
                                            fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                fontStyleSelection.cutPaper(os);
                            }
                        } else {
                            //without upi
                            yPosition = yPosition + 50;
                            if (yPosition > total_paper_height) {
                                int diff = yPosition - total_paper_height;
                                yPosition = yPosition - diff;
                            }


                            if (print_support == 0) {
                                try {
                                    pass = "Hello World";
                                    fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (print_support == 1) {
                                    try {
                                        byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                        fontStyleSelection.sendData(os, buf);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        pass = "Hello World";
                                        fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            fontStyleSelection.feedCutBluetoothNew(os);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        yPosition = yPosition + 50;
                        if (yPosition > total_paper_height) {
                            int diff = yPosition - total_paper_height;
                            yPosition = yPosition - diff;
                        }


                        if (print_support == 0) {
                            try {
                                fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            if (print_support == 1) {
                                try {
                                    byte[] buf = ESCUtil.printBitmap(imageBitmap, yPosition, 1);
                                    fontStyleSelection.sendData(os, buf);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                try {
                                    fontStyleSelection.printImage8(pass, os, imageBitmap, yPosition);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        fontStyleSelection.cutPaper(os);
                    }


                    return 1;
                } finally {
                    fontStyleSelection.cutPaper(os);
                }
            }


            return 1;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    @Override
    public int printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder orderModel, OutputStream mOutputStream, int printerMode) {


        this.mposRepository = mposRepository;
        this.os = mOutputStream;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        // currency is read again on each call and is prefixed to both totals, for example "Total
        // Value:" followed by the currency and the amount.
        currency = SharedPref.read("currency", null);

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String storeName = SharedPref.read("store_name", null);
        String storeAddress = SharedPref.read("user_line_1", null);

        String store_phone = SharedPref.read
                ("store_phone", null);

        String store_email = SharedPref.read
                ("stores_email", null);

        String store_website = SharedPref.read
                ("stores_website", null);

        String field1 = SharedPref.read
                ("field1", null);

        String field2 = SharedPref.read
                ("field2", null);

        String field3 = SharedPref.read
                ("field3", null);

        String field4 = SharedPref.read
                ("field4", null);

        String store_note = SharedPref.read
                ("stores_note", null);

        String footer_note = SharedPref.read
                ("stores_footer_note", null);


        String upi_id = SharedPref.read
                ("upi_id", null);

        String show_upi = SharedPref.read
                ("show_upi", "");

        String currency_code = SharedPref.read
                ("currency_code", null);

        // line_spacing is the vertical step in pixels between rows. It defaults to 30 and is added
        // to space before each row is drawn.
        int line_spacing = SharedPref.read
                ("line_spacing", 30);

        // The round_off preference is used directly as a String.format pattern for every amount.
        // The default "%.1f" prints 12.345 as 12.3.
        String round_off_value = SharedPref.read("round_off", "%.1f");


        Rect bounds = new Rect();

        int product_size = orderModel.getJsonData().getOrder().getItems().size();

        int final_size = 0;
        // The bitmap height is estimated before drawing: 50 px per item plus a fixed 2000 px when
        // the UPI QR code is shown, or 1500 px otherwise. For example, 4 items with UPI give 200 +
        // 2000 = 2200 px. Rows drawn below this height are lost.
        int extra_space = product_size * 50;

        if (show_upi.equals("1")) {
            final_size = extra_space + 2000;
        } else {
            final_size = extra_space + 1500;
        }

        // The receipt is 565 px wide. Every x position below, such as 200, 330, 400 and 480,
        // assumes this width.
        Bitmap myBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        myCanvas.drawColor(Color.WHITE);

        // With integer division, 565 / 2 gives 282. All centred text is aligned on this x.
        int centerPoint = (myCanvas.getWidth() / 2);
        // The first line sits 30 px plus one line_spacing below the top edge.
        int space = 30;

        // An order with no items prints nothing and still reports 1. The bitmap has already been
        // allocated at this point.
        if (orderModel.getJsonData().getOrder().getItems().size() == 0) {
            return 1;
        }

        MyUtility myUtility = new MyUtility();

        try {
            // Preferences may hold the literal text "null", and this is treated the same as a
            // missing value. The same check repeats for the other store fields.
            if (storeName != null && !storeName.isEmpty() && !storeName.equals("null")) {
                // Names up to 28 characters fit on one bold line. Longer names print their first
                // 28 characters, then the rest on a second line.
                if (storeName.trim().length() <= 28) {
                    space += line_spacing;
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, storeName.toUpperCase());
                } else {
                    String str = storeName;
                    space += line_spacing;
                    storeName = storeName.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, storeName.toUpperCase());

                    space += line_spacing;

                    str = str.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, myCanvas, centerPoint, space, str.toUpperCase());
                }
            }
        } catch (Exception ex) {
        }

        space += line_spacing;

        try {
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, orderModel.getJsonData().getOrder().getDetails().getOrderType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (storeAddress != null && !storeAddress.equals("null")) {

                // Addresses shorter than 45 characters use one line. Otherwise the first 45
                // characters print, followed by the text from index 46 on. Any exception here only
                // skips the address.
                if (storeAddress.length() < 45) {
                    space += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, storeAddress);
                } else {
                    space += line_spacing;

                    String addressLine = storeAddress.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, addressLine);

                    space += line_spacing;

                    addressLine = storeAddress.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, addressLine);
                }
            }
        } catch (Exception e) {

        }

        if (store_phone != null && !store_phone.equals("null")) {
            space += line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Contact No : " + store_phone);
        }

        if (store_email != null && !store_email.equals("null")) {
            space += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Email : " + store_email);
        }

        if (store_website != null && !store_website.equals("null")) {
            space += line_spacing;

            canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Website :" + store_website);
        }

        if (field1 != null) {
            try {
                if (!field1.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field1);
                }
            } catch (Exception ex) {
            }
        }

        if (field2 != null) {
            try {
                if (!field2.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field2);
                }
            } catch (Exception ex) {
            }
        }

        if (field3 != null) {
            try {
                if (!field3.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field3);
                }
            } catch (Exception ex) {
            }
        }

        if (field4 != null) {
            try {
                if (!field4.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, field4);
                }
            } catch (Exception ex) {

            }
        }

        if (store_note != null) {
            try {
                if (!store_note.equals("null")) {
                    space += line_spacing;

                    canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, store_note);
                }
            } catch (Exception ex) {

            }
        }

        space += line_spacing;

        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
        space += line_spacing;

        canvasFormatting.textBoldTwentyCenter(paint, myCanvas, centerPoint, space, "Bill No : " + orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
        space += line_spacing;


        // The spacing in this header matches the column x positions used for each row: Qty at 330,
        // Rate at 400 and Total at 480.
        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "Item                                             Qty      Rate      Total");
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        int sr_no = 1;

        List<Item> order_items = orderModel.getJsonData().getOrder().getItems();

        for (Item item : order_items
        ) {

            // Each title is prefixed with its 1-based position, so the third item starts with
            // "3.".
            String item_name = String.valueOf(sr_no);
            item_name += ".";
            item_name += item.getTitle();

            // The 30 character limit counts the number prefix as well as the title.
            if (item_name.length() <= 30) {
                item_name = item_name.trim();

                int count = 30 - item_name.length();

                for (int i = 0; i < count; i++) {
                    item_name += " ";
                }

                space += line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_name.trim());
                // Quantity, rate and total share the y of the title row, so they stay on the same
                // printed line.
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 330, space, bounds, String.valueOf(item.getQuantity()));

                List<OptionsToAdd> optionsToAdds = item.getOptionsToAdd();


                if (optionsToAdds.size() > 0) {

                    for (OptionsToAdd option : optionsToAdds) {
                        // The rate shown with an option is the item price plus that option's
                        // price. For example, 100 + 20 gives 120, and a quantity of 2 makes the
                        // total 240. Every option draws at the same x and y.
                        double newRate=item.getPrice() + option.getPrice();

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, newRate));

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getQuantity() * newRate));


                    }

                } else {
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, item.getPrice()));

                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                }


                if (optionsToAdds.size() > 0) {
                    // Option titles are drawn on the row after the item, all at the same y, and
                    // only one line_spacing is added for them.
                    space += line_spacing;

                    for (OptionsToAdd optionsToAdd : optionsToAdds) {

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, space, bounds, optionsToAdd.getTitle());

                    }

                }


            } else {
                // Titles over 30 characters show their first 28 characters next to the figures.
                // The remainder goes on the following row.
                String item_title = item_name;
                item_name = item_name.substring(0, 28);

                space += line_spacing;
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_name.trim());
                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 330, space, bounds, String.valueOf(item.getQuantity()));

                List<OptionsToAdd> optionsToAdds = item.getOptionsToAdd();

                if (optionsToAdds.size() > 0) {

                    for (OptionsToAdd option : optionsToAdds) {

                        double newRate=item.getPrice() + option.getPrice();

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, newRate));

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getQuantity() * newRate));

                    }

                } else {
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 400, space, bounds, String.format(round_off_value, item.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, 480, space, bounds, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                }


                // The remainder starts at index 28, so no characters are repeated between the two
                // rows.
                item_title = item_title.substring(28);

                space += line_spacing;

                canvasFormatting.textNormalTwentyThreeLeft(paint, myCanvas, space, bounds, item_title.trim());


                if (optionsToAdds.size() > 0) {
                    space += line_spacing;
                    for (OptionsToAdd option : optionsToAdds) {

                        canvasFormatting.textNormalTwentyLeft(paint, myCanvas, space, bounds, option.getTitle());
                    }

                }

            }
            sr_no++;
        }


        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
        space += line_spacing;

        // The subtotal and total come from the order details. They are not summed from the rows
        // printed above.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, myCanvas, bounds, space, "Total Value:" + currency + " " + String.format(round_off_value, orderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
        space += line_spacing;

        canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, myCanvas, bounds, space, "Grand Total:" + currency + " " + String.format(round_off_value, orderModel.getJsonData().getOrder().getDetails().getOrderTotal()));
        space += line_spacing;

        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        try {
            // The customer block prints only for a non-empty name. A missing customer or name
            // throws and skips the whole block without stopping the receipt.
            if (!orderModel.getJsonData().getCustomer().getName().equals("")) {
                space += line_spacing;

                canvasFormatting.textBoldTwentyLeft(paint, myCanvas, space, bounds, "Customer :" + orderModel.getJsonData().getCustomer().getName());
                space += line_spacing;

                // The Phone row prints getMerchantRefId, the same value as the Bill No line.
                canvasFormatting.textBoldTwentyLeft(paint, myCanvas, space, bounds, "Phone    : " + orderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                space += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Name", e.getMessage());
        }

        try {
            // equalsIgnoreCase here means "NULL" or "Null" also counts as absent.
            if (footer_note != null && !footer_note.equalsIgnoreCase("null")) {
                space += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, footer_note);

                space += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        space += line_spacing;

        canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Powered By TMBill (V.10.6.96)");

        space += line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, myCanvas, space, bounds, "------------------------------------------------------------------------------------------");

        try {
            if (show_upi.equals("1")) {
                // There is a 20 px gap before the QR caption and 10 px more before the image. The
                // QR image is drawn at x 200 and is given 300 px of height.
                space += 20;

                canvasFormatting.textNormalTwentyCenter(paint, myCanvas, centerPoint, space, "Scan & pay through any UPI App");

                String upi_text = "You are paying to ";
                upi_text += storeName.toLowerCase();

                QRCode qrCode = new QRCode();
                // The payable amount in the QR code is the order total as a string, and
                // currency_code is passed along with it.
                String upi_string = qrCode.getUPIString(upi_id, storeName, "123", upi_text, String.valueOf(orderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);

                space += 10;

                Bitmap bmp = qrCodeModel.getQrcodebitmap();
                myCanvas.drawBitmap(bmp, 200, space, null);

                space = space + 300;

                try {
                    // printerMode 1 sends an ESC/POS raster built by ESCUtil. Mode 0 and every
                    // other value use printImage8. In both cases space is passed as the height, so
                    // only the drawn part of the bitmap is sent.
                    if (printerMode == 0) {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    } else if (printerMode == 1) {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap, space, 1));
                    } else {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // The paper is fed and cut here after the print. The finally block feeds and cuts
                // again.
                fontStyleSelection.feedCutBluetoothNew(os);

            } else {
                // Without UPI, 50 px of bottom margin is added below the last row before the image
                // is sent.
                space += 50;

                try {
                    if (printerMode == 0) {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    } else if (printerMode == 1) {
                        fontStyleSelection.sendData(os, ESCUtil.printBitmap(myBitmap, space, 1));
                    } else {
                        fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }
        } catch (Exception e) {
            e.printStackTrace();

            space += 50;

            try {
                if (printerMode == 0) {
                    fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                } else if (printerMode == 1) {
                    fontStyleSelection.sendData(os, com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil.printBitmap(myBitmap, space, 1));
                } else {
                    fontStyleSelection.printImage8("Hello World", os, myBitmap, space);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);

        } finally {
            // The paper is fed and cut once more on every path, also when printing failed.
            fontStyleSelection.feedCutBluetoothNew(os);
        }


        // The method returns 1 on every path, whether or not printing succeeded.
        return 1;
    }

    // Rethrows t unchanged, checked or not; the return type only lets callers write "throw".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
