package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class BitmapGeneratorDemoJava {
    static DecimalFormat df2 = new DecimalFormat("#.##");
    static String currency = "";

    // Lays out a draft advance bill before it is saved: store header, item lines, totals,
    // customer details and the UPI QR code, repeated for each requested print.
    public static Page writeAdvanceBillingPrintDraftBeforeSave(final Context context, MposRepository repository, ArrayList<tmpos_kot_items> item_array_live, String discount_code, float discount_rate, int print_on, String order_type, float subtotal, float total, float total_store_tax, String total_store_disc, int flag_tax_discount_method, String all_str, int number_of_prints){
        String store_name_alternective;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();
        currency = SharedPref.read("currency", null);
        String store_name, store_phone, store_address1, stores_email,
                store_website, field1, field2, field3, field4,
                store_note, table_name, store_logo, currency_code, show_upi, upi_id,
                user_id, stores_footer_note, round_off, table_id;
        if (item_array_live.size() != 0) {

            currency = SharedPref.read("currency", null);
            store_name = SharedPref.read("store_name", null);
            store_address1 = SharedPref.read("user_line_1", null);
            store_phone = SharedPref.read("store_phone", null);
            stores_email = SharedPref.read("stores_email", null);
            store_website = SharedPref.read("stores_website", null);
            field1 = SharedPref.read("field1", null);
            field2 = SharedPref.read("field2", null);
            field3 = SharedPref.read("field3", null);
            field4 = SharedPref.read("field4", null);
            store_note = SharedPref.read("stores_note", null);
            table_name = SharedPref.read("table_name", null);
            table_id = SharedPref.read("table_id", null);
            store_logo = SharedPref.read("logo_image", null);
            currency_code = SharedPref.read("currency_code", null);
            upi_id = SharedPref.read("upi_id", null);
            show_upi = SharedPref.read("show_upi", null);

            user_id = SharedPref.read("username", null);
            stores_footer_note = SharedPref.read("stores_footer_note", null);
            round_off = SharedPref.read("round_off", "%.1f");
            store_name_alternective = SharedPref.read("alternative_outlet_name", "");

            // The whole bill is appended again for each print, all onto the same Page. A value of
            // zero or less returns an empty page.
            for (int k = 0; k < number_of_prints; k++) {
                String date_string = null, time_string = null;
                MyUtility myUtility = new MyUtility();

                FontStyleSelection fontType = new FontStyleSelection();

                try {
                    String path = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                    // store_logo is not null-checked here; a null value is absorbed by the catch
                    // below, and then no logo is printed.
                    if (store_logo.equals("1")) {
                        File imgFile = new File(path);

                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            // The logo is always scaled to 200x200, whatever its original aspect
                            // ratio.
                            myBitmap = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                            textFormating.simpleImage(page, myBitmap);


                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Only print_on == 1 adds the "Customer Copy" heading.
                if (print_on == 1) {
                    String store_name_string = "Customer Copy";
                    textFormating.textBoldTwentyCenter(page, store_name_string);
                }
                try {
                    // A missing, null or empty name is skipped, either by the isEmpty check or by
                    // the catch absorbing the NullPointerException. The literal "null" is treated
                    // as absent, as it is for the fields below.
                    if (SharedPref.read("show_store_name", 0) == 1) {

                        if (!store_name.isEmpty() && !store_name.equals("null")) {
                            String store_name_string = store_name;
                            textFormating.textBoldLongCenter(page, store_name_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (!store_name_alternective.isEmpty() && !store_name_alternective.equals("null")) {
                        String store_name_string = store_name_alternective;
                        textFormating.textBoldLongCenter(page, store_name_string);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (!store_address1.isEmpty() && !store_address1.equals("null")) {
                        String store_address1_string = store_address1;
                        textFormating.textNormalLongCenter(page, store_address1_string);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (!store_phone.isEmpty() && !store_phone.equals("null")) {
                        String store_phone_string = store_phone;
                        textFormating.textNormalLongCenter(page, store_phone_string);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (stores_email!=null) {
                        if (!stores_email.equals("null")) {
                            String stores_email_string = "Email : " + stores_email;
                            textFormating.textNormalLongCenter(page, stores_email_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                try {
                    if (store_website!=null) {
                        if (!store_website.equals("null")) {
                            String store_website_string = "Website : " + store_website;
                            textFormating.textNormalLongCenter(page, store_website_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                try {
                    if (store_note!=null) {
                        if (!store_note.equals("null")) {
                            String store_note_string = store_note;
                            textFormating.textNormalLongCenter(page, store_note_string);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field1!=null) {
                        if (!field1.equals("null")) {
                            String field1_string = field1;
                            textFormating.textNormalLongCenter(page, field1_string);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field2!=null) {
                        if (!field2.equals("null")) {
                            String field2_string = field2;
                            textFormating.textNormalLongCenter(page, field2_string);
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    if (field3!=null) {
                        if (!field3.equals("null")) {
                            String field3_string = field3;
                            textFormating.textNormalLongCenter(page, field3_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    if (field4!=null) {
                        if (!field4.equals("null")) {
                            String field4_string = field4;
                            textFormating.textNormalLongCenter(page, field4_string);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Date and time are taken for each copy, so separate copies can differ by a second
                // or so.
                date_string = myUtility.getDatabaseFormatedDate();
                time_string = myUtility.getTime();
                String date_time_string = date_string + ", " + time_string;
                textFormating.textNormalLongCenter(page, date_time_string);

                textFormating.textNormalLongCenter(page, order_type);
                // table_id is parsed as an int, so a null, empty or non-numeric value throws
                // NumberFormatException out of the whole method; this call is not inside a try
                // block.
                String order_is = repository.getBillNumber(1, Integer.parseInt(table_id));
                // The order is looked up before order_is is checked for "0" or empty, so this
                // lookup also runs when there is no order. _locationOrder is only dereferenced
                // inside the check below.
                tmpos_order _locationOrder = repository.getBillNumberFromOrderId(order_is);
                if (!(order_is.equals("0")) && (!order_is.isEmpty())) {
                    String orderis_string = "Bill No : " + String.valueOf(_locationOrder.getBill_number());
                    textFormating.textBoldLongCenter(page, orderis_string);
                    String tableusername = "Order Id : " + order_is;
                    textFormating.textBoldLongLeft(page, tableusername);
                }
                String sTableUser = "------------------------------------------------";

                textFormating.textBoldLongLeft(page, sTableUser);
                String tableusername1;
                // A table name longer than five characters gets the table and the user on separate
                // lines; a shorter name shares one line. A null table_name throws here, outside
                // any try block.
                if(table_name.length()>5){
                    tableusername1 = "Table :" + table_name;
                    textFormating.textNormalLongLeft(page, tableusername1);
                    tableusername1 = "User  :" + user_id;
                    textFormating.textNormalLongLeft(page, tableusername1);
                }else{
                    tableusername1 = "Table :" + table_name + "       User :" + user_id;
                    textFormating.textNormalLongLeft(page, tableusername1);
                }

                sTableUser = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser);
                TextFormating.funcNameQtyRateTotal(page);
                sTableUser = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser);
                Iterator<tmpos_kot_items> iter = item_array_live.iterator();
                double total1 = 0.0;
                double ivaluecalc = 0;
                double sum_tax_item = 0.0f;
                String invoice_price_incl_tax = df2.format(ivaluecalc);
                ArrayList<String> charges_list = new ArrayList<>();
                Iterator<tmpos_kot_items> iter_local = item_array_live.iterator();
                int i = 1;
                // Bill-level tax settings are taken from the first item
                tmpos_kot_items kot_item1 = iter_local.next();

                int tax_discount_method_new = kot_item1.getItem_tax_method();

                int tax_per_item_bill = kot_item1.getItem_is_devidable();
                float tot_tax = kot_item1.getItem_tax_per();
                int taxmethod = kot_item1.getTax_discount_method();
                String taxname = kot_item1.getItem_tax_name();

                // Line numbers start at 1 and count every item, including the first item read
                // above.
                while (iter.hasNext()) {
                    int j = i;
                    String count_is = String.valueOf(j);
                    tmpos_kot_items kot_item = iter.next();
                    String item_name = kot_item.getItem_name();
                    double item_price = kot_item.getItem_price();
                    double item_qty = kot_item.getQuantity();


                    double item_value = item_qty * item_price;
                    double itmvalue = kot_item.getQuantity() * kot_item.getItem_tax_value();
                    int is_discount_available = kot_item.getDisc_available();
                    int disctype = kot_item.getDiscount_type();
                    String discname = kot_item.getDiscount_name();
                    double disc1 = kot_item.getDiscounted_price();
                    double disc_rate = kot_item.getDiscount_rate();
                    tmpos_orderchild_charges _tmpos_orderchild_charges = kot_item.getTmpos_orderchild_charges();
                    sum_tax_item = sum_tax_item + itmvalue;
                    ivaluecalc = sum_tax_item;
                    invoice_price_incl_tax = df2.format(ivaluecalc);

                    // total1 and invoice_price_incl_tax are accumulated per item but not printed;
                    // the totals shown come from the subtotal and total parameters.
                    total1 = total1 + item_value;
                    String itemname_on_bill = count_is + "." + item_name;
                    double price_for_print;
                    // The unit price shown is the sale price when a discount is available. The
                    // line total, however, always uses item_price × qty.
                    if (is_discount_available == 1) {
                        price_for_print = kot_item.getSale_price();
                    } else {
                        price_for_print = kot_item.getItem_price();
                    }
                    String item_price_on_bill = String.valueOf(df2.format(price_for_print));
                    String quantity_on_bill = String.valueOf(df2.format(item_qty));
                    String total_price_on_bill = String.valueOf(df2.format(item_qty*item_price));
                    TextFormating.func(page , itemname_on_bill, quantity_on_bill, item_price_on_bill, total_price_on_bill);
                    if(is_discount_available==1){
                        // discount_type 1 shows the rate as a percentage; any other type shows the
                        // raw amount in brackets. A rate of zero or less prints no discount line.
                        if(disctype==1){

                            if(disc_rate>0){
                                String disc_text_string = "Discount::";
                                String disc_rate_on_bill = "("+String.valueOf(disc_rate)+"%)";
                                disc_text_string = (disc_text_string+disc_rate_on_bill);
                                disc_text_string = disc_text_string.trim();
                                textFormating.textNormalLongLeft(page, disc_text_string);
                            }
                        }else{
                            if(disc_rate> 0 ){
                                String disc_text_string = "Discount::";
                                String disc_rate_on_bill = "("+String.valueOf(disc_rate)+")";
                                disc_text_string = (disc_text_string+disc_rate_on_bill);

                                disc_text_string = disc_text_string.trim();
                                textFormating.textNormalLongLeft(page, disc_text_string);
                            }
                        }
                    }


                    if (_tmpos_orderchild_charges != null) {
                        String item_addchargestaxname1 = (_tmpos_orderchild_charges.getCharge_title() + "-"
                                + _tmpos_orderchild_charges.getCharge_amount() * kot_item.getQuantity()).trim();
                        textFormating.textNormalLongLeft(page, item_addchargestaxname1);


                    }

                    i = j + 1;
                }

                String sTableUser1 = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser1);
                String total_amount_string1 = "Total Amount:" + currency + " " + df2.format(subtotal);
                textFormating.textBoldLongRight(page, total_amount_string1);
                if(!all_str.isEmpty()){
                    all_str = all_str.trim();
                    if(all_str.endsWith(",")){
                        int s = all_str.length();
                        all_str = all_str.substring(0, s-1);
                    }
                    // The limit is the string length, which is never smaller than the number of
                    // pieces, so every comma-separated piece is kept. For "A,B," the trailing
                    // comma is cut first and two lines, "A" and "B", are printed.
                    String[] parts = all_str.split(",", all_str.length());
                    for(int si = 0 ; si < parts.length; si++){
                        String s_string = parts[si];
                        textFormating.textBoldLongRight(page, s_string);
                    }
                }
                if (tax_per_item_bill == 1) {

                    // For split tax, the rate from the first item and the store tax total are both
                    // halved into equal CGST and SGST lines. For example, a rate of 18 with a tax
                    // of 36 prints 9% and 18 on each line.
                    float tix_add_cgst = tot_tax / 2;
                    float tx_value = total_store_tax / 2;
                    // round_off is used as a format pattern and defaults to "%.1f", so the rate
                    // prints with one decimal, such as "9.0". A stored pattern that does not
                    // accept a float makes String.format throw here.
                    String cgst_string = "CGST("+String.format(round_off, tix_add_cgst) +"%)"+":"+currency+" "+df2.format(tx_value);
                    textFormating.textBoldLongRight(page,cgst_string);

                    String sgst_string = "SGST("+String.format(round_off, tix_add_cgst) +"%)"+":"+currency+" "+df2.format(tx_value);
                    textFormating.textBoldLongRight(page,sgst_string);
                }
                else {
                    // When the tax is not split, the same tax_value is printed under both the
                    // "inc" and "exc" labels. Nothing is printed when the tax is zero.
                    if(total_store_tax != 0){
                        float tax_value = total_store_tax;
                        String total_store_tax_string_inc = "Total Tax(inc):"+ currency +" "+String.format(round_off, tax_value);
                        textFormating.textBoldLongRight(page,total_store_tax_string_inc);
                        String total_store_tax_string_exc = "Total Tax(exc):"+ currency +" "+String.format(round_off, tax_value);
                        textFormating.textBoldLongRight(page,total_store_tax_string_exc);
                    }
                }
                String grand_total_string = "Grand Total:"+ currency+" "+ String.format(round_off, total);
                textFormating.textBoldLongRightBig(page,grand_total_string);



                String sTableUser2 = "------------------------------------------------";
                textFormating.textBoldLongLeft(page, sTableUser2);
                try{
                    // table_id is read again, this time with "" as the default. Inside this try
                    // block, a parse failure only drops the customer lines and does not stop the
                    // bill.
                    table_id = SharedPref.read("table_id", "");
                    tmpos_kot _tmpos_kot = repository.getKotCust(1, Integer.parseInt(table_id));
                    if(_tmpos_kot != null){
                        String customer_name = _tmpos_kot.getCustomer_name();
                        // Customer name and phone print only for a named customer. A null name
                        // throws NullPointerException, which the catch below absorbs.
                        if(!customer_name.equalsIgnoreCase("Pos User")){
                            textFormating.textNormalLongLeft(page, "Customer :"+_tmpos_kot.getCustomer_name());
                            textFormating.textNormalLongLeft(page, "Phone    : "+_tmpos_kot.getCustomer_mobile());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


                if(stores_footer_note!=null){
                    try {

                        if (!stores_footer_note.equals("null")) {
                            String store_footer_note_string = stores_footer_note.toString();
                            textFormating.textNormalLongCenter(page, store_footer_note_string);
                            sTableUser2 = "------------------------------------------------";
                            textFormating.textBoldLongLeft(page, sTableUser2);
                        }
                    } catch (Exception ex) {

                    }

                }
                try{
                    // A null show_upi throws here and skips the QR code and the footer credit line
                    // for this copy.
                    if(show_upi.equals("1")){
                        String srt = "Scan & pay through any UPI App";
                        textFormating.textNormalLongCenter(page, srt);
                        srt = "You are paying to "+store_name.toLowerCase();

                        QRCode qrCode1 = new QRCode();
                        // The payable amount is the float total in String.valueOf form, so 120
                        // becomes "120.0".
                        String my_price = String.valueOf(total);
                        String power_by = "Powered By PosVendor (V.10.6.96)";
                        String payment_string = qrCode1.getUPIString(upi_id, store_name, "123", srt, my_price, currency_code);
                        QRCodeModel qrCodeModel = qrCode1.genrateQRCode(payment_string);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());
                        textFormating.textNormalLongCenter(page, power_by);
                        // The two blank lines leave feed space at the end of each copy.
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }else{
                        String power_by = "Powered By PosVendor (V.10.6.96)";
                        textFormating.textNormalLongCenter(page, power_by);
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
                // An extra blank line separates the copies when there is more than one.
                if(number_of_prints>1){
                    textFormating.textBoldLongLeft(page, "");
                }
            }
        }
        return page;

    }

}
