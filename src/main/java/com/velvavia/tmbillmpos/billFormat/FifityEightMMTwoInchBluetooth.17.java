package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.RemoteException;
import com.imin.printer.INeoPrinterCallback;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.BytesUtils;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders a digital order as one 400-pixel-wide bitmap and sends it to the printer path picked by
 * print_support; every exit path returns 1, so the caller cannot tell a finished print from an
 * aborted one.
 */
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    String currency = "";
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;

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
        String show_upi = SharedPref.read("show_upi", null);//strore upi to print ..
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
            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos1, bounds, "Payment Mode :" + ((DigitalOrderPayment) billingDetailModel.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");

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
            // The QR code is only added for billing type 8 with show_upi set to "1". show_upi must
            // be non-null here and in the height check, or the method fails before drawing.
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
