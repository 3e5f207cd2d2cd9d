package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.CalculationObject;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BitmapGeneratorDemoJava {
    /**
     * Shared by every call. It gives at most two decimals and drops trailing zeros, so 3.456
     * prints as "3.46", 12.50 as "12.5" and 4.0 as "4".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Static and overwritten on each call from the "currency" preference. The value of the last
     * call stays here until the next one.
     */
    static String currency = "";

    // Builds the printable quick-bill page: the kitchen order ticket section followed by the bill section.
    public static Page writeQuickBillKOTandBillPrint(Context context, MposRepository mposRepository, RoomDatabase roomDatabase, ArrayList<ItemVModel> itemVModels, String kotNotes, int kotnumber, HashMap<Integer, ItemVModel> itemVModelHashMap, String discount_type, float total_discount_amount, List<tmpos_charges> charge_list, TempOrderClass tempOrderClass, CalculationObject calculationObject, int kotencode, int billencode) {

        // This page is returned in every case, even when a section below fails, so callers always
        // get a page, possibly only partly filled.
        Page page = new Page();
        TextFormating textFormating=new TextFormating();

try {
    // The ticket section is added only when kotencode is 1. The bill section below runs no matter
    // what kotencode or billencode hold.
    if (kotencode == 1) {

        if (itemVModels.size() != 0) {

            currency = SharedPref.read("currency", null);
            SharedPref.read("table_name", null);
            String kot_note = kotNotes;
            String store_name = SharedPref.read("store_name", null);
            String alt_name = SharedPref.read("alternative_outlet_name", "");
            SharedPref.read("line_spacing", 30);

            String qb_obj = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            // Gson returns null for a null JSON string. A missing "customer_object" therefore
            // leaves customerobj null, and the customer line further down is skipped through its
            // catch.
            tmpos_customer customerobj = gson.fromJson(qb_obj, tmpos_customer.class);

            if (itemVModels.size() != 0) {
                FontStyleSelection fontStyleSelection = new FontStyleSelection();

                MyUtility myUtility = new MyUtility();

                try {
                    textFormating.textBoldTwentyCenter(page,"Quick Bill");

                    QRCode qrCode = new QRCode();
                    QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);
                    textFormating.simpleImage(page,qrCodeModel.getQrcodebitmap());

                    if (store_name != null) {
                        textFormating.textBoldTwentyCenter(page,store_name);
                    }
                    try {
                        if(alt_name!=null && !alt_name.equals("null")&&!alt_name.isEmpty()){
                            textFormating.textBoldLongCenter(page,alt_name);
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The KOT number, date and time lines sit outside the header try, so they still
                // print if the logo or store name step fails.
                textFormating.textBoldTwentyCenter(page,"KOT No :"+kotnumber);
                textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                TextFormating.funcNameQty(page,"Item","Qty");
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                // itemVModels drives the ticket in list order. The bill below uses
                // itemVModelHashMap instead, so the two sections can list different items.
                Iterator hmIterator2 = itemVModels.iterator();
                int indexer = 1;
                while (hmIterator2.hasNext()) {

                    String KEY1 = String.valueOf(indexer);
                    ItemVModel item = ((ItemVModel) hmIterator2.next());
                    String item_name = KEY1 + "." + item.getItem_name();
                    TextFormating.funcNameQty(page,item_name,String.valueOf(item.getItem_qty()).trim());
                    // Reason and note must be non-null. An empty string means the line is left
                    // out.
                    if (!item.getReason().isEmpty()) {
                        textFormating.textNormalLongLeft(page,"(Reason:" + item.getReason() + ")");
                    }
                    if (!item.getNote().isEmpty()) {
                        textFormating.textNormalLongLeft(page,"(Note:" + item.getNote() + ")");
                    }
                    indexer++;
                }
                textFormating.textBoldLongLeft(page,"----------------------------------------------------");

                // The note line and its separator print only for a non-null, non-empty kotNotes.
                if (kot_note != null)
                    if (!kot_note.isEmpty()) {
                        textFormating.textNormalLongLeft(page,"Note: " + kot_note);
                        textFormating.textBoldLongLeft(page,"----------------------------------------------------");
                    }


                try {
                    // Any exception here, including a null customer, only skips the customer line.
                    // The rest of the ticket is kept.
                    if (!customerobj.getName().equals("")) {
                        String no = "";
                        if (customerobj.getPhone() != null&&!customerobj.getPhone().isEmpty()) {
                            no =" "+"(" + customerobj.getPhone() + ")";
                        }
                        textFormating.textBoldLongLeft(page,"Customer: " + customerobj.getName() + no);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Name", e.getMessage());
                }
            }
        }
    }
}catch (Exception e){
    // A failure anywhere in the ticket section returns the page early, so no bill is appended to
    // it.
    e.printStackTrace();
    return page;
}
        /*
        Bill Printing
         */
        try{

        String store_name = SharedPref.read("store_name", null);
        String alternative_outlet_name= SharedPref.read("alternative_outlet_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        String store_id = SharedPref.read("store_id", null);
        String store_user_name = SharedPref.read("username", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);

        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String fssai_no = SharedPref.read("field5", null);
        String note = SharedPref.read("stores_note", null);
        String footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", "");
        String currency_code = SharedPref.read("currency_code", null);
        String logo_image = SharedPref.read("logo_image", "");

        // This value is not printed; the pay-mode line always shows fixed text. The preference is
        // reset to "Cash" once the bill section finishes.
        String payment_mode = SharedPref.read("qb_payment","Cash");
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

        SharedPref.read("line_spacing", 30);


        // This is a String.format pattern applied to the rounded grand total. With the default
        // "%.1f", a total of 470 prints as "470.0".
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String qb_obj = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(qb_obj, tmpos_customer.class);
        currency = SharedPref.read("currency", null);


        // The whole bill, including the footer and the payment-mode reset, is produced only when
        // itemVModelHashMap has entries.
        if (itemVModelHashMap.size() != 0) {
            MyUtility myUtility = new MyUtility();

            int bill_no = tempOrderClass.getBill_no();
            String order_id = tempOrderClass.getOrder_id();
       try{
           if(logo_image.equals("1")) {
               // Fixed path on shared storage. The logo prints only when "logo_image" is "1" and
               // the file exists.
               File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
               if (imgFile.exists()) {
                   Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                   // Scaled to 200x200 whatever its original shape, so logos that are not square
                   // appear stretched.
                   Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);

                    textFormating.simpleImage(page,resized);
               }
           }
       }catch(Exception e){
           e.printStackTrace();
       }


          try{
              // The store name prints only when "show_store_name" is 1 and the value is neither
              // empty nor the text "null". A null name ends in the catch.
              if (SharedPref.read("show_store_name", 0)== 1) {

                      if (!store_name.isEmpty() && !store_name.equals("null")) {
                          textFormating.textBoldTwentyCenter(page,store_name);
                      }
              }
          }catch (Exception e){
              e.printStackTrace();
          }

           try{
               // Preferences can hold the literal text "null", so it is treated the same as unset.
               // This check repeats for the phone, email, website and field5 values.
               if (alternative_outlet_name != null && !alternative_outlet_name.equals("null")) {
                   textFormating.textBoldTwentyCenter(page,alternative_outlet_name);

                   }
           }catch (Exception e){
              e.printStackTrace();
           }

            try{
                if (user_line_1 != null && !user_line_1.equals("null")) {
                    textFormating.textNormalLongCenter(page,user_line_1);

                }
            }catch (Exception e){
                e.printStackTrace();
            }


            if (store_phone != null) {

                try{
                    if((!store_phone.equals("null"))){
                        textFormating.textNormalLongCenter(page,"Contact No : " + store_phone);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            if (stores_email != null){
                try{
                    if(!stores_email.equals("null")) {
                        textFormating.textNormalLongCenter(page,"Email : " + stores_email);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            if (stores_website != null){
                try{
                    if(!stores_website.equals("null")){
                        textFormating.textNormalLongCenter(page,"Website : " + stores_website);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // The note and the four custom fields are checked for emptiness, not for the text
            // "null", so that text would print as is.
            if (note != null) {
                try {
                    if(!note.isEmpty()) {
                        textFormating.textNormalLongCenter(page,note);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (field1 != null) {
                try {
                    if(!field1.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if(!field2.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if(!field3.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field3);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field4 != null) {
                try {
                    if(!field4.isEmpty()) {
                        textFormating.textNormalLongCenter(page,field4);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fssai_no != null) {
                try {
                    if(!fssai_no.equals("null")) {
                        textFormating.textNormalLongCenter(page,"FSSAI No "+ fssai_no);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            textFormating.textBoldLongCenter(page,"Quick Bill");
            textFormating.textBoldLongCenter(page,"Bill No  : " +String.valueOf(bill_no));

            textFormating.textBoldLongLeft(page,"Order Id : " +order_id);
            textFormating.textBoldLongLeft(page,"------------------------------------------------");
            textFormating.textNormalLongLeft(page,"Pay Mode: Paytm");
            textFormating.textBoldLongLeft(page,"------------------------------------------------");


            TextFormating.funcNameQtyRateTotal(page);
            textFormating.textBoldLongLeft(page,"------------------------------------------------");

            Iterator<HashMap.Entry<Integer, ItemVModel>> hmIterator = itemVModelHashMap.entrySet().iterator();

            // These running sums are built per item, but the printed totals below come from
            // calculationObject, not from them.
            double total = 0.0;
            double total_tax_value = 0.0;
            df2.format(total_tax_value);
            ArrayList<tmpos_order_child> childlist = new ArrayList<>();

            int indexer = 1;
            int is_discount;
            int disc_type = 1;
            double discount_value = 0.0;

            // These hold only the values of the last item when the loop ends. The CGST/SGST
            // choice, the tax percent and the inclusive branch of the grand total all follow that
            // last item.
            int is_dividable = 0;
            int tax_inclusive_flag = 1;
            float tax_per = 0;
            float item_level_total_charges = 0;
            float item_level_total_taxation_exclusive = 0;
            float item_level_total_taxation_inclusive = 0;
            ArrayList<Tax> taxes = new ArrayList<>();


            while (hmIterator.hasNext()) {
                HashMap.Entry mapElement = hmIterator.next();
                int key = Integer.valueOf((int) mapElement.getKey());
                String KEY1 = String.valueOf(indexer);
                ItemVModel item = itemVModelHashMap.get(key);
                // Line total before tax uses item_price. For example, qty 2 at price 50 gives 100.
                double item_total = (((item.getItem_qty()) * (item.getItem_price())));
                double item_total_tax = ((item.getItem_qty()) * (item.getTax_value()));
                tmpos_order_child child = new tmpos_order_child();

                child.setOrderMasterId(String.valueOf(order_id));
                child.setItem_id(String.valueOf(item.getItem_refid()));
                child.setImage_url("none");
                child.setItem_note("none");
                child.setFood_type("1");

                int tax_type_method = item.getTax_method();
                child.setTax_method(tax_type_method);
                child.setProduct_group_id(item.getProduct_group());
                child.setProduct_group_name(item.getProduct_group_name());
                child.setFood_type(String.valueOf(item.getFood_type()));

                String item_tax_list = item.getTax_name();
                is_dividable = item.getIs_devidable();
                tax_per = item.getTax_per();
                tmpos_orderchild_charges mycharge = item.getTmpos_orderchild_charges();

                is_discount = item.getIs_discount();
                disc_type = item.getDiscount_type();
                discount_value = item.getDiscount_rate();

                child.setTax_per(item.getTax_per());
                child.setIs_devidable(item.getIs_devidable());
                child.setPrice(Float.parseFloat(String.valueOf(item.getItem_price())));
                child.setQuantity(item.getItem_qty());
                child.setTitle(item.getItem_name());
                child.setTotal(Float.parseFloat(String.valueOf(item_total)));

                if (item.getOrder_option_group_list().size() != 0) {
                    child.setOrder_option_group_list_child(item.getOrder_option_group_list());
                }

                // Tax method 1 means the price already holds the tax, so total_with_tax equals
                // item_total. Otherwise qty times tax_value is added: 2 x 50 + 2 x 4.5 = 109.
                if (tax_type_method == 1) {
                    child.setTotal_with_tax(Float.parseFloat(String.valueOf(item_total)));
                } else

                    child.setTotal_with_tax(Float.parseFloat(String.valueOf(item_total + item_total_tax)));

                child.setTax_value(item.getTax_value());
                childlist.add(child);
                total = total + item_total;
                total_tax_value = total_tax_value + item_total_tax;

                if (mycharge != null) {
                    // Per-item charges are scaled by quantity. A calculated charge of 5 on qty 3
                    // adds 15.
                    item_level_total_charges += mycharge.getCalculated_charge() * item.getItem_qty();
                    tmpos_orderchild_chargesArrayList.add(mycharge);

                }

                df2.format(total_tax_value);

                // Overwritten per item, so after the loop it reflects the last item's tax method.
                tax_inclusive_flag = item.getTax_method();


                String item_name = KEY1 + "." + item.getItem_name();
                double item_price_to_print;

                if (is_discount == 1) {

                    // When discounted, the rate column shows the sale price. The line total on the
                    // next print still uses item_price times qty.
                    item_price_to_print = item.getSale_price();

                } else {

                    item_price_to_print = item.getItem_price();
                }

                TextFormating.func(page,item_name, String.valueOf(df2.format(item.getItem_qty())), String.valueOf(df2.format(item_price_to_print)), String.valueOf(df2.format(item.getItem_price() * item.getItem_qty())));

                // for item wise discount
                if (is_discount == 1) {

                    // Discount type 1 is a percentage and prints with "%". Any other type is shown
                    // as a plain amount. A zero or negative value prints nothing.
                    if (disc_type == 1) {
                        if (discount_value > 0) {
                            String disc = "Discount::(" + discount_value + "%)";
                            textFormating.textNormalLongLeft(page,disc.trim());
                        }
                    } else {
                        if (discount_value > 0) {
                            String disc = "Discount::(" + discount_value + ")";
                            textFormating.textNormalLongLeft(page,disc.trim());
                        }
                    }
                }

                // item charges, scaled by quantity
                String charges = "";
                if (mycharge != null) {
                    // The printed amount multiplies qty by charge_amount, while the running total
                    // above uses calculated_charge. The two can differ.
                    charges = mycharge.getCharge_title() + "-" + item.getItem_qty() * mycharge.getCharge_amount();
                    textFormating.textNormalLongLeft(page,charges.trim());
                }

                Tax tax_obj = new Tax();
                int getisInclusive = item.getTax_discount_method();


                // A tax discount method of 0 counts as tax-exclusive. Every other value counts as
                // inclusive.
                if (getisInclusive == 0) {
                    //tax exclusive =0
                    item_level_total_taxation_exclusive =item_level_total_taxation_exclusive+ item.getTax_value();
                    tax_obj.setTax_inclusive(false);
            } else   {
                item_level_total_taxation_inclusive =item_level_total_taxation_inclusive+item.getTax_value();
                tax_obj.setTax_inclusive(true);
            }



                if (item.getIs_devidable() == 0) {
                    tax_obj.setTaxDivided(false);
                } else {
                    tax_obj.setTaxDivided(true);
                }

                tax_obj.setSection("");
                tax_obj.setAmount(item.getTax_value());
                tax_obj.setName(item.getTax_name());
                tax_obj.setTax_percent(item.getTax_per());


                taxes.add(tax_obj);
                indexer++;
            }

             textFormating.textBoldLongLeft(page,"------------------------------------------------");


            // The first summary line adds item-level charges to the subtotal. For example, 500 +
            // 20 prints as 520.
            textFormating.textBoldLongRight(page,"Total Amount:" + currency + " " + df2.format(calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));


              // The discount line is shown only for a non-zero discount.
              if(calculationObject.getDiscount()!=0){
                  textFormating.textBoldLongRight(page,"Discount:" + currency + " " + df2.format(calculationObject.getDiscount()));

              }

            String all_charges_string_n = calculationObject.getAll_charge_string().trim();

            System.out.println("all_charges_string_n" + all_charges_string_n);

            if (!all_charges_string_n.isEmpty()) {
                all_charges_string_n = all_charges_string_n.trim();
                System.out.println("all_charges_string_n if" + all_charges_string_n);

                // The trailing comma is removed because a split with a positive limit keeps
                // trailing empty pieces. "A-10,B-5," becomes two lines instead of three.
                if (all_charges_string_n.endsWith(",")) {

                    all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                }
                // The limit is the string length, which is never below the number of pieces, so it
                // does not cap the split. Its only effect is to keep empty pieces.
                String[] twoStringArray = all_charges_string_n.split(",", all_charges_string_n.length());

                for (int i = 0; i < twoStringArray.length; i++) {
                    String strr = twoStringArray[i];
                   textFormating.textBoldLongRight(page,strr);
                }


            }


            try {
            if (is_dividable == 1){
                    // Divided tax is split in equal halves. For example, tax_per 18 with order
                    // taxes of 36 prints CGST(9%) 18 and SGST(9%) 18.
                    textFormating.textBoldLongRight(page,"CGST(" + String.valueOf(df2.format(tax_per / 2)) + "%):" + currency + " " + String.valueOf(df2.format((calculationObject.getOrder_level_total_taxes() / 2))));
                    textFormating.textBoldLongRight(page,"SGST(" + df2.format(tax_per / 2) + "%):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes()) / 2));

           }
            } catch (Exception e) {
                e.printStackTrace();
            }

                // An undivided tax prints a single total line, labelled inc or exc by the last
                // item's method. Nothing prints when tax_per is 0.
                if (is_dividable != 1) {

                    if (tax_inclusive_flag== 1) {
                        if (tax_per!=0){
                            textFormating.textBoldLongRight(page,"Total Tax(inc):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes())));

                     }
                    } else {
                        if (tax_per!=0){
                            textFormating.textBoldLongRight(page,"Total Tax(exc):" + currency + " " + df2.format((calculationObject.getOrder_level_total_taxes())));

                    }
                }
            }


            double totalAmount = (calculationObject.getOrder_subtotal() - calculationObject.getDiscount());
            double gtotal;
            // Inclusive: subtotal - discount + item charges + virtual charges. For example, 500 -
            // 50 + 20 + 0 = 470.
            if (tax_inclusive_flag == 1) {
                gtotal = totalAmount + calculationObject.getItemleveltotalCharges()+ calculationObject.getVirtual_charges();
                 // Math.round rounds halves up to a whole number, so 470.5 becomes 471. The
                 // fraction in round_off_value is therefore always zero.
                 totalAmount = (Math.round(gtotal));
            }else{
                // Exclusive: the grand total from calculationObject plus virtual charges,
                // order-level taxes and item charges. The float cast can drop precision on large
                // totals.
                gtotal = (float) (calculationObject.getGrandTotal()+ calculationObject.getVirtual_charges());
                 gtotal = gtotal +calculationObject.getOrder_level_total_taxes()+ calculationObject.getItemleveltotalCharges();
                 totalAmount = (Math.round(gtotal));
            }
            // This is the amount encoded into the UPI QR code below, so the printed total and the
            // payable amount match.
            textFormating.textBoldLongRightBig(page,"Grand Total:" + currency + " " + String.format(round_off_value, totalAmount));


            textFormating.textBoldLongLeft(page,"------------------------------------------------");


            // Phone and address print even when null, as the text "null", once a non-empty name
            // exists.
            if (customerobj != null) {
                try {
                    if (!customerobj.getName().equals("")) {
                        textFormating.textNormalLongLeft(page,"Customer :" + customerobj.getName());
                        textFormating.textNormalLongLeft(page,"Phone    : " + customerobj.getPhone());
                        textFormating.textNormalLongLeft(page,"Address    : " + customerobj.getAddress_line1());
                        textFormating.textBoldLongLeft(page,"------------------------------------------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (footer_note != null) {
                try {
                    if (!footer_note.isEmpty()) {
                        textFormating.textNormalLongCenter(page,footer_note);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            textFormating.textBoldLongLeft(page,"------------------------------------------------");
            try {
            // show_upi must be exactly "1". A null store_name or upi failure ends in the catch,
            // which also skips the trailer lines.
            if (show_upi.equals("1")) {
                textFormating.textNormalLongCenter(page,"Scan & pay through any UPI App");
                String paymentPurposeText = "You are paying to " + store_name.toLowerCase();
                // A double's String.valueOf always carries a decimal part, for example "471.0".
                String amountpay = String.valueOf(totalAmount);
                QRCode qrCode = new QRCode();
                String upi_string = qrCode.getUPIString(upi_id, store_name, "123", paymentPurposeText, amountpay, currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);

                textFormating.simpleImage(page,qrCodeModel.getQrcodebitmap());

                textFormating.textNormalLongCenter(page,"Powered By TMBill (V.10.6.96)");
                textFormating.textBoldLongLeft(page,"");
                textFormating.textBoldLongLeft(page,"");


            } else {
                textFormating.textNormalLongCenter(page,"Powered By TMBill (V.10.6.96)");
                textFormating.textBoldLongLeft(page,"");
                textFormating.textBoldLongLeft(page,"");

            }
            }catch (Exception e){
                e.printStackTrace();
            }

              // This runs only after the whole bill section, so a failure earlier in the bill
              // leaves the previous payment mode stored.
              SharedPref.write("qb_payment","Cash");

        }
        }catch (Exception e){
            e.printStackTrace();
        }



        return page;
    }


}
