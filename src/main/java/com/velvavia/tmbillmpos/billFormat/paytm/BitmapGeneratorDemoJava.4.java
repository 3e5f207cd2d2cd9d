package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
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
import java.util.Map;

/**
 * Static fields are shared by every call, so currency and df2 keep the values from the last bill
 * built; DecimalFormat is not thread-safe, so concurrent calls can garble each other's numbers.
 */
public class BitmapGeneratorDemoJava {
    static String currency="";
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, so 12.50 prints as "12.5" and
     * 12.00 as "12".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");

    /*
     * Builds the printed page for a quick bill: the store header and details, the items with their
     * taxes and charges, the totals, the customer block, the footer and a UPI payment code.
     */
    public static Page writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> mitemHashMap, String discount_type,
                                  float overall_discount, List<tmpos_charges> charge_list, TempOrderClass
                                          tempOrderClass,CalculationObject calculationObject) {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        try {
            new CanvasFormatting();
            String store_name = "";
            String store_line_1 = "";
            String store_phone = "";
            String stores_email = "";
            String stores_website = "";
            String store_field1 = "";
            String store_field2 = "";
            String store_field3 = "";
            String store_field4 = "";
            String store_field5 = "";
            String stores_note = "";
            String stores_footer_note = "";
            int bill_no = 0;
            String order_id = "";
            String alternative_outlet_name = "";
            String upi_id = "";
            String show_upi="";
            String currency_code="";
            boolean isdivisable = false;

            float item_level_total_charges = 0;
            double grand_total = 0, total = 0;
            String logo_image="";
            int tax_method=1;

            String round_off_value="%.1f";
            // Labelled block so an empty item map can leave with break, skipping every line of the
            // bill while still returning the empty Page.
            newOrder:
            {
                try {
                    store_name = SharedPref.read("store_name", null);
                    alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
                    store_line_1 = SharedPref.read("user_line_1", null);
                    SharedPref.read("store_id", null);
                    SharedPref.read("username", null);
                    store_phone = SharedPref.read("store_phone", null);
                    stores_email = SharedPref.read("stores_email", null);
                    stores_website = SharedPref.read("stores_website", null);
                    store_field1 = SharedPref.read("field1", null);
                    store_field2 = SharedPref.read("field2", null);
                    store_field3 = SharedPref.read("field3", null);
                    store_field4 = SharedPref.read("field4", null);
                    store_field5 = SharedPref.read("field5", null);
                    upi_id = SharedPref.read("upi_id", null);
                    // Defaults to "" rather than null so the later show_upi.equals("1") cannot
                    // throw.
                    show_upi=SharedPref.read("show_upi","");
                    currency_code=SharedPref.read("currency_code",null);
                    logo_image=SharedPref.read("logo_image","");
                    stores_note = SharedPref.read("stores_note", null);
                    stores_footer_note = SharedPref.read("stores_footer_note", null);
                    // The payment mode defaults to "Cash" and is written back to "Cash" at the
                    // end, so a chosen mode applies to this one bill only.
                    String qb_payment_value=SharedPref.read("qb_payment","Cash");
                    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList = new ArrayList<>();

                    SharedPref.read("line_spacing",30);
                    // Read as a format pattern for String.format on the grand total; the default
                    // "%.1f" prints 125.0 for a total of 125.
                    round_off_value=SharedPref.read("round_off","%.1f");
                    String customer_object_order=SharedPref.read("customer_object",null);

                    Gson gson = new Gson();
                    // Gson returns null for a null string, so a missing customer leaves
                    // customerobj null and the customer block is skipped.
                    tmpos_customer customerobj = gson.fromJson(customer_object_order, tmpos_customer.class);

                    currency=SharedPref.read("currency",null);

                    // An empty order prints nothing: not even the header is added before this
                    // exit.
                    if (mitemHashMap.size() == 0) {
                        break newOrder;
                    }
                    HashMap<Integer, ItemVModel> orderedItem = mitemHashMap;
                    MyUtility myUtility = new MyUtility();

                    bill_no = tempOrderClass.getBill_no();
                    order_id = tempOrderClass.getOrder_id();


                    // Each header block has its own try so one failing field, such as a null name
                    // or a bad image, does not stop the rest of the bill.
                    try{
                        if(logo_image.equals("1")){
                            String IMAGE_PATH = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                            File imgFile = new File(IMAGE_PATH);
                            if (imgFile.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                // The logo is always scaled to 200x200, whatever the aspect ratio
                                // of the file.
                                Bitmap resized = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                                textFormating.simpleImage(page,resized);
                            }

                        }

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    ///////////Name, address, contact, email//////////////
                    try{
                        if(SharedPref.read("show_store_name",0)==1){
                            // Stored values may hold the literal text "null", so that text is
                            // skipped as well as empty names; a null store_name throws here and is
                            // caught.
                            if (!store_name.isEmpty()&&!store_name.equals("null")) {
                                textFormating.textBoldTwentyCenter(page,store_name);
                            }
                        }
                    }catch(Exception e){e.printStackTrace();}


                    try{
                        if(alternative_outlet_name != null){
                            if(!alternative_outlet_name.equals("null"))
                                textFormating.textBoldTwentyCenter(page,alternative_outlet_name);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_line_1 != null){
                            if(!store_line_1.equals("null"))
                                textFormating.textNormalLongCenter(page,store_line_1);
                        }
                    }catch(Exception e){e.printStackTrace();}
                    try{
                        if (stores_note != null) {
                            if (!stores_note.isEmpty())
                                textFormating.textNormalLongCenter(page,stores_note);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_phone != null){
                            if(!store_phone.equals("null"))
                                textFormating.textNormalLongCenter(page,"Contact No : "+store_phone);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(stores_email != null){
                            if(!stores_email.equals("null"))
                                textFormating.textNormalLongCenter(page,"Email : "+stores_email);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try {
                        if(stores_website != null){
                            if(!stores_website.equals("null"))
                                textFormating.textNormalLongCenter(page,"Website : "+stores_website);

                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field1 != null){
                            if(!store_field1.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field1);

                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field2 != null){
                            if(!store_field2.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field2);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field3 != null){
                            if(!store_field3.isEmpty())
                                textFormating.textNormalLongCenter(page,store_field3);
                        }
                    }catch(Exception e){e.printStackTrace();}

                    try{
                        if(store_field4 != null){
                            if(!store_field4.isEmpty())
                                textFormating.textNormalLongCenter(page,(store_field4));
                        }
                    }catch(Exception e){e.printStackTrace();}
                    try{
                        if(store_field5 != null){
                            // Unlike fields 1 to 4, this one is checked against the text "null",
                            // not against empty, and is printed with an "FSSAI No" prefix.
                            if(!store_field5.equals("null"))
                                textFormating.textNormalLongCenter(page,"FSSAI No "+(store_field5));
                        }
                    }catch(Exception e){e.printStackTrace();}
                    textFormating.textBoldLongCenter(page,"Bill No  : "+String.valueOf(bill_no));
                    textFormating.textBoldLongLeft(page,"Order Id : "+order_id);
                    textFormating.textNormalLongCenter(page,myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                    textFormating.textBoldLongCenter(page,"Quick Bill");

                    textFormating.textBoldLongLeft(page,"------------------------------------------------");

                    String paymentMode =qb_payment_value;
                    textFormating.textNormalLongLeft(page,"Pay Mode: " + paymentMode);
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    TextFormating.funcNameQtyRateTotal(page);



                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    // Items print in the map's iteration order, which for a HashMap follows the
                    // keys, not the order they were added; count numbers them 1, 2, 3 as printed.
                    Iterator iterator = orderedItem.entrySet().iterator();
                    double total_tax_value = 0;
                    df2.format(total_tax_value);
                    ArrayList<tmpos_order_child> childlist = new ArrayList<>();
                    float tax_per=0;
                    float inclusive_tax = 0, exclusive_tax = 0;
                    ArrayList<Tax> productTaxList = new ArrayList<>();
                    int count = 1;
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, ItemVModel> pair = (Map.Entry<Integer, ItemVModel>) iterator.next();
                        int KEY = pair.getKey();
                        double price;
                        String KEY1 = count + "";
                        ItemVModel itemVModel = orderedItem.get(KEY);

                        // Line total before tax: qty 2 at price 50 gives 100.
                        price = itemVModel.getItem_qty() * itemVModel.getItem_price();
                        double total_tax_val = 0;
                        // Tax per line is quantity times the per-unit tax value: 2 units with 9
                        // each gives 18.
                        total_tax_val = itemVModel.getItem_qty() * itemVModel.getTax_value();
                        tmpos_order_child tmpos_order_child = new tmpos_order_child();
                        tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                        tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                        tmpos_order_child.setImage_url("none");
                        tmpos_order_child.setItem_note("none");
                        tmpos_order_child.setFood_type("1");
                        tmpos_order_child.setTax_method(itemVModel.getTax_method());
                        tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                        tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                        tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));
                        itemVModel.getTax_name();
                        // isdivisable, tax_per and tax_method are overwritten by each item, so the
                        // tax summary below uses the values of the last item printed.
                        isdivisable=(itemVModel.getIs_devidable()==1);
                        tax_per=itemVModel.getTax_per();

                        tmpos_orderchild_charges tmpos_chrages=itemVModel.getTmpos_orderchild_charges();
                        int discount_applicable=itemVModel.getIs_discount();
                        int item_discount_type=itemVModel.getDiscount_type();
                        double discount_rate=itemVModel.getDiscount_rate();

                        tmpos_order_child.setTax_per(itemVModel.getTax_per());
                        tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                        // The double is turned into a float through its string form; a double
                        // beyond float range would parse to infinity.
                        tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                        tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                        tmpos_order_child.setTitle(itemVModel.getItem_name());
                        tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(price)));

                        if(itemVModel.getOrder_option_group_list().size()!=0){
                            tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                        }

                        // Method 1 is treated as tax already inside the price, so total_with_tax
                        // equals the price; any other method adds the tax on top, e.g. 100 + 18 =
                        // 118.
                        if(itemVModel.getTax_method()==1){
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(price)));
                        }else {
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(price+total_tax_val)));
                        }
                        tmpos_order_child.setTax_value(itemVModel.getTax_value());
                        childlist.add(tmpos_order_child);
                        total = total + price;
                        total_tax_value += total_tax_val;
                        if(tmpos_chrages!=null){

                            // Item charges scale with quantity: a 5.0 charge on 3 units adds 15.0.
                            item_level_total_charges += (tmpos_chrages.getCalculated_charge() * itemVModel.getItem_qty());
                            tmpos_orderchild_chargesArrayList.add(tmpos_chrages);
                        }

                        df2.format(total_tax_value);
                        tax_method=itemVModel.getTax_method();
                        String itemname=KEY1+"."+itemVModel.getItem_name();
                        String itemprice;

                        // For discounted items the rate column shows the sale price, while the
                        // amount column below still uses item price times quantity.
                        if(discount_applicable==1){
                            itemprice=String.valueOf(df2.format(itemVModel.getSale_price()));
                        }else{
                            itemprice=String.valueOf(df2.format(itemVModel.getItem_price()));
                        }
                        String itemqty=String.valueOf(df2.format(itemVModel.getItem_qty()));
                        String final_amount=String.valueOf(df2.format(itemVModel.getItem_price()*itemVModel.getItem_qty()));
                        TextFormating.func(page,itemname,itemqty,itemprice,final_amount);
                        String disc;
                        if(discount_applicable==1){
                            if(item_discount_type==1){
                                if(discount_rate>0){
                                    disc="Discount::("+discount_rate+"%"+")";
                                    textFormating.textNormalLongLeft(page,disc.trim());
                                }

                            }else{
                                if(discount_rate>0){
                                    disc="Discount::("+discount_rate+")";
                                    textFormating.textNormalLongLeft(page,disc.trim());
                                }


                            }
                        }

                        if(tmpos_chrages!=null){
                            // The printed charge uses the charge amount times quantity, while the
                            // running total above uses the calculated charge.
                            String chargestring=tmpos_chrages.getCharge_title()+"-"+(tmpos_chrages.getCharge_amount()*itemVModel.getItem_qty());
                            textFormating.textNormalLongLeft(page,chargestring.trim());
                        }
                        Tax tax = new Tax();

                        // A tax discount method of 0 counts the item as exclusive tax; any other
                        // value counts it as inclusive.
                        if (itemVModel.getTax_discount_method() == 0) {
                            exclusive_tax += itemVModel.getTax_value();
                            tax.setTax_inclusive(false);

                        } else {
                            inclusive_tax += itemVModel.getTax_value();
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
                        productTaxList.add(tax);
                        count = count + 1;
                    }
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    // Totals below come from calculationObject, not from the sums built in the
                    // loop; the "Total Amount" line is subtotal plus item-level charges.
                    textFormating.textBoldLongLeft(page,"Total Amount:"+currency+" "+df2.format(calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges()));
                    if(calculationObject.getDiscount()!=0)
                        textFormating.textBoldLongLeft(page,"Discount:"+currency+" "+df2.format(calculationObject.getDiscount()));
                    String all_charges_string_n=calculationObject.getAll_charge_string().trim();
                    System.out.println("all_charges_string_n"+all_charges_string_n);
                    if (!all_charges_string_n.isEmpty()){
                        all_charges_string_n=all_charges_string_n.trim();
                        System.out.println("all_charges_string_n if"+all_charges_string_n);
                        // A trailing comma is removed so split does not yield an empty final
                        // entry; each remaining comma-separated part prints on its own line.
                        if (all_charges_string_n.endsWith(",")) {
                            all_charges_string_n = all_charges_string_n.substring(0, all_charges_string_n.length() - 1);
                        }
                        // The limit equals the string length, which is at least the number of
                        // parts, so it never truncates the split.
                        String[] TaxString = all_charges_string_n.split(",",all_charges_string_n.length());
                        for(int i=0;i<TaxString.length;i++){
                            final String charges=TaxString[i];
                            textFormating.textBoldLongLeft(page,charges);
                        }}

                    String separator="%):";

                    // A divisible tax is shown as two equal halves: 18% with a total tax of 36
                    // prints CGST(9%): 18 and SGST(9%): 18.
                    if(isdivisable==true){
                        try{
                            textFormating.textBoldLongLeft(page,"CGST("+String.valueOf(df2.format((tax_per)/2))+ separator+currency+" "+String.valueOf(df2.format((calculationObject.getOrder_level_total_taxes())/2.0)));
                            textFormating.textBoldLongLeft(page,"SGST("+df2.format((tax_per)/2)+ separator+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())/2.0));
                        }catch(Exception e){e.printStackTrace();}
                    }
                    if (isdivisable==false){
                        if (tax_method== 1) {
                            // A single total tax line is printed only when the last item's rate is
                            // non-zero; inclusive or exclusive follows its tax method.
                            if(tax_per!=0){
                                textFormating.textBoldLongLeft(page,"Total Tax(inc):"+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())));
                            }

                        }
                        else {
                            if(tax_per!=0){
                                textFormating.textBoldLongLeft(page,"Total Tax(exc):"+currency+" "+df2.format((calculationObject.getOrder_level_total_taxes())));
                            }
                        }
                    }
                    double temp_grand=calculationObject.getOrder_subtotal()-calculationObject.getDiscount();

                    // With inclusive tax (method 1) the tax is already in the subtotal, so grand =
                    // charges + (subtotal - discount) + virtual charges, e.g. 10 + (200 - 20) + 0
                    // = 190.
                    if(tax_method==1){
                        grand_total=calculationObject.getItemleveltotalCharges()+(temp_grand)+calculationObject.getVirtual_charges();
                        grand_total=Math.round(grand_total);
                    }else {
                        // Otherwise the tax is added on top of the grand total from
                        // calculationObject, along with virtual and item-level charges.
                        grand_total=(float) (calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
                        grand_total=(calculationObject.getOrder_level_total_taxes())+grand_total+calculationObject.getItemleveltotalCharges();
                        // Math.round rounds to a whole number, so the round_off pattern only
                        // controls how many zeros follow: 190.4 prints as "190.0" with "%.1f".
                        grand_total=Math.round(grand_total);
                    }
                    textFormating.textBoldLongLeft(page,"Grand Total:"+currency+" "+String.format(round_off_value,grand_total));
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    try{

                        if(customerobj!=null){
                            // A customer with a null name throws here; the catch then skips the
                            // customer block only.
                            if(!customerobj.getName().equals("")){
                                textFormating.textNormalLongLeft(page,"Customer :"+customerobj.getName());
                                textFormating.textNormalLongLeft(page,"Phone    : "+customerobj.getPhone());
                                textFormating.textNormalLongLeft(page,"Address    : "+customerobj.getAddress_line1());
                                textFormating.textBoldLongLeft(page,"------------------------------------------------");
                            }}

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    try {

                        if(stores_footer_note!=null){
                            if(!stores_footer_note.isEmpty())
                                textFormating.textNormalLongCenter(page,(stores_footer_note));

                        }
                    }catch(Exception e){e.printStackTrace();}
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    String tmpos_cloud="Powered By QuickTill (V.10.6.96)";
                    textFormating.textNormalLongCenter(page,tmpos_cloud);
                    textFormating.textBoldLongLeft(page,"------------------------------------------------");
                    try {
                        // The UPI code is printed only when show_upi is exactly "1", using the
                        // rounded grand total as the amount.
                        if (show_upi.equals("1")) {
                            textFormating.textNormalLongCenter(page,"Scan & pay through any UPI App");
                            // A null store_name throws on toLowerCase; the catch then drops only
                            // the QR block, and the page keeps what was printed.
                            final String message = "You are paying to " + store_name.toLowerCase();
                            String transactionId = "123";
                            QRCode qrCode = new QRCode();

                            final String upiPaymentData = qrCode.getUPIString(upi_id, store_name, transactionId, message, String.valueOf(grand_total), currency_code);
                            final QRCodeModel qrCodeModel = qrCode.genrateQRCode(upiPaymentData);
                            Bitmap qrcode = qrCodeModel.getQrcodebitmap();

                            textFormating.simpleImage(page,qrcode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Written only when the bill was built without an exception escaping, so after
                    // a failure the chosen payment mode carries over to the next bill.
                    SharedPref.write("qb_payment","Cash");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is returned even after an error, holding whatever lines were added before it;
        // callers get an empty page for an empty order.
        return page;
    }
}
