/*
 * Prints one sales receipt to a printer output stream, in two forms. writePrintReciept builds
 * fixed-width text blocks from the order, its items and store settings read from SharedPref, and
 * writes each block to the stream through FontStyleSelection as soon as it is built.
 * writeAllPrintReciept instead draws a reprint onto a 400-pixel-wide white bitmap with
 * CanvasFormatting, moving a running y coordinate down by the configured line spacing before each
 * line. It then sends the image in one call and asks for a feed and cut. The currency field is
 * reloaded by each method before it is used.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FifityEightmmTwoinchRecieptBluetooth implements PrinterRecieptSelection{
    Context context;

    /**
     * Pattern ".##" keeps at most two fraction digits, drops trailing zeros and forces no integer
     * digit, so 18.0 prints as "18", 2.5 as "2.5" and 0.5 as ".5".
     */
    DecimalFormat df2 = new DecimalFormat(".##");
    /**
     * Reloaded from the "currency" preference at the start of each print method; a missing
     * preference leaves null, which string concatenation prints as the text "null".
     */
    String currency = "";
    /**
     * Prints the text receipt from top to bottom: bold store name, then address, bill number and
     * date, dashed rules around a column header, one row per item, the totals block and a small
     * footer. Each block goes to os through its own FontStyleSelection call, so the order of calls
     * below is the order on paper.
     */
    public void writePrintReciept(final String mDeviceAddress123, final List<tmpos_order_child> tmpos_order_children, final tmpos_order tmpos_order1, final String taxstring, String additionalChargeString, OutputStream os)
    {
        String BILL = "";
        String BILL1 = "";
        String BILL2 = "";
        String ITEMS = "";
        String SEPERATOR = "";

        String customer_name = SharedPref.read("customer_name",null);
        FontStyleSelection ffnormal = new FontStyleSelection();
        FontStyleSelection ffbold = new FontStyleSelection();
        currency = SharedPref.read("currency",null);
        StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
        StringAlignUtils util1 = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils util2 = new StringAlignUtils(35 , StringAlignUtils.Alignment.LEFT);
        StringAlignUtils util3 = new StringAlignUtils(30, StringAlignUtils.Alignment.RIGHT);
        StringAlignUtils util4 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

        String name = SharedPref.read("store_name",null);
        // Both address lines are joined with no separator; a line missing from preferences adds
        // the text "null".
        String address = SharedPref.read("user_line_1",null)+SharedPref.read("user_line_2",null);
        String store_id = SharedPref.read("store_id",null);
        String user_id = SharedPref.read("username",null);
        String show_upi = SharedPref.read("show_upi",null);
        String round_off_value = SharedPref.read("round_off","%.1f");

        MyUtility myUtility = new MyUtility();

        BILL1 = BILL1 + util.format(name);
        // Sent first so the store name heads the receipt in bold; BILL1 is then cleared because it
        // is reused later for the closing rule and the footer.
        ffbold.printBold(BILL1,1,os);
        BILL1 = "";

        BILL = BILL + util.format(address);
        BILL += util.format("Bill no - "+tmpos_order1.getOrder_id());
        // Date and time are printed as stored on the order, joined by a comma, through the
        // width-35 formatter.
        BILL += util2.format(tmpos_order1.getCreated_date() +", "+ tmpos_order1.getCreated_time());
        ffnormal.printNormal(BILL, 1,os);

        SEPERATOR += "--------------------------------\n";
        ffnormal.printNormal(SEPERATOR, 1,os);
        // SEPERATOR is cleared after every print so the next += starts from empty; without the
        // reset each rule would repeat the ones printed before it.
        SEPERATOR = "";

        // Widths in this format are minimums, not limits: "  Rate" is six characters, so it
        // overflows its width of 3 and pushes the Total label to the right.
        String formattedRow = "%-10s %-2s %3s %-8s%n";
        ITEMS += String.format(formattedRow, "Item", " Qty", "  Rate", " Total");
        ffbold.printBold(ITEMS,1,os);

        SEPERATOR += "--------------------------------\n";
        ffnormal.printNormal(SEPERATOR, 1,os);
        SEPERATOR = "";
        double item_total = 0;
        double order_total_tax = 0;
        ArrayList<tmpos_order_child> childlist = new ArrayList<>();

        int j = 1;
        String item_name_serial = "";
        for(tmpos_order_child tmpos_order_child1:tmpos_order_children)
        {
            int taxname1 = tmpos_order_child1.getTax_method();
            // Each row label is the 1-based position, a dot and the title, for example "3.Tea".
            item_name_serial = j+"."+tmpos_order_child1.getTitle();

            // Labels over 11 characters are cut at 11 for the row and the rest goes on a second
            // line indented by two spaces. For "1.Chicken Biryani" (17 characters) the row shows
            // "1.Chicken B" and the next line "  iryani". The 11-character piece overflows %-10s
            // by one, which is why short labels use %-11s below.
            if(item_name_serial.length() > 11)
            {
                String item_name_separ = item_name_serial;
                String item_name = "";
                item_name = item_name_separ.substring(0,11);

                String formattedRow1 = "%-10s %-3s %3s %-8s%n";
                // Quantity gets one leading space and price two; the last column is price times
                // quantity worked out here, not a stored line total.
                BILL2 += String.format(formattedRow1, item_name, String.valueOf(" "+tmpos_order_child1.getQuantity()), String.valueOf("  "+tmpos_order_child1.getPrice()), String.valueOf("  "+tmpos_order_child1.getPrice() * tmpos_order_child1.getQuantity()));

                String item_name_seccond_line = "";
                item_name_seccond_line = item_name_separ.substring(11,item_name_separ.length());

                BILL2 += util1.format("  "+item_name_seccond_line);

            }
            else
            {
                // Padding short labels to 11 keeps their numbers in the same columns as the
                // wrapped rows above, whose first piece is also 11 characters.
                String formattedRow3 = "%-11s %-3s %3s %-8s%n";
                BILL2 += String.format(formattedRow3, item_name_serial, String.valueOf(" "+tmpos_order_child1.getQuantity()), String.valueOf("  "+ tmpos_order_child1.getPrice()), String.valueOf("  "+tmpos_order_child1.getPrice() * tmpos_order_child1.getQuantity()));
            }
            j++;
        }
        // All item rows are collected in BILL2 during the loop and sent in a single call
        // afterwards.
        ffnormal.printNormal(BILL2, 1,os);

        SEPERATOR += "--------------------------------";
        SEPERATOR += "\n";
        ffnormal.printNormal(SEPERATOR, 1,os);
        SEPERATOR = "";

        double discounted_value = 0.00;
        double grand_total = 0;

        // getDiscount must hold a number when present. A non-numeric value throws here, before the
        // totals are printed.
        if (tmpos_order1.getDiscount() != null)
            discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
        String PAYMENT = "";

        // The subtotal is taken from the order as stored and printed bold on its own line.
        PAYMENT = PAYMENT + util2.format("Total Value:"+currency+String.valueOf(tmpos_order1.getOrder_subtotal()));
        ffbold.printBold(PAYMENT, 1,os);
        PAYMENT = "";

        // The charge text is printed exactly as passed, in one bold block; the bitmap method below
        // splits the same string on commas instead.
        ffbold.printBold(additionalChargeString, 1,os);

        float total_tax = tmpos_order1.getOrder_level_total_taxes();

        // With a discount, the Discount line comes before the tax line; both branches end with the
        // grand total.
        if(discounted_value != 0) {
            // Rounds to two decimals by scaling: 12.3456 becomes 1234.56, Math.round gives 1235,
            // and dividing by 100.0 gives 12.35.
            double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
            grand_total = order_total_tax + item_total - roundOff_discounted_value;

            PAYMENT = PAYMENT + "            Discount: "+currency+" "+String.valueOf(roundOff_discounted_value)+"\n";

            // The tax line appears only for a nonzero order tax; taxstring is shown in parentheses
            // as passed, and the amount goes through df2.
            if(total_tax != 0)
                PAYMENT = PAYMENT + "    Total Tax  ("+taxstring+"): "+currency+" "+df2.format(total_tax)+"\n";

            // The printed grand total is the order's stored total, not the local grand_total.
            PAYMENT = PAYMENT + "         Grand Total: "+currency+" "+String.valueOf(tmpos_order1.getOrder_total()+"\n");
        }
        else {

            grand_total = order_total_tax + item_total;
            if(total_tax != 0)
                PAYMENT = PAYMENT + "    Total Tax  ("+taxstring+"): "+currency+" "+df2.format(total_tax)+"\n";

            PAYMENT = PAYMENT + "         Grand Total: "+currency+" "+String.valueOf(tmpos_order1.getOrder_total())+"\n";

        }
        // The discount, tax and grand total lines collected above are sent as one bold block.
        ffnormal.printBold(PAYMENT, 1,os);
        PAYMENT = "";

        BILL1 = BILL1 + "--------------------------------\n";
        ffnormal.printNormal(BILL1,1,os);
        BILL1= "";

        // The footer uses the width-40 centered formatter and the small print call.
        BILL1 = BILL1 + util4.format("Powered By ExamplePOS (V.10.6.96)");
        ffnormal.printSmall(BILL1,1,os);

        SEPERATOR += "--------------------------------\n";
        SEPERATOR += "\n";
        SEPERATOR += "\n";
        // The two empty lines after the last rule advance the paper past the printed text.
        ffnormal.printNormal(SEPERATOR, 1,os);
        PAYMENT.replaceAll("\\P{Print}" ,"");

        tmpos_order final_tmpos_order1 =  new tmpos_order();
        final_tmpos_order1.setStore_id(store_id);
        final_tmpos_order1.setUser_id(user_id);
        final_tmpos_order1.setOrder_state("fulfilled");
        final_tmpos_order1.setInstructions("none");
        final_tmpos_order1.setQuantity(childlist.size());
        final_tmpos_order1.setOrder_id(tmpos_order1.getOrder_id());
        final_tmpos_order1.setCreated_date(myUtility.createDateFormate());
        final_tmpos_order1.setCreated_time(myUtility.createDateFormate());
        final_tmpos_order1.setOrder_subtotal(Float.parseFloat(String.valueOf(item_total)));
        final_tmpos_order1.setOrder_total(Float.parseFloat(String.valueOf(grand_total)));
        final_tmpos_order1.setOrder_level_total_taxes(Float.parseFloat(String.valueOf(order_total_tax)));
        final_tmpos_order1.setDiscount(String.valueOf(discounted_value));

        tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
        tmpos_order_payment.setOrder_id(tmpos_order1.getOrder_id());
        tmpos_order_payment.setPayment_option("Cash");
        tmpos_order_payment.setAmount(Float.parseFloat(String.valueOf(grand_total)));


    }

    /**
     * Draws the reprint onto a bitmap, then sends it. Sections run in a fixed order: heading,
     * optional logo, optional cancelled status, store details, date and bill numbers, table and
     * user, item rows, totals, customer, footer and optional QR code. Many sections sit in their
     * own try blocks, so a failure there is printed and that section is left out while later ones
     * still draw. print_support picks how the image is encoded for the stream.
     */
    @Override
    public void writeAllPrintReciept(String mDeviceAddress123, List<tmpos_order_child> tmpos_order_children, tmpos_order tmpos_order1, String taxstring, String additionalChargeString, OutputStream os,int print_support) {
        // Anything not caught by an inner block ends the method here with a printed stack trace;
        // if it happens before the send step, nothing reaches the printer.
        try {
            CanvasFormatting canvasFormatting = new CanvasFormatting();
            Rect bounds = new Rect();
            String heading = "Reprinted Bill";
            String order_status = "Bill Status::";

            int size = tmpos_order_children.size();

            // Every drawn line first adds line_spacing to y, so this preference sets the gap
            // between all lines; it defaults to 30 pixels.
            int line_spacing = SharedPref.read("line_spacing", 30);
            int size1 = size * Math.max(50, 3 * line_spacing);
            String show_upi = SharedPref.read("show_upi", null);
            String upi_id = SharedPref.read("upi_id", null);
            String currency_code = SharedPref.read("currency_code", null);
            currency = SharedPref.read("currency", null);
            String name = SharedPref.read("store_name", null);
            String address = SharedPref.read("user_line_1", null);
            String phone_number = SharedPref.read("store_phone", null);
            String email = SharedPref.read("stores_email", null);
            String website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String fssai_field = SharedPref.read("field5", null);
            String store_note = SharedPref.read("stores_note", null);
            String footer_note = SharedPref.read("stores_footer_note", "");
            String logo_image = SharedPref.read("logo_image", null);
            String user_id = SharedPref.read("username", null);
            String round_off_value = SharedPref.read("round_off", "%.1f");

            // Used only as the fixed text of the status line, which is drawn only for cancelled
            // orders.
            String order_status_value = "cancelled";
            // Used only by the fallback line drawn when the table block fails.
            String PaymentMode = "Cash";

            // item amounts use one or two decimals, totals keep the configured format as it is
            String final_round_off_value = SharedPref.read("round_off", "%.1f");
            // A format containing a 2 or a 3 gives item amounts "%.2f", anything else "%.1f"; for
            // example "%.3f" becomes "%.2f" and "%.0f" becomes "%.1f".
            if (round_off_value.contains("3") || round_off_value.contains("2")) {
                round_off_value = "%.2f";
            } else {
                round_off_value = "%.1f";
            }

            int final_size = 0;
            Bitmap bmp;

            // A null show_upi is treated as not showing the payment QR block.
            if ("1".equals(show_upi))
                final_size = size1 + 2500;
            else
                final_size = size1 + 2000;

            // The bitmap is 400 pixels wide and its height is fixed before any drawing: per item 50
            // pixels or three line spacings (wrapped name and discount), whichever is larger, plus
            // 2000, or 2500 when the payment QR block is shown. For 4 items without QR at the
            // default spacing that is 4 * 90 + 2000 = 2360 pixels. Anything drawn below this
            // height is lost.
            bmp = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
            // pass bitmap in canvas constructor
            Canvas canvas = new Canvas(bmp);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // A new ARGB_8888 bitmap starts fully transparent, so it is filled white first to give
            // the black text a white background.
            canvas.drawColor(Color.WHITE);

            int x = 0, y = 0;
            // x is 200, the horizontal centre used by every centered text call; the left-aligned
            // calls take their own x or none.
            x = (canvas.getWidth() / 2);
            // Starts at 30, and the heading adds one line_spacing before drawing, so by default
            // the heading sits at y 60.
            y = 30;

            FontStyleSelection ffnormal = new FontStyleSelection();

            y += line_spacing;
            // The heading is drawn before the logo, so the logo always appears below it.
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, heading);


            try {
                // The logo is drawn only when the preference is "1" and the image file exists. A
                // missing preference makes equals throw, and a file that fails to decode makes the
                // scaling throw; both are swallowed and the receipt goes on without a logo. The
                // image is scaled to 200 by 200 and drawn at x 100, centred in the 400-pixel
                // width, and y moves 250 to leave 50 pixels under it.
                if (logo_image.equals("1")) {
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        canvas.drawBitmap(resizedBitmap, 100, y, null);
                        y += 250;
                    }
                }
            } catch (Exception e) {


            }

            try {
                // The status line appears only for orders whose state is "cancelled" in any letter
                // case; a null state throws and the line is skipped.
                if (tmpos_order1.getOrder_state().equalsIgnoreCase("cancelled")) {
                    y += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, order_status + " " + order_status_value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A name that is empty or the literal text "null" prints nothing; a null name
                // throws and is swallowed, so the section is skipped.
                if (name.isEmpty() == false && name.equals("null") == false) {
                    // A 30-character name prints its first 21 characters on one line and the other
                    // 9 on the next, both upper-cased.
                    if (name.trim().length() <= 21) {
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());
                    } else {
                        String name_separ = name;
                        y += line_spacing;
                        name = name.substring(0, 21);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, name.toUpperCase());

                        y += line_spacing;
                        name_separ = name_separ.substring(21);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x, y, name_separ.toUpperCase());

                    }
                }
            } catch (Exception e) {
            }

            try {
                if (address.isEmpty() == false && address.equals("null") == false) {
                    // Only the first preference address line is used here. Addresses under 36
                    // characters take one line; longer ones take two, the second holding at most
                    // the next 36. An 80-character address draws characters 0 to 35, then 36 to
                    // 71, and the last 8 are not drawn.
                    if (address.length() < 36) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address);
                    } else {
                        y += line_spacing;
                        String address_separ = address.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_separ);

                        String address_separ_sub = "";
                        address_separ_sub = address.substring(36, address.length());
                        // Each substring(0, length()) below returns the whole remainder, so all
                        // the nested checks test the same length and end in one of two results:
                        // the remainder as it is when it has 36 characters or fewer, or its first
                        // 36.
                        if (address_separ_sub.length() > 36) {
                            address_separ_sub = address_separ_sub.substring(0, address_separ_sub.length());
                            if (address_separ_sub.length() > 36) {
                                String address_seperator_refill = "";
                                String address_seperator_refill1 = "";
                                address_seperator_refill = address_separ_sub.substring(0, address_separ_sub.length());
                                if (address_seperator_refill.length() > 36) {
                                    address_seperator_refill1 = address_seperator_refill.substring(0, address_seperator_refill.length());
                                    if (address_seperator_refill1.length() > 36) {
                                        // second line is cut to 36 characters
                                        y += line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_seperator_refill1.substring(0, 36));
                                    } else {
                                        y += line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_seperator_refill1);
                                    }
                                } else {
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_separ_sub);
                                }
                            } else {
                                y += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_separ_sub);
                            }
                        } else {
                            y += line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, address_separ_sub);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Phone, website, the four extra fields, the FSSAI number and the store note each
                // draw a line only when the preference is non-null and not the literal text
                // "null"; a skipped line does not move y.
                if (phone_number != null) {
                    if (phone_number.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Contact No : " + phone_number);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                // Email uses a different test: it is drawn when non-null and non-empty, with no
                // check for the text "null".
                if (email != null && email.isEmpty() == false) {
                    y += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Email : " + email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (website != null) {
                    if (website.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Website : " + website);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1 != null) {
                    if (field1.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null) {
                    if (field2.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field3 != null) {
                    if (field3.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4 != null) {
                    if (field4.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, field4);
                    }
                }

                // This shares the try block of field4, so an exception while drawing field4 also
                // skips this line.
                if (fssai_field != null) {
                    if (fssai_field.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "FSSAI No " + fssai_field);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (store_note != null) {
                    if (store_note.equals("null") == false) {
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, store_note);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The date is printed as stored on the order, with no parsing.
                String createddate = tmpos_order1.getMy_order_date();
                DateFormat f = new SimpleDateFormat("HH:mm:ss");
                // The stored 24-hour time is reparsed and shown in 12-hour form: "14:05:00"
                // becomes "02:05 PM", with the AM/PM marker taken from the default locale.
                DateFormat f2 = new SimpleDateFormat("hh:mm a");

                // If the stored time is missing or fails to parse, createdTime stays null and the
                // time is left blank.
                Date createdTime = null;
                try {
                    createdTime = f.parse(tmpos_order1.getMy_order_time());
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                String createdTime1 = createdTime != null ? f2.format(createdTime) : "";
                y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, createddate + ", " + createdTime1);
                y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, x, y, "Bill No  : " + tmpos_order1.getBill_number());
                y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, "Order Id  : " + tmpos_order1.getOrder_id());

                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");

                try {

                    // The layout depends on table name length: over 5 characters puts table and
                    // payment mode on one line and user on the next, otherwise table and user
                    // share a line and payment mode follows. A null table name throws, and the
                    // catch draws a single fallback line with "Cash" and the user instead.
                    if (tmpos_order1.getTable_name().length() > 5) {
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Table :" + tmpos_order1.getTable_name() + "     Payment Mode :" + tmpos_order1.getPayment());
                        y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "User  :" + user_id);

                    } else {


                        y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Table :" + tmpos_order1.getTable_name() + "   User :" + user_id);
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Payment Mode :" + tmpos_order1.getPayment());
                    }
                    y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");

                } catch (Exception e) {
                    e.printStackTrace();

                    y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Pay Mode:" + PaymentMode + "User:" + user_id);
                    y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");

                }


                y += line_spacing;
                // Item values below are drawn with quantity at x 210, rate at x 250 and total at x
                // 320.
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "Item                               Qty      Rate    Total ");

                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");

                double order_total_tax = 0;
                df2.format(order_total_tax);

                // j numbers the items from 1 and also marks the first item, which the tax
                // comparison skips because no earlier item exists.
                int j = 1;
                String item_name_serial = "";
                int is_devidable = 0;
                float Cgst_sgst = 0.0f;
                boolean mixed_tax = false;
                // With an empty item list this get(0) throws, the enclosing catch takes over, and
                // nothing is sent to the printer.
                tmpos_order_children.get(0).getTax_name();
                // Each item draws one row with its numbers, then any extra name lines, then an
                // optional discount line; every one of those lines adds line_spacing to y.
                for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {

                    // If items differ in rate or split, the split is not printed and the total
                    // tax is shown as one line.
                    if (j > 1 && (is_devidable != tmpos_order_child1.getIs_devidable() || Cgst_sgst != tmpos_order_child1.getTax_per())) {
                        mixed_tax = true;
                    }
                    is_devidable = tmpos_order_child1.getIs_devidable();
                    Cgst_sgst = tmpos_order_child1.getTax_per();

                    int taxname1 = tmpos_order_child1.getTax_method();

                    // The discount amount decides whether any discount handling happens for the
                    // item; type and rate only shape the printed label.
                    double disount_amount = tmpos_order_child1.getDiscount();
                    int discount_type = tmpos_order_child1.getDiscount_type();
                    double discount_rate = tmpos_order_child1.getDiscount_rate();

                    item_name_serial = j + "." + tmpos_order_child1.getTitle();

                    // Labels of up to 19 characters, serial included, fit on one row left of the
                    // quantity column at x 210.
                    if (item_name_serial.length() <= 19) {
                        item_name_serial = item_name_serial.trim();

                        int name_length = item_name_serial.length();

                        name_length = 19 - name_length;
                        for (int l = 0; l < name_length; l++) {
                            item_name_serial = item_name_serial + " ";
                        }

                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_name_serial.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, y, bounds, String.valueOf(tmpos_order_child1.getQuantity()));
                        // With a discount the rate column shows the price before discount while
                        // the total still uses getPrice: a before-discount price of 100, a price
                        // of 90 and quantity 2 under "%.1f" show 100.0 and 180.0.
                        if (disount_amount > 0) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, y, bounds, String.format(round_off_value, tmpos_order_child1.getPricebeforeDiscount()));

                        } else {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, y, bounds, String.format(round_off_value, tmpos_order_child1.getPrice()));

                        }
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, bounds, String.format(round_off_value, tmpos_order_child1.getPrice() * tmpos_order_child1.getQuantity()));

                        // A discount line is added only when both the discount amount and rate are
                        // above zero; type 1 marks the rate as a percent, so a rate of 10 prints
                        // "Discount::(10.0%)", and any other type prints "Discount::(10.0)".
                        if (disount_amount > 0) {
                            if (discount_type == 1) {
                                if (discount_rate > 0) {
                                    String disc_print = "Discount::(" + discount_rate + "%)";
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, disc_print.trim());
                                }

                            } else {
                                if (discount_rate > 0) {
                                    String disc_print = "Discount::(" + discount_rate + ")";
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, disc_print.trim());
                                }
                            }
                        }

                    } else {
                        String prnt = "";
                        prnt = item_name_serial;

                        String item_full_name = item_name_serial;
                        String item_name_separ = item_name_serial;
                        // Longer labels put their first 19 characters on the row with the numbers
                        // and continue on the lines below.
                        item_name_serial = item_name_serial.substring(0, 19);
                        String tt = item_name_serial + "-";
                        y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, String.valueOf(item_name_serial).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 210, y, bounds, String.valueOf(tmpos_order_child1.getQuantity()));
                        if (disount_amount > 0) {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, y, bounds, String.format(round_off_value, tmpos_order_child1.getPricebeforeDiscount()));

                        } else {
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 250, y, bounds, String.format(round_off_value, tmpos_order_child1.getPrice()));

                        }
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 320, y, bounds, String.format(round_off_value, tmpos_order_child1.getPrice() * tmpos_order_child1.getQuantity()));
                        // From 58 characters on, the continuation is split further: characters 19
                        // to 57 go on the next line, then the rest by length. Shorter labels put
                        // everything after 19 on one line, so a 40-character label prints 19 on
                        // the row and 21 below.
                        if (item_full_name.length() >= 58) {
                            item_full_name = prnt.substring(19, 58);

                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_full_name.trim());

                            String item_name_seccond_line = "";
                            // At 78 characters or fewer everything from 58 takes one more line; at
                            // 90 or more, characters 58 to 89 and then everything from 90 take one
                            // line each. A 100-character label thus uses four lines: 0 to 18, 19
                            // to 57, 58 to 89 and 90 to 99.
                            if (item_name_separ.length() <= 78) {
                                item_name_seccond_line = item_name_separ.substring(58);
                                y += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_name_seccond_line.trim());
                            } else if (item_name_separ.length() >= 90) {
                                item_name_seccond_line = item_name_separ.substring(58, 90);

                                y += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_name_seccond_line.trim());

                                String item_name_seccond_line1 = "";
                                item_name_seccond_line1 = item_name_separ.substring(90);

                                y += line_spacing;
                                canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_name_seccond_line1.trim());
                            }


                        } else {
                            item_full_name = prnt.substring(19);

                            y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, item_full_name.trim());
                        }
                        if (disount_amount > 0) {
                            if (discount_type == 1) {
                                if (discount_rate > 0) {
                                    String disc_print = "Discount::(" + discount_rate + "%)";
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, disc_print.trim());
                                }
                            } else {
                                if (discount_rate > 0) {
                                    String disc_print = "Discount::(" + discount_rate + ")";
                                    y += line_spacing;
                                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, disc_print.trim());
                                }
                            }
                        }

                    }
                    j++;

                }
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");
                // Clearing the flag makes both tax branches below take the single Total Tax line.
                if (mixed_tax) {
                    is_devidable = 0;
                }

                /**********************************TAX DISCOUNT CHARGES Starts****************************/
                double discounted_value = 0.0;
                // A discount that is not a number throws here, and the enclosing catch stops the
                // receipt before it is sent.
                if (tmpos_order1.getDiscount() != null) {
                    discounted_value = Double.parseDouble(tmpos_order1.getDiscount());
                }

                y += line_spacing;
                // Item-level charges are added to the subtotal and shown in the configured total
                // format: a subtotal of 200 and charges of 20 under "%.1f" print "Total Amount:"
                // followed by the currency and "220.0".
                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Total Amount:" + currency + " " + String.format(final_round_off_value, Float.parseFloat(String.valueOf(tmpos_order1.getOrder_subtotal() + tmpos_order1.getItem_level_total_charges()))));

                // The tax lines use the order-level tax total as stored; item tax values are not
                // summed here.
                float total_tax = tmpos_order1.getOrder_level_total_taxes();

                // Each comma-separated piece of the charge text gets its own line:
                // "Service:10,Packing:5," draws two lines.
                if (!additionalChargeString.isEmpty()) {

                    String[] twoStringArray = null;
                    additionalChargeString = additionalChargeString.trim();
                    int str_length = additionalChargeString.length();
                    // One trailing comma is dropped first because split with a positive limit
                    // keeps trailing empty strings, which would otherwise draw a blank line.
                    if (additionalChargeString.endsWith(",")) {
                        additionalChargeString = additionalChargeString.substring(0, str_length - 1);
                    }
                    twoStringArray = additionalChargeString.split(",", additionalChargeString.length());

                    for (int i = 0; i < twoStringArray.length; i++) {
                        String show_data = twoStringArray[i];

                        y += line_spacing;
                        canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, show_data);
                    }
                }

                // Discount lines are drawn only when the order discount is nonzero; the tax and
                // grand total lines follow in both branches.
                if (discounted_value != 0) {

                    if (tmpos_order1.getDiscount() != null && Float.parseFloat(tmpos_order1.getDiscount()) != 0) {
                        if (tmpos_order1.getCouponDiscounttotal() != 0) {
                            // When a coupon part exists, the Discount line shows only the rest: an
                            // order discount of "30" with a coupon total of 10 shows 20.0, and a
                            // coupon covering the whole discount leaves only the Coupon Discount
                            // line.
                            float minus = Float.parseFloat(tmpos_order1.getDiscount()) - tmpos_order1.getCouponDiscounttotal();
                            if (minus != 0) {
                                y += line_spacing;
                                canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Discount:" + currency + " " + String.valueOf(minus));
                            }
                        } else {
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Discount:" + currency + " " + tmpos_order1.getDiscount());
                        }
                    }

                    try {
                        // The coupon total gets its own line whenever it is nonzero, after the
                        // plain discount line.
                        if (tmpos_order1.getCouponDiscounttotal() != 0) {
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Coupon Discount:" + currency + " " + String.valueOf(tmpos_order1.getCouponDiscounttotal()));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (total_tax != 0) {
                        // is_devidable and Cgst_sgst hold the values of the last item in the loop,
                        // and the split is shown only when all items share them. The order tax is
                        // split into two equal halves, each shown at half that rate. For example, a
                        // total tax of 18 at an 18% rate prints CGST (9.0%) 9 and SGST (9.0%) 9.
                        if (is_devidable == 1) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "CGST (" + Cgst_sgst / 2 + "%):" + currency + " " + String.format(final_round_off_value, total_tax / 2));

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "SGST (" + Cgst_sgst / 2 + "%):" + currency + " " + String.format(final_round_off_value, total_tax / 2));

                        } else {
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(final_round_off_value, total_tax));

                        }

                    }

                    y += line_spacing;
                    // The grand total is the order's stored total in the configured total format,
                    // not a sum of the lines above.
                    canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, y, "Grand Total:" + currency + " " + String.format(final_round_off_value, tmpos_order1.getOrder_total()));
                } else {

                    // Same tax rule as the discount branch, without any discount lines.
                    if (total_tax != 0) {

                        if (is_devidable == 1) {

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "CGST (" + Cgst_sgst / 2 + "%):" + currency + " " + String.format(final_round_off_value, total_tax / 2));

                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "SGST (" + Cgst_sgst / 2 + "%):" + currency + " " + String.format(final_round_off_value, total_tax / 2));

                        } else {
                            y += line_spacing;
                            canvasFormatting.textBoldTwentyLeftMeasureTwoInch(paint, canvas, bounds, y, "Total Tax  (" + taxstring + "):" + currency + " " + String.format(final_round_off_value, total_tax));

                        }

                    }

                    y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureTwoInch(paint, canvas, bounds, y, "Grand Total:" + currency + " " + String.format(final_round_off_value, tmpos_order1.getOrder_total()));
                }

                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");


                // The customer line is drawn only when both name and phone are set and the name is
                // not "Pos User" in any letter case.
                if (tmpos_order1.getCust_name() != null && tmpos_order1.getPhone() != null && tmpos_order1.getCust_name().equalsIgnoreCase("Pos User") == false) {
                    y += line_spacing;
                    canvasFormatting.textBoldFifteenCenter(paint, canvas, x, y, "Customer: " + tmpos_order1.getCust_name() + "(" + tmpos_order1.getPhone() + ")");
                }
                y += line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, y, bounds, "------------------------------------------------");


                /**********************************TAX DISCOUNT CHARGES ENDS****************************/


                try {

                    // An unset footer note reads as the empty default, which passes both checks
                    // and still uses one line of space.
                    if (footer_note != null) {
                        if (footer_note.equals("null") == false) {
                            y += line_spacing;
                            canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, footer_note);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                y += line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Powered By ExamplePOS (V.10.6.96)");


                try {
                    // The QR block is shown only for the "1" setting; its text is built from the
                    // UPI id, store name, a note with the lower-cased store name, the order total
                    // and the currency code.
                    if ("1".equals(show_upi)) {
                        y += line_spacing;
                        canvasFormatting.textNormalFifteenCenter(paint, canvas, x, y, "Scan & pay through any UPI App");

                        String note = "You are paying to " + name.toLowerCase();
                        QRCode qrCode = new QRCode();
                        // The order total passes through String.valueOf, so a total of 250 goes in
                        // as "250.0".
                        String text = qrCode.getUPIString(upi_id, name, "123", note, String.valueOf(tmpos_order1.getOrder_total()), currency_code);
                        // If the QR code cannot be generated, the receipt is sent without it.
                        try {
                            QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                            // The QR image is drawn at x 100 from the current y, and y then moves
                            // 350 to clear it before sending.
                            canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 100, y, null);

                            y += 350;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // print_support 1 sends the bytes from ESCUtil.printBitmap; 0 and any
                        // other value use printImage7. Both are given y, the height drawn so far.
                        if (print_support == 0)
                            ffnormal.printImage7("Hello World", os, bmp, y);
                        else if (print_support == 1)
                            ffnormal.sendData(os, ESCUtil.printBitmap(bmp, y, 0));
                        else
                            ffnormal.printImage7("Hello World", os, bmp, y);


                    } else {
                        // Without the QR block y only gains a 50-pixel margin before the image is
                        // sent.
                        y += 50;
                        if (print_support == 0)
                            ffnormal.printImage7("Hello World", os, bmp, y);
                        else if (print_support == 1)
                            ffnormal.sendData(os, ESCUtil.printBitmap(bmp, y, 0));
                        else
                            ffnormal.printImage7("Hello World", os, bmp, y);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when sending the image threw, because that failure is caught just
                // above.
                ffnormal.feedCutBluetoothNew(os);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
